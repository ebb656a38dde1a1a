package com.caltetec.designergame.racemap;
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
 * Race map activity. The police car: building its chase path from the track
 * lines, creating its particle effects and sprites, attaching them to the
 * scene, and wiring the path and update logic that drive the chase.
 */
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {


    private Random rand;

    public int LEVEL_RACE = 3;
    public Scene DesignerScene;
    public BitmapTextureAtlas Designer_Cars_textureatlas;
    public BitmapTextureAtlas Designer_Animations_textureatlas2;

    public String Designer_path;


    //--------------------------------------------------------------------------
    //McQueen Progress Game Cars
    //--------------------------------------------------------------------------


    public volatile PixelPerfectSprite collBox_police;
    public volatile PixelPerfectTextureRegion collBox_police_tx;
    public volatile mcqueen_racemap_animated_part_race3 police;
    public volatile mcqueen_BezierCustomPathModifier police_cPM;
    public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
    public volatile mcqueen_racemap_animated_part_race3 smoke_police;
    public volatile mcqueen_racemap_animated_part_race3 police_standalone;

    //--------------------------------------------------------------------------
    //McQueen Progress Game Particles
    //--------------------------------------------------------------------------
    public volatile PointParticleEmitter police_emitter;
    public volatile ParticleSystem police_particle;
    public volatile PointParticleEmitter police_engine_fire_emitter;
    public volatile ParticleSystem police_engine_fire_particle;


    //--------------------------------------------------------------------------
    //McQueen Progress Game Boolean Stats
    //--------------------------------------------------------------------------
    public volatile  boolean isRaceEnabled = false;
    public volatile  boolean isPoliceEnabled = false;
    public volatile int IS_MCQUEEN_POLICE_WARNED = 0;
    public volatile int lap_number_police;

    //--------------------------------------------------------------------------
    //McQueen Sounds
    //--------------------------------------------------------------------------
    public volatile mcqueen_game_mediaplayerEx police_chase_sound;


    public ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();







    /**
     * Builds the police chase from the track outline: a closed loop of green lines offset 1 unit
     * from the track, particles, sprites, a looping path and throttled speed logic. DesignerScene,
     * both atlases, Designer_path and rand must be set before the call. The track needs at least
     * two lines, because the second green line is read for the start rotation.
     */
    public void create_police(ArrayList<Line> track_tosplit_raceTrack_MapLine, Line startLine)
    {

        ArrayList<Line> police_raceTrack_MapLine=new ArrayList<Line>();
        // This local hides the field of the same name, so the field list is not filled here.
        ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();
        float startX_red = 0;
        float startY_red = 0;
        float endX_red = 0;
        float endY_red = 0;
        float INITIAL_DOWN_X = 0;
        float INITIAL_DOWN_Y = 0;

        //--------------------------------------------------------------------------------
        //---SPLIT MAIN TRACK IN TWO CHUNKS,START FROM CERTAIN LINE---
        //--------------------------------------------------------------------------------
        boolean cut_trigger=false;
        for (Line curr_Line : track_tosplit_raceTrack_MapLine) {

            // Lines are matched by identity. This pass copies startLine and everything after it,
            // and the next pass copies everything before it, so the result is the same loop
            // rotated to begin at startLine. If startLine is absent, this pass copies nothing and
            // the next copies the whole list in its original order.
            if(curr_Line==startLine) {
                cut_trigger = true;
            }

            if(cut_trigger){
                track_raceTrack_MapLine.add(curr_Line);
            }
        }


        cut_trigger=false;
        for (Line curr_Line : track_tosplit_raceTrack_MapLine) {

            if(curr_Line==startLine) {
                break;
            }

            if(!cut_trigger){
                track_raceTrack_MapLine.add(curr_Line);
            }
        }


        //--------------------------------------------------------------------------------
        //---REDRAW A NEW TRACK  AND CONVERT THEM TO AN ARRAYLIST OF POINTS (GREEN LINE)---
        //--------------------------------------------------------------------------------

        for (Line currLine : track_raceTrack_MapLine) {

            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");

            double _angle = mcqueen_TrigonometryBasics.getTargetAngle(currLine.getX1(), currLine.getY1(), 0, currLine.getX2(), currLine.getY2());

            float x1 = currLine.getX1();
            float y1 = currLine.getY1();
            float x2 = currLine.getX2();
            float y2 = currLine.getY2();

            // Equal coordinates are nudged by 1 so the slope below avoids a zero numerator or
            // denominator on straight horizontal or vertical lines. The checks run in this order,
            // and each sees the nudges made before it.
            if(x1==x2) {x2+=1;}
            if(y1==y2) {y2+=1;}
            if(x1==y1) {y1+=1;}
            if(x2==y2) {y2+=1;}
            if(x1==y2) {y2+=1;}
            if(x2==y1) {y1+=1;}

            double slopi;
            double D;
            double m;
            double sc = 1.0d;


            if (_angle < 0) {

                // m is -dx/dy of the segment, so (1, m)/D is a unit vector perpendicular to it,
                // and the start point moves sideways by sc = 1 unit. The sign of the angle picks
                // the side. Example: (2,5)->(6,8) gives m = -4/3, D = 5/3 and offset (0.6, -0.8).
                m = (x2 - x1) / (y1 - y2);
                D = Math.sqrt(1 + Math.pow(m, 2));
                slopi = (sc / D);
                x1 = (float) (x1 + slopi);
                y1 = (float) (y1 + slopi * m);

                Log.d(mcqueen_game_commons.cTag, "Data x :" + m);
            } else {

                m = (x2 - x1) / (y1 - y2);
                D = Math.sqrt(1 + Math.pow(m, 2));
                slopi = (sc / D);
                x1 = (float) (x1 - slopi);
                y1 = (float) (y1 - slopi * m);

                Log.d(mcqueen_game_commons.cTag, "Data x :" + m);
            }

            // Only each line's start point is used. The first start seeds the chain, and every
            // later one ends a green line drawn from the previous point.
            if(track_raceTrack_MapLine.indexOf(currLine)==0){

                startX_red  = x1;
                startY_red  = y1;
                INITIAL_DOWN_X = x1;
                INITIAL_DOWN_Y = y1;

            } else {
                endX_red = x1;
                endY_red = y1;

                Line Police_LinePath = new Line(startX_red, startY_red, endX_red, endY_red);
                Police_LinePath.setLineWidth(1.0f);
                Police_LinePath.setColor(0, 255, 0);
                Police_LinePath.setZIndex(15);
                police_raceTrack_MapLine.add(Police_LinePath);

                startX_red = endX_red;
                startY_red = endY_red;
            }

        }

//--------------------------------------------------------------------------------
//===close path===
//--------------------------------------------------------------------------------

        Line Police_LinePath = new Line(endX_red, endY_red, INITIAL_DOWN_X, INITIAL_DOWN_Y);
        // The closing line joins the last shifted point back to the first, so the green lines form
        // a loop. With a single track line it starts from (0,0).
        Police_LinePath.setLineWidth(1.0f);
        Police_LinePath.setColor(0, 255, 0);
        Police_LinePath.setZIndex(15);
        police_raceTrack_MapLine.add(Police_LinePath);


        Line firstLine =police_raceTrack_MapLine.get(0);
        //--------------------------------------------------------------------------------
//---PARTICLES---
//--------------------------------------------------------------------------------
        police_emitter = new PointParticleEmitter(0, 0);
        // rand.nextInt(8) picks one of eng0 to eng7, so each build may use a different texture.
        police_particle = new ParticleSystem(police_emitter, 30.0f, 40.0f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path+ "fx/fast_engine/eng"+ rand.nextInt(8) +".png", 100, 0));
        // GL_SRC_ALPHA with GL_ONE is additive blending, so overlapping particles brighten.
        police_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_particle.addParticleInitializer(new AccelerationInitializer(1,1));
        police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        // Scale runs from 1.2 to 1.8 over 4 s, but particles expire at 1.5 s, reaching about 1.43
        // (1.2 + 0.6 × 1.5 / 4).
        police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
        police_particle.addParticleModifier(new ExpireModifier(1.5f));
        // Fades from 1 to 0 between 0.5 s and 1.5 s, finishing as the particle expires.
        police_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        police_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        police_particle.setZIndex(14);


        police_engine_fire_emitter = new PointParticleEmitter(0, 0);
        police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50.0f, 80.0f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path+ "fx/special_engines/eng"+rand.nextInt(8)+".png", 125, 0));
        police_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1,1));
        police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
        police_engine_fire_particle.setZIndex(14);
        // Fire starts off, and the update handler turns it on at speed 7.2 or more.
        police_engine_fire_particle.setParticlesSpawnEnabled(false);



