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

/**
 * Activity for race map 2. It takes button clicks, scroll gestures and scene touches through the
 * three listener interfaces it implements.
 */
public class mcqueen_progressbar_designer_racemap2_Activity extends LayoutGameActivity 
implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener{
	
	public Scene DesignerScene;
	public Scene LoadScene;
	 
	//----------------------------------------------------------------------AdMob----------------------------------------------------------------------
	private AdView adView;
	private AdRequest adRequest;
	private boolean fetchingAdAndNotShownYet_flag;

	public InterstitialAd interstitial;
	//----------------------------------------------------------------------AdMob----------------------------------------------------------------------

	private ZoomCamera mCamera;
	private Music mMusic;
	private SurfaceScrollDetector mScrollDetector;
	private Random rand;
	
    public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
    public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
    public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
    public volatile mcqueen_BezierCustomPathModifier police_cPM;
    /**
     * EXTRA_cPM and extra_cPM differ only by case, and Java treats them as two separate fields.
     * The same holds for smoke_EXTRA_cPM and smoke_extra_cPM below.
     */
    public volatile mcqueen_BezierCustomPathModifier EXTRA_cPM;  
    public volatile mcqueen_BezierCustomPathModifier extra_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_EXTRA_cPM;    
    public volatile mcqueen_BezierCustomPathModifier smoke_extra_cPM;

	/**
	 * Volatile only publishes the latest reference to other threads. It does not make calls on the
	 * referenced object thread-safe.
	 */
	public volatile mcqueen_racemap_button_speed_race2 speed_button;
    public volatile mcqueen_racemap_button_brake_race2 brake_button;
    public volatile mcqueen_racemap_animated_part_race2 mcqueen; 
    public volatile mcqueen_racemap_animated_part_race2 mcqueen_outlane;
    public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
    public volatile mcqueen_racemap_animated_part_race2 mcqueen_target;
    public volatile mcqueen_racemap_animated_part_race2 opponent1; 
    public volatile mcqueen_racemap_animated_part_race2 opponent2; 
    public volatile mcqueen_racemap_animated_part_race2 police; 
    public volatile mcqueen_racemap_animated_part_race2 police_standalone;
    public volatile mcqueen_racemap_animated_part_race2 extra; 
    public volatile mcqueen_racemap_animated_part_race2 mcqueen_explosion;
    public volatile mcqueen_racemap_animated_part_race2 opponent1_explosion;
    public volatile mcqueen_racemap_animated_part_race2 opponent2_explosion;
	public volatile mcqueen_racemap_animated_part_race2 smoke_mcqueen;
    public volatile mcqueen_racemap_animated_part_race2 smoke_opponent1;
    public volatile mcqueen_racemap_animated_part_race2 smoke_opponent2;
    public volatile mcqueen_racemap_animated_part_race2 smoke_police;
    public volatile mcqueen_racemap_animated_part_race2 smoke_extra;
    public volatile mcqueen_racemap_animated_part_race2 car_damage_shape;

    public volatile mcqueen_racemap_animated_part_race2 car_damage_L0;
    public volatile mcqueen_racemap_animated_part_race2 car_damage_L1;
    public volatile mcqueen_racemap_animated_part_race2 car_damage_L2;

	public volatile mcqueen_racemap_animated_part_race2 wimplosion;
    public volatile mcqueen_racemap_animated_part_race2 bottomBar; 
    public volatile mcqueen_racemap_animated_part_race2 leftBar; 
    public volatile mcqueen_racemap_animated_part_race2 tStartLight; 
    public volatile mcqueen_racemap_animated_part_race2 speedMeter; 
    public volatile mcqueen_racemap_animated_part_race2 rightBar; 
    public volatile mcqueen_racemap_animated_part_race2 lap_number_indicator; 
	public volatile mcqueen_racemap_animated_part_race2 speedSpike;
	
    public volatile mcqueen_racemap_animated_part_race2 button_highlight_big_L;
    public volatile mcqueen_racemap_animated_part_race2 button_highlight_big_R;
	public volatile mcqueen_racemap_animated_part_race2 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race2 button_highlight2;
    public volatile mcqueen_racemap_animated_part_race2 you_lose_banner;
    public volatile mcqueen_racemap_animated_part_race2 you_crash_banner;
    public volatile mcqueen_racemap_animated_part_race2 you_crash_corners_banner;

    public volatile mcqueen_racemap_animated_part_race2 you_win_banner;
    public volatile mcqueen_racemap_animated_part_race2 you_drown_banner;
    public volatile mcqueen_racemap_animated_part_race2 you_arrest_banner;

