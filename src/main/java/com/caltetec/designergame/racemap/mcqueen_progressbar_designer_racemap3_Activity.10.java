package com.caltetec.designergame.racemap;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.engine.mcqueen_IAsyncCallback;
import com.caltetec.loading.mcqueen_loading_progressbar;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;

public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements
		mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener {
	public Scene LoadScene;
	public Scene DesignerScene;
	private Music mMusic;
	public volatile mcqueen_racemap_animated_part_race3 mcqueen_target;
	public volatile Sound mc_queen_engine_sound;
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile boolean isPoliceEnabled = false;
	public volatile ParticleSystem mcqueen_particle;
	public Sprite lbackground;
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	public volatile ParticleSystem opponent1_particle;
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile ParticleSystem opponent2_particle;
	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile ParticleSystem police_particle;
	public volatile ParticleSystem police_engine_fire_particle;

	public String Loading_path;

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onLoadResources() {

		// Publishes this engine and activity through shared static fields so code outside this
		// activity can reach them; it runs before any texture region below is created.
		mcqueen_game_commons.gEngine = this.mEngine;
		mcqueen_game_commons.gActivity = this;

		mcqueen_designer_AI.designer_Engine = this.mEngine;
		mcqueen_designer_AI.designer_Context = this;

		// Loading_path must be set before this runs; if it is null, Java string concatenation
		// makes every asset name start with the text "null".
		mcqueen_game_commons.Loading_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_game_commons.Loading_textureatlas,
						this, Loading_path + "loading_background_2.jpg", 0, 0);

		// The bar sits 50 left of and 70 above screen centre; with a centre of (400, 240) it is
		// placed at (350, 170). Its region starts at y 641 in the shared atlas, below the
		// background at y 0 and above the text at y 740.
		mcqueen_game_commons.Loading_progress_bar = new mcqueen_loading_progressbar(
				mcqueen_game_commons.screen_center_point_X - 50,
				mcqueen_game_commons.screen_center_point_Y - 70,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_game_commons.Loading_textureatlas, Loading_path
								+ "loading_progress.png", 0, 641, 1, 1, this),
				this, 1, mEngine, 100, 100, 1, 1, false);

		mcqueen_game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_game_commons.Loading_textureatlas,
						this, Loading_path + "loading_text.png", 0, 740);

		// The atlas is loaded only after all three regions on it have been created.
		mEngine.getTextureManager().loadTextures(
				mcqueen_game_commons.Loading_textureatlas);

	}

	@Override
	public Scene onLoadScene() {

		mEngine.registerUpdateHandler(new FPSLogger());
		LoadScene = new Scene(1);

		DesignerScene = new Scene(1);
		LoadScene.setBackgroundEnabled(false);

		mcqueen_game_commons.Loading_background
				.setTextureRegionBufferManaged(false);
		lbackground = new Sprite(0.0f, 0.0f,
				mcqueen_game_commons.Loading_background) {
			@Override
			protected void onInitDraw(final GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}

		};

		lbackground
				.registerEntityModifier(mcqueen_game_commons
						.getBackgroundScaleResolution(lbackground));
		lbackground.detachSelf();
		LoadScene.attachChild(lbackground);

		// The loading text is drawn at the bar's x and 102 below the bar's y.
		LoadScene.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar.getX(),
				mcqueen_game_commons.Loading_progress_bar.getY()+102,mcqueen_game_commons.Loading_text));
		
		// The progress bar is static and can still be attached to a scene from an earlier launch,
		// so it is detached before being added here.
		mcqueen_game_commons.Loading_progress_bar.detachSelf();
		LoadScene.attachChild( mcqueen_game_commons.Loading_progress_bar);

		// Load the game resources in the background, then switch to the designer scene
		final mcqueen_IAsyncCallback Async_callback = new mcqueen_IAsyncCallback() {
			@Override
			public void workToDo() {
				load_resources_scene();
			}

			@Override
			public void onComplete() {
				// The detach is queued on the update thread, so it runs after the scene switch
				// below.
				unload_loadingscene();
				mEngine.setScene(DesignerScene);
			}
		};

		mcqueen_AsyncTaskLoader scene_loader = new mcqueen_AsyncTaskLoader();
		scene_loader.execute(Async_callback);

		return LoadScene;
	}

	@Override
	public void onPause() {
		Log.d(mcqueen_game_commons.cTag,
				"********* ON PAUSE!!!! ***************");
		super.onPause();

		try {
			mMusic.pause();
			mc_queen_engine_sound.pause();
			if (police_chase_sound != null && police_chase_sound.isPlaying())
				police_chase_sound.pause();
		} catch (NullPointerException e) {
		}

	}

	@Override
	public void onResume() {
		Log.d(mcqueen_game_commons.cTag,
				"********* ON RESUME!!!! ***************");
		super.onResume();

		try {
			if (mMusic != null)
				mMusic.resume();

			if (mc_queen_engine_sound != null)
				mc_queen_engine_sound.resume();

			// Restarts the chase sound only while the police are enabled.
			if (police_chase_sound != null && isPoliceEnabled)
				police_chase_sound.start();
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * Precondition: the target and all eight particle systems must be non-null. Each system is
	 * hidden and its spawning stopped.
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
			if (mMusic!=null)
				mMusic.release();
		} catch (NullPointerException e) {
		}
		catch (IllegalStateException e) {
		}
		Log.d("+++ON DESTROY", "+++ON DESTROY");
	}

	private void unload_loadingscene() {
		// Detaching on the update thread avoids changing the scene graph while the engine is
		// updating or drawing it.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mcqueen_game_commons.Loading_progress_bar.detachSelf();
			}
		});
	}

}
