/*
 * Process-wide statics through which the activities and game objects share one engine, activity,
 * scene, camera size, car configuration and designer state; whatever one screen sets stays there
 * for the next. The atlases are made when the class loads, all alike through newAtlas, and are
 * filled by the two loaders, which place an asset image at a given position. Camera width and
 * height must be set before loadStatusArea or getBackgroundScaleResolution reads them.
 */
package com.lorsavan;

import java.util.ArrayList;
import java.util.Random;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;

import com.game.game_animated_tab;
import com.game.models.game_toy;
import com.game.models.parts.game_animated_part;
import com.game.models.parts.game_part;
import com.game.transitions.game_tab_scroll;
import com.main.progressbar_game_Activity;
import com.welnerel.PixelPerfectTiledTextureRegion;
import com.welvatia.loading_progressbar;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenGrabber;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Global state and helpers of the storm game: the engine, activity and scene in use, the saved
 * data, the car configuration, the shared texture atlases and regions, and the loading screen.
 */
public class game_commons {

	private static final String TAG = "game_commons";
	/**
	 * One shared generator, so randInt does not reseed on each call.
	 */
	private static final Random RANDOM = new Random();
	/**
	 * Counter behind get_id; it only grows, so ids stay unique while the process lives, and the
	 * fixed negative ids below never clash with them.
	 */
	private static int last_id = 0;

	// Engine, activities and scene in use
	public static Engine gEngine;
	public static LayoutGameActivity gActivity;
	public static progressbar_game_Activity gBActivity;
	public static Scene gScene;
	public static Vibrator vibration;
	public static ScreenGrabber screenCapture;

	// Screen
	public static float cCamera_width;
	public static float cCamera_height;
	public static float screen_center_point_X;
	public static float screen_center_point_Y;
	/**
	 * Made by loadStatusArea, and null until it runs.
	 */
	public static Rectangle cStatus;

	// Saved data and the values copied from it
	public static boolean FIRST_EXECUTION = true;
	/**
	 * Starts as a fresh object; the designer's save writes it whole as JSON and copies saved
	 * configuration back from it.
	 */
	public static allAppSavedData AppSavedData = new allAppSavedData();
	public static int RACES_WIN = 0;
	public static boolean LOWRES = game_default_car_config.LOWRES;

	// Car configuration: chassis, engine, wheels, body, appareil
	public static int[] vehicle_config = { game_default_car_config.CHASSIS_TYPE, game_default_car_config.ENGINE_TYPE,
			game_default_car_config.WHEELS_TYPE, game_default_car_config.BODY_TYPE, game_default_car_config.APPAREIL_TYPE };
	public static int car_mode = game_default_car_config.CAR_MODE;
	public static int car_type = game_default_car_config.CAR_TYPE;
	public static int type_customized_car = game_default_car_config.CUSTOMIZED_CAR;
	public static boolean is_hod_rod = game_default_car_config.is_HOT_ROD;
	public static boolean is_big_foot = game_default_car_config.is_BIG_FOOT;
	public static boolean is_low_rider = game_default_car_config.is_LOW_RIDER;
	public static boolean is_4x4 = game_default_car_config.is_4BY4;
	/**
	 * Axle points in whole pixels, never set here; the designer reads them as floats when placing
	 * wheels, disks and shocks.
	 */
	public static int wheel_base_1X, wheel_base_1Y, wheel_base_2X, wheel_base_2Y, wheel_base_3X, wheel_base_3Y;

	// Designer
	public static game_toy current_toy;
	public static ArrayList<game_toy> all_game_toys = new ArrayList<game_toy>();
	public static ArrayList<game_animated_tab> all_game_tabs = new ArrayList<game_animated_tab>();
	/** The id of the pressed button of each tab page and group; 0 is none. */
	public static int[][] button_press_map = new int[8][4];
	public static boolean ColorFilterActive = false;
	public static game_tab_scroll tab_scroll_transition;
	public static game_animated_part tab_scroll_fixed;
	public static float scroll_tab_start_pos_X = 0;
	public static float scroll_tab_start_pos_Y = 450;
	/** Fixed ids of the chassis and mode buttons, apart from the ids that get_id gives. */
	public static final int chassisX4_id = -1;
	public static final int chassisX6_id = -2;
	public static final int jetmode_id = -3;
	public static final int turbomode_id = -4;
	public static final int flubbymode_id = -5;
	public static final int bungeemode_id = -6;
	public static game_part icon_mode_default, icon_mode_jet, icon_mode_turbo, icon_mode_flabby, icon_mode_bungee;
	public static game_part icon_type_car_speed, icon_type_car_hispeed, icon_type_car_4x4, icon_type_car_buggy,
			icon_type_car_monster;

