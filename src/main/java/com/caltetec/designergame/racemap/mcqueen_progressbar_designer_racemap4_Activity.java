package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race4;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import java.util.Random;
import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import android.util.Log;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_allAppSavedData;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.particle.initializer.AccelerationInitializer;
import org.andengine.entity.particle.initializer.ColorInitializer;
import org.andengine.entity.particle.initializer.RotationInitializer;
import org.andengine.entity.particle.initializer.VelocityInitializer;
import org.andengine.entity.particle.modifier.AlphaModifier;
import org.andengine.entity.particle.modifier.ExpireModifier;
import org.andengine.entity.particle.modifier.ScaleModifier;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.util.modifier.ease.EaseLinear;
import javax.microedition.khronos.opengles.GL10;
import java.util.Iterator;
import android.util.DisplayMetrics;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.engine.mcqueen_IAsyncCallback;
import com.caltetec.loading.mcqueen_loading_progressbar;
import com.syvilio.R;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.util.GLHelper;
import java.io.IOException;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.Debug;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import com.google.android.gms.ads.AdListener;
import com.caltetec.designer.core.mcqueen_banner_indicator;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import java.net.HttpURLConnection;
import java.net.URL;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.input.touch.TouchEvent;
import android.content.res.AssetManager;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Race-map designer activity for race 4. It declares the scene, sprite,
 * sound, particle and texture fields, the race constants and their initial
 * values, and helpers that switch the speed controls and the start-engine
 * button.
 */
public class mcqueen_progressbar_designer_racemap4_Activity extends
		LayoutGameActivity implements
		mcqueen_racemap_button.OnClickListener,
		ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener {

    /* Music & Sounds*/

	//---------------------------------------------------------------------------------------------------------------------
	//Vibration
	//---------------------------------------------------------------------------------------------------------------------


	// Vibration
	public volatile Vibrator vibration;

	// ===========================================================
	// Fields
	// ===========================================================

	private ZoomCamera mCamera; // All Screens
	// light for start

	//-------------
	public volatile mcqueen_racemap_animated_part_race4 tStartLight;
	//------------------------------------

	private TextureRegion Designer_background; // Background

	/**
	 * Every atlas here is a 1024 × 1024 page with bilinear, premultiplied-alpha filtering. Regions
	 * are placed on it at the explicit x and y passed to each load call, so two regions on one
	 * atlas must not share pixels. All fourteen atlases are uploaded together by the single
	 * loadTextures call in load_resources_scene.
	 */
	public BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Holds the preloaded signal, start-light and police textures plus the level's pixel-perfect
	 * hit areas. The two jump boxes read the same file into the same spot at (690, 201), and the
	 * two water boxes do the same at (720, 201), so each pair shares one image.
	 */
	public BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
  //---------------------------------------------------------------------------------------------------------------------
	//GENERATOR
	//---------------------------------------------------------------------------------------------------------------------


	// Texture atlases
	public BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Button sheets sit side by side on row y 0: x 0 for speed, 110 for brake, 220 for start
	 * engine, 289 for race, 359 for reload and 429 for quit. A new sheet must start past the right
	 * edge of the one before it.
	 */
	public BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Holds the three bar images on row y 0: the bottom bar at x 0, the left bar at x 400 and the
	 * right bar at x 560.
	 */
	public BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Banner regions sit on a grid at x 0 and 501 and y 0, 296 and 593, with the meter parts at
	 * (501, 593) and (700, 593). A new region must not overlap these.
	 */
	public BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Carries the explosion sheet at (0, 0), which four load calls all place in the same spot, and
	 * the level's water splash sheet at (351, 0).
	 */
	public BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Engine particle images sit on row y 0: x 0 and 25 for the player's normal and fast engine,
	 * 50 and 75 for opponent 1, and 100 and 125 for opponent 2 and the police car.
	 */
	public BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Holds the small button marker sheet at x 0 and the big marker sheet at x 301, both loaded
	 * with 3 and 3 as tile counts.
	 */
	public BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Only the lap number sheet is placed here, at (0, 0), with its ten tiles in one column.
	 */
	public BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Each weather atlas holds one sky layer at (0, 0), so a sky image can use the whole page.
	 */
	public BitmapTextureAtlas Designer_Weather_textureatlas1 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas2 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Shared by several pieces. The start, race, again and exit indicators sit on row y 0; the
	 * damage highlight is at (0, 150) and the drown banner at (225, 150). The damage frame and its
	 * three level images sit at x 645, 815, 848 and 881.
	 */
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	/**
	 * The loading scene reads loading_background_2.jpg, loading_progress.png and loading_text.png
	 * from this folder in onLoadResources. Unlike the level assets, these paths do not depend on
	 * LEVEL_RACE.
	 */
	public String Loading_path = "images/mcqueen/menus_high/";
	/**
	 * Joined directly to file names such as "lose.png", so it must end with a path separator.
	 */


	/**
	 * Asset names such as "cars/body" are appended to this directly, so it must carry its own
	 * trailing separator.
	 */
	public String Designer_path = "images/mcqueen/designer/";

	/**
	 * Built in load_resources_scene from start_light.png at (151, 151) on the parts atlas, with 1
	 * and 4 passed as tile counts; tStartLight is made from it.
	 */
	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;

	/**
	 * The small marker sheet backs button_highlight1 and button_highlight2. The big one backs the
	 * two highlights beside the speed and brake buttons.
	 */
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture,
			highlight_texture_big;
	
	//----- preloaded textures
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture,
			signal_slow_texture;
	/**
	 * Loaded onto the parts atlas in load_resources_scene: the picture at (361, 201) and its
	 * hit-area image at (510, 201).
	 */
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture,
			waypoint_police0_collbox_texture;

	/**
	 * The three bars are built in load_resources_scene at z 105 and attached after the cars. After
	 * sorting they draw above the track and below the buttons and highlights at 110 and 115.
	 */
	public volatile mcqueen_racemap_animated_part_race4 bottomBar;
	public volatile mcqueen_racemap_animated_part_race4 leftBar;
	public volatile mcqueen_racemap_animated_part_race4 rightBar;

	// spike meter
	public volatile mcqueen_racemap_animated_part_race4 speedMeter;
	/**
	 * Rotated only by the update handler registered in create_meters_banners, which reads
	 * mcqueen_speed_inc at most once every 80 ms.
	 */
	public volatile mcqueen_racemap_animated_part_race4 speedSpike;
	// lap number indicator
	public volatile mcqueen_racemap_animated_part_race4 lap_number_indicator;
	/**
	 * Each result banner is built hidden at (262, 150) with z 105. An outcome reveals its banner
	 * with setAlpha(0), setVisible(true) and fadeIn(), so it fades in from fully clear.
	 */
	public volatile mcqueen_racemap_animated_part_race4 you_arrest_banner;
	public volatile mcqueen_racemap_animated_part_race4 you_crash_banner;
	public volatile mcqueen_racemap_animated_part_race4 you_crash_corners_banner;

	// banners
	public volatile mcqueen_racemap_animated_part_race4 you_drown_banner;
	public volatile mcqueen_racemap_animated_part_race4 you_win_banner;

	// Parts in the map
	public volatile mcqueen_racemap_animated_part_race4 you_lose_banner;


	// small button highlights

	//----- button highlights and bars
	public volatile mcqueen_racemap_animated_part_race4 button_highlight1;
	/**
	 * StopDisable_race moves this marker to (526, 504) beside the reload button and starts it
	 * animating.
	 */
	public volatile mcqueen_racemap_animated_part_race4 button_highlight2;


	// big button highlights
	public volatile mcqueen_racemap_animated_part_race4 button_highlight_big_L,
			button_highlight_big_R;
	/**
	 * The car's update handler moves it to the car's position every frame. Disable_all_elements
	 * hides it when a race ends.
	 */
	public volatile mcqueen_racemap_animated_part_race4 mcqueen_target;

	/**
	 * Created in load_resources_scene from the level's ogg file with looping on. onPause pauses
	 * it, onResume resumes it and onDestroy releases it.
	 */
	private Music mMusic;
	//------------------------------------------------------------------------------------------------
	//MC Queen Car content
	//------------------------------------------------------------------------------------------------
	// Objects for the Actor and the Path-Entity
	public volatile mcqueen_racemap_animated_part_race4 mcqueen;
	/**
	 * Full-screen background of the loading scene, created in onLoadScene from the region loaded
	 * in onLoadResources.
	 */
	public Sprite lbackground;
	/**
	 * The player car's looping path modifier. Its listener turns the car at each waypoint, counts
	 * corner warnings, counts laps and declares the win on the tenth lap.
	 */
	public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
	/**
	 * Normal engine smoke of the player car. Its emitter is moved after the invisible marker
	 * smoke_mcqueen every frame.
	 */
	public volatile ParticleSystem mcqueen_particle; 


	// mcqueen

    //------------------------------------------------------------------------------------------------
    //MC Queen Fire Car content
    //------------------------------------------------------------------------------------------------
	public volatile PointParticleEmitter mcqueen_emitter;
	/**
	 * Shown together with the two opponent explosions only when the player car takes its fourth
	 * hit.
	 */
	public volatile mcqueen_racemap_animated_part_race4 mcqueen_explosion;
	/**
	 * A hidden second copy of the player car. When the corner warnings reach 40, it takes the
	 * car's place and slides away under mcqueen_outlane_physicsHandler while the real car is
	 * frozen.
	 */
	public volatile mcqueen_racemap_animated_part_race4 mcqueen_outlane;
	/**
	 * Moves the hidden outlane copy once it has been given a velocity.
	 */
	public volatile PhysicsHandler mcqueen_outlane_physicsHandler;

	// OPONENT1
	public volatile mcqueen_racemap_animated_part_race4 opponent1;
	/**
	 * Opponent 1's looping path modifier. The opponent's update handler rewrites its speed factor
	 * every 100 ms while the race is on.
	 */
	public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile ParticleSystem opponent1_particle;
	// opponent1
	public volatile PointParticleEmitter opponent1_emitter;
	//------------------------added explosion fx for opponents
	public volatile mcqueen_racemap_animated_part_race4 opponent1_explosion;

	// Car Used to follow the map path
	// OPONENT2
	public volatile mcqueen_racemap_animated_part_race4 opponent2;
	// Path tracer used by the entity modifier
	// Link to
	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
	public volatile ParticleSystem opponent2_particle;
	// opponent2

	// particles
	public volatile PointParticleEmitter opponent2_emitter;
	/**
	 * Shown over opponent 2 only on the player's fourth hit. Contacts between the two opponents
	 * create separate explosion sprites instead.
	 */
	public volatile mcqueen_racemap_animated_part_race4 opponent2_explosion;


	// police vs mcqueen
	// POLICE
	public volatile mcqueen_racemap_animated_part_race4 police;
	/**
	 * The police car's looping path modifier. It only advances while the police car's updates are
	 * switched on, which happens during a chase.
	 */
	public volatile mcqueen_BezierCustomPathModifier police_cPM;

	// particles for police
	public volatile ParticleSystem police_particle;
	/**
	 * The parked police car at (710, 230). It is visible while no chase runs, and it swaps places
	 * with the moving police car when a chase starts or ends.
	 */
	public volatile mcqueen_racemap_animated_part_race4 police_standalone;
	public volatile PointParticleEmitter police_emitter;

	// mcqueen
	// ENGINE_FIRE_FOR_ALL_CARS
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	/**
	 * Each car has a fire system at the same point as its smoke. It spawns only at high speed: 9
	 * for the player, 7.2 for opponent 1 and the police, and 6.4 for opponent 2.
	 */
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	// opponent 1
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	// opponent 2
	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile ParticleSystem police_engine_fire_particle;
	public volatile PointParticleEmitter police_engine_fire_emitter;

	// SMOKE FOR ALL CARS
	public volatile mcqueen_racemap_animated_part_race4 smoke_mcqueen;
	/**
	 * Runs the invisible marker along the same path object as the car. The car's sprite is shifted
	 * by half its size after every path step, so the marker keeps the raw path point that the
	 * emitters and collision box use.
	 */
	public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	public volatile mcqueen_racemap_animated_part_race4 smoke_opponent1;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
	public volatile mcqueen_racemap_animated_part_race4 smoke_opponent2;
																	// the
																	// gaming
																	// path
	// and info to
	// make the car
	// follow the
	// path
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
	// racing smoke

	//-- smoke for police car
	public volatile mcqueen_racemap_animated_part_race4 smoke_police;
	public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
	// car damage meter
	public volatile mcqueen_racemap_animated_part_race4 car_damage_shape;
	//----- damage levels of the car
	public volatile mcqueen_racemap_animated_part_race4 car_damage_L0,
			car_damage_L1, car_damage_L2;

	/**
	 * Built hidden in load_resources_scene from the six-frame water sheet at z 110.
	 */
	public volatile mcqueen_racemap_animated_part_race4 wimplosion;

	/** racemap parts */
	// exit, reload and race buttons

	// end button animation
	//----- bottom bar buttons
	public volatile mcqueen_racemap_button_generic_race4 exit_designer_button,
			reload_designer_button, race_designer_button,
			start_engine_designer_button;
	// speed button

	
	//-----------------setup start button with animation
	public volatile mcqueen_racemap_button_speed_race4 speed_button;
	// brake button
	public volatile mcqueen_racemap_button_brake_race4 brake_button;


	// police


	// ready..... go

	//---------------------------------------------------------------------------------------------------------------------
	//Sound part
	//---------------------------------------------------------------------------------------------------------------------


	// //////////////OPPONENT 1 APIs/////////////////////////////////


	// Losing sound
	// SOUNDS_ACROSS_RACE_SCREENS
	public volatile mcqueen_game_mediaplayerEx booster, jump, lose, lap, win,
			race_beep, brake_sound0, police_alert_sound, high_speed_alert,
			crash_alert, police_chase_sound, crash, mcqueen_drowned,
			engine_sound1, skid, skid_end;

	/**
	 * Created outside this part and checked for null before use, so a missing sound skips playback
	 * instead of throwing.
	 */
	public volatile Sound mc_queen_engine_sound;
	/**
	 * Reset to 1.0 at the start of every scene build in load_resources_scene.
	 */
	public volatile float mc_queen_engine_sound_rate = 1.0f;

	/**
	 * impact_explosion is the explosion sheet shared by every per-hit explosion the collision
	 * handler creates. water_implosion is the level's splash sheet that wimplosion is built from.
	 */
	public volatile mcqueen_PixelPerfectTiledTextureRegion water_implosion,
			impact_explosion;

	// collision boxes


	/**
	 * These fields are volatile because the engine update thread reads them while the UI thread
	 * can change them.
	 */
	// Collision boxes
	public volatile PixelPerfectSprite collBox_mcqueen;
	/**
	 * All three car hit areas are cut from collbox.png at (181, 0) on the cars atlas. Each box is
	 * moved and rotated with its car every frame by that car's handlers.
	 */
	public volatile PixelPerfectTextureRegion collBox_mcqueen_tx;
	public volatile PixelPerfectSprite collBox_opponent1;
	public volatile PixelPerfectTextureRegion collBox_opponent1_tx;
	// Car used as a detector of collisions- to be a AUTO- PPS to avoid problems
	// while the user character is running with no alpha layers in the Sprite
	public volatile PixelPerfectSprite collBox_opponent2;
	public volatile PixelPerfectTextureRegion collBox_opponent2_tx;
	/**
	 * Follows the police marker's position and the police car's heading every frame during a
	 * chase.
	 */
	public volatile PixelPerfectSprite collBox_police;
	public volatile PixelPerfectTextureRegion collBox_police_tx;
	/**
	 * The police station hit area, placed at (589, 189). Touching it at speed 9 or more raises a
	 * police alert, and enough alerts start the chase.
	 */
	public volatile PixelPerfectSprite collBox_policeStation;
	public volatile PixelPerfectTextureRegion collBox_policeStation_tx;
	/**
	 * The jump hit areas sit at (502, 255) and (32, 195) and are gathered in
	 * Jumps_collisionSprites.
	 */
	public volatile PixelPerfectSprite collBox_Jump1;
	public volatile PixelPerfectTextureRegion collBox_Jump1_tx;
	public volatile PixelPerfectSprite collBox_Jump2;
	public volatile PixelPerfectTextureRegion collBox_Jump2_tx;
	/**
	 * The water hit areas sit at (44, 244) and (489, 281) and are gathered in
	 * Water_collisionSprites.
	 */
	public volatile PixelPerfectSprite collBox_Water1;
	public volatile PixelPerfectTextureRegion collBox_Water1_tx;
	public volatile PixelPerfectSprite collBox_Water2;
	public volatile PixelPerfectTextureRegion collBox_Water2_tx;

	/**
	 * Selects the asset folder, e.g. "images/mcqueen/designer/levels/level4/sky1.png".
	 */

	//------
	// OPTIMIZATION
	public int LEVEL_RACE = 4;
	public ArrayList<Vector2> track_raceTrack_MapPoints = new ArrayList<Vector2>();
	//------------------------------------------------------------------------------------------------
	//Race map content
	//------------------------------------------------------------------------------------------------


	// Path for cars to follow
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Replaced wholesale by the list create_track_from_XML reads from opo1_info.xml. That is the
	 * contour create_opponent1 offsets; opo2_raceTrack_MapLine plays the same role for opponent 2.
	 */
	public ArrayList<Line> opo1_raceTrack_MapLine = new ArrayList<Line>();
	public ArrayList<Line> opo2_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * create_mcqueen builds its route in a local list of the same name, so this field is only
	 * cleared at each scene build.
	 */
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Filled by create_opponent1 and read by its waypoint callbacks, so it must keep its contents
	 * while opponent 1 runs. load_resources_scene clears it before a rebuild.
	 */
	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Only ever added to, so a second create_opponent2 call appends a second loop instead of
	 * replacing the first.
	 */
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();


	// ---	boolean enable race here ----------------------------

	/**
	 * This flag gates only the speed changes in the AI step. Positions and particles still update.
	 */


	// Boolean to disable or Enable the race
	public volatile boolean isRaceEnabled = false;
	/**
	 * Set when a chase starts in the scene update handler, and cleared by the police
	 * onPathFinished after two loops. While it is true, the handler tests for an arrest instead of
	 * testing the station.
	 */
	public volatile boolean isPoliceEnabled = false;
	/**
	 * Stays false until the first loop of the route is finished.
	 */
	public volatile boolean isCollisionEnabled = false;

	/**
	 * Latch for the booster. The car's update handler turns the fire on only when this flips from
	 * false to true, and switches the booster effects off only when it flips back.
	 */
	public volatile boolean IS_MCQUEEN_BOOSTER = false;
	/**
	 * Count of throttled corner warnings. At 40 the car leaves the lane.
	 */
	public volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	/**
	 * Hits on the player car, reset to 0 at each scene build. The collision handler compares the
	 * freshly incremented value with 1 to 4.
	 */
	public volatile int IS_MCQUEEN_COLLISIONED = 0;
	/**
	 * Counts police alerts that actually start the alert sound. Values 0, 1 and 2 each allow
	 * another alert, so the third alert brings it to 3 and the next station pass starts the chase.
	 * After a chase, onPathFinished sets it to 1, so the next chase needs only two alerts.
	 */
	public volatile int IS_MCQUEEN_POLICE_WARNED = 0;
    //---------------------------------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------
	//Generic variables
	//------------------------------------------------------------------------------------------------
	public float INITIAL_ANGLE_RACECARS = 315f;

	// Race constants per car
	public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN = 1;
	public final float MAX_SPEED_MCQUEEN = 10.0f;
	public final float MEDIUM_SPEED_MCQUEEN = 3.0f;
	public final float ACCEL_NORM_MCQUEEN = 0.2f;
	public final float ACCEL_FAST_MCQUEEN = 0.4f;
	public final float BRAKE_NORM_MCQUEEN = 0.2f;
	public final float BRAKE_FAST_MCQUEEN = 0.9f;
	public final float RANGE_EXAUST_FIRE_MCQUEEN = 2.0f;

	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1 = 1;
	public final float MAX_SPEED_OPPONENT1 = 9.0f;
	public final float MEDIUM_SPEED_OPPONENT1 = 3.0f;
	public final float ACCEL_NORM_OPONENT1 = 0.4f;
	public final float ACCEL_FAST_OPONENT1 = 0.6f;
	public final float BRAKE_NORM_OPONENT1 = 0.6f;
	public final float BRAKE_FAST_OPONENT1 = 0.9f;
	public final float RANGE_EXAUST_FIRE_OPONENT1 = 1.8f;

	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2 = 1;
	public final float MAX_SPEED_OPPONENT2 = 8.0f;
	public final float MEDIUM_SPEED_OPPONENT2 = 3.0f;
	public final float ACCEL_NORM_OPONENT2 = 0.5f;
	public final float ACCEL_FAST_OPONENT2 = 0.7f;
	public final float BRAKE_NORM_OPONENT2 = 0.6f;
	public final float BRAKE_FAST_OPONENT2 = 0.9f;
	public final float RANGE_EXAUST_FIRE_OPONENT2 = 1.6f;

	public final float MAX_SPEED_POLICE = 9.0f;
	public final float MEDIUM_SPEED_POLICE = 3.0f;
	public final float ACCEL_NORM_POLICE = 0.5f;
	public final float ACCEL_FAST_POLICE = 0.7f;
	public final float BRAKE_NORM_POLICE = 0.6f;
	public final float BRAKE_FAST_POLICE = 0.9f;
	public final float RANGE_EXAUST_FIRE_POLICE = 1.8f;

	// Collison handlers
	public volatile Shape[] PoliceCar_collisionSprites;
	/**
	 * All seven arrays stay null until the end of load_resources_scene. The scene update handler
	 * reads Police_collisionSprites and PoliceCar_collisionSprites only once the race and
	 * collision flags are both on.
	 */
	public volatile Shape[] Police_collisionSprites;
	public volatile Shape[] Mcqueen_collisionSprites;
	public volatile Shape[] Jumps_collisionSprites;
	public volatile Shape[] Water_collisionSprites;
	public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] RaceItems_collisionSprites;

	// PRE_SELECTED CARS

	public int[] Array_body_numbers = { 10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22,
			23, 24, 25, 26, 27, 30, 31, 32, 33, 34, 35, 36, 37, 40, 41, 42, 43,
			44, 45, 46, 47, 50, 51, 52, 53, 54, 55, 56, 57, 60, 61, 62, 63, 64,
			65, 66, 67, 70, 71, 72, 73, 74, 75, 76, 77, 80, 81, 82, 83, 84, 85,
			86, 87, 90, 91, 92, 93, 94, 95, 96, 97 }; // CAR_TYPE_NUMBERS
	/**
	 * Read by the spike update handler, which turns each unit into 25 degrees of rotation.
	 */

	/**
	 * A value of 9 or more turns the booster on in the car's update handler.
	 */
	public volatile float mcqueen_speed_inc = 1f;
	/**
	 * Completed loops of the route. Ten wins the race.
	 */


	// Race counter lap laps
	public volatile int lap_number_mcqueen = 0, lap_number_opponent1 = 0,
			lap_number_opponent2 = 0, lap_number_police = 0;
	// lock all buttons while something is running

	//---------------------------------------------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------------------------------
    //Button processing variable
	public volatile boolean button_action_disabled = false;
	//------------------------------------------------------------------------------------------------
	//Scene
	//------------------------------------------------------------------------------------------------


	// Map Line APIs


	// Scene
	// DESIGNER STUFF
	public Scene DesignerScene, LoadScene;

	// Random generation
	private Random rand;

	//----------clicking and scrolling track
	private SurfaceScrollDetector mScrollDetector;
	

	
	//-----------------
	public InterstitialAd interstitial;
	/**
	 * Banner view found in the activity layout in onCreate. It stays hidden until its listener
	 * reports a loaded ad.
	 */
	private AdView adView;
	/**
	 * The banner request, built once in onCreate. fetchAd builds its own request for the
	 * interstitial.
	 */
	private AdRequest adRequest;
