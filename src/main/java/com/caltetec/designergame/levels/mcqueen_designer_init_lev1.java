/*
 * Builds and runs one race scene through a set of static fields. These fields hold the sprites,
 * particle systems, path modifiers, sounds and race flags, and both the engine's update thread and
 * UI callbacks read and write them. The create_* methods turn the track's list of line segments
 * into an offset lane for each car and close that lane into a looping Bezier path. Each car then
 * gets its sprite, an invisible 1x1 marker that rides the same path, and a collision box. Path
 * listeners turn each car at every waypoint, and for computer cars they pick an accelerate or
 * brake action that a per-car update handler applies about every 100 ms. Lap callbacks end the
 * race through StopDisable_race, with a win after ten player laps or a loss after ten laps by
 * either opponent. Game_Scene must be set first, and create_mcqueen, create_opponent1 and
 * create_opponent2 must run before enable_mcqueen_sound_smoke or StopDisable_race, because those
 * two dereference the fields the create methods fill.
 */
package com.caltetec.designergame.levels;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;

import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Brake;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Generic;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Speed;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierLine;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier.BezierPath;
import com.caltetec.designer.mcqueen_BezierPathModifier.IBezierPathModifierListener;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationInitializer;
import org.andengine.entity.particle.initializer.ColorInitializer;
import org.andengine.entity.particle.initializer.RotationInitializer;
import org.andengine.entity.particle.initializer.VelocityInitializer;
import org.andengine.entity.particle.modifier.AlphaModifier;
import org.andengine.entity.particle.modifier.ExpireModifier;
import org.andengine.entity.particle.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Has no instance state; every member is static. Each scene build overwrites the previous car,
 * modifier and particle fields. The list fields filled here are only appended to and are never
 * cleared in this class.
 */
public class mcqueen_designer_init_lev1 {

	/**
	 * Used as the texture-loading context by load_lap_numbers, which takes no activity parameter,
	 * so it must be assigned before that call.
	 */
	public static mcqueen_progressbar_designer_lev1_Activity DActivity;
	public static mcqueen_progressbar_designer_reload_lev1_Activity DRActivity;

	/**
	 * Game_Scene is the scene that most methods attach to and register touch areas on, and it is
	 * used without null checks. create_track_elements is the exception: it attaches to the
	 * engine's current scene instead.
	 */
	public static Scene Loading_Scene = null;
	public static Scene Game_Scene = null;

	public static ArrayList<mcqueen_designer_animated_part> sketch_Icons = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_BezierLine> sketch_MapLine = new ArrayList<mcqueen_BezierLine>();
	public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public static ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();

	public static ArrayList<mcqueen_designer_animated_part> raceTrack_SignsOnTrack = new ArrayList<mcqueen_designer_animated_part>();
	/**
	 * raceTrack_AtrezzoOnTrack holds the visible cones placed by create_track_elements. Entry i is
	 * the visible partner of entry i in collision_AtrezzoOnTrack, and the overlap pass hides cones
	 * by that shared index.
	 */
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_AtrezzoOnTrack = new ArrayList<mcqueen_designer_animated_part>();
	/**
	 * Hidden collision partners of the cones. They are appended immediately before their visible
	 * cone, so both lists grow in lockstep and their indexes stay aligned.
	 */
	public static ArrayList<Shape> collision_AtrezzoOnTrack = new ArrayList<Shape>();
	/**
	 * Shapes that cones must not overlap. create_track_elements reads this list at its end and
	 * hides every cone whose collision partner touches one of these shapes, so the list has to be
	 * filled before that call.
	 */
	public static ArrayList<Shape> collision_Track = new ArrayList<Shape>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_tGrass = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_tTrack = new ArrayList<mcqueen_designer_animated_part>();
	public static ArrayList<mcqueen_designer_animated_part> raceTrack_tLine = new ArrayList<mcqueen_designer_animated_part>();

	/** Speed warning points index */
	public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();

	/**
	 * Prefix for every asset path loaded here. For example, the speed needle is loaded from
	 * Designer_path + "meter_spike.png".
	 */
	public static String Designer_path = "images/mcqueen/designer/";

	/** Randomize */
	public static Random rand = new Random();

	/** Cars Randomizer */
	public static int[] Array_body_numbers = { 10, 11, 12, 13, 14, 15,
                    					   16, 17, 20, 21, 22, 23, 24,
                    					   25, 26, 27, 30, 31, 32, 33,
                    					   34, 35, 36, 37, 40, 41, 42,
                    					   43, 44, 45, 46, 47, 50, 51,
                    					   52, 53, 54, 55, 56, 57, 60,
                    					   61, 62, 63, 64, 65, 66, 67,
                    					   70, 71, 72, 73, 74, 75, 76,
                    					   77, 80, 81, 82, 83, 84, 85,
                    					   86, 87, 90, 91, 92, 93, 94,
                    					   95, 96, 97};

	/** Mcqueen config */
	public final static float MAX_SPEED_MCQUEEN = 27.0f;
	/**
	 * Gates the action switch in both opponents' update handlers; StopDisable_race clears it. It
	 * is volatile because path callbacks, update handlers and button code all touch these flags.
	 */
	public static volatile boolean isRaceEnabled = false;
	/**
	 * Gates the police action switch. The police lap callback clears it after two completed laps.
	 */
	public static volatile boolean isPoliceEnabled = false;
	/**
	 * The player's lap callback sets this to true at the end of every completed lap. It is not
	 * reset in this class.
	 */
	public static volatile boolean isCollisionEnabled = false;
	public static volatile Shape[] Mcqueen_collisionSprites = null;
	public static volatile Shape[] PoliceCar_collisionSprites = null;
	public static volatile Shape[] Police_collisionSprites = null;
	public static volatile Shape[] RaceCars_collisionSprites = null;
	public static volatile Shape[] RaceItems_collisionSprites = null;
	/**
	 * True while the player's engine-fire effect and booster sound are active. The player's update
	 * handler uses it so the booster starts only once when speed reaches 25 and stops only once
	 * when speed drops below 25.
	 */
	public static volatile boolean IS_MCQUEEN_BOOSTER = false;
	/**
	 * Counts waypoint arrivals at the first dangerous point while player speed is 25 or more. On
	 * the sixth count the player car leaves the track. Nothing in this class resets it.
	 */
	public static volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	public static volatile int IS_MCQUEEN_COLLISIONED = 0;
	/**
	 * Set to 1 when the police car finishes its second lap and stands down.
	 */
	public static volatile int IS_MCQUEEN_POLICE_WARNED = 0;
	/**
	 * Player speed factor. The needle turns 9 degrees per unit. At 25 or more it turns on the
	 * speed warning, the drift checks at waypoints, and the booster effect.
	 */
	public static volatile float mcqueen_speed_inc = 1.0f;
	/**
	 * Lap counters, each incremented by its car's path-finished callback. Ten player laps win, ten
	 * laps by either opponent lose, and the police counter goes back to 0 when it reaches 2.
	 */
	public static volatile int lap_number_mcqueen = 0;
	public static volatile int lap_number_opponent1 = 0;
	public static volatile int lap_number_opponent2 = 0;
	public static volatile int lap_number_police = 0;

	/** Race Behaviour */
	public final static float MAX_SPEED_POLICE = 28.0f;
	/**
	 * Opponent speed caps. The clamp only takes effect once speed is already above the cap, so at
	 * full throttle speed overshoots by one step and then snaps back on the next tick.
	 */
	public final static float MAX_SPEED_OPPONENT1 = 25.0f;
	public final static float MAX_SPEED_OPPONENT2 = 26.0f;
	/**
	 * Set to true by StopDisable_race and by the drift branch when the player car leaves the
	 * track.
	 */
	public static volatile boolean button_action_disabled = false;

