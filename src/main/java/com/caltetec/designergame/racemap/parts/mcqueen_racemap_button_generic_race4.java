/*
 * Runs one of six actions, chosen by a code fixed at construction, the moment a finger goes down
 * on the button, while the pressed, normal and disabled looks follow the touch. Codes 3 to 6 leave
 * the race screen by queuing, on the engine's update thread, a start of the next activity followed
 * by finish of the owning one. Code 1 swaps the on-screen indicators from engine start to race,
 * and code 2 hands off to the owning activity.
 */
package com.caltetec.designergame.racemap.parts;

import android.content.Intent;

import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap4_Activity;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_racemap_button_generic_race4 extends mcqueen_racemap_button {
	
	//Set the Action Constant for each object Used
	
	private int Action = 0;
	
	//Activity that owns this button
	public mcqueen_progressbar_designer_racemap4_Activity cActivity;
	
	public mcqueen_racemap_button_generic_race4(final int tAction, final float pX, final float pY,
			final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			final OnClickListener pOnClickListener, final  mcqueen_progressbar_designer_racemap4_Activity tActivity
			) {
		super(pX, pY, pTiledTextureRegion, pOnClickListener);
		this.Action = tAction;
		//Assign this context - cActivity = tActivity - to Activity that has object
		this.cActivity = tActivity;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(!this.isEnabled()) {
			this.changeState(State.DISABLED);
		} else if(pSceneTouchEvent.isActionDown()) {
			// The action fires on the down event, not on release, so dragging off the button
			// afterwards does not undo it.
			this.changeState(State.PRESSED);
			//Run the block of statements for this button's action
			switch (Action) {
	        case 1:
	        	//Start the race after the engine
	        	cActivity.bStartEngine(false);
	        	cActivity.enable_mcqueen_sound_smoke();
		    	cActivity.bStartRace(true);
		    	
		    	// The start-engine indicator is hidden and faded out before the start-race
		    	// indicator is made visible and faded in.
		    	mcqueen_designer_AI.startEngine_indicator.setVisible(false);
		    	mcqueen_designer_AI.startEngine_indicator.fadeOut();
		    	
		    	mcqueen_designer_AI.startRace_indicator.setVisible(true);
		    	mcqueen_designer_AI.startRace_indicator.fadeIn();
		    	
	            break;
	        case 2:
	        	cActivity.enable_race();
	            break;
	        case 3:
	        	//Restart race
	        	cActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
		        			 
		        			// Builds a fresh intent for the same activity class, so extras from
		        			// the earlier launch are not carried over, unlike code 5.
		        			cActivity.startActivity(new Intent(cActivity,mcqueen_progressbar_designer_racemap4_Activity.class));
							cActivity.finish(); }});  
	            break;
	        case 4:
	        	//Open the track activity
	        	cActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						cActivity.startActivity(new Intent(cActivity,mcqueen_progressbar_track_Activity.class));
						cActivity.finish(); }});  
	            break;
	        case 5:
	        	//Reload Race on BUTTON PRESS
        		cActivity.runOnUpdateThread(new Runnable() {
        			@Override
        			public void run() {
        				
        			// Reuses the intent that launched this activity, so the reloaded race receives
        			// the same extras.
        			cActivity.startActivity(cActivity.getIntent());
        				cActivity.finish(); }});  
        		    break;
	        case 6:
	        	//Exit main Activity and go back to Menu -Game
	        	cActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						cActivity.startActivity(new Intent(cActivity,mcqueen_progressbar_menu_Activity.class));
						cActivity.finish(); }});   
	            break;
	        default:
                break;
	        } 
		} else if(pSceneTouchEvent.isActionCancel() || !this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			// Cancel, or a finger moved outside the bounds, only resets the look; an action
			// already run is not reversed.
			this.changeState(State.NORMAL);
		} else if(pSceneTouchEvent.isActionUp()) {
			// Both branches set NORMAL, so any release ends in the normal state.
			if(this.mState == State.PRESSED) {
				this.changeState(State.NORMAL);
			} else {
				this.changeState(State.NORMAL);
			}
		}

		// Returning true claims every touch, even on a disabled button.
		return true;
	}
	
	}
