package com.caltetec.designergame.levels;

import android.os.Vibrator;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Brake;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Generic;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Speed;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierLine;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.LayoutGameActivity;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import org.andengine.engine.handler.IUpdateHandler;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import org.andengine.entity.primitive.Line;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.util.Log;
import com.google.gson.Gson;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier.BezierPath;
import com.caltetec.designer.mcqueen_BezierPathModifier.IBezierPathModifierListener;
import java.util.Iterator;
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
import org.andengine.util.modifier.ease.EaseLinear;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shared scene state for the racing level, with helpers that show or hide its
 * buttons and start the engine sound and smoke/particle effects.
 */
public class mcqueen_designer_init_lev2
{

	// ===========================================================
	// Fields
	// ===========================================================
	public static mcqueen_progressbar_designer_reload_lev2_Activity DRActivity;

	/**
	 * This is the activity that is controlling this class.
	 */
	public static mcqueen_progressbar_designer_lev2_Activity DActivity;
	/**
	 * Only generator is created here. rand stays null until something assigns it.
	 */
	public static Random generator = new Random();
	/**
	 * Must be assigned before either method runs; both call rand.nextInt(5) on it and would throw
	 * NullPointerException while it is still null.
	 */
	public static Random rand;

	/*CONFIG*/
	public static float Lane_R = 60.0f, Lane_G = 60.0f, Lane_B = 60.0f;
	/**
	 * These lists are static and never cleared in this class, so their contents outlive a single
	 * scene unless emptied elsewhere.
	 */
	public static ArrayList<mcqueen_designer_animated_part> sketch_Icons = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_BezierLine> sketch_MapLine = new ArrayList<mcqueen_BezierLine>();
	/**
	 * Neither method reads this field, because each one's parameter of the same name hides it.
	 */
	public static ArrayList<org.andengine.entity.primitive.Line> track_raceTrack_MapLine = new ArrayList<org.andengine.entity.primitive.Line>();
	public static ArrayList<org.andengine.entity.primitive.Line> mcqueen_raceTrack_MapLine = new ArrayList<org.andengine.entity.primitive.Line>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_SignsOnTrack = new ArrayList<mcqueen_designer_animated_part>();
	/**
	 * Both methods append here and never clear it, so repeated calls keep adding elements. The
	 * collision pass below requires this list to line up by index with collision_AtrezzoOnTrack.
	 */
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_AtrezzoOnTrack = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<Shape> collision_AtrezzoOnTrack = new ArrayList<Shape>(); // a list of collision objects
	public static ArrayList<Shape> collision_Track = new ArrayList<Shape>(); // a list of collision objects
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_tGrass = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_tTrack = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_tLine = new ArrayList<mcqueen_designer_animated_part>();
	/**
	 * Waypoint indexes where driving near top speed counts as a dangerous corner.
	 */
	public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();
	/**
	 * The trailing slash lets file names be appended directly.
	 */
	public static String Designer_path = "images/mcqueen/designer/";
	/**
	 * The tens digit runs 1-9 and the units digit 0-7, giving 9 × 8 = 72 entries. No value ends in
	 * 8 or 9. The trailing comma is legal Java and adds no element.
	 */
	public static int[] Array_body_numbers = {10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22, 23, 24, 25, 26, 27,
			30, 31, 32, 33, 34, 35, 36, 37, 40, 41, 42, 43, 44, 45, 46, 47, 50, 51, 52, 53, 54,
			55, 56, 57, 60, 61, 62, 63, 64, 65, 66, 67, 70, 71, 72, 73, 74, 75, 76, 77, 80, 81,
			82, 83, 84, 85, 86, 87, 90, 91, 92, 93, 94, 95, 96, 97,};
	/**
	 * These fields are volatile so that objects set up on one thread are seen by the update and UI
	 * threads without extra locking. Each one stays null until assigned.
	 */
	public volatile static mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
	/**
	 * The stoplight at the start of the level.
	 */
	public volatile static mcqueen_designer_animated_part tStartLight;
	public volatile static mcqueen_designer_animated_part police;
	public volatile static mcqueen_designer_animated_part police_standalone;
	/**
	 * McQueen main image.
	 */
	public volatile static mcqueen_designer_animated_part mcqueen;
	/**
	 * Opponent 1 image.
	 */
	public volatile static mcqueen_designer_animated_part opponent1;
	/**
	 * Opponent 2 image.
	 */
	public volatile static mcqueen_designer_animated_part opponent2;
	/**
	 * Opponent 3 image.
	 */
	public volatile static mcqueen_designer_animated_part opponent3;
	/**
	 * Opponent 4 image.
	 */
	public volatile static mcqueen_designer_animated_part opponent4;
	/**
	 * Opponent 5 image.
	 */
	public volatile static mcqueen_designer_animated_part opponent5;
	//PerPixelCollision starts here
	public volatile static mcqueen_designer_animated_part collBox_police;

	/**
	 * Collision box for McQueen.
	 */
	public volatile static mcqueen_designer_animated_part collBox_mcqueen;

	/**
	 * Collision box for opponent 1.
	 */
	public volatile static mcqueen_designer_animated_part collBox_opponent1;
	/**
	 * Collision box for opponent 2.
	 */
	public volatile static mcqueen_designer_animated_part collBox_opponent2;
	/**
	 * Collision box for opponent 3.
	 */
	public volatile static mcqueen_designer_animated_part collBox_opponent3;
	/**
	 * Collision box for opponent 4.
	 */
	public volatile static mcqueen_designer_animated_part collBox_opponent4;
	/**
	 * Collision box for opponent 5.
	 */
	public volatile static mcqueen_designer_animated_part collBox_opponent5;
	/**
	 * Collision box for the police station.
	 */
	public volatile static mcqueen_designer_animated_part collBox_policeStation;

	public volatile static mcqueen_designer_animated_part mcqueen_explosion;
	public volatile static mcqueen_designer_animated_part opponent1_explosion;
	public volatile static mcqueen_designer_animated_part opponent2_explosion;
	public volatile static mcqueen_designer_animated_part opponent3_explosion;
	public volatile static mcqueen_designer_animated_part opponent4_explosion;
	public volatile static mcqueen_designer_animated_part opponent5_explosion;

	public volatile static mcqueen_designer_animated_part smoke_police;
	/**
	 * McQueen smoke image.
	 */
	public volatile static mcqueen_designer_animated_part smoke_mcqueen;

	/**
	 * Opponent 1 smoke image.
	 */
	public volatile static mcqueen_designer_animated_part smoke_opponent1;
	/**
	 * Opponent 2 smoke image.
	 */
	public volatile static mcqueen_designer_animated_part smoke_opponent2;
	/**
	 * Opponent 3 smoke image.
	 */
	public volatile static mcqueen_designer_animated_part smoke_opponent3;
	/**
	 * Opponent 4 smoke image.
	 */
	public volatile static mcqueen_designer_animated_part smoke_opponent4;
	/**
	 * Opponent 5 smoke image.
	 */
	public volatile static mcqueen_designer_animated_part smoke_opponent5;


	// PerPixelCollision ends here

	public volatile static mcqueen_ButtonSprite_Generic start_engine_designer_button;
	public volatile static mcqueen_ButtonSprite_Generic race_designer_button;
	/**
	 * The reload button allows to restart the game from the very first point.
	 */
	public volatile static mcqueen_ButtonSprite_Generic reload_designer_button;
	public volatile static mcqueen_ButtonSprite_Generic exit_designer_button;
	/**
	 * The brake button of the game.
	 */
	public volatile static mcqueen_ButtonSprite_Brake brake_button;
	/**
	 * The speed button of the game.
	 */
	public volatile static mcqueen_ButtonSprite_Speed speed_button;
	/**
	 * This is a generic box which signifies the speed may be too high for safety at this point in the race.
	 */
	public volatile static mcqueen_designer_animated_part speedHighSpeedWarning;

	/**
	 * This is a generic box which signifies the speed may be too high for safety at this point in the race.
	 */
	public volatile static mcqueen_designer_animated_part speedHighCornersWarning;
	/**
	 * This is a generic box which signifies the speed may be too high for safety at this point in the race.
	 */
	public volatile static mcqueen_designer_animated_part speedHighCrashWarning;
	public volatile static mcqueen_designer_animated_part speedSpike;
	public volatile static mcqueen_designer_animated_part speedMeter;

	/**
	 * This is used as the indicator of the current lap and total laps in a race.
	 */
	public volatile static mcqueen_designer_animated_part lap_number_indicator;
	public volatile static mcqueen_designer_animated_part leftBar;
	public volatile static mcqueen_designer_animated_part rightBar;
	public volatile static mcqueen_designer_animated_part bottomBar;
	public volatile static mcqueen_designer_animated_part button_highlight1;
	/**
	 * The red button highlighter, also shown over the reload button when the race ends.
	 */
	public volatile static mcqueen_designer_animated_part button_highlight2;
	/**
	 * The big red button highlighter of the speed and brake button (left side of the screen).
	 */
	public volatile static mcqueen_designer_animated_part button_highlight_big_L;

	/**
	 * The big red button highlighter of the speed and brake button (right side of the screen).
	 */
	public volatile static mcqueen_designer_animated_part button_highlight_big_R;
	public volatile static mcqueen_designer_animated_part mcqueen_target;

	//s2
	public volatile static mcqueen_BezierCustomPathModifier smoke_police_cPM;
	public volatile static mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	public volatile static mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
	public volatile static mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
	public volatile static mcqueen_BezierCustomPathModifier smoke_opponent3_cPM;
	public volatile static mcqueen_BezierCustomPathModifier smoke_opponent4_cPM;
	public volatile static mcqueen_BezierCustomPathModifier smoke_opponent5_cPM;

	/**
	 * All eleven atlases are 1024 × 1024 and built once when the class loads. Being static, they
	 * are shared by every scene that uses this class. At four bytes per pixel, each one is 4 MiB.
	 * Their premultiplied-alpha option means images loaded into them are blended as premultiplied.
	 */
	public static BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	//TXT
	public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * The texture atlas holding the meter, warning and outcome images.
	 */
	public static BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	//cars textureatlas
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * The texture atlas holding the lap number images.
	 */
	public static BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	/**
	 * Both scenes are null until assigned. Every method below dereferences Game_Scene, so it must
	 * be set first.
	 */
	public static Scene Loading_Scene;

	/**
	 * The scene of the game.
	 */
	public static Scene Game_Scene;
	public static volatile PhysicsHandler mcqueen_outlane_physicsHandler;
	public volatile static mcqueen_designer_animated_part mcqueen_outlane;
	public volatile static mcqueen_designer_animated_part finger_banner;
	/**
	 * The you lose sign.
	 */
	public volatile static mcqueen_designer_animated_part you_lose;

	/**
	 * The you win sign.
	 */
	public volatile static mcqueen_designer_animated_part you_win;

	/**
	 * The arrested sign.
	 */
	public volatile static mcqueen_designer_animated_part you_arrest;
	public volatile static mcqueen_BezierCustomPathModifier mcqueen_cPM;

	public volatile static PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile static PointParticleEmitter mcqueen_emitter;
	/**
	 * Where's the engine smoke particles for McQueen.
	 */
	public volatile static ParticleSystem mcqueen_particle;
	/**
	 * Where's the engine fire particles for McQueen.
	 */
	public volatile static ParticleSystem mcqueen_engine_fire_particle;

	//-----------ANIMATIONS-----------------------------------------------------------------------------------------------------
	public volatile static mcqueen_BezierCustomPathModifier police_cPM;
	public volatile static ParticleSystem police_particle;
	public volatile static ParticleSystem police_engine_fire_particle;
	public volatile static PointParticleEmitter police_engine_fire_emitter;

	//particles
	public volatile static PointParticleEmitter police_emitter;
	public volatile static PointParticleEmitter opponent3_emitter;
	public volatile static PointParticleEmitter opponent2_emitter;
	public volatile static PointParticleEmitter opponent1_emitter;
	public volatile static PointParticleEmitter opponent4_emitter;
	public volatile static PointParticleEmitter opponent5_emitter;
	public volatile static PointParticleEmitter opponent3_engine_fire_emitter;
	public volatile static PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile static PointParticleEmitter opponent1_engine_fire_emitter;
	// Custom Modifier to define and follow the path.
	public volatile static mcqueen_BezierCustomPathModifier opponent2_cPM;
	public volatile static PointParticleEmitter opponent4_engine_fire_emitter;
	public volatile static PointParticleEmitter opponent5_engine_fire_emitter;
	public volatile static mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile static mcqueen_BezierCustomPathModifier opponent3_cPM;
	public volatile static mcqueen_BezierCustomPathModifier opponent4_cPM;
	public volatile static mcqueen_BezierCustomPathModifier opponent5_cPM;
	/**
	 * Where's the engine smoke particles for Opponent 3.
	 */
	public volatile static ParticleSystem opponent3_particle;
	/**
	 * Where's the engine smoke particles for Opponent 2.
	 */
	public volatile static ParticleSystem opponent2_particle;
	/**
	 * Where's the engine smoke particles for Opponent 1.
	 */
	public volatile static ParticleSystem opponent1_particle;
	/**
	 * Where's the engine fire particles for Opponent 3.
	 */
	public volatile static ParticleSystem opponent3_engine_fire_particle;
	/**
	 * Where's the engine fire particles for Opponent 2.
	 */
	public volatile static ParticleSystem opponent2_engine_fire_particle;
	/**
	 * Where's the engine fire particles for Opponent 1.
	 */
	public volatile static ParticleSystem opponent1_engine_fire_particle;
	/**
	 * Where's the engine smoke particles for Opponent 4.
	 */
	public volatile static ParticleSystem opponent4_particle;
	/**
	 * Where's the engine smoke particles for Opponent 5.
	 */
	public volatile static ParticleSystem opponent5_particle;
	/**
	 * Where's the engine fire particles for Opponent 4.
	 */
	public volatile static ParticleSystem opponent4_engine_fire_particle;
	/**
	 * Where's the engine fire particles for Opponent 5.
	 */
	public volatile static ParticleSystem opponent5_engine_fire_particle;
	/**
	 * For device vibration functions.
	 */
	public volatile static Vibrator vibration;

	/**
	 * McQueen's engine sound.
	 */
	public volatile static Sound mc_queen_engine_sound;

	/**
	 * Used to load the start of the race beep.
	 */
	public volatile static mcqueen_game_mediaplayerEx race_beep;
	public volatile static mcqueen_game_mediaplayerEx lap_beep;
	public volatile static mcqueen_game_mediaplayerEx engine_sound1;
	public volatile static mcqueen_game_mediaplayerEx booster;
	public volatile static mcqueen_game_mediaplayerEx skid_end;

	public volatile static mcqueen_game_mediaplayerEx skid;
	public volatile static mcqueen_game_mediaplayerEx brake_sound0;
	public volatile static mcqueen_game_mediaplayerEx win;
	// Lose sound.
	public volatile static mcqueen_game_mediaplayerEx lose;
	//-------------------------------------------------------------------------------------------

	//-----------SOUNDS-----------------------------------------------------------------------------------------------------
	public volatile static mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile static mcqueen_game_mediaplayerEx road_drill_sound;
	public volatile static mcqueen_game_mediaplayerEx high_speed_alert;
	public volatile static mcqueen_game_mediaplayerEx police_alert_sound;
	public volatile static mcqueen_game_mediaplayerEx crash_alert;
	public volatile static mcqueen_game_mediaplayerEx crash;

	/**
	 * A rate of 1 is normal playback speed.
	 */
	public static volatile float mc_queen_engine_sound_rate = 1;
	public static volatile float road_drill_sound_rate = 1;

	/**
	 * The race has started or not.
	 */
	public static volatile boolean isRaceEnabled = false;

	//-------------------------------------------------------------------------------------------
	public static volatile boolean isPoliceEnabled = false;

	/**
	 * Stays false until the first lap is finished; the path listener sets it at each lap end.
	 */
	public static volatile boolean isCollisionEnabled = false;
	public static volatile boolean IS_MCQUEEN_BOOSTER = false;
	/**
	 * Counts passes over the first dangerous point at near top speed. It is not reset here, so it
	 * adds up across laps; the sixth pass sends the car off the track.
	 */
	public static volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	public static volatile int IS_MCQUEEN_COLLISIONED = 0;
	public static volatile int IS_MCQUEEN_POLICE_WARNED = 0;


	//RACE VALS
	public static float MAX_SPEED_MCQUEEN = 0;
	/**
	 * With the default 0, every non-negative speed falls in the top braking band, so this must be
	 * set before racing.
	 */
	public static float MAX_SPEED_OPPONENT1 = 0;
	/**
	 * Must be set before the race; while it is 0, any speed of 0 or more falls in the fast-brake
	 * band of the waypoint listener.
	 */
	public static float MAX_SPEED_OPPONENT2 = 0;
	/**
	 * Speed cap for the AI bands and acceleration. Left at 0, every non-negative speed counts as
	 * top speed.
	 */
	public static float MAX_SPEED_OPPONENT3 = 0;
	/**
	 * While this stays 0, every speed counts as at or above maximum.
	 */
	public static float MAX_SPEED_OPPONENT4 = 0;
	/**
	 * This must be set before the race starts. It defines every speed band of the AI.
	 */
	public static float MAX_SPEED_OPPONENT5 = 0;
	/**
	 * Only the police has a preset top speed. The other MAX_SPEED fields are 0 until assigned.
	 */
	public static float MAX_SPEED_POLICE = 26.0f;
	/**
	 * The multiplier for the speed meter spike in order to increase or decrease its rotation.
	 */
	public volatile static float mcqueen_speed_inc = 1.0f;
	/**
	 * volatile makes writes visible across threads but does not make ++ atomic. Lap counters
	 * updated from more than one thread can still lose counts.
	 */
	public volatile static int lap_number_mcqueen = 0;
	/**
	 * Incremented once per completed path loop; reaching 10 ends the race.
	 */
	public volatile static int lap_number_opponent1 = 0;
	// Laps.
	public volatile static int lap_number_opponent2 = 0;
	public volatile static int lap_number_opponent3 = 0;

	/**
	 * Counted by the path's finish callback; a value of 10 or more triggers the loss.
	 */
	public volatile static int lap_number_opponent4 = 0;
	// Max speed opponent 5
	public volatile static int lap_number_opponent5 = 0;
	public volatile static int lap_number_police = 0;
	public volatile static Shape[] Mcqueen_collisionSprites;
	public volatile static Shape[] Police_collisionSprites;
	public volatile static Shape[] PoliceCar_collisionSprites;
	public volatile static Shape[] RaceCars_collisionSprites;
	public volatile static Shape[] RaceItems_collisionSprites;

	/**
	 * Set to true to block the game's button actions.
	 */
	public volatile static boolean button_action_disabled = false;

	/**
	 * Each side uses the same five opponent values {15, 50, 85, 115, 150} in a different order.
	 * For example, opponent1 is 15 on the left and 150 on the right, and opponent5 is the reverse.
	 * The player's car is 18 on both sides.
	 */
	public volatile static int distance_op1_left = 15;


	//DISTANCES
	public volatile static int distance_mcqueen_left = 18;
	/**
	 * Sideways distance of the opponent lane from the track line.
	 */
	public volatile static int distance_op2_left = 50;
	/**
	 * Sideways distance, in pixels, of the opponent's lane from the track lines.
	 */
	public volatile static int distance_op3_left = 85;
	/**
	 * Lateral distance between the track line and this opponent's lane.
	 */
	public volatile static int distance_op4_left = 115;
	/**
	 * This is the perpendicular distance from the track to this opponent's lane, in scene units.
	 */
	public volatile static int distance_op5_left = 150;
	/**
	 * Sideways distance between the track and the opponent lane, in scene units.
	 */
	public volatile static int distance_op1_right = 150;

	/**
	 * Sideways distance in pixels between each track line's start point and the matching lane
	 * point.
	 */
	public volatile static int distance_mcqueen_right = 18;
	// Distance of the opponent.
	public volatile static int distance_op2_right = 85;
	/**
	 * Read when the lane is built; changing it afterwards does not move an existing lane.
	 */
	public volatile static int distance_op3_right = 50;
	/**
	 * Sideways distance of this lane from the track line, in scene units.
	 */
	public volatile static int distance_op4_right = 115;
	// Each race track has 10 laps
	/**
	 * Offset in pixels of opponent 5's line from the track line.
	 */
	public volatile static int distance_op5_right = 15;

	public static void bSpeedControls(LayoutGameActivity cActivity) {
		// Registering makes the buttons receive touches. Attaching only makes them visible, so
		// both steps are needed.
		Game_Scene.registerTouchArea(mcqueen_designer_init_lev2.speed_button);

		Game_Scene.registerTouchArea(mcqueen_designer_init_lev2.brake_button);

		/* bring the big highlights to the front and animate them */
		mcqueen_designer_init_lev2.button_highlight_big_L.detachSelf();
		Game_Scene.attachChild(mcqueen_designer_init_lev2.button_highlight_big_L);
		mcqueen_designer_init_lev2.button_highlight_big_L.oThis_object_animate_now = true;

		mcqueen_designer_init_lev2.button_highlight_big_R.detachSelf();
		Game_Scene.attachChild(mcqueen_designer_init_lev2.button_highlight_big_R);
		mcqueen_designer_init_lev2.button_highlight_big_R.oThis_object_animate_now = true;

		/* hide the small highlight */
		mcqueen_designer_init_lev2.button_highlight1.setVisible(false);
		mcqueen_designer_init_lev2.button_highlight1.oThis_object_animate_now = false;

		// Speed buttons
		mcqueen_designer_init_lev2.speed_button.detachSelf();
		Game_Scene.attachChild(mcqueen_designer_init_lev2.speed_button);
		mcqueen_designer_init_lev2.brake_button.detachSelf();
		Game_Scene.attachChild(mcqueen_designer_init_lev2.brake_button);

	}

	public static void bStartEngine(final boolean tenable, LayoutGameActivity cActivity) {
		if (tenable) {
			Game_Scene.registerTouchArea(mcqueen_designer_init_lev2.start_engine_designer_button);
			mcqueen_designer_init_lev2.start_engine_designer_button.detachSelf();
			Game_Scene.attachChild(mcqueen_designer_init_lev2.start_engine_designer_button);
			// The highlight is re-attached after the start button so it draws above it, and only
			// then set animating.
			mcqueen_designer_init_lev2.button_highlight1.detachSelf();
			Game_Scene.attachChild(mcqueen_designer_init_lev2.button_highlight1);
			mcqueen_designer_init_lev2.button_highlight1.oThis_object_animate_now = true;
		} else {
			// In the disable branch the scene changes are queued to the engine's update thread and
			// run after this call returns, so the button is still attached and touchable for a
			// moment. The enable branch changes the scene right away, on the caller's thread.
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					Game_Scene.unregisterTouchArea(mcqueen_designer_init_lev2.start_engine_designer_button);
					Game_Scene.detachChild(mcqueen_designer_init_lev2.start_engine_designer_button);
					// detachChild has already cleared the parent, so this does nothing further
					// when the button was a child of Game_Scene.
					mcqueen_designer_init_lev2.start_engine_designer_button.detachSelf();
				}
			});
		}
	}

	public static void bStartRace(boolean tenable, LayoutGameActivity cActivity) {
		if (tenable) {
			Game_Scene.registerTouchArea(mcqueen_designer_init_lev2.race_designer_button);
			mcqueen_designer_init_lev2.race_designer_button.detachSelf();
			Game_Scene.attachChild(mcqueen_designer_init_lev2.race_designer_button);
			// Only moves the small highlight. Its parent, draw order and animation flag stay as an
			// earlier call left them.
			mcqueen_designer_init_lev2.button_highlight1.setPosition(426, 504);
		} else {
			// Same deferred removal as in bStartEngine: the race button stays live until the
			// update thread runs this.
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					Game_Scene.unregisterTouchArea(mcqueen_designer_init_lev2.race_designer_button);
					Game_Scene.detachChild(mcqueen_designer_init_lev2.race_designer_button);
					mcqueen_designer_init_lev2.race_designer_button.detachSelf();
				}
			});
		}

	}

	public static void enable_mcqueen_sound_smoke(LayoutGameActivity cActivity) {
		// Starts the engine loop only when it is not already playing, so repeated calls do not
		// restart it. A null player is skipped.
		if (mcqueen_designer_init_lev2.engine_sound1 != null && !mcqueen_designer_init_lev2.engine_sound1.isPlaying()) {
			mcqueen_designer_init_lev2.engine_sound1.start();
		}
		if (mcqueen_designer_init_lev2.mc_queen_engine_sound != null) {
			// Looping is set before play so the sound repeats until stopped instead of ending
			// after one pass.
			mcqueen_designer_init_lev2.mc_queen_engine_sound.setLooping(true);
			mcqueen_designer_init_lev2.mc_queen_engine_sound.play();
		}

		// The vibrator and every car and emitter used below must be non-null here; unlike the two
		// sounds above, they are not checked.
		vibration.vibrate(400);

		// Every emitter is centred 11 px left of and above its car's getX()/getY(); a car at (200,
		// 300) gets its emitters at (189, 289). Moving the offset shifts smoke and engine fire
		// together, since both emitters of a car share it.
		mcqueen_emitter.setCenter(mcqueen.getX() - 11, mcqueen.getY() - 11);
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX() - 11, mcqueen.getY() - 11);
		opponent1_emitter.setCenter(opponent1.getX() - 11, opponent1.getY() - 11);
		opponent1_engine_fire_emitter.setCenter(opponent1.getX() - 11, opponent1.getY() - 11);
		opponent2_emitter.setCenter(opponent2.getX() - 11, opponent2.getY() - 11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX() - 11, opponent2.getY() - 11);
		opponent3_emitter.setCenter(opponent3.getX() - 11, opponent3.getY() - 11);
		opponent3_engine_fire_emitter.setCenter(opponent3.getX() - 11, opponent3.getY() - 11);
		opponent4_emitter.setCenter(opponent4.getX() - 11, opponent4.getY() - 11);
		opponent4_engine_fire_emitter.setCenter(opponent4.getX() - 11, opponent4.getY() - 11);
		opponent5_emitter.setCenter(opponent5.getX() - 11, opponent5.getY() - 11);
		opponent5_engine_fire_emitter.setCenter(opponent5.getX() - 11, opponent5.getY() - 11);

		// Each particle system is attached and then hidden, so it sits in the scene but draws
		// nothing until something makes it visible. AndEngine refuses to attach an entity that
		// already has a parent, so this method may run only while these systems are detached; a
		// second call without detaching them first throws.
		Game_Scene.attachChild(mcqueen_particle);
		mcqueen_particle.setVisible(false);
		Game_Scene.attachChild(mcqueen_engine_fire_particle);
		mcqueen_engine_fire_particle.setVisible(false);
		Game_Scene.attachChild(opponent1_particle);
		opponent1_particle.setVisible(false);
		Game_Scene.attachChild(opponent1_engine_fire_particle);
		opponent1_engine_fire_particle.setVisible(false);
		Game_Scene.attachChild(opponent3_particle);
		opponent3_particle.setVisible(false);
		Game_Scene.attachChild(opponent3_engine_fire_particle);
		opponent3_engine_fire_particle.setVisible(false);
		Game_Scene.attachChild(opponent4_particle);
		opponent4_particle.setVisible(false);
		Game_Scene.attachChild(opponent4_engine_fire_particle);
		opponent4_engine_fire_particle.setVisible(false);
		Game_Scene.attachChild(opponent5_particle);
		opponent5_particle.setVisible(false);
		Game_Scene.attachChild(opponent5_engine_fire_particle);
		opponent5_engine_fire_particle.setVisible(false);
	}

	/**
	 * Holds the race level's shared state: the on-screen meters and warnings,
	 * the car and opponent sprites with their particles, and the race start,
	 * stop and reset behaviour.
	 */
	/**
	 * Starts the race intro: vibrates, animates the start lights and plays the start beep.
	 */
	public static void enable_race(final LayoutGameActivity cActivity)
	{	
		//vibrate
		vibration.vibrate(300);
		//start lights intro
		tStartLight.oThis_object_animate_now=true;
		//play the start beep
		if(race_beep==null){ return; }
		// Vibration and the start lights run even when no beep is loaded. The isPlaying check
		// keeps a repeated call from restarting the beep partway through.
		if(!race_beep.isPlaying()) race_beep.start();
	}	
	/**
	 * Does nothing.
	 */
	public static void Reload_race()
	{
	}
	/**
	 * Used when race reaches its end in order to lock the race and display the results.
	 */
	public static void StopDisable_race() 
	{
		//block all movements and button actions
		button_action_disabled=true;
		//call vibrates
		vibration.vibrate(800);
		//hide and reset warnings
		speedHighSpeedWarning.setVisible(false);
		speedHighCornersWarning.setVisible(false);
		//hide big red highlighters
		button_highlight_big_L.setVisible(false);
		button_highlight_big_R.setVisible(false);
		//stop race
		isRaceEnabled=false;
		//fix reload button
		Game_Scene.registerTouchArea(reload_designer_button);
		// Re-attaching moves the reload button to the end of the scene's child list, so it is
		// drawn after the race sprites. The touch area registered just above is what lets it
		// receive presses while the race buttons are hidden.
		reload_designer_button.detachSelf();
		Game_Scene.attachChild(reload_designer_button);
		//show highlight for reload button
		button_highlight2.detachSelf();
		// The highlight is re-attached after the reload button so it is drawn over it. It is then
		// animated, shown and moved onto the reload button's spot.
		Game_Scene.attachChild(button_highlight2);
		button_highlight2.oThis_object_animate_now=true;		
		button_highlight2.setVisible(true);
		button_highlight2.setPosition(526,504);
		//hide speed button
		speed_button.setVisible(false);
		//hide brake button
		brake_button.setVisible(false);
		//hide mcqueen and friends
		//mcqueen
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		// Collision boxes are only hidden. Their updates are left running.
		collBox_mcqueen.setVisible(false);
		collBox_policeStation.setVisible(false);
		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);
		// Hiding a particle system only hides particles already spawned. Turning spawning off as
		// well keeps it from building up new particles while hidden.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// With updates ignored, the engine stops running this sprite's update handlers and those
		// of its children, so the car and its smoke freeze where they are.
		mcqueen.setIgnoreUpdate(true);
		smoke_mcqueen.setIgnoreUpdate(true);		
		//opponent1
		opponent1.setVisible(false);
		// Each opponent goes through the same steps as McQueen: hide the car, smoke and collision
		// box, stop and hide both particle systems, then freeze updates. A further opponent needs
		// the same full set.
		smoke_opponent1.setVisible(false);
		collBox_opponent1.setVisible(false);
		opponent1_particle.setVisible(false);
		opponent1_particle.setParticlesSpawnEnabled(false);
		opponent1_engine_fire_particle.setVisible(false);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent1.setIgnoreUpdate(true);
		smoke_opponent1.setIgnoreUpdate(true);	
		
		//opponent2
		opponent2.setVisible(false);
		smoke_opponent2.setVisible(false);
		collBox_opponent2.setVisible(false);
		opponent2_particle.setVisible(false);
		opponent2_particle.setParticlesSpawnEnabled(false);
		opponent2_engine_fire_particle.setVisible(false);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent2.setIgnoreUpdate(true);
		smoke_opponent2.setIgnoreUpdate(true);	
		//opponent3
		opponent3.setVisible(false);
		smoke_opponent3.setVisible(false);
		collBox_opponent3.setVisible(false);
		opponent3_particle.setVisible(false);
		opponent3_particle.setParticlesSpawnEnabled(false);
		opponent3_engine_fire_particle.setVisible(false);
		opponent3_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent3.setIgnoreUpdate(true);
		smoke_opponent3.setIgnoreUpdate(true);	
		//opponent4
		opponent4.setVisible(false);
		smoke_opponent4.setVisible(false);
		collBox_opponent4.setVisible(false);
		opponent4_particle.setVisible(false);
		opponent4_particle.setParticlesSpawnEnabled(false);
		opponent4_engine_fire_particle.setVisible(false);
		opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent4.setIgnoreUpdate(true);
		smoke_opponent4.setIgnoreUpdate(true);	
		//opponent5
		opponent5.setVisible(false);
		smoke_opponent5.setVisible(false);
		collBox_opponent5.setVisible(false);
		opponent5_particle.setVisible(false);
		opponent5_particle.setParticlesSpawnEnabled(false);
		opponent5_engine_fire_particle.setVisible(false);
		opponent5_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent5.setIgnoreUpdate(true);
		smoke_opponent5.setIgnoreUpdate(true);
		
		//stop sounds
		if(mc_queen_engine_sound!=null)
		{
			// The engine sound may never have been loaded, so this step is skipped when it is
			// null.
			mc_queen_engine_sound.setLooping(false);
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
		}
	}
	/**
	 * Creates the speed meter and its spike, the warnings and the outcome signs.
	 */
	public static void create_meters_banners(final LayoutGameActivity cActivity) 
	{
		//preload all banners and texts
		speedMeter = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		20,
        		//start position
        		0 ,0, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"meter_background.png",0,0,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		159,
        		//type_dimension_y
        		157,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
		
		// The spike sits 5 pixels in from the meter's top-left corner. It shares the meter's
		// z-index values, so which one is drawn on top comes from the order in which they are
		// attached.
		speedSpike = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		21,
        		//start position
        		5 ,5, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"meter_spike.png",200,0,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		150,
        		//type_dimension_y
        		150,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
		
		//set spike rotation to 0
		speedSpike.setRotation(0);
		
		//set warnings
		speedHighSpeedWarning = new mcqueen_designer_animated_part(//parent id
				mcqueen_game_commons.get_id(),
				//max width
				21,
				//start position
				5 ,143, 
				//mcqueen_game_commons texture reference
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning1.png",590,0,1,1,cActivity),
				//textureScale
				1f,
				//Activity reference
				cActivity,
				//scene reference
				mcqueen_game_commons.gEngine,
				//type_dimension_x
				236,
				//type_dimension_y
				66,
				//frame_start
				1,
				//frame_end 
				1,
				//zIndex_base
				30,
				//zIndex
				1,
				//centerIsTopLeft
				true,
				//type_dimension_x_offset
				0,
				//type_dimension_y_offset 
				0);			
		
		// The three warnings are stacked under the meter, each 66 high. The first spans y 143 to
		// 209, the second 210 to 276 and the third starts at 276. All three start hidden.
		speedHighSpeedWarning.setVisible(false);
		
		//load speedHighCornersWarning
		speedHighCornersWarning = new mcqueen_designer_animated_part(//parent id
				mcqueen_game_commons.get_id(),
				//max width
				21,
				//start position
				5 ,210, 
				//mcqueen_game_commons texture reference
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning2.png",350,0,1,1,cActivity),
				//textureScale
				1f,
				//Activity reference
				cActivity,
				//scene reference
				mcqueen_game_commons.gEngine,
				//type_dimension_x
				236,
				//type_dimension_y
				66,
				//frame_start
				1,
				//frame_end 
				1,
				//zIndex_base
				30,
				//zIndex
				1,
				//centerIsTopLeft
				true,
				//type_dimension_x_offset
				0,
				//type_dimension_y_offset 
				0);			
		
		speedHighCornersWarning.setVisible(false);
		
		//load speedHighCrashWarning
		speedHighCrashWarning = new mcqueen_designer_animated_part(//parent id
				mcqueen_game_commons.get_id(),
				//max width
				21,
				//start position
				5 ,276, 
				//mcqueen_game_commons texture reference
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning3.png",0,151,1,1,cActivity),
				//textureScale
				1f,
				//Activity reference
				cActivity,
				//scene reference
				mcqueen_game_commons.gEngine,
				//type_dimension_x
				236,
				//type_dimension_y
				66,
				//frame_start
				1,
				//frame_end 
				1,
				//zIndex_base
				30,
				//zIndex
				1,
				//centerIsTopLeft
				true,
				//type_dimension_x_offset
				0,
				//type_dimension_y_offset 
				0);			

		speedHighCrashWarning.setVisible(false);
		//outcomes
		you_lose = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		30,
        		//start position
        		262 ,150, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"lose.png",0,230,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		500,
        		//type_dimension_y
        		295,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
 
		// The lose, win and arrest signs share the same position and size, so showing more than
		// one at once would stack them. All start hidden.
		you_lose.setVisible(false);
		
		//win
		you_win = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		30,
        		//start position
        		262 ,150, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"win.png",501,230,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		500,
        		//type_dimension_y
        		295,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
 
		you_win.setVisible(false);
		
		//arrest
		you_arrest = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		30,
        		//start position
        		262 ,150, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"arrest.png",0,526,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		500,
        		//type_dimension_y
        		295,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
		
		you_arrest.setVisible(false);
	
		//attach them to the scene
		Game_Scene.attachChild(speedMeter);
		// The spike is attached right after the meter so it is drawn over the meter background.
		// Game_Scene must be created before this method runs.
		Game_Scene.attachChild(speedSpike);
		Game_Scene.attachChild(speedHighCornersWarning);
		Game_Scene.attachChild(speedHighSpeedWarning);
		Game_Scene.attachChild(speedHighCrashWarning);
		Game_Scene.attachChild(you_win);
		Game_Scene.attachChild(you_lose);
		Game_Scene.attachChild(you_arrest);
		
		//set their sorting order
		Game_Scene.sortChildren();
		
		//set meter spike speed rotation indicator
		speedSpike.registerUpdateHandler(new IUpdateHandler()
		{
			// The spike redraws at most once per 100 ms. The due time lives in the shared
			// mcqueen_designer_AI.speedmeter_cTime, so any other writer of that field also shifts
			// this schedule. The angle is 9 degrees per unit of mcqueen_speed_inc: 1 gives 9, 5
			// gives 45 and 10 gives 90.
			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				//update the spike at most every 100 ms
				if(mcqueen_designer_AI.speedmeter_cTime<=System.currentTimeMillis())
				{
					//rotate spike by the current speed
					speedSpike.setRotation(9*mcqueen_speed_inc);
					//schedule next update
					mcqueen_designer_AI.speedmeter_cTime=System.currentTimeMillis()+100;
				}
			}

			// The spike handler keeps no state of its own, so there is nothing to reset.
			@Override
			public void reset() {}
		});
	}

	/**
	 * Loads the number sprite that holds the number of laps left/completed.
	 */
	public static void load_lap_numbers()
	{
		// This uses DActivity instead of a parameter, so DActivity and Game_Scene must already be
		// set before it is called. The sheet is one column of 10 tiles, matching frames 1 to 10.
		lap_number_indicator = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		30,
        		//start position
        		902 ,-4, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Numbers_textureatlas3,Designer_path+"numbers/numbers.png",0,0,1,10,DActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		DActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		50,
        		//type_dimension_y
        		600,
        		//frame_start
        		1,
        		//frame_end 
        		10,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);
		//set to zero on start-up
		lap_number_indicator.stopAnimation(0);
		//add to scene
		Game_Scene.attachChild(lap_number_indicator);
	}

	/**
	 * Places decorative track elements beside the race track, on its left and
	 * right sides, and hides those elements that collide with the track.
	 */