/**
 * True from the moment an interstitial load is requested until that ad is shown. It keeps a second
 * request from starting while one is pending or while a loaded ad is still unshown.
 */
	private boolean fetchingAdAndNotShownYet_flag = false;

	// ===========================================================

	public void bSpeedControls() {
		// Makes speed and brake touchable, then detaches and re-attaches the big highlights and
		// both buttons so they land at the end of the child list. Each entity is detached first
		// because attachChild refuses one that still has a parent.
		DesignerScene.registerTouchArea(speed_button);
		DesignerScene.registerTouchArea(brake_button);

		// Moving the highlight to the end of the child list puts it after every earlier sibling
		// with the same z, until a sort reorders them by z.
		button_highlight_big_L.detachSelf();
		DesignerScene.attachChild(button_highlight_big_L);
		button_highlight_big_L.oThis_object_animate_now = true;

		button_highlight_big_R.detachSelf();
		DesignerScene.attachChild(button_highlight_big_R);
		button_highlight_big_R.oThis_object_animate_now = true;

		// The small highlight is hidden here, so only the two big ones show while speed and brake
		// are active.
		button_highlight1.setVisible(false);
		button_highlight1.oThis_object_animate_now = false;

		// Both buttons go last, after the highlights. Buttons and highlights share z 110, so the
		// buttons draw over the highlights when the z values tie.
		speed_button.detachSelf();
		DesignerScene.attachChild(speed_button);
		brake_button.detachSelf();
		DesignerScene.attachChild(brake_button);

	}

	/**
	 * With true, makes the start-engine button touchable, attaches it and starts the small
	 * highlight. With false, unregisters and detaches the button on the update thread, and leaves
	 * button_highlight1 as it is.
	 */
	public void bStartEngine(final boolean tenable) {
		if (tenable) {
			// Registering the touch area is what makes the button respond to touches; attaching it
			// is what makes it drawn. The enable path needs both.
			DesignerScene.registerTouchArea(start_engine_designer_button);
			start_engine_designer_button.detachSelf();
			DesignerScene.attachChild(start_engine_designer_button);
			// The highlight keeps its last position. At scene build that is (340, 504), beside the
			// start-engine button.
			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now = true;

		} else if (!tenable) {
			// The removal is deferred to the engine's update thread, like the one in bStartRace,
			// so the scene's children change between frames.
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					DesignerScene
							.unregisterTouchArea(start_engine_designer_button);
					DesignerScene
							.detachChild(start_engine_designer_button);
					start_engine_designer_button.detachSelf();

				}
			});

		}

	}
/**
 * Race-map designer activity. This part covers enabling and disabling the
 * race, sound and particle setup, and creation of the banners, meters, lap
 * indicator and weather layers.
 */


	// show or remove the race (GO) button
	public void bStartRace(boolean tenable) {
		// With true, shows the race button and moves button_highlight1 under it. With false,
		// removes the button on the update thread and leaves the highlight where it is.
		if (tenable) {
			DesignerScene.registerTouchArea(race_designer_button);
			// attachChild throws if the entity already has a parent, so detaching first lets this
			// run on every enable; it also moves the button to the end of the child list.
			race_designer_button.detachSelf();
			DesignerScene.attachChild(race_designer_button);
			// The highlight goes under the race button. The stop highlight later uses (526, 504)
			// on this same row.
			button_highlight1.setPosition(426, 504);
		} else {
			// detach on the update thread
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// Runs on the update thread, so the scene's child list is not changed while
					// the engine walks it during an update.
					DesignerScene.unregisterTouchArea(race_designer_button);
					DesignerScene.detachChild(race_designer_button);
					race_designer_button.detachSelf();
				}
			});
		}
	}


	// speed meter, damage meter and result banners
	public void create_meters_banners() {


		// YOU LOSE!
		you_lose_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"lose.png", 0, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		// Every banner passes 500 and 295 as its size. These match the 501 × 296 grid spacing on
		// the indicators atlas, which leaves a one-pixel gap between neighbouring banners.
		you_lose_banner.setVisible(false);
		// Hidden at creation and drawn over the meters when shown, since banners are attached
		// after them.
		you_lose_banner.setZIndex(105);

		// YOU WIN!
		you_win_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"win.png", 501, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		you_win_banner.setVisible(false);
		you_win_banner.setZIndex(105);

		// YOU ARREST!
		you_arrest_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"arrest.png", 0, 296, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		you_arrest_banner.setVisible(false);
		you_arrest_banner.setZIndex(105);


		// YOU DROWN
		you_drown_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"water.png", 225, 150, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		// The drown banner lives on the other atlas, at (225, 150). The damage highlight at (0,
		// 150) on that atlas is 222 wide, so it ends before x 225.
		you_drown_banner.setVisible(false);
		you_drown_banner.setZIndex(105);

		// YOU CRASH!--- CORNERS!
		you_crash_corners_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"corners.png", 501, 296, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		you_crash_corners_banner.setVisible(false);
		you_crash_corners_banner.setZIndex(105);

		// YOU CRASH!
		you_crash_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"crash.png", 0, 593, 1, 1, this),
				1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		// The crash banner shares row y 593 with the meter parts. Its 500-wide region ends before
		// the meter background at x 501, and the spike follows at x 700, past that background's
		// 159-pixel width.
		you_crash_banner.setVisible(false);
		you_crash_banner.setZIndex(105);



		// speed meter bg
		speedMeter = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 0, 0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"meter_background.png", 501, 593, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 159, 157, 1, 1, 30, 1, true,
				0, 0);
		// The meter background sits at the top-left corner, (0, 0), with a 159 × 157 frame. The
		// spike, at (5, 5), sits 5 px in from that corner.
		speedMeter.setZIndex(105);


		// speed meter spike
		speedSpike = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 21, 5, 5,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"meter_spike.png", 700, 593, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 150, 150, 1, 1, 30, 1, true,
				0, 0);
		// The spike starts at 0 degrees until the first throttled update.
		speedSpike.setRotation(0f);
		speedSpike.setZIndex(105);



		// attach mcqueen speed meter parts to scene
		DesignerScene.attachChild(speedMeter);
		DesignerScene.attachChild(speedSpike);



		// mcqueen car damage meter

		// damage_frame
		car_damage_shape = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 35, 111,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_frame.png", 645, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine,  170, 50, 1, 1, 30, 1, true,
				0, 0);
		// The damage frame is 170 × 50 at (35, 111). The three level images sit inside it at x 42,
		// 75 and 108, and the collision handler hides L2, L1 and L0 in that order on hits 1 to 3.
		car_damage_shape.setZIndex(105);
		DesignerScene.attachChild(car_damage_shape);

		// L0
		car_damage_L0 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 42, 125,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L0.png", 815, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 33, 26, 1, 1, 30, 1, true,
				0, 0);
		car_damage_L0.setZIndex(105);
		DesignerScene.attachChild(car_damage_L0);

		// L1
		car_damage_L1 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 75, 119,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L1.png", 848, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 33, 32, 1, 1, 30, 1, true,
				0, 0);
		car_damage_L1.setZIndex(105);
		DesignerScene.attachChild(car_damage_L1);

		// L2
		car_damage_L2 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 108, 119,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L2.png", 881, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 29, 33, 1, 1, 30, 1, true,
				0, 0);
		car_damage_L2.setZIndex(105);
		DesignerScene.attachChild(car_damage_L2);


		// attach you lose, you win banner...
		DesignerScene.attachChild(you_win_banner);
		DesignerScene.attachChild(you_lose_banner);
		DesignerScene.attachChild(you_arrest_banner);
		DesignerScene.attachChild(you_crash_corners_banner);
		DesignerScene.attachChild(you_crash_banner);
		DesignerScene.attachChild(you_drown_banner);




		// Z-indices take effect only after this sort. Meters and banners all use 105, and the
		// banners are attached last.
		DesignerScene.sortChildren();


		// moves meter spike
		speedSpike.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Throttled to one spike update per 80 ms using a timestamp kept in
				// mcqueen_designer_AI. The angle is 25 degrees per unit of mcqueen_speed_inc; for
				// example 2.0 gives 50 degrees.
				if (mcqueen_designer_AI.speedmeter_cTime <= System.currentTimeMillis()) {
					// setRotation takes degrees. At the booster threshold of 9, the spike stands
					// at 9 × 25 = 225 degrees, and at the starting value of 1 it stands at 25.
					speedSpike.setRotation(25 * mcqueen_speed_inc);

					// time
					mcqueen_designer_AI.speedmeter_cTime = System
							.currentTimeMillis() + 80;
				}

			}
		});

	}



	/**
	 * Creates the lap indicator from the numbers sheet and attaches it at (902, -4).
	 */
	public void load_lap_numbers() {

		// numbers
		lap_number_indicator = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 902, -4,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Numbers_textureatlas3, Designer_path+"numbers/numbers.png", 0,
						0, 1, 10, this),
				1, this, mcqueen_game_commons.gEngine,  50, 600, 1, 10, 30, 1, true, 0, 0);
		// The texture holds 10 tiles in one column; stopping at tile 0 holds the indicator on the
		// first tile.
		lap_number_indicator.stopAnimation(0);

		// attach to scene
		DesignerScene.attachChild(lap_number_indicator);
	}



	/***
	 * Method for enabling Weather clouds layers  --
	 ***/
	private void create_weather(){

		// cloud layer 1 ---------------------------------------
		TextureRegion region_clouds1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Weather_textureatlas1, mcqueen_progressbar_designer_racemap4_Activity.this,
						"images/mcqueen/designer/levels/level" + LEVEL_RACE + "/sky1.png", 0, 0);
		// Starts at y -400, above the top edge. The wrap position used later is -500.
		final Sprite cloud_sky1 = new Sprite(0, -400, region_clouds1);

		// weather cloud layer 1
		cloud_sky1.registerUpdateHandler(new IUpdateHandler()  {

			// reset is left empty. The scroll state lives only in the sprite's y position and in
			// the timestamp in mcqueen_designer_AI.
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Each cloud layer has its own timestamp in mcqueen_designer_AI, so the two layers
				// keep separate 100 ms step timers.
				if (mcqueen_designer_AI.weather_clouds_layer1_cTime <= System.currentTimeMillis()) {


					// Layer 1 moves 3 px every 100 ms, about 30 px/s. After passing y 600 it
					// restarts at -500, so one full pass of 1100 px takes about 37 s.
					if (cloud_sky1.getY() >= 600) {
						// The x is also snapped to 0. No other step changes x, so only y really
						// moves. The first pass, from the starting -400, needs 334 steps of 3 px
						// to reach 602, about 33 s.
						cloud_sky1
								.setPosition(0, -500);
					} else {
						// The step is fixed per tick and ignores pSecondsElapsed. If frames come
						// less often than every 100 ms, the layer moves one step per frame and
						// drifts more slowly.
						cloud_sky1
								.setPosition(
										cloud_sky1
												.getX(),
										cloud_sky1
												.getY() + 3);
					}

					// time
					mcqueen_designer_AI.weather_clouds_layer1_cTime = System
							.currentTimeMillis() + 100;
				}

			}
		});
		// Z-index 100 keeps the clouds below the meters and banners at 105 once the scene's
		// children are sorted.
		cloud_sky1.setZIndex(100);
		DesignerScene.attachChild(cloud_sky1);



		// cloud layer 2 ---------------------------------------
		TextureRegion region_clouds2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Weather_textureatlas2, mcqueen_progressbar_designer_racemap4_Activity.this,
						"images/mcqueen/designer/levels/level" + LEVEL_RACE + "/sky2.png", 0, 0);
		// Both layers start together at y -400 and drift apart because of their different step
		// sizes.
		final Sprite cloud_sky2 = new Sprite(0, -400, region_clouds2);

		// weather cloud layer 2
		cloud_sky2.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mcqueen_designer_AI.weather_clouds_layer2_cTime <= System.currentTimeMillis()) {


					// Layer 2 moves 6 px every 100 ms, twice the speed of layer 1, so one pass
					// from -500 to 600 takes about 18 s.
					if (cloud_sky2.getY() >= 600) {
						// The first wrap of layer 2, from -400, comes after 167 steps of 6 px
						// reach 602, about 16.7 s.
						cloud_sky2
								.setPosition(0, -500);

					} else {
						cloud_sky2
								.setPosition(
										cloud_sky2
												.getX(),
										cloud_sky2
												.getY() + 6);
					}

					// time
					mcqueen_designer_AI.weather_clouds_layer2_cTime = System
							.currentTimeMillis() + 100;
				}

			}
		});
		cloud_sky2.setZIndex(100);
		DesignerScene.attachChild(cloud_sky2);


	}






	// mcqueen is racing
	public void enable_mcqueen_sound_smoke() {

		//mc queen engine sound
		if(engine_sound1 != null){
			// Started only when idle, so a second call during a race leaves the current playback
			// running.
			if(engine_sound1.isPlaying() == false){
				// engine_sound1 is a one-shot, loaded with looping off, while
				// mc_queen_engine_sound below loops. Both start from this same call and play
				// together.
				engine_sound1.start();
			}
		}

		// mcqueen engine start
		if(mc_queen_engine_sound != null){
			// Loops for the whole race until StopDisable_race stops and releases it.
			mc_queen_engine_sound.setLooping(true);
			mc_queen_engine_sound.play();
		}

		//vibrate 400 MS
		vibration.vibrate(400);

		// new emitter centers
		// mcqueen
		mcqueen_emitter.setCenter(mcqueen.getX() - 11, mcqueen.getY() - 11);
		// The smoke and fire emitters for each car are centred 11 px left of and 11 px above that
		// car's position.
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX() - 11, mcqueen.getY() - 11);
		// opponent1
		opponent1_emitter.setCenter(opponent1.getX() - 11, opponent1.getY() - 11);
		// The opponent emitters are only placed here for the first frame. Each opponent's update
		// handler then moves its emitters after its marker on every frame.
		opponent1_engine_fire_emitter.setCenter(opponent1.getX() - 11, opponent1.getY() - 11);
		// opponent2
		opponent2_emitter.setCenter(opponent2.getX() - 11, opponent2.getY() - 11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX() - 11, opponent2.getY() - 11);


		// mcqueen smoke particle
        DesignerScene.attachChild(mcqueen_particle);
        // Each particle system is attached here and hidden at once. Calling this method a second
        // time without detaching them first would attach an entity that already has a parent.
        mcqueen_particle.setVisible(false);

		// mcqueen fire particle
        DesignerScene.attachChild(mcqueen_engine_fire_particle);
        // The particle systems only enter the scene through these attach calls; create_police
        // attaches the police ones itself. None of the smoke or fire set up in create_mcqueen and
        // the opponent methods is drawn before this method runs.
        mcqueen_engine_fire_particle.setVisible(false);

		// opponent 1
        DesignerScene.attachChild(opponent1_particle);
        opponent1_particle.setVisible(false);
        // opponent 1
        DesignerScene.attachChild(opponent1_engine_fire_particle);
        opponent1_engine_fire_particle.setVisible(false);

		// opponent 2
        DesignerScene.attachChild(opponent2_particle);
        opponent2_particle.setVisible(false);
        // opponent 2
        DesignerScene.attachChild(opponent2_engine_fire_particle);
        opponent2_engine_fire_particle.setVisible(false);
	}

	/* enable the race */
	public void enable_race() {
		// vibration is not null-checked here or in the other race methods, so it must be set
		// before they run.
		vibration.vibrate(300);

		// trigger start lights
		tStartLight.oThis_object_animate_now = true;

		// This method does not set isRaceEnabled. The speed loops and the collision checks stay
		// idle until that flag is true.
		Log.d("ENABLED RACETRACK CHECK!!!",
				"ENABLED RACETRACK CHECK!!!");

		// play beep if available
		// ready.... go.....
		if(race_beep != null){
			// Started only when idle, so re-enabling while the countdown beep plays does not
			// restart it.
			if(race_beep.isPlaying() == false){
				race_beep.start();
			}
		}

	}


	// game finished
	public void StopDisable_race(){


		// lock all buttons now
		button_action_disabled = true;

		// vibrate
		vibration.vibrate(800);

		// hide big highlights
		button_highlight_big_L.setVisible(false);
		// Only the two big highlights are hidden; their animation flags are left as they were.
		button_highlight_big_R.setVisible(false);



		// race is no longer running
		isRaceEnabled = false;

		// add resume/reload designer action
		// RESUME/RELOAD
		DesignerScene.registerTouchArea(reload_designer_button);
		// Buttons were locked at the top of this method, before any teardown. Reload and exit are
		// detached before re-attaching because attachChild rejects an entity that already has a
		// parent.
		reload_designer_button.detachSelf();
		DesignerScene.attachChild(reload_designer_button);

		// EXIT
		DesignerScene.registerTouchArea(exit_designer_button);
		exit_designer_button.detachSelf();
		// Exit is forced visible. Reload is attached without any visibility change, so it keeps
		// whatever visibility it had.
		exit_designer_button.setVisible(true);
		DesignerScene.attachChild(exit_designer_button);

		//highlight stop DesignerScene button
		button_highlight2.detachSelf(); 
		DesignerScene.attachChild(button_highlight2);
		// The animation flag and visibility are both set, so the highlight shows and animates.
		button_highlight2.oThis_object_animate_now = true;
		button_highlight2.setVisible(true);
		// Resolves to (526, 504), on the same row as the race-button highlight at (426, 504) and
		// 100 px to its right.
		button_highlight2.setPosition(432+94, 500+4);


		// hide speed and brake buttons
		speed_button.setVisible(false);
		brake_button.setVisible(false);


		// disable mcqueen car
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		collBox_mcqueen.setVisible(false);
		// The police station and jump boxes are hidden as well. The water boxes keep their
		// visibility.
		collBox_policeStation.setVisible(false);
		collBox_Jump1.setVisible(false);
		collBox_Jump2.setVisible(false);

		// disable mcqueen particles
		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);

		// In AndEngine an invisible entity still updates, so hiding a particle system alone would
		// keep spawning particles; turning spawning off stops new ones.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);

		// disable mcqueen update handler
		mcqueen.setIgnoreUpdate(true);
		// setIgnoreUpdate skips the entity's update handlers, so hidden cars and smoke stop moving
		// instead of running on unseen.
		smoke_mcqueen.setIgnoreUpdate(true);


		// disable opponent 1 car
		opponent1.setVisible(false); 
		smoke_opponent1.setVisible(false);
		collBox_opponent1.setVisible(false);

		// disable opponent1  particles
		opponent1_particle.setVisible(false);
		opponent1_particle.setParticlesSpawnEnabled(false);
		opponent1_engine_fire_particle.setVisible(false);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);

		// disable opponent 1 update handler
		opponent1.setIgnoreUpdate(true); 
		smoke_opponent1.setIgnoreUpdate(true);

		// disable opponent 2 car
		opponent2.setVisible(false); 
		smoke_opponent2.setVisible(false);
		collBox_opponent2.setVisible(false);
		// disable opponent2  particles 
		opponent2_particle.setVisible(false);
		opponent2_particle.setParticlesSpawnEnabled(false);
		opponent2_engine_fire_particle.setVisible(false);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

		// disable opponent 2 update handler
		opponent2.setIgnoreUpdate(true);
		smoke_opponent2.setIgnoreUpdate(true);


		// disable police car
		police.setVisible(false);
		// The police car is hidden and frozen even if no chase ever started. police_standalone is
		// left as it is.
		smoke_police.setVisible(false);
		collBox_police.setVisible(false);

		// disable police particles
		police_particle.setVisible(false);
		police_particle.setParticlesSpawnEnabled(false);
		police_engine_fire_particle.setVisible(false);
		police_engine_fire_particle.setParticlesSpawnEnabled(false);

		// disable police update handler
		police.setIgnoreUpdate(true);
		smoke_police.setIgnoreUpdate(true);


		// stop mcqueen engine sound
		if(mc_queen_engine_sound != null){
			// Ends the loop started in enable_mcqueen_sound_smoke and frees the sound.
			mc_queen_engine_sound.setLooping(false);
			// After release, this Sound cannot play again. A new race gets a fresh one only when
			// load_resources_scene runs load_sounds again.
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
		}

		//Stop the police chase
		if(police_chase_sound != null){
				police_chase_sound.stop();
	      	    police_chase_sound.release();
	      	    // Nulling the field makes a later call skip this block.
	      	    police_chase_sound = null;
		}
	}
