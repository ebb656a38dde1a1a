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

public class mcqueen_progressbar_game_Activity extends LayoutGameActivity implements  ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener, Slider.OnSliderValueChangeListener
{

	// camera
	private ZoomCamera mCamera;

	// music
	private Music mMusic;

	
	// Scene
	private SurfaceScrollDetector mScrollDetector;

	public Scene loadscene;
    
    public int MaxClicksUntilBIGBANNER = 2;
    public int NumClicksUntilBIGBANNER = 0;
	public boolean UserEATSBIGADS = false;
	private AdView adView;
	public InterstitialAd interstitial;
	private AdRequest adRequest;

	@Override
	protected int getLayoutID()
	{
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID()
	{
		return R.id.ads_adMob;
	}
	
	@Override
	public Engine onLoadEngine()
	{
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The camera reads these globals in the next statement, so they must be set first. Every
        // screen uses 1024x600 world units, and FillResolutionPolicy stretches that area to the
        // device.
        mcqueen_game_commons.cCamera_width = 1024f;
        mcqueen_game_commons.cCamera_height = 600f;
 
 
        //Change the boundaries of the camera here if you want to change the resolution
        mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);
       
        // Bounds equal the visible area, so the camera can never scroll or zoom past the 1024x600
        // world.
        mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
        mCamera.setBoundsEnabled(true);
 
        

        // Music and sound must be enabled here, or the Music and Sound objects cannot be created
        // later.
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
		// Later loaders read these globals, so they are linked before anything else is set up.
		mcqueen_game_commons.gActivity = this;
		mcqueen_game_commons.gBActivity = this;
		
		// Initialize values
		mcqueen_game_commons.vehicle_config[0] = 99;
		// The globals are static and outlive one launch. Every slot is reset to 99 so values from
		// earlier sessions do not carry over.
		mcqueen_game_commons.vehicle_config[1] = 99;
		mcqueen_game_commons.vehicle_config[2] = 99;
		mcqueen_game_commons.vehicle_config[3] = 99;
		mcqueen_game_commons.vehicle_config[4] = 99;
		
		mcqueen_game_commons.type_customized_car = 0;
		
		mcqueen_game_commons.is_hod_rod = false;
		mcqueen_game_commons.is_big_foot = false;
		mcqueen_game_commons.is_low_rider = false;
		
		mcqueen_game_commons.car_type = 1;
		mcqueen_game_commons.car_mode = 0;
		
		// setup loading screen objects for the loading screen scene
    	mcqueen_game_commons.loadStatusArea(this.mEngine);

		// load loading scene resources
        mcqueen_game_commons.Loading_background2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        		mcqueen_game_commons.Loading_textureatlas, this, menu_path + "loading_background_2.jpg", 0, 0);
    
        // The background, bar and text share one atlas at y offsets 0, 641 and 740. If an image
        // grows, the regions below it must move down so they do not overlap.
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
		
