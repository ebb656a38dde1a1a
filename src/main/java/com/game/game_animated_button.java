/*
 * Designer button: on touch-down it plays its sound, then, unless it is a heading, vibrates and
 * acts by oType_of_action, placing parts on the current toy with put_part and remove_part, opening
 * an extended group with open_group, or running a tool. A part lives in slot [row][col] of the
 * toy's model, and button_press_map records which button filled each slot. After acting, a tool
 * button flashes once while any other becomes the one pressed button of its groups. All shared
 * state is read from and written to the game_commons statics.
 */
package com.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorsavan.game_commons;
import com.lorsavan.objects.game_animated_object;
import com.engine.AsyncTaskLoader;
import com.game.models.game_model;
import com.game.models.parts.game_part;
import com.game.transitions.game_tab_scroll;
import com.main.progressbar_game_Activity;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A button of the car designer. An option button puts its part on the current toy, or opens the
 * extended group it leads to; the tool buttons clear the car, save it and go back to the menu,
 * take a photo of the screen, or toggle the colour filter. Its listeners and tasks are the
 * game_animated_button$N classes (it declares no anonymous class, so their names stay free).
 */
public class game_animated_button extends game_animated_object implements IPixelPerfectShape
{
	/** A button with no action only plays its sound; it shows a group's heading. */
	public boolean oType_no_action_button;
	/** Name and path of the last photo, shown by the photo toast. */
	public String FileName, FullURI;

	/**
	 * The action code; open_group copies it into tab_scroll_action_at_ends, and codes 130 to 133
	 * turn into car_mode by subtracting 129.
	 */
	private int oType_of_action;
	private int oSub_action;
	private boolean oAnimate_on_touch;
	private progressbar_game_Activity oActivity;
	private Engine oEngine;
	private Sound button_sound;