/**
 * Race screen for one car. It builds a closed route offset from the designed track, runs the car
 * around it in a loop, warns on sharp corners, declares a win after 10 laps, and slides the car
 * off the track after 40 corner warnings.
 */
	//---------------------------------------------------------------------------------------------------------------------
		//---------------------------------------------------------------------------------------------------------------------
	//MC Queen Car routine
	//---------------------------------------------------------------------------------------------------------------------
	public  void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
		// This local list shadows the field of the same name. The route, and everything the
		// modifier callbacks read from it, belong to this call only.
		ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
		// mcqueen_x and mcqueen_y hold the current offset point in double precision. mcqueen_x2
		// and mcqueen_y2 keep it as float for the Line constructor, and x holds (x2 - x1)/(y1 -
		// y2) for the current line.
		double mcqueen_x = 0;
		float mcqueen_x2 = 0f;
		double mcqueen_y = 0;
		float mcqueen_y2 = 0f;
		double x = 0;
		float angle = 0f;
		//-----------------------------------------------------------------------------------
		float ini_x = 0f;
		float ini_y = 0f;
		float fin_x = 0f;
		float fin_y = 0f;
		//-----------------------------------------------------------------------------------
		//-----------------------------------------------------------------------------------
		Line Mcqueen_LinePath = null;
		//-----------------------------------------------------------------------------------
		for( Line curr_Line : track_raceTrack_MapLine)
		{
			Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
			// The angle comes from the unadjusted line, so the nudges below never change which
			// branch the sign test picks.
			angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();
			//----------------------------------------------------------------------------------------------
			//Avoid equal coordinates
			//----------------------------------------------------------------------------------------------
			if ( x1 == x2 )
			{
                  // The nudges change only these local copies. curr_Line keeps its coordinates, as
                  // the log below shows.
                  x2 = x2 + 1;
			}
			if ( y1 == y2 )
			{
				y2 = y2 + 1;
			}
			// These checks compare an x with a y. A match moves one y value by a single unit.
			if ( x1 == y1 )
			{
				y1 = y1 + 1;
			}
			if ( x2 == y2 )
			{
				y2 = y2 + 1;
			}
			if ( x1 == y2 )
			{
				y2 = y2 + 1;
			}
			if ( x2 == y1 )
			{
				y1 = y1 + 1;
			}
			//----------------------------------------------------------------------------------------------
			Log.d(mcqueen_game_commons.cTag,"Data source:"+(curr_Line.getX1())+"-"+(curr_Line.getY1())+"-"+(curr_Line.getX2())+"-"+(curr_Line.getY2()));
			Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
			if (angle < 0)
			{
				 // x is -(x2-x1)/(y2-y1), so the vector (1, x) is perpendicular to the segment.
				 // The y1 == y2 nudge above exists for this denominator.
				 x = (x2-x1)/(y1-y2);
				 // Worked example: for x1=0, y1=4, x2=3, y2=0, x = 3/4 = 0.75 and sqrt(1+0.5625) =
				 // 1.25, so the offset is (0.8, 0.6) and the point becomes (0.8, 4.6). The else
				 // branch gives (-0.8, 3.4). The offset always has length 1 and is perpendicular
				 // to the segment, so each route point sits one unit to one side of its track
				 // line's start. The sign of angle picks the side.
				 mcqueen_x = (1*1/Math.sqrt(1+Math.pow(x,2)))+x1;
				 mcqueen_y = (1*x)/Math.sqrt(1+Math.pow(x,2))+y1;
				 Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
			}
			else
			{
				 // x is computed the same way in both branches. Here the unit offset is subtracted
				 // instead of added, so the point lands on the opposite side of the line.
				 x = (x2-x1)/(y1-y2);
				 mcqueen_x = x1-(1*1/Math.sqrt(1+Math.pow(x,2)));
				 mcqueen_y = y1-(1*x)/Math.sqrt(1+Math.pow(x,2));
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
			}
			//-----------------------------------------------------------------------------------
			Log.d(mcqueen_game_commons.cTag,"Data mcqueen_x :"+mcqueen_x);
			Log.d(mcqueen_game_commons.cTag,"Data mcqueen_y :"+mcqueen_y);
			//-----------------------------------------------------------------------------------
            if ( track_raceTrack_MapLine.indexOf(curr_Line) == 0 )
            {
               // The first line only seeds the walk. It adds no segment, and its point is kept in
               // fin_x/fin_y to close the loop later. N track lines give N-1 segments here.
               ini_x = (float) mcqueen_x;
               ini_y = (float) mcqueen_y;
			   fin_x = (float) mcqueen_x;
			   fin_y = (float) mcqueen_y;
			}
			else
			{
				mcqueen_x2 = (float) mcqueen_x;
				mcqueen_y2 = (float) mcqueen_y;
				// Each new segment joins the previous offset point to this one. Segment k
				// therefore runs from track line k-1's offset start to track line k's.
				Mcqueen_LinePath = new Line(ini_x, ini_y, mcqueen_x2, mcqueen_y2);
				// These green, width-1 lines at z 15 are never attached to the scene by this
				// method. They serve as data for the path points and for the turn-angle checks.
				Mcqueen_LinePath.setLineWidth(1f);
				Mcqueen_LinePath.setColor(0f, 255f, 0f);
				Mcqueen_LinePath.setZIndex(15);
				mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
				// The current point becomes the start of the next segment, so the points are
				// chained in track order.
				ini_x = mcqueen_x2;
				ini_y = mcqueen_y2;
			}
			//-----------------------------------------------------------------------------------
		}
		//-------------------------------------------------------------------------------
		//Complete the circuit
		//-------------------------------------------------------------------------------
		Mcqueen_LinePath = new Line(mcqueen_x2, mcqueen_y2, fin_x, fin_y);
		// The closing segment runs from the last point back to the first, so the route has as many
		// lines as the track. With an empty track, this is a zero-length line at (0,0).
		Mcqueen_LinePath.setLineWidth(1f);
		Mcqueen_LinePath.setColor(0f, 255f, 0f);
		Mcqueen_LinePath.setZIndex(15);
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
		// Every object created below starts at this line's first point, shifted by -30 on both
		// axes.
		Line curr_start_Line = mcqueen_raceTrack_MapLine.get(0);
		//-------------------------------------------------------------------------------
        //-------------------------------------------------------------------------------
		//Create the normal engine particle emitter
		//-------------------------------------------------------------------------------
		mcqueen_emitter = new PointParticleEmitter(0f, 0f);
		// Spawns 50 to 80 particles per second, with at most 200 alive. The image sits at atlas
		// position (0,0), and the fast engine image sits at (25,0) in the same atlas, so this one
		// must be no wider than 25 pixels to avoid overlapping it.
		mcqueen_particle = new ParticleSystem(mcqueen_emitter, 50f, 80f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
		// Additive blending: particle colours add to whatever is behind them.
		mcqueen_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		// With zero start velocity and a constant acceleration of (1, 1), a particle moves about
		// 0.5 × 1 × 1.5² ≈ 1.1 px on each axis during its 1.5 s life. The smoke stays practically
		// where it was emitted.
		mcqueen_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		// Each puff gets a random start angle between 0 and 360 degrees, so overlapping puffs of
		// the same image do not line up.
		mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		// The 0.6 grey tint, combined with additive blending, keeps the puffs from washing out to
		// white where many overlap.
		mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// The scale runs over 0..4 s, but particles expire at 1.5 s, so they only grow to about
		// 1.2 + 0.6 × 1.5/4 ≈ 1.43.
		mcqueen_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Fades from opaque to clear between 0.5 s and 1.5 s of life, which is when ExpireModifier
		// removes the particle.
		mcqueen_particle.addParticleModifier(new AlphaModifier(1f, 0f, 0.5f, 1.5f));
		// This modifier's window starts and ends at 1.5 s, the same moment ExpireModifier removes
		// the particle.
		mcqueen_particle.addParticleModifier(new AlphaModifier(0f, 1, 1.5f, 1.5f));
		// z 14 puts the smoke just under the car sprite at 15, once the scene is sorted.
		mcqueen_particle.setZIndex(14);
		mcqueen_particle.setParticlesSpawnEnabled(false);
		//-------------------------------------------------------------------------------
        //Create the fast engine particle
        //-------------------------------------------------------------------------------
        mcqueen_engine_fire_emitter = new PointParticleEmitter(0f, 0f);
        // The fast engine image goes to (25, 0), next to the normal one. It uses the same
        // vehicle_config[1] number, so both images come from the same engine set.
        mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 70f, 100f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
        mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        // Expiry at 1.5 s caps growth at about 1.5 + 0.6 × 1.5/4 ≈ 1.73.
        mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1f, 0f, 0.5f, 1.5f));
        mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0f, 1, 1.5f, 1.5f));
        mcqueen_engine_fire_particle.setZIndex(14);
        // Spawning turns on in onUpdate when mcqueen_speed_inc reaches 9 and turns off again below
        // it.
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		//-------------------------------------------------------------------------------
        //-------------------------------------------------------------------------------
		//Create the car based on the vehicle configuration
		//-------------------------------------------------------------------------------
		if ( (mcqueen_game_commons.vehicle_config[0]) == 6 )
		{
			// Only vehicle_config[0] values 4 and 6 create the car, and both branches load the
			// same assets. With any other value, mcqueen and mcqueen_outlane keep what they held
			// before and are still used below. vehicle_config[4] of 6 or 7 selects the image with
			// the "s" suffix.
			if (  (mcqueen_game_commons.vehicle_config[4]) != 6 && (mcqueen_game_commons.vehicle_config[4]) != 7 )
			{
				// vehicle_config[3] picks the body file; for example, 5 gives cars/body5.png, read
				// at (0, 0). The opponents load theirs at x 61 and 121 on the same atlas, which
				// leaves 60-pixel columns to match the 60 passed as the car width.
				mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				// The outlane copy uses the car's image. It stays hidden until the car leaves the
				// lane.
				mcqueen_outlane = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}
			else
			{
				mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}
		}
		else
		if ( (mcqueen_game_commons.vehicle_config[0]) == 4 )
		{
			if (  (mcqueen_game_commons.vehicle_config[4]) != 6 && (mcqueen_game_commons.vehicle_config[4]) != 7 )
			{
				mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}
			else
			{
				mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}
		}
		// z-index 14 keeps the target under the car (15) once sortChildren runs.
		mcqueen_target = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 14, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/target.png", 0, 200,1, 1, this), 1.30f, this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true,4,0);
		mcqueen_target.oThis_object_moving_now = true;
		//-------------------------------------------------------------------------------
		//-------------------------------------------------------------------------------
		//Outlane config
		//-------------------------------------------------------------------------------
		mcqueen_outlane.setVisible(false);
		// Velocity starts at zero, so the hidden copy stays put until the 40th warning gives it
		// one.
		mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
		// Registered as an update handler, the PhysicsHandler moves the outlane copy by its
		// velocity times the elapsed time on every frame.
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
		mcqueen_outlane_physicsHandler.setVelocity(0f, 0f);
		//-------------------------------------------------------------------------------
		//-------------------------------------------------------------------------------
		//Set the guidance line used to define initial angle
		//-------------------------------------------------------------------------------
		mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270, mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
		//-------------------------------------------------------------------------------
		
		//-------------------------------------------------------------------------------
		//Set the rotation into the car object
		//-------------------------------------------------------------------------------
		mcqueen.setRotationCenter(mcqueen.getWidth() / 2, mcqueen.getHeight() / 2);
		mcqueen.setRotation(INITIAL_ANGLE_RACECARS);
		// attachChild below refuses an entity that already has a parent, so each object is
		// detached first.
		mcqueen.detachSelf();
		mcqueen.oScale = 1f;
		mcqueen.setScale(mcqueen.oScale);
		//-------------------------------------------------------------------------------
		
		//-------------------------------------------------------------------------------
		//Create the smoke_mcqueen object
		//-------------------------------------------------------------------------------
		smoke_mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 10, 0f,0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this), 1f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true,0,0);
		// The marker is a 1 × 1 sprite at z 10, so it is not seen. Its only job is to carry the
		// raw path position.
		smoke_mcqueen.detachSelf();
		//-------------------------------------------------------------------------------
		//-------------------------------------------------------------------------------
		//Create the exact position collision box
		//-------------------------------------------------------------------------------
		collBox_mcqueen_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
		// The box starts at the same corner as the car, 30 units up and left of the first route
		// point.
		collBox_mcqueen = new PixelPerfectSprite((curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30),collBox_mcqueen_tx);
		// The box starts at the route-line-1 heading, while the car shows INITIAL_ANGLE_RACECARS.
		// The first waypoint callback aligns the two.
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		collBox_mcqueen.detachSelf();
		collBox_mcqueen.setZIndex(0);
		//-------------------------------------------------------------------------------
		//-------------------------------------------------------------------------------
		//Add the new object
		//-------------------------------------------------------------------------------
		DesignerScene.attachChild(mcqueen_target);
		// The target goes in before the car, and the single sort below then orders these children
		// by z.
		DesignerScene.attachChild(mcqueen);
		DesignerScene.attachChild(mcqueen_outlane);
		DesignerScene.attachChild(smoke_mcqueen);
		// New z-indices only take effect through the sortChildren call that follows.
		DesignerScene.attachChild(collBox_mcqueen);
		//-------------------------------------------------------------------------------
		DesignerScene.sortChildren();
		//------------------------------------------------------------------------------------------------------
		//Creation of mcqueen_BezierPathModifier
		//-----------------------------------------------------------------------------------
		mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);
		// Each route line adds its start point, so waypoint i is the start of route line i. The
		// closing point added after the loop makes size + 1 points.
		for( Line curr_Line : mcqueen_raceTrack_MapLine)
		{
			mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		//-----------------------------------------------------------------------------------
		//Retrieve the first line - complete the circuit
		//-----------------------------------------------------------------------------------
		mcqueen_Path.to(curr_start_Line.getX1(), curr_start_Line.getY1());
		//-----------------------------------------------------------------------------------
		//Now create a modifier
		//-----------------------------------------------------------------------------------
		mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {
				// The speed block in onUpdate does nothing while this flag is true. It is cleared
				// at the end of this callback.
				mcqueen_designer_AI.AI_action_trigger_mcqueen = true;
				// Waypoint i is the route line that starts at point i. The path holds size + 1
				// points, so i runs from 0 to size - 1.
				Line currentLine=mcqueen_raceTrack_MapLine.get(pWaypointIndex);
			    // The same getTargetAngle value goes to the sprite, to the collision box and to
			    // oRotation_angle, so the box turns with the car and onUpdate can restore that
			    // heading.
			    mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				// Kept so onUpdate can return the car to this heading when it is not boosting.
				mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
				//--------------------------------------------------------------------------------------------------------------------------------------------------
				//Check if is a dangerous curve
				//--------------------------------------------------------------------------------------------------------------------------------------------------
				mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN =false;
				if ( pWaypointIndex < ( mcqueen_raceTrack_MapLine.size() - 1) )
				{
					// A turn is dangerous when angleBetween2Lines is above 200 or below 160.
					// Values from 160 to 200 inclusive pass.
					if ( (mcqueen_TrigonometryBasics.angleBetween2Lines(mcqueen_raceTrack_MapLine.get(pWaypointIndex), mcqueen_raceTrack_MapLine.get(pWaypointIndex+1)) > 200 )
						|| (mcqueen_TrigonometryBasics.angleBetween2Lines(mcqueen_raceTrack_MapLine.get(pWaypointIndex), mcqueen_raceTrack_MapLine.get(pWaypointIndex+1)) < 160) )
					{
						mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN =true;
					}
				}
				else
				{
					if ( (mcqueen_TrigonometryBasics.angleBetween2Lines(mcqueen_raceTrack_MapLine.get(pWaypointIndex), mcqueen_raceTrack_MapLine.get(0)) > 200 )
						|| (mcqueen_TrigonometryBasics.angleBetween2Lines(mcqueen_raceTrack_MapLine.get(pWaypointIndex), mcqueen_raceTrack_MapLine.get(0)) < 160) )
					{
						mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN =true;
					}
				}
				if ( mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN == true )
				{
					// Warnings are throttled to one per 3000 ms, however many dangerous corners
					// are passed in between.
					if ( (mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime <= System.currentTimeMillis()) )
					{
						// Only throttled warnings are counted. The 40th one sends the car out of
						// the lane, which takes at least 39 × 3 s = 117 s after the first warning.
						// Nothing in this method resets the count.
						IS_MCQUEEN_DRIFT_WARNED =IS_MCQUEEN_DRIFT_WARNED+1;
						mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime= System.currentTimeMillis()+3000;
						// The warning banner is only made visible and faded in while its in_use
						// flag is false, so repeated warnings do not restart a fade already
						// running.
						if ( mcqueen_designer_AI.speed_HighCornersWarning.in_use == false ) { mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true); mcqueen_designer_AI.speed_HighCornersWarning.fadeIn(); }
						Log.d("MOSTRA : speed_HighCornersWarning", "MOSTRA : speed_HighCornersWarning");
						vibration.vibrate(300);
						//------------------------------------------------------------------------------
						//Check if the car goes out of the lane
						//------------------------------------------------------------------------------
						if ( IS_MCQUEEN_DRIFT_WARNED >= 40 )
						{
							//------------------------------------------------------------------------------
							mcqueen_outlane.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
							// The outlane copy takes the heading of the current route line, so it
							// leaves the track in the direction the car was facing.
							mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
							//-------------------------------------------------------------------------------
							mcqueen_outlane.setPosition(mcqueen.getX() - mcqueen_outlane.getWidth() * 0.5f, mcqueen.getY() - mcqueen_outlane.getHeight() * 0.5f);
							// The real car is hidden but its position is kept. Its frozen updates
							// below leave it at the spot where it left the lane.
							mcqueen.setVisible(false);
							//-------------------------------------------------------------------------------
							mcqueen_outlane.setVisible(true);
							//-------------------------------------------------------------------------------
							mcqueen_outlane_physicsHandler.setVelocityX(200f*(float)Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
							// The direction is the heading turned back by 90 degrees. For example,
							// oRotation_angle 180 gives cos 90° = 0 and sin 90° = 1, so the
							// velocity is (0, 200): straight down the screen at 200 px/s.
							mcqueen_outlane_physicsHandler.setVelocityY(200f*(float)Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
							//-------------------------------------------------------------------------------
							mcqueen_outlane.distance_calc_start_positionX = mcqueen.getX() - mcqueen_outlane.getWidth() * 0.5f;
							mcqueen_outlane.distance_calc_start_positionY = mcqueen.getY() - mcqueen_outlane.getHeight() * 0.5f;
							//-------------------------------------------------------------------------------------------------------------------------------------------------
							mcqueen_outlane.oThis_object_moving_now = true;
							// skid_end plays only on the warning that sends the car out. Warnings
							// 1 to 39 take the else branch below and play skid instead.
							if (  (skid_end != null) ) { if ( !skid_end.isPlaying() ) { skid_end.start(); } }
							//-------------------------------------------------------------------------------------------------------------------------------------------------
							mcqueen_particle.setVisible(false);
                            mcqueen_engine_fire_particle.setVisible(false);
                            // Sends the fire particles behind everything else, which only takes
                            // effect after sortChildren. The car is then frozen with
                            // setIgnoreUpdate, which stops its path modifier and its update
                            // handler.
                            mcqueen_engine_fire_particle.setZIndex(0); DesignerScene.sortChildren();
                            //Disable buttons
							button_action_disabled = true;
							//Block the car
							mcqueen.setIgnoreUpdate(true);
							// The longer 600 ms vibration marks the lane exit, against 300 ms for
							// an ordinary corner warning.
							vibration.vibrate(600);
							//-------------------------------------------------------------------------------------------------------------------------------------------------
						}
						else { if ( (( skid != null ) ) ) { if ( !skid.isPlaying() ) { skid.start(); } } }
						//-------------------------------------------------------------------------------------------------------------------------------------------------
					}
				}
				//------------------------------------------------------------------------------
				mcqueen_designer_AI.AI_action_trigger_mcqueen = false;
			}
			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {
			}
			// Runs at the end of every loop of the route. The tenth completed loop wins the race;
			// earlier loops play the lap sound and show the count. Collision checks are on from
			// the first completed loop onward.
			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				//----------------------------------------------------------------------------
                //Add the lap number
				lap_number_mcqueen = lap_number_mcqueen+1;
				//----------------------------------------------------------------------------
				//Check if mcqueen won
				//----------------------------------------------------------------------------
				if ( lap_number_mcqueen >= 10 )
				   {
					   //------------------------------------------------------------------------------------
					   you_win_banner.setAlpha(0f);
					   you_win_banner.setVisible(true);
					   you_win_banner.fadeIn();
					   //here disable control buttons
					   Disable_all_elements();
					   //Add the reload and exit button
					   mcqueen_designer_AI.reload_indicator.setVisible(true);
					   mcqueen_designer_AI.reload_indicator.fadeIn();
					   //--------------------------------------------------------------------------------
					   mcqueen_designer_AI.exit_indicator.setVisible(true);
					   mcqueen_designer_AI.exit_indicator.fadeIn();
					   //--------------------------------------------------------------------------------
					   //Load the saved data, add the win and save it again
					   //--------------------------------------------------------------------------------
					   Gson gson = new Gson();
					   gson.toJson(mcqueen_game_commons.AppSavedData);
					   SharedPreferences settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE);
					   settings.edit();
					   // The in-memory AppSavedData is replaced by the stored record, so the win
					   // is added to the persisted count.
					   String load_data = settings.getString("Full_Saved_Data", "");
					   mcqueen_game_commons.AppSavedData = gson.fromJson(load_data, mcqueen_allAppSavedData.class);
					   // The win counter is rebuilt from the loaded record, not from the earlier
					   // in-memory value.
					   mcqueen_game_commons.RACES_WIN = mcqueen_game_commons.AppSavedData.RaceWayWins;
					   // RACES_WIN and RaceWayWins end up equal; for example, a stored 3 becomes 4
					   // in both.
					   mcqueen_game_commons.RACES_WIN++;
					   mcqueen_game_commons.AppSavedData.RaceWayWins = mcqueen_game_commons.RACES_WIN;
					   // getSharedPreferences with the same name and mode returns the same store
					   // read above, so this editor overwrites the Full_Saved_Data entry just
					   // loaded.
					   SharedPreferences.Editor editor1 = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE).edit();
					   String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
					   editor1.putString("Full_Saved_Data", saved_data);
					   // commit writes synchronously, before the win sound starts.
					   editor1.commit();
					   //---------------------------------------------------------------------------------------------------------------------
					   vibration.vibrate(600);
					   //-----------------------------------------------------------------------------------------------------
					   StopDisable_race();
					   //-----------------------------------------------------------------------------------------------------
					   if ( (win != null  ) ) { if ( !win.isPlaying() ) { win.start(); } }
				   }
				   else
				   {
					   // The sound starts only if it is not already playing, so a new lap does not
					   // restart it.
					   if ( (lap != null  ) ) { if ( !lap.isPlaying() ) { lap.start(); } }
                       //----------------------------------------------------------------------------
					   
					   //----------------------------------------------------------------------------
					  //Show the new lap number
					   lap_number_indicator.stopAnimation(lap_number_mcqueen);
					 //----------------------------------------------------------------------------
				   }
				//----------------------------------------------------------------------------------
			    isCollisionEnabled = true;
			}
		},EaseLinear.getInstance());
		// The smoke marker follows the same path object with the same duration (2 per route line,
		// e.g. 20 for 10 lines), so it stays in step with the car. Its listener does nothing.
		smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {
			}
			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {
			}
			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}
		},EaseLinear.getInstance());
		//------------------------------------------------------------------------------------------------------
		mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
		// Both modifiers loop without end, so onPathFinished fires once per loop.
		mcqueen.oAction_start_time = System.currentTimeMillis();
		// The car and smoke both start frozen. They share one path and duration, so they must be
		// released together to stay in step.
		mcqueen.setIgnoreUpdate(true);
		//------------------------------------------------------------------------------------------------------
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		//------------------------------------------------------------------------------------------------------
		mcqueen.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			// Runs every frame while the car's updates are on. The path modifier has already
			// placed the car, so the first step turns that raw point into the car's corner.
			@Override
			public void onUpdate(float paramFloat) {
				//------------------------------------------------------------------------------------------------------------------------
				//Now apply the correction to the car position
				//------------------------------------------------------------------------------------------------------------------------
				mcqueen.setPosition(mcqueen.getX() - mcqueen.getWidth() * 0.5f, mcqueen.getY() - mcqueen.getHeight() * 0.5f);
				// The smoke marker is 1×1 and gets no correction, so it sits on the raw route
				// point, the car's centre. The emitters sit 11 units up and to the left of it.
				mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11,smoke_mcqueen.getY()-11);
				// The fire and smoke emitters share one point, so switching the booster only
				// changes which system spawns there.
				mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11,smoke_mcqueen.getY()-11);
				//------------------------------------------------------------------------------------------------------------------------
				//Modifiy the center for the target
				//------------------------------------------------------------------------------------------------------------------------
				mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
				//------------------------------------------------------------------------------------------------------------------------
				//Modifiy the collision box
				//------------------------------------------------------------------------------------------------------------------------
				collBox_mcqueen.setPosition(smoke_mcqueen.getX()-mcqueen.getWidth()*0.5f,smoke_mcqueen.getY()-mcqueen.getHeight()*0.5f);
				//------------------------------------------------------------------------------------------------------------------------
				DesignerScene.sortChildren();
				//------------------------------------------------------------------------------------------------------------------------
				//Control the speed every 100 ms
				//------------------------------------------------------------------------------------------------------------------------
				if ( (mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis() )  )
				{
					// The 100 ms window advances only after this block runs, so a frame skipped
					// because of the trigger is retried on the next frame.
					if ( mcqueen_designer_AI.AI_action_trigger_mcqueen == false )
					{
						// At speed 9 or more, show the high-speed warning and start the booster.
						// IS_MCQUEEN_BOOSTER latches, so the fire particles and booster sound
						// switch on only on the change. Below 9, the heading is restored and the
						// booster switches off once.
						if ( mcqueen_speed_inc >= 9 )
						{
							//----------------------------------------------------------------------------
							if ( mcqueen_designer_AI.speed_HighSpeedWarning.in_use == false ) { mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true); mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn(); }
							//----------------------------------------------------------------------------
							if ( (IS_MCQUEEN_BOOSTER==false) )
							{
								//----------------------------------------------------------------------------------------------------
								mcqueen_engine_fire_particle.setVisible(true);
								//----------------------------------------------------------------------------------------------------
								mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
								//----------------------------------------------------------------------------------------------------
								if ( (booster != null  ) ) { if ( !booster.isPlaying() ) { booster.start(); } }
								//----------------------------------------------------------------------------------------------------
								IS_MCQUEEN_BOOSTER= true;
							}
						}
						else 
						{
							//----------------------------------------------------------------------------
							mcqueen.setRotation(mcqueen.oRotation_angle);
							//----------------------------------------------------------------------------------------------------
							if ( (IS_MCQUEEN_BOOSTER==true) )
							{
								//----------------------------------------------------------------------------------------------------
                                mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
								//----------------------------------------------------------------------------------------------------
								mcqueen_particle.setVisible(true);
								//----------------------------------------------------------------------------------------------------
								IS_MCQUEEN_BOOSTER= false;
							}
						}
						//---------------------------------------------------------------------------------------------------------------
						mcqueen_designer_AI.mcqueen_cTime= System.currentTimeMillis()+100;
					}
				}
				//------------------------------------------------------------------------------------------------------------------------
			}
		});
	}
	//---------------------------------------------------------------------------------------------------------------------

