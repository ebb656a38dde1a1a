/*
 * Animated button for the track screen. While it is not started stopped, it loops its first two
 * tiles at 150 ms each. Any touch plays its optional sound and re-sorts the scene, and ACTION_DOWN
 * also plays a one-shot tap animation, vibrates, counts toward the activity's big banner clicks
 * and runs the behaviour picked by its action code. Most codes open another screen after a 1.8 s
 * engine timer, and codes 3 and 4 start a timed animation on the linked menu_animated_part. Code 9
 * shows a reset dialog that restores the default car settings, saves them to shared preferences
 * and copies them into game_commons.
 */
package com.menu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;

import com.lorsavan.game_commons;
import com.lorsavan.objects.game_animated_object;
import com.google.gson.Gson;
import com.talsaBex.LongMapMainGame;
import com.brineto.sections_levels.progressbar_gravity_section1_levels_Activity;
import com.brineto.sections_levels.progressbar_gravity_section2_levels_Activity;
import com.brineto.sections_levels.progressbar_gravity_section3_levels_Activity;
import com.brineto.sections_levels.progressbar_gravity_section4_levels_Activity;
import com.main.progressbar_game_Activity;
import com.main.progressbar_gravity_main_section_menu_Activity;
import com.main.progressbar_menu_Activity;
import com.main.progressbar_track_Activity;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;
import com.raldeza.game_mediaplayerEx;
import com.syvilio.R;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;

public class track_animated_button extends game_animated_object implements IPixelPerfectShape {
	
	private progressbar_track_Activity oActivity;
	private Engine oEngine;	
	/**
	 * Action code read by the inner switch in onAreaTouched; a code with no case gets only the tap
	 * animation, vibration and click counting.
	 */
	private int oType_of_action = 0;			
	/**
	 * Read only by action codes 3 and 4, which dereference it, so it must be non-null when either
	 * of those codes is used.
	 */
	private menu_animated_part oObj_to_manipulate;				
	PixelPerfectTiledTextureRegion ppTextureRegion;
	/**
	 * May be null, in which case touches make no sound.
	 */
	private game_mediaplayerEx button_sound;
	
		
	/**
	 * The id, tile layout, scale, texture and physics handler are stored in fields inherited from
	 * game_animated_object; the action code, linked part and sound are kept here for
	 * onAreaTouched.
	 */
	public track_animated_button(final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion, final float tScale, 
								 progressbar_track_Activity act_temp, int tid, final Engine tEngine, final int tTilesWith,
								 final int tTilesHeight, final int tTilesColumn, final int tTilesRow, boolean tstartStopped, int ttype_of_action, 
								 menu_animated_part tobject_to_manipulate, game_mediaplayerEx tbutton_sound) {		
		super(pX, pY, pTiledTextureRegion);
		
		oActivity = act_temp;
		oEngine = tEngine;
        oId = tid;
        oTilesWith = tTilesWith;
        oTilesHeight = tTilesHeight;
        oTilesRow = tTilesRow;
        oTilesColumn = tTilesColumn;           
        this.oTiledTextureRegion = pTiledTextureRegion;
        this.oScale = tScale;
        oPhysicsHandler = new PhysicsHandler(this);	
    	this.registerUpdateHandler(oPhysicsHandler);
    	this.setScaleX(this.oScale);
    	this.setScaleY(this.oScale);
    	this.ppTextureRegion = pTiledTextureRegion;
    	this.oStartStopped = tstartStopped;
    	this.oType_of_action = ttype_of_action;
    	this.button_sound = tbutton_sound;
    	this.oObj_to_manipulate = tobject_to_manipulate;
    }

	@Override
    protected void onManagedUpdate(float pSecondsElapsed) {    	    	        	        	        	        	    	    
		// When the button is not started stopped, the loop restarts any time no animation is
		// running, so after the one-shot tap animation ends on tile 0 the looping resumes on the
		// next frame.
		if (!this.oStartStopped) {   		
    		if (!this.isAnimationRunning()) {
        		// Two durations for tiles 0 and 1 of 150 ms each, looped, which gives a 300 ms
        		// blink cycle.
        		final long[] pframeDurations = {150, 150};     		   				                                
                this.animate(pframeDurations, 0, 1, true);
            }	    	        	        	        	        	        		
    	}//end of if		
		    
        super.onManagedUpdate(pSecondsElapsed);    		    
    }	
    
