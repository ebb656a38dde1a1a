package com.caltetec.designergame.levels;

import android.opengl.GLES20;
import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.andengine.engine.handler.IUpdateHandler;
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
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

public class mcqueen_designer_init_lev2 {

	// scene
	public static Scene Game_Scene;
	public static volatile ParticleSystem opponent5_particle;
	public static volatile ParticleSystem opponent5_engine_fire_particle;
	// sounds
	public static volatile mcqueen_game_mediaplayerEx lose;
	/**
	 * This must be set before lap 10 is reached, because it is called there without a null check.
	 */
	public static volatile Vibrator vibration;
	// random
	public static Random rand;

	// path object
	public static float Lane_R = 60.0f, Lane_G = 60.0f, Lane_B = 60.0f;
	public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * This holds the lane waypoint indices where the AI brakes once it is fast.
	 */
	public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();

	// path graphics
	public static String Designer_path = "images/mcqueen/designer/";

	public static volatile boolean isRaceEnabled = false;

	public static volatile PointParticleEmitter opponent5_emitter;

	public static volatile PointParticleEmitter opponent5_engine_fire_emitter;

	public static volatile mcqueen_designer_animated_part you_lose, smoke_opponent5;
	
	public static volatile mcqueen_designer_animated_part opponent5;
	// collBoxes
	public static volatile mcqueen_designer_animated_part collBox_opponent5;
	public static volatile mcqueen_BezierCustomPathModifier opponent5_cPM;
	public static volatile mcqueen_BezierCustomPathModifier smoke_opponent5_cPM;
	/**
	 * This must be set before the race starts. It defines every speed band of the AI.
	 */
	public static float MAX_SPEED_OPPONENT5 = 0.0f;
	public static volatile int lap_number_opponent5 = 0;
	/**
	 * This is the perpendicular distance from the track to this opponent's lane, in scene units.
	 */
	public static volatile int distance_op5_left = 150;

	public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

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
		final Line firstLine = (Line) oponnent5_raceTrack_MapLine.get(0);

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
						// updates are switched off. For example, braking fast from 2.0 gives 1.1,
						// which is below 1.7, so the speed becomes 1.
						if (mcqueen_designer_AI.opponent5_speed_inc - 0.7f < 1) {
							mcqueen_designer_AI.opponent5_speed_inc = 1;// cant
																// go
																// further
							opponent5.setIgnoreUpdate(true);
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

}
