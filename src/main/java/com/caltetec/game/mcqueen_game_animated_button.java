/*
 * Turns a touch on a designer button into one action chosen by oType_of_action: clearing, saving,
 * a photo, the colour filter, opening an extended group through the scroll transition, or choosing
 * an option. An option maps through press_cell to one cell shared by button_press_map and the
 * model's map_parts, so a new choice in a cell replaces the part there. It also maps through
 * part_region to the image its part is built from. All the state it changes lives in the static
 * fields of mcqueen_game_commons and in the current toy's master_model, which choose_option,
 * remove_part, clear_car and save_car each read or reset.
 */
package com.caltetec.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.commons.objects.mcqueen_game_animated_object;
import com.caltetec.commons.objects.mcqueen_game_object;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.game.models.mcqueen_game_model;
import com.caltetec.game.models.parts.mcqueen_game_part;
import com.caltetec.main.mcqueen_progressbar_game_Activity;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * An option button of the car designer. The first value (oType_of_action) names its group, the
 * second (oPart_index) its option in that group:
 * 0 chassis (0 = four wheels, 1 = six), 1 exhaust, 2 engine, 4 disks, 5..12 body pages X4 P1..P8,
 * 13 body X6, 14 appareil, 15 shocks, 16 struct, 17 seats, 21..31 (odd) the extended appareil
 * groups, 60..65 the extended wheel pages; 20..30 (even) and 40..45 open an extended group;
 * 100 clears the car, 110 saves it and goes back to the menu, 120 takes a photo, 121 switches the
 * colour filter, 130..133 pick the car mode.
 * A pressed option puts its part on the current toy (map_parts), records its id in
 * button_press_map and in vehicle_config. Its listeners and tasks are the classes
 * mcqueen_game_animated_button$1..$14, so it declares no anonymous class of its own.
 */
public class mcqueen_game_animated_button extends mcqueen_game_animated_object implements mcqueen_IPixelPerfectShape {

	/** Headers and fillers: shown, never given a touch area. */
	public boolean oType_no_action_button;
	/** Name and path of the last photo, set by the grabber callback. */
	public String FileName;
	public String FullURI;

	/** A touched option shows its pressed tile (1) and keeps it while it is the chosen one. */
	private boolean oAnimate_on_touch;
	/**
	 * Selects the branch in onAreaTouched and, together with oPart_index, the cell and the image
	 * array.
	 */
	private int oType_of_action;
	/**
	 * Option number as its group encodes it; choose_option turns it into an image index, for
	 * example X6 bodies subtract 90 and wheel pages subtract seven per page.
	 */
	private int oPart_index;
	private mcqueen_progressbar_game_Activity oActivity;
	private Engine oEngine;
	private Sound button_sound;

