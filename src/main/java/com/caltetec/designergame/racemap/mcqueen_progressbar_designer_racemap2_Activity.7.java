package com.caltetec.designergame.racemap;
import android.util.DisplayMetrics;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.engine.mcqueen_IAsyncCallback;
import com.caltetec.loading.mcqueen_loading_progressbar;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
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
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Race map screen for level LEVEL_RACE. It shows LoadScene while resources load, then
 * DesignerScene, where a boat laps an offset copy of the track.
 */
public class mcqueen_progressbar_designer_racemap2_Activity extends LayoutGameActivity
                                                    implements mcqueen_racemap_button.OnClickListener,
                                                    ScrollDetector.IScrollDetectorListener,
                                                    Scene.IOnSceneTouchListener{

	public Scene LoadScene,DesignerScene;
    private Music mMusic;
	private ZoomCamera mCamera;
	public Sprite lbackground;
	
	public int LEVEL_RACE = 2;

	public volatile mcqueen_racemap_animated_part_race2 extra,smoke_extra;
    public volatile mcqueen_BezierCustomPathModifier  extra_cPM;
    public volatile ParticleSystem extra_particle;
    public volatile PointParticleEmitter extra_emitter;

    public volatile mcqueen_racemap_animated_part_race2 mcqueen_target;
    public volatile mcqueen_BezierCustomPathModifier smoke_extra_cPM;
    public volatile ParticleSystem mcqueen_particle,mcqueen_engine_fire_particle;
    public volatile ParticleSystem opponent1_particle,opponent1_engine_fire_particle;
    public volatile ParticleSystem opponent2_particle,opponent2_engine_fire_particle;
    public volatile ParticleSystem police_particle,police_engine_fire_particle;

    public volatile Sound mc_queen_engine_sound;

    public volatile boolean isPoliceEnabled = false;
    public volatile mcqueen_game_mediaplayerEx police_chase_sound;

    public BitmapTextureAtlas Designer_Cars_textureatlas,Designer_Animations_textureatlas2;
    public String Loading_path,Designer_path;
   
    /**
     * Builds a loop offset 3 units beside the given track lines, a boat sprite that laps it, and a
     * particle trail that follows a hidden marker on the same path. Needs at least two lines,
     * because get(1) below throws otherwise.
     */
    public void create_extraElement(ArrayList<Line> temp_extra_raceTrack_MapLine){

        final ArrayList<Line> internal_extra_raceTrack_MapLine = new ArrayList<Line>();
        double extra_x,extra_y;
        float extra_x_firstpoint = 0,extra_y_firstpoint = 0,
                extra_x_nexpoint = 0,extra_y_nexpoint = 0,
                extra_x_start = 0,extra_y_start=0;

        for (Line curr_Line : temp_extra_raceTrack_MapLine) {
            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            float angle =  mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),0,
                    curr_Line.getX2(),curr_Line.getY2());

            float x1 = curr_Line.getX1();
            float y1 = curr_Line.getY1();
            float x2 = curr_Line.getX2();
            float y2 = curr_Line.getY2();
            // prevent(avoid) division by 0
            if (x1 == x2) {
                x2 += 1.0f;
            }
            // If y1 equals y2, the denominator y1 - y2 below would be zero. These nudges change
            // only the local copies, so curr_Line and the logged source values stay untouched.
            if (y1 == y2) {
                y2 += 1.0f;
            }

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
            Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

            // The sign of the angle picks which side of the segment the offset point lands on, and
            // the else branch mirrors it. The angle comes from the unnudged endpoints.
            if (angle < 0) {
                // Offset point 3 units to the side of the segment start: (1, x) is perpendicular
                // to the segment and is scaled to length 3. For (10,20)->(14,17), x = 4/3 and
                // sqrt(1 + 16/9) = 5/3, so the point is (10 + 1.8, 20 + 2.4) = (11.8, 22.4).
                double x = ((x2 - x1) / ((y1 - y2)));

                extra_x = x1 + 3 / Math.sqrt(1 + Math.pow(x, 2));
                extra_y = y1 + 3 * x / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
            } else {
                double x = ((x2 - x1) / ((y1 - y2)));
                extra_x = x1 - 3 / Math.sqrt(1 + Math.pow(x, 2));
                extra_y = y1 - 3 * x / Math.sqrt(1 + Math.pow(x, 2));
                Log.d(mcqueen_game_commons.cTag, "Data x :" + x);

            }

            // The first line only seeds the chain and emits no Line. Its offset point becomes both
            // the running start and the closing target. indexOf returns the first equal entry and
            // rescans the list on every pass.
            if (temp_extra_raceTrack_MapLine.indexOf(curr_Line) == 0) {

                extra_x_firstpoint = (float) extra_x;
                extra_y_firstpoint = (float) extra_y;

                extra_x_start =  (float) extra_x;
                extra_y_start = (float) extra_y;

                continue;
            } else {
                // Each emitted segment runs from the previous line's offset point to this one. So
                // n input lines give n - 1 segments here, plus the closing one below.
                extra_x_nexpoint = (float) extra_x;
                extra_y_nexpoint = (float) extra_y;
            }
            // create Line
            final Line extra_LinePath = new Line(extra_x_firstpoint, extra_y_firstpoint,
                    extra_x_nexpoint, extra_y_nexpoint);

            extra_LinePath.setLineWidth(1.0f);
            extra_LinePath.setColor(255.0f, 0, 0);
            extra_LinePath.setZIndex(15);
            // add the extra line path to the extra raceTrack_MapLine
            internal_extra_raceTrack_MapLine.add(extra_LinePath);

            // set the current nexpoint as the first point to create the next line
            extra_x_firstpoint = extra_x_nexpoint;
            extra_y_firstpoint = extra_y_nexpoint;
        }

        // create the final line to close the shape
        final Line extra_LinePath = new Line(extra_x_nexpoint, extra_y_nexpoint,extra_x_start,extra_y_start);

        extra_LinePath.setLineWidth(1.0f);
        extra_LinePath.setColor(255.0f, 255.0f, 255.0f);
        extra_LinePath.setZIndex(15);

        // add the extra line path to the extra raceTrack_MapLine
        internal_extra_raceTrack_MapLine.add(extra_LinePath);


        // create the extra element
        Line firstLine = internal_extra_raceTrack_MapLine.get(0);

        extra = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(),
                12,
                firstLine.getX1() - 30, firstLine.getY1() - 30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE +"/boat.png",100,600,1,1,this),
                1,this,
                mcqueen_game_commons.gEngine,
                60,
                60,1,1,30,1,true,0,0
        );

        // set the extra rotation to the second Line
        extra.setRotation(
                mcqueen_TrigonometryBasics.getTargetAngle(internal_extra_raceTrack_MapLine.get(1).getX1(),internal_extra_raceTrack_MapLine.get(1).getY1(),270,
                        internal_extra_raceTrack_MapLine.get(1).getX2(),internal_extra_raceTrack_MapLine.get(1).getY2()));

        // Detaching first ensures the entity has no earlier parent when it is attached to
        // DesignerScene.
        extra.detachSelf();

        extra.setZIndex(12);

        DesignerScene.attachChild(extra);


        extra_emitter = new PointParticleEmitter(0,0);
        extra_particle = new ParticleSystem(extra_emitter,
                30,40,200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,Designer_path + "fx/fast_engine/boateng0.png", 200, 0)
        );

        // GL_SRC_ALPHA with GL_ONE blends additively, so overlapping particles brighten each
        // other.
        extra_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        extra_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        extra_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        extra_particle.addParticleInitializer(new RotationInitializer(0, 360));
        extra_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

        // Particles expire at 1.5 s, well before this 4 s scale ramp ends. At expiry the scale is
        // 1.2 + 0.6 × 1.5 / 4 = 1.425.
        extra_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));

        extra_particle.addParticleModifier(new ExpireModifier(1.5f));
        // Fades a particle from opaque to transparent between 0.5 s and its 1.5 s expiry.
        extra_particle.addParticleModifier(new AlphaModifier(1.0f,0.0f, 0.5f, 1.5f));
        extra_particle.addParticleModifier(new AlphaModifier(0.0f,1.0f,1.5f, 1.5f));


        extra_particle.setZIndex(11);
        DesignerScene.attachChild(extra_particle);



        // create a transparent marker whose position the particle emitter follows along the Bezier course
       smoke_extra = new mcqueen_racemap_animated_part_race2
                (mcqueen_game_commons.get_id(),
                9,
                0,0, // x, y
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
                        Designer_path + "trans_marker.png"
                        ,0,0,1,1,this),
                1,
                this,
                mcqueen_game_commons.gEngine,
                1,1,
                1,
                1,
                30,1,
                true,
                0,
                0);

        smoke_extra.detachSelf();

        DesignerScene.attachChild(smoke_extra);

        // There is one point per segment start plus a final point back at the first line's start,
        // hence size()+1. The last point closes the course into a loop.
        mcqueen_BezierPathModifier.BezierPath extra_Path =  new mcqueen_BezierPathModifier.BezierPath(internal_extra_raceTrack_MapLine.size()+1);

        for (Line curr_Line : internal_extra_raceTrack_MapLine) {
            extra_Path.to((curr_Line.getX1()),( curr_Line.getY1()));
        }

        extra_Path.to(firstLine.getX1(), firstLine.getY1());

        // The duration argument grows by 2 per segment. Waypoint indexes reach the listener as
        // indexes into internal_extra_raceTrack_MapLine, so path points and lines must stay
        // one-to-one.
        extra_cPM = new mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size()*2,extra_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
            @Override
            public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
                // flag the AI while the current turn is being evaluated
                mcqueen_designer_AI.AI_action_trigger_extra = true;

                Line currentLine = internal_extra_raceTrack_MapLine.get(pWaypointIndex);

                // set extra correct rotation according to currentLine
                extra.setRotation(
                        mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,
                                currentLine.getX2(),currentLine.getY2()));

                // Reset first so a previous waypoint's result never carries over.
                mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = false;
                if (pWaypointIndex < internal_extra_raceTrack_MapLine.size()-1) {
                    // A turn counts as dangerous when the angle between this line and the next
                    // falls outside 160 to 200, that is, more than 20 off 180.
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200 ||
                            mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160) {
                        mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = true;
                    }
                }else{
                    if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(0)) > 200 ||
                            mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra_raceTrack_MapLine.get(0)) < 160) {
                        mcqueen_designer_AI.DANGEROUS_TURN_EXTRA = true;
                    }
                }
                mcqueen_designer_AI.AI_action_trigger_extra = false;

            }

            @Override
            public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
            }
        },EaseLinear.getInstance());

        // Uses the same path and duration as extra_cPM, so the hidden marker and the boat move in
        // step. Both repeat through LoopEntityModifier.
        smoke_extra_cPM = new  mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size()*2,extra_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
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
        },EaseLinear.getInstance());


        extra.registerEntityModifier(new LoopEntityModifier(extra_cPM));
        extra.oAction_start_time = System.currentTimeMillis();

        smoke_extra.registerEntityModifier(new LoopEntityModifier(smoke_extra_cPM));

        extra.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(float pSecondsElapsed) {

                // Shifts the boat by half its size on every frame. It only stays in place because
                // the path modifier sets the position again each frame; otherwise the shift would
                // accumulate.
                extra.setPosition(
                        extra.getX() - extra.getWidth() * 0.5f,
                        extra.getY() - extra.getHeight() * 0.5f
                );


                // The trail emitter follows the hidden marker, offset by 11 on each axis.
                extra_emitter.setCenter(
                        smoke_extra.getX() - 11,
                        smoke_extra.getY() - 11
                );

                extra_particle.setVisible(true);

                DesignerScene.sortChildren();
            }

            @Override
            public void reset() {

            }
        });

    }



    public int getRandomElement(int[] array)
    {
        //Call random function
        Random generator = new Random();
        // nextInt throws IllegalArgumentException for an empty array. A new Random is created on
        // every call.
        int rnd = generator.nextInt(array.length);

        return array[rnd];
    }

    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.ads_adMob;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    public Engine onLoadEngine() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // force the camera dimensions independent on device screen size
        mcqueen_game_commons.cCamera_width = 1024;
        mcqueen_game_commons.cCamera_height = 600;

        // The centre of the 1024x600 world is (512, 300).
        mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width / 2;
        mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height / 2;


        mCamera = new ZoomCamera( 0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height );


        // restrict the camera to the camera dimensions
        mCamera.setBounds(
                0,
                mcqueen_game_commons.cCamera_width,
                0,
                mcqueen_game_commons.cCamera_height
        );
        // The bounds match the camera size, so the camera cannot move past the 1024x600 world.
        mCamera.setBoundsEnabled(true);


        EngineOptions engineOptions = new EngineOptions(true, 	EngineOptions.ScreenOrientation.LANDSCAPE,
                // the game is rendered at mcqueen_game_commons.cCamera_width x mcqueen_game_commons.cCamera_height
                // and stretched to fill the device screen.
                new FillResolutionPolicy(), mCamera);


        // enable sounds
        engineOptions.setNeedsMusic(true).setNeedsSound(true);


        return new Engine(engineOptions);


    }
    @Override
    public void onLoadResources() {
        // These globals are set before any loading so that shared helpers can reach the engine and
        // this activity.
        mcqueen_game_commons.gEngine = this.mEngine;
        mcqueen_game_commons.gActivity = this;

        mcqueen_designer_AI.designer_Engine = mEngine;
        mcqueen_designer_AI.designer_Context = this;

        // Loading screen specific images, fonts, etc...
        mcqueen_game_commons.Loading_background =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this,Loading_path+"loading_background_2.jpg", 0, 0);
        // Places the progress bar at (462, 230) in the 1024x600 camera. The background, bar and
        // text regions share Loading_textureatlas at y 0, 641 and 740, so their areas must not
        // overlap.
        mcqueen_game_commons.Loading_progress_bar =  new mcqueen_loading_progressbar(mcqueen_game_commons.screen_center_point_X-50,mcqueen_game_commons.screen_center_point_Y-70 ,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion( mcqueen_game_commons.Loading_textureatlas,
                        Loading_path+"loading_progress.png",0, 641,1, 1, this), this, 1,
                mEngine, 100, 100, 1, 1, false);
        mcqueen_game_commons.Loading_text =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this,Loading_path+"loading_text.png", 0, 740);

        // Textures are loaded only after every region on the atlas has been defined.
        mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);

    }

    @Override
    public Scene onLoadScene() {
        mEngine.registerUpdateHandler(new FPSLogger());

        LoadScene = new Scene(1);
        DesignerScene = new Scene(1);

        /* Setup the Loading background. */
        LoadScene.setBackgroundEnabled(false);
        mcqueen_game_commons.Loading_background.setTextureRegionBufferManaged(false);

        lbackground = new Sprite(0, 0, mcqueen_game_commons.Loading_background) {
            @Override
            protected void onInitDraw(final GL10 pGL) {
                super.onInitDraw(pGL);
                GLHelper.enableTextures(pGL);
                GLHelper.enableTexCoordArray(pGL);
                GLHelper.enableDither(pGL);
            }
        };
        lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(lbackground));

        lbackground.detachSelf();

        LoadScene.attachChild(lbackground);

        // The loading text sits 102 below the bar, at y 332.
        LoadScene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(), mcqueen_game_commons.Loading_progress_bar.getY() + 102, mcqueen_game_commons.Loading_text));
        mcqueen_game_commons.Loading_progress_bar.detachSelf();
        LoadScene.attachChild(mcqueen_game_commons.Loading_progress_bar);

        // workToDo runs load_resources_scene, and onComplete removes the bar and switches to
        // DesignerScene. LoadScene is returned and shown until then.
        mcqueen_IAsyncCallback callback = new mcqueen_IAsyncCallback(){

            @Override
            public void workToDo() {
                load_resources_scene();
            }

            @Override
            public void onComplete() {
                unload_loadingscene();
                mEngine.setScene(DesignerScene);
            }

        };

        mcqueen_AsyncTaskLoader   Async_task = new mcqueen_AsyncTaskLoader();
        Async_task.execute(callback);


        return LoadScene;
    }
    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onPause(){
        Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
        super.onPause();

        // The catch covers the whole block, so a null mMusic or mc_queen_engine_sound also skips
        // every pause after it.
        try {
            mMusic.pause();
            mc_queen_engine_sound.pause();
            if (police_chase_sound!=null) {
                if (police_chase_sound.isPlaying()) {
                    police_chase_sound.pause();
                }
            }
        } catch (NullPointerException ignored) {
        }

    }

    @Override
    public void onResume() {
        Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");

        super.onResume();


        try {
            if (mMusic != null) {
                mMusic.resume();
            }
            if (mc_queen_engine_sound != null) {
                mc_queen_engine_sound.resume();
            }

            // The police chase sound restarts only while the chase is enabled.
            if (police_chase_sound!=null && isPoliceEnabled) {
                police_chase_sound.start();

            }
        } catch (IllegalStateException ignored) {
        }
    }

  /**
   * Hides the player marker and every particle system and stops them spawning. Every one of these
   * fields must be non-null, or this throws.
   */
  public void Disable_all_elements(){

       mcqueen_target.setVisible(false);
       mcqueen_particle.setVisible(false);
       mcqueen_particle.setParticlesSpawnEnabled(false);
       mcqueen_engine_fire_particle.setVisible(false);
       mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);

       opponent1_particle.setVisible(false);
       opponent1_particle.setParticlesSpawnEnabled(false);
       opponent1_engine_fire_particle.setVisible(false);
       opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);

       opponent2_particle.setVisible(false);
       opponent2_particle.setParticlesSpawnEnabled(false);

       opponent2_engine_fire_particle.setVisible(false);
       opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

       police_particle.setVisible(false);
       police_particle.setParticlesSpawnEnabled(false);

       police_engine_fire_particle.setVisible(false);
       police_engine_fire_particle.setParticlesSpawnEnabled(false);

   }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mMusic != null) {
                mMusic.release();
            }
        } catch (NullPointerException | IllegalStateException ignored) {}
        Log.d("+++ON DESTROY", "+++ON DESTROY");
    }

    private void unload_loadingscene(){
        // Detaching on the update thread keeps the scene graph from changing while the engine
        // walks it.
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // detach loading scene entities.
                mcqueen_game_commons.Loading_progress_bar.detachSelf();
            }
        });
    }


}
