/*
 * Runs race level 3 of the designer game as an AndEngine layout activity. It reads the main track
 * and the lanes from XML assets and offsets each into its own closed lane. The mcqueen car, two
 * opponents, a police car and two trucks then drive those lanes on looping Bezier path modifiers.
 * Android's onCreate starts the ads; AndEngine then calls onLoadEngine, onLoadResources and
 * onLoadScene, and the last hands load_resources_scene to a loader before switching to
 * DesignerScene. Per-car update handlers move sprites, collision boxes and emitters every frame
 * and take a speed step every 100 ms, using static timestamps and flags in mcqueen_designer_AI and
 * mcqueen_game_commons. A scene-wide handler checks collisions and the police station, path
 * callbacks count laps, and a win, a loss, a fourth crash or an arrest ends in StopDisable_race.
 */
package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race3;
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
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import org.andengine.opengl.texture.TextureOptions;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_allAppSavedData;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import javax.microedition.khronos.opengles.GL11;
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
import com.syvilio.R;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.engine.mcqueen_IAsyncCallback;
import com.caltetec.loading.mcqueen_loading_progressbar;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.util.GLHelper;
import java.io.IOException;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.Debug;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import com.google.android.gms.ads.AdListener;
import com.caltetec.designer.core.mcqueen_banner_indicator;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.input.touch.TouchEvent;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

// Race map activity of the designer game: holds the scene, sprite, particle, sound and collision
// fields, the race and track settings, and the texture atlases used by the race map.
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener
{


	// BACKGROUND + EXTRA CARS
	

	public int LEVEL_RACE=3;
	public ArrayList<Vector2> track_raceTrack_MapPoints = new ArrayList<Vector2>();
	/**
	 * Closed polyline of the main race track, read from race_info.xml by load_resources_scene.
	 * create_mcqueen offsets it into the mcqueen lane, and create_police rotates it so the police
	 * lane starts at its sixteenth line.
	 */
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();

	/**
	 * Source polylines for the two opponents, read from opo1_info.xml and opo2_info.xml.
	 * create_opponent1 and create_opponent2 offset them into the package-private lane lists
	 * declared below.
	 */
	public ArrayList<Line> opo1_raceTrack_MapLine = new ArrayList<Line>();
	public ArrayList<Line> opo2_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Cleared on each load_resources_scene. create_mcqueen builds its lane in a local list of the
	 * same name, and the mcqueen path listeners index that local list rather than this field.
	 */
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
	
	/**
	 * Rotation in degrees given to the mcqueen car and both opponents when they are created. The
	 * first waypoint callback of each path then turns the car along its current segment.
	 */
	public float INITIAL_ANGLE_RACECARS=270;
	
	/**
	 * These lists are package-private, unlike the public lists above. Classes in
	 * com.caltetec.designergame.racemap can reach them, but classes in the parts subpackage cannot,
	 * because Java gives subpackages no special access.
	 */
	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Raw lanes of the two trucks, as read from car1_lane.xml and car2_lane.xml.
	 * create_extraElement1 and create_extraElement2 offset copies of them by 3 units into local
	 * lists, but each truck's first collision-box heading is still taken from the second line of
	 * these raw lists.
	 */
	ArrayList<Line> extra_raceTrack_MapLine = new ArrayList<Line>();

	// *** CARS ITEMS ***
	ArrayList<Line> extra2_raceTrack_MapLine = new ArrayList<Line>();
	
	
       /**
        * Body numbers the opponents draw from at random to build cars/bodyN.png. There are nine
        * rows for tens digits 1 to 9, each with units 0 to 7, so 72 choices such as 10, 47 or 97.
        * getRandomElement gives each the same odds.
        */
       public int[] Array_body_numbers={10,11,12,13,14,15,16,17,
    		   						   20,21,22,23,24,25,26,27,
    		   						   30,31,32,33,34,35,36,37, 
    		   						   40,41,42,43,44,45,46,47,
    		   						   50,51,52,53,54,55,56,57, 
    		   						   60,61,62,63,64,65,66,67, 
    		   						   70,71,72,73,74,75,76,77, 
    		   						   80,81,82,83,84,85,86,87,
    		   						   90,91,92,93,94,95,96,97};	
    	   					
	
	/**
	 * Scene shown while load_resources_scene runs. It holds the loading background, text and
	 * progress bar, and onComplete replaces it with DesignerScene, the scene every game part below
	 * is attached to.
	 */
	public Scene LoadScene;
	
	//Scenes

    /**
     * Scene where game takes place
     */


	// Main scene items


    //Game Scene

//Global vars	
//Drawing
	public Scene DesignerScene;

    // ===========================================================
    // Fields
    // ===========================================================
	private ZoomCamera mCamera;
	/**
	 * Tiled regions loaded into the parts atlas by load_resources_scene. startlight_texture holds
	 * the four frames of the start light that enable_race animates.
	 */
	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;

	/**
	 * Start light built near the end of load_resources_scene with its animation off; enable_race
	 * switches the animation on.
	 */
	public volatile mcqueen_racemap_animated_part_race3 tStartLight;

    	  	
    	/* Selection box for collision item(/s)*/
	public volatile  PixelPerfectSprite collBox_mcqueen;
	/**
	 * Each car's collision box is a pixel-perfect sprite from collbox.png. Its owner's update
	 * handler re-centres it every frame on the car's marker, and the waypoint callbacks rotate it
	 * with the car, so collidesWith tests follow the car's heading.
	 */
	public volatile  PixelPerfectTextureRegion collBox_mcqueen_tx;
	
	public volatile  PixelPerfectSprite collBox_opponent1;
	public volatile  PixelPerfectTextureRegion collBox_opponent1_tx;
	
	public volatile  PixelPerfectSprite collBox_opponent2;
	public volatile  PixelPerfectTextureRegion collBox_opponent2_tx;
	
	public volatile  PixelPerfectSprite collBox_Jump1;
	public volatile  PixelPerfectTextureRegion collBox_Jump1_tx;
	
	public volatile  PixelPerfectSprite collBox_Jump2;
	public volatile  PixelPerfectTextureRegion collBox_Jump2_tx;
	
	/**
	 * Fixed boxes for the two jumps and the two water areas, placed at fixed scene coordinates in
	 * load_resources_scene and grouped into Jumps_collisionSprites and Water_collisionSprites.
	 */
	public volatile  PixelPerfectSprite collBox_Water1;
	public volatile  PixelPerfectTextureRegion collBox_Water1_tx;
	
	public volatile  PixelPerfectSprite collBox_Water2;
	public volatile  PixelPerfectTextureRegion collBox_Water2_tx;
	
	/**
	 * Collision boxes of the two trucks. The scene handler draws an explosion when an opponent
	 * touches one and counts a hit against the mcqueen car when it does.
	 */
	public volatile  PixelPerfectSprite collBox_extra2;
	public volatile  PixelPerfectTextureRegion collBox_extra2_tx;
	
	public volatile  PixelPerfectSprite collBox_extra;
	public volatile  PixelPerfectTextureRegion collBox_extra_tx;


    //--------------------------------------------------------------------------
    //McQueen Progress Game Cars
    //--------------------------------------------------------------------------


	
	public volatile  PixelPerfectSprite collBox_police;
	/**
	 * collBox_police follows the chasing police car. collBox_policeStation is the fixed area at
	 * 483, 348; touching it at speed 9 or more raises warnings and then starts the chase.
	 */
	public volatile  PixelPerfectTextureRegion collBox_police_tx;
	
	public volatile  PixelPerfectSprite collBox_policeStation;
	public volatile  PixelPerfectTextureRegion collBox_policeStation_tx;
	
	/* Collision shape groups */
	public volatile Shape[] Mcqueen_collisionSprites;
	/**
	 * Collision groups filled at the end of load_resources_scene, once every sprite exists. The
	 * scene handler walks Police_collisionSprites, which holds only the station box, and
	 * PoliceCar_collisionSprites, which holds the police sprite itself rather than its box.
	 */
	public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] Police_collisionSprites;
	public volatile Shape[] PoliceCar_collisionSprites;
	public volatile Shape[] RaceItems_collisionSprites;
	public volatile Shape[] Jumps_collisionSprites;
	public volatile Shape[] Water_collisionSprites;
	
	/* Numbers*/
	
	public volatile mcqueen_racemap_animated_part_race3 lap_number_indicator;
	/**
	 * The speed and brake buttons accept touches only after bSpeedControls registers them as touch
	 * areas.
	 */
	public volatile mcqueen_racemap_button_brake_race3 brake_button;
	
	/* Extra*/	
	
	public volatile mcqueen_racemap_animated_part_race3 extra; 
	
	/* Extra 2*/	
	
	public volatile mcqueen_racemap_animated_part_race3 extra2; 
	
	/* McQueen *//* Police *//* Opponent1 *//* Opponent2 */ 
	public volatile  mcqueen_racemap_animated_part_race3 car_damage_shape;
	/**
	 * Opponent cars, each built by its create_ method and moved by a looping path modifier. The AI
	 * step shows frame 0 while the car accelerates and frame 1 while it brakes for a dangerous
	 * turn.
	 */
	public volatile  mcqueen_racemap_animated_part_race3 opponent1; 
	public volatile  mcqueen_racemap_animated_part_race3 opponent2; 
	/**
	 * police chases along the rotated main track once the chase is enabled. police_standalone is
	 * the parked car at 355, 419 that animates on each station warning and reappears when a chase
	 * ends.
	 */
	public volatile  mcqueen_racemap_animated_part_race3 police; 
	public volatile  mcqueen_racemap_animated_part_race3 police_standalone;
	
	/**
	 * Explosion parts built once in load_resources_scene and reused. On the mcqueen car's fourth
	 * hit, each is moved over its car, scaled by 1.75 and set animating.
	 */
	public volatile  mcqueen_racemap_animated_part_race3 opponent1_explosion; 
	public volatile  mcqueen_racemap_animated_part_race3 opponent2_explosion; 
	public volatile  mcqueen_racemap_animated_part_race3 mcqueen_explosion;
	
 
	
	/**
	 * mcqueen is the car whose speed level, mcqueen_speed_inc, the meter shows. mcqueen_target is
	 * a marker that its update handler moves to the car's position every frame.
	 */
	public volatile  mcqueen_racemap_animated_part_race3 mcqueen; 
	public volatile  mcqueen_racemap_animated_part_race3 mcqueen_target;

    //--------------------------------------------------------------------------
    //McQueen Sounds
    //--------------------------------------------------------------------------
	
	/* sound */
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;

//Sounds
	public volatile mcqueen_game_mediaplayerEx police_alert_sound;
	
	/**
	 * System vibrator fetched in load_resources_scene. Warnings and hits vibrate for 300 ms,
	 * engine start for 400, and race-ending events for 600 or, in StopDisable_race, 800.
	 */
	public volatile Vibrator vibration;
	
	
	/**
	 * Big highlights frame the speed and brake buttons at the screen's lower corners. The bars and
	 * meter are HUD parts with z-index 105, above the cars and particles, which use 15 or less.
	 */
	public volatile mcqueen_racemap_animated_part_race3 button_highlight_big_L;
	public volatile mcqueen_racemap_animated_part_race3 button_highlight_big_R;
	public volatile mcqueen_racemap_animated_part_race3 bottomBar;
	public volatile mcqueen_racemap_animated_part_race3 leftBar;
	public volatile mcqueen_racemap_animated_part_race3 rightBar;
	public volatile mcqueen_racemap_animated_part_race3 speedMeter;
	public volatile mcqueen_racemap_animated_part_race3 speedSpike;	

	
	/* sound */
	public volatile mcqueen_game_mediaplayerEx brake_sound0; 
	public volatile mcqueen_game_mediaplayerEx high_speed_alert; 
	public volatile mcqueen_game_mediaplayerEx race_beep;

	//Racemap buttons
 
	
	public volatile mcqueen_racemap_button_speed_race3 speed_button;
	public volatile mcqueen_game_mediaplayerEx mcqueen_drowned; 
	
	/* Buttons */
	public volatile mcqueen_racemap_button_generic_race3 reload_designer_button;
	public volatile mcqueen_racemap_button_generic_race3 start_engine_designer_button;
	public volatile mcqueen_racemap_button_generic_race3 race_designer_button;
	
	public volatile mcqueen_racemap_button_generic_race3 exit_designer_button;
	
	private Music mMusic;
	
	private TextureRegion Designer_background;
	private SurfaceScrollDetector mScrollDetector;

	public  Sprite lbackground; 
	

	
	/*Sounds mcqueen*/
	public volatile mcqueen_game_mediaplayerEx lap;
	/**
	 * Media players created in load_sounds, each from an .ogg file under sounds/designer. A player
	 * whose data source fails to load is released and its field left null, which is why every call
	 * site checks for null before calling start.
	 */
	public volatile mcqueen_game_mediaplayerEx win;
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile mcqueen_game_mediaplayerEx crash;
	public volatile mcqueen_game_mediaplayerEx crash_alert;
	public volatile mcqueen_game_mediaplayerEx engine_sound1;
	public volatile mcqueen_game_mediaplayerEx skid;
	public volatile mcqueen_game_mediaplayerEx skid_end;
	public volatile mcqueen_game_mediaplayerEx jump;
	public volatile mcqueen_game_mediaplayerEx booster;


 
	/**
	 * Looping engine rev Sound from SoundFactory, chosen by vehicle_config[1].
	 * enable_mcqueen_sound_smoke starts it, and StopDisable_race stops and releases it.
	 */
	public volatile Sound mc_queen_engine_sound;
	public volatile float mc_queen_engine_sound_rate=1.0f;
	
	/**
	 * Invisible 1 by 1 markers, one per moving vehicle. Each rides a second modifier built on the
	 * same path and duration as its vehicle. The vehicle's own position is shifted by half its
	 * size every frame, so the update handlers read these markers for the path point itself.
	 */
	public volatile  mcqueen_racemap_animated_part_race3 smoke_extra;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_extra2;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_police;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_mcqueen;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_opponent1;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_opponent2;
	
	/**
	 * End-of-race banners built by create_meters_banners at 262, 150. They stay hidden until a
	 * win, a loss or an arrest sets one visible and fades it in from alpha 0.
	 */
	public volatile  mcqueen_racemap_animated_part_race3 you_win_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_lose_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_crash_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_drown_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_crash_corners_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_arrest_banner;
	
	public volatile  mcqueen_BezierCustomPathModifier EXTRA_cPM = null; 
	public volatile  mcqueen_BezierCustomPathModifier extra_cPM = null;

	// extra2
	// BACKGROUND+EXTRA CARS ANIMATIONS

	public volatile  mcqueen_BezierCustomPathModifier extra2_cPM = null;
	/**
	 * Looping Bezier path modifiers, one per vehicle and one per marker. The AI steps write each
	 * vehicle's speed into both its own modifier and its marker's through setmSpeedModifier, so
	 * the pair stays in step.
	 */
	public volatile  mcqueen_BezierCustomPathModifier mcqueen_cPM = null;	
	public volatile  mcqueen_BezierCustomPathModifier police_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier opponent1_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier opponent2_cPM = null;
	
	public volatile  mcqueen_BezierCustomPathModifier smoke_EXTRA_cPM = null; 
	public volatile  mcqueen_BezierCustomPathModifier smoke_extra_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier smoke_extra2_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM = null;	
	public volatile  mcqueen_BezierCustomPathModifier smoke_police_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier smoke_opponent1_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier smoke_opponent2_cPM = null;
	
	
	/**
	 * Point emitters that the update handlers move every frame to 11 units up and left of the
	 * marker. The normal system draws the exhaust trail; the engine-fire system spawns only above
	 * each car's boost threshold.
	 */
	public volatile PointParticleEmitter mcqueen_emitter;
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile PointParticleEmitter police_engine_fire_emitter;
	public volatile ParticleSystem police_engine_fire_particle;
	
	//Cars
	public volatile ParticleSystem mcqueen_particle;
	
	public volatile PointParticleEmitter opponent1_emitter;
	public volatile ParticleSystem opponent1_particle;
	

	public volatile PointParticleEmitter opponent2_emitter;
	public volatile ParticleSystem opponent2_particle;

    //--------------------------------------------------------------------------
    //McQueen Progress Game Particles
    //--------------------------------------------------------------------------
	
	public volatile PointParticleEmitter police_emitter;
	public volatile ParticleSystem police_particle;
	
	public volatile PointParticleEmitter extra_emitter;
	public volatile ParticleSystem extra_particle;
	
	public volatile PointParticleEmitter extra2_emitter;


	// Extra particle
	public volatile ParticleSystem extra2_particle;
	
	/**
	 * Copy of the mcqueen car shown when the car leaves the lane after 40 drift warnings. Its
	 * PhysicsHandler moves it at 200 units per second along its heading while the real car is
	 * hidden.
	 */
	public volatile mcqueen_racemap_animated_part_race3 mcqueen_outlane; 
	public volatile PhysicsHandler mcqueen_outlane_physicsHandler = null;
	
	
	/**
	 * Animated markers that point at the next button to press. button_highlight1 marks the engine
	 * button and then the race button; button_highlight2 marks the reload button after
	 * StopDisable_race.
	 */
	public volatile mcqueen_racemap_animated_part_race3 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race3 button_highlight2;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
	
	
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
	
	/**
	 * Created at the start of load_resources_scene, before any create_ method uses it to pick
	 * exhaust images 0 to 7 and police images 0 to 3.
	 */
	private Random rand;
	
	public volatile mcqueen_racemap_animated_part_race3 wimplosion;
	public volatile mcqueen_PixelPerfectTiledTextureRegion water_implosion;
	
	/**
	 * Shared 5 by 4 frame region from fx/ex1.png. Every per-hit explosion is a new part built on
	 * this one region.
	 */
	public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
	
	/**
	 * Three damage lights drawn inside the damage frame. The mcqueen car's hits 1, 2 and 3 hide
	 * L2, L1 and L0 in turn, and the fourth hit ends the race.
	 */
	public volatile mcqueen_racemap_animated_part_race3 car_damage_L0;
	public volatile mcqueen_racemap_animated_part_race3 car_damage_L1;
	public volatile mcqueen_racemap_animated_part_race3 car_damage_L2;


    //--------------------------------------------------------------------------
    //McQueen Progress Game Boolean Stats
    //--------------------------------------------------------------------------
	
	public volatile  boolean isRaceEnabled=false;
	public volatile  boolean isPoliceEnabled=false;
	public volatile  boolean isCollisionEnabled=false;
	
	/**
	 * Latch so the booster sound and the engine fire start once for each stretch at speed 9 or
	 * more, and switch off once when the speed drops below 9.
	 */
	public volatile  boolean IS_MCQUEEN_BOOSTER=false;
	
	/**
	 * IS_MCQUEEN_DRIFT_WARNED counts dangerous-turn warnings, and 40 throws the car off the lane.
	 * IS_MCQUEEN_COLLISIONED counts hits, and 4 ends the race. IS_MCQUEEN_POLICE_WARNED counts
	 * station alerts, and the chase starts once it passes 2.
	 */
	public volatile  int IS_MCQUEEN_DRIFT_WARNED=0;
	public volatile  int IS_MCQUEEN_COLLISIONED=0;
	public volatile  int IS_MCQUEEN_POLICE_WARNED=0;
	
	/**
	 * Banner request built once in onCreate. The interstitial is loaded through fetchAd and shown
	 * when the mcqueen car is wrecked or arrested.
	 */
	private AdRequest adRequest;

//Ads
	private AdView adView ;
	//Interstitial ad
	public InterstitialAd interstitial;
	
	
	/* Texture atlases */
	
	 // Texture Atlases
	public BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Every atlas is 1024 by 1024 with premultiplied-alpha bilinear filtering, and every one is
	 * passed to loadTextures in load_resources_scene. The x and y given with each region place its
	 * image inside the atlas, so images that share an atlas need areas that do not overlap.
	 */
	public BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
	
//cars////////////////////////////////////////////////////////

    /**
     * Texture atlas for the car sprites
     */
	public BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

//Textures of textureAtlas
	public BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

    /**
     * Texture atlas for the engine effects
     */
	public BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
	//----------------------
	//Object locations
	//----------------------
	public String Loading_path = "images/mcqueen/menus_high/";

