package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;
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

// Builds the opponent racer on the race track: its path, sprites, particle
// effects, lap counting and per-frame speed control.
@SuppressWarnings("deprecation")
public class mcqueen_progressbar_designer_racemap4_Activity extends
		LayoutGameActivity implements
		mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener {

	// Map Line APIs
	public Scene DesignerScene;
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public float INITIAL_ANGLE_RACECARS = 315f;
	public BitmapTextureAtlas Designer_Animations_textureatlas2;
	public BitmapTextureAtlas Designer_Cars_textureatlas;
	public String Designer_path;

	// //////////////OPPONENT 1 APIs/////////////////////////////////
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile Vibrator vibration;
	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
	public volatile mcqueen_racemap_animated_part_race4 opponent1;
	public volatile mcqueen_racemap_animated_part_race4 smoke_opponent1;
	public volatile PixelPerfectSprite collBox_opponent1;
	public volatile PixelPerfectTextureRegion collBox_opponent1_tx;
	public volatile mcqueen_racemap_animated_part_race4 you_lose_banner;
	public volatile ParticleSystem opponent1_particle;
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile PointParticleEmitter opponent1_emitter;
	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	/**
	 * This flag gates only the speed changes in the AI step. Positions and particles still update.
	 */
	public volatile boolean isRaceEnabled = false;
	public volatile int lap_number_opponent1;
	private Random rand;

	/**
	 * Rule: rand, DesignerScene, Designer_path, both atlases, you_lose_banner and vibration must
	 * be set before this call. The track needs at least two lines, because get(1) below reads the
	 * second opponent line.
	 */
	public void create_opponent1(ArrayList<Line> track_raceTrack_MapLine) {

		Line Oponnent_LinePath;
		float startX = 0, startY = 0, lastX = 0, lastY = 0, initialDownX = 0, initialDownY = 0, oponnent_x, oponnent_y;
		float fake_x1, fake_y1, fake_x2, fake_y2;
		

		// First We create the line Source
		for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag,
					"-------------------------------------------------");
			// Create trigonometry control angle
			float targetAngle = mcqueen_TrigonometryBasics
					.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
							curr_Line.getX2(), curr_Line.getY2());

			fake_x1 = curr_Line.getX1();//x1
			fake_y1 = curr_Line.getY1();//y1
			fake_x2 = curr_Line.getX2();//x2
			fake_y2 = curr_Line.getY2();//y2
			// We create two pixels to ensure every different
			if (fake_x1 == fake_x2) {
				fake_x2 += 1;
			}
			if (fake_y1 == fake_y2) {
				fake_y2 += 1;
			}
			if (fake_x1 == fake_y1) {
				fake_y1 += 1;
			}
			if (fake_x2 == fake_y2) {
				fake_y2 += 1;
			}
			if (fake_x1 == fake_y2) {
				fake_y2 += 1;
			}
			if (fake_x2 == fake_y1) {
				fake_y1 += 1;
			}

			Log.d(mcqueen_game_commons.cTag, "Data source:"
					+ curr_Line.getX1() + "-" + curr_Line.getY1() + "-"
					+ curr_Line.getX2() + "-" + curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :" + targetAngle);

			// Calculate after rotation position
			if (targetAngle >= 0) {
				// Moves the start of each track line one unit sideways, at a right angle to the
				// line, and the sign of the angle picks the side. Example: for (0,0)->(3,4), x =
				// 3/(0-4) = -0.75 and the root is 1.25, so the offset is (0.8,-0.6). That has
				// length 1 and is perpendicular to (3,4).
				double x = ((fake_x2 - fake_x1) / (fake_y1 - fake_y2));
				oponnent_x = (float) (fake_x1 + (1 / (Math.sqrt(
						1 + (Math.pow(x, 2))))));
				oponnent_y = (float) (fake_y1 + ((1 * x) / (Math.sqrt(
						1 + (Math.pow(x, 2))))));
				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
				double x = ((float) (fake_x2 - fake_x1) / (fake_y1 - fake_y2));
				oponnent_x = (float) (fake_x1 - (1 / (Math.sqrt(
						1 + (Math.pow(x, 2))))));
				oponnent_y = (float) (fake_y1 - ((1 * x) / (Math.sqrt(
						1 + (Math.pow(x, 2))))));
				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}

			// indexOf returns the first equal entry, so only that entry counts as the start. Its
			// offset point is kept to close the loop once the loop ends.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {// 1st Line
				startX = (float) oponnent_x;
				startY = (float) oponnent_y;
				initialDownX = (float) oponnent_x;
				initialDownY = (float) oponnent_y;
				continue; // We create the line in next loop
			}
			// 2nd-N Line
			lastX = (float) oponnent_x;
			lastY = (float) oponnent_y;

			// Create Line APIs
			Oponnent_LinePath = new Line(startX, startY, lastX, lastY);

			// Attributes the created Line
			Oponnent_LinePath.setLineWidth(1);
			Oponnent_LinePath.setColor(255f, 0, 0); // Color Red
			Oponnent_LinePath.setZIndex(15);
			opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
			startX = lastX;
			startY = lastY;
		}
		// Lets create the last line, closing the loop back to the start
		Oponnent_LinePath = new Line(lastX, lastY, initialDownX, initialDownY);

		// Attributes the created Line
		Oponnent_LinePath.setLineWidth(1);
		Oponnent_LinePath.setColor(255f, 0, 0); // Color Red
		Oponnent_LinePath.setZIndex(15);
		opponent1_raceTrack_MapLine.add(Oponnent_LinePath);

		// All cars start in first Line
		Line firstLine = opponent1_raceTrack_MapLine.get(0);

		// Create engine Particle
		opponent1_emitter = new PointParticleEmitter(0, 0);
		// rand.nextInt(8) picks one of eng0 to eng7 for each system, so all eight assets must
		// exist in both folders.
		opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, this,
						Designer_path + "fx/normal_engine/eng"
								+ rand.nextInt(8) + ".png", 50, 0));
		// Additive blending makes overlapping puffs brighten instead of covering each other.
		opponent1_particle.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE);
		opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0,
				0, 0));
		opponent1_particle.addParticleInitializer(new AccelerationInitializer(
				1, 1));
		opponent1_particle.addParticleInitializer(new RotationInitializer(0,
				360));
		opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f,
				0.6f, 0.6f));

		opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0,
				4));
		opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));
		opponent1_particle.setZIndex(14);

		// Create engine Particle
		opponent1_engine_fire_emitter = new PointParticleEmitter(0, 0);
		opponent1_engine_fire_particle = new ParticleSystem(
				opponent1_engine_fire_emitter, 50, 80, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, this,
						Designer_path + "fx/special_engines/eng"
								+ rand.nextInt(8) + ".png", 75, 0));
		opponent1_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE);
		opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(
				0, 0, 0, 0));
		opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
				1, 1));
		opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0,
				360));
		opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f,
				0.6f, 0.6f));

		opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0,
				4));
		opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));
		opponent1_engine_fire_particle.setZIndex(14);
		// The fire stays off until the AI step sees a speed of 7.2 or more.
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);

		opponent1 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(),
				15,
				firstLine.getX1() - (float) 30,
				firstLine.getY1() - (float) 30,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(
								Designer_Cars_textureatlas,
								Designer_path + "cars/body"
										+ getRandomElement(Array_body_numbers)
										+ ".png", 61, 0, 1, 2, this), 1, this,
				mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);

		opponent1.setRotation(INITIAL_ANGLE_RACECARS);

		opponent1.detachSelf();
		// While ignore-update is set, the entity skips its own update, including the path modifier
		// and handler registered below. Something else must clear it to start the car.
		opponent1.setIgnoreUpdate(true);

		// Marker Vehicle sprite
		smoke_opponent1 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 10, 0, 0,

				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
								+ "trans_marker.png", 0, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
		smoke_opponent1.detachSelf();
		smoke_opponent1.setIgnoreUpdate(true);

		collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(
				Designer_Cars_textureatlas, this, Designer_path
						+ "collbox.png", 181, 0);
		collBox_opponent1 = new PixelPerfectSprite(firstLine.getX1() - 30,
				firstLine.getY1() - 30, collBox_opponent1_tx);
		collBox_opponent1.setRotation(mcqueen_TrigonometryBasics
				.getTargetAngle(
						opponent1_raceTrack_MapLine.get(1).getX1(),
						opponent1_raceTrack_MapLine.get(1).getY1(),
						270f,
						opponent1_raceTrack_MapLine.get(1).getX2(),
						opponent1_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent1.detachSelf();
		collBox_opponent1.setZIndex(0);

		DesignerScene.attachChild(opponent1);
		DesignerScene.attachChild(smoke_opponent1);
		DesignerScene.attachChild(collBox_opponent1);
		// Re-sort so the z-indices of the new children take effect.
		DesignerScene.sortChildren();

		// Create bezier Path
		mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(
				opponent1_raceTrack_MapLine.size() + 1);
		for (Line curr_Line : opponent1_raceTrack_MapLine) {
			opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		opponent_Path.to(firstLine.getX1(), firstLine.getY1());

		// Each segment takes two seconds before the speed modifier, so 8 lines give a 16-second
		// base lap. The marker modifier below uses the same path and duration, so both sprites
		// stay in step while they get the same speed.
		opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()
				* 2f, opponent_Path, null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

					@Override
					public void onPathStarted(

					final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(

					final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity,
							final int pWaypointIndex) {
						// Raised while the turn flag changes, so the update handler skips its AI
						// step in the meantime.
						mcqueen_designer_AI.AI_action_trigger_op1 = true;
						// Rotate the car
						Line currentLine = opponent1_raceTrack_MapLine
								.get(pWaypointIndex);
						opponent1.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270f,
										currentLine.getX2(),
										currentLine.getY2()));
						collBox_opponent1.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270f,
										currentLine.getX2(),
										currentLine.getY2()));
						mcqueen_designer_AI.DANGEROUS_TURN_OP1 = false;
						// Verify the next turn size
						if (pWaypointIndex <     opponent1_raceTrack_MapLine.size() - 1) {
							if (mcqueen_TrigonometryBasics
									.angleBetween2Lines(
											currentLine,
											  opponent1_raceTrack_MapLine
													.get(pWaypointIndex + 1)) > 200
									|| mcqueen_TrigonometryBasics
											.angleBetween2Lines(
													currentLine,
													  opponent1_raceTrack_MapLine
															.get(pWaypointIndex + 1)) < 160) {

								mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
							}

						} else {
							if (mcqueen_TrigonometryBasics
									.angleBetween2Lines(
											currentLine,
											  opponent1_raceTrack_MapLine
													.get(0)) > 200
									|| mcqueen_TrigonometryBasics
											.angleBetween2Lines(
													currentLine,
													  opponent1_raceTrack_MapLine
															.get(0)) < 160) {

								mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
							}
						}

						mcqueen_designer_AI.AI_action_trigger_op1 = false;
					
					}

					@Override
					public void onPathWaypointFinished(

					final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity,
							final int pWaypointIndex) {

					}

					@Override
					public void onPathFinished(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {
						// Counted each time the looped path completes. The tenth lap ends the race
						// with the lose sequence.
						lap_number_opponent1++;
						if (lap_number_opponent1 >= 10) {
							you_lose_banner.setAlpha(0);
							you_lose_banner.setVisible(true);
							you_lose_banner.fadeIn();
							// Stop
							Disable_all_elements();
							mcqueen_designer_AI.reload_indicator.setVisible(true);
							mcqueen_designer_AI.reload_indicator.fadeIn();
							mcqueen_designer_AI.exit_indicator.setVisible(true);
							mcqueen_designer_AI.exit_indicator.fadeIn();
							vibration.vibrate(600);
							StopDisable_race();
							// The guard keeps a sound that is already playing from restarting.
							if (lose != null && !lose.isPlaying()) {
								lose.start();
							}

						}

					}

				}, EaseLinear.getInstance());

		smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()
						* 2f,
				opponent_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

					@Override
					public void onPathStarted(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							final mcqueen_BezierPathModifier pPathModifier,
							final IEntity pEntity,
							final int pWaypointIndex) {
											
					}

					@Override
					public void onPathWaypointFinished(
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

		// //////////////RUNNER///////////////////////
		// Loop the path and move the opponent
		opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
		opponent1.oAction_start_time = System.currentTimeMillis();   
		smoke_opponent1.registerEntityModifier(new LoopEntityModifier(
				smoke_opponent1_cPM));

		// Every time car updates move the emitter too
		opponent1.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Entity modifiers run before update handlers, so this shifts the point set by the
				// path by half the sprite size to centre the sprite on it. A width of 60 gives a
				// shift of 30.
				opponent1.setPosition(opponent1.getX()
						- (float) opponent1.getWidth() * 0.5f,
						opponent1.getY()
								- (float) opponent1.getHeight() * 0.5f);
				// The emitters and the collision box follow the marker, which runs the same path
				// without the centring shift.
				opponent1_emitter.setCenter(smoke_opponent1.getX() - 11,
						smoke_opponent1.getY() - 11);
				opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11,
						smoke_opponent1.getY() - 11);
				collBox_opponent1.setPosition(
						((float) smoke_opponent1.getX() - (float) opponent1
								.getWidth() * 0.5f),
						(smoke_opponent1.getY() - (float) opponent1.getHeight() * 0.5f));

				opponent1_particle.setVisible(true);
				// PROCESSOR CONTROL
				DesignerScene.sortChildren();
				
				// The AI step runs at most once per 100 ms. opponent1_cTime is pushed forward
				// below even when the step is skipped.
				if(mcqueen_designer_AI.opponent1_cTime <=System.currentTimeMillis()){
					// Skip the AI step while a waypoint update is running
					if (!mcqueen_designer_AI.AI_action_trigger_op1) {

						if (isRaceEnabled) {
							// Speed change per step: a dangerous turn at 4.5 or more cuts 0.9, a
							// speed from 3 to 9 gains 0.6, and a speed from 0 to below 3 gains
							// 0.4. The inner checks against 9 always pass, so 9 can become 9.6.
							// Values above 9 match no branch and are held.
							if (mcqueen_designer_AI.opponent1_speed_inc >= 4.5f
									&& mcqueen_designer_AI.DANGEROUS_TURN_OP1) {// Dangerous
																				// Move
								mcqueen_designer_AI.opponent1_speed_inc -= 0.9f;
								opponent1.stopAnimation(1);
								opponent1_particle
										.setParticlesSpawnEnabled(false);
							} else {
								if (mcqueen_designer_AI.opponent1_speed_inc >= 3f
										&& mcqueen_designer_AI.opponent1_speed_inc <= 9f) {// We continue

									if (mcqueen_designer_AI.opponent1_speed_inc <= 9f) {
										mcqueen_designer_AI.opponent1_speed_inc += 0.6f;
									} else {
										mcqueen_designer_AI.opponent1_speed_inc = 9f;
									}
									opponent1.stopAnimation(0);
									opponent1_particle
											.setParticlesSpawnEnabled(true);

								} else {
									if (mcqueen_designer_AI.opponent1_speed_inc >= 0
											&& mcqueen_designer_AI.opponent1_speed_inc < 3f) {// We accelerate
																						// in FAST

										if (mcqueen_designer_AI.opponent1_speed_inc <= 9f) {
											mcqueen_designer_AI.opponent1_speed_inc += 0.4f;
										} else {
											mcqueen_designer_AI.opponent1_speed_inc = 9f;
										}
										opponent1.stopAnimation(0);
										opponent1_particle
												.setParticlesSpawnEnabled(true);

										
										Log.d(mcqueen_game_commons.cTag,
												"AI:Accelerate FAST");
									}

								}
							}

							// This floor of 1 also catches negative values that no branch handles.
							// Example: from 1, five steps of 0.4 reach about 3, which takes about
							// half a second.
							if (mcqueen_designer_AI.opponent1_speed_inc < 1) {
								mcqueen_designer_AI.opponent1_speed_inc = 1;
							}

							opponent1_cPM
									.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
							smoke_opponent1_cPM
									.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
						}
						// This check sits outside isRaceEnabled, so the fire follows the speed
						// even while the race is off.
						if (mcqueen_designer_AI.opponent1_speed_inc >= 7.2f) {
							opponent1_engine_fire_particle.setVisible(true);
							opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);
						}
						else{	
							opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
							opponent1_particle.setVisible(true);
						}
					}
					
					// Sets the delay time in ms
					mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis() + 100;
				}
				
			}

			@Override
			public void reset() {

			}
		});

	}

}
