/*
 * An accelerator button for the current level. Touch handling keeps a volatile flag set from press
 * down until up, cancel or leaving the bounds, and disables the level's brake button while it is
 * held. Each frame, onManagedUpdate reads the flag. While held and actions are not disabled, it
 * raises the shared speed by 1.2 toward a cap and the engine sound rate by 0.04 up to 2.0. When
 * released, speed falls by 0.7 toward a floor of 1 and the rate by 0.02 toward 1.0. All this state
 * lives in static fields of the level-1 or level-2 init class chosen by CURRENT_LEVEL.
 */
package com.caltetec.designer.core;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev2;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.input.touch.TouchEvent;

/* A Sprite that is responsive to touch events, like a button (pixel-perfect collision detection). */
public class mcqueen_ButtonSprite_Speed extends mcqueen_ButtonSprite {

	/**
	 * Written by the touch handler and read by onManagedUpdate; volatile makes each write visible
	 * to the other thread without locking.
	 */
	public volatile boolean isTouchedFlagSpeed = false;

	public
	mcqueen_ButtonSprite_Speed(final float pX, final float pY, final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
	     final OnClickListener pOnClickListener) {
		super(pX, pY, pTiledTextureRegion,pOnClickListener);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		// For levels other than 1 and 2 no flag or brake change happens, yet the touch is still
		// consumed.
		switch (mcqueen_designer_AI.CURRENT_LEVEL) {
		case 1:
			
		if (!this.isEnabled()) {
     	this.changeState(State.DISABLED);
     
     } else if(pSceneTouchEvent.isActionDown()) {
       // The flag is set here and read on the next frame; the brake button stays disabled for as
       // long as this one is held.
       this.isTouchedFlagSpeed = true;
       this.changeState(State.PRESSED);	
       //FOR Disable Brakenbutton on Actiondown event
       mcqueen_designer_init_lev1.brake_button.setEnabled(false);
     
     } else if(pSceneTouchEvent.isActionCancel() || !this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
          // Leaving the button area counts as a release: the flag clears and the brake is
          // re-enabled, so speed begins to decay next frame.
          this.changeState(State.NORMAL);
          this.isTouchedFlagSpeed = false;
          mcqueen_designer_init_lev1.brake_button.setEnabled(true);
	} else if(pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED){
         
         // Same reset as the plain up branch below, plus a log line; both branches clear the flag
         // and re-enable the brake.
         this.changeState(State.NORMAL);
         this.isTouchedFlagSpeed = false;
         Log.d(mcqueen_game_commons.cTag, "SPEED PARA!!! - Value " + isTouchedFlagSpeed);
         //Re-enable brake button on Actionup event
         mcqueen_designer_init_lev1.brake_button.setEnabled(true);       
         
      } else if(pSceneTouchEvent.isActionUp()){
          this.changeState(State.NORMAL);
          this.isTouchedFlagSpeed = false;
          mcqueen_designer_init_lev1.brake_button.setEnabled(true);
      }  
		break;
		
		case 2:
			
			// Same state machine as level 1, acting on the level-2 brake button.
			if (!this.isEnabled()) {
		     	this.changeState(State.DISABLED);
		     
		     } else if(pSceneTouchEvent.isActionDown()) {
		       this.isTouchedFlagSpeed = true;
		       this.changeState(State.PRESSED);	
		       //FOR Disable Brakenbutton on Actiondown event
		       mcqueen_designer_init_lev2.brake_button.setEnabled(false);
		     
		     } else if(pSceneTouchEvent.isActionCancel() || !this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
		          this.changeState(State.NORMAL);
		          this.isTouchedFlagSpeed = false;
		          mcqueen_designer_init_lev2.brake_button.setEnabled(true);
			} else if(pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED){
		         
		         this.changeState(State.NORMAL);
		         this.isTouchedFlagSpeed = false;
		         Log.d(mcqueen_game_commons.cTag, "SPEED PARA!!! - Value " + isTouchedFlagSpeed);
		         //Re-enable brake button on Actionup event
		         mcqueen_designer_init_lev2.brake_button.setEnabled(true);       
		         
		      } else if(pSceneTouchEvent.isActionUp()){
		          this.changeState(State.NORMAL);
		          this.isTouchedFlagSpeed = false;
		          mcqueen_designer_init_lev2.brake_button.setEnabled(true);
		      }
			
		break;
		
		default:
		
		break;
		}
		
	return true;
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		
		switch (mcqueen_designer_AI.CURRENT_LEVEL) {
		case 1:
			if (this.isTouchedFlagSpeed)
			{
				// stopAnimation(0) runs every frame in both the held and the released branch, so
				// the car stays on frame 0.
				mcqueen_designer_init_lev1.mcqueen.stopAnimation(0);
				// While actions are disabled, holding changes nothing: speed neither rises nor
				// decays, and the current value is still passed to the modifiers below.
				if (!mcqueen_designer_init_lev1.button_action_disabled)
				{
					mcqueen_designer_init_lev1.mcqueen.setIgnoreUpdate(false);
					mcqueen_designer_init_lev1.smoke_mcqueen.setIgnoreUpdate(false);
					mcqueen_designer_init_lev1.mcqueen_particle.setParticlesSpawnEnabled(true);
					Log.d(mcqueen_game_commons.cTag, "mcqueen_speed_inc VLUE:" + mcqueen_designer_init_lev1.mcqueen_speed_inc);
					// The cap is checked before adding, so speed can overshoot for one frame. For
					// example, 26.4 becomes 27.6, and the next held frame clamps it to 27.
					if (mcqueen_designer_init_lev1.mcqueen_speed_inc >= 27f )
					{
						mcqueen_designer_init_lev1.mcqueen_speed_inc = 27f;
					}
					else
					{
					if (mcqueen_designer_init_lev1.mcqueen_speed_inc == 1f)
					{
					}
					mcqueen_designer_init_lev1.mcqueen_speed_inc = mcqueen_designer_init_lev1.mcqueen_speed_inc + 1.2f;
					//For Increasing MC Queen Engine Sound
					mcqueen_designer_init_lev1.mc_queen_engine_sound_rate = mcqueen_designer_init_lev1.mc_queen_engine_sound_rate + 0.04f;
					if (mcqueen_designer_init_lev1.mc_queen_engine_sound_rate > 2.0f)
					{
						mcqueen_designer_init_lev1.mc_queen_engine_sound_rate = 2.0f;
					}
					Log.d(mcqueen_game_commons.cTag, "rate" + mcqueen_designer_init_lev1.mc_queen_engine_sound_rate);
					mcqueen_designer_init_lev1.mc_queen_engine_sound.setRate(mcqueen_designer_init_lev1.mc_queen_engine_sound_rate);
					}
						// Queued on each held frame, clearing the brake button's touch flag on the
						// update thread.
						mcqueen_game_commons.gActivity.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								mcqueen_designer_init_lev1.brake_button.isTouchedFlagBrake = false;

							}
						});
				}
			}
			else
			{
				
				// Subtract 0.7 unless that would drop below 1. For example, 1.5 gives 0.8, so
				// speed snaps to 1 and the car and smoke stop updating. From 27 it takes about 38
				// released frames to reach the floor.
				if (mcqueen_designer_init_lev1.mcqueen_speed_inc - 0.7f < 1f) {
					
					mcqueen_designer_init_lev1.mcqueen_speed_inc = 1f;
					mcqueen_designer_init_lev1.mcqueen.setIgnoreUpdate(true);
					mcqueen_designer_init_lev1.smoke_mcqueen.setIgnoreUpdate(true);
				}
				else
				{
					mcqueen_designer_init_lev1.mcqueen_speed_inc = mcqueen_designer_init_lev1.mcqueen_speed_inc - 0.7f;
					
					//For Decreasing MC Queen Engine Sound
								
					mcqueen_designer_init_lev1.mc_queen_engine_sound_rate = mcqueen_designer_init_lev1.mc_queen_engine_sound_rate - 0.02f;
					// The rate is eased down only on frames where speed is above the floor, and
					// never below 1.0.
					if (mcqueen_designer_init_lev1.mc_queen_engine_sound_rate < 1.0f)
					{
						mcqueen_designer_init_lev1.mc_queen_engine_sound_rate = 1.0f;
					}
					mcqueen_designer_init_lev1.mc_queen_engine_sound.setRate(mcqueen_designer_init_lev1.mc_queen_engine_sound_rate);
				}
				mcqueen_designer_init_lev1.mcqueen.stopAnimation(0);
			}
			// Both particle speed modifiers receive the resulting speed every frame, whether the
			// button is held or not.
			mcqueen_designer_init_lev1.mcqueen_cPM.setmSpeedModifier(mcqueen_designer_init_lev1.mcqueen_speed_inc );
			mcqueen_designer_init_lev1.smoke_mcqueen_cPM.setmSpeedModifier(mcqueen_designer_init_lev1.mcqueen_speed_inc);
			break;
			
			case 2:
				
				if (this.isTouchedFlagSpeed)
				{
					mcqueen_designer_init_lev2.mcqueen.stopAnimation(0);
					if (!mcqueen_designer_init_lev2.button_action_disabled)
					{
						mcqueen_designer_init_lev2.mcqueen.setIgnoreUpdate(false);
						mcqueen_designer_init_lev2.smoke_mcqueen.setIgnoreUpdate(false);
						mcqueen_designer_init_lev2.mcqueen_particle.setParticlesSpawnEnabled(true);
						Log.d(mcqueen_game_commons.cTag, "mcqueen_speed_inc VLUE:" + mcqueen_designer_init_lev2.mcqueen_speed_inc);
						// Level 2 takes its cap from MAX_SPEED_MCQUEEN instead of the fixed 27
						// used for level 1.
						if (mcqueen_designer_init_lev2.mcqueen_speed_inc >= mcqueen_designer_init_lev2.MAX_SPEED_MCQUEEN )
						{
							mcqueen_designer_init_lev2.mcqueen_speed_inc = mcqueen_designer_init_lev2.MAX_SPEED_MCQUEEN;
						}
						else
						{
						if (mcqueen_designer_init_lev2.mcqueen_speed_inc == 1f)
						{
						}
						mcqueen_designer_init_lev2.mcqueen_speed_inc = mcqueen_designer_init_lev2.mcqueen_speed_inc + 1.2f;
						//For Increasing MC Queen Engine Sound
						mcqueen_designer_init_lev2.mc_queen_engine_sound_rate = mcqueen_designer_init_lev2.mc_queen_engine_sound_rate + 0.04f;
						if (mcqueen_designer_init_lev2.mc_queen_engine_sound_rate > 2.0f)
						{
							mcqueen_designer_init_lev2.mc_queen_engine_sound_rate = 2.0f;
						}
						Log.d(mcqueen_game_commons.cTag, "rate" + mcqueen_designer_init_lev2.mc_queen_engine_sound_rate);
						mcqueen_designer_init_lev2.mc_queen_engine_sound.setRate(mcqueen_designer_init_lev2.mc_queen_engine_sound_rate);
						}
							mcqueen_game_commons.gActivity.runOnUpdateThread(new Runnable() {
								
								@Override
								public void run() {
									mcqueen_designer_init_lev2.brake_button.isTouchedFlagBrake = false;

								}
							});
					}
				}
				else
				{
					
					// Same decay as level 1: subtract 0.7 with a floor of 1, and pause the car and
					// smoke at the floor.
					if (mcqueen_designer_init_lev2.mcqueen_speed_inc - 0.7f < 1f) {
						
						mcqueen_designer_init_lev2.mcqueen_speed_inc = 1f;
						mcqueen_designer_init_lev2.mcqueen.setIgnoreUpdate(true);
						mcqueen_designer_init_lev2.smoke_mcqueen.setIgnoreUpdate(true);
					}
					else
					{
						mcqueen_designer_init_lev2.mcqueen_speed_inc = mcqueen_designer_init_lev2.mcqueen_speed_inc - 0.7f;
						
						//For Decreasing MC Queen Engine Sound
									
						mcqueen_designer_init_lev2.mc_queen_engine_sound_rate = mcqueen_designer_init_lev2.mc_queen_engine_sound_rate - 0.02f;
						if (mcqueen_designer_init_lev2.mc_queen_engine_sound_rate < 1.0f)
						{
							mcqueen_designer_init_lev2.mc_queen_engine_sound_rate = 1.0f;
						}
						mcqueen_designer_init_lev2.mc_queen_engine_sound.setRate(mcqueen_designer_init_lev2.mc_queen_engine_sound_rate);
					}
					mcqueen_designer_init_lev2.mcqueen.stopAnimation(0);
				}
				mcqueen_designer_init_lev2.mcqueen_cPM.setmSpeedModifier(mcqueen_designer_init_lev2.mcqueen_speed_inc );
				mcqueen_designer_init_lev2.smoke_mcqueen_cPM.setmSpeedModifier(mcqueen_designer_init_lev2.mcqueen_speed_inc);
				break;
			default:
				
				break;
		}
	}
}
