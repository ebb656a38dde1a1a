/*
 * Runs the vehicle-customising game screen. AndEngine calls onLoadEngine, onLoadResources and
 * onLoadScene in that order, and onLoadScene shows a loading scene with a progress bar while a
 * mcqueen_AsyncTaskLoader callback does the real work. That work loads the music, sounds and part
 * images, builds the tabs and option-button groups, fills GameScene, adds the color-filter sliders
 * and then swaps GameScene in. Most state lives in static fields of mcqueen_game_commons: this
 * class fills the engine and activity handles, texture regions, button groups and toy lists, and
 * the part, tab and button classes read them back. onCreate sets up a Google Mobile Ads banner and
 * interstitial, and the back, menu and search keys open a dialog that leads to
 * mcqueen_progressbar_menu_Activity.
 */
package com.caltetec.main;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.engine.mcqueen_IAsyncCallback;
import com.caltetec.game.mcqueen_game_animated_button;
import com.caltetec.game.mcqueen_game_animated_tab;
import com.caltetec.game.models.mcqueen_game_model;
import com.caltetec.game.models.mcqueen_game_toy;
import com.caltetec.loading.mcqueen_loading_progressbar;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.syvilio.R;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.entity.util.ScreenGrabber;
import org.andengine.helperclasses.Slider;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;
import android.os.Vibrator;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.game.models.parts.mcqueen_game_animated_part;
import com.caltetec.game.models.parts.mcqueen_game_part;
import com.caltetec.game.transitions.mcqueen_game_tab_scroll;
import java.io.IOException;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.Debug;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.Button;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.TouchEvent;
import com.caltetec.commons.objects.mcqueen_game_animated_object;
import com.caltetec.brineto.mcqueen_BitmapTextureAtlasEx;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Hosts the engine inside an Android layout through LayoutGameActivity. It also listens for three
 * things: scroll events from mScrollDetector, scene touches on GameScene, and value changes from
 * the three color sliders. onScroll has an empty body, so scrolls are detected and then ignored.
 */
public class mcqueen_progressbar_game_Activity extends LayoutGameActivity implements  ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener, Slider.OnSliderValueChangeListener
{

	// camera
	private ZoomCamera mCamera;

	// music
	private Music mMusic;
	/**
	 * Written by onPause and onResume and read by load_game_scenes while loading is still running.
	 * The volatile keyword makes a write from one thread visible to a read on another without a
	 * lock. In this class it only decides whether loading is allowed to start the background
	 * music.
	 */
	private volatile boolean mPaused;

	
	// Scene
	private SurfaceScrollDetector mScrollDetector;

	/**
	 * Built in onLoadScene and returned to the engine as the first scene shown. The loader's
	 * onComplete replaces it with GameScene through setScene. It is never used again after that,
	 * and only the progress bar is detached from it.
	 */
	public Scene loadscene;
    
    public int MaxClicksUntilBIGBANNER = 2;
    public int NumClicksUntilBIGBANNER = 0;
	public boolean UserEATSBIGADS = false;
	private AdView adView;
	/**
	 * Created in onCreate. fetchAd and showAd both test it for null before use, so calling either
	 * one before onCreate is harmless.
	 */
	public InterstitialAd interstitial;
	/**
	 * Built once in onCreate for the banner only. fetchAd builds its own new request for every
	 * interstitial load and does not reuse this one.
	 */
	private AdRequest adRequest;

