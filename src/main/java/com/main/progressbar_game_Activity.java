/*
 * Runs the game screen where a toy is assembled from parts picked on tabs, on an AndEngine layout
 * activity with a fixed 1024 by 600 landscape world. onLoadResources and onLoadScene show a
 * loading scene at once and hand the heavy setup to a loader task: load_game_resources,
 * load_game_scenes and loadColorFilterSlider fill fields and the shared game_commons state with
 * sounds, atlases, tabs, option rows, icons and the toy. When that task completes the engine
 * switches to GameScene, whose registered tabs and buttons take touches while three sliders tint
 * the body part. Ads are requested in onCreate, and onDestroy detaches every toy part and releases
 * the sounds.
 */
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
import android.os.Vibrator;
import com.game.models.parts.game_animated_part;
import com.game.models.parts.game_part;
import com.game.transitions.game_tab_scroll;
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
import com.lorsavan.objects.game_animated_object;
import com.lorsavan.objects.game_object;
import com.brineto.BitmapTextureAtlasEx;
import com.raldeza.game_mediaplayerEx;
import org.andengine.opengl.texture.TextureOptions;

/**
 * Progress bar game screen. Holds its view fields and loads its game
 * resources, sounds, tabs, buttons and icons.
 * Activity hosting the game scene. It takes scene touches, scroll callbacks and slider changes.
 */