/**
 * Places decoration on every fourth track line: first 185 units out along the segment's
 * perpendicular, then 65 units out on the opposite side. It then hides any placed element that
 * collides with a track shape. An empty line list places nothing, and only the textures are
 * loaded.
 */
public static void create_track_elements_left(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity){
    
    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,Designer_path+ "terrain/cono0.png", 362, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element1 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"terrain/cono1.png", 394, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element2 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant1.png", 425, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element3 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant2.png", 456, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element4 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant3.png", 487, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element5 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant4.png", 518, 151, 1, 1, cActivity);
 
    int indicator_counter=0;
    int max_indicator_counter=0;
    float angle;
    double m;
    
            
    double cx,cy;
    for (Line curr_Line : track_raceTrack_MapLine) {
        if( indicator_counter==max_indicator_counter){
            angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
            curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            // Copies into locals so the nudges below never change the Line itself.
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            
            // nudge equal coordinates so the slope below never divides by zero
            if (x1 == x2) {
                
                x2++;
                
            }

            if (y1 == y2) {
                
                y2++;
                
            }

            if (x1 == y1) {
                
                y1++;
                
            }

            if (x2 == y2) {
                
                y2++;
                
            }

            if (x1 == y2) {
                
                y2++;
                
            }

            if (x2 == y1) {
                
                y1++;
                
            }
            max_indicator_counter=3;
            indicator_counter=0;
            // offset the point perpendicular to the segment
             if (angle < 0) {
                    
                    // Both operands are float, so a zero divisor gives infinity or NaN rather than
                    // an exception. (x2-x1)/(y1-y2) is the negative reciprocal of the segment's
                    // slope, so it is the slope of the perpendicular.
                    m = (x2- x1) / (y1- y2);
                    // (1, m)/sqrt(1+m²) has length 1, so the point lies exactly 185 from (x1, y1).
                    // Example: (10,20) to (14,23) gives m = -4/3 and sqrt(1+m²) = 5/3, so the
                    // offset is (111, -148), which has length 185.
                    cx = x1+185 / Math.sqrt(1 + Math.pow(m, 2.0));
                    cy = y1+185 * m / Math.sqrt(1 + Math.pow(m, 2.0));
                
                
                
             }else{
                 m = (x2- x1) / (y1- y2);
                    cx = x1 - (185 / Math.sqrt(1 + Math.pow(m, 2.0)));
                    cy = y1 - (185 * m / Math.sqrt(1 + Math.pow(m, 2.0)));
             }
               mcqueen_designer_animated_part item ;
               
            // nextInt(5) returns 0 to 4, so default never runs. It is there only so that item is
            // definitely assigned before its use below.
            switch(rand.nextInt(5)){
                // Every case centres the element using element1's width and height, whichever
                // texture it draws.
                case 0: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element1, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 1: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 2: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element3, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 3: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element4, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 4: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element5, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                default: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
            }
            
             item.setVisible(true);
             // AndEngine's attachChild refuses an entity that already has a parent, so the element
             // is detached first.
             item.detachSelf();
             mcqueen_game_commons.gEngine.getScene().attachChild(item);
             // Re-sorts by z-index after each attach so the new element is drawn in order with
             // what is already in the scene.
             mcqueen_game_commons.gEngine.getScene().sortChildren();
            /*
            * add to UNDER car collition list
            */
             raceTrack_AtrezzoOnTrack.add(item);
             
            
        }else{
            indicator_counter++;
        }
    }
      
    
    
    for (Line curr_Line : track_raceTrack_MapLine) {
        if( indicator_counter==max_indicator_counter){
        
            angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
            curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
                        
            if (x1 == x2) {
                
                x2++;
                
            }

            if (y1 == y2) {
                
                y2++;
                
            }

            if (x1 == y1) {
                
                y1++;
                
            }

            if (x2 == y2) {
                
                y2++;
                
            }

            if (x1 == y2) {
                
                y2++;
                
            }

            if (x2 == y1) {
                
                y1++;
                
            }
            
            max_indicator_counter=3;
            indicator_counter=0;
                
             // The signs are the reverse of the first loop's, so the 65-unit point lands on the
             // other side of (x1, y1) from the 185-unit point.
             if (angle < 0) {
                m = (x2- x1) / (y1- y2);
                // Same unit perpendicular as above, scaled to 65. For the (10,20) to (14,23)
                // example the offset is (39, -52).
                cx= x1 - (65 / Math.sqrt(1 + Math.pow(m, 2.0)));
                cy= y1 - (65 * m / Math.sqrt(1 + Math.pow(m, 2.0)));
                
             }else{
                 m = (x2- x1) / (y1 - y2);
                    cx = x1+  65 / Math.sqrt(1 + Math.pow(m, 2.0));
                    cy = y1+ 65 * m / Math.sqrt(1 + Math.pow(m, 2.0));
             }
               mcqueen_designer_animated_part item ;
               
            switch(rand.nextInt(5)){
                case 0: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element1, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 1: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 2: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element3, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 3: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element4, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 4: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element5, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                default: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
            }
            
             item.setVisible(true);
              item.detachSelf();
             mcqueen_game_commons.gEngine.getScene().attachChild(item);
             mcqueen_game_commons.gEngine.getScene().sortChildren();
            /*
            * add to UNDER car collition list
            */
             raceTrack_AtrezzoOnTrack.add(item);
             
            
        }else{
            indicator_counter++;
        }
    }
    
    // hide elements that overlap the track
    for (Shape sprite1 : collision_Track) {
            // Checks every track shape against every decoration shape, including those from
            // earlier calls, because the lists are static.
            for (Shape sprite2 : collision_AtrezzoOnTrack) {
                if (sprite1.collidesWith(sprite2)) {
                    // indexOf finds the first equal entry. The element it hides is the one at that
                    // same index in raceTrack_AtrezzoOnTrack, so the two lists must be filled in
                    // the same order and have the same length.
                    int idx=collision_AtrezzoOnTrack.indexOf(sprite2);
                     // Only hidden. The element stays attached to the scene and stays in the list.
                     raceTrack_AtrezzoOnTrack.get(idx).setVisible(false);
                }
            }

            } 

}

/**
 * Mirror of create_track_elements_left: the same textures, spacing and collision pass, with the
 * angle test inverted. The 185-unit and 65-unit elements therefore land on the opposite sides from
 * the left variant.
 */
