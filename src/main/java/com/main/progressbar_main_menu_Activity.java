/*
 * Drives the app's first screen: it sets up a fixed 1024x600 landscape engine, shows a loading
 * scene with a progress bar, and builds the animated main menu in an AsyncTaskLoader callback.
 * While resources load it restores the player's saved progress and vehicle setup from
 * SharedPreferences as Gson JSON and copies it into the static game_commons fields the rest of the
 * game reads. The engine's onLoadEngine, onLoadResources and onLoadScene callbacks run in that
 * order, and the loader's onComplete swaps in MenuScene no sooner than 5 s after onLoadScene
 * stamped game_commons.advStartTime. Back and menu keys lead to an exit dialog that starts the
 * quit banner animation, and helper methods load interstitial ads, sounds and check connectivity.
 */
package com.main;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.lorsavan.allAppSavedData;
import com.lorsavan.game_commons;
import com.engine.AsyncTaskLoader;
import com.engine.IAsyncCallback;
import com.engine.SpriteChain;
import com.game.models.game_model;
import com.game.models.game_toy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.welvatia.loading_progressbar;
import com.menu.main_menu_animated_button;
import com.menu.menu_animated_part;
import com.raldeza.game_mediaplayerEx;
import com.syvilio.R;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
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

/**
 * Acts as the engine's lifecycle host and also as MenuScene's scene touch listener, which forwards
 * touches to a surface scroll detector whose scroll callback is empty.
 */
public class progressbar_main_menu_Activity extends LayoutGameActivity implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener
{

	// ===========================================================
	// Fields
	// ===========================================================

	public int MaxClicksUntilBIGBANNER = 0;
	public int NumClicksUntilBIGBANNER = 0;

    /**
     * fetchAd and showAd both do nothing while this is null.
     */
    public InterstitialAd interstitial;

    private AdView adView;
    private AdRequest adRequest;
    
    /**
     * One-layer scene filled by load_resources_scene and made the engine's scene only in the
     * loader's onComplete.
     */
    protected Scene MenuScene = new Scene(1);
    public Scene loadscene;
    /**
     * Created in load_resources_scene before this activity is set as MenuScene's touch listener,
     * so onSceneTouchEvent never sees it null.
     */
    private SurfaceScrollDetector mScrollDetector;
    public Sprite lbackground;
    
    
    private TextureRegion Menu_background;
    private Music mMusic;
    private Random rand;
    
    private main_menu_animated_button Menu_button_mcqueen;
    private main_menu_animated_button Menu_button_storm;
    private menu_animated_part Menu_quit_banner;
    
    /**
     * load_resources_scene fills slots 0 to 8 with regions laid side by side along the top row of
     * the animal atlas.
     */
    private TextureRegion[] animals = new TextureRegion[10];
    /**
     * Holds the three wandering chains added in load_resources_scene and moved by MenuScene's
     * update handler.
     */
    private ArrayList<SpriteChain> animal_chains = new ArrayList<SpriteChain>();

    private ZoomCamera mCamera;

    
    /**
     * Asset folder prefixes joined to file names when textures are created.
     */
    private String menu_path = "images/menus_high/";
    private String builder_path = "images/bus_pieces/";
    private String animals_path = "images/animals_high/";
    private String game_path = "images/game_high/";
    
