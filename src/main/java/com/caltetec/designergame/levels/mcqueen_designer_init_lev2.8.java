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

public class mcqueen_designer_init_lev2 {
    //==============================================================================
    // Variables
    //==============================================================================
    //GLOBAL VARIABLES
    public static Scene Game_Scene;
    public static Random rand;
    public static float Lane_R = 60, Lane_G = 60, Lane_B = 60;
    public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
    public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();
    public static String Designer_path = "images/mcqueen/designer/";
    /**
     * Speed changes in the update handler happen only while this is true.
     */
    public static volatile boolean isRaceEnabled = false;
    public static float MAX_SPEED_OPPONENT2 = 0;
    public static volatile int lap_number_opponent2 = 0;
    /**
     * Sideways distance of the opponent lane from the track line.
     */
    public static volatile int distance_op2_left = 50;
    public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    //RACE VARIABLES
    public static volatile mcqueen_designer_animated_part opponent2;
    public static volatile mcqueen_designer_animated_part collBox_opponent2;
    public static volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
    public static volatile ParticleSystem opponent2_particle;
    public static volatile PointParticleEmitter opponent2_emitter;
    public static volatile mcqueen_designer_animated_part smoke_opponent2;
    public static volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
    public static volatile mcqueen_designer_animated_part you_lose;
    public static volatile ParticleSystem opponent2_engine_fire_particle;
    public static volatile PointParticleEmitter opponent2_engine_fire_emitter;
    public static volatile mcqueen_game_mediaplayerEx lose;
    public static volatile Vibrator vibration;

