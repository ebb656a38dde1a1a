/*
 * Turns touch events on a left-direction HUD button into flags on the section-four level activity
 * and into the button's look. A press, while the level runs and is not paused, sets pressedLeft
 * and clears pressedRight and pressedTilt, so only one direction is held at a time. A release or
 * cancel clears pressedLeft again. The stored activity is read on every press and release, so it
 * must not be null by the time touches arrive.
 */
package com.velterio;

import com.brineto.sections_levels.progressbar_gravity_section4_levels_Activity;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class gravity_HUD_Button_Left_Section4 extends gravity_HUD_Button {
	public static Random RANDOM = new Random(System.nanoTime());
	private progressbar_gravity_section4_levels_Activity cActivity;

	public gravity_HUD_Button_Left_Section4(final float pX, final float pY, final PixelPerfectTiledTextureRegion pPixelPerfectTiledTextureRegion, final OnClickListener pOnClickListener,progressbar_gravity_section4_levels_Activity tActivity) {
		super(pX, pY, pPixelPerfectTiledTextureRegion, pOnClickListener);
		cActivity = tActivity;
	}
	/**
	 * While disabled, a touch only switches the look to DISABLED and leaves the activity's flags
	 * as they are.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		if(!this.isEnabled()) {

			this.changeState(State.DISABLED);

		} else if (pSceneTouchEvent.isActionDown()){
			
			try
			{
                // Before the level starts, the press is reported as unhandled by returning false,
                // and the button never takes the PRESSED look.
                if(cActivity.levelStarted==false)
					return false;
                // While paused, no flag changes, yet the button still switches to PRESSED below.
                if (cActivity.isPaused==false)
		        	if(pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove())
		        	{        
		        		cActivity.pressedRight=false;
		        		cActivity.pressedTilt=false;
		        		cActivity.pressedLeft=true;
		        	}
		        	else
		        	{
    	        		cActivity.pressedTilt=false;
    	        		cActivity.pressedRight=false;
    	        		cActivity.pressedLeft=false;
		        	}

			}
			catch(final IndexOutOfBoundsException e)
			{

			}

			this.changeState(State.PRESSED);

		} else if(!pSceneTouchEvent.isActionCancel() && this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			
			// Moves that stay inside the button change nothing; only a release inside resets the
			// look and clears pressedLeft.
			if(pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED) {
				this.changeState(State.NORMAL);
				cActivity.pressedLeft=false;
			} else if(pSceneTouchEvent.isActionUp()) {
				this.changeState(State.NORMAL);
				cActivity.pressedLeft=false;
			}

		} else {

			// Cancel or release outside also clears pressedLeft; a move outside resets only the look.
			this.changeState(State.NORMAL);
			if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
				cActivity.pressedLeft=false;

		}
		

		
		// Every path except a press before the level starts returns true, so the button claims
		// disabled touches and releases outside it as well.
		return true;
	}

	/**
	 * Scales nextFloat, which lies in [0, 1), onto [pMin, pMax): with pMin 2, pMax 6 and a draw of
	 * 0.25 it returns 0.25 * 4 + 2 = 3.
	 */
	public static final float random(final float pMin, final float pMax) {
		return gravity_HUD_Button_Left_Section4.RANDOM.nextFloat() * (pMax - pMin) + pMin;
	}

}
