package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race2;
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
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import org.andengine.engine.handler.IUpdateHandler;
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
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.util.modifier.ease.EaseLinear;
import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_SRC_ALPHA;
import java.util.Iterator;
import javax.microedition.khronos.opengles.GL10;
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
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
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

public class mcqueen_progressbar_designer_racemap2_Activity extends LayoutGameActivity 
implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener{			
	//Track (Race Track) Line 

	// Declarations



	
	public Scene DesignerScene;
	/**
	 * Scene returned by onLoadScene while loading runs; the async callback's onComplete swaps
	 * DesignerScene in through mEngine.setScene, and only the progress bar is detached from this
	 * scene afterwards.
	 */
	public Scene LoadScene;
	 
	//----------------------------------------------------------------------AdMob----------------------------------------------------------------------
	private AdView adView;
	/**
	 * Request built once in onCreate for the banner view; fetchAd builds a separate request each
	 * time it loads the interstitial.
	 */
	private AdRequest adRequest;
	/**
	 * Set by fetchAd when an interstitial load is requested and cleared by showAd when a loaded ad
	 * is shown, so fetchAd starts no second load while one ad is still waiting to be shown.
	 */
	private boolean fetchingAdAndNotShownYet_flag;

	// Ad + Interstitials
	public InterstitialAd interstitial;
	//----------------------------------------------------------------------AdMob----------------------------------------------------------------------

	private ZoomCamera mCamera;
	/**
	 * Level music, set looping after creation in load_resources_scene; the same method later plays
	 * it, or stops and releases it if it is already playing, and onPause, onResume and onDestroy
	 * act on it.
	 */
	private Music mMusic;
	/**
	 * Created and enabled in load_resources_scene with this Activity as its listener; onScroll has
	 * an empty body.
	 */
	private SurfaceScrollDetector mScrollDetector;
	/**
	 * Created at the top of load_resources_scene; create_opponent1, create_opponent2 and
	 * create_police read it to pick particle textures and the police image, so they must run after
	 * that point.
	 */
	private Random rand;
	
    /**
     * Path modifiers come in pairs: the car's own modifier moves its sprite and carries the
     * waypoint and lap callbacks, while the matching smoke_ modifier moves a 1x1 transparent
     * marker along the same path with empty callbacks. Both get the same speed from
     * setmSpeedModifier, so the pair stays level.
     */
    public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
    public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
    public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
    public volatile mcqueen_BezierCustomPathModifier police_cPM;
    public volatile mcqueen_BezierCustomPathModifier EXTRA_cPM;  
    /**
     * Drives the boat around the path built by create_extraElement; its listener only rotates the
     * boat and flags sharp turns, with no lap handling.
     */
    public volatile mcqueen_BezierCustomPathModifier extra_cPM;
    /**
     * Moves the player's marker; the collision box and both emitters follow this marker rather
     * than the car sprite, whose position is shifted by half its size each frame.
     */
    public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_EXTRA_cPM;    
    public volatile mcqueen_BezierCustomPathModifier smoke_extra_cPM;
	
	/*controllable buttons*/
	
	public volatile mcqueen_racemap_button_speed_race2 speed_button;
    /**
     * Both control buttons are built in load_resources_scene, but their touch areas are registered
     * only by bSpeedControls, so they ignore touches until it runs.
     */
    public volatile mcqueen_racemap_button_brake_race2 brake_button;
	
	/*player controlled elements */

	
    public volatile mcqueen_racemap_animated_part_race2 mcqueen; 
    /**
     * Hidden copy of the player car with its own PhysicsHandler; at the 40th sharp-turn warning it
     * takes the car's place and heading and drives straight on, while the real car is hidden and
     * frozen.
     */
    public volatile mcqueen_racemap_animated_part_race2 mcqueen_outlane;
    /**
     * Velocity source for mcqueen_outlane, registered as its update handler; it stays at zero
     * until the drift branch of the waypoint callback sets it.
     */
    public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
    /**
     * Marker sprite moved onto the car's position every frame by the car's update handler, and
     * hidden by Disable_all_elements.
     */
    public volatile mcqueen_racemap_animated_part_race2 mcqueen_target;
	//police and cars

	
	/*1p opponent*/

	
    public volatile mcqueen_racemap_animated_part_race2 opponent1;
	
	/*2p opponent*/
	
 
    public volatile mcqueen_racemap_animated_part_race2 opponent2; 
    /**
     * Chasing police car: built hidden and frozen by create_police, revealed and unfrozen by the
     * scene handler once enough high-speed station passes have been warned about, and frozen again
     * after it completes two laps.
     */
    public volatile mcqueen_racemap_animated_part_race2 police; 
    /**
     * Static police sprite placed at a fixed spot and rotated 180 degrees; it animates when a
     * station warning plays and is swapped with the moving police car when a chase starts or ends.
     */
    public volatile mcqueen_racemap_animated_part_race2 police_standalone;
    /**
     * Boat sprite that loops the path read from extra_info.xml; unlike the cars it is not frozen
     * when built, so it moves as soon as the scene updates.
     */
    public volatile mcqueen_racemap_animated_part_race2 extra; 
    /**
     * Three preallocated explosions, attached hidden in load_resources_scene and shown together,
     * scaled 1.75, over all three cars when the fourth collision ends the race.
     */
    public volatile mcqueen_racemap_animated_part_race2 mcqueen_explosion;
    public volatile mcqueen_racemap_animated_part_race2 opponent1_explosion;
    public volatile mcqueen_racemap_animated_part_race2 opponent2_explosion;
	/**
	 * One per moving entity: an invisible 1x1 sprite from trans_marker.png whose position on the
	 * path is what the emitters and the collision box copy each frame.
	 */
	public volatile mcqueen_racemap_animated_part_race2 smoke_mcqueen;
    public volatile mcqueen_racemap_animated_part_race2 smoke_opponent1;
    public volatile mcqueen_racemap_animated_part_race2 smoke_opponent2;
    public volatile mcqueen_racemap_animated_part_race2 smoke_police;
    public volatile mcqueen_racemap_animated_part_race2 smoke_extra;
    /**
     * Frame around the three damage pips, placed at (35,111) beside the speed meter.
     */
    public volatile mcqueen_racemap_animated_part_race2 car_damage_shape;
	
	/*damage indicators*/
	
    public volatile mcqueen_racemap_animated_part_race2 car_damage_L0;
    public volatile mcqueen_racemap_animated_part_race2 car_damage_L1;
    /**
     * Damage pips hidden one per collision in reverse order: the first hit hides L2, the second
     * L1, the third L0, and the fourth ends the race.
     */
    public volatile mcqueen_racemap_animated_part_race2 car_damage_L2;

	/**
	 * Water sinking animation, created after create_mcqueen and attached to the scene only when
	 * the player's car sinks in a water box.
	 */
	public volatile mcqueen_racemap_animated_part_race2 wimplosion;
    /**
     * The bottom bar at (331,498) plus the left and right bars below sit at Z 105 under the
     * buttons and glows at Z 110 and 115.
     */
    public volatile mcqueen_racemap_animated_part_race2 bottomBar;/*traffic light*/

 
    public volatile mcqueen_racemap_animated_part_race2 leftBar; 
    public volatile mcqueen_racemap_animated_part_race2 tStartLight; 
    public volatile mcqueen_racemap_animated_part_race2 speedMeter; 
    public volatile mcqueen_racemap_animated_part_race2 rightBar; 
    /**
     * Ten-tile digit strip; the player's lap handler calls stopAnimation with the completed lap
     * count, so tile n shows after n laps.
     */
    public volatile mcqueen_racemap_animated_part_race2 lap_number_indicator; 
	/**
	 * Needle rotated by the meter's update handler to 25 degrees per unit of mcqueen_speed_inc, so
	 * speed 1 shows 25 degrees and speed 10 shows 250.
	 */
	public volatile mcqueen_racemap_animated_part_race2 speedSpike;
	
    /**
     * Large glows placed 20 units up and left of the speed and brake buttons; bSpeedControls
     * brings them to the front and starts their animation, StopDisable_race hides them.
     */
    public volatile mcqueen_racemap_animated_part_race2 button_highlight_big_L;
    public volatile mcqueen_racemap_animated_part_race2 button_highlight_big_R;
	/**
	 * Small glows on the bottom bar: highlight1 starts at (340,504) over engine start and
	 * bStartRace moves it 86 units right to (426,504); highlight2 is placed at (526,504) by
	 * StopDisable_race.
	 */
	public volatile mcqueen_racemap_animated_part_race2 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race2 button_highlight2;
    /**
     * End-of-race banners, all created hidden at (262,150) with Z 105; each ending sets alpha 0,
     * makes one visible and fades it in.
     */
    public volatile mcqueen_racemap_animated_part_race2 you_lose_banner;
    public volatile mcqueen_racemap_animated_part_race2 you_crash_banner;
    public volatile mcqueen_racemap_animated_part_race2 you_crash_corners_banner;

    public volatile mcqueen_racemap_animated_part_race2 you_win_banner;
    public volatile mcqueen_racemap_animated_part_race2 you_drown_banner;

	//footage banners - win, lose, crash, drown, arrest etc.
    public volatile mcqueen_racemap_animated_part_race2 you_arrest_banner;

    mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
    mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
    mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
    mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
    mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
    mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
    mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
    /**
     * Tiled region shared by every small explosion built on a non-fatal collision, so each hit
     * creates a new entity but no new texture.
     */
    public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
    /**
     * Six-tile region for the sinking animation, loaded from the level folder so each level can
     * supply its own.
     */
    public volatile mcqueen_PixelPerfectTiledTextureRegion water_implosion;

	/*particles*/
    
    public volatile ParticleSystem mcqueen_particle;
	/*effects*/
    public volatile ParticleSystem mcqueen_engine_fire_particle;
    /**
     * Each car has two systems: a normal exhaust and an engine-fire system that spawns only above
     * a speed threshold, 9 for the player, 7.2 for opponent1 and the police, and 6.4 for
     * opponent2.
     */
    public volatile ParticleSystem opponent1_particle;
    public volatile ParticleSystem opponent1_engine_fire_particle;
    public volatile ParticleSystem opponent2_particle;
    public volatile ParticleSystem opponent2_engine_fire_particle;
    public volatile ParticleSystem police_particle;
    public volatile ParticleSystem police_engine_fire_particle;
    public volatile ParticleSystem extra_particle;

    
    /**
     * Point emitters recentred every frame at 11 units left of and above the owning marker.
     */
    public volatile PointParticleEmitter mcqueen_emitter;
    public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
    public volatile PointParticleEmitter opponent1_emitter;
    public volatile PointParticleEmitter opponent1_engine_fire_emitter;
    public volatile PointParticleEmitter opponent2_emitter;
    public volatile PointParticleEmitter opponent2_engine_fire_emitter;

	/** ****************************POLICE ******** */
    public volatile PointParticleEmitter police_emitter;
    public volatile PointParticleEmitter police_engine_fire_emitter;
    public volatile PointParticleEmitter extra_emitter;

    /////////////////////////////////////////// Sounds /////////////////////////////////////////
    
    //------------------------sounds--------------------
    
	public volatile Vibrator vibration;
    
	/**
	 * Media players opened by load_sounds; any whose asset fails to open is released and set to
	 * null, which is why the race code checks a player for null before isPlaying and start.
	 */
	public volatile mcqueen_game_mediaplayerEx mcqueen_drowned;
	public volatile mcqueen_game_mediaplayerEx crash_alert;
	public volatile mcqueen_game_mediaplayerEx high_speed_alert;
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile mcqueen_game_mediaplayerEx win;
	public volatile mcqueen_game_mediaplayerEx lap;
	public volatile mcqueen_game_mediaplayerEx crash;
	public volatile mcqueen_game_mediaplayerEx police_alert_sound;
	/**
	 * Looping siren started when a chase begins, paused when the police finishes its two laps, and
	 * released and set to null by StopDisable_race.
	 */
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile mcqueen_game_mediaplayerEx race_beep;
	public volatile mcqueen_game_mediaplayerEx jump;
	public volatile mcqueen_game_mediaplayerEx booster;
	public volatile mcqueen_game_mediaplayerEx brake_sound0;
	public volatile mcqueen_game_mediaplayerEx engine_sound1;

	public volatile mcqueen_game_mediaplayerEx skid;
	public volatile mcqueen_game_mediaplayerEx skid_end;	

    /**
     * Generic buttons for engine start, race start, reload and quit; bStartEngine, bStartRace and
     * StopDisable_race attach them and register their touch areas at the stage where each one is
     * offered.
     */
    public volatile mcqueen_racemap_button_generic_race2 race_designer_button;
    public volatile mcqueen_racemap_button_generic_race2 exit_designer_button;
    public volatile mcqueen_racemap_button_generic_race2 start_engine_designer_button;
    public volatile mcqueen_racemap_button_generic_race2 reload_designer_button;

	/**
	 * Engine rev sound chosen by vehicle_config[1]; enable_mcqueen_sound_smoke loops and plays it,
	 * StopDisable_race stops and releases it, and onPause and onResume pause and resume it.
	 */
	public volatile Sound mc_queen_engine_sound;
	/**
	 * Reset to 1 at the start of each load in load_resources_scene.
	 */
	public volatile float mc_queen_engine_sound_rate=1;



	//engine interactive option flags
	
    public volatile boolean isRaceEnabled=false;

	/**
	 * True while the police chase runs: set when a high-speed pass of the station comes after the
	 * warnings run out, and cleared by the police lap handler after two laps; onResume restarts
	 * the siren only while it is true.
	 */
	public volatile boolean isPoliceEnabled=false;

    public volatile PixelPerfectTextureRegion collBox_mcqueen_tx;
    public volatile PixelPerfectTextureRegion collBox_opponent1_tx;
    public volatile PixelPerfectTextureRegion collBox_opponent2_tx;
    public volatile PixelPerfectTextureRegion collBox_police_tx;
    public volatile PixelPerfectTextureRegion collBox_policeStation_tx;
    public volatile PixelPerfectTextureRegion collBox_Jump1_tx;
    public volatile PixelPerfectTextureRegion collBox_Jump2_tx;
    public volatile PixelPerfectTextureRegion collBox_Water1_tx;
    public volatile PixelPerfectTextureRegion collBox_Water2_tx;
   
    /**
     * Pixel-perfect collision boxes for the two opponents; each is moved onto its marker every
     * frame and tested against the player's box by the scene handler.
     */
    public volatile PixelPerfectSprite collBox_opponent1;
    public volatile PixelPerfectSprite collBox_opponent2;
	// ===========================================================
	// Fields
	// ===========================================================

    public volatile PixelPerfectSprite collBox_police;
    /**
     * Fixed box at (704,443); touching it at speed 9 or more gives a police warning or starts the
     * chase.
     */
    public volatile PixelPerfectSprite collBox_policeStation;
    /////////////////////////////////// Colliboxes /////////////////////////////////////
    public volatile PixelPerfectSprite collBox_mcqueen;
    /**
     * Jump boxes at (502,255) and (32,195); a car box overlapping one gets a scale-up and
     * scale-down sequence.
     */
    public volatile PixelPerfectSprite collBox_Jump1;
    public volatile PixelPerfectSprite collBox_Jump2;
    /**
     * Water boxes at (44,244) and (489,281); the player's car sinks in one only at low speed.
     */
    public volatile PixelPerfectSprite collBox_Water1;
    public volatile PixelPerfectSprite collBox_Water2;
    /**
     * Loading screen background, scaled to the resolution by the modifier from
     * getBackgroundScaleResolution.
     */
    public  Sprite lbackground;


    
	/**
	 * Becomes true when the player completes the first lap, so car-to-car crashes and police
	 * checks in the scene handler start only from the second lap.
	 */
	public volatile boolean isCollisionEnabled=false;
	/**
	 * Remembers whether engine fire is on, so the fire switch and booster sound happen once each
	 * time the speed crosses 9 rather than every 100 ms.
	 */
	public volatile boolean IS_MCQUEEN_BOOSTER=false;
 
	/**
	 * Count of sharp-turn warnings for the whole race, at most one per 3 seconds; the 40th sends
	 * the car off the track, which cannot happen sooner than 117 seconds after the first warning.
	 */
	public volatile int IS_MCQUEEN_DRIFT_WARNED=0; 

	/**
	 * Collision count, checked after each hit: 1 to 3 remove a damage pip and add a small
	 * explosion, 4 or more ends the race.
	 */
	public volatile int IS_MCQUEEN_COLLISIONED=0;
	
	/**
	 * Warnings given at the police station: while it is 0, 1 or 2 a warning plays and it rises by
	 * one, and once it exceeds 2 the next high-speed pass starts the chase. After a chase it is
	 * set to 1, so two more warnings come before the next chase.
	 */
	public volatile int IS_MCQUEEN_POLICE_WARNED=0;	
    
    /**
     * Collision arrays filled at the end of load_resources_scene; the scene handler reads the
     * jump, water, police and police-car arrays only while isRaceEnabled is true.
     */
    public volatile Shape[] Mcqueen_collisionSprites;

	
	/*player collision*/
    public volatile Shape[] RaceCars_collisionSprites;
    /**
     * Holds only the police station box.
     */
    public volatile Shape[] Police_collisionSprites;
    /**
     * Holds the police car sprite itself rather than its collision box.
     */
    public volatile Shape[] PoliceCar_collisionSprites;
    public volatile Shape[] RaceItems_collisionSprites;
    /**
     * Holds the two jump boxes; the water array below holds the two water boxes.
     */
    public volatile Shape[] Jumps_collisionSprites;
    public volatile Shape[] Water_collisionSprites;
    //-----------------------------------------

	
    
	public int LEVEL_RACE=2;	
	
	
	public ArrayList<Vector2> track_raceTrack_MapPoints = new ArrayList<Vector2>();
	// Car's paths

	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();	
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
    /**
     * Rotation given to each car sprite at creation; the first waypoint callback replaces it with
     * the heading of the current segment.
     */
    public float INITIAL_ANGLE_RACECARS=0;
	/**
	 * Offset paths for the opponents and the boat; load_resources_scene clears them before
	 * rebuilding, so each create_ method appends to an empty list.
	 */
	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> extra_raceTrack_MapLine = new ArrayList<Line>();

	/**
	 * Pool of body numbers from which getRandomElement draws for each opponent, naming the file
	 * cars/body<number>.png.
	 */
	public int[] Array_body_numbers = {10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22, 23, 24, 25, 26, 27, 30, 31, 32, 33,
			34, 35, 36, 37, 40, 41, 42, 43, 44, 45, 46, 47, 50, 51, 52, 53, 54, 55, 56, 57, 60, 61, 62, 63, 64, 65, 66,
			67, 70, 71, 72, 73, 74, 75, 76, 77, 80, 81, 82, 83, 84, 85, 86, 87, 90, 91, 92, 93, 94, 95, 96, 97};

	//predefined parameters for racing car levels
	
	public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN=7;
	public final float MAX_SPEED_MCQUEEN=10;
	public final float MEDIUM_SPEED_MCQUEEN=3;
	
	public final float ACCEL_NORM_MCQUEEN=0.2f;
	public final float ACCEL_FAST_MCQUEEN=0.4f;		

	public final float BRAKE_NORM_MCQUEEN=0.2f;
	public final float BRAKE_FAST_MCQUEEN=0.9f;
	
	public final float RANGE_EXAUST_FIRE_MCQUEEN=2;
	
	
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1=30;
	public final float MAX_SPEED_OPPONENT1=9;
	public final float MEDIUM_SPEED_OPPONENT1=3;
	
	public final float ACCEL_NORM_OPONENT1=0.4f;
	public final float ACCEL_FAST_OPONENT1=0.6f;

	
	public final float BRAKE_NORM_OPONENT1=0.6f;
	public final float BRAKE_FAST_OPONENT1=0.9f;
	
	public final float RANGE_EXAUST_FIRE_OPONENT1=1.8f;

	
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2=42;
	public final float MAX_SPEED_OPPONENT2=8;
	public final float MEDIUM_SPEED_OPPONENT2=3;
	
	public final float ACCEL_NORM_OPONENT2=0.5f;
	public final float ACCEL_FAST_OPONENT2=0.7f;
	
	public final float BRAKE_NORM_OPONENT2=0.6f;
	public final float BRAKE_FAST_OPONENT2=0.9f;
	
	public final float RANGE_EXAUST_FIRE_OPONENT2=1.6f;
	
	
	public final float MAX_SPEED_POLICE=9;
	public final float MEDIUM_SPEED_POLICE=3;
	
	public final float ACCEL_NORM_POLICE=0.5f;
	public final float ACCEL_FAST_POLICE=0.7f;

	
	public final float BRAKE_NORM_POLICE=0.6f;	
	public final float BRAKE_FAST_POLICE=0.9f;
	
	public final float RANGE_EXAUST_FIRE_POLICE=1.8f;
	

	public final int DISTANCE_CENTER_TRACK_MAP_EXTRA=3;
	public final float MAX_SPEED_EXTRA=1;
	public final float MEDIUM_SPEED_EXTRA=0.5f;
	
	public final float ACCEL_NORM_EXTRA=0.1f;
	public final float ACCEL_FAST_EXTRA=0.2f;
	
	public final float BRAKE_NORM_EXTRA=0.1f;
	public final float BRAKE_FAST_EXTRA=0.2f;	
	
	public final float RANGE_EXAUST_FIRE_EXTRA=0.2f;

	//speed
	
	//local global variables

	public volatile float mcqueen_speed_inc=1;
	
	/**
	 * Completed laps per car, reset in load_resources_scene; ten ends the race for the player or
	 * an opponent, while the police counter returns to 0 after two laps.
	 */
	public volatile int lap_number_mcqueen=0;
	public volatile int lap_number_opponent1=0;
	public volatile int lap_number_opponent2=0;
	public volatile int lap_number_police=0;


    //////////////////// Controls ///////////////////////////
	
	public volatile boolean button_action_disabled=false;
	
	/**
	 * Each atlas is 1024x1024 with premultiplied alpha; regions go to the pixel offsets given in
	 * each createFromAsset or loadToSpriteMapTiledTextureRegion call, and all fourteen atlases are
	 * loaded in one call in load_resources_scene.
	 */
	public BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    //////////////////////////////////////////////////////////////////////////////
    /////////////////// Video part //////////////////////////

	/** ****************************POLICE ******** */

