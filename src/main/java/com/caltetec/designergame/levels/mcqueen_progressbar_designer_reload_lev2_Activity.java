/*
 * Runs one AndEngine game level. It first shows a loading scene with a progress bar. Textures,
 * sounds and sprites then load on a background thread, and a race scene is built around track
 * lines already stored in mcqueen_designer_init_lev2's static fields. Most state is shared through
 * static fields of mcqueen_designer_init_lev2 and mcqueen_game_commons, which this activity fills
 * and reads, so the call order matters: onLoadEngine, onLoadResources and onLoadScene, then
 * load_resources and finally load_scene on completion. A per-frame handler tests mcqueen's car
 * against the opponents, the police station area and the police car. It ends the race on a crash
 * or arrest and shows an interstitial ad if one is loaded. Key handling, dialogs, media players, a
 * network check and ad loading complete the activity.
 */
package com.caltetec.designergame.levels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

/**
 * Acts as its own button click listener, scroll listener and scene touch listener. The scroll
 * detector made in load_scene and the buttons built in load_resources receive this instance.
 */
public class mcqueen_progressbar_designer_reload_lev2_Activity extends LayoutGameActivity implements mcqueen_ButtonSprite.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
	
	/**
	 * Banner view looked up in onCreate from the layout. It becomes visible only after its first
	 * ad has loaded.
	 */
	private AdView adView;
	private AdRequest adRequest;
	
	/**
	 * Full-screen ad created in onCreate. The update handler shows it when a race ends in a crash
	 * or an arrest, but only if it has already loaded.
	 */
	public InterstitialAd interstitial;
	
	/**
	 * Created anew on each call to load_resources.
	 */
	private Random rand;
	
	// AUDIO VARIABLES
	private Music mMusic;
	
	// CAMERA VARIABLES
	private ZoomCamera mCamera;
	/**
	 * Scene returned by onLoadScene. It holds the loading background, the loading text and the
	 * progress bar until onComplete switches the engine to ReloadDesignerScene.
	 */
	public Scene loadscene;			
	
	// SCENES
    protected Scene ReloadDesignerScene = new Scene(1); 	  
	
	// BACKGROUND SPRITES
	public Sprite mbackground;
	/**
	 * Loading-screen background, built in onLoadScene from the shared Loading_background region.
	 */
	public Sprite lbackground;
	/**
	 * Region for the race background. load_resources loads it at the origin of the
	 * Designer_Background atlas, from the same image file the loading screen uses.
	 */
	private TextureRegion Designer_background;	
	/**
	 * Created in load_scene with this activity as its listener. onScroll receives the distances
	 * but does not apply them to anything.
	 */
	private SurfaceScrollDetector mScrollDetector;
	
	mcqueen_BezierLine line_up;	
	mcqueen_BezierLine line_move;
	
	// TRACK HELPER VARIABLES
	boolean create_custom_map_now = false;
	boolean finish_custom_map_now = false;
	/**
	 * Set back to true by showNotEnoughLines after the sketch lines and icons have been cleared.
	 */
	boolean enable_map_creation = true;	
	
	// COORDINATES	
	float startX;
	/**
	 * These touch coordinates are reset to zero together in showNotEnoughLines before a new sketch
	 * starts.
	 */
	float startY;
	float initialDownX;
	float initialDownY;
	float lastX;
	float lastY;	
	float CUSTOM_MAP_Start_X = 0;
	float CUSTOM_MAP_Start_Y = 0;
	float CUSTOM_MAP_Last_X = 0;
	float CUSTOM_MAP_Last_Y = 0;	
	
	// STATIC TILES SPRITES/Textures
	mcqueen_PixelPerfectTiledTextureRegion waypoint_point_texture;
	/**
	 * Regions filled in load_resources. They are used there to build the start marker, the police
	 * station and its collision box, the start light and the button highlights.
	 */
	mcqueen_PixelPerfectTiledTextureRegion waypoint_start0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;	
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_line0_texture;
	
	mcqueen_PixelPerfectTiledTextureRegion waypoint_grass_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_track0_texture;
	
	// Asset paths
	public  String Loading_path = "images/mcqueen/menus_high/";
	/**
	 * Asset folder prefix. Designer_path + "background2.jpg" serves as both the loading background
	 * in onLoadResources and the race background in load_resources.
	 */
	public  String Designer_path = "images/mcqueen/designer/";	
	
	// ANIMATED PARTS
	public mcqueen_designer_animated_part tStart;
	/**
	 * Start marker and police station sprites. load_resources places them from the track lines and
	 * load_scene attaches them to the race scene.
	 */
	public mcqueen_designer_animated_part tPolice;	
	mcqueen_designer_animated_part proces_finger;
	
	/**
	 * load_resources sets firstLine to the first track line and lastLine to a zero-length line at
	 * the origin.
	 */
	Line firstLine;
	Line lastLine;
	mcqueen_BezierPathModifier.BezierPath bPath;	
	
	// return Thread to UI
	Handler online_handler = new Handler() {	    	
    	// The Handler is bound to the thread that creates the activity, so isNetworkAvailable's
    	// worker thread can post its result here. That method sends what 1 when the web check
    	// succeeds and 0 otherwise.
    	@Override
		public void handleMessage(Message msg) {
            if(msg.what ==1){
            }
        }
    };	
	/**
	 * This method indicates which XML file to use for the layout of this
	 * Activity
	 */
	@Override
	protected int getLayoutID()
	{			
		// LayoutGameActivity inflates this layout. It must contain both the render surface and the
		// banner view that onCreate looks up.
		return R.layout.main;
	}
	
	/**
	 * This method specifies the ID of the Surface-/GLSurfaceView created in the
	 * main-Layout-XML-File
	 */
	@Override
    protected int getRenderSurfaceViewID() {			
		// Id of the view in R.layout.main that AndEngine renders into. The banner is looked up
		// separately, by R.id.adView.
		return R.id.ads_adMob;
    }
	
	@Override
	public Engine onLoadEngine()
	{		
		DisplayMetrics displaymetrics = new DisplayMetrics();		
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		// The camera size is fixed and shared through mcqueen_game_commons. Every position in this
		// class, such as the buttons at y 520 or the brake button at x 901, is in this 1024 by 600
		// space, and FillResolutionPolicy stretches it to the screen.
		mcqueen_game_commons.cCamera_width = 1024;
		mcqueen_game_commons.cCamera_height = 600;
		
		// Centre point used to place the loading bar: 1024 / 2 = 512 and 600 / 2 = 300.
		mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width  / 2; 
		mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height / 2;
	
		this.mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);
		// The bounds match the camera's own rectangle. With bounds enabled, the ZoomCamera view is
		// kept inside the area from 0 to 1024 across and 0 to 600 down.
		this.mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
		this.mCamera.setBoundsEnabled(true);
		
		// Landscape, full-screen engine with both music and sound enabled. MusicFactory in
		// load_scene and SoundFactory in load_sounds need these.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	
	// onLoadResources() is being called first then onLoadScene()//
	@Override
	public void onLoadResources()
	{				
		// The engine and this activity are published through static fields before anything else
		// loads, so shared helpers and mcqueen_designer_init_lev2 can reach them. onDestroy later
		// compares DRActivity with this instance.
		mcqueen_game_commons.gEngine = this.mEngine; 
		mcqueen_game_commons.gActivity = this; 
		mcqueen_designer_init_lev2.DRActivity = this;
		// The loading background goes at the atlas origin. The progress bar and text regions
		// follow in the same Loading_textureatlas at y 641 and y 740, and that atlas is then
		// loaded once for all three.
		mcqueen_game_commons.Loading_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this, Designer_path + "background2.jpg",0,0);		
		// The bar is placed 50 px left of and 70 px above the centre. With the centre at 512, 300,
		// that puts it at x 462, y 230.
		mcqueen_game_commons.Loading_progress_bar = new mcqueen_loading_progressbar((mcqueen_game_commons.screen_center_point_X - 50), (mcqueen_game_commons.screen_center_point_Y -70), 
																					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Loading_textureatlas,Loading_path + "loading_progress_green.png",0,641,1,1,this), this, 1, mEngine, 100, 100, 1, 1,false);		
		mcqueen_game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this, Loading_path + "loading_text_green.png",0,740);		
		this.mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);		
	}

	/**
	 * Returns the loading scene at once and starts the heavy loading in the background. The race
	 * scene is set on the engine only after that work completes.
	 */
	@Override
	public Scene onLoadScene()
	{			
		// DISPLAY FPS
		this.mEngine.registerUpdateHandler(new FPSLogger());					
			
		loadscene = new Scene(1);
									
		// Both scenes are handed to mcqueen_designer_init_lev2, Loading_Scene and Game_Scene, so
		// code there can refer to either one.
		mcqueen_designer_init_lev2.Loading_Scene = loadscene;
		mcqueen_designer_init_lev2.Game_Scene = ReloadDesignerScene;
		
		// Background clearing is off for the loading scene. The full-screen lbackground sprite
		// covers the view instead.
		this.loadscene.setBackgroundEnabled(false);
		mcqueen_game_commons.Loading_background.setTextureRegionBufferManaged(false);
				
		// initialise loding background screen //
		lbackground = new Sprite (0, 0, mcqueen_game_commons.Loading_background) 
	    {
			// Turns on textures, texture coordinates and dithering in the GL state before the
			// sprite's first draw.
			@Override
	        protected void onInitDraw(final GL10 pGL)	        {
	            super.onInitDraw(pGL);
	            GLHelper.enableTextures(pGL);
	            GLHelper.enableTexCoordArray(pGL);
	            GLHelper.enableDither(pGL);
	        }
	    };
	    // SCALE BACKGROUND SPRITE TO FULL SCREEN RESOLUTION
	    lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(lbackground));
	    // Each shared sprite is detached before it is attached, so it ends up with this scene as
	    // its only parent even if an earlier scene held it.
	    lbackground.detachSelf();	    
	    loadscene.attachChild(lbackground);	
	    // The loading text sits 102 px below the bar's top-left corner. With the bar at y 230, the
	    // text is drawn at y 332.
	    loadscene.attachChild(new Sprite (mcqueen_game_commons.Loading_progress_bar.getX(), mcqueen_game_commons.Loading_progress_bar.getY() + 102, mcqueen_game_commons.Loading_text));	    
	    mcqueen_game_commons.Loading_progress_bar.detachSelf();	    
	    // The progress bar is attached last, so it is the topmost child of the loading scene.
	    // unload_loadingscene detaches it again when loading finishes.
	    loadscene.attachChild(mcqueen_game_commons.Loading_progress_bar);	   
		
			    mcqueen_IAsyncCallback c = new mcqueen_IAsyncCallback()
				{		
						// 1. The workToDo will be called on a background thread
						public void workToDo()
						{	
							// All texture, sound and sprite creation for the race runs here, off
							// the UI thread. It reads track_raceTrack_MapLine at indexes 0, 1 and
							// 2, so the track must already hold at least three lines.
							load_resources();							
						}
						// 2. This callback will be executed on UIThread and is used to update the UI
						public void onComplete() 
						{ 		
							// The order matters. The progress bar removal is queued first. The
							// race scene is then populated and its update handler registered. Only
							// after that does the engine switch to ReloadDesignerScene, so the
							// switch happens once every sprite is attached.
							unload_loadingscene();							
							load_scene();
							mEngine.setScene(ReloadDesignerScene);
						}
				};	
		new mcqueen_AsyncTaskLoader().execute(c);	
					
		return loadscene;
	}
	
	@Override
	public void onLoadComplete()
	{}	
	
	 /**
	  * Pauses the background music, the engine sound and the police chase loop if it is playing. A
	  * NullPointerException, for example while loading is still running and mMusic is null, is
	  * swallowed, and the pauses after the failing call are skipped.
	  */
	 @Override
	    public void onPause() {    		
	        Log.d(mcqueen_game_commons.cTag,"********* ON PAUSE!!!! ***************");
	        super.onPause();
	        try {	        	
				 mMusic.pause();
				 mcqueen_designer_init_lev2.mc_queen_engine_sound.pause();				 
				 
				 if (mcqueen_designer_init_lev2.police_chase_sound != null) {
					 if (mcqueen_designer_init_lev2.police_chase_sound.isPlaying()) {
						 mcqueen_designer_init_lev2.police_chase_sound.pause();
					 }
				 }
	        } catch (NullPointerException e) {	        	
			}  
	    }
	 
	 /**
	  * Every sound is null-checked here. The police chase loop restarts only when isPoliceEnabled
	  * is true, so a race paused before the chase began does not resume that sound.
	  */
	 @Override
	    public void onResume() {  	    
		Log.d(mcqueen_game_commons.cTag,"********* ON RESUME!!!! ***************");	       
	        super.onResume();
	        	                	        
	        try {	 		 
				 if (mMusic != null)
					 mMusic.resume();
				 
				 if (mcqueen_designer_init_lev2.mc_queen_engine_sound != null)
				 	mcqueen_designer_init_lev2.mc_queen_engine_sound.resume();			 
				 
				 if (mcqueen_designer_init_lev2.police_chase_sound != null) {
					 if (mcqueen_designer_init_lev2.isPoliceEnabled)
						 mcqueen_designer_init_lev2.police_chase_sound.start();
				 }
	        } catch (NullPointerException e) {	        	
			}  
	        
	    }
	 
	    @Override
	    public void onDestroy() {          
	    	super.onDestroy();	    
	    	// The music is released and the field cleared. An IllegalStateException from release
	    	// is ignored, but mMusic then keeps its value because the null assignment is skipped.
	    	try {
				 if (mMusic != null)
					 mMusic.release();
				 mMusic  =null;
	        } catch (IllegalStateException e) {
			}  	    		    
	    	// The shared media players are released only when
	    	// mcqueen_designer_init_lev2.DRActivity still refers to this instance. If another
	    	// instance has since set DRActivity, its sounds are left alone.
	    	if (mcqueen_designer_init_lev2.DRActivity == this) release_all_sounds();
		
	    	Log.d("+++ON DESTROY","+++ON DESTROY");
	    }
	    
		
		private void unload_loadingscene(){
			
			// The detach is queued on the engine's update thread, where the scene graph is walked
			// each frame, instead of running directly in the UI-thread callback.
			this.runOnUpdateThread(new Runnable() {
		        public void run(){	        		        			
		        	mcqueen_game_commons.Loading_progress_bar.detachSelf();
		        }           
			});
		}
		
		// DEFAULT DESIGNER RESOURCES
		protected void load_resources(){			

						
			// RANDOM NUMBER GENERATOR
			rand = new Random();
			
			// STATUS AREA
			mcqueen_game_commons.loadStatusArea(mEngine);
					
		    // Designer Background
			Designer_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_designer_init_lev2.Designer_Background_textureatlas, this,Designer_path + "background2.jpg", 0, 0);
	
			// LOAD AUDIO TRACKS
			load_sounds();
				
			// Designer Sheet INFO
			// MAX = 1024*1024

			this.mEngine.getTextureManager().loadTextures(											
														   mcqueen_designer_init_lev2.Designer_Background_textureatlas,
														   mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
														   mcqueen_designer_init_lev2.Designer_Cars_textureatlas,
														   mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,
														   mcqueen_designer_init_lev2.Designer_Buttons2_textureatlas,
														   mcqueen_designer_init_lev2.Designer_Animations_textureatlas1,
														   mcqueen_designer_init_lev2.Designer_Animations_textureatlas2,														   
														   mcqueen_designer_init_lev2.Designer_Animations_textureatlas3,
														   mcqueen_designer_init_lev2.Designer_Track_textureatlas,
														   mcqueen_designer_init_lev2.Designer_indicators_textureatlas,														   
														   mcqueen_designer_init_lev2.Designer_Numbers_textureatlas3
														   );

			this.mEngine.getTextureManager().reloadTextures();	
			
				// DUMMY TO SOLVE ERROR
				lastLine = new Line(0.0f, 0.0f,0.0f, 0.0f);	
			
				ReloadDesignerScene.setBackgroundEnabled(false);
			
				// initialise background screen //
			    mbackground = new Sprite (0, 0, Designer_background) {
					         @Override
				        protected void onInitDraw(final GL10 pGL)	        {
				            super.onInitDraw(pGL);
				            GLHelper.enableTextures(pGL);
				            GLHelper.enableTexCoordArray(pGL);
				            GLHelper.enableDither(pGL);
				        }
				    };		    
					// Z index 0 keeps the background below the buttons, which use 22, once
					// load_scene calls sortChildren.
					mbackground.setZIndex(0);
				    // SCALE BACKGROUND SPRITE TO FULL SCREEN RESOLUTION
				    mbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(mbackground));				    
				    // Pauses the loading worker thread for 300 ms. The UI thread is not blocked,
				    // because load_resources runs on the background thread.
				    try {
						Thread.sleep(300);
					} catch (InterruptedException e) {						
						e.printStackTrace();
					}

				 // ENABLE  VIBRATION
				mcqueen_designer_init_lev2.vibration = (Vibrator)(this.getSystemService (Context.VIBRATOR_SERVICE)) ;
				// The vibrator is stored statically for the collision handler. That handler
				// vibrates for 300 ms on a warning and for 600 ms on a fatal crash or an arrest.
				this.mEngine.enableVibrator(this);								
				
				 // map marker
			    waypoint_point_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas, Designer_path +  "points.png", 491, 0, 1, 1, this);				
			    signal_slow_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas, Designer_path +  "slow.png", 506, 0, 1, 1, this);
			    signal_stop_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas, Designer_path +  "terrain/tlight0.png", 596, 0, 3, 1, this);			    
			    waypoint_start0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas, Designer_path + "start1.png", 687, 0, 1, 1, this);			    			    
			    waypoint_police0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas, Designer_path + "police0.png", 361, 201, 1, 1, this);
			    waypoint_police0_collbox_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas, Designer_path + "police0_collbox.png", 510, 201, 1, 1, this);
			    startlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas, Designer_path + "start_light.png", 151, 151, 1, 4, this);
			    highlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas3, Designer_path + "button_marker.png", 0, 0, 3, 3, this);
			    highlight_texture_big = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas3, Designer_path + "button_marker_big.png", 301, 0, 3, 3, this);			    
			    			    			    
			    // explosion an all participants			    
				mcqueen_designer_init_lev2.mcqueen_explosion = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 543, 5,  4, this),1.0f,this,mcqueen_game_commons.gEngine,350,280,5,4,45 , 0,false,2,4);
				// Each explosion part is built from the same asset, but each line makes its own
				// loadToSpriteMapTiledTextureRegion call. All explosions stay hidden until the
				// fifth crash positions and animates them.
				mcqueen_designer_init_lev2.opponent1_explosion = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 543, 5,  4, this),1.0f,this,mcqueen_game_commons.gEngine,350,280,5,4,45 , 0,false,2,5);
				mcqueen_designer_init_lev2.opponent2_explosion = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 543, 5,  4, this),1.0f,this,mcqueen_game_commons.gEngine,350,280,5,4,45 , 0,false,2,6);
				mcqueen_designer_init_lev2.opponent3_explosion = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 543, 5,  4, this),1.0f,this,mcqueen_game_commons.gEngine,350,280,5,4,45 , 0,false,2,6);
				mcqueen_designer_init_lev2.opponent4_explosion = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 543, 5,  4, this),1.0f,this,mcqueen_game_commons.gEngine,350,280,5,4,45 , 0,false,2,6);
				mcqueen_designer_init_lev2.opponent5_explosion = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 543, 5,  4, this),1.0f,this,mcqueen_game_commons.gEngine,350,280,5,4,45 , 0,false,2,6);
			    
				// initialise Speed Button
				mcqueen_designer_init_lev2.speed_button = new mcqueen_ButtonSprite_Speed(7, 479, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,Designer_path + "speed_button2.png",0,0,1,3,this), this);				
				// The speed and brake buttons sit at the bottom corners, x 7 and x 901, both at y
				// 479. Z index 22 keeps them above the background once the scene is sorted.
				mcqueen_designer_init_lev2.speed_button.setZIndex(22);				
				// initialise Brake Button
				mcqueen_designer_init_lev2.brake_button = new mcqueen_ButtonSprite_Brake(901, 479, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,Designer_path + "brake_button2.png",110,0,1,3,this), this);
				mcqueen_designer_init_lev2.brake_button.setZIndex(22);

				// initilize engine start button
				mcqueen_designer_init_lev2.start_engine_designer_button = new mcqueen_ButtonSprite_Generic(1,355,520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,Designer_path + "engine_start.png",220,0,1,3,this), this, this);
				// The generic buttons carry the ids 1, 2, 9 and 10 as their first argument. They
				// sit in a row at y 520, at x 355, 441, 541 and 627.
				mcqueen_designer_init_lev2.start_engine_designer_button.setZIndex(22);
				// initialise START RACE button
				mcqueen_designer_init_lev2.race_designer_button = new mcqueen_ButtonSprite_Generic(2,441,520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,Designer_path + "race_start.png",289,0,1,3,this), this, this);
				mcqueen_designer_init_lev2.race_designer_button.setZIndex(22);
				
				
				// initialise RELOAD button
				mcqueen_designer_init_lev2.reload_designer_button =  new mcqueen_ButtonSprite_Generic(9,541,520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,Designer_path + "reload_button.png",359,0,1,3,this), this, this);
				mcqueen_designer_init_lev2.reload_designer_button.setZIndex(22);
				// initilize exit button
				mcqueen_designer_init_lev2.exit_designer_button = new mcqueen_ButtonSprite_Generic(10,627,520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,Designer_path + "quit_button.png",429,0,1,3,this), this, this);
				mcqueen_designer_init_lev2.exit_designer_button.setZIndex(22);
				
			    // initialise BOTTOM BAR
				mcqueen_designer_init_lev2.bottomBar = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),20,331,498,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons2_textureatlas,Designer_path + "bottom_bar.png",0,0,1,1,this),1.0f,this,mcqueen_game_commons.gEngine,392,102,1,1,70 , 1,true,0,0);
			    //initialise Left BAR
				mcqueen_designer_init_lev2.leftBar = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),20,0,435,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons2_textureatlas,Designer_path + "left_bar.png",400,0,1,1,this),1.0f,this,mcqueen_game_commons.gEngine,158,166,1,1,70 , 1,true,0,0);
				// initialise Right BAR
				mcqueen_designer_init_lev2.rightBar = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),20,864,435,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons2_textureatlas,Designer_path + "right_bar.png",560,0,1,1,this),1.0f,this,mcqueen_game_commons.gEngine,160,166,1,1,70 , 1,true,0,0);						
				
				// button sprite for button highlighting
				mcqueen_designer_init_lev2.button_highlight1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),21,340,504,highlight_texture,1.0f,this,mcqueen_game_commons.gEngine,300,300,3,3 , 70,1,true,2,3);
				// The two small highlights share highlight_texture and start at the same spot, x
				// 340, y 504. The big left and right highlights sit near the screen edges, at x
				// -13 and x 881.
				mcqueen_designer_init_lev2.button_highlight2 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),21,340,504,highlight_texture,1.0f,this,mcqueen_game_commons.gEngine,300,300,3,3 , 70,1,true,2,3);
		        
		        mcqueen_designer_init_lev2.button_highlight_big_L = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),21,-13,459,highlight_texture_big,1.0f,this,mcqueen_game_commons.gEngine,300,300,3,3 , 70,1,true,2,3);
		        mcqueen_designer_init_lev2.button_highlight_big_R = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),21,881,459,highlight_texture_big,1.0f,this,mcqueen_game_commons.gEngine,300,300,3,3 , 70,1,true,2,3);
		        
		        // Lap Numbers
				mcqueen_designer_init_lev2.lap_number_mcqueen = 0;
				// Lap counters, speed multipliers and race flags are static fields, so they are
				// reset on every load. Without this, a reloaded level would start with the
				// previous race's laps, speeds and police state.
				mcqueen_designer_init_lev2.lap_number_opponent1 = 0;		
				mcqueen_designer_init_lev2.lap_number_opponent2 = 0;
				mcqueen_designer_init_lev2.lap_number_opponent3 = 0;
				mcqueen_designer_init_lev2.lap_number_opponent4 = 0;
				mcqueen_designer_init_lev2.lap_number_opponent5 = 0;				
				mcqueen_designer_init_lev2.lap_number_police = 0;				
				
				// Speed Increments -- Initial is = 1.0f
				mcqueen_designer_AI.opponent1_speed_inc = 1.0f;
				// 1.0 is the starting multiplier for every car. The police check later compares
				// mcqueen_speed_inc against MAX_SPEED_MCQUEEN - 2.0.
				mcqueen_designer_AI.opponent2_speed_inc = 1.0f;		
				mcqueen_designer_AI.opponent3_speed_inc = 1.0f;
				mcqueen_designer_AI.opponent4_speed_inc = 1.0f;
				mcqueen_designer_AI.opponent5_speed_inc = 1.0f;
				mcqueen_designer_init_lev2.mcqueen_speed_inc = 1.0f;		
				mcqueen_designer_AI.police_speed_inc = 1.0f;	
				
				// RESET RACE STATE FLAGS
				mcqueen_designer_init_lev2.isRaceEnabled = false;					
				mcqueen_designer_init_lev2.isCollisionEnabled = false;					
				mcqueen_designer_init_lev2.isPoliceEnabled = false;
				mcqueen_designer_init_lev2.IS_MCQUEEN_BOOSTER = false;
				// Warning and collision counters restart at 0. The collision handler counts
				// crashes up to 5 and counts police warnings while the count is at most 2.
				mcqueen_designer_init_lev2.IS_MCQUEEN_DRIFT_WARNED = 0;
				mcqueen_designer_init_lev2.IS_MCQUEEN_COLLISIONED = 0;
				mcqueen_designer_init_lev2.IS_MCQUEEN_POLICE_WARNED = 0;
				
				// DETERMINE MAP LINE DRAWING DIRECTION
				boolean is_drawing_left = true;
				
				if(mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1() > mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getX2()){ 
					is_drawing_left = true;				
				} else if (mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1() <= mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getX2()){				
					is_drawing_left = false;									
				}				
				
				// FIRST LINE
				firstLine = mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(0);
				
				if(is_drawing_left){				
					
					tStart = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),13,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1() - 30,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getY1() - 190,waypoint_start0_texture,1.0f,this,mcqueen_game_commons.gEngine,150,150,1,1,100 ,5000,true,0,0);				
					tStart.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getY1(),180,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getX2(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getY2()));
				
				} else {
					
					tStart = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),13,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1() - 90,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getY1() - 190,waypoint_start0_texture,1.0f,this,mcqueen_game_commons.gEngine,150,150,1,1,100 ,5000,true,0,0);				
					tStart.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getY1(),0,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getX2(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getY2()));
					
				}	
				
				// MIDDLE LINE
				Line middle_raceTrack = mcqueen_designer_init_lev2.track_raceTrack_MapLine.get((mcqueen_designer_init_lev2.track_raceTrack_MapLine.size() - 1)/2);
				// The police station sits on the middle track line, index (size - 1) / 2 with
				// integer division: 10 lines give index 4 and 11 lines give 5. The marker is
				// shifted 75 px up and left from that line's start.
				tPolice = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),12,middle_raceTrack.getX1() - 75,middle_raceTrack.getY1() - 75,waypoint_police0_texture,1.0f,this,mcqueen_game_commons.gEngine,150,150,1,1,100 ,5000,true,0,0);				
				
				// INIT POLICE STATION COLLISION AREA
				mcqueen_designer_init_lev2.collBox_policeStation = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),20,middle_raceTrack.getX1() - 50,middle_raceTrack.getY1() - 30,
						waypoint_police0_collbox_texture,1.0f,this,mcqueen_game_commons.gEngine,105,105,1,1,100 ,5000,true,0,0);		
				// The box stays invisible but is still attached, and the update handler tests it
				// with collidesWith as the station's collision area.
				mcqueen_designer_init_lev2.collBox_policeStation.setVisible(false);
			
				mcqueen_designer_init_lev2.tStartLight.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getY1(),270,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getX2(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getY2()));
				mcqueen_designer_init_lev2.tStartLight.oThis_object_animate_now = false;

				// All six explosions start hidden. Only the fifth crash in the update handler
				// makes them visible.
				mcqueen_designer_init_lev2.mcqueen_explosion.setVisible(false);
				mcqueen_designer_init_lev2.opponent1_explosion.setVisible(false);
				mcqueen_designer_init_lev2.opponent2_explosion.setVisible(false);
				mcqueen_designer_init_lev2.opponent3_explosion.setVisible(false);
				mcqueen_designer_init_lev2.opponent4_explosion.setVisible(false);
				mcqueen_designer_init_lev2.opponent5_explosion.setVisible(false);
				
				// CREATE LAP SPRITES
				mcqueen_designer_init_lev2.create_meters_banners(this);
				
				// LOAD LAP NUMBERS
				mcqueen_designer_init_lev2.load_lap_numbers();
				
				// The cars and track elements are created through the left or right variant that
				// matches the direction found above.
				if(is_drawing_left){
					
					Log.d("DIRECTION DRAW","DIRECTION DRAW : CODE LEFT");
	
					mcqueen_designer_init_lev2.create_mcqueen_left(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent1_left(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent2_left(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent3_left(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent4_left(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent5_left(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
		
					// The police car is created on the same middle line, index (size - 1) / 2,
					// that the police station uses.
					mcqueen_designer_init_lev2.create_police_left(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get((mcqueen_designer_init_lev2.track_raceTrack_MapLine.size() - 1)/2));
					
					// CREATE TRACK ELEMENTS ALONG THE WAY
					mcqueen_designer_init_lev2.create_track_elements_left(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);				
				
					mcqueen_designer_init_lev2.tStartLight = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),17,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1() - 134,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getY1() - 88,startlight_texture,1.0f,this,mcqueen_game_commons.gEngine,210,240,1,4,1000 ,0,false,2,1);
					mcqueen_designer_init_lev2.tStartLight.oThis_object_animate_now = false;
					mcqueen_designer_init_lev2.tStartLight.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getY1(),270,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getX2(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getY2()));					
					
				} else {
					
					Log.d("DIRECTION DRAW","DIRECTION DRAW : CODE RIGHT");
					
					mcqueen_designer_init_lev2.create_mcqueen_right(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent1_right(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent2_right(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent3_right(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent4_right(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
					mcqueen_designer_init_lev2.create_opponent5_right(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
				
					mcqueen_designer_init_lev2.create_police_right(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get((mcqueen_designer_init_lev2.track_raceTrack_MapLine.size() - 1)/2));				
					mcqueen_designer_init_lev2.create_track_elements_right(mcqueen_designer_init_lev2.track_raceTrack_MapLine,this);
				
					mcqueen_designer_init_lev2.tStartLight = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),17,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1() - 70,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getY1() - 88,startlight_texture,1.0f,this,mcqueen_game_commons.gEngine,210,240,1,4,1000 ,0,false,2,1);
					mcqueen_designer_init_lev2.tStartLight.oThis_object_animate_now = false;
					mcqueen_designer_init_lev2.tStartLight.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getX1(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(1).getY1(),270,mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getX2(),mcqueen_designer_init_lev2.track_raceTrack_MapLine.get(2).getY2()));					
					
				}			
				
				// These arrays drive the update handler. The mcqueen array is tested against the
				// opponent array first, against the station box before the chase, and against the
				// police car after the chase begins.
				mcqueen_designer_init_lev2.RaceCars_collisionSprites = new Shape[] { 
				mcqueen_designer_init_lev2.collBox_opponent1,mcqueen_designer_init_lev2.collBox_opponent2,mcqueen_designer_init_lev2.collBox_opponent3,
				mcqueen_designer_init_lev2.collBox_opponent4,mcqueen_designer_init_lev2.collBox_opponent5};
				
				mcqueen_designer_init_lev2.Mcqueen_collisionSprites = new Shape[] {mcqueen_designer_init_lev2.collBox_mcqueen};
			
				// The station array holds only collBox_policeStation, and the police car array
				// holds only police. Each is tested in a different phase of the chase.
				mcqueen_designer_init_lev2.Police_collisionSprites = new Shape[] {mcqueen_designer_init_lev2.collBox_policeStation};
				
				mcqueen_designer_init_lev2.PoliceCar_collisionSprites = new Shape[] {mcqueen_designer_init_lev2.police};
				
				// Button actions are re-enabled only as the last step, after every part of the
				// scene exists.
				mcqueen_designer_init_lev2.button_action_disabled = false;
				
	}
		
	/**
	 * Runs on the UI thread from onComplete. It moves the prepared parts into ReloadDesignerScene,
	 * starts the engine part with bStartEngine, shows the cars, starts the background music,
	 * enables touch handling and registers the per-frame collision handler.
	 */
	protected void load_scene()			
	{			
		// ATTACH track elements (signs) + Atrezzo
		for (final mcqueen_designer_animated_part curr_Icon: mcqueen_designer_init_lev2.raceTrack_SignsOnTrack) {
			// Icons are detached first so each one ends up with the race scene as its only parent.
			curr_Icon.detachSelf();
			ReloadDesignerScene.attachChild(curr_Icon);
	    }
		for (final mcqueen_designer_animated_part curr_Icon: mcqueen_designer_init_lev2.raceTrack_AtrezzoOnTrack) {
			curr_Icon.detachSelf();
			ReloadDesignerScene.attachChild(curr_Icon);
	    }		
	    
		// Attach Static BG Image
	    mbackground.detachSelf();
	    ReloadDesignerScene.attachChild(mbackground);
	    
	    // attach status
	    mcqueen_game_commons.cStatus.detachSelf();
	    // cStatus is prepared by mcqueen_game_commons.loadStatusArea in load_resources and moved
	    // into this scene here.
	    ReloadDesignerScene.attachChild(mcqueen_game_commons.cStatus);
	    
		// START MARKER SPRITE
	    tStart.detachSelf();
	    ReloadDesignerScene.attachChild(tStart);

		// POLICE STATION SPRITE
	    tPolice.detachSelf();
	    ReloadDesignerScene.attachChild(tPolice);
	    
	    // attach POLICE STATION COLLISION AREA
	    mcqueen_designer_init_lev2.collBox_policeStation.detachSelf();
	    ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.collBox_policeStation);
				    
	    // START LIGHT
	    mcqueen_designer_init_lev2.tStartLight.detachSelf();
	    ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.tStartLight);
	    
	    // mcqueen Explosion Sprite
	    mcqueen_designer_init_lev2.mcqueen_explosion.detachSelf();
		ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.mcqueen_explosion);		
	    // OPP1 Explosion Sprite
	    mcqueen_designer_init_lev2.opponent1_explosion.detachSelf();
		ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.opponent1_explosion);		
	    // OPP2 Explosion Sprite
	    mcqueen_designer_init_lev2.opponent2_explosion.detachSelf();
		ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.opponent2_explosion);		
	    // OPP3 Explosion Sprite
	    mcqueen_designer_init_lev2.opponent3_explosion.detachSelf();
		ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.opponent3_explosion);		
	    // OPP4 Explosion Sprite
	    mcqueen_designer_init_lev2.opponent4_explosion.detachSelf();
		ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.opponent4_explosion);
	    // OPP5 Explosion Sprite
	    mcqueen_designer_init_lev2.opponent5_explosion.detachSelf();
		ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.opponent5_explosion);
		
		// button bottom sprite
		
		mcqueen_designer_init_lev2.bottomBar.detachSelf();
		ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.bottomBar);
		
		// button left sprite
		
				mcqueen_designer_init_lev2.leftBar.detachSelf();
				ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.leftBar);
				
				// button right sprite
				
				mcqueen_designer_init_lev2.rightBar.detachSelf();
				ReloadDesignerScene.attachChild(mcqueen_designer_init_lev2.rightBar);
	    
	    mcqueen_designer_init_lev2.bStartEngine(true,this);	    
	    				
		// SHOW ALL CARS
	    mcqueen_designer_init_lev2.mcqueen.setVisible(true);
	    // The cars become visible only now, after the scene is populated. The explosions remain
	    // hidden.
	    mcqueen_designer_init_lev2.opponent1.setVisible(true);
	    mcqueen_designer_init_lev2.opponent2.setVisible(true);
	    mcqueen_designer_init_lev2.opponent3.setVisible(true);
	    mcqueen_designer_init_lev2.opponent4.setVisible(true);
	    mcqueen_designer_init_lev2.opponent5.setVisible(true);
		
			
				// The base path must be set before createMusicFromAsset runs, so the file resolves
				// to music/designer_background.ogg.
				MusicFactory.setAssetBasePath("music/");
			
				try {
					// If the asset fails to load, the error is logged and mMusic keeps its
					// previous value. A null value makes the toggle below do nothing.
					mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "designer_background.ogg");
					mMusic.setLooping(true);
				} catch (final IOException e) {
					Debug.e("Error", e);
				}	
				
				// MUSIC TOGGLE
				
				try {
				// The toggle stops and releases music that is already playing, and otherwise
				// starts it. A freshly created track is not playing yet, so on a normal load this
				// starts the loop. An IllegalStateException from the player is ignored.
				if (mMusic != null && mMusic.isPlaying()) {
					mMusic.stop();					
					mMusic.release();
				} else if (mMusic != null) {	
						mMusic.play(); 
				}
				} catch (IllegalStateException e) {
				}
											
				// ENABLE SCROLL DETECTION
				ReloadDesignerScene.setOnAreaTouchTraversalFrontToBack();
				// Area touches are delivered front to back. Touch area binding keeps a pressed
				// area receiving move and up events after the finger slides off it.
				mScrollDetector = new SurfaceScrollDetector(this);
				mScrollDetector.setEnabled(true);
				ReloadDesignerScene.setOnSceneTouchListener(this);
				ReloadDesignerScene.setTouchAreaBindingEnabled(true);
				
				// Sorting by z index makes the buttons (22) draw above the background (0)
				// regardless of the order in which they were attached.
				ReloadDesignerScene.sortChildren();

	// Registered on the race scene, so it runs on every engine update of that scene. All collision
	// logic is skipped until both isRaceEnabled and isCollisionEnabled are true.
	ReloadDesignerScene.registerUpdateHandler(new IUpdateHandler() {
		@Override
		public void reset() {

		}

				public void onUpdate(float pSecondsElapsed) {	
					
						/*
						 *  CHECK FOR ALL COLLISIONS
						 */
				if (mcqueen_designer_init_lev2.isRaceEnabled && mcqueen_designer_init_lev2.isCollisionEnabled) {
						
					// Mcqueen_collisionSprites holds a single shape, so this outer loop runs once
					// per update.
					for (Shape spriteA : mcqueen_designer_init_lev2.Mcqueen_collisionSprites) {
						
						// RACE COLLISIONS
						for (Shape spriteB : mcqueen_designer_init_lev2.RaceCars_collisionSprites) {
							  // Every update that finds an overlap counts once, because the branch
							  // ends with a return. Five updates with an overlap, consecutive or
							  // not, bring the count to 5.
							  if (spriteA.collidesWith(spriteB)) {								  
								  
								  mcqueen_designer_init_lev2.IS_MCQUEEN_COLLISIONED++;
								  
								  // vibrate	
								  mcqueen_designer_init_lev2.vibration.vibrate(300);
								  
								  // The crash warning is shown on every hit. It is hidden again
								  // only on the fatal fifth hit.
								  mcqueen_designer_init_lev2.speedHighCrashWarning.setVisible(true);
								  
								  // Counts 1 to 4 only play crash_alert. At 5, every explosion is
								  // placed on its car, the crash and lose sounds play, the race is
								  // stopped and the interstitial is shown if it has loaded.
								  if (mcqueen_designer_init_lev2.IS_MCQUEEN_COLLISIONED >= 5) {
								  
									  // ENABLE EXPLOSION ANIMATION
									  mcqueen_designer_init_lev2.opponent1_explosion.setRotation(mcqueen_designer_init_lev2.opponent1.getRotation());
									  // Top-left = smoke point minus half the explosion size, so
									  // the explosion is centred on the smoke. For example, a
									  // sprite 200 px wide at smoke x 400 is placed at x 300.
									  mcqueen_designer_init_lev2.opponent1_explosion.setPosition(mcqueen_designer_init_lev2.smoke_opponent1.getX() - (mcqueen_designer_init_lev2.opponent1_explosion.getWidth() * 0.5f),
											  mcqueen_designer_init_lev2.smoke_opponent1.getY() - (mcqueen_designer_init_lev2.opponent1_explosion.getHeight() * 0.5f) );
									  mcqueen_designer_init_lev2.opponent1_explosion.setVisible(true);
									  mcqueen_designer_init_lev2.opponent1_explosion.oThis_object_animate_now = true;
									  
									  // ENABLE EXPLOSION ANIMATION
									  mcqueen_designer_init_lev2.opponent2_explosion.setRotation(mcqueen_designer_init_lev2.opponent2.getRotation());
									  mcqueen_designer_init_lev2.opponent2_explosion.setPosition(mcqueen_designer_init_lev2.smoke_opponent2.getX() - (mcqueen_designer_init_lev2.opponent2_explosion.getWidth() * 0.5f),
											  mcqueen_designer_init_lev2.smoke_opponent2.getY() - (mcqueen_designer_init_lev2.opponent2_explosion.getHeight() * 0.5f) );
									  mcqueen_designer_init_lev2.opponent2_explosion.setVisible(true);
									  mcqueen_designer_init_lev2.opponent2_explosion.oThis_object_animate_now = true;	
									  
									  // ENABLE EXPLOSION ANIMATION
									  mcqueen_designer_init_lev2.opponent3_explosion.setRotation(mcqueen_designer_init_lev2.opponent3.getRotation());
									  mcqueen_designer_init_lev2.opponent3_explosion.setPosition(mcqueen_designer_init_lev2.smoke_opponent3.getX() - (mcqueen_designer_init_lev2.opponent3_explosion.getWidth() * 0.5f),
											  mcqueen_designer_init_lev2.smoke_opponent3.getY() - (mcqueen_designer_init_lev2.opponent3_explosion.getHeight() * 0.5f) );
									  mcqueen_designer_init_lev2.opponent3_explosion.setVisible(true);
									  mcqueen_designer_init_lev2.opponent3_explosion.oThis_object_animate_now = true;	
											  
									  // ENABLE EXPLOSION ANIMATION
									  mcqueen_designer_init_lev2.opponent4_explosion.setRotation(mcqueen_designer_init_lev2.opponent4.getRotation());
									  mcqueen_designer_init_lev2.opponent4_explosion.setPosition(mcqueen_designer_init_lev2.smoke_opponent4.getX() - (mcqueen_designer_init_lev2.opponent4_explosion.getWidth() * 0.5f),
											  mcqueen_designer_init_lev2.smoke_opponent4.getY() - (mcqueen_designer_init_lev2.opponent4_explosion.getHeight() * 0.5f) );
									  mcqueen_designer_init_lev2.opponent4_explosion.setVisible(true);
									  mcqueen_designer_init_lev2.opponent4_explosion.oThis_object_animate_now = true;	
											  
									  // ENABLE EXPLOSION ANIMATION
									  mcqueen_designer_init_lev2.opponent5_explosion.setRotation(mcqueen_designer_init_lev2.opponent5.getRotation());
									  mcqueen_designer_init_lev2.opponent5_explosion.setPosition(mcqueen_designer_init_lev2.smoke_opponent5.getX() - (mcqueen_designer_init_lev2.opponent5_explosion.getWidth() * 0.5f),
											  mcqueen_designer_init_lev2.smoke_opponent5.getY() - (mcqueen_designer_init_lev2.opponent5_explosion.getHeight() * 0.5f) );
									  mcqueen_designer_init_lev2.opponent5_explosion.setVisible(true);
									  mcqueen_designer_init_lev2.opponent5_explosion.oThis_object_animate_now = true;	  
									  
									  // ENABLE EXPLOSION ANIMATION
									  mcqueen_designer_init_lev2.mcqueen_explosion.setRotation(mcqueen_designer_init_lev2.mcqueen.getRotation());
									  mcqueen_designer_init_lev2.mcqueen_explosion.setPosition(mcqueen_designer_init_lev2.smoke_mcqueen.getX() - (mcqueen_designer_init_lev2.mcqueen_explosion.getWidth() * 0.5f),
											  mcqueen_designer_init_lev2.smoke_mcqueen.getY() - (mcqueen_designer_init_lev2.mcqueen_explosion.getHeight() * 0.5f) );
									  mcqueen_designer_init_lev2.mcqueen_explosion.setVisible(true);
									  mcqueen_designer_init_lev2.mcqueen_explosion.oThis_object_animate_now = true;						
								  
								  // PLAY CRASH SOUND
								  if (mcqueen_designer_init_lev2.crash != null && !mcqueen_designer_init_lev2.crash.isPlaying()) {mcqueen_designer_init_lev2.crash.start(); }	
								  
								  // PLAY LOSE SOUND
								  if (mcqueen_designer_init_lev2.lose != null && !mcqueen_designer_init_lev2.lose.isPlaying()) {mcqueen_designer_init_lev2.lose.start(); }	
								  
								  // disable speed warning
								  mcqueen_designer_init_lev2.speedHighCrashWarning.setVisible(false);
								  
								  //vibrate
								  mcqueen_designer_init_lev2.vibration.vibrate(600);	
								  
								  // STOP & KILL RACE
								  mcqueen_designer_init_lev2.StopDisable_race();	
								  
								  // Showing the ad touches Android views, so it is posted to the
								  // UI thread. The update handler itself runs on the engine's
								  // update thread.
								  runOnUiThread(new Runnable() {									  
									    public void run() {
									    if (interstitial.isLoaded()) {
									     interstitial.show();
									    }}});
								  } else {	
									  // PLAY ALERT SOUND
								  if (mcqueen_designer_init_lev2.crash_alert != null && !mcqueen_designer_init_lev2.crash_alert.isPlaying()) {mcqueen_designer_init_lev2.crash_alert.start(); }									  
								  }
								  
								  // one collision per tick is enough
								  return;
							  }
						}					
						
						// Before the chase starts, overlapping the station box at high speed
						// raises the warning level. Once isPoliceEnabled is true, the else branch
						// below instead checks whether the police car has caught mcqueen.
						if (!mcqueen_designer_init_lev2.isPoliceEnabled) {
						for (Shape spriteC : mcqueen_designer_init_lev2.Police_collisionSprites) { 					
						// Only speeds within 2.0 of MAX_SPEED_MCQUEEN count. With a maximum of
						// 10.0, mcqueen_speed_inc must be at least 8.0.
						if (spriteA.collidesWith(spriteC)){ 
							
							// CHECK MCQUEEN SPEED FIRST 		
							if (mcqueen_designer_init_lev2.mcqueen_speed_inc >= mcqueen_designer_init_lev2.MAX_SPEED_MCQUEEN - 2.0f ) {							
							  
							// vibrate	
							 mcqueen_designer_init_lev2.vibration.vibrate(300);
							
							 // play police alert sound
								if (mcqueen_designer_init_lev2.IS_MCQUEEN_POLICE_WARNED <= 2) {									
								// A warning is counted only when the alert sound exists and is not
								// already playing, so a long overlap during one alert adds just
								// one. Warnings are given while the count is 0, 1 and 2. With the
								// count at 3, the next fast pass over the station starts the
								// chase.
								if (mcqueen_designer_init_lev2.police_alert_sound != null && !mcqueen_designer_init_lev2.police_alert_sound.isPlaying()) {mcqueen_designer_init_lev2.police_alert_sound.start();  
								mcqueen_designer_init_lev2.IS_MCQUEEN_POLICE_WARNED++;								
								mcqueen_designer_init_lev2.police_standalone.oThis_object_animate_now = true;								
								}
								} else {		
				 							 
							 // Starting the chase: the police car, its smoke and its collision box
							 // resume updates, the police car becomes visible and the standalone
							 // sprite is hidden, the chase loop starts, and a 1000 ms delay is set
							 // before the car can catch mcqueen.
							 mcqueen_designer_init_lev2.isPoliceEnabled = true;
							 
							 // show all police collision boxes/sprites
				 			mcqueen_designer_init_lev2.police.setIgnoreUpdate(false);
							mcqueen_designer_init_lev2.smoke_police.setIgnoreUpdate(false);
							mcqueen_designer_init_lev2.collBox_police.setIgnoreUpdate(false);
							
				 			// enable potential police start hold																			
							mcqueen_designer_init_lev2.police_particle.setParticlesSpawnEnabled(true);
							mcqueen_designer_init_lev2.police_particle.setVisible(true);
							mcqueen_designer_init_lev2.police_engine_fire_particle.setVisible(false);
							// show all police collision boxes/sprites
							mcqueen_designer_init_lev2.police.setVisible(true);
							mcqueen_designer_init_lev2.police_standalone.setVisible(false);
							mcqueen_designer_init_lev2.police.oThis_object_animate_now = true;							 							 
							mcqueen_designer_init_lev2.police_chase_sound.start();  	
							
							// START COUNTDOWN DELAY FOR POLICE CAR
							mcqueen_designer_AI.police_RUNdelay_cTime = System.currentTimeMillis() + 1000;
								
								}
						  }
						}						
						}
						} else {
							
							// CHECK IF POLICE CAR CAUGHT MCQUEEN							
							if (mcqueen_designer_AI.police_RUNdelay_cTime <= System.currentTimeMillis()) {
							// Checked only once police_RUNdelay_cTime has passed, which is one
							// second after the chase started.
							for (Shape spriteC : mcqueen_designer_init_lev2.PoliceCar_collisionSprites) { 
								if (spriteA.collidesWith(spriteC)){ 
									
									// Alpha is set to 0 before the sprite is shown, so the fade-in
									// starts from fully transparent.
									mcqueen_designer_init_lev2.you_arrest.setAlpha(0);
									mcqueen_designer_init_lev2.you_arrest.setVisible(true);
									// fade in arrest sprite
									mcqueen_designer_init_lev2.you_arrest.fadeIn();
									
									// vibrate	
									mcqueen_designer_init_lev2.vibration.vibrate(600);	
									
									// STOP & KILL RACE
									mcqueen_designer_init_lev2.StopDisable_race();
									
									runOnUiThread(new Runnable() {									  
									    public void run() {
									    if (interstitial.isLoaded()) {
									     interstitial.show();
									    }}});
															                      
									// Unlike the crash path, an arrest plays only the lose sound,
									// after the race has been stopped.
									if (mcqueen_designer_init_lev2.lose != null && !mcqueen_designer_init_lev2.lose.isPlaying()) {mcqueen_designer_init_lev2.lose.start(); }	
									
								} }
									
							}
						}
					
					}
				}
				
				}
				});
		}
	
    @Override
    public void onScroll(ScrollDetector pScrollDetector, 
                         TouchEvent pTouchEvent, 
                         float pDistanceX, 
                         float pDistanceY) 
    {          
    }
    
    /**
     * Returning false reports the touch as not handled at scene level.
     */
    @Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {	  
    	
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout exists once super.onCreate returns, which is why the banner lookup comes
		// after it.
		super.onCreate(savedInstanceState);
		// Load an ad into the AdMob banner view. 
		adView = (AdView) findViewById(R.id.adView);
         // The colour 0x000000 has alpha 0, so it gives a fully transparent background, not opaque
         // black.
         adView.setBackgroundColor(0x000000);
         adView.setAdListener(new AdListener() {
             public void onAdLoaded() {
                 adView.setVisibility(View.VISIBLE);
             }
         });
         
         // The banner request is built once and kept in adRequest. fetchAd builds its own local
         // request for the interstitial.
         adRequest = new AdRequest.Builder().build();
         adView.loadAd(adRequest);
         
         // Create the interstitial.
	    interstitial = new InterstitialAd(this);
		// The ad unit id has to be set before fetchAd, called at the end of onCreate, issues the
		// first interstitial load.
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");	    
		
	// Load ads into Interstitial Ads
   	fetchAd();
   	
	}
	// User Leave Hint
    @Override
    public void onUserLeaveHint() {
    }
    
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
    {
    	// Menu, search, soft-right and back all open the exit dialog. Any other key falls through
    	// to the default handling.
    	if(pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_SEARCH || pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT || pKeyCode == KeyEvent.KEYCODE_BACK ) {            		 
    		
    		showExitDialog();                 
            
            // Returning true consumes the key, so back no longer finishes the activity directly.
            return true;        	
            	 
    	 } else 
    		 return super.onKeyDown(pKeyCode, pEvent);					
    }
    
    public void showExitDialog() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	// The dialog is not cancelable, so only Yes or No closes it. Yes starts the menu activity
    	// and finishes this one, which leads to onDestroy releasing the music and sounds.
    	builder.setMessage(":: Do you wanna go to Main Menu ? ::")
    	      .setCancelable(false)
    	      .setTitle(":: Exit key detected! ::")
    	      .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    	          public void onClick(DialogInterface dialog, int id) {         
    	        	// GO TO MAIN MENU
    	        	  startActivity(new Intent(mcqueen_progressbar_designer_reload_lev2_Activity.this, mcqueen_progressbar_menu_Activity.class));
    	        	  // DESTROY CURRENT ACTIVITY
    	        	  mcqueen_progressbar_designer_reload_lev2_Activity.this.finish();	        	    	            
    	          }
    	      })
    	      .setNegativeButton("No", new DialogInterface.OnClickListener() {
    	          // No only cancels the dialog, and the game continues underneath.
    	          public void onClick(DialogInterface dialog, int id) {
    	               dialog.cancel();
    	          }
    	      });
    	final AlertDialog alert = builder.create();
    	alert.setIcon(R.mipmap.main_exit);
    	// Icons are added in onShow because getButton returns the dialog's buttons only once the
    	// dialog has been created and shown.
    	alert.setOnShowListener(new DialogInterface.OnShowListener() {
    	     @Override
    	     public void onShow(DialogInterface dialogInterface) {
    	          Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
    	          Drawable drawable = getResources().getDrawable(R.mipmap.main_icon_ok);

    	          // The bounds run from half to one and a half times the intrinsic width. This
    	          // keeps the icon's size but shifts it right by half its width: a 48 px icon gets
    	          // left 24 and right 72.
    	          drawable.setBounds((int) (drawable.getIntrinsicWidth()*0.5), 0, (int) (drawable.getIntrinsicWidth()*1.5), drawable.getIntrinsicHeight());
    	          buttonPositive.setCompoundDrawables(drawable, null, null, null);

    	          Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
    	          drawable = getResources().getDrawable(R.mipmap.main_icon_cancel);

    	          drawable.setBounds((int) (drawable.getIntrinsicWidth()*0.5), 0, (int) (drawable.getIntrinsicWidth()*1.5), drawable.getIntrinsicHeight());
    	          buttonNegative.setCompoundDrawables(drawable, null, null, null);
    	     }
    	});

    	alert.show();
    }
    
    /**
     * Uses the same dialog styling as showExitDialog. Yes clears the current sketch so a new track
     * can be drawn.
     */
    public void showNotEnoughLines() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(":: Do you want to try again? ::")
    	      .setCancelable(false)
    	      .setTitle(":: Ooops! threre's not enough lines to build Race Track! ::")
    	      .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    	          public void onClick(DialogInterface dialog, int id) {         
    	        	// CREATE A NEW TASK TO DELETE ALL SKETCH LINES
                    mcqueen_progressbar_designer_reload_lev2_Activity.this.runOnUpdateThread(new Runnable() {
    			        // Runs on the update thread because it detaches entities from the engine's
    			        // current scene.
    			        public void run(){
    			        	
    			        	// RESET ALL VARIABLES
    			    		startX = 0; startY = 0; initialDownX = 0; initialDownY = 0;  lastX = 0; lastY = 0;
    			        	
    			        	// Lines and icons are detached before the lists are emptied, because
    			        	// the lists are this code's only record of what to detach.
    			        	for (mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev2.sketch_MapLine) 					
    							mcqueen_game_commons.gEngine.getScene().detachChild(curr_Line);
    					
    					for (mcqueen_designer_animated_part curr_Icon: mcqueen_designer_init_lev2.sketch_Icons) 
    						mcqueen_game_commons.gEngine.getScene().detachChild(curr_Icon);			
    						
    					// CLEAR ALL ARRAYLISTS
    					mcqueen_designer_init_lev2.sketch_MapLine.removeAll(mcqueen_designer_init_lev2.sketch_MapLine);
    					mcqueen_designer_init_lev2.sketch_MapLine.clear();
    							
    					mcqueen_designer_init_lev2.sketch_Icons.removeAll(mcqueen_designer_init_lev2.sketch_Icons);
    					mcqueen_designer_init_lev2.sketch_Icons.clear();
    			        	        	
    			        	//ENABLE NEW INITIAL LINE
        					enable_map_creation = true;    			    		
    			        }           
    				});
    	          }
    	      })
    	      .setNegativeButton("No", new DialogInterface.OnClickListener() {
    	          public void onClick(DialogInterface dialog, int id) {
    	               dialog.cancel();
    	          }
    	      });
    	final AlertDialog alert = builder.create();
    	alert.setIcon(R.mipmap.main_exit);
    	alert.setOnShowListener(new DialogInterface.OnShowListener() {
    	     @Override
    	     public void onShow(DialogInterface dialogInterface) {
    	          Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
    	          Drawable drawable = getResources().getDrawable(R.mipmap.main_icon_ok);

    	          drawable.setBounds((int) (drawable.getIntrinsicWidth()*0.5), 0, (int) (drawable.getIntrinsicWidth()*1.5), drawable.getIntrinsicHeight());
    	          buttonPositive.setCompoundDrawables(drawable, null, null, null);

    	          Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
    	          drawable = getResources().getDrawable(R.mipmap.main_icon_cancel);

    	          drawable.setBounds((int) (drawable.getIntrinsicWidth()*0.5), 0, (int) (drawable.getIntrinsicWidth()*1.5), drawable.getIntrinsicHeight());
    	          buttonNegative.setCompoundDrawables(drawable, null, null, null);
    	     }
    	});

    	alert.show();
    }
    
