package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race0;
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
import com.caltetec.designer.AI.mcqueen_designer_AI;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import android.content.SharedPreferences;
import android.util.Log;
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
import android.opengl.GLES20;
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
import android.content.Context;
import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.Debug;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import android.app.AlertDialog;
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

/**
 * Race map designer screen.
 */
public class mcqueen_progressbar_designer_racemap0_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener
{

	/**
	 * Level number spliced into every per-level asset path: background, sky layers, music, police
	 * sprites, race_info.xml and the police station collision image all come from a folder named
	 * level plus this value, so a new level needs all of those files.
	 */
	public int LEVEL_RACE = 0;

	public ArrayList<Vector2> track_raceTrack_MapPoints = new ArrayList<Vector2>();
	/**
	 * Closed chain of track segments read from race_info.xml by load_resources_scene: each segment
	 * starts where the previous one ended and the last returns to the first point, so N points
	 * give N segments. Every create_* method derives its own offset path from this list, and
	 * create_police also takes element 13 as its start line, so the list needs at least fourteen
	 * entries.
	 */
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Cleared in load_resources_scene; create_mcqueen declares a local list of the same name and
	 * builds the player's offset path there, so this field is not the list the player's waypoint
	 * listener reads.
	 */
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();

	/**
	 * Offset path of the first opponent, appended to by create_opponent1. The waypoint listener
	 * reads element i when waypoint i starts, so the order of segments must match the order of
	 * points fed to the Bezier path.
	 */
	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Offset path of the second opponent, built by create_opponent2 in the same way and indexed by
	 * waypoint number.
	 */
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();

	// grid container for shapes
	public int[] Array_body_numbers = {
	// Line 1
	10, 11, 12, 13, 14, 15, 16, 17,
	// Line 2
	20, 21, 22, 23, 24, 25, 26, 27,
	// Line 3
	30, 31, 32, 33, 34, 35, 36, 37,
	// Line 4
	40, 41, 42, 43, 44, 45, 46, 47,
	// Line 5
	50, 51, 52, 53, 54, 55, 56, 57,
	// Line 6
	60, 61, 62, 63, 64, 65, 66, 67,
	// Line 7
	70, 71, 72, 73, 74, 75, 76, 77,
	// Line 8
	80, 81, 82, 83, 84, 85, 86, 87,
	// Line 9
	90, 91, 92, 93, 94, 95, 96, 97 };

	/**
	 * Reset to 1.0 whenever load_resources_scene runs.
	 */
	public volatile float mc_queen_engine_sound_rate = 1.0F;



	
	// cleared when the race stops
	public volatile boolean isRaceEnabled = false;
	/**
	 * True while the police car is chasing: set by the scene update handler when the player passes
	 * the police station fast after enough warnings, cleared when the police finish two laps. It
	 * selects which collision set is checked and lets onResume restart the chase sound.
	 */
	public volatile boolean isPoliceEnabled = false;
	/**
	 * Gates the scene collision checks; it is false after each load and set true by the player's
	 * path listener every time a lap finishes, so no collision can end the race before the first
	 * lap is done.
	 */
	public volatile boolean isCollisionEnabled = false;

	/**
	 * Remembers whether the player's fire particles are on, so the update handler starts the
	 * booster sound and toggles particles only when the speed crosses 9, not on every 100 ms tick.
	 */
	public volatile boolean IS_MCQUEEN_BOOSTER = false;
	/**
	 * Count of sharp-turn warnings for the player, raised at most once per 3 seconds by the
	 * waypoint listener; reaching 40 sends the car off the track.
	 */
	public volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	/**
	 * Raised by one for every checked frame in which the player's box overlaps an opponent box, so
	 * it counts frames of contact rather than separate hits; at 5 the race ends in a crash.
	 */
	public volatile int IS_MCQUEEN_COLLISIONED = 0;
	/**
	 * Police warnings given at the station. It rises only when the alert sound actually starts,
	 * and once it is above 2 the next fast contact starts the chase; the police set it back to 1
	 * after a chase, so two more alerts come before the next one.
	 */
	public volatile int IS_MCQUEEN_POLICE_WARNED = 0;

	// MCQUEEN FEATURES
	// character's behaviour
	public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN = 7;
	public final float MAX_SPEED_MCQUEEN = 10.0F;
	public final float MEDIUM_SPEED_MCQUEEN = 3.0F;
	public final float ACCEL_NORM_MCQUEEN = 0.2F;
	public final float ACCEL_FAST_MCQUEEN = 0.4F;
	public final float BRAKE_NORM_MCQUEEN = 0.2F;
	public final float BRAKE_FAST_MCQUEEN = 0.9F;
	public final float RANGE_EXAUST_FIRE_MCQUEEN = 2.0F;

	// OPPONENT#1 FEATURES
	// character's behaviour
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1 = 30;
	public final float MAX_SPEED_OPPONENT1 = 9.0F;
	public final float MEDIUM_SPEED_OPPONENT1 = 3.0F;
	public final float ACCEL_NORM_OPONENT1 = 0.4F;
	public final float ACCEL_FAST_OPONENT1 = 0.6F;
	public final float BRAKE_NORM_OPONENT1 = 0.6F;
	public final float BRAKE_FAST_OPONENT1 = 0.9F;
	public final float RANGE_EXAUST_FIRE_OPONENT1 = 1.8F;

	// OPPONENT#2 FEATURES
	// character's behaviour
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2 = 42;
	public final float MAX_SPEED_OPPONENT2 = 8.0F;
	public final float MEDIUM_SPEED_OPPONENT2 = 3.0F;
	public final float ACCEL_NORM_OPONENT2 = 0.5F;
	public final float ACCEL_FAST_OPONENT2 = 0.7F;
	public final float BRAKE_NORM_OPONENT2 = 0.6F;
	public final float BRAKE_FAST_OPONENT2 = 0.9F;
	public final float RANGE_EXAUST_FIRE_OPONENT2 = 1.6F;

	// POLICE FEATURES
	// character's behaviour
	public final float MAX_SPEED_POLICE = 9.0F;
	public final float MEDIUM_SPEED_POLICE = 3.0F;
	public final float ACCEL_NORM_POLICE = 0.5F;
	public final float ACCEL_FAST_POLICE = 0.7F;
	public final float BRAKE_NORM_POLICE = 0.6F;
	public final float BRAKE_FAST_POLICE = 0.9F;
	public final float RANGE_EXAUST_FIRE_POLICE = 1.8F;
	
	// Game AI	
	public volatile float mcqueen_speed_inc = 1.0F;

	/**
	 * Laps finished by each car, raised in each path's onPathFinished. Ten player laps win, ten
	 * laps by either opponent lose, and two police laps end a chase and reset the police count to
	 * 0.
	 */
	public volatile int lap_number_mcqueen = 0;
	public volatile int lap_number_opponent1 = 0;
	public volatile int lap_number_opponent2 = 0;
	public volatile int lap_number_police = 0;


	// ===========================================================
	// Fields
	// ===========================================================

	public volatile boolean button_action_disabled = false; // when set to true (only once), no buttons are anymore in action!

	/**
	 * Each atlas is 1024 by 1024 and receives regions at fixed pixel offsets from the loaders in
	 * this class, so images sharing an atlas must keep to separate areas; load_resources_scene
	 * hands all of these atlases to the texture manager in one call.
	 */
	public BitmapTextureAtlas Designer_Background_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Parts_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	/* Load resources - START */
	public BitmapTextureAtlas Designer_Cars_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons2_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
	
	//////////////////////////////////////////////////
	////////////Sources (for the Designer)\\\\\\\\
	
	// Designer indicators and assets.
	public BitmapTextureAtlas Designer_indicators_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Track_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Animation atlas 2 holds the engine particle images, each car's normal and fire images placed
	 * at x offsets in steps of 25 along the top row.
	 */
	public BitmapTextureAtlas Designer_Animations_textureatlas1 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas2 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
	public BitmapTextureAtlas Designer_Animations_textureatlas3 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	//number animation indicator
	public BitmapTextureAtlas Designer_Numbers_textureatlas3 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Each sky layer has its own atlas and is loaded at offset 0,0, so a sky image can use the
	 * whole atlas area.
	 */
	public BitmapTextureAtlas Designer_Weather_textureatlas1 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas2 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	// ===========================================================
	// Fields
	// ===========================================================

	public String Loading_path = "images/mcqueen/menus_high/";

	// Designer indicators, panels, loading screen

	/*-------------------*/
	public String Designer_path = "images/mcqueen/designer/";

	// Camera, input, randomness
	private ZoomCamera mCamera;
	private SurfaceScrollDetector mScrollDetector;
	
	/**
	 * Created in load_resources_scene before the create_* methods run, which use it to pick engine
	 * particle images and the police sprite file.
	 */
	private Random rand;

	// Ads
	private AdRequest adRequest;
	/**
	 * Banner ad view taken from the layout in onCreate; it turns visible only after an ad has
	 * loaded.
	 */
	private AdView adView;
	/**
	 * Full-screen ad requested in onCreate through fetchAd and shown on the UI thread when the
	 * player crashes or is arrested, provided it has finished loading.
	 */
	public InterstitialAd interstitial;

	// Sound
	private Music mMusic;
	/**
	 * Looped engine sound chosen by the vehicle's engine index; started in
	 * enable_mcqueen_sound_smoke and stopped and released in StopDisable_race.
	 */
	public volatile Sound mc_queen_engine_sound;
	/*------------------*/
	public volatile mcqueen_game_mediaplayerEx booster;
	/**
	 * Each media player is created and prepared asynchronously in load_sounds and set to null if
	 * its asset cannot be opened; callers check for null and isPlaying before start so a playing
	 * sound is not restarted, and release_all_sounds frees them in onDestroy.
	 */
	public volatile mcqueen_game_mediaplayerEx brake_sound0;
	public volatile mcqueen_game_mediaplayerEx crash;
	public volatile mcqueen_game_mediaplayerEx crash_alert;
	public volatile mcqueen_game_mediaplayerEx engine_sound1;
	public volatile mcqueen_game_mediaplayerEx high_speed_alert;
	public volatile mcqueen_game_mediaplayerEx lap;
	public volatile mcqueen_game_mediaplayerEx lap_beep;
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile mcqueen_game_mediaplayerEx police_alert_sound;
	
	//sounds
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	
	
	
	  // sound sources
	public volatile mcqueen_game_mediaplayerEx race_beep;
	public volatile mcqueen_game_mediaplayerEx skid;
	public volatile mcqueen_game_mediaplayerEx skid_end;
	public volatile mcqueen_game_mediaplayerEx win;

	/**
	 * System vibrator, fetched in load_resources_scene; the vibrate calls in this class rely on
	 * that having run.
	 */
	public volatile Vibrator vibration;
	//MAIN OBJECTS
	// Layers
	public Scene DesignerScene;	
	/**
	 * Scene returned by onLoadScene while load_resources_scene builds DesignerScene; the loader's
	 * onComplete then switches the engine to DesignerScene.
	 */
	public Scene LoadScene;	

	// mainScene static elements
	public Sprite lbackground;
	/**
	 * Level background region, loaded in load_resources_scene and drawn by a sprite at z-index 1
	 * so the other parts sit on top of it.
	 */
	private TextureRegion Designer_background;

	/* designer */
	public volatile mcqueen_racemap_animated_part_race0 you_win_banner;
	

	// Race animation parts
	
	public volatile mcqueen_racemap_animated_part_race0 you_lose_banner;
	/**
	 * Result banners share one position and are attached hidden; whichever outcome happens sets
	 * alpha 0, makes its banner visible and fades it in.
	 */
	public volatile mcqueen_racemap_animated_part_race0 you_crash_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_crash_corners_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_arrest_banner;
	
	//objects
	public volatile mcqueen_racemap_animated_part_race0 mcqueen;
	/**
	 * Computer-driven cars, each built by its create_opponent method and moved by a looping Bezier
	 * path modifier.
	 */
	public volatile mcqueen_racemap_animated_part_race0 opponent1;
	public volatile mcqueen_racemap_animated_part_race0 opponent2;
	public volatile mcqueen_racemap_animated_part_race0 police;

	/**
	 * Marker drawn one layer below the player car and moved to the car's position every frame;
	 * Disable_all_elements hides it when a race ends.
	 */
	public volatile mcqueen_racemap_animated_part_race0 mcqueen_target;

    	//mcqueen cars animation tracks
	public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
	/**
	 * Path modifiers of the other cars; the smoke variants below use the same path and duration so
	 * the 1x1 markers they move stay on the same point as their car.
	 */
	public volatile mcqueen_BezierCustomPathModifier police_cPM;
	public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;

    	/**
    	 * Each runs over the same BezierPath object and the same duration as its car's modifier,
    	 * with an empty listener, so only the car's modifier triggers lap and turn logic.
    	 */
    	public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
	/*------------------*/
	public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
	
	/* opponent#1 emitters */
    	public volatile PointParticleEmitter opponent1_emitter;
	/**
	 * Normal smoke of the first opponent; the opponent's update handler makes it visible every
	 * frame and turns spawning on or off with its speed logic.
	 */
	public volatile ParticleSystem opponent1_particle;

	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	/**
	 * Fire effect of the first opponent, spawning only while its speed factor is at least 7.2.
	 */
	public volatile ParticleSystem opponent1_engine_fire_particle;

	/* opponent#2 emitters */
    	public volatile PointParticleEmitter opponent2_emitter;
	public volatile ParticleSystem opponent2_particle;

	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile ParticleSystem opponent2_engine_fire_particle;



	
	
	// particle emitters
	/* mcqueen emitters */
    	public volatile PointParticleEmitter mcqueen_emitter;
		
	// particles
	public volatile ParticleSystem mcqueen_particle;
	/* Load resources - END */

	/* Class models - START */
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile ParticleSystem mcqueen_engine_fire_particle;

	/* police emitters */
    	public volatile PointParticleEmitter police_emitter;
	public volatile ParticleSystem police_particle;

	public volatile PointParticleEmitter police_engine_fire_emitter;
	public volatile ParticleSystem police_engine_fire_particle;

	
    	/**
    	 * Invisible 1x1 markers moved along the same path as each car. The car sprite is shifted
    	 * by half its size every frame, so emitters, collision boxes and explosions are positioned
    	 * from these markers instead.
    	 */
    	public volatile  mcqueen_racemap_animated_part_race0 smoke_mcqueen;
	public volatile  mcqueen_racemap_animated_part_race0 smoke_opponent1;
	public volatile  mcqueen_racemap_animated_part_race0 smoke_opponent2;
	public volatile  mcqueen_racemap_animated_part_race0 smoke_police;

	/**
	 * Explosion animations built in load_resources_scene, attached hidden, and shown centred on
	 * the smoke markers when the player's contact count reaches 5.
	 */
	public volatile  mcqueen_racemap_animated_part_race0 mcqueen_explosion;
	public volatile  mcqueen_racemap_animated_part_race0 opponent1_explosion;
	public volatile  mcqueen_racemap_animated_part_race0 opponent2_explosion;


	/**
	 * Hidden copy of the player car that takes over when the car leaves the track after 40 drift
	 * warnings; a PhysicsHandler moves it in a straight line.
	 */
	public volatile mcqueen_racemap_animated_part_race0 mcqueen_outlane;

	/**
	 * Frame bars around the controls, attached at the end of load_resources_scene with z-index
	 * 105.
	 */
	public volatile mcqueen_racemap_animated_part_race0 leftBar;
	public volatile mcqueen_racemap_animated_part_race0 rightBar;
	public volatile mcqueen_racemap_animated_part_race0 bottomBar;
	/**
	 * Speed meter needle; its own update handler sets its rotation from mcqueen_speed_inc.
	 */
	public volatile mcqueen_racemap_animated_part_race0 speedSpike;
	public volatile mcqueen_racemap_animated_part_race0 car_damage_shape;

	public volatile mcqueen_racemap_animated_part_race0 car_damage_L0;
	public volatile mcqueen_racemap_animated_part_race0 car_damage_L1;
	public volatile mcqueen_racemap_animated_part_race0 car_damage_L2;
	
	// Animation parts
	public volatile mcqueen_racemap_animated_part_race0 button_highlight1;
	/**
	 * Second small highlight, moved next to the reload and exit buttons by StopDisable_race.
	 */
	public volatile mcqueen_racemap_animated_part_race0 button_highlight2;

    /**
     * Large highlights around the speed and brake buttons, brought to the front by bSpeedControls
     * and hidden when the race stops.
     */
    public  volatile mcqueen_racemap_animated_part_race0 button_highlight_big_L;
    public  volatile mcqueen_racemap_animated_part_race0 button_highlight_big_R;
	/*-------------------*/
	public volatile mcqueen_racemap_animated_part_race0 lap_number_indicator;
	public volatile mcqueen_racemap_animated_part_race0 speedMeter;
	// start semaphore

	public volatile mcqueen_racemap_animated_part_race0 tStartLight;

	/**
	 * Parked police car at a fixed spot, animated while the player is being warned and hidden
	 * during a chase; the chasing police car loads the same sprite file.
	 */
	public volatile mcqueen_racemap_animated_part_race0 police_standalone;