	/**
	 * ttype_of_action picks what a touch does (the group of the part, or a tool: 100 clear, 110
	 * save, 120 photo, 121 colour filter, 130 to 133 car modes) and tsub_action which part of the
	 * group it puts on. tbutton_sound may be null.
	 */
	public game_animated_button(int tid, int tzindex, final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale, progressbar_game_Activity act_temp, Engine tEngine, int tTilesWith, int tTilesHeight, int tTilesColumn, int tTilesRow, boolean tstartStopped, boolean tanimate_on_touch, boolean tmoving, boolean tanimate, boolean tno_action_button, int ttype_of_action, int tsub_action, Sound tbutton_sound)
	{
		super(pX, pY, pTiledTextureRegion);

		oId = tid;
		setZIndex(tzindex);

		oTilesWith = tTilesWith;
		oTilesHeight = tTilesHeight;
		oTilesRow = tTilesRow;
		oTilesColumn = tTilesColumn;
		oTiledTextureRegion = pTiledTextureRegion;

		oScale = tScale;
		this.setScaleX(oScale);
		this.setScaleY(oScale);

		oActivity = act_temp;
		oEngine = tEngine;

		oStartStopped = tstartStopped;
		oAnimate_on_touch = tanimate_on_touch;
		oThis_object_moving_now = tmoving;
		oThis_object_animate_now = tanimate;
		oType_no_action_button = tno_action_button;
		oType_of_action = ttype_of_action;
		oSub_action = tsub_action;
		button_sound = tbutton_sound;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		// Unless started stopped, the button loops frames 0 and 1 at 150 ms each. The loop
		// restarts only when nothing runs, so it resumes after a one-shot flash, and a frame
		// chosen by stopAnimation holds only while oStartStopped is true.
		if (!oStartStopped && !this.isAnimationRunning()) animate(new long[]{150, 150}, 0, 1, true);

		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// Only the touch-down acts; every other event still returns true, marking it handled.
		if (!pSceneTouchEvent.isActionDown()) return true;

		if (button_sound != null) button_sound.play();
		// Heading buttons stop after their sound, before the vibration or any change.
		if (oType_no_action_button) return true;

		game_commons.vibration.vibrate(100);

		// Any other button closes the colour filter
		if (game_commons.ColorFilterActive && oType_of_action != 121)
		{
			oActivity.DisableColorFilterSlider();
			game_commons.ColorFilterActive = false;
		}

		// Every action below reads the current toy's model, so current_toy must be set before any
		// non-heading button is touched.
		game_model model = game_commons.current_toy.master_model;
		float x1 = game_commons.wheel_base_1X, y1 = game_commons.wheel_base_1Y;
		float x2 = game_commons.wheel_base_2X, y2 = game_commons.wheel_base_2Y;
		float x3 = game_commons.wheel_base_3X, y3 = game_commons.wheel_base_3Y;

		switch (oType_of_action)
		{
			case 0: // chassis: 4 or 6 wheels; the wheels, disks and the other body go
				// Sub 1 is the six-wheel chassis, any other sub four; wheels (row 3) and disks
				// (row 4) are cleared to be picked again, and sub 1 drops the 4x4 body in row 5,
				// other subs the 6x6 body in row 6.
				model.wheels_num = (oSub_action == 1) ? 6 : 4;
				game_commons.vehicle_config[0] = model.wheels_num;
				remove_part(3, 0);
				remove_part(4, 0);
				remove_part(oSub_action == 1 ? 5 : 6, 0);
				put_part(0, 0, game_commons.image_shared_Chassis[oSub_action], 2, 1, 186, 320);
				break;
			case 1: put_part(1, 0, game_commons.image_shared_Exhaust[oSub_action], 2, 1, 140, 250); break;
			case 2:
				game_commons.vehicle_config[1] = oSub_action;
				put_part(2, 0, game_commons.image_shared_Engines[oSub_action], 4, 1, 336, 100);
				break;
			case 4:
				// Disks use the wheels' axle points at z-index 6, one above the wheels, and spin
				// for a second (special_mov 0).
				if (model.wheels_num == 6) put_part(4, 0, game_commons.image_shared_Disk[oSub_action], 6, 0, x1, y1, x2, y2, x3, y3);
				else put_part(4, 0, game_commons.image_shared_Disk[oSub_action], 6, 0, x1, y1, x2, y2);
				break;
			case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: // 4x4 body pages, sub = page and slot
				game_commons.vehicle_config[3] = oSub_action;
				remove_part(6, 0);
				// oSub_action packs page and slot as tens and units: 34 picks page 3, slot 4, that
				// is body_pages()[2][4].
				put_part(5, 0, body_pages()[oSub_action / 10 - 1][oSub_action % 10], 3, 1, 236, 150);
				break;
			case 13: // 6x6 body page
				game_commons.vehicle_config[3] = oSub_action;
				remove_part(5, 0);
				put_part(6, 0, game_commons.image_shared_Body_X6_P1[oSub_action % 10], 3, 1, 236, 150);
				break;
			case 14:
				game_commons.vehicle_config[4] = oSub_action;
				// The appareil number is also the row, so it shares column 1 with the extra of
				// cases 21 to 31 in that row: appareil 2 and a number both fill [2][1] and replace
				// each other. It must stay below 8 for button_press_map.
				put_part(oSub_action, 1, game_commons.image_shared_Appareil[oSub_action], 6, 1, 600, 150);
				break;
			// Shocks sit 25 px right of and 100 px above the first two axles only: an axle at
			// (200, 400) puts one at (225, 300).
			case 15: put_part(0, 3, game_commons.image_shared_ShocksL[oSub_action], 4, 1, x1 + 25, y1 - 100, x2 + 25, y2 - 100); break;
			case 16: put_part(4, 3, game_commons.image_shared_Structs[oSub_action], 4, 1, 296, 120); break;
			case 17: put_part(2, 3, game_commons.image_shared_Seats[oSub_action], 2, 1, 430, 150); break;
			// Even codes 20 to 30, and 40 to 45 below, hide the shown group, pass their own
			// game_animated_button$N task to open_group and start the tab scroll.
			case 20: open_group(game_commons.tab_scroll_transition.buttons_group_appareil, new game_animated_button$2(this)); break;
			case 22: open_group(game_commons.tab_scroll_transition.buttons_group_appareil, new game_animated_button$3(this)); break;
			case 24: open_group(game_commons.tab_scroll_transition.buttons_group_appareil, new game_animated_button$4(this)); break;
			case 26: open_group(game_commons.tab_scroll_transition.buttons_group_appareil, new game_animated_button$5(this)); break;
			case 28: open_group(game_commons.tab_scroll_transition.buttons_group_appareil, new game_animated_button$6(this)); break;
			case 30: open_group(game_commons.tab_scroll_transition.buttons_group_appareil, new game_animated_button$7(this)); break;
			// Extras index their arrays with oSub_action - 1, so their sub codes start at 1; all
			// draw at z-index 7.
			case 21: put_part(2, 1, game_commons.image_shared_Numbers[oSub_action - 1], 7, 1, 412, 240); break;
			case 23: put_part(1, 1, game_commons.image_shared_Flames[oSub_action - 1], 7, 1, 110, 280); break;
			case 25: put_part(4, 1, game_commons.image_shared_Air[oSub_action - 1], 7, 1, 500, 120); break;
			case 27: put_part(0, 1, game_commons.image_shared_Stikers[oSub_action - 1], 7, 1, 300, 220); break;
			case 29: put_part(5, 1, game_commons.image_shared_Intake[oSub_action - 1], 7, 1, 420, 110); break;
			case 31: put_part(6, 1, game_commons.image_shared_Aileron[oSub_action - 1], 7, 1, 150, 100); break;
			case 40: open_group(game_commons.tab_scroll_transition.buttons_group_wheels, new game_animated_button$8(this)); break;
			case 41: open_group(game_commons.tab_scroll_transition.buttons_group_wheels, new game_animated_button$9(this)); break;
			case 42: open_group(game_commons.tab_scroll_transition.buttons_group_wheels, new game_animated_button$10(this)); break;
			case 43: open_group(game_commons.tab_scroll_transition.buttons_group_wheels, new game_animated_button$11(this)); break;
			case 44: open_group(game_commons.tab_scroll_transition.buttons_group_wheels, new game_animated_button$12(this)); break;
			case 45: open_group(game_commons.tab_scroll_transition.buttons_group_wheels, new game_animated_button$13(this)); break;
			case 60: case 61: case 62: case 63: case 64: case 65: // wheels of the six classes, sub = wheel number
			{
				// The type code picks the class (60 gives Wheels1, 65 Wheels6) and oSub_action % 7
				// the wheel, so sub 9 takes index 2.
				TextureRegion wheel = wheel_classes()[oType_of_action - 60][oSub_action % 7];
				game_commons.vehicle_config[2] = oSub_action;
				if (model.wheels_num == 6) put_part(3, 0, wheel, 5, 0, x1, y1, x2, y2, x3, y3);
				else put_part(3, 0, wheel, 5, 0, x1, y1, x2, y2);
				break;
			}
			case 100: // clear the car
				oActivity.delete_and_add();
				show_mode_icon(game_commons.icon_mode_default);
				break;
			case 110: // save the car, then back to the menu
				save_car();
				// Sub 1 leaves for the menu only after save_car has committed the data.
				if (oSub_action == 1) oActivity.call_Activity();
				break;
			case 120: // photo of the screen, saved by the grab callback
				oActivity.verifyStoragePermissions(oActivity);
				// Through AsyncTaskLoader, game_animated_button$14's workToDo runs off the main
				// thread and its onComplete back on it.
				new AsyncTaskLoader().execute(new game_animated_button$14(this));
				break;
			case 121: // colour filter on / off
				if (game_commons.ColorFilterActive) oActivity.DisableColorFilterSlider();
				else oActivity.EnableColorFilterSlider();
				game_commons.ColorFilterActive = !game_commons.ColorFilterActive;
				break;
			case 130: case 131: case 132: case 133: // turbo, jet, bungee, flabby
				// 130 to 133 give car_mode 1 to 4, and the icons array below follows the same
				// order, so 131 sets mode 2 and shows the jet icon; slot [2][2] remembers the mode
				// button.
				game_commons.car_mode = oType_of_action - 129;
				game_commons.button_press_map[2][2] = oId;
				game_part[] icons = {game_commons.icon_mode_turbo, game_commons.icon_mode_jet, game_commons.icon_mode_bungee, game_commons.icon_mode_flabby};
				show_mode_icon(icons[oType_of_action - 130]);
				break;
			default:
				break;
		}

		// Tools flash once; an option stays pressed while the others of its group are released
		if (oType_of_action >= 100 && oType_of_action < 130)
		{
			// One pass at 100 ms a frame, after which game_animated_button$1 is called back.
			if (oAnimate_on_touch) animate(100, false, new game_animated_button$1(this));
		}
		else for (ArrayList<game_animated_button> group : groups())
		{
			// Any other code, modes and group openers included, updates each listed group holding
			// this button: it stops on frame 1, the rest on frame 0. A button in no listed group
			// keeps its frame.
			if (!group.contains(this)) continue;
			for (game_animated_button curr_butt : group) curr_butt.stopAnimation(curr_butt == this ? 1 : 0);
		}

		return true;
	}

