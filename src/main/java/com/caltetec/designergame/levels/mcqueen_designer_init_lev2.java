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
	public static mcqueen_progressbar_designer_lev2_Activity DActivity;
	/**
	 * Only generator is created here. rand stays null until something assigns it.
	 */
	public static Random generator = new Random();
	public static Random rand;
	public static float Lane_R = 60.0f, Lane_G = 60.0f, Lane_B = 60.0f;
	/**
	 * These lists are static and never cleared in this class, so their contents outlive a single
	 * scene unless emptied elsewhere.
	 */
	public static ArrayList<mcqueen_designer_animated_part> sketch_Icons = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_BezierLine> sketch_MapLine = new ArrayList<mcqueen_BezierLine>();
	public static ArrayList<org.andengine.entity.primitive.Line> track_raceTrack_MapLine = new ArrayList<org.andengine.entity.primitive.Line>();
	public static ArrayList<org.andengine.entity.primitive.Line> mcqueen_raceTrack_MapLine = new ArrayList<org.andengine.entity.primitive.Line>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_SignsOnTrack = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_AtrezzoOnTrack = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<Shape> collision_AtrezzoOnTrack = new ArrayList<Shape>(); // a list of collision objects
	public static ArrayList<Shape> collision_Track = new ArrayList<Shape>(); // a list of collision objects
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_tGrass = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_tTrack = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_tLine = new ArrayList<mcqueen_designer_animated_part>();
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
	public volatile static mcqueen_designer_animated_part tStartLight;
	public volatile static mcqueen_designer_animated_part police;
	public volatile static mcqueen_designer_animated_part police_standalone;
	public volatile static mcqueen_designer_animated_part mcqueen;
	public volatile static mcqueen_designer_animated_part opponent1;
	public volatile static mcqueen_designer_animated_part opponent2;
	public volatile static mcqueen_designer_animated_part opponent3;
	public volatile static mcqueen_designer_animated_part opponent4;
	public volatile static mcqueen_designer_animated_part opponent5;
	//PerPixelCollision starts here
	public volatile static mcqueen_designer_animated_part collBox_police;
	public volatile static mcqueen_designer_animated_part collBox_mcqueen;
	public volatile static mcqueen_designer_animated_part collBox_opponent1;
	public volatile static mcqueen_designer_animated_part collBox_opponent2;
	public volatile static mcqueen_designer_animated_part collBox_opponent3;
	public volatile static mcqueen_designer_animated_part collBox_opponent4;
	public volatile static mcqueen_designer_animated_part collBox_opponent5;
	public volatile static mcqueen_designer_animated_part collBox_policeStation;

	public volatile static mcqueen_designer_animated_part mcqueen_explosion;
	public volatile static mcqueen_designer_animated_part opponent1_explosion;
	public volatile static mcqueen_designer_animated_part opponent2_explosion;
	public volatile static mcqueen_designer_animated_part opponent3_explosion;
	public volatile static mcqueen_designer_animated_part opponent4_explosion;
	public volatile static mcqueen_designer_animated_part opponent5_explosion;

	public volatile static mcqueen_designer_animated_part smoke_police;
	public volatile static mcqueen_designer_animated_part smoke_mcqueen;
	public volatile static mcqueen_designer_animated_part smoke_opponent1;
	public volatile static mcqueen_designer_animated_part smoke_opponent2;
	public volatile static mcqueen_designer_animated_part smoke_opponent3;
	public volatile static mcqueen_designer_animated_part smoke_opponent4;
	public volatile static mcqueen_designer_animated_part smoke_opponent5;


	// PerPixelCollision ends here

	public volatile static mcqueen_ButtonSprite_Generic start_engine_designer_button;
	public volatile static mcqueen_ButtonSprite_Generic race_designer_button;
	public volatile static mcqueen_ButtonSprite_Generic reload_designer_button;
	public volatile static mcqueen_ButtonSprite_Generic exit_designer_button;
	public volatile static mcqueen_ButtonSprite_Brake brake_button;
	public volatile static mcqueen_ButtonSprite_Speed speed_button;
	public volatile static mcqueen_designer_animated_part speedHighSpeedWarning;
	public volatile static mcqueen_designer_animated_part speedHighCornersWarning;
	public volatile static mcqueen_designer_animated_part speedHighCrashWarning;
	public volatile static mcqueen_designer_animated_part speedSpike;
	public volatile static mcqueen_designer_animated_part speedMeter;
	public volatile static mcqueen_designer_animated_part lap_number_indicator;
	public volatile static mcqueen_designer_animated_part leftBar;
	public volatile static mcqueen_designer_animated_part rightBar;
	public volatile static mcqueen_designer_animated_part bottomBar;
	public volatile static mcqueen_designer_animated_part button_highlight1;
	public volatile static mcqueen_designer_animated_part button_highlight2;
	public volatile static mcqueen_designer_animated_part button_highlight_big_L;
	public volatile static mcqueen_designer_animated_part button_highlight_big_R;
	public volatile static mcqueen_designer_animated_part mcqueen_target;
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
	public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	/**
	 * Both scenes are null until assigned. Every method below dereferences Game_Scene, so it must
	 * be set first.
	 */
	public static Scene Loading_Scene;
	public static Scene Game_Scene;
	public static volatile PhysicsHandler mcqueen_outlane_physicsHandler;
	public volatile static mcqueen_designer_animated_part mcqueen_outlane;
	public volatile static mcqueen_designer_animated_part finger_banner;
	public volatile static mcqueen_designer_animated_part you_lose;
	public volatile static mcqueen_designer_animated_part you_win;
	public volatile static mcqueen_designer_animated_part you_arrest;
	public volatile static mcqueen_BezierCustomPathModifier mcqueen_cPM;

	public volatile static PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile static PointParticleEmitter mcqueen_emitter;
	public volatile static ParticleSystem mcqueen_particle;
	public volatile static ParticleSystem mcqueen_engine_fire_particle;
	public volatile static mcqueen_BezierCustomPathModifier police_cPM;
	public volatile static ParticleSystem police_particle;
	public volatile static ParticleSystem police_engine_fire_particle;
	public volatile static PointParticleEmitter police_engine_fire_emitter;
	public volatile static PointParticleEmitter police_emitter;
	public volatile static PointParticleEmitter opponent3_emitter;
	public volatile static PointParticleEmitter opponent2_emitter;
	public volatile static PointParticleEmitter opponent1_emitter;
	public volatile static PointParticleEmitter opponent4_emitter;
	public volatile static PointParticleEmitter opponent5_emitter;
	public volatile static PointParticleEmitter opponent3_engine_fire_emitter;
	public volatile static PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile static PointParticleEmitter opponent1_engine_fire_emitter;
	public volatile static mcqueen_BezierCustomPathModifier opponent2_cPM;
	public volatile static PointParticleEmitter opponent4_engine_fire_emitter;
	public volatile static PointParticleEmitter opponent5_engine_fire_emitter;
	public volatile static mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile static mcqueen_BezierCustomPathModifier opponent3_cPM;
	public volatile static mcqueen_BezierCustomPathModifier opponent4_cPM;
	public volatile static mcqueen_BezierCustomPathModifier opponent5_cPM;
	public volatile static ParticleSystem opponent3_particle;
	public volatile static ParticleSystem opponent2_particle;
	public volatile static ParticleSystem opponent1_particle;
	public volatile static ParticleSystem opponent3_engine_fire_particle;
	public volatile static ParticleSystem opponent2_engine_fire_particle;
	public volatile static ParticleSystem opponent1_engine_fire_particle;
	public volatile static ParticleSystem opponent4_particle;
	public volatile static ParticleSystem opponent5_particle;
	public volatile static ParticleSystem opponent4_engine_fire_particle;
	public volatile static ParticleSystem opponent5_engine_fire_particle;

	public volatile static Vibrator vibration;
	public volatile static Sound mc_queen_engine_sound;
	public volatile static mcqueen_game_mediaplayerEx race_beep;
	public volatile static mcqueen_game_mediaplayerEx lap_beep;
	public volatile static mcqueen_game_mediaplayerEx engine_sound1;
	public volatile static mcqueen_game_mediaplayerEx booster;
	public volatile static mcqueen_game_mediaplayerEx skid_end;

	public volatile static mcqueen_game_mediaplayerEx skid;
	public volatile static mcqueen_game_mediaplayerEx brake_sound0;
	public volatile static mcqueen_game_mediaplayerEx win;
	public volatile static mcqueen_game_mediaplayerEx lose;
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
	public static volatile boolean isRaceEnabled = false;
	public static volatile boolean isPoliceEnabled = false;
	public static volatile boolean isCollisionEnabled = false;
	public static volatile boolean IS_MCQUEEN_BOOSTER = false;
	public static volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	public static volatile int IS_MCQUEEN_COLLISIONED = 0;
	public static volatile int IS_MCQUEEN_POLICE_WARNED = 0;
	public static float MAX_SPEED_MCQUEEN = 0;
	public static float MAX_SPEED_OPPONENT1 = 0;
	public static float MAX_SPEED_OPPONENT2 = 0;
	public static float MAX_SPEED_OPPONENT3 = 0;
	public static float MAX_SPEED_OPPONENT4 = 0;
	public static float MAX_SPEED_OPPONENT5 = 0;
	/**
	 * Only the police has a preset top speed. The other MAX_SPEED fields are 0 until assigned.
	 */
	public static float MAX_SPEED_POLICE = 26.0f;

	public volatile static float mcqueen_speed_inc = 1.0f;
	/**
	 * volatile makes writes visible across threads but does not make ++ atomic. Lap counters
	 * updated from more than one thread can still lose counts.
	 */
	public volatile static int lap_number_mcqueen = 0;
	public volatile static int lap_number_opponent1 = 0;
	public volatile static int lap_number_opponent2 = 0;
	public volatile static int lap_number_opponent3 = 0;
	public volatile static int lap_number_opponent4 = 0;
	public volatile static int lap_number_opponent5 = 0;
	public volatile static int lap_number_police = 0;
	public volatile static Shape[] Mcqueen_collisionSprites;
	public volatile static Shape[] Police_collisionSprites;
	public volatile static Shape[] PoliceCar_collisionSprites;
	public volatile static Shape[] RaceCars_collisionSprites;
	public volatile static Shape[] RaceItems_collisionSprites;
	public volatile static boolean button_action_disabled = false;

	/**
	 * Each side uses the same five opponent values {15, 50, 85, 115, 150} in a different order.
	 * For example, opponent1 is 15 on the left and 150 on the right, and opponent5 is the reverse.
	 * The player's car is 18 on both sides.
	 */
	public volatile static int distance_op1_left = 15;
	public volatile static int distance_mcqueen_left = 18;
	public volatile static int distance_op2_left = 50;
	public volatile static int distance_op3_left = 85;
	public volatile static int distance_op4_left = 115;
	public volatile static int distance_op5_left = 150;
	public volatile static int distance_op1_right = 150;
	public volatile static int distance_mcqueen_right = 18;
	public volatile static int distance_op2_right = 85;
	public volatile static int distance_op3_right = 50;
	public volatile static int distance_op4_right = 115;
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
}
