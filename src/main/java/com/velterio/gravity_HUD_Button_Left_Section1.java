/*
 * Left steering button for gravity levels: a down touch during a started, unpaused level sets
 * pressedLeft on the activity and clears pressedRight and pressedTilt. A release inside, or a
 * release or cancel outside, clears pressedLeft again.
 */
package com.velterio;

import com.brineto.sections_levels.progressbar_gravity_section1_levels_Activity;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class gravity_HUD_Button_Left_Section1 extends gravity_HUD_Button
{
	/**
	 * Static and seeded from nanoTime, so random() differs between runs.
	 */
	public static Random RANDOM = new Random(System.nanoTime());
	private progressbar_gravity_section1_levels_Activity cActivity;

	public gravity_HUD_Button_Left_Section1(final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion, final OnClickListener pOnClickListener, progressbar_gravity_section1_levels_Activity tActivity) 
	{
		super(pX, pY, pTiledTextureRegion, pOnClickListener);
		
		cActivity = tActivity;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
	{
		boolean ret = false;

		if(!this.isEnabled()) 
		{
			this.changeState(State.DISABLED);
		}
		else if(pSceneTouchEvent.isActionDown()) 
		{
			 
			try{

	    	// Before the level starts a down touch returns false at once, so the button never
	    	// shows pressed.
	    	if(!cActivity.levelStarted)
	    	{	//TO THE BACK, LEVEL NOT STARTED!
				return ret;
	    	}
	    	else
	    	{	//GAME IN PROGRESS !
	    		
	    		// While paused the button still shows pressed but leaves the flags alone.
	    		if(!cActivity.isPaused)
	    		{
					if (pSceneTouchEvent.isActionDown() || 
					    pSceneTouchEvent.isActionMove())
					{
							cActivity.pressedLeft = true;
							cActivity.pressedRight = false;
							cActivity.pressedTilt = false;
					}					
					else if(cActivity.pressedTilt = cActivity.pressedLeft = cActivity.pressedRight = false);
	    		}
	    	}
	    }catch(IndexOutOfBoundsException exc){}
				
			this.changeState(State.PRESSED);
		
		} 
		else if(!pSceneTouchEvent.isActionCancel() && this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) 
		{
			// Any release inside resets the state and clears pressedLeft, pressed or not.
			if(pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED) 
			{
				this.changeState(State.NORMAL);
				cActivity.pressedLeft = false;
			} 
			else if(pSceneTouchEvent.isActionUp()) 
			{
				this.changeState(State.NORMAL);
				cActivity.pressedLeft = false;
		    }
		} 
		else 
		{
			// A cancel or a release outside also clears pressedLeft; a move outside resets only
			// the drawn state.
			this.changeState(State.NORMAL);
			if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
				cActivity.pressedLeft = false;
		}
			
		// Every other touch, even on a disabled button, is reported handled.
		return true;
	}
	
	/**
	 * Uniform in [pMin, pMax): a draw of 0.5 with 2 and 5 gives 3.5.
	 */
	public static final float random(final float pMin, final float pMax) {
		return gravity_HUD_Button_Left_Section1.RANDOM.nextFloat() * (pMax - pMin) + pMin;
	}
}
