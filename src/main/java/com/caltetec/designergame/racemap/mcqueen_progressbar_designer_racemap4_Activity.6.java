package com.caltetec.designergame.racemap;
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
import java.util.Iterator;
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

public class mcqueen_progressbar_designer_racemap4_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {


    private Random rand;
    public int LEVEL_RACE = 4;
    public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
    public Scene DesignerScene;
    public String Designer_path;
    public BitmapTextureAtlas Designer_Cars_textureatlas;
    public BitmapTextureAtlas Designer_Animations_textureatlas2;
    public volatile mcqueen_racemap_animated_part_race4 smoke_police;
    public volatile mcqueen_racemap_animated_part_race4 police;

    public volatile boolean isRaceEnabled = false;
    public volatile boolean isPoliceEnabled = false;
    public volatile mcqueen_game_mediaplayerEx police_chase_sound;
    public volatile PixelPerfectSprite collBox_police;
    public volatile PixelPerfectTextureRegion collBox_police_tx;

    public volatile int IS_MCQUEEN_POLICE_WARNED = 0;

    public volatile mcqueen_BezierCustomPathModifier police_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
    public volatile mcqueen_racemap_animated_part_race4 police_standalone;
    public volatile PointParticleEmitter police_emitter;
    public volatile ParticleSystem police_particle;
    public volatile PointParticleEmitter police_engine_fire_emitter;
    public volatile ParticleSystem police_engine_fire_particle;



    public volatile int lap_number_police;