	// Timers
	public static long advStartTime;
	public static long menu_title_highlight_cTime;

	// Texture atlases
	public static BitmapTextureAtlas Loading_textureatlas = newAtlas();
	public static BitmapTextureAtlas Menu_Background_textureatlas = newAtlas();
	public static BitmapTextureAtlas Menu_Main_textureatlas = newAtlas();
	public static BitmapTextureAtlas Menu_Quit_textureatlas = newAtlas();
	public static BitmapTextureAtlas Menu_Help_textureatlas = newAtlas();
	public static BitmapTextureAtlas Menu_Current_Car_textureatlas = newAtlas();
	public static BitmapTextureAtlas Menu_Current_Cups_textureatlas = newAtlas();
	public static BitmapTextureAtlas Buy_Banners_Info_textureatlas = newAtlas();
	public static BitmapTextureAtlas AnimalChain_Main_textureatlas = newAtlas();
	public static BitmapTextureAtlas Track_Background_textureatlas = newAtlas();
	public static BitmapTextureAtlas Track_Main_textureatlas = newAtlas();
	public static BitmapTextureAtlas Game_AlternativeBackground_textureatlas = newAtlas();
	public static BitmapTextureAtlas Game_Button_textureatlas = newAtlas();
	public static BitmapTextureAtlas ConfigButton_textureatlas = newAtlas();
	public static BitmapTextureAtlas Tabs_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas TabsButtons_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas Transitions_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas Air_Stikers__Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas Appareil_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas Appareil_Main_textureatlas2 = newAtlas();
	public static BitmapTextureAtlas Body_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas Body_Main_textureatlas2 = newAtlas();
	public static BitmapTextureAtlas Body_Main_textureatlas3 = newAtlas();
	public static BitmapTextureAtlas Body_Main_textureatlas4 = newAtlas();
	public static BitmapTextureAtlas Body_Main_textureatlas5 = newAtlas();
	public static BitmapTextureAtlas Body_Main_textureatlas6 = newAtlas();
	public static BitmapTextureAtlas Body_Main_textureatlas7 = newAtlas();
	public static BitmapTextureAtlas Body_Main_textureatlas8 = newAtlas();
	public static BitmapTextureAtlas Engines_Exhaust_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas Flames_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas Front_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas Numbers_Ailerons_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas Wheels_Intake_Main_textureatlas1 = newAtlas();
	public static BitmapTextureAtlas processingAltas = newAtlas();

	// Texture regions
	public static TextureRegion Loading_background1, Loading_background2, Loading_text;
	public static loading_progressbar Loading_progress_bar;
	public static TextureRegion processing_banner_texture;
	public static TextureRegion image_white_Background;
	public static TextureRegion[] image_shared_Aileron, image_shared_Air, image_shared_Appareil, image_shared_Chassis,
			image_shared_Disk, image_shared_Engines, image_shared_Exhaust, image_shared_Flames, image_shared_Intake,
			image_shared_Numbers, image_shared_Seats, image_shared_ShocksL, image_shared_ShocksR, image_shared_Stikers,
			image_shared_Structs;
	public static TextureRegion[] image_shared_Body_X4_P1, image_shared_Body_X4_P2, image_shared_Body_X4_P3,
			image_shared_Body_X4_P4, image_shared_Body_X4_P5, image_shared_Body_X4_P6, image_shared_Body_X4_P7,
			image_shared_Body_X4_P8, image_shared_Body_X6_P1;
	public static TextureRegion[] image_shared_Wheels1, image_shared_Wheels2, image_shared_Wheels3,
			image_shared_Wheels4, image_shared_Wheels5, image_shared_Wheels6;

