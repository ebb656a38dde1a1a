package com.caltetec.designergame.levels;
import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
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

/**
 * Builds the right-lane opponent's race track lane, its track and grass decorations,
 * particle effects, sprites and AI-driven path movement.
 */
public class mcqueen_designer_init_lev2 {

    /* ***********************************	Path/World Variables ****************************************/
    public static float Lane_R = 60, Lane_G = 60, Lane_B = 60;
    /**
     * Sideways distance of this lane from the track line, in scene units.
     */
    public static volatile int distance_op4_right = 115;
    public static Random rand;
    public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
    public static volatile Vibrator vibration;
    /* ********************************************************************/
    public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();
    public static Scene Game_Scene;
    public static String Designer_path = "images/mcqueen/designer/";
    /* ********************************************************************/
    public static volatile boolean isRaceEnabled = false;
    /* ************************************************ Bezier Variables *********************************************************************************/
    public static volatile mcqueen_BezierCustomPathModifier opponent4_cPM, smoke_opponent4_cPM;
    public static volatile mcqueen_designer_animated_part opponent4, smoke_opponent4, collBox_opponent4, you_lose;
    public static volatile mcqueen_game_mediaplayerEx lose;
    /* ********************************************************************/
    /* ********************************** FX *******************************************************************/
    public static volatile ParticleSystem opponent4_particle, opponent4_engine_fire_particle;
    public static volatile PointParticleEmitter opponent4_emitter, opponent4_engine_fire_emitter;
    public static volatile int lap_number_opponent4 = 0;
    /* ********************************************************************/
    public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    public static BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    /**
     * While this stays 0, every speed counts as at or above maximum.
     */
    public static float MAX_SPEED_OPPONENT4 = 0;

