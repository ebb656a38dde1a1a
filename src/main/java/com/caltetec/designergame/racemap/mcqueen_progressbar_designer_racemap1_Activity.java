/*
 * Runs one race level. onLoadScene shows a loading scene while a loader callback runs
 * load_resources_scene, which loads assets, reads the track points from the level's race_info.xml
 * and builds DesignerScene. create_mcqueen, create_opponent1, create_opponent2 and create_police
 * each offset the closed track loop sideways and move a car along it with looping Bezier path
 * modifiers; their waypoint callbacks set the heading and flag sharp turns. Per-car update
 * handlers re-centre the sprites and adjust speed every 100 ms using timers and flags held in
 * mcqueen_designer_AI. A scene handler checks jumps, crashes and the police, and the lap callbacks
 * of the player and both opponents end the race at ten laps.
 */
package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race1;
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
import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_allAppSavedData;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import java.util.Iterator;
import javax.microedition.khronos.opengles.GL10;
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
import android.opengl.GLES20;
import static com.caltetec.commons.mcqueen_game_commons.*;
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
import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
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
 * Race map designer activity: race cars, police, collision boxes, sounds and the
 * on-screen controls of the designer race track.
 */
public class mcqueen_progressbar_designer_racemap1_Activity extends LayoutGameActivity implements
        Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
        mcqueen_racemap_button.OnClickListener{


    
    /**
     * Level number spliced into every per-level asset name, such as
     * images/mcqueen/designer/levels/level1/background_race.jpg, the sky layers, the police
     * images, race_info.xml and the music file designer/level1.ogg. It must hold its final value
     * before load_resources_scene runs, because all of those paths are built there or in methods
     * it calls.
     */
    public int LEVEL_RACE = 1;    
   
      
    /**
     * Created at the very start of load_resources_scene. create_police, create_opponent1 and
     * create_opponent2 call nextInt on it to pick particle and police images, so they only work
     * after that first step has run.
     */
    private Random rand;

    // AdMob config
    
    
    //------------------  AD   ---------------------------------------------------- 
    
    public InterstitialAd interstitial;
    /**
     * Banner view looked up from the inflated layout in onCreate; it is made visible only after
     * its first ad has loaded.
     */
    private AdView adView;
    private AdRequest adRequest;
      
	/**
	 * True from the moment fetchAd starts loading an interstitial until showAd displays it. While
	 * it is set, fetchAd sends no new request, so these two methods keep at most one interstitial
	 * load outstanding.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;
	
	//------------------  Music & Sounds   ---------------------------------------------------- 
	
	private Music mMusic;	
	
    //---------------------------- RACE MODE  -----------------------------------------
	
	public volatile Shape[] RaceItems_collisionSprites;
	/**
	 * The collision arrays are filled at the end of load_resources_scene: the two opponent boxes,
	 * the player's box, the police station box, the police car sprite itself and the jump box. The
	 * scene update handler walks Police_collisionSprites, PoliceCar_collisionSprites and
	 * Jumps_collisionSprites, so they must be assigned before isRaceEnabled turns true.
	 */
	public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] PoliceCar_collisionSprites;
	public volatile Shape[] Police_collisionSprites;	
	public volatile Shape[] Mcqueen_collisionSprites;

	/**
	 * Holds only collBox_Jump1; each frame of a race, every car box overlapping it gets a scale-up
	 * and scale-down sequence.
	 */
	public volatile Shape[] Jumps_collisionSprites;
	
	// ----- collision boxes ---
	public volatile PixelPerfectSprite collBox_mcqueen, collBox_opponent1, collBox_opponent2, collBox_police, collBox_policeStation, collBox_Jump1;
	/**
	 * The player, both opponents and the police all load collbox.png at atlas position (181, 0) of
	 * the cars atlas, so their collision boxes share one image and one outline.
	 */
	public volatile PixelPerfectTextureRegion collBox_mcqueen_tx, collBox_opponent1_tx, collBox_opponent2_tx, collBox_police_tx, collBox_policeStation_tx, collBox_Jump1_tx;
	
	public ArrayList<Vector2> track_raceTrack_MapPoints=new ArrayList<Vector2>();
	/**
	 * Track read from race_info.xml: one line per pair of consecutive points plus a closing line
	 * from the last point back to the first, so N points give N lines. Every car path is derived
	 * from this list.
	 */
	public ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();
	/**
	 * Cleared in load_resources_scene; create_mcqueen builds its path in a local list of the same
	 * name, so this field is not the one its listeners read.
	 */
	public ArrayList<Line> mcqueen_raceTrack_MapLine=new ArrayList<Line>();
	/**
	 * Filled by create_opponent1 and create_opponent2 with one offset line per track line. Their
	 * waypoint listeners index these lists by waypoint number, so each list must hold exactly one
	 * loop.
	 */
	ArrayList<Line> opponent1_raceTrack_MapLine=new ArrayList<Line>();
	ArrayList<Line> opponent2_raceTrack_MapLine=new ArrayList<Line>();	
	
	
	/**
	 * Body image numbers for the opponents: getRandomElement picks one and the car loads
	 * cars/body<N>.png. There are 72 entries, tens digit 1 to 9 and units digit 0 to 7, each with
	 * chance 1/72.
	 */
	public int Array_body_numbers[] =
		{10,11,12,13, 14,15,16,17,     			 				
		 20,21,22,23, 24,25,26,27,
		 30,31,32,33, 34,35,36,37,			 			
		 40,41,42,43, 44,45,46,47,			 			
		 50,51,52,53, 54,55,56,57,
		 60,61,62,63, 64,65,66,67,
		 70,71,72,73, 74,75,76,77,
		 80,81,82,83, 84,85,86,87,
		 90,91,92,93, 94,95,96,97
		};
		 	
    
    //---------------------------Variables---------------------
    
    public volatile float mc_queen_engine_sound_rate = 1.0f ;
	//Controls the race start/stop
    public volatile boolean isRaceEnabled = false;
    /**
     * True only during a police chase: set once the station warnings are used up and cleared after
     * the police car's second lap. It switches the scene handler from station checks to arrest
     * checks, and onResume restarts the chase sound only while it is set.
     */
    public volatile boolean isPoliceEnabled = false;
    /**
     * Stays false until the player's first onPathFinished, so crash checks and police station
     * checks only begin once the player has completed a lap.
     */
    public volatile boolean isCollisionEnabled = false;  
    /**
     * Latch so the booster sound and fire particles start once per burst: set the first time the
     * player's speed reaches 9 and cleared when it drops below 9.
     */
    public volatile boolean IS_MCQUEEN_BOOSTER = false;
    /**
     * Counts dangerous-turn warnings, at most one per 3000 ms; the 40th sends the car off the
     * track. With that spacing the 40th warning comes at least 39 × 3 s = 117 s after the first.
     */
    public volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
  
    /**
     * Player crash count against the opponents: values 1, 2 and 3 each hide one damage icon (L2,
     * then L1, then L0), and 4 or more ends the race with three explosions.
     */
    public volatile int IS_MCQUEEN_COLLISIONED = 0; 
    /**
     * Police station warnings: at 0, 1 and 2 a hit plays the alert and adds one, and a hit at 3
     * starts the chase. After a chase it is set back to 1, so two more alerts come before the next
     * chase.
     */
    public volatile int IS_MCQUEEN_POLICE_WARNED = 0; 
    
        	
   	// ---- GAME PLAY ---------------------------------------
   	
    public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN = 7;
    /**
     * Player tuning values kept beside DISTANCE_CENTER_TRACK_MAP_MCQUEEN, which equals the literal
     * 7-unit offset that create_mcqueen uses. The method does not read the field, so the two must
     * be changed together.
     */
    public final float MAX_SPEED_MCQUEEN =  10.0f;
    public final float MEDIUM_SPEED_MCQUEEN =  3.0f;  
    public final float ACCEL_NORM_MCQUEEN = 0.2f;  
    public final float ACCEL_FAST_MCQUEEN = 0.4f; 
    public final float BRAKE_NORM_MCQUEEN =0.2f;
    public final float BRAKE_FAST_MCQUEEN =0.9f;
    
    
   // constants for MCQUEEN
   	public final float RANGE_EXAUST_FIRE_MCQUEEN = 2.0f;  
   	
   	/**
   	 * Player speed factor, reset to 1 in load_resources_scene. The speed needle rotates 25 degrees
   	 * per unit (1 shows 25, 10 shows 250). At 9 or more the booster and high-speed warning start,
   	 * and a police station overlap counts.
   	 */
   	public volatile float  mcqueen_speed_inc= 1.0f; 
   	//--opponent1----
   	
    public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1 = 30;
    /**
     * DISTANCE_CENTER_TRACK_MAP_OPPONENT1 above equals the literal 30 that create_opponent1 uses
     * as its sideways offset, and this maximum matches the literal 9 in its speed steps. The
     * method reads neither field, so keep literals and fields in step.
     */
    public final float MAX_SPEED_OPPONENT1 =  9.0f;
    public final float MEDIUM_SPEED_OPPONENT1 =  3.0f;
    
    /**
     * Same values as the literal steps in create_opponent1's AI: +0.4 below speed 3, +0.6 from 3
     * to 9, and -0.9 on a sharp turn, which matches BRAKE_FAST_OPONENT1.
     */
    public final float ACCEL_NORM_OPONENT1 = 0.4f;  
    public final float ACCEL_FAST_OPONENT1 = 0.6f; 
    public final float BRAKE_NORM_OPONENT1 =0.6f;
    public final float BRAKE_FAST_OPONENT1 =0.9f;
   	
    // constants for opponent1
   	public final float RANGE_EXAUST_FIRE_OPONENT1 = 1.8f; 

   	//--opponent2----
   	
    public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2 = 42;
    /**
     * DISTANCE_CENTER_TRACK_MAP_OPPONENT2 (42) and this maximum (8) match the literals in
     * create_opponent2's offset formula and speed cap; the method uses the literals.
     */
    public final float MAX_SPEED_OPPONENT2 =  8.0f;
    public final float MEDIUM_SPEED_OPPONENT2 =  3.0f;
    
    /**
     * create_opponent2's AI uses the literals 0.5 below speed 3, 0.7 from 3 to 8 and 0.9 for
     * braking, the same numbers as these fields.
     */
    public final float ACCEL_NORM_OPONENT2 = 0.5f;  
    public final float ACCEL_FAST_OPONENT2 = 0.7f; 
    public final float BRAKE_NORM_OPONENT2 =0.6f;
    public final float BRAKE_FAST_OPONENT2 =0.9f;
  	
    // constants for opponent2
   	public final float RANGE_EXAUST_FIRE_OPONENT2 = 1.6f;
   	
   //police constants
   	public final float MAX_SPEED_POLICE =  9.0f;
    /**
     * The police AI in create_police uses literals with the same values as these fields: a cap of
     * 9, steps of 0.5 and 0.7, a 0.9 brake and fire from 7.2.
     */
    public final float MEDIUM_SPEED_POLICE =  3.0f;
    
    public final float ACCEL_NORM_POLICE = 0.5f;  
    public final float ACCEL_FAST_POLICE = 0.7f; 
    public final float BRAKE_NORM_POLICE =0.6f;
    public final float BRAKE_FAST_POLICE =0.9f;
   	
    // constants for police
   	public final float RANGE_EXAUST_FIRE_POLICE = 1.8f;
 
   	
   	
   	/**
   	 * Incremented by each car's onPathFinished. The player or either opponent reaching 10 ends the
   	 * race, while the police counter goes back to 0 after 2 laps. All four are reset in
   	 * load_resources_scene.
   	 */
   	public volatile int lap_number_mcqueen = 0 ;
   	public volatile int lap_number_opponent1 = 0 ;
   	public volatile int lap_number_opponent2 = 0 ;
   	public volatile int lap_number_police = 0 ;
   	
   	/**
   	 * Set when the race stops or the player's car leaves the track, and cleared in
   	 * load_resources_scene.
   	 */
   	public volatile boolean button_action_disabled = false;
   	
   	    
    //----------------------------The Game Platform Items -----------------------
    public volatile mcqueen_racemap_animated_part_race1 speedMeter,speedSpike;
    /**
     * The accelerate and brake controls are created in load_resources_scene but only become touch
     * areas in bSpeedControls.
     */
    public volatile mcqueen_racemap_button_speed_race1 speed_button;
    public volatile mcqueen_racemap_button_brake_race1 brake_button;
    
    //ADDITIONAL HIGHLIGHTS

    
    //MARKS ONLY!!! NOT ACCELERATE OR BRAKE BUTTONS!

    //MARKS ONLY FOR RELOAD/EXIT BUTTONS!
    public volatile mcqueen_racemap_animated_part_race1 button_highlight_big_L,button_highlight_big_R,button_highlight1,button_highlight2;
    /**
     * Start-engine, race, reload and exit buttons; each is registered as a touch area only at its
     * stage of the race.
     */
    public volatile mcqueen_racemap_button_generic_race1 start_engine_designer_button, reload_designer_button;
    public volatile mcqueen_racemap_button_generic_race1 race_designer_button, exit_designer_button;
    /**
     * The five result banners share one position and start hidden. The lap callbacks and the scene
     * handler set a banner's alpha to 0, make it visible and then call fadeIn.
     */
    public volatile mcqueen_racemap_animated_part_race1 bottomBar,leftBar,rightBar, you_crash_banner, you_crash_corners_banner, you_win_banner, you_lose_banner, you_arrest_banner;
    /**
     * lap_number_indicator shows lap n as frame n of a ten-frame strip; enable_race starts
     * tStartLight's animation.
     */
    public volatile mcqueen_racemap_animated_part_race1 lap_number_indicator, tStartLight;
    // ----- textures ---
    mcqueen_PixelPerfectTiledTextureRegion highlight_texture, highlight_texture_big, startlight_texture, signal_slow_texture, signal_stop_texture;
    /**
     * Loaded in load_resources_scene from the parts atlas together with the slow and traffic-light
     * signals.
     */
    mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture, waypoint_police0_collbox_texture;
   //-------Cars on Race Track
    public volatile mcqueen_racemap_animated_part_race1 mcqueen, opponent1, opponent2, police, police_standalone, mcqueen_target, mcqueen_outlane;
    /**
     * Damage frame and three icons; successive crashes hide L2, then L1, then L0.
     */
    public volatile mcqueen_racemap_animated_part_race1 car_damage_shape, car_damage_L0,car_damage_L1, car_damage_L2;
    // ----- explosion  ---
    public volatile mcqueen_racemap_animated_part_race1 mcqueen_explosion, opponent1_explosion, opponent2_explosion;   
    /**
     * Explosion frames shared by every non-fatal crash; each hit builds a new explosion entity
     * from this region.
     */
    public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
    
    // ----- smoke ---
    public volatile mcqueen_racemap_animated_part_race1  smoke_mcqueen, smoke_opponent1, smoke_opponent2, smoke_police;    
    //------------------------------ Particles-------------------------------------- 
    public volatile ParticleSystem mcqueen_particle, mcqueen_engine_fire_particle, opponent1_particle, opponent1_engine_fire_particle,
                                   opponent2_particle, opponent2_engine_fire_particle, police_particle, police_engine_fire_particle;
    /**
     * Each emitter is re-centred every frame at 11 units left of and above its car's smoke marker,
     * so smoke and fire particles spawn from that point.
     */
    public volatile PointParticleEmitter  mcqueen_emitter, mcqueen_engine_fire_emitter, opponent1_emitter, opponent1_engine_fire_emitter,
                                          opponent2_emitter, opponent2_engine_fire_emitter, police_emitter, police_engine_fire_emitter;    
    //------------------------------ Background ------------------------------------
	private TextureRegion Designer_background;

	// Core Objects


    // Scene
	public Scene DesignerScene;
	/**
	 * Shown while load_resources_scene runs; onLoadScene returns it to the engine and onComplete
	 * switches to DesignerScene.
	 */
	public Scene LoadScene;
	/**
	 * Fixed 1024x600 camera created in onLoadEngine; every position in this class is in that
	 * space.
	 */
	private ZoomCamera mCamera;
    // ===========================================================
    // Fields
    // ===========================================================
	private SurfaceScrollDetector mScrollDetector;
	/**
	 * Loading background sprite, scaled by getBackgroundScaleResolution to fit the screen.
	 */
	public Sprite lbackground;
	//-----------------------CUSTOM CLASSES ----------------------------------------
	public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
	/**
	 * Each car has a second modifier over the same BezierPath that drives an invisible 1x1 smoke
	 * marker. The emitters and the collision box follow the marker, while the visible car sprite
	 * is shifted separately each frame.
	 */
	public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
	public volatile mcqueen_BezierCustomPathModifier police_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
    /**
     * Moves mcqueen_outlane once the car leaves the track; its velocity stays 0 until the 40th
     * drift warning.
     */
    public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
    
    // ------------- Others ---------------------------
    public volatile Vibrator vibration;
    /**
     * Looping engine rev sound chosen by vehicle_config[1]; StopDisable_race stops and releases
     * it.
     */
    public volatile Sound mc_queen_engine_sound;
	// Sounds


    // Sounds
    //--------------- AUDIO ----------------------------
    public volatile mcqueen_game_mediaplayerEx police_alert_sound, booster, brake_sound0, high_speed_alert,lap_beep,win,lose,
                                               crash_alert, crash, race_beep, engine_sound1;
    /**
     * Any of these players is null when its asset failed in load_sounds, so every place that
     * starts one checks for null first.
     */
    public volatile mcqueen_game_mediaplayerEx skid, skid_end;
   

	// ==========================================
	// Constructor
	// ==========================================

	public mcqueen_progressbar_designer_racemap1_Activity()
	{
    }

	
   /**
    * Fourteen 1024x1024 atlases with bilinear filtering and premultiplied alpha.
    * load_resources_scene hands all of them to the texture manager in one call.
    */
   public BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
   public BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);	  
   public BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);   
   public BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);   
   public BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);	          
   public BitmapTextureAtlas Designer_Weather_textureatlas1 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Weather_textureatlas2 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);

    // Textures
   
   public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1 = new BitmapTextureAtlas(1024, 1024,
			TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   
   /**
    * Folder for the loading-screen images, which onLoadResources places into the shared loading
    * atlas.
    */
   public String Loading_path = "images/mcqueen/menus_high/";

    // Utils elements
   public String Designer_path = "images/mcqueen/designer/";
   
    /**
     * Turns on the driving controls: registers both buttons as touch areas, brings the two large
     * highlights to the front and animates them, and hides the small highlight that marked the
     * start and race buttons.
     */
    public void bSpeedControls() 
    {
    	 DesignerScene.registerTouchArea(speed_button);
   	     DesignerScene.registerTouchArea(brake_button);    	     
   	     
   	     // Detaching and then attaching again moves an element to the end of the scene's child
   	     // list; its Z index still decides draw order at the next sortChildren.
   	     button_highlight_big_L.detachSelf();
         DesignerScene.attachChild(button_highlight_big_L);
         button_highlight_big_L.oThis_object_animate_now = true;
   	     
   	     button_highlight_big_R.detachSelf();
         DesignerScene.attachChild(button_highlight_big_R);
         button_highlight_big_R.oThis_object_animate_now = true;
         
         // The small highlight is no longer needed once driving starts; stopping its animation as
         // well as hiding it keeps it from running unseen.
         button_highlight1.setVisible(false);
         button_highlight1.oThis_object_animate_now = false;
         
   	     
   	     // Both buttons carry Z 110, above the Z-105 bars, once the scene is sorted.
   	     speed_button.detachSelf();
   	     DesignerScene.attachChild(speed_button);
   	     
         brake_button.detachSelf();
         DesignerScene.attachChild(brake_button);
         
    }


	/**
	 * With true it shows the start-engine button with its animated highlight and makes it
	 * touchable; with false it removes the button on the update thread. load_resources_scene calls
	 * it with true as one of its last steps.
	 */
	public void bStartEngine(final boolean tenable) 
	{

		if (tenable) {
			
			// Registering the touch area is separate from attaching; without it the button would
			// be drawn but never receive touches.
			DesignerScene.registerTouchArea(start_engine_designer_button);
		
			start_engine_designer_button.detachSelf();
			DesignerScene.attachChild(start_engine_designer_button);
			
			// The highlight sits at (340, 504), 15 units left of and 16 above the button at (355,
			// 520).
			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now = true;
			
		} else {	
			
			// scene changes must run on the update thread
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					// Unregistering as well as detaching keeps the scene from passing touches to a
					// button that is no longer shown.
					DesignerScene.unregisterTouchArea(start_engine_designer_button);
					DesignerScene.detachChild(start_engine_designer_button);
					start_engine_designer_button.detachSelf();
				}

			});
		}
	}

    
    /**
     * Same show-or-remove pattern as bStartEngine, for the race button.
     */
    public void bStartRace(boolean tenable)
    {
        if(tenable)
        {
            //ENABLE DESIGNER RACE BUTTONS!
            this.DesignerScene.registerTouchArea(this.race_designer_button);
            this.race_designer_button.detachSelf();
            this.DesignerScene.attachChild(race_designer_button);     
            
            // 426 is 15 units left of the race button at 441, the same offset the highlight had
            // from the start button (340 against 355).
            this.button_highlight1.setPosition(426, 504); 
        }
        else
        {
        // Removal is deferred to the update thread, as in bStartEngine.
        mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() 
            {        
                //DISABLE DESIGNER RACE BUTTONS!.
                DesignerScene.unregisterTouchArea(race_designer_button);
                DesignerScene.detachChild(race_designer_button); 
                race_designer_button.detachSelf();
            }
        });              
        }
    }

    /**
     * Starts the engine audio with a 400 ms vibration and attaches, hidden, the smoke and fire
     * systems of the player and both opponents. The cars must already exist because the emitters
     * are placed from their positions. Each call attaches the six systems again, so it belongs at
     * a single point in the race flow.
     */
    public void enable_mcqueen_sound_smoke()
    {                          
        // engine_sound1 is null when its asset failed in load_sounds; the isPlaying check avoids
        // restarting a player that is already running.
        if(engine_sound1!=null && engine_sound1.isPlaying()==false)
            engine_sound1.start();

        if(mc_queen_engine_sound!=null)
        {
            // Looping is set before play so the rev sound repeats until StopDisable_race stops it.
            mc_queen_engine_sound.setLooping(true);
            mc_queen_engine_sound.play();    
        }
        // vibration is assigned in load_resources_scene, which must have run first.
        vibration.vibrate(400);          
        
        // Initial emitter position 11 units left of and above each car; once running, the update
        // handlers move the emitters to the smoke markers every frame.
        mcqueen_emitter.setCenter(mcqueen.getX()-11, mcqueen.getY()-11);
        mcqueen_engine_fire_emitter.setCenter(mcqueen.getX()-11, mcqueen.getY()-11);
        
         
        opponent1_emitter.setCenter(opponent1.getX()-11, opponent1.getY()-11);
        opponent1_engine_fire_emitter.setCenter(opponent1.getX()-11, opponent1.getY()-11);
        
        opponent2_emitter.setCenter(opponent2.getX()-11, opponent2.getY()-11);
        opponent2_engine_fire_emitter.setCenter(opponent2.getX()-11, opponent2.getY()-11);
        
        // The systems start hidden; the per-car update handlers make the smoke visible and the
        // speed logic switches spawning on.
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

    //ENABLE THE RACE...IN(SIDE THIS GAME) ----->DESIGNER!
    public void enable_race()
    {
        // Starts the race visuals only: a 300 ms vibration, the start light animation and the
        // start beep. isRaceEnabled is not changed here.
        vibration.vibrate(300);
        tStartLight.oThis_object_animate_now = true; //TRIPS THE ANIMATION.
        Log.d("ENABLED RACETRACK CHECK!!!", "ENABLED RACETRACK CHECK!!!");
       
       //BEEP TO INDICATE RACE STARTED!
       if(race_beep!=null && race_beep.isPlaying()==false)
           race_beep.start();  

    }

    /**
     * Ends the race for every outcome (win, loss, arrest, fourth crash). It blocks button actions,
     * shows reload and exit with the second highlight, hides the driving controls, the player and
     * both opponents, stops their particle spawning, freezes them, and stops and releases the
     * engine sound. The police car is not touched.
     */
    public void StopDisable_race()
    {
        // Set first so button handlers reading it see the race as over while the rest of the
        // teardown runs.
        button_action_disabled = true;

        
        // 800 ms vibration, longer than the 300 to 600 ms used for warnings and crashes.
        vibration.vibrate(800);
       
        this.button_highlight_big_L.setVisible(false);
        this.button_highlight_big_R.setVisible(false);
        
        isRaceEnabled = false; //LETS FINISH THE GAME!

        // Reload and exit become touch areas only here, after the race has ended.
        DesignerScene.registerTouchArea(reload_designer_button);
        reload_designer_button.detachSelf();
        DesignerScene.attachChild(reload_designer_button);
        
        DesignerScene.registerTouchArea(exit_designer_button);
        exit_designer_button.detachSelf();
        // Exit is made visible explicitly before it is attached.
        this.exit_designer_button.setVisible(true);
        DesignerScene.attachChild(exit_designer_button);
          
        //HIGHLIGHT THE RELOAD/EXIT BUTTONS!
        button_highlight2.detachSelf();
        this.DesignerScene.attachChild(button_highlight2);
        
        // The same animated marker style as button_highlight1, now placed over the reload button.
        button_highlight2.oThis_object_animate_now = true;
        button_highlight2.setVisible(true);
        // 526 is 15 units left of the reload button at 541, matching the offset every small
        // highlight keeps from its button.
        button_highlight2.setPosition(526, 504); 
        
        // Hiding the speed and brake buttons does not unregister them as touch areas;
        // button_action_disabled, set above, is what blocks their actions.
        this.speed_button.setVisible(false);
        this.brake_button.setVisible(false);
                
        //STOP!
        this.mcqueen.setVisible(false);
        this.smoke_mcqueen.setVisible(false);
               
        this.collBox_mcqueen.setVisible(false);
        this.collBox_policeStation.setVisible(false);
        this.collBox_Jump1.setVisible(false);
         
        mcqueen_particle.setVisible(false); 
        mcqueen_engine_fire_particle.setVisible(false);


        
        // Hiding alone is not enough: a particle system keeps spawning while invisible, so
        // spawning is switched off as well.
        mcqueen_particle.setParticlesSpawnEnabled(false); 
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
        
        // Ignoring updates stops the path modifiers and update handlers of the car and its smoke
        // marker, freezing both where they are.
        this.mcqueen.setIgnoreUpdate(true);
        this.smoke_mcqueen.setIgnoreUpdate(true);
        
        this.opponent1.setVisible(false);
        this.smoke_opponent1.setVisible(false);        
        this.collBox_opponent1.setVisible(false);
        opponent1_particle.setVisible(false); 
        opponent1_particle.setParticlesSpawnEnabled(false);
        opponent1_engine_fire_particle.setVisible(false);
        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
        this.opponent1.setIgnoreUpdate(true);     
        this.smoke_opponent1.setIgnoreUpdate(true);
        
        this.opponent2.setVisible(false);
        this.smoke_opponent2.setVisible(false);        
        this.collBox_opponent2.setVisible(false);
        opponent2_particle.setVisible(false); 
        opponent2_particle.setParticlesSpawnEnabled(false);
        opponent2_engine_fire_particle.setVisible(false);
        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
        this.opponent2.setIgnoreUpdate(true);     
        this.smoke_opponent2.setIgnoreUpdate(true);
        
        // After release this Sound cannot play again until it is loaded anew.
        if(mc_queen_engine_sound!=null)
        {
            mc_queen_engine_sound.setLooping(false);
            mc_queen_engine_sound.stop();
            mc_queen_engine_sound.release();
        }
    }

    /**
     * Creates the five result banners (hidden, Z 105), the speedometer with its needle, and the
     * damage frame with three icons. It attaches them, sorts the scene and adds the needle's
     * update handler. Z 105 puts them above the Z-100 clouds and below the buttons at 110 and 115.
     */
    public void create_meters_banners()
    {          
        // All banners use the indicators atlas and the same position (262, 150); only the image
        // and atlas offset differ.
        you_lose_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"lose.png",
                0, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_lose_banner.setVisible(false);
        you_lose_banner.setZIndex(105);//USER_INTERFACE.
        
        you_win_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"win.png",
                501, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_win_banner.setVisible(false);
        you_win_banner.setZIndex(105);//USER_INTERFACE.

        you_arrest_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"arrest.png",
                0, 296,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_arrest_banner.setVisible(false);
        you_arrest_banner.setZIndex(105);//USER_INTERFACE.

        you_crash_corners_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"corners.png",
                501, 296,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_crash_corners_banner.setVisible(false);
        you_crash_corners_banner.setZIndex(105);//USER_INTERFACE.

        you_crash_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"crash.png",
                0, 593,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_crash_banner.setVisible(false);
        you_crash_banner.setZIndex(105);//USER_INTERFACE.
        
        // The meter background and needle use the same indicators atlas as the banners, at offsets
        // beside them.
        speedMeter = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"meter_background.png",
                501, 593,1,1, this), 1,this, mcqueen_game_commons.gEngine ,159 , 157,1,1, 30 ,1 ,true,0,0);             
        speedMeter.setZIndex(105);
        
        // The needle starts at rotation 0; its update handler sets the rotation from the speed.
        speedSpike = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),21,5,5,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"meter_spike.png",
                700, 593,1,1, this), 1,this, mcqueen_game_commons.gEngine ,150 ,150 ,1,1, 30 ,1 ,true,0,0);
        // Explicit zero so the needle reads speed 0 until the first handler tick.
        speedSpike.setRotation(0); 
        speedSpike.setZIndex(105);//USER_INTERFACE.
        
 
        DesignerScene.attachChild(speedMeter);
        DesignerScene.attachChild(speedSpike);
        
 
        // The damage frame and its three icons come from the banners atlas. The icons sit inside
        // the frame at x 42, 75 and 108.
        car_damage_shape = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,35,111,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,
                Designer_path+"damage_frame.png",
                645, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine ,170 , 50 ,1,1, 30 ,1 ,true,0,0);   
        
        car_damage_shape.setZIndex(105);//USER_INTERFACE.
        
        
        
        DesignerScene.attachChild(car_damage_shape);
        
        car_damage_L0 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,42,125,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,
                Designer_path+"damage_L0.png",
                815, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine ,33 , 26 ,1,1, 30 ,1 ,true,0,0);   
        car_damage_L0.setZIndex(105);//USER_INTERFACE.
    
        DesignerScene.attachChild(car_damage_L0);
        
        car_damage_L1 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,75,119,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,
                Designer_path+"damage_L1.png",
                848, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine ,33 , 32 ,1,1, 30 ,1 ,true,0,0);   
        car_damage_L1.setZIndex(105);//USER_INTERFACE.
        DesignerScene.attachChild(car_damage_L1);

        car_damage_L2 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,108,119,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,
                Designer_path+"damage_L2.png",
                881, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine ,29 , 33 ,1,1, 30 ,1 ,true,0,0);   
        car_damage_L2.setZIndex(105);//USER_INTERFACE.
        DesignerScene.attachChild(car_damage_L2);

        // The banners are attached after the damage icons, then one sort orders everything by Z.
        DesignerScene.attachChild(you_win_banner);
        DesignerScene.attachChild(you_lose_banner);
        DesignerScene.attachChild(you_arrest_banner);
        DesignerScene.attachChild(you_crash_corners_banner);
        DesignerScene.attachChild(you_crash_banner);
       
        //MAKE SURE Z_INDEX IS SORTED!!!!!        
        DesignerScene.sortChildren();
        
        // Needle handler, throttled by mcqueen_designer_AI.speedmeter_cTime to once per 80 ms:
        // rotation is 25 degrees per speed unit, so speed 1 shows 25 degrees and speed 9 shows
        // 225.
        speedSpike.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                
                // Comparing against the stored deadline skips frames until the deadline has
                // passed.
                if(mcqueen_designer_AI.speedmeter_cTime <=System.currentTimeMillis())
                {
                    speedSpike.setRotation(25*mcqueen_speed_inc);
                    // The next deadline is counted from now, not from the previous deadline, so a
                    // slow frame lengthens the gap instead of causing catch-up updates.
                    mcqueen_designer_AI.speedmeter_cTime =System.currentTimeMillis()+80;   
                }               
            }
            @Override
            public void reset() { }
        }); 
    }
    
    
    /**
     * Builds the lap counter at the top right from a ten-frame digit strip. stopAnimation(0) shows
     * the first frame until the player's lap callback selects frame n after lap n.
     */
    public void load_lap_numbers()
    {
        // The strip is split into 1 column by 10 rows, giving frames 0 to 9.
        lap_number_indicator = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,902,-4,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Numbers_textureatlas3,
                Designer_path+"numbers/numbers.png",
                0, 0,1,10, this), 1,this, mcqueen_game_commons.gEngine ,50 ,600 ,1, 10, 30 ,1 ,true,0,0);
        // stopAnimation with a frame index both halts the animation and holds that frame.
        lap_number_indicator.stopAnimation(0);
        DesignerScene.attachChild(lap_number_indicator);
    }
    
    //LETS ADD WEATHER EFFECTS OF OUR OWN!!!
    private void create_weather(){
        // Adds two sky layers that scroll down at different speeds. Layer 1 moves 3 units and
        // layer 2 moves 6 units every 100 ms (30 and 60 units per second), and each jumps back to
        // y -500 once it reaches 600, the camera height.
        TextureRegion clouds1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas1, this,"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky1.png" , 0, 0);
        // Starting at y -400, layer 1 needs 334 steps (about 33 s) to reach 600; later cycles
        // start at -500 and take 367 steps (about 37 s).
        Sprite cloud_sky1 = new Sprite(0, -400, clouds1);
    
        //FIRST LAYER OF CLOUD!
        cloud_sky1.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                
                if(mcqueen_designer_AI.weather_clouds_layer1_cTime <=System.currentTimeMillis())
                {
                    // Checked before moving, so the layer can sit at up to 602 for one tick before
                    // it wraps.
                    if(cloud_sky1.getY()>=600)
                    cloud_sky1.setPosition(0,-500);
                    else
                    cloud_sky1.setPosition(cloud_sky1.getX(),cloud_sky1.getY()+3);
                    // Deadline kept in mcqueen_designer_AI, counted from now as for the speed
                    // needle.
                    mcqueen_designer_AI.weather_clouds_layer1_cTime =System.currentTimeMillis()+100;
                }
            }
            @Override
            public void reset() { }
        }); 

        // Z 100 puts the clouds above the background (1), the particles (14) and the path lines
        // (15), and below the Z-105 instruments.
        cloud_sky1.setZIndex(100);
        DesignerScene.attachChild(cloud_sky1);
        
        // The second layer reads sky2.png from the same level folder into its own atlas.
        TextureRegion clouds2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas2, this,"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky2.png" , 0, 0);
        Sprite cloud_sky2 = new Sprite(0, -400, clouds2);
        //SECOND LAYER OF CLOUD!
        cloud_sky2.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                
                if(mcqueen_designer_AI.weather_clouds_layer2_cTime <=System.currentTimeMillis())
                {
                    // Layer 2 needs 167 steps (about 17 s) from its start at -400 and 184 steps
                    // (about 18 s) per later cycle.
                    if(cloud_sky2.getY()>=600)
                    cloud_sky2.setPosition(0,-500);
                    else
                    cloud_sky2.setPosition(cloud_sky2.getX(),cloud_sky2.getY()+6);
                    // Separate deadline so the two layers tick independently.
                    mcqueen_designer_AI.weather_clouds_layer2_cTime =System.currentTimeMillis()+100;
                }
            }
            @Override
            public void reset() { }
        });            

        
        cloud_sky2.setZIndex(100);
        DesignerScene.attachChild(cloud_sky2);
    }
