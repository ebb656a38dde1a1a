/*
 * Shows a loading screen with a progress bar, then loads the menu assets through an async task and
 * switches to a scene with eight track buttons, a hidden info banner, three randomly bouncing
 * animal sprite chains and looping music. onLoadEngine fixes a 1024 by 600 camera and stores its
 * size and centre in static fields of mcqueen_game_commons. onLoadResources stores the engine and
 * activity there and loads the loading-screen atlas. onLoadScene builds loadscene and starts the
 * task: workToDo runs load_resources_scene to fill BattleScene, and onComplete detaches the
 * progress bar and makes BattleScene current. Menu, back, search and soft-right keys open
 * mcqueen_progressbar_menu_Activity and finish this one.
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

public class mcqueen_progressbar_gravity_main_section_menu_Activity extends LayoutGameActivity implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener
{
     /**
      * Built empty at construction with one layer; load_resources_scene fills it, and it becomes
      * the engine's scene only in the async callback's onComplete.
      */
     protected Scene BattleScene = new Scene(1);
     private ZoomCamera mCamera;
     /**
      * Created in load_resources_scene before the scene touch listener is set, because
      * onSceneTouchEvent dereferences it without a null check.
      */
     private SurfaceScrollDetector mScrollDetector;
    
    //textures
    private TextureRegion[] animals = new TextureRegion[10]; 
    /**
     * Full-screen background region for BattleScene, placed at 0,0 of the track background atlas.
     */
    private TextureRegion Track_background;
   
  //buttons
    private mcqueen_menu_animated_button Button_Track1;
    private mcqueen_menu_animated_button Button_Track2;
    private mcqueen_menu_animated_button Button_Track3;
    private mcqueen_menu_animated_button Button_Track4;
    private mcqueen_menu_animated_button Button_Track5;
    private mcqueen_menu_animated_button Button_Track6;
    private mcqueen_menu_animated_button Button_Track7;
    private mcqueen_menu_animated_button Button_Track8;
    
    /**
     * Stays null until load_resources_scene loads the asset, and stays null if that load throws
     * IOException, so every use checks for null first.
     */
    private Music mMusic;
    /**
     * Written by onPause and onResume and read by load_resources_scene when deciding whether to
     * start the music; volatile makes the latest write visible if the loading code runs on another
     * thread.
     */
    private volatile boolean mPaused;
    
    /**
     * Holds the three chains built in load_resources_scene; the BattleScene update handler reads
     * and moves them every frame.
     */
    private ArrayList<mcqueen_SpriteChain> animal_chains = new ArrayList<mcqueen_SpriteChain>();
    /**
     * Created in load_resources_scene and used again by the update handler registered there to
     * pick bounce speeds.
     */
    private Random rand;  
    
    public Scene loadscene;
    public Sprite lbackground;
    
    private AdView adView;
    private AdRequest adRequest;
    
    /**
     * Asset folders relative to the assets directory; each load call appends a file name to one of
     * them.
     */
    public String menu_path = "images/mcqueen/menus_high/";
    public String animals_path = "images/mcqueen/animals_high/";
    public String gravity_path = "images/mcqueen/gravity/mainmenu/";
    
    /**
     * One banner instance is passed to buttons 5 to 8, attached to BattleScene and hidden until
     * something makes it visible.
     */
    private mcqueen_menu_animated_part Buy_Track_Info_Banner;
    
    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds the activity; both branches do nothing, so any message it gets is dropped.
     */
    Handler online_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1: // Default handler, do nothing
                break;
            default:
                break;
            }
        }
    };
    
    @Override
    protected int getLayoutID()
    {
            // LayoutGameActivity inflates this layout, which must hold both the render surface
            // view and the ad view looked up in onCreate.
            return R.layout.main;
    }
	
	@Override
  	protected int getRenderSurfaceViewID()
  	{
  		// Id of the view inside R.layout.main that LayoutGameActivity uses as its render surface.
  		return R.id.ads_adMob;
  	}
	
    @Override
    public Engine onLoadEngine() 
    {
        // get screen dimensions
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        
        // Save the usable extents of the screen and compute the center of the screen params        
        mcqueen_game_commons.cCamera_width = 1024f;
        mcqueen_game_commons.cCamera_height = 600f;    
        // The centre is derived from the fixed camera size, giving 512 by 300, not from the
        // device's display metrics.
        mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width/2f;
        mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height/2f;
        
        // The world is always 1024 by 600 units; FillResolutionPolicy stretches that view to fill
        // the screen whatever its aspect ratio.
        mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);
        // Bounds run from 0 to 1024 in x and 0 to 600 in y, the same as the view, so with bounds
        // enabled the camera cannot pan outside the menu.
        mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
        mCamera.setBoundsEnabled(true);
         
      //EngineOption and Engine
        EngineOptions engineopt = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), mCamera);
        // Music and sound must be enabled here, or mEngine.getMusicManager() will not be usable
        // when load_resources_scene creates mMusic.
        engineopt.setNeedsMusic(true);
        engineopt.setNeedsSound(true);
        
        return new Engine(engineopt);
    }

    @Override
    public void onLoadResources() 
    {
    	// Static engine and activity references must be set before any commons helper or
    	// load_resources_scene uses gActivity.
    	mcqueen_game_commons.gEngine = mEngine;
    	mcqueen_game_commons.gActivity = this;
    	
    	
    	// The three loading regions share one atlas at y offsets 0, 641 and 800, so the images
    	// must fit those bands without overlapping.
    	mcqueen_game_commons.Loading_background1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this, menu_path+"loading_background_2.jpg", 0, 0);
    	
    	// Placed at 462, 230: 50 left of and 70 above the 512, 300 centre.
    	mcqueen_game_commons.Loading_progress_bar = new mcqueen_loading_progressbar(mcqueen_game_commons.screen_center_point_X-50, mcqueen_game_commons.screen_center_point_Y - 70, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Loading_textureatlas,menu_path+"loading_progress.png",0,641,1,1,this), this , 1,mEngine,
	    	  		130,130, 1, 1, false);
    	
    	mcqueen_game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this, menu_path+"loading_text.png", 0, 800);
    	// Loads the atlas only once all three regions have been placed on it.
    	mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);
    }

    @Override
    public Scene onLoadScene() 
    {
    	// Logs the frame rate for the whole life of the engine, not only the loading scene.
    	this.mEngine.registerUpdateHandler(new FPSLogger());
    	loadscene = new Scene(1);
        loadscene.setBackgroundEnabled(false); 
        
        mcqueen_game_commons.Loading_background1.setTextureRegionBufferManaged(false);
        // Each draw turns on texturing, the texture coordinate array and dithering before the
        // sprite is rendered.
        lbackground = new Sprite(0,0, mcqueen_game_commons.Loading_background1){
              @Override
              protected void onInitDraw(GL10 pGL) {
                      super.onInitDraw(pGL);
                      GLHelper.enableTextures(pGL);
                      GLHelper.enableTexCoordArray(pGL);
                      GLHelper.enableDither(pGL);
              }
        };
        // The commons helper returns a modifier that scales the background to the screen
        // resolution.
        lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(lbackground));
        // Clears any earlier parent so attachChild gets a free entity.
        lbackground.detachSelf();
        loadscene.attachChild(lbackground);
        
        // Text sprite goes 102 units below the progress bar's top edge, at y 332 with the values
        // above.
        loadscene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(), mcqueen_game_commons.Loading_progress_bar.getY() + 102, mcqueen_game_commons.Loading_text));
        
        // Attached last so it draws over the background and text.
        loadscene.attachChild(mcqueen_game_commons.Loading_progress_bar);

      //do IO stuff in a separate task
        mcqueen_IAsyncCallback callback = new mcqueen_IAsyncCallback()
        {
              // Runs inside mcqueen_AsyncTaskLoader; all of BattleScene's content and textures are
              // built here before onComplete.
              @Override
              public void workToDo()
              {
                      //load up all the resources
                      load_resources_scene();
              }
              // Detach of the progress bar is queued on the update thread, then BattleScene
              // replaces loadscene as the current scene.
              @Override
              public void onComplete()
              {
                      //hide the progress bar
                      unload_loadingscene();
                      //show the battle scene once the async task has finished it's work
                      mEngine.setScene(BattleScene);
              }
        };
        //run the task to load up the game resources
        new mcqueen_AsyncTaskLoader().execute(callback);
        
        // Shown while the async task loads; the async task's onComplete replaces it.
        return loadscene;  	
    }

    @Override
    public void onLoadComplete() 
    {

    }
    
    /**
     * mPaused is set after super.onPause(), and pausing music that is null, released or in a bad
     * state is silently skipped.
     */
    @Override
	 public void onPause()
	 {
	 	Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
	 	super.onPause();
	 	mPaused = true;
	 	 try
	     {
	     	if (this.mMusic != null) this.mMusic.pause();
	     }
	     catch(NullPointerException npe)
	     {}
	     catch(IllegalStateException ise)
	     {}
	 }
    
    @Override
	 public void onResume()
	 {
	 	Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
	 	super.onResume();
	 	mPaused = false;
	 	try
	     {
	     	// Only resumes music already created; music not yet loaded is started later by
	     	// load_resources_scene if mPaused is false then.
	     	if (mMusic != null) this.mMusic.resume();
	     }
	     catch(IllegalStateException ise)
	     {}
	 }
	 
  
    /**
     * Posts the detach to the engine's update thread so the scene graph is not changed from the
     * async callback's thread mid-frame.
     */
    private void unload_loadingscene()
    {
          runOnUpdateThread(new Runnable()
          {        
                  @Override
                  public void run()
                  {
                	  mcqueen_game_commons.Loading_progress_bar.detachSelf();
                  }
          });
    }
  
    /**
     * Builds every BattleScene object in order: textures, chains, music, sound, banner, buttons,
     * atlas loading, then attachment, touch setup, music start and the motion handler.
     */
    protected void load_resources_scene() 
    {  
    
    	rand = new Random();
    	
    	mcqueen_game_commons.loadStatusArea(mEngine);
   //background texture
        Track_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Track_Background_textureatlas, this, gravity_path+"zonebackground.jpg", 0,0);   
    
    //load animals
    animals[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.gActivity, this.animals_path+"animal1.png", 0, 0);  
    // Animal regions are stacked in one column of the atlas, at y 0 and then every 64 units from
    // 65 to 513.
    animals[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.gActivity, this.animals_path+"animal2.png", 0, 65);
    animals[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.gActivity, this.animals_path+"animal3.png", 0, 129);
    animals[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.gActivity, this.animals_path+"animal4.png", 0, 193);
    animals[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.gActivity, this.animals_path+"animal5.png", 0, 257);
    animals[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.gActivity, this.animals_path+"animal6.png", 0, 321);
    animals[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.gActivity, this.animals_path+"animal7.png", 0, 385);
    animals[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.gActivity, this.animals_path+"animal8.png", 0, 449);
    animals[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.gActivity, this.animals_path+"animal9.png", 0, 513);
 
    float u,v;
    u=0; v=0;
    // Runs three times, so exactly three chains are added.
    for (int i=0;i<=2;i++){
    	// Picks one of four diagonals; u and v each become plus or minus 10, for example a draw of
    	// 2 gives u = 10, v = -10.
    	switch(rand.nextInt(4)){
    		case 0: 
    			u=10; v=10;
    	    break;
    		case 1:
    			u=-10; v=10;
    	    break;
    		case 2:
    			u=10; v=-10;
    	    break;
    		case 3:
    			u=-10; v=-10;
    	    break;
    	}
    	
    	// Second argument lies in 1 to 6, and the x and y positions each lie in 100 to 499, inside
    	// the 1024 by 600 view.
    	animal_chains.add(new mcqueen_SpriteChain(animals, rand.nextInt(6)+1 , rand.nextInt(400)+100, rand.nextInt(400)+100, u, v));
    }
    
  //load music
    MusicFactory.setAssetBasePath("music/");         
    // A failed load leaves mMusic null, and every later music call checks for that.
    try 
    {
    	mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager() , this, "gravity_main_menu.ogg");
		mMusic.setLooping(true);
    } 
    catch (final IOException e) 
    {
    	Debug.e("Error", e);
    }
    
    
  //sounds
    
    mcqueen_game_mediaplayerEx sbutton_start = load_sound(new mcqueen_game_mediaplayerEx(), "sounds/track1_start.ogg");
    
  //Banners
    Buy_Track_Info_Banner = new mcqueen_menu_animated_part(mcqueen_game_commons.get_id(),
			60,
			320,
			150,
			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Buy_Banners_Info_textureatlas,gravity_path+"buy_info_zone.png",0,0,1,1,this),
			1.0f,
			2500,
			0);
    
    // Scales the banner to 1.6 times its loaded size.
    Buy_Track_Info_Banner.setScale(1.6f);
  //Buttons  
    
    Button_Track1 = new mcqueen_menu_animated_button( 173-19, 290-48,
    		  		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas,gravity_path+"buttonZone1.png",0,0,1,2,this), 1.0f, this, 1, mEngine,
    		  		161,290, 1, 2, true, 10,null, sbutton_start);
    
    // Top-row buttons sit at x 154, 341, 528 and 715, 187 apart, with y 242; their atlas x offsets
    // step by 162, the 161 passed below plus one.
    Button_Track2 = new mcqueen_menu_animated_button( 360-19, 290-48,
		  		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas,gravity_path+"buttonZone2.png",162,0,1,2,this), 1.0f, this, 1, mEngine,
		  		161,290, 1, 2, true, 11,null, sbutton_start);
    
    Button_Track3 = new mcqueen_menu_animated_button( 547-19, 290-48,
	  		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas,gravity_path+"buttonZone3.png",324,0,1,2,this), 1.0f, this, 1, mEngine,
	  		161,290, 1, 2, true, 12,null, sbutton_start);
    
    Button_Track4 = new mcqueen_menu_animated_button( 734-19, 290-48,
	  		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas,gravity_path+"buttonZone4.png",486,0,1,2,this), 1.0f, this, 1, mEngine,
	  		161,290, 1, 2, true, 13,null, sbutton_start);
    
    // Bottom-row buttons keep the top row's x values at y 403; they pass 4 and the shared banner
    // where the top row passes 10 to 13 and null.
    Button_Track5 = new mcqueen_menu_animated_button( 173-19, 403,
	  		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas,gravity_path+"buttonZone5.png",648,0,1,2,this), 1.0f, this, 1, mEngine,
	  		161,290, 1, 2, true, 4,Buy_Track_Info_Banner, sbutton_start);
    
    Button_Track6 = new mcqueen_menu_animated_button( 360-19, 403,
	  		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas,gravity_path+"buttonZone6.png",810,0,1,2,this), 1.0f, this, 1, mEngine,
	  		161,290, 1, 2, true, 4,Buy_Track_Info_Banner, sbutton_start);
    
    Button_Track7 = new mcqueen_menu_animated_button( 547-19, 403,
	  		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas,gravity_path+"buttonZone7.png",0,291,1,2,this), 1.0f, this, 1, mEngine,
	  		161,290, 1, 2, true, 4,Buy_Track_Info_Banner, sbutton_start);
    
    Button_Track8 = new mcqueen_menu_animated_button( 734-19, 403,
	  		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Track_Main_textureatlas,gravity_path+"buttonZone8.png",162,291,1,2,this), 1.0f, this, 1, mEngine,
	  		161,290, 1, 2, true, 4,Buy_Track_Info_Banner, sbutton_start);
    
    //loading textures
    	mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Menu_Background_textureatlas, mcqueen_game_commons.Track_Main_textureatlas, mcqueen_game_commons.AnimalChain_Main_textureatlas, mcqueen_game_commons.Track_Background_textureatlas, mcqueen_game_commons.Buy_Banners_Info_textureatlas);
    	// Reloads every managed texture after the atlases are loaded above.
    	mEngine.getTextureManager().reloadTextures();
    	
    	// Background disabled so the full-screen sprite is all that shows behind the menu.
    	BattleScene.setBackgroundEnabled(false);
    	final Sprite mbackground = new Sprite(0,0, Track_background) {
              @Override
              protected void onInitDraw(GL10 pGL) {
                      super.onInitDraw(pGL);
                      GLHelper.enableTextures(pGL);
                      GLHelper.enableTexCoordArray(pGL);
                      GLHelper.enableDither(pGL);
              }
		};
	
		//background scale resolution
		(mbackground).registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(mbackground));      
		
	
    	// Holds the loading thread 300 ms before attaching; an interrupt is only logged, and
    	// loading continues.
    	try 
    	{
    		Thread.sleep(300);
		} 
    	catch (InterruptedException e1) 
    	{
			e1.printStackTrace();
		}
    	
    	// Background attached first so the chains and buttons added after it draw on top.
    	mbackground.detachSelf();
    	BattleScene.attachChild(mbackground);
    	
    	// Each chain is detached from any earlier parent before joining BattleScene.
    	for (mcqueen_SpriteChain current_chain: this.animal_chains){
    		current_chain.detachSelf();
    		BattleScene.attachChild(current_chain);
    	}
    	
    	// With front-to-back traversal, the topmost touch area under a finger gets the event
    	// first.
    	BattleScene.setOnAreaTouchTraversalFrontToBack();
    	// Must exist before the next line sets this activity as scene touch listener, since
    	// onSceneTouchEvent uses it at once.
    	mScrollDetector = new SurfaceScrollDetector(this);
    	this.mScrollDetector.setEnabled(true);
    	BattleScene.setOnSceneTouchListener(this);
     	// Only the eight buttons are touch areas; chains and background take no area touches.
     	BattleScene.registerTouchArea(Button_Track1);
    	BattleScene.registerTouchArea(Button_Track2); 
    	BattleScene.registerTouchArea(Button_Track3);
    	BattleScene.registerTouchArea(Button_Track4);
    	BattleScene.registerTouchArea(Button_Track5);
    	BattleScene.registerTouchArea(Button_Track6);
    	BattleScene.registerTouchArea(Button_Track7);
    	BattleScene.registerTouchArea(Button_Track8);
    	// With binding on, an area that gets the down event keeps getting move and up events even
    	// after the finger leaves it.
    	BattleScene.setTouchAreaBindingEnabled(true);
    	
    	// If the music is already playing it is stopped and released here; otherwise it starts
    	// only when the activity is not paused, and IllegalStateException is ignored.
    	try
        {
        	if (mMusic != null)
        	{
        		if (mMusic.isPlaying())
        		{
        			mMusic.stop();
					mMusic.release();
        		}
        		else if (!mPaused) mMusic.play();
        	}	
        }
        catch(IllegalStateException ise)
        {}
       
      
        
     // Buttons
      
        this.Button_Track1.detachSelf(); BattleScene.attachChild(Button_Track1);
        this.Button_Track2.detachSelf(); BattleScene.attachChild(Button_Track2);
        this.Button_Track3.detachSelf(); BattleScene.attachChild(Button_Track3);
        this.Button_Track4.detachSelf(); BattleScene.attachChild(Button_Track4);
        this.Button_Track5.detachSelf(); BattleScene.attachChild(Button_Track5);
        this.Button_Track6.detachSelf(); BattleScene.attachChild(Button_Track6);
        this.Button_Track7.detachSelf(); BattleScene.attachChild(Button_Track7);
        this.Button_Track8.detachSelf(); BattleScene.attachChild(Button_Track8);
        
     // Banners  
        this.Buy_Track_Info_Banner.detachSelf(); BattleScene.attachChild(Buy_Track_Info_Banner); 
        // Buttons 5 to 8 hold this same banner; it starts hidden.
        this.Buy_Track_Info_Banner.setVisible(false);
        
        // Runs on every engine update while BattleScene is set, bouncing chains off the edges and
        // moving them in fixed steps.
        this.BattleScene.registerUpdateHandler(new IUpdateHandler()
        {
        	// Time of the last movement step; starts at the moment the handler is created.
        	private long startTime_game_objects = System.currentTimeMillis();
            @Override
            public void onUpdate(float pSecondsElapsed)
            {    
            	for (mcqueen_SpriteChain current_chain: animal_chains){
               		 // A chain whose x goes below 0 gets speedX 6 to 9; one whose x plus 100
               		 // exceeds 1024, so x above 924, gets -6 to -9.
               		 if (current_chain.getX() < 0){
               			current_chain.speedX =  rand.nextInt(4) + 6;
           
               		 }else
               		 if (current_chain.getX() + 100 > mcqueen_game_commons.cCamera_width){
               			current_chain.speedX = -(rand.nextInt(4) + 6); 
               		 }
               		 
               		 // Top limit is y 50, not 0; a chain whose y plus 100 exceeds 600, so y above
               		 // 500, gets speedY -6 to -9.
               		 if (current_chain.getY() < 50){
                			current_chain.speedY =  rand.nextInt(4) + 6;
           
                		 }else
                		 if (current_chain.getY() + 100 > mcqueen_game_commons.cCamera_height){
                			current_chain.speedY = -(rand.nextInt(4) + 6); 
                		 } 
            	} 
            	
            	// Moves chains at most once per 30 ms of wall time rather than once per frame, so
            	// speed is units per step; speedX 8 gives at most about 267 units per second.
            	if (System.currentTimeMillis() - startTime_game_objects >= 30)
                {
                	for (mcqueen_SpriteChain current_chain: animal_chains){
                   		 current_chain.setPosition(current_chain.getX()+current_chain.speedX,current_chain.getY()+current_chain.speedY);
                	} 
                	// Resets to the current time, not the previous time plus 30, so a late frame
                	// moves chains one step and does not catch up.
                	startTime_game_objects = System.currentTimeMillis();
                }
            }
            @Override
            public void reset()
            {
            }
        });
         
    }

    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent)
    {
	  // Every scene touch goes to the scroll detector, and returning true marks it handled.
	  this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
	  return true;
    }
   
    /**
     * Scroll events are detected but produce no action.
     */
    @Override
    public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY)
    {}
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
         // super.onCreate must run first, because it sets the content view from getLayoutID and
         // findViewById returns views only after that.
         super.onCreate(savedInstanceState);
         adView = (AdView)findViewById(R.id.adView); // Look up the AdView as a resource and load a request.
         adView.setBackgroundColor(Color.TRANSPARENT);    
         adView.setAdListener(new AdListener() 
         {
        	 @Override
        	 public void onAdLoaded() {
        		 // The ad view becomes visible only after an ad actually loads.
        		 adView.setVisibility(View.VISIBLE);
        	 }
        	 });     
		 adRequest = new AdRequest.Builder().build();
		 adView.loadAd(adRequest);
    }
            
    @Override
    public void onUserLeaveHint() 
    {
    }
    
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) 
    {
         boolean ret;
         // Any of these four keys opens the main menu activity and finishes this one, returning
         // true so the default back handling does not run.
         if (pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT || pKeyCode == KeyEvent.KEYCODE_SEARCH || pKeyCode == KeyEvent.KEYCODE_BACK) 
         {
                 this.startActivity(new Intent(this, mcqueen_progressbar_menu_Activity.class)); 
				 this.finish();   
                 ret = true;
         } 
         else 
         {
                 // All other keys get the default handling.
                 ret = super.onKeyDown(pKeyCode, pEvent);
         }
         return ret;
    }
    
    public void showExitDialog()
    {              
             final AlertDialog.Builder builder_exit = new AlertDialog.Builder(this);
             String message = ":: Do you wanna go to Main Menu ? ::";
             // setCancelable(false) means only the Yes or No button can close the dialog; Yes
             // opens the main menu and finishes this activity.
             builder_exit.setMessage(message).setCancelable(false).setTitle(":: Exit key detected! ::").setPositiveButton("Yes",
            		 new DialogInterface.OnClickListener() 
            	 	 {
            			 public void onClick(final DialogInterface dialog, final int id_button) 
            			 {
               		 		startActivity(new Intent(mcqueen_progressbar_gravity_main_section_menu_Activity.this, mcqueen_progressbar_menu_Activity.class)); 
               		 		finish();   				 
            			 }
            	 	}).setNegativeButton("No",
            	 	new DialogInterface.OnClickListener() 
            	 	{
             	 		public void onClick(final DialogInterface dialog, final int id_button) 
             	 		{
               		 		dialog.cancel();
             	 		}
            	 });

             final AlertDialog alert = builder_exit.create();
             alert.setIcon(R.mipmap.main_exit);
             // Icons are set in onShow because getButton returns the dialog's buttons only once
             // the dialog has been shown.
             alert.setOnShowListener(new DialogInterface.OnShowListener()
             {
		             @Override
		             public void onShow(final DialogInterface dialogInterface)
		             {
			                 Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
			                 
			                 final Drawable d_ok = getResources().getDrawable(R.mipmap.main_icon_ok);
			                 // Bounds shift the drawable right by half its width: a 40-wide icon
			                 // gets left 20 and right 60, at full height.
			                 d_ok.setBounds((int)(0.5*d_ok.getIntrinsicWidth()), 0, (int)(1.5*d_ok.getIntrinsicWidth()), d_ok.getIntrinsicHeight());
			                 b.setCompoundDrawables(d_ok, null, null, null);
			                 
			                 b = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
			
			                 final Drawable d_no = getResources().getDrawable(R.mipmap.main_icon_cancel);
			                 d_no.setBounds((int)(0.5*d_no.getIntrinsicWidth()), 0, (int)(1.5*d_no.getIntrinsicWidth()), d_no.getIntrinsicHeight());
			                 b.setCompoundDrawables(d_no, null, null, null);

		             }
	
             });
             alert.show();
    }
    
    /**
     * On IOException the player is released and null is returned, so callers such as the eight
     * track buttons may receive a null sound.
     */
    public mcqueen_game_mediaplayerEx load_sound(mcqueen_game_mediaplayerEx tsound, String tpath){
	    try 
	    {
	    	tsound.setDataSourceFromAsset(this.getAssets(), tpath);			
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
        
    @Override
    public void onDestroy()
     {
         super.onDestroy();
         try
         {
         		if (mMusic != null)
         		{
         			// Clearing the field after release makes the null checks in onPause, onResume
         			// and here skip the released player.
         			this.mMusic.release();
         			mMusic = null;
         		}
         }
         catch(IllegalStateException ise)
         {}
         Log.d("+++ON DESTROY", "+++ON DESTROY");
     }
    
}
