package com.caltetec.designergame.racemap;

import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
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
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Activity hosting the race map. This part builds the second opponent car, its offset path, its
 * exhaust particles, its collision box and its per-frame speed control.
 */
public class mcqueen_progressbar_designer_racemap2_Activity extends
		LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,

		ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener

{
	// Declarations

	public Scene DesignerScene;

	public volatile mcqueen_racemap_animated_part_race2 opponent2;

	public volatile PixelPerfectSprite collBox_opponent2;

	public volatile PixelPerfectTextureRegion collBox_opponent2_tx;

	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;

	public volatile mcqueen_racemap_animated_part_race2 you_lose_banner;

	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;

	public volatile mcqueen_racemap_animated_part_race2 smoke_opponent2;

	public volatile boolean isRaceEnabled = false;
	public volatile Vibrator vibration;

	public volatile int lap_number_opponent2;

	public volatile ParticleSystem opponent2_particle;

	public volatile ParticleSystem opponent2_engine_fire_particle;

	public volatile PointParticleEmitter opponent2_engine_fire_emitter;

	public volatile PointParticleEmitter opponent2_emitter;

	public volatile mcqueen_game_mediaplayerEx lose;
	// Car's paths

	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Filled only by create_opponent2, which only appends to it, so it is expected to be empty on
	 * entry.
	 */
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();
	private Random rand;

	public float INITIAL_ANGLE_RACECARS = 0.0F;

	public BitmapTextureAtlas Designer_Cars_textureatlas;
	public BitmapTextureAtlas Designer_Animations_textureatlas2;
	public String Designer_path;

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

			// Without this nudge y1 - y2 is zero, the slope below becomes infinite and the y
			// offset turns into NaN.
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

			// (1, m) with m = (x2-x1)/(y1-y2) is perpendicular to the line, and dividing by
			// sqrt(1+m²) scales it to 42 px. The sign of the angle picks the side. Example:
			// (10,50)-(110,50), nudged to y2=51, gives m=-100 and an offset of about (0.42, -42),
			// so a point near (10.4, 8).
			double x = 0;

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

				oponnent2_x = x1 - 42.0 / Math.sqrt(1 + Math.pow(x, 2));
				oponnent2_y = y1 - (42.0 * x)
						/ (Math.sqrt(1 + Math.pow(x, 2)));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

			}
			// Creates a key point for the real path of the car.

			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				// Only the first occurrence found by indexOf seeds the path. It sets both the
				// running start and the closing target, and no segment is made yet.
				x1_old = (float) (oponnent2_x);

				y1_old = (float) (oponnent2_y);
				x_init = (float) (oponnent2_x);

				y_init = (float) (oponnent2_y);

				continue;
			}

			// Every later line closes a segment from the previous shifted point to this one.
			x2_old = (float) (oponnent2_x);

			y2_old = (float) (oponnent2_y);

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

		Oponnent2_LinePath.setColor(255.0f, 255.0f, 255.0f);

		Oponnent2_LinePath.setZIndex(15);

		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

		// Creates opponent car using the first line of the race. Also creates a
		// duplicate super transparent opponent car for AI. It can be used also
		// as collimage

		Line First_line = opponent2_raceTrack_MapLine.get(0);

		opponent2_emitter = new PointParticleEmitter(0, 0);

		// nextInt(8) picks one of eight exhaust textures, eng0 to eng7.
		opponent2_particle = new ParticleSystem(opponent2_emitter, 30.0f,
				40.0f, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, this,
						Designer_path+"fx/fast_engine/eng" + rand.nextInt(8) + ".png",
						100, 0));

		// Additive blending, so overlapping particles brighten rather than cover each other.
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

		// Particles fade from opaque to clear between 0.5 s and 1.5 s and expire at 1.5 s.
		opponent2_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));

		opponent2_particle.setZIndex(14);

		// Create engine particle for opponent (it will be shown only if
		// the opponent reaches speed >= 6.4)

		opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);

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

		// Starts off. The update handler turns it on only once speed reaches 6.4.
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

		opponent2 = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15,
				First_line.getX1() - 30, First_line.getY1() - 30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path+"cars/body"
								+ getRandomElement(Array_body_numbers) + ".png",
						121, 0, 1, 2, this), 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);

		opponent2.setRotation(INITIAL_ANGLE_RACECARS);

		// attachChild below needs the entity to have no parent. While updates are ignored, the
		// entity's modifiers and update handler do not run, so the car stays still until that flag
		// is cleared.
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

		// Segment 1 is read below, so the track needs at least two input lines. With fewer, the
		// list holds only the closing segment and get(1) throws.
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

		DesignerScene.attachChild(opponent2);

		DesignerScene.attachChild(smoke_opponent2);

		DesignerScene.attachChild(collBox_opponent2);

		// Z-indices take effect only after the children are sorted.
		DesignerScene.sortChildren();

		// Create the paths for the AI

		final mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(
				opponent2_raceTrack_MapLine.size() + 1);

		// N segment starts plus the first point again make N+1 points, which matches the capacity
		// passed above and closes the loop.
		for (final Line curr_Line : opponent2_raceTrack_MapLine) {

			opponent2_Path.to(curr_Line.getX1(), curr_Line.getY1());

		}

		opponent2_Path.to(First_line.getX1(), First_line.getY1());

		// The first argument is twice the segment count, so it grows with track length. The car
		// and the marker share opponent2_Path and are built with the same value.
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

						// A turn counts as dangerous when the angle to the next segment falls
						// outside 160 to 200. The flag is recomputed at every waypoint.
						mcqueen_designer_AI.DANGEROUS_TURN_OP2 = false;

						// Waypoint i maps to segment i. The last segment is compared with segment
						// 0 because the path loops.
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
						// Each finished pass of the looped path is one lap. The tenth ends the
						// race, and nothing here resets the counter.
						lap_number_opponent2++;

						// Check if the opponent completed all the 10 laps and
						// display game over banner

						if (lap_number_opponent2 >= 10) {

							// Show you_lose_banner

							you_lose_banner.setAlpha(0);

							// Alpha was set to 0 first, so the fade-in starts from fully
							// transparent.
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

		// The marker runs the same path at the same speed. Emitters and the collision box follow
		// it.
		smoke_opponent2.registerEntityModifier(new LoopEntityModifier(
				smoke_opponent2_cPM));

		// Per-frame update: positions, particle emitters and AI speed control

		opponent2.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// This runs every frame and shifts the car by half its size. It only stays put if
				// the path modifier writes the position again each frame; otherwise the shift
				// would build up.
				opponent2.setPosition(
						opponent2.getX() - opponent2.getWidth() * 0.5f,
						opponent2.getY() - opponent2.getHeight() * 0.5f);

				// Make the particle to reset with real opponent move to eject
				// particles behind the car
				opponent2_emitter.setCenter(smoke_opponent2.getX() - 11,

				smoke_opponent2.getY() - 11);

				// Both emitters sit 11 px up and left of the marker, so particles come out behind
				// the car.
				opponent2_engine_fire_emitter.setCenter(smoke_opponent2
						.getX() - 11, smoke_opponent2.getY() - 11);

				collBox_opponent2.setPosition(smoke_opponent2.getX()
						- opponent2.getWidth() * 0.5f, smoke_opponent2.getY()
						- opponent2.getHeight() * 0.5f);

				opponent2_particle.setVisible(true);
				// Sort children

				DesignerScene.sortChildren();

				// AI speed control, at most every 100 ms

				if (mcqueen_designer_AI.opponent2_cTime <= System.currentTimeMillis()) {

					// Set while a waypoint callback recomputes the turn flag, so speed is not
					// changed on a half-updated flag.
					if (mcqueen_designer_AI.AI_action_trigger_op2 == false) {
						// Adjust speed only while the race runs

						if (isRaceEnabled) {

							// Braking happens only at 4 or above, so a dangerous turn never pushes
							// speed below about 3.1 from this branch.
							if (mcqueen_designer_AI.opponent2_speed_inc >= 4 && mcqueen_designer_AI.DANGEROUS_TURN_OP2) {

								mcqueen_designer_AI.opponent2_speed_inc -= 0.9f;
								
								

								opponent2.stopAnimation(1);
								
								opponent2_particle.setParticlesSpawnEnabled(false);

							} else {

								// From 8.0 this adds 0.7 to give 8.7. Above 8 no branch applies
								// until a dangerous turn lowers the speed, so 8.7 is the ceiling.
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

									// Below 3 the car speeds up by 0.5 per tick. Negative speeds
									// match no branch and are lifted by the floor of 1 below.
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

							// Both modifiers get the same value, or the marker and the car would
							// drift apart.
							smoke_opponent2_cPM
									.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
						}

						// Display special engine fire if speed is on 6.4
						// (80%)

						if (mcqueen_designer_AI.opponent2_speed_inc >= 6.4f) {

							opponent2_engine_fire_particle.setVisible(true);

							opponent2_engine_fire_particle
									.setParticlesSpawnEnabled(true);
						} else {
							opponent2_engine_fire_particle
									.setParticlesSpawnEnabled(false);
							opponent2_particle.setVisible(true);

						}

					}

					// The next adjustment is allowed 100 ms from now, whether or not anything
					// changed in this tick.
					mcqueen_designer_AI.opponent2_cTime = System.currentTimeMillis() + 100;

				}

			}

			@Override
			public void reset() {
			}

		});

	}
}