	/**
	 * Collision groups read by the scene update handler; they are assigned only at the end of
	 * load_resources_scene, after every box exists.
	 */
	public volatile Shape[] Mcqueen_collisionSprites;
	public volatile Shape[] Police_collisionSprites;
	public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] RaceItems_collisionSprites;
	public volatile Shape[] Jumps_collisionSprites;
	/**
	 * Holds the chasing police sprite itself, not collBox_police, so an arrest is tested against
	 * the police car's own shape.
	 */
	public volatile Shape[] PoliceCar_collisionSprites;

	/**
	 * Three-by-three tile sheets for the animated button highlights.
	 */
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;

	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;

	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	
	//buttons
	public volatile mcqueen_racemap_button_speed_race0 speed_button; 
	/**
	 * Brake button on the right edge; bSpeedControls registers it as a touch area.
	 */
	public volatile mcqueen_racemap_button_brake_race0 brake_button;

	/**
	 * The generic buttons carry ids 1 to 4 in the order start engine, race, reload and exit.
	 */
	public volatile mcqueen_racemap_button_generic_race0 start_engine_designer_button;
	public volatile mcqueen_racemap_button_generic_race0 exit_designer_button;
	
	
	
	// Race and reload buttons
	public volatile mcqueen_racemap_button_generic_race0 race_designer_button;
	/**
	 * Reload becomes touchable only after a race stops, through StopDisable_race.
	 */
	public volatile mcqueen_racemap_button_generic_race0 reload_designer_button;
	/*------------------*/
	//collision detection

	public volatile PixelPerfectSprite collBox_mcqueen;

	/**
	 * Every car's collision texture is loaded from the same collbox.png at the same atlas offset,
	 * so all car boxes share one shape.
	 */
	public volatile PixelPerfectTextureRegion collBox_mcqueen_tx;

	public volatile PixelPerfectSprite collBox_opponent1;

	public volatile PixelPerfectTextureRegion collBox_opponent1_tx;

	public volatile PixelPerfectSprite collBox_opponent2;

	public volatile PixelPerfectTextureRegion collBox_opponent2_tx;

	public volatile PixelPerfectSprite collBox_police;

	public volatile PixelPerfectTextureRegion collBox_police_tx;


	/**
	 * Fixed box at 705,350 marking the police station; touching it at speed 9 or above gives a
	 * warning and later starts a chase.
	 */
	public volatile PixelPerfectSprite collBox_policeStation;

	public volatile PixelPerfectTextureRegion collBox_policeStation_tx;


	/**
	 * True from an ad request until an ad is shown through showAd, so fetchAd does not request a
	 * second ad while one is pending.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;


	// Enables the speed and brake buttons and brings them, with their highlights, to the front
	public void bSpeedControls()
	{
		// Registering the touch areas lets the two buttons receive touches from now on. Each
		// entity below is detached and re-attached, which moves it to the end of the child list so
		// it draws after earlier siblings; detachSelf comes first because an entity that already
		// has a parent cannot be attached again.
		DesignerScene.registerTouchArea(speed_button);
		DesignerScene.registerTouchArea(brake_button);

		button_highlight_big_L.detachSelf();
		DesignerScene.attachChild(button_highlight_big_L);
		button_highlight_big_L.oThis_object_animate_now = true;

		button_highlight_big_R.detachSelf();
		DesignerScene.attachChild(button_highlight_big_R);
		button_highlight_big_R.oThis_object_animate_now = true;

		// The small highlight marked the start controls and is hidden once the driving buttons are
		// live.
		button_highlight1.setVisible(false);
		button_highlight1.oThis_object_animate_now = false;

		speed_button.detachSelf();
		DesignerScene.attachChild(speed_button);
		brake_button.detachSelf();
		DesignerScene.attachChild(brake_button);
	}

	// Shows or removes the start engine button
	public void bStartEngine(boolean tenable)
	{
		// With true the button is registered, moved to the end of the child list, and the small
		// highlight is put on top of it and set animating; load_resources_scene calls it this way
		// before DesignerScene is shown.
		if (tenable)
		{
			DesignerScene.registerTouchArea(start_engine_designer_button);
			start_engine_designer_button.detachSelf();
			DesignerScene.attachChild(start_engine_designer_button);

			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now = true;
		}
		else
		{
			// scene changes must happen on the update thread
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable()
			{
				@Override
				public void run()
				{
					// Unregistering before detaching means no touch can reach the button once it
					// has left the scene.
					DesignerScene.unregisterTouchArea(start_engine_designer_button);
					DesignerScene.detachChild(start_engine_designer_button);
					start_engine_designer_button.detachSelf();
				}
			});
		}
	}
/**
 * Race map designer activity: race start and stop handling, sound and particle
 * setup for the cars, the meter and banner construction, and the weather cloud layers.
 */
	
	
	public void bStartRace(boolean tenable){
		// The race button gets the same treatment as the start button in bStartEngine; the
		// existing small highlight is moved onto it instead of a new one being made.
		if (tenable)
			{
			DesignerScene.registerTouchArea(race_designer_button);
			race_designer_button.detachSelf();
			DesignerScene.attachChild(race_designer_button);
			// 426,504 places the highlight 15 px left of the race button at x 441, the same offset
			// as 340,504 for the start button at x 355.
			button_highlight1.setPosition(426, 504);
			}
		else
			{
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable(){
				@Override
				public void run(){
				DesignerScene.unregisterTouchArea(race_designer_button);
				DesignerScene.detachChild(race_designer_button);
				race_designer_button.detachSelf();
				}
			});	
			}
	}

	/**
	 * Starts the engine sound once, loops the vehicle's engine Sound, vibrates for 0.4 s and
	 * attaches the player and opponent particle systems hidden, with each emitter 11 px up and
	 * left of its car. It needs create_mcqueen, create_opponent1 and create_opponent2 to have
	 * built these systems; the police systems are attached by create_police, and the cars' update
	 * handlers show the particles later.
	 */
	public void enable_mcqueen_sound_smoke(){
	
		// start engine sound
		if ( (engine_sound1 != null) && (!engine_sound1.isPlaying()) ){
			engine_sound1.start();
		}
		
		// Then, start and LOOP, final level car engine or MUSICAL THEME
		if ( (mc_queen_engine_sound != null) ){
			// setLooping comes before play so the very first playback already repeats.
			mc_queen_engine_sound.setLooping(true);
			mc_queen_engine_sound.play();	
		}
		// Vibrate for 0.4 sec.
        vibration.vibrate(400);
		
		// PARTICLE ATTACH
		mcqueen_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		// Emitters start at the car sprites; once the cars move, the update handlers recentre them
		// on the smoke markers every frame.
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		
		opponent1_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent1_engine_fire_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		
		opponent2_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		
		// Each system is attached but hidden, so it already follows its emitter while the update
		// handlers decide when to show it.
		DesignerScene.attachChild(mcqueen_particle);
		mcqueen_particle.setVisible(false);
		DesignerScene.attachChild(mcqueen_engine_fire_particle);
		mcqueen_engine_fire_particle.setVisible(false);
		DesignerScene.attachChild(opponent1_particle);
		opponent1_particle.setVisible(false);
		DesignerScene.attachChild(opponent1_engine_fire_particle);
		opponent1_engine_fire_particle.setVisible(false);
		DesignerScene.attachChild(opponent2_particle);
		opponent2_particle.setVisible(false);
		DesignerScene.attachChild(opponent2_engine_fire_particle);
		opponent2_engine_fire_particle.setVisible(false);

	}
	
	
	/**
	 * Starts the countdown: vibrates, sets the start light animating and plays the start beep if
	 * it is not already playing. isRaceEnabled is not changed here.
	 */
	public void enable_race(){
		// Vibrate for 0.3 sec.
        vibration.vibrate(300);
        
        // Now, start animation of the semafore signal
        tStartLight.oThis_object_animate_now=true;
		// start subtle "Beep!" sound
		if ( (race_beep != null) && (!race_beep.isPlaying()) ){
			race_beep.start();
			}


	}
	
	
	/**
	 * Ends the race for every outcome: win, loss, crash and arrest all call it from the update
	 * thread. It locks the buttons, clears isRaceEnabled so the collision and opponent speed logic
	 * stop, shows reload and exit with a highlight, hides and freezes the player and both
	 * opponents with their particles, and stops and releases the engine Sound. The police are left
	 * as they are; the win, loss and arrest paths call Disable_all_elements first, which stops the
	 * police particles.
	 */
	public void StopDisable_race(){
		
		//disable ALL buttons actions
		button_action_disabled=true;
		// Vibrate for 0.8 sec.
        vibration.vibrate(800);
        
        // Hide the big button highlights
		button_highlight_big_L.setVisible(false);
		button_highlight_big_R.setVisible(false);
		
		// Race is over
		isRaceEnabled=false;
		
		
		
		// NOW BACK TO MENU ITEMS
		// Level has been taken or failed
		// Reload Menu Action
		DesignerScene.registerTouchArea(reload_designer_button);
		// Detaching and re-attaching puts each button at the end of the child list so it draws
		// over earlier siblings of the same z-index.
		reload_designer_button.detachSelf();
		DesignerScene.attachChild(reload_designer_button);
		// Exit Menu Action
		DesignerScene.registerTouchArea(exit_designer_button);
		exit_designer_button.detachSelf();
		exit_designer_button.setVisible(true);
		DesignerScene.attachChild(exit_designer_button);

		button_highlight2.detachSelf();
		DesignerScene.attachChild(button_highlight2);
		button_highlight2.oThis_object_animate_now=true;
		button_highlight2.setVisible(true);
		// 526,504 sits 15 px left of the reload button at x 541, the offset used for the other
		// highlights.
		button_highlight2.setPosition(526, 504);

		// BRAKE
		// SPEED
		speed_button.setVisible(false);
		brake_button.setVisible(false);
		
		// mcqueen invisible and no actions
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		collBox_mcqueen.setVisible(false);
		collBox_policeStation.setVisible(false);
		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// setIgnoreUpdate stops the entity's update handlers and modifiers, so the car and its
		// marker halt where they are instead of continuing along the path unseen.
		mcqueen.setIgnoreUpdate(true);
		smoke_mcqueen.setIgnoreUpdate(true);

		// opponent invisible and no actions
		opponent1.setVisible(false);		
		smoke_opponent1.setVisible(false);
		collBox_opponent1.setVisible(false);
		opponent1_particle.setVisible(false);
		opponent1_particle.setParticlesSpawnEnabled(false);
		opponent1_engine_fire_particle.setVisible(false);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent1.setIgnoreUpdate(true);
		smoke_opponent1.setIgnoreUpdate(true);
		
		// opponent invisible and no actions
		opponent2.setVisible(false);		
		smoke_opponent2.setVisible(false);
		collBox_opponent2.setVisible(false);
		opponent2_particle.setVisible(false);
		opponent2_particle.setParticlesSpawnEnabled(false);
		opponent2_engine_fire_particle.setVisible(false);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent2.setIgnoreUpdate(true);
		smoke_opponent2.setIgnoreUpdate(true);
		
		// mc queen engine smoke and sound
		//stop current and big engine sound
		if (mc_queen_engine_sound != null){
			// Looping is turned off before stopping, then the Sound is released.
			mc_queen_engine_sound.setLooping(false);
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
			}

	}
	
	
	/**
	 * Builds the five result banners, the speed meter with its needle, and the damage frame with
	 * three lamps, all at z-index 105, then attaches them and sorts the scene so that value takes
	 * effect: they draw above the track parts (z 0 to 17) and the clouds (100) but below the
	 * buttons (110 and 115). The banners come from the indicators atlas at offsets 501 px apart
	 * across and 296 or 297 px apart down, so a new image there must use a free area.
	 */
	public void create_meters_banners(){
	
		// Text dialog "You Lose"
		you_lose_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"lose.png",
						0,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		// Banners stay hidden until an outcome; callers then set alpha 0, make them visible and
		// call fadeIn.
		you_lose_banner.setVisible(false);
		you_lose_banner.setZIndex(105);
	
		
		// Text dialog "You Win"
		you_win_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"win.png",
						501,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		you_win_banner.setVisible(false);
		you_win_banner.setZIndex(105);
		
		
		// Text dialog "You Got Arrested"
		 you_arrest_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"arrest.png",
						0,296,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		you_arrest_banner.setVisible(false);
		you_arrest_banner.setZIndex(105);
		
		
		
		// Text dialog "You crashed... corners have to be taken safely"
		 you_crash_corners_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"corners.png",
						501,296,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		you_crash_corners_banner.setVisible(false);
		you_crash_corners_banner.setZIndex(105);
		
		
		
		// Text dialog "You crashed"
		 you_crash_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"crash.png",
						0,593,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		you_crash_banner.setVisible(false);
		you_crash_banner.setZIndex(105);
		
		
		// full meter background
		   speedMeter = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				0.0f, 
				0.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"meter_background.png",
						501,593,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				159,157,
				1,1,30,
				1,
				true, 0, 0
				);
		speedMeter.setZIndex(105);

		
		// Meter "Spike"
		speedSpike = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				21, 
				5.0f, 
				5.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"meter_spike.png",
						700,593,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				150,150,
				1,1,30,
				1,
				true, 0, 0
				);
		// The needle starts at 0 degrees and is turned by the handler registered at the end of
		// this method.
		speedSpike.setRotation(0.0f);
		speedSpike.setZIndex(105);
		
		DesignerScene.attachChild(speedMeter);
		DesignerScene.attachChild(speedSpike);
		
		// damage meter frame
		car_damage_shape = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				35.0f, 
				111.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_BannersIndicators_textureatlas1,
						Designer_path+"damage_frame.png",
						645,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				170,50,
				1,1,30,
				1,
				true, 0, 0
				);
		car_damage_shape.setZIndex(105);
		DesignerScene.attachChild(car_damage_shape);
		
		// damage meter led0
		car_damage_L0 = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				42.0f, 
				125.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_BannersIndicators_textureatlas1,
						Designer_path+"damage_L0.png",
						815,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				33,26,
				1,1,30,
				1,
				true, 0, 0
				);
		car_damage_L0.setZIndex(105);	
		DesignerScene.attachChild(car_damage_L0);
		
		// damage meter led1
		car_damage_L1 = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				75.0f, 
				119.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_BannersIndicators_textureatlas1,
						Designer_path+"damage_L1.png",
						848,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				33,32,
				1,1,30,
				1,
				true, 0, 0
				);			
		car_damage_L1.setZIndex(105);
		DesignerScene.attachChild(car_damage_L1);

		// damage meter led2
		car_damage_L2 = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				108.0f, 
				119.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_BannersIndicators_textureatlas1,
						Designer_path+"damage_L2.png",
						881,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				29,33,
				1,1,30,
				1,
				true, 0, 0
				);		
		car_damage_L2.setZIndex(105);
		DesignerScene.attachChild(car_damage_L2);
		
		// FINALLY
		DesignerScene.attachChild(you_win_banner);
		DesignerScene.attachChild(you_lose_banner);
		DesignerScene.attachChild(you_arrest_banner);
		DesignerScene.attachChild(you_crash_corners_banner);
		DesignerScene.attachChild(you_crash_banner);
		DesignerScene.sortChildren();
		
		
		// Now we must create a SYNCHRO between angle rotateUP of this meter and the speed
		
		speedSpike.registerUpdateHandler(new IUpdateHandler()
		{
			@Override
			public void onUpdate(float pSecondsElapsed){
				// The needle is updated at most every 80 ms, timed by the wall clock against a
				// static timestamp in mcqueen_designer_AI rather than by frame count.
				if (mcqueen_designer_AI.speedmeter_cTime <= System.currentTimeMillis()){ 
					// 25 degrees per unit of speed: a factor of 1 points the needle at 25 degrees,
					// 4 at 100 and 10 at 250.
					mcqueen_progressbar_designer_racemap0_Activity.this.speedSpike.setRotation(25.0f*mcqueen_speed_inc);
					mcqueen_designer_AI.speedmeter_cTime=System.currentTimeMillis()+80;
				}
				
			}
			@Override
			public void reset(){
			}
		});
		
	}
	
	
	
	/**
	 * Builds the lap counter at 902,-4 from a strip of ten number tiles and attaches it.
	 * stopAnimation(0) freezes it on tile 0 before any lap is done; the player's path listener
	 * later freezes it on the tile matching lap_number_mcqueen for laps 1 to 9.
	 */
	public void load_lap_numbers(){
		 
		lap_number_indicator= new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				902.0f, 
				-4.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Numbers_textureatlas3, 
						Designer_path+"numbers/numbers.png", 
						0, 
						0, 
						1, 
						10, 
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				50,600,
				1,10,30,
				1,
				true, 0, 0
				
				);
		
		lap_number_indicator.stopAnimation(0);
		DesignerScene.attachChild(lap_number_indicator);
	}
	
	/**
	 * Adds two sky layers at z-index 100 that drift downward above the cars, each from its own
	 * atlas and the level's sky image. Layer one moves 3 px and layer two 6 px per 100 ms; at y
	 * 600, the camera height, a layer jumps back to -500. Starting at -400, layer one needs about
	 * 334 steps, roughly 33 seconds, to leave the screen, and layer two about 17 seconds.
	 */
	private void create_weather(){
		// top-most level cloud layer 
		final TextureRegion clouds1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Weather_textureatlas1, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky1.png", 0, 0);
		final Sprite cloud_sky1= new Sprite(0,-400,clouds1);
		cloud_sky1.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Throttled by a static timestamp in mcqueen_designer_AI, so the drift speed
				// follows real time, not the frame rate.
				if (mcqueen_designer_AI.weather_clouds_layer1_cTime <= System.currentTimeMillis()){
					if (cloud_sky1.getY() >= 600)
						{
						// The wrap point sits 100 px above the first start position, so every
						// later pass is a little longer than the first.
						cloud_sky1.setPosition(0, -500);
						}
					else
						{	
							cloud_sky1.setPosition(cloud_sky1.getX(), cloud_sky1.getY()+3);
						}
					
					mcqueen_designer_AI.weather_clouds_layer1_cTime =System.currentTimeMillis()+100;
					}
				
			}
			@Override
			public void reset() {
			}
			});
		cloud_sky1.setZIndex(100);
		DesignerScene.attachChild(cloud_sky1);
		
		// second cloud layer, moving faster
		final TextureRegion clouds2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Weather_textureatlas2, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky2.png", 0, 0);
		final Sprite cloud_sky2= new Sprite(0,-400,clouds2);
		cloud_sky2.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mcqueen_designer_AI.weather_clouds_layer2_cTime <= System.currentTimeMillis()){
					if (cloud_sky2.getY() >= 600)
						{
						cloud_sky2.setPosition(0, -500);
						}
					else
						{	
							cloud_sky2.setPosition(cloud_sky2.getX(), cloud_sky2.getY()+6);
						}
					
					mcqueen_designer_AI.weather_clouds_layer2_cTime =System.currentTimeMillis()+100;
					}
				
			}
			@Override
			public void reset() {
			}
			});
		cloud_sky2.setZIndex(100);
		DesignerScene.attachChild(cloud_sky2);
		
		
	}
