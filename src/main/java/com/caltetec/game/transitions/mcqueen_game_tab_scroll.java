/*
 * Scrolls a tab graphic across the screen and, once it arrives, brings back the button group
 * chosen by tab_scroll_action_at_ends. Each frame, onManagedUpdate checks the inherited flag
 * oThis_object_moving_now, which this class only clears. While the flag is set, it starts a
 * looping five-tile animation with an optional sound and steps the object 50 pixels right every 40
 * ms while its x is below -20. It then runs the matching switch case. That case shows the shared
 * fixed tab, parks and hides this object, and re-attaches, re-registers and retiles that group's
 * buttons on the shared scene in mcqueen_game_commons. Each button's tile comes from an entry of
 * button_press_map.
 */
package com.caltetec.game.transitions;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.commons.objects.mcqueen_game_animated_object;
import com.caltetec.game.mcqueen_game_animated_button;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Holds one list of buttons per tab and restores one list (two for code 0) when a scroll ends. As
 * a pixel-perfect shape it reports no bit mask; see getMask.
 */
public class mcqueen_game_tab_scroll extends mcqueen_game_animated_object implements
		mcqueen_IPixelPerfectShape {

	/**
	 * Base groups. Chassis and typemode are restored together by case 0, wheels by case 3, and the
	 * body pages by cases 5 to 12. The lists start empty and nothing in this class adds to them,
	 * so buttons must be added before a scroll ends or the case re-attaches nothing.
	 */
	public ArrayList<mcqueen_game_animated_button> buttons_group_wheels  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_chassis  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_typemode  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_exhaust  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_disk  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_engines = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_body_x4_p1 = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_body_x4_p2 = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_body_x4_p3 = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_body_x4_p4 = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_body_x4_p5 = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_body_x4_p6 = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_body_x4_p7 = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_body_x4_p8 = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_body_x6_p1 = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> buttons_group_appareil = new ArrayList<mcqueen_game_animated_button>();
	
	/**
	 * Extended groups. Numbers, flames, air, stikers, intake and aileron are restored by the even
	 * cases 20 to 30. Shocks, struct and seats use 15 to 17, and the six wheel pages use 40 to 45.
	 * The lists are public, so each is read as it stands on the frame the scroll ends.
	 */
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_numbers  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_flames  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_air  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_stikers  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_intake  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_aileron  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_shocks  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_seats  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_struct  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_wheels1  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_wheels2  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_wheels3  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_wheels4  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_wheels5  = new ArrayList<mcqueen_game_animated_button>();
	public ArrayList<mcqueen_game_animated_button> extended_buttons_group_wheels6  = new ArrayList<mcqueen_game_animated_button>();
	
	
	/**
	 * Code that picks the group to restore when the scroll ends. Handled values are 0 to 17, the
	 * even values 20 to 30, and 40 to 45. With any other value no case runs and the moving flag
	 * stays set, so the object keeps animating at its last position on every later frame.
	 */
	public int tab_scroll_action_at_ends;
	/**
	 * scalemax and current_scale both begin equal to tScale, as does the inherited oScale; nothing
	 * in this class changes them afterwards.
	 */
	public float scalemax;
	public float current_scale;
	/**
	 * Activity and engine handed to the constructor, kept for the object's lifetime.
	 */
	private BaseGameActivity oActivity;
	private Engine oEngine;
	/**
	 * Same region object that was passed to the superclass constructor, held here with its
	 * pixel-perfect type.
	 */
	mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
	/**
	 * Played each time the looping animation is started; may be null, in which case the scroll
	 * runs silently.
	 */
	private Sound button_sound;
	
	/**
	 * Passes position and texture region to the superclass, then copies identity, z index, tile
	 * layout, scale, the end-of-scroll code and collaborators into fields. This constructor starts
	 * no animation and does not set the moving flag, so the object stays still until other code
	 * sets oThis_object_moving_now.
	 */
	public mcqueen_game_tab_scroll(int tid, int tzindex, float pX,
			float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			float tScale,
			BaseGameActivity act_temp,Engine  tEngine,int tTilesWith,int tTilesHeight,int tTilesColumn,int tTilesRow,int ttab_scroll_action_at_ends, Sound tbutton_sound) { 
		
		super(pX, pY, pTiledTextureRegion);
		// The construction position is also kept in oBig_pos_X and oBig_pos_Y. The end of a
		// scroll, however, returns the object to the start position held in mcqueen_game_commons,
		// not to these values.
		oBig_pos_X=pX;
		oBig_pos_Y=pY;
		// The z index is what sortChildren orders siblings by, so it decides where this object
		// draws among entities that get sorted.
		this.setZIndex(tzindex);
		oId=tid;
		// Tile width, height, row and column counts are stored exactly as given; this class does
		// not check them against the region.
		oTilesWith=tTilesWith;
		oTilesHeight=tTilesHeight;
		oTilesRow=tTilesRow;
		oTilesColumn=tTilesColumn;
		oTiledTextureRegion=pTiledTextureRegion;
		oRotation_angle=0.0f;
		tab_scroll_action_at_ends=ttab_scroll_action_at_ends;
		oScale=tScale;
		scalemax=tScale;
		current_scale=tScale;
		oActivity=act_temp;
		oEngine=tEngine;
		ppTextureRegion=pTiledTextureRegion;
		button_sound=tbutton_sound;
		
		
	}

	
	/**
	 * Runs every frame. While the inherited moving flag is set, it animates and steps the tab
	 * rightward; once x is no longer below -20, it ends the scroll through the switch below. The
	 * superclass update always runs last.
	 */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		
		// Nothing below runs unless the flag is set. Every case clears it, so a finished scroll
		// must have the flag raised again by other code to restart.
		if(oThis_object_moving_now){
			// This check keeps the animation from restarting on every frame. It starts once,
			// loops, and runs until a case calls stopAnimation(1).
			if (!isAnimationRunning()) {
				// Five frames of 150 ms each over tiles 0 to 4, looping, so one cycle takes 5 x
				// 150 = 750 ms. The region therefore needs at least five tiles.
				this.animate(new long[] { 150, 150, 150,150,150}, 0, 4, true);
				// The sound plays once per animation start, not once per loop, because a start
				// happens only when no animation is running.
				if(button_sound!=null){button_sound.play();};
			}
			// Movement is gated by time, not by frame count. At 60 frames per second a frame lasts
			// about 16.7 ms, so a step fires on roughly every third frame. oAction_start_time is
			// inherited and reset here only after a step, so the first step comes as soon as 40 ms
			// have passed since whatever value it held.
			if ((System.currentTimeMillis() - oAction_start_time) >= 40) {
				// -20 is the end threshold. Starting at x = -120, the tab steps to -70, then to
				// -20; at -20 the test fails and the scroll ends on the next gated frame. Starting
				// at -100, it goes to -50 and then 0, so it can stop right of -20. Starting at or
				// right of -20, it ends without moving.
				if(this.getX()<-20){
					// Each step adds 50 to x and forces y to 450, whatever y was before.
					this.setPosition(this.getX()+50,450);
					// Resetting the timer only here spaces the steps at least 40 ms apart; the end
					// branch leaves the timer unchanged.
					oAction_start_time=System.currentTimeMillis();
				}else{
				// Scroll finished: bring back the button group of the selected tab
				switch(tab_scroll_action_at_ends){
					// Code 20 restores the numbers list, giving tile 1 to a button whose id equals
					// button_press_map[2][1]. Every case opens with the same five steps: show the
					// fixed tab, move this object back to the start position, hide it, stop on
					// tile 1, and clear the moving flag.
					case 20:
						 // tab_scroll_fixed is a shared object from mcqueen_game_commons, shown in
						 // the same step that hides this moving tab.
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 // Parking at the start position means the next scroll begins from there
						 // unless other code moves the object first.
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 // stopAnimation(1) stops the loop and leaves tile 1 showing. Because the
						 // animation is then stopped, isAnimationRunning is false, so the next
						 // scroll starts the loop and the sound again.
						 this.stopAnimation(1); 
						 // Clearing the flag makes every later frame skip this block, so the
						 // buttons are restored once per scroll.
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_numbers) { 
								// Buttons flagged oType_no_action_button are still re-attached and
								// shown, but they are never registered for touch, so they display
								// without responding.
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    // Tile 1 goes to a button whose oId equals the stored entry, tile
							    // 0 to every other. With ids 3, 7 and 9 and an entry of 7, only
							    // the second button gets tile 1. If two buttons share that id,
							    // both get tile 1.
							    if(mcqueen_game_commons.button_press_map[2][1]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  // AndEngine refuses to attach an entity that already has a
								  // parent, so each button is detached first. Re-attaching also
								  // moves it to the end of the scene's child list.
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  // After a non-empty loop, the scene's last child is the last button
						  // re-attached, and sortChildren orders that entity's own children by z
						  // index. With an empty list the loop does nothing, and the call goes to
						  // whatever child was already last.
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 22 restores the flames list against button_press_map[1][1]; apart from
					// the list and the map entry, it follows the same steps as code 20.
					case 22:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_flames) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[1][1]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 24 restores the air list, matched against button_press_map[4][1].
					case 24:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_air) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[4][1]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 26 restores the stikers list, matched against row 0, column 1 of
					// button_press_map.
					case 26:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_stikers) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[0][1]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 28 restores the intake list against button_press_map[5][1]; reading row
					// 5 needs the map to have at least six rows.
					case 28:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_intake) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[5][1]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 30 restores the aileron list against button_press_map[6][1], the
					// highest row any single-entry case reads.
					case 30:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_aileron) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[6][1]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 15 moves to column 3, checking the shocks list against
					// button_press_map[0][3]. Every row read in column 3 must hold at least four
					// entries, or Java throws ArrayIndexOutOfBoundsException on the frame the
					// scroll ends.
					case 15:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_shocks) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[0][3]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 16 restores the struct list against button_press_map[4][3].
					case 16:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_struct) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[4][3]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 17 restores the seats list against button_press_map[2][3].
					case 17:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_seats) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[2][3]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 0 is the only case that restores two lists: chassis against
					// button_press_map[0][0], then typemode against button_press_map[2][2].
					case 0:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_chassis) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[0][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  // Typemode buttons are re-attached after the chassis buttons, so they
						  // land later in the scene's child list. The last typemode button is then
						  // the last child that sortChildren is called on.
						  for (mcqueen_game_animated_button curr_butt : buttons_group_typemode) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[2][2]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
						  
					break;
					// Code 1 restores the exhaust list against button_press_map[1][0].
					case 1:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_exhaust) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[1][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
						  
					break;
					// Code 2 restores the engines list against button_press_map[2][0].
					case 2:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_engines) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[2][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
						  
					break;
					// Codes 40 to 45 restore the six wheel pages, wheels1 to wheels6. All of them,
					// like code 3, compare with the same entry, button_press_map[3][0], so one
					// recorded id gives tile 1 to the matching button on whichever page holds it.
					case 40:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_wheels1) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[3][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 41 restores the wheels2 page, using the same [3][0] entry as code 40.
					case 41:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_wheels2) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[3][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 42 restores the wheels3 page, again against [3][0].
					case 42:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_wheels3) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[3][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 43 restores the wheels4 page against [3][0].
					case 43:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_wheels4) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[3][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 44 restores the wheels5 page against [3][0].
					case 44:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_wheels5) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[3][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 45 restores the wheels6 page, the last of the pages sharing the [3][0]
					// entry.
					case 45:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : extended_buttons_group_wheels6) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[3][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 3 restores the base wheels list, also against [3][0], so it shares its
					// recorded id with the six wheel pages.
					case 3:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_wheels) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[3][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
						  
					break;
					// Code 4 restores the disk list against button_press_map[4][0].
					case 4:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_disk) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[4][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
						  
					break;
					// Codes 5 to 12 restore the eight body pages p1 to p8, all compared with
					// button_press_map[5][0]; code 5 is page p1.
					case 5:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_body_x4_p1) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[5][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
						  
					break;
					// Code 6 restores body page p2 against the shared [5][0] entry.
					case 6:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_body_x4_p2) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[5][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 7 restores body page p3 against [5][0].
					case 7:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_body_x4_p3) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[5][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 8 restores body page p4 against [5][0].
					case 8:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_body_x4_p4) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[5][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 9 restores body page p5 against [5][0].
					case 9:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_body_x4_p5) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[5][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 10 restores body page p6 against [5][0].
					case 10:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_body_x4_p6) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[5][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 11 restores body page p7 against [5][0].
					case 11:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_body_x4_p7) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[5][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					// Code 12 restores body page p8, the last of the pages sharing [5][0].
					case 12:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_body_x4_p8) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[5][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
						  
					break;
					// Code 13 restores the single x6 body page against button_press_map[6][0], an
					// entry separate from the x4 pages.
					case 13:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_body_x6_p1) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
							    if(mcqueen_game_commons.button_press_map[6][0]==curr_butt.oId){
							    	curr_butt.stopAnimation(1);  
							      }else{
							    	curr_butt.stopAnimation(0);  
							     }
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
						  
					break;
					// Code 14 restores the appareil list by a different rule: each button starts
					// on tile 0, and the inner loop may move it to tile 1.
					case 14:
						 mcqueen_game_commons.tab_scroll_fixed.setVisible(true);
						 this.setPosition(mcqueen_game_commons.scroll_tab_start_pos_X,mcqueen_game_commons.scroll_tab_start_pos_Y);
						 this.setVisible(false);
						 this.stopAnimation(1); 
						 oThis_object_moving_now=false;
						 for (mcqueen_game_animated_button curr_butt : buttons_group_appareil) { 
								if(!curr_butt.oType_no_action_button){
								  mcqueen_game_commons.gScene.registerTouchArea(curr_butt);}
								// Tile 0 is set first so that a button matching no row ends on it;
								// matching several rows just sets tile 1 again.
								curr_butt.stopAnimation(0);
								// This group checks column 1 of rows 0 to 7, so button_press_map
								// needs at least eight rows. A button whose id is in none of them
								// stays on tile 0.
								for(int x=0; x<=7; x++){
									  // Rows 0 to 7 of column 1 include the entries read by codes
									  // 20 to 30. For example, if row 2 holds 5 and row 6 holds 8,
									  // buttons with ids 5 and 8 both end on tile 1, whereas the
									  // other cases compare against one entry.
									  if(mcqueen_game_commons.button_press_map[x][1]==curr_butt.oId){
									    	curr_butt.stopAnimation(1);  
									   }
								}
								  curr_butt.detachSelf();
								  mcqueen_game_commons.gScene.attachChild(curr_butt);
								  curr_butt.setVisible(true);
						 }
						  mcqueen_game_commons.gScene.getLastChild().sortChildren();
					break;
					}
				 }
			}
		}
	// Runs on every frame, moving or not, and after this class's own work, so the superclass
	// update sees the position and tile already set for this frame.
	super.onManagedUpdate(pSecondsElapsed);
	}
	
	/**
	 * Returns null instead of a bit mask, so any caller of getMask receives no mask from this
	 * shape.
	 */
	@Override
	public mcqueen_PixelPerfectBitMask getMask() {
		return null;
	}

	
}