	public mcqueen_game_animated_button(int tid, int tzindex, float pX, float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale,
			mcqueen_progressbar_game_Activity act_temp, Engine tEngine, int tTilesWith, int tTilesHeight,
			int tTilesColumn, int tTilesRow, boolean tstartStopped, boolean tanimate_on_touch, boolean tmoving,
			boolean tanimate, boolean tno_action_button, int ttype_of_action, int tpart_index, Sound tbutton_sound) {
		super(pX, pY, pTiledTextureRegion);
		this.oId = tid;
		this.setZIndex(tzindex);
		this.oTilesWith = tTilesWith;
		this.oTilesHeight = tTilesHeight;
		this.oTilesRow = tTilesRow;
		this.oTilesColumn = tTilesColumn;
		this.oTiledTextureRegion = pTiledTextureRegion;
		this.oScale = tScale;
		this.oActivity = act_temp;
		this.oEngine = tEngine;
		// Registered as an update handler, so velocities set on oPhysicsHandler move the button
		// each frame.
		this.oPhysicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(oPhysicsHandler);
		this.setScaleX(oScale);
		this.setScaleY(oScale);
		this.oStartStopped = tstartStopped;
		this.oAnimate_on_touch = tanimate_on_touch;
		this.oThis_object_moving_now = tmoving;
		this.oThis_object_animate_now = tanimate;
		this.oType_no_action_button = tno_action_button;
		this.oType_of_action = ttype_of_action;
		this.oPart_index = tpart_index;
		this.button_sound = tbutton_sound;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// a button not created stopped keeps looping its two tiles
		if (!oStartStopped && !isAnimationRunning()) {
			// Checked every frame: a button created not stopped restarts this loop as soon as its
			// animation stops, including after stopAnimation in choose_option, so a chosen tile
			// holds only on buttons created stopped.
			this.animate(new long[] { 150, 150 }, 0, 1, true);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public mcqueen_PixelPerfectBitMask getMask() {
		// Always null, so a button gives no bit mask to users of mcqueen_IPixelPerfectShape.
		return null;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Moves and ups are consumed without action, so each press acts once.
		if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) {
			return true;
		}
		// any other button switches the colour filter off, as the tabs do
		if (mcqueen_game_commons.ColorFilterActive && oType_of_action != 121) {
			// The filter button itself is left out because its own branch toggles the flag;
			// clearing the flag here first would make that press always turn the filter back on.
			oActivity.DisableColorFilterSlider();
			mcqueen_game_commons.ColorFilterActive = false;
		}
		// interstitial ads: every press counts, the one that finds the counter full asks for an ad
		if (oActivity.NumClicksUntilBIGBANNER >= oActivity.MaxClicksUntilBIGBANNER) {
			// For example, with MaxClicksUntilBIGBANNER 5 the counter reaches 5 on the fifth press
			// and the sixth press asks for an ad. The counter resets only when showAd returns
			// true, so a refused ad is asked for again on the next press.
			if (oActivity.showAd(true)) {
				oActivity.NumClicksUntilBIGBANNER = 0;
			}
		} else {
			oActivity.NumClicksUntilBIGBANNER++;
		}
		// Every down vibrates for 300 ms and plays the sound, whatever the action, even for values
		// that then do nothing.
		mcqueen_designer_init_lev1.vibration.vibrate(300);
		if (button_sound != null) {
			button_sound.play();
		}
		switch (oType_of_action) {
			case 100:
				// One non-looping pass at 100 ms per tile as press feedback, shared by the clear,
				// photo and filter buttons.
				animate(100, false, new mcqueen_game_animated_button$1(this));
				clear_car();
				break;
			case 110:
				// Saved first, so the preferences hold the car before call_Activity leaves the
				// designer.
				save_car();
				oActivity.call_Activity();
				break;
			case 120:
				animate(100, false, new mcqueen_game_animated_button$1(this));
				// The photo work goes through mcqueen_AsyncTaskLoader: its workToDo runs off the
				// main thread and its onComplete on it.
				new mcqueen_AsyncTaskLoader().execute(new mcqueen_game_animated_button$14(this));
				break;
			case 121:
				animate(100, false, new mcqueen_game_animated_button$1(this));
				// The slider call follows the flag's old value and the flag flips afterwards, so
				// the two stay in step.
				if (mcqueen_game_commons.ColorFilterActive) {
					oActivity.DisableColorFilterSlider();
				} else {
					oActivity.EnableColorFilterSlider();
				}
				mcqueen_game_commons.ColorFilterActive = !mcqueen_game_commons.ColorFilterActive;
				break;
			case 20:
				// Even values 20..30 replace the appareil group, each with its own detach task.
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil, new mcqueen_game_animated_button$2(this));
				break;
			case 22:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil, new mcqueen_game_animated_button$3(this));
				break;
			case 24:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil, new mcqueen_game_animated_button$4(this));
				break;
			case 26:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil, new mcqueen_game_animated_button$5(this));
				break;
			case 28:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil, new mcqueen_game_animated_button$6(this));
				break;
			case 30:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil, new mcqueen_game_animated_button$7(this));
				break;
			case 40:
				// Values 40..45 do the same for the wheel group.
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels, new mcqueen_game_animated_button$8(this));
				break;
			case 41:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels, new mcqueen_game_animated_button$9(this));
				break;
			case 42:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels, new mcqueen_game_animated_button$10(this));
				break;
			case 43:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels, new mcqueen_game_animated_button$11(this));
				break;
			case 44:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels, new mcqueen_game_animated_button$12(this));
				break;
			case 45:
				open_group(mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels, new mcqueen_game_animated_button$13(this));
				break;
			default:
				// All other values (groups 0..17, odd 21..31, 60..65 and 130..133) choose an
				// option; a value without a cell does nothing there.
				choose_option();
				break;
		}
		return true;
	}

	/**
	 * Hides the group shown now (its detach runs on the update thread), and lets the scroll
	 * transition bring the extended group of this button's value when it ends.
	 */
	private void open_group(final ArrayList<mcqueen_game_animated_button> shown_group, final Runnable detach_group) {
		// The buttons vanish at once, while their removal from the scene is left to the update
		// thread, where the engine changes its entity tree.
		for (final mcqueen_game_animated_button curr_butt : shown_group) {
			curr_butt.setVisible(false);
		}
		mcqueen_game_commons.gEngine.runOnUpdateThread(detach_group);
		// Storing this button's value tells the transition which extended group to bring when its
		// scroll ends.
		mcqueen_game_commons.tab_scroll_transition.tab_scroll_action_at_ends = oType_of_action;
		mcqueen_game_commons.tab_scroll_fixed.setVisible(false);
		mcqueen_game_commons.tab_scroll_transition.oThis_object_moving_now = true;
		mcqueen_game_commons.tab_scroll_transition.setVisible(true);
	}

	/** The button_press_map cell of a value (the cell that tab_scroll reads), or null. */
	private static int[] press_cell(final int type, final int index) {
		// Rows and columns index both button_press_map and map_parts. Groups that replace each
		// other share a cell: all eight X4 body pages give [5, 0], so a body from page P3 removes
		// one from P7. Each appareil option gets its own row in column 1, and the four modes share
		// [2, 2].
		switch (type) {
			case 0: return new int[] { 0, 0 };
			case 1: return new int[] { 1, 0 };
			case 2: return new int[] { 2, 0 };
			case 4: return new int[] { 4, 0 };
			case 13: return new int[] { 6, 0 };
			case 14: return new int[] { index, 1 };
			case 15: return new int[] { 0, 3 };
			case 16: return new int[] { 4, 3 };
			case 17: return new int[] { 2, 3 };
			case 21: return new int[] { 2, 1 };
			case 23: return new int[] { 1, 1 };
			case 25: return new int[] { 4, 1 };
			case 27: return new int[] { 0, 1 };
			case 29: return new int[] { 5, 1 };
			case 31: return new int[] { 6, 1 };
			default:
				if (type >= 5 && type <= 12) return new int[] { 5, 0 };
				if (type >= 60 && type <= 65) return new int[] { 3, 0 };
				if (type >= 130 && type <= 133) return new int[] { 2, 2 };
				return null;
		}
	}

	/** The image of this option, loaded by load_shared_images; null when it has none. */
	private TextureRegion part_region(final int index) {
		final TextureRegion[] images;
		switch (oType_of_action) {
			case 0: images = mcqueen_game_commons.image_shared_Chassis; break;
			case 1: images = mcqueen_game_commons.image_shared_Exhaust; break;
			case 2: images = mcqueen_game_commons.image_shared_Engines; break;
			case 4: images = mcqueen_game_commons.image_shared_Disk; break;
			case 5: images = mcqueen_game_commons.image_shared_Body_X4_P1; break;
			case 6: images = mcqueen_game_commons.image_shared_Body_X4_P2; break;
			case 7: images = mcqueen_game_commons.image_shared_Body_X4_P3; break;
			case 8: images = mcqueen_game_commons.image_shared_Body_X4_P4; break;
			case 9: images = mcqueen_game_commons.image_shared_Body_X4_P5; break;
			case 10: images = mcqueen_game_commons.image_shared_Body_X4_P6; break;
			case 11: images = mcqueen_game_commons.image_shared_Body_X4_P7; break;
			case 12: images = mcqueen_game_commons.image_shared_Body_X4_P8; break;
			case 13: images = mcqueen_game_commons.image_shared_Body_X6_P1; break;
			case 14: images = mcqueen_game_commons.image_shared_Appareil; break;
			case 15: images = mcqueen_game_commons.image_shared_ShocksL; break;
			case 16: images = mcqueen_game_commons.image_shared_Structs; break;
			case 17: images = mcqueen_game_commons.image_shared_Seats; break;
			case 21: images = mcqueen_game_commons.image_shared_Numbers; break;
			case 23: images = mcqueen_game_commons.image_shared_Flames; break;
			case 25: images = mcqueen_game_commons.image_shared_Air; break;
			case 27: images = mcqueen_game_commons.image_shared_Stikers; break;
			case 29: images = mcqueen_game_commons.image_shared_Intake; break;
			case 31: images = mcqueen_game_commons.image_shared_Aileron; break;
			case 60: images = mcqueen_game_commons.image_shared_Wheels1; break;
			case 61: images = mcqueen_game_commons.image_shared_Wheels2; break;
			case 62: images = mcqueen_game_commons.image_shared_Wheels3; break;
			case 63: images = mcqueen_game_commons.image_shared_Wheels4; break;
			case 64: images = mcqueen_game_commons.image_shared_Wheels5; break;
			case 65: images = mcqueen_game_commons.image_shared_Wheels6; break;
			default: images = null; break;
		}
		// The group picks the array and the index is the image number derived in choose_option; an
		// index outside the array gives null instead of an exception.
		if (images == null || index < 0 || index >= images.length) {
			return null;
		}
		return images[index];
	}

	/** Picks this option: records it, marks it and puts its part on the car. */
	private void choose_option() {
		final int[] cell = press_cell(oType_of_action, oPart_index);
		// A value without a cell, such as 3 or 18, returns here before anything changes.
		if (cell == null) {
			return;
		}
		mcqueen_game_commons.button_press_map[cell[0]][cell[1]] = oId;
		// the buttons of the same cell go back to tile 0, the chosen one shows tile 1
		for (int i = 0; i < mcqueen_game_commons.gScene.getChildCount(); i++) {
			// Only direct children of gScene are visited, so a button attached under another
			// entity keeps its tile.
			final IEntity child = mcqueen_game_commons.gScene.getChild(i);
			if (child instanceof mcqueen_game_animated_button) {
				final mcqueen_game_animated_button other = (mcqueen_game_animated_button) child;
				final int[] other_cell = press_cell(other.oType_of_action, other.oPart_index);
				if (other_cell != null && other_cell[0] == cell[0] && other_cell[1] == cell[1]) {
					other.stopAnimation(0);
				}
			}
		}
		// Runs after the loop, which also reset this button, so the chosen one ends on tile 1 when
		// oAnimate_on_touch is set and on tile 0 otherwise.
		this.stopAnimation(oAnimate_on_touch ? 1 : 0);

		final mcqueen_game_model model = mcqueen_game_commons.current_toy.master_model;
		if (oType_of_action >= 130) {
			// Values 130..133 give car_mode 1..4 and show the matching icon; a mode has no part,
			// so the method ends after recording the press.
			mcqueen_game_commons.car_mode = oType_of_action - 129;
			mcqueen_game_commons.icon_mode_default.setVisible(false);
			mcqueen_game_commons.icon_mode_turbo.setVisible(oType_of_action == 130);
			mcqueen_game_commons.icon_mode_jet.setVisible(oType_of_action == 131);
			mcqueen_game_commons.icon_mode_bungee.setVisible(oType_of_action == 132);
			mcqueen_game_commons.icon_mode_flabby.setVisible(oType_of_action == 133);
			return;
		}
		int index = oPart_index;
		// Defaults for groups that set neither value: the engine keeps this centre with z-index
		// 48, and the appareil keeps both.
		float centerX = 436, centerY = 250;
		int zindex = 55;
		switch (oType_of_action) {
			case 0:
				// Option 1 means six wheels; any other option means four.
				mcqueen_game_commons.vehicle_config[0] = (oPart_index == 1) ? 6 : 4;
				model.wheels_num = mcqueen_game_commons.vehicle_config[0];
				// the parts made for the other wheel count leave the car
				remove_part(model, 3, 0);
				remove_part(model, 4, 0);
				remove_part(model, 0, 3);
				// Six wheels drop the X4 body in row 5, and four drop the X6 body in row 6; the
				// chassis's own cell is cleared further down with the rest.
				remove_part(model, (oPart_index == 1) ? 5 : 6, 0);
				centerY = 330;
				zindex = 40;
				break;
			case 1:
				centerX = 150;
				centerY = 300;
				zindex = 45;
				break;
			case 2:
				mcqueen_game_commons.vehicle_config[1] = oPart_index;
				zindex = 48;
				break;
			case 4:
			case 15:
				zindex = 61;
				break;
			case 13:
				// For example, option 92 shows image 2 of the X6 bodies.
				index = oPart_index - 90;
				mcqueen_game_commons.vehicle_config[3] = oPart_index;
				zindex = 50;
				break;
			case 14:
				mcqueen_game_commons.vehicle_config[4] = oPart_index;
				break;
			case 16:
				centerY = 300;
				zindex = 45;
				break;
			case 17:
				zindex = 52;
				break;
			case 21: case 23: case 25: case 27: case 29: case 31:
				// the header takes slot 0, the options 1..7 show images 0..6
				index = oPart_index - 1;
				break;
			default:
				if (oType_of_action >= 5 && oType_of_action <= 12) {
					// The last digit picks the image on the page, for example option 73 shows
					// image 3 and, being in 70..77, sets is_hod_rod.
					index = oPart_index % 10;
					mcqueen_game_commons.vehicle_config[3] = oPart_index;
					mcqueen_game_commons.is_hod_rod = (oPart_index >= 70 && oPart_index <= 77);
					zindex = 50;
				} else if (oType_of_action >= 60) {
					// Each wheel page holds seven images, for example value 62 with option 16
					// shows image 16 − 14 = 2.
					index = oPart_index - 7 * (oType_of_action - 60);
					mcqueen_game_commons.vehicle_config[2] = oPart_index;
					mcqueen_game_commons.is_big_foot = (oPart_index >= 28 && oPart_index <= 34);
					zindex = 60;
				}
				break;
		}
		final TextureRegion region = part_region(index);
		// When the image is missing the method stops here, after the press record, the tiles and,
		// for some groups, the config and removed parts have already changed.
		if (region == null) {
			Log.d(mcqueen_game_commons.cTag, "no image for option " + oType_of_action + "/" + oPart_index);
			return;
		}
		// the part this cell had leaves the car
		remove_part(model, cell[0], cell[1]);
		mcqueen_game_commons.button_press_map[cell[0]][cell[1]] = oId;
		// Disks, shocks and wheels get one copy on each wheel base; the first copy sits on base 1.
		final boolean on_wheels = (oType_of_action == 4 || oType_of_action == 15 || oType_of_action >= 60);
		if (on_wheels) {
			centerX = mcqueen_game_commons.wheel_base_1X;
			centerY = mcqueen_game_commons.wheel_base_1Y;
		}
		final mcqueen_game_part part = new_part(region, centerX, centerY, zindex);
		if (on_wheels) {
			// one copy a wheel, carried by the first one
			final TextureRegion other_region = (oType_of_action == 15) ? mcqueen_game_commons.image_shared_ShocksR[index] : region;
			// Children use the parent's local coordinates, whose origin is at centerX − width/2,
			// so adding width/2 − centerX centres the copy on base 2. For example, centerX 100,
			// width 40 and base2X 300 give local 220 and scene 80 + 220 = 300. Shocks use the
			// right-hand image for the copies.
			part.attachChild(new_part(other_region, mcqueen_game_commons.wheel_base_2X - centerX + part.getWidth() / 2,
					mcqueen_game_commons.wheel_base_2Y - centerY + part.getHeight() / 2, zindex));
			// A third copy is added only when the chassis set six wheels.
			if (model.wheels_num == 6) {
				part.attachChild(new_part(other_region, mcqueen_game_commons.wheel_base_3X - centerX + part.getWidth() / 2,
						mcqueen_game_commons.wheel_base_3Y - centerY + part.getHeight() / 2, zindex));
			}
		}
		model.map_parts[cell[0]][cell[1]] = part;
		// The part is recorded both in the cell map, used for replacing, and in the list, used by
		// clear_car; sortChildren makes its z-index take effect.
		model.parts.add(part);
		mcqueen_game_commons.gScene.attachChild(part);
		mcqueen_game_commons.gScene.sortChildren();
	}

	/** Takes the part of one cell off the car; its button is no longer the chosen one. */
	private static void remove_part(final mcqueen_game_model model, final int row, final int col) {
		// The press cell is zeroed even when the cell holds no part.
		final mcqueen_game_object part = model.map_parts[row][col];
		if (part != null) {
			model.parts.remove(part);
			part.detachSelf();
			model.map_parts[row][col] = null;
		}
		mcqueen_game_commons.button_press_map[row][col] = 0;
	}

	/** A part of the car, centred on (centerX, centerY). */
	private mcqueen_game_part new_part(final TextureRegion region, final float centerX, final float centerY, final int zindex) {
		// The top-left corner is the centre minus half the region's size, at scale 1 and with a
		// single tile.
		return new mcqueen_game_part(mcqueen_game_commons.get_id(), zindex, centerX - region.getWidth() / 2,
				centerY - region.getHeight() / 2, 0, 0, region, 1.0f, oActivity, oEngine,
				region.getWidth(), region.getHeight(), 1, 1, 1);
	}

	/** Takes every part off the car and clears the pressed buttons. */
	private void clear_car() {
		final mcqueen_game_model model = mcqueen_game_commons.current_toy.master_model;
		// Parts leave the scene first; the list is emptied only after the loop.
		for (final mcqueen_game_part curr_part : model.parts) {
			curr_part.detachSelf();
		}
		model.parts.clear();
		for (int i = 0; i < model.map_parts.length; i++) {
			// button_press_map is indexed with map_parts's sizes, so it must be at least as large.
			for (int j = 0; j < model.map_parts[i].length; j++) {
				model.map_parts[i][j] = null;
				mcqueen_game_commons.button_press_map[i][j] = 0;
			}
		}
		// the configuration, flags and mode chosen with the parts go back to the designer's start
		for (int i = 0; i < mcqueen_game_commons.vehicle_config.length; i++) {
			mcqueen_game_commons.vehicle_config[i] = 99;
		}
		mcqueen_game_commons.is_hod_rod = false;
		mcqueen_game_commons.is_big_foot = false;
		mcqueen_game_commons.type_customized_car = 0;
		mcqueen_game_commons.car_mode = 0;
		mcqueen_game_commons.icon_mode_default.setVisible(true);
		mcqueen_game_commons.icon_mode_turbo.setVisible(false);
		mcqueen_game_commons.icon_mode_jet.setVisible(false);
		mcqueen_game_commons.icon_mode_bungee.setVisible(false);
		mcqueen_game_commons.icon_mode_flabby.setVisible(false);
		for (int i = 0; i < mcqueen_game_commons.gScene.getChildCount(); i++) {
			// Every button on the scene's top level returns to tile 0.
			final IEntity child = mcqueen_game_commons.gScene.getChild(i);
			if (child instanceof mcqueen_game_animated_button) {
				((mcqueen_game_animated_button) child).stopAnimation(0);
			}
		}
	}

	/** Stores the car in the saved data, as the menu reads it back. */
	private void save_car() {
		// a car with a chosen body or wheels is shown from its own images
		if (mcqueen_game_commons.button_press_map[5][0] != 0 || mcqueen_game_commons.button_press_map[6][0] != 0
				|| mcqueen_game_commons.button_press_map[3][0] != 0) {
			// Otherwise type_customized_car keeps its current value, which clear_car sets to 0.
			mcqueen_game_commons.type_customized_car = 1;
		}
		// Only the first five entries of vehicle_config are saved.
		for (int i = 0; i < 5; i++) {
			mcqueen_game_commons.AppSavedData.custom_vehicle_config[i] = mcqueen_game_commons.vehicle_config[i];
		}
		mcqueen_game_commons.AppSavedData.custom_type_customized_car = mcqueen_game_commons.type_customized_car;
		mcqueen_game_commons.AppSavedData.custom_is_hod_rod = mcqueen_game_commons.is_hod_rod;
		mcqueen_game_commons.AppSavedData.custom_is_big_foot = mcqueen_game_commons.is_big_foot;
		mcqueen_game_commons.AppSavedData.custom_is_low_rider = mcqueen_game_commons.is_low_rider;
		mcqueen_game_commons.AppSavedData.custom_is_4x4 = mcqueen_game_commons.is_4x4;
		mcqueen_game_commons.AppSavedData.custom_car_type = mcqueen_game_commons.car_type;
		mcqueen_game_commons.AppSavedData.custom_car_mode = mcqueen_game_commons.car_mode;
		final SharedPreferences.Editor editor = oActivity.getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE).edit();
		// Gson writes the whole AppSavedData as one JSON string under a single key.
		editor.putString("Full_Saved_Data", new Gson().toJson(mcqueen_game_commons.AppSavedData));
		// commit writes synchronously, so the data is stored before onAreaTouched goes on to
		// call_Activity.
		editor.commit();
	}
}
