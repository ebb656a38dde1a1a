package com.main;
import android.os.Vibrator;
import com.lorsavan.game_commons;
import com.game.game_animated_button;
import com.game.game_animated_tab;
import com.game.models.parts.game_animated_part;
import com.game.models.parts.game_part;
import com.game.transitions.game_tab_scroll;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.Scene;
import org.andengine.helperclasses.Slider;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.Debug;

/**
 * Progress bar game screen. Holds its view fields and loads its game
 * resources, sounds, tabs, buttons and icons.
 */
public class progressbar_game_Activity extends LayoutGameActivity 
	implements
	ScrollDetector.IScrollDetectorListener,
	Scene.IOnSceneTouchListener,
	Slider.OnSliderValueChangeListener
	{

	
	private TextureRegion game_background;
	
	public game_animated_tab tab_chassis;
	public game_animated_tab tab_engine;
	public game_animated_tab tab_exhaust;
	public game_animated_tab tab_shocks;
	public game_animated_tab tab_seats;
	public game_animated_tab tab_struct;
	public game_animated_tab tab_wheels;
	public game_animated_tab tab_body_X4_P1;
	public game_animated_tab tab_body_X4_P2;
	public game_animated_tab tab_body_X4_P3;
	public game_animated_tab tab_body_X4_P4;
	public game_animated_tab tab_body_X4_P5;
	public game_animated_tab tab_body_X4_P6;
	public game_animated_tab tab_body_X4_P7;
	public game_animated_tab tab_body_X4_P8;
	public game_animated_tab tab_body_X6_P1;
	public game_animated_tab tab_misc;
	public game_animated_tab tab_disc;

	/**
	 * Stays null when the ogg fails to load; see the catch in load_game_resources.
	 */
	private Music mMusic;

	/**
	 * A single tiled region is shared by both empty wheel slots, so the png is not loaded twice.
	 * It has to be created before those two buttons are built.
	 */
	public PixelPerfectTiledTextureRegion opt_button_empty;

	public game_animated_button button_clear_screen;
	public game_animated_button button_save_quit;
	public game_animated_button button_take_screenshot;
	public game_animated_button button_color_filter;

	
	
	/**
	 * The sizes fix how many slots each clip array has, and the code below indexes them directly.
	 * Adding a clip means growing the array first, or the assignment throws
	 * ArrayIndexOutOfBoundsException. A slot whose load fails, or that is never assigned, stays
	 * null, and that null is what the matching tab or button receives.
	 */
	private Sound[] game_noaction_sounds = new Sound[3];
	private Sound[] game_reset_sounds = new Sound[1];
	private Sound[] game_tab_sounds = new Sound[1];
	private Sound[] game_scrollbar_sounds = new Sound[1];
	private Sound[] game_chassis_sounds = new Sound[2];
	private Sound[] game_exhaust_sounds = new Sound[8];
	private Sound[] game_engine_sounds = new Sound[8];
	private Sound[] game_wheel_sounds = new Sound[8];
	private Sound[] game_disk_sounds = new Sound[8];
	private Sound[] game_body_sounds = new Sound[8];
	private Sound[] game_front_sounds = new Sound[8];
	private Sound[] game_appareil1_sounds = new Sound[8];
	/**
	 * This is the only per-part array with seven slots. Valid indices are 0 to 6, and all seven
	 * are filled below.
	 */
	private Sound[] game_appareil2_sounds = new Sound[7];
	
	
	/**
	 * Every image path in this method is built as game_path + name, so changing this one string
	 * moves all of them, the background included. The option buttons add a "buttons/" subfolder in
	 * each call.
	 */
	private String game_path = "images/game_high/";
	

	/**
	 * Builds every resource this screen uses, in a fixed order: the background region, then the
	 * three setup calls, the looping music, every sound slot, the scroll bar and its fixed bar,
	 * the side tabs, the top buttons, the type and mode icons, and finally the eight-slot option
	 * groups. Only after all regions are placed are the atlases handed to the texture manager. The
	 * engine must have been created with music and sound enabled, because getMusicManager() and
	 * getSoundManager() throw IllegalStateException otherwise, and only IOException is caught
	 * here. game_commons.gActivity and game_commons.gEngine must already be set, because the icons
	 * take them instead of this and mEngine.
	 */
	public void load_game_resources() {
		
		// The background jpg is placed at the top-left corner (0, 0) of
		// Game_AlternativeBackground_textureatlas, so that atlas must be at least as large as the
		// image. The region becomes drawable only after the first loadTextures call near the end
		// of this method.
		game_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(game_commons.Game_AlternativeBackground_textureatlas,
						this, game_path + "game_background_2.jpg",
						0, 0);
		
		clear_all_button_press_map();
		load_shared_images();
		createToy();
		
		// setAssetBasePath is static on MusicFactory, so "music/" becomes the prefix for every
		// later MusicFactory call in the process, not just this one. The value must end with '/',
		// or MusicFactory throws. SoundFactory keeps a separate base path that this method never
		// sets, which is why each sound name below spells out "sounds/".
		MusicFactory.setAssetBasePath("music/");
		try {
			// If the ogg is missing or unreadable, the IOException is only logged and mMusic keeps
			// its previous value, which is null on a first run. Code that later plays or pauses it
			// has to allow for that.
			mMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "game_background.ogg");
			// Looping is set here, but nothing in this method starts playback.
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e("Error", e);
		}
		
		

		// INITIALIZE GAME SOUNDS

		try {
			// Each clip has its own try, so a missing or unreadable file loses only that slot and
			// every later clip still loads. game_tab_sounds[0] is handed to all eighteen side tabs
			// and to the appareil option at x = 282, so if this load fails all of them get null.
			game_tab_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/tab_button.ogg");
		} catch (final IOException e) {
			// The failure is only printed, and loading continues with the next clip; nothing
			// records that this slot is empty.
			e.printStackTrace();
		}

		try {
			// game_reset_sounds[0] is shared by the clear, screenshot and color buttons and by all
			// four mode buttons.
			game_reset_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/reset_button.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Only slot 0 of game_noaction_sounds is loaded; slots 1 and 2 are never assigned in
			// this method. Slot 0 goes to every leading extended_opt_button_* entry and to the two
			// empty wheel fillers.
			game_noaction_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/error_button.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// This clip goes only to tab_scroll_transition, which is constructed after this block.
			game_scrollbar_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/scroll_slide.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// The two chassis clips map one-to-one onto the two chassis option buttons: slot 0
			// goes to the chassisX4_id button and slot 1 to the chassisX6_id button.
			game_chassis_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chassis_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_chassis_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chassis_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// game_disk_sounds is filled from chairs_*.ogg files. The disk group's eight options
			// play slots 0 to 7 in order.
			game_disk_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Slots 5, 6 and 7 reload chairs_2, chairs_3 and chairs_0, so the eight disk buttons
			// play five distinct clips. Each call still creates its own Sound object.
			game_disk_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// The engine clips load in file order, so slot n plays engine_n.ogg, and the engine
			// option at position n uses slot n.
			game_engine_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		

		try {
			game_engine_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_5.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_7.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Wheel slots 0 to 5 go to the six class buttons in order. The extended wheel levels
			// use slots 1 to 7.
			game_wheel_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_5.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_7.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// The front clips serve the body pages from 4x4 page 3 through the 6x6 page; only 4x4
			// pages 1 and 2 use game_body_sounds. Slot 7 is also the save-and-quit button's clip.
			game_front_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_5.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_7.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Exhaust slots do not follow file numbers. Slots 0 to 7 load exhaust_0, 4, 3, 5, 2,
			// 7, 6 and 1. Buttons take their clip by position, so the button in slot n always gets
			// whatever file sits in slot n.
			game_exhaust_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_5.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_7.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Only the first number in each body file name follows the slot index: body_0 sits in
			// slot 0, up to body_7 in slot 7.
			game_body_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_0_1_70.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_1_1_30.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_2_0_56.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_3_1_20.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_4_0_90.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_5_1_25.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_6_0_70.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_7_0_72.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_neumatic_0_85.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_aleiron_1_50.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_stiker_0_63.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_tuboscape_0_78.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_unknow_0_40.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Slot 5 loads body_4_0_90.ogg, the same file as game_body_sounds[4], into a separate
			// Sound object.
			game_appareil1_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_4_0_90.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_tapacubos_1_28.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Slot 7 loads the same appareil_unknow_0_40.ogg file as slot 4.
			game_appareil1_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_unknow_0_40.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// The seven clips alternate between two file families. Even slots take
			// new_base_effect_0, _2, _4 and _6; odd slots take new_base_effect2_0, _1 and _2.
			game_appareil2_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect2_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect2_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect2_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

	
		// create_ALL TILED
		
		// create scroll busbar
		game_commons.tab_scroll_transition = new game_tab_scroll(
						game_commons.get_id(),
						10,
						game_commons.scroll_tab_start_pos_X,
						game_commons.scroll_tab_start_pos_Y,
						game_commons.loadToSpriteMapTiledTextureRegion(
								game_commons.Transitions_Main_textureatlas1, game_path + "scroll_bar_ani.png", 0, 0,
								1, 5, this), 1f, this, mEngine, 1000, 144, 1, 5,
								0, game_scrollbar_sounds[0]);

		// The scroll transition assigned just above has to exist before any option button is
		// added. Every group filled below is a field of game_commons.tab_scroll_transition, so an
		// unset reference throws NullPointerException on the first add. That object also takes
		// game_scrollbar_sounds[0], so the sound block has to run before it as well. This fixed
		// bar is a single-tile region placed at (0, 721) on Transitions_Main_textureatlas1, the
		// same atlas that holds scroll_bar_ani.png at (0, 0).
		game_commons.tab_scroll_fixed = new game_animated_part(
						game_commons.get_id(),
						8,
						0,
						450,
						0,
						0,
						game_commons.loadToSpriteMapTiledTextureRegion(
								game_commons.Transitions_Main_textureatlas1, game_path + "bigbar_empty_bus.png", 0, 721,
								1, 1, this), 1f, this, mEngine, 1000, 144, 1,
								1, 100L, 5000, true, 0);
		
		
		//  MAIN TABS
		
		tab_chassis = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				-2,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_number.png", 0, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 0,
						game_tab_sounds[0]);

		// Side tabs sit in two columns, x = 0 on the left and x = 924 on the right, nine per
		// column at y = -2, 48, 98 … 398, a 50 px step. Top to bottom, the left column is chassis,
		// engine, exhaust, shocks, seats, disc, wheels, struct and 4x4 page 1. The build order
		// here differs from that, so check y before inserting a tab. On the atlas, tab images
		// advance by 100 px across (0, 101, 201 … 901), and the second row starts at y = 121,
		// matching the 100 and 120 passed after mEngine.
		tab_engine = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				48,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_engine.png", 101, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 2,
						game_tab_sounds[0]);

		// The last int, 1, is the same value every exhaust option button passes as the first of
		// its two trailing ints.
		tab_exhaust = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				98,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_exhaust.png", 201, 0, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 1,
						game_tab_sounds[0]);

		// 15 here matches the first trailing int of each shocks option.
		tab_shocks = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				148,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_shock.png", 301, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 15,
						game_tab_sounds[0]);

		// 17 here matches the first trailing int of each seats option.
		tab_seats = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				198,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_seats.png", 401, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 17,
						game_tab_sounds[0]);
		
		// tab_struct is built after tab_seats but sits at y = 348, below tab_wheels at 298. Its
		// image file is tab_chassis.png, while tab_chassis itself uses tab_number.png. 16 here
		// matches the struct options.
		tab_struct = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				348,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_chassis.png", 501, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 16,
						game_tab_sounds[0]);
		
		// Wheels sits at y = 298, between disc at 248 and struct at 348.
		tab_wheels = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				298,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_wheels.png", 601, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 3,
						game_tab_sounds[0]);

		// Disc sits at y = 248; 4 here matches the first trailing int of each disk option.
		tab_disc = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				248,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_disc.png", 701, 0, 1, 2, this), 1f, this,
						mEngine, 100, 120, 1, 2, true, 4, game_tab_sounds[0]);

		// This tab closes the left column at y = 398; 5 matches the page 1 options.
		tab_body_X4_P1 = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				398,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP1.png", 801, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 5,
						game_tab_sounds[0]);

		// This is the first tab of the right column, at x = 924. Its image is the last on the
		// atlas's first row, at x = 901; page 3 starts the second row at (0, 121).
		tab_body_X4_P2 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				-2,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP2.png", 901, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 6,
						game_tab_sounds[0]);

		// 7 here matches the first trailing int of the page 3 options.
		tab_body_X4_P3 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				48,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP3.png", 0, 121, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 7,
						game_tab_sounds[0]);

		tab_body_X4_P4 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				98,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP4.png", 101, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 12,
						game_tab_sounds[0]);

		tab_body_X4_P5 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				148,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP5.png", 201, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 8,
						game_tab_sounds[0]);

		tab_body_X4_P6 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				198,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP6.png", 301, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 9,
						game_tab_sounds[0]);

		tab_body_X4_P7 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				248,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP7.png", 401, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 10,
						game_tab_sounds[0]);

		tab_body_X4_P8 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				298,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP8.png", 501, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 11,
						game_tab_sounds[0]);
		
		// 13 here matches the first trailing int of the 6x6 page options.
		tab_body_X6_P1 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				348,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_6wP1.png", 601, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 13,
						game_tab_sounds[0]);
		
		// The misc tab uses tab_appareil.png and ends the right column at y = 398. Its last int,
		// 14, is also the first trailing int of the appareil options at x = 400 and x = 873.
		tab_misc = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				398,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_appareil.png", 701, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 14,
						game_tab_sounds[0]);
			
		
		// create_ALL BUTTONS
				
		button_clear_screen = new game_animated_button(
						game_commons.get_id(),
							11,
									105,
									9,
								game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Tabs_Main_textureatlas1,
										game_path + "button_clear.png", 801, 121, 1, 2, this), 1f, this, mEngine, 60, 120,
										1, 2, true, true, false, false, false,
										100,
										0,
										game_reset_sounds[0]);
		
			// The top buttons sit on y = 9: clear at x = 105, screenshot at 175, color at 785 and
			// save at 852. Their atlas images step 61 px along row y = 121 (801, 862, 923), except
			// color, which is on processingAltas. Save is the only top button that passes 1 in the
			// last int before the clip, and the only one using a front clip (game_front_sounds[7])
			// instead of the reset clip.
			button_save_quit  = new game_animated_button(
						game_commons.get_id(),
							11,
									852,
									9,
								game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Tabs_Main_textureatlas1,
										game_path + "button_save.png", 862, 121, 1, 2, this), 1f, this, mEngine, 60, 120,
										1, 2, true, true, false, false, false,
										110,
										1,
										game_front_sounds[7]);
		
			button_take_screenshot  = new game_animated_button(
						game_commons.get_id(),
							11,
									175,
									9,
								game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Tabs_Main_textureatlas1, 
										game_path + "button_photo.png", 923, 121, 1, 2, this), 1f, this, mEngine, 60, 120,
										1, 2, true, true, false, false, false,
										120,
										0,
										game_reset_sounds[0]);
			
			// The color button image sits on processingAltas at (130, 250), in the same row as the
			// two extended chassis-row images at (0, 250) and (60, 250).
			button_color_filter = new game_animated_button(
					game_commons.get_id(),
					11,
							785,
							9,
						game_commons.loadToSpriteMapTiledTextureRegion(game_commons.processingAltas, 
								game_path + "button_color.png", 130, 250, 1, 2, this), 1f, this, mEngine, 60, 120,
								1, 2, true, true, false, false, false,
								121,
								0,
								game_reset_sounds[0]);
		
			
			
			// ADD ICONS
			
			game_commons.icon_type_car_4x4 = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Tabs_Main_textureatlas1,
						game_path + "type4x4.png", 0, 242, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			// All five car-type icons are created at the same spot (116, 90), and all five mode
			// icons at (175, 90), so each set overlaps exactly. Icons use the untiled loader with
			// a 75 × 75 size and a single frame. On Tabs_Main_textureatlas1 they step 76 px across
			// row y = 242 (0, 76, 152).
			game_commons.icon_type_car_speed = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Tabs_Main_textureatlas1,
						game_path + "typespeed.png", 76, 242, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			game_commons.icon_type_car_hispeed = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Tabs_Main_textureatlas1,
						game_path + "typehispeed.png", 152, 242, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			// The monster and buggy icons come from Wheels_Intake_Main_textureatlas1 at y = 401 (x
			// = 801 and 877), not from the tabs atlas, so that atlas must also be in the
			// loadTextures list.
			game_commons.icon_type_car_monster = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1,
						game_path + "typemonster.png", 801, 401, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			game_commons.icon_type_car_buggy = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1,
						game_path + "typebuggy.png", 877, 401, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			// Mode icons are spread along Body_Main_textureatlas8 at y = 867: turbo at 876, jet at
			// 390, bungee at 465 and flabby at 532. The mode buttons use the same row at 614, 681
			// and 748.
			game_commons.icon_mode_turbo = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8,
						game_path + "mode_turbo.png", 876, 867, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			game_commons.icon_mode_jet = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8,
						game_path + "mode_jet.png", 390, 867, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			game_commons.icon_mode_bungee = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8,
						game_path + "mode_bungee.png", 465, 867, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			game_commons.icon_mode_flabby = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8,
						game_path + "mode_flubby.png", 532, 867, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			// The default mode icon sits on Wheels_Intake_Main_textureatlas1 at (0, 835), beside
			// the flubby mode button image at (76, 835).
			game_commons.icon_mode_default = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1,
						game_path + "mode_default.png", 0, 835, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
	
			
			// ************************
			// INITIALIZE SCROLL_BAR LAYER
			// ************************		
			
	
			
			opt_button_empty = game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1, 
												game_path + "buttons/opt_button_empty.png", 0, 613, 1, 2, this);
			
			
			// Every option group gets exactly eight slots on y = 500, at x = 46, 164, 282, 400,
			// 519, 637, 755 and 873. The step is 118, except 119 between 400 and 519. Chassis and
			// typemode share one row: buttons_group_chassis takes the first four slots and
			// buttons_group_typemode the last four, so showing both fills the row once. This entry
			// and the one at x = 400 are extended_opt_button_* images that pass true as the fifth
			// boolean and play the noaction clip. Every real option passes false there.
			game_commons.tab_scroll_transition.buttons_group_chassis.add( new game_animated_button(
					game_commons.get_id(),
					11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.processingAltas,
									game_path + "buttons/extended_opt_button_mode.png", 0, 250, 1, 2, this), 2.02f, this, mEngine, 56, 102,
							1, 2, true, true, false, false, true,
							0,
							0,
							game_noaction_sounds[0]) );
			
						// The id is the constant game_commons.chassisX4_id rather than a value
						// from get_id(), so this button can be matched against that constant. The
						// same holds for the chassisX6_id button and the four *mode_id buttons
						// below. This button passes (0, 0) and chassis clip 0; the X6 button
						// passes (0, 1) and clip 1.
						game_commons.tab_scroll_transition.buttons_group_chassis.add(new game_animated_button(
								game_commons.chassisX4_id,
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_chassis_0.png", 57, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									0,
									0,
									game_chassis_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_chassis.add(new game_animated_button(
								game_commons.chassisX6_id,
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_chassis_1.png", 113, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									0,
									1,
									game_chassis_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_chassis.add( new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.processingAltas, 
									game_path + "buttons/extended_opt_button_type.png", 60, 250, 1, 2, this), 2.02f, this, mEngine, 56, 102,
							1, 2, true, true, false, false, true,
							0,
							0,
							game_noaction_sounds[0]) );
						
						// Mode buttons carry 130 to 133 in the third-last int and share the reset
						// clip. Their images are on Body_Main_textureatlas8, except flubby, which
						// is on Wheels_Intake_Main_textureatlas1.
						game_commons.tab_scroll_transition.buttons_group_typemode.add(new game_animated_button(
								game_commons.turbomode_id,
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/button_mode_turbo.png", 614, 867, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									130,
									0,
									game_reset_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_typemode.add(new game_animated_button(
								game_commons.jetmode_id,
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/button_mode_jet.png", 681, 867, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									131,
									0,
									game_reset_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_typemode.add(new game_animated_button(
								game_commons.bungeemode_id,
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/button_mode_bungee.png", 748, 867, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									132,
									0,
									game_reset_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_typemode.add(new game_animated_button(
								game_commons.flubbymode_id,
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1,
									game_path + "buttons/button_mode_flubby.png", 76, 835, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									133,
									0,
									game_reset_sounds[0]));
						
						
						// ************************
						// INITIALIZE MAIN TABS
						// ************************
						
						// (EXHAUST TAB)
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_0.png", 0, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									1, 0,
									game_exhaust_sounds[0]));
						
						// The trailing pair is 1, shared by the whole exhaust group and by
						// tab_exhaust, followed by the slot position 0 to 7. The atlas file names
						// run 0, 1, 4, 5, 3, 2, 6, 7 across the slots.
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_1.png", 57, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 1,
									game_exhaust_sounds[1]));
						
						// The image here is opt_button_exhaust_4, while sound slot 2 holds
						// exhaust_3.ogg; image numbers and clip numbers are independent.
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_4.png", 113, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 2,
									game_exhaust_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_5.png", 169, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 3,
									game_exhaust_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_3.png", 225, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 4,
									game_exhaust_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_2.png", 281, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 5,
									game_exhaust_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_6.png", 337, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 6,
									game_exhaust_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_7.png", 449, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false,  false,
									1, 7,
									game_exhaust_sounds[7]));
						
						
						  // (ENGINES TAB)
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_0.png", 505, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 0, game_engine_sounds[0]));
						
						// Engine options pass (2, position), with 2 matching tab_engine, and
						// position n plays engine slot n.
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_1.png", 617, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 1,
									game_engine_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_2.png", 729, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 2, game_engine_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_3.png", 785, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 3, game_engine_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_4.png", 841, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 4, game_engine_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_5.png", 897, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 5, game_engine_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_6.png", 953, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 6, game_engine_sounds[6]));
						
						// The last engine image is on the row at y = 613, at x = 169, not on row 0
						// with the other engine images.
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_7.png", 169, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									2, 7,
									game_engine_sounds[7]));
						
						// (WHEELS TAB)
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class1.png", 337, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									40, 0, game_wheel_sounds[0]));
						
						// Class buttons carry 40 to 45 with 0 as the second int. The extended
						// wheel levels carry 60 to 65, each twenty above the class with the same
						// number. The class images are on Engines_Exhaust_Main_textureatlas1 at y
						// = 906, stepping 56 across.
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class2.png", 393, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									41, 0, game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class3.png", 449, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									42, 0, game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class4.png", 505, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									43, 0, game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class5.png", 561, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									44, 0, game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class6.png", 617, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									45, 0, game_wheel_sounds[5]));
						
						// The last two slots have no wheel class. They reuse opt_button_empty with
						// the fifth boolean true, the noaction clip and (0, 0) trailing ints,
						// which keeps the row at eight.
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							opt_button_empty,
							2.02f,
							this,
							mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									0, 0,
									game_noaction_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							opt_button_empty,
							2.02f,
							this,
							mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									0, 0,
									game_noaction_sounds[0]));
						
						// In extended wheel level 1, slots x = 164 to 873 carry second ints 0 to
						// 6. Each later level continues the count, so its first option is 7 ×
						// (level − 1). For example, level 2 starts at 7, level 3 at 14, and level
						// 6 starts at 35 and ends at 41. This level's leading entry passes (60,
						// 7), while the leading entries of levels 2 to 6 pass 0.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_wheel1.png", 0, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									60, 7,
									game_noaction_sounds[0]));
						
						// Options in every extended wheel level play game_wheel_sounds[1] to [7]
						// by slot, one index above their position. The option at x = 164 plays
						// slot 1 and the one at x = 873 plays slot 7. Slot 0 is used only by the
						// first class button.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_0.png", 57, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 0,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_1.png", 113, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 1,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_2.png", 169, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 2,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_3.png", 225, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 3,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_4.png", 281, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 4,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_5.png", 337, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 5,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_6.png", 449, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 6,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 2)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_wheel2.png", 841, 919, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									61, 0,
									game_noaction_sounds[0]));
						
						// Level 2 numbering resumes at 7, where level 1 stopped at 6. From the x =
						// 400 slot on, its images move from TabsButtons_Main_textureatlas1 (y =
						// 919) to Engines_Exhaust_Main_textureatlas1 (y = 751).
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_0.png", 897, 919, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 7,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_1.png", 953, 919, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 8,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_2.png", 610, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 9,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_3.png", 666, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 10,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_4.png", 722, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 11,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_5.png", 778, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 12,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_6.png", 834, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 13,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 3)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_wheel3.png", 890, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									62, 0,
									game_noaction_sounds[0]));
						
						// Level 3 carries 14 to 20, all on Engines_Exhaust_Main_textureatlas1.
						// From x = 282 on, the images move to row y = 906, starting at x = 0.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_0.png", 946, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 14,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_1.png", 0, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 15,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_2.png", 57, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 16,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_3.png", 113, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 17,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_4.png", 169, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 18,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_5.png", 225, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 19,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_6.png", 281, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 20,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 4)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/extended_opt_button_wheel4.png", 309, 867, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									63, 0,
									game_noaction_sounds[0]));
						
						// Level 4 carries 21 to 27 on Body_Main_textureatlas8, row y = 508. The
						// last image moves to (0, 611).
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_0.png", 674, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 21,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_1.png", 730, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 22,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_2.png", 786, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 23,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_3.png", 843, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 24,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_4.png", 899, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 25,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_5.png", 954, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 26,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_6.png", 0, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 27,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 5)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/extended_opt_button_wheel5.png", 57, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									64, 0,
									game_noaction_sounds[0]));
						
						// Level 5 carries 28 to 34 on Body_Main_textureatlas8, row y = 611.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_0.png", 113, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 28,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_1.png", 169, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 29,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_2.png", 225, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 30,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_3.png", 281, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 31,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_4.png", 337, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 32,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_5.png", 449, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 33,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_6.png", 505, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 34,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 6)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/extended_opt_button_wheel6.png", 617, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									65, 0,
									game_noaction_sounds[0]));
						
						// Level 6 carries 35 to 41. The last two images move to row y = 713.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_0.png", 729, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 35,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_1.png", 785, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 36,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_2.png", 841, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 37,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_3.png", 897, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 38,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_4.png", 953, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 39,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_5.png", 0, 713, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 40,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_6.png", 57, 713, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 41,
									game_wheel_sounds[7]));
						
						// (DISCS TAB / CHAIRS)
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_0.png", 505, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 0, game_disk_sounds[0]));
						
						// Disk options pass (4, position) and play game_disk_sounds by position,
						// so positions 5 to 7 repeat the clips of 2, 3 and 0.
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_1.png", 617, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 1, game_disk_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_2.png", 729, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 2, game_disk_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_3.png", 785, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 3, game_disk_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_4.png", 841, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 4, game_disk_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_5.png", 897, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 5, game_disk_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_6.png", 953, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 6, game_disk_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_7.png", 225, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 7, game_disk_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 1)
					
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b10.png", 0, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 10, game_body_sounds[0]));
						
						// The second int is the two-digit number in the file name, from b10 → 10
						// to b17 → 17, and the first int 5 matches tab_body_X4_P1. Pages 1 and 2
						// play game_body_sounds by position.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b11.png", 57, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 11, game_body_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b12.png", 113, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 12, game_body_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b13.png", 169, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 13, game_body_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b14.png", 225, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 14, game_body_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b15.png", 281, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 15, game_body_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b16.png", 337, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 16, game_body_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b17.png", 449, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 17, game_body_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 2)
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b20.png", 113, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 20, game_body_sounds[0]));
						
						// Page 2 passes 6 and 20 to 27, with images on
						// TabsButtons_Main_textureatlas1 row y = 715.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b21.png", 169, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 21, game_body_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b22.png", 225, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 22, game_body_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b23.png", 281, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 23, game_body_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b24.png", 337, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 24, game_body_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b25.png", 449, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 25, game_body_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b26.png", 505, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 26, game_body_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b27.png", 617, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 27, game_body_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 3)
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b30.png", 729, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 30, game_front_sounds[0]));
						
						// From page 3 on, options play game_front_sounds by position instead of
						// body clips; this page passes 7 and 30 to 37.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b31.png", 785, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 31, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b32.png", 841, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 32, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b33.png", 897, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 33, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b34.png", 953, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 34, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b35.png", 0, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 35, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b36.png", 57, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 36, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b37.png", 113, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 37, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 4)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b40.png", 0, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 40, game_front_sounds[0]));
						
						// Page 4 passes 8 and 40 to 47, with images on Body_Main_textureatlas8 row
						// y = 301.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b41.png", 57, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 41, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b42.png", 113, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 42, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b43.png", 169, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 43, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b44.png", 225, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 44, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b45.png", 281, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 45, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b46.png", 337, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 46, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b47.png", 449, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 47, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 5)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b50.png", 505, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 50, game_front_sounds[0]));
						
						// Page 5 passes 9 and 50 to 57; its last image moves to (0, 404).
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b51.png", 617, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 51, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b52.png", 729, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 52, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b53.png", 785, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 53, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b54.png", 841, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 54, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b55.png", 897, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 55, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b56.png", 953, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 56, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b57.png", 0, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 57, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 6)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b60.png", 57, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 60, game_front_sounds[0]));
						
						// Page 6 passes 10 and 60 to 67 on row y = 404.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b61.png", 113, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 61, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b62.png", 169, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 62, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b63.png", 225, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 63, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b64.png", 281, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 64, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b65.png", 337, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 65, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b66.png", 449, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 66, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b67.png", 505, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 67, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 7)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b70.png", 617, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 70, game_front_sounds[0]));
						
						// Page 7 passes 11 and 70 to 77; its last two images move to row y = 508.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b71.png", 729, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 71, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b72.png", 785, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 72, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b73.png", 841, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 73, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b74.png", 897, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 74, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b75.png", 953, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 75, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b76.png", 0, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 76, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b77.png", 57, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 77, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 8)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b80.png", 113, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 80, game_front_sounds[0]));
						
						// Page 8 passes 12 and 80 to 87 on row y = 508.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b81.png", 169, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 81, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b82.png", 225, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 82, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b83.png", 281, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 83, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b84.png", 337, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 84, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b85.png", 449, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 85, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b86.png", 505, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 86, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b87.png", 617, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 87, game_front_sounds[7]));
						
						
						// (BODY TAB, 6X6 PROTOCOL 1)
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b90.png", 505, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 90, game_front_sounds[0]));
						
						// The 6x6 page passes 13 and 90 to 97, on TabsButtons_Main_textureatlas1
						// row y = 205 after the page 1 images; its last image is at (281, 613).
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b91.png", 617, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 91, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b92.png", 729, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 92, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b93.png", 785, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 93, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b94.png", 841, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 94, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b95.png", 897, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 95, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b96.png", 953, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 96, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b97.png", 281, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 97, game_front_sounds[7]));
						
						// (APPAREIL TAB)
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_0.png", 0, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									26, 0,
									game_appareil1_sounds[0]));
						
						// Unlike the other groups, each appareil option carries its own first int:
						// 26, 22, 20, 14, 24, 28, 30 and 14 by position. Six of those are exactly
						// one below the first int of an extended group built later: 20 → numbers
						// 21, 22 → flames 23, 24 → air 25, 26 → stikers 27, 28 → intake 29, and 30
						// → aileron 31.
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_1.png", 57, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									22, 1,
									game_appareil1_sounds[1]));
						
						// This option plays the tab clip game_tab_sounds[0] rather than an
						// appareil clip, and passes (20, 0).
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_2.png", 113, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									20, 0,
									game_tab_sounds[0]));
						
						// (14, 3) shares its first int with the slot at x = 873, (14, 7), and with
						// tab_misc's last int.
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_3.png", 169, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									14, 3,
									game_appareil1_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_4.png", 225, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									24, 0,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_5.png", 281, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									28, 0,
									game_appareil1_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_6.png", 337, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									30, 0,
									game_appareil1_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_7.png", 449, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									14, 7,
									game_appareil1_sounds[7]));
						
						// (EXTENDED_NUMBERS, LVL 1)
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(
								new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_numbers.png", 505, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									21, 0,
									game_noaction_sounds[0]));
						
						// Each extended group holds a leading entry at x = 46 plus seven options
						// numbered 1 to 7 in the second int. The first int stays constant within
						// the group: 21 here.
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_0.png", 617, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 1,
									game_appareil2_sounds[0]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_1.png", 729, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 2,
									game_appareil2_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_2.png", 785, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 3,
									game_appareil2_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_3.png", 841, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 4,
									game_appareil2_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_4.png", 897, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 5,
									game_appareil2_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_5.png", 953, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 6,
									game_appareil2_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_6.png", 337,613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 7,
									game_appareil2_sounds[6]));
					
						
						// (EXTEND FLAMES)
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames.png", 0, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									23, 0,
									game_noaction_sounds[0]));
						
						// The flames options mix appareil2 and appareil1 clips, both indexed by
						// position: slots 1, 2, 4 and 6 use appareil2, and slots 3, 5 and 7 use
						// appareil1.
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_0.png", 57, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 1,
									game_appareil2_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_1.png", 113, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 2,
									game_appareil2_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_2.png", 169, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 3,
									game_appareil1_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_3.png", 225, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 4,
									game_appareil2_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_4.png", 281, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 5,
									game_appareil1_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_5.png", 337, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 6,
									game_appareil2_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_6.png", 449, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 7,
									game_appareil1_sounds[7]));
						
						
						// (EXTEND AIRE CON)
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air.png", 505, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									25, 0,
									game_noaction_sounds[0]));
						
						// The air group passes 25 and plays only appareil1 clips, with position n
						// mapped to slot n.
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_0.png", 617, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 1,
									game_appareil1_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_1.png", 729, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 2,
									game_appareil1_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_2.png", 785, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 3,
									game_appareil1_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_3.png", 841, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 4,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_4.png", 897, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 5,
									game_appareil1_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_5.png", 953, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 6,
									game_appareil1_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_6.png", 449, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 7,
									game_appareil1_sounds[7]));
						
						
						// (EXTEND STIKERS)
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers.png", 0, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									27, 0,
									game_noaction_sounds[0]));
						
						// The stikers group passes 27 and, like air, plays appareil1 slot n at
						// position n.
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_0.png", 57, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 1,
									game_appareil1_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_1.png", 113, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 2,
									game_appareil1_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_2.png", 169, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 3,
									game_appareil1_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_3.png", 225, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 4,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_4.png", 281, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 5,
									game_appareil1_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_5.png", 337, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 6,
									game_appareil1_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_6.png", 449, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 7,
									game_appareil1_sounds[7]));
						
						// (EXTEND AIR ADMISION)
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake.png", 505, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									29, 0,
									game_noaction_sounds[0]));
						
						// The first intake option plays appareil2 slot 0, not slot 1 as its
						// position would suggest. The rest use their own index, mixing appareil1
						// and appareil2.
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_0.png", 617, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 1,
									game_appareil2_sounds[0]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_1.png", 729, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 2,
									game_appareil1_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_2.png", 785, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 3,
									game_appareil2_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_3.png", 841, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 4,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_4.png", 897, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 5,
									game_appareil2_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_5.png", 953, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 6,
									game_appareil2_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_6.png", 505, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 7,
									game_appareil1_sounds[7]));
						
						// (EXTEND AILERON TRASERO)
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron.png", 617, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									31, 0,
									game_noaction_sounds[0]));
						
						// The aileron group passes 31 and uses the same clip pattern as intake,
						// starting with appareil2 slot 0 at position 1.
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_0.png", 729, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 1,
									game_appareil2_sounds[0]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_1.png", 785, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 2,
									game_appareil1_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_2.png", 841, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 3,
									game_appareil2_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_3.png", 897, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 4,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_4.png", 953, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 5,
									game_appareil2_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_5.png", 0, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 6,
									game_appareil2_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_6.png", 57, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 7,
									game_appareil1_sounds[7]));
						
						// (SHOCK TAB)
						
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_shock_0.png", 169, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 0,
												game_appareil2_sounds[0]));
					
						// The shocks, seats and struct groups have no leading extended entry: all
						// eight slots, x = 46 included, are real options with the fifth boolean
						// false and second ints 0 to 7. They share one clip pattern. Positions 0
						// and 1 both play appareil2 slot 0. Positions 2, 4 and 7 use appareil1,
						// and 3, 5 and 6 use appareil2, each at its own index.
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_1.png", 225, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 1,
												game_appareil2_sounds[0]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_2.png", 281, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 2,
												game_appareil1_sounds[2]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_shock_3.png", 337, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													15, 3,
													game_appareil2_sounds[3]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_shock_4.png", 449, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
											1, 2, true, true, false, false, false,
											15, 4,
											game_appareil1_sounds[4]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_5.png", 505, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 5,
												game_appareil2_sounds[5]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_6.png", 617, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 6,
												game_appareil2_sounds[6]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_7.png", 729, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 7,
												game_appareil1_sounds[7]));
						
						
					// (SEATS TAB)
						
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_seat_0.png", 225, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 0,
												game_appareil2_sounds[0]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_seat_1.png", 281, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													17, 1,
													game_appareil2_sounds[0]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_seat_2.png", 337, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 2,
												game_appareil1_sounds[2]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_seat_3.png", 449, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													17, 3,
													game_appareil2_sounds[3]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_seat_4.png", 505, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
											1, 2, true, true, false, false, false,
											17, 4,
											game_appareil1_sounds[4]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_seat_5.png", 617, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 5,
												game_appareil2_sounds[5]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_seat_6.png", 729, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 6,
												game_appareil2_sounds[6]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_seat_7.png", 785, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 7,
												game_appareil1_sounds[7]));
		
						// (ESTRUCTURA TAB)
						
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_estruct_0.png", 785, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 0,
												game_appareil2_sounds[0]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_estruct_1.png", 841, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													16, 1,
													game_appareil2_sounds[0]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_estruct_2.png", 897, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 2,
												game_appareil1_sounds[2]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_estruct_3.png", 953, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													16, 3,
													game_appareil2_sounds[3]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_estruct_4.png", 0, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
											1, 2, true, true, false, false, false,
											16, 4,
											game_appareil1_sounds[4]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_estruct_5.png", 57, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 5,
												game_appareil2_sounds[5]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_estruct_6.png", 113, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 6,
												game_appareil2_sounds[6]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_estruct_7.png", 169, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 7,
												game_appareil1_sounds[7]));
						
						
		
		// Nothing placed on an atlas above reaches the GPU until that atlas is passed to
		// loadTextures. Every atlas that gets a region in this method appears in one of these
		// three calls: the background, tabs, transitions, tab buttons, Body_Main_textureatlas8,
		// Engines_Exhaust, Wheels_Intake and processingAltas. A region put on any other atlas
		// above must have that atlas added here too.
		mEngine.getTextureManager().loadTextures(
				game_commons.Game_AlternativeBackground_textureatlas,
				game_commons.Game_Button_textureatlas);
		
		
		mEngine.getTextureManager().loadTextures(
				game_commons.Tabs_Main_textureatlas1,
				game_commons.Transitions_Main_textureatlas1,
				game_commons.TabsButtons_Main_textureatlas1);
		
		mEngine.getTextureManager().loadTextures(
				game_commons.Appareil_Main_textureatlas1,
				game_commons.Appareil_Main_textureatlas2,
				game_commons.Body_Main_textureatlas1,
				game_commons.Body_Main_textureatlas2,
				game_commons.Body_Main_textureatlas3,
				game_commons.Body_Main_textureatlas4,
				game_commons.Body_Main_textureatlas5,
				game_commons.Body_Main_textureatlas6,
				game_commons.Body_Main_textureatlas7,
				game_commons.Body_Main_textureatlas8,
				game_commons.Engines_Exhaust_Main_textureatlas1,
				game_commons.Front_Main_textureatlas1,
				game_commons.Numbers_Ailerons_Main_textureatlas1,
				game_commons.Flames_Main_textureatlas1,
				game_commons.Air_Stikers__Main_textureatlas1,
				game_commons.Wheels_Intake_Main_textureatlas1,
				game_commons.processingAltas		
				
				);
		
		// The vibrator handle is kept in a static field on game_commons. On Android, vibrating
		// needs the VIBRATE permission in the manifest.
		game_commons.vibration = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		// The engine looks up its own vibrator handle here, separate from game_commons.vibration;
		// the boolean it returns is not used.
		mEngine.enableVibrator(progressbar_game_Activity.this);
		
		// reloadTextures marks every texture the manager holds as not loaded, not only the atlases
		// listed above, so all of them are uploaded to the GPU again.
		mEngine.getTextureManager().reloadTextures();
		
	}
	
	
}