	private static BitmapTextureAtlas newAtlas() {
		return new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	}

	/** A new id, never given before in this process; ids start at 1. */
	public static int get_id() {
		// Pre-increment, so the first call returns 1 and 0 stays free to mean no button in
		// button_press_map.
		return ++last_id;
	}

	/** A random number from pMin to pMax, both included. */
	public static int randInt(final int pMin, final int pMax) {
		// nextInt's bound is exclusive, hence the +1: randInt(3, 5) draws 0 to 2 and adds 3. Equal
		// ends always give pMin, and pMax below pMin makes the bound zero or less, which nextInt
		// rejects with an exception.
		return RANDOM.nextInt(pMax - pMin + 1) + pMin;
	}

	/** Places the asset image, named from the assets root whatever the factory's base path, at (pX, pY) of the atlas. */
	public static TextureRegion loadToSpriteMapTextureRegion(final BitmapTextureAtlas pAtlas, final String pAssetPath,
			final int pX, final int pY, final Context pContext) {
		return BitmapTextureAtlasTextureRegionFactory.createFromSource(pAtlas, new AssetBitmapTextureAtlasSource(pContext, pAssetPath), pX, pY);
	}

	/** Places the asset image, named from the assets root, at (pX, pY) of the atlas, cut into pColumns x pRows tiles. */
	public static PixelPerfectTiledTextureRegion loadToSpriteMapTiledTextureRegion(final BitmapTextureAtlas pAtlas,
			final String pAssetPath, final int pX, final int pY, final int pColumns, final int pRows,
			final Context pContext) {
		// The plain region is loaded only for its width and height; the returned region covers
		// that same rectangle of the atlas at (pX, pY).
		final TextureRegion region = loadToSpriteMapTextureRegion(pAtlas, pAssetPath, pX, pY, pContext);
		return new PixelPerfectTiledTextureRegion(pAtlas, pX, pY, region.getWidth(), region.getHeight(), pColumns, pRows);
	}

	/** A modifier that scales the background about its centre until it covers the camera. */
	public static IEntityModifier getBackgroundScaleResolution(final Sprite pBackground) {
		// The larger ratio wins, so both axes are covered and the other overflows: an 800x480
		// camera over a 400x400 image gives max(2, 1.2) = 2.
		final float scale = Math.max(cCamera_width / pBackground.getWidth(), cCamera_height / pBackground.getHeight());
		// Start and end scale are equal, so the modifier sets that scale at once and holds it for
		// 0.1 s, about the image's centre.
		return new ScaleAtModifier(0.1f, scale, scale, pBackground.getWidth() / 2, pBackground.getHeight() / 2);
	}

	/** Sets the screen centre from the camera size and makes the status area along the top. */
	public static void loadStatusArea(final Engine pEngine) {
		screen_center_point_X = cCamera_width / 2;
		screen_center_point_Y = cCamera_height / 2;
		// A 32 px strip the camera's width, made fully transparent by the alpha of 0.
		cStatus = new Rectangle(0, 0, cCamera_width, 32);
		cStatus.setAlpha(0);
	}

	/** True when Google Play services is installed on the device. */
	public static boolean checkPlayServices(final Context pContext) {
		try {
			// Flags 0 asks for no extra package details; an absent package throws
			// NameNotFoundException, which becomes false.
			pContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			return true;
		} catch (final PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** True when the external storage is mounted for reading and writing. */
	public static boolean isExternalSDCard() {
		// A read-only mount reports a different state and so counts as false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Logs the memory the system has and the heap this app may use. */
	public static void getMemoryInfo(final Context pContext) {
		final ActivityManager activityManager = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
		final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		// availMem is in bytes, so dividing by 1048576 gives whole megabytes, rounded down;
		// memoryClass is already in megabytes.
		Log.d(TAG, "*** availMem:" + memoryInfo.availMem / 1048576L + "MB lowMemory:" + memoryInfo.lowMemory);
		Log.d(TAG, "*** memoryClass:" + activityManager.getMemoryClass());
	}
}
