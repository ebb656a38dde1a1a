/*
 * Tilt button on the HUD for section 4 levels. A press sets the activity's pressedTilt flag and
 * clears pressedLeft and pressedRight. A release or cancel clears pressedTilt again. The button
 * only writes these flags on the shared activity, and changes its own visual state to match.
 */
package com.velterio;

import com.brineto.sections_levels.progressbar_gravity_section4_levels_Activity;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class gravity_HUD_Button_Tilt_Section4 extends gravity_HUD_Button {
    

	public static Random RANDOM = new Random(System.nanoTime());

	public volatile boolean isTouchedFlagBrake = false;
	private progressbar_gravity_section4_levels_Activity cActivity;

	public gravity_HUD_Button_Tilt_Section4(final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion, final OnClickListener pOnClickListener, progressbar_gravity_section4_levels_Activity tActivity) {
		super(pX, pY, pTiledTextureRegion, pOnClickListener);
		
		cActivity = tActivity;
		
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		if(!this.isEnabled()) {
			this.changeState(State.DISABLED);
		} else {
			if(pSceneTouchEvent.isActionDown()) {

				try {
					// Before the level starts the press is refused by returning false, so no flag
					// is set and the button never shows as pressed.
					if(!cActivity.levelStarted)
						return false;
					// While paused the movement flags are left alone, but the button still
					// switches to the pressed look below.
					if(!cActivity.isPaused)
					{
						//set these variables on the game engine so the player can move
						if(!pSceneTouchEvent.isActionDown() && !pSceneTouchEvent.isActionMove())
						{
							cActivity.pressedTilt = false;
							cActivity.pressedRight = false;
							cActivity.pressedLeft = false;
						}else
						{
							// Inside a press this branch sets tilt and clears both direction
							// flags, so tilt is the only control active at that moment.
							cActivity.pressedTilt = true;
							cActivity.pressedRight = false;
							cActivity.pressedLeft = false;
						}
					}
				}catch(IndexOutOfBoundsException e)
				{
					
				}
				
				this.changeState(State.PRESSED);
			} else {
			 
			if(!(pSceneTouchEvent.isActionCancel()) && this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				// A release inside the bounds resets the look and clears the tilt flag whether or
				// not the button was in the pressed state.
				if(pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED){
					this.changeState(State.NORMAL);
					cActivity.pressedTilt = false;
				}else if (pSceneTouchEvent.isActionUp()){
					this.changeState(State.NORMAL);
					cActivity.pressedTilt = false;
				}
			} else {
				// A cancel, or a release outside the bounds, also clears pressedTilt; a move
				// outside resets only the look.
				this.changeState(State.NORMAL);
				if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
					cActivity.pressedTilt = false;
			}
			}
		}

		// Every path except the refused press returns true, so the touch is consumed.
		return true;
	}
	
}