/*
 * Race map screen. create_mcqueen builds the car's race path, the car sprites,
 * their particle effects, and the path-following modifiers and update handlers
 * that drive them.
 */

	public void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
		// mcqueen_x/mcqueen_y receive the offset point of each track line; pStart keeps the first
		// point for the closing segment, and prevpEnd keeps the previous point so each new point
		// adds one segment.
		double mcqueen_x = 0;
		double mcqueen_y = 0;
		float pStartX = 0;
		float pStartY = 0;
		float pEndX = 0;
		float pEndY = 0;
		float prevpEndX = 0;
		float prevpEndY = 0;
		// This local list shadows the field of the same name; the path, the listener and the
		// rotation below all use only this local list.
		ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
		Line curr_Line=null;
		float angle=0;
		// Needs at least two track lines: with one, only the closing segment exists and the get(1)
		// below fails.
		for (Iterator<Line> iter = track_raceTrack_MapLine.iterator();iter.hasNext();) 
		{
			curr_Line = iter.next();
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			// Only the sign of this angle is used; it chooses which side of the line the offset
			// point goes to.
			angle = mcqueen_TrigonometryBasics.getTargetAngle(	curr_Line.getX1(),
																curr_Line.getY1(),
																0,
																curr_Line.getX2(),
																curr_Line.getY2());
			float x1=curr_Line.getX1();
			float y1=curr_Line.getY1();
			float x2=curr_Line.getX2();
			float y2=curr_Line.getY2();
			// Nudge equal coordinates apart
			if(x1==x2){x2=x2+1;};
			// Equal y values would make the denominator y1 - y2 below zero, so y2 moves one unit,
			// and the x1 == x2 check above keeps the slope from being 0. The remaining checks
			// compare an x with a y and shift one coordinate by one unit when they match. The
			// angle above still uses the unshifted coordinates.
			if(y1==y2){y2=y2+1;};
			if(x1==y1){y1=y1+1;};
			if(x2==y2){y2=y2+1;};
			if(x1==y2){y2=y2+1;};
			if(x2==y1){y1=y1+1;};
			Log.d(mcqueen_game_commons.cTag, "Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :"+angle);
			// Offset the line's start point 7 units perpendicular to the track line
			if(angle<0)
			{
				// x is the slope of the line's normal: the vector (1, x) gives (x2-x1) + x(y2-y1)
				// = 0, and dividing by sqrt(1+x²) makes it unit length, so the point lands 7 units
				// from (x1, y1). For (100,50)-(200,150), x = -1 and each axis moves 4.95, giving
				// (104.95, 45.05) on this branch and (95.05, 54.95) on the other.
				double x =((x2-x1))/((y1-y2));
				mcqueen_x=x1+(7/Math.sqrt((1+Math.pow(x, 2))));
				mcqueen_y=y1+((7*x)/Math.sqrt((1+Math.pow(x, 2))));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
			}else {
				double x =	((x2-x1))/((y1-y2));
				mcqueen_x=x1-(7/Math.sqrt((1+Math.pow(x, 2))));
				mcqueen_y=y1-((7*x)/Math.sqrt((1+Math.pow(x, 2))));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
			}
			
			Log.d(mcqueen_game_commons.cTag, "Data mcqueen_x :"+mcqueen_x);
			Log.d(mcqueen_game_commons.cTag, "Data mcqueen_y :"+mcqueen_y);
			
			// Only the first line stores a point; each later line adds one segment from the
			// previous point. N track lines therefore give N-1 segments here plus the closing one,
			// N in all.
			if(track_raceTrack_MapLine.indexOf(curr_Line)==0)
			{
				prevpEndX =(float) mcqueen_x;
				prevpEndY =(float) mcqueen_y;
				pStartX = (float) mcqueen_x;
				pStartY = (float) mcqueen_y;
			}else
			{
				pEndX =(float) mcqueen_x;
				pEndY =(float) mcqueen_y;
				Line Mcqueen_LinePath2 = new Line(prevpEndX,prevpEndY,pEndX,pEndY);
				// Green 1-unit lines at Z 15; they are only kept in the list to build the path and
				// are not attached to the scene here.
				Mcqueen_LinePath2.setLineWidth(1f);
				Mcqueen_LinePath2.setColor(0f, 255f, 0f);
				Mcqueen_LinePath2.setZIndex(15);
				mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath2);
				prevpEndX =pEndX;
				prevpEndY =pEndY;
			}
		}
		// Closing line back to the first point
		Line Mcqueen_LinePath2 = new Line(pEndX,pEndY,pStartX,pStartY);
		Mcqueen_LinePath2.setLineWidth(1f);
		Mcqueen_LinePath2.setColor(0f, 255f, 0f);
		Mcqueen_LinePath2.setZIndex(15);
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath2);
		// firstLine starts at the first offset point; the car, the target marker and the collision
		// box are placed 30 units left of and above it.
		Line firstLine=mcqueen_raceTrack_MapLine.get(0);
		// Player smoke uses eng<vehicle_config[1]>.png from normal_engine at position (0, 0) of
		// the second animations atlas.
		mcqueen_emitter = new PointParticleEmitter(0, 0);
		mcqueen_particle = new ParticleSystem(mcqueen_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Animations_textureatlas2,this, Designer_path + "fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
		// Blend (SRC_ALPHA, ONE) is additive, so overlapping particles brighten instead of
		// covering each other.
		mcqueen_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			mcqueen_particle.addParticleInitializer(new VelocityInitializer(0,0, 0,0));
			mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
			mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
			// Same modifier set as every other car's smoke; only rates and atlas positions differ
			// between cars.
			mcqueen_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0,4));
			mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
			mcqueen_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
			mcqueen_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
			mcqueen_particle.setZIndex(14);				
			// Spawning is off until the speed logic in the update handler switches it on.
			mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
		// The fire uses the fast_engine image at atlas x 25, beside the smoke region at x 0. It
		// has higher rates than the smoke and the same texture index.
		mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 70, 100, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Animations_textureatlas2,this, Designer_path + "fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25,0));
		mcqueen_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);	
		mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,0, 0,0));
		mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// Fire particles use a larger scale range than the smoke, 1.5 to 2.1 against 1.2 to 1.8.
		mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0,4));
		mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		mcqueen_engine_fire_particle.setZIndex(14);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// The car is built only when vehicle_config[0] is 6 or 4, and both branches are identical.
		// Inside each, vehicle_config[4] of 6 or 7 selects body<N>s.png instead of body<N>.png.
		// Everything after this block uses mcqueen and mcqueen_outlane, so one of these branches
		// has to run.
		if(mcqueen_game_commons.vehicle_config[0]==6)
		{
			// Same choice of image file in both outer branches; only the file suffix differs.
			if(mcqueen_game_commons.vehicle_config[4]==6 || mcqueen_game_commons.vehicle_config[4]==7)
			{
				mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0,0, 1, 2, this),
						1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
						0,0);
				// The out-of-lane copy uses the same image and start position as the car; only the
				// last two constructor arguments differ.
				mcqueen_outlane = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0,0, 1, 2, this),
						1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
						3,0);
			}else
			{
				mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0,0, 1, 2, this),
						1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
						0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0,0, 1, 2, this),
						1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
						3,0);
			}
		}else
		{
			if(mcqueen_game_commons.vehicle_config[0]==4)
			{
				if(mcqueen_game_commons.vehicle_config[4]==6 || mcqueen_game_commons.vehicle_config[4]==7)
				{
					mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0,0, 1, 2, this),
							1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
							0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0,0, 1, 2, this),
							1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
							3,0);
				}else
				{
					mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0,0, 1, 2, this),
							1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
							0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0,0, 1, 2, this),
							1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
							3,0);
				}
			}
		}
		// Target marker created from cars/target.png at atlas y 500, with a scale value of 1.3
		// where the cars use 1.
		mcqueen_target = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),14,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/target.png", 0, 500, 1, 1, this),
				1.3f, this,mcqueen_game_commons.gEngine,60,60,1,1,30L, 1,true,4,0);
		// Flagged as moving from the start; the update handler moves it onto the car every frame.
		mcqueen_target.oThis_object_moving_now=true;
		// The out-of-lane copy stays hidden and still until the 40th drift warning gives it a
		// velocity.
		mcqueen_outlane.setVisible(false);
		// The PhysicsHandler moves its entity by the set velocity on each update; it starts at 0,
		// 0.
		mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
		mcqueen_outlane_physicsHandler.setVelocity(0, 0);
		// Initial heading taken from the second path line, using the same 270 reference that the
		// waypoint listener uses for every later line.
		mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(),mcqueen_raceTrack_MapLine.get(1).getY1(),270,mcqueen_raceTrack_MapLine.get(1).getX2(),mcqueen_raceTrack_MapLine.get(1).getY2());
		// Rotation centre in the middle of the sprite so turns pivot on the car's centre.
		mcqueen.setRotationCenter((mcqueen.getWidth()/2) , (mcqueen.getHeight()/2));
		mcqueen.setRotation(mcqueen.oRotation_angle);
		// Each detachSelf here comes before the corresponding attachChild below, the pattern used
		// throughout this class.
		mcqueen.detachSelf();
		mcqueen.oScale=1;
		mcqueen.setScale(mcqueen.oScale);
		// Invisible 1x1 marker driven along the same path by smoke_mcqueen_cPM. The emitters and
		// the collision box follow it because the car sprite's own position is shifted every
		// frame.
		smoke_mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),10,0, 0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0,0, 1, 1, this),
				1f, this,mcqueen_game_commons.gEngine,1,1,1,1,30L, 1,true,
				0,0);
		smoke_mcqueen.detachSelf();
		// Same collision image and atlas position as the other cars.
		collBox_mcqueen_tx = PixelPerfectTextureRegionFactory.createFromAsset(this.Designer_Cars_textureatlas, this, this.Designer_path + "collbox.png", 181, 0);
		// Starts at the car's start position with the car's initial heading.
		collBox_mcqueen=new PixelPerfectSprite(firstLine.getX1()-(30f), (firstLine.getY1()-(30f)),collBox_mcqueen_tx);
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		collBox_mcqueen.detachSelf();
		// Z 0 keeps the box below the Z-1 background, so it is drawn underneath and used only for
		// overlap tests.
		collBox_mcqueen.setZIndex(0);
		// The car, its copies, the marker and the box are all attached before a single
		// sortChildren orders them by Z.
		this.DesignerScene.attachChild(mcqueen_target);
		this.DesignerScene.attachChild(mcqueen);
		this.DesignerScene.attachChild(mcqueen_outlane);
		this.DesignerScene.attachChild(smoke_mcqueen);
		this.DesignerScene.attachChild(collBox_mcqueen);
		this.DesignerScene.sortChildren();
		// BezierPath sized for one point per path line plus the repeated first point that closes
		// the loop: N lines give N + 1 points, P0 to P(N-1) and then P0.
		final mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath( mcqueen_raceTrack_MapLine.size() +1 );
		// Each line contributes its start point; its end point is the next line's start.
		for (Iterator<Line> iter = mcqueen_raceTrack_MapLine.iterator();iter.hasNext();) 
		{
			curr_Line = iter.next();
			mcqueen_Path.to(curr_Line.getX1(),curr_Line.getY1());
		}
		// The first point again, so the last path segment returns to the start.
		mcqueen_Path.to(firstLine.getX1(),firstLine.getY1());
		// Duration value is two per path line, e.g. 30 lines give 60. Waypoint i of the path
		// starts at line i, so the listener reads line pWaypointIndex.
		this.mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2f, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
			}
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				// AI_action_trigger_mcqueen is true while this callback runs, and the update
				// handler skips its speed check meanwhile.
				mcqueen_designer_AI.AI_action_trigger_mcqueen=true;
				// The list holds as many lines as the path has segments, so every waypoint index
				// maps to a line.
				Line currentLine=mcqueen_raceTrack_MapLine.get(pWaypointIndex);
				// The car and its collision box take the heading of the line they are starting,
				// and oRotation_angle keeps it for the update handler.
				mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2()));
				collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2()));
				mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2());
				// A turn is dangerous when the angle to the next line is far from straight
				mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=false;
				if(pWaypointIndex<(mcqueen_raceTrack_MapLine.size()-1))
				{
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))>200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))<160)
					{
						mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
					}
				}else
				{
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0))>200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0))<160)
					{
						mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
					}
				}
				// At most one warning per 3000 ms, counted on sharp turns whatever the current
				// speed.
				if(mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN && mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime<=System.currentTimeMillis())
				{
					// The count is never decreased here, so warnings add up over the whole race.
					IS_MCQUEEN_DRIFT_WARNED++;
					mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime=System.currentTimeMillis()+3000;
					// in_use keeps a warning that is already showing from being restarted.
					if(!mcqueen_designer_AI.speed_HighCornersWarning.in_use)
					{
						mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true);
						mcqueen_designer_AI.speed_HighCornersWarning.fadeIn();
					}
					Log.d("MOSTRA : speed_HighCornersWarning", "MOSTRA : speed_HighCornersWarning");
					// Short 300 ms vibration per warning; the off-track case below adds a 600 ms
					// one.
					vibration.vibrate(300);
					// Too many warnings: the car leaves the track
					if(IS_MCQUEEN_DRIFT_WARNED>=40){
						// The copy takes the current line's heading and is centred on the car's
						// position. It then gets speed 200 along that heading, using angle - 90
						// degrees in the cos and sin: heading 90 gives velocity (200, 0), heading
						// 0 gives (0, -200), upward on screen where y grows down.
						mcqueen_outlane.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(
								currentLine.getX1(),
								currentLine.getY1(),
								270,
								currentLine.getX2(),
								currentLine.getY2());
						mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
						// Centre the copy on the car's current position using the copy's own width
						// and height.
						mcqueen_outlane.setPosition((mcqueen.getX()-((mcqueen_outlane.getWidth())*0.5f)) , (mcqueen.getY()-((mcqueen_outlane.getHeight())*0.5f)));
						mcqueen.setVisible(false);
						mcqueen_outlane.setVisible(true);
						// Velocity is in units per second, so the copy moves 200 units each second
						// until something stops it.
						mcqueen_outlane_physicsHandler.setVelocityX(200*(float)Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
						mcqueen_outlane_physicsHandler.setVelocityY(200*(float)Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
						// The slide's start point is stored on the copy.
						mcqueen_outlane.distance_calc_start_positionX=(mcqueen.getX()-((mcqueen_outlane.getWidth())*0.5f));
						mcqueen_outlane.distance_calc_start_positionY=(mcqueen.getY()-((mcqueen_outlane.getHeight())*0.5f));
						mcqueen_outlane.oThis_object_moving_now=true;
						if(skid_end!=null)
						{					
							if(!skid_end.isPlaying()){
								skid_end.start();
							}
						}
						// Both of the player's particle systems are hidden once the car is off the
						// track.
						mcqueen_particle.setVisible(false);
						mcqueen_engine_fire_particle.setVisible(false);
						// Z 0 puts the fire below the Z-1 background after sorting, so it stays
						// out of sight.
						mcqueen_engine_fire_particle.setZIndex(0);
						DesignerScene.sortChildren();
						// Blocks the buttons and freezes the car's path following; the race itself
						// is not stopped here.
						button_action_disabled=true;
						mcqueen.setIgnoreUpdate(true);
						vibration.vibrate(600);
					}else{
						if(skid!=null){
							if(!skid.isPlaying()){
							skid.start();
							}
						}
					}
				}
				// Cleared last, so the update handler resumes its speed checks only after this
				// callback has finished.
				mcqueen_designer_AI.AI_action_trigger_mcqueen=false;
			}
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			}
			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
				// Runs once per completed loop. Reaching 10 wins; otherwise the lap beep plays and
				// the indicator shows frame lap_number_mcqueen, always 1 to 9 here, inside the
				// ten-frame strip.
				lap_number_mcqueen++;
				// Checked before the opponents' counters; whichever car's callback reaches 10
				// first ends the race.
				if(lap_number_mcqueen>=10)
				{
					// Alpha 0 before fadeIn so the banner fades in from fully transparent.
					you_win_banner.setAlpha(0f);
					you_win_banner.setVisible(true);
					you_win_banner.fadeIn();

					// Stops all particle effects before the result indicators appear.
					Disable_all_elements();

					// The reload and exit hints fade in next to the buttons that StopDisable_race
					// makes touchable.
					mcqueen_designer_AI.reload_indicator.setVisible(true);
					mcqueen_designer_AI.reload_indicator.fadeIn();
					mcqueen_designer_AI.exit_indicator.setVisible(true);
					mcqueen_designer_AI.exit_indicator.fadeIn();
					// Load the saved data, count the win and save it back
					Gson gson = new Gson();
					gson.toJson(mcqueen_game_commons.AppSavedData);
					SharedPreferences settings = null;
					// The preferences file MQ_RCBMQ_GameAppSavedData keeps all saved data as one
					// JSON string under Full_Saved_Data. It is read again here so the win is added
					// to the stored value.
					settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
			    	// The stored JSON string is read, parsed into mcqueen_allAppSavedData, and
			    	// replaces the in-memory copy.
			    	String load_data = settings.getString("Full_Saved_Data", "");
			    	// The parsed object replaces mcqueen_game_commons.AppSavedData, so other
			    	// screens see the updated count too.
			    	mcqueen_game_commons.AppSavedData=gson.fromJson(load_data, mcqueen_allAppSavedData.class);
			    	mcqueen_game_commons.RACES_WIN=mcqueen_game_commons.AppSavedData.RaceWayWins;
					// For example a stored RaceWayWins of 4 becomes 5, kept both in RACES_WIN and
					// in the saved object.
					++mcqueen_game_commons.RACES_WIN;
					mcqueen_game_commons.AppSavedData.RaceWayWins=mcqueen_game_commons.RACES_WIN;
					editor = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE).edit();
					String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
					editor.putString("Full_Saved_Data", saved_data);
					// commit writes synchronously on this thread before the race teardown starts.
					editor.commit();
					vibration.vibrate(600);
					// Teardown runs after the save, so the win is already stored when the reload
					// and exit buttons appear.
					StopDisable_race();
					if(win!=null){
						if(!win.isPlaying()){
							win.start();
						}
					}
				}else
				{
					if(lap_beep!=null){
						if(!lap_beep.isPlaying()){
							lap_beep.start();
						}
					}

					// Frame n shows lap n; the race ends at 10, so the frame never passes 9.
					lap_number_indicator.stopAnimation(lap_number_mcqueen);
				}
				// Set after every lap, so crash and police checks become active once the player
				// finishes the first lap.
				isCollisionEnabled=true;
			}
		}, EaseLinear.getInstance());
		// Empty listener: the smoke marker only mirrors the car's motion over the same path with
		// the same duration.
		this.smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2f, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {}
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {}
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {}
			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {}
		}, EaseLinear.getInstance());
		// LoopEntityModifier restarts the path whenever it ends, so onPathFinished runs once per
		// lap.
		mcqueen.registerEntityModifier(new LoopEntityModifier(this.mcqueen_cPM));
		// Records when the car's path started.
		mcqueen.oAction_start_time=System.currentTimeMillis();
		// Ignored until setIgnoreUpdate(false) is called on the car; until then neither its
		// modifier nor its update handler runs.
		mcqueen.setIgnoreUpdate(true);
		// The smoke marker gets its own loop and is frozen the same way, so both have to be
		// released together to stay aligned.
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(this.smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		// Per-frame handler: centres the car, moves the emitters, target and collision box, and
		// every 100 ms applies the speed effects.
		this.mcqueen.registerUpdateHandler(new IUpdateHandler(){
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// This subtracts half the size every frame, which relies on the path modifier
				// putting the car back on the path point before each pass; otherwise the car would
				// move further off by half its size each frame.
				mcqueen.setPosition((mcqueen.getX()-(mcqueen.getWidth()*0.5f)) , (mcqueen.getY()-(mcqueen.getHeight()*0.5f)));
				// The emitters follow the smoke marker, which stays on the path point because
				// nothing shifts it.
				mcqueen_emitter.setCenter( smoke_mcqueen.getX()-11f , smoke_mcqueen.getY()-11f);
				mcqueen_engine_fire_emitter.setCenter( smoke_mcqueen.getX()-11f , smoke_mcqueen.getY()-11f);
				mcqueen_target.setPosition(mcqueen.getX(),mcqueen.getY());
				// Collision box centred on the smoke marker using the car's width and height.
				collBox_mcqueen.setPosition( (smoke_mcqueen.getX()-((mcqueen.getWidth())*0.5f)) , (smoke_mcqueen.getY()-((mcqueen.getHeight())*0.5f)) );
				// Sorting every frame keeps the draw order correct as entities change Z.
				DesignerScene.sortChildren();
				
				// Check the speed at most every 100 ms
				if(mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis() && !mcqueen_designer_AI.AI_action_trigger_mcqueen)
				{
					// At 9 or more the high-speed warning shows, and on the first tick at that
					// speed the fire and booster start.
					if(mcqueen_speed_inc>=9){
						
						if(!mcqueen_designer_AI.speed_HighSpeedWarning.in_use){
							mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true);
							mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn();
						}

						// Checking the latch means the booster sound and fire start only on the
						// rise through 9, not on every tick.
						if(IS_MCQUEEN_BOOSTER==false){
							mcqueen_engine_fire_particle.setVisible(true);
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
							if(booster!=null)
							{					
								if(!booster.isPlaying()){
									booster.start();
								}
							}
							IS_MCQUEEN_BOOSTER=true;
						}
					}else
					{
						// Below 9 the heading is re-applied from oRotation_angle, set by the last
						// waypoint or by the constructor.
						mcqueen.setRotation(mcqueen.oRotation_angle);
						if(IS_MCQUEEN_BOOSTER==true){
							// Fire spawning stops, but the fire system stays visible so the
							// particles already alive fade out.
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
							mcqueen_particle.setVisible(true);
							IS_MCQUEEN_BOOSTER=false;
						}
					}
					// Next check 100 ms from now.
					mcqueen_designer_AI.mcqueen_cTime = (System.currentTimeMillis()+100);
				}
				
			}
			@Override
			public void reset() {
			}
		});
	}
	
		      /*
		       * 	Create opponent 1
		       */
		      public void create_opponent1(ArrayList<Line>track_raceTrack_MapLine)
		      {
		    	  
		    	//Start, last and first offset points of the opponent path
					float last_event_x = 0f;
					float last_event_y = 0f;
					float start_event_x = 0f;
					float start_event_y = 0f;
					float initial_event_x = 0f;
					float initial_event_y = 0f;
		    	  double oponnent_x=0f,oponnent_y=0f;
					// Same offset construction as create_mcqueen with distance 30. Lines are
					// appended to the field opponent1_raceTrack_MapLine, which has to be empty
					// beforehand for waypoint indexes to match lines.
					for(Line curr_Line : track_raceTrack_MapLine)
					{
						Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
						// Only the sign of this angle is used, to choose the side of the offset.
						float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),
								0,curr_Line.getX2(),curr_Line.getY2());
						
					
						//Nudge equal coordinates apart
						float x1,y1,x2,y2;
						x1 = curr_Line.getX1();
						y1 = curr_Line.getY1();
						x2 = curr_Line.getX2();
						y2 = curr_Line.getY2();
						
						// Same coordinate shifts as create_mcqueen; y1 == y2 would make the
						// denominator below zero.
						if(x1==x2)	x2+=1;
						if(y1==y2)	y2+=1;
						if(x1==y1)	y1+=1;
						if(x2==y2)	y2+=1;
						if(x1==y2)	y2+=1;
						if(x2==y1)	y1+=1;
						
						Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+
								curr_Line.getX2()+"-"+curr_Line.getY2());
						Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
						//Offset the point by 30 to the side of the track line
						if(angle >=0)
						{
							// Here the plus side is taken for angle >= 0, the reverse of
							// create_mcqueen, create_opponent2 and create_police, so this loop
							// lies on the other side of each line. For (100,50)-(200,150), x = -1
							// and each axis moves 30/1.414 = 21.21, giving (121.21, 28.79).
							double x = ((x2- x1) / (y1 - y2));	//Intermediary equation for x
							oponnent_x = x1 + 30d / Math.sqrt(1 + Math.pow(x,2));
							oponnent_y = y1 + 30d* x / Math.sqrt(1 + Math.pow(x,2));
							Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
							
						}
						else
						{
							double x = ((x2 - x1) / (y1 - y2));	//Intermediary equation for x
							oponnent_x = x1 - 30d / Math.sqrt(1 + Math.pow(x,2));
							oponnent_y = y1 - 30d* x / Math.sqrt(1 + Math.pow(x,2));
							Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
							
						}
						
						//The first line only stores the first offset point
						if(track_raceTrack_MapLine.indexOf(curr_Line)==0)
						{
							// The first line stores the start point twice: once as the moving
							// segment start and once for the closing line.
							start_event_x = (float) oponnent_x;
							start_event_y = (float) oponnent_y;
							initial_event_x = (float) oponnent_x;
							initial_event_y = (float) oponnent_y;
						}
						else
						{
							
							// Every later line ends a segment at its own offset point.
							last_event_x = (float) oponnent_x;
							last_event_y = (float) oponnent_y;
							
							// Red 1-unit segment at Z 15, kept only in the list.
							Line Oponnent_LinePath = new Line(start_event_x,start_event_y,
									last_event_x,last_event_y);
							  Oponnent_LinePath.setLineWidth(1);
							  Oponnent_LinePath.setColor(255, 0, 0);
							  Oponnent_LinePath.setZIndex(15);
							  opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
							
							//Continue from the new point
							start_event_x = last_event_x;
							start_event_y = last_event_y;
							
							
						}
						
					}  //end loop
					
					//Close the path back to the first offset point
					  Line Oponnent_LinePath = new Line(last_event_x,last_event_y,
							  initial_event_x,initial_event_y);
					  Oponnent_LinePath.setLineWidth(1);
					  Oponnent_LinePath.setColor(255, 0, 0);
					  Oponnent_LinePath.setZIndex(15);
					  opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
					  
					  /*
					   * 	Create the particles that follow opponent1
					   */
					  
					  Line Line = opponent1_raceTrack_MapLine.get(0);
					  // The local variable named Line above shadows the Line type for the rest of
					  // this method. It holds the first path line, where the car starts and where
					  // the loop closes.
					  opponent1_emitter = new PointParticleEmitter(0, 0);
							// Smoke image eng0.png to eng7.png from normal_engine, picked by rand,
							// at atlas x 50, beside the player's regions at 0 and 25. Its rates
							// are lower than the player's.
							opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200, 
									BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,
											Designer_path+"fx/normal_engine/eng"+rand.nextInt(8)+".png", 50, 0));
						  // The same additive blend as the player, written with the GLES20
						  // constants.
						  opponent1_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
							opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
							opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
							opponent1_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
							opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
							opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
							opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
							opponent1_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
							opponent1_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
							opponent1_particle.setZIndex(14);
							
							//Fire
							opponent1_engine_fire_emitter = new PointParticleEmitter(0,0);
							// Fire image from special_engines at atlas x 75; spawning is switched
							// on by the AI at speed 7.2 or more.
							opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50, 80, 200,
									BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 75, 0)); 
							
							opponent1_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
							opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
							opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
							opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
							opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
							opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
							opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
							opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
							opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
							opponent1_engine_fire_particle.setZIndex(14);
							// The smoke system is left spawning, while the fire starts off.
							opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
					
					//Preinit the chassis
				  opponent1 = new mcqueen_racemap_animated_part_race1 (
						(mcqueen_game_commons.get_id()), 15, 
						(Line.getX1()-30), (Line.getY1()-30),
						(mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png", 61,0,1,2,this)), 1.0f, this, mcqueen_game_commons.gEngine,
						60, 120, 1, 2, 30, 1, true,0,0);
				//Set the initial rotation
				 opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(),opponent1_raceTrack_MapLine.get(1).getY1(),
					270, opponent1_raceTrack_MapLine.get(1).getX2(),opponent1_raceTrack_MapLine.get(1).getY2()));
				// Rotation from the second path line as for the player, so the path must have at
				// least two lines.
				opponent1.detachSelf();
				// Frozen until setIgnoreUpdate(false) is called; until then neither the loop nor
				// the AI handler runs.
				opponent1.setIgnoreUpdate(true);
					
				//Smoke as anchor chassis
				  smoke_opponent1 = new mcqueen_racemap_animated_part_race1 (
							(mcqueen_game_commons.get_id()), 10,
							0, 0,
							(mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0,0,1,1,this)), 1.0f, this, mcqueen_game_commons.gEngine,
							1, 1, 1, 1, 30, 1, true,0,0);
				  // The smoke marker is frozen too, so both need releasing together to stay in
				  // step.
				  smoke_opponent1.detachSelf();
				  smoke_opponent1.setIgnoreUpdate(true);
					
					//Collision box
				      collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path+"collbox.png", 181, 0);
					// Placed at the car's start, 30 units left of and above the first path point.
					collBox_opponent1 = new PixelPerfectSprite(
								(Line.getX1()-30),
								(Line.getY1()-30), collBox_opponent1_tx	);
				      		collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(),
				      				opponent1_raceTrack_MapLine.get(1).getY1(),
				      	270, opponent1_raceTrack_MapLine.get(1).getX2(),
				      		opponent1_raceTrack_MapLine.get(1).getY2()));
				      		collBox_opponent1.detachSelf();
				      		collBox_opponent1.setZIndex(0);
				      		
					// The particle systems are not attached here; enable_mcqueen_sound_smoke
					// attaches them.
					DesignerScene.attachChild(opponent1);
				    DesignerScene.attachChild(smoke_opponent1);
				    DesignerScene.attachChild(collBox_opponent1);
					DesignerScene.sortChildren();
					// N + 1 points for N lines, with the first point repeated to close the loop.
					mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent1_raceTrack_MapLine.size() + 1);
					for(Line curr_Line : opponent1_raceTrack_MapLine)
					{
						opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
					}
					// Start of the first line again, closing the loop.
					opponent_Path.to(Line.getX1(), Line.getY1());
					// Duration value two per line, the same rule as the player.
					opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size() * 2f, opponent_Path, null,
							new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
						@Override
						public void onPathStarted(
								mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					
						}
						
						@Override
						public void onPathWaypointStarted(
								mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
								int pWaypointIndex) {
							
							//Set some ai variables
							mcqueen_designer_AI.AI_action_trigger_op1 = true;
							// Waypoint i starts line i of opponent1's own path.
							Line currentLine = opponent1_raceTrack_MapLine.get(pWaypointIndex);
							opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),
									currentLine.getY1(), 270, currentLine.getX2(),
										currentLine.getY2()));
							collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),
									currentLine.getY1(), 270, currentLine.getX2(),
										currentLine.getY2()));
							// Reset for each waypoint, then set if the turn to the next line is
							// sharp.
							mcqueen_designer_AI.DANGEROUS_TURN_OP1 = false;
							
							//A turn is dangerous if the angle to the next line is outside 160..200 degrees
							if(pWaypointIndex<opponent1_raceTrack_MapLine.size()-1)
							{
								if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine ,opponent1_raceTrack_MapLine.get(pWaypointIndex+1))>200||
								mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex+1)) < 160)
								{
									mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
								}
							}
							else //last line - compare with the first
							{
								if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine ,opponent1_raceTrack_MapLine.get(0))>200||
										mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) < 160)
										{
											mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
										}
							}
							
							// Cleared at the end of the callback, which re-enables the AI tick.
							mcqueen_designer_AI.AI_action_trigger_op1 = false;
						}
						
						@Override
						public void onPathWaypointFinished(
								mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
								int pWaypointIndex) {
						
						}
						
						@Override
						public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
								IEntity pEntity) {
							
							//Increase the lap
							lap_number_opponent1++;
							/*	Lose banner		*/
							if(lap_number_opponent1 >= 10)	//The opponent wins after 10 laps
							{
								  // Opponent1 completing ten laps is a loss for the player. Unlike
								  // the player's callback there is no per-lap sound or indicator
								  // update.
								  you_lose_banner.setAlpha(0);
							  	  you_lose_banner.setVisible(true);
							  	  you_lose_banner.fadeIn();
							  	  Disable_all_elements();
							  	  mcqueen_designer_AI.reload_indicator.setVisible(true);
							  	  mcqueen_designer_AI.reload_indicator.fadeIn();
							  	  mcqueen_designer_AI.exit_indicator.setVisible(true);
							  	  mcqueen_designer_AI.exit_indicator.fadeIn();
							  	//Vibrate for 600ms
							  	vibration.vibrate(600);
							  	// Same teardown as a win, after the result indicators have been
							  	// shown.
							  	StopDisable_race();
								//Play lose sound
									if(lose!=null&&!lose.isPlaying())
									{
									  	// Played only when the player exists and is not already
									  	// playing.
									  	lose.start();
									}
							}
						}
					},
					EaseLinear.getInstance()
							);
					
					//Smoke 
					smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size() * 2f, opponent_Path, null,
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
						public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
								IEntity pEntity) { }
					},
					EaseLinear.getInstance()
							);
							
							// Looping modifier, so onPathFinished runs once per lap.
							opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
							opponent1.oAction_start_time = System.currentTimeMillis();
							// The smoke marker runs its own copy of the loop over the same path.
							smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));
							// Per-frame handler: centres the car, moves the emitters and box, and
							// every 100 ms steps the AI speed.
							opponent1.registerUpdateHandler(new IUpdateHandler() {
								
								@Override
								public void reset() {
									
								}
								
								@Override
								public void onUpdate(float pSecondsElapsed) {
									//Realign to the center
									opponent1.setPosition(opponent1.getX()-opponent1.getWidth()*0.5f,
											opponent1.getY()-opponent1.getHeight()*0.5f);
									
									//Animated particle
									opponent1_emitter.setCenter(smoke_opponent1.getX()-11,smoke_opponent1.getY()-11);
									opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX()-11,smoke_opponent1.getY()-11);
									//Collision box follows the smoke marker
									collBox_opponent1.setPosition(
											smoke_opponent1.getX()-opponent1.getWidth()*0.5f,
											smoke_opponent1.getY()-opponent1.getHeight()*0.5f);
								
								  // Smoke is made visible every frame; whether it spawns is
								  // decided by the AI branches below.
								  opponent1_particle.setVisible(true);
								  
								  // Sorting every frame, as for the player.
								  DesignerScene.sortChildren();
								//Run the AI every 100 ms
								  if(mcqueen_designer_AI.opponent1_cTime<=System.currentTimeMillis())
								  {
									// Skipped while a waypoint callback is running, so the speed
									// is never stepped on a half-updated turn flag.
									if(mcqueen_designer_AI.AI_action_trigger_op1==false)
									{
										
										//Change the speed
										if(isRaceEnabled)
										{
											//If there is a turn near - slow down
											if(mcqueen_designer_AI.opponent1_speed_inc >=4.5f&&mcqueen_designer_AI.DANGEROUS_TURN_OP1==true)
											{
												// Each tick: on a sharp turn at speed 4.5 or more it
												// drops 0.9 and frame 1 shows with smoke off; from 3
												// to 9 it rises 0.6; below 3 it rises 0.4; the floor
												// is 1. From 1.0, about five 0.4 steps reach 3, and
												// 0.6 steps then carry it just past 9, where only
												// braking changes it.
												mcqueen_designer_AI.opponent1_speed_inc-=0.9f;
												opponent1.stopAnimation(1);
												opponent1_particle.setParticlesSpawnEnabled(false);
											}
											else if(mcqueen_designer_AI.opponent1_speed_inc >=3f&&mcqueen_designer_AI.opponent1_speed_inc <=9f)
											{
												// Inside this branch the speed is already at most 9,
												// so the addition always runs.
												if(mcqueen_designer_AI.opponent1_speed_inc <= 9f)
													mcqueen_designer_AI.opponent1_speed_inc+=0.6f;
												else mcqueen_designer_AI.opponent1_speed_inc = 9f;
												opponent1.stopAnimation(0);
												opponent1_particle.setParticlesSpawnEnabled(true);
											}
											else if(mcqueen_designer_AI.opponent1_speed_inc >=0f&&mcqueen_designer_AI.opponent1_speed_inc <3f)
											{
												if(mcqueen_designer_AI.opponent1_speed_inc <= 9f)
													mcqueen_designer_AI.opponent1_speed_inc+=0.4f;
												else mcqueen_designer_AI.opponent1_speed_inc = 9f;
												opponent1.stopAnimation(0);
												opponent1_particle.setParticlesSpawnEnabled(true);
												
												Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");
												
											}
												
											// Floor of 1 after braking; for example 4.5 - 0.9
											// gives 3.6, which stays above it.
											if(mcqueen_designer_AI.opponent1_speed_inc < 1f)
												mcqueen_designer_AI.opponent1_speed_inc = 1f;
											// Both modifiers get the same value so the car and its
											// smoke marker stay together.
											opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
											smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
											
										}
										/*
										 * 	If the opponent is going fast enough - the fire appears
										 */
										if(mcqueen_designer_AI.opponent1_speed_inc>=7.2f)
										{
										  // Fire from speed 7.2 upward. This check runs even when
										  // the race is not enabled.
										  opponent1_engine_fire_particle.setVisible(true);
										  opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);
										}
										else
										{
											// Below 7.2 fire spawning stops and the smoke is kept
											// visible.
											opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
											opponent1_particle.setVisible(true);
										}
										
										}
										
										// Next AI tick 100 ms from now, set whether or not the
										// tick was skipped.
										mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis()+100;
										
									}
									
									
								}
							});		
			           
			           }


    /**
     * Same construction as create_opponent1 with a 42-unit offset on the plus side when the angle
     * is negative, as for the player. It uses a different AI: brake by 0.9 at speed 4 or more on a
     * sharp turn, +0.7 from 3 to 8, +0.5 below 3, fire from 6.4.
     */
    @SuppressWarnings("static-access")
    public void create_opponent2(
            ArrayList<Line> track_raceTrack_MapLine) {
        float lineSX = 0;
        float lineSY = 0;
        float lineEX = 0;
        float lineEY = 0;
        float lineSX_temp = 0;
        float lineSY_temp = 0;
        double x = 0;
        double opponent2_x = 0;
        double opponent2_y = 0;
        // Adds one line per track line after the first to opponent2_raceTrack_MapLine, then the
        // closing line.
        for (Line curr_Line : track_raceTrack_MapLine) {
            Log.d(mcqueen_game_commons.cTag,
                    "-------------------------------------------------");
            /*
             * first get angle between X positive point and original point using
             * X2 and Y2
             */
            float angle = mcqueen_TrigonometryBasics
                    .getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
                            curr_Line.getX2(), curr_Line.getY2());
            /*
             * nudge equal coordinates apart to avoid a division by zero
             * in the slope calculation below
             */
            float X1 = curr_Line.getX1();
            float Y1 = curr_Line.getY1();
            float X2 = curr_Line.getX2();
            float Y2 = curr_Line.getY2();
            // Same shifts as the other builders; they keep y1 - y2 below from being zero when the
            // two y values are equal.
            if (X1 == X2) {
                X2 = X2 + 1;
            }
            if (Y1 == Y2) {
                Y2 = Y2 + 1;
            }
            if (X1 == Y1) {
                Y1 = Y1 + 1;
            }
            if (X2 == Y2) {
                Y2 = Y2 + 1;
            }
            if (X1 == Y2) {
                Y2 = Y2 + 1;
            }
            if (X2 == Y1) {
                Y1 = Y1 + 1;
            }
            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1()
                    + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-"
                    + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);
            /*
             * getting coordinates that place exactly on ortho normal on a Line
             * place on Cartesian Coordinate ortho normal = radius of circle that
             * circle around opponent.
             */
            if (angle < 0) {
                // For (100,50)-(200,150), x = -1 and each axis moves 42/1.414 = 29.70, giving
                // (129.70, 20.30) on this branch and (70.30, 79.70) on the other.
                x = (X2 - X1) / (Y1 - Y2);
                opponent2_x = (42 / Math.sqrt(1 + Math.pow(x, 2))) + X1;
                opponent2_y = ((42 * x) / Math.sqrt(1 + Math.pow(x, 2))) + Y1;
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            } else {
                x = (X2 - X1) / (Y1 - Y2);
                opponent2_x = X1 - (42 / Math.sqrt(1 + Math.pow(x, 2)));
                opponent2_y = Y1 - ((42 * x) / Math.sqrt(1 + Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            }
            // The first line only stores the start point, which the closing line also uses.
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                lineSX = (float) opponent2_x;
                lineSY = (float) opponent2_y;
                lineSX_temp = (float) opponent2_x;
                lineSY_temp = (float) opponent2_y;
            } else {
                // Each later line ends a segment at its own offset point and becomes the next
                // segment's start.
                lineEX = (float) opponent2_x;
                lineEY = (float) opponent2_y;
                Line Oponnent2_LinePath = new Line(lineSX, lineSY, lineEX,
                        lineEY);
                Oponnent2_LinePath.setLineWidth(1);
                Oponnent2_LinePath.setColor(255, 0, 0);
                Oponnent2_LinePath.setZIndex(15);
                opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
                lineSX = lineEX;
                lineSY = lineEY;
            }
        }

        // Closing segment from the last offset point back to the first.
        Line Oponnent2_LinePath = new Line(lineEX, lineEY, lineSX_temp,
                lineSY_temp);
        Oponnent2_LinePath.setLineWidth(1);
        // Colour only matters if the lines are drawn.
        Oponnent2_LinePath.setColor(255, 255, 255);
        Oponnent2_LinePath.setZIndex(15);
        opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

        /*---------------Initialize Opponent Line---------------------------*/
        Line firstLine = opponent2_raceTrack_MapLine.get(0);
        //opponent particles
        opponent2_emitter = new PointParticleEmitter(0, 0);
        // Smoke from fast_engine, index 0 to 7 from rand, at atlas x 100 in the second animations
        // atlas.
        opponent2_particle = new ParticleSystem(opponent2_emitter, 30, 40, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        Designer_Animations_textureatlas2,
                        this,  Designer_path + "fx/fast_engine/eng" + rand.nextInt(8) + ".png", 100, 0));
        opponent2_particle.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE);
        opponent2_particle.addParticleInitializer(new VelocityInitializer(0,
                0, 0, 0));
        opponent2_particle.addParticleInitializer(new AccelerationInitializer(
                1, 1));
        opponent2_particle.addParticleInitializer(new org.andengine.entity.particle.initializer.RotationInitializer(
                0.0f, 360.0f));
        opponent2_particle.addParticleInitializer(new org.andengine.entity.particle.initializer.ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
        opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
        // fade out then fade in
        opponent2_particle
                .addParticleModifier(new AlphaModifier(1f, 0.0f, 0.5f, 1.5f));
        opponent2_particle
                .addParticleModifier(new AlphaModifier(0.f, 1f, 1.5f, 1.5f));
        opponent2_particle.setZIndex(14);

        //opponent engine fire particles
        opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);
        // Fire from special_engines at atlas x 125.
        opponent2_engine_fire_particle = new ParticleSystem(
                opponent2_engine_fire_emitter, 50, 80, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        Designer_Animations_textureatlas2,
                        this, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 125, 0));
        opponent2_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE);
        opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,
                0, 0, 0));
        opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
                1, 1));
        opponent2_engine_fire_particle.addParticleInitializer(new org.andengine.entity.particle.initializer.RotationInitializer(
                0.0f, 360.0f));
        opponent2_engine_fire_particle.addParticleInitializer(new org.andengine.entity.particle.initializer.ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        // fade out then fade in
        opponent2_engine_fire_particle
                .addParticleModifier(new AlphaModifier(1f, 0.0f, 0.5f, 1.5f));
        opponent2_engine_fire_particle
                .addParticleModifier(new AlphaModifier(0.f, 1f, 1.5f, 1.5f));
        opponent2_engine_fire_particle.setZIndex(14);
        // Fire starts off until the AI reaches 6.4.
        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
        //opponent2 with rotation

        opponent2 = new mcqueen_racemap_animated_part_race1(
                mcqueen_game_commons.get_id(),
                15,
                firstLine.getX1() - 30,
                firstLine.getY1() - 30,
                mcqueen_game_commons
                        .loadToSpriteMapTiledTextureRegion(
                                Designer_Cars_textureatlas,
                                Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png",
                                121, 0, 1, 2, this), 1,
                this,
                mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);

        // Heading from the second path line; needs at least two lines.
        opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
                opponent2_raceTrack_MapLine.get(1).getX1(),
                opponent2_raceTrack_MapLine.get(1).getY1(), 270,
                opponent2_raceTrack_MapLine.get(1).getX2(),
                opponent2_raceTrack_MapLine.get(1).getY2()));
        opponent2.detachSelf();
        // Frozen until setIgnoreUpdate(false), like the other cars.
        opponent2.setIgnoreUpdate(true);

        //opponent2 smoke marker
        smoke_opponent2 = new mcqueen_racemap_animated_part_race1(
                mcqueen_game_commons.get_id(),
                10,
                0,
                0,
                mcqueen_game_commons
                        .loadToSpriteMapTiledTextureRegion(
                                Designer_Cars_textureatlas,
                                Designer_path + "trans_marker.png",
                                0, 0, 1, 1, this), 1,
                this,
                mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);

        // The smoke marker must be released together with the car.
        smoke_opponent2.detachSelf();
        smoke_opponent2.setIgnoreUpdate(true);

        //opponent2 collision box
        this.collBox_opponent2_tx = PixelPerfectTextureRegionFactory
                .createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        // Collision box at the car's start with the same initial heading.
        this.collBox_opponent2 = new PixelPerfectSprite(
                firstLine.getX1() - 30, firstLine.getY1() - 30,
                collBox_opponent2_tx);
        this.collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
                opponent2_raceTrack_MapLine.get(1).getX1(),
                opponent2_raceTrack_MapLine.get(1).getY1(), 270,
                opponent2_raceTrack_MapLine.get(1).getX2(),
                opponent2_raceTrack_MapLine.get(1).getY2()));
        this.collBox_opponent2.setZIndex(0);
        this.collBox_opponent2.detachSelf();

        // The particle systems are attached in enable_mcqueen_sound_smoke, not here.
        DesignerScene.attachChild(opponent2);
        DesignerScene.attachChild(smoke_opponent2);
        DesignerScene.attachChild(collBox_opponent2);
        //sort Designer Scene
        DesignerScene.sortChildren();
        //Bezier Custom Path Modifier for opponent2 AI Move
        mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(
                opponent2_raceTrack_MapLine.size() + 1);

        // One point per line, then the first point again: N + 1 points.
        for (Line curr_Line : opponent2_raceTrack_MapLine) {
            opponent2_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        opponent2_Path.to(firstLine.getX1(), firstLine.getY1());

        // Integer duration value two per line, e.g. 30 lines give 60.
        opponent2_cPM = new mcqueen_BezierCustomPathModifier(
                opponent2_raceTrack_MapLine.size() * 2, opponent2_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

                    @Override
                    public void onPathStarted(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity) {
                    }

                    @Override
                    public void onPathWaypointFinished(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity,
                            final int pWaypointIndex) {
                    }

                    @Override
                    public void onPathWaypointStarted(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity,
                            final int pWaypointIndex) {
                        //AI Action Triggered
                        mcqueen_designer_AI.AI_action_trigger_op2 = true;

                        // Waypoint i starts line i of opponent2's own path.
                        Line currentLine = opponent2_raceTrack_MapLine
                                .get(pWaypointIndex);
                        opponent2.setRotation(mcqueen_TrigonometryBasics
                                .getTargetAngle(currentLine.getX1(),
                                        currentLine.getY1(), 270,
                                        currentLine.getX2(),
                                        currentLine.getY2()));
                        collBox_opponent2
                                .setRotation(mcqueen_TrigonometryBasics
                                        .getTargetAngle(
                                                currentLine.getX1(),
                                                currentLine.getY1(),
                                                270,
                                                currentLine.getX2(),
                                                currentLine.getY2()));
                        //Calculating next Line Angle
                        mcqueen_designer_AI.DANGEROUS_TURN_OP2 = false;
                        if (pWaypointIndex < opponent2_raceTrack_MapLine
                                .size() - 1) {
                            if (mcqueen_TrigonometryBasics.angleBetween2Lines(
                                    currentLine, opponent2_raceTrack_MapLine
                                            .get(pWaypointIndex + 1)) > 200
                                    || mcqueen_TrigonometryBasics
                                    .angleBetween2Lines(
                                            currentLine,
                                            opponent2_raceTrack_MapLine
                                                    .get(pWaypointIndex + 1)) < 160) {
                                mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;
                            }
                        } else {
                            if (mcqueen_TrigonometryBasics.angleBetween2Lines(
                                    currentLine, opponent2_raceTrack_MapLine
                                            .get(0)) > 200
                                    || mcqueen_TrigonometryBasics
                                    .angleBetween2Lines(
                                            currentLine,
                                            opponent2_raceTrack_MapLine
                                                    .get(0)) < 160) {
                                mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;
                            }
                        }
                        //AI action finished
                        mcqueen_designer_AI.AI_action_trigger_op2 = false;
                    }

                    @Override
                    public void onPathFinished(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity) {
                        // Ten laps by opponent2 also end the race as a loss, with the same
                        // teardown as opponent1.
                        ++lap_number_opponent2;
                        // No lap beep or indicator update for opponents.
                        if (lap_number_opponent2 >= 10) {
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
                            if (lose != null && !lose.isPlaying()) {
                                lose.start();
                            }
                        }
                    }

                }, EaseLinear.getInstance());
        // Empty listener; the smoke marker only follows the path.
        smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(
                opponent2_raceTrack_MapLine.size() * 2, opponent2_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    @Override
                    public void onPathStarted(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity) {
                    }

                    @Override
                    public void onPathWaypointFinished(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity,
                            final int pWaypointIndex) {
                    }

                    @Override
                    public void onPathWaypointStarted(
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

        // Looping modifier, so onPathFinished counts laps.
        opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
        opponent2.oAction_start_time = System
                .currentTimeMillis();
        smoke_opponent2.registerEntityModifier(new LoopEntityModifier(
                smoke_opponent2_cPM));
        // Same per-frame work as opponent1 with opponent2's thresholds.
        opponent2.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {

                // Half-size shift each frame, relying on the path modifier resetting the position
                // before it.
                opponent2.setPosition(opponent2.getX()
                                - (opponent2
                                .getWidth() * 0.5f),
                        (opponent2.getY() - (opponent2
                                .getHeight() * 0.5f)));
                /*--------------------------smoke particle--------------------------*/

                opponent2_emitter.setCenter(
                        smoke_opponent2.getX()-11,
                        smoke_opponent2.getY()-11);

                // Emitters placed 11 units left of and above the smoke marker.
                opponent2_engine_fire_emitter.setCenter(
                        smoke_opponent2.getX()-11,
                        smoke_opponent2.getY()-11);
                // Box centred on the smoke marker using the car's size.
                collBox_opponent2
                        .setPosition(
                                smoke_opponent2.getX()
                                        - (opponent2
                                        .getWidth() * 0.5f),
                                smoke_opponent2.getY()
                                        - (opponent2
                                        .getHeight() * 0.5f));

                // Smoke visible every frame; spawning is set by the AI.
                opponent2_particle.setVisible(true);
                DesignerScene.sortChildren();
                // AI speed control, evaluated at most every 100 ms
                if (mcqueen_designer_AI.opponent2_cTime <= System.currentTimeMillis()) {
                    // No speed change while a waypoint callback is mid-run.
                    if (!mcqueen_designer_AI.AI_action_trigger_op2) {
                        // Speed only changes during a race; the fire check below runs regardless.
                        if (isRaceEnabled) {
                            // From 1.0: four 0.5 steps give 1.5, 2.0, 2.5, 3.0; then 0.7 steps
                            // give about 3.7 up to 7.9 and then 8.6, which is above 8 and ends the
                            // climb. A sharp turn at 4 or more then takes 0.9 off.
                            if ((mcqueen_designer_AI.opponent2_speed_inc >= 4f)
                                    && (mcqueen_designer_AI.DANGEROUS_TURN_OP2)) {
                                mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc
                                        - 0.9f;
                                opponent2.stopAnimation(1);
                                opponent2_particle.setParticlesSpawnEnabled(false);

                            } else if ((mcqueen_designer_AI.opponent2_speed_inc >= 3f)
                                    && (mcqueen_designer_AI.opponent2_speed_inc <= 8f)) {
                                if (mcqueen_designer_AI.opponent2_speed_inc <= 8f)
                                    mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc
                                            + 0.7f;
                                else
                                    mcqueen_designer_AI.opponent2_speed_inc = 8f;
                                opponent2.stopAnimation(0);
                                opponent2_particle.setParticlesSpawnEnabled(true);
                            } else if ((mcqueen_designer_AI.opponent2_speed_inc >= 0f)
                                    && (mcqueen_designer_AI.opponent2_speed_inc < 3f)) {
                                if (mcqueen_designer_AI.opponent2_speed_inc <= 8f)
                                    mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc
                                            + 0.5f;
                                else
                                    mcqueen_designer_AI.opponent2_speed_inc = 8f;
                                opponent2.stopAnimation(0);
                                opponent2_particle.setParticlesSpawnEnabled(true);
                                Log.d(mcqueen_game_commons.cTag,
                                        "AI:Accelerate FAST");
                            }
                            // Floor of 1 after braking.
                            if(mcqueen_designer_AI.opponent2_speed_inc<1)
                                mcqueen_designer_AI.opponent2_speed_inc=1;
                            // Both modifiers get the same value so car and marker stay aligned.
                            opponent2_cPM
                                    .setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
                            smoke_opponent2_cPM
                                    .setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
                        }
                        // Fire from 6.4, lower than opponent1's 7.2.
                        if (mcqueen_designer_AI.opponent2_speed_inc >= 6.4f) {
                            opponent2_engine_fire_particle.setVisible(true);
                            opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);
                        } else {
                            opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
                            opponent2_particle.setVisible(true);
                        }
                    }
                    // Next tick 100 ms from now.
                    mcqueen_designer_AI.opponent2_cTime = System.currentTimeMillis() + 100;

                }

            }

            @Override
            public void reset() {
            }
        });

    }

    //--------------- AUDIO ----------------------------
	public volatile mcqueen_game_mediaplayerEx police_chase_sound = null;

	// Builds the police car, its particle effects, its collision box and its looping
	// chase path, which runs offset beside the race track starting at the given line.
	public void create_police(ArrayList<Line> raceTrack_MapLine, Line police_start_line) {
		// Final because the waypoint listener below reads it.
		final ArrayList<Line> police_raceTrack_MapLine = new ArrayList<Line>();

		// Rotated copy of the track that starts at police_start_line.
		ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();

		// The two loops rotate the list: for 30 lines starting at index 26 the order is 26, 27,
		// 28, 29, then 0 to 25. Lines are matched by reference; if the start line is absent, the
		// first loop adds nothing and the second adds every line in order.
		boolean cut_trigger = false;
		for (Line curr_Line : raceTrack_MapLine) {
			if (curr_Line == police_start_line) {
				cut_trigger = true;
			}

			if (cut_trigger == true) {
				track_raceTrack_MapLine.add(curr_Line);
			}
		}

		// cut_trigger stays false in this loop; the break at the start line is what ends it.
		cut_trigger = false;
		for (Line curr_Line : raceTrack_MapLine) {
			if (curr_Line == police_start_line) {
				break;
			}

			if (cut_trigger != true) {
				track_raceTrack_MapLine.add(curr_Line);
			}
		}

		// startX/startY carry the previous offset point, and initialDownX/Y keep the first for the
		// closing line.
		float startX = 0;
		float startY = 0;
		float lastX = 0;
		float lastY = 0;
		float initialDownX = 0;
		float initialDownY = 0;
		for (Line curr_Line : track_raceTrack_MapLine) {
			double police_x = 0;
			double police_y = 0;

			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

			float angle_turn;
			// The sign of this angle chooses the side, as in the other builders.
			angle_turn = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();

			if (x1 == x2)
				x2++;
			if (y1 == y2)
				y2++;
			if (x1 == y1)
				y1++;
			if (x2 == y2)
				y2++;
			if (x1 == y2)
				y2++;
			if (x2 == y1)
				y1++;

			double x;

			if (angle_turn < 0) {
				// Same slope of the normal as the other builders.
				x = (x2 - x1) / (y1 - y2);

				// 00 + 07 is 7 and (-1)*0*x + 7*x is 7x, so this is the player's 7-unit offset on
				// the same side. Leading-zero literals are octal in Java, but 00 and 07 equal
				// their decimal values.
				police_x = x1 + ((00 + 07) / Math.sqrt(1 + Math.pow(x, 2)));
				police_y = y1 + ((-1) * 0 * x + 7 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

			} else {

				x = (x2 - x1) / (y1 - y2);

				// Same numbers on the opposite side of the line.
				police_x = x1 - ((00 + 07) / Math.sqrt(1 + Math.pow(x, 2)));
				police_y = y1 - ((-1) * 0 * x + 7 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}

			// The first rotated line only stores the start point; continue skips building a
			// segment for it.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				startX = (float) police_x;
				startY = (float) police_y;
				initialDownX = (float) police_x;
				initialDownY = (float) police_y;
				continue;
			} else {
				lastX = (float) police_x;
				lastY = (float) police_y;
			}

			// Each later line yields one green segment from the previous offset point.
			final Line Police_LinePath = new Line(startX, startY, lastX, lastY);

			Police_LinePath.setLineWidth(1);
			Police_LinePath.setColor(0, 255, 0);
			Police_LinePath.setZIndex(15);

			police_raceTrack_MapLine.add(Police_LinePath);

			// The new point becomes the start of the next segment.
			startX = lastX;
			startY = lastY;
		}

		// Closing segment back to the first offset point; with one line only, lastX and lastY are
		// still 0.
		final Line Police_LinePath = new Line(lastX, lastY, initialDownX, initialDownY);

		Police_LinePath.setLineWidth(1);
		Police_LinePath.setColor(0, 255, 0);
		Police_LinePath.setZIndex(15);

		// The list now holds one line per track line, in rotated order.
		police_raceTrack_MapLine.add(Police_LinePath);

		// The police car and its box start 30 units left of and above the first point of the
		// rotated path.
		Line firstLine = police_raceTrack_MapLine.get(0);

		// Police particle systems use the same initializers and modifiers as the opponents.
		police_emitter = new PointParticleEmitter(0, 0);
		// Smoke rate 30 to 40 per second; the image index 0 to 7 comes from rand.
		police_particle = new ParticleSystem(police_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/fast_engine/eng" + rand.nextInt(8) + ".png", 100, 0));
		police_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		police_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		police_particle.setZIndex(14);

		police_engine_fire_emitter = new PointParticleEmitter(0, 0);
		// Fire spawning starts off and is enabled by the police AI at speed 7.2 or more.
		police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 125, 0));
		police_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
		police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		police_engine_fire_particle.setZIndex(14);
		police_engine_fire_particle.setParticlesSpawnEnabled(false);

		// One of police0.png to police3.png from the level folder, used by both the parked car and
		// the chasing car.
		String police_file = "police" + rand.nextInt(4) + ".png";

		// Parked police car at (671, 334), rotated 225 degrees. It animates when a station warning
		// sounds and is shown again when a chase ends.
		police_standalone = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 15, 671, 334, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/" + police_file, 00, 150, 9, 1, this), 1, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 200, 1, false, 2, 7);

		police_standalone.setRotation(225);
		police_standalone.detachSelf();

		// The chasing car starts hidden and frozen at the start of the rotated path; the scene
		// handler shows it and unfreezes it when a chase starts.
		police = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 15, firstLine.getX1() - 30, firstLine.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/" + police_file, 00, 150, 9, 1, this), 1, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 100, 1, true, 2, 3);
		police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
		// Hidden and frozen until a chase begins.
		police.setVisible(false);
		police.setIgnoreUpdate(true);
		police.detachSelf();

		// 00001 and 01 are octal literals with the value 1, so the marker is 1x1 like the other
		// cars' markers.
		smoke_police = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 10, 00, 00, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 00, 00, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 00001, 00001, 01, 1, 30, 1, true, 0, 0);

		smoke_police.detachSelf();
		smoke_police.setIgnoreUpdate(true);

		// Same collision image as the other cars.
		collBox_police_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
		collBox_police = new PixelPerfectSprite(firstLine.getX1() - 30, firstLine.getY1() - 30, collBox_police_tx);
		collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
		collBox_police.setZIndex(0);
		collBox_police.detachSelf();

		// Initial emitter position from the car; the update handler moves it to the smoke marker
		// once the car runs.
		police_emitter.setCenter(police.getX() - 11, police.getY() - 11);
		police_engine_fire_emitter.setCenter(police.getX() - 11, police.getY() - 11);

		// Police systems are attached hidden here, unlike the player and opponents, whose systems
		// are attached in enable_mcqueen_sound_smoke.
		DesignerScene.attachChild(police_particle);
		police_particle.setVisible(false);

		DesignerScene.attachChild(police_engine_fire_particle);
		police_engine_fire_particle.setVisible(false);

		// The parked car and the chasing car are both attached; which one shows depends on whether
		// a chase is running.
		DesignerScene.attachChild(police_standalone);
		DesignerScene.attachChild(police);
		DesignerScene.attachChild(smoke_police);
		DesignerScene.attachChild(collBox_police);
		DesignerScene.sortChildren();

		// N + 1 points closing the loop, as for the other cars.
		final mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size() + 1);
		for (Line curr_Line : police_raceTrack_MapLine) {
			police_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		police_Path.to(firstLine.getX1(), firstLine.getY1());

		// Duration value two per line.
		police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				// Set while the callback runs so the police AI waits.
				mcqueen_designer_AI.AI_action_trigger_police = true;
				Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);

				police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));

				// Reset per waypoint, then set if the next turn is outside 160 to 200.
				mcqueen_designer_AI.DANGEROUS_TURN_POLICE = false;

				if (pWaypointIndex < police_raceTrack_MapLine.size() - 1) {
					if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160) {
						mcqueen_designer_AI.DANGEROUS_TURN_POLICE = true;
					}

				} else {

					if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0)) < 160) {
						mcqueen_designer_AI.DANGEROUS_TURN_POLICE = true;
					}
				}

				// Cleared at the end, re-enabling the AI tick.
				mcqueen_designer_AI.AI_action_trigger_police = false;
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {

				// Police laps are counted only to end a chase, never to end the race.
				lap_number_police++;

				// After two laps the chase ends and the police car is parked again
				if (lap_number_police >= 2) {
					// After two laps the chase ends. Setting the warnings to 1 means the next
					// chase needs two more station alerts (1 to 2, then 2 to 3) and a further hit.
					lap_number_police = 0;
					// Reset here rather than to 0, so one warning stays used.
					IS_MCQUEEN_POLICE_WARNED = 1;
					isPoliceEnabled = false;

					// Freezing the car, marker and box stops the loop and the AI until the next
					// chase unfreezes them.
					police.setIgnoreUpdate(true);
					smoke_police.setIgnoreUpdate(true);
					collBox_police.setIgnoreUpdate(true);
					police_particle.setParticlesSpawnEnabled(false);
					police_engine_fire_particle.setParticlesSpawnEnabled(false);
					police_particle.setVisible(false);
					police_engine_fire_particle.setVisible(false);
					police.setVisible(false);
					// The parked car takes the chasing car's place on screen.
					police_standalone.setVisible(true);
					// Speed back to 1 so the next chase starts slow.
					mcqueen_designer_AI.police_speed_inc = 1.0f;
					police.oThis_object_animate_now = false;

					// Paused rather than stopped, so the same player can be started again for the
					// next chase.
					if (police_chase_sound != null && police_chase_sound.isPlaying()) {
						police_chase_sound.pause();
					}
				}
			}

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity, int pWaypointIndex) {
			}
		}, EaseLinear.getInstance());

		// Empty listener for the police smoke marker.
		smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			}
		}, EaseLinear.getInstance());

		// Looping modifier; onPathFinished counts police laps.
		police.registerEntityModifier(new LoopEntityModifier(police_cPM));
		police.oAction_start_time = System.currentTimeMillis();
		// The marker loop; the scene handler unfreezes it together with the car.
		smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));

		// Same per-frame pattern as the opponents with police thresholds.
		police.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Half-size shift that relies on the path modifier resetting the position each
				// frame.
				police.setPosition(police.getX() - police.getWidth() * 0.5f, police.getY() - police.getHeight() * 0.5f);
				police_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);
				police_engine_fire_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);
				// Box centred on the smoke marker using the police car's size.
				collBox_police.setPosition(smoke_police.getX() - police.getWidth() * 0.5F, smoke_police.getY() - police.getHeight() * 0.5F);
				police_particle.setVisible(true);
				DesignerScene.sortChildren();

				// Speed is adjusted at most every 100 ms
				if (mcqueen_designer_AI.police_cTime <= System.currentTimeMillis()) {
					// No speed change while a waypoint callback is mid-run.
					if (!mcqueen_designer_AI.AI_action_trigger_police) {
						// During a race only; the fire check below always runs.
						if (isRaceEnabled) {
							// Police steps: -0.9 on a sharp turn at 4.5 or more, +0.7 from 3 to 9,
							// +0.5 below 3, floor 1. Unlike the opponents it never switches
							// animation frames.
							if (mcqueen_designer_AI.police_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_POLICE) {
								mcqueen_designer_AI.police_speed_inc -= 0.9f;
								police_particle.setParticlesSpawnEnabled(false);
							} else if (mcqueen_designer_AI.police_speed_inc >= 3.0f && mcqueen_designer_AI.police_speed_inc <= 9.0f) {
								if (mcqueen_designer_AI.police_speed_inc <= 9.0f)
									mcqueen_designer_AI.police_speed_inc += 0.7f;
								else
									mcqueen_designer_AI.police_speed_inc = 9.0f;

								police_particle.setParticlesSpawnEnabled(true);

							} else if (mcqueen_designer_AI.police_speed_inc >= 0.0f && mcqueen_designer_AI.police_speed_inc < 3.0f) {
								if (mcqueen_designer_AI.police_speed_inc <= 9.0f)
									mcqueen_designer_AI.police_speed_inc += 0.5f;
								else
									mcqueen_designer_AI.police_speed_inc = 9.0f;

								police_particle.setParticlesSpawnEnabled(true);
								Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
							}

							// Floor of 1 after braking.
							if (mcqueen_designer_AI.police_speed_inc < 1.0f)
								mcqueen_designer_AI.police_speed_inc = 1.0f;

							// Both modifiers get the same value to keep car and marker aligned.
							police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
							smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
						}

						// Fire from 7.2, like opponent1.
						if (mcqueen_designer_AI.police_speed_inc >= 7.2f) {
							police_engine_fire_particle.setVisible(true);
							police_engine_fire_particle.setParticlesSpawnEnabled(true);
						} else {
							police_engine_fire_particle.setParticlesSpawnEnabled(false);
							police_particle.setVisible(true);
						}

					}
					// Next tick 100 ms from now.
					mcqueen_designer_AI.police_cTime = System.currentTimeMillis() + 100;
				}
			}

			@Override
			public void reset() {

			}

		});

	}

	/**
	 * Returns a uniformly random element. An empty array makes nextInt throw
	 * IllegalArgumentException.
	 */
	public int getRandomElement(int[] list) {
		// A fresh Random for each call, separate from the rand field.
		Random generator = new Random();
		int rnd = generator.nextInt(list.length);
		return list[rnd];

	}

	@Override
	protected int getLayoutID() {
		// Layout used by LayoutGameActivity; onCreate looks up adView in it and the engine renders
		// into the view named below.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// The view with id ads_adMob in that layout is the engine's render surface.
		return R.id.ads_adMob;
	}

	@Override
	public Engine onLoadEngine() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Fixed 1024x600 camera size stored in the shared fields; everything in this class is
		// placed in this space.
		cCamera_width = 1024;
		cCamera_height = 600;	

		// Centre (512, 300), used to place the loading progress bar.
		screen_center_point_X = cCamera_width / 2;
		screen_center_point_Y = cCamera_height / 2;
		
		
		// ZoomCamera at origin covering the full 1024x600 view.
		mCamera = new ZoomCamera(0, 0, cCamera_width, cCamera_height);
		// Bounds match the view size, and enabling them keeps the camera inside the level.
		mCamera.setBounds(0, cCamera_width, 0, cCamera_height);
		mCamera.setBoundsEnabled(true);

		// Full-screen landscape with FillResolutionPolicy, which stretches the 1024x600 view to
		// the screen. setNeedsMusic and setNeedsSound make the engine create the managers that
		// MusicFactory and SoundFactory use later.
		Engine engine = new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				mCamera).setNeedsMusic(true).setNeedsSound(true));
		return engine;
	}

	@Override
	public void onLoadResources() {

		// Shared engine and activity references in mcqueen_game_commons, used by the part
		// constructors and button toggles.
		gEngine = mEngine;
		gActivity = this;
		
		// The AI holder keeps its own engine and context, which create_banner_indicators passes to
		// the indicators.
		mcqueen_designer_AI.designer_Engine = mEngine;
		mcqueen_designer_AI.designer_Context = this;
		
		
		// The loading background and text come from the shared loading atlas.
		Loading_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Loading_textureatlas, this, Loading_path + "loading_background_2.jpg", 0,
						0);
		
		// Progress bar at (462, 230), 50 units left of and 70 above the screen centre.
		Loading_progress_bar = new mcqueen_loading_progressbar(
				screen_center_point_X - 50, screen_center_point_Y - 70, loadToSpriteMapTiledTextureRegion(Loading_textureatlas, Loading_path + "loading_progress.png",0,641,1,1,this), this, 1, mEngine, 100, 100,  1, 1, false);
		
		Loading_text = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Loading_textureatlas, this,
						Loading_path + "loading_text.png", 0, 740);

		// Only the loading atlas is loaded now; the designer atlases wait for
		// load_resources_scene.
		mEngine.getTextureManager().loadTextures(Loading_textureatlas);

	}
	 
	@Override
	public Scene onLoadScene() {
 
		// Logs frame rates while the engine runs.
		mEngine.registerUpdateHandler(new FPSLogger());
		
		
		// Both scenes are created here, so DesignerScene exists before the loader callback fills
		// it.
		LoadScene = new Scene(1);
		
		DesignerScene = new Scene(1);
		
		

		// No background colour is drawn; the loading image covers the screen.
		LoadScene.setBackgroundEnabled(false);

		Loading_background
				.setTextureRegionBufferManaged(false);

		// Loading background sprite with a GL setup override.
		lbackground = new Sprite(0, 0,
				Loading_background) {
			// Enables texturing, texture coordinates and dithering when the sprite begins drawing.
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};

		// Resize if necessary
		lbackground.registerEntityModifier(getBackgroundScaleResolution(lbackground));

		// Detaching before attaching, as elsewhere in the class.
		lbackground.detachSelf();
		LoadScene.attachChild(lbackground);
		
		// The loading text is placed 102 units below the top of the progress bar.
		LoadScene.attachChild(new Sprite(Loading_progress_bar.getX(), Loading_progress_bar.getY()+102,Loading_text));

	
		// The bar is attached last so it draws above the text and background.
		Loading_progress_bar.detachSelf();
		LoadScene.attachChild(Loading_progress_bar);
		
		// workToDo builds the whole level; onComplete removes the progress bar and switches the
		// engine to DesignerScene. The loading scene is shown meanwhile.
		final mcqueen_IAsyncCallback callback = new mcqueen_IAsyncCallback() {

		    @Override
		    public void workToDo() {
		    	// All level building happens in this call, before onComplete runs.
		    	load_resources_scene();
		    }

		    @Override
		    public void onComplete() {
		    	
		    	// The progress bar is detached on the update thread before the switch.
		    	unload_loadingscene();
		    	// DesignerScene becomes the engine's scene only once loading has finished.
		    	mEngine.setScene(	DesignerScene);
		    }
		};
	
		// Starts the loader with the callback; onLoadScene returns without waiting for it.
		new mcqueen_AsyncTaskLoader().execute(callback);
		
		// The engine shows the loading scene first.
		return LoadScene;
	
	
	}

	
	@Override
	public void onLoadComplete() {

	}

	@Override
	public void onPause() {

		Log.d(cTag, "********* ON PAUSE!!!! ***************");

		super.onPause();

		// Any NullPointerException here is swallowed, and the calls after the throwing one are
		// skipped: a null mMusic, for instance, leaves the engine and chase sounds unpaused.
		try {
			mMusic.pause();
			this.mc_queen_engine_sound.pause();
			
			// The chase sound is only paused when it is actually playing.
			if ((police_chase_sound!=null)&&(police_chase_sound.isPlaying()))		
				police_chase_sound.pause();
			
		
		} catch (NullPointerException e) {
		}

	}
	
	
	@Override
	public void onResume() {

		Log.d(cTag, "********* ON RESUME!!!! ***************");

		super.onResume();
		
		
		// Each sound resumes only if it exists; an IllegalStateException from any of them is
		// ignored.
		try {

				if (mMusic != null)
					mMusic.resume();

				if (mc_queen_engine_sound != null)
					mc_queen_engine_sound.resume();

				// The chase sound restarts only while a chase is active.
				if ((police_chase_sound!=null)&&(isPoliceEnabled))
					police_chase_sound.start();
					
				
			} catch (IllegalStateException e) {
			}
		

	}
	
	/**
	 * Hides the target marker and hides all eight particle systems with spawning off. The cars are
	 * not stopped; StopDisable_race does that.
	 */
	public void Disable_all_elements()
	{
		// The target marker is hidden first so it disappears with the effects.
		this.mcqueen_target.setVisible(false);
		
		this.mcqueen_particle.setVisible(false);
		this.mcqueen_particle.setParticlesSpawnEnabled(false);
		
		this.mcqueen_engine_fire_particle.setVisible(false);
		this.mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false); 

		this.opponent1_particle.setVisible(false);
		this.opponent1_particle.setParticlesSpawnEnabled(false);;
		
		this.opponent1_engine_fire_particle.setVisible(false);
		this.opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		
		this.opponent2_particle.setVisible(false);
		this.opponent2_particle.setParticlesSpawnEnabled(false);;
		
		this.opponent2_engine_fire_particle.setVisible(false);
		this.opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		
		this.police_particle.setVisible(false);
		this.police_particle.setParticlesSpawnEnabled(false);;
		
		this.police_engine_fire_particle.setVisible(false);
		this.police_engine_fire_particle.setParticlesSpawnEnabled(false);
		
	}
	
	@Override
	public void onDestroy() {

		// Superclass teardown runs first, then the audio is released.
		super.onDestroy();

		// release_all_sounds stops and releases each player in turn. A null player throws
		// NullPointerException, which ends that method early and is ignored here.
		try {
			
			if (mMusic != null)
				mMusic.release();
			// Runs after the music release.
			release_all_sounds();
			
		} catch (NullPointerException | IllegalStateException e) {
		}

		Log.d("+++ON DESTROY", "+++ON DESTROY");
	}
 
	
	private void unload_loadingscene() {
		
 
		// Detaching is deferred to the update thread, like the other scene changes made outside
		// it.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
 
				// Only the bar is removed; the rest of the loading scene stays until DesignerScene
				// replaces it.
				Loading_progress_bar.detachSelf();
				
			}
		});
	}

    /**
     * Builds the designer scene in a fixed order: state resets, background, music, sounds,
     * textures, touch setup, shared textures, explosions and buttons, the scene collision handler,
     * the track from race_info.xml, background and fixed boxes, police, start light, banners,
     * weather, the three racing cars, bars and the collision arrays. Later steps use what earlier
     * ones create.
     */
    protected void load_resources_scene() {
        // Must come first: create_police and both opponent builders call rand.
        rand = new Random();

        // Lap counters back to 0 for a fresh race.
        lap_number_mcqueen = 0;
        lap_number_opponent1 = 0;
        lap_number_opponent2 = 0;
        lap_number_police = 0;

        // All AI speeds start at 1, the floor every AI keeps.
        mcqueen_designer_AI.opponent1_speed_inc = 1.f;
        mcqueen_designer_AI.opponent2_speed_inc = 1.f;
        mcqueen_designer_AI.police_speed_inc = 1.f;
        mcqueen_speed_inc = 1.f;

        // The track list is cleared before race_info.xml refills it below.
        track_raceTrack_MapLine.clear();
        mcqueen_raceTrack_MapLine.clear();
        opponent2_raceTrack_MapLine.clear();
        opponent2_raceTrack_MapLine.clear();

        // All race flags and counters start from their initial values.
        mc_queen_engine_sound_rate = 1.f;
        isRaceEnabled = false;
        isCollisionEnabled = false;
        isPoliceEnabled = false;

        IS_MCQUEEN_BOOSTER = false;
        IS_MCQUEEN_DRIFT_WARNED = 0;
        IS_MCQUEEN_COLLISIONED = 0;
        IS_MCQUEEN_POLICE_WARNED = 0;

        // Buttons are active again for the new race.
        button_action_disabled = false;

        // Creates the shared status area, which is attached to the scene further down.
        mcqueen_game_commons.loadStatusArea(mEngine);

        // Level background image into the background atlas.
        Designer_background = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(
                        Designer_Background_textureatlas,
                        this,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/background_race.jpg", 0,
                        0);

        // Music paths below are relative to music/mcqueen/.
        MusicFactory.setAssetBasePath("music/mcqueen/");
        try {
            // An IOException leaves mMusic unset, and the later null checks skip it.
            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
                    "designer/level" + LEVEL_RACE + ".ogg");
            mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e("Error", e);
        }

        // Sounds load before the cars, which pick engine files by vehicle_config[1].
        load_sounds();

        // All fourteen atlases are handed to the texture manager together.
        mEngine.getTextureManager().loadTextures(Designer_Background_textureatlas, Designer_Parts_textureatlas,
                Designer_Cars_textureatlas, Designer_Buttons_textureatlas, Designer_Buttons2_textureatlas,
                Designer_Animations_textureatlas1, Designer_Animations_textureatlas2, Designer_Animations_textureatlas3,
                Designer_Track_textureatlas, Designer_indicators_textureatlas, Designer_Numbers_textureatlas3,
                Designer_Weather_textureatlas1, Designer_Weather_textureatlas2, Designer_BannersIndicators_textureatlas1);
        // Forces the loaded textures to be uploaded again.
        mEngine.getTextureManager().reloadTextures();

        // Touch areas are tried from the last registered to the first, so later-registered buttons
        // get touches first.
        DesignerScene.setOnAreaTouchTraversalFrontToBack();

        this.mScrollDetector = new SurfaceScrollDetector(this);

        // Scroll detection is switched on, while onScroll does nothing.
        mScrollDetector.setEnabled(true);

        // onSceneTouchEvent returns true, so scene touches are consumed.
        DesignerScene.setOnSceneTouchListener(this);
        // Keeps a touch's move and up events going to the area that received its down event.
        DesignerScene.setTouchAreaBindingEnabled(true);

        // The Vibrator used by every vibrate call in this class.
        vibration = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The engine's own vibrator support is enabled as well.
        mEngine.enableVibrator(this);

        // The shared status area is moved into this scene.
        mcqueen_game_commons.cStatus.detachSelf();
        DesignerScene.attachChild(mcqueen_game_commons.cStatus);

        // Signal textures into the parts atlas at distinct x positions.
        signal_slow_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
                Designer_path + "slow.png", 506, 0, 1, 1, this);
        signal_stop_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
                Designer_path + "terrain/tlight0.png", 596, 0, 3, 1, this);

        // Police waypoint textures from the parts atlas, at (361, 201) and (510, 201).
        waypoint_police0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
                Designer_path + "police0.png", 361, 201, 1, 1, this);

        waypoint_police0_collbox_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Parts_textureatlas, Designer_path + "police0_collbox.png", 510, 201, 1,
                1, this);

        // Four-frame start light strip used by tStartLight.
        startlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
                Designer_path + "start_light.png", 151, 151, 1, 4, this);

        // 3x3 highlight strips; the big one sits at atlas x 301 beside the small one.
        highlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3,
                Designer_path + "button_marker.png", 0, 0, 3, 3, this);
        highlight_texture_big = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Animations_textureatlas3, Designer_path + "button_marker_big.png", 301, 0, 3,
                3, this);

        // Three explosions sharing the same frames; they are attached hidden further down and
        // shown on a fatal crash.
        mcqueen_explosion = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 30, 0.f, 0.f,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
                        Designer_path + "fx/ex1.png", 0, 543, 5, 4, this), 1.f, this,
                mcqueen_game_commons.gEngine, 350, 280, 5, 4, 45L, 0, false, 2, 4);

        opponent1_explosion = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 30, 0.f, 0.f,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
                        Designer_path + "fx/ex1.png", 0, 543, 5, 4, this), 1.f, this,
                mcqueen_game_commons.gEngine, 350, 280, 5, 4, 45L, 0, false, 2, 5);

        opponent2_explosion = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 30, 0.f, 0.f,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
                        Designer_path + "fx/ex1.png", 0, 543, 5, 4, this), 1.f, this,
                mcqueen_game_commons.gEngine, 350, 280, 5, 4, 45L, 0, false, 2, 6);


        // Frames kept for the non-fatal crash explosions built inside the scene handler.
        impact_explosion = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
                Designer_path + "fx/ex1.png", 0, 543, 5, 4, this);

        // Speed button at (7, 479) and brake at (901, 479), both Z 110, from the buttons atlas.
        speed_button = new mcqueen_racemap_button_speed_race1(7, 479,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "speed_button2.png", 0, 0, 1, 3, this), this, this);
        speed_button.setZIndex(110);

        // Brake image at atlas x 110, beside the speed image at 0.
        brake_button = new mcqueen_racemap_button_brake_race1(901, 479,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "brake_button2.png", 110, 0, 1, 3, this), this, this);
        brake_button.setZIndex(110);

        // Start, race, reload and exit at x 355, 441, 541 and 627 on y 520, all Z 115 so they draw
        // above the Z-110 highlights.
        start_engine_designer_button = new mcqueen_racemap_button_generic_race1(1, 355, 520,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "engine_start.png", 220, 0, 1, 3, this), this, this);
        start_engine_designer_button.setZIndex(115);

        race_designer_button = new mcqueen_racemap_button_generic_race1(2, 441, 520,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "race_start.png", 289, 0, 1, 3, this), this, this);
        race_designer_button.setZIndex(115);

        reload_designer_button = new mcqueen_racemap_button_generic_race1(3, 541, 520,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "reload_button.png", 359, 0, 1, 3, this), this, this);
        reload_designer_button.setZIndex(115);

        exit_designer_button = new mcqueen_racemap_button_generic_race1(4, 627, 520,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "quit_button.png", 429, 0, 1, 3, this), this, this);
        exit_designer_button.setZIndex(115);

        // Small highlights start at (340, 504), 15 units left of and 16 above the start button.
        // The big ones at (-13, 459) and (881, 459) are 20 left of and 20 above the speed and
        // brake buttons.
        button_highlight1 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 21, 340, 504,
                highlight_texture, 1.f, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70L, 1, true, 2, 3);

        button_highlight1.setZIndex(110);

        button_highlight2 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 21, 340, 504,
                highlight_texture, 1.f, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70L, 1, true, 2, 3);

        button_highlight2.setZIndex(110);

        // The big highlights use the second 3x3 strip.
        button_highlight_big_L = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 21, -13,
                459, highlight_texture_big, 1.f, this, mcqueen_game_commons.gEngine, 300, 300,
                3, 3, 70L, 1, true, 2, 3);

        button_highlight_big_L.setZIndex(110);

        button_highlight_big_R = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 21, 881,
                459, highlight_texture_big, 1.f, this, mcqueen_game_commons.gEngine, 300, 300,
                3, 3, 70L, 1, true, 2, 3);

        button_highlight_big_R.setZIndex(110);

        // Bottom, left and right bars at Z 105, framing the buttons.
        bottomBar = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 20, 331, 498,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas,
                        Designer_path + "bottom_bar.png", 0, 0, 1, 1, this), 1.f, this,
                mcqueen_game_commons.gEngine, 392, 102, 1, 1, 70L, 1, true, 0, 0);

        bottomBar.setZIndex(105);

        leftBar = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 20, 0, 435,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas,
                        Designer_path + "left_bar.png", 400, 0, 1, 1, this), 1.f, this,
                mcqueen_game_commons.gEngine, 158, 166, 1, 1, 70L, 1, true, 0, 0);

        leftBar.setZIndex(105);

        rightBar = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 20, 864, 435,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas,
                        Designer_path + "right_bar.png", 560, 0, 1, 1, this), 1.f, this,
                mcqueen_game_commons.gEngine, 160, 166, 1, 1, 70L, 1, true, 0, 0);

        rightBar.setZIndex(105);

        // Scene-wide handler, run every frame: jump effects during a race, then player crashes,
        // then the police station and arrest checks.
        DesignerScene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Jumps apply to all four cars whenever a race is running.
                if (isRaceEnabled) {
                    // Every shape in the jump array is tested against each car.
                    for (final Shape sprite : Jumps_collisionSprites) {

                        // The player is tested through its collision box, which follows the smoke
                        // marker.
                        if (sprite.collidesWith(collBox_mcqueen)) {

                            // ScaleAtModifier scales about local point (30, 30): from 1 to 2 over
                            // 0.3 s, then from 2 to 1 over 0.5 s. A new pair is registered on
                            // every frame of overlap, so crossing the jump stacks several.
                            ScaleAtModifier entityModifier_UP = new ScaleAtModifier(0.3f, 1, 2, 30.f, 30.f);
                            ScaleAtModifier entityModifier_DOWN = new ScaleAtModifier(0.5f, 2, 1, 30.f, 30.f);
                            // The sequence runs the up step and then the down step.
                            mcqueen.registerEntityModifier(new SequenceEntityModifier(entityModifier_UP, entityModifier_DOWN));

                        }

                        if (sprite.collidesWith(collBox_opponent1)) {
                            ScaleAtModifier entityModifier_UP = new ScaleAtModifier(0.3f, 1, 2, 30.f, 30.f);
                            ScaleAtModifier entityModifier_DOWN = new ScaleAtModifier(0.5f, 2, 1, 30.f, 30.f);
                            opponent1.registerEntityModifier(new SequenceEntityModifier(entityModifier_UP, entityModifier_DOWN));
                        }

                        if (sprite.collidesWith(collBox_opponent2)) {
                            ScaleAtModifier entityModifier_UP = new ScaleAtModifier(0.3f, 1, 2, 30.f, 30.f);
                            ScaleAtModifier entityModifier_DOWN = new ScaleAtModifier(0.5f, 2, 1, 30.f, 30.f);
                            opponent2.registerEntityModifier(new SequenceEntityModifier(entityModifier_UP, entityModifier_DOWN));

                        }

                        // The police car is tested by its sprite rather than its collision box.
                        if (sprite.collidesWith(police)) {
                            ScaleAtModifier entityModifier_UP = new ScaleAtModifier(0.3f, 1, 2, 30.f, 30.f);
                            ScaleAtModifier entityModifier_DOWN = new ScaleAtModifier(0.5f, 2, 1, 30.f, 30.f);
                            police.registerEntityModifier(new SequenceEntityModifier(entityModifier_UP, entityModifier_DOWN));

                        }

                    }
                }

                // Crashes count only during a race, after the first lap, and at least 3000 ms
                // after the last counted crash.
                if (isRaceEnabled &&
                        isCollisionEnabled && mcqueen_designer_AI.mcqueen_collides_delay_cTime <= System.currentTimeMillis()) {

                    // Crash with opponent1.
                    if (collBox_mcqueen.collidesWith(collBox_opponent1) == true) {
                        // Each counted crash raises the total by one, whichever opponent it was
                        // with.
                        IS_MCQUEEN_COLLISIONED += 1;
                        // 300 ms vibration per counted crash.
                        vibration.vibrate(300);

                        // Crashes 1, 2 and 3 each flash the damage highlight and hide one icon,
                        // from right to left.
                        switch (IS_MCQUEEN_COLLISIONED) {
                            case 1: {
                                // The damage highlight is made visible before its fade-in.
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L2.setVisible(false);
                            }
                            break;
                            case 2: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L1.setVisible(false);
                            }
                            break;
                            case 3: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L0.setVisible(false);
                            }
                            break;
                        }


                        // The fourth crash ends the race: all three cars explode at 1.75 scale
                        // centred on their positions, the crash sound plays, the race stops and
                        // the interstitial shows if loaded.
                        if (IS_MCQUEEN_COLLISIONED >= 4) {
                            // Each explosion takes its car's rotation and is centred by half its
                            // own size.
                            opponent1_explosion.setRotation(opponent1.getRotation());
                            opponent1_explosion.setPosition(opponent1.getX() - (opponent1_explosion.getWidth() * 0.5f),
                                    opponent1.getY() - (opponent1_explosion.getHeight() * 0.5f));
                            opponent1_explosion.setVisible(true);
                            opponent1_explosion.setScale(1.75f);
                            opponent1_explosion.oThis_object_animate_now = true;

                            opponent2_explosion.setRotation(opponent2.getRotation());
                            opponent2_explosion.setPosition(opponent2.getX() - (opponent2_explosion.getWidth() * 0.5f),
                                    opponent2.getY() - (opponent2_explosion.getHeight() * 0.5f));
                            opponent2_explosion.setVisible(true);
                            opponent2_explosion.setScale(1.75f);
                            opponent2_explosion.oThis_object_animate_now = true;


                            // The player's explosion uses the same centring.
                            mcqueen_explosion.setRotation(mcqueen.getRotation());
                            mcqueen_explosion.setPosition(mcqueen.getX() - (mcqueen_explosion.getWidth() * 0.5f),
                                    mcqueen.getY() - (mcqueen_explosion.getHeight() * 0.5f));
                            mcqueen_explosion.setVisible(true);
                            mcqueen_explosion.setScale(1.75f);
                            mcqueen_explosion.oThis_object_animate_now = true;

                            // The crash sound plays only if it loaded and is not already playing.
                            if (crash != null) {
                                if (!crash.isPlaying()) {
                                    crash.start();
                                }
                            }

                            vibration.vibrate(600);

                            // Teardown runs before the ad is requested on the UI thread.
                            StopDisable_race();

                            // The ad is shown through runOnUiThread because this handler runs on
                            // the engine's update thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (interstitial.isLoaded()) {
                                        interstitial.show();
                                    }
                                }
                            });

                        } else {
                            // Non-fatal crash: the alert sound and a one-off explosion at the
                            // player's position.
                            if (crash_alert != null) {
                                if (!crash_alert.isPlaying()) {
                                    crash_alert.start();
                                }
                            }
                            // A new entity per hit, attached to the scene at Z 60.
                            mcqueen_racemap_animated_part_race1 explosion = new mcqueen_racemap_animated_part_race1(
                                    mcqueen_game_commons.get_id(), 30, 0.f, 0.f, impact_explosion, 1.f,
                                    mcqueen_progressbar_designer_racemap1_Activity.this, mcqueen_game_commons.gEngine,
                                    350, 280, 5, 4, 45L, 0, false, 2, 6);

                            // The explosion takes the player's rotation and is centred by half the
                            // car's size.
                            explosion.setRotation(mcqueen.getRotation());
                            // Z 60 places it above the path lines and particles and below the
                            // Z-100 clouds.
                            explosion.setZIndex(60);
                            explosion.setScale(1.75f);
                            // The explosion is offset by half the car's width and height from the
                            // car's position.
                            explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth() * 0.5f),
                                    mcqueen.getY() - (mcqueen.getHeight() * 0.5f));
                            explosion.setVisible(true);
                            explosion.oThis_object_animate_now = true;

                            // Detaching before attaching, the class pattern.
                            explosion.detachSelf();
                            DesignerScene.attachChild(explosion);

                        }

                        // 3000 ms cooldown. Both opponent checks run in the same frame, so
                        // touching both at once counts two crashes.
                        mcqueen_designer_AI.mcqueen_collides_delay_cTime = System.currentTimeMillis() + 3000;
                    }

                    // Same handling for opponent2.
                    if (collBox_mcqueen.collidesWith(collBox_opponent2) == true) {
                        IS_MCQUEEN_COLLISIONED += 1;
                        vibration.vibrate(300);

                        // Same damage steps as for opponent1.
                        switch (IS_MCQUEEN_COLLISIONED) {
                            case 1: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L2.setVisible(false);
                            }
                            break;
                            case 2: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L1.setVisible(false);
                            }
                            break;
                            case 3: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L0.setVisible(false);
                            }
                            break;
                        }

                        // Fourth crash: same explosions and teardown.
                        if (IS_MCQUEEN_COLLISIONED >= 4) {
                            opponent1_explosion.setRotation(opponent1.getRotation());
                            opponent1_explosion.setPosition(opponent1.getX() - (opponent1_explosion.getWidth() * 0.5f),
                                    opponent1.getY() - (opponent1_explosion.getHeight() * 0.5f));
                            opponent1_explosion.setVisible(true);
                            opponent1_explosion.setScale(1.75f);
                            opponent1_explosion.oThis_object_animate_now = true;

                            opponent2_explosion.setRotation(opponent2.getRotation());
                            opponent2_explosion.setPosition(opponent2.getX() - (opponent2_explosion.getWidth() * 0.5f),
                                    opponent2.getY() - (opponent2_explosion.getHeight() * 0.5f));
                            opponent2_explosion.setVisible(true);
                            opponent2_explosion.setScale(1.75f);
                            opponent2_explosion.oThis_object_animate_now = true;


                            mcqueen_explosion.setRotation(mcqueen.getRotation());
                            mcqueen_explosion.setPosition(mcqueen.getX() - (mcqueen_explosion.getWidth() * 0.5f),
                                    mcqueen.getY() - (mcqueen_explosion.getHeight() * 0.5f));
                            mcqueen_explosion.setVisible(true);
                            mcqueen_explosion.setScale(1.75f);
                            mcqueen_explosion.oThis_object_animate_now = true;

                            if (crash != null) {
                                if (!crash.isPlaying()) {
                                    crash.start();

                                }
                            }

                            vibration.vibrate(600);

                            // Teardown, then the ad on the UI thread.
                            StopDisable_race();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (interstitial.isLoaded()) {
                                        interstitial.show();
                                    }
                                }
                            });

                        } else {
                            // Non-fatal crash with opponent2.
                            if (crash_alert != null) {
                                if (!crash_alert.isPlaying()) {
                                    crash_alert.start();
                                }
                            }

                            mcqueen_racemap_animated_part_race1 explosion = new mcqueen_racemap_animated_part_race1(
                                    mcqueen_game_commons.get_id(), 30, 0.f, 0.f, impact_explosion, 1.f,
                                    mcqueen_progressbar_designer_racemap1_Activity.this, mcqueen_game_commons.gEngine,
                                    350, 280, 5, 4, 45L, 0, false, 2, 6);

                            explosion.setRotation(mcqueen.getRotation());
                            explosion.setZIndex(60);
                            explosion.setScale(1.75f);
                            explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth() * 0.5f),
                                    mcqueen.getY() - (mcqueen.getHeight() * 0.5f));
                            explosion.setVisible(true);
                            explosion.oThis_object_animate_now = true;

                            explosion.detachSelf();
                            DesignerScene.attachChild(explosion);
                        }

                        // The cooldown restarts from this crash.
                        mcqueen_designer_AI.mcqueen_collides_delay_cTime = System.currentTimeMillis() + 3000;

                    }
                }

                // Police logic also waits for the first lap.
                if (isRaceEnabled && isCollisionEnabled) {
                    // Without a chase, the police station is checked.
                    if (!isPoliceEnabled) {
                        // The station array holds collBox_policeStation.
                        for (final Shape spriteC : Police_collisionSprites) {
                            // A station hit counts only at speed 9 or more.
                            if (collBox_mcqueen.collidesWith(spriteC) && mcqueen_speed_inc >= 9.f) {

                                vibration.vibrate(300);

                                // Values 0 to 2 give an alert. The count rises only when the alert
                                // could start, so frames overlapping while it plays add nothing.
                                if (IS_MCQUEEN_POLICE_WARNED <= 2) {
                                    if (police_alert_sound != null) {
                                        if (!police_alert_sound.isPlaying()) {
                                            police_alert_sound.start();
                                            // The parked police car animates with each alert.
                                            IS_MCQUEEN_POLICE_WARNED += 1;
                                            police_standalone.oThis_object_animate_now = true;
                                        }
                                    }


                                } else {
                                    // At 3 the chase starts: the police car, marker and box are
                                    // unfrozen and shown, and the parked car is hidden.
                                    isPoliceEnabled = true;
                                    // Unfreezing lets the police path loop and AI handler run
                                    // again.
                                    police.setIgnoreUpdate(false);
                                    smoke_police.setIgnoreUpdate(false);
                                    collBox_police.setIgnoreUpdate(false);
                                    police_particle.setParticlesSpawnEnabled(true);
                                    police_particle.setVisible(true);
                                    police_engine_fire_particle.setVisible(false);
                                    police_particle.setParticlesSpawnEnabled(false);
                                    // The chasing car replaces the parked one on screen.
                                    police.setVisible(true);
                                    police_standalone.setVisible(false);
                                    police.oThis_object_animate_now = true;

                                    // Called without a null check, unlike the other sound starts.
                                    police_chase_sound.start();

                                    // A 1000 ms grace period before an arrest can happen.
                                    mcqueen_designer_AI.police_RUNdelay_cTime = System.currentTimeMillis() + 1000;
                                }
                            }
                        }

                    } else {
                        // During a chase, touching the police car after the grace period is an
                        // arrest.
                        if (mcqueen_designer_AI.police_RUNdelay_cTime <= System.currentTimeMillis()) {
                            // PoliceCar_collisionSprites holds the police sprite itself.
                            for (final Shape spriteD : PoliceCar_collisionSprites) {
                                if (collBox_mcqueen.collidesWith(spriteD)) {
                                    // Arrest banner, result indicators and the lose sound, with
                                    // the same teardown as a loss.
                                    you_arrest_banner.setAlpha(0.f);
                                    you_arrest_banner.setVisible(true);
                                    you_arrest_banner.fadeIn();

                                    Disable_all_elements();

                                    mcqueen_designer_AI.reload_indicator.setVisible(true);
                                    mcqueen_designer_AI.reload_indicator.fadeIn();

                                    mcqueen_designer_AI.exit_indicator.setVisible(true);
                                    mcqueen_designer_AI.exit_indicator.fadeIn();

                                    vibration.vibrate(600);

                                    // Teardown before the ad on the UI thread.
                                    StopDisable_race();

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (interstitial.isLoaded()) {
                                                interstitial.show();
                                            }
                                        }
                                    });

                                    // The lose sound plays if it loaded and is not already
                                    // playing.
                                    if (lose != null) {
                                        if (!lose.isPlaying()) {
                                            lose.start();
                                        }
                                    }

                                }
                            }
                        }

                    }

                }
            }
        });

        // On a fresh load mMusic was just created and is not playing, so the else branch starts
        // it.
        try {
            // A playing track is stopped and released instead.
            if (mMusic != null && mMusic.isPlaying()) {
                mMusic.stop();
                mMusic.release();
            } else if (mMusic != null) {
                mMusic.play();
            }
        } catch (final IllegalStateException e) {
        }

        // Reads the track points of the current level from race_info.xml.
        AssetManager assetManager = getAssets();
        InputStream stream = null;
        // A missing file leaves stream null, and the whole parse is skipped.
        try {
            stream = assetManager.open("images/mcqueen/designer/levels/level" + LEVEL_RACE
                    + "/race_info.xml");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // Without the file no track lines exist, and create_police below cannot find a start line.
        if (stream != null) {
            DocumentBuilderFactory dbf = null;
            DocumentBuilder db = null;
            Document document = null;

            // Non-validating, namespace-aware parser that drops whitespace-only text between
            // elements.
            dbf = DocumentBuilderFactory.newInstance();
            // No DTD or schema validation.
            dbf.setValidating(false);
            dbf.setIgnoringComments(false);
            // Whitespace between elements is ignored.
            dbf.setIgnoringElementContentWhitespace(true);
            // Element names are matched with namespace awareness.
            dbf.setNamespaceAware(true);

            try {
                // On a configuration error db stays null.
                db = dbf.newDocumentBuilder();
            } catch (final ParserConfigurationException e) {
                e.printStackTrace();
            }

            try {
                try {
                    // Parse errors are printed; document then stays null.
                    document = db.parse(stream);
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            } catch (final SAXException e) {
                e.printStackTrace();
            }

            // The root element of the parsed file.
            Element root = document.getDocumentElement();

            // Needs exactly one RaceTrackLineMap element; otherwise no lines are added.
            final NodeList deadNodeList = root.getElementsByTagName("RaceTrackLineMap");

            // Exactly one map element is required.
            if (deadNodeList.getLength() == 1) {
                Element carElement = (Element) deadNodeList.item(0);

                // max must parse as an integer and be positive for any lines to be read; the
                // number of points read comes from the child elements.
                int count = Integer.parseInt(carElement.getAttribute("max"));
                Vector2 FirstPoint = null;
                Vector2 LastPoint = null;

                // A positive max is required before any points are read.
                if (count > 0) {

                    // Every RaceTrackLine element below the map is one point.
                    final NodeList entitiesItemsNodList = carElement.getElementsByTagName("RaceTrackLine");

                    final int numEntities = entitiesItemsNodList.getLength();

                    // One point per RaceTrackLine element, in document order.
                    for (int idx = 0; idx < numEntities; idx++) {
                        final Element entityElement = (Element) entitiesItemsNodList.item(idx);

                        // id must be an integer or parseInt throws, although its value is not
                        // kept.
                        Integer.parseInt(entityElement
                                .getAttribute("id"));

                        // Only x1 and y1 are read; each line's end comes from the next point.
                        final float LineX_start = Float.parseFloat(entityElement
                                .getAttribute("x1"));
                        final float LineY_start = Float.parseFloat(entityElement
                                .getAttribute("y1"));

                        // Only tline 0 is handled; other types add nothing.
                        final int IWtype = Integer.parseInt(entityElement.getAttribute("tline"));

                        Line lineMap = null;
                        // The switch has a single case, for type 0.
                        switch (IWtype) {
                            case 0: {
                                // Point 0 becomes FirstPoint, point 1 closes the first line, and
                                // each later point extends from LastPoint. Points A, B, C, D give
                                // AB, BC and CD, plus the closing DA below, so N points give N
                                // lines. The first two points must have tline 0 because later
                                // branches read FirstPoint and LastPoint.
                                if (idx == 0) {
                                    FirstPoint = new Vector2(LineX_start, LineY_start);
                                }
                                else {
                                    // The second point closes the first line.
                                    if (idx == 1) {
                                        Vector2 SecondPoint = new Vector2(LineX_start, LineY_start);
                                        lineMap = new Line(FirstPoint.x, FirstPoint.y, SecondPoint.x, SecondPoint.y);
                                        track_raceTrack_MapLine.add(lineMap);
                                        Log.d("RACETRACK LINE", "RACETRACK LINE ID:" + idx + " LINE X1:" + FirstPoint.x + " Y1:" + FirstPoint.y + " X2:" + SecondPoint.x
                                                + " LINE Y2:" + SecondPoint.y);
                                        LastPoint = SecondPoint;
                                    }
                                    else {
                                        // Each later point extends the track from the previous
                                        // point.
                                        Vector2 CurrentPoint = new Vector2(LineX_start, LineY_start);
                                        // Line from the previous point to the current one.
                                        lineMap = new Line(LastPoint.x, LastPoint.y, CurrentPoint.x, CurrentPoint.y);
                                        Log.d("RACETRACK LINE", "RACETRACK LINE ID:" + idx + " LINE X1:" + LastPoint.x + " Y1:" + LastPoint.y + " X2:" + CurrentPoint.x
                                                + " LINE Y2:" + CurrentPoint.y);
                                        track_raceTrack_MapLine.add(lineMap);
                                        LastPoint = CurrentPoint;
                                    }
                                }
                            }
                            break;

                        }
                    }
                    // Close the track loop back to the first point
                    Line lineMap = new Line(LastPoint.x, LastPoint.y, FirstPoint.x, FirstPoint.y);
                    // Logs the closing line.
                    Log.d("RACETRACK LINE", "RACETRACK LAST LINE X1:" + LastPoint.x + " Y1:" + LastPoint.y + " X2:" + FirstPoint.x
                            + " LINE Y2:" + FirstPoint.y);
                    // The closing line makes the track a closed loop; all car paths inherit that
                    // loop.
                    track_raceTrack_MapLine.add(lineMap);
                }
            }
        }

        // Level background with the same GL setup override as the loading sprite, at Z 1.
        final Sprite mbackground = new Sprite(0, 0, Designer_background) {
            @Override
            protected void onInitDraw(GL10 pGL) {
                super.onInitDraw(pGL);
                GLHelper.enableTextures(pGL);
                GLHelper.enableTexCoordArray(pGL);
                GLHelper.enableDither(pGL);
            }
        };

        // Z 1 keeps the background under the particles at 14 and the paths at 15, and above the
        // collision boxes at 0.
        mbackground.setZIndex(1);

        try {
            // Pauses the loading thread for 300 ms before the background is attached.
            Thread.sleep(300L);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }

        // Attached after the pause.
        mbackground.detachSelf();
        DesignerScene.attachChild(mbackground);

        // Police station box image from the level folder at parts atlas (510, 201), the same
        // position used for police0_collbox.png earlier.
        collBox_policeStation_tx = PixelPerfectTextureRegionFactory
                .createFromAsset(
                        Designer_Parts_textureatlas,
                        this,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/policecollbox.png",
                        510,
                        201);

        // Fixed station box at (546, 340).
        collBox_policeStation = new PixelPerfectSprite(546,340,
                collBox_policeStation_tx);

        collBox_policeStation.detachSelf();
        collBox_policeStation.setVisible(true);
        collBox_policeStation.setZIndex(0);
        DesignerScene.attachChild(collBox_policeStation);

        // Jump box image from the level folder at parts atlas (690, 201).
        collBox_Jump1_tx = PixelPerfectTextureRegionFactory
                .createFromAsset(
                        Designer_Parts_textureatlas,
                        this,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/jumpcollbox.png",
                        690,
                        201);

        // Fixed jump box at (236, 238).
        collBox_Jump1 = new PixelPerfectSprite(236,238,
                collBox_Jump1_tx);

        collBox_Jump1.detachSelf();
        collBox_Jump1.setVisible(true);
        collBox_Jump1.setZIndex(0);
        DesignerScene.attachChild(collBox_Jump1);

        // The police loop starts at track line index 26, so race_info.xml must yield at least 27
        // lines, that is 27 points.
        create_police(track_raceTrack_MapLine, track_raceTrack_MapLine.get(26));

        // Four-frame start light at (402, 84), frozen until enable_race starts it.
        tStartLight = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 17, 402, 84,
                startlight_texture, 1.f, this, mcqueen_game_commons.gEngine, 210, 240, 1, 4, 1000L, 0,
                false, 2, 1);

        tStartLight.detachSelf();
        DesignerScene.attachChild(tStartLight);

        // Its animation stays off until enable_race.
        tStartLight.oThis_object_animate_now = false;

        // The three explosions are attached hidden; only a fatal crash shows them.
        mcqueen_explosion.detachSelf();
        mcqueen_explosion.setVisible(false);
        DesignerScene.attachChild(mcqueen_explosion);

        opponent1_explosion.detachSelf();
        opponent1_explosion.setVisible(false);
        DesignerScene.attachChild(opponent1_explosion);

        opponent2_explosion.detachSelf();
        opponent2_explosion.setVisible(false);
        DesignerScene.attachChild(opponent2_explosion);

        // Banners, lap numbers and indicators come before the cars, because the cars' callbacks
        // use the lap indicator, the result banners and the warning and result indicators.
        create_meters_banners();

        load_lap_numbers();

        create_weather();

        // Warning and result indicators live in mcqueen_designer_AI and must exist before the car
        // callbacks run.
        create_banner_indicators();

        // The cars are built in this order from the same track list.
        create_mcqueen(track_raceTrack_MapLine);

        create_opponent1(track_raceTrack_MapLine);

        create_opponent2(track_raceTrack_MapLine);

        // Bars attached after the cars; Z 105 and the later sort keep them on top.
        bottomBar.detachSelf();
        DesignerScene.attachChild(bottomBar);

        leftBar.detachSelf();
        DesignerScene.attachChild(leftBar);

        rightBar.detachSelf();
        DesignerScene.attachChild(rightBar);

        // Start-engine button becomes active as the first step of play.
        bStartEngine(true);

        DesignerScene.sortChildren();

        // Scene touch listener and binding are set again at the end of loading.
        DesignerScene.setOnSceneTouchListener(this);
        DesignerScene.setTouchAreaBindingEnabled(true);

        // Collision arrays are filled only after every box they reference has been created.
        this.RaceCars_collisionSprites = new Shape[]{this.collBox_opponent1, this.collBox_opponent2};
        this.Mcqueen_collisionSprites = new Shape[]{this.collBox_mcqueen};
        this.Police_collisionSprites = new Shape[]{this.collBox_policeStation};
        // The police car sprite itself is used for arrest checks.
        this.PoliceCar_collisionSprites = new Shape[]{this.police};

        // The jump array holds only collBox_Jump1.
        this.Jumps_collisionSprites = new Shape[]{this.collBox_Jump1};


        // The start hint fades in to guide the first tap.
        mcqueen_designer_AI.startEngine_indicator.setVisible(true);
        mcqueen_designer_AI.startEngine_indicator.fadeIn();

        DesignerScene.sortChildren();
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        // Back, menu, search and soft-right all leave this screen.
        if(pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_SEARCH || pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT || pKeyCode == KeyEvent.KEYCODE_BACK) {
            // Opens the track activity and finishes this one; the key is consumed.
            this.startActivity(new Intent(mcqueen_progressbar_designer_racemap1_Activity.this, mcqueen_progressbar_track_Activity.class));
            mcqueen_progressbar_designer_racemap1_Activity.this.finish();
            return true;
        } else {
            return super.onKeyDown(pKeyCode, pEvent);
        }
    }

    /**
     * Confirmation dialog; Yes opens the menu activity and finishes this one, No just closes it.
     */
    public void showExitDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the two buttons close it.
        builder.setMessage(":: Do you wanna go to Main Menu ? ::")
                .setCancelable(false)
                .setTitle(":: Exit key detected! ::")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(mcqueen_progressbar_designer_racemap1_Activity.this, mcqueen_progressbar_menu_Activity.class));
                        mcqueen_progressbar_designer_racemap1_Activity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // Built first so the show listener below can reach its buttons.
        final AlertDialog alert = builder.create();
        alert.setIcon(R.mipmap.main_exit);
        // Buttons exist only once the dialog is shown, so the icons are set in this listener.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                Drawable drawable_icon = getResources().getDrawable(R.mipmap.main_icon_ok);
                // Bounds from half to one and a half times the icon width keep its size and shift
                // it right by half its width: a 48-wide icon spans 24 to 72.
                drawable_icon.setBounds((int) (drawable_icon.getIntrinsicWidth() * 0.5), 0, (int) (drawable_icon.getIntrinsicWidth() * 1.5), drawable_icon.getIntrinsicHeight());
                buttonPositive.setCompoundDrawables(drawable_icon, null, null, null);
                Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                drawable_icon = getResources().getDrawable(R.mipmap.main_icon_cancel);
                drawable_icon.setBounds((int) (drawable_icon.getIntrinsicWidth() * 0.5), 0, (int) (drawable_icon.getIntrinsicWidth() * 1.5), drawable_icon.getIntrinsicHeight());
                buttonNegative.setCompoundDrawables(drawable_icon, null, null, null);
            }
        });
        // Shown on the calling thread, which has to be the UI thread.
        alert.show();
    }

    private void create_banner_indicators()
    {
        // Creates the warning, damage and stage indicators on mcqueen_designer_AI. Each is hidden
        // with alpha 0 and attached, so later code only has to make it visible and call fadeIn.
        mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 5.0f, 154.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, this.Designer_path + "warning1.png", 0, 890, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000L, 1000, false, 4, 0, 3.0f);
        mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 5.0f, 217.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, this.Designer_path + "warning2.png", 237, 890, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                        mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000L, 1000, false, 5, 0, 3.0f);
        // Hidden with alpha 0 so the first fadeIn starts from transparent.
        mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false); mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0.0f); mcqueen_designer_AI.speed_HighCornersWarning.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);
        mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false); mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0.0f); mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);
        // The damage highlight sits over the damage frame area.
        mcqueen_designer_AI.damage_highlight = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 140, 10.0f, 86.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "damagehighlight.png", 0, 150, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 222, 100, 1, 1, 1000L, 1000, false, 6, 0, 3.0f);
        mcqueen_designer_AI.damage_highlight.setVisible(false); mcqueen_designer_AI.damage_highlight.setAlpha(0.0f); mcqueen_designer_AI.damage_highlight.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.damage_highlight);

        // Start, race, reload and exit hints sit near their buttons at y 379, except exit at 418.
        mcqueen_designer_AI.startEngine_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 261.0f, 379.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "start_indicator.png", 0, 0, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000L, 1000, false, 0, 0, 6.0f);
        mcqueen_designer_AI.startRace_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 351.0f, 379.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "race_indicator.png", 161, 0, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000L, 1000, false, 1, 0, 6.0f);
        mcqueen_designer_AI.reload_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 535.0f, 379.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "again_indicator.png", 323, 0, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000L, 1000, false, 2, 0, 6.0f);
        mcqueen_designer_AI.exit_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 672.0f, 418.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "exit_indicator.png", 483, 0, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000L, 1000, false, 3, 0, 6.0f);
        // Same hidden start state for the stage hints.
        mcqueen_designer_AI.startEngine_indicator.setVisible(false); mcqueen_designer_AI.startEngine_indicator.setAlpha(0.0f); mcqueen_designer_AI.startEngine_indicator.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.startEngine_indicator);
        mcqueen_designer_AI.startRace_indicator.setVisible(false); mcqueen_designer_AI.startRace_indicator.setAlpha(0.0f); mcqueen_designer_AI.startRace_indicator.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.startRace_indicator);
        mcqueen_designer_AI.reload_indicator.setVisible(false); mcqueen_designer_AI.reload_indicator.setAlpha(0.0f); mcqueen_designer_AI.reload_indicator.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.reload_indicator);
        mcqueen_designer_AI.exit_indicator.setVisible(false); mcqueen_designer_AI.exit_indicator.setAlpha(0.0f); mcqueen_designer_AI.exit_indicator.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.exit_indicator);
    }

    /**
     * Consumes every scene touch without acting on it; buttons act through their touch areas.
     */
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) { return true; }

    /**
     * Scroll events are ignored.
     */
    public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY){ }

    @Override
    public void onCreate(final Bundle pSavedInstanceState) {
        // Layout and render surface are set up by the superclass before adView is looked up.
        super.onCreate(pSavedInstanceState);

        // Google AdMob config
        adView = (AdView) this.findViewById(R.id.adView);
        // Transparent until an ad fills it.
        adView.setBackgroundColor(Color.TRANSPARENT);
        // The banner becomes visible only once an ad has loaded.
        adView.setAdListener(new AdListener() { @Override public void onAdLoaded() { adView.setVisibility(View.VISIBLE); } });
        // One request for the banner.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Create the interstitial
        interstitial = new InterstitialAd(this);
        // Ad unit id for the interstitial; it must be set before fetchAd starts a load.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Starts the interstitial load now so it may be ready when a race ends.
        fetchAd();
    }

    /**
     * Button callback with no action here.
     */
    public void onClick(mcqueen_racemap_button pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) { }

    /**
     * Creates and prepares every sound. A player whose asset fails is released and set to null,
     * which is why each start site checks for null.
     */
    public void load_sounds()
    {
        // Outer catch for the IOException from SoundFactory. If that throws, every player after it
        // is skipped and stays null.
        try {
            // Each player is prepared asynchronously, and looping is set per sound: only the chase
            // sound loops.
            this.police_alert_sound = new mcqueen_game_mediaplayerEx(); try { this.police_alert_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_alert.ogg"); this.police_alert_sound.prepareAsync(); this.police_alert_sound.setLooping(false); } catch (IOException e) { this.police_alert_sound.release(); this.police_alert_sound = null; e.printStackTrace(); }
            // The chase sound loops until paused at the end of a chase.
            this.police_chase_sound = new mcqueen_game_mediaplayerEx(); try { this.police_chase_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_chase.ogg"); this.police_chase_sound.prepareAsync(); this.police_chase_sound.setLooping(true); } catch (IOException e) { this.police_chase_sound.release(); this.police_chase_sound = null; e.printStackTrace(); }
            // The engine rev is a Sound, not a player, chosen by vehicle_config[1], the same index
            // as the engine particle images.
            this.mc_queen_engine_sound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + "rev.ogg");
            // The engine start sound uses the same index without the rev suffix.
            this.engine_sound1 = new mcqueen_game_mediaplayerEx(); try { this.engine_sound1.setDataSourceFromAsset(getAssets(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + ".ogg"); this.engine_sound1.prepareAsync(); this.engine_sound1.setLooping(false); } catch (IOException e) { this.engine_sound1.release(); this.engine_sound1 = null; e.printStackTrace(); }
            this.race_beep = new mcqueen_game_mediaplayerEx(); try { this.race_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/startbeep.ogg"); this.race_beep.prepareAsync(); this.race_beep.setLooping(false); } catch (IOException e) { this.race_beep.release(); this.race_beep = null; e.printStackTrace(); }
            this.win = new mcqueen_game_mediaplayerEx(); try { this.win.setDataSourceFromAsset(getAssets(), "sounds/designer/win.ogg"); this.win.prepareAsync(); this.win.setLooping(false); } catch (IOException e) { this.win.release(); this.win = null; e.printStackTrace(); }
            this.lose = new mcqueen_game_mediaplayerEx(); try { this.lose.setDataSourceFromAsset(getAssets(), "sounds/designer/lose.ogg"); this.lose.prepareAsync(); this.lose.setLooping(false); } catch (IOException e) { this.lose.release(); this.lose = null; e.printStackTrace(); }
            this.skid = new mcqueen_game_mediaplayerEx(); try { this.skid.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_drift.ogg"); this.skid.prepareAsync(); this.skid.setLooping(false); } catch (IOException e) { this.skid.release(); this.skid = null; e.printStackTrace(); }
            this.high_speed_alert = new mcqueen_game_mediaplayerEx(); try { this.high_speed_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert0.ogg"); this.high_speed_alert.prepareAsync(); this.high_speed_alert.setLooping(false); } catch (IOException e) { this.high_speed_alert.release(); this.high_speed_alert = null; e.printStackTrace(); }
            this.crash_alert = new mcqueen_game_mediaplayerEx(); try { this.crash_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert1.ogg"); this.crash_alert.prepareAsync(); this.crash_alert.setLooping(false); } catch (IOException e) { this.crash_alert.release(); this.crash_alert = null; e.printStackTrace(); }
            this.crash = new mcqueen_game_mediaplayerEx(); try { this.crash.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_crash.ogg"); this.crash.prepareAsync(); this.crash.setLooping(false); } catch (IOException e) { this.crash.release(); this.crash = null; e.printStackTrace(); }
            this.booster = new mcqueen_game_mediaplayerEx(); try { this.booster.setDataSourceFromAsset(getAssets(), "sounds/designer/booster.ogg"); this.booster.prepareAsync(); this.booster.setLooping(false); } catch (IOException e) { this.booster.release(); this.booster = null; e.printStackTrace(); }
            this.skid_end = new mcqueen_game_mediaplayerEx(); try { this.skid_end.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_skid_end.ogg"); this.skid_end.prepareAsync(); this.skid_end.setLooping(false); } catch (IOException e) { this.skid_end.release(); this.skid_end = null; e.printStackTrace(); }
            this.lap_beep = new mcqueen_game_mediaplayerEx(); try { this.lap_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/lap.ogg"); this.lap_beep.prepareAsync(); this.lap_beep.setLooping(false); } catch (IOException e) { this.lap_beep.release(); this.lap_beep = null; e.printStackTrace(); }
            this.brake_sound0 = new mcqueen_game_mediaplayerEx(); try { this.brake_sound0.setDataSourceFromAsset(getAssets(), "sounds/designer/brakes0.ogg"); this.brake_sound0.prepareAsync(); this.brake_sound0.setLooping(false); } catch (IOException e) { this.brake_sound0.release(); this.brake_sound0 = null; e.printStackTrace(); }
        } catch (final IOException e) { e.printStackTrace(); }
    }

    /**
     * True when the mobile or Wi-Fi network is connected or connecting. The else branch sets
     * false, which is already the default.
     */
    public boolean isConnectedtoWIFIOn()
    {
          boolean status = false;
          // System connectivity service.
          ConnectivityManager connec = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

          // Any connected or connecting state of either network counts.
          if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                    connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
                    connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                    connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ) {
                status = true;
          } else if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED ) {
                status = false;
          }
        // Defaults to false when neither network is up.
        return(status);
    }

    /**
     * Blocking check for working internet: a GET to a fixed HTTP address with a 5000 ms connect
     * timeout. It is true only on HTTP 200 and false on any IOException. Android rejects network
     * calls on the main thread, so it has to be called off it.
     */
    public boolean ActiveInternetExists()
    {
        boolean result = false;
        // Only a 200 response counts; redirects and other codes give false.
        try{ URL url = new URL("http://www.google.com"); HttpURLConnection urlc = (HttpURLConnection)url.openConnection(); urlc.setRequestProperty("User-Agent", "Android Application"); urlc.setRequestProperty("Connection", "close"); urlc.setConnectTimeout(5000); urlc.connect(); if(urlc.getResponseCode() == 200){ result = true; }else{ result = false; } }catch (IOException e){ result = false; }
        return(result);
    }

    /**
     * Stops and releases every player in turn; a null one throws at that point and the rest are
     * skipped.
     */
    private void release_all_sounds()
    {
            // Each player is stopped before it is released.
            this.police_chase_sound.stop(); this.police_chase_sound.release();
            this.police_alert_sound.stop(); this.police_alert_sound.release();
            this.engine_sound1.stop(); this.engine_sound1.release();
            this.brake_sound0.stop(); this.brake_sound0.release();
            this.race_beep.stop(); this.race_beep.release();
            this.lap_beep.stop(); this.lap_beep.release();
            this.win.stop(); this.win.release();
            this.lose.stop(); this.lose.release();
            this.skid.stop(); this.skid.release();
            this.skid_end.stop(); this.skid_end.release();
            this.crash.stop(); this.crash.release();
            this.booster.stop(); this.booster.release();
            this.high_speed_alert.stop(); this.high_speed_alert.release();
            this.crash_alert.stop(); this.crash_alert.release();
    }

    /**
     * Starts an interstitial load unless one is already pending or the interstitial is missing.
     * Returns true only when a request was sent.
     */
    public boolean fetchAd() {
        boolean boolResult_ = false;

        // The flag blocks a second request while one is pending.
        if (!fetchingAdAndNotShownYet_flag && interstitial != null) {
            // Initiate a generic request to load it with an ad.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);

            // Stays set until showAd displays the ad.
            fetchingAdAndNotShownYet_flag = true;

            boolResult_ = true;
        }

        return boolResult_;
    }

    /**
     * Shows the interstitial if loaded and clears the pending flag, returning true. If not loaded
     * and asked to, it starts a new load when none is pending.
     */
    public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
        boolean boolResult_ = false;

        if (interstitial != null) {
            // Not loaded: optionally start another fetch.
            if (!interstitial.isLoaded()) {
                //--------
                // There's no ad to be shown, so prepare another ad.
                //--------

                if (initiateFetchAdIfNeeded_flag && !fetchingAdAndNotShownYet_flag) {
                    // Only when no load is pending.
                    fetchAd();
                }
            }
            else {
                //--------
                // Ad is ready, so show it!
                //--------

                interstitial.show();
                // Cleared after showing so the next fetchAd can request a new ad.
                fetchingAdAndNotShownYet_flag = false;

                boolResult_ = true;
            }
        }

        // False when nothing was shown.
        return boolResult_;
    }
   
}
