package com.caltetec.designergame.levels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Brake;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Generic;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Speed;
import com.caltetec.designer.mcqueen_BezierLine;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.engine.mcqueen_IAsyncCallback;
import com.caltetec.loading.mcqueen_loading_progressbar;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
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
import org.andengine.util.MathUtils;
import org.andengine.util.modifier.ease.EaseLinear;

// CHECKSTYLE:OFF
public class mcqueen_progressbar_designer_lev1_Activity extends LayoutGameActivity implements mcqueen_ButtonSprite.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

	/**
	 * Scene shown while load_resources_scene runs on the worker thread; onLoadScene returns it to
	 * the engine, and the designer scene replaces it from the loader's onComplete callback.
	 */
	public Scene loadscene;
	/**
	 * Full-screen loading background; it is scaled by the same mcqueen_game_commons modifier that
	 * the designer background uses.
	 */
	public Sprite lbackground;
	/**
	 * Created when the activity is constructed, so onLoadScene can hand it to
	 * mcqueen_designer_init_lev1 while it is still empty; load_resources_scene then fills it
	 * before the engine switches to it.
	 */
	protected Scene DesignerScene = new Scene(1);
	/**
	 * startX/startY hold the start of the sketch segment being drawn, lastX/lastY the latest move
	 * point, and initialDownX/initialDownY the first touch-down, which becomes the end of the
	 * closing segment. startX/startY are reused later as the walking point when the track's
	 * closing gap is split into 20 px pieces, which works only because sketching is already
	 * switched off by then.
	 */
	float startX,startY,lastX,lastY,initialDownX,initialDownY;
	
	/* Menu part */
	private TextureRegion Designer_background;
	
	/**
	 * Fixed 1024x600 camera created in onLoadEngine; its bounds equal its own size, so the view
	 * stays on the designer world.
	 */
	private ZoomCamera mCamera;
	/**
	 * Tiled regions for track pieces, signs, markers and the start light. Each is loaded into an
	 * atlas at fixed atlas coordinates in load_resources_scene; waypoint_point_texture is loaded
	 * there and again on every touch-down.
	 */
	mcqueen_PixelPerfectTiledTextureRegion waypoint_grass_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_track0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_line0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_point_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_start0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
    /**
     * Created and enabled in load_resources_scene; its callback onScroll takes no action on the
     * distances it receives.
     */
    private SurfaceScrollDetector mScrollDetector;
    /**
     * Looping background music. It stays null if the asset cannot be read, so every use below
     * either checks for null or catches the failure.
     */
    private Music mMusic;
    /**
     * line_move is the newest segment cut from move events; line_up is the closing segment from
     * the end of line_move back to the first touch-down.
     */
    mcqueen_BezierLine line_move,line_up;
    /**
     * lastLine is left out of the crossing test for a new segment because the two always share an
     * endpoint; firstLine is left out for the closing segment for the same reason, and at the end
     * of the track build it is set to the first track line.
     */
    Line lastLine;
    Line firstLine;
 	/**
 	 * create_custom_map_now turns true when the finger starts its Bezier run and gates point
 	 * sampling; finish_custom_map_now turns true when the path ends and triggers the single pass
 	 * that builds the track. enable_map_creation is cleared on finger lift, so only one sketch is
 	 * taken until the retry dialog sets it again.
 	 */
 	boolean create_custom_map_now = false;
 	boolean finish_custom_map_now = false;
 	boolean enable_map_creation = true;
 	
 	/**
 	 * Path the finger sprite follows. It is sized from the first counting pass in
 	 * onSceneTouchEvent and set to null again once the track has been built.
 	 */
 	mcqueen_BezierPathModifier.BezierPath bPath;
 	mcqueen_designer_animated_part proces_finger;
 	/**
 	 * Sampling state for the finger run: the Start fields hold where the run began, the Last
 	 * fields the previous sample. Last starts at (0, 0), so the first sample is taken only once
 	 * the finger is more than 20 px from the scene origin.
 	 */
 	float CUSTOM_MAP_Start_X = 0;
 	float CUSTOM_MAP_Start_Y = 0;
 	float CUSTOM_MAP_Last_X = 0;
 	float CUSTOM_MAP_Last_Y = 0;
 	/**
 	 * Stays true until the first sample, which copies the current position into Last; the first
 	 * track line therefore has zero length, and it is removed before the track pieces are built.
 	 */
 	boolean first_point_CUSTOM_MAP = true;
	
    /**
     * Asset folders that are put in front of every loading-screen and designer image path.
     */
    public String Loading_path = "images/mcqueen/menus_high/";
    public String Designer_path = "images/mcqueen/designer/";
    
    /**
     * Created fresh at the start of every load_resources_scene run.
     */
    private Random rand;
    
    /* Ads */
    private AdView adView;
    private AdRequest adRequest;
    public InterstitialAd interstitial;
    /**
     * True from the moment an interstitial load is requested until showAd displays it, so fetchAd
     * requests no second ad while one is pending.
     */
    private boolean fetchingAdAndNotShownYet_flag = false;
    
    /**
     * Message codes follow what isNetworkAvailable posts: 1 when a network is up and the web
     * request returns HTTP 200, 0 in every other case.
     */
    Handler online_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
             switch (msg.what) {
             case 0:  break;
             case 1: break;
            }
            
        }
};

	/**
	 * The activity's content layout, which must contain both the render surface view named below
	 * and the adView that onCreate looks up.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.ads_adMob;
	}
	// ===========================================================
	// METHOD Video Options Section
	// ===========================================================
	@Override
	public Engine onLoadEngine() {
		// get the screen's width and height in pixels
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// The camera size below does not depend on these metrics: the world is always 1024x600,
		// and FillResolutionPolicy stretches it over the whole screen.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// The camera size and its centre, (512, 300), are stored in mcqueen_game_commons;
		// onLoadResources places the progress bar relative to that centre.
		mcqueen_game_commons.cCamera_width = 1024;
		mcqueen_game_commons.cCamera_height = 600;
		mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width/2;
		mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height/2;

		// fixed-size camera
		this.mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);
		// With bounds equal to the view size, the ZoomCamera cannot show anything outside the
		// 1024x600 world.
		this.mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
	    this.mCamera.setBoundsEnabled(true);
		// Landscape engine that fills the screen, with music and sound enabled;
		// load_resources_scene and load_sounds create Music and Sound objects from this engine's
		// managers, which need these options.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Loads only what the loading screen needs (background, progress bar and caption) and
	 * publishes this engine and activity through static fields; the designer's own resources wait
	 * for the background load started in onLoadScene.
	 */
	@Override
	public void onLoadResources() {
		// The engine and activity are stored in static fields so that mcqueen_game_commons and
		// mcqueen_designer_init_lev1 can reach them. This has to happen before
		// load_resources_scene builds parts that take mcqueen_game_commons.gEngine.
		mcqueen_game_commons.gEngine = mEngine;
		mcqueen_game_commons.gActivity = mcqueen_progressbar_designer_lev1_Activity.this;
		
		mcqueen_designer_init_lev1.DActivity = mcqueen_progressbar_designer_lev1_Activity.this;
		
		/* Init current #level for AI part */
		mcqueen_designer_AI.CURRENT_LEVEL = 1;
		
		/* Loading screen resources */
		mcqueen_game_commons.Loading_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mcqueen_game_commons.Loading_textureatlas, mcqueen_progressbar_designer_lev1_Activity.this, Loading_path + "loading_background_2.jpg", 0, 0);
		
		// The progress bar sits at the screen centre minus (50, 70), which is (462, 230) for the
		// 1024x600 camera; its frame comes from the loading atlas at y 641, below the background
		// region.
		mcqueen_game_commons.Loading_progress_bar = new mcqueen_loading_progressbar(
				mcqueen_game_commons.screen_center_point_X-50, 
				mcqueen_game_commons.screen_center_point_Y-70, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_game_commons.Loading_textureatlas, Loading_path + "loading_progress.png", 0, 641, 1,1, this),
						this, 1, mEngine, 100, 100, 
				1, 1, false);
		
		// The loading caption region sits at atlas y 740; onLoadScene draws it 102 px below the
		// progress bar.
		mcqueen_game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mcqueen_game_commons.Loading_textureatlas, mcqueen_progressbar_designer_lev1_Activity.this, Loading_path + "loading_text.png", 0, 740);
        
		// The loading atlas must be loaded here, before onLoadScene builds sprites from its
		// regions.
		mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);
	}

	/**
	 * Builds the loading scene from the regions loaded in onLoadResources, starts the designer
	 * load on a worker thread, and returns the loading scene so the engine shows it first.
	 */
	@Override
	public Scene onLoadScene() {
		// Logs frame rates to the debug log while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// SCENE INITALIZATION
		loadscene = new Scene(1);
		loadscene.setBackgroundEnabled(false);
		
		// mcqueen_designer_init_lev1 gets both scenes, so its static code can reach the loading
		// scene and the game scene.
		mcqueen_designer_init_lev1.Loading_Scene = loadscene;
		mcqueen_designer_init_lev1.Game_Scene = DesignerScene;
		
		mcqueen_game_commons.Loading_background.setTextureRegionBufferManaged(false);
		// The overridden onInitDraw turns on texturing, the texture coordinate array and dithering
		// before this sprite is drawn.
		lbackground = new Sprite(0, 0, mcqueen_game_commons.Loading_background)
			{
		        @Override
		        protected void onInitDraw(GL10 pGL)
		        {
		                super.onInitDraw(pGL);
		                GLHelper.enableTextures(pGL);
		                GLHelper.enableTexCoordArray(pGL);
		                GLHelper.enableDither(pGL);
		        }	        
			};
		lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(lbackground));
		// Detaching first means a shared sprite can be attached again without keeping an old
		// parent; every attachChild of a shared or static object in this file follows the same
		// pattern.
		lbackground.detachSelf();
				
		loadscene.attachChild(lbackground);
		// The caption sprite shares the progress bar's x and sits 102 px below it.
		loadscene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(), mcqueen_game_commons.Loading_progress_bar.getY() + 102, mcqueen_game_commons.Loading_text));	
		
		// The progress bar is a static object, so it may still be attached to a scene from an
		// earlier run; it is detached before being attached here.
		mcqueen_game_commons.Loading_progress_bar.detachSelf();
		loadscene.attachChild(mcqueen_game_commons.Loading_progress_bar);

		// workToDo runs load_resources_scene on the loader's worker thread while the loading scene
		// keeps drawing; onComplete must not switch scenes before that work has filled
		// DesignerScene.
		mcqueen_IAsyncCallback callback = new mcqueen_IAsyncCallback(){

			@Override
			public void workToDo() {
				/* execute this on next thread while showing progressbar in another thread */
				load_resources_scene();	
			}

			@Override
			public void onComplete() {
				unload_loadingscene(); // When complete we dont need progressbar anymore.
				// The progress bar removal is only queued by unload_loadingscene, while the scene
				// switch happens at once; the designer scene is already complete here because
				// workToDo has returned.
				mEngine.setScene(DesignerScene);
			}};

		new mcqueen_AsyncTaskLoader().execute(callback); // Start designer in another thread, while showing progressbar in UI thread.
		
		// The engine shows this loading scene first; DesignerScene replaces it from onComplete.
		return loadscene;
	}

	@Override
	public void onLoadComplete() {
	}
	
    // ===========================================================
    // ON PAUSE/ON RESUME/ON DESTROY PART
    // ===========================================================
    @Override
    public void onPause()
    {
    	// The music and engine sound are paused, and the police chase loop only if it exists and
    	// is playing.
    	Log.d(mcqueen_game_commons.cTag,"********* ON PAUSE!!!! ***************");
        super.onPause();
        // A NullPointerException from any of these calls, for example when mMusic has not been
        // created yet, is swallowed and ends the remaining pause calls.
        try{
        mMusic.pause();
        mcqueen_designer_init_lev1.mc_queen_engine_sound.pause();
                if (mcqueen_designer_init_lev1.police_chase_sound != null)
                 {  
                	if (mcqueen_designer_init_lev1.police_chase_sound.isPlaying()) mcqueen_designer_init_lev1.police_chase_sound.pause();  
                 } 
        }
        catch (NullPointerException e)
        {
        	
        }
    }
    
    @Override
    public void onResume()
    {
    	Log.d(mcqueen_game_commons.cTag,"********* ON RESUME!!!! ***************");
    	super.onResume();
        try{
        // Each sound is resumed only if it exists; the chase loop starts again only while police
        // chase mode is on, so a chase that never began stays silent after a resume.
        if (mMusic!=null) mMusic.resume();
        if (mcqueen_designer_init_lev1.mc_queen_engine_sound != null) mcqueen_designer_init_lev1.mc_queen_engine_sound.resume();
        if ((mcqueen_designer_init_lev1.police_chase_sound != null)&&(mcqueen_designer_init_lev1.isPoliceEnabled)) mcqueen_designer_init_lev1.police_chase_sound.start();
        }
        catch (IllegalStateException e)
        {
         	
        }
     }
           
    @Override 
    public void onDestroy()
    {
    	super.onDestroy();
    	try{
    		 // The music player is released when the activity is destroyed; failures from a player
    		 // that is already released or missing are ignored.
    		 if (mMusic!=null) mMusic.release();
        	}
    	catch (IllegalStateException e)
        {
         	
        } catch (NullPointerException n)
        {
        	
        }
    	Log.d("+++ON DESTROY","+++ON DESTROY");
    } 
    
    // ===========================================================
   	// Unload Loading scene
   	// ===========================================================
   	private void unload_loadingscene()
   	{
   		// The detach is queued on the engine's update thread, so the scene changes between engine
   		// updates and not during a callback on another thread.
   		runOnUpdateThread(new Runnable() {
    	    @Override
    	    public void run() {
    	    	mcqueen_game_commons.Loading_progress_bar.detachSelf();
    	    }
    	  });
   	}
    	
    // ===========================================================
  	// METHOD RESOURCES SECTION
  	// ===========================================================
	protected void load_resources_scene()
	{
		/* Init random object */
		rand = new Random();
		
		/* Re-init lap numbers */
		mcqueen_designer_init_lev1.lap_number_mcqueen = 0;
		// Every lap counter, speed factor, list and flag reset here is a static field of
		// mcqueen_designer_init_lev1 or mcqueen_designer_AI, accessed through the class name;
		// without this reset, values from a previous race would carry into this one. Lap counts go
		// back to 0, speed increase factors go back to 1, and sketch, track, sign and collision
		// lists are emptied before anything new is added.
		mcqueen_designer_init_lev1.lap_number_opponent1 = 0;
		mcqueen_designer_init_lev1.lap_number_opponent2 = 0;
		mcqueen_designer_init_lev1.lap_number_police = 0;
		
		/* Re-init Increasement factors for opponents */
		mcqueen_designer_AI.opponent1_speed_inc = 1;
		mcqueen_designer_AI.opponent2_speed_inc = 1;
		mcqueen_designer_AI.police_speed_inc = 1;
		mcqueen_designer_init_lev1.mcqueen_speed_inc = 1;
		
		/* RE-Init collision handlers */
		mcqueen_designer_init_lev1.collision_AtrezzoOnTrack.clear(); 
		// Collision lists must be empty before the track build adds new track pieces, or old
		// pieces would still be tested.
		mcqueen_designer_init_lev1.collision_Track.clear();
		
		/* RE-init Sketch Maps */
		mcqueen_designer_init_lev1.sketch_Icons.clear(); 
		mcqueen_designer_init_lev1.sketch_MapLine.clear(); 
		
		/* RE-init raceTrack Maps */
		mcqueen_designer_init_lev1.track_raceTrack_MapLine.clear();
		// Track geometry and all piece lists are emptied; onSceneTouchEvent refills them after the
		// player's sketch is accepted.
		mcqueen_designer_init_lev1.mcqueen_raceTrack_MapLine.clear();
		mcqueen_designer_init_lev1.raceTrack_SignsOnTrack.clear();
		mcqueen_designer_init_lev1.raceTrack_AtrezzoOnTrack.clear();
		mcqueen_designer_init_lev1.raceTrack_tGrass.clear();
		mcqueen_designer_init_lev1.raceTrack_tTrack.clear();
		mcqueen_designer_init_lev1.raceTrack_tLine.clear();
		
		/* RE-init dangerous points */
		mcqueen_designer_init_lev1.dangerous_points_MapLine.clear();
		
		/* RE-init the rate of the sounds */
		mcqueen_designer_init_lev1.mc_queen_engine_sound_rate = 1;
		mcqueen_designer_init_lev1.road_drill_sound_rate = 1;
		
		/* RE-init flags */
		mcqueen_designer_init_lev1.isRaceEnabled = false;
		// Race, collision and police flags start off, so the scene's collision handler does
		// nothing until race code enables them; the booster, drift, collision and police warning
		// counters start again at 0.
		mcqueen_designer_init_lev1.isCollisionEnabled = false;
		mcqueen_designer_init_lev1.isPoliceEnabled = false;	
		mcqueen_designer_init_lev1.IS_MCQUEEN_BOOSTER = false;
		mcqueen_designer_init_lev1.IS_MCQUEEN_DRIFT_WARNED = 0;
		mcqueen_designer_init_lev1.IS_MCQUEEN_COLLISIONED = 0;
		mcqueen_designer_init_lev1.IS_MCQUEEN_POLICE_WARNED = 0;
		
		mcqueen_designer_init_lev1.button_action_disabled = false;
		
		// Builds the shared status area, which is attached to DesignerScene further down.
		mcqueen_game_commons.loadStatusArea(mEngine);
				
		// Designer background region at the origin of its atlas.
		Designer_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mcqueen_designer_init_lev1.Designer_Background_textureatlas, mcqueen_progressbar_designer_lev1_Activity.this,
				Designer_path + "background.jpg", 0, 0);
				
        // Music file names below are taken relative to the assets music folder.
        MusicFactory.setAssetBasePath("music/");

		// If the music asset cannot be read, the error is logged and mMusic stays null; the later
		// null checks and catches rely on that.
		try {
			mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "designer_background.ogg");
			mMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e("Error", e);
		}		

		// load_sounds releases any players from an earlier run before it creates new ones.
		load_sounds();
		
		// Loads every designer texture atlas through the engine's texture manager; regions are
		// added to these atlases both before and after this call.
		this.mEngine.getTextureManager().loadTextures(
				mcqueen_designer_init_lev1.Designer_Background_textureatlas,
				mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
				mcqueen_designer_init_lev1.Designer_Cars_textureatlas,
				mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,
				mcqueen_designer_init_lev1.Designer_Buttons2_textureatlas,
				mcqueen_designer_init_lev1.Designer_Animations_textureatlas1,
				mcqueen_designer_init_lev1.Designer_Animations_textureatlas2,
				mcqueen_designer_init_lev1.Designer_Animations_textureatlas3,
				mcqueen_designer_init_lev1.Designer_Track_textureatlas,
				mcqueen_designer_init_lev1.Designer_indicators_textureatlas,
				mcqueen_designer_init_lev1.Designer_Numbers_textureatlas3);	
		mEngine.getTextureManager().reloadTextures();
		
		// lastLine starts as an empty line, so it is never null before the first segment is
		// stored.
		lastLine = new Line(0, 0, 0, 0);
		
		// Creating Designer Scene
		DesignerScene.setBackgroundEnabled(false);
		
		// Same GL setup override as the loading background, for the designer background.
		Sprite mbackground = new Sprite(0, 0, Designer_background)
		{
	        @Override
	        protected void onInitDraw(GL10 pGL)
	        {
	                super.onInitDraw(pGL);
	                GLHelper.enableTextures(pGL);
	                GLHelper.enableTexCoordArray(pGL);
	                GLHelper.enableDither(pGL);
	        }	        
		};
		
		mbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(mbackground));
    	try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
    	mbackground.detachSelf();
		DesignerScene.attachChild(mbackground);
		// Touch areas are tested front to back, so the topmost registered area gets a tap first.
		DesignerScene.setOnAreaTouchTraversalFrontToBack();

		 // Scrollling Detector
        mScrollDetector = new SurfaceScrollDetector(this);
        mScrollDetector.setEnabled(true);
        
		// The activity handles raw scene touches itself; onSceneTouchEvent is where sketching
		// starts.
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		
		/* Loading Vibrator */
		mcqueen_designer_init_lev1.vibration = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);			
      	// Lets the engine use the device vibrator; the collision handler vibrates through the
      	// Vibrator stored just above.
      	this.mEngine.enableVibrator(this);
      	
      	/* Attach status area */
		mcqueen_game_commons.cStatus.detachSelf();
      	DesignerScene.attachChild(mcqueen_game_commons.cStatus);
      	
      	/* Load additional resources */
      	waypoint_grass_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Track_textureatlas,
				Designer_path + "grass.png", 0, 0, 1,1, this);
      	waypoint_track0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Track_textureatlas,
				Designer_path + "track0.png", 141, 0, 1,1, this);
      	waypoint_line0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Track_textureatlas,
 			Designer_path + "line0.png", 283, 0, 1,1, this);
      
      	waypoint_point_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
 			Designer_path + "points.png", 491, 0, 1,1, this);  
 			
      	signal_slow_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
 			Designer_path + "slow.png", 506, 0, 1,1, this);  
      	// The stop light image is cut 3x1 and the start light below 1x4; the other sign and marker
      	// images are single frames except the button markers.
      	signal_stop_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
 			Designer_path + "terrain/tlight0.png", 596, 0, 3,1, this);
      	
      	waypoint_start0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
 			Designer_path + "start0.png", 687, 0, 1,1, this);
      	waypoint_police0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
 			Designer_path + "police0.png", 361, 201, 1,1, this);

      	waypoint_police0_collbox_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
 			Designer_path + "police0_collbox.png", 510, 201, 1,1, this);
      	startlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
 			Designer_path + "start_light.png", 151, 151, 1,4, this);
      	// Both button markers are cut 3x3 from the third animation atlas, at x 0 and x 301.
      	highlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas3,
 			Designer_path + "button_marker.png", 0, 0, 3,3, this);
      	
      	highlight_texture_big = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas3,
 			Designer_path + "button_marker_big.png",301,0,3,3, this);
      	
      	/* Load Explosions */
      	mcqueen_designer_init_lev1.mcqueen_explosion = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 30, 0, 0,
   				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas1,
   	 			Designer_path + "fx/ex1.png", 0, 543, 5,4, this),
   				1, 
   				mcqueen_progressbar_designer_lev1_Activity.this,
   				mcqueen_game_commons.gEngine,
   				350,
   				280,
   				5,
   				4,
   				45,
   				0,
	   			false, 2, 4);
      	
      	// Each car gets its own explosion part, all cut from the same 5x4 sheet at atlas (0, 543)
      	// and sized 350x280. They are attached hidden after the track is built and shown only when
      	// the fifth collision ends the race.
      	mcqueen_designer_init_lev1.opponent1_explosion = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 30, 0, 0,
   				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas1,
   	 			Designer_path + "fx/ex1.png", 0, 543, 5,4, this),
   				1, 
   				mcqueen_progressbar_designer_lev1_Activity.this,
   				mcqueen_game_commons.gEngine,
   				350,
   				280,
   				5,
   				4,
   				45,
   				0,
	   			false, 2, 5);
      	
      	mcqueen_designer_init_lev1.opponent2_explosion = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 30, 0, 0,
   				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas1,
   	 			Designer_path + "fx/ex1.png", 0, 543, 5,4, this),
   				1, 
   				mcqueen_progressbar_designer_lev1_Activity.this,
   				mcqueen_game_commons.gEngine,
   				350,
   				280,
   				5,
   				4,
   				45,
   				0,
	   			false, 2, 6);
		
    	/* Buttons */
    	mcqueen_designer_init_lev1.speed_button = new mcqueen_ButtonSprite_Speed(7, 479, 
    			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
    					mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,
						Designer_path + "speed_button2.png", 0, 0, 1, 3, this), this);
    	// Speed button at the bottom left (7, 479) and brake at the bottom right (901, 479);
    	// z-index 22 keeps them above children with lower z-index once the scene sorts its
    	// children.
    	mcqueen_designer_init_lev1.speed_button.setZIndex(22);
    	
    	mcqueen_designer_init_lev1.brake_button = new mcqueen_ButtonSprite_Brake(901, 479, 
    			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
    					mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,
						Designer_path + "brake_button2.png", 110, 0, 1, 3, this), this);
    	mcqueen_designer_init_lev1.brake_button.setZIndex(22);
    	
    	// The four generic buttons carry the IDs 1 to 4 and sit in a row along y 520: start engine
    	// at x 355, race at 441, reload at 541 and quit at 627.
    	mcqueen_designer_init_lev1.start_engine_designer_button = new mcqueen_ButtonSprite_Generic(
    			1, 355, 520, 
    			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
    					mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,
						Designer_path + "engine_start.png", 220, 0, 1,3, this), this, this);
    	mcqueen_designer_init_lev1.start_engine_designer_button.setZIndex(22);
    			
    	mcqueen_designer_init_lev1.race_designer_button = new mcqueen_ButtonSprite_Generic(
    			2, 441, 520, 
    			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
    					mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,
						Designer_path + "race_start.png", 289, 0, 1,3, this), this, this);
    	mcqueen_designer_init_lev1.race_designer_button.setZIndex(22);
    	
    	mcqueen_designer_init_lev1.reload_designer_button = new mcqueen_ButtonSprite_Generic(
    			3, 541, 520, 
    			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
    					mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,
						Designer_path + "reload_button.png", 359, 0, 1,3, this), this, this);
    	mcqueen_designer_init_lev1.reload_designer_button.setZIndex(22);
    	
    	mcqueen_designer_init_lev1.exit_designer_button = new mcqueen_ButtonSprite_Generic(
    			4, 627, 520, 
    			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
    					mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,
						Designer_path + "quit_button.png", 429, 0, 1, 3, this), this, this);   
    	mcqueen_designer_init_lev1.exit_designer_button.setZIndex(22);
    	
    	/* Highlight part */
		mcqueen_designer_init_lev1.button_highlight1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 21, 340, 504, 
				highlight_texture, 1, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70, 1, true, 2, 3);
		
		// Two small highlight markers share one spot above the centre buttons, while the two big
		// ones sit over the speed button (-13, 459) and the brake button (881, 459).
		mcqueen_designer_init_lev1.button_highlight2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 21, 340, 504, 
				highlight_texture, 1, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70, 1, true, 2, 3);
		
		/* Highligh big part */
		mcqueen_designer_init_lev1.button_highlight_big_L = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 21, -13, 459, 
				highlight_texture_big, 1, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70, 1, true, 2, 3);
		
		mcqueen_designer_init_lev1.button_highlight_big_R = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 21, 881, 459, 
				highlight_texture_big, 1, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70, 1, true, 2, 3);
    	
    	/* Design bottom holder */
    	mcqueen_designer_init_lev1.bottomBar = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 20, 331, 498, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_designer_init_lev1.Designer_Buttons2_textureatlas, Designer_path + "bottom_bar.png", 0, 0, 1,1, this
					),
    			1, 
    			this, 
    			mcqueen_game_commons.gEngine,
    			392,
    			102,
    			1,
    			1, 70, 1, true,0,0);
    	
    	// The bottom, left and right bars are created here but attached only at the end of the
    	// track build, after all track pieces.
    	mcqueen_designer_init_lev1.leftBar = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 20, 0, 435, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_designer_init_lev1.Designer_Buttons2_textureatlas, Designer_path + "left_bar.png", 400, 0, 1,1, this
					),
    			1, 
    			this, 
    			mcqueen_game_commons.gEngine,
    			158,
    			166,
    			1,
    			1, 70, 1, true,0,0);
    	
    	mcqueen_designer_init_lev1.rightBar = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 20, 864, 435, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_designer_init_lev1.Designer_Buttons2_textureatlas, Designer_path + "right_bar.png", 560, 0, 1,1, this
					),
    			1, 
    			this, 
    			mcqueen_game_commons.gEngine,
    			160,
    			166,
    			1,
    			1, 70, 1, true,0,0);
    	// The finger banner at (213, 405) is shown while the player has not yet drawn an accepted
    	// track; it is hidden and detached once a sketch with at least 9 segments comes in.
    	mcqueen_designer_init_lev1.finger_banner = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, 213, 405, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_designer_init_lev1.Designer_Buttons2_textureatlas, Designer_path + "fingerbanner.png", 0, 200, 1,1, this
					),
    			1, 
    			this, 
    			mcqueen_game_commons.gEngine,
    			597,
    			35,
    			1,
    			1, 30, 1, true,5,0);
    	
    	// let the finger banner move
    	mcqueen_designer_init_lev1.finger_banner.oThis_object_moving_now = true;
    	mcqueen_designer_init_lev1.finger_banner.detachSelf();
    	DesignerScene.attachChild(mcqueen_designer_init_lev1.finger_banner);
    	/* Collision handlers part */
    	DesignerScene.registerUpdateHandler(new IUpdateHandler()
		{
            @Override
            public void reset()
            {
            	
            }
            @Override
            public void onUpdate(final float pSecondsElapsed)
            {
                if((mcqueen_designer_init_lev1.isRaceEnabled) && (mcqueen_designer_init_lev1.isCollisionEnabled))
                {
	            	// Each collision shape of the player's car is tested first against the race
	            	// cars, then against either the police station or the police car, depending on
	            	// whether chase mode is on.
	            	for(final Shape spriteA: mcqueen_designer_init_lev1.Mcqueen_collisionSprites)
		            {
		            	for(final Shape spriteB: mcqueen_designer_init_lev1.RaceCars_collisionSprites)
	                	{
		            		// IS_MCQUEEN_COLLISIONED rises once per update in which the boxes
		            		// overlap, so five updates of contact, or five separate hits, end the
		            		// race; counts 1 to 4 only play the warning alert.
		            		if(spriteA.collidesWith(spriteB))
		            		{	
		            			/* Vibrate here - with low intensity */
		            			mcqueen_designer_init_lev1.IS_MCQUEEN_COLLISIONED++;
		            			mcqueen_designer_init_lev1.vibration.vibrate(300);

		            			mcqueen_designer_init_lev1.speedHighCrashWarning.setVisible(true);
		            			
		            			// At the fifth collision all three cars explode. Each explosion
		            			// copies its car's rotation and is centred on that car's smoke
		            			// sprite by subtracting half its own size; e.g. smoke at (400,
		            			// 300) and a 350x280 explosion give the position (225, 160).
		            			if (mcqueen_designer_init_lev1.IS_MCQUEEN_COLLISIONED >= 5)
		            			{
		            				mcqueen_designer_init_lev1.opponent1_explosion.setRotation(
		            						mcqueen_designer_init_lev1.opponent1.getRotation());
		            				
		            				// The explosion's position comes from the smoke sprite, not
		            				// from the car body, so the blast appears where the smoke is
		            				// drawn.
		            				mcqueen_designer_init_lev1.opponent1_explosion.setPosition(
		            				mcqueen_designer_init_lev1.smoke_opponent1.getX()-(mcqueen_designer_init_lev1.opponent1_explosion.getWidth()*0.5f), 
		            				mcqueen_designer_init_lev1.smoke_opponent1.getY()-(mcqueen_designer_init_lev1.opponent1_explosion.getHeight()*0.5f));
		            				
		            				mcqueen_designer_init_lev1.opponent1_explosion.setVisible(true);
		            				mcqueen_designer_init_lev1.opponent1_explosion.oThis_object_animate_now = true;
		            				
		            				mcqueen_designer_init_lev1.opponent2_explosion.setRotation(
		            						mcqueen_designer_init_lev1.opponent2.getRotation());
		            				
		            				mcqueen_designer_init_lev1.opponent2_explosion.setPosition(
		            				mcqueen_designer_init_lev1.smoke_opponent2.getX()-(mcqueen_designer_init_lev1.opponent2_explosion.getWidth()*0.5f), 
		            				mcqueen_designer_init_lev1.smoke_opponent2.getY()-(mcqueen_designer_init_lev1.opponent2_explosion.getHeight()*0.5f));
		            				
		            				mcqueen_designer_init_lev1.opponent2_explosion.setVisible(true);
		            				mcqueen_designer_init_lev1.opponent2_explosion.oThis_object_animate_now = true;
		            				
		            				mcqueen_designer_init_lev1.mcqueen_explosion.setRotation(
		            						mcqueen_designer_init_lev1.mcqueen.getRotation());
		            				
		            				mcqueen_designer_init_lev1.mcqueen_explosion.setPosition(
		            				mcqueen_designer_init_lev1.smoke_mcqueen.getX()-(mcqueen_designer_init_lev1.mcqueen_explosion.getWidth()*0.5f), 
		            				mcqueen_designer_init_lev1.smoke_mcqueen.getY()-(mcqueen_designer_init_lev1.mcqueen_explosion.getHeight()*0.5f));
		            				
		            				mcqueen_designer_init_lev1.mcqueen_explosion.setVisible(true);
		            				mcqueen_designer_init_lev1.mcqueen_explosion.oThis_object_animate_now = true;
		            				
		            				/* Play sounds here */
		            				if (mcqueen_designer_init_lev1.crash != null)
		                   			{
		            					if (!mcqueen_designer_init_lev1.crash.isPlaying()) mcqueen_designer_init_lev1.crash.start();
		                   			}
		            				
		            				if (mcqueen_designer_init_lev1.lose != null)
		                   			{
		            					if (!mcqueen_designer_init_lev1.lose.isPlaying()) mcqueen_designer_init_lev1.lose.start();
		                   			}
		            				
		            				// The crash warning is hidden, the race is stopped and
		            				// disabled, and the interstitial is shown on the UI thread,
		            				// because the ad view belongs to the UI thread and this
		            				// handler runs on the update thread.
		            				mcqueen_designer_init_lev1.speedHighCrashWarning.setVisible(false);
		            				mcqueen_designer_init_lev1.vibration.vibrate(600);
									mcqueen_designer_init_lev1.StopDisable_race();
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											if (interstitial.isLoaded()) interstitial.show();
										}
									});
		            			}
		            			else
		            			{
		            				/* start corresponding sound depending on collision count */
		            				if (mcqueen_designer_init_lev1.crash_alert != null)
		               				{
		            					// Below five collisions only the crash alert plays, and
		            					// only when it is not already playing, so overlapping
		            					// updates do not restart it.
		            					if (!mcqueen_designer_init_lev1.crash_alert.isPlaying())
		                   				{
		            						mcqueen_designer_init_lev1.crash_alert.start();
		                   				}
		               				}
		            			}
		            			/* one collision per update is enough */
		            			return;
		                	}
	                	}
		            	// Before chase mode, touching the police station matters only at
		            	// mcqueen_speed_inc 25 or more; slower contact is ignored.
		            	if(!mcqueen_designer_init_lev1.isPoliceEnabled)
		            	{
		            		for(final Shape spriteC: mcqueen_designer_init_lev1.Police_collisionSprites)
		            		{
		            			if(spriteA.collidesWith(spriteC))
		            			{
		            				/* skip this if speed is low */
		            				if (mcqueen_designer_init_lev1.mcqueen_speed_inc>=25)
		            				{
		            					/* Vibrate here - with low intensity */
		            					mcqueen_designer_init_lev1.vibration.vibrate(300);
			            					// Warnings are counted only when the alert sound
			            					// actually starts, so overlap while it is still
			            					// playing adds nothing. Counts 0, 1 and 2 each allow
			            					// one warning; once the count is 3, the next fast
			            					// contact starts the chase.
			            					if (mcqueen_designer_init_lev1.IS_MCQUEEN_POLICE_WARNED <= 2)
		            					{
				            				if (mcqueen_designer_init_lev1.police_alert_sound != null)
				                			{
				            					if (!mcqueen_designer_init_lev1.police_alert_sound.isPlaying())
				                				{
				            						mcqueen_designer_init_lev1.police_alert_sound.start();
				            						mcqueen_designer_init_lev1.IS_MCQUEEN_POLICE_WARNED++;
				            						mcqueen_designer_init_lev1.police_standalone.oThis_object_animate_now = true;
				                				}
				                			} 
		            					} 
			            				else
			            				{
			            					/* Here enable the Police chase mode! */
			            					mcqueen_designer_init_lev1.isPoliceEnabled = true;
			            					
			            					/* Enable the police here */
			            			    	mcqueen_designer_init_lev1.police.setIgnoreUpdate(false);
			            			    	// Chase mode wakes the police car, its smoke and its
			            			    	// collision box, turns on the exhaust particles, hides
			            			    	// the fire particles, and swaps the standing police
			            			    	// sprite for the moving car.
			            			    	mcqueen_designer_init_lev1.smoke_police.setIgnoreUpdate(false);
			            			    	mcqueen_designer_init_lev1.collBox_police.setIgnoreUpdate(false);
			            			    	/* Particles */
			            			    	mcqueen_designer_init_lev1.police_particle.setParticlesSpawnEnabled(true);
			            			    	mcqueen_designer_init_lev1.police_particle.setVisible(true);
			            			    	
			            			    	mcqueen_designer_init_lev1.police_engine_fire_particle.setVisible(false);
			            			    	
			            			    	mcqueen_designer_init_lev1.police.setVisible(true);
			            			    	mcqueen_designer_init_lev1.police_standalone.setVisible(false);
			            			    	   
			            			    	mcqueen_designer_init_lev1.police.oThis_object_animate_now = true;
			            			    	
			            			    	mcqueen_designer_init_lev1.police_chase_sound.start();
			            					// Give the player a second to escape
			            					mcqueen_designer_AI.police_RUNdelay_cTime = System.currentTimeMillis() + 1000;
			            				}
		            			}
		            		}
		            	}
		            	}
	                	else if(mcqueen_designer_AI.police_RUNdelay_cTime <= System.currentTimeMillis())
	                	{
	                		// In chase mode, once police_RUNdelay_cTime has passed, touching the
	                		// police car is an arrest: the arrest banner fades in from alpha 0,
	                		// the race stops, and the interstitial and lose sound play. Unlike
	                		// race-car collisions, this branch does not return, so later shapes
	                		// are still tested in the same update.
	                		for(final Shape spriteD: mcqueen_designer_init_lev1.PoliceCar_collisionSprites)
			            	{
		            			if(spriteA.collidesWith(spriteD))
		            			{
		            				/* Game over here! */	
		        					mcqueen_designer_init_lev1.you_arrest.setAlpha(0);
		        					mcqueen_designer_init_lev1.you_arrest.setVisible(true);
		        					mcqueen_designer_init_lev1.you_arrest.fadeIn();
		        					mcqueen_designer_init_lev1.vibration.vibrate(600);
									mcqueen_designer_init_lev1.StopDisable_race();
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											if (interstitial.isLoaded()) interstitial.show();
										}
									});
		        					/* Sound for arrest!!! */
		        					if (mcqueen_designer_init_lev1.lose != null)
	            		       		{
	            						if (!mcqueen_designer_init_lev1.lose.isPlaying())
	                					{
	            							mcqueen_designer_init_lev1.lose.start();
	                					}
	            		       		}
		            			}
		            		}
	                	}
		            }
                }
            }
        });
		
		/* Play music */
		try{
		// The music was created above in this run, so this normally starts playback; a state error
		// from the player is ignored.
		if (mMusic!=null && mMusic.isPlaying())
			{
			  mMusic.stop();
			  mMusic.release();
			} else if (mMusic!=null) mMusic.play();

		} catch (IllegalStateException e)
        {
         	
        } 
		
		// Touch listener and binding are set again, and children are sorted, so the z-indexes
		// given above apply before the scene is shown.
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		DesignerScene.sortChildren();
	}


	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
		
	}
	/**
	 * Drives the whole flow from sketch to track. Down and move events cut the finger's trail into
	 * segments of more than 30 px; lift closes the loop, marks curves, builds a Bezier path, and
	 * starts a finger sprite whose update handler samples the route into track_raceTrack_MapLine
	 * and then lays out every track piece, sign, car and collision array. Only the first sketch is
	 * taken: lift clears enable_map_creation, and only the retry dialog sets it again.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		/* Here we can start to build the tracks */
		if (enable_map_creation == true )
		{
			// A touch-down loads the pin-point region again and fixes both the current segment
			// start and the loop's closing point at the touch position.
			if(pSceneTouchEvent.isActionDown()) {
				waypoint_point_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
		 			Designer_path + "points.png", 491, 0, 1,1, this);  
	 			
	        	startX = pSceneTouchEvent.getX();
	        	startY = pSceneTouchEvent.getY();
	        	
	        	/* Set the very first X and Y touch events */
	        	initialDownX = startX;
	        	initialDownY = startY;

	        } else if(pSceneTouchEvent.isActionMove()) {
	        	lastX = pSceneTouchEvent.getX();
	        	lastY = pSceneTouchEvent.getY();
	        	
	        	// A segment is cut only when the finger is more than 30 px from the segment start.
	        	// E.g. with the start at (100, 100), a move to (120, 110) is 22.4 px away and
	        	// ignored, while a move to (130, 120) is 42.4 px away and creates the segment
	        	// (100, 100)-(130, 120).
	        	if(MathUtils.distance(startX, startY, lastX, lastY) > 30)
	        	{
	        		line_move = new mcqueen_BezierLine(startX, startY, lastX, lastY);
	        		line_move.setLineWidth(5);
	        		line_move.setColor(234, 0, 0);
	        		line_move.setZIndex(8);
	        		
	        		// The previous segment is skipped in the crossing test because it always
	        		// shares this segment's start point and would always count as a crossing.
	        		if (mcqueen_designer_init_lev1.sketch_MapLine.size()>=1)
	        		{
	        			
	        			lastLine = mcqueen_designer_init_lev1.sketch_MapLine.get(mcqueen_designer_init_lev1.sketch_MapLine.size()-1); 
	        	
	            		/* Detect collision with another lines, prevent that */
	        			for(mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev1.sketch_MapLine)
	        			{
	        				if (curr_Line!=lastLine) 
	        				{
	        					int intersected = mcqueen_TrigonometryBasics.intersect(
	        							line_move.getX1(), 
	        							line_move.getY1(), 
	        							line_move.getX2(), 
	        							line_move.getY2(), 
	        							curr_Line.getX1(), 
	        							curr_Line.getY1(), 
	        							curr_Line.getX2(), 
	        							curr_Line.getY2());
	        					// On the first crossing, both lines turn black and a hidden stop
	        					// light is placed at the crossed line's start; break limits this
	        					// to one sign per new segment. The sign goes into
	        					// raceTrack_SignsOnTrack and becomes visible once the track is
	        					// built.
	        					if (intersected == mcqueen_TrigonometryBasics.DO_INTERSECT)
	        					{
	        						line_move.setLineWidth(5);
	        						line_move.setColor(0, 0, 0);
	        						
	        						curr_Line.setLineWidth(5);
	        						curr_Line.setColor(0, 0, 0);
	        						
	        						// Create a stop element on this point
      			     				  mcqueen_designer_animated_part signal_stop = 
      			     				new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 14,
      			     						curr_Line.getX1(), 
      			     						curr_Line.getY1(), 
      	  	      							signal_stop_texture, 
      	  	      							1, 
      	  	      							this, 
      	  	      							mEngine,
      	  	      							57, 
      	  	      							66,
      	  	      							3, 
      	  	      							1, 
      	  	      							500, 
      	  	      							5000, 
      	  	      							true, 2, 3);	
      			     				signal_stop.oThis_object_animate_now = true;
      			     				signal_stop.setVisible(false);
      			     				signal_stop.detachSelf();
      			     				mcqueen_game_commons.gEngine.getScene().attachChild(signal_stop);
      			     				mcqueen_game_commons.gEngine.getScene().sortChildren();
      			     				mcqueen_designer_init_lev1.raceTrack_SignsOnTrack.add(signal_stop);
	        						
	        						break;
	        					}
	        				}
	           		    }    
	        		}
	        		// The new segment is kept even when it crosses another; a crossing only marks
	        		// the track, it does not reject the sketch.
	        		line_move.detachSelf();
	        		mcqueen_game_commons.gEngine.getScene().attachChild(line_move);
	        		mcqueen_designer_init_lev1.sketch_MapLine.add(line_move);
	        		
	        		// center of point: half of this: 8px
	        		mcqueen_designer_animated_part pinPoint = new mcqueen_designer_animated_part(
	        				mcqueen_game_commons.get_id(), 9,
	   						line_move.getX1()-8, 
	   						line_move.getY1()-8, 
		      							waypoint_point_texture, 
		      							1, 
		      							this, 
		      							mEngine,
		      							16, 
		      							16,
		      							1, 
		      							1, 
		      							100, 
		      							5000, 
		      							true, 0, 0);
	        		  
	        		pinPoint.detachSelf();
	        		mcqueen_game_commons.gEngine.getScene().attachChild(pinPoint);
	        		mcqueen_designer_init_lev1.sketch_Icons.add(pinPoint);
	        		mcqueen_game_commons.gEngine.getScene().sortChildren();
	        		
	        		// for next line
	        		startX = lastX;
	            	// The next segment starts where this one ended, so the sketch is a chain of
	            	// joined segments, each with a pin icon at its start.
	            	startY = lastY;
	        	}

	        } else if(pSceneTouchEvent.isActionUp())
        	{
        		// Lifting the finger ends sketching: touch binding is turned off, and
        		// enable_map_creation stays false until the retry dialog restores it.
        		DesignerScene.setTouchAreaBindingEnabled(false);
        		enable_map_creation = false;
        		
				// A track needs at least 9 sketched segments; with fewer, the retry dialog opens
				// at the end of this branch and nothing is built.
				if (mcqueen_designer_init_lev1.sketch_MapLine.size()>=9)
				{
					
					/* Detach finger banner here when finished */
					mcqueen_designer_init_lev1.finger_banner.setVisible(false);
					mcqueen_designer_init_lev1.finger_banner.oThis_object_moving_now = false;
					mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				
						@Override
						public void run() {
							mcqueen_designer_init_lev1.finger_banner.detachSelf();
							System.gc();
						}
				  });
					
		        	// The closing segment runs from the end of the last move segment back to the
		        	// first touch-down, which turns the sketch into a loop.
		        	line_up = new mcqueen_BezierLine(line_move.getX2(), line_move.getY2(), initialDownX, initialDownY);
		    		line_up.setLineWidth(5);
		    		line_up.setColor(234, 0, 0);
		    		line_up.setZIndex(8);
		    		
		    		if (mcqueen_designer_init_lev1.sketch_MapLine.size()>=1)
	        		{
	        			
	        			lastLine = mcqueen_designer_init_lev1.sketch_MapLine.get(mcqueen_designer_init_lev1.sketch_MapLine.size()-1);
	        			firstLine = mcqueen_designer_init_lev1.sketch_MapLine.get(0);
	        			
	        			/* Detect collision with another lines, prevent that */
	        			for(mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev1.sketch_MapLine)
	        			{
	        				// The last segment and the first segment both touch the closing
	        				// segment at an endpoint, so both are left out of its crossing test; a
	        				// crossing here only turns the lines black, and no stop sign is added.
	        				if ((curr_Line!=lastLine) && (curr_Line!=firstLine)) 
	        				{
	        					int intersected = mcqueen_TrigonometryBasics.intersect(
	        							line_up.getX1(), 
	        							line_up.getY1(), 
	        							line_up.getX2(), 
	        							line_up.getY2(), 
	        							curr_Line.getX1(), 
	        							curr_Line.getY1(), 
	        							curr_Line.getX2(), 
	        							curr_Line.getY2());
	        					if (intersected == mcqueen_TrigonometryBasics.DO_INTERSECT)
	        					{
	        						line_up.setLineWidth(5);
	        						line_up.setColor(0, 0, 0);
	        						
	        						curr_Line.setLineWidth(5);
	        						curr_Line.setColor(0, 0, 0);
	        						
	        						break;
	        					}
	        				}
	           		    }    
	        		}
		    		line_up.detachSelf();
		    		mcqueen_game_commons.gEngine.getScene().attachChild(line_up);
		    		mcqueen_designer_init_lev1.sketch_MapLine.add(line_up);
		    		
		    		
		    		/* Bezier curves: a bend outside the 140..220 degree window starts a curve, the next straight part ends it.
		    		 * End_Line is the end of the curve, Control_Line the line in its middle that controls the bend.
		    		 * */
		    		boolean beizer_line_detect=false;
		    		// A curve starts at the first segment whose angle to the next lies outside
		    		// 140..220 degrees and ends at the next segment inside that range, and the
		    		// starting line records both indices. E.g. bends at indices 3, 4 and 5 with a
		    		// straight at 6 give End_Line 6 and Control_Line (6-3)/2+3 = 4, using integer
		    		// division.
		    		int idx_start_bezier=0;
		    		int idx=0;
		    		if (mcqueen_designer_init_lev1.sketch_MapLine.size()>=9)
					{
		    			for(mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev1.sketch_MapLine)
			    		{
		    				idx = mcqueen_designer_init_lev1.sketch_MapLine.indexOf(curr_Line);
			    			// Only indices 1 to size-3 are tested, so a curve never starts at
			    			// segment 0, at the last move segment or at the closing segment.
			    			if (idx > 0 && idx<mcqueen_designer_init_lev1.sketch_MapLine.size()-2)
			    			{

			    				if ((mcqueen_TrigonometryBasics.angleBetween2Lines(curr_Line,mcqueen_designer_init_lev1.sketch_MapLine.get(idx+1)) > 220) || 
			    						(mcqueen_TrigonometryBasics.angleBetween2Lines(curr_Line,mcqueen_designer_init_lev1.sketch_MapLine.get(idx+1)) < 140))
			    				{
			    					// Only the first bent segment of a run marks the curve and
			    					// gets a hidden slow sign at its start; every bent segment is
			    					// coloured black.
			    					if (beizer_line_detect == false)
			    					{
			    						idx_start_bezier = idx;
			    						beizer_line_detect = true;
			    						/* Bezier part*/
			    						curr_Line.BezierLine = true;
			    						
			    						// Add a slow signal to the road at this point
     			     				  mcqueen_designer_animated_part signal_slow = 
     			     				new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 14,
     			     						curr_Line.getX1(), 
     			     						curr_Line.getY1(), 
     	  	      							signal_slow_texture, 
     	  	      							1, 
     	  	      							this, 
     	  	      							mEngine,
     	  	      							90, 
     	  	      							90,
     	  	      							1, 
     	  	      							1, 
     	  	      							100, 
     	  	      							5000, 
     	  	      							true, 0, 0);	
     			     				signal_slow.setVisible(false);
     			     				signal_slow.detachSelf();
     			     				mcqueen_game_commons.gEngine.getScene().attachChild(signal_slow);
     			     				
     			     				mcqueen_designer_init_lev1.raceTrack_SignsOnTrack.add(signal_slow);
			    					}
			    					curr_Line.setColor(0, 0, 0);
			    				} else 
			    				{
				    				if (beizer_line_detect==true)
				    				{
				    					beizer_line_detect = false;
				    					/* Start/End/Control waypoints part*/
				    					mcqueen_designer_init_lev1.sketch_MapLine.get(idx_start_bezier).End_Line = idx;
				    					mcqueen_designer_init_lev1.sketch_MapLine.get(idx_start_bezier).Control_Line = ((idx-idx_start_bezier)/2)+idx_start_bezier;
				    					curr_Line.setColor(0, 0, 0);
			    					
				    				// Resetting the start index lets the check after the loop tell
				    				// whether a curve is still open.
				    				idx_start_bezier = 0;
			    					} 	    						
			    				}
			    			}
			    		}
		    			
		    			// A curve still open when the loop ends is closed at idx, which then holds
		    			// the index of the closing segment, with its control line halfway between.
		    			if ((beizer_line_detect == true) && (idx_start_bezier != 0))
	    				{
		    				mcqueen_designer_init_lev1.sketch_MapLine.get(idx_start_bezier).End_Line = idx;
	    					mcqueen_designer_init_lev1.sketch_MapLine.get(idx_start_bezier).Control_Line = ((idx-idx_start_bezier)/2)+idx_start_bezier;
	    				}
					}
					
				/* Second part: count the path points, then fill the BezierPath.
				 * A Bezier curve takes one point with its control point, a straight line one point.
				 */
				
				int counter=0;int jump_to=0;
				// First pass counts path points. jump_to is the next segment index to visit: after
				// a curve start it jumps to End_Line, so segments inside the curve are skipped,
				// and the segment at End_Line adds no point of its own because the curve already
				// ends at that segment's far end.
				boolean last_line_beizer_endline=false;
				if (mcqueen_designer_init_lev1.sketch_MapLine.size()>=1)
				{
					/* Count path coordinates */
		    		for(mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev1.sketch_MapLine)
		    		{
		    			idx = mcqueen_designer_init_lev1.sketch_MapLine.indexOf(curr_Line);
		    			if (idx == jump_to) 		// lines inside a Bezier curve are skipped
		    			{
			    			// The closing segment is never visited here; its far end, the first
			    			// touch-down, is added after the loop.
			    			if (idx < mcqueen_designer_init_lev1.sketch_MapLine.size()-1)
			    			{
			    				// Bezier path detect!
			    				if (curr_Line.BezierLine==true)
			    				{
			    					jump_to = curr_Line.End_Line;
			    					last_line_beizer_endline = true;
			    					counter++;
			    				}
			    				else 
			    				{
			    					if (last_line_beizer_endline==false) {
			    						counter++;
			    						}
			    					last_line_beizer_endline = false;
				    				jump_to = idx+1;
			    				} 
			    				
			    			}
		    			}
		    			else continue;
		    		} 
		    		/* Last point is first point thats why i did it after loop */
		    		if (last_line_beizer_endline==false){
		    			// E.g. 10 segments with one curve from index 3 to End_Line 6: points come
		    			// from the starts of segments 0, 1 and 2, then the curve, then the starts
		    			// of 7 and 8, plus the closing point, 7 points in all.
		    			counter++;
		    			}
				}
		    		
				
				// The second pass walks the segments with the same branches and adds the points to
				// a path sized by counter, so both passes must always make the same choices, or
				// the number of points added no longer matches that size.
				jump_to=0;int p2counter=0;
				last_line_beizer_endline = false;
				if (mcqueen_designer_init_lev1.sketch_MapLine.size()>=1)
	        	{
					bPath = new mcqueen_BezierPathModifier.BezierPath(counter);
		    		for(mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev1.sketch_MapLine)
		    		{
		    			idx = mcqueen_designer_init_lev1.sketch_MapLine.indexOf(curr_Line);
		    			if (idx == jump_to) 		// lines inside a Bezier curve are skipped
		    			{
			    			if (idx < mcqueen_designer_init_lev1.sketch_MapLine.size()-1)
			    			{
			    				// Bezier path detect!
			    				if (curr_Line.BezierLine==true)
			    				{
				 					// A curve that wraps from the last segments to segment 0 ends
				 					// at segment 0's start and uses the last segment's start as
				 					// its second pair; any other curve passes End_Line's end point
				 					// and then Control_Line's end point.
				 					if ((idx>=(mcqueen_designer_init_lev1.sketch_MapLine.size()-2)) && 
				 							(curr_Line.End_Line == 0))
				 					{
				 						// curve between the last line and the first one
				 						bPath.to(mcqueen_designer_init_lev1.sketch_MapLine.get(curr_Line.End_Line).getX1(),
				 								 mcqueen_designer_init_lev1.sketch_MapLine.get(curr_Line.End_Line).getY1(),
				 								 mcqueen_designer_init_lev1.sketch_MapLine.get(mcqueen_designer_init_lev1.sketch_MapLine.size()-1).getX1(),
				 								 mcqueen_designer_init_lev1.sketch_MapLine.get(mcqueen_designer_init_lev1.sketch_MapLine.size()-1).getY1());
				 					}
				 					else 
				 						bPath.to(mcqueen_designer_init_lev1.sketch_MapLine.get(curr_Line.End_Line).getX2(),
				 								 mcqueen_designer_init_lev1.sketch_MapLine.get(curr_Line.End_Line).getY2(),
				 								 mcqueen_designer_init_lev1.sketch_MapLine.get(curr_Line.Control_Line).getX2(),
				 								 mcqueen_designer_init_lev1.sketch_MapLine.get(curr_Line.Control_Line).getY2());			    					
			    					jump_to = curr_Line.End_Line;
			    					last_line_beizer_endline = true;
			    					p2counter++;
			    				}
			    				else 
			    				{
			    					if (last_line_beizer_endline==false) 
			    					{
			    						// A straight segment adds its start point, except the
			    						// End_Line segment right after a curve, whose span the
			    						// curve already covers.
			    						bPath.to(curr_Line.getX1(),
			    								 curr_Line.getY1());
			    						p2counter++;
			    					} 
			    					last_line_beizer_endline = false;
				    				jump_to = idx+1;	    					    				
			    				}   
			    			}
		    			}
		    			else continue;
		    		}
		    		if (last_line_beizer_endline==false)
		    		{
		    			p2counter++;
		    			bPath.to(initialDownX,
		    					 initialDownY);
		    		}
	        	}
	        	
				// Finger sprite that traces the path. It is a final local, so the path listener
				// and the update handler below can use it; it stays hidden until the path starts.
				final mcqueen_designer_animated_part proces_finger = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,
	 			Designer_path + "pfinger.png", 0, 150, 1,4, this),
				1, 
				mcqueen_progressbar_designer_lev1_Activity.this,
				mEngine,
				150, 
				496, 
				1, 
				4, 
				100, 
				0, 
				true, 1, 0);
				
				
	        	// The modifier's duration is sketch_MapLine.size()/5 with integer division, so 10
	        	// to 14 segments give 2 and 15 give 3; the path is eased linearly.
	        	proces_finger.registerEntityModifier(
	        			new LoopEntityModifier(
		        			new mcqueen_BezierPathModifier(
		        					mcqueen_designer_init_lev1.sketch_MapLine.size()/5, /* duration grows with the number of lines */
		        					bPath,
		        					null,
		        					new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
		        						
		        						@Override
		        						public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier,
		        								final IEntity pEntity, final int pWaypointIndex) {
		        						}

		        						@Override
		        						public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier,
		        								final IEntity pEntity, final int pWaypointIndex) {
		        						}

		        						@Override
		        						public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {	
		        							// Sampling starts only now, and the start fields
		        							// record the finger's position when the run begins.
		        							create_custom_map_now = true;
		        							proces_finger.setVisible(true);
		        							CUSTOM_MAP_Start_X = proces_finger.getX();
		        							CUSTOM_MAP_Start_Y = proces_finger.getY();
		        						}
		        						
		        						@Override
		        						public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
		        							// Raising finish_custom_map_now hands control to the
		        							// update handler, which builds the track on its next
		        							// update.
		        							proces_finger.unregisterEntityModifier(pPathModifier);
		        							finish_custom_map_now = true;
		        						}
		        					}, EaseLinear.getInstance())));
				// The drill sound plays while the finger traces the path; the cleanup queued after
				// the track build stops and releases it.
				if (mcqueen_designer_init_lev1.road_drill_sound != null && mcqueen_designer_init_lev1.road_drill_sound != null)
    			{
    				if (!mcqueen_designer_init_lev1.road_drill_sound.isPlaying()) mcqueen_designer_init_lev1.road_drill_sound.start();
    			}
				// Runs on every engine update while the finger is attached: first it samples the
				// finger's route into track lines, then, once the path has finished, builds the
				// whole track in one pass.
				proces_finger.registerUpdateHandler(new IUpdateHandler() {
			        @Override
			        public void reset() { }

			    @Override
			    public void onUpdate(float pSecondsElapsed) {
			    	
			    	float CUSTOM_MAP_Current_X = proces_finger.getX();
	    			float CUSTOM_MAP_Current_Y = proces_finger.getY();
			    	
			    	if (create_custom_map_now == true)
	        		{	
					if (finish_custom_map_now == false)
					{
					    			// A new track line is added each time the finger has moved
					    			// more than 20 px from the last sample; e.g. with the last
					    			// sample at (200, 200) and the finger at (215, 215), 21.2 px
					    			// away, the line (200, 200)-(215, 215) is added.
					    			if (MathUtils.distance(
					    					CUSTOM_MAP_Current_X, 	
					    					CUSTOM_MAP_Current_Y, 	
					    					CUSTOM_MAP_Last_X, 
					    					CUSTOM_MAP_Last_Y) > 20)
					    			{
					    				
					    				// The first sample sets Last to the current point, so the
					    				// line added right after it has zero length; that line is
					    				// removed before the pieces are built.
					    				if (first_point_CUSTOM_MAP == true)
					    				{
					    					CUSTOM_MAP_Last_X = CUSTOM_MAP_Current_X;
					    					CUSTOM_MAP_Last_Y = CUSTOM_MAP_Current_Y;
					    					first_point_CUSTOM_MAP = false;
					    				}
					    				
					    				final Line custom_line = new Line(
					    						CUSTOM_MAP_Last_X, 
					    						CUSTOM_MAP_Last_Y, 
					    						CUSTOM_MAP_Current_X,
					    						CUSTOM_MAP_Current_Y);
					    				
					    				mcqueen_designer_init_lev1.track_raceTrack_MapLine.add(custom_line);
	
					    				CUSTOM_MAP_Last_X = CUSTOM_MAP_Current_X;
					    				CUSTOM_MAP_Last_Y = CUSTOM_MAP_Current_Y;
					    			}
					}else
					{	
						// This branch runs only once: clearing create_custom_map_now stops both
						// branches on later updates.
						int idx_line=0;
						create_custom_map_now = false;
						
					    final Line custom_line = new Line(
					    		CUSTOM_MAP_Last_X, 
					    		CUSTOM_MAP_Last_Y, 
					    		mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX1(),
					    		mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY1());
					    
					    
					    /* Split the closing line into 20px steps */
					    mcqueen_progressbar_designer_lev1_Activity.this.startX = custom_line.getX1(); 
						mcqueen_progressbar_designer_lev1_Activity.this.startY = custom_line.getY1(); 
						
						// max_lines is the number of whole 20 px steps; e.g. a 65 px gap gives 3
						// pieces, two of 20 px and a final one of 25 px that ends exactly on the
						// target.
						int max_lines = (int)(MathUtils.distance(custom_line.getX1(), custom_line.getY1(), custom_line.getX2(), custom_line.getY2())/20);
						
					    // A gap of 20 px or less is kept as one line, and the else branch below
					    // also lays extra start and finish pieces for it.
					    if ((MathUtils.distance(custom_line.getX1(), custom_line.getY1(), custom_line.getX2(), custom_line.getY2())>20))
					    {
					    	for (idx_line=1;idx_line<=max_lines;idx_line++)
					    	{	
					    		double endX,endY;
					    		// The last piece snaps to the target, so rounding in earlier steps
					    		// never leaves the ring open.
					    		if (idx_line == max_lines)
					    		{
					    			endX = custom_line.getX2();
			    					endY = custom_line.getY2();
					    		}
					    		else
					    		{    					    
					    		 // vector p2 - p1. This is the amount you want to travel
					    		  double dX = custom_line.getX2() - mcqueen_progressbar_designer_lev1_Activity.this.startX;
					    		  double dY = custom_line.getY2() - mcqueen_progressbar_designer_lev1_Activity.this.startY;

					    		  // Distance to the target
					    		  double distToTarget = Math.sqrt(dX*dX + dY*dY);                                     
					    		
					    		  // Desired distance we want to travel
					    		  double distWanted = 20;                                        

					    		  // Each step moves 20 px toward the target from the current
					    		  // point, with the x and y offsets rounded to whole pixels; e.g.
					    		  // from (100, 100) toward (100, 165) the ratio is 20/65, and the
					    		  // piece ends at (100, 120).
					    		  double ratio = distWanted/distToTarget;                         

					    		  // Apply ratio to d 
					    		  double endX_not_rounded = mcqueen_progressbar_designer_lev1_Activity.this.startX + Math.round(ratio * dX);    
					    		  double endY_not_rounded = mcqueen_progressbar_designer_lev1_Activity.this.startY + Math.round(ratio * dY);     
					    		  
					    		  endX = endX_not_rounded;
								  endY = endY_not_rounded;
					    		}	
					    		
					    		final Line splitted_line = new Line(
					    				mcqueen_progressbar_designer_lev1_Activity.this.startX, 
					    				mcqueen_progressbar_designer_lev1_Activity.this.startY, 
					    				(float)endX,
					    				(float)endY);
								
								mcqueen_designer_init_lev1.track_raceTrack_MapLine.add(splitted_line);
								
								// The next piece starts at this piece's end, so the pieces form
								// one chain.
								mcqueen_progressbar_designer_lev1_Activity.this.startX = splitted_line.getX2(); 
								mcqueen_progressbar_designer_lev1_Activity.this.startY = splitted_line.getY2(); 
					    	}
					    } else { // Line for drawing is too short and need to be added as street coordinate
					    	mcqueen_designer_init_lev1.track_raceTrack_MapLine.add(custom_line);
					    	// Create start grass
				    		mcqueen_designer_animated_part tGrass = new mcqueen_designer_animated_part(
		      						mcqueen_game_commons.get_id(), 
		      						10,  
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX1()-(waypoint_track0_texture.getWidth()/2), 
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY1()-(waypoint_track0_texture.getWidth()/2), 
		 	      					waypoint_grass_texture, 
		 	      					1, 
		 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
		 	      					mcqueen_game_commons.gEngine,
		 	      					90, 
		 	      					90,
		 	      					1, 
		 	      					1, 
		 	      					100, 
		 	      					5000, 
		 	      					true, 0, 0);
		      				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
		      						270,
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
		      				
		      				tGrass.detachSelf();
		      				
		  					mcqueen_game_commons.gEngine.getScene().attachChild(tGrass);
		  					
		  					// Create finish grass
		  					mcqueen_designer_animated_part tGrass1 = new mcqueen_designer_animated_part(
		      						mcqueen_game_commons.get_id(), 
		      						10,  
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX2()-(waypoint_track0_texture.getWidth()/2), 
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY2()-(waypoint_track0_texture.getWidth()/2), 
		 	      					waypoint_grass_texture, 
		 	      					1, 
		 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
		 	      					mcqueen_game_commons.gEngine,
		 	      					90, 
		 	      					90,
		 	      					1, 
		 	      					1, 
		 	      					100, 
		 	      					5000, 
		 	      					true, 0, 0);
		      				tGrass1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
		      						270,
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
		      				
		  					mcqueen_game_commons.gEngine.getScene().attachChild(tGrass1);
		  					 
		  					mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(
		      						mcqueen_game_commons.get_id(), 
		      						10,  
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX1()-(waypoint_track0_texture.getWidth()/2), 
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY1()-(waypoint_track0_texture.getWidth()/2), 
		 	      					waypoint_track0_texture, 
		 	      					1, 
		 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
		 	      					mcqueen_game_commons.gEngine,
		 	      					90, 
		 	      					90,
		 	      					1, 
		 	      					1, 
		 	      					100, 
		 	      					5000, 
		 	      					true, 0, 0);
		      				tTrack.detachSelf();
		      				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
		      						270,
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
		      				
		  					mcqueen_game_commons.gEngine.getScene().attachChild(tTrack);
		  					
		  					// Create finish track
		  					mcqueen_designer_animated_part tTrack1 = new mcqueen_designer_animated_part(
		      						mcqueen_game_commons.get_id(), 
		      						10,  
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX2()-(waypoint_track0_texture.getWidth()/2), 
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY2()-(waypoint_track0_texture.getWidth()/2), 
		 	      					waypoint_track0_texture, 
		 	      					1, 
		 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
		 	      					mcqueen_game_commons.gEngine,
		 	      					90, 
		 	      					90,
		 	      					1, 
		 	      					1, 
		 	      					100, 
		 	      					5000, 
		 	      					true, 0, 0);
		      				tTrack1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
		      						270,
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
		      				
		  					mcqueen_game_commons.gEngine.getScene().attachChild(tTrack1);
		  					
		  					mcqueen_designer_animated_part tLine = new mcqueen_designer_animated_part(
		      						mcqueen_game_commons.get_id(), 
		      						10,  
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX1()-(waypoint_track0_texture.getWidth()/2), 
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY1()-(waypoint_track0_texture.getWidth()/2), 
		 	      					waypoint_line0_texture, 
		 	      					1, 
		 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
		 	      					mcqueen_game_commons.gEngine,
		 	      					90, 
		 	      					90,
		 	      					1, 
		 	      					1, 
		 	      					100, 
		 	      					5000, 
		 	      					true, 0, 0);
		      				
		      				tLine.detachSelf();
		      				
		      				tLine.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
		      						270,
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
		      				mcqueen_game_commons.gEngine.getScene().attachChild(tLine);
		      				
		      				mcqueen_designer_animated_part tLine1 = new mcqueen_designer_animated_part(
		      						mcqueen_game_commons.get_id(), 
		      						10,  
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX2()-(waypoint_track0_texture.getWidth()/2), 
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY2()-(waypoint_track0_texture.getWidth()/2), 
		 	      					waypoint_line0_texture, 
		 	      					1, 
		 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
		 	      					mcqueen_game_commons.gEngine,
		 	      					90, 
		 	      					90,
		 	      					1, 
		 	      					1, 
		 	      					100, 
		 	      					5000, 
		 	      					true, 0, 0);
		      				
		      				tLine1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
		      						270,
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
		      				mcqueen_game_commons.gEngine.getScene().attachChild(tLine1);
		      				
					    }
					    
			    		// Cleanup is queued on the update thread: the drill sound is stopped and
			    		// released, the path is dropped, and the sketch lines, pin icons and
			    		// finger are detached and the sketch lists emptied, so only the built
			    		// track stays on screen.
			    		mcqueen_progressbar_designer_lev1_Activity.this.runOnUpdateThread(new Runnable() {

			    		@Override
					    public void run() {
			    			
			    			if (mcqueen_designer_init_lev1.road_drill_sound != null)
			    			{
			    				mcqueen_designer_init_lev1.road_drill_sound.stop();
			    				mcqueen_designer_init_lev1.road_drill_sound.release();
			    			}
			    			
			    			bPath = null;
			    			for(mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev1.sketch_MapLine)
				    		{
			    				mcqueen_game_commons.gEngine.getScene().detachChild(curr_Line);
				    		}
			    			for(mcqueen_designer_animated_part curr_Icon : mcqueen_designer_init_lev1.sketch_Icons)
				    		{
			    				mcqueen_game_commons.gEngine.getScene().detachChild(curr_Icon);
				    		}
			    			
			    			/* Clean lines & icons arrays */
			    			mcqueen_designer_init_lev1.sketch_MapLine.removeAll(mcqueen_designer_init_lev1.sketch_MapLine);
			    			mcqueen_designer_init_lev1.sketch_MapLine.clear();
			    			mcqueen_designer_init_lev1.sketch_Icons.removeAll(mcqueen_designer_init_lev1.sketch_Icons);
			    			mcqueen_designer_init_lev1.sketch_Icons.clear();
			    			
			    			mcqueen_game_commons.gEngine.getScene().detachChild(proces_finger);
				    		proces_finger.detachSelf();
			    		}
						});
			    		
				    		// The track build below goes on right away in this update, while the
				    		// cleanup queued above runs later on the update thread.
				    		mcqueen_designer_animated_part tGrass;
			
			    				/* Now we should remove first Line from track_raceTrack_MapLine, because we use this variable instead sketch_MapLine */
			    				mcqueen_designer_init_lev1.track_raceTrack_MapLine.remove(0);
					    			
					    		/* Here I found all dangerous parts - angles > 200 degrees and angles < 160 degrees. */
					    		for(Line curr_Line : mcqueen_designer_init_lev1.track_raceTrack_MapLine)
					    		{
					    			int idx = mcqueen_designer_init_lev1.track_raceTrack_MapLine.indexOf(curr_Line);
					    			if (idx < mcqueen_designer_init_lev1.track_raceTrack_MapLine.size()-1)
					    			{
						    			// Each angle is also written to the debug log.
						    			Log.d(mcqueen_game_commons.cTag,"Angle:" 
					    					+ mcqueen_TrigonometryBasics.angleBetween2Lines(
					    					curr_Line,
					    					mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1)) 	);
						    			
						    			if ( (mcqueen_TrigonometryBasics.angleBetween2Lines(
					    						curr_Line,
					    						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1)) > 200 ) ||
				    						( mcqueen_TrigonometryBasics.angleBetween2Lines(
					    						curr_Line,
					    						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1)) < 160) )
						    			{
						    				mcqueen_designer_init_lev1.dangerous_points_MapLine.add(idx);
						    			}
					    			}else
					    			{
					    				if ( (mcqueen_TrigonometryBasics.angleBetween2Lines(
					    						curr_Line,
					    						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0)) > 200 ) ||
					    						( mcqueen_TrigonometryBasics.angleBetween2Lines(
						    						curr_Line,
						    						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0)) < 160) )
							    			{
							    				mcqueen_designer_init_lev1.dangerous_points_MapLine.add(idx);
							    			}
					    			}
					    		}

					    		for(Line curr_Line : mcqueen_designer_init_lev1.track_raceTrack_MapLine)
					    		{
					    			int idx = mcqueen_designer_init_lev1.track_raceTrack_MapLine.indexOf(curr_Line);
				    				tGrass = new mcqueen_designer_animated_part(
				      						mcqueen_game_commons.get_id(), 
				      						10,  
				      						curr_Line.getX1()-(waypoint_track0_texture.getWidth()/2), 
				      						curr_Line.getY1()-(waypoint_track0_texture.getWidth()/2), 
				 	      					waypoint_grass_texture, 
				 	      					1, 
				 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
				 	      					mcqueen_game_commons.gEngine,
				 	      					90, 
				 	      					90,
				 	      					1, 
				 	      					1, 
				 	      					100, 
				 	      					5000, 
				 	      					true, 0, 0);
				    				if (idx == 0)
				    				{
				    					tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getX1(),
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getY1(),
							      						270,
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getX2(),
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getY2()));
				    				}
				    				else
				    				{
				    					tGrass.setRotation(
							      				mcqueen_TrigonometryBasics.getTargetAngle(
							      						curr_Line.getX1(),
							      						curr_Line.getY1(),
							      						270,
							      						curr_Line.getX2(),
							      						curr_Line.getY2()));
				    				}				    				
				    				mcqueen_game_commons.gEngine.getScene().attachChild(tGrass);
					  				
				    				mcqueen_designer_init_lev1.raceTrack_tGrass.add(tGrass);
						    		// Children are sorted again after each piece, so draw order
						    		// follows z-index as pieces are added.
						    		mcqueen_game_commons.gEngine.getScene().sortChildren();
					    		}
					    		
					    		/* Latest line - from First to Last - difference: Used first line for a start piece */
					    		tGrass = new mcqueen_designer_animated_part(
			      						mcqueen_game_commons.get_id(), 
			      						10,  
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX1()-(waypoint_track0_texture.getWidth()/2), 
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY1()-(waypoint_track0_texture.getWidth()/2), 
			 	      					waypoint_grass_texture, 
			 	      					1, 
			 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
			 	      					mcqueen_game_commons.gEngine,
			 	      					90, 
			 	      					90,
			 	      					1, 
			 	      					1, 
			 	      					100, 
			 	      					5000, 
			 	      					true, 0, 0);
			    				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
						      						270,
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
					    		
					    		mcqueen_game_commons.gEngine.getScene().attachChild(tGrass);					    		
					    		mcqueen_designer_init_lev1.raceTrack_tGrass.add(tGrass);
					    		
					    		tGrass = new mcqueen_designer_animated_part(
			      						mcqueen_game_commons.get_id(), 
			      						10,  
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX2()-(waypoint_track0_texture.getWidth()/2), 
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY2()-(waypoint_track0_texture.getWidth()/2), 
			 	      					waypoint_grass_texture, 
			 	      					1, 
			 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
			 	      					mcqueen_game_commons.gEngine,
			 	      					90, 
			 	      					90,
			 	      					1, 
			 	      					1, 
			 	      					100, 
			 	      					5000, 
			 	      					true, 0, 0);
			    				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
						      						270,
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
					    		
					    		mcqueen_game_commons.gEngine.getScene().attachChild(tGrass);					    		
					    		mcqueen_designer_init_lev1.raceTrack_tGrass.add(tGrass);
					    		
					    		/* Here we attach all track pieces with line drawn by finger */
					    		for(Line curr_Line : mcqueen_designer_init_lev1.track_raceTrack_MapLine)
					    		{
					    			mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(
				      						mcqueen_game_commons.get_id(), 
				      						11,  
				      						curr_Line.getX1()-(waypoint_track0_texture.getWidth()/2), 
				      						curr_Line.getY1()-(waypoint_track0_texture.getWidth()/2), 
				 	      					waypoint_track0_texture, 
				 	      					1, 
				 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
				 	      					mcqueen_game_commons.gEngine,
				 	      					90, 
				 	      					90,
				 	      					1, 
				 	      					1, 
				 	      					100, 
				 	      					5000, 
				 	      					true, 0, 0);
					    			int idx = mcqueen_designer_init_lev1.track_raceTrack_MapLine.indexOf(curr_Line);
				    				if (idx == 0)
				    				{
					    				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getX1(),
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getY1(),
							      						270,
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getX2(),
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getY2()));
				    				} else 
				    				{
				    					tTrack.setRotation(
							      				mcqueen_TrigonometryBasics.getTargetAngle(
							      						curr_Line.getX1(),
							      						curr_Line.getY1(),
							      						270,
							      						curr_Line.getX2(),
							      						curr_Line.getY2()));
				    				}
				    				mcqueen_game_commons.gEngine.getScene().attachChild(tTrack);
						  			mcqueen_designer_init_lev1.raceTrack_tTrack.add(tTrack);
							    		
						    		mcqueen_game_commons.gEngine.getScene().sortChildren();
							    		
						    		mcqueen_designer_init_lev1.collision_Track.add(tTrack);
					    		}
					    		/* Latest line - from First to Last - difference: Used first line for a start piece */
					    		mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(
			      						mcqueen_game_commons.get_id(), 
			      						10,  
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX1()-(waypoint_track0_texture.getWidth()/2), 
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY1()-(waypoint_track0_texture.getWidth()/2), 
			 	      					waypoint_track0_texture, 
			 	      					1, 
			 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
			 	      					mcqueen_game_commons.gEngine,
			 	      					90, 
			 	      					90,
			 	      					1, 
			 	      					1, 
			 	      					100, 
			 	      					5000, 
			 	      					true, 0, 0);
			    				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
						      						270,
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
					    		
					    		mcqueen_game_commons.gEngine.getScene().attachChild(tTrack);					    		
					    		mcqueen_designer_init_lev1.raceTrack_tTrack.add(tTrack);
						    		
					    		mcqueen_designer_init_lev1.collision_Track.add(tTrack);
					    		
					    		tTrack = new mcqueen_designer_animated_part(
			      						mcqueen_game_commons.get_id(), 
			      						10,  
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX2()-(waypoint_track0_texture.getWidth()/2), 
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY2()-(waypoint_track0_texture.getWidth()/2), 
			 	      					waypoint_track0_texture, 
			 	      					1, 
			 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
			 	      					mcqueen_game_commons.gEngine,
			 	      					90, 
			 	      					90,
			 	      					1, 
			 	      					1, 
			 	      					100, 
			 	      					5000, 
			 	      					true, 0, 0);
			    				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
						      						270,
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
					    		mcqueen_game_commons.gEngine.getScene().attachChild(tTrack);					    		
					    		mcqueen_designer_init_lev1.raceTrack_tTrack.add(tTrack);
						    		
					    		mcqueen_designer_init_lev1.collision_Track.add(tTrack);
					    		
						    	/* Track pieces at the end point of every line */
					    		for(Line curr_Line : mcqueen_designer_init_lev1.track_raceTrack_MapLine)
					    		{
			    				tTrack = new mcqueen_designer_animated_part(
			      						mcqueen_game_commons.get_id(), 
			      						11,  
			      						curr_Line.getX2()-(waypoint_track0_texture.getWidth()/2), 
			      						curr_Line.getY2()-(waypoint_track0_texture.getWidth()/2), 
			 	      					waypoint_track0_texture, 
			 	      					1, 
			 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
			 	      					mcqueen_game_commons.gEngine,
			 	      					90, 
			 	      					90,
			 	      					1, 
			 	      					1, 
			 	      					100, 
			 	      					5000, 
			 	      					true, 0, 0);
							    		
								    	int idx = mcqueen_designer_init_lev1.track_raceTrack_MapLine.indexOf(curr_Line);
								    	if (idx == 0)
								    	{
								    		tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
								      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getX1(),
								      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getY1(),
								      						270,
								      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getX2(),
								      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getY2()));
								    	}
								    	else
								    	{
								    		tTrack.setRotation(
								      				mcqueen_TrigonometryBasics.getTargetAngle(
								      						curr_Line.getX1(),
								      						curr_Line.getY1(),
								      						270,
								      						curr_Line.getX2(),
								      						curr_Line.getY2()));
								    	}
										mcqueen_game_commons.gEngine.getScene().attachChild(tTrack);
								  			
										mcqueen_designer_init_lev1.raceTrack_tTrack.add(tTrack);
									    		
							    		mcqueen_designer_init_lev1.collision_Track.add(tTrack);
						    		}
						    		
					    		/* Here we attach all track pieces with border lines */
					    		for(Line curr_Line : mcqueen_designer_init_lev1.track_raceTrack_MapLine)
					    		{
					    			/* It is our straight line */
					    			mcqueen_designer_animated_part tLine = new mcqueen_designer_animated_part(
				      						mcqueen_game_commons.get_id(), 
				      						13,  
				      						curr_Line.getX1()-(waypoint_track0_texture.getWidth()/2), 
				      						curr_Line.getY1()-(waypoint_track0_texture.getWidth()/2), 
				 	      					waypoint_line0_texture, 
				 	      					1, 
				 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
				 	      					mcqueen_game_commons.gEngine,
				 	      					90, 
				 	      					90,
				 	      					1, 
				 	      					1, 
				 	      					100, 
				 	      					5000, 
				 	      					true, 0, 0);
							    	
						    		int idx = mcqueen_designer_init_lev1.track_raceTrack_MapLine.indexOf(curr_Line);
						    		if (idx == 0)
						    		{
						    			tLine.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getX1(),
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getY1(),
							      						270,
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getX2(),
							      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(idx+1).getY2()));
								    		
						    		}else
						    		{
							    		tLine.setRotation(
							      				mcqueen_TrigonometryBasics.getTargetAngle(
							      						curr_Line.getX1(),
							      						curr_Line.getY1(),
							      						270,
							      						curr_Line.getX2(),
							      						curr_Line.getY2()));
						    		}
											    			
					    			mcqueen_game_commons.gEngine.getScene().attachChild(tLine);					    		
						    		mcqueen_designer_init_lev1.raceTrack_tLine.add(tLine);  
					    		}
					    		mcqueen_designer_animated_part tLine = new mcqueen_designer_animated_part(
			      						mcqueen_game_commons.get_id(), 
			      						10,  
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX1()-(waypoint_track0_texture.getWidth()/2), 
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY1()-(waypoint_track0_texture.getWidth()/2), 
			 	      					waypoint_line0_texture, 
			 	      					1, 
			 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
			 	      					mcqueen_game_commons.gEngine,
			 	      					90, 
			 	      					90,
			 	      					1, 
			 	      					1, 
			 	      					100, 
			 	      					5000, 
			 	      					true, 0, 0);
			    				tLine.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
						      						270,
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
					    		
					    		mcqueen_game_commons.gEngine.getScene().attachChild(tLine);					    		
					    		mcqueen_designer_init_lev1.raceTrack_tLine.add(tLine);
						    		
					    		tLine = new mcqueen_designer_animated_part(
			      						mcqueen_game_commons.get_id(), 
			      						10,  
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getX2()-(waypoint_track0_texture.getWidth()/2), 
			      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0).getY2()-(waypoint_track0_texture.getWidth()/2), 
			 	      					waypoint_line0_texture, 
			 	      					1, 
			 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
			 	      					mcqueen_game_commons.gEngine,
			 	      					90, 
			 	      					90,
			 	      					1, 
			 	      					1, 
			 	      					100, 
			 	      					5000, 
			 	      					true, 0, 0);
			    				tLine.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1(),
						      						270,
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX2(),
						      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY2()));
					    		mcqueen_game_commons.gEngine.getScene().attachChild(tLine);					    		
					    		mcqueen_designer_init_lev1.raceTrack_tLine.add(tLine);  
					    		
					    		/* ADD START Hoarding */						    		
					    		firstLine = mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0);
					    		
					    		mcqueen_designer_animated_part tStart = new mcqueen_designer_animated_part(
		      						mcqueen_game_commons.get_id(), 
		      						12,  
		      						(mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1()-65), 
		      						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1()-90, 
		 	      					waypoint_start0_texture, 
		 	      					1, 
		 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
		 	      					mcqueen_game_commons.gEngine,
		 	      					150, 
		 	      					150,
		 	      					1, 
		 	      					1, 
		 	      					100, 
		 	      					5000, 
		 	      					true, 0, 0);
					  			mcqueen_game_commons.gEngine.getScene().attachChild(tStart);
					  			
					  			// The police station uses the middle line, at index (size-1)/2;
					  			// e.g. 41 lines give index 20.
					  			Line middle_raceTrack = mcqueen_designer_init_lev1.track_raceTrack_MapLine.get((mcqueen_designer_init_lev1.track_raceTrack_MapLine.size()-1)/2);
					  			
					  			mcqueen_designer_animated_part tPolice = new mcqueen_designer_animated_part(
		      						mcqueen_game_commons.get_id(), 
		      						12,  
		      						middle_raceTrack.getX1()-75, 
		      						middle_raceTrack.getY1()-75, 
		 	      					waypoint_police0_texture, 
		 	      					1, 
		 	      					mcqueen_progressbar_designer_lev1_Activity.this, 
		 	      					mcqueen_game_commons.gEngine,
		 	      					150, 
		 	      					150,
		 	      					1, 
		 	      					1, 
		 	      					100, 
		 	      					5000, 
		 	      					true, 0, 0);
					  			mcqueen_game_commons.gEngine.getScene().attachChild(tPolice);
					  			
					  			// The station's hidden 105x105 collision box is offset (-50, -30)
					  			// from that line's start and later becomes the only shape in
					  			// Police_collisionSprites.
					  			mcqueen_designer_init_lev1.collBox_policeStation = new mcqueen_designer_animated_part(
			  				    				mcqueen_game_commons.get_id(), 20, middle_raceTrack.getX1()-50, middle_raceTrack.getY1()-30, 
			  								waypoint_police0_collbox_texture, 1, 
			  					mcqueen_progressbar_designer_lev1_Activity.this, 
			  					mcqueen_game_commons.gEngine, 105, 105, 1, 1, 100, 5000, true, 0, 0);
			  				mcqueen_designer_init_lev1.collBox_policeStation.detachSelf();
			  				mcqueen_designer_init_lev1.collBox_policeStation.setVisible(false);
			  				mcqueen_game_commons.gEngine.getScene().attachChild(mcqueen_designer_init_lev1.collBox_policeStation);
			  				
			  				/* here we add police coods to generate police car and inerrsectoin cars*/
			  				mcqueen_designer_init_lev1.create_police(
			  						mcqueen_designer_init_lev1.track_raceTrack_MapLine, 
			  						mcqueen_progressbar_designer_lev1_Activity.this, 
			  						mcqueen_designer_init_lev1.track_raceTrack_MapLine.get((mcqueen_designer_init_lev1.track_raceTrack_MapLine.size()-1)/2));
						  				
			  				mcqueen_designer_init_lev1.tStartLight = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 17, 
										mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1()-100, mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1()-100, 
	   		      					startlight_texture, 1, 
	   								mcqueen_progressbar_designer_lev1_Activity.this, 
	   								mcqueen_game_commons.gEngine, 210, 240, 1, 4, 1000, 0, false, 2, 1);
	   		      				mcqueen_designer_init_lev1.tStartLight.detachSelf();
	   		      				mcqueen_game_commons.gEngine.getScene().attachChild(mcqueen_designer_init_lev1.tStartLight);
	   		      				mcqueen_designer_init_lev1.tStartLight.oThis_object_animate_now = false;
	   		      				
	   		      				/* Attach Explosion animation */
	   		      				mcqueen_designer_init_lev1.mcqueen_explosion.detachSelf();
	   		      				// Explosions built while loading are attached hidden now, after
	   		      				// the track pieces, and stay hidden until the fifth collision.
	   		      				mcqueen_designer_init_lev1.mcqueen_explosion.setVisible(false);
			  		      		mcqueen_game_commons.gEngine.getScene().attachChild(mcqueen_designer_init_lev1.mcqueen_explosion);
			  		      		
			  		      		mcqueen_designer_init_lev1.opponent1_explosion.detachSelf();
			  		      		mcqueen_designer_init_lev1.opponent1_explosion.setVisible(false);
	   		      				mcqueen_game_commons.gEngine.getScene().attachChild(mcqueen_designer_init_lev1.opponent1_explosion);
	   		      				
	   		      				mcqueen_designer_init_lev1.opponent2_explosion.detachSelf();
	   		      				mcqueen_designer_init_lev1.opponent2_explosion.setVisible(false);
	   		      				mcqueen_game_commons.gEngine.getScene().attachChild(mcqueen_designer_init_lev1.opponent2_explosion);
			  		      		
			  		      		// Banners, lap numbers, cars, track elements and control bars all
			  		      		// rely on the finished track_raceTrack_MapLine, so they are
			  		      		// created only after every track piece is in place.
			  		      		mcqueen_designer_init_lev1.create_meters_banners(mcqueen_progressbar_designer_lev1_Activity.this);
			  		      		mcqueen_designer_init_lev1.load_lap_numbers();
			  		      		
			  		      		mcqueen_designer_init_lev1.create_mcqueen(mcqueen_designer_init_lev1.track_raceTrack_MapLine, mcqueen_progressbar_designer_lev1_Activity.this);
			  		  			mcqueen_designer_init_lev1.create_opponent1(mcqueen_designer_init_lev1.track_raceTrack_MapLine, mcqueen_progressbar_designer_lev1_Activity.this);
			  		  			mcqueen_designer_init_lev1.create_opponent2(mcqueen_designer_init_lev1.track_raceTrack_MapLine, mcqueen_progressbar_designer_lev1_Activity.this);		
			  		  			
			  		  			mcqueen_designer_init_lev1.create_track_elements(mcqueen_designer_init_lev1.track_raceTrack_MapLine, mcqueen_progressbar_designer_lev1_Activity.this);
			 		  			
			  		  			mcqueen_designer_init_lev1.bottomBar.detachSelf();
	   		      				mcqueen_game_commons.gEngine.getScene().attachChild(mcqueen_designer_init_lev1.bottomBar);

	   		      				mcqueen_designer_init_lev1.leftBar.detachSelf();
	   		      				mcqueen_game_commons.gEngine.getScene().attachChild(mcqueen_designer_init_lev1.leftBar);

	   		      				mcqueen_designer_init_lev1.rightBar.detachSelf();
	   		      				mcqueen_game_commons.gEngine.getScene().attachChild(mcqueen_designer_init_lev1.rightBar);
	   		      				
	   		      				mcqueen_designer_init_lev1.bStartEngine(true, mcqueen_progressbar_designer_lev1_Activity.this);
	   		      				
	   		      				mcqueen_game_commons.gEngine.getScene().sortChildren();
	   		      			
	   		      				// Signs created hidden while sketching, stop lights at crossings
	   		      				// and slow signs at curves, become visible only now.
	   		      				for(mcqueen_designer_animated_part curr_Icon : mcqueen_designer_init_lev1.raceTrack_SignsOnTrack)
	   	 		      			{	
	   		      					curr_Icon.setVisible(true);
	   	 		      			}
					      			
	   		      			    /* Init all the collision sprites that will be tested */
	   		      			 	mcqueen_designer_init_lev1.RaceCars_collisionSprites = new Shape[]{mcqueen_designer_init_lev1.collBox_opponent1, 
	   		      			 		mcqueen_designer_init_lev1.collBox_opponent2};
	   		      			 	// The collision arrays are filled last, after create_police,
	   		      			 	// create_mcqueen and create_opponent1/2 have run, because the
	   		      			 	// scene's collision handler loops over these arrays once the race
	   		      			 	// turns collisions on.
	   		      			 	mcqueen_designer_init_lev1.Mcqueen_collisionSprites = new Shape[]{mcqueen_designer_init_lev1.collBox_mcqueen};
	   		      			 	mcqueen_designer_init_lev1.Police_collisionSprites = new Shape[]{mcqueen_designer_init_lev1.collBox_policeStation};
	   		      			 	mcqueen_designer_init_lev1.PoliceCar_collisionSprites = new Shape[]{mcqueen_designer_init_lev1.police};	
				   }
			    	}
			    	}
				});
				
				// The finger is attached hidden; onPathStarted makes it visible, and its animate
				// flag starts its frames.
				proces_finger.setVisible(false);
				mcqueen_game_commons.gEngine.getScene().attachChild(proces_finger);
				mcqueen_game_commons.gEngine.getScene().sortChildren();
				proces_finger.oThis_object_animate_now = true;
				} 
				else
				{
					// With fewer than 9 segments, a retry is offered instead of a track build.
					showNotEnoughLines();
				}
	        } 
		} 
		
		// Every touch is reported as handled, including those that arrive after sketching is
		// switched off.
		return true;
	}
	// ===========================================================
    // METHOD Main OnCreate Activity
    // ===========================================================
	@Override
	public void onCreate(Bundle b) {
		// The base onCreate sets the layout that holds adView, so the lookup below must follow it.
		super.onCreate(b);
		
		/* Banner ad */
		adView = (AdView)this.findViewById(R.id.adView);
		adView.setBackgroundColor(Color.TRANSPARENT);
		
		// The banner view is made visible only once an ad has loaded.
		adView.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		      adView.setVisibility(View.VISIBLE);
		    }
		});
		adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		
		// Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	    // Begin loading the interstitial.
	    fetchAd();
	}
	
	 @Override
     public void onUserLeaveHint() {
     }
	 
	 // ===========================================================
	 // onKeyDown
	 // ===========================================================
	 @Override
	 public boolean onKeyDown( final int pKeyCode, final KeyEvent pEvent ) {
	  
		 // Menu, search, soft-right and back keys all open the exit dialog and are consumed; other
		 // keys get the default handling.
		 switch(pKeyCode){
	     case KeyEvent.KEYCODE_MENU:
	     case KeyEvent.KEYCODE_SEARCH:
	     case KeyEvent.KEYCODE_SOFT_RIGHT:
	     case KeyEvent.KEYCODE_BACK:
	    	 showExitDialog();
	    	 return true;
	     default:
	    	 return super.onKeyDown(pKeyCode, pEvent);
		 }
	 }
	 
	 /**
	  * Asks whether to leave. Yes starts the main menu activity and finishes this one, No only
	  * closes the dialog; the dialog is not cancelable, so one of the two buttons must be pressed.
	  */
	 public void showExitDialog()
	 {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
		       .setCancelable(false)
		       .setTitle(":: Exit key detected! ::")
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(final DialogInterface dialog, final int id)
		           {
		        	   startActivity(new Intent(mcqueen_progressbar_designer_lev1_Activity.this, mcqueen_progressbar_menu_Activity.class));   
		        	   finish();
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(final DialogInterface dialog, final int id)
		           {
		                dialog.cancel();
		           }
		       });
		
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);
		alert.setOnShowListener( new DialogInterface.OnShowListener() {
		@Override
		public void onShow(final DialogInterface dialogInterface) {
		    Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
		    // Each button icon gets bounds from 0.5 to 1.5 times its intrinsic width, which keeps
		    // its width but moves it right by half of it; e.g. a 64 px icon spans 32 to 96.
		    Drawable drawable = getResources().getDrawable(R.mipmap.main_icon_ok);
		    drawable.setBounds(
		    (int)(drawable.getIntrinsicWidth() * 0.5), 0, 
		    (int)(drawable.getIntrinsicWidth() * 1.5), drawable.getIntrinsicHeight());
		    buttonPositive.setCompoundDrawables(drawable,null,null,null);
		
		    Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
		    drawable = getResources().getDrawable(R.mipmap.main_icon_cancel);
		    drawable.setBounds(
		    (int)(drawable.getIntrinsicWidth() * 0.5), 0,
		    (int)(drawable.getIntrinsicWidth() * 1.5), drawable.getIntrinsicHeight());
		    buttonNegative.setCompoundDrawables(drawable,null,null,null);
		 }
		});
		alert.show();
	  }
	 
	 /**
	  * Retry dialog for a sketch with fewer than 9 segments. Yes clears the sketch on the update
	  * thread and allows drawing again; No leaves map creation off.
	  */
	 public void showNotEnoughLines()
	 {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(":: Do you want to try again? ::")
		       .setCancelable(false)
		       .setTitle(":: Ooops! threre's not enough lines to build Race Track! ::")
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(final DialogInterface dialog, final int id)
		           {
		        	   // The reset runs on the update thread, so the scene detaches happen between
		        	   // engine updates; the points go back to 0, and enable_map_creation is set
		        	   // last, after the sketch lists are empty.
		        	   runOnUpdateThread(new Runnable() {
		           	   	@Override
		           	    public void run() { 
		   	           	   	/* Re-init perameters for line detecting */
		   	           	   	startX = 0; startY = 0;
		   	        		initialDownX = 0; initialDownY = 0;
		   	        		lastX=0; lastY=0;
		   	        		
		   	            	for(mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev1.sketch_MapLine)
		            		{
		           	    		mcqueen_game_commons.gEngine.getScene().detachChild(curr_Line);
		           	    	}
		           	    	for(mcqueen_designer_animated_part curr_Icon : mcqueen_designer_init_lev1.sketch_Icons)
		           	    	{
		           	    		mcqueen_game_commons.gEngine.getScene().detachChild(curr_Icon);
		           	    	}
		           	    	
		           	    	mcqueen_designer_init_lev1.sketch_MapLine.removeAll(mcqueen_designer_init_lev1.sketch_MapLine);
		            		mcqueen_designer_init_lev1.sketch_MapLine.clear();
		            		mcqueen_designer_init_lev1.sketch_Icons.removeAll(mcqueen_designer_init_lev1.sketch_Icons);
		            		mcqueen_designer_init_lev1.sketch_Icons.clear();

		            		/* allow to create map again */
		            		enable_map_creation = true; 
		            	
		           	    } 
		           	});	
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(final DialogInterface dialog, final int id)
		           {
		                dialog.cancel();
		           }
		       });
		
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);
		alert.setOnShowListener( new DialogInterface.OnShowListener() {
		@Override
		public void onShow(final DialogInterface dialogInterface) {
		    Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
		    Drawable drawable = getResources().getDrawable(R.mipmap.main_icon_ok);
		    drawable.setBounds(
		    (int)(drawable.getIntrinsicWidth() * 0.5), 0, 
		    (int)(drawable.getIntrinsicWidth() * 1.5), drawable.getIntrinsicHeight());
		    buttonPositive.setCompoundDrawables(drawable,null,null,null);
		
		    Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
		    drawable = getResources().getDrawable(R.mipmap.main_icon_cancel);
		    drawable.setBounds(
		    (int)(drawable.getIntrinsicWidth() * 0.5), 0,
		    (int)(drawable.getIntrinsicWidth() * 1.5), drawable.getIntrinsicHeight());
		    buttonNegative.setCompoundDrawables(drawable,null,null,null);
		 }
		});
		alert.show();
	  }
	 
	 /**
	  * Shows the network notice; its Ok button takes no action beyond the dialog closing.
	  */
	 public void showOfflineDialog()
	 {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("This version requires internet connection, 1 min demo activated!")
		       .setCancelable(false)
		       .setTitle(":: Lite version with ads ::")
		       .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		           @Override
		           public void onClick(final DialogInterface dialog, final int id)
		           {
		           }
		       });
		
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);
		alert.show();
	  }
	 
	 /**
	  * Runs the network checks on a new thread, because ActiveInternetExists makes a blocking HTTP
	  * request, then posts 1 to the handler if both checks pass and 0 otherwise.
	  */
	 public void isNetworkAvailable(final Handler handler) {
	     new Thread() {
	         @Override
	         public void run() {       
	                 // Only gets here, if wifi is connected
	                 if(isConnectedtoWIFIOn()){
	                         // Only gets here if paths to google are secured                
	                         if(ActiveInternetExists()){
	                                 // Network available!         
	                                 handler.sendEmptyMessage(1);
	                         } 
	                         else  {
	                                 // Internet unavailable!   
	                                 handler.sendEmptyMessage(0);
	                         }
	                 }
	                 else {
	                         // WiFi unavailable!   
	                         handler.sendEmptyMessage(0);
	                 }
	        }
	     }.start();
	}
	 
	 // ===========================================
     // METHOD to load Sounds
     // ===========================================
     public void load_sounds()
     {
	    	// Players from an earlier run are released first. Each player below is prepared
	    	// asynchronously; if its asset cannot be opened, it is released and set to null, so
	    	// the null checks elsewhere skip it.
	    	release_all_sounds();
	    	try {
	    		
	    		// Police part
	    		mcqueen_designer_init_lev1.police_alert_sound = new mcqueen_game_mediaplayerEx();
	     		try {
	     			mcqueen_designer_init_lev1.police_alert_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "police_alert.ogg");
	     			mcqueen_designer_init_lev1.police_alert_sound.prepareAsync();
	     			mcqueen_designer_init_lev1.police_alert_sound.setLooping(false);
	     			} 
	     		catch (IOException e) 
	     			{
	     			mcqueen_designer_init_lev1.police_alert_sound.release();
	     			mcqueen_designer_init_lev1.police_alert_sound = null;
	     			e.printStackTrace(); 
	     			}
	     			
	     		mcqueen_designer_init_lev1.police_chase_sound = new mcqueen_game_mediaplayerEx();
		         	try {
		         		mcqueen_designer_init_lev1.police_chase_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "police_chase.ogg");
		         		mcqueen_designer_init_lev1.police_chase_sound.prepareAsync();
		         		mcqueen_designer_init_lev1.police_chase_sound.setLooping(true);
		         		} 
		         	catch (IOException e) 
		         		{
		         		mcqueen_designer_init_lev1.police_chase_sound.release();
		         		mcqueen_designer_init_lev1.police_chase_sound = null;
		         		e.printStackTrace(); 
		         		}
	    		
		         mcqueen_designer_init_lev1.road_drill_sound = new mcqueen_game_mediaplayerEx();
        		 try {
        			 mcqueen_designer_init_lev1.road_drill_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "track_build.ogg");
        			 mcqueen_designer_init_lev1.road_drill_sound.prepareAsync();
        			 mcqueen_designer_init_lev1.road_drill_sound.setLooping(true); // LOOP!!!
         		} catch (IOException e) 
         		{
         			mcqueen_designer_init_lev1.road_drill_sound.release();
         			mcqueen_designer_init_lev1.road_drill_sound = null;
             		e.printStackTrace(); 
         		}
		                     			
        		// The engine rev sound is a Sound from SoundFactory whose asset name is built from
        		// vehicle_config[1]; e.g. a value 2 gives sounds/designer/eng2rev.ogg. If this
        		// throws, the outer catch skips every player created after it, and those stay null
        		// from release_all_sounds.
        		mcqueen_designer_init_lev1.mc_queen_engine_sound = 
    	    			SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/designer/" + "eng" + 
    	    					mcqueen_game_commons.vehicle_config[1] + "rev" + ".ogg");
    	    			
            mcqueen_designer_init_lev1.engine_sound1 = new mcqueen_game_mediaplayerEx();
     		try {
     			// The engine loop player uses the same config value without the rev suffix.
     			mcqueen_designer_init_lev1.engine_sound1.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "eng" + 
    	    					mcqueen_game_commons.vehicle_config[1] + ".ogg");
     			mcqueen_designer_init_lev1.engine_sound1.prepareAsync();
     			mcqueen_designer_init_lev1.engine_sound1.setLooping(false);
     		} catch (IOException e) 
     		{
     			mcqueen_designer_init_lev1.engine_sound1.release();
     			mcqueen_designer_init_lev1.engine_sound1 = null;
         		e.printStackTrace(); 
     		}
     		
     		mcqueen_designer_init_lev1.race_beep = new mcqueen_game_mediaplayerEx();
        		 try {
        			 mcqueen_designer_init_lev1.race_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "startbeep" + ".ogg");
        			 mcqueen_designer_init_lev1.race_beep.prepareAsync();
        			 mcqueen_designer_init_lev1.race_beep.setLooping(false);
        		} catch (IOException e) 
        		{
        			mcqueen_designer_init_lev1.race_beep.release();
        			mcqueen_designer_init_lev1.race_beep = null;
            		e.printStackTrace(); 
        		}
        		
        		mcqueen_designer_init_lev1.win = new mcqueen_game_mediaplayerEx();
       		 try {
       			 mcqueen_designer_init_lev1.win.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "win" + ".ogg");
       			 mcqueen_designer_init_lev1.win.prepareAsync();
       			 mcqueen_designer_init_lev1.win.setLooping(false);
       		} catch (IOException e) 
       		{
       			mcqueen_designer_init_lev1.win.release();
       			mcqueen_designer_init_lev1.win = null;
           		e.printStackTrace(); 
       		}
			
       		mcqueen_designer_init_lev1.lose = new mcqueen_game_mediaplayerEx();
      		 try {
      			 mcqueen_designer_init_lev1.lose.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "lose" + ".ogg");
      			 mcqueen_designer_init_lev1.lose.prepareAsync();
      			 mcqueen_designer_init_lev1.lose.setLooping(false);
      		} catch (IOException e) 
      		{
      			mcqueen_designer_init_lev1.lose.release();
      			mcqueen_designer_init_lev1.lose = null;
          		e.printStackTrace(); 
      		}
      		
      		mcqueen_designer_init_lev1.skid = new mcqueen_game_mediaplayerEx();
     		 try {
     			 mcqueen_designer_init_lev1.skid.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "mcqueen_drift" + ".ogg");
     			 mcqueen_designer_init_lev1.skid.prepareAsync();
     			 mcqueen_designer_init_lev1.skid.setLooping(false);
     		} catch (IOException e) 
     		{
     			mcqueen_designer_init_lev1.skid.release();
     			mcqueen_designer_init_lev1.skid = null;
         		e.printStackTrace(); 
     		}
      		
     		mcqueen_designer_init_lev1.high_speed_alert = new mcqueen_game_mediaplayerEx();
    		 try {
    			 mcqueen_designer_init_lev1.high_speed_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "alert0" + ".ogg");
    			 mcqueen_designer_init_lev1.high_speed_alert.prepareAsync();
    			 mcqueen_designer_init_lev1.high_speed_alert.setLooping(false);
    		} catch (IOException e) 
    		{
    			mcqueen_designer_init_lev1.high_speed_alert.release();
    			mcqueen_designer_init_lev1.high_speed_alert = null;
        		e.printStackTrace(); 
    		}
      		
    		mcqueen_designer_init_lev1.crash_alert = new mcqueen_game_mediaplayerEx();
   		 try {
   			 mcqueen_designer_init_lev1.crash_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "alert1" + ".ogg");
   			 mcqueen_designer_init_lev1.crash_alert.prepareAsync();
   			 mcqueen_designer_init_lev1.crash_alert.setLooping(false);
   		} catch (IOException e) 
   		{
   			mcqueen_designer_init_lev1.crash_alert.release();
   			mcqueen_designer_init_lev1.crash_alert = null;
       		e.printStackTrace(); 
   		}
   		
   		mcqueen_designer_init_lev1.crash = new mcqueen_game_mediaplayerEx();
		 try {
			 mcqueen_designer_init_lev1.crash.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "mcqueen_crash" + ".ogg");
			 mcqueen_designer_init_lev1.crash.prepareAsync();
			 mcqueen_designer_init_lev1.crash.setLooping(false);
		} catch (IOException e) 
		{
			mcqueen_designer_init_lev1.crash.release();
			mcqueen_designer_init_lev1.crash = null;
     		e.printStackTrace(); 
		}
		
		mcqueen_designer_init_lev1.booster = new mcqueen_game_mediaplayerEx();
		 try {
			 mcqueen_designer_init_lev1.booster.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "booster" + ".ogg");
			 mcqueen_designer_init_lev1.booster.prepareAsync();
			 mcqueen_designer_init_lev1.booster.setLooping(false);
		} catch (IOException e) 
		{
			mcqueen_designer_init_lev1.booster.release();
			mcqueen_designer_init_lev1.booster = null;
     		e.printStackTrace(); 
		}
		
		mcqueen_designer_init_lev1.skid_end = new mcqueen_game_mediaplayerEx();
		 try {
			 mcqueen_designer_init_lev1.skid_end.setDataSourceFromAsset(getAssets(), "sounds/designer/" + "mcqueen_skid_end" + ".ogg");
			 mcqueen_designer_init_lev1.skid_end.prepareAsync();
			 mcqueen_designer_init_lev1.skid_end.setLooping(false);
		} catch (IOException e) 
		{
			mcqueen_designer_init_lev1.skid_end.release();
			mcqueen_designer_init_lev1.skid_end = null;
     		e.printStackTrace(); 
		}
			// lap beep sound
			mcqueen_designer_init_lev1.lap_beep = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev1.lap_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/lap.ogg");
				mcqueen_designer_init_lev1.lap_beep.prepareAsync();
				mcqueen_designer_init_lev1.lap_beep.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev1.lap_beep.release();
				mcqueen_designer_init_lev1.lap_beep = null;
				e.printStackTrace(); 
			}
			
			// Brake sound
			mcqueen_designer_init_lev1.brake_sound0 = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev1.brake_sound0.setDataSourceFromAsset(getAssets(), "sounds/designer/brakes0.ogg");
				mcqueen_designer_init_lev1.brake_sound0.prepareAsync();
				mcqueen_designer_init_lev1.brake_sound0.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev1.brake_sound0.release();
				mcqueen_designer_init_lev1.brake_sound0 = null;
				e.printStackTrace(); 
			}
			
		} catch (IOException e) 
		{
         		e.printStackTrace();
		}  
	  }
	
	/**
	 * Returns true when the mobile network or Wi-Fi is connected or connecting, and false
	 * otherwise.
	 */
	public boolean isConnectedtoWIFIOn() {
        boolean result = false;
        ConnectivityManager connec = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                        
        // Connected or connecting on either mobile or Wi-Fi gives true.
        if (( connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ) || 
             (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING) ||
             (connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING) ||
             (connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) ) {
        	
        	result = true;
        } else
                if ( (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()!=NetworkInfo.State.DISCONNECTED ) && 
                     (connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()==NetworkInfo.State.DISCONNECTED) ){
        }
        return result;
    }
	
	/**
	 * Requests a fixed web page with a 5 second connect timeout and returns true only for HTTP
	 * 200; any I/O failure returns false. The request blocks, so it must not run on the UI thread,
	 * and isNetworkAvailable calls it from its own thread.
	 */
	public boolean ActiveInternetExists(){
        boolean result = false;
        try {
              final URL url = new URL("http://www.google.com");
              final HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
              urlc.setRequestProperty("User-Agent", "Android Application");
              urlc.setRequestProperty("Connection", "close");
              urlc.setConnectTimeout(1000*5);
              urlc.connect();
              if (urlc.getResponseCode() == 200){  //successfully connected to the internet
                              result = true;
              }else{
                              result = false;
              }
       } catch (final IOException e) {
              result = false;
       }        
      return result;
}
	
	
	/**
	 * Releases and nulls every media player that load_sounds creates, so load_sounds can start
	 * from a clean set; mc_queen_engine_sound comes from SoundFactory and is not handled here.
	 */
	private void release_all_sounds()
	{
            if (mcqueen_designer_init_lev1.road_drill_sound != null) { mcqueen_designer_init_lev1.road_drill_sound.release(); mcqueen_designer_init_lev1.road_drill_sound = null; }
            if (mcqueen_designer_init_lev1.police_chase_sound != null) { mcqueen_designer_init_lev1.police_chase_sound.release(); mcqueen_designer_init_lev1.police_chase_sound = null; }
            if (mcqueen_designer_init_lev1.police_alert_sound != null) { mcqueen_designer_init_lev1.police_alert_sound.release(); mcqueen_designer_init_lev1.police_alert_sound = null; }
            if (mcqueen_designer_init_lev1.engine_sound1 != null) { mcqueen_designer_init_lev1.engine_sound1.release(); mcqueen_designer_init_lev1.engine_sound1 = null; }
            if (mcqueen_designer_init_lev1.brake_sound0 != null) { mcqueen_designer_init_lev1.brake_sound0.release(); mcqueen_designer_init_lev1.brake_sound0 = null; }
            if (mcqueen_designer_init_lev1.race_beep != null) { mcqueen_designer_init_lev1.race_beep.release(); mcqueen_designer_init_lev1.race_beep = null; }
            if (mcqueen_designer_init_lev1.lap_beep != null) { mcqueen_designer_init_lev1.lap_beep.release(); mcqueen_designer_init_lev1.lap_beep = null; }
            if (mcqueen_designer_init_lev1.win != null) { mcqueen_designer_init_lev1.win.release(); mcqueen_designer_init_lev1.win = null; }
            if (mcqueen_designer_init_lev1.lose != null) { mcqueen_designer_init_lev1.lose.release(); mcqueen_designer_init_lev1.lose = null; }
            if (mcqueen_designer_init_lev1.skid != null) { mcqueen_designer_init_lev1.skid.release(); mcqueen_designer_init_lev1.skid = null; }
            if (mcqueen_designer_init_lev1.skid_end != null) { mcqueen_designer_init_lev1.skid_end.release(); mcqueen_designer_init_lev1.skid_end = null; }
            if (mcqueen_designer_init_lev1.crash != null) { mcqueen_designer_init_lev1.crash.release(); mcqueen_designer_init_lev1.crash = null; }
            if (mcqueen_designer_init_lev1.booster != null) { mcqueen_designer_init_lev1.booster.release(); mcqueen_designer_init_lev1.booster = null; }
            if (mcqueen_designer_init_lev1.high_speed_alert != null) { mcqueen_designer_init_lev1.high_speed_alert.release(); mcqueen_designer_init_lev1.high_speed_alert = null; }
            if (mcqueen_designer_init_lev1.crash_alert != null) { mcqueen_designer_init_lev1.crash_alert.release(); mcqueen_designer_init_lev1.crash_alert = null; }
	}

	@Override
	public void onClick(mcqueen_ButtonSprite pButtonSprite,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	
	
	 /**
     * Starts loading an interstitial unless one is already being fetched; returns true if a fetch was started.
     */
    public boolean fetchAd()
    {   
        boolean result = false;
        // Nothing happens if an ad is already pending or the interstitial has not been created in
        // onCreate yet.
        if (!fetchingAdAndNotShownYet_flag && (interstitial != null)) 
        {
        	AdRequest adRequest = new AdRequest.Builder().build();

        	// Start loading the interstitial in the background.
            interstitial.loadAd(adRequest);
            
            // The flag stays set until showAd displays the ad.
            fetchingAdAndNotShownYet_flag = true;
            
            result = true;
        }
        return result;
    }
    
    
    
    /**
	 * Shows the interstitial if it is loaded, otherwise optionally starts fetching one.
	 * Returns true if the ad was shown.
	 */
    public boolean showAd(final boolean initiateFetchAdIfNeeded_flag) {
        boolean result = false;
        if (interstitial != null) {
            if (!interstitial.isLoaded() )  
            {
                 // When no ad is ready, a new fetch starts only if the caller asked for one and
                 // none is pending.
                 if (initiateFetchAdIfNeeded_flag) 
                 {
                     if (!fetchingAdAndNotShownYet_flag)
                     {
                        fetchAd();
                     }
                 }
            } 
            else
            {
                interstitial.show();

                 // After a show, the flag clears, so the next fetchAd can load a new ad.
                 fetchingAdAndNotShownYet_flag = false;

                 result = true;
            }
        }
        return result;
    }

	
}
