/*
 * Defines a touchable, scaled, animated tab sprite that switches which group of buttons is shown
 * when it is pressed. On every frame, onManagedUpdate keeps a five-frame loop running unless the
 * tab was created stopped. On ACTION_DOWN, onAreaTouched turns off the shared color filter,
 * advances the interstitial ad click counter and plays vibration and sound. It then parks every
 * other tab from the shared list all_game_tabs on tile 0, and hides and detaches the button group
 * recorded in tab_scroll_transition.tab_scroll_action_at_ends. Only after that does it write this
 * tab's action type into that same field, so the order of those two switches matters, and it ends
 * by hiding the fixed tab strip and showing the transition sprite flagged as moving.
 */
package com.caltetec.game;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.commons.objects.mcqueen_game_animated_object;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.main.mcqueen_progressbar_game_Activity;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * An animated tile sprite used as one tab in a strip of tabs; its id, z-order, tiling, scale,
 * stopped state, action type and sound all come through the constructor, and it reacts only to the
 * press of a touch. Most of what a press changes is static state held in mcqueen_game_commons, so
 * every tab instance reads and writes the same recorded selection, color-filter flag and
 * transition sprite.
 */
public class mcqueen_game_animated_tab extends mcqueen_game_animated_object implements mcqueen_IPixelPerfectShape {

	// ===========================================================
	// Fields
	// ===========================================================
	
	private Random oRand = new Random();
	/**
	 * Which button group this tab selects. On a press, values 0 to 17 are stored into
	 * tab_scroll_action_at_ends, and any other value leaves that field as it was. The value 121
	 * also keeps an active color filter switched on when this tab is pressed.
	 */
	private int oType_of_action = 0;
	
    /**
     * Owning activity; the press handler uses it to switch off the color filter slider and to read
     * and update the interstitial click counters, so it has to be set before the tab can receive
     * touches.
     */
    private mcqueen_progressbar_game_Activity oActivity;
    /**
     * Engine whose current scene is fetched again on each press, so the sort always applies to the
     * scene on screen at that moment.
     */
    private Engine oEngine;
    
    /**
     * Sound played on each press; it may be null, in which case the press is silent apart from the
     * vibration.
     */
    private Sound button_sound;

	// ===========================================================
	// Constructors
	// ===========================================================

	public mcqueen_game_animated_tab(int tid, int tzindex, float pX, float pY,
		                                        mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,float tScale,
		                                        mcqueen_progressbar_game_Activity act_temp,
		                                        Engine tEngine, int tTilesWith, int tTilesHeight,
		                                        int tTilesColumn,int tTilesRow,boolean tstartStopped,int ttype_of_action, Sound tbutton_sound) {
		// The superclass receives the pixel-perfect tiled region, so the tiles animated in
		// onManagedUpdate and on press are the tiles of that region.
		super(pX, pY, pTiledTextureRegion);	
		
		// The id and the tile layout go into fields inherited from the base object; the z-index
		// set next is what sortChildren orders by when a press arrives, so tabs that overlap need
		// distinct values to sort in a stable way.
		this.oId = tid;
        this.setZIndex(tzindex);
        // Tile sizes and the row and column counts are copied as passed; tTilesColumn comes before
        // tTilesRow in the parameter list, so callers must supply the column count first.
        this.oTilesWith = tTilesWith;
        this.oTilesHeight = tTilesHeight;
        this.oTilesRow = tTilesRow;
        this.oTilesColumn = tTilesColumn;
        this.oTiledTextureRegion=pTiledTextureRegion;
        this.oScale=tScale;
        this.oActivity=act_temp;
        this.oEngine=tEngine;
     
        // The physics handler is created for this sprite and registered as an update handler, so
        // it runs each time super.onManagedUpdate runs; no velocity or acceleration is set on it
        // here, so it moves nothing until one is assigned.
        this.oPhysicsHandler=new PhysicsHandler(this);
        this.registerUpdateHandler(oPhysicsHandler);
        // Scale is applied equally on both axes from tScale, so a scale of 0.5 draws each tile at
        // half its width and half its height.
        this.setScaleX(oScale);
        this.setScaleY(oScale);
        // When true, onManagedUpdate never starts the idle loop; the tab then only animates
        // through the one-shot animation played on press and stays on the tile that animation
        // leaves.
        this.oStartStopped=tstartStopped;
        
        // Kept for the press handler, which uses it both to choose the group value to record and
        // to test for the color-filter exception.
        this.oType_of_action=ttype_of_action;
        
        this.button_sound=tbutton_sound;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		//keep the tab animating unless it was created stopped
		if(oStartStopped==false){
			/* Apply the Animation... */
			if (!isAnimationRunning()) {                 
				// Five frames of 150 ms each, tiles 0 through 4, looping, so one cycle lasts 750
				// ms. The check runs every frame, so a stopAnimation call on a tab created running
				// holds only until its next update: isAnimationRunning is then false and the loop
				// is started again from tile 0.
				this.animate(new long[]{150,150,150,150,150}, 0,4, true);
	        }
		}		
		// Has to run on every frame after the animation check: the superclass update advances the
		// animated frames and the registered physics handler, and without it the tab would freeze
		// on its current tile.
		super.onManagedUpdate(pSecondsElapsed);		
	}
	
