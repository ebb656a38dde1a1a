package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race0;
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

/**
 * Activity for a race map; the part shown builds one computer-driven opponent that drives a closed
 * path offset from the track and loses the race for the player after ten laps.
 */
public class mcqueen_progressbar_designer_racemap0_Activity extends LayoutGameActivity implements
mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
	
	public Scene DesignerScene;
	
	public volatile PixelPerfectSprite collBox_opponent1;
	public volatile PixelPerfectTextureRegion collBox_opponent1_tx;
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile mcqueen_racemap_animated_part_race0 opponent1;
	public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile PointParticleEmitter opponent1_emitter;
	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile ParticleSystem opponent1_particle;
	public volatile mcqueen_racemap_animated_part_race0 smoke_opponent1;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
	public volatile Vibrator vibration;
	public volatile mcqueen_racemap_animated_part_race0 you_lose_banner;
	
	public ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();
    ArrayList<Line> opponent1_raceTrack_MapLine=new ArrayList<Line>();
	public volatile boolean isRaceEnabled=false;
	private Random rand;
	
	public volatile int lap_number_opponent1;

    public String Designer_path;

    public BitmapTextureAtlas Designer_Cars_textureatlas,Designer_Animations_textureatlas2;
    //*********************************************autonomic intelligent opponents part************************************************************************

    public void create_opponent1(ArrayList<Line> track_raceTrack_MapLine) {

        // Builds the opponent path, its particle effects and sprites, and starts it looping. Needs
        // at least two track lines: with fewer, opponent1_raceTrack_MapLine gets one segment and
        // get(1) below throws.
        float opponent1_start_x = 0.0f, opponent1_start_y = 0.0f, opponent1_last_x = 0.0f, opponent1_last_y = 0.0f;
        float opponent1_first_x = 0.0f, opponent1_first_y = 0.0f;
        for (Line curr_Line : track_raceTrack_MapLine) {
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),
                    curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

            float lxa = curr_Line.getX1(), lya = curr_Line.getY1(), lxb = curr_Line.getX2(), lyb = curr_Line.getY2();
            // nudge equal coordinates apart so the slope below stays finite
            if (lxa == lxb) {
                lxb += 1;
            }
            if (lya == lyb) {
                lyb += 1;
            }
            if (lxa == lya) {
                lya += 1;
            }
            if (lxb == lyb) {
                lyb += 1;
            }
            if (lxa == lyb) {
                lyb += 1;
            }
            if (lxb == lya) {
                lya += 1;
            }

            Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);
            // offset the start point of the track line by 30 px to one side
            double x, y, x2, y2;
            // The sign of angle picks the side of the line. x is the perpendicular slope, and (y,
            // x*30/sqrt(1+x²)) is 30 px long. Example: line (10,20)-(110,120) gives x=-1, y≈21.21,
            // so with angle >= 0 the point is (31.21, -1.21).
            if (angle >= 0) {
                x = (lxb - lxa) / (lya - lyb);
                y = 30 / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
                x2 = lxa + y;
                y2 = lya + (x * 30) / Math.sqrt(1 + Math.pow(x, 2));
            } else {
                x = (lxb - lxa) / (lya - lyb);
                y = 30 / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
                x2 = lxa - y;
                y2 = lya - (x * 30) / Math.sqrt(1 + Math.pow(x, 2));
            }

            // The first track line only seeds the start point; each later line adds a segment from
            // the previous offset point to its own. N track lines give N-1 segments here plus the
            // closing one, N in all.
            if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
                opponent1_start_x = (float) x2;
                opponent1_start_y = (float) y2;
                opponent1_first_x = (float) x2;
                opponent1_first_y = (float) y2;
            } else {
                opponent1_last_x = (float) x2;
                opponent1_last_y = (float) y2;

                Line Oponnent_LinePath = new Line(opponent1_start_x, opponent1_start_y, opponent1_last_x, opponent1_last_y);
                Oponnent_LinePath.setLineWidth(1);
                Oponnent_LinePath.setColor(255, 0, 0);
                Oponnent_LinePath.setZIndex(15);
                opponent1_raceTrack_MapLine.add(Oponnent_LinePath);

                opponent1_start_x = (float) x2;
                opponent1_start_y = (float) y2;
            }
        }
        // close the loop back to the first point
        Line Oponnent_LinePath = new Line(opponent1_last_x, opponent1_last_y, opponent1_first_x, opponent1_first_y);
        Oponnent_LinePath.setLineWidth(1);
        Oponnent_LinePath.setColor(255, 0, 0);
        Oponnent_LinePath.setZIndex(15);
        opponent1_raceTrack_MapLine.add(Oponnent_LinePath);

        // The opponent and its collision box start 30 px up-left of this segment's start.
        Line Oponnent_Line_Start = opponent1_raceTrack_MapLine.get(0);


        //NORMAL ENGINE EFFECT
        opponent1_emitter = new PointParticleEmitter(0, 0);
        opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/normal_engine/eng" + rand.nextInt(8) + ".png", 50, 0));
        // Additive blending: particle colour is added to what is behind it.
        opponent1_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4f));
        opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));

        opponent1_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent1_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));


        opponent1_particle.setZIndex(14);


        //ENGINE FIREEFFECT
        opponent1_engine_fire_emitter = new PointParticleEmitter(0, 0);
        opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 75, 0));
        opponent1_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
        opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4f));
        opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent1_engine_fire_particle.setZIndex(14);
        // Fire stays off until the speed reaches 7.2 in the update handler.
        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);


        opponent1 = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, Oponnent_Line_Start.getX1() - 30, Oponnent_Line_Start.getY1() - 30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png", 61, 0, 1, 2, this), 1.0f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30L, 1, true, 0, 0);
        // Facing comes from segment 1, not 0; the path's waypoint callback resets it per segment.
        opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(), opponent1_raceTrack_MapLine.get(1).getY1(), 270, opponent1_raceTrack_MapLine.get(1).getX2(), opponent1_raceTrack_MapLine.get(1).getY2()));
        // attachChild throws if the entity already has a parent, so it is detached first. Ignoring
        // updates also holds back its path modifier and update handler until updates are enabled
        // again.
        opponent1.detachSelf();
        opponent1.setIgnoreUpdate(true);

        // Drives the same path with no position correction, so its position is the raw path point;
        // the emitters and collision box are placed from it.
        smoke_opponent1 = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this), 1.0f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30L, 1, true, 0, 0);
        smoke_opponent1.detachSelf();
        smoke_opponent1.setIgnoreUpdate(true);


        collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        collBox_opponent1 = new PixelPerfectSprite(Oponnent_Line_Start.getX1() - 30, Oponnent_Line_Start.getY1() - 30, collBox_opponent1_tx);

        collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(), opponent1_raceTrack_MapLine.get(1).getY1(), 270, opponent1_raceTrack_MapLine.get(1).getX2(), opponent1_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent1.detachSelf();
        collBox_opponent1.setZIndex(0);

        DesignerScene.attachChild(opponent1);
        DesignerScene.attachChild(smoke_opponent1);
        DesignerScene.attachChild(collBox_opponent1);
        DesignerScene.sortChildren();

        mcqueen_BezierPathModifier.BezierPath opponent_Path;
        // One point per segment start plus the return to the first start, e.g. 4 segments give 5
        // points. Waypoint i therefore runs along segment i.
        opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent1_raceTrack_MapLine.size() + 1);
        for (Line curr_Line : opponent1_raceTrack_MapLine) {
            opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        opponent_Path.to(Oponnent_Line_Start.getX1(), Oponnent_Line_Start.getY1());

        // Duration is 2.0 per segment, e.g. 12 segments give 24.0; the AI speed modifier scales
        // it.
        opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size() * 2.0f, opponent_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

                // Counts one lap each time the loop completes the path; the tenth completion ends
                // the race.
                lap_number_opponent1++;
                if (lap_number_opponent1 >= 10) {// race lost; banner starts transparent so it fades in
                    you_lose_banner.setAlpha(0);
                    you_lose_banner.setVisible(true);
                    you_lose_banner.fadeIn();

                    Disable_all_elements();
                    //buttons
                    mcqueen_designer_AI.reload_indicator.setVisible(true);
                    mcqueen_designer_AI.reload_indicator.fadeIn();
                    mcqueen_designer_AI.exit_indicator.setVisible(true);
                    mcqueen_designer_AI.exit_indicator.fadeIn();

                    vibration.vibrate(600);

                    StopDisable_race();

                    // Skips the sound when it is already playing rather than restarting it.
                    if (lose != null && !lose.isPlaying()) {
                        lose.start();
                    }

                }


            }

            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

            }

            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                // Brackets the turn check so the speed logic, which skips while this flag is set,
                // never reads a half-updated DANGEROUS_TURN_OP1.
                mcqueen_designer_AI.AI_action_trigger_op1 = true;

                Line currentLine = opponent1_raceTrack_MapLine.get(pWaypointIndex);
                opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));


                mcqueen_designer_AI.DANGEROUS_TURN_OP1 = false;
                // The last segment is compared with segment 0 because the path closes on itself.
                if (pWaypointIndex < opponent1_raceTrack_MapLine.size() - 1) {
                    // A turn counts as dangerous unless the angle to the next segment lies within
                    // 160 to 200 inclusive.
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160)
                        mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
                } else {
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) > 200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) < 160)
                        mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
                }


                mcqueen_designer_AI.AI_action_trigger_op1 = false;
            }

        }, EaseLinear.getInstance());

        // Same path and duration as opponent1_cPM, and both get the same speed modifier below, so
        // the marker and the car stay in step.
        smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size() * 2.0f, opponent_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

            }

            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

            }

        }, EaseLinear.getInstance());

        opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
        opponent1.oAction_start_time = System.currentTimeMillis();
        smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));

        opponent1.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Shifts the car by half its size so its centre, not its corner, sits on the path
                // point. This needs the path modifier to rewrite the position every frame;
                // otherwise the shift would add up.
                opponent1.setPosition(opponent1.getX() - opponent1.getWidth() * 0.5f, opponent1.getY() - opponent1.getHeight() * 0.5f);
                opponent1_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                // Uses the marker's raw path point with the car's half size so the box lines up
                // with the centred car.
                collBox_opponent1.setPosition(smoke_opponent1.getX() - opponent1.getWidth() * 0.5f, smoke_opponent1.getY() - opponent1.getHeight() * 0.5f);
                opponent1_particle.setVisible(true);
                DesignerScene.sortChildren();

                // AI speed update, at most every 100 ms
                if (mcqueen_designer_AI.opponent1_cTime <= System.currentTimeMillis()) {
                    if (!mcqueen_designer_AI.AI_action_trigger_op1) {
                        if (isRaceEnabled) {
                            // Brakes by 0.9 per tick only at 4.5 or more. Below 4.5 the car still
                            // speeds up on a dangerous turn, so it swings roughly 3.6, 4.2, 4.8,
                            // 3.9, 4.5, 3.6 while the turn lasts.
                            if (mcqueen_designer_AI.opponent1_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_OP1) {
                                //DECREASE THE SPEED BUT NOT SO FAST
                                mcqueen_designer_AI.opponent1_speed_inc -= (0.45f * 2);
                                opponent1.stopAnimation(1);
                                opponent1_particle.setParticlesSpawnEnabled(false);


                            } else if (mcqueen_designer_AI.opponent1_speed_inc >= 3.0f && mcqueen_designer_AI.opponent1_speed_inc <= 9) {
                                if (mcqueen_designer_AI.opponent1_speed_inc <= 9) {
                                    mcqueen_designer_AI.opponent1_speed_inc += (0.15f * 4);
                                } else {
                                    mcqueen_designer_AI.opponent1_speed_inc = 9;
                                }
                                opponent1.stopAnimation(0);
                                opponent1_particle.setParticlesSpawnEnabled(true);

                            } else if (mcqueen_designer_AI.opponent1_speed_inc >= 0 && mcqueen_designer_AI.opponent1_speed_inc < 3.0f) {
                                if (mcqueen_designer_AI.opponent1_speed_inc <= 9) {
                                    mcqueen_designer_AI.opponent1_speed_inc += (0.1f * 4) ;
                                } else {
                                    mcqueen_designer_AI.opponent1_speed_inc = 9;
                                }
                                opponent1.stopAnimation(0);
                                opponent1_particle.setParticlesSpawnEnabled(true);
                                Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                            }

                            // Keeps the speed modifier at 1 or more, and also lifts a negative
                            // value, which no branch above handles, to 1.
                            if (mcqueen_designer_AI.opponent1_speed_inc < 1) {
                                mcqueen_designer_AI.opponent1_speed_inc = 1;
                            }

                            opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
                            smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);


                        }


                        // Runs even when the race is disabled, so fire follows the last speed
                        // reached.
                        if (mcqueen_designer_AI.opponent1_speed_inc >= 7.2f) {
                            opponent1_engine_fire_particle.setVisible(true);
                            opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);

                        } else {
                            opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
                            opponent1_particle.setVisible(true);
                        }

                    }

                    // The next tick is due 100 ms later, and it is scheduled even while the AI
                    // flag holds the speed logic back.
                    mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis() + 100;
                }

            }

            @Override
            public void reset() {
            }
        });


    }
}
