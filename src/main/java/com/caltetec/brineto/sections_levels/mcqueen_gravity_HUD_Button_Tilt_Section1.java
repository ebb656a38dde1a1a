/*
 * Turns touches on a HUD button into the pressedTilt flag of the section 1 level activity. When
 * the level has started and is not paused, a press sets pressedTilt and clears pressedLeft and
 * pressedRight. A release inside the button, or a release or cancel outside it, clears
 * pressedTilt. Each touch event also moves the button between its normal, pressed and disabled
 * tiles.
 */
package com.caltetec.brineto.sections_levels;

import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_gravity_HUD_Button_Tilt_Section1 extends
		mcqueen_gravity_HUD_Button {

	/* Random instance */
	public static Random RANDOM = new Random(System.nanoTime());

	/* Actual Touch Status */
	public volatile boolean isTouchedFlagBrake = false;

	/** Current Level Activity */
	private mcqueen_progressbar_gravity_section1_levels_Activity cActivity;

	public mcqueen_gravity_HUD_Button_Tilt_Section1(
			float pX,
			float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			OnClickListener pOnClickListener,
			mcqueen_progressbar_gravity_section1_levels_Activity tActivity) {

		super(pX, pY, pTiledTextureRegion, pOnClickListener);

		this.cActivity = tActivity;

	}

	@Override
	public boolean onAreaTouched(
			TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (!this.isEnabled()) {
			this.changeState(State.DISABLED);
		} else if (pSceneTouchEvent.isActionDown()) {

			try {

				// An unstarted level makes the method return false before any flag is set or the
				// pressed tile is shown.
				if (!cActivity.levelStarted)
					return false;

				if (!cActivity.isPaused) {

					if (pSceneTouchEvent.isActionDown()
							|| pSceneTouchEvent.isActionMove()) {

						cActivity.pressedTilt = true;
						// Clearing left and right on the same press leaves tilt as the only
						// steering flag set.
						cActivity.pressedLeft = cActivity.pressedRight = false;

					} else {
						cActivity.pressedTilt = cActivity.pressedRight = cActivity.pressedLeft = false;

					}

				}

			} catch (IndexOutOfBoundsException e) {
			}

			this.changeState(State.PRESSED);

		} else {

			// A cancel or a release outside the button resets the look and clears pressedTilt;
			// a move outside only resets the look.
			if ((pSceneTouchEvent.isActionCancel())
					|| (!this.contains(pSceneTouchEvent.getX(),
							pSceneTouchEvent.getY()))) {

				this.changeState(State.NORMAL);

				if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
					cActivity.pressedTilt = false;

			} else if (pSceneTouchEvent.isActionUp()
					&& this.mState == State.PRESSED) {

				this.changeState(State.NORMAL);

				cActivity.pressedTilt = false;

			} else if (pSceneTouchEvent.isActionUp()) {

				// A release inside whose state is not PRESSED, for example after a move outside
				// reset it, clears pressedTilt too.
				this.changeState(State.NORMAL);

				cActivity.pressedTilt = false;

			}

		}

		// Moves inside the button match no branch above but are still reported as handled.
		return true;
	}

}