//--------------------------------------------------------------------------------
//---SPRITES---
//--------------------------------------------------------------------------------


        String police_file = "police"+rand.nextInt(4)+".png";
        //STANDALONE POLICE
        police_standalone = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, 355, 419, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0,150, 9, 1, this), 1, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 200, 1, false, 2, 7);
        police_standalone.setRotation(45);
        police_standalone.detachSelf();


        // Uses the same random police file as the standalone car. The car starts 30 units up and
        // left of the first offset point, hidden and ignoring updates, so its modifier and handler
        // do not run until ignoreUpdate is cleared.
        police = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0,150, 9, 1, this), 1, this, mcqueen_game_commons.gEngine, 540, 60, 9, 1, 100, 1, true,2,3);
        // The rotation comes from the second green line with the 270 offset. get(1) needs at least
        // two green lines.
        police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
        police.setVisible(false);
        police.setIgnoreUpdate(true);
        police.detachSelf();

        smoke_police = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0,0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true,0,0);
        smoke_police.detachSelf();
        smoke_police.setIgnoreUpdate(true);

        collBox_police_tx = PixelPerfectTextureRegionFactory.createFromAsset( Designer_Cars_textureatlas, this,Designer_path+ "collbox.png", 181, 0);
        collBox_police = new PixelPerfectSprite(firstLine.getX1()-30,firstLine.getY1()-30 , collBox_police_tx);
        collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
        collBox_police.setZIndex(0);
        collBox_police.detachSelf();

        police_emitter.setCenter(police.getX() - 11, police.getY() - 11);
        police_engine_fire_emitter.setCenter(police.getX() - 11, police.getY() - 11);

