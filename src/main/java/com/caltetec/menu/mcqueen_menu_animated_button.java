/*
 * Animated menu sprite that acts as a button: each press plays a short tap animation, vibrates,
 * and then runs the action picked by the action code given to the constructor. Most codes wait 1.8
 * s on the engine's timer, start another screen and finish the current one. Two codes arm a linked
 * part (a deadline plus a flag) that the part then shows on its own update loop. One code opens a
 * store page, and one asks on the UI thread before resetting the saved car setup, both in storage
 * and in the live shared state. While it is not set to start stopped, the sprite keeps a two-frame
 * idle loop running between presses.
 */
package com.caltetec.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;

import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.commons.objects.mcqueen_game_animated_object;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.designergame.levels.mcqueen_progressbar_designer_lev1_Activity;
import com.caltetec.designergame.levels.mcqueen_progressbar_designer_lev2_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap0_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap1_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap2_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap3_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap4_Activity;
import com.caltetec.brineto.sections_levels.mcqueen_progressbar_gravity_section1_levels_Activity;
import com.caltetec.brineto.sections_levels.mcqueen_progressbar_gravity_section2_levels_Activity;
import com.caltetec.brineto.sections_levels.mcqueen_progressbar_gravity_section3_levels_Activity;
import com.caltetec.brineto.sections_levels.mcqueen_progressbar_gravity_section4_levels_Activity;
import com.caltetec.main.mcqueen_progressbar_game_Activity;
import com.caltetec.main.mcqueen_progressbar_gravity_main_section_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Pressable menu sprite; the inherited update loop drives both its idle animation and its physics
 * handler.
 */
public class mcqueen_menu_animated_button  extends mcqueen_game_animated_object  implements mcqueen_IPixelPerfectShape {
	
	 private Engine oEngine;
	 /**
	  * Read only on ACTION_DOWN; a code with no case (0, 5 or anything outside the listed ones)
	  * gives the tap animation, sound and vibration but no further action.
	  */
	 private int oType_of_action=0;//0= do nothing, 1 = start the game, 2= go to creator, 3 = start a big mouth boom, 4 = start a small mouth boom, 6= wait only, 7= open gravity section menu, 8= open app link of sister app, 9= reset car, 10-13= gravity sections, 20-26= designer game screens
	 private BaseGameActivity oActivity;
	 mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
	 private mcqueen_game_mediaplayerEx button_sound;
	 /**
	  * Only cases 3 and 4 use it, and they write its deadline and flag without a null check, so a
	  * button built with either code needs a non-null part.
	  */
	 private mcqueen_menu_animated_part oObj_to_manipulate;//(mouth)

