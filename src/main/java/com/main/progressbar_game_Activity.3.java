package com.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.Button;

import com.torvinor.commons.CustomSprite;
import com.lorsavan.game_commons;
import com.engine.AsyncTaskLoader;
import com.engine.IAsyncCallback;
import com.game.game_animated_button;
import com.game.game_animated_tab;
import com.game.models.game_model;
import com.game.models.game_toy;
import com.syvilio.R;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.helperclasses.Slider;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity hosting the game scene. It takes scene touches, scroll callbacks and slider changes.
 */
public class progressbar_game_Activity extends LayoutGameActivity implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener,Slider.OnSliderValueChangeListener{

	public Scene GameScene = new Scene(1);

	public game_animated_tab tab_chassis,tab_wheels,tab_disc,tab_struct,tab_exhaust,tab_seats,tab_shocks,tab_engine,tab_misc,tab_body_X4_P1,tab_body_X4_P2,tab_body_X4_P3,tab_body_X4_P4,tab_body_X4_P5,tab_body_X4_P6,tab_body_X4_P7,tab_body_X4_P8,tab_body_X6_P1;


	private Music mMusic;

  	private SurfaceScrollDetector mScrollDetector;

  	public CustomSprite GLbackground;

  	public game_animated_button button_clear_screen,button_take_screenshot,button_color_filter,button_save_quit;

  	private game_toy main_toy = new game_toy(game_commons.get_id());
  	private game_model main_model = new game_model(game_commons.get_id());

  	private TextureRegion game_background; 


/**
 * Zeroes rows 0..7 and columns 0..3, so button_press_map must be at least 8 by 4.
 */
private void clear_all_button_press_map()
	{
		int i,j;
		
		for (i=0;i<=7;i++)
			{
				for (j=0;j<=3;j++)
							{
								game_commons.button_press_map[i][j] = 0;
							}	
			}
		
	}	
	 
