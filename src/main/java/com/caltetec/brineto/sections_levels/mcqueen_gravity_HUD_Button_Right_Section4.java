/*
 * Maps touches on a HUD button to the pressedRight flag of the section 4 level activity, which the
 * constructor stores. Touch handling first checks whether the button is enabled, then whether the
 * level has started and is not paused, and only then sets pressedRight and clears pressedLeft and
 * pressedTilt. A release inside, or a release or cancel outside, clears pressedRight and restores
 * the normal tile. The class also offers a random float helper backed by one shared Random.
 */
package com.caltetec.brineto.sections_levels;

import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_gravity_HUD_Button_Right_Section4 extends
		mcqueen_gravity_HUD_Button {

	/* Random instance */
	public static Random RANDOM = new Random(System.nanoTime());

	/** Current Level Activity */
	private mcqueen_progressbar_gravity_section4_levels_Activity cActivity;

	public mcqueen_gravity_HUD_Button_Right_Section4(float pX, float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			OnClickListener pOnClickListener,
			mcqueen_progressbar_gravity_section4_levels_Activity tActivity) {
		super(pX, pY, pTiledTextureRegion, pOnClickListener);

		cActivity = tActivity;

	}

	@Override
	public boolean onAreaTouched(
			TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// A disabled button only shows its disabled tile and still returns true, so the touch is
		// consumed and no flag changes.
		if (!this.isEnabled()) {
			this.changeState(State.DISABLED);
		} else if (pSceneTouchEvent.isActionDown()) {

			try {

				if (!cActivity.levelStarted)
					return false;

				// While paused the flags keep their values, yet the button still switches to
				// PRESSED below.
				if (!cActivity.isPaused) {

					if (pSceneTouchEvent.isActionDown()
							|| pSceneTouchEvent.isActionMove()) {

						cActivity.pressedTilt = cActivity.pressedLeft = false;
						cActivity.pressedRight = true;

					} else {
						cActivity.pressedTilt = cActivity.pressedRight = cActivity.pressedLeft = false;

					}

				}

			} catch (IndexOutOfBoundsException e) {
			}

			this.changeState(State.PRESSED);

		} else {

			// A cancel or a release outside the button resets the look and clears pressedRight;
			// a move outside only resets the look.
			if ((pSceneTouchEvent.isActionCancel())
					|| (!this.contains(pSceneTouchEvent.getX(),
							pSceneTouchEvent.getY()))) {

				this.changeState(State.NORMAL);

				if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
					cActivity.pressedRight = false;

			} else if (pSceneTouchEvent.isActionUp()
					&& this.mState == State.PRESSED) {

				this.changeState(State.NORMAL);

				cActivity.pressedRight = false;

			} else if (pSceneTouchEvent.isActionUp()) {

				this.changeState(State.NORMAL);

				cActivity.pressedRight = false;

			}

		}

		// Enabled touches that reach here count as handled, including moves inside the button,
		// which change nothing.
		return true;
	}

	/*
	 * Create new random number within the given range
	 * Min is inclusive and Max is exclusive
	 */
	public final static float random(float pMin, float pMax)
	{
		// nextFloat lies in [0, 1); for pMin -1 and pMax 1 a draw of 0.25 gives 0.25 * 2 - 1 =
		// -0.5.
		return RANDOM.nextFloat()*(pMax - pMin) + pMin;
	}

}