	/** Hides the given group, detaches it on the update thread and slides in the group of this button's action. */
	private void open_group(ArrayList<game_animated_button> shown_group, Runnable detach_task)
	{
		// Hiding takes effect at once; the detach waits for the update thread so the touch handler
		// does not change the scene's children while the engine walks them.
		for (game_animated_button curr_butt : shown_group) curr_butt.setVisible(false);
		game_commons.gEngine.runOnUpdateThread(detach_task);

		game_commons.tab_scroll_transition.tab_scroll_action_at_ends = oType_of_action;
		game_commons.tab_scroll_fixed.setVisible(false);
		game_commons.tab_scroll_transition.oThis_object_moving_now = true;
		game_commons.tab_scroll_transition.setVisible(true);
	}

	/**
	 * Puts the region on the current toy in slot [row][col], at each (x, y) given, in place of
	 * what the slot held. The slot's first sprite goes to map_parts; special_mov 0 spins the
	 * sprites for a second.
	 */
	private void put_part(int row, int col, TextureRegion region, int zindex, int special_mov, float... xy)
	{
		game_model model = game_commons.current_toy.master_model;
		// Emptying the slot first makes a repeat touch replace the part instead of stacking
		// another; it also zeroes the slot's button_press_map entry, which is set again at the
		// end.
		remove_part(row, col);
		// xy holds (x, y) pairs: six values make three sprites, a trailing odd value is skipped,
		// and no values leave the slot empty.
		for (int i = 0; i + 1 < xy.length; i += 2)
		{
			// Each sprite is one region-sized tile at scale 1, given row*4+col, the value
			// remove_part matches against oId: slot [3][0] gives 12, and with col below 4 no two
			// slots share one.
			game_part part = new game_part(row * 4 + col, zindex, xy[i], xy[i + 1], 0, 0, region, 1f, oActivity, oEngine,
					region.getWidth(), region.getHeight(), 1, 1, special_mov);
			if (special_mov == 0)
			{
				part.oThis_object_moving_now = true;
				part.oDuration_time = System.currentTimeMillis() + 1000;
				game_commons.current_toy.is_moving = true;
			}
			if (i == 0) model.map_parts[row][col] = part;
			model.parts.add(part);
			game_commons.gScene.attachChild(part);
		}
		game_commons.gScene.sortChildren();
		game_commons.button_press_map[row][col] = oId;
	}

