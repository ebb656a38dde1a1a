/*
 * Drives a right-direction HUD button for the section-one level activity, mapping each touch to
 * the button's DISABLED, PRESSED or NORMAL look and to the activity's direction flags. A press,
 * while the level runs and is not paused, sets pressedRight and clears pressedLeft and
 * pressedTilt, so only one of the three is true. A release or cancel clears pressedRight. The
 * activity given to the constructor is dereferenced on presses and releases and must be non-null.
 */
package com.velterio;

import com.brineto.sections_levels.progressbar_gravity_section1_levels_Activity;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class gravity_HUD_Button_Right_Section1 extends gravity_HUD_Button {
	public static Random RANDOM = new Random(System.nanoTime());
	private progressbar_gravity_section1_levels_Activity cActivity;

	public gravity_HUD_Button_Right_Section1(float pX, float pY, PixelPerfectTiledTextureRegion pPixelPerfectTiledTextureRegion, OnClickListener pOnClickListener,progressbar_gravity_section1_levels_Activity tActivity) {
		super(pX, pY, pPixelPerfectTiledTextureRegion, pOnClickListener);
		cActivity = tActivity;
	}
	/**
	 * A disabled button only shows DISABLED; no flag is written.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		if(!this.isEnabled()) {

			this.changeState(State.DISABLED);

		} else if (pSceneTouchEvent.isActionDown()){
			
			try
			{
                // With the level not yet started the handler returns false at once, so the touch
                // counts as unhandled and the look stays as it was.
                if(cActivity.levelStarted==false)
					return false;
                // When paused, the flags are left alone, but the look still becomes PRESSED.
                if (cActivity.isPaused==false)
		        	if(pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove())
		        	{        
		        		cActivity.pressedLeft=false;
		        		cActivity.pressedRight=true;
		        		cActivity.pressedTilt=false;
		        	}
		        	else
		        	{
    	        		cActivity.pressedLeft=false;
    	        		cActivity.pressedRight=false;
    	        		cActivity.pressedTilt=false;
		        	}

			}
			catch(final IndexOutOfBoundsException e)
			{

			}

			this.changeState(State.PRESSED);

		} else if(!pSceneTouchEvent.isActionCancel() && this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			
			// A move inside the button falls through both checks; a release inside returns the
			// look to NORMAL and clears pressedRight.
			if(pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED) {
				this.changeState(State.NORMAL);
				cActivity.pressedRight=false;
			} else if(pSceneTouchEvent.isActionUp()) {
				this.changeState(State.NORMAL);
				cActivity.pressedRight=false;
			}

		} else {

			// Cancel or release outside also clears pressedRight; a move outside resets only the look.
			this.changeState(State.NORMAL);
			if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
				cActivity.pressedRight=false;

		}
		

		
		// Returns true on every path but the early not-started press.
		return true;
	}

	/**
	 * Maps a draw from [0, 1) linearly onto [pMin, pMax); for pMin 10, pMax 20 and a draw of 0.5
	 * the result is 0.5 * 10 + 10 = 15.
	 */
	public static final float random(final float pMin, final float pMax) {
		return gravity_HUD_Button_Right_Section1.RANDOM.nextFloat() * (pMax - pMin) + pMin;
	}

}
