/*
 * Button for race map 3 that runs one of six actions on touch-down, selected by the integer passed
 * to the constructor. Action 1 turns off the start-engine control, enables sound and smoke, turns
 * on the start-race control and swaps the shared indicators. Action 2 enables the race. Actions 3
 * to 6 post a task that starts another activity and finishes this one. Other codes just change the
 * button's look.
 */
package com.caltetec.designergame.racemap.parts;

import android.content.Intent;

import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap3_Activity;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_racemap_button_generic_race3 extends mcqueen_racemap_button
{		
	/**
	 * Action code stored at construction; 0 and any value outside 1 to 6 trigger no action.
	 */
	private int Action =0;	
	
	public mcqueen_progressbar_designer_racemap3_Activity cActivity;
	  
    public mcqueen_racemap_button_generic_race3(int tAction, final float pX, final float pY, final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
    		final OnClickListener pOnClickListener, mcqueen_progressbar_designer_racemap3_Activity tActivity) {
            super(pX, pY, pTiledTextureRegion, pOnClickListener);
            Action = tAction;
            cActivity = tActivity;
    }
   
   @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            // When the button is disabled it shows its disabled state and nothing more.
            if(!this.isEnabled()) {
                    this.changeState(State.DISABLED);
            } else if(pSceneTouchEvent.isActionDown()) {
                // The action runs on touch-down, so it still happens if the finger then slides off
                // the button.
                this.changeState(State.PRESSED);
                switch(Action)
                {
                    case 1://bStartEngine OFF, bStartRace ON
     	                // The engine control is turned off first, then sound and smoke are
     	                // enabled, then the race control is turned on.
     	                cActivity.bStartEngine(false);
     	               	cActivity.enable_mcqueen_sound_smoke();
     	               	cActivity.bStartRace(true);
     	                
     	                // These indicators are static members of mcqueen_designer_AI, so the
     	                // change is visible to any code that shares them.
     	                mcqueen_designer_AI.startEngine_indicator.setVisible(false);
     	                mcqueen_designer_AI.startEngine_indicator.fadeOut();
     	                
     	                mcqueen_designer_AI.startRace_indicator.setVisible(true);
     	                mcqueen_designer_AI.startRace_indicator.fadeIn();
                    break;    
                    case 2://bStartRace ON
                    	cActivity.enable_race();
                    break;    
                    case 3://restart this race map
                    	// Posted to the update thread rather than run in this touch callback. It
                    	// starts a new instance of this race map class, and finish() then removes
                    	// the current one.
                    	cActivity.runOnUpdateThread(new Runnable() {
        					@Override
        					public void run() {
            										
            				cActivity.startActivity(new Intent(cActivity,
        							mcqueen_progressbar_designer_racemap3_Activity.class));
        			        cActivity.finish();
        					}
    					});
                	
                    break;
                    // Moves to the track selection activity and closes this race map.
                    case 4://back to track selection
                    	cActivity.runOnUpdateThread(new Runnable() {
        					@Override
        					public void run() {
            										
            				cActivity.startActivity(new Intent(cActivity,
        							mcqueen_progressbar_track_Activity.class));
        			        cActivity.finish();
        					}
    					});
                	
                    break;
                    // Relaunches with this activity's own launching Intent, so extras carry over,
                    // unlike the new Intent in action 3.
                    case 5://bResetEverything ON
                    	cActivity.runOnUpdateThread(new Runnable() {
    					@Override
    					public void run() {
        										
        				cActivity.startActivity(cActivity.getIntent());
    			        cActivity.finish();
    					}
					});
                	
                    break;
                    // Moves to the menu activity and closes this race map.
                    case 6://ToMenu ON
                    	cActivity.runOnUpdateThread(new Runnable() {
    					@Override
    					public void run() {
        										
        				cActivity.startActivity(new Intent(cActivity,
    					mcqueen_progressbar_menu_Activity.class));
    			        cActivity.finish();
    					}
					});
                	
                    break;
                    	
                }                
            } else if(pSceneTouchEvent.isActionCancel() || !this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                    this.changeState(State.NORMAL);            
            } else if(pSceneTouchEvent.isActionUp()) {
                    // The two branches are the same, so a release always ends in the normal state.
                    if(this.mState == State.PRESSED) {
                            this.changeState(State.NORMAL);
                            
                    } else {
                            this.changeState(State.NORMAL);
                    }
            }
            // Every touch here is consumed, whether or not the button is enabled.
            return true;
   }
   
}