// Game activity: sound resources, ads, the colour filter slider setup and its value changes.
public class progressbar_game_Activity extends LayoutGameActivity implements
		ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener, Slider.OnSliderValueChangeListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	/**
	 * verifyStoragePermissions passes this whole array whenever either permission is not granted,
	 * so read and write are requested together under REQUEST_EXTERNAL_STORAGE.
	 */
	private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

	// ===========================================================
	// Fields
	// ===========================================================
	private ZoomCamera mCamera;
	/**
	 * Created in load_game_scenes just before this activity becomes GameScene's scene-touch
	 * listener, so onSceneTouchEvent, its only reader, never runs while it is still null.
	 */
	private SurfaceScrollDetector mScrollDetector;


	public int MaxClicksUntilBIGBANNER=1,NumClicksUntilBIGBANNER=0;
	public boolean UserEATSBIGADS=false;
	/**
	 * Returned by onLoadScene and shown while the loader task runs; nothing tears it down,
	 * GameScene simply replaces it through setScene in the task's onComplete.
	 */
	public Scene loadscene;
	/**
	 * Created with the activity rather than in a loading step because onLoadScene attaches the
	 * screen grabber to it before the loader task has built anything else; load_game_scenes later
	 * fills it and publishes it as game_commons.gScene.
	 */
	public Scene GameScene = new Scene(1);
	

	/**
	 * Backdrop region cut from the origin of Game_AlternativeBackground_textureatlas by
	 * load_game_resources; load_game_scenes wraps it in GLbackground.
	 */
	private TextureRegion game_background;
	/**
	 * GLbackground is the game backdrop, given z-index 0 in load_game_scenes; CFBackground is the
	 * colour filter panel at (111, 147), built hidden by loadColorFilterSlider and shown only by
	 * EnableColorFilterSlider.
	 */
	public CustomSprite GLbackground,CFBackground;

	/**
	 * Tabs stand in two columns built in load_game_resources: x 0 on the left and x 924 on the
	 * right, 924 being the 1024 camera width minus the 100 each tab is built with, so the right
	 * column ends at the screen edge. Rows run from y -2 to 398 in steps of 50, nine per column.
	 */
	public game_animated_tab  tab_body_X4_P1, tab_body_X4_P2,tab_body_X4_P3,tab_body_X4_P4,tab_body_X4_P5,tab_body_X4_P6,tab_body_X4_P7;
	/**
	 * Which column and row each of these tabs takes is set by its constructor call, not by its
	 * place in this list; load_game_scenes registers all eighteen tabs as touch areas.
	 */
	public game_animated_tab  tab_body_X4_P8,tab_body_X6_P1,tab_struct,  tab_disc,  tab_engine, tab_exhaust , tab_chassis, tab_shocks, tab_wheels, tab_misc, tab_seats ;
	
	/**
	 * Top row at y 9: clear at x 105, photo at 175, colour filter at 785 and save at 852. They are
	 * registered after the tabs, so with the front-to-back traversal set in load_game_scenes they
	 * are checked for touches before any tab.
	 */
	public game_animated_button button_clear_screen,button_take_screenshot,button_save_quit, button_color_filter;
	/**
	 * Blank two-frame option image loaded once from the buttons atlas at (0, 613) and shared by
	 * both blank buttons at the end of the wheels row.
	 */
	public PixelPerfectTiledTextureRegion opt_button_empty;
	
	//Our color tweaks
	public Slider  slideR;
	/**
	 * slideR, slideG and slideB each drive one colour channel of the body part:
	 * onSliderValueChanged divides every slider's current value by 100, so a reading of 50 becomes
	 * a channel value of 0.5.
	 */
	public Slider  slideG;
	/**
	 * Lowest of the three at y 301, under slideR at 197 and slideG at 251; all three share one
	 * track region and one thumb region.
	 */
	public Slider  slideB;

    /**
     * Looked up and loaded only when game_commons.checkPlayServices passes in onCreate; otherwise
     * it stays null and no banner is requested.
     */
    private AdView adView;
    /**
     * Request for the banner alone; fetchAd builds a fresh local request for each interstitial
     * load.
     */
    private AdRequest adRequest;
    /**
     * Looping background track created in load_game_resources. It stays null when the asset cannot
     * be opened, which is why onPause, onResume and load_game_scenes each check it before use.
     */
    private Music mMusic;
	
    // the main toy
    private game_toy main_toy=new game_toy(game_commons.get_id());
    /**
     * The toy's only model; createToy adds it to main_toy and makes it the master model with four
     * wheels, and onSliderValueChanged reads that wheel count to choose which body row to tint.
     */
    private game_model main_model =new game_model(game_commons.get_id());

    /**
     * Built in onCreate on every run; fetchAd and showAd check it for null before touching it.
     */
    public InterstitialAd interstitial;

	/**
	 * True from the moment fetchAd starts a load until showAd displays the ad. While it is set
	 * fetchAd does nothing, so at most one interstitial load is started before each show.
	 */
	private boolean fetchingAdAndNotShownYet_flag=false;
	//our SOUNDS for various stuff
	private Sound[] 	game_noaction_sounds = new Sound[3], game_reset_sounds = new Sound[1],game_tab_sounds = new Sound[1],game_scrollbar_sounds = new Sound[1];
	/**
	 * Array sizes are the number of sound variants per part type. load_game_resources fills each
	 * slot in its own try block and release_all_sounds walks them with fixed counts, so a size
	 * change needs matching edits in both places.
	 */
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

	/**
	 * LayoutGameActivity inflates this layout as the content view, which is what lets onCreate
	 * find the banner view by id.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	/**
	 * Id of the view in R.layout.main that the engine draws into; the banner lives in a separate
	 * view, R.id.adView.
	 */
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.ads_adMob;
	}

	/**
	 * Runs inside super.onCreate, before onLoadResources. It fixes a 1024 by 600 world that
	 * FillResolutionPolicy stretches over the whole display, so every position used in this class
	 * is in that space whatever the screen size.
	 */
	@Override
	public Engine onLoadEngine() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Published in game_commons so other classes share the same world size as this camera.
		game_commons.cCamera_width=1024f;
		game_commons.cCamera_height=600f;
		// The camera shows the full 1024 by 600 area starting at the origin.
		mCamera = new ZoomCamera(0f, 0f, game_commons.cCamera_width, game_commons.cCamera_height);
		// Bounds of 0 to 1024 across and 0 to 600 down match the view exactly, so once enabled the
		// camera cannot show anything outside the world.
		mCamera.setBounds(0f, game_commons.cCamera_width, 0f, game_commons.cCamera_height);
		// The bounds set above only take effect once this flag is on.
		mCamera.setBoundsEnabled(true);
		
		
		// Full screen in landscape. Music and sound must be enabled here, or the music and sound
		// managers that load_game_resources passes to MusicFactory and SoundFactory are not
		// available.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}


	/**
	 * Runs after onLoadEngine and before onLoadScene. It publishes the engine and this activity
	 * through game_commons and loads only the loading-screen art; all game assets wait for the
	 * loader task so the loading scene can appear first.
	 */
	@Override
	public void onLoadResources() {
		
		//Store the instances of the Engine and its Activity for later usage in the global class
		game_commons.gEngine 		=  mEngine;
		// gActivity and gBActivity both point at this activity; addToy reaches GameScene through
		// gBActivity, so both must be set before the loader task runs.
		game_commons.gActivity 		=  this;
		game_commons.gBActivity 	=  this;
		
		//reset the vehicle configuration for a new game
		game_commons.vehicle_config[0]=99;
		// All five slots, 0 to 4, get the same 99, and the customisation type starts at 0.
		game_commons.vehicle_config[1]=99;
		game_commons.vehicle_config[2]=99;
		game_commons.vehicle_config[3]=99;
		game_commons.vehicle_config[4]=99;
		game_commons.type_customized_car=0;
                
        // Body-style flags start cleared, with car_type 1 and car_mode 0 as the starting choice.
        game_commons.is_hod_rod=false;
        game_commons.is_big_foot=false;
        game_commons.is_low_rider=false;
		game_commons.car_type = 1;
		game_commons.car_mode=0;
		
		game_commons.loadStatusArea(mEngine);
		
		
		// Background, progress strip and loading text share Loading_textureatlas, stacked down its
		// left edge at y 0, 641 and 740, so each image must end above the next one's start.
		game_commons.Loading_background2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Loading_textureatlas, this, menu_path+"loading_background_2.jpg",0,0);
		
		// The bar sits 50 left of and 70 above the screen centre read from game_commons;
		// onLoadScene puts the loading text 102 below the bar's y.
		game_commons.Loading_progress_bar=new loading_progressbar(game_commons.screen_center_point_X-50f,game_commons.screen_center_point_Y-70f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Loading_textureatlas,menu_path+"loading_progress.png",0,641,1,1,this), this, 1, mEngine,100  ,100 ,1,1,false);
		// Loading text region at y 740, 99 below the progress strip at 641 on the same atlas.
		game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Loading_textureatlas, this, menu_path+"loading_text.png",0, 740);

	    // Uploads the loading atlas now so the loading scene has its art on the first frame; the
	    // game atlases are uploaded at the end of load_game_resources.
	    mEngine.getTextureManager().loadTextures(game_commons.Loading_textureatlas);
		
		
}

	/**
	 * Returns the loading scene immediately and hands the heavy setup to a loader task; the game
	 * scene only takes over in that task's onComplete.
	 */
	@Override
	public Scene onLoadScene() {

		// Logs the frame rate while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		loadscene = new Scene(1);
		
		// The grabber goes onto GameScene, not the loading scene, so screenshots capture the game
		// screen.
		game_commons.screenCapture=new ScreenGrabber();//create a grabber to store a screen shot
		// Attached before load_game_scenes fills the scene, so it is one of GameScene's first
		// children.
		GameScene.attachChild(game_commons.screenCapture);

		
		// No clear colour for the loading scene; the full-screen background sprite covers the
		// view.
		loadscene.setBackgroundEnabled(false);
		// Any exception from switching off buffer management for this region is ignored so the
		// loading screen still appears.
		try{game_commons.Loading_background2.setTextureRegionBufferManaged(false);}catch(Exception err){}
		
		//init loading background RIGHT AWAY
		CustomSprite lbackground =  new CustomSprite(0, 0, game_commons.Loading_background2){
		      // Turns on texturing, the texture coordinate array and dithering each time this
		      // sprite starts drawing, so the background draws textured and dithered regardless of
		      // the state left by earlier draws.
		      @Override
		      protected void onInitDraw(GL10 pGL)
		      {
		         super.onInitDraw(pGL);
		         GLHelper.enableTextures(pGL);
		         GLHelper.enableTexCoordArray(pGL);
		         GLHelper.enableDither(pGL);
		      }
		   };
		   
		   // Scale resolution to the center of the screen
		   lbackground.registerEntityModifier(game_commons.getBackgroundScaleResolution(lbackground));
		   // Detaching first lets the same sprite be attached here even if it already had a
		   // parent.
		   lbackground.detachSelf();
		   loadscene.attachChild(lbackground);
		   
		//display the text
	    CustomSprite lspinning = new CustomSprite(game_commons.Loading_progress_bar.getX(),game_commons.Loading_progress_bar.getY()+102f, 
	    		game_commons.Loading_text);
	    // The loading text sits at the bar's x and 102 below its y.
	    loadscene.attachChild(lspinning);
	    
	    // The bar is a shared game_commons object; detaching it first moves it onto this scene
	    // even if an earlier scene still held it. unload_loadingscene detaches it again once
	    // loading ends.
	    game_commons.Loading_progress_bar.detachSelf();
	   loadscene.attachChild(game_commons.Loading_progress_bar);
	   
	    //record the start time used by the advert time check
	    game_commons.advStartTime=java.lang.System.currentTimeMillis();


	    // workToDo runs the game setup in order: resources, then scenes, then the colour filter.
	    // The order matters, since load_game_scenes attaches the tabs, buttons and icons that
	    // load_game_resources created, and loadColorFilterSlider attaches its panel and sliders to
	    // GameScene after everything else.
	    IAsyncCallback callback = new IAsyncCallback() {
	        // Carries the outcome of workToDo over to onComplete, which reads it to choose between
	        // returning to the menu and showing the game.
	        private boolean loadFailed = false;
	        
	        public void workToDo() {
	    		try {
	    				// Builds sounds, regions, tabs, buttons and icons; nothing is on GameScene
	    				// yet when it returns.
	    				load_game_resources();
	    				// Attaches what the previous call built to GameScene and registers its
	    				// touch areas.
	    				load_game_scenes();
        				// Runs last so the panel and sliders are appended after every other child
        				// of GameScene.
        				loadColorFilterSlider();
	    				// Spins until at least 5000 ms have passed since advStartTime, which
	    				// onLoadScene recorded just before launching this task. If loading takes 2
	    				// s the loop adds about 3 s; a load over 5 s passes straight through.
	    				while (!checkAdvTime()){/*wait*/}

	    		} catch(OutOfMemoryError err) {
	    			// Only OutOfMemoryError is caught here; the flag makes onComplete leave for
	    			// the menu instead of showing a half-built scene.
	    			loadFailed = true;
	    			// Logged through Debug, so the failure shows in the log even though the user
	    			// only sees the menu again.
	    			Debug.e("Out of memory while loading the game screen", err);
	    		}
		    }
	        
	        public void onComplete() {					
	        		if (loadFailed) {
	        			// Goes back to the menu activity and skips the scene switch below.
	        			call_Activity();
	        			return;
	        		}
	               //Now we are done Loading, let's unload the loadscene n set the game scene
	        		unload_loadingscene();
	        			// Switches to the game scene right after queueing the progress bar's
	        			// detach, which itself runs on the update thread.
	        			mEngine.setScene(GameScene);
	        }
	    };
	    
	    //launch a new thread for the async callback
	    AsyncTaskLoader atl = new AsyncTaskLoader();
	    // The loader receives a one-element array holding the callback; nothing here waits for it,
	    // so onLoadScene returns the loading scene straight away.
	    atl.execute(new IAsyncCallback[]{ callback});

	    return loadscene;
	}
	

	
	/**
	 * Checks write and read storage separately and requests both when either is not granted; when
	 * both are granted it does nothing. The user's answer arrives through the activity's
	 * permission-result callback with request code 1.
	 */
	public void verifyStoragePermissions(LayoutGameActivity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
            		activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
	
	/**
	 * super.onCreate builds the engine through onLoadEngine and sets the content view from
	 * getLayoutID, so looking up the banner view by id only works after it.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	        // The banner is set up only when checkPlayServices passes; the interstitial below is
	        // created either way.
	        if (game_commons.checkPlayServices(this)){	    
	        	
	        	// Create the adView.
	        	adView = (AdView) findViewById(R.id.adView);
		        adView.setBackgroundColor(Color.TRANSPARENT);
				// The banner is made visible only once an ad has loaded into it.
				adView.setAdListener(new AdListener()
					{
						public void onAdLoaded()
						{
							adView.setVisibility(View.VISIBLE);
						}
				    });
				
			    // A default request with no extra options.
			    adRequest = new AdRequest.Builder()
			        .build();
			    
			    adView.loadAd(adRequest);
			    
	    
		    }

	         // Create the interstitial.
	        interstitial = new InterstitialAd(this);
	        // The interstitial needs its ad unit id before fetchAd calls loadAd on it.
	        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

          	// Starts loading the first interstitial and sets fetchingAdAndNotShownYet_flag, so
          	// showAd can display it once it has loaded.
          	fetchAd();
	    }//end oncreate
	
	/**
	 * Cleans up the shared state this activity filled: the toy parts held in game_commons and the
	 * sounds held in this activity's arrays.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		//clean up toys and sounds
		remove_all_parts();
		// Cleared only after remove_all_parts, which walks this list to detach and empty every
		// model; reversing the two calls would leave the parts attached with nothing left to reach
		// them.
		game_commons.all_game_toys.clear();
		// Releases every sound slot that loaded; empty slots are skipped.
		release_all_sounds();
	}
	


    /**
     * Left empty, so the user leaving the app adds no work beyond onPause.
     */
    @Override
    public void onUserLeaveHint() {
    }


	/**
	 * Empty: the switch to the game scene happens in the loader's onComplete instead.
	 */
	@Override
	public void onLoadComplete() {
	}
	
	/**
	 * Pauses rather than stops so onResume can continue the track; an IllegalStateException from
	 * the player is swallowed.
	 */
	@Override
	public void onPause() {
		super.onPause();

		try {
			if (this.mMusic != null && this.mMusic.isPlaying()){this.mMusic.pause();}
		} catch (java.lang.IllegalStateException e) {
		}
			
	}
	
	/**
	 * Resumes the track whenever it exists; a state exception from the player is ignored.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		
		//SOUND AND AUDIO 
		try	{if (this.mMusic != null){this.mMusic.resume();}
		} catch (java.lang.IllegalStateException e)	{}
	
	}
	

	/**
	 * Only the progress bar is detached; the rest of loadscene is left as it is and simply stops
	 * showing once GameScene is set. The detach is queued on the update thread so the scene graph
	 * is not changed while a frame is being drawn.
	 */
	private void unload_loadingscene(){

		// runOnUpdateThread queues the runnable for the engine's update thread instead of running
		// it on the caller's thread.
		runOnUpdateThread(new Runnable(){
			public void run(){	
				game_commons.Loading_progress_bar.detachSelf();
			}
		});

	}

	/**
	 * First step of the loader task. Builds sounds, tabs, buttons, icons and the option rows into
	 * fields and game_commons, and ends by uploading every atlas that it and load_shared_images
	 * wrote regions into.
	 */
	public void load_game_resources() {
		
		// Region at the origin of the background atlas, uploaded with the rest at the end of this
		// method.
		game_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(game_commons.Game_AlternativeBackground_textureatlas,
						this, game_path + "game_background_2.jpg",
						0, 0);
		
		// Every cell of the press map starts at 0 before anything is built.
		clear_all_button_press_map();
		// Shared part images are cut before createToy runs and before any button is built.
		load_shared_images();
		// createToy starts its own loader task; the toy list it fills is read later by addToy in
		// load_game_scenes.
		createToy();
		
		// The base path is global to MusicFactory, so the asset below resolves to
		// music/game_background.ogg.
		MusicFactory.setAssetBasePath("music/");
		try {
			// Uses the engine's music manager, which exists because onLoadEngine enabled music.
			mMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "game_background.ogg");
			// Loops so the track keeps playing until it is paused or stopped.
			mMusic.setLooping(true);
		} catch (final IOException e) {
			// On failure mMusic stays null and the game runs without music; every later use checks
			// for null.
			Debug.e("Error", e);
		}
		
		

		// INITIALIZE GAME SOUNDS

		try {
			// Each sound loads in its own try block, so a file that fails to load leaves only its
			// slot null and the remaining sounds still load; release_all_sounds skips null slots.
			game_tab_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/tab_button.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// This reset sound is shared by the clear, photo and colour filter buttons and the
			// four mode buttons.
			game_reset_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/reset_button.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Slot 0 is the sound given to every header button and blank button in the option
			// rows.
			game_noaction_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/error_button.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Handed to tab_scroll_transition when it is built below.
			game_scrollbar_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/scroll_slide.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Chassis slot 0 goes to the chassisX4_id button and slot 1 to the chassisX6_id
			// button.
			game_chassis_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chassis_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_chassis_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chassis_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Disc slots go to the eight disc buttons by position; the files loaded are the
			// chairs_ set.
			game_disk_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Slots 5, 6 and 7 load chairs_2, chairs_3 and chairs_0 again, so the last three disc
			// buttons repeat earlier sounds; each call still creates its own Sound object.
			game_disk_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_disk_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/chairs_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Engine slots load engine_0 to engine_7 in order and go to the engine buttons by
			// position.
			game_engine_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		

		try {
			game_engine_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_5.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_engine_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/engine_7.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Wheel slot 0 is used only by the first wheel class button; slots 1 to 7 serve every
			// extended wheel row, one per position from x 164 to 873.
			game_wheel_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_5.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_wheel_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/wheels_7.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Front slots 0 to 7 serve body rows 3 to 8 and the six-wheel row by position; slot 7
			// is also the save button's sound.
			game_front_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_5.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_front_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/front_7.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Exhaust files load in the order 0, 4, 3, 5, 2, 7, 6, 1, and slot n goes to the
			// exhaust button in position n.
			game_exhaust_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_3.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_5.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_7.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_exhaust_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/exhaust_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Body slots serve the first two body rows by position.
			game_body_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_0_1_70.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_1_1_30.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_2_0_56.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_3_1_20.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_4_0_90.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_5_1_25.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_6_0_70.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_body_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_7_0_72.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// appareil1 slots go to the appareil row and, mixed with appareil2 slots, to the
			// extended rows for flames, air, stickers, intake, aileron, shocks, seats and
			// structure.
			game_appareil1_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_neumatic_0_85.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_aleiron_1_50.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_stiker_0_63.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_tuboscape_0_78.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_unknow_0_40.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Slot 5 loads a body sound file, and slot 7 repeats the file of slot 4.
			game_appareil1_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/body_4_0_90.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_tapacubos_1_28.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil1_sounds[7] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/appareil_unknow_0_40.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			// Seven appareil2 slots, 0 to 6: the numbers row uses them in order, and the other
			// extended rows mix them with appareil1 slots.
			game_appareil2_sounds[0] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[1] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect2_0.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[2] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[3] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect2_1.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[4] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect_4.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[5] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect2_2.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

		try {
			game_appareil2_sounds[6] = SoundFactory.createSoundFromAsset(
					getSoundManager(), getApplicationContext(),
					"sounds/new_base_effect_6.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}

	
		// create_ALL TILED
		
		// create scroll busbar
		game_commons.tab_scroll_transition = new game_tab_scroll(
						game_commons.get_id(),
						10,
						game_commons.scroll_tab_start_pos_X,
						game_commons.scroll_tab_start_pos_Y,
						game_commons.loadToSpriteMapTiledTextureRegion(
								game_commons.Transitions_Main_textureatlas1, game_path + "scroll_bar_ani.png", 0, 0,
								1, 5, this), 1f, this, mEngine, 1000, 144, 1, 5,
								0, game_scrollbar_sounds[0]);

		// Fixed bar at (0, 450) from a one-frame region at y 721 of the transitions atlas, the
		// atlas whose origin holds the scroll bar strip cut 1 by 5 just above; load_game_scenes
		// attaches both bars hidden.
		game_commons.tab_scroll_fixed = new game_animated_part(
						game_commons.get_id(),
						8,
						0,
						450,
						0,
						0,
						game_commons.loadToSpriteMapTiledTextureRegion(
								game_commons.Transitions_Main_textureatlas1, game_path + "bigbar_empty_bus.png", 0, 721,
								1, 1, this), 1f, this, mEngine, 1000, 144, 1,
								1, 100L, 5000, true, 0);
		
		
		//  MAIN TABS
		
		tab_chassis = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				-2,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_number.png", 0, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 0,
						game_tab_sounds[0]);

		// Tab regions sit side by side along y 0 of the tabs atlas at x 0, 101, 201 and on to 901,
		// and the right-column tabs from P3 on continue at y 121 from x 0. The engine tab is
		// second in the left column at y 48.
		tab_engine = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				48,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_engine.png", 101, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 2,
						game_tab_sounds[0]);

		// The number passed just before the sound is 1 for this tab, the same number every exhaust
		// option button passes first; the engine tab passes 2, matching the engine buttons.
		tab_exhaust = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				98,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_exhaust.png", 201, 0, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 1,
						game_tab_sounds[0]);

		// Shocks tab at y 148; passes 15, the number the shocks buttons pass first.
		tab_shocks = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				148,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_shock.png", 301, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 15,
						game_tab_sounds[0]);

		// Seats tab at y 198; passes 17, the number the seats buttons pass first.
		tab_seats = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				198,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_seats.png", 401, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 17,
						game_tab_sounds[0]);
		
		// Loads tab_chassis.png, passes 16 like the structure buttons and sits at y 348, while the
		// field tab_chassis uses tab_number.png at the top of the column.
		tab_struct = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				348,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_chassis.png", 501, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 16,
						game_tab_sounds[0]);
		
		// Wheels tab at y 298, below the disc tab at 248: the left column reads chassis, engine,
		// exhaust, shocks, seats, disc, wheels, struct, body P1 from the top, which is not the
		// order of these constructor calls.
		tab_wheels = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				298,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_wheels.png", 601, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 3,
						game_tab_sounds[0]);

		// Disc tab at y 248; passes 4, matching the disc buttons.
		tab_disc = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				248,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_disc.png", 701, 0, 1, 2, this), 1f, this,
						mEngine, 100, 120, 1, 2, true, 4, game_tab_sounds[0]);

		// Bottom of the left column at y 398; passes 5, matching the first body row's buttons.
		tab_body_X4_P1 = new game_animated_tab(
				game_commons.get_id(),
				10,
				0,
				398,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP1.png", 801, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 5,
						game_tab_sounds[0]);

		// First tab of the right column at (924, -2); its region at x 901 is the last one in the
		// first atlas row.
		tab_body_X4_P2 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				-2,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP2.png", 901, 0, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 6,
						game_tab_sounds[0]);

		// Regions wrap to the second atlas row here, starting at (0, 121).
		tab_body_X4_P3 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				48,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP3.png", 0, 121, 1, 2, this), 1f,
						this, mEngine, 100, 120, 1, 2, true, 7,
						game_tab_sounds[0]);

		// Right column continues 50 down at y 98, region at (101, 121).
		tab_body_X4_P4 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				98,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP4.png", 101, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 12,
						game_tab_sounds[0]);

		// P5 sits at (924, 148), its region at (201, 121) of the tabs atlas.
		tab_body_X4_P5 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				148,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP5.png", 201, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 8,
						game_tab_sounds[0]);

		// P6 sits at (924, 198), its region at (301, 121).
		tab_body_X4_P6 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				198,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP6.png", 301, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 9,
						game_tab_sounds[0]);

		// P7 sits at (924, 248), its region at (401, 121).
		tab_body_X4_P7 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				248,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP7.png", 401, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 10,
						game_tab_sounds[0]);

		// P8 sits at (924, 298), its region at (501, 121).
		tab_body_X4_P8 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				298,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_4wP8.png", 501, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 11,
						game_tab_sounds[0]);
		
		// The six-wheel body tab sits at (924, 348) and passes 13, the number the six-wheel body
		// buttons pass first.
		tab_body_X6_P1 = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				348,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_body_6wP1.png", 601, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 13,
						game_tab_sounds[0]);
		
		// Bottom of the right column at y 398; loads tab_appareil.png and passes 14, which two
		// appareil buttons also pass first.
		tab_misc = new game_animated_tab(
				game_commons.get_id(),
				10,
				924,
				398,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Tabs_Main_textureatlas1, game_path + "tab_appareil.png", 701, 121, 1, 2, this),
						1f, this, mEngine, 100, 120, 1, 2, true, 14,
						game_tab_sounds[0]);
			
		
		// create_ALL BUTTONS
				
		button_clear_screen = new game_animated_button(
						game_commons.get_id(),
							11,
									105,
									9,
								game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Tabs_Main_textureatlas1,
										game_path + "button_clear.png", 801, 121, 1, 2, this), 1f, this, mEngine, 60, 120,
										1, 2, true, true, false, false, false,
										100,
										0,
										game_reset_sounds[0]);
		
			// Save button at x 852 uses front sound slot 7; it passes 110 and then 1, where the
			// other top buttons pass 0.
			button_save_quit  = new game_animated_button(
						game_commons.get_id(),
							11,
									852,
									9,
								game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Tabs_Main_textureatlas1,
										game_path + "button_save.png", 862, 121, 1, 2, this), 1f, this, mEngine, 60, 120,
										1, 2, true, true, false, false, false,
										110,
										1,
										game_front_sounds[7]);
		
			// Photo button at x 175, 70 right of the clear button; passes 120.
			button_take_screenshot  = new game_animated_button(
						game_commons.get_id(),
							11,
									175,
									9,
								game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Tabs_Main_textureatlas1, 
										game_path + "button_photo.png", 923, 121, 1, 2, this), 1f, this, mEngine, 60, 120,
										1, 2, true, true, false, false, false,
										120,
										0,
										game_reset_sounds[0]);
			
			// Loaded from processingAltas at (130, 250), while the other three top buttons come
			// from the tabs atlas at y 121; passes 121.
			button_color_filter = new game_animated_button(
					game_commons.get_id(),
					11,
							785,
							9,
						game_commons.loadToSpriteMapTiledTextureRegion(game_commons.processingAltas, 
								game_path + "button_color.png", 130, 250, 1, 2, this), 1f, this, mEngine, 60, 120,
								1, 2, true, true, false, false, false,
								121,
								0,
								game_reset_sounds[0]);
		
			
			
			// ADD ICONS
			
			game_commons.icon_type_car_4x4 = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Tabs_Main_textureatlas1,
						game_path + "type4x4.png", 0, 242, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			// Every type icon is built at (116, 90), so they overlap exactly and load_game_scenes
			// hides all five. These regions are 75 by 75 and lie 76 apart on the tabs atlas at y
			// 242.
			game_commons.icon_type_car_speed = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Tabs_Main_textureatlas1,
						game_path + "typespeed.png", 76, 242, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			game_commons.icon_type_car_hispeed = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Tabs_Main_textureatlas1,
						game_path + "typehispeed.png", 152, 242, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			// Monster and buggy icons come from the wheels and intake atlas at y 401, x 801 and
			// 877.
			game_commons.icon_type_car_monster = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1,
						game_path + "typemonster.png", 801, 401, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			game_commons.icon_type_car_buggy = new game_part(
					game_commons.get_id(),
					11,
							116,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1,
						game_path + "typebuggy.png", 877, 401, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			// Mode icons sit at (175, 90), 59 right of the type icons, and mostly come from
			// Body_Main_textureatlas8 at y 867.
			game_commons.icon_mode_turbo = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8,
						game_path + "mode_turbo.png", 876, 867, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			game_commons.icon_mode_jet = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8,
						game_path + "mode_jet.png", 390, 867, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			game_commons.icon_mode_bungee = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8,
						game_path + "mode_bungee.png", 465, 867, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			// The field name says flabby while the file loaded is mode_flubby.png.
			game_commons.icon_mode_flabby = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8,
						game_path + "mode_flubby.png", 532, 867, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
			// The default mode icon comes from the wheels and intake atlas at (0, 835) and is the
			// only icon load_game_scenes leaves visible, so a new game shows it at (175, 90) over
			// the hidden mode icons.
			game_commons.icon_mode_default = new game_part(
					game_commons.get_id(),
					11,
							175,
							90,
							0,
							0,
												game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1,
						game_path + "mode_default.png", 0, 835, this), 1f, game_commons.gActivity, game_commons.gEngine, 75, 75,
						1, 1,
						0);
	
			
			// ************************
			// INITIALIZE SCROLL_BAR LAYER
			// ************************		
			
	
			
			opt_button_empty = game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1, 
												game_path + "buttons/opt_button_empty.png", 0, 613, 1, 2, this);
			
			
			// Option rows share y 500 and the eight x positions 46, 164, 282, 400, 519, 637, 755
			// and 873, 118 or 119 apart. This header image comes from processingAltas; like every
			// header and blank button it passes true as its last flag and the error sound.
			game_commons.tab_scroll_transition.buttons_group_chassis.add( new game_animated_button(
					game_commons.get_id(),
					11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.processingAltas,
									game_path + "buttons/extended_opt_button_mode.png", 0, 250, 1, 2, this), 2.02f, this, mEngine, 56, 102,
							1, 2, true, true, false, false, true,
							0,
							0,
							game_noaction_sounds[0]) );
			
						// Uses the fixed game_commons.chassisX4_id instead of a fresh get_id
						// value, so this button's id is known in advance.
						game_commons.tab_scroll_transition.buttons_group_chassis.add(new game_animated_button(
								game_commons.chassisX4_id,
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_chassis_0.png", 57, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									0,
									0,
									game_chassis_sounds[0]));
						
						// Same for the six-wheel chassis through chassisX6_id; passes 0 and 1
						// where the four-wheel button passes 0 and 0.
						game_commons.tab_scroll_transition.buttons_group_chassis.add(new game_animated_button(
								game_commons.chassisX6_id,
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_chassis_1.png", 113, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									0,
									1,
									game_chassis_sounds[1]));
						
						// This type header at x 400 is the fourth and last chassis-group button;
						// the four mode buttons that fill x 519 to 873 go into
						// buttons_group_typemode instead.
						game_commons.tab_scroll_transition.buttons_group_chassis.add( new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.processingAltas, 
									game_path + "buttons/extended_opt_button_type.png", 60, 250, 1, 2, this), 2.02f, this, mEngine, 56, 102,
							1, 2, true, true, false, false, true,
							0,
							0,
							game_noaction_sounds[0]) );
						
						// Mode buttons use fixed ids from game_commons and pass 130 to 133 in the
						// order turbo, jet, bungee, flubby.
						game_commons.tab_scroll_transition.buttons_group_typemode.add(new game_animated_button(
								game_commons.turbomode_id,
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/button_mode_turbo.png", 614, 867, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									130,
									0,
									game_reset_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_typemode.add(new game_animated_button(
								game_commons.jetmode_id,
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/button_mode_jet.png", 681, 867, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									131,
									0,
									game_reset_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_typemode.add(new game_animated_button(
								game_commons.bungeemode_id,
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/button_mode_bungee.png", 748, 867, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									132,
									0,
									game_reset_sounds[0]));
						
						// Loaded from the wheels and intake atlas at (76, 835), right next to the
						// default mode icon at (0, 835).
						game_commons.tab_scroll_transition.buttons_group_typemode.add(new game_animated_button(
								game_commons.flubbymode_id,
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1,
									game_path + "buttons/button_mode_flubby.png", 76, 835, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									133,
									0,
									game_reset_sounds[0]));
						
						
						// ************************
						// INITIALIZE MAIN TABS
						// ************************
						
						// (EXHAUST TAB)
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_0.png", 0, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									1, 0,
									game_exhaust_sounds[0]));
						
						// Exhaust buttons pass 1 and their position 0 to 7; regions run along y 0
						// of the buttons atlas at x 0, 57, 113, 169, 225, 281, 337 and 449.
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_1.png", 57, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 1,
									game_exhaust_sounds[1]));
						
						// Position 2 shows exhaust_4 and position 3 exhaust_5, so image file
						// numbers do not follow the index passed.
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_4.png", 113, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 2,
									game_exhaust_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_5.png", 169, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 3,
									game_exhaust_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_3.png", 225, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 4,
									game_exhaust_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_2.png", 281, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 5,
									game_exhaust_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_6.png", 337, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									1, 6,
									game_exhaust_sounds[6]));
						
						// Last exhaust button, index 7, with exhaust sound slot 7 at x 873.
						game_commons.tab_scroll_transition.buttons_group_exhaust.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_exhaust_7.png", 449, 0, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false,  false,
									1, 7,
									game_exhaust_sounds[7]));
						
						
						  // (ENGINES TAB)
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_0.png", 505, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 0, game_engine_sounds[0]));
						
						// Engine buttons pass 2 and positions 0 to 7; regions continue along y 0
						// of the buttons atlas at 505, 617, 729, 785, 841, 897 and 953.
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_1.png", 617, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 1,
									game_engine_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_2.png", 729, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 2, game_engine_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_3.png", 785, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 3, game_engine_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_4.png", 841, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 4, game_engine_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_5.png", 897, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 5, game_engine_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_6.png", 953, 0, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									2, 6, game_engine_sounds[6]));
						
						// The eighth engine region wraps to (169, 613), the atlas row that also
						// holds opt_button_empty at x 0.
						game_commons.tab_scroll_transition.buttons_group_engines.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_eng_7.png", 169, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									2, 7,
									game_engine_sounds[7]));
						
						// (WHEELS TAB)
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class1.png", 337, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									40, 0, game_wheel_sounds[0]));
						
						// Wheel class buttons pass 40 to 45 with 0 as second number, while the six
						// extended wheel rows pass 60 to 65 first. Their regions sit on the
						// engines and exhaust atlas at y 906, 56 apart.
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class2.png", 393, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									41, 0, game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class3.png", 449, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									42, 0, game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class4.png", 505, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									43, 0, game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class5.png", 561, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									44, 0, game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_class6.png", 617, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									45, 0, game_wheel_sounds[5]));
						
						// Positions 7 and 8 of the wheels row are blank buttons sharing
						// opt_button_empty, flagged like headers and given the error sound.
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							opt_button_empty,
							2.02f,
							this,
							mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									0, 0,
									game_noaction_sounds[0]));
						
						// The second blank at x 873 reuses the same opt_button_empty region as the
						// one at 755.
						game_commons.tab_scroll_transition.buttons_group_wheels.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							opt_button_empty,
							2.02f,
							this,
							mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									0, 0,
									game_noaction_sounds[0]));
						
						// The header of extended wheel row 1 passes 60 and 7, while the seven
						// wheel buttons after it pass 60 with 0 to 6.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_wheel1.png", 0, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									60, 7,
									game_noaction_sounds[0]));
						
						// From here on every extended wheel row gives its seven buttons wheel
						// sound slots 1 to 7 by position.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_0.png", 57, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 0,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_1.png", 113, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 1,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_2.png", 169, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 2,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_3.png", 225, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 3,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_4.png", 281, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 4,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_5.png", 337, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 5,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels_6.png", 449, 103, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									60, 6,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 2)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_wheel2.png", 841, 919, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									61, 0,
									game_noaction_sounds[0]));
						
						// Second numbers count on across extended rows: row 61 runs 7 to 13, row
						// 62 runs 14 to 20, and so on to row 65 at 35 to 41, 42 values in all, the
						// same count as the six seven-entry wheel image arrays in
						// load_shared_images.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_0.png", 897, 919, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 7,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_1.png", 953, 919, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 8,
									game_wheel_sounds[2]));
						
						// This row switches from the buttons atlas to the engines and exhaust
						// atlas at y 751 part way through.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_2.png", 610, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 9,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_3.png", 666, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 10,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_4.png", 722, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 11,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_5.png", 778, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 12,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels1_6.png", 834, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									61, 13,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 3)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_wheel3.png", 890, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									62, 0,
									game_noaction_sounds[0]));
						
						// Row 62 continues on the engines and exhaust atlas, wrapping from y 751
						// to y 906 after x 946.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_0.png", 946, 751, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 14,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_1.png", 0, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 15,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_2.png", 57, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 16,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_3.png", 113, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 17,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_4.png", 169, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 18,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_5.png", 225, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 19,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(
									game_commons.Engines_Exhaust_Main_textureatlas1,
									game_path + "buttons/opt_button_wheels2_6.png", 281, 906, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									62, 20,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 4)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/extended_opt_button_wheel4.png", 309, 867, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									63, 0,
									game_noaction_sounds[0]));
						
						// Row 63 moves to Body_Main_textureatlas8, regions at y 508 from x 674
						// about 56 apart, wrapping to (0, 611) for the last.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_0.png", 674, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 21,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_1.png", 730, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 22,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_2.png", 786, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 23,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_3.png", 843, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 24,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_4.png", 899, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 25,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_5.png", 954, 508, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 26,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels3_6.png", 0, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									63, 27,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 5)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/extended_opt_button_wheel5.png", 57, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, true,
									64, 0,
									game_noaction_sounds[0]));
						
						// Row 64 continues at y 611 of atlas 8, from x 113.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_0.png", 113, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 28,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_1.png", 169, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 29,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_2.png", 225, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 30,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_3.png", 281, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 31,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_4.png", 337, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 32,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_5.png", 449, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 33,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels4_6.png", 505, 611, 1, 2, this),
									2.02f,
									this,
									mEngine,
									56,
									102,
									1, 2, true, true, false, false, false,
									64, 34,
									game_wheel_sounds[7]));
						
						// (EXTENDED WHEEL BUTTONS LEVEL 6)
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/extended_opt_button_wheel6.png", 617, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									65, 0,
									game_noaction_sounds[0]));
						
						// Row 65 takes the rest of y 611 and wraps to y 713 for its last two
						// images.
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_0.png", 729, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 35,
									game_wheel_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_1.png", 785, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 36,
									game_wheel_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_2.png", 841, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 37,
									game_wheel_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_3.png", 897, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 38,
									game_wheel_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_4.png", 953, 611, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 39,
									game_wheel_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_5.png", 0, 713, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 40,
									game_wheel_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_wheels6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/opt_button_wheels5_6.png", 57, 713, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									65, 41,
									game_wheel_sounds[7]));
						
						// (DISCS TAB / CHAIRS)
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_0.png", 505, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 0, game_disk_sounds[0]));
						
						// Disc buttons pass 4 and positions 0 to 7, with disc sound slots 0 to 7
						// by position.
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_1.png", 617, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 1, game_disk_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_2.png", 729, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 2, game_disk_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_3.png", 785, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 3, game_disk_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_4.png", 841, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 4, game_disk_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_5.png", 897, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 5, game_disk_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_6.png", 953, 103, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 6, game_disk_sounds[6]));
						
						// The last disc region wraps to (225, 613).
						game_commons.tab_scroll_transition.buttons_group_disk.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_disk_7.png", 225, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									4, 7, game_disk_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 1)
					
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b10.png", 0, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 10, game_body_sounds[0]));
						
						// Body rows pass a group number and then ten times the row plus the
						// position: row 1 passes 5 and 10 to 17, row 2 passes 6 and 20 to 27, up
						// to the six-wheel row at 13 and 90 to 97, the same digits as the bNN
						// image names.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b11.png", 57, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 11, game_body_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b12.png", 113, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 12, game_body_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b13.png", 169, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 13, game_body_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b14.png", 225, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 14, game_body_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b15.png", 281, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 15, game_body_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b16.png", 337, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 16, game_body_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b17.png", 449, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									5, 17, game_body_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 2)
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b20.png", 113, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 20, game_body_sounds[0]));
						
						// Row 2 images begin at (113, 715) on the buttons atlas, just after the
						// aileron header images at x 0 and 57.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b21.png", 169, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 21, game_body_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b22.png", 225, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 22, game_body_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b23.png", 281, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 23, game_body_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b24.png", 337, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 24, game_body_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b25.png", 449, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 25, game_body_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b26.png", 505, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 26, game_body_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p2.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b27.png", 617, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									6, 27, game_body_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 3)
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b30.png", 729, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 30, game_front_sounds[0]));
						
						// Row 3 switches to front sounds, which every later body row also uses.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b31.png", 785, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 31, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b32.png", 841, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 32, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b33.png", 897, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 33, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b34.png", 953, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 34, game_front_sounds[4]));
						
						// Row 3 wraps from y 715 to y 817 on the buttons atlas.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b35.png", 0, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 35, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b36.png", 57, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 36, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p3.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b37.png", 113, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									7, 37, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 4)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b40.png", 0, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 40, game_front_sounds[0]));
						
						// Rows 4 to 8 take their images from Body_Main_textureatlas8, from y 301
						// onward.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b41.png", 57, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 41, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b42.png", 113, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 42, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b43.png", 169, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 43, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b44.png", 225, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 44, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b45.png", 281, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 45, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b46.png", 337, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 46, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p4.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b47.png", 449, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									8, 47, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 5)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b50.png", 505, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 50, game_front_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b51.png", 617, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 51, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b52.png", 729, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 52, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b53.png", 785, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 53, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b54.png", 841, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 54, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b55.png", 897, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 55, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b56.png", 953, 301, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 56, game_front_sounds[6]));
						
						// The last image of row 5 wraps to (0, 404).
						game_commons.tab_scroll_transition.buttons_group_body_x4_p5.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b57.png", 0, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									9, 57, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 6)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b60.png", 57, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 60, game_front_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b61.png", 113, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 61, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b62.png", 169, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 62, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b63.png", 225, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 63, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b64.png", 281, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 64, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b65.png", 337, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 65, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b66.png", 449, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 66, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p6.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b67.png", 505, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									10, 67, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 7)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b70.png", 617, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 70, game_front_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b71.png", 729, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 71, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b72.png", 785, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 72, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b73.png", 841, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 73, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b74.png", 897, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 74, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b75.png", 953, 404, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 75, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b76.png", 0, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 76, game_front_sounds[6]));
						
						// Row 7 ends at (57, 508), and row 8 continues from x 113 on the same
						// line.
						game_commons.tab_scroll_transition.buttons_group_body_x4_p7.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b77.png", 57, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									11, 77, game_front_sounds[7]));
						
						// (BODY TAB, 4X4 PROTOCOL 8)
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b80.png", 113, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 80, game_front_sounds[0]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b81.png", 169, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 81, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b82.png", 225, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 82, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b83.png", 281, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 83, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b84.png", 337, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 84, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b85.png", 449, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 85, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b86.png", 505, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 86, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x4_p8.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Body_Main_textureatlas8,
									game_path + "buttons/b87.png", 617, 508, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									12, 87, game_front_sounds[7]));
						
						
						// (BODY TAB, 6X6 PROTOCOL 1)
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b90.png", 505, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 90, game_front_sounds[0]));
						
						// The six-wheel row goes back to the buttons atlas at y 205, after the
						// first body row's images, and wraps to (281, 613) for its last.
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b91.png", 617, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 91, game_front_sounds[1]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b92.png", 729, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 92, game_front_sounds[2]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b93.png", 785, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 93, game_front_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b94.png", 841, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 94, game_front_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b95.png", 897, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 95, game_front_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b96.png", 953, 205, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 96, game_front_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_body_x6_p1.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/b97.png", 281, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									13, 97, game_front_sounds[7]));
						
						// (APPAREIL TAB)
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_0.png", 0, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									26, 0,
									game_appareil1_sounds[0]));
						
						// Appareil buttons pass first numbers 26, 22, 20, 14, 24, 28, 30 and 14.
						// Each even one is one below an extended row's number: 20 and numbers 21,
						// 22 and flames 23, 24 and air 25, 26 and stickers 27, 28 and intake 29,
						// 30 and aileron 31.
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_1.png", 57, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									22, 1,
									game_appareil1_sounds[1]));
						
						// Passes 20 and the tab sound instead of an appareil sound.
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_2.png", 113, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									20, 0,
									game_tab_sounds[0]));
						
						// Passes 14 and 3; the last appareil button passes 14 and 7, and 14 is
						// also the misc tab's number.
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_3.png", 169, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									14, 3,
									game_appareil1_sounds[3]));
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_4.png", 225, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									24, 0,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_5.png", 281, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									28, 0,
									game_appareil1_sounds[5]));
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_6.png", 337, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									30, 0,
									game_appareil1_sounds[6]));
						
						game_commons.tab_scroll_transition.buttons_group_appareil.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/opt_button_appareil_7.png", 449, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									14, 7,
									game_appareil1_sounds[7]));
						
						// (EXTENDED_NUMBERS, LVL 1)
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(
								new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_numbers.png", 505, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									21, 0,
									game_noaction_sounds[0]));
						
						// Numbers row: the header passes 21 and 0, then seven buttons pass 21 with
						// 1 to 7 and appareil2 slots 0 to 6 in order.
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_0.png", 617, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 1,
									game_appareil2_sounds[0]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_1.png", 729, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 2,
									game_appareil2_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_2.png", 785, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 3,
									game_appareil2_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_3.png", 841, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 4,
									game_appareil2_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_4.png", 897, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 5,
									game_appareil2_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_5.png", 953, 307, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 6,
									game_appareil2_sounds[5]));
						
						// The last numbers region is taken from (337, 613) rather than from the y
						// 307 row.
						game_commons.tab_scroll_transition.extended_buttons_group_numbers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_number_6.png", 337,613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									21, 7,
									game_appareil2_sounds[6]));
					
						
						// (EXTEND FLAMES)
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames.png", 0, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									23, 0,
									game_noaction_sounds[0]));
						
						// Flames row passes 23 and 1 to 7; its sounds alternate between appareil2
						// and appareil1 slots, with the slot index matching the position.
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_0.png", 57, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 1,
									game_appareil2_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_1.png", 113, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 2,
									game_appareil2_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_2.png", 169, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 3,
									game_appareil1_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_3.png", 225, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 4,
									game_appareil2_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_4.png", 281, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 5,
									game_appareil1_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_5.png", 337, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 6,
									game_appareil2_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_flames.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_flames_6.png", 449, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									23, 7,
									game_appareil1_sounds[7]));
						
						
						// (EXTEND AIRE CON)
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air.png", 505, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									25, 0,
									game_noaction_sounds[0]));
						
						// Air row passes 25 and 1 to 7, all with appareil1 slots by position.
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_0.png", 617, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 1,
									game_appareil1_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_1.png", 729, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 2,
									game_appareil1_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_2.png", 785, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 3,
									game_appareil1_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_3.png", 841, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 4,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_4.png", 897, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 5,
									game_appareil1_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_5.png", 953, 409, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 6,
									game_appareil1_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_air.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_air_6.png", 449, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									25, 7,
									game_appareil1_sounds[7]));
						
						
						// (EXTEND STIKERS)
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers.png", 0, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									27, 0,
									game_noaction_sounds[0]));
						
						// Stickers row passes 27 and 1 to 7 with appareil1 slots by position; its
						// regions start at y 511.
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_0.png", 57, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 1,
									game_appareil1_sounds[1]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_1.png", 113, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 2,
									game_appareil1_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_2.png", 169, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 3,
									game_appareil1_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_3.png", 225, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 4,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_4.png", 281, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 5,
									game_appareil1_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_5.png", 337, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 6,
									game_appareil1_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_stikers.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_stikers_6.png", 449, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									27, 7,
									game_appareil1_sounds[7]));
						
						// (EXTEND AIR ADMISION)
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake.png", 505, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									29, 0,
									game_noaction_sounds[0]));
						
						// Intake row passes 29 and 1 to 7, alternating appareil2 and appareil1
						// slots; its last region wraps to (505, 613).
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_0.png", 617, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 1,
									game_appareil2_sounds[0]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_1.png", 729, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 2,
									game_appareil1_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_2.png", 785, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 3,
									game_appareil2_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_3.png", 841, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 4,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_4.png", 897, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 5,
									game_appareil2_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_5.png", 953, 511, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 6,
									game_appareil2_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_intake.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_intake_6.png", 505, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									29, 7,
									game_appareil1_sounds[7]));
						
						// (EXTEND AILERON TRASERO)
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron.png", 617, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, true,
									31, 0,
									game_noaction_sounds[0]));
						
						// Aileron row passes 31 and 1 to 7; its header sits at (617, 613) and its
						// last two regions wrap to y 715.
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_0.png", 729, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 1,
									game_appareil2_sounds[0]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_1.png", 785, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 2,
									game_appareil1_sounds[2]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_2.png", 841, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 3,
									game_appareil2_sounds[3]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_3.png", 897, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 4,
									game_appareil1_sounds[4]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_4.png", 953, 613, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 5,
									game_appareil2_sounds[5]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_5.png", 0, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 6,
									game_appareil2_sounds[6]));
						
						game_commons.tab_scroll_transition.extended_buttons_group_aileron.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion(game_commons.TabsButtons_Main_textureatlas1,
									game_path + "buttons/extended_opt_button_aleron_6.png", 57, 715, 1, 2, this), 2.02f, this, mEngine, 56, 102,
									1, 2, true, true, false, false, false,
									31, 7,
									game_appareil1_sounds[7]));
						
						// (SHOCK TAB)
						
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_shock_0.png", 169, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 0,
												game_appareil2_sounds[0]));
					
						// The shocks row has no header: all eight buttons pass false as the last
						// flag, 15 and positions 0 to 7, matching the shocks tab's 15 and the
						// eight-entry left and right shock image arrays.
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_1.png", 225, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 1,
												game_appareil2_sounds[0]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_2.png", 281, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 2,
												game_appareil1_sounds[2]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_shock_3.png", 337, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													15, 3,
													game_appareil2_sounds[3]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_shock_4.png", 449, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
											1, 2, true, true, false, false, false,
											15, 4,
											game_appareil1_sounds[4]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_5.png", 505, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 5,
												game_appareil2_sounds[5]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_6.png", 617, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 6,
												game_appareil2_sounds[6]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_shocks.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_shock_7.png", 729, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												15, 7,
												game_appareil1_sounds[7]));
						
						
					// (SEATS TAB)
						
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_seat_0.png", 225, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 0,
												game_appareil2_sounds[0]));
					
						// Seats row follows the same pattern with 17 and positions 0 to 7, regions
						// along y 919.
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_seat_1.png", 281, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													17, 1,
													game_appareil2_sounds[0]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_seat_2.png", 337, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 2,
												game_appareil1_sounds[2]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_seat_3.png", 449, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													17, 3,
													game_appareil2_sounds[3]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_seat_4.png", 505, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
											1, 2, true, true, false, false, false,
											17, 4,
											game_appareil1_sounds[4]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_seat_5.png", 617, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 5,
												game_appareil2_sounds[5]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_seat_6.png", 729, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 6,
												game_appareil2_sounds[6]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_seats.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_seat_7.png", 785, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												17, 7,
												game_appareil1_sounds[7]));
		
						// (ESTRUCTURA TAB)
						
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							46,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_estruct_0.png", 785, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 0,
												game_appareil2_sounds[0]));
					
						// Structure row passes 16 and positions 0 to 7, regions from (785, 817)
						// wrapping to y 919, one per entry of image_shared_Structs.
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							164,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_estruct_1.png", 841, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													16, 1,
													game_appareil2_sounds[0]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							282,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_estruct_2.png", 897, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 2,
												game_appareil1_sounds[2]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							400,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
												game_path + "buttons/opt_button_estruct_3.png", 953, 817, 1, 2, this), 2.02f, this, mEngine, 56, 102,
													1, 2, true, true, false, false, false,
													16, 3,
													game_appareil2_sounds[3]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							519,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
										game_path + "buttons/opt_button_estruct_4.png", 0, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
											1, 2, true, true, false, false, false,
											16, 4,
											game_appareil1_sounds[4]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							637,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_estruct_5.png", 57, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 5,
												game_appareil2_sounds[5]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							755,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_estruct_6.png", 113, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 6,
												game_appareil2_sounds[6]));
					
						game_commons.tab_scroll_transition.extended_buttons_group_struct.add(new game_animated_button(
								game_commons.get_id(),
							11,
							873,
							500,
							game_commons.loadToSpriteMapTiledTextureRegion( game_commons.TabsButtons_Main_textureatlas1,
											game_path + "buttons/opt_button_estruct_7.png", 169, 919, 1, 2, this), 2.02f, this, mEngine, 56, 102,
												1, 2, true, true, false, false, false,
												16, 7,
												game_appareil1_sounds[7]));
						
						
		
		// Uploads only after every region above and in load_shared_images has been placed; each
		// atlas written to appears in one of these three calls.
		mEngine.getTextureManager().loadTextures(
				game_commons.Game_AlternativeBackground_textureatlas,
				game_commons.Game_Button_textureatlas);
		
		
		mEngine.getTextureManager().loadTextures(
				game_commons.Tabs_Main_textureatlas1,
				game_commons.Transitions_Main_textureatlas1,
				game_commons.TabsButtons_Main_textureatlas1);
		
		// Part image atlases from load_shared_images, the atlases used by the option rows, and
		// processingAltas.
		mEngine.getTextureManager().loadTextures(
				game_commons.Appareil_Main_textureatlas1,
				game_commons.Appareil_Main_textureatlas2,
				game_commons.Body_Main_textureatlas1,
				game_commons.Body_Main_textureatlas2,
				game_commons.Body_Main_textureatlas3,
				game_commons.Body_Main_textureatlas4,
				game_commons.Body_Main_textureatlas5,
				game_commons.Body_Main_textureatlas6,
				game_commons.Body_Main_textureatlas7,
				game_commons.Body_Main_textureatlas8,
				game_commons.Engines_Exhaust_Main_textureatlas1,
				game_commons.Front_Main_textureatlas1,
				game_commons.Numbers_Ailerons_Main_textureatlas1,
				game_commons.Flames_Main_textureatlas1,
				game_commons.Air_Stikers__Main_textureatlas1,
				game_commons.Wheels_Intake_Main_textureatlas1,
				game_commons.processingAltas		
				
				);
		
		// The vibrator service is published for other classes, and enableVibrator lets the engine
		// vibrate through this activity.
		game_commons.vibration = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		mEngine.enableVibrator(progressbar_game_Activity.this);
		
		// Asks the texture manager to reload every loaded texture once more.
		mEngine.getTextureManager().reloadTextures();
		
	}
	
	

