package com.caltetec.designergame.racemap;
import android.util.DisplayMetrics;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.engine.mcqueen_IAsyncCallback;
import com.caltetec.loading.mcqueen_loading_progressbar;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity that shows a loading scene with a progress bar while resources load in the background,
 * then switches to DesignerScene.
 */
public class mcqueen_progressbar_designer_racemap4_Activity extends LayoutGameActivity implements
        mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

	private ZoomCamera mCamera;

	public Scene DesignerScene, LoadScene;

	public volatile mcqueen_racemap_animated_part_race4 mcqueen_target;
	public volatile ParticleSystem mcqueen_particle, mcqueen_engine_fire_particle, opponent1_particle, opponent1_engine_fire_particle, opponent2_particle, opponent2_engine_fire_particle,
			police_particle, police_engine_fire_particle;	
	private Music mMusic;
	public Sprite lbackground;

	public volatile Sound mc_queen_engine_sound;

	public volatile boolean isPoliceEnabled = false;
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public String Loading_path;

	/**
	 * The array must not be empty, because nextInt(0) throws IllegalArgumentException.
	 */
	public int getRandomElement(int[] array) {
		Random generator = new Random();
		// Get a random index
		int rnd = generator.nextInt(array.length);
		// Get element
		return array[rnd];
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

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        
        // The camera is always 1024x600 whatever the display reports, and FillResolutionPolicy
        // stretches it to fill the screen. This gives a center of (512, 300).
        mcqueen_game_commons.cCamera_width = 1024.0f; mcqueen_game_commons.cCamera_height = 600.0f;
       
    	 // These shared center values must be set here, because onLoadResources places the
    	 // progress bar from them.
    	 mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width/2;
    	 mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height/2; 
    	 
		this.mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);

        // Bounds equal to the viewport keep the camera from showing anything outside the 1024x600
        // area.
        this.mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
		this.mCamera.setBoundsEnabled(true);

			return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,new FillResolutionPolicy(), this.mCamera).setNeedsMusic(true).setNeedsSound(true)); 
    	
	}

	@Override
	public void onLoadResources() {

		// The shared statics are set before any asset loading, so helpers that read them during
		// loading see this activity and engine.
		mcqueen_game_commons.gEngine = this.mEngine;
		mcqueen_game_commons.gActivity = this;
		
		mcqueen_designer_AI.designer_Engine = this.mEngine; 
		mcqueen_designer_AI.designer_Context = this;
		
		
		/*Loading resources*/
		
		
		/////// Loading background
		mcqueen_game_commons.Loading_background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas,this,Loading_path+"loading_background_2.jpg",0,0);
        ///////////////
        
		//load load progress bar
 		mcqueen_game_commons.Loading_progress_bar=new mcqueen_loading_progressbar(mcqueen_game_commons.screen_center_point_X-50,mcqueen_game_commons.screen_center_point_Y-70,
 				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(mcqueen_game_commons.Loading_textureatlas, Loading_path+"loading_progress.png", 0, 641, 1, 1, this),this,1,
 				this.mEngine, 100,100,1,1,false);
 		// All three loading regions share one atlas: the background at y 0, the bar at y 641 and
 		// the text at y 740. Their areas must not overlap.
 		mcqueen_game_commons.Loading_text=BitmapTextureAtlasTextureRegionFactory.createFromAsset(mcqueen_game_commons.Loading_textureatlas, this,Loading_path+"loading_text.png", 0, 740);
 		///////////////////////////////////
        
        /////////////////////////////
        this.mEngine.getTextureManager().loadTextures(mcqueen_game_commons.Loading_textureatlas);//loading screen textures
        
        ///////////////////


	}
	

	 @Override
	 public Scene onLoadScene() {

		 
		 this.mEngine.registerUpdateHandler(new FPSLogger());


		 LoadScene = new Scene(1);
		 DesignerScene = new Scene(1);


		 this.LoadScene.setBackgroundEnabled(false);
		 mcqueen_game_commons.Loading_background.setTextureRegionBufferManaged(false);

		 this.lbackground = new Sprite(0,0,mcqueen_game_commons.Loading_background)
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

		 // The modifier from getBackgroundScaleResolution is applied to the 1024x600 background
		 // sprite.
		 this.lbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(this.lbackground));

		 // An entity that still has a parent cannot be attached again, so it is detached first.
		 // The shared progress bar below gets the same treatment.
		 this.lbackground.detachSelf();
		 this.LoadScene.attachChild(this.lbackground);



		 /////////////////////
		 Sprite loading_text = new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(), mcqueen_game_commons.Loading_progress_bar.getY()+102,mcqueen_game_commons. Loading_text);

		 this.LoadScene.attachChild(loading_text);
		 mcqueen_game_commons.Loading_progress_bar.detachSelf();
		 this.LoadScene.attachChild(mcqueen_game_commons.Loading_progress_bar);


		  // workToDo runs through mcqueen_AsyncTaskLoader while LoadScene is shown. onComplete
		  // removes the bar and switches to DesignerScene.
		  mcqueen_IAsyncCallback callback = new mcqueen_IAsyncCallback()
          {

              @Override
              public void workToDo() 
              {
            	  load_resources_scene();
              }

              @Override
              public void onComplete() 
              {
            	  unload_loadingscene();
					mEngine.setScene(DesignerScene);
              }
          };

          mcqueen_AsyncTaskLoader loader = new mcqueen_AsyncTaskLoader();
          loader.execute(new mcqueen_IAsyncCallback[] { callback });

		 return LoadScene;
	    }	 
	 
	 @Override
	 public void onLoadComplete() {
		 
		 

	 }
	 
	 @Override
	 public void onPause()
	 {
		 Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
		 // If mMusic is still null, the NullPointerException skips the engine sound and police
		 // pauses as well.
		 super.onPause();
		 
		 try
		 {
			

	         mMusic.pause();
	         mc_queen_engine_sound.pause();

	         if(police_chase_sound != null)
	         {
	        	 if(police_chase_sound.isPlaying())
	        		police_chase_sound.pause();
	         }
		 }
		 catch(NullPointerException e)
		 {
			
		 }
		 
	 }
	 
	 @Override
	 public void onResume()
	 {
		 Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
		 super.onResume();
		 
		 try
		 {
			
			 
			 if(this.mMusic != null)
	         {
	        	 mMusic.resume();
	         }
	         
			 if(mc_queen_engine_sound != null)
	         {
	        	 mc_queen_engine_sound.resume(); 
	         }
	         if(police_chase_sound != null)
	         {
	        	 // The chase sound is started again only while the police are enabled, so a
	        	 // disabled chase stays silent after resume.
	        	 if(isPoliceEnabled)
	         		police_chase_sound.start();
	         }

		 }
		 catch(IllegalStateException e)
		 {
			
		 }
			 
	 }
	 
	 
	 /**
	  * Every target and particle field must be non-null here. Hiding a particle system and
	  * stopping its spawning are separate calls.
	  */
	 public void Disable_all_elements()
	 {
		mcqueen_target.setVisible(false);
		mcqueen_particle.setVisible(false);
		mcqueen_particle.setParticlesSpawnEnabled(false);
        mcqueen_engine_fire_particle.setVisible(false);
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
        opponent1_particle.setVisible(false);
        opponent1_particle.setParticlesSpawnEnabled(false);
        opponent1_engine_fire_particle.setVisible(false);
        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
        opponent2_particle.setVisible(false);
        opponent2_particle.setParticlesSpawnEnabled(false);
        opponent2_engine_fire_particle.setVisible(false);
        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
        police_particle.setVisible(false);
        police_particle.setParticlesSpawnEnabled(false);
        police_engine_fire_particle.setVisible(false);
        police_engine_fire_particle.setParticlesSpawnEnabled(false);
		 
	 }
	 
	 
	 @Override
	 public void onDestroy()
	 {
		 super.onDestroy();
		 
		 try
		 {
		 	if(mMusic != null)
		 	{
		 		
		 		 mMusic.release();
		 	}
		 }
		 catch(NullPointerException e)
		 {
			 
		 }
		 catch(IllegalStateException e)
		 {
			
		 }
		 
		
		 Log.d("+++ON DESTROY", "+++ON DESTROY");
	 }
	 
	
	private void unload_loadingscene()
	{	
		// The bar is detached on the update thread, so the scene graph does not change during a
		// frame.
		runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
		{

					mcqueen_game_commons.Loading_progress_bar.detachSelf();
		    		
		}
		});
	}


	}
