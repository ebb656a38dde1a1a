/*
 * Controls acceleration for the race-0 screen: touch handling only flips a volatile held flag and
 * locks the brake button, and the per-frame update reads that flag to ramp the activity's shared
 * speed value and engine sound rate. Held, speed rises 0.4 per frame to a cap of 10 and the rate
 * 0.04 to a cap of 2.0; released, they fall 0.2 and 0.02 until speed drops below 1.7, where it
 * snaps to 1 and the car and smoke sprites stop updating.
 */
package com.caltetec.designergame.racemap.parts;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap0_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_racemap_button_speed_race0 extends mcqueen_racemap_button{

	/**
	 * Set by touch handling and read in onManagedUpdate; volatile makes each write visible to the
	 * update pass.
	 */
	public volatile boolean isTouchedFlagSpeed = false;

	public mcqueen_progressbar_designer_racemap0_Activity cActivity;
	
	public mcqueen_racemap_button_speed_race0(float pX, float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			OnClickListener pOnClickListener, 
			mcqueen_progressbar_designer_racemap0_Activity tActivity){
		super(pX, pY, pTiledTextureRegion, pOnClickListener);
		this.cActivity = tActivity;
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		
		if(!this.isEnabled()) {
			this.changeState(State.DISABLED);
		} else if(sceneTouchEvent.isActionDown()) {
			isTouchedFlagSpeed = true;
			this.changeState(State.PRESSED);

			// The brake stays disabled for as long as this button is held; every release path
			// below enables it again.
			cActivity.brake_button.setEnabled(false);
		} else if(sceneTouchEvent.isActionCancel() || !this.contains(sceneTouchEvent.getX(), sceneTouchEvent.getY())) {
			this.changeState(State.NORMAL);
			isTouchedFlagSpeed = false;
			
			cActivity.brake_button.setEnabled(true);  
		} else if(sceneTouchEvent.isActionUp()) {
			// Both branches end the same way: normal state, flag cleared, brake enabled.
			if(this.mState == State.PRESSED) {
				this.changeState(State.NORMAL);
				isTouchedFlagSpeed = false;
				Log.d(mcqueen_game_commons.cTag,"SPEED PARA!!! - Value " + isTouchedFlagSpeed);
				
				cActivity.brake_button.setEnabled(true);
			} else {
				this.changeState(State.NORMAL);
				isTouchedFlagSpeed = false;
				
				cActivity.brake_button.setEnabled(true);
			}
		}
		
		

		return true;
	}

	// ====================================================
	// ON MANAGED UPDATE
	// ====================================================
	
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {

		if (isTouchedFlagSpeed ) {

			cActivity.mcqueen.stopAnimation(0);
			
			// With button_action_disabled set, holding leaves speed and sound as they are, though
			// the modifiers at the end are still refreshed.
			if(!cActivity.button_action_disabled){
			
			cActivity.mcqueen.setIgnoreUpdate(false);
			cActivity.smoke_mcqueen.setIgnoreUpdate(false);
			cActivity.mcqueen_particle.setParticlesSpawnEnabled(true);
			Log.d(mcqueen_game_commons.cTag,"mcqueen_speed_inc VLUE:" + cActivity.mcqueen_speed_inc);
			
			// From 9.8 the else branch adds 0.4 to reach about 10.2; the next frame clamps it to
			// 10, and at the cap the sound rate no longer moves.
			if (cActivity.mcqueen_speed_inc >= 10.0f) {
				cActivity.mcqueen_speed_inc = 10.0f;
			}
			else
			{
				// Smoke handling & value incrementation or decrementation
				cActivity.mcqueen_speed_inc += 0.4f;
				cActivity.mc_queen_engine_sound_rate += 0.04f ;
								
				if(cActivity.mc_queen_engine_sound_rate > 2.0f){
					cActivity.mc_queen_engine_sound_rate = 2.0f ;
				}
				
				Log.d(mcqueen_game_commons.cTag,"rate" + cActivity.mc_queen_engine_sound_rate);
				cActivity.mc_queen_engine_sound.setRate(cActivity.mc_queen_engine_sound_rate);
			}
			
			cActivity.brake_button.isTouchedFlagBrake = false;
			}
		} else {
			
			// Threshold 1.7 against a 0.2 step: 1.8 becomes 1.6 on one frame, then the next frame
			// snaps it to 1 and freezes car and smoke, leaving the sound rate untouched.
			if (cActivity.mcqueen_speed_inc - 0.7f < 1f) {
				cActivity.mcqueen_speed_inc = 1f;
				// Smoke handling & value incrementation or decrementation
				cActivity.mcqueen.setIgnoreUpdate(true);
				cActivity.smoke_mcqueen.setIgnoreUpdate(true);
			}
			else
			{
				// Smoke handling & value incrementation or decrementation
				cActivity.mcqueen_speed_inc -= 0.2f;
				cActivity.mc_queen_engine_sound_rate -= 0.02f ;
				
		        if(cActivity.mc_queen_engine_sound_rate < 1.0f){
			         cActivity.mc_queen_engine_sound_rate = 1.0f ;
			    }
				
			cActivity.mc_queen_engine_sound.setRate(cActivity.mc_queen_engine_sound_rate);

			
			}
			
			cActivity.mcqueen.stopAnimation(0);
			
		}
		
		// Applied every frame in both branches, so both particle systems follow the current speed.
		cActivity.mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
		cActivity.smoke_mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
	} 
}