/**
 * Zeros rows 0 to 7 and columns 0 to 3 of the shared press map, 32 cells. onSliderValueChanged
 * treats a nonzero [5][0] or [6][0] as the body being selected, so right after this the sliders
 * change nothing.
 */
private void clear_all_button_press_map()
	{
		int i,j;
		
		// Both bounds are inclusive, so i takes 0 to 7 and j takes 0 to 3.
		for (i=0;i<=7;i++)
			{
				for (j=0;j<=3;j++)
							{
								game_commons.button_press_map[i][j] = 0;
							}	
			}
		
	}	
	 
	/**
	 * Second step of the loader task. Everything it attaches was built by load_game_resources, so
	 * it has to run after that; it wires GameScene's touch handling, starts the music and attaches
	 * every entity in draw order.
	 */
	public void load_game_scenes()
	{  
		
		
		// No clear colour: the full-screen GLbackground covers the view.
		GameScene.setBackgroundEnabled(false);
		
		
		GLbackground = new CustomSprite(0f,0f,game_background)
		{
		   // Same GL setup as the loading background: texturing, texture coordinates and dithering
		   // are turned on each time this sprite starts drawing.
		   @Override
			protected void onInitDraw(final GL10 pGL)
			{
			    super.onInitDraw(pGL);
			    GLHelper.enableTextures(pGL);
			    GLHelper.enableTexCoordArray(pGL);
			    GLHelper.enableDither(pGL);
			} 
		};

		// z-index 0 takes effect at the sortChildren call near the end of this method.
		GLbackground.setZIndex(0);
		// Scales the backdrop to the screen the same way the loading background was.
		GLbackground.registerEntityModifier(game_commons.getBackgroundScaleResolution(GLbackground));
		// Detach first, as with every entity attached in this method, so an object held elsewhere
		// moves onto GameScene.
		GLbackground.detachSelf();
		GameScene.attachChild(GLbackground);
		
		// With front-to-back traversal the last registered touch area is checked first, so the top
		// buttons registered after the tabs win where they overlap.
		GameScene.setOnAreaTouchTraversalFrontToBack(); 
		// This activity is the detector's listener, so scroll gestures arrive in onScroll.
		mScrollDetector = new SurfaceScrollDetector(this);
	    	mScrollDetector.setEnabled(true);
		// Scene touches reach onSceneTouchEvent, which passes them to the scroll detector.
		GameScene.setOnSceneTouchListener(this); 
		
		
		// Published so other classes can attach to and read the game scene.
		game_commons.gScene = GameScene;
	
		
		// all_game_tabs receives the eighteen tabs in this order, which differs from their screen
		// positions.
		game_commons.all_game_tabs.add(tab_chassis);
		game_commons.all_game_tabs.add(tab_wheels);
		game_commons.all_game_tabs.add(tab_disc);
		game_commons.all_game_tabs.add(tab_struct);
		game_commons.all_game_tabs.add(tab_seats);
		game_commons.all_game_tabs.add(tab_shocks);
		game_commons.all_game_tabs.add(tab_exhaust);
		game_commons.all_game_tabs.add(tab_engine);
		game_commons.all_game_tabs.add(tab_body_X4_P1);
		game_commons.all_game_tabs.add(tab_body_X4_P2);
		game_commons.all_game_tabs.add(tab_body_X4_P3);
		game_commons.all_game_tabs.add(tab_body_X4_P4);
		game_commons.all_game_tabs.add(tab_body_X4_P5);
		game_commons.all_game_tabs.add(tab_body_X4_P6);
		game_commons.all_game_tabs.add(tab_body_X4_P7);
		game_commons.all_game_tabs.add(tab_body_X4_P8);
		game_commons.all_game_tabs.add(tab_body_X6_P1);
		game_commons.all_game_tabs.add(tab_misc);
		
		
		// Tabs and the four top buttons only receive touches once registered here.
		GameScene.registerTouchArea(tab_chassis);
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
		GameScene.registerTouchArea(button_clear_screen);
		GameScene.registerTouchArea(button_take_screenshot);
		GameScene.registerTouchArea(button_color_filter);
		GameScene.registerTouchArea(button_save_quit);  		
  				
		
		// A touch that starts on an area keeps going to that area for its move and up events even
		// after the finger leaves it.
		GameScene.setTouchAreaBindingEnabled(true);

	
		 try {
				// Right after load_game_resources the track has been created but not started, so
				// the else branch starts it; if it were already playing it would be stopped and
				// released instead.
				if((mMusic != null)&&(mMusic.isPlaying())) {
				    mMusic.stop();
				    mMusic.release();}
				else if (mMusic != null) { mMusic.play();} 
				 } 

		 			catch(IllegalStateException e) { }  
		
		
				// ATTACH & SHOW SELECTED STATUS TEXT 
				
		      	game_commons.cStatus.detachSelf();
		 	// Detach first so the shared status text moves to GameScene even if another scene held
		 	// it.
		 	GameScene.attachChild(game_commons.cStatus);
		      		
	
	
		// Attaches the parts of every toy in all_game_toys; a toy appears only if createToy's task
		// has added it by this point.
		addToy();
		
		
		// Both scroll bars are attached but hidden.
		game_commons.tab_scroll_transition.detachSelf();
		GameScene.attachChild(game_commons.tab_scroll_transition);
		game_commons.tab_scroll_transition.setVisible(false);
		
		game_commons.tab_scroll_fixed.detachSelf();
		GameScene.attachChild(game_commons.tab_scroll_fixed);
		game_commons.tab_scroll_fixed.setVisible(false);
		
		// Tabs are attached after the scroll bars and toy parts, so they draw over them until
		// sortChildren reorders by z-index.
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

		
	  	// The top buttons attach after the tabs.
	  	button_clear_screen.detachSelf();
   		GameScene.attachChild(button_clear_screen);
   			
   		button_take_screenshot.detachSelf();
   		GameScene.attachChild(button_take_screenshot);  		
   	
   		button_color_filter.detachSelf();
   		GameScene.attachChild(button_color_filter);

   		button_save_quit.detachSelf();
   		GameScene.attachChild(button_save_quit);

		

		
		// Type and mode icons are hidden before attaching, so none shows until something makes it
		// visible.
		game_commons.icon_type_car_4x4.detachSelf();
		game_commons.icon_type_car_4x4.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_4x4);	
		
		game_commons.icon_type_car_speed.detachSelf();
		game_commons.icon_type_car_speed.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_speed);
		
		game_commons.icon_type_car_hispeed.detachSelf();
		game_commons.icon_type_car_hispeed.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_hispeed);
		
		game_commons.icon_type_car_monster.detachSelf();
		game_commons.icon_type_car_monster.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_monster);

		game_commons.icon_type_car_buggy.detachSelf();
		game_commons.icon_type_car_buggy.setVisible(false);
		GameScene.attachChild(game_commons.icon_type_car_buggy);

		game_commons.icon_mode_turbo.detachSelf();
		game_commons.icon_mode_turbo.setVisible(false);
		GameScene.attachChild(game_commons.icon_mode_turbo);

		game_commons.icon_mode_jet.detachSelf();
		game_commons.icon_mode_jet.setVisible(false);
		GameScene.attachChild(game_commons.icon_mode_jet);

		game_commons.icon_mode_bungee.detachSelf();
		game_commons.icon_mode_bungee.setVisible(false);
		GameScene.attachChild(game_commons.icon_mode_bungee);
		
		game_commons.icon_mode_flabby.detachSelf();
		game_commons.icon_mode_flabby.setVisible(false);
		GameScene.attachChild(game_commons.icon_mode_flabby);
		
		// The default mode icon is attached without hiding it.
		game_commons.icon_mode_default.detachSelf();
		GameScene.attachChild(game_commons.icon_mode_default);
		
		// Reorders the children attached so far by z-index; the colour filter panel and sliders
		// added later by loadColorFilterSlider are attached after this sort.
		GameScene.sortChildren();
		
        /**WHEEL COORDINATES**/
        game_commons.wheel_base_1X = 205;
		// Three wheel anchor points: (205, 334), (667, 334) and (578, 335).
		game_commons.wheel_base_1Y = 334;
		
		game_commons.wheel_base_2X = 667;
		game_commons.wheel_base_2Y = 334;
		
		game_commons.wheel_base_3X = 578;
		game_commons.wheel_base_3Y = 335;
		


		// Registered with empty onUpdate and reset, so it adds no per-frame work.
		GameScene.registerUpdateHandler(new IUpdateHandler() 
		{ 
		    	
		    public void onUpdate(final float pSecondsElapsed)

		    {
		    }

		    public void reset() { }
		});	
		
	}

