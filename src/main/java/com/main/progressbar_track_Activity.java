/*
 * Shows a loading screen while a track-selection scene is built, then switches the engine to that
 * scene. onLoadEngine fixes a 1024x600 landscape camera and stores its size and center in
 * game_commons. onLoadResources loads the loading-screen textures, and onLoadScene builds the
 * loading scene and starts an AsyncTaskLoader. Its workToDo runs load_resources_scene, and its
 * onComplete detaches the progress bar and sets BattleScene. load_resources_scene loads the music,
 * the animal chains and the six track buttons, and registers an update handler that bounces the
 * chains inside the camera. The menu, search, soft-right and back keys return to
 * progressbar_menu_Activity.
 */
package com.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.torvinor.commons.CustomSprite;
import com.lorsavan.game_commons;
import com.engine.AsyncTaskLoader;
import com.engine.IAsyncCallback;
import com.engine.SpriteChain;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welvatia.loading_progressbar;
import com.menu.menu_animated_part;
import com.menu.track_animated_button;
import com.raldeza.game_mediaplayerEx;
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
 * Serves as the scene touch listener for BattleScene and as the listener of its
 * SurfaceScrollDetector, so each scene touch is forwarded to the detector, which reports back
 * through onScroll.
 */
public class progressbar_track_Activity extends LayoutGameActivity implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

	public int MaxClicksUntilBIGBANNER = 0;
	public int NumClicksUntilBIGBANNER = 0;
	/*******************************/
	/*** Variables Declaration *****/
	/*******************************/
	/**For Loading Scene Resources*/
	public CustomSprite lbackground;
	/**
	 * Scene shown while BattleScene is being filled; it holds the loading background, the loading
	 * text and the shared progress bar.
	 */
	public Scene loadscene;
	// For Sound and Music Source
	private Music mMusic;
	/**
	 * Written by onPause and onResume and read at the end of load_resources_scene to decide
	 * whether to start the music; volatile makes the latest write visible to whichever thread runs
	 * the loader's work.
	 */
	private volatile boolean mPaused;
	
	// For Menu Scene Resources
	private ZoomCamera mCamera;
	/**
	 * Created empty with one layer and returned to the engine only in the loader's onComplete,
	 * after load_resources_scene has attached all its children.
	 */
	protected Scene BattleScene = new Scene(1);
	private track_animated_button	Button_Track1,Button_Track2,Button_Track3,Button_Track4,Button_Track5,Button_Track6;
	private menu_animated_part		Buy_Track_Info_Banner;
	
	// For Scene Resources
	private SurfaceScrollDetector mScrollDetector;
	private TextureRegion Track_background;
	/**
	 * load_resources_scene fills indices 0 to 8, and the whole array is handed to every
	 * SpriteChain.
	 */
	private TextureRegion[] animals = new TextureRegion[10];
    /**
     * Filled with three chains in load_resources_scene; the BattleScene update handler changes
     * their speeds and positions on every update.
     */
    private ArrayList<SpriteChain> animal_chains = new ArrayList<SpriteChain>();
    private Random rand;
	
	/**For Texture Path*/
	public String menu_path = "images/menus_high/";
	/**
	 * Folder prefixes that are prepended to every image file name loaded from the assets.
	 */
	public String animals_path = "images/animals_high/";
	
	 /*** Advertisement *****/
	public InterstitialAd interstitial;
	private AdView adView; 
	private AdRequest adRequest;
	
	Handler online_handler = new Handler()
		{
		  @Override
		  public void handleMessage(Message msg)
		   {
			  switch(msg.what)
				{
					case 0:
					break;
					case 1:  
					break;
				}
		   }
		};
	
	@Override
	public void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The banner is looked up and requested only when checkPlayServices returns true; it
		// becomes visible only after onAdLoaded fires.
		if (game_commons.checkPlayServices(this)) {
			adView = (AdView) this.findViewById(R.id.adView);		    
		  	// Colour 0 is fully transparent ARGB, so the surface behind the banner shows through.
		  	adView.setBackgroundColor(0);
		  	adView.setAdListener(new AdListener() {
		  		@Override
		  		public void onAdLoaded() {
		  			adView.setVisibility(View.VISIBLE);
		  		}
		  	});
		    adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest); 
		}
	}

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
		final DisplayMetrics displaymetrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The logical resolution is fixed at 1024x600 whatever the display measures;
		// FillResolutionPolicy stretches it to the surface, and the center works out to (512,
		// 300).
		game_commons.cCamera_width = 1024.0f;
		game_commons.cCamera_height = 600.0f;
		
		game_commons.screen_center_point_X = game_commons.cCamera_width / 2.0f; 
		game_commons.screen_center_point_Y = game_commons.cCamera_height / 2.0f; 
		mCamera = new ZoomCamera(0, 0, game_commons.cCamera_width, game_commons.cCamera_height);
		// Bounds are given as minX, maxX, minY, maxY, which keeps the camera inside the 1024x600
		// world once bounds are enabled.
		mCamera.setBounds(0, game_commons.cCamera_width, 0, game_commons.cCamera_height);
	    mCamera.setBoundsEnabled(true);

		// Music and sound must be requested here, or the music manager used in
		// load_resources_scene is not available.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,new FillResolutionPolicy(), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	
	
	@Override
	public void onLoadResources() {
		// Published first because later loading code passes game_commons.gActivity to the texture
		// factory and the progress bar needs the engine.
		game_commons.gEngine = this.mEngine;
		game_commons.gActivity = this;
		// The three loading images share one atlas, stacked at y 0, 641 and 800, so each region
		// must fit before the next offset or they overlap.
		game_commons.Loading_background1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Loading_textureatlas, this, this.menu_path + "loading_background_2.jpg", 0, 0);
		// With the center at (512, 300), the bar is placed at (462, 230); it is a single-frame 1x1
		// tiled region.
		game_commons.Loading_progress_bar = new loading_progressbar(game_commons.screen_center_point_X - 50f, game_commons.screen_center_point_Y - 70f, 
				game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Loading_textureatlas, menu_path + "loading_progress.png", 0, 641, 1, 1, this),
				this,1,this.mEngine,130,130,1,1,false);
		game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Loading_textureatlas, this, menu_path + "loading_text.png", 0, 800);
		// The atlas has to be loaded before onLoadScene builds sprites from its regions.
		this.mEngine.getTextureManager().loadTextures(game_commons.Loading_textureatlas);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.loadscene = new Scene(1);
		this.loadscene.setBackgroundEnabled(false);
		game_commons.Loading_background1.setTextureRegionBufferManaged(false);
		// Each init draw re-enables texturing, texture-coordinate arrays and dithering before the
		// background is drawn.
		this.lbackground = new CustomSprite( 0f, 0f, game_commons.Loading_background1)
		{
			@Override
			protected void onInitDraw(GL10 pGL) {
	              super.onInitDraw(pGL);
	              GLHelper.enableTextures(pGL);
	              GLHelper.enableTexCoordArray(pGL);
	              GLHelper.enableDither(pGL);
	        }
		};
		// Scales the 1024x600-based background to the current resolution using the modifier
		// supplied by game_commons.
		this.lbackground.registerEntityModifier(game_commons.getBackgroundScaleResolution(this.lbackground));
		this.lbackground.detachSelf();
		this.loadscene.attachChild( this.lbackground );
		// The loading text sits at the bar's x and 102 pixels lower, for example (462, 332) with
		// the default center.
		this.loadscene.attachChild( new CustomSprite( game_commons.Loading_progress_bar.getX(), game_commons.Loading_progress_bar.getY() + 102f, game_commons.Loading_text) );
		this.loadscene.attachChild( game_commons.Loading_progress_bar );
		// workToDo builds the whole track scene; onComplete runs only after it has returned and
		// performs the switch.
		IAsyncCallback callback = new IAsyncCallback() {
			@Override
			public void workToDo() {
				progressbar_track_Activity.this.load_resources_scene();
			}
			@Override
			public void onComplete() {
				// The progress bar is detached before BattleScene replaces the loading scene.
				progressbar_track_Activity.this.unload_loadingscene(); 
				progressbar_track_Activity.this.mEngine.setScene(progressbar_track_Activity.this.BattleScene);
		    }
		};
		
		// The loader is started and loadscene is returned at once, so the loading screen is on
		// display while the work runs.
		new AsyncTaskLoader().execute(callback);
		return this.loadscene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onPause() {
		super.onPause();
		// Lets load_resources_scene skip starting the music if the activity was paused while
		// loading.
		this.mPaused = true;
		// mMusic stays null until load_resources_scene has created it, or for good if the music
		// file failed to load.
		try { this.mMusic.pause(); } catch ( NullPointerException e) {}
	}
	
	@Override
	public void onResume() {// Let's resume the game music.
		super.onResume();
		this.mPaused = false;
		// Resumes playback only if the music object exists.
		try { if ( this.mMusic != null ) this.mMusic.resume(); } catch ( IllegalStateException e) {}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Frees the music player when the activity is destroyed.
			if ( this.mMusic != null ) this.mMusic.release();
		  	}
		  catch ( NullPointerException  e) {}
		  catch ( IllegalStateException e) {}
	}
	
	private void unload_loadingscene() {
		  // The detach is posted to the update thread so the scene graph is not changed in the
		  // middle of an engine update.
		  this.runOnUpdateThread(new Runnable() {
		   @Override
		   public void run() {   
		   					game_commons.Loading_progress_bar.detachSelf();
		   }
		  });       

	
	}
	
	
	/**
	 * Runs from the loader's workToDo. Texture regions are defined first, then every atlas is
	 * loaded together, and only then are sprites attached and touch areas registered on
	 * BattleScene.
	 */
	protected void load_resources_scene(){
		  rand = new Random();
		  game_commons.loadStatusArea(this.mEngine);
		  
		  // Each animal image gets its own row in the animal atlas at x 0; the y offsets must
		  // leave room for each image's height.
		  this.Track_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Track_Background_textureatlas, this, this.menu_path + "track_background_2.jpg", 0, 0);
		  this.animals[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, this.animals_path + "animal1.png", 0, 0);
		  this.animals[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, this.animals_path + "animal2.png", 0, 65);
		  this.animals[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, this.animals_path + "animal3.png", 0, 129);
		  this.animals[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, this.animals_path + "animal4.png", 0, 193);
		  this.animals[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, this.animals_path + "animal5.png", 0, 257);
		  this.animals[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, this.animals_path + "animal6.png", 0, 321);
		  this.animals[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, this.animals_path + "animal7.png", 0, 385);
		  this.animals[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, this.animals_path + "animal8.png", 0, 449);
		  this.animals[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.AnimalChain_Main_textureatlas, game_commons.gActivity, this.animals_path + "animal9.png", 0, 513);
		  	 
		    
	      float setX = 0.0f, setY = 0.0f; 
		  // Builds three chains, for z equal to 0, 1 and 2.
		  for (int z=0; z <= 2; z++){
				 switch (rand.nextInt(4)){ //pick a random diagonal direction for the chain
				 	 case 0: setX = 10.0f; setY = 10.0f; break;  
				 	 case 1: setX = -10.0f; setY = 10.0f; break;
				 	 case 2: setX = 10.0f; setY = -10.0f; break;
				 	 case 3: setX = -10.0f; setY = -10.0f; break;
	   			 }
	      		// rand.nextInt(6)+1 gives 1 to 6 and rand.nextInt(400)+100 gives 100 to 499; setX
	      		// and setY give a step of 10 on each axis along the chosen diagonal.
	      		this.animal_chains.add(new SpriteChain(this.animals, rand.nextInt(6)+1, rand.nextInt(400)+100, rand.nextInt(400)+100, setX, setY));
	   	   } 	   
	     		  	 
		    // The base path makes the file below resolve to music/track_background.ogg.
		    MusicFactory.setAssetBasePath("music/");
			try {
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "track_background.ogg");
				this.mMusic.setLooping(true);
				} catch (final IOException e) {
				Debug.e("Error", e);
				}
	
			 // A single start sound is shared by all six buttons; load_sound returns null if the
			 // file could not be read.
			 game_mediaplayerEx sbutton_start = load_sound(new game_mediaplayerEx(),"sounds/track1_start.ogg");
	
		   // The banner is scaled by 1.6 and later attached hidden.
		   this.Buy_Track_Info_Banner = new menu_animated_part( game_commons.get_id(),  60,  320f, 150f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Buy_Banners_Info_textureatlas, menu_path + "buy_info_track.png", 0, 0, 1, 1, this),1.0f,2500,0);
		   this.Buy_Track_Info_Banner.setScale(1.6f);
		   // Buttons are spaced about 145 pixels apart on screen (x 83 to 810), while their images
		   // sit 135 pixels apart in the atlas (x 0 to 675); each image is split into 1 column by
		   // 2 rows of tiles.
		   this.Button_Track1 = new track_animated_button(83f, 261f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Track_Main_textureatlas, menu_path + "track1_button.png", 0, 0, 1, 2, this),1.0f,this,1,this.mEngine,124,227,1,2,true,20,null,sbutton_start);
		   this.Button_Track2 = new track_animated_button(229f, 261f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Track_Main_textureatlas, menu_path + "track2_button.png", 135, 0, 1, 2, this),1.0f,this,1,this.mEngine,124,227,1,2,true,21,null,sbutton_start);
		   this.Button_Track3 = new track_animated_button(375f, 261f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Track_Main_textureatlas, menu_path + "track3_button.png", 270, 0, 1, 2, this),1.0f,this,1,this.mEngine,124,227,1,2,true,26,null,sbutton_start);
		   this.Button_Track4 = new track_animated_button(520f, 261f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Track_Main_textureatlas, menu_path + "track4_button.png", 405, 0, 1, 2, this),1.0f,this,1,this.mEngine,124,227,1,2,true,22,null,sbutton_start);
		   this.Button_Track5 = new track_animated_button(665f, 261f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Track_Main_textureatlas, menu_path + "track5_button.png", 540, 0, 1, 2, this),1.0f,this,1,this.mEngine,124,227,1,2,true,23,null,sbutton_start);
		   this.Button_Track6 = new track_animated_button(810f, 261f, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Track_Main_textureatlas, menu_path + "track6_button.png", 675, 0, 1, 2, this),1.0f,this,1,this.mEngine,124,227,1,2,true,24,null,sbutton_start);
		   // All atlases are loaded in one call after every region has been defined on them.
		   this.mEngine.getTextureManager().loadTextures(game_commons.Menu_Background_textureatlas,game_commons.Track_Main_textureatlas,game_commons.AnimalChain_Main_textureatlas,game_commons.Track_Background_textureatlas,game_commons.Buy_Banners_Info_textureatlas);
		   this.mEngine.getTextureManager().reloadTextures();
		   this.BattleScene.setBackgroundEnabled(false);
		   final CustomSprite mbackground = new CustomSprite(0f,0f,this.Track_background)
		   {
			@Override
			protected void onInitDraw(GL10 pGL) {
	              super.onInitDraw(pGL);
	              GLHelper.enableTextures(pGL);
	              GLHelper.enableTexCoordArray(pGL);
	              GLHelper.enableDither(pGL);
	        }
		   };
		   mbackground.registerEntityModifier(game_commons.getBackgroundScaleResolution(mbackground));
		   try {
			    Thread.sleep(300);
	   	   } catch (InterruptedException e) { e.printStackTrace(); }
		   mbackground.detachSelf();
		   // Background first, then the chains, then the buttons and banner, so later children are
		   // drawn on top.
		   this.BattleScene.attachChild( mbackground );
		   for (final SpriteChain current_chain:this.animal_chains){
			  // detachSelf clears any earlier parent so each entity is attached to BattleScene
			  // only.
			  current_chain.detachSelf();
			  this.BattleScene.attachChild(current_chain); 
		   }

		   // Touch areas are tested from the topmost entity down, so an overlapping button on top
		   // receives the touch first.
		   this.BattleScene.setOnAreaTouchTraversalFrontToBack();
		   this.mScrollDetector = new SurfaceScrollDetector(this); 
		   this.mScrollDetector.setEnabled(true);
		   
		   this.BattleScene.setOnSceneTouchListener(this);
		   this.BattleScene.registerTouchArea(Button_Track1);
		   this.BattleScene.registerTouchArea(Button_Track2);
		   this.BattleScene.registerTouchArea(Button_Track3);
		   this.BattleScene.registerTouchArea(Button_Track4);
		   this.BattleScene.registerTouchArea(Button_Track5);
		   this.BattleScene.registerTouchArea(Button_Track6);
		   // With binding on, a touch area that receives the down event also gets the following
		   // move and up events even if the finger leaves its bounds.
		   this.BattleScene.setTouchAreaBindingEnabled(true);
		   try { 	   
			   if ( this.mMusic != null ){
			   // Music is started only if it exists, is not already playing and the activity is
			   // not paused.
			   if (this.mMusic.isPlaying()) this.mMusic.release();
			   else if (!this.mPaused) this.mMusic.play(); 
		       }
			 } catch ( IllegalStateException e) {}
		   
		   this.Button_Track1.detachSelf();
		   this.BattleScene.attachChild(this.Button_Track1); 
		   this.Button_Track2.detachSelf();
		   this.BattleScene.attachChild(this.Button_Track2);  
		   this.Button_Track3.detachSelf();
		   this.BattleScene.attachChild(this.Button_Track3);   
		   this.Button_Track4.detachSelf();
		   this.BattleScene.attachChild(this.Button_Track4);  
		   this.Button_Track5.detachSelf();
		   this.BattleScene.attachChild(this.Button_Track5);  
		   this.Button_Track6.detachSelf();
		   this.BattleScene.attachChild(this.Button_Track6);  
		   this.Buy_Track_Info_Banner.detachSelf();
		   this.BattleScene.attachChild(this.Buy_Track_Info_Banner);  
		   // The info banner is attached but stays hidden until something makes it visible.
		   this.Buy_Track_Info_Banner.setVisible(false);
		   // Keeps each chain inside the camera. Speeds are reversed at the edges on every update,
		   // while positions move only in fixed time steps.
		   this.BattleScene.registerUpdateHandler(new IUpdateHandler()
		   {
			  // Captured when the handler is created, so the first move comes 30 ms after loading.
			  long startTime_game_objects = System.currentTimeMillis();
			  @Override
			  public void onUpdate(final float pSecondsElapsed) 
			  {
				  for (final SpriteChain current_chain:animal_chains){
					      // A chain past an edge gets a new speed of 6 to 9 pointing back inside.
					      // The right and bottom tests use x+100 and y+100, so a chain turns left
					      // once x passes 924, and the top limit is y 50 rather than 0.
					      if (current_chain.getX() < 0f)  {current_chain.speedX = rand.nextInt(4)+6;} //LEFT
					      else if  ((current_chain.getX()+100) > game_commons.cCamera_width) { current_chain.speedX = -(rand.nextInt(4)+6); }  //RIGHT
					      if (current_chain.getY() < 50f) {current_chain.speedY = rand.nextInt(4)+6;} //TOP
					      else if ((current_chain.getY()+100) > game_commons.cCamera_height){current_chain.speedY = -(rand.nextInt(4)+6); } //BOTTOM 	
			  	  }
				  // A chain moves by its full speed once per 30 ms, not scaled by pSecondsElapsed;
				  // a speed of 8 is about 267 pixels per second if frames keep pace, and fewer
				  // frames mean slower motion.
				  if ((System.currentTimeMillis()- startTime_game_objects) >= 30)
				  {
					for (final SpriteChain current_chain:animal_chains){
						current_chain.setPosition(current_chain.getX()+current_chain.speedX,current_chain.getY()+current_chain.speedY);
					}//for move animals!!!
					startTime_game_objects = System.currentTimeMillis();  
				  }
			  }
			  @Override
			  public void reset() {}
			  }); 
	}
	
	
	/********Surface scroll detector*********/
	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,float pDistanceX, float pDistanceY) {
		
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Every scene touch goes to the scroll detector and is reported as handled.
		mScrollDetector.onTouchEvent(pSceneTouchEvent);
		return true;
	}
	  
	@Override
	public void onUserLeaveHint(){
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean returnVal = false;
		// Each of these four keys opens the menu activity and finishes this one, and the key is
		// consumed.
		if (pKeyCode == KeyEvent.KEYCODE_MENU
		|| pKeyCode == KeyEvent.KEYCODE_SEARCH
		|| pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT 
		|| pKeyCode == KeyEvent.KEYCODE_BACK) {
			this.startActivity(new Intent(this, progressbar_menu_Activity.class));
			this.finish();
			returnVal = true;
		}  else {
			// Any other key goes to the default handling.
			returnVal = super.onKeyDown(pKeyCode, pEvent);
		}
		return returnVal;
	}
	
	/** For Ads Rendering*/	 
	public boolean checkAdvTime(){
		// True once at least 5000 ms have passed since game_commons.advStartTime.
		if ((System.currentTimeMillis()- game_commons.advStartTime)>= 5000L) return true; 
		else  return false;
	}
	
	/**
	 * True from the moment an interstitial request is sent until an ad is shown, so a second
	 * request is not started while one is pending.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;
	
	public boolean fetchAd() {
		// Returns false without a request if one is already pending or no interstitial exists.
		if ( fetchingAdAndNotShownYet_flag || (interstitial == null) ) return false;

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		fetchingAdAndNotShownYet_flag = true;
		return true;
	}
	
	/**
	 * Shows the interstitial if it is loaded and returns true. Otherwise, if the caller allows it
	 * and nothing is pending, it starts a fetch and returns false.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
		boolean showedAd_flag = false;
		if ( interstitial == null ) return false;

		if ( interstitial.isLoaded() ) {
			interstitial.show();
			// Clearing the flag after showing allows the next fetchAd call to request a new ad.
			fetchingAdAndNotShownYet_flag = false;
			showedAd_flag = true;
		}
		else if ( initiateFetchAdIfNeeded_flag && ( fetchingAdAndNotShownYet_flag == false ) ) fetchAd();

		return(showedAd_flag);
	}

	/**
	 * Builds a non-cancelable dialog whose Yes button opens the menu activity and finishes this
	 * one, and whose No button just closes the dialog.
	 */
	public void showExitDialog()
	{

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
				.setCancelable(false)
				.setTitle(":: Exit key detected! ::")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						progressbar_track_Activity.this.startActivity(new Intent(progressbar_track_Activity.this, progressbar_menu_Activity.class));
						progressbar_track_Activity.this.finish();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);

		// Icons are added in onShow because the dialog's buttons are available only once it is
		// shown.
		alert.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface arg0) {
				Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
				Drawable positiveDrawable = getResources().getDrawable(R.mipmap.main_icon_ok);
				// Bounds from half to one and a half times the intrinsic width shift the icon
				// right by half its width, for example 24 to 72 for a 48-pixel icon.
				positiveDrawable.setBounds((int)(positiveDrawable.getIntrinsicWidth()*0.5),0,(int)(positiveDrawable.getIntrinsicWidth()*1.5), positiveDrawable.getIntrinsicHeight());
				buttonPositive.setCompoundDrawables(positiveDrawable, null, null, null);
				Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
				Drawable negativeDrawable = getResources().getDrawable(R.mipmap.main_icon_cancel);
				negativeDrawable.setBounds((int)(negativeDrawable.getIntrinsicWidth()*0.5),0,(int)(negativeDrawable.getIntrinsicWidth()*1.5), negativeDrawable.getIntrinsicHeight());
				buttonNegative.setCompoundDrawables(negativeDrawable, null, null, null);
			}
		});

		alert.show();


	}

	/**
	 * Prepares the sound asynchronously, so it may not be ready when returned. On an IOException
	 * the player is released and null is returned, so callers must accept a null sound.
	 */
	public game_mediaplayerEx load_sound(game_mediaplayerEx tsound ,String tpath){
			   try {
				   
				   	tsound.setDataSourceFromAsset(getAssets(), tpath);
				   	tsound.prepareAsync();
				    tsound.setLooping(false);
		   	     
				 } catch (IOException e) {
					 tsound.release();
					 tsound = null;
					 e.printStackTrace();
				 }
			   return tsound;
		    }
	
}