// Builds the opponent racer on the race track: its path, sprites, particle
// effects, lap counting and per-frame speed control.

	/**
	 * Rule: rand, DesignerScene, Designer_path, both atlases, you_lose_banner and vibration must
	 * be set before this call. The track needs at least two lines, because get(1) below reads the
	 * second opponent line.
	 */
	public void create_opponent1(ArrayList<Line> track_raceTrack_MapLine) {

		// Reused for every segment in the loop and then for the closing segment. Each Line is
		// added to opponent1_raceTrack_MapLine as soon as it is built.
		Line Oponnent_LinePath;
		// startX and startY carry the previous offset point, lastX and lastY hold the current one,
		// and initialDownX and initialDownY keep the first point for the closing line.
		float startX = 0, startY = 0, lastX = 0, lastY = 0, initialDownX = 0, initialDownY = 0, oponnent_x, oponnent_y;
		float fake_x1, fake_y1, fake_x2, fake_y2;
		

		// First We create the line Source
		for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag,
					"-------------------------------------------------");
			// Create trigonometry control angle
			float targetAngle = mcqueen_TrigonometryBasics
					.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
							curr_Line.getX2(), curr_Line.getY2());

			fake_x1 = curr_Line.getX1();//x1
			fake_y1 = curr_Line.getY1();//y1
			fake_x2 = curr_Line.getX2();//x2
			fake_y2 = curr_Line.getY2();//y2
			// We create two pixels to ensure every different
			if (fake_x1 == fake_x2) {
				fake_x2 += 1;
			}
			// This guards fake_y1 - fake_y2, the divisor below; a horizontal line would otherwise
			// give an infinite x.
			if (fake_y1 == fake_y2) {
				fake_y2 += 1;
			}
			// The x-against-y checks run in order on values already nudged. They can move the
			// start y, which shifts the route point itself by one unit.
			if (fake_x1 == fake_y1) {
				fake_y1 += 1;
			}
			if (fake_x2 == fake_y2) {
				fake_y2 += 1;
			}
			if (fake_x1 == fake_y2) {
				fake_y2 += 1;
			}
			if (fake_x2 == fake_y1) {
				fake_y1 += 1;
			}

			Log.d(mcqueen_game_commons.cTag, "Data source:"
					+ curr_Line.getX1() + "-" + curr_Line.getY1() + "-"
					+ curr_Line.getX2() + "-" + curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :" + targetAngle);

			// Calculate after rotation position
			if (targetAngle >= 0) {
				// Moves the start of each track line one unit sideways, at a right angle to the
				// line, and the sign of the angle picks the side. Example: for (0,0)->(3,4), x =
				// 3/(0-4) = -0.75 and the root is 1.25, so the offset is (0.8,-0.6). That has
				// length 1 and is perpendicular to (3,4).
				double x = ((fake_x2 - fake_x1) / (fake_y1 - fake_y2));
				oponnent_x = (float) (fake_x1 + (1 / (Math.sqrt(
						1 + (Math.pow(x, 2))))));
				oponnent_y = (float) (fake_y1 + ((1 * x) / (Math.sqrt(
						1 + (Math.pow(x, 2))))));
				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
				// The sign test is the reverse of the one in create_mcqueen and create_opponent2,
				// where a negative angle adds the offset. For the same line, this route lands on
				// the other side.
				double x = ((fake_x2 - fake_x1) / (fake_y1 - fake_y2));
				oponnent_x = (float) (fake_x1 - (1 / (Math.sqrt(
						1 + (Math.pow(x, 2))))));
				oponnent_y = (float) (fake_y1 - ((1 * x) / (Math.sqrt(
						1 + (Math.pow(x, 2))))));
				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}

			// indexOf returns the first equal entry, so only that entry counts as the start. Its
			// offset point is kept to close the loop once the loop ends.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {// 1st Line
				// The first point is stored twice: startX and startY begin the chain of segments,
				// and initialDownX and initialDownY wait for the closing line.
				startX = oponnent_x;
				startY = oponnent_y;
				initialDownX = oponnent_x;
				initialDownY = oponnent_y;
				continue; // We create the line in next loop
			}
			// 2nd-N Line
			lastX = oponnent_x;
			// From the second line onward, each offset point ends a segment that started at the
			// previous point.
			lastY = oponnent_y;

			// Create Line APIs
			Oponnent_LinePath = new Line(startX, startY, lastX, lastY);

			// Attributes the created Line
			Oponnent_LinePath.setLineWidth(1);
			// Red marks opponent routes. Like the player's, these lines are only data for the path
			// and turn checks and are not attached here.
			Oponnent_LinePath.setColor(255f, 0, 0); // Color Red
			Oponnent_LinePath.setZIndex(15);
			opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
			// The end of this segment becomes the start of the next, so the points are chained in
			// track order.
			startX = lastX;
			startY = lastY;
		}
		// Lets create the last line, closing the loop back to the start
		Oponnent_LinePath = new Line(lastX, lastY, initialDownX, initialDownY);

		// Attributes the created Line
		Oponnent_LinePath.setLineWidth(1);
		Oponnent_LinePath.setColor(255f, 0, 0); // Color Red
		Oponnent_LinePath.setZIndex(15);
		opponent1_raceTrack_MapLine.add(Oponnent_LinePath);

		// All cars start in first Line
		Line firstLine = opponent1_raceTrack_MapLine.get(0);

		// Create engine Particle
		opponent1_emitter = new PointParticleEmitter(0, 0);
		// rand.nextInt(8) picks one of eng0 to eng7 for each system, so all eight assets must
		// exist in both folders.
		opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, this,
						Designer_path + "fx/normal_engine/eng"
								+ rand.nextInt(8) + ".png", 50, 0));
		// Additive blending makes overlapping puffs brighten instead of covering each other.
		opponent1_particle.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE);
		// Initializers set each particle once when it is born. The modifiers added afterwards act
		// over its 1.5 s life.
		opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0,
				0, 0));
		opponent1_particle.addParticleInitializer(new AccelerationInitializer(
				1, 1));
		opponent1_particle.addParticleInitializer(new RotationInitializer(0,
				360));
		opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f,
				0.6f, 0.6f));

		opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0,
				4));
		opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));
		opponent1_particle.setZIndex(14);

		// Create engine Particle
		opponent1_engine_fire_emitter = new PointParticleEmitter(0, 0);
		// The special engine image is loaded at (75, 0), beside opponent 1's normal smoke at 50.
		// Its number is drawn independently of the smoke's, so the two can differ.
		opponent1_engine_fire_particle = new ParticleSystem(
				opponent1_engine_fire_emitter, 50, 80, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, this,
						Designer_path + "fx/special_engines/eng"
								+ rand.nextInt(8) + ".png", 75, 0));
		opponent1_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE);
		opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(
				0, 0, 0, 0));
		opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
				1, 1));
		opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0,
				360));
		opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f,
				0.6f, 0.6f));

		opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0,
				4));
		opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));
		opponent1_engine_fire_particle.setZIndex(14);
		// The fire stays off until the AI step sees a speed of 7.2 or more.
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);

		// The body is chosen at random from Array_body_numbers and read at x 61 on the cars atlas,
		// next to the player's column at 0.
		opponent1 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(),
				15,
				firstLine.getX1() - 30f,
				firstLine.getY1() - 30f,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(
								Designer_Cars_textureatlas,
								Designer_path + "cars/body"
										+ getRandomElement(Array_body_numbers)
										+ ".png", 61, 0, 1, 2, this), 1, this,
				mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);

		// Like the player car, the sprite shows the fixed start angle until the first waypoint
		// callback turns it.
		opponent1.setRotation(INITIAL_ANGLE_RACECARS);

		opponent1.detachSelf();
		// While ignore-update is set, the entity skips its own update, including the path modifier
		// and handler registered below. Something else must clear it to start the car.
		opponent1.setIgnoreUpdate(true);

		// Marker Vehicle sprite
		smoke_opponent1 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 10, 0, 0,

				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
								+ "trans_marker.png", 0, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
		smoke_opponent1.detachSelf();
		smoke_opponent1.setIgnoreUpdate(true);

		// The same collbox.png is loaded again into the same spot at (181, 0) that the player
		// car's box uses.
		collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(
				Designer_Cars_textureatlas, this, Designer_path
						+ "collbox.png", 181, 0);
		collBox_opponent1 = new PixelPerfectSprite(firstLine.getX1() - 30,
				firstLine.getY1() - 30, collBox_opponent1_tx);
		collBox_opponent1.setRotation(mcqueen_TrigonometryBasics
				.getTargetAngle(
						opponent1_raceTrack_MapLine.get(1).getX1(),
						opponent1_raceTrack_MapLine.get(1).getY1(),
						270f,
						opponent1_raceTrack_MapLine.get(1).getX2(),
						opponent1_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent1.detachSelf();
		collBox_opponent1.setZIndex(0);

		// The car, its marker and its box are attached here; its particle systems wait for
		// enable_mcqueen_sound_smoke.
		DesignerScene.attachChild(opponent1);
		DesignerScene.attachChild(smoke_opponent1);
		DesignerScene.attachChild(collBox_opponent1);
		// Re-sort so the z-indices of the new children take effect.
		DesignerScene.sortChildren();

		// Create bezier Path
		mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(
				opponent1_raceTrack_MapLine.size() + 1);
		// As for the player, waypoint i is the start of route line i, and one more point closes
		// the loop.
		for (Line curr_Line : opponent1_raceTrack_MapLine) {
			opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		opponent_Path.to(firstLine.getX1(), firstLine.getY1());

		// Each segment takes two seconds before the speed modifier, so 8 lines give a 16-second
		// base lap. The marker modifier below uses the same path and duration, so both sprites
		// stay in step while they get the same speed.
		opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()
				* 2f, opponent_Path, null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

					@Override
					public void onPathStarted(

					final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(

					final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity,
							final int pWaypointIndex) {
						// Raised while the turn flag changes, so the update handler skips its AI
						// step in the meantime.
						mcqueen_designer_AI.AI_action_trigger_op1 = true;
						// Rotate the car
						Line currentLine = opponent1_raceTrack_MapLine
								.get(pWaypointIndex);
						// The sprite and the box get the same angle. The 270 argument is the same
						// one the other cars use.
						opponent1.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270f,
										currentLine.getX2(),
										currentLine.getY2()));
						collBox_opponent1.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270f,
										currentLine.getX2(),
										currentLine.getY2()));
						// The flag is cleared first and set again only if the next turn fails the
						// 160 to 200 window, so it always describes the turn ahead of the current
						// waypoint.
						mcqueen_designer_AI.DANGEROUS_TURN_OP1 = false;
						// Verify the next turn size
						if (pWaypointIndex <     opponent1_raceTrack_MapLine.size() - 1) {
							if (mcqueen_TrigonometryBasics
									.angleBetween2Lines(
											currentLine,
											  opponent1_raceTrack_MapLine
													.get(pWaypointIndex + 1)) > 200
									|| mcqueen_TrigonometryBasics
											.angleBetween2Lines(
													currentLine,
													  opponent1_raceTrack_MapLine
															.get(pWaypointIndex + 1)) < 160) {

								mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
							}

						} else {
							if (mcqueen_TrigonometryBasics
									.angleBetween2Lines(
											currentLine,
											  opponent1_raceTrack_MapLine
													.get(0)) > 200
									|| mcqueen_TrigonometryBasics
											.angleBetween2Lines(
													currentLine,
													  opponent1_raceTrack_MapLine
															.get(0)) < 160) {

								mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
							}
						}

						mcqueen_designer_AI.AI_action_trigger_op1 = false;
					
					}

					@Override
					public void onPathWaypointFinished(

					final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity,
							final int pWaypointIndex) {

					}

					@Override
					public void onPathFinished(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {
						// Counted each time the looped path completes. The tenth lap ends the race
						// with the lose sequence.
						lap_number_opponent1++;
						// Any finish from the tenth on runs the losing sequence.
						if (lap_number_opponent1 >= 10) {
							you_lose_banner.setAlpha(0);
							you_lose_banner.setVisible(true);
							you_lose_banner.fadeIn();
							// Stop
							Disable_all_elements();
							mcqueen_designer_AI.reload_indicator.setVisible(true);
							mcqueen_designer_AI.reload_indicator.fadeIn();
							mcqueen_designer_AI.exit_indicator.setVisible(true);
							mcqueen_designer_AI.exit_indicator.fadeIn();
							vibration.vibrate(600);
							StopDisable_race();
							// The guard keeps a sound that is already playing from restarting.
							if (lose != null && !lose.isPlaying()) {
								lose.start();
							}

						}

					}

				}, EaseLinear.getInstance());

		// Same path object and the same duration as opponent1_cPM. Its listener does nothing, and
		// the handler gives it the same speed factor as the car.
		smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()
						* 2f,
				opponent_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

					@Override
					public void onPathStarted(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity,
							final int pWaypointIndex) {
											
					}

					@Override
					public void onPathWaypointFinished(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity,
							final int pWaypointIndex) {

					}

					@Override
					public void onPathFinished(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {

					}

				}, EaseLinear.getInstance());

		// //////////////RUNNER///////////////////////
		// Loop the path and move the opponent
		opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
		// Records when the car's path modifier was registered.
		opponent1.oAction_start_time = System.currentTimeMillis();   
		smoke_opponent1.registerEntityModifier(new LoopEntityModifier(
				smoke_opponent1_cPM));

		// Every time car updates move the emitter too
		opponent1.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Entity modifiers run before update handlers, so this shifts the point set by the
				// path by half the sprite size to centre the sprite on it. A width of 60 gives a
				// shift of 30.
				opponent1.setPosition(opponent1.getX()
						- opponent1.getWidth() * 0.5f,
						opponent1.getY()
								- opponent1.getHeight() * 0.5f);
				// The emitters and the collision box follow the marker, which runs the same path
				// without the centring shift.
				opponent1_emitter.setCenter(smoke_opponent1.getX() - 11,
						smoke_opponent1.getY() - 11);
				opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11,
						smoke_opponent1.getY() - 11);
				// The box is offset by half the car's size around the marker, so it covers the
				// place where the car is drawn.
				collBox_opponent1.setPosition(
						(smoke_opponent1.getX() - opponent1
								.getWidth() * 0.5f),
						(smoke_opponent1.getY() - opponent1.getHeight() * 0.5f));

				// Smoke visibility is forced on every frame, so hiding it from elsewhere lasts
				// only until the next frame while the car still updates.
				opponent1_particle.setVisible(true);
				// PROCESSOR CONTROL
				DesignerScene.sortChildren();
				
				// The AI step runs at most once per 100 ms. opponent1_cTime is pushed forward
				// below even when the step is skipped.
				if(mcqueen_designer_AI.opponent1_cTime <=System.currentTimeMillis()){
					// Skip the AI step while a waypoint update is running
					if (!mcqueen_designer_AI.AI_action_trigger_op1) {

						if (isRaceEnabled) {
							// Speed change per step: a dangerous turn at 4.5 or more cuts 0.9, a
							// speed from 3 to 9 gains 0.6, and a speed from 0 to below 3 gains
							// 0.4. The inner checks against 9 always pass, so 9 can become 9.6.
							// Values above 9 match no branch and are held.
							if (mcqueen_designer_AI.opponent1_speed_inc >= 4.5f
									&& mcqueen_designer_AI.DANGEROUS_TURN_OP1) {// Dangerous
																				// Move
								mcqueen_designer_AI.opponent1_speed_inc -= 0.9f;
								// stopAnimation picks a fixed frame of the two-frame body sheet:
								// frame 1 while braking into a dangerous turn, and frame 0 in the
								// accelerating branches.
								opponent1.stopAnimation(1);
								opponent1_particle
										.setParticlesSpawnEnabled(false);
							} else {
								if (mcqueen_designer_AI.opponent1_speed_inc >= 3f
										&& mcqueen_designer_AI.opponent1_speed_inc <= 9f) {// We continue

									if (mcqueen_designer_AI.opponent1_speed_inc <= 9f) {
										// Starting from 1, the speed climbs in steps of 0.4 until
										// it reaches the 3-to-9 range, then in steps of 0.6.
										// Without dangerous turns, it reaches the top of that
										// range after roughly sixteen ticks, about 1.6 s.
										mcqueen_designer_AI.opponent1_speed_inc += 0.6f;
									} else {
										mcqueen_designer_AI.opponent1_speed_inc = 9f;
									}
									opponent1.stopAnimation(0);
									opponent1_particle
											.setParticlesSpawnEnabled(true);

								} else {
									if (mcqueen_designer_AI.opponent1_speed_inc >= 0
											&& mcqueen_designer_AI.opponent1_speed_inc < 3f) {// We accelerate
																						// in FAST

										if (mcqueen_designer_AI.opponent1_speed_inc <= 9f) {
											mcqueen_designer_AI.opponent1_speed_inc += 0.4f;
										} else {
											mcqueen_designer_AI.opponent1_speed_inc = 9f;
										}
										opponent1.stopAnimation(0);
										opponent1_particle
												.setParticlesSpawnEnabled(true);

										
										Log.d(mcqueen_game_commons.cTag,
												"AI:Accelerate FAST");
									}

								}
							}

							// This floor of 1 also catches negative values that no branch handles.
							// Example: from 1, five steps of 0.4 reach about 3, which takes about
							// half a second.
							if (mcqueen_designer_AI.opponent1_speed_inc < 1) {
								mcqueen_designer_AI.opponent1_speed_inc = 1;
							}

							// The factor is written on every tick while the race is on, even when
							// it did not change, so both modifiers always carry the current value.
							opponent1_cPM
									.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
							smoke_opponent1_cPM
									.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
						}
						// This check sits outside isRaceEnabled, so the fire follows the speed
						// even while the race is off.
						if (mcqueen_designer_AI.opponent1_speed_inc >= 7.2f) {
							// Both visibility and spawning are switched on, because the fire
							// system may have been hidden by Disable_all_elements or
							// StopDisable_race.
							opponent1_engine_fire_particle.setVisible(true);
							opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);
						}
						else{	
							// Below the threshold, only spawning stops. Fire particles already
							// alive finish their 1.5 s life.
							opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
							opponent1_particle.setVisible(true);
						}
					}
					
					// Sets the delay time in ms
					mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis() + 100;
				}
				
			}

			@Override
			public void reset() {

			}
		});

	}

	/**
	 * Builds opponent2's loop from the track: each track line's start is offset by one unit to the
	 * side picked by the sign of its angle, and those points are joined in order. At least two
	 * track lines are needed, because get(1) is read further down.
	 */
	public void create_opponent2(ArrayList<Line> track_raceTrack_MapLine){
		// Variables for positions
		float X1 = 0;
		// X1 and Y1 hold the previous offset point, X2 and Y2 the latest one, and init_X and
		// init_Y the first, which the closing line returns to.
		float Y1 = 0;
		float X2 = 0;
		float Y2 = 0;
		float init_X = 0;
		float init_Y = 0;
		
		// Each track line contributes one offset point, taken from its start. The point's side is
		// chosen from the line's angle.
		for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag,
					"-------------------------------------------------");
			// Get track angle
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(
					curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(),
					curr_Line.getY2());
			// Line endpoints
			float tX1 = curr_Line.getX1();
			float tY1 = curr_Line.getY1();
			float tX2 = curr_Line.getX2();
			float tY2 = curr_Line.getY2();

			// Math checks for division by ZERO
			if (tX1 == tX2) {
				// ++ on a float adds 1.0, the same one-unit nudge the other route builders use.
				tX2++;
			}
			if (tY1 == tY2) {
				tY2++;
			}
			// The x-against-y checks run after the endpoint checks and on the already nudged
			// values. A change to tY1 moves the route point itself by one unit.
			if (tX1 == tY1) {
				tY1++;
			}
			if (tX2 == tY2) {
				tY2++;
			}
			if (tX1 == tY2) {
				tY2++;
			}
			if (tX2 == tY1) {
				tY1++;
			}

			Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-"
					+ curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());

			Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

			double oponnent2_x = 0;
			double oponnent2_y = 0;

			if (angle < 0) {
					// The offset vector (1, x) / sqrt(1 + x²) has length 1 and is perpendicular to
					// the line, because dx + x·dy = 0. For the line (10,20)→(30,40), x = -1, so
					// the point lands about 0.707 px off each axis: (10.707, 19.293) here, or
					// (9.293, 20.707) in the else branch.
					double x = (tX2 - tX1) / (tY1 - tY2);
					oponnent2_x = tX1 + 1 / Math.sqrt(1 + Math.pow(x, 2));
					oponnent2_y = tY1 + ((1 * x) / Math.sqrt(1 + Math.pow(x, 2)));
	
					Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
					// The same perpendicular term is subtracted instead of added, so the point
					// lands on the other side of the line.
					double x = (tX2 - tX1) / (tY1 - tY2);
					oponnent2_x = tX1 - 1 / Math.sqrt(1 + Math.pow(x, 2));
					oponnent2_y = tY1 - ((1 * x) / Math.sqrt(1 + Math.pow(x, 2)));
	
					Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}
			
			
			// The first line only seeds the start point. The others each close a segment from the
			// previous point, so N track lines give N - 1 segments here plus the closing one
			// below.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				// The first point only seeds the chain and the closing line; no segment is added
				// for it.
				X1 = (float) oponnent2_x;
				Y1 = (float) oponnent2_y;
				
				init_X= (float) oponnent2_x;
				init_Y = (float) oponnent2_y;

			} else {
			

				X2 = (float) oponnent2_x;
				Y2 = (float) oponnent2_y;

				// Each red segment joins the previous offset point to this one, and the new point
				// then becomes the previous one.
				Line Oponnent2_LinePath = new Line(X1, Y1, X2, Y2);
				Oponnent2_LinePath.setLineWidth(1f);
				Oponnent2_LinePath.setColor(255f, .0f, .0f);
				Oponnent2_LinePath.setZIndex(15);
				opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

				X1 = X2;
				Y1 = Y2;
			}
		}
		
		// Closes the loop from the last offset point back to the first. This makes the path list
		// as long as the track list.
		Line Oponnent2_LinePath = new Line(X2, Y2, init_X, init_Y);
		Oponnent2_LinePath.setLineWidth(1f);
		Oponnent2_LinePath.setColor(255f, 255f, 255f);
		Oponnent2_LinePath.setZIndex(15);
		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

		// All of opponent 2's sprites start 30 units up and left of this line's start.
		Line firstLine = opponent2_raceTrack_MapLine.get(0);

		// Particles
		opponent2_emitter = new PointParticleEmitter(0, 0);

		// rand, Designer_path and both atlases must be set before this runs. nextInt(8) picks an
		// image from 0 to 7.
		opponent2_particle = new ParticleSystem(opponent2_emitter, 30, 40, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, this, Designer_path
								+ "fx/fast_engine/eng"
								+ rand.nextInt(8) + ".png", 100, 0));

		// Additive blending makes overlapping puffs brighten rather than cover each other.
		opponent2_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE);

		opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0,
				0, 0));
		opponent2_particle.addParticleInitializer(new AccelerationInitializer(
				1, 1));
		opponent2_particle.addParticleInitializer(new RotationInitializer(0,
				360));
		opponent2_particle
				.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// Scale up
		opponent2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0,
				4));

		opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Fade out, then back in
		opponent2_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));
		opponent2_particle.setZIndex(14);

		// Particle for special engine
		
		opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);

		// The special engine image goes to (125, 0), beside the smoke at 100. Its image number is
		// drawn separately from the smoke's.
		opponent2_engine_fire_particle = new ParticleSystem(
				opponent2_engine_fire_emitter, 50, 80, 200,
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(
								Designer_Animations_textureatlas2,
								this,
								Designer_path + "fx/special_engines/eng"
										+ rand.nextInt(8) + ".png", 125, 0));

		opponent2_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE);

		opponent2_engine_fire_particle
				.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent2_engine_fire_particle
				.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(
				0, 360));
		opponent2_engine_fire_particle
				.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// Scale up
		opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f,
				2.1f, 0, 4));

		opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Fade out, then back in
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0,
				0.5f, 1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1,
				1.5f, 1.5f));
		opponent2_engine_fire_particle.setZIndex(14);

		// The engine fire starts off and is switched on only at high speed.
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

		// Adding parts to the game
		// Car to follow path
		opponent2 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 15, firstLine.getX1() - 30,
				firstLine.getY1() - 30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
								+ "cars/body"
								+ getRandomElement(Array_body_numbers)
								+ ".png", 121, 0, 1, 2, mcqueen_progressbar_designer_racemap4_Activity.this), 1,
				mcqueen_progressbar_designer_racemap4_Activity.this,
				mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30L, 1, true, 0, 0);

		opponent2.setRotation(INITIAL_ANGLE_RACECARS);
		// AndEngine rejects attaching an entity that already has a parent, so these are detached
		// before being attached to DesignerScene.
		opponent2.detachSelf();
		// While ignored, AndEngine skips this entity's modifiers and update handlers, so the car
		// stays still until updates are turned back on.
		opponent2.setIgnoreUpdate(true);
		// Transparent car to track point
		smoke_opponent2 = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 10,0,
				0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
								+ "trans_marker.png", 0, 0, 1, 1,
						mcqueen_progressbar_designer_racemap4_Activity.this), 1,
				mcqueen_progressbar_designer_racemap4_Activity.this,
				mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30L, 1, true, 0, 0);

		smoke_opponent2.detachSelf();
		smoke_opponent2.setIgnoreUpdate(true);

		// The hit-area image is the same collbox.png that the other cars load into this spot.
		collBox_opponent2_tx = PixelPerfectTextureRegionFactory
				.createFromAsset(
						Designer_Cars_textureatlas,
						this,
						Designer_path + "collbox.png",
						181, 0);

		// The box starts at the car's starting corner, 30 units up and left of the first path
		// point.
		collBox_opponent2 = new PixelPerfectSprite(
				firstLine.getX1() - 30, firstLine.getY1() - 30,
				collBox_opponent2_tx);
		// Starts the box at the same 270-degree offset the waypoint listener uses, taken along the
		// second path line.
		collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
				opponent2_raceTrack_MapLine.get(1).getX1(),
				opponent2_raceTrack_MapLine.get(1).getY1(), 270,
				opponent2_raceTrack_MapLine.get(1).getX2(),
				opponent2_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent2.setZIndex(0);
		collBox_opponent2.detachSelf();

		// Attach to the scene
		DesignerScene.attachChild(opponent2);
		// The marker and the box join the scene with the car. Opponent 2's particle systems are
		// attached in enable_mcqueen_sound_smoke.
		DesignerScene.attachChild(smoke_opponent2);
		DesignerScene.attachChild(collBox_opponent2);
		// Applies the z-indices set above: box at 0, particles at 14, path lines at 15.
		DesignerScene.sortChildren();

		// Creating object and path for BezierPath Modifier used by the entity
		mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(
				opponent2_raceTrack_MapLine.size() + 1);

		// Assign waypoints to the path
		for (Line curr_Line : opponent2_raceTrack_MapLine) {
			// Waypoint i is the start of path line i, and the waypoint listener depends on that to
			// look up its line.
			opponent2_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		// Returns to the start so the loop closes. This extra point is the +1 in the path
		// capacity, and it keeps waypoint indices inside the path list.
		opponent2_Path.to(firstLine.getX1(), firstLine.getY1());

		// Modifier and listeners
		opponent2_cPM = new mcqueen_BezierCustomPathModifier(
				opponent2_raceTrack_MapLine.size() * 2f, opponent2_Path,
				null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

					@Override
					public void onPathStarted(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					}

					@Override
					// changes the angle after each waypoint is reached
					public void onPathWaypointStarted(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
						
						// Held true while this waypoint is handled. The update handler skips its
						// AI step whenever the flag is set.
						mcqueen_designer_AI.AI_action_trigger_op2 = true;
						
						// Indices run from 0 to size - 1, because the path has one point more than
						// there are lines.
						Line currentLine = opponent2_raceTrack_MapLine
								.get(pWaypointIndex);

						// Set angle of the car after each waypoint
						opponent2.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270,
										currentLine.getX2(),
										currentLine.getY2()));
						
						collBox_opponent2.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270,
										currentLine.getX2(),
										currentLine.getY2()));
						
						// Detect danger in turns
						
						mcqueen_designer_AI.DANGEROUS_TURN_OP2 = false;
						if(pWaypointIndex < opponent2_raceTrack_MapLine.size()-1){
							if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(pWaypointIndex+1)) > 200f || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(pWaypointIndex+1)) < 160f){
								mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;
							}
						}else{
							if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(0)) > 200f || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(0)) < 160f){
								mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;
							}
						}
						
						mcqueen_designer_AI.AI_action_trigger_op2 = false;
					}

					@Override
					public void onPathWaypointFinished(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathFinished(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
						// When the car completes the laps number it will loose
						// the game
						lap_number_opponent2++;

						// Every loop the car completes counts as a lap. Any finish from the tenth
						// on runs the losing sequence.
						if (lap_number_opponent2 >= 10) {

							// Show the losing banner
							you_lose_banner.setAlpha(0);

							// The banner's alpha was set to 0 just before, so fadeIn starts from
							// fully clear.
							you_lose_banner.setVisible(true);

							// Add in fade In
							you_lose_banner.fadeIn();

							// Disable the map elements
							Disable_all_elements();

							// Indicators enabled
							mcqueen_designer_AI.reload_indicator.setVisible(true);
							mcqueen_designer_AI.reload_indicator.fadeIn();

							mcqueen_designer_AI.exit_indicator.setVisible(true);
							mcqueen_designer_AI.exit_indicator.fadeIn();

							// Code for vibration
							vibration.vibrate(600);

							StopDisable_race();

							// The lose sound plays only if it exists and is not already playing,
							// so a repeated finish does not restart it.
							if (lose != null && !lose.isPlaying()) {
								lose.start();
							}

						}

					}
				}, EaseLinear.getInstance());

		// Same path and duration as opponent2_cPM (10 path lines give 20 s per lap before the
		// speed modifier). The marker only stays level with the car while both get the same speed.
		smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(
				opponent2_raceTrack_MapLine.size() * 2f, opponent2_Path,
				null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

					@Override
					public void onPathStarted(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathFinished(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					}
				}, EaseLinear.getInstance());

		// LoopEntityModifier restarts the path at its end, so onPathFinished fires once per lap
		// and the count keeps rising.
		opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
		// Records when the car's path modifier was registered.
		opponent2.oAction_start_time = System.currentTimeMillis();
		smoke_opponent2.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));

		opponent2.registerUpdateHandler(new IUpdateHandler() {

			// Runs after the path modifier has placed the car, so the half-size offset puts the
			// car's centre on the path point instead of its corner.
			@Override
			// Per-frame update of the car, its effects and its AI speed
			public void onUpdate(float pSecondsElapsed) {
				// Center the car on its path point
				opponent2.setPosition(opponent2.getX() - opponent2.getWidth()
						* 0.5f, opponent2.getY() - opponent2.getHeight() * 0.5f);

				// Position for particle same as smoke object
				opponent2_emitter.setCenter(smoke_opponent2.getX() - 11,
						smoke_opponent2.getY() - 11);
				// Both emitters sit 11 px up and left of the marker.
				opponent2_engine_fire_emitter.setCenter(smoke_opponent2.getX() - 11,
						smoke_opponent2.getY() - 11);
				
				// Move the collision box with the car
				collBox_opponent2.setPosition(smoke_opponent2.getX()
						- opponent2.getWidth() * 0.5f, smoke_opponent2.getY()
						- opponent2.getHeight() * 0.5f);
				
				// Smoke visibility is forced on every frame while the car updates.
				opponent2_particle.setVisible(true);

				// Keep the z-order of the scene up to date
				DesignerScene.sortChildren();
				
				// Continue code
				if (mcqueen_designer_AI.opponent2_cTime <= System
						.currentTimeMillis()) {

					// Check if there are actions active in the AI system
					if (!mcqueen_designer_AI.AI_action_trigger_op2) {
						// Add AI to this
						if (isRaceEnabled) {

							// Takes 0.9 off per check at speed 4 or more while the flag is set.
							// The next check adds 0.7 again, so the speed hovers around 4, for
							// example 4.4 → 3.5 → 4.2 → 3.3.
							if(mcqueen_designer_AI.opponent2_speed_inc >= 4f && mcqueen_designer_AI.DANGEROUS_TURN_OP2){
								// Slow down in a dangerous turn
									mcqueen_designer_AI.opponent2_speed_inc -= .9f;
								//Animation
									opponent2.stopAnimation(1);
									opponent2_particle.setParticlesSpawnEnabled(false);
							}else if (mcqueen_designer_AI.opponent2_speed_inc >= 3 && mcqueen_designer_AI.opponent2_speed_inc <=8)  {
								if (mcqueen_designer_AI.opponent2_speed_inc <= 8) {
									// From 1, the speed climbs to 1.5, 2, 2.5 and 3, and then by
									// 0.7 through 3.7, 4.4 and so on up to 7.9 and 8.6. The value
									// 8.6 is above every branch's range, so it is held until a
									// dangerous turn cuts it.
									mcqueen_designer_AI.opponent2_speed_inc += .7f;
								} else {
									// Force not to be more than 8
									mcqueen_designer_AI.opponent2_speed_inc = 8f;
								}
								//Animation
								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);
								
							} else if (mcqueen_designer_AI.opponent2_speed_inc >= 0 && mcqueen_designer_AI.opponent2_speed_inc < 3) {

								// Below 3, the speed gains 0.5 per tick, so from 1 it takes four
								// ticks, about 0.4 s, to reach 3.
								if (mcqueen_designer_AI.opponent2_speed_inc <= 8) {
									mcqueen_designer_AI.opponent2_speed_inc += .5f;
								} else {
									// Force not to be more than 8
									mcqueen_designer_AI.opponent2_speed_inc = 8f;
								}
								//Animation
								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);

								Log.d(mcqueen_game_commons.cTag,
										"AI:Accelerate FAST");

							}

							// Control low values
							if (mcqueen_designer_AI.opponent2_speed_inc < 1) {
								// The floor keeps the speed factor at 1 or more, the value every
								// scene build starts from.
								mcqueen_designer_AI.opponent2_speed_inc = 1;
							}
							// Both modifiers get the same speed so the marker keeps pace with the
							// car. The particles and the collision box follow the marker.
							opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
							
							smoke_opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
							
						}

						// Engine fire at high speed
						if(mcqueen_designer_AI.opponent2_speed_inc >= 6.4f) {
							// Opponent 2's fire starts at 6.4, below the 7.2 that opponent 1 and
							// the police use.
							opponent2_engine_fire_particle.setVisible(true);
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);

						}else{
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
							// Below the threshold, the fire stops spawning and the normal smoke is
							// made visible again.
							opponent2_particle.setVisible(true);
						}
						
					} // End If AI action origin trigger

					// Next AI check in 100 ms
					mcqueen_designer_AI.opponent2_cTime = System.currentTimeMillis() + 100;

				}

			}

			@Override
			public void reset() {
			}
		});
	}

    /**
     * Builds the police car, its particle effects, its collision box and the looping path
     * it follows, offset beside the race track starting at the given line.
     */
    public void create_police(ArrayList<Line> track_tosplit_raceTrack_MapLine, Line startLineObj) {

        // Holds the police route, one segment per track line. The path modifier callbacks read
        // this local list for as long as the police car runs.
        ArrayList<Line> police_raceTrack_MapLine = new ArrayList<Line>();
        // This local shadows the field of the same name, so the reordered list lives only in this
        // method and the field is left as it was.
        ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
        // first_polX and first_polY keep the first offset point for the closing line.
        // previous_pol_ax and previous_pol_ay carry the chain, and new_a_x and new_a_y hold the
        // latest point.
        float first_polX = 0;
        float first_polY = 0;
        float previous_pol_ax = 0;
        float previous_pol_ay = 0;
        float new_a_x = 0;
        float new_a_y = 0;
        // Set once the start line is seen in the first loop, so every later line is copied too.
        boolean cut_trigger = false;


        // Reorder the track so that it begins at the start line
        Line curr_Line;
        // Lines are matched by identity, not equality. With the list A,B,C,D and start line C,
        // this loop collects C,D and the next loop appends A,B, giving C,D,A,B.
        for (Iterator<Line> it = track_tosplit_raceTrack_MapLine.iterator(); it.hasNext(); ) {
            curr_Line = it.next();
            // == compares object identity, so startLineObj must be the very Line object taken from
            // the list passed in.
            if (curr_Line == startLineObj) {
                cut_trigger = true;
            }
            if (cut_trigger) {
                track_raceTrack_MapLine.add(curr_Line);
            }
        }
        cut_trigger = false;
        // cut_trigger is never set in this loop, so it appends every line before the first match.
        // If startLineObj is not in the list, the first loop collected nothing and this one
        // appends everything, which keeps the original order.
        for (Iterator<Line> it = track_tosplit_raceTrack_MapLine.iterator(); it.hasNext(); ) {
            curr_Line = it.next();
            if (curr_Line == startLineObj) {
                break;
            } else {
                if (!cut_trigger) {
                    // The guard is still false here because the first loop ended with it reset.
                    track_raceTrack_MapLine.add(curr_Line);
                }
            }
        }


        // Each track line gives its start point, moved one unit sideways, and consecutive points
        // are joined into police segments. At least two track lines are needed because segment 1
        // is read below.
        for (Iterator<Line> police_it = track_raceTrack_MapLine.iterator(); police_it.hasNext(); ) {
            // The reordered track is walked from the start line onward, so the police route's
            // first point comes from the start line.
            Line curr_police_line = police_it.next();
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");


            double data_x;
            // The angle is taken from the unmodified line, before any nudge, so a nudge cannot
            // change which side is chosen.
            float setangle = mcqueen_TrigonometryBasics.getTargetAngle(curr_police_line.getX1(), curr_police_line.getY1(), 0.0f, curr_police_line.getX2(), curr_police_line.getY2());
            float a_x = curr_police_line.getX1();
            float a_y = curr_police_line.getY1();
            float b_x = curr_police_line.getX2();
            float b_y = curr_police_line.getY2();

            // Nudge equal coordinates apart
            if (a_x == b_x) {
                // These checks run in order, each on the values left by the earlier ones. Only the
                // start point feeds the police path. Bumping b_x or b_y changes only the direction
                // used for the offset, while bumping a_y moves the police point itself by one
                // unit.
                b_x = b_x + 1;
            }
            // Keeps a_y - b_y, the divisor in the offset step, off zero for the pair as read.
            if (a_y == b_y) {
                b_y = b_y + 1;
            }
            if (a_x == a_y) {
                a_y = a_y + 1;
            }
            if (b_x == b_y) {
                b_y = b_y + 1;
            }
            // Crossover cases
            if (a_x == b_y) {
                b_y = b_y + 1;
            }
            if (b_x == a_y) {
                a_y = a_y + 1;
            }
            // Move the start point one unit along the perpendicular, on the side given by the angle
            if (setangle < 0) {
                // (1, data_x) is perpendicular to the line direction (b_x - a_x, b_y - a_y), since
                // their dot product is (b_x - a_x) - (b_x - a_x) = 0. Dividing by sqrt(1 +
                // data_x²) makes it one unit long. Example: a = (0, 10) and b = (4, 7) give data_x
                // = 4/3 and a divisor of 5/3, so a moves by (0.6, 0.8) here, or by (-0.6, -0.8) in
                // the other branch.
                data_x = (b_x - a_x) / (a_y - b_y);
                a_x = (float) (a_x + 1 / (Math.sqrt(1 + Math.pow((data_x), 2))));
                a_y = (float) (a_y + 1 * data_x / (Math.sqrt(1 + Math.pow((data_x), 2))));


                Log.d(mcqueen_game_commons.cTag, "Data x :" + data_x);
            } else {
                // The divisor is the same in both branches; only the sign of the unit offset
                // flips.
                data_x = (b_x - a_x) / (a_y - b_y);
                a_x = (float) (a_x - 1 / (Math.sqrt(1 + Math.pow((data_x), 2))));
                a_y = (float) (a_y - 1 * data_x / (Math.sqrt(1 + Math.pow((data_x), 2))));

                Log.d(mcqueen_game_commons.cTag, "Data x :" + data_x);
            }


            // The first line's point only seeds the previous and first points. So N track lines
            // give N-1 segments here, plus the closing one, N in all.
            if (track_raceTrack_MapLine.indexOf(curr_police_line) == 0) {
                // The first point is stored twice: once to start the chain of segments and once
                // for the closing line.
                previous_pol_ax = a_x;
                previous_pol_ay = a_y;
                first_polX = a_x;
                first_polY = a_y;
                continue;
            } else {
                new_a_x = a_x;
                new_a_y = a_y;
            }

            // Segment i runs from the offset point of reordered line i to that of line i + 1.
            Line Police_LinePath = new Line(previous_pol_ax, previous_pol_ay, new_a_x, new_a_y);
            Police_LinePath.setLineWidth(1.0f);
            Police_LinePath.setColor(0, 255f, 0);
            Police_LinePath.setZIndex(15);
            police_raceTrack_MapLine.add(Police_LinePath);

            previous_pol_ax = new_a_x;
            previous_pol_ay = new_a_y;

        }



        // Close the loop back to the first point
        Line Police_LinePath = new Line(new_a_x, new_a_y, first_polX, first_polY);
        // The closing segment runs from the last offset point back to the first, so the police
        // route is a closed loop.
        Police_LinePath.setLineWidth(1.0f);
        Police_LinePath.setColor(0, 255f, 0);
        Police_LinePath.setZIndex(15);
        police_raceTrack_MapLine.add(Police_LinePath);
        // Spans the first and second offset points. The car and its collision box both start 30
        // units up and left of its start.
        final Line firstLineObj = police_raceTrack_MapLine.get(0);


        // The emitters start at the origin and are moved to the police car below, and later to its
        // marker on every frame.
        police_emitter = new PointParticleEmitter(0, 0);
        // Spawns 30 to 40 particles per second, with at most 200 alive. nextInt(8) picks one of
        // eng0 to eng7.
        police_particle = new ParticleSystem(police_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Animations_textureatlas2, this, Designer_path + "fx/fast_engine/eng"+rand.nextInt(8)+".png", 100, 0));
        // Additive blending, the same as for the other cars' smoke.
        police_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
        police_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_particle.addParticleModifier(new AlphaModifier(1f, 0f, 0.5f, 1.5f));
        police_particle.addParticleModifier(new AlphaModifier(0f, 1f, 1.5f, 1.5f));
        police_particle.setZIndex(14);

        // Fire Engine
        police_engine_fire_emitter = new PointParticleEmitter(0, 0);
        // The special engine image goes to (125, 0). Its number is drawn independently of the
        // smoke's.
        police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 125, 0));
        police_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(1f, 0f, 0.5f, 1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(0f, 1f, 1.5f, 1.5f));
        police_engine_fire_particle.setZIndex(14);
        // The fire effect stays off until the speed control reaches 7.2.
        police_engine_fire_particle.setParticlesSpawnEnabled(false);


        // nextInt(4) gives 0 to 3. The standalone car and the chasing car load the same file, so
        // they always show the same texture.
        int tex_police_num = rand.nextInt(4);
        // One file name feeds both police sprites, so the parked car and the chasing car always
        // share one texture.
        String police_file = "police" + tex_police_num + ".png";

        // Placed at (710, 230) on the map, with 9 and 1 passed as tile counts and 540 × 60 as its
        // size, which works out to 60 pixels per frame.
        police_standalone = new mcqueen_racemap_animated_part_race4(
                mcqueen_game_commons.get_id(), 15,
                710, 230,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/" + police_file, 0, 150, 9, 1,
                        this),
                1f, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 200, 1,
                false, 2, 7
        );


        // A fixed 315-degree turn, the same value as INITIAL_ANGLE_RACECARS.
        police_standalone.setRotation(315);
        // Manual remove
        police_standalone.detachSelf();
        // The chasing car uses the same sheet and region as the parked one, and it starts 30 units
        // up and left of the first route point.
        police = new mcqueen_racemap_animated_part_race4(
                mcqueen_game_commons.get_id(), 15, firstLineObj.getX1() - 30, firstLineObj.getY1() - 30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/" + police_file, 0, 150, 9, 1,
                        this),
                1f, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 100, 1, true, 2, 3
        );
        // Takes the initial heading from segment 1, not segment 0. The waypoint callback sets the
        // heading again for each segment once the path runs.
        police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));

        // The car starts hidden and frozen, and nothing in this method turns it on. onPathFinished
        // puts it back into this state.
        police.setVisible(false);
        police.setIgnoreUpdate(true);

        police.detachSelf();
        // smoke_police is a one-frame marker that runs the same path with the same duration and
        // speed as the car. The emitters and the collision box follow it because the car's own
        // position is shifted by half its size every frame.
        smoke_police = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this), 1f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
        // Hide it
        smoke_police.detachSelf();
        smoke_police.setIgnoreUpdate(true);
        // Police Collision Box
        collBox_police_tx = PixelPerfectTextureRegionFactory.createFromAsset(this.Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        collBox_police = new PixelPerfectSprite(firstLineObj.getX1() - 30, firstLineObj.getY1() - 30, collBox_police_tx);
        collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
        collBox_police.setZIndex(0);

        // Manual remove
        collBox_police.detachSelf();

        // The emitters start 11 units up and left of the car's starting corner until the first
        // frame of a chase moves them.
        police_emitter.setCenter(police.getX() - 11, police.getY() - 11);
        police_engine_fire_emitter.setCenter(police.getX() - 11, police.getY() - 11);



        // Unlike the other cars' systems, the police particles are attached here and hidden at
        // once. The chase start shows them again.
        DesignerScene.attachChild(police_particle);
        police_particle.setVisible(false);
        DesignerScene.attachChild(police_engine_fire_particle);
        police_engine_fire_particle.setVisible(false);
        DesignerScene.attachChild(police_standalone);
        DesignerScene.attachChild(police);
        DesignerScene.attachChild(smoke_police);
        DesignerScene.attachChild(collBox_police);
        // One sort after all the attaches orders the new children by z: box 0, marker 10,
        // particles 14, cars 15.
        DesignerScene.sortChildren();

        /* Loop Path */

        mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size() + 1);


        // The path holds size + 1 points: one per segment start, plus the return to the first
        // point added after the loop. Waypoint i therefore runs along segment i.
        for (Iterator<Line> police_loopPath_it = police_raceTrack_MapLine.iterator(); police_loopPath_it.hasNext(); ) {
            Line curr_path_line = police_loopPath_it.next();

            // Waypoint i is the start of police route line i.
            police_Path.to(curr_path_line.getX1(), curr_path_line.getY1());
        }

        // Return to the first point to close the loop
        police_Path.to(firstLineObj.getX1(), firstLineObj.getY1());


        // The base duration is two seconds per segment, e.g. 20 seconds for ten segments, before
        // the speed modifier applies.
        police_cPM = new mcqueen_BezierCustomPathModifier( police_raceTrack_MapLine.size()*2.0F , police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                // Raised while the shared AI state is being rewritten, so the speed control in
                // onUpdate skips its tick in the meantime.
                mcqueen_designer_AI.AI_action_trigger_police = true ;
                // Waypoint indices run from 0 to size - 1 and map to route lines one to one.
                Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);

                police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                // Collision box
                collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));

                mcqueen_designer_AI.DANGEROUS_TURN_POLICE = false ;


                // A sharp angle to the next line marks a dangerous turn
                if (pWaypointIndex < police_raceTrack_MapLine.size() - 1) {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160) {
                        mcqueen_designer_AI.DANGEROUS_TURN_POLICE = true ;
                    }
                } else {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0)) < 160) {
                        mcqueen_designer_AI.DANGEROUS_TURN_POLICE = true ;
                    }
                }
                mcqueen_designer_AI.AI_action_trigger_police = false ;
            }

            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {


            }

            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                // Counts finished loops, and the chase ends after two. The counter is reset so the
                // next chase counts from zero.
                lap_number_police++;

                // Two full loops end the chase. The count includes any partial loop the path had
                // already covered before the chase started.
                if (lap_number_police >= 2) {
                    lap_number_police = 0;
                    IS_MCQUEEN_POLICE_WARNED = 1;
                    isPoliceEnabled = false;
                    // setIgnoreUpdate stops the entity's modifiers and update handlers, so the
                    // looping path and the speed control halt without being unregistered.
                    police.setIgnoreUpdate(true);
                    smoke_police.setIgnoreUpdate(true);
                    // The box is frozen along with the car and marker, so it stays where the chase
                    // ended until the next chase.
                    collBox_police.setIgnoreUpdate(true);
                    police_particle.setParticlesSpawnEnabled(false);

                    police_engine_fire_particle.setParticlesSpawnEnabled(false);
                    police_particle.setVisible(false);
                    police_engine_fire_particle.setVisible(false);
                    police.setVisible(false);
                    // The parked car reappears at (710, 230), the place it was created.
                    police_standalone.setVisible(true);


                    // Resets the shared speed so the next chase starts slow.
                    mcqueen_designer_AI.police_speed_inc = 1.0F;

                    // The flag is cleared so the chasing car stops animating while it is hidden.
                    police.oThis_object_animate_now = false;
                    // pause is used here rather than stop, and the player is not released, so a
                    // later chase start can start it again.
                    if ((police_chase_sound != null) && (police_chase_sound.isPlaying())) {
                        police_chase_sound.pause();
                    }
                }
            }
        }, EaseLinear.getInstance());
        smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2.0F, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }


            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {

            }

            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {

            }
        }, EaseLinear.getInstance());



        // The chase loop starts frozen along with the car. It begins to move only once the scene
        // handler clears setIgnoreUpdate on the police car.
        police.registerEntityModifier(new LoopEntityModifier(police_cPM));
        police.oAction_start_time = System.currentTimeMillis();
        smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));

        // Runs only during a chase, because the police car's updates are off at all other times.
        police.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // Let the body center be center
                police.setPosition(police.getX() - police.getWidth() * 0.5f,
                        police.getY() - police.getHeight() * 0.5f);


                // The emitters follow the marker, which carries the raw path point without the
                // half-size shift applied to the car.
                police_emitter.setCenter(
                        smoke_police.getX() - 11,
                        smoke_police.getY() - 11
                );

                police_engine_fire_emitter.setCenter(
                        smoke_police.getX() - 11,
                        smoke_police.getY() - 11
                );

                // Uses the car's half size around the marker so the box sits where the car is
                // drawn.
                collBox_police.setPosition(smoke_police.getX()-police.getWidth() * 0.5f,smoke_police.getY()-police.getHeight() * 0.5f);


                // Smoke visibility is forced on every frame of a chase.
                police_particle.setVisible(true);
                DesignerScene.sortChildren();

                // AI speed control, at most every 100ms
                if (mcqueen_designer_AI.police_cTime <= System.currentTimeMillis()) {
                    // Skip while a waypoint callback is updating the AI state
                    if (!mcqueen_designer_AI.AI_action_trigger_police) {
                        if(isRaceEnabled) {
                            //Limit the speed of the curvy wide loops
                            if (mcqueen_designer_AI.police_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_POLICE) {
                                // A dangerous turn at 4.5 or more cuts 0.9 and stops the smoke
                                // from spawning.
                                mcqueen_designer_AI.police_speed_inc -= 0.9f;
                                police_particle.setParticlesSpawnEnabled(false);
                            } else if (mcqueen_designer_AI.police_speed_inc >= 3 && mcqueen_designer_AI.police_speed_inc <= 9) {
                                if (mcqueen_designer_AI.police_speed_inc <= 9) {
                                    // From 1, the speed goes 1.5, 2, 2.5, 3, then rises by 0.7 up
                                    // to 8.6 and 9.3. The value 9.3 fits no branch and is held
                                    // until a dangerous turn cuts it.
                                    mcqueen_designer_AI.police_speed_inc += 0.7f;
                                } else {
                                    mcqueen_designer_AI.police_speed_inc = 9;
                                }
                                police_particle.setParticlesSpawnEnabled(true);
                            } else if (mcqueen_designer_AI.police_speed_inc >= 0 && mcqueen_designer_AI.police_speed_inc < 3) {
                                if (mcqueen_designer_AI.police_speed_inc <= 9) {
                                    // Below 3, the speed gains 0.5 per tick, so a fresh chase
                                    // reaches 3 in four ticks.
                                    mcqueen_designer_AI.police_speed_inc += 0.5f;
                                } else {
                                    mcqueen_designer_AI.police_speed_inc = 9;
                                }
                                police_particle.setParticlesSpawnEnabled(true);
                                Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                            }


                            // Override with minimum values
                            if (mcqueen_designer_AI.police_speed_inc < 1) {
                                // The floor is 1, the same value onPathFinished sets for the next
                                // chase.
                                mcqueen_designer_AI.police_speed_inc = 1;
                            }

                            // Both modifiers get the same value so the marker keeps pace with the
                            // car.
                            police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
                            smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
                        }
                        // Runs even while isRaceEnabled is false, using the last speed that was
                        // set.
                        if (mcqueen_designer_AI.police_speed_inc >= 7.2f) {
                            // Both visibility and spawning are set, because the fire may have been
                            // hidden by the chase end or by StopDisable_race.
                            police_engine_fire_particle.setVisible(true);
                            police_engine_fire_particle.setParticlesSpawnEnabled(true);
                        } else {
                            police_engine_fire_particle.setParticlesSpawnEnabled(false);
                            police_particle.setVisible(true);
                        }
                    }
                    // The next speed step waits at least 100 ms, whether or not this one ran.
                    mcqueen_designer_AI.police_cTime = System.currentTimeMillis() + 100; //100ms
                }

            }
        });
    }
