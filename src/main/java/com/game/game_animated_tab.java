/*
 * Implements a touchable, animated tab sprite that switches which group of buttons the shared
 * tab_scroll_transition panel shows. While idle, the sprite loops its first five frames unless it
 * was built to start stopped. On a touch-down it does several things. It may switch off the color
 * filter slider and it counts taps toward a full-screen ad. It plays its own frames once,
 * vibrates, plays its sound and stops every other tab in game_commons.all_game_tabs. Next it hides
 * the previous button group and queues that group's removal on the engine update thread. It then
 * records its own action code as the new current group and shows the transition panel in place of
 * tab_scroll_fixed. State shared with other code lives in game_commons and in counters on the
 * activity, so each touch depends on the group code the previous touch left behind.
 */
package com.game;

import com.lorsavan.game_commons;
import com.lorsavan.objects.game_animated_object;
import com.main.progressbar_game_Activity;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Tab sprite whose oType_of_action code picks the button group that the tab makes current. The
 * same code is later matched by the next touched tab to hide that group again.
 */
public class game_animated_tab extends game_animated_object implements IPixelPerfectShape 
{
	private Random oRand=new Random();
	/**
	 * Action code of this tab. The code is copied into tab_scroll_action_at_ends on touch only
	 * when it is 0 to 17. The value 121 also keeps an active color filter from being switched off.
	 */
	private int oType_of_action=0;
	/**
	 * Activity that owns the ad counters, the ad call and the color filter slider, all reached
	 * from onAreaTouched.
	 */
	private progressbar_game_Activity oActivity;
	/**
	 * Engine used only to fetch the current scene on each touch.
	 */
	private Engine oEngine;
	/**
	 * May be null, in which case touches play no sound.
	 */
	private Sound button_sound;
	
	
	/**
	 * Copies tile layout, scale and behaviour flags into fields inherited from
	 * game_animated_object. The caller must pass a non-null act_temp and tEngine, because
	 * onAreaTouched dereferences both without checks.
	 */
	public game_animated_tab(int tid, int tzindex, final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale, progressbar_game_Activity act_temp, Engine tEngine, int tTilesWith, int tTilesHeight, int tTilesColumn, int tTilesRow, boolean tstartStopped, int ttype_of_action, Sound tbutton_sound) 
	{
		// The superclass builds the sprite at pX, pY from the tiled region, so the inherited
		// fields set below add to it rather than replace it.
		super(pX, pY, pTiledTextureRegion);
		
		oId=tid;
		// The z-index only affects draw order after the parent sorts its children, which
		// onAreaTouched does on every touch.
		setZIndex(tzindex);
		
		oTilesWith=tTilesWith;
		oTilesHeight=tTilesHeight;
		oTilesRow=tTilesRow;
		oTilesColumn=tTilesColumn;
		
		oTiledTextureRegion=pTiledTextureRegion;
		
		oScale=tScale;
		
		oActivity=act_temp;
		oEngine=tEngine;
		
		// The handler is registered as an update handler, so any velocity or acceleration set on
		// it moves the sprite on each engine update.
		oPhysicsHandler=new PhysicsHandler(this);
		registerUpdateHandler(oPhysicsHandler);
		
		// The same factor is used on both axes, so the tab keeps its proportions. For example,
		// tScale 0.5 halves width and height.
		this.setScaleX(oScale);
		this.setScaleY(oScale);
		
		// Read on every frame by onManagedUpdate to decide whether the idle loop restarts.
		oStartStopped=tstartStopped;
		oType_of_action=ttype_of_action;
		button_sound=tbutton_sound;
	}
	
