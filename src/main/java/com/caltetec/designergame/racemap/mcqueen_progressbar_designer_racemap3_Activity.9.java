package com.caltetec.designergame.racemap;

import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.syvilio.R;
import java.util.ArrayList;
import java.util.Random;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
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

public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
    //Game Scene
    public Scene DesignerScene ;

    // ===========================================================
    // Fields
    // ===========================================================
    private ZoomCamera mCamera;
    /**
     * Picks the level folder in the truck asset path, e.g. level3.
     */
    public int LEVEL_RACE = 3;
    ArrayList<Line> extra_raceTrack_MapLine = new ArrayList<Line>();


    public BitmapTextureAtlas Designer_Cars_textureatlas;
    public BitmapTextureAtlas Designer_Animations_textureatlas2;
    public String Designer_path;

    public volatile mcqueen_BezierCustomPathModifier extra_cPM;
    public volatile mcqueen_racemap_animated_part_race3 extra;
    public volatile mcqueen_racemap_animated_part_race3 smoke_extra;

    public volatile PixelPerfectTextureRegion collBox_extra_tx;
    public volatile PixelPerfectSprite collBox_extra;

    public volatile mcqueen_BezierCustomPathModifier smoke_extra_cPM;
    public volatile PointParticleEmitter extra_emitter;

    public volatile ParticleSystem extra_particle;

    /**
     * Builds a closed path offset 3 units to one side of the given track lines, then puts the
     * truck, its smoke marker, particles and collision box on it. Needs DesignerScene, both
     * atlases and Designer_path set. Needs at least two lines: with none get(0) fails, and with
     * one the offset loop has a single segment, so get(1) fails.
     */
    public void create_extraElement1(ArrayList<Line> temp_extra_raceTrack_MapLine) {


        ArrayList<Line> internal_extra_raceTrack_MapLine = new ArrayList<Line>();

        float temp_x1 = 0, temp_y1 = 0, temp_x2 = 0, temp_y2 = 0 , init_x1 = 0, init_y1 = 0;

        for (Line curr_Line : temp_extra_raceTrack_MapLine) {

            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

            float angle_radian, new_x, new_y;
            double x;
            angle_radian = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

            float end_x = 0, end_y = 0;
            float check_x = 0;
            float check_y = 0;
            check_x = curr_Line.getX1();
            check_y = curr_Line.getY1();
            end_x = curr_Line.getX2();
            end_y = curr_Line.getY2();

            // Nudge coinciding coordinates apart so the slope below never divides by zero
            if (check_x == end_x) end_x = end_x + 1;
            if (check_y == end_y) end_y = end_y + 1;
            if (check_x == check_y) check_y = check_y + 1;
            if (end_x == end_y)  end_y = end_y + 1;
            if (check_x == end_y) end_y = end_y + 1;
            if (end_x == check_y)  check_y = check_y + 1;


            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle_radian);
            // Offset the start point by 3 units perpendicular to the segment
            if (angle_radian < 0) {
                // Perpendicular slope; (1, x) scaled to length 3 is the offset. For
                // (10,20)->(30,50), x = 20/-30 = -0.667 and the offset is about (2.50, -1.66):
                // length 3, and its dot product with (20,30) is 0.
                x = (end_x-check_x)/(check_y-end_y);
                new_x = (float) (check_x + (3 / Math.sqrt(1 + Math.pow(x, 2))));
                new_y = (float) (check_y + (3.0 *(x))  / Math.sqrt(1 + Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            } else {
                x = (end_x-check_x)/(check_y-end_y);
                new_x = (float) (check_x - (3 / Math.sqrt(1 + Math.pow(x, 2))));
                new_y = (float) (check_y - (3.0 *(x)) / Math.sqrt(1 + Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            }

            // Only the first line seeds the start point. Each later line adds a segment from the
            // previous offset point, so n input lines give n-1 segments here plus the closing one.
            if (temp_extra_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                temp_x1 = new_x;
                temp_y1 = new_y;
                init_x1 = new_x;
                init_y1 = new_y;
            } else {
                temp_x2 = new_x;
                temp_y2 = new_y;


            Line extra_LinePath = new Line(temp_x1, temp_y1, temp_x2, temp_y2);
            extra_LinePath.setLineWidth(1f);
            extra_LinePath.setColor(255, 0, 0);
                extra_LinePath.setZIndex(15);
                internal_extra_raceTrack_MapLine.add(extra_LinePath);
                temp_x1 = temp_x2;
                temp_y1 = temp_y2;
            }
        }

        // Close the loop back to the first offset point
        Line extra_LinePath = new Line(temp_x2, temp_y2, init_x1, init_y1);
        extra_LinePath.setLineWidth(1f);
        extra_LinePath.setColor(255, 255, 255);
        extra_LinePath.setZIndex(15);

        internal_extra_raceTrack_MapLine.add(extra_LinePath);

        // create the extra vehicle
        final Line firstLine = internal_extra_raceTrack_MapLine.get(0);
        // The 30 offset is half of the 60x60 size, which centres the truck on the first offset
        // point. The collision box below uses the same offset.
        extra = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 12, firstLine.getX1() - 30 ,
                firstLine.getY1() - 30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/truck1.png", 160, 600, 1, 1, this),
                1.0f, this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
        /* Set the initial rotation. */
        extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(internal_extra_raceTrack_MapLine.get(1).getX1(), internal_extra_raceTrack_MapLine.get(1).getY1(), 270, internal_extra_raceTrack_MapLine.get(1).getX2(), internal_extra_raceTrack_MapLine.get(1).getY2()));

        // AndEngine refuses to attach an entity that already has a parent, so detach first in case
        // the constructor attached it.
        extra.detachSelf();
        extra.setZIndex(15);
        /* Create a new Particle System */
        this.extra_emitter = new PointParticleEmitter(0, 0);
        // At most 40 particles per second times a 1.5 s life gives about 60 alive at once, well
        // under the cap of 200.
        this.extra_particle = new ParticleSystem(this.extra_emitter,30,40, 200,  BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path + "fx/fast_engine/tr_eng1.png", 200, 0));

        // Additive blending makes overlapping exhaust particles brighten instead of covering each
        // other.
        this.extra_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
        // Add a Velocity Initializer to the Particle System with the minimum and maximum values.
        this.extra_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0)); // min X, max X, min Y, max Y
        // Add an Acceleration Initializer to the Particle System.
        this.extra_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        // Add a Rotation Initializer to the Particle System with the minimum and maximum values.
        this.extra_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f)); // min, max

        // Add a Color Initializer to the Particle System ( RGB values )
        this.extra_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        // Add a Scale Modifier to the Particle System.
        this.extra_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));

        // Add an Expire Modifier to the Particle System with the particle lifetime in seconds.
        this.extra_particle.addParticleModifier(new ExpireModifier(1.5f));

        // Add Alpha Modifiers to the Particle System.
        this.extra_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));

        this.extra_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        this.extra_particle.setZIndex(11);


        this.DesignerScene.attachChild(extra);
        this.DesignerScene.attachChild(this.extra_particle);


        //create a smoke

        smoke_extra = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 9, 0,
                0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this),
                1.0f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);

        smoke_extra.detachSelf();
        DesignerScene.attachChild(smoke_extra);




        /** collision box setup */
        collBox_extra_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this,Designer_path+"collbox.png", 181, 0);
        collBox_extra = new PixelPerfectSprite(firstLine.getX1() - 30, firstLine.getY1() - 30, collBox_extra_tx);
        // Reads the field list, not the offset path, so extra_raceTrack_MapLine must also hold at
        // least two lines by now.
        collBox_extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(extra_raceTrack_MapLine.get(1).getX1(), extra_raceTrack_MapLine.get(1).getY1(), 270, extra_raceTrack_MapLine.get(1).getX2(), extra_raceTrack_MapLine.get(1).getY2()));

        collBox_extra.setZIndex(0);

        collBox_extra.setVisible(true);

        collBox_extra.detachSelf();

        /** attach collbox to scene */
        DesignerScene.attachChild(collBox_extra);



        // Capacity is one point per segment start plus the repeated first point that closes the
        // loop.
        final mcqueen_BezierPathModifier.BezierPath extra_Path = new mcqueen_BezierPathModifier.BezierPath(internal_extra_raceTrack_MapLine.size() + 1);
        for (Line curr_Line : internal_extra_raceTrack_MapLine) {
            extra_Path.to(curr_Line.getX1() , curr_Line.getY1());

        }

        extra_Path.to(firstLine.getX1() , firstLine.getY1());

        // Duration grows with the segment count: 5 segments give 10.
        extra_cPM = new mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size() * 2, extra_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    @Override
                    public void onPathStarted(
                            mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
                    }

                    @Override
                    public void onPathWaypointStarted(
                            mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
                            int pWaypointIndex) {
                        // The flag is true only while this callback runs.
                        mcqueen_designer_AI.AI_action_trigger_extra = true;
                        // The path has size()+1 points, so waypoint indexes run 0..size()-1 and
                        // map directly onto segments.
                        Line currentLine = internal_extra_raceTrack_MapLine.get(pWaypointIndex);


                        extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                        collBox_extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));

                        // Reset on every waypoint so the flag describes only the turn coming up.
                        mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = false;


                        // A turn sharper than 160..200 degrees against the next segment is dangerous
                        if(pWaypointIndex < internal_extra_raceTrack_MapLine.size()-1) {
                            if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(pWaypointIndex+1)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(pWaypointIndex+1)) < 160) {
                                mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = true;
                            }
                        }

                        else {
                            if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(0)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(0)) < 160) {
                                mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = true;
                            }

                        }
                        mcqueen_designer_AI.AI_action_trigger_extra = false;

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
                },
                EaseLinear.getInstance());



        // Shares extra_Path, duration and speed with the truck modifier, so the smoke marker
        // tracks the same path point as the truck.
        smoke_extra_cPM = new mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size() * 2, extra_Path, null,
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
                },
                EaseLinear.getInstance());



        extra_cPM.setmSpeedModifier(2.5f );
        smoke_extra_cPM.setmSpeedModifier(2.5f );
        extra.registerEntityModifier(new LoopEntityModifier(extra_cPM));

        // Taken after the loop modifier is registered, so it marks when the truck's lap motion
        // began.
        extra.oAction_start_time = System.currentTimeMillis();
        smoke_extra.registerEntityModifier(new LoopEntityModifier(smoke_extra_cPM));


        extra.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(final float pSecondsElapsed) {

                // Moves the truck by half its size so its centre sits on the path point. This
                // depends on the path modifier setting the position again every frame; otherwise
                // the shift would pile up.
                extra.setPosition(extra.getX()-extra.getWidth()*0.5f, extra.getY()-extra.getHeight()*0.5f);
                extra_emitter.setCenter(smoke_extra.getX()-11, smoke_extra.getY()-11);
                // Uses the smoke marker, not the truck, because the truck's position was just
                // shifted on the line above.
                collBox_extra.setPosition(smoke_extra.getX()-extra.getWidth()*0.5f, smoke_extra.getY()-extra.getHeight()*0.5f);
                extra_particle.setVisible(true);
                // Sorted every frame so z-order holds as entities are added: truck 15, particles
                // 11, collision box 0.
                DesignerScene.sortChildren();
            }

            @Override
            public void reset() {
            }
        });

    }

    public int getRandomElement(int[] array)
    {
        // An empty array makes nextInt(0) throw IllegalArgumentException.
        Random generator = new Random();
        int rnd = generator.nextInt(array.length);
        return array[rnd];
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.ads_adMob;
    }

    @Override
        public Engine onLoadEngine() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Fixed virtual resolution; FillResolutionPolicy stretches it to the screen, and the
        // centre comes out as 512, 300.
        mcqueen_game_commons.cCamera_width = 1024;    //CAMERA_WIDTH;
        mcqueen_game_commons.cCamera_height = 600;   //CAMERA_HEIGHT;
        mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width/2;
        mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height/2;

        mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);
        // The bounds equal the visible area, so with bounds enabled the camera cannot scroll or
        // zoom out past the 1024x600 world.
        mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
        mCamera.setBoundsEnabled(true);

        return new Engine(new EngineOptions(true,
                EngineOptions.ScreenOrientation.LANDSCAPE,
                    new FillResolutionPolicy(), mCamera)
                .setNeedsMusic(true).setNeedsSound(true));


    }
}