/**
 * Activity that shows a loading scene with a progress bar while resources load in the background,
 * then switches to DesignerScene.
 */

	/**
	 * The array must not be empty, because nextInt(0) throws IllegalArgumentException.
	 */
	public int getRandomElement(int[] array) {
		// Uses a fresh Random for each call, separate from the activity's rand field. For
		// Array_body_numbers, which holds 72 values, nextInt gives an index from 0 to 71.
		Random generator = new Random();
		// Get a random index
		int rnd = generator.nextInt(array.length);
		// Get element
		return array[rnd];
	}


	@Override
	protected int getLayoutID() {
		// LayoutGameActivity builds its view from this layout, so the layout must contain both the
		// render surface and the banner view.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// The engine draws into the view with this id inside R.layout.main, while the banner uses
		// a separate view, R.id.adView.
		return R.id.ads_adMob;
	}

	@Override
	public Engine onLoadEngine() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        
        // The camera is always 1024x600 whatever the display reports, and FillResolutionPolicy
        // stretches it to fill the screen. This gives a center of (512, 300).
        mcqueen_game_commons.cCamera_width = 1024.0f; mcqueen_game_commons.cCamera_height = 600.0f;
       
    	 // These shared center values must be set here, because onLoadResources places the
    	 // progress bar from them.
    	 mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width/2;
    	 mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height/2; 
    	 
		// The camera starts at (0, 0) and is exactly as large as the fixed camera size.
		this.mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);

        // Bounds equal to the viewport keep the camera from showing anything outside the 1024x600
        // area.
        this.mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
		// The bounds only take effect once enabled, and they keep any camera movement inside the
		// 1024 × 600 area.
		this.mCamera.setBoundsEnabled(true);

			// The first argument requests full screen. setNeedsMusic and setNeedsSound are needed
			// for getMusicManager and getSoundManager, which load_resources_scene and load_sounds
			// use.
			return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,new FillResolutionPolicy(), this.mCamera).setNeedsMusic(true).setNeedsSound(true)); 
    	
	}

	@Override
	public void onLoadResources() {

		// The shared statics are set before any asset loading, so helpers that read them during
		// loading see this activity and engine.
		mcqueen_game_commons.gEngine = this.mEngine;
		mcqueen_game_commons.gActivity = this;
		
		// The AI helpers get the same engine and this activity as their context.
		// create_banner_indicators passes these two values to every indicator it builds.
		mcqueen_designer_AI.designer_Engine = this.mEngine; 
		mcqueen_designer_AI.designer_Context = this;
		
		
		/*Loading resources*/
		
		
		/////// Loading background
		mcqueen_game_commons.Loading_background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas,this,Loading_path+"loading_background_2.jpg",0,0);
        ///////////////
        
		//load load progress bar
 		mcqueen_game_commons.Loading_progress_bar=new mcqueen_loading_progressbar(mcqueen_game_commons.screen_center_point_X-50,mcqueen_game_commons.screen_center_point_Y-70,
 				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Loading_textureatlas, Loading_path+"loading_progress.png", 0, 641, 1, 1, this),this,1,
 				this.mEngine, 100,100,1,1,false);
 		// All three loading regions share one atlas: the background at y 0, the bar at y 641 and
 		// the text at y 740. Their areas must not overlap.
 		mcqueen_game_commons.Loading_text=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this,Loading_path+"loading_text.png", 0, 740);
 		///////////////////////////////////
        
        /////////////////////////////
        this.mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);//loading screen textures
        
        ///////////////////


	}
	

	 @Override
	 public Scene onLoadScene() {

		 
		 // FPSLogger is an update handler that writes the frame rate to the log.
		 this.mEngine.registerUpdateHandler(new FPSLogger());


		 // Both scenes are created here, before the loader starts filling DesignerScene, so
		 // load_resources_scene can attach to it at once.
		 LoadScene = new Scene(1);
		 DesignerScene = new Scene(1);


		 // With the background switched off, the full-screen loading sprite is what fills the
		 // screen.
		 this.LoadScene.setBackgroundEnabled(false);
		 mcqueen_game_commons.Loading_background.setTextureRegionBufferManaged(false);

		 this.lbackground = new Sprite(0,0,mcqueen_game_commons.Loading_background)
		 {
			 @Override
			 protected void onInitDraw(GL10 pGL)
			 {
				 // The GLHelper calls switch on texturing, texture coordinate arrays and dithering
				 // before the sprite draws.
				 super.onInitDraw(pGL);
				 GLHelper.enableTextures(pGL);
				 GLHelper.enableTexCoordArray(pGL);
				 GLHelper.enableDither(pGL);
			 }

		 };

		 // The modifier from getBackgroundScaleResolution is applied to the 1024x600 background
		 // sprite.
		 this.lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(this.lbackground));

		 // An entity that still has a parent cannot be attached again, so it is detached first.
		 // The shared progress bar below gets the same treatment.
		 this.lbackground.detachSelf();
		 // The background is attached first, so the text and the bar attached next draw over it.
		 this.LoadScene.attachChild(this.lbackground);



		 /////////////////////
		 Sprite loading_text = new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(), mcqueen_game_commons.Loading_progress_bar.getY()+102,mcqueen_game_commons. Loading_text);

		 // With the 1024 × 600 camera, the bar's corner is at (462, 230) and the text goes 102 px
		 // below it, at (462, 332).
		 this.LoadScene.attachChild(loading_text);
		 mcqueen_game_commons.Loading_progress_bar.detachSelf();
		 this.LoadScene.attachChild(mcqueen_game_commons.Loading_progress_bar);


		  // workToDo runs through mcqueen_AsyncTaskLoader while LoadScene is shown. onComplete
		  // removes the bar and switches to DesignerScene.
		  mcqueen_IAsyncCallback callback = new mcqueen_IAsyncCallback()
          {

              @Override
              public void workToDo() 
              {
            	  // The whole race scene is built inside this callback, while LoadScene keeps
            	  // being shown.
            	  load_resources_scene();
              }

              @Override
              public void onComplete() 
              {
            	  // The bar's removal is queued on the update thread, and the scene switch follows
            	  // right after.
            	  unload_loadingscene();
					// DesignerScene must be complete at this point, which holds because workToDo
					// returns only after load_resources_scene finishes.
					mEngine.setScene(DesignerScene);
              }
          };

          mcqueen_AsyncTaskLoader loader = new mcqueen_AsyncTaskLoader();
          // The loader gets the callback as a one-element array.
          loader.execute(new mcqueen_IAsyncCallback[] { callback });

		 // The engine starts on the loading scene, and onComplete swaps it out.
		 return LoadScene;
	    }	 
	 
	 /**
	  * Left empty; the scene switch happens in the loader's onComplete instead.
	  */
	 @Override
	 public void onLoadComplete() {
		 
		 

	 }
	 
	 @Override
	 public void onPause()
	 {
		 Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
		 // If mMusic is still null, the NullPointerException skips the engine sound and police
		 // pauses as well.
		 super.onPause();
		 
		 try
		 {
			

	         // mMusic is paused first and the engine sound second, so a null mMusic skips both.
	         mMusic.pause();
	         mc_queen_engine_sound.pause();

	         if(police_chase_sound != null)
	         {
	        	 if(police_chase_sound.isPlaying())
	        		police_chase_sound.pause();
	         }
		 }
		 catch(NullPointerException e)
		 {
			
		 }
		 
	 }
	 
	 @Override
	 public void onResume()
	 {
		 Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
		 super.onResume();
		 
		 try
		 {
			
			 
			 // Each player here is null-checked, unlike in onPause, so a missing one is just
			 // skipped.
			 if(this.mMusic != null)
	         {
	        	 mMusic.resume();
	         }
	         
			 if(mc_queen_engine_sound != null)
	         {
	        	 // resume continues the engine Sound from its paused state.
	        	 mc_queen_engine_sound.resume(); 
	         }
	         if(police_chase_sound != null)
	         {
	        	 // The chase sound is started again only while the police are enabled, so a
	        	 // disabled chase stays silent after resume.
	        	 if(isPoliceEnabled)
	         		police_chase_sound.start();
	         }

		 }
		 catch(IllegalStateException e)
		 {
			
		 }
			 
	 }
	 
	 
	 /**
	  * Every target and particle field must be non-null here. Hiding a particle system and
	  * stopping its spawning are separate calls.
	  */
	 public void Disable_all_elements()
	 {
		// Only the target and the particle effects are touched here. The cars keep moving until
		// StopDisable_race, which every caller in this file calls straight afterwards.
		mcqueen_target.setVisible(false);
		mcqueen_particle.setVisible(false);
		mcqueen_particle.setParticlesSpawnEnabled(false);
        mcqueen_engine_fire_particle.setVisible(false);
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
        opponent1_particle.setVisible(false);
        opponent1_particle.setParticlesSpawnEnabled(false);
        opponent1_engine_fire_particle.setVisible(false);
        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
        opponent2_particle.setVisible(false);
        opponent2_particle.setParticlesSpawnEnabled(false);
        opponent2_engine_fire_particle.setVisible(false);
        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
        police_particle.setVisible(false);
        police_particle.setParticlesSpawnEnabled(false);
        police_engine_fire_particle.setVisible(false);
        police_engine_fire_particle.setParticlesSpawnEnabled(false);
		 
	 }
	 
	 
	 @Override
	 public void onDestroy()
	 {
		 // super.onDestroy runs first, and only then are the music and the players released.
		 super.onDestroy();
		 
		 try
		 {
		 	if(mMusic != null)
		 	{
		 		
		 		 mMusic.release();
		 	}
		 	// Releases every media player; the loop of mc_queen_engine_sound is ended separately,
		 	// in StopDisable_race.
		 	release_all_sounds();
		 }
		 catch(NullPointerException e)
		 {
			 
		 }
		 catch(IllegalStateException e)
		 {
			
		 }
		 
		
		 Log.d("+++ON DESTROY", "+++ON DESTROY");
	 }
	 
	
	private void unload_loadingscene()
	{	
		// The bar is detached on the update thread, so the scene graph does not change during a
		// frame.
		runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
		{

					// Detaching from its parent removes the bar from LoadScene.
					mcqueen_game_commons.Loading_progress_bar.detachSelf();
		    		
		}
		});
	}