	/**
	 * Receives the result posted by isNetworkAvailable: what 1 means a network was up and the
	 * probe request returned 200, any other value means offline.
	 */
	Handler online_handler = new Handler() {
		public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
				//is online
				break;
			default:                //offline
            }
        }
    };
    
    /**
     * True from when fetchAd starts a load until showAd shows the ad, so at most one interstitial
     * request is pending at a time.
     */
    private boolean fetchingAdAndNotShownYet_flag=false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	protected int getLayoutID() {
		// Layout that LayoutGameActivity inflates as the content view; it also holds the banner
		// view found in onCreate.
		return R.layout.main;
	}

	protected int getRenderSurfaceViewID() {
		return R.id.ads_adMob;
	}
	
	@Override
	public Engine onLoadEngine() {

		final DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
        // The logical resolution is fixed whatever the device size; the centre works out to (512,
        // 300) and is shared through game_commons with the other screens.
        game_commons.cCamera_width  = 1024;
        game_commons.cCamera_height = 600;
        game_commons.screen_center_point_X = game_commons.cCamera_width /2;
        game_commons.screen_center_point_Y = game_commons.cCamera_height/2;
		
		this.mCamera = new ZoomCamera(0, 0, game_commons.cCamera_width, game_commons.cCamera_height);
        // setBounds takes min X, max X, min Y, max Y, so the bounds equal the visible area and the
        // camera cannot pan past the 1024x600 world.
        this.mCamera.setBounds(0, game_commons.cCamera_width, 0, game_commons.cCamera_height);
        this.mCamera.setBoundsEnabled(true);
        // FillResolutionPolicy stretches the 1024x600 view to fill the screen; music support is
        // switched on because onLoadScene creates music through the engine's music manager.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), mCamera).setNeedsMusic(true).setNeedsSound(true));
		
	}

	@Override
	public void onLoadResources() {

		//load game commons
		game_commons.gEngine  = mEngine;
		// The engine and activity go into game_commons before any texture work, since later
		// loaders pass game_commons.gActivity as their context.
		game_commons.gActivity  = this;
		

		// The three loading-screen images sit at different Y offsets (0, 641, 740) in one atlas so
		// they don't overlap, and the atlas is uploaded at once because onLoadScene draws them
		// immediately.
		game_commons.Loading_background1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Loading_textureatlas, this, menu_path+"loading_background_2.jpg",0, 0);
		// Positioned 50 px left of and 70 px above the centre, which for a 1024x600 camera is
		// (462, 230).
		game_commons.Loading_progress_bar = new loading_progressbar(game_commons.screen_center_point_X-50,game_commons.screen_center_point_Y-70, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Loading_textureatlas,menu_path+"loading_progress.png", 0, 641, 1, 1,this) ,this,1, mEngine,100,100,1,1,false);
		game_commons.Loading_text      = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Loading_textureatlas, this, menu_path+"loading_text.png",0, 740);
		mEngine.getTextureManager().loadTextures(game_commons.Loading_textureatlas);
		
		
		//vibration manager
		game_commons.vibration = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		mEngine.enableVibrator(this);
		
		
		//check if first execution
		if (game_commons.FIRST_EXECUTION)
		{
			game_toy main_toy = new game_toy(game_commons.get_id());
			game_model main_model = new game_model(game_commons.get_id());
			main_toy.toy_models.add(main_model);
			main_toy.master_model = main_model;
			main_model.wheels_num = 4;
			
			game_commons.all_game_toys.add(main_toy);
			game_commons.current_toy = main_toy;
			
			game_commons.FIRST_EXECUTION = false;
		}
		
		

		//load saved data
        Gson gson = new Gson();
        gson.toJson(game_commons.AppSavedData);
		
		
        // Restore preferences
        SharedPreferences settings        = getSharedPreferences("RCB_GameAppSavedData", MODE_PRIVATE);
        SharedPreferences.Editor editor   = settings.edit();
        boolean        silent             = settings.getBoolean("isFirstRun_Flag",true);
		
		
		if (silent)
		{
			// Every array cell is set explicitly: 10x10 map completion flags, 10x10 coin counts
			// and 50 entries each for the long map level and position.
			game_commons.AppSavedData = new allAppSavedData();
			
			for (int i=0; i<10; i++)
			{
				for (int j=0; j<10; j++)
				{
					game_commons.AppSavedData.BrineTo_completedMaps[i][j] = false;
				}
			}
			
			for (int i=0; i<10; i++)
			{
				for (int j=0; j<10; j++)
				{
					game_commons.AppSavedData.BrineTo_completedMapsCoins[i][j] = 0;
				}
			}
			
			for (int i=0; i<50; i++)
			{
				game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[i] = 0;
			}
			
			for (int i=0; i<50; i++)
			{
				game_commons.AppSavedData.LongMapBrineTo_completedLevelPos[i] = 0;
			}
			
			
			game_commons.AppSavedData.RaceWayWins = 0;
			
			// Five-value default vehicle setup; index 0 is the wheel count, which is why the
			// master model's wheels_num is set to the same 4.
			game_commons.AppSavedData.custom_vehicle_config[0] = 4;
			game_commons.AppSavedData.custom_vehicle_config[1] = 0;
			game_commons.AppSavedData.custom_vehicle_config[2] = 1;
			game_commons.AppSavedData.custom_vehicle_config[3] = 10;
			game_commons.AppSavedData.custom_vehicle_config[4] = 0;
			game_commons.current_toy.master_model.wheels_num = 4;
			
			game_commons.AppSavedData.custom_type_customized_car = 0;
			game_commons.AppSavedData.custom_is_hod_rod          = false;
			game_commons.AppSavedData.custom_is_big_foot         = false;
			game_commons.AppSavedData.custom_is_low_rider        = false;
			game_commons.AppSavedData.custom_is_4x4              = false;
			game_commons.AppSavedData.custom_car_type            = 1;
			game_commons.AppSavedData.custom_car_mode            = 0;
			game_commons.AppSavedData.LowRes = false;
			

			// The whole object is stored as one JSON string, and the first-run flag is cleared in
			// the same commit, so both are written together and synchronously before loading goes
			// on.
			String saved_data = gson.toJson(game_commons.AppSavedData);
			editor.putString("Full_Saved_Data",  saved_data);

			editor.putBoolean("isFirstRun_Flag", false);
			editor.commit();
		}
		else
		{
			String load_data = settings.getString("Full_Saved_Data","");
			// Gson rebuilds a fresh allAppSavedData from the JSON saved on an earlier run.
			game_commons.AppSavedData  = gson.fromJson(load_data,allAppSavedData.class);
		}
		
		
		// Saved values are copied into the working game_commons fields, which the rest of the game
		// reads; wheels_num again comes from config index 0.
		game_commons.RACES_WIN = game_commons.AppSavedData.RaceWayWins;
		game_commons.vehicle_config[0] = game_commons.AppSavedData.custom_vehicle_config[0];
		game_commons.vehicle_config[1] = game_commons.AppSavedData.custom_vehicle_config[1];
		game_commons.vehicle_config[2] = game_commons.AppSavedData.custom_vehicle_config[2];
		game_commons.vehicle_config[3] = game_commons.AppSavedData.custom_vehicle_config[3];
		game_commons.vehicle_config[4] = game_commons.AppSavedData.custom_vehicle_config[4];
		game_commons.type_customized_car = game_commons.AppSavedData.custom_type_customized_car;
		game_commons.current_toy.master_model.wheels_num = game_commons.AppSavedData.custom_vehicle_config[0];
		game_commons.is_hod_rod   = game_commons.AppSavedData.custom_is_hod_rod;
		game_commons.is_big_foot  = game_commons.AppSavedData.custom_is_big_foot;
		game_commons.is_low_rider = game_commons.AppSavedData.custom_is_low_rider;
		game_commons.is_4x4       = game_commons.AppSavedData.custom_is_4x4;
		game_commons.car_type     = game_commons.AppSavedData.custom_car_type;
		game_commons.car_mode     = game_commons.AppSavedData.custom_car_mode;
		game_commons.LOWRES = game_commons.AppSavedData.LowRes;
	}

	@Override
	public Scene onLoadScene() {
		
		// Logs the frame rate periodically while the engine runs.
		mEngine.registerUpdateHandler(new FPSLogger());
		loadscene = new Scene(1);
		loadscene.setBackgroundEnabled(false);

		// Any exception from this call is swallowed so the loading screen still gets built.
		try{ game_commons.Loading_background1.setTextureRegionBufferManaged(false);
		}catch(Exception e){}

		// Enables texturing, the texture-coordinate array and dithering on the GL context before
		// the first draw of the background.
		lbackground = new Sprite(0,0, game_commons.Loading_background1)
		{
			protected void onInitDraw(final GL10 pGL) {
	          super.onInitDraw(pGL);
	          GLHelper.enableTextures(pGL);
	          GLHelper.enableTexCoordArray(pGL);
	          GLHelper.enableDither(pGL);
	        }
		};
		// The modifier from game_commons scales the background to the current resolution.
		lbackground.registerEntityModifier(game_commons.getBackgroundScaleResolution(lbackground));
		// Detaching before attaching is harmless without a parent and releases any parent the
		// sprite already had.
		lbackground.detachSelf();
		loadscene.attachChild(lbackground);
		// The loading text shares the bar's X and sits 102 px below the bar's top edge.
		loadscene.attachChild(new Sprite(game_commons.Loading_progress_bar.getX(), game_commons.Loading_progress_bar.getY()+102, game_commons.Loading_text));
		loadscene.attachChild(game_commons.Loading_progress_bar);

		
		// checkAdvTime measures the 5 s minimum loading time from this moment.
		game_commons.advStartTime = System.currentTimeMillis();
		
		//cache load music
        //Prepare the music
        MusicFactory.setAssetBasePath("music/");
        try
        {
            // If loading fails the error is logged and mMusic stays null, which the null check
            // below and onPause/onResume tolerate.
            this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "menu_background.ogg");
            this.mMusic.setLooping(true);	
        } 
        catch (IOException e) 
        {
            Debug.e("Error", e);
        }
        try {
        	if (mMusic != null)
        	{
        		try {
        			mMusic.play();
        		} catch (NullPointerException e){
        		}
        	}
		} catch (IllegalStateException e) {
		}
		

        // workToDo builds the whole menu and then waits until checkAdvTime reports 5 s since
        // advStartTime; only after that does onComplete remove the progress bar and switch to
        // MenuScene.
        IAsyncCallback callback = new IAsyncCallback() {
			@Override
			public void workToDo() {
				
				// Do work that takes certain amount of time e.g. loading resources
				load_resources_scene();
				
				//wait 5 secs to show add before move to the menu
				while (checkAdvTime()==false){}
			}

			@Override
			public void onComplete() {
				// Do things on UI thread	 
				
				// unload main scene
				unload_loadingscene();
				
		    	//set current scene
		    	mEngine.setScene(MenuScene);
				
			}
		};
		
		// onLoadScene returns the loading scene right after starting the loader, so that scene is
		// what the engine shows first.
		AsyncTaskLoader loader = new AsyncTaskLoader();
		loader.execute(callback);
		return loadscene;
	}
	
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together under request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Checks if the app has permission to write to device storage
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public void verifyStoragePermissions(LayoutGameActivity activity) {
        // Check if we have write permission
        int permission1 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // A single prompt covers both permissions if either one is still missing.
        if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
    
    
	@Override
	public void onLoadComplete() 
	{
        //first run checker
        SharedPreferences  settings        = getSharedPreferences("RCB_GameAppSavedData", MODE_PRIVATE);
        
        // The key defaults to true when absent, and the permission check runs only while that is
        // so.
        boolean        first_exec          = settings.getBoolean("isFirstRun_V2",true);
        if (first_exec)
        {
            verifyStoragePermissions(this);
        }
	}
	
	@Override
	public void onPause() 
	{
		// A NullPointerException here means music creation failed, and it is ignored.
		super.onPause();
		//stop music
		try {
			this.mMusic.pause();
		} catch (NullPointerException e) 
		{}
	}
	
	
	@Override
	public void onResume() 
	{
	    super.onResume();
	    try {
			// resume is called only when music exists and is not already playing.
			if (mMusic != null)	if (!mMusic.isPlaying()) {
					mMusic.resume();
			}
		} catch (NullPointerException e) 
		{}
	}
	
	private void unload_loadingscene()
	{
		// Runs on the engine's update thread so the bar leaves the scene graph without racing the
		// engine's own traversal of it.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() 
			{
				game_commons.Loading_progress_bar.detachSelf();		
			}
		});		
	}
	
	protected void load_resources_scene() 
	{
        int version = 0;
        try {
            version = getPackageManager().getPackageInfo("com.google.android.gms", 0 ).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
		// rand must be set here, before the chain code below and the update handler registered at
		// the end of this method use it.
		rand = new Random();
		
		//loading the status rectangle
		game_commons.loadStatusArea(mEngine);
		
		Menu_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Menu_Background_textureatlas, this, menu_path+"main_menu_background.jpg",0, 0);
		
		animals[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, animals_path+"animal1.png",  0  ,   0);
		animals[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, animals_path+"animal2.png",  65 ,   0);
		animals[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, animals_path+"animal3.png",  129,   0);
		animals[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, animals_path+"animal4.png",  193,   0);
		animals[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, animals_path+"animal5.png",  257,   0);
		animals[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, animals_path+"animal6.png",  321,   0);
		animals[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, animals_path+"animal7.png",  385,   0);
		animals[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, animals_path+"animal8.png",  449,   0);
		animals[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, animals_path+"animal9.png",  513,   0);
		float setX=0,setY=0;
		// Builds three chains; for each, nextInt(4) picks one of four ±10 pairs, e.g. 1 gives
		// (-10, 10), the second argument ranges 1 to 6, and the third and fourth each range 100 to
		// 499.
		for(int i=0; i<=2; i++){
			switch(rand.nextInt(4)){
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
			animal_chains.add(new SpriteChain(animals,rand.nextInt(6)+1,rand.nextInt(400)+100,rand.nextInt(400)+100,setX,setY));
		}
		
		//add sound to button
    	game_mediaplayerEx sbutton_start = load_sound(new game_mediaplayerEx(),"sounds/menu_start.ogg");
    	game_mediaplayerEx sbutton_designer = load_sound(new game_mediaplayerEx(),"sounds/menu_designer.ogg");
    	load_sound(new game_mediaplayerEx(),"sounds/menu_quit.ogg");
    	load_sound(new game_mediaplayerEx(),"sounds/menu_help.ogg");
		
		//load main buttons;
		Menu_button_mcqueen = new main_menu_animated_button(256,232, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Menu_Main_textureatlas, menu_path+"main_mcqueen_game.png",  0  ,0,1,2,this),1.0f,this,1, mEngine,220,440,1,2,true,2,null, sbutton_start);
		Menu_button_storm   = new main_menu_animated_button(668,232, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Menu_Main_textureatlas, menu_path+"main_storm_game.png",  251,0,1,2,this),1.0f,this,1, mEngine,220,440,1,2,true,1,null, sbutton_designer);
		
        // Quit banner, kept hidden until the exit dialog's Yes handler starts its animation.
        Menu_quit_banner = new menu_animated_part(game_commons.get_id(),60,260f,145f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Menu_Quit_textureatlas,menu_path+"menu_quit_screen.jpg",0,0,1,1,this),       1f, (3000),1);
  		
		//load all textures
  		mEngine.getTextureManager().loadTextures(
  												  game_commons.Menu_Background_textureatlas,
				
  												  game_commons.ConfigButton_textureatlas,
  												  game_commons.Menu_Main_textureatlas,
  												  game_commons.AnimalChain_Main_textureatlas,
  												  game_commons.Menu_Help_textureatlas,
  												  game_commons.Menu_Quit_textureatlas,
  												  
  												  game_commons.Menu_Current_Car_textureatlas,
  												  game_commons.Menu_Current_Cups_textureatlas
				
  												);	
  		    
  		//reload all textures
  		mEngine.getTextureManager().reloadTextures();
  		
  		MenuScene.setBackgroundEnabled(false);
		// Same GL state setup as the loading background, for the menu background.
		Sprite mbackground = new Sprite(0,0, Menu_background)
		{
			protected void onInitDraw(final GL10 pGL) {
	          super.onInitDraw(pGL);
	          GLHelper.enableTextures(pGL);
	          GLHelper.enableTexCoordArray(pGL);
	          GLHelper.enableDither(pGL);
	        }
		};
		mbackground.registerEntityModifier(game_commons.getBackgroundScaleResolution(mbackground));
		
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
        mbackground.detachSelf();              
		MenuScene.attachChild(mbackground);
		
		//attach chains
		for (SpriteChain current_chain : animal_chains)
  		{
			current_chain.detachSelf();
  			MenuScene.attachChild(current_chain);
  		}
		
		
		
	    //set on touch
	    MenuScene.setOnAreaTouchTraversalFrontToBack();
	    
		this.mScrollDetector = new SurfaceScrollDetector(this);
		this.mScrollDetector.setEnabled(true);
		
		// listen on scene clicks....
		MenuScene.setOnSceneTouchListener(this);

  		// Only the two buttons are touch areas; binding keeps delivering a touch to the button it
  		// started on even after the finger moves off it.
  		MenuScene.registerTouchArea(Menu_button_mcqueen);
  		MenuScene.registerTouchArea(Menu_button_storm);
  		MenuScene.setTouchAreaBindingEnabled(true);
  		

  		//attach & dettach
  		game_commons.cStatus.detachSelf();
  		MenuScene.attachChild(game_commons.cStatus);
  		Menu_quit_banner.setVisible(false);
		Menu_quit_banner.detachSelf();
		MenuScene.attachChild(Menu_quit_banner);
		Menu_button_mcqueen.detachSelf();
	    MenuScene.attachChild(Menu_button_mcqueen);
		Menu_button_storm.detachSelf();
	    MenuScene.attachChild(Menu_button_storm);

	    
	    MenuScene.sortChildren();
	    
	    
	    
	    //animate chains
		MenuScene.registerUpdateHandler(new IUpdateHandler() 
		{
		    long startTime_game_objects = System.currentTimeMillis();
			public void onUpdate(final float pSecondsElapsed) 
			{
				for (SpriteChain current_chain : animal_chains)
				{
					if (current_chain.getX()<0){
						current_chain.speedX = rand.nextInt(4)+6;
					}
					else if(current_chain.getX()+100>game_commons.cCamera_width){
						current_chain.speedX = -(rand.nextInt(4)+6);
					}
					if (current_chain.getY()<50){
						current_chain.speedY = rand.nextInt(4)+6;
					}
					else if(current_chain.getY()+100>game_commons.cCamera_height){
						current_chain.speedY = -(rand.nextInt(4)+6);
					}
				}
				
					// Positions move one speed step at most every 30 ms, whatever the frame rate,
					// so motion speed does not depend on how often onUpdate runs.
					if ((System.currentTimeMillis() - startTime_game_objects) >= 30) 
					{
	    				for (SpriteChain current_chain : animal_chains)
	    					current_chain.setPosition(current_chain.getX()+current_chain.speedX, current_chain.getY()+current_chain.speedY);
	    				
						// Resetting the timestamp after moving makes the next step wait another 30
						// ms.
						startTime_game_objects = System.currentTimeMillis();
						}	
			}

			public void reset() 
			{}

		});
	}

	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
	{
	   // Every scene touch is passed to the scroll detector and reported as handled.
	   this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
	   return true;
	}

	
	@Override
	public void onCreate(final Bundle pSavedInstanceState)
	{
	    // findViewById below relies on the layout that the super call installs.
	    super.onCreate(pSavedInstanceState);
        //fetch an ad
		if (game_commons.checkPlayServices(this))
		{
			MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
			adView = (AdView) this.findViewById(R.id.adView);
			adView.setBackgroundColor(Color.TRANSPARENT);
			// The banner is made visible only once an ad has actually loaded.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
				}
			});
			adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		//test heap
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		int              memoryClass  = am.getMemoryClass();
	    java.lang.Runtime rt     = java.lang.Runtime.getRuntime();
		// Get the Android internal storage directory.
		File   path       = Environment.getDataDirectory();
		
		// Create a StatFs object from the path and get the block size and block count.
		StatFs stat       = new StatFs(path.getPath());
		long bytesPerSector = stat.getBlockSize();
		long availableSectors  = stat.getBlockCount();

		// Memory details are gathered by game_commons.getMemoryInfo.
		game_commons.getMemoryInfo(this);
	}
	
	
	@Override
	public void onUserLeaveHint() 
	{
	}

	 
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) 
	{
		// Menu, search, soft-right and back all open the exit dialog and are consumed; any other
		// key goes to the superclass.
		boolean onKeyDown = false;
		switch(pKeyCode) 
		{
			case KeyEvent.KEYCODE_MENU:
			case KeyEvent.KEYCODE_SEARCH:		
			case KeyEvent.KEYCODE_SOFT_RIGHT:		
			case KeyEvent.KEYCODE_BACK:
				showExitDialog();
				onKeyDown = true;
			break;	
		}
		
		if (!onKeyDown) onKeyDown = super.onKeyDown(pKeyCode, pEvent);	
		return onKeyDown;
	}
	
	public void showExitDialog()
	{
		// ask quit dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog cannot be dismissed by tapping outside, so the player must answer; Yes waits
		// 150 ms and then starts the quit banner, with its end time set to now plus duration_ms.
		builder.setMessage(":: Do you want to exit game? ::")
		       .setCancelable(false)
		       .setTitle(":: Exit key detected! ::")
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   //exit game
		       			try {
		      				Thread.sleep(150);
		      			} catch (InterruptedException e) {
		      				e.printStackTrace();
		      			}
		        	   Menu_quit_banner.oDuration_time       = System.currentTimeMillis()+Menu_quit_banner.duration_ms;
		        	   Menu_quit_banner.oThis_object_animate_now=true;
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);
		alert.show();
	}
	
	
	public void showOfflineDialog()
	{
		// offline notice dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Informational only; its Ok button has no handler code and simply closes the dialog.
		builder.setMessage("This version requires internet connection, 1 min demo activated!")
		       .setCancelable(false)
		       .setTitle(":: Lite version with ads ::")
		       .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		           }
		       });
		AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);
		alert.show();
	}	
	
	
	public boolean fetchAd()
	{
		// Returns true only when this call started a new request; false while one is already
		// pending or no interstitial exists.
		boolean fetching = false;
		if (!fetchingAdAndNotShownYet_flag && interstitial != null)
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			fetchingAdAndNotShownYet_flag = true;
			fetching = true;
		}
		return fetching;
	}
	
	
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag)
	{
		// A loaded ad is shown and the pending flag cleared, returning true; otherwise, with the
		// argument true and nothing pending, a load is started and false is returned, so a later
		// call can show it.
		boolean shown = false;
		if (interstitial != null)
		{
			if (!interstitial.isLoaded())
			{
				// start loading one when none is pending
				if (initiateFetchAdIfNeeded_flag && !fetchingAdAndNotShownYet_flag)
				{
					fetchAd();
				}
			}
			else
			{
				interstitial.show();
				fetchingAdAndNotShownYet_flag = false;
				shown = true;
			}
		}
		return shown;
	}
	
	
	public game_mediaplayerEx load_sound(game_mediaplayerEx tsound, final String tpath) 
	{	
		try 
		{
			// prepareAsync returns before preparation finishes; on an IOException the player is
			// released and null returned, so callers must accept null.
			tsound.setDataSourceFromAsset(getAssets(), tpath);
			tsound.prepareAsync();
			tsound.setLooping(false);
		} 
		catch (IOException e) 
		{
			tsound.release();
			tsound = null;
			e.printStackTrace();
		}
		return tsound;
	}
	
	
	
	
	/*************************************************************************/
	
	
	
	public void isNetworkAvailable(final Handler handler) {
        // The probe runs on its own thread so the network request does not block the caller; 1 is
        // posted only when a network is up and the probe returns 200, otherwise 0.
        new Thread() {
            @Override
            public void run() {
                if (isConnectedtoWIFIOn())
                {
	                if (ActiveInternetExists())
	                {
	                	 handler.sendEmptyMessage(1);
	                }	
	                else
	                {
	                	handler.sendEmptyMessage(0);
	                }
                }
                else handler.sendEmptyMessage(0);
            }
        }.start();
     }
	
	public boolean isConnectedtoWIFIOn()
	{
		  // Mobile counts as well as Wi-Fi, and CONNECTING counts as connected; true if either
		  // type qualifies.
		  boolean connectedMobile = false; // Initially set connectedMobile to false
		  boolean connectedWifi = false; // Initially set connectedWifi to false
		  ConnectivityManager connec =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		  
		  NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		  NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		  if (mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED || 
		      mobileInfo.getState() == NetworkInfo.State.CONNECTING)) 
		  {
		    connectedMobile = true;
		  }
		  else if (wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.CONNECTING || 
		           wifiInfo.getState() == NetworkInfo.State.CONNECTED)) 
		  {
		    connectedWifi = true;
		  }
		  else if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.DISCONNECTED) || 
		           (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.DISCONNECTED)) 
		  {
		     // Do something here if not connected to either wifi or the internet via mobile device
		  }
		  
		  return connectedMobile || connectedWifi;
	}
	
	public boolean ActiveInternetExists()
	{
	    try 
	    {
	        // Probes a well-known public site with a 5 s connect timeout; only a 200 response
	        // gives true, and any other code or IOException gives false.
	        URL url = new URL("http://www.google.com");

	        HttpURLConnection urlc = (HttpURLConnection) url
	                .openConnection();
	        urlc.setRequestProperty("User-Agent", "Android Application");
	        urlc.setRequestProperty("Connection", "close");
	        urlc.setConnectTimeout(5000 /* milliseconds */);
	        urlc.connect();
	        if (urlc.getResponseCode() == 200) 
	        {        // Successful response
	            return true;
	        }
	    } 
	    catch (IOException ignored) {    }  
	    
	    return false;
	}
	
	// check add time
	public boolean checkAdvTime()
	{
		// True once 5000 ms have passed since advStartTime; e.g. a start of 10000 gives false at
		// 14999 and true at 15000.
		return ((System.currentTimeMillis() - game_commons.advStartTime) >= 5000) ? true : false;
	}
}