/**
 * Scroll distances from the detector are ignored here.
 */
@Override
public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,float pDistanceX, float pDistanceY) {
}

/**
 * Feeds every scene touch to the scroll detector and returns true, marking the event handled.
 */
@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	mScrollDetector.onTouchEvent(pSceneTouchEvent);
	return true;
}



/**
 * Menu, back, search and soft-right all open the exit dialog and report the key as handled; other
 * keys go to the default handling.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent ev) {
	
  boolean ret_value = false;
  switch (keyCode) {
      case KeyEvent.KEYCODE_MENU:
      case KeyEvent.KEYCODE_BACK:	
      case KeyEvent.KEYCODE_SEARCH: 
      case KeyEvent.KEYCODE_SOFT_RIGHT: 
      		{
      		showExitDialog();
      		ret_value = true;
      		break;
      		}
      default: 		
      		ret_value =  super.onKeyDown(keyCode, ev);
      		break;
  }
  return ret_value;
 }

/**
 * Yes opens the menu activity and finishes this one; No closes the dialog and the game continues.
 */
public void showExitDialog()  
{  
    AlertDialog.Builder builder = new AlertDialog.Builder(this);  
    // setCancelable(false) keeps back and outside touches from closing the dialog, so only Yes or
    // No can.
    builder.setMessage(":: Do you wanna go to Main Menu ? ::")  
       .setCancelable(false)  
       .setTitle(":: Exit key detected! ::")    
       .setPositiveButton(" Yes",   
         new DialogInterface.OnClickListener()  {  
         public void onClick(DialogInterface dialog, int id) 
         {  
            		// The menu starts first, then finish leads to onDestroy, which frees the parts
            		// and sounds.
            		startActivity(new Intent(progressbar_game_Activity.this, progressbar_menu_Activity.class));
            		finish();
         }  
       })  
       .setNegativeButton("No",  
         new DialogInterface.OnClickListener() {  
         public void onClick(DialogInterface dialog, int id)  
         {  
              dialog.cancel();  
         }  
       });  
    // The dialog is created but not yet shown, so the show listener below can be set before show
    // is called.
    final AlertDialog alert = builder.create();  
    alert.setIcon(R.mipmap.main_exit);  
    // The buttons are fetched in onShow because getButton returns null until the dialog has been
    // shown.
    alert.setOnShowListener(new DialogInterface.OnShowListener() 
    	{

	        @SuppressWarnings("deprecation")
		public void onShow(DialogInterface arg0) 
	        {
	            Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
	            Drawable buttonDrawable=getResources().getDrawable(R.mipmap.main_icon_ok);
	            // Bounds run from half to one and a half times the icon's intrinsic width, so a 40
	            // pixel icon keeps its 40 pixel width but is drawn 20 pixels to the right.
	            buttonDrawable.setBounds((int)(buttonDrawable.getIntrinsicWidth()*0.5),0,(int)(buttonDrawable.getIntrinsicWidth()*1.5),buttonDrawable.getIntrinsicHeight());
	            button.setCompoundDrawables(buttonDrawable,null,null,null);

	            // The same offset is applied to the negative button's icon.
	            button = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
	            buttonDrawable=getResources().getDrawable(R.mipmap.main_icon_cancel);
	            buttonDrawable.setBounds((int)(buttonDrawable.getIntrinsicWidth()*0.5),0,(int)(buttonDrawable.getIntrinsicWidth()*1.5),buttonDrawable.getIntrinsicHeight());
	            button.setCompoundDrawables(buttonDrawable,null,null,null);
	        }
	    });

    alert.show();  
}