	/**
	 * Copies the tile layout and scale into inherited fields, applies the scale on both axes, and
	 * keeps the texture region twice, once typed as the pixel-perfect region. The sound and the
	 * linked part may be null, except for the cases noted at the part field.
	 */
	public mcqueen_menu_animated_button(float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale, BaseGameActivity act_temp, int tid, Engine tEngine,int tTilesWith,int tTilesHeight,int tTilesColumn,int tTilesRow,boolean tstartStopped,int ttype_of_action, mcqueen_menu_animated_part tobject_to_manipulate, mcqueen_game_mediaplayerEx tbutton_sound) {
		 
		super(pX, pY, pTiledTextureRegion);
		oActivity=act_temp;
		oEngine = tEngine;
		oId = tid;
		oTilesWith=tTilesWith;
		oTilesHeight=tTilesHeight;
		oTilesRow=tTilesRow;
		oTilesColumn=tTilesColumn;
		oTiledTextureRegion =pTiledTextureRegion;
		oScale = tScale;
		// Registering the handler makes the engine apply its velocity to this sprite each frame;
		// the shown code never sets a velocity.
		oPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(oPhysicsHandler);
		setScaleX(oScale);
		setScaleY(oScale);
		ppTextureRegion=pTiledTextureRegion;
		oStartStopped = tstartStopped;
		this.oType_of_action = ttype_of_action;
		this.button_sound = tbutton_sound;
		this.oObj_to_manipulate = tobject_to_manipulate;
	}
	/**
	 * Runs each frame: when the button may animate, it restarts the idle loop (tiles 0 to 1, 150
	 * ms each, repeating) whenever nothing is playing. After a press's one-shot animation stops,
	 * the next frame therefore brings the loop back.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		 if(!oStartStopped) {
			 if (!(this.isAnimationRunning())){
				 this.animate(new long[]{150,150},0,1,true);
		 }}
		 
		 super.onManagedUpdate(pSecondsElapsed);	
	}
	/**
	 * Handles every touch event on the button, but only ACTION_DOWN triggers the animation,
	 * vibration and action. The sound runs before the action check, so moves and releases can also
	 * start it when it is idle. Returns true for every event, which consumes the touch.
	 */
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){		
		if (button_sound!=null) if (!button_sound.isPlaying()) button_sound.start();
		Scene scene = oEngine.getScene();
		// Re-sorts the scene's children by z-index, so sprites whose z-index changed are drawn in
		// the right order.
		scene.sortChildren();
		switch(pSceneTouchEvent.getAction()) {
		    case TouchEvent.ACTION_DOWN://when first action pressed~
		    	// Plays every tile once at 100 ms each, then the listener stops on tile 0 so the
		    	// button rests on its first frame.
		    	this.animate(100, false, new IAnimationListener() {
					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {stopAnimation(0);}
				});
		    	// Goes through a static vibrator held by another class, so that field must be set
		    	// before any button is pressed.
		    	mcqueen_designer_init_lev1.vibration.vibrate(300);
		    	switch (oType_of_action) {
		    	
		    	case 1:{//start the game
		    		// Waits 1800 ms on the engine's clock, so the tap animation plays, then opens the new
		    		// screen; finish() takes the menu off the back stack, so Back will not return to it.
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_game_Activity.class));
		    		oActivity.finish();
		    		}}));

		    	}break;
		    	case 2:{//go to creator~
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_track_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 3:{//start a big mouth boom~
		    		// Sleeps the thread that delivers the touch for 150 ms before arming the part,
		    		// so the part's deadline is counted from after this pause.
		    		try {Thread.sleep(150);} catch (InterruptedException e) {e.printStackTrace();}
		    		//do delayed animation~
		    		oObj_to_manipulate.oDuration_time=System.currentTimeMillis()+oObj_to_manipulate.duration_ms;
		    		oObj_to_manipulate.oThis_object_animate_now=true;
		    	}break;
		    	case 4:{//start a small mouth boom~
		    		// Same arming as case 3, after a longer 500 ms pause.
		    		try {Thread.sleep(500);} catch (InterruptedException e) {e.printStackTrace();}
		    		//do delayed animation~
		    		oObj_to_manipulate.oDuration_time=System.currentTimeMillis()+oObj_to_manipulate.duration_ms;
		    		oObj_to_manipulate.oThis_object_animate_now=true;
		    	}break;
		    	case 6:{//wait only
		    		// Only blocks the touch-handling thread for 1800 ms; nothing else changes.
		    		try {Thread.sleep(1800);} catch (InterruptedException e) {e.printStackTrace();}
		    	}break;
		    	case 7:{//open gravity section menu~
		    		// Same delayed switch as case 1, to the gravity section menu.
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_gravity_main_section_menu_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 8:{//open the store page of the sister app (Play Store app if installed, else the web page)
		    		
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
		    		// Falls back to this web address when the check below fails.
		    		String url="https://play.google.com/store/apps/details?id=com.bc_super_mechanic_full";
		    		try {
		    		// Throws when the store app package is not installed, which leaves the web
		    		// address in place; when it succeeds, the URL switches to the market scheme.
		    		oActivity.getPackageManager().getPackageInfo("com.android.vending", 0);
		    		url="market://details?id=com.bc_super_mechanic_full";} catch (Exception e) {}
		    		final Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		    		// NEW_TASK opens the store in its own task. This case does not finish the
		    		// menu, so it is still there when the user comes back.
		    		marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		    		oActivity.startActivity(marketIntent);
		    		}}));
		    	}break;
		    	case 9:{//reset car config
		    		 // Dialogs must be built and shown on the UI thread, while this handler runs
		    		 // on the engine's side, so the whole dialog is posted there.
		    		 oActivity.runOnUiThread(new Runnable() {
		    		 public void run() {
		    		 final AlertDialog.Builder builder = new AlertDialog.Builder(oActivity);
					 // setCancelable(false) means Back or a tap outside will not close it; only
					 // the two buttons do.
					 builder.setMessage(":: Do you want to RESET your car? ::")
					        .setCancelable(false)
					        .setTitle(":: RESET detected! ::")
					        .setPositiveButton("Reset", new DialogInterface.OnClickListener() {
					            // Resets the custom car fields to their defaults, saves the whole
					            // saved-data object as JSON, copies the same values into the live
					            // globals, then restarts the main menu.
					            public void onClick(final DialogInterface dialog, final int id) {
					            	//do Reset + goto menu
					            	Gson gson = new Gson();
									String json = gson.toJson(mcqueen_game_commons.AppSavedData);
									// The name and the "Full_Saved_Data" key must match wherever
									// the saved data is loaded.
									SharedPreferences pref = oActivity.getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE);
									SharedPreferences.Editor editor = pref.edit();
									
									// Defaults for the five vehicle config slots; the copy below
									// repeats them one slot at a time, so the two arrays must keep
									// the same length.
									mcqueen_game_commons.AppSavedData.custom_vehicle_config[0]=4;
									mcqueen_game_commons.AppSavedData.custom_vehicle_config[1]=0;
									mcqueen_game_commons.AppSavedData.custom_vehicle_config[2]=1;
									mcqueen_game_commons.AppSavedData.custom_vehicle_config[3]=10;
									mcqueen_game_commons.AppSavedData.custom_vehicle_config[4]=0;
									mcqueen_game_commons.AppSavedData.custom_type_customized_car=0;
									mcqueen_game_commons.AppSavedData.custom_is_hod_rod=false;//hod 
									mcqueen_game_commons.AppSavedData.custom_is_big_foot=false;//bfm
									mcqueen_game_commons.AppSavedData.custom_is_low_rider=false;//lrm
									mcqueen_game_commons.AppSavedData.custom_is_4x4=false;
									mcqueen_game_commons.AppSavedData.custom_car_type=1;
									mcqueen_game_commons.AppSavedData.custom_car_mode=0;
									
									// Serialised after the reset so the stored JSON holds the
									// default values.
									json=gson.toJson(mcqueen_game_commons.AppSavedData);
									editor.putString("Full_Saved_Data", json);
									// commit() writes synchronously and returns only once the data
									// is stored, before the menu restarts.
									editor.commit();
									// Keeps the running session in step with what was just saved,
									// so screens reading the globals get the defaults without
									// reloading the preferences.
									mcqueen_game_commons.vehicle_config[0]= mcqueen_game_commons.AppSavedData.custom_vehicle_config[0];
									mcqueen_game_commons.vehicle_config[1]= mcqueen_game_commons.AppSavedData.custom_vehicle_config[1];
									mcqueen_game_commons.vehicle_config[2]= mcqueen_game_commons.AppSavedData.custom_vehicle_config[2];
									mcqueen_game_commons.vehicle_config[3]= mcqueen_game_commons.AppSavedData.custom_vehicle_config[3];
									mcqueen_game_commons.vehicle_config[4]= mcqueen_game_commons.AppSavedData.custom_vehicle_config[4];
									mcqueen_game_commons.type_customized_car= mcqueen_game_commons.AppSavedData.custom_type_customized_car;
									mcqueen_game_commons.is_hod_rod= mcqueen_game_commons.AppSavedData.custom_is_hod_rod;
									mcqueen_game_commons.is_big_foot= mcqueen_game_commons.AppSavedData.custom_is_big_foot;
									mcqueen_game_commons.is_low_rider= mcqueen_game_commons.AppSavedData.custom_is_low_rider;
									mcqueen_game_commons.is_4x4= mcqueen_game_commons.AppSavedData.custom_is_4x4;
									mcqueen_game_commons.car_type= mcqueen_game_commons.AppSavedData.custom_car_type;
									mcqueen_game_commons.car_mode= mcqueen_game_commons.AppSavedData.custom_car_mode;
									
									//go to menu
									oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_menu_Activity.class));
						    		oActivity.finish();
					            }
					        })
					        .setNegativeButton("No", new DialogInterface.OnClickListener() {
					            public void onClick(final DialogInterface dialog, final int id) {
					                 // Only closes the dialog; saved data and globals stay as they
					                 // were.
					                 dialog.cancel();
					            }
					        });
					 final AlertDialog alert = builder.create();
					 
					 alert.setIcon(R.mipmap.main_icon_error);
					 // The dialog's buttons exist only once it is shown, so the icons are attached
					 // from the show listener.
					 alert.setOnShowListener(new DialogInterface.OnShowListener() {

						    @Override
						    public void onShow(final DialogInterface dialogInterface) {
						        final Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
						        Drawable d=oActivity.getResources().getDrawable(R.mipmap.main_icon_ok);
								// Bounds must be set for setCompoundDrawables to draw anything. A
								// width of w is placed from 0.5w to 1.5w, so a 64-pixel icon spans
								// 32 to 96 and shifts half its width to the right.
								d.setBounds((int) (d.getIntrinsicWidth() * 0.5),0, (int) (d.getIntrinsicWidth() * 1.5), d.getIntrinsicHeight());
								buttonPositive.setCompoundDrawables(d, null, null, null);
						        
						        final Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
						        d=oActivity.getResources().getDrawable(R.mipmap.main_icon_cancel);
								d.setBounds((int) (d.getIntrinsicWidth() * 0.5),0, (int) (d.getIntrinsicWidth() * 1.5), d.getIntrinsicHeight());
								buttonNegative.setCompoundDrawables(d, null, null, null);
						        
						    }
						});
					 
					 alert.show();
		    		 }
		    		 });
		    	}
		    	break;

		    	case 10:{//gravity game section 1
		    		// Cases 10 to 13 follow the same delayed switch, each to one gravity section's
		    		// level screen.
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_gravity_section1_levels_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 11:{//gravity game section 2
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_gravity_section2_levels_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 12:{//gravity game section 3
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_gravity_section3_levels_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 13:{//gravity game section 4
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_gravity_section4_levels_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	
		    	/////design game activity start show up actions~////////////////////////////////////////////////////////////////////////////////////////
		    	case 20:{//show choose race series map
		    		// Cases 20 to 26 follow the same delayed switch, to the designer game's race
		    		// maps and levels.
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_designer_racemap0_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 21:{//show choose race series map
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_designer_racemap1_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 22:{//show choose race series map
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_designer_racemap2_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 23:{//show choose race series map
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_designer_racemap3_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	
		    	case 24:{//start view of race activity level 1 - from map
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_designer_lev1_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 25:{//start view of race activity level 2 - from map
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_designer_lev2_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	case 26:{//show choose race series a.k.a map
		    		oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
					oActivity.startActivity(new Intent(oActivity,mcqueen_progressbar_designer_racemap4_Activity.class));
		    		oActivity.finish();
		    		}}));
		    	}break;
		    	
		    	}
		    // Ends ACTION_DOWN handling once the action is scheduled or done.
		    return true;
		    default:			
		}	
		// Other actions (moves, releases) are consumed as well, with no effect beyond the sound.
		return true;
	}
	////////////////
	@Override
	public mcqueen_PixelPerfectBitMask getMask() {
		return null;
	}
	//----------------------------------------------------------------
}
