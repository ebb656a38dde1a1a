/*
 * Slides a tab across the screen and, when it comes to rest, swaps it for a fixed tab and puts one
 * chosen group of selection buttons back on the shared scene. While the inherited moving flag is
 * set, each engine update does three things: it keeps a five-frame animation looping, plays the
 * button sound when that loop starts, and steps the tab 50 pixels to the right no more than once
 * every 40 ms. Once x is no longer below -20, tab_scroll_action_at_ends picks a button list, and
 * each of its buttons is made touchable unless it is flagged as a no-action button. Each button is
 * also shown on frame 1 or frame 0 depending on game_commons.button_press_map and reattached last
 * in game_commons.gScene. The button lists are public and are filled from outside this class;
 * game_commons holds the rest of the shared state: the fixed tab, the scene, the start position
 * and the press map.
 */
package com.game.transitions;

import com.lorsavan.game_commons;
import com.lorsavan.objects.game_animated_object;
import com.game.game_animated_button;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Extends the animated object so the engine's per-frame update drives the slide; implementing
 * IPixelPerfectShape lets the tab be used where that interface is expected, though getMask below
 * gives no mask.
 */
public class game_tab_scroll extends game_animated_object implements IPixelPerfectShape
{
	


		 // Button groups

		   public ArrayList<game_animated_button> buttons_group_wheels = new ArrayList<game_animated_button>();
		   /**
		    * Each list here is read in exactly one switch case of the finisher, except chassis and
		    * typemode, which case 0 restores together; a list left empty simply restores no
		    * buttons.
		    */
		   public ArrayList<game_animated_button> buttons_group_chassis = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_typemode = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_exhaust = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_disk = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_engines = new ArrayList<game_animated_button>();
		   /**
		    * The eight x4 body pages (cases 5 to 12) all look up their selected button in the same
		    * press map entry, [5][0].
		    */
		   public ArrayList<game_animated_button> buttons_group_body_x4_p1 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_body_x4_p2 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_body_x4_p3 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_body_x4_p4 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_body_x4_p5 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_body_x4_p6 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_body_x4_p7 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_body_x4_p8 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_body_x6_p1 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> buttons_group_appareil = new ArrayList<game_animated_button>();
		   /**
		    * The extended lists use column 1 or column 3 of the press map, while the basic groups
		    * above mostly use column 0.
		    */
		   public ArrayList<game_animated_button> extended_buttons_group_numbers = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_flames = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_air = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_stikers = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_intake = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_aileron = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_shocks = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_seats = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_struct = new ArrayList<game_animated_button>();
		   /**
		    * The six extended wheel lists (cases 40 to 45) share press map entry [3][0] with the
		    * basic wheels list in case 3.
		    */
		   public ArrayList<game_animated_button> extended_buttons_group_wheels1 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_wheels2 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_wheels3 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_wheels4 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_wheels5 = new ArrayList<game_animated_button>();
		   public ArrayList<game_animated_button> extended_buttons_group_wheels6 = new ArrayList<game_animated_button>();
		   /**
		    * Meaningful values are exactly the case labels of the finisher switch: 0 to 17, 20,
		    * 22, 24, 26, 28, 30 and 40 to 45. Any other value restores nothing, and it leaves the
		    * moving flag set, so the tab keeps looping its animation at its resting spot and the
		    * finisher check repeats on every qualifying tick.
		    */
		   public int tab_scroll_action_at_ends; 
		   
		    
		    /**
		     * Both scale fields start equal to the constructor's scale, and nothing in this class
		     * changes them afterwards.
		     */
		    public float scalemax;
		    public float current_scale;

	
	private BaseGameActivity oActivity;
    private Engine oEngine;
	/**
	 * The same region that is handed to the superclass, kept here with its pixel-perfect type.
	 */
	PixelPerfectTiledTextureRegion ppTextureRegion;
	