/**
 * Builds the toy inside its own loader task: main_model joins main_toy as its master model with
 * four wheels, and main_toy becomes the current toy in all_game_toys.
 */
public void createToy()
{
	
	IAsyncCallback loadTask = new IAsyncCallback()
	{
      
        @Override
        public void workToDo()
        {


        		// The model is added and made master before the toy is published, so any reader of
        		// current_toy sees a toy that already has its model.
        		main_toy.toy_models.add(main_model);
        		main_toy.master_model = main_model;
        		
        		// Four wheels selects body row 5 in onSliderValueChanged.
        		main_model.wheels_num = 4;
        				
        		// Added to the shared list that addToy attaches from and remove_all_parts empties.
        		game_commons.all_game_toys.add(main_toy);
        		
        		// current_toy is what onSliderValueChanged reads, so the sliders act on this toy.
        		game_commons.current_toy = main_toy;   // Set as current toy
        		        				
        }       

        @Override
        public void onComplete()
        {

        }
	
	};

	// Launched without waiting; workToDo fills the toy on the loader's schedule.
	new AsyncTaskLoader().execute(loadTask);

}


 

	/**
	 * Cuts every part image into its atlas and stores the arrays in game_commons. Nothing is
	 * uploaded here; load_game_resources uploads the atlases after this and after the buttons are
	 * built.
	 */
	public void load_shared_images() {

		// Processing banner at the origin of processingAltas, the atlas the colour filter button
		// and two header buttons also come from.
		game_commons.processing_banner_texture = game_commons.loadToSpriteMapTextureRegion(game_commons.processingAltas, game_path + "processing.png", 0, 0, this);

		
		// Only indices 3 and 7 are filled; the other six stay null, so readers must only use these
		// two.
		game_commons.image_shared_Appareil = new TextureRegion[8]; 
		game_commons.image_shared_Appareil[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Appareil_Main_textureatlas1, pieces_load_path + "appareil/appareil_3.png", 521,   0, this);
		// Exceptions from turning off buffer management are ignored for these two, while most
		// other arrays call it without a try.
		try{game_commons.image_shared_Appareil[3].setTextureRegionBufferManaged(false);}catch(Exception e){}
		game_commons.image_shared_Appareil[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Appareil_Main_textureatlas1, pieces_load_path + "appareil/appareil_0.png", 274, 129, this);
		try{game_commons.image_shared_Appareil[7].setTextureRegionBufferManaged(false);}catch(Exception e){}

		game_commons.image_shared_Body_X4_P1 = new TextureRegion[8]; 
		// Body images lie two per row at x 0 and 501, rows 200 apart, five rows per atlas; row P1
		// fills atlas 1 from y 0 to 600.
		game_commons.image_shared_Body_X4_P1[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body10.png",   0,   0, this); game_commons.image_shared_Body_X4_P1[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body11.png", 501,   0, this); game_commons.image_shared_Body_X4_P1[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body12.png",   0, 200, this); game_commons.image_shared_Body_X4_P1[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body13.png", 501, 200, this); game_commons.image_shared_Body_X4_P1[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body14.png",   0, 400, this); game_commons.image_shared_Body_X4_P1[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body15.png", 501, 400, this); game_commons.image_shared_Body_X4_P1[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body16.png",   0, 600, this); game_commons.image_shared_Body_X4_P1[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body17.png", 501, 600, this); game_commons.image_shared_Body_X4_P1[7].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Body_X4_P2 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P2[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body20.png",   0, 800, this); game_commons.image_shared_Body_X4_P2[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body21.png", 501, 800, this); game_commons.image_shared_Body_X4_P2[1].setTextureRegionBufferManaged(false);
		// P2 starts on atlas 1 at y 800 and moves to atlas 2 after two images; each body row
		// continues where the last left off, through atlas 7.
		game_commons.image_shared_Body_X4_P2[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body22.png",   0,   0, this); game_commons.image_shared_Body_X4_P2[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body23.png", 501,   0, this); game_commons.image_shared_Body_X4_P2[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body24.png",   0, 200, this); game_commons.image_shared_Body_X4_P2[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body25.png", 501, 200, this); game_commons.image_shared_Body_X4_P2[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body26.png",   0, 400, this); game_commons.image_shared_Body_X4_P2[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body27.png", 501, 400, this); game_commons.image_shared_Body_X4_P2[7].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Body_X4_P3 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P3[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body30.png",   0, 600, this); game_commons.image_shared_Body_X4_P3[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body31.png", 501, 600, this); game_commons.image_shared_Body_X4_P3[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body32.png",   0, 800, this); game_commons.image_shared_Body_X4_P3[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body33.png", 501, 800, this); game_commons.image_shared_Body_X4_P3[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body34.png",   0,   0, this); game_commons.image_shared_Body_X4_P3[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body35.png", 501,   0, this); game_commons.image_shared_Body_X4_P3[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body36.png",   0, 200, this); game_commons.image_shared_Body_X4_P3[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body37.png", 501, 200, this); game_commons.image_shared_Body_X4_P3[7].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Body_X4_P4 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P4[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body40.png",   0, 400, this); game_commons.image_shared_Body_X4_P4[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body41.png", 501, 400, this); game_commons.image_shared_Body_X4_P4[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body42.png",   0, 600, this); game_commons.image_shared_Body_X4_P4[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body43.png", 501, 600, this); game_commons.image_shared_Body_X4_P4[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body44.png",   0, 800, this); game_commons.image_shared_Body_X4_P4[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body45.png", 501, 800, this); game_commons.image_shared_Body_X4_P4[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body46.png",   0,   0, this); game_commons.image_shared_Body_X4_P4[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body47.png", 501,   0, this); game_commons.image_shared_Body_X4_P4[7].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Body_X4_P5 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P5[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body50.png",   0, 200, this); game_commons.image_shared_Body_X4_P5[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body51.png", 501, 200, this); game_commons.image_shared_Body_X4_P5[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body52.png",   0, 400, this); game_commons.image_shared_Body_X4_P5[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body53.png", 501, 400, this); game_commons.image_shared_Body_X4_P5[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body54.png",   0, 600, this); game_commons.image_shared_Body_X4_P5[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body55.png", 501, 600, this); game_commons.image_shared_Body_X4_P5[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body56.png",   0, 800, this); game_commons.image_shared_Body_X4_P5[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body57.png", 501, 800, this); game_commons.image_shared_Body_X4_P5[7].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Body_X4_P6 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P6[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body60.png",   0,   0, this); game_commons.image_shared_Body_X4_P6[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body61.png", 501,   0, this); game_commons.image_shared_Body_X4_P6[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body62.png",   0, 200, this); game_commons.image_shared_Body_X4_P6[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body63.png", 501, 200, this); game_commons.image_shared_Body_X4_P6[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body64.png",   0, 400, this); game_commons.image_shared_Body_X4_P6[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body65.png", 501, 400, this); game_commons.image_shared_Body_X4_P6[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body66.png",   0, 600, this); game_commons.image_shared_Body_X4_P6[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body67.png", 501, 600, this); game_commons.image_shared_Body_X4_P6[7].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Body_X4_P7 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P7[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body70.png",   0, 800, this); game_commons.image_shared_Body_X4_P7[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body71.png", 501, 800, this); game_commons.image_shared_Body_X4_P7[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body72.png",   0,   0, this); game_commons.image_shared_Body_X4_P7[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body73.png", 501,   0, this); game_commons.image_shared_Body_X4_P7[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body74.png",   0, 200, this); game_commons.image_shared_Body_X4_P7[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body75.png", 501, 200, this); game_commons.image_shared_Body_X4_P7[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body76.png",   0, 400, this); game_commons.image_shared_Body_X4_P7[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body77.png", 501, 400, this); game_commons.image_shared_Body_X4_P7[7].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Body_X4_P8 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P8[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body80.png",   0, 600, this); game_commons.image_shared_Body_X4_P8[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body81.png", 501, 600, this); game_commons.image_shared_Body_X4_P8[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body82.png",   0, 800, this); game_commons.image_shared_Body_X4_P8[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body83.png", 501, 800, this); game_commons.image_shared_Body_X4_P8[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body84.png",   0,   0, this); game_commons.image_shared_Body_X4_P8[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body85.png", 501,   0, this); game_commons.image_shared_Body_X4_P8[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body86.png",   0, 200, this); game_commons.image_shared_Body_X4_P8[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body87.png", 501, 200, this); game_commons.image_shared_Body_X4_P8[7].setTextureRegionBufferManaged(false);

		game_commons.image_shared_Body_X6_P1 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X6_P1[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body90.png",   0, 400, this); game_commons.image_shared_Body_X6_P1[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body91.png", 501, 400, this); game_commons.image_shared_Body_X6_P1[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body92.png",   0, 600, this); game_commons.image_shared_Body_X6_P1[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body93.png", 501, 600, this); game_commons.image_shared_Body_X6_P1[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body94.png",   0, 800, this); game_commons.image_shared_Body_X6_P1[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body95.png", 501, 800, this); game_commons.image_shared_Body_X6_P1[5].setTextureRegionBufferManaged(false);
		// The last two six-wheel images land at the top of atlas 8, at y 0.
		game_commons.image_shared_Body_X6_P1[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "body/body96.png",   0, 0, this); game_commons.image_shared_Body_X6_P1[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "body/body97.png", 501, 0, this); game_commons.image_shared_Body_X6_P1[7].setTextureRegionBufferManaged(false);
		
		// Seats lie 100 apart at y 200 of atlas 8, under the two body images.
		game_commons.image_shared_Seats    = new TextureRegion[8];
		game_commons.image_shared_Seats[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat0.png",   0, 200, this); game_commons.image_shared_Seats[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat1.png", 101, 200, this); game_commons.image_shared_Seats[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat2.png", 201, 200, this); game_commons.image_shared_Seats[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat3.png", 301, 200, this); game_commons.image_shared_Seats[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat4.png", 401, 200, this); game_commons.image_shared_Seats[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat5.png", 501, 200, this); game_commons.image_shared_Seats[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat6.png", 601, 200, this); game_commons.image_shared_Seats[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat7.png", 701, 200, this); game_commons.image_shared_Seats[7].setTextureRegionBufferManaged(false);
		
		// Nine entries, of which 0 to 7 are filled; index 8 stays null.
		game_commons.image_shared_Disk     = new TextureRegion[9];
		game_commons.image_shared_Disk[0]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk0.png",   0, 401, this); game_commons.image_shared_Disk[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[1]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk1.png", 101, 401, this); game_commons.image_shared_Disk[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[2]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk2.png", 201, 401, this); game_commons.image_shared_Disk[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[3]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk3.png", 301, 401, this); game_commons.image_shared_Disk[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[4]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk4.png", 401, 401, this); game_commons.image_shared_Disk[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[5]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk5.png", 501, 401, this); game_commons.image_shared_Disk[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[6]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk6.png", 601, 401, this); game_commons.image_shared_Disk[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[7]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk7.png", 701, 401, this); game_commons.image_shared_Disk[7].setTextureRegionBufferManaged(false);

		// Index 2 holds the transmission image from the engines folder, after the two chassis
		// images.
		game_commons.image_shared_Chassis = new TextureRegion[3]; 
		game_commons.image_shared_Chassis[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "chassis/chassis0.png", 308, 555, this); game_commons.image_shared_Chassis[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Chassis[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "chassis/chassis1.png", 308, 616, this); game_commons.image_shared_Chassis[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Chassis[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "engines/transmision.png", 0, 709, this); game_commons.image_shared_Chassis[2].setTextureRegionBufferManaged(false);
	
		// Engines lie three per row at x 0, 301 and 602, rows at y 0, 151 and 301; the eighth at
		// (301, 301) is followed by the first exhaust at (602, 301).
		game_commons.image_shared_Engines = new TextureRegion[8]; 
		game_commons.image_shared_Engines[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine0.png",   0,   0, this); game_commons.image_shared_Engines[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine1.png", 301,   0, this); game_commons.image_shared_Engines[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine2.png", 602,   0, this); game_commons.image_shared_Engines[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine3.png",   0, 151, this); game_commons.image_shared_Engines[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine4.png", 301, 151, this); game_commons.image_shared_Engines[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine5.png", 602, 151, this); game_commons.image_shared_Engines[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine6.png",   0, 301, this); game_commons.image_shared_Engines[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine7.png", 301, 301, this); game_commons.image_shared_Engines[7].setTextureRegionBufferManaged(false);
	
		// Number regions lie in a grid on the atlas, six per row
		game_commons.image_shared_Numbers = new TextureRegion[7]; 
		// Grid cursor: x steps by 148 and y by 76 per region.
		int sprit_index_X = 0;
		int sprit_index_Y = 0;
		// f=0 goes to (0, 0) and f=5 to (740, 0); then x wraps and f=6 goes to (0, 76).
		for(int f = 0; f <= 6; f++)
		{
			if(f <  78)
				game_commons.image_shared_Numbers[f] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "numbers/numbers_" + f + ".png", 148 * sprit_index_X, 76 * sprit_index_Y, this); 
			// Exceptions from turning off buffer management are ignored per image.
			try{game_commons.image_shared_Numbers[f].setTextureRegionBufferManaged(false);}catch(Exception e){}
			sprit_index_X++;
			// After six entries x goes back to 0 and y moves down one row.
			if(sprit_index_X > 5){sprit_index_X = 0; sprit_index_Y++;}
			if(sprit_index_Y > 12)sprit_index_Y = 0;
		}
		
		// Flame regions lie in a grid on the atlas, four per row
		game_commons.image_shared_Flames = new TextureRegion[7]; 
		// Same grid with 256 by 114 cells, four per row: f=3 goes to (768, 0), f=4 to (0, 114) and
		// f=6 to (512, 114).
		sprit_index_X = 0;
		sprit_index_Y = 0;
		for(int f = 0; f <= 6; f++)
		{
			if(f <  32)
				game_commons.image_shared_Flames[f] = game_commons.loadToSpriteMapTextureRegion(game_commons.Flames_Main_textureatlas1, pieces_load_path + "flames/flames_" + f + ".png", 256 * sprit_index_X, 114 * sprit_index_Y, this); 
			try{game_commons.image_shared_Flames[f].setTextureRegionBufferManaged(false);}catch(Exception e){}
			sprit_index_X++;
			// After four entries x goes back to 0 and y moves down one row.
			if(sprit_index_X > 3){sprit_index_X = 0; sprit_index_Y++;}
			if(sprit_index_Y > 7)sprit_index_Y = 0;
		}
		
		// Air images lie about 142 apart along y 0 of the air and stickers atlas.
		game_commons.image_shared_Air     = new TextureRegion[7];
		game_commons.image_shared_Air[0]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_0.png",  0, 0, this); game_commons.image_shared_Air[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[1]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_1.png",142, 0, this); game_commons.image_shared_Air[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[2]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_2.png",285, 0, this); game_commons.image_shared_Air[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[3]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_3.png",427, 0, this); game_commons.image_shared_Air[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[4]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_4.png",569, 0, this); game_commons.image_shared_Air[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[5]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_5.png",711, 0, this); game_commons.image_shared_Air[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[6]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_6.png",852, 0, this); game_commons.image_shared_Air[6].setTextureRegionBufferManaged(false);
	
		// Stickers lie 101 apart at y 53, below the air row.
		game_commons.image_shared_Stikers     = new TextureRegion[7];
		game_commons.image_shared_Stikers[0]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_0.png",  0, 53, this); game_commons.image_shared_Stikers[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[1]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_1.png",101, 53, this); game_commons.image_shared_Stikers[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[2]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_2.png",202, 53, this); game_commons.image_shared_Stikers[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[3]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_3.png",303, 53, this); game_commons.image_shared_Stikers[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[4]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_4.png",404, 53, this); game_commons.image_shared_Stikers[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[5]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_5.png",505, 53, this); game_commons.image_shared_Stikers[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[6]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_6.png",606, 53, this); game_commons.image_shared_Stikers[6].setTextureRegionBufferManaged(false);
		
		// A plain backdrop at (0, 160) of the same atlas, below the stickers.
		game_commons.image_white_Background     = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "photo/zbackground.png",  0, 160, this);    game_commons.image_white_Background.setTextureRegionBufferManaged(false);
		
		// Intake images lie 166 apart, four at y 709 from x 231 and three at y 771 from x 0.
		game_commons.image_shared_Intake = new TextureRegion[7];
		game_commons.image_shared_Intake[0]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_0.png",231, 709, this); game_commons.image_shared_Intake[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[1]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_1.png",397, 709, this); game_commons.image_shared_Intake[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[2]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_2.png",563, 709, this); game_commons.image_shared_Intake[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[3]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_3.png",729, 709, this); game_commons.image_shared_Intake[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[4]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_4.png",  0, 771, this); game_commons.image_shared_Intake[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[5]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_5.png",167, 771, this); game_commons.image_shared_Intake[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[6]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_6.png",333, 771, this); game_commons.image_shared_Intake[6].setTextureRegionBufferManaged(false);
		
		// Aileron images lie 200 apart, five at y 211 and two at y 411.
		game_commons.image_shared_Aileron = new TextureRegion[7];
		game_commons.image_shared_Aileron[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron0.png",   0, 211, this); game_commons.image_shared_Aileron[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron1.png", 201, 211, this); game_commons.image_shared_Aileron[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron2.png", 401, 211, this); game_commons.image_shared_Aileron[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron3.png", 601, 211, this); game_commons.image_shared_Aileron[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron4.png", 801, 211, this); game_commons.image_shared_Aileron[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron5.png",   0, 411, this); game_commons.image_shared_Aileron[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron6.png", 201, 411, this); game_commons.image_shared_Aileron[6].setTextureRegionBufferManaged(false);
		
		// Left shocks lie 50 apart at y 411 from x 401, right after the last aileron at x 201.
		game_commons.image_shared_ShocksL = new TextureRegion[8];
		game_commons.image_shared_ShocksL[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L0.png", 401, 411, this); game_commons.image_shared_ShocksL[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L1.png", 451, 411, this); game_commons.image_shared_ShocksL[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L2.png", 501, 411, this); game_commons.image_shared_ShocksL[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L3.png", 551, 411, this); game_commons.image_shared_ShocksL[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L4.png", 601, 411, this); game_commons.image_shared_ShocksL[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L5.png", 651, 411, this); game_commons.image_shared_ShocksL[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L6.png", 701, 411, this); game_commons.image_shared_ShocksL[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L7.png", 751, 411, this); game_commons.image_shared_ShocksL[7].setTextureRegionBufferManaged(false);
		
		// Right shocks continue from x 801 and wrap to y 541 after x 951.
		game_commons.image_shared_ShocksR = new TextureRegion[8];
		game_commons.image_shared_ShocksR[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R0.png", 801, 411, this); game_commons.image_shared_ShocksR[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R1.png", 851, 411, this); game_commons.image_shared_ShocksR[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R2.png", 901, 411, this); game_commons.image_shared_ShocksR[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R3.png", 951, 411, this); game_commons.image_shared_ShocksR[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R4.png",   0, 541, this); game_commons.image_shared_ShocksR[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R5.png",  51, 541, this); game_commons.image_shared_ShocksR[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R6.png", 101, 541, this); game_commons.image_shared_ShocksR[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R7.png", 151, 541, this); game_commons.image_shared_ShocksR[7].setTextureRegionBufferManaged(false);
		
		// Entries are filled in atlas order, not index order: 4 and 5 at y 541, 2 and 7 at 645, 0
		// and 6 at 740, 1 and 3 at 815; all eight end up set.
		game_commons.image_shared_Structs = new TextureRegion[8];
		game_commons.image_shared_Structs[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody4.png", 201, 541, this); game_commons.image_shared_Structs[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody5.png", 589, 541, this); game_commons.image_shared_Structs[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody2.png", 0,   645, this); game_commons.image_shared_Structs[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody7.png", 378, 645, this); game_commons.image_shared_Structs[7].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody0.png", 0,   740, this); game_commons.image_shared_Structs[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody6.png", 379, 740, this); game_commons.image_shared_Structs[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody1.png", 0,   815, this); game_commons.image_shared_Structs[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody3.png", 378, 815, this); game_commons.image_shared_Structs[3].setTextureRegionBufferManaged(false);
		
		// Exhaust images continue on the engines atlas after engine 7, three per row at x 0, 301
		// and 601.
		game_commons.image_shared_Exhaust = new TextureRegion[8];
		game_commons.image_shared_Exhaust[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex0.png", 602,   301, this); game_commons.image_shared_Exhaust[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex1.png",   0,   451, this); game_commons.image_shared_Exhaust[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex2.png", 301,   451, this); game_commons.image_shared_Exhaust[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex3.png", 601,   451, this); game_commons.image_shared_Exhaust[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex4.png",   0,   601, this); game_commons.image_shared_Exhaust[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex5.png", 301,   601, this); game_commons.image_shared_Exhaust[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex6.png", 601,   601, this); game_commons.image_shared_Exhaust[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex7.png",   0,   751, this); game_commons.image_shared_Exhaust[7].setTextureRegionBufferManaged(false);
	
		// Six arrays of seven wheel images each, 42 in all; arrays 1 to 4 and 6 come from the
		// wheels and intake atlas in a grid 100 apart, array 5 from atlas 8.
		game_commons.image_shared_Wheels1 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels1[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w0.png",   0,   0, this); game_commons.image_shared_Wheels1[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w1.png", 101,   0, this); game_commons.image_shared_Wheels1[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w2.png", 201,   0, this); game_commons.image_shared_Wheels1[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w3.png", 301,   0, this); game_commons.image_shared_Wheels1[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w4.png", 401,   0, this); game_commons.image_shared_Wheels1[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w5.png", 501,   0, this); game_commons.image_shared_Wheels1[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w6.png", 601,   0, this); game_commons.image_shared_Wheels1[6].setTextureRegionBufferManaged(false);
	
		game_commons.image_shared_Wheels2 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels2[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w7.png",  701,   0, this); game_commons.image_shared_Wheels2[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w8.png",  801,   0, this); game_commons.image_shared_Wheels2[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w9.png",  901,   0, this); game_commons.image_shared_Wheels2[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w10.png",   0, 101, this); game_commons.image_shared_Wheels2[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w11.png", 101, 101, this); game_commons.image_shared_Wheels2[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w12.png", 201, 101, this); game_commons.image_shared_Wheels2[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w13.png", 301, 101, this); game_commons.image_shared_Wheels2[6].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Wheels3 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels3[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w14.png", 401, 101, this); game_commons.image_shared_Wheels3[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w15.png", 501, 101, this); game_commons.image_shared_Wheels3[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w16.png", 601, 101, this); game_commons.image_shared_Wheels3[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w17.png", 701, 101, this); game_commons.image_shared_Wheels3[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w18.png", 801, 101, this); game_commons.image_shared_Wheels3[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w19.png", 901, 101, this); game_commons.image_shared_Wheels3[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w20.png",   0, 201, this); game_commons.image_shared_Wheels3[6].setTextureRegionBufferManaged(false);
	
		game_commons.image_shared_Wheels4 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels4[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w21.png", 101, 201, this); game_commons.image_shared_Wheels4[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w22.png", 201, 201, this); game_commons.image_shared_Wheels4[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w23.png", 301, 201, this); game_commons.image_shared_Wheels4[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w24.png", 401, 201, this); game_commons.image_shared_Wheels4[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w25.png", 501, 201, this); game_commons.image_shared_Wheels4[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w26.png", 601, 201, this); game_commons.image_shared_Wheels4[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w27.png", 701, 201, this); game_commons.image_shared_Wheels4[6].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Wheels5 = new TextureRegion[7]; 
		// Array 5's regions lie about 154 apart at y 713 and 867 of atlas 8, wider than the 100
		// step of the other wheel arrays.
		game_commons.image_shared_Wheels5[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w28.png", 114, 713, this); game_commons.image_shared_Wheels5[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w29.png", 269, 713, this); game_commons.image_shared_Wheels5[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w30.png", 423, 713, this); game_commons.image_shared_Wheels5[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w31.png", 577, 713, this); game_commons.image_shared_Wheels5[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w32.png", 730, 713, this); game_commons.image_shared_Wheels5[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w33.png",   0, 867, this); game_commons.image_shared_Wheels5[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w34.png", 155, 867, this); game_commons.image_shared_Wheels5[6].setTextureRegionBufferManaged(false);
		
		game_commons.image_shared_Wheels6 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels6[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w35.png", 301, 301, this); game_commons.image_shared_Wheels6[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w36.png", 401, 301, this); game_commons.image_shared_Wheels6[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w37.png", 501, 301, this); game_commons.image_shared_Wheels6[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w38.png", 601, 301, this); game_commons.image_shared_Wheels6[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w39.png", 701, 301, this); game_commons.image_shared_Wheels6[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w40.png", 801, 301, this); game_commons.image_shared_Wheels6[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w41.png", 901, 301, this); game_commons.image_shared_Wheels6[6].setTextureRegionBufferManaged(false);
		
	}

	// ===========================================================
	public void addToy()
	{
		// add all toys to screen
		for(game_toy curr_toy : game_commons.all_game_toys)
		{
			// Each model's all_parts entries are attached to GameScene through
			// game_commons.gBActivity, which onLoadResources set to this activity.
			for(game_model curr_model : curr_toy.toy_models)
				for(final game_animated_object curr_obj : curr_model.all_parts)
				{
					// Detaching first moves a part that is already on a scene instead of attaching
					// it a second time.
					curr_obj.detachSelf();
					game_commons.gBActivity.GameScene.attachChild(curr_obj);
				}
		}
	}

	// ===========================================================
	public void delete_and_add()
	{
		// All three steps run in one update-thread task, so no frame is drawn with the parts
		// removed but not yet re-added, and the press map is zeroed in between.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				remove_all_parts();
				clear_all_button_press_map();
				addToy();
			}
		});
	}

	// ===========================================================
	public void delete_all_toys()
	{
		// Queued on the update thread; parts are detached before the list is cleared because
		// remove_all_parts walks that list.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				remove_all_parts();
				// With the list cleared, a later addToy has nothing left to attach.
				game_commons.all_game_toys.clear();
			}
		});
	}

	// takes every part of every toy off the scene and out of its model
	private void remove_all_parts()
	{
		// Walks every model of every toy: detaches both part lists from the scene, empties the
		// three lists and nulls each map_parts row. Toys themselves stay in all_game_toys.
		for(game_toy curr_toy : game_commons.all_game_toys)
			for(game_model curr_model : curr_toy.toy_models)
			{
				// Detach before clearing, or the parts would stay on the scene with nothing left
				// to reach them.
				for(game_part curr_part : curr_model.parts) curr_part.detachSelf();
				for(game_animated_object curr_obj : curr_model.all_parts) curr_obj.detachSelf();
				// animated_parts is emptied along with the two detached lists.
				curr_model.parts.clear();
				curr_model.all_parts.clear();
				curr_model.animated_parts.clear();
				// Nulling map_parts makes onSliderValueChanged skip the body until a new part is
				// stored there.
				for(game_object[] row : curr_model.map_parts) java.util.Arrays.fill(row, null);
			}
	}

	// releases all loaded sound effects
	private void release_all_sounds() {
		// Each loop releases only non-null slots, so sounds that failed to load are skipped.
		int i;

		// release sound effects
		for(i=0; i< 3; i++)
			if(game_noaction_sounds[i] != null)
				game_noaction_sounds[i].release();
		for(i=0; i< 1; i++)
			if(game_reset_sounds[i] != null)
				game_reset_sounds[i].release();
		for(i=0; i< 1; i++)
			if(game_tab_sounds[i] != null)
				game_tab_sounds[i].release();
		for(i=0; i< 1; i++)
			if(game_scrollbar_sounds[i] != null)
				game_scrollbar_sounds[i].release();
		for(i=0; i< 2; i++)
			if(game_chassis_sounds[i] != null)
				game_chassis_sounds[i].release(); 
				
				
		// release longer sound effects
		for(i=0; i< 7; i++)
			if(game_exhaust_sounds[i] != null)
				game_exhaust_sounds[i].release();
		for(i=0; i< 8; i++)
			if(game_engine_sounds[i] != null)
				game_engine_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_wheel_sounds[i] != null)
				game_wheel_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_disk_sounds[i] != null)
				game_disk_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_body_sounds[i] != null)
				game_body_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_front_sounds[i] != null)
				game_front_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_appareil1_sounds[i] != null)
				game_appareil1_sounds[i].release();
		for(i=0; i< 7; i++)
			if(game_appareil2_sounds[i] != null)
				game_appareil2_sounds[i].release(); 
	}

	// ---------------------------------------------
	public game_mediaplayerEx load_sound(game_mediaplayerEx tsound, String tpath) {
		// Sets the asset, starts preparing without blocking and turns looping off. If the asset
		// cannot be opened the player is released and null is returned, so callers must check the
		// result.
		try {
			tsound.setDataSourceFromAsset(this.getAssets(), tpath);
			tsound.prepareAsync();
			tsound.setLooping(false);
		} catch (final IOException e) {
			// Released before the reference is dropped.
			tsound.release();
			tsound = null;
			e.printStackTrace();
		}
		return tsound; 
	}

    // ===========================================================
	// function that returns to the menu activity
	public void call_Activity() {
		// Queued on the update thread; starts the menu activity and then finishes this one.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// The menu starts first, then this activity finishes, which leads to onDestroy's
				// cleanup.
				startActivity(new Intent(progressbar_game_Activity.this, progressbar_menu_Activity.class));
		    	progressbar_game_Activity.this.finish();
			}
		});
    }

	// ===========================================================
	// Ad functions

	// Check whether at least five seconds have elapsed since game_commons.advStartTime (flag the condition to display advertisement)
	public boolean checkAdvTime(){
		// Check time
		return (System.currentTimeMillis() - game_commons.advStartTime >= 5000) ? (true) : (false);
	}

	/**
	 * Starts loading an interstitial unless one is already pending or the ad object is null.
	 * Returns true only when a load was started; the flag it sets keeps a second call from
	 * starting another before a show.
	 */
	public boolean fetchAd() {
		boolean success_flag = false;
		
		// Don't do anything if: adv has already been fetched and not shown yet or adv object was not correctly initialized
		if(fetchingAdAndNotShownYet_flag == false && interstitial != null) {
			// A) Create Ad request.
			AdRequest adRequest = new AdRequest.Builder().build();
			
			// B) Start loading the ad now so that it will be ready for display later.
			interstitial.loadAd(adRequest);	
			
			// C) flag that adv has been fetched and not been shown yet!
			fetchingAdAndNotShownYet_flag = true;
			
			// D) Success!
			success_flag = true;
		}
		
		return success_flag;
	}

	/**
	 * Shows the interstitial if it has loaded and clears the pending flag so fetchAd can load the
	 * next. If it has not loaded and the argument is true, it starts a load only when none is
	 * pending. Returns true only when an ad was shown.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
		boolean success_flag = false;
		
		// Don't do anything if ad object was not correctly initialized
		if(interstitial != null) {

			// A) Checks if adv has been loaded
			if(!interstitial.isLoaded()) {
				// If adv had not been loaded (by this.fetchAd function), but flag initiateFetchAdIfNeeded_flag is true, then you fetch it now
				if(initiateFetchAdIfNeeded_flag == true && fetchingAdAndNotShownYet_flag == false) { // don't want to fetch twice fetchingAdAndNotShownYet_flag must be false
					// fetchAd repeats the pending and null checks itself.
					fetchAd();
				}
			} else {
				// B) Show ad if one is available            
				interstitial.show();
					
				// C) flag that adv has been shown, so that the next adv can be fetched
				fetchingAdAndNotShownYet_flag = false;
					
				// D) Success!
				success_flag = true;
			}
		}		
		
		return success_flag;
	}
	
	// slideR is used to modify RED, slideG is used to modify GREEN and slideB is used to modify BLUE

	public void loadColorFilterSlider(){
		// Third step of the loader task, after load_game_scenes. Builds the colour filter panel
		// and three sliders on their own atlases and attaches them hidden to GameScene.
		BitmapTextureAtlasEx mGameTextureAtlasEx;

		TextureRegion CFTexture;
		// The factory base path is global; it is pointed at images/game_high/ for these assets and
		// set back to empty at the end.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/game_high/");
		// A 512 by 256 atlas holds only the panel image; premultiplied-alpha bilinear filtering is
		// used for all three atlases here.
		mGameTextureAtlasEx = new BitmapTextureAtlasEx(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// colorfilter.png is resolved under images/game_high/.
		CFTexture = mGameTextureAtlasEx.appendTextureAsset(this, "colorfilter.png");
		// Each atlas is loaded right after its asset is appended.
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);

		// create CF background...
		int CF_ZIndex_back = 400;
		// Sliders at 500 sit above the panel at 400 whenever the scene is sorted by z-index.
		int CF_ZIndex_slide = 500;
		// Panel built at the origin and then moved; it starts hidden.
		CFBackground = new CustomSprite(0, 0, CFTexture);
		// Panel at (111, 147); the sliders sit 23 to its right at x 134.
		CFBackground.setPosition(111, 147);
		CFBackground.setZIndex(CF_ZIndex_back); 
		CFBackground.setVisible(false);
		// Attached after the sort in load_game_scenes, so it sits after every earlier child in the
		// draw list.
		GameScene.attachChild(CFBackground); 

		TextureRegion STexture, STTexture;
		// Track image on a 256 by 32 atlas, thumb on a 64 by 64 atlas.
		mGameTextureAtlasEx = new BitmapTextureAtlasEx(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		STexture = mGameTextureAtlasEx.appendTextureAsset(this, "slider.png");
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);
		// The local variable is reused for a new atlas; the earlier ones are already loaded and
		// keep their textures.
		mGameTextureAtlasEx = new BitmapTextureAtlasEx(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		STTexture = mGameTextureAtlasEx.appendTextureAsset(this, "sliderThumb.png"); 
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);
		// the base path is global: later screens name their assets from the assets root
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");

		// create the slides
		slideR = new Slider(STexture, STTexture);
		// Sliders stack at y 197, 251 and 301, each reporting changes to this activity.
		slideR.setPosition(134, 197);
		slideR.setZIndex(CF_ZIndex_slide); 
		// This activity listens to all three sliders, so onSliderValueChanged does not know which
		// one moved.
		slideR.setOnSliderValueChangeListener(this);
		slideR.setVisible(false);
		GameScene.attachChild(slideR); 
		// slideG reuses the same track and thumb regions as slideR.
		slideG = new Slider(STexture, STTexture);
		slideG.setPosition(134, 251);
		slideG.setZIndex(CF_ZIndex_slide); 
		slideG.setOnSliderValueChangeListener(this);
		slideG.setVisible(false);
		GameScene.attachChild(slideG); 
		slideB = new Slider(STexture, STTexture);
		slideB.setPosition(134, 301);
		slideB.setZIndex(CF_ZIndex_slide); 
		slideB.setOnSliderValueChangeListener(this);
		slideB.setVisible(false);
		GameScene.attachChild(slideB); 

		// make it receive input!
		GameScene.setTouchAreaBindingEnabled(true);
	}

	/**
	 * Shows the panel and sliders and registers each thumb as a touch area; only the thumbs take
	 * touches, not the tracks.
	 */
	public void EnableColorFilterSlider(){
		CFBackground.setVisible(true);
		slideR.setVisible(true);
		slideG.setVisible(true);
		slideB.setVisible(true);

		// make slides receive input!
		GameScene.registerTouchArea(slideR.getmThumb());
		// Each call adds the thumbs to the touch areas, and DisableColorFilterSlider removes them
		// again.
		GameScene.registerTouchArea(slideG.getmThumb());
		GameScene.registerTouchArea(slideB.getmThumb());
	}

	/**
	 * Hides everything and unregisters the thumbs, so hidden sliders take no touches.
	 */
	public void DisableColorFilterSlider(){
		CFBackground.setVisible(false);
		slideR.setVisible(false);
		slideG.setVisible(false);
		slideB.setVisible(false);

		// stop slides receiving input
		GameScene.unregisterTouchArea(slideR.getmThumb());
		GameScene.unregisterTouchArea(slideG.getmThumb());
		GameScene.unregisterTouchArea(slideB.getmThumb());
	}

	// ========================
	// custom slides
	@Override
	public void onSliderValueChanged(float pValue) { 
		// note: set the colourfilter on the body part (index 0) IF: the colour filter is active + the part is selected + the part exists
		// the body part category depends on the number of wheels (4 -> 5, 6 -> 6)

		if(game_commons.current_toy.master_model.wheels_num == 4){
			// Applies all three slider values at once, whichever one changed: with readings 100,
			// 50 and 0 the body part gets setColor(1.0, 0.5, 0.0). It acts only when the filter is
			// active, the press-map cell is nonzero and the part exists.
			if (game_commons.ColorFilterActive && game_commons.button_press_map[5][0] != 0 && game_commons.current_toy.master_model.map_parts[5][0] != null) // Body
				game_commons.current_toy.master_model.map_parts[5][0].setColor(slideR.getCurrentValue()/100.0F, slideG.getCurrentValue()/100.0F, slideB.getCurrentValue()/100.0F);
		} else if (game_commons.current_toy.master_model.wheels_num == 6) {
			// Six wheels use row 6 instead; any other wheel count changes nothing.
			if (game_commons.ColorFilterActive && game_commons.button_press_map[6][0] != 0 && game_commons.current_toy.master_model.map_parts[6][0] != null) // Body
				game_commons.current_toy.master_model.map_parts[6][0].setColor(slideR.getCurrentValue()/100.0F, slideG.getCurrentValue()/100.0F, slideB.getCurrentValue()/100.0F);
		}
	}
}