	/** Takes the sprites of slot [row][col] off the current toy and the scene. */
	private static void remove_part(int row, int col)
	{
		game_model model = game_commons.current_toy.master_model;
		for (Iterator<game_part> it = model.parts.iterator(); it.hasNext();)
		{
			game_part part = it.next();
			if (part.oId != row * 4 + col) continue;
			part.detachSelf();
			it.remove();
		}
		model.map_parts[row][col] = null;
		game_commons.button_press_map[row][col] = 0;
	}

	private static void show_mode_icon(game_part icon)
	{
		// Exactly the given icon is shown; a part that is none of the five hides them all.
		game_commons.icon_mode_default.setVisible(icon == game_commons.icon_mode_default);
		game_commons.icon_mode_turbo.setVisible(icon == game_commons.icon_mode_turbo);
		game_commons.icon_mode_jet.setVisible(icon == game_commons.icon_mode_jet);
		game_commons.icon_mode_bungee.setVisible(icon == game_commons.icon_mode_bungee);
		game_commons.icon_mode_flabby.setVisible(icon == game_commons.icon_mode_flabby);
	}

	/** Stores the chosen configuration in the saved data (slots still at 99 keep their saved value). */
	private void save_car()
	{
		// 99 marks an unchosen slot: a chosen value overwrites the saved one and an unchosen one
		// is filled back from it, so both arrays agree afterwards. Current {1, 99, 3, 99, 0} over
		// saved {0, 2, 0, 5, 0} leaves {1, 2, 3, 5, 0} in both.
		for (int i = 0; i < 5; i++)
		{
			if (game_commons.vehicle_config[i] != 99) game_commons.AppSavedData.custom_vehicle_config[i] = game_commons.vehicle_config[i];
			else game_commons.vehicle_config[i] = game_commons.AppSavedData.custom_vehicle_config[i];
		}
		game_commons.AppSavedData.custom_car_mode = game_commons.car_mode;
		game_commons.AppSavedData.custom_car_type = game_commons.car_type;

		SharedPreferences settings = oActivity.getSharedPreferences("RCB_GameAppSavedData", Context.MODE_PRIVATE);
		// The whole saved-data object goes as one JSON string under one key; commit writes
		// synchronously, so it is stored before the caller moves on.
		settings.edit().putString("Full_Saved_Data", new Gson().toJson(game_commons.AppSavedData)).commit();
	}