/*
 * Race map activity. Builds the player car, its outlane copy, target, smoke marker and
 * collision box, and wires up the path movement and update logic.
 */

	public void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
		// Local list holding the player's offset path; the Bezier path and the waypoint listener
		// below both use this list.
		ArrayList<Line> mcqueen_raceTrack_MapLine=new ArrayList<Line>();
		float previousX=0; float previousY=0;
		float mcqueenX = 0; float mcqueenY = 0; 
		float mcqueen_firstX = 0; float mcqueen_firstY = 0; 
		float mcqueen_angle;
		// For every track segment a point 7 px to one side of its start is computed. The first
		// point is only remembered; each later one closes a segment from the previous point, and a
		// final segment after the loop returns to the first point, so N track segments yield N
		// offset segments.
		for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");

			/* draw mcqueen path */
			mcqueen_angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,curr_Line.getX2(), curr_Line.getY2());
			
			// Coordinates are copied so the nudges below change only this calculation, not the
			// track Line.
			float Line_X1=curr_Line.getX1();
			float Line_Y1=curr_Line.getY1();
			float Line_X2=curr_Line.getX2();
			float Line_Y2=curr_Line.getY2();
			// A segment with Y1 equal to Y2 would make the slope below a float division by zero,
			// giving an infinite slope and a NaN y offset; adding 1 to Y2 keeps the slope finite
			// at the cost of a one-pixel tilt. The other checks shift a y coordinate by 1 whenever
			// it equals an x coordinate of the same segment.
			if (Line_X1==Line_X2) { Line_X2=Line_X2+1; }
			if (Line_Y1==Line_Y2) { Line_Y2=Line_Y2+1; }
			if (Line_X1==Line_Y1) { Line_Y1=Line_Y1+1; }
			if (Line_X2==Line_Y2) { Line_Y2=Line_Y2+1; }
			if (Line_X1==Line_Y2) { Line_Y2=Line_Y2+1; }
			if (Line_X2==Line_Y1) { Line_Y1=Line_Y1+1; }
			Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag,"Data angle :"+mcqueen_angle);
			
			double  mcqueen_mX=0;
			double	mcqueen_mY=0;
			/* offset the point by 7 units perpendicular to the track line, side chosen by the angle */
			if (mcqueen_angle<0) {	
				// With x = (X2-X1)/(Y1-Y2), the vector (1, x) is perpendicular to the segment, and
				// dividing by sqrt(1+x*x) makes it one unit long, so the point lands exactly 7 px
				// from the start. For (0,10) to (30,50), x is -0.75 and the root 1.25, giving
				// (5.6, 5.8) on this branch and (-5.6, 14.2) on the other, both 7 px from (0,10).
				double x = 0;
				x= (Line_X2-Line_X1)/(Line_Y1-Line_Y2);			
				mcqueen_mX=7/Math.sqrt(1+Math.pow(x, 2))+Line_X1;
				mcqueen_mY=(7*x/Math.sqrt(1+Math.pow(x, 2))+Line_Y1);
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
			} else {
				double x = 0;
				x= (Line_X2-Line_X1)/(Line_Y1-Line_Y2);			
				mcqueen_mX=Line_X1-7/Math.sqrt(1+Math.pow(x, 2));
				mcqueen_mY=Line_Y1-(7*x/Math.sqrt(1+Math.pow(x, 2)));
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
			}
			Log.d(mcqueen_game_commons.cTag,"Data mcqueen_x :"+mcqueen_mX);
			Log.d(mcqueen_game_commons.cTag,"Data mcqueen_y :"+mcqueen_mY);
			// Index 0 only seeds the first and previous point; no segment exists until the second
			// track segment.
			if (track_raceTrack_MapLine.indexOf(curr_Line)==0) {
				mcqueen_firstX=(float) mcqueen_mX;
				mcqueen_firstY=(float) mcqueen_mY;
				previousX=(float) mcqueen_mX;
				previousY=(float) mcqueen_mY;							
			} else {
				mcqueenX=(float) mcqueen_mX;
				mcqueenY=(float) mcqueen_mY;
				Line Mcqueen_LinePath= new Line(previousX, previousY, mcqueenX, mcqueenY);			
				Mcqueen_LinePath.setLineWidth(1);			
				Mcqueen_LinePath.setColor(0, 255, 0);
				Mcqueen_LinePath.setZIndex(15);
				mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
				previousX=mcqueenX;
				previousY=mcqueenY;
			}
		}
		
		// Closing segment from the last offset point back to the first, so the path forms a loop
		// the Bezier modifier can repeat.
		Line Mcqueen_LinePath= new Line(mcqueenX, mcqueenY, mcqueen_firstX, mcqueen_firstY);			
		Mcqueen_LinePath.setLineWidth(1);			
		Mcqueen_LinePath.setColor(0, 255, 0);
		Mcqueen_LinePath.setZIndex(15);
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);	
		Line path_line;
		// The start of the first offset segment is where the car, target, marker and collision box
		// are placed and where the path ends each lap.
		path_line=mcqueen_raceTrack_MapLine.get(0);
		
		/* effetti particelle mcqueen - START */
		mcqueen_emitter = new PointParticleEmitter(0,0);
		// The second and third ParticleSystem arguments are its minimum and maximum spawn rates
		// per second, and 200 caps the live particles.
		float mcqueen_particle_life=50,mcqueen_particle_freq=80;
		// vehicle_config[1] picks the engine image; load_sounds uses the same index for the engine
		// sound files, so images and sounds must exist for every value it can take.
		mcqueen_particle = new ParticleSystem(mcqueen_emitter, mcqueen_particle_life, mcqueen_particle_freq, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, mcqueen_progressbar_designer_racemap0_Activity.this, Designer_path+"fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
		// Source alpha with GL_ONE blends additively, so overlapping particles brighten.
		mcqueen_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		mcqueen_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// Scale would grow from 1.2 to 1.8 over 4 s, but ExpireModifier removes each particle at
		// 1.5 s, when its scale has reached about 1.2 + 0.6 × 1.5/4 = 1.425; the first
		// AlphaModifier fades it from opaque to clear between 0.5 and 1.5 s.
		mcqueen_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0f, 4 ));
		mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(1,0,0.5f, 1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(0,1,1.5f,1.5f));
		mcqueen_particle.setZIndex(14);		
		// Spawning starts off; enable_mcqueen_sound_smoke later attaches the system hidden.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		
		mcqueen_engine_fire_emitter = new PointParticleEmitter(0,0);
		mcqueen_particle_life=70;
		mcqueen_particle_freq=100;
		// The fire image sits at x 25 beside the normal one at 0 on the same atlas and uses the
		// same vehicle index.
		mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, mcqueen_particle_life, mcqueen_particle_freq, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, mcqueen_progressbar_designer_racemap0_Activity.this, Designer_path+"fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
		mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0f, 4 ));
		mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1,0,0.5f, 1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0,1,1.5f,1.5f));
		mcqueen_engine_fire_particle.setZIndex(14);		
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		/* effetti particelle mcqueen - END */

		/* mcqueen source - START */
		if ((mcqueen_game_commons.vehicle_config[0]==6)||(mcqueen_game_commons.vehicle_config[0]==4)) {
			// The player car is only built when vehicle_config[0] is 4 or 6; otherwise mcqueen and
			// mcqueen_outlane are not assigned here, and the first use of mcqueen below fails with
			// a NullPointerException unless it was set earlier. Within that case,
			// vehicle_config[4] values 6 and 7 select the body image whose name ends in s, and
			// vehicle_config[3] gives the body number either way.
			if ((mcqueen_game_commons.vehicle_config[4]!=6)&&(mcqueen_game_commons.vehicle_config[4]!=7)) {
				// The car and its outlane copy load the same body image and start 30 px up and
				// left of the path start; the two constructor calls differ only in the
				// second-to-last argument.
				mcqueen=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			} else {
				mcqueen=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}			
		}
		/* mcqueen source - END */	

		/* mcqueen_target start */
		mcqueen_target=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 14, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/target.png", 0, 500, 1, 1,mcqueen_progressbar_designer_racemap0_Activity.this), 1.3f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true,4,0);				
		mcqueen_target.oThis_object_moving_now=true;
		/* mcqueen_target end */
		
		/* outlane configuration START */
		mcqueen_outlane.setVisible(false);		
		// The outlane copy is driven by a PhysicsHandler with zero velocity, so it stays still
		// until a drift-out gives it a velocity.
		mcqueen_outlane_physicsHandler=new PhysicsHandler(mcqueen_outlane);	
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);		
		mcqueen_outlane_physicsHandler.setVelocity(0, 0);		
		/* outlane configuration END */

		/* mcqueen configuration START */
		mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270,mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
		// Rotating about the sprite's centre keeps the car on its path point when its heading
		// changes.
		mcqueen.setRotationCenter(mcqueen.getWidth()/2,mcqueen.getHeight()/2);
		mcqueen.setRotation(mcqueen.oRotation_angle);
		mcqueen.detachSelf();
		mcqueen.oScale=1.0f;
		mcqueen.setScale(mcqueen.oScale);		
		/* mcqueen configuration for scaling - END */
		
		/* smoke_mcqueen source - START */
		smoke_mcqueen=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"trans_marker.png", 0, 0, 1, 1,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true,0,0);	
		smoke_mcqueen.detachSelf();
		/* smoke_mcqueen source - END */

		/* collbox_mcqueen start */
		collBox_mcqueen_tx  = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, mcqueen_progressbar_designer_racemap0_Activity.this, Designer_path+"collbox.png",181,0);
		collBox_mcqueen = new PixelPerfectSprite(path_line.getX1()-30, path_line.getY1()-30, collBox_mcqueen_tx);				
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		collBox_mcqueen.detachSelf();
		collBox_mcqueen.setZIndex(0);
		/* collbox_mcqueen end */

		DesignerScene.attachChild(mcqueen_target);
		DesignerScene.attachChild(mcqueen);
		DesignerScene.attachChild(mcqueen_outlane);
		DesignerScene.attachChild(smoke_mcqueen);
		DesignerScene.attachChild(collBox_mcqueen);
		DesignerScene.sortChildren();

		/* mcqueen path create START */
		mcqueen_BezierPathModifier.BezierPath char_mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);							
		for (Line curr_Line : mcqueen_raceTrack_MapLine) {
			char_mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		char_mcqueen_Path.to(path_line.getX1(), path_line.getY1());					
		// The duration is 2 s per segment before any speed modifier, so a 20-segment lap is given
		// 40 s.
		mcqueen_cPM = new mcqueen_BezierCustomPathModifier( (mcqueen_raceTrack_MapLine.size()*2), char_mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted( final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) { }
			
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, int pWaypointIndex) {
			// The trigger flag stays raised while the heading and danger flag change, and the
			// car's update handler skips its speed step while it is set.
			mcqueen_designer_AI.AI_action_trigger_mcqueen=true;
			Line curr_mcqueen_Line;		
			curr_mcqueen_Line=mcqueen_raceTrack_MapLine.get(pWaypointIndex);						
			// Car and collision box turn to the new segment's heading; oRotation_angle keeps that
			// heading so the update handler can reapply it.
			mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_mcqueen_Line.getX1(), curr_mcqueen_Line.getY1(), 270,curr_mcqueen_Line.getX2(), curr_mcqueen_Line.getY2()));
			collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_mcqueen_Line.getX1(), curr_mcqueen_Line.getY1(), 270,curr_mcqueen_Line.getX2(), curr_mcqueen_Line.getY2()));
			mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_mcqueen_Line.getX1(), curr_mcqueen_Line.getY1(), 270,curr_mcqueen_Line.getX2(), curr_mcqueen_Line.getY2());
			mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=false;
				// A turn counts as dangerous when angleBetween2Lines gives more than 200 or less
				// than 160 between this segment and the next; values from 160 to 200 pass. The
				// last segment is compared with segment 0 because the path loops.
				if (pWaypointIndex<mcqueen_raceTrack_MapLine.size()-1) {
					if ((mcqueen_TrigonometryBasics.angleBetween2Lines(curr_mcqueen_Line,mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))>200)||(mcqueen_TrigonometryBasics.angleBetween2Lines(curr_mcqueen_Line,mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))<160))  {
					mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;						                        
					}
				} else {
					if ((mcqueen_TrigonometryBasics.angleBetween2Lines(curr_mcqueen_Line,mcqueen_raceTrack_MapLine.get(0))>200)||(mcqueen_TrigonometryBasics.angleBetween2Lines(curr_mcqueen_Line,mcqueen_raceTrack_MapLine.get(0))<160))  {
					mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
					}					
				}
				
			/* DAI STATS START*/
			if (mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN) {						
				// At most one warning per 3 s: each one raises the counter and sets the next
				// allowed time 3000 ms ahead, so 40 warnings take close to two minutes of sharp
				// turns.
				if (mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime<=System.currentTimeMillis()) {
				IS_MCQUEEN_DRIFT_WARNED++;
				mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime=System.currentTimeMillis()+3000;
				// The warning banner is only faded in when it is not already in use, so repeated
				// warnings do not restart its fade.
				if (mcqueen_designer_AI.speed_HighCornersWarning.in_use==false) {
				mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true);
				mcqueen_designer_AI.speed_HighCornersWarning.fadeIn();
				}
				Log.d("MOSTRA : speed_HighCornersWarning", "MOSTRA : speed_HighCornersWarning");
				vibration.vibrate(300);
					// At 40 warnings the car leaves the road: the visible car is swapped for the
					// outlane copy, which is launched at 200 px/s along the current heading, the
					// buttons are locked and the path car is frozen. StopDisable_race is not
					// called here.
					if (IS_MCQUEEN_DRIFT_WARNED>=40) {
					mcqueen_outlane.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_mcqueen_Line.getX1(), curr_mcqueen_Line.getY1(), 270,curr_mcqueen_Line.getX2(), curr_mcqueen_Line.getY2());
					mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);   					
					mcqueen_outlane.setPosition(mcqueen.getX()-(mcqueen_outlane.getWidth()*0.5f) ,mcqueen.getY()-(mcqueen_outlane.getHeight()*0.5f) );					
					mcqueen.setVisible(false);
					mcqueen_outlane.setVisible(true);																										
					// Subtracting 90 degrees turns the heading into a direction: cos(θ-90°) is sin
					// θ and sin(θ-90°) is -cos θ, so a heading of 0 gives velocity (0,-200),
					// straight up the screen, and a heading of 90 gives (200,0).
					mcqueen_outlane_physicsHandler.setVelocityX(200*((float) Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)) ));
					mcqueen_outlane_physicsHandler.setVelocityY(200*((float) Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)) ));
					mcqueen_outlane.distance_calc_start_positionX=mcqueen.getX()-(mcqueen_outlane.getWidth()*0.5f);
					mcqueen_outlane.distance_calc_start_positionY=mcqueen.getY()-(mcqueen_outlane.getHeight()*0.5f);
					mcqueen_outlane.oThis_object_moving_now=true;	
												
					if ((skid_end!=null)&&(skid_end.isPlaying()==false)) {
					skid_end.start();
					}
					mcqueen_particle.setVisible(false);
					mcqueen_engine_fire_particle.setVisible(false);
					// Fire particles drop to z-index 0 and the scene is re-sorted so they draw
					// beneath the other parts.
					mcqueen_engine_fire_particle.setZIndex(0); 								
					DesignerScene.sortChildren();
					
					button_action_disabled=true;
					mcqueen.setIgnoreUpdate(true);						
					vibration.vibrate(600);
					} else {
					// Below 40 warnings only the skid sound plays.
					if ((skid!=null)&&(skid.isPlaying()==false)) {
					skid.start();
					}	
					}
				}
			}
			/* DAI STATS END*/
			mcqueen_designer_AI.AI_action_trigger_mcqueen=false;
			}
	
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) { 
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {															
			// LoopEntityModifier restarts the path after every lap, so this runs once per finished
			// lap.
			lap_number_mcqueen++;
				// The tenth finished lap wins: banner, reload and exit indicators, saved win
				// count, vibration, StopDisable_race and the win sound, in that order.
				if (lap_number_mcqueen>=10) {
				
				/* YOU WIN - START */	
				you_win_banner.setAlpha(0.0f);
				you_win_banner.setVisible(true);
				you_win_banner.fadeIn();
				Disable_all_elements();
				mcqueen_designer_AI.reload_indicator.setVisible(true);				
				mcqueen_designer_AI.reload_indicator.fadeIn();
				mcqueen_designer_AI.exit_indicator.setVisible(true);
				mcqueen_designer_AI.exit_indicator.fadeIn();
				/* Setting Races Winning achievement - START */
				Gson gson = new Gson();
				String json = gson.toJson(mcqueen_game_commons.AppSavedData); 
				// The stored copy replaces the in-memory AppSavedData before the win is
				// added, so the count builds on the last committed save.
				SharedPreferences settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// The saved data is read back and decoded, the stored win count raised by one and
				// the whole object written back: with 4 stored wins, 5 are saved and RACES_WIN
				// becomes 5.
				String load_data = settings.getString("Full_Saved_Data", "");
				mcqueen_game_commons.AppSavedData = gson.fromJson(load_data, mcqueen_allAppSavedData.class);
				mcqueen_game_commons.RACES_WIN=mcqueen_game_commons.AppSavedData.RaceWayWins;
				mcqueen_game_commons.RACES_WIN=mcqueen_game_commons.RACES_WIN+1;
				mcqueen_game_commons.AppSavedData.RaceWayWins=mcqueen_game_commons.RACES_WIN;
				editor = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE).edit();
				json = gson.toJson(mcqueen_game_commons.AppSavedData); 
				editor.putString("Full_Saved_Data", json);
				// commit writes synchronously, so the update thread waits for the disk write.
				editor.commit();
				/* Setting Races Winning achievement - END */
			
				vibration.vibrate(600);
				StopDisable_race();								
				if ((win!=null)&&(win.isPlaying()==false)) {
				win.start();
				}
				} else {											
				if ((lap!=null)&&(lap.isPlaying()==false)) {
				lap.start();
				}									 
				// For laps 1 to 9 the lap sound plays and the counter shows the tile for the lap
				// just finished.
				lap_number_indicator.stopAnimation(lap_number_mcqueen);
				}
				// Collisions are armed from the first finished lap on; every later lap sets the
				// flag again.
				isCollisionEnabled=true;
			}
		}, EaseLinear.getInstance());
		/* mcqueen path create END */
		
		/* campo collisione element START */
		smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier( (mcqueen_raceTrack_MapLine.size()*2), char_mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted( final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) { }
	
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, int pWaypointIndex) { }
	
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) { }

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) { }
		}, EaseLinear.getInstance());
		
		/* mcqueen start modified */
		mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
		mcqueen.oAction_start_time=System.currentTimeMillis();
		// The car and its marker stay frozen at the path start while their ignore-update flags are
		// set.
		mcqueen.setIgnoreUpdate(true);

		/* smoke_mcqueen start complete here */
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		/* smoke_mcqueen start modified - END*/

		mcqueen.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
			// Entity modifiers run before update handlers in the same frame, so this shifts the
			// point the path modifier just set by half the sprite's size to centre the car on it;
			// a 60 by 120 sprite placed at (300,200) ends at (270,140).
			mcqueen.setPosition(mcqueen.getX()-(mcqueen.getWidth()*0.5f) ,mcqueen.getY()-(mcqueen.getHeight()*0.5f) );
			// Emitters follow the unshifted marker, 11 px up and left of it.
			mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
			mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
			mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
			collBox_mcqueen.setPosition(smoke_mcqueen.getX()-(mcqueen.getWidth()*0.5f) ,smoke_mcqueen.getY()-(mcqueen.getHeight()*0.5f));
			// Children are re-sorted every frame so z-index changes made by the handlers take
			// effect at once. The speed step below runs at most every 100 ms, and not while the
			// waypoint listener has its trigger flag raised.
			DesignerScene.sortChildren();
			/* IA LOGICA START */
			if ( (mcqueen_designer_AI.mcqueen_cTime<=System.currentTimeMillis()) && (mcqueen_designer_AI.AI_action_trigger_mcqueen==false) ) {
				/* mcqueen speed selection machine */
				if (( mcqueen_speed_inc>=9 )) {
					// At a factor of 9 or more the high-speed banner fades in if idle, and on the
					// first tick past the threshold the fire particles start and the booster sound
					// plays; IS_MCQUEEN_BOOSTER keeps that from repeating on later ticks.
					if ((mcqueen_designer_AI.speed_HighSpeedWarning.in_use==false)) {
					mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true);
					mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn();
					}
					/* particelle mcqueen engine START*/
					if (IS_MCQUEEN_BOOSTER==false) {
					mcqueen_engine_fire_particle.setVisible(true);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
					if ((booster!=null)&&(booster.isPlaying()==false)) {
					booster.start();
					}										
					IS_MCQUEEN_BOOSTER=true;
					/* particelle mcqueen engine END*/	
					    }
				} else { 
				/* particelle mcqueen engine START*/
				mcqueen.setRotation(mcqueen.oRotation_angle);
				// Below 9 the stored heading has just been reapplied; if the booster was on, fire
				// spawning stops, normal smoke shows again and the flag is cleared.
				if (IS_MCQUEEN_BOOSTER) {					
				mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
				mcqueen_particle.setVisible(true);
				IS_MCQUEEN_BOOSTER=false;
										}
				/* particelle mcqueen engine END*/
			}
			mcqueen_designer_AI.mcqueen_cTime=System.currentTimeMillis()+100;  
			}
			/* IA LOGICA END */
			}
			@Override
			public void reset() { }
		});			
	}