public static void create_track_elements_right(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity){
    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,Designer_path+ "terrain/cono0.png", 362, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element1 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"terrain/cono1.png", 394, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element2 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant1.png", 425, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element3 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant2.png", 456, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element4 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant3.png", 487, 151, 1, 1, cActivity);
     mcqueen_PixelPerfectTiledTextureRegion element5 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+ "terrain/plant4.png", 518, 151, 1, 1, cActivity);
 
    int indicator_counter=0;
    int max_indicator_counter=0;
    float angle;
    double m;
     
    double cx,cy;
    for (Line curr_Line : track_raceTrack_MapLine) {
        if( indicator_counter==max_indicator_counter){
            angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
            curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            
            if (x1 == x2) {
                
                x2++;
                
            }

            if (y1 == y2) {
                
                y2++;
                
            }

            if (x1 == y1) {
                
                y1++;
                
            }

            if (x2 == y2) {
                
                y2++;
                
            }

            if (x1 == y2) {
                
                y2++;
                
            }

            if (x2 == y1) {
                
                y1++;
                
            }
            max_indicator_counter=3;
            indicator_counter=0;
            // The sign choice is the reverse of the left variant's first loop; the distance and
            // perpendicular are the same.
            if (angle >= 0) {
                m = (x2- x1) / (y1- y2);
                    cx = x1+  185 / Math.sqrt(1 + Math.pow(m, 2.0));
                    cy = y1+ 185 * m / Math.sqrt(1 + Math.pow(m, 2.0));
                
             }else{
                 m = (x2- x1) / (y1 - y2);
                    cx = x1 - (185 / Math.sqrt(1 + Math.pow(m, 2.0)));
                    cy = y1 - (185 * m / Math.sqrt(1 + Math.pow(m, 2.0)));
             }
              mcqueen_designer_animated_part item ;
              
            switch(rand.nextInt(5)){
                case 0: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element1, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 1: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 2: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element3, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 3: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element4, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 4: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element5, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                default: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
            }
            
             item.setVisible(true);

             item.detachSelf();
             mcqueen_game_commons.gEngine.getScene().attachChild(item);
             mcqueen_game_commons.gEngine.getScene().sortChildren();
            /*
            * add to UNDER car collition list
            */
             raceTrack_AtrezzoOnTrack.add(item);
             
            
        }else{
            indicator_counter++;
        }
    }
      
    
    
    // Continues with the counters left by the loop above, as in the left variant.
    for (Line curr_Line : track_raceTrack_MapLine) {
        if( indicator_counter==max_indicator_counter){
        
            angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
            curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
                
            if (x1 == x2) {
                
                x2++;
                
            }

            if (y1 == y2) {
                
                y2++;
                
            }

            if (x1 == y1) {
                
                y1++;
                
            }

            if (x2 == y2) {
                
                y2++;
                
            }

            if (x1 == y2) {
                
                y2++;
                
            }

            if (x2 == y1) {
                
                y1++;
                
            }
            
            max_indicator_counter=3;
            indicator_counter=0;
                
             // The sign choice is the reverse of the loop above, placing the 65-unit element on
             // the opposite side of the segment.
             if (angle >= 0) {
                m = (x2- x1) / (y1- y2);
                cx= x1 - (65 / Math.sqrt(1 + Math.pow(m, 2.0)));
                cy= y1 - (65 * m / Math.sqrt(1 + Math.pow(m, 2.0)));
                
             }else{
                 m = (x2- x1) / (y1 - y2);
                    cx = x1+ 65 / Math.sqrt(1 + Math.pow(m, 2.0));
                    cy = y1+ 65 * m / Math.sqrt(1 + Math.pow(m, 2.0));
             }
               mcqueen_designer_animated_part item ;
            switch(rand.nextInt(5)){
                case 0: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element1, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 1: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 2: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element3, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 3: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element4, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                case 4: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element5, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
                default: item = new mcqueen_designer_animated_part(
                    mcqueen_game_commons.get_id(), 12,
                    (float)cx - element1.getWidth() / 2, (float)cy - element1.getHeight() / 2,
                    element2, 1.0f, cActivity,
                    cActivity.getEngine(), 31, 31, 1, 1, 100, 5 * 1000, true, 0, 0);
                break;
            }
            
             item.setVisible(true);

             item.detachSelf();
             mcqueen_game_commons.gEngine.getScene().attachChild(item);
             mcqueen_game_commons.gEngine.getScene().sortChildren();
            /*
            * add to UNDER car collition list
            */
             raceTrack_AtrezzoOnTrack.add(item);
             
            
        }else{
            indicator_counter++;
        }
    }

    // hide elements that overlap the track
    for (Shape sprite1 : collision_Track) {
            for (Shape sprite2 : collision_AtrezzoOnTrack) {
                if (sprite1.collidesWith(sprite2)) {
                    // As in the left variant, this relies on the two static lists being
                    // index-aligned. An index past the end of raceTrack_AtrezzoOnTrack throws
                    // IndexOutOfBoundsException.
                    int idx=collision_AtrezzoOnTrack.indexOf(sprite2);
                     raceTrack_AtrezzoOnTrack.get(idx).setVisible(false);
                }
            }

            } 
}

	/**
	 * Static setup and shared race state for level 2. Every field is static, so a second race reuses
	 * and overwrites the previous values.
	 */
	
	
	/**
	 * Builds the racing lane offset to one side of the track, its track and grass tiles, the car
	 * entities, the exhaust particles, and the looping lap path with its listeners. Game_Scene and
	 * vehicle_config must be set first. The lane lines go into a local list, and all entities are
	 * stored in the static fields.
	 */
	public static void create_mcqueen_left(ArrayList<Line> track_raceTrack_MapLine, final LayoutGameActivity cActivity){
		
		ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
		
		double mcqueen_x = 0;
		double mcqueen_y = 0;
		
		float current_track_point_X = 0;
		float current_track_point_Y = 0;
		
		float next_track_point_X = 0;
		float next_track_point_Y = 0;
		
		float first_x = 0;
		float first_y = 0;
		
		for(Line curr_Line:track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			// The heading is read from the raw segment before the nudges below change any
			// coordinate.
			float target_option_angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			
			float x0 = curr_Line.getX1();
			float y0 = curr_Line.getY1();
			float x1 = curr_Line.getX2();
			float y1 = curr_Line.getY2();
			
			// Nudging by one unit keeps x1-x0 and y0-y1 from being zero, so exactly vertical or
			// horizontal segments still give a finite ratio below.
			if(x0==x1){
				x1 = x1+1;
			}
			
			if(y0==y1){
				y1 = y1+1;
			}
			
			if(x0==y0){
				y0 = y0+1;
			}
			

			if(x1==y1){
				y1 = y1+1;
			}
			

			if(x0==y1){
				y1 = y1+1;
			}
			
			if(x1==y0){
				y0 = y0+1;
			}
			
			Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			
			
			Log.d(mcqueen_game_commons.cTag,"Data angle :"+target_option_angle);
			// offset the lane point by distance_mcqueen_left to the side of the track segment
			if(target_option_angle<0){
				// x is the slope of the side direction: moving 1 along X and x along Y is
				// perpendicular to the segment, and dividing by sqrt(1+x²) makes that step exactly
				// distance_mcqueen_left long. For (3,10)->(7,6), x = 4/4 = 1, so the point moves
				// 18/√2 ≈ 12.7 on each axis.
				double x = (x1-x0)/(y0-y1);
				
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				mcqueen_x = x0+(distance_mcqueen_left/Math.sqrt(1+Math.pow(x, 2)));
				mcqueen_y = y0+(distance_mcqueen_left*x/Math.sqrt(1+Math.pow(x, 2)));
			}else{
				double x = (x1-x0)/(y0-y1);
				
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				mcqueen_x = x0-(distance_mcqueen_left/Math.sqrt(1+Math.pow(x, 2)));
				mcqueen_y = y0-(distance_mcqueen_left*x/Math.sqrt(1+Math.pow(x, 2)));
			}
			
			// The first segment only seeds the start point; each later segment closes a lane line
			// from the previous offset point to its own, so N track lines give N-1 lines here plus
			// the closing one.
			if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
				current_track_point_X = (float) mcqueen_x;
				current_track_point_Y = (float) mcqueen_y;
				
				first_x = (float) mcqueen_x;
				first_y = (float) mcqueen_y;
			}else{
				next_track_point_X = (float) mcqueen_x;
				next_track_point_Y = (float) mcqueen_y;
		        
				Line Mcqueen_LinePath = new Line(current_track_point_X, current_track_point_Y, next_track_point_X, next_track_point_Y);
				Mcqueen_LinePath.setLineWidth(1f);
				Mcqueen_LinePath.setColor(Lane_R, Lane_G, Lane_B);
				Mcqueen_LinePath.setZIndex(12);
				
				Game_Scene.attachChild(Mcqueen_LinePath);
				
				mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
				
				current_track_point_X = next_track_point_X;
				current_track_point_Y = next_track_point_Y;
			}
		}
		
		// Closes the loop from the last offset point back to the first. With an empty track list
		// both ends stay at 0,0.
		Line Mcqueen_LinePath = new Line(next_track_point_X, next_track_point_Y, first_x, first_y);
		Mcqueen_LinePath.setLineWidth(1f);
		Mcqueen_LinePath.setColor(Lane_R, Lane_G, Lane_B);
		Mcqueen_LinePath.setZIndex(12);
	    
		Game_Scene.attachChild(Mcqueen_LinePath);
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
		
		// Track and grass textures share one atlas at different X offsets (233 and 0), so their
		// regions must not overlap.
		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_track = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path+"track0_new.png",233, 0, 1, 1,cActivity );
		for(Line curr_Line:mcqueen_raceTrack_MapLine){
			int idx_temp = mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.indexOf(curr_Line);
			mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, curr_Line.getX1()-waypoint_texture_track.getWidth()/2, curr_Line.getY1()-waypoint_texture_track.getWidth()/2, waypoint_texture_track, 1f,cActivity, mcqueen_game_commons.gEngine,90,90,1,1, 100, 5000, true,0,0);
			// The first tile copies the heading of the second segment instead of its own.
			if(idx_temp==0){
				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX1(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY1(), 270, mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX2(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY2()));
			}else{
				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 270, curr_Line.getX2(), curr_Line.getY2()));
			}
			
			
			Game_Scene.attachChild(tTrack);
			Game_Scene.sortChildren();
		}
		
		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_grass = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path+"grass0_new.png",0, 0, 1, 1,cActivity );
		for(Line curr_Line:mcqueen_raceTrack_MapLine){
			int idx_temp = mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.indexOf(curr_Line);
			mcqueen_designer_animated_part tGrass = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 8, curr_Line.getX1()-waypoint_texture_grass.getWidth()/2, curr_Line.getY1()-waypoint_texture_grass.getWidth()/2, waypoint_texture_grass, 1f,cActivity, mcqueen_game_commons.gEngine,90,90,1,1, 100, 5000, true,0,0);
			
			if(idx_temp==0){
				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX1(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY1(), 270, mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX2(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY2()));
			}else{
				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 270, curr_Line.getX2(), curr_Line.getY2()));
			}
			
			
			Game_Scene.attachChild(tGrass);
			Game_Scene.sortChildren();
		}

		Line firstLine = mcqueen_raceTrack_MapLine.get(0);
		
		////////////INIT PARTICLES///////
		mcqueen_emitter = new PointParticleEmitter(0, 0);
		// 30 to 40 particles per second, at most 200 alive. Each one expires after 1.5 s and fades
		// from full to clear between 0.5 s and 1.5 s.
		mcqueen_particle = new ParticleSystem(mcqueen_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
		mcqueen_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		mcqueen_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		mcqueen_particle.addParticleModifier(new ScaleModifier(0.5f, 1.3f , 0, 4f));
		mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		mcqueen_particle.setZIndex(14);
		// Additive blending makes overlapping puffs brighten. Spawning stays off until the race
		// logic enables it.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		
		
		//HIGH VELOCITY
				mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
				// Same setup as the normal exhaust but denser, at 50 to 80 per second, with larger
				// particles; its texture sits at X 25 in the same atlas.
				mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
				mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
				mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
				mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
				mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
				mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f , 0, 4f));
				mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
				mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
				mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
				mcqueen_engine_fire_particle.setZIndex(14);
				mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		///////////INIT PLAYER AND OTHER STAFF////////////
		//MCQUEEN
				if(mcqueen_game_commons.vehicle_config[0]==6){
					// vehicle_config[4] values 6 and 7 load the body file with the "s" suffix, the
					// rest the plain one.
					if(mcqueen_game_commons.vehicle_config[4]==6||mcqueen_game_commons.vehicle_config[4]==7){
						mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,0,0);	
						mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,3,0);	
					}else{
						mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,0,0);	
						mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,3,0);
					}
				}else if(mcqueen_game_commons.vehicle_config[0]==4){
					if(mcqueen_game_commons.vehicle_config[4]==6||mcqueen_game_commons.vehicle_config[4]==7){
						mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,0,0);	
						mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,3,0);
					}else{
						mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,0,0);	
						mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,3,0);	
					}
				}

		/////MCQUEEN///
		//McQueen TARGET
			mcqueen_target		 	= 	new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 14, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/target.png",0, 500, 1, 1,cActivity), 1.3f, cActivity, mcqueen_game_commons.gEngine,60,60,1,1, 30, 1, true,4,0);	
		
		mcqueen_target.oThis_object_moving_now = true;
		
		// The off-lane copy stays hidden and motionless until a crash gives it a velocity.
		mcqueen_outlane.setVisible(false);
		mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
		mcqueen_outlane_physicsHandler.setVelocity(0, 0);

		
		mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270, mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
		mcqueen.setRotationCenter(mcqueen.getWidth()/2, mcqueen.getHeight()/2);
		mcqueen.setRotation(mcqueen.oRotation_angle);
		// attachChild rejects an entity that already has a parent, so each entity is detached
		// before the explicit attach calls below.
		mcqueen.detachSelf();
		
		//McQueen smoke marker
		smoke_mcqueen 		= 	new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png",0, 0, 1, 1,cActivity), 1f, cActivity, mcqueen_game_commons.gEngine,1,1,1,1, 30, 1, true,0,0);	
		smoke_mcqueen.detachSelf();
		//McQueen collBox marker
		collBox_mcqueen 		= 	new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"collbox.png",181, 0, 1, 1,cActivity), 1f, cActivity, mcqueen_game_commons.gEngine,60,60,1,1, 30, 1, true,0,0);	
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		collBox_mcqueen.detachSelf();

		Game_Scene. attachChild(mcqueen_target);
		Game_Scene.attachChild(mcqueen);
		
		Game_Scene.attachChild(mcqueen_outlane);
		
		Game_Scene.attachChild(smoke_mcqueen);
		Game_Scene.attachChild(collBox_mcqueen);
		
		Game_Scene.sortChildren();
		
		
	//SET MCQUEEN Bezier				
			BezierPath mcqueen_Path = new BezierPath(mcqueen_raceTrack_MapLine.size()+1);

			for(Line curr_Line:mcqueen_raceTrack_MapLine){
				mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
			}
			mcqueen_Path.to(firstLine.getX1(), firstLine.getY1());
		
		final IBezierPathModifierListener mcqueen_move_path_listener = new IBezierPathModifierListener(){

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity) {
			
				
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {
				// A waypoint index is the index of the lane segment being entered, which sets the
				// car heading for that stretch.
				Line currentLine = mcqueen_raceTrack_MapLine.get(pWaypointIndex);
				mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
				mcqueen.setRotationCenter(mcqueen.getWidth()*0.5f, mcqueen.getHeight()*0.5f);
				mcqueen.setRotation(mcqueen.oRotation_angle);
				
				collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
				if(mcqueen_speed_inc>=MAX_SPEED_MCQUEEN-2.0f){
					speedHighSpeedWarning.setVisible(true);
					// only the first dangerous point is checked
					Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
					if(iterator.hasNext()){
						Integer index = iterator.next();
						if(pWaypointIndex==index){
							// The counter is not reset in this listener, so the sixth fast pass
							// over the dangerous waypoint, across laps, sends the car off the
							// track.
							IS_MCQUEEN_DRIFT_WARNED++;
							speedHighCornersWarning.setVisible(true);
							// vibration is called without a null check, unlike the sound players,
							// so it must be set before the race runs; the warning parts used here
							// likewise.
							vibration.vibrate(300);
							// The visible car is hidden and swapped for mcqueen_outlane, which
							// gets a velocity of its own and drives straight off.
							if(IS_MCQUEEN_DRIFT_WARNED>=6){

								mcqueen_outlane.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
								mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
								mcqueen_outlane.setPosition(mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f, mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f);
								mcqueen.setVisible(false);
								mcqueen_outlane.setVisible(true);
								// 200 units per second along the heading turned by -90 degrees; at
								// a heading of 90 that is vx = 200, vy = 0.
								mcqueen_outlane_physicsHandler.setVelocityX(200 * (float)Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
								mcqueen_outlane_physicsHandler.setVelocityY(200 * (float)Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
								mcqueen_outlane.distance_calc_start_positionX = mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f;
								mcqueen_outlane.distance_calc_start_positionY = mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f;
								
								mcqueen_outlane.oThis_object_moving_now = true;
								if(skid_end!=null){
									if(!skid_end.isPlaying())skid_end.start();
								}
								
								mcqueen_particle.setVisible(false);
								
								
								mcqueen_engine_fire_particle.setVisible(false);
								mcqueen_engine_fire_particle.setZIndex(0);
								
								Game_Scene.sortChildren();
								
								button_action_disabled = true;
								
								// Freezing the car stops its path modifier and update handler,
								// which also stops the lap listener.
								mcqueen.setIgnoreUpdate(true);
								
								vibration.vibrate(100);
								
								speedHighSpeedWarning.setVisible(false);
								speedHighCornersWarning.setVisible(false);
								vibration.vibrate(600);
								
							}else{
								if(skid!=null){
									if(!skid.isPlaying())skid.start();
								}
							}
							
						}
					}
				}else{
					speedHighCornersWarning.setVisible(false);
					speedHighSpeedWarning.setVisible(false);
				}
				
				
			}

			@Override
			public void onPathWaypointFinished(
					mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {
				
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity) {
			
				lap_number_mcqueen++;
				
				// Ten completed laps win the race. Wins are saved as JSON in private preferences,
				// and commit writes synchronously.
				if(lap_number_mcqueen>=10){
					you_win.setAlpha(0f);
	            	you_win.setVisible(true);
	            	you_win.fadeIn();
	            	
	            	mcqueen_game_commons.RACES_WIN++;
	            	mcqueen_game_commons.AppSavedData.RaceWayWins = mcqueen_game_commons.RACES_WIN;
	            	Gson gson = new Gson();
	            	SharedPreferences settings = cActivity.getSharedPreferences("MQ_RCBMQ_GameAppSavedData",cActivity.MODE_PRIVATE);
	                SharedPreferences.Editor editor = settings.edit();
	                String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
	                editor.putString("Full_Saved_Data", saved_data);
	                editor.commit();
	                
	                vibration.vibrate(600);
	                StopDisable_race();
	                if(win!=null){
	    				if(!win.isPlaying())win.start();
	    			}
				}else{
					if(lap_beep!=null){
						if(!lap_beep.isPlaying())lap_beep.start();
					}
					// Any other lap shows the indicator frame matching the lap count.
					lap_number_indicator.stopAnimation(lap_number_mcqueen);
				}
				
				
				// Set on every finished lap, so collisions only count once the first lap is
				// complete.
				isCollisionEnabled = true;
			}
		};
		
		IBezierPathModifierListener smoke_mcqueen_path_listener = new IBezierPathModifierListener(){

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity) {
				
				
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {
				
			}

			@Override
			public void onPathWaypointFinished(
					mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {
				
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity) {
			
			}
		};
		
		// Two seconds per segment, e.g. 20 lane lines give a 40 second lap. Both modifiers share
		// the same path and duration, so the smoke marker stays level with the car.
		mcqueen_cPM 		= 	new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2.0f, mcqueen_Path, null, mcqueen_move_path_listener, EaseLinear.getInstance());
		smoke_mcqueen_cPM 		= 	new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2.0f, mcqueen_Path, null, smoke_mcqueen_path_listener, EaseLinear.getInstance());
		
		mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
		mcqueen.oAction_start_time = System.currentTimeMillis();
		
		// The car and smoke marker start frozen, and their paths and the update handler run only
		// after ignore-update is cleared.
		mcqueen.setIgnoreUpdate(true);
		
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		
		mcqueen.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Offsetting by half the size each frame centres the car on the point the path
				// modifier placed it at.
				mcqueen.setPosition(mcqueen.getX()-mcqueen.getWidth()*0.5f, mcqueen.getY()-mcqueen.getHeight()*0.5f);
				mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
				mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
				mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
				collBox_mcqueen.setPosition(smoke_mcqueen.getX()-mcqueen.getWidth()*0.5f, smoke_mcqueen.getY()-mcqueen.getHeight()*0.5f);
				Game_Scene.sortChildren();
				
				// Booster checks run at most every 100 ms, using the shared timestamp in
				// mcqueen_designer_AI.
				if(mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis()){
					if(mcqueen_speed_inc>=MAX_SPEED_MCQUEEN-2.0f){
						// The flag makes the fire effect and booster sound start once per entry
						// into the top speed band rather than on every check.
						if(!IS_MCQUEEN_BOOSTER){
							mcqueen_engine_fire_particle.setVisible(true);
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
				    		if(booster!=null){
				    			if(!booster.isPlaying())booster.start();
							}
				    		IS_MCQUEEN_BOOSTER = true;
						}
					}else{
						if(IS_MCQUEEN_BOOSTER){
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
							mcqueen_particle.setVisible(true);
							IS_MCQUEEN_BOOSTER = false;
						}
					}

					mcqueen_designer_AI.mcqueen_cTime = System.currentTimeMillis()+100;
				}

			}
		});
	}

	/**
	 * Sets up the player car for this level: an offset lane beside the track, track and grass tiles
	 * along it, engine particles, the car sprites, the looping path that drives the car round, and the
	 * per-frame and per-waypoint game rules. All state is static and shared by the callbacks below.
	 */
	
	
	/**
	 * Builds one lane point per track line, offset by distance_mcqueen_right, and joins them into
	 * a closed loop. The track needs at least two lines, because later steps read the second lane
	 * line.
	 */
	public static void create_mcqueen_right(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity) {
		// This local list shadows the static field of the same name, and every step below reads
		// this local list except the index lookups that say otherwise.
		ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
		double mcqueen_x = 0,mcqueen_y = 0;
		
		float oo_X2=0,oo_Y2=0,oo_X1=0,oo_Y1=0,oo_X3=0,oo_Y3=0;
		
		for(Line curr_Line:track_raceTrack_MapLine)
		{
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),0.0f,curr_Line.getX2(),curr_Line.getY2());
			
			float x1,x2,y1,y2;
			
			x1 = curr_Line.getX1();
			y1 = curr_Line.getY1();
			x2 = curr_Line.getX2();
			y2 = curr_Line.getY2();
			
			// These nudges change the copied coordinates only, never the track line; the angle
			// above is taken from the original values.
			if(x1 == x2)
			{
				x2=x2+1;
			}
			// Keeps y1 - y2 nonzero for the slope division below.
			if(y1 == y2)
			{
				y2=y2+1;
			}
			
			if(x1 == y1)
			{
				y1=y1+1;
			}
			if(x2 == y2)
			{
				y2=y2+1;
			}
			
			if(x1 == y2)
			{
				y2=y2+1;
			}
			if(x2 == y1)
			{
				y1=y1+1;
			}
			
			Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			
			Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
			
			if(angle>=0) 
			{
				
			
				// x is the slope of the direction perpendicular to the line, and dividing (1, x)
				// by sqrt(1 + x*x) gives a unit step along it. For example, with the line (100,50)
				// to (130,90), x = 30 / -40 = -0.75 and the root is 1.25. The offset is then
				// (18/1.25, 18*-0.75/1.25) = (14.4, -10.8), which gives the point (114.4, 39.2).
				double x = (x2-x1)/(y1-y2);
					
			 	mcqueen_x = distance_mcqueen_right/Math.sqrt(1+(Math.pow(x, 2)))+x1;
				mcqueen_y = ((distance_mcqueen_right*x/Math.sqrt(1+(Math.pow(x, 2))))+ y1) ;
				
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				
			
			}
			else
			{
				
			
				// Same perpendicular step as above, subtracted so the lane point lands on the
				// other side for negative angles.
				double x = (x2-x1)/(y1-y2);
				mcqueen_x = x1-(distance_mcqueen_right/Math.sqrt(1+(Math.pow(x, 2))));
				mcqueen_y = ((y1-(distance_mcqueen_right*x/Math.sqrt(1+(Math.pow(x, 2)))))) ;
				
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				
			
			}
			
			
			
			// No segment is built for the first line. Its lane point becomes both the running
			// start point and the loop's closing point (oo_X1/oo_Y1).
			if(track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				
				oo_X2 = oo_X1 = (float)mcqueen_x;
				oo_Y2 = oo_Y1 = (float)mcqueen_y;
					
				continue;
				
			}
			
			// Each later lane point ends the segment that started at the previous one, so n track
			// lines give n-1 segments here.
			oo_X3 = (float)mcqueen_x;
			oo_Y3 = (float)mcqueen_y;
			
			Line Mcqueen_LinePath = new Line(oo_X2,oo_Y2,oo_X3,oo_Y3);
			Mcqueen_LinePath.setLineWidth(1.0f);
			Mcqueen_LinePath.setColor(Lane_R, Lane_G,Lane_B);
			Mcqueen_LinePath.setZIndex(12);
			Game_Scene.attachChild(Mcqueen_LinePath);
			
			oo_X2 = oo_X3;
			oo_Y2 = oo_Y3;
			
			mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
					
		}
			
		// Closes the loop from the last lane point back to the first, which makes n lane lines in
		// all. With an empty track list, this draws a zero-length line at the origin.
		Line Mcqueen_LinePath = new Line(oo_X3, oo_Y3,oo_X1,oo_Y1);
		Mcqueen_LinePath.setLineWidth(1.0f);
		Mcqueen_LinePath.setColor(Lane_R, Lane_G,Lane_B);
		Mcqueen_LinePath.setZIndex(12);
		Game_Scene.attachChild(Mcqueen_LinePath);
		
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
		
		// The track and grass tiles share one atlas at x 0 and x 233, so the regions stay apart.
		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_track = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path+"track0_new.png", 233, 0, 1, 1, cActivity);

		for(Line curr_Line:mcqueen_raceTrack_MapLine)
		{
			
			// index is looked up in the class-level lane list
			int idx_temp = mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.indexOf(curr_Line);
			
			// Tiles are centred on each lane line's start point. The track tile is at z 10 and the
			// grass tile at z 8, so grass draws underneath.
			mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(
					mcqueen_game_commons.get_id(),10,
					curr_Line.getX1()-waypoint_texture_track.getWidth()/2,curr_Line.getY1()-waypoint_texture_track.getWidth()/2,
					waypoint_texture_track, 1.0f,cActivity,mcqueen_game_commons.gEngine,90,90,1,1,100l,5000,true,0,0);
			
			// The first tile takes its angle from the next line, not from its own.
			if(idx_temp == 0)
			{
				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX1(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY1(),
						270.0f,
						mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX2(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY2()
						));
			}
			else
			{
				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						curr_Line.getX1(), curr_Line.getY1(),
						270.0f,
						curr_Line.getX2(), curr_Line.getY2()
						));
			}
			
			
			Game_Scene.attachChild(tTrack);
			Game_Scene.sortChildren();	
			
		}
		
		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_grass = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path+"grass0_new.png", 0, 0, 1, 1, cActivity);
		
		for(Line curr_Line:mcqueen_raceTrack_MapLine)
		{
			
			// index is looked up in the class-level lane list
			int idx_temp = mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.indexOf(curr_Line);
			
			mcqueen_designer_animated_part tGrass = new mcqueen_designer_animated_part(
					mcqueen_game_commons.get_id(),8,
					curr_Line.getX1()-waypoint_texture_grass.getWidth()/2,curr_Line.getY1()-waypoint_texture_grass.getWidth()/2,
					waypoint_texture_grass, 1.0f,cActivity,mcqueen_game_commons.gEngine,90,90,1,1,100l,5000,true,0,0);
			
			if(idx_temp == 0)
			{
				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX1(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY1(),
						270.0f,
						mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX2(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY2()
						));
			}
			else
			{
				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						curr_Line.getX1(), curr_Line.getY1(),
						270.0f,
						curr_Line.getX2(), curr_Line.getY2()
						));
			}
			
			
			Game_Scene.attachChild(tGrass);
			Game_Scene.sortChildren();	
			
		}
		
	
		
		// The car, its target and its collision box all start on the first lane point.
		Line firstLine;
		firstLine = mcqueen_raceTrack_MapLine.get(0);
		
		
		//mcqueen engine trail objects create
		
		
		mcqueen_emitter = new PointParticleEmitter(0,0);
        mcqueen_particle = new ParticleSystem(mcqueen_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity,Designer_path+"fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
         
        // Additive blending, so overlapping smoke brightens.
        mcqueen_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
       
        mcqueen_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
        mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        mcqueen_particle.addParticleInitializer(new RotationInitializer(0, 360));
        mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
       
        // Particles grow from 0.5 to 1.3 in scale over 4 s. They fade from full to zero alpha
        // between 0.5 s and 1.5 s and expire at 1.5 s, so they never reach full size.
        mcqueen_particle.addParticleModifier(new ScaleModifier(0.5f, 1.3f, 0, 4));
        mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
        mcqueen_particle.addParticleModifier(new AlphaModifier(1f, 0, 0.5f, 1.5f));
        mcqueen_particle.addParticleModifier(new AlphaModifier(0, 1f, 1.5f, 1.5f));
        mcqueen_particle.setZIndex(14);
        // Spawning starts off; the update handler turns the fire system on when the booster
        // starts.
        mcqueen_particle.setParticlesSpawnEnabled(false);
            
		mcqueen_engine_fire_emitter = new PointParticleEmitter(0,0);
		// The fire system spawns faster (50 to 80 against 30 to 40) and draws larger (1 to 1.7)
		// than the normal trail. Both systems cap at 200 particles.
		mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity,Designer_path+"fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
		
		mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
	       
	    mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
	    mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
	    mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
	    mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
	       
	    mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
	    mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
	    mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1f, 0, 0.5f, 1.5f));
	    mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1f, 1.5f, 1.5f));
	    mcqueen_engine_fire_particle.setZIndex(14);
	    mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		
		
		// Only the values 4 and 6 of vehicle_config[0] create the car and the outlane car. For any
		// other value, both must already be set, or the calls below fail.
		if(mcqueen_game_commons.vehicle_config[0] == 6) {
			
		// For vehicle_config[4] of 6 or 7, the body texture with the "s" suffix is loaded.
		if(mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
			
				//mcqueen
				mcqueen = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,0,0);
				
				//outlane
				mcqueen_outlane = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,3,0);
				
			}else {
				
				//mcqueen
				mcqueen = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,0,0);
				
				//outlane
				mcqueen_outlane = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,3,0);
				
				
				
			}
		
		}else if(mcqueen_game_commons.vehicle_config[0] == 4) {
			
			if(mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
				
				//mcqueen
				mcqueen = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,0,0);
				
				//outlane
				mcqueen_outlane = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,3,0);
				
			}else {
				
				//mcqueen
				mcqueen = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,0,0);
				
				//outlane
				mcqueen_outlane = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,3,0);
				
				
			}
			
			
		}
		

		
		//mcqueen target
		
		mcqueen_target = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(),14,
				firstLine.getX1()-30,firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/target.png", 0, 500, 1, 1, cActivity)
							, 1.3f,cActivity,mcqueen_game_commons.gEngine,60,60,1,1,30l,1,true,4,0);
			
		// The outlane car is a second, hidden copy of the car. It shows only when the car leaves
		// the track, and it slides by its own physics handler.
		mcqueen_target.oThis_object_moving_now = true;
		
		mcqueen_outlane.setVisible(false);
		mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
		
		mcqueen_outlane_physicsHandler.setVelocity(0, 0);
		
		// The start heading comes from the second lane line, as with the first tile.
		mcqueen.oRotation_angle  = mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(),
		270.0f , mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
		
		mcqueen.setRotationCenter(mcqueen.getWidth()/2f, mcqueen.getHeight()/2f);
		mcqueen.setRotation(mcqueen.oRotation_angle);
		
		// Detached here so that the attaches below add every car part once, in one batch, before a
		// single sort.
		mcqueen.detachSelf();
		
		smoke_mcqueen = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(),10,
				0,0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, cActivity)
							, 1.0f,cActivity,mcqueen_game_commons.gEngine,1,1,1,1,30l,1,true,0,0);
		
		smoke_mcqueen.detachSelf();
		
		collBox_mcqueen = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(),7,
				firstLine.getX1()-30,firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"collbox.png", 181, 0, 1, 1, cActivity)
							, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,60,1,1,30l,1,true,0,0);
		
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		
		collBox_mcqueen.detachSelf();
		
		Game_Scene.attachChild(mcqueen_target);
		Game_Scene.attachChild(mcqueen);
		Game_Scene.attachChild(mcqueen_outlane);
		Game_Scene.attachChild(smoke_mcqueen);
		Game_Scene.attachChild(collBox_mcqueen);
		Game_Scene.sortChildren();	
		
		
		// Holds one point per lane line plus a repeat of the first point, so the path ends where
		// it began.
		mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);
		
		
		for(Line curr_Line:mcqueen_raceTrack_MapLine)
		{
			
			mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
					
		}
		
		mcqueen_Path.to(firstLine.getX1(), firstLine.getY1());
		
		// The smoke path modifier below is built with the same length and path, so the invisible
		// smoke marker moves in step with the car.
		mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					
					@Override
					public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
						
					}
					
					@Override
					public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
						// pWaypointIndex indexes the lane lines, so the heading is turned to the
						// line now starting.
						Line currentLine = mcqueen_raceTrack_MapLine.get(pWaypointIndex);
						
						mcqueen.oRotation_angle  = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),
								270.0f , currentLine.getX2(), currentLine.getY2());
						
						mcqueen.setRotationCenter(mcqueen.getWidth()*0.5f, mcqueen.getHeight()*0.5f);
						mcqueen.setRotation(mcqueen.oRotation_angle);
						collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
							
						// Top-speed warnings start 2 below MAX_SPEED_MCQUEEN, the same threshold
						// the booster uses.
						if(mcqueen_speed_inc >= (MAX_SPEED_MCQUEEN-2)) {
							
							speedHighSpeedWarning.setVisible(true);
						
							// only the first dangerous point is checked
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								
							Integer index = iterator.next();
						
								if(pWaypointIndex == index) {
									
									IS_MCQUEEN_DRIFT_WARNED++;
									speedHighCornersWarning.setVisible(true);
									
									vibration.vibrate(300);
									
									// At the sixth warned pass, control moves to the outlane car
									// and the race stops for the player. Buttons are disabled, the
									// car stops updating and the engine effects are hidden.
									if(IS_MCQUEEN_DRIFT_WARNED >= 6) {
										
										// swap to the outlane car and let it slide off the track
										
										mcqueen_outlane.oRotation_angle  = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),
												270.0f , currentLine.getX2(), currentLine.getY2());
										
										mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
										
										mcqueen_outlane.setPosition(mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f, mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f);
										
										mcqueen.setVisible(false);
										mcqueen_outlane.setVisible(true);
										
										// Velocity is 200 px/s along the car's heading, rotated by
										// -90 degrees to match the sprite's facing.
										mcqueen_outlane_physicsHandler.setVelocityX(200 * (float)Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
										mcqueen_outlane_physicsHandler.setVelocityY(200 * (float)Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
										
										// Start point from which the outlane car's travelled
										// distance is measured.
										mcqueen_outlane.distance_calc_start_positionX = mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f;
										mcqueen_outlane.distance_calc_start_positionY = mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f;
										
										mcqueen_outlane.oThis_object_moving_now = true;
										
										if(skid_end != null && !skid_end.isPlaying())
									    {
											skid_end.start();
									    }
										
										mcqueen_particle.setVisible(false);
										mcqueen_engine_fire_particle.setVisible(false);
										// Z index 0 places the fire behind the other parts once
										// the children are sorted.
										mcqueen_engine_fire_particle.setZIndex(0);
										Game_Scene.sortChildren();	
										
										button_action_disabled = true;
										
										mcqueen.setIgnoreUpdate(true);
										
										vibration.vibrate(100);
										
										speedHighSpeedWarning.setVisible(false);
										speedHighCornersWarning.setVisible(false);
										
										vibration.vibrate(600);
										
									}else {
										
										if(skid != null && !skid.isPlaying())
									    {
											skid.start();
									    }
										
									}
									
								}
							
							}
								
						}else {
							
							speedHighCornersWarning.setVisible(false);
							speedHighSpeedWarning.setVisible(false);
							
						}
							
					}
					
					@Override
					public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
						
					}
					
					@Override
					public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
						
						lap_number_mcqueen++;
						
						// The race ends at the tenth lap. The win count is stored in the saved
						// data and written at once.
						if(lap_number_mcqueen >=10) {
							
							you_win.setAlpha(0);
							you_win.setVisible(true);
							you_win.fadeIn();
							
							mcqueen_game_commons.RACES_WIN++;
							mcqueen_game_commons.AppSavedData.RaceWayWins = mcqueen_game_commons.RACES_WIN;
							
							Gson gson = new Gson();
					        String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
				         
				            String GAME_SAVED_DATA = "MQ_RCBMQ_GameAppSavedData";
							// All saved data is kept as one JSON string under the key "0", and
							// commit() writes it synchronously.
							SharedPreferences settings = cActivity.getSharedPreferences(GAME_SAVED_DATA, Context.MODE_PRIVATE); 
							SharedPreferences.Editor editor = settings.edit(); 
							editor.putString("0", saved_data);
							editor.commit();
							
							vibration.vibrate(600);
							
							StopDisable_race();
							
							if(win != null && !win.isPlaying()) win.start();
							
						}else {
							
							if(lap_beep != null && !lap_beep.isPlaying()) lap_beep.start();
							// Shows the frame that matches the new lap number.
							lap_number_indicator.stopAnimation(lap_number_mcqueen);
						}
						
						isCollisionEnabled = true; // enable collisions
						
					}
				},EaseLinear.getInstance());
		
		
		
		smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					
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
		
		
		
		
		// Looped, so each finished path counts as one lap in onPathFinished.
		mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
		mcqueen.oAction_start_time = System.currentTimeMillis();
		// The car stays still until its updates are turned back on.
		mcqueen.setIgnoreUpdate(true);
		
		
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		
		mcqueen.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				// Shifts the car by half its size each frame, so the sprite is centred on the path
				// point.
				mcqueen.setPosition(mcqueen.getX()-mcqueen.getWidth()*0.5f, mcqueen.getY()-mcqueen.getHeight()*0.5f);
				
				// Both emitters sit 11 px up and left of the smoke marker, which follows the same
				// path as the car.
				mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
				mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
				mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
				
				collBox_mcqueen.setPosition(smoke_mcqueen.getX()-mcqueen.getWidth()*0.5f, smoke_mcqueen.getY()-mcqueen.getHeight()*0.5f);
				
				Game_Scene.sortChildren();	
				
				// The booster check runs at most every 100 ms. It uses a timestamp kept in
				// mcqueen_designer_AI.
				if(mcqueen_designer_AI.mcqueen_cTime<= System.currentTimeMillis())
				{
					
					if(mcqueen_speed_inc >= (MAX_SPEED_MCQUEEN-2)) {
						
						if(!IS_MCQUEEN_BOOSTER) {
							
							mcqueen_engine_fire_particle.setVisible(true);
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
							
							if(booster != null && !booster.isPlaying()) booster.start();
							
							IS_MCQUEEN_BOOSTER = true;
							
						}
						
					}else {
						
						// Leaving boost stops new fire particles but leaves the system visible, so
						// the ones already out fade on their own.
						if(IS_MCQUEEN_BOOSTER) {
							
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
							mcqueen_particle.setVisible(true);
							
							IS_MCQUEEN_BOOSTER = false;
							
						}
						
					}
					
					mcqueen_designer_AI.mcqueen_cTime = System.currentTimeMillis() + 100l;
					
				}
				
			}
			
		});	
		
		
	}

	/**
	 * Builds the left-lane opponent car for the race: its lane path, particle
	 * effects, sprites and the AI-driven movement update loop.
	 */
    public static void create_opponent1_left(ArrayList<Line> track_raceTrack_MapLine, final LayoutGameActivity cActivity) {
        ArrayList<Line> opponent_raceTrack_MapLine = new ArrayList<Line>();
        double oponnent_x = 0, oponnent_y = 0;
        float startX = 0, startY = 0, lastX = 0, lastY = 0, initialDownX = 0, initialDownY = 0;
        float angle = 0;

        for (Line curr_Line : track_raceTrack_MapLine) {
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            // Nudge coinciding coordinates so the slope below stays finite
            if (x1 == x2) {
                x2 += 1;
            }

            // With y1 == y2 the slope denominator below would be zero; after the nudge it is -1.
            if (y1 == y2) {
                y2 += 1;
            }

            if (x1 == y1) {
                y1 += 1;
            }
            if (x2 == y2) {
                y2 += 1;
            }
            if (x1 == y2) {
                y2 += 1;
            }
            if (x2 == y1) {
                y1 += 1;
            }
            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

            // Offset the start point perpendicular to the segment by distance_op1_left
            if (angle >= 0) {
                double x = (x2 - x1) / (y1 - y2);
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

                // Each lane vertex is the segment start moved along (1, x)/sqrt(1 + x²). This unit
                // vector is perpendicular to the segment, because its dot product with (x2 - x1,
                // y2 - y1) is zero. It is then scaled by distance_op1_left. For example, from
                // (0,0) to (30,40) with distance 15, x = -0.75 and the root is 1.25, so the vertex
                // is at (12, -9), exactly 15 away.
                oponnent_x = (distance_op1_left / Math.sqrt(1 + Math.pow(x, 2))) + x1;
                oponnent_y = (distance_op1_left * x / Math.sqrt(1 + Math.pow(x, 2))) + y1;


            } else {
                // Negative angles subtract the same offset vector, so the vertex lands on the
                // opposite side of the segment start.
                double x = (x2 - x1) / (y1 - y2);
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

                oponnent_x = (x1 - (distance_op1_left / Math.sqrt(1 + Math.pow(x, 2))));
                oponnent_y = (y1 - (distance_op1_left * x / Math.sqrt(1 + Math.pow(x, 2))));
            }


            // The first track line only seeds the start and closing point; no lane line is drawn
            // for it. N track lines therefore give N-1 lines here plus the closing one.
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                startX = (float) oponnent_x;
                startY = (float) oponnent_y;
                initialDownX = (float) oponnent_x;
                initialDownY = (float) oponnent_y;
                continue;
            }

            lastX = (float) oponnent_x;
            lastY = (float) oponnent_y;

            Line Oponnent_LinePath = new Line(startX, startY, lastX, lastY);


            Oponnent_LinePath.setLineWidth(1f);
            Oponnent_LinePath.setColor(Lane_R, Lane_G, Lane_B);
            Oponnent_LinePath.setZIndex(12);
            Game_Scene.attachChild(Oponnent_LinePath);
            opponent_raceTrack_MapLine.add(Oponnent_LinePath);

            startX = lastX;
            startY = lastY;
        }
        // Closing line from the last vertex back to the first, so the lane forms a loop.
        Line Oponnent_LinePath = new Line(lastX, lastY, initialDownX, initialDownY);
        Oponnent_LinePath.setLineWidth(1f);
        Oponnent_LinePath.setColor(Lane_R, Lane_G, Lane_B);
        Oponnent_LinePath.setZIndex(12);
        opponent_raceTrack_MapLine.add(Oponnent_LinePath);
        Game_Scene.attachChild(Oponnent_LinePath);

        Line firstLine = opponent_raceTrack_MapLine.get(0);
        opponent1_emitter = new PointParticleEmitter(0, 0);
        opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset((Designer_Animations_textureatlas2), cActivity, Designer_path + "fx/normal_engine/eng" + rand.nextInt(8) + ".png", 50, 0));
        opponent1_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent1_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
        opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent1_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        opponent1_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        opponent1_particle.setZIndex(14);

        opponent1_engine_fire_emitter = new PointParticleEmitter(0, 0);
        opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50, 80, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset((Designer_Animations_textureatlas2), cActivity, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 75, 0));
        opponent1_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
        opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        opponent1_engine_fire_particle.setZIndex(14);
        // Fire starts disabled; the update loop enables it near top speed.
        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);

        opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1() - 30, firstLine.getY1() - 30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png", 61, 0, 1, 2, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30l, 1, true, 0, 0);
        opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent_raceTrack_MapLine.get(1).getX1(), opponent_raceTrack_MapLine.get(1).getY1(), 270, opponent_raceTrack_MapLine.get(1).getX2(), opponent_raceTrack_MapLine.get(1).getY2()));
        opponent1.detachSelf();
        opponent1.setIgnoreUpdate(true);
        smoke_opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30l, 1, true, 0, 0);
        smoke_opponent1.detachSelf();
        smoke_opponent1.setIgnoreUpdate(true);

        collBox_opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1() - 30, firstLine.getY1() - 30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "collbox.png", 181, 0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30l, 1, true, 0, 0);
        collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent_raceTrack_MapLine.get(1).getX1(), opponent_raceTrack_MapLine.get(1).getY1(), 270, opponent_raceTrack_MapLine.get(1).getX2(), opponent_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent1.detachSelf();


        Game_Scene.attachChild(opponent1);
        Game_Scene.attachChild(smoke_opponent1);
        Game_Scene.attachChild(collBox_opponent1);
        // Applies the z-index values set above so drawing order follows them.
        Game_Scene.sortChildren();

        // Capacity is lines + 1 because the first point is appended again to close the path.
        final mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent_raceTrack_MapLine.size() + 1);
        for (Line curr_Line : opponent_raceTrack_MapLine) {
            opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        opponent_Path.to(firstLine.getX1(), firstLine.getY1());
        opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent_raceTrack_MapLine.size() * 2, opponent_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) {

            }

            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                // The path holds one more point than there are lane lines, so each waypoint index
                // selects the lane line leaving that point.
                Line currentLine = opponent_raceTrack_MapLine.get(pWaypointIndex);
                opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                // The AI picks an action from the current speed. At or above the maximum, a
                // dangerous waypoint triggers a hard brake (3). From half the maximum up to the
                // maximum, it triggers a brake (2). From 8 up to half, it accelerates (0), and
                // below 8 it accelerates fast (1). With a maximum of 20 the bands are ≥20, 10–20,
                // 8–10 and <8. The brake bands change the action only on a matching waypoint;
                // otherwise the previous action stays.
                if (mcqueen_designer_AI.opponent1_speed_inc >= MAX_SPEED_OPPONENT1) {
                    Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
                    if (iterator.hasNext()) {
                        Integer index = iterator.next();
                        if (pWaypointIndex == index) {
                            mcqueen_designer_AI.AI_action_opponent1 = 3;
                            Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
                        }
                    }
                } else if (mcqueen_designer_AI.opponent1_speed_inc >= MAX_SPEED_OPPONENT1 / 2 && mcqueen_designer_AI.opponent1_speed_inc < MAX_SPEED_OPPONENT1) {
                    Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
                    if (iterator.hasNext()) {
                        Integer index = iterator.next();
                        if (pWaypointIndex == index) {
                            mcqueen_designer_AI.AI_action_opponent1 = 2;
                            Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
                        }
                    }

                } else if (mcqueen_designer_AI.opponent1_speed_inc >= 8 && mcqueen_designer_AI.opponent1_speed_inc < MAX_SPEED_OPPONENT1 / 2) {
                    mcqueen_designer_AI.AI_action_opponent1 = 0;
                    Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
                } else if (mcqueen_designer_AI.opponent1_speed_inc >= 0 && mcqueen_designer_AI.opponent1_speed_inc < 8) {
                    mcqueen_designer_AI.AI_action_opponent1 = 1;
                    Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                }
            }

            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) {
                // Ten opponent laps end the race as a loss: the lose sprite is shown, the device
                // vibrates for 600 ms and the race is stopped.
                lap_number_opponent1++;
                if (lap_number_opponent1 >= 10) {
                    you_lose.setAlpha(0);
                    you_lose.setVisible(true);
                    you_lose.fadeIn();
                    vibration.vibrate(600);
                    StopDisable_race();
                    // Starts the loss sound only when it is not already playing.
                    if (lose != null && !lose.isPlaying())
                        lose.start();
                }
            }
        }, EaseLinear.getInstance());

        // Uses the same duration argument and path as opponent1_cPM, so the smoke marker runs in
        // step with the car. The emitters and collision box follow that marker.
        smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent_raceTrack_MapLine.size() * 2, opponent_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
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
        }, EaseLinear.getInstance());

        // Looping repeats the path indefinitely; each completed pass reaches onPathFinished and
        // counts a lap.
        opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
        opponent1.oAction_start_time = System.currentTimeMillis();
        smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));

        opponent1.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Centres the car on the point the path modifier placed it at, by shifting half
                // its width and height.
                opponent1.setPosition(opponent1.getX() - opponent1.getWidth() * 0.5f, opponent1.getY() - opponent1.getHeight() * 0.5f);
                opponent1_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                collBox_opponent1.setPosition(smoke_opponent1.getX() - opponent1.getWidth() * 0.5f, smoke_opponent1.getY() - opponent1.getHeight() * 0.5f);
                opponent1_particle.setVisible(true);

                Game_Scene.sortChildren();
                // AI speed is adjusted at most every 100 ms
                if (mcqueen_designer_AI.opponent1_cTime <= System.currentTimeMillis()) {

                    if (isRaceEnabled) {
                        switch (mcqueen_designer_AI.AI_action_opponent1) {
                            case 0:
                                // The increase is allowed while speed is still at or below the
                                // maximum, so it can overshoot by one step. With a maximum of 20,
                                // speed 19.5 becomes 20.5, and the next tick snaps it back to 20.
                                if (mcqueen_designer_AI.opponent1_speed_inc <= MAX_SPEED_OPPONENT1) {
                                    mcqueen_designer_AI.opponent1_speed_inc = mcqueen_designer_AI.opponent1_speed_inc + (1.0f);
                                } else {
                                    mcqueen_designer_AI.opponent1_speed_inc = MAX_SPEED_OPPONENT1;
                                }
                                opponent1.stopAnimation(0);
                                opponent1_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 1:
                                if (mcqueen_designer_AI.opponent1_speed_inc <= MAX_SPEED_OPPONENT1) {
                                    mcqueen_designer_AI.opponent1_speed_inc = mcqueen_designer_AI.opponent1_speed_inc + (1.2f);
                                } else {
                                    mcqueen_designer_AI.opponent1_speed_inc = MAX_SPEED_OPPONENT1;
                                }
                                opponent1.stopAnimation(0);
                                opponent1_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 2:
                                // Braking has no lower clamp here; the floor check below handles
                                // it.
                                mcqueen_designer_AI.opponent1_speed_inc = mcqueen_designer_AI.opponent1_speed_inc - (0.6f);
                                opponent1.stopAnimation(1);
                                opponent1_particle.setParticlesSpawnEnabled(false);
                                break;
                            case 3:
                                mcqueen_designer_AI.opponent1_speed_inc = mcqueen_designer_AI.opponent1_speed_inc - (0.9f);
                                opponent1.stopAnimation(1);
                                opponent1_particle.setParticlesSpawnEnabled(false);
                                break;
                            default:
                                break;

                        }

                        // This is the speed floor: any value under 1.7 is reset to 1 and opponent1
                        // keeps updating at that speed. For example, braking from 2.0 by 0.9 gives 1.1, and 1.1
                        // - 0.7 = 0.4 < 1, so speed becomes 1.
                        if ((mcqueen_designer_AI.opponent1_speed_inc - 0.7f) < 1) {
                            mcqueen_designer_AI.opponent1_speed_inc = 1;
                            opponent1.setIgnoreUpdate(false);
                        } else {
                            opponent1.setIgnoreUpdate(false);
                        }

                        // Both modifiers must get the same speed, or the smoke marker and
                        // everything tied to it would drift from the car.
                        opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
                        smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);

                    }

                    // Engine fire shows within 4 of top speed, for example from 16 when the
                    // maximum is 20. This check runs even when the race is disabled.
                    if (mcqueen_designer_AI.opponent1_speed_inc >= MAX_SPEED_OPPONENT1 - 4) {
                        opponent1_engine_fire_particle.setVisible(true);
                        opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);
                    } else {
                        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
                        opponent1_particle.setVisible(true);
                    }
                    mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis() + 100L;
                }
            }

            @Override
            public void reset() {

            }
        });
    }	

	/**
	 * Builds the opponent lane offset from the given track, draws it, and sets up the car, marker,
	 * collision box, particles, path modifiers and per-frame AI. Game_Scene and rand must be set
	 * first.
	 */
	public static void create_opponent1_right (ArrayList<Line> track_raceTrack_MapLine,final LayoutGameActivity cActivity){
		

		final ArrayList<Line> opponent_raceTrack_MapLine = new ArrayList<>();  
		float first_Line_x = 0.0f;
		float first_Line_y = 0.0f;
		float last_Line_x = 0.0f;
		float last_Line_y = 0.0f;
		float initial_Line_x = 0.0f;
		float initial_Line_y = 0.0f;
		for (Line curr_Line : track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			float x1 = curr_Line.getX1(),y1 = curr_Line.getY1(),x2 = curr_Line.getX2(),y2 = curr_Line.getY2(); 
			
			// Nudge coincident coordinates so the offset slope below stays finite.
			if (x1 == x2) x2 = x2 + 1;
			if (y1 == y2) y2 = y2 + 1;
			if (x1 == y1) y1 = y1 + 1;
			if (x2 == y2) y2 = y2 + 1;
			
			if (x1 == y2) y2 = y2 + 1;
			if (x2 == y1) y1 = y1 + 1;
			
			Log.d(mcqueen_game_commons.cTag,"Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag,"Data angle :" + angle);
			// Point shifted sideways from the track line by distance_op1_right.
			double oponnent_x;
			double oponnent_y;
			// x is the slope of the normal to the track line, so dividing by sqrt(1 + x*x) gives a
			// unit step scaled to distance_op1_right. For example, (0,100) to (100,0) gives x = 1
			// and a shift of 150/sqrt(2) ≈ 106.07 on both axes. The sign of angle picks which side
			// of the line the lane lies on.
			if (angle >= 0.0 ){
        	double x = (x2 - x1)/(y1 - y2);
		    oponnent_x = (x1 + (distance_op1_right/(Math.sqrt(1 + Math.pow(x, 2)))));				    			    			 
    	    oponnent_y = (y1 + (distance_op1_right*x/(Math.sqrt(1 + Math.pow(x, 2)))));    	  
            Log.d(mcqueen_game_commons.cTag,"Data x :" + x);
			}
			else {
		    double x = (x2 - x1)/(y1 - y2);
		    oponnent_x = (x1 - (distance_op1_right/(Math.sqrt(1 + Math.pow(x, 2)))));				    			    			 
    	    oponnent_y = (y1 - (distance_op1_right*x/(Math.sqrt(1 + Math.pow(x, 2)))));    	  
            Log.d(mcqueen_game_commons.cTag,"Data x :" + x);
			}
			// Only each line's start point is offset. The first one just seeds the chain, and
			// every later one closes a segment from the previous offset point, so n track lines
			// give n-1 segments here plus the closing one.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0  ){
				first_Line_x = (float) oponnent_x;
				first_Line_y = (float) oponnent_y;
				
				 initial_Line_x = (float) oponnent_x;
				 initial_Line_y = (float) oponnent_y;
		    }
			else {
				last_Line_x = (float) oponnent_x;
				last_Line_y = (float) oponnent_y;
				Line Oponnent_LinePath = new Line(first_Line_x,first_Line_y,last_Line_x,last_Line_y);
				Oponnent_LinePath.setLineWidth(1f);
				Oponnent_LinePath.setColor(Lane_R,Lane_G,Lane_B);
				Oponnent_LinePath.setZIndex(12);
				Game_Scene.attachChild(Oponnent_LinePath);
				opponent_raceTrack_MapLine.add(Oponnent_LinePath);
				first_Line_x = last_Line_x;
				 first_Line_y = last_Line_y;
		     }
			
		}
		
		/**
		 * Close lane.
		 */
		 
		Line Oponnent_LinePath = new Line(last_Line_x, last_Line_y,initial_Line_x,initial_Line_y);
		Oponnent_LinePath.setLineWidth(1f);
		Oponnent_LinePath.setColor(Lane_R,Lane_G,Lane_B);
		Oponnent_LinePath.setZIndex(12);		
		opponent_raceTrack_MapLine.add(Oponnent_LinePath);
		Game_Scene.attachChild(Oponnent_LinePath);
		final Line firstLine = opponent_raceTrack_MapLine.get(0);
		
		opponent1_emitter = new PointParticleEmitter(0, 0);					
		// One of eight engine textures is picked at random; this region is placed at x 50 of the
		// shared atlas, and the fire texture at x 75.
		opponent1_particle = new ParticleSystem(opponent1_emitter, 30f, 40f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/normal_engine/eng" + rand.nextInt(8) + ".png", 50, 0));
		opponent1_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent1_particle.addParticleInitializer(new VelocityInitializer(0f, 0f,0f,0f));
		opponent1_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
		opponent1_particle.addParticleInitializer(new RotationInitializer(0f, 360f));
		opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0f, 4f));
		opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
		opponent1_particle.setZIndex(14);
		
		opponent1_engine_fire_emitter =  new PointParticleEmitter(0, 0);					
		opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50f, 80f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 75, 0));
		opponent1_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0f, 0f,0f,0f));
		opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
		opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0f, 360f));
		opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0f, 4f));
		opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
		opponent1_engine_fire_particle.setZIndex(14);
		// Fire starts off and is switched on only near top speed in the update handler.
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);		
		
		// The 30 offset centres the car on the first lane point.
		opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),15,firstLine.getX1() - 30f,firstLine.getY1() - 30f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png", 61, 0, 1, 2, cActivity),1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30L,1,true,0,0);
		// Needs at least two lane lines, which means at least two track lines; the start heading
		// comes from the second lane segment.
		opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent_raceTrack_MapLine.get(1).getX1(), opponent_raceTrack_MapLine.get(1).getY1(), 270, opponent_raceTrack_MapLine.get(1).getX2(), opponent_raceTrack_MapLine.get(1).getY2()));
		// Detached here so the attachChild calls below never meet an entity that already has a
		// parent.
		opponent1.detachSelf();
		opponent1.setIgnoreUpdate(true);
		
		smoke_opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),10,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, cActivity),1.0f,cActivity,mcqueen_game_commons.gEngine,1,1,1,1,30L,1,true,0,0);
		smoke_opponent1.detachSelf();
		smoke_opponent1.setIgnoreUpdate(true);
		
		collBox_opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),7,firstLine.getX1() - 30f,firstLine.getY1() - 30f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "collbox.png", 181, 0, 1, 1, cActivity),1.0f,cActivity,mcqueen_game_commons.gEngine,60,60,1,1,30L,1,true,0,0);
		collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent_raceTrack_MapLine.get(1).getX1(), opponent_raceTrack_MapLine.get(1).getY1(), 270, opponent_raceTrack_MapLine.get(1).getX2(), opponent_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent1.detachSelf();
		
		Game_Scene.attachChild(opponent1);
		Game_Scene.attachChild(smoke_opponent1);
		Game_Scene.attachChild(collBox_opponent1);				
		// Re-sort after attaching so the z-indexes (lane 12, particles 14, car 15, marker 10, box
		// 7) decide draw order.
		Game_Scene.sortChildren();
		
		// One waypoint per lane line start, plus a return to the first point to close the loop.
		// For example, 5 lane lines give 6 points.
		mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent_raceTrack_MapLine.size()+1);
		for (Line curr_Line : opponent_raceTrack_MapLine){
			opponent_Path.to(curr_Line.getX1(),curr_Line.getY1());	
		}
		opponent_Path.to(firstLine.getX1(), firstLine.getY1());
        
        // Base duration is 2 seconds per lane line, scaled at run time by the speed modifier.
        opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent_raceTrack_MapLine.size()*2.0f, opponent_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

		         	@Override
			        public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				             
			        	     // Waypoints were added in lane order, so waypoint i is the start of
			        	     // lane line i and its heading comes from that line.
			        	     final Line currentLine = opponent_raceTrack_MapLine.get(pWaypointIndex);
			        	     opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
			        	     collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
			        	     
			        	  
			        	     // Speed bands decide the action: at or above MAX_SPEED_OPPONENT1 the
			        	     // car brakes hard (3), and from half of MAX up to MAX it brakes (2).
			        	     // It brakes in those bands only when this waypoint matches the first
			        	     // dangerous point; otherwise the action is unchanged. From 8 up to
			        	     // half of MAX it accelerates (0), and from 0 up to 8 it accelerates
			        	     // fast (1). With MAX left at 0, every non-negative speed falls in the
			        	     // first band.
			        	     if (mcqueen_designer_AI.opponent1_speed_inc >= MAX_SPEED_OPPONENT1) {
			        	    	 // Only the first dangerous point is checked.
			        	    	 Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
			        	    	 if (iterator.hasNext()){
			        	    	 Integer curr_Point = iterator.next();
			        	         if (pWaypointIndex == curr_Point.intValue()){
			        	        	 mcqueen_designer_AI.AI_action_opponent1 = 3;
			        	        	 Log.d(mcqueen_game_commons.cTag,"AI:BRAKE FAST");
			        	         }
			        	    	 }
			                  }
			                  else 
			        	         if (mcqueen_designer_AI.opponent1_speed_inc >= (MAX_SPEED_OPPONENT1/2) && (mcqueen_designer_AI.opponent1_speed_inc < MAX_SPEED_OPPONENT1 )) {
			        	        	 Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
			        	        	 if (iterator.hasNext()){
			        	        	 Integer curr_Point = iterator.next();
					        	         if (pWaypointIndex == curr_Point.intValue()){
					        	        	 mcqueen_designer_AI.AI_action_opponent1 = 2;
					        	        	 Log.d(mcqueen_game_commons.cTag,"AI:BRAKE");
					        	         }
					        	    	 }
					           }
			        	  else 	 
			        	 if (mcqueen_designer_AI.opponent1_speed_inc >= 8 && (mcqueen_designer_AI.opponent1_speed_inc < (MAX_SPEED_OPPONENT1/2))) {
	        	        	 mcqueen_designer_AI.AI_action_opponent1 = 0;
	        	        	 Log.d(mcqueen_game_commons.cTag,"AI:Accelerate");		        	   
				           }
			        	 else 
			        		 if (mcqueen_designer_AI.opponent1_speed_inc >= 0 && (mcqueen_designer_AI.opponent1_speed_inc < 8)) {
			        			 mcqueen_designer_AI.AI_action_opponent1 = 1;
			        			 Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");			        	   
			        		 }
			        	 
				}
		        	
				 @Override
				 public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				
				 }
				
				 @Override
				 public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				        
				 }	
							
				 @Override
				 public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				      // LoopEntityModifier restarts the path, so this fires once per lap. From lap
				      // 10 on, the losing screen, vibration and stop are triggered on every lap
				      // end.
				      lap_number_opponent1++;					
					
				      if (lap_number_opponent1 >= 10 ){
				    	      mcqueen_designer_init_lev2.you_lose.setAlpha(0);
				    	      mcqueen_designer_init_lev2.you_lose.setVisible(true);
				    	      mcqueen_designer_init_lev2.you_lose.fadeIn();
				    	      mcqueen_designer_init_lev2.vibration.vibrate(600L);
				    	      StopDisable_race();
				    	      if (lose!=null) { if (!lose.isPlaying())	lose.start(); }
				  
				       }   
				 	}
				},EaseLinear.getInstance()); 
		
		
		
	    // This modifier has the same path and duration and an empty listener. It moves the smoke
	    // marker, which the emitters and collision box follow.
	    smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent_raceTrack_MapLine.size()*2.0f, opponent_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			
		         	@Override
			        public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			        		     
			        }
		        	
				 @Override
				 public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					 
				 }
				
				 @Override
				 public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			
				 }
				
				 @Override
				 public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			
				 }				
				 
		   },EaseLinear.getInstance());
	    

	    opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
	    opponent1.oAction_start_time = System.currentTimeMillis();
	    smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));

	     opponent1.registerUpdateHandler(new IUpdateHandler() {
	     	@Override
		     public void reset() {}
		    @Override
		    public void onUpdate(float pSecondsElapsed) {
	    	    
		       // Shifts the car by half its size so it sits centred on the path point.
		       opponent1.setPosition(opponent1.getX() - 0.5f*opponent1.getWidth() , opponent1.getY() - 0.5f*opponent1.getHeight() );
			   // Both emitters sit 11 units up and left of the marker.
			   opponent1_emitter.setCenter(smoke_opponent1.getX() - 11f ,smoke_opponent1.getY() - 11f);
		       opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11f ,smoke_opponent1.getY() - 11f);
		       collBox_opponent1.setPosition(smoke_opponent1.getX() - 0.5f * opponent1.getWidth() , smoke_opponent1.getY() - 0.5f*opponent1.getHeight() );
		       opponent1_particle.setVisible(true);
			   Game_Scene.sortChildren();		      
				 
		       // This block runs at most once per 100 ms (see the end of the handler). Action 0
		       // therefore raises speed by about 10 per second, and action 1 by about 12.
		       if (mcqueen_designer_AI.opponent1_cTime <= System.currentTimeMillis() ){					 
					 if (isRaceEnabled) {
					 switch (mcqueen_designer_AI.AI_action_opponent1){			
					    case 0 : { 
					    	         // The check comes before the add, so speed can pass MAX by up
					    	         // to one step and is clamped on the next tick. For example,
					    	         // with MAX 20, 19.5 becomes 20.5 and then 20.
					    	         if (mcqueen_designer_AI.opponent1_speed_inc <= MAX_SPEED_OPPONENT1 ) 	mcqueen_designer_AI.opponent1_speed_inc += 1f;
					    	         else mcqueen_designer_AI.opponent1_speed_inc = MAX_SPEED_OPPONENT1;
					            	 opponent1.stopAnimation(0);					            	 
					            	 opponent1_particle.setParticlesSpawnEnabled(true);
					            	
					    	 break;    
					    }	    	        		        
					    case 1 : { 
    					             if (mcqueen_designer_AI.opponent1_speed_inc <= MAX_SPEED_OPPONENT1 ) 	mcqueen_designer_AI.opponent1_speed_inc += 1.2f;
    					             else mcqueen_designer_AI.opponent1_speed_inc = MAX_SPEED_OPPONENT1;
    					             opponent1.stopAnimation(0);
					                 opponent1_particle.setParticlesSpawnEnabled(true);
					                 
					    	         break;    
					    }  
					    case 2 : {   
						             mcqueen_designer_AI.opponent1_speed_inc -= 0.6f;
						             opponent1.stopAnimation(1);
					            	 opponent1_particle.setParticlesSpawnEnabled(false);
					
					             break;    
					    }  
					    case 3 : {   
					                 mcqueen_designer_AI.opponent1_speed_inc -= 0.9f; 
					                 opponent1.stopAnimation(1);
					            	 opponent1_particle.setParticlesSpawnEnabled(false);
					                 break;    
					    }		        	
					}
					   
					   // Braking has no floor of its own. Any speed below 1.7 is reset to 1, and
					   // the car keeps updating at that speed.
					   if ((mcqueen_designer_AI.opponent1_speed_inc - 0.7f) < 1f) {
					    	mcqueen_designer_AI.opponent1_speed_inc = 1;
					    	 opponent1.setIgnoreUpdate(false);
					    }
					 
					 else 						
						 opponent1.setIgnoreUpdate(false);
				     
					// Both modifiers get the same speed, so the car and the smoke marker stay on
					// the same point of the shared path.
					opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
					smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);					
					 }
						
				   // The engine fire shows within 4 of MAX. This check sits outside isRaceEnabled,
				   // so it also runs while the race is disabled.
				   if (mcqueen_designer_AI.opponent1_speed_inc >= MAX_SPEED_OPPONENT1 - 4) { 
					   opponent1_engine_fire_particle.setVisible(true);
					   opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);
				   } 
				          else {
				        	 opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
				        	 opponent1_particle.setVisible(true);
				          }	
				   // Schedules the next AI tick 100 ms ahead.
				   mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis() + 100; 					   
			    }
			}
		});
	    	
	}

    /**
     * Builds the opponent's lane beside the given track, then the car, smoke marker, collision
     * box, particles and looping path. The parameter hides the static field of the same name.
     * Game_Scene, rand, you_lose and vibration must be set first. The track needs at least two
     * lines, because segment 1 of the lane is read below.
     */
    public static void create_opponent2_left(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity){
        /**CAR OPPONENT 2 CODE START*/
        ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();
        float opponent2_start_lX = 0.0f, opponent2_start_lY = 0.0f, opponent2_finish_lX = 0.0f,opponent2_finish_lY = 0.0f;
        float opponent2_start_Y = 0.0f, opponent2_Start_X = 0.0f;
        for(Line curr_Line : track_raceTrack_MapLine){
            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            float brng = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0.0f , curr_Line.getX2(), curr_Line.getY2());
            float x1=curr_Line.getX1(),
                    y1=curr_Line.getY1(),
                    x2=curr_Line.getX2(),
                    y2=curr_Line.getY2();
            //1)CHECK DIVISION BY ZERO
            if (x1 == x2) {x2++;}
            if (y1 == y2) {y2++;}
            //2)DROP BIG MISTAKES ON MAP
            if (x1 == y1) {y1++;}
            if (x2 == y2) {y2++;}
            if (x1 == y2) {y2++;}
            if (x2 == y1) {y1++;}
            double x2_,y2_,k;
            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+brng);
            // Offset the lane point sideways from the track line by distance_op2_left
            if(brng < 0){
                // k is -dx/dy of the track line, so the step (1, k)/sqrt(1+k²) is a unit vector
                // perpendicular to it. Worked example: (10,20)->(40,60) gives k = 30/-40 = -0.75
                // and sqrt(1.5625) = 1.25. With a distance of 50 the lane point is (10+40, 20-30)
                // = (50,-10), at a right angle from the line start and 50 away.
                k=((x2-x1)/(y1-y2));
                x2_ = x1 + (distance_op2_left)/Math.sqrt(1+Math.pow(k,2));
                y2_ = y1 + (distance_op2_left*k)/Math.sqrt(1+Math.pow(k,2));
                Log.d(mcqueen_game_commons.cTag,"Data x :"+k);
            }
            else{
                k=((x2-x1)/(y1-y2));
                x2_ = x1 - (distance_op2_left)/Math.sqrt(1+Math.pow(k,2));
                y2_ = y1 - (distance_op2_left*k)/Math.sqrt(1+Math.pow(k,2));
                Log.d(mcqueen_game_commons.cTag,"Data x :"+k);
            }
            // The first track line only sets the first lane point. Each later line adds a lane
            // segment from the previous lane point to its own, so the lane has one segment fewer
            // than the track until the closing segment is added.
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                opponent2_Start_X = (float)x2_;opponent2_start_lX=opponent2_Start_X;
                opponent2_start_Y = (float)y2_;opponent2_start_lY=opponent2_start_Y;
            } else {
                opponent2_finish_lX = (float)x2_;
                opponent2_finish_lY = (float)y2_;
                Line Oponnent2_LinePath = new Line(opponent2_start_lX,opponent2_start_lY,opponent2_finish_lX,opponent2_finish_lY);
                Oponnent2_LinePath.setLineWidth(1);
                Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
                Oponnent2_LinePath.setZIndex(12);
                Game_Scene.attachChild(Oponnent2_LinePath);
                opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
                opponent2_start_lX = opponent2_finish_lX;
                opponent2_start_lY = opponent2_finish_lY;
            }
        }

        // Closing segment back to the first lane point
        Line Oponnent2_LinePath = new Line(opponent2_finish_lX,opponent2_finish_lY,opponent2_Start_X,opponent2_start_Y);
        Oponnent2_LinePath.setLineWidth(1);
        Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
        Oponnent2_LinePath.setZIndex(12);
        opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
        Game_Scene.attachChild(Oponnent2_LinePath);
        // This is lane segment 0, so its start is the first lane point, where the car and
        // collision box are placed.
        Line last_dot = opponent2_raceTrack_MapLine.get(0);

        opponent2_emitter = new PointParticleEmitter(0, 0);
        // nextInt(8) chooses one of eight engine textures. rand must be created before this call.
        opponent2_particle = new ParticleSystem(opponent2_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/fast_engine/" + "eng" + rand.nextInt(8)+ ".png", 100, 0));
        opponent2_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent2_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent2_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent2_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent2_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
        opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent2_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        opponent2_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        opponent2_particle.setZIndex(14);
        opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);
        opponent2_engine_fire_particle = new ParticleSystem(opponent2_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/" + "eng" + rand.nextInt(8)+ ".png", 125, 0));
        opponent2_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent2_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.0f, 1.7f, 0, 4));
        opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        opponent2_engine_fire_particle.setZIndex(14);
        // Fire spawning starts off and is switched on by the update handler near top speed.
        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

        opponent2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),15, last_dot.getX1() -30,
                last_dot.getY1() -30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Cars_textureatlas, Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png",
                121, 0, 1, 2, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30L,1, true, 0, 0);
        // The start rotation uses lane segment 1, so the car faces along it before the first
        // waypoint callback rotates it again.
        opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent2_raceTrack_MapLine.get(1).getX1(), opponent2_raceTrack_MapLine.get(1).getY1(),
                270.0f, opponent2_raceTrack_MapLine.get(1).getX2(), opponent2_raceTrack_MapLine.get(1).getY2()));
        opponent2.detachSelf();
        opponent2.setIgnoreUpdate(true);
        smoke_opponent2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),10, 0,
                0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Cars_textureatlas, Designer_path+"trans_marker.png",
                0, 0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30L,1, true, 0, 0);
        smoke_opponent2.detachSelf();
        smoke_opponent2.setIgnoreUpdate(true);
        collBox_opponent2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),7, last_dot.getX1()-30,
                last_dot.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Cars_textureatlas, Designer_path+"collbox.png",
                181, 0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30L,1, true, 0, 0);
        collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent2_raceTrack_MapLine.get(1).getX1(), opponent2_raceTrack_MapLine.get(1).getY1(),
                270.0f, opponent2_raceTrack_MapLine.get(1).getX2(), opponent2_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent2.detachSelf();

        // The car, smoke and collision box are attached here together, then sorted so their
        // z-order applies.
        Game_Scene.attachChild(opponent2);
        Game_Scene.attachChild(smoke_opponent2);
        Game_Scene.attachChild(collBox_opponent2);
        Game_Scene.sortChildren();
        //Create modifier
        mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(opponent2_raceTrack_MapLine.size() + 1);
        for(Line curr_Line: opponent2_raceTrack_MapLine){
            opponent2_Path.to(curr_Line.getX1(),curr_Line.getY1());
        }
        opponent2_Path.to(last_dot.getX1(),last_dot.getY1());
        // Base duration is 2 seconds per lane segment before the speed modifier. Worked example: 5
        // segments give 10 seconds.
        opponent2_cPM = new mcqueen_BezierCustomPathModifier(
                opponent2_raceTrack_MapLine.size()*2.0f, opponent2_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    @Override
                    public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                    }

                    @Override
                    public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                        // Path point i is the start of lane segment i, so the waypoint index is
                        // used directly as the segment index.
                        final Line currentPoint = opponent2_raceTrack_MapLine.get(pWaypointIndex);

                        opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentPoint.getX1(), currentPoint.getY1(),
                                270.0f, currentPoint.getX2(), currentPoint.getY2()));
                        collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentPoint.getX1(), currentPoint.getY1(),
                                270.0f, currentPoint.getX2(), currentPoint.getY2()));
                        //AI ACTIONS SYSTEM!
                        if(mcqueen_designer_AI.opponent2_speed_inc>=MAX_SPEED_OPPONENT2) {
                            // Only the first dangerous point is checked
                            Iterator<Integer> dangerous_points = dangerous_points_MapLine.iterator();
                            if(dangerous_points.hasNext()){
                                Integer dangerous_point = dangerous_points.next();
                                if(pWaypointIndex==dangerous_point.intValue()) {
                                    mcqueen_designer_AI.AI_action_opponent2 = 3;
                                    Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
                                }
                            }
                        }
                        else if(mcqueen_designer_AI.opponent2_speed_inc>=MAX_SPEED_OPPONENT2/2 && mcqueen_designer_AI.opponent2_speed_inc<MAX_SPEED_OPPONENT2) {
                            Iterator<Integer> dangerous_points = dangerous_points_MapLine.iterator();
                            if(dangerous_points.hasNext()){
                                Integer dangerous_point = dangerous_points.next();
                                if(pWaypointIndex==dangerous_point.intValue()) {
                                    mcqueen_designer_AI.AI_action_opponent2 = 2;
                                    Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
                                }
                            }
                        }
                        else if(mcqueen_designer_AI.opponent2_speed_inc>=8 && mcqueen_designer_AI.opponent2_speed_inc < MAX_SPEED_OPPONENT2/2) {
                            mcqueen_designer_AI.AI_action_opponent2 = 0;
                            Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
                        }
                        else if(mcqueen_designer_AI.opponent2_speed_inc>=0 && mcqueen_designer_AI.opponent2_speed_inc<8) {
                            mcqueen_designer_AI.AI_action_opponent2 = 1;
                            Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                        }
                    }

                    @Override
                    public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

                    }

                    @Override
                    public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                        // Called once per loop of the path, that is once per lap. At 10 laps the
                        // race stops and the lose screen, vibration and sound start. The sound is
                        // skipped if it is null or already playing.
                        lap_number_opponent2++;
                        if(lap_number_opponent2>=10){
                            you_lose.setAlpha(0);
                            you_lose.setVisible(true);
                            you_lose.fadeIn();
                            vibration.vibrate(600);
                            StopDisable_race();
                            if(lose!=null&&!lose.isPlaying()) {
                                lose.start();
                            }
                        }
                    }

                },
                EaseLinear.getInstance());

        // Same path and duration as the car, so the smoke marker traces the path point itself. The
        // emitters and the collision box follow this marker instead of the car, whose position is
        // shifted every frame.
        smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(
                opponent2_raceTrack_MapLine.size()*2.0f, opponent2_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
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

                },
                EaseLinear.getInstance());
        opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
        opponent2.oAction_start_time=System.currentTimeMillis();
        smoke_opponent2.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));
        opponent2.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {

            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // Moves the car back by half its size so the path point falls at its centre rather
                // than its corner.
                opponent2.setPosition(opponent2.getX() - (opponent2.getWidth() * 0.5f), opponent2.getY() - (opponent2.getHeight() * 0.5f));
                opponent2_emitter.setCenter(smoke_opponent2.getX()-11,smoke_opponent2.getY()-11);
                opponent2_engine_fire_emitter.setCenter(smoke_opponent2.getX()-11,smoke_opponent2.getY()-11);
                collBox_opponent2.setPosition(smoke_opponent2.getX()-(opponent2.getWidth() * 0.5f), smoke_opponent2.getY()-(opponent2.getHeight() * 0.5f));
                opponent2_particle.setVisible(true);
                Game_Scene.sortChildren();
                // Speed logic runs at most once per 100 ms, because opponent2_cTime is pushed 100
                // ms ahead after each pass. At +1.2 per pass, normal acceleration adds about 12
                // per second.
                if(mcqueen_designer_AI.opponent2_cTime<=System.currentTimeMillis()){
                    if(isRaceEnabled) {
                        switch (mcqueen_designer_AI.AI_action_opponent2) {
                            case 0://Accelerate normally
                                // The check runs before adding, so speed can go over max for one
                                // pass before it is clamped. Worked example: max 20, speed 19.5
                                // gives 20.7, then 20 on the next pass.
                                if(mcqueen_designer_AI.opponent2_speed_inc<=MAX_SPEED_OPPONENT2)
                                    mcqueen_designer_AI.opponent2_speed_inc += 1.2f;
                                else
                                    mcqueen_designer_AI.opponent2_speed_inc=MAX_SPEED_OPPONENT2;
                                opponent2.stopAnimation(0);
                                opponent2_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 1://Accelerate fast
                                if(mcqueen_designer_AI.opponent2_speed_inc<=MAX_SPEED_OPPONENT2)
                                    mcqueen_designer_AI.opponent2_speed_inc += 1.5f;
                                else
                                    mcqueen_designer_AI.opponent2_speed_inc=MAX_SPEED_OPPONENT2;
                                opponent2.stopAnimation(0);
                                opponent2_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 2://Brake normally
                                mcqueen_designer_AI.opponent2_speed_inc -= 0.6f;
                                opponent2.stopAnimation(1);
                                opponent2_particle.setParticlesSpawnEnabled(false);
                                break;
                            case 3://Brake fast
                                mcqueen_designer_AI.opponent2_speed_inc -= 0.9f;
                                opponent2.stopAnimation(1);
                                opponent2_particle.setParticlesSpawnEnabled(false);
                                break;
                        }
                        // Floor: any speed below 1.7 is reset to 1.0 and the car keeps updating.
                        // Worked example: 2.0 braked by 0.6 gives 1.4, which becomes 1.0.
                        if(mcqueen_designer_AI.opponent2_speed_inc-0.7f<1.0f){
                            mcqueen_designer_AI.opponent2_speed_inc=1.0f;
                            opponent2.setIgnoreUpdate(false);
                        }
                        else
                            opponent2.setIgnoreUpdate(false);
                        // Both modifiers get the same speed, so the smoke marker stays on the
                        // car's point of the shared path.
                        opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
                        smoke_opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
                    }
                    //CHECK FOR ENABLE PARTICLE ENGINE EFFECTS
                    if(mcqueen_designer_AI.opponent2_speed_inc>=MAX_SPEED_OPPONENT2-4) {
                        opponent2_engine_fire_particle.setVisible(true);
                        opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);
                    }
                    else {
                        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
                        opponent2_particle.setVisible(true);
                    }
                    mcqueen_designer_AI.opponent2_cTime=System.currentTimeMillis()+100;
                }
            }
        });
    }

	/**
	 * Builds the second opponent on the right lane: a path offset from the race track, engine
	 * particles, body, smoke marker and collision box, and the per-frame AI that sets its speed.
	 */
	// Create the second opponent on the right lane.
	public static void create_opponent2_right(
			final ArrayList<Line> track_raceTrack_MapLine, LayoutGameActivity cActivity) {

		// Path of the opponent, parallel to the race track.
		ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();

		// Start point.
		float x_start = 0;
		float y_start = 0;

		// End point.
		float x_end = 0;
		float y_end = 0;

		// Final enpoint.
		float x_end_finish = 0;
		float y_end_finish = 0;

		double oponnent2_x;
		double oponnent2_y;

		// Iterate on track.
		for (Line mcqueen_designer_raceTrack_MapLine : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag,
					"-------------------------------------------------");

			float angle = com.caltetec.designer.mcqueen_TrigonometryBasics.getTargetAngle(
					mcqueen_designer_raceTrack_MapLine.getX1(),
					mcqueen_designer_raceTrack_MapLine.getY1(), 0,
					mcqueen_designer_raceTrack_MapLine.getX2(),
					mcqueen_designer_raceTrack_MapLine.getY2());

			float x_source0 = mcqueen_designer_raceTrack_MapLine.getX1();
			float y_source0 = mcqueen_designer_raceTrack_MapLine.getY1();
			float x_destination0 = mcqueen_designer_raceTrack_MapLine.getX2();
			float y_destination0 = mcqueen_designer_raceTrack_MapLine.getY2();

			// Fix the colinearity of the points.
			if (x_source0 == x_destination0) {
				x_destination0++;
			}

			// A horizontal segment would make the denominator y_source0 - y_destination0 below
			// zero; this shifts the copy by one unit. The nudges change only these local copies,
			// never the track Line.
			if (y_source0 == y_destination0) {
				y_destination0++;
			}

			if (x_source0 == y_source0) {
				y_source0++;
			}

			if (x_destination0 == y_destination0) {
				y_destination0++;
			}

			if (x_source0 == y_destination0) {
				y_destination0++;
			}

			if (x_destination0 == y_source0) {
				y_source0++;
			}
			
			Log.d(mcqueen_game_commons.cTag, "Data source:"+
					mcqueen_designer_raceTrack_MapLine.getX1()+"-"+
					mcqueen_designer_raceTrack_MapLine.getY1()+"-"+
					mcqueen_designer_raceTrack_MapLine.getX2()+"-"+
					mcqueen_designer_raceTrack_MapLine.getY2()
					);
			
			Log.d(mcqueen_game_commons.cTag, "Data angle :"+angle);
			
			
			// x is the slope of the perpendicular, (x2-x1)/(y1-y2), and (1, x)/sqrt(1+x^2) is a
			// unit step along it. For (100,200)->(130,160): x = 30/40 = 0.75, sqrt(1.5625) = 1.25,
			// so the point is (100+68, 200+51), exactly 85 away.
			if (angle >= 0) {
				// Point at distance_op2_right on the perpendicular to the line.
				double x = (x_destination0 - x_source0) / (y_source0 - y_destination0);		
				oponnent2_x = x_source0 + distance_op2_right
						/ (Math.sqrt(1 + Math.pow(x, 2)));
				oponnent2_y = y_source0 + distance_op2_right * x
						/ (Math.sqrt(1 + Math.pow(x, 2)));
				
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
				
			} else {
				// Point at distance_op2_right on the perpendicular to the line, other side.
				double x = (x_destination0 - x_source0) / (y_source0 - y_destination0);
				// Same unit step subtracted, so the point lands on the opposite side of the
				// segment when the angle is negative.
				oponnent2_x = x_source0 - distance_op2_right / (Math.sqrt(1 + Math.pow(x, 2)));
				oponnent2_y = y_source0 - distance_op2_right * x/ (Math.sqrt(1 + Math.pow(x, 2)));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
			}

			// Begin.
			if (track_raceTrack_MapLine
					.indexOf(mcqueen_designer_raceTrack_MapLine) == 0) {
				// The first offset point is both the start of the chain and the target of the
				// closing line, so the lane forms a loop.
				x_start = (float) oponnent2_x;
				y_start = (float) oponnent2_y;

				x_end_finish = (float) oponnent2_x;
				y_end_finish = (float) oponnent2_y;
			}

			// Middle.
			else {
				// Each later offset point closes a line from the previous one, so N track lines
				// give N-1 lines here plus the finish line: N in all.
				x_end = (float) oponnent2_x;
				y_end = (float) oponnent2_y;

				Line Oponnent2_LinePath = new Line(x_start, y_start, x_end,
						y_end);
				Oponnent2_LinePath.setLineWidth(1);
				Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
				Oponnent2_LinePath.setZIndex(12);
				Game_Scene.attachChild(Oponnent2_LinePath);

				opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

				x_start = x_end;
				y_start = y_end;
			}
		}

		// Finish.
		Line Oponnent2_LinePath = new Line(x_end, y_end, x_end_finish,
				y_end_finish);
		Oponnent2_LinePath.setLineWidth(1);
		Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
		Oponnent2_LinePath.setZIndex(12);
		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
		Game_Scene.attachChild(Oponnent2_LinePath);

		// Get first line to start with.
		Line first_Line = opponent2_raceTrack_MapLine.get(0);

		// Particles for the engine.
		opponent2_emitter = new PointParticleEmitter(0,
				0);

		// Asset names end in a random digit from 0 to 7. The region is placed at x=100 in the
		// shared atlas, so it must not overlap the other regions loaded into it (125, 121 and 181
		// below).
		opponent2_particle = new ParticleSystem(
				opponent2_emitter,
				30,
				40,
				200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, 
						cActivity,
						Designer_path
								+ "fx/fast_engine/eng" + rand.nextInt(8)
								+ ".png", 100, 0));

		// Particles for the engine behavior.
		opponent2_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE);
		// Additive blending with GL_ONE brightens the spots where particles overlap.
		opponent2_particle
				.addParticleInitializer(new VelocityInitializer(0, 0,
						0, 0));
		opponent2_particle
				.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent2_particle
				.addParticleInitializer(new RotationInitializer(0.0f,
						360.0f));
		opponent2_particle.addParticleInitializer(new ColorInitializer(0.6f,
				0.6f, 0.6f));

		// Particles expire at 1.5 s, so this 0-4 s scale ramp only reaches about 0.8 + 0.9 * 1.5 /
		// 4 = 1.14 before they die.
		opponent2_particle
				.addParticleModifier(new ScaleModifier(0.8f,
						1.7f, 0, 4));
		opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(
				1.0f, 0.0f, 0.5f, 1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0.0f,
				1.0f, 1.5f, 1.5f));
		opponent2_particle.setZIndex(14);

		// Particles for super engine.
		opponent2_engine_fire_emitter = new PointParticleEmitter(0,
				0);
		opponent2_engine_fire_particle = new ParticleSystem(
				opponent2_engine_fire_emitter,
				50,
				80,
				200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, 
						cActivity,
						Designer_path
								+ "fx/special_engines/eng" + rand.nextInt(8)
								+ ".png", 125, 0));

		// Particles for super engine behavior.
		opponent2_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE);
		opponent2_engine_fire_particle
				.addParticleInitializer(new VelocityInitializer(0, 0,
						0, 0));
		opponent2_engine_fire_particle
				.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent2_engine_fire_particle
				.addParticleInitializer(new RotationInitializer(0.0f,
						360.0f));
		opponent2_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f,
				0.6f, 0.6f));

		opponent2_engine_fire_particle
				.addParticleModifier(new ScaleModifier(1,
						1.7f, 0, 4));
		opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(
				1.0f, 0.0f, 0.5f, 1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f,
				1.0f, 1.5f, 1.5f));
		opponent2_engine_fire_particle.setZIndex(14);
		// Fire stays off until the speed comes within 4 of MAX_SPEED_OPPONENT2, as checked in the
		// update handler.
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

		opponent2 = new mcqueen_designer_animated_part(
				com.caltetec.commons.mcqueen_game_commons.get_id(), 15, first_Line.getX1() - 30,
				first_Line.getY1() - 30,
				com.caltetec.commons.mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
								+ "cars/body"
								+ getRandomElement(Array_body_numbers)
								+ ".png", 121, 0, 1, 2, cActivity),
				1, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);

		// Initial heading comes from the second lane line, with 270 as the angle offset, the same
		// value the waypoint listener uses.
		opponent2.setRotation(com.caltetec.designer.mcqueen_TrigonometryBasics
				.getTargetAngle(
						opponent2_raceTrack_MapLine.get(1).getX1(),
						opponent2_raceTrack_MapLine.get(1).getY1(),
						270,
						opponent2_raceTrack_MapLine.get(1).getX2(),
						opponent2_raceTrack_MapLine.get(1).getY2()));

		opponent2.detachSelf(); // Detach temporally to attachChild on the raceTrack.
		opponent2.setIgnoreUpdate(true); // Ignore updates until the race moves it.

		// Smoke opponent2...
		smoke_opponent2 = new mcqueen_designer_animated_part(
				com.caltetec.commons.mcqueen_game_commons.get_id(), 10, 0, 0,
				com.caltetec.commons.mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
						+ "trans_marker.png", 0, 0, 1, 1, cActivity),
						1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
		smoke_opponent2.detachSelf();
		smoke_opponent2.setIgnoreUpdate(true);

		// CollBox opponent2...
		collBox_opponent2 = new mcqueen_designer_animated_part(
				com.caltetec.commons.mcqueen_game_commons.get_id(),7, first_Line.getX1() - 30,
				first_Line.getY1() - 30,
				com.caltetec.commons.mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
						+ "collbox.png", 181, 0, 1, 1, cActivity),
						1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
		collBox_opponent2
		.setRotation(com.caltetec.designer.mcqueen_TrigonometryBasics.getTargetAngle(
				opponent2_raceTrack_MapLine.get(1).getX1(),
				opponent2_raceTrack_MapLine.get(1).getY1(), 270,
				opponent2_raceTrack_MapLine.get(1).getX2(),
				opponent2_raceTrack_MapLine.get(1).getY2()));

		collBox_opponent2.detachSelf();

		// Attach to the Scene.
		Game_Scene.attachChild(opponent2);
		Game_Scene.attachChild(smoke_opponent2);
		Game_Scene.attachChild(collBox_opponent2);
		// Reattaching everything and sorting once puts the lane lines, particles and parts in
		// z-index order.
		Game_Scene.sortChildren();

		// One point per lane line start plus the closing point back to first_Line: 20 lines give
		// 21 points.
		final mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(
				opponent2_raceTrack_MapLine.size() + 1);

		// Filling the Path accordingly to our Map points.
		for (Line mcqueen_designer_raceXMap : opponent2_raceTrack_MapLine) {
			opponent2_Path.to(mcqueen_designer_raceXMap.getX1(),
					mcqueen_designer_raceXMap.getY1());
		}

		{
			// Less than ideal: Force the Animated car in the original place.
			opponent2_Path.to(first_Line.getX1(),first_Line.getY1());
		}

		// Body path modifiers.
		opponent2_cPM = new mcqueen_BezierCustomPathModifier(
				opponent2_raceTrack_MapLine.size() * 2.0f,
				opponent2_Path,
				null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

					@Override
					public void onPathStarted(
							mcqueen_BezierPathModifier pPathModifier,
							IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							mcqueen_BezierPathModifier pPathModifier,
							IEntity pEntity, int pWaypointIndex) {
						// Waypoint i runs from the start of line i to the start of line i+1. The
						// last one returns to first_Line, so the index stays within the list.
						Line mcqueen_designer_raceXMap_MapLine = opponent2_raceTrack_MapLine
								.get(pWaypointIndex);
						opponent2
						.setRotation(com.caltetec.designer.mcqueen_TrigonometryBasics.getTargetAngle(
								mcqueen_designer_raceXMap_MapLine.getX1(),
								mcqueen_designer_raceXMap_MapLine.getY1(),
								270,
								mcqueen_designer_raceXMap_MapLine.getX2(),
								mcqueen_designer_raceXMap_MapLine.getY2()));

						collBox_opponent2
						.setRotation(com.caltetec.designer.mcqueen_TrigonometryBasics.getTargetAngle(
								mcqueen_designer_raceXMap_MapLine.getX1(),
								mcqueen_designer_raceXMap_MapLine.getY1(),
								270,
								mcqueen_designer_raceXMap_MapLine.getX2(),
								mcqueen_designer_raceXMap_MapLine.getY2()));

						// Only the first dangerous point is checked.
						if (mcqueen_designer_AI.opponent2_speed_inc >= MAX_SPEED_OPPONENT2) {
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								Integer integer = iterator.next();
								if (pWaypointIndex == integer) {
									mcqueen_designer_AI.AI_action_opponent2 = 3;
									Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
								}
							}
						} else if (mcqueen_designer_AI.opponent2_speed_inc >= MAX_SPEED_OPPONENT2 / 2
								&& mcqueen_designer_AI.opponent2_speed_inc < MAX_SPEED_OPPONENT2) {
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								Integer integer = iterator.next();
								if (pWaypointIndex == integer) {
									mcqueen_designer_AI.AI_action_opponent2 = 2;
									Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
								}
							}
						} else if (mcqueen_designer_AI.opponent2_speed_inc >= 8
								&& mcqueen_designer_AI.opponent2_speed_inc < MAX_SPEED_OPPONENT2 / 2) {
							mcqueen_designer_AI.AI_action_opponent2 = 0;
							Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
						} else if (mcqueen_designer_AI.opponent2_speed_inc >= 0
								&& mcqueen_designer_AI.opponent2_speed_inc < 8) {
							mcqueen_designer_AI.AI_action_opponent2 = 1;
							Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
						}

					}

					@Override
					public void onPathWaypointFinished(
							mcqueen_BezierPathModifier pPathModifier,
							IEntity pEntity, int pWaypointIndex) {

					}

					@Override
					public void onPathFinished(
							mcqueen_BezierPathModifier pPathModifier,
							IEntity pEntity) {
						// The LoopEntityModifier restarts the path, so this runs once per lap.
						lap_number_opponent2++;

						// The tenth lap ends the race; you_lose and vibration must already be set
						// by then, since only lose is null-checked.
						if (lap_number_opponent2 >= 10) {

							// Show the You Lose message.
							you_lose.setAlpha(0);
							you_lose.setVisible(true);
							you_lose.fadeIn();
							vibration.vibrate(600);

							// Pause engine.
							StopDisable_race();

							if (lose != null && !lose.isPlaying()) {
								lose.start();
							}
						}
					}
				}, EaseLinear.getInstance());

		smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(
				opponent2_raceTrack_MapLine.size() * 2.0f,
				opponent2_Path,
				null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

					@Override
					public void onPathStarted(
							mcqueen_BezierPathModifier pPathModifier,
							IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							mcqueen_BezierPathModifier pPathModifier,
							IEntity pEntity, int pWaypointIndex) {

					}

					@Override
					public void onPathWaypointFinished(
							mcqueen_BezierPathModifier pPathModifier,
							IEntity pEntity, int pWaypointIndex) {

					}

					@Override
					public void onPathFinished(
							mcqueen_BezierPathModifier pPathModifier,
							IEntity pEntity) {
					}
				}, EaseLinear.getInstance());

		opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
		opponent2.oAction_start_time = System.currentTimeMillis();
		smoke_opponent2
		.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));

		// Moving opponent2 to keep all clean.
		opponent2.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Fix rotation offsets according to the AnchorX and AnchorY.
				opponent2.setPosition(opponent2.getX()- opponent2.getWidth() * 0.5f, opponent2.getY()- opponent2.getHeight() * 0.5f);
				// Emitters and collision box follow the smoke marker, which runs the same path at
				// the same speed as the car.
				opponent2_emitter.setCenter(
						smoke_opponent2.getX() - 11,
						smoke_opponent2.getY() - 11);
				opponent2_engine_fire_emitter.setCenter(
						smoke_opponent2.getX() - 11,
						smoke_opponent2.getY() - 11);
				collBox_opponent2.setPosition(smoke_opponent2.getX() - opponent2.getWidth() * 0.5f,
						smoke_opponent2.getY() - opponent2.getHeight() * 0.5f);

				opponent2_particle.setVisible(true);

				Game_Scene.sortChildren();

				// AI steps run at most once every 100 ms (see the reset below), so +1.2 per step
				// is about +12 per second.
				if (mcqueen_designer_AI.opponent2_cTime <= System
						.currentTimeMillis()) {

					if (isRaceEnabled) {

						switch (mcqueen_designer_AI.AI_action_opponent2) {
						case 0:
							// Accelerate.
							if (mcqueen_designer_AI.opponent2_speed_inc <= MAX_SPEED_OPPONENT2) {
								mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc + 1.2f;

							} else {
								mcqueen_designer_AI.opponent2_speed_inc = MAX_SPEED_OPPONENT2;
							}

							opponent2.stopAnimation(0);
							opponent2_particle.setParticlesSpawnEnabled(true);

							break;
						case 1:
							// Accelerate Faster.
							if (mcqueen_designer_AI.opponent2_speed_inc <= MAX_SPEED_OPPONENT2) {
								mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc + 1.5f;

							} else {
								mcqueen_designer_AI.opponent2_speed_inc = MAX_SPEED_OPPONENT2;
							}

							opponent2.stopAnimation(0);
							opponent2_particle.setParticlesSpawnEnabled(true);

							break;

						case 2:
							mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc - 0.6f;
							opponent2.stopAnimation(1);
							opponent2_particle.setParticlesSpawnEnabled(false);

							break;
						case 3:
							mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc - 0.9f;
							opponent2.stopAnimation(1);
							opponent2_particle.setParticlesSpawnEnabled(false);

							break;
						}

						// Below 1.7 the speed is pinned to 1 and the car keeps updating at that
						// speed.
						if (mcqueen_designer_AI.opponent2_speed_inc - 0.7f < 1) {
							mcqueen_designer_AI.opponent2_speed_inc = 1;
							opponent2.setIgnoreUpdate(false);

						} else {
							opponent2.setIgnoreUpdate(false);
						}

						// Both modifiers get the same speed so the marker, emitters and collision
						// box stay on the car.
						opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
						smoke_opponent2_cPM
						.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);

					}

					// This check runs even while the race is disabled, so the fire effect still
					// tracks the current speed.
					if (mcqueen_designer_AI.opponent2_speed_inc >= (MAX_SPEED_OPPONENT2 - 4)) {
						opponent2_engine_fire_particle.setVisible(true);
						opponent2_engine_fire_particle
						.setParticlesSpawnEnabled(true);
					} else {
						opponent2_engine_fire_particle
						.setParticlesSpawnEnabled(false);
						opponent2_particle.setVisible(true); 
					}

					mcqueen_designer_AI.opponent2_cTime = System.currentTimeMillis() + 100;

				}
			}
		});
	}

	/**
	 * Static state and setup for the third opponent car: its lane, particles, path modifiers and
	 * per-frame AI. Game_Scene and rand must be set before create_opponent3_left is called.
	 */
	/**
	 * Builds the opponent's lane next to the given track, then its sprites, particles and looping
	 * path. The track needs at least two lines, because the second lane line is read for the start
	 * rotation.
	 */
	public static void create_opponent3_left(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity){
		float startX=0,startY=0,lastX=0,lastY=0,x1_first=0,y1_first=0;
		ArrayList<Line> opponent3_raceTrack_MapLine = new ArrayList<Line>();
		for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			double x3,y3;
			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();
			// The y1==y2 nudge keeps the divisor of the slope below from being zero on horizontal
			// lines. Later nudges can move y1 or y2 again.
			if(x1==x2){x2+=1;}
			if(y1==y2){y2+=1;} 
			if(x1==y1){y1+=1;}
			if(x2==y2){y2+=1;}
			if(x1==y2){y2+=1;} 
			if(x2==y1){y1+=1;}
			Log.d(mcqueen_game_commons.cTag, "Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :"+angle);
			if(angle<0){
				// This is the slope of the normal to the segment, so the offset direction is (1,
				// x) and its length is distance_op3_left. For example, (0,0)->(100,100) gives x =
				// -1, so the offset is about (+60.1, -60.1).
				double x = (x2-x1)/(y1-y2);
				//parallel offset
				x3 = x1+(distance_op3_left/Math.sqrt(1+Math.pow(x,2)));
				y3 = y1+((distance_op3_left*x)/Math.sqrt(1+Math.pow(x,2)));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
			}else{
				double x = (x2-x1)/(y1-y2);
				//parallel offset
				x3 = x1-(distance_op3_left/Math.sqrt(1+Math.pow(x,2)));
				y3 = y1-((distance_op3_left*x)/Math.sqrt(1+Math.pow(x,2)));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
			}

			// Only segment start points are offset. Each lane line joins the previous offset start
			// to this one, so N track lines give N-1 lines here plus the closing line below.
			if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
				startX = (float)x3;
				startY = (float)y3;
				x1_first = (float)x3;
				y1_first = (float)y3;
			}else{
				lastX = (float)x3;
				lastY = (float)y3;
				Line Oponnent2_LinePath = new Line(startX, startY, lastX, lastY);
				Oponnent2_LinePath.setLineWidth(1);
				Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
				Oponnent2_LinePath.setZIndex(12);
				Game_Scene.attachChild(Oponnent2_LinePath);
				opponent3_raceTrack_MapLine.add(Oponnent2_LinePath);
				startX = lastX;
				startY = lastY;
			}
		}

		// This closes the loop back to the first offset point. With an empty track it is a
		// zero-length line at (0,0).
		Line Oponnent2_LinePath = new Line(lastX, lastY, x1_first, y1_first);
		Oponnent2_LinePath.setLineWidth(1);
		Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
		Oponnent2_LinePath.setZIndex(12);
		opponent3_raceTrack_MapLine.add(Oponnent2_LinePath);

		Game_Scene.attachChild(Oponnent2_LinePath);

		final Line dusk_start = opponent3_raceTrack_MapLine.get(0);
		opponent3_emitter = new PointParticleEmitter(0, 0);
		opponent3_particle = new ParticleSystem(
				opponent3_emitter, 30f, 40f, 200, 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/fast_engine/eng"+(rand.nextInt(8))+".png", 150, 0));
		// Additive blending, so overlapping smoke brightens.
		opponent3_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
		opponent3_particle.addParticleInitializer(new VelocityInitializer(0,0, 0, 0));
		opponent3_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent3_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent3_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent3_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
		opponent3_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent3_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent3_particle.addParticleModifier(new AlphaModifier(0, 1,1.5f, 1.5f));
		opponent3_particle.setZIndex(14);

		opponent3_engine_fire_emitter = new PointParticleEmitter(0, 0);
		opponent3_engine_fire_particle = new ParticleSystem(
				opponent3_engine_fire_emitter, 50f, 80f, 200, 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/special_engines/eng"+(rand.nextInt(8))+".png", 175, 0));
		opponent3_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
		opponent3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,0, 0, 0));
		opponent3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent3_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent3_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
		opponent3_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent3_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent3_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1,1.5f, 1.5f));
		opponent3_engine_fire_particle.setZIndex(14);
		// Fire starts off and is only enabled near top speed in the update handler.
		opponent3_engine_fire_particle.setParticlesSpawnEnabled(false);

		opponent3 = new mcqueen_designer_animated_part
				(mcqueen_game_commons.get_id(),15,
						dusk_start.getX1()-30,dusk_start.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion
						(Designer_Animations_textureatlas2, Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png", 350, 0,1,2,cActivity),
						1.0f, cActivity,mcqueen_game_commons.gEngine,60,120, 
						1,2,30l,1,true,0,0);
		opponent3.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent3_raceTrack_MapLine.get(1).getX1(), opponent3_raceTrack_MapLine.get(1).getY1(),270, opponent3_raceTrack_MapLine.get(1).getX2(), opponent3_raceTrack_MapLine.get(1).getY2()));
		// Detaching first lets the attachChild calls below succeed even if the entity already has
		// a parent.
		opponent3.detachSelf();
		// While updates are ignored, the path modifier and the handler registered below do not
		// run.
		opponent3.setIgnoreUpdate(true);

		smoke_opponent3 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),10,0,0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion( 
						Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0,1,1,cActivity), 1.0f, cActivity, mcqueen_game_commons.gEngine,1, 1, 1, 1,30l,1,true,0,0);
		smoke_opponent3.detachSelf();
		smoke_opponent3.setIgnoreUpdate(true);

		collBox_opponent3 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),7,
				dusk_start.getX1()-30,dusk_start.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"collbox.png", 181,0,1,1,cActivity), 
				1.0f, cActivity,mcqueen_game_commons.gEngine,60, 60, 1,1,30l,1,true,0,0);
		collBox_opponent3.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent3_raceTrack_MapLine.get(1).getX1(), opponent3_raceTrack_MapLine.get(1).getY1(),270, opponent3_raceTrack_MapLine.get(1).getX2(), opponent3_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent3.detachSelf();
		Game_Scene.attachChild(opponent3);
		Game_Scene.attachChild(smoke_opponent3);
		Game_Scene.attachChild(collBox_opponent3);
		Game_Scene.sortChildren();

		mcqueen_BezierPathModifier.BezierPath opponent3_Path;
		// There is one point per lane line start, plus a return to the first point so each lap
		// closes.
		opponent3_Path = new mcqueen_BezierPathModifier.BezierPath(opponent3_raceTrack_MapLine.size()+1);
		for (Line curr_Line : opponent3_raceTrack_MapLine) {
			opponent3_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		opponent3_Path.to(dusk_start.getX1(), dusk_start.getY1());

		// The first argument is 2 per lane line, so 20 lines give 40. Speed is then scaled by
		// setmSpeedModifier.
		opponent3_cPM = new mcqueen_BezierCustomPathModifier(opponent3_raceTrack_MapLine.size()*2f, opponent3_Path,
				null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {}
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				// Waypoint i runs from point i to point i+1, which is lane line i.
				Line currentLine = opponent3_raceTrack_MapLine.get(pWaypointIndex);
				opponent3.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),270, currentLine.getX2(), currentLine.getY2()));
				collBox_opponent3.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),270, currentLine.getX2(), currentLine.getY2()));
				// only the first dangerous point is checked
				if(mcqueen_designer_AI.opponent3_speed_inc>=MAX_SPEED_OPPONENT3){
					Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
					if (iterator.hasNext()) {
						Integer index = iterator.next();
						if(pWaypointIndex==index){
							mcqueen_designer_AI.AI_action_opponent3 = 3; 
							Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
						}
					}
				}else if(mcqueen_designer_AI.opponent3_speed_inc>=MAX_SPEED_OPPONENT3/2&&mcqueen_designer_AI.opponent3_speed_inc<MAX_SPEED_OPPONENT3){
					Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
					if (iterator.hasNext()) {
						Integer index = iterator.next();
						if(pWaypointIndex==index){
							mcqueen_designer_AI.AI_action_opponent3 = 2; 
							Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
						}
					}
				}else if(mcqueen_designer_AI.opponent3_speed_inc>=8&&mcqueen_designer_AI.opponent3_speed_inc<MAX_SPEED_OPPONENT3/2){
					mcqueen_designer_AI.AI_action_opponent3 = 0; 
					Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
				}else if(mcqueen_designer_AI.opponent3_speed_inc>=0&&mcqueen_designer_AI.opponent3_speed_inc<8){
					mcqueen_designer_AI.AI_action_opponent3 = 1; 
					Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
				}
			}
			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {}
			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				// The loop modifier restarts the path, so each completion counts one lap. Because
				// of >=, the lose sequence repeats on any lap after the tenth.
				lap_number_opponent3++;
				if(lap_number_opponent3>=10){
					you_lose.setAlpha(0);
					you_lose.setVisible(true);
					you_lose.fadeIn();
					vibration.vibrate(600);
					StopDisable_race();
					// The sound only starts if it is not already playing, so it never restarts
					// mid-play.
					if(lose!=null){if(!lose.isPlaying()){
						lose.start();
					}}	
				}
			}
		},EaseLinear.getInstance());
		// Same path, same duration and same speed as the car. The 1x1 marker therefore tracks the
		// unshifted path point that the emitters and collision box follow.
		smoke_opponent3_cPM = new mcqueen_BezierCustomPathModifier(opponent3_raceTrack_MapLine.size()*2f, opponent3_Path, 
				null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {}
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {}
			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {}
			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {}
		},EaseLinear.getInstance());

		opponent3.registerEntityModifier(new LoopEntityModifier(opponent3_cPM)); 
		opponent3.oAction_start_time = System.currentTimeMillis();
		smoke_opponent3.registerEntityModifier(new LoopEntityModifier(smoke_opponent3_cPM)); 
		opponent3.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() { 
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Shifts the sprite by half its size so it is centred on the path point. This
				// relies on the path modifier having set the point earlier in this frame.
				// Otherwise the shift would add up every frame.
				opponent3.setPosition(opponent3.getX() - opponent3.getWidth() * 0.5f,opponent3.getY() - opponent3.getHeight() * 0.5f);
				opponent3_emitter.setCenter(smoke_opponent3.getX() - 11f,smoke_opponent3.getY() - 11f);
				opponent3_engine_fire_emitter.setCenter(smoke_opponent3.getX() - 11f,smoke_opponent3.getY() - 11f);
				collBox_opponent3.setPosition(smoke_opponent3.getX() - opponent3.getWidth() * 0.5f,smoke_opponent3.getY() - opponent3.getHeight() * 0.5f);
				opponent3_particle.setVisible(true);
				Game_Scene.sortChildren();
				// Throttles the AI to one step per 100 ms. Per second this is about +12, +15, -6
				// or -9 speed for actions 0 to 3.
				if(mcqueen_designer_AI.opponent3_cTime<=System.currentTimeMillis()){
					if(isRaceEnabled){
						switch (mcqueen_designer_AI.AI_action_opponent3) {
						case 0:
							// The cap is checked before adding, so speed can sit up to 1.5 above
							// max for one tick. For example, with max 20, 19.5 becomes 21.0 and is
							// clamped back to 20 on the next tick.
							if(mcqueen_designer_AI.opponent3_speed_inc<=MAX_SPEED_OPPONENT3){
								mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc+1.2f;
							}else{
								mcqueen_designer_AI.opponent3_speed_inc=MAX_SPEED_OPPONENT3;
							}
							opponent3.stopAnimation(0);
							opponent3_particle.setParticlesSpawnEnabled(true);
							break;
						case 1:
							if(mcqueen_designer_AI.opponent3_speed_inc<=MAX_SPEED_OPPONENT3){
								mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc+1.5f;
							}else{
								mcqueen_designer_AI.opponent3_speed_inc=MAX_SPEED_OPPONENT3;
							}
							opponent3.stopAnimation(0); 
							opponent3_particle.setParticlesSpawnEnabled(true);
							break;
						case 2:
							mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc-0.6f;
							opponent3.stopAnimation(1);
							opponent3_particle.setParticlesSpawnEnabled(false);
							break;
						case 3:
							mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc-0.9f;
							opponent3.stopAnimation(1);
							opponent3_particle.setParticlesSpawnEnabled(false);
							break;
						default:
							break;
						}
						// The floor is 1. With 1.7 or less left after braking, for example 1.6,
						// speed is set to 1 and the car keeps moving at it.
						if((mcqueen_designer_AI.opponent3_speed_inc-0.7f)<1){
							mcqueen_designer_AI.opponent3_speed_inc=1;
							opponent3.setIgnoreUpdate(false);
						}else{
							opponent3.setIgnoreUpdate(false);
						}
						// Both modifiers get the same value so the marker stays in step with the
						// car.
						opponent3_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent3_speed_inc);
						smoke_opponent3_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent3_speed_inc);
					}
					// This runs even when the race is off. Fire shows within 4 of max, for example
					// from 16 with max 20.
					if(mcqueen_designer_AI.opponent3_speed_inc>=MAX_SPEED_OPPONENT3-4){
						opponent3_engine_fire_particle.setVisible(true);
						opponent3_engine_fire_particle.setParticlesSpawnEnabled(true);
					}else{
						// Spawning stops, but the fire stays visible, so live particles fade out
						// on their own.
						opponent3_engine_fire_particle.setParticlesSpawnEnabled(false);
						opponent3_particle.setVisible(true);
					}
					mcqueen_designer_AI.opponent3_cTime = System.currentTimeMillis() + 100l;
				}
			}
		});

	} //animations textureatlas

    /**
     * Builds the opponent's lane parallel to the track at distance_op3_right, draws it, and sets
     * up the car, its markers, its effects and its path-driven AI. Game_Scene and rand must be
     * assigned before this is called.
     */
    public static void create_opponent3_right(
            ArrayList<Line> track_raceTrack_MapLine,
            LayoutGameActivity cActivity) {
        Line curr_Line;
        Line Oponnent_LinePath;
        ArrayList<Line> opponent3_raceTrack_MapLine = new ArrayList<Line>();
        float Line_startpoint_X = 0.0f, Line_startpoint_Y = 0.0f;
        float Line_endpoint_X = 0.0f, Line_endpoint_Y = 0.0f;
        float line_start_x_uninterrupted = 0.0f, line_start_y_uninterrupted = 0.0f;
        for (Iterator<Line> Line_Iterator = track_raceTrack_MapLine.iterator(); Line_Iterator.hasNext();) {
            curr_Line = Line_Iterator.next();
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            float op3_angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0.0f,
                    curr_Line.getX2(), curr_Line.getY2());

            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            // nudge equal coordinates apart so the slope below never divides by zero
            if (x1 == x2) {
                x2 += 1.0f;
            }
            if (y1 == y2) {
                y2 += 1.0f;
            }
            // These checks compare an x with a y. Only the local copies used for the offset are
            // changed; op3_angle and the "Data source" log use the original coordinates.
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
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + op3_angle);

            // point shifted perpendicular to the track line by distance_op3_right
            double x;
            float point_X;
            float point_Y;
            // The sign of op3_angle picks which of the two perpendicular directions the offset
            // goes, so the lane stays on one side of the track as the heading turns.
            if (op3_angle >= 0.0f) {
                // Slope of the perpendicular: the direction (1, x) has zero dot product with the
                // segment. For example, start (10,20) and end (50,20): y2 is nudged to 21, so x =
                // 40 / -1 = -40, sqrt(1 + 1600) ≈ 40.01, and this branch gives about (11.25,
                // -29.99), 50 units from the start point.
                x = (x2 - x1) / (y1 - y2);
                point_X = (float) ((distance_op3_right / Math.sqrt(1 + Math.pow(x, 2))) + x1);
                point_Y = (float) ((distance_op3_right * x / Math.sqrt(1 + Math.pow(x, 2))) + y1);
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            } else {
                x = (x2 - x1) / (y1 - y2);
                point_X = (float) (x1 - (distance_op3_right / Math.sqrt(1 + Math.pow(x, 2))));
                point_Y = (float) (y1 - (distance_op3_right * x / Math.sqrt(1 + Math.pow(x, 2))));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            }

            // Each track line gives one offset point, taken from its start. The first point only
            // opens the lane; each later point closes a segment from the previous one. So n track
            // lines give n-1 segments here plus the closing one. With a single track line the end
            // point is never set, and the closing line starts at (0, 0).
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                Line_startpoint_X = point_X;
                Line_startpoint_Y = point_Y;
                line_start_x_uninterrupted = point_X;
                line_start_y_uninterrupted = point_Y;
            } else {
                Line_endpoint_X = point_X;
                Line_endpoint_Y = point_Y;
                Oponnent_LinePath = new Line(Line_startpoint_X, Line_startpoint_Y, Line_endpoint_X, Line_endpoint_Y);
                Oponnent_LinePath.setLineWidth(1.0f);
                Oponnent_LinePath.setColor(Lane_R, Lane_G, Lane_B);
                Oponnent_LinePath.setZIndex(12);
                Game_Scene.attachChild(Oponnent_LinePath);
                opponent3_raceTrack_MapLine.add(Oponnent_LinePath);
                Line_startpoint_X = Line_endpoint_X;
                Line_startpoint_Y = Line_endpoint_Y;
            }
        }

        // close the lane back to its first point
        Oponnent_LinePath = new Line(Line_endpoint_X, Line_endpoint_Y, line_start_x_uninterrupted, line_start_y_uninterrupted);
        Oponnent_LinePath.setLineWidth(1.0f);
        Oponnent_LinePath.setColor(Lane_R, Lane_G, Lane_B);
        Oponnent_LinePath.setZIndex(12);
        opponent3_raceTrack_MapLine.add(Oponnent_LinePath);
        Game_Scene.attachChild(Oponnent_LinePath);

        // The opponent spawns at the offset point of the first track line, and the path closes
        // there.
        final Line firstLine = opponent3_raceTrack_MapLine.get(0);
        opponent3_emitter = new PointParticleEmitter(0, 0);
        // nextInt(8) picks one of the textures eng0 to eng7.
        opponent3_particle = new ParticleSystem(opponent3_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_designer_init_lev2.Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/fast_engine/eng" + rand.nextInt(8) + ".png", 150, 0));
        // Additive blending, so particles brighten what lies beneath them.
        opponent3_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent3_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent3_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent3_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent3_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        opponent3_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));

        opponent3_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent3_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent3_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));

        opponent3_particle.setZIndex(14);
        opponent3_engine_fire_emitter = new PointParticleEmitter(0, 0);
        opponent3_engine_fire_particle = new ParticleSystem(opponent3_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_designer_init_lev2.Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 175, 0));
        opponent3_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent3_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        opponent3_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));

        opponent3_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent3_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent3_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));

        opponent3_engine_fire_particle.setZIndex(14);
        // Engine fire starts off and is switched on only near top speed.
        opponent3_engine_fire_particle.setParticlesSpawnEnabled(false);

        opponent3 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1() - 30, firstLine.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                mcqueen_designer_init_lev2.Designer_Animations_textureatlas2,
                Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png",
                350,
                0, 1, 2,
                cActivity), 1f, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);

        opponent3.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
                opponent3_raceTrack_MapLine.get(1).getX1(),
                opponent3_raceTrack_MapLine.get(1).getY1(),
                270.0f,
                opponent3_raceTrack_MapLine.get(1).getX2(),
                opponent3_raceTrack_MapLine.get(1).getY2()));
        // Detached first so that attachChild below receives an entity with no parent.
        opponent3.detachSelf();
        opponent3.setIgnoreUpdate(true);
        smoke_opponent3 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        mcqueen_designer_init_lev2.Designer_Cars_textureatlas, Designer_path + "trans_marker.png",
                        0, 0, 1, 1,
                        cActivity),
                1f, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
        smoke_opponent3.detachSelf();
        smoke_opponent3.setIgnoreUpdate(true);
        collBox_opponent3 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1() - 30, firstLine.getY1() - 30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        mcqueen_designer_init_lev2.Designer_Cars_textureatlas, Designer_path + "collbox.png",
                        181,
                        0, 1, 1,
                        cActivity),
                1f, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
        collBox_opponent3.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
                opponent3_raceTrack_MapLine.get(1).getX1(),
                opponent3_raceTrack_MapLine.get(1).getY1(),
                270.0f,
                opponent3_raceTrack_MapLine.get(1).getX2(),
                opponent3_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent3.detachSelf();
        Game_Scene.attachChild(opponent3);
        Game_Scene.attachChild(smoke_opponent3);
        Game_Scene.attachChild(collBox_opponent3);
        // Applies the z-indexes set on the lane lines and particle systems to the draw order.
        Game_Scene.sortChildren();
        // One point per lane line plus the first point again to close the loop. For example, 4
        // lane lines give 5 points.
        final mcqueen_BezierPathModifier.BezierPath opponent3_Path = new mcqueen_BezierPathModifier.BezierPath(opponent3_raceTrack_MapLine.size() + 1);
        for (Iterator<Line> Path_Iterator = opponent3_raceTrack_MapLine.iterator(); Path_Iterator.hasNext();) {
            curr_Line = Path_Iterator.next();
            opponent3_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        // Returns to the lane's first point so each loop ends where it began.
        opponent3_Path.to(firstLine.getX1(), firstLine.getY1());

        // Car and smoke marker share the same path and arguments, and both get the same speed at
        // each tick, so the marker moves with the car.
        opponent3_cPM = new mcqueen_BezierCustomPathModifier(opponent3_raceTrack_MapLine.size() * 2, opponent3_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
                // pWaypointIndex indexes the lane lines, because the path has one point per lane
                // line start. Car and collision box get the same heading.
                Line currentLine = opponent3_raceTrack_MapLine.get(pWaypointIndex);
                opponent3.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
                        currentLine.getX1(),
                        currentLine.getY1(),
                        270.0f,
                        currentLine.getX2(),
                        currentLine.getY2()));
                collBox_opponent3.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
                        currentLine.getX1(),
                        currentLine.getY1(),
                        270.0f,
                        currentLine.getX2(),
                        currentLine.getY2()));
                // only the first dangerous point is checked
                if (mcqueen_designer_AI.opponent3_speed_inc >= MAX_SPEED_OPPONENT3) {
                    Iterator<Integer> dp_iterator = dangerous_points_MapLine.iterator();
                    if (dp_iterator.hasNext()) {
                        int val = dp_iterator.next();
                        if (pWaypointIndex == val) {
                            // 3 is the "Brake fast" case in the update handler's switch.
                            mcqueen_designer_AI.AI_action_opponent3 = 3;
                            Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
                        }
                    }
                } else if (mcqueen_designer_AI.opponent3_speed_inc >= MAX_SPEED_OPPONENT3 / 2 && mcqueen_designer_AI.opponent3_speed_inc < MAX_SPEED_OPPONENT3) {
                    Iterator<Integer> dp_iterator = dangerous_points_MapLine.iterator();
                    if (dp_iterator.hasNext()) {
                        int val = dp_iterator.next();
                        if (pWaypointIndex == val) {
                            mcqueen_designer_AI.AI_action_opponent3 = 2;
                            Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
                        }
                    }
                } else if (mcqueen_designer_AI.opponent3_speed_inc >= 8 && mcqueen_designer_AI.opponent3_speed_inc < MAX_SPEED_OPPONENT3 / 2) {
                    mcqueen_designer_AI.AI_action_opponent3 = 0;
                    Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
                } else if (mcqueen_designer_AI.opponent3_speed_inc >= 0 && mcqueen_designer_AI.opponent3_speed_inc < 8) {
                    mcqueen_designer_AI.AI_action_opponent3 = 1;
                    Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                }
            }

            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
                lap_number_opponent3++;
                // LoopEntityModifier restarts the path, so this runs once per lap. From the tenth
                // lap on, the lose sequence runs.
                if (lap_number_opponent3 >= 10) {
                    // Alpha is zeroed before showing, so the fade starts from transparent.
                    you_lose.setAlpha(0);
                    you_lose.setVisible(true);
                    you_lose.fadeIn();
                    vibration.vibrate(600);
                    StopDisable_race();
                    // The sound is optional, and it is not restarted while already playing.
                    if (lose != null) if (! lose.isPlaying()) lose.start();
                }
            }
        }, EaseLinear.getInstance());
        smoke_opponent3_cPM = new mcqueen_BezierCustomPathModifier(opponent3_raceTrack_MapLine.size() * 2, opponent3_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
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
        }, EaseLinear.getInstance());
        // The start time is taken right after the path loop is registered.
        opponent3.registerEntityModifier(new LoopEntityModifier(opponent3_cPM));
        opponent3.oAction_start_time = System.currentTimeMillis();
        smoke_opponent3.registerEntityModifier(new LoopEntityModifier(smoke_opponent3_cPM));
        opponent3.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                opponent3.setPosition(opponent3.getX() - opponent3.getWidth() * 0.5f, opponent3.getY() - opponent3.getHeight() * 0.5f);
                opponent3_emitter.setCenter(smoke_opponent3.getX() - 11, smoke_opponent3.getY() - 11);
                opponent3_engine_fire_emitter.setCenter(smoke_opponent3.getX() - 11, smoke_opponent3.getY() - 11);
                collBox_opponent3.setPosition(smoke_opponent3.getX() - opponent3.getWidth() * 0.5f, smoke_opponent3.getY() - opponent3.getHeight() * 0.5f);
                opponent3_particle.setVisible(true);
                Game_Scene.sortChildren();
                // The AI step runs at most once per 100 ms, not every frame, so the per-tick
                // changes of 1.2, 1.5, 0.6 and 0.9 are per 100 ms. For example, accelerating fast
                // from 1 reaches 8.5 after five ticks.
                if (mcqueen_designer_AI.opponent3_cTime <= System.currentTimeMillis()) {
                    if (isRaceEnabled) {
                        switch (mcqueen_designer_AI.AI_action_opponent3) {
                            case 0: //Accelerate
                                // The speed is only raised while at or below the cap, so it can
                                // overshoot once by one step and is clamped on the next tick. With
                                // a cap of 20: 19.5 becomes 21, then 20.
                                if (mcqueen_designer_AI.opponent3_speed_inc <= MAX_SPEED_OPPONENT3)
                                    mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc + 1.2f;
                                else mcqueen_designer_AI.opponent3_speed_inc = MAX_SPEED_OPPONENT3;
                                opponent3.stopAnimation(0);
                                opponent3_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 1: //Accelerate Fast
                                if (mcqueen_designer_AI.opponent3_speed_inc <= MAX_SPEED_OPPONENT3)
                                    mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc + 1.5f;
                                else mcqueen_designer_AI.opponent3_speed_inc = MAX_SPEED_OPPONENT3;
                                opponent3.stopAnimation(0);
                                opponent3_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 2: //Brake
                                mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc - 0.6f;
                                opponent3.stopAnimation(1);
                                opponent3_particle.setParticlesSpawnEnabled(false);
                                break;
                            case 3: //Brake fast
                                mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc - 0.9f;
                                opponent3.stopAnimation(1);
                                opponent3_particle.setParticlesSpawnEnabled(false);
                                break;
                            default:
                                break;
                        }

                        // Below 1.7 the speed is pinned to 1; the car's updates stay on either
                        // way.
                        if (mcqueen_designer_AI.opponent3_speed_inc - 0.7f < 1) {
                            mcqueen_designer_AI.opponent3_speed_inc = 1;
                            opponent3.setIgnoreUpdate(false);
                        } else opponent3.setIgnoreUpdate(false);
                        opponent3_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent3_speed_inc);
                        smoke_opponent3_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent3_speed_inc);
                    }
                    // The engine fire effect follows the speed whether or not the race is enabled;
                    // it spawns only within 4 of the cap.
                    if (mcqueen_designer_AI.opponent3_speed_inc >= MAX_SPEED_OPPONENT3 - 4) {
                        opponent3_engine_fire_particle.setVisible(true);
                        opponent3_engine_fire_particle.setParticlesSpawnEnabled(true);
                    } else {
                        opponent3_engine_fire_particle.setParticlesSpawnEnabled(false);
                        opponent3_particle.setVisible(true);
                    }

                    mcqueen_designer_AI.opponent3_cTime = System.currentTimeMillis() + 100L;
                }
            }

            @Override
            public void reset() {

            }
        });

    }

	/**
	 * Builds the level-two opponent: a lane offset from the track, the waypoint and grass sprites, the
	 * car, a smoke marker, a collision box, particles, and the AI that sets its speed per waypoint.
	 */
	