	private static TextureRegion[][] body_pages()
	{
		// Built anew on each call from the current statics; row p-1 holds page p, matching the
		// tens digit of a body code.
		return new TextureRegion[][] {game_commons.image_shared_Body_X4_P1, game_commons.image_shared_Body_X4_P2,
				game_commons.image_shared_Body_X4_P3, game_commons.image_shared_Body_X4_P4, game_commons.image_shared_Body_X4_P5,
				game_commons.image_shared_Body_X4_P6, game_commons.image_shared_Body_X4_P7, game_commons.image_shared_Body_X4_P8};
	}

	private static TextureRegion[][] wheel_classes()
	{
		return new TextureRegion[][] {game_commons.image_shared_Wheels1, game_commons.image_shared_Wheels2,
				game_commons.image_shared_Wheels3, game_commons.image_shared_Wheels4, game_commons.image_shared_Wheels5,
				game_commons.image_shared_Wheels6};
	}

	private static ArrayList<ArrayList<game_animated_button>> groups()
	{
		game_tab_scroll t = game_commons.tab_scroll_transition;
		ArrayList<ArrayList<game_animated_button>> all = new ArrayList<ArrayList<game_animated_button>>();
		// Only these groups act as single choices; a button in none of them never has its pressed
		// frame set by a touch.
		Collections.addAll(all, t.buttons_group_chassis, t.buttons_group_typemode, t.buttons_group_exhaust,
				t.buttons_group_engines, t.buttons_group_disk, t.buttons_group_body_x4_p1, t.buttons_group_body_x4_p2,
				t.buttons_group_body_x4_p3, t.buttons_group_body_x4_p4, t.buttons_group_body_x4_p5, t.buttons_group_body_x4_p6,
				t.buttons_group_body_x4_p7, t.buttons_group_body_x4_p8, t.buttons_group_body_x6_p1, t.buttons_group_appareil,
				t.extended_buttons_group_numbers, t.extended_buttons_group_flames, t.extended_buttons_group_air,
				t.extended_buttons_group_stikers, t.extended_buttons_group_intake, t.extended_buttons_group_aileron,
				t.extended_buttons_group_shocks, t.extended_buttons_group_seats, t.extended_buttons_group_struct,
				t.extended_buttons_group_wheels1, t.extended_buttons_group_wheels2, t.extended_buttons_group_wheels3,
				t.extended_buttons_group_wheels4, t.extended_buttons_group_wheels5, t.extended_buttons_group_wheels6);
		return all;
	}

	@Override
	public PixelPerfectBitMask getMask() {
		return null;
	}
}