    /**
     * Builds the police car, its particle effects, its collision box and the looping path
     * it follows, offset beside the race track starting at the given line.
     */
    public void create_police(ArrayList<Line> track_tosplit_raceTrack_MapLine, Line startLineObj) {

        ArrayList<Line> police_raceTrack_MapLine = new ArrayList<Line>();
        // This local shadows the field of the same name, so the reordered list lives only in this
        // method and the field is left as it was.
        ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
        float first_polX = 0;
        float first_polY = 0;
        float previous_pol_ax = 0;
        float previous_pol_ay = 0;
        float new_a_x = 0;
        float new_a_y = 0;
        boolean cut_trigger = false;


        // Reorder the track so that it begins at the start line
        Line curr_Line;
        // Lines are matched by identity, not equality. With the list A,B,C,D and start line C,
        // this loop collects C,D and the next loop appends A,B, giving C,D,A,B.
        for (Iterator<Line> it = track_tosplit_raceTrack_MapLine.iterator(); it.hasNext(); ) {
            curr_Line = it.next();
            if (curr_Line == startLineObj) {
                cut_trigger = true;
            }
            if (cut_trigger) {
                track_raceTrack_MapLine.add(curr_Line);
            }
        }
        cut_trigger = false;
        // cut_trigger is never set in this loop, so it appends every line before the first match.
        // If startLineObj is not in the list, the first loop collected nothing and this one
        // appends everything, which keeps the original order.
        for (Iterator<Line> it = track_tosplit_raceTrack_MapLine.iterator(); it.hasNext(); ) {
            curr_Line = it.next();
            if (curr_Line == startLineObj) {
                break;
            } else {
                if (!cut_trigger) {
                    track_raceTrack_MapLine.add(curr_Line);
                }
            }
        }


        // Each track line gives its start point, moved one unit sideways, and consecutive points
        // are joined into police segments. At least two track lines are needed because segment 1
        // is read below.
        for (Iterator<Line> police_it = track_raceTrack_MapLine.iterator(); police_it.hasNext(); ) {
            Line curr_police_line = police_it.next();
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");


            double data_x;
            float setangle = mcqueen_TrigonometryBasics.getTargetAngle(curr_police_line.getX1(), curr_police_line.getY1(), 0.0f, curr_police_line.getX2(), curr_police_line.getY2());
            float a_x = curr_police_line.getX1();
            float a_y = curr_police_line.getY1();
            float b_x = curr_police_line.getX2();
            float b_y = curr_police_line.getY2();

            // Nudge equal coordinates apart
            if (a_x == b_x) {
                // These checks run in order, each on the values left by the earlier ones. Only the
                // start point feeds the police path. Bumping b_x or b_y changes only the direction
                // used for the offset, while bumping a_y moves the police point itself by one
                // unit.
                b_x = b_x + 1;
            }
            // Keeps a_y - b_y, the divisor in the offset step, off zero for the pair as read.
            if (a_y == b_y) {
                b_y = b_y + 1;
            }
            if (a_x == a_y) {
                a_y = a_y + 1;
            }
            if (b_x == b_y) {
                b_y = b_y + 1;
            }
            // Crossover cases
            if (a_x == b_y) {
                b_y = b_y + 1;
            }
            if (b_x == a_y) {
                a_y = a_y + 1;
            }
            // Move the start point one unit along the perpendicular, on the side given by the angle
            if (setangle < 0) {
                // (1, data_x) is perpendicular to the line direction (b_x - a_x, b_y - a_y), since
                // their dot product is (b_x - a_x) - (b_x - a_x) = 0. Dividing by sqrt(1 +
                // data_x²) makes it one unit long. Example: a = (0, 10) and b = (4, 7) give data_x
                // = 4/3 and a divisor of 5/3, so a moves by (0.6, 0.8) here, or by (-0.6, -0.8) in
                // the other branch.
                data_x = (b_x - a_x) / (a_y - b_y);
                a_x = (float) (a_x + 1 / (Math.sqrt(1 + Math.pow((data_x), 2))));
                a_y = (float) (a_y + 1 * data_x / (Math.sqrt(1 + Math.pow((data_x), 2))));


                Log.d(mcqueen_game_commons.cTag, "Data x :" + data_x);
            } else {
                data_x = (b_x - a_x) / (a_y - b_y);
                a_x = (float) (a_x - 1 / (Math.sqrt(1 + Math.pow((data_x), 2))));
                a_y = (float) (a_y - 1 * data_x / (Math.sqrt(1 + Math.pow((data_x), 2))));

                Log.d(mcqueen_game_commons.cTag, "Data x :" + data_x);
            }


            // The first line's point only seeds the previous and first points. So N track lines
            // give N-1 segments here, plus the closing one, N in all.
            if (track_raceTrack_MapLine.indexOf(curr_police_line) == 0) {
                previous_pol_ax = a_x;
                previous_pol_ay = a_y;
                first_polX = a_x;
                first_polY = a_y;
                continue;
            } else {
                new_a_x = a_x;
                new_a_y = a_y;
            }

            Line Police_LinePath = new Line(previous_pol_ax, previous_pol_ay, new_a_x, new_a_y);
            Police_LinePath.setLineWidth(1.0f);
            Police_LinePath.setColor(0, 255f, 0);
            Police_LinePath.setZIndex(15);
            police_raceTrack_MapLine.add(Police_LinePath);

            previous_pol_ax = new_a_x;
            previous_pol_ay = new_a_y;

        }



        // Close the loop back to the first point
        Line Police_LinePath = new Line(new_a_x, new_a_y, first_polX, first_polY);
        Police_LinePath.setLineWidth(1.0f);
        Police_LinePath.setColor(0, 255f, 0);
        Police_LinePath.setZIndex(15);
        police_raceTrack_MapLine.add(Police_LinePath);
        // Spans the first and second offset points. The car and its collision box both start 30
        // units up and left of its start.
        final Line firstLineObj = police_raceTrack_MapLine.get(0);


        police_emitter = new PointParticleEmitter(0, 0);
        // Spawns 30 to 40 particles per second, with at most 200 alive. nextInt(8) picks one of
        // eng0 to eng7.
        police_particle = new ParticleSystem(police_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Animations_textureatlas2, this, Designer_path + "fx/fast_engine/eng"+rand.nextInt(8)+".png", 100, 0));
        police_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
        police_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_particle.addParticleModifier(new AlphaModifier(1f, 0f, 0.5f, 1.5f));
        police_particle.addParticleModifier(new AlphaModifier(0f, 1f, 1.5f, 1.5f));
        police_particle.setZIndex(14);