/**
 * Activity for a race map; the part shown builds one computer-driven opponent that drives a closed
 * path offset from the track and loses the race for the player after ten laps.
 */
    //*********************************************autonomic intelligent opponents part************************************************************************

    public void create_opponent1(ArrayList<Line> track_raceTrack_MapLine) {

        // start holds the previous offset point, last the current one and first the point that
        // closes the loop.
        float opponent1_start_x = 0.0f, opponent1_start_y = 0.0f, opponent1_last_x = 0.0f, opponent1_last_y = 0.0f;
        float opponent1_first_x = 0.0f, opponent1_first_y = 0.0f;
        // Same perpendicular offset as create_mcqueen but 30 px, and the sign is reversed: here a
        // non-negative angle adds the offset, where create_mcqueen adds it for a negative angle,
        // so this car runs on the other side of the track line.
        for (Line curr_Line : track_raceTrack_MapLine) {
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
                    curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

            float lxa = curr_Line.getX1(), lya = curr_Line.getY1(), lxb = curr_Line.getX2(), lyb = curr_Line.getY2();
            // nudge equal coordinates apart so the slope below stays finite
            if (lxa == lxb) {
                lxb += 1;
            }
            if (lya == lyb) {
                lyb += 1;
            }
            if (lxa == lya) {
                lya += 1;
            }
            if (lxb == lyb) {
                lyb += 1;
            }
            if (lxa == lyb) {
                lyb += 1;
            }
            if (lxb == lya) {
                lya += 1;
            }

            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);
            // offset the start point of the track line by 30 px to one side
            double x, y, x2, y2;
            // For (0,10) to (30,50) the slope is -0.75 and 30 divided by 1.25 is 24, so this
            // branch gives (24,-8) and the other (-24,28), each 30 px from (0,10).
            if (angle >= 0) {
                x = (lxb - lxa) / (lya - lyb);
                y = 30 / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
                x2 = lxa + y;
                y2 = lya + (x * 30) / Math.sqrt(1 + Math.pow(x, 2));
            } else {
                x = (lxb - lxa) / (lya - lyb);
                y = 30 / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
                x2 = lxa - y;
                y2 = lya - (x * 30) / Math.sqrt(1 + Math.pow(x, 2));
            }

            // The first offset point both starts the chain and is kept to close the loop after the
            // last segment.
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                opponent1_start_x = (float) x2;
                opponent1_start_y = (float) y2;
                opponent1_first_x = (float) x2;
                opponent1_first_y = (float) y2;
            } else {
                opponent1_last_x = (float) x2;
                opponent1_last_y = (float) y2;

                // Each later point closes a segment from the previous point, and then becomes the
                // previous point.
                Line Oponnent_LinePath = new Line(opponent1_start_x, opponent1_start_y, opponent1_last_x, opponent1_last_y);
                Oponnent_LinePath.setLineWidth(1);
                Oponnent_LinePath.setColor(255, 0, 0);
                Oponnent_LinePath.setZIndex(15);
                opponent1_raceTrack_MapLine.add(Oponnent_LinePath);

                opponent1_start_x = (float) x2;
                opponent1_start_y = (float) y2;
            }
        }
        // close the loop back to the first point
        Line Oponnent_LinePath = new Line(opponent1_last_x, opponent1_last_y, opponent1_first_x, opponent1_first_y);
        Oponnent_LinePath.setLineWidth(1);
        Oponnent_LinePath.setColor(255, 0, 0);
        Oponnent_LinePath.setZIndex(15);
        opponent1_raceTrack_MapLine.add(Oponnent_LinePath);

        // The first segment's start is the opponent's starting spot and the point its path closes
        // on each lap.
        Line Oponnent_Line_Start = opponent1_raceTrack_MapLine.get(0);


        //NORMAL ENGINE EFFECT
        opponent1_emitter = new PointParticleEmitter(0, 0);
        // rand.nextInt(8) picks one of eight engine images, eng0 to eng7, loaded at x 50 on the
        // particle atlas; this system spawns 30 to 40 particles per second, fewer than the
        // player's.
        opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/normal_engine/eng" + rand.nextInt(8) + ".png", 50, 0));
        // GL10 and GLES20 define the same values for these two blend factors.
        opponent1_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4f));
        opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));

        opponent1_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent1_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));


        // Spawning is left on here; the system is not attached until enable_mcqueen_sound_smoke,
        // and the update handler then switches spawning with the speed logic.
        opponent1_particle.setZIndex(14);


        //ENGINE FIREEFFECT
        opponent1_engine_fire_emitter = new PointParticleEmitter(0, 0);
        // The fire image comes from a separate folder of eight images and sits at x 75.
        opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 75, 0));
        opponent1_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4f));
        opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent1_engine_fire_particle.setZIndex(14);
        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);


        // The body image is picked at random from Array_body_numbers, so a pick of 34 loads
        // cars/body34.png; it sits at x 61 on the cars atlas, beside the player's body at 0 and
        // the second opponent's at 121.
        opponent1 = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, Oponnent_Line_Start.getX1() - 30, Oponnent_Line_Start.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png", 61, 0, 1, 2, this), 1.0f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30L, 1, true, 0, 0);
        // The initial heading comes from segment 1, so the offset path needs at least two
        // segments; the car and its marker start frozen.
        opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(), opponent1_raceTrack_MapLine.get(1).getY1(), 270, opponent1_raceTrack_MapLine.get(1).getX2(), opponent1_raceTrack_MapLine.get(1).getY2()));
        opponent1.detachSelf();
        opponent1.setIgnoreUpdate(true);

        smoke_opponent1 = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this), 1.0f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30L, 1, true, 0, 0);
        smoke_opponent1.detachSelf();
        smoke_opponent1.setIgnoreUpdate(true);


        collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        collBox_opponent1 = new PixelPerfectSprite(Oponnent_Line_Start.getX1() - 30, Oponnent_Line_Start.getY1() - 30, collBox_opponent1_tx);

        collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(), opponent1_raceTrack_MapLine.get(1).getY1(), 270, opponent1_raceTrack_MapLine.get(1).getX2(), opponent1_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent1.detachSelf();
        collBox_opponent1.setZIndex(0);

        DesignerScene.attachChild(opponent1);
        DesignerScene.attachChild(smoke_opponent1);
        DesignerScene.attachChild(collBox_opponent1);
        DesignerScene.sortChildren();

        mcqueen_BezierPathModifier.BezierPath opponent_Path;
        opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent1_raceTrack_MapLine.size() + 1);
        for (Line curr_Line : opponent1_raceTrack_MapLine) {
            opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        opponent_Path.to(Oponnent_Line_Start.getX1(), Oponnent_Line_Start.getY1());

        opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size() * 2.0f, opponent_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

                // A tenth opponent lap means the player has lost: banner, indicators, vibration,
                // StopDisable_race and the lose sound.
                lap_number_opponent1++;
                if (lap_number_opponent1 >= 10) {// race lost; banner starts transparent so it fades in
                    you_lose_banner.setAlpha(0);
                    you_lose_banner.setVisible(true);
                    you_lose_banner.fadeIn();

                    Disable_all_elements();
                    //buttons
                    mcqueen_designer_AI.reload_indicator.setVisible(true);
                    mcqueen_designer_AI.reload_indicator.fadeIn();
                    mcqueen_designer_AI.exit_indicator.setVisible(true);
                    mcqueen_designer_AI.exit_indicator.fadeIn();

                    vibration.vibrate(600);

                    StopDisable_race();

                    if (lose != null && !lose.isPlaying()) {
                        lose.start();
                    }

                }


            }

            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

            }

            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                // The flag blocks the update handler's speed step while the heading and danger
                // flag are being changed.
                mcqueen_designer_AI.AI_action_trigger_op1 = true;

                // Element i of the path list is the segment the car enters at waypoint i.
                Line currentLine = opponent1_raceTrack_MapLine.get(pWaypointIndex);
                opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));


                mcqueen_designer_AI.DANGEROUS_TURN_OP1 = false;
                // Same sharp-turn test as the player's: outside 160 to 200 counts as dangerous,
                // and the last segment is compared with segment 0.
                if (pWaypointIndex < opponent1_raceTrack_MapLine.size() - 1) {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160)
                        mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
                } else {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) < 160)
                        mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
                }


                mcqueen_designer_AI.AI_action_trigger_op1 = false;
            }

        }, EaseLinear.getInstance());

        smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size() * 2.0f, opponent_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

            }

            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

            }

        }, EaseLinear.getInstance());

        // The car's modifier loops forever; oAction_start_time records when it was registered.
        opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
        opponent1.oAction_start_time = System.currentTimeMillis();
        smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));

        opponent1.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Same half-size shift as the player car, correcting the position the path
                // modifier set this frame.
                opponent1.setPosition(opponent1.getX() - opponent1.getWidth() * 0.5f, opponent1.getY() - opponent1.getHeight() * 0.5f);
                opponent1_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                collBox_opponent1.setPosition(smoke_opponent1.getX() - opponent1.getWidth() * 0.5f, smoke_opponent1.getY() - opponent1.getHeight() * 0.5f);
                // The normal smoke is made visible every frame; only its spawning is switched by
                // the speed step.
                opponent1_particle.setVisible(true);
                DesignerScene.sortChildren();

                // AI speed update, at most every 100 ms
                if (mcqueen_designer_AI.opponent1_cTime <= System.currentTimeMillis()) {
                    if (!mcqueen_designer_AI.AI_action_trigger_op1) {
                        if (isRaceEnabled) {
                            // Speed step while the race runs: at 4.5 or more on a dangerous turn
                            // the factor drops by 0.9; otherwise from 3 to 9 it rises by 0.6 and
                            // from 0 up to 3 by 0.4; the result never goes below 1. From 1.0 it
                            // climbs by 0.4 per tick to about 3, then by 0.6. A value past 9, such
                            // as 8.8 + 0.6 = 9.4, matches no branch and holds until a dangerous
                            // turn lowers it to 8.5.
                            if (mcqueen_designer_AI.opponent1_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_OP1) {
                                //DECREASE THE SPEED BUT NOT SO FAST
                                mcqueen_designer_AI.opponent1_speed_inc -= (0.45f * 2);
                                // Tile 1 of the car's two-tile body is shown while slowing and
                                // tile 0 while accelerating, and the smoke stops spawning while
                                // slowing.
                                opponent1.stopAnimation(1);
                                opponent1_particle.setParticlesSpawnEnabled(false);


                            } else if (mcqueen_designer_AI.opponent1_speed_inc >= 3.0f && mcqueen_designer_AI.opponent1_speed_inc <= 9) {
                                if (mcqueen_designer_AI.opponent1_speed_inc <= 9) {
                                    mcqueen_designer_AI.opponent1_speed_inc += (0.15f * 4);
                                } else {
                                    mcqueen_designer_AI.opponent1_speed_inc = 9;
                                }
                                opponent1.stopAnimation(0);
                                opponent1_particle.setParticlesSpawnEnabled(true);

                            } else if (mcqueen_designer_AI.opponent1_speed_inc >= 0 && mcqueen_designer_AI.opponent1_speed_inc < 3.0f) {
                                if (mcqueen_designer_AI.opponent1_speed_inc <= 9) {
                                    mcqueen_designer_AI.opponent1_speed_inc += (0.1f * 4) ;
                                } else {
                                    mcqueen_designer_AI.opponent1_speed_inc = 9;
                                }
                                opponent1.stopAnimation(0);
                                opponent1_particle.setParticlesSpawnEnabled(true);
                                Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                            }

                            if (mcqueen_designer_AI.opponent1_speed_inc < 1) {
                                mcqueen_designer_AI.opponent1_speed_inc = 1;
                            }

                            // The same factor goes to the car and its marker so both keep the same
                            // place on the shared path.
                            opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
                            smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);


                        }


                        // Fire shows at a factor of 7.2 or more; this check runs whether or not
                        // the race is enabled.
                        if (mcqueen_designer_AI.opponent1_speed_inc >= 7.2f) {
                            opponent1_engine_fire_particle.setVisible(true);
                            opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);

                        } else {
                            opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
                            opponent1_particle.setVisible(true);
                        }

                    }

                    // The next step is allowed 100 ms from now.
                    mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis() + 100;
                }

            }

            @Override
            public void reset() {
            }
        });


    }
	/**
	 * Builds the second opponent the same way as create_opponent1, with these differences: the
	 * offset is 42 px on the same side as the player's 7 px path, its smoke and fire use
	 * fast-engine and special-engine images at x 100 and 125, its body sits at x 121, and its
	 * speed step adds 0.7 or 0.5 up to just past 8 with fire from 6.4. Ten laps by this car also
	 * end the race as a loss.
	 */
	public void create_opponent2(ArrayList<Line> track_raceTrack_MapLine){
		// moveTo holds the previous offset point, the _start pair the first one and the _end pair
		// the current one.
		float moveTo_x=0,moveTo_y=0;
		float moveTo_x_start=0,moveTo_y_start=0;
		float moveTo_x_end=0,moveTo_y_end=0;
		for(Line curr_Line:track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			float angle =mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			float x1=curr_Line.getX1();
			float y1=curr_Line.getY1();
			float x2=curr_Line.getX2();
			float y2=curr_Line.getY2();
			
			// nudge coordinates apart to avoid division by zero below
			if(x1==x2){
				x2=x2+1; 
			}
			if(y1==y2){
				y2=y2+1; 
			}
			if(x1==y1){
				y1=y1+1; 
			}
			if(x2==y2){
				y2=y2+1; 
			}
			if(x1==y2){
				y2=y2+1; 
			}
			if(x2==y1){
				y1=y1+1; 
			}
			
			Log.d(mcqueen_game_commons.cTag, "Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :"+angle);
			
			// offset the start point 42 units perpendicular to the track line
			double oponnent2_x=0;
		    double oponnent2_y=0;
		    
		    // A negative angle adds the offset here, as in create_mcqueen, so on straight
		    // stretches this path lies 35 px beyond the player's on the same side. For (0,10) to
		    // (30,50) this branch gives (33.6,-15.2), 42 px from the start.
		    if(angle<0){
			    double x=((x2-x1)/(y1-y2));
			    
			    oponnent2_x=x1+(42/Math.sqrt(1+Math.pow(x,2)));
			    
			    oponnent2_y=y1+((42*x)/Math.sqrt(1+Math.pow(x,2)));
			    
			    Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
		    }
		    else{
			    double x=((x2-x1)/(y1-y2));
			    
			    oponnent2_x=x1-((42/Math.sqrt(1+Math.pow(x,2))));
			    oponnent2_y=y1-((42*x)/Math.sqrt(1+Math.pow(x,2)));
			    
			    Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
		    }
		    if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
		    	moveTo_x=(float)oponnent2_x;
		    	moveTo_y=(float)oponnent2_y;
		    	
		    	moveTo_x_start=(float)oponnent2_x;
		    	moveTo_y_start=(float)oponnent2_y;
		    }
		    else{
		    	moveTo_x_end=(float)oponnent2_x;
			    moveTo_y_end=(float)oponnent2_y;
		    	
		    	Line Oponnent2_LinePath=new Line(moveTo_x, moveTo_y, moveTo_x_end, moveTo_y_end);
			    Oponnent2_LinePath.setLineWidth(1);
			    Oponnent2_LinePath.setColor(255,0,0);
			    Oponnent2_LinePath.setZIndex(15);
			    opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
			    
			    moveTo_x=moveTo_x_end;
			    moveTo_y=moveTo_y_end;
		    }
		}
		// closing segment back to the start point
		Line Oponnent2_LinePath=new Line(moveTo_x_end, moveTo_y_end, moveTo_x_start, moveTo_y_start);
		Oponnent2_LinePath.setLineWidth(1);
		Oponnent2_LinePath.setColor(255,255,255);
		Oponnent2_LinePath.setZIndex(15);
		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
		
		// Start of the first offset segment: spawn point of the car and closing point of its path.
		Line firstLine=opponent2_raceTrack_MapLine.get(0);
		opponent2_emitter = new PointParticleEmitter(0, 0);
		
		// Normal smoke for this car uses a fast-engine image at x 100, spawning 30 to 40 particles
		// per second.
		opponent2_particle = new ParticleSystem(opponent2_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/"+"fast_engine"+"/"+"eng"+rand.nextInt(8)+".png",100, 0));
		
		opponent2_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		
		opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
		opponent2_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
		opponent2_particle.addParticleInitializer(new RotationInitializer(0.0f, 360f));
		opponent2_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
		opponent2_particle.setZIndex(14);
				
		opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);
		
		// Fire image at x 125, spawning 50 to 80 per second and starting disabled.
		opponent2_engine_fire_particle = new ParticleSystem(opponent2_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/"+"special_engines"+"/"+"eng"+rand.nextInt(8)+".png",125, 0));
		
		opponent2_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		
		opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
		opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
		opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360f));
		opponent2_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
		opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
		opponent2_engine_fire_particle.setZIndex(14);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		
		// Random body image at x 121 on the cars atlas; its initial heading comes from segment 1.
		opponent2=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30,  firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/"+"body"+getRandomElement(Array_body_numbers)+".png", 121, 0, 1, 2, this), 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30,  1,true,0,0);
		opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((opponent2_raceTrack_MapLine.get(1)).getX1(), (opponent2_raceTrack_MapLine.get(1)).getY1(), 270, (opponent2_raceTrack_MapLine.get(1)).getX2(), (opponent2_raceTrack_MapLine.get(1)).getY2()));
		opponent2.detachSelf();
		opponent2.setIgnoreUpdate(true);
		
		smoke_opponent2=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30,  1,true,0,0);
		smoke_opponent2.detachSelf();
		smoke_opponent2.setIgnoreUpdate(true);
		
		collBox_opponent2_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
		collBox_opponent2= new PixelPerfectSprite(firstLine.getX1()-30, firstLine.getY1()-30, collBox_opponent2_tx);
		collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((opponent2_raceTrack_MapLine.get(1)).getX1(), (opponent2_raceTrack_MapLine.get(1)).getY1(), 270, (opponent2_raceTrack_MapLine.get(1)).getX2(), (opponent2_raceTrack_MapLine.get(1)).getY2()));
		collBox_opponent2.setZIndex(0);
		collBox_opponent2.detachSelf();
		
		DesignerScene.attachChild(opponent2);
		DesignerScene.attachChild(smoke_opponent2);
		DesignerScene.attachChild(collBox_opponent2);
		DesignerScene.sortChildren();
		// The path gets size()+1 points, closing back on the first segment's start.
		final mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(opponent2_raceTrack_MapLine.size()+1);
		for(Line _curr_Line:opponent2_raceTrack_MapLine){
			opponent2_Path.to(_curr_Line.getX1(), _curr_Line.getY1());
    	}
		opponent2_Path.to(firstLine.getX1(),firstLine.getY1());
		opponent2_cPM=new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size()*2,opponent2_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) { }
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				mcqueen_designer_AI.AI_action_trigger_op2=true;
				
				// Element i of the path list is the segment entered at waypoint i.
				Line currentLine=opponent2_raceTrack_MapLine.get(pWaypointIndex);
				opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				// a sharp angle to the next segment marks a dangerous turn
				mcqueen_designer_AI.DANGEROUS_TURN_OP2=false;
				if(pWaypointIndex<opponent2_raceTrack_MapLine.size()-1){
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get((pWaypointIndex+1)))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get((pWaypointIndex+1)))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_OP2=true;
					}
				}
				else if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get((0)))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get((0)))<160){
					mcqueen_designer_AI.DANGEROUS_TURN_OP2=true;
				}
				mcqueen_designer_AI.AI_action_trigger_op2=false;
			}
			
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) { }
			
			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
				lap_number_opponent2++;
				// Tenth lap of this car: the same loss sequence as the first opponent's.
				if(lap_number_opponent2>=10){
					you_lose_banner.setAlpha(0);
					you_lose_banner.setVisible(true);
					you_lose_banner.fadeIn();
					Disable_all_elements();
					mcqueen_designer_AI.reload_indicator.setVisible(true);
					mcqueen_designer_AI.reload_indicator.fadeIn();
					mcqueen_designer_AI.exit_indicator.setVisible(true);
					mcqueen_designer_AI.exit_indicator.fadeIn();
					vibration.vibrate(600);
					StopDisable_race();
					if(lose!=null && !lose.isPlaying()){
						lose.start();
					}
				}
        	}
		}, EaseLinear.getInstance());
		smoke_opponent2_cPM=new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size()*2,opponent2_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) { }
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			}
			
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) { }
			
			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
        	}
		}, EaseLinear.getInstance());
		
		
		opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
		opponent2.oAction_start_time=System.currentTimeMillis();
		smoke_opponent2.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));
		opponent2.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() { }
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				opponent2.setPosition(opponent2.getX()-opponent2.getWidth()*0.5f, opponent2.getY()-opponent2.getHeight()*0.5f);
				opponent2_emitter.setCenter(smoke_opponent2.getX()-11,smoke_opponent2.getY()-11);
				opponent2_engine_fire_emitter.setCenter(smoke_opponent2.getX()-11,smoke_opponent2.getY()-11);
				collBox_opponent2.setPosition(smoke_opponent2.getX()-opponent2.getWidth()*0.5f, smoke_opponent2.getY()-opponent2.getHeight()*0.5f);
				opponent2_particle.setVisible(true);
				DesignerScene.sortChildren();
				// AI speed adjustment, at most every 100 ms
				if(mcqueen_designer_AI.opponent2_cTime<=System.currentTimeMillis()){
					if(!mcqueen_designer_AI.AI_action_trigger_op2){
						if(isRaceEnabled){
							// Speed step: at 4 or more on a dangerous turn the factor drops by
							// 0.9; from 3 to 8 it rises by 0.7, below 3 by 0.5, and it never falls
							// under 1. From 1.0 that gives 1.5, 2.0, 2.5, 3.0, then 3.7 and on; a
							// value that passes 8, such as 7.9 + 0.7 = 8.6, holds until a
							// dangerous turn.
							if(mcqueen_designer_AI.opponent2_speed_inc>=4f&&mcqueen_designer_AI.DANGEROUS_TURN_OP2){
								mcqueen_designer_AI.opponent2_speed_inc=mcqueen_designer_AI.opponent2_speed_inc-0.9f;
								opponent2.stopAnimation(1);
								opponent2_particle.setParticlesSpawnEnabled(false);
							}
							else if(mcqueen_designer_AI.opponent2_speed_inc>=3f&&mcqueen_designer_AI.opponent2_speed_inc<=8.0f){
								if(mcqueen_designer_AI.opponent2_speed_inc<=8f){
									mcqueen_designer_AI.opponent2_speed_inc=mcqueen_designer_AI.opponent2_speed_inc+0.7f;
								}
								else{
									mcqueen_designer_AI.opponent2_speed_inc=8f;
								}
								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);
							}
							else if(mcqueen_designer_AI.opponent2_speed_inc>=0&&mcqueen_designer_AI.opponent2_speed_inc<3f){
								if(mcqueen_designer_AI.opponent2_speed_inc<=8f){
									mcqueen_designer_AI.opponent2_speed_inc=mcqueen_designer_AI.opponent2_speed_inc+0.5f;
								}
								else{
									mcqueen_designer_AI.opponent2_speed_inc=8f;
								}
								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);
								Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
							}
							if(mcqueen_designer_AI.opponent2_speed_inc<1f){
								mcqueen_designer_AI.opponent2_speed_inc=1f;
							}
							opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
							smoke_opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
						}
						// Fire shows from 6.4, lower than the first opponent's 7.2.
						if(mcqueen_designer_AI.opponent2_speed_inc>=6.4f){
							opponent2_engine_fire_particle.setVisible(true);
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);
						}
						else{
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
							opponent2_particle.setVisible(true);
						}
					}
					mcqueen_designer_AI.opponent2_cTime=System.currentTimeMillis()+100;
				}
			}
		});
	}