//Path
	public String Designer_path = "images/mcqueen/designer/";
	/**
	 * Set when fetchAd starts an interstitial load and cleared when showAd shows one, so a second
	 * load is not requested while one is pending.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;
	
	//Engine sound, vibration and particle emitters placed at the cars
	public void enable_mcqueen_sound_smoke(){
		// Starts the engine sounds and vibrates, then places the racers' emitters and attaches
		// their six particle systems hidden. create_mcqueen, create_opponent1 and create_opponent2
		// must have run, because their cars and emitters are read here.
		if ((engine_sound1!=null) && (!engine_sound1.isPlaying()))
			engine_sound1.start();
		if (mc_queen_engine_sound!=null){
		   mc_queen_engine_sound.setLooping(true);
		   mc_queen_engine_sound.play();
		}
		vibration.vibrate(400);
		
		// Each emitter is placed 11 units up and left of its car, so particles start near the car
		// before the update handlers take over positioning from the markers.
		mcqueen_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		opponent1_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent1_engine_fire_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent2_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		// The racers' particle systems join the scene only here, when the engine starts, and each
		// is hidden at once. The opponents' update handlers set theirs visible every frame, and
		// the mcqueen handler shows its systems as the speed changes.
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
	
	
	
	
	public void bStartRace(final boolean tenable){//Start/Break Button (Race)
		// With true, the race button is registered, re-added and marked by moving
		// button_highlight1 to 426, 504. With false, its removal is posted to the engine's update
		// thread so the touch-area and child lists change between updates rather than during one.
		if (tenable){
			DesignerScene.registerTouchArea(race_designer_button);
					// Detaching before attaching moves the button to the end of the child list and
					// keeps it from being added twice.
					race_designer_button.detachSelf();
					DesignerScene.attachChild(race_designer_button);
			button_highlight1.setPosition(426, 504);
		}
		else {mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable(){ @Override
			public void run() {
				DesignerScene.unregisterTouchArea(race_designer_button);
				DesignerScene.detachChild(race_designer_button);
				race_designer_button.detachSelf();
			}
		});
		}
	}
	
	public void bStartEngine(final boolean tenable){//Start/Break Button (Engine)
		// Same pattern for the engine start button. With true, it also re-adds button_highlight1
		// and starts its animation; bStartRace later moves that highlight beside the race button.
		if (tenable){
			DesignerScene.registerTouchArea(start_engine_designer_button);
					start_engine_designer_button.detachSelf();
					DesignerScene.attachChild(start_engine_designer_button);
			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now=true;
		}
		else {mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable(){ @Override
			public void run() {
				DesignerScene.unregisterTouchArea(start_engine_designer_button);
				DesignerScene.detachChild(start_engine_designer_button);
				start_engine_designer_button.detachSelf();
			}
		});
		}
	}
	
	public void bSpeedControls(){//Speed/Brake buttons
		// Makes the speed and brake buttons touchable and starts the two big highlights around
		// them, then hides and stops button_highlight1. The highlights and buttons are re-added so
		// later sortChildren calls order them by their z-index of 110.
		DesignerScene.registerTouchArea(speed_button);
		DesignerScene.registerTouchArea(brake_button);
		button_highlight_big_L.detachSelf();
		DesignerScene.attachChild(button_highlight_big_L);
		button_highlight_big_L.oThis_object_animate_now=true;
		button_highlight_big_R.detachSelf();
		DesignerScene.attachChild(button_highlight_big_R);
		button_highlight_big_R.oThis_object_animate_now=true;
		button_highlight1.setVisible(false);
		button_highlight1.oThis_object_animate_now=false;
		speed_button.detachSelf();
		DesignerScene.attachChild(speed_button);
		brake_button.detachSelf();
		DesignerScene.attachChild(brake_button);
		
	}

		public void enable_race(){
				// Starts the start-light animation, vibrates for 300 ms and plays the start beep,
				// but only if the beep's player loaded and is not already playing. This method
				// does not set isRaceEnabled itself.
				vibration.vibrate(300);
				tStartLight.oThis_object_animate_now=true;
			    Log.d("ENABLED RACETRACK CHECK!!!", "ENABLED RACETRACK CHECK!!!");
				if ((race_beep!=null) && (!race_beep.isPlaying()))
					race_beep.start();
	}
	
	 
	
	//----------------------------------------------------
	//INITIAL CONSTANTS SECTION
	//----------------------------------------------------
	
	//----------------------------
	//Racetrack 
	//----------------------------
	
	public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN=1;
	
	public final float MAX_SPEED_MCQUEEN=10f;//Velocidad maxima del mcqueen
	public final float MEDIUM_SPEED_MCQUEEN=3f;//Velocidad media del mcqueen
	public final float ACCEL_NORM_MCQUEEN=0.2f;//Aceleracion normal del mcqueen
	public final float ACCEL_FAST_MCQUEEN=0.4f;//Aceleracion fast del mcqueen
	public final float BRAKE_NORM_MCQUEEN=0.2f;//Frenado normal del mcqueen
	public final float BRAKE_FAST_MCQUEEN=0.9f;//Frenado fast del mcqueen
	public final float RANGE_EXAUST_FIRE_MCQUEEN=2.0f;//Fuego
	
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1=1;
	public final float MAX_SPEED_OPPONENT1=9f;//Velocidad maxima del contrincante
	public final float MEDIUM_SPEED_OPPONENT1=3f;//Velocidad media del contrincante
	public final float ACCEL_NORM_OPONENT1=0.4f;//Aceleracion normal del contrincante
	public final float ACCEL_FAST_OPONENT1=0.6f;//Aceleracion fast del contrincante
	public final float BRAKE_NORM_OPONENT1=0.6f;//Frenado normal del contrincante
	public final float BRAKE_FAST_OPONENT1=0.9f;//Frenado fast del contrincante
	public final float RANGE_EXAUST_FIRE_OPONENT1=1.8f;
	
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2=1;
	public final float MAX_SPEED_OPPONENT2=8f;//Velocidad maxima del contrincante
	public final float MEDIUM_SPEED_OPPONENT2=3f;//Velocidad media del contrincante
	public final float ACCEL_NORM_OPONENT2=0.5f;//Aceleracion normal del contrincante
	public final float ACCEL_FAST_OPONENT2=0.7f;//Aceleracion fast del contrincante
	public final float BRAKE_NORM_OPONENT2=0.6f;//Frenado normal del contrincante
	public final float BRAKE_FAST_OPONENT2=0.9f;//Frenado fast del contrincante
	public final float RANGE_EXAUST_FIRE_OPONENT2=1.6f;
	
	public final float MAX_SPEED_POLICE=9f;//Velocidad maxima de la policia
	public final float MEDIUM_SPEED_POLICE=3f;//Velocidad media de la policia
	public final float ACCEL_NORM_POLICE=0.5f;//Aceleracion normal de la policia
	public final float ACCEL_FAST_POLICE=0.7f;//Aceleracion fast de la policia
	public final float BRAKE_NORM_POLICE=0.6f;//Frenado normal de la policia
	public final float BRAKE_FAST_POLICE=0.9f;//Frenado fast de la policia
	public final float RANGE_EXAUST_FIRE_POLICE=1.8f;
	
	public final int DISTANCE_CENTER_TRACK_MAP_EXTRA=3;
	public final float MAX_SPEED_EXTRA=2.5f;//Velocidad maxima del extra
	public final float MEDIUM_SPEED_EXTRA=0.5f;//Velocidad media del extra
	public final float ACCEL_NORM_EXTRA=0.1f;//Aceleracion normal del extra
	public final float ACCEL_FAST_EXTRA=0.2f;//Aceleracion fast del extra
	public final float BRAKE_NORM_EXTRA=0.1f;//Frenado normal del extra
	public final float BRAKE_FAST_EXTRA=0.2f;//Frenado fast del extra
	public final float RANGE_EXAUST_FIRE_EXTRA=0.5f;
	
	public final int DISTANCE_CENTER_TRACK_MAP_extra2=3;
	public final float MAX_SPEED_extra2=1.5f;//Velocidad maxima del extra2
	public final float MEDIUM_SPEED_extra2=0.5f;//Velocidad media del extra2
	public final float ACCEL_NORM_extra2=0.1f;//Aceleracion normal del extra2
	public final float ACCEL_FAST_extra2=0.2f;//Aceleracion fast del extra2
	public final float BRAKE_NORM_extra2=0.1f;//Frenado normal del extra2
	public final float BRAKE_FAST_extra2=0.2f;//Frenado fast del extra2
	public final float RANGE_EXAUST_FIRE_extra2=0.3f;
	
	/**
	 * Current speed level of the mcqueen car, 1.0 at load. The meter spike turns 25 degrees per
	 * unit, and a level of 9 or more triggers the high speed warning, the booster fire and, at the
	 * police station, the police.
	 */
	public volatile float mcqueen_speed_inc=1.0f;
	
	/**
	 * Lap counters. Ten passes end the race: a win for mcqueen or a loss for either opponent. The
	 * police counter instead resets at 2 to end a chase.
	 */
	public volatile int lap_number_mcqueen=0;
	public volatile int lap_number_opponent1=0;
	public volatile int lap_number_opponent2=0;
	public volatile int lap_number_police=0;
	
	/**
	 * Set when the race stops or the mcqueen car leaves the lane; load_resources_scene clears it.
	 */
	public volatile boolean button_action_disabled = false;
	
	public  void StopDisable_race()
	{
		// Ends the race. The buttons are swapped, every racer, the police car and their markers
		// are hidden and frozen, and the engine and chase sounds are stopped and released. It is
		// called from path-finished callbacks and from the scene update handler.
		button_action_disabled=true;
		vibration.vibrate(800);
		this.button_highlight_big_L.setVisible(false);
		this.button_highlight_big_R.setVisible(false);
		
		// Clearing isRaceEnabled stops every AI speed step and the scene's collision and police
		// checks.
		isRaceEnabled=false;
		
		// The reload and exit buttons become touchable and are re-added to the scene.
		DesignerScene.registerTouchArea(reload_designer_button);
		reload_designer_button.detachSelf();
		DesignerScene.attachChild(reload_designer_button);
		
			DesignerScene.registerTouchArea(exit_designer_button);
			exit_designer_button.detachSelf();
			exit_designer_button.setVisible(true);
			DesignerScene.attachChild(exit_designer_button);
			
		
		
		
		//animate 
		
		button_highlight2.detachSelf();
		DesignerScene.attachChild(button_highlight2);
		button_highlight2.oThis_object_animate_now = true;
		button_highlight2.setVisible(true);
		button_highlight2.setPosition(526f,504f);
		
		
	
		
		
		speed_button.setVisible(false);
		brake_button.setVisible(false);
		
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		collBox_mcqueen.setVisible(false);
		
		// The fixed station and jump boxes are hidden together with the cars.
		collBox_policeStation.setVisible(false);
		collBox_Jump1.setVisible(false);
		collBox_Jump2.setVisible(false);
		
		
		
		
		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);	
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// setIgnoreUpdate(true) skips the entity's whole update, which halts its path modifier and
		// its update handler together. The same is done below for each racer, the police car and
		// every marker, so their boxes and emitters stop following.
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
		
		
		collBox_extra.setVisible(false);
		collBox_extra2.setVisible(false);
		
		police_particle.setVisible(false);
		police_particle.setParticlesSpawnEnabled(false);
		police_engine_fire_particle.setVisible(false);
		police_engine_fire_particle.setParticlesSpawnEnabled(false);
		police.setIgnoreUpdate(true);
		smoke_police.setIgnoreUpdate(true);
		
		
		// The engine Sound is released but the field keeps its reference. The chase player is
		// released and set to null, and release_all_sounds checks for that null.
		if(mc_queen_engine_sound!=null)
		{
			mc_queen_engine_sound.setLooping(false);
			
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
			
			
		}
		
		
		if(police_chase_sound!=null)
		{
			police_chase_sound.stop();
			police_chase_sound.release();
			police_chase_sound=null;
			
		}
		
	}
	
	public void  create_meters_banners()
	 {

		 // Builds the six end banners at 262, 150 with z-index 105 and hides them. Five of them
		 // sit in the indicators atlas at origins 0 or 501 across and 0, 296 or 593 down, which
		 // leaves room for the 500 by 295 size passed to each part. The drown banner comes from
		 // the banner atlas.
		 you_lose_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"lose.png",  0 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_lose_banner.setVisible(false);
		 you_lose_banner.setZIndex(105);
		 
		 
		 you_win_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"win.png",  501 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_win_banner.setVisible(false);
		 you_win_banner.setZIndex(105);
		 
		 
		 you_arrest_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"arrest.png",  0 , 296 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_arrest_banner.setVisible(false);
		 you_arrest_banner.setZIndex(105);
		 
		 you_drown_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"water.png",  225 , 150 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_drown_banner.setVisible(false);
		 you_drown_banner.setZIndex(105);
		 
		 you_crash_corners_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"corners.png",  501 , 296 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_crash_corners_banner.setVisible(false);
		 you_crash_corners_banner.setZIndex(105);
		 
		 you_crash_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"crash.png",  0 , 593 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_crash_banner.setVisible(false);
		 you_crash_banner.setZIndex(105);
		 
		 // speed meter and its rotating spike
		 speedMeter= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"meter_background.png",  501 , 593 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,159,157,1,1,30L,1,true,0,0);
		 
		 // The meter face sits at the scene's top-left corner, and the 150 by 150 spike at 5, 5 is
		 // drawn over it. Rotation 0 is the spike's starting pose; the handler registered below
		 // turns it with speed.
		 speedMeter.setZIndex(105);
		 
		 speedSpike= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  21,5,5,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"meter_spike.png",  700 , 593 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,150,150,1,1,30L,1,true,0,0);
	        speedSpike.setRotation(0f);
		 speedSpike.setZIndex(105);
		 
		 
		 
		
		 
		 DesignerScene.attachChild(speedMeter);
		 DesignerScene.attachChild(speedSpike);
		 
		 
		 
		 // Damage frame at 35, 111 with the three lights at x 42, 75 and 108 inside it. Their
		 // images lie side by side on row 0 of the banner atlas: 645 plus 170 is 815, then 848,
		 // 881 and 910.
		 car_damage_shape= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,35f,111f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"damage_frame.png",  645 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,170,50,1,1,30L,1,true,0,0);
		 
		 car_damage_shape.setZIndex(105);
		 DesignerScene.attachChild(car_damage_shape);
		 
		 car_damage_L0= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,42f,125f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"damage_L0.png",  815 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,33,26,1,1,30L,1,true,0,0);
		 car_damage_L0.setZIndex(105);
		 DesignerScene.attachChild(car_damage_L0);
		 
		 car_damage_L1= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,75f,119f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"damage_L1.png",  848 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,33,32,1,1,30L,1,true,0,0);
		 car_damage_L1.setZIndex(105);
		 DesignerScene.attachChild(car_damage_L1);
		 
		 car_damage_L2= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,108f,119f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"damage_L2.png",  881 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,29,33,1,1,30L,1,true,0,0);
		 car_damage_L2.setZIndex(105);
		 DesignerScene.attachChild(car_damage_L2);

		 
		 DesignerScene.attachChild(you_win_banner);
		 DesignerScene.attachChild( you_lose_banner);
		 DesignerScene.attachChild(you_arrest_banner);
		 
		 DesignerScene.attachChild(you_crash_corners_banner);
		 DesignerScene.attachChild(you_crash_banner);
		 DesignerScene.attachChild(you_drown_banner);
		 
	// One sort after the z-105 HUD parts are added, so they draw above the track and cars.
	DesignerScene.sortChildren();	 
	
		 // rotate the spike with the current speed, throttled to every 80 ms
		 speedSpike.registerUpdateHandler(new IUpdateHandler() {
				
				@Override
				public void reset() {
			
					
				}
				
				@Override
				public void onUpdate(float pSecondsElapsed) 
				          { if(mcqueen_designer_AI.speedmeter_cTime<=System.currentTimeMillis())
				 				{
					    	   		// Runs at most once per 80 ms through a static timestamp.
					    	   		// Speed 1 turns the spike 25 degrees, speed 4 turns it 100 and
					    	   		// speed 10 turns it 250.
					    	   		speedSpike.setRotation(25*mcqueen_speed_inc); 
                              		mcqueen_designer_AI.speedmeter_cTime=System.currentTimeMillis()+80;}
				                 }
			});
	
	
	 }
	
	 public void load_lap_numbers()
	 {
		 // The digits image is cut into 10 frames stacked in one column, giving 50 by 60 per frame
		 // for the 50 by 600 part. stopAnimation(n) holds frame n: 0 at load, and later the
		 // mcqueen lap count.
		 lap_number_indicator= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,902f,-4f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Numbers_textureatlas3,   Designer_path +"numbers/numbers.png",  0 , 0 , 1,  10,  this),1f,this,mcqueen_game_commons.gEngine,50,600,1,10,30L,1,true,0,0);
		 lap_number_indicator.stopAnimation(0);
		 DesignerScene.attachChild(lap_number_indicator);	
	 }

	 
	 private void create_weather()
	 {
		 // Two cloud layers from the level's sky1.png and sky2.png, each starting at y -400 with
		 // z-index 100, so they pass over the track and the cars.
		 final TextureRegion clouds1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas1, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky1.png", 0, 0);
		 final Sprite cloud_sky1=new Sprite(0,-400,clouds1);
		
		 // move the first cloud layer down every 100 ms, wrapping back to the top
		 cloud_sky1.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
		
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) 
			          { 
				
				// Every 100 ms the first layer moves 3 units down, 30 units a second. Once its y
				// reaches 600 it jumps to -500; from there it needs 367 steps, about 37 seconds,
				// before the next wrap, since -500 plus 3 times 367 is 601.
				if(mcqueen_designer_AI.weather_clouds_layer1_cTime<=System.currentTimeMillis())
				
				{
					if(cloud_sky1.getY()>=600)
					{
						cloud_sky1.setPosition(0,-500);
								
					}else
					{
						cloud_sky1.setPosition(cloud_sky1.getX(),cloud_sky1.getY()+3);
					}
				
					
			mcqueen_designer_AI.weather_clouds_layer1_cTime	=System.currentTimeMillis()+100;	
					
				}
				
					
			}});
		
			cloud_sky1.setZIndex(100);
			
			
			DesignerScene.attachChild(cloud_sky1);
		 
		 final TextureRegion clouds2 =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas2, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky2.png", 0, 0);
		 final Sprite cloud_sky2=new Sprite(0,-400,clouds2);
		
		 // second cloud layer moves twice as fast
		 cloud_sky2.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
		
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) 
			          { 
				
				// The second layer moves 6 units per 100 ms, twice as fast. From -500 it needs 184
				// steps, about 18 seconds, to reach 600 again.
				if(mcqueen_designer_AI.weather_clouds_layer2_cTime<=System.currentTimeMillis())
				
				 {
					if(cloud_sky2.getY()>=600)
					{
						
						 cloud_sky2.setPosition(0,-500);		
								
					}else
					{
						 cloud_sky2.setPosition(cloud_sky2.getX(),cloud_sky2.getY()+6);
								
					}
				
					
			 mcqueen_designer_AI.weather_clouds_layer2_cTime	=System.currentTimeMillis()+100;	
					
				}
				
					
			}});
			cloud_sky2.setZIndex(100);	
			DesignerScene.attachChild(cloud_sky2);
	 }
