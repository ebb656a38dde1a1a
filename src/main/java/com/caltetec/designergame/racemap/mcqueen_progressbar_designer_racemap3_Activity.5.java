package com.caltetec.designergame.racemap;
import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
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
 * Runs one opponent car along a path offset from the track lines, adjusts its speed each AI step,
 * and ends the race with the lose banner after ten opponent laps.
 */
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements
		mcqueen_racemap_button.OnClickListener,  ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {



    public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();



    public float INITIAL_ANGLE_RACECARS = 270;
    ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();

    public volatile mcqueen_game_mediaplayerEx lose;
    public volatile Vibrator vibration;
    public volatile boolean isRaceEnabled = false;

    public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
    public volatile mcqueen_racemap_animated_part_race3 opponent1;
    public volatile mcqueen_racemap_animated_part_race3 smoke_opponent1;
    public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
    public volatile ParticleSystem opponent1_particle;
    public volatile ParticleSystem opponent1_engine_fire_particle;
    public volatile PointParticleEmitter opponent1_emitter;
    public volatile PointParticleEmitter opponent1_engine_fire_emitter;
    public volatile PixelPerfectSprite collBox_opponent1;
    public volatile PixelPerfectTextureRegion collBox_opponent1_tx;
    public volatile mcqueen_racemap_animated_part_race3 you_lose_banner;

    public volatile int lap_number_opponent1;

    private Random rand;
    /**
     * Scene where game takes place
     */
    public Scene DesignerScene;



    public String Designer_path;
    /**
     * Texture atlas for the car sprites
     */
    public BitmapTextureAtlas Designer_Cars_textureatlas;

    /**
     * Texture atlas for the engine effects
     */
    public BitmapTextureAtlas Designer_Animations_textureatlas2;




    /**
     * Builds the opponent's path one unit off the given track lines, creates
     * its sprites and particle effects and starts it moving along the path.
     *
     */

    public void create_opponent1(ArrayList<Line> track_raceTrack_MapLine)
    {
        // At least two track lines are needed. With fewer, the opponent list holds a single
        // closing line and get(1) below throws. The opponent list is appended to and never cleared
        // here, so a second call adds to the first path.
        float startX=0, startY=0,lastX=0,lastY=0,initialDownX = 0,initialDownY = 0;
        for (Line curr_Line : track_raceTrack_MapLine)
        {

            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            /**
             * Calculate the angle of the line on the track
             */
            float angle = mcqueen_TrigonometryBasics.getTargetAngle( curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            // These nudges change only the local copies. The logged source values and angle still
            // come from the unmodified line.
            if(x1==x2)
            {
                x2++;
            }
            // Equal y values would make y1 - y2 zero in the slope step. With floats that gives
            // Infinity or NaN rather than an exception, so y2 is moved one unit here.
            if(y1==y2)
            {
                y2++;
            }
            if(x1==y1)
            {
                y1++;
            }
            if(x2==y2)
            {
                y2++;
            }
            if(x1==y2)
            {
                y2++;
            }
            if(x2==y1)
            {
                y1++;
            }

            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
            /**recognize Quadrant to execute the TRIGONOMETRY formulae**/




            double oponnent_x;
            double oponnent_y;


            if ( angle >= 0) { // get point on line 1 unit heigher
                // x is (x2 - x1) / (y1 - y2), the negative reciprocal of the line's slope, so (1,
                // x) points at right angles to the line, and dividing by sqrt(1 + x²) makes it one
                // unit long. For a line from (0,0) to (3,4): x = -0.75, sqrt(1.5625) = 1.25,
                // offset (0.8, -0.6), which is one unit long and perpendicular to (3,4).
                double x = (( x2 - x1 ) / (  y1 - y2 ) );
                oponnent_x =  (  1 / (Math.sqrt(1+ Math.pow(x,2)) )   ) + x1;
                      oponnent_y =  (  (1*x) / ( Math.sqrt(1 + Math.pow(x,2)) ) ) + y1;
                Log.d(mcqueen_game_commons.cTag,"Data x :"+x);


            }else{ // get point on line 1 unit lower
                // This is the same perpendicular offset with its sign flipped, so the sign of
                // angle decides which side of the track line the opponent runs on.
                double x = (( x2 - x1 ) / (  y1 - y2 ) );
                oponnent_x =  x1-(  1 / (Math.sqrt(1+ Math.pow(x,2)) )   );
                oponnent_y =  y1-(  (1*x) / ( Math.sqrt(1 + Math.pow(x,2)) ) ) ;
                Log.d(mcqueen_game_commons.cTag,"Data x :"+x);



            }




            // The first track line's offset point is only kept as a start. Each later line adds a
            // segment from the previous offset point to its own, so n track lines give n - 1
            // segments here plus the closing one. indexOf scans the list on every pass, so this
            // loop grows with the square of the line count.
            if(track_raceTrack_MapLine.indexOf(curr_Line)==0)
            {
                startX=(float)oponnent_x;
                startY=(float)oponnent_y;
                initialDownX=(float)oponnent_x;
                initialDownY=(float)oponnent_y;
            }else{
                lastX = (float)oponnent_x;
                lastY = (float)oponnent_y;



                Line Oponnent_LinePath = new Line(startX, startY, lastX, lastY);
                Oponnent_LinePath.setLineWidth(1);
                Oponnent_LinePath.setColor(255, 0, 0);
                Oponnent_LinePath.setZIndex(15);
                opponent1_raceTrack_MapLine.add(Oponnent_LinePath);

                startX = lastX;
                startY = lastY;
            }

        }

        //Close the path from the last point back to the first one
        Line Oponnent_LinePath = new Line(lastX,lastY, initialDownX, initialDownY);
        Oponnent_LinePath.setLineWidth(1);
        Oponnent_LinePath.setColor(255, 0, 0);
        Oponnent_LinePath.setZIndex(15);
        opponent1_raceTrack_MapLine.add(Oponnent_LinePath);



        Line point1 = opponent1_raceTrack_MapLine.get(0);


        // The emitter starts at the origin. The update handler moves it to the smoke marker every
        // frame.
        opponent1_emitter =
                new PointParticleEmitter(0,0 );

        opponent1_particle = new ParticleSystem(opponent1_emitter,30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/normal_engine/eng"+rand.nextInt(8)+".png", 50, 0));

        // This uses additive blending, so overlapping particles brighten each other.
        opponent1_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent1_particle.addParticleInitializer(new VelocityInitializer(0,0, 0, 0));
        opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        // Particles expire at 1.5 s while the scale runs over 4 s. So they only reach 1.2 + 0.6 ×
        // 1.5 / 4 = 1.425, and the fire particles reach 1.725.
        opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0f, 4f));
        opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent1_particle.addParticleModifier(new AlphaModifier(1, 0.0f, 0.5f, 1.5f));
        opponent1_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent1_particle.setZIndex(14);


        opponent1_engine_fire_emitter =
                new PointParticleEmitter(0,0 );

        opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter,50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 75, 0));
        opponent1_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,0, 0, 0));
        opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0f, 4f));
        opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0.0f, 0.5f, 1.5f));
        opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent1_engine_fire_particle.setZIndex(14);
        // Fire spawning starts off. The update handler turns it on only once speed reaches 7.2.
        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);



        /**The z-index of car has to be above the particles**/
        opponent1 = new mcqueen_racemap_animated_part_race3( mcqueen_game_commons.get_id(),
                15, point1.getX1()-30, point1.getY1()-30,

                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,
                        Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png",
                        61, 0, 1, 2, this),1,
                this, mcqueen_game_commons.gEngine, 60,120,
                1, 2, 30l, 1,
                true, 0, 0);



        opponent1.setRotation(INITIAL_ANGLE_RACECARS);
        // AndEngine refuses to attach an entity that already has a parent, so each entity is
        // detached before being attached to the scene below.
        opponent1.detachSelf();
        opponent1.setIgnoreUpdate(true);

        smoke_opponent1 = new mcqueen_racemap_animated_part_race3( mcqueen_game_commons.get_id(),
                10, 0, 0,

                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,
                        Designer_path + "trans_marker.png",
                        0, 0, 1, 1, this),1,
                this, mcqueen_game_commons.gEngine, 1,1,
                1, 1, 30l, 1,
                true, 0, 0);

        smoke_opponent1.detachSelf();
        smoke_opponent1.setIgnoreUpdate(true);

        /**Collision box**/
        collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
        collBox_opponent1 = new PixelPerfectSprite(point1.getX1()-30, point1.getY1()-30, collBox_opponent1_tx);
        // This uses the same 270 argument as the waypoint rotations, so the box heading matches
        // the car once waypoints start.
        collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(),opponent1_raceTrack_MapLine.get(1).getY1(),270,opponent1_raceTrack_MapLine.get(1).getX2(),opponent1_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent1.detachSelf();
        collBox_opponent1.setZIndex(0);

        DesignerScene.attachChild(opponent1);
        DesignerScene.attachChild(smoke_opponent1);

        DesignerScene.attachChild(collBox_opponent1);

        DesignerScene.sortChildren();

        // Path
        final mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent1_raceTrack_MapLine.size()+1);
        for (Line curr_Line : opponent1_raceTrack_MapLine) {
            opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }

        //get last point
        opponent_Path.to(point1.getX1(), point1.getY1());


        opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()*2,
                opponent_Path,
                null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

                    }

                    public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                        //ON EVENT POINT
                        //Face the car along the current line and flag a dangerous turn when the next line bends sharply
                            mcqueen_designer_AI.AI_action_trigger_op1 = true;

                                    // With size + 1 points the path has size waypoints, so each
                                    // waypoint index maps to exactly one opponent line.
                                    Line currentLine = opponent1_raceTrack_MapLine.get(pWaypointIndex);



                                    opponent1.setRotation( mcqueen_TrigonometryBasics.getTargetAngle( currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()) );
                                    collBox_opponent1.setRotation(  mcqueen_TrigonometryBasics.getTargetAngle( currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()) );

                                    mcqueen_designer_AI.DANGEROUS_TURN_OP1=false;

                                    if(pWaypointIndex < opponent1_raceTrack_MapLine.size()-1)
                                    {
                                        // A turn counts as dangerous when the angle between this
                                        // line and the next falls outside the 160 to 200 band.
                                        if (
                                            (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200)
                                            || (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160)
                                           ){ mcqueen_designer_AI.DANGEROUS_TURN_OP1=true;}
                                    }else
                                    {
                                        if (
                                                (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) > 200)
                                                        || (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) < 160)
                                          ){ mcqueen_designer_AI.DANGEROUS_TURN_OP1=true;}



                                    }

                            // The flag is raised only while rotation and danger are recomputed.
                            // The update handler skips its AI step while it is set.
                            mcqueen_designer_AI.AI_action_trigger_op1 = false;

                    }

                    public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                    }

                    public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
                        // This counts completed loops of the path. From the tenth one on the race
                        // ends with the lose banner, and the check still runs on every later lap.
                        lap_number_opponent1++;
                        if(lap_number_opponent1>=10)
                        {
                            // Alpha is set to 0 before showing so the fade starts from fully
                            // transparent.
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

                            // This guards against a missing player and against restarting a sound
                            // that is already playing.
                            if (lose!=null && !lose.isPlaying())
                            {
                                lose.start();
                            }

                        }




                    }
                },
                EaseLinear.getInstance());


        smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()*2,
                opponent_Path,
                null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                    public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

                    }

                    public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                    }

                    public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

                    }

                    public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {


                    }
                },
                EaseLinear.getInstance());

        opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
        opponent1.oAction_start_time = System.currentTimeMillis();
        smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));


        opponent1.registerUpdateHandler(new IUpdateHandler() {

            public void reset() {
            }

            public void onUpdate(final float pSecondsElapsed) {

                /**Move opponent1-middle to opponent1_drawCenter**/

                opponent1.setPosition(opponent1.getX() - opponent1.getWidth() * 0.5f, opponent1.getY() - opponent1.getHeight() * 0.5f);
                // Both emitters sit 11 units up and to the left of the smoke marker.
                opponent1_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11, smoke_opponent1.getY() - 11);
                /**Move collbox_opponent1-middle to opponent1-middle**/
                collBox_opponent1.setPosition(smoke_opponent1.getX() - opponent1.getWidth() * 0.5f, smoke_opponent1.getY() - opponent1.getHeight() * 0.5f);
                 opponent1_particle.setVisible(true);
                DesignerScene.sortChildren();

                // The AI reacts at most once every 100 ms
                if(mcqueen_designer_AI.opponent1_cTime<=System.currentTimeMillis())
                {

                if(!mcqueen_designer_AI.AI_action_trigger_op1) {
                    if (isRaceEnabled) {

                        //Decelerate before a dangerous turn, otherwise accelerate
                        if(mcqueen_designer_AI.opponent1_speed_inc>=4.5F && mcqueen_designer_AI.DANGEROUS_TURN_OP1)
                        {
                            mcqueen_designer_AI.opponent1_speed_inc -= 0.90F;
                            opponent1.stopAnimation(1);
                            opponent1_particle.setParticlesSpawnEnabled(false);

                        }else if(mcqueen_designer_AI.opponent1_speed_inc>=3F && mcqueen_designer_AI.opponent1_speed_inc<=9F)
                        {
                            if(mcqueen_designer_AI.opponent1_speed_inc<=9F) {
                                mcqueen_designer_AI.opponent1_speed_inc += 0.60F;
                            }else{
                                mcqueen_designer_AI.opponent1_speed_inc = 9F;
                            }
                            opponent1.stopAnimation(0);
                            opponent1_particle.setParticlesSpawnEnabled(true);

                        }else if(mcqueen_designer_AI.opponent1_speed_inc>=0F && mcqueen_designer_AI.opponent1_speed_inc<3F)
                        {
                            if(mcqueen_designer_AI.opponent1_speed_inc<=9F) {
                                mcqueen_designer_AI.opponent1_speed_inc += 0.40F;
                            }else{
                                mcqueen_designer_AI.opponent1_speed_inc = 9F;
                            }
                            opponent1.stopAnimation(0);
                            opponent1_particle.setParticlesSpawnEnabled(true);
                            Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
                        }

                        // Speed is floored at 1. A negative value matches none of the bands above
                        // and is lifted here.
                        if(mcqueen_designer_AI.opponent1_speed_inc<1)
                        {
                            mcqueen_designer_AI.opponent1_speed_inc = 1;
                        }
                        // Both modifiers share the path and always get the same speed. This keeps
                        // the smoke marker level with the car, and with it the emitters and
                        // collision box that follow the marker.
                        opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
                        smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
                    }

                    /**FIRE EFFECTS BEGIN**/
                    if(mcqueen_designer_AI.opponent1_speed_inc>=7.2f  ) {
                        opponent1_engine_fire_particle.setVisible(true);
                        opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);

                    }else
                    {
                        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
                            opponent1_particle.setVisible(true);

                    }
                    /**FIRE EFFECTS END**/

                }


                    // The next AI step is scheduled 100 ms ahead, and only after a step has run.
                    mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis()+100l;
                     }
            }
        });
    }


}
