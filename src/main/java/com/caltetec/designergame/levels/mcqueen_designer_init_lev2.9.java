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
import java.util.Iterator;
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

/**
 * Builds the second opponent on the right lane: a path offset from the race track, engine
 * particles, body, smoke marker and collision box, and the per-frame AI that sets its speed.
 */
public class mcqueen_designer_init_lev2 {

	public static Scene Game_Scene;

	// RaceTrack.
	public static float Lane_R = 60;
	public static float Lane_G = 60;
	public static float Lane_B = 60;
	public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Waypoint indices where the opponent brakes; only the first element is ever read by the
	 * waypoint listener.
	 */
	public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();

	// Texture Atlas.
	public static String Designer_path = "images/mcqueen/designer/";
	public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	// Custom Modifier to define and follow the path.
	public static volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
	public static volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;

	public static volatile mcqueen_designer_animated_part opponent2;

	// Particles.
	public static volatile ParticleSystem opponent2_particle;
	public static volatile PointParticleEmitter opponent2_emitter;
	public static volatile ParticleSystem opponent2_engine_fire_particle;
	public static volatile PointParticleEmitter opponent2_engine_fire_emitter;

	// Smoke.
	public static volatile mcqueen_designer_animated_part smoke_opponent2;

	// Collision box.
	public static volatile mcqueen_designer_animated_part collBox_opponent2;

	// Race/game status variables.
	public static volatile boolean isRaceEnabled = false;
	/**
	 * Must be set before the race; while it is 0, any speed of 0 or more falls in the fast-brake
	 * band of the waypoint listener.
	 */
	public static float MAX_SPEED_OPPONENT2 = 0;

	// Laps.
	public static volatile int lap_number_opponent2 = 0;

	// Random Object.
	public static Random rand;

	// Messages.
	public static volatile mcqueen_designer_animated_part you_lose;

	// Vibration.
	public static volatile Vibrator vibration;

	// Lose sound.
	public static volatile mcqueen_game_mediaplayerEx lose;

	// Distance of the opponent.
	public static volatile int distance_op2_right = 85;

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

						// Below 1.7 the speed is pinned to 1 and the car stops updating. From 1,
						// one accelerate step (2.2 - 0.7 = 1.5) lets it move again.
						if (mcqueen_designer_AI.opponent2_speed_inc - 0.7f < 1) {
							mcqueen_designer_AI.opponent2_speed_inc = 1;
							opponent2.setIgnoreUpdate(true);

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
}