//--------------------------------------------------------------------------------
//---ATTACHING OBJECTS TO SCENE
//--------------------------------------------------------------------------------
        DesignerScene.attachChild(police_particle);
        police_particle.setVisible(false);
        DesignerScene.attachChild(police_engine_fire_particle);
        police_engine_fire_particle.setVisible(false);
        DesignerScene.attachChild(police_standalone);
        DesignerScene.attachChild(police);
        DesignerScene.attachChild(smoke_police);
        DesignerScene.attachChild(collBox_police);

        // zIndex changes take effect only once sortChildren runs.
        DesignerScene.sortChildren();

//--------------------------------------------------------------------------------
//---POLICE MODIFIER
//--------------------------------------------------------------------------------

        mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size()+1);
        for (Line curr_Line : police_raceTrack_MapLine) {

            police_Path.to(curr_Line.getX1(),curr_Line.getY1());

        }
        police_Path.to(firstLine.getX1(),firstLine.getY1());

        final EaseLinear ease = EaseLinear.getInstance();

        // Both modifiers share the same path and length, and they get the same speed modifier
        // together, so police and smoke move in step. The emitters and the collision box follow
        // smoke_police.
        police_cPM =new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) {

            }

            @Override
            public void onPathWaypointStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) {

                // Held true while the rotation and turn check run. The update handler skips speed
                // changes while it is set.
                mcqueen_designer_AI.AI_action_trigger_police=true;


                // Waypoint i starts green line i, since the path has one more point than there are
                // lines.
                Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);
                police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));

                collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
                mcqueen_designer_AI.DANGEROUS_TURN_POLICE=false;
                if (pWaypointIndex < police_raceTrack_MapLine.size()-1){

                    if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex+1))>200.0 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex+1))<160.0) {
                        mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;
                    }

                } else if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0))>200.0 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(0))<160.0) {
                    mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;
                }

                mcqueen_designer_AI.AI_action_trigger_police=false;
            }

            @Override
            public void onPathWaypointFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) {

            }
            @Override
            public void onPathFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) {


                // LoopEntityModifier restarts the path, so this runs once per lap. After the
                // second lap the chase stops and is hidden, the standalone car is shown, speed
                // returns to 1 and the counter starts again from 0.
                lap_number_police++;

                if(lap_number_police >= 2){

                    //RESET VALUES
                    lap_number_police=0;
                    IS_MCQUEEN_POLICE_WARNED = 1;
                    isPoliceEnabled=false;
                    police.setIgnoreUpdate(true);
                    smoke_police.setIgnoreUpdate(true);
                    collBox_police.setIgnoreUpdate(true);
                    police_particle.setParticlesSpawnEnabled(false);
                    police_engine_fire_particle.setParticlesSpawnEnabled(false);

                    police_particle.setVisible(false);
                    police_engine_fire_particle.setVisible(false);
                    police.setVisible(false);
                    police_standalone.setVisible(true);
                    mcqueen_designer_AI.police_speed_inc = 1.0f;

                    police.oThis_object_animate_now=false;


                    // The sound may not exist yet, and only a playing sound is paused.
                    if(police_chase_sound!=null){

                        if(police_chase_sound.isPlaying()){
                            police_chase_sound.pause();
                        }

                    }
                }



            }

        }, ease);


        //SMOKE POLICE MODIFIER
        smoke_police_cPM =new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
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
        }, ease);