/**
 * Race map activity. Holds the police chase fields and the routine that builds
 * the police car, its particle effects, its collision box and the path it
 * follows around the race track.
 */


public void create_police(ArrayList<Line> track_tosplit_raceTrack_MapLine, Line startLine){

	//Variables
	ArrayList<Line> police_raceTrack_MapLine=new ArrayList<Line>();
	
	// Working values for the offset path: start is the previous point, last the current one, first
	// the point that closes the loop.
	float line_x1=0,line_x2=0,line_y1=0,line_y2=0;
	float startx1=0,starty1=0;
	float lastx1=0,lasty1=0;
	float firstx1=0,firsty1=0;
	
	//Cut and order tracks in order of the startline position.
	ArrayList<Line>track_raceTrack_MapLine = new ArrayList<Line>();
	
	// The two loops rotate the track so it begins at startLine: from L0 to L19 with startLine L13
	// they yield L13 to L19, then L0 to L12. Lines are matched by reference; if startLine is not
	// in the list, the first loop adds nothing and the second adds every line in the original
	// order.
	boolean cut_trigger=false;
	for(final Line curr_Line: track_tosplit_raceTrack_MapLine){

		if(curr_Line==startLine)
			cut_trigger=true;
		

		if(cut_trigger)
			track_raceTrack_MapLine.add(curr_Line);			
	}
	
	
	// The second loop copies the lines before startLine and stops when it reaches it.
	cut_trigger=false;
	for(final Line curr_Line: track_tosplit_raceTrack_MapLine)
		if(curr_Line==startLine){
			cut_trigger=true;
			break;
		}
		else{
			if(cut_trigger==false){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}


	
		Line Police_LinePath;			
		// Same 7 px offset and side rule as create_mcqueen, so the police path lies over the
		// player's, only starting from startLine.
		for(final Line curr_Line: track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");

		
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

			line_x1=curr_Line.getX1();

			 line_y1=curr_Line.getY1();

			 line_x2=curr_Line.getX2();

			line_y2=curr_Line.getY2();

			// Nudge coordinates apart so the gradient below never divides by zero
			if(line_x1==line_x2){
				line_x2=line_x2+1;
			}
			if(line_y1==line_y2)
				line_y2=line_y2+1;

			if(line_x1==line_y1)
				line_y1=line_y1+1;
				
			if(line_x2==line_y2)
				line_y2=line_y2+1;
			
			if(line_x1==line_y2)
				line_y2=line_y2+1;

			if(line_x2==line_y1)
				line_y1=line_y1+1;

			// The slope -dx/dy gives the perpendicular direction (1, gradient), scaled to 7 px by
			// dividing by sqrt(1 + gradient²).
			double gradient = (line_x2 - line_x1)/(line_y1-line_y2);

			// Offset the track point by 7 units perpendicular to the segment
			double police_x;
			double police_y;
			if(angle<0){

				police_x = line_x1 + (7/Math.sqrt(1+(Math.pow(gradient, 2))));
				police_y = line_y1 + ((7 * gradient)/Math.sqrt(1+(Math.pow(gradient, 2))));
				Log.d(mcqueen_game_commons.cTag,"Data x :"+gradient);
			}
			else{


				police_x = line_x1 - (7/Math.sqrt(1+(Math.pow(gradient, 2))));
				police_y = line_y1 - ((7 * gradient)/Math.sqrt(1+(Math.pow(gradient, 2))));

				Log.d(mcqueen_game_commons.cTag,"Data x :"+gradient);

			}

			if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
				startx1=(float) police_x;
				starty1=(float) police_y;
				firstx1=(float) police_x;
				firsty1=(float) police_y;
				

			}
			else{
				lastx1=(float) police_x;
				lasty1=(float) police_y;

				
				Police_LinePath = new Line(startx1, starty1, lastx1, lasty1); 
				Police_LinePath.setLineWidth(1);
				Police_LinePath.setColor(0,255,0);
				Police_LinePath.setZIndex(15);
				police_raceTrack_MapLine.add(Police_LinePath);

				startx1=lastx1;
				starty1=lasty1;

			}


		}
		
		// Close the loop back to the first point
		Police_LinePath = new Line(lastx1, lasty1, firstx1, firsty1); 
		Police_LinePath.setLineWidth(1);
		Police_LinePath.setColor(0,255,0);
		Police_LinePath.setZIndex(15);
		police_raceTrack_MapLine.add(Police_LinePath);	
	
		
		
		// Start of the first segment: the chasing police car's spawn point and the path's closing
		// point.
		Line firstLine=police_raceTrack_MapLine.get(0);
				
		police_emitter =new PointParticleEmitter(0, 0);			
		        
		// rand.nextInt(7+1) picks eng0 to eng7; police smoke uses the fast-engine images and
		// spawns 30 to 40 particles per second.
		police_particle = new ParticleSystem(police_emitter, 30.0f, 40.0f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/fast_engine/eng"+(rand.nextInt(7+1))+".png", 100, 0));
		police_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);		

		police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_particle.addParticleInitializer(new RotationInitializer(0, 360));
		police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

		police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));			
		police_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));

		police_particle.setZIndex(14);

		
		police_engine_fire_emitter =new PointParticleEmitter(0, 0);			
        
		police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50.0f, 80.0f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+(rand.nextInt(7+1))+".png", 125, 0));
		police_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);		

		police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
		police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

		police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));			
		police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));

		police_engine_fire_particle.setZIndex(14);

		police_engine_fire_particle.setParticlesSpawnEnabled(false);

		
		
		// One of police0.png to police3.png from the level folder; the parked and the chasing
		// police use the same file.
		String police_file="police"+(rand.nextInt((3 + 1) -0 ) + 0)+".png";

		// The parked police car sits at 781,289 turned 180 degrees and stays visible until a chase
		// starts.
		police_standalone=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),15, 781, 289,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0, 150, 9, 1, this),1, this,mcqueen_game_commons.gEngine,540,60,9,1,200L,1,false,2,7);
		police_standalone.setRotation(180);
		police_standalone.detachSelf();

		// The chasing car starts at the path start, hidden and frozen; the scene update handler
		// shows it and clears the freeze when the chase begins.
		police=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),15, firstLine.getX1()-30, firstLine.getY1()-30,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0, 150, 9, 1, this),1, this,mcqueen_game_commons.gEngine,540,60,9,1,100L,1,true,2,3);
		police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));		
		police.setVisible(false);
		police.setIgnoreUpdate(true);
		police.detachSelf();

		
		smoke_police=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),10, 0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, this),1, this,mcqueen_game_commons.gEngine,1,1,1,1,30L,1,true,0,0);
		smoke_police.detachSelf();
		smoke_police.setIgnoreUpdate(true);

		collBox_police_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path+"collbox.png", 181, 0);


		collBox_police=new PixelPerfectSprite(firstLine.getX1()-30, firstLine.getY1()-30, collBox_police_tx);			
		collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
		collBox_police.setZIndex(00);
		collBox_police.detachSelf();

		// 10 plus 1 puts the emitters 11 px up and left of the car, the same offset the other cars
		// use.
		police_emitter.setCenter(police.getX()-10-1, police.getY()-10-1);
		police_engine_fire_emitter.setCenter(police.getX()-10-1, police.getY()-10-1);
	
		// Police particles are attached hidden here, since enable_mcqueen_sound_smoke attaches
		// only the player and opponent systems.
		DesignerScene.attachChild(police_particle);
		police_particle.setVisible(false);

		DesignerScene.attachChild(police_engine_fire_particle);
		police_engine_fire_particle.setVisible(false);

		DesignerScene.attachChild(police_standalone);		

		DesignerScene.attachChild(police);		
	
		DesignerScene.attachChild(smoke_police);		

		DesignerScene.attachChild(collBox_police);


		DesignerScene.sortChildren();


		mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size()+1);
		for(Line curr_Line: police_raceTrack_MapLine)					
		police_Path.to(curr_Line.getX1(),curr_Line.getY1());
		police_Path.to(firstLine.getX1(),firstLine.getY1());



				
		police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2, police_Path,null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier plane_cPM,IEntity pEntity) {
				
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity, int pWaypointIndex) {
				
				// Same heading and dangerous-turn logic as the opponents, with its own flags in
				// mcqueen_designer_AI.
				mcqueen_designer_AI.AI_action_trigger_police=true;
			
				// Element i of the path list is the segment entered at waypoint i.
				Line currentLine=police_raceTrack_MapLine.get(pWaypointIndex);				
				
				police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));


				mcqueen_designer_AI.DANGEROUS_TURN_POLICE=false;
				
				
				if (pWaypointIndex < police_raceTrack_MapLine.size()-1) {
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(pWaypointIndex+1))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(pWaypointIndex+1))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;
					}
				}
				else{					
					
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(0))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(0))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;
					}
				}
									
				

				mcqueen_designer_AI.AI_action_trigger_police=false;
				
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity, int pWaypointIndex) 
			{
			}


			@Override
			public void onPathFinished(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity) {
				
				
				// Counts laps of the current chase.
				lap_number_police++;		
								
		
				// After two laps the chase ends: the lap count goes back to 0 so the next chase
				// also lasts two laps, warnings go to 1 so two more alerts come before the next
				// chase, the police car hides and freezes, the parked one reappears, the speed
				// factor resets to 1 and the chase sound is paused.
				if(lap_number_police>=2){

					lap_number_police=0;
					
					IS_MCQUEEN_POLICE_WARNED=1;
					
					isPoliceEnabled=false;
																
					police.setIgnoreUpdate(true);
					smoke_police.setIgnoreUpdate(true);
					collBox_police.setIgnoreUpdate(true);					
					police_particle.setParticlesSpawnEnabled(false);
					police_engine_fire_particle.setParticlesSpawnEnabled(false);

					
					police_particle.setVisible(false);
					police_engine_fire_particle.setVisible(false);

					police.setVisible(false);
					
					police_standalone.setVisible(true);

					mcqueen_designer_AI.police_speed_inc=1;
					police.oThis_object_animate_now=false;
					
					// Paused rather than stopped; onResume restarts it only while isPoliceEnabled
					// is true.
					if(police_chase_sound!=null&&police_chase_sound.isPlaying()==true)
						police_chase_sound.pause();

					
	
				}
	
			}
		 
			}, EaseLinear.getInstance());	
		
		smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2, police_Path,null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier plane_cPM,IEntity pEntity) {
			
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity, int pWaypointIndex) {
				
			
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity, int pWaypointIndex) 
			{
			}


			@Override
			public void onPathFinished(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity) {
								
			}
		 
			}, EaseLinear.getInstance());	

		
		police.registerEntityModifier(new LoopEntityModifier(police_cPM));
		police.oAction_start_time=System.currentTimeMillis();
		smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));
		
		

		
		police.registerUpdateHandler(new IUpdateHandler(){
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Same centring, marker-based emitters and collision box placement as the other
				// cars.
				police.setPosition(police.getX()-(police.getWidth()*0.5f), police.getY()-(police.getHeight()*0.5f));
				police_emitter.setCenter(smoke_police.getX()-10-1, smoke_police.getY()-10-1);	
				police_engine_fire_emitter.setCenter(smoke_police.getX()-10-1, smoke_police.getY()-10-1);	
				collBox_police.setPosition(smoke_police.getX()-(police.getWidth()*0.5f), smoke_police.getY()-(police.getHeight()*0.5f));
				police_particle.setVisible(true);
				
				DesignerScene.sortChildren();
				
				// Police speed step: at 4.5 or more on a dangerous turn it drops by 0.9, from 3 to
				// 9 it rises by 0.7, below 3 by 0.5, and never falls under 1; unlike the
				// opponents, the police sprite's tile is not switched. From 1.0 that gives 1.5,
				// 2.0, 2.5, 3.0, 3.7 and so on.
				if(mcqueen_designer_AI.police_cTime<=System.currentTimeMillis()){

					
					if(mcqueen_designer_AI.AI_action_trigger_police==false){
						
						
						if(isRaceEnabled==true){
						
							if(mcqueen_designer_AI.police_speed_inc>=4.5f&&mcqueen_designer_AI.DANGEROUS_TURN_POLICE==true){
								mcqueen_designer_AI.police_speed_inc=mcqueen_designer_AI.police_speed_inc-(0.9f);							
								police_particle.setParticlesSpawnEnabled(false);
							}
							else if(mcqueen_designer_AI.police_speed_inc>=3&&mcqueen_designer_AI.police_speed_inc<=9){
								
								

								if(mcqueen_designer_AI.police_speed_inc<=9)
								mcqueen_designer_AI.police_speed_inc=mcqueen_designer_AI.police_speed_inc+(0.7f);
								else
									mcqueen_designer_AI.police_speed_inc=9f;
								
								police_particle.setParticlesSpawnEnabled(true);

							}
							else if(mcqueen_designer_AI.police_speed_inc>=0&&mcqueen_designer_AI.police_speed_inc<3){

								if(mcqueen_designer_AI.police_speed_inc<=9)
								mcqueen_designer_AI.police_speed_inc=mcqueen_designer_AI.police_speed_inc+(0.5f);
									else
								mcqueen_designer_AI.police_speed_inc=9f;
																
								police_particle.setParticlesSpawnEnabled(true);

								Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");
							}
		
							if(mcqueen_designer_AI.police_speed_inc<1)
								mcqueen_designer_AI.police_speed_inc=1f;
											
							police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
							smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
						}
						
						
						
						// Police fire shows from 7.2.
						if(mcqueen_designer_AI.police_speed_inc>=7.2f){

							police_engine_fire_particle.setVisible(true);
							police_engine_fire_particle.setParticlesSpawnEnabled(true);
						}
						else
						{
							police_engine_fire_particle.setParticlesSpawnEnabled(false);
							police_particle.setVisible(true);
						}
						
						
					}
			
					
					mcqueen_designer_AI.police_cTime=System.currentTimeMillis()+100;



				}
				
			}
			
		});

	}