	/**
	 * Builds the game scene. Every tab and button field must be set before this is called.
	 */
	public void load_game_scenes()
	{  
		
		
		GameScene.setBackgroundEnabled(false);
		
		
		// Re-enables texturing, texture coordinates and dithering whenever the background sets up
		// its draw.
		GLbackground = new CustomSprite(0f,0f,game_background)
		{
		   @Override
			protected void onInitDraw(final GL10 pGL)
			{
			    super.onInitDraw(pGL);
			    GLHelper.enableTextures(pGL);
			    GLHelper.enableTexCoordArray(pGL);
			    GLHelper.enableDither(pGL);
			} 
		};

		GLbackground.setZIndex(0);
		GLbackground.registerEntityModifier(game_commons.getBackgroundScaleResolution(GLbackground));
		// AndEngine refuses to attach an entity that already has a parent, so each shared entity
		// is detached from any earlier scene before being attached here; the same pattern repeats
		// below.
		GLbackground.detachSelf();
		GameScene.attachChild(GLbackground);
		
		// Touch areas are tested from the topmost entity down, so an overlapping tab or button
		// takes the touch before anything under it.
		GameScene.setOnAreaTouchTraversalFrontToBack(); 
		mScrollDetector = new SurfaceScrollDetector(this);
	    	mScrollDetector.setEnabled(true);
		GameScene.setOnSceneTouchListener(this); 
		
		
		// Publishes this scene globally, replacing any scene stored by an earlier load.
		game_commons.gScene = GameScene;
	
		
		// The index order of all_game_tabs follows these calls, not the field order: seats and
		// shocks come before exhaust.
		game_commons.all_game_tabs.add(tab_chassis);
		game_commons.all_game_tabs.add(tab_wheels);
		game_commons.all_game_tabs.add(tab_disc);
		game_commons.all_game_tabs.add(tab_struct);
		game_commons.all_game_tabs.add(tab_seats);
		game_commons.all_game_tabs.add(tab_shocks);
		game_commons.all_game_tabs.add(tab_exhaust);
		game_commons.all_game_tabs.add(tab_engine);
		game_commons.all_game_tabs.add(tab_body_X4_P1);
		game_commons.all_game_tabs.add(tab_body_X4_P2);
		game_commons.all_game_tabs.add(tab_body_X4_P3);
		game_commons.all_game_tabs.add(tab_body_X4_P4);
		game_commons.all_game_tabs.add(tab_body_X4_P5);
		game_commons.all_game_tabs.add(tab_body_X4_P6);
		game_commons.all_game_tabs.add(tab_body_X4_P7);
		game_commons.all_game_tabs.add(tab_body_X4_P8);
		game_commons.all_game_tabs.add(tab_body_X6_P1);
		game_commons.all_game_tabs.add(tab_misc);
		
		
		GameScene.registerTouchArea(tab_chassis);
		GameScene.registerTouchArea(tab_wheels);
      GameScene.registerTouchArea(tab_disc);
      		GameScene.registerTouchArea(tab_struct);
		GameScene.registerTouchArea(tab_seats);
		GameScene.registerTouchArea(tab_shocks);
		GameScene.registerTouchArea(tab_exhaust);
		GameScene.registerTouchArea(tab_engine);
		GameScene.registerTouchArea(tab_body_X4_P1);
		GameScene.registerTouchArea(tab_body_X4_P2);
		GameScene.registerTouchArea(tab_body_X4_P3);
		GameScene.registerTouchArea(tab_body_X4_P4);
		GameScene.registerTouchArea(tab_body_X4_P5);
		GameScene.registerTouchArea(tab_body_X4_P6);
		GameScene.registerTouchArea(tab_body_X4_P7);
		GameScene.registerTouchArea(tab_body_X4_P8);
		GameScene.registerTouchArea(tab_body_X6_P1);
		GameScene.registerTouchArea(tab_misc);
		GameScene.registerTouchArea(button_clear_screen);
		GameScene.registerTouchArea(button_take_screenshot);
		GameScene.registerTouchArea(button_color_filter);
		GameScene.registerTouchArea(button_save_quit);  		
  				
		
		// Once a touch-down lands on an area, later move and up events go to that same area even
		// after the finger leaves it.
		GameScene.setTouchAreaBindingEnabled(true);

	
		 // A playing track is stopped and released, and an idle one is started. An
		 // IllegalStateException is ignored so scene loading goes on.
		 try {
				if((mMusic != null)&&(mMusic.isPlaying())) {
				    mMusic.stop();
				    mMusic.release();}
				else if (mMusic != null) { mMusic.play();} 
				 } 

		 			catch(IllegalStateException e) { }  
		
		
				// ATTACH & SHOW SELECTED STATUS TEXT 
				
		      	game_commons.cStatus.detachSelf();
		 	GameScene.attachChild(game_commons.cStatus);
		      		
	
	
		addToy();
		
		
		game_commons.tab_scroll_transition.detachSelf();
		GameScene.attachChild(game_commons.tab_scroll_transition);
		game_commons.tab_scroll_transition.setVisible(false);
		
		game_commons.tab_scroll_fixed.detachSelf();
		GameScene.attachChild(game_commons.tab_scroll_fixed);
		game_commons.tab_scroll_fixed.setVisible(false);
		
		tab_chassis.detachSelf();
		GameScene.attachChild(tab_chassis);

		
		tab_wheels.detachSelf();
		GameScene.attachChild(tab_wheels);

       
		tab_disc.detachSelf();
		GameScene.attachChild(tab_disc);

		
		tab_shocks.detachSelf();
		GameScene.attachChild(tab_shocks);
		
		tab_struct.detachSelf();
		GameScene.attachChild(tab_struct);

		
		tab_seats.detachSelf();
		GameScene.attachChild(tab_seats);

		
		tab_exhaust.detachSelf();
		GameScene.attachChild(tab_exhaust);

		
		tab_engine.detachSelf();
		GameScene.attachChild(tab_engine);
		
		tab_body_X4_P1.detachSelf();
		GameScene.attachChild(tab_body_X4_P1);
		
		tab_body_X4_P2.detachSelf();
		GameScene.attachChild(tab_body_X4_P2);
		
		tab_body_X4_P3.detachSelf();
		GameScene.attachChild(tab_body_X4_P3);
		
		tab_body_X4_P4.detachSelf();
		GameScene.attachChild(tab_body_X4_P4);
		
		tab_body_X4_P5.detachSelf();
		GameScene.attachChild(tab_body_X4_P5);
		
		tab_body_X4_P6.detachSelf();
		GameScene.attachChild(tab_body_X4_P6);
		
		tab_body_X4_P7.detachSelf();
		GameScene.attachChild(tab_body_X4_P7);
		
		tab_body_X4_P8.detachSelf();
		GameScene.attachChild(tab_body_X4_P8);
		
		tab_body_X6_P1.detachSelf();
		GameScene.attachChild(tab_body_X6_P1);
		

		tab_misc.detachSelf();
		GameScene.attachChild(tab_misc);

		
	  	button_clear_screen.detachSelf();
   		GameScene.attachChild(button_clear_screen);
   			
   		button_take_screenshot.detachSelf();
   		GameScene.attachChild(button_take_screenshot);  		
   	
   		button_color_filter.detachSelf();
   		GameScene.attachChild(button_color_filter);

   		button_save_quit.detachSelf();
   		GameScene.attachChild(button_save_quit);

		

		
		// Type and mode icons start hidden. Only icon_mode_default keeps the visibility it already
		// has.
		game_commons.icon_type_car_4x4.detachSelf();
		game_commons.icon_type_car_4x4.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_4x4);	
		