    /**
     * Builds the offset lane, its tiles and FX, and the looping path for opponent4. The parameter
     * hides the static list of the same name, and only the parameter is read. It needs at least
     * two track lines, because get(1) is used for headings. With fewer, the tile loop throws
     * IndexOutOfBoundsException. rand and Game_Scene must be assigned first, and
     * MAX_SPEED_OPPONENT4 should be set before the race starts.
     */
    public static void create_opponent4_right(final ArrayList<Line> track_raceTrack_MapLine, final LayoutGameActivity cActivity) {

        ArrayList<Line> opponent4_raceTrack_MapLine = new ArrayList<Line>();
        float startPointOX = 0, startPointOY = 0, endPointOX = 0, endPointOY = 0, startPointX_First = 0, startPointY_First = 0;
        for (Line curr_Line : track_raceTrack_MapLine) {
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            float data_angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            /*Prevent error of on the fly vertical or horizontal lines */
            if (x1 == x2) {
                x2 = x2 + 1;
            }
            // Equal y values would make the divisor y1 - y2 in the slope below zero, and the float
            // result would be Infinity or NaN. The nudges work on local copies, so the source Line
            // and data_angle keep the unshifted values.
            if (y1 == y2) {
                y2 = y2 + 1;
            }
            if (x1 == y1) {
                y1 = y1 + 1;
            }
            if (x2 == y2) {
                y2 = y2 + 1;
            }
            if (x1 == y2) {
                y2 = y2 + 1;
            }
            if (x2 == y1) {
                y1 = y1 + 1;
            }

            double oponnent2_x, oponnent2_y;
            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + data_angle);
            // Offsets the start of each track line sideways by distance_op4_right along the line's
            // normal. x is the normal's slope, and (1, x)/sqrt(1 + x²) is a unit step. Example:
            // (0,10)->(30,50) with distance 115 gives x = 30/(10-50) = -0.75 and sqrt(1.5625) =
            // 1.25, so the point is (0 + 92, 10 - 69) = (92, -59). That is 115 away and at right
            // angles to the line. A negative angle mirrors the point through (x1, y1).
            if (data_angle >= 0) {
                double x = (x2 - x1) / (y1 - y2);
                oponnent2_x = distance_op4_right / (Math.sqrt(1 + Math.pow(x, 2))) + x1;
                oponnent2_y = distance_op4_right * x / (Math.sqrt(1 + Math.pow(x, 2))) + y1;

                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            } else {
                double x = (x2 - x1) / (y1 - y2);
                oponnent2_x = x1 - distance_op4_right / (Math.sqrt(1 + Math.pow(x, 2)));
                oponnent2_y = y1 - distance_op4_right * x / (Math.sqrt(1 + Math.pow(x, 2)));

                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

            }
            // The first line only seeds the start point. Each later line closes a segment from the
            // previous offset point to its own, so n track lines give n-1 segments here, plus the
            // closing one below. indexOf returns the first match, so a repeated entry is handled
            // as if it sat at that earlier index.
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                startPointOX = (float) oponnent2_x;
                startPointOY = (float) oponnent2_y;
                startPointX_First = (float) oponnent2_x;
                startPointY_First = (float) oponnent2_y;
            } else {
                endPointOX = (float) oponnent2_x;
                endPointOY = (float) oponnent2_y;
                Line Oponnent2_LinePath = new Line(startPointOX, startPointOY, endPointOX, endPointOY);
                Oponnent2_LinePath.setLineWidth(1f);
                Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
                Oponnent2_LinePath.setZIndex(12);
                Game_Scene.attachChild(Oponnent2_LinePath);
                opponent4_raceTrack_MapLine.add(Oponnent2_LinePath);
                startPointOX = endPointOX;
                startPointOY = endPointOY;
            }
        }
    /* Add final line to Starting point */
        Line Oponnent2_LinePath = new Line(endPointOX, endPointOY, startPointX_First, startPointY_First);
        Oponnent2_LinePath.setLineWidth(1f);
        Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
        Oponnent2_LinePath.setZIndex(12);
        opponent4_raceTrack_MapLine.add(Oponnent2_LinePath);
        Game_Scene.attachChild(Oponnent2_LinePath);
        /* ************************************************ Create Track and grass **********************************************************************************************************/
        final mcqueen_PixelPerfectTiledTextureRegion waypoint_opponent4_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path + "track0_new.png", 233, 0, 1, 1, cActivity);
        for (Line curr_Line : opponent4_raceTrack_MapLine) {
            int idx_opponent4 = opponent4_raceTrack_MapLine.indexOf(curr_Line);
            final mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, curr_Line.getX1() - (waypoint_opponent4_texture.getWidth() / 2), curr_Line.getY1() - (waypoint_opponent4_texture.getWidth() / 2), waypoint_opponent4_texture, 1f, cActivity, mcqueen_game_commons.gEngine, 90, 90, 1, 1, 100L, 5000, true, 0, 0);
            if (idx_opponent4 == 0) {
                // Tile 0 takes its heading from segment 1, which is another reason at least two
                // segments are needed.
                tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(idx_opponent4 + 1).getX1(), opponent4_raceTrack_MapLine.get(idx_opponent4 + 1).getY1(), 270, opponent4_raceTrack_MapLine.get(idx_opponent4 + 1).getX2(), opponent4_raceTrack_MapLine.get(idx_opponent4 + 1).getY2()));
            } else {
                tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 270, curr_Line.getX2(), curr_Line.getY2()));
            }
            Game_Scene.attachChild(tTrack);
            // Re-sorts the whole scene after every tile, so cost grows with both the tile count
            // and the scene size.
            Game_Scene.sortChildren();
        }
        final mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_grass = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path + "grass0_new.png", 0, 0, 1, 1, cActivity);
        for (Line curr_Line : opponent4_raceTrack_MapLine) {
            int idx_temp = opponent4_raceTrack_MapLine.indexOf(curr_Line);
            final mcqueen_designer_animated_part tGrass = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 8, curr_Line.getX1() - (waypoint_texture_grass.getWidth() / 2), curr_Line.getY1() - (waypoint_texture_grass.getWidth() / 2), waypoint_texture_grass, 1f, cActivity, mcqueen_game_commons.gEngine, 90, 90, 1, 1, 100L, 5000, true, 0, 0);
            if (idx_temp == 0) {
                tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(idx_temp + 1).getX1(), opponent4_raceTrack_MapLine.get(idx_temp + 1).getY1(), 270, opponent4_raceTrack_MapLine.get(idx_temp + 1).getX2(), opponent4_raceTrack_MapLine.get(idx_temp + 1).getY2()));
            } else {
                tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 270, curr_Line.getX2(), curr_Line.getY2()));
            }
            Game_Scene.attachChild(tGrass);
            Game_Scene.sortChildren();
        }
     /* ************************************************ Create Track and grass **********************************************************************************************************/
        Line firstLine = opponent4_raceTrack_MapLine.get(0);
        /* first we need to create FX */
        opponent4_emitter = new PointParticleEmitter(0, 0);
        // rand.nextInt(8) picks one of eng0 to eng7, and rand must be assigned before this call.
        opponent4_particle = new ParticleSystem(opponent4_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/fast_engine/eng" + rand.nextInt(8) + ".png", 200, 0));
        opponent4_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        /*initialize PARTICLES*/
        opponent4_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent4_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent4_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent4_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        /*set PARTICLE modifier*/
        opponent4_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
        opponent4_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent4_particle.addParticleModifier(new AlphaModifier(1f, 0.0f, 0.5f, 1.5f));
        opponent4_particle.addParticleModifier(new AlphaModifier(0.0f, 1f, 1.5f, 1.5f));
        opponent4_particle.setZIndex(14);
         /* Second we need to create FX */
        opponent4_engine_fire_emitter = new PointParticleEmitter(0, 0);
        opponent4_engine_fire_particle = new ParticleSystem(opponent4_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 225, 0));
        opponent4_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        /*initialize PARTICLES*/
        opponent4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent4_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        /*set PARTICLE modifier*/
        opponent4_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
        opponent4_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent4_engine_fire_particle.addParticleModifier(new AlphaModifier(1f, 0.0f, 0.5f, 1.5f));
        opponent4_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1f, 1.5f, 1.5f));
        opponent4_engine_fire_particle.setZIndex(14);
        // Fire particles start off and are switched on by the update handler near top speed.
        opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);
    /* Create AI Object */
        opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1() - 30, firstLine.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png", 245, 0, 1, 2, cActivity), 1f, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30L, 1, true, 0, 0);
        opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(1).getX1(), opponent4_raceTrack_MapLine.get(1).getY1(), 270, opponent4_raceTrack_MapLine.get(1).getX2(), opponent4_raceTrack_MapLine.get(1).getY2()));
        // Detached here and attached again at the end, so each sprite is a scene child only once
        // after this method.
        opponent4.detachSelf();
        // This ignore flag is the one the update handler toggles to hold the car still at low
        // speed.
        opponent4.setIgnoreUpdate(true);
        smoke_opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, cActivity), 1f, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30L, 1, true, 0, 0);
        smoke_opponent4.detachSelf();
        smoke_opponent4.setIgnoreUpdate(true);
        collBox_opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1() - 30, firstLine.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "collbox.png", 181, 0, 1, 1, cActivity), 1f, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30L, 1, true, 0, 0);
        collBox_opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(1).getX1(), opponent4_raceTrack_MapLine.get(1).getY1(), 270, opponent4_raceTrack_MapLine.get(1).getX2(), opponent4_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent4.detachSelf();
        Game_Scene.attachChild(opponent4);
        Game_Scene.attachChild(smoke_opponent4);
        Game_Scene.attachChild(collBox_opponent4);
        Game_Scene.sortChildren();

        // Capacity is one point per segment start plus the return to the first point.
        mcqueen_BezierPathModifier.BezierPath opponent4_Path = new mcqueen_BezierPathModifier.BezierPath(opponent4_raceTrack_MapLine.size() + 1);
        for (Line curr_Line : opponent4_raceTrack_MapLine) {
            opponent4_Path.to(curr_Line.getX1(), curr_Line.getY1());

        }
        // Go back to first Point //
        opponent4_Path.to(firstLine.getX1(), firstLine.getY1());
        // The base duration is 2 seconds per segment, so 40 segments give an 80 s lap before the
        // speed modifier applies.
        opponent4_cPM = new mcqueen_BezierCustomPathModifier(opponent4_raceTrack_MapLine.size() * 2.0f, opponent4_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            /* ************************************************ Bezier mod path Start **********************************************************************************************************/
            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
                // pWaypointIndex is used directly as an index into the lane segments. The path
                // holds one extra point (the return to the start), so only indices below the
                // segment count are valid here.
                Line currentLine = opponent4_raceTrack_MapLine.get(pWaypointIndex);
                opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                collBox_opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                 /* ************************************************ Check dangerous Points **********************************************************************************************************/
                /* if i am moving very fast; only the first dangerous point is checked */
                if (mcqueen_designer_AI.opponent4_speed_inc >= MAX_SPEED_OPPONENT4) {
                    // Only the first entry of dangerous_points_MapLine is ever compared. Later
                    // entries never trigger braking.
                    Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
                    if (iterator.hasNext()) {
                        Integer index = iterator.next();
                        if (pWaypointIndex == index) {
                            mcqueen_designer_AI.AI_action_opponent4 = 3;
                            Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
                        }
                    }
                } else
                        /* if i am moving normal */
                if (mcqueen_designer_AI.opponent4_speed_inc >= (MAX_SPEED_OPPONENT4 / 2) && mcqueen_designer_AI.opponent4_speed_inc < MAX_SPEED_OPPONENT4) {
                    Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
                    if (iterator.hasNext()) {
                        Integer index = iterator.next();
                        if (pWaypointIndex == index) {
                            mcqueen_designer_AI.AI_action_opponent4 = 2;
                            Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
                        }
                    }
                } else
                        /* if i am moving slow */
                if (mcqueen_designer_AI.opponent4_speed_inc >= 8 && mcqueen_designer_AI.opponent4_speed_inc < (MAX_SPEED_OPPONENT4 / 2)) {
                    mcqueen_designer_AI.AI_action_opponent4 = 0;
                    Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
                } else
                    /* if moving very slow(ie,in start) */
                if (mcqueen_designer_AI.opponent4_speed_inc >= 0 && mcqueen_designer_AI.opponent4_speed_inc < 8) {
                    mcqueen_designer_AI.AI_action_opponent4 = 1;
                    Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                }
                /* ************************************************ Check dangerous Points **********************************************************************************************************/
            }
            /* ************************************************ Bezier mod path End **********************************************************************************************************/
            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
                // The counter keeps rising after 10, so every later finished lap repeats the
                // losing sequence. you_lose and vibration have no null check, unlike lose.
                ++lap_number_opponent4;
                if (lap_number_opponent4 >= 10) {
                    /* AI has won */
                    you_lose.setAlpha(0f);
                    you_lose.setVisible(true);
                    you_lose.fadeIn();
                    vibration.vibrate(600);
                    StopDisable_race();
                    if (lose != null) {
                        if (!lose.isPlaying()) {
                            lose.start();
                        }
                    }
                }
            }
        }, EaseLinear.getInstance());
    /*   ************************************************ Bezier modifier Additional Properties **********************************************************************************************************/
        smoke_opponent4_cPM = new mcqueen_BezierCustomPathModifier(opponent4_raceTrack_MapLine.size() * 2.0f, opponent4_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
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
          /* open Bezier path modifier loop */
        opponent4.registerEntityModifier(new LoopEntityModifier(opponent4_cPM));
        opponent4.oAction_start_time = System.currentTimeMillis();
        smoke_opponent4.registerEntityModifier(new LoopEntityModifier(smoke_opponent4_cPM));
        /* ************************************************ Register update handler **********************************************************************************************************/
        opponent4.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Entity modifiers run before update handlers, so the path has just placed the
                // car's corner on the path point. Shifting by half the size centres it there.
                opponent4.setPosition(opponent4.getX() - (opponent4.getWidth() * 0.5f), opponent4.getY() - (opponent4.getHeight() * 0.5f));
                opponent4_emitter.setCenter(smoke_opponent4.getX() - 11, smoke_opponent4.getY() - 11);
                opponent4_engine_fire_emitter.setCenter(smoke_opponent4.getX() - 11, smoke_opponent4.getY() - 11);
                // Uses the smoke marker's unshifted position with the car's size. This keeps the
                // collision box on the same spot as the centred car.
                collBox_opponent4.setPosition(smoke_opponent4.getX() - (opponent4.getWidth() * 0.5f), smoke_opponent4.getY() - (opponent4.getHeight() * 0.5f));
                //Specific game actions
                opponent4_particle.setVisible(true);
                Game_Scene.sortChildren();
                // Speed logic runs at most once per 100 ms, not every frame. At 60 fps that is
                // about every sixth frame, so case 0 adds roughly 12 speed per second.
                if (mcqueen_designer_AI.opponent4_cTime <= System.currentTimeMillis()) {
                    if (isRaceEnabled) {
                        switch (mcqueen_designer_AI.AI_action_opponent4) {
                            case 0:
                                // The cap is checked before adding, so speed can pass MAX by up to
                                // one step. With MAX 20, 19.5 + 1.5 = 21.0, and the next tick
                                // pulls it back to 20.
                                if (mcqueen_designer_AI.opponent4_speed_inc <= MAX_SPEED_OPPONENT4) {
                                    mcqueen_designer_AI.opponent4_speed_inc += 1.2f;
                                } else {
                                    mcqueen_designer_AI.opponent4_speed_inc = MAX_SPEED_OPPONENT4;
                                }
                                opponent4.stopAnimation(0);
                                opponent4_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 1:
                                if (mcqueen_designer_AI.opponent4_speed_inc <= MAX_SPEED_OPPONENT4) {
                                    mcqueen_designer_AI.opponent4_speed_inc += 1.5f;
                                } else {
                                    mcqueen_designer_AI.opponent4_speed_inc = MAX_SPEED_OPPONENT4;
                                }
                                opponent4.stopAnimation(0);
                                opponent4_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 2:
                                mcqueen_designer_AI.opponent4_speed_inc -= 0.6f;
                                opponent4.stopAnimation(1);
                                opponent4_particle.setParticlesSpawnEnabled(false);
                                break;
                            case 3:
                                mcqueen_designer_AI.opponent4_speed_inc -= 0.9f;
                                opponent4.stopAnimation(1);
                                opponent4_particle.setParticlesSpawnEnabled(false);
                                break;
                        }
                        // Any speed under 1.7 is set to 1 and the car is frozen through the ignore
                        // flag. A speed of 1.7 or more lets it move again. Example: braking from
                        // 2.2 by 0.6 gives 1.6, so the car stops.
                        if ((mcqueen_designer_AI.opponent4_speed_inc - 0.7f) < 1) {
                            mcqueen_designer_AI.opponent4_speed_inc = 1;
                            opponent4.setIgnoreUpdate(true);
                        } else {
                            opponent4.setIgnoreUpdate(false);
                        }
                        // Both modifiers get the same speed so the smoke marker stays in step with
                        // the car. The emitters and collision box follow the marker.
                        opponent4_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent4_speed_inc);
                        smoke_opponent4_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent4_speed_inc);
                    }
                    // This runs even while the race is disabled. Engine fire shows once speed is
                    // within 4 of the maximum.
                    if (mcqueen_designer_AI.opponent4_speed_inc >= (MAX_SPEED_OPPONENT4 - 4)) {
                        opponent4_engine_fire_particle.setVisible(true);
                        opponent4_engine_fire_particle.setParticlesSpawnEnabled(true);
                    } else {
                        opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);
                        opponent4_particle.setVisible(true);

                    }
                    // The next tick is timed from now, not from the previous deadline, so slow
                    // frames stretch the interval.
                    mcqueen_designer_AI.opponent4_cTime = System.currentTimeMillis() + 100;
                }
            }

            @Override
            public void reset() {

            }
        });
        /* ************************************************ Register update handler **********************************************************************************************************/

    }
}
