package com.caltetec.designergame.racemap;

import android.os.Vibrator;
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
 * Activity for the race map scene. This part sets up the second opponent: its route offset from
 * the track, its effects, AI speed control and the ten-lap lose condition.
 */
public class mcqueen_progressbar_designer_racemap1_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,
        ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

    public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
    public volatile boolean isRaceEnabled =false;
    public volatile mcqueen_racemap_animated_part_race1 opponent2;
    public volatile Vibrator vibration;
    public volatile mcqueen_game_mediaplayerEx lose;
    /**
     * Counts the opponent's finished laps; reaching ten ends the race as a loss.
     */
    public volatile int lap_number_opponent2;
    public volatile mcqueen_racemap_animated_part_race1 you_lose_banner;
    public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
    public volatile ParticleSystem opponent2_particle;
    public volatile PointParticleEmitter opponent2_emitter;
    public volatile ParticleSystem opponent2_engine_fire_particle;
    public volatile PointParticleEmitter opponent2_engine_fire_emitter;
    public volatile mcqueen_racemap_animated_part_race1 smoke_opponent2;
    public volatile PixelPerfectSprite collBox_opponent2;
    public volatile PixelPerfectTextureRegion collBox_opponent2_tx;
    public Scene DesignerScene;
    public BitmapTextureAtlas Designer_Cars_textureatlas;
    public BitmapTextureAtlas Designer_Animations_textureatlas2;
    public String Designer_path;
    /**
     * create_opponent2 only appends to this list and never clears it, so get(0) and get(1) always
     * read the first route built.
     */
    ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();
    private Random rand;


    /**
     * Builds opponent2's route 42 units off the normal of each track line. It also creates the
     * car, a marker that travels the same route, a collision box and two particle systems, and
     * wires up AI speed control. rand, DesignerScene, both atlases and Designer_path must be set
     * before the call.
     */
    @SuppressWarnings("static-access")
    public void create_opponent2(
            ArrayList<Line> track_raceTrack_MapLine) {
        float lineSX = 0;
        float lineSY = 0;
        float lineEX = 0;
        float lineEY = 0;
        float lineSX_temp = 0;
        float lineSY_temp = 0;
        double x = 0;
        double opponent2_x = 0;
        double opponent2_y = 0;
        for (Line curr_Line : track_raceTrack_MapLine) {
            Log.d(mcqueen_game_commons.cTag,
                    "-------------------------------------------------");
            /*
             * first get angle between X positive point and original point using
             * X2 and Y2
             */
            float angle = mcqueen_TrigonometryBasics
                    .getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,
                            curr_Line.getX2(), curr_Line.getY2());
            /*
             * nudge equal coordinates apart to avoid a division by zero
             * in the slope calculation below
             */
            float X1 = curr_Line.getX1();
            float Y1 = curr_Line.getY1();
            float X2 = curr_Line.getX2();
            float Y2 = curr_Line.getY2();
            if (X1 == X2) {
                X2 = X2 + 1;
            }
            // In float arithmetic Y1 == Y2 would not throw. x would become infinite and
            // opponent2_y NaN, and that NaN would reach the Line and path coordinates. A one-unit
            // nudge keeps x finite.
            if (Y1 == Y2) {
                Y2 = Y2 + 1;
            }
            // These nudges change only the local copies, and curr_Line stays as it is. Each check
            // sees values already nudged by earlier checks, so Y2 can move by up to 3 units.
            if (X1 == Y1) {
                Y1 = Y1 + 1;
            }
            if (X2 == Y2) {
                Y2 = Y2 + 1;
            }
            if (X1 == Y2) {
                Y2 = Y2 + 1;
            }
            if (X2 == Y1) {
                Y1 = Y1 + 1;
            }
            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1()
                    + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-"
                    + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);
            /*
             * getting coordinates that place exactly on ortho normal on a Line
             * place on Cartesian Coordinate ortho normal = radius of circle that
             * circle around opponent.
             */
            if (angle < 0) {
                // x is the slope of the normal to the segment, -(X2-X1)/(Y2-Y1). Scaling (1,
                // x)/sqrt(1+x^2) by 42 gives a point 42 units from (X1, Y1) on that normal.
                // Example: (10,20) to (110,70) gives x = 100/(20-70) = -2, an offset of (18.78,
                // -37.57) and a length of 42.
                x = (X2 - X1) / (Y1 - Y2);
                opponent2_x = (42 / Math.sqrt(1 + Math.pow(x, 2))) + X1;
                opponent2_y = ((42 * x) / Math.sqrt(1 + Math.pow(x, 2))) + Y1;
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            } else {
                // For a non-negative angle the offset is subtracted, which puts the point on the
                // other side of (X1, Y1) along the same normal. The angle comes from the un-nudged
                // coordinates.
                x = (X2 - X1) / (Y1 - Y2);
                opponent2_x = X1 - (42 / Math.sqrt(1 + Math.pow(x, 2)));
                opponent2_y = Y1 - ((42 * x) / Math.sqrt(1 + Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            }
            // indexOf scans the list for every line, so this loop is quadratic in track size. It
            // also returns 0 for any later repeat of the first Line object, which restarts the
            // offset chain there.
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                lineSX = (float) opponent2_x;
                lineSY = (float) opponent2_y;
                lineSX_temp = (float) opponent2_x;
                lineSY_temp = (float) opponent2_y;
            } else {
                // Segment k joins the offset points of track lines k-1 and k. So n track lines
                // give n-1 segments here, plus the closing one below.
                lineEX = (float) opponent2_x;
                lineEY = (float) opponent2_y;
                Line Oponnent2_LinePath = new Line(lineSX, lineSY, lineEX,
                        lineEY);
                Oponnent2_LinePath.setLineWidth(1);
                Oponnent2_LinePath.setColor(255, 0, 0);
                Oponnent2_LinePath.setZIndex(15);
                opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
                lineSX = lineEX;
                lineSY = lineEY;
            }
        }

        // The closing segment runs from the last offset point back to the first, so the route
        // loops and has as many segments as the track has lines. With a single track line, lineEX
        // and lineEY are still 0, so this segment starts at (0, 0).
        Line Oponnent2_LinePath = new Line(lineEX, lineEY, lineSX_temp,
                lineSY_temp);
        Oponnent2_LinePath.setLineWidth(1);
        Oponnent2_LinePath.setColor(255, 255, 255);
        Oponnent2_LinePath.setZIndex(15);
        opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

        /*---------------Initialize Opponent Line---------------------------*/
        Line firstLine = opponent2_raceTrack_MapLine.get(0);
        //opponent particles
        opponent2_emitter = new PointParticleEmitter(0, 0);
        // The texture is one of eng0 to eng7, chosen at random. The 100 here and the 125 below are
        // x positions in the shared atlas.
        opponent2_particle = new ParticleSystem(opponent2_emitter, 30, 40, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        Designer_Animations_textureatlas2,
                        this,  Designer_path + "fx/fast_engine/eng" + rand.nextInt(8) + ".png", 100, 0));
        // GL_SRC_ALPHA with GL_ONE blends additively, so overlapping particles brighten instead of
        // covering each other.
        opponent2_particle.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE);
        opponent2_particle.addParticleInitializer(new VelocityInitializer(0,
                0, 0, 0));
        opponent2_particle.addParticleInitializer(new AccelerationInitializer(
                1, 1));
        opponent2_particle.addParticleInitializer(new org.andengine.entity.particle.initializer.RotationInitializer(
                0.0f, 360.0f));
        opponent2_particle.addParticleInitializer(new org.andengine.entity.particle.initializer.ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
        opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
        // fade out then fade in
        opponent2_particle
                .addParticleModifier(new AlphaModifier(1f, 0.0f, 0.5f, 1.5f));
        opponent2_particle
                .addParticleModifier(new AlphaModifier(0.f, 1f, 1.5f, 1.5f));
        opponent2_particle.setZIndex(14);

        //opponent engine fire particles
        opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);
        opponent2_engine_fire_particle = new ParticleSystem(
                opponent2_engine_fire_emitter, 50, 80, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                        Designer_Animations_textureatlas2,
                        this, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 125, 0));
        opponent2_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE);
        opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,
                0, 0, 0));
        opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
                1, 1));
        opponent2_engine_fire_particle.addParticleInitializer(new org.andengine.entity.particle.initializer.RotationInitializer(
                0.0f, 360.0f));
        opponent2_engine_fire_particle.addParticleInitializer(new org.andengine.entity.particle.initializer.ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        // fade out then fade in
        opponent2_engine_fire_particle
                .addParticleModifier(new AlphaModifier(1f, 0.0f, 0.5f, 1.5f));
        opponent2_engine_fire_particle
                .addParticleModifier(new AlphaModifier(0.f, 1f, 1.5f, 1.5f));
        opponent2_engine_fire_particle.setZIndex(14);
        // Fire spawning starts off and is switched on only once speed reaches 6.4.
        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
        //opponent2 with rotation

        opponent2 = new mcqueen_racemap_animated_part_race1(
                mcqueen_game_commons.get_id(),
                15,
                firstLine.getX1() - 30,
                firstLine.getY1() - 30,
                mcqueen_game_commons
                        .loadToSpriteMapTiledTextureRegion(
                                Designer_Cars_textureatlas,
                                Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png",
                                121, 0, 1, 2, this), 1,
                this,
                mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);

        // Index 1 requires at least two track lines; with fewer, get(1) throws
        // IndexOutOfBoundsException.
        opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
                opponent2_raceTrack_MapLine.get(1).getX1(),
                opponent2_raceTrack_MapLine.get(1).getY1(), 270,
                opponent2_raceTrack_MapLine.get(1).getX2(),
                opponent2_raceTrack_MapLine.get(1).getY2()));
        // AndEngine refuses to attach an entity that already has a parent, so the car is detached
        // before the attachChild call below.
        opponent2.detachSelf();
        // While updates are ignored, neither the modifiers nor the update handler registered below
        // run, so the car stays at its start until this flag is cleared.
        opponent2.setIgnoreUpdate(true);

        //opponent2 smoke marker
        smoke_opponent2 = new mcqueen_racemap_animated_part_race1(
                mcqueen_game_commons.get_id(),
                10,
                0,
                0,
                mcqueen_game_commons
                        .loadToSpriteMapTiledTextureRegion(
                                Designer_Cars_textureatlas,
                                Designer_path + "trans_marker.png",
                                0, 0, 1, 1, this), 1,
                this,
                mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);

        smoke_opponent2.detachSelf();
        smoke_opponent2.setIgnoreUpdate(true);

        //opponent2 collision box
        this.collBox_opponent2_tx = PixelPerfectTextureRegionFactory
                .createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        this.collBox_opponent2 = new PixelPerfectSprite(
                firstLine.getX1() - 30, firstLine.getY1() - 30,
                collBox_opponent2_tx);
        this.collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
                opponent2_raceTrack_MapLine.get(1).getX1(),
                opponent2_raceTrack_MapLine.get(1).getY1(), 270,
                opponent2_raceTrack_MapLine.get(1).getX2(),
                opponent2_raceTrack_MapLine.get(1).getY2()));
        this.collBox_opponent2.setZIndex(0);
        this.collBox_opponent2.detachSelf();

        // The order of attaching does not decide drawing order. sortChildren below orders by
        // z-index: car 15, marker 10, collision box 0.
        DesignerScene.attachChild(opponent2);
        DesignerScene.attachChild(smoke_opponent2);
        DesignerScene.attachChild(collBox_opponent2);
        //sort Designer Scene
        DesignerScene.sortChildren();
        //Bezier Custom Path Modifier for opponent2 AI Move
        mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(
                opponent2_raceTrack_MapLine.size() + 1);

        for (Line curr_Line : opponent2_raceTrack_MapLine) {
            opponent2_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        opponent2_Path.to(firstLine.getX1(), firstLine.getY1());

        // Both modifiers get the same path and the same first argument, which scales with the
        // segment count. This keeps the marker and the car moving in step, so change them
        // together.
        opponent2_cPM = new mcqueen_BezierCustomPathModifier(
                opponent2_raceTrack_MapLine.size() * 2, opponent2_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

                    @Override
                    public void onPathStarted(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity) {
                    }

                    @Override
                    public void onPathWaypointFinished(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity,
                            final int pWaypointIndex) {
                    }

                    @Override
                    public void onPathWaypointStarted(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity,
                            final int pWaypointIndex) {
                        //AI Action Triggered
                        mcqueen_designer_AI.AI_action_trigger_op2 = true;

                        // Waypoint i begins segment i. The path has one point more than there are
                        // segments, so i stays inside the list.
                        Line currentLine = opponent2_raceTrack_MapLine
                                .get(pWaypointIndex);
                        opponent2.setRotation(mcqueen_TrigonometryBasics
                                .getTargetAngle(currentLine.getX1(),
                                        currentLine.getY1(), 270,
                                        currentLine.getX2(),
                                        currentLine.getY2()));
                        collBox_opponent2
                                .setRotation(mcqueen_TrigonometryBasics
                                        .getTargetAngle(
                                                currentLine.getX1(),
                                                currentLine.getY1(),
                                                270,
                                                currentLine.getX2(),
                                                currentLine.getY2()));
                        //Calculating next Line Angle
                        mcqueen_designer_AI.DANGEROUS_TURN_OP2 = false;
                        // A turn counts as dangerous when the angle between this segment and the
                        // next falls outside 160 to 200, i.e. more than 20 away from 180. The last
                        // segment is compared with segment 0 because the route loops.
                        if (pWaypointIndex < opponent2_raceTrack_MapLine
                                .size() - 1) {
                            if (mcqueen_TrigonometryBasics.angleBetween2Lines(
                                    currentLine, opponent2_raceTrack_MapLine
                                            .get(pWaypointIndex + 1)) > 200
                                    || mcqueen_TrigonometryBasics
                                    .angleBetween2Lines(
                                            currentLine,
                                            opponent2_raceTrack_MapLine
                                                    .get(pWaypointIndex + 1)) < 160) {
                                mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;
                            }
                        } else {
                            if (mcqueen_TrigonometryBasics.angleBetween2Lines(
                                    currentLine, opponent2_raceTrack_MapLine
                                            .get(0)) > 200
                                    || mcqueen_TrigonometryBasics
                                    .angleBetween2Lines(
                                            currentLine,
                                            opponent2_raceTrack_MapLine
                                                    .get(0)) < 160) {
                                mcqueen_designer_AI.DANGEROUS_TURN_OP2 = true;
                            }
                        }
                        //AI action finished
                        mcqueen_designer_AI.AI_action_trigger_op2 = false;
                    }

                    @Override
                    public void onPathFinished(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity) {
                        // The path runs inside a LoopEntityModifier, so this fires once per lap.
                        // The >= test also holds on every lap after the tenth.
                        ++lap_number_opponent2;
                        if (lap_number_opponent2 >= 10) {
                            you_lose_banner.setAlpha(0);
                            you_lose_banner.setVisible(true);
                            you_lose_banner.fadeIn();
                            Disable_all_elements();
                            mcqueen_designer_AI.reload_indicator.setVisible(true);
                            mcqueen_designer_AI.reload_indicator.fadeIn();
                            mcqueen_designer_AI.exit_indicator.setVisible(true);
                            mcqueen_designer_AI.exit_indicator.fadeIn();
                            vibration.vibrate(600);
                            StopDisable_race();
                            // The lose sound starts only when it exists and is not already
                            // playing, so a repeated finish does not restart it.
                            if (lose != null && !lose.isPlaying()) {
                                lose.start();
                            }
                        }
                    }

                }, EaseLinear.getInstance());
        // This listener does nothing, because the marker only needs the same motion as the car.
        smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(
                opponent2_raceTrack_MapLine.size() * 2, opponent2_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    @Override
                    public void onPathStarted(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity) {
                    }

                    @Override
                    public void onPathWaypointFinished(
                            final mcqueen_BezierPathModifier pPathModifier,
                            final IEntity pEntity,
                            final int pWaypointIndex) {
                    }

                    @Override
                    public void onPathWaypointStarted(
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

        opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
        opponent2.oAction_start_time = System
                .currentTimeMillis();
        smoke_opponent2.registerEntityModifier(new LoopEntityModifier(
                smoke_opponent2_cPM));
        opponent2.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {

                // Within one frame the path modifier writes the path point as the position, and
                // only then do update handlers run. Subtracting half the size therefore centres
                // the car on the path. The offset does not pile up only because the modifier sets
                // the position again every frame.
                opponent2.setPosition(opponent2.getX()
                                - (opponent2
                                .getWidth() * 0.5f),
                        (opponent2.getY() - (opponent2
                                .getHeight() * 0.5f)));
                /*--------------------------smoke particle--------------------------*/

                opponent2_emitter.setCenter(
                        smoke_opponent2.getX()-11,
                        smoke_opponent2.getY()-11);

                opponent2_engine_fire_emitter.setCenter(
                        smoke_opponent2.getX()-11,
                        smoke_opponent2.getY()-11);
                // The box is placed from the marker position minus half the car's size, which
                // matches the centring applied to the car above.
                collBox_opponent2
                        .setPosition(
                                smoke_opponent2.getX()
                                        - (opponent2
                                        .getWidth() * 0.5f),
                                smoke_opponent2.getY()
                                        - (opponent2
                                        .getHeight() * 0.5f));

                opponent2_particle.setVisible(true);
                DesignerScene.sortChildren();
                // AI speed control, evaluated at most every 100 ms
                if (mcqueen_designer_AI.opponent2_cTime <= System.currentTimeMillis()) {
                    if (!mcqueen_designer_AI.AI_action_trigger_op2) {
                        if (isRaceEnabled) {
                            // Braking applies only from 4 up and takes off 0.9, so 4.0 becomes
                            // 3.1. It also switches to animation frame 1 and stops smoke spawning.
                            if ((mcqueen_designer_AI.opponent2_speed_inc >= 4f)
                                    && (mcqueen_designer_AI.DANGEROUS_TURN_OP1)) {
                                mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc
                                        - 0.9f;
                                opponent2.stopAnimation(1);
                                opponent2_particle.setParticlesSpawnEnabled(false);

                            } else if ((mcqueen_designer_AI.opponent2_speed_inc >= 3f)
                                    && (mcqueen_designer_AI.opponent2_speed_inc <= 8f)) {
                                // Speed rises by 0.5 below 3 and by 0.7 from 3 to 8. A value above
                                // 8 matches no branch and is held. From 0, six steps reach 3.0,
                                // then 3.7 up to 7.9 and 8.6, where it stays unless braking; the
                                // most it can reach is about 8.7, from 8.0.
                                if (mcqueen_designer_AI.opponent2_speed_inc <= 8f)
                                    mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc
                                            + 0.7f;
                                else
                                    mcqueen_designer_AI.opponent2_speed_inc = 8f;
                                opponent2.stopAnimation(0);
                                opponent2_particle.setParticlesSpawnEnabled(true);
                            } else if ((mcqueen_designer_AI.opponent2_speed_inc >= 0f)
                                    && (mcqueen_designer_AI.opponent2_speed_inc < 3f)) {
                                if (mcqueen_designer_AI.opponent2_speed_inc <= 8f)
                                    mcqueen_designer_AI.opponent2_speed_inc = mcqueen_designer_AI.opponent2_speed_inc
                                            + 0.5f;
                                else
                                    mcqueen_designer_AI.opponent2_speed_inc = 8f;
                                opponent2.stopAnimation(0);
                                opponent2_particle.setParticlesSpawnEnabled(true);
                                Log.d(mcqueen_game_commons.cTag,
                                        "AI:Accelerate FAST");
                            }
                            // A floor of 1 means both path modifiers never receive zero or a
                            // negative speed. A negative value matches no branch above and is
                            // raised here.
                            if(mcqueen_designer_AI.opponent2_speed_inc<1)
                                mcqueen_designer_AI.opponent2_speed_inc=1;
                            opponent2_cPM
                                    .setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
                            smoke_opponent2_cPM
                                    .setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
                        }
                        // This check sits outside isRaceEnabled, so it follows the stored speed
                        // even when the race is off. From 3.0 in 0.7 steps, the fire first shows
                        // at 6.5.
                        if (mcqueen_designer_AI.opponent2_speed_inc >= 6.4f) {
                            opponent2_engine_fire_particle.setVisible(true);
                            opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);
                        } else {
                            opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
                            opponent2_particle.setVisible(true);
                        }
                    }
                    // The next evaluation is always scheduled 100 ms ahead, so speed changes at
                    // most ten times per second.
                    mcqueen_designer_AI.opponent2_cTime = System.currentTimeMillis() + 100;

                }

            }

            @Override
            public void reset() {
            }
        });

    }


}