        mcqueen_game_commons.Loading_text = 
        		BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        				mcqueen_game_commons.Loading_textureatlas, 
        				this, 
        				menu_path + "loading_text.png", 0, 740);
        	

		// The upload happens only after all three regions are placed in the atlas.
		mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);
	}
		
	// -----------------------------------------------------------------------------
	// onLoadScene
	//
	// -----------------------------------------------------------------------------
	@Override		
	public Scene onLoadScene()
	{	
        this.mEngine.registerUpdateHandler(new FPSLogger());
       
        loadscene = new Scene(1);

        mcqueen_game_commons.screenCapture = new ScreenGrabber();

        // No clear colour is needed because the full-screen background sprite covers the scene.
        loadscene.setBackgroundEnabled(false);

        // A failure here is ignored so the loading screen still builds.
        try {
        	mcqueen_game_commons.Loading_background2.setTextureRegionBufferManaged(false);
		} catch (Exception e){
		}
        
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
		lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(lbackground));
		
		// The sprite is detached first so its only parent is this scene.
		lbackground.detachSelf();
		loadscene.attachChild(lbackground);
		
		// The text sits 102 units below the progress bar's top-left corner.
		loadscene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(), mcqueen_game_commons.Loading_progress_bar.getY() + 102, mcqueen_game_commons.Loading_text));
		
		mcqueen_game_commons.Loading_progress_bar.detachSelf();
		loadscene.attachChild(mcqueen_game_commons.Loading_progress_bar);

		// This is the start time that checkAdvTime measures against, so the wait in workToDo
		// counts from here.
		mcqueen_game_commons.advStartTime = System.currentTimeMillis();

		mcqueen_IAsyncCallback workTodo = new mcqueen_IAsyncCallback() {

			// Resources load before scenes, and scenes before the colour slider, because each step
			// uses the one before it.
			public void workToDo() {
				try {
					load_game_resources();
					load_game_scenes();
					loadColorFilterSlider();
					// wait until the ad display time has elapsed
					while (checkAdvTime()==false) {};
				} catch (OutOfMemoryError e) {
					
				} catch (Throwable tr) {
					throw tr;
				}
			}
			
			// The loading bar is removed before GameScene takes over, so it is never drawn on the
			// game screen.
			public void onComplete() {

				unload_loadingscene();
				mEngine.setScene(GameScene);
			}
			
		};
		mcqueen_AsyncTaskLoader atl = new mcqueen_AsyncTaskLoader();
		atl.execute(new mcqueen_IAsyncCallback[] { workTodo });
			
		return loadscene;
	}
	
	// ON CREATE	
    @Override
    public void onCreate(Bundle b)
    {
    	super.onCreate(b);
    	    	    	        
        //The AdView
    	this.adView = (AdView) findViewById(R.id.adView);
    	// Transparent ad background
    	this.adView.setBackgroundColor(Color.TRANSPARENT);
    	// The banner becomes visible only after an ad has actually loaded.
    	this.adView.setAdListener(new AdListener()
     	{
     		@Override
		 	public void onAdLoaded()
		 	{
		 		adView.setVisibility(View.VISIBLE);
		 	}
     	});
    	
     	this.adRequest = new AdRequest.Builder()
        						.build();

    	
    	
		adView.loadAd(adRequest);

		// Interstitial Ad		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		fetchAd();
    }
			    
	@Override
	public void onDestroy()
	{
		Log.d(mcqueen_game_commons.cTag, "********* ON DESTROY!!!! ***************");
		// The toys and sounds are released after the base activity has finished its own teardown.
		super.onDestroy();
		
		// delete all the toys
		delete_all_toys();
		
		// Release all sounds
		release_all_sounds();
		
		Log.d(mcqueen_game_commons.cTag, "onDestroy");
	}
	
	@Override
	public void onUserLeaveHint()
	{	
	}
	
	@
	Override
	public void onLoadComplete()
	{
	}
	
	@Override
	public void onPause() {
		Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
		super.onPause();
		//Sound pause
        try {
        	// Music may not exist yet. The null case is absorbed so pausing never aborts onPause.
        	mMusic.pause();
        }catch (NullPointerException e){		    	
		}
	}
	   	       
    @Override
    public void onResume() {
    	Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
    	
		super.onResume();
		// Resume music
		try {
			// If the player cannot resume from its current state, the error is ignored.
			if (mMusic != null) mMusic.resume();
		} catch (IllegalStateException e){		    	
		}
		
    }
    
	// ---------------------------------------------------------
	// Unload the loading scene because we don't need it anymore
    // ----------------------------------------------------------
    private void unload_loadingscene(){
    	// The detach runs on the update thread so the scene graph does not change in the middle of
    	// a frame.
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
	 * Each model takes a fresh id from get_id when the activity is created.
	 */
	private mcqueen_game_model main_model = new mcqueen_game_model(mcqueen_game_commons.get_id());
	
	// Background textures
	private TextureRegion game_background;
	
	// Sounds
	private Sound[] game_noaction_sounds = new Sound[3];
	private Sound[] game_reset_sounds = new Sound[1];
	private Sound[] game_tab_sounds = new Sound[1];
	private Sound[] game_scrollbar_sounds = new Sound[1];
	
	private Sound[] game_chassis_sounds = new Sound[2];
	private Sound[] game_exhaust_sounds = new Sound[8];
	private Sound[] game_engine_sounds = new Sound[8];
	private Sound[] game_wheel_sounds = new Sound[8];
	private Sound[] game_disk_sounds = new Sound[8];
	private Sound[] game_body_sounds = new Sound[8];
	private Sound[] game_front_sounds = new Sound[8];
	private Sound[] game_appareil1_sounds = new Sound[8];
	private Sound[] game_appareil2_sounds = new Sound[7];
	
		
	// Game Textures	
	public mcqueen_PixelPerfectTiledTextureRegion opt_button_empty;
	public mcqueen_game_animated_button button_color_filter;
	public mcqueen_game_animated_button button_take_screenshot;
	public mcqueen_game_animated_button button_clear_screen;
	public mcqueen_game_animated_button button_save_quit;
	
	
	// Paths
	private String game_path = "images/mcqueen/game_high/";
	/**
	 * Field initializers run before onLoadResources, so these paths are already set when the
	 * loaders use them.
	 */
	private String menu_path = "images/mcqueen/menus_high/";
	private String pieces_load_path = "images/mcqueen/bus_pieces/";

	// Color filter sliders
	public Slider slideR;
	public Slider slideG;
	public Slider slideB;

	// Scene elements resource holders
	public Sprite CFBackground;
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
	public Sprite GLbackground;
	
	private boolean fetchingAdAndNotShownYet_flag = false;

}
