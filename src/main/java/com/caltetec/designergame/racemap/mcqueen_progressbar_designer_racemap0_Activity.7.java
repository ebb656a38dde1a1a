package com.caltetec.designergame.racemap;
import android.util.DisplayMetrics;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race0;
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
 * Race map designer activity: engine setup, the loading screen and its
 * transition to the designer scene, pause and resume handling, and
 * disabling of the race map particle elements.
 */
public class mcqueen_progressbar_designer_racemap0_Activity extends
		LayoutGameActivity implements
		mcqueen_racemap_button.OnClickListener,
		ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
	// ===========================================================
	// Fields
	// ===========================================================

	public String Loading_path;
	private ZoomCamera mCamera;
	private Music mMusic;
	public Scene LoadScene;
	public Scene DesignerScene;

	public Sprite lbackground;

	public volatile boolean isPoliceEnabled = false;

	public volatile mcqueen_racemap_animated_part_race0 mcqueen_target;
	public volatile ParticleSystem mcqueen_particle;
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	public volatile ParticleSystem opponent1_particle;
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile ParticleSystem opponent2_particle;
	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile ParticleSystem police_particle;
	public volatile ParticleSystem police_engine_fire_particle;
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile Sound mc_queen_engine_sound;

	/**
	 * A new Random is built on every call. An empty array throws IllegalArgumentException from
	 * nextInt(0), and a null array throws NullPointerException.
	 */
	public int getRandomElement(int[] array) {
		Random generator = new Random();
        
        int rnd = generator.nextInt(array.length);
        return array[rnd];
    }
	/**
	 * ========================================================================
	 * getLayoutID
	 *      ========================================================================
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	/**
	 * ========================================================================
	 * getRenderSurfaceViewID
	 *      ========================================================================
	 */
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.ads_adMob;
	}

	/**
	 * ========================================================================
	 * onLoadEngine
	 *      ========================================================================
	 */
	@Override
	public org.andengine.engine.Engine onLoadEngine() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// The camera is fixed at 1024x600 whatever the device display reports.
		// FillResolutionPolicy then stretches that area to fill the screen.
		mcqueen_game_commons.cCamera_width = 1024;
		mcqueen_game_commons.cCamera_height = 600;

		// The centre point is derived from the fixed size, so with 1024x600 it is (512, 300).
		mcqueen_game_commons.screen_center_point_X = (float) mcqueen_game_commons.cCamera_width / 2;
		mcqueen_game_commons.screen_center_point_Y = (float) mcqueen_game_commons.cCamera_height / 2;

		mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width, mcqueen_game_commons.cCamera_height);
		// The bounds equal the camera area, so the enabled bounds keep the view inside 0..1024 by
		// 0..600.
		mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0, mcqueen_game_commons.cCamera_height);
		mCamera.setBoundsEnabled(true);
		/* Create the EngineOptions. */
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), mCamera).setNeedsMusic(true)
				.setNeedsSound(true));
	}

	/**
	 * ========================================================================
	 * onLoadResources
	 *      ========================================================================
	 */
	@Override
	public void onLoadResources() {
		// These globals are published before any asset is created, so shared helpers can reach the
		// engine and activity while loading.
		mcqueen_game_commons.gEngine = mEngine;
		mcqueen_game_commons.gActivity = this;

		mcqueen_designer_AI.designer_Engine = mEngine;
		mcqueen_designer_AI.designer_Context = this;

		mcqueen_game_commons.Loading_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_game_commons.Loading_textureatlas,
						this, Loading_path + "loading_background_2.jpg", 0, 0);

		// With the centre at (512, 300), the progress bar is placed at (462, 230).
		mcqueen_game_commons.Loading_progress_bar = new mcqueen_loading_progressbar(
				mcqueen_game_commons.screen_center_point_X - 50,
				mcqueen_game_commons.screen_center_point_Y - 70,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_game_commons.Loading_textureatlas,
						Loading_path + "loading_progress.png", 0, 641, 1, 1,
						this), this, 1, mEngine, 100, 100, 1, 1, false);

		mcqueen_game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_game_commons.Loading_textureatlas,
						this, Loading_path + "loading_text.png", 0, 740);

		// The atlas is loaded only after all three regions are placed in it, so a single load
		// covers the whole loading screen.
		mEngine.getTextureManager().loadTextures(
				mcqueen_game_commons.Loading_textureatlas);
	}

	/**
	 * ========================================================================
	 * onLoadScene
	 *      ========================================================================
	 */
	@Override
	public Scene onLoadScene() {

		mEngine.registerUpdateHandler(new FPSLogger());

		LoadScene = new Scene(1);
		DesignerScene = new Scene(1);

		// The background colour is disabled because the full-screen sprite covers the scene.
		this.LoadScene.setBackgroundEnabled(false);

		mcqueen_game_commons.Loading_background.setTextureRegionBufferManaged(false);

		lbackground = new Sprite(0, 0,
				mcqueen_game_commons.Loading_background) {

			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);

			}

		};
		lbackground.registerEntityModifier(mcqueen_game_commons
				.getBackgroundScaleResolution(lbackground));
		// Detaching first ensures the sprite has no other parent before it is attached to
		// LoadScene.
		lbackground.detachSelf();
		LoadScene.attachChild(lbackground);

		// The loading text sits 102 pixels below the progress bar's top edge, at the same X.
		LoadScene.attachChild(new Sprite(
				mcqueen_game_commons.Loading_progress_bar.getX(),
				mcqueen_game_commons.Loading_progress_bar.getY() + 102,
				mcqueen_game_commons.Loading_text));

		mcqueen_game_commons.Loading_progress_bar.detachSelf();
		LoadScene.attachChild(mcqueen_game_commons.Loading_progress_bar);

		// workToDo runs off the update thread. onComplete removes the loading screen and then
		// swaps to DesignerScene, so that scene must be filled by then.
		mcqueen_IAsyncCallback loader = new mcqueen_IAsyncCallback() {
			// Loads the designer scene resources in the background.
			@Override
			public void workToDo() {
				load_resources_scene();
			}

			// Removes the loading screen and shows the designer scene.
			@Override
			public void onComplete() {
				unload_loadingscene();
				mEngine.setScene(DesignerScene);
			}
		};
		new mcqueen_AsyncTaskLoader().execute(loader);

		return LoadScene;
	}

	@Override
	public void onLoadComplete() {
	}

	
	@Override
	public void onPause() {
		// If mMusic is still null, the NullPointerException is swallowed and the remaining pause
		// calls are skipped, so the engine sound and police sound keep their state.
		Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
		super.onPause();
		try {
			mMusic.pause();
			mc_queen_engine_sound.pause();

			if (police_chase_sound != null && police_chase_sound.isPlaying()) {
				police_chase_sound.pause();
			}
		} catch (NullPointerException e) {
		}
	}

	@Override
	public void onResume() {
		Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
		super.onResume();
		try {

			if (mMusic != null)
				mMusic.resume();
			if (mc_queen_engine_sound != null)
				mc_queen_engine_sound.resume();
			// The police chase sound is restarted only while police are enabled, even though the
			// pause in onPause did not check that flag.
			if (police_chase_sound != null && isPoliceEnabled) {

				police_chase_sound.start();
			}
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * Every particle field and mcqueen_target must be set before this is called. Any null throws
	 * NullPointerException and leaves the later elements still visible and spawning.
	 */
	public void Disable_all_elements() {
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
	public void onDestroy() {
		super.onDestroy();
		try {
			// Exceptions from releasing the music are swallowed so destruction always reaches the
			// log line.
			if (mMusic != null)
				mMusic.release();

		} catch (NullPointerException e) {
		} catch (IllegalStateException e) {
		}
		Log.d("+++ON DESTROY", "+++ON DESTROY");

	}

	private void unload_loadingscene() {
		// The progress bar is detached on the update thread so the scene graph is not changed
		// while the engine is updating or drawing it.
		this.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				mcqueen_game_commons.Loading_progress_bar.detachSelf();

			}

		});

	}

}