    /**
     * Runs once per engine frame before the superclass update. That lets the idle animation start
     * on the very first frame after the tab is attached.
     */
    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) 
    {
    	// Loops frames 0 to 4 at 150 ms each, so one full cycle takes 5 × 150 = 750 ms. The check
    	// repeats every frame, so when oStartStopped is false, a later stopAnimation call is
    	// undone on the next update.
    	if (!oStartStopped && !this.isAnimationRunning()) animate(new long[]{150,150,150,150,150}, 0, 4, true);
    	
        super.onManagedUpdate(pSecondsElapsed);
    } 
	
	/**
	 * Handles touches on this tab. Only ACTION_DOWN does any work, but every touch action returns
	 * true and is consumed.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
	{
		// The scene is fetched on each touch, so the tab follows whatever scene the engine
		// currently shows.
		Scene scene=oEngine.getScene();
		// Re-sorts the scene's last child by z-index before anything else runs, so that setZIndex
		// values take effect. The scene must have at least one child when the tab is touched.
		scene.getLastChild().sortChildren();
		
		switch(pSceneTouchEvent.getAction()) 
		{
			case TouchEvent.ACTION_DOWN:
									
				// Check if we need to disable the color filter
				if (game_commons.ColorFilterActive && oType_of_action!=121) 
				{
					// The slider is disabled before the shared flag is cleared, so it is hidden
					// while the flag still reads true. A tab with action code 121 skips both steps
					// and keeps the filter on.
					oActivity.DisableColorFilterSlider();
					game_commons.ColorFilterActive=false;
				}
				
				// Manage ADs	
				if (oActivity.NumClicksUntilBIGBANNER>=oActivity.MaxClicksUntilBIGBANNER)
				{
		    		if (oActivity.showAd(true)) 
		    		{
		    			oActivity.NumClicksUntilBIGBANNER=0;
		    			oActivity.MaxClicksUntilBIGBANNER=oActivity.MaxClicksUntilBIGBANNER;
		    		}
				} else oActivity.NumClicksUntilBIGBANNER++;					
				
				// Trigger stop timer
				animate(100, false, new AnimatedSprite.IAnimationListener() 
				{
		            @Override
		            public void onAnimationEnd(AnimatedSprite pAnimatedSprite) 
		            {
		                // Frame 1 marks the selected tab, while the other tabs are parked on frame
		                // 0 below.
		                stopAnimation(1);
		            }
		        });
				
				// Vibrate a little
				game_commons.vibration.vibrate(300);
				
				// Check if there is sound
				if (button_sound!=null) button_sound.play();
				
				// Stop all other tabs from animating
				for (game_animated_tab curr_tab: game_commons.all_game_tabs) 
				{
					if (curr_tab!=this) curr_tab.stopAnimation(0);
				}
				
				// Hide the buttons of the previous tab and detach them on the update thread
	    		switch (game_commons.tab_scroll_transition.tab_scroll_action_at_ends)
	    		{
	    			// Code 0 is the only case that clears two groups, chassis and typemode. Both
	    			// are hidden now and removed together in one queued runnable.
	    			case 0:
	    				for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_chassis) curr_butt.setVisible(false);					
	    				for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_typemode) curr_butt.setVisible(false);
	    				// The runnable reads the group list when it runs rather than when it is
	    				// queued. It therefore removes whatever buttons the list holds at that
	    				// later moment.
	    				game_commons.gEngine.runOnUpdateThread(new Runnable()
	    	    		{
	    					@Override
	    					public void run() 
	    					{
	    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_chassis)
	    						{
	    							// Buttons whose oType_no_action_button flag is set are only
	    							// detached and not unregistered, since the flag marks them as
	    							// having no touch action.
	    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
	    							game_commons.gScene.detachChild(curr_butt);
	    				    		// Asks the JVM for a garbage collection after each detached
	    				    		// button.
	    				    		System.gc();
	    						}
	    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_typemode)
	    						{
	    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
	    							game_commons.gScene.detachChild(curr_butt);
	    				    		System.gc();
	    						}
	    					}
	    	    		});
	    				
	    				break;
	    				
	    			// Codes 1 to 4 clear, in order, the exhaust, engines, wheels and disk groups,
	    			// using the same hide-then-queue pattern.
	    			case 1:
	    				for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_exhaust) curr_butt.setVisible(false);					
	    				game_commons.gEngine.runOnUpdateThread(new Runnable()
	    	    		{
	    					@Override
	    					public void run() 
	    					{
	    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_exhaust)
	    						{
	    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
	    							game_commons.gScene.detachChild(curr_butt);
	    				    		System.gc();
	    						}
	    					}
	    	    		});
	    				
	    				break;
	    				
	    			case 2: 
	    				for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_engines) curr_butt.setVisible(false);					
	    				game_commons.gEngine.runOnUpdateThread(new Runnable()
	    	    		{
	    					@Override
	    					public void run() 
	    					{
	    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_engines)
	    						{
	    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
	    							game_commons.gScene.detachChild(curr_butt);
	    				    		System.gc();
	    						}
	    					}
	    	    		});
	    				
	    				break;
	    				
	    			case 3: 
	    				for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_wheels) curr_butt.setVisible(false);					
	    				game_commons.gEngine.runOnUpdateThread(new Runnable()
	    	    		{
	    					@Override
	    					public void run() 
	    					{
	    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_wheels)
	    						{
	    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
	    							game_commons.gScene.detachChild(curr_butt);
	    				    		System.gc();
	    						}
	    					}
	    	    		});
	    				
	    				break;
	    				
	    			case 4: 
	    				for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_disk) curr_butt.setVisible(false);					
	    				game_commons.gEngine.runOnUpdateThread(new Runnable()
	    	    		{
	    					@Override
	    					public void run() 
	    					{
	    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_disk)
	    						{
	    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
	    							game_commons.gScene.detachChild(curr_butt);
	    				    		System.gc();
	    						}
	    					}
	    	    		});
	    				
	    				break;
	    				// Codes 5 to 12 clear the eight body_x4 groups, p1 to p8 in order. Code 13
	    				// clears body_x6_p1.
	    				case 5:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p1) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p1)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 6:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p2) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p2)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 7:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p3) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p3)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 8:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p4) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p4)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 9:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p5) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p5)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 10:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p6) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p6)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 11:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p7) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p7)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 12:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p8) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x4_p8)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 13:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x6_p1) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_body_x6_p1)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				// Code 14 clears the appareil group. Codes 15 to 17 clear the extended
	    				// shocks, struct and seats groups.
	    				case 14:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_appareil) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.buttons_group_appareil)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 15:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_shocks) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_shocks)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 16:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_struct) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_struct)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 17:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_seats) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_seats)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				// From here the codes step by two: 20 numbers, 22 flames, 24 air, 26
	    				// stikers, 28 intake and 30 aileron. The odd codes between them have no
	    				// case.
	    				case 20:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_numbers) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_numbers)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 22:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_flames) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_flames)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 24:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_air) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_air)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 26:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_stikers) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_stikers)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 28:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_intake) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_intake)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 30:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_aileron) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_aileron)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				// Wheels
	    				case 40:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels1) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels1)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 41:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels2) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels2)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 42:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels3) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels3)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 43:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels4) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels4)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 44:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels5) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels5)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				case 45:
	    					for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels6) curr_butt.setVisible(false);					
	    					game_commons.gEngine.runOnUpdateThread(new Runnable()
		    	    		{
		    					@Override
		    					public void run() 
		    					{
		    						for (game_animated_button curr_butt: game_commons.tab_scroll_transition.extended_buttons_group_wheels6)
		    						{
		    							if (!curr_butt.oType_no_action_button) game_commons.gScene.unregisterTouchArea(curr_butt);
		    							game_commons.gScene.detachChild(curr_butt);
		    				    		System.gc();
		    						}
		    					}
		    	    		});
		    				
		    				break;
		    				
	    				
	    			// Unmatched codes leave the scene untouched. The tab then only records its own
	    			// code and shows the panel.
	    			default:
	    				break;
	    		}
	    		
	    		// set new tab scroll type action at ends
	    		switch (oType_of_action)
	    		{
	    			case 0:
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=0;
	    				break;
	    				
	    			case 1:
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=1;
	    				break;
	    				
	    			case 2:
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=2;
	    				break;
	    				
	    			case 3: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=3;
	    				break;
	    				
	    			case 4: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=4;
	    				break;
	    				
	    			case 5: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=5;
	    				break;	    				
	    			case 6: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=6;
	    				break;
	    			case 7: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=7;
	    				break;
	    			case 8: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=8;
	    				break;
	    			case 9: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=9;
	    				break;
	    			case 10: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=10;
	    				break;
	    			case 11: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=11;
	    				break;
	    			case 12: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=12;
	    				break;
	    			case 13: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=13;
	    				break;
	    			case 14: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=14;
	    				break;
	    			case 15: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=15;
	    				break;
	    			case 16: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=16;
	    				break;
	    			case 17: 
	    				game_commons.tab_scroll_transition.tab_scroll_action_at_ends=17;
	    				break;
	    		}
	    		
	    		
				// Close tab_scroll_fixed
				game_commons.tab_scroll_fixed.setVisible(false);
				
				// Set tab_scroll_transition visible
				game_commons.tab_scroll_transition.oThis_object_moving_now=true;					
				// The moving flag is set before the panel is made visible, so the panel is already
				// marked as moving when it first appears.
				game_commons.tab_scroll_transition.setVisible(true);
				
				// Ends ACTION_DOWN handling. Move and up events skip all of the above and reach
				// the return below directly.
				break;
				
        }

        // Returning true for every action claims each touch on this tab, so it is not passed on to
        // touch areas underneath.
        return true;
	}


	/**
	 * Returns null, so no PixelPerfectBitMask is supplied for this tab.
	 */
	@Override
	public PixelPerfectBitMask getMask() {
		return null;
	}
	
	
}
