package com.main;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;

import com.torvinor.commons.CustomSprite;
import com.lorsavan.game_commons;
import com.engine.AsyncTaskLoader;
import com.engine.IAsyncCallback;
import com.game.game_animated_button;
import com.game.game_animated_tab;
import com.game.models.game_model;
import com.game.models.game_toy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welvatia.loading_progressbar;
import com.welnerel.PixelPerfectTiledTextureRegion;
import com.syvilio.R;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.entity.util.ScreenGrabber;
import org.andengine.helperclasses.Slider;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;

public class progressbar_game_Activity extends LayoutGameActivity implements
		ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener, Slider.OnSliderValueChangeListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

	// ===========================================================
	// Fields
	// ===========================================================
	private ZoomCamera mCamera;
	private SurfaceScrollDetector mScrollDetector;


	public int MaxClicksUntilBIGBANNER=1,NumClicksUntilBIGBANNER=0;
	public boolean UserEATSBIGADS=false;
	public Scene loadscene;
	public Scene GameScene = new Scene(1);
	

	private TextureRegion game_background;
	public CustomSprite GLbackground,CFBackground;

	public game_animated_tab  tab_body_X4_P1, tab_body_X4_P2,tab_body_X4_P3,tab_body_X4_P4,tab_body_X4_P5,tab_body_X4_P6,tab_body_X4_P7;
	public game_animated_tab  tab_body_X4_P8,tab_body_X6_P1,tab_struct,  tab_disc,  tab_engine, tab_exhaust , tab_chassis, tab_shocks, tab_wheels, tab_misc, tab_seats ;
	
	public game_animated_button button_clear_screen,button_take_screenshot,button_save_quit, button_color_filter;
	public PixelPerfectTiledTextureRegion opt_button_empty;
	
	//Our color tweaks
	public Slider  slideR;
	public Slider  slideG;
	public Slider  slideB;

    private AdView adView;
    private AdRequest adRequest;
    private Music mMusic;
	
    // the main toy
    private game_toy main_toy=new game_toy(game_commons.get_id());
    private game_model main_model =new game_model(game_commons.get_id());

    public InterstitialAd interstitial;

	private boolean fetchingAdAndNotShownYet_flag=false;
	//our SOUNDS for various stuff
	private Sound[] 	game_noaction_sounds = new Sound[3], game_reset_sounds = new Sound[1],game_tab_sounds = new Sound[1],game_scrollbar_sounds = new Sound[1];
	private Sound[] 	game_chassis_sounds = new Sound[2],
						game_exhaust_sounds = new Sound[8],
						game_engine_sounds = new Sound[8],
						game_wheel_sounds = new Sound[8],
						game_disk_sounds = new Sound[8],
						game_body_sounds = new Sound[8],
						game_front_sounds = new Sound[8],
						game_appareil1_sounds = new Sound[8],
						game_appareil2_sounds = new Sound[7]
						;

	//Our folders for game and menu stuff
	private String game_path="images/game_high/",menu_path="images/menus_high/",pieces_load_path="images/bus_pieces/";

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.ads_adMob;
	}

	@Override
	public Engine onLoadEngine() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Fixed 1024x600 world size; FillResolutionPolicy below stretches it to whatever the
		// screen is.
		game_commons.cCamera_width=1024f;
		game_commons.cCamera_height=600f;
		mCamera = new ZoomCamera(0f, 0f, game_commons.cCamera_width, game_commons.cCamera_height);
		// Bounds equal the world size (minX, maxX, minY, maxY), so zooming or scrolling never
		// shows anything outside it.
		mCamera.setBounds(0f, game_commons.cCamera_width, 0f, game_commons.cCamera_height);
		mCamera.setBoundsEnabled(true);
		
		
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}


	@Override
	public void onLoadResources() {
		
		//Store the instances of the Engine and its Activity for later usage in the global class
		game_commons.gEngine 		=  mEngine;
		game_commons.gActivity 		=  this;
		game_commons.gBActivity 	=  this;
		
		//reset the vehicle configuration for a new game
		game_commons.vehicle_config[0]=99;
		game_commons.vehicle_config[1]=99;
		game_commons.vehicle_config[2]=99;
		game_commons.vehicle_config[3]=99;
		game_commons.vehicle_config[4]=99;
		game_commons.type_customized_car=0;
                
        game_commons.is_hod_rod=false;
        game_commons.is_big_foot=false;
        game_commons.is_low_rider=false;
		game_commons.car_type = 1;
		game_commons.car_mode=0;
		
		// The status area is loaded before the screen_center_point values are read for the
		// progress bar position.
		game_commons.loadStatusArea(mEngine);
		
		
		// All three loading images share one atlas at y offsets 0, 641 and 740, so each image must
		// fit above the next offset.
		game_commons.Loading_background2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Loading_textureatlas, this, menu_path+"loading_background_2.jpg",0,0);
		
		game_commons.Loading_progress_bar=new loading_progressbar(game_commons.screen_center_point_X-50f,game_commons.screen_center_point_Y-70f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Loading_textureatlas,menu_path+"loading_progress.png",0,641,1,1,this), this, 1, mEngine,100  ,100 ,1,1,false);
		game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Loading_textureatlas, this, menu_path+"loading_text.png",0, 740);

	    // Loaded once, after every region above has been placed on the atlas.
	    mEngine.getTextureManager().loadTextures(game_commons.Loading_textureatlas);
		
		
}

	@Override
	public Scene onLoadScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());
		loadscene = new Scene(1);
		
		game_commons.screenCapture=new ScreenGrabber();//create a grabber to store a screen shot

		
		loadscene.setBackgroundEnabled(false);
		// Any exception here is ignored and loading continues.
		try{game_commons.Loading_background2.setTextureRegionBufferManaged(false);}catch(Exception err){}
		
		//init loading background RIGHT AWAY
		CustomSprite lbackground =  new CustomSprite(0, 0, game_commons.Loading_background2){
		      @Override
		      protected void onInitDraw(GL10 pGL)
		      {
		         // Texturing, the texture coordinate array and dithering are switched on each time
		         // this sprite's drawing is set up.
		         super.onInitDraw(pGL);
		         GLHelper.enableTextures(pGL);
		         GLHelper.enableTexCoordArray(pGL);
		         GLHelper.enableDither(pGL);
		      }
		   };
		   
		   // Scale resolution to the center of the screen
		   lbackground.registerEntityModifier(game_commons.getBackgroundScaleResolution(lbackground));
		   lbackground.detachSelf();
		   loadscene.attachChild(lbackground);
		   
		//display the text
	    CustomSprite lspinning = new CustomSprite(game_commons.Loading_progress_bar.getX(),game_commons.Loading_progress_bar.getY()+102f, 
	    		game_commons.Loading_text);
	    loadscene.attachChild(lspinning);
	    
	    // The progress bar is held in a static field and may still hang off an earlier scene;
	    // detaching it first keeps it under a single parent.
	    game_commons.Loading_progress_bar.detachSelf();
	   loadscene.attachChild(game_commons.Loading_progress_bar);
	   
	    //record the start time used by the advert time check
	    game_commons.advStartTime=java.lang.System.currentTimeMillis();


	    IAsyncCallback callback = new IAsyncCallback() {
	        
	        public void workToDo() {
	    		try {
	    				load_game_resources();
	    				// Resources are loaded before the scenes that use them; keep this order.
	    				load_game_scenes();
        				loadColorFilterSlider();
	    				// Blocks this worker until checkAdvTime() returns true, so onComplete
	    				// cannot switch scenes before then. The wait starts from advStartTime,
	    				// which is set above before the task is launched.
	    				while (!checkAdvTime()){/*wait*/}

	    		} catch(OutOfMemoryError err) {}
		    }
	        
	        public void onComplete() {					
	               //Now we are done Loading, let's unload the loadscene n set the game scene
	        		unload_loadingscene();
	        			// The game scene is set only after all loading work, including the ad
	        			// wait, has returned.
	        			mEngine.setScene(GameScene);
	        }
	    };
	    
	    //launch a new thread for the async callback
	    AsyncTaskLoader atl = new AsyncTaskLoader();
	    atl.execute(new IAsyncCallback[]{ callback});

	    return loadscene;
	}
	

	
	public void verifyStoragePermissions(LayoutGameActivity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Asks for both permissions if either one is missing; the answer arrives later, under
        // request code REQUEST_EXTERNAL_STORAGE.
        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
            		activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	        // The banner is only set up when Play Services are available; the interstitial below
	        // is created either way.
	        if (game_commons.checkPlayServices(this)){	    
	        	
	        	// Create the adView.
	        	adView = (AdView) findViewById(R.id.adView);
		        adView.setBackgroundColor(Color.TRANSPARENT);
				adView.setAdListener(new AdListener()
					{
						public void onAdLoaded()
						{
							// The banner is shown only once an ad has loaded.
							adView.setVisibility(View.VISIBLE);
						}
				    });
				
			    adRequest = new AdRequest.Builder()
			        .build();
			    
			    adView.loadAd(adRequest);
			    
	    
		    }

	         // Create the interstitial.
	        interstitial = new InterstitialAd(this);
	        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

          	fetchAd();
	    }//end oncreate
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		//clean up toys and sounds
		delete_all_toys();
		// Runs after super.onDestroy(), once the engine has been told to stop.
		release_all_sounds();
	}
	


    @Override
    public void onUserLeaveHint() {
    }


	@Override
	public void onLoadComplete() {
	}
	
	@Override
	public void onPause() {
		super.onPause();

		try {
			// The music may not be created yet, or may be in a state that refuses pause; both
			// cases are skipped silently.
			if (this.mMusic != null && this.mMusic.isPlaying()){this.mMusic.pause();}
		} catch (java.lang.IllegalStateException e) {
		}
			
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		//SOUND AND AUDIO 
		try	{if (this.mMusic != null){this.mMusic.resume();}
		} catch (java.lang.IllegalStateException e)	{}
	
	}
	

	private void unload_loadingscene(){

		// The detach is queued on the update thread so the scene graph is not changed while the
		// engine is updating or drawing it.
		runOnUpdateThread(new Runnable(){
			public void run(){	
				game_commons.Loading_progress_bar.detachSelf();
			}
		});

	}
}
