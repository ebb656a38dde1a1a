/*
 * Runs one race level on a track whose lines and parts are already held in static fields of
 * mcqueen_designer_init_lev1: it shows a loading scene, builds the race scene from that shared
 * state, and checks collisions on every frame. The engine calls onLoadEngine, onLoadResources and
 * onLoadScene in that order. onLoadScene starts mcqueen_AsyncTaskLoader, whose workToDo runs
 * load_resources and whose onComplete detaches the progress bar, runs load_scene and switches the
 * engine to ReloadDesignerScene. Most game state lives in statics of mcqueen_designer_init_lev1,
 * mcqueen_game_commons and mcqueen_designer_AI, which this activity resets, fills and reads.
 * Sounds are media players created by load_sounds and freed by release_all_sounds, and a crash or
 * an arrest ends the race and shows the interstitial ad.
 */
package com.caltetec.designergame.levels;

import android.app.AlertDialog;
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
 * Registers itself as the listener for button clicks, scroll gestures and scene touches, so the
 * callbacks further down are what the engine calls for those events.
 */
public class mcqueen_progressbar_designer_reload_lev1_Activity extends LayoutGameActivity implements mcqueen_ButtonSprite.OnClickListener,ScrollDetector.IScrollDetectorListener,Scene.IOnSceneTouchListener{
	/**
	 * Built in onLoadEngine with bounds equal to its own 1024x600 size, so the view cannot move
	 * past the level area.
	 */
	private ZoomCamera mCamera;
	private SurfaceScrollDetector mScrollDetector;
	/**
	 * Created with the field so the instance already exists when onLoadScene hands it to
	 * mcqueen_designer_init_lev1.Game_Scene, before load_resources and load_scene fill it.
	 */
	protected Scene ReloadDesignerScene=new Scene(1);
	private Random rand;
	
	private AdRequest adRequest;
	private AdView adView;
	/**
	 * Public so a race-ending branch in the update handler can show it. It is created in onCreate
	 * and loaded through fetchAd.
	 */
	public  InterstitialAd interstitial;
	
	/**
	 * Scene the engine displays while load_resources runs. It holds only the background, the
	 * loading text and the progress bar.
	 */
	public Scene loadscene;
	public Sprite lbackground;
	public Sprite mbackground;
	/**
	 * Stays null until load_scene creates it, so the lifecycle methods check for null or catch the
	 * exception before they use it.
	 */
	private Music mMusic;
	/**
	 * Start marker and police-station marker. load_resources places both from points on the track
	 * lines, and load_scene attaches them.
	 */
	public mcqueen_designer_animated_part tStart,tPolice;

	/**
	 * Filled in load_resources from the same background image that onLoadResources uses for the
	 * loading screen, but in a separate atlas.
	 */
	private TextureRegion Designer_background;
	boolean create_custom_map_now=false;
    boolean finish_custom_map_now=false;
	//Sketch
	
	mcqueen_BezierLine line_move,line_up;
	Line firstLine,lastLine; 
	/**
	 * showNotEnoughLines sets this back to true after it clears the sketch.
	 */
	boolean enable_map_creation=true;
	
	float CUSTOM_MAP_Start_X=0,CUSTOM_MAP_Start_Y=0,CUSTOM_MAP_Last_X=0,CUSTOM_MAP_Last_Y=0;
	mcqueen_BezierPathModifier.BezierPath bPath;
	/**
	 * Sketch touch coordinates. showNotEnoughLines resets all six to zero before a new attempt.
	 */
	float  startX ,startY,initialDownX,initialDownY,lastX,lastY;
	/**
	 * Asset folder prefixes. The file names passed to the texture and sprite loaders are appended
	 * to them.
	 */
	public String Loading_path="images/mcqueen/menus_high/";
	public String Designer_path="images/mcqueen/designer/";
	mcqueen_designer_animated_part proces_finger;
	
