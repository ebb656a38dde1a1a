/*
 * Brake button tied to one mcqueen_progressbar_designer_racemap1_Activity that works on its public
 * fields. Touch handling keeps isTouchedFlagBrake and the enabled state of the activity's
 * speed_button in step. The per-frame update reads the flag and, while button_action_disabled is
 * false, steps the activity's speed down toward 1 and slows the engine sound.
 */
package com.caltetec.designergame.racemap.parts;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap1_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_racemap_button_brake_race1 extends mcqueen_racemap_button {

	/**
	 * Static, so every instance shares one generator, seeded from System.nanoTime.
	 */
	public static Random RANDOM = new Random(System.nanoTime());
	public volatile boolean isTouchedFlagBrake = false;
	private mcqueen_progressbar_designer_racemap1_Activity cActivity;

	public mcqueen_racemap_button_brake_race1(float pX, float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			OnClickListener pOnClickListener,
			mcqueen_progressbar_designer_racemap1_Activity tActivity) {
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
			// speed_button is enabled again on release, on cancel or when the touch leaves the
			// button.
			cActivity.speed_button.setEnabled(false);
			this.changeState(State.PRESSED);
		} else if (pSceneTouchEvent.isActionCancel()
				|| this.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY()) == false) {
			this.changeState(State.NORMAL);
			isTouchedFlagBrake = false;
			cActivity.speed_button.setEnabled(true);

		} else if (pSceneTouchEvent.isActionUp()) {
			// Both branches reset the same state; only a release from PRESSED logs.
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
		
		// Both conditions are checked each frame, so setting button_action_disabled halts braking
		// even while the button is held.
		if (isTouchedFlagBrake && !cActivity.button_action_disabled) {
			Log.d(mcqueen_game_commons.cTag, "mcqueen_speed_inc VLUE:"
					+ cActivity.mcqueen_speed_inc);
			if (cActivity.mcqueen_speed_inc - 2f < 1f) {
				cActivity.mcqueen_speed_inc = 1f;
				cActivity.mcqueen.setIgnoreUpdate(true);
				cActivity.smoke_mcqueen.setIgnoreUpdate(true);
			} else if (cActivity.mcqueen_speed_inc - 2f < 4f) {
				// Middle band, a speed of at least 3 and below 6: it drops by 2 and brake_sound0
				// is started on each such frame.
				cActivity.mcqueen_speed_inc = cActivity.mcqueen_speed_inc - 2f;
				cActivity.brake_sound0.start();
				cActivity.mc_queen_engine_sound_rate = cActivity.mc_queen_engine_sound_rate - (0.06f);
				if (cActivity.mc_queen_engine_sound_rate < 1f) {
					cActivity.mc_queen_engine_sound_rate = 1f;
				}
				cActivity.mc_queen_engine_sound
						.setRate(cActivity.mc_queen_engine_sound_rate);
			} else {
				// At 6 or more the drop is the same but without the brake sound.
				cActivity.mcqueen_speed_inc = cActivity.mcqueen_speed_inc - 2f;
				cActivity.mc_queen_engine_sound_rate = cActivity.mc_queen_engine_sound_rate - (0.06f);
				if (cActivity.mc_queen_engine_sound_rate < 1f) {
					cActivity.mc_queen_engine_sound_rate = 1f;
				}
				cActivity.mc_queen_engine_sound
						.setRate(cActivity.mc_queen_engine_sound_rate);
			}
			// Both modifiers follow the new speed, including a speed pinned to 1.
			cActivity.mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
			cActivity.smoke_mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
			// Cleared through the update thread's queue rather than directly.
			mcqueen_game_commons.gActivity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					cActivity.speed_button.isTouchedFlagSpeed = false;
				}
			});
			// Runs on every braking frame, whichever branch was taken.
			cActivity.mcqueen.stopAnimation(1);
		}

	}

	/**
	 * For pMin < pMax the result lies in [pMin, pMax); equal bounds give pMin.
	 */
	public static final float random(final float pMin, final float pMax) {

		return pMin + RANDOM.nextFloat() * (pMax - pMin);

	}
}
