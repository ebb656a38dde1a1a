package com.caltetec.designergame.levels;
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
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

public class mcqueen_designer_init_lev2 {

    public static float Lane_R = 60.0f;
    public static float Lane_G = 60.0f;
    public static float Lane_B = 60.0f;

    /**
     * create_opponent3_right reads its parameter, which shadows this field.
     */
    public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();  //The current track Vector Map
    /**
     * Holds waypoint indexes into the opponent lane, compared against pWaypointIndex.
     */
    public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>(); //The list for dangerous position

    public static String Designer_path = "images/mcqueen/designer/";
    /**
     * Read when the lane is built; changing it afterwards does not move an existing lane.
     */
    public static volatile int distance_op3_right = 50; //offset of the opponent's lane from the track line
    public static Scene Game_Scene;
    public static volatile mcqueen_designer_animated_part collBox_opponent3;
    public static volatile mcqueen_game_mediaplayerEx lose;
    public static volatile mcqueen_designer_animated_part opponent3;
    public static volatile mcqueen_BezierCustomPathModifier opponent3_cPM;
    public static volatile PointParticleEmitter opponent3_emitter;
    public static volatile PointParticleEmitter opponent3_engine_fire_emitter;
    public static volatile ParticleSystem opponent3_engine_fire_particle;
    public static volatile ParticleSystem opponent3_particle;
    public static Random rand;
    public static volatile mcqueen_designer_animated_part smoke_opponent3;
    public static volatile mcqueen_BezierCustomPathModifier smoke_opponent3_cPM;
    public static volatile Vibrator vibration;
    public static volatile mcqueen_designer_animated_part you_lose;
    public static volatile boolean isRaceEnabled = false;
    /**
     * Speed cap for the AI bands and acceleration. Left at 0, every non-negative speed counts as
     * top speed.
     */
    public static float MAX_SPEED_OPPONENT3 = 0;
    public static volatile int lap_number_opponent3 = 0;
    public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA); //cars textureatlas
    public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA); //animations textureatlas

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
            float op3_angle = (float) mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0.0f,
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

        opponent3 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, (float) (firstLine.getX1() - 30), (float) (firstLine.getY1() - 30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                mcqueen_designer_init_lev2.Designer_Animations_textureatlas2,
                Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png",
                350,
                0, 1, 2,
                cActivity), 1f, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);

        opponent3.setRotation((float) mcqueen_TrigonometryBasics.getTargetAngle(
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
        collBox_opponent3 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, (float) (firstLine.getX1() - 30), (float) (firstLine.getY1() - 30),
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        mcqueen_designer_init_lev2.Designer_Cars_textureatlas, Designer_path + "collbox.png",
                        181,
                        0, 1, 1,
                        cActivity),
                1f, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
        collBox_opponent3.setRotation((float) mcqueen_TrigonometryBasics.getTargetAngle(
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
                opponent3.setRotation((float) mcqueen_TrigonometryBasics.getTargetAngle(
                        currentLine.getX1(),
                        currentLine.getY1(),
                        270.0f,
                        currentLine.getX2(),
                        currentLine.getY2()));
                collBox_opponent3.setRotation((float) mcqueen_TrigonometryBasics.getTargetAngle(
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

                        // Below 1.7 the speed is pinned to 1 and the car's updates are switched
                        // off; above that they are switched back on.
                        if (mcqueen_designer_AI.opponent3_speed_inc - 0.7f < 1) {
                            mcqueen_designer_AI.opponent3_speed_inc = 1;
                            opponent3.setIgnoreUpdate(true);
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


}