	/**
	 * The tiled regions below are filled in load_resources. Each call names a target atlas, an x,y
	 * offset inside it, and the number of tile columns and rows.
	 */
	mcqueen_PixelPerfectTiledTextureRegion waypoint_grass_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_track0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_line0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_point_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_start0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture,highlight_texture_big;
	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
	//Handler
		Handler online_handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					break;
				case 0:
					break;
				}
			}
		};
		
		
	/**
	 * Layout that LayoutGameActivity sets as the content view. The ad view looked up in onCreate
	 * has to be part of it.
	 */
	protected int getLayoutID() {
		return R.layout.main;
	}

	/**
	 * View id inside that layout where the engine's render surface is placed.
	 */
	protected int getRenderSurfaceViewID() {
		return R.id.ads_adMob;
	}
	
	@Override
	public Engine onLoadEngine() {
		// The display metrics are read here, but the camera below uses a fixed 1024x600 size
		// whatever the real screen is.
		DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);		
		mcqueen_game_commons.cCamera_width=1024;
		mcqueen_game_commons.cCamera_height=600;
		// Integer halves of the fixed size give a center of 512,300. The loading progress bar is
		// placed relative to this point.
		mcqueen_game_commons.screen_center_point_X=mcqueen_game_commons.cCamera_width/2;
		mcqueen_game_commons.screen_center_point_Y=mcqueen_game_commons.cCamera_height/2;
		mCamera = new ZoomCamera(0, 0,mcqueen_game_commons.cCamera_width,mcqueen_game_commons.cCamera_height);
		mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0,mcqueen_game_commons.cCamera_height);
		mCamera.setBoundsEnabled(true);
		// Landscape only. FillResolutionPolicy stretches the 1024x600 camera to fill the surface,
		// and music and sound are enabled because load_scene and load_sounds create both kinds.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,new FillResolutionPolicy(),mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	
	public void onLoadResources() {
		// Publishes this engine and activity through shared statics so mcqueen_designer_init_lev1
		// and the helper classes can reach them. The DRActivity value is also compared in
		// onDestroy.
		mcqueen_game_commons.gEngine=mEngine;
		mcqueen_game_commons.gActivity=this;
		mcqueen_designer_init_lev1.DRActivity=this;
		mcqueen_game_commons.Loading_background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this,Designer_path+"background.jpg", 0, 0);
		// Places the bar at 50 left of and 70 above the screen center, that is at 462,230. Its
		// green tile sits at offset 0,641 in the loading atlas.
		mcqueen_game_commons.Loading_progress_bar=new mcqueen_loading_progressbar(mcqueen_game_commons.screen_center_point_X-50,mcqueen_game_commons.screen_center_point_Y-70,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Loading_textureatlas,Loading_path+"loading_progress_green.png", 0,641, 1,1,this),this,1,mEngine,100,100,1,1,false);
		mcqueen_game_commons.Loading_text=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas,this,Loading_path+"loading_text_green.png", 0,740);
		// The atlas is loaded here, before onLoadScene creates sprites from these regions.
		mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);
	}
	
	/**
	 * Returns the loading scene at once and builds the race scene in the background. The engine
	 * shows ReloadDesignerScene only when the async callback's onComplete runs.
	 */
	public Scene onLoadScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		loadscene=new Scene(1);
		// Hands both scenes to mcqueen_designer_init_lev1, so code there can attach entities to
		// the right scene.
		mcqueen_designer_init_lev1.Loading_Scene=loadscene;
		mcqueen_designer_init_lev1.Game_Scene=ReloadDesignerScene;
		loadscene.setBackgroundEnabled(false);	
		mcqueen_game_commons.Loading_background.setTextureRegionBufferManaged(false);
		lbackground= new Sprite(0,0,mcqueen_game_commons.Loading_background){
		      @Override
		      protected void onInitDraw(final GL10 pGL) {
		                     super.onInitDraw(pGL);
		                     GLHelper.enableTextures (pGL);
		                     GLHelper.enableTexCoordArray (pGL);
		                     GLHelper.enableDither (pGL);
		      }
		 };	
		// Rescales the 1024x600-based background to the current resolution through a helper in
		// mcqueen_game_commons.
		lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(lbackground));
		// The loading sprites are shared statics that may still belong to an earlier scene.
		// Detaching first lets them move into this one.
		lbackground.detachSelf();
		loadscene.attachChild(lbackground);
		// The loading text is drawn 102 units below the progress bar's position.
		loadscene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(),mcqueen_game_commons.Loading_progress_bar.getY()+102,mcqueen_game_commons.Loading_text));	
		mcqueen_game_commons.Loading_progress_bar.detachSelf();
		loadscene.attachChild(mcqueen_game_commons.Loading_progress_bar);

	
	    mcqueen_IAsyncCallback callback=new mcqueen_IAsyncCallback(){
			// Runs load_resources, which fills every texture, sound and shared flag that
			// load_scene later needs.
			public void workToDo(){
				load_resources();
			}
			// unload_loadingscene only posts its detach to the update thread, so the bar may leave
			// the scene after the engine has already switched to ReloadDesignerScene.
			public void onComplete(){
				unload_loadingscene();
				load_scene();
				mEngine.setScene(ReloadDesignerScene);	
			}
		};
		new mcqueen_AsyncTaskLoader().execute(callback);
		return loadscene;
	}
		
	public void onLoadComplete() {}
	
	@Override
	public void onPause() {
	   Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
       // super.onPause runs before the sounds are paused. The catch covers sound objects that are
       // still null before loading has finished.
       super.onPause();
	   try
       {
    	   //Activity specific
    	   mMusic.pause();
    	   
    	   mcqueen_designer_init_lev1.mc_queen_engine_sound.pause();
    	   // The chase sound is paused only while it is actually playing.
    	   if(mcqueen_designer_init_lev1.police_chase_sound!=null && mcqueen_designer_init_lev1.police_chase_sound.isPlaying())mcqueen_designer_init_lev1.police_chase_sound.pause();
       }catch(NullPointerException ne){}
	}

	@Override
	public void onResume(){
		Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
	    // The chase sound restarts only when the police chase was enabled before the pause, so an
	    // idle siren is not started on resume.
	    super.onResume();
	    try
        {
     	   //Activity specific
    	   if(mMusic!=null) mMusic.resume();
    	  
    	   if(mcqueen_designer_init_lev1.mc_queen_engine_sound!=null) mcqueen_designer_init_lev1.mc_queen_engine_sound.resume();
    	   if(mcqueen_designer_init_lev1.police_chase_sound!=null&&mcqueen_designer_init_lev1.isPoliceEnabled) mcqueen_designer_init_lev1.police_chase_sound.start();
        }catch(NullPointerException ne){}
	}
	
	@Override
	public void onDestroy(){
		// Music release can throw IllegalStateException, which is ignored, and mMusic is cleared
		// in either case.
		super.onDestroy();
		try{
		   if(mMusic!=null) mMusic.release();	   
		   mMusic=null;
		}catch(IllegalStateException ie){}
		// The shared sounds are released only if no newer activity has replaced this one in
		// DRActivity. Otherwise a later instance would lose players it has just loaded.
		if(mcqueen_designer_init_lev1.DRActivity==this) release_all_sounds();
		Log.d("+++ON DESTROY","+++ON DESTROY");
	}
	
	private void unload_loadingscene(){
		// The detach is posted to the update thread so the scene graph does not change while the
		// engine is in the middle of a frame.
		runOnUpdateThread(new Runnable() {
		   @Override
		   public void run() {	 
			   mcqueen_game_commons.Loading_progress_bar.detachSelf();
		   }
		});
	}
	
	/**
	 * Called from the async loader's workToDo. It must complete before load_scene, which attaches
	 * every part created here.
	 */
	protected void load_resources(){
		rand=new Random();
		mcqueen_game_commons.loadStatusArea(mEngine);
		
		// Reuses the background image at offset 0,0 of the designer background atlas.
		Designer_background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_designer_init_lev1.Designer_Background_textureatlas, this,Designer_path+"background.jpg", 0, 0);
	    
		// Runs before the texture load. It first releases any players left from an earlier load.
		load_sounds();
		
		// Loads all designer atlases in one call. The regions below are then added to atlases the
		// texture manager already handles.
		mEngine.getTextureManager().loadTextures(mcqueen_designer_init_lev1.Designer_Background_textureatlas, 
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
		
		// Reloads every managed texture so that regions written into atlases after this point are
		// uploaded again too.
		mEngine.getTextureManager().reloadTextures();
	   
		lastLine =new Line(0,0,0,0);
		
		ReloadDesignerScene.setBackgroundEnabled(false);
		mbackground= new Sprite(0,0,Designer_background){
		      @Override
		      protected void onInitDraw(final GL10 pGL) {
		                     super.onInitDraw(pGL);
		                     GLHelper.enableTextures (pGL);
		                     GLHelper.enableTexCoordArray (pGL);
		                     GLHelper.enableDither (pGL);
		      }
		 };	
		mbackground.setZIndex(0);
		 // Scales the race background to the current resolution in the same way as the loading
		 // background.
		 mbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(mbackground));
		try {
			// Pauses the loading thread for 300 ms. An interrupt is only logged.
			Thread.sleep(300);
		} catch (InterruptedException e) {e.printStackTrace();}  
		// The vibrator is stored in a shared field because the collision handler in load_scene
		// calls it on every hit.
		mcqueen_designer_init_lev1.vibration = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mEngine.enableVibrator(this);
		
		
		// Track textures share the track atlas at x offsets 0, 141 and 283 along row 0, each as a
		// single tile.
		waypoint_grass_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Track_textureatlas,Designer_path+"grass.png", 0,0, 1,1,this);
		waypoint_track0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Track_textureatlas,Designer_path+"track0.png", 141,0, 1,1,this);
		waypoint_line0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Track_textureatlas,Designer_path+"line0.png", 283,0, 1,1,this);
		waypoint_point_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,Designer_path+"points.png", 491,0, 1,1,this);
		signal_slow_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,Designer_path+"slow.png", 506,0, 1,1,this);
		// The stop signal has three tiles in one row. The start light below has four tiles stacked
		// in one column.
		signal_stop_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,Designer_path+"terrain/tlight0.png", 596,0, 3,1,this);
		waypoint_start0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,Designer_path+"start0.png", 687,0, 1,1,this);
		startlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,Designer_path+"start_light.png", 151,151, 1,4,this);
		
		waypoint_police0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,Designer_path+"police0.png", 361,201, 1,1,this);
		waypoint_police0_collbox_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Parts_textureatlas,Designer_path+"police0_collbox.png", 510,201, 1,1,this);
		
		// Both highlight regions are 3x3 tile sheets, placed side by side at x 0 and 301 in the
		// third animations atlas.
		highlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas3,Designer_path+"button_marker.png", 0,0, 3,3,this);
		highlight_texture_big=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas3,Designer_path+"button_marker_big.png", 301,0, 3,3,this);
		
		// Three explosion parts are built from the same image and atlas offset, one each for
		// mcqueen, opponent1 and opponent2. Only their last argument differs. They stay hidden
		// until the collision handler shows them.
		mcqueen_designer_init_lev1.mcqueen_explosion=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas1,Designer_path+"fx/ex1.png", 0,543,5,4,this),
		      1.0f,this,mcqueen_game_commons.gEngine,350,280,5,4,45,0,false,2,4);		
		mcqueen_designer_init_lev1.opponent1_explosion=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas1,Designer_path+"fx/ex1.png", 0,543,5,4,this),
			      1.0f,this,mcqueen_game_commons.gEngine,350,280,5,4,45,0,false,2,5);
		mcqueen_designer_init_lev1.opponent2_explosion=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Animations_textureatlas1,Designer_path+"fx/ex1.png", 0,543,5,4,this),
			      1.0f,this,mcqueen_game_commons.gEngine,350,280,5,4,45,0,false,2,6);		
		
		// The speed and brake buttons sit at x 7 and x 901 on row 479. Both use three-tile sheets
		// and z-index 22, which puts them above the bars and highlights.
		mcqueen_designer_init_lev1.speed_button=new mcqueen_ButtonSprite_Speed(7,479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,Designer_path+"speed_button2.png", 0,0, 1,3,this), this);
		mcqueen_designer_init_lev1.speed_button.setZIndex(22);
		mcqueen_designer_init_lev1.brake_button=new mcqueen_ButtonSprite_Brake(901,479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,Designer_path+"brake_button2.png", 110,0, 1,3,this), this);	
		mcqueen_designer_init_lev1.brake_button.setZIndex(22);
		
		// The generic buttons receive ids 1, 2, 5 and 6 along with positions 355, 441, 541 and 627
		// on row 520.
		mcqueen_designer_init_lev1.start_engine_designer_button=new mcqueen_ButtonSprite_Generic(1,355,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,Designer_path+"engine_start.png", 220,0, 1,3,this), this,this);
		mcqueen_designer_init_lev1.start_engine_designer_button.setZIndex(22);
		mcqueen_designer_init_lev1.race_designer_button=new mcqueen_ButtonSprite_Generic(2,441,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,Designer_path+"race_start.png", 289,0, 1,3,this), this,this);
		mcqueen_designer_init_lev1.race_designer_button.setZIndex(22);
			
		mcqueen_designer_init_lev1.reload_designer_button=new mcqueen_ButtonSprite_Generic(5,541,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,Designer_path+"reload_button.png", 359,0, 1,3,this), this,this);
		mcqueen_designer_init_lev1.reload_designer_button.setZIndex(22);
		mcqueen_designer_init_lev1.exit_designer_button=new mcqueen_ButtonSprite_Generic(6,627,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Buttons_textureatlas,Designer_path+"quit_button.png", 429,0, 1,3,this), this,this);
		mcqueen_designer_init_lev1.exit_designer_button.setZIndex(22);
		
		// The bottom, left and right bars use z-index 20. The highlight parts below use 21, so a
		// highlight draws over its bar and under the buttons.
		mcqueen_designer_init_lev1.bottomBar=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),20,331,498,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Buttons2_textureatlas,Designer_path+"bottom_bar.png", 0,0,1,1,this),
		    		  1.0f,this,mcqueen_game_commons.gEngine,392,88+14,1,1,70,1,true,0,0);
		mcqueen_designer_init_lev1.leftBar=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),20,0,435,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Buttons2_textureatlas,Designer_path+"left_bar.png", 400,0,1,1,this),
		    		  1.0f,this,mcqueen_game_commons.gEngine,158,166,1,1,70,1,true,0,0);
		mcqueen_designer_init_lev1.rightBar=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),20,864,435,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev1.Designer_Buttons2_textureatlas,Designer_path+"right_bar.png", 560,0,1,1,this),
		    		  1.0f,this,mcqueen_game_commons.gEngine,160,166,1,1,70,1,true,0,0);
		
		mcqueen_designer_init_lev1.button_highlight1=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),21,340,504,highlight_texture,
		    		  1.0f,this,mcqueen_game_commons.gEngine,300,300,3,3,70,1,true,2,3);
		mcqueen_designer_init_lev1.button_highlight2=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),21,340,504,highlight_texture,
		    		  1.0f,this,mcqueen_game_commons.gEngine,300,300,3,3,70,1,true,2,3);
		
		mcqueen_designer_init_lev1.button_highlight_big_L=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),21,-13,459,highlight_texture_big,
	    		  1.0f,this,mcqueen_game_commons.gEngine,300,300,3,3,70,1,true,2,3);
		mcqueen_designer_init_lev1.button_highlight_big_R=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),21,881,459,highlight_texture_big,
	    		  1.0f,this,mcqueen_game_commons.gEngine,300,300,3,3,70,1,true,2,3);
		
		
		// Each race starts from zero laps for every car, including the police.
		mcqueen_designer_init_lev1.lap_number_mcqueen=0;
		mcqueen_designer_init_lev1.lap_number_opponent1=0;
		mcqueen_designer_init_lev1.lap_number_opponent2=0;
		mcqueen_designer_init_lev1.lap_number_police=0;
		
		
		// Every speed increment starts at 1. The police check in load_scene's handler reacts only
		// once mcqueen_speed_inc reaches 25.
		mcqueen_designer_AI.opponent1_speed_inc=1f;
		mcqueen_designer_AI.opponent2_speed_inc=1f;
		mcqueen_designer_init_lev1.mcqueen_speed_inc=1f;
		mcqueen_designer_AI.police_speed_inc=1f;
		
		// The race, collisions and police all start disabled, so the per-frame collision handler
		// does nothing until other code turns on isRaceEnabled and isCollisionEnabled.
		mcqueen_designer_init_lev1.isRaceEnabled=false;
		mcqueen_designer_init_lev1.isCollisionEnabled=false;
		mcqueen_designer_init_lev1.isPoliceEnabled=false;
		mcqueen_designer_init_lev1.IS_MCQUEEN_BOOSTER=false;
		
		// The counters below drive the collision handler. Five crashes end the race, and three
		// police warnings come before the chase.
		mcqueen_designer_init_lev1.IS_MCQUEEN_DRIFT_WARNED=0;
		mcqueen_designer_init_lev1.IS_MCQUEEN_COLLISIONED=0;
		mcqueen_designer_init_lev1.IS_MCQUEEN_POLICE_WARNED=0;
		
		// The track needs at least two lines, because the start marker and start light below read
		// get(1).
		firstLine=mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(0);
		
		tStart=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),12,mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1()-65,mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1()-90,waypoint_start0_texture,1.0f,this,mcqueen_game_commons.gEngine,150,150,1,1,100,5000,true,0,0);
		// The middle line is at index (size-1)/2. With 10 lines that is index 4, and with 11 lines
		// it is index 5.
		Line middle_raceTrack=mcqueen_designer_init_lev1.track_raceTrack_MapLine.get((mcqueen_designer_init_lev1.track_raceTrack_MapLine.size()-1)/2);
		// An offset of 75 in both directions, half of the 150x150 size, centers the police marker
		// on the start of the middle line.
		tPolice=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),12,middle_raceTrack.getX1()-75,middle_raceTrack.getY1()-75,waypoint_police0_texture,1.0f,this,mcqueen_game_commons.gEngine,150,150,1,1,100,5000,true,0,0);
		mcqueen_designer_init_lev1.collBox_policeStation=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),20,middle_raceTrack.getX1()-50,middle_raceTrack.getY1()-30,waypoint_police0_collbox_texture,1.0f,this,mcqueen_game_commons.gEngine,105,105,1,1,100,5000,true,0,0);
		
		// The station collision box stays invisible. It exists only as a shape for the collision
		// test in load_scene.
		mcqueen_designer_init_lev1.collBox_policeStation.setVisible(false);
		
		mcqueen_designer_init_lev1.create_police(mcqueen_designer_init_lev1.track_raceTrack_MapLine, this,middle_raceTrack);
		
		// The start light is detached and does not animate yet. load_scene attaches it again, and
		// it animates only when other code sets oThis_object_animate_now.
		mcqueen_designer_init_lev1.tStartLight=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),17,mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getX1()-100,mcqueen_designer_init_lev1.track_raceTrack_MapLine.get(1).getY1()-100,startlight_texture,1.0f,this,mcqueen_game_commons.gEngine,210,240,1,4,1000,0,false,2,1);
    	mcqueen_designer_init_lev1.tStartLight.detachSelf();
    	mcqueen_designer_init_lev1.tStartLight.oThis_object_animate_now=false;
		
		mcqueen_designer_init_lev1.mcqueen_explosion.setVisible(false);
		mcqueen_designer_init_lev1.opponent1_explosion.setVisible(false);
		mcqueen_designer_init_lev1.opponent2_explosion.setVisible(false);

		
		// These create_ calls fill the shared car, smoke, particle and collision-box fields that
		// the arrays below and the collision handler read.
		mcqueen_designer_init_lev1.create_meters_banners(this);
		mcqueen_designer_init_lev1.load_lap_numbers();
		mcqueen_designer_init_lev1.create_mcqueen(mcqueen_designer_init_lev1.track_raceTrack_MapLine,this);
		mcqueen_designer_init_lev1.create_opponent1(mcqueen_designer_init_lev1.track_raceTrack_MapLine,this);
		mcqueen_designer_init_lev1.create_opponent2(mcqueen_designer_init_lev1.track_raceTrack_MapLine,this);
		
		// Each array groups shapes by role for load_scene's handler: mcqueen against the two
		// opponents, mcqueen against the police station, and mcqueen against the police car.
		mcqueen_designer_init_lev1.RaceCars_collisionSprites=new Shape[]{mcqueen_designer_init_lev1.collBox_opponent1,mcqueen_designer_init_lev1.collBox_opponent2};
		mcqueen_designer_init_lev1.Mcqueen_collisionSprites=new Shape[]{mcqueen_designer_init_lev1.collBox_mcqueen};
		mcqueen_designer_init_lev1.Police_collisionSprites=new Shape[]{mcqueen_designer_init_lev1.collBox_policeStation};
		mcqueen_designer_init_lev1.PoliceCar_collisionSprites=new Shape[]{mcqueen_designer_init_lev1.police};
		
		// Button actions are enabled only here, after every part they might touch has been
		// created.
		mcqueen_designer_init_lev1.button_action_disabled=false;
	}
	
	/**
	 * Called from onComplete after load_resources. Every part is detached before it is attached,
	 * because the shared parts may still belong to an earlier scene.
	 */
	protected void load_scene(){
		// The grass, track and line parts go in first, then signs and props. Final draw order
		// comes from z-indexes once sortChildren runs below.
		for(mcqueen_designer_animated_part curr_track_part : mcqueen_designer_init_lev1.raceTrack_tGrass){curr_track_part.detachSelf();ReloadDesignerScene.attachChild(curr_track_part);}
	    for(mcqueen_designer_animated_part curr_track_part : mcqueen_designer_init_lev1.raceTrack_tTrack){curr_track_part.detachSelf(); ReloadDesignerScene.attachChild(curr_track_part);}
        for(mcqueen_designer_animated_part curr_track_part : mcqueen_designer_init_lev1.raceTrack_tLine){curr_track_part.detachSelf();ReloadDesignerScene.attachChild(curr_track_part);}
        for(mcqueen_designer_animated_part curr_Icon : mcqueen_designer_init_lev1.raceTrack_SignsOnTrack) {curr_Icon.detachSelf();ReloadDesignerScene.attachChild(curr_Icon);}
        for(mcqueen_designer_animated_part curr_Icon : mcqueen_designer_init_lev1.raceTrack_AtrezzoOnTrack) {curr_Icon.detachSelf();ReloadDesignerScene.attachChild(curr_Icon);}
        
        mbackground.detachSelf();
        ReloadDesignerScene.attachChild(mbackground);
        mcqueen_game_commons.cStatus.detachSelf();
    	ReloadDesignerScene.attachChild(mcqueen_game_commons.cStatus);	    	
    	tStart.detachSelf();
    	ReloadDesignerScene.attachChild(tStart);
    	tPolice.detachSelf();
    	ReloadDesignerScene.attachChild(tPolice);
        mcqueen_designer_init_lev1.collBox_policeStation.detachSelf();
    	ReloadDesignerScene.attachChild(mcqueen_designer_init_lev1.collBox_policeStation);
    	mcqueen_designer_init_lev1.tStartLight.detachSelf();
    	ReloadDesignerScene.attachChild(mcqueen_designer_init_lev1.tStartLight);

        mcqueen_designer_init_lev1.mcqueen_explosion.detachSelf();
        ReloadDesignerScene.attachChild(mcqueen_designer_init_lev1.mcqueen_explosion);        
        mcqueen_designer_init_lev1.opponent1_explosion.detachSelf();
        ReloadDesignerScene.attachChild(mcqueen_designer_init_lev1.opponent1_explosion);
        mcqueen_designer_init_lev1.opponent2_explosion.detachSelf();
        ReloadDesignerScene.attachChild(mcqueen_designer_init_lev1.opponent2_explosion);
        
        mcqueen_designer_init_lev1.bottomBar.detachSelf();
        ReloadDesignerScene.attachChild(mcqueen_designer_init_lev1.bottomBar);       
        mcqueen_designer_init_lev1.leftBar.detachSelf();
        ReloadDesignerScene.attachChild(mcqueen_designer_init_lev1.leftBar);       
        mcqueen_designer_init_lev1.rightBar.detachSelf();
        ReloadDesignerScene.attachChild(mcqueen_designer_init_lev1.rightBar);

        // Called with true and this activity. Its effect comes from mcqueen_designer_init_lev1.
        mcqueen_designer_init_lev1.bStartEngine(true,this);     
		
        mcqueen_designer_init_lev1.mcqueen.setVisible(true);
        mcqueen_designer_init_lev1.opponent1.setVisible(true);
        mcqueen_designer_init_lev1.opponent2.setVisible(true);
        
    	// Sets the asset folder for MusicFactory before the track is created from
    	// designer_background.ogg. A load failure is logged and mMusic stays null.
    	MusicFactory.setAssetBasePath("music/");
    	try {
    		mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"designer_background.ogg");
    		mMusic.setLooping(true);
    	}catch (final IOException e) {
    		Debug.e("Error", e);
    	}
    	try{
    	  // A freshly created track is not playing yet, so in practice the else branch starts the
    	  // looping music.
    	  if(mMusic!=null && mMusic.isPlaying()){
    		 mMusic.stop();
    		 mMusic.release();
    	  }else if(mMusic!=null){
    		 mMusic.play();
    	  }
    	}    	
    	catch(IllegalStateException ie){}
    	
    	// DETECTION OF SCENE TOUCH
    	ReloadDesignerScene.setOnAreaTouchTraversalFrontToBack();
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);
        ReloadDesignerScene.setOnSceneTouchListener(this);
        ReloadDesignerScene.setTouchAreaBindingEnabled(true);

				
        // Sorts children by their z-index, from 0 for the background up to 22 for the buttons,
        // before the first frame is drawn.
        ReloadDesignerScene.sortChildren();
        
        
        
        // Per-frame collision rules. They run only while both isRaceEnabled and isCollisionEnabled
        // are true.
        ReloadDesignerScene.registerUpdateHandler(new IUpdateHandler() {	
			@Override
			public void reset() {}			
	        @Override
			public void onUpdate(float pSecondsElapsed) {	
	        	if(mcqueen_designer_init_lev1.isRaceEnabled && mcqueen_designer_init_lev1.isCollisionEnabled){
		         // ***Mcqueen***
		         for(final Shape spriteA : mcqueen_designer_init_lev1.Mcqueen_collisionSprites) {
		                 // The first car contact in a frame counts once and then returns. Five
		                 // frames of overlap, in a row or apart, take IS_MCQUEEN_COLLISIONED from
		                 // 0 to 5 and end the race.
		                 for(final Shape spriteB : mcqueen_designer_init_lev1.RaceCars_collisionSprites) {
		                         if(spriteA.collidesWith(spriteB)) {
		                        	 mcqueen_designer_init_lev1.IS_MCQUEEN_COLLISIONED++;
		                        	 mcqueen_designer_init_lev1.vibration.vibrate(300);
		                        	 mcqueen_designer_init_lev1.speedHighCrashWarning.setVisible(true);
		                        	 
		                        	 // At five hits all three cars explode. Each explosion is
		                        	 // turned to match its car and centered on that car's smoke
		                        	 // point, so with a width of 350 and a smoke x of 600 the left
		                        	 // edge lands at 425.
		                        	 if(mcqueen_designer_init_lev1.IS_MCQUEEN_COLLISIONED>=5){	                        
		                        		mcqueen_designer_init_lev1.opponent1_explosion.setRotation(mcqueen_designer_init_lev1.opponent1.getRotation());
		                        		mcqueen_designer_init_lev1.opponent1_explosion.setPosition(mcqueen_designer_init_lev1.smoke_opponent1.getX() - (mcqueen_designer_init_lev1.opponent1_explosion.getWidth()*0.5f),mcqueen_designer_init_lev1.smoke_opponent1.getY() -(mcqueen_designer_init_lev1.opponent1_explosion.getHeight()*0.5f)); 
			                        	mcqueen_designer_init_lev1.opponent1_explosion.setVisible(true);
			                        	mcqueen_designer_init_lev1.opponent1_explosion.oThis_object_animate_now=true;
		                        		
		                        		mcqueen_designer_init_lev1.opponent2_explosion.setRotation(mcqueen_designer_init_lev1.opponent2.getRotation());
			                        	mcqueen_designer_init_lev1.opponent2_explosion.setPosition(mcqueen_designer_init_lev1.smoke_opponent2.getX() - (mcqueen_designer_init_lev1.opponent2_explosion.getWidth()*0.5f),mcqueen_designer_init_lev1.smoke_opponent2.getY() -(mcqueen_designer_init_lev1.opponent2_explosion.getHeight()*0.5f)); 
			                        	mcqueen_designer_init_lev1.opponent2_explosion.setVisible(true);
			                        	mcqueen_designer_init_lev1.opponent2_explosion.oThis_object_animate_now=true;
			                        
			                        	mcqueen_designer_init_lev1.mcqueen_explosion.setRotation(mcqueen_designer_init_lev1.mcqueen.getRotation());
			                        	mcqueen_designer_init_lev1.mcqueen_explosion.setPosition(mcqueen_designer_init_lev1.smoke_mcqueen.getX() - (mcqueen_designer_init_lev1.mcqueen_explosion.getWidth()*0.5f),mcqueen_designer_init_lev1.smoke_mcqueen.getY() -(mcqueen_designer_init_lev1.mcqueen_explosion.getHeight()*0.5f)); 
			                        	mcqueen_designer_init_lev1.mcqueen_explosion.setVisible(true);
			                        	mcqueen_designer_init_lev1.mcqueen_explosion.oThis_object_animate_now=true;
			                        	
			                        	if(mcqueen_designer_init_lev1.crash!=null && !mcqueen_designer_init_lev1.crash.isPlaying()) mcqueen_designer_init_lev1.crash.start();
			    		            	if(mcqueen_designer_init_lev1.lose!=null && !mcqueen_designer_init_lev1.lose.isPlaying()) mcqueen_designer_init_lev1.lose.start();
			                        	
			    		            	mcqueen_designer_init_lev1.speedHighCrashWarning.setVisible(false);
			    		            	
		                        	    mcqueen_designer_init_lev1.vibration.vibrate(600);
		                        	    // Stops the race through mcqueen_designer_init_lev1, then
		                        	    // returns so no other collision rule runs in this frame.
		                        	    mcqueen_designer_init_lev1.StopDisable_race();		    		            	
		                        	    
		                        	    // The interstitial is shown on the UI thread because this
		                        	    // handler runs on the engine's update thread, and ad views
		                        	    // must be used from the UI thread.
		                        	    runOnUiThread(new Runnable() {	
											@Override
											public void run() {
												if (interstitial.isLoaded()) interstitial.show(); 
											}
										});
		                        	    
		                        	    return;		                        	    
		                        	 }
		                        	 // A contact short of five plays the crash alert unless it is
		                        	 // already playing, and returns.
		                        	 if(mcqueen_designer_init_lev1.crash_alert!=null && !mcqueen_designer_init_lev1.crash_alert.isPlaying()) mcqueen_designer_init_lev1.crash_alert.start();	                        	 
		                        	 return;
		                         }                               
		                 }
	                	 // Before the chase starts, touching the police station counts only at
	                	 // speed increment 25 or above.
	                	 if(!mcqueen_designer_init_lev1.isPoliceEnabled){
	                		 for(final Shape spriteC : mcqueen_designer_init_lev1.Police_collisionSprites) {
	                			 if(spriteA.collidesWith(spriteC)) {
	                				 if(mcqueen_designer_init_lev1.mcqueen_speed_inc>=25){
	                					 
	                					 mcqueen_designer_init_lev1.vibration.vibrate(300);
	                				     // Warnings 0, 1 and 2 each play the alert and add one,
	                				     // taking the count to 3. The next fast pass starts the
	                				     // chase. The count rises only when the alert is not
	                				     // already playing, so one long overlap counts as a single
	                				     // warning.
	                				     if(mcqueen_designer_init_lev1.IS_MCQUEEN_POLICE_WARNED<=2){
	                				    	 if(mcqueen_designer_init_lev1.police_alert_sound!=null && !mcqueen_designer_init_lev1.police_alert_sound.isPlaying()){
	                				    	     mcqueen_designer_init_lev1.police_alert_sound.start();
	                				    	     mcqueen_designer_init_lev1.IS_MCQUEEN_POLICE_WARNED++;
	                				    	     mcqueen_designer_init_lev1.police_standalone.oThis_object_animate_now=true;
	                				    	 }
	                				     }else{
	                				    	 // Starting the chase turns on updates for the police
	                				    	 // car, its smoke and its collision box, shows the
	                				    	 // moving police in place of the standalone one, and
	                				    	 // starts the looping siren.
	                				    	 mcqueen_designer_init_lev1.isPoliceEnabled=true;
	              	                		 mcqueen_designer_init_lev1.police.setIgnoreUpdate(false);
	              	                		 mcqueen_designer_init_lev1.smoke_police.setIgnoreUpdate(false);
	              	                		 mcqueen_designer_init_lev1.collBox_police.setIgnoreUpdate(false);	                				    	 
	              	                		 mcqueen_designer_init_lev1.police_particle.setParticlesSpawnEnabled(true);
		                				     mcqueen_designer_init_lev1.police_particle.setVisible(true);
		                				     mcqueen_designer_init_lev1.police_engine_fire_particle.setVisible(false);
		                				     
		                				     mcqueen_designer_init_lev1.police.setVisible(true);
		                				     mcqueen_designer_init_lev1.police_standalone.setVisible(false);
		                				     mcqueen_designer_init_lev1.police.oThis_object_animate_now=true;		                				     
		                				     
	              	                		 mcqueen_designer_init_lev1.police_chase_sound.start();
	              	                		 
	              	                		 // The chase becomes active one second from now. The
	              	                		 // arrest check below waits until that time.
	              	                		 mcqueen_designer_AI.police_RUNdelay_cTime=System.currentTimeMillis()+1000;
	              	                		 
	                				     }	                	                	                	 	  
	                				 }
	                			 }
	                		 }
		                 }else{
		                	 // After the delay, contact with the police car shows the arrest
		                	 // banner, fading in from alpha 0. The race then stops, the ad is
		                	 // offered and the lose sound plays.
		                	 if(mcqueen_designer_AI.police_RUNdelay_cTime<=System.currentTimeMillis()){//1 sec delay
		                		 for(final Shape spriteD : mcqueen_designer_init_lev1.PoliceCar_collisionSprites) {
			                			 if(spriteA.collidesWith(spriteD)) {			                				 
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
			                      		     
			                      		     if(mcqueen_designer_init_lev1.lose!=null && !mcqueen_designer_init_lev1.lose.isPlaying()) mcqueen_designer_init_lev1.lose.start();
			                      	     }
		                			}		                		 
		                	 }		                	 
		                 }	                
		         }
	        }
			}			
	     });	             
 	}
	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,float pDistanceX, float pDistanceY) {}
	
	/**
	 * Every scene touch is reported as unhandled.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {	
		return false;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate sets the layout, so the ad view can be found only after this call.
		super.onCreate(savedInstanceState);	
    	adView = (AdView) this.findViewById(R.id.adView);
		adView.setBackgroundColor(Color.TRANSPARENT);
		// The banner becomes visible only once an ad has loaded.
		adView.setAdListener(new AdListener(){
			@Override
		    public void onAdLoaded(){adView.setVisibility(View.VISIBLE);}
		});
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
	    interstitial = new InterstitialAd(this);
	    // The interstitial is created and its first load starts at once, so an ad can be ready
	    // when a race ends.
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		fetchAd();
	}
	
	@Override
	public void onUserLeaveHint() {}	
	@Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean processed=false;
		// Menu, search, soft-right and back all open the exit dialog and are consumed. Other keys
		// go to the default handling.
		if(pKeyCode==KeyEvent.KEYCODE_MENU||pKeyCode==KeyEvent.KEYCODE_SEARCH||pKeyCode==KeyEvent.KEYCODE_SOFT_RIGHT||pKeyCode==KeyEvent.KEYCODE_BACK){
    	   showExitDialog();
		   processed=true;
		}else processed=super.onKeyDown(pKeyCode, pEvent);
		
	    return processed;
    }
	
	/**
	 * Yes opens the main menu activity and finishes this one. No closes the dialog. The dialog
	 * cannot be cancelled any other way.
	 */
	public void showExitDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")  
           .setCancelable(false)
           .setTitle(":: Exit key detected! ::")
           .setPositiveButton("Yes", new DialogInterface.OnClickListener(){  
               public void onClick(DialogInterface dialog, int id){
            	   startActivity(new Intent(mcqueen_progressbar_designer_reload_lev1_Activity.this,mcqueen_progressbar_menu_Activity.class));					 
            	   finish(); 
               }					  
           })
           .setNegativeButton("No", new DialogInterface.OnClickListener(){  
               public void onClick(DialogInterface dialog, int id){  
                   dialog.cancel();  
               }
           });  
       final AlertDialog alert = builder.create(); 
       alert.setIcon(R.mipmap.main_exit); 
       // The button icons are set in onShow because the dialog's buttons only exist once it is
       // shown.
       alert.setOnShowListener( new DialogInterface.OnShowListener() {				
			@Override
			public void onShow(DialogInterface arg0) {
	            Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
	            Drawable drawPositive = getResources().getDrawable(R.mipmap.main_icon_ok);
	            // The bounds move the icon right by half its width. An icon 48 wide is drawn from
	            // 24 to 72.
	            drawPositive.setBounds( (int)(drawPositive.getIntrinsicWidth()*0.5), 0, (int)(drawPositive.getIntrinsicWidth()*1.5), drawPositive.getIntrinsicHeight() );
	            buttonPositive.setCompoundDrawables(drawPositive, null, null, null);

	            Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
	            Drawable drawNegative = getResources().getDrawable(R.mipmap.main_icon_cancel);
	            drawNegative.setBounds( (int)(drawNegative.getIntrinsicWidth()*0.5), 0, (int)(drawNegative.getIntrinsicWidth()*1.5), drawNegative.getIntrinsicHeight() );
	            buttonNegative.setCompoundDrawables(drawNegative, null, null, null);
	        }					
       });
       alert.show(); 
    }

	/**
	 * Yes clears the sketch so the track can be drawn again. No only closes the dialog.
	 */
	public void showNotEnoughLines(){
     final AlertDialog.Builder builder=new AlertDialog.Builder(mcqueen_progressbar_designer_reload_lev1_Activity.this);  
       builder.setMessage(":: Do you want to try again? ::")  
              .setCancelable(false)
              .setTitle(":: Ooops! threre's not enough lines to build Race Track! ::")
              .setPositiveButton("Yes", new DialogInterface.OnClickListener(){  
                  public void onClick(DialogInterface dialog,int id){
                	 // The sketch is cleared on the update thread so lines and icons are not
                	 // detached during a frame.
                	 runOnUpdateThread(new Runnable() {
              		    @Override
              		    public void run() {
              		        startX =0;startY=0;
              				initialDownX =0;initialDownY =0;
              				lastX=0;lastY=0;
              				// Detaches each sketch line and icon from whichever scene the engine
              				// is showing, then empties both lists.
              				for(mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev1.sketch_MapLine){mcqueen_game_commons.gEngine.getScene().detachChild(curr_Line);}
              				for(mcqueen_designer_animated_part curr_Icon : mcqueen_designer_init_lev1.sketch_Icons){mcqueen_game_commons.gEngine.getScene().detachChild(curr_Icon);}
              				mcqueen_designer_init_lev1.sketch_MapLine.removeAll(mcqueen_designer_init_lev1.sketch_MapLine); 
              				mcqueen_designer_init_lev1.sketch_MapLine.clear();
              				mcqueen_designer_init_lev1.sketch_Icons.removeAll(mcqueen_designer_init_lev1.sketch_Icons); 
              				mcqueen_designer_init_lev1.sketch_Icons.clear();
              			    enable_map_creation=true;
              		    }
              		});
                 }					  
              })
              .setNegativeButton("No", new DialogInterface.OnClickListener(){  
                  public void onClick(DialogInterface dialog, int id){  
                      dialog.cancel();  
                  }  
              });  
          final AlertDialog alert = builder.create();  
          alert.setIcon(R.mipmap.main_exit); 
          alert.setOnShowListener( new DialogInterface.OnShowListener() {				
  		     @Override
		     public void onShow(DialogInterface arg0) {
		         Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		         Drawable drawPositive = getResources().getDrawable(R.mipmap.main_icon_ok);
		         drawPositive.setBounds( (int)(drawPositive.getIntrinsicWidth()*0.5), 0, (int)(drawPositive.getIntrinsicWidth()*1.5), drawPositive.getIntrinsicHeight() );
		         buttonPositive.setCompoundDrawables(drawPositive, null, null, null);
		         Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
		         Drawable drawNegative = getResources().getDrawable(R.mipmap.main_icon_cancel);
		         drawNegative.setBounds( (int)(drawNegative.getIntrinsicWidth()*0.5), 0, (int)(drawNegative.getIntrinsicWidth()*1.5), drawNegative.getIntrinsicHeight() );
		         buttonNegative.setCompoundDrawables(drawNegative, null, null, null);
		     }					
          });
          alert.show(); 	
	}
	
	/**
	 * Only the Ok button is shown, and it takes no action beyond closing the dialog.
	 */
	public void showOfflineDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		builder.setMessage("This version requires internet connection, 1 min demo activated!")  
          .setCancelable(false)
          .setTitle(":: Lite version with ads ::")
          .setPositiveButton("Ok", new DialogInterface.OnClickListener(){  
              public void onClick(DialogInterface dialog, int id){}
          });					  
          final AlertDialog alert = builder.create(); 
          alert.setIcon(R.mipmap.main_exit); 
          alert.show(); 
	}
	/**
	 * The check runs on a new thread because ActiveInternetExists blocks on a network connection.
	 * The handler receives 1 only when a network is up and the HTTP probe succeeds, and 0
	 * otherwise.
	 */
	public void isNetworkAvailable(final Handler handler) {
		   new Thread() {
				@Override
				public void run() { 
					   if(mcqueen_progressbar_designer_reload_lev1_Activity.this.isConnectedtoWIFIOn()){            
					       if(ActiveInternetExists()){
					    	   handler.sendEmptyMessage(1);
					       }else{
					    	  handler.sendEmptyMessage(0);
					       }
					   }else{handler.sendEmptyMessage(0);}
				 }
		    }.start();
	}
	/**
	 * Existing players are released first, so calling this again does not leave the earlier
	 * players alive.
	 */
	public void load_sounds(){
	   release_all_sounds();
	   // Each player goes through the same steps: set the asset, start an asynchronous prepare,
	   // set looping. If the asset fails to open, the player is released and its field set to
	   // null, so the null checks elsewhere skip it.
	   try {
		  mcqueen_designer_init_lev1.police_alert_sound=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.police_alert_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_alert.ogg");				
				mcqueen_designer_init_lev1.police_alert_sound.prepareAsync();
				mcqueen_designer_init_lev1.police_alert_sound.setLooping(false);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.police_alert_sound.release();
				mcqueen_designer_init_lev1.police_alert_sound=null;
				e.printStackTrace();
		  }
		  		  
		  mcqueen_designer_init_lev1.police_chase_sound=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.police_chase_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_chase.ogg");				
				mcqueen_designer_init_lev1.police_chase_sound.prepareAsync();
				// The chase siren and the road drill loop. Every other player here plays once.
				mcqueen_designer_init_lev1.police_chase_sound.setLooping(true);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.police_chase_sound.release();
				mcqueen_designer_init_lev1.police_chase_sound=null;
				e.printStackTrace();
		  }
		  	  
		  mcqueen_designer_init_lev1.road_drill_sound=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.road_drill_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/track_build.ogg");				
				mcqueen_designer_init_lev1.road_drill_sound.prepareAsync();
				mcqueen_designer_init_lev1.road_drill_sound.setLooping(true);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.road_drill_sound.release();
				mcqueen_designer_init_lev1.road_drill_sound=null;
				e.printStackTrace();
		  }
		  
		  // The engine rev sound is a SoundFactory sound, not a media player, and
		  // release_all_sounds does not touch it. Its file name includes vehicle_config[1], so a
		  // value of 2 gives eng2rev.ogg, and the player below gives eng2.ogg.
		  mcqueen_designer_init_lev1.mc_queen_engine_sound=SoundFactory.createSoundFromAsset(getSoundManager(),getApplicationContext(),"sounds/designer/eng"+mcqueen_game_commons.vehicle_config[1]+"rev.ogg");
		  
		  mcqueen_designer_init_lev1.engine_sound1=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.engine_sound1.setDataSourceFromAsset(getAssets(), "sounds/designer/eng"+mcqueen_game_commons.vehicle_config[1]+".ogg");				
				mcqueen_designer_init_lev1.engine_sound1.prepareAsync();
				mcqueen_designer_init_lev1.engine_sound1.setLooping(false);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.engine_sound1.release();
				mcqueen_designer_init_lev1.engine_sound1=null;
				e.printStackTrace();
		  }		  		  
		  mcqueen_designer_init_lev1.skid=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.skid.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_drift.ogg");				
				mcqueen_designer_init_lev1.skid.prepareAsync();
				mcqueen_designer_init_lev1.skid.setLooping(false);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.skid.release();
				mcqueen_designer_init_lev1.skid=null;
				e.printStackTrace();
		  }
		 
		  mcqueen_designer_init_lev1.crash=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.crash.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_crash.ogg");				
				mcqueen_designer_init_lev1.crash.prepareAsync();
				mcqueen_designer_init_lev1.crash.setLooping(false);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.crash.release();
				mcqueen_designer_init_lev1.crash=null;
				e.printStackTrace();
		  }
		  
		  mcqueen_designer_init_lev1.booster=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.booster.setDataSourceFromAsset(getAssets(), "sounds/designer/booster.ogg");				
				mcqueen_designer_init_lev1.booster.prepareAsync();
				mcqueen_designer_init_lev1.booster.setLooping(false);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.booster.release();
				mcqueen_designer_init_lev1.booster=null;
				e.printStackTrace();
		  }
		  
		  mcqueen_designer_init_lev1.skid_end=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.skid_end.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_skid_end.ogg");				
				mcqueen_designer_init_lev1.skid_end.prepareAsync();
				mcqueen_designer_init_lev1.skid_end.setLooping(false);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.skid_end.release();
				mcqueen_designer_init_lev1.skid_end=null;
				e.printStackTrace();
		  }
		  
		  mcqueen_designer_init_lev1.high_speed_alert=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.high_speed_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert0.ogg");				
				mcqueen_designer_init_lev1.high_speed_alert.prepareAsync();
				mcqueen_designer_init_lev1.high_speed_alert.setLooping(false);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.high_speed_alert.release();
				mcqueen_designer_init_lev1.high_speed_alert=null;
				e.printStackTrace();
		  }
		  
		  mcqueen_designer_init_lev1.crash_alert=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.crash_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert1.ogg");				
				mcqueen_designer_init_lev1.crash_alert.prepareAsync();
				mcqueen_designer_init_lev1.crash_alert.setLooping(false);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.crash_alert.release();
				mcqueen_designer_init_lev1.crash_alert=null;
				e.printStackTrace();
		  }
		  mcqueen_designer_init_lev1.race_beep=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.race_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/startbeep.ogg");				
				mcqueen_designer_init_lev1.race_beep.prepareAsync();
				mcqueen_designer_init_lev1.race_beep.setLooping(false);
		   }catch(IOException e){
				mcqueen_designer_init_lev1.race_beep.release();
				mcqueen_designer_init_lev1.race_beep=null;
				e.printStackTrace();
		  }
		  mcqueen_designer_init_lev1.win=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.win.setDataSourceFromAsset(getAssets(), "sounds/designer/win.ogg");				
				mcqueen_designer_init_lev1.win.prepareAsync();
				mcqueen_designer_init_lev1.win.setLooping(false);
		   }catch(IOException e){
				mcqueen_designer_init_lev1.win.release();
				mcqueen_designer_init_lev1.win=null;
				e.printStackTrace();
		  }
		  mcqueen_designer_init_lev1.lose=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.lose.setDataSourceFromAsset(getAssets(), "sounds/designer/lose.ogg");				
				mcqueen_designer_init_lev1.lose.prepareAsync();
				mcqueen_designer_init_lev1.lose.setLooping(false);
		   }catch(IOException e){
				mcqueen_designer_init_lev1.lose.release();
				mcqueen_designer_init_lev1.lose=null;
				e.printStackTrace();
		  }
		  mcqueen_designer_init_lev1.lap_beep=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.lap_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/lap.ogg");				
				mcqueen_designer_init_lev1.lap_beep.prepareAsync();
				mcqueen_designer_init_lev1.lap_beep.setLooping(false);
		   }catch(IOException e){
				mcqueen_designer_init_lev1.lap_beep.release();
				mcqueen_designer_init_lev1.lap_beep=null;
				e.printStackTrace();
		  }
		  
		  mcqueen_designer_init_lev1.brake_sound0=new mcqueen_game_mediaplayerEx();
		  try {
				mcqueen_designer_init_lev1.brake_sound0.setDataSourceFromAsset(getAssets(), "sounds/designer/brakes0.ogg");				
				mcqueen_designer_init_lev1.brake_sound0.prepareAsync();
				mcqueen_designer_init_lev1.brake_sound0.setLooping(false);
		  }catch(IOException e){
				mcqueen_designer_init_lev1.brake_sound0.release();
				mcqueen_designer_init_lev1.brake_sound0=null;
				e.printStackTrace();
		  }
		  
	   } catch (IOException ioe) {ioe.printStackTrace();}
    }

	
    /**
     * Either mobile or Wi-Fi connected or connecting returns true, so a network that is still
     * connecting counts as available. Every other state returns false.
     */
    public boolean isConnectedtoWIFIOn() {
        boolean Flag=false;
        ConnectivityManager connec = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED){
            Flag=true;
        }else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED||connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED ){
            // not connected to the internet
            Flag=false;
        }
        // Any state not covered by the first test, including a mix such as mobile suspended and
        // Wi-Fi disconnected, leaves the flag false.
        return Flag;
    }    

    /**
     * Each player is released and its field set to null, so a second call, or a null check in the
     * collision handler or lifecycle methods, sees no stale player.
     */
    private void release_all_sounds(){
		if(mcqueen_designer_init_lev1.road_drill_sound!=null){mcqueen_designer_init_lev1.road_drill_sound.release();mcqueen_designer_init_lev1.road_drill_sound=null;}

		if(mcqueen_designer_init_lev1.police_chase_sound!=null){mcqueen_designer_init_lev1.police_chase_sound.release();mcqueen_designer_init_lev1.police_chase_sound=null;}
		
		if(mcqueen_designer_init_lev1.police_alert_sound!=null){mcqueen_designer_init_lev1.police_alert_sound.release();mcqueen_designer_init_lev1.police_alert_sound=null;}
		
		if(mcqueen_designer_init_lev1.engine_sound1!=null){mcqueen_designer_init_lev1.engine_sound1.release();mcqueen_designer_init_lev1.engine_sound1=null;}
		
		if(mcqueen_designer_init_lev1.brake_sound0!=null){mcqueen_designer_init_lev1.brake_sound0.release();mcqueen_designer_init_lev1.brake_sound0=null;}
		
		if(mcqueen_designer_init_lev1.race_beep!=null){mcqueen_designer_init_lev1.race_beep.release();mcqueen_designer_init_lev1.race_beep=null;}
		
		if(mcqueen_designer_init_lev1.lap_beep!=null){mcqueen_designer_init_lev1.lap_beep.release();mcqueen_designer_init_lev1.lap_beep=null;}
		
		if(mcqueen_designer_init_lev1.win!=null){mcqueen_designer_init_lev1.win.release();mcqueen_designer_init_lev1.win=null;}
		if(mcqueen_designer_init_lev1.lose!=null){mcqueen_designer_init_lev1.lose.release();mcqueen_designer_init_lev1.lose=null;}
		if(mcqueen_designer_init_lev1.skid!=null){mcqueen_designer_init_lev1.skid.release();mcqueen_designer_init_lev1.skid=null;}
		if(mcqueen_designer_init_lev1.skid_end!=null){mcqueen_designer_init_lev1.skid_end.release();mcqueen_designer_init_lev1.skid_end=null;}
		if(mcqueen_designer_init_lev1.crash!=null){mcqueen_designer_init_lev1.crash.release();mcqueen_designer_init_lev1.crash=null;}
		
		if(mcqueen_designer_init_lev1.booster!=null){mcqueen_designer_init_lev1.booster.release();mcqueen_designer_init_lev1.booster=null;}
		
		if(mcqueen_designer_init_lev1.high_speed_alert!=null){mcqueen_designer_init_lev1.high_speed_alert.release();mcqueen_designer_init_lev1.high_speed_alert=null;}
		if(mcqueen_designer_init_lev1.crash_alert!=null){mcqueen_designer_init_lev1.crash_alert.release();mcqueen_designer_init_lev1.crash_alert=null;}
		
    }   

    /**
     * Blocks the calling thread for up to the 5 second connect timeout. The result is true only
     * for an HTTP 200 response, and any IOException gives false.
     */
    public boolean ActiveInternetExists() {
    	boolean exists = false;    	
    	try { 
    		URL url = new URL("http://www.google.com"); 
    		HttpURLConnection urlc = (HttpURLConnection)url.openConnection(); 
    		urlc.setRequestProperty("User-Agent", "Android Application"); 
    		// Asks the server not to keep the connection open after this single probe.
    		urlc.setRequestProperty("Connection", "close"); 
    		urlc.setConnectTimeout(5000);
    		urlc.connect(); 
    		exists = (urlc.getResponseCode() == 200); 
    	} catch (IOException e) { exists=false;
    	} 	
    	return exists;
    }
    
	@Override
	public void onClick(mcqueen_ButtonSprite pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) {
		runOnUiThread(new Runnable() {        
	    	@Override
		    public void run() {        	
		    }
    	});
	}
	
	 /**
	  * Returns false without a new request while a load is pending or the interstitial does not
	  * exist yet. Otherwise it starts a load and returns true.
	  */
	 public boolean fetchAd() {
	       if(fetchingAdAndNotShownYet_flag) return false;
	       if(interstitial==null) return false;

	       AdRequest adRequest = new AdRequest.Builder().build();
	       interstitial.loadAd(adRequest);
	       this.fetchingAdAndNotShownYet_flag = true;

	       return true;
	    }
	    
	    /**
	     * Shows the ad and clears the pending flag when an ad is loaded, returning true. When no
	     * ad is loaded it can start a fetch, but only if asked and none is pending, and it returns
	     * false.
	     */
	    public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
		        boolean shown_flag = false;
		        if (interstitial != null) {
		            if (!interstitial.isLoaded()) {
		                if (initiateFetchAdIfNeeded_flag && !this.fetchingAdAndNotShownYet_flag) {
		            		this.fetchAd();
		                }
		            } else {
		                interstitial.show();
		        	this.fetchingAdAndNotShownYet_flag = false;
		                shown_flag = true;
		            }
		        }

		        return shown_flag;
		    }
	    
	    
	    /**
	     * Set by fetchAd and cleared only by showAd, so at most one interstitial load request is
	     * outstanding at a time.
	     */
	    private boolean fetchingAdAndNotShownYet_flag = false;
}