	@Override
	protected int getLayoutID()
	{
		// The layout set as the content view. It must contain the ad view looked up in onCreate
		// and the surface whose id getRenderSurfaceViewID returns, or the lookups fail.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID()
	{
		// Id of the view inside the getLayoutID layout that the engine draws into.
		// LayoutGameActivity looks it up while super.onCreate runs.
		return R.id.ads_adMob;
	}
	
	@Override
	public Engine onLoadEngine()
	{
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Fixed logical size of 1024 x 600. Every coordinate in this class is in these units
        // whatever the physical screen size, including the tabs at x 924, the option buttons at y
        // 500 and the sliders at x 134.
        mcqueen_game_commons.cCamera_width = 1024f;
        mcqueen_game_commons.cCamera_height = 600f;
 
 
        //Change the boundaries of the camera here if you want to change the resolution
        mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);
       
        // setBounds takes min x, max x, min y and max y in that order. Once bounds are enabled on
        // the next line, the camera cannot show anything outside the rectangle (0,0) to
        // (1024,600), even when it is zoomed or moved.
        mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
        mCamera.setBoundsEnabled(true);
 
        

        // Builds a fullscreen landscape engine. FillResolutionPolicy stretches the 1024 x 600
        // camera over the whole surface, so on a 16:9 panel (ratio 1.78 against 1.71) the picture
        // is scaled unevenly instead of letterboxed. Music and sound have to be enabled here,
        // because the engine refuses to hand out its music and sound managers otherwise, and
        // load_game_resources asks for both.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), mCamera )
        .setNeedsMusic(true)
        .setNeedsSound(true));
 
	}
	
	// -----------------------------------------------------------------------------
	// onLoadResources
	//
	// load loading scene resources
	// -----------------------------------------------------------------------------
	@Override
	public void onLoadResources() {
		// link this activity to the GLOBALS
        mcqueen_game_commons.gEngine = mEngine;
		// Both static activity handles point at this instance, and gEngine above points at the
		// engine from onLoadEngine. addToy reaches GameScene through gBActivity, so these must be
		// set before the loader runs. Static fields outlive the activity, so they always hold the
		// most recently loaded instance.
		mcqueen_game_commons.gActivity = this;
		mcqueen_game_commons.gBActivity = this;
		
		// Initialize values
		mcqueen_game_commons.vehicle_config[0] = 99;
		// The five vehicle_config slots (slot 0 is set on the line above) are reset to 99 on every
		// load. The array is static and would otherwise keep whatever the previous game left in
		// it. It must have at least five entries or this line throws.
		mcqueen_game_commons.vehicle_config[1] = 99;
		mcqueen_game_commons.vehicle_config[2] = 99;
		mcqueen_game_commons.vehicle_config[3] = 99;
		mcqueen_game_commons.vehicle_config[4] = 99;
		
		// The customised-car type and, on the following lines, the three style flags are static as
		// well, so they are reset for the same reason. A new game always starts with type 0 and
		// all three flags false.
		mcqueen_game_commons.type_customized_car = 0;
		
		mcqueen_game_commons.is_hod_rod = false;
		mcqueen_game_commons.is_big_foot = false;
		mcqueen_game_commons.is_low_rider = false;
		
		// car_type starts at 1 and car_mode at 0. Nothing else in this class sets them again, so
		// changing either starting value changes the state every new game begins with.
		mcqueen_game_commons.car_type = 1;
		mcqueen_game_commons.car_mode = 0;
		
		// setup loading screen objects for the loading screen scene
    	mcqueen_game_commons.loadStatusArea(this.mEngine);

		// load loading scene resources
        mcqueen_game_commons.Loading_background2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        		mcqueen_game_commons.Loading_textureatlas, this, menu_path + "loading_background_2.jpg", 0, 0);
    
        // Builds the progress bar from a 1 x 1 tiled region cut at (0, 641) in
        // Loading_textureatlas, the same atlas the background goes into at (0, 0). The background
        // image must therefore be at most 641 pixels tall or the two overlap in the atlas. The bar
        // sits 50 units left of and 70 above the shared screen centre; with a centre of (512, 300)
        // it would land at (462, 230).
        mcqueen_game_commons.Loading_progress_bar = 
        		new mcqueen_loading_progressbar(	mcqueen_game_commons.screen_center_point_X - 50, 
        								  	mcqueen_game_commons.screen_center_point_Y - 70,
        								  	mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
        								  			mcqueen_game_commons.Loading_textureatlas,
        								  			menu_path + "loading_progress.png",
        								  			0, 641, 
        								  			1, 1,
        								  			this), 
        	        			  		this, 1, mEngine, 100, 100, 1, 1, false);
		
        // The loading text is cut at (0, 740), 99 rows below the progress image, in the same
        // atlas. onLoadScene places it 102 units below the bar.
        mcqueen_game_commons.Loading_text = 
        		BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        				mcqueen_game_commons.Loading_textureatlas, 
        				this, 
        				menu_path + "loading_text.png", 0, 740);
        	

		// Uploads the loading atlas only after all three regions have been placed in it. The
		// loading scene's sprites draw from this atlas, so it has to be loaded before onLoadScene
		// shows them.
		mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);
	}
		
	// -----------------------------------------------------------------------------
	// onLoadScene
	//
	// -----------------------------------------------------------------------------
	@Override		
	public Scene onLoadScene()
	{	
        // Registers an FPSLogger that logs the frame rate through the engine's update loop for the
        // rest of the engine's life.
        this.mEngine.registerUpdateHandler(new FPSLogger());
       
        // A new loading scene is created on every load. Background drawing is switched off on it,
        // so only the attached sprites fill the screen.
        loadscene = new Scene(1);

        // Stores a fresh ScreenGrabber in the shared static on every load. load_game_scenes
        // attaches this same instance to GameScene.
        mcqueen_game_commons.screenCapture = new ScreenGrabber();

        loadscene.setBackgroundEnabled(false);

        // Any exception from marking the background region's buffer as unmanaged is caught and
        // ignored, so a failure here never stops the loading scene from being built.
        try {
        	mcqueen_game_commons.Loading_background2.setTextureRegionBufferManaged(false);
		} catch (Exception e){
		}
        
        // Anonymous subclass that switches on texturing, the texture coordinate array and
        // dithering in GL before the sprite draws. The background is then drawn textured, with its
        // gradients dithered, whatever GL state the previous draw left behind.
        Sprite lbackground = new Sprite(0, 0,mcqueen_game_commons.Loading_background2) {
            @Override
            protected void onInitDraw(GL10 pGL)
            {
                super.onInitDraw(pGL);
                GLHelper.enableTextures(pGL);
                GLHelper.enableTexCoordArray(pGL);
                GLHelper.enableDither(pGL);
            }
		};
		// Registers the shared scaling modifier on the sprite, passing the sprite itself in.
		// load_game_scenes makes the same call for the game background.
		lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(lbackground));
		
		// Has no effect on this freshly created sprite. It follows the same detach-then-attach
		// pattern used for the shared entities, which matters because AndEngine's attachChild
		// throws for an entity that already has a parent.
		lbackground.detachSelf();
		loadscene.attachChild(lbackground);
		
		// The loading text uses the bar's x and sits 102 units below the bar's y. With the bar at
		// (462, 230) the text would start at (462, 332).
		loadscene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(), mcqueen_game_commons.Loading_progress_bar.getY() + 102, mcqueen_game_commons.Loading_text));
		
		// Loading_progress_bar is a static field, so it can still be a child of a scene from an
		// earlier load. Detaching it first avoids the exception attachChild throws for an entity
		// that already has a parent.
		mcqueen_game_commons.Loading_progress_bar.detachSelf();
		loadscene.attachChild(mcqueen_game_commons.Loading_progress_bar);

		// Records the start of the minimum loading time. The loader's wait loop keeps going until
		// 5000 ms have passed from this moment.
		mcqueen_game_commons.advStartTime = System.currentTimeMillis();

		// Callback handed to mcqueen_AsyncTaskLoader. workToDo performs the whole load, and
		// onComplete then picks either the menu (after an out-of-memory failure) or the game
		// scene.
		mcqueen_IAsyncCallback workTodo = new mcqueen_IAsyncCallback() {

			// Set only when workToDo catches an OutOfMemoryError. onComplete reads it to send the
			// player to the menu instead of the game.
			private boolean loadFailed = false;

			public void workToDo() {
				try {
					// The order matters. load_game_resources creates the textures, sounds, tabs
					// and buttons that load_game_scenes attaches, and loadColorFilterSlider
					// attaches its sprites to GameScene, which load_game_scenes has already
					// prepared.
					load_game_resources();
					load_game_scenes();
					// After the three loads, the while loop below spins without sleeping until
					// checkAdvTime returns true. If loading took 3.2 s it spins for about 1.8 s
					// more; if loading took 7 s the first check already passes.
					loadColorFilterSlider();
					// wait until the ad display time has elapsed
					while (checkAdvTime()==false) {};
				} catch (OutOfMemoryError e) {
					// Running out of memory becomes a flag instead of a crash, so onComplete can
					// return the player to the menu. Anything already written to the shared
					// statics before the failure is left as it is.
					loadFailed = true;
					Log.e(mcqueen_game_commons.cTag, "Out of memory while loading the game screen", e);
				} catch (Throwable tr) {
					// Every other error or exception is rethrown unchanged, so only
					// OutOfMemoryError gets the fall-back to the menu.
					throw tr;
				}
			}
			
			public void onComplete() {

				// After a failed load the loading scene is left in place. call_Activity starts the
				// menu activity and finishes this one.
				if (loadFailed) {
					call_Activity();
					return;
				}
				// The progress bar is detached on the update thread, and then GameScene replaces
				// the loading scene as the engine's current scene.
				unload_loadingscene();
				mEngine.setScene(GameScene);
			}
			
		};
		mcqueen_AsyncTaskLoader atl = new mcqueen_AsyncTaskLoader();
		// The callback goes to execute as a one-element array. onLoadScene then returns straight
		// away, so the engine shows loadscene while the callback's work continues.
		atl.execute(new mcqueen_IAsyncCallback[] { workTodo });
			
		return loadscene;
	}
	
	// ON CREATE	
    @Override
    public void onCreate(Bundle b)
    {
    	// super.onCreate builds the engine through onLoadEngine and sets the layout from
    	// getLayoutID. findViewById below can only find the ad view after this call has returned.
    	super.onCreate(b);
    	    	    	        
        //The AdView
    	this.adView = (AdView) findViewById(R.id.adView);
    	// Transparent ad background
    	this.adView.setBackgroundColor(Color.TRANSPARENT);
    	// The banner view becomes VISIBLE once an ad has loaded. Until then it keeps whatever
    	// visibility the layout gives it, so an empty ad slot need not be shown.
    	this.adView.setAdListener(new AdListener()
     	{
     		@Override
		 	public void onAdLoaded()
		 	{
		 		adView.setVisibility(View.VISIBLE);
		 	}
     	});
    	
     	// A plain request with no targeting options, kept in the adRequest field.
     	this.adRequest = new AdRequest.Builder()
        						.build();

    	
    	
		// Starts loading the banner immediately, independent of the game's own loading.
		adView.loadAd(adRequest);

		// Interstitial Ad		
		interstitial = new InterstitialAd(this);
		// The ad unit id has to be set before the first loadAd, and fetchAd on the next line
		// issues that call.
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// The first interstitial request. It sets fetchingAdAndNotShownYet_flag, so later fetchAd
		// calls do nothing until showAd has displayed this ad.
		fetchAd();
    }
			    
	@Override
	public void onDestroy()
	{
		Log.d(mcqueen_game_commons.cTag, "********* ON DESTROY!!!! ***************");
		// The superclass tears the activity down first. The toy cleanup and sound release below
		// run after it, so they must not depend on anything the superclass has already freed.
		super.onDestroy();
		
		// delete all the toys
		delete_all_toys();
		
		// Release all sounds
		release_all_sounds();
		
		Log.d(mcqueen_game_commons.cTag, "onDestroy");
	}
	
	/**
	 * Empty override. Leaving the app with the home key therefore only goes through the normal
	 * onPause path.
	 */
	@Override
	public void onUserLeaveHint()
	{	
	}
	
	/**
	 * Nothing happens when the engine reports that loading is complete, because the scene switch
	 * is done in the loader's onComplete instead.
	 */
	@
	Override
	public void onLoadComplete()
	{
	}
	
	@Override
	public void onPause() {
		Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
		super.onPause();
		// Set before the music is paused, so that a load still running cannot start the music
		// while the activity is paused.
		mPaused = true;
		//Sound pause
        try {
        	// mMusic is null until load_game_resources creates it, and it stays null if creating
        	// it failed. The NullPointerException catch covers both cases.
        	mMusic.pause();
        }catch (NullPointerException e){		    	
		}
	}
	   	       
    @Override
    public void onResume() {
    	Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
    	
		super.onResume();
		// Cleared so that a load finishing after this point is allowed to start the music.
		mPaused = false;
		// Resume music
		try {
			// Resumes only a track that was actually created. An IllegalStateException, which the
			// player throws when it is in the wrong state, is caught and ignored.
			if (mMusic != null) mMusic.resume();
		} catch (IllegalStateException e){		    	
		}
		
    }
    
	// ---------------------------------------------------------
	// Unload the loading scene because we don't need it anymore
    // ----------------------------------------------------------
    private void unload_loadingscene(){
    	// Posts the detach to the engine's update thread so the scene graph is not changed while
    	// the engine is updating or drawing it. Only the bar is removed; the loading scene as a
    	// whole is dropped when setScene replaces it.
    	runOnUpdateThread(new Runnable(){
    		public void run(){
    			mcqueen_game_commons.Loading_progress_bar.detachSelf();
    		}    		
    	});
    }

	
	// GAME VARIBALES
			
	// GAME SCENE OBJECT
	// --------------------------
	public Scene GameScene = new Scene(1);
	// --------------------------
	
	private mcqueen_game_toy main_toy = new mcqueen_game_toy(mcqueen_game_commons.get_id());
	/**
	 * Both objects are created when the activity is constructed, each with a fresh id from
	 * get_id(). createToy later links this model into main_toy as its master model.
	 */
	private mcqueen_game_model main_model = new mcqueen_game_model(mcqueen_game_commons.get_id());
	
	// Background textures
	private TextureRegion game_background;
	
	// Sounds
	private Sound[] game_noaction_sounds = new Sound[3];
	/**
	 * Sound slots are filled by load_game_resources. A slot stays null when its file fails to
	 * load, and the buttons are built with whatever the slot holds, null included. Only slot 0 of
	 * game_noaction_sounds is ever filled.
	 */
	private Sound[] game_reset_sounds = new Sound[1];
	private Sound[] game_tab_sounds = new Sound[1];
	private Sound[] game_scrollbar_sounds = new Sound[1];
	
	/**
	 * Per-category sounds. Slot k usually goes to the button at position k of the matching group,
	 * but several groups borrow slots from another category's array.
	 */
	private Sound[] game_chassis_sounds = new Sound[2];
	private Sound[] game_exhaust_sounds = new Sound[8];
	private Sound[] game_engine_sounds = new Sound[8];
	private Sound[] game_wheel_sounds = new Sound[8];
	private Sound[] game_disk_sounds = new Sound[8];
	private Sound[] game_body_sounds = new Sound[8];
	private Sound[] game_front_sounds = new Sound[8];
	private Sound[] game_appareil1_sounds = new Sound[8];
	/**
	 * Seven slots, one fewer than the other part categories. This matches the seven option buttons
	 * that follow the header in the numbers group.
	 */
	private Sound[] game_appareil2_sounds = new Sound[7];
	
		
	// Game Textures	
	public mcqueen_PixelPerfectTiledTextureRegion opt_button_empty;
	/**
	 * Top-bar buttons. load_game_resources creates them, and load_game_scenes attaches them to
	 * GameScene and registers them for touch.
	 */
	public mcqueen_game_animated_button button_color_filter;
	public mcqueen_game_animated_button button_take_screenshot;
	public mcqueen_game_animated_button button_clear_screen;
	public mcqueen_game_animated_button button_save_quit;
	
	
	// Paths
	private String game_path = "images/mcqueen/game_high/";
	/**
	 * Declared below the methods that use it, but as an instance field initializer it is assigned
	 * when the activity is constructed, so onLoadResources can already rely on it.
	 */
	private String menu_path = "images/mcqueen/menus_high/";
	/**
	 * Prefix for every part image that load_shared_images loads.
	 */
	private String pieces_load_path = "images/mcqueen/bus_pieces/";

	// Color filter sliders
	public Slider slideR;
	/**
	 * Created in loadColorFilterSlider. onSliderValueChanged reads all three whenever any one of
	 * them moves.
	 */
	public Slider slideG;
	public Slider slideB;

	// Scene elements resource holders
	public Sprite CFBackground;
	/**
	 * The two tab columns built in load_game_resources. load_game_scenes adds each one to
	 * mcqueen_game_commons.all_game_tabs, registers it for touch and attaches it to GameScene.
	 */
	public mcqueen_game_animated_tab tab_body_X4_P1;
	public mcqueen_game_animated_tab tab_body_X4_P2;
	public mcqueen_game_animated_tab tab_body_X4_P3;
	public mcqueen_game_animated_tab tab_body_X4_P4;
	public mcqueen_game_animated_tab tab_body_X4_P5;
	public mcqueen_game_animated_tab tab_body_X4_P6;
	public mcqueen_game_animated_tab tab_body_X4_P7;
	public mcqueen_game_animated_tab tab_body_X4_P8;
		
	public mcqueen_game_animated_tab tab_body_X6_P1;
	
	public mcqueen_game_animated_tab tab_disc;	
	public mcqueen_game_animated_tab tab_shocks;	
	public mcqueen_game_animated_tab tab_engine;	
	public mcqueen_game_animated_tab tab_exhaust;	
	public mcqueen_game_animated_tab tab_wheels;
	public mcqueen_game_animated_tab tab_struct;
	public mcqueen_game_animated_tab tab_chassis;
	public mcqueen_game_animated_tab tab_misc;
	public mcqueen_game_animated_tab tab_seats;
	/**
	 * Game scene background sprite, created in load_game_scenes with z-index 0.
	 */
	public Sprite GLbackground;
	
	/**
	 * True from a fetchAd request until showAd displays the interstitial. While it is true,
	 * fetchAd makes no new request.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;
	
	public void load_game_resources() 
	{
			
		// The game background is the only region placed in
		// Game_AlternativeBackground_textureatlas, at (0, 0).
		game_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Game_AlternativeBackground_textureatlas, this, game_path+"game_background_2.jpg", 0, 0);
		clear_all_button_press_map(); //before createToy()
		load_shared_images();  //must be called before createToy for load some neccesary images
		// createToy only hands its work to mcqueen_AsyncTaskLoader, so the toy may not be in
		// all_game_toys yet when the following lines run. addToy in load_game_scenes walks
		// whatever the list holds at that moment.
		createToy(); // a new game
		// MusicFactory's base path is static, so it is set again on every load. The track below
		// therefore resolves to music/game_background.ogg.
		MusicFactory.setAssetBasePath("music/");
		
		try {
			// Creates the looping background track. If the asset cannot be read, the error is
			// logged and mMusic stays null, which onPause, onResume and load_game_scenes all
			// tolerate.
			this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "game_background.ogg");
			this.mMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e("Error", e);
		}
		
		try {
			// Each SoundFactory call creates a separate Sound from the full asset path given.
			// SoundFactory's own base path is not set in this class, so these paths assume it is
			// empty. A file that fails to load is logged and its slot is left null.
			game_tab_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/tab_button.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			// The reset sound is shared by the clear, photo and color buttons and by the four
			// type-mode buttons.
			game_reset_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/reset_button.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			// Only slot 0 of the three no-action slots is loaded. Every header button across the
			// groups, and the two empty wheel buttons, share it.
			game_noaction_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/error_button.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		//FOR THE SCROLL BAR
		
		try {
			// Handed to the scroll bar transition as its sound when it is created below, so it
			// must be loaded before that constructor runs.
			game_scrollbar_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/scroll_slide.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}		
		
		//FOR THE CHASSIS
		try {
			// Chassis sounds 0 and 1 go to the 4-wheel and the 6-wheel chassis buttons
			// respectively.
			game_chassis_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chassis_0.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_chassis_sounds[1] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chassis_1.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
	
		//FOR THE DISK
		try {
			// Disk sounds come from the chairs_ files. Slots 5, 6 and 7 load chairs_2, chairs_3
			// and chairs_0 again, so those three files are each loaded twice as separate Sound
			// objects.
			game_disk_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chairs_0.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_disk_sounds[1] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chairs_1.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_disk_sounds[2] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chairs_2.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_disk_sounds[3] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chairs_3.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
				
		try {
			game_disk_sounds[4] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chairs_4.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_disk_sounds[5] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chairs_2.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_disk_sounds[6] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chairs_3.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_disk_sounds[7] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/chairs_0.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		//FOR THE ENGINES
		
		try {
			// Engine slot k loads engine_k.ogg and is played by engine button k.
			game_engine_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/engine_0.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_engine_sounds[1] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/engine_1.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_engine_sounds[2] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/engine_2.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_engine_sounds[3] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/engine_3.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
				
		try {
			game_engine_sounds[4] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/engine_4.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_engine_sounds[5] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/engine_5.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_engine_sounds[6] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/engine_6.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_engine_sounds[7] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/engine_7.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		//FOR THE WHEELS
		
		try {
			// Slots 0 to 5 go to the six wheel-class buttons. Slots 1 to 7 are reused by the seven
			// option buttons of every extended wheel group, at positions 1 to 7.
			game_wheel_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/wheels_0.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_wheel_sounds[1] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/wheels_1.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_wheel_sounds[2] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/wheels_2.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_wheel_sounds[3] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/wheels_3.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
				
		try {
			game_wheel_sounds[4] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/wheels_4.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_wheel_sounds[5] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/wheels_5.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_wheel_sounds[6] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/wheels_6.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_wheel_sounds[7] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/wheels_7.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
	
		//FOR THE FRONT
		
		try {
			// Front sounds are used by body groups P3 to P8 and X6 P1, slot k for position k. Slot
			// 7 is also the save-and-quit button's sound.
			game_front_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/front_0.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_front_sounds[1] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/front_1.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_front_sounds[2] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/front_2.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_front_sounds[3] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/front_3.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
				
		try {
			game_front_sounds[4] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/front_4.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_front_sounds[5] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/front_5.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_front_sounds[6] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/front_6.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_front_sounds[7] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/front_7.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		//FOR THE EXHAUST
		
		try {
			// Slot order differs from file order here: slots 0 to 7 load exhaust_0, 4, 3, 5, 2, 7,
			// 6 and 1. The slot number, not the file number, decides which button plays the sound.
			game_exhaust_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/exhaust_0.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_exhaust_sounds[1] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/exhaust_4.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_exhaust_sounds[2] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/exhaust_3.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_exhaust_sounds[3] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/exhaust_5.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
				
		try {
			game_exhaust_sounds[4] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/exhaust_2.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_exhaust_sounds[5] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/exhaust_7.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_exhaust_sounds[6] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/exhaust_6.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_exhaust_sounds[7] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/exhaust_1.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		//FOR THE BODY
		
		try {
			// Body sounds go to body groups P1 and P2 by position. The extra numbers in these file
			// names are not read anywhere in this class.
			game_body_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/body_0_1_70.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_body_sounds[1] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/body_1_1_30.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_body_sounds[2] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/body_2_0_56.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_body_sounds[3] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/body_3_1_20.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
				
		try {
			game_body_sounds[4] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/body_4_0_90.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_body_sounds[5] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/body_5_1_25.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_body_sounds[6] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/body_6_0_70.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_body_sounds[7] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/body_7_0_72.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		//FOR THE APPAREIL 1
		
		try {
			// Appareil 1 sounds serve the appareil group and several extended groups. Slot 5
			// reuses body_4_0_90 and slot 7 reuses appareil_unknow_0_40, each loaded again as a
			// new Sound.
			game_appareil1_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/appareil_neumatic_0_85.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		try {
			game_appareil1_sounds[1] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/appareil_aleiron_1_50.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		try {
			game_appareil1_sounds[2] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/appareil_stiker_0_63.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		try {
			game_appareil1_sounds[3] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/appareil_tuboscape_0_78.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		try {
			game_appareil1_sounds[4] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/appareil_unknow_0_40.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		try {
			game_appareil1_sounds[5] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/body_4_0_90.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		try {
			game_appareil1_sounds[6] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/appareil_tapacubos_1_28.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		try {
			game_appareil1_sounds[7] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/appareil_unknow_0_40.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
	
		//FOR THE APPAREIL 2
		
		try {
			// Seven appareil 2 sounds in slots 0 to 6. The numbers group uses them alone; the
			// flames, intake, aileron, shocks, seats and struct groups mix them with appareil 1
			// sounds.
			game_appareil2_sounds[0] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/new_base_effect_0.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		try {
			game_appareil2_sounds[1] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/new_base_effect2_0.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
	
		try {
			game_appareil2_sounds[2] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/new_base_effect_2.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
	
		try {
			game_appareil2_sounds[3] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/new_base_effect2_1.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_appareil2_sounds[4] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/new_base_effect_4.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_appareil2_sounds[5] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/new_base_effect2_2.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
		try {
			game_appareil2_sounds[6] = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/new_base_effect_6.ogg");
		} catch (IOException e1) {
			e1.printStackTrace();
		}	

		/*****************************************
		 * THE SCROLL BAR
		 ****************************************/
		
		mcqueen_game_commons.tab_scroll_transition = new mcqueen_game_tab_scroll(mcqueen_game_commons.get_id(), 10,
				mcqueen_game_commons.scroll_tab_start_pos_X, mcqueen_game_commons.scroll_tab_start_pos_Y,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Transitions_Main_textureatlas1,
						game_path+"scroll_bar_ani.png", 0, 0, 1, 5, this),
				1.0f, this, this.mEngine, 1000, 144, 1, 5, 0,
				game_scrollbar_sounds[0]);
		
		// The scroll transition just above is built at the shared scroll_tab_start position from a
		// 1 x 5 tiled region and is given the scroll slide sound. This fixed bar sits at (0, 450).
		// Both are shared statics: every option group below is added to the transition, and
		// load_game_scenes attaches both bars hidden.
		mcqueen_game_commons.tab_scroll_fixed = new mcqueen_game_animated_part(mcqueen_game_commons.get_id(), 8,
				0.0f, 450.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Transitions_Main_textureatlas1,
						game_path+"bigbar_empty_bus.png", 0, 721, 1, 1, this),
				1.0f, this, this.mEngine, 1000, 144, 1, 1, 100L, 5000, true, 0);

		/******************************************************************
		 * THE TABS OUTSIDE SCROLL
		 *****************************************************************/
		
		tab_chassis = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 0.0f, -2.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_number.png", 0, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 0, game_tab_sounds[0]);
				
		// Tabs form two columns of nine, 50 units apart from y -2 to y 398. The left column is at
		// x 0 and the right at x 924, so a 100-unit tab ends exactly at the camera's right edge
		// (924 + 100 = 1024). Their images sit in Tabs_Main_textureatlas1 about 100 pixels apart,
		// on rows y 0 and y 121.
		tab_engine = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 0.0f, 48.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_engine.png", 101, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 2, game_tab_sounds[0]);
	
		tab_exhaust = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 0.0f, 98.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_exhaust.png", 201, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 1, game_tab_sounds[0]);

		// The last integer before the sound is different for each tab: 0 chassis, 2 engine, 1
		// exhaust, 15 shocks, 17 seats, 16 struct, 3 wheels, 4 disc, and 5 to 14 for the body tabs
		// and misc. Several option groups below pass the same number for their buttons, for
		// example 2 for engines, 4 for disks and 15 for shocks.
		tab_shocks = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 0.0f, 148.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_shock.png", 301, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 15, game_tab_sounds[0]);

		tab_seats = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 0.0f, 198.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_seats.png", 401, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 17, game_tab_sounds[0]);
		
		tab_struct = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 0.0f, 348.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_chassis.png", 501, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 16, game_tab_sounds[0]);
		
		tab_wheels = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 0.0f, 298.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_wheels.png", 601, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 3, game_tab_sounds[0]);
		
		tab_disc = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 0.0f, 248.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_disc.png", 701, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 4, game_tab_sounds[0]);
		
		tab_body_X4_P1 = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 0.0f, 398.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_body_4wP1.png", 801, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 5, game_tab_sounds[0]);

		// The first tab of the right column, at the top of the screen like tab_chassis on the
		// left.
		tab_body_X4_P2 = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 924.0f, -2.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_body_4wP2.png", 901, 0, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 6, game_tab_sounds[0]);

		tab_body_X4_P3 = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 924.0f, 48.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_body_4wP3.png", 0, 121, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 7, game_tab_sounds[0]);
		
		tab_body_X4_P4 = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 924.0f, 98.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_body_4wP4.png", 101, 121, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 12, game_tab_sounds[0]);
		
		tab_body_X4_P5 = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 924.0f, 148.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_body_4wP5.png", 201, 121, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 8, game_tab_sounds[0]);
		
		tab_body_X4_P6 = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 924.0f, 198.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_body_4wP6.png", 301, 121, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 9, game_tab_sounds[0]);

		tab_body_X4_P7 = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 924.0f, 248.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_body_4wP7.png", 401, 121, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 10, game_tab_sounds[0]);

		tab_body_X4_P8 = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 924.0f, 298.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_body_4wP8.png", 501, 121, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 11, game_tab_sounds[0]);
				
		tab_body_X6_P1 = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 924.0f, 348.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_body_6wP1.png", 601, 121, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 13, game_tab_sounds[0]);
		
		// tab_misc closes the right column at y 398 and uses the tab_appareil image.
		tab_misc = new mcqueen_game_animated_tab(mcqueen_game_commons.get_id(), 10, 924.0f, 398.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"tab_appareil.png", 701, 121, 1, 2, this),
				1.0f, this, this.mEngine, 100, 120, 1, 2, true, 14, game_tab_sounds[0]);

		// The top-bar images are 60 pixels wide, at atlas offsets 801, 862 and 923 (steps of 61).
		// The buttons sit at y 9: clear and photo on the left at x 105 and 175, color and save on
		// the right at x 785 and 852. Apart from position, image and sound, they differ only in
		// the two integers before the sound: 100/0, 110/1, 120/0 and 121/0.
		button_clear_screen = new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 105.0f, 9.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"button_clear.png", 801, 121, 1, 2, this),
				1.0f, this, this.mEngine, 60, 120, 1, 2, true, true, false, false, false, 100, 0, game_reset_sounds[0]);
		
		// Save-and-quit plays front sound 7 instead of the reset sound the other three top buttons
		// use.
		button_save_quit = new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 852.0f, 9.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"button_save.png", 862, 121, 1, 2, this),
				1.0f, this, this.mEngine, 60, 120, 1, 2, true, true, false, false, false, 110, 1, game_front_sounds[7]);

		button_take_screenshot = new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 175.0f, 9.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"button_photo.png", 923, 121, 1, 2, this),
				1.0f, this, this.mEngine, 60, 120, 1, 2, true, true, false, false, false, 120, 0, game_reset_sounds[0]);

		// The color-filter button takes its image from processingAltas rather than
		// Tabs_Main_textureatlas1, next to the chassis header images on row 250.
		button_color_filter = new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 785.0f, 9.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.processingAltas,
						game_path+"button_color.png", 130, 250, 1, 2, this),
				1.0f, this, this.mEngine, 60, 120, 1, 2, true, true, false, false, false, 121, 0, game_reset_sounds[0]);

		//TYPE OF CAR ICONS
		
		mcqueen_game_commons.icon_type_car_4x4 = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 116.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"type4x4.png", 0, 242, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);
		
		// All five car-type icons share the position (116, 90) and a 75 x 75 size, cut 76 pixels
		// apart from their atlases. load_game_scenes attaches all five hidden.
		mcqueen_game_commons.icon_type_car_speed = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 116.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"typespeed.png", 76, 242, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);

		mcqueen_game_commons.icon_type_car_hispeed = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 116.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Tabs_Main_textureatlas1,
						game_path+"typehispeed.png", 152, 242, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);

		mcqueen_game_commons.icon_type_car_monster = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 116.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Wheels_Intake_Main_textureatlas1,
						game_path+"typemonster.png", 801, 401, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);

		mcqueen_game_commons.icon_type_car_buggy = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 116.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Wheels_Intake_Main_textureatlas1,
						game_path+"typebuggy.png", 877, 401, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);
		
		//ICON MODES SCROLL BAR

		mcqueen_game_commons.icon_mode_turbo = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 175.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"mode_turbo.png", 876, 867, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);
		
		// The mode icons share (175, 90), just right of the type icons. All of them except
		// icon_mode_default are attached hidden, so the default mode icon is the one on screen
		// when the game opens.
		mcqueen_game_commons.icon_mode_jet = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 175.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"mode_jet.png", 390, 867, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);
		
		mcqueen_game_commons.icon_mode_bungee = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 175.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"mode_bungee.png", 465, 867, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);

		mcqueen_game_commons.icon_mode_flabby = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 175.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"mode_flubby.png", 532, 867, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);
		
		mcqueen_game_commons.icon_mode_default = new mcqueen_game_part(mcqueen_game_commons.get_id(), 11, 175.0f, 90.0f, 0.0f, 0.0f,
				mcqueen_game_commons.loadToSpriteMapTextureRegion(mcqueen_game_commons.Wheels_Intake_Main_textureatlas1,
						game_path+"mode_default.png", 0, 835, this),
				1.0f, mcqueen_game_commons.gActivity, mcqueen_game_commons.gEngine, 75, 75, 1, 1, 0);
		
		/**********************************************************
		 * THE SPRITEREGION FOR THE TABBUTTONS EMPTY 
		 *********************************************************/
		
		opt_button_empty = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
				game_path+"buttons/opt_button_empty.png", 0, 613, 1, 2, this);
		
		/********************************************************
		 * THE CHASSIS BUTTONS +EXTENDED GROUP
		 ********************************************************/
		
		mcqueen_game_commons.tab_scroll_transition.buttons_group_chassis.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.processingAltas,
						game_path+"buttons/extended_opt_button_mode.png", 0, 250, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 0, 0, game_noaction_sounds[0]));
		// ADDING THE CHASSIS PLATFORM(X4,X6)
		mcqueen_game_commons.tab_scroll_transition.buttons_group_chassis.add(new mcqueen_game_animated_button(mcqueen_game_commons.chassisX4_id, 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_chassis_0.png", 57, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 0, 0, game_chassis_sounds[0]));
		// The two chassis platform buttons take the fixed ids chassisX4_id and chassisX6_id from
		// the shared class instead of a get_id() value. They pass 0 and 1 and play chassis sounds
		// 0 and 1. The header buttons before and after them use extended_opt images from
		// processingAltas, pass true as their last boolean and play the no-action sound.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_chassis.add(new mcqueen_game_animated_button(mcqueen_game_commons.chassisX6_id, 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_chassis_1.png", 113, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 0, 1, game_chassis_sounds[1]));
		// Option buttons sit in one row at y 500, at x 46, 164, 282, 400, 519, 637, 755 and 873,
		// about 118 apart; this one is at position 3. Each image is 56 x 102 in its atlas with a 1
		// x 2 tile grid, and the same 56, 102, 1, 2 are passed to the button. Option buttons pass
		// 2.02 where the tabs and top buttons pass 1.0.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_chassis.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.processingAltas,
						game_path+"buttons/extended_opt_button_type.png", 60, 250, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 0, 0, game_noaction_sounds[0]));

		/********************************************************
		 * THE TYPE OF CAR
		 ********************************************************/
		
		mcqueen_game_commons.tab_scroll_transition.buttons_group_typemode.add(new mcqueen_game_animated_button(mcqueen_game_commons.turbomode_id, 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/button_mode_turbo.png", 614, 867, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 130, 0, game_reset_sounds[0]));
		// Type-mode buttons fill x 519 to 873, the four positions the chassis group leaves free,
		// so the two groups share one row. Each takes a fixed id (turbomode_id and the others),
		// passes 130 to 133 and plays the reset sound.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_typemode.add(new mcqueen_game_animated_button(mcqueen_game_commons.jetmode_id, 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/button_mode_jet.png", 681, 867, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 131, 0, game_reset_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_typemode.add(new mcqueen_game_animated_button(mcqueen_game_commons.bungeemode_id, 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/button_mode_bungee.png", 748, 867, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 132, 0, game_reset_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_typemode.add(new mcqueen_game_animated_button(mcqueen_game_commons.flubbymode_id, 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Wheels_Intake_Main_textureatlas1,
						game_path+"buttons/button_mode_flubby.png", 76, 835, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 133, 0, game_reset_sounds[0]));

		/********************************************************
		 * THE EXHAUST BUTTONS
		 ********************************************************/
		
		mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_exhaust_0.png", 0, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 1, 0, game_exhaust_sounds[0]));
		// The exhaust group has no header: positions 0 to 7 pass 1 and 0 to 7 and play the exhaust
		// slots in order. Its images are loaded in the order exhaust_0, 1, 4, 5, 3, 2, 6, 7,
		// placed every 56 pixels from x 0 to 337 and then at 449.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_exhaust_1.png", 57, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 1, 1, game_exhaust_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_exhaust_4.png", 113, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 1, 2, game_exhaust_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_exhaust_5.png", 169, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 1, 3, game_exhaust_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_exhaust_3.png", 225, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 1, 4, game_exhaust_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_exhaust_2.png", 281, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 1, 5, game_exhaust_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_exhaust_6.png", 337, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 1, 6, game_exhaust_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_exhaust.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_exhaust_7.png", 449, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 1, 7, game_exhaust_sounds[7]));

		/********************************************************
		 * THE ENGINE BUTTONS
		 ********************************************************/
		
		mcqueen_game_commons.tab_scroll_transition.buttons_group_engines.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_eng_0.png", 505, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 2, 0, game_engine_sounds[0]));
		// The engine images continue row y 0 of TabsButtons_Main_textureatlas1 from x 505 to 953,
		// and the last one goes to (169, 613) because that row is full. Button k passes 2 and k
		// and plays engine sound k.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_engines.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_eng_1.png", 617, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 2, 1, game_engine_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_engines.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_eng_2.png", 729, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 2, 2, game_engine_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_engines.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_eng_3.png", 785, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 2, 3, game_engine_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_engines.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_eng_4.png", 841, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 2, 4, game_engine_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_engines.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_eng_5.png", 897, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 2, 5, game_engine_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_engines.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_eng_6.png", 953, 0, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 2, 6, game_engine_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_engines.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_eng_7.png", 169, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 2, 7, game_engine_sounds[7]));

		/********************************************************
		 * THE WHEELS BUTTONS +EXTENDED GROUP
		 ********************************************************/
		
		mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_class1.png", 337, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 40, 0, game_wheel_sounds[0]));
		// Wheel-class buttons pass 40 to 45 with 0, one class per button, and their images sit in
		// Engines_Exhaust_Main_textureatlas1 at y 906. The last two positions reuse the single
		// opt_button_empty region and the no-action sound, which shows that one region can back
		// several buttons.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_class2.png", 393, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 41, 0, game_wheel_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_class3.png", 449, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 42, 0, game_wheel_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_class4.png", 505, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 43, 0, game_wheel_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_class5.png", 561, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 44, 0, game_wheel_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_class6.png", 617, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 45, 0, game_wheel_sounds[5]));
		// Both empty buttons pass true as the last boolean, like the headers, and 0 for both
		// integers.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				opt_button_empty,
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 0, 0, game_noaction_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				opt_button_empty,
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 0, 0, game_noaction_sounds[0]));
		
		//THIS IS THE EXTENDED BUTTON 1 FOR THE WHEELS POSITIONS
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_wheel1.png", 0, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 60, 7, game_noaction_sounds[0]));
		// Extended wheel group 1: the header passes 60 and 7, and the options pass 60 with 0 to 6.
		// Each option plays the wheel sound one slot above its index, slots 1 to 7.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_0.png", 57, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 60, 0, game_wheel_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_1.png", 113, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 60, 1, game_wheel_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_2.png", 169, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 60, 2, game_wheel_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_3.png", 225, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 60, 3, game_wheel_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_4.png", 281, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 60, 4, game_wheel_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_5.png", 337, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 60, 5, game_wheel_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels_6.png", 449, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 60, 6, game_wheel_sounds[7]));
		
		//THIS IS THE EXTENDED BUTTON 2 FOR THE WHEELS POSITIONS
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_wheel2.png", 841, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 61, 0, game_noaction_sounds[0]));
		// Group 2 passes 61. Its header passes 0, and its options continue the numbering at 7 to
		// 13. The images are split across two atlases, moving to
		// Engines_Exhaust_Main_textureatlas1 at position 3.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels1_0.png", 897, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 61, 7, game_wheel_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels1_1.png", 953, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 61, 8, game_wheel_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels1_2.png", 610, 751, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 61, 9, game_wheel_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels1_3.png", 666, 751, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 61, 10, game_wheel_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels1_4.png", 722, 751, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 61, 11, game_wheel_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels1_5.png", 778, 751, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 61, 12, game_wheel_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels1_6.png", 834, 751, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 61, 13, game_wheel_sounds[7]));
		
		//THIRD EXTENDED BUTTONS
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_wheel3.png", 890, 751, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 62, 0, game_noaction_sounds[0]));
		// Group 3 passes 62 with option numbers 14 to 20, continuing where group 2 stopped.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels2_0.png", 946, 751, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 62, 14, game_wheel_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels2_1.png", 0, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 62, 15, game_wheel_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels2_2.png", 57, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 62, 16, game_wheel_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels2_3.png", 113, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 62, 17, game_wheel_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels2_4.png", 169, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 62, 18, game_wheel_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels2_5.png", 225, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 62, 19, game_wheel_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1,
						game_path+"buttons/opt_button_wheels2_6.png", 281, 906, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 62, 20, game_wheel_sounds[7]));
		
		//FOURTH EXTENDED BUTTONS
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/extended_opt_button_wheel4.png", 309, 867, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 63, 0, game_noaction_sounds[0]));
		// Group 4 is in Body_Main_textureatlas8 and passes 63 with option numbers 21 to 27. Its
		// images start at (674, 508), just after body group P8's last image.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels3_0.png", 674, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 63, 21, game_wheel_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels3_1.png", 730, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 63, 22, game_wheel_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels3_2.png", 786, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 63, 23, game_wheel_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels3_3.png", 843, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 63, 24, game_wheel_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels3_4.png", 899, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 63, 25, game_wheel_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels3_5.png", 954, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 63, 26, game_wheel_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels3_6.png", 0, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 63, 27, game_wheel_sounds[7]));
		
		//FIFTH EXTENDED BUTTONS
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/extended_opt_button_wheel5.png", 57, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 64, 0, game_noaction_sounds[0]));
		// Group 5 passes 64 with option numbers 28 to 34, on row 611 of atlas 8.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels4_0.png", 113, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 64, 28, game_wheel_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels4_1.png", 169, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 64, 29, game_wheel_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels4_2.png", 225, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 64, 30, game_wheel_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels4_3.png", 281, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 64, 31, game_wheel_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels4_4.png", 337, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 64, 32, game_wheel_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels4_5.png", 449, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 64, 33, game_wheel_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels4_6.png", 505, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 64, 34, game_wheel_sounds[7]));
		
		//SIXTH EXTENDED BUTTONS
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/extended_opt_button_wheel6.png", 617, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 65, 0, game_noaction_sounds[0]));
		// Group 6 passes 65 with 35 to 41. Across groups 1 to 6 the option numbers run from 0 to
		// 41 with no gaps or repeats, seven per group, so adding a group means continuing at 42.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels5_0.png", 729, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 65, 35, game_wheel_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels5_1.png", 785, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 65, 36, game_wheel_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels5_2.png", 841, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 65, 37, game_wheel_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels5_3.png", 897, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 65, 38, game_wheel_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels5_4.png", 953, 611, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 65, 39, game_wheel_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels5_5.png", 0, 713, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 65, 40, game_wheel_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/opt_button_wheels5_6.png", 57, 713, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 65, 41, game_wheel_sounds[7]));

		/*****************************************
		 * THE DISK BUTTONS
		 ********************************************************/
		
		mcqueen_game_commons.tab_scroll_transition.buttons_group_disk.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_disk_0.png", 505, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 4, 0, game_disk_sounds[0]));
		// The disk group passes 4 and 0 to 7 and plays disk sounds 0 to 7. Its images are on row
		// 103 following the engine row, and the eighth is at (225, 613).
		mcqueen_game_commons.tab_scroll_transition.buttons_group_disk.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_disk_1.png", 617, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 4, 1, game_disk_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_disk.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_disk_2.png", 729, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 4, 2, game_disk_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_disk.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_disk_3.png", 785, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 4, 3, game_disk_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_disk.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_disk_4.png", 841, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 4, 4, game_disk_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_disk.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_disk_5.png", 897, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 4, 5, game_disk_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_disk.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_disk_6.png", 953, 103, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 4, 6, game_disk_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_disk.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_disk_7.png", 225, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 4, 7, game_disk_sounds[7]));

		/*****************************************
		 * BODY X4P1 GROUP
		 ********************************************************/
		
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b10.png", 0, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 5, 10, game_body_sounds[0]));
		// Body groups pair a group number with a two-digit option number: the tens digit counts
		// the group and the units digit is the position. This group passes 5 with 10 to 17 and
		// loads b10 to b17.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b11.png", 57, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 5, 11, game_body_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b12.png", 113, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 5, 12, game_body_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b13.png", 169, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 5, 13, game_body_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b14.png", 225, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 5, 14, game_body_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b15.png", 281, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 5, 15, game_body_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b16.png", 337, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 5, 16, game_body_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b17.png", 449, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 5, 17, game_body_sounds[7]));

		/*****************************************
		 * BODY X4P2 GROUP
		 ********************************************************/

		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b20.png", 113, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 6, 20, game_body_sounds[0]));
		// Group P2 passes 6 with 20 to 27. Its images start at (113, 715), right after the two
		// aileron images at the start of that row.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b21.png", 169, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 6, 21, game_body_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b22.png", 225, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 6, 22, game_body_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b23.png", 281, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 6, 23, game_body_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b24.png", 337, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 6, 24, game_body_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b25.png", 449, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 6, 25, game_body_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b26.png", 505, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 6, 26, game_body_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b27.png", 617, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 6, 27, game_body_sounds[7]));

		/*****************************************
		 * BODY X4P3 GROUP
		 ********************************************************/

		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b30.png", 729, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 7, 30, game_front_sounds[0]));
		// Group P3 passes 7 with 30 to 37. It is the first body group to play front sounds rather
		// than body sounds, and its last three images wrap to row 817.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b31.png", 785, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 7, 31, game_front_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b32.png", 841, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 7, 32, game_front_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b33.png", 897, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 7, 33, game_front_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b34.png", 953, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 7, 34, game_front_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b35.png", 0, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 7, 35, game_front_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b36.png", 57, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 7, 36, game_front_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b37.png", 113, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 7, 37, game_front_sounds[7]));

		/*****************************************
		 * BODY X4P4 GROUP
		 ********************************************************/

		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b40.png", 0, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 8, 40, game_front_sounds[0]));
		// Group P4 moves to Body_Main_textureatlas8 at row 301 and passes 8 with 40 to 47.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b41.png", 57, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 8, 41, game_front_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b42.png", 113, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 8, 42, game_front_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b43.png", 169, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 8, 43, game_front_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b44.png", 225, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 8, 44, game_front_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b45.png", 281, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 8, 45, game_front_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b46.png", 337, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 8, 46, game_front_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b47.png", 449, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 8, 47, game_front_sounds[7]));

		/*****************************************
		 * BODY X4P5 GROUP
		 ********************************************************/

		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b50.png", 505, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 9, 50, game_front_sounds[0]));
		// Group P5 passes 9 with 50 to 57. Its last image wraps to (0, 404) after x 897.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b51.png", 617, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 9, 51, game_front_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b52.png", 729, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 9, 52, game_front_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b53.png", 785, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 9, 53, game_front_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b54.png", 841, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 9, 54, game_front_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b55.png", 897, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 9, 55, game_front_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b56.png", 953, 301, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 9, 56, game_front_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b57.png", 0, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 9, 57, game_front_sounds[7]));

		/*****************************************
		 * BODY X4P6 GROUP
		 ********************************************************/

		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b60.png", 57, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 10, 60, game_front_sounds[0]));
		// Group P6 passes 10 with 60 to 67, all on row 404.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b61.png", 113, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 10, 61, game_front_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b62.png", 169, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 10, 62, game_front_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b63.png", 225, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 10, 63, game_front_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b64.png", 281, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 10, 64, game_front_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b65.png", 337, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 10, 65, game_front_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b66.png", 449, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 10, 66, game_front_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b67.png", 505, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 10, 67, game_front_sounds[7]));

		/*****************************************
		 * BODY X4P7 GROUP
		 ********************************************************/

		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b70.png", 617, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 11, 70, game_front_sounds[0]));
		// Group P7 passes 11 with 70 to 77. b76 and b77 wrap to row 508.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b71.png", 729, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 11, 71, game_front_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b72.png", 785, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 11, 72, game_front_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b73.png", 841, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 11, 73, game_front_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b74.png", 897, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 11, 74, game_front_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b75.png", 953, 404, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 11, 75, game_front_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b76.png", 0, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 11, 76, game_front_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b77.png", 57, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 11, 77, game_front_sounds[7]));

		/*****************************************
		 * BODY X4P8 GROUP
		 ********************************************************/

		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b80.png", 113, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 12, 80, game_front_sounds[0]));
		// Group P8 passes 12 with 80 to 87 on row 508. It ends at x 617 + 56 = 673, one pixel
		// before the extended wheel group 4 images at x 674, so widening any of these overlaps
		// them.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b81.png", 169, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 12, 81, game_front_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b82.png", 225, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 12, 82, game_front_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b83.png", 281, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 12, 83, game_front_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b84.png", 337, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 12, 84, game_front_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b85.png", 449, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 12, 85, game_front_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b86.png", 505, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 12, 86, game_front_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Body_Main_textureatlas8,
						game_path+"buttons/b87.png", 617, 508, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 12, 87, game_front_sounds[7]));

		/*****************************************
		 * BODY X6P1 GROUP
		 ********************************************************/

		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b90.png", 505, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 13, 90, game_front_sounds[0]));
		// The 6-wheel body group goes back to TabsButtons_Main_textureatlas1 at row 205 and passes
		// 13 with 90 to 97. b97 is placed at (281, 613).
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b91.png", 617, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 13, 91, game_front_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b92.png", 729, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 13, 92, game_front_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b93.png", 785, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 13, 93, game_front_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b94.png", 841, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 13, 94, game_front_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b95.png", 897, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 13, 95, game_front_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b96.png", 953, 205, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 13, 96, game_front_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/b97.png", 281, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 13, 97, game_front_sounds[7]));
		
		//THIS CONTROLS APPAREIL
		
		mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_appareil_0.png", 0, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 26, 0, game_appareil1_sounds[0]));
		// Appareil buttons do not share one group number. They pass 26, 22, 20, 14, 24, 28, 30 and
		// 14 with second values 0, 1, 0, 3, 0, 0, 0 and 7, and the third plays the tab sound. The
		// extended groups below use the odd number one above several of these: 21, 23, 25, 27, 29
		// and 31.
		mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_appareil_1.png", 57, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 22, 1, game_appareil1_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_appareil_2.png", 113, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 20, 0, game_tab_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_appareil_3.png", 169, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 14, 3, game_appareil1_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_appareil_4.png", 225, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 24, 0, game_appareil1_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_appareil_5.png", 281, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 28, 0, game_appareil1_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_appareil_6.png", 337, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 30, 0, game_appareil1_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.buttons_group_appareil.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_appareil_7.png", 449, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 14, 7, game_appareil1_sounds[7]));

		/*****************************************
		 * APPAREIL * EXTENDED GROUP
		 ********************************************************/
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_numbers.png", 505, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 21, 0, game_noaction_sounds[0]));
		// The numbers group passes 21 throughout. Its options pass 1 to 7 and play appareil 2
		// sounds 0 to 6.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_number_0.png", 617, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 21, 1, game_appareil2_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_number_1.png", 729, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 21, 2, game_appareil2_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_number_2.png", 785, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 21, 3, game_appareil2_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_number_3.png", 841, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 21, 4, game_appareil2_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_number_4.png", 897, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 21, 5, game_appareil2_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_number_5.png", 953, 307, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 21, 6, game_appareil2_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_number_6.png", 337, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 21, 7, game_appareil2_sounds[6]));
		
		//FOR EXTENDED FLAMES
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_flames.png", 0, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 23, 0, game_noaction_sounds[0]));
		// The flames group passes 23 with 1 to 7. Its sounds alternate between the two arrays:
		// appareil 2 slots 1, 2, 4, 6 and appareil 1 slots 3, 5, 7.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_flames_0.png", 57, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 23, 1, game_appareil2_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_flames_1.png", 113, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 23, 2, game_appareil2_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_flames_2.png", 169, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 23, 3, game_appareil1_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_flames_3.png", 225, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 23, 4, game_appareil2_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_flames_4.png", 281, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 23, 5, game_appareil1_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_flames_5.png", 337, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 23, 6, game_appareil2_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_flames_6.png", 449, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 23, 7, game_appareil1_sounds[7]));
		
		//FOR EXTENDED AIR
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_air.png", 505, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 25, 0, game_noaction_sounds[0]));
		// The air group passes 25 with 1 to 7 and appareil 1 sounds 1 to 7. Its last image is at
		// (449, 613).
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_air_0.png", 617, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 25, 1, game_appareil1_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_air_1.png", 729, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 25, 2, game_appareil1_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_air_2.png", 785, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 25, 3, game_appareil1_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_air_3.png", 841, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 25, 4, game_appareil1_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_air_4.png", 897, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 25, 5, game_appareil1_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_air_5.png", 953, 409, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 25, 6, game_appareil1_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_air.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_air_6.png", 449, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 25, 7, game_appareil1_sounds[7]));
		
		//FOR EXTENDED STIKERS
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_stikers.png", 0, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 27, 0, game_noaction_sounds[0]));
		// The stickers group passes 27 with the same 1 to 7 and appareil 1 sounds, on row 511.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_stikers_0.png", 57, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 27, 1, game_appareil1_sounds[1]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_stikers_1.png", 113, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 27, 2, game_appareil1_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_stikers_2.png", 169, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 27, 3, game_appareil1_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_stikers_3.png", 225, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 27, 4, game_appareil1_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_stikers_4.png", 281, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 27, 5, game_appareil1_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_stikers_5.png", 337, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 27, 6, game_appareil1_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_stikers_6.png", 449, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 27, 7, game_appareil1_sounds[7]));
		
		//FOR EXTENDED INTAKE
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_intake.png", 505, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 29, 0, game_noaction_sounds[0]));
		// The intake group passes 29. Its sounds alternate between the two appareil arrays,
		// starting with appareil 2 slot 0.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_intake_0.png", 617, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 29, 1, game_appareil2_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_intake_1.png", 729, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 29, 2, game_appareil1_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_intake_2.png", 785, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 29, 3, game_appareil2_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_intake_3.png", 841, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 29, 4, game_appareil1_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_intake_4.png", 897, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 29, 5, game_appareil2_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_intake_5.png", 953, 511, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 29, 6, game_appareil2_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_intake_6.png", 505, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 29, 7, game_appareil1_sounds[7]));
		
		//FOR EXTENDED AILERON
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_aleron.png", 617, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, true, 31, 0, game_noaction_sounds[0]));
		// The aileron group passes 31 with the same alternating sound pattern as intake. Its last
		// two images wrap to row 715, where body group P2 then continues from x 113.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_aleron_0.png", 729, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 31, 1, game_appareil2_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_aleron_1.png", 785, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 31, 2, game_appareil1_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_aleron_2.png", 841, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 31, 3, game_appareil2_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_aleron_3.png", 897, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 31, 4, game_appareil1_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_aleron_4.png", 953, 613, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 31, 5, game_appareil2_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_aleron_5.png", 0, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 31, 6, game_appareil2_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/extended_opt_button_aleron_6.png", 57, 715, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 31, 7, game_appareil1_sounds[7]));
		
		//FOR SUSPENSION SHOCKS
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_shock_0.png", 169, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 15, 0, game_appareil2_sounds[0]));
		// The shocks, seats and struct groups have no header: all eight positions are options that
		// pass 15, 17 or 16 with 0 to 7. In each of them the first two positions share appareil 2
		// slot 0.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_shock_1.png", 225, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 15, 1, game_appareil2_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_shock_2.png", 281, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 15, 2, game_appareil1_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_shock_3.png", 337, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 15, 3, game_appareil2_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_shock_4.png", 449, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 15, 4, game_appareil1_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_shock_5.png", 505, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 15, 5, game_appareil2_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_shock_6.png", 617, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 15, 6, game_appareil2_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_shock_7.png", 729, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 15, 7, game_appareil1_sounds[7]));
		
		//FOR SEATS
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_seat_0.png", 225, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 17, 0, game_appareil2_sounds[0]));
		// The seats group passes 17 with 0 to 7. Its images are on row 919 from x 225 to 785.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_seat_1.png", 281, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 17, 1, game_appareil2_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_seat_2.png", 337, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 17, 2, game_appareil1_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_seat_3.png", 449, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 17, 3, game_appareil2_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_seat_4.png", 505, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 17, 4, game_appareil1_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_seat_5.png", 617, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 17, 5, game_appareil2_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_seat_6.png", 729, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 17, 6, game_appareil2_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_seat_7.png", 785, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 17, 7, game_appareil1_sounds[7]));
		
		//FOR STRUCT
		
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 46.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_estruct_0.png", 785, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 16, 0, game_appareil2_sounds[0]));
		// The struct group passes 16. Its images fill row 817 up to x 953 and then continue at (0,
		// 919) to (169, 919), ending just before the seat images at x 225.
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 164.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_estruct_1.png", 841, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 16, 1, game_appareil2_sounds[0]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 282.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_estruct_2.png", 897, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 16, 2, game_appareil1_sounds[2]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 400.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_estruct_3.png", 953, 817, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 16, 3, game_appareil2_sounds[3]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 519.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_estruct_4.png", 0, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 16, 4, game_appareil1_sounds[4]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 637.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_estruct_5.png", 57, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 16, 5, game_appareil2_sounds[5]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 755.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_estruct_6.png", 113, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 16, 6, game_appareil2_sounds[6]));
		mcqueen_game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new mcqueen_game_animated_button(mcqueen_game_commons.get_id(), 11, 873.0f, 500.0f,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.TabsButtons_Main_textureatlas1,
						game_path+"buttons/opt_button_estruct_7.png", 169, 919, 1, 2, this),
				2.02f, this, mEngine, 56, 102, 1, 2, true, true, false, false, false, 16, 7, game_appareil1_sounds[7]));
		
		// Uploads the atlases the regions above were cut from, in three calls. A region only shows
		// its image once its atlas is loaded, so every atlas used for a region in this class has
		// to appear in one of these lists.
		mEngine.getTextureManager().loadTextures(				
				mcqueen_game_commons.Game_AlternativeBackground_textureatlas,
				mcqueen_game_commons.Game_Button_textureatlas
			);

		mEngine.getTextureManager().loadTextures(		
				mcqueen_game_commons.Tabs_Main_textureatlas1,
				mcqueen_game_commons.Transitions_Main_textureatlas1, 
				mcqueen_game_commons.TabsButtons_Main_textureatlas1
			);

		// Loads all the part atlases filled by load_shared_images and the button groups together,
		// including processingAltas and its animated counterpart.
		mEngine.getTextureManager().loadTextures(		
				mcqueen_game_commons.Appareil_Main_textureatlas1, 
				mcqueen_game_commons.Appareil_Main_textureatlas2, 
				mcqueen_game_commons.Body_Main_textureatlas1, 
				mcqueen_game_commons.Body_Main_textureatlas2, 
				mcqueen_game_commons.Body_Main_textureatlas3, 
				mcqueen_game_commons.Body_Main_textureatlas4, 
				mcqueen_game_commons.Body_Main_textureatlas5, 
				mcqueen_game_commons.Body_Main_textureatlas6, 
				mcqueen_game_commons.Body_Main_textureatlas7, 
				mcqueen_game_commons.Body_Main_textureatlas8, 
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, 
				mcqueen_game_commons.Front_Main_textureatlas1,  
				mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, 
				mcqueen_game_commons.Flames_Main_textureatlas1, 
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, 
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, 
				mcqueen_game_commons.processingAltas,
				mcqueen_game_commons.processingAltas_ani
			);
		
		//VIBRATION INIT
		
		mcqueen_designer_init_lev1.vibration = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		// The system vibrator is stored in a static field of mcqueen_designer_init_lev1 on the
		// line above, and the engine's own vibrator is switched on with this activity as its
		// context.
		mEngine.enableVibrator(this);	
		// Marks all loaded textures for reloading, so their pixels are uploaded again on the next
		// draw.
		mEngine.getTextureManager().reloadTextures();
	}
	// ----------------------------------------------------------------------- //
	private void clear_all_button_press_map(){
		// Zeroes rows 0 to 7 and columns 0 to 3 of the static press map, 32 entries in all, so the
		// map must be at least 8 x 4. onSliderValueChanged reads rows 5 and 6 at column 0, so
		// after this the sliders tint no wheel until something sets those entries again.
		for(int i=0;i<=7;i++){
			for(int j=0;j<=3;j++){
				mcqueen_game_commons.button_press_map[i][j] = 0;
			}
		}
	}
	// ----------------------------------------------------------------------- //
	public void load_game_scenes(){
		// GameScene draws no background colour of its own; GLbackground covers the screen instead.
		GameScene.setBackgroundEnabled(false);
		
		GLbackground = new Sprite(0, 0, game_background){
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};
		// z-index 0 is applied when sortChildren runs near the end of this method.
		GLbackground.setZIndex(0);
		GLbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(GLbackground));
		GLbackground.detachSelf();
		GameScene.attachChild(GLbackground);
		// Touch areas are tested from the front-most entity to the back-most, so an entity drawn
		// on top gets a touch before whatever lies under it.
		GameScene.setOnAreaTouchTraversalFrontToBack();
		
		// The scroll detector reports to this activity, whose onScroll is empty. onSceneTouchEvent
		// is what feeds it.
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);
		GameScene.setOnSceneTouchListener(this);
		
		// Publishes the game scene through the shared static so code outside this class can reach
		// it.
		mcqueen_game_commons.gScene = GameScene;
		// The grabber takes its pictures only while it is part of the shown scene.
		GameScene.attachChild(mcqueen_game_commons.screenCapture);

		// ------------------------------------------------------------------- //

		mcqueen_game_commons.all_game_tabs.add(tab_chassis);
		// The shared tab list receives the 18 tabs in this order. Anything that walks the list
		// sees them in exactly this order.
		mcqueen_game_commons.all_game_tabs.add(tab_wheels);
		mcqueen_game_commons.all_game_tabs.add(tab_disc);
		mcqueen_game_commons.all_game_tabs.add(tab_struct);
		mcqueen_game_commons.all_game_tabs.add(tab_seats);
		mcqueen_game_commons.all_game_tabs.add(tab_shocks);
		mcqueen_game_commons.all_game_tabs.add(tab_exhaust);
		mcqueen_game_commons.all_game_tabs.add(tab_engine);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P1);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P2);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P3);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P4);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P5);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P6);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P7);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P8);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X6_P1);
		mcqueen_game_commons.all_game_tabs.add(tab_misc);
		// ------------------------------------------------------------------- //
		
		GameScene.registerTouchArea(tab_chassis);
		// A tab only receives touches once it is registered as a touch area; being attached to the
		// scene is not enough on its own.
		GameScene.registerTouchArea(tab_wheels);
		GameScene.registerTouchArea(tab_disc);
		GameScene.registerTouchArea(tab_struct);
		GameScene.registerTouchArea(tab_seats);
		GameScene.registerTouchArea(tab_shocks);
		GameScene.registerTouchArea(tab_exhaust);
		GameScene.registerTouchArea(tab_engine);
		GameScene.registerTouchArea(tab_body_X4_P1);
		GameScene.registerTouchArea(tab_body_X4_P2);
		GameScene.registerTouchArea(tab_body_X4_P3);
		GameScene.registerTouchArea(tab_body_X4_P4);
		GameScene.registerTouchArea(tab_body_X4_P5);
		GameScene.registerTouchArea(tab_body_X4_P6);
		GameScene.registerTouchArea(tab_body_X4_P7);
		GameScene.registerTouchArea(tab_body_X4_P8);
		GameScene.registerTouchArea(tab_body_X6_P1);
		GameScene.registerTouchArea(tab_misc);
		
		// The four top-bar buttons are registered the same way. The sliders' thumbs are registered
		// only while the color panel is shown.
		GameScene.registerTouchArea(button_clear_screen);
		GameScene.registerTouchArea(button_take_screenshot);
		GameScene.registerTouchArea(button_color_filter);
		GameScene.registerTouchArea(button_save_quit);
		// With binding switched on, a touch that starts on an area keeps sending its move and up
		// events to that area, even after the finger leaves it.
		GameScene.setTouchAreaBindingEnabled(true);
		
		try {
			// If the track is already playing it is stopped and released. Otherwise it starts only
			// when the activity is not paused, which is why mPaused is volatile. A released track
			// is not recreated here.
			if(mMusic!=null&&mMusic.isPlaying()){
				mMusic.stop();
				mMusic.release();
			} else if (mMusic != null && !mPaused) {
				mMusic.play();
			}
			} catch (IllegalStateException ex){
			}
		
		// cStatus is a shared static entity; it is taken from whatever held it and attached to the
		// game scene.
		mcqueen_game_commons.cStatus.detachSelf();
		GameScene.attachChild(mcqueen_game_commons.cStatus);
		
		// Attaches the parts of every toy model that is in all_game_toys at this moment.
		addToy();
		
		// The scroll bar and the fixed bar are both attached hidden.
		mcqueen_game_commons.tab_scroll_transition.detachSelf();
		GameScene.attachChild(mcqueen_game_commons.tab_scroll_transition);
		mcqueen_game_commons.tab_scroll_transition.setVisible(false);
		
		mcqueen_game_commons.tab_scroll_fixed.detachSelf();
		GameScene.attachChild(mcqueen_game_commons.tab_scroll_fixed);
		mcqueen_game_commons.tab_scroll_fixed.setVisible(false);
		
		// Each tab is detached before being attached, which makes the attach safe whether or not
		// the tab already has a parent, since attachChild throws for an entity that has one.
		tab_chassis.detachSelf();
		GameScene.attachChild(tab_chassis);
		tab_wheels.detachSelf();
		GameScene.attachChild(tab_wheels);
		tab_disc.detachSelf();
		GameScene.attachChild(tab_disc);
		tab_shocks.detachSelf();
		GameScene.attachChild(tab_shocks);
		tab_struct.detachSelf();
		GameScene.attachChild(tab_struct);
		tab_seats.detachSelf();
		GameScene.attachChild(tab_seats);
		tab_exhaust.detachSelf();
		GameScene.attachChild(tab_exhaust);
		tab_engine.detachSelf();
		GameScene.attachChild(tab_engine);
		tab_body_X4_P1.detachSelf();
		GameScene.attachChild(tab_body_X4_P1);
		tab_body_X4_P2.detachSelf();
		GameScene.attachChild(tab_body_X4_P2);
		tab_body_X4_P3.detachSelf();
		GameScene.attachChild(tab_body_X4_P3);
		tab_body_X4_P4.detachSelf();
		GameScene.attachChild(tab_body_X4_P4);
		tab_body_X4_P5.detachSelf();
		GameScene.attachChild(tab_body_X4_P5);
		tab_body_X4_P6.detachSelf();
		GameScene.attachChild(tab_body_X4_P6);
		tab_body_X4_P7.detachSelf();
		GameScene.attachChild(tab_body_X4_P7);
		tab_body_X4_P8.detachSelf();
		GameScene.attachChild(tab_body_X4_P8);
		tab_body_X6_P1.detachSelf();
		GameScene.attachChild(tab_body_X6_P1);
		tab_misc.detachSelf();
		GameScene.attachChild(tab_misc);
		
		
		button_clear_screen.detachSelf();
		GameScene.attachChild(button_clear_screen);
		button_take_screenshot.detachSelf();
		GameScene.attachChild(button_take_screenshot);
		button_color_filter.detachSelf();
		GameScene.attachChild(button_color_filter);
		button_save_quit.detachSelf();
		GameScene.attachChild(button_save_quit);
		
		// The type icons are reattached on every load, and their static fields were replaced in
		// load_game_resources. Each one is hidden before it is attached.
		mcqueen_game_commons.icon_type_car_4x4.detachSelf();
		mcqueen_game_commons.icon_type_car_4x4.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_4x4);
		
		mcqueen_game_commons.icon_type_car_speed.detachSelf();
		mcqueen_game_commons.icon_type_car_speed.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_speed);
		
		mcqueen_game_commons.icon_type_car_hispeed.detachSelf();
		mcqueen_game_commons.icon_type_car_hispeed.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_hispeed);
		
		mcqueen_game_commons.icon_type_car_monster.detachSelf();
		mcqueen_game_commons.icon_type_car_monster.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_monster);
		
		mcqueen_game_commons.icon_type_car_buggy.detachSelf();
		mcqueen_game_commons.icon_type_car_buggy.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_buggy);
		
		mcqueen_game_commons.icon_mode_turbo.detachSelf();
		mcqueen_game_commons.icon_mode_turbo.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_mode_turbo);
		
		mcqueen_game_commons.icon_mode_jet.detachSelf();
		mcqueen_game_commons.icon_mode_jet.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_mode_jet);
		
		mcqueen_game_commons.icon_mode_bungee.detachSelf();
		mcqueen_game_commons.icon_mode_bungee.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_mode_bungee);
		
		mcqueen_game_commons.icon_mode_flabby.detachSelf();
		mcqueen_game_commons.icon_mode_flabby.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_mode_flabby);
		
		// Unlike the other icons, the default mode icon keeps its visibility when attached, so it
		// is the icon that shows.
		mcqueen_game_commons.icon_mode_default.detachSelf();
		GameScene.attachChild(mcqueen_game_commons.icon_mode_default);

		// Sorts the scene's children by z-index once everything above is attached. The color
		// sliders are attached later in loadColorFilterSlider, after this call.
		GameScene.sortChildren();
		
		// Fixed wheel anchor points in camera units: two at y 334 (x 205 and x 667), and a third
		// at (578, 335).
		mcqueen_game_commons.wheel_base_1X = 205;
		mcqueen_game_commons.wheel_base_1Y = 334;
		mcqueen_game_commons.wheel_base_2X = 667;
		mcqueen_game_commons.wheel_base_2Y = 334;
		mcqueen_game_commons.wheel_base_3X = 578;
		mcqueen_game_commons.wheel_base_3Y = 335;

		// An update handler whose methods are empty. It runs every frame and does nothing.
		GameScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
			}
			@Override
			public void reset() {
			}
		});
	}
	// ----------------------------------------------------------------------- //
	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {
		
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Reached only for touches that no registered touch area consumed. Each such touch goes to
		// the scroll detector and is reported as handled by returning true.
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		return true;
	}
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// The menu, search, back and soft-right keys all open the exit dialog and are consumed.
		// Any other key goes to the superclass.
		if (pKeyCode == KeyEvent.KEYCODE_MENU
				|| pKeyCode == KeyEvent.KEYCODE_SEARCH
				|| pKeyCode == KeyEvent.KEYCODE_BACK
				|| pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT) {
			showExitDialog();
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	// ----------------------------------------------------------------------- //
	public void showExitDialog() {
		// The dialog cannot be cancelled, so only its two buttons close it. Yes starts the menu
		// activity and finishes this one; No simply cancels the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
				.setCancelable(false).setTitle(":: Exit key detected! ::")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(mcqueen_progressbar_game_Activity.this, mcqueen_progressbar_menu_Activity.class));
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		// The buttons only exist once the dialog is shown, so the icons are set in onShow.
		// setBounds places each drawable from half to one and a half times its intrinsic width;
		// for a 48-pixel icon that is x 24 to x 72, shifting it right by half its width.
		alert.setIcon(R.mipmap.main_exit);
		alert.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
				Drawable left = getResources().getDrawable(R.mipmap.main_icon_ok);
				left.setBounds(
					(int)(left.getIntrinsicWidth()*0.5), 0,
					(int)(left.getIntrinsicWidth()*1.5), left.getIntrinsicHeight()
				);
				positiveButton.setCompoundDrawables(left,null, null,null);
				Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
				left = getResources().getDrawable(R.mipmap.main_icon_cancel);
				left.setBounds(
					(int)(left.getIntrinsicWidth()*0.5), 0,
					(int)(left.getIntrinsicWidth()*1.5), left.getIntrinsicHeight()
				);
				negativeButton.setCompoundDrawables(left,null, null,null);
			};
		});
		alert.show();
	}
	// ----------------------------------------------------------------------- //
	public void createToy(){
		// workToDo makes main_model the master model of main_toy, gives it four wheels and makes
		// main_toy the current toy in the shared lists. onComplete does nothing.
		mcqueen_IAsyncCallback async_create_toy = new mcqueen_IAsyncCallback() {
			@Override public void workToDo() {
				main_toy.toy_models.add(main_model);
				main_toy.master_model = main_model;
				// onSliderValueChanged checks this value: with 4 it tints the part at row 5, and
				// with 6 it would tint the part at row 6 instead.
				main_model.wheels_num = 4;
				mcqueen_game_commons.all_game_toys.add(main_toy);
				mcqueen_game_commons.current_toy = main_toy;
			}
			@Override public void onComplete() {
			}
		};
		// Runs through the loader like the main load. Nothing here waits for it, so callers cannot
		// assume current_toy is set when this method returns.
		mcqueen_AsyncTaskLoader art = new mcqueen_AsyncTaskLoader();
		art.execute(async_create_toy);
	}
	// ----------------------------------------------------------------------- //
	



	public void load_shared_images() {
		// Every region below is cut from a shared atlas at a hand-chosen offset, mostly with a
		// 1-pixel gap (the + 1 terms), which keeps bilinear filtering from picking up a
		// neighbour's pixels. Each result goes into a shared static array. The offsets must not
		// overlap other regions in the same atlas, and the atlases are uploaded later by
		// load_game_resources.
		mcqueen_game_commons.processing_banner_texture = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(mcqueen_game_commons.processingAltas,
						game_path + "processing.png", 0, 0, this);
		// The animated processing banner is an 8 x 1 tile strip in its own atlas,
		// processingAltas_ani.
		mcqueen_game_commons.processing_banner_ani_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(
						mcqueen_game_commons.processingAltas_ani, game_path + "processani.png", 0,
						0, 8, 1, this);
		// ///////////////////////////Alpha Pieces.
		mcqueen_game_commons.image_shared_Appareil = new TextureRegion[8];
		// The appareil array has eight slots, but only slots 3 and 7 are filled; the other six
		// stay null.
		mcqueen_game_commons.image_shared_Appareil[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Appareil_Main_textureatlas1, pieces_load_path
								+ "appareil/appareil_3.png", 510 + 11, 0, this);
		// These two buffer calls are wrapped so that an exception is caught and ignored. The
		// unwrapped calls further down would instead end the load by throwing out to workToDo,
		// where anything other than OutOfMemoryError is rethrown.
		try {
			mcqueen_game_commons.image_shared_Appareil[3].setTextureRegionBufferManaged(false);
		} catch (Exception e) {
		}
		mcqueen_game_commons.image_shared_Appareil[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Appareil_Main_textureatlas1, pieces_load_path
								+ "appareil/appareil_0.png", 274, 128 + 1, this);
		try {
			mcqueen_game_commons.image_shared_Appareil[7].setTextureRegionBufferManaged(false);
		} catch (Exception e) {
		}

		// ///////////////////////////Body Pieces.
		mcqueen_game_commons.image_shared_Body_X4_P1 = new TextureRegion[8];
		// ////////////Pattern 1.
		mcqueen_game_commons.image_shared_Body_X4_P1[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body10.png", 0, 0, this);
		// Body images are 500 wide in two columns, at x 0 and x 501, in rows 200 apart, so each
		// body atlas holds ten of them. P1 fills rows 0 to 600 of atlas 1, and P2 continues at row
		// 800.
		mcqueen_game_commons.image_shared_Body_X4_P1[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body11.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body12.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body13.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body14.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body15.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body16.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body17.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 2.
		mcqueen_game_commons.image_shared_Body_X4_P2 = new TextureRegion[8];
		mcqueen_game_commons.image_shared_Body_X4_P2[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body20.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body21.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[1].setTextureRegionBufferManaged(false);
		// Switches to Body_Main_textureatlas2 after ten images, because atlas 1's rows 0, 200,
		// 400, 600 and 800 are full in both columns.
		mcqueen_game_commons.image_shared_Body_X4_P2[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body22.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body23.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body24.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body25.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body26.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body27.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 3.
		mcqueen_game_commons.image_shared_Body_X4_P3 = new TextureRegion[8];
		// P3 continues in atlas 2 at row 600 and moves on to atlas 3 after four images.
		mcqueen_game_commons.image_shared_Body_X4_P3[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body30.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body31.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body32.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body33.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body34.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body35.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body36.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body37.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 4.
		mcqueen_game_commons.image_shared_Body_X4_P4 = new TextureRegion[8];
		// P4 continues in atlas 3 from row 400, and its last two images start atlas 4.
		mcqueen_game_commons.image_shared_Body_X4_P4[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body40.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body41.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body42.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body43.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body44.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body45.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body46.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body47.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 5.
		mcqueen_game_commons.image_shared_Body_X4_P5 = new TextureRegion[8];
		// P5 fills atlas 4 from row 200 to row 800.
		mcqueen_game_commons.image_shared_Body_X4_P5[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body50.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body51.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body52.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body53.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body54.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body55.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body56.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body57.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 6.
		mcqueen_game_commons.image_shared_Body_X4_P6 = new TextureRegion[8];
		// P6 starts atlas 5 at the top and fills rows 0 to 600.
		mcqueen_game_commons.image_shared_Body_X4_P6[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body60.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body61.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body62.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body63.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body64.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body65.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body66.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body67.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 7.
		mcqueen_game_commons.image_shared_Body_X4_P7 = new TextureRegion[8];
		// P7 takes the last row of atlas 5 and continues in atlas 6.
		mcqueen_game_commons.image_shared_Body_X4_P7[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body70.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body71.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body72.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body73.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body74.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body75.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body76.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body77.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 8.
		mcqueen_game_commons.image_shared_Body_X4_P8 = new TextureRegion[8];
		// P8 finishes atlas 6 and starts atlas 7.
		mcqueen_game_commons.image_shared_Body_X4_P8[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body80.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body81.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body82.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body83.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body84.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body85.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body86.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body87.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[7].setTextureRegionBufferManaged(false);
		// ////////////Body X6 Pattern 1.
		mcqueen_game_commons.image_shared_Body_X6_P1 = new TextureRegion[8];
		// X6 P1 fills the rest of atlas 7, and its last two images open atlas 8 at row 0. That
		// leaves atlas 8 from row 200 down for the seats, buttons and wheels placed there.
		mcqueen_game_commons.image_shared_Body_X6_P1[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body90.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body91.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body92.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body93.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body94.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body95.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "body/body96.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "body/body97.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[7].setTextureRegionBufferManaged(false);
		// ///////////Seats.
		mcqueen_game_commons.image_shared_Seats = new TextureRegion[8];
		// Seats are 100 wide, every 101 pixels along row 200 of atlas 8, eight in a row from x 0
		// to x 701. They must be no taller than 101 pixels, since the body buttons start at row
		// 301.
		mcqueen_game_commons.image_shared_Seats[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat0.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Seats[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat1.png", 100 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat2.png", 200 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat3.png", 300 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat4.png", 400 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat5.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat6.png", 600 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat7.png", 700 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[7].setTextureRegionBufferManaged(false);
		// //////////disks.
		mcqueen_game_commons.image_shared_Disk = new TextureRegion[9];
		// Nine disk slots are allocated but only 0 to 7 are filled, 101 pixels apart on row 401 of
		// the wheels and intake atlas.
		mcqueen_game_commons.image_shared_Disk[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk0.png", 0, 401, this);
		mcqueen_game_commons.image_shared_Disk[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk1.png", 100 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk2.png", 200 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk3.png", 300 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk4.png", 400 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk5.png", 500 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk6.png", 600 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk7.png", 700 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[7].setTextureRegionBufferManaged(false);

		// Three chassis slots: two chassis images and, in slot 2, the transmission image from the
		// engines folder.
		mcqueen_game_commons.image_shared_Chassis = new TextureRegion[3];
		mcqueen_game_commons.image_shared_Chassis[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "chassis/chassis0.png", 300 + 8, 515 + 40, this);
		mcqueen_game_commons.image_shared_Chassis[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Chassis[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "chassis/chassis1.png", 300 + 8, 555 + 61, this);
		mcqueen_game_commons.image_shared_Chassis[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Chassis[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "engines/transmision.png", 0, 668 + 41, this);
		mcqueen_game_commons.image_shared_Chassis[2].setTextureRegionBufferManaged(false);

		// ////////////Engines.
		mcqueen_game_commons.image_shared_Engines = new TextureRegion[8];
		// Engine images are 300 wide, three per row at x 0, 301 and 602, on rows 0, 151 and 301.
		// Engine 7 at (301, 301) leaves (602, 301) free for exhaust 0.
		mcqueen_game_commons.image_shared_Engines[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine0.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Engines[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine1.png", 300 + 1, 0, this);
		mcqueen_game_commons.image_shared_Engines[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine2.png", 600 + 2, 0, this);
		mcqueen_game_commons.image_shared_Engines[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine3.png", 0, 150 + 1, this);
		mcqueen_game_commons.image_shared_Engines[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine4.png", 300 + 1, 150 + 1, this);
		mcqueen_game_commons.image_shared_Engines[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine5.png", 600 + 2, 150 + 1, this);
		mcqueen_game_commons.image_shared_Engines[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine6.png", 0, 300 + 1, this);
		mcqueen_game_commons.image_shared_Engines[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[7] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine7.png", 300 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Engines[7].setTextureRegionBufferManaged(false);
		// //////////Numbers.
		mcqueen_game_commons.image_shared_Numbers = new TextureRegion[7];
		// xnn and ynn count grid cells. Each number image takes a 148 x 76 cell, six to a row: i =
		// 0 to 5 land at x 0, 148, 296, 444, 592 and 740 on row 0, and i = 6 wraps to (0, 76).
		int xnn = 0;
		int ynn = 0;
		for (int i = 0; i <= 6; i++) {
			if(i<78){
			mcqueen_game_commons.image_shared_Numbers[i] = mcqueen_game_commons
					.loadToSpriteMapTextureRegion(
							mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1,
							pieces_load_path + "numbers/numbers_" + i + ".png", xnn * 148, ynn * 76, this);
			}
			// Each number's buffer call is wrapped, so a failure on one image does not stop the
			// loop.
			try {
				mcqueen_game_commons.image_shared_Numbers[i].setTextureRegionBufferManaged(false);
			} catch (Exception e) {
			}
			xnn++;
			// After the sixth cell, xnn resets and ynn moves to the next row. ynn wraps back to 0
			// after row 12, which limits the grid to 13 rows.
			if (xnn > 5) {
				xnn = 0;
				ynn++;
			}
			if(ynn>12){ynn=0;}
		}
		// //////////Flames.
		mcqueen_game_commons.image_shared_Flames = new TextureRegion[7];
		// Flame cells are 256 x 114, four to a row. i = 0 to 3 land at x 0, 256, 512 and 768 on
		// row 0, and i = 4 to 6 at x 0, 256 and 512 on row 114. ynn wraps after row 7.
		xnn = 0;
		ynn = 0;
		for (int i = 0; i <= 6; i++) {
			if(i<32){
			mcqueen_game_commons.image_shared_Flames[i] = mcqueen_game_commons
					.loadToSpriteMapTextureRegion(
							mcqueen_game_commons.Flames_Main_textureatlas1, pieces_load_path
									+ "flames/flames_" + i + ".png", xnn * 256, ynn * 114, this);
			}
			try {
				mcqueen_game_commons.image_shared_Flames[i].setTextureRegionBufferManaged(false);
			} catch (Exception e) {
			}
			xnn++;
			if (xnn > 3) {
				xnn = 0;
				ynn++;
			}
			if(ynn>7){ynn=0;}
		}
		// ///////////Air.
		mcqueen_game_commons.image_shared_Air = new TextureRegion[7];
		// Air images run along row 0 of Air_Stikers__Main_textureatlas1 in steps of about 142
		// pixels: 0, 142, 285, 427, 569, 711 and 852.
		mcqueen_game_commons.image_shared_Air[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_0.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Air[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_1.png", 141 + 1, 0, this);
		mcqueen_game_commons.image_shared_Air[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_2.png", 283 + 2, 0, this);
		mcqueen_game_commons.image_shared_Air[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_3.png", 425 + 2, 0, this);
		mcqueen_game_commons.image_shared_Air[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_4.png", 567 + 2, 0, this);
		mcqueen_game_commons.image_shared_Air[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_5.png", 709 + 2, 0, this);
		mcqueen_game_commons.image_shared_Air[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_6.png", 851 + 1, 0, this);
		mcqueen_game_commons.image_shared_Air[6].setTextureRegionBufferManaged(false);
		// /////////Stickers.
		mcqueen_game_commons.image_shared_Stikers = new TextureRegion[7];
		// Stickers sit on row 53 below the air images, at x 0, 101, 202, 303, 404, 505 and 606,
		// steps of 101.
		mcqueen_game_commons.image_shared_Stikers[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_0.png", 0, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_1.png", 100 + 1, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_2.png", 200 + 2, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_3.png", 300 + 3, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_4.png", 400 + 4, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_5.png", 500 + 5, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_6.png", 600 + 6, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[6].setTextureRegionBufferManaged(false);
		// /////////white back.
		mcqueen_game_commons.image_white_Background = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "photo/zbackground.png", 0, 100 + 60, this);
		// The white background is a single region at (0, 160) below the stickers, not an array.
		mcqueen_game_commons.image_white_Background.setTextureRegionBufferManaged(false);
		// /////////Intakes
		mcqueen_game_commons.image_shared_Intake = new TextureRegion[7];
		// Intakes are 166 pixels apart: four on row 709 from x 231, and three on row 771 from x 0.
		// Row 709 starts at x 231 because the transmission image occupies (0, 709).
		mcqueen_game_commons.image_shared_Intake[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_0.png", 230 + 1, 668 + 41, this);
		mcqueen_game_commons.image_shared_Intake[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_1.png", 396 + 1, 668 + 41, this);
		mcqueen_game_commons.image_shared_Intake[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_2.png", 562 + 1, 668 + 41, this);
		mcqueen_game_commons.image_shared_Intake[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_3.png", 728 + 1, 668 + 41, this);
		mcqueen_game_commons.image_shared_Intake[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_4.png", 0, 730 + 41, this);
		mcqueen_game_commons.image_shared_Intake[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_5.png", 166 + 1, 730 + 41, this);
		mcqueen_game_commons.image_shared_Intake[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_6.png", 332 + 1, 730 + 41, this);
		mcqueen_game_commons.image_shared_Intake[6].setTextureRegionBufferManaged(false);
		// //////////Ailerons.
		mcqueen_game_commons.image_shared_Aileron = new TextureRegion[7];
		// Ailerons are 200 apart on rows 211 and 411 of the numbers and ailerons atlas, below the
		// two rows of number cells.
		mcqueen_game_commons.image_shared_Aileron[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron0.png", 0, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron1.png", 200 + 1, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron2.png", 400 + 1, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron3.png", 600 + 1, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron4.png", 800 + 1, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron5.png", 0, 410 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron6.png", 200 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[6].setTextureRegionBufferManaged(false);
		// //////////Shockers Left
		mcqueen_game_commons.image_shared_ShocksL = new TextureRegion[8];
		// Left shocks pair up in 50-pixel steps inside each 100-pixel block of row 411, after the
		// last aileron at x 201: 401, 451, 501, 551 and so on up to 751.
		mcqueen_game_commons.image_shared_ShocksL[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L0.png", 400 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L1.png", 400 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L2.png", 500 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L3.png", 500 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L4.png", 600 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L5.png", 600 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L6.png", 700 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L7.png", 700 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[7].setTextureRegionBufferManaged(false);
		// //////////Shockers Right
		mcqueen_game_commons.image_shared_ShocksR = new TextureRegion[8];
		// Right shocks continue the same row at 801, 851, 901 and 951, then wrap to row 541 at 0,
		// 51, 101 and 151.
		mcqueen_game_commons.image_shared_ShocksR[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R0.png", 800 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R1.png", 800 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R2.png", 900 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R3.png", 900 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R4.png", 0, 540 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R5.png", 50 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R6.png", 100 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R7.png", 150 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[7].setTextureRegionBufferManaged(false);

		// ///////////Struct
		mcqueen_game_commons.image_shared_Structs = new TextureRegion[8];
		// Struct slots are filled out of index order to follow their placement in the atlas. All
		// eight slots are set in the end.
		mcqueen_game_commons.image_shared_Structs[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody4.png", 200 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_Structs[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody5.png", 588 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_Structs[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody2.png", 0, 50 + 595, this);
		mcqueen_game_commons.image_shared_Structs[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody7.png", 378, 50 + 595, this);
		mcqueen_game_commons.image_shared_Structs[7].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody0.png", 0, 100 + 640, this);
		mcqueen_game_commons.image_shared_Structs[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody6.png", 378 + 1, 100 + 640, this);
		mcqueen_game_commons.image_shared_Structs[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody1.png", 0, 175 + 640, this);
		mcqueen_game_commons.image_shared_Structs[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody3.png", 378, 175 + 640, this);
		mcqueen_game_commons.image_shared_Structs[3].setTextureRegionBufferManaged(false);
		// ////////////Exhausts.
		mcqueen_game_commons.image_shared_Exhaust = new TextureRegion[8];
		// Exhausts follow the engines in the same atlas, in 300-pixel blocks on rows 301, 451, 601
		// and 751.
		mcqueen_game_commons.image_shared_Exhaust[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex0.png", 600 + 2, 300 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex1.png", 0, 450 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex2.png", 300 + 1, 450 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex3.png", 600 + 1, 450 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex4.png", 0, 600 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex5.png", 300 + 1, 600 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex6.png", 600 + 1, 600 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[7] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex7.png", 0, 750 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[7].setTextureRegionBufferManaged(false);

		// ////////////Wheels1.
		mcqueen_game_commons.image_shared_Wheels1 = new TextureRegion[7];
		// Wheels are 100 wide, every 101 pixels, ten to a row. The seven-slot arrays Wheels1 to
		// Wheels4 take w0 to w27 in file order across rows 0, 101 and 201.
		mcqueen_game_commons.image_shared_Wheels1[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w0.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w1.png", 100 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w2.png", 200 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w3.png", 300 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w4.png", 400 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w5.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w6.png", 600 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[6].setTextureRegionBufferManaged(false);
		// ////////// Wheels2.
		mcqueen_game_commons.image_shared_Wheels2 = new TextureRegion[7];
		mcqueen_game_commons.image_shared_Wheels2[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w7.png", 700 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels2[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w8.png", 800 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels2[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w9.png", 900 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels2[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w10.png", 0, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels2[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w11.png", 100 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels2[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w12.png", 200 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels2[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w13.png", 300 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels2[6].setTextureRegionBufferManaged(false);
		// ////////////Wheels3.
		mcqueen_game_commons.image_shared_Wheels3 = new TextureRegion[7];
		mcqueen_game_commons.image_shared_Wheels3[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w14.png", 400 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w15.png", 500 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w16.png", 600 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w17.png", 700 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w18.png", 800 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w19.png", 900 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w20.png", 0, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[6].setTextureRegionBufferManaged(false);
		// ///////////////Wheels4.
		mcqueen_game_commons.image_shared_Wheels4 = new TextureRegion[7];
		mcqueen_game_commons.image_shared_Wheels4[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w21.png", 100 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w22.png", 200 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w23.png", 300 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w24.png", 400 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w25.png", 500 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w26.png", 600 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w27.png", 700 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[6].setTextureRegionBufferManaged(false);
		// ////////Wheels5.
		mcqueen_game_commons.image_shared_Wheels5 = new TextureRegion[7];
		// Wheels5 comes from Body_Main_textureatlas8 in steps of about 154 pixels on rows 713 and
		// 867. On row 713 it starts at x 114, after the two button images at x 0 and x 57.
		mcqueen_game_commons.image_shared_Wheels5[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w28.png", 0 + 114, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w29.png", 155 + 114, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w30.png", 423, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w31.png", 577, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w32.png", 730, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w33.png", 0, 867, this);
		mcqueen_game_commons.image_shared_Wheels5[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w34.png", 155, 867, this);
		mcqueen_game_commons.image_shared_Wheels5[6].setTextureRegionBufferManaged(false);
		// /////////Wheels6.
		mcqueen_game_commons.image_shared_Wheels6 = new TextureRegion[7];
		// Wheels6 goes back to the wheels and intake atlas, on row 301 from x 301 to x 901.
		mcqueen_game_commons.image_shared_Wheels6[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w35.png", 300 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w36.png", 400 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w37.png", 500 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w38.png", 600 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w39.png", 700 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w40.png", 800 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w41.png", 900 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[6].setTextureRegionBufferManaged(false);

	}

	public void addToy() {

		// move every part of every toy model onto the game scene
		for (mcqueen_game_toy curr_toy : mcqueen_game_commons.all_game_toys) {

			for (mcqueen_game_model curr_model : curr_toy.toy_models) {

				for (mcqueen_game_animated_object curr_obj : curr_model.all_parts) {

					// Detaching first lets a part that still belongs to GameScene or another scene
					// be attached again without the parent exception.
					curr_obj.detachSelf();

					// GameScene is reached through the gBActivity static, which onLoadResources
					// set to this activity, so the parts land on this instance's scene.
					mcqueen_game_commons.gBActivity.GameScene.attachChild(curr_obj);

				}

			}

		}

	}

		/**
		 * Posts a Runnable with an empty body to the update thread; no scene or toy state changes.
		 */
		public void delete_and_add()
		{


			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {

				}
			});


		}



		/**
		 * Called from onDestroy. It posts a Runnable with an empty body to the update thread and
		 * leaves all_game_toys and the scene as they are.
		 */
		public void delete_all_toys()
		{


			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {

				}
			});


		}


		private void release_all_sounds() {

			// The null checks skip slots that never loaded, such as slots 1 and 2 of the no-action
			// array, so releasing after a partly failed load does not throw.
			for (int i = 0; i < 3; i++) {
				if (game_noaction_sounds[i] != null)
					game_noaction_sounds[i].release();
			}

			for (int i = 0; i < 1; i++) {
				if (game_reset_sounds[i] != null)
					game_reset_sounds[i].release();
			}

			for (int i = 0; i < 1; i++) {
				if (game_tab_sounds[i] != null)
					game_tab_sounds[i].release();
			}

			for (int i = 0; i < 1; i++) {
				if (game_scrollbar_sounds[i] != null)
					game_scrollbar_sounds[i].release();
			}

			for (int i = 0; i < 2; i++) {
				if (game_chassis_sounds[i] != null)
					game_chassis_sounds[i].release();
			}

			for (int i = 0; i < 7; i++) {
				if (game_exhaust_sounds[i] != null)
					game_exhaust_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_engine_sounds[i] != null)
					game_engine_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_wheel_sounds[i] != null)
					game_wheel_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_disk_sounds[i] != null)
					game_disk_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_body_sounds[i] != null)
					game_body_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_front_sounds[i] != null)
					game_front_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_appareil1_sounds[i] != null)
					game_appareil1_sounds[i].release();
			}

			for (int i = 0; i < 7; i++) {
				if (game_appareil2_sounds[i] != null)
					game_appareil2_sounds[i].release();
			}

		}



	/**
	 * Points the given player at an asset, starts preparing it asynchronously and switches looping
	 * off. On an IOException the player is released and null is returned, so callers must check
	 * the result.
	 */
	public mcqueen_game_mediaplayerEx load_sound(mcqueen_game_mediaplayerEx tsound, String tpath)
	{

		try {

			tsound.setDataSourceFromAsset(getAssets(), tpath);
			tsound.prepareAsync();

			tsound.setLooping(false);

		} catch (IOException e) {

			// On failure the player is released and the local variable set to null, which is what
			// the method then returns.
			tsound.release();
			tsound = null;

			e.printStackTrace();

		}

		return tsound;

	}


	public void call_Activity()
	{


		// Runs on the update thread: starts the menu activity and finishes this one. The loader's
		// onComplete calls this after an out-of-memory load.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				Intent new_Activity = null;
				new_Activity = new Intent(mcqueen_progressbar_game_Activity.this, mcqueen_progressbar_menu_Activity.class);

				startActivity(new_Activity);

				finish();

			}
		});

	}





	/*************************************************************************************************

	    NEW AD/GAME STARTING MANAGEMENT

	*************************************************************************************************/

	public boolean checkAdvTime()
	{
		// ads are allowed once at least 5 seconds have passed since advStartTime

		if((System.currentTimeMillis() - mcqueen_game_commons.advStartTime) >= 5000L)
			return true;
		else
			return false;
	}


	public boolean fetchAd()
	{
		// fetch ad if there isn't already one

		if((fetchingAdAndNotShownYet_flag == false) && (interstitial != null))
		{
			// Builds a new request for each fetch. The flag is set right after loadAd, so a second
			// fetchAd before showAd returns false without making a request.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

			fetchingAdAndNotShownYet_flag = true;
			return true;
		}
		else
			return false;
	}


	/**
	 * Shows the interstitial once it has loaded and clears the flag so the next fetchAd may
	 * request another; it returns true only when an ad was shown. If the ad is not loaded and a
	 * fetch is requested, it fetches only when no request is marked outstanding.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag)
	{

		//  display ad if ready

		boolean returnvalue = false;

		if(interstitial != null)
		{

			if(interstitial.isLoaded())
			{

				interstitial.show();
				returnvalue = true;
				fetchingAdAndNotShownYet_flag = false;

			}
			else
			{

				// fetchAd sets the flag and only a successful show clears it, so an ad that is
				// pending but not yet loaded is never requested a second time from here.
				if((initiateFetchAdIfNeeded_flag == true) && (fetchingAdAndNotShownYet_flag == false))
					fetchAd();

			}

		}

		return returnvalue;

	}

	public void loadColorFilterSlider()
	{

		// The panel is at z-index 400 and the sliders at 500, so in z-index order the sliders draw
		// over the panel.
		int CF_ZIndex_back = 400;
		int CF_ZIndex_slide = 500;

		// Setting the base path to empty and then straight to game_high/ leaves game_high/ in
		// effect for the three assets below. The path is static in the factory, which is why it is
		// cleared again after them.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/game_high/");

		// Each Ex atlas holds one image: 512 x 256 for the panel, 256 x 32 for the track and 64 x
		// 64 for the thumb, all using premultiplied-alpha bilinear filtering.
		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final TextureRegion CFTexture = mGameTextureAtlasEx.appendTextureAsset(this, "colorfilter.png");

		// Each atlas is loaded as soon as its image has been appended.
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);

		// ColorFilterSlider's Background
		CFBackground = new Sprite(0,0,CFTexture);
		// The panel sits at (111, 147). The sliders sit inside it at x 134, on rows y 197, 251 and
		// 301.
		CFBackground.setPosition(111, 147);
		CFBackground.setZIndex(CF_ZIndex_back);
		CFBackground.setVisible(false);
		GameScene.attachChild(CFBackground);

		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx1 = new mcqueen_BitmapTextureAtlasEx(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final TextureRegion STexture = mGameTextureAtlasEx1.appendTextureAsset(this, "slider.png");
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx1);

		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx2 = new mcqueen_BitmapTextureAtlasEx(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final TextureRegion STTexture = mGameTextureAtlasEx2.appendTextureAsset(this, "sliderThumb.png");
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx2);
		// The base path is shared by every screen, which all pass full asset paths.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");

		// Red
		slideR = new Slider(STexture, STTexture);
		// All three sliders share the same track and thumb regions and report to this activity's
		// onSliderValueChanged. They start hidden, with no touch areas registered.
		slideR.setPosition(134, 197);
		slideR.setZIndex(CF_ZIndex_slide);
		slideR.setOnSliderValueChangeListener(this);
		slideR.setVisible(false);
		GameScene.attachChild(slideR);

		// Green
		slideG = new Slider(STexture, STTexture);
		slideG.setPosition(134, 251);
		slideG.setZIndex(CF_ZIndex_slide);
		slideG.setOnSliderValueChangeListener(this);
		slideG.setVisible(false);
		GameScene.attachChild(slideG);

		// Blue
		slideB = new Slider(STexture, STTexture);
		slideB.setPosition(134, 301);
		slideB.setZIndex(CF_ZIndex_slide);
		slideB.setOnSliderValueChangeListener(this);
		slideB.setVisible(false);
		GameScene.attachChild(slideB);

		// Binding is switched on here as it is in load_game_scenes. The slider thumbs become touch
		// areas only when EnableColorFilterSlider registers them.
		GameScene.setTouchAreaBindingEnabled(true);

	}


	public void EnableColorFilterSlider()
	{

		// Shows the panel and sliders and registers their thumbs so they can be dragged.
		// loadColorFilterSlider must have run first, or these fields are null.
		CFBackground.setVisible(true);

		slideR.setVisible(true);
		slideG.setVisible(true);
		slideB.setVisible(true);

		// Each call registers the thumbs again and DisableColorFilterSlider unregisters them, so
		// the two calls are meant to alternate.
		GameScene.registerTouchArea(slideR.getmThumb());
		GameScene.registerTouchArea(slideG.getmThumb());
		GameScene.registerTouchArea(slideB.getmThumb());

	}

	public void DisableColorFilterSlider()
	{

		// Hides the panel and sliders and unregisters the thumbs, so hidden sliders cannot be
		// dragged.
		CFBackground.setVisible(false);

		slideR.setVisible(false);
		slideG.setVisible(false);
		slideB.setVisible(false);

		GameScene.unregisterTouchArea(slideR.getmThumb());
		GameScene.unregisterTouchArea(slideG.getmThumb());
		GameScene.unregisterTouchArea(slideB.getmThumb());

	}

	@Override
	public void onSliderValueChanged(float value) {

		Log.d("SLIDER LISTENER","SLIDER LISTENER VALUE: " + value);

		// Every change re-reads all three sliders, not just the one that moved, and divides each
		// value by 100 to get a colour channel: values 100, 50 and 0 give (1.0, 0.5, 0.0).
		// wheels_num selects the part row, 5 for 4 wheels and 6 for 6 wheels; any other value
		// changes nothing.
		if(mcqueen_game_commons.current_toy.master_model.wheels_num == 4)
		{

			/* gboffset values for wheels */
			final int wheel1offset = 5;
			final int wheel1offsetB = 0; // button list at offset = 0

			// The 4-wheel branch needs ColorFilterActive, a non-zero press-map entry at row 5,
			// column 0, and a part in map_parts[5][0]. If any of the three is missing, the change
			// is ignored.
			if ((mcqueen_game_commons.ColorFilterActive) && (mcqueen_game_commons.button_press_map[wheel1offset][wheel1offsetB+0] != 0)) {

				if (mcqueen_game_commons.current_toy.master_model.map_parts[wheel1offset][0] != null)
				{


					// setColor takes red, green and blue from 0 to 1, so a slider at 100 gives
					// full strength in its channel and a slider at 0 removes it.
					mcqueen_game_commons.current_toy.master_model.map_parts[wheel1offset][0].setColor((slideR.getCurrentValue() / 100.0f),
							(slideG.getCurrentValue() / 100.0f),
							(slideB.getCurrentValue() / 100.0f));

				}

			}

		}

		else if(mcqueen_game_commons.current_toy.master_model.wheels_num == 6)

		{

			/* gboffset values for wheel 3 */
			final int wheel3offset = 6;

			// The 6-wheel branch tests the same three conditions on row 6 before tinting.
			if (mcqueen_game_commons.ColorFilterActive == true) {

				if ((mcqueen_game_commons.button_press_map[wheel3offset][0] != 0)
						&&( mcqueen_game_commons.current_toy.master_model.map_parts[wheel3offset][0] != null)) {

					mcqueen_game_commons.current_toy.master_model.map_parts[wheel3offset][0].setColor((slideR.getCurrentValue() / 100.0f),
							(slideG.getCurrentValue() / 100.0f),
							(slideB.getCurrentValue() / 100.0f));

				}

			}

		}

	}
}