		   /**
		    * May be null; the update checks for null before playing it.
		    */
		   private Sound button_sound;	
	/**
	 * Records identity, tile layout, scale and engine references in the inherited fields; it
	 * neither attaches the tab to a scene nor starts the motion, which begins only once the
	 * inherited moving flag becomes true.
	 */
	public game_tab_scroll(int tid ,int tzindex,
			float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale , BaseGameActivity act_temp,
			Engine tEngine, int tTilesWith, int tTilesHeight,int tTilesColumn, int tTilesRow,int ttab_scroll_action_at_ends,Sound tbutton_sound) 
	{
		 // Java requires the superclass constructor to run first; it builds the sprite at (pX, pY)
		 // from the tiled region, and the same coordinates are then copied into oBig_pos_X and
		 // oBig_pos_Y.
		 super(pX, pY, pTiledTextureRegion);
		 oBig_pos_X = pX;
		 oBig_pos_Y = pY;
		 // The z-index orders this entity among its siblings once its parent's children are
		 // sorted.
		 setZIndex(tzindex);
     oId = tid;
     // Tile width and height, column and row of the texture sheet, stored for the inherited
     // object's use.
     oTilesWith          = tTilesWith;	
     oTilesHeight       = tTilesHeight;	
	 oTilesRow           = tTilesRow ;
	 oTilesColumn        =  tTilesColumn;
	 oTiledTextureRegion = pTiledTextureRegion;
	   oRotation_angle = 0.0f;
	   tab_scroll_action_at_ends = ttab_scroll_action_at_ends; // selects which button group is restored when the tab finishes
	 // oScale, scalemax and current_scale all start from the same tScale value.
	 oScale = tScale;
	 scalemax = tScale;
	 current_scale = tScale;
     oActivity = act_temp;
    oEngine = tEngine;
    ppTextureRegion = pTiledTextureRegion;
     // Kept for the update, which plays it once per slide start if it is not null.
     button_sound = tbutton_sound;
	}

	
	

	
	  /**
	   * Called by the engine once per frame: it runs the slide or the finisher only while the
	   * moving flag is set, and always ends by passing control to the superclass update.
	   */
	  @Override
	   protected void onManagedUpdate(final float pSecondsElapsed) 
	{

		      // The flag is cleared only by the finisher below, so once a slide completes this
		      // method does nothing more until the flag is set to true again.
		      if (oThis_object_moving_now) 
		      {
		    	  // Starting the loop only when no animation is running means the sound plays when
		    	  // a slide begins rather than on every frame; the looping animation then keeps
		    	  // running until the finisher stops it.
		    	  if(!this.isAnimationRunning())
		    	  {
		    		  // Five durations of 150 ms for frames 0 to 4 with looping on, so one cycle
		    		  // lasts 750 ms.
		    		  animate( new long[]{150, 150, 150, 150,150} , 0, 4, true);// loop
		    		  if(button_sound != null){button_sound.play();}
		    	  }
		    		  
		    	  
		    	    // Elapsed time is measured from oAction_start_time, which each movement step
		    	    // resets, so steps happen on frames that arrive at least 40 ms after the
		    	    // previous step.
		    	    long curr_time =     System.currentTimeMillis();
		    	    long diff =          curr_time - oAction_start_time;
		    	        	    // Example: from x = -170 the steps reach -120, -70 and then -20;
		    	        	    // at -20 the test x < -20 fails and the next qualifying tick runs
		    	        	    // the finisher. From x = -25 one step lands at 25, so the resting
		    	        	    // x always falls within [-20, 30). Each step also forces y to 450,
		    	        	    // whatever y the tab had before.
		    	        	    if (diff >= 40L) 
		    				  {
		    	        	    	// slide the tab right step by step until it reaches its end position
		    	        	    	if(getX() < -20)
		    	        	    	{
		    	        	    		{setPosition(getX()+ 50  , 450);
		    								// Only movement steps reset the start time; the
		    								// finisher leaves it unchanged.
		    								oAction_start_time = System.currentTimeMillis();
		    	        	    	}
		    	        	    		
		    	        	    	}
		    	        	    	else // tab finisher
		    	        	    	{
		    	        	    		
		    	        	    		// Every case repeats the same finishing sequence, so its
		    	        	    		// order matters: show the fixed tab, park this tab at the
		    	        	    		// start position, hide it, hold it on frame 1, clear the
		    	        	    		// moving flag, and only then restore buttons. There is no
		    	        	    		// default branch.
		    	        	    		switch(tab_scroll_action_at_ends)
		    	        	    		{
		    	        	    		// Restores two groups: chassis buttons are checked against
		    	        	    		// press map entry [0][0] and typemode buttons against
		    	        	    		// [2][2].
		    	        	    		case 0 :
		    	        	    		{
		    	        	    			// The fixed tab takes over on screen while this tab
		    	        	    			// returns, hidden, to
		    	        	    			// game_commons.scroll_tab_start_pos_X/Y, ready for the
		    	        	    			// next slide.
		    	        	    			game_commons.tab_scroll_fixed.setVisible(true);
		    	        	    			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
    			            			
		    	        	    			setVisible(false);
		    	        	    			// stopAnimation(1) ends the loop with frame 1 showing,
		    	        	    			// and clearing the flag keeps the finisher from
		    	        	    			// running again on later frames.
		    	        	    			this.stopAnimation(1);oThis_object_moving_now = false;
		    	        	    			
		    	        	  	      	  // Each chassis button is made touchable if it has an
		    	        	  	      	  // action, marked or unmarked, moved to the top of the
		    	        	  	      	  // scene and shown.
		    	        	  	      	  for (game_animated_button curr_butt : buttons_group_chassis)
				                		  {
		    	        	  	      	 	// Buttons flagged oType_no_action_button are shown but
		    	        	  	      	 	// never registered, so touches on them are not
		    	        	  	      	 	// delivered.
		    	        	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
		    	        	  	    		  // Frame 1 marks the button whose id equals the
		    	        	  	    		  // stored choice and frame 0 shows every other
		    	        	  	    		  // button; if ids in the group are distinct, at most
		    	        	  	    		  // one is marked.
		    	        	  	    		  if(game_commons.button_press_map[0][0] == curr_butt.oId)
		    	        			    	  {
		    	        			    		  curr_butt.stopAnimation(1); 	
		    	        			    	  }else{curr_butt.stopAnimation(0);}
		    	        	  	    		  // The entity is detached first because AndEngine
		    	        	  	    		  // will not attach an entity that still has a parent;
		    	        	  	    		  // reattaching appends the button as the scene's last
		    	        	  	    		  // child, so it is drawn after earlier children.
		    	        	  	    		  curr_butt.detachSelf();
		    	        	  	    		  game_commons.gScene.attachChild(curr_butt);
		    	        	  	    		   // Buttons come back visible whatever their
		    	        	  	    		   // visibility was before.
		    	        	  	    		   curr_butt.setVisible(true);
			                		  }

		    	        	  	      // The typemode group is restored the same way, but its
		    	        	  	      // selection is looked up in entry [2][2] rather than [0][0].
		    	        	  	      for (game_animated_button curr_butt : buttons_group_typemode)
		    	           		  {
		    	           				if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
		    			    	       	 //set the animation by selection
		    								if(game_commons.button_press_map[2][2] == curr_butt.oId)
		    								{
		    				        	  curr_butt.stopAnimation(1); 	
		    								}else{curr_butt.stopAnimation(0);}
		    								curr_butt.detachSelf();
		    				        	  game_commons.gScene.attachChild(curr_butt);
		    				        	  curr_butt.setVisible(true);
		    	           		  }
		    	        	  		// getLastChild is read after both loops, so when typemode is
		    	        	  		// non-empty the entity sorted is the typemode button attached
		    	        	  		// last; the sort orders that entity's children by z-index.
		    	        	  		game_commons.gScene.getLastChild().sortChildren();

		    	        	    			
		    	        	    		}break;
		    	        	    		// Restores the exhaust group; its selected button is read
		    	        	    		// from press map entry [1][0].
		    	        	    		case 1 :
		    	        	    			{
		    	        	    				// This is the same hand-over from the moving tab to
		    	        	    				// the fixed tab as in case 0.
		    	        	    				game_commons.tab_scroll_fixed.setVisible(true);
		    	        	    				setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			    	        	    			
			    	        	    			setVisible(false);
			    	        	    			this.stopAnimation(1);oThis_object_moving_now = false;
			    	        	    			
			    	        	  	      	  // Loops over the exhaust buttons with the same
			    	        	  	      	  // touch, frame, reattach and show steps as case 0.
			    	        	  	      	  for (game_animated_button curr_butt : buttons_group_exhaust)
					                		  {
			    	        	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
			    	        	  	    		  if(game_commons.button_press_map[1][0] == curr_butt.oId)
			    	        			    	  {
			    	        			    		  curr_butt.stopAnimation(1); 	
			    	        			    	  }else{curr_butt.stopAnimation(0);}
			    	        	  	    		  curr_butt.detachSelf();
			    	        	  	    		  game_commons.gScene.attachChild(curr_butt);
			    	        	  	    		   curr_butt.setVisible(true);
				                		  }
			    	        	  	      // Runs once, after the loop, on whatever entity is now
			    	        	  	      // last in the scene.
			    	        	  	      game_commons.gScene.getLastChild().sortChildren();
			    	        	    			
			    	        	    		}break;
		    	        	    		
		    	        	    		// Restores the engines group against press map entry
		    	        	    		// [2][0].
		    	        	    		case 2 :
		    	        	    			{
		    	        	    				game_commons.tab_scroll_fixed.setVisible(true);
		    	        	    				setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			    	        	    			
			    	        	    			setVisible(false);
			    	        	    			this.stopAnimation(1);oThis_object_moving_now = false;
			    	        	    			
			    	        	  	      	  for (game_animated_button curr_butt : buttons_group_engines)
					                		  {
			    	        	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
			    	        	  	    		  // Row 2, column 0; the same row's column 1 and
			    	        	  	    		  // column 3 belong to the numbers group and the seats
			    	        	  	    		  // group.
			    	        	  	    		  if(game_commons.button_press_map[2][0] == curr_butt.oId)
			    	        			    	  {
			    	        			    		  curr_butt.stopAnimation(1); 	
			    	        			    	  }else{curr_butt.stopAnimation(0);}
			    	        	  	    		  curr_butt.detachSelf();
			    	        	  	    		  game_commons.gScene.attachChild(curr_butt);
			    	        	  	    		   curr_butt.setVisible(true);
				                		  }
			    	        	  	      game_commons.gScene.getLastChild().sortChildren();
			    	        	    			
			    	        	    		}break;	
			    	        	    		
		    	        	    		// Restores the basic wheels group against entry [3][0],
		    	        	    		// the entry that the extended wheel cases 40 to 45 also
		    	        	    		// read.
		    	        	    		case 3 :
		    	        	    			{
		    	        	    				game_commons.tab_scroll_fixed.setVisible(true);
		    	        	    				setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			    	        	    			
			    	        	    			setVisible(false);
			    	        	    			this.stopAnimation(1);oThis_object_moving_now = false;
			    	        	    			
			    	        	  	      	  for (game_animated_button curr_butt : buttons_group_wheels)
					                		  {
			    	        	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
			    	        	  	    		  if(game_commons.button_press_map[3][0] == curr_butt.oId)
			    	        			    	  {
			    	        			    		  curr_butt.stopAnimation(1); 	
			    	        			    	  }else{curr_butt.stopAnimation(0);}
			    	        	  	    		  curr_butt.detachSelf();
			    	        	  	    		  game_commons.gScene.attachChild(curr_butt);
			    	        	  	    		   curr_butt.setVisible(true);
				                		  }
			    	        	  	      game_commons.gScene.getLastChild().sortChildren();
			    	        	    			
			    	        	    		}break;	
			    	        	    		// Restores the disk group against entry [4][0].
			    	        	    		case 4 :
		    	        	    			{
		    	        	    				game_commons.tab_scroll_fixed.setVisible(true);
		    	        	    				setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			    	        	    			
			    	        	    			setVisible(false);
			    	        	    			this.stopAnimation(1);oThis_object_moving_now = false;
			    	        	    			
			    	        	  	      	  for (game_animated_button curr_butt : buttons_group_disk)
					                		  {
			    	        	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
			    	        	  	    		  // Column 1 of row 4 belongs to the air group and
			    	        	  	    		  // column 3 to the struct group.
			    	        	  	    		  if(game_commons.button_press_map[4][0] == curr_butt.oId)
			    	        			    	  {
			    	        			    		  curr_butt.stopAnimation(1); 	
			    	        			    	  }else{curr_butt.stopAnimation(0);}
			    	        	  	    		  curr_butt.detachSelf();
			    	        	  	    		  game_commons.gScene.attachChild(curr_butt);
			    	        	  	    		   curr_butt.setVisible(true);
				                		  }
			    	        	  	      game_commons.gScene.getLastChild().sortChildren();
			    	        	    			
			    	        	    		}break;
			    	        	    		
			    	        	    		// Restores the first x4 body page against entry
			    	        	    		// [5][0].
			    	        	    		case 5 :
		    	        	    			{
		    	        	    				game_commons.tab_scroll_fixed.setVisible(true);
		    	        	    				setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			    	        	    			
			    	        	    			setVisible(false);
			    	        	    			this.stopAnimation(1);oThis_object_moving_now = false;
			    	        	    			
			    	        	  	      	  for (game_animated_button curr_butt : buttons_group_body_x4_p1)
					                		  {
			    	        	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
			    	        	  	    		  if(game_commons.button_press_map[5][0] == curr_butt.oId)
			    	        			    	  {
			    	        			    		  curr_butt.stopAnimation(1); 	
			    	        			    	  }else{curr_butt.stopAnimation(0);}
			    	        	  	    		  curr_butt.detachSelf();
			    	        	  	    		  game_commons.gScene.attachChild(curr_butt);
			    	        	  	    		   curr_butt.setVisible(true);
				                		  }
			    	        	  	      game_commons.gScene.getLastChild().sortChildren();
			    	        	    			
			    	        	    		}break;
		    	        	    			
		    	        	// Restores the second x4 body page.
		    	        	case 6 :
		    	        {
						
							game_commons.tab_scroll_fixed.setVisible(true);
							setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
		    			
		    			setVisible(false);
		    			this.stopAnimation(1);oThis_object_moving_now = false;
		    			
		    	  	      	  for (game_animated_button curr_butt : buttons_group_body_x4_p2)
                  		  {
		    	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
		    	  	    		  // Same entry as case 5, so one stored id can mark a button on
		    	  	    		  // any of the eight x4 body pages that contains it.
		    	  	    		  if(game_commons.button_press_map[5][0] == curr_butt.oId)
		    			    	  {
		    			    		  curr_butt.stopAnimation(1); 	
		    			    	  }else{curr_butt.stopAnimation(0);}
		    	  	    		  curr_butt.detachSelf();
		    	  	    		  game_commons.gScene.attachChild(curr_butt);
		    	  	    		   curr_butt.setVisible(true);
                  		  }
		    	  	      game_commons.gScene.getLastChild().sortChildren();
		    			
		    		}break;	
		    		
		    	// Restores the third x4 body page, again against entry [5][0].
		    	case 7 :
		    {
		    	
		    	game_commons.tab_scroll_fixed.setVisible(true);
				setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : buttons_group_body_x4_p3)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[5][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the fourth x4 body page against entry [5][0].
		case 8 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : buttons_group_body_x4_p4)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[5][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the fifth x4 body page against entry [5][0].
		case 9 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : buttons_group_body_x4_p5)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[5][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the sixth x4 body page against entry [5][0].
		case 10 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : buttons_group_body_x4_p6)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[5][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the seventh x4 body page against entry [5][0].
		case 11 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : buttons_group_body_x4_p7)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[5][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the eighth and last x4 body page against entry [5][0].
		case 12 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : buttons_group_body_x4_p8)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[5][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
	// Restores the single x6 body page against entry [6][0].
	case 13 :
	{
		game_commons.tab_scroll_fixed.setVisible(true);
		setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : buttons_group_body_x6_p1)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[6][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the appareil group; unlike the other cases it checks a whole column of the
		// press map, not one entry.
		case 14 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : buttons_group_appareil)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	      	 // Every button is first set to frame 0, so it stays unmarked unless the scan
	  	      	 // below finds its id.
	  	      	 curr_butt.stopAnimation(0);
	  	      	 // mark the button as selected if any row has it chosen
	  	      	 for(int x = 0 ; x<= 7 ; x ++ )
	  	       
	  	      	 			{
			        		  // Scans rows 0 to 7 of column 1, so the press map needs at least
			        		  // eight rows or this throws ArrayIndexOutOfBoundsException. Column 1
			        		  // also holds the choices read by cases 20 to 30 (rows 0, 1, 2, 4, 5
			        		  // and 6). Example: if row 4 column 1 equals this button's id, the
			        		  // button is set to frame 1, and a second match only repeats that.
			        		  if(game_commons.button_press_map[x][1] == curr_butt.oId)
			        			  
				    	  {
				    		  curr_butt.stopAnimation(1); 	
				    	  }
	  	      	 			}
	  	       	  

	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      // Sorts after the loop, as in the other cases.
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the shocks group against entry [0][3], in column 3 like cases 16 and 17.
		case 15 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_shocks)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[0][3] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the struct group against entry [4][3].
		case 16 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_struct)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[4][3] == curr_butt.oId) 
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the seats group against entry [2][3].
		case 17:
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_seats)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[2][3] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the numbers group against entry [2][1]; case labels 18 and 19 do not exist, so
		// those values restore nothing.
		case 20 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_numbers)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[2][1] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the flames group against entry [1][1].
		case 22 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_flames)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[1][1] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		// Restores the air group against entry [4][1].
		case 24 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_air)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[4][1] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the stikers group against entry [0][1].
		case 26 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_stikers)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[0][1] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the intake group against entry [5][1].
		case 28 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_intake)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[5][1] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the aileron group against entry [6][1]; values 31 to 39 have no case.
		case 30 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_aileron)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[6][1] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	
		
		// Restores the first extended wheel list against entry [3][0], the same entry as case 3.
		case 40 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_wheels1)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  // A wheel button that has the same id in the basic list and in this list is
	  	    		  // marked in both whenever the stored id matches it.
	  	    		  if(game_commons.button_press_map[3][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;	

		// Restores the second extended wheel list against entry [3][0].
		case 41 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_wheels2)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[3][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;

		// Restores the third extended wheel list against entry [3][0].
		case 42 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_wheels3)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[3][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;

		// Restores the fourth extended wheel list against entry [3][0].
		case 43 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_wheels4)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[3][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;

		// Restores the fifth extended wheel list against entry [3][0].
		case 44 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_wheels5)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[3][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;
		// Restores the sixth extended wheel list against entry [3][0]; it is the highest case
		// label, so values above 45 restore nothing.
		case 45 :
		{
			game_commons.tab_scroll_fixed.setVisible(true);
			setPosition(game_commons.scroll_tab_start_pos_X, game_commons.scroll_tab_start_pos_Y);
			
			setVisible(false);
			this.stopAnimation(1);oThis_object_moving_now = false;
			
	  	      	  for (game_animated_button curr_butt : extended_buttons_group_wheels6)
        		  {
	  	      	 	if(curr_butt.oType_no_action_button == false ){game_commons.gScene.registerTouchArea(curr_butt);}	
	  	    		  if(game_commons.button_press_map[3][0] == curr_butt.oId)
			    	  {
			    		  curr_butt.stopAnimation(1); 	
			    	  }else{curr_butt.stopAnimation(0);}
	  	    		  curr_butt.detachSelf();
	  	    		  game_commons.gScene.attachChild(curr_butt);
	  	    		   curr_butt.setVisible(true);
        		  }
	  	      game_commons.gScene.getLastChild().sortChildren();
			
		}break;
		
		
			
		}
		
	}    	    
    	    		
    	    }
    	  }
		    
	  	// Runs on every frame after this class's own logic, whether or not the tab is moving, so
	  	// the superclass's per-frame work always takes place.
	  	super.onManagedUpdate(pSecondsElapsed);
	  }
	  
	  /**
	   * Returns null on every call, so any pixel-perfect check that asks this tab for its mask
	   * gets no bit mask back.
	   */
	  @Override
		public PixelPerfectBitMask getMask() 
		{

			return null;
		}

	
	}