//MODIFIERS
        police.registerEntityModifier(new LoopEntityModifier(police_cPM));
        police.oAction_start_time= System.currentTimeMillis();
        smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));

//HANDLERS
        police.registerUpdateHandler(new IUpdateHandler() {
            public void onUpdate(final float pSecondsElapsed) {

                // Moves the sprite up and left by half its size from where the path modifier put
                // it, centring it on the path. This relies on the modifier writing a fresh
                // position each frame, or the offset would add up.
                police.setPosition(police.getX() - police.getWidth() * 0.5f,police.getY() - police.getHeight() * 0.5f);
                // The emitters sit 11 units up and left of the smoke marker, which runs the same
                // path.
                police_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);
                police_engine_fire_emitter.setCenter(smoke_police.getX() - 11, smoke_police.getY() - 11);
                collBox_police.setPosition(smoke_police.getX()-(police.getWidth() * 0.5f),smoke_police.getY()-(police.getHeight() * 0.5f));
                police_particle.setVisible(true);

                // Sorts the scene's children on every frame.
                DesignerScene.sortChildren();

                //------------------------------------------------------------------------------------------------
                //POLICE--------------------------------------------------------------------------------------------------
                //------------------------------------------------------------------------------------------------

                if (mcqueen_designer_AI.police_cTime <= System.currentTimeMillis()) {



                    if(!mcqueen_designer_AI.AI_action_trigger_police) {

                        //--------------------------------------

//-----if (POLICE (AND NORMAL) SPEED OVER 4.5,AND IS IN A DANGEROUS TURN->SLOW DOWN OF 0.9f----------
                        if(isRaceEnabled) {
                            //SMART SLOWING LOGIC
                            if (mcqueen_designer_AI.police_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_POLICE) {

                                // At 4.5 or more in a dangerous turn, brake by 0.9 and stop the
                                // smoke. Below 4.5, a dangerous turn falls through to the
                                // accelerating branches.
                                mcqueen_designer_AI.police_speed_inc -= 0.9f;
                                police_particle.setParticlesSpawnEnabled(false);

                            } else if (mcqueen_designer_AI.police_speed_inc >= 3.0f && mcqueen_designer_AI.police_speed_inc <= 9.0f) {

                                if (mcqueen_designer_AI.police_speed_inc <= 9.0f) {
                                    // From 3 to 9 add 0.7, so the highest reachable value is 9.7
                                    // (9.0 + 0.7). Above 9, only dangerous-turn braking changes
                                    // the speed.
                                    mcqueen_designer_AI.police_speed_inc += 0.7f;
                                } else { mcqueen_designer_AI.police_speed_inc = 9.0f;}

                                police_particle.setParticlesSpawnEnabled(true);

                            } else if (mcqueen_designer_AI.police_speed_inc >= 0.0f && mcqueen_designer_AI.police_speed_inc < 3.0f) {

                                if (mcqueen_designer_AI.police_speed_inc <= 9.0f) {
                                    // Ramp up from the 1.0 floor: 1.0, 1.5, 2.0, 2.5, 3.0, then
                                    // 3.7 and 4.4 on the next branch.
                                    mcqueen_designer_AI.police_speed_inc += 0.5f;
                                } else { mcqueen_designer_AI.police_speed_inc = 9.0f;}

                                police_particle.setParticlesSpawnEnabled(true);
                                Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");

                            }

                            //POLICE MIN SPEED LIMIT
                            if (mcqueen_designer_AI.police_speed_inc < 1.0f) {
                                // Catches values below 1, including negative ones that no branch
                                // above handles.
                                mcqueen_designer_AI.police_speed_inc = 1.0f;
                            }

                            // Speed reaches the path modifiers only while isRaceEnabled. The fire
                            // effect below is updated either way.
                            police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
                            smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
                            //--------------------------------------
                        }

                        // Fire particles spawn from 7.2 upward. Below that they stop spawning but
                        // are not hidden, and the smoke system is made visible.
                        if (mcqueen_designer_AI.police_speed_inc >= 7.2f) {
                            police_engine_fire_particle.setVisible(true);
                            police_engine_fire_particle.setParticlesSpawnEnabled(true);

                        } else {
                            police_engine_fire_particle.setParticlesSpawnEnabled(false);
                            police_particle.setVisible(true);

                        }

                    }




                    // Rescheduling 100 ms ahead means the speed logic runs at most about ten times
                    // a second, whatever the frame rate. The time advances even when the AI flag
                    // skipped the logic.
                    mcqueen_designer_AI.police_cTime = System.currentTimeMillis()+100;




                }// end police cTime



            }

            public void reset() {
            }
        });
    }










}