		game_commons.icon_type_car_speed.detachSelf();
		game_commons.icon_type_car_speed.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_speed);
		
		game_commons.icon_type_car_hispeed.detachSelf();
		game_commons.icon_type_car_hispeed.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_hispeed);
		
		game_commons.icon_type_car_monster.detachSelf();
		game_commons.icon_type_car_monster.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_monster);

		game_commons.icon_type_car_buggy.detachSelf();
		game_commons.icon_type_car_buggy.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_buggy);

		game_commons.icon_mode_turbo.detachSelf();
		game_commons.icon_mode_turbo.setVisible(false);
		GameScene.attachChild(game_commons.icon_mode_turbo);

		game_commons.icon_mode_jet.detachSelf();
		game_commons.icon_mode_jet.setVisible(false);
		GameScene.attachChild(game_commons.icon_mode_jet);

		game_commons.icon_mode_bungee.detachSelf();
		game_commons.icon_mode_bungee.setVisible(false);
		GameScene.attachChild(game_commons.icon_mode_bungee);
		
		game_commons.icon_mode_flabby.detachSelf();
		game_commons.icon_mode_flabby.setVisible(false);
		GameScene.attachChild(game_commons.icon_mode_flabby);
		
		game_commons.icon_mode_default.detachSelf();
		GameScene.attachChild(game_commons.icon_mode_default);
		
		// Sorts by z index after every child is attached. Anything attached later stays out of
		// order until this is called again.
		GameScene.sortChildren();
		
        /**WHEEL COORDINATES**/
        game_commons.wheel_base_1X = 205;
		game_commons.wheel_base_1Y = 334;
		
		game_commons.wheel_base_2X = 667;
		game_commons.wheel_base_2Y = 334;
		
		game_commons.wheel_base_3X = 578;
		game_commons.wheel_base_3Y = 335;
		


		GameScene.registerUpdateHandler(new IUpdateHandler() 
		{ 
		    	
		    public void onUpdate(final float pSecondsElapsed)

		    {
		    }

		    public void reset() { }
		});	
		
	}

@Override
public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,float pDistanceX, float pDistanceY) {
}