    /**
     * These texture regions are package-private and not volatile, unlike most fields here.
     */
    mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
    mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
    mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
    mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
    mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
    mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
    mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
    public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
    public volatile mcqueen_PixelPerfectTiledTextureRegion water_implosion;
    
    public volatile ParticleSystem mcqueen_particle;
    public volatile ParticleSystem mcqueen_engine_fire_particle;
    public volatile ParticleSystem opponent1_particle;
    public volatile ParticleSystem opponent1_engine_fire_particle;
    public volatile ParticleSystem opponent2_particle;
    public volatile ParticleSystem opponent2_engine_fire_particle;
    public volatile ParticleSystem police_particle;
    public volatile ParticleSystem police_engine_fire_particle;
    public volatile ParticleSystem extra_particle;

    
    public volatile PointParticleEmitter mcqueen_emitter;
    public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
    public volatile PointParticleEmitter opponent1_emitter;
    public volatile PointParticleEmitter opponent1_engine_fire_emitter;
    public volatile PointParticleEmitter opponent2_emitter;
    public volatile PointParticleEmitter opponent2_engine_fire_emitter;
    public volatile PointParticleEmitter police_emitter;
    public volatile PointParticleEmitter police_engine_fire_emitter;
    public volatile PointParticleEmitter extra_emitter;

    
    //------------------------sounds--------------------
    
	public volatile Vibrator vibration;
    
	public volatile mcqueen_game_mediaplayerEx mcqueen_drowned;
	public volatile mcqueen_game_mediaplayerEx crash_alert;
	public volatile mcqueen_game_mediaplayerEx high_speed_alert;
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile mcqueen_game_mediaplayerEx win;
	public volatile mcqueen_game_mediaplayerEx lap;
	public volatile mcqueen_game_mediaplayerEx crash;
	public volatile mcqueen_game_mediaplayerEx police_alert_sound;
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile mcqueen_game_mediaplayerEx race_beep;
	public volatile mcqueen_game_mediaplayerEx jump;
	public volatile mcqueen_game_mediaplayerEx booster;
	public volatile mcqueen_game_mediaplayerEx brake_sound0;
	public volatile mcqueen_game_mediaplayerEx engine_sound1;

	public volatile mcqueen_game_mediaplayerEx skid;
	public volatile mcqueen_game_mediaplayerEx skid_end;	

    public volatile mcqueen_racemap_button_generic_race2 race_designer_button;
    public volatile mcqueen_racemap_button_generic_race2 exit_designer_button;
    public volatile mcqueen_racemap_button_generic_race2 start_engine_designer_button;
    public volatile mcqueen_racemap_button_generic_race2 reload_designer_button;
	public volatile Sound mc_queen_engine_sound;
	/**
	 * A rate of 1 plays the engine sound at its recorded speed.
	 */
	public volatile float mc_queen_engine_sound_rate=1;
	
    public volatile boolean isRaceEnabled=false;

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
   
    public volatile PixelPerfectSprite collBox_opponent1;
    public volatile PixelPerfectSprite collBox_opponent2;
    public volatile PixelPerfectSprite collBox_police;
    public volatile PixelPerfectSprite collBox_policeStation;
    public volatile PixelPerfectSprite collBox_mcqueen;
    public volatile PixelPerfectSprite collBox_Jump1;
    public volatile PixelPerfectSprite collBox_Jump2;
    public volatile PixelPerfectSprite collBox_Water1;
    public volatile PixelPerfectSprite collBox_Water2;
    public  Sprite lbackground;
    
	public volatile boolean isCollisionEnabled=false;
	public volatile boolean IS_MCQUEEN_BOOSTER=false; 
	/**
	 * These are ints rather than booleans, so they can hold more than two states. All of them
	 * start at 0.
	 */
	public volatile int IS_MCQUEEN_DRIFT_WARNED=0; 

	public volatile int IS_MCQUEEN_COLLISIONED=0;
	public volatile int IS_MCQUEEN_POLICE_WARNED=0;	
    
    /**
     * Volatile covers only the array references. A write to an element of one of these arrays
     * carries no visibility guarantee to another thread.
     */
    public volatile Shape[] Mcqueen_collisionSprites;
    public volatile Shape[] RaceCars_collisionSprites;
    public volatile Shape[] Police_collisionSprites;
    public volatile Shape[] PoliceCar_collisionSprites;
    public volatile Shape[] RaceItems_collisionSprites;
    public volatile Shape[] Jumps_collisionSprites;
    public volatile Shape[] Water_collisionSprites;
    