/**
 * The Ok handler is empty, so the button only dismisses the dialog.
 */
public void showOfflineDialog() {
    	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage("This version requires internet connection, 1 min demo activated!")
    	      .setCancelable(false)
    	      .setTitle(":: Lite version with ads ::")
    	      .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
    	          public void onClick(DialogInterface dialog, int id) {      
    	          }
    	      });
    	
    	final AlertDialog alert = builder.create();
    	alert.setIcon(R.mipmap.main_exit);    	
    	alert.show();
    }
    
    /**
     * Both checks run on a new thread because ActiveInternetExists opens a network connection,
     * which Android does not allow on the UI thread. The result arrives on the given handler as
     * message 1 (reachable) or 0.
     */
    public void isNetworkAvailable(final Handler handler) {       
        
         final Thread t = new Thread() {
              public void run() {  
            	  // The web request is made only when a mobile or Wi-Fi network is connected or
            	  // connecting.
            	  if (isConnectedtoWIFIOn()){
            		  if (ActiveInternetExists()) { handler.sendEmptyMessage(1); } else {handler.sendEmptyMessage(0);}
            	  } else {
            		  // Without such a network, 0 is sent at once and no request is attempted.
            		  handler.sendEmptyMessage(0);	           
            	  }	                
              }
         };
         t.start();            
    }
    
    // create media players for all designer sounds
    public void load_sounds()
    {        	        	        	
        // Earlier players are released first, so reloading the level does not leave the previous
        // ones holding resources.
        release_all_sounds();
        try {						
				// Every player follows the same pattern: set the asset, call prepareAsync, then
				// set looping. On an IOException the player is released and its field set to null,
				// so null checks elsewhere skip it and the other sounds still load.
				mcqueen_designer_init_lev2.police_alert_sound = new mcqueen_game_mediaplayerEx();
				try {
					mcqueen_designer_init_lev2.police_alert_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_alert.ogg");
					mcqueen_designer_init_lev2.police_alert_sound.prepareAsync();		            
					mcqueen_designer_init_lev2.police_alert_sound.setLooping(false);
				} catch (final IOException e) {
					mcqueen_designer_init_lev2.police_alert_sound.release();
					mcqueen_designer_init_lev2.police_alert_sound = null;
					e.printStackTrace();
				}			              
				
				mcqueen_designer_init_lev2.police_chase_sound = new mcqueen_game_mediaplayerEx();
				try {
					mcqueen_designer_init_lev2.police_chase_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_chase.ogg");
					mcqueen_designer_init_lev2.police_chase_sound.prepareAsync();		            
					// The chase sound loops. onPause pauses it, and onResume starts it again only
					// while the police are enabled.
					mcqueen_designer_init_lev2.police_chase_sound.setLooping(true);
				} catch (final IOException e) {
					mcqueen_designer_init_lev2.police_chase_sound.release();
					mcqueen_designer_init_lev2.police_chase_sound = null;
					e.printStackTrace();
				}		
				
				mcqueen_designer_init_lev2.road_drill_sound = new mcqueen_game_mediaplayerEx();
				try {
					mcqueen_designer_init_lev2.road_drill_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/track_build.ogg");
					mcqueen_designer_init_lev2.road_drill_sound.prepareAsync();		            
					// The track-building sound also loops until it is stopped or released.
					mcqueen_designer_init_lev2.road_drill_sound.setLooping(true);
				} catch (final IOException e) {
					mcqueen_designer_init_lev2.road_drill_sound.release();
					mcqueen_designer_init_lev2.road_drill_sound = null;
					e.printStackTrace();
				}
				
				// The engine file names come from vehicle_config[1]: a value of 3 gives
				// sounds/designer/eng3rev.ogg here and eng3.ogg for engine_sound1. An IOException
				// on this line jumps to the outer catch, so none of the players after it are
				// created during that load.
				mcqueen_designer_init_lev2.mc_queen_engine_sound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "sounds/designer/eng" +  mcqueen_game_commons.vehicle_config[1] + "rev.ogg");
			
				 // Media player instead of SoundFactory for setVolume, pause and seek support
				 mcqueen_designer_init_lev2.engine_sound1 = new mcqueen_game_mediaplayerEx();
		          try {
		        	  mcqueen_designer_init_lev2.engine_sound1.setDataSourceFromAsset(getAssets(), "sounds/designer/eng" +  mcqueen_game_commons.vehicle_config[1] + ".ogg");
		        	  mcqueen_designer_init_lev2.engine_sound1.prepareAsync();		            
		        	  mcqueen_designer_init_lev2.engine_sound1.setLooping(false);
		          } catch (final IOException e) {
		        	  mcqueen_designer_init_lev2.engine_sound1.release();
		        	  mcqueen_designer_init_lev2.engine_sound1 = null;
		        	  e.printStackTrace();
		          }				
				   
				   mcqueen_designer_init_lev2.skid = new mcqueen_game_mediaplayerEx();
		          try {
		        	  mcqueen_designer_init_lev2.skid.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_drift.ogg");
		        	  mcqueen_designer_init_lev2.skid.prepareAsync();		            
		        	  mcqueen_designer_init_lev2.skid.setLooping(false);
		          } catch (final IOException e) {
		        	  mcqueen_designer_init_lev2.skid.release();
		        	  mcqueen_designer_init_lev2.skid = null;
		        	  e.printStackTrace();
		          }				
				
				   mcqueen_designer_init_lev2.crash = new mcqueen_game_mediaplayerEx();
		          try {
		        	  mcqueen_designer_init_lev2.crash.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_crash.ogg");
		        	  mcqueen_designer_init_lev2.crash.prepareAsync();		            
		        	  mcqueen_designer_init_lev2.crash.setLooping(false);
		          } catch (final IOException e) {
		        	  mcqueen_designer_init_lev2.crash.release();
		        	  mcqueen_designer_init_lev2.crash = null;
		        	  e.printStackTrace();
		          }	
		          
		          mcqueen_designer_init_lev2.booster = new mcqueen_game_mediaplayerEx();
		          try {
		        	  mcqueen_designer_init_lev2.booster.setDataSourceFromAsset(getAssets(), "sounds/designer/booster.ogg");
		        	  mcqueen_designer_init_lev2.booster.prepareAsync();		            
		        	  mcqueen_designer_init_lev2.booster.setLooping(false);
		          } catch (final IOException e) {
		        	  mcqueen_designer_init_lev2.booster.release();
		        	  mcqueen_designer_init_lev2.booster = null;
		        	  e.printStackTrace();
		          }	
		          
		        	mcqueen_designer_init_lev2.skid_end = new mcqueen_game_mediaplayerEx();
		            try {
		            	mcqueen_designer_init_lev2.skid_end.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_skid_end.ogg");
		            	mcqueen_designer_init_lev2.skid_end.prepareAsync();		            
		            	mcqueen_designer_init_lev2.skid_end.setLooping(false);
		            } catch (final IOException e) {
		            	mcqueen_designer_init_lev2.skid_end.release();
		            	mcqueen_designer_init_lev2.skid_end = null;
		            	e.printStackTrace();
		            }			            			            
		            
		          mcqueen_designer_init_lev2.high_speed_alert = new mcqueen_game_mediaplayerEx();
		            try {
		                mcqueen_designer_init_lev2.high_speed_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert0.ogg");
		                mcqueen_designer_init_lev2.high_speed_alert.prepareAsync();		            
		                mcqueen_designer_init_lev2.high_speed_alert.setLooping(false);
		            } catch (final IOException e) {
		                mcqueen_designer_init_lev2.high_speed_alert.release();
		                mcqueen_designer_init_lev2.high_speed_alert = null;
		                e.printStackTrace();
		            }
		            
		           mcqueen_designer_init_lev2.crash_alert = new mcqueen_game_mediaplayerEx();
		            try {
		                mcqueen_designer_init_lev2.crash_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert1.ogg");
		                mcqueen_designer_init_lev2.crash_alert.prepareAsync();		            
		                mcqueen_designer_init_lev2.crash_alert.setLooping(false);
		            } catch (final IOException e) {
		                mcqueen_designer_init_lev2.crash_alert.release();
		                mcqueen_designer_init_lev2.crash_alert = null;
		                e.printStackTrace();
		            }
		            
		            mcqueen_designer_init_lev2.race_beep = new mcqueen_game_mediaplayerEx();
		            try {
		                mcqueen_designer_init_lev2.race_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/startbeep.ogg");
		                mcqueen_designer_init_lev2.race_beep.prepareAsync();		            
		                mcqueen_designer_init_lev2.race_beep.setLooping(false);
		            } catch (final IOException e) {
		                mcqueen_designer_init_lev2.race_beep.release();
		                mcqueen_designer_init_lev2.race_beep = null;
		                e.printStackTrace();
		            }
		            mcqueen_designer_init_lev2.win = new mcqueen_game_mediaplayerEx();
		            try {
		                mcqueen_designer_init_lev2.win.setDataSourceFromAsset(getAssets(), "sounds/designer/win.ogg");
		                mcqueen_designer_init_lev2.win.prepareAsync();		            
		                mcqueen_designer_init_lev2.win.setLooping(false);
		            } catch (final IOException e) {
		                mcqueen_designer_init_lev2.win.release();
		                mcqueen_designer_init_lev2.win = null;
		                e.printStackTrace();
		            }
		            mcqueen_designer_init_lev2.lose = new mcqueen_game_mediaplayerEx();
		            try {
		                mcqueen_designer_init_lev2.lose.setDataSourceFromAsset(getAssets(), "sounds/designer/lose.ogg");
		                mcqueen_designer_init_lev2.lose.prepareAsync();		            
		                mcqueen_designer_init_lev2.lose.setLooping(false);
		            } catch (final IOException e) {
		                mcqueen_designer_init_lev2.lose.release();
		                mcqueen_designer_init_lev2.lose = null;
		                e.printStackTrace();
		            }
		            mcqueen_designer_init_lev2.lap_beep = new mcqueen_game_mediaplayerEx();
		            try {
		                mcqueen_designer_init_lev2.lap_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/lap.ogg");
		                mcqueen_designer_init_lev2.lap_beep.prepareAsync();		            
		                mcqueen_designer_init_lev2.lap_beep.setLooping(false);
		            } catch (final IOException e) {
		                mcqueen_designer_init_lev2.lap_beep.release();
		                mcqueen_designer_init_lev2.lap_beep = null;
		                e.printStackTrace();
		            }		           
		            mcqueen_designer_init_lev2.brake_sound0 = new mcqueen_game_mediaplayerEx();
		            try {
		                mcqueen_designer_init_lev2.brake_sound0.setDataSourceFromAsset(getAssets(), "sounds/designer/brakes0.ogg");
		                mcqueen_designer_init_lev2.brake_sound0.prepareAsync();		            
		                mcqueen_designer_init_lev2.brake_sound0.setLooping(false);
		            } catch (final IOException e) {
		                mcqueen_designer_init_lev2.brake_sound0.release();
		                mcqueen_designer_init_lev2.brake_sound0 = null;
		                e.printStackTrace();
		            }		            
		            
		    } catch (final IOException e) {
		            e.printStackTrace();
		    }			
		    
		    return;
    }
    
	public boolean isConnectedtoWIFIOn()
	{
		// Starts as false, and only the first condition can set it to true. The else branch leaves
		// it unchanged.
		boolean isConnected = false;

	    ConnectivityManager connec = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

	    // Either mobile or Wi-Fi connected or still connecting counts as connected, so a
	    // connecting state reports true before any traffic can flow.
	    if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
	    		connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ||
	    		connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
	    		connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ) {	    	
	    	isConnected = true;	
	    }
	    else {
	    	if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.DISCONNECTED &&
	    		connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED ) {
	    	}
	    }		
	    
		return isConnected;
	}
	
    
    /**
     * Releases each player that exists and sets its field to null. A second call, from load_sounds
     * and later from onDestroy, therefore finds nothing left to release.
     */
    private void release_all_sounds() {
    	if (mcqueen_designer_init_lev2.road_drill_sound != null) { mcqueen_designer_init_lev2.road_drill_sound.release(); mcqueen_designer_init_lev2.road_drill_sound = null; }
    	if (mcqueen_designer_init_lev2.police_chase_sound != null) { mcqueen_designer_init_lev2.police_chase_sound.release(); mcqueen_designer_init_lev2.police_chase_sound = null; }
    	if (mcqueen_designer_init_lev2.police_alert_sound != null) { mcqueen_designer_init_lev2.police_alert_sound.release(); mcqueen_designer_init_lev2.police_alert_sound = null; }
    	if (mcqueen_designer_init_lev2.engine_sound1 != null) { mcqueen_designer_init_lev2.engine_sound1.release(); mcqueen_designer_init_lev2.engine_sound1 = null; }
    	if (mcqueen_designer_init_lev2.brake_sound0 != null) { mcqueen_designer_init_lev2.brake_sound0.release(); mcqueen_designer_init_lev2.brake_sound0 = null; }
    	if (mcqueen_designer_init_lev2.race_beep != null) { mcqueen_designer_init_lev2.race_beep.release(); mcqueen_designer_init_lev2.race_beep = null; }
    	if (mcqueen_designer_init_lev2.lap_beep != null) { mcqueen_designer_init_lev2.lap_beep.release(); mcqueen_designer_init_lev2.lap_beep = null; }
    	if (mcqueen_designer_init_lev2.win != null) { mcqueen_designer_init_lev2.win.release(); mcqueen_designer_init_lev2.win = null; }
    	if (mcqueen_designer_init_lev2.lose != null) { mcqueen_designer_init_lev2.lose.release(); mcqueen_designer_init_lev2.lose = null; }
    	if (mcqueen_designer_init_lev2.skid != null) { mcqueen_designer_init_lev2.skid.release(); mcqueen_designer_init_lev2.skid = null; }
    	if (mcqueen_designer_init_lev2.skid_end != null) { mcqueen_designer_init_lev2.skid_end.release(); mcqueen_designer_init_lev2.skid_end = null; }
    	if (mcqueen_designer_init_lev2.crash != null) { mcqueen_designer_init_lev2.crash.release(); mcqueen_designer_init_lev2.crash = null; }
    	if (mcqueen_designer_init_lev2.booster != null) { mcqueen_designer_init_lev2.booster.release(); mcqueen_designer_init_lev2.booster = null; }
    	if (mcqueen_designer_init_lev2.high_speed_alert != null) { mcqueen_designer_init_lev2.high_speed_alert.release(); mcqueen_designer_init_lev2.high_speed_alert = null; }
    	if (mcqueen_designer_init_lev2.crash_alert != null) { mcqueen_designer_init_lev2.crash_alert.release(); mcqueen_designer_init_lev2.crash_alert = null; }

  }
    