	@Override
	public mcqueen_PixelPerfectBitMask getMask() {
		return null;
	} 

	// ===========================================================
	// Methods
	// ===========================================================				
	
	//handles touches on this tab
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {	
		
		// The sort below is applied to the scene's last child only, so only the children of that
		// top layer are reordered by z-index; entities attached elsewhere in the tree keep their
		// order.
		Scene scene=oEngine.getScene();
		
		//sort the sprites (overlapping sprites will be sorted by their 'zIndex' to ensure that the sprite on top is selected
		//first and not the overlapping one below it)
		scene.getLastChild().sortChildren();
		
		//============================================
		//single touch event
		//============================================		
		switch(pSceneTouchEvent.getAction()){
			// All work happens on the initial press, in a fixed order: filter, ads, feedback,
			// other tabs, then hiding the old group before this tab's type replaces it.
			case TouchEvent.ACTION_DOWN:
						//switch off the color filter when another tab is touched
						if(mcqueen_game_commons.ColorFilterActive && this.oType_of_action!=121){
							oActivity.DisableColorFilterSlider();
							mcqueen_game_commons.ColorFilterActive=false;
						}						
						
						//===========================
	            		//interstitial ads
	            		//===========================
	                	{
	                		// Counts presses toward an interstitial ad. With
	                		// MaxClicksUntilBIGBANNER at 5 and the count starting at 0, presses
	                		// one to five raise the count to 5, and the sixth press takes this
	                		// branch instead of incrementing. A count that is already at or above
	                		// the maximum takes this branch at once.
	                		if(oActivity.NumClicksUntilBIGBANNER>=oActivity.MaxClicksUntilBIGBANNER){			
	                			Log.d("ADS","ADS ERROR!!!");
	                    		
	                			// showAd(true) returns whether an ad was actually shown. Only a
	                			// true result resets the count; on false the count stays at the
	                			// maximum, so every following press calls showAd again until one
	                			// succeeds.
	                			boolean mAdShown=oActivity.showAd(true);
	                			
		                    	if(mAdShown){
		                    		// Restarting at 0 means another full run of
		                    		// MaxClicksUntilBIGBANNER presses before the next ad attempt.
		                    		oActivity.NumClicksUntilBIGBANNER=0;
		                    		oActivity.MaxClicksUntilBIGBANNER=oActivity.MaxClicksUntilBIGBANNER;
		                    	}
	                		}
	                		else{
	                			// The count grows only while it is below the maximum, so this
	                			// branch alone can raise it to the maximum but never past it.
	                			oActivity.NumClicksUntilBIGBANNER++;              			
	                		}
	                	}            	 
		   			
		   			//animation
	                animate(100, false, new AnimatedSprite.IAnimationListener(){              
	
	                      // Called when the one-shot press animation ends. That animation plays
	                      // each tile for 100 ms without looping, and this callback leaves the tab
	                      // on tile 1, while every other tab is set to tile 0 below. If the tab
	                      // was not created stopped, its onManagedUpdate then finds no running
	                      // animation and restarts the idle loop on the next frame.
	                      public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
	                            //stop the animation on frame 1
	            				stopAnimation(1);                 
	                        }              
	                    });                 
	              
	        		//=====================
	        		//vibration method
	        		//=====================
	        		//when this method is called...the device vibrates
	         		//the '300' here means you wish to vibrate for 300milliseconds
	        		mcqueen_designer_init_lev1.vibration.vibrate(300);
	        		
	        		//button sound
	        		if(button_sound!=null){
	        			// Played only when a sound was supplied; the vibration just above runs on
	        			// every press whether or not a sound exists.
	        			button_sound.play();
	        		}
	    			            		                
	                //=================================================================
	            	//stop the other tabs on their first frame
	            	//=================================================================           	
	                for(final mcqueen_game_animated_tab curr_tab : mcqueen_game_commons.all_game_tabs){
	                	// The pressed tab is skipped by reference, so it keeps the one-shot
	                	// animation just started, while every other tab in the shared list is
	                	// stopped on tile 0. A tab that is not in all_game_tabs is never reset by
	                	// presses on other tabs.
	                	if(curr_tab!=this){
	                		curr_tab.stopAnimation(0);
	                	}
	                }                
				
	      			//=====================================
	        		//hide the buttons of the group shown so far and detach them on the update thread
	        		//=====================================                		         		
					switch(mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends){
						// tab_scroll_action_at_ends still holds the value recorded by the previous
						// press, so this switch hides the group that was on screen before this tab
						// was pressed. For example, if the last press came from a type-3 tab and
						// this tab is type 5, case 3 hides the wheels group here and the field
						// becomes 5 further down. Pressing the same tab twice hides its own group,
						// because the recorded value then equals its type.
						case 0:
							// Group 0 covers two lists, chassis and typemode, and hides both;
							// every other case handles a single list.
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_chassis){
			    				curr_butt.setVisible(false);
				            }
							
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_typemode){
			    				curr_butt.setVisible(false);
				            }
							// Hiding happens at once on the thread that delivered the touch, while
							// unregistering and detaching are posted to the engine's update
							// thread, where AndEngine expects the scene graph and its touch areas
							// to be changed rather than while the engine is iterating them. Until
							// the runnable runs, the buttons stay attached but invisible.
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									// Runs later on the update thread over the same list hidden
									// above; the list is read again at that moment, so the loop
									// acts on whatever the list holds when the runnable executes.
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_chassis){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											// Only buttons whose oType_no_action_button is false
											// are unregistered as touch areas; every button in the
											// list is detached from the scene regardless of that
											// flag.
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
									// The second list of group 0 is handled in the same runnable,
									// after the first, so both lists leave the scene in one
									// update-thread step.
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_typemode){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							// Each case ends in break, so one press hides at most one group, two
							// lists in the case of group 0.
							break;
							
						// Cases 1 to 17 repeat the pattern of case 0 on one list each: hide every
						// button now, then unregister and detach them on the update thread.
						case 1:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 2:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_engines){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_engines){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 3:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 4:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_disk){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_disk){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 5:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 6:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 7:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 8:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 9:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 10:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 11:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 12:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 13:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 14:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						// Cases 15 to 17 read the extended lists but are still values that the
						// type switch below can record, so a tab of type 15, 16 or 17 selects
						// them.
						case 15:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 16:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;							
							
						case 17:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
						
						
						// From here the case values skip: 20 to 30 in steps of two, then 40 to 45.
						// The switch further down stores only 0 through 17, so this method never
						// writes any of these values itself; they match only when
						// tab_scroll_action_at_ends has been given such a value from outside this
						// method.
						case 20:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 22:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 24:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 26:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
						
						case 28:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
						
						case 30:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						// Cases 40 to 45 each hide one of the six numbered extended wheel lists,
						// one list per value.
						case 40:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 41:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 42:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 43:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 44:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						case 45:
							for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6){
			    				curr_butt.setVisible(false);
				            }
							mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {						 
								public void run() {
									for(final mcqueen_game_animated_button curr_butt : mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6){

										//unregister the touch area of every action button
										if(!curr_butt.oType_no_action_button){
											mcqueen_game_commons.gScene.unregisterTouchArea(curr_butt);
										}		
										
										//detach child
										mcqueen_game_commons.gScene.detachChild(curr_butt);	 
										//call garbage collector						
										System.gc();
										
									}
									
								 }        
							});      
							break;
							
						// Any recorded value without a case, such as 18, 19, the odd values 21 to
						// 29, 31 to 39, anything above 45 or anything below 0, leaves every button
						// group as it is.
						default:
							break;
					}
					
					//remember which group this tab shows
					switch(oType_of_action){
						// Records this tab's group so that the next press, from any tab, knows
						// which group to hide. Each case stores its own number, so for action
						// types 0 to 17 the effect equals assigning oType_of_action directly.
						case 0:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=0;
							break;
							
						case 1:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=1;
							break;
							
						case 2:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=2;
							break;
							
						case 3:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=3;
							break;
							
						case 4:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=4;
							break;
							
						case 5:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=5;
							break;
							
						case 6:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=6;
							break;
							
						case 7:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=7;
							break;
							
						case 8:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=8;
							break;
							
						case 9:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=9;
							break;
							
						case 10:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=10;
							break;
							
						case 11:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=11;
							break;
							
						case 12:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=12;
							break;	
							
						case 13:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=13;
							break;
							
						case 14:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=14;
							break;
							
						case 15:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=15;
							break;
							
						case 16:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=16;
							break;
							
						case 17:
							mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends=17;
							break;							
							
						// An action type outside 0 to 17, such as 121, leaves the previously
						// recorded value in place, so the next press hides that older group once
						// more.
						default:	
							break;
					}
					    			
	    			//hide the tabs_scroll_fixed
	    			mcqueen_game_commons.tab_scroll_fixed.setVisible(false);	 
	    			
	    			//mark the transition sprite as moving
	    			mcqueen_game_commons.tab_scroll_transition.oThis_object_moving_now=true;
		                        	                						
					//show the transition sprite that will move
					mcqueen_game_commons.tab_scroll_transition.setVisible(true);
				
				// By this point the fixed tab strip is hidden and the transition sprite is visible
				// with oThis_object_moving_now set; this method never clears that flag or shows
				// the fixed strip again.
				break; 
				
			// Move, up, cancel and outside events change nothing, but they still reach the final
			// return, so AndEngine treats them as handled and does not pass them on to touch areas
			// further down.
			case TouchEvent.ACTION_MOVE:
					
					//do nothing
					
					break;    
					
			// Releasing the finger undoes nothing; the group switch and the feedback are complete
			// once ACTION_DOWN has run.
			case TouchEvent.ACTION_UP:
				
				//do nothing
                               	
				break;	

			case TouchEvent.ACTION_CANCEL:
					                                 	
					//do nothing   
					
					break;
					
			case TouchEvent.ACTION_OUTSIDE:                              
	        	
					//do nothing
					
					break;
		};

		//the touch is always reported as handled
		return true;
	}	
}