	/** Bitmap textures */
	public static BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * Each atlas is 1024x1024, and every image is loaded at an explicit pixel offset, so two
	 * images in one atlas need rectangles that do not overlap. For example, meter_background sits
	 * at (0, 0) and meter_spike at (200, 0) in the indicators atlas.
	 */
	public static BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas(1024, 1024,
			TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024,
			1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	/** Speed meter and result banners */
	public static volatile mcqueen_designer_animated_part speedMeter = null; // 20
	/**
	 * The needle is rotated by its own update handler, registered in create_meters_banners, to
	 * show mcqueen_speed_inc.
	 */
	public static volatile mcqueen_designer_animated_part speedSpike = null; // 21
	/**
	 * Result banners start hidden. A lap callback fades in you_win after the player's tenth lap
	 * and you_lose after either opponent's tenth lap.
	 */
	public static volatile mcqueen_designer_animated_part you_lose = null; // 30
	public static volatile mcqueen_designer_animated_part you_win = null; // 30
	public static volatile mcqueen_designer_animated_part you_arrest = null; // 30
	/**
	 * speedHighSpeedWarning appears when the player reaches a waypoint at speed 25 or more.
	 * speedHighCornersWarning appears when that waypoint is also the first dangerous point. Both
	 * are hidden at the next slower waypoint.
	 */
	public static volatile mcqueen_designer_animated_part speedHighSpeedWarning = null; // 21
	public static volatile mcqueen_designer_animated_part speedHighCornersWarning = null; // 21
	public static volatile mcqueen_designer_animated_part speedHighCrashWarning = null; // 21

	/** Collision boxes */
	public static volatile mcqueen_designer_animated_part collBox_mcqueen = null;
	/**
	 * Each collision box turns with its car at every waypoint, but its position comes from the
	 * car's smoke marker, not from the shifted car sprite.
	 */
	public static volatile mcqueen_designer_animated_part collBox_opponent1 = null;
	public static volatile mcqueen_designer_animated_part collBox_opponent2 = null;
	public static volatile mcqueen_designer_animated_part collBox_police = null;
	public static volatile mcqueen_designer_animated_part collBox_policeStation = null;

	/** Particles emitters -------- */
	public static volatile PointParticleEmitter mcqueen_emitter = null;
	public static volatile PointParticleEmitter opponent1_emitter = null;
	public static volatile PointParticleEmitter opponent2_emitter = null;
	public static volatile PointParticleEmitter police_emitter = null;

	/**
	 * The second emitter of each car feeds the engine-fire system. That system spawns only above a
	 * speed threshold: 25 for the player, 21 for opponent1, 22 for opponent2 and 24 for police.
	 */
	public static volatile PointParticleEmitter mcqueen_engine_fire_emitter = null;
	public static volatile PointParticleEmitter opponent1_engine_fire_emitter = null;
	public static volatile PointParticleEmitter opponent2_engine_fire_emitter = null;
	public static volatile PointParticleEmitter police_engine_fire_emitter = null;

	/**
	 * These particle systems stay attached for the life of the scene. StopDisable_race and the
	 * police lap callback hide them and stop spawning instead of detaching them.
	 */
	public static volatile ParticleSystem mcqueen_particle = null;
	public static volatile ParticleSystem opponent1_particle = null;
	public static volatile ParticleSystem opponent2_particle = null;
	public static volatile ParticleSystem police_particle = null;

	public static volatile ParticleSystem mcqueen_engine_fire_particle = null;
	public static volatile ParticleSystem opponent1_engine_fire_particle = null;
	public static volatile ParticleSystem opponent2_engine_fire_particle = null;
	public static volatile ParticleSystem police_engine_fire_particle = null;

	/**
	 * Path modifiers ------------------------------------------------------------
	 **/
	public static volatile mcqueen_BezierCustomPathModifier mcqueen_cPM = null;
	/**
	 * Each car has a driving modifier and a smoke modifier built on the same path with the same
	 * first argument. The opponent and police handlers push the same speed into both, so the
	 * marker stays on its car.
	 */
	public static volatile mcqueen_BezierCustomPathModifier opponent1_cPM = null;
	public static volatile mcqueen_BezierCustomPathModifier opponent2_cPM = null;
	public static volatile mcqueen_BezierCustomPathModifier police_cPM = null;
	public static volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM = null;
	public static volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM = null;
	public static volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM = null;
	public static volatile mcqueen_BezierCustomPathModifier smoke_police_cPM = null;

	/** Physic handler for mcqueen off-track stunt ---------------------------------- */
	public static volatile PhysicsHandler mcqueen_outlane_physicsHandler = null;

	/** Cars and markers */
	public static volatile mcqueen_designer_animated_part mcqueen = null;
	public static volatile mcqueen_designer_animated_part opponent1 = null;
	public static volatile mcqueen_designer_animated_part opponent2 = null;
	public static volatile mcqueen_designer_animated_part police_standalone = null;
	/**
	 * police rides the lane path. police_standalone is a separate sprite near startLine, and it is
	 * shown again when the chase ends.
	 */
	public static volatile mcqueen_designer_animated_part police = null;
	public static volatile mcqueen_designer_animated_part mcqueen_explosion = null;
	public static volatile mcqueen_designer_animated_part opponent1_explosion = null;
	public static volatile mcqueen_designer_animated_part opponent2_explosion = null;
	/**
	 * Follows the player car's top-left corner on every update of the car.
	 */
	public static volatile mcqueen_designer_animated_part mcqueen_target = null;
	public static volatile mcqueen_designer_animated_part smoke_mcqueen = null;
	/**
	 * Swapped in when the player drifts off the track. Only mcqueen_outlane_physicsHandler moves
	 * it, using the velocity set in the drift branch.
	 */
	public static volatile mcqueen_designer_animated_part mcqueen_outlane = null;
	public static volatile mcqueen_designer_animated_part smoke_opponent1 = null;
	public static volatile mcqueen_designer_animated_part smoke_opponent2 = null;
	public static volatile mcqueen_designer_animated_part smoke_police = null;

	/**
	 * button_highlight1 first marks the start-engine button and is later moved onto the race
	 * button. button_highlight2 marks the reload button, and the big L and R highlights mark the
	 * speed and brake buttons.
	 */
	public static volatile mcqueen_designer_animated_part button_highlight1 = null;
	public static volatile mcqueen_designer_animated_part button_highlight2 = null;
	public static volatile mcqueen_designer_animated_part button_highlight_big_L = null;
	public static volatile mcqueen_designer_animated_part button_highlight_big_R = null;
	public static volatile mcqueen_designer_animated_part bottomBar = null;
	public static volatile mcqueen_designer_animated_part leftBar = null;
	public static volatile mcqueen_designer_animated_part rightBar = null;
	public static volatile mcqueen_designer_animated_part finger_banner = null;

	/** ##################################################
	 * Sound codes:
	 * ######################################*/

	/** sound fx */
	public static volatile mcqueen_game_mediaplayerEx engine_sound1 = null;
	/**
	 * Engine loop. enable_mcqueen_sound_smoke starts it with looping on, and StopDisable_race
	 * stops and releases it.
	 */
	public static volatile Sound mc_queen_engine_sound = null;
	public static volatile float mc_queen_engine_sound_rate = 1.0f;
	public static volatile mcqueen_game_mediaplayerEx high_speed_alert = null;
	public static volatile mcqueen_game_mediaplayerEx crash_alert = null;
	public static volatile mcqueen_game_mediaplayerEx skid = null;
	public static volatile mcqueen_game_mediaplayerEx skid_end = null;
	public static volatile mcqueen_game_mediaplayerEx crash = null;

	public static volatile mcqueen_game_mediaplayerEx booster = null;
	public static volatile mcqueen_game_mediaplayerEx police_alert_sound = null;
	public static volatile mcqueen_game_mediaplayerEx win = null;
	public static volatile mcqueen_game_mediaplayerEx lose = null;
	public static volatile mcqueen_game_mediaplayerEx brake_sound0 = null;

	public static volatile mcqueen_game_mediaplayerEx police_chase_sound = null;
	public static volatile float road_drill_sound_rate = 1.0f;
	public static volatile mcqueen_game_mediaplayerEx road_drill_sound = null;
	public static volatile mcqueen_game_mediaplayerEx race_beep = null;
	public static volatile mcqueen_game_mediaplayerEx lap_beep = null;

	/** Vibration *********************************** */
	public static volatile Vibrator vibration = null;

	/** GUI elements *********************************** */
	public static volatile mcqueen_designer_animated_part tStartLight = null;
	public static volatile mcqueen_PixelPerfectTiledTextureRegion startlight_texture = null;
	public static volatile mcqueen_ButtonSprite_Generic start_engine_designer_button = null;
	public static volatile mcqueen_ButtonSprite_Generic race_designer_button = null;
	public static volatile mcqueen_ButtonSprite_Generic reload_designer_button = null;
	public static volatile mcqueen_ButtonSprite_Speed speed_button = null;
	public static volatile mcqueen_ButtonSprite_Brake brake_button = null;
	/**
	 * Tiled sprite of ten frames whose frame number shows how many laps the player has completed.
	 */
	public static volatile mcqueen_designer_animated_part lap_number_indicator = null;
	public static volatile mcqueen_ButtonSprite_Generic exit_designer_button = null;

	/** -------------------------------------------------------------------------* */
	/** Init images * */
	/** -------------------------------------------------------------------------* */

	public static void bSpeedControls(final LayoutGameActivity cActivity) {
		// Arms the speed and brake buttons and starts the two big highlights. Each sprite is
		// detached before it is attached, so attachChild always receives an entity without a
		// parent, whether or not it was already in the scene. This also puts the sprite last in
		// the child list.
		Game_Scene.registerTouchArea(speed_button);
		Game_Scene.registerTouchArea(brake_button);

		button_highlight_big_L.detachSelf();
		Game_Scene.attachChild(button_highlight_big_L);
		button_highlight_big_L.oThis_object_animate_now = true;
		button_highlight_big_R.detachSelf();
		Game_Scene.attachChild(button_highlight_big_R);
		button_highlight_big_R.oThis_object_animate_now = true;
		// highlight1 belonged to the start controls, so it is hidden and its animation stopped
		// once the speed controls take over.
		button_highlight1.setVisible(false);
		button_highlight1.oThis_object_animate_now = false;

		speed_button.detachSelf();
		Game_Scene.attachChild(speed_button);
		brake_button.detachSelf();
		Game_Scene.attachChild(brake_button);
	}

	/**
	 * With true, this shows and arms the start-engine button and starts highlight1 pulsing over
	 * it. With false, the button is removed inside runOnUpdateThread, so the touch areas and
	 * children change on the engine thread rather than from a caller on another thread during a
	 * frame.
	 */
	public static void bStartEngine(final boolean tenable, final LayoutGameActivity cActivity) {
		if (tenable == true) {

			Game_Scene.registerTouchArea(start_engine_designer_button);
			start_engine_designer_button.detachSelf();
			Game_Scene.attachChild(start_engine_designer_button);
			button_highlight1.detachSelf();
			Game_Scene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now = true;
		} else {
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					Game_Scene.unregisterTouchArea(start_engine_designer_button);
					Game_Scene.detachChild(start_engine_designer_button);
					start_engine_designer_button.detachSelf();
				}
			});
		}
	}

	/**
	 * Same pattern for the race button. When enabling, highlight1 is moved to (426, 504) over the
	 * race button instead of a new highlight being attached.
	 */
	public static void bStartRace(final boolean tenable, final LayoutGameActivity cActivity) {
		if (tenable == true) {

			Game_Scene.registerTouchArea(race_designer_button);
			race_designer_button.detachSelf();
			Game_Scene.attachChild(race_designer_button);
			button_highlight1.setPosition(426, 504);
		} else {
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					Game_Scene.unregisterTouchArea(race_designer_button);
					Game_Scene.detachChild(race_designer_button);
					race_designer_button.detachSelf();
				}
			});
		}
	}
	
	/**
	 * Starts engine audio, a 400 ms vibration and the exhaust systems for the player and both
	 * opponents. It needs create_mcqueen, create_opponent1 and create_opponent2 to have run, and
	 * vibration to be assigned, because every one of those fields is dereferenced without a check.
	 */
	public static void enable_mcqueen_sound_smoke(final LayoutGameActivity cActivity) {
		if (engine_sound1 != null) {
			// The isPlaying check keeps start() from being called again on a player that is
			// already running.
			if (!engine_sound1.isPlaying()){
				engine_sound1.start();
			}
		}
		if (mc_queen_engine_sound != null) {
			// Looping is set before play so the engine clip repeats until StopDisable_race stops
			// it.
			mc_queen_engine_sound.setLooping(true);
			mc_queen_engine_sound.play();
		}
		// Start vibration
		vibration.vibrate(400);
		// Start particle and smoke trails
		mcqueen_emitter.setCenter(mcqueen.getX() - 11, mcqueen.getY() - 11);
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX() - 11, mcqueen.getY() - 11);
		opponent1_emitter.setCenter(opponent1.getX() - 11, opponent1.getY() - 11);
		opponent1_engine_fire_emitter.setCenter(opponent1.getX() - 11, opponent1.getY() - 11);
		opponent2_emitter.setCenter(opponent2.getX() - 11, opponent2.getY() - 11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX() - 11, opponent2.getY() - 11);
		
		// The systems are attached hidden. The opponents' update handlers make their normal
		// exhaust visible every frame. The player's normal exhaust becomes visible only when
		// booster speed drops back below 25.
		Game_Scene.attachChild(mcqueen_particle);
		mcqueen_particle.setVisible(false);
		Game_Scene.attachChild(mcqueen_engine_fire_particle);
		mcqueen_engine_fire_particle.setVisible(false);
		Game_Scene.attachChild(opponent1_particle);
		opponent1_particle.setVisible(false);
		Game_Scene.attachChild(opponent1_engine_fire_particle);
		opponent1_engine_fire_particle.setVisible(false);
		Game_Scene.attachChild(opponent2_particle);
		opponent2_particle.setVisible(false);
		Game_Scene.attachChild(opponent2_engine_fire_particle);
		opponent2_engine_fire_particle.setVisible(false);
	}
	
	/**
	 * Starts the start-light animation, a 300 ms vibration and the race beep. It does not itself
	 * set isRaceEnabled.
	 */
	public static void enable_race(final LayoutGameActivity cActivity)
	{
		vibration.vibrate(300);
		tStartLight.oThis_object_animate_now = true;

		if (race_beep != null){
			if (!race_beep.isPlaying()){
				race_beep.start();
			}
		}
	}
	
	public static void Reload_race() {
		
	}

	/**
	 * Freezes the race after a win or a loss. It blocks buttons, clears isRaceEnabled so the
	 * opponent handlers stop changing speed, shows the reload button with highlight2, and hides
	 * and freezes the player and both opponents along with their markers, boxes and particles. The
	 * police car and its effects are not touched here.
	 */
	public static void StopDisable_race() {

		button_action_disabled = true;

		vibration.vibrate(800);

		speedHighSpeedWarning.setVisible(false);
		speedHighCornersWarning.setVisible(false);
		button_highlight_big_L.setVisible(false);
		button_highlight_big_R.setVisible(false);

		isRaceEnabled = false;

		// The reload button is registered and re-attached with the same detach-then-attach
		// pattern, and highlight2 is placed over it at (526, 504).
		Game_Scene.registerTouchArea(reload_designer_button);
		reload_designer_button.detachSelf();
		Game_Scene.attachChild(reload_designer_button);
		button_highlight2.detachSelf();
		Game_Scene.attachChild(button_highlight2);
		button_highlight2.oThis_object_animate_now = true;
		button_highlight2.setVisible(true);
		button_highlight2.setPosition(526, 504);

		speed_button.setVisible(false);
		brake_button.setVisible(false);

		// Mcqueen
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		collBox_mcqueen.setVisible(false);
		collBox_policeStation.setVisible(false);
		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// Ignoring updates on a car halts its path modifier and update handler. The car stops
		// where it is instead of finishing laps and firing lap callbacks again.
		mcqueen.setIgnoreUpdate(true);
		smoke_mcqueen.setIgnoreUpdate(true);

		// Opponent1
		opponent1.setVisible(false);
		smoke_opponent1.setVisible(false);
		collBox_opponent1.setVisible(false);
		opponent1_particle.setVisible(false);
		opponent1_particle.setParticlesSpawnEnabled(false);
		opponent1_engine_fire_particle.setVisible(false);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent1.setIgnoreUpdate(true);
		smoke_opponent1.setIgnoreUpdate(true);

		// Opponent2
		opponent2.setVisible(false);
		smoke_opponent2.setVisible(false);
		collBox_opponent2.setVisible(false);
		opponent2_particle.setVisible(false);
		opponent2_particle.setParticlesSpawnEnabled(false);
		opponent2_engine_fire_particle.setVisible(false);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent2.setIgnoreUpdate(true);
		smoke_opponent2.setIgnoreUpdate(true);

		// The Sound is stopped and released, but the field keeps its reference.
		if (mc_queen_engine_sound != null) {
			mc_queen_engine_sound.setLooping(false);
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
		}
	}

	// Load speedmeter indicators
	public static void create_meters_banners(final LayoutGameActivity cActivity) {

		// Creates the speed meter, the needle, three warnings and three result banners in the
		// indicators atlas. The warnings and banners are hidden at creation, and all of them are
		// attached to Game_Scene before one sortChildren call reorders the scene by z-index.
		speedMeter = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 20, 0, 0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
						Designer_path + "meter_background.png", 0, 0, 1, 1, cActivity), 1, cActivity,
				mcqueen_game_commons.gEngine, 159, 157, 1, 1, 30, 1, true, 0, 0);

		speedSpike = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 21, 5, 5,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
						Designer_path + "meter_spike.png", 200, 0, 1, 1, cActivity), 1, cActivity,
				mcqueen_game_commons.gEngine, 150, 150, 1, 1, 30, 1, true, 0, 0);
		// The needle starts at 0 degrees, which matches speed 0 under the 9-degrees-per-unit rule
		// used below.
		speedSpike.setRotation(0);

		speedHighSpeedWarning = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 21, 5, 143,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path
						+ "warning1.png", 590, 0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine,
				236, 66, 1, 1, 30, 1, true, 0, 0);
		speedHighSpeedWarning.setVisible(false);

		speedHighCornersWarning = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 21, 5, 210,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path
						+ "warning2.png", 350, 0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine,
				236, 66, 1, 1, 30, 1, true, 0, 0);
		speedHighCornersWarning.setVisible(false);

		speedHighCrashWarning = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 21, 5, 276,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path
						+ "warning3.png", 0, 151, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine,
				236, 66, 1, 1, 30, 1, true, 0, 0);
		speedHighCrashWarning.setVisible(false);

		you_lose = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path
						+ "lose.png", 0, 230, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine,
						500, 295, 1, 1, 30, 1, true, 0, 0);
		you_lose.setVisible(false);

		you_win = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path
						+ "win.png", 501, 230, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine,
				500, 295, 1, 1, 30, 1, true, 0, 0);
		you_win.setVisible(false);

		you_arrest = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path
						+ "arrest.png", 0, 526, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine,
				500, 295, 1, 1, 30, 1, true, 0, 0);
		you_arrest.setVisible(false);

		// Attach to scene
		Game_Scene.attachChild(speedMeter);
		Game_Scene.attachChild(speedSpike);
		Game_Scene.attachChild(speedHighCornersWarning);
		Game_Scene.attachChild(speedHighSpeedWarning);
		Game_Scene.attachChild(speedHighCrashWarning);
		Game_Scene.attachChild(you_win);
		Game_Scene.attachChild(you_lose);
		Game_Scene.attachChild(you_arrest);
		Game_Scene.sortChildren();

		// The needle handler runs every frame but rotates at most once per 100 ms, gated by
		// mcqueen_designer_AI.speedmeter_cTime. Rotation is 9 * mcqueen_speed_inc degrees, so
		// speed 10 shows 90 degrees and speed 27 shows 243.
		speedSpike.registerUpdateHandler(new IUpdateHandler() {

			public void onUpdate(float pSecondsElapsed) {
				if (mcqueen_designer_AI.speedmeter_cTime <= System.currentTimeMillis()){
					speedSpike.setRotation(9 * mcqueen_designer_init_lev1.mcqueen_speed_inc);
					mcqueen_designer_AI.speedmeter_cTime = System.currentTimeMillis() + 100;
				}

			}

			public void reset() {
			}
		});
	}

	/**
	 * Loads the lap counter as ten stacked frames and holds it on frame 0. The player's lap
	 * callback later calls stopAnimation with the lap count. It reads DActivity, so that field
	 * must be set first.
	 */
	public static void load_lap_numbers() {
		// Numbers indicator
		lap_number_indicator = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 30, 902, -4,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Numbers_textureatlas3,
						Designer_path + "numbers/numbers.png", 0, 0, 1, 10, DActivity), 1, DActivity,
				mcqueen_game_commons.gEngine, 50, 600, 1, 10, 30, 1, true, 0, 0);
		lap_number_indicator.stopAnimation(0);
		Game_Scene.attachChild(lap_number_indicator);

	}
	
	// Place cones along both sides of the track
	public static void create_track_elements(final ArrayList<Line> track_raceTrack_MapLine,
			final LayoutGameActivity cActivity) {

		// Cone elements
		mcqueen_PixelPerfectTiledTextureRegion element0 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
				Designer_path + "terrain/cono0.png", 362, 151, 1, 1, cActivity);

		// Two cone images are alternated at random, and a separate hidden image serves as the
		// collision shape. All three are regions of the parts atlas at distinct offsets.
		mcqueen_PixelPerfectTiledTextureRegion element1 = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
				Designer_path + "terrain/cono1.png", 394, 151, 1, 1, cActivity);

		//Collision element
		mcqueen_PixelPerfectTiledTextureRegion col_element = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
				Designer_path + "terrain/cono0_col.png", 425, 151, 1, 1, cActivity);

		int indicator_counter = 0;
		int max_indicator_counter = 0;
		mcqueen_designer_animated_part item;
		mcqueen_designer_animated_part col_item;

		// First pass: cones on one side of the track line, 80 pixels from each chosen segment's
		// start.
		for (Line curr_Line : track_raceTrack_MapLine) {

			if (indicator_counter == max_indicator_counter) {

				// Get the whole angle of the road segment
				float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
						curr_Line.getX2(), curr_Line.getY2());

				float x1 = curr_Line.getX1();
				float y1 = curr_Line.getY1();
				float x2 = curr_Line.getX2();
				float y2 = curr_Line.getY2();
				// When two coordinates coincide, one of them is bumped by 1 before the offset
				// math. The y1 == y2 case targets the y1 - y2 divisor below, and the angle above
				// still uses the unbumped line.
				if (x1 == x2)
					x2 = x2 + 1;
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

				// Element distance from the main line to the outside road
				// borders
				double element_x;
				double element_y;

				max_indicator_counter = 3;
				indicator_counter = 0;

				// x is the slope of the perpendicular, (x2 - x1) / (y1 - y2), and (1, x) / sqrt(1
				// + x*x) is the unit step along it. For the vertical segment (100, 200) to (100,
				// 300), x2 is bumped to 101, giving x = -0.01, so the cone lands near (180, 199.2)
				// or, in the other branch, near (20, 200.8).
				if (angle < 0) {
					double x = (x2 - x1) / (y1 - y2);
					element_x = x1 + (80) / Math.sqrt(1 + Math.pow(x, 2));
					element_y = y1 + (80 * x) / Math.sqrt(1 + Math.pow(x, 2));
				} else {
					double x = (x2 - x1) / (y1 - y2);
					element_x = x1 - (80) / Math.sqrt(1 + Math.pow(x, 2));
					element_y = y1 - (80 * x) / Math.sqrt(1 + Math.pow(x, 2));
				}

				// Randomize items
				if (rand.nextInt(3) == 1) {
					item = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 14, (float) element_x
							- element0.getWidth() / 2, (float) element_y - element0.getHeight() / 2, element0, 1, cActivity,
							cActivity.getEngine(), 31, 31, 1, 1, 100, 5000, true, 0, 0);
				}else{
					item = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 14, (float) element_x
							- element1.getWidth() / 2, (float) element_y - element1.getHeight() / 2, element1, 1, cActivity,
							cActivity.getEngine(), 31, 31, 1, 1, 100, 5000, true, 0, 0);		
				}
				// The collision partner sits at the same spot and is offset by element0's size,
				// even when the visible cone uses element1.
				col_item = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 18, (float) element_x
						- element0.getWidth() / 2, (float) element_y - element0.getHeight() / 2, col_element, 1, cActivity,
						cActivity.getEngine(), 31, 31, 1, 1, 100, 5000, true, 0, 0);
				// Hidden and attached to the engine's current scene, not Game_Scene, and the
				// children are re-sorted after every attach.
				col_item.setVisible(false);
				col_item.detachSelf();
				mcqueen_game_commons.gEngine.getScene().attachChild(col_item);
				mcqueen_game_commons.gEngine.getScene().sortChildren();

				// Added immediately before the visible cone is added below, so both lists stay
				// aligned index by index.
				collision_AtrezzoOnTrack.add(col_item); //Add to collision element

				// Add & Attach item:: add to arraylist
				item.setVisible(true);
				item.detachSelf();
				mcqueen_game_commons.gEngine.getScene().attachChild(item);
				mcqueen_game_commons.gEngine.getScene().sortChildren();

				raceTrack_AtrezzoOnTrack.add(item);

			} else {
				indicator_counter++;
			}
		}
		
		
		for (Line curr_Line : track_raceTrack_MapLine) {

			if (indicator_counter == max_indicator_counter) {

				// Get the whole angle of the road segment
				float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
						curr_Line.getX2(), curr_Line.getY2());

				float x1 = curr_Line.getX1();
				float y1 = curr_Line.getY1();
				float x2 = curr_Line.getX2();
				float y2 = curr_Line.getY2();
				if (x1 == x2)
					x2 = x2 + 1;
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

				// Element distance from the main line to the outside road
				// borders
				double element_x;
				double element_y;

				max_indicator_counter = 3;
				indicator_counter = 0;

				if (angle < 0) {
					double x = (x2 - x1) / (y1 - y2);
					element_x = x1 - (65) / Math.sqrt(1 + Math.pow(x, 2));
					element_y = y1 - (65 * x) / Math.sqrt(1 + Math.pow(x, 2));
				} else {
					double x = (x2 - x1) / (y1 - y2);
					element_x = x1 + (65) / Math.sqrt(1 + Math.pow(x, 2));
					element_y = y1 + (65 * x) / Math.sqrt(1 + Math.pow(x, 2));
				}

				// Randomize items
				if (rand.nextInt(3) == 1) {
					item = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 14, (float) element_x
							- element0.getWidth() / 2, (float) element_y - element0.getHeight() / 2, element0, 1, cActivity,
							cActivity.getEngine(), 31, 31, 1, 1, 100, 5000, true, 0, 0);
				}else{
					item = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 14, (float) element_x
							- element1.getWidth() / 2, (float) element_y - element1.getHeight() / 2, element1, 1, cActivity,
							cActivity.getEngine(), 31, 31, 1, 1, 100, 5000, true, 0, 0);		
				}
				col_item = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 18, (float) element_x
						- element0.getWidth() / 2, (float) element_y - element0.getHeight() / 2, col_element, 1, cActivity,
						cActivity.getEngine(), 31, 31, 1, 1, 100, 5000, true, 0, 0);
				col_item.setVisible(false);
				col_item.detachSelf();
				mcqueen_game_commons.gEngine.getScene().attachChild(col_item);
				mcqueen_game_commons.gEngine.getScene().sortChildren();

				collision_AtrezzoOnTrack.add(col_item); //Add to collision element

				// Add & Attach item:: add to arraylist
				item.setVisible(true);
				item.detachSelf();
				mcqueen_game_commons.gEngine.getScene().attachChild(item);
				mcqueen_game_commons.gEngine.getScene().sortChildren();

				raceTrack_AtrezzoOnTrack.add(item);

			} else {
				indicator_counter++;
			}
		}
		
		//Hide elements that collide with any raceway element
		for(Shape spriteA : collision_Track){
			for (Shape spriteB : collision_AtrezzoOnTrack) {
				if (spriteA.collidesWith(spriteB)){
					final int idx = collision_AtrezzoOnTrack.indexOf(spriteB);
					raceTrack_AtrezzoOnTrack.get(idx).setVisible(false);
				}
			}
		}
	}
	
	// Build the car path offset from the track lines
	public static void create_mcqueen(final ArrayList<Line> track_raceTrack_MapLine,
			                                     final LayoutGameActivity cActivity) {
		// This local lane list shadows the static field of the same name, which this method leaves
		// unchanged. The waypoint listener below reads this local list by index.
		ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();

		float startX = 0;
		float startY = 0;
		float lastX = 0;
		float lastY = 0;

		float initialdownX = 0;
		float initialdownY = 0;

		for (Line curr_Line : track_raceTrack_MapLine) { // Will add to a new line ArrayList

			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

			// Get angle of mcqueen segment
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
					curr_Line.getX2(), curr_Line.getY2());

			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();

			if (x1 == x2)
				x2 = x2 + 1;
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

			// 2D vehicle point
			double mcqueen_x;
			double mcqueen_y;

			Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2()
					+ "-" + curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

			if (angle < 0) {
				double x = (x2 - x1) / (y1 - y2);
				mcqueen_x = x1 + (18) / Math.sqrt(1 + Math.pow(x, 2));
				mcqueen_y = y1 + (18 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
				double x = (x2 - x1) / (y1 - y2);
				mcqueen_x = x1 - (18) / Math.sqrt(1 + Math.pow(x, 2));
				mcqueen_y = y1 - (18 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}

			Log.d(mcqueen_game_commons.cTag, "Data mcqueen_x :" + mcqueen_x);
			Log.d(mcqueen_game_commons.cTag, "Data mcqueen_y :" + mcqueen_y);

			// indexOf(curr_Line) == 0 marks the first line. Its point starts the chain and is kept
			// so the loop can be closed later.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {

				startX = (float) mcqueen_x;
				startY = (float) mcqueen_y;

				initialdownX = (float) mcqueen_x;
				initialdownY = (float) mcqueen_y;

			} else {

				lastX = (float) mcqueen_x;
				lastY = (float) mcqueen_y;

				Line Mcqueen_LinePath = new Line(startX, startY, lastX, lastY);
				Mcqueen_LinePath.setLineWidth(1.0f);
				Mcqueen_LinePath.setColor(0, 255, 0);
				Mcqueen_LinePath.setZIndex(15);

				mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);

				startX = lastX;
				startY = lastY;
			}

		}

		// Closes the lane back to the first point. With fewer than two track lines, lastX and
		// lastY stay 0 and the later get(1) calls throw IndexOutOfBoundsException, so at least two
		// lines are required.
		Line Mcqueen_LinePath = new Line(lastX, lastY, initialdownX, initialdownY);
		Mcqueen_LinePath.setLineWidth(1.0f);
		Mcqueen_LinePath.setColor(0, 255, 0);
		Mcqueen_LinePath.setZIndex(15);

		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
		// The car, target and box all start 30 pixels up and left of firstLine's start, which is
		// lane point P0.
		Line firstLine = mcqueen_raceTrack_MapLine.get(0);

		// Particles
		mcqueen_emitter = new PointParticleEmitter(0, 0);
		// Normal exhaust texture chosen by vehicle_config[1]. The arguments follow AndEngine's
		// ParticleSystem order: minimum rate 30, maximum rate 40 and at most 200 particles.
		// Spawning starts off.
		mcqueen_particle = new ParticleSystem(mcqueen_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/normal_engine/eng"
								+ mcqueen_game_commons.vehicle_config[1] + ".png", 0, 0));
		// Additive blending (source alpha, one), so overlapping particles brighten instead of
		// covering each other.
		mcqueen_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		mcqueen_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// Each particle expires at 1.5 s and fades from alpha 1 to 0 between 0.5 s and 1.5 s. Its
		// scale grows from 0.5 toward 1.3 over a 4 s window, so it reaches only about 0.8 before
		// it expires (0.5 + 0.8 * 1.5 / 4).
		mcqueen_particle.addParticleModifier(new ScaleModifier(0.5f, 1.3f, 0, 4));
		mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		mcqueen_particle.setZIndex(14);
		mcqueen_particle.setParticlesSpawnEnabled(false);

		mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
		// Engine-fire system with higher rates, 50 to 80. It is turned on only by the booster
		// logic in the update handler below.
		mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/fast_engine/eng"
							+ mcqueen_game_commons.vehicle_config[1] + ".png", 25, 0));
		mcqueen_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1.0f, 1.7f, 0, 4));
		mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		mcqueen_engine_fire_particle.setZIndex(14);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);

		// vehicle_config[0] equal to 6 or 4 builds the car. Within that, vehicle_config[4] equal
		// to 6 or 7 picks the body file with the s suffix. For any other vehicle_config[0],
		// mcqueen and mcqueen_outlane keep the values they held before this call.
		if (mcqueen_game_commons.vehicle_config[0] == 6) {
			if (mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
				mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path
								+ "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, cActivity), 1, cActivity,
						mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
				mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path
								+ "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, cActivity), 1, cActivity,
						mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
			} else {
				mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path
								+ "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, cActivity), 1, cActivity,
						mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
				mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path
								+ "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, cActivity), 1, cActivity,
						mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
			}
		} else if (mcqueen_game_commons.vehicle_config[0] == 4) {
			if (mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
				mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path
								+ "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, cActivity), 1, cActivity,
						mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
				
				mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path
								+ "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, cActivity), 1, cActivity,
						mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
			} else {
				mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path
								+ "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, cActivity), 1, cActivity,
						mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
				mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path
								+ "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, cActivity), 1, cActivity,
						mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
			}
		}

		
		mcqueen_target = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 14, firstLine.getX1()-30, firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/target.png", 0, 500,
						1, 1, cActivity), 1.3f, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 4, 0);
		mcqueen_target.oThis_object_moving_now = true;
		
		//Mcqueen outlane
		mcqueen_outlane.setVisible(false);
		mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
		mcqueen_outlane_physicsHandler.setVelocity(0, 0);

		
		// The starting heading comes from lane segment 1, not segment 0, using the 270 form of
		// getTargetAngle. The waypoint listener replaces it once the path is running.
		mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(),
				mcqueen_raceTrack_MapLine.get(1).getY1(), 270, mcqueen_raceTrack_MapLine.get(1).getX2(),
				mcqueen_raceTrack_MapLine.get(1).getY2());
		mcqueen.setRotationCenter(mcqueen.getWidth() / 2, mcqueen.getHeight() / 2);
		mcqueen.setRotation(mcqueen.oRotation_angle);
		mcqueen.detachSelf();

		// A 1x1 marker that rides smoke_mcqueen_cPM. It supplies the unshifted path point used for
		// the emitters and the collision box.
		smoke_mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1,
						1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
		smoke_mcqueen.detachSelf();

		collBox_mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1()-30, firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "collbox.png", 181, 0,
						1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
		// The box gets the car's starting angle here and is turned again at every waypoint.
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		collBox_mcqueen.detachSelf();

		// Add itens to scene
		Game_Scene.attachChild(mcqueen_target);
		Game_Scene.attachChild(mcqueen);
		Game_Scene.attachChild(mcqueen_outlane);
		Game_Scene.attachChild(smoke_mcqueen);
		Game_Scene.attachChild(collBox_mcqueen);
		Game_Scene.sortChildren();

		// Path points are the start of each lane segment plus firstLine's start repeated, so the
		// path ends where it begins and can loop. N segments give N + 1 points, which matches the
		// capacity passed here.
		BezierPath mcqueen_Path = new BezierPath(mcqueen_raceTrack_MapLine.size() + 1);

		for (Line curr_Line : mcqueen_raceTrack_MapLine) {
			mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		mcqueen_Path.to(firstLine.getX1(), firstLine.getY1());

		// The first argument is the lane's segment count times 2.0, for example 20 for ten
		// segments. The smoke modifier is built with the same value and the same path, so the car
		// and its marker move in step.
		mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size() * 2.0f, mcqueen_Path,
				null, new IBezierPathModifierListener() {
					public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}

					public void onPathWaypointStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex)
					{
						// Angle on every waypoint
						final Line currentLine = mcqueen_raceTrack_MapLine.get(pWaypointIndex);
						mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270,
								currentLine.getX2(), currentLine.getY2());
						mcqueen.setRotationCenter((mcqueen.getWidth() * 0.5f), (mcqueen.getHeight() * 0.5f));
						mcqueen.setRotation(mcqueen.oRotation_angle);
						collBox_mcqueen.setRotation(mcqueen.oRotation_angle);

						// At speed 25 or more the speed warning shows. Below 25, both warnings are
						// hidden at the next waypoint.
						if (mcqueen_speed_inc >= 25) {
							speedHighSpeedWarning.setVisible(true);
							// Only the first dangerous point is checked
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								Integer index = iterator.next();
								// The Integer is unboxed for this comparison, so it compares
								// values, not references.
								if (pWaypointIndex == index){ // If inside the dangerous points DRIFTS!

									IS_MCQUEEN_DRIFT_WARNED++;
									speedHighCornersWarning.setVisible(true);
									vibration.vibrate(300);

									// After six drift warnings the car leaves the track
									if (IS_MCQUEEN_DRIFT_WARNED >= 6) {

										mcqueen_outlane.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),
												currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
										mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
										mcqueen_outlane.setPosition(mcqueen.getX() - (mcqueen_outlane.getWidth() * 0.5f), mcqueen.getY()
												 - (mcqueen_outlane.getHeight() * 0.5f));

										mcqueen.setVisible(false);
										mcqueen_outlane.setVisible(true);

										mcqueen_outlane_physicsHandler.setVelocityX(200
												* (float) Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
										mcqueen_outlane_physicsHandler.setVelocityY(200
												* (float) Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));

										mcqueen_outlane.distance_calc_start_positionX = mcqueen.getX() - (mcqueen_outlane.getWidth() * 0.5f);
										mcqueen_outlane.distance_calc_start_positionY = mcqueen.getY() - (mcqueen_outlane.getHeight() * 0.5f);

										mcqueen_outlane.oThis_object_moving_now = true;

										if (skid_end != null) {
											if (!skid_end.isPlaying()){
												skid_end.start();
											}
										}
										mcqueen_particle.setVisible(false);
										mcqueen_engine_fire_particle.setVisible(false);
										// The fire particles are hidden and moved to z-index 0,
										// then the scene is re-sorted so the new order takes
										// effect.
										mcqueen_engine_fire_particle.setZIndex(0);
										Game_Scene.sortChildren();

										button_action_disabled = true;

										// Ignoring updates halts the car's path modifier and
										// handler, so it produces no more laps or waypoint
										// callbacks.
										mcqueen.setIgnoreUpdate(true);
										vibration.vibrate(100);

										speedHighSpeedWarning.setVisible(false);
										speedHighCornersWarning.setVisible(false);
										vibration.vibrate(600);

									} else { // Begin drifting
										if (skid != null) {
											if (!skid.isPlaying()){
												skid.start();
											}
										}
									}
								}
							}

						} else {
							speedHighCornersWarning.setVisible(false);
							speedHighSpeedWarning.setVisible(false);
						}
					}

					public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					/*Lap finished; ten laps win the race*/
					public void onPathFinished(final mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity)
					{
						// Runs each time the path completes. The tenth completion wins, and laps 1
						// to 9 only advance the lap display.
						lap_number_mcqueen++;
						if (lap_number_mcqueen >= 10) {

							// Alpha is set to 0 before the banner is made visible, so fadeIn
							// starts from fully transparent rather than flashing at full opacity.
							you_win.setAlpha(0);
							you_win.setVisible(true);
							you_win.fadeIn();

							mcqueen_game_commons.RACES_WIN++;
							mcqueen_game_commons.AppSavedData.RaceWayWins = mcqueen_game_commons.RACES_WIN;
							// The new win count is stored into AppSavedData, the whole object is
							// serialized to JSON with Gson, and the JSON is written under
							// Full_Saved_Data in private preferences. commit writes synchronously
							// on the calling thread.
							Gson gson = new Gson();
							SharedPreferences settings = cActivity.getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Activity.MODE_PRIVATE);
						    SharedPreferences.Editor editor = settings.edit();
						    final String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
						    editor.putString("Full_Saved_Data", saved_data);
						    editor.commit(); // Save

							vibration.vibrate(600);
							// StopDisable_race freezes both opponents as well, which halts their
							// path modifiers so they cannot also reach a loss afterwards.
							mcqueen_designer_init_lev1.StopDisable_race();

							if (win != null) {
								if (!win.isPlaying()){
									win.start();
								}
							}

						} else {
							// Next lap
							if (lap_beep != null){
								if (!lap_beep.isPlaying()){
								    lap_beep.start();
								}
							}
							// Shows the lap count as a frame of the lap indicator; for example,
							// after lap 3 it holds frame 3.
							lap_number_indicator.stopAnimation(lap_number_mcqueen);
						}
						// Set at the end of every lap, so the flag becomes true when the first lap
						// finishes and stays true.
						isCollisionEnabled = true;
					}
				}, EaseLinear.getInstance());

		// Same duration and path as mcqueen_cPM but with empty callbacks, so the marker follows
		// the raw path without running the lap or drift logic a second time.
		smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size() * 2.0f, mcqueen_Path,
				null, new IBezierPathModifierListener() {
					public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}

					public void onPathWaypointStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					public void onPathFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}
				}, EaseLinear.getInstance());

		// LoopEntityModifier restarts the path after each lap. The setIgnoreUpdate(true) that
		// follows keeps the car and its marker parked at the start until updates are re-enabled.
		mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
		mcqueen.oAction_start_time = System.currentTimeMillis();
		mcqueen.setIgnoreUpdate(true);

		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);

		mcqueen.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				// Offsets the car by half its size from the position the path modifier gave it, so
				// the path point lies at the sprite's center. The unshifted point is still
				// available on smoke_mcqueen.
				mcqueen.setPosition(mcqueen.getX() - (mcqueen.getWidth() * 0.5f), mcqueen.getY()
						- (mcqueen.getHeight() * 0.5f));
				mcqueen_emitter.setCenter(smoke_mcqueen.getX() - 11, smoke_mcqueen.getY() - 11);
				mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX() - 11, smoke_mcqueen.getY() - 11);

				mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());

				// The box is placed from the marker minus half the car's size, not the box's own
				// size, which keeps it aligned with the shifted car.
				collBox_mcqueen.setPosition(smoke_mcqueen.getX() - (mcqueen.getWidth() * 0.5f), smoke_mcqueen.getY()
						 - (mcqueen.getHeight() * 0.5f));

				Game_Scene.sortChildren();

				// The booster check runs at most once per 100 ms, through
				// mcqueen_designer_AI.mcqueen_cTime. At 25 or more, the fire system and booster
				// sound start once, guarded by IS_MCQUEEN_BOOSTER. When speed drops below 25, fire
				// spawning stops and the normal exhaust is shown, also only once.
				if (mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis()) {

					if (mcqueen_speed_inc >= 25) {
						if (!IS_MCQUEEN_BOOSTER) {
							mcqueen_engine_fire_particle.setVisible(true);
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);

							if (booster != null) {
								if (!booster.isPlaying()){
									booster.start();
								}
							}

							IS_MCQUEEN_BOOSTER = true;
						}
					} else {
						if (IS_MCQUEEN_BOOSTER == true) {
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
							mcqueen_particle.setVisible(true);
							IS_MCQUEEN_BOOSTER = false;
						}
					}

					mcqueen_designer_AI.mcqueen_cTime = System.currentTimeMillis() + 100;
				}
			}
			
			public void reset() {
			}
		});
	}

	// Build the car path offset from the track lines
	public static void create_opponent1(final ArrayList<Line> track_raceTrack_MapLine,
			final LayoutGameActivity cActivity) {

		// Opponent1's lane is built the same way as the player's but with a 15-pixel offset. The
		// sign test is reversed (angle >= 0 adds), so this lane lies on the opposite side of each
		// track line from the player's lane.
		ArrayList<Line> opponent_raceTrack_MapLine = new ArrayList<Line>();

		float startX = 0;
		float startY = 0;
		float lastX = 0;
		float lastY = 0;

		float initialdownX = 0;
		float initialdownY = 0;

		for (Line curr_Line : track_raceTrack_MapLine) { // Will add to a new
															// line ArrayList

			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

			// Get angle of segment
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
					curr_Line.getX2(), curr_Line.getY2());

			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();

			if (x1 == x2)
				x2 = x2 + 1;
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

			// 2D vehicle point
			double oponnent_x;
			double oponnent_y;

			Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2()
					+ "-" + curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

			if (angle >= 0) {
				double x = (x2 - x1) / (y1 - y2);
				oponnent_x = x1 + (15) / Math.sqrt(1 + Math.pow(x, 2));
				oponnent_y = y1 + (15 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
				double x = (x2 - x1) / (y1 - y2);
				oponnent_x = x1 - (15) / Math.sqrt(1 + Math.pow(x, 2));
				oponnent_y = y1 - (15 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}

			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {

				startX = (float) oponnent_x;
				startY = (float) oponnent_y;

				initialdownX = (float) oponnent_x;
				initialdownY = (float) oponnent_y;

			} else {

				lastX = (float) oponnent_x;
				lastY = (float) oponnent_y;

				Line Oponnent_LinePath = new Line(startX, startY, lastX, lastY);
				Oponnent_LinePath.setLineWidth(1.0f);
				Oponnent_LinePath.setColor(255, 0, 0);
				Oponnent_LinePath.setZIndex(15);

				opponent_raceTrack_MapLine.add(Oponnent_LinePath);

				startX = lastX;
				startY = lastY;
			}

		}

		// The closing segment back to this lane's first point. As with the player's lane, at least
		// two track lines are needed for the get(1) calls below.
		Line Oponnent_LinePath = new Line(lastX, lastY, initialdownX, initialdownY);
		Oponnent_LinePath.setLineWidth(1.0f);
		Oponnent_LinePath.setColor(255, 0, 0);
		Oponnent_LinePath.setZIndex(15);

		opponent_raceTrack_MapLine.add(Oponnent_LinePath);
		Line firstLine = opponent_raceTrack_MapLine.get(0);

		// Particles
		opponent1_emitter = new PointParticleEmitter(0, 0);
		// The texture comes from normal_engine, with an index from nextInt(8), so files eng0 to
		// eng7. Spawning is left to the update handler, which turns it on or off to match the
		// action.
		opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/normal_engine/eng"
						+ rand.nextInt(8) + ".png", 50, 0));
		opponent1_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent1_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
		opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));

		opponent1_particle.setZIndex(14);

		opponent1_engine_fire_emitter = new PointParticleEmitter(0, 0);
		opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/eng"
								+ rand.nextInt(8) + ".png", 75, 0));
		opponent1_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.0f, 1.7f, 0, 4));
		opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		opponent1_engine_fire_particle.setZIndex(14);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);

		// The body file is named from a random entry of Array_body_numbers; for example, 23 gives
		// cars/body23.png.
		opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body"
						+ getRandomElement(Array_body_numbers) + ".png", 61, 0, 1, 2, cActivity), 1, cActivity, mcqueen_game_commons.gEngine,
				60, 120, 1, 2, 30, 1, true, 0, 0);
		opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent_raceTrack_MapLine.get(1).getX1(), opponent_raceTrack_MapLine
				.get(1).getY1(), 270, opponent_raceTrack_MapLine.get(1).getX2(), opponent_raceTrack_MapLine.get(1).getY2()));
		opponent1.detachSelf();
		// The car and its marker start frozen, so neither moves nor runs its handler until updates
		// are re-enabled.
		opponent1.setIgnoreUpdate(true);

		smoke_opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1,
						cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
		smoke_opponent1.detachSelf();
		smoke_opponent1.setIgnoreUpdate(true);

		collBox_opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1()-30, firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "collbox.png", 181,
						0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
		collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent_raceTrack_MapLine.get(1).getX1(),
				opponent_raceTrack_MapLine.get(1).getY1(), 270, opponent_raceTrack_MapLine.get(1).getX2(),
				opponent_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent1.detachSelf();

		// Add itens to scene
		Game_Scene.attachChild(opponent1);
		Game_Scene.attachChild(smoke_opponent1);
		Game_Scene.attachChild(collBox_opponent1);
		Game_Scene.sortChildren();

		// Same path construction as the player's: the start of each segment plus firstLine's start
		// again, so the path loops.
		BezierPath opponent_Path = new BezierPath(opponent_raceTrack_MapLine.size() + 1);

		for (Line curr_Line : opponent_raceTrack_MapLine) {
			opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		opponent_Path.to(firstLine.getX1(), firstLine.getY1());

		opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent_raceTrack_MapLine.size() * 2.0f, opponent_Path,
				null, new IBezierPathModifierListener() {
					public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}

					public void onPathWaypointStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex)
					{
						// Angle on every waypoint
						final Line currentLine = opponent_raceTrack_MapLine.get(pWaypointIndex);
						// The car and its collision box both take segment i's heading at waypoint
						// i.
						opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270,
								currentLine.getX2(), currentLine.getY2()));

						collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),
								270, currentLine.getX2(), currentLine.getY2()));

						// Brake on hit dangerous points (only the first one is checked)
						if (mcqueen_designer_AI.opponent1_speed_inc >= 25) { // Fast speed
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								Integer index = iterator.next();
								if (pWaypointIndex == index){ // If inside the dangerous points:
									mcqueen_designer_AI.AI_action_opponent1 = 3; // Critical deceleration
									Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
								}
							}
						} else if (mcqueen_designer_AI.opponent1_speed_inc >= 12.5f && mcqueen_designer_AI.opponent1_speed_inc < 25) {
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								Integer index = iterator.next();
								if (pWaypointIndex == index){ // If inside the dangerous points:
									mcqueen_designer_AI.AI_action_opponent1 = 2;
									Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
								}
							}
						}else if (mcqueen_designer_AI.opponent1_speed_inc >= 8 && mcqueen_designer_AI.opponent1_speed_inc < 12.5f) {
							mcqueen_designer_AI.AI_action_opponent1 = 0;
							Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
						}else if (mcqueen_designer_AI.opponent1_speed_inc >= 0 && mcqueen_designer_AI.opponent1_speed_inc < 8) { // Slow speed
							mcqueen_designer_AI.AI_action_opponent1 = 1;
							Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
						}
					}

					public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					/*Game over (lost) - if the opponents win*/
					public void onPathFinished(final mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
						// Opponent1's tenth completed lap ends the race as a loss, and earlier
						// laps change nothing else.
						lap_number_opponent1++;
						if (lap_number_opponent1 >= 10) {

							you_lose.setAlpha(0);
							you_lose.setVisible(true);
							you_lose.fadeIn();

							vibration.vibrate(600);

							mcqueen_designer_init_lev1.StopDisable_race();
							if (lose != null) {
								if (!lose.isPlaying()){
									lose.start();
								}
							}

						}
					}
				}, EaseLinear.getInstance());

		// Marker modifier with empty callbacks, built on the same path and duration as
		// opponent1_cPM.
		smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent_raceTrack_MapLine.size() * 2.0f, opponent_Path,
				null, new IBezierPathModifierListener() {

					public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}

					public void onPathWaypointStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					public void onPathFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}
				}, EaseLinear.getInstance());

		opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
		opponent1.oAction_start_time = System.currentTimeMillis();

		smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));

		opponent1.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				// Shifts the car by half its size so the path point becomes its center, as in the
				// player's handler.
				opponent1.setPosition(opponent1.getX() - (opponent1.getWidth() * 0.5f), opponent1.getY()
						- (opponent1.getHeight() * 0.5f));
				opponent1_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
				opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);

				collBox_opponent1.setPosition(smoke_opponent1.getX() - (opponent1.getWidth() * 0.5f), smoke_opponent1.getY()
						- (opponent1.getHeight() * 0.5f));

				// The normal exhaust is set visible on every frame the car updates, while its
				// spawning follows the current action.
				opponent1_particle.setVisible(true);
				Game_Scene.sortChildren();

				// Actions are applied at most once per 100 ms, through opponent1_cTime, and only
				// while isRaceEnabled. The engine-fire check below still runs when the race is
				// off.
				if (mcqueen_designer_AI.opponent1_cTime <= System.currentTimeMillis()) {

					if (isRaceEnabled) {// Accelerator y brake wings

						switch (mcqueen_designer_AI.AI_action_opponent1) { // Operate wings and speed
						case 0: // LVL 1 acceleration
							// The clamp only takes effect once speed is already over
							// MAX_SPEED_OPPONENT1. From 24.5, adding 1.0 gives 25.5, the next tick
							// sets 25, and the tick after gives 26, so at full throttle speed
							// alternates between 25 and 26.
							if (mcqueen_designer_AI.opponent1_speed_inc <= MAX_SPEED_OPPONENT1) {
								mcqueen_designer_AI.opponent1_speed_inc = mcqueen_designer_AI.opponent1_speed_inc + 1.0f;
							} else {
								mcqueen_designer_AI.opponent1_speed_inc = MAX_SPEED_OPPONENT1;
							}

							// Accelerating holds frame 0 of the two-frame body, and braking holds
							// frame 1.
							opponent1.stopAnimation(0);
							opponent1_particle.setParticlesSpawnEnabled(true);
							break;
						case 1: // LVL 2 acceleration
							if (mcqueen_designer_AI.opponent1_speed_inc <= MAX_SPEED_OPPONENT1) {
								mcqueen_designer_AI.opponent1_speed_inc += 1.2f;
							} else {
								mcqueen_designer_AI.opponent1_speed_inc = MAX_SPEED_OPPONENT1;
							}

							opponent1.stopAnimation(0);
							opponent1_particle.setParticlesSpawnEnabled(true);
							break;
						case 2: // LVL 1 desceleration
							// Braking has no lower bound in the switch itself. The floor check
							// below catches speeds under 1.7.
							mcqueen_designer_AI.opponent1_speed_inc -= 0.6f;
							opponent1.stopAnimation(1);
							opponent1_particle.setParticlesSpawnEnabled(false);
							break;
						case 3: // LVL 2 desceleration
							mcqueen_designer_AI.opponent1_speed_inc -= 0.9f;
							opponent1.stopAnimation(1);
							opponent1_particle.setParticlesSpawnEnabled(false);
							break;
						default:
							break;
						}

						// Re-apply speed
						if (mcqueen_designer_AI.opponent1_speed_inc - 0.7f < 1) { // Speed minimum (1)
							// The floor fires below 1.7, not below 1: 1.6 - 0.7 = 0.9 < 1, so
							// speed snaps to 1 and the car keeps updating at it.
							mcqueen_designer_AI.opponent1_speed_inc = 1;
							opponent1.setIgnoreUpdate(false);
						} else {
							opponent1.setIgnoreUpdate(false);
						}

						// The same speed goes to both the car and marker modifiers, so the marker,
						// and with it the emitters and collision box, stays on the car.
						opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
						smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);

					}

					// Engine fire shows at 21 or more. Below that, its spawning stops and
					// particles already on screen fade over their 1.5 s lifetime.
					if (mcqueen_designer_AI.opponent1_speed_inc >= 21) {
						opponent1_engine_fire_particle.setVisible(true);
						opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);
					} else {
						opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
						opponent1_particle.setVisible(true);
					}

					mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis() + 100;
				}
			}

			public void reset() {
			}
		});
	}

	// Build the car path offset from the track lines
	public static void create_opponent2(final ArrayList<Line> track_raceTrack_MapLine,
			final LayoutGameActivity cActivity) {

		// Opponent2's lane uses the player's sign convention with a 45-pixel offset, so it runs on
		// the same side as the player's 18-pixel lane but farther from the track line. These lane
		// lines are not attached to the scene in this method.
		ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();

		float startX = 0;
		float startY = 0;
		float lastX = 0;
		float lastY = 0;

		float initialdownX = 0;
		float initialdownY = 0;

		for (Line curr_Line : track_raceTrack_MapLine) { // Will add to a new
															// line ArrayList

			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

			// Get angle of segment
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
					curr_Line.getX2(), curr_Line.getY2());

			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();

			if (x1 == x2)
				x2 = x2 + 1;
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

			// 2D vehicle point
			double oponnent2_x;
			double oponnent2_y;

			Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2()
					+ "-" + curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

			if (angle < 0) {
				double x = (x2 - x1) / (y1 - y2);
				oponnent2_x = x1 + (45) / Math.sqrt(1 + Math.pow(x, 2));
				oponnent2_y = y1 + (45 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
				double x = (x2 - x1) / (y1 - y2);
				oponnent2_x = x1 - (45) / Math.sqrt(1 + Math.pow(x, 2));
				oponnent2_y = y1 - (45 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}

			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {

				startX = (float) oponnent2_x;
				startY = (float) oponnent2_y;

				initialdownX = (float) oponnent2_x;
				initialdownY = (float) oponnent2_y;

			} else {

				lastX = (float) oponnent2_x;
				lastY = (float) oponnent2_y;

				Line Oponnent2_LinePath = new Line(startX, startY, lastX, lastY);
				Oponnent2_LinePath.setLineWidth(1.0f);
				Oponnent2_LinePath.setColor(255, 0, 0);
				Oponnent2_LinePath.setZIndex(15);

				opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

				startX = lastX;
				startY = lastY;
			}

		}

		Line Oponnent2_LinePath = new Line(lastX, lastY, initialdownX, initialdownY);
		Oponnent2_LinePath.setLineWidth(1.0f);
		Oponnent2_LinePath.setColor(255, 255, 255);
		Oponnent2_LinePath.setZIndex(15);

		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
		Line firstLine = opponent2_raceTrack_MapLine.get(0);

		// Particles
		opponent2_emitter = new PointParticleEmitter(0, 0);
		// Opponent2 uses a fast_engine texture at atlas x 100 for its normal exhaust, with an
		// index from nextInt(8).
		opponent2_particle = new ParticleSystem(opponent2_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/fast_engine/eng"
						+ rand.nextInt(8) + ".png", 100, 0));
		opponent2_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent2_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent2_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent2_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent2_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
		opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		opponent2_particle.setZIndex(14);

		opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);
		opponent2_engine_fire_particle = new ParticleSystem(opponent2_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/eng"
							+ rand.nextInt(8) + ".png", 125, 0));
		opponent2_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent2_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.0f, 1.7f, 0, 4));
		opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));

		opponent2_engine_fire_particle.setZIndex(14);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

		// The body file is again a random entry of Array_body_numbers, loaded at x 121 in the cars
		// atlas.
		opponent2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body"
						+ getRandomElement(Array_body_numbers) +  ".png", 121, 0, 1, 2, cActivity), 1, cActivity, mcqueen_game_commons.gEngine,
				60, 120, 1, 2, 30, 1, true, 0, 0);
		opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent2_raceTrack_MapLine.get(1).getX1(), opponent2_raceTrack_MapLine
				.get(1).getY1(), 270, opponent2_raceTrack_MapLine.get(1).getX2(), opponent2_raceTrack_MapLine.get(1).getY2()));
		opponent2.detachSelf();
		opponent2.setIgnoreUpdate(true);

		smoke_opponent2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1,
						cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
		smoke_opponent2.detachSelf();
		smoke_opponent2.setIgnoreUpdate(true);

		collBox_opponent2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1()-30, firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "collbox.png", 181,
						0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
		collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent2_raceTrack_MapLine.get(1).getX1(),
				opponent2_raceTrack_MapLine.get(1).getY1(), 270, opponent2_raceTrack_MapLine.get(1).getX2(),
				opponent2_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent2.detachSelf();

		// Add itens to scene
		Game_Scene.attachChild(opponent2);
		Game_Scene.attachChild(smoke_opponent2);
		Game_Scene.attachChild(collBox_opponent2);
		Game_Scene.sortChildren();

		BezierPath opponent2_Path = new BezierPath(opponent2_raceTrack_MapLine.size() + 1);

		for (Line curr_Line : opponent2_raceTrack_MapLine) {
			opponent2_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		opponent2_Path.to(firstLine.getX1(), firstLine.getY1());

		opponent2_cPM = new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size() * 2.0f, opponent2_Path,
				null, new IBezierPathModifierListener() {
					public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}

					public void onPathWaypointStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex)
					{
						// Angle on every waypoint
						final Line currentLine = opponent2_raceTrack_MapLine.get(pWaypointIndex);
						opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270,
								currentLine.getX2(), currentLine.getY2()));
						collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),
								270, currentLine.getX2(), currentLine.getY2()));

						// Brake on hit dangerous points (only the first one is checked)
						if (mcqueen_designer_AI.opponent2_speed_inc >= 26) { // Fast speed
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								Integer index = iterator.next();
								if (pWaypointIndex == index){ // If inside the dangerous points:
									mcqueen_designer_AI.AI_action_opponent2 = 3;
									Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
								}
							}
						} else if (mcqueen_designer_AI.opponent2_speed_inc >= 13 && mcqueen_designer_AI.opponent2_speed_inc < 26) {
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								Integer index = iterator.next();
								if (pWaypointIndex == index){ // If inside the dangerous points:
									mcqueen_designer_AI.AI_action_opponent2 = 2;
									Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
								}
							}
						}else if (mcqueen_designer_AI.opponent2_speed_inc >= 8 && mcqueen_designer_AI.opponent2_speed_inc < 13) {
							mcqueen_designer_AI.AI_action_opponent2 = 0;
							Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
						}else if (mcqueen_designer_AI.opponent2_speed_inc >= 0 && mcqueen_designer_AI.opponent2_speed_inc < 8) { // Slow speed
							mcqueen_designer_AI.AI_action_opponent2 = 1;
							Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
						}
					}

					public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					/*Game lost */
					public void onPathFinished(final mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {

						// Opponent2's tenth completed lap also ends the race as a loss.
						lap_number_opponent2++;
						if (lap_number_opponent2 >= 10) {

							you_lose.setAlpha(0);
							you_lose.setVisible(true);
							you_lose.fadeIn();

							vibration.vibrate(600);

							mcqueen_designer_init_lev1.StopDisable_race();

							if (lose != null) {
								if (!lose.isPlaying()){
									lose.start();
								}
							}

						}
					}
				}, EaseLinear.getInstance());

		smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size() * 2.0f, opponent2_Path,
				null, new IBezierPathModifierListener() {

					public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}

					public void onPathWaypointStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					public void onPathFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}
				}, EaseLinear.getInstance());

		opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
		opponent2.oAction_start_time = System.currentTimeMillis();

		smoke_opponent2.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));

		opponent2.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				opponent2.setPosition(opponent2.getX() - (opponent2.getWidth() * 0.5f), opponent2.getY()
						- (opponent2.getHeight() * 0.5f));
				opponent2_emitter.setCenter(smoke_opponent2.getX() - 11, smoke_opponent2.getY() - 11);
				opponent2_engine_fire_emitter.setCenter(smoke_opponent2.getX() - 11, smoke_opponent2.getY() - 11);

				collBox_opponent2.setPosition(smoke_opponent2.getX() - (opponent2.getWidth() * 0.5f), smoke_opponent2.getY()
						- (opponent2.getHeight() * 0.5f));

				opponent2_particle.setVisible(true);
				Game_Scene.sortChildren();

				if (mcqueen_designer_AI.opponent2_cTime <= System.currentTimeMillis()) {

					if (isRaceEnabled) { // Accelerator y brake wings
						switch (mcqueen_designer_AI.AI_action_opponent2) {
						case 0: // LVL 1 acceleration
							// Steps are +1.2 for action 0 and +1.5 for action 1. The late clamp
							// makes full throttle on action 0 alternate between 26 and 27.2.
							if (mcqueen_designer_AI.opponent2_speed_inc <= MAX_SPEED_OPPONENT2) {
								mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc + 1.2f;
							} else {
								mcqueen_designer_AI.opponent2_speed_inc = MAX_SPEED_OPPONENT2;
							}

							opponent2.stopAnimation(0);
							opponent2_particle.setParticlesSpawnEnabled(true);
							break;
						case 1: // LVL 2 acceleration
							if (mcqueen_designer_AI.opponent2_speed_inc <= MAX_SPEED_OPPONENT2) {
								mcqueen_designer_AI.opponent2_speed_inc += 1.5f;
							} else {
								mcqueen_designer_AI.opponent2_speed_inc = MAX_SPEED_OPPONENT2;
							}

							opponent2.stopAnimation(0);
							opponent2_particle.setParticlesSpawnEnabled(true);
							break;
						case 2: // LVL 1 desceleration
							// Braking steps match opponent1's: -0.6 for action 2 and -0.9 for
							// action 3.
							mcqueen_designer_AI.opponent2_speed_inc -= 0.6f;
							opponent2.stopAnimation(1);
							opponent2_particle.setParticlesSpawnEnabled(false);
							break;
						case 3: // LVL 2 desceleration
							mcqueen_designer_AI.opponent2_speed_inc -= 0.9f;
							opponent2.stopAnimation(1);
							opponent2_particle.setParticlesSpawnEnabled(false);
							break;
						default:
							break;
						}

						// Re-apply speed
						if (mcqueen_designer_AI.opponent2_speed_inc - 0.7f < 1) { // Minimum speed (1)
							// Same floor as opponent1: below 1.7 the speed becomes 1 and the car
							// keeps updating.
							mcqueen_designer_AI.opponent2_speed_inc = 1;
							opponent2.setIgnoreUpdate(false);
						} else {
							opponent2.setIgnoreUpdate(false);
						}

						opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
						smoke_opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
					}

					// Opponent2's engine fire shows at 22 or more.
					if (mcqueen_designer_AI.opponent2_speed_inc >= 22) {
						opponent2_engine_fire_particle.setVisible(true);
						opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);
					} else {
						opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
						opponent2_particle.setVisible(true);
					}

					mcqueen_designer_AI.opponent2_cTime = System.currentTimeMillis() + 100;
				}
			}

			public void reset() {
			}
		});
	}

	// Build the police path starting at startLine
	public static void create_police(final ArrayList<Line> track_tosplit_raceTrack_MapLine,
		                             final LayoutGameActivity cActivity, 
		                             final Line startLine)
	{

		// police_raceTrack_MapLine is the offset lane. The local track_raceTrack_MapLine is a
		// rotated copy of the input that shadows the static field of the same name.
		ArrayList<Line> police_raceTrack_MapLine = new ArrayList<Line>();
		ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();

		float startX = 0;
		float startY = 0;
		float lastX = 0;
		float lastY = 0;

		float initialdownX = 0;
		float initialdownY = 0;

		boolean cut_trigger = false;

		// The first pass copies startLine and everything after it, and the second pass copies
		// everything before it. For lines A, B, C, D with startLine C, the result is C, D, A, B.
		// The match uses ==, so if startLine is not one of the list's objects, the first pass
		// copies nothing and the second copies the whole list in its original order.
		for (Line curr_Line : track_tosplit_raceTrack_MapLine) {
			if (curr_Line == startLine)
				cut_trigger = true;
			// Then add the trace to the track_raceTrack_MapLine array
			if (cut_trigger == true) {
				track_raceTrack_MapLine.add(curr_Line);
			}
		}

		cut_trigger = false;

		for (Line curr_Line : track_tosplit_raceTrack_MapLine) {
			if (curr_Line == startLine) {
				cut_trigger = true;
				break;
			}
			// Then add the trace to the track_raceTrack_MapLine array
			if (cut_trigger == false) {
				track_raceTrack_MapLine.add(curr_Line);
			}
		}

		// Lane points use the player's sign convention and 18-pixel offset. The police lane
		// therefore has the same segments as the player's lane, only starting from startLine.
		for (Line curr_Line : track_raceTrack_MapLine) { // Will add to a new
															// line ArrayList

			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

			// Get angle of segment
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
					curr_Line.getX2(), curr_Line.getY2());

			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();

			if (x1 == x2)
				x2 = x2 + 1;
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

			// 2D vehicle point
			double police_x;
			double police_y;

			if (angle < 0) {
				double x = (x2 - x1) / (y1 - y2);
				police_x = x1 + (18) / Math.sqrt(1 + Math.pow(x, 2));
				police_y = y1 + (18 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
				double x = (x2 - x1) / (y1 - y2);
				police_x = x1 - (18) / Math.sqrt(1 + Math.pow(x, 2));
				police_y = y1 - (18 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}

			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {

				startX = (float) police_x;
				startY = (float) police_y;

				initialdownX = (float) police_x;
				initialdownY = (float) police_y;

			} else {

				lastX = (float) police_x;
				lastY = (float) police_y;

				Line Police_LinePath = new Line(startX, startY, lastX, lastY);
				Police_LinePath.setLineWidth(1.0f);
				Police_LinePath.setColor(0, 255, 0);
				Police_LinePath.setZIndex(15);

				police_raceTrack_MapLine.add(Police_LinePath);

				startX = lastX;
				startY = lastY;
			}

		}

		Line Police_LinePath = new Line(lastX, lastY, initialdownX, initialdownY);
		Police_LinePath.setLineWidth(1.0f);
		Police_LinePath.setColor(0, 255, 0);
		Police_LinePath.setZIndex(15);

		police_raceTrack_MapLine.add(Police_LinePath);

		Line firstLine = police_raceTrack_MapLine.get(0);

		// Particles
		police_emitter = new PointParticleEmitter(0, 0);
		police_particle = new ParticleSystem(police_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/fast_engine/eng"
						+ rand.nextInt(8) + ".png", 100, 0));
		police_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		police_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
		police_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		police_particle.setZIndex(14);

		police_engine_fire_emitter = new PointParticleEmitter(0, 0);
		police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/eng"
								+ rand.nextInt(8) + ".png", 125, 0));
		police_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.0f, 1.7f, 0, 4));
		police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));

		police_engine_fire_particle.setZIndex(14);
		police_engine_fire_particle.setParticlesSpawnEnabled(false);

		// A separate police sprite placed 30 pixels left of and 90 pixels above startLine's start,
		// turned 180 degrees. It is shown again when the chase ends.
		police_standalone = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, startLine.getX1()-30, startLine.getY1()-90,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/police.png", 0, 150,
						9, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 200, 1, false, 2, 7);
		police_standalone.setRotation(180);
		police_standalone.detachSelf();

		// The chasing police sprite, from the same sheet. It starts hidden and frozen.
		police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/police.png", 0, 150,
						9, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 100, 1, true, 2, 3);
		police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1)
				.getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
		police.setVisible(false);
		police.setIgnoreUpdate(true);
		police.detachSelf();

		smoke_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1,
						cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
		smoke_police.detachSelf();
		smoke_police.setIgnoreUpdate(true);

		collBox_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1()-30, firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "collbox.png", 181, 0, 1,
						1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
		collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine
				.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
		collBox_police.detachSelf();

		// Police emitters are centered and its particle systems attached hidden here. The other
		// cars' systems are attached in enable_mcqueen_sound_smoke instead.
		police_emitter.setCenter(police.getX() - 11, police.getY() - 11);
		police_engine_fire_emitter.setCenter(police.getX() - 11, police.getY() - 11);

		Game_Scene.attachChild(police_particle);
		police_particle.setVisible(false);
		Game_Scene.attachChild(police_engine_fire_particle);
		police_engine_fire_particle.setVisible(false);

		// Add itens to scene
		Game_Scene.attachChild(police_standalone);
		Game_Scene.attachChild(police);
		Game_Scene.attachChild(smoke_police);
		Game_Scene.attachChild(collBox_police);
		Game_Scene.sortChildren();

		// Same looping path construction as the other cars, starting from the rotated lane's first
		// segment.
		BezierPath police_Path = new BezierPath(police_raceTrack_MapLine.size() + 1);

		for (Line curr_Line : police_raceTrack_MapLine) {
			police_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		police_Path.to(firstLine.getX1(), firstLine.getY1());

		police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2.0f, police_Path, null,
				new IBezierPathModifierListener() {
					public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}

					public void onPathWaypointStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex)
					{
						// Angle on every waypoint
						final Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);
						police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270,
								currentLine.getX2(), currentLine.getY2()));

						collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270,
								currentLine.getX2(), currentLine.getY2()));

						// Brake on hit dangerous points (only the first one is checked)
						if (mcqueen_designer_AI.police_speed_inc >= 28) { // Fast speed
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								Integer index = iterator.next();
								if (pWaypointIndex == index){ // If inside the dangerous points:
									mcqueen_designer_AI.AI_action_police = 3;
									Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
								}
							}
						} else if (mcqueen_designer_AI.police_speed_inc >= 14 && mcqueen_designer_AI.police_speed_inc < 28) {
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								Integer index = iterator.next();
								if (pWaypointIndex == index){ // If inside the dangerous points:
									mcqueen_designer_AI.AI_action_police = 2;
									Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
								}
							}
						}else if (mcqueen_designer_AI.police_speed_inc >= 8 && mcqueen_designer_AI.police_speed_inc < 14) {
							mcqueen_designer_AI.AI_action_police = 0;
							Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
						}else if (mcqueen_designer_AI.police_speed_inc >= 0 && mcqueen_designer_AI.police_speed_inc < 8) { // Slow speed
							mcqueen_designer_AI.AI_action_police = 1;
							Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
						}

					}

					public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					/*Police chase ends after two laps*/
					public void onPathFinished(final mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {

						// The chase lasts two completed laps. Then the counter goes back to 0,
						// IS_MCQUEEN_POLICE_WARNED becomes 1, isPoliceEnabled is cleared, and the
						// police car, marker and box are frozen and their effects hidden.
						// police_standalone reappears, police speed is reset to 1, and the chase
						// sound is paused.
						lap_number_police++;
						if (lap_number_police >= 2) {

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

							mcqueen_designer_AI.police_speed_inc = 1;

							police.oThis_object_animate_now = false;

							if (police_chase_sound != null) {
								if (police_chase_sound.isPlaying()){
									police_chase_sound.pause();
								}
							}

						}
					}
				}, EaseLinear.getInstance());

		smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2.0f, police_Path, null,
				new IBezierPathModifierListener() {

					public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}

					public void onPathWaypointStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					public void onPathFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
					}
				}, EaseLinear.getInstance());

		police.registerEntityModifier(new LoopEntityModifier(police_cPM));
		police.oAction_start_time = System.currentTimeMillis();

		smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));

		// Same centering and marker-following logic as the opponents' handlers. Unlike them, this
		// handler does not switch the police sprite's frames with the action.
		police.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {

				police.setPosition(police.getX() - (police.getWidth() * 0.5f), police.getY() - (police.getHeight() * 0.5f));
				police_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);
				police_engine_fire_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);

				collBox_police.setPosition(smoke_police.getX() - (police.getWidth() * 0.5f), smoke_police.getY()
						- (police.getHeight() * 0.5f));

				police_particle.setVisible(true);
				Game_Scene.sortChildren();

				if (mcqueen_designer_AI.police_cTime <= System.currentTimeMillis()) {

					// Actions apply only while isPoliceEnabled, at most once per 100 ms through
					// police_cTime.
					if (isPoliceEnabled) { // Accelerator & brake wings
						switch (mcqueen_designer_AI.AI_action_police) {
						case 0: // LVL 1 acceleration
							// Steps are +1.2 and +1.5 with the same late clamp, so full throttle
							// on action 0 alternates between 28 and 29.2.
							if (mcqueen_designer_AI.police_speed_inc <= MAX_SPEED_POLICE) {
								mcqueen_designer_AI.police_speed_inc = mcqueen_designer_AI.police_speed_inc + 1.2f;
							} else {
								mcqueen_designer_AI.police_speed_inc = MAX_SPEED_POLICE;
							}
							police_particle.setParticlesSpawnEnabled(true);
							break;
						case 1: // LVL 2 acceleration
							if (mcqueen_designer_AI.police_speed_inc <= MAX_SPEED_POLICE) {
								mcqueen_designer_AI.police_speed_inc += 1.5f;
							} else {
								mcqueen_designer_AI.police_speed_inc = MAX_SPEED_POLICE;
							}
							police_particle.setParticlesSpawnEnabled(true);
							break;
						case 2: // LVL 1 desceleration
							mcqueen_designer_AI.police_speed_inc -= 0.6f;
							police_particle.setParticlesSpawnEnabled(false);
							break;
						case 3: // LVL 2 desceleration
							mcqueen_designer_AI.police_speed_inc -= 0.9f;
							police_particle.setParticlesSpawnEnabled(false);
							break;
						default:
							break;
						}

						// Re-apply speed
						if (mcqueen_designer_AI.police_speed_inc - 0.7f < 1) { // Minimum speed (1)
							// Same floor as the opponents: below 1.7 the speed becomes 1 and the
							// police car keeps updating.
							mcqueen_designer_AI.police_speed_inc = 1;
							police.setIgnoreUpdate(false);
						} else {
							police.setIgnoreUpdate(false);
						}

						police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
						smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
					}

					// Police engine fire shows at 24 or more.
					if (mcqueen_designer_AI.police_speed_inc >= 24) {
						police_engine_fire_particle.setVisible(true);
						police_engine_fire_particle.setParticlesSpawnEnabled(true);
					} else {
						police_engine_fire_particle.setParticlesSpawnEnabled(false);
						police_particle.setVisible(true);
					}

					mcqueen_designer_AI.police_cTime = System.currentTimeMillis() + 100;
				}
			}

			public void reset() {
			}
		});
	}
	
	/********************************************************************************************************************** 
	 * Misc methods
	 */
	// Returns a random element of the array
	public static int getRandomElement(int[] array) {
	    // Uses a new Random on each call rather than the shared rand. nextInt(length) returns an
	    // index from 0 to length - 1, so every entry is equally likely, and an empty array makes
	    // nextInt throw IllegalArgumentException.
	    Random generator = new Random();
	    int rnd = generator.nextInt(array.length);
	    return array[rnd];
	}
	
}