/**
 * Race map designer activity: engine setup, the loading screen and its
 * transition to the designer scene, pause and resume handling, and
 * disabling of the race map particle elements.
 */

	public int getRandomElement(int[] array) {
		// A new Random is made on each call; nextInt(array.length) gives an index from 0 to
		// length-1, so each element is equally likely, and an empty array makes nextInt throw
		// IllegalArgumentException.
		Random generator = new Random();
        
        int rnd = generator.nextInt(array.length);
        return array[rnd];
    }
	/**
	 * ========================================================================
	 * getLayoutID
	 *      ========================================================================
	 */
	@Override
	protected int getLayoutID() {
		// Layout inflated by LayoutGameActivity; it must contain both the render surface and the
		// ad view.
		return R.layout.main;
	}

	/**
	 * ========================================================================
	 * getRenderSurfaceViewID
	 *      ========================================================================
	 */
	@Override
	protected int getRenderSurfaceViewID() {
		// Id of the render surface view inside that layout; onCreate looks up the ad view by its
		// own id.
		return R.id.ads_adMob;
	}

	/**
	 * ========================================================================
	 * onLoadEngine
	 *      ========================================================================
	 */
	@Override
	public org.andengine.engine.Engine onLoadEngine() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// The camera is always 1024 by 600 on every device; FillResolutionPolicy stretches that to
		// fill the screen, so every coordinate in this class is in this 1024 by 600 space.
		mcqueen_game_commons.cCamera_width = 1024;
		mcqueen_game_commons.cCamera_height = 600;

		// Centre point 512,300, used to place the loading bar.
		mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width / 2;
		mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height / 2;

		mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);
		// setBounds takes min x, max x, min y and max y; bounding the camera to its own size keeps
		// it from showing anything outside the scene.
		mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
		mCamera.setBoundsEnabled(true);
		/* Create the EngineOptions. */
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), mCamera).setNeedsMusic(true)
				.setNeedsSound(true));
	}

	/**
	 * ========================================================================
	 * onLoadResources
	 *      ========================================================================
	 */
	@Override
	public void onLoadResources() {
		// Static handles used by helper classes and the part constructors; they must be set before
		// any region or part is created.
		mcqueen_game_commons.gEngine = mEngine;
		mcqueen_game_commons.gActivity = this;

		mcqueen_designer_AI.designer_Engine = mEngine;
		mcqueen_designer_AI.designer_Context = this;

		mcqueen_game_commons.Loading_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_game_commons.Loading_textureatlas,
						this, Loading_path + "loading_background_2.jpg", 0, 0);

		// The loading bar sits 50 px left of and 70 px above the centre, at 462,230.
		mcqueen_game_commons.Loading_progress_bar = new mcqueen_loading_progressbar(
				mcqueen_game_commons.screen_center_point_X - 50,
				mcqueen_game_commons.screen_center_point_Y - 70,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_game_commons.Loading_textureatlas,
						Loading_path + "loading_progress.png", 0, 641, 1, 1,
						this), this, 1, mEngine, 100, 100, 1, 1, false);

		mcqueen_game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_game_commons.Loading_textureatlas,
						this, Loading_path + "loading_text.png", 0, 740);

		// Only the loading atlas is loaded here; the designer atlases are loaded in
		// load_resources_scene.
		mEngine.getTextureManager().loadTextures(
				mcqueen_game_commons.Loading_textureatlas);
	}

	/**
	 * ========================================================================
	 * onLoadScene
	 *      ========================================================================
	 */
	@Override
	public Scene onLoadScene() {

		// FPSLogger writes the frame rate to the log.
		mEngine.registerUpdateHandler(new FPSLogger());

		// Both scenes are created with a single layer.
		LoadScene = new Scene(1);
		DesignerScene = new Scene(1);

		this.LoadScene.setBackgroundEnabled(false);

		mcqueen_game_commons.Loading_background.setTextureRegionBufferManaged(false);

		// onInitDraw re-enables textures, texture coordinates and dithering before the background
		// is drawn.
		lbackground = new Sprite(0, 0,
				mcqueen_game_commons.Loading_background) {

			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);

			}

		};
		lbackground.registerEntityModifier(mcqueen_game_commons
				.getBackgroundScaleResolution(lbackground));
		lbackground.detachSelf();
		LoadScene.attachChild(lbackground);

		// The loading text sits 102 px below the bar.
		LoadScene.attachChild(new Sprite(
				mcqueen_game_commons.Loading_progress_bar.getX(),
				mcqueen_game_commons.Loading_progress_bar.getY() + 102,
				mcqueen_game_commons.Loading_text));

		mcqueen_game_commons.Loading_progress_bar.detachSelf();
		LoadScene.attachChild(mcqueen_game_commons.Loading_progress_bar);

		// workToDo builds the whole designer scene through load_resources_scene while LoadScene is
		// displayed; onComplete removes the bar and switches the engine to DesignerScene.
		mcqueen_IAsyncCallback loader = new mcqueen_IAsyncCallback() {
			// Loads the designer scene resources in the background.
			@Override
			public void workToDo() {
				load_resources_scene();
			}

			// Removes the loading screen and shows the designer scene.
			@Override
			public void onComplete() {
				unload_loadingscene();
				mEngine.setScene(DesignerScene);
			}
		};
		new mcqueen_AsyncTaskLoader().execute(loader);

		// LoadScene is shown first; DesignerScene replaces it when loading finishes.
		return LoadScene;
	}

	@Override
	public void onLoadComplete() {
	}

	
	@Override
	public void onPause() {
		Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
		super.onPause();
		// A null music or sound raises NullPointerException, caught here so a pause before loading
		// ends does not crash; statements after the failing one are skipped.
		try {
			mMusic.pause();
			mc_queen_engine_sound.pause();

			if (police_chase_sound != null && police_chase_sound.isPlaying()) {
				police_chase_sound.pause();
			}
		} catch (NullPointerException e) {
		}
	}

	@Override
	public void onResume() {
		Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
		super.onResume();
		try {

			// Music and engine sound resume when present; the chase sound restarts only while a
			// chase is running. An IllegalStateException from a player in the wrong state is
			// swallowed.
			if (mMusic != null)
				mMusic.resume();
			if (mc_queen_engine_sound != null)
				mc_queen_engine_sound.resume();
			if (police_chase_sound != null && isPoliceEnabled) {

				police_chase_sound.start();
			}
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * Hides the player's target marker and stops and hides all eight particle systems; the win,
	 * loss and arrest paths call it before StopDisable_race, which hides the cars.
	 */
	public void Disable_all_elements() {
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
	public void onDestroy() {
		super.onDestroy();
		// Music and engine sound are released if present, then release_all_sounds frees the media
		// players; a null player there raises NullPointerException, caught below, which skips the
		// players after it.
		try {
			// Exceptions from releasing the music and sounds are swallowed so destruction always
			// reaches the log line.
			if (mMusic != null)
				mMusic.release();
			if (mc_queen_engine_sound != null)
				mc_queen_engine_sound.release();
			release_all_sounds();

		} catch (NullPointerException e) {
		} catch (IllegalStateException e) {
		}
		Log.d("+++ON DESTROY", "+++ON DESTROY");

	}

	/**
	 * Detaches the loading bar on the update thread once loading has completed.
	 */
	private void unload_loadingscene() {
		this.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				mcqueen_game_commons.Loading_progress_bar.detachSelf();

			}

		});

	}

	/**
	 * Builds the race in a fixed order: resets counters, speeds and flags; loads background,
	 * music, sounds and every atlas; creates buttons, highlights, bars and explosions; registers
	 * the collision handler; reads the track from race_info.xml; then creates police, start light,
	 * meters, lap counter, sky, indicators and the three racing cars; finally fills the collision
	 * groups and shows the start-engine prompt. The track needs at least fourteen segments because
	 * create_police starts at element 13, and meters and indicators come before the cars because
	 * the cars' listeners use them.
	 */
	protected void load_resources_scene()
	{
		
		// rand must exist before create_police and the opponent builders use it.
		rand = new Random();
		
		lap_number_mcqueen=0;
		lap_number_opponent1=0;
		lap_number_opponent2=0;
		lap_number_police=0;
		
		
		// Computer speed factors live in static fields of mcqueen_designer_AI and restart at 1.
		mcqueen_designer_AI.opponent1_speed_inc=1.0f;
		mcqueen_designer_AI.opponent2_speed_inc=1.0f;
		mcqueen_designer_AI.police_speed_inc=1.0f;
		
		mcqueen_speed_inc=1.0f;
		
		// Old path data is cleared so a reload does not append to the previous track.
		track_raceTrack_MapLine.clear(); //Track Map Clear the existing Map Line data;
		mcqueen_raceTrack_MapLine.clear(); //Mcqueen Map Clear the existing Map Line data;
		opponent2_raceTrack_MapLine.clear();
		opponent2_raceTrack_MapLine.clear();//opponent2 Map Clear the existing Map Line data;
		
		mc_queen_engine_sound_rate=1.0f;
		isRaceEnabled=false; 
		isCollisionEnabled=false;
		isPoliceEnabled=false;
		IS_MCQUEEN_BOOSTER=false;
		IS_MCQUEEN_DRIFT_WARNED=0;
		IS_MCQUEEN_COLLISIONED=0;
		IS_MCQUEEN_POLICE_WARNED=0;
		button_action_disabled=false;
		
		// Builds the shared status area, attached to DesignerScene further down.
		mcqueen_game_commons.loadStatusArea(mEngine);
		
		Designer_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Background_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/background_race.jpg", 0, 0);
		
		//music loading
		MusicFactory.setAssetBasePath("music/mcqueen/");
		try {
		    // Level music from music/mcqueen/designer/level plus LEVEL_RACE, set to loop; if the
		    // asset cannot be opened the error is logged and loading continues without it.
		    this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "designer/level"+LEVEL_RACE+".ogg");
            mMusic.setLooping(true);
		} catch (final IOException e) {
		    Debug.e("Error", e);
		}

		load_sounds();
		
		// All fourteen designer atlases are handed to the texture manager together; reloadTextures
		// then reloads the managed textures.
		mEngine.getTextureManager().loadTextures(Designer_Background_textureatlas,Designer_Parts_textureatlas,
				Designer_Cars_textureatlas,Designer_Buttons_textureatlas,Designer_Buttons2_textureatlas,Designer_Animations_textureatlas1
				,Designer_Animations_textureatlas2,Designer_Animations_textureatlas3,Designer_Track_textureatlas,Designer_indicators_textureatlas,Designer_Numbers_textureatlas3,
				Designer_Weather_textureatlas1,Designer_Weather_textureatlas2,Designer_BannersIndicators_textureatlas1);
        mEngine.getTextureManager().reloadTextures();
        
        // Touch areas are tested front to back, so the topmost button under a finger gets the
        // touch first.
        DesignerScene.setOnAreaTouchTraversalFrontToBack();
        
        this.mScrollDetector = new SurfaceScrollDetector(this);
    	this.mScrollDetector.setEnabled(true);
		
        // The scene's own touch listener is onSceneTouchEvent, and touch area binding keeps a
        // pressed button receiving the rest of that gesture.
        DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		
	    
		vibration = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		mEngine.enableVibrator(this);

		// The shared status area is moved from any previous parent onto this scene.
		mcqueen_game_commons.cStatus.detachSelf();
		DesignerScene.attachChild(mcqueen_game_commons.cStatus);
			
		//Signals
		 signal_slow_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"slow.png", 506, 0, 1, 1,this);
	     // Traffic-light image with three tiles.
	     signal_stop_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"terrain/tlight0.png", 596, 0, 3, 1,this);
	     //Collision Waypoint
	     waypoint_police0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"police0.png", 361, 201, 1, 1,this);
	     waypoint_police0_collbox_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"police0_collbox.png", 510, 201, 1, 1,this);
		
	     // Start light: one column of four tiles.
	     startlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"start_light.png", 151, 151, 1, 4,this);
	     highlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, this.Designer_path+"button_marker.png", 0, 0, 3, 3,this);
	     highlight_texture_big=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, this.Designer_path+"button_marker_big.png", 301, 0, 3, 3,this);
	     
	     
	     
	     // The three explosions load the same ex1.png sheet of 5 by 4 tiles at the same atlas
	     // offset.
	     mcqueen_explosion = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, this.Designer_path+"fx/ex1.png", 0, 543, 5, 4,this), 1, this,mcqueen_game_commons.gEngine, 350,280,5,4,45,0,false,2,4);
	     opponent1_explosion = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, this.Designer_path+"fx/ex1.png", 0, 543, 5, 4,this), 1, this,mcqueen_game_commons.gEngine, 350,280,5,4,45,0,false,2,5);
	     opponent2_explosion = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, this.Designer_path+"fx/ex1.png", 0, 543, 5, 4,this), 1, this,mcqueen_game_commons.gEngine, 350,280,5,4,45,0,false,2,6);
	    
	     
	     // Speed button at the left edge and brake button at 901,479 on the right, both at z-index
	     // 110, under the 115 of the menu buttons.
	     speed_button = new mcqueen_racemap_button_speed_race0(7, 479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"speed_button2.png", 000, 000, 1, 3,this), this, this);
	     speed_button.setZIndex(110);
	     brake_button = new mcqueen_racemap_button_brake_race0(901, 479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"brake_button2.png", 110, 000, 1, 3,this), this,this);
	     brake_button.setZIndex(110);
	     

	     // Menu buttons along y 520 at x 355, 441, 541 and 627, with ids 1 to 4 passed to their
	     // constructors.
	     start_engine_designer_button = new mcqueen_racemap_button_generic_race0(1,355,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"engine_start.png", 220, 000, 1, 3,this), this, this);
	     start_engine_designer_button .setZIndex(115);
	     race_designer_button = new mcqueen_racemap_button_generic_race0(2,441,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"race_start.png", 289, 000, 1, 3,this), this, this);
	     race_designer_button  .setZIndex(115);
	     reload_designer_button = new mcqueen_racemap_button_generic_race0(3,541,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"reload_button.png", 359, 000, 1, 3,this), this, this);
	     reload_designer_button  .setZIndex(115);
	     exit_designer_button = new mcqueen_racemap_button_generic_race0(4,627,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"quit_button.png", 429, 000, 1, 3,this), this, this);
	     exit_designer_button .setZIndex(115);
	     

	     // Both small highlights start at 340,504, 15 px left of the start button.
	     button_highlight1 = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),21,340,504,highlight_texture, 1, this, mcqueen_game_commons.gEngine, 300,300,3,3,70,1,true,2,3);
	     button_highlight1.setZIndex(110);
	    
	     button_highlight2 = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),21,340,504,highlight_texture, 1, this, mcqueen_game_commons.gEngine, 300,300,3,3,70,1,true,2,3);
	     button_highlight2.setZIndex(110);
	     
	     // Big highlights at -13 and 881 frame the speed and brake buttons at 7 and 901.
	     button_highlight_big_L = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),21,-13,459,highlight_texture_big, 1, this, mcqueen_game_commons.gEngine, 300,300,3,3,70,1,true,2,3);
	     button_highlight_big_L.setZIndex(110);
	     button_highlight_big_R = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),21,881,459,highlight_texture_big, 1, this, mcqueen_game_commons.gEngine, 300,300,3,3,70,1,true,2,3);
	     button_highlight_big_R.setZIndex(110);
	    
	     
	     // Bars at z-index 105 framing the controls; they are attached at the end of this method.
	     bottomBar = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),20,331,498,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, this.Designer_path+"bottom_bar.png", 0, 0, 1, 1,this), 1, this,mcqueen_game_commons.gEngine, 392,102,1,1,70,1,true,0,0);
	     bottomBar.setZIndex(105);
	     leftBar = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),20,0,435,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, this.Designer_path+"left_bar.png", 400, 0, 1, 1,this), 1, this,mcqueen_game_commons.gEngine, 158,166,1,1,70,1,true,0,0);
	     leftBar.setZIndex(105);
	     rightBar = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),20,864,435,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, this.Designer_path+"right_bar.png", 560, 0, 1, 1,this), 1, this,mcqueen_game_commons.gEngine, 160,166,1,1,70,1,true,0,0);
	     rightBar.setZIndex(105);
	     
	     
	     // Scene-wide collision check run every frame. It does nothing until both isRaceEnabled
	     // and isCollisionEnabled are true, and it reads the collision groups filled at the end of
	     // this method. The player's box is tested first against the opponent boxes, then either
	     // against the police station box while no chase runs or against the police car once a
	     // chase is on.
	     DesignerScene.registerUpdateHandler(new IUpdateHandler()
		    {
		    	
				@Override
				public void reset() {
				}
		    	@Override
				public void onUpdate(final float pSecondsElapsed) 
				{
		    		
		    		if(isRaceEnabled)
	     	    	{
		                if (isCollisionEnabled) //collision check with Race-AI cars
		                {
		                	for (Shape sprite1 : Mcqueen_collisionSprites) 
		                	{
			  		            // with all Collision colliders
			  		        		for (Shape sprite2 : RaceCars_collisionSprites) 
			  		        		{
			  		                   
			  		                    // Each frame with overlap adds one to the contact count
			  		                    // and vibrates.
			  		                    if (sprite1.collidesWith(sprite2))
			  		                    {
			  		                    	//count the hit
			  		                    	IS_MCQUEEN_COLLISIONED=IS_MCQUEEN_COLLISIONED+1;
			  		                    	vibration.vibrate(300);
			  		    		         
			  		                    	// Five frames of contact end the race in a crash: all
			  		                    	// three explosions are placed on the smoke markers and
			  		                    	// started, the crash sound plays, StopDisable_race
			  		                    	// runs and the full-screen ad is shown if loaded.
			  		                    	if(IS_MCQUEEN_COLLISIONED >=5)
			  		                    	{
			  		    		        		opponent1_explosion.setRotation(opponent1.getRotation());
					  		                     opponent1_explosion.setPosition(smoke_opponent1.getX()-opponent1_explosion.getWidth()*0.5f,smoke_opponent1.getY()-opponent1_explosion.getHeight()*0.5f);
					  		                     opponent1_explosion.setVisible(true);
					  		                     opponent1_explosion.oThis_object_animate_now=true;
					  		                    
					  		                     
					  		                   opponent2_explosion.setRotation(opponent2.getRotation());
				  		                     opponent2_explosion.setPosition(smoke_opponent2.getX()-opponent2_explosion.getWidth()*0.5f,smoke_opponent2.getY()-opponent2_explosion.getHeight()*0.5f);
				  		                    	opponent2_explosion.setVisible(true);
				  		                    	opponent2_explosion.oThis_object_animate_now=true;
					  		                     
				  		                   mcqueen_explosion.setRotation(mcqueen.getRotation());
					  		               mcqueen_explosion.setPosition(smoke_mcqueen.getX()-mcqueen_explosion.getWidth()*0.5f,smoke_mcqueen.getY()-mcqueen_explosion.getHeight()*0.5f);
					  		               mcqueen_explosion.setVisible(true);
					  		               mcqueen_explosion.oThis_object_animate_now=true;
					  		               
				  		            	if(crash!=null && (!crash.isPlaying()))
			  		                     {
				  		            		crash.start();
			  		                     }
			  		                    	
				  		            	vibration.vibrate(600);
				  		            	
				  		            	StopDisable_race();
				   		               
				  		            	// runOnUiThread moves ad display from the engine's update
				  		            	// thread to the UI thread, where the ad library requires
				  		            	// it.
				  		            	runOnUiThread(new Runnable() {
				   		                    public void run() {
				   		                    	if (interstitial.isLoaded()) {
													interstitial.show();
												}
				   		                    }
				   		                });
 			  		                    
			  		                  // Returning stops this frame's checks after a crash, so the
			  		                  // police tests do not run.
			  		                  return;
			  		                    }
			  		                    
			  		                    	// Fewer than five frames of contact only play the
			  		                    	// crash alert, and this frame's checks stop here.
			  		                    	if(crash_alert!=null && (!crash_alert.isPlaying()))
			  		                    	{
			  		                    		crash_alert.start();
			  		                    	}
			  		                    	return;
			  		                    }
			  		                   
			  		                }
			  		        		
			  		        		
			  		        		 if((!isPoliceEnabled)) //if police started chasing not need to check police barrier collision
				                    	{
				  		        		// with all Collision colliders
					  		        		for (Shape sprite2 : Police_collisionSprites) 
					  		        		{
					  		                   
					  		                    if (sprite1.collidesWith(sprite2))
					  		                    {
					  		                    	
					  		                    	//speed more than 9.0f only get warning if less than 9.0f ok
					  		                    	if(mcqueen_speed_inc >= 9.0f)
					  		                    	{
					  		                    	vibration.vibrate(300);
					  		                    	
					  		                    	// Up to three alerts are given, and only an alert
					  		                    	// whose sound actually starts is counted: 0 to 1, 1
					  		                    	// to 2, 2 to 3, after which the next fast contact
					  		                    	// starts the chase.
					  		                    	if(IS_MCQUEEN_POLICE_WARNED<=2)
					  		                    	{
					  		                    		//play sound
					  		                    		if(police_alert_sound != null && (!police_alert_sound.isPlaying()))
						  		                    	{
					  		                    			police_alert_sound.start();
					  		                    	
					  		                    			IS_MCQUEEN_POLICE_WARNED=IS_MCQUEEN_POLICE_WARNED+1;
					  		                    			police_standalone.oThis_object_animate_now=true;
						  		                    	}
					  		                    	}
					  		                    	else
					  		                    	{
					  		                    		 // Chase start: the police car, its marker and box
					  		                    		 // are unfrozen, the car is shown and the parked one
					  		                    		 // hidden, the chase sound starts and the police may
					  		                    		 // not arrest during the next second.
					  		                    		 isPoliceEnabled=true;
					  		                    		 police.setIgnoreUpdate(false);
					  		                     		 smoke_police.setIgnoreUpdate(false);
					 		                             collBox_police.setIgnoreUpdate(false);
					 		                             police_particle.setParticlesSpawnEnabled(true);
					 		                            
					  		                    		
													  		     // The later call wins: smoke is made visible but
													  		     // spawning ends up off until the police speed step
													  		     // switches it on.
													  		     police_particle.setVisible(true) ;
													  		     police_engine_fire_particle.setVisible(false) ;
													 		     police_particle.setParticlesSpawnEnabled(false);
					 		                            
					  		                    		
					  		                    		police.setVisible(true);
					  		                    		police_standalone.setVisible(false);
					  		                    		police.oThis_object_animate_now=true;
					  		                    		
					  		                    		//play sound
					  		                    		police_chase_sound.start();
					  		                    		mcqueen_designer_AI.police_RUNdelay_cTime=System.currentTimeMillis()+1000;
					  		                    	}
					  		                    	}
					  		                    }
					  		        		}
				  		        	}
			  		        		else
			  		        		{
			  		        			//if police started chasing behind me
			  		        			
			  		        			//the police can only catch once its start delay has passed
			  		        			if((mcqueen_designer_AI.police_RUNdelay_cTime <= System.currentTimeMillis()) )
			  		        			{
			  		        			
			  		        				// Any overlap with the police car after the one-second
			  		        				// grace period ends the race as an arrest, with the
			  		        				// same banner, indicator, ad and lose sound sequence
			  		        				// as a loss.
			  		        				for (Shape sprite2 : PoliceCar_collisionSprites)
					  		                {
					  		                    if (sprite1.collidesWith(sprite2))
					  		                    {
					  		                    	
					  		                    	you_arrest_banner.setAlpha(0);
					  		                    	you_arrest_banner.setVisible(true);
					  		                    	
					  		                    	you_arrest_banner.fadeIn();
					  		                    	
					  		                    	Disable_all_elements();
					  		                    	
					  		                    	mcqueen_designer_AI.reload_indicator.setVisible(true);
					  		                    	mcqueen_designer_AI.reload_indicator.fadeIn();
					  		                   	
					  		                    	mcqueen_designer_AI.exit_indicator.setVisible(true);
					  		                    	mcqueen_designer_AI.exit_indicator.fadeIn();
					  		                    	
					  		                    	
					  		                    	vibration.vibrate(600);
					  		                    	
					  		                    	StopDisable_race();
					  		
					  		                    	runOnUiThread(new Runnable() {
				  		                                public void run() {
				   		                    	          if (interstitial.isLoaded()) 
				   		                    	          {
				   		                    	        	  interstitial.show();
				   		                    	          }
				   		                    	        }
				  		                            });
					  		                    	
					  		                    	if(lose != null && (!lose.isPlaying()))
					  		                    	{
					  		                    		lose.start();
					  		                    	}
					  		                    	
					  		                    }
					  		                }
	  		        		
			  		        			}
					  		        
			  		        		}
			  		            }
		                }
	     	    		
	     	    	}
		    	
		    	}
		    	
		    });
	     
	     
		// If the music is already playing it is stopped and released; otherwise it starts. On a
		// first load the player has just been created and is not playing, so it starts.
		try {
            if (mMusic != null && mMusic.isPlaying()) {
            	mMusic.stop();
            	mMusic.release();
            }
            else if (mMusic != null)
            {
            	mMusic.play();
            }
        } catch (IllegalStateException e) {
        }
		
		
		// race_info.xml of this level; if it cannot be opened the error is printed, no track is
		// read, and the later get(13) for create_police fails.
		AssetManager am = getAssets();
   	 InputStream is = null;
		try {
			is = am.open("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/race_info.xml");
			} catch (IOException e1) {
			e1.printStackTrace();
			}
		
    if(is!=null)
    {
  
    // Non-validating, namespace-aware DOM parser; whitespace-only element content is dropped.
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	dbf.setValidating(false);
	dbf.setIgnoringComments(false);
	dbf.setIgnoringElementContentWhitespace(true);
	dbf.setNamespaceAware(true);
	DocumentBuilder db = null;
	try {
	    db = dbf.newDocumentBuilder();

	    } 
	    catch (ParserConfigurationException pce)
	    {
	    pce.printStackTrace();
	    }
	
	Document document = null;
	try {
	document = db.parse(is);

	} 
	catch (SAXException sxe)
	{
	// Error generated during parsing
	sxe.printStackTrace();

	} catch (IOException ioe) {
	// I/O error
	ioe.printStackTrace();

	}
	
	 Element root = document.getDocumentElement();
	 
	 float LineX_start = -1;
     float LineY_start= -1;
    
   //line between  
    Vector2 FirstPoint = null;
    Vector2 SecondPoint = null;
    Vector2 LastPoint= null;
     Vector2 CurrentPoint = null;
    
	/**** RACE TRACK LINE MAP ****/
     NodeList deadNodeList = root.getElementsByTagName("RaceTrackLineMap");
	// Exactly one RaceTrackLineMap element is expected, with a max attribute above 0; otherwise no
	// track segment is added.
	if (deadNodeList.getLength() == 1)
		{
		Element carElement = (Element) deadNodeList.item(0);
		//get the max line
		
		int max = Integer.parseInt(carElement.getAttribute("max"));
		
		if(max>0)
		{
			
			// Each RaceTrackLine gives one point from its x1 and y1; only entries with tline 0
			// join the track, and all other values are skipped.
			NodeList entitiesItemsNodList = carElement.getElementsByTagName("RaceTrackLine");
			
			int numEntities = entitiesItemsNodList.getLength();
			
			for (int idx = 0; idx < numEntities; idx++) 
			{
				
				
				Element entityElement = (Element) entitiesItemsNodList.item(idx);
				//check for the line id
				Integer.parseInt(entityElement.getAttribute("id"));
				LineX_start=Float.parseFloat(entityElement.getAttribute("x1"));
				LineY_start=Float.parseFloat(entityElement.getAttribute("y1"));
				
		     	int tline=Integer.parseInt(entityElement.getAttribute("tline"));
				
				switch(tline)
				{
				// Points are chained: the first is stored, the second closes the first segment,
				// every later one closes a segment from the previous point, and the closing
				// segment after the loop returns to the first. Four points P0 to P3 give P0-P1,
				// P1-P2, P2-P3 and P3-P0. Entries 0 and 1 must have tline 0, since FirstPoint and
				// LastPoint are only set for them.
				case 0: //if the line is track line then store in Arraylist<Line> trackMapLine; 
					
					//get the first and last point check the sequence then create line.. saving and retriving
					if(idx==0)
					{
						//first point 
						FirstPoint=new Vector2(LineX_start,LineY_start);
					}
					else if(idx==1)
					{
						//second point
						SecondPoint=new Vector2(LineX_start,LineY_start);
						Line lineMap = new Line(FirstPoint.x,FirstPoint.y,SecondPoint.x,SecondPoint.y);
						track_raceTrack_MapLine.add(lineMap);
						Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+FirstPoint.x+" Y1:"+FirstPoint.y+" X2:"+SecondPoint.x+" LINE Y2:"+SecondPoint.y);
						
						LastPoint=SecondPoint;
						
					}
					else
					{
						CurrentPoint=new Vector2(LineX_start,LineY_start);
						Line lineMap = new Line(LastPoint.x,LastPoint.y,CurrentPoint.x,CurrentPoint.y);
						Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+CurrentPoint.x+" LINE Y2:"+CurrentPoint.y);
						track_raceTrack_MapLine.add(lineMap);
						LastPoint=CurrentPoint;
					}
					
				break;
					
				default:
					
				break;
				
				}
				
		}
			
			//close the track back to the first point
			Line lineMap = new Line(LastPoint.x,LastPoint.y,FirstPoint.x,FirstPoint.y);
			Log.d("RACETRACK LINE","RACETRACK LAST LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+FirstPoint.x+" LINE Y2:"+FirstPoint.y);
			track_raceTrack_MapLine.add(lineMap);
			
		}
	
	}
    
	}
	
	
	
	// Level background at z-index 1, just above the collision boxes at 0.
	Sprite mbackground = new Sprite(0,0,Designer_background) {
        @Override
        protected void onInitDraw(final GL10 pGL) {
              super.onInitDraw(pGL);
              GLHelper.enableTextures(pGL);
              GLHelper.enableTexCoordArray(pGL);
              GLHelper.enableDither(pGL);
        }
        
  };
  
  mbackground.setZIndex(1);
  
  try {
	    Thread.sleep(300);
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
  
  mbackground.detachSelf();
	DesignerScene.attachChild(mbackground);
	
	collBox_policeStation_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/policecollbox.png", 510, 201);
	// Police station box at 705,350, loaded from the level folder and attached visible.
	collBox_policeStation = new  PixelPerfectSprite(705,350,collBox_policeStation_tx ); 
	collBox_policeStation.detachSelf();
	collBox_policeStation.setVisible(true);
	collBox_policeStation.setZIndex(0);
	DesignerScene.attachChild(collBox_policeStation);
	
	// The police path starts at track segment 13, so the track needs at least fourteen segments.
	create_police(track_raceTrack_MapLine,track_raceTrack_MapLine.get(13));//pass the line info;
	 
	
	 // Start light at 410,65 with four tiles; it stays still until enable_race sets it animating.
	 tStartLight = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),17,410,65,startlight_texture, 1, this, mcqueen_game_commons.gEngine, 210,240,1,4,1000,0,false,2,1);
	 tStartLight.detachSelf();
	 DesignerScene.attachChild(tStartLight);
	 tStartLight.oThis_object_animate_now=false;
	
		 
	     // Explosions are attached hidden and shown only on a crash.
	     mcqueen_explosion.detachSelf();
	     mcqueen_explosion.setVisible(false);
		 DesignerScene.attachChild(mcqueen_explosion);
		 
		 opponent1_explosion.detachSelf();
		 opponent1_explosion.setVisible(false);
		 DesignerScene.attachChild(opponent1_explosion);
		 
		 opponent2_explosion.detachSelf();
		 opponent2_explosion.setVisible(false);
		 DesignerScene.attachChild(opponent2_explosion);
		 
		
		// Meters, lap counter and banner indicators are created before the cars because the cars'
		// path listeners and update handlers use them.
		create_meters_banners();
		load_lap_numbers();
		create_weather();
		
		create_banner_indicators();
		
		// All three racing cars get the same track list, and each derives its own offset path from
		// it.
		create_mcqueen(track_raceTrack_MapLine);//create the car and pass the points of line ok
		create_opponent1(track_raceTrack_MapLine);//create the car and pass the points of line ok
		create_opponent2(track_raceTrack_MapLine);//create the car and pass the points of line oko
		
	bottomBar.detachSelf();
	DesignerScene.attachChild(bottomBar);
	leftBar.detachSelf();
	DesignerScene.attachChild(leftBar);
	rightBar.detachSelf();
	DesignerScene.attachChild(rightBar);
	
	// Only the start-engine button is live when the scene first shows.
	bStartEngine(true);
	
	DesignerScene.sortChildren();
		
	DesignerScene.setOnSceneTouchListener(this);
		
	DesignerScene.setTouchAreaBindingEnabled(true);
	
          //setting collision sprites
          RaceCars_collisionSprites= new Shape[]
   				{collBox_opponent1 , collBox_opponent2};	
          
          // The player group holds only the player's box, and the station group only the station
          // box.
          Mcqueen_collisionSprites= new Shape[]
      				{collBox_mcqueen};
          
          Police_collisionSprites= new Shape[]
      				{collBox_policeStation};
          
          PoliceCar_collisionSprites= new Shape[]
        				{police};
	
	// The start-engine indicator fades in as the first prompt.
	mcqueen_designer_AI.startEngine_indicator.setVisible(true);
	mcqueen_designer_AI.startEngine_indicator.fadeIn();
	
	DesignerScene.sortChildren();
	
	}


	/**
	 * Builds the two speed warning banners and the four action indicators for start engine, start
	 * race, reload and exit as static fields of mcqueen_designer_AI, using that class's stored
	 * context and engine, and attaches each hidden with alpha 0 so a later fadeIn starts from
	 * clear. load_resources_scene calls it before the cars are created, because their handlers
	 * fade these banners in.
	 */
	private void create_banner_indicators() 
	{
		mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 5, 154,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path + "warning1.png", 0,890, 1, 1, this), 1,
				mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000, 1000, false,4,0,3);
		
		mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 5, 217,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path + "warning2.png", 237,890, 1, 1, this), 1,
				mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000, 1000, false,5,0,3);
		
		mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false);
		mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0);
		mcqueen_designer_AI.speed_HighCornersWarning.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);
		
		mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false);
		mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0);
		mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);
		
		mcqueen_designer_AI.startEngine_indicator = new mcqueen_banner_indicator(
			mcqueen_game_commons.get_id(), 150, 261, 379,
			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path + "start_indicator.png", 0, 0, 1, 1, this), 1,
			mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine,161, 146, 1, 1, 1000, 1000, false,0,0,6);
			
		mcqueen_designer_AI.startRace_indicator = new mcqueen_banner_indicator(
				mcqueen_game_commons.get_id(), 150, 351, 379,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path + "race_indicator.png", 161, 0, 1, 1,this), 1,
				mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine,161, 146, 1, 1, 1000, 1000, false,1,0,6);

		mcqueen_designer_AI.reload_indicator = new mcqueen_banner_indicator(
			mcqueen_game_commons.get_id(), 150, 535, 379,
			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path + "again_indicator.png",323, 0, 1, 1, this), 1,
			mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine,161, 146, 1, 1, 1000, 1000, false,2,0,6);
				
		mcqueen_designer_AI.exit_indicator = new mcqueen_banner_indicator(
			mcqueen_game_commons.get_id(), 150, 672, 418,
			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path + "exit_indicator.png",483, 0, 1, 1,this), 1,
			mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine,161, 146, 1, 1, 1000, 1000, false,3,0,6);
		
		mcqueen_designer_AI.startEngine_indicator.setVisible(false);
		mcqueen_designer_AI.startEngine_indicator.setAlpha(0);
		mcqueen_designer_AI.startEngine_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.startEngine_indicator);
		
		mcqueen_designer_AI.startRace_indicator.setVisible(false);
		mcqueen_designer_AI.startRace_indicator.setAlpha(0);
		mcqueen_designer_AI.startRace_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.startRace_indicator);
		
		mcqueen_designer_AI.reload_indicator.setVisible(false);
		mcqueen_designer_AI.reload_indicator.setAlpha(0);
		mcqueen_designer_AI.reload_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.reload_indicator);
		
		mcqueen_designer_AI.exit_indicator.setVisible(false);
		mcqueen_designer_AI.exit_indicator.setAlpha(0);
		mcqueen_designer_AI.exit_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.exit_indicator);
	}
	
	/**
	 * Scrolling is not handled.
	 */
	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,float pDistanceX, float pDistanceY) 
	{
	}

	/**
	 * Every scene touch is reported as handled; the buttons get their touches through their
	 * registered touch areas.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) 
	{
	
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		//AdMob Integration
		adView = (AdView) this.findViewById(R.id.adView);
		// The ad view stays transparent, and the listener makes it visible only once an ad has
		// loaded.
		adView.setBackgroundColor(Color.TRANSPARENT);
		adView.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        adView.setVisibility(View.VISIBLE);
		    }
		});
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		//Google interstitial Ads Integration

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		// The ad unit id must be set before fetchAd requests the first interstitial.
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        //  fetch request
		fetchAd();

	}
	
	/**
	 * Nothing happens when the user leaves the app.
	 */
	@Override
	public void onUserLeaveHint() 
	{	   
	   return;
	}



	// Menu, search, soft-right and back keys return to the track screen
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		// Finishing this activity after starting the track screen removes it from the back stack;
		// true consumes the key, and every other key falls through to the default handling.
		boolean returnFlag=false;
	    switch(pKeyCode)
	    {
	        case KeyEvent.KEYCODE_MENU:
	        case KeyEvent.KEYCODE_SEARCH:
	        case KeyEvent.KEYCODE_SOFT_RIGHT:
	        case KeyEvent.KEYCODE_BACK:
				startActivity(new Intent(mcqueen_progressbar_designer_racemap0_Activity.this,mcqueen_progressbar_track_Activity.class));
				finish();
				returnFlag=true;
	            break;
	        default:
	        	returnFlag= super.onKeyDown(pKeyCode, pEvent);
	            break;
	    }
		return returnFlag;
	}
	/**
	 * Asks whether to go to the main menu: Yes starts the menu activity and finishes this one, No
	 * cancels, and the dialog cannot be dismissed any other way. Its buttons get icons once it is
	 * shown.
	 */
	public void showExitDialog() 
	{
		final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
			.setCancelable(false)
			.setTitle(":: Exit key detected! ::")
		    .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		    {
		       public void onClick(final DialogInterface dialog, final int id)
		       {		
		    	   startActivity(new Intent(mcqueen_progressbar_designer_racemap0_Activity.this,mcqueen_progressbar_menu_Activity.class));                
	               finish();
		       }
		    })
		    .setNegativeButton("No", new DialogInterface.OnClickListener() 
		    {
		        public void onClick(final DialogInterface dialog, final int id)
		        {		        	
		        	dialog.cancel();		    
		        }
		    });
		    			
			final android.app.AlertDialog alert = builder.create();
			
			alert.setIcon(R.mipmap.main_exit);				
			alert.setOnShowListener(new DialogInterface.OnShowListener() 
			{
				
				@Override
				public void onShow(DialogInterface dialogInterface) 
				{
					// Buttons are fetched in onShow because an AlertDialog creates them only when
					// it is shown.
					final Button positive=alert.getButton(DialogInterface.BUTTON_POSITIVE);
					final Drawable postivedrawable=getResources().getDrawable(
							R.mipmap.main_icon_ok);
					// Bounds from half to one and a half times the icon width shift the icon right
					// by half its width at full size: a 48 px icon spans 24 to 72.
					postivedrawable.setBounds((int)(postivedrawable.getIntrinsicWidth()*.5), 0,
							(int)(postivedrawable.getIntrinsicWidth()*1.5), postivedrawable.getIntrinsicHeight());
					positive.setCompoundDrawables(postivedrawable, null, null, null);
					final Button negative=alert.getButton(DialogInterface.BUTTON_NEGATIVE);
					final Drawable negativedrawable=getResources().getDrawable(
							R.mipmap.main_icon_cancel);
					negativedrawable.setBounds((int)(negativedrawable.getIntrinsicWidth()*.5), 0,
							(int)(negativedrawable.getIntrinsicWidth()*1.5), negativedrawable.getIntrinsicHeight());
					negative.setCompoundDrawables(negativedrawable, null, null, null);
				}
			});

			alert.show();
	}
	
	/**
	 * Creates fifteen media players, each given an asset, prepared asynchronously and set not to
	 * loop except the police chase sound. A player whose asset cannot be opened is released and
	 * set to null, which callers check before use. The engine Sound is built with SoundFactory; an
	 * IOException there skips every player after it, leaving those fields as they were. lap and
	 * lap_beep load the same file.
	 */
	public void load_sounds()
	{
		try 
		{
			police_alert_sound = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	police_alert_sound.setDataSourceFromAsset(this.getAssets(), "sounds/designer/police_alert.ogg");
		    	police_alert_sound.prepareAsync();		 		    	
		    	police_alert_sound.setLooping(false);
			} catch (IOException e) {
				police_alert_sound.release();
				police_alert_sound=null;
				e.printStackTrace();
			}
		    police_chase_sound = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	police_chase_sound.setDataSourceFromAsset(this.getAssets(), "sounds/designer/police_chase.ogg");
		    	police_chase_sound.prepareAsync();		 		    	
		    	police_chase_sound.setLooping(true);
			} catch (IOException e) {
				police_chase_sound.release();
				police_chase_sound=null;
				e.printStackTrace();
			}

		    // Engine file names come from vehicle_config[1]: eng plus that index plus rev for this
		    // Sound, and without rev for engine_sound1.
		    mc_queen_engine_sound=SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + "rev.ogg");
		    engine_sound1 = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	engine_sound1.setDataSourceFromAsset(this.getAssets(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + ".ogg");
		    	engine_sound1.prepareAsync();
		    	engine_sound1.setLooping(false);
			} catch (IOException e) {
				engine_sound1.release();
				engine_sound1=null;
				e.printStackTrace();
			}
		    race_beep = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	race_beep.setDataSourceFromAsset(this.getAssets(), "sounds/designer/startbeep.ogg");
		    	race_beep.prepareAsync();
		    	race_beep.setLooping(false);
			} catch (IOException e) {
				race_beep.release();
				race_beep=null;
				e.printStackTrace();
			}
		    win = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	win.setDataSourceFromAsset(this.getAssets(), "sounds/designer/win.ogg");
		    	win.prepareAsync();
		    	win.setLooping(false);
			} catch (IOException e) {
				win.release();
				win=null;
				e.printStackTrace();
			}
		  lose = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	lose.setDataSourceFromAsset(this.getAssets(), "sounds/designer/lose.ogg");
		    	lose.prepareAsync();
		    	lose.setLooping(false);
			} catch (IOException e) {
				lose.release();
				lose=null;
				e.printStackTrace();
			}
		    skid = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	skid.setDataSourceFromAsset(this.getAssets(), "sounds/designer/mcqueen_drift.ogg");
		    	skid.prepareAsync();
		    	skid.setLooping(false);
			} catch (IOException e) {
				skid.release();
				skid=null;
				e.printStackTrace();
			}	 
		    lap = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	lap.setDataSourceFromAsset(this.getAssets(), "sounds/designer/lap.ogg");
		    	lap.prepareAsync();
		    	lap.setLooping(false);
			} catch (IOException e) {
				lap.release();
				lap=null;
				e.printStackTrace();
			}
		    high_speed_alert=new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	high_speed_alert.setDataSourceFromAsset(this.getAssets(), "sounds/designer/alert0.ogg");
				high_speed_alert.prepareAsync();
				high_speed_alert.setLooping(false);
			} catch (IOException e) {
				high_speed_alert.release();
				high_speed_alert=null;
				e.printStackTrace();
			}
		    crash_alert=new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	crash_alert.setDataSourceFromAsset(this.getAssets(), "sounds/designer/alert1.ogg");
				crash_alert.prepareAsync();
				crash_alert.setLooping(false);
			} catch (IOException e) {
				crash_alert.release();
				crash_alert=null;
				e.printStackTrace();
			}
		    crash = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	crash.setDataSourceFromAsset(this.getAssets(), "sounds/designer/mcqueen_crash.ogg");
		    	crash.prepareAsync();
		    	crash.setLooping(false);
			} catch (IOException e) {
				crash.release();
				crash=null;
				e.printStackTrace();
			}
		    booster = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	booster.setDataSourceFromAsset(this.getAssets(), "sounds/designer/booster.ogg");
		    	booster.prepareAsync();
		    	booster.setLooping(false);
			} catch (IOException e) {
				booster.release();
				booster=null;
				e.printStackTrace();
			}
		    skid_end = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	skid_end.setDataSourceFromAsset(this.getAssets(), "sounds/designer/mcqueen_skid_end.ogg");
		    	skid_end.prepareAsync();
		    	skid_end.setLooping(false);
			} catch (IOException e) {
				skid_end.release();
				skid_end=null;
				e.printStackTrace();
			}
		    lap_beep = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	lap_beep.setDataSourceFromAsset(this.getAssets(), "sounds/designer/lap.ogg");
		    	lap_beep.prepareAsync();
		    	lap_beep.setLooping(false);
			} catch (IOException e) {
				lap_beep.release();
				lap_beep=null;
				e.printStackTrace();
			}
		
		    brake_sound0 = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	brake_sound0.setDataSourceFromAsset(this.getAssets(), "sounds/designer/brakes0.ogg");
		    	brake_sound0.prepareAsync();		 		    	
				brake_sound0.setLooping(false);
			} catch (IOException e) {
				brake_sound0.release();
				brake_sound0=null;
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * This checks the mobile and Wi-Fi networks, and CONNECTING counts as connected. It returns
	 * true as soon as either network is connected or connecting, not only Wi-Fi.
	 */
	public boolean isConnectedtoWIFIOn() 
	{

	        boolean connected = false;
	        ConnectivityManager connec =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	         // Any of these four states counts as connected; checking mobile before Wi-Fi does not
	         // change the result.
	         if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
	                         connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
	                         connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
	                         connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ) {
	                 //we are connected to a network
	                 connected = true;
	         }
	         else if(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED ||
	                         connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED)
	                         connected = false;

	         // The result is false for every state other than connected or connecting.
	         return connected;


	}

	/**
	 * Makes a blocking HTTP request to a fixed public site with a 5 s connect timeout and reports
	 * true only for status 200; any IOException, including a timeout, gives false. Android forbids
	 * network calls on the main thread, so it has to be called from a background thread.
	 */
	public boolean ActiveInternetExists()
	{
		try 
		{
			final URL url = new URL("http://www.google.com");			
		    final HttpURLConnection urlc = (HttpURLConnection) url.openConnection();

		    // Connection close asks the server not to keep the socket open after the response.
		    urlc.setRequestProperty("User-Agent", "Android Application");
		    urlc.setRequestProperty("Connection", "close");
		    urlc.setConnectTimeout(5000);
		    urlc.connect();
		    return (urlc.getResponseCode() == 200);
		} catch (final IOException e) 
		{
		    return false;
		}
	}
	
	/**
	 * Button clicks are not handled here.
	 */
	@Override
	public void onClick(mcqueen_racemap_button pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
	}
	
	/**
	 * Stops and releases all fifteen media players. A null player throws NullPointerException,
	 * which onDestroy catches, so the players listed after it are left unreleased.
	 */
	private void release_all_sounds()
	{
		police_chase_sound.stop();
		police_chase_sound.release();
		police_alert_sound.stop();
		police_alert_sound.release();
		engine_sound1.stop();
		engine_sound1.release();
		brake_sound0.stop();
		brake_sound0.release();
		
        race_beep.stop();
        race_beep.release();
        lap_beep.stop();
        lap_beep.release();
        win.stop();
        win.release();
        lose.stop();
        lose.release();
        skid.stop();
        skid.release();
        lap.stop();
        lap.release();
        skid_end.stop();
        skid_end.release();
        crash.stop();
        crash.release();
        booster.stop();
        booster.release();
        high_speed_alert.stop();
        high_speed_alert.release();
        crash_alert.stop();
        crash_alert.release();
	}

	/**
	 * Requests an interstitial unless one is already pending or none exists, returning whether a
	 * request was made; the flag stays set until showAd displays an ad.
	 */
	public boolean fetchAd() {
		if (fetchingAdAndNotShownYet_flag || interstitial == null) return false;

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		fetchingAdAndNotShownYet_flag = true;
		return true;
	}

	/**
	 * Shows the interstitial if it is loaded, clears the pending flag and returns true. If it is
	 * not loaded it returns false, first requesting one when asked to and none is pending: with
	 * the flag already set, showAd(true) only returns false.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
		if (interstitial == null) return false;
		if (!interstitial.isLoaded()) {
			//this version of the Ad API requires us to explicitly initiate the fetching
			if (initiateFetchAdIfNeeded_flag && !fetchingAdAndNotShownYet_flag)
				fetchAd();

			return false;
		}
		else interstitial.show();
        fetchingAdAndNotShownYet_flag = false;
		return true;
	}

}