	public BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas1 = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas2 = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1 = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	/**
	 * Prefix for loading screen images, combined with file names in onLoadResources.
	 */
	public String Loading_path;

	/**
	 * Prefix for the race images; per-level files instead use images/mcqueen/designer/levels/level
	 * plus LEVEL_RACE.
	 */
	public String Designer_path;

	private  TextureRegion Designer_background;

	/**
	 * Sets the two asset prefixes before any loading callback builds a path from them, and clears
	 * the ad flag so the first fetchAd call issues a request.
	 */
	public mcqueen_progressbar_designer_racemap2_Activity()
	{
		Loading_path = "images/mcqueen/menus_high/";
		Designer_path = "images/mcqueen/designer/";
		fetchingAdAndNotShownYet_flag = false;
	}

	/**
	 * Arms the speed and brake controls: registers both touch areas, moves both big glows to the
	 * end of the scene's children and starts their animation, stops and hides the engine-start
	 * glow, then moves the two buttons to the end as well.
	 */
	public void bSpeedControls() {
		DesignerScene.registerTouchArea(speed_button);
		DesignerScene.registerTouchArea(brake_button);
		// Each detachSelf before attachChild takes the entity off any earlier parent first, so
		// repeated calls leave it attached once.
		button_highlight_big_L.detachSelf();
		DesignerScene.attachChild(button_highlight_big_L);
		button_highlight_big_L.oThis_object_animate_now=true;
		button_highlight_big_R.detachSelf();
		DesignerScene.attachChild(button_highlight_big_R);
		button_highlight_big_R.oThis_object_animate_now=true;
		button_highlight1.setVisible(false);
		button_highlight1.oThis_object_animate_now=false;
		// Buttons are re-attached after the glows, so with equal Z after a later sort they keep
		// this order.
		speed_button.detachSelf();
		DesignerScene.attachChild(speed_button);
		brake_button.detachSelf();
		DesignerScene.attachChild(brake_button);
	}