/**
 * Race map activity: builds the player's car, its particle effects, its path modifiers
 * and the lap and win logic that runs along the track.
 */

		public void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
			
			// Each track line contributes one offset point taken from its start. The first point
			// is kept twice, once as the running segment start and once as the target of the
			// closing segment.
			float mcqueen_line_x1 = 0, mcqueen_line_y1 = 0, mcqueen_line_x2= 0, mcqueen_line_y2 = 0, mcqueen_first_y2 = 0, mcqueen_first_x2 = 0;

			// This local list hides the field of the same name, and every listener below indexes
			// this list.
			ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
				
			for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			

				// Only the sign of this angle is used below, to choose which side of the line the
				// offset point goes.
				final float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
				float x1 = curr_Line.getX1();
				float y1 = curr_Line.getY1();
				float x2 = curr_Line.getX2();
				float y2 = curr_Line.getY2();
				double mcqueen_x, mcqueen_y, x;
				// Nudge coinciding coordinates by one unit
				if (x1 == x2) x2 += 1;
				// The y1 == y2 check keeps y1 - y2, the divisor of the slope below, from being
				// zero for a horizontal line. The other checks compare an x with a y and shift one
				// end by a unit when they match.
				if (y1 == y2) y2 += 1;
				if (x1 == y1) y1 += 1;
				if (x2 == y2) y2 += 1;
				if (x1 == y2) y2 += 1;
				if (x2 == y1) y1 += 1;

				Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
				Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

				// The unit vector (1, x) / sqrt(1 + x^2) is at right angles to the line, because
				// (x2 - x1) + x(y2 - y1) cancels to zero. For a line from 100, 200 to 130, 160, x
				// is 30 / 40 = 0.75 and the vector is (0.8, 0.6). A negative angle gives 100.8,
				// 200.6, and any other angle gives 99.2, 199.4.
				if(angle < 0){			

					x = (x2 - x1) / (y1 - y2);
						
					mcqueen_x = ( +1 / Math.sqrt(1 + Math.pow(x, 2))) + x1;
					mcqueen_y = (x * 1 / Math.sqrt(1 + Math.pow(x, 2))) + y1;
					
					Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
					
				}else{

					x = (x2 - x1) / (y1 - y2);
					
					mcqueen_x = x1 - ( 1 / Math.sqrt(1 + Math.pow(x, 2)));
					mcqueen_y = y1 - ( x * 1 / Math.sqrt(1 + Math.pow(x, 2)));
					
					Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
					
				}

				Log.d(mcqueen_game_commons.cTag, "Data mcqueen_x :" + mcqueen_x);
				Log.d(mcqueen_game_commons.cTag, "Data mcqueen_y :" + mcqueen_y);
				
				// The first line's point opens the lane, and each later line's point ends a
				// segment from the previous point. With four track lines at points P0 to P3 this
				// adds P0P1, P1P2 and P2P3, and the closing segment after the loop adds P3P0.
				if(track_raceTrack_MapLine.indexOf(curr_Line) == 0){
					mcqueen_line_x1 = (float) mcqueen_x;
					mcqueen_line_y1 = (float) mcqueen_y;
					mcqueen_first_x2 = (float) mcqueen_x;
					mcqueen_first_y2 = (float) mcqueen_y;
				}else{
					mcqueen_line_x2 = (float) mcqueen_x;
					mcqueen_line_y2 = (float) mcqueen_y;
					Line Mcqueen_LinePath = new Line(mcqueen_line_x1, mcqueen_line_y1, mcqueen_line_x2, mcqueen_line_y2);
					
					Mcqueen_LinePath.setLineWidth(1.0f);
					Mcqueen_LinePath.setColor(0f, 255f, 0f);
					Mcqueen_LinePath.setZIndex(15);
					mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);

					mcqueen_line_x1 = mcqueen_line_x2;
					mcqueen_line_y1 = mcqueen_line_y2;
				}
			}

			// Closing segment back to the first point
			Line Mcqueen_LinePath = new Line(mcqueen_line_x2, mcqueen_line_y2, mcqueen_first_x2, mcqueen_first_y2);
			
			Mcqueen_LinePath.setLineWidth(1.0f);
			Mcqueen_LinePath.setColor(0f, 255f, 0f);
			Mcqueen_LinePath.setZIndex(15);
			
			mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
			
			
			// The lane's first segment gives the start position: the car, its copy, the target and
			// the box are placed 30 units left and up of its start point.
			Line first_Line = mcqueen_raceTrack_MapLine.get(0);
			
			
			
			///Engine Fire//////////////
			mcqueen_emitter = new PointParticleEmitter(0, 0);
			// 50 to 80 particles a second, at most 200, textured by the engine effect chosen by
			// vehicle_config[1]. Zero velocity leaves each particle where it spawns, so the moving
			// emitter draws a trail. Particles live 1.5 seconds and fade out from 0.5 s; the scale
			// grows from 1.2 toward 1.8 over 4 seconds, so it reaches about 1.43 at expiry.
			mcqueen_particle = new ParticleSystem(mcqueen_emitter, 50, 80, 200, 
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2,this,Designer_path + "fx/normal_engine/eng"+ mcqueen_game_commons.vehicle_config[1] +".png", 0, 0));
			// Source alpha with GL_ONE gives additive blending, so overlapping particles brighten
			// instead of covering each other.
			mcqueen_particle.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
			mcqueen_particle.addParticleInitializer( new VelocityInitializer(0, 0, 0, 0) );
			mcqueen_particle.addParticleInitializer( new AccelerationInitializer(1, 1) );
			mcqueen_particle.addParticleInitializer( new RotationInitializer(0, 360) );
			mcqueen_particle.addParticleInitializer( new ColorInitializer(0.6f, 0.6f, 0.6f) );
			mcqueen_particle.addParticleModifier( new ScaleModifier(1.2f, 1.8f, 0, 4) );
			mcqueen_particle.addParticleModifier( new ExpireModifier(1.5f) );
			mcqueen_particle.addParticleModifier( new AlphaModifier(1, 0, 0.5f, 1.5f) );
			mcqueen_particle.addParticleModifier( new AlphaModifier(0, 1, 1.5f, 1.5f) );
			mcqueen_particle.setZIndex(14);
			mcqueen_particle.setParticlesSpawnEnabled(false);
			
			///Engine Turbo Fire//////////////
			mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
			// Turbo variant: denser at 70 to 100 particles a second and larger, scaling from 1.5
			// toward 2.1, with the same 1.5-second life. It uses the fast_engine image.
			mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 70, 100, 200, 
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2,this,Designer_path + "fx/fast_engine/eng"+ mcqueen_game_commons.vehicle_config[1] +".png", 25, 0));
			mcqueen_engine_fire_particle.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
			mcqueen_engine_fire_particle.addParticleInitializer( new VelocityInitializer(0, 0, 0, 0) );
			mcqueen_engine_fire_particle.addParticleInitializer( new AccelerationInitializer(1, 1) );
			mcqueen_engine_fire_particle.addParticleInitializer( new RotationInitializer(0, 360) );
			mcqueen_engine_fire_particle.addParticleInitializer( new ColorInitializer(0.6f, 0.6f, 0.6f) );
			mcqueen_engine_fire_particle.addParticleModifier( new ScaleModifier(1.5f, 2.1f, 0, 4) );
			mcqueen_engine_fire_particle.addParticleModifier( new ExpireModifier(1.5f) );
			mcqueen_engine_fire_particle.addParticleModifier( new AlphaModifier(1, 0, 0.5f, 1.5f) );
			mcqueen_engine_fire_particle.addParticleModifier( new AlphaModifier(0, 1, 1.5f, 1.5f) );
			mcqueen_engine_fire_particle.setZIndex(14);
			// The turbo fire stays off until the update handler sees a speed of 9 or more.
			mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
			
			// vehicle_config[0] must be 4 or 6 for the car and its out-lane copy to be built here.
			// vehicle_config[4] of 6 or 7 picks the body image with the s suffix, and
			// vehicle_config[3] is the body number in the file name.
			if(mcqueen_game_commons.vehicle_config[0] == 6) {
				
				if (mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
				mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +"s.png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +"s.png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3,0);
				}else{
					mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +".png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +".png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3,0);
				}
				
			}else if(mcqueen_game_commons.vehicle_config[0] == 4) {			

				
				if (mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
					mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +"s.png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +"s.png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3,0);
				}else{
					mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +".png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +".png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
				}
				
				
			}

			mcqueen_target = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 14, first_Line.getX1()-30, first_Line.getY1()-30, 
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/target.png", 0, 200, 1, 1, this) , 1.3f, this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 4, 0);
			mcqueen_target.oThis_object_moving_now = true;
			

			// The hidden copy gets its PhysicsHandler now at zero velocity, so leaving the lane
			// later needs only a position and a velocity.
			mcqueen_outlane.setVisible(false);			
			mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
			
			mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);		
			mcqueen_outlane_physicsHandler.setVelocity(0, 0);
			

			// The stored heading comes from the lane's second segment, so the lane needs at least
			// two segments. The drawn rotation starts at INITIAL_ANGLE_RACECARS, and the first
			// waypoint callback replaces both.
			mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(
					mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270,
					mcqueen_raceTrack_MapLine.get(1).getX2() , mcqueen_raceTrack_MapLine.get(1).getY2());
			// Rotating about half the width and height turns the car about its own centre.
			mcqueen.setRotationCenter((mcqueen.getWidth()/2), (mcqueen.getHeight()/2));
			mcqueen.setRotation(INITIAL_ANGLE_RACECARS);
			mcqueen.detachSelf();
			mcqueen.oScale = 1;
			mcqueen.setScale(mcqueen.oScale);

			smoke_mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 10, 0, 0, 
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "trans_marker.png", 0, 0, 1, 1, this) , 1, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
	
			smoke_mcqueen.detachSelf();
					
			// Every car's box comes from the same collbox.png region at 181, 0 of the cars atlas.
			collBox_mcqueen_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas,this, Designer_path + "collbox.png", 181, 0);
			collBox_mcqueen = new PixelPerfectSprite(first_Line.getX1()-30, first_Line.getY1()-30, 
					collBox_mcqueen_tx);
			collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
			collBox_mcqueen.detachSelf();
			collBox_mcqueen.setZIndex(0);
			
			// The marker, car, copy, smoke marker and box are attached, then sorted once so their
			// z-indexes apply before the first frame.
			DesignerScene.attachChild(mcqueen_target);
			DesignerScene.attachChild(mcqueen);
			DesignerScene.attachChild(mcqueen_outlane);
			DesignerScene.attachChild(smoke_mcqueen);

			DesignerScene.attachChild(collBox_mcqueen);

			DesignerScene.sortChildren();
			
						
			// The path holds each lane segment's start point plus the first start again to close
			// the loop, so 16 segments give 17 points. The modifier's duration argument is the
			// segment count times 2, 32 for 16 segments, and LoopEntityModifier restarts the path
			// each time it ends.
			mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);
			
			for (Line curr_Line : mcqueen_raceTrack_MapLine) {
				
				mcqueen_Path.to(curr_Line.getX1(),curr_Line.getY1());
				
			}
			mcqueen_Path.to(first_Line.getX1(),first_Line.getY1());

			// The car's looping path modifier. Its waypoint callback steers the car and counts
			// drift warnings, and its finish callback counts laps.
			mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size() * 2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                @Override
                public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                }

				@Override
				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
					// Flag held for the length of this callback; the update handler skips its 100
					// ms speed step while it is set.
					mcqueen_designer_AI.AI_action_trigger_mcqueen = true;
					// Waypoint i is the start of lane segment i, so the car, its box and the
					// stored heading are all turned along that segment.
					Line currentLine = mcqueen_raceTrack_MapLine.get(pWaypointIndex);						
					mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
							currentLine.getX1(), currentLine.getY1(), 270,
							currentLine.getX2(), currentLine.getY2()));
					collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
							currentLine.getX1(), currentLine.getY1(), 270,
							currentLine.getX2(), currentLine.getY2()));
					mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(
							currentLine.getX1(), currentLine.getY1(), 270,
							currentLine.getX2(), currentLine.getY2());
					
					// A waypoint is dangerous when the angle from this segment to the next is
					// outside 160 to 200 degrees: 175 counts as a gentle bend, while 150 or 210
					// count as sharp. The last segment is compared with segment 0, because the
					// loop wraps.
					mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN = false;
					if (pWaypointIndex < mcqueen_raceTrack_MapLine.size() - 1) {
						if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200  
								|| mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160 ) {
							mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN = true;
							
						}
					}else{
						if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0)) > 200
								|| mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0)) < 160) {
							mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN = true;
						}
						
					}
					// Warnings count at most once per 3000 ms. Each one shows the corner warning
					// unless it is already in use, vibrates, and plays the skid sound. The 40th
					// throws the car off the lane, which takes at least 117 seconds of warnings.
					if (  mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN  
							&& mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime <= System.currentTimeMillis()  ){
						IS_MCQUEEN_DRIFT_WARNED++;
						mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime = System.currentTimeMillis() +  3000;
						if (!mcqueen_designer_AI.speed_HighCornersWarning.in_use) {
							mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true);
							mcqueen_designer_AI.speed_HighCornersWarning.fadeIn();
						}

						Log.d("MOSTRA : speed_HighCornersWarning", "MOSTRA : speed_HighCornersWarning");
						vibration.vibrate(300);		
						// Off-lane exit: the hidden real car is replaced by the copy at the same
						// spot, sent at 200 units per second along the heading turned by -90
						// degrees. A heading of 90 gives a velocity of 200, 0, and 180 gives 0,
						// 200.
						if (IS_MCQUEEN_DRIFT_WARNED >= 40){

					        mcqueen_outlane.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(
					        		currentLine.getX1(), currentLine.getY1(), 270,
					        		currentLine.getX2(), currentLine.getY2());
					        		mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle); 
							mcqueen_outlane.setPosition(mcqueen.getX() - mcqueen_outlane.getWidth() * 0.5f, mcqueen.getY()- mcqueen_outlane.getHeight() * 0.5f);
						
							mcqueen.setVisible(false);
							mcqueen_outlane.setVisible(true);
							mcqueen_outlane_physicsHandler.setVelocityX(200 * (float) Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
							mcqueen_outlane_physicsHandler.setVelocityY(200 * (float) Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
							
							mcqueen_outlane.distance_calc_start_positionX = (mcqueen.getX() - mcqueen_outlane.getWidth() * 0.5f);
							mcqueen_outlane.distance_calc_start_positionY = (mcqueen.getY()- mcqueen_outlane.getHeight() * 0.5f);	
							mcqueen_outlane.oThis_object_moving_now = true;
							
							if (skid_end != null && !skid_end.isPlaying()){
								skid_end.start();
							}
							
							mcqueen_particle.setVisible(false);
							mcqueen_engine_fire_particle.setVisible(false);
							mcqueen_engine_fire_particle.setZIndex(0);
							DesignerScene.sortChildren();
							
							// The car is frozen and button_action_disabled is set. Unlike a crash
							// or a win, this path does not call StopDisable_race.
							button_action_disabled = true;
							mcqueen.setIgnoreUpdate(true);
							vibration.vibrate(600);	
						}else{

							if (skid != null && !skid.isPlaying()){
								skid.start();
							}
						}

					}
					mcqueen_designer_AI.AI_action_trigger_mcqueen= false;

				}
	
                @Override
                public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                }
	
                @Override
                public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
	                    // Called once per full pass of the looping path. Passes 1 to 9 play the
	                    // lap sound when it is free and hold lap indicator frame n. The tenth pass
	                    // shows the win banner, stores the win and ends the race.
	                    lap_number_mcqueen++;
	                    
	                    if (lap_number_mcqueen >= 10){
	                    	you_win_banner.setAlpha(0);
	                    	you_win_banner.setVisible(true);
	                    	you_win_banner.fadeIn();
	                    	
	                    	Disable_all_elements();	                   	                    
							mcqueen_designer_AI.reload_indicator.setVisible(true);
							mcqueen_designer_AI.reload_indicator.fadeIn();							
							mcqueen_designer_AI.exit_indicator.setVisible(true);
							mcqueen_designer_AI.exit_indicator.fadeIn();	
							

							// The win count is read back from SharedPreferences: the JSON under
							// Full_Saved_Data is parsed into mcqueen_allAppSavedData and replaces
							// the in-memory AppSavedData. RaceWayWins then goes up by one, and the
							// whole object is serialised and written again.
							Gson gson = new Gson();
							gson.toJson(mcqueen_game_commons.AppSavedData);

							SharedPreferences settings =  getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE);
							settings.edit();		
							String load_data = settings.getString("Full_Saved_Data", "");
							mcqueen_game_commons.AppSavedData = gson.fromJson(load_data, mcqueen_allAppSavedData.class);
							
							mcqueen_game_commons.RACES_WIN = mcqueen_game_commons.AppSavedData.RaceWayWins;			
							mcqueen_game_commons.RACES_WIN++;
							mcqueen_game_commons.AppSavedData.RaceWayWins = mcqueen_game_commons.RACES_WIN;
							
							SharedPreferences.Editor editor1;
							editor1 = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE).edit();	
							
							String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
							editor1.putString("Full_Saved_Data", saved_data);
							// commit, unlike apply, writes the preferences before it returns.
							editor1.commit(); 		
							
							vibration.vibrate(600);
							
							StopDisable_race();
							
							if (win != null && !win.isPlaying()){
								win.start();
							}
	                    }else {
						
							if (lap != null && !lap.isPlaying()){
								lap.start();
							}
	                    	
							lap_number_indicator.stopAnimation(lap_number_mcqueen);
					
	                    }
						// Set at the end of every pass, the first included, so the scene's
						// collision checks begin only after the mcqueen car has finished one pass
						// of its path.
						isCollisionEnabled = true;		
						
                 }
			}, EaseLinear.getInstance());
			
			// The marker's modifier uses the same path and duration with empty callbacks, so it
			// keeps step with the car as long as both receive the same speed modifier.
			smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size() * 2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                @Override
                public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                }

				@Override
				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
          
				}	
                @Override
                public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                 }
	
                @Override
                public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                }
			}, EaseLinear.getInstance());
			
			/////////////LOOP/////////////////////////////////////
			mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
			
			// Records when the car's modifier was registered. The car and its marker then start
			// frozen, so neither moves until setIgnoreUpdate(false) is called on them.
			mcqueen.oAction_start_time = System.currentTimeMillis();
			mcqueen.setIgnoreUpdate(true);
			
			smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
			smoke_mcqueen.setIgnoreUpdate(true);
		
	
			mcqueen.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {
				}
				
				@Override
				public void onUpdate(final float pSecondsElapsed) {

				// Each frame the car is shifted by half its width and height so the path point
				// sits at its centre; a 60 by 120 body moves 30 left and 60 up. The emitters, the
				// target and the box are then placed from the marker, which carries the unshifted
				// path point.
				mcqueen.setPosition(mcqueen.getX() - mcqueen.getWidth() * 0.5f, mcqueen.getY()- mcqueen.getHeight() * 0.5f);
		    					
				mcqueen_emitter.setCenter(smoke_mcqueen.getX() - 11, smoke_mcqueen.getY() - 11);
				mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX() - 11, smoke_mcqueen.getY() - 11);
				mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
				
				collBox_mcqueen.setPosition(smoke_mcqueen.getX() - mcqueen.getWidth() * 0.5f, smoke_mcqueen.getY()- mcqueen.getHeight() * 0.5f);

				// Sorting every frame applies z-index changes made elsewhere, such as the engine
				// fire dropping to 0 when the car leaves the lane.
				DesignerScene.sortChildren();
								
				// The speed step runs at most every 100 ms, and not while a waypoint callback
				// holds AI_action_trigger_mcqueen. At speed 9 or more it shows the high speed
				// warning and, once per stretch, starts the engine fire and booster sound. Below 9
				// it restores the stored heading and switches the fire off once.
				if (mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis() 
						   && !mcqueen_designer_AI.AI_action_trigger_mcqueen) {
						   
							   
					if (mcqueen_speed_inc >= 9)   {
						
						if (!mcqueen_designer_AI.speed_HighSpeedWarning.in_use) {
							mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true);
							mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn();
						}
						if (!IS_MCQUEEN_BOOSTER){
							mcqueen_engine_fire_particle.setVisible(true);
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
																				
							if (booster != null && !booster.isPlaying()){
								booster.start();
							}
							IS_MCQUEEN_BOOSTER = true;
						}

					} else{		
						
						mcqueen.setRotation(mcqueen.oRotation_angle);
						
						if (IS_MCQUEEN_BOOSTER){
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
							mcqueen_particle.setVisible(true);
							IS_MCQUEEN_BOOSTER = false;
						}
					}						   
					mcqueen_designer_AI.mcqueen_cTime = System.currentTimeMillis() +  100; 
				}
					
				}
				
			});
				
		}




    /**
     * Builds the opponent's path one unit off the given track lines, creates
     * its sprites and particle effects and starts it moving along the path.
     *
     */

    public void create_opponent1(ArrayList<Line> track_raceTrack_MapLine)
    {
        // The lane is built as in create_mcqueen, one unit to the side, but appended straight into
        // the opponent1_raceTrack_MapLine field, which load_resources_scene clears first. The side
        // test here puts the plus side at angle >= 0, where create_mcqueen uses angle < 0.
        float startX=0, startY=0,lastX=0,lastY=0,initialDownX = 0,initialDownY = 0;
        for (Line curr_Line : track_raceTrack_MapLine)
        {

            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            /**
             * Calculate the angle of the line on the track
             */
            float angle = mcqueen_TrigonometryBasics.getTargetAngle( curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            if(x1==x2)
            {
                x2++;
            }
            if(y1==y2)
            {
                y2++;
            }
            if(x1==y1)
            {
                y1++;
            }
            if(x2==y2)
            {
                y2++;
            }
            if(x1==y2)
            {
                y2++;
            }
            if(x2==y1)
            {
                y1++;
            }

            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
            /**recognize Quadrant to execute the TRIGONOMETRY formulae**/




            double oponnent_x;
            double oponnent_y;


            // For the earlier line from 100, 200 to 130, 160 with a non-negative angle, this gives
            // 100.8, 200.6. create_mcqueen gives that point only for a negative angle, so for the
            // same line and angle the two points are two units apart.
            if ( angle >= 0) { // get point on line 1 unit heigher
                double x = (( x2 - x1 ) / (  y1 - y2 ) );
                oponnent_x =  (  1 / (Math.sqrt(1+ Math.pow(x,2)) )   ) + x1;
                      oponnent_y =  (  (1*x) / ( Math.sqrt(1 + Math.pow(x,2)) ) ) + y1;
                Log.d(mcqueen_game_commons.cTag,"Data x :"+x);


            }else{ // get point on line 1 unit lower
                double x = (( x2 - x1 ) / (  y1 - y2 ) );
                oponnent_x =  x1-(  1 / (Math.sqrt(1+ Math.pow(x,2)) )   );
                oponnent_y =  y1-(  (1*x) / ( Math.sqrt(1 + Math.pow(x,2)) ) ) ;
                Log.d(mcqueen_game_commons.cTag,"Data x :"+x);



            }




            // The first point opens and closes the loop, as in create_mcqueen, and each later
            // point ends a red segment from the previous one.
            if(track_raceTrack_MapLine.indexOf(curr_Line)==0)
            {
                startX=(float)oponnent_x;
                startY=(float)oponnent_y;
                initialDownX=(float)oponnent_x;
                initialDownY=(float)oponnent_y;
            }else{
                lastX = (float)oponnent_x;
                lastY = (float)oponnent_y;



                Line Oponnent_LinePath = new Line(startX, startY, lastX, lastY);
                Oponnent_LinePath.setLineWidth(1);
                Oponnent_LinePath.setColor(255, 0, 0);
                Oponnent_LinePath.setZIndex(15);
                opponent1_raceTrack_MapLine.add(Oponnent_LinePath);

                startX = lastX;
                startY = lastY;
            }

        }

        //Close the path from the last point back to the first one
        Line Oponnent_LinePath = new Line(lastX,lastY, initialDownX, initialDownY);
        Oponnent_LinePath.setLineWidth(1);
        Oponnent_LinePath.setColor(255, 0, 0);
        Oponnent_LinePath.setZIndex(15);
        opponent1_raceTrack_MapLine.add(Oponnent_LinePath);



        // point1 is the lane's first segment; the car, its box and the path all start from its
        // start point.
        Line point1 = opponent1_raceTrack_MapLine.get(0);


        opponent1_emitter =
                new PointParticleEmitter(0,0 );

        // Exhaust image picked at random from eng0 to eng7, at 30 to 40 particles a second and at
        // most 200. The AI step turns spawning on and off with the car's speed.
        opponent1_particle = new ParticleSystem(opponent1_emitter,30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/normal_engine/eng"+rand.nextInt(8)+".png", 50, 0));

        opponent1_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent1_particle.addParticleInitializer(new VelocityInitializer(0,0, 0, 0));
        opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0f, 4f));
        opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent1_particle.addParticleModifier(new AlphaModifier(1, 0.0f, 0.5f, 1.5f));
        opponent1_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent1_particle.setZIndex(14);


        opponent1_engine_fire_emitter =
                new PointParticleEmitter(0,0 );

        // The engine fire uses a random special_engines image and starts off; the AI step shows it
        // at a speed of 7.2 or more.
        opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter,50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 75, 0));
        opponent1_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,0, 0, 0));
        opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0f, 4f));
        opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0.0f, 0.5f, 1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent1_engine_fire_particle.setZIndex(14);
        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);



        /**The z-index of car has to be above the particles**/
        opponent1 = new mcqueen_racemap_animated_part_race3( mcqueen_game_commons.get_id(),
                15, point1.getX1()-30, point1.getY1()-30,

                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,
                        Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png",
                        61, 0, 1, 2, this),1,
                this, mcqueen_game_commons.gEngine, 60,120,
                1, 2, 30l, 1,
                true, 0, 0);



        // The body number is drawn at random from Array_body_numbers. The car starts at
        // INITIAL_ANGLE_RACECARS and frozen, so it does not move until setIgnoreUpdate(false).
        opponent1.setRotation(INITIAL_ANGLE_RACECARS);
        opponent1.detachSelf();
        opponent1.setIgnoreUpdate(true);

        smoke_opponent1 = new mcqueen_racemap_animated_part_race3( mcqueen_game_commons.get_id(),
                10, 0, 0,

                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,
                        Designer_path + "trans_marker.png",
                        0, 0, 1, 1, this),1,
                this, mcqueen_game_commons.gEngine, 1,1,
                1, 1, 30l, 1,
                true, 0, 0);

        smoke_opponent1.detachSelf();
        smoke_opponent1.setIgnoreUpdate(true);

        /**Collision box**/
        collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        collBox_opponent1 = new PixelPerfectSprite(point1.getX1()-30, point1.getY1()-30, collBox_opponent1_tx);
        // The box's first heading comes from the second lane segment, so the lane needs at least
        // two segments.
        collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(),opponent1_raceTrack_MapLine.get(1).getY1(),270,opponent1_raceTrack_MapLine.get(1).getX2(),opponent1_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent1.detachSelf();
        collBox_opponent1.setZIndex(0);

        DesignerScene.attachChild(opponent1);
        DesignerScene.attachChild(smoke_opponent1);

        DesignerScene.attachChild(collBox_opponent1);

        DesignerScene.sortChildren();

        // Path
        final mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent1_raceTrack_MapLine.size()+1);
        // One point per segment start plus the first point again, as for the mcqueen path.
        for (Line curr_Line : opponent1_raceTrack_MapLine) {
            opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }

        //get last point
        opponent_Path.to(point1.getX1(), point1.getY1());


        opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()*2,
                opponent_Path,
                null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

                    }

                    public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                        //ON EVENT POINT
                        //Face the car along the current line and flag a dangerous turn when the next line bends sharply
                            mcqueen_designer_AI.AI_action_trigger_op1 = true;

                                    // Turns the car and its box along segment pWaypointIndex.
                                    // DANGEROUS_TURN_OP1 is set when the next segment, or segment
                                    // 0 after the last, bends outside 160 to 200 degrees, and the
                                    // AI step brakes on it.
                                    Line currentLine = opponent1_raceTrack_MapLine.get(pWaypointIndex);



                                    opponent1.setRotation( mcqueen_TrigonometryBasics.getTargetAngle( currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()) );
                                    collBox_opponent1.setRotation(  mcqueen_TrigonometryBasics.getTargetAngle( currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()) );

                                    mcqueen_designer_AI.DANGEROUS_TURN_OP1=false;

                                    if(pWaypointIndex < opponent1_raceTrack_MapLine.size()-1)
                                    {
                                        if (
                                            (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200)
                                            || (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160)
                                           ){ mcqueen_designer_AI.DANGEROUS_TURN_OP1=true;}
                                    }else
                                    {
                                        if (
                                                (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) > 200)
                                                        || (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) < 160)
                                          ){ mcqueen_designer_AI.DANGEROUS_TURN_OP1=true;}



                                    }

                            mcqueen_designer_AI.AI_action_trigger_op1 = false;

                    }

                    public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                    }

                    public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
                        // Ten passes by opponent1 end the race in a loss: the lose banner, the
                        // reload and exit indicators, StopDisable_race and the lose sound. Earlier
                        // passes only add to the counter.
                        lap_number_opponent1++;
                        if(lap_number_opponent1>=10)
                        {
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

                            if (lose!=null && !lose.isPlaying())
                            {
                                lose.start();
                            }

                        }




                    }
                },
                EaseLinear.getInstance());


        smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()*2,
                opponent_Path,
                null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

                    }

                    public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                    }

                    public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                    }

                    public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {


                    }
                },
                EaseLinear.getInstance());

        // Both looping modifiers are registered here, and the AI step later writes the same speed
        // into each.
        opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
        opponent1.oAction_start_time = System.currentTimeMillis();
        smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));


        opponent1.registerUpdateHandler(new IUpdateHandler() {

            public void reset() {
            }

            public void onUpdate(final float pSecondsElapsed) {

                /**Move opponent1-middle to opponent1_drawCenter**/

                opponent1.setPosition(opponent1.getX() - opponent1.getWidth() * 0.5f, opponent1.getY() - opponent1.getHeight() * 0.5f);
                // The emitters sit 11 units up and left of the marker, the unshifted path point.
                // The box is placed at the marker minus half the car's size, which matches the
                // car's own shift.
                opponent1_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                /**Move collbox_opponent1-middle to opponent1-middle**/
                collBox_opponent1.setPosition(smoke_opponent1.getX() - opponent1.getWidth() * 0.5f, smoke_opponent1.getY() - opponent1.getHeight() * 0.5f);
                 // The exhaust is set visible every frame, so hiding it elsewhere lasts only while
                 // this handler is stopped; StopDisable_race freezes the car for that reason.
                 opponent1_particle.setVisible(true);
                DesignerScene.sortChildren();

                // The AI reacts at most once every 100 ms
                if(mcqueen_designer_AI.opponent1_cTime<=System.currentTimeMillis())
                {

                // The step is skipped while the waypoint callback holds AI_action_trigger_op1.
                if(!mcqueen_designer_AI.AI_action_trigger_op1) {
                    // At 4.5 or more on a dangerous turn the speed drops 0.9 and frame 1 shows.
                    // Otherwise it rises 0.4 from 0 up to 3 and 0.6 from 3 to 9. From 1.0 the 0.4
                    // rises reach about 3 in five ticks. A rise from 8.6 lands at 9.2, where
                    // neither rise applies, so the speed holds between 9 and 9.6 until the next
                    // dangerous turn.
                    if (isRaceEnabled) {

                        //Decelerate before a dangerous turn, otherwise accelerate
                        if(mcqueen_designer_AI.opponent1_speed_inc>=4.5F && mcqueen_designer_AI.DANGEROUS_TURN_OP1)
                        {
                            mcqueen_designer_AI.opponent1_speed_inc -= 0.90F;
                            opponent1.stopAnimation(1);
                            opponent1_particle.setParticlesSpawnEnabled(false);

                        }else if(mcqueen_designer_AI.opponent1_speed_inc>=3F && mcqueen_designer_AI.opponent1_speed_inc<=9F)
                        {
                            if(mcqueen_designer_AI.opponent1_speed_inc<=9F) {
                                mcqueen_designer_AI.opponent1_speed_inc += 0.60F;
                            }else{
                                mcqueen_designer_AI.opponent1_speed_inc = 9F;
                            }
                            opponent1.stopAnimation(0);
                            opponent1_particle.setParticlesSpawnEnabled(true);

                        }else if(mcqueen_designer_AI.opponent1_speed_inc>=0F && mcqueen_designer_AI.opponent1_speed_inc<3F)
                        {
                            if(mcqueen_designer_AI.opponent1_speed_inc<=9F) {
                                mcqueen_designer_AI.opponent1_speed_inc += 0.40F;
                            }else{
                                mcqueen_designer_AI.opponent1_speed_inc = 9F;
                            }
                            opponent1.stopAnimation(0);
                            opponent1_particle.setParticlesSpawnEnabled(true);
                            Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                        }

                        // A speed below 1 is raised to 1 before it is written to both modifiers.
                        if(mcqueen_designer_AI.opponent1_speed_inc<1)
                        {
                            mcqueen_designer_AI.opponent1_speed_inc = 1;
                        }
                        // The same value goes to the car's modifier and the marker's, so the
                        // marker, and with it the box and the emitters, stays with the car.
                        opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
                        smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
                    }

                    /**FIRE EFFECTS BEGIN**/
                    if(mcqueen_designer_AI.opponent1_speed_inc>=7.2f  ) {
                        // The fire threshold is 7.2 here. This block runs even while isRaceEnabled
                        // is false, so the fire follows whatever speed was last set.
                        opponent1_engine_fire_particle.setVisible(true);
                        opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);

                    }else
                    {
                        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
                            opponent1_particle.setVisible(true);

                    }
                    /**FIRE EFFECTS END**/

                }


                    // The next step is allowed 100 ms from now, whether or not the speed step
                    // above ran.
                    mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis()+100l;
                     }
            }
        });
    }



	
	
	/*This Method creates the opponent2 */
	public void create_opponent2(ArrayList<Line> src_MapLine){
		
		// The lane is built as for opponent1, but the plus side is taken for angleDEG < 0, as in
		// create_mcqueen. For the same angle, this lane's point therefore falls on the side
		// opposite to opponent1's.
		float x1;
		float x2;
		float y1;
		float y2;
		float initial_point_x1 = 0.0f;
		float initial_point_x2 = 0.0f;
		float initial_point_y1 = 0.0f;
		float initial_point_y2 = 0.0f;
		float initial_down_x = 0.0f;
		float initial_down_y = 0.0f;
		float rotated_point_x = 0.0f;
		float rotated_point_y = 0.0f;
		
		for (Line curr_Line : src_MapLine) {
			
 

			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			
			float angleDEG = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(),0.0f, curr_Line.getX2(), curr_Line.getY2());
			
			x1 = curr_Line.getX1();
			y1 = curr_Line.getY1();
			x2 = curr_Line.getX2();
			y2 = curr_Line.getY2();

			/* data correction */
			if (x1 == x2) {
				x2 = x2 + 1;
			}
			if (y1 == y2) {
				y2 = y2 + 1;
			}
			if (x1 == y1) {
				y1 = y1 + 1;
			}
			if (x2 == y2) {
				y2 = y2 + 1;
			}
			if (x1 == y2) {
				y2 = y2 + 1;
			}	
			if (x2 == y1) {
				y1 = y1 + 1;
			}

			Log.d(mcqueen_game_commons.cTag,"Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-"+ curr_Line.getX2() + "-" + curr_Line.getY2());

			Log.d(mcqueen_game_commons.cTag, "Data angle :" + angleDEG);


			/* Mathematical operations */
			double m = (x2 - x1) / (y1 - y2);

			/* Offsets the start point of the line by one unit, on the side given by the angle */
			double smallVector = 1;
			// m is (x2 - x1) / (y1 - y2). For the line from 100, 200 to 130, 160, m is 0.75, and a
			// negative angle puts the point at 100.8, 200.6.
			if (angleDEG < 0) {
				rotated_point_x = (float) (x1 + (smallVector / Math.sqrt(1 + Math.pow(m, 2))));
				rotated_point_y = (float) (y1 + (smallVector * m / Math
						.sqrt(1 + Math.pow(m, 2))));

				
				Log.d(mcqueen_game_commons.cTag, "Data x :" + m);

			} else {
				rotated_point_x = (float) (x1 - (smallVector / Math.sqrt(1 + Math
						.pow(m, 2))));
				rotated_point_y = (float) (y1 - (smallVector * m / Math
						.sqrt(1 + Math.pow(m, 2))));

				
				Log.d(mcqueen_game_commons.cTag, "Data x :" + m);
			}

			// The first point opens the loop and is kept for the closing segment; each later point
			// ends a segment from the previous one.
			if (src_MapLine.indexOf(curr_Line) == 0) {
				initial_point_x1 = rotated_point_x;
				initial_point_y1 = rotated_point_y;
				initial_down_x = rotated_point_x;
				initial_down_y = rotated_point_y;
			} else {

				initial_point_x2 = rotated_point_x;
				initial_point_y2 = rotated_point_y;

				
				/** Creates a line between the previous and the current point. */
				final Line Oponnent2_LinePath = new Line(initial_point_x1,
						initial_point_y1, initial_point_x2, initial_point_y2);

				 
				/** The width of the line in pixels. */
				Oponnent2_LinePath.setLineWidth(1f);
				/**
				 * The color of the line as RGB.
				 */
				Oponnent2_LinePath.setColor(255f, 0f, 0f);
				/**
				 * The z-index of the line within the layer. Can be used for sorting.
				 */
				Oponnent2_LinePath.setZIndex(15);

				opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

				initial_point_x1 = rotated_point_x;
				initial_point_y1 = rotated_point_y;

			}


		}

		/* Closing line from the last point back to the first one */
		final Line Oponnent2_LinePath = new Line(initial_point_x2,
				initial_point_y2, initial_down_x, initial_down_y);

		

		/** The width of the line in pixels. */
		Oponnent2_LinePath.setLineWidth(1f);
		/**
		 * The color of the line as RGB.
		 */
		Oponnent2_LinePath.setColor(255f, 255f, 255f);
		/**
		 * The z-index of the line within the layer. Can be used for sorting.
		 */
		Oponnent2_LinePath.setZIndex(15);

		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

		// firstLine gives the start point of the car, its box and the path.
		Line firstLine = opponent2_raceTrack_MapLine.get(0);



		opponent2_emitter = new PointParticleEmitter(0 ,0); 
		// Opponent2's exhaust uses a random fast_engine image, and its fire a random
		// special_engines image.
		opponent2_particle = new ParticleSystem(
				opponent2_emitter,
				30, 40, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/fast_engine/eng"+rand.nextInt(8)+".png", 100, 0));

		opponent2_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent2_particle.addParticleInitializer(new AccelerationInitializer(1,1));
		opponent2_particle.addParticleInitializer(new RotationInitializer(0,360));
		opponent2_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

		opponent2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(1,0,0.5f,1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0,1,1.5f,1.5f));
		opponent2_particle.setZIndex(14);


		opponent2_engine_fire_emitter = new PointParticleEmitter(0 ,0);
		opponent2_engine_fire_particle = new ParticleSystem(
				opponent2_engine_fire_emitter,
				50, 80, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 125, 0));

		opponent2_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1,1));
		opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0,360));
		opponent2_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

		opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
		opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1,0,0.5f,1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0,1,1.5f,1.5f));
		opponent2_engine_fire_particle.setZIndex(14);

		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);


		opponent2 = new mcqueen_racemap_animated_part_race3( mcqueen_game_commons.get_id(),
				15,
				(firstLine.getX1()-30),
				(firstLine.getY1()-30),
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png", 121,0,1,2,this),
				1f, this,	mcqueen_game_commons.gEngine, 60,120, 1,2,30L,1,true,0,0);

		// The body is drawn at random, as for opponent1, and the car starts frozen at
		// INITIAL_ANGLE_RACECARS like the other racers.
		opponent2.setRotation(INITIAL_ANGLE_RACECARS);
		opponent2.detachSelf();
		opponent2.setIgnoreUpdate(true);

		smoke_opponent2 = new mcqueen_racemap_animated_part_race3( mcqueen_game_commons.get_id(),
				10,
				0,
				0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"trans_marker.png", 0,0,1,1,this),
				1f, this,	mcqueen_game_commons.gEngine, 1,1, 1,1,30L,1,true,0,0);

		smoke_opponent2.detachSelf();
		smoke_opponent2.setIgnoreUpdate(true);
		
		collBox_opponent2_tx = PixelPerfectTextureRegionFactory.createFromAsset(
				Designer_Cars_textureatlas, this,Designer_path+"collbox.png", 181,0);
		
		collBox_opponent2 = new PixelPerfectSprite((firstLine.getX1()-30), (firstLine.getY1()-30), collBox_opponent2_tx);
		// The box's first heading comes from the second lane segment, so the lane needs at least
		// two segments.
		collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((opponent2_raceTrack_MapLine.get(1).getX1()), (opponent2_raceTrack_MapLine.get(1).getY1()), 270,opponent2_raceTrack_MapLine.get(1).getX2(), opponent2_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent2.setZIndex(0);
		collBox_opponent2.detachSelf();
		
		DesignerScene.attachChild(opponent2);
		DesignerScene.attachChild(smoke_opponent2);
		DesignerScene.attachChild(collBox_opponent2);

		DesignerScene.sortChildren();

		// ####################### OPONENT 2 ########################
		mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(opponent2_raceTrack_MapLine.size()+1);

		for (Line curr_Line : opponent2_raceTrack_MapLine) {
			
			opponent2_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}

		/* Initial point to close the track again */
		opponent2_Path.to(firstLine.getX1(), firstLine.getY1());

		
		/* Speed of the oppoent2 depending on the track */
		opponent2_cPM = new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size()*2,opponent2_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity) {
				
				
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {
				 
				// Held while this callback turns the car and its box and recomputes
				// DANGEROUS_TURN_OP2; the AI step is skipped meanwhile.
				mcqueen_designer_AI.AI_action_trigger_op2=true;
				

				 Line currentLine =  opponent2_raceTrack_MapLine.get(pWaypointIndex);

				 opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((currentLine.getX1()), (currentLine.getY1()), 270,currentLine.getX2(), currentLine.getY2()));

				 collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((currentLine.getX1()), (currentLine.getY1()), 270,currentLine.getX2(), currentLine.getY2()));
				 
				 mcqueen_designer_AI.DANGEROUS_TURN_OP2=false;
				 
				 if(pWaypointIndex < opponent2_raceTrack_MapLine.size()-1 ){
					 
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(pWaypointIndex+1))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(pWaypointIndex+1))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_OP2=true;
					} 
				}else{

					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(0))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,opponent2_raceTrack_MapLine.get(0))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_OP2=true;
					} 


				}
				 
				 mcqueen_designer_AI.AI_action_trigger_op2=false;

				 
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {

			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity) {

				// Ten passes by opponent2 end the race in a loss, through the same steps as for
				// opponent1.
				lap_number_opponent2++;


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
 					
 					 if(lose!=null&&!lose.isPlaying()){
						    lose.start();
						    
						   }
					
				}	
			}
		},

		EaseLinear.getInstance());


		smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size()*2,opponent2_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity) {

			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {

			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {

			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity) {

			}
		},

		EaseLinear.getInstance());
		opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));

		opponent2.oAction_start_time = System.currentTimeMillis();
 
	
		smoke_opponent2.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));



		opponent2.registerUpdateHandler(new   IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Same per-frame placement as opponent1: the car is shifted by half its size, and
				// the emitters and box are placed from the marker.
				opponent2.setPosition((opponent2.getX()-opponent2.getWidth()*0.5f), (opponent2.getY()-opponent2.getHeight()*0.5f));
				
				opponent2_emitter.setCenter((smoke_opponent2.getX()-11), (smoke_opponent2.getY()-11));

				opponent2_engine_fire_emitter.setCenter((smoke_opponent2.getX()-11), (smoke_opponent2.getY()-11));
			
				collBox_opponent2.setPosition((smoke_opponent2.getX()-opponent2.getWidth()*0.5f), (smoke_opponent2.getY()-opponent2.getHeight()*0.5f));
				
				opponent2_particle.setVisible(true);

				DesignerScene.sortChildren();

				if(mcqueen_designer_AI.opponent2_cTime<=System.currentTimeMillis()){
					/* Skipped while a waypoint is being processed */
					if(!mcqueen_designer_AI.AI_action_trigger_op2){

						/* To enable the race movements*/
						if(isRaceEnabled){

							// Opponent2's step: at 4 or more on a dangerous turn the speed drops
							// 0.9. Otherwise it rises 0.5 from 0 up to 3 and 0.7 from 3 to 8. A
							// rise from 7.5 lands at 8.2, outside both rises, so the speed holds
							// between 8 and 8.7 until a dangerous turn.
							if( mcqueen_designer_AI.opponent2_speed_inc>=4&&mcqueen_designer_AI.DANGEROUS_TURN_OP2){

								mcqueen_designer_AI.opponent2_speed_inc-=0.9f;

								opponent2.stopAnimation(1);
								opponent2_particle.setParticlesSpawnEnabled(false);

							}else if( mcqueen_designer_AI.opponent2_speed_inc>=3&&mcqueen_designer_AI.opponent2_speed_inc<=8){


								if(mcqueen_designer_AI.opponent2_speed_inc<=8){
									mcqueen_designer_AI.opponent2_speed_inc+=0.7f;}else{
										mcqueen_designer_AI.opponent2_speed_inc=8;
									}

								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);	

							}else if( mcqueen_designer_AI.opponent2_speed_inc>=0&&mcqueen_designer_AI.opponent2_speed_inc<3){

								if(mcqueen_designer_AI.opponent2_speed_inc<=8){
									mcqueen_designer_AI.opponent2_speed_inc+=0.5f;}else{
										mcqueen_designer_AI.opponent2_speed_inc=8;
									}

								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);

								Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
							}



							// A speed below 1 is raised to 1 before both modifiers receive it.
							if(mcqueen_designer_AI.opponent2_speed_inc<1){

								mcqueen_designer_AI.opponent2_speed_inc=1;
							}


							opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);


							smoke_opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);

						}

						
						
						
					
						// Opponent2's fire starts at 6.4, lower than the 7.2 used for opponent1
						// and the police.
						if(mcqueen_designer_AI.opponent2_speed_inc>=6.4f){

							opponent2_engine_fire_particle.setVisible(true);
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);

						}else{

							opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
							opponent2_particle.setVisible(true);

						}

					}


					// The next step is allowed 100 ms from now.
					mcqueen_designer_AI.opponent2_cTime=System.currentTimeMillis() + 100;

				}
			}

			@Override
			public void reset() {

			}});

	}
