package com.caltetec.designergame.racemap;

import static com.caltetec.commons.mcqueen_game_commons.*;

import android.util.DisplayMetrics;
import android.util.Log;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race1;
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

public class mcqueen_progressbar_designer_racemap1_Activity extends
		LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,
		ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

	public Scene LoadScene;
	public Scene DesignerScene;
	
	public Sprite lbackground;
	
	public String Loading_path;
	
	private ZoomCamera mCamera;

    public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile Sound mc_queen_engine_sound;
	private Music mMusic;

	/**
	 * Throws IllegalArgumentException on an empty array, because nextInt(0) rejects a zero bound.
	 */
	public int getRandomElement(int[] list) {
		Random generator = new Random();
		int rnd = generator.nextInt(list.length);
		return list[rnd];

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

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Fixed 1024x600 camera, so the centre is (512, 300). Every layout that uses
		// screen_center_point_X/Y depends on these values.
		cCamera_width = 1024;
		cCamera_height = 600;	

		screen_center_point_X = cCamera_width / 2;
		screen_center_point_Y = cCamera_height / 2;
		
		
		mCamera = new ZoomCamera(0, 0, cCamera_width, cCamera_height);
		// The bounds match the view size, so the camera cannot move or zoom out past the 1024x600
		// area.
		mCamera.setBounds(0, cCamera_width, 0, cCamera_height);
		mCamera.setBoundsEnabled(true);

		Engine engine = new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				mCamera).setNeedsMusic(true).setNeedsSound(true));
		return engine;
	}

	volatile public ParticleSystem mcqueen_particle;
	volatile public ParticleSystem opponent1_particle;
	volatile public ParticleSystem opponent2_particle;
	volatile public ParticleSystem police_particle;

	volatile public ParticleSystem mcqueen_engine_fire_particle;
	volatile public ParticleSystem opponent1_engine_fire_particle;
	volatile public ParticleSystem opponent2_engine_fire_particle;
	volatile public ParticleSystem police_engine_fire_particle;

	@Override
	public void onLoadResources() {

		// These shared globals are assigned before any loading so that helper classes can reach
		// the engine and this activity.
		gEngine = mEngine;
		gActivity = this;
		
		mcqueen_designer_AI.designer_Engine = mEngine;
		mcqueen_designer_AI.designer_Context = this;
		
		
		// Loading_path must be set before this runs, because every asset name starts with it. The
		// three regions sit at different y offsets in one atlas (0, 641, 740) so they do not
		// overlap.
		Loading_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Loading_textureatlas, this, Loading_path + "loading_background_2.jpg", 0,
						0);
		
		// Placed at (462, 230) with the 1024x600 camera.
		Loading_progress_bar = new mcqueen_loading_progressbar(
				screen_center_point_X - 50, screen_center_point_Y - 70, loadToSpriteMapTiledTextureRegion(Loading_textureatlas, Loading_path + "loading_progress.png",0,641,1,1,this), this, 1, mEngine, 100, 100,  1, 1, false);
		
		Loading_text = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Loading_textureatlas, this,
						Loading_path + "loading_text.png", 0, 740);

		// Textures are loaded only after all three regions are placed in the atlas.
		mEngine.getTextureManager().loadTextures(Loading_textureatlas);

	}
	 
	@Override
	public Scene onLoadScene() {
 
		mEngine.registerUpdateHandler(new FPSLogger());
		
		
		LoadScene = new Scene(1);
		
		DesignerScene = new Scene(1);
		
		

		LoadScene.setBackgroundEnabled(false);

		Loading_background
				.setTextureRegionBufferManaged(false);

		lbackground = new Sprite(0, 0,
				Loading_background) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};

		// Resize if necessary
		lbackground.registerEntityModifier(getBackgroundScaleResolution(lbackground));

		// An entity can have only one parent, so it is detached before being attached here.
		lbackground.detachSelf();
		LoadScene.attachChild(lbackground);
		
		// The loading text sits 102 pixels below the progress bar.
		LoadScene.attachChild(new Sprite(Loading_progress_bar.getX(), Loading_progress_bar.getY()+102,Loading_text));

	
		Loading_progress_bar.detachSelf();
		LoadScene.attachChild(Loading_progress_bar);
		
		// workToDo loads the game resources in the background while LoadScene shows the progress
		// bar. onComplete removes the bar and then switches to DesignerScene.
		final mcqueen_IAsyncCallback callback = new mcqueen_IAsyncCallback() {

		    @Override
		    public void workToDo() {
		    	load_resources_scene();
		    }

		    @Override
		    public void onComplete() {
		    	
		    	unload_loadingscene();
		    	mEngine.setScene(	DesignerScene);
		    }
		};
	
		new mcqueen_AsyncTaskLoader().execute(callback);
		
		return LoadScene;
	
	
	}

	
	@Override
	public void onLoadComplete() {

	}

	@Override
	public void onPause() {

		Log.d(cTag, "********* ON PAUSE!!!! ***************");

		super.onPause();

		try {
			mMusic.pause();
			this.mc_queen_engine_sound.pause();
			
			// The police sound is paused only while it is playing.
			if ((police_chase_sound!=null)&&(police_chase_sound.isPlaying()))		
				police_chase_sound.pause();
			
		
		} catch (NullPointerException e) {
		}

	}
	public volatile boolean isPoliceEnabled = false;
	
	
	@Override
	public void onResume() {

		Log.d(cTag, "********* ON RESUME!!!! ***************");

		super.onResume();
		
		
		try {

				if (mMusic != null)
					mMusic.resume();

				if (mc_queen_engine_sound != null)
					mc_queen_engine_sound.resume();

				// The police chase sound restarts only if the police were enabled before the
				// pause.
				if ((police_chase_sound!=null)&&(isPoliceEnabled))
					police_chase_sound.start();
					
				
			} catch (IllegalStateException e) {
			}
		

	}
 
	public volatile mcqueen_racemap_animated_part_race1 mcqueen_target;
	
	/**
	 * Hides the target and every trail and engine-fire particle system, and stops their spawning.
	 * All nine fields must be non-null.
	 */
	public void Disable_all_elements()
	{
		this.mcqueen_target.setVisible(false);
		
		this.mcqueen_particle.setVisible(false);
		this.mcqueen_particle.setParticlesSpawnEnabled(false);
		
		this.mcqueen_engine_fire_particle.setVisible(false);
		this.mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false); 

		this.opponent1_particle.setVisible(false);
		this.opponent1_particle.setParticlesSpawnEnabled(false);;
		
		this.opponent1_engine_fire_particle.setVisible(false);
		this.opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		
		this.opponent2_particle.setVisible(false);
		this.opponent2_particle.setParticlesSpawnEnabled(false);;
		
		this.opponent2_engine_fire_particle.setVisible(false);
		this.opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		
		this.police_particle.setVisible(false);
		this.police_particle.setParticlesSpawnEnabled(false);;
		
		this.police_engine_fire_particle.setVisible(false);
		this.police_engine_fire_particle.setParticlesSpawnEnabled(false);
		
	}
	
	@Override
	public void onDestroy() {

		super.onDestroy();

		try {
			
			if (mMusic != null)
				mMusic.release();
			
		} catch (NullPointerException | IllegalStateException e) {
		}

		Log.d("+++ON DESTROY", "+++ON DESTROY");
	}
 
	
	/**
	 * The detach is posted to the update thread so the scene graph is not changed while a frame is
	 * being updated or drawn.
	 */
	private void unload_loadingscene() {
		
 
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
 
				Loading_progress_bar.detachSelf();
				
			}
		});
	}
 	



}
