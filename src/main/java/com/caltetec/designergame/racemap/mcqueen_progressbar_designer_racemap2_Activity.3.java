package com.caltetec.designergame.racemap;

import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.os.Vibrator;
import android.util.Log;
import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_allAppSavedData;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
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
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

public class mcqueen_progressbar_designer_racemap2_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
    //-----------------------------------------
    public int LEVEL_RACE = 2;
    public Scene DesignerScene;
    public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();

    public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
    public float INITIAL_ANGLE_RACECARS=0;
    public String Designer_path;

    public volatile mcqueen_racemap_animated_part_race2 mcqueen,mcqueen_target, lap_number_indicator, mcqueen_outlane,smoke_mcqueen,you_win_banner;
    public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM,smoke_mcqueen_cPM;


    public volatile PointParticleEmitter mcqueen_emitter,mcqueen_engine_fire_emitter;
    public volatile ParticleSystem mcqueen_particle,mcqueen_engine_fire_particle;


    /**
     * Becomes true when the car finishes a lap.
     */
    public volatile boolean isCollisionEnabled=false;
    /////////////////////////////////// Colliboxes /////////////////////////////////////
    public volatile PixelPerfectSprite collBox_mcqueen;
    public volatile PixelPerfectTextureRegion collBox_mcqueen_tx;
    //////////////////////////////////////////////////////////////////////////////
    /////////////////// Video part //////////////////////////
    public BitmapTextureAtlas  Designer_Cars_textureatlas,Designer_Animations_textureatlas2,Designer_Weather_textureatlas1,Designer_Weather_textureatlas2;


    //////////////////// Controls ///////////////////////////
    public volatile boolean button_action_disabled;

    /////////////////////////////////////////// Sounds /////////////////////////////////////////
    public volatile Vibrator vibration;


    public volatile mcqueen_game_mediaplayerEx skid,skid_end,lap,win,booster;

    public volatile boolean IS_MCQUEEN_BOOSTER=false;
    public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
    /**
     * IS_MCQUEEN_DRIFT_WARNED counts throttled corner warnings, and reaching 40 sends the car off
     * track. lap_number_mcqueen must reach 10 to win.
     */
    public volatile int IS_MCQUEEN_DRIFT_WARNED=0,lap_number_mcqueen;
    public volatile float mcqueen_speed_inc;

    /**
     * Two cloud layers drift down by 3 and 6 units every 100 ms and wrap from y 600 back to -500.
     * Layer 1 needs about 1100 / 3 = 367 steps, roughly 37 seconds, per pass, and layer 2 about 18
     * seconds.
     */
    private void create_weather(){
        /////////////////////////////////// Show cloud level 1 //////////////////////////
        final TextureRegion clouds1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas1, this, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/sky1.png", 0, 0);
        final Sprite cloud_sky1 = new Sprite(0, -400, clouds1);
        cloud_sky1.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // Stepping is gated by the wall clock, not by pSecondsElapsed, so the drift speed
                // does not depend on the frame rate. A long stall still moves the layer only one
                // step.
                if (mcqueen_designer_AI.weather_clouds_layer1_cTime <= System.currentTimeMillis()) {
                    if (cloud_sky1.getY() >= 600) {
                        cloud_sky1.setPosition(0, (int) -500);
                    } else {
                        cloud_sky1.setPosition(cloud_sky1.getX(), cloud_sky1.getY() + 3);
                    }
                    mcqueen_designer_AI.weather_clouds_layer1_cTime = System.currentTimeMillis() + 100;
                }
            }

            @Override
            public void reset() {

            }
        });
        cloud_sky1.setZIndex(100);  // 100
        DesignerScene.attachChild(cloud_sky1);

        /////////////////////////////////// Show cloud layer 2  //////////////////////////
        final TextureRegion clouds2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas2, this, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/sky2.png", 0, 0);
        final Sprite cloud_sky2 = new Sprite(0, -400, clouds2);
        cloud_sky2.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                if (mcqueen_designer_AI.weather_clouds_layer2_cTime <= System.currentTimeMillis()) {
                    if (cloud_sky2.getY() >= 600) {
                        cloud_sky2.setPosition(0, (int) -500);
                    } else {
                        cloud_sky2.setPosition(cloud_sky2.getX(), cloud_sky2.getY() + 6);
                    }
                    mcqueen_designer_AI.weather_clouds_layer2_cTime = System.currentTimeMillis() + 100;
                }
            }

            @Override
            public void reset() {

            }
        });
        cloud_sky2.setZIndex(100);  // 100
        DesignerScene.attachChild(cloud_sky2);
    }
    /**
     * Builds the car's path 7 units beside each track line, then the particle systems, the car
     * sprites and the looping path modifiers. The track list needs at least two lines, because
     * get(1) on the offset list below fails otherwise. n track lines give n offset segments.
     */
    public void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
        // Local offset path; the listeners below refer to this list, not to the field of the same name
        final ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
        // With a single track line the loop never sets LastX2 and LastY2, so the closing segment
        // starts at (0, 0).
        float mcqueen_LastX1 = 0, mcqueen_LastY1 = 0, mcqueen_LastX2 = 0, mcqueen_LastY2 = 0;
        float mcqueen_InitialX = 0, mcqueen_InitialY = 0;
        for (Line curr_Line:track_raceTrack_MapLine){
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            float tMAngle=mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            float x1,x2,y1,y2;
            double mcqueen_x,mcqueen_y;
            x1=curr_Line.getX1();
            y1=curr_Line.getY1();
            x2=curr_Line.getX2();
            y2=curr_Line.getY2();
            // These nudges change only the local copies, never the Line itself. The y1 == y2 nudge
            // keeps the divisor below from being zero. With x1 == x2 the ratio is 0 and the offset
            // points straight along x.
            if (x1==x2){x2=x2+1;}
            if (y1==y2){y2=y2+1;}
            if (x1==y1){y1=y1+1;}
            if (x2==y2){y2=y2+1;}

            if (x1==y2){y2=y2+1;}
            if (x2==y1){y1=y1+1;}

            Log.d(mcqueen_game_commons.cTag, "Data source:"+curr_Line.getX1()+"-"+ curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+ curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :"+tMAngle);

            // Offset the point by 7 units perpendicular to the track line
            if (tMAngle<0) {
                // Because (1, x) is proportional to (y1 - y2, x2 - x1), the offset is
                // perpendicular to the line and 7 long. Example: (100, 50) to (130, 10) gives x =
                // 30 / 40 = 0.75, root 1.25 and offset (5.6, 4.2). This branch then yields (105.6,
                // 54.2) and the other yields (94.4, 45.8). The division runs in float and is then
                // widened to double.
                double x = (x2 - x1) / (y1 - y2);
                mcqueen_x = x1 + 7 / Math.sqrt(1 + Math.pow(x, 2));
                mcqueen_y = y1 + (7*x) / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :"+x);

            }
            else {
                double x = (x2 - x1) / (y1 - y2);
                mcqueen_x = x1 - 7 / Math.sqrt(1 + Math.pow(x, 2));
                mcqueen_y = y1 - (7*x) / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :"+x);

            }

            Log.d(mcqueen_game_commons.cTag, "Data mcqueen_x :"+mcqueen_x);
            Log.d(mcqueen_game_commons.cTag, "Data mcqueen_y :"+mcqueen_y);
            // indexOf rescans the list for every line. Only the first line seeds the start point
            // and the closing point, and each later line adds one segment from the previous offset
            // point.
            if (track_raceTrack_MapLine.indexOf(curr_Line)==0){
                mcqueen_LastX1=(float)mcqueen_x;
                mcqueen_LastY1=(float)mcqueen_y;
                mcqueen_InitialX=(float)mcqueen_x;
                mcqueen_InitialY=(float)mcqueen_y;
            }
            else {
                mcqueen_LastX2 = (float) mcqueen_x;
                mcqueen_LastY2 = (float) mcqueen_y;
                final Line Mcqueen_LinePath = new Line(mcqueen_LastX1, mcqueen_LastY1, mcqueen_LastX2, mcqueen_LastY2);

                Mcqueen_LinePath.setLineWidth(1);
                Mcqueen_LinePath.setColor(0, 255, 0);
                Mcqueen_LinePath.setZIndex(15);
                mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
                mcqueen_LastX1=mcqueen_LastX2;
                mcqueen_LastY1=mcqueen_LastY2;
            }
        }
        // Closing segment back to the first offset point
        final Line Mcqueen_LinePath = new Line(mcqueen_LastX2, mcqueen_LastY2, mcqueen_InitialX, mcqueen_InitialY);

        Mcqueen_LinePath.setLineWidth(1);
        Mcqueen_LinePath.setColor(0, 255, 0);
        Mcqueen_LinePath.setZIndex(15);
        mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);

        ////////////////////////////////////////////// First map line ///////////////////////////
        final Line _first_track_map_Line=mcqueen_raceTrack_MapLine.get(0);
        ///////////////////////////////////////////// Particle -  ////////////////////////////
        mcqueen_emitter = new PointParticleEmitter(0, 0);
        mcqueen_particle = new ParticleSystem(mcqueen_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path+"fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
        // Additive blending makes overlapping particles brighten instead of covering each other.
        mcqueen_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        mcqueen_particle.addParticleInitializer(new VelocityInitializer(0.0f, 0.0f, 0.0f, 0.0f));
        mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
        mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        mcqueen_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
        mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));

        // The fade runs from 0.5 s to 1.5 s of a particle's life and ends exactly when
        // ExpireModifier removes it at 1.5 s.
        mcqueen_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        mcqueen_particle.addParticleModifier(new AlphaModifier(0, 1.0f, 1.5f, 1.5f));

        mcqueen_particle.setZIndex(14);
        mcqueen_particle.setParticlesSpawnEnabled(false);

        ////////////////////////////////////////////////// The engine fire particle animator ///////////////////////////////
        mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
        mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 70, 100, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path+"fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
        mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0.0f, 0.0f, 0.0f, 0.0f));
        mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
        mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));

        mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1.0f, 1.5f, 1.5f));

        mcqueen_engine_fire_particle.setZIndex(14);
        // Spawning stays off until the speed reaches 9 in the update handler below.
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);

        // vehicle_config[0] must be 6 or 4, since these are the only branches that assign mcqueen
        // and mcqueen_outlane, and both are used right after. A vehicle_config[4] of 6 or 7
        // selects the body file with the "s" suffix. The car and its off-track copy load the same
        // body file.
        if (mcqueen_game_commons.vehicle_config[0] == 6) {
            if (mcqueen_game_commons.vehicle_config[4]!=6 && mcqueen_game_commons.vehicle_config[4]!=7) {
                mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
                mcqueen_outlane = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
            } else {
                mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
                mcqueen_outlane = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
            }
        }
        else if (mcqueen_game_commons.vehicle_config[0] == 4) {
            if (mcqueen_game_commons.vehicle_config[4]!=6 && mcqueen_game_commons.vehicle_config[4]!=7) {

                mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
                mcqueen_outlane = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
            } else {
                mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
                mcqueen_outlane = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
            }

        }
        mcqueen_target = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 14, _first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/target.png", 0, 200, 1, 1, this), 1.3f, this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 4, 0);
        mcqueen_target.oThis_object_moving_now = true;
        // The off-track car stays hidden and still until the drift limit is reached.
        mcqueen_outlane.setVisible(false);
        mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
        mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
        mcqueen_outlane_physicsHandler.setVelocity(0, 0);




        // The heading is taken from the second offset segment, while the sprite itself is turned
        // to INITIAL_ANGLE_RACECARS. The collision box takes the heading.
        mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270, mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
        mcqueen.setRotationCenter(mcqueen.getWidth() / 2, mcqueen.getHeight() / 2);
        mcqueen.setRotation(INITIAL_ANGLE_RACECARS);
        // attachChild rejects an entity that already has a parent, so the car is detached here and
        // attached again below.
        mcqueen.detachSelf();
        mcqueen.setScale(mcqueen.oScale = 1f);

        ///////////////////////// Smoke ////////////////////////
        smoke_mcqueen = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this), 1f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
        smoke_mcqueen.detachSelf();
        /////////////////////////////////////////// Add collision box ///////////////////////
        collBox_mcqueen_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        collBox_mcqueen = new PixelPerfectSprite(_first_track_map_Line.getX1() - 30, _first_track_map_Line.getY1() - 30, collBox_mcqueen_tx);
        collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
        collBox_mcqueen.detachSelf();
        collBox_mcqueen.setZIndex(0);


        DesignerScene.attachChild(mcqueen_target);
        DesignerScene.attachChild(mcqueen);
        DesignerScene.attachChild(mcqueen_outlane);

        DesignerScene.attachChild(smoke_mcqueen);

        DesignerScene.attachChild(collBox_mcqueen);
        DesignerScene.sortChildren();

        // One waypoint per offset segment start plus a closing point, hence size + 1. The first
        // argument of both custom modifiers is two per segment, so it grows with the number of
        // segments.
        mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);
        for (Line curr_Line:mcqueen_raceTrack_MapLine){
            mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        // Closes the loop at the first offset point, the same point as the first waypoint.
        mcqueen_Path.to(_first_track_map_Line.getX1(), _first_track_map_Line.getY1());

        mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
            }

            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                mcqueen_designer_AI.AI_action_trigger_mcqueen=true;
                // Waypoint i starts at the start of offset segment i, so the index matches this
                // list. The closing waypoint adds no extra segment, which keeps the index below
                // size.
                final Line currentLine=mcqueen_raceTrack_MapLine.get(pWaypointIndex);
                mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
                mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=false;
                // The last segment is compared with segment 0 because the path loops. A turn
                // counts as dangerous when the angle from angleBetween2Lines is above 200 or below
                // 160.
                if (pWaypointIndex<mcqueen_raceTrack_MapLine.size()-1) {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))>200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))<160){
                        mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
                    }
                }
                else {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0))>200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0))<160){
                        mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
                    }
                }

                if (mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN){
                    // Warnings are throttled to one per 3000 ms, and only throttled warnings raise
                    // IS_MCQUEEN_DRIFT_WARNED. Reaching 40 therefore takes at least 39 further
                    // intervals, about 117 seconds spent in dangerous turns.
                    if (mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime<=System.currentTimeMillis()) {
                        IS_MCQUEEN_DRIFT_WARNED += 1;
                        mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime = System.currentTimeMillis() + 3000;
                        if (!mcqueen_designer_AI.speed_HighCornersWarning.in_use){
                            mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true);
                            mcqueen_designer_AI.speed_HighCornersWarning.fadeIn();
                        }
                        Log.d("MOSTRA : speed_HighCornersWarning","MOSTRA : speed_HighCornersWarning");
                        vibration.vibrate(300);
                        // At 40 warnings the car leaves the track. The visible car is swapped for
                        // mcqueen_outlane, which takes over the current heading, the race car
                        // stops updating and the buttons are disabled. Below 40 only the skid
                        // sound plays.
                        if (IS_MCQUEEN_DRIFT_WARNED>=40) {
                            mcqueen_outlane.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());

                            mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
                            mcqueen_outlane.setPosition(mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f,mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f);
                            mcqueen.setVisible(false);
                            mcqueen_outlane.setVisible(true);

                            // Speed is 200 per second along the heading turned by -90 degrees.
                            // Example: a heading of 90 gives cos 0 = 1 and sin 0 = 0, so the
                            // velocity is (200, 0).
                            mcqueen_outlane_physicsHandler.setVelocityX(200 * (float) Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
                            mcqueen_outlane_physicsHandler.setVelocityY(200 * (float) Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
                            mcqueen_outlane.distance_calc_start_positionX=mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f;mcqueen_outlane.distance_calc_start_positionY=mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f;
                            mcqueen_outlane.oThis_object_moving_now=true;
                            if (skid_end != null) {
                                if (!skid_end.isPlaying()){
                                    skid_end.start();
                                }
                            }
                            mcqueen_particle.setVisible(false);
                            mcqueen_engine_fire_particle.setVisible(false);
                            mcqueen_engine_fire_particle.setZIndex(0);
                            DesignerScene.sortChildren();
                            button_action_disabled = true;
                            mcqueen.setIgnoreUpdate(true);
                            vibration.vibrate(600);
                        }
                        else {
                            if (skid != null) {
                                if (!skid.isPlaying()){
                                    skid.start();
                                }
                            }
                        }
                    }
                }
                mcqueen_designer_AI.AI_action_trigger_mcqueen = false;
            }

            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                // Each completed loop of the path counts as one lap, and the tenth ends the race.
                // LoopEntityModifier restarts the path, so this runs once per lap.
                lap_number_mcqueen+=1;

                if (lap_number_mcqueen>=10){
                    you_win_banner.setAlpha(0);
                    you_win_banner.setVisible(true);
                    you_win_banner.fadeIn();
                    Disable_all_elements();
                    mcqueen_designer_AI.reload_indicator.setVisible(true);
                    mcqueen_designer_AI.reload_indicator.fadeIn();
                    mcqueen_designer_AI.exit_indicator.setVisible(true);
                    mcqueen_designer_AI.exit_indicator.fadeIn();
                    // Save data to the local storage ////
                    Gson gson = new Gson();
                    String Saved_Data = gson.toJson (mcqueen_game_commons.AppSavedData);
                    SharedPreferences settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    String y = settings.getString("Full_Saved_Data", "");
                    // The win count comes from the stored copy, not the in-memory one.
                    // AppSavedData is replaced by what was last saved, incremented and written
                    // back. commit() writes synchronously on this thread.
                    mcqueen_game_commons.AppSavedData = gson.fromJson(y, mcqueen_allAppSavedData.class);
                    mcqueen_game_commons.RACES_WIN=mcqueen_game_commons.AppSavedData.RaceWayWins;
                    mcqueen_game_commons.RACES_WIN+=1;
                    mcqueen_game_commons.AppSavedData.RaceWayWins=mcqueen_game_commons.RACES_WIN;
                    mcqueen_progressbar_designer_racemap2_Activity.this.getSharedPreferences("MQ_RCBMQ_GameAppSavedData", MODE_PRIVATE).edit().putString("Full_Saved_Data", gson.toJson(mcqueen_game_commons.AppSavedData)).commit();
                    vibration.vibrate(600);
                    StopDisable_race();
                    if (win != null) {
                        if (!win.isPlaying()){
                            win.start();
                        }
                    }
                }
                else {
                    if (lap!=null){
                        if (!lap.isPlaying()){
                            lap.start();
                        }
                    }
                    // The lap count is passed as the indicator's stop argument.
                    lap_number_indicator.stopAnimation(lap_number_mcqueen);
                }
                // Set after every finished lap, including the tenth.
                isCollisionEnabled=true;
            }
        }, EaseLinear.getInstance());

        // Same path with no callbacks; this modifier only moves the smoke marker.
        smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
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
        }, EaseLinear.getInstance());

        // The loop restarts the path after each lap. Both modifiers are built from the same path
        // with the same first argument, so smoke_mcqueen follows the same course at the same rate.
        mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
        mcqueen.oAction_start_time=System.currentTimeMillis();
        // Both entities ignore updates after these calls, so neither moves until updates are
        // enabled again.
        mcqueen.setIgnoreUpdate(true);
        smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
        smoke_mcqueen.setIgnoreUpdate(true);

        mcqueen.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // The path modifier has already put the car on the current path point this frame,
                // and shifting by half its size centres the sprite on the path. The target marker
                // copies this shifted position, so it has to stay after this line.
                mcqueen.setPosition(mcqueen.getX()-mcqueen.getWidth()*0.5f,mcqueen.getY()-mcqueen.getHeight()*0.5f);
                // The emitters and the collision box follow smoke_mcqueen, which runs the same
                // path without the half-size shift applied to the car.
                mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
                mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
                mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
                collBox_mcqueen.setPosition(smoke_mcqueen.getX()-mcqueen.getWidth()*0.5f, smoke_mcqueen.getY()-mcqueen.getHeight()*0.5f);
                // Children are re-sorted every frame, which also applies z-index changes made in
                // the listeners.
                DesignerScene.sortChildren();
                // Speed logic runs at most every 100 ms and is skipped while the waypoint listener
                // is active. The booster flag makes entering and leaving booster mode happen once
                // per change, not on every tick. Only below speed 9 is the rotation reset to
                // oRotation_angle.
                if (mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis() && !mcqueen_designer_AI.AI_action_trigger_mcqueen) {
                    if (mcqueen_speed_inc>=9) {
                        if (!mcqueen_designer_AI.speed_HighSpeedWarning.in_use){
                            mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true);
                            mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn();
                        }
                        if (!IS_MCQUEEN_BOOSTER) {
                            mcqueen_engine_fire_particle.setVisible(true);
                            mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
                            if (booster != null) {
                                if (!booster.isPlaying()) {
                                    booster.start();
                                }
                            }
                            IS_MCQUEEN_BOOSTER = true;
                        }
                    }
                    else {
                        mcqueen.setRotation(mcqueen.oRotation_angle);
                        if (IS_MCQUEEN_BOOSTER){
                            mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
                            mcqueen_particle.setVisible(true);
                            IS_MCQUEEN_BOOSTER=false;
                        }
                    }
                    mcqueen_designer_AI.mcqueen_cTime = System.currentTimeMillis() + 100;
                }
            }
            @Override
            public void reset() {

            }
        });


    }

}