/**
 * Activity for race map 4. It loads the level assets, builds the race scene and checks collisions
 * each frame. It handles the on-screen buttons, scrolling and scene touches itself.
 */
	 

	//----------------------------------------------------------
	protected void load_resources_scene() {
		// Builds the whole race scene. The resets below come first so that a reload starts from
		// zero laps, 1.0 speed factors, empty track lines and all race, collision and police flags
		// off.
		rand = new Random();
		// Lap counters start at 0. The tenth completed loop decides the race, so every new build
		// restarts that count.
		lap_number_mcqueen=0;
		lap_number_opponent1=0;
		lap_number_opponent2=0;
		lap_number_police=0;
		// The AI speed factors live in static fields, so they would carry over from an earlier
		// race if they were not reset here.
		mcqueen_designer_AI.opponent1_speed_inc=1.0f;
		mcqueen_designer_AI.opponent2_speed_inc=1.0f;
		mcqueen_designer_AI.extra_speed_inc=1.0f;
		mcqueen_designer_AI.police_speed_inc=1.0f;
		mcqueen_speed_inc=1.0f;
		// The track lists are cleared before the XML readers and the create methods fill them
		// again.
		track_raceTrack_MapLine.clear();
		mcqueen_raceTrack_MapLine.clear();
		opponent1_raceTrack_MapLine.clear();
		opponent2_raceTrack_MapLine.clear();
		mc_queen_engine_sound_rate=1.0f;
		isRaceEnabled=false;
		isCollisionEnabled=false;
		isPoliceEnabled=false;
		 IS_MCQUEEN_BOOSTER=false;
		 // Warning and hit counters go back to 0 here; the collision code counts up from this
		 // value.
		 IS_MCQUEEN_DRIFT_WARNED=0;
		 IS_MCQUEEN_COLLISIONED=0;
		 IS_MCQUEEN_POLICE_WARNED=0;
		 button_action_disabled=false;
		 mcqueen_game_commons.loadStatusArea(mEngine);
		
		// The level background goes to (0, 0) on its own atlas. LEVEL_RACE 4 gives
		// levels/level4/background_race.jpg.
		Designer_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Background_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/background_race.jpg", 0,0);
		
		// With this base path, "designer/level4.ogg" resolves to
		// music/mcqueen/designer/level4.ogg.
		MusicFactory.setAssetBasePath("music/mcqueen/");
		// If the music file fails to load, only the error is logged and mMusic stays null. Later
		// music code checks for null before use.
		try {
			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "designer/level"+LEVEL_RACE+".ogg");
			// Looping is set once here, so the level music repeats until it is stopped or
			// released.
			mMusic.setLooping(true);
		
		} catch (final IOException e) {
			Debug.e("Error", e);
		}
		//------load sounds
		load_sounds();

		// The atlases must be loaded before any region on them is drawn.
		mEngine.getTextureManager().loadTextures(Designer_Background_textureatlas,Designer_Parts_textureatlas,Designer_Cars_textureatlas,Designer_Buttons_textureatlas, Designer_Buttons2_textureatlas, Designer_Animations_textureatlas1,Designer_Animations_textureatlas2,Designer_Animations_textureatlas3,Designer_Track_textureatlas,Designer_indicators_textureatlas,Designer_Numbers_textureatlas3,Designer_Weather_textureatlas1,Designer_Weather_textureatlas2,Designer_BannersIndicators_textureatlas1);
		// reloadTextures asks the texture manager to upload its managed textures again.
		mEngine.getTextureManager().reloadTextures();

		
		
		// Touch areas are tested from the top drawn entity down, so an overlay button gets the
		// touch before anything beneath it.
		DesignerScene.setOnAreaTouchTraversalFrontToBack();
		
		//---------- scroll detector then scene touch handler
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);
		
		DesignerScene.setOnSceneTouchListener(this);
		// With binding on, a touch that starts on an area keeps going to that area while the
		// finger moves.
		DesignerScene.setTouchAreaBindingEnabled(true);
		//
		
		vibration = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		mEngine.enableVibrator(this);


		// In AndEngine, attaching an entity that still has a parent fails. Detaching first lets a
		// shared entity move into this scene. The same pattern is used below.
		mcqueen_game_commons.cStatus.detachSelf();
		DesignerScene.attachChild(mcqueen_game_commons.cStatus);
		//=== preload textures
		
		signal_slow_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"slow.png",506, 0,1,1,this);
		// The traffic light sheet goes to (596, 0), right of the slow sign at 506, with 3 and 1
		// passed as tile counts.
		signal_stop_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"terrain/tlight0.png",596, 0,3,1,this);
		waypoint_police0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"police0.png",361, 201,1,1,this);
		waypoint_police0_collbox_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"police0_collbox.png",510, 201,1,1,this);
		startlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"start_light.png",151, 151,1,4,this);
		highlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, Designer_path+"button_marker.png",0, 0,3,3,this);
		highlight_texture_big=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, Designer_path+"button_marker_big.png",301, 0,3,3,this);
		// The three car explosions and impact_explosion all load the same sheet into the same
		// atlas spot. They differ only in the last constructor argument.
		mcqueen_explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png",0, 0,5,4,this), 1.0f, this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,4);
		opponent1_explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png",0, 0,5,4,this), 1.0f, this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,5);
		opponent2_explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png",0, 0,5,4,this), 1.0f, this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,6);
		
		// The same sheet is loaded again into the same spot for the per-hit explosions that the
		// collision handler creates.
		impact_explosion=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png",0, 0,5,4,this);
		
		// Placed at x 351, just past the 350-wide explosion sheet at (0, 0).
		water_implosion=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"levels/level"+LEVEL_RACE+"/water0.png",351, 0,6,1,this);
		
		//-----------
		
		
		speed_button=new mcqueen_racemap_button_speed_race4(7f, 479f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"speed_button2.png",0, 0,1,3,this), this,this);
		// Z order: background 1, collision boxes 0, hit explosions 60, bars 105, speed, brake and
		// highlight parts 110, bottom-bar buttons 115. These values only take effect when
		// sortChildren runs.
		speed_button.setZIndex(110);
		//-----button
		brake_button=new mcqueen_racemap_button_brake_race4(901f, 479f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"brake_button2.png",110, 0,1,3,this), this,this);
		// The brake button sits at (901, 479), mirroring the speed button at (7, 479) on the left.
		brake_button.setZIndex(110);
		//---------
		//----bottombar buttons
		start_engine_designer_button=new mcqueen_racemap_button_generic_race4(1,355, 520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"engine_start.png",220, 0,1,3,this), this,this);
		// The first argument numbers the bottom buttons 1 to 4 from left to right: start engine at
		// x 355, race at 441, reload at 541 and exit at 627.
		start_engine_designer_button.setZIndex(115);
		
		race_designer_button=new mcqueen_racemap_button_generic_race4(2,441, 520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"race_start.png",289, 0,1,3,this), this,this);
		race_designer_button.setZIndex(115);
		
		reload_designer_button=new mcqueen_racemap_button_generic_race4(3,541, 520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"reload_button.png",359, 0,1,3,this), this,this);
		reload_designer_button.setZIndex(115);
		
		exit_designer_button=new mcqueen_racemap_button_generic_race4(4,627, 520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"quit_button.png",429, 0,1,3,this), this,this);
		exit_designer_button.setZIndex(115);
		
		// Starts at (340, 504), 15 px left of the start-engine button at x 355. bStartRace moves
		// it to 426, 15 px left of the race button at 441, and StopDisable_race puts
		// button_highlight2 at 526, 15 px left of reload at 541.
		button_highlight1=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),21,340f, 504f,highlight_texture, 1.0f, this,mcqueen_game_commons.gEngine,300, 300, 3,3, 70,1,true,2,3);
		  button_highlight1.setZIndex(110);
		button_highlight2=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),21,340f, 504f,highlight_texture, 1.0f, this,mcqueen_game_commons.gEngine,300, 300, 3,3, 70,1,true,2,3);
		  button_highlight2.setZIndex(110);
		//
		 button_highlight_big_L=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),21,-13f, 459f,highlight_texture_big, 1.0f, this,mcqueen_game_commons.gEngine,300, 300, 3,3, 70,1,true,2,3);
			// Each big highlight sits 20 px left of and 20 px above its button: (-13, 459) for
			// speed at (7, 479), and (881, 459) for brake at (901, 479).
			button_highlight_big_L.setZIndex(110);
		//
			button_highlight_big_R=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),21,881f, 459f,highlight_texture_big, 1.0f, this,mcqueen_game_commons.gEngine,300, 300, 3,3, 70,1,true,2,3);
				button_highlight_big_R.setZIndex(110);
				
				// The bottom bar is 392 wide at x 331, so it spans x 331 to 723 behind the four
				// bottom buttons.
				bottomBar=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),20,331f, 498f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"bottom_bar.png",0, 0,1,1,this), 1.0f, this,mcqueen_game_commons.gEngine,392, 102, 1,1, 70,1,true,0,0);
				bottomBar.setZIndex(105);
				//
				leftBar=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),20,0f, 435f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"left_bar.png",400, 0,1,1,this), 1.0f, this,mcqueen_game_commons.gEngine,158, 166, 1,1, 70,1,true,0,0);
				// The side bars start at y 435 and are 166 tall, reaching y 601. The right bar's
				// 160 width at x 864 ends at x 1024.
				leftBar.setZIndex(105);
				rightBar=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),20,864f, 435f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"right_bar.png",560, 0,1,1,this), 1.0f, this,mcqueen_game_commons.gEngine,160, 166, 1,1, 70,1,true,0,0);
				rightBar.setZIndex(105);
		// This handler runs every frame on the engine update thread. Nothing is tested until both
		// isRaceEnabled and isCollisionEnabled are true. That guard protects the collision arrays,
		// which are only built at the end of this method.
		DesignerScene.registerUpdateHandler(new IUpdateHandler() {
		
				@Override
				public void reset() {}
				
				@Override
				public void onUpdate(float pSecondsElapsed) {
					if(isRaceEnabled==true && isCollisionEnabled==true)
					{
						//======2nd opponent collides with 1st opponent
						if(mcqueen_designer_AI.opponent2_collides_delay_cTime<=System.currentTimeMillis() && collBox_opponent2.collidesWith(collBox_opponent1))
				             {
				             	//---------
                				final mcqueen_racemap_animated_part_race4 explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,impact_explosion, 1.0f, mcqueen_progressbar_designer_racemap4_Activity.this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,6);
                				// Contact between the two opponents only shows an explosion. No
                				// counter, speed or banner changes.
                				explosion.setRotation(collBox_opponent2.getRotation());
                				explosion.setZIndex(60);
                				explosion.setScale(1.75f);
     							// The explosion is offset by half the collision box size, not half
     							// its own size.
     							explosion.setPosition(collBox_opponent2.getX() - (collBox_opponent2.getWidth()*0.5f), collBox_opponent2.getY() - (collBox_opponent2.getHeight()*0.5f));
     							explosion.setVisible(true);
     							explosion.oThis_object_animate_now=true;

     							explosion.detachSelf();
     							DesignerScene.attachChild(explosion);
                				//----------
                				mcqueen_designer_AI.opponent2_collides_delay_cTime=System.currentTimeMillis();
           				 // The 3000 ms window is measured from this contact, so two opponents that
           				 // stay overlapping show one explosion every 3 s.
           				 mcqueen_designer_AI.opponent2_collides_delay_cTime+=3000;
				            }
					//===================2nd opponent collides ends
					
					
					
					
					//=============mcqueen collides with opponents
					if(mcqueen_designer_AI.mcqueen_collides_delay_cTime<=System.currentTimeMillis())
					{
					//opponent1
					if(collBox_mcqueen.collidesWith(collBox_opponent1))
	                {
					 // Hit counter: hit 1 hides damage layer L2, hit 2 hides L1, hit 3 hides L0.
					 // Hit 4 or more blows up all three cars and stops the race.
					 IS_MCQUEEN_COLLISIONED++;
	      			 vibration.vibrate(300);
	      				//--------
	    		     	 switch(IS_MCQUEEN_COLLISIONED)
	                 	{
	                 	// The switch and the check below both use the value just incremented. On
	                 	// hit 4 no case matches and the explosion branch runs.
	                 	case 1:
	      				//level 2 damage here
	      				 	mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L2.setVisible(false);
	      					 break;
	    	       			
	    	       		case 2:
	      				//level 3 damage here
	      				 	mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L1.setVisible(false);
	      					 break;
	    	       		case 3:
	      				//switch to exploded car
	      					mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L0.setVisible(false);
	      					 break;
	    	       			
	                 	}
	    		     	//----------
	    		     	if(IS_MCQUEEN_COLLISIONED>=4)
        				{
	    		     		//-----------all cars explode
	    		     		
	    		     		opponent1_explosion.setRotation(opponent1.getRotation());
	    		     		// Each explosion is offset by half of its own size from the car's
	    		     		// position.
	    		     		opponent1_explosion.setPosition(opponent1.getX() - (opponent1_explosion.getWidth()*0.5f), opponent1.getY() - (opponent1_explosion.getHeight()*0.5f));
	    		     		opponent1_explosion.setVisible(true);
	    		     						
	    		     		opponent1_explosion.setScale(1.75f);
	    		     		opponent1_explosion.oThis_object_animate_now=true;
	    		     	
	    		     		//
	    		     		opponent2_explosion.setRotation(opponent2.getRotation());
	    		     		opponent2_explosion.setPosition(opponent2.getX() - (opponent2_explosion.getWidth()*0.5f), opponent2.getY() - (opponent2_explosion.getHeight()*0.5f));
	    		     		opponent2_explosion.setVisible(true);
	    		     		opponent2_explosion.setScale(1.75f);
	    		     		opponent2_explosion.oThis_object_animate_now=true;
	    		     		
	    		     		//mcqueen
	    		     		mcqueen_explosion.setRotation(mcqueen.getRotation());
	    		     		mcqueen_explosion.setPosition(mcqueen.getX() - (mcqueen_explosion.getWidth()*0.5f), mcqueen.getY() - (mcqueen_explosion.getHeight()*0.5f));
	    		     		mcqueen_explosion.setVisible(true);
	    		     		mcqueen_explosion.setScale(1.75f);
	    		     		mcqueen_explosion.oThis_object_animate_now=true;
	    		     		
	    		     		// The sound is started only when it is not already playing, so
	    		     		// overlapping crashes do not restart it.
	    		     		if (crash!=null){
	    		     			if(crash.isPlaying()==false){
	    		     				crash.start();
	    		     			}
	    		     			 	
	    		     		}
	    		     		vibration.vibrate(600);
	    		     		//call the race stopper here - freeze
	    		     		StopDisable_race();
	    		     		
	    		     		//------- show ads
	    		     		runOnUiThread(new Runnable(){		     		
	    		                       	
	    		                        // Interstitial calls have to run on the UI thread, hence
	    		                        // runOnUiThread from this engine-thread handler.
	    		                        public void run() {
	    		                        	// The ad is shown only if it has finished loading.
	    		                        	// Otherwise the crash goes on without one.
	    		                        	if (interstitial.isLoaded())
	    		                            interstitial.show();
	    		                        }
	    		                    });
        				
        				}//end of 4 hit animation condition check
	    		     	else
        				{
	    		     		//sound play
	    		     		
							if (crash_alert!=null){
								if (crash_alert.isPlaying()==false){
									crash_alert.start();
								 }
							}
	    		     		//---------------hit explosion
	    		     		final mcqueen_racemap_animated_part_race4 explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,impact_explosion, 1.0f, mcqueen_progressbar_designer_racemap4_Activity.this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,6);
	    		     		// Each hit creates a new explosion sprite, turned to match the car and
	    		     		// scaled 1.75 times.
	    		     		explosion.setRotation(mcqueen.getRotation());
	    		     		explosion.setZIndex(60);
	    		     		explosion.setScale(1.75f);
							// The hit explosion is centred using the car's size, not the
							// explosion's.
							explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth()*0.5f), mcqueen.getY() - (mcqueen.getHeight()*0.5f));
							explosion.setVisible(true);
							explosion.oThis_object_animate_now=true;

							explosion.detachSelf();
							DesignerScene.attachChild(explosion);
	    		     					
        				}
			     		// Any hit from opponent 1 starts a 3000 ms window. During that window no
			     		// further hits from either opponent are counted.
			     		mcqueen_designer_AI.mcqueen_collides_delay_cTime=System.currentTimeMillis();
        				 mcqueen_designer_AI.mcqueen_collides_delay_cTime+=3000;
	                }
	                //-------------opponent2
					if(collBox_mcqueen.collidesWith(collBox_opponent2))
	                {
						
					 // This check runs in the same frame even if the opponent 1 block just opened
					 // the 3000 ms window, because the window test above is made once for both
					 // opponents.
					 IS_MCQUEEN_COLLISIONED++;
	      			 vibration.vibrate(300);
	      				//--------
	    		     	 switch(IS_MCQUEEN_COLLISIONED)
	                 	{
	                 	case 1:
	      				//level 2 damage here
	      				 	mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L2.setVisible(false);
	      					 break;
	    	       			
	    	       		case 2:
	      				//level 3 damage here
	      				 	mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L1.setVisible(false);
	      					 break;
	    	       		case 3:
	      				//switch to exploded car
	      					mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L0.setVisible(false);
	      					 break;
	    	       			
	                 	}
	    		     	//----------
	    		     	if(IS_MCQUEEN_COLLISIONED>=4)
        				{
	    		     		//-----------all cars explode
	    		     		
	    		     		opponent1_explosion.setRotation(opponent1.getRotation());
	    		     		opponent1_explosion.setPosition(opponent1.getX() - (opponent1_explosion.getWidth()*0.5f), opponent1.getY() - (opponent1_explosion.getHeight()*0.5f));
	    		     		opponent1_explosion.setVisible(true);
	    		     						
	    		     		opponent1_explosion.setScale(1.75f);
	    		     		opponent1_explosion.oThis_object_animate_now=true;
	    		     	
	    		     		//
	    		     		opponent2_explosion.setRotation(opponent2.getRotation());
	    		     		opponent2_explosion.setPosition(opponent2.getX() - (opponent2_explosion.getWidth()*0.5f), opponent2.getY() - (opponent2_explosion.getHeight()*0.5f));
	    		     		opponent2_explosion.setVisible(true);
	    		     		opponent2_explosion.setScale(1.75f);
	    		     		opponent2_explosion.oThis_object_animate_now=true;
	    		     		
	    		     		//mcqueen
	    		     		mcqueen_explosion.setRotation(mcqueen.getRotation());
	     		     		mcqueen_explosion.setPosition(mcqueen.getX() - (mcqueen_explosion.getWidth()*0.5f), mcqueen.getY() - (mcqueen_explosion.getHeight()*0.5f));
	     		     		mcqueen_explosion.setVisible(true);
	     		     		mcqueen_explosion.setScale(1.75f);
	     		     		mcqueen_explosion.oThis_object_animate_now=true;
	     		     		
	    		     		//
	    		     		if (crash!=null){
								if (crash.isPlaying()==false){
									crash.start();
								 }
							}
	    		     		vibration.vibrate(600);
	    		     		//call the race stopper here - freeze
	    		     		StopDisable_race();
	    		     		//------- show ads
	    		     		runOnUiThread(new Runnable(){		     		
	    		                       	
	    		                        public void run() {
	    		                        	if (interstitial.isLoaded())
	    		                            interstitial.show();
	    		                        }
	    		                    });
        				
        				}//end of 4 hit animation condition check
	    		     	else
        				{
	    		     		//sound play
	    		     		if (crash_alert!=null){
								if (crash_alert.isPlaying()==false){
									crash_alert.start();
								 }
							}
	    		     		//---------------hit explosion
	    		     		final mcqueen_racemap_animated_part_race4 explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,impact_explosion, 1.0f, mcqueen_progressbar_designer_racemap4_Activity.this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,6);
	    		     		explosion.setRotation(mcqueen.getRotation());
	    		     		explosion.setZIndex(60);
	    		     		explosion.setScale(1.75f);
							explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth()*0.5f), mcqueen.getY() - (mcqueen.getHeight()*0.5f));
							explosion.setVisible(true);
							explosion.oThis_object_animate_now=true;

							explosion.detachSelf();
							DesignerScene.attachChild(explosion);
	    		     					
        				}
			     		mcqueen_designer_AI.mcqueen_collides_delay_cTime=System.currentTimeMillis();
        				 mcqueen_designer_AI.mcqueen_collides_delay_cTime+=3000;
	                }
					}
					//================end - mcqueen collides with opponents
					}
					
					
					
					
					// This is a separate block for police logic, under the same race and collision
					// guard.
					if(isRaceEnabled==true && isCollisionEnabled==true)
					{
					//=================== if police is not yet available
					 if(isPoliceEnabled==false){
						 //=======police tracking starts
							for (final Shape spriteC : Police_collisionSprites)
					          {
					             // Passing the station box only matters at speed 9 or more; slower
					             // passes do nothing.
					             if(collBox_mcqueen.collidesWith(spriteC))
					             {
					            	 //turn on the alert then its activation
					            	 if(mcqueen_speed_inc>=9.00f)
					            	 {
					            		//--------
					        			vibration.vibrate(300);
					            		//play police alert here
					        			if(IS_MCQUEEN_POLICE_WARNED<=2){
					        				// An alert counts only when the sound exists and is
					        				// idle. While the sound plays, repeated touches in
					        				// later frames add nothing.
					        				if (police_alert_sound!=null){
					    						if (police_alert_sound.isPlaying()==false){
					    							police_alert_sound.start();
					    							// The parked police car starts animating with the
					    							// first alert and stays that way until a chase
					    							// begins.
					    							IS_MCQUEEN_POLICE_WARNED++;
					    			        		police_standalone.oThis_object_animate_now=true;
					    						 }
					    					}
					        			}
					        			else
					        			{
					        				// Setting this flag moves later frames into the else
					        				// branch below, so the activation runs once.
					        				isPoliceEnabled=true;
					        				//let the policeman follow
					        				police.setIgnoreUpdate(false);
					        				smoke_police.setIgnoreUpdate(false);
					        				collBox_police.setIgnoreUpdate(false);
					        				// Spawning is switched on here and off again two lines
					        				// later, so it ends up off. The police speed loop
					        				// turns it on at its first tick.
					        				police_particle.setParticlesSpawnEnabled(true);
					        				police_particle.setVisible(true);
					        				police_engine_fire_particle.setVisible(false);
					        				police_particle.setParticlesSpawnEnabled(false);
					        				//-----
					        				police.setVisible(true);
					        				police_standalone.setVisible(false);
					        				police.oThis_object_animate_now=true;
					        				//play the police chase here
					        				police_chase_sound.start();
					        				// The police car gets a 1000 ms grace period before it
					        				// can arrest. This stops an arrest in the same instant
					        				// the chase starts.
					        				mcqueen_designer_AI.police_RUNdelay_cTime=System.currentTimeMillis();
					        				// The grace period is measured from the start of the
					        				// chase, and the arrest test below waits for it.
					        				mcqueen_designer_AI.police_RUNdelay_cTime+=1000;

					        			}
					            		
					            	 }
					             }
				          
					           
				          }//end of police tracking
					 
					}
					else{	
					
					//>>===========if police is ready and chasing
					if(mcqueen_designer_AI.police_RUNdelay_cTime<=System.currentTimeMillis()){
				            	 // The arrest test uses the police car sprite itself
				            	 // (PoliceCar_collisionSprites), not collBox_police.
				            	 for (final Shape spriteD : PoliceCar_collisionSprites)
				                 {
				                    if(collBox_mcqueen.collidesWith(spriteD))
				                    {
				                   //// arrested by the police
				                    you_arrest_banner.setAlpha(0);
				                    // StopDisable_race clears isRaceEnabled, so the outer guard
				                    // keeps this branch from running again on later frames.
				                    you_arrest_banner.setVisible(true);
				                	you_arrest_banner.fadeIn();
				                    
				                	// Controls are disabled and only the reload and exit prompts
				                	// are left for the player.
				                	Disable_all_elements();
				                	mcqueen_designer_AI.reload_indicator.setVisible(true);
				                	mcqueen_designer_AI.reload_indicator.fadeIn();
				                 	mcqueen_designer_AI.exit_indicator.setVisible(true);
				                	mcqueen_designer_AI.exit_indicator.fadeIn();
				                	//----
				                	vibration.vibrate(600);
				                	//call the race stopper here - freeze
		    		     			StopDisable_race();
				                    //-------show ads
				                	 runOnUiThread(new Runnable(){		     		
     		                       	
     		                        public void run() {
     		                        	if (interstitial.isLoaded())
     		                            interstitial.show();
     		                        }
     		                    });
				                    //----------------------
				                    if (lose!=null){
				    		     			if(lose.isPlaying()==false){
				    		     				lose.start();
				    		     			} 	
				    		     		}
				                    }
				                 }
				                 
				            	
				   }
			
			//============end of police tracking
					
					}
			
			
					}//end of global race condition
				}});
			
		
		//---------- stop the music if it plays, otherwise start it
		try {
			// The music toggles: if it is playing, it is stopped and released; otherwise it
			// starts. On a fresh load it was just created, so it plays. An IllegalStateException
			// from the player is ignored.
			if (mMusic != null && mMusic.isPlaying()) {
				// Releasing the music after stopping means this player cannot be started again.
				mMusic.stop();
				mMusic.release();
			} else if (mMusic != null) {
				mMusic.play();
			}
		} catch (IllegalStateException e) {}
		
		
		//----------
		
		//---------create appropriate map lines here
		 track_raceTrack_MapLine=create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/race_info.xml","RaceTrackLineMap", "RaceTrackLine");
		 // The player track is read first. create_police later starts the police route at its line
		 // index 22, so race_info.xml must give at least 23 lines.
		 opo1_raceTrack_MapLine=create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/opo1_info.xml","RaceTrackLineMap", "RaceTrackLine");
		 opo2_raceTrack_MapLine=create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/opo2_info.xml","RaceTrackLineMap", "RaceTrackLine");
		 //---------
		
		  final Sprite mbackground =new Sprite(0,0,Designer_background)
		  {
			//sprite override class
				@Override
				protected void onInitDraw(final GL10 pGL) {
					// The same GL state setup as the loading background in onLoadScene.
					super.onInitDraw(pGL);
					GLHelper.enableTextures(pGL);
					GLHelper.enableTexCoordArray(pGL);
					GLHelper.enableDither(pGL);
				}
		  };
		   // The background sits at z 1, above the collision boxes at z 0.
		   mbackground.setZIndex(1);
		 
		  try {
			// This pauses the current thread for 300 ms before the background is attached. An
			// interrupt is only printed and loading goes on.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		  //-------
		  mbackground.detachSelf();
		  DesignerScene.attachChild(mbackground);
		  // The hit areas are pixel-perfect sprites, so collidesWith works on opaque pixels rather
		  // than the bounding box. They are visible at z 0 and are drawn under the opaque
		  // background jpg, so the player does not see them.
		  collBox_policeStation_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/policecollbox.png",510,201);
			// The station's hit image is placed at (510, 201) on the parts atlas, where the
			// police0 hit image was loaded earlier.
			collBox_policeStation=new PixelPerfectSprite(589f,189f,collBox_policeStation_tx);
			collBox_policeStation.detachSelf();
			collBox_policeStation.setVisible(true);
			collBox_policeStation.setZIndex(0);
			DesignerScene.attachChild(collBox_policeStation);
			
	//-----------
			collBox_Jump1_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/jumpcollbox.png",690,201);
			// Both jump boxes share one image and differ only in position.
			collBox_Jump1=new PixelPerfectSprite(502f,255f,collBox_Jump1_tx);
			collBox_Jump1.detachSelf();
			collBox_Jump1.setVisible(true);
			collBox_Jump1.setZIndex(0);
			DesignerScene.attachChild(collBox_Jump1);
			//-----------
			collBox_Jump2_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/jumpcollbox.png",690,201);
			collBox_Jump2=new PixelPerfectSprite(32f,195f,collBox_Jump2_tx);
			collBox_Jump2.detachSelf();
			collBox_Jump2.setVisible(true);
			collBox_Jump2.setZIndex(0);
			DesignerScene.attachChild(collBox_Jump2);
			//-----------water 1
			collBox_Water1_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/watercollbox.png",720,201);
			collBox_Water1=new PixelPerfectSprite(44f,244f,collBox_Water1_tx);
			collBox_Water1.detachSelf();
			collBox_Water1.setVisible(true);
			collBox_Water1.setZIndex(0);
			DesignerScene.attachChild(collBox_Water1);
			//----------
			collBox_Water2_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/watercollbox.png",720,201);
			collBox_Water2=new PixelPerfectSprite(489f,281f,collBox_Water2_tx);
			collBox_Water2.detachSelf();
			collBox_Water2.setVisible(true);
			collBox_Water2.setZIndex(0);
			DesignerScene.attachChild(collBox_Water2);
			
			//----------------
			//create police items linked to the track waypoint
		
			create_police(track_raceTrack_MapLine,track_raceTrack_MapLine.get(22));
			//-----------
			//-----------start light
			tStartLight=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),17,402f, 84f,startlight_texture, 1.0f, this,mcqueen_game_commons.gEngine,210, 240, 1,4, 1000,0,false,2,1);
			// The start light is placed at (402, 84) with z 17, above the cars at 15.
			tStartLight.detachSelf();
			DesignerScene.attachChild(tStartLight);
			// Off until enable_race sets this flag to true to run the countdown lights.
			tStartLight.oThis_object_animate_now=false;
			//---------setup explosions
					mcqueen_explosion.detachSelf();
					// The three explosions are attached hidden. The fourth-hit branch of the
					// collision handler positions, shows and animates them.
					mcqueen_explosion.setVisible(false);
					DesignerScene.attachChild(mcqueen_explosion);
					//---
					opponent1_explosion.detachSelf();
					opponent1_explosion.setVisible(false);
					DesignerScene.attachChild(opponent1_explosion);
					//---
					opponent2_explosion.detachSelf();
					opponent2_explosion.setVisible(false);
					DesignerScene.attachChild(opponent2_explosion);
					//---
					create_meters_banners();
					
				
					load_lap_numbers();
					create_weather();
					create_banner_indicators();
					
					
				    // McQueen and both opponents must be created before the collision arrays
				    // below, which read their collision boxes.
				    create_mcqueen(track_raceTrack_MapLine);
					
					// The water splash is built hidden from the 6x1 sheet loaded above.
					wimplosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 30,0f, 0f,water_implosion, 1.0f, this,mcqueen_game_commons.gEngine,360, 60, 6,1, 100,0,false,2,8);
					// z 110 would put the splash over the cars and bars once it is in the scene.
					wimplosion.setZIndex(110);
					wimplosion.setVisible(false);
					wimplosion.detachSelf();
						
				//----------
				    create_opponent1(opo1_raceTrack_MapLine);
				    // Each opponent reads its own XML contour, so the three cars follow three
				    // different loops.
				    create_opponent2(opo2_raceTrack_MapLine);
				    //--------------
					bottomBar.detachSelf();
					// The bars are attached after all the cars, so at z 105 they end up over the
					// track once sorted.
					DesignerScene.attachChild(bottomBar);
					leftBar.detachSelf();
					DesignerScene.attachChild(leftBar);
					rightBar.detachSelf();
					DesignerScene.attachChild(rightBar);
					//------------
					bStartEngine(true);
				//----------------
					DesignerScene.sortChildren();
				//======================================================
					//---------
					DesignerScene.setOnSceneTouchListener(this);
					// The touch listener and binding are set again at the end of the build,
					// repeating the earlier calls.
					DesignerScene.setTouchAreaBindingEnabled(true);
					
						// The arrays are filled only after every collision box exists. The update
						// handler reads them only once the race is enabled, which happens after
						// this method.
						RaceCars_collisionSprites = new Shape[]{collBox_opponent1,
								collBox_opponent2};
						//this is for control
						Mcqueen_collisionSprites = new Shape[]{collBox_mcqueen
							};
						//police station
						 Police_collisionSprites = new Shape[]{collBox_policeStation
								};
						 //police car while chasing
								PoliceCar_collisionSprites = new Shape[]{police
							};
						 Jumps_collisionSprites = new Shape[]{collBox_Jump1,
								 collBox_Jump2};
						 Water_collisionSprites = new Shape[]{collBox_Water1,collBox_Water2};	
						
						//----------start engine indicator
						mcqueen_designer_AI.startEngine_indicator.setVisible(true);
						// The first prompt the player sees points at the start-engine button.
						mcqueen_designer_AI.startEngine_indicator.fadeIn();
						
						//render in proper order
						
						DesignerScene.sortChildren();
}
/**
 * Activity for the fourth race-map designer screen. It listens for racemap button clicks, scroll
 * gestures and scene touches. It also owns the sound players and the banner and interstitial ads
 * for this screen.
 */