/**
 * Race map activity. The police car: building its chase path from the track
 * lines, creating its particle effects and sprites, attaching them to the
 * scene, and wiring the path and update logic that drive the chase.
 */







    public void create_police(ArrayList<Line> track_tosplit_raceTrack_MapLine, Line startLine)
    {

        // The main track is rotated so the police lane starts at startLine. The first loop copies
        // startLine and every line after it, and the second appends the lines before it. With 20
        // lines and startLine at index 15, the order becomes 15 to 19, then 0 to 14. startLine is
        // matched by identity, so it must be an element of the list.
        ArrayList<Line> police_raceTrack_MapLine=new ArrayList<Line>();
        ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();
        float startX_red = 0;
        float startY_red = 0;
        float endX_red = 0;
        float endY_red = 0;
        float INITIAL_DOWN_X = 0;
        float INITIAL_DOWN_Y = 0;

        //--------------------------------------------------------------------------------
        //---SPLIT MAIN TRACK IN TWO CHUNKS,START FROM CERTAIN LINE---
        //--------------------------------------------------------------------------------
        boolean cut_trigger=false;
        for (Line curr_Line : track_tosplit_raceTrack_MapLine) {

            if(curr_Line==startLine) {
                cut_trigger = true;
            }

            if(cut_trigger){
                track_raceTrack_MapLine.add(curr_Line);
            }
        }


        // The second loop stops at startLine; cut_trigger stays false throughout it, so every line
        // before startLine is appended.
        cut_trigger=false;
        for (Line curr_Line : track_tosplit_raceTrack_MapLine) {

            if(curr_Line==startLine) {
                break;
            }

            if(!cut_trigger){
                track_raceTrack_MapLine.add(curr_Line);
            }
        }


        //--------------------------------------------------------------------------------
        //---REDRAW A NEW TRACK  AND CONVERT THEM TO AN ARRAYLIST OF POINTS (GREEN LINE)---
        //--------------------------------------------------------------------------------

        for (Line currLine : track_raceTrack_MapLine) {

            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

            // Same one-unit offset as the other lanes, written as sc / D with D = sqrt(1 + m^2). A
            // negative angle adds, as in create_mcqueen, and the source lines are the same, so the
            // police lane has the mcqueen lane's points, starting at a different segment.
            double _angle = mcqueen_TrigonometryBasics.getTargetAngle(currLine.getX1(), currLine.getY1(), 0, currLine.getX2(), currLine.getY2());

            float x1 = currLine.getX1();
            float y1 = currLine.getY1();
            float x2 = currLine.getX2();
            float y2 = currLine.getY2();

            if(x1==x2) {x2+=1;}
            if(y1==y2) {y2+=1;}
            if(x1==y1) {y1+=1;}
            if(x2==y2) {y2+=1;}
            if(x1==y2) {y2+=1;}
            if(x2==y1) {y1+=1;}

            double slopi;
            double D;
            double m;
            double sc = 1.0d;


            if (_angle < 0) {

                m = (x2 - x1) / (y1 - y2);
                D = Math.sqrt(1 + Math.pow(m, 2));
                slopi = (sc / D);
                x1 = (float) (x1 + slopi);
                y1 = (float) (y1 + slopi * m);

                Log.d(mcqueen_game_commons.cTag, "Data x :" + m);
            } else {

                m = (x2 - x1) / (y1 - y2);
                D = Math.sqrt(1 + Math.pow(m, 2));
                slopi = (sc / D);
                x1 = (float) (x1 - slopi);
                y1 = (float) (y1 - slopi * m);

                Log.d(mcqueen_game_commons.cTag, "Data x :" + m);
            }

            // Index 0 of the rotated list, which is startLine, opens the police lane.
            if(track_raceTrack_MapLine.indexOf(currLine)==0){

                startX_red  = x1;
                startY_red  = y1;
                INITIAL_DOWN_X = x1;
                INITIAL_DOWN_Y = y1;

            } else {
                endX_red = x1;
                endY_red = y1;

                Line Police_LinePath = new Line(startX_red, startY_red, endX_red, endY_red);
                Police_LinePath.setLineWidth(1.0f);
                Police_LinePath.setColor(0, 255, 0);
                Police_LinePath.setZIndex(15);
                police_raceTrack_MapLine.add(Police_LinePath);

                startX_red = endX_red;
                startY_red = endY_red;
            }

        }

//--------------------------------------------------------------------------------
//===close path===
//--------------------------------------------------------------------------------

        Line Police_LinePath = new Line(endX_red, endY_red, INITIAL_DOWN_X, INITIAL_DOWN_Y);
        Police_LinePath.setLineWidth(1.0f);
        Police_LinePath.setColor(0, 255, 0);
        Police_LinePath.setZIndex(15);
        police_raceTrack_MapLine.add(Police_LinePath);


        Line firstLine =police_raceTrack_MapLine.get(0);
        //--------------------------------------------------------------------------------
//---PARTICLES---
//--------------------------------------------------------------------------------
        police_emitter = new PointParticleEmitter(0, 0);
        // The police exhaust and fire use random fast_engine and special_engines images, like
        // opponent2's.
        police_particle = new ParticleSystem(police_emitter, 30.0f, 40.0f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path+ "fx/fast_engine/eng"+ rand.nextInt(8) +".png", 100, 0));
        police_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_particle.addParticleInitializer(new AccelerationInitializer(1,1));
        police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
        police_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        police_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        police_particle.setZIndex(14);


        police_engine_fire_emitter = new PointParticleEmitter(0, 0);
        police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50.0f, 80.0f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path+ "fx/special_engines/eng"+rand.nextInt(8)+".png", 125, 0));
        police_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1,1));
        police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        police_engine_fire_particle.setZIndex(14);
        police_engine_fire_particle.setParticlesSpawnEnabled(false);



