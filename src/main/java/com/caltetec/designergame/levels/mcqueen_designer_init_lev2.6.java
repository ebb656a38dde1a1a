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
 * Builds the left-lane opponent car for the race: its lane path, particle
 * effects, sprites and the AI-driven movement update loop.
 */
public class mcqueen_designer_init_lev2 {

    public static Random rand;
    public static Scene Game_Scene;
    public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
    /**
     * Waypoint indices where the AI may brake when driving fast.
     */
    public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();


    public static float Lane_R = 60, Lane_G = 60, Lane_B = 60;

    public static String Designer_path = "images/mcqueen/designer/";
    public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(
            1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

    public static volatile mcqueen_game_mediaplayerEx lose;

    public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(
            1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

    public static volatile mcqueen_designer_animated_part opponent1, collBox_opponent1, smoke_opponent1, you_lose;

    public static volatile mcqueen_BezierCustomPathModifier opponent1_cPM, smoke_opponent1_cPM;

    public static volatile ParticleSystem opponent1_particle;
    public static volatile PointParticleEmitter opponent1_emitter;

    public static volatile ParticleSystem opponent1_engine_fire_particle;
    public static volatile PointParticleEmitter opponent1_engine_fire_emitter;

    /**
     * When false, the update loop leaves the opponent's speed and action unchanged.
     */
    public static volatile boolean isRaceEnabled = false;
    /**
     * With the default 0, every non-negative speed falls in the top braking band, so this must be
     * set before racing.
     */
    public static float MAX_SPEED_OPPONENT1 = 0;
    /**
     * Incremented once per completed path loop; reaching 10 ends the race.
     */
    public static volatile int lap_number_opponent1 = 0;
    /**
     * Distance of the opponent lane from the track lines, used as the perpendicular offset.
     */
    public static volatile int distance_op1_left = 15;
    public static volatile Vibrator vibration;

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
                        // stops updating. For example, braking from 2.0 by 0.9 gives 1.1, and 1.1
                        // - 0.7 = 0.4 < 1, so speed becomes 1.
                        if ((mcqueen_designer_AI.opponent1_speed_inc - 0.7f) < 1) {
                            mcqueen_designer_AI.opponent1_speed_inc = 1;
                            opponent1.setIgnoreUpdate(true);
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

}
