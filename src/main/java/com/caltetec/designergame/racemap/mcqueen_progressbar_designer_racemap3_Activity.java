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

// Race map activity of the designer game: holds the scene, sprite, particle, sound and collision
// fields, the race and track settings, and the texture atlases used by the race map.
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener
{
	/**
	 * This is a mutable instance field, not a constant: each activity instance has its own copy,
	 * starting at 3.
	 */
	public int LEVEL_RACE=3;
	/**
	 * The points and the lines are separate lists, and nothing here keeps their sizes in step.
	 * ArrayList is not synchronized, so adding on one thread while reading on another needs
	 * outside locking.
	 */
	public ArrayList<Vector2> track_raceTrack_MapPoints = new ArrayList<Vector2>();
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();

	public ArrayList<Line> opo1_raceTrack_MapLine = new ArrayList<Line>();
	public ArrayList<Line> opo2_raceTrack_MapLine = new ArrayList<Line>();
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
	
	public float INITIAL_ANGLE_RACECARS=270;
	
	/**
	 * These lists are package-private, unlike the public lists above. Classes in
	 * com.caltetec.designergame.racemap can reach them, but classes in the parts subpackage cannot,
	 * because Java gives subpackages no special access.
	 */
	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> extra_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> extra2_raceTrack_MapLine = new ArrayList<Line>();
	
	
       /**
        * Nine rows of eight. The tens digit runs from 1 to 9 and the units digit from 0 to 7, so
        * the value at index i is (i / 8 + 1) * 10 + i % 8; for example, index 13 gives 2 * 10 + 5
        * = 25. No entry is below 10 and none ends in 8 or 9. The array is public and mutable, so
        * any writer can break that pattern.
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
    	   					
	
	public Scene LoadScene;
	public Scene DesignerScene;
	private ZoomCamera mCamera;
	/**
	 * These texture regions are package-private, like highlight_texture and highlight_texture_big
	 * further down, so the same package-only access applies.
	 */
	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;

	/**
	 * From here on, most parts, sounds, flags and counters are volatile. A reassigned reference is
	 * seen at once by other threads, but calls on the object it points to get no extra ordering or
	 * locking from this keyword.
	 */
	public volatile mcqueen_racemap_animated_part_race3 tStartLight;

    	  	
    	/* Selection box for collision item(/s)*/
	public volatile  PixelPerfectSprite collBox_mcqueen;
	public volatile  PixelPerfectTextureRegion collBox_mcqueen_tx;
	
	public volatile  PixelPerfectSprite collBox_opponent1;
	public volatile  PixelPerfectTextureRegion collBox_opponent1_tx;
	
	public volatile  PixelPerfectSprite collBox_opponent2;
	public volatile  PixelPerfectTextureRegion collBox_opponent2_tx;
	
	public volatile  PixelPerfectSprite collBox_Jump1;
	public volatile  PixelPerfectTextureRegion collBox_Jump1_tx;
	
	public volatile  PixelPerfectSprite collBox_Jump2;
	public volatile  PixelPerfectTextureRegion collBox_Jump2_tx;
	
	public volatile  PixelPerfectSprite collBox_Water1;
	public volatile  PixelPerfectTextureRegion collBox_Water1_tx;
	
	public volatile  PixelPerfectSprite collBox_Water2;
	public volatile  PixelPerfectTextureRegion collBox_Water2_tx;
	
	public volatile  PixelPerfectSprite collBox_extra2;
	public volatile  PixelPerfectTextureRegion collBox_extra2_tx;
	
	public volatile  PixelPerfectSprite collBox_extra;
	public volatile  PixelPerfectTextureRegion collBox_extra_tx;
	
	public volatile  PixelPerfectSprite collBox_police;
	public volatile  PixelPerfectTextureRegion collBox_police_tx;
	
	public volatile  PixelPerfectSprite collBox_policeStation;
	public volatile  PixelPerfectTextureRegion collBox_policeStation_tx;
	
	/* Collision shape groups */
	public volatile Shape[] Mcqueen_collisionSprites;
	/**
	 * The collision arrays start null. Volatile covers only the array reference, so writes to the
	 * elements of an array that is already assigned are not made visible by it.
	 */
	public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] Police_collisionSprites;
	public volatile Shape[] PoliceCar_collisionSprites;
	public volatile Shape[] RaceItems_collisionSprites;
	public volatile Shape[] Jumps_collisionSprites;
	public volatile Shape[] Water_collisionSprites;
	
	/* Numbers*/
	
	public volatile mcqueen_racemap_animated_part_race3 lap_number_indicator;
	public volatile mcqueen_racemap_button_brake_race3 brake_button;
	
	/* Extra*/	
	
	public volatile mcqueen_racemap_animated_part_race3 extra; 
	
	/* Extra 2*/	
	
	public volatile mcqueen_racemap_animated_part_race3 extra2; 
	
	/* McQueen *//* Police *//* Opponent1 *//* Opponent2 */ 
	public volatile  mcqueen_racemap_animated_part_race3 car_damage_shape;
	public volatile  mcqueen_racemap_animated_part_race3 opponent1; 
	public volatile  mcqueen_racemap_animated_part_race3 opponent2; 
	public volatile  mcqueen_racemap_animated_part_race3 police; 
	public volatile  mcqueen_racemap_animated_part_race3 police_standalone;
	
	public volatile  mcqueen_racemap_animated_part_race3 opponent1_explosion; 
	public volatile  mcqueen_racemap_animated_part_race3 opponent2_explosion; 
	public volatile  mcqueen_racemap_animated_part_race3 mcqueen_explosion; 
	
	public volatile  mcqueen_racemap_animated_part_race3 mcqueen; 
	public volatile  mcqueen_racemap_animated_part_race3 mcqueen_target;
	
	/* sound */
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile mcqueen_game_mediaplayerEx police_alert_sound;
	
	public volatile Vibrator vibration;
	
	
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
	public volatile mcqueen_game_mediaplayerEx win;
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile mcqueen_game_mediaplayerEx crash;
	public volatile mcqueen_game_mediaplayerEx crash_alert;
	public volatile mcqueen_game_mediaplayerEx engine_sound1;
	public volatile mcqueen_game_mediaplayerEx skid;
	public volatile mcqueen_game_mediaplayerEx skid_end;
	public volatile mcqueen_game_mediaplayerEx jump;
	public volatile mcqueen_game_mediaplayerEx booster; 
	public volatile Sound mc_queen_engine_sound;
	public volatile float mc_queen_engine_sound_rate=1.0f;
	
	public volatile  mcqueen_racemap_animated_part_race3 smoke_extra;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_extra2;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_police;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_mcqueen;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_opponent1;
	public volatile  mcqueen_racemap_animated_part_race3 smoke_opponent2;
	
	public volatile  mcqueen_racemap_animated_part_race3 you_win_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_lose_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_crash_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_drown_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_crash_corners_banner;
	public volatile  mcqueen_racemap_animated_part_race3 you_arrest_banner;
	
	/**
	 * Every path modifier starts null, so readers must check for null until one is assigned; the
	 * explicit null is the same as the default. EXTRA_cPM and extra_cPM differ only in case and
	 * are distinct fields.
	 */
	public volatile  mcqueen_BezierCustomPathModifier EXTRA_cPM = null; 
	public volatile  mcqueen_BezierCustomPathModifier extra_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier extra2_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier mcqueen_cPM = null;	
	public volatile  mcqueen_BezierCustomPathModifier police_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier opponent1_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier opponent2_cPM = null;
	
	/**
	 * The smoke modifiers mirror the set above, one per name, and also start null.
	 */
	public volatile  mcqueen_BezierCustomPathModifier smoke_EXTRA_cPM = null; 
	public volatile  mcqueen_BezierCustomPathModifier smoke_extra_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier smoke_extra2_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM = null;	
	public volatile  mcqueen_BezierCustomPathModifier smoke_police_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier smoke_opponent1_cPM = null;
	public volatile  mcqueen_BezierCustomPathModifier smoke_opponent2_cPM = null;
	
	
	public volatile PointParticleEmitter mcqueen_emitter;
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile PointParticleEmitter police_engine_fire_emitter;
	public volatile ParticleSystem police_engine_fire_particle;
	public volatile ParticleSystem mcqueen_particle;
	
	public volatile PointParticleEmitter opponent1_emitter;
	public volatile ParticleSystem opponent1_particle;
	

	public volatile PointParticleEmitter opponent2_emitter;
	public volatile ParticleSystem opponent2_particle;
	
	public volatile PointParticleEmitter police_emitter;
	public volatile ParticleSystem police_particle;
	
	public volatile PointParticleEmitter extra_emitter;
	public volatile ParticleSystem extra_particle;
	
	public volatile PointParticleEmitter extra2_emitter;
	public volatile ParticleSystem extra2_particle;
	
	public volatile mcqueen_racemap_animated_part_race3 mcqueen_outlane; 
	/**
	 * This handler is null until assigned, so any code that uses it must check for null first.
	 */
	public volatile PhysicsHandler mcqueen_outlane_physicsHandler = null;
	
	
	public volatile mcqueen_racemap_animated_part_race3 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race3 button_highlight2;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
	
	
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
	
	private Random rand;
	
	public volatile mcqueen_racemap_animated_part_race3 wimplosion;
	public volatile mcqueen_PixelPerfectTiledTextureRegion water_implosion;
	
	public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
	
	public volatile mcqueen_racemap_animated_part_race3 car_damage_L0;
	public volatile mcqueen_racemap_animated_part_race3 car_damage_L1;
	public volatile mcqueen_racemap_animated_part_race3 car_damage_L2;
	
	/**
	 * All three flags start false and are independent; no field here forces one to follow another.
	 */
	public volatile  boolean isRaceEnabled=false;
	public volatile  boolean isPoliceEnabled=false;
	public volatile  boolean isCollisionEnabled=false;
	
	public volatile  boolean IS_MCQUEEN_BOOSTER=false;
	
	/**
	 * These are ints, not booleans, so they can hold values other than 0 and 1; each starts at 0.
	 * Volatile makes each write visible to other threads, but a read-modify-write such as ++ is
	 * still not atomic.
	 */
	public volatile  int IS_MCQUEEN_DRIFT_WARNED=0;
	public volatile  int IS_MCQUEEN_COLLISIONED=0;
	public volatile  int IS_MCQUEEN_POLICE_WARNED=0;
	
	/**
	 * These blank finals, from here through RANGE_EXAUST_FIRE_extra2, have no initializer. Java
	 * therefore requires every constructor or instance initializer to assign each one exactly
	 * once. Adding a field to one of these groups without assigning it stops compilation.
	 */
	public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN; 
	public final float MAX_SPEED_MCQUEEN;
	public final float MEDIUM_SPEED_MCQUEEN;
	public final float ACCEL_NORM_MCQUEEN;
	public final float ACCEL_FAST_MCQUEEN;
	public final float BRAKE_NORM_MCQUEEN;
	public final float BRAKE_FAST_MCQUEEN;
	public final float RANGE_EXAUST_FIRE_MCQUEEN;
	
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1;
	public final float MAX_SPEED_OPPONENT1;
	public final float MEDIUM_SPEED_OPPONENT1;
	public final float ACCEL_NORM_OPONENT1;
	public final float ACCEL_FAST_OPONENT1;
	public final float BRAKE_NORM_OPONENT1;
	public final float BRAKE_FAST_OPONENT1;
	public final float RANGE_EXAUST_FIRE_OPONENT1;
	
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2;
	public final float MAX_SPEED_OPPONENT2;
	public final float MEDIUM_SPEED_OPPONENT2;
	public final float ACCEL_NORM_OPONENT2;
	public final float ACCEL_FAST_OPONENT2;
	public final float BRAKE_NORM_OPONENT2;
	public final float BRAKE_FAST_OPONENT2;
	public final float RANGE_EXAUST_FIRE_OPONENT2;
	
	public final float MAX_SPEED_POLICE;
	public final float MEDIUM_SPEED_POLICE;
	public final float ACCEL_NORM_POLICE;
	public final float ACCEL_FAST_POLICE;
	public final float BRAKE_NORM_POLICE;
	public final float BRAKE_FAST_POLICE;
	public final float RANGE_EXAUST_FIRE_POLICE;
	
	public final int DISTANCE_CENTER_TRACK_MAP_EXTRA; 
	public final float MAX_SPEED_EXTRA;
	public final float MEDIUM_SPEED_EXTRA;
	public final float ACCEL_NORM_EXTRA;
	public final float ACCEL_FAST_EXTRA;
	public final float BRAKE_NORM_EXTRA;
	public final float BRAKE_FAST_EXTRA;
	public final float RANGE_EXAUST_FIRE_EXTRA;
	
	public final int DISTANCE_CENTER_TRACK_MAP_extra2; 
	public final float MAX_SPEED_extra2;
	public final float MEDIUM_SPEED_extra2;
	public final float ACCEL_NORM_extra2;
	public final float ACCEL_FAST_extra2;
	public final float BRAKE_NORM_extra2;
	public final float BRAKE_FAST_extra2;
	public final float RANGE_EXAUST_FIRE_extra2;
	
	private AdRequest adRequest;
	private AdView adView ;
	public InterstitialAd interstitial;
	
	public volatile float mcqueen_speed_inc;
	
	/**
	 * Lap counters start at 0 by default. Increments on these volatile ints are not atomic, so
	 * each counter must be changed from a single thread to keep an exact count.
	 */
	public volatile int lap_number_mcqueen;
	public volatile int lap_number_opponent1;
	public volatile int lap_number_opponent2;
	public volatile int lap_number_police;
	
	public volatile boolean button_action_disabled;
	
	
	/* Texture atlases */
	public BitmapTextureAtlas Designer_Background_textureatlas;
	public BitmapTextureAtlas Designer_Parts_textureatlas;
	public BitmapTextureAtlas Designer_Cars_textureatlas;
	public BitmapTextureAtlas Designer_Buttons_textureatlas;
	public BitmapTextureAtlas Designer_Buttons2_textureatlas;
	public BitmapTextureAtlas Designer_indicators_textureatlas;
	public BitmapTextureAtlas Designer_Track_textureatlas;
	
	public BitmapTextureAtlas Designer_Animations_textureatlas1;
	public BitmapTextureAtlas Designer_Animations_textureatlas2;
	public BitmapTextureAtlas Designer_Animations_textureatlas3;
	
	public BitmapTextureAtlas Designer_Numbers_textureatlas3;
	public BitmapTextureAtlas Designer_Weather_textureatlas1;
	public BitmapTextureAtlas Designer_Weather_textureatlas2;
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1;
	
	public String Loading_path;
	public String Designer_path;
	
    private boolean fetchingAdAndNotShownYet_flag;
	
}