	/**
	 * With true, registers and attaches the engine-start button and starts the glow over it; with
	 * false, queues removal of the button and its touch area to the engine's update thread rather
	 * than editing the live scene from the calling thread.
	 */
	public void bStartEngine(boolean tenable) {
		if (tenable) {
			DesignerScene.registerTouchArea(start_engine_designer_button);
			start_engine_designer_button.detachSelf();
			DesignerScene.attachChild(start_engine_designer_button);
			
			//glow animate button start engine
			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now=true;
		} else {
			// The same removal pattern is used by bStartRace; detachChild and then detachSelf
			// leave the button with no parent either way.
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					DesignerScene.unregisterTouchArea(start_engine_designer_button);
					DesignerScene.detachChild(start_engine_designer_button);
					start_engine_designer_button.detachSelf();
				}
			});
		}
	}


	/**
	 * With true, registers and attaches the race-start button and moves the glow 86 units right
	 * from engine start; with false, queues removal on the update thread as bStartEngine does.
	 */
	public void bStartRace(boolean tenable) {
		if (tenable) {
			DesignerScene.registerTouchArea(race_designer_button);
			race_designer_button.detachSelf();
			DesignerScene.attachChild(race_designer_button);
			
			//move the glow to the start race button
			button_highlight1.setPosition(426, 504);
		} else {
			// Removal runs on the update thread so it does not edit the scene's touch areas or
			// children while the engine is using them.
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					DesignerScene.unregisterTouchArea(race_designer_button);
					DesignerScene.detachChild(race_designer_button);
					race_designer_button.detachSelf();
				}
			});
		}
	}


	/**
	 * Starts the engine sound and looping rev, vibrates 400 ms, centres six emitters on the
	 * current car positions and attaches the six exhaust and fire systems hidden. Those systems
	 * are attached to the scene only here, so no exhaust for the player or the two opponents is
	 * drawn before this runs; create_mcqueen, create_opponent1 and create_opponent2 must have run
	 * first.
	 */
	public void enable_mcqueen_sound_smoke() {
		if (engine_sound1!=null && !engine_sound1.isPlaying()) engine_sound1.start();
		if (mc_queen_engine_sound!=null) {mc_queen_engine_sound.setLooping(true);mc_queen_engine_sound.play();}
		// vibrate takes milliseconds; the same call is used with 300, 600 and 800 ms for other
		// events.
		vibration.vibrate(400);
		// The same 11-unit offset up and left is applied by each car's update handler to the
		// marker, so this only sets a first position before the first frame.
		mcqueen_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		opponent1_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent1_engine_fire_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent2_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);

		//setup and ready for showing mcqueen smoke
		DesignerScene.attachChild(mcqueen_particle);
		mcqueen_particle.setVisible(false);	//initial visible state
		DesignerScene.attachChild(mcqueen_engine_fire_particle);
		mcqueen_engine_fire_particle.setVisible(false);	//initial visible state

		//setup and ready for showing opponent1 smoke 
		DesignerScene.attachChild(opponent1_particle);
		opponent1_particle.setVisible(false);	//initial visible state
		DesignerScene.attachChild(opponent1_engine_fire_particle);
		opponent1_engine_fire_particle.setVisible(false);	//initial visible state
		//setup and ready for showing opponent2 smoke
		DesignerScene.attachChild(opponent2_particle);
		opponent2_particle.setVisible(false);	//initial visible state
		DesignerScene.attachChild(opponent2_engine_fire_particle);
		opponent2_engine_fire_particle.setVisible(false);	//initial visible state
	}


	/**
	 * Starts the four-tile start light and its beep and vibrates 300 ms; it does not set
	 * isRaceEnabled or unfreeze the cars.
	 */
	public void enable_race() {
		vibration.vibrate(300);
		// oThis_object_animate_now is the flag that each animated part here uses to start or stop
		// its animation.
		tStartLight.oThis_object_animate_now=true;
		Log.d("ENABLED RACETRACK CHECK!!!","ENABLED RACETRACK CHECK!!!");
		if (race_beep!=null && !race_beep.isPlaying()) race_beep.start();
	}


	/**
	 * Ends the running race: locks the buttons, offers reload and quit with a glow on reload,
	 * hides and freezes each car, marker, collision box and particle system, and releases the
	 * engine rev and the siren. It is called by the win and lose handlers, by a fourth crash and
	 * by an arrest.
	 */
	public void StopDisable_race() {
		// Set before anything else so that button presses arriving while the rest of the teardown
		// runs are ignored by code that checks it.
		button_action_disabled=true;
		vibration.vibrate(800);
		button_highlight_big_L.setVisible(false);
		button_highlight_big_R.setVisible(false);
		// Clearing this stops the AI speed changes and every check in the scene handler, so no
		// further jump, water, crash or police event can fire.
		isRaceEnabled=false;
		// Reload and quit are registered only now, after the race has stopped.
		DesignerScene.registerTouchArea(reload_designer_button);
		reload_designer_button.detachSelf();
		DesignerScene.attachChild(reload_designer_button);
		DesignerScene.registerTouchArea(exit_designer_button);
		exit_designer_button.detachSelf();
		exit_designer_button.setVisible(true);
		DesignerScene.attachChild(exit_designer_button);
		
		//glow animate reload or cancel button
		button_highlight2.detachSelf();
		DesignerScene.attachChild(button_highlight2);
		button_highlight2.oThis_object_animate_now=true;
		button_highlight2.setVisible(true);
		// Reload glow position, 100 units right of the race-start glow at (426,504).
		button_highlight2.setPosition(526, 504);//reload
		
		//hide the race elements
		speed_button.setVisible(false);
		brake_button.setVisible(false);
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		collBox_mcqueen.setVisible(false);
		collBox_policeStation.setVisible(false);
		collBox_Jump1.setVisible(false);
		collBox_Jump2.setVisible(false);

		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);
		// Hiding alone would leave spawning on, so both visibility and spawning are switched off
		// for each system.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// setIgnoreUpdate(true) skips the entity's modifiers and update handlers, so the Bezier
		// loop and the per-frame centring stop with it.
		mcqueen.setIgnoreUpdate(true);
		smoke_mcqueen.setIgnoreUpdate(true);
		opponent1.setVisible(false);
		smoke_opponent1.setVisible(false);
		collBox_opponent1.setVisible(false);
		opponent1_particle.setVisible(false);
		opponent1_particle.setParticlesSpawnEnabled(false);
		opponent1_engine_fire_particle.setVisible(false);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent1.setIgnoreUpdate(true);
		smoke_opponent1.setIgnoreUpdate(true);
		opponent2.setVisible(false);
		smoke_opponent2.setVisible(false);
		collBox_opponent2.setVisible(false);
		opponent2_particle.setVisible(false);
		opponent2_particle.setParticlesSpawnEnabled(false);
		opponent2_engine_fire_particle.setVisible(false);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent2.setIgnoreUpdate(true);
		smoke_opponent2.setIgnoreUpdate(true);
		police.setVisible(false);
		smoke_police.setVisible(false);
		collBox_police.setVisible(false);
		police_particle.setVisible(false);
		police_particle.setParticlesSpawnEnabled(false);
		police_engine_fire_particle.setVisible(false);
		police_engine_fire_particle.setParticlesSpawnEnabled(false);
		police.setIgnoreUpdate(true);
		smoke_police.setIgnoreUpdate(true);
		// The Sound is stopped and released, and a later resume in onResume acts on this same
		// object; only police_chase_sound is set to null afterwards, which the null checks in
		// onPause, onResume and release_all_sounds use.
		if (mc_queen_engine_sound!=null) {
			mc_queen_engine_sound.setLooping(false);
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
		}
		// Setting the field to null is what keeps release_all_sounds and onResume from touching
		// the released siren.
		if (police_chase_sound!=null) {police_chase_sound.stop();police_chase_sound.release();police_chase_sound=null;}
	}

	/**
	 * Builds six hidden end-of-race banners at Z 105, the speed meter and its needle at the top
	 * left, and the damage frame with three pips, attaches them all, sorts by Z, and registers a
	 * handler that turns the needle to the current speed.
	 */
	public void create_meters_banners() {

		// Every banner uses the same placement and size arguments and differs only in image and
		// atlas offset; all start hidden until an ending fades one in.
		you_lose_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"lose.png", 0, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_lose_banner.setVisible(false);
		you_lose_banner.setZIndex(105);

		you_win_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"win.png", 501, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_win_banner.setVisible(false);
		you_win_banner.setZIndex(105);

		you_arrest_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"arrest.png", 0, 296, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_arrest_banner.setVisible(false);
		you_arrest_banner.setZIndex(105);

		you_drown_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"water.png", 225, 150, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_drown_banner.setVisible(false);
		you_drown_banner.setZIndex(105);

		you_crash_corners_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"corners.png", 501, 296, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_crash_corners_banner.setVisible(false);
		you_crash_corners_banner.setZIndex(105);

		you_crash_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"crash.png", 0, 593, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_crash_banner.setVisible(false);
		you_crash_banner.setZIndex(105);

		// The meter background sits at the origin and the needle 5 units in, so it turns inside
		// the meter's face.
		speedMeter=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 0f, 0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"meter_background.png", 501, 593, 1, 1, this), 1, this,mcqueen_game_commons.gEngine, 159,157, 1, 1, 30L, 1,true,0,0);
		speedMeter.setZIndex(105);
		speedSpike=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, 5f, 5f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"meter_spike.png", 700, 593, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 150,150, 1, 1, 30L, 1,true,0,0);
		speedSpike.setRotation(0);
		speedSpike.setZIndex(105);
		//indicators top left
		DesignerScene.attachChild(speedMeter);
		DesignerScene.attachChild(speedSpike);
		//==========================================
		//mcqueen car damage indicator graphical
		car_damage_shape=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 35f, 111f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_frame.png", 645, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 170,50, 1, 1, 30L, 1,true,0,0);
		car_damage_shape.setZIndex(105);
		DesignerScene.attachChild(car_damage_shape);
		car_damage_L0=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 42f, 125f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L0.png", 815, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 33,26, 1, 1, 30L, 1,true,0,0);
		car_damage_L0.setZIndex(105);
		DesignerScene.attachChild(car_damage_L0);
		car_damage_L1=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 75f, 119f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L1.png", 848, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 33,32, 1, 1, 30L, 1,true,0,0);
		car_damage_L1.setZIndex(105);
		DesignerScene.attachChild(car_damage_L1);
		car_damage_L2=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 108f, 119f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L2.png", 881, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 29,33, 1, 1, 30L, 1,true,0,0);
		car_damage_L2.setZIndex(105);
		DesignerScene.attachChild(car_damage_L2);
		//==========================================

		DesignerScene.attachChild(you_win_banner);
		DesignerScene.attachChild(you_lose_banner);
		DesignerScene.attachChild(you_arrest_banner);
		DesignerScene.attachChild(you_crash_corners_banner);
		DesignerScene.attachChild(you_crash_banner);
		DesignerScene.attachChild(you_drown_banner);
		//===================

		//reorder the scene children by z-index
		DesignerScene.sortChildren();

		//rotate the speed meter spike to the current speed, at most every 80 ms
		speedSpike.registerUpdateHandler(new IUpdateHandler(){
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Shared 80 ms gate: when the stored time has passed, the needle is set and the
				// next allowed time is pushed 80 ms ahead, so the needle moves at most about 12
				// times a second however fast frames come.
				if (mcqueen_designer_AI.speedmeter_cTime<=System.currentTimeMillis()) {
					// Example: mcqueen_speed_inc of 4 turns the needle to 100 degrees, 9.6 to 240.
					speedSpike.setRotation(25*mcqueen_speed_inc);
					mcqueen_designer_AI.speedmeter_cTime=System.currentTimeMillis()+80L;
				}
			}
			@Override public void reset() {}
		});
	}


	/**
	 * Creates the lap digit strip at (902,-4), the top right, and attaches it showing tile 0.
	 */
	public void load_lap_numbers() {
		//lap counter, showing frame 0 at start

		lap_number_indicator=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 902f, -4f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Numbers_textureatlas3, Designer_path+"numbers/numbers.png", 0, 0, 1, 10, this), 1, this, mcqueen_game_commons.gEngine, 50,600, 1, 10, 30L, 1,true,0,0);
		lap_number_indicator.stopAnimation(0);
		DesignerScene.attachChild(lap_number_indicator);
	}

    /**
     * Adds two cloud layers at Z 100 that slide down the screen and wrap; each moves once per 100
     * ms using its own timestamp in mcqueen_designer_AI, so the drift speed is fixed at 30 and 60
     * units per second as long as frames come faster than that.
     */
    private void create_weather(){
        /////////////////////////////////// Show cloud level 1 //////////////////////////
        final TextureRegion clouds1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas1, this, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/sky1.png", 0, 0);
        // Starts 400 units above the top; at 3 units a step it reaches y 600, the camera height,
        // after about 334 steps, roughly 33 seconds.
        final Sprite cloud_sky1 = new Sprite(0, -400, clouds1);
        cloud_sky1.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                if (mcqueen_designer_AI.weather_clouds_layer1_cTime <= System.currentTimeMillis()) {
                    // Wraps to -500 rather than back to -400, so after the first pass each cycle
                    // is 1100 units, about 367 steps or 37 seconds for this layer.
                    if (cloud_sky1.getY() >= 600) {
                        cloud_sky1.setPosition(0, -500);
                    } else {
                        cloud_sky1.setPosition(cloud_sky1.getX(), cloud_sky1.getY() + 3);
                    }
                    // The next step is allowed 100 ms from now; several frames inside that window
                    // do nothing.
                    mcqueen_designer_AI.weather_clouds_layer1_cTime = System.currentTimeMillis() + 100;
                }
            }

            @Override
            public void reset() {

            }
        });
        cloud_sky1.setZIndex(100);  // 100
        DesignerScene.attachChild(cloud_sky1);

        /////////////////////////////////// Show cloud layer 2  //////////////////////////
        final TextureRegion clouds2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas2, this, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/sky2.png", 0, 0);
        // Second layer, same start, moving 6 units a step: the first pass takes about 167 steps,
        // roughly 17 seconds.
        final Sprite cloud_sky2 = new Sprite(0, -400, clouds2);
        cloud_sky2.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                if (mcqueen_designer_AI.weather_clouds_layer2_cTime <= System.currentTimeMillis()) {
                    if (cloud_sky2.getY() >= 600) {
                        cloud_sky2.setPosition(0, -500);
                    } else {
                        // Twice the first layer's step, so the two layers drift apart.
                        cloud_sky2.setPosition(cloud_sky2.getX(), cloud_sky2.getY() + 6);
                    }
                    mcqueen_designer_AI.weather_clouds_layer2_cTime = System.currentTimeMillis() + 100;
                }
            }

            @Override
            public void reset() {

            }
        });
        cloud_sky2.setZIndex(100);  // 100
        DesignerScene.attachChild(cloud_sky2);
    }
    public void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
        // Local offset path; the listeners below refer to this list, not to the field of the same name
        final ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
        float mcqueen_LastX1 = 0, mcqueen_LastY1 = 0, mcqueen_LastX2 = 0, mcqueen_LastY2 = 0;
        float mcqueen_InitialX = 0, mcqueen_InitialY = 0;
        for (Line curr_Line:track_raceTrack_MapLine){
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            // Only the sign of this angle is used, to choose which side of the line the point
            // moves to.
            float tMAngle=mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1,x2,y1,y2;
            double mcqueen_x,mcqueen_y;
            x1=curr_Line.getX1();
            y1=curr_Line.getY1();
            x2=curr_Line.getX2();
            y2=curr_Line.getY2();
            // Each test adds one unit to a coordinate when two coordinates are equal; the y1 == y2
            // case is what keeps the slope denominator below from being zero for a horizontal
            // line. Example: (100,50)-(200,50) becomes (100,50)-(200,51).
            if (x1==x2){x2=x2+1;}
            if (y1==y2){y2=y2+1;}
            if (x1==y1){y1=y1+1;}
            if (x2==y2){y2=y2+1;}

            if (x1==y2){y2=y2+1;}
            if (x2==y1){y1=y1+1;}

            Log.d(mcqueen_game_commons.cTag, "Data source:"+curr_Line.getX1()+"-"+ curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+ curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :"+tMAngle);

            // Offset the point by 7 units perpendicular to the track line
            if (tMAngle<0) {
                // x is the slope of the perpendicular, so the point moves 7 units along (1, x)
                // divided by its length. Example: (100,200)-(100,300) is nudged to end at
                // (101,300), giving x = 1 / -100 = -0.01, and the point lands near (107.0,
                // 199.93).
                double x = (x2 - x1) / (y1 - y2);
                mcqueen_x = x1 + 7 / Math.sqrt(1 + Math.pow(x, 2));
                mcqueen_y = y1 + (7*x) / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :"+x);

            }
            else {
                // The other sign moves the same distance the opposite way; the example line then
                // gives about (93.0, 200.07).
                double x = (x2 - x1) / (y1 - y2);
                mcqueen_x = x1 - 7 / Math.sqrt(1 + Math.pow(x, 2));
                mcqueen_y = y1 - (7*x) / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :"+x);

            }

            Log.d(mcqueen_game_commons.cTag, "Data mcqueen_x :"+mcqueen_x);
            Log.d(mcqueen_game_commons.cTag, "Data mcqueen_y :"+mcqueen_y);
            // Only the start of each track line is moved; the first one is stored both as the
            // running start and as the point the closing segment returns to.
            if (track_raceTrack_MapLine.indexOf(curr_Line)==0){
                mcqueen_LastX1=(float)mcqueen_x;
                mcqueen_LastY1=(float)mcqueen_y;
                mcqueen_InitialX=(float)mcqueen_x;
                mcqueen_InitialY=(float)mcqueen_y;
            }
            else {
                // Every later line adds a segment from the previous moved point to this one, so
                // segment i runs from the moved start of track line i to that of line i+1, and the
                // closing segment wraps the last back to the first.
                mcqueen_LastX2 = (float) mcqueen_x;
                mcqueen_LastY2 = (float) mcqueen_y;
                final Line Mcqueen_LinePath = new Line(mcqueen_LastX1, mcqueen_LastY1, mcqueen_LastX2, mcqueen_LastY2);

                Mcqueen_LinePath.setLineWidth(1);
                Mcqueen_LinePath.setColor(0, 255, 0);
                Mcqueen_LinePath.setZIndex(15);
                mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
                mcqueen_LastX1=mcqueen_LastX2;
                mcqueen_LastY1=mcqueen_LastY2;
            }
        }
        // Closing segment back to the first offset point
        final Line Mcqueen_LinePath = new Line(mcqueen_LastX2, mcqueen_LastY2, mcqueen_InitialX, mcqueen_InitialY);

        Mcqueen_LinePath.setLineWidth(1);
        Mcqueen_LinePath.setColor(0, 255, 0);
        Mcqueen_LinePath.setZIndex(15);
        mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);

        ////////////////////////////////////////////// First map line ///////////////////////////
        final Line _first_track_map_Line=mcqueen_raceTrack_MapLine.get(0);
        ///////////////////////////////////////////// Particle -  ////////////////////////////
        mcqueen_emitter = new PointParticleEmitter(0, 0);
        // Arguments are the emitter, 50 to 80 new particles per second, at most 200 alive, and an
        // exhaust image chosen by vehicle_config[1].
        mcqueen_particle = new ParticleSystem(mcqueen_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path+"fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
        mcqueen_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        // Additive blending above makes overlapping particles brighten. Each particle starts
        // still, accelerates by 1 on each axis, gets a random rotation from 0 to 360 degrees and a
        // 60 percent grey tint.
        mcqueen_particle.addParticleInitializer(new VelocityInitializer(0.0f, 0.0f, 0.0f, 0.0f));
        mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
        mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        // Scale would grow from 1.2 to 1.8 over 4 seconds, but the 1.5 second expiry stops it at
        // about 1.2 + 0.6 x 1.5 / 4 = 1.425.
        mcqueen_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
        mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));

        // Alpha falls from 1 to 0 between 0.5 and 1.5 seconds, so each particle is fully faded
        // when it expires.
        mcqueen_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        mcqueen_particle.addParticleModifier(new AlphaModifier(0, 1.0f, 1.5f, 1.5f));

        mcqueen_particle.setZIndex(14);
        // The exhaust is created with spawning off, and nothing attaches it to the scene until
        // enable_mcqueen_sound_smoke.
        mcqueen_particle.setParticlesSpawnEnabled(false);

        ////////////////////////////////////////////////// The engine fire particle animator ///////////////////////////////
        mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
        // Fire system: denser at 70 to 100 per second and larger at scale 1.5 to 2.1, read from
        // the fast_engine folder at offset 25 on the same atlas.
        mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 70, 100, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path+"fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
        mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0.0f, 0.0f, 0.0f, 0.0f));
        mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
        mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));

        mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1.0f, 1.5f, 1.5f));

        mcqueen_engine_fire_particle.setZIndex(14);
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);

        // vehicle_config[0] must be 6 or 4, or mcqueen and mcqueen_outlane are never assigned;
        // vehicle_config[3] numbers the body image, and a vehicle_config[4] of 6 or 7 loads the
        // image whose name ends in s.
        if (mcqueen_game_commons.vehicle_config[0] == 6) {
            if (mcqueen_game_commons.vehicle_config[4]!=6 && mcqueen_game_commons.vehicle_config[4]!=7) {
                // Spawned 30 units up and left of the first path point, half of the 60 by 120
                // sprite size passed further on; the off-track copy uses the same image.
                mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
                mcqueen_outlane = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
            } else {
                mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
                mcqueen_outlane = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
            }
        }
        else if (mcqueen_game_commons.vehicle_config[0] == 4) {
            if (mcqueen_game_commons.vehicle_config[4]!=6 && mcqueen_game_commons.vehicle_config[4]!=7) {

                mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
                mcqueen_outlane = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
            } else {
                mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
                mcqueen_outlane = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
            }

        }
        // Target marker scaled 1.3 and flagged as moving from the start.
        mcqueen_target = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 14, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/target.png", 0, 200, 1, 1, this), 1.3f, this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 4, 0);
        mcqueen_target.oThis_object_moving_now = true;
        // The off-track copy stays hidden until the 40th sharp-turn warning.
        mcqueen_outlane.setVisible(false);
        // The physics handler moves the copy by its velocity each update, which starts at zero so
        // the hidden copy stays put.
        mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
        mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
        mcqueen_outlane_physicsHandler.setVelocity(0, 0);




        // Heading for the car and collision box comes from segment 1, the first full segment after
        // the start.
        mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270, mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
        // Rotation about the sprite centre, matching the centring the update handler applies each
        // frame.
        mcqueen.setRotationCenter(mcqueen.getWidth() / 2, mcqueen.getHeight() / 2);
        // The sprite shows INITIAL_ANGLE_RACECARS while the collision box below gets the segment
        // heading; the first waypoint callback sets both to the same value.
        mcqueen.setRotation(INITIAL_ANGLE_RACECARS);
        mcqueen.detachSelf();
        mcqueen.setScale(mcqueen.oScale = 1f);

        ///////////////////////// Smoke ////////////////////////
        smoke_mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this), 1f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
        smoke_mcqueen.detachSelf();
        /////////////////////////////////////////// Add collision box ///////////////////////
        collBox_mcqueen_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        // The collision box shares the car's spawn point and the image at offset (181,0) on the
        // cars atlas that the opponents and police use too.
        collBox_mcqueen = new PixelPerfectSprite(_first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, collBox_mcqueen_tx);
        collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
        collBox_mcqueen.detachSelf();
        collBox_mcqueen.setZIndex(0);


        DesignerScene.attachChild(mcqueen_target);
        DesignerScene.attachChild(mcqueen);
        DesignerScene.attachChild(mcqueen_outlane);

        DesignerScene.attachChild(smoke_mcqueen);

        DesignerScene.attachChild(collBox_mcqueen);
        // Sorts once after attaching so the new entities draw in Z order straight away.
        DesignerScene.sortChildren();

        // Capacity is one point per segment start plus a final point back at the first, which
        // closes the loop.
        mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);
        for (Line curr_Line:mcqueen_raceTrack_MapLine){
            mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        // Ending at the first point makes the last stretch the closing segment, so each lap ends
        // where it began.
        mcqueen_Path.to(_first_track_map_Line.getX1(), _first_track_map_Line.getY1());

        // Both modifiers take twice the segment count as their first argument, the same rule used
        // for every car here, and linear easing so movement is even along the path.
        mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
            }

            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                // Raised while the callback updates heading and turn state so the per-frame
                // handler skips its 100 ms speed step; cleared at the end.
                mcqueen_designer_AI.AI_action_trigger_mcqueen=true;
                // Waypoint i starts segment i, so its line gives the heading for the stretch
                // ahead.
                final Line currentLine=mcqueen_raceTrack_MapLine.get(pWaypointIndex);
                mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
                mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=false;
                // A turn counts as sharp when the angle between this segment and the next lies
                // outside 160 to 200 degrees, so 150 or 210 is sharp and 175 is not; the last
                // segment is compared with the first because the path loops.
                if (pWaypointIndex<mcqueen_raceTrack_MapLine.size()-1) {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))>200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))<160){
                        mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
                    }
                }
                else {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0))>200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0))<160){
                        mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
                    }
                }

                // DANGEROUS_TURN_MCQUEEN stays set until the next waypoint, but the warning below
                // is counted only here, once per waypoint at most.
                if (mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN){
                    // Warnings are limited to one every 3 seconds: the timestamp moves 3000 ms
                    // ahead after each one.
                    if (mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime<=System.currentTimeMillis()) {
                        IS_MCQUEEN_DRIFT_WARNED += 1;
                        mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime = System.currentTimeMillis() + 3000;
                        // The banner's in_use flag keeps a fade that is still running from being
                        // restarted.
                        if (!mcqueen_designer_AI.speed_HighCornersWarning.in_use){
                            mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true);
                            mcqueen_designer_AI.speed_HighCornersWarning.fadeIn();
                        }
                        Log.d("MOSTRA : speed_HighCornersWarning","MOSTRA : speed_HighCornersWarning");
                        vibration.vibrate(300);
                        // At the 40th warning the car leaves the track: the hidden copy takes the
                        // car's heading and centred position, becomes visible and drives straight
                        // on, while the car is hidden and frozen and the buttons lock.
                        if (IS_MCQUEEN_DRIFT_WARNED>=40) {
                            mcqueen_outlane.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());

                            mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
                            // Placed at the car's position minus half the copy's size, the same
                            // centring the car handler applies.
                            mcqueen_outlane.setPosition(mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f,mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f);
                            mcqueen.setVisible(false);
                            mcqueen_outlane.setVisible(true);

                            // Velocity is 200 units per second along the heading turned back 90
                            // degrees: a heading of 90 gives (200, 0), moving right, and a heading
                            // of 0 gives (0, -200), moving up.
                            mcqueen_outlane_physicsHandler.setVelocityX(200 * (float) Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
                            mcqueen_outlane_physicsHandler.setVelocityY(200 * (float) Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
                            // Start point stored on the copy when it begins to move off the track.
                            mcqueen_outlane.distance_calc_start_positionX=mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f;mcqueen_outlane.distance_calc_start_positionY=mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f;
                            mcqueen_outlane.oThis_object_moving_now=true;
                            if (skid_end != null) {
                                if (!skid_end.isPlaying()){
                                    skid_end.start();
                                }
                            }
                            mcqueen_particle.setVisible(false);
                            mcqueen_engine_fire_particle.setVisible(false);
                            // Z 0 and a resort put the fire effect under the scenery.
                            mcqueen_engine_fire_particle.setZIndex(0);
                            DesignerScene.sortChildren();
                            // Locks the buttons; the car stays frozen and no other code path in
                            // this callback ends the race.
                            button_action_disabled = true;
                            // Freezing the car stops its Bezier loop, so no further waypoint or
                            // lap callbacks fire for it.
                            mcqueen.setIgnoreUpdate(true);
                            vibration.vibrate(600);
                        }
                        else {
                            if (skid != null) {
                                if (!skid.isPlaying()){
                                    skid.start();
                                }
                            }
                        }
                    }
                }
                // Cleared on every path through the callback, including when no warning was given.
                mcqueen_designer_AI.AI_action_trigger_mcqueen = false;
            }

            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                // LoopEntityModifier restarts the path after each finish, so this runs once per
                // lap: laps 1 to 9 play the lap sound and show that digit, and the 10th wins.
                lap_number_mcqueen+=1;

                // Win: fade in the banner, stop all particle effects, show the reload and exit
                // prompts, record the win, then stop the race and play the win sound.
                if (lap_number_mcqueen>=10){
                    you_win_banner.setAlpha(0);
                    you_win_banner.setVisible(true);
                    you_win_banner.fadeIn();
                    // Particles are stopped first; the cars are hidden and frozen by
                    // StopDisable_race below.
                    Disable_all_elements();
                    mcqueen_designer_AI.reload_indicator.setVisible(true);
                    mcqueen_designer_AI.reload_indicator.fadeIn();
                    mcqueen_designer_AI.exit_indicator.setVisible(true);
                    mcqueen_designer_AI.exit_indicator.fadeIn();
                    // Save data to the local storage ////
                    Gson gson = new Gson();
                    // Win count update: the stored JSON under Full_Saved_Data is parsed into
                    // AppSavedData, its RaceWayWins plus one goes to both RACES_WIN and the loaded
                    // object, and the whole object is committed back as JSON.
                    String Saved_Data = gson.toJson (mcqueen_game_commons.AppSavedData);
                    SharedPreferences settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // An empty string is the default when nothing has been saved yet under this
                    // key.
                    String load_data = settings.getString("Full_Saved_Data", "");
                    mcqueen_game_commons.AppSavedData = gson.fromJson(load_data, mcqueen_allAppSavedData.class);
                    mcqueen_game_commons.RACES_WIN=mcqueen_game_commons.AppSavedData.RaceWayWins;
                    mcqueen_game_commons.RACES_WIN+=1;
                    mcqueen_game_commons.AppSavedData.RaceWayWins=mcqueen_game_commons.RACES_WIN;
                    mcqueen_progressbar_designer_racemap2_Activity.this.getSharedPreferences("MQ_RCBMQ_GameAppSavedData", MODE_PRIVATE).edit().putString("Full_Saved_Data", gson.toJson(mcqueen_game_commons.AppSavedData)).commit();
                    vibration.vibrate(600);
                    // Stopping comes after the save, so the win is stored before the buttons
                    // change.
                    StopDisable_race();
                    if (win != null) {
                        if (!win.isPlaying()){
                            win.start();
                        }
                    }
                }
                else {
                    if (lap!=null){
                        if (!lap.isPlaying()){
                            lap.start();
                        }
                    }
                    // Shows the completed lap count, 1 to 9.
                    lap_number_indicator.stopAnimation(lap_number_mcqueen);
                }
                // Runs after every lap, so car crashes and police checks begin with the second lap
                // and stay on.
                isCollisionEnabled=true;
            }
        }, EaseLinear.getInstance());

        // Marker path with empty callbacks; it starts in step with the car and receives no lap or
        // turn handling.
        smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
            }

            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
            }
        }, EaseLinear.getInstance());

        // Loop forever, so the lap callback repeats until the entity is frozen.
        mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
        mcqueen.oAction_start_time=System.currentTimeMillis();
        // Car and marker start frozen, so neither moves until setIgnoreUpdate(false) is called on
        // them.
        mcqueen.setIgnoreUpdate(true);
        // The marker gets its own loop with the same duration and speed as the car's, which keeps
        // the two aligned.
        smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
        smoke_mcqueen.setIgnoreUpdate(true);

        mcqueen.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // Entity modifiers run before update handlers in each update, so this shift is
                // applied to the point the path just set and recentres the sprite on the path
                // instead of drifting.
                mcqueen.setPosition(mcqueen.getX()-mcqueen.getWidth()*0.5f,mcqueen.getY()-mcqueen.getHeight()*0.5f);
                // Emitters follow the marker, which sits exactly on the path point because it gets
                // no centring shift.
                mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
                mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
                // Target copies the car's already shifted position.
                mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
                // The box uses the marker position minus half the car's size, placing it where the
                // car sprite is drawn.
                collBox_mcqueen.setPosition(smoke_mcqueen.getX()-mcqueen.getWidth()*0.5f, smoke_mcqueen.getY()-mcqueen.getHeight()*0.5f);
                // Sorting every frame keeps moving entities in Z order as others are attached and
                // detached.
                DesignerScene.sortChildren();
                // Speed effects run at most every 100 ms and not while a waypoint callback is
                // changing the heading.
                if (mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis() && !mcqueen_designer_AI.AI_action_trigger_mcqueen) {
                    // At speed 9 or more the high-speed banner fades in and, on the first check
                    // above the threshold, fire spawning and the booster sound start.
                    if (mcqueen_speed_inc>=9) {
                        if (!mcqueen_designer_AI.speed_HighSpeedWarning.in_use){
                            mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true);
                            mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn();
                        }
                        // IS_MCQUEEN_BOOSTER makes the switch happen once per crossing, so the
                        // booster sound does not restart every 100 ms.
                        if (!IS_MCQUEEN_BOOSTER) {
                            mcqueen_engine_fire_particle.setVisible(true);
                            mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
                            if (booster != null) {
                                if (!booster.isPlaying()) {
                                    booster.start();
                                }
                            }
                            IS_MCQUEEN_BOOSTER = true;
                        }
                    }
                    else {
                        // Below 9 the heading is set again from oRotation_angle, undoing any
                        // rotation that other code applied to the sprite.
                        mcqueen.setRotation(mcqueen.oRotation_angle);
                        // Crossing back under 9 stops fire spawning once and shows the normal
                        // exhaust.
                        if (IS_MCQUEEN_BOOSTER){
                            mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
                            mcqueen_particle.setVisible(true);
                            IS_MCQUEEN_BOOSTER=false;
                        }
                    }
                    // Next check allowed 100 ms from now.
                    mcqueen_designer_AI.mcqueen_cTime = System.currentTimeMillis() + 100;
                }
            }
            @Override
            public void reset() {

            }
        });


    }
	/******************************************************************************************/
	/******************************************************************************************/
	/************************************** AI Player *****************************************/
	/******************************************************************************************/
	/******************************************************************************************/
	public void create_opponent1(ArrayList<Line> track_raceTrack_MapLine){
		// Same construction as create_mcqueen with a 30-unit offset, a randomly chosen body image,
		// exhaust and fire images chosen at random, and a 100 ms AI speed controller in the update
		// handler. The lap handler only acts on the tenth lap, when the player loses.
		float cGx=0,cGy=0,Ox1=0,Oy1=0,Ox2=0,Oy2=0;
		float startX=0,startY=0,lastX=0,lastY=0,initialDownX=0,initialDownY=0;
        for (Line curr_Line : track_raceTrack_MapLine)
        {
        	//Step 1:get the angle of curr. line
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            // Only the sign of the angle is used, to pick the side of the offset.
            float curr_angle= mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            //Step 2:get the point in 30 pixels distance from this vertex.
            Ox1=curr_Line.getX1();Oy1=curr_Line.getY1();Ox2=curr_Line.getX2();Oy2=curr_Line.getY2();            
            // Same one-unit nudges as create_mcqueen; the coordinates are floats, so the slope
            // below is a float division.
            if (Ox1==Ox2)
            	Ox2++;
            if (Oy1==Oy2)
            	Oy2++;
            if (Ox1==Oy1)
            	Oy1++;
            if (Ox2==Oy2)
            	Oy2++;
            if (Ox1==Oy2)
            	Oy2++;
            if (Ox2==Oy1)
            	Oy1++;
            
            
		    Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
		    Log.d(mcqueen_game_commons.cTag, "Data angle :" + curr_angle);
			// Here a non-negative angle adds the offset, while create_mcqueen adds it for a
			// negative angle, so this car runs on the opposite side of the track line. Example:
			// (100,200)-(100,300), nudged to end at (101,300), gives about (130.0, 199.7).
			if (curr_angle>=0){//go right
				cGx=(float)((30) / Math.sqrt(1 + (Math.pow(((Ox2 - Ox1) / (Oy1 - Oy2)), 2.0))) + Ox1);
				cGy=(float)(30 * ((Ox2 - Ox1) / (Oy1 - Oy2)) / Math.sqrt(1 + (Math.pow(((Ox2 - Ox1) / (Oy1 - Oy2)), 2.0))) + Oy1);
				Log.d(mcqueen_game_commons.cTag, "Data x :" + (double)((Ox2 - Ox1) / (Oy1 - Oy2)) );
			}else{//go left
					// Subtracting for a negative angle: the example line gives about (70.0,
					// 200.3).
					cGx=(float) (Ox1 - (30) / Math.sqrt(1 + (Math.pow(((Ox2 - Ox1) / (Oy1 - Oy2)), 2.0))));
					cGy=(float) (Oy1 - 30 * ((Ox2 - Ox1) / (Oy1 - Oy2)) / Math.sqrt(1 + (Math.pow(((Ox2 - Ox1) / (Oy1 - Oy2)), 2.0))));
					Log.d(mcqueen_game_commons.cTag, "Data x :" + (double)((Ox2 - Ox1) / (Oy1 - Oy2)) );
			}
        	 //Step 3:join the offset point (cGx,cGy) with the previous one to build the opponent's line
            if 	( track_raceTrack_MapLine.indexOf(curr_Line)==0){
            	// The first line only records the start of the chain and the point to return to,
            	// then skips to the next line.
            	startX=cGx;startY=cGy;initialDownX=cGx;initialDownY=cGy;
            	continue;
            }else{
            	lastX=cGx;lastY=cGy;
            }
            // Segment from the previous moved point to this one.
            Line Oponnent_LinePath=new Line(startX,startY,lastX,lastY);Oponnent_LinePath.setLineWidth(1);Oponnent_LinePath.setColor(255, 0, 0);Oponnent_LinePath.setZIndex(15);
            opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
            startX=lastX;startY=lastY;            
        }
        //Closing line back to the first point, so the track becomes a loop
        Line Oponnent_LinePath=new Line(lastX,lastY,initialDownX,initialDownY);
        Oponnent_LinePath.setLineWidth(1);Oponnent_LinePath.setColor(255, 0, 0);Oponnent_LinePath.setZIndex(15);
        opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
        // First segment: spawn point and final path point for the car and its collision box.
        Line nLine=opponent1_raceTrack_MapLine.get(0);//Store the first line
        /*******************************************SMOKE EFFECT********************************************/
		opponent1_emitter = new PointParticleEmitter(0,0);
		// Exhaust at 30 to 40 particles per second with one of eight images, eng0 to eng7, from
		// the normal_engine folder at offset 50.
		opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/normal_engine/eng"+rand.nextInt(8)+".png", 50, 0));
		opponent1_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
		opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent1_particle.addParticleInitializer(new RotationInitializer(0, 360));
		opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		opponent1_particle.setZIndex(14);
		/*******************************************ENGINE FIRE  EFFECT********************************************/
		opponent1_engine_fire_emitter = new PointParticleEmitter(0,0);
		// Fire system from the special_engines folder at offset 75; spawning starts off and the
		// update handler turns it on at speed 7.2.
		opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/special_engines/eng"+rand.nextInt(8)+".png", 75, 0));
		opponent1_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
		opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
		opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
		opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		opponent1_engine_fire_particle.setZIndex(14);		
		// Only the fire system is switched off here; the exhaust keeps the particle system's
		// default spawning.
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);	
		/*******************************************END FIRE EFFECT********************************************/			
		//**********************************************************************************************//
		opponent1	=	new	mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(),15,nLine.getX1()-30,nLine.getY1()-30,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png",61,0,1,2,this),1.0f,this,mcqueen_game_commons.gEngine,60,120,1,2,30,1,true,0,0);
		// The car starts frozen like the player's, so it does not move until
		// setIgnoreUpdate(false).
		opponent1.setRotation(INITIAL_ANGLE_RACECARS);opponent1.detachSelf();opponent1.setIgnoreUpdate(true);		

		// Transparent marker that runs the same path; the emitters and the collision box follow
		// it.
		smoke_opponent1	=	new	mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(),10,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"trans_marker.png",0,0,1,1,this),1.0f,this,mcqueen_game_commons.gEngine,1,1,1,1,30,1,true,0,0);
		smoke_opponent1.detachSelf();smoke_opponent1.setIgnoreUpdate(true);
		collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
		collBox_opponent1	=	new	PixelPerfectSprite(nLine.getX1()-30,nLine.getY1()-30,collBox_opponent1_tx);
		// Collision box heading from segment 1, as for the player.
		collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle( opponent1_raceTrack_MapLine.get(1).getX1(), opponent1_raceTrack_MapLine.get(1).getY1(),270,opponent1_raceTrack_MapLine.get(1).getX2(), opponent1_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent1.detachSelf();collBox_opponent1.setZIndex(0);
		DesignerScene.attachChild(opponent1);		
		DesignerScene.attachChild(smoke_opponent1);
		DesignerScene.attachChild(collBox_opponent1);DesignerScene.sortChildren();
	    // One point per segment start plus the first point again, closing the loop.
	    final mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent1_raceTrack_MapLine.size()+1);
        for (Line curr_Line : opponent1_raceTrack_MapLine)
        {
        	opponent_Path.to(curr_Line.getX1(),curr_Line.getY1());
        }
        opponent_Path.to(nLine.getX1(),nLine.getY1());
        // Waypoint callback turns the car and its box and sets DANGEROUS_TURN_OP1, which the speed
        // controller reads to brake.
        opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()*2.0f, opponent_Path, null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
        	@Override
        	  public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity){
        	}
        	@Override
        	      public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex){
        			// Raised while the turn state changes so the update handler skips its speed
        			// step.
        			mcqueen_designer_AI.AI_action_trigger_op1=true;
        			// Segment i begins at waypoint i and gives the heading for the stretch ahead.
        			Line currentLine=opponent1_raceTrack_MapLine.get(pWaypointIndex);
        			opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle( currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(), currentLine.getY2()));
        			collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle( currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(), currentLine.getY2()));
        			//Decide in here that a turn is dangerous or not
        			mcqueen_designer_AI.DANGEROUS_TURN_OP1=false;
       				if (pWaypointIndex<opponent1_raceTrack_MapLine.size()-1){//Enters if computer is NOT in last line
            			if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex+1))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex+1))<160){
            				mcqueen_designer_AI.DANGEROUS_TURN_OP1=true;
            			}
    				}else{//computer in the last line(Let's compare the with the first one)
            			// Same 160 to 200 degree band as the player; outside it the turn is marked
            			// dangerous.
            			if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0))<160){
            				mcqueen_designer_AI.DANGEROUS_TURN_OP1=true;
            			}
            		}
        			mcqueen_designer_AI.AI_action_trigger_op1=false;
        	      }
        	      @Override
        	      public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex){
        	      }
        	      @Override
        	      public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity){
        	    	  // Laps 1 to 9 change nothing; the tenth shows the lose banner, stops the
        	    	  // race and plays the lose sound.
        	    	  lap_number_opponent1++;
        	    	  // Ten opponent laps mean the player lost.
        	    	  if(lap_number_opponent1>=10){
        	    		  /**********************AI Wins****************************/
        	    		  you_lose_banner.setAlpha(0);you_lose_banner.setVisible(true);you_lose_banner.fadeIn();
        	    		  Disable_all_elements();
        	    		  mcqueen_designer_AI.reload_indicator.setVisible(true);
        	    		  mcqueen_designer_AI.reload_indicator.fadeIn();mcqueen_designer_AI.exit_indicator.setVisible(true);
        	    		  mcqueen_designer_AI.exit_indicator.fadeIn();
        	    		  vibration.vibrate(600);
    		            StopDisable_race();
    		            if (lose != null) {
    		                if (!lose.isPlaying())
    		                    lose.start();
    		            }
        	    	  }
        	      }
        	    }, EaseLinear.getInstance());
        // Marker path with empty callbacks.
        smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()*2.0f, opponent_Path, null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
        	      @Override
        	      public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity){
        	      }
        	      @Override
        	      public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex){
        	      }
        	      @Override
        	      public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex){
        	      }
        	      @Override
        	      public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity){
        	      }
        	    }, EaseLinear.getInstance());
        // Loops forever; the marker gets its own loop below.
        opponent1.registerEntityModifier	(new LoopEntityModifier(opponent1_cPM));
        opponent1.oAction_start_time=System.currentTimeMillis();
        smoke_opponent1.registerEntityModifier	(new LoopEntityModifier(smoke_opponent1_cPM));
        // Per frame: centre the car, move emitters and box to the marker, show exhaust, sort;
        // every 100 ms, when no waypoint callback is running, adjust speed and fire.
        opponent1.registerUpdateHandler(new IUpdateHandler() { 
            @Override
            public void reset() { 
            } 
            @Override
            public void onUpdate(float pSecondsElapsed) {                	
	  			// Runs after the path modifier in the same update, so the sprite is centred on the
	  			// path point.
	  			opponent1.setPosition(opponent1.getX()-opponent1.getWidth()*0.5f, opponent1.getY()-opponent1.getHeight()*0.5f);
	  			opponent1_emitter.setCenter(smoke_opponent1.getX()-11,smoke_opponent1.getY()-11);
	  			opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX()-11,smoke_opponent1.getY()-11);
  	  			collBox_opponent1.setPosition(smoke_opponent1.getX()-opponent1.getWidth()*0.5f, smoke_opponent1.getY()-opponent1.getHeight()*0.5f);
  	  			// Exhaust is made visible every frame, overriding the hiding done by
  	  			// enable_mcqueen_sound_smoke once this car updates.
  	  			opponent1_particle.setVisible(true);

  	  			DesignerScene.sortChildren();
   				// 100 ms gate using a timestamp shared through mcqueen_designer_AI.
   				if (mcqueen_designer_AI.opponent1_cTime<=System.currentTimeMillis()){	    	  			
	  				//Check that if the Track line has been finished and enables or not the AI to continue.
	  				if (mcqueen_designer_AI.AI_action_trigger_op1==false){
		  				 // Speed rules, one step per 100 ms while racing: at 4.5 or more on a
		  				 // sharp turn, brake 0.9 and show tile 1; from 3 to 9, add 0.6; below 3,
		  				 // add 0.4; never below 1. From 1.0, steps of 0.4 reach about 3, then 0.6
		  				 // steps climb until the value passes 9, ending no higher than 9.6, where
		  				 // no branch applies and the speed holds.
		  				 if (isRaceEnabled==true){
		 	    			// DANGEROUS_TURN_OP1 stays set for the whole segment, so braking
		 	    			// repeats each step until the speed drops under 4.5; then a 0.6 step
		 	    			// can lift it back over, and on a long sharp stretch it swings around
		 	    			// 4.5, e.g. 4.2, 4.8, 3.9, 4.5, 3.6.
		 	    			if(mcqueen_designer_AI.opponent1_speed_inc>=4.5f && mcqueen_designer_AI.DANGEROUS_TURN_OP1==true){
		 	    				mcqueen_designer_AI.opponent1_speed_inc-=0.9f;		 	    				
		 	    				opponent1.stopAnimation(1);opponent1_particle.setParticlesSpawnEnabled(false);
		 	    			}else
		 	    				if(mcqueen_designer_AI.opponent1_speed_inc>=3.0f&&mcqueen_designer_AI.opponent1_speed_inc<=9.0f){
		 	    					if(mcqueen_designer_AI.opponent1_speed_inc<=9.0f){
		 	    						mcqueen_designer_AI.opponent1_speed_inc+=0.6f;
		 	    					}else{mcqueen_designer_AI.opponent1_speed_inc=9.0f;}
		 	    					opponent1.stopAnimation(0);		
		 	    					opponent1_particle.setParticlesSpawnEnabled(true);
		 	    				}else if(mcqueen_designer_AI.opponent1_speed_inc>=0f&&mcqueen_designer_AI.opponent1_speed_inc<3.0f){
		 	    					if(mcqueen_designer_AI.opponent1_speed_inc<=9.0f){
		 	    						mcqueen_designer_AI.opponent1_speed_inc+=0.4f;
		 	    					}else{mcqueen_designer_AI.opponent1_speed_inc=9.0f;}
			 	    				opponent1.stopAnimation(0);		
			 	    				opponent1_particle.setParticlesSpawnEnabled(true);
		 	    					Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
		 	    				}
		 	    			//keep a minimum speed
		 	    			if (mcqueen_designer_AI.opponent1_speed_inc<1.0f){
		 	    				// Floor of 1 keeps the car moving after repeated braking.
		 	    				mcqueen_designer_AI.opponent1_speed_inc=1.0f;
		 	    			}
		 				    // Car and marker get the same speed so the collision box and emitters
		 				    // stay with the sprite.
		 				    opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
		 				    smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
		  				 }
		
		  				// Fire shows at 7.2 or more; this test runs even when the race is not
		  				// enabled, as long as no waypoint callback is active.
		  				if(mcqueen_designer_AI.opponent1_speed_inc>=7.2f){
		  					opponent1_engine_fire_particle.setVisible(true);
		  					opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);}
		  				else{
		  					opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		  					opponent1_particle.setVisible(true);
		  				}
	  				 }
   					// Next step allowed 100 ms from now.
   					mcqueen_designer_AI.opponent1_cTime=System.currentTimeMillis()+100;	
  	  			}
  			 }      
        });            
	}

	/**
	 * Same construction as create_opponent1 with a 42-unit offset on the same side as the player's
	 * 7-unit offset, exhaust from the fast_engine folder, and fire at 6.4 or more. Its controller
	 * brakes on sharp turns at 4 or more and adds 0.7 from 3 to 8 or 0.5 below 3, so the speed
	 * tops out no higher than 8.7.
	 */
	public void create_opponent2(final ArrayList<Line> track_raceTrack_MapLine) {

		// Initialize Path control

		float x1_old = 0;
		float y1_old = 0;
		float x2_old = 0;
		float y2_old = 0;

		float x_init = 0;
		float y_init = 0;
		// Helper vars

		Line Oponnent2_LinePath;
		for (final Line curr_Line : track_raceTrack_MapLine) {

			Log.d(mcqueen_game_commons.cTag,
					"-------------------------------------------------");
			// Despite its name this holds the angle of the line, whose sign picks the side of the
			// offset.
			float dist = mcqueen_TrigonometryBasics.getTargetAngle(
					curr_Line.getX1(), curr_Line.getY1(), 0,
					curr_Line.getX2(), curr_Line.getY2());

			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();

			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();

			// Prevent the same values from making 'x or y' a zero

			if (x1 == x2)
				x2 = x2 + 1;

			// Only the y1 == y2 nudge protects the slope's denominator; the others shift the point
			// by one unit where two coordinates match.
			if (y1 == y2)

				y2 = y2 + 1;

			if (x1 == y1)
				y1 = y1 + 1;

			if (x2 == y2)
				y2 = y2 + 1;

			if (x1 == y2)
				y2 = y2 + 1;

			if (x2 == y1)
				y1 = y1 + 1;

			double oponnent2_x = 0;

			double oponnent2_y = 0;

			Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-"
					+ curr_Line.getY1() + "-" + curr_Line.getX2() + "-"
					+ curr_Line.getY2());

			Log.d(mcqueen_game_commons.cTag, "Data angle :" + dist);

			double x = 0;

			// For a negative angle the 42-unit offset is added, as create_mcqueen does with 7: the
			// line (100,200)-(101,300) gives about (142.0, 199.6).
			if (dist < 0) {
				// add an offset of 42 to the originals x1,y1 using formulas for
				// x=A/sqrt(1+pow(m,2))+x
				// y=A*m/sqrt(1+pow(m,2))+y
				// m=(x2-x1)/(y1-y2)

				x = ((x2 - x1)) / (y1 - y2);

				// These are the new formulas for x and y using a fixed distance
				// of 42 pixels from the original coordinates x1 and y1 in this
				// case!

				oponnent2_x = 42.0
						/ Math.sqrt(1 + Math.pow(x, 2))+ x1;
				oponnent2_y = (42.0
						* x)
						/ (Math.sqrt(1 + Math.pow(x, 2))) + y1;

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
				// subtract an offset of 42 from the originals x1,y1 using the same formulas

				x = ((x2 - x1)) / (y1 - y2);

				// Non-negative angle: subtract, giving about (58.0, 200.4) for the same line.
				oponnent2_x = x1 - 42.0 / Math.sqrt(1 + Math.pow(x, 2));
				oponnent2_y = y1 - (42.0 * x)
						/ (Math.sqrt(1 + Math.pow(x, 2)));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

			}
			// Creates a key point for the real path of the car.

			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				// First point: start of the chain and the point the closing segment returns to.
				x1_old = (float) (oponnent2_x);

				y1_old = (float) (oponnent2_y);
				x_init = (float) (oponnent2_x);

				y_init = (float) (oponnent2_y);

				continue;
			}

			x2_old = (float) (oponnent2_x);

			y2_old = (float) (oponnent2_y);

			// Segment from the previous moved point to this one; x1_old then moves forward.
			Oponnent2_LinePath = new Line(x1_old, y1_old, x2_old, y2_old);
			Oponnent2_LinePath.setLineWidth(1);

			Oponnent2_LinePath.setColor(255.0f, 0.0f, 0.0f);

			Oponnent2_LinePath.setZIndex(15);

			opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

			x1_old = x2_old;
			y1_old = y2_old;
		}

		// Close the path back to the first point

		Oponnent2_LinePath = new Line(x2_old, y2_old, x_init, y_init);
		Oponnent2_LinePath.setLineWidth(1);

		// The closing segment is coloured white, the others red.
		Oponnent2_LinePath.setColor(255.0f, 255.0f, 255.0f);

		Oponnent2_LinePath.setZIndex(15);

		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

		// Creates opponent car using the first line of the race. Also creates a
		// duplicate super transparent opponent car for AI. It can be used also
		// as collimage

		Line First_line = opponent2_raceTrack_MapLine.get(0);

		opponent2_emitter = new PointParticleEmitter(0, 0);

		// Exhaust at 30 to 40 per second from the fast_engine folder at offset 100 on the
		// animations atlas, with spawning left at the system's default.
		opponent2_particle = new ParticleSystem(opponent2_emitter, 30.0f,
				40.0f, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, this,
						Designer_path+"fx/fast_engine/eng" + rand.nextInt(8) + ".png",
						100, 0));

		opponent2_particle.setBlendFunction(GL_SRC_ALPHA, GL_ONE);

		opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0,
				0, 0));

		opponent2_particle.addParticleInitializer(new AccelerationInitializer(
				1, 1));
		opponent2_particle.addParticleInitializer(new RotationInitializer(0.0f,
				360.0f));
		opponent2_particle.addParticleInitializer(new ColorInitializer(0.6f,
				0.6f, 0.6f));
		opponent2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f,
				0, 4));
		opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));

		opponent2_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));

		opponent2_particle.setZIndex(14);

		// Create engine particle for opponent (it will be shown only if
		// the opponent reaches speed >= 6.4)

		opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);

		// Fire at 50 to 80 per second from special_engines at offset 125; spawning is off until
		// the speed reaches 6.4.
		opponent2_engine_fire_particle = new ParticleSystem(
				opponent2_engine_fire_emitter, 50.0f, 80.0f, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, this,
						Designer_path+"fx/special_engines/eng" + rand.nextInt(8) + ".png",
						125, 0));

		opponent2_engine_fire_particle.setBlendFunction(GL_SRC_ALPHA, GL_ONE);

		opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,
				0, 0, 0));

		opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
				1, 1));
		opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,
				360.0f));
		opponent2_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f,
				0.6f, 0.6f));
		opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f,
				0, 4));
		opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));

		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));

		opponent2_engine_fire_particle.setZIndex(14);

		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

		// Body chosen at random from Array_body_numbers at offset 121 on the cars atlas.
		opponent2 = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15,
				First_line.getX1() - 30, First_line.getY1() - 30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path+"cars/body"
								+ getRandomElement(Array_body_numbers) + ".png",
						121, 0, 1, 2, this), 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);

		// Starts at the shared initial angle and frozen, like the other cars.
		opponent2.setRotation(INITIAL_ANGLE_RACECARS);

		opponent2.detachSelf();
		opponent2.setIgnoreUpdate(true);

		// Create super duper transparent opponent car
		smoke_opponent2 = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 10, 0, 0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path+
								"trans_marker.png", 0, 0,1, 1, this), 1, this, mcqueen_game_commons.gEngine, 1,
				1, 1, 1, 30, 1, true, 0, 0);

		smoke_opponent2.detachSelf();
		smoke_opponent2.setIgnoreUpdate(true);

		// Create opponent collbox for collision detection

		collBox_opponent2_tx = PixelPerfectTextureRegionFactory
				.createFromAsset(Designer_Cars_textureatlas, this,
						Designer_path+"collbox.png", 181, 0);

		// Box starts at the spawn point, 30 units up and left of the first path point.
		collBox_opponent2 = new PixelPerfectSprite(First_line.getX1() - 30f,

		First_line.getY1() - 30f, collBox_opponent2_tx);

		// Calculates the correct angle for collufull visual display effects

		collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
				opponent2_raceTrack_MapLine.get(1).getX1(), opponent2_raceTrack_MapLine
						.get(1).getY1(), 270, opponent2_raceTrack_MapLine
						.get(1).getX2(), opponent2_raceTrack_MapLine.get(1)
						.getY2()));

		collBox_opponent2.setZIndex(0);

		collBox_opponent2.detachSelf();

		// Car, marker and box attached, then sorted by Z.
		DesignerScene.attachChild(opponent2);

		DesignerScene.attachChild(smoke_opponent2);

		DesignerScene.attachChild(collBox_opponent2);

		DesignerScene.sortChildren();

		// Create the paths for the AI

		final mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(
				opponent2_raceTrack_MapLine.size() + 1);

		// One point per segment start, then the first point again.
		for (final Line curr_Line : opponent2_raceTrack_MapLine) {

			opponent2_Path.to(curr_Line.getX1(), curr_Line.getY1());

		}

		// Closing point, so each lap ends where it began.
		opponent2_Path.to(First_line.getX1(), First_line.getY1());

		// Waypoint callback turns car and box and sets DANGEROUS_TURN_OP2; finish callback ends
		// the race on the tenth lap.
		opponent2_cPM = new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size() * 2, opponent2_Path, null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					@Override
					public void onPathStarted(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							final mcqueen_BezierPathModifier pBezierPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {

						// Freeze ARTIFICIAL INTELLIGENCE

						mcqueen_designer_AI.AI_action_trigger_op2 = true;

						// Turn the car and the collbox towards the current
						// segment of the path

						Line curr_Line = opponent2_raceTrack_MapLine.get(pWaypointIndex);

						opponent2.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(curr_Line.getX1(),
										curr_Line.getY1(), 270,
										curr_Line.getX2(), curr_Line.getY2()));

						collBox_opponent2.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(curr_Line.getX1(),
										curr_Line.getY1(), 270,
										curr_Line.getX2(), curr_Line.getY2()));

						mcqueen_designer_AI.DANGEROUS_TURN_OP2 = false;

						// Compares with the next segment, or with the first one for the last
						// segment, using the 160 to 200 degree band.
						if (pWaypointIndex < opponent2_raceTrack_MapLine.size() - 1) {

							if (mcqueen_TrigonometryBasics.angleBetween2Lines(
									opponent2_raceTrack_MapLine
											.get(pWaypointIndex),
									opponent2_raceTrack_MapLine
											.get(pWaypointIndex + 1)) > 200
									|| mcqueen_TrigonometryBasics
											.angleBetween2Lines(
													opponent2_raceTrack_MapLine
															.get(pWaypointIndex),
													opponent2_raceTrack_MapLine
															.get(pWaypointIndex + 1)) < 160

							) {

								mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;

							}

						} else

						{
							// Common comparison for last element

							if (mcqueen_TrigonometryBasics.angleBetween2Lines(
									opponent2_raceTrack_MapLine
											.get(pWaypointIndex),
									opponent2_raceTrack_MapLine.get(0)) > 200
									|| mcqueen_TrigonometryBasics
											.angleBetween2Lines(
													opponent2_raceTrack_MapLine
															.get(pWaypointIndex),
													opponent2_raceTrack_MapLine
															.get(0)) < 160)
							{

								mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;
							}

						}
						// Unfreeze AI.

						mcqueen_designer_AI.AI_action_trigger_op2 = false;

					}

					public void onPathWaypointFinished(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity, int pCurrentWaypoint) {

					}

					@Override
					public void onPathFinished(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {
						// Laps 1 to 9 do nothing; the tenth is a loss for the player.
						lap_number_opponent2++;

						// Check if the opponent completed all the 10 laps and
						// display game over banner

						if (lap_number_opponent2 >= 10) {

							// Show you_lose_banner

							you_lose_banner.setAlpha(0);

							you_lose_banner.setVisible(true);

							you_lose_banner.fadeIn();

							// Disable elements

							Disable_all_elements();
							
							
							mcqueen_designer_AI.reload_indicator.setVisible(true);
							
							mcqueen_designer_AI.reload_indicator.fadeIn();
							
							mcqueen_designer_AI.exit_indicator.setVisible(true);
							
							mcqueen_designer_AI.exit_indicator.fadeIn();
							
							vibration.vibrate(600);

							// Disable race

							StopDisable_race();

							// Play losing sound

							if (lose != null && !lose.isPlaying()) {

								lose.start();

							}

						}

					}
				}, EaseLinear.getInstance());

		// The same path for the transparent marker that the collbox and the
		// particle emitters follow

		smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size() * 2,
				opponent2_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					@Override
					public void onPathStarted(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							final mcqueen_BezierPathModifier pBezierPathModifier,
							final IEntity pEntity, final int pWaypointIndex) {

					}

					public void onPathWaypointFinished(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity, int pCurrentWaypoint) {

					}

					@Override
					public void onPathFinished(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {

					}
				}, EaseLinear.getInstance());

		// Add speed/path modifiers to the first one

		opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));

		opponent2.oAction_start_time = System.currentTimeMillis();

		// Marker loop with the same duration and speed as the car's.
		smoke_opponent2.registerEntityModifier(new LoopEntityModifier(
				smoke_opponent2_cPM));

		// Per-frame update: positions, particle emitters and AI speed control

		opponent2.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// Centring shift applied after the path modifier in each update.
				opponent2.setPosition(
						opponent2.getX() - opponent2.getWidth() * 0.5f,
						opponent2.getY() - opponent2.getHeight() * 0.5f);

				// Make the particle to reset with real opponent move to eject
				// particles behind the car
				opponent2_emitter.setCenter(smoke_opponent2.getX() - 11,

				smoke_opponent2.getY() - 11);

				opponent2_engine_fire_emitter.setCenter(smoke_opponent2
						.getX() - 11, smoke_opponent2.getY() - 11);

				// Box placed where the sprite is drawn: marker position minus half the car size.
				collBox_opponent2.setPosition(smoke_opponent2.getX()
						- opponent2.getWidth() * 0.5f, smoke_opponent2.getY()
						- opponent2.getHeight() * 0.5f);

				// Exhaust shown every frame while the car updates.
				opponent2_particle.setVisible(true);
				// Sort children

				DesignerScene.sortChildren();

				// AI speed control, at most every 100 ms

				if (mcqueen_designer_AI.opponent2_cTime <= System.currentTimeMillis()) {

					// Skips the speed step while a waypoint callback is changing the turn state.
					if (mcqueen_designer_AI.AI_action_trigger_op2 == false) {
						// Adjust speed only while the race runs

						if (isRaceEnabled) {

							// Brakes 0.9 per step at 4 or more on a sharp turn; the threshold is 4
							// here against 4.5 for opponent1 and the police.
							if (mcqueen_designer_AI.opponent2_speed_inc >= 4 && mcqueen_designer_AI.DANGEROUS_TURN_OP2) {

								mcqueen_designer_AI.opponent2_speed_inc -= 0.9f;
								
								

								opponent2.stopAnimation(1);
								
								opponent2_particle.setParticlesSpawnEnabled(false);

							} else {

								// From 3 to 8 adds 0.7, so a value just under 8 can end at up to
								// 8.7, where no branch changes it.
								if (mcqueen_designer_AI.opponent2_speed_inc >= 3
										&& mcqueen_designer_AI.opponent2_speed_inc <= 8) {
									// Useless check

									if (mcqueen_designer_AI.opponent2_speed_inc <= 8) {
										mcqueen_designer_AI.opponent2_speed_inc += 0.7f;
									} else {

										mcqueen_designer_AI.opponent2_speed_inc = 8f;

									}

									opponent2.stopAnimation(0);
									
									opponent2_particle.setParticlesSpawnEnabled(true);

								} else {

									// Below 3 adds 0.5: from 1.0 that is 1.5, 2.0, 2.5, 3.0, after
									// which the 0.7 steps take over.
									if (mcqueen_designer_AI.opponent2_speed_inc >= 0
											&& mcqueen_designer_AI.opponent2_speed_inc < 3) {

										if (mcqueen_designer_AI.opponent2_speed_inc <= 8) {
											mcqueen_designer_AI.opponent2_speed_inc += 0.5f;
										} else {

											mcqueen_designer_AI.opponent2_speed_inc = 8f;

										}

										opponent2.stopAnimation(0);
										
										opponent2_particle.setParticlesSpawnEnabled(true);

										Log.d(mcqueen_game_commons.cTag,
												"AI:Accelerate FAST");

									}
								}

							}
							// Makes impossible to have 0 speed if the number
							// falls for some decimals on the alert indicator

							if (mcqueen_designer_AI.opponent2_speed_inc < 1)
								mcqueen_designer_AI.opponent2_speed_inc = 1;
							// Change velocity

							opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);

							// Marker speed matches the car's so the box and emitters stay aligned.
							smoke_opponent2_cPM
									.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
						}

						// Display special engine fire if speed is on 6.4
						// (80%)

						if (mcqueen_designer_AI.opponent2_speed_inc >= 6.4f) {

							// Fire shown from 6.4, while the race is on or off, whenever no
							// waypoint callback is active.
							opponent2_engine_fire_particle.setVisible(true);

							opponent2_engine_fire_particle
									.setParticlesSpawnEnabled(true);
						} else {
							opponent2_engine_fire_particle
									.setParticlesSpawnEnabled(false);
							opponent2_particle.setVisible(true);

						}

					}

					// Next step allowed 100 ms from now.
					mcqueen_designer_AI.opponent2_cTime = System.currentTimeMillis() + 100;

				}

			}

			@Override
			public void reset() {
			}

		});

	}
