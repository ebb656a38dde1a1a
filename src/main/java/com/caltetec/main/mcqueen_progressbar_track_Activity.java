/*
 * Shows a track-selection screen built on AndEngine. The screen has a landscape 1024x600 camera
 * and starts with a loading scene holding a progress bar. It then switches to a scene with a
 * background, six track buttons, a hidden banner and three randomly moving animal sprite chains.
 * Startup follows the engine's order: onLoadEngine sets the camera size in the shared game
 * commons, onLoadResources loads the loading-screen textures, and onLoadScene returns the loading
 * scene while an async loader runs load_resources_scene. When that work ends, the progress bar is
 * removed on the update thread and BattleScene becomes the active scene. Music starts at the end
 * of loading and follows pause, resume and destroy, and menu, search, soft-right and back keys
 * return to the menu activity.
 */
package com.caltetec.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.engine.mcqueen_IAsyncCallback;
import com.caltetec.engine.mcqueen_SpriteChain;
import com.caltetec.loading.mcqueen_loading_progressbar;
import com.caltetec.menu.mcqueen_menu_animated_button;
import com.caltetec.menu.mcqueen_menu_animated_part;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.Debug;

public class mcqueen_progressbar_track_Activity extends LayoutGameActivity implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected Scene BattleScene = new Scene (1);

    /**
     * Fixed 1024x600 view set in onLoadEngine; its bounds equal its size, so any panning is
     * clamped to that area.
     */
    private ZoomCamera mCamera;
    private Random rand;
    private TextureRegion Track_background;
    private SurfaceScrollDetector mScrollDetector;
    /**
     * Holds the animal textures; load_resources_scene fills slots 0 to 8 and passes the whole
     * array to each chain.
     */
    private TextureRegion[] animals=new TextureRegion[10];
    /**
     * Three chains are added during loading; the scene's update handler bounces and moves each
     * one.
     */
    private ArrayList<mcqueen_SpriteChain> animal_chains=new ArrayList<mcqueen_SpriteChain>();

    private Music mMusic;
    /**
     * Written by onPause and onResume on the UI thread and read by the loading thread before it
     * starts the music, hence volatile so the loader sees the latest value.
     */
    private volatile boolean mPaused;
    private mcqueen_menu_animated_part Buy_Track_Info_Banner;
    private mcqueen_menu_animated_button Button_Track1,Button_Track2,Button_Track3,Button_Track4,Button_Track5,Button_Track6;
    public Scene loadscene;
    public Sprite lbackground;
    /**
     * Asset folders prepended to every menu and animal image name.
     */
    public String menu_path="images/mcqueen/menus_high/";
    public String animals_path="images/mcqueen/animals_high/";
    private AdView adView;
    private AdRequest adRequest;

    //---------------------------------------------
    // METHODS
    //---------------------------------------------


    Handler online_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected int getLayoutID() {
        // LayoutGameActivity inflates this layout, which has to contain both the render surface
        // and the ad view looked up in onCreate.
        return R.layout.main ;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        // The engine renders into the view with id ads_adMob inside that layout.
        return R.id.ads_adMob;
    }

    @Override
    public Engine onLoadEngine() {
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // The world is fixed at 1024x600 whatever the device size; its centre is 512,300, and the
        // loading bar position is computed from that centre.
        mcqueen_game_commons.cCamera_width=1024f;
        mcqueen_game_commons.cCamera_height=600f;
        mcqueen_game_commons.screen_center_point_X=mcqueen_game_commons.cCamera_width/2;
        mcqueen_game_commons.screen_center_point_Y=mcqueen_game_commons.cCamera_height/2;

        this.mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width,mcqueen_game_commons.cCamera_height);
        this.mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height );
        this.mCamera.setBoundsEnabled(true);

        // Fullscreen landscape engine. FillResolutionPolicy stretches the 1024x600 view over the
        // whole surface, so the aspect ratio may change. Music support has to be enabled here for
        // MusicFactory to create the track music.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,new FillResolutionPolicy(), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
    }

    @Override
    public void onLoadResources() {
        // Publishes the engine and activity through static commons fields; the loader later reads
        // gActivity when creating the animal textures, so this has to happen before onLoadScene
        // starts loading.
        mcqueen_game_commons.gEngine=this.mEngine;
        mcqueen_game_commons.gActivity=this;
        // ------ Loading -------
        //-------------------------------------------------------------------------------------------------
        mcqueen_game_commons.Loading_background1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this,menu_path+"loading_background_2.jpg",0,0);
        // With centre 512,300 the bar is placed at 462,230.
        mcqueen_game_commons.Loading_progress_bar= new mcqueen_loading_progressbar(mcqueen_game_commons.screen_center_point_X-50,mcqueen_game_commons.screen_center_point_Y-70,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Loading_textureatlas, menu_path+"loading_progress.png",0, 641, 1, 1, this), this, 1, this.mEngine,130,130,1,1,false);
        mcqueen_game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this,menu_path+"loading_text.png",0,800);
        // Only the loading atlas goes to the GPU here, so the loading scene can draw at once; the
        // other atlases are loaded at the end of load_resources_scene.
        this.mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);

    }

    @Override
    public Scene onLoadScene() {
        // Logs frame-rate statistics for the whole engine.
        this.mEngine.registerUpdateHandler(new FPSLogger());
        loadscene=new Scene(1);
        loadscene.setBackgroundEnabled(false);
        mcqueen_game_commons.Loading_background1.setTextureRegionBufferManaged(false);
        lbackground=new Sprite(0,0,mcqueen_game_commons.Loading_background1){
            // Turns on texturing, texture coordinates and dithering before the background is
            // drawn, so the large image shows less colour banding.
            @Override
            protected void onInitDraw( GL10 pGL ) {
                super.onInitDraw( pGL );
                GLHelper.enableTextures( pGL );
                GLHelper.enableTexCoordArray( pGL );
                GLHelper.enableDither( pGL );
            }
        };
        // scale the background to fit the screen width and height
        lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(lbackground));
        // Detaching first leaves the sprite with this scene as its only parent once attached.
        lbackground.detachSelf();
        loadscene.attachChild(lbackground);
        // The loading text is drawn 102 px below the bar's top-left corner, at 462,332 with the
        // default centre.
        loadscene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(),mcqueen_game_commons.Loading_progress_bar.getY()+102,mcqueen_game_commons.Loading_text));
        // Attached last so it draws above the background and text; unload_loadingscene later
        // detaches exactly this entity.
        loadscene.attachChild(mcqueen_game_commons.Loading_progress_bar);

        // workToDo builds the battle scene, and onComplete drops the progress bar and switches the
        // engine to BattleScene, so the loading scene stays on screen for the whole build.
        mcqueen_IAsyncCallback callback = new mcqueen_IAsyncCallback() {
            @Override
            public void workToDo() {
                mcqueen_progressbar_track_Activity.this.load_resources_scene();
            }
            @Override
            public void onComplete() {
                unload_loadingscene();
                mEngine.setScene(BattleScene);
            }
        };
        // ladowanie zasobow w osobnym watku
        mcqueen_AsyncTaskLoader load_resources = new mcqueen_AsyncTaskLoader();
        load_resources.execute(new mcqueen_IAsyncCallback[] { callback });
        // Returned at once while loading continues, so the engine draws the progress bar during
        // the build.
        return loadscene;
    }



    @Override
    public void onLoadComplete() {}

    @Override
    public void onPause() {
        Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
        super.onPause();
        // Recorded so that a load finishing while paused does not start the music.
        mPaused=true;
        try
        {
            // mMusic is still null if loading has not reached the music yet; the catch covers that
            // case.
            mMusic.pause();
        }catch(NullPointerException meh){}
    }

    @Override
    public void onResume() {
        Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
        super.onResume();
        mPaused=false;
        try
        {
            // Resumes only once the music exists; if the player is not in a resumable state it
            // throws IllegalStateException, which is ignored.
            if(mMusic!=null)
                mMusic.resume();

        } catch(IllegalStateException meh){}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try
        {
            // Releases the music player when the activity goes away; a null or already invalid
            // object is absorbed by the catch.
            if(mMusic!=null)
                mMusic.release();

        } catch(NullPointerException | IllegalStateException meh){}
        Log.d("+++ON DESTROY","+++ON DESTROY");
    }

    private void unload_loadingscene(){
        // The detach goes through the update thread, so the bar is not removed while the engine is
        // walking the scene's children for an update or draw.
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {

                mcqueen_game_commons.Loading_progress_bar.detachSelf();
            }

        });
    }


    protected void load_resources_scene(){
        // New random source on each load, so chain directions and values differ every time the
        // screen opens.
        rand=new Random();


        mcqueen_game_commons.loadStatusArea(mEngine);

        // Created in the atlas now, but sent to the GPU only by the batch loadTextures call
        // further down.
        Track_background= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Track_Background_textureatlas, this,menu_path+"track_background_2.jpg",0,0);

        //LADOWANIE ZWIERZAKOW
        animals[0]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas,mcqueen_game_commons.gActivity,animals_path+"animal1.png",0,0);
        // The animal images sit in one atlas column: the first at y=0, the next at 65, then every
        // 64 px.
        animals[1]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas,mcqueen_game_commons.gActivity,animals_path+"animal2.png",0,65);
        animals[2]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas,mcqueen_game_commons.gActivity,animals_path+"animal3.png",0,129);
        animals[3]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas,mcqueen_game_commons.gActivity,animals_path+"animal4.png",0,193);
        animals[4]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas,mcqueen_game_commons.gActivity,animals_path+"animal5.png",0,257);
        animals[5]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas,mcqueen_game_commons.gActivity,animals_path+"animal6.png",0,321);
        animals[6]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas,mcqueen_game_commons.gActivity,animals_path+"animal7.png",0,385);
        animals[7]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas,mcqueen_game_commons.gActivity,animals_path+"animal8.png",0,449);
        animals[8]= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas,mcqueen_game_commons.gActivity,animals_path+"animal9.png",0,513);

        float setX=0,setY=0;

        // Creates three chains (t = 0, 1, 2).
        for (int t=0; t<=2; t++){
            // Picks one of four diagonal starting directions; for example nextInt(4)=2 gives setX
            // 10, setY -10.
            switch (rand.nextInt(4)) {
                case 0:
                    setX=10;
                    setY=10;
                    break;
                case 1:
                    setX=-10;
                    setY=10;
                    break;
                case 2:
                    setX=10;
                    setY=-10;
                    break;
                case 3:
                    setX=-10;
                    setY=-10;
                    break;
            }

            // Each chain gets a random value from 1 to 6 and two random values from 100 to 499,
            // plus the chosen direction; nextInt(6)=0 and nextInt(400)=399 give 1 and 499.
            animal_chains.add(new mcqueen_SpriteChain(animals,rand.nextInt(6)+1,rand.nextInt(400)+100,
                    rand.nextInt(400)+100,setX,setY));
        }

        // The base path is static, so later createMusicFromAsset calls resolve names under
        // music/mcqueen/, here music/mcqueen/track_background.ogg.
        MusicFactory.setAssetBasePath("music/mcqueen/");
        try {
            // On IOException mMusic stays null, and the null checks in the lifecycle methods and
            // below then skip playback.
            this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this,"track_background.ogg");
            this.mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e("Error", e);
        }
        // DZWIEKI MENU
        mcqueen_game_mediaplayerEx sbutton_start=new mcqueen_game_mediaplayerEx();
        // load_sound returns null if the asset can't be opened, and that value is what all six
        // buttons receive.
        sbutton_start=load_sound(sbutton_start,"sounds/track1_start.ogg");

        Buy_Track_Info_Banner = new mcqueen_menu_animated_part(mcqueen_game_commons.get_id(),60,320,150,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Buy_Banners_Info_textureatlas, menu_path+"buy_info_track.png",0, 0, 1, 1, this), 1f,2500,0);
        Buy_Track_Info_Banner.setScale(1.6f);

        // Six buttons on y=261, about 145 px apart (83, 229, 375, 520, 665, 810), each taken from
        // x = 0, 135, 270, 405, 540 or 675 in the track atlas.
        Button_Track1= new mcqueen_menu_animated_button(83,261,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas, menu_path+"track1_button.png",0, 0, 1, 2, this),1f, this, 1, mEngine,124,227,1, 2,true,20,null,sbutton_start);
        Button_Track2= new mcqueen_menu_animated_button(229,261,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas, menu_path+"track2_button.png",135, 0, 1, 2, this),1f, this, 1, mEngine,124,227,1, 2,true,21,null,sbutton_start);
        Button_Track3= new mcqueen_menu_animated_button(375,261,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas, menu_path+"track3_button.png",270, 0, 1, 2, this),1f, this, 1, mEngine,124,227,1, 2,true,26,null,sbutton_start);
        Button_Track4= new mcqueen_menu_animated_button(520,261,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas, menu_path+"track4_button.png",405, 0, 1, 2, this),1f, this, 1, mEngine,124,227,1, 2,true,22,null,sbutton_start);
        Button_Track5= new mcqueen_menu_animated_button(665,261,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas, menu_path+"track5_button.png",540, 0, 1, 2, this),1f, this, 1, mEngine,124,227,1, 2,true,23,null,sbutton_start);
        Button_Track6= new mcqueen_menu_animated_button(810,261,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas, menu_path+"track6_button.png",675, 0, 1, 2, this),1f, this, 1, mEngine,124,227,1, 2,true,24,null,sbutton_start);

        // All atlases filled above go to the GPU in one batch; the regions created earlier become
        // drawable only after this.
        this.mEngine.getTextureManager().loadTextures(
                mcqueen_game_commons.Menu_Background_textureatlas,
                mcqueen_game_commons.Track_Main_textureatlas,
                mcqueen_game_commons.AnimalChain_Main_textureatlas,
                mcqueen_game_commons.Track_Background_textureatlas,
                mcqueen_game_commons.Buy_Banners_Info_textureatlas
        );
        // Reloads every managed texture, including the loading atlas.
        this.mEngine.getTextureManager().reloadTextures();
        BattleScene.setBackgroundEnabled(false);

        Sprite mbackground=new Sprite(0,0,Track_background){
            @Override
            protected void onInitDraw( GL10 pGL ) {
                super.onInitDraw( pGL );
                GLHelper.enableTextures( pGL );
                GLHelper.enableTexCoordArray( pGL );
                GLHelper.enableDither( pGL );
            }
        };
        // scale the background to fit the screen width and height
        mbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(mbackground));

        try {
            // Pauses the loading thread for 300 ms; an interrupt is printed and loading carries
            // on.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mbackground.detachSelf();
        BattleScene.attachChild(mbackground);

        // Chains are attached after the background, so they draw above it and below the buttons
        // attached later.
        for (mcqueen_SpriteChain current_chain : animal_chains)
        {
            current_chain.detachSelf();
            BattleScene.attachChild(current_chain);

        }

        // Touches are offered to the front-most touch area first, which is the last one attached.
        BattleScene.setOnAreaTouchTraversalFrontToBack();

        // Every scene touch is fed to this detector by onSceneTouchEvent; onScroll has an empty
        // body, so drags produce no action.
        this.mScrollDetector = new SurfaceScrollDetector(this);
        this.mScrollDetector.setEnabled(true);
        BattleScene.setOnSceneTouchListener(this);
        //---- Touches Enable ------
        BattleScene.registerTouchArea(Button_Track1);
        BattleScene.registerTouchArea(Button_Track2);
        BattleScene.registerTouchArea(Button_Track3);
        BattleScene.registerTouchArea(Button_Track4);
        BattleScene.registerTouchArea(Button_Track5);
        BattleScene.registerTouchArea(Button_Track6);
        // Once a touch area takes a down event, the rest of that gesture goes to it even if the
        // finger leaves its bounds.
        BattleScene.setTouchAreaBindingEnabled(true);
        //---------------------------------------------
        //---------- go for MUSIC ! ------------------
        //---------------------------------------------
        try
        {
            // Starts the track only if it loaded and the activity is not paused. A music object
            // that is already playing is released instead of being started again, and a state
            // error from the player is ignored.
            if(mMusic!=null && mMusic.isPlaying())
            {
                mMusic.release();
            }else if(mMusic!=null && !mPaused)
            {
                this.mMusic.play();
            }
        } catch(IllegalStateException meh)
        { }

        Button_Track1.detachSelf();
        BattleScene.attachChild(Button_Track1);
        Button_Track2.detachSelf();
        BattleScene.attachChild(Button_Track2);
        Button_Track3.detachSelf();
        BattleScene.attachChild(Button_Track3);
        Button_Track4.detachSelf();
        BattleScene.attachChild(Button_Track4);
        Button_Track5.detachSelf();
        BattleScene.attachChild(Button_Track5);
        Button_Track6.detachSelf();
        BattleScene.attachChild(Button_Track6);
        Buy_Track_Info_Banner.detachSelf();
        BattleScene.attachChild(Buy_Track_Info_Banner);
        // The banner is kept in the scene but hidden.
        Buy_Track_Info_Banner.setVisible(false);

        // Runs every frame on the update thread; the edge checks happen every frame, and movement
        // happens only in 30 ms steps.
        BattleScene.registerUpdateHandler(new IUpdateHandler(){
            long startTime_game_objects=System.currentTimeMillis();
            @Override
            public void reset(){}
            @Override
            public void onUpdate(float pSecondsElapsed) {

                // bounce the animal chains off the screen edges
                for (mcqueen_SpriteChain current_chain : animal_chains)
                {
                    // A chain is treated as 100 px wide. Left of 0, speedX is set to 6-9 px per
                    // step to the right; beyond 924 (1024-100), it is set to the same range to the
                    // left.
                    if (current_chain.getX()<0)
                        current_chain.speedX=rand.nextInt(4)+6;
                    else if (current_chain.getX()+100>mcqueen_game_commons.cCamera_width)
                        current_chain.speedX=-(rand.nextInt(4)+6);

                    // Vertically the allowed band is 50 to 500 (600-100); leaving it sets speedY
                    // to 6-9 toward the inside, with a fresh random speed on each bounce.
                    if (current_chain.getY()<50)
                        current_chain.speedY=rand.nextInt(4)+6;
                    else if (current_chain.getY()+100>mcqueen_game_commons.cCamera_height)
                        current_chain.speedY=-(rand.nextInt(4)+6);
                }

                // Moves by whole speed values per step instead of scaling by pSecondsElapsed, so
                // speed depends on frame timing. At about 60 frames a second a step comes every
                // second frame, around 33 ms, which gives roughly 180 to 270 px/s.
                if(System.currentTimeMillis()-startTime_game_objects>=30){
                    for (mcqueen_SpriteChain current_chain : animal_chains)
                        current_chain.setPosition(current_chain.getX()+current_chain.speedX, current_chain.getY()+current_chain.speedY);
                    startTime_game_objects=System.currentTimeMillis();
                }
            }
        });

    }
    @Override
    public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {

    }
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // All scene touches go to the scroll detector and are reported as handled.
        this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById finds the ad view here because super.onCreate has already set the layout
        // from getLayoutID.
        adView=(AdView)this.findViewById(R.id.adView);
        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // The banner view is made visible once an ad has loaded.
                adView.setVisibility(View.VISIBLE);
            }
        });
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest );

    }
    @Override
    public void onUserLeaveHint() {

    }
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        boolean processed=true;
        // Menu, search, soft-right and back all open the menu activity and finish this one; any
        // other key gets the default handling.
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_SOFT_RIGHT:
            case KeyEvent.KEYCODE_BACK:
            {
                startActivity(new Intent(this, mcqueen_progressbar_menu_Activity.class));
                finish();
                processed=true;
                break;
            }
            default:
                processed=super.onKeyDown(pKeyCode, pEvent);
                break;
        }
        return processed;
    }


    public void showExitDialog()
    {
        // Builds a confirm dialog that can't be cancelled: Yes opens the menu activity and
        // finishes this one, No just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(":: Do you wanna go to Main Menu ? ::")
                .setCancelable(false)
                .setTitle(":: Exit key detected! ::")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(mcqueen_progressbar_track_Activity.this,mcqueen_progressbar_menu_Activity.class));
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.setIcon(R.mipmap.main_exit);
        // The button icons are set in the show listener because the dialog's buttons exist only
        // once it has been shown.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);

                Drawable img0 = getResources().getDrawable(R.mipmap.main_icon_ok);
                // The bounds keep the icon's size but shift it right by half its width; a 48 px
                // icon spans 24 to 72.
                img0.setBounds((int)(img0.getIntrinsicWidth()*0.5), 0, (int)(img0.getIntrinsicWidth()*1.5), img0.getIntrinsicHeight());
                buttonPositive.setCompoundDrawables(img0, null, null, null);

                Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                Drawable img = getResources().getDrawable(R.mipmap.main_icon_cancel);
                img.setBounds((int)(img.getIntrinsicWidth()*0.5), 0, (int)(img.getIntrinsicWidth()*1.5), img.getIntrinsicHeight());
                buttonNegative.setCompoundDrawables(img, null, null, null);

            }
        });
        alert.show();




    }

    /**
     * Opens the asset, starts asynchronous preparation and turns looping off. On IOException the
     * player is released and null is returned, so callers have to allow a null result.
     */
    public mcqueen_game_mediaplayerEx load_sound(mcqueen_game_mediaplayerEx tsound,String tpath){
        try {
            tsound.setDataSourceFromAsset(this.getAssets(),tpath);
            tsound.prepareAsync();
            tsound.setLooping(false);
        } catch (IOException e) {
            tsound.release();
            tsound=null;
            e.printStackTrace();
        }
        return tsound;
    }






}
