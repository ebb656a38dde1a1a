package com.caltetec.designergame.racemap;
import android.opengl.GLES20;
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

public class mcqueen_progressbar_designer_racemap4_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

	// Car Used to follow the map path
	public volatile mcqueen_racemap_animated_part_race4 opponent2, smoke_opponent2;
	// Car used as a detector of collisions- to be a AUTO- PPS to avoid problems
	// while the user character is running with no alpha layers in the Sprite
	public volatile PixelPerfectSprite collBox_opponent2;
	public volatile PixelPerfectTextureRegion collBox_opponent2_tx;
	// Path tracer used by the entity modifier
	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;// Link to
																	// the
																	// gaming
																	// path
	// and info to
	// make the car
	// follow the
	// path
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
	// particles
	public volatile PointParticleEmitter opponent2_emitter;
	public volatile ParticleSystem opponent2_particle;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile ParticleSystem opponent2_engine_fire_particle;

	// Parts in the map
	public volatile mcqueen_racemap_animated_part_race4 you_lose_banner;

	// Losing sound
	public volatile mcqueen_game_mediaplayerEx lose;

	// Vibration
	public volatile Vibrator vibration;

	// Boolean to disable or Enable the race
	public volatile boolean isRaceEnabled = false;

	// Race counter lap laps
	public volatile int lap_number_opponent2;

	// Scene
	public Scene DesignerScene;

	// Texture atlases
	public BitmapTextureAtlas Designer_Cars_textureatlas, Designer_Animations_textureatlas2;

	/**
	 * Asset names such as "cars/body" are appended to this directly, so it must carry its own
	 * trailing separator.
	 */
	public String Designer_path;
	public float INITIAL_ANGLE_RACECARS = 315;

	// Random generation
	private Random rand;

	// Path for cars to follow
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Only ever added to, so a second create_opponent2 call appends a second loop instead of
	 * replacing the first.
	 */
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();

	/**
	 * Builds opponent2's loop from the track: each track line's start is offset by one unit to the
	 * side picked by the sign of its angle, and those points are joined in order. At least two
	 * track lines are needed, because get(1) is read further down.
	 */
	public void create_opponent2(ArrayList<Line> track_raceTrack_MapLine){
		// Variables for positions
		float X1 = 0;
		float Y1 = 0;
		float X2 = 0;
		float Y2 = 0;
		float init_X = 0;
		float init_Y = 0;
		
		for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag,
					"-------------------------------------------------");
			// Get track angle
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(
					curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(),
					curr_Line.getY2());
			// Line endpoints
			float tX1 = curr_Line.getX1();
			float tY1 = curr_Line.getY1();
			float tX2 = curr_Line.getX2();
			float tY2 = curr_Line.getY2();

			// Math checks for division by ZERO
			if (tX1 == tX2) {
				tX2++;
			}
			if (tY1 == tY2) {
				tY2++;
			}
			if (tX1 == tY1) {
				tY1++;
			}
			if (tX2 == tY2) {
				tY2++;
			}
			if (tX1 == tY2) {
				tY2++;
			}
			if (tX2 == tY1) {
				tY1++;
			}

			Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-"
					+ curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());

			Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

			double oponnent2_x = 0;
			double oponnent2_y = 0;

			if (angle < 0) {
					// The offset vector (1, x) / sqrt(1 + x²) has length 1 and is perpendicular to
					// the line, because dx + x·dy = 0. For the line (10,20)→(30,40), x = -1, so
					// the point lands about 0.707 px off each axis: (10.707, 19.293) here, or
					// (9.293, 20.707) in the else branch.
					double x = (tX2 - tX1) / (tY1 - tY2);
					oponnent2_x = tX1 + 1 / Math.sqrt(1 + Math.pow(x, 2));
					oponnent2_y = tY1 + ((1 * x) / Math.sqrt(1 + Math.pow(x, 2)));
	
					Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			} else {
					double x = (tX2 - tX1) / (tY1 - tY2);
					oponnent2_x = tX1 - 1 / Math.sqrt(1 + Math.pow(x, 2));
					oponnent2_y = tY1 - ((1 * x) / Math.sqrt(1 + Math.pow(x, 2)));
	
					Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}
			
			
			// The first line only seeds the start point. The others each close a segment from the
			// previous point, so N track lines give N - 1 segments here plus the closing one
			// below.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				X1 = (float) oponnent2_x;
				Y1 = (float) oponnent2_y;
				
				init_X= (float) oponnent2_x;
				init_Y = (float) oponnent2_y;

			} else {
			

				X2 = (float) oponnent2_x;
				Y2 = (float) oponnent2_y;

				Line Oponnent2_LinePath = new Line(X1, Y1, X2, Y2);
				Oponnent2_LinePath.setLineWidth(1f);
				Oponnent2_LinePath.setColor(255f, .0f, .0f);
				Oponnent2_LinePath.setZIndex(15);
				opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

				X1 = X2;
				Y1 = Y2;
			}
		}
		
		// Closes the loop from the last offset point back to the first. This makes the path list
		// as long as the track list.
		Line Oponnent2_LinePath = new Line(X2, Y2, init_X, init_Y);
		Oponnent2_LinePath.setLineWidth(1f);
		Oponnent2_LinePath.setColor(255f, 255f, 255f);
		Oponnent2_LinePath.setZIndex(15);
		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

		Line firstLine = opponent2_raceTrack_MapLine.get(0);

		// Particles
		opponent2_emitter = new PointParticleEmitter(0, 0);

		// rand, Designer_path and both atlases must be set before this runs. nextInt(8) picks an
		// image from 0 to 7.
		opponent2_particle = new ParticleSystem(opponent2_emitter, 30, 40, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						Designer_Animations_textureatlas2, this, Designer_path
								+ "fx/fast_engine/eng"
								+ rand.nextInt(8) + ".png", 100, 0));

		opponent2_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE);

		opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0,
				0, 0));
		opponent2_particle.addParticleInitializer(new AccelerationInitializer(
				1, 1));
		opponent2_particle.addParticleInitializer(new RotationInitializer(0,
				360));
		opponent2_particle
				.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// Scale up
		opponent2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0,
				4));

		opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Fade out, then back in
		opponent2_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,
				1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,
				1.5f));
		opponent2_particle.setZIndex(14);

		// Particle for special engine
		
		opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);

		opponent2_engine_fire_particle = new ParticleSystem(
				opponent2_engine_fire_emitter, 50, 80, 200,
				BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(
								Designer_Animations_textureatlas2,
								this,
								Designer_path + "fx/special_engines/eng"
										+ rand.nextInt(8) + ".png", 125, 0));

		opponent2_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE);

		opponent2_engine_fire_particle
				.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent2_engine_fire_particle
				.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(
				0, 360));
		opponent2_engine_fire_particle
				.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// Scale up
		opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f,
				2.1f, 0, 4));

		opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Fade out, then back in
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0,
				0.5f, 1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1,
				1.5f, 1.5f));
		opponent2_engine_fire_particle.setZIndex(14);

		// The engine fire starts off and is switched on only at high speed.
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

		// Adding parts to the game
		// Car to follow path
		opponent2 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 15, firstLine.getX1() - 30,
				firstLine.getY1() - 30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
								+ "cars/body"
								+ getRandomElement(Array_body_numbers)
								+ ".png", 121, 0, 1, 2, mcqueen_progressbar_designer_racemap4_Activity.this), 1,
				mcqueen_progressbar_designer_racemap4_Activity.this,
				mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30L, 1, true, 0, 0);

		opponent2.setRotation(INITIAL_ANGLE_RACECARS);
		// AndEngine rejects attaching an entity that already has a parent, so these are detached
		// before being attached to DesignerScene.
		opponent2.detachSelf();
		// While ignored, AndEngine skips this entity's modifiers and update handlers, so the car
		// stays still until updates are turned back on.
		opponent2.setIgnoreUpdate(true);
		// Transparent car to track point
		smoke_opponent2 = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 10,0,
				0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Cars_textureatlas, Designer_path
								+ "trans_marker.png", 0, 0, 1, 1,
						mcqueen_progressbar_designer_racemap4_Activity.this), 1,
				mcqueen_progressbar_designer_racemap4_Activity.this,
				mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30L, 1, true, 0, 0);

		smoke_opponent2.detachSelf();
		smoke_opponent2.setIgnoreUpdate(true);

		collBox_opponent2_tx = PixelPerfectTextureRegionFactory
				.createFromAsset(
						Designer_Cars_textureatlas,
						this,
						Designer_path + "collbox.png",
						181, 0);

		collBox_opponent2 = new PixelPerfectSprite(
				firstLine.getX1() - 30, firstLine.getY1() - 30,
				collBox_opponent2_tx);
		// Starts the box at the same 270-degree offset the waypoint listener uses, taken along the
		// second path line.
		collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
				opponent2_raceTrack_MapLine.get(1).getX1(),
				opponent2_raceTrack_MapLine.get(1).getY1(), 270,
				opponent2_raceTrack_MapLine.get(1).getX2(),
				opponent2_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent2.setZIndex(0);
		collBox_opponent2.detachSelf();

		// Attach to the scene
		DesignerScene.attachChild(opponent2);
		DesignerScene.attachChild(smoke_opponent2);
		DesignerScene.attachChild(collBox_opponent2);
		// Applies the z-indices set above: box at 0, particles at 14, path lines at 15.
		DesignerScene.sortChildren();

		// Creating object and path for BezierPath Modifier used by the entity
		mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(
				opponent2_raceTrack_MapLine.size() + 1);

		// Assign waypoints to the path
		for (Line curr_Line : opponent2_raceTrack_MapLine) {
			// Waypoint i is the start of path line i, and the waypoint listener depends on that to
			// look up its line.
			opponent2_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		// Returns to the start so the loop closes. This extra point is the +1 in the path
		// capacity, and it keeps waypoint indices inside the path list.
		opponent2_Path.to(firstLine.getX1(), firstLine.getY1());

		// Modifier and listeners
		opponent2_cPM = new mcqueen_BezierCustomPathModifier(
				opponent2_raceTrack_MapLine.size() * 2f, opponent2_Path,
				null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

					@Override
					public void onPathStarted(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					}

					@Override
					// changes the angle after each waypoint is reached
					public void onPathWaypointStarted(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
						
						// Held true while this waypoint is handled. The update handler skips its
						// AI step whenever the flag is set.
						mcqueen_designer_AI.AI_action_trigger_op2 = true;
						
						// Indices run from 0 to size - 1, because the path has one point more than
						// there are lines.
						Line currentLine = opponent2_raceTrack_MapLine
								.get(pWaypointIndex);

						// Set angle of the car after each waypoint
						opponent2.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270,
										currentLine.getX2(),
										currentLine.getY2()));
						
						collBox_opponent2.setRotation(mcqueen_TrigonometryBasics
								.getTargetAngle(currentLine.getX1(),
										currentLine.getY1(), 270,
										currentLine.getX2(),
										currentLine.getY2()));
						
						// Detect danger in turns
						
						mcqueen_designer_AI.DANGEROUS_TURN_OP2 = false;
						if(pWaypointIndex < opponent2_raceTrack_MapLine.size()-1){
							if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(pWaypointIndex+1)) > 200f || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(pWaypointIndex+1)) < 160f){
								mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;
							}
						}else{
							if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(0)) > 200f || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(0)) < 160f){
								mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;
							}
						}
						
						mcqueen_designer_AI.AI_action_trigger_op2 = false;
					}

					@Override
					public void onPathWaypointFinished(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathFinished(
							mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
						// When the car completes the laps number it will loose
						// the game
						lap_number_opponent2++;

						// Every loop the car completes counts as a lap. Any finish from the tenth
						// on runs the losing sequence.
						if (lap_number_opponent2 >= 10) {

							// Show the losing banner
							you_lose_banner.setAlpha(0);

							you_lose_banner.setVisible(true);

							// Add in fade In
							you_lose_banner.fadeIn();

							// Disable the map elements
							Disable_all_elements();

							// Indicators enabled
							mcqueen_designer_AI.reload_indicator.setVisible(true);
							mcqueen_designer_AI.reload_indicator.fadeIn();

							mcqueen_designer_AI.exit_indicator.setVisible(true);
							mcqueen_designer_AI.exit_indicator.fadeIn();

							// Code for vibration
							vibration.vibrate(600);

							StopDisable_race();

							// The lose sound plays only if it exists and is not already playing,
							// so a repeated finish does not restart it.
							if (lose != null && !lose.isPlaying()) {
								lose.start();
							}

						}

					}
				}, EaseLinear.getInstance());

		// Same path and duration as opponent2_cPM (10 path lines give 20 s per lap before the
		// speed modifier). The marker only stays level with the car while both get the same speed.
		smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(
				opponent2_raceTrack_MapLine.size() * 2f, opponent2_Path,
				null,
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
				}, EaseLinear.getInstance());

		opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
		// Records when the car's path modifier was registered.
		opponent2.oAction_start_time = System.currentTimeMillis();
		smoke_opponent2.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));

		opponent2.registerUpdateHandler(new IUpdateHandler() {

			// Runs after the path modifier has placed the car, so the half-size offset puts the
			// car's centre on the path point instead of its corner.
			@Override
			// Per-frame update of the car, its effects and its AI speed
			public void onUpdate(float pSecondsElapsed) {
				// Center the car on its path point
				opponent2.setPosition(opponent2.getX() - opponent2.getWidth()
						* 0.5f, opponent2.getY() - opponent2.getHeight() * 0.5f);

				// Position for particle same as smoke object
				opponent2_emitter.setCenter(smoke_opponent2.getX() - 11,
						smoke_opponent2.getY() - 11);
				// Both emitters sit 11 px up and left of the marker.
				opponent2_engine_fire_emitter.setCenter(smoke_opponent2.getX() - 11,
						smoke_opponent2.getY() - 11);
				
				// Move the collision box with the car
				collBox_opponent2.setPosition(smoke_opponent2.getX()
						- opponent2.getWidth() * 0.5f, smoke_opponent2.getY()
						- opponent2.getHeight() * 0.5f);
				
				opponent2_particle.setVisible(true);

				// Keep the z-order of the scene up to date
				DesignerScene.sortChildren();
				
				// Continue code
				if (mcqueen_designer_AI.opponent2_cTime <= System
						.currentTimeMillis()) {

					// Check if there are actions active in the AI system
					if (!mcqueen_designer_AI.AI_action_trigger_op2) {
						// Add AI to this
						if (isRaceEnabled) {

							// Takes 0.9 off per check at speed 4 or more while the flag is set.
							// The next check adds 0.7 again, so the speed hovers around 4, for
							// example 4.4 → 3.5 → 4.2 → 3.3.
							if(mcqueen_designer_AI.opponent2_speed_inc >= 4f && mcqueen_designer_AI.DANGEROUS_TURN_OP1){
								// Slow down in a dangerous turn
									mcqueen_designer_AI.opponent2_speed_inc -= .9f;
								//Animation
									opponent2.stopAnimation(1);
									opponent2_particle.setParticlesSpawnEnabled(false);
							}else if (mcqueen_designer_AI.opponent2_speed_inc >= 3 && mcqueen_designer_AI.opponent2_speed_inc <=8)  {
								if (mcqueen_designer_AI.opponent2_speed_inc <= 8) {
									mcqueen_designer_AI.opponent2_speed_inc += .7f;
								} else {
									// Force not to be more than 8
									mcqueen_designer_AI.opponent2_speed_inc = 8f;
								}
								//Animation
								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);
								
							} else if (mcqueen_designer_AI.opponent2_speed_inc >= 0 && mcqueen_designer_AI.opponent2_speed_inc < 3) {

								if (mcqueen_designer_AI.opponent2_speed_inc <= 8) {
									mcqueen_designer_AI.opponent2_speed_inc += .5f;
								} else {
									// Force not to be more than 8
									mcqueen_designer_AI.opponent2_speed_inc = 8f;
								}
								//Animation
								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);

								Log.d(mcqueen_game_commons.cTag,
										"AI:Accelerate FAST");

							}

							// Control low values
							if (mcqueen_designer_AI.opponent2_speed_inc < 1) {
								mcqueen_designer_AI.opponent2_speed_inc = 1;
							}
							// Both modifiers get the same speed so the marker keeps pace with the
							// car. The particles and the collision box follow the marker.
							opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
							
							smoke_opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
							
						}

						// Engine fire at high speed
						if(mcqueen_designer_AI.opponent2_speed_inc >= 6.4f) {
							opponent2_engine_fire_particle.setVisible(true);
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);

						}else{
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
							opponent2_particle.setVisible(true);
						}
						
					} // End If AI action origin trigger

					// Next AI check in 100 ms
					mcqueen_designer_AI.opponent2_cTime = System.currentTimeMillis() + 100;

				}

			}

			@Override
			public void reset() {
			}
		});
	}
}