//--------------------------------------------------------------------------------
//---SPRITES---
//--------------------------------------------------------------------------------


        String police_file = "police"+rand.nextInt(4)+".png";
        //STANDALONE POLICE
        police_standalone = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, 355, 419, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0,150, 9, 1, this), 1, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 200, 1, false, 2, 7);
        // police_file picks one of police0 to police3 from the level folder for both the parked
        // and the chasing car. The parked car stands at 355, 419, turned 45 degrees.
        police_standalone.setRotation(45);
        police_standalone.detachSelf();


        // The chasing car starts hidden and frozen at the lane start; the scene handler shows and
        // unfreezes it when the chase begins.
        police = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0,150, 9, 1, this), 1, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 100, 1, true,2,3);
        police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
        police.setVisible(false);
        police.setIgnoreUpdate(true);
        police.detachSelf();

        smoke_police = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0,0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true,0,0);
        smoke_police.detachSelf();
        smoke_police.setIgnoreUpdate(true);

        collBox_police_tx = PixelPerfectTextureRegionFactory.createFromAsset( Designer_Cars_textureatlas, this,Designer_path+ "collbox.png", 181, 0);
        collBox_police = new PixelPerfectSprite(firstLine.getX1()-30,firstLine.getY1()-30 , collBox_police_tx);
        collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
        collBox_police.setZIndex(0);
        collBox_police.detachSelf();

        // The emitters start 11 units up and left of the police car, before the update handler
        // takes over.
        police_emitter.setCenter(police.getX() - 11, police.getY() - 11);
        police_engine_fire_emitter.setCenter(police.getX() - 11, police.getY() - 11);

//--------------------------------------------------------------------------------
//---ATTACHING OBJECTS TO SCENE
//--------------------------------------------------------------------------------
        DesignerScene.attachChild(police_particle);
        // The police particle systems are attached hidden here, while the racers' systems are
        // attached by enable_mcqueen_sound_smoke.
        police_particle.setVisible(false);
        DesignerScene.attachChild(police_engine_fire_particle);
        police_engine_fire_particle.setVisible(false);
        DesignerScene.attachChild(police_standalone);
        DesignerScene.attachChild(police);
        DesignerScene.attachChild(smoke_police);
        DesignerScene.attachChild(collBox_police);

        DesignerScene.sortChildren();

//--------------------------------------------------------------------------------
//---POLICE MODIFIER
//--------------------------------------------------------------------------------

        mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size()+1);
        // One point per segment start plus the first point again, closing the loop as for the
        // other cars.
        for (Line curr_Line : police_raceTrack_MapLine) {

            police_Path.to(curr_Line.getX1(),curr_Line.getY1());

        }
        police_Path.to(firstLine.getX1(),firstLine.getY1());

        // One EaseLinear instance is shared by both police modifiers.
        final EaseLinear ease = EaseLinear.getInstance();

        police_cPM =new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) {

            }

            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) {

                mcqueen_designer_AI.AI_action_trigger_police=true;


                // Turns the police car and its box along the current segment and sets
                // DANGEROUS_TURN_POLICE for bends outside 160 to 200 degrees.
                Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);
                police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));

                collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                mcqueen_designer_AI.DANGEROUS_TURN_POLICE=false;
                if (pWaypointIndex < police_raceTrack_MapLine.size()-1){

                    if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex+1))>200.0 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex+1))<160.0) {
                        mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;
                    }

                } else if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0))>200.0 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(0))<160.0) {
                    mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;
                }

                mcqueen_designer_AI.AI_action_trigger_police=false;
            }

            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }
            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) {


                // Two passes end a chase. The police are hidden and frozen, the parked car is
                // shown again, the police speed goes back to 1.0 and the chase sound is paused.
                // IS_MCQUEEN_POLICE_WARNED is set to 1, so the next chase needs two alerts instead
                // of three.
                lap_number_police++;

                if(lap_number_police >= 2){

                    //RESET VALUES
                    lap_number_police=0;
                    IS_MCQUEEN_POLICE_WARNED = 1;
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
                    mcqueen_designer_AI.police_speed_inc = 1.0f;

                    police.oThis_object_animate_now=false;


                    if(police_chase_sound!=null){

                        if(police_chase_sound.isPlaying()){
                            police_chase_sound.pause();
                        }

                    }
                }



            }

        }, ease);


        //SMOKE POLICE MODIFIER
        smoke_police_cPM =new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) {

            }

            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) {


            }
        }, ease);




//MODIFIERS
        police.registerEntityModifier(new LoopEntityModifier(police_cPM));
        // Records when the police modifier was registered; the car stays frozen until the chase
        // starts.
        police.oAction_start_time= System.currentTimeMillis();
        smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));

//HANDLERS
        police.registerUpdateHandler(new IUpdateHandler() {
            public void onUpdate(final float pSecondsElapsed) {

                // Same per-frame placement as the racers: the car is centred on its path point,
                // and the emitters and box are placed from the marker.
                police.setPosition(police.getX() - police.getWidth() * 0.5f,police.getY() - police.getHeight() * 0.5f);
                police_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);
                police_engine_fire_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);
                collBox_police.setPosition(smoke_police.getX()-(police.getWidth() * 0.5f),smoke_police.getY()-(police.getHeight() * 0.5f));
                police_particle.setVisible(true);

                DesignerScene.sortChildren();

                //------------------------------------------------------------------------------------------------
                //POLICE--------------------------------------------------------------------------------------------------
                //------------------------------------------------------------------------------------------------

                if (mcqueen_designer_AI.police_cTime <= System.currentTimeMillis()) {



                    // Police step: at 4.5 or more on a dangerous turn the speed drops 0.9.
                    // Otherwise it rises 0.5 from 0 up to 3 and 0.7 from 3 to 9, and it holds
                    // between 9 and 9.7 once a rise passes 9. Unlike the opponents' steps, it
                    // changes no animation frame.
                    if(!mcqueen_designer_AI.AI_action_trigger_police) {

                        //--------------------------------------

//-----if (POLICE (AND NORMAL) SPEED OVER 4.5,AND IS IN A DANGEROUS TURN->SLOW DOWN OF 0.9f----------
                        if(isRaceEnabled) {
                            //SMART SLOWING LOGIC
                            if (mcqueen_designer_AI.police_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_POLICE) {

                                mcqueen_designer_AI.police_speed_inc -= 0.9f;
                                police_particle.setParticlesSpawnEnabled(false);

                            } else if (mcqueen_designer_AI.police_speed_inc >= 3.0f && mcqueen_designer_AI.police_speed_inc <= 9.0f) {

                                if (mcqueen_designer_AI.police_speed_inc <= 9.0f) {
                                    mcqueen_designer_AI.police_speed_inc += 0.7f;
                                } else { mcqueen_designer_AI.police_speed_inc = 9.0f;}

                                police_particle.setParticlesSpawnEnabled(true);

                            } else if (mcqueen_designer_AI.police_speed_inc >= 0.0f && mcqueen_designer_AI.police_speed_inc < 3.0f) {

                                if (mcqueen_designer_AI.police_speed_inc <= 9.0f) {
                                    mcqueen_designer_AI.police_speed_inc += 0.5f;
                                } else { mcqueen_designer_AI.police_speed_inc = 9.0f;}

                                police_particle.setParticlesSpawnEnabled(true);
                                Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");

                            }

                            //POLICE MIN SPEED LIMIT
                            if (mcqueen_designer_AI.police_speed_inc < 1.0f) {
                                mcqueen_designer_AI.police_speed_inc = 1.0f;
                            }

                            police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
                            smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
                            //--------------------------------------
                        }

                        // The police fire shows at 7.2 or more, the same threshold as opponent1.
                        if (mcqueen_designer_AI.police_speed_inc >= 7.2f) {
                            police_engine_fire_particle.setVisible(true);
                            police_engine_fire_particle.setParticlesSpawnEnabled(true);

                        } else {
                            police_engine_fire_particle.setParticlesSpawnEnabled(false);
                            police_particle.setVisible(true);

                        }

                    }




                    // The next police step is allowed 100 ms from now.
                    mcqueen_designer_AI.police_cTime = System.currentTimeMillis()+100;




                }// end police cTime



            }

            public void reset() {
            }
        });
    }

	public void create_extraElement2(ArrayList<Line> temp_extra2_raceTrack_MapLine) {
		// Builds the second truck's lane 3 units to the side of its raw lane, with the same
		// construction as the car lanes: the first offset point opens and closes the loop, and
		// each later point ends a segment.
		ArrayList<Line> internal_extra2_raceTrack_MapLine = new ArrayList<Line>();	// Line Path and Rotation
		float StartX = 0;
		float StartY = 0;
		float AnchorX = 0;
		float AnchorY = 0;
		float AnchorXfirst = 0;
		float AnchorYfirst = 0;
        for(Line curr_Line:temp_extra2_raceTrack_MapLine){
            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            double extra2_x;
            double extra2_y;
            float data_angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),0,curr_Line.getX2(),curr_Line.getY2());
            float x_data = curr_Line.getX1();
            float y_data = curr_Line.getY1();
            float ex_x_data = curr_Line.getX2();
            float ex_y_data = curr_Line.getY2();
            // Nudge equal coordinates apart so the slope below stays finite
            if (x_data==ex_x_data) ex_x_data++;
            if (y_data==ex_y_data) ex_y_data++;
            if (x_data==y_data) y_data++;
            if (ex_x_data==ex_y_data) ex_y_data++;
            if (x_data==ex_y_data) ex_y_data++;
            if (ex_x_data==y_data) y_data++;
            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+data_angle);


            // Shift the start point sideways along the perpendicular of the segment
            double length_between = 3;
            // With length_between at 3, the offset is three unit vectors long. For 100, 200 to
            // 130, 160, the vector (0.8, 0.6) becomes (2.4, 1.8), giving 102.4, 201.8 for a
            // negative angle and 97.6, 198.2 otherwise.
            if(data_angle < 0) {
                double x = (ex_x_data-x_data)/(y_data-ex_y_data);
                extra2_x = length_between/Math.sqrt(1+Math.pow(x,2))+x_data;
                extra2_y = (length_between*x)/Math.sqrt(1+Math.pow(x,2))+y_data;
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            }
            else{
                double x = (ex_x_data-x_data)/(y_data-ex_y_data);
                extra2_x = x_data-length_between/Math.sqrt(1+Math.pow(x,2));
                extra2_y = y_data-(length_between*x)/Math.sqrt(1+Math.pow(x,2));
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            }

            // The first point is kept twice, once as the running start and once for the closing
            // segment.
            if (temp_extra2_raceTrack_MapLine.indexOf(curr_Line)==0){
                StartX = (float)extra2_x;
                StartY = (float)extra2_y;
                AnchorXfirst = (float)extra2_x;
                AnchorYfirst =  (float)extra2_y;
            } else {
                AnchorX = (float)extra2_x;
                AnchorY = (float)extra2_y;
                // Path
                final Line extra2_LinePath = new Line(StartX, StartY, AnchorX, AnchorY);
                extra2_LinePath.setLineWidth(1);
                extra2_LinePath.setColor(255,0,0);
                extra2_LinePath.setZIndex(15);
                internal_extra2_raceTrack_MapLine.add(extra2_LinePath);
                StartX = AnchorX;
                StartY = AnchorY;
            }
        }
		// Closing line back to the first point
		final Line extra2_LinePath = new Line(AnchorX, AnchorY,AnchorXfirst, AnchorYfirst);
		extra2_LinePath.setLineWidth(1);
		extra2_LinePath.setColor(255,255,255);
		extra2_LinePath.setZIndex(15);
		internal_extra2_raceTrack_MapLine.add(extra2_LinePath);

		// Create ANIMATIONS BACKGROUND

		final Line line_extra2 = internal_extra2_raceTrack_MapLine.get(0);
		// The truck uses truck0.png from the level folder. It is never frozen, so it drives as
		// soon as the scene starts updating.
		extra2 = new mcqueen_racemap_animated_part_race3(
				mcqueen_game_commons.get_id(),
				12,
				line_extra2.getX1()-30,
				line_extra2.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/truck0.png", 100, 600, 1, 1, this),
				1.0f,this,mcqueen_game_commons.gEngine,60,60,1,1,30,1,true,0,0
		);
		extra2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(internal_extra2_raceTrack_MapLine.get(1).getX1(),internal_extra2_raceTrack_MapLine.get(1).getY1(),270,internal_extra2_raceTrack_MapLine.get(1).getX2(),internal_extra2_raceTrack_MapLine.get(1).getY2()));
		extra2.detachSelf();
		extra2.setZIndex(14);


		extra2_emitter = new PointParticleEmitter(0, 0);
		// The truck's exhaust spawns from the start, and the update handler keeps it visible.
		extra2_particle = new ParticleSystem(extra2_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/fast_engine/tr_eng0.png",230,0));
		extra2_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
		extra2_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		extra2_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		extra2_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		extra2_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		extra2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		extra2_particle.addParticleModifier(new ExpireModifier(1.5f));
		extra2_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,1.5f));
		extra2_particle.addParticleModifier(new AlphaModifier(0, 1.0f, 1.5f,1.5f));

		// The exhaust sits at z-index 11, below the truck's 14.
		extra2_particle.setZIndex(11);

		DesignerScene.attachChild(extra2);
		DesignerScene.attachChild(extra2_particle);


		 smoke_extra2 = new mcqueen_racemap_animated_part_race3(
				mcqueen_game_commons.get_id(),
				9,
				0,
				0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"trans_marker.png", 0, 0, 1, 1, this),
				1.0f,this,mcqueen_game_commons.gEngine,1,1,1,1,30,1,true,0,0
		);

		smoke_extra2.detachSelf();

		DesignerScene.attachChild(smoke_extra2);

        collBox_extra2_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, mcqueen_progressbar_designer_racemap3_Activity.this, Designer_path+"collbox.png", 181, 0);
        collBox_extra2 = new PixelPerfectSprite(line_extra2.getX1()-30,
                line_extra2.getY1()-30, collBox_extra2_tx);
        // The box's first heading comes from the second line of the raw lane field, not from the
        // offset list; the first waypoint callback then turns it along the offset lane.
        collBox_extra2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(extra2_raceTrack_MapLine.get(1).getX1(),extra2_raceTrack_MapLine.get(1).getY1(),270,extra2_raceTrack_MapLine.get(1).getX2(),extra2_raceTrack_MapLine.get(1).getY2()));
        collBox_extra2.setZIndex(0);
        collBox_extra2.setVisible(true);
        collBox_extra2.detachSelf();
        DesignerScene.attachChild(collBox_extra2);

		mcqueen_BezierPathModifier.BezierPath extra2_Path = new mcqueen_BezierPathModifier.BezierPath(internal_extra2_raceTrack_MapLine.size() + 1);
		for(final Line curr_Line : internal_extra2_raceTrack_MapLine){
			extra2_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		extra2_Path.to(line_extra2.getX1(), line_extra2.getY1());

		// Create Modifier - (Duration, PathdBeziers,modifier_phases,listener,easingFunction);
		extra2_cPM = new mcqueen_BezierCustomPathModifier(internal_extra2_raceTrack_MapLine.size() * 2f,extra2_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
			}

			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {


				// Turns the truck and its box along the current segment and sets
				// DANGEROUS_TURN_EXTRA2 for bends outside 160 to 200 degrees.
				mcqueen_designer_AI.AI_action_trigger_extra2 = true;
				final Line currentLine = internal_extra2_raceTrack_MapLine.get(pWaypointIndex);
				extra2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2()));
                collBox_extra2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2()));


				// DANGEROUS TURN
				mcqueen_designer_AI.DANGEROUS_TURN_EXTRA2 = false;
				if (pWaypointIndex < internal_extra2_raceTrack_MapLine.size() - 1) {
					// NOT LAST
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra2_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200
							|| mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra2_raceTrack_MapLine.get(pWaypointIndex + 1))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_EXTRA2 = true;
					}
				}
				else{
					// LAST WAYPOINT
                    if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra2_raceTrack_MapLine.get(0)) > 200
                            || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra2_raceTrack_MapLine.get(0))<160){
                        mcqueen_designer_AI.DANGEROUS_TURN_EXTRA2 = true;
                    }
				}


				mcqueen_designer_AI.AI_action_trigger_extra2 = false;

			}

			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {


			}

			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
			}
		}, EaseLinear.getInstance());

		// Create Marker Smoke Modifier - (Duration, PathdBeziers,modifier_phases,listener,easingFunction);
		smoke_extra2_cPM = new mcqueen_BezierCustomPathModifier(internal_extra2_raceTrack_MapLine.size() * 2f,extra2_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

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

		// Register Modifier for Entity

		extra2.registerEntityModifier(new LoopEntityModifier(extra2_cPM));

		extra2.oAction_start_time = System.currentTimeMillis();

		// The speed is fixed at 1.5, the value of MAX_SPEED_extra2, and no AI step changes it.
		extra2_cPM.setmSpeedModifier(1.5f);
		smoke_extra2_cPM.setmSpeedModifier(1.5f);

		smoke_extra2.registerEntityModifier(new LoopEntityModifier(smoke_extra2_cPM));
		// The box is placed once now, and the update handler repositions it every frame after
		// this.
		collBox_extra2.setPosition(smoke_extra2.getX() - extra2.getWidth() * 0.5f,
				smoke_extra2.getY() - extra2.getHeight() * 0.5f);


		extra2.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Each frame the truck is centred on its path point, and the emitter and box
				// follow the marker.
				extra2.setPosition(extra2.getX() - extra2.getWidth() * 0.5f,
						extra2.getY() - extra2.getHeight() * 0.5f);

				extra2_emitter.setCenter(smoke_extra2.getX()-11,smoke_extra2.getY()-11);

				collBox_extra2.setPosition(smoke_extra2.getX() - extra2.getWidth() * 0.5f,
						smoke_extra2.getY() - extra2.getHeight() * 0.5f);

				// Particles
				extra2_particle.setVisible(true);
                DesignerScene.sortChildren();
			}


			@Override
			public void reset() {

			}
		});

	}

    public void create_extraElement1(ArrayList<Line> temp_extra_raceTrack_MapLine) {


        // Builds the first truck the same way as the second, with truck1.png and a fixed speed of
        // 2.5. It is never frozen, so it also drives from the moment the scene runs.
        ArrayList<Line> internal_extra_raceTrack_MapLine = new ArrayList<Line>();

        float temp_x1 = 0, temp_y1 = 0, temp_x2 = 0, temp_y2 = 0 , init_x1 = 0, init_y1 = 0;

        for (Line curr_Line : temp_extra_raceTrack_MapLine) {

            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

            float angle_radian, new_x, new_y;
            double x;
            angle_radian = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

            float end_x = 0, end_y = 0;
            float check_x = 0;
            float check_y = 0;
            check_x = curr_Line.getX1();
            check_y = curr_Line.getY1();
            end_x = curr_Line.getX2();
            end_y = curr_Line.getY2();

            // Nudge coinciding coordinates apart so the slope below never divides by zero
            if (check_x == end_x) end_x = end_x + 1;
            // For a line from 40, 40 to 80, 10, the x1 == y1 check makes y1 41, so the slope used
            // below is 40 / 31.
            if (check_y == end_y) end_y = end_y + 1;
            if (check_x == check_y) check_y = check_y + 1;
            if (end_x == end_y)  end_y = end_y + 1;
            if (check_x == end_y) end_y = end_y + 1;
            if (end_x == check_y)  check_y = check_y + 1;


            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle_radian);
            // Offset the start point by 3 units perpendicular to the segment
            if (angle_radian < 0) {
                // For 200, 300 to 230, 340, x is 30 / -40 = -0.75, and three unit vectors make
                // (2.4, -1.8). A negative angle gives 202.4, 298.2, and any other gives 197.6,
                // 301.8.
                x = (end_x-check_x)/(check_y-end_y);
                new_x = (float) (check_x + (3 / Math.sqrt(1 + Math.pow(x, 2))));
                new_y = (float) (check_y + (3.0 *(x))  / Math.sqrt(1 + Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            } else {
                x = (end_x-check_x)/(check_y-end_y);
                new_x = (float) (check_x - (3 / Math.sqrt(1 + Math.pow(x, 2))));
                new_y = (float) (check_y - (3.0 *(x)) / Math.sqrt(1 + Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            }

            // The first offset point opens the loop and is kept for the closing segment.
            if (temp_extra_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                temp_x1 = new_x;
                temp_y1 = new_y;
                init_x1 = new_x;
                init_y1 = new_y;
            } else {
                temp_x2 = new_x;
                temp_y2 = new_y;


            Line extra_LinePath = new Line(temp_x1, temp_y1, temp_x2, temp_y2);
            extra_LinePath.setLineWidth(1f);
            extra_LinePath.setColor(255, 0, 0);
                extra_LinePath.setZIndex(15);
                internal_extra_raceTrack_MapLine.add(extra_LinePath);
                temp_x1 = temp_x2;
                temp_y1 = temp_y2;
            }
        }

        // Close the loop back to the first offset point
        Line extra_LinePath = new Line(temp_x2, temp_y2, init_x1, init_y1);
        extra_LinePath.setLineWidth(1f);
        extra_LinePath.setColor(255, 255, 255);
        extra_LinePath.setZIndex(15);

        internal_extra_raceTrack_MapLine.add(extra_LinePath);

        // create the extra vehicle
        final Line firstLine = internal_extra_raceTrack_MapLine.get(0);
        // The truck starts 30 units left and up of the first offset segment's start.
        extra = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 12, firstLine.getX1() - 30 ,
                firstLine.getY1() - 30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/truck1.png", 160, 600, 1, 1, this),
                1.0f, this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
        /* Set the initial rotation. */
        extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(internal_extra_raceTrack_MapLine.get(1).getX1(), internal_extra_raceTrack_MapLine.get(1).getY1(), 270, internal_extra_raceTrack_MapLine.get(1).getX2(), internal_extra_raceTrack_MapLine.get(1).getY2()));

        extra.detachSelf();
        extra.setZIndex(15);
        /* Create a new Particle System */
        this.extra_emitter = new PointParticleEmitter(0, 0);
        // The exhaust is drawn from tr_eng1.png with the same life, fade and scale as the cars'
        // exhaust.
        this.extra_particle = new ParticleSystem(this.extra_emitter,30,40, 200,  BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path + "fx/fast_engine/tr_eng1.png", 200, 0));

        this.extra_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
        // Add a Velocity Initializer to the Particle System with the minimum and maximum values.
        this.extra_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0)); // min X, max X, min Y, max Y
        // Add an Acceleration Initializer to the Particle System.
        this.extra_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        // Add a Rotation Initializer to the Particle System with the minimum and maximum values.
        this.extra_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f)); // min, max

        // Add a Color Initializer to the Particle System ( RGB values )
        this.extra_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        // Add a Scale Modifier to the Particle System.
        this.extra_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));

        // Add an Expire Modifier to the Particle System with the particle lifetime in seconds.
        this.extra_particle.addParticleModifier(new ExpireModifier(1.5f));

        // Add Alpha Modifiers to the Particle System.
        this.extra_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));

        this.extra_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        this.extra_particle.setZIndex(11);


        this.DesignerScene.attachChild(extra);
        this.DesignerScene.attachChild(this.extra_particle);


        //create a smoke

        smoke_extra = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 9, 0,
                0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this),
                1.0f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);

        smoke_extra.detachSelf();
        DesignerScene.attachChild(smoke_extra);




        /** collision box setup */
        collBox_extra_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this,Designer_path+"collbox.png", 181, 0);
        collBox_extra = new PixelPerfectSprite(firstLine.getX1() - 30, firstLine.getY1() - 30, collBox_extra_tx);
        // Like the second truck, the box's first heading comes from the raw lane field's second
        // line.
        collBox_extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(extra_raceTrack_MapLine.get(1).getX1(), extra_raceTrack_MapLine.get(1).getY1(), 270, extra_raceTrack_MapLine.get(1).getX2(), extra_raceTrack_MapLine.get(1).getY2()));

        collBox_extra.setZIndex(0);

        collBox_extra.setVisible(true);

        collBox_extra.detachSelf();

        /** attach collbox to scene */
        DesignerScene.attachChild(collBox_extra);



        final mcqueen_BezierPathModifier.BezierPath extra_Path = new mcqueen_BezierPathModifier.BezierPath(internal_extra_raceTrack_MapLine.size() + 1);
        for (Line curr_Line : internal_extra_raceTrack_MapLine) {
            extra_Path.to(curr_Line.getX1() , curr_Line.getY1());

        }

        extra_Path.to(firstLine.getX1() , firstLine.getY1());

        extra_cPM = new mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size() * 2, extra_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    @Override
                    public void onPathStarted(
                            mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
                    }

                    @Override
                    public void onPathWaypointStarted(
                            mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
                            int pWaypointIndex) {
                        mcqueen_designer_AI.AI_action_trigger_extra = true;
                        Line currentLine = internal_extra_raceTrack_MapLine.get(pWaypointIndex);


                        extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                        collBox_extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));

                        mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = false;


                        // A turn sharper than 160..200 degrees against the next segment is dangerous
                        if(pWaypointIndex < internal_extra_raceTrack_MapLine.size()-1) {
                            if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(pWaypointIndex+1)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(pWaypointIndex+1)) < 160) {
                                mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = true;
                            }
                        }

                        else {
                            if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(0)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(0)) < 160) {
                                mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = true;
                            }

                        }
                        mcqueen_designer_AI.AI_action_trigger_extra = false;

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
                },
                EaseLinear.getInstance());



        smoke_extra_cPM = new mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size() * 2, extra_Path, null,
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
                },
                EaseLinear.getInstance());



        // Both modifiers get 2.5, the value of MAX_SPEED_EXTRA, before they are registered.
        extra_cPM.setmSpeedModifier(2.5f );
        smoke_extra_cPM.setmSpeedModifier(2.5f );
        extra.registerEntityModifier(new LoopEntityModifier(extra_cPM));

        extra.oAction_start_time = System.currentTimeMillis();
        smoke_extra.registerEntityModifier(new LoopEntityModifier(smoke_extra_cPM));


        extra.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(final float pSecondsElapsed) {

                // The truck is centred on its path point each frame, and its emitter and box
                // follow the marker.
                extra.setPosition(extra.getX()-extra.getWidth()*0.5f, extra.getY()-extra.getHeight()*0.5f);
                extra_emitter.setCenter(smoke_extra.getX()-11, smoke_extra.getY()-11);
                collBox_extra.setPosition(smoke_extra.getX()-extra.getWidth()*0.5f, smoke_extra.getY()-extra.getHeight()*0.5f);
                extra_particle.setVisible(true);
                DesignerScene.sortChildren();
            }

            @Override
            public void reset() {
            }
        });

    }

    public int getRandomElement(int[] array)
    {
        // Uniform pick from the array, with a fresh Random on each call. An empty array makes
        // nextInt(0) throw IllegalArgumentException.
        Random generator = new Random();
        int rnd = generator.nextInt(array.length);
        return array[rnd];
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.ads_adMob;
    }

    @Override
        public Engine onLoadEngine() {

        // The display metrics are read, but the camera size is fixed at 1024 by 600, which puts
        // the centre point at 512, 300.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        mcqueen_game_commons.cCamera_width = 1024;    //CAMERA_WIDTH;
        mcqueen_game_commons.cCamera_height = 600;   //CAMERA_HEIGHT;
        mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width/2;
        mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height/2;

        mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);
        // The bounds cover exactly the camera area, x from 0 to 1024 and y from 0 to 600, so the
        // view cannot move past the level.
        mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
        mCamera.setBoundsEnabled(true);

        // Full screen, landscape, filling the display, with music and sound enabled for the Music
        // and Sound objects created later.
        return new Engine(new EngineOptions(true,
                EngineOptions.ScreenOrientation.LANDSCAPE,
                    new FillResolutionPolicy(), mCamera)
                .setNeedsMusic(true).setNeedsSound(true));


    }

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onLoadResources() {

		// Publishes the engine and this activity in static fields that other classes read. This
		// must run before load_resources_scene, which builds every part with
		// mcqueen_game_commons.gEngine.
		mcqueen_game_commons.gEngine = this.mEngine;
		mcqueen_game_commons.gActivity = this;

		mcqueen_designer_AI.designer_Engine = this.mEngine;
		mcqueen_designer_AI.designer_Context = this;

		mcqueen_game_commons.Loading_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_game_commons.Loading_textureatlas,
						this, Loading_path + "loading_background_2.jpg", 0, 0);

		// The progress bar sits 50 units left of and 70 above the centre point, at 462, 230 on the
		// 1024 by 600 camera.
		mcqueen_game_commons.Loading_progress_bar = new mcqueen_loading_progressbar(
				mcqueen_game_commons.screen_center_point_X - 50,
				mcqueen_game_commons.screen_center_point_Y - 70,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_game_commons.Loading_textureatlas, Loading_path
								+ "loading_progress.png", 0, 641, 1, 1, this),
				this, 1, mEngine, 100, 100, 1, 1, false);

		mcqueen_game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_game_commons.Loading_textureatlas,
						this, Loading_path + "loading_text.png", 0, 740);

		// Only the loading atlas is loaded here; the game atlases load in load_resources_scene.
		mEngine.getTextureManager().loadTextures(
				mcqueen_game_commons.Loading_textureatlas);

	}

	@Override
	public Scene onLoadScene() {

		mEngine.registerUpdateHandler(new FPSLogger());
		LoadScene = new Scene(1);

		// DesignerScene is created here, before the loader starts, because load_resources_scene
		// attaches everything to it.
		DesignerScene = new Scene(1);
		LoadScene.setBackgroundEnabled(false);

		mcqueen_game_commons.Loading_background
				.setTextureRegionBufferManaged(false);
		// The background's onInitDraw enables textures, texture coordinates and dithering on the
		// GL context before drawing.
		lbackground = new Sprite(0.0f, 0.0f,
				mcqueen_game_commons.Loading_background) {
			@Override
			protected void onInitDraw(final GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}

		};

		lbackground
				.registerEntityModifier(mcqueen_game_commons
						.getBackgroundScaleResolution(lbackground));
		lbackground.detachSelf();
		LoadScene.attachChild(lbackground);

		// The loading text is placed 102 units below the progress bar's top-left corner, at 462,
		// 332 on this camera.
		LoadScene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(),
				mcqueen_game_commons.Loading_progress_bar.getY()+102,mcqueen_game_commons.Loading_text));
		
		mcqueen_game_commons.Loading_progress_bar.detachSelf();
		LoadScene.attachChild( mcqueen_game_commons.Loading_progress_bar);

		// Load the game resources in the background, then switch to the designer scene
		final mcqueen_IAsyncCallback Async_callback = new mcqueen_IAsyncCallback() {
			@Override
			public void workToDo() {
				load_resources_scene();
			}

			@Override
			public void onComplete() {
				// The progress bar's detach is posted to the update thread, and then DesignerScene
				// replaces LoadScene.
				unload_loadingscene();
				mEngine.setScene(DesignerScene);
			}
		};

		mcqueen_AsyncTaskLoader scene_loader = new mcqueen_AsyncTaskLoader();
		scene_loader.execute(Async_callback);

		// LoadScene is returned at once, so it shows while the loader works.
		return LoadScene;
	}

	@Override
	public void onPause() {
		Log.d(mcqueen_game_commons.cTag,
				"********* ON PAUSE!!!! ***************");
		super.onPause();

		// The music and engine sound are paused without null checks. A null field throws
		// NullPointerException, which the catch absorbs, so the pauses after it are skipped.
		try {
			mMusic.pause();
			mc_queen_engine_sound.pause();
			if (police_chase_sound != null && police_chase_sound.isPlaying())
				police_chase_sound.pause();
		} catch (NullPointerException e) {
		}

	}

	@Override
	public void onResume() {
		Log.d(mcqueen_game_commons.cTag,
				"********* ON RESUME!!!! ***************");
		super.onResume();

		// The music and engine sound resume if present, and the chase sound restarts only while a
		// chase is on. An IllegalStateException from a player in the wrong state is swallowed.
		try {
			if (mMusic != null)
				mMusic.resume();

			if (mc_queen_engine_sound != null)
				mc_queen_engine_sound.resume();

			if (police_chase_sound != null && isPoliceEnabled)
				police_chase_sound.start();
		} catch (IllegalStateException e) {
		}
	}

	public void Disable_all_elements() {
		// Hides the target and stops and hides every car's two particle systems. The sprites and
		// their updates are left to StopDisable_race, which each caller runs next.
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
		// Releases the music and every player. An exception from a null or wrong-state player is
		// swallowed, so the releases after the failing one are skipped.
		try {
			if (mMusic!=null)
				mMusic.release();
			release_all_sounds();
		} catch (NullPointerException e) {
		}
		catch (IllegalStateException e) {
		}
		Log.d("+++ON DESTROY", "+++ON DESTROY");
	}

	private void unload_loadingscene() {
		// The detach is posted to the engine's update thread so the scene graph changes between
		// updates.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mcqueen_game_commons.Loading_progress_bar.detachSelf();
			}
		});
	}
