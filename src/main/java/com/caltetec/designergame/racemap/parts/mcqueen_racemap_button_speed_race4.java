/*
 * Hold-to-accelerate button for the race map 4 activity, driving speed and engine sound stored on
 * that activity. The touch handler only records whether the button is held and disables the brake
 * button meanwhile. Each frame, the update step reads that flag and ramps the activity's speed
 * value up toward 10, or lets it decay toward 1. It also adjusts the engine sound rate and pushes
 * the resulting speed into the car and smoke speed modifiers.
 */
package com.caltetec.designergame.racemap.parts;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap4_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_racemap_button_speed_race4 extends mcqueen_racemap_button {
	//-------------------------------------------------
	// VARIABLES
	//-------------------------------------------------
	public mcqueen_progressbar_designer_racemap4_Activity cActivity;
	/**
	 * Set by the touch handler and read by every update; volatile so a write on one thread is
	 * visible to the other.
	 */
	public volatile boolean isTouchedFlagSpeed = false;

	//-------------------------------------------------
	// CONSTRUCTORS
	//-------------------------------------------------
	public mcqueen_racemap_button_speed_race4(float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion, OnClickListener pOnClickListener, mcqueen_progressbar_designer_racemap4_Activity tActivity) {
		super(pX, pY, pTiledTextureRegion, pOnClickListener); cActivity = tActivity;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// A disabled button only shows the disabled state and leaves the flag untouched.
		if(!isEnabled()) {
			changeState(State.DISABLED);
		}
		else if (pSceneTouchEvent.isActionDown()) {
			// Pressing locks out the brake, so the two buttons are never held at once.
			isTouchedFlagSpeed = true;
			changeState(mcqueen_racemap_button.State.PRESSED);
			cActivity.brake_button.setEnabled(false);
		}
		else if (pSceneTouchEvent.isActionCancel() || (contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) != true)) {
			changeState(mcqueen_racemap_button.State.NORMAL);
			isTouchedFlagSpeed = false;
			cActivity.brake_button.setEnabled(true);
		}
		 else if (pSceneTouchEvent.isActionUp() && mState == mcqueen_racemap_button.State.PRESSED) {
			 changeState(mcqueen_racemap_button.State.NORMAL);
			 isTouchedFlagSpeed = false;
			 Log.d(mcqueen_game_commons.cTag, "SPEED PARA!!! - Value " + isTouchedFlagSpeed);
			 cActivity.brake_button.setEnabled(true);
		}
		else if (pSceneTouchEvent.isActionUp()) {
			changeState(mcqueen_racemap_button.State.NORMAL);
			isTouchedFlagSpeed = false;
			cActivity.brake_button.setEnabled(true);
		}
		// Every path returns true, so the event is always consumed.
		return true;
	}

	// Accelerates while the button is held, otherwise slows down and lowers the engine sound rate.
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Steps apply per call, not scaled by pSecondsElapsed. The cap check precedes the add, so
		// 9.8 becomes 10.2 for one frame before being clamped to 10.
		if (isTouchedFlagSpeed) {
			cActivity.mcqueen.stopAnimation(0);
			// When actions are disabled, holding changes nothing, but the current speed is still
			// applied below.
			if (!cActivity.button_action_disabled) {
				cActivity.mcqueen.setIgnoreUpdate(false);
				cActivity.smoke_mcqueen.setIgnoreUpdate(false);
				cActivity.mcqueen_particle.setParticlesSpawnEnabled(true);
				Log.d(mcqueen_game_commons.cTag, "mcqueen_speed_inc VLUE:"+cActivity.mcqueen_speed_inc);
				if(cActivity.mcqueen_speed_inc >= 10.0f) {
		    		cActivity.mcqueen_speed_inc = 10.0f;
		    	}
				else{
					cActivity.mcqueen_speed_inc = cActivity.mcqueen_speed_inc + 0.4f;
					// Climbs 0.04 per frame to a ceiling of 2.0, which takes 25 frames from 1.0.
					cActivity.mc_queen_engine_sound_rate = cActivity.mc_queen_engine_sound_rate + 0.04f;
					if(cActivity.mc_queen_engine_sound_rate > 2.0f){
						cActivity.mc_queen_engine_sound_rate = 2.0f;
					}
					Log.d(mcqueen_game_commons.cTag, "rate"+cActivity.mc_queen_engine_sound_rate);
					cActivity.mc_queen_engine_sound.setRate(cActivity.mc_queen_engine_sound_rate);
				}
				// Holding speed also clears the brake's held flag.
				cActivity.brake_button.isTouchedFlagBrake = false;
			}
		}
		else{
			// Compares using 0.7 but subtracts only 0.2, so any speed under 1.7 snaps to 1. For
			// example, 1.8 goes to 1.6, then to 1, which freezes car and smoke updates. The sound
			// rate is not touched on the snap.
			if (cActivity.mcqueen_speed_inc - 0.7f < 1) {
				cActivity.mcqueen_speed_inc = 1;
				cActivity.mcqueen.setIgnoreUpdate(true);
				cActivity.smoke_mcqueen.setIgnoreUpdate(true);
			}
			else{
				cActivity.mcqueen_speed_inc = cActivity.mcqueen_speed_inc - 0.2f;
				cActivity.mc_queen_engine_sound_rate = cActivity.mc_queen_engine_sound_rate - 0.02f;
				if(cActivity.mc_queen_engine_sound_rate < 1.0f){
					cActivity.mc_queen_engine_sound_rate = 1.0f;
				}
				cActivity.mc_queen_engine_sound.setRate(cActivity.mc_queen_engine_sound_rate);
			}
			cActivity.mcqueen.stopAnimation(0);
		}
		// Applied every frame in both branches, so the modifiers track the stored speed.
		cActivity.mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
		cActivity.smoke_mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
	}
}