/**
 * Builds six banner indicators and stores them in static fields of mcqueen_designer_AI.
 * Designer_path, both texture atlases, DesignerScene and the designer context and engine must be
 * set before this runs. Atlas slots: the 236-wide warnings sit at x 0 and 237 on row y 890. The
 * 161-wide indicators sit at x 0, 161, 323 and 483 on row 0. The damage highlight sits at y 150,
 * below that 146-high row.
 */
private void create_banner_indicators()
{		
// The two warnings stack at x 5, the corner warning at y 154 and the speed warning at y 217. Both
// use 236 × 66 regions from row 890 of the indicators atlas.
mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,5.0f,154.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning1.png",0,890,1,1,this),1.0f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,236,66,1,1,1000L,1000,false,4,0,3.0f);
mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,5.0f,217.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning2.png",237,890,1,1,this),1.0f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,236,66,1,1,1000L,1000,false,5,0,3.0f);
// Each indicator starts invisible and fully transparent, so it shows only once something makes it
// visible and raises its alpha.
mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false);
mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0.0f);
// attachChild rejects an entity that already has a parent, so each indicator is detached before it
// is attached. A freshly built indicator has no parent, so here the detach does nothing.
mcqueen_designer_AI.speed_HighCornersWarning.detachSelf();

DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);
mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false);
mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0.0f);
mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf();
DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);