        // Fire Engine
        police_engine_fire_emitter = new PointParticleEmitter(0, 0);
        police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 125, 0));
        police_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(1f, 0f, 0.5f, 1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(0f, 1f, 1.5f, 1.5f));
        police_engine_fire_particle.setZIndex(14);
        // The fire effect stays off until the speed control reaches 7.2.
        police_engine_fire_particle.setParticlesSpawnEnabled(false);


        // nextInt(4) gives 0 to 3. The standalone car and the chasing car load the same file, so
        // they always show the same texture.
        int tex_police_num = rand.nextInt(4);
        String police_file = "police" + tex_police_num + ".png";

        police_standalone = new mcqueen_racemap_animated_part_race4(
                mcqueen_game_commons.get_id(), 15,
                710, 230,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/" + police_file, 0, 150, 9, 1,
                        this),
                1f, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 200, 1,
                false, 2, 7
        );


        police_standalone.setRotation(315);
        // Manual remove
        police_standalone.detachSelf();
        police = new mcqueen_racemap_animated_part_race4(
                mcqueen_game_commons.get_id(), 15, firstLineObj.getX1() - 30, firstLineObj.getY1() - 30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/" + police_file, 0, 150, 9, 1,
                        this),
                1f, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 100, 1, true, 2, 3
        );
        // Takes the initial heading from segment 1, not segment 0. The waypoint callback sets the
        // heading again for each segment once the path runs.
        police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));

        // The car starts hidden and frozen, and nothing in this method turns it on. onPathFinished
        // puts it back into this state.
        police.setVisible(false);
        police.setIgnoreUpdate(true);

        police.detachSelf();
        // smoke_police is a one-frame marker that runs the same path with the same duration and
        // speed as the car. The emitters and the collision box follow it because the car's own
        // position is shifted by half its size every frame.
        smoke_police = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this), 1f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
        // Hide it
        smoke_police.detachSelf();
        smoke_police.setIgnoreUpdate(true);
        // Police Collision Box
        collBox_police_tx = PixelPerfectTextureRegionFactory.createFromAsset(this.Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        collBox_police = new PixelPerfectSprite(firstLineObj.getX1() - 30, firstLineObj.getY1() - 30, collBox_police_tx);
        collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
        collBox_police.setZIndex(0);

        // Manual remove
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
        DesignerScene.sortChildren();

        /* Loop Path */

        mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size() + 1);


        // The path holds size + 1 points: one per segment start, plus the return to the first
        // point added after the loop. Waypoint i therefore runs along segment i.
        for (Iterator<Line> police_loopPath_it = police_raceTrack_MapLine.iterator(); police_loopPath_it.hasNext(); ) {
            Line curr_path_line = police_loopPath_it.next();

            police_Path.to(curr_path_line.getX1(), curr_path_line.getY1());
        }

        // Return to the first point to close the loop
        police_Path.to(firstLineObj.getX1(), firstLineObj.getY1());


        // The base duration is two seconds per segment, e.g. 20 seconds for ten segments, before
        // the speed modifier applies.
        police_cPM = new mcqueen_BezierCustomPathModifier( police_raceTrack_MapLine.size()*2.0F , police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                // Raised while the shared AI state is being rewritten, so the speed control in
                // onUpdate skips its tick in the meantime.
                mcqueen_designer_AI.AI_action_trigger_police = true ;
                Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);

                police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                // Collision box
                collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));

                mcqueen_designer_AI.DANGEROUS_TURN_POLICE = false ;


                // A sharp angle to the next line marks a dangerous turn
                if (pWaypointIndex < police_raceTrack_MapLine.size() - 1) {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160) {
                        mcqueen_designer_AI.DANGEROUS_TURN_POLICE = true ;
                    }
                } else {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0)) < 160) {
                        mcqueen_designer_AI.DANGEROUS_TURN_POLICE = true ;
                    }
                }
                mcqueen_designer_AI.AI_action_trigger_police = false ;
            }

            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {


            }

            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                // Counts finished loops, and the chase ends after two. The counter is reset so the
                // next chase counts from zero.
                lap_number_police++;

                if (lap_number_police >= 2) {
                    lap_number_police = 0;
                    IS_MCQUEEN_POLICE_WARNED = 1;
                    isPoliceEnabled = false;
                    // setIgnoreUpdate stops the entity's modifiers and update handlers, so the
                    // looping path and the speed control halt without being unregistered.
                    police.setIgnoreUpdate(true);
                    smoke_police.setIgnoreUpdate(true);
                    collBox_police.setIgnoreUpdate(true);
                    police_particle.setParticlesSpawnEnabled(false);

                    police_engine_fire_particle.setParticlesSpawnEnabled(false);
                    police_particle.setVisible(false);
                    police_engine_fire_particle.setVisible(false);
                    police.setVisible(false);
                    police_standalone.setVisible(true);


                    // Resets the shared speed so the next chase starts slow.
                    mcqueen_designer_AI.police_speed_inc = 1.0F;

                    police.oThis_object_animate_now = false;
                    if ((police_chase_sound != null) && (police_chase_sound.isPlaying())) {
                        police_chase_sound.pause();
                    }
                }
            }
        }, EaseLinear.getInstance());
        smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2.0F, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }


            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }

            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {

            }

            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {

            }
        }, EaseLinear.getInstance());



        police.registerEntityModifier(new LoopEntityModifier(police_cPM));
        police.oAction_start_time = System.currentTimeMillis();
        smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));

        police.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // Let the body center be center
                police.setPosition(police.getX() - police.getWidth() * 0.5f,
                        police.getY() - police.getHeight() * 0.5f);


                police_emitter.setCenter(
                        smoke_police.getX() - 11,
                        smoke_police.getY() - 11
                );

                police_engine_fire_emitter.setCenter(
                        smoke_police.getX() - 11,
                        smoke_police.getY() - 11
                );

                // Uses the car's half size around the marker so the box sits where the car is
                // drawn.
                collBox_police.setPosition(smoke_police.getX()-police.getWidth() * 0.5f,smoke_police.getY()-police.getHeight() * 0.5f);


                police_particle.setVisible(true);
                DesignerScene.sortChildren();

                // AI speed control, at most every 100ms
                if (mcqueen_designer_AI.police_cTime <= System.currentTimeMillis()) {
                    // Skip while a waypoint callback is updating the AI state
                    if (!mcqueen_designer_AI.AI_action_trigger_police) {
                        if(isRaceEnabled) {
                            //Limit the speed of the curvy wide loops
                            if (mcqueen_designer_AI.police_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_POLICE) {
                                mcqueen_designer_AI.police_speed_inc -= 0.9f;
                                police_particle.setParticlesSpawnEnabled(false);
                            } else if (mcqueen_designer_AI.police_speed_inc >= 3 && mcqueen_designer_AI.police_speed_inc <= 9) {
                                if (mcqueen_designer_AI.police_speed_inc <= 9) {
                                    mcqueen_designer_AI.police_speed_inc += 0.7f;
                                } else {
                                    mcqueen_designer_AI.police_speed_inc = 9;
                                }
                                police_particle.setParticlesSpawnEnabled(true);
                            } else if (mcqueen_designer_AI.police_speed_inc >= 0 && mcqueen_designer_AI.police_speed_inc < 3) {
                                if (mcqueen_designer_AI.police_speed_inc <= 9) {
                                    mcqueen_designer_AI.police_speed_inc += 0.5f;
                                } else {
                                    mcqueen_designer_AI.police_speed_inc = 9;
                                }
                                police_particle.setParticlesSpawnEnabled(true);
                                Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                            }


                            // Override with minimum values
                            if (mcqueen_designer_AI.police_speed_inc < 1) {
                                mcqueen_designer_AI.police_speed_inc = 1;
                            }

                            // Both modifiers get the same value so the marker keeps pace with the
                            // car.
                            police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
                            smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
                        }
                        // Runs even while isRaceEnabled is false, using the last speed that was
                        // set.
                        if (mcqueen_designer_AI.police_speed_inc >= 7.2f) {
                            police_engine_fire_particle.setVisible(true);
                            police_engine_fire_particle.setParticlesSpawnEnabled(true);
                        } else {
                            police_engine_fire_particle.setParticlesSpawnEnabled(false);
                            police_particle.setVisible(true);
                        }
                    }
                    mcqueen_designer_AI.police_cTime = System.currentTimeMillis() + 100; //100ms
                }

            }
        });
    }
}