/*
 * Race map activity. load_resources_scene sets up the race scene: it loads textures
 * and sounds, creates the buttons, cars, explosions, bars and collision sprites, and
 * registers the per-frame collision and police logic.
 */
	 
	
	protected void load_resources_scene() {
		
		// Resets every counter, speed, flag and lane list so that a reload starts a fresh race.
		// The AI speeds live in static fields of mcqueen_designer_AI and would otherwise carry
		// over from the last race.
		rand = new Random();
		
		lap_number_mcqueen=0;
		lap_number_opponent1=0;
		lap_number_opponent2=0;
		lap_number_police=0;
		mcqueen_designer_AI.opponent1_speed_inc=1.0f;
		mcqueen_designer_AI.opponent2_speed_inc=1.0f;
		mcqueen_designer_AI.extra_speed_inc=1.0f;
		mcqueen_designer_AI.police_speed_inc=1.0f;
		mcqueen_speed_inc=1.0f;
		track_raceTrack_MapLine.clear();
		mcqueen_raceTrack_MapLine.clear();
		opponent1_raceTrack_MapLine.clear();
		opponent2_raceTrack_MapLine.clear();
		extra_raceTrack_MapLine.clear();
		extra2_raceTrack_MapLine.clear();
		mc_queen_engine_sound_rate=1.0f;
		isRaceEnabled = false;
		isCollisionEnabled = false;
        isPoliceEnabled = false;
        IS_MCQUEEN_BOOSTER=false;
        IS_MCQUEEN_DRIFT_WARNED=0;
        IS_MCQUEEN_COLLISIONED=0;
        IS_MCQUEEN_POLICE_WARNED=0;
        button_action_disabled=false;
		mcqueen_game_commons.loadStatusArea(mEngine);

		Designer_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Background_textureatlas,this,"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/background_race.jpg", 0, 0);
		
		
		// The music comes from music/mcqueen/designer/level3.ogg and loops. An IOException is
		// logged and leaves mMusic unchanged.
		MusicFactory.setAssetBasePath("music/mcqueen/");
		try {
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),this, "designer/level"+LEVEL_RACE+".ogg");
				mMusic.setLooping(true);
		} catch (final IOException e) {
				Debug.e("Error", e);
		}
	    
		load_sounds();	
	    
		
		// Every atlas field is handed to the texture manager in one call, and reloadTextures
		// follows.
		mEngine.getTextureManager().loadTextures(
				Designer_Background_textureatlas, Designer_Parts_textureatlas,
				Designer_Cars_textureatlas, Designer_Buttons_textureatlas, Designer_Buttons2_textureatlas, Designer_Animations_textureatlas1, 
				Designer_Animations_textureatlas2,Designer_Animations_textureatlas3,Designer_Track_textureatlas,Designer_indicators_textureatlas,
				Designer_Numbers_textureatlas3,Designer_Weather_textureatlas1,Designer_Weather_textureatlas2,Designer_BannersIndicators_textureatlas1
		);
		mEngine.getTextureManager().reloadTextures();
		
		// Front-to-back traversal gives the topmost touch area the first chance at a touch.
		// Binding keeps a touch with the area it started on.
		DesignerScene.setOnAreaTouchTraversalFrontToBack();
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		
        // The vibrator is fetched before any method that vibrates can run, and the engine's
        // vibrator is enabled for this activity.
        vibration = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mEngine.enableVibrator(this);
        mcqueen_game_commons.cStatus.detachSelf();
        DesignerScene.attachChild(mcqueen_game_commons.cStatus);
       

   

        signal_slow_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
        		Designer_path+"slow.png", 506,0, 1,1,this);

        signal_stop_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
        		Designer_path+"terrain/tlight0.png", 596, 0,3,1,this);
       
        waypoint_police0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
        		Designer_path+"police0.png",361,201,1,1,this);
         
        waypoint_police0_collbox_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
        		Designer_path+"police0_collbox.png",510,201,1,1,this);
        

            // The start light has one column of four frames.
            startlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
            		Designer_path+"start_light.png",151,151,1,4,this);
            
            // Highlight markers are 3 by 3 frame sheets, a small one and a big one, both in the
            // third animations atlas.
            highlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3,
            		Designer_path+"button_marker.png",0,0,3,3,this);
            
            
            highlight_texture_big=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3,
            		Designer_path+"button_marker_big.png",301,0,3,3,this);
        
          
        // Three explosion parts from the 5 by 4 frame ex1.png, one per racer, attached hidden
        // later in this method.
        mcqueen_explosion = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),30, 0, 0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png", 0, 0, 5, 4,this)
        		,1.0f, this,mcqueen_game_commons.gEngine, 350, 280, 5,4,45L,  0, false,  2,4);
       
       opponent1_explosion = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),30, 0, 0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png", 0, 0, 5, 4,this)
        		,1.0f, this,mcqueen_game_commons.gEngine, 350, 280, 5,4,45L,  0, false,  2,5);
     
       opponent2_explosion = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),30, 0, 0,
               mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png", 0, 0, 5, 4,this)
       		,1.0f, this,mcqueen_game_commons.gEngine, 350, 280, 5,4,45L,  0, false,  2,6);
               
       
       impact_explosion =  mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
    		   Designer_path+"fx/ex1.png", 0, 0, 5, 4,this);
       
       // The water splash has six frames in a row, from the level's water0.png.
       water_implosion =  mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
    		   Designer_path+"levels/level"+LEVEL_RACE+"/water0.png", 351, 0, 6, 1,this);


        // The speed button sits at the bottom left and the brake button at the bottom right, each
        // with three frames. The four generic buttons sit along y 520.
        speed_button = new mcqueen_racemap_button_speed_race3(7,479,mcqueen_game_commons
        		.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"speed_button2.png",0,0,1,3,this),this,this);
        speed_button.setZIndex(110);
         
        brake_button = new mcqueen_racemap_button_brake_race3(901,479,mcqueen_game_commons.
        		 loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"brake_button2.png",110,0,1,3,this),this,this);
        brake_button.setZIndex(110);

        		 
        start_engine_designer_button = new mcqueen_racemap_button_generic_race3(1,355,520,mcqueen_game_commons.
        		   loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"engine_start.png",220,0,1,3,this),this,this);
        start_engine_designer_button.setZIndex(115);
        
        race_designer_button = new mcqueen_racemap_button_generic_race3(2,441,520,mcqueen_game_commons.
     		   loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"race_start.png",289,0,1,3,this),this,this);
        race_designer_button.setZIndex(115);

        reload_designer_button = new mcqueen_racemap_button_generic_race3(3,541,520,mcqueen_game_commons.
     		   loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"reload_button.png",359,0,1,3,this),this,this);
        reload_designer_button.setZIndex(115);

            
        exit_designer_button = new mcqueen_racemap_button_generic_race3(4,627,520,mcqueen_game_commons.
     		   loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"quit_button.png",429,0,1,3,this),this,this);
        exit_designer_button.setZIndex(115);
       
            
        // Both small highlights share one 3 by 3 sheet; bStartEngine and StopDisable_race move and
        // start them.
        button_highlight1 = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),21, 340, 504,
                highlight_texture,1.0f, this,
                mcqueen_game_commons.gEngine, 300, 300,3,3,70L, 1,true, 2,3);

        button_highlight1.setZIndex(110);
       
            
        button_highlight2 = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),21, 340, 504,
                highlight_texture,1.0f, this,
                mcqueen_game_commons.gEngine, 300, 300,3,3,70L, 1,true, 2,3);
      
       
        button_highlight2.setZIndex(110);
       
     
        button_highlight_big_L = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),21, -13, 459,
                highlight_texture_big,1.0f, this,
                mcqueen_game_commons.gEngine, 300, 300,3,3,70L, 1,true, 2,3);
      
        button_highlight_big_L.setZIndex(110);
        
        button_highlight_big_R = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),21, 881, 459,
                highlight_texture_big,1.0f, this,
                mcqueen_game_commons.gEngine, 300, 300,3,3,70L, 1,true, 2,3);
        
        button_highlight_big_R.setZIndex(110);
        
     
        // The bottom bar, left bar and right bar frame the buttons at z-index 105.
        bottomBar = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),20, 331, 498,
            		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"bottom_bar.png", 0, 0, 1, 1,this)
            		,1.0f, this,mcqueen_game_commons.gEngine, 392, 102,1, 1,70L,1, true, 0,0);

        bottomBar.setZIndex(105);
    
  
       leftBar = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),20, 0, 435,
    		   mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"left_bar.png",400,0,1,1,this)
       		,1.0f, this,mcqueen_game_commons.gEngine, 158, 166,1, 1,70L,1, true, 0,0);

       leftBar.setZIndex(105);
   
   
       rightBar = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),20, 864, 435,
    		   mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"right_bar.png",560,0,1,1,this)
      		,1.0f, this,mcqueen_game_commons.gEngine, 160, 166,1, 1,70L,1, true, 0,0);

       rightBar.setZIndex(105);
    	

		// Scene-wide check run every frame, active only while both isRaceEnabled and
		// isCollisionEnabled hold. It is registered before the collision boxes and arrays exist,
		// which works because both flags were just cleared and stay false until setup ends.
		DesignerScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {

				

				if( (isRaceEnabled)&&(isCollisionEnabled))			
				{	
					// Opponent2 against the trucks and opponent1. Any contact spawns a fresh
					// explosion over opponent2 and pauses its checks for 3000 ms; nothing here
					// changes its speed.
					if (  mcqueen_designer_AI.opponent2_collides_delay_cTime  <= System.currentTimeMillis()  )
					{	
						if(collBox_opponent2.collidesWith(collBox_extra2))
						{
							  // Each hit builds a new explosion on the shared impact region,
							  // scaled 1.75, rotated with the box and drawn at z-index 60, above
							  // the cars.
							  mcqueen_racemap_animated_part_race3 explosion = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  explosion.setRotation(collBox_opponent2.getRotation());
							  explosion.setZIndex(60);
							  explosion.setScale(1.75f);
							  explosion.setPosition(collBox_opponent2.getX()- (collBox_opponent2.getWidth()*0.50f) ,
							  collBox_opponent2.getY()- (collBox_opponent2.getHeight()*0.50f));
							  explosion.setVisible(true);
							  explosion.oThis_object_animate_now=true;
							  explosion.detachSelf();
							  DesignerScene.attachChild(explosion);
								mcqueen_designer_AI.opponent2_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
						if(collBox_opponent2.collidesWith(collBox_extra))
						{
							  mcqueen_racemap_animated_part_race3 explosion = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  explosion.setRotation(collBox_opponent2.getRotation());
							  explosion.setZIndex(60);
							  explosion.setScale(1.75f);
							  explosion.setPosition(collBox_opponent2.getX()- (collBox_opponent2.getWidth()*0.50f) ,
							    collBox_opponent2.getY()- (collBox_opponent2.getHeight()*0.50f));
							  explosion.setVisible(true);
							  explosion.oThis_object_animate_now=true;
							  explosion.detachSelf();
							  DesignerScene.attachChild(explosion);
								mcqueen_designer_AI.opponent2_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
						if(collBox_opponent2.collidesWith(collBox_opponent1))
						{
							  mcqueen_racemap_animated_part_race3 explosion = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  explosion.setRotation(collBox_opponent2.getRotation());
							  explosion.setZIndex(60);
							  explosion.setScale(1.75f);
							  explosion.setPosition(collBox_opponent2.getX()- (collBox_opponent2.getWidth()*0.50f) ,
							    collBox_opponent2.getY()- (collBox_opponent2.getHeight()*0.50f));
							  explosion.setVisible(true);
							  explosion.oThis_object_animate_now=true;
							  explosion.detachSelf();
							  DesignerScene.attachChild(explosion);
								mcqueen_designer_AI.opponent2_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
				
					}

					// Opponent1 against the two trucks, with its own 3000 ms pause.
					if (  mcqueen_designer_AI.opponent1_collides_delay_cTime  <= System.currentTimeMillis()  )
					{
						if(collBox_opponent1.collidesWith(collBox_extra2))
						{
							  mcqueen_racemap_animated_part_race3 explosion = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  explosion.setRotation(collBox_opponent1.getRotation());
							  explosion.setZIndex(60);
							  explosion.setScale(1.75f);
							  explosion.setPosition(collBox_opponent1.getX()- (collBox_opponent1.getWidth()*0.50f) ,
							  collBox_opponent1.getY()- (collBox_opponent1.getHeight()*0.50f));
							  explosion.setVisible(true);
							  explosion.oThis_object_animate_now=true;
							  explosion.detachSelf();
							  DesignerScene.attachChild(explosion);
								mcqueen_designer_AI.opponent1_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
						if(collBox_opponent1.collidesWith(collBox_extra))
						{
							  mcqueen_racemap_animated_part_race3 explosion = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  explosion.setRotation(collBox_opponent1.getRotation());
							  explosion.setZIndex(60);
							  explosion.setScale(1.75f);
							  explosion.setPosition(collBox_opponent1.getX()- (collBox_opponent1.getWidth()*0.50f) ,
							  collBox_opponent1.getY()- (collBox_opponent1.getHeight()*0.50f));
							  explosion.setVisible(true);
							  explosion.oThis_object_animate_now=true;
							  explosion.detachSelf();
							  DesignerScene.attachChild(explosion);
								mcqueen_designer_AI.opponent1_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
				
					}
					
					// The mcqueen car against the trucks and opponents. The time check covers all
					// four tests and the 3000 ms pause is set inside each one, so touching two
					// cars in the same frame counts two hits.
					if (  mcqueen_designer_AI.mcqueen_collides_delay_cTime  <= System.currentTimeMillis()  )
					{
						if(collBox_mcqueen.collidesWith(collBox_extra))
						{
							IS_MCQUEEN_COLLISIONED++;
							vibration.vibrate(300);
							// Hits 1, 2 and 3 flash the damage highlight and hide L2, L1 and L0 in
							// turn. The fourth hit matches no case and goes on to wreck all three
							// racers.
							switch( IS_MCQUEEN_COLLISIONED)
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
							
							
							// Fourth hit: explosions over the mcqueen car and both opponents, the
							// crash sound and StopDisable_race. An interstitial is shown from the
							// UI thread if one has loaded, since the ads library works on the main
							// thread.
							if ( IS_MCQUEEN_COLLISIONED>=4)
							{
								
								opponent1_explosion.setRotation(opponent1.getRotation());
								opponent1_explosion.setPosition(opponent1.getX()- (opponent1_explosion.getWidth()*0.50f) ,
								opponent1.getY()- (opponent1_explosion.getHeight()*0.50f));
								opponent1_explosion.setVisible(true);
								opponent1_explosion.setScale(1.75f);
								opponent1_explosion.oThis_object_animate_now=true;
				
								opponent2_explosion.setRotation(opponent2.getRotation());
								opponent2_explosion.setPosition(opponent2.getX()- (opponent2_explosion.getWidth()*0.50f) ,
								opponent2.getY()- (opponent2_explosion.getHeight()*0.50f));
								opponent2_explosion.setVisible(true);
								opponent2_explosion.setScale(1.75f);
								opponent2_explosion.oThis_object_animate_now=true;
								
								mcqueen_explosion.setRotation(mcqueen.getRotation());
								mcqueen_explosion.setPosition(mcqueen.getX()- (mcqueen_explosion.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen_explosion.getHeight()*0.50f));
								mcqueen_explosion.setVisible(true);
								mcqueen_explosion.setScale(1.75f);
								mcqueen_explosion.oThis_object_animate_now=true;
								
								if (crash != null) {
									if (!crash.isPlaying())
							            crash.start();
						        }
								vibration.vibrate(600);
								
								StopDisable_race();
								runOnUiThread(new Runnable() {
								@Override
								public void run()
								{ 
								 	if (interstitial.isLoaded()) 
								 	{
								 	
								 		interstitial.show();
								        }
								 	}
								 
				            	});

							}
							else
							{
								// Hits 1 to 3 play the crash alert and draw one explosion over the
								// mcqueen car.
								if (crash_alert != null) {
									if (!crash_alert.isPlaying())
										crash_alert.start();
						}
								
								mcqueen_racemap_animated_part_race3 explosion = new mcqueen_racemap_animated_part_race3(
									mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
									1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
									mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
								explosion.setRotation(mcqueen.getRotation());
									explosion.setZIndex(60);
								explosion.setScale(1.75f);
								explosion.setPosition(mcqueen.getX()- (mcqueen.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen.getHeight()*0.50f));
								explosion.setVisible(true);
								explosion.oThis_object_animate_now=true;
								explosion.detachSelf();
								DesignerScene.attachChild(explosion);
							}
							mcqueen_designer_AI.mcqueen_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
							}
						// The same hit handling for a touch with the second truck.
						if(collBox_mcqueen.collidesWith(collBox_extra2))
						{
							IS_MCQUEEN_COLLISIONED++;
							vibration.vibrate(300);
							switch( IS_MCQUEEN_COLLISIONED)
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
							
							
							if ( IS_MCQUEEN_COLLISIONED>=4)
							{
								
								opponent1_explosion.setRotation(opponent1.getRotation());
								opponent1_explosion.setPosition(opponent1.getX()- (opponent1_explosion.getWidth()*0.50f) ,
								opponent1.getY()- (opponent1_explosion.getHeight()*0.50f));
								opponent1_explosion.setVisible(true);
								opponent1_explosion.setScale(1.75f);
								opponent1_explosion.oThis_object_animate_now=true;
				
								opponent2_explosion.setRotation(opponent2.getRotation());
								opponent2_explosion.setPosition(opponent2.getX()- (opponent2_explosion.getWidth()*0.50f) ,
								opponent2.getY()- (opponent2_explosion.getHeight()*0.50f));
								opponent2_explosion.setVisible(true);
								opponent2_explosion.setScale(1.75f);
								opponent2_explosion.oThis_object_animate_now=true;
								
								mcqueen_explosion.setRotation(mcqueen.getRotation());
								mcqueen_explosion.setPosition(mcqueen.getX()- (mcqueen_explosion.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen_explosion.getHeight()*0.50f));
								mcqueen_explosion.setVisible(true);
								mcqueen_explosion.setScale(1.75f);
								mcqueen_explosion.oThis_object_animate_now=true;
								
								if (crash != null) {
									if (!crash.isPlaying())
							            crash.start();
						        }
								vibration.vibrate(600);
								StopDisable_race();
								runOnUiThread(new Runnable() {
								@Override
								public void run()
								{ 
								 	if (interstitial.isLoaded()) 
								 	{
	
								 		interstitial.show();
								        }
								 	}
								 
				            	});
							
							}
							else
							{
								if (crash_alert != null) {
									if (!crash_alert.isPlaying())
										crash_alert.start();
								}
							
								mcqueen_racemap_animated_part_race3 explosion = new mcqueen_racemap_animated_part_race3(
									mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
									1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
									mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
								explosion.setRotation(mcqueen.getRotation());
									explosion.setZIndex(60);
								explosion.setScale(1.75f);
								explosion.setPosition(mcqueen.getX()- (mcqueen.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen.getHeight()*0.50f));
								explosion.setVisible(true);
								explosion.oThis_object_animate_now=true;
								explosion.detachSelf();
								DesignerScene.attachChild(explosion);
							}
							mcqueen_designer_AI.mcqueen_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
							}
						// The same hit handling for a touch with opponent1.
						if(collBox_mcqueen.collidesWith(collBox_opponent1))
						{
							IS_MCQUEEN_COLLISIONED++;
							vibration.vibrate(300);
							switch( IS_MCQUEEN_COLLISIONED)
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
							 
							
							if ( IS_MCQUEEN_COLLISIONED>=4)
							{
								
								opponent1_explosion.setRotation(opponent1.getRotation());
								opponent1_explosion.setPosition(opponent1.getX()- (opponent1_explosion.getWidth()*0.50f) ,
								opponent1.getY()- (opponent1_explosion.getHeight()*0.50f));
								opponent1_explosion.setVisible(true);
								opponent1_explosion.setScale(1.75f);
								opponent1_explosion.oThis_object_animate_now=true;
				
								opponent2_explosion.setRotation(opponent2.getRotation());
								opponent2_explosion.setPosition(opponent2.getX()- (opponent2_explosion.getWidth()*0.50f) ,
								opponent2.getY()- (opponent2_explosion.getHeight()*0.50f));
								opponent2_explosion.setVisible(true);
								opponent2_explosion.setScale(1.75f);
								opponent2_explosion.oThis_object_animate_now=true;
								
								mcqueen_explosion.setRotation(mcqueen.getRotation());
								mcqueen_explosion.setPosition(mcqueen.getX()- (mcqueen_explosion.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen_explosion.getHeight()*0.50f));
								mcqueen_explosion.setVisible(true);
								mcqueen_explosion.setScale(1.75f);
								mcqueen_explosion.oThis_object_animate_now=true;
								
								if (crash != null) {
									if (!crash.isPlaying())
										crash.start();
						}
								vibration.vibrate(600);
								StopDisable_race();
								runOnUiThread(new Runnable() {
								@Override
								public void run()
								{ 
								 	if (interstitial.isLoaded()) 
								 	{
								 		
								 		interstitial.show();
								        }
								 	}
								 
				            	});
								
							}
							else
							{
								if (crash_alert != null) {
									if (!crash_alert.isPlaying())
										crash_alert.start();
								}
							
								mcqueen_racemap_animated_part_race3 explosion = new mcqueen_racemap_animated_part_race3(
									mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
									1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
									mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
								explosion.setRotation(mcqueen.getRotation());
									explosion.setZIndex(60);
								explosion.setScale(1.75f);
								explosion.setPosition(mcqueen.getX()- (mcqueen.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen.getHeight()*0.50f));
								explosion.setVisible(true);
								explosion.oThis_object_animate_now=true;
								explosion.detachSelf();
								DesignerScene.attachChild(explosion);
							}
							mcqueen_designer_AI.mcqueen_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
							}
						// The same hit handling for a touch with opponent2.
						if(collBox_mcqueen.collidesWith(collBox_opponent2))
						{
							IS_MCQUEEN_COLLISIONED++;
							vibration.vibrate(300);
							switch( IS_MCQUEEN_COLLISIONED)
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
							
							
							if ( IS_MCQUEEN_COLLISIONED>=4)
							{
								
								opponent1_explosion.setRotation(opponent1.getRotation());
								opponent1_explosion.setPosition(opponent1.getX()- (opponent1_explosion.getWidth()*0.50f) ,
								opponent1.getY()- (opponent1_explosion.getHeight()*0.50f));
								opponent1_explosion.setVisible(true);
								opponent1_explosion.setScale(1.75f);
								opponent1_explosion.oThis_object_animate_now=true;
				
								opponent2_explosion.setRotation(opponent2.getRotation());
								opponent2_explosion.setPosition(opponent2.getX()- (opponent2_explosion.getWidth()*0.50f) ,
								opponent2.getY()- (opponent2_explosion.getHeight()*0.50f));
								opponent2_explosion.setVisible(true);
								opponent2_explosion.setScale(1.75f);
								opponent2_explosion.oThis_object_animate_now=true;
								
								mcqueen_explosion.setRotation(mcqueen.getRotation());
								mcqueen_explosion.setPosition(mcqueen.getX()- (mcqueen_explosion.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen_explosion.getHeight()*0.50f));
								mcqueen_explosion.setVisible(true);
								mcqueen_explosion.setScale(1.75f);
								mcqueen_explosion.oThis_object_animate_now=true;
								
								if (crash != null) {
									if (!crash.isPlaying())
										crash.start();
						}
								vibration.vibrate(600);
								StopDisable_race();
								runOnUiThread(new Runnable() {
								@Override
								public void run()
								{ 
								 	if (interstitial.isLoaded()) 
								 	{
								 		
								 		interstitial.show();
								        }
								 	}
								 
				            	});
								
							}
							else
							{
								if (crash_alert != null) {
									if (!crash_alert.isPlaying())
										crash_alert.start();
								}
							
								mcqueen_racemap_animated_part_race3 explosion = new mcqueen_racemap_animated_part_race3(
									mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
									1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
									mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
								explosion.setRotation(mcqueen.getRotation());
									explosion.setZIndex(60);
								explosion.setScale(1.75f);
								explosion.setPosition(mcqueen.getX()- (mcqueen.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen.getHeight()*0.50f));
								explosion.setVisible(true);
								explosion.oThis_object_animate_now=true;
								explosion.detachSelf();
								DesignerScene.attachChild(explosion);
							}
							mcqueen_designer_AI.mcqueen_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						    }
								}
				}
				// TRY TO CATCH MCQUEEN
				if( (isRaceEnabled)&&(isCollisionEnabled))			
				{	
							// MCQUEEN VS POLICE STATION
							if (!isPoliceEnabled)
							{	
							 	// Before a chase, touching the station at speed 9 or more
							 	// vibrates. While IS_MCQUEEN_POLICE_WARNED is 2 or less, it plays
							 	// the alert and raises the count; from 3 on, the chase starts. A
							 	// contact counts only while the alert is not already playing, so
							 	// staying in the station during one alert counts once.
							 	for (  Shape spriteC : Police_collisionSprites)
			                    {
							 		if ( collBox_mcqueen.collidesWith(spriteC))
							 		if(  mcqueen_speed_inc>=9.0f )
									{
										vibration.vibrate(300);
										if (IS_MCQUEEN_POLICE_WARNED<=2 )
										{
											if (police_alert_sound != null) {
												if (!police_alert_sound.isPlaying()){
													police_alert_sound.start();
													IS_MCQUEEN_POLICE_WARNED++;
													 police_standalone.oThis_object_animate_now=true;
												}
											}
									}
									else
										{
											// Chase start: the police car, its marker and its box
											// are unfrozen and shown, the parked car is hidden,
											// and the chase sound starts. A one-second grace
											// period is set before arrests can count.
											isPoliceEnabled=true;
											police.setIgnoreUpdate(false);
											smoke_police.setIgnoreUpdate(false);
											collBox_police.setIgnoreUpdate(false);
											police_particle.setParticlesSpawnEnabled(true);
											police_particle.setVisible(true);
											police_engine_fire_particle.setVisible(false);
											police_particle.setParticlesSpawnEnabled(false);
											
											police.setVisible(true);
											police_standalone.setVisible(false);
											police.oThis_object_animate_now=true;
											police_chase_sound.start();
											mcqueen_designer_AI.police_RUNdelay_cTime= System.currentTimeMillis() + 1000; 
										}
									
									
									}
								}
							}
							else
							{
							// During a chase, after the grace second, touching the police sprite
							// itself ends the race in an arrest, with the arrest banner, the
							// indicators, StopDisable_race, an interstitial if loaded, and the
							// lose sound.
							if (  mcqueen_designer_AI.police_RUNdelay_cTime  <= System.currentTimeMillis()  )
								for (  Shape spriteD : PoliceCar_collisionSprites)
			                    {
								if ( collBox_mcqueen.collidesWith(spriteD))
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
									@Override
									public void run()
									{ 
									 	if (interstitial.isLoaded()) 
									 	{
									 		interstitial.show();
									        }
									 	}
									 
					            	});
									
									if (lose != null) {
										if (!lose.isPlaying())
											lose.start();
									}
								}
								
			                    }
							}
				}
				
				
				
				
				}
			});
		
		// mMusic was just created above, so it is normally not playing and is started here. A
		// music object that is already playing is stopped and released instead.
		try{	
			if(mMusic!=null)
			{
				if(mMusic.isPlaying())
				{	
					mMusic.stop();
					mMusic.release();
				}	
				else
					mMusic.play();
			}
		}
		catch(final IllegalStateException e)
		{	
			
		}
		
		// Lane sources for the level. create_police later needs at least 16 lines in the main
		// track, because it starts the police lane at index 15.
		track_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/race_info.xml", "RaceTrackLineMap", "RaceTrackLine");
		opo1_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/opo1_info.xml", "RaceTrackLineMap", "RaceTrackLine");
		opo2_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/opo2_info.xml", "RaceTrackLineMap", "RaceTrackLine");

		Sprite mbackground = new Sprite(0.0f, 0.0f, Designer_background)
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
		
		// The background has the lowest z-index, 1, so everything else draws over it.
		mbackground.setZIndex(1); 
		
     
        try 
        {
            Thread.sleep(300);
        } catch (InterruptedException e) 
        {
                e.printStackTrace();
        }
        mbackground.detachSelf();
        DesignerScene.attachChild(mbackground);

        
        // The station box sits at 483, 348. The two jump boxes at 502, 255 and 32, 195 share one
        // image, and the two water boxes at 44, 244 and 489, 281 share another.
        collBox_policeStation_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this,
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/policecollbox.png", 510, 201);
        collBox_policeStation = new PixelPerfectSprite(483.0f, 348.0f,collBox_policeStation_tx);
        collBox_policeStation.detachSelf();
        collBox_policeStation.setVisible(true);
        collBox_policeStation.setZIndex(0);
    	DesignerScene.attachChild(collBox_policeStation);
    	   
        collBox_Jump1_tx= PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this, 
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/jumpcollbox.png", 690, 201);
        collBox_Jump1 = new PixelPerfectSprite(502.0f, 255.0f, collBox_Jump1_tx);
        collBox_Jump1.detachSelf();
        collBox_Jump1.setVisible(true);
        collBox_Jump1.setZIndex(0);
    	DesignerScene.attachChild(collBox_Jump1);
    	
        collBox_Jump2_tx= PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this, 
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/jumpcollbox.png", 690, 201);
        collBox_Jump2 = new PixelPerfectSprite(32.0f, 195.0f, collBox_Jump2_tx);
        collBox_Jump2.detachSelf();
        collBox_Jump2.setVisible(true);
        collBox_Jump2.setZIndex(0);
    	DesignerScene.attachChild(collBox_Jump2);
    	
        collBox_Water1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this,
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/watercollbox.png", 720, 201);
        collBox_Water1 = new PixelPerfectSprite(44.0f, 244.0f,collBox_Water1_tx);
        collBox_Water1.detachSelf();
        collBox_Water1.setVisible(true);
        collBox_Water1.setZIndex(0);
    	DesignerScene.attachChild(collBox_Water1);
    	
        collBox_Water2_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this, 
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/watercollbox.png", 720, 201);
        collBox_Water2 = new PixelPerfectSprite(489.0f, 281.0f, collBox_Water2_tx);
        collBox_Water2.detachSelf();
        collBox_Water2.setVisible(true);
        collBox_Water2.setZIndex(0);
    	DesignerScene.attachChild(collBox_Water2);
    	
    	// The police lane starts at the track's sixteenth line, get(15).
    	create_police(track_raceTrack_MapLine,track_raceTrack_MapLine.get(15));
        // Start light at 402, 84, idle until enable_race starts its animation.
        tStartLight = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),17,402, 84,startlight_texture,1.0f, this, mcqueen_game_commons.gEngine, 210, 240,1, 4,1000L, 0,false, 2,1);
        tStartLight.detachSelf();
        DesignerScene.attachChild(tStartLight);
        tStartLight.oThis_object_animate_now=false;
        mcqueen_explosion.detachSelf();
        mcqueen_explosion.setVisible(false);
        // The explosions are attached hidden and wait for the mcqueen car's fourth hit.
        DesignerScene.attachChild(mcqueen_explosion);
        opponent1_explosion.detachSelf();
        opponent1_explosion.setVisible(false);
        DesignerScene.attachChild(opponent1_explosion);
        opponent2_explosion.detachSelf();
        opponent2_explosion.setVisible(false);
        DesignerScene.attachChild(opponent2_explosion);
        // HUD, lap digits, weather and warning indicators come before the cars.
        create_meters_banners();
        load_lap_numbers();
        create_weather();
        create_banner_indicators();
        create_mcqueen(track_raceTrack_MapLine);
        wimplosion = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),30, 0, 0,water_implosion,
                1.0f, this,mcqueen_game_commons.gEngine, 360, 60,6, 1,100L,  0, false,  2,8);
        wimplosion.setZIndex(110);
        wimplosion.setVisible(false);
        wimplosion.detachSelf();
        // Opponents drive their own lanes, read earlier from opo1_info.xml and opo2_info.xml.
        create_opponent1(opo1_raceTrack_MapLine);
        create_opponent2(opo2_raceTrack_MapLine);
        // Truck lanes use ExtraTrackLineMap and ExtraTrackLine tags instead of the race track's
        // tag names.
        extra_raceTrack_MapLine  = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/car1_lane.xml","ExtraTrackLineMap", "ExtraTrackLine");
        create_extraElement1(extra_raceTrack_MapLine);
        extra2_raceTrack_MapLine  = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/car2_lane.xml","ExtraTrackLineMap", "ExtraTrackLine");
        create_extraElement2(extra2_raceTrack_MapLine);
    	bottomBar.detachSelf();
    	DesignerScene.attachChild(bottomBar);
    	leftBar.detachSelf();
    	DesignerScene.attachChild(leftBar);
    	rightBar.detachSelf();
    	DesignerScene.attachChild(rightBar);
    	// The engine start button is offered first, with its highlight, and the start indicator
    	// fades in at the end.
    	bStartEngine(true);
    	DesignerScene.sortChildren();	
    	DesignerScene.setOnSceneTouchListener(this);
    	DesignerScene.setTouchAreaBindingEnabled(true);
    	// The groups are built after every box exists. The scene handler reads the police groups
    	// only once the race flags allow it.
    	RaceCars_collisionSprites = new Shape[]{
    			collBox_opponent1,
    			collBox_opponent2,
    			collBox_extra,
    			collBox_extra2
    	};
    	Mcqueen_collisionSprites = new Shape[]{
    			collBox_mcqueen
    	};
    	Police_collisionSprites = new Shape[]{
    			collBox_policeStation
    	};
    	PoliceCar_collisionSprites = new Shape[]{
    			police
    	};
    	Jumps_collisionSprites = new Shape[]{
    			collBox_Jump1,
    			collBox_Jump2
    	};
    	Water_collisionSprites = new Shape[]{
    			collBox_Water1,
    			collBox_Water2
    	};
    	   
        mcqueen_designer_AI.startEngine_indicator.setVisible(true);
        mcqueen_designer_AI.startEngine_indicator.fadeIn();
        DesignerScene.sortChildren();	
	}




	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) 
	{
		
		
	}
		
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) 
	{
	
		

		// Every scene touch is reported as handled; touch areas such as the buttons get touches
		// before this listener.
		return true;
	}


	
    //method to load sounds
	public void load_sounds()
    {
    	// Each player is created, pointed at its asset and prepared with prepareAsync, so
    	// preparation finishes in the background. A failed data source releases the player and
    	// nulls its field. Only the chase sound loops.
    	try 
    	{
		
			police_alert_sound=new    mcqueen_game_mediaplayerEx();
			 try 
			 {
				 police_alert_sound.setDataSourceFromAsset(getAssets(),"sounds/designer/police_alert.ogg");
	      		 police_alert_sound.prepareAsync(); 
	      		 police_alert_sound.setLooping(false);
	      		
	       	} catch (IOException e) {
	       		
	       		police_alert_sound.release();
	       		police_alert_sound =null;
	       		 e.printStackTrace();
	       		
	       	}
			
			
			police_chase_sound=new    mcqueen_game_mediaplayerEx();
			 try 
			 {
				 police_chase_sound.setDataSourceFromAsset(getAssets(),"sounds/designer/police_chase.ogg");
				 police_chase_sound.prepareAsync(); 
				 police_chase_sound.setLooping(true);
				
			 } catch (IOException e) {
		       		
				 police_chase_sound.release();
				 police_chase_sound =null;
		       		 e.printStackTrace();
		       		
		       	}
			 
			 
			 // The engine rev Sound comes from SoundFactory. An IOException there jumps to the
			 // outer catch and skips every player created after it.
			 mc_queen_engine_sound=SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(),"sounds/designer/eng"+ mcqueen_game_commons.vehicle_config[1] +"rev.ogg");
    	     engine_sound1= new   mcqueen_game_mediaplayerEx();
				 
				 try 
				 {
					 engine_sound1.setDataSourceFromAsset(this.getAssets(),"sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + ".ogg");
	        		 engine_sound1.prepareAsync();       		
	        		 engine_sound1.setLooping(false);
	        		
				 }
				 catch (IOException e)
				 {
		       		
					 engine_sound1.release();
					 engine_sound1 =null;
		       		 e.printStackTrace();
		       		
		       	}
	     
			//Other Sounds
				race_beep=new  mcqueen_game_mediaplayerEx();
				
			     
			 try 
			 {
				 race_beep.setDataSourceFromAsset(getAssets(),"sounds/designer/startbeep.ogg");
	      		 race_beep.prepareAsync();
	      		 race_beep.setLooping(false);
	      		
		        	 
	       	} catch (IOException e) {
	       		
	       		race_beep.release();
	       		race_beep =null;
	       		 e.printStackTrace();
	       		
	       	}
			
			win=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 win.setDataSourceFromAsset(getAssets(),"sounds/designer/win.ogg");
	      		 win.prepareAsync();
	      		 win.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		win.release();
	       		win =null;
	       		 e.printStackTrace();
	       		
	       	}
			
			lose=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 lose.setDataSourceFromAsset(getAssets(),"sounds/designer/lose.ogg");
	      		 lose.prepareAsync();
	      		 lose.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		lose.release();
	       		lose =null;
	       		 e.printStackTrace();
	       		
	       	}
			
			skid=  new mcqueen_game_mediaplayerEx();
	        try 
	        {
				 skid.setDataSourceFromAsset(getAssets(),"sounds/designer/mcqueen_drift.ogg");
		      	 skid.prepareAsync(); 
		      	 skid.setLooping(false);
		      		
		         	
		    } catch (IOException e) {
		       		
				 skid.release();
				 skid =null;
		       	 e.printStackTrace();
		       		
		    }
	        
	        
	        high_speed_alert=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 high_speed_alert.setDataSourceFromAsset(getAssets(),"sounds/designer/alert0.ogg");
	      		 high_speed_alert.prepareAsync();
	      		 high_speed_alert.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		high_speed_alert.release();
	       		high_speed_alert =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        crash_alert=new  mcqueen_game_mediaplayerEx();
			 try 
			 {
				 crash_alert.setDataSourceFromAsset(getAssets(),"sounds/designer/alert1.ogg");
	      		 crash_alert.prepareAsync();
	      		 crash_alert.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		crash_alert.release();
	       		crash_alert =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        crash=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 crash.setDataSourceFromAsset(getAssets(),"sounds/designer/mcqueen_crash.ogg");
	      		 crash.prepareAsync();
	      		 crash.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		crash.release();
	       		crash =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        mcqueen_drowned=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 mcqueen_drowned.setDataSourceFromAsset(getAssets(),"sounds/designer/mcqueen_drowned.ogg");
	      		 mcqueen_drowned.prepareAsync();
	      		 mcqueen_drowned.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		mcqueen_drowned.release();
	       		mcqueen_drowned =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        booster=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 booster.setDataSourceFromAsset(getAssets(),"sounds/designer/booster.ogg");
	      		 booster.prepareAsync();
	      		 booster.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		booster.release();
	       		booster =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        skid_end=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 skid_end.setDataSourceFromAsset(getAssets(),"sounds/designer/mcqueen_skid_end.ogg");
	      		 skid_end.prepareAsync();
	      		 skid_end.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		skid_end.release();
	       		skid_end =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        lap=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 lap.setDataSourceFromAsset(getAssets(),"sounds/designer/lap.ogg");
	      		 lap.prepareAsync();
	      		 lap.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		lap.release();
	       		lap =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        jump=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 jump.setDataSourceFromAsset(getAssets(),"sounds/designer/jump.ogg");
	      		 jump.prepareAsync();
	      		 jump.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		jump.release();
	       		jump =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        lap=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 lap.setDataSourceFromAsset(getAssets(),"sounds/designer/lap.ogg");
	      		 lap.prepareAsync();
	      		 lap.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		lap.release();
	       		lap =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        brake_sound0=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 brake_sound0.setDataSourceFromAsset(getAssets(),"sounds/designer/brakes0.ogg");
	      		 brake_sound0.prepareAsync();
	      		 brake_sound0.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		brake_sound0.release();
	       		brake_sound0 =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
			
		} catch (IOException e) 
		{
			 e.printStackTrace();
		}
		
		
    
    }
    
    
    //----------------------------------------------------------------
	private void create_banner_indicators()
	{
		mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,5,154,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning1.png",0,890,1,1,this),1,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,236,66,1,1, 1000L, 1000, false,4,0,3.0f);
		mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,5,217,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning2.png",237,890,1,1,this),1,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,236,66,1,1, 1000L, 1000, false,5,0,3.0f);                                                                  
	
		// All indicators start hidden and transparent; callers set them visible and fade them in.
		mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false);
		mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0.0f);
		mcqueen_designer_AI.speed_HighCornersWarning.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);
		
		mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false);
		mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0.0f);
		mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);
		
		float div=10;
        // div is 10, so the damage highlight's two position arguments are 10 and 86.
        mcqueen_designer_AI.damage_highlight = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),140,div,(div+76),mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"damagehighlight.png",0,150,1,1,this),1,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,222,100,1,1, 1000L, 1000, false,6,0,3.0f);                                                                  
		
		mcqueen_designer_AI.damage_highlight.setVisible(false);
		mcqueen_designer_AI.damage_highlight.setAlpha(0.0f);
		mcqueen_designer_AI.damage_highlight.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.damage_highlight);                            		
		
		mcqueen_designer_AI.startEngine_indicator=  new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,261.0f,379.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"start_indicator.png",0,0,1,1,this),1f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1, 1000L, 1000, false,0,0,6.0f);
		mcqueen_designer_AI.startRace_indicator=  new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,351.0f,379.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"race_indicator.png",161,0,1,1,this),1f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1, 1000L, 1000, false,1,0,6.0f);
		mcqueen_designer_AI.reload_indicator=  new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,535.0f,379.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"again_indicator.png",323,0,1,1,this),1f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1, 1000L, 1000, false,2,0,6.0f);
		mcqueen_designer_AI.exit_indicator=  new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,672.0f,418.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"exit_indicator.png",483,0,1,1,this),1f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1, 1000L, 1000, false,3,0,6.0f);

		
		
		// The start, race, reload and exit indicators are attached hidden, ready to fade in beside
		// their buttons.
		mcqueen_designer_AI.startEngine_indicator.setVisible(false);
		mcqueen_designer_AI.startEngine_indicator.setAlpha(0.0f);
		mcqueen_designer_AI.startEngine_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.startEngine_indicator);
				
		mcqueen_designer_AI.startRace_indicator.setVisible(false);
		mcqueen_designer_AI.startRace_indicator.setAlpha(0.0f);
		mcqueen_designer_AI.startRace_indicator.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.startRace_indicator);
		
		mcqueen_designer_AI.reload_indicator.setVisible(false);
		mcqueen_designer_AI.reload_indicator.setAlpha(0.0f);
		mcqueen_designer_AI.reload_indicator.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.reload_indicator);
        
		mcqueen_designer_AI.exit_indicator.setVisible(false);
		mcqueen_designer_AI.exit_indicator.setAlpha(0.0f);
		mcqueen_designer_AI.exit_indicator.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.exit_indicator);
		
        
	}
	
	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		
		
		//Ads
		 adView = (com.google.android.gms.ads.AdView)findViewById(R.id.adView);
	        // The banner stays transparent and becomes visible only when its first ad has loaded.
	        adView.setBackgroundColor(Color.TRANSPARENT);
	        adView.setAdListener(new AdListener(){
	            @Override
	            public void onAdLoaded(){
	                adView.setVisibility(View.VISIBLE);
	            }
	        });

	        adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);


	        // Create an ad.
	        interstitial = new InterstitialAd(mcqueen_progressbar_designer_racemap3_Activity.this);
	        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


	        // Start loading the ad
	        fetchAd();
		
	
	}
    //-------------------------------------------------------------------
	
	@Override
    public void onUserLeaveHint()
	{
		
	}
	
	

	@Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) 
	{
		
		
		  // Menu, search, soft-right and back all open the track activity and finish this one,
		  // returning true so the key is consumed. Other keys go to the default handling.
		  if(pKeyCode == KeyEvent.KEYCODE_MENU ||pKeyCode == KeyEvent.KEYCODE_SEARCH || pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT || pKeyCode == KeyEvent.KEYCODE_BACK  )
		  {
			 
	
				Intent intent = new Intent(mcqueen_progressbar_designer_racemap3_Activity.this,mcqueen_progressbar_track_Activity.class);
		    	startActivity(intent);
		        finish(); 
				
		        return true;
	                 
		  }
		
		 
		        return super.onKeyDown(pKeyCode, pEvent);
		       	 
		    }
	 
	 public void showExitDialog() 
     {
		// The dialog cannot be cancelled with back or an outside touch. Yes opens the menu
		// activity, No cancels, and the show listener adds icons to both buttons.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
		.setCancelable(false)
		.setTitle(":: Exit key detected! ::")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
			public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) 
			{
				
					Intent intent = new Intent(mcqueen_progressbar_designer_racemap3_Activity.this,mcqueen_progressbar_menu_Activity.class);
			    	startActivity(intent);
			        finish();
				
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) 
			{
				dialog.cancel();
		
			}
		});
		
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);
		
		alert.setOnShowListener(new DialogInterface.OnShowListener() 
		{
		    @Override
		    public void onShow(final DialogInterface dialogInterface) 
		    {
		        //Put icons on the dialog buttons
		        final Button buttonPositive= alert.getButton(AlertDialog.BUTTON_POSITIVE);		
		       final  Drawable d = getResources().getDrawable( R.mipmap.main_icon_ok);
		        // Bounds from half to one and a half times the icon's width shift it right by half
		        // its width, so a 48-pixel icon spans 24 to 72.
		        d.setBounds((int)(0.5*d.getIntrinsicWidth()),0,(int)( 1.5*d.getIntrinsicWidth()), d.getIntrinsicHeight());
		        buttonPositive.setCompoundDrawables(d, null, null, null);
		        
		     // Change Negative button
		      final  Button buttonNegative= alert.getButton(AlertDialog.BUTTON_NEGATIVE);
		        
		      final Drawable l = getResources().getDrawable( R.mipmap.main_icon_cancel);
		        l.setBounds((int)(0.5*l.getIntrinsicWidth()),0,(int)( 1.5*l.getIntrinsicWidth()), l.getIntrinsicHeight());
		        buttonNegative.setCompoundDrawables(l, null, null, null);
		    }
		});
		
		
		 alert.show();
		 
   }
	public boolean isConnectedtoWIFIOn() 
	{
	    boolean isConnected_WifiOn = false;
	    // Counts the device online when either the mobile network or Wi-Fi is connected or
	    // connecting, so a mobile connection alone also returns true.
	    ConnectivityManager connec =  (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Mobile or Wi-Fi connected or still connecting counts as online.
	    if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED ||
	         connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING ||
	         connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING ||
	         connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED ) 
	    {
	    	isConnected_WifiOn = true;
	    }
	    else if ( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != android.net.NetworkInfo.State.DISCONNECTED &&
	    	      connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED ) 
	    {
	    }
   return isConnected_WifiOn;
	}
	
	public boolean ActiveInternetExists() 
	{
	
		 boolean ActiveInternetExists = false;
		 
		 try
		 {
	    // Makes a real HTTP request to a fixed web address with a 5-second connect timeout, and
	    // reports true only on status 200; any IOException gives false. Android refuses network
	    // calls on the main thread, so callers must use a worker thread.
	    URL url = new URL("http://www.google.com");        
	    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
	    urlc.setRequestProperty("User-Agent", "Android Application");
	    urlc.setRequestProperty("Connection", "close");
	    urlc.setConnectTimeout(1000 * 5); // milliseconds
	    urlc.connect();
	    if (urlc.getResponseCode() == 200)
	    { // Successful response
	    	ActiveInternetExists = true;
	    }  
		 }
		 catch (IOException e) 
		 {  
		  // Exception Occurs.  
		 }
		 
		 return ActiveInternetExists;
	}	
	/**
	 * Every sound field but police_chase_sound, which StopDisable_race releases and clears, must be
	 * non-null here. Each one is stopped before it is released.
	 */
	private void release_all_sounds()
	{
		 if(police_chase_sound!=null)
		 {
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
	public boolean fetchAd()
	{
	    // Starts at most one interstitial load at a time. It returns true and sets the pending
	    // flag only when no load is pending and the interstitial exists.
	    boolean fetchedAd_flag = false;
	    
	    if (fetchingAdAndNotShownYet_flag == false)
	    {
	        if(interstitial != null)
	        {
	            AdRequest adRequest = new AdRequest.Builder().build();
	            interstitial.loadAd(adRequest);
	            fetchedAd_flag = true;
	            fetchingAdAndNotShownYet_flag = true;
	        }
	    }	    
	    return fetchedAd_flag;
	}
	
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag)
	{
	    // Shows a loaded interstitial and clears the pending flag. Otherwise, when asked, it
	    // starts a load if none is pending. It returns true only when an ad was shown.
	    boolean ShowedAndFetchedAd_flag = false;
	    
	    if(interstitial != null)
	    {
	        if (interstitial.isLoaded())
	        {
	            interstitial.show();
	            ShowedAndFetchedAd_flag = true;
	            fetchingAdAndNotShownYet_flag = false;
	        }
	        else if (initiateFetchAdIfNeeded_flag)
	        {
	            if (fetchingAdAndNotShownYet_flag == false)
	            {
	                fetchAd();
	            }
	        }
	    }	    
	    return ShowedAndFetchedAd_flag;
	}	
	@Override
    public void onClick(final mcqueen_racemap_button pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
	{

    }

	public ArrayList<Line> create_track_from_XML(String asset_path, String tag_keyname, String tag_keyname_line)
	{
		// Reads a closed polyline from an XML asset. It returns null when the asset cannot be
		// opened, and an empty list when the document lacks exactly one tag_keyname element or
		// that element's max is 0 or less.
		ArrayList<Line> temp_track_raceTrack_MapLine = new ArrayList<Line>();
		
		AssetManager assetManager = getAssets();
	    InputStream stream = null;
		try 
		{
			stream = assetManager.open(asset_path);
		} 
		catch (IOException e2) 
		{
			e2.printStackTrace();
		}
		if(stream != null)
		{
		// A non-validating, namespace-aware parser is enough, since only element and attribute
		// names are read.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    	dbf.setValidating(false);
    	dbf.setIgnoringComments(false);
    	dbf.setIgnoringElementContentWhitespace(true);    
    	dbf.setNamespaceAware(true);
    
		DocumentBuilder db = null;
		try 
		{
			db = dbf.newDocumentBuilder();
		} 
		catch (ParserConfigurationException e1) 
		{
			e1.printStackTrace();
		}
	
		Document document = null;
		try
		{
		  
		  document = db.parse(stream);		    
		}
		catch(IOException e)
		{
		  e.printStackTrace();
		}
		catch (SAXException e) 
		{
		  e.printStackTrace();
		}
	    Element root = document.getDocumentElement();
	    Vector2 FirstPoint = null;
	    Vector2 LastPoint = null;
	    
	    NodeList deadNodeList = root.getElementsByTagName(tag_keyname);

	    int numItems = 0;
	    // Exactly one map element is required; with none or several, the list stays empty.
	    if (deadNodeList.getLength() == 1)
	    {
	    	Element carElement = (Element) deadNodeList.item(0);
    	    	
	    	// max must parse as an integer above 0 for lines to be read, but the number of points
	    	// read is the number of line elements present, not max.
	    	numItems  = Integer.parseInt(carElement.getAttribute("max"));
	    	if(numItems > 0)
	    	{
		 	    NodeList itemsNodList = carElement.getElementsByTagName(tag_keyname_line);
		 	    
		 	    int numEntities = itemsNodList.getLength();
		 	    float LineX_start;
		 	    float LineY_start;
		 	    int LineType = -1;
		 	    // Points become lines in document order: point 0 is kept, point 1 makes the first
		 	    // line, and each later point makes a line from the previous one. Points A, B and C
		 	    // give AB and BC, and the closing line after the loop adds CA. Entries whose tline
		 	    // is not 0 are skipped, so the first two entries must have tline 0 for FirstPoint
		 	    // and LastPoint to be set.
		 	    for (int idx = 0; idx < numEntities; idx++)
		 	    {
		 	    	Element entityElement = (Element) itemsNodList.item(idx);
	
		 	    	// The id attribute must parse as an integer, but its value is not kept.
		 	    	Integer.parseInt(entityElement.getAttribute("id"));
		 	    	LineX_start = Float.parseFloat( entityElement.getAttribute("x1"));
		 	    	LineY_start = Float.parseFloat( entityElement.getAttribute("y1"));
		 	    	LineType    = Integer.parseInt( entityElement.getAttribute("tline"));
		 	    
		 	    	switch  (LineType)
		 	    	{
		 	    		case 0:
		 	    		{
		 	    			if (idx == 0)
		 	    			{
		 	    				FirstPoint = new Vector2(LineX_start, LineY_start);
		 	    			}
		 	    			else if (idx == 1)
		 	    			{
		 	    				Vector2 SecondPoint = new Vector2(LineX_start, LineY_start);
				 	    		Line lineMap = new Line (FirstPoint.x, FirstPoint.y, SecondPoint.x, SecondPoint.y);
				 	    		temp_track_raceTrack_MapLine.add(lineMap);
				 	    		Log.d("RACETRACK LINE", "RACETRACK LINE ID:" + idx +" LINE X1:" + FirstPoint.x +" Y1:" +FirstPoint.y +" X2:" + SecondPoint.x +" LINE Y2:" +SecondPoint.y);
				 	    		LastPoint = SecondPoint;
		 	    			}
		 	    		
		 	    			else
		 	    			{
		 	    				Vector2 CurrentPoint = new Vector2(LineX_start, LineY_start);
				 	    		Line lineMap = new Line (LastPoint.x, LastPoint.y, CurrentPoint.x, CurrentPoint.y);
				 	    		Log.d("RACETRACK LINE", "RACETRACK LINE ID:" + idx +" LINE X1:" + LastPoint.x +" Y1:" +LastPoint.y +" X2:" + CurrentPoint.x +" LINE Y2:" +CurrentPoint.y);
				 	    		temp_track_raceTrack_MapLine.add(lineMap);
				 	    		LastPoint = CurrentPoint;
		 	    			}				 	    		
			 	    		break;
		 	    		}//case 0
		 	    	}//switch  (LineType)
		 	    }//for (int idx = 0; idx < numEntities;
		 	   // closing line back to the first point
		 	   Line lineMap = new Line (LastPoint.x, LastPoint.y, FirstPoint.x, FirstPoint.y);
		 	   Log.d("RACETRACK LINE", "RACETRACK LAST LINE X1:" + LastPoint.x +" Y1:" +LastPoint.y +" X2:" + FirstPoint.x +" LINE Y2:" +FirstPoint.y);
	 	    		temp_track_raceTrack_MapLine.add(lineMap);
	 	    		
	    		}//if(numItems>0)
	    	}//if (deadNodeList.getLength() == 1)
		}
		else
		{
			temp_track_raceTrack_MapLine = null;
		}
		return temp_track_raceTrack_MapLine;
	}
	
}