    /**
     * Builds the opponent's lane beside the given track, then the car, smoke marker, collision
     * box, particles and looping path. The parameter hides the static field of the same name.
     * Game_Scene, rand, you_lose and vibration must be set first. The track needs at least two
     * lines, because segment 1 of the lane is read below.
     */
    public static void create_opponent2_left(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity){
        /**CAR OPPONENT 2 CODE START*/
        ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();
        float opponent2_start_lX = 0.0f, opponent2_start_lY = 0.0f, opponent2_finish_lX = 0.0f,opponent2_finish_lY = 0.0f;
        float opponent2_start_Y = 0.0f, opponent2_Start_X = 0.0f;
        for(Line curr_Line : track_raceTrack_MapLine){
            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            float brng = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0.0f , curr_Line.getX2(), curr_Line.getY2());
            float x1=curr_Line.getX1(),
                    y1=curr_Line.getY1(),
                    x2=curr_Line.getX2(),
                    y2=curr_Line.getY2();
            //1)CHECK DIVISION BY ZERO
            if (x1 == x2) {x2++;}
            if (y1 == y2) {y2++;}
            //2)DROP BIG MISTAKES ON MAP
            if (x1 == y1) {y1++;}
            if (x2 == y2) {y2++;}
            if (x1 == y2) {y2++;}
            if (x2 == y1) {y1++;}
            double x2_,y2_,k;
            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+brng);
            // Offset the lane point sideways from the track line by distance_op2_left
            if(brng < 0){
                // k is -dx/dy of the track line, so the step (1, k)/sqrt(1+k²) is a unit vector
                // perpendicular to it. Worked example: (10,20)->(40,60) gives k = 30/-40 = -0.75
                // and sqrt(1.5625) = 1.25. With a distance of 50 the lane point is (10+40, 20-30)
                // = (50,-10), at a right angle from the line start and 50 away.
                k=((x2-x1)/(y1-y2));
                x2_ = x1 + (distance_op2_left)/Math.sqrt(1+Math.pow(k,2));
                y2_ = y1 + (distance_op2_left*k)/Math.sqrt(1+Math.pow(k,2));
                Log.d(mcqueen_game_commons.cTag,"Data x :"+k);
            }
            else{
                k=((x2-x1)/(y1-y2));
                x2_ = x1 - (distance_op2_left)/Math.sqrt(1+Math.pow(k,2));
                y2_ = y1 - (distance_op2_left*k)/Math.sqrt(1+Math.pow(k,2));
                Log.d(mcqueen_game_commons.cTag,"Data x :"+k);
            }
            // The first track line only sets the first lane point. Each later line adds a lane
            // segment from the previous lane point to its own, so the lane has one segment fewer
            // than the track until the closing segment is added.
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                opponent2_Start_X = (float)x2_;opponent2_start_lX=opponent2_Start_X;
                opponent2_start_Y = (float)y2_;opponent2_start_lY=opponent2_start_Y;
            } else {
                opponent2_finish_lX = (float)x2_;
                opponent2_finish_lY = (float)y2_;
                Line Oponnent2_LinePath = new Line(opponent2_start_lX,opponent2_start_lY,opponent2_finish_lX,opponent2_finish_lY);
                Oponnent2_LinePath.setLineWidth(1);
                Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
                Oponnent2_LinePath.setZIndex(12);
                Game_Scene.attachChild(Oponnent2_LinePath);
                opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
                opponent2_start_lX = opponent2_finish_lX;
                opponent2_start_lY = opponent2_finish_lY;
            }
        }

        // Closing segment back to the first lane point
        Line Oponnent2_LinePath = new Line(opponent2_finish_lX,opponent2_finish_lY,opponent2_Start_X,opponent2_start_Y);
        Oponnent2_LinePath.setLineWidth(1);
        Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
        Oponnent2_LinePath.setZIndex(12);
        opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
        Game_Scene.attachChild(Oponnent2_LinePath);
        // This is lane segment 0, so its start is the first lane point, where the car and
        // collision box are placed.
        Line last_dot = opponent2_raceTrack_MapLine.get(0);

        opponent2_emitter = new PointParticleEmitter(0, 0);
        // nextInt(8) chooses one of eight engine textures. rand must be created before this call.
        opponent2_particle = new ParticleSystem(opponent2_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/fast_engine/" + "eng" + rand.nextInt(8)+ ".png", 100, 0));
        opponent2_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent2_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent2_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent2_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent2_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
        opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent2_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        opponent2_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        opponent2_particle.setZIndex(14);
        opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);
        opponent2_engine_fire_particle = new ParticleSystem(opponent2_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/" + "eng" + rand.nextInt(8)+ ".png", 125, 0));
        opponent2_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent2_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.0f, 1.7f, 0, 4));
        opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        opponent2_engine_fire_particle.setZIndex(14);
        // Fire spawning starts off and is switched on by the update handler near top speed.
        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

        opponent2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),15, last_dot.getX1() -30,
                last_dot.getY1() -30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Cars_textureatlas, Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png",
                121, 0, 1, 2, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30L,1, true, 0, 0);
        // The start rotation uses lane segment 1, so the car faces along it before the first
        // waypoint callback rotates it again.
        opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent2_raceTrack_MapLine.get(1).getX1(), opponent2_raceTrack_MapLine.get(1).getY1(),
                270.0f, opponent2_raceTrack_MapLine.get(1).getX2(), opponent2_raceTrack_MapLine.get(1).getY2()));
        opponent2.detachSelf();
        opponent2.setIgnoreUpdate(true);
        smoke_opponent2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),10, 0,
                0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Cars_textureatlas, Designer_path+"trans_marker.png",
                0, 0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30L,1, true, 0, 0);
        smoke_opponent2.detachSelf();
        smoke_opponent2.setIgnoreUpdate(true);
        collBox_opponent2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),7, last_dot.getX1()-30,
                last_dot.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Cars_textureatlas, Designer_path+"collbox.png",
                181, 0, 1, 1, cActivity), 1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30L,1, true, 0, 0);
        collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent2_raceTrack_MapLine.get(1).getX1(), opponent2_raceTrack_MapLine.get(1).getY1(),
                270.0f, opponent2_raceTrack_MapLine.get(1).getX2(), opponent2_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent2.detachSelf();

        // The car, smoke and collision box are attached here together, then sorted so their
        // z-order applies.
        Game_Scene.attachChild(opponent2);
        Game_Scene.attachChild(smoke_opponent2);
        Game_Scene.attachChild(collBox_opponent2);
        Game_Scene.sortChildren();
        //Create modifier
        mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(opponent2_raceTrack_MapLine.size() + 1);
        for(Line curr_Line: opponent2_raceTrack_MapLine){
            opponent2_Path.to(curr_Line.getX1(),curr_Line.getY1());
        }
        opponent2_Path.to(last_dot.getX1(),last_dot.getY1());
        // Base duration is 2 seconds per lane segment before the speed modifier. Worked example: 5
        // segments give 10 seconds.
        opponent2_cPM = new mcqueen_BezierCustomPathModifier(
                opponent2_raceTrack_MapLine.size()*2.0f, opponent2_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    @Override
                    public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                    }

                    @Override
                    public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                        // Path point i is the start of lane segment i, so the waypoint index is
                        // used directly as the segment index.
                        final Line currentPoint = opponent2_raceTrack_MapLine.get(pWaypointIndex);

                        opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentPoint.getX1(), currentPoint.getY1(),
                                270.0f, currentPoint.getX2(), currentPoint.getY2()));
                        collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentPoint.getX1(), currentPoint.getY1(),
                                270.0f, currentPoint.getX2(), currentPoint.getY2()));
                        //AI ACTIONS SYSTEM!
                        if(mcqueen_designer_AI.opponent2_speed_inc>=MAX_SPEED_OPPONENT2) {
                            // Only the first dangerous point is checked
                            Iterator<Integer> dangerous_points = dangerous_points_MapLine.iterator();
                            if(dangerous_points.hasNext()){
                                Integer dangerous_point = dangerous_points.next();
                                if(pWaypointIndex==dangerous_point.intValue()) {
                                    mcqueen_designer_AI.AI_action_opponent2 = 3;
                                    Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
                                }
                            }
                        }
                        else if(mcqueen_designer_AI.opponent2_speed_inc>=MAX_SPEED_OPPONENT2/2 && mcqueen_designer_AI.opponent2_speed_inc<MAX_SPEED_OPPONENT2) {
                            Iterator<Integer> dangerous_points = dangerous_points_MapLine.iterator();
                            if(dangerous_points.hasNext()){
                                Integer dangerous_point = dangerous_points.next();
                                if(pWaypointIndex==dangerous_point.intValue()) {
                                    mcqueen_designer_AI.AI_action_opponent2 = 2;
                                    Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
                                }
                            }
                        }
                        else if(mcqueen_designer_AI.opponent2_speed_inc>=8 && mcqueen_designer_AI.opponent2_speed_inc < MAX_SPEED_OPPONENT2/2) {
                            mcqueen_designer_AI.AI_action_opponent2 = 0;
                            Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
                        }
                        else if(mcqueen_designer_AI.opponent2_speed_inc>=0 && mcqueen_designer_AI.opponent2_speed_inc<8) {
                            mcqueen_designer_AI.AI_action_opponent2 = 1;
                            Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                        }
                    }

                    @Override
                    public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

                    }

                    @Override
                    public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                        // Called once per loop of the path, that is once per lap. At 10 laps the
                        // race stops and the lose screen, vibration and sound start. The sound is
                        // skipped if it is null or already playing.
                        lap_number_opponent2++;
                        if(lap_number_opponent2>=10){
                            you_lose.setAlpha(0);
                            you_lose.setVisible(true);
                            you_lose.fadeIn();
                            vibration.vibrate(600);
                            StopDisable_race();
                            if(lose!=null&&!lose.isPlaying()) {
                                lose.start();
                            }
                        }
                    }

                },
                EaseLinear.getInstance());

        // Same path and duration as the car, so the smoke marker traces the path point itself. The
        // emitters and the collision box follow this marker instead of the car, whose position is
        // shifted every frame.
        smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(
                opponent2_raceTrack_MapLine.size()*2.0f, opponent2_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    @Override
                    public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                    }

                    @Override
                    public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

                    }

                    @Override
                    public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

                    }

                    @Override
                    public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {

                    }

                },
                EaseLinear.getInstance());
        opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
        opponent2.oAction_start_time=System.currentTimeMillis();
        smoke_opponent2.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));
        opponent2.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {

            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // Moves the car back by half its size so the path point falls at its centre rather
                // than its corner.
                opponent2.setPosition(opponent2.getX() - (opponent2.getWidth() * 0.5f), opponent2.getY() - (opponent2.getHeight() * 0.5f));
                opponent2_emitter.setCenter(smoke_opponent2.getX()-11,smoke_opponent2.getY()-11);
                opponent2_engine_fire_emitter.setCenter(smoke_opponent2.getX()-11,smoke_opponent2.getY()-11);
                collBox_opponent2.setPosition(smoke_opponent2.getX()-(opponent2.getWidth() * 0.5f), smoke_opponent2.getY()-(opponent2.getHeight() * 0.5f));
                opponent2_particle.setVisible(true);
                Game_Scene.sortChildren();
                // Speed logic runs at most once per 100 ms, because opponent2_cTime is pushed 100
                // ms ahead after each pass. At +1.2 per pass, normal acceleration adds about 12
                // per second.
                if(mcqueen_designer_AI.opponent2_cTime<=System.currentTimeMillis()){
                    if(isRaceEnabled) {
                        switch (mcqueen_designer_AI.AI_action_opponent2) {
                            case 0://Accelerate normally
                                // The check runs before adding, so speed can go over max for one
                                // pass before it is clamped. Worked example: max 20, speed 19.5
                                // gives 20.7, then 20 on the next pass.
                                if(mcqueen_designer_AI.opponent2_speed_inc<=MAX_SPEED_OPPONENT2)
                                    mcqueen_designer_AI.opponent2_speed_inc += 1.2f;
                                else
                                    mcqueen_designer_AI.opponent2_speed_inc=MAX_SPEED_OPPONENT2;
                                opponent2.stopAnimation(0);
                                opponent2_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 1://Accelerate fast
                                if(mcqueen_designer_AI.opponent2_speed_inc<=MAX_SPEED_OPPONENT2)
                                    mcqueen_designer_AI.opponent2_speed_inc += 1.5f;
                                else
                                    mcqueen_designer_AI.opponent2_speed_inc=MAX_SPEED_OPPONENT2;
                                opponent2.stopAnimation(0);
                                opponent2_particle.setParticlesSpawnEnabled(true);
                                break;
                            case 2://Brake normally
                                mcqueen_designer_AI.opponent2_speed_inc -= 0.6f;
                                opponent2.stopAnimation(1);
                                opponent2_particle.setParticlesSpawnEnabled(false);
                                break;
                            case 3://Brake fast
                                mcqueen_designer_AI.opponent2_speed_inc -= 0.9f;
                                opponent2.stopAnimation(1);
                                opponent2_particle.setParticlesSpawnEnabled(false);
                                break;
                        }
                        // Floor: any speed below 1.7 is reset to 1.0 and the car stops updating.
                        // Worked example: 2.0 braked by 0.6 gives 1.4, which becomes 1.0.
                        if(mcqueen_designer_AI.opponent2_speed_inc-0.7f<1.0f){
                            mcqueen_designer_AI.opponent2_speed_inc=1.0f;
                            opponent2.setIgnoreUpdate(true);
                        }
                        else
                            opponent2.setIgnoreUpdate(false);
                        // Both modifiers get the same speed, so the smoke marker stays on the
                        // car's point of the shared path.
                        opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
                        smoke_opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
                    }
                    //CHECK FOR ENABLE PARTICLE ENGINE EFFECTS
                    if(mcqueen_designer_AI.opponent2_speed_inc>=MAX_SPEED_OPPONENT2-4) {
                        opponent2_engine_fire_particle.setVisible(true);
                        opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);
                    }
                    else {
                        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
                        opponent2_particle.setVisible(true);
                    }
                    mcqueen_designer_AI.opponent2_cTime=System.currentTimeMillis()+100;
                }
            }
        });
    }
}