@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	// Touch areas are checked first; only touches no area takes reach here and go to the scroll
	// detector. Returning true marks them as handled.
	mScrollDetector.onTouchEvent(pSceneTouchEvent);
	return true;
}



@Override
public boolean onKeyDown(int keyCode, KeyEvent ev) {
	
  boolean ret_value = false;
  // Menu, back, search and soft-right all open the exit dialog and consume the key. Other keys go
  // to the default handling.
  switch (keyCode) {
      case KeyEvent.KEYCODE_MENU:
      case KeyEvent.KEYCODE_BACK:	
      case KeyEvent.KEYCODE_SEARCH: 
      case KeyEvent.KEYCODE_SOFT_RIGHT: 
      		{
      		showExitDialog();
      		ret_value = true;
      		break;
      		}
      default: 		
      		ret_value =  super.onKeyDown(keyCode, ev);
      		break;
  }
  return ret_value;
 }

public void showExitDialog()  
{  
    AlertDialog.Builder builder = new AlertDialog.Builder(this);  
    // Not cancelable, so back or an outside touch cannot dismiss it. The user must pick Yes or No.
    builder.setMessage(":: Do you wanna go to Main Menu ? ::")  
       .setCancelable(false)  
       .setTitle(":: Exit key detected! ::")    
       .setPositiveButton(" Yes",   
         new DialogInterface.OnClickListener()  {  
         public void onClick(DialogInterface dialog, int id) 
         {  
            		// Finishing after starting the menu removes this activity from the back stack.
            		startActivity(new Intent(progressbar_game_Activity.this, progressbar_menu_Activity.class));
            		finish();
         }  
       })  
       .setNegativeButton("No",  
         new DialogInterface.OnClickListener() {  
         public void onClick(DialogInterface dialog, int id)  
         {  
              dialog.cancel();  
         }  
       });  
    final AlertDialog alert = builder.create();  
    alert.setIcon(R.mipmap.main_exit);  
    // Dialog buttons exist only once the dialog is shown, so their icons are set in the show
    // listener rather than after create().
    alert.setOnShowListener(new DialogInterface.OnShowListener() 
    	{

	        // getDrawable(int) without a theme is deprecated on newer API levels.
	        @SuppressWarnings("deprecation")
		public void onShow(DialogInterface arg0) 
	        {
	            Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
	            Drawable buttonDrawable=getResources().getDrawable(R.mipmap.main_icon_ok);
	            // Bounds shift the icon right by half its width: for a 64 px wide icon, left is 32
	            // and right is 96, so it keeps its size.
	            buttonDrawable.setBounds((int)(buttonDrawable.getIntrinsicWidth()*0.5),0,(int)(buttonDrawable.getIntrinsicWidth()*1.5),buttonDrawable.getIntrinsicHeight());
	            button.setCompoundDrawables(buttonDrawable,null,null,null);

	            button = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
	            buttonDrawable=getResources().getDrawable(R.mipmap.main_icon_cancel);
	            buttonDrawable.setBounds((int)(buttonDrawable.getIntrinsicWidth()*0.5),0,(int)(buttonDrawable.getIntrinsicWidth()*1.5),buttonDrawable.getIntrinsicHeight());
	            button.setCompoundDrawables(buttonDrawable,null,null,null);
	        }
	    });

    alert.show();  
}


/**
 * Each call appends the same main_model and main_toy again, so repeated calls leave duplicate
 * entries in both lists.
 */
public void createToy()
{
	
	IAsyncCallback loadTask = new IAsyncCallback()
	{
      
        @Override
        public void workToDo()
        {


        		main_toy.toy_models.add(main_model);
        		main_toy.master_model = main_model;
        		
        		main_model.wheels_num = 4;
        				
        		game_commons.all_game_toys.add(main_toy);
        		
        		game_commons.current_toy = main_toy;   // Set as current toy
        		        				
        }       

        @Override
        public void onComplete()
        {

        }
	
	};

	new AsyncTaskLoader().execute(loadTask);

}


 
}