/**
 * Makes a plain HTTP request to a fixed web address on the calling thread, so callers such as
 * isNetworkAvailable run it on a worker thread. Any IOException, including a connect timeout,
 * leaves the result false.
 */
public boolean ActiveInternetExists() {
	
	boolean activeConnection = false;
	try {
		
		final URL url = new URL("http://www.google.com");
		final HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
    	
		// The Connection: close header asks the server not to keep the socket open after this
		// single check.
		urlc.setRequestProperty("User-Agent", "Android Application");
		urlc.setRequestProperty("Connection", "close");
		// quick response : milliseconds
		urlc.setConnectTimeout(5000); 
		// setConnectTimeout limits only the connect phase, to 5000 ms.
		urlc.connect();
		
		// Only 200 counts as an active connection. Any other code, such as 204 or 500, returns
		// false.
		if (urlc.getResponseCode() == 200) {			
			activeConnection = true;
	    }
	} catch (IOException e) {
	}
	
	return activeConnection;
	
}
     	
    	/**
    	 * Receives the pressed button and the touch position in that button's local coordinates.
    	 * The follow-up work is posted to the UI thread.
    	 */
    	public void onClick(mcqueen_ButtonSprite pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) {    		
    		
    		mcqueen_progressbar_designer_reload_lev2_Activity.this.runOnUiThread(new Runnable() {
    			public void run() {    				
    				
    			}
    		});
    	}
    	
    	 // AdMob code for interstitial Ads
    	 public boolean fetchAd() { 
    		    // Starts a load only when none is pending and the interstitial exists, then marks
    		    // the load as pending. Returns whether a new load began, so a second call before
    		    // showAd clears the flag does nothing.
    		    boolean result = false;
    		    if ((!fetchingAdAndNotShownYet_flag) && (interstitial != null)) { 
    		         AdRequest adRequest = new AdRequest.Builder().build(); 
    		         interstitial.loadAd(adRequest); 
    		         fetchingAdAndNotShownYet_flag = true; 
    		         result = true; 
    		    } 
    		    return result; 
    		} 
    		/**
    		 * True from the moment fetchAd requests an ad until showAd displays it. showAd's reset
    		 * is what allows the next fetch.
    		 */
    		private boolean fetchingAdAndNotShownYet_flag = false; 


    		/**
    		 * If the ad is loaded, it is shown, the pending flag is cleared and true is returned.
    		 * Otherwise false is returned, and a new load starts only when the caller asks for one
    		 * and none is pending.
    		 */
    		public boolean showAd(boolean initiateFetchAdIfNeeded_flag) { 
    		    boolean result = false; 
    		    if (interstitial != null) { 
    		         if (!interstitial.isLoaded()) { 
    		              if (initiateFetchAdIfNeeded_flag && (!fetchingAdAndNotShownYet_flag)) { 
    		                   fetchAd(); 
    		              } 
    		         } else { 
    		              interstitial.show(); 
    		              fetchingAdAndNotShownYet_flag = false; 
    		              result = true; 
    		         } 
    		    } 
    		    return result; 
    		} 

}