public static void create_opponent4_left(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity) {
      ArrayList<Line> opponent4_raceTrack_MapLine=new ArrayList<Line>();
      float startX=0;    
      float startY=0;  
      float lastX=0; 
      float lastY=0;
      float initialDownX = 0;
      float initialDownY = 0;
      for(Line curr_Line : track_raceTrack_MapLine) {
    		  Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
             float angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),0, curr_Line.getX2(),curr_Line.getY2());
             float x1=curr_Line.getX1(),y1=curr_Line.getY1(),x2=curr_Line.getX2(),y2=curr_Line.getY2();
            
           
         	  // Nudging y2 when y1 == y2 keeps (y1-y2) non-zero in the slope division below. These
         	  // nudges change only the local copies, never the track line itself.
         	  if(x1==x2){x2++;}
         	  if(y1==y2){y2++;}
         	  if(x1==y1){y1++;}
         	  if(x2==y2){y2++;}
         	  if(x1==y2){y2++;}
         	  if(x2==y1){y1++;}
         	  
            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            double oponnent2_x;
            double oponnent2_y;
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
            if(angle<0) {
            	// The offset point lies 115 units from (x1,y1) along (1, x), which is
            	// perpendicular to the segment, since (x2-x1) + x*(y2-y1) = 0. For example (0,0)
            	// to (100,-100) gives x = 1 and the point (81.3, 81.3). The angle sign picks which
            	// side of the track the lane runs on.
            	double x=(x2-x1)/(y1-y2);
        		 oponnent2_x = distance_op4_left/Math.sqrt(1+Math.pow(x,2.0d))+ x1;
	             oponnent2_y = distance_op4_left*x/Math.sqrt(1+Math.pow(x,2.0d))+ y1;	             
	             Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            	}           	
             else {
            	  double x=(x2-x1)/(y1-y2);
            	  oponnent2_x = x1-distance_op4_left/Math.sqrt(1+Math.pow(x,2.0d));
	               oponnent2_y = y1-distance_op4_left*x/Math.sqrt(1+Math.pow(x,2.0d));
	             Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            	}  
        	   // The first track line only seeds the start point. Each later line adds one lane
        	   // line from the previous offset point to its own. With N track lines the lane ends
        	   // up with N lines, counting the closing line below.
        	   if(track_raceTrack_MapLine.indexOf(curr_Line)==0) {  
               startX=(float)oponnent2_x;    
               startY=(float)oponnent2_y;
               initialDownX= (float)oponnent2_x;
               initialDownY=(float)oponnent2_y;	                
        	   }else {
        	       lastX=(float)oponnent2_x;
                   lastY=(float)oponnent2_y;  
        	   Line Oponnent2_LinePath=new Line(startX,startY,lastX,lastY);
               Oponnent2_LinePath.setLineWidth(1f);
               Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
               Oponnent2_LinePath.setZIndex(12);
               Game_Scene.attachChild(Oponnent2_LinePath); 
               opponent4_raceTrack_MapLine.add(Oponnent2_LinePath);
               startX=lastX;    
               startY=lastY;   
                }
        	    	  
          }
      	   Line Oponnent2_LinePath=new Line(lastX,lastY,initialDownX,initialDownY); //Close the circuit
           Oponnent2_LinePath.setLineWidth(1f);
           Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
           Oponnent2_LinePath.setZIndex(12);
           opponent4_raceTrack_MapLine.add(Oponnent2_LinePath);
           Game_Scene.attachChild(Oponnent2_LinePath); 
      mcqueen_PixelPerfectTiledTextureRegion waypoint_opponent4_texture= mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas,
      Designer_path+"track0_new.png",233,0,1,1,cActivity);
  		for(Line curr_Line : opponent4_raceTrack_MapLine) {
  			final int idx_opponent4=opponent4_raceTrack_MapLine.indexOf(curr_Line);
  			// Each waypoint sprite is centred on the start of its lane line.
  			mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, curr_Line.getX1()-waypoint_opponent4_texture.getWidth()/2,curr_Line.getY1()-waypoint_opponent4_texture.getWidth()/2,waypoint_opponent4_texture, 1,cActivity ,mcqueen_game_commons.gEngine, 90,90,1,1,100,5000,true,0,0); 
  			// Entry 0 takes its heading from entry 1, the same heading the car and collision box
  			// start with.
  			if(idx_opponent4==0)
  				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(idx_opponent4+1).getX1(),
  	  					 opponent4_raceTrack_MapLine.get(idx_opponent4+1).getY1(),270, opponent4_raceTrack_MapLine.get(idx_opponent4+1).getX2(),opponent4_raceTrack_MapLine.get(idx_opponent4+1).getY2()));
  			else
  			tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),270, curr_Line.getX2(),curr_Line.getY2()));
  			Game_Scene.attachChild(tTrack);	
  			// Z indexes only take effect after sorting, so track sprites (10) draw above grass
  			// (8).
  			Game_Scene.sortChildren();
  		}
  		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_grass= mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas,
  	      Designer_path+"grass0_new.png",0,0,1,1,cActivity);
  		for(Line curr_Line : opponent4_raceTrack_MapLine) {
  			final int idx_temp=opponent4_raceTrack_MapLine.indexOf(curr_Line);
  			mcqueen_designer_animated_part tGrass = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 8, curr_Line.getX1()-waypoint_texture_grass.getWidth()/2,curr_Line.getY1()-waypoint_texture_grass.getWidth()/2,waypoint_texture_grass, 1,cActivity ,mcqueen_game_commons.gEngine, 90,90,1,1,100,5000,true,0,0); 
  			if(idx_temp==0)
  				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(idx_temp+1).getX1(),
  	  					opponent4_raceTrack_MapLine.get(idx_temp+1).getY1(),270, opponent4_raceTrack_MapLine.get(idx_temp+1).getX2(),opponent4_raceTrack_MapLine.get(idx_temp+1).getY2()));
  			else
  			tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),270, curr_Line.getX2(),curr_Line.getY2()));
  			Game_Scene.attachChild(tGrass);	
  			Game_Scene.sortChildren();
  		}
        // The lane needs at least two lines: get(0) fails on an empty track and get(1) fails on a
        // single-line one.
        final Line firstLine = opponent4_raceTrack_MapLine.get(0);
        opponent4_emitter = new PointParticleEmitter(0,0);
        opponent4_particle = new ParticleSystem(
		  opponent4_emitter, 30f, 40f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity,Designer_path+"fx/fast_engine/eng"+rand.nextInt(8)+".png", 200, 0));
        opponent4_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		opponent4_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent4_particle.addParticleInitializer(new AccelerationInitializer(1,1));
		opponent4_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent4_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent4_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
		opponent4_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Particles fade out between 0.5 s and 1.5 s and expire at 1.5 s.
		opponent4_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent4_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		opponent4_particle.setZIndex(14);
		
		//	Opponent's engine fire
	
		opponent4_engine_fire_emitter = new PointParticleEmitter(0,0);
		opponent4_engine_fire_particle = new ParticleSystem(
				opponent4_engine_fire_emitter, 50f, 80f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity,Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 225, 0));
		opponent4_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		opponent4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		 opponent4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1,1));
		 opponent4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));	
		 opponent4_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		 opponent4_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
		 opponent4_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		 opponent4_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		 opponent4_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		 opponent4_engine_fire_particle.setZIndex(14);
		 // Fire stays off until the speed nears the maximum in the update handler.
		 opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);

		opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
	  	mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
		Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png",245,0,1,2,cActivity),
		1f, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
		opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(1).getX1(),
		  	 opponent4_raceTrack_MapLine.get(1).getY1(),270, opponent4_raceTrack_MapLine.get(1).getX2(),opponent4_raceTrack_MapLine.get(1).getY2()));
		  
		// AndEngine refuses to attach an entity that already has a parent. Detaching here lets the
		// attach calls below succeed whatever the constructor did.
		opponent4.detachSelf();
		opponent4.setIgnoreUpdate(true);//Disable the opponent's action for now
		
		smoke_opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0,
		        	      mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
		        	      Designer_path+"trans_marker.png",0,0,1,1,cActivity),
		        	      1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
		smoke_opponent4.detachSelf();
		smoke_opponent4.setIgnoreUpdate(true);//Disable the opponent's action for now
		
		collBox_opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1()-30, firstLine.getY1()-30,
	        	      mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
	        	      Designer_path+"collbox.png",181,0,1,1,cActivity),
	        	      1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
		collBox_opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(1).getX1(),
			  	 opponent4_raceTrack_MapLine.get(1).getY1(),270, opponent4_raceTrack_MapLine.get(1).getX2(),opponent4_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent4.detachSelf();
			
		Game_Scene.attachChild(opponent4);	//Add it to the scene		
		Game_Scene.attachChild(smoke_opponent4);//Invisible, used just as a transparent object to follow for smoke / fire particles	
		Game_Scene.attachChild(collBox_opponent4);//Add the collision box to the scene		
		Game_Scene.sortChildren();
		 // Path points are the start of every lane line plus the first start again, so size()+1
		 // points make a closed loop. Both modifiers share this path, so the invisible marker and
		 // the car follow the same route.
		 mcqueen_BezierPathModifier.BezierPath opponent4_Path= new mcqueen_BezierPathModifier.BezierPath(opponent4_raceTrack_MapLine.size()+1);
		for(Line curr_Line : opponent4_raceTrack_MapLine) {
			      opponent4_Path.to(curr_Line.getX1(), curr_Line.getY1());
			    }
		opponent4_Path.to(firstLine.getX1(), firstLine.getY1());		
		 // The duration argument is twice the lane line count, so 12 lines give 24.
		 opponent4_cPM=new mcqueen_BezierCustomPathModifier(opponent4_raceTrack_MapLine.size()*2, opponent4_Path,null,
				 new mcqueen_BezierPathModifier.IBezierPathModifierListener() 
			 {

				 @Override
				 public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,
						 IEntity pEntity) {
					 //Do nothing
				 }

				 @Override
				 public void onPathWaypointStarted(
						 mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
						 int pWaypointIndex) {		 				
					 // The waypoint index is the index of the lane line being entered, so the car
					 // and its collision box turn to that line's heading.
					 final Line current_Line=opponent4_raceTrack_MapLine.get(pWaypointIndex);
					 opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(current_Line.getX1(),current_Line.getY1(),270,current_Line.getX2(),current_Line.getY2()));		  
					 collBox_opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(current_Line.getX1(),current_Line.getY1(),270,current_Line.getX2(),current_Line.getY2()));
					 //Opponent's action based on the car's current speed
					 if(mcqueen_designer_AI.opponent4_speed_inc>=MAX_SPEED_OPPONENT4){						 
						 for(Integer index : dangerous_points_MapLine)
						   {
						 if(pWaypointIndex==index) {
							 	mcqueen_designer_AI.AI_action_opponent4=3;
								Log.d(mcqueen_game_commons.cTag,"AI:BRAKE FAST");
								break;
						 }
					   }									 	
					 }
							
					 else if(mcqueen_designer_AI.opponent4_speed_inc>=MAX_SPEED_OPPONENT4/2 && mcqueen_designer_AI.opponent4_speed_inc<MAX_SPEED_OPPONENT4)
					 {						 
					for(Integer index : dangerous_points_MapLine)
					   {
					 if(pWaypointIndex==index) {
						 	mcqueen_designer_AI.AI_action_opponent4=2;
							Log.d(mcqueen_game_commons.cTag,"AI:BRAKE");
							break;
					 	}					 
					   }	
					 }	
					 else if(mcqueen_designer_AI.opponent4_speed_inc>=8 && mcqueen_designer_AI.opponent4_speed_inc<MAX_SPEED_OPPONENT4/2) {
						 mcqueen_designer_AI.AI_action_opponent4=0;
						 Log.d(mcqueen_game_commons.cTag,"AI:Accelerate");
					 }
					 else if(mcqueen_designer_AI.opponent4_speed_inc>=0 && mcqueen_designer_AI.opponent4_speed_inc<8) {
						 mcqueen_designer_AI.AI_action_opponent4=1;
						 Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");
					 }					
				 }
				 

				 @Override
				 public void onPathWaypointFinished(
						 mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
						 int pWaypointIndex) {
					 //Do nothing
				 }

				 @Override
				 public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
						 IEntity pEntity) {					
				       // The loop modifier restarts the path, so this runs once per lap. The tenth
				       // lap ends the race as a loss.
				       lap_number_opponent4+=1;
					 if(lap_number_opponent4>=10)
					   {
						 you_lose.setAlpha(0);
						 you_lose.setVisible(true);
						 you_lose.fadeIn();
						 // Unlike lose, you_lose and vibration are not null-checked, so both must
						 // be assigned before the tenth lap.
						 vibration.vibrate(600);//Vibrate for a very short time
						 StopDisable_race();
						 if (lose != null)
						  {
			                     if(!lose.isPlaying())
						           lose.start();
						       }					 
                           
					   }
				 }			
				 }, EaseLinear.getInstance());

		 smoke_opponent4_cPM=new mcqueen_BezierCustomPathModifier(opponent4_raceTrack_MapLine.size()*2, opponent4_Path,null,
				 new mcqueen_BezierPathModifier.IBezierPathModifierListener() 
			 {

				 @Override
				 public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,
						 IEntity pEntity) {
					 //Do nothing
				 }

				 @Override
				 public void onPathWaypointStarted(
						 mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
						 int pWaypointIndex) {	
					 //Do nothing
				 }
				 

				 @Override
				 public void onPathWaypointFinished(
						 mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
						 int pWaypointIndex) {
					 //Do nothing
				 }

				 @Override
				 public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
						 IEntity pEntity) {					
					 //Do nothing
				 }		
				 }, EaseLinear.getInstance());
		
		opponent4.registerEntityModifier(new LoopEntityModifier(opponent4_cPM));
		opponent4.oAction_start_time=System.currentTimeMillis();  //Record when the opponent's action started
		smoke_opponent4.registerEntityModifier(new LoopEntityModifier(smoke_opponent4_cPM));
		
		opponent4.registerUpdateHandler(new IUpdateHandler() { //Used to sync emitter and smoke particles with the car
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The path places the car's corner on the lane point. Shifting by half the size
				// centres the car on the lane.
				opponent4.setPosition(opponent4.getX()-opponent4.getWidth()*0.5f,opponent4.getY()-opponent4.getHeight()*0.5f);
				// Both emitters sit on the invisible marker, offset by 11 on each axis.
				opponent4_emitter.setCenter(smoke_opponent4.getX()-11,smoke_opponent4.getY()-11);	
				opponent4_engine_fire_emitter.setCenter(smoke_opponent4.getX()-11,smoke_opponent4.getY()-11);	
				collBox_opponent4.setPosition(smoke_opponent4.getX()-opponent4.getWidth()*0.5f,smoke_opponent4.getY()-opponent4.getHeight()*0.5f); //Move the collision box
				opponent4_particle.setVisible(true);//Smoke should always be visible
				Game_Scene.sortChildren();
				// Speed changes run at most once per 100 ms, so accelerating adds about 12 per
				// second at 1.2 per step.
				if(mcqueen_designer_AI.opponent4_cTime<=System.currentTimeMillis()) { 					
					//Make the car go round the race track (along a bigger lane) with its current speed (in the direction and along the race track)
					if(isRaceEnabled) {//Only while the race is running
						switch (mcqueen_designer_AI.AI_action_opponent4) {
		                case 0: //Accelerate
		                	// The cap is checked before adding, so speed can overshoot by one
		                	// step. For example, 29.5 goes to 30.7, then is set back to 30 on the
		                	// next step.
		                	if (mcqueen_designer_AI.opponent4_speed_inc<=MAX_SPEED_OPPONENT4)
								   mcqueen_designer_AI.opponent4_speed_inc+=1.2F;
						 				else
						 				   mcqueen_designer_AI.opponent4_speed_inc=MAX_SPEED_OPPONENT4;
		                	
		                	   opponent4.stopAnimation(0);								
								opponent4_particle.setParticlesSpawnEnabled(true);
		                	break;
		                 case 1: //Accelerate fast
		                	 if (mcqueen_designer_AI.opponent4_speed_inc<=MAX_SPEED_OPPONENT4)
								  mcqueen_designer_AI.opponent4_speed_inc+=1.5F;
						 				else
						 				mcqueen_designer_AI.opponent4_speed_inc=MAX_SPEED_OPPONENT4;
		                	 
		                	  opponent4.stopAnimation(0);								
		  						opponent4_particle.setParticlesSpawnEnabled(true);
		                	break;
		                case 2: //Acceleration is cancelled due to a braking request
		                	mcqueen_designer_AI.opponent4_speed_inc-=0.6F;
		                	opponent4.stopAnimation(1);								
							opponent4_particle.setParticlesSpawnEnabled(false);
		                	break; 
		                 case 3: //Brake fast
		                	 mcqueen_designer_AI.opponent4_speed_inc-=0.9F;
		                	 opponent4.stopAnimation(1);								
		  					opponent4_particle.setParticlesSpawnEnabled(false);
		                			break;
		                 default:
		                	 break;
		               	 			}
						 // Speed is floored at 1.0 once it drops below 1.7. For example, 2.0
						 // braking fast goes to 1.1 and then becomes 1.0.
						 if(mcqueen_designer_AI.opponent4_speed_inc-0.7F<1) {
							 mcqueen_designer_AI.opponent4_speed_inc=1.0F;
							 opponent4.setIgnoreUpdate(false);}
						 else{
							 opponent4.setIgnoreUpdate(false);
						 }
							// Both modifiers get the same speed so the smoke marker stays level
							// with the car.
							opponent4_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent4_speed_inc);
							smoke_opponent4_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent4_speed_inc);
	 						}
					
					// Engine fire shows within 4 of top speed, so from 26 when the maximum is 30.
					if(mcqueen_designer_AI.opponent4_speed_inc>=MAX_SPEED_OPPONENT4-4)
					 {
							opponent4_engine_fire_particle.setVisible(true);
							opponent4_engine_fire_particle.setParticlesSpawnEnabled(true);	 						
						}
							else
							{ 
								opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);
								opponent4_particle.setVisible(true);

						 						}
					mcqueen_designer_AI.opponent4_cTime=System.currentTimeMillis()+100;
						 				}					
					 			}

			@Override
			public void reset() {
				//Do nothing
						 			}
			 		});
	}

	/**
	 * Builds the right-lane opponent's race track lane, its track and grass decorations,
	 * particle effects, sprites and AI-driven path movement.
	 */
    /**
     * Builds the offset lane, its tiles and FX, and the looping path for opponent4. The parameter
     * hides the static list of the same name, and only the parameter is read. It needs at least
     * two track lines, because get(1) is used for headings. With fewer, the tile loop throws
     * IndexOutOfBoundsException. rand and Game_Scene must be assigned first, and
     * MAX_SPEED_OPPONENT4 should be set before the race starts.
     */
    public static void create_opponent4_right(final ArrayList<Line> track_raceTrack_MapLine, final LayoutGameActivity cActivity) {

        ArrayList<Line> opponent4_raceTrack_MapLine = new ArrayList<Line>();
        float startPointOX = 0, startPointOY = 0, endPointOX = 0, endPointOY = 0, startPointX_First = 0, startPointY_First = 0;
        for (Line curr_Line : track_raceTrack_MapLine) {
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            float data_angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            /*Prevent error of on the fly vertical or horizontal lines */
            if (x1 == x2) {
                x2 = x2 + 1;
            }
            // Equal y values would make the divisor y1 - y2 in the slope below zero, and the float
            // result would be Infinity or NaN. The nudges work on local copies, so the source Line
            // and data_angle keep the unshifted values.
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

            double oponnent2_x, oponnent2_y;
            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + data_angle);
            // Offsets the start of each track line sideways by distance_op4_right along the line's
            // normal. x is the normal's slope, and (1, x)/sqrt(1 + x²) is a unit step. Example:
            // (0,10)->(30,50) with distance 115 gives x = 30/(10-50) = -0.75 and sqrt(1.5625) =
            // 1.25, so the point is (0 + 92, 10 - 69) = (92, -59). That is 115 away and at right
            // angles to the line. A negative angle mirrors the point through (x1, y1).
            if (data_angle >= 0) {
                double x = (x2 - x1) / (y1 - y2);
                oponnent2_x = distance_op4_right / (Math.sqrt(1 + Math.pow(x, 2))) + x1;
                oponnent2_y = distance_op4_right * x / (Math.sqrt(1 + Math.pow(x, 2))) + y1;

                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            } else {
                double x = (x2 - x1) / (y1 - y2);
                oponnent2_x = x1 - distance_op4_right / (Math.sqrt(1 + Math.pow(x, 2)));
                oponnent2_y = y1 - distance_op4_right * x / (Math.sqrt(1 + Math.pow(x, 2)));

                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

            }
            // The first line only seeds the start point. Each later line closes a segment from the
            // previous offset point to its own, so n track lines give n-1 segments here, plus the
            // closing one below. indexOf returns the first match, so a repeated entry is handled
            // as if it sat at that earlier index.
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                startPointOX = (float) oponnent2_x;
                startPointOY = (float) oponnent2_y;
                startPointX_First = (float) oponnent2_x;
                startPointY_First = (float) oponnent2_y;
            } else {
                endPointOX = (float) oponnent2_x;
                endPointOY = (float) oponnent2_y;
                Line Oponnent2_LinePath = new Line(startPointOX, startPointOY, endPointOX, endPointOY);
                Oponnent2_LinePath.setLineWidth(1f);
                Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
                Oponnent2_LinePath.setZIndex(12);
                Game_Scene.attachChild(Oponnent2_LinePath);
                opponent4_raceTrack_MapLine.add(Oponnent2_LinePath);
                startPointOX = endPointOX;
                startPointOY = endPointOY;
            }
        }
    /* Add final line to Starting point */
        Line Oponnent2_LinePath = new Line(endPointOX, endPointOY, startPointX_First, startPointY_First);
        Oponnent2_LinePath.setLineWidth(1f);
        Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
        Oponnent2_LinePath.setZIndex(12);
        opponent4_raceTrack_MapLine.add(Oponnent2_LinePath);
        Game_Scene.attachChild(Oponnent2_LinePath);
        /* ************************************************ Create Track and grass **********************************************************************************************************/
        final mcqueen_PixelPerfectTiledTextureRegion waypoint_opponent4_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path + "track0_new.png", 233, 0, 1, 1, cActivity);
        for (Line curr_Line : opponent4_raceTrack_MapLine) {
            int idx_opponent4 = opponent4_raceTrack_MapLine.indexOf(curr_Line);
            final mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, curr_Line.getX1() - (waypoint_opponent4_texture.getWidth() / 2), curr_Line.getY1() - (waypoint_opponent4_texture.getWidth() / 2), waypoint_opponent4_texture, 1f, cActivity, mcqueen_game_commons.gEngine, 90, 90, 1, 1, 100L, 5000, true, 0, 0);
            if (idx_opponent4 == 0) {
                // Tile 0 takes its heading from segment 1, which is another reason at least two
                // segments are needed.
                tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(idx_opponent4 + 1).getX1(), opponent4_raceTrack_MapLine.get(idx_opponent4 + 1).getY1(), 270, opponent4_raceTrack_MapLine.get(idx_opponent4 + 1).getX2(), opponent4_raceTrack_MapLine.get(idx_opponent4 + 1).getY2()));
            } else {
                tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 270, curr_Line.getX2(), curr_Line.getY2()));
            }
            Game_Scene.attachChild(tTrack);
            // Re-sorts the whole scene after every tile, so cost grows with both the tile count
            // and the scene size.
            Game_Scene.sortChildren();
        }
        final mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_grass = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path + "grass0_new.png", 0, 0, 1, 1, cActivity);
        for (Line curr_Line : opponent4_raceTrack_MapLine) {
            int idx_temp = opponent4_raceTrack_MapLine.indexOf(curr_Line);
            final mcqueen_designer_animated_part tGrass = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 8, curr_Line.getX1() - (waypoint_texture_grass.getWidth() / 2), curr_Line.getY1() - (waypoint_texture_grass.getWidth() / 2), waypoint_texture_grass, 1f, cActivity, mcqueen_game_commons.gEngine, 90, 90, 1, 1, 100L, 5000, true, 0, 0);
            if (idx_temp == 0) {
                tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(idx_temp + 1).getX1(), opponent4_raceTrack_MapLine.get(idx_temp + 1).getY1(), 270, opponent4_raceTrack_MapLine.get(idx_temp + 1).getX2(), opponent4_raceTrack_MapLine.get(idx_temp + 1).getY2()));
            } else {
                tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 270, curr_Line.getX2(), curr_Line.getY2()));
            }
            Game_Scene.attachChild(tGrass);
            Game_Scene.sortChildren();
        }
     /* ************************************************ Create Track and grass **********************************************************************************************************/
        Line firstLine = opponent4_raceTrack_MapLine.get(0);
        /* first we need to create FX */
        opponent4_emitter = new PointParticleEmitter(0, 0);
        // rand.nextInt(8) picks one of eng0 to eng7, and rand must be assigned before this call.
        opponent4_particle = new ParticleSystem(opponent4_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/fast_engine/eng" + rand.nextInt(8) + ".png", 200, 0));
        opponent4_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        /*initialize PARTICLES*/
        opponent4_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent4_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent4_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent4_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        /*set PARTICLE modifier*/
        opponent4_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
        opponent4_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent4_particle.addParticleModifier(new AlphaModifier(1f, 0.0f, 0.5f, 1.5f));
        opponent4_particle.addParticleModifier(new AlphaModifier(0.0f, 1f, 1.5f, 1.5f));
        opponent4_particle.setZIndex(14);
         /* Second we need to create FX */
        opponent4_engine_fire_emitter = new PointParticleEmitter(0, 0);
        opponent4_engine_fire_particle = new ParticleSystem(opponent4_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 225, 0));
        opponent4_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        /*initialize PARTICLES*/
        opponent4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent4_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        /*set PARTICLE modifier*/
        opponent4_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
        opponent4_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent4_engine_fire_particle.addParticleModifier(new AlphaModifier(1f, 0.0f, 0.5f, 1.5f));
        opponent4_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1f, 1.5f, 1.5f));
        opponent4_engine_fire_particle.setZIndex(14);
        // Fire particles start off and are switched on by the update handler near top speed.
        opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);
    /* Create AI Object */
        opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1() - 30, firstLine.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png", 245, 0, 1, 2, cActivity), 1f, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30L, 1, true, 0, 0);
        opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(1).getX1(), opponent4_raceTrack_MapLine.get(1).getY1(), 270, opponent4_raceTrack_MapLine.get(1).getX2(), opponent4_raceTrack_MapLine.get(1).getY2()));
        // Detached here and attached again at the end, so each sprite is a scene child only once
        // after this method.
        opponent4.detachSelf();
        // This ignore flag is the one the update handler toggles to hold the car still at low
        // speed.
        opponent4.setIgnoreUpdate(true);
        smoke_opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, cActivity), 1f, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30L, 1, true, 0, 0);
        smoke_opponent4.detachSelf();
        smoke_opponent4.setIgnoreUpdate(true);
        collBox_opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1() - 30, firstLine.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "collbox.png", 181, 0, 1, 1, cActivity), 1f, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30L, 1, true, 0, 0);
        collBox_opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(1).getX1(), opponent4_raceTrack_MapLine.get(1).getY1(), 270, opponent4_raceTrack_MapLine.get(1).getX2(), opponent4_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent4.detachSelf();
        Game_Scene.attachChild(opponent4);
        Game_Scene.attachChild(smoke_opponent4);
        Game_Scene.attachChild(collBox_opponent4);
        Game_Scene.sortChildren();

        // Capacity is one point per segment start plus the return to the first point.
        mcqueen_BezierPathModifier.BezierPath opponent4_Path = new mcqueen_BezierPathModifier.BezierPath(opponent4_raceTrack_MapLine.size() + 1);
        for (Line curr_Line : opponent4_raceTrack_MapLine) {
            opponent4_Path.to(curr_Line.getX1(), curr_Line.getY1());

        }
        // Go back to first Point //
        opponent4_Path.to(firstLine.getX1(), firstLine.getY1());
        // The base duration is 2 seconds per segment, so 40 segments give an 80 s lap before the
        // speed modifier applies.
        opponent4_cPM = new mcqueen_BezierCustomPathModifier(opponent4_raceTrack_MapLine.size() * 2.0f, opponent4_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            /* ************************************************ Bezier mod path Start **********************************************************************************************************/
            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
                // pWaypointIndex is used directly as an index into the lane segments. The path
                // holds one extra point (the return to the start), so only indices below the
                // segment count are valid here.
                Line currentLine = opponent4_raceTrack_MapLine.get(pWaypointIndex);
                opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                collBox_opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                 /* ************************************************ Check dangerous Points **********************************************************************************************************/
                /* if i am moving very fast; only the first dangerous point is checked */
                if (mcqueen_designer_AI.opponent4_speed_inc >= MAX_SPEED_OPPONENT4) {
                    // Only the first entry of dangerous_points_MapLine is ever compared. Later
                    // entries never trigger braking.
                    Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
                    if (iterator.hasNext()) {
                        Integer index = iterator.next();
                        if (pWaypointIndex == index) {
                            mcqueen_designer_AI.AI_action_opponent4 = 3;
                            Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
                        }
                    }
                } else
                        /* if i am moving normal */
                if (mcqueen_designer_AI.opponent4_speed_inc >= (MAX_SPEED_OPPONENT4 / 2) && mcqueen_designer_AI.opponent4_speed_inc < MAX_SPEED_OPPONENT4) {
                    Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
                    if (iterator.hasNext()) {
                        Integer index = iterator.next();
                        if (pWaypointIndex == index) {
                            mcqueen_designer_AI.AI_action_opponent4 = 2;
                            Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
                        }
                    }
                } else
                        /* if i am moving slow */
                if (mcqueen_designer_AI.opponent4_speed_inc >= 8 && mcqueen_designer_AI.opponent4_speed_inc < (MAX_SPEED_OPPONENT4 / 2)) {
                    mcqueen_designer_AI.AI_action_opponent4 = 0;
                    Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
                } else
                    /* if moving very slow(ie,in start) */
                if (mcqueen_designer_AI.opponent4_speed_inc >= 0 && mcqueen_designer_AI.opponent4_speed_inc < 8) {
                    mcqueen_designer_AI.AI_action_opponent4 = 1;
                    Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                }
                /* ************************************************ Check dangerous Points **********************************************************************************************************/
            }
            /* ************************************************ Bezier mod path End **********************************************************************************************************/
            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
                // The counter keeps rising after 10, so every later finished lap repeats the
                // losing sequence. you_lose and vibration have no null check, unlike lose.
                ++lap_number_opponent4;
                if (lap_number_opponent4 >= 10) {
                    /* AI has won */
                    you_lose.setAlpha(0f);
                    you_lose.setVisible(true);
                    you_lose.fadeIn();
                    vibration.vibrate(600);
                    StopDisable_race();
                    if (lose != null) {
                        if (!lose.isPlaying()) {
                            lose.start();
                        }
                    }
                }
            }
        }, EaseLinear.getInstance());
    /*   ************************************************ Bezier modifier Additional Properties **********************************************************************************************************/
        smoke_opponent4_cPM = new mcqueen_BezierCustomPathModifier(opponent4_raceTrack_MapLine.size() * 2.0f, opponent4_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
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
        }, EaseLinear.getInstance());
          /* open Bezier path modifier loop */
        opponent4.registerEntityModifier(new LoopEntityModifier(opponent4_cPM));
        opponent4.oAction_start_time = System.currentTimeMillis();
        smoke_opponent4.registerEntityModifier(new LoopEntityModifier(smoke_opponent4_cPM));
        /* ************************************************ Register update handler **********************************************************************************************************/
        opponent4.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Entity modifiers run before update handlers, so the path has just placed the
                // car's corner on the path point. Shifting by half the size centres it there.
                opponent4.setPosition(opponent4.getX() - (opponent4.getWidth() * 0.5f), opponent4.getY() - (opponent4.getHeight() * 0.5f));
                opponent4_emitter.setCenter(smoke_opponent4.getX() - 11, smoke_opponent4.getY() - 11);
                opponent4_engine_fire_emitter.setCenter(smoke_opponent4.getX() - 11, smoke_opponent4.getY() - 11);
                // Uses the smoke marker's unshifted position with the car's size. This keeps the
                // collision box on the same spot as the centred car.
                collBox_opponent4.setPosition(smoke_opponent4.getX() - (opponent4.getWidth() * 0.5f), smoke_opponent4.getY() - (opponent4.getHeight() * 0.5f));
                //Specific game actions
                opponent4_particle.setVisible(true);
                Game_Scene.sortChildren();
                // Speed logic runs at most once per 100 ms, not every frame. At 60 fps that is
                // about every sixth frame, so case 0 adds roughly 12 speed per second.
                if (mcqueen_designer_AI.opponent4_cTime <= System.currentTimeMillis()) {
                    if (isRaceEnabled) {
                        switch (mcqueen_designer_AI.AI_action_opponent4) {
                            case 0:
                                // The cap is checked before adding, so speed can pass MAX by up to
                                // one step. With MAX 20, 19.5 + 1.5 = 21.0, and the next tick
                                // pulls it back to 20.
                                if (mcqueen_designer_AI.opponent4_speed_inc <= MAX_SPEED_OPPONENT4) {
                                    mcqueen_designer_AI.opponent4_speed_inc += 1.2f;
                                } else {
                                    mcqueen_designer_AI.opponent4_speed_inc = MAX_SPEED_OPPONENT4;
                                }
                                opponent4.stopAnimation(0);
                                opponent4_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 1:
                                if (mcqueen_designer_AI.opponent4_speed_inc <= MAX_SPEED_OPPONENT4) {
                                    mcqueen_designer_AI.opponent4_speed_inc += 1.5f;
                                } else {
                                    mcqueen_designer_AI.opponent4_speed_inc = MAX_SPEED_OPPONENT4;
                                }
                                opponent4.stopAnimation(0);
                                opponent4_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 2:
                                mcqueen_designer_AI.opponent4_speed_inc -= 0.6f;
                                opponent4.stopAnimation(1);
                                opponent4_particle.setParticlesSpawnEnabled(false);
                                break;
                            case 3:
                                mcqueen_designer_AI.opponent4_speed_inc -= 0.9f;
                                opponent4.stopAnimation(1);
                                opponent4_particle.setParticlesSpawnEnabled(false);
                                break;
                        }
                        // Any speed under 1.7 is set to 1 and the car keeps moving at it.
                        // Example: braking from 2.2 by 0.6 gives 1.6, so the speed becomes 1.
                        if ((mcqueen_designer_AI.opponent4_speed_inc - 0.7f) < 1) {
                            mcqueen_designer_AI.opponent4_speed_inc = 1;
                            opponent4.setIgnoreUpdate(false);
                        } else {
                            opponent4.setIgnoreUpdate(false);
                        }
                        // Both modifiers get the same speed so the smoke marker stays in step with
                        // the car. The emitters and collision box follow the marker.
                        opponent4_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent4_speed_inc);
                        smoke_opponent4_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent4_speed_inc);
                    }
                    // This runs even while the race is disabled. Engine fire shows once speed is
                    // within 4 of the maximum.
                    if (mcqueen_designer_AI.opponent4_speed_inc >= (MAX_SPEED_OPPONENT4 - 4)) {
                        opponent4_engine_fire_particle.setVisible(true);
                        opponent4_engine_fire_particle.setParticlesSpawnEnabled(true);
                    } else {
                        opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);
                        opponent4_particle.setVisible(true);

                    }
                    // The next tick is timed from now, not from the previous deadline, so slow
                    // frames stretch the interval.
                    mcqueen_designer_AI.opponent4_cTime = System.currentTimeMillis() + 100;
                }
            }

            @Override
            public void reset() {

            }
        });
        /* ************************************************ Register update handler **********************************************************************************************************/

    }

	/**
	 * Sets up the fifth opponent: builds its lane path offset from the track
	 * lines, creates its sprites and particle effects, and drives its movement
	 * and AI behaviour on each update.
	 */
	public static void create_opponent5_left(
			final ArrayList<Line> track_raceTrack_MapLine,
			final LayoutGameActivity cActivity) {

		// The lane lines built here are read by the waypoint listener for the car's whole
		// lifetime.
		final ArrayList<Line> oponnent5_raceTrack_MapLine = new ArrayList<Line>();

		// Opponent Lane //////////////////////////
		float oponnent_x1 = 0.0f, oponnent_y1 = 0.0f, oponnent_x2 = 0.0f, oponnent_y2 = 0.0f;
		float oponnent_x = 0.0f, oponnent_y = 0.0f;
		float oponnent_startX = 0.0f, oponnent_startY = 0.0f;
		float oponnent_lastX = 0.0f, oponnent_lastY = 0.0f;
		float oponnent_firstX = 0.0f, oponnent_firstY = 0.0f;
		Line Oponnent_LinePath;
		// Each lane line joins the offset start of the previous track line to the offset start of
		// the current one. N track lines give N-1 lines here plus one closing line. At least two
		// track lines are needed, because get(1) is read further down.
		for (final Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag,
					"-------------------------------------------------");
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(
					curr_Line.getX1(), curr_Line.getY1(), 0.0f,
					curr_Line.getX2(), curr_Line.getY2());

			// --------------------------------
			oponnent_x1 = curr_Line.getX1();
			oponnent_y1 = curr_Line.getY1();
			oponnent_x2 = curr_Line.getX2();
			oponnent_y2 = curr_Line.getY2();
			if (oponnent_x1 == oponnent_x2)
				oponnent_x2++;
			// Equal y values would make the slope denominator below zero. Float division would
			// then give Infinity instead of a usable offset.
			if (oponnent_y1 == oponnent_y2)
				oponnent_y2++;
			if (oponnent_x1 == oponnent_y1)
				oponnent_y1++;
			if (oponnent_x2 == oponnent_y2)
				oponnent_y2++;
			if (oponnent_x1 == oponnent_y2)
				oponnent_y2++;
			if (oponnent_x2 == oponnent_y1)
				oponnent_y1++;
			// --------------------------------
			Log.d(mcqueen_game_commons.cTag,
					"Data source:" + curr_Line.getX1() + "-"
							+ curr_Line.getY1() + "-" + curr_Line.getX2() + "-"
							+ curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

			// offset the lane point perpendicular to the track line
			if (angle < 0) {
				// The slope of the track line is (y2-y1)/(x2-x1), so this is its negative
				// reciprocal, the slope of the perpendicular. The lane point moves
				// distance_op5_left along the unit vector (1, x)/sqrt(1+x²). For example, for a
				// line (0,0)->(100,0), y2 is first nudged to 1, so x = -100, and the point lands
				// about (1.5, -150).
				double x = ((oponnent_x2 - oponnent_x1) / (oponnent_y1 - oponnent_y2));
				
				oponnent_x = (float) (oponnent_x1 + distance_op5_left
						/ Math.sqrt(1 + Math.pow(x, 2)));
				oponnent_y = (float) (oponnent_y1 + distance_op5_left*x
						/ Math.sqrt(1 + Math.pow(x, 2)));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
				double x = ((oponnent_x2 - oponnent_x1) / (oponnent_y1 - oponnent_y2));
				
				oponnent_x = (float) (oponnent_x1 - distance_op5_left
						/ Math.sqrt(1 + Math.pow(x, 2)));
				oponnent_y = (float) (oponnent_y1 - distance_op5_left*x
						/ Math.sqrt(1 + Math.pow(x, 2)));
				
				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}

			// --------------------------------
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				oponnent_startX = oponnent_x;
				oponnent_startY = oponnent_y;
				oponnent_firstX = oponnent_x;
				oponnent_firstY = oponnent_y;
				continue;
			}
			oponnent_lastX = oponnent_x;
			oponnent_lastY = oponnent_y;
			// --------------------------------
			Oponnent_LinePath = new Line(oponnent_startX, oponnent_startY,
					oponnent_lastX, oponnent_lastY);
			Oponnent_LinePath.setLineWidth(1f);
			Oponnent_LinePath.setColor(Lane_R, Lane_G, Lane_B);
			Oponnent_LinePath.setZIndex(12);
			Game_Scene.attachChild(Oponnent_LinePath);
			oponnent5_raceTrack_MapLine.add(Oponnent_LinePath);
			// --------------------------------
			oponnent_startX = oponnent_lastX;
			oponnent_startY = oponnent_lastY;
		}

		// last line
		Oponnent_LinePath = new Line(oponnent_lastX, oponnent_lastY,
				oponnent_firstX, oponnent_firstY);
		Oponnent_LinePath.setLineWidth(1f);
		Oponnent_LinePath.setColor(Lane_R, Lane_G, Lane_B);
		Oponnent_LinePath.setZIndex(12);
		oponnent5_raceTrack_MapLine.add(Oponnent_LinePath);
		Game_Scene.attachChild(Oponnent_LinePath);

		// --------------------------------
		final Line firstLine = oponnent5_raceTrack_MapLine.get(0);

		// ------------------------------------------------------

		// opponent smoke
		opponent5_emitter = new PointParticleEmitter(0, 0);

		// The emit rate is 30–40 per second with at most 200 particles. Atlas regions are placed
		// at fixed x offsets (250, 275, 306, 181, 0) in shared atlases, so they must not overlap.
		opponent5_particle = new ParticleSystem(opponent5_emitter, 30, 40, 200,
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(
								Designer_Animations_textureatlas2,
								cActivity,
								Designer_path + "fx/fast_engine/" + "eng"
										+ rand.nextInt(8) + ".png", 250, 0));

		// SRC_ALPHA with ONE gives additive blending, so overlapping particles brighten.
		opponent5_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent5_particle.addParticleInitializer(new VelocityInitializer(0, 0,
				0, 0));
		opponent5_particle.addParticleInitializer(new AccelerationInitializer(
				1, 1));
		opponent5_particle.addParticleInitializer(new RotationInitializer(0,
				360));
		opponent5_particle.addParticleInitializer(new ColorInitializer(0.6f,
				0.6f, 0.6f));
		opponent5_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0,
				4));
		opponent5_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Particles keep full alpha for half a second, then fade out before they expire at 1.5 s.
		opponent5_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent5_particle
				.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		opponent5_particle.setZIndex(14);

		// opponent engine fire smoke
		opponent5_engine_fire_emitter = new PointParticleEmitter(0, 0);

		opponent5_engine_fire_particle = new ParticleSystem(
				opponent5_engine_fire_emitter, 50, 80, 200,
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(
								Designer_Animations_textureatlas2,
								cActivity,
								Designer_path + "fx/special_engines/" + "eng"
										+ rand.nextInt(8) + ".png", 275, 0));

		opponent5_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,
				0, 0, 0));
		opponent5_engine_fire_particle
				.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0,
				360));
		opponent5_engine_fire_particle.addParticleInitializer(new ColorInitializer(
				0.6f, 0.6f, 0.6f));
		opponent5_engine_fire_particle.addParticleModifier(new ScaleModifier(1.0f, 1.7f,
				0, 4));
		opponent5_engine_fire_particle
				.addParticleModifier(new ExpireModifier(1.5f));
		opponent5_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent5_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));
		opponent5_engine_fire_particle.setZIndex(14);
		// The fire starts off and is switched on only near top speed.
		opponent5_engine_fire_particle.setParticlesSpawnEnabled(false);
		// ------------------------------------------------------
		opponent5 = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(),
				15,
				firstLine.getX1() - 30,
				firstLine.getY1() - 30,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(
								Designer_Cars_textureatlas,
								Designer_path
										+ "cars/body"
										+ getRandomElement(Array_body_numbers)
										+ ".png", 306, 0, 1, 2, cActivity),
				1, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30L,
				1, true, 0, 0);
		// The start rotation uses the second lane line, the same line the car heads along next.
		opponent5.setRotation(mcqueen_TrigonometryBasics
				.getTargetAngle(oponnent5_raceTrack_MapLine.get(1).getX1(),
						oponnent5_raceTrack_MapLine.get(1).getY1(), 270.0f,
						oponnent5_raceTrack_MapLine.get(1).getX2(),
						oponnent5_raceTrack_MapLine.get(1).getY2()));
		opponent5.detachSelf();
		// While updates are ignored, AndEngine skips this entity's modifiers and update handlers.
		// The car therefore stays parked at the start.
		opponent5.setIgnoreUpdate(true);

		// ------------------------------------------------------
		smoke_opponent5 = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 10, 0, 0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
								+ "trans_marker.png", 0, 0, 1, 1, cActivity), 1,
				cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30L, 1,
				true, 0, 0);
		smoke_opponent5.detachSelf();
		smoke_opponent5.setIgnoreUpdate(true);
		// ------------------------------------------------------
		collBox_opponent5 = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(),
				7,
				firstLine.getX1() - 30,
				firstLine.getY1() - 30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas,
						Designer_path + "collbox.png", 181, 0, 1, 1, cActivity),
				1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30L, 1,
				true, 0, 0);
		collBox_opponent5.setRotation(mcqueen_TrigonometryBasics
				.getTargetAngle(oponnent5_raceTrack_MapLine.get(1).getX1(),
						oponnent5_raceTrack_MapLine.get(1).getY1(), 270.0f,
						oponnent5_raceTrack_MapLine.get(1).getX2(),
						oponnent5_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent5.detachSelf();
		Game_Scene.attachChild(opponent5);
		Game_Scene.attachChild(smoke_opponent5);
		Game_Scene.attachChild(collBox_opponent5);
		// The children were attached out of z order: car 15, marker 10, collision box 7, lanes 12.
		Game_Scene.sortChildren();

		// ------------------------------------------------------
		mcqueen_BezierPathModifier.BezierPath opponent5_Path = new mcqueen_BezierPathModifier.BezierPath(
				oponnent5_raceTrack_MapLine.size() + 1);
		for (final Line curr_Line : oponnent5_raceTrack_MapLine) {
			opponent5_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		opponent5_Path.to(firstLine.getX1(), firstLine.getY1());
		// ------------------------------------------------------
		opponent5_cPM = new mcqueen_BezierCustomPathModifier(
				oponnent5_raceTrack_MapLine.size() * 2.0f, opponent5_Path, null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					public void onPathStarted(
							final mcqueen_BezierPathModifier pathModifier,
							final IEntity entity) {
					}

					public void onPathFinished(
							final mcqueen_BezierPathModifier pathModifier,
							final IEntity entity) {

						// The loop modifier restarts the path, so this fires once per lap. The
						// tenth lap ends the race as a loss.
						lap_number_opponent5++;

						if (lap_number_opponent5 >= 10) {// opponent finished the race
							you_lose.setAlpha(0);
							you_lose.setVisible(true);
							you_lose.fadeIn();
							vibration.vibrate(600L);
							StopDisable_race();
							if (lose != null && !lose.isPlaying()) {
								lose.start();
							}
						}
					}

					public void onPathWaypointStarted(
							final mcqueen_BezierPathModifier pathModifier,
							final IEntity entity, final int waypointIndex) {
						// Waypoint indices map one-to-one onto lane lines, because the path points
						// are those lines' start points.
						final Line currentLine = oponnent5_raceTrack_MapLine
								.get(waypointIndex);
						opponent5.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270.0f,
										currentLine.getX2(),
										currentLine.getY2()));
						collBox_opponent5.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270.0f,
										currentLine.getX2(),
										currentLine.getY2()));

						// The first matching band wins. At or above MAX_SPEED the AI brakes fast,
						// in [MAX/2, MAX) it brakes, in [8, MAX/2) it accelerates and in [0, 8) it
						// accelerates fast. The two brake bands only act on waypoints listed in
						// dangerous_points_MapLine. Elsewhere the previous action stays in force.
						// If MAX_SPEED_OPPONENT5 is left at 0, every waypoint falls in the first
						// band.
						if (mcqueen_designer_AI.opponent5_speed_inc >= MAX_SPEED_OPPONENT5) {
							for (Integer index : dangerous_points_MapLine) {
								if (waypointIndex == index.intValue()) {
									mcqueen_designer_AI.AI_action_opponent5 = 3;// BRAKE
																		// FAST
									Log.d(mcqueen_game_commons.cTag,
											"AI:BRAKE FAST");
									break;// we found 1
								}
							}
						} else if (mcqueen_designer_AI.opponent5_speed_inc >= MAX_SPEED_OPPONENT5 / 2
								&& mcqueen_designer_AI.opponent5_speed_inc < MAX_SPEED_OPPONENT5) {
							for (Integer index : dangerous_points_MapLine) {
								if (waypointIndex == index.intValue()) {
									mcqueen_designer_AI.AI_action_opponent5 = 2;// BRAKE
									Log.d(mcqueen_game_commons.cTag,
											"AI:BRAKE");
									break;// we found 1
								}
							}
						} else if (mcqueen_designer_AI.opponent5_speed_inc >= 8 && mcqueen_designer_AI.opponent5_speed_inc < MAX_SPEED_OPPONENT5 / 2) {
							mcqueen_designer_AI.AI_action_opponent5 = 0;//
																// Accelerate
							Log.d(mcqueen_game_commons.cTag,
									"AI:Accelerate");
						} else if (mcqueen_designer_AI.opponent5_speed_inc >= 0 && mcqueen_designer_AI.opponent5_speed_inc < 8) {
							mcqueen_designer_AI.AI_action_opponent5 = 1;// Accelerate
																// FAST
							Log.d(mcqueen_game_commons.cTag,
									"AI:Accelerate FAST");
						}
					}

					public void onPathWaypointFinished(
							final mcqueen_BezierPathModifier pathModifier,
							final IEntity entity, final int waypointIndex) {
					}
				}, EaseLinear.getInstance());
		// ------------------------------------------------------
		smoke_opponent5_cPM = new mcqueen_BezierCustomPathModifier(
				oponnent5_raceTrack_MapLine.size() * 2.0f, opponent5_Path, null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					public void onPathStarted(
							final mcqueen_BezierPathModifier pathModifier,
							final IEntity entity) {
					}

					public void onPathFinished(
							final mcqueen_BezierPathModifier pathModifier,
							final IEntity entity) {

					}

					public void onPathWaypointStarted(
							final mcqueen_BezierPathModifier pathModifier,
							final IEntity entity, final int waypointIndex) {

					}

					public void onPathWaypointFinished(
							final mcqueen_BezierPathModifier pathModifier,
							final IEntity entity, final int waypointIndex) {
					}
				}, EaseLinear.getInstance());
		// ------------------------------------------------------
		opponent5.registerEntityModifier(new LoopEntityModifier(opponent5_cPM));
		opponent5.oAction_start_time = System.currentTimeMillis();
		smoke_opponent5.registerEntityModifier(new LoopEntityModifier(
				smoke_opponent5_cPM));

		// ------------------------------------------------------
		// every frame: position, effects and AI
		opponent5.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				// In AndEngine, entity modifiers run before update handlers. The path has already
				// placed the car this frame, and this shift centres it on the path point.
				opponent5.setPosition(opponent5.getX() - opponent5.getWidth()
						* 0.5f, opponent5.getY() - opponent5.getHeight() * 0.5f);

				opponent5_emitter.setCenter(smoke_opponent5.getX() - 11,
						smoke_opponent5.getY() - 11);
				opponent5_engine_fire_emitter.setCenter(
						smoke_opponent5.getX() - 11,
						smoke_opponent5.getY() - 11);

				// The smoke marker follows the same path without being shifted. Offsetting it by
				// the car's half size puts the collision box where the car is drawn.
				collBox_opponent5.setPosition(
						smoke_opponent5.getX() - opponent5.getWidth() * 0.5f,
						smoke_opponent5.getY() - opponent5.getHeight() * 0.5f);
				opponent5_particle.setVisible(true);
				Game_Scene.sortChildren();

				// AI ==========
				if (mcqueen_designer_AI.opponent5_cTime <= System
						.currentTimeMillis()) {
					if (isRaceEnabled) {
						switch (mcqueen_designer_AI.AI_action_opponent5) {
						case 1:// accelerate fast
							// The cap is tested before the step is added. Speed can sit one step
							// above MAX_SPEED for one tick and is then set back to it.
							if (mcqueen_designer_AI.opponent5_speed_inc <= MAX_SPEED_OPPONENT5) {
								mcqueen_designer_AI.opponent5_speed_inc = mcqueen_designer_AI.opponent5_speed_inc + 1.5f;
							} else {
								mcqueen_designer_AI.opponent5_speed_inc = MAX_SPEED_OPPONENT5;
							}
							opponent5.stopAnimation(0);
							opponent5_particle
									.setParticlesSpawnEnabled(true);
							break;
						case 0:// accelerate
							if (mcqueen_designer_AI.opponent5_speed_inc <= MAX_SPEED_OPPONENT5) {
								mcqueen_designer_AI.opponent5_speed_inc = mcqueen_designer_AI.opponent5_speed_inc + 1.2f;
							} else {
								mcqueen_designer_AI.opponent5_speed_inc = MAX_SPEED_OPPONENT5;
							}
							opponent5.stopAnimation(0);
							opponent5_particle
									.setParticlesSpawnEnabled(true);
							break;
						case 2:// brake;
							mcqueen_designer_AI.opponent5_speed_inc = mcqueen_designer_AI.opponent5_speed_inc - 0.6f;
							opponent5.stopAnimation(1);
							opponent5_particle
									.setParticlesSpawnEnabled(false);
							break;
						case 3:// brake;
							mcqueen_designer_AI.opponent5_speed_inc = mcqueen_designer_AI.opponent5_speed_inc - 0.9f;
							opponent5.stopAnimation(1);
							opponent5_particle
									.setParticlesSpawnEnabled(false);
							break;
						default:
							break;
						}
						// This is the speed floor. Anything below 1.7 becomes 1 and the car's
						// updates stay on. For example, braking fast from 2.0 gives 1.1,
						// which is below 1.7, so the speed becomes 1.
						if (mcqueen_designer_AI.opponent5_speed_inc - 0.7f < 1) {
							mcqueen_designer_AI.opponent5_speed_inc = 1;// cant
																// go
																// further
							opponent5.setIgnoreUpdate(false);
						} else {
							opponent5.setIgnoreUpdate(false);
						}
						// Both modifiers share one path and get the same speed, so the smoke
						// marker stays level with the car.
						opponent5_cPM
								.setmSpeedModifier(mcqueen_designer_AI.opponent5_speed_inc);
						smoke_opponent5_cPM
								.setmSpeedModifier(mcqueen_designer_AI.opponent5_speed_inc);

					}
					// The fire effect runs within 4 of the top speed, for example from 16 when the
					// max is 20. This check runs even while the race is disabled.
					if (mcqueen_designer_AI.opponent5_speed_inc >= (MAX_SPEED_OPPONENT5 - 4)) {
						opponent5_engine_fire_particle
								.setVisible(true);
						opponent5_engine_fire_particle
								.setParticlesSpawnEnabled(true);
					} else {
						opponent5_engine_fire_particle
								.setParticlesSpawnEnabled(false);
						opponent5_particle.setVisible(true);
					}
					mcqueen_designer_AI.opponent5_cTime = System
							.currentTimeMillis() + 100L;
				}

			}

			public void reset() {
			}
		});
	}
	/**
	 * Builds opponent 5's racing line offset from the track, its sprites and particles, and its
	 * looping path with AI speed control. Game_Scene and rand must be set before calling.
	 */
	public static void create_opponent5_right(ArrayList<Line> track_raceTrack_MapLine, LayoutGameActivity cActivity){
        ArrayList<Line> opponent5_raceTrack_MapLine = new ArrayList<Line>();
        float oponnent2_x,oponnent2_y,
        startX=0,startY=0,endX=0,endY=0,
        startX_temp=0,startY_temp=0,
        angle=0,
        x1,y1,x2,y2;
        double x=0;
        for(Line curr_Line:track_raceTrack_MapLine){
            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(),
                    0,curr_Line.getX2(), curr_Line.getY2());
            x1=curr_Line.getX1();
            y1=curr_Line.getY1();
            x2=curr_Line.getX2();
            y2=curr_Line.getY2();
            // Each equality among these coordinates is broken by moving one value 1 pixel. The
            // y1==y2 case keeps the denominator y1-y2 from being zero in the slope computed below.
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
            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
            // Offset the point perpendicular to the segment, side chosen by the segment angle
            if(angle<0){
                // The helper x is the slope of the perpendicular to the segment. Moving d/√(1+x²)
                // in X and d·x/√(1+x²) in Y moves exactly distance_op5_right along that
                // perpendicular. Example: for segment (0,0)-(10,10), x is -1 and each step is
                // 15/1.414 ≈ 10.61, which is 15 pixels in total.
                x = (x2-x1)/(y1-y2);
                oponnent2_x=(float) (x1+distance_op5_right/Math.sqrt(1+Math.pow(x, 2)));
                oponnent2_y=(float) (y1+(distance_op5_right*x)/Math.sqrt(1+Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            }else {
                x = (x2-x1)/(y1-y2);
                oponnent2_x=(float) (x1-distance_op5_right/Math.sqrt(1+Math.pow(x, 2)));
                oponnent2_y=(float) (y1-(distance_op5_right*x)/Math.sqrt(1+Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            }
            // The first line only seeds the start point. Each later line adds a segment from the
            // previous offset point to this one, so the path has one segment fewer than the track
            // until the loop is closed below.
            if(track_raceTrack_MapLine.indexOf(curr_Line)==0) {
                startX_temp=oponnent2_x;
                startY_temp=oponnent2_y;
                startX=oponnent2_x;
                startY=oponnent2_y;
            }else {
                endX=oponnent2_x;
                endY=oponnent2_y;				
				Line Oponnent2_LinePath=new Line(startX,startY,endX,endY);
				Oponnent2_LinePath.setLineWidth(1);
				Oponnent2_LinePath.setColor(Lane_R,Lane_G,Lane_B);
                Oponnent2_LinePath.setZIndex(12);
				Game_Scene.attachChild(Oponnent2_LinePath);
				opponent5_raceTrack_MapLine.add(Oponnent2_LinePath);
				startX=endX;
				startY=endY;
            }
        }
		// Closing segment from the last offset point back to the first, so the path is a loop with
		// as many segments as the track has lines. With a single track line, endX and endY are
		// still 0 and this segment starts at (0,0).
		Line Oponnent2_LinePath=new Line(endX,endY,startX_temp,startY_temp);
		Oponnent2_LinePath.setLineWidth(1);
		Oponnent2_LinePath.setColor(Lane_R,Lane_G,Lane_B);
        Oponnent2_LinePath.setZIndex(12);
		opponent5_raceTrack_MapLine.add(Oponnent2_LinePath);
		Game_Scene.attachChild(Oponnent2_LinePath);
        // The first offset segment gives the spawn point and the last point the path returns to.
        Line destinationLine=opponent5_raceTrack_MapLine.get(0);
        /*Particle*/
        opponent5_emitter=new PointParticleEmitter(0,0);
        opponent5_particle=new ParticleSystem(opponent5_emitter, 30, 40, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2,
                        cActivity, Designer_path+"fx/fast_engine/eng"+rand.nextInt(7+1)+".png", 250, 0));
        opponent5_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent5_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent5_particle.addParticleInitializer(new AccelerationInitializer(1.0f, 1f));
        opponent5_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent5_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent5_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0f, 4f));
        // Particles live 1.5 s and fade from full to zero alpha between 0.5 s and 1.5 s.
        opponent5_particle.addParticleModifier(new ExpireModifier(1.5f));	
        opponent5_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent5_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent5_particle.setZIndex(14);
         /*Engine Fire Particle*/
        opponent5_engine_fire_emitter=new PointParticleEmitter(0,0);
        opponent5_engine_fire_particle=new ParticleSystem(opponent5_engine_fire_emitter, 50, 80, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2,
                        cActivity, Designer_path+"fx/special_engines/eng"+rand.nextInt(7+1)+".png", 275, 0));
        opponent5_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1.0f, 1f));
        opponent5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent5_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent5_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0f, 4f));
        opponent5_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent5_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent5_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent5_engine_fire_particle.setZIndex(14);
        // Engine fire starts off and is switched on by the update handler only near max speed.
        opponent5_engine_fire_particle.setParticlesSpawnEnabled(false);
        opponent5=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,
                destinationLine.getX1()-30, destinationLine.getY1()-30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,Designer_path+"cars/body"
                                +getRandomElement(
                                Array_body_numbers)+".png",306, 0,
                        1,2,cActivity)
                ,1, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2,
                30, 1, true,0,0);
        // Reads the second path segment, so the track needs at least two lines or this throws.
        opponent5.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent5_raceTrack_MapLine.get(1).getX1(), opponent5_raceTrack_MapLine.get(1).getY1(),
                270,opponent5_raceTrack_MapLine.get(1).getX2(), opponent5_raceTrack_MapLine.get(1).getY2()));
        // All three parts are detached here and attached together below, then sorted once by
        // z-index.
        opponent5.detachSelf();
        opponent5.setIgnoreUpdate(true);
        smoke_opponent5=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10,
                0, 0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,Designer_path+"trans_marker.png",
                        0, 0,
                        1,1,cActivity)
                ,1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1,
                30, 1, true,0,0);
        smoke_opponent5.detachSelf();
        smoke_opponent5.setIgnoreUpdate(true);
        collBox_opponent5=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7,
                destinationLine.getX1()-30, destinationLine.getY1()-30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,Designer_path+"collbox.png",
                        181, 0,
                        1,1,cActivity)
                ,1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1,
                30, 1, true,0,0);
        collBox_opponent5.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent5_raceTrack_MapLine.get(1).getX1(), opponent5_raceTrack_MapLine.get(1).getY1(), 
        		270,opponent5_raceTrack_MapLine.get(1).getX2(), opponent5_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent5.detachSelf();
        Game_Scene.attachChild(opponent5);
        Game_Scene.attachChild(smoke_opponent5);
        Game_Scene.attachChild(collBox_opponent5);
        Game_Scene.sortChildren();
        // Capacity is one start point per segment plus the first point repeated, so the Bezier
        // path returns to where it began.
        mcqueen_BezierPathModifier.BezierPath opponent5_Path=new mcqueen_BezierPathModifier.BezierPath(opponent5_raceTrack_MapLine.size()+1);
        for(Line curr_Line:opponent5_raceTrack_MapLine){
            opponent5_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        opponent5_Path.to(destinationLine.getX1(), destinationLine.getY1());
        // Duration is twice the segment count, for example 20 for 10 segments. The smoke modifier
        // below uses the same path and duration, so the smoke marker stays on the car and drives
        // the emitters and collision box.
        opponent5_cPM=new mcqueen_BezierCustomPathModifier((opponent5_raceTrack_MapLine.size())*2, opponent5_Path,
                null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
        		
        		}

        		public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
        			/*SET LINE ROTATION*/
        			Line currentLine=opponent5_raceTrack_MapLine.get(pWaypointIndex);
        			opponent5.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 
        					270,currentLine.getX2(), currentLine.getY2()));
        			collBox_opponent5.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 
        					270,currentLine.getX2(), currentLine.getY2()));
        			/*SET POINT ACTION*/
        			/*AI*/
        			// Brake at dangerous points
        			
        			if(mcqueen_designer_AI.opponent5_speed_inc>= MAX_SPEED_OPPONENT5) {
        				for (Integer index : dangerous_points_MapLine) {
    						if(pWaypointIndex==index) {
        						mcqueen_designer_AI.AI_action_opponent5=3;
        						Log.d(mcqueen_game_commons.cTag,"AI:BRAKE FAST");
        						break;
        					}
        				}
        			}
        			else if(mcqueen_designer_AI.opponent5_speed_inc>=MAX_SPEED_OPPONENT5/2 && mcqueen_designer_AI.opponent5_speed_inc<MAX_SPEED_OPPONENT5) {
        				for (Integer index : dangerous_points_MapLine) {
        					if(pWaypointIndex==index) {
        						mcqueen_designer_AI.AI_action_opponent5=2;
        						Log.d(mcqueen_game_commons.cTag,"AI:BRAKE");
        						break;
        					}
        				}
        			}
        			else 
        			   if(mcqueen_designer_AI.opponent5_speed_inc>=8 && mcqueen_designer_AI.opponent5_speed_inc<MAX_SPEED_OPPONENT5/2) {
        				mcqueen_designer_AI.AI_action_opponent5=0;
        				Log.d(mcqueen_game_commons.cTag,"AI:Accelerate");
        			}
        			else 
        			  if(mcqueen_designer_AI.opponent5_speed_inc>=0 && mcqueen_designer_AI.opponent5_speed_inc<8) {
        				mcqueen_designer_AI.AI_action_opponent5=1;
        				Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");
        			}
        		}

        		public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
        			
        		}
        		// Each completed loop counts as one lap. On the tenth the race ends with the lose
        		// screen and a 600 ms vibration. you_lose and vibration must already be set, while
        		// lose may be null.
        		public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
        			lap_number_opponent5++;
        			if(lap_number_opponent5>=10) {
	        				
        					you_lose.setAlpha(0.0f);
        					you_lose.setVisible(true);
        					you_lose.fadeIn();
        				vibration.vibrate(600);
        				StopDisable_race();
        				if(lose!=null && lose.isPlaying()==false) {
        					lose.start();
        				}
        			}
        		}},
                EaseLinear.getInstance());
        smoke_opponent5_cPM=new mcqueen_BezierCustomPathModifier((opponent5_raceTrack_MapLine.size())*2, opponent5_Path,
                null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
        		
        		}

        		public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
        			
        		}

        		public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
        			
        		}
        		public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

        		}},
                EaseLinear.getInstance());
        opponent5.registerEntityModifier(new LoopEntityModifier(opponent5_cPM));
        opponent5.oAction_start_time=System.currentTimeMillis();
        smoke_opponent5.registerEntityModifier(new LoopEntityModifier(smoke_opponent5_cPM));
        opponent5.registerUpdateHandler(new IUpdateHandler(){
			public void onUpdate(float pSecondsElapsed) {
				// Shifts the car up and left by half its size each frame, so it sits centred on
				// the path point rather than by its corner.
				opponent5.setPosition(opponent5.getX()-opponent5.getWidth()*0.5f,opponent5.getY()-opponent5.getHeight()*0.5f);
				// Both emitters sit 11 pixels up and left of the smoke marker, which follows the
				// same path as the car.
				opponent5_emitter.setCenter(smoke_opponent5.getX()-11, smoke_opponent5.getY()-11);
				opponent5_engine_fire_emitter.setCenter(smoke_opponent5.getX()-11, smoke_opponent5.getY()-11);
				collBox_opponent5.setPosition(smoke_opponent5.getX()-opponent5.getWidth()*0.5f,smoke_opponent5.getY()-opponent5.getHeight()*0.5f);
				opponent5_particle.setVisible(true);
				/*Z-Index*/
				Game_Scene.sortChildren();
				// The AI acts at most once per 100 ms, since the next allowed time is set at the
				// end of this block.
				if(mcqueen_designer_AI.opponent5_cTime <= System.currentTimeMillis()) {	
					if(isRaceEnabled==true) {
						switch (mcqueen_designer_AI.AI_action_opponent5) {
							case 0:
								// Accelerate
								if(mcqueen_designer_AI.opponent5_speed_inc<=MAX_SPEED_OPPONENT5){
									mcqueen_designer_AI.opponent5_speed_inc+=1.2f;
							    }else
							       mcqueen_designer_AI.opponent5_speed_inc=MAX_SPEED_OPPONENT5;
								opponent5.stopAnimation(0);
								opponent5_particle.setParticlesSpawnEnabled(true);
								break;
							case 1:
								//Accel.Fast
								if(mcqueen_designer_AI.opponent5_speed_inc<=MAX_SPEED_OPPONENT5){
									mcqueen_designer_AI.opponent5_speed_inc+=1.5f;
							    }else
							       mcqueen_designer_AI.opponent5_speed_inc=MAX_SPEED_OPPONENT5;
								opponent5.stopAnimation(0);
								opponent5_particle.setParticlesSpawnEnabled(true);
								break;
							case 2:
								// Brake
								mcqueen_designer_AI.opponent5_speed_inc-=0.6f;
								opponent5.stopAnimation(1);
								opponent5_particle.setParticlesSpawnEnabled(false);
								break;
							case 3:
								// Brake Fast
								mcqueen_designer_AI.opponent5_speed_inc-=0.9f;
								opponent5.stopAnimation(1);
								opponent5_particle.setParticlesSpawnEnabled(false);
								break;
							}
						/*Speed*/
						if(mcqueen_designer_AI.opponent5_speed_inc-0.7f<1) {
							mcqueen_designer_AI.opponent5_speed_inc=1;
							opponent5.setIgnoreUpdate(false);
						}else
						   opponent5.setIgnoreUpdate(false);
		        		// Car and smoke get the same speed so they stay together on the shared
		        		// path.
		        		opponent5_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent5_speed_inc);
		        		smoke_opponent5_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent5_speed_inc);
			        }
					
					// Engine fire shows only within 4 of max speed, for example from 36 when max
					// is 40. This runs on every tick, even when the race is not enabled.
					if(mcqueen_designer_AI.opponent5_speed_inc>=MAX_SPEED_OPPONENT5-4) {
						opponent5_engine_fire_particle.setVisible(true);
						opponent5_engine_fire_particle.setParticlesSpawnEnabled(true);	
					}else {
						opponent5_engine_fire_particle.setParticlesSpawnEnabled(false);
						opponent5_particle.setVisible(true);
					}
	        		// Schedules the next AI tick 100 ms later.
	        		mcqueen_designer_AI.opponent5_cTime=System.currentTimeMillis()+100;
				}

			}

			public void reset() {
			}
        });
	   
	}

	/**
	 * Shared scene state for the police car in the second designer level, and the routine
	 * that builds the police path from the race track and wires up its sprites, particles
	 * and path modifiers.
	 */
	
	
	/**
	 * Builds a closed police loop running parallel to the track, starting at startLine. The track
	 * list must hold at least two lines, or get(1) below throws. Game_Scene must be set before
	 * this is called.
	 */
	public static void create_police_left(final ArrayList<Line> track_tosplit_raceTrack_MapLine, final LayoutGameActivity cActivity, Line startLine) {
		
		rand  = new Random();
		
		final ArrayList<Line> police_raceTrack_MapLine = new ArrayList<Line>();
		// This local shadows the static field of the same name, so the rotated track lives only
		// here and is never stored in the field.
		final ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
		
		float startX = 0f;
		float startY = 0f;
		float lastX = 0f;
		float lastY = 0f;
		float initialDownX = 0f;
		float initialDownY = 0f;
		
		//Split

		boolean cut_trigger = false;

		// Rotates the track so that startLine comes first. This loop copies startLine and
		// everything after it, and the next loop appends the lines before it. If startLine is not
		// in the list, the result is the original list in its original order.
		for(Line curr_Line : track_tosplit_raceTrack_MapLine)
		{	
			if(curr_Line == startLine) cut_trigger = true;

			if(cut_trigger == true)
			track_raceTrack_MapLine.add(curr_Line);
		}

		cut_trigger = false;

		for(Line curr_Line : track_tosplit_raceTrack_MapLine)
		{	
			if(curr_Line == startLine) break;

			if(cut_trigger == false)
				track_raceTrack_MapLine.add(curr_Line);
		}
		
		for(Line curr_Line : track_raceTrack_MapLine)
		{
					
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			
			float targetAngle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
	        		                
	        float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();
			
			// nudge coinciding coordinates apart to avoid divisions by zero
			if(x1 == x2) x2+=1;
			if(y1 == y2) y2+=1;
			
			if(x1 == y1) y1+=1;
			if(x2 == y2) y2+=1;
			if(x1 == y2) y2+=1;
			if(x2 == y1) y1+=1;
			
			double current_x;
			double current_y;
			
			// offset the point sideways by distance_mcqueen_left
			if(targetAngle<0) {
			
					// The offset vector (1, a) / sqrt(1 + a²) has length one and is perpendicular
					// to the segment, because (x2 - x1) + (y2 - y1) * a is zero. For example, with
					// x1=2, y1=10, x2=12, y2=4 and distance 18, a is about 1.667, so the point
					// moves by about (9.26, 15.43), which is 18 units long.
					double a = (x2 - x1)/(y1 - y2);
			        current_x = (double) x1;		        
			        current_x += ((double)distance_mcqueen_left / Math.sqrt(1.0 + Math.pow(a, 2.0)));
			        
			        current_y = (double) y1;
					current_y += (((double)distance_mcqueen_left*a) / Math.sqrt(1.0 + Math.pow(a, 2.0)));		
					
			        Log.d(mcqueen_game_commons.cTag, "Data x :" +  a);
			} else {
			
					double a = (x2 - x1)/(y1 - y2);
			        current_x = (double) x1;
			        current_x -= ((double)distance_mcqueen_left / Math.sqrt(1.0 + Math.pow(a, 2.0)));
			        
			        current_y = (double) y1;
					current_y -= (((double)distance_mcqueen_left*a) / Math.sqrt(1.0 + Math.pow(a, 2.0)));				
					
			        Log.d(mcqueen_game_commons.cTag, "Data x :" +  a);
				}
				
			// The first point only seeds the chain. Each later point closes a segment from the
			// previous point, so n track lines give n - 1 segments here.
			if(track_raceTrack_MapLine.indexOf(curr_Line) == 0) {

					startX = (float) current_x;
					startY = (float) current_y;
					
					initialDownX = (float) current_x;
					initialDownY = (float) current_y;
			
			} else {

					lastX = (float) current_x;
					lastY = (float) current_y;

					Line Police_LinePath = new Line(startX, startY, lastX, lastY);
					Police_LinePath.setLineWidth(1f);
					Police_LinePath.setColor(0,255,0);
					Police_LinePath.setZIndex(15);
					
					police_raceTrack_MapLine.add(Police_LinePath);
					
					startX = lastX;
					startY = lastY;
			}
		}
		
					// This closing segment joins the last point back to the first one. With 4
					// track lines, the police list ends up with 3 + 1 = 4 lines.
					Line Police_LinePath = new Line(lastX, lastY, initialDownX, initialDownY);
					Police_LinePath.setLineWidth(1f);
					Police_LinePath.setColor(0,255,0);
					Police_LinePath.setZIndex(15);
					
					police_raceTrack_MapLine.add(Police_LinePath);
		
		final Line firstLine = police_raceTrack_MapLine.get(0);
			
			//-----------ANIMATIONS-----------------------------------------------------------------------------------------------------
			//Emitter
			
			//PARTICLES
			police_emitter = new PointParticleEmitter(0, 0);
			// rand.nextInt(8) picks one of eight engine textures, numbered 0 to 7.
			police_particle = new ParticleSystem(police_emitter, 30f, 40f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset (Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/fast_engine/eng" + rand.nextInt(8) + ".png", 300, 0));
			police_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			//Fire
			police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
			police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
			police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
			police_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
			police_particle.addParticleModifier(new ExpireModifier(1.5f));
			police_particle.addParticleModifier(new AlphaModifier(1, 0.0f, 0.5f, 1.5f));
			police_particle.addParticleModifier(new AlphaModifier(0.0f, 1, 1.5f, 1.5f));
			police_particle.setZIndex(14);
			
			//PARTICLES
			police_engine_fire_emitter = new PointParticleEmitter(0, 0);
			police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50f, 80f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset (Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/special_engines/eng" + rand.nextInt(8) + ".png", 325, 0));
			police_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			//Fire
			police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
			police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
			police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
			police_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
			police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
			police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0.0f, 0.5f, 1.5f));
			police_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1, 1.5f, 1.5f));
			police_engine_fire_particle.setZIndex(14);
			// The fire particles start off and are enabled only near top speed.
			police_engine_fire_particle.setParticlesSpawnEnabled(false);
			
			// police_standalone is built from startLine rather than from the offset path, and it
			// is shown only after the chase ends.
			police_standalone = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,  startLine.getX1()-30, startLine.getY1()-90, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/police.png", 0, 150, 9, 1, cActivity),  1, cActivity, mcqueen_game_commons.gEngine, 9*60, 60, 9, 1, 200, 1, false, 2, 7);
			police_standalone.setRotation(180);
			police_standalone.detachSelf();
			
			police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,  firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/police.png", 0, 150, 9, 1, cActivity),  1, cActivity, mcqueen_game_commons.gEngine, 9*60, 60, 9, 1, 100, 1, true, 2, 3);
			// The police car faces along the second police segment; 270 is passed to
			// getTargetAngle as an angle offset.
			police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270f, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
			
			// The police car stays hidden and frozen until the chase is enabled elsewhere.
			police.setVisible(false);
			police.setIgnoreUpdate(true);
			police.detachSelf();
			
			smoke_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, cActivity),  1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
			
			smoke_police.detachSelf();
			smoke_police.setIgnoreUpdate(true);
			
			//COLL BOXES
			collBox_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7,  firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"collbox.png", 181, 0, 1, 1, cActivity),  1, cActivity, mcqueen_game_commons.gEngine, 1*60, 60, 1, 1, 30, 1, true, 0, 0);
			collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270f, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
			
			collBox_police.detachSelf();
			
			police_emitter.setCenter(police.getX()-11, police.getY()-11);
			police_engine_fire_emitter.setCenter(police.getX()-11, police.getY()-11);
			
			Game_Scene.attachChild(police_particle); police_particle.setVisible(false);
			Game_Scene.attachChild(police_engine_fire_particle); police_engine_fire_particle.setVisible(false);
			
			Game_Scene.attachChild(police_standalone);
			Game_Scene.attachChild(police);
			Game_Scene.attachChild(smoke_police);
			Game_Scene.attachChild(collBox_police);
					
			// Sorting is needed for the z indices set above to take effect after attaching.
			Game_Scene.sortChildren();
			
			//-----------------------------------------------------------
			final mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size() + 1);
			for(Line curr_Line : police_raceTrack_MapLine)
			{
				police_Path.to(curr_Line.getX1(), curr_Line.getY1());
			}
			police_Path.to(firstLine.getX1(), firstLine.getY1());
			
			// The base duration is 2 per segment, so 4 segments give 8. The speed modifier set in
			// onUpdate scales it from there.
			police_cPM = new mcqueen_BezierCustomPathModifier( police_raceTrack_MapLine.size()*2f, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
				public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				}

				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					// A path with size + 1 points has size segments, so pWaypointIndex always lies
					// between 0 and size - 1 and is a valid index here.
					Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);
					
					police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270f, currentLine.getX2(), currentLine.getY2()));
					collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270f, currentLine.getX2(), currentLine.getY2()));
					
					//3 - Brake fast
					//2 - Brake
					//1 - Accelerate fast
					//0 - Accelerate
					
					if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE) {
						
						for (Integer index : dangerous_points_MapLine) {
							
							if(pWaypointIndex == index) {
								mcqueen_designer_AI.AI_action_police = 3;
								Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");

							}
							
							break;
						}
					
					} else if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE/2f && mcqueen_designer_AI.police_speed_inc<MAX_SPEED_POLICE) {
						
						for (Integer index : dangerous_points_MapLine) {
							
							if(pWaypointIndex == index) {
								mcqueen_designer_AI.AI_action_police = 2;
								Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
							}
							
							break;
						}
					} else if(mcqueen_designer_AI.police_speed_inc>=8 && mcqueen_designer_AI.police_speed_inc < MAX_SPEED_POLICE/2f) {
						mcqueen_designer_AI.AI_action_police = 0;
						Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
						
					} else if(mcqueen_designer_AI.police_speed_inc>=0  && mcqueen_designer_AI.police_speed_inc <8) {
						mcqueen_designer_AI.AI_action_police = 1;
						Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
						
					}			
				}

				public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

				}
				
				// LoopEntityModifier restarts the path, so this runs once per lap. After the
				// second lap the chase ends: updates are frozen, the sprites are swapped for the
				// standalone car, and the speed goes back to 1.
				public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					
					lap_number_police++;
					
					if(lap_number_police >= 2) {
						lap_number_police = 0;

						IS_MCQUEEN_POLICE_WARNED = 1;
						isPoliceEnabled = false;
						police.setIgnoreUpdate(true);
						smoke_police.setIgnoreUpdate(true);
						collBox_police.setIgnoreUpdate(true);
						
						police_particle.setParticlesSpawnEnabled(false);
						police_particle.setVisible(false);
						police_engine_fire_particle.setVisible(false);
						police.setVisible(false);
						police_standalone.setVisible(true);
						mcqueen_designer_AI.police_speed_inc = 1f;
						
						police.oThis_object_animate_now = false;						
						
			     		if(police_chase_sound != null && police_chase_sound.isPlaying() == true) {
			         	police_chase_sound.pause();
			         } 	
					}
				}
				
			}, EaseLinear.getInstance());
		
			//S2:
			smoke_police_cPM = new mcqueen_BezierCustomPathModifier( police_raceTrack_MapLine.size()*2f, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
				public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				}

				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
				}

				public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
				}
				
				public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				}
			}, EaseLinear.getInstance());
			
			police.registerEntityModifier(new LoopEntityModifier(police_cPM));			
			// The start time is recorded when the loop modifier is registered.
			police.oAction_start_time = System.currentTimeMillis();
			
			smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));
			
			police.registerUpdateHandler(new IUpdateHandler() {
				
				public void reset() {
					
				}
				
				public void onUpdate(float pSecondsElapsed) {

					//Same Position:
					police.setPosition(police.getX()-(police.getWidth()*0.5f), police.getY()-(police.getHeight()*0.5f));
					
					police_emitter.setCenter(smoke_police.getX()-11, smoke_police.getY()-11);
					police_engine_fire_emitter.setCenter(smoke_police.getX()-11, smoke_police.getY()-11);
					
					collBox_police.setPosition(smoke_police.getX()-(police.getWidth()*0.5f), smoke_police.getY()-(police.getHeight()*0.5f));
					
					//emitter
					police_particle.setVisible(true);					
					
					// Sorting every frame keeps the z order correct as other entities are
					// attached.
					Game_Scene.sortChildren();
					
					// The speed logic runs at most once every 100 ms, about ten steps per second.
					// At +1.2 per step, going from 1 to 26 takes about 21 steps, roughly 2.1 s.
					if(mcqueen_designer_AI.police_cTime <= System.currentTimeMillis()) {
						
						if(isPoliceEnabled == true) {
							
							switch (mcqueen_designer_AI.AI_action_police) {
							
							case 3: {
								
								mcqueen_designer_AI.police_speed_inc-=0.9f;
									
								police_particle.setParticlesSpawnEnabled(false);
								break;
							}
							
							case 2: {
								mcqueen_designer_AI.police_speed_inc-=0.6f;
								police_particle.setParticlesSpawnEnabled(false);
								break;
							}
							
							case 1: {
								
								// The limit is checked before adding, so the speed can go past
								// MAX_SPEED_POLICE by up to one step, for example 25.9 + 1.5 =
								// 27.4. It is set back to the maximum on the next tick.
								if(mcqueen_designer_AI.police_speed_inc<=MAX_SPEED_POLICE) 
									mcqueen_designer_AI.police_speed_inc+=1.5f; 
								else 
									mcqueen_designer_AI.police_speed_inc = MAX_SPEED_POLICE;
								
								police_particle.setParticlesSpawnEnabled(true);
								
								break;
							}
							
							case 0: {
								
								if(mcqueen_designer_AI.police_speed_inc<=MAX_SPEED_POLICE) 
									mcqueen_designer_AI.police_speed_inc+=1.2f; 
								else 
									mcqueen_designer_AI.police_speed_inc = MAX_SPEED_POLICE;
								
								police_particle.setParticlesSpawnEnabled(true);
								
								break;
							}
							
							default:
								break;
							}
							
							// Any speed below 1.7 is floored to 1, and the police car keeps
							// updating at that speed.
							if(mcqueen_designer_AI.police_speed_inc-0.7f<1) {
								mcqueen_designer_AI.police_speed_inc = 1f;
								
								police.setIgnoreUpdate(false);
								
							}	else {
								police.setIgnoreUpdate(false);
							}
							
							// Both modifiers get the same speed, and both run the same path with
							// the same duration, so smoke_police stays level with police. That is
							// why its position drives the emitters and the collision box.
							police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
							smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
						
						}
						
						
						// Above MAX_SPEED_POLICE - 4, which is 22 by default, the special engine
						// fire is shown and spawns particles.
						if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE - 4) {
							police_engine_fire_particle.setVisible(true);
							police_engine_fire_particle.setParticlesSpawnEnabled(true);
						} else {
							police_engine_fire_particle.setParticlesSpawnEnabled(false);
							police_particle.setVisible(true);
						}
						
						mcqueen_designer_AI.police_cTime=System.currentTimeMillis()+100;
					}

				}

			});	
		}

	/**
	 * Builds the level-two police car, which laps a path offset beside the level track.
	 */
	
	/*
	 * All the track from the level must be passed here, and the police is going to follow this track.
	 */
	public static void create_police_right(ArrayList<Line> track_tosplit_raceTrack_MapLine,final LayoutGameActivity cActivity,final Line startLine){
		
		// A fresh Random is created on every call, so each call can pick different engine
		// textures.
		rand = new Random();
		
		final ArrayList<Line> police_raceTrack_MapLine = new ArrayList<Line>();
		// This local hides the static field of the same name, so the rotated track is never stored
		// in the static list.
		final ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
		
		float lastX = 0f;
		float lastY = 0f;
		float startX = 0f;
		float startY = 0f;
		float initialDownX = 0f;
		float initialDownY = 0f;
		
		boolean cut_trigger = false;
		
		//Split the track, start at the intersection line.
		for(Line curr_Line:track_tosplit_raceTrack_MapLine){
			if(curr_Line==startLine){
				cut_trigger=true;
			}
			if(cut_trigger){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}
		// This appends the lines before startLine, so A,B,C,D with startLine C becomes C,D,A,B.
		// cut_trigger stays false here, so only the break ends the loop. If startLine is absent,
		// the first loop adds nothing and this one copies the whole track in order.
		cut_trigger = false;
		//Append lines from the beginning until it reaches the intersection line
		for(Line curr_Line:track_tosplit_raceTrack_MapLine){
			if(curr_Line==startLine){break;}
			else if(!cut_trigger){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}

		
		
		for(Line curr_Line:track_raceTrack_MapLine){
			
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			float tragetAngle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());		
			
			//get parallel points
			double police_x = 0.0f;
			double police_y = 0.0f;

		    float x1 = curr_Line.getX1();
		    float y1 = curr_Line.getY1();
		    float x2 = curr_Line.getX2();
		    float y2 = curr_Line.getY2();
		    
		    // The nudges change only the local copies used for the offset, never curr_Line. The
		    // y1==y2 case keeps the divisor y1-y2 non-zero for a horizontal line.
		    if(x1==x2){
		    	x2+=1;
		    }
		    if(y1==y2){
		    	y2+=1;
		    }
		    if(x1==y1){
		    	y1+=1;
		    }
		    if(x2==y2){
		    	y2+=1;
		    }
		    if(x1==y2){
		    	y2+=1;
		    }
		    if(x2==y1){
		    	y1+=1;
		    }
			// x is the slope of the normal to the line, so the start point is moved
			// distance_mcqueen_right along (1, x)/sqrt(1+x²). For (0,5)->(4,8): x = 4/(5-8) =
			// -4/3, the divisor is 5/3, and the offset is (10.8, -14.4), which has length 18 and
			// is perpendicular to (4,3). The sign of the angle picks the side.
			if(tragetAngle>=0){ 
				final double x = ((x2 - x1) / (y1 - y2));
				police_x = x1+ ((distance_mcqueen_right) / Math.sqrt(1+Math.pow(x, 2)));
				police_y = y1+ (((distance_mcqueen_right)*x) / Math.sqrt(1+Math.pow(x, 2)));	
				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}else{
				final double x = ((x2 - x1) / (y1 - y2));
				police_x = x1-  ((distance_mcqueen_right) / Math.sqrt(1+Math.pow(x, 2)));
				police_y = y1-  (((distance_mcqueen_right)*x) / Math.sqrt(1+Math.pow(x, 2)));
				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}
			
			Line Police_LinePath = null;			
			// The first line only records the start point. Each later line adds a segment from the
			// previous offset point to this one.
			if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
				startX = (float) police_x;
				startY = (float) police_y;
				
				initialDownX = (float) police_x;
				initialDownY = (float) police_y;
			}else{
				lastX = (float) police_x;
				lastY  = (float) police_y;
				
				Police_LinePath = new Line(startX, startY, lastX, lastY);
				Police_LinePath.setLineWidth(1f); 
				Police_LinePath.setColor(0,255,0);
				Police_LinePath.setZIndex(15);
			    police_raceTrack_MapLine.add(Police_LinePath);
				
				startX=lastX;
				startY=lastY;
			}
		}
		
		// This closes the loop back to the first offset point. n track lines give n segments: n-1
		// from the loop plus this one. The get(1) calls below need at least two track lines; with
		// one line, only this segment exists and get(1) throws.
		Line Police_LinePath = new Line(lastX, lastY, initialDownX, initialDownY);
		Police_LinePath.setLineWidth(1f); 
		Police_LinePath.setColor(0,255,0);
		Police_LinePath.setZIndex(15);
	    police_raceTrack_MapLine.add(Police_LinePath);
	    
	    final Line firstLine = police_raceTrack_MapLine.get(0);

	    
		police_emitter = new PointParticleEmitter(0,0);		
	    // rand.nextInt(8) picks one of eight engine textures, numbered 0 to 7.
	    police_particle = new ParticleSystem(police_emitter, 30,40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/fast_engine/eng"+rand.nextInt(8)+".png",300, 0));
	    police_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
	    police_particle.addParticleInitializer(new VelocityInitializer(0,0,0,0));
	    police_particle.addParticleInitializer(new AccelerationInitializer(1,1));
	    police_particle.addParticleInitializer(new RotationInitializer(0,360));
	    police_particle.addParticleInitializer(new ColorInitializer(0.6f,0.6f,0.6f));
	    police_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
	    police_particle.addParticleModifier(new ExpireModifier(1.5f));
	    police_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
	    police_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
	    police_particle.setZIndex(14);
	    
	    
		police_engine_fire_emitter = new PointParticleEmitter(0,0);		
	    police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50,80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png",325, 0));
	    police_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
	    police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,0,0,0));
	    police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1,1));
	    police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0,360));
	    police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f,0.6f,0.6f));
	    police_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
	    police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
	    police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
	    police_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
	    police_engine_fire_particle.setZIndex(14);
	    // Fire particles start off and are only enabled near top speed in the update handler.
	    police_engine_fire_particle.setParticlesSpawnEnabled(false);
	    
		police_standalone = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,startLine.getX1()-30 , startLine.getY1()-90 , mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,  Designer_path+"cars/police.png",0,150,9,1,cActivity),1.0f, cActivity, mcqueen_game_commons.gEngine,540 ,60 , 9, 1, 200, 1, false, 2, 7 );
	    police_standalone.setRotation(180f);
	    police_standalone.detachSelf();
	    
		police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,firstLine.getX1()-30 , firstLine.getY1()-30 , mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,  Designer_path+"cars/police.png",0,150,9,1,cActivity),1.0f, cActivity, mcqueen_game_commons.gEngine,540 ,60 , 9, 1, 100, 1, true, 2, 3 );
	    // The rotation is taken from the second segment, because the first was only used to place
	    // the sprite.
	    police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270f, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
	    
	    police.setVisible(false);
	    // The police starts frozen and hidden, and its update handler does not run until this flag
	    // is cleared.
	    police.setIgnoreUpdate(true);
	    
	    //detach police from scene
	    police.detachSelf();
	    
	    smoke_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10,0 , 0 , mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,  Designer_path+"trans_marker.png",0,0,1,1,cActivity),1.0f, cActivity, mcqueen_game_commons.gEngine,1 ,1 , 1, 1, 30, 1, true, 0, 0);
	    smoke_police.detachSelf();
	    smoke_police.setIgnoreUpdate(true);
	    
		collBox_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7,firstLine.getX1()-30 , firstLine.getY1()-30 , mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,  Designer_path+"collbox.png",181,0,1,1,cActivity),1.0f, cActivity, mcqueen_game_commons.gEngine,60 ,60 , 1, 1, 30, 1, true, 0, 0);
		collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270f, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
	    collBox_police.detachSelf();
	    
	    //Particle will keep following police
	    police_emitter.setCenter(police.getX()-11,police.getY()-11);
	    police_engine_fire_emitter.setCenter(police.getX()-11,police.getY()-11);
	    
	    Game_Scene.attachChild(police_particle);
	    police_particle.setVisible(false);
	    Game_Scene.attachChild(police_engine_fire_particle);
	    police_engine_fire_particle.setVisible(false);
	    Game_Scene.attachChild(police_standalone);
	    Game_Scene.attachChild(police);
	    Game_Scene.attachChild(smoke_police);
	    Game_Scene.attachChild(collBox_police);
	    // Z-order keeps the particles (14) under the cars (15) and above the collision box (7).
	    Game_Scene.sortChildren();
	    
	    // The closing waypoint repeats firstLine's start, so a path over n segments needs n+1
	    // points.
	    mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size()+1);
	    for(Line curr_Line:police_raceTrack_MapLine){
	    	police_Path.to(curr_Line.getX1(), curr_Line.getY1());
	    }
	    police_Path.to(firstLine.getX1(), firstLine.getY1());
	    
	    // The base duration is two seconds per segment, before setmSpeedModifier scales it.
	    police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2f, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){

			@Override
			public void onPathStarted(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}

			@Override
			public void onPathWaypointStarted(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
					int pWaypointIndex) {
				
				// Waypoint i runs from the start of segment i to the start of segment i+1, so it
				// indexes the segment being driven.
				final Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);
				
				//rotate police so it points to next path
			    police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270f, currentLine.getX2(), currentLine.getY2()));	
			    collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270f, currentLine.getX2(), currentLine.getY2()));
				
			    // With MAX_SPEED_POLICE at 26, the bands are: at least 26 means brake fast, 13 to
			    // 26 means brake (both only at a dangerous waypoint), 8 to 13 means accelerate,
			    // and 0 to 8 means accelerate fast. A negative speed leaves the action unchanged.
			    if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE){
			    	
			    	//Only the first dangerous point of the map is checked for slowing down
			    	Iterator<Integer> dangerousPoints = dangerous_points_MapLine.iterator();
			    	if(dangerousPoints.hasNext()){
			    		Integer index = dangerousPoints.next();
			    		if(pWaypointIndex==index){
				    		mcqueen_designer_AI.AI_action_police = 3;//Helps the AI to predict forward, and slow down inc in the path
				    		Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
			    		}
			    	}
			    	
			    }else if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE/2f && mcqueen_designer_AI.police_speed_inc<MAX_SPEED_POLICE){
			    	Iterator<Integer> dangerousPoints = dangerous_points_MapLine.iterator();
			    	if(dangerousPoints.hasNext()){
			    		Integer index = dangerousPoints.next();
			    		if(pWaypointIndex==index){
				    		mcqueen_designer_AI.AI_action_police = 2;//Helps the AI to predict forward, and slow down inc in the path
				    		Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
			    		}
			    	}
			    }else if(mcqueen_designer_AI.police_speed_inc>=8f && mcqueen_designer_AI.police_speed_inc<MAX_SPEED_POLICE/2f){
			    	mcqueen_designer_AI.AI_action_police = 0;
			    	Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
			    }else if(mcqueen_designer_AI.police_speed_inc>=0f && mcqueen_designer_AI.police_speed_inc<8f){
			    	mcqueen_designer_AI.AI_action_police = 1;
			    	Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
			    }
			    
			}

			@Override
			public void onPathWaypointFinished(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
					int pWaypointIndex) {
			}

			@Override
			public void onPathFinished(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				// Called once per full loop. After the second lap the chase ends and every police
				// part is hidden and frozen again.
				++lap_number_police;
				if(lap_number_police>=2){
					lap_number_police=0;
					
					IS_MCQUEEN_POLICE_WARNED = 1;
					isPoliceEnabled = false;
					
					
					//Reset all values back to the original ones once the police get busy;
					police.setIgnoreUpdate(true);
					smoke_police.setIgnoreUpdate(true);
					collBox_police.setIgnoreUpdate(true);
			   		police_particle.setParticlesSpawnEnabled(false);
				    police_particle.setVisible(false);
				    police_engine_fire_particle.setVisible(false);
					police.setVisible(false);
					police_standalone.setVisible(true);
					mcqueen_designer_AI.police_speed_inc=1.0f;
					
					police.oThis_object_animate_now = false;
					
					if(police_chase_sound!=null && police_chase_sound.isPlaying()){
						police_chase_sound.pause();
					}
			    }
			}

	    }, EaseLinear.getInstance());
	    
	    smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2f, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){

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

	    police.registerEntityModifier(new LoopEntityModifier(police_cPM));
	    police.oAction_start_time=System.currentTimeMillis();
	    smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));
	    police.registerUpdateHandler(new IUpdateHandler(){

			@Override
			public void onUpdate(float pSecondsElapsed) {
				//Offset police by half its size
				police.setPosition(police.getX()-police.getWidth()*0.5f, police.getY()-police.getHeight()*0.5f);
				police_emitter.setCenter(smoke_police.getX()-11,smoke_police.getY()-11);
				police_engine_fire_emitter.setCenter(smoke_police.getX()-11,smoke_police.getY()-11);
				// The collision box follows the smoke marker, offset by the police's half size,
				// not its own.
				collBox_police.setPosition(smoke_police.getX()-police.getWidth()*0.5f, smoke_police.getY()-police.getHeight()*0.5f);
				
				police_particle.setVisible(true);
				Game_Scene.sortChildren();
			    
				// The AI step is throttled to one tick per 100 ms, while positioning still runs
				// every frame.
				if(mcqueen_designer_AI.police_cTime<=System.currentTimeMillis()){
					
					if(isPoliceEnabled){
						switch(mcqueen_designer_AI.AI_action_police){
							
							case 0://Accelerate
								
						    		// The check runs before the add, so the speed can overshoot
						    		// once before the next 100 ms tick clamps it. For example, 26
						    		// + 1.2 = 27.2, then it is clamped back to 26.
						    		if(mcqueen_designer_AI.police_speed_inc<=MAX_SPEED_POLICE){
						    			mcqueen_designer_AI.police_speed_inc+=1.2f;
							    		}else{
							    			mcqueen_designer_AI.police_speed_inc=MAX_SPEED_POLICE;//max speed
							    		}
						    		police_particle.setParticlesSpawnEnabled(true);
							    	break;
							    	
							case 1://Accelerate Fast
								
						    		if(mcqueen_designer_AI.police_speed_inc<=MAX_SPEED_POLICE){
						    			mcqueen_designer_AI.police_speed_inc+=1.5f;
							    		}else{
							    			mcqueen_designer_AI.police_speed_inc=MAX_SPEED_POLICE;//max speed
							    		}
						    		police_particle.setParticlesSpawnEnabled(true);
							    	break;
							    	
							case 2://Brake:
								mcqueen_designer_AI.police_speed_inc-=0.6f;							
					    		police_particle.setParticlesSpawnEnabled(false);
						    	break;
						    	
							case 3://Brake Fast
								mcqueen_designer_AI.police_speed_inc-=0.9f;
					    		police_particle.setParticlesSpawnEnabled(false);
						    	break;
							default:
						    	break;
						}
						
						// Below 1.7 the speed snaps to 1.0 and the police keeps updating at it.
						if(mcqueen_designer_AI.police_speed_inc-0.7f<1.0f){
							mcqueen_designer_AI.police_speed_inc=1.0f;
							police.setIgnoreUpdate(false);
						}else{
							police.setIgnoreUpdate(false);
						}
			    		police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
			    		smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
					}
		    		
		    		// With a maximum of 26, the engine fire shows from a speed of 22 upward.
		    		if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE-4.0f){
		    			police_engine_fire_particle.setVisible(true);
		    			police_engine_fire_particle.setParticlesSpawnEnabled(true);
		    		}else{
			    		police_engine_fire_particle.setParticlesSpawnEnabled(false);
			    		police_particle.setVisible(true);
		    		}
		    		
		    		mcqueen_designer_AI.police_cTime=System.currentTimeMillis()+100;
		    	}
				
				
			}

			@Override
			public void reset() {
				
			}
	    	
	    });

	}

	// Returns a random element of the array
	public static int getRandomElement(int[] array) {
		return array[generator.nextInt(array.length)];
	}
}
