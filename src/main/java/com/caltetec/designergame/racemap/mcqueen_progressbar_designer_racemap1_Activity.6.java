package com.caltetec.designergame.racemap;

import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race1;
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

public class mcqueen_progressbar_designer_racemap1_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
	public int LEVEL_RACE = 1;

	public Scene DesignerScene;

	public volatile mcqueen_racemap_animated_part_race1 police_standalone;
	public volatile mcqueen_racemap_animated_part_race1 police;
	public volatile mcqueen_racemap_animated_part_race1 smoke_police;
	public volatile boolean isRaceEnabled = false;
	public volatile boolean isPoliceEnabled = false;
	public volatile int IS_MCQUEEN_POLICE_WARNED = 0;
	public volatile int lap_number_police;

	public volatile mcqueen_BezierCustomPathModifier police_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;

	public volatile mcqueen_game_mediaplayerEx police_chase_sound = null;

	public BitmapTextureAtlas Designer_Cars_textureatlas;
	public BitmapTextureAtlas Designer_Animations_textureatlas2;

	public volatile PointParticleEmitter police_emitter;
	public volatile ParticleSystem police_particle;
	public volatile PointParticleEmitter police_engine_fire_emitter;
	public volatile ParticleSystem police_engine_fire_particle;

	public volatile PixelPerfectTextureRegion collBox_police_tx;
	public volatile PixelPerfectSprite collBox_police;

	public String Designer_path;

	private Random rand;

	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();

	// Builds the police car, its particle effects, its collision box and its looping
	// chase path, which runs offset beside the race track starting at the given line.
	public void create_police(ArrayList<Line> raceTrack_MapLine, Line police_start_line) {
		// Needs DesignerScene, rand, Designer_path and both atlases set, and at least two track
		// lines, since segments 0 and 1 of the police path are read below.
		final ArrayList<Line> police_raceTrack_MapLine = new ArrayList<Line>();

		// This local list hides the field of the same name; the field is not filled here.
		ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();

		// Rotates the track so it begins at police_start_line: A,B,C,D starting at C gives
		// C,D,A,B. Lines match by reference; if the start line is absent, the first loop adds
		// nothing and the second copies the whole track in order.
		boolean cut_trigger = false;
		for (Line curr_Line : raceTrack_MapLine) {
			if (curr_Line == police_start_line) {
				cut_trigger = true;
			}

			if (cut_trigger == true) {
				track_raceTrack_MapLine.add(curr_Line);
			}
		}

		cut_trigger = false;
		for (Line curr_Line : raceTrack_MapLine) {
			if (curr_Line == police_start_line) {
				break;
			}

			// cut_trigger is false here, so every line before the start line is appended.
			if (cut_trigger != true) {
				track_raceTrack_MapLine.add(curr_Line);
			}
		}

		float startX = 0;
		float startY = 0;
		float lastX = 0;
		float lastY = 0;
		float initialDownX = 0;
		float initialDownY = 0;
		for (Line curr_Line : track_raceTrack_MapLine) {
			double police_x = 0;
			double police_y = 0;

			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

			float angle_turn;
			angle_turn = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();

			// Nudges coinciding coordinates by one pixel; the y1 == y2 case keeps the slope
			// denominator below from being zero.
			if (x1 == x2)
				x2++;
			if (y1 == y2)
				y2++;
			if (x1 == y1)
				y1++;
			if (x2 == y2)
				y2++;
			if (x1 == y2)
				y2++;
			if (x2 == y1)
				y1++;

			double x;

			// x is the slope of the normal to the line, so (1, x) / sqrt(1 + x²) is a unit vector
			// across it and the point lies 7 px from the line's start. Line (2,5)->(12,-5) gives x
			// = 1 and about 4.95 on each axis: (6.95, 9.95) here, (-2.95, 0.05) in the other
			// branch. The sign of angle_turn picks the side.
			if (angle_turn < 0) {
				x = (x2 - x1) / (y1 - y2);

				police_x = x1 + ((00 + 07) / Math.sqrt(1 + Math.pow(x, 2)));
				police_y = y1 + ((-1) * 0 * x + 7 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

			} else {

				x = (x2 - x1) / (y1 - y2);

				police_x = x1 - ((00 + 07) / Math.sqrt(1 + Math.pow(x, 2)));
				police_y = y1 - ((-1) * 0 * x + 7 * x) / Math.sqrt(1 + Math.pow(x, 2));

				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}

			// The first line's offset point only opens the path; each later point closes a segment
			// from the previous one, so n track lines give n-1 segments here.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				startX = (float) police_x;
				startY = (float) police_y;
				initialDownX = (float) police_x;
				initialDownY = (float) police_y;
				continue;
			} else {
				lastX = (float) police_x;
				lastY = (float) police_y;
			}

			final Line Police_LinePath = new Line(startX, startY, lastX, lastY);

			Police_LinePath.setLineWidth(1);
			Police_LinePath.setColor(0, 255, 0);
			Police_LinePath.setZIndex(15);

			police_raceTrack_MapLine.add(Police_LinePath);

			startX = lastX;
			startY = lastY;
		}

		// The closing segment back to the first point makes the path a loop of n segments.
		final Line Police_LinePath = new Line(lastX, lastY, initialDownX, initialDownY);

		Police_LinePath.setLineWidth(1);
		Police_LinePath.setColor(0, 255, 0);
		Police_LinePath.setZIndex(15);

		police_raceTrack_MapLine.add(Police_LinePath);

		Line firstLine = police_raceTrack_MapLine.get(0);

		police_emitter = new PointParticleEmitter(0, 0);
		police_particle = new ParticleSystem(police_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/fast_engine/eng" + rand.nextInt(8) + ".png", 100, 0));
		police_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		police_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		police_particle.setZIndex(14);

		police_engine_fire_emitter = new PointParticleEmitter(0, 0);
		police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 125, 0));
		police_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
		police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		police_engine_fire_particle.setZIndex(14);
		// Fire exhaust starts off; the update handler turns it on at speed 7.2 and above.
		police_engine_fire_particle.setParticlesSpawnEnabled(false);

		// One of police0..police3, shared by the parked and the chasing car so both look alike.
		String police_file = "police" + rand.nextInt(4) + ".png";

		police_standalone = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 15, 671, 334, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/" + police_file, 00, 150, 9, 1, this), 1, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 200, 1, false, 2, 7);

		police_standalone.setRotation(225);
		police_standalone.detachSelf();

		// Starts 30 px up and left of the first segment's start, hidden and ignoring updates, so
		// its path does not advance until setIgnoreUpdate(false) is called.
		police = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 15, firstLine.getX1() - 30, firstLine.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/" + police_file, 00, 150, 9, 1, this), 1, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 100, 1, true, 2, 3);
		// Initial heading is taken from segment 1.
		police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
		police.setVisible(false);
		police.setIgnoreUpdate(true);
		police.detachSelf();

		// smoke_police runs the same path and is the point the emitters and collision box follow
		// in the update handler.
		smoke_police = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 10, 00, 00, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 00, 00, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 00001, 00001, 01, 1, 30, 1, true, 0, 0);

		smoke_police.detachSelf();
		smoke_police.setIgnoreUpdate(true);

		collBox_police_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
		collBox_police = new PixelPerfectSprite(firstLine.getX1() - 30, firstLine.getY1() - 30, collBox_police_tx);
		collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
		collBox_police.setZIndex(0);
		collBox_police.detachSelf();

		police_emitter.setCenter(police.getX() - 11, police.getY() - 11);
		police_engine_fire_emitter.setCenter(police.getX() - 11, police.getY() - 11);

		DesignerScene.attachChild(police_particle);
		police_particle.setVisible(false);

		DesignerScene.attachChild(police_engine_fire_particle);
		police_engine_fire_particle.setVisible(false);

		DesignerScene.attachChild(police_standalone);
		DesignerScene.attachChild(police);
		DesignerScene.attachChild(smoke_police);
		DesignerScene.attachChild(collBox_police);
		// Applies the z-indices set above so the particle systems and collision box are ordered
		// against the other children.
		DesignerScene.sortChildren();

		// One point per segment start plus a closing point back to the first, so n segments give
		// n+1 points and waypoint indices 0..n-1 map straight onto police_raceTrack_MapLine.
		final mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size() + 1);
		for (Line curr_Line : police_raceTrack_MapLine) {
			police_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		police_Path.to(firstLine.getX1(), firstLine.getY1());

		// Duration grows with the track, two units per segment: 12 segments give 24. The speed
		// modifier set in the update handler scales it.
		police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				// While set, the update handler skips its speed adjustment.
				mcqueen_designer_AI.AI_action_trigger_police = true;
				Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);

				police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));

				mcqueen_designer_AI.DANGEROUS_TURN_POLICE = false;

				// A turn is dangerous when the angle to the next segment is outside 160..200; the
				// last segment is compared with segment 0 because the path loops.
				if (pWaypointIndex < police_raceTrack_MapLine.size() - 1) {
					if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160) {
						mcqueen_designer_AI.DANGEROUS_TURN_POLICE = true;
					}

				} else {

					if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0)) < 160) {
						mcqueen_designer_AI.DANGEROUS_TURN_POLICE = true;
					}
				}

				mcqueen_designer_AI.AI_action_trigger_police = false;
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {

				// Counted once per loop of the LoopEntityModifier.
				lap_number_police++;

				// After two laps the chase ends and the police car is parked again
				if (lap_number_police >= 2) {
					lap_number_police = 0;
					IS_MCQUEEN_POLICE_WARNED = 1;
					isPoliceEnabled = false;

					// Ignoring updates freezes the looping path modifier and the update handler
					// below, which stops the chase; the parked car is shown in its place and speed
					// goes back to 1.0 for the next chase.
					police.setIgnoreUpdate(true);
					smoke_police.setIgnoreUpdate(true);
					collBox_police.setIgnoreUpdate(true);
					police_particle.setParticlesSpawnEnabled(false);
					police_engine_fire_particle.setParticlesSpawnEnabled(false);
					police_particle.setVisible(false);
					police_engine_fire_particle.setVisible(false);
					police.setVisible(false);
					police_standalone.setVisible(true);
					mcqueen_designer_AI.police_speed_inc = 1.0f;
					police.oThis_object_animate_now = false;

					// The sound may be null or already paused.
					if (police_chase_sound != null && police_chase_sound.isPlaying()) {
						police_chase_sound.pause();
					}
				}
			}

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity) {
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezierPathModifier, IEntity pEntity, int pWaypointIndex) {
			}
		}, EaseLinear.getInstance());

		// Same path and duration as police_cPM; both always get the same speed modifier so the two
		// stay in step.
		smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			}
		}, EaseLinear.getInstance());

		police.registerEntityModifier(new LoopEntityModifier(police_cPM));
		police.oAction_start_time = System.currentTimeMillis();
		smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));

		police.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Shifts the car back by half its size so it is centred on the path point. This
				// holds only because the path modifier sets the position again each frame before
				// update handlers run; otherwise the shift would add up.
				police.setPosition(police.getX() - police.getWidth() * 0.5f, police.getY() - police.getHeight() * 0.5f);
				police_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);
				police_engine_fire_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);
				// The collision box is centred on smoke_police using the car's size.
				collBox_police.setPosition(smoke_police.getX() - police.getWidth() * 0.5F, smoke_police.getY() - police.getHeight() * 0.5F);
				police_particle.setVisible(true);
				DesignerScene.sortChildren();

				// Speed is adjusted at most every 100 ms
				if (mcqueen_designer_AI.police_cTime <= System.currentTimeMillis()) {
					if (!mcqueen_designer_AI.AI_action_trigger_police) {
						if (isRaceEnabled) {
							// Brakes by 0.9 on a dangerous turn at 4.5 or more and stops the
							// exhaust. Otherwise +0.5 per tick below 3.0 and +0.7 from 3.0 to 9.0;
							// above 9.0 without a dangerous turn the speed holds. From 1.0 it
							// takes four ticks, 400 ms, to reach 3.0.
							if (mcqueen_designer_AI.police_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_POLICE) {
								mcqueen_designer_AI.police_speed_inc -= 0.9f;
								police_particle.setParticlesSpawnEnabled(false);
							} else if (mcqueen_designer_AI.police_speed_inc >= 3.0f && mcqueen_designer_AI.police_speed_inc <= 9.0f) {
								if (mcqueen_designer_AI.police_speed_inc <= 9.0f)
									mcqueen_designer_AI.police_speed_inc += 0.7f;
								else
									mcqueen_designer_AI.police_speed_inc = 9.0f;

								police_particle.setParticlesSpawnEnabled(true);

							} else if (mcqueen_designer_AI.police_speed_inc >= 0.0f && mcqueen_designer_AI.police_speed_inc < 3.0f) {
								if (mcqueen_designer_AI.police_speed_inc <= 9.0f)
									mcqueen_designer_AI.police_speed_inc += 0.5f;
								else
									mcqueen_designer_AI.police_speed_inc = 9.0f;

								police_particle.setParticlesSpawnEnabled(true);
								Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
							}

							// Speed never drops below 1.0 here.
							if (mcqueen_designer_AI.police_speed_inc < 1.0f)
								mcqueen_designer_AI.police_speed_inc = 1.0f;

							police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
							smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
						}

						// Checked even when the race is not enabled.
						if (mcqueen_designer_AI.police_speed_inc >= 7.2f) {
							police_engine_fire_particle.setVisible(true);
							police_engine_fire_particle.setParticlesSpawnEnabled(true);
						} else {
							police_engine_fire_particle.setParticlesSpawnEnabled(false);
							police_particle.setVisible(true);
						}

					}
					// The next check is scheduled even when the adjustment was skipped.
					mcqueen_designer_AI.police_cTime = System.currentTimeMillis() + 100;
				}
			}

			@Override
			public void reset() {

			}

		});

	}

}