	/**
	 * The race level is public and not final, so it can be changed after construction.
	 */
	public int LEVEL_RACE=2;	
	
	
	/**
	 * These lists are created empty with the instance. They are not null until something reassigns
	 * them.
	 */
	public ArrayList<Vector2> track_raceTrack_MapPoints = new ArrayList<Vector2>();
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();	
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
    public float INITIAL_ANGLE_RACECARS=0;
	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> extra_raceTrack_MapLine = new ArrayList<Line>();

	/**
	 * Seventy-two ascending entries: tens digit 1 to 9 and units digit 0 to 7, so 9 x 8 values. No
	 * value has an 8 or 9 in the units place.
	 */
	public int[] Array_body_numbers = {10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22, 23, 24, 25, 26, 27, 30, 31, 32, 33,
			34, 35, 36, 37, 40, 41, 42, 43, 44, 45, 46, 47, 50, 51, 52, 53, 54, 55, 56, 57, 60, 61, 62, 63, 64, 65, 66,
			67, 70, 71, 72, 73, 74, 75, 76, 77, 80, 81, 82, 83, 84, 85, 86, 87, 90, 91, 92, 93, 94, 95, 96, 97};

	//predefined parameters for racing car levels
	
	public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN=7;
	/**
	 * Top speeds rank mcqueen 10, opponent1 and police 9, opponent2 8 and extra 1. Every car
	 * except extra shares a medium speed of 3. These are final instance fields, not static, so
	 * each is read through an activity instance.
	 */
	public final float MAX_SPEED_MCQUEEN=10;
	public final float MEDIUM_SPEED_MCQUEEN=3;
	
	/**
	 * Counted in steps from 0, ACCEL_NORM_MCQUEEN reaches MAX_SPEED_MCQUEEN in 50 steps and
	 * ACCEL_FAST_MCQUEEN in 25.
	 */
	public final float ACCEL_NORM_MCQUEEN=0.2f;
	public final float ACCEL_FAST_MCQUEEN=0.4f;		

	/**
	 * BRAKE_FAST_MCQUEEN matches the 0.9 fast brake of opponent1, opponent2 and police. The normal
	 * brake of 0.2 is lower than the 0.6 those three use.
	 */
	public final float BRAKE_NORM_MCQUEEN=0.2f;
	public final float BRAKE_FAST_MCQUEEN=0.9f;
	
	/**
	 * Exhaust fire ranges are mcqueen 2, opponent1 and police 1.8, opponent2 1.6 and extra 0.2.
	 */
	public final float RANGE_EXAUST_FIRE_MCQUEEN=2;
	
	
	/**
	 * Offsets from the track centre differ per car: mcqueen 7, opponent1 30, opponent2 42 and
	 * extra 3. Police has no such constant.
	 */
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1=30;
	public final float MAX_SPEED_OPPONENT1=9;
	public final float MEDIUM_SPEED_OPPONENT1=3;
	
	/**
	 * From 0, ACCEL_NORM_OPONENT1 needs 23 steps to reach MAX_SPEED_OPPONENT1 (9 / 0.4 = 22.5,
	 * rounded up), and ACCEL_FAST_OPONENT1 needs 15.
	 */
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

	
	//local global variables

	public volatile float mcqueen_speed_inc=1;
	
	/**
	 * Each counter is volatile, so a read sees the latest write. But ++ is a separate read and
	 * write, so counting from more than one thread needs outside ordering to avoid lost
	 * increments.
	 */
	public volatile int lap_number_mcqueen=0;
	public volatile int lap_number_opponent1=0;
	public volatile int lap_number_opponent2=0;
	public volatile int lap_number_police=0;
	
	public volatile boolean button_action_disabled=false;
	
	/**
	 * Each atlas spans 1024 x 1024 texels. At 4 bytes per texel that is 4 MiB, so the fourteen
	 * atlases here come to 56 MiB. Field initializers run before the constructor body, so all of
	 * them exist once the constructor starts. BILINEAR_PREMULTIPLYALPHA samples with bilinear
	 * filtering and expects colour already multiplied by alpha.
	 */
	public BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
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

	public String Loading_path;
	public String Designer_path;

	private  TextureRegion Designer_background;

	/**
	 * Both paths end in "/" so a file name can be appended directly.
	 */
	public mcqueen_progressbar_designer_racemap2_Activity()
	{
		Loading_path = "images/mcqueen/menus_high/";
		Designer_path = "images/mcqueen/designer/";
		// The activity starts with no ad fetch pending.
		fetchingAdAndNotShownYet_flag = false;
	}
	
}