	/**
	 * Returns true for every touch event, so the touch is always consumed here and does not pass
	 * to other touch areas.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// This check runs for every touch action, including move and up, but it only starts the
		// sound when it is not already playing, so a drag does not restart it repeatedly.
		if ((button_sound != null) && !(button_sound.isPlaying()))
    		button_sound.start();
		
		Scene scene = oEngine.getScene();  
        // Re-sorts the scene's children by z-index before the press is handled.
        scene.sortChildren();
        
		switch(pSceneTouchEvent.getAction()) {			
			case TouchEvent.ACTION_DOWN:				
				AnimatedSprite.IAnimationListener oAnimListener = new AnimatedSprite.IAnimationListener() {
			        // Called when animation ends.
			        @Override
			        public void onAnimationEnd(AnimatedSprite pAnimatedSprite) { 			           				   					
			        	// Parks the button on tile 0 once the tap animation finishes.
			        	track_animated_button.this.stopAnimation(0);			        	
			        }
				};//end of IAnimationListener
				// Plays every tile once at 100 ms per frame without looping; the listener then
				// stops the animation on tile 0.
				this.animate(100, false, oAnimListener);				    								

			   // Worked example with a maximum of 5: presses raise the counter from 0 to 5, and
			   // the press that finds 5 posts showAd to the UI thread. If showAd returns true the
			   // counter goes back to 0, and if it returns false the counter stays at 5, so the
			   // next press tries again.
			   if (oActivity.NumClicksUntilBIGBANNER >= oActivity.MaxClicksUntilBIGBANNER)
			   {
				   oActivity.runOnUiThread(new Runnable() {
						  @Override
					      public void run() {				
						  	   if (oActivity.showAd(true)) {
							       oActivity.NumClicksUntilBIGBANNER = 0; 
							       oActivity.MaxClicksUntilBIGBANNER = oActivity.MaxClicksUntilBIGBANNER;
						   }						   
					   }//run
				   }); //runOnUiThread				   
			   } else
				   oActivity.NumClicksUntilBIGBANNER++;		 			    
			   
			   	// Vibrates for 300 ms on each press, before the action code is run.
			   	game_commons.vibration.vibrate(300);
			   	
			   	switch (oType_of_action) { 					   			
	    			case 1: 
	    				// Waits 1800 ms on the engine's clock, so the tap animation plays, before the
	    				// activity switch; the sound and vibration keep running meanwhile.
	    				oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
	    				oActivity.startActivity(new Intent(oActivity, progressbar_game_Activity.class));
	    				oActivity.finish();	
	    				}}));
	    				break;
	    			
	    			case 3:
	                	try{ Thread.sleep(150); } catch (InterruptedException e1) { e1.printStackTrace();}					
	    				// Sets the linked part's end time to now plus its own duration_ms and
	    				// raises its animate flag; for example, a duration_ms of 10000 gives an
	    				// end time 10 s after the press.
	    				oObj_to_manipulate.oDuration_time = System.currentTimeMillis() + oObj_to_manipulate.duration_ms;			    
	    				oObj_to_manipulate.oThis_object_animate_now = true;		    							    								    				
	    				break;
	    				
	    			case 4: 
	                	try{ Thread.sleep(500); } catch (InterruptedException e1) { e1.printStackTrace();}					
	    				// This case matches code 3 except for its 500 ms pause in place of 150 ms.
	    				oObj_to_manipulate.oDuration_time = System.currentTimeMillis() + oObj_to_manipulate.duration_ms;			    
	    				oObj_to_manipulate.oThis_object_animate_now = true;		    							    								    				
	    				break;
	    					    				    				
	    			case 6: 
	    				try{ Thread.sleep(1800); } catch (InterruptedException e1) { e1.printStackTrace();}
	    				break;
	    				
	    			case 7: 	    				
	    				// Same delayed switch as code 1, but it opens the gravity main section
	    				// menu.
	    				oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
	    				oActivity.startActivity(new Intent(oActivity, progressbar_gravity_main_section_menu_Activity.class));
	    				oActivity.finish();	
	    				}}));
	    				break;
	    				
	    			case 8: 	    				
	    				// Unlike the other timed codes, this one opens a store details page and
	    				// does not finish the current activity.
	    				oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
	    				String my_app_package_name = "com.bc_super_mechanic_full";	    	    		
	    				String url = "https://play.google.com/store/apps/details?id=" + my_app_package_name;
	    	    				
	    	    		// Prefer the Play Store app when it is installed
	    	    		try {
	    		            // getPackageInfo throws when the package is not installed, so the url
	    		            // keeps its https form and the page opens in whatever app handles web
	    		            // links.
	    		            oActivity.getPackageManager().getPackageInfo("com.android.vending", 0);
	    		            url = "market://details?id=" + my_app_package_name;
	    		        } catch (Exception e) {}
	    	    			    	    		
	    				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	    	    		// NEW_TASK together with NEW_DOCUMENT opens the store page in its own task
	    	    		// instead of on top of this activity's back stack.
	    	    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
	    	    		oActivity.startActivity(intent);	    	    			    	    		    	    					    	    		   	    					    
	    				}}));
	                    break;
	    			
	    			case 9:	    		    			                                
                        // Posted to the UI thread, because Android dialogs must be built and shown
                        // there.
                        oActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(oActivity);
                        builder.setMessage(":: Do you want to RESET your car? ::")
                                .setCancelable(false)
                                .setTitle(":: RESET detected! ::")  
                                                                                                                                 
                                .setPositiveButton("Reset", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                    	
                                    	// Reset the customized car to its defaults, save it and copy it into the game_commons static variables.
 	                            	   Gson gson = new Gson();
 	                            	   String json = gson.toJson(game_commons.AppSavedData); 	                            	   
 	                            	   
 	                            	   SharedPreferences settings; 
 	                            	   SharedPreferences.Editor editor;                     
 	                            	   
 	                            	   // Same preferences file and key as the rest of the saved
 	                            	   // data, so the whole AppSavedData object is overwritten,
 	                            	   // not just the car fields.
 	                            	   settings = oActivity.getSharedPreferences("RCB_GameAppSavedData", android.content.Context.MODE_PRIVATE);
 	                                   	            
 	                                   editor = settings.edit();         
 	                                   
 	                                   // Default car configuration: the five vehicle_config slots,
 	                                   // the type and mode fields, and every body-style flag
 	                                   // cleared.
 	                                   game_commons.AppSavedData.custom_vehicle_config[0] = 4;
 	                 		           game_commons.AppSavedData.custom_vehicle_config[1] = 0;
 	                 		           game_commons.AppSavedData.custom_vehicle_config[2] = 1;
 	                 		           game_commons.AppSavedData.custom_vehicle_config[3] = 10;
 	                 		           game_commons.AppSavedData.custom_vehicle_config[4] = 0;
 	                 		           game_commons.AppSavedData.custom_type_customized_car = 0;
 	                 		           game_commons.AppSavedData.custom_is_hod_rod = false;
 	                 		           game_commons.AppSavedData.custom_is_big_foot = false;
 	                 		           game_commons.AppSavedData.custom_is_low_rider = false;
 	                 		           game_commons.AppSavedData.custom_is_4x4 = false;
 	                 		           game_commons.AppSavedData.custom_car_type = 1;
 	                 		           game_commons.AppSavedData.custom_car_mode = 0;
 	                                   	            
 	                                   // Serialized again after the defaults are written, so the
 	                                   // saved JSON holds the reset car.
 	                                   json = gson.toJson(game_commons.AppSavedData); 	                                    
 	                                   
 	                                   editor.putString("Full_Saved_Data", json);          
 	                                   
 	                                   // commit writes the data synchronously before the activity
 	                                   // switch below.
 	                                   editor.commit();        
 	                                             
 	                                   // Copies the reset values into the live game_commons
 	                                   // fields, so the running game matches what was saved
 	                                   // without reloading preferences.
 	                                   game_commons.vehicle_config[0] = game_commons.AppSavedData.custom_vehicle_config[0];
				        			   game_commons.vehicle_config[1] = game_commons.AppSavedData.custom_vehicle_config[1];
				        			   game_commons.vehicle_config[2] = game_commons.AppSavedData.custom_vehicle_config[2];
				        			   game_commons.vehicle_config[3] = game_commons.AppSavedData.custom_vehicle_config[3];
				        			   game_commons.vehicle_config[4] = game_commons.AppSavedData.custom_vehicle_config[4];
				        			   game_commons.type_customized_car = game_commons.AppSavedData.custom_type_customized_car;
				        			   game_commons.is_hod_rod = game_commons.AppSavedData.custom_is_hod_rod; 
				        			   game_commons.is_big_foot = game_commons.AppSavedData.custom_is_big_foot; 
				        			   game_commons.is_low_rider = game_commons.AppSavedData.custom_is_low_rider; 
				        			   game_commons.is_4x4 = game_commons.AppSavedData.custom_is_4x4; 
				        			   game_commons.car_type = game_commons.AppSavedData.custom_car_type;
				        			   game_commons.car_mode = game_commons.AppSavedData.custom_car_mode;
 				        			 
 				        			   // Restarts on the main menu activity and closes the track
 				        			   // screen.
 				        			   oActivity.startActivity(new Intent(oActivity, progressbar_menu_Activity.class));
 				        			   oActivity.finish();	
    	                            		   	    	                            	   
                                    }//end of onClick()
                                })//end of setPositiveButton
                                
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        // Cancelling closes the dialog and leaves the saved car
                                        // unchanged.
                                        dialog.cancel();
                                    }
                                });
                        final AlertDialog alert = builder.create();
                        alert.setIcon(R.mipmap.main_icon_error);
                        // getButton returns the dialog's buttons only after the dialog has been
                        // shown, so the icons are attached in onShow.
                        alert.setOnShowListener(new DialogInterface.OnShowListener() {
                               @Override
                               public void onShow(DialogInterface dialogInterface) {                               
                                   Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE); 
                                   Drawable drawable = oActivity.getResources().getDrawable(R.mipmap.main_icon_ok);    
                                   // The bounds keep the icon's width but shift it right by half
                                   // that width; for example, a 64 px icon spans from 32 to 96 px.
                                   drawable.setBounds((int) (drawable.getIntrinsicWidth() * 0.5),
                                             0,
                                             (int) (drawable.getIntrinsicWidth() * 1.5),
                                             drawable.getIntrinsicHeight());    
                                   buttonPositive.setCompoundDrawables(drawable, null, null, null);
                                                                      
                                   Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);      
                                   drawable = oActivity.getResources().getDrawable(R.mipmap.main_icon_cancel);
                                   drawable.setBounds((int) (drawable.getIntrinsicWidth() * 0.5),
                                             0,
                                             (int) (drawable.getIntrinsicWidth() * 1.5),
                                             drawable.getIntrinsicHeight());    
                                   buttonNegative.setCompoundDrawables(drawable, null, null, null);
                               }
                            });                                	
                         alert.show();
                        }//run
                        }); //runOnUiThread
                         break;
                                	    			    			
	    			case 10: 
	    				oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
	    				// Codes 10 to 13 each open the level screen of gravity sections 1 to 4
	    				// after the same 1.8 s delay.
	    				oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section1_levels_Activity.class));
	    				oActivity.finish();	
	    				}}));
	    				break;	    	    				    						
	    				
	    			case 11: 
	    				oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
	    				oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section2_levels_Activity.class));
	    				oActivity.finish();	
	    				}}));
	    				break;
	    	    				    				
	    			case 12: 
	    				oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
	    				oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section3_levels_Activity.class));
	    				oActivity.finish();	
	    				}}));
	    				break;
	    				
	    			case 13: 
	    				oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
	    				oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section4_levels_Activity.class));
	    				oActivity.finish();	
	    				}}));
	    				break;	    				
	    				
	    			case 30:
	    				oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
	    				// Code 30 opens the long map game screen after the same 1.8 s delay.
	    				oActivity.startActivity(new Intent(oActivity, LongMapMainGame.class));
	    				oActivity.finish();	
	    				}}));
	    				break;
			   
			   }//end switch
				        			            
		        break;
		}//end switch
	        
	    return true; 
	}//end onAreaTouched

	@Override
	public PixelPerfectBitMask getMask() {	
		return null; 		
	}
			
}//end of class track_animated_button
