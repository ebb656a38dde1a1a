/*
 * Brake button for a mcqueen_progressbar_designer_racemap2_Activity, sharing state with it only
 * through that activity's fields and its own isTouchedFlagBrake. A press raises the flag and
 * disables speed_button; a release, a cancel or sliding off lowers the flag and enables
 * speed_button again. Each frame, while the flag is up and button_action_disabled is false,
 * onManagedUpdate cuts the speed by 2 down to a floor of 1 and slows the engine sound.
 */
package com.caltetec.designergame.racemap.parts;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap2_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

// ===========================================================
// Classes
// ===========================================================

public class mcqueen_racemap_button_brake_race2 extends mcqueen_racemap_button {

	public static Random RANDOM = new Random(System.nanoTime());
	/**
	 * volatile because the touch handler writes it and onManagedUpdate reads it every frame.
	 */
	public volatile boolean isTouchedFlagBrake = false;
	private mcqueen_progressbar_designer_racemap2_Activity cActivity;

	public mcqueen_racemap_button_brake_race2(float pX, float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			OnClickListener pOnClickListener,
			mcqueen_progressbar_designer_racemap2_Activity tActivity) {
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
			// The flag is raised before speed_button is disabled; both are undone together when
			// the touch ends.
			isTouchedFlagBrake = true;
			cActivity.speed_button.setEnabled(false);
			this.changeState(State.PRESSED);
		} else if (pSceneTouchEvent.isActionCancel()
				|| this.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY()) == false) {
			// Also reached by a move event that leaves the bounds, not only by a cancel.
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

		return true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		
		// Nothing happens here unless the brake is held and actions are allowed.
		if (isTouchedFlagBrake && !cActivity.button_action_disabled) {
			Log.d(mcqueen_game_commons.cTag, "mcqueen_speed_inc VLUE:"
					+ cActivity.mcqueen_speed_inc);
			// A speed below 3 is pinned to 1: for example 2.5 - 2 = 0.5, which is below 1.
			if (cActivity.mcqueen_speed_inc - 2f < 1f) {
				cActivity.mcqueen_speed_inc = 1f;
				// The car and smoke stop updating once the speed reaches its floor.
				cActivity.mcqueen.setIgnoreUpdate(true);
				cActivity.smoke_mcqueen.setIgnoreUpdate(true);
			} else if (cActivity.mcqueen_speed_inc - 2f < 4f) {
				cActivity.mcqueen_speed_inc = cActivity.mcqueen_speed_inc - 2f;
				cActivity.brake_sound0.start();
				// The rate falls by 0.06 per braking frame and never goes below 1.
				cActivity.mc_queen_engine_sound_rate = cActivity.mc_queen_engine_sound_rate - (0.06f);
				if (cActivity.mc_queen_engine_sound_rate < 1f) {
					cActivity.mc_queen_engine_sound_rate = 1f;
				}
				cActivity.mc_queen_engine_sound
						.setRate(cActivity.mc_queen_engine_sound_rate);
			} else {
				cActivity.mcqueen_speed_inc = cActivity.mcqueen_speed_inc - 2f;
				cActivity.mc_queen_engine_sound_rate = cActivity.mc_queen_engine_sound_rate - (0.06f);
				if (cActivity.mc_queen_engine_sound_rate < 1f) {
					cActivity.mc_queen_engine_sound_rate = 1f;
				}
				cActivity.mc_queen_engine_sound
						.setRate(cActivity.mc_queen_engine_sound_rate);
			}
			// The speed modifiers take the speed as updated above.
			cActivity.mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
			cActivity.smoke_mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
			// Posted to the update thread; it clears the speed button's touched flag.
			mcqueen_game_commons.gActivity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					cActivity.speed_button.isTouchedFlagSpeed = false;
				}
			});
			cActivity.mcqueen.stopAnimation(1);
		}

	}

	/**
	 * Range is [pMin, pMax) for pMin < pMax.
	 */
	public static final float random(final float pMin, final float pMax) {

		return pMin + RANDOM.nextFloat() * (pMax - pMin);

	}

}