/**
 * Activity that drives the race map screen.
 * The code below creates the police car, its particles, collision box,
 * and the path it follows around the track.
 */
	
	public void create_police(ArrayList<Line> track_tosplit_raceTrack_MapLine,Line startLine){
		// Reorders the track so it starts at startLine, moves each line start 7 units to the side
		// with the same sign rule as create_mcqueen, so the police path lies on the player's line
		// but begins elsewhere, then builds particles, a parked sprite, the chasing car, a marker,
		// a collision box and a looping path. load_resources_scene passes the element at index 28,
		// so the track needs at least 29 lines.
		ArrayList<Line> police_raceTrack_MapLine=new ArrayList<Line>();
		ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();
		// Running points for the chain: init is the previous point, current the new one, first the
		// point the closing segment returns to.
		float initXofPolice=0, initYofPolice=0, Police_currentPoliceX=0, Police_currentPoliceY=0, firstPoliceX=0, firstPoliceY=0;
		// Set on reaching startLine; from then on every line is copied.
		boolean cut_trigger=false;
		
		/************************************************ track split: start the list at startLine **********************************************************************/ 
		for(Line curr_Line:track_tosplit_raceTrack_MapLine){
			// == compares references, so startLine must be an element of the given list itself.
			// Example: lines A, B, C, D with start C give C, D from this loop and A, B from the
			// next.
			if(curr_Line==startLine){
				cut_trigger=true;
			}
			if(cut_trigger){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}
	    // The second loop copies lines from the head up to startLine; if startLine is not in the
	    // list, the first loop copies nothing and this one copies all, leaving the order
	    // unchanged.
	    cut_trigger=false;
		// cut_trigger stays false here, so every line before startLine is copied.
		for(Line curr_Line:track_tosplit_raceTrack_MapLine){
			if(curr_Line==startLine){
				break;
			}
			if(!cut_trigger){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}	    
		
	    /*********** offset each track line's start point sideways by 7 units to get the police path ************************************************************************/
		for(Line curr_Line:track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			// Only the sign of the angle is used.
			float tempAngle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			// c0 is the start and c1 the end of the line; the nudges below shift them by one unit
			// where coordinates match.
			float c0x=curr_Line.getX1(), c0y=curr_Line.getY1();
			float c1x=curr_Line.getX2(), c1y=curr_Line.getY2();
			// nudge coordinates to avoid division by zero
			if (c0x==c1x) c1x+=1;
			if (c0y==c1y) c1y+=1;
			if (c0x==c0y) c0y+=1;
			if (c1x==c1y) c1y+=1;
			if (c0x==c1y) c1y+=1;
			if (c1x==c0y) c0y+=1;
			
			double current_race_x1;
			double current_race_y1;
			// A negative angle adds the 7-unit offset, as create_mcqueen does, so for the same
			// line the two cars get the same point.
			if(tempAngle<0){
				double slope=(c1x-c0x)/(c0y-c1y);
				current_race_x1 = 7 / Math.sqrt(1 + Math.pow(slope,2)) + c0x;
				current_race_y1 = 7 * slope / Math.sqrt(1 + Math.pow(slope,2)) + c0y;
				Log.d(mcqueen_game_commons.cTag, "Data x :"+slope);
			}else{
				double slope=(c1x-c0x)/(c0y-c1y);
				current_race_x1 = c0x - 7 / Math.sqrt(1 + Math.pow(slope,2));
				current_race_y1 = c0y - 7 * slope / Math.sqrt(1 + Math.pow(slope,2));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+slope);
			}

			// First line only records the start of the chain and the loop's return point.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				initXofPolice = (float) (current_race_x1);
				initYofPolice = (float) (current_race_y1);
				firstPoliceX = (float) (current_race_x1);
				firstPoliceY = (float) (current_race_y1);
			} else {
				Police_currentPoliceX = (float) (current_race_x1);
				Police_currentPoliceY = (float) (current_race_y1);

				// Segment from the previous moved point to this one.
				Line Police_LinePath = new Line(initXofPolice, initYofPolice,Police_currentPoliceX, Police_currentPoliceY);
					Police_LinePath.setLineWidth(1);
					Police_LinePath.setColor(0, 255, 0);
					Police_LinePath.setZIndex(15);
					 police_raceTrack_MapLine.add(Police_LinePath);
					initXofPolice=Police_currentPoliceX;
					initYofPolice=Police_currentPoliceY;
			}
		}
			// close the loop back to the first point
			Line Police_LinePath = new Line(Police_currentPoliceX,Police_currentPoliceY, firstPoliceX, firstPoliceY);
			Police_LinePath.setLineWidth(1);
			Police_LinePath.setColor(0, 255, 0);
			Police_LinePath.setZIndex(15);
			 police_raceTrack_MapLine.add(Police_LinePath);

		// First segment: the spawn point for the car and box and the final path point.
		Line temp_firstLine=police_raceTrack_MapLine.get(0);

		police_emitter = new PointParticleEmitter(0, 0);
		// Exhaust at 30 to 40 particles per second from the fast_engine folder, image picked at
		// random from eight.
		police_particle= new ParticleSystem(police_emitter, 30, 40, 200,BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/fast_engine/eng"+rand.nextInt(8)+".png", 100, 0));
		police_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		police_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        police_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,1.5f));
        police_particle.setZIndex(14);
		
        police_engine_fire_emitter = new PointParticleEmitter(0, 0);
        // Fire at 50 to 80 per second, off until the speed controller reaches 7.2.
        police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50, 80, 200,BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 125, 0));
        police_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,1.5f));
        police_engine_fire_particle.setZIndex(14);
        police_engine_fire_particle.setParticlesSpawnEnabled(false);
        

		// One of four police images, police0 to police3, chosen at random and shared by the parked
		// and chasing sprites.
		String police_file="police"+rand.nextInt(4)+".png";
			// Parked sprite at (788,382) from a 9-tile strip; the scene handler animates it when a
			// warning plays.
			police_standalone = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15,788,382,
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0, 150, 9, 1, this),
					1, this, mcqueen_game_commons.gEngine,540,60,9,1,200,1,false,2,7);
			// Turned 180 degrees for its parked position.
			police_standalone.setRotation(180);
			
			police_standalone.detachSelf();			

			// Chasing car, also from the 9-tile strip, spawned at the first path point minus 30 on
			// each axis.
			police= new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15,temp_firstLine.getX1()-30, temp_firstLine.getY1()-30,
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0, 150, 9, 1, this),
					1, this, mcqueen_game_commons.gEngine,540,60,9,1,100,1,true,2,3);
		
			// Heading from segment 1, like the other cars.
			police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(),police_raceTrack_MapLine.get(1).getY2()));
			// Hidden and frozen until the chase starts; the scene handler reverses both.
			police.setVisible(false);		
			police.setIgnoreUpdate(true);
			police.detachSelf();

			
		//***********************************************car position analyzer*************
			smoke_police= new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 10,0,0,
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, this),
					1, this, mcqueen_game_commons.gEngine,1,1,1,1,30,1,true,0,0);
		
			// Marker frozen like the car; both are unfrozen together when the chase starts.
			smoke_police.detachSelf();
			smoke_police.setIgnoreUpdate(true);
			
		collBox_police_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path+"collbox.png", 181, 0);
		// Box at the police spawn point, with the same heading as the car.
		collBox_police = new PixelPerfectSprite(temp_firstLine.getX1()-30, temp_firstLine.getY1()-30,
				this.collBox_police_tx);
		collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(),police_raceTrack_MapLine.get(1).getY2()));
		collBox_police.setZIndex(0);
		collBox_police.detachSelf();			

		// Emitters start at the car's corner minus 11 units; once the car updates they follow the
		// marker instead.
		police_emitter.setCenter(police.getX() - 11, police.getY() - 11);
		police_engine_fire_emitter.setCenter(police.getX() - 11, police.getY() - 11);

		// Particles are attached hidden here, unlike the player's and opponents', which wait for
		// enable_mcqueen_sound_smoke.
		DesignerScene.attachChild(police_particle);
		police_particle.setVisible(false);
		DesignerScene.attachChild(police_engine_fire_particle);
		police_engine_fire_particle.setVisible(false);
		// Parked sprite, car, marker and box are attached, then the scene is sorted by Z.
		this.DesignerScene.attachChild(police_standalone);
		this.DesignerScene.attachChild(police);
		this.DesignerScene.attachChild(smoke_police);
		this.DesignerScene.attachChild(collBox_police);

		this.DesignerScene.sortChildren();

		// One point per segment start plus the first point again.
		mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size()+1);

			for (Line curr_Line : police_raceTrack_MapLine) {
			police_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		police_Path.to(temp_firstLine.getX1(), temp_firstLine.getY1());

				// Waypoint callback turns car and box and sets DANGEROUS_TURN_POLICE; finish
				// callback ends the chase after two laps.
				police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2.0F,police_Path, null,
					new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					@Override
					public void onPathStarted( final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
					}
					@Override
					public void onPathWaypointStarted( mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {
							// Raised while the turn state changes so the update handler skips its
							// speed step.
							mcqueen_designer_AI.AI_action_trigger_police=true;
							
							Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);
							police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),270,currentLine.getX2(), currentLine.getY2()));
							collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),270,currentLine.getX2(), currentLine.getY2()));
							mcqueen_designer_AI.DANGEROUS_TURN_POLICE=false;
							// Same 160 to 200 degree band; the last segment compares with the
							// first.
							if(pWaypointIndex < police_raceTrack_MapLine.size()-1){
							if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex+1))>200
									|| mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex+1))<160){
								mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;//dangerous turn
							}
							}else if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0))>200
									 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0))<160){
								mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;//dangerous turn
							}
							mcqueen_designer_AI.AI_action_trigger_police=false;
					}
					@Override
					public void onPathWaypointFinished(
							mcqueen_BezierPathModifier pPathModifier,

							final IEntity pEntity, int pWaypointIndex) {
					}
					@Override
					public void onPathFinished(
							mcqueen_BezierPathModifier pPathModifier,

							final IEntity pEntity) {
						
						// Police laps count from when the chase starts, since the car is frozen
						// before then.
						lap_number_police++;
						
						// After two laps the chase ends: counter and speed reset, warnings set to
						// 1, the car, marker and box frozen and hidden, the parked sprite shown
						// and the siren paused.
						if (lap_number_police >= 2) {
								lap_number_police = 0;
								// Set to 1 rather than 0, so the next chase follows after two
								// warnings rather than three.
								IS_MCQUEEN_POLICE_WARNED = 1;
								// Clearing this switches the scene handler back from arrest checks
								// to station checks.
								isPoliceEnabled=false;
								police.setIgnoreUpdate(true);
								smoke_police.setIgnoreUpdate(true);
								collBox_police.setIgnoreUpdate(true);
								police_particle.setParticlesSpawnEnabled(false);
								police_engine_fire_particle.setParticlesSpawnEnabled(false);
								police_particle.setVisible(false);
								police_engine_fire_particle.setVisible(false);
								police.setVisible(false);
								// Parked sprite back in view where the chase began.
								police_standalone.setVisible(true);

								// Next chase starts from speed 1 again.
								mcqueen_designer_AI.police_speed_inc = 1;
								police.oThis_object_animate_now=false;
								// Paused rather than stopped, so starting it again for the next
								// chase resumes the siren.
								if (police_chase_sound != null
										&& police_chase_sound.isPlaying())
									police_chase_sound.pause();
							}	
				}
				},EaseLinear.getInstance());
			
			// Marker path with empty callbacks.
			smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2.0F,police_Path, null,
						new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					
					@Override
					public void onPathStarted( final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
									}

					@Override
					public void onPathWaypointStarted(
							mcqueen_BezierPathModifier pPathModifier,

							IEntity pEntity, int pWaypointIndex) {

					}
					@Override
					public void onPathWaypointFinished(
							mcqueen_BezierPathModifier pPathModifier,

							final IEntity pEntity, int pWaypointIndex) {

					}
					@Override
					public void onPathFinished(
							mcqueen_BezierPathModifier pPathModifier,

							final IEntity pEntity) {

				}
				},EaseLinear.getInstance());
			
			// Loops forever; the car starts frozen, so the loop waits until the chase unfreezes
			// it.
			police.registerEntityModifier(new LoopEntityModifier(police_cPM));
			police.oAction_start_time=System.currentTimeMillis();
			smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));
			
			// Per frame: centre the car, move emitters and box to the marker, show exhaust, sort;
			// every 100 ms, when no waypoint callback is active, adjust speed and fire.
			police.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void onUpdate(float pSecondsElapsed) {
					
					// Centring shift after the path modifier in the same update.
					police.setPosition(police.getX() - police.getWidth()* 0.5f, police.getY() - police.getHeight()* 0.5f);
					police_emitter.setCenter(smoke_police.getX() - 11,smoke_police.getY() - 11);
					police_engine_fire_emitter.setCenter(smoke_police.getX() - 11,smoke_police.getY() - 11);
					// Box placed where the sprite is drawn.
					collBox_police.setPosition(smoke_police.getX() - police.getWidth() * 0.5f, smoke_police.getY()- police.getHeight() * 0.5f);
					police_particle.setVisible(true);
					DesignerScene.sortChildren();

					// 100 ms gate through a timestamp in mcqueen_designer_AI.
					if(mcqueen_designer_AI.police_cTime<=System.currentTimeMillis()){
						if(!mcqueen_designer_AI.AI_action_trigger_police){//skip while a waypoint callback is updating the AI state
							if(isRaceEnabled){
								// Brakes 0.9 per step at 4.5 or more on a sharp turn; from 3 to 9
								// adds 0.7, up to 9.7 at most; below 3 adds 0.5; never below 1.
								if(mcqueen_designer_AI.police_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_POLICE){
									mcqueen_designer_AI.police_speed_inc -=0.9f;
									police_particle.setParticlesSpawnEnabled(false);

								}else if(mcqueen_designer_AI.police_speed_inc>= 3 && mcqueen_designer_AI.police_speed_inc<= 9){
									if(mcqueen_designer_AI.police_speed_inc <= 9){
										mcqueen_designer_AI.police_speed_inc +=0.7f;
									}else{
										mcqueen_designer_AI.police_speed_inc = 9;
									}
									police_particle.setParticlesSpawnEnabled(true);
								}else if(mcqueen_designer_AI.police_speed_inc>= 0 && mcqueen_designer_AI.police_speed_inc< 3){
									if(mcqueen_designer_AI.police_speed_inc <= 9){
										mcqueen_designer_AI.police_speed_inc +=0.5f;
									}else{
										mcqueen_designer_AI.police_speed_inc = 9;
									}
									police_particle.setParticlesSpawnEnabled(true);
									Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
								}
								if(mcqueen_designer_AI.police_speed_inc < 1){
									mcqueen_designer_AI.police_speed_inc=1;
								}
								// Car and marker get the same speed, keeping the box and emitters
								// on the sprite.
								police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
								smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
							}
							// Fire from 7.2, checked whether or not the race is enabled.
							if(mcqueen_designer_AI.police_speed_inc >= 7.2f){
								police_engine_fire_particle.setVisible(true);
								police_engine_fire_particle.setParticlesSpawnEnabled(true);
									
							}else{
								police_engine_fire_particle.setParticlesSpawnEnabled(false);
								police_particle.setVisible(true);
							}
						}
					mcqueen_designer_AI.police_cTime = System.currentTimeMillis()+100;
					}
				}
				@Override
				public void reset() {
					
				}
			});
	}
   
    /**
     * Builds the boat: each line start of the extra track moves 3 units to the side with the same
     * sign rule as the player, the moved points form a closed path, and the boat, its exhaust and
     * a marker follow it. Nothing here freezes the boat or changes its speed, so it moves from the
     * moment the scene updates, and it has no lap handling.
     */
    public void create_extraElement(ArrayList<Line> temp_extra_raceTrack_MapLine){

        // Local list of moved segments; the callbacks below read this list, not the
        // extra_raceTrack_MapLine field passed in.
        final ArrayList<Line> internal_extra_raceTrack_MapLine = new ArrayList<Line>();
        double extra_x,extra_y;
        float extra_x_firstpoint = 0,extra_y_firstpoint = 0,
                extra_x_nexpoint = 0,extra_y_nexpoint = 0,
                extra_x_start = 0,extra_y_start=0;

        for (Line curr_Line : temp_extra_raceTrack_MapLine) {
            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            // Only the sign of the angle is used, to pick the side.
            float angle =  mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),0,
                    curr_Line.getX2(),curr_Line.getY2());

            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            // prevent(avoid) division by 0
            if (x1 == x2) {
                x2 += 1.0f;
            }
            if (y1 == y2) {
                y2 += 1.0f;
            }

            if (x1 == y1) {
                y1 += 1.0f;
            }
            if (x2 == y2) {
                y2 += 1.0f;
            }
            if (x1 == y2) {
                y2 += 1.0f;
            }
            if (x2 == y1) {
                y1 += 1.0f;
            }

            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

            // Negative angle adds the 3-unit offset: the line (100,200)-(101,300) gives about
            // (103.0, 199.97).
            if (angle < 0) {
                double x = ((x2 - x1) / ((y1 - y2)));

                extra_x = x1 + 3 / Math.sqrt(1 + Math.pow(x, 2));
                extra_y = y1 + 3 * x / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            } else {
                double x = ((x2 - x1) / ((y1 - y2)));
                extra_x = x1 - 3 / Math.sqrt(1 + Math.pow(x, 2));
                extra_y = y1 - 3 * x / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

            }

            // First line only starts the chain and stores the return point.
            if (temp_extra_raceTrack_MapLine.indexOf(curr_Line) == 0) {

                extra_x_firstpoint = (float) extra_x;
                extra_y_firstpoint = (float) extra_y;

                extra_x_start =  (float) extra_x;
                extra_y_start = (float) extra_y;

                continue;
            } else {
                extra_x_nexpoint = (float) extra_x;
                extra_y_nexpoint = (float) extra_y;
            }
            // create Line
            final Line extra_LinePath = new Line(extra_x_firstpoint, extra_y_firstpoint,
                    extra_x_nexpoint, extra_y_nexpoint);

            // Each later line adds a segment from the previous moved point; the first point then
            // moves forward.
            extra_LinePath.setLineWidth(1.0f);
            extra_LinePath.setColor(255.0f, 0, 0);
            extra_LinePath.setZIndex(15);
            // add the extra line path to the extra raceTrack_MapLine
            internal_extra_raceTrack_MapLine.add(extra_LinePath);

            // set the current nexpoint as the first point to create the next line
            extra_x_firstpoint = extra_x_nexpoint;
            extra_y_firstpoint = extra_y_nexpoint;
        }

        // create the final line to close the shape
        final Line extra_LinePath = new Line(extra_x_nexpoint, extra_y_nexpoint,extra_x_start,extra_y_start);

        extra_LinePath.setLineWidth(1.0f);
        extra_LinePath.setColor(255.0f, 255.0f, 255.0f);
        extra_LinePath.setZIndex(15);

        // add the extra line path to the extra raceTrack_MapLine
        internal_extra_raceTrack_MapLine.add(extra_LinePath);


        // create the extra element
        Line firstLine = internal_extra_raceTrack_MapLine.get(0);

        // Boat image from the level folder at offset (100,600) on the cars atlas, 60 by 60,
        // spawned 30 units up and left of the first path point.
        extra = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(),
                12,
                firstLine.getX1() - 30, firstLine.getY1() - 30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE +"/boat.png",100,600,1,1,this),
                1,this,
                mcqueen_game_commons.gEngine,
                60,
                60,1,1,30,1,true,0,0
        );

        // set the extra rotation to the second Line
        extra.setRotation(
                mcqueen_TrigonometryBasics.getTargetAngle(internal_extra_raceTrack_MapLine.get(1).getX1(),internal_extra_raceTrack_MapLine.get(1).getY1(),270,
                        internal_extra_raceTrack_MapLine.get(1).getX2(),internal_extra_raceTrack_MapLine.get(1).getY2()));

        extra.detachSelf();

        // Z 12 puts the boat above its exhaust at 11 and below the cars.
        extra.setZIndex(12);

        // Attached straight away and not frozen, so it starts its path at once.
        DesignerScene.attachChild(extra);


        // Emitter recentred each frame on the boat's marker.
        extra_emitter = new PointParticleEmitter(0,0);
        // Exhaust at 30 to 40 per second, attached at once and left spawning.
        extra_particle = new ParticleSystem(extra_emitter,
                30,40,200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path + "fx/fast_engine/boateng0.png", 200, 0)
        );

        extra_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        extra_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        extra_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        extra_particle.addParticleInitializer(new RotationInitializer(0, 360));
        extra_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        extra_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));

        extra_particle.addParticleModifier(new ExpireModifier(1.5f));
        extra_particle.addParticleModifier(new AlphaModifier(1.0f,0.0f, 0.5f, 1.5f));
        extra_particle.addParticleModifier(new AlphaModifier(0.0f,1.0f,1.5f, 1.5f));


        // Z 11, just below the boat.
        extra_particle.setZIndex(11);
        DesignerScene.attachChild(extra_particle);



        // create a transparent marker whose position the particle emitter follows along the Bezier course
       smoke_extra = new mcqueen_racemap_animated_part_race2
                (mcqueen_game_commons.get_id(),
                9,
                0,0, // x, y
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
                        Designer_path + "trans_marker.png"
                        ,0,0,1,1,this),
                1,
                this,
                mcqueen_game_commons.gEngine,
                1,1,
                1,
                1,
                30,1,
                true,
                0,
                0);

        smoke_extra.detachSelf();

        DesignerScene.attachChild(smoke_extra);

        // One point per segment start plus the first point again to close the loop.
        mcqueen_BezierPathModifier.BezierPath extra_Path =  new mcqueen_BezierPathModifier.BezierPath(internal_extra_raceTrack_MapLine.size()+1);

        for (Line curr_Line : internal_extra_raceTrack_MapLine) {
            extra_Path.to((curr_Line.getX1()),( curr_Line.getY1()));
        }

        extra_Path.to(firstLine.getX1(), firstLine.getY1());

        // Waypoint callback turns the boat and sets DANGEROUS_TURN_EXTRA; finish callback is
        // empty.
        extra_cPM = new mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size()*2,extra_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
                // flag the AI while the current turn is being evaluated
                mcqueen_designer_AI.AI_action_trigger_extra = true;

                // Segment i starts at waypoint i.
                Line currentLine = internal_extra_raceTrack_MapLine.get(pWaypointIndex);

                // set extra correct rotation according to currentLine
                extra.setRotation(
                        mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,
                                currentLine.getX2(),currentLine.getY2()));

                // Same 160 to 200 degree band as the cars; the last segment compares with the
                // first.
                mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = false;
                if (pWaypointIndex < internal_extra_raceTrack_MapLine.size()-1) {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200 ||
                            mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160) {
                        mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = true;
                    }
                }else{
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(0)) > 200 ||
                            mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(0)) < 160) {
                        mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = true;
                    }
                }
                mcqueen_designer_AI.AI_action_trigger_extra = false;

            }

            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }
        },EaseLinear.getInstance());

        smoke_extra_cPM = new  mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size()*2,extra_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }
        },EaseLinear.getInstance());


        // Loops forever; no speed modifier is set for the boat in this class.
        extra.registerEntityModifier(new LoopEntityModifier(extra_cPM));
        extra.oAction_start_time = System.currentTimeMillis();

        // Marker loop with the same duration, so the emitter tracks the boat.
        smoke_extra.registerEntityModifier(new LoopEntityModifier(smoke_extra_cPM));

        // Per frame: centre the boat, move its emitter to the marker, show the exhaust and sort.
        extra.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(float pSecondsElapsed) {

                // Runs after the path modifier each update, so the 60 by 60 boat is centred on the
                // path point.
                extra.setPosition(
                        extra.getX() - extra.getWidth() * 0.5f,
                        extra.getY() - extra.getHeight() * 0.5f
                );


                // Emitter 11 units up and left of the marker, as for the cars.
                extra_emitter.setCenter(
                        smoke_extra.getX() - 11,
                        smoke_extra.getY() - 11
                );

                extra_particle.setVisible(true);

                DesignerScene.sortChildren();
            }

            @Override
            public void reset() {

            }
        });

    }



    /**
     * Uniform pick from the array; a new Random is made on every call.
     */
    public int getRandomElement(int[] array)
    {
        //Call random function
        Random generator = new Random();
        // nextInt(array.length) gives 0 to length minus 1, and throws IllegalArgumentException for
        // an empty array because a bound of 0 is rejected.
        int rnd = generator.nextInt(array.length);

        return array[rnd];
    }

    /**
     * LayoutGameActivity inflates this layout and finds the render surface in it through
     * getRenderSurfaceViewID.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }

    /**
     * Id of the render surface view inside the layout above.
     */
    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.ads_adMob;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    public Engine onLoadEngine() {

        // Display metrics are read, but the world size below is fixed whatever the screen.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // force the camera dimensions independent on device screen size
        mcqueen_game_commons.cCamera_width = 1024;
        mcqueen_game_commons.cCamera_height = 600;

        // Centre point (512,300), used later to place the loading progress bar.
        mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width / 2;
        mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height / 2;


        // Camera covering the whole 1024 by 600 world.
        mCamera = new ZoomCamera( 0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height );


        // restrict the camera to the camera dimensions
        mCamera.setBounds(
                0,
                mcqueen_game_commons.cCamera_width,
                0,
                mcqueen_game_commons.cCamera_height
        );
        // With bounds equal to the view, any camera move or zoom out is clamped to the 1024 by 600
        // area.
        mCamera.setBoundsEnabled(true);


        // Full screen, landscape, and FillResolutionPolicy, which stretches the view to the whole
        // screen without keeping the aspect ratio.
        EngineOptions engineOptions = new EngineOptions(true, 	EngineOptions.ScreenOrientation.LANDSCAPE,
                // the game is rendered at mcqueen_game_commons.cCamera_width x mcqueen_game_commons.cCamera_height
                // and stretched to fill the device screen.
                new FillResolutionPolicy(), mCamera);


        // enable sounds
        engineOptions.setNeedsMusic(true).setNeedsSound(true);


        // Music and sound managers are created because the options request them; MusicFactory and
        // SoundFactory use them later.
        return new Engine(engineOptions);


    }
    /**
     * Publishes the engine and this Activity through static fields that the shared helpers read,
     * then loads only the loading-screen images; everything else is loaded by
     * load_resources_scene.
     */
    @Override
    public void onLoadResources() {
        // gEngine must be set before any part constructor below receives it.
        mcqueen_game_commons.gEngine = this.mEngine;
        mcqueen_game_commons.gActivity = this;

        // The banner indicators created later are built with these two values.
        mcqueen_designer_AI.designer_Engine = mEngine;
        mcqueen_designer_AI.designer_Context = this;

        // Loading screen specific images, fonts, etc...
        mcqueen_game_commons.Loading_background =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this,Loading_path+"loading_background_2.jpg", 0, 0);
        // Progress bar at the screen centre minus (50,70), that is (462,230).
        mcqueen_game_commons.Loading_progress_bar =  new mcqueen_loading_progressbar(mcqueen_game_commons.screen_center_point_X-50,mcqueen_game_commons.screen_center_point_Y-70 ,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion( mcqueen_game_commons.Loading_textureatlas,
                        Loading_path+"loading_progress.png",0, 641,1, 1, this), this, 1,
                mEngine, 100, 100, 1, 1, false);
        // Loading text region at offset (0,740) on the same atlas as the background and bar.
        mcqueen_game_commons.Loading_text =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this,Loading_path+"loading_text.png", 0, 740);

        // Only the loading atlas is loaded here; the race atlases are loaded together in
        // load_resources_scene.
        mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);

    }

    /**
     * Builds and returns the loading scene at once, then starts the async loader whose callback
     * builds the race scene and switches to it.
     */
    @Override
    public Scene onLoadScene() {
        // Logs frame rates while the engine runs.
        mEngine.registerUpdateHandler(new FPSLogger());

        LoadScene = new Scene(1);
        DesignerScene = new Scene(1);

        /* Setup the Loading background. */
        LoadScene.setBackgroundEnabled(false);
        // The background region's buffer is not managed by the engine.
        mcqueen_game_commons.Loading_background.setTextureRegionBufferManaged(false);

        // Overrides onInitDraw to switch on texturing, texture coordinates and dithering before
        // the background draws.
        lbackground = new Sprite(0, 0, mcqueen_game_commons.Loading_background) {
            @Override
            protected void onInitDraw(final GL10 pGL) {
                super.onInitDraw(pGL);
                GLHelper.enableTextures(pGL);
                GLHelper.enableTexCoordArray(pGL);
                GLHelper.enableDither(pGL);
            }
        };
        // Scale modifier from the shared helper fits the background to the resolution.
        lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(lbackground));

        lbackground.detachSelf();

        LoadScene.attachChild(lbackground);

        // Loading text placed 102 units below the progress bar.
        LoadScene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(), mcqueen_game_commons.Loading_progress_bar.getY() + 102, mcqueen_game_commons.Loading_text));
        mcqueen_game_commons.Loading_progress_bar.detachSelf();
        LoadScene.attachChild(mcqueen_game_commons.Loading_progress_bar);

        // workToDo does the heavy setup and onComplete runs when it ends.
        mcqueen_IAsyncCallback callback = new mcqueen_IAsyncCallback(){

            @Override
            public void workToDo() {
                // Builds every race entity, the textures and the sounds.
                load_resources_scene();
            }

            @Override
            public void onComplete() {
                // Progress bar removed, then the race scene becomes the engine's scene.
                unload_loadingscene();
                // DesignerScene replaces LoadScene as the scene the engine updates and draws.
                mEngine.setScene(DesignerScene);
            }

        };

        // A new loader for each load; execute runs the callback.
        mcqueen_AsyncTaskLoader   Async_task = new mcqueen_AsyncTaskLoader();
        Async_task.execute(callback);


        // Shown while the loader works.
        return LoadScene;
    }
    /**
     * No extra work after loading.
     */
    @Override
    public void onLoadComplete() {

    }

    /**
     * Pauses music, engine rev and the siren; a null field, for example before loading finishes,
     * raises NullPointerException, which is caught and ends the pausing there.
     */
    @Override
    public void onPause(){
        Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
        super.onPause();

        // The order matters for the catch: if mMusic is null, neither of the other two is paused.
        try {
            mMusic.pause();
            mc_queen_engine_sound.pause();
            // The siren may have been set to null by StopDisable_race, hence the check.
            if (police_chase_sound!=null) {
                if (police_chase_sound.isPlaying()) {
                    police_chase_sound.pause();
                }
            }
        } catch (NullPointerException ignored) {
        }

    }

    /**
     * Resumes music and engine rev when they exist and restarts the siren only during a chase;
     * IllegalStateException from a player in the wrong state is caught and ignored.
     */
    @Override
    public void onResume() {
        Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");

        super.onResume();


        try {
            if (mMusic != null) {
                mMusic.resume();
            }
            if (mc_queen_engine_sound != null) {
                mc_queen_engine_sound.resume();
            }

            // Both conditions are needed: the siren exists only until StopDisable_race releases
            // it, and should play only while isPoliceEnabled is true.
            if (police_chase_sound!=null && isPoliceEnabled) {
                police_chase_sound.start();

            }
        } catch (IllegalStateException ignored) {
        }
    }

  /**
   * Hides the target marker and stops every car's exhaust and fire, spawning included; the cars
   * themselves keep moving until StopDisable_race freezes them, which every ending that calls this
   * one calls next.
   */
  public void Disable_all_elements(){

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

    /**
     * Releases the music and all media players after the Activity is destroyed;
     * NullPointerException and IllegalStateException are caught so a missing or released player
     * does not stop the teardown with an error.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and the sound release below still runs afterwards.
        super.onDestroy();
        try {
            if (mMusic != null) {
                mMusic.release();
            }
            release_all_sounds();
        } catch (NullPointerException | IllegalStateException ignored) {}
        Log.d("+++ON DESTROY", "+++ON DESTROY");
    }

    /**
     * Only the progress bar is detached, on the update thread; the rest of the loading scene is
     * dropped when setScene replaces it.
     */
    private void unload_loadingscene(){
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // detach loading scene entities.
                mcqueen_game_commons.Loading_progress_bar.detachSelf();
            }
        });
    }
	
	/**
	 * Resets all race state, loads textures, music and sounds, builds every entity in a fixed
	 * order and registers the scene-wide handler. Order matters: rand is made before the create_
	 * methods use it, the track is read before create_police and create_mcqueen need it,
	 * create_banner_indicators runs before the car callbacks can show warnings, and the collision
	 * arrays are filled last, which the handler allows because it reads them only while
	 * isRaceEnabled is true.
	 */
	protected void load_resources_scene() 
	{

	
		// Must come first: the opponent and police builders pick images with it.
		rand = new Random();
		
		// Lap counters and AI speeds back to their starting values.
		lap_number_mcqueen = 0;
		lap_number_opponent1 = 0;
		lap_number_opponent2 = 0;
		lap_number_police = 0;
		
		// Every speed starts at 1, the floor that the speed controllers keep.
		mcqueen_designer_AI.opponent1_speed_inc = 1f;
		mcqueen_designer_AI.opponent2_speed_inc = 1f;
		mcqueen_designer_AI.extra_speed_inc = 1f;
		mcqueen_designer_AI.police_speed_inc = 1f;
		mcqueen_speed_inc = 1f;
	

		// Lists cleared so the builders append to empty lists.
		track_raceTrack_MapLine.clear();
		mcqueen_raceTrack_MapLine.clear();
		opponent1_raceTrack_MapLine.clear();
		opponent2_raceTrack_MapLine.clear();
		extra_raceTrack_MapLine.clear();
		
		

		mc_queen_engine_sound_rate = 1f;
		
		// Race, collisions and chase all start off; the scene handler does nothing until
		// isRaceEnabled is set.
		isRaceEnabled = false;
		isCollisionEnabled = false;
		isPoliceEnabled = false;

		IS_MCQUEEN_BOOSTER = false;
		IS_MCQUEEN_DRIFT_WARNED = 0;
		IS_MCQUEEN_COLLISIONED = 0;
		IS_MCQUEEN_POLICE_WARNED = 0;
		
		button_action_disabled = false;
		
		
		// Status area from the shared helper, attached to the scene further down.
		mcqueen_game_commons.loadStatusArea(mEngine);

		
		// Level background from the level folder, at (0,0) on its own atlas.
		Designer_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Background_textureatlas, this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/background_race.jpg",
						0, 0);
		
		
		// Base path for music assets; the level number picks the file.
		MusicFactory.setAssetBasePath("music/mcqueen/");
		try {
			// If the asset cannot be opened the error is logged and mMusic stays unset.
			mMusic = MusicFactory.createMusicFromAsset( mEngine.getMusicManager(), this, "designer/level"+ LEVEL_RACE +".ogg");
			mMusic.setLooping(true);
			
		} catch (IOException e) {
			Debug.e("Error", e);
		}
	
		// Sounds are loaded before the textures and entities.
		load_sounds();
		
		
		// One load call for all fourteen race atlases; regions created after this point are added
		// to atlases that are already loaded.
		mEngine.getTextureManager().loadTextures(
				Designer_Background_textureatlas,
				Designer_Parts_textureatlas,
				Designer_Cars_textureatlas,
    			Designer_Buttons_textureatlas,
    			Designer_Buttons2_textureatlas,
    			Designer_Animations_textureatlas1,
    			Designer_Animations_textureatlas2,
    			Designer_Animations_textureatlas3,
    			Designer_Track_textureatlas,
    			Designer_indicators_textureatlas,
    			Designer_Numbers_textureatlas3,
    			Designer_Weather_textureatlas1,
    			Designer_Weather_textureatlas2,
    			Designer_BannersIndicators_textureatlas1
				
				);
		// Reloads all textures so that regions added after the load call reach the graphics
		// memory.
		mEngine.getTextureManager().reloadTextures();	 	
			
		// Touch areas are checked from the front-most entity backwards, so buttons drawn over
		// other touch areas get touches first.
		DesignerScene.setOnAreaTouchTraversalFrontToBack();
		
		
		
		// Scroll detector with this Activity as listener; onScroll does nothing.
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);				
		// The scene touch listener is set again at the end of this method.
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		
		// System vibrator used for every haptic event in the race.
		vibration= (Vibrator) getSystemService(mcqueen_progressbar_designer_racemap2_Activity.VIBRATOR_SERVICE); 
 	 	
		 // Engine vibrator enabled with this Activity as context.
		 mEngine.enableVibrator(this);
		 
		 
		// Status area moved from any earlier parent to this scene.
		mcqueen_game_commons.cStatus.detachSelf();
		
		DesignerScene.attachChild(mcqueen_game_commons.cStatus);
		
		
		// Signal and stop-light regions on the parts atlas.
		signal_slow_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "slow.png", 506, 0, 1, 1, this);
		signal_stop_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "terrain/tlight0.png", 596, 0, 3, 1, this);
  	
  		
		
		// Police waypoint image and its collision image, at offsets 361 and 510 on the parts
		// atlas.
		waypoint_police0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "police0.png", 361, 201, 1, 1, this);
		waypoint_police0_collbox_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "police0_collbox.png", 510, 201, 1, 1, this);
		startlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "start_light.png", 151, 151, 1, 4, this);
		highlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, Designer_path + "button_marker.png", 0, 0, 3, 3, this);
		highlight_texture_big = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, Designer_path + "button_marker_big.png", 301, 0, 3, 3, this);
		
		
		// Three explosions from one 5 by 4 strip, each built with animation off until the fourth
		// crash sets oThis_object_animate_now.
		mcqueen_explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 0, 5, 4,this), 1, this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 4);	
	  	opponent1_explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 0, 5, 4,this), 1, this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 5);	
	  	opponent2_explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 0, 5, 4,this), 1, this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 6);	
	  	// Same image loaded again as a shared region for the small explosions made on each
	  	// non-fatal hit.
	  	impact_explosion = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 0, 5, 4,this);
	  	water_implosion = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "levels/level"+LEVEL_RACE+"/water0.png", 351, 0, 6, 1,this);
	  	
		// Speed button at (7,479) and brake button below at (901,479), the two lower corners, at Z
		// 110.
		speed_button = new mcqueen_racemap_button_speed_race2(7,479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "speed_button2.png",0, 0, 1, 3,this), this , this);
		speed_button.setZIndex(110);
	
	
		// Brake button region at offset 110 on the buttons atlas, next to the speed button's.
		brake_button = new mcqueen_racemap_button_brake_race2(901,479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path +  "brake_button2.png", 110, 0, 1, 3,this), this , this);
		brake_button.setZIndex(110);


		// Four generic buttons at Z 115 across the bottom bar, read from offsets 220, 289, 359 and
		// 429 on the buttons atlas.
		start_engine_designer_button = new mcqueen_racemap_button_generic_race2(1,355,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "engine_start.png",220, 0, 1, 3,this), this , this);
		start_engine_designer_button.setZIndex(115);
		
		race_designer_button = new mcqueen_racemap_button_generic_race2(2,441,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "race_start.png",289, 0, 1, 3,this), this , this);
		race_designer_button.setZIndex(115);
		
		reload_designer_button = new mcqueen_racemap_button_generic_race2(3,541,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "reload_button.png",359, 0, 1, 3,this), this , this);
		reload_designer_button.setZIndex(115);
		
		exit_designer_button = new mcqueen_racemap_button_generic_race2(4,627,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "quit_button.png",429, 0, 1, 3,this), this , this);
		exit_designer_button.setZIndex(115);
		
		
		
		// Both small glows start at (340,504) from the same 3 by 3 tiled region; bStartEngine
		// starts the first, StopDisable_race moves and starts the second.
		button_highlight1 = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, 340, 504,highlight_texture, 1, this, mcqueen_game_commons.gEngine ,300, 300, 3, 3, 70, 1, true, 2, 3);	
		button_highlight1.setZIndex(110);
		
		// Second glow, used for reload and quit once the race has ended.
		button_highlight2 = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, 340, 504,highlight_texture, 1, this, mcqueen_game_commons.gEngine ,300, 300, 3, 3, 70, 1, true, 2, 3);	
		button_highlight2.setZIndex(110);
		
		// Big glows at (-13,459) and (881,459), 20 units up and left of the speed and brake
		// buttons.
		button_highlight_big_L = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, -13, 459,highlight_texture_big, 1, this, mcqueen_game_commons.gEngine ,300, 300, 3, 3, 70, 1, true, 2, 3);	
		button_highlight_big_L.setZIndex(110);
		
		button_highlight_big_R = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, 881, 459,highlight_texture_big, 1, this, mcqueen_game_commons.gEngine ,300, 300, 3, 3, 70, 1, true, 2, 3);	
		button_highlight_big_R.setZIndex(110);
			
	
		/*bottom bar*/
		bottomBar = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 331, 498,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path + "bottom_bar.png", 0, 0, 1, 1,this), 1, this, mcqueen_game_commons.gEngine ,392, 102 , 1, 1, 70, 1, true, 0, 0);	
		bottomBar.setZIndex(105);
		
		leftBar = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 0,435,	mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path + "left_bar.png", 400, 0, 1, 1,this), 1, this, mcqueen_game_commons.gEngine , 158, 166, 1, 1, 70, 1, true, 0, 0);	
		leftBar.setZIndex(105);
		rightBar = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id() , 20, 864,	435,	mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path + "right_bar.png", 560, 0, 1, 1,this), 1, this, mcqueen_game_commons.gEngine , 160, 166, 1, 1, 70, 1, true, 0, 0);	
		rightBar.setZIndex(105);
		
		// Scene-wide checks run every frame in three blocks: jumps and water while racing, car
		// crashes while racing after the first lap with a 3 second cooldown, and the police
		// station or arrest while racing after the first lap.
		DesignerScene.registerUpdateHandler(new IUpdateHandler()
		{

		
			@Override
			public void reset() 
			{
				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				
				// Jumps and water are checked only while the race runs.
				if(isRaceEnabled == true)
				{
					// jumps: scale the car up and back down
					for( Shape Jump : Jumps_collisionSprites)
					{
						// Each frame of overlap registers a new sequence: scale up from 1 to 2 in
						// 0.3 s, then back to 1 in 0.5 s, about (30,30), the centre of the 60 wide
						// sprite.
						if(Jump.collidesWith(collBox_mcqueen) == true)
						{
							
							 // The same two-step jump is built for each car that touches the box.
							 ScaleAtModifier SA1 = new  ScaleAtModifier(0.30f,1f, 2f,30,30);
							 ScaleAtModifier SA2 = new  ScaleAtModifier(0.50f,2f,1f,30,30);
													
							 mcqueen.registerEntityModifier(new SequenceEntityModifier(SA1,SA2));
							 	
							 if(jump != null)
							 {
								 if(jump.isPlaying() == false)
								 {
									 jump.start();
								 }
							 }
							
						}
						
						if(Jump.collidesWith(collBox_opponent1) == true)
						{
							
							 ScaleAtModifier SA1 = new  ScaleAtModifier(0.30f,1f, 2f,30,30);
							 ScaleAtModifier SA2 = new  ScaleAtModifier(0.50f,2f,1f,30,30);
													
							opponent1.registerEntityModifier(new SequenceEntityModifier(SA1,SA2));					
								
							
						}
						
						if(Jump.collidesWith(collBox_opponent2) == true)
						{
							
							 ScaleAtModifier SA1 = new  ScaleAtModifier(0.30f,1f, 2f,30,30);
							 ScaleAtModifier SA2 = new  ScaleAtModifier(0.50f,2f,1f,30,30);
													
							opponent2.registerEntityModifier(new SequenceEntityModifier(SA1,SA2));						
											
							
						}					
						
						// The police sprite itself is tested here, not its collision box.
						if(Jump.collidesWith(police) == true)
						{
							
							 ScaleAtModifier SA1 = new  ScaleAtModifier(0.30f,1f, 2f,30,30);
							 ScaleAtModifier SA2 = new  ScaleAtModifier(0.50f,2f,1f,30,30);
													
							police.registerEntityModifier(new SequenceEntityModifier(SA1,SA2));					
								
							
						}
					}
					

					
					// driving slowly into water sinks the car and ends the race
					for(Shape Water : Water_collisionSprites)
					{
						// Touching water matters only at low speed.
						if(Water.collidesWith(collBox_mcqueen) == true)
						{
								
							// Sinks only at speed 3.3333333 or less; faster passes cross the water
							// with no effect.
							if(mcqueen_speed_inc <= 3.3333333f)
							{
								
								if(mcqueen_drowned != null)
								 {
									 if(mcqueen_drowned.isPlaying() == false)
									 {
										 mcqueen_drowned.start();
									 }
								 }
								
								// The sinking animation is placed at the car, shown from tile 0,
								// attached and started; the car, its marker and its particles are
								// hidden and frozen.
								wimplosion.setPosition(mcqueen.getX(),mcqueen.getY());
    							wimplosion.setZIndex(110);
    							wimplosion.setCurrentTileIndex(0);
    							wimplosion.setVisible(true);
    							// Attached only here; the race flag is cleared below, so this
    							// block does not run again.
    							DesignerScene.attachChild(wimplosion);
    					
    							DesignerScene.sortChildren();
    							wimplosion.oThis_object_animate_now = true;
    							
    							mcqueen.setVisible(false);
    							smoke_mcqueen.setVisible(false);
    							mcqueen_particle.setVisible(false);
    							mcqueen_engine_fire_particle.setVisible(false);
    							mcqueen_particle.setParticlesSpawnEnabled(false);
    							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
    							mcqueen.setIgnoreUpdate(true);
    							smoke_mcqueen.setIgnoreUpdate(true);
								// Clearing the flag stops all further checks; no banner or
								// StopDisable_race is called on this path.
								isRaceEnabled = false;
								
								
							}
						}
					}
				}
				
				
				// Crashes count only after the first lap, when isCollisionEnabled turns true.
				if(isRaceEnabled == true && isCollisionEnabled == true)
				{
					
					

					// 3 second cooldown after each hit, so a contact spanning many frames counts
					// once.
					if(mcqueen_designer_AI.mcqueen_collides_delay_cTime <= System.currentTimeMillis()  )
					{
					
						// Pixel-perfect test between the player's box and opponent1's box.
						if(collBox_mcqueen.collidesWith(collBox_opponent1) == true)
						{
							
						
								// Count goes up before the switch, so the first hit is case 1.
								IS_MCQUEEN_COLLISIONED++;
							
								vibration.vibrate(300);
								
								// Hits 1, 2 and 3 flash the damage highlight and hide pips L2, L1
								// and L0 in turn.
								switch(IS_MCQUEEN_COLLISIONED)
								{
								case 1:
									mcqueen_designer_AI.damage_highlight.setVisible(true);
									mcqueen_designer_AI.damage_highlight.fadeIn();
									car_damage_L2.setVisible(false);						
									break;
								case 2:
									mcqueen_designer_AI.damage_highlight.setVisible(true);
									mcqueen_designer_AI.damage_highlight.fadeIn();
									car_damage_L1.setVisible(false);						
									break;
								case 3:
									mcqueen_designer_AI.damage_highlight.setVisible(true);
									mcqueen_designer_AI.damage_highlight.fadeIn();
									car_damage_L0.setVisible(false);						
									break;
								}	
								
								
								// Fourth hit: all three cars explode at their positions, the crash
								// sound plays, the race stops and an interstitial is shown if one
								// is loaded.
								if(IS_MCQUEEN_COLLISIONED >= 4)
								{
									// Each explosion is centred on its car by subtracting half its
									// own size.
									opponent1_explosion.setRotation(opponent1.getRotation());
									opponent1_explosion.setPosition( opponent1.getX() - (opponent1_explosion.getWidth() * 0.5f), opponent1.getY() - (opponent1_explosion.getHeight() * 0.5f) );
		  							opponent1_explosion.setVisible(true);
		  							opponent1_explosion.setScale(1.75f);
		  	  						opponent1_explosion.oThis_object_animate_now = true;
		  	  						
		  	  						
		  	  						opponent2_explosion.setRotation(opponent2.getRotation());
		  	  						opponent2_explosion.setPosition( opponent2.getX() - (opponent2_explosion.getWidth() * 0.5f), opponent2.getY() - (opponent2_explosion.getHeight() * 0.5f) );
		  	  						opponent2_explosion.setVisible(true);
		  	  						opponent2_explosion.setScale(1.75f);
		  	  						opponent2_explosion.oThis_object_animate_now = true;
		  	  						
		  	  						
									mcqueen_explosion.setRotation(mcqueen.getRotation());
		  	  						mcqueen_explosion.setPosition( mcqueen.getX() - (mcqueen_explosion.getWidth() * 0.5f), mcqueen.getY() - (mcqueen_explosion.getHeight() * 0.5f) );
		  	  						mcqueen_explosion.setVisible(true);
		  	  						mcqueen_explosion.setScale(1.75f);
		  	  						mcqueen_explosion.oThis_object_animate_now = true;
		  	  						
		  	  						
									if(crash != null)
									 {
		  	  							 if(crash.isPlaying() == false)
		  	  							 {
		  	  								 crash.start();
		  	  							 }
		  	  						 }
		  	  						
		  	  						// 600 ms vibration marks the race end, as in the other
		  	  						// endings.
		  	  						vibration.vibrate(600);
									// StopDisable_race hides and freezes the cars and releases the
									// engine rev and siren.
									StopDisable_race();
									
									
									// Interstitials are shown from the UI thread, not from the
									// engine's update thread that runs this handler.
									runOnUiThread(new Runnable() 
									{
										public void run() 
										{ 
											if(interstitial.isLoaded() == true)
											interstitial.show(); 
										}
									});
								}
								else
								{
								
									// Hits 1 to 3 play the short crash alert instead of the crash
									// sound.
									if(crash_alert != null)
									{
	  	  	  	  						 if(crash_alert.isPlaying() == false)
	  	  	  							 {
	  	  	  								crash_alert.start();
	  	  	  							 }
									}
									
									
									 // A new small explosion each non-fatal hit, at Z 60 over the
									 // car, scaled 1.75, using the shared region.
									 mcqueen_racemap_animated_part_race2 explosion;
      						 
      								 // The outer class is named because this code runs inside the
      								 // anonymous handler.
      								 explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,impact_explosion, 1, mcqueen_progressbar_designer_racemap2_Activity.this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 6);
      								 explosion.setRotation(mcqueen.getRotation());
      								 explosion.setZIndex(60);	
      								 explosion.setScale(1.75f);
      								 
      								 explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth() * 0.5f ) , mcqueen.getY() - (mcqueen.getHeight() * 0.5f ) );
      								 explosion.setVisible(true);
      								 explosion.oThis_object_animate_now = true;
      								 // Detached first so attaching below cannot fail on an entity
      								 // that already has a parent.
      								 explosion.detachSelf();
      								 DesignerScene.attachChild(explosion);
									
								}
								
								
								// Next hit accepted 3000 ms from now.
								mcqueen_designer_AI.mcqueen_collides_delay_cTime = System.currentTimeMillis() + 3000;
								
							
						}
						
						
						// Same handling for opponent2's box; a hit here in the same frame as a hit
						// on opponent1 is counted as well, since the cooldown test is outside
						// both.
						if(collBox_mcqueen.collidesWith(collBox_opponent2) == true)
						{
							
						
							
									IS_MCQUEEN_COLLISIONED++;
								
						
									
									vibration.vibrate(300);
								
									switch(IS_MCQUEEN_COLLISIONED)
									{
									case 1:
										mcqueen_designer_AI.damage_highlight.setVisible(true);
										mcqueen_designer_AI.damage_highlight.fadeIn();
										car_damage_L2.setVisible(false);						
										break;
									case 2:
										mcqueen_designer_AI.damage_highlight.setVisible(true);
										mcqueen_designer_AI.damage_highlight.fadeIn();
										car_damage_L1.setVisible(false);						
										break;
									case 3:
										mcqueen_designer_AI.damage_highlight.setVisible(true);
										mcqueen_designer_AI.damage_highlight.fadeIn();
										car_damage_L0.setVisible(false);						
										break;
									}	
									
									
									if(IS_MCQUEEN_COLLISIONED >= 4)
									{
										opponent1_explosion.setRotation(opponent1.getRotation());
										opponent1_explosion.setPosition( opponent1.getX() - (opponent1_explosion.getWidth() * 0.5f), opponent1.getY() - (opponent1_explosion.getHeight() * 0.5f) );
			  							opponent1_explosion.setVisible(true);
			  							opponent1_explosion.setScale(1.75f);
			  	  						opponent1_explosion.oThis_object_animate_now = true;
			  	  						
			  	  						
			  	  						opponent2_explosion.setRotation(opponent2.getRotation());
			  	  						opponent2_explosion.setPosition( opponent2.getX() - (opponent2_explosion.getWidth() * 0.5f), opponent2.getY() - (opponent2_explosion.getHeight() * 0.5f) );
			  	  						opponent2_explosion.setVisible(true);
			  	  						opponent2_explosion.setScale(1.75f);
			  	  						opponent2_explosion.oThis_object_animate_now = true;
			  	  						
			  	  						
										mcqueen_explosion.setRotation(mcqueen.getRotation());
			  	  						mcqueen_explosion.setPosition( mcqueen.getX() - (mcqueen_explosion.getWidth() * 0.5f), mcqueen.getY() - (mcqueen_explosion.getHeight() * 0.5f) );
			  	  						mcqueen_explosion.setVisible(true);
			  	  						mcqueen_explosion.setScale(1.75f);
			  	  						mcqueen_explosion.oThis_object_animate_now = true;
			  	  						
			  	  						
										if(crash != null)
										 {
			  	  							 if(crash.isPlaying() == false)
			  	  							 {
			  	  								 crash.start();
			  	  							 }
			  	  						 }
			  	  						
			  	  						vibration.vibrate(600);
											StopDisable_race();
											
											
											runOnUiThread(new Runnable() 
											{
												public void run() 
												{ 
													if(interstitial.isLoaded() == true)
													interstitial.show(); 
												}
											});
											
									}
									else
									{
				
				
										if(crash_alert != null)
										{
		  	  	  	  						 if(crash_alert.isPlaying() == false)
		  	  							 {
		  	  	  								crash_alert.start();
		  	  	  							 }
										}
										
		      							mcqueen_racemap_animated_part_race2 explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,impact_explosion, 1, mcqueen_progressbar_designer_racemap2_Activity.this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 6);
		        						 
		        						 explosion.setRotation(mcqueen.getRotation());
		        						 explosion.setZIndex(60);	
		        						 explosion.setScale(1.75f);
		        						 
		        						 explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth() * 0.5f ) , mcqueen.getY() - (mcqueen.getHeight() * 0.5f ) );
		        						 explosion.setVisible(true);
		        						 explosion.oThis_object_animate_now = true;
		        						 explosion.detachSelf();
		        						 DesignerScene.attachChild(explosion);
										
									}
									

							// Cooldown set again after a hit on opponent2.
							mcqueen_designer_AI.mcqueen_collides_delay_cTime = System.currentTimeMillis() + 3000;
						}
						
					}
					
				}
				
				// Police logic while racing after the first lap: without a chase, high-speed
				// station contact warns or starts the chase; during a chase, after a 1 second
				// grace period, touching the police car is an arrest.
				if(isRaceEnabled == true && isCollisionEnabled == true)
				{
			
						// speeding past the police station: warnings first, then the chase starts
						if(isPoliceEnabled == false)
						{
							// The array holds only the station box.
							for( Shape spriteC : Police_collisionSprites)
							{
								if(collBox_mcqueen.collidesWith(spriteC) == true)
								{
									
									// Only speeds of 9 or more attract the police.
									if(mcqueen_speed_inc >= 9)
									{
										vibration.vibrate(300);
										// A warning counts only when the alert sound starts from
										// silence, so continued contact while it plays adds
										// nothing; with the alert sound null, no warning is
										// counted and no chase starts.
										if(IS_MCQUEEN_POLICE_WARNED <= 2)
										{
											
											// The parked sprite starts animating with the first
											// warning.
											if(police_alert_sound != null)
											 {
												 if(police_alert_sound.isPlaying() == false)
												 {
													police_alert_sound.start();
													// Counts 0, 1 and 2 give a warning, so the first
													// chase follows the third warning.
													IS_MCQUEEN_POLICE_WARNED++;
													
													police_standalone.oThis_object_animate_now = true;
												 }
												 
											 }
											
										}
										else
										{
											// Chase start: unfreeze the police car, marker and
											// box, show the car, hide the parked sprite and start
											// the siren.
											isPoliceEnabled = true;
											police.setIgnoreUpdate(false);	
											smoke_police.setIgnoreUpdate(false);	
											collBox_police.setIgnoreUpdate(false);
											
											
											// Spawning is switched on and then off again below,
											// leaving exhaust visible but not spawning until the
											// police update handler turns it back on.
											police_particle.setParticlesSpawnEnabled(true);
											police_particle.setVisible(true);
											police_engine_fire_particle.setVisible(false);
											// The police speed controller switches spawning on
											// again on its next step.
											police_particle.setParticlesSpawnEnabled(false);
											
											
											police.setVisible(true);
											// Parked sprite hidden while the moving car takes its
											// place.
											police_standalone.setVisible(false);
											police.oThis_object_animate_now = true;

											// The siren was set looping in load_sounds.
											police_chase_sound.start();
				
												
												// 1 second of grace before arrest checks begin, so
												// the police cannot catch the player at the moment
												// of release.
												mcqueen_designer_AI.police_RUNdelay_cTime = System.currentTimeMillis() + (1  * 1000 );
										}
									}
								}
							}
						}
					
					
						// caught by the police car: race lost
						else if(mcqueen_designer_AI.police_RUNdelay_cTime <= System.currentTimeMillis()  )
						{
							// The array holds only the police car sprite.
							for( Shape spriteD : PoliceCar_collisionSprites)
							{
								if(collBox_mcqueen.collidesWith(spriteD) == true)
								{
					
									
									you_arrest_banner.setAlpha(0);
								  	 you_arrest_banner.setVisible(true);
								  	 you_arrest_banner.fadeIn();
			
									// Arrest: stop particles, show the arrest banner and the
									// reload and exit prompts, stop the race, show an interstitial
									// if loaded and play the lose sound.
									Disable_all_elements();

			  				        mcqueen_designer_AI.reload_indicator.setVisible(true);
			  				        mcqueen_designer_AI.reload_indicator.fadeIn();
			  				     
			  				        mcqueen_designer_AI.exit_indicator.setVisible(true);
			  				        mcqueen_designer_AI.exit_indicator.fadeIn();
			  				        
			  				        vibration.vibrate(600);
			  						// Race stopped before the ad and sound.
			  						StopDisable_race();
			  						
			  						runOnUiThread(new Runnable() 
			  						{
			  							public void run() 
			  							{ 
			  								if(interstitial.isLoaded() == true)
			  								interstitial.show(); 
			  							}
			  						});
									
									if(lose != null)
									 {
										 if(lose.isPlaying() == false)
										 {
											 lose.start();
										 }
										 
									 }
								}
			  				        
								
							}
						}
					
				}
				
			}
			
			
		});
		
		
		
		// Starts the music, or if it is already playing, stops and releases it;
		// IllegalStateException from a player in the wrong state is caught.
		try 
		{
			
				// mMusic is null when its asset failed to open.
				if((mMusic != null) && (mMusic.isPlaying() == true))
				{				
					mMusic.stop();
					mMusic.release();
					
				}
				else if(mMusic != null)
				{
						mMusic.play();	
				}
		}
		catch(IllegalStateException e)
		{
					
		}
				 
		// Track polyline for this level; create_police, create_mcqueen, create_opponent1 and
		// create_opponent2 all build their paths from it.
		track_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/race_info.xml", "RaceTrackLineMap" , "RaceTrackLine");

		// Background with texturing and dithering switched on in onInitDraw, like the loading
		// background.
		Sprite mbackground = new Sprite(0, 0 , Designer_background) 
		{
			
			@Override
			protected void onInitDraw(GL10 pGL)
			{
			   super.onInitDraw(pGL);
			   GLHelper.enableTextures(pGL);
			   GLHelper.enableTexCoordArray(pGL);
			   GLHelper.enableDither(pGL);
			}

		};
		
		// Z 1 puts the background under every other entity here.
		mbackground.setZIndex(1);

		try {
			// Pauses the loading thread for 300 ms before attaching the background; an
			// interruption only prints the stack trace.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		mbackground.detachSelf();					
		DesignerScene.attachChild(mbackground);
    	
		
		// Police station box from the level folder, at offset (510,201) on the parts atlas.
		collBox_policeStation_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/policecollbox.png", 510, 201);
        // Fixed position (704,443); the scene handler tests the player's box against it.
        collBox_policeStation = new PixelPerfectSprite(704, 443,collBox_policeStation_tx);
		collBox_policeStation.detachSelf();
		collBox_policeStation.setVisible(true);
		collBox_policeStation.setZIndex(0);
		DesignerScene.attachChild(collBox_policeStation);	 	
		
		// Both jump boxes use the same level image at offset (690,201).
		collBox_Jump1_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/jumpcollbox.png", 690, 201);
		collBox_Jump1 = new PixelPerfectSprite(502, 255,collBox_Jump1_tx);
		collBox_Jump1.detachSelf();
		collBox_Jump1.setVisible(true);
		collBox_Jump1.setZIndex(0);
		DesignerScene.attachChild(collBox_Jump1);	 	
		
		collBox_Jump2_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/jumpcollbox.png", 690, 201);
		// Second jump box at (32,195).
		collBox_Jump2 = new PixelPerfectSprite(32, 195,collBox_Jump2_tx);
		collBox_Jump2.detachSelf();
		collBox_Jump2.setVisible(true);
		collBox_Jump2.setZIndex(0);
		DesignerScene.attachChild(collBox_Jump2);	 	

		// Both water boxes use the same level image at offset (720,201).
		collBox_Water1_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/watercollbox.png", 720, 201);
		collBox_Water1 = new PixelPerfectSprite(44, 244,collBox_Water1_tx);
		collBox_Water1.detachSelf();
		collBox_Water1.setVisible(true);
		collBox_Water1.setZIndex(0);
		DesignerScene.attachChild(collBox_Water1);	 	
		
		collBox_Water2_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/watercollbox.png", 720, 201);
		collBox_Water2 = new PixelPerfectSprite(489, 281,collBox_Water2_tx);
		collBox_Water2.detachSelf();
		collBox_Water2.setVisible(true);
		collBox_Water2.setZIndex(0);
		DesignerScene.attachChild(collBox_Water2);	 	
		
		// Police path starts at the track line with index 28.
		create_police(track_raceTrack_MapLine , track_raceTrack_MapLine.get(28) );
      	
      	
	  	// Start light at (402,84), four tiles; enable_race starts its animation.
	  	tStartLight = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 17, 402, 84,startlight_texture, 1, this, mcqueen_game_commons.gEngine ,210, 240, 1, 4, 1000, 0, false, 2, 1);	
    	tStartLight.detachSelf();
    	DesignerScene.attachChild(tStartLight);
    	// Off until enable_race sets it.
    	tStartLight.oThis_object_animate_now = false;
    	
    	
    	// Explosions attached hidden; the fourth crash makes them visible and starts them.
    	mcqueen_explosion.detachSelf();
      	mcqueen_explosion.setVisible(false);
      	DesignerScene.attachChild(mcqueen_explosion);
      	
      	opponent1_explosion.detachSelf();
      	opponent1_explosion.setVisible(false);
      	DesignerScene.attachChild(opponent1_explosion);
      	
 	   	opponent2_explosion.detachSelf();
 	   	opponent2_explosion.setVisible(false);
 	   	DesignerScene.attachChild(opponent2_explosion);
  	
 	   	// Meters and banners must exist before create_mcqueen and the opponents, whose callbacks
 	   	// use the lap indicator and banners.
 	   	create_meters_banners();
 	   	load_lap_numbers();

 	   	create_weather();
		// Speed warnings and prompts must exist before the player's callbacks and handler can show
		// them.
		create_banner_indicators();
 	   	// Player car and path built from the track.
 	   	create_mcqueen(track_raceTrack_MapLine);
 	   	
 	   	
 	   	// Sinking animation, 6 tiles, kept detached until the car sinks.
 	   	wimplosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,water_implosion, 1, this, mcqueen_game_commons.gEngine ,360, 60, 6, 1, 100, 0, false, 2, 8);	
 	   	wimplosion.setZIndex(110);
 	   	wimplosion.setVisible(false);
 	   	// Detached so the scene handler can attach it without a parent.
 	   	wimplosion.detachSelf();
		
    	// Opponents are built after the player, each with its own offset path from the same track.
    	create_opponent1(track_raceTrack_MapLine);
    	create_opponent2(track_raceTrack_MapLine);


    	// Boat path read from its own XML asset with different tag names.
    	extra_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/extra_info.xml", "ExtraTrackLineMap" , "ExtraTrackLine");
    	create_extraElement(extra_raceTrack_MapLine);
    	
    	// Bars moved to the end of the children list; with Z 105 the sort below still places them
    	// above the track and below the buttons.
    	bottomBar.detachSelf();
		DesignerScene.attachChild(bottomBar);
    	
		leftBar.detachSelf();
    	DesignerScene.attachChild(leftBar);
    	
    	rightBar.detachSelf();
    	DesignerScene.attachChild(rightBar);
 
    	// Only engine start is offered first; the other buttons are attached at later stages.
    	bStartEngine(true);
    	   
    	
    	// Final sort so everything built above draws in Z order.
    	DesignerScene.sortChildren();
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);

		// Arrays read by the scene handler; they are filled now, after every entity they hold
		// exists.
		RaceCars_collisionSprites = new Shape[] {
				collBox_opponent1,
				collBox_opponent2
				};
		
		Mcqueen_collisionSprites = new Shape[] {
				collBox_mcqueen
				};
		
		Police_collisionSprites = new Shape[] {
				collBox_policeStation
				};
		
		// The police car sprite itself, used for arrests.
		PoliceCar_collisionSprites = new Shape[] {
				police
				};
		
		Jumps_collisionSprites = new Shape[] {
				collBox_Jump1,
				collBox_Jump2
				};
		
		Water_collisionSprites = new Shape[] {
				collBox_Water1,
				collBox_Water2
				};
		
		// Fade in the prompt pointing at the engine-start button.
		mcqueen_designer_AI.startEngine_indicator.setVisible(true);
		mcqueen_designer_AI.startEngine_indicator.fadeIn();
		
		DesignerScene.sortChildren();
		
	}

    /**
     * No scrolling is handled.
     */
    @Override
    public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {

    }

    /**
     * Claims every scene touch without acting on it; registered touch areas such as the buttons
     * get the event first, so returning true here does not block them.
     */
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        return true;
    }

    /**
     * super.onCreate sets the layout, so the ad view can be found only after it; the banner starts
     * loading and the interstitial is created and fetched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init ads
        super.onCreate(savedInstanceState);
        // Transparent background, and the view is made visible in onAdLoaded.
        adView = (AdView) findViewById(R.id.adView);
        adView.setBackgroundColor(Color.TRANSPARENT);
        // Shows the banner once an ad has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        // Request reused for the banner only.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // First interstitial fetch, so one may be ready by the time the race ends.
        fetchAd();
    }

    // intentionally does not call super.onUserLeaveHint()
    @Override
    public void onUserLeaveHint() {
    }

    /**
     * Back, menu, search and soft-right all leave for the track screen and finish this Activity;
     * other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(final int pKeyCode,
                             final KeyEvent pEvent) {
        boolean return_value;
        switch (pKeyCode) {
            // Four keys share one exit branch.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_SOFT_RIGHT:
                // back to the track screen
                Intent myIntent = new Intent(mcqueen_progressbar_designer_racemap2_Activity.this, mcqueen_progressbar_track_Activity.class);
                // Track screen started before this Activity finishes.
                startActivity(myIntent);
                // Finishing runs onDestroy, which releases music and sounds.
                this.finish();
                return_value = true;
                break;
            default:
                // Any other key falls back to the default handling.
                return_value = super.onKeyDown(pKeyCode, pEvent);
                break;
        }
        return return_value;
    }

    /**
     * Two-button dialog that back cannot dismiss: Yes opens the main menu and finishes this
     * Activity, No closes the dialog. Deprecation warnings from getDrawable are suppressed.
     */
    @SuppressWarnings("deprecation")
    public void showExitDialog() {

        // exit dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);
        // setCancelable(false) keeps back or a touch outside from closing the dialog.
        builder.setMessage(":: Do you wanna go to Main Menu ? ::")
                .setCancelable(false)
                .setTitle(":: Exit key detected! ::")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Action for 'Yes' Button
                                Intent myIntent = new Intent(
                                        mcqueen_progressbar_designer_racemap2_Activity.this, mcqueen_progressbar_menu_Activity.class);
                                startActivity(myIntent);
                                mcqueen_progressbar_designer_racemap2_Activity.this.finish();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Action for 'NO' Button
                                dialog.cancel();
                            }
                        });
        // The dialog is created before the show listener is set, so the listener can reach its
        // buttons.
        final AlertDialog alert = builder.create();

        alert.setIcon(R.mipmap.main_exit);

        // The buttons exist only once the dialog is shown, so the icons are added in onShow.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                Drawable d = getResources().getDrawable(R.mipmap.main_icon_ok);
                // Icon bounds run from half the icon width to one and a half widths, shifting it
                // right by half a width: a 40 wide icon spans 20 to 60.
                d.setBounds((int) (d.getIntrinsicWidth() * 0.5), 0, (int) (d.getIntrinsicWidth() * 1.5), d.getIntrinsicHeight());
                b.setCompoundDrawables(d, null, null, null);
                b = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                d = getResources().getDrawable(R.mipmap.main_icon_cancel);
                d.setBounds((int) (d.getIntrinsicWidth() * 0.5), 0, (int) (d.getIntrinsicWidth() * 1.5), d.getIntrinsicHeight());
                b.setCompoundDrawables(d, null, null, null);
            }
        });
        alert.show();
    }

    /**
     * Opens each sound asset and prepares it with prepareAsync, which returns at once while
     * preparation goes on; if opening one asset throws IOException, only that player is released
     * and set to null. The outer catch handles an IOException from
     * SoundFactory.createSoundFromAsset, which skips every player after it.
     */
    public void load_sounds() {
        // load sounds
        try {
            // Alert for police station warnings; the scene handler counts a warning only when this
            // starts.
            police_alert_sound = new mcqueen_game_mediaplayerEx();
            try {
                police_alert_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_alert.ogg");
                // Not looping, so each warning plays once.
                police_alert_sound.prepareAsync();
                police_alert_sound.setLooping(false);
            } catch (IOException e) {
                // Released and set to null so callers' null checks skip this sound.
                police_alert_sound.release();
                police_alert_sound = null;
                e.printStackTrace();
            }
            police_chase_sound = new mcqueen_game_mediaplayerEx();
            try {
                police_chase_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_chase.ogg");
                police_chase_sound.prepareAsync();
                police_chase_sound.setLooping(true); // the chase/siren sound loops

            } catch (IOException e) {
                police_chase_sound.release();
                police_chase_sound = null;
                e.printStackTrace();
            }

            // Engine rev sound chosen by vehicle_config[1]; if it throws, the outer catch runs and
            // no player after it is created.
            mc_queen_engine_sound = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + "rev.ogg");
            // Engine sound, same vehicle_config[1] number, played once per start by
            // enable_mcqueen_sound_smoke.
            engine_sound1 = new mcqueen_game_mediaplayerEx();
            try {
                engine_sound1.setDataSourceFromAsset(getAssets(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + ".ogg");
                engine_sound1.prepareAsync();
                engine_sound1.setLooping(false);

            } catch (IOException e) {
                engine_sound1.release();
                engine_sound1 = null;
                e.printStackTrace();
            }

            race_beep = new mcqueen_game_mediaplayerEx();
            try {
                race_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/startbeep.ogg");
                race_beep.prepareAsync();
                race_beep.setLooping(false);

            } catch (IOException e) {
                race_beep.release();
                race_beep = null;
                e.printStackTrace();
            }

            win = new mcqueen_game_mediaplayerEx();
            try {
                win.setDataSourceFromAsset(getAssets(), "sounds/designer/win.ogg");
                win.prepareAsync();
                win.setLooping(false);

            } catch (IOException e) {
                win.release();
                win = null;
                e.printStackTrace();
            }

            lose = new mcqueen_game_mediaplayerEx();
            try {
                lose.setDataSourceFromAsset(getAssets(), "sounds/designer/lose.ogg");
                lose.prepareAsync();
                lose.setLooping(false);

            } catch (IOException e) {
                lose.release();
                lose = null;
                e.printStackTrace();
            }

            skid = new mcqueen_game_mediaplayerEx();
            try {
                skid.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_drift.ogg");
                skid.prepareAsync();
                skid.setLooping(false);
            } catch (IOException e) {
                skid.release();
                skid = null;
                e.printStackTrace();
            }

            high_speed_alert = new mcqueen_game_mediaplayerEx();
            try {
                high_speed_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert0.ogg");
                high_speed_alert.prepareAsync();
                high_speed_alert.setLooping(false);

            } catch (IOException e) {
                high_speed_alert.release();
                high_speed_alert = null;
                e.printStackTrace();
            }

            crash_alert = new mcqueen_game_mediaplayerEx();
            try {
                crash_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert1.ogg");
                crash_alert.prepareAsync();
                crash_alert.setLooping(false);

            } catch (IOException e) {
                crash_alert.release();
                crash_alert = null;
                e.printStackTrace();
            }

            crash = new mcqueen_game_mediaplayerEx();
            try {
                crash.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_crash.ogg");
                crash.prepareAsync();
                crash.setLooping(false);

            } catch (IOException e) {
                crash.release();
                crash = null;
                e.printStackTrace();
            }

            mcqueen_drowned = new mcqueen_game_mediaplayerEx();
            try {
                mcqueen_drowned.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_drowned.ogg");
                mcqueen_drowned.prepareAsync();
                mcqueen_drowned.setLooping(false);

            } catch (IOException e) {
                mcqueen_drowned.release();
                mcqueen_drowned = null;
                e.printStackTrace();
            }

            booster = new mcqueen_game_mediaplayerEx();
            try {
                booster.setDataSourceFromAsset(getAssets(), "sounds/designer/booster.ogg");
                booster.prepareAsync();
                booster.setLooping(false);
            } catch (IOException e) {
                booster.release();
                booster = null;
                e.printStackTrace();
            }

            skid_end = new mcqueen_game_mediaplayerEx();
            try {
                skid_end.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_skid_end.ogg");
                skid_end.prepareAsync();
                skid_end.setLooping(false);

            } catch (IOException e) {
                skid_end.release();
                skid_end = null;
                e.printStackTrace();
            }

            lap = new mcqueen_game_mediaplayerEx();
            try {
                lap.setDataSourceFromAsset(getAssets(), "sounds/designer/lap.ogg");
                lap.prepareAsync();
                lap.setLooping(false);

            } catch (IOException e) {
                lap.release();
                lap = null;
                e.printStackTrace();
            }

            jump = new mcqueen_game_mediaplayerEx();
            try {
                jump.setDataSourceFromAsset(getAssets(), "sounds/designer/jump.ogg");
                jump.prepareAsync();
                jump.setLooping(false);

            } catch (IOException e) {
                jump.release();
                jump = null;
                e.printStackTrace();
            }

            lap = new mcqueen_game_mediaplayerEx();
            try {
                lap.setDataSourceFromAsset(getAssets(), "sounds/designer/lap.ogg");
                lap.prepareAsync();
                lap.setLooping(false);

            } catch (IOException e) {
                lap.release();
                lap = null;
                e.printStackTrace();
            }

            brake_sound0 = new mcqueen_game_mediaplayerEx();
            try {
                brake_sound0.setDataSourceFromAsset(getAssets(), "sounds/designer/brakes0.ogg");
                brake_sound0.prepareAsync();
                brake_sound0.setLooping(false);
            } catch (IOException e) {
                brake_sound0.release();
                brake_sound0 = null;
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, this is true when the mobile or the Wi-Fi network is connected or
     * connecting. In every other case it stays false, since the two else-if branches do nothing.
     */
    public boolean isConnectedtoWIFIOn() {
        boolean WIFIOnAvailable_flag = false;
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if ((connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
            // mobile or WIFI network connected or connecting
            WIFIOnAvailable_flag = true;
        } else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED) {

        } else if (connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {
        }
        return WIFIOnAvailable_flag;
    }

    /**
     * Opens a blocking HTTP connection with a 5 second connect timeout and returns true only for
     * status 200; any IOException gives false. A network call on the Android main thread throws
     * NetworkOnMainThreadException, which is not an IOException, so this must run on a background
     * thread.
     */
    public boolean ActiveInternetExists() {
        boolean InternetOnAvailable_flag = false;
        try {
            URL url = new URL("http://www.google.com");
            HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
            urlc.setRequestProperty("User-Agent", "Android Application");
            urlc.setRequestProperty("Connection", "close");
            // Only the connect timeout is set; reading the response has none.
            urlc.setConnectTimeout(5000);
            urlc.connect();
            // Anything but 200, such as a redirect, gives false.
            InternetOnAvailable_flag = (urlc.getResponseCode() == 200);
        } catch (IOException e) {

        }
        return InternetOnAvailable_flag;
    }

    /**
     * Stops and then releases each player, after which none of them can be used again. Every field
     * but police_chase_sound, which StopDisable_race releases and clears, is dereferenced without a
     * check, so the other players from load_sounds must exist when this runs.
     * mc_queen_engine_sound is not released here.
     */
    private void release_all_sounds() {
        // sound stuff !
        if (police_chase_sound != null) {
            police_chase_sound.stop();
            police_chase_sound.release();
        }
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
     * Starts loading an interstitial when none is pending and one exists, and returns true only
     * when it started a load.
     */
    public boolean fetchAd() {
        boolean adFetchingRequestSuccessful_flag = false;
        // do not request again while an earlier fetched ad has not been shown yet
        if (!(fetchingAdAndNotShownYet_flag) && interstitial != null) {
            // Create ad request.
            AdRequest adRequest_0 = new AdRequest.Builder().build();
            // Begin loading your interstitial.
            interstitial.loadAd(adRequest_0);
            // Stays set until showAd shows the loaded ad, so repeat calls do not start new loads.
            fetchingAdAndNotShownYet_flag = true;
            adFetchingRequestSuccessful_flag = true;
        }
        return adFetchingRequestSuccessful_flag;
    }

    /**
     * Shows the interstitial when it is loaded and returns true; otherwise, if asked and no load
     * is pending, starts a fetch and returns false.
     */
    public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
        boolean adShowingSuccessful_flag = false;
        if (interstitial != null) {
            if (!(interstitial.isLoaded())) {
                if (initiateFetchAdIfNeeded_flag && !(fetchingAdAndNotShownYet_flag)) {
                    // fetch ad
                    fetchAd();
                }
            } else {
                // show the ad that is loaded
                fetchingAdAndNotShownYet_flag = false;
                // Flag cleared before showing, so the next fetchAd call can load another ad.
                interstitial.show();
                adShowingSuccessful_flag = true;
            }
        }
        return adShowingSuccessful_flag;
    }

    /**
     * Button taps do not reach this method's logic; the body is empty.
     */
    @Override
    public void onClick(mcqueen_racemap_button pButtonSprite,
                        float pTouchAreaLocalX, float pTouchAreaLocalY) {

    }

    /**
     * Creates the two speed warnings, the damage highlight and four button prompts as static
     * fields of mcqueen_designer_AI, each hidden with alpha 0 and attached; callers later
     * setVisible(true) and fadeIn to show one. It needs designer_Context and designer_Engine, set
     * in onLoadResources.
     */
    private void create_banner_indicators() {
        // -----------------------------------------------------------------------------------------------------------------------------------------------
        // BANNER INDICATORS INIT
        // ----------------------------------------------------------------------------------------------------------------------------------------------

        // speed highcorners highspeed warnings
        mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                5,
                154,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_indicators_textureatlas, Designer_path + "warning1.png", 0, 890, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000,
                1000, false, 4, 0, 3.0f);
        // High-speed warning 63 units below the corner warning, at (5,217).
        mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                5,
                217,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_indicators_textureatlas, Designer_path + "warning2.png", 237, 890, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000,
                1000, false, 5, 0, 3.0f);
        /* Hide, then attach to scene */
        mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false);
        // Alpha 0 with hidden state so a later fadeIn starts from clear.
        mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0);
        mcqueen_designer_AI.speed_HighCornersWarning.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);

        /* Hide, then attach to scene */
        mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false);
        mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0);
        mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);

        // damage highlight indicator

        mcqueen_designer_AI.damage_highlight = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                140,
                10,
                86,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "damagehighlight.png", 0, 150, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 222, 100, 1, 1, 1000,
                1000, false, 6, 0, 3.0f);

        /* Hide, then attach to scene */
        mcqueen_designer_AI.damage_highlight.setVisible(false);
        mcqueen_designer_AI.damage_highlight.setAlpha(0);
        mcqueen_designer_AI.damage_highlight.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.damage_highlight);

        /* Indicators */
        // engine indicator

        mcqueen_designer_AI.startEngine_indicator = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                261,
                379,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "start_indicator.png", 0, 0, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000,
                1000, false, 0, 0, 6.0f);

        // Prompts at x 261, 351 and 535 above the bottom bar, with exit at (672,418).
        mcqueen_designer_AI.startRace_indicator = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                351,
                379,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "race_indicator.png", 161, 0, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000,
                1000, false, 1, 0, 6.0f);

        // Reload prompt, shown with the exit prompt on win, loss and arrest.
        mcqueen_designer_AI.reload_indicator = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                535,
                379,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "again_indicator.png", 323, 0, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000,
                1000, false, 2, 0, 6.0f);

        mcqueen_designer_AI.exit_indicator = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                672,
                418,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "exit_indicator.png", 483, 0, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000,
                1000, false, 3, 0, 6.0f);

        // initially all turned off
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

    // Reads a race track's points from an XML asset and joins them into a closed loop of Line entities.
    public  ArrayList<Line> create_track_from_XML(String track,String tag_keyname,String tag_keyname_line)
    {
        // Reads one map element named tag_keyname whose max attribute is positive, takes its
        // tag_keyname_line children in document order, and joins the points with tline 0 into
        // consecutive lines plus a closing line back to the first point. Returns null if the asset
        // cannot be opened, and an empty list if the map element is missing or repeated or its max
        // is 0 or less. Example: points P0, P1, P2 give P0-P1, P1-P2 and P2-P0.
        ArrayList<Line> temp_track_raceTrack_MapLine = new ArrayList<>();

    	AssetManager assetManager = getAssets();
        // Stays null if the asset cannot be opened, which makes the method return null.
        InputStream stream = null;
        try {
        	stream = assetManager.open(track);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // Only an opened stream is parsed; otherwise the list is replaced by null.
        if (stream !=null)
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // No validation, comments kept, whitespace-only text ignored where the grammar allows
            // it, namespaces honoured.
            dbf.setValidating(false);
            dbf.setIgnoringComments(false);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setNamespaceAware(true);

            DocumentBuilder db = null;
            try {
                db = dbf.newDocumentBuilder();
            } catch (ParserConfigurationException e1) {
                e1.printStackTrace();
            }
            Document document = null;
            try {
                try {
                    // A parse or read error is only printed, leaving document null.
                    document = db.parse(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (SAXException e) {
                e.printStackTrace();
            }


            // Root element of the parsed document; the map elements are searched anywhere below
            // it.
            Element root = document.getDocumentElement();

            Vector2 FirstPoint = null, LastPoint = null;

            // Searches the whole tree, so nested elements with this name count too.
            NodeList deadNodeList = root.getElementsByTagName(tag_keyname);
            Element carElement;
            int numEntities,idx;

            // Exactly one map element is required.
            if (deadNodeList.getLength()==1)
            {
                carElement = (Element) deadNodeList.item(0);
                // max must parse as an integer; a value of 0 or less leaves the list empty.
                if (Integer.parseInt(carElement.getAttribute("max"))>0) {

                	Element entityElement;
                    float LineX_start,LineY_start;
                    int LineType;

                    // Line entries are read in document order, and that order defines the track
                    // direction.
                    NodeList entitiesItemsNodList = carElement.getElementsByTagName(tag_keyname_line);
                    numEntities = entitiesItemsNodList.getLength();
                    for (idx = 0; idx < numEntities; idx++) {
                        entityElement = (Element) entitiesItemsNodList.item(idx);
                        // id is parsed, so a non-numeric id throws NumberFormatException, but its
                        // value is not kept.
                        Integer.parseInt(entityElement.getAttribute("id"));
                        LineX_start = Float.parseFloat(entityElement.getAttribute("x1"));
                        LineY_start = Float.parseFloat(entityElement.getAttribute("y1"));
                        // Only entries with tline 0 add points; any other value skips the entry.
                        LineType = Integer.parseInt(entityElement.getAttribute("tline"));

                        switch(LineType)
                        {
                            case 0:
                            	// The chain is keyed on the entry index, so entries 0 and 1 must
                            	// have tline 0 to set FirstPoint and the first line.
                            	if (idx==0)
                            	{
                                    FirstPoint=new Vector2(LineX_start,LineY_start);
                            	}
                            	else
                            	if (idx==1)
                            	{
                                    Vector2 SecondPoint=new Vector2(LineX_start,LineY_start);
                                    // The second point closes the first line and becomes
                                    // LastPoint.
                                    Line lineMap = new Line(FirstPoint.x, FirstPoint.y, SecondPoint.x, SecondPoint.y);
                                    temp_track_raceTrack_MapLine.add(lineMap);
									Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+FirstPoint.x+" Y1:"+FirstPoint.y+ " X2:"+SecondPoint.x+" LINE Y2:"+SecondPoint.y);
                                    LastPoint=SecondPoint;
                            	}
                            	else
                            	{
                                    Vector2 CurrentPoint=new Vector2(LineX_start,LineY_start);
                                    // Each later point adds a line from LastPoint, then replaces
                                    // it.
                                    Line lineMap = new Line(LastPoint.x, LastPoint.y, CurrentPoint.x, CurrentPoint.y);

	                                Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+ " X2:"+CurrentPoint.x+" LINE Y2:"+CurrentPoint.y);

                                    temp_track_raceTrack_MapLine.add(lineMap);
                                    LastPoint=CurrentPoint;
                            	}
                                break;
                            default:
                                break;
                        }
                    }
                    // Closing segment from the last point back to the first one.
                    Line  lineMap = new Line(LastPoint.x, LastPoint.y, FirstPoint.x, FirstPoint.y);

	                Log.d("RACETRACK LINE","RACETRACK LAST LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+ " X2:"+FirstPoint.x+" LINE Y2:"+FirstPoint.y);

                    temp_track_raceTrack_MapLine.add(lineMap);
                }
            }

        }
        else
        {
        	// null tells the caller the asset could not be opened.
        	temp_track_raceTrack_MapLine = null;
        }


        return temp_track_raceTrack_MapLine;
    }
	
}
