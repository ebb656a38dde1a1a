/*
 * Maps touches on a tilt HUD button for the section-three level activity onto the button's look
 * and the activity's direction flags. A press, while the level runs and is not paused, sets
 * pressedTilt and clears pressedLeft and pressedRight, so only tilt is held. A release or cancel
 * clears pressedTilt. The stored activity is used on presses and releases without a null check, so
 * it must be non-null before touches arrive.
 */
package com.velterio;

import com.brineto.sections_levels.progressbar_gravity_section3_levels_Activity;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class gravity_HUD_Button_Tilt_Section3 extends gravity_HUD_Button {
	public static Random RANDOM = new Random(System.nanoTime());
	public volatile boolean isTouchedFlagBrake = false; 	
	private progressbar_gravity_section3_levels_Activity cActivity;

	public gravity_HUD_Button_Tilt_Section3(float pX, float pY,	PixelPerfectTiledTextureRegion pPixelPerfectTiledTextureRegion,
			OnClickListener pOnClickListener , progressbar_gravity_section3_levels_Activity tActivity) 
	{
		super(pX, pY, pPixelPerfectTiledTextureRegion, pOnClickListener);
		cActivity = tActivity;
	}
	
	/**
	 * A disabled button switches only to DISABLED, leaving the flags untouched.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		if(!this.isEnabled()) {

			this.changeState(State.DISABLED);

		} else if (pSceneTouchEvent.isActionDown()){
			
			try
            {  
	   	          // Before the level starts, the press returns false at once, so it is not
	   	          // consumed and no PRESSED look is shown.
	   	          if(cActivity.levelStarted==false)
					return false;
	             // If paused, no flag is written, though the look still becomes PRESSED.
	             if (cActivity.isPaused==false)
			        	if(pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove())
			        	{        
			        		cActivity.pressedLeft=false;
			        		cActivity.pressedRight=false;
			        		cActivity.pressedTilt=true;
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

		} 
		else if(!pSceneTouchEvent.isActionCancel() && this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			
			// Only a release inside acts: it clears pressedTilt and returns the look to NORMAL,
			// while moves inside change nothing.
			if(pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED) {
				this.changeState(State.NORMAL);
				cActivity.pressedTilt=false;
			} else if(pSceneTouchEvent.isActionUp()) {
				this.changeState(State.NORMAL);
				cActivity.pressedTilt=false;
			}

		} 
		else 
		{
			// Cancel or release outside also clears pressedTilt; a move outside resets only the look.
			this.changeState(State.NORMAL);
			if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
				cActivity.pressedTilt=false;

		}
		

		
		// All paths but the not-started press report the touch as handled.
		return true;
	}
}
