/*
 * Brake button driving a mcqueen_progressbar_designer_racemap3_Activity through its fields.
 * onAreaTouched maps touches to isTouchedFlagBrake and to the enabled state of speed_button. On
 * each frame where the flag is set and button_action_disabled is false, onManagedUpdate lowers the
 * speed by 2 and the engine sound rate by 0.06, each with a floor of 1, and passes the speed to
 * both speed modifiers.
 */
package com.caltetec.designergame.racemap.parts;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap3_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_racemap_button_brake_race3 extends mcqueen_racemap_button {

	public static Random RANDOM = new Random(System.nanoTime());
	/**
	 * The touch side writes it and the frame side reads it; volatile keeps the write visible
	 * across threads.
	 */
	public volatile boolean isTouchedFlagBrake = false;
	private mcqueen_progressbar_designer_racemap3_Activity cActivity;

	public mcqueen_racemap_button_brake_race3(float pX, float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			OnClickListener pOnClickListener,
			mcqueen_progressbar_designer_racemap3_Activity tActivity) {
		super(pX, pY, pTiledTextureRegion, pOnClickListener);

		cActivity = tActivity;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (this.isEnabled() == false) {
			this.changeState(State.DISABLED);
		} else if (pSceneTouchEvent.isActionDown()) {
			isTouchedFlagBrake = true;
			// The speed button cannot be used while braking.
			cActivity.speed_button.setEnabled(false);
			this.changeState(State.PRESSED);
		} else if (pSceneTouchEvent.isActionCancel()
				|| this.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY()) == false) {
			// A cancel, or any event outside the bounds, ends braking.
			this.changeState(State.NORMAL);
			isTouchedFlagBrake = false;
			cActivity.speed_button.setEnabled(true);

		} else if (pSceneTouchEvent.isActionUp()) {
			if (mState == State.PRESSED) {
				this.changeState(State.NORMAL);
				isTouchedFlagBrake = false;
				cActivity.speed_button.setEnabled(true);
				Log.d(mcqueen_game_commons.cTag, "SPPED PARA");
			} else {
				this.changeState(State.NORMAL);
				isTouchedFlagBrake = false;
				cActivity.speed_button.setEnabled(true);
			}
		}

		// True for every event, so the touch counts as handled in all states.
		return true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		
		if (isTouchedFlagBrake && !cActivity.button_action_disabled) {
			Log.d(mcqueen_game_commons.cTag, "mcqueen_speed_inc VLUE:"
					+ cActivity.mcqueen_speed_inc);
			// Traced: 4 goes to 2 with brake_sound0; then 2 - 2 = 0 is below 1, so speed becomes 1
			// and the car and smoke stop updating.
			if (cActivity.mcqueen_speed_inc - 2f < 1f) {
				cActivity.mcqueen_speed_inc = 1f;
				cActivity.mcqueen.setIgnoreUpdate(true);
				cActivity.smoke_mcqueen.setIgnoreUpdate(true);
			} else if (cActivity.mcqueen_speed_inc - 2f < 4f) {
				cActivity.mcqueen_speed_inc = cActivity.mcqueen_speed_inc - 2f;
				cActivity.brake_sound0.start();
				cActivity.mc_queen_engine_sound_rate = cActivity.mc_queen_engine_sound_rate - (0.06f);
				if (cActivity.mc_queen_engine_sound_rate < 1f) {
					cActivity.mc_queen_engine_sound_rate = 1f;
				}
				cActivity.mc_queen_engine_sound
						.setRate(cActivity.mc_queen_engine_sound_rate);
			} else {
				// Speeds of 6 or more drop by 2 with no brake sound.
				cActivity.mcqueen_speed_inc = cActivity.mcqueen_speed_inc - 2f;
				cActivity.mc_queen_engine_sound_rate = cActivity.mc_queen_engine_sound_rate - (0.06f);
				if (cActivity.mc_queen_engine_sound_rate < 1f) {
					// The clamp keeps the engine sound rate at 1 or more.
					cActivity.mc_queen_engine_sound_rate = 1f;
				}
				cActivity.mc_queen_engine_sound
						.setRate(cActivity.mc_queen_engine_sound_rate);
			}
			// The smoke gets the same modifier as the car.
			cActivity.mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
			cActivity.smoke_mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
			mcqueen_game_commons.gActivity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					cActivity.speed_button.isTouchedFlagSpeed = false;
				}
			});
			// Stopped on every frame the brake acts.
			cActivity.mcqueen.stopAnimation(1);
		}

	}

	/**
	 * Scales RANDOM.nextFloat() into [pMin, pMax) when pMin < pMax.
	 */
	public static final float random(final float pMin, final float pMax) {

		return pMin + RANDOM.nextFloat() * (pMax - pMin);

	}

}
