/*
 * A brake button for the player's car in levels 1 and 2. While a finger is down, the touch handler
 * sets isTouchedFlagBrake and disables that level's speed button. Release, cancel or a touch
 * outside the button clears both again. On each frame, onManagedUpdate reads the flag and, unless
 * the level has disabled button actions, does four things: lowers the shared speed value, slows
 * the engine sound, pushes the new speed to the car and smoke path modifiers, and clears the speed
 * button's touch flag. CURRENT_LEVEL from the shared AI state chooses which level's static objects
 * are used.
 */
package com.caltetec.designer.core;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev2;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_ButtonSprite_Brake extends mcqueen_ButtonSprite {

	/**
	 * Seeded from System.nanoTime when the class loads, and shared by every instance.
	 */
	public static Random RANDOM = new Random(System.nanoTime());

	public mcqueen_ButtonSprite_Brake(final float pX, final float pY,
			final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			final OnClickListener pOnClickListener) {
		super(pX, pY, pTiledTextureRegion, pOnClickListener);
	}

	/**
	 * Returns a value in [pMin, pMax) when pMin < pMax, because nextFloat is in [0, 1). For
	 * example, random(2, 5) with nextFloat 0.5 gives 3.5.
	 */
	public static final float random(final float pMin, final float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}

	/**
	 * The touch handler writes this flag and each frame's update reads it, so it is volatile.
	 */
	public volatile boolean isTouchedFlagBrake = false;

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// while the brake is held, the speed button is disabled
		switch (mcqueen_designer_AI.CURRENT_LEVEL) {
		// A disabled button only shows its disabled look and leaves the flag unchanged.
		case 1:
			if (!this.isEnabled()) {
				this.changeState(State.DISABLED);
			} else if (pSceneTouchEvent.isActionDown()) {
				isTouchedFlagBrake = true;
				mcqueen_designer_init_lev1.speed_button.setEnabled(false);
				this.changeState(State.PRESSED);
			} else if (!pSceneTouchEvent.isActionCancel()
					&& this.contains(pSceneTouchEvent.getX(),
							pSceneTouchEvent.getY())) {
				// Lifting inside the button releases the brake; the two branches differ only by
				// the log line. A move that stays inside matches neither branch and keeps the
				// current state.
				if (pSceneTouchEvent.isActionUp() && mState == State.PRESSED) {
					this.changeState(State.NORMAL);
					isTouchedFlagBrake = false;
					mcqueen_designer_init_lev1.speed_button.setEnabled(true);
					Log.d(mcqueen_game_commons.cTag, "SPPED PARA");
				} else if (pSceneTouchEvent.isActionUp()) {
					this.changeState(State.NORMAL);
					isTouchedFlagBrake = false;
					mcqueen_designer_init_lev1.speed_button.setEnabled(true);
				}
			} else {
				// A cancel, or a touch outside the bounds, also releases the brake, so dragging
				// off the button ends braking.
				this.changeState(State.NORMAL);
				isTouchedFlagBrake = false;
				mcqueen_designer_init_lev1.speed_button.setEnabled(true);
			}
			break;
		// Level 2 gets the same handling, using level 2's speed button.
		case 2:
			if (!this.isEnabled()) {
				this.changeState(State.DISABLED);
			} else if (pSceneTouchEvent.isActionDown()) {
				isTouchedFlagBrake = true;
				mcqueen_designer_init_lev2.speed_button.setEnabled(false);
				this.changeState(State.PRESSED);
			} else if (!pSceneTouchEvent.isActionCancel()
					&& this.contains(pSceneTouchEvent.getX(),
							pSceneTouchEvent.getY())) {
				if (pSceneTouchEvent.isActionUp() && mState == State.PRESSED) {
					this.changeState(State.NORMAL);
					isTouchedFlagBrake = false;
					mcqueen_designer_init_lev2.speed_button.setEnabled(true);
					Log.d(mcqueen_game_commons.cTag, "SPPED PARA");
				} else if (pSceneTouchEvent.isActionUp()) {
					this.changeState(State.NORMAL);
					isTouchedFlagBrake = false;
					mcqueen_designer_init_lev2.speed_button.setEnabled(true);
				}
			} else {
				this.changeState(State.NORMAL);
				isTouchedFlagBrake = false;
				mcqueen_designer_init_lev2.speed_button.setEnabled(true);
			}
			break;
		}

		// Always reports the touch as handled, including for levels that have no case.
		return true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// slow the car down while the brake is held, stopping it at the
		// minimum speed
		switch (mcqueen_designer_AI.CURRENT_LEVEL) {
		// Each call made while braking lowers the speed by a fixed 2.0. The step is not scaled by
		// pSecondsElapsed.
		case 1:
			if (isTouchedFlagBrake
					&& !mcqueen_designer_init_lev1.button_action_disabled) {
				Log.d(mcqueen_game_commons.cTag, "mcqueen_speed_inc VLUE:"
						+ mcqueen_designer_init_lev1.mcqueen_speed_inc);

				// Trace from 7.0: the last branch takes it to 5.0 with no brake sound. The middle
				// branch then takes it to 3.0 and 1.0, with the sound. On the next call, 1.0 - 2.0
				// < 1.0, so the speed is clamped to 1.0, updates stop for the car and its smoke,
				// and the sound rate stays as it is.
				if (mcqueen_designer_init_lev1.mcqueen_speed_inc - 2.0f < 1.0f) {
					mcqueen_designer_init_lev1.mcqueen_speed_inc = 1.0f;
					mcqueen_designer_init_lev1.mcqueen.setIgnoreUpdate(true);
					mcqueen_designer_init_lev1.smoke_mcqueen.setIgnoreUpdate(true);
				} else if (mcqueen_designer_init_lev1.mcqueen_speed_inc - 2.0f < 4.0f) {
					mcqueen_designer_init_lev1.mcqueen_speed_inc = mcqueen_designer_init_lev1.mcqueen_speed_inc - 2.0f;
					mcqueen_designer_init_lev1.brake_sound0.start();
					mcqueen_designer_init_lev1.mc_queen_engine_sound_rate = mcqueen_designer_init_lev1.mc_queen_engine_sound_rate
							- 0.06f;
					// The engine sound rate drops by 0.06 per call and never goes below 1.0. For
					// example, from 1.10 it goes to 1.04, then to 1.0.
					if (mcqueen_designer_init_lev1.mc_queen_engine_sound_rate < 1.0f) {
						mcqueen_designer_init_lev1.mc_queen_engine_sound_rate = 1.0f;
					}
					mcqueen_designer_init_lev1.mc_queen_engine_sound
							.setRate(mcqueen_designer_init_lev1.mc_queen_engine_sound_rate);
				} else {
					mcqueen_designer_init_lev1.mcqueen_speed_inc = mcqueen_designer_init_lev1.mcqueen_speed_inc - 2.0f;
					mcqueen_designer_init_lev1.mc_queen_engine_sound_rate = mcqueen_designer_init_lev1.mc_queen_engine_sound_rate
							- 0.06f;
					if (mcqueen_designer_init_lev1.mc_queen_engine_sound_rate < 1.0f) {
						mcqueen_designer_init_lev1.mc_queen_engine_sound_rate = 1.0f;
					}
					mcqueen_designer_init_lev1.mc_queen_engine_sound
							.setRate(mcqueen_designer_init_lev1.mc_queen_engine_sound_rate);
				}
				// This runs after every branch, so both path modifiers always get the reduced or
				// clamped speed.
				mcqueen_designer_init_lev1.mcqueen_cPM
						.setmSpeedModifier(mcqueen_designer_init_lev1.mcqueen_speed_inc);
				mcqueen_designer_init_lev1.smoke_mcqueen_cPM
						.setmSpeedModifier(mcqueen_designer_init_lev1.mcqueen_speed_inc);
				// Queued on the update thread. The speed button's flag is cleared on every braking
				// call, not only the first one.
				mcqueen_game_commons.gActivity
						.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								mcqueen_designer_init_lev1.speed_button.isTouchedFlagSpeed = false;
							}
						});
				// Stops the car's animation and shows tile 1 while braking.
				mcqueen_designer_init_lev1.mcqueen.stopAnimation(1);
			}
			break;
		// Level 2 repeats the same steps on level 2's objects.
		case 2:
			if (isTouchedFlagBrake
					&& !mcqueen_designer_init_lev2.button_action_disabled) {
				Log.d(mcqueen_game_commons.cTag, "mcqueen_speed_inc VLUE:"
						+ mcqueen_designer_init_lev2.mcqueen_speed_inc);

				if (mcqueen_designer_init_lev2.mcqueen_speed_inc - 2.0f < 1.0f) {
					mcqueen_designer_init_lev2.mcqueen_speed_inc = 1.0f;
					mcqueen_designer_init_lev2.mcqueen.setIgnoreUpdate(true);
					mcqueen_designer_init_lev2.smoke_mcqueen.setIgnoreUpdate(true);
				} else if (mcqueen_designer_init_lev2.mcqueen_speed_inc - 2.0f < 4.0f) {
					mcqueen_designer_init_lev2.mcqueen_speed_inc = mcqueen_designer_init_lev2.mcqueen_speed_inc - 2.0f;
					mcqueen_designer_init_lev2.brake_sound0.start();
					mcqueen_designer_init_lev2.mc_queen_engine_sound_rate = mcqueen_designer_init_lev2.mc_queen_engine_sound_rate
							- 0.06f;
					if (mcqueen_designer_init_lev2.mc_queen_engine_sound_rate < 1.0f) {
						mcqueen_designer_init_lev2.mc_queen_engine_sound_rate = 1.0f;
					}
					mcqueen_designer_init_lev2.mc_queen_engine_sound
							.setRate(mcqueen_designer_init_lev2.mc_queen_engine_sound_rate);
				} else {
					mcqueen_designer_init_lev2.mcqueen_speed_inc = mcqueen_designer_init_lev2.mcqueen_speed_inc - 2.0f;
					mcqueen_designer_init_lev2.mc_queen_engine_sound_rate = mcqueen_designer_init_lev2.mc_queen_engine_sound_rate
							- 0.06f;
					if (mcqueen_designer_init_lev2.mc_queen_engine_sound_rate < 1.0f) {
						mcqueen_designer_init_lev2.mc_queen_engine_sound_rate = 1.0f;
					}
					mcqueen_designer_init_lev2.mc_queen_engine_sound
							.setRate(mcqueen_designer_init_lev2.mc_queen_engine_sound_rate);
				}
				mcqueen_designer_init_lev2.mcqueen_cPM
						.setmSpeedModifier(mcqueen_designer_init_lev2.mcqueen_speed_inc);
				mcqueen_designer_init_lev2.smoke_mcqueen_cPM
						.setmSpeedModifier(mcqueen_designer_init_lev2.mcqueen_speed_inc);
				mcqueen_game_commons.gActivity
						.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								mcqueen_designer_init_lev2.speed_button.isTouchedFlagSpeed = false;
							}
						});
				mcqueen_designer_init_lev2.mcqueen.stopAnimation(1);
			}
			break;
		}
	}

}