// The highlight covers the damage meter. From (10, 86), its 222 × 100 area reaches x 232 and y
// 186, around the 170 × 50 frame at (35, 111).
mcqueen_designer_AI.damage_highlight = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),140,10.0f,86.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"damagehighlight.png",0,150,1,1,this),1.0f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,222,100,1,1,1000L,1000,false,6,0,3.0f);
mcqueen_designer_AI.damage_highlight.setVisible(false);
mcqueen_designer_AI.damage_highlight.setAlpha(0.0f);
mcqueen_designer_AI.damage_highlight.detachSelf();

DesignerScene.attachChild(mcqueen_designer_AI.damage_highlight);

// The four indicators are numbered 0 to 3 in the same order as their atlas slots and on-screen x
// positions.
mcqueen_designer_AI.startEngine_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,261.0f,379f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"start_indicator.png",0,0,1,1,this),1.0f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1,1000L,1000,false,0,0,6.0f);
// The race indicator's region starts at x 161, right after the 161-wide start indicator at 0.
mcqueen_designer_AI.startRace_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,351.0f,379f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"race_indicator.png",0+161,0,1,1,this),1.0f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1,1000L,1000,false,1,0,6.0f);
mcqueen_designer_AI.reload_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,535.0f,379f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"again_indicator.png",323,0,1,1,this),1.0f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1,1000L,1000,false,2,0,6.0f);
mcqueen_designer_AI.exit_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,672.0f,418f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"exit_indicator.png",483,0,1,1,this),1.0f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1,1000L,1000,false,3,0,6.0f);
// Each indicator is hidden and made fully transparent before it is attached, the same as the
// warnings above.
mcqueen_designer_AI.startEngine_indicator.setVisible(false); mcqueen_designer_AI.startEngine_indicator.setAlpha(0.0f);
mcqueen_designer_AI.startEngine_indicator.detachSelf();
DesignerScene.attachChild(mcqueen_designer_AI.startEngine_indicator);
mcqueen_designer_AI.startRace_indicator.setVisible(false); mcqueen_designer_AI.startRace_indicator.setAlpha(0.0f);
mcqueen_designer_AI.startRace_indicator.detachSelf();
DesignerScene.attachChild(mcqueen_designer_AI.startRace_indicator);
mcqueen_designer_AI.reload_indicator.setVisible(false); mcqueen_designer_AI.reload_indicator.setAlpha(0.0f); 
mcqueen_designer_AI.reload_indicator.detachSelf(); 
DesignerScene.attachChild(mcqueen_designer_AI.reload_indicator);
mcqueen_designer_AI.exit_indicator.setVisible(false); mcqueen_designer_AI.exit_indicator.setAlpha(0.0f); 
mcqueen_designer_AI.exit_indicator.detachSelf();
DesignerScene.attachChild(mcqueen_designer_AI.exit_indicator);

};

/**
 * Left empty. Scroll events change nothing on this screen.
 */
@Override
public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,
		float pDistanceX, float pDistanceY) {
	
}
/**
 * Returning true marks every scene touch as handled.
 */
@Override
public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
	
return true;	
}
/**
 * Left empty; no racemap button click does anything in this method.
 */
@Override
public void onClick(mcqueen_racemap_button pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) {
	
}

@SuppressWarnings("deprecation")
@Override
public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs the engine setup and sets the layout from getLayoutID.
    super.onCreate(savedInstanceState); 
	
	// This lookup must come after super.onCreate, which puts the layout holding R.id.adView in
	// place. Before that, findViewById returns null and the next line throws.
	adView = (AdView) findViewById(R.id.adView);
	adView.setBackgroundColor(Color.TRANSPARENT);
	
	  // The banner is made visible only once an ad has actually loaded.
	  adView.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        adView.setVisibility(View.VISIBLE);
		    }
		});
	
  adRequest = new AdRequest.Builder().build(); 
  // The banner loads once, when the activity is created.
  adView.loadAd(adRequest);
  
  // The interstitial must exist before fetchAd, which does nothing while interstitial is null.
  interstitial = new InterstitialAd(this);
  interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
  // Starts the first interstitial load at once, so an ad may be ready by the time a race ends.
  fetchAd();
}
@Override
public void onUserLeaveHint() {
}

// Menu, search, soft-right and back keys return to the track screen
@Override
public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
	
	boolean return_bool;
	// MENU, SEARCH, SOFT_RIGHT and BACK all fall through to one case and leave for the track
	// screen.
	switch(pKeyCode)
	{
	case KeyEvent.KEYCODE_MENU:
	case KeyEvent.KEYCODE_SEARCH:
	case KeyEvent.KEYCODE_SOFT_RIGHT:
	case KeyEvent.KEYCODE_BACK:
		{
			// finish() keeps this screen off the back stack, so Back from the track screen does
			// not return here. Any other key gets the default handling.
			startActivity(new Intent(this,mcqueen_progressbar_track_Activity.class));
			finish();
			return_bool = true;
		}
		break;
	// Other keys go to the parent class, which decides whether they are consumed.
	default:
		return_bool = super.onKeyDown(pKeyCode, pEvent);
		break;
	}
	
return return_bool;
}

/**
 * Not cancelable, so Back or an outside tap cannot dismiss it; only Yes or No closes it. Yes opens
 * the main menu and finishes this activity.
 */
public void showExitDialog()
{
// The dialog is built on each call. Nothing in this method shows it a second time.
AlertDialog.Builder builder = new AlertDialog.Builder(this);
builder.setMessage(":: Do you wanna go to Main Menu ? ::")
       .setCancelable(false)
       .setTitle(":: Exit key detected! ::")
  .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
   {
              public void onClick(DialogInterface dialog, int id) 
              {
                        //Stop the activity
            	    	 startActivity(new Intent(mcqueen_progressbar_designer_racemap4_Activity.this,mcqueen_progressbar_menu_Activity.class));
                        finish();
              }
  	})
  	 .setNegativeButton("No", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                        // cancel still closes the dialog, even though setCancelable(false) blocks
                        // Back and outside taps.
                        dialog.cancel();
              }
    });
	              final AlertDialog alert = builder.create();
	              // The dialog's title icon comes from the app's mipmap resources.
	              alert.setIcon(R.mipmap.main_exit);
	             
	              
	 		        // getButton returns null until the dialog is shown, so the button icons are
	 		        // set in the show listener.
	 		        alert.setOnShowListener(new DialogInterface.OnShowListener() 
	 		        {
					@Override
					public void onShow(DialogInterface dialogInterface) 
					{
	 		            // The same bounds trick is used for both buttons, so each icon is shifted
	 		            // right by half its width inside its button.
	 		            Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
	 		           
	 		           Drawable okimage = getResources().getDrawable( R.mipmap.main_icon_ok );
	 		          // The bounds move the icon right by half its own width and keep its size.
	 		          // For a 40-px-wide icon, left is 20 and right is 60. setCompoundDrawables
	 		          // uses these bounds as given.
	 		          okimage.setBounds( (int)(okimage.getIntrinsicWidth()*0.5), 0, (int)(okimage.getIntrinsicWidth()*1.5), okimage.getIntrinsicHeight() );
	 		           buttonPositive.setCompoundDrawables( okimage, null, null, null); 
	 		          
	 		          Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
	 		         Drawable cancelimage = getResources().getDrawable( R.mipmap.main_icon_cancel );
	 		        cancelimage.setBounds( (int)(cancelimage.getIntrinsicWidth()*0.5), 0, (int)(cancelimage.getIntrinsicWidth()*1.5), cancelimage.getIntrinsicHeight() );
	 		        buttonNegative.setCompoundDrawables(cancelimage, null, null, null);
	 		            
					}
	 		           
	 		        });           
	              	alert.show();	
}
 /**
  * Loads every sound for this screen. If a player's asset cannot be opened, that player is
  * released and its field set to null, so callers must check each player for null before use. Only
  * the police chase sound loops.
  */
 public void load_sounds()
  {
	 try 
     {   	 
	
     // Create the sound and load it in memory ready for use
       
	  police_alert_sound = new mcqueen_game_mediaplayerEx();
	  try {
	        police_alert_sound.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/police_alert.ogg");
	        // prepareAsync returns without waiting, so a player may still be preparing when
	        // load_sounds returns.
	        police_alert_sound.prepareAsync();
	        police_alert_sound.setLooping(false);
	      } catch (IOException e) {
	    	  // A failed player is released and set to null, so the null checks elsewhere skip it.
	    	  police_alert_sound.release();
	    	 police_alert_sound = null;
	        e.printStackTrace();
	      }
	  
	  police_chase_sound = new mcqueen_game_mediaplayerEx();
	  try {
	        police_chase_sound.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/police_chase.ogg");
	        police_chase_sound.prepareAsync();
	        // Only the chase sound loops. The pause at the end of a chase and the start at the
	        // next one reuse the same player.
	        police_chase_sound.setLooping(true);
	      } catch (IOException e) {
	    	  police_chase_sound.release();
	    	  police_chase_sound = null;
	        e.printStackTrace();
	      }
	  
	  
	 // The engine asset name comes from vehicle_config[1]. For example, a value of 2 gives
	 // "sounds/designer/eng2rev.ogg" here and "eng2.ogg" for engine_sound1. This SoundFactory call
	 // is what the outer catch is for: an IOException here skips every player after it.
	 mc_queen_engine_sound = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "sounds/designer/eng"+mcqueen_game_commons.vehicle_config[1]+"rev.ogg");

	 engine_sound1 = new mcqueen_game_mediaplayerEx();
		  try {
		        engine_sound1.setDataSourceFromAsset(
		            getAssets(), "sounds/designer/eng"+mcqueen_game_commons.vehicle_config[1]+".ogg");
		        engine_sound1.prepareAsync();
		        engine_sound1.setLooping(false);
		      } catch (IOException e) {
		    	  engine_sound1.release();
		    	  engine_sound1 = null;
		        e.printStackTrace();
		      }
     
	 race_beep = new mcqueen_game_mediaplayerEx();
	  try {
	        race_beep.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/startbeep.ogg");
	        race_beep.prepareAsync();
	        race_beep.setLooping(false);
	      } catch (IOException e) {
	    	  race_beep.release();
	    	  race_beep = null;
	        e.printStackTrace();
	      }
  	 

	 win = new mcqueen_game_mediaplayerEx();
	  try {
	        win.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/win.ogg");
	        win.prepareAsync();
	        win.setLooping(false);
	      } catch (IOException e) {
	    	  win.release();
	    	  win = null;
	        e.printStackTrace();
	      }
     
	 lose = new mcqueen_game_mediaplayerEx();
	  try {
	        lose.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/lose.ogg");
	        lose.prepareAsync();
	        lose.setLooping(false);
	      } catch (IOException e) {
	    	  lose.release();
	    	  lose = null;
	        e.printStackTrace();
	      }
	  
	  skid = new mcqueen_game_mediaplayerEx();
	  try {
	        skid.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/mcqueen_drift.ogg");
	        skid.prepareAsync();
	        skid.setLooping(false);
	      } catch (IOException e) {
	    	  skid.release();
	    	  skid = null;
	        e.printStackTrace();
	      }
	  
	  high_speed_alert = new mcqueen_game_mediaplayerEx();
	  try {
	        high_speed_alert.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/alert0.ogg");
	        high_speed_alert.prepareAsync();
	        high_speed_alert.setLooping(false);
	      } catch (IOException e) {
	    	  high_speed_alert.release();
	    	  high_speed_alert = null;
	        e.printStackTrace();
	      }
	  crash_alert = new mcqueen_game_mediaplayerEx();
	  try {
	        crash_alert.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/alert1.ogg");
	        crash_alert.prepareAsync();
	        crash_alert.setLooping(false);
	      } catch (IOException e) {
	    	  crash_alert.release();
	    	  crash_alert = null;
	        e.printStackTrace();
	      }
	  
	  crash = new mcqueen_game_mediaplayerEx();
	  try {
	        crash.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/mcqueen_crash.ogg");
	        crash.prepareAsync();
	        crash.setLooping(false);
	      } catch (IOException e) {
	    	  crash.release();
	    	  crash = null;
	        e.printStackTrace();
	      }
 

	  mcqueen_drowned = new mcqueen_game_mediaplayerEx();
	  try {
	        mcqueen_drowned.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/mcqueen_drowned.ogg");
	        mcqueen_drowned.prepareAsync();
	        mcqueen_drowned.setLooping(false);
	      } catch (IOException e) {
	    	  mcqueen_drowned.release();
	    	  mcqueen_drowned = null;
	        e.printStackTrace();
	      }
	  
	  booster = new mcqueen_game_mediaplayerEx();
	  try {
	        booster.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/booster.ogg");
	        booster.prepareAsync();
	        booster.setLooping(false);
	      } catch (IOException e) {
	    	  booster.release();
	    	  booster = null;
	        e.printStackTrace();
	      }
	  
	  
	  skid_end = new mcqueen_game_mediaplayerEx();
	  try {
	        skid_end.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/mcqueen_skid_end.ogg");
	        skid_end.prepareAsync();
	        skid_end.setLooping(false);
	      } catch (IOException e) {
	    	  skid_end.release();
	    	  skid_end = null;
	        e.printStackTrace();
	      }
	  
	  lap = new mcqueen_game_mediaplayerEx();
	  try {
	        lap.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/lap.ogg");
	        lap.prepareAsync();
	        lap.setLooping(false);
	      } catch (IOException e) {
	    	  lap.release();
	    	  lap = null;
	        e.printStackTrace();
	      }
	  
	  jump = new mcqueen_game_mediaplayerEx();
	  try {
	        jump.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/jump.ogg");
	        jump.prepareAsync();
	        jump.setLooping(false);
	      } catch (IOException e) {
	    	  jump.release();
	    	  jump = null;
	        e.printStackTrace();
	      }
	  
	  lap = new mcqueen_game_mediaplayerEx();
	  try {
	        lap.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/lap.ogg");
	        lap.prepareAsync();
	        lap.setLooping(false);
	      } catch (IOException e) {
	    	  lap.release();
	    	  lap = null;
	        e.printStackTrace();
	      }
	  
	  brake_sound0 = new mcqueen_game_mediaplayerEx();
	  try {
	        brake_sound0.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/brakes0.ogg");
	        brake_sound0.prepareAsync();
	        brake_sound0.setLooping(false);
	      } catch (IOException e) {
	    	  brake_sound0.release();
	    	  brake_sound0 = null;
	        e.printStackTrace();
	      }

     }catch (final IOException e) 
     {
             // Reached only from the SoundFactory call, because each player has its own inner
             // catch.
             e.printStackTrace();
     }
	  
  }
 /**
  * The method returns true when the mobile or the Wi-Fi network is connected or connecting, not
  * only Wi-Fi.
  */
 public boolean isConnectedtoWIFIOn()
 {

     boolean wifiCon = false;
     // Both the mobile and the Wi-Fi states are read from the same manager.
     ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
     if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) 
     {
    	 // A network that is only connecting counts as present, so this can return true before any
    	 // traffic can pass.
    	 wifiCon = true;
     } else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) 
     {
     	 wifiCon = false;
     }
     
     return wifiCon;
 }
 
 /**
  * Makes a blocking HTTP request, so it must not run on the main thread, where Android throws
  * NetworkOnMainThreadException. Only a 200 reply counts as online; any IOException, including the
  * 5-second connect timeout, gives false.
  */
 public boolean ActiveInternetExists()
	{
    try 
    {
    	boolean return_bool = false;
    	
        // The probe opens a plain HTTP connection to a fixed public host.
        URL url = new URL("http://www.google.com");
        HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
        urlc.setRequestProperty("User-Agent", "Android Application");
        // Asks for the socket not to be kept alive, so the probe does not hold a pooled
        // connection.
        urlc.setRequestProperty("Connection", "close");
        // Only the connect phase is limited to 5000 ms; no read timeout is set here.
        urlc.setConnectTimeout(5000);
        urlc.connect();
        // getResponseCode waits for the reply's status line, so the call blocks here.
        return_bool = (urlc.getResponseCode() == 200);
        
        return return_bool;
    } catch (IOException e) 
    {
        
        return false;
    }
	}
 
/**
 * Stops and releases each media player; after this none of them can be played again. The
 * SoundFactory engine sound is not touched here.
 */
private void release_all_sounds()
{
	 // StopDisable_race may already have released and cleared the chase sound.
	 if(police_chase_sound != null)
	 {
		 police_chase_sound.stop();
		 police_chase_sound.release();
	 }
	 
	 // The remaining players are used without a null check, so each must still be non-null here.
	 police_alert_sound.stop();
	 police_alert_sound.release();
	 
	 engine_sound1.stop();
	 engine_sound1.release();
	 
	 brake_sound0.stop();
	 brake_sound0.release();
	 
	 race_beep.stop();
	 race_beep.release();
	 
	 jump.stop();
	 jump.release();
	 
	 lap.stop();
	 lap.release();
	 
	 win.stop();
	 win.release();
	 
	 lose.stop();
	 lose.release();
	 
	 skid.stop();
	 skid.release();

	 skid_end.stop();
	 skid_end.release();
	 
	 crash.stop();
	 crash.release();
	 
	 mcqueen_drowned.stop();
	 mcqueen_drowned.release();
	 
	 booster.stop();
	 booster.release();
	 
	 high_speed_alert.stop();
	 high_speed_alert.release();
	 
	 crash_alert.stop();
	 crash_alert.release();

}

/**
 * Starts an interstitial load only when none is pending or waiting to be shown. It returns true
 * only when a new request was actually sent.
 */
public boolean fetchAd()
{
	boolean return_bool = false;
	
	if(fetchingAdAndNotShownYet_flag == false && interstitial != null)
	{
		// This local request shadows the banner's adRequest field, so each interstitial load gets
		// a new request.
		AdRequest adRequest = new AdRequest.Builder()
		.build();
        interstitial.loadAd(adRequest);
        // The flag stays true until showAd shows an ad, and a second fetchAd before then does
        // nothing.
        fetchingAdAndNotShownYet_flag = true;
        return_bool = true;
     }
	return return_bool;
		
}


/**
 * Returns true only when an ad was shown. Showing clears the pending flag but does not start the
 * next load; the caller fetches again. When no ad is ready, the flag argument lets this call start
 * a load, but only if none is already pending.
 */
public boolean showAd(boolean initiateFetchAdIfNeeded_flag)
{
	boolean return_bool = false;
	if(interstitial != null)
	{
	if(interstitial.isLoaded())
    {
        interstitial.show();
		// Clearing the flag lets the next fetchAd send a new request.
		fetchingAdAndNotShownYet_flag = false;
	return_bool = true;
	}
	else if(initiateFetchAdIfNeeded_flag == true && fetchingAdAndNotShownYet_flag == false)
	{
		// Only reached when no ad is loaded and none is pending.
		fetchAd();
	}
	}
	return return_bool;
}

// ===========================================================
// FUNCTIONS
// ===========================================================
	
	
    // Reads race track points from an XML asset and joins them into a closed contour of Line entities.
    // Returns null when the asset cannot be opened.
    public ArrayList<Line> create_track_from_XML(String asset_path,String tag_keyname,String tag_keyname_line)
    {
	    // Filled in document order, one Line per contour segment. The closing segment is added
	    // last, after the loop.
	    ArrayList<Line> temp_track_raceTrack_MapLine = new ArrayList<Line>();
	    Vector2 FirstPoint = null;
	    Vector2 SecondPoint = null;
	    Vector2 CurrentPoint = null;
	    Vector2 LastPoint = null;

	    Line lineMap;		
		
		AssetManager assetManager = getAssets();

		InputStream stream = null;
		try {
			// A missing asset leaves stream null, which leads to the null result at the end.
			stream = assetManager.open(asset_path);
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		if (stream != null) { // if the xml file found
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setValidating(false);
			dbf.setIgnoringComments(false);
			// Whitespace-only text between elements is dropped, so the child lists hold only the
			// line elements.
			dbf.setIgnoringElementContentWhitespace(true);
			// With namespace awareness on, getElementsByTagName still matches the plain element
			// names used in these files.
			dbf.setNamespaceAware(true);

			DocumentBuilder db = null;
			try {
				db = dbf.newDocumentBuilder();
			} catch (ParserConfigurationException e1) {
				e1.printStackTrace();
			}
			Document document = null;
			try {
				// The whole asset is parsed into a DOM before any element is read.
				document = db.parse(stream);
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The root element is only used to search for the track element below it.
			Element root = document.getDocumentElement();
			// running the root node
			
				NodeList deadNodeList = root.getElementsByTagName(tag_keyname);
				// Zero or several track elements give an empty list rather than null.
				if (deadNodeList.getLength() == 1) { // only when there is exactly one track element
					// The single track element holds the max attribute and all the line elements.
					Element carElement = (Element) deadNodeList.item(0);
					// get max
					int max = Integer.parseInt(carElement.getAttribute("max"));
					// max is only checked to be positive. The point count comes from the child
					// elements.
					if (max > 0) { // if max>0
						// getElementsByTagName searches all descendants in document order, so
						// nested line elements would count too.
						NodeList entitiesItemsNodList = carElement
								.getElementsByTagName(tag_keyname_line);

						int numEntities = entitiesItemsNodList.getLength();
					
						// idx counts elements of every type, so the idx 0 and idx 1 checks below
						// refer to element positions.
						for (int idx = 0; idx < numEntities; idx++) {
							Element entityElement = (Element) entitiesItemsNodList
									.item(idx);

							// the id is parsed but not used
							Integer.parseInt(entityElement
									.getAttribute("id"));

							float LineX_start = Float
									.parseFloat(entityElement
											.getAttribute("x1"));

							float LineY_start = Float
									.parseFloat(entityElement
											.getAttribute("y1"));

							// The line type decides whether the element adds a contour point; only
							// type 0 is handled.
							int LineType = Integer.parseInt(entityElement.getAttribute("tline"));
							
							// Only tline 0 adds a point. Elements of other types still advance
							// idx, so idx 0 and 1 mean element positions, not the first and second
							// contour points.
							switch (LineType)
							{
							case 0:
							// continue contour line
										if (idx==0)
										{
										// The contour needs its first two points at elements 0 and
										// 1. Both FirstPoint and LastPoint must be set before the
										// closing segment is built.
										FirstPoint = new Vector2(LineX_start,LineY_start);	
										}
										else if (idx==1)
										{
											// The second point completes the first segment, and it
											// becomes the point the next segment starts from.
											SecondPoint = new Vector2(LineX_start,LineY_start);
											// The first segment waits for the second point because
											// a single point makes no line.
											lineMap = new Line(FirstPoint.x,FirstPoint.y,SecondPoint.x,SecondPoint.y);
											temp_track_raceTrack_MapLine.add(lineMap);
											Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+FirstPoint.x+" Y1:"+FirstPoint.y+" X2:"+SecondPoint.x+" LINE Y2:"+SecondPoint.y);
											LastPoint = SecondPoint;
										}
										else
										{
											// Every later point makes one segment from the
											// previous point to itself.
											CurrentPoint = new Vector2(LineX_start,LineY_start);
											lineMap = new Line(LastPoint.x,LastPoint.y,CurrentPoint.x,CurrentPoint.y);
											Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+CurrentPoint.x+" LINE Y2:"+CurrentPoint.y);
											temp_track_raceTrack_MapLine.add(lineMap);	
											// LastPoint carries the chain forward, so points are
											// joined in document order.
											LastPoint = CurrentPoint;
										}
							break;
							}
						}
						
						// close the contour back to the first point
						SecondPoint = new Vector2(FirstPoint.x,FirstPoint.y);
						// The closing segment makes N points give N lines. For example, points A,
						// B, C and D give AB, BC, CD and DA.
						lineMap = new Line(LastPoint.x,LastPoint.y,SecondPoint.x,SecondPoint.y);
						// The closing segment returns from the last point to a copy of the first,
						// so N points give N lines.
						Log.d("RACETRACK LINE","RACETRACK LAST LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+SecondPoint.x+" LINE Y2:"+SecondPoint.y);
						temp_track_raceTrack_MapLine.add(lineMap);
					}
				}																	
		}
		else
		{
			// A null result marks a missing asset, while an empty list marks a file that gave no
			// track.
			temp_track_raceTrack_MapLine = null;
		}
        
	    // The caller receives null for a missing asset, an empty list when there is no single
	    // track element or max is not positive, and the closed contour otherwise.
	    return temp_track_raceTrack_MapLine;    	
    }

}
