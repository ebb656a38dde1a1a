/*
 * Runs the level-2 track designer: a loading scene shows while the designer scene, its sounds,
 * textures, buttons and explosion parts are prepared, and then the player drags one closed loop on
 * screen. Releasing the finger turns the sketched segments into a Bezier path. An animated finger
 * follows that path while its update handler lays the real track as lines of about 20 pixels, then
 * places the start, the police station, the cars, the start light and the bars. Most game state
 * lives in static fields of mcqueen_designer_init_lev2 and mcqueen_game_commons, which this
 * activity resets, fills and reads. A scene update handler checks McQueen's hits on opponents and
 * police each frame once the race flags are on.
 */
package com.caltetec.designergame.levels;

import android.app.AlertDialog;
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
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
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
import org.andengine.util.MathUtils;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Acts as its own button click listener, scroll listener and scene touch listener. All sketching
 * and track building happen in onSceneTouchEvent, while onClick and onScroll hold no game logic of
 * their own.
 */
public class mcqueen_progressbar_designer_lev2_Activity extends
		LayoutGameActivity implements mcqueen_ButtonSprite.OnClickListener,
		ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
	// ===========================================================
	// Fields
	// ===========================================================

	private ZoomCamera mCamera;
	/**
	 * Looping background music created in load_resources_scene; it is not assigned if the asset
	 * fails to open, so the lifecycle methods below test it for null or catch the resulting
	 * exception.
	 */
	private Music mMusic;

	private SurfaceScrollDetector mScrollDetector;

	mcqueen_designer_animated_part proces_finger;
	/**
	 * Tile region for the small pin drawn at the start of every sketched segment;
	 * onSceneTouchEvent loads it again from points.png at atlas offset (491, 0) on each
	 * touch-down, and pins created after that use the new region.
	 */
	mcqueen_PixelPerfectTiledTextureRegion waypoint_point_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	/**
	 * Three-frame strip (3 columns, 1 row) used for the stop sign placed where a new sketched
	 * segment crosses an earlier one.
	 */
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
	/**
	 * 3 by 3 tile sheet for the two small button highlights; the big variant below comes from the
	 * same atlas at x 301 and serves the two big highlights.
	 */
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;

	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;

	/**
	 * Set by onPathStarted; while it is true and finish_custom_map_now is false, the finger's
	 * update handler records track lines. It is cleared once the track is closed, so the closing
	 * and race build run a single time.
	 */
	boolean create_custom_map_now = false;
	/**
	 * Set by onPathFinished; the finger's update handler reacts to it by closing the recorded
	 * track and building the race around it.
	 */
	boolean finish_custom_map_now = false;
	/**
	 * Gates onSceneTouchEvent: it is cleared on the first touch-up, so only one sketch gesture is
	 * handled, and it is set again only by the Yes button of the not-enough-lines dialog.
	 */
	boolean enable_map_creation = true;
	/**
	 * Finger position stored when the Bezier path starts.
	 */
	float CUSTOM_MAP_Start_X = 0;
	float CUSTOM_MAP_Start_Y = 0;
	/**
	 * End point of the last recorded track line; each new line runs from here to the finger's
	 * current position.
	 */
	float CUSTOM_MAP_Last_X = 0;
	float CUSTOM_MAP_Last_Y = 0;
	/**
	 * Because the last point starts at (0, 0), the first record snaps it to the finger's position,
	 * so the first stored line normally has zero length; that line is dropped later with
	 * remove(0).
	 */
	boolean first_point_CUSTOM_MAP = true;

	/**
	 * Path built on touch-up with exactly as many points as the counting walk finds; it is set to
	 * null on the update thread after the track has been built.
	 */
	mcqueen_BezierPathModifier.BezierPath bPath;

	/**
	 * Asset folder prefixes joined with the file names used below, for example Designer_path plus
	 * points.png.
	 */
	public String Loading_path = "images/mcqueen/menus_high/";
	public String Designer_path = "images/mcqueen/designer/";
	private TextureRegion Designer_background;

	/**
	 * Regions for the start sign, the police station, its hidden collision box and the start
	 * light, whose four frames are stacked vertically (1 column, 4 rows).
	 */
	mcqueen_PixelPerfectTiledTextureRegion waypoint_start0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;

	/**
	 * line_move holds the newest sketched segment; line_up is the closing segment from the end of
	 * the last sketched segment back to the touch-down point.
	 */
	mcqueen_BezierLine line_move;
	mcqueen_BezierLine line_up;

	/**
	 * Start of the segment being sketched; after the finger path ends it is reused as the running
	 * cursor while the closing gap is split into 20-pixel pieces.
	 */
	float startX;
	float startY;
	/**
	 * Latest move position, compared with the segment start to decide when a segment is long
	 * enough to keep.
	 */
	float lastX;
	float lastY;
	/**
	 * Touch-down position, to which the sketch closes and at which the Bezier path ends.
	 */
	float initialDownX;
	float initialDownY;
	/**
	 * Neighbours left out of the crossing tests because they share an end point with the segment
	 * under test.
	 */
	Line firstLine;
	Line lastLine;

	/**
	 * Loading-screen background, scaled to the display by the modifier from
	 * getBackgroundScaleResolution.
	 */
	public Sprite lbackground;

	/**
	 * Receives the 1 or 0 that isNetworkAvailable posts: 1 for an up or connecting network plus a
	 * probe answered with HTTP 200, 0 otherwise.
	 */
	Handler online_handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {

			} else {

			}
		}
	};

	/**
	 * LayoutGameActivity inflates this layout and renders the engine into the view whose id
	 * getRenderSurfaceViewID returns.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.ads_adMob;
	}

	/**
	 * Builds the engine around a fixed 1024 by 600 camera; FillResolutionPolicy stretches that
	 * area over the whole display, so every position in this class is in those virtual pixels.
	 */
	@Override
	public Engine onLoadEngine() {
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		mcqueen_game_commons.cCamera_width = 1024;
		mcqueen_game_commons.cCamera_height = 600;
		// With the 1024 by 600 camera the center point is (512, 300); the loading bar is placed
		// relative to it.
		mcqueen_game_commons.screen_center_point_X = mcqueen_game_commons.cCamera_width / 2;
		mcqueen_game_commons.screen_center_point_Y = mcqueen_game_commons.cCamera_height / 2;
		mCamera = new ZoomCamera(0, 0, mcqueen_game_commons.cCamera_width,
				mcqueen_game_commons.cCamera_height);
		// Bounds equal to the camera's own area keep the view from moving or zooming out past the
		// 1024 by 600 world.
		mCamera.setBounds(0, mcqueen_game_commons.cCamera_width, 0,
				mcqueen_game_commons.cCamera_height);
		mCamera.setBoundsEnabled(true);
		// Music and sound are switched on here because load_resources_scene creates music and
		// sounds through the engine's managers.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), mCamera).setNeedsMusic(true)
				.setNeedsSound(true));
	}

	/**
	 * Publishes the engine and this activity into shared static fields and marks the AI as level
	 * 2. It loads only the loading-screen atlas; the designer atlases wait for
	 * load_resources_scene.
	 */
	@Override
	public void onLoadResources() {
		mcqueen_game_commons.gEngine = mEngine;
		mcqueen_game_commons.gActivity = this;
		mcqueen_designer_init_lev2.DActivity = this;
		mcqueen_designer_AI.CURRENT_LEVEL = 2;

		mcqueen_game_commons.Loading_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_game_commons.Loading_textureatlas,
						this, Loading_path + "loading_background_2.jpg", 0, 0);
		// With the 1024 by 600 camera the progress bar lands at (462, 230): 50 pixels left of the
		// center and 70 above it.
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
		// Background, progress and text regions share one atlas, so this single load uploads all
		// three.
		mEngine.getTextureManager().loadTextures(
				mcqueen_game_commons.Loading_textureatlas);
	}

	/**
	 * Designer scene with one layer, created with the activity and filled by load_resources_scene
	 * before onComplete switches to it.
	 */
	protected Scene DesignerScene = new Scene(1);
	public Scene loadscene;

	/**
	 * Returns the loading scene at once and hands setup to mcqueen_AsyncTaskLoader: workToDo runs
	 * load_resources_scene, and onComplete removes the progress bar and switches the engine to
	 * DesignerScene.
	 */
	@Override
	public Scene onLoadScene() {
		// ----------------------------------------------- LOADING PROGRESSBAR
		mEngine.registerUpdateHandler(new FPSLogger());
		loadscene = new Scene(1);
		loadscene.setBackgroundEnabled(false);
		// Both scenes are stored in the shared init class so its helpers can reach them.
		mcqueen_designer_init_lev2.Loading_Scene = loadscene;
		mcqueen_designer_init_lev2.Game_Scene = DesignerScene;

		mcqueen_game_commons.Loading_background
				.setTextureRegionBufferManaged(false);
		// Draw setup turns on textures, texture coordinates and dithering for this sprite; the
		// designer background repeats the same override.
		lbackground = new Sprite(0, 0, mcqueen_game_commons.Loading_background) {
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
		// attachChild needs an entity without a parent, so shared sprites are detached first; the
		// same detach-then-attach pattern is used for every shared entity in this class.
		lbackground.detachSelf();
		loadscene.attachChild(lbackground);
		// Loading text is drawn at the progress bar's x, 102 pixels below its top.
		loadscene
				.attachChild(new Sprite(mcqueen_game_commons.Loading_progress_bar
						.getX(), mcqueen_game_commons.Loading_progress_bar
						.getY() + 102, mcqueen_game_commons.Loading_text));
		mcqueen_game_commons.Loading_progress_bar.detachSelf();
		loadscene.attachChild(mcqueen_game_commons.Loading_progress_bar);

		mcqueen_IAsyncCallback mcallback = new mcqueen_IAsyncCallback() {
			public void workToDo() {
				// -------------------------------------------------- LOAD
				// ENGAGEMENT SCREEN
				load_resources_scene();
			}

			public void onComplete() {
				// -------------------------------------------------- ENTER TO
				// ENGAGEMENT SCREEN
				unload_loadingscene();
				// The designer scene is shown only after load_resources_scene has returned, so all
				// its entities are in place.
				mEngine.setScene(DesignerScene);
			}
		};
		new mcqueen_AsyncTaskLoader().execute(mcallback);

		// --------------------------------------------------------------------------------------------------
		return loadscene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Pauses the music and the engine sound, and the police chase loop only if it is playing; a
	 * NullPointerException from members not loaded yet is caught and ignored.
	 */
	@Override
	public void onPause() {
		Log.d(mcqueen_game_commons.cTag, "********* ON PAUSE!!!! ***************");
		super.onPause();
		try {
			mMusic.pause();
			mcqueen_designer_init_lev2.mc_queen_engine_sound.pause();
			if ((mcqueen_designer_init_lev2.police_chase_sound != null)
					&& (mcqueen_designer_init_lev2.police_chase_sound
							.isPlaying())) {
				mcqueen_designer_init_lev2.police_chase_sound.pause();
			}

		} catch (NullPointerException e) {

		}
	}

	/**
	 * Resumes whatever exists; the chase loop is started again only while isPoliceEnabled is set,
	 * which is the same point at which the collision handler first starts it.
	 */
	@Override
	public void onResume() {
		Log.d(mcqueen_game_commons.cTag, "********* ON RESUME!!!! ***************");
		super.onResume();
		try {
			if (mMusic != null) {
				mMusic.resume();
			}
			if (mcqueen_designer_init_lev2.mc_queen_engine_sound != null) {
				mcqueen_designer_init_lev2.mc_queen_engine_sound.resume();
			}
			if ((mcqueen_designer_init_lev2.police_chase_sound != null)
					&& (mcqueen_designer_init_lev2.isPoliceEnabled)) {
				mcqueen_designer_init_lev2.police_chase_sound.start();
			}
		} catch (IllegalStateException e) {

		}
	}

	/**
	 * Releases only the background music; the media players kept in the init class are released by
	 * release_all_sounds the next time load_sounds runs.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (mMusic != null) {
				mMusic.release();
			}
		} catch (NullPointerException e) {

		} catch (IllegalStateException e) {

		}
		Log.d("+++ON DESTROY", "+++ON DESTROY");
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void unload_loadingscene() {
		runOnUpdateThread(new Runnable() {
			public void run() {
				mcqueen_game_commons.Loading_progress_bar.detachSelf();
			}
		});
	}

	/**
	 * Resets the static race state shared with the init class and the AI, so a new session starts
	 * clean. It then loads music, sounds and textures and builds every designer entity.
	 * onLoadScene's callback runs it before switching scenes.
	 */
	protected void load_resources_scene() {
		mcqueen_designer_init_lev2.rand = new Random();
		// McQueen's top speed is 27 and the police's is 26, while each opponent gets 23 +
		// nextInt(4), that is 23 to 26 inclusive; a draw of 3 gives 26.
		mcqueen_designer_init_lev2.MAX_SPEED_MCQUEEN = 27;
		mcqueen_designer_init_lev2.MAX_SPEED_POLICE = 26;
		mcqueen_designer_init_lev2.MAX_SPEED_OPPONENT1 = mcqueen_designer_init_lev2.rand
				.nextInt(4) + 23;
		mcqueen_designer_init_lev2.MAX_SPEED_OPPONENT2 = mcqueen_designer_init_lev2.rand
				.nextInt(4) + 23;
		mcqueen_designer_init_lev2.MAX_SPEED_OPPONENT3 = mcqueen_designer_init_lev2.rand
				.nextInt(4) + 23;
		mcqueen_designer_init_lev2.MAX_SPEED_OPPONENT4 = mcqueen_designer_init_lev2.rand
				.nextInt(4) + 23;
		mcqueen_designer_init_lev2.MAX_SPEED_OPPONENT5 = mcqueen_designer_init_lev2.rand
				.nextInt(4) + 23;
		// Lap counters restart at 0 and every speed increment at 1, for all cars and the police.
		mcqueen_designer_init_lev2.lap_number_mcqueen = 0;
		mcqueen_designer_init_lev2.lap_number_opponent1 = 0;
		mcqueen_designer_init_lev2.lap_number_opponent2 = 0;
		mcqueen_designer_init_lev2.lap_number_opponent3 = 0;
		mcqueen_designer_init_lev2.lap_number_opponent4 = 0;
		mcqueen_designer_init_lev2.lap_number_opponent5 = 0;
		mcqueen_designer_init_lev2.lap_number_police = 0;

		mcqueen_designer_AI.opponent1_speed_inc = 1;
		mcqueen_designer_AI.opponent2_speed_inc = 1;
		mcqueen_designer_AI.opponent3_speed_inc = 1;
		mcqueen_designer_AI.opponent4_speed_inc = 1;
		mcqueen_designer_AI.opponent5_speed_inc = 1;
		mcqueen_designer_AI.police_speed_inc = 1;
		mcqueen_designer_init_lev2.mcqueen_speed_inc = 1;
		// Lists filled by an earlier session are emptied; onSceneTouchEvent refills the sketch
		// lists, the track line list and the dangerous points.
		mcqueen_designer_init_lev2.collision_AtrezzoOnTrack.clear();
		mcqueen_designer_init_lev2.collision_Track.clear();
		mcqueen_designer_init_lev2.sketch_Icons.clear();
		mcqueen_designer_init_lev2.sketch_MapLine.clear();
		mcqueen_designer_init_lev2.track_raceTrack_MapLine.clear();
		mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.clear();
		mcqueen_designer_init_lev2.raceTrack_SignsOnTrack.clear();
		mcqueen_designer_init_lev2.raceTrack_AtrezzoOnTrack.clear();
		mcqueen_designer_init_lev2.raceTrack_tGrass.clear();
		mcqueen_designer_init_lev2.raceTrack_tTrack.clear();
		mcqueen_designer_init_lev2.raceTrack_tLine.clear();
		mcqueen_designer_init_lev2.dangerous_points_MapLine.clear();

		// Engine and road-drill sound rates start at normal speed, 1.
		mcqueen_designer_init_lev2.mc_queen_engine_sound_rate = 1f;
		mcqueen_designer_init_lev2.road_drill_sound_rate = 1f;

		// Race, collision and police flags start off, so the scene update handler does no checks
		// while the track is being drawn.
		mcqueen_designer_init_lev2.isRaceEnabled = false;
		mcqueen_designer_init_lev2.isCollisionEnabled = false;
		mcqueen_designer_init_lev2.isPoliceEnabled = false;
		mcqueen_designer_init_lev2.IS_MCQUEEN_BOOSTER = false;
		mcqueen_designer_init_lev2.IS_MCQUEEN_DRIFT_WARNED = 0;
		mcqueen_designer_init_lev2.IS_MCQUEEN_COLLISIONED = 0;
		mcqueen_designer_init_lev2.IS_MCQUEEN_POLICE_WARNED = 0;

		// Buttons begin enabled.
		mcqueen_designer_init_lev2.button_action_disabled = false;

		mcqueen_game_commons.loadStatusArea(mEngine);

		Designer_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mcqueen_designer_init_lev2.Designer_Background_textureatlas,
						this, Designer_path + "background2.jpg", 0, 0);

		// Music is read from the assets music folder; on IOException the error is logged and
		// mMusic is not assigned.
		MusicFactory.setAssetBasePath("music/");
		try {
			mMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(),
					mcqueen_progressbar_designer_lev2_Activity.this,
					"designer_background.ogg");
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e("Error", e);
		}
		// load_sounds releases the previous media players first, so running this method again does
		// not pile up players.
		load_sounds();

		// All eleven designer atlases are uploaded in one call before any sprite using them is
		// drawn; reloadTextures then reloads the textures the manager holds.
		mEngine.getTextureManager().loadTextures(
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
				mcqueen_designer_init_lev2.Designer_Numbers_textureatlas3);

		mEngine.getTextureManager().reloadTextures();

		// Gives lastLine a value before the first sketched segment replaces it.
		lastLine = new Line(0, 0, 0, 0);
		// ------------------------------------------------------------------------------ MAIN SCREEN
		DesignerScene.setBackgroundEnabled(false);
		Sprite background = new Sprite(0, 0, Designer_background) {
			@Override
			protected void onInitDraw(final GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};
		background
				.registerEntityModifier(mcqueen_game_commons
						.getBackgroundScaleResolution(background));
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		background.detachSelf();
		DesignerScene.attachChild(background);

		// ------------------------------------------------------------------------------
		DesignerScene.setOnAreaTouchTraversalFrontToBack();

		// Scroll detector created with this activity as its listener; scene touches go to
		// onSceneTouchEvent through the listener set just after.
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		// Vibrator kept for the collision handler, which vibrates 300 ms on each hit and 600 ms
		// when the race ends.
		mcqueen_designer_init_lev2.vibration = (Vibrator) this
				.getSystemService(VIBRATOR_SERVICE);
		mEngine.enableVibrator(this);

		mcqueen_game_commons.cStatus.detachSelf();
		DesignerScene.attachChild(mcqueen_game_commons.cStatus);

		// Each region below is placed at its own x and y in its atlas; the last two numbers before
		// the context are tile columns and rows.
		waypoint_point_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
						Designer_path + "points.png", 491, 0, 1, 1, this);

		signal_slow_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
						Designer_path + "slow.png", 506, 0, 1, 1, this);

		signal_stop_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
						Designer_path + "terrain/tlight0.png", 596, 0, 3, 1,
						this);

		waypoint_start0_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
						Designer_path + "start1.png", 687, 0, 1, 1, this);
		waypoint_police0_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
						Designer_path + "police0.png", 361, 201, 1, 1, this);

		waypoint_police0_collbox_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
						Designer_path + "police0_collbox.png", 510, 201, 1, 1,
						this);

		startlight_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
						Designer_path + "start_light.png", 151, 151, 1, 4, this);

		highlight_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas3,
						Designer_path + "button_marker.png", 0, 0, 3, 3, this);

		highlight_texture_big = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas3,
						Designer_path + "button_marker_big.png", 301, 0, 3, 3,
						this);

		// Six explosion parts, one for McQueen and one per opponent, each load their own region of
		// the same 5 by 4 sheet fx/ex1.png at atlas (0, 543). They are attached hidden when the
		// track is built and shown by the collision handler.
		mcqueen_designer_init_lev2.mcqueen_explosion = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 30, 0, 0,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1,
								Designer_path + "fx/ex1.png", 0, 543, 5, 4,
								this), 1, this, mcqueen_game_commons.gEngine,
				350, 280, 5, 4, 45, 0, false, 2, 4);

		mcqueen_designer_init_lev2.opponent1_explosion = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 30, 0, 0,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1,
								Designer_path + "fx/ex1.png", 0, 543, 5, 4,
								this), 1, this, mcqueen_game_commons.gEngine,
				350, 280, 5, 4, 45, 0, false, 2, 5);

		mcqueen_designer_init_lev2.opponent2_explosion = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 30, 0, 0,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1,
								Designer_path + "fx/ex1.png", 0, 543, 5, 4,
								this), 1, this, mcqueen_game_commons.gEngine,
				350, 280, 5, 4, 45, 0, false, 2, 6);

		mcqueen_designer_init_lev2.opponent3_explosion = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 30, 0, 0,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1,
								Designer_path + "fx/ex1.png", 0, 543, 5, 4,
								this), 1, this, mcqueen_game_commons.gEngine,
				350, 280, 5, 4, 45, 0, false, 2, 8);

		mcqueen_designer_init_lev2.opponent4_explosion = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 30, 0, 0,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1,
								Designer_path + "fx/ex1.png", 0, 543, 5, 4,
								this), 1, this, mcqueen_game_commons.gEngine,
				350, 280, 5, 4, 45, 0, false, 2, 9);

		mcqueen_designer_init_lev2.opponent5_explosion = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 30, 0, 0,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Animations_textureatlas1,
								Designer_path + "fx/ex1.png", 0, 543, 5, 4,
								this), 1, this, mcqueen_game_commons.gEngine,
				350, 280, 5, 4, 45, 0, false, 2, 10);

		// Speed and brake buttons sit in the bottom corners at x 7 and 901, y 479; z-index 22
		// keeps them above the highlights (21) and the bars (20).
		mcqueen_designer_init_lev2.speed_button = new mcqueen_ButtonSprite_Speed(
				7, 479, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,
						Designer_path + "speed_button2.png", 0, 0, 1, 3, this),
				this);
		mcqueen_designer_init_lev2.speed_button.setZIndex(22);

		mcqueen_designer_init_lev2.brake_button = new mcqueen_ButtonSprite_Brake(
				901, 479, mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(
								mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,
								Designer_path + "brake_button2.png", 110, 0,
								1, 3, this), this);
		mcqueen_designer_init_lev2.brake_button.setZIndex(22);

		// Bottom-row buttons sit at y 520 with x 355, 441, 541 and 627; their first arguments
		// differ (1, 2, 7, 8), and the activity is passed both as context and as click listener.
		mcqueen_designer_init_lev2.start_engine_designer_button = new mcqueen_ButtonSprite_Generic(
				1, 355, 520, mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(
								mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,
								Designer_path + "engine_start.png", 220, 0, 1,
								3, this), this, this);
		mcqueen_designer_init_lev2.start_engine_designer_button.setZIndex(22);

		mcqueen_designer_init_lev2.race_designer_button = new mcqueen_ButtonSprite_Generic(
				2, 441, 520, mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(
								mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,
								Designer_path + "race_start.png", 289, 0, 1, 3,
								this), this, this);
		mcqueen_designer_init_lev2.race_designer_button.setZIndex(22);

		mcqueen_designer_init_lev2.reload_designer_button = new mcqueen_ButtonSprite_Generic(
				7, 541, 520, mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(
								mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,
								Designer_path + "reload_button.png", 359, 0, 1,
								3, this), this, this);
		mcqueen_designer_init_lev2.reload_designer_button.setZIndex(22);

		mcqueen_designer_init_lev2.exit_designer_button = new mcqueen_ButtonSprite_Generic(
				8, 627, 520, mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(
								mcqueen_designer_init_lev2.Designer_Buttons_textureatlas,
								Designer_path + "quit_button.png", 429, 0, 1,
								3, this), this, this);
		mcqueen_designer_init_lev2.exit_designer_button.setZIndex(22);

		// Two small and two big highlights share the marker sheets at z 21; the big ones sit 20
		// pixels left of and above the speed and brake buttons.
		mcqueen_designer_init_lev2.button_highlight1 = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 21, 340, 504, highlight_texture,
				1, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70, 1,
				true, 2, 3);

		mcqueen_designer_init_lev2.button_highlight2 = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 21, 340, 504, highlight_texture,
				1, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70, 1,
				true, 2, 3);

		mcqueen_designer_init_lev2.button_highlight_big_L = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 21, -13, 459,
				highlight_texture_big, 1, this, mcqueen_game_commons.gEngine,
				300, 300, 3, 3, 70, 1, true, 2, 3);

		mcqueen_designer_init_lev2.button_highlight_big_R = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 21, 881, 459,
				highlight_texture_big, 1, this, mcqueen_game_commons.gEngine,
				300, 300, 3, 3, 70, 1, true, 2, 3);

		// UI bars at z 20: the bottom one is 392 by 102 at (331, 498), the left one 158 by 166 at
		// (0, 435) and the right one 160 by 166 at (864, 435). They are attached only after the
		// track is built.
		mcqueen_designer_init_lev2.bottomBar = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 20, 331, 498,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons2_textureatlas,
								Designer_path + "bottom_bar.png", 0, 0, 1, 1,
								this), 1, this, mcqueen_game_commons.gEngine,
				392, 102, 1, 1, 70, 1, true, 0, 0);

		mcqueen_designer_init_lev2.leftBar = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 20, 0, 435,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons2_textureatlas,
								Designer_path + "left_bar.png", 400, 0, 1, 1,
								this), 1, this, mcqueen_game_commons.gEngine,
				158, 166, 1, 1, 70, 1, true, 0, 0);

		mcqueen_designer_init_lev2.rightBar = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 20, 864, 435,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons2_textureatlas,
								Designer_path + "right_bar.png", 560, 0, 1, 1,
								this), 1, this, mcqueen_game_commons.gEngine,
				160, 166, 1, 1, 70, 1, true, 0, 0);

		// Banner at z 7, attached from the start with its movement flag on; it is hidden and
		// detached once a sketch with enough segments is released.
		mcqueen_designer_init_lev2.finger_banner = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(), 7, 213, 405,
				mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Buttons2_textureatlas,
								Designer_path + "fingerbanner.png", 0, 200, 1,
								1, this), 1, this, mcqueen_game_commons.gEngine,
				597, 35, 1, 1, 30, 1, true, 5, 0);
		mcqueen_designer_init_lev2.finger_banner.oThis_object_moving_now = true;
		mcqueen_designer_init_lev2.finger_banner.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_init_lev2.finger_banner);

		// Per-frame collision checks, active only while both isRaceEnabled and isCollisionEnabled
		// are set; the shape arrays it walks are assigned at the end of track building.
		DesignerScene.registerUpdateHandler(new IUpdateHandler() {
			public void reset() {
				// unused.
			}

			public void onUpdate(float pSecondsElapsed) {
				if ((mcqueen_designer_init_lev2.isRaceEnabled)
						&& (mcqueen_designer_init_lev2.isCollisionEnabled)) {
					for (final Shape mcqueenFace : mcqueen_designer_init_lev2.Mcqueen_collisionSprites) {
						for (final Shape RaceCars : mcqueen_designer_init_lev2.RaceCars_collisionSprites) {
							// Each frame of overlap with an opponent box adds one to
							// IS_MCQUEEN_COLLISIONED, because the handler returns right after the
							// first hit it finds. The fifth counted frame therefore triggers the
							// crash.
							if (mcqueenFace.collidesWith(RaceCars)) {
								mcqueen_designer_init_lev2.IS_MCQUEEN_COLLISIONED++;
								mcqueen_designer_init_lev2.vibration
										.vibrate(300);
								mcqueen_designer_init_lev2.speedHighCrashWarning
										.setVisible(true);
								if (mcqueen_designer_init_lev2.IS_MCQUEEN_COLLISIONED >= 5) {
									// On the crash every car explodes: each explosion takes its
									// car's rotation and is centered on that car's smoke part by
									// subtracting half its own width and height. For example,
									// smoke at (400, 300) and a 350 by 280 explosion give (225,
									// 160).
									mcqueen_designer_init_lev2.opponent1_explosion
											.setRotation(mcqueen_designer_init_lev2.opponent1
													.getRotation());
									mcqueen_designer_init_lev2.opponent1_explosion
											.setPosition(
													mcqueen_designer_init_lev2.smoke_opponent1
															.getX()
															- (mcqueen_designer_init_lev2.opponent1_explosion
																	.getWidth() * 0.5f),
													mcqueen_designer_init_lev2.smoke_opponent1
															.getY()
															- (mcqueen_designer_init_lev2.opponent1_explosion
																	.getHeight() * 0.5f));
									mcqueen_designer_init_lev2.opponent1_explosion
											.setVisible(true);
									mcqueen_designer_init_lev2.opponent1_explosion.oThis_object_animate_now = true;

									mcqueen_designer_init_lev2.opponent2_explosion
											.setRotation(mcqueen_designer_init_lev2.opponent2
													.getRotation());
									mcqueen_designer_init_lev2.opponent2_explosion
											.setPosition(
													mcqueen_designer_init_lev2.smoke_opponent2
															.getX()
															- (mcqueen_designer_init_lev2.opponent2_explosion
																	.getWidth() * 0.5f),
													mcqueen_designer_init_lev2.smoke_opponent2
															.getY()
															- (mcqueen_designer_init_lev2.opponent2_explosion
																	.getHeight() * 0.5f));
									mcqueen_designer_init_lev2.opponent2_explosion
											.setVisible(true);
									mcqueen_designer_init_lev2.opponent2_explosion.oThis_object_animate_now = true;

									mcqueen_designer_init_lev2.opponent3_explosion
											.setRotation(mcqueen_designer_init_lev2.opponent3
													.getRotation());
									mcqueen_designer_init_lev2.opponent3_explosion
											.setPosition(
													mcqueen_designer_init_lev2.smoke_opponent3
															.getX()
															- (mcqueen_designer_init_lev2.opponent3_explosion
																	.getWidth() * 0.5f),
													mcqueen_designer_init_lev2.smoke_opponent3
															.getY()
															- (mcqueen_designer_init_lev2.opponent3_explosion
																	.getHeight() * 0.5f));
									mcqueen_designer_init_lev2.opponent3_explosion
											.setVisible(true);
									mcqueen_designer_init_lev2.opponent3_explosion.oThis_object_animate_now = true;

									mcqueen_designer_init_lev2.opponent4_explosion
											.setRotation(mcqueen_designer_init_lev2.opponent4
													.getRotation());
									mcqueen_designer_init_lev2.opponent4_explosion
											.setPosition(
													mcqueen_designer_init_lev2.smoke_opponent4
															.getX()
															- (mcqueen_designer_init_lev2.opponent4_explosion
																	.getWidth() * 0.5f),
													mcqueen_designer_init_lev2.smoke_opponent4
															.getY()
															- (mcqueen_designer_init_lev2.opponent4_explosion
																	.getHeight() * 0.5f));
									mcqueen_designer_init_lev2.opponent4_explosion
											.setVisible(true);
									mcqueen_designer_init_lev2.opponent4_explosion.oThis_object_animate_now = true;

									mcqueen_designer_init_lev2.opponent5_explosion
											.setRotation(mcqueen_designer_init_lev2.opponent5
													.getRotation());
									mcqueen_designer_init_lev2.opponent5_explosion
											.setPosition(
													mcqueen_designer_init_lev2.smoke_opponent5
															.getX()
															- (mcqueen_designer_init_lev2.opponent5_explosion
																	.getWidth() * 0.5f),
													mcqueen_designer_init_lev2.smoke_opponent5
															.getY()
															- (mcqueen_designer_init_lev2.opponent5_explosion
																	.getHeight() * 0.5f));
									mcqueen_designer_init_lev2.opponent5_explosion
											.setVisible(true);
									mcqueen_designer_init_lev2.opponent5_explosion.oThis_object_animate_now = true;

									mcqueen_designer_init_lev2.mcqueen_explosion
											.setRotation(mcqueen_designer_init_lev2.mcqueen
													.getRotation());
									mcqueen_designer_init_lev2.mcqueen_explosion
											.setPosition(
													mcqueen_designer_init_lev2.smoke_mcqueen
															.getX()
															- (mcqueen_designer_init_lev2.mcqueen_explosion
																	.getWidth() * 0.5f),
													mcqueen_designer_init_lev2.smoke_mcqueen
															.getY()
															- (mcqueen_designer_init_lev2.mcqueen_explosion
																	.getHeight() * 0.5f));
									mcqueen_designer_init_lev2.mcqueen_explosion
											.setVisible(true);
									mcqueen_designer_init_lev2.mcqueen_explosion.oThis_object_animate_now = true;

									// Crash and lose sounds start only if they loaded and are not
									// already playing, so later frames do not restart them.
									if (mcqueen_designer_init_lev2.crash != null)
										if (!mcqueen_designer_init_lev2.crash
												.isPlaying()) {
											mcqueen_designer_init_lev2.crash
													.start();
										}
									if (mcqueen_designer_init_lev2.lose != null)
										if (!mcqueen_designer_init_lev2.lose
												.isPlaying()) {
											mcqueen_designer_init_lev2.lose
													.start();
										}

									mcqueen_designer_init_lev2.speedHighCrashWarning
											.setVisible(false);
									mcqueen_designer_init_lev2.vibration
											.vibrate(600);
									// The race is stopped before the interstitial request. Showing
									// the ad is posted to the UI thread because the ad view must
									// be used there.
									mcqueen_designer_init_lev2
											.StopDisable_race();
									runOnUiThread(new Runnable() { // UI thread
														@Override
														public void run() {
															if (interstitial
																	.isLoaded()) {
																interstitial
																		.show();
															}
														}
													});
								} else {
									// Fewer than five hits only play the crash alert, again
									// without restarting it while it plays.
									if (mcqueen_designer_init_lev2.crash_alert != null)
										if (!mcqueen_designer_init_lev2.crash_alert
												.isPlaying()) {
											mcqueen_designer_init_lev2.crash_alert
													.start();
										}
								}
								// Returning here skips the police checks for this frame once any
								// opponent hit has been handled.
								return;
							}
						}
						// Before the chase, touching the police station box counts only when
						// speed_inc is at least MAX_SPEED_MCQUEEN - 2, which is 25 with the top
						// speed of 27.
						if (!mcqueen_designer_init_lev2.isPoliceEnabled) {
							for (final Shape PoliceCollision : mcqueen_designer_init_lev2.Police_collisionSprites) {
								if ((mcqueenFace.collidesWith(PoliceCollision))
										&& (mcqueen_designer_init_lev2.mcqueen_speed_inc >= mcqueen_designer_init_lev2.MAX_SPEED_MCQUEEN - 2)) {
									// POLICE LOGIC AND PART
									mcqueen_designer_init_lev2.vibration
											.vibrate(300);
									// While the count is 0 to 2, a qualifying contact with the
									// alert free plays the alert, raises the count and animates
									// the standalone police part. Once the count is 3, the next
									// qualifying contact starts the chase instead.
									if (mcqueen_designer_init_lev2.IS_MCQUEEN_POLICE_WARNED <= 2) {
										if (mcqueen_designer_init_lev2.police_alert_sound != null)
											if (!mcqueen_designer_init_lev2.police_alert_sound
													.isPlaying()) {
												mcqueen_designer_init_lev2.police_alert_sound
														.start();
												mcqueen_designer_init_lev2.IS_MCQUEEN_POLICE_WARNED++;
												mcqueen_designer_init_lev2.police_standalone.oThis_object_animate_now = true;
											}
									} else {
										// Starting the chase wakes the police car, its smoke and
										// its collision box, shows its particles, hides the
										// standalone police part and starts the chase loop. It
										// also sets police_RUNdelay_cTime one second ahead as a
										// grace period.
										mcqueen_designer_init_lev2.isPoliceEnabled = true;
										mcqueen_designer_init_lev2.police
												.setIgnoreUpdate(false);
										mcqueen_designer_init_lev2.smoke_police
												.setIgnoreUpdate(false);
										mcqueen_designer_init_lev2.collBox_police
												.setIgnoreUpdate(false);
										mcqueen_designer_init_lev2.police_particle
												.setParticlesSpawnEnabled(true);
										mcqueen_designer_init_lev2.police_particle
												.setVisible(true);
										mcqueen_designer_init_lev2.police_engine_fire_particle
												.setVisible(false);
										mcqueen_designer_init_lev2.police
												.setVisible(true);
										mcqueen_designer_init_lev2.police_standalone
												.setVisible(false);
										mcqueen_designer_init_lev2.police.oThis_object_animate_now = true;
										mcqueen_designer_init_lev2.police_chase_sound
												.start();
										mcqueen_designer_AI.police_RUNdelay_cTime = System
												.currentTimeMillis() + 1000;
									}
								}
							}

						} else {
							// During the chase, contact with the police car ends the race only
							// after the grace time has passed; a chase started at t ms cannot
							// arrest before t + 1000.
							if (mcqueen_designer_AI.police_RUNdelay_cTime <= System
									.currentTimeMillis()) {
								for (final Shape PoliceCar : mcqueen_designer_init_lev2.PoliceCar_collisionSprites) {
									if (mcqueenFace.collidesWith(PoliceCar)) {
										// THIS END GAME !! Mcqueen lost!!
										mcqueen_designer_init_lev2.you_arrest
												.setAlpha(0f);
										// The arrest banner was set fully transparent just above,
										// so fadeIn starts from alpha 0; then the phone vibrates
										// 600 ms, the race stops, the interstitial is offered and
										// the lose sound plays if free.
										mcqueen_designer_init_lev2.you_arrest
												.setVisible(true);
										mcqueen_designer_init_lev2.you_arrest
												.fadeIn();
										mcqueen_designer_init_lev2.vibration
												.vibrate(600);
										mcqueen_designer_init_lev2
												.StopDisable_race();
										runOnUiThread(new Runnable() { // UI thread
											@Override
											public void run() {
												if (interstitial.isLoaded()) {
													interstitial.show();
												}
											}
										});
										if (mcqueen_designer_init_lev2.lose != null)
											if (!mcqueen_designer_init_lev2.lose
													.isPlaying()) {
												mcqueen_designer_init_lev2.lose
														.start();
											}
									}
								}
							}
						}
					}
				}
			}
		});
		// A freshly created track is not playing yet, so this normally starts the loop; if it were
		// already playing it would be stopped and released instead. An IllegalStateException from
		// the player is ignored.
		try {
			if ((mMusic != null) && (mMusic.isPlaying())) {
				mMusic.stop();
				mMusic.release();
			} else if (mMusic != null) {
				mMusic.play();
			}
		} catch (IllegalStateException e) {

		}

		// Touch wiring is set again, and the children are sorted so the z-indexes set above decide
		// the draw order.
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		DesignerScene.sortChildren();
	}

	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
	}

	/**
	 * Handles the single sketch gesture: touch-down starts it, each move of more than 30 pixels
	 * adds a segment, and touch-up either builds the whole race or shows the retry dialog. It
	 * returns true for every event.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Once enable_map_creation is cleared on touch-up, every later event falls straight
		// through to the return.
		if (enable_map_creation) {
			if (pSceneTouchEvent.isActionDown()) {
				waypoint_point_texture = mcqueen_game_commons
						.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
								Designer_path + "points.png", 491, 0, 1, 1,
								this);

				// The touch-down point is both the start of the first segment and the point the
				// loop will close to.
				startX = pSceneTouchEvent.getX();
				startY = pSceneTouchEvent.getY();
				initialDownX = startX;
				initialDownY = startY;

			} else if (pSceneTouchEvent.isActionMove()) {

				lastX = pSceneTouchEvent.getX();
				lastY = pSceneTouchEvent.getY();

				// A segment is kept only after the finger has moved more than 30 pixels from the
				// segment start. From a start of (100, 100), a move to (120, 110) is about 22.4
				// and is skipped, while (130, 120) is about 36.1 and yields a segment.
				if (MathUtils.distance(startX, startY, lastX, lastY) > 30) {
					line_move = new mcqueen_BezierLine(startX, startY, lastX,
							lastY);
					// Sketched segments are drawn 5 pixels wide at z 8, under the finger and the
					// pins.
					line_move.setLineWidth(5f);
					line_move.setColor(234.0f, 0.0f, 0.0f);
					line_move.setZIndex(8);
					// The new segment is tested against all earlier ones except the previous
					// segment, which shares its start point.
					if (mcqueen_designer_init_lev2.sketch_MapLine.size() >= 1) {
						lastLine = mcqueen_designer_init_lev2.sketch_MapLine
								.get(mcqueen_designer_init_lev2.sketch_MapLine
										.size() - 1);
						for (mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev2.sketch_MapLine) {
							if ((curr_Line != lastLine)) {

								int intersected = mcqueen_TrigonometryBasics
										.intersect(line_move.getX1(),
												line_move.getY1(),
												line_move.getX2(),
												line_move.getY2(),
												curr_Line.getX1(),
												curr_Line.getY1(),
												curr_Line.getX2(),
												curr_Line.getY2());

								// On a crossing, both segments are recolored, a hidden stop sign
								// is placed at the crossed segment's start and queued in
								// raceTrack_SignsOnTrack; the break limits this to one sign per
								// new segment.
								if (intersected == mcqueen_TrigonometryBasics.DO_INTERSECT) {
									line_move.setLineWidth(5f);
									line_move.setColor(0.0f, 0.0f, 0.0f);
									curr_Line.setLineWidth(5f);
									curr_Line.setColor(0.0f, 0.0f, 0.0f);

									mcqueen_designer_animated_part signal_stop = new mcqueen_designer_animated_part(
											mcqueen_game_commons.get_id(), 14,
											curr_Line.getX1(), curr_Line.getY1(),
											signal_stop_texture, 1, this,
											mEngine, 57, 66, 3, 1, 500, 5000,
											true, 2, 3);
									signal_stop.oThis_object_animate_now = true;
									signal_stop.setVisible(false);
									signal_stop.detachSelf();
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(signal_stop);
									mcqueen_game_commons.gEngine.getScene()
											.sortChildren();
									mcqueen_designer_init_lev2.raceTrack_SignsOnTrack
											.add(signal_stop);
									break;
								}
							}
						}
					}

					// The segment joins sketch_MapLine, and a 16 by 16 pin is drawn centered on
					// its start by the 8-pixel offset.
					line_move.detachSelf();
					mcqueen_game_commons.gEngine.getScene().attachChild(
							line_move);

					mcqueen_designer_init_lev2.sketch_MapLine.add(line_move);

					final mcqueen_designer_animated_part pinPoint = new mcqueen_designer_animated_part(
							mcqueen_game_commons.get_id(), 9,
							line_move.getX1() - 8, line_move.getY1() - 8,
							waypoint_point_texture, 1, this, mEngine, 16, 16,
							1, 1, 100, 5000, true, 0, 0);
					pinPoint.detachSelf();
					mcqueen_game_commons.gEngine.getScene().attachChild(
							pinPoint);
					mcqueen_designer_init_lev2.sketch_Icons.add(pinPoint);
					mcqueen_game_commons.gEngine.getScene().sortChildren();
					// The next segment starts where this one ended, so the sketch stays one
					// connected chain.
					startX = lastX;
					startY = lastY;

				}

			} else if (pSceneTouchEvent.isActionUp()) {

				// Touch handling stops after the first release, whatever the result.
				DesignerScene.setTouchAreaBindingEnabled(false);
				enable_map_creation = false;

				// A track needs at least 9 sketched segments; with the 30-pixel minimum that is at
				// least 270 pixels of drawing.
				if (mcqueen_designer_init_lev2.sketch_MapLine.size() >= 9) {

					mcqueen_designer_init_lev2.finger_banner.setVisible(false);
					mcqueen_designer_init_lev2.finger_banner.oThis_object_moving_now = false;

					// The banner is detached on the update thread so the scene graph changes
					// between updates.
					mcqueen_game_commons.gEngine
							.runOnUpdateThread(new Runnable() {
								public void run() {
									mcqueen_designer_init_lev2.finger_banner
											.detachSelf();
									System.gc();
								}
							});

					// Closing segment from the end of the last sketched segment back to the
					// touch-down point.
					line_up = new mcqueen_BezierLine(line_move.getX2(),
							line_move.getY2(), initialDownX, initialDownY);
					line_up.setLineWidth(5f);
					line_up.setColor(234.0f, 0.0f, 0.0f);
					line_up.setZIndex(8);

					// The closing segment is checked for crossings against every segment but the
					// first and last, which touch its two ends.
					if (mcqueen_designer_init_lev2.sketch_MapLine.size() >= 1) {
						lastLine = mcqueen_designer_init_lev2.sketch_MapLine
								.get(mcqueen_designer_init_lev2.sketch_MapLine
										.size() - 1);
						firstLine = mcqueen_designer_init_lev2.sketch_MapLine
								.get(0);
						for (mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev2.sketch_MapLine) {
							if ((curr_Line != lastLine)
									&& (curr_Line != firstLine)) {

								int intersected = mcqueen_TrigonometryBasics
										.intersect(line_up.getX1(),
												line_up.getY1(),
												line_up.getX2(),
												line_up.getY2(),
												curr_Line.getX1(),
												curr_Line.getY1(),
												curr_Line.getX2(),
												curr_Line.getY2());

								// A crossing of the closing segment is only recolored; no stop
								// sign is placed for it.
								if (intersected == mcqueen_TrigonometryBasics.DO_INTERSECT) {
									line_up.setLineWidth(5f);
									line_up.setColor(0.0f, 0.0f, 0.0f);
									curr_Line.setLineWidth(5f);
									curr_Line.setColor(0.0f, 0.0f, 0.0f);
									break;
								}

							}

						}
					}
					// After this append sketch_MapLine holds at least 10 segments and forms a
					// closed loop.
					line_up.detachSelf();
					mcqueen_game_commons.gEngine.getScene().attachChild(line_up);
					mcqueen_designer_init_lev2.sketch_MapLine.add(line_up);

					// Bends are runs of segments whose angle to the next one falls outside 140 to
					// 220. The first segment of a run is marked BezierLine, with End_Line and
					// Control_Line pointing at later segments. Only indexes from 1 up to size - 3
					// are examined.
					int idx_start_bezier = 0;
					boolean beizer_line_detect = false;
					int idx = 0;

					// ----------------------------------------- DETECT BEZIER
					// ARCED LINES!!
					if (mcqueen_designer_init_lev2.sketch_MapLine.size() >= 9) {

						for (mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev2.sketch_MapLine) {
							idx = mcqueen_designer_init_lev2.sketch_MapLine
									.indexOf(curr_Line);
							if ((idx > 0)
									&& (idx < mcqueen_designer_init_lev2.sketch_MapLine
											.size() - 2)) {
								if (((mcqueen_TrigonometryBasics
										.angleBetween2Lines(
												curr_Line,
												mcqueen_designer_init_lev2.sketch_MapLine
														.get(idx + 1)) > 220) || (mcqueen_TrigonometryBasics
										.angleBetween2Lines(
												curr_Line,
												mcqueen_designer_init_lev2.sketch_MapLine
														.get(idx + 1)) < 140))) {
									// The first bent segment of a run gets a hidden slow sign at
									// its start, shown later with the other track signs.
									if (beizer_line_detect == false) {
										idx_start_bezier = idx;
										beizer_line_detect = true;
										curr_Line.BezierLine = true;
										final mcqueen_designer_animated_part signal_slow = new mcqueen_designer_animated_part(
												mcqueen_game_commons.get_id(),
												14, curr_Line.getX1(),
												curr_Line.getY1(),
												signal_slow_texture, 1, this,
												mEngine, 90, 90, 1, 1, 100,
												5000, true, 0, 0);
										signal_slow.setVisible(false);

										signal_slow.detachSelf();
										mcqueen_game_commons.gEngine.getScene()
												.attachChild(signal_slow);
										mcqueen_designer_init_lev2.raceTrack_SignsOnTrack
												.add(signal_slow);

									}
									curr_Line.setColor(0.0f, 0.0f, 0.0f);

								} else if (beizer_line_detect) {
									// A straight segment closes an open run: End_Line is its index
									// and Control_Line the midpoint by integer division. A run
									// from 3 closed at 7 gives Control_Line (7 - 3) / 2 + 3 = 5.
									beizer_line_detect = false;
									mcqueen_designer_init_lev2.sketch_MapLine
											.get(idx_start_bezier).End_Line = idx;
									mcqueen_designer_init_lev2.sketch_MapLine
											.get(idx_start_bezier).Control_Line = ((idx - idx_start_bezier) / 2)
											+ idx_start_bezier;
									curr_Line.setColor(0.0f, 0.0f, 0.0f);
									idx_start_bezier = 0;
								}
							}
						}
						// A run still open after the loop is closed at the last index, which idx
						// holds after the walk. With 12 segments and a run from 8, End_Line is 11
						// and Control_Line (11 - 8) / 2 + 8 = 9.
						if ((beizer_line_detect == true)
								&& (idx_start_bezier != 0)) {
							mcqueen_designer_init_lev2.sketch_MapLine
									.get(idx_start_bezier).End_Line = idx;
							mcqueen_designer_init_lev2.sketch_MapLine
									.get(idx_start_bezier).Control_Line = ((idx - idx_start_bezier) / 2)
									+ idx_start_bezier;
						}

					}

					// --------------------------------------------------------------------------------------------
					int counter = 0;
					// Counting walk that must match the building walk below step for step, since
					// the BezierPath is sized by counter. A bend start counts one point and jumps
					// to its End_Line. A straight segment counts one unless it directly follows a
					// bend, and the closing point counts one unless the walk ended on a bend.
					int jump_to = 0;
					boolean last_line_beizer_endline = false;
					if (mcqueen_designer_init_lev2.sketch_MapLine.size() >= 1) {
						for (mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev2.sketch_MapLine) {
							idx = mcqueen_designer_init_lev2.sketch_MapLine
									.indexOf(curr_Line);
							if ((idx == jump_to)
									&& (idx < mcqueen_designer_init_lev2.sketch_MapLine
											.size() - 1)) {
								if (curr_Line.BezierLine) {
									jump_to = curr_Line.End_Line;
									last_line_beizer_endline = true;
									counter++;
								} else {

									if (last_line_beizer_endline == false)
										counter++;
									last_line_beizer_endline = false;
									jump_to = idx + 1;
								}
							}
						}
						// With 10 straight segments, indexes 0 to 8 count 9 and this adds the
						// closing point, giving 10.
						if (last_line_beizer_endline == false)
							counter++;
					}
					// ---------------------------------------- CREATE BEZIER
					// PATH FROM LINES SPACE

					jump_to = 0;
					// Building walk over the same indexes: straight segments add their start
					// point, and a bend adds one curved step through End_Line and Control_Line and
					// then skips to End_Line.
					int p2counter = 0;
					last_line_beizer_endline = false;

					if (mcqueen_designer_init_lev2.sketch_MapLine.size() >= 1) {

						bPath = new mcqueen_BezierPathModifier.BezierPath(
								counter);

						for (mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev2.sketch_MapLine) {
							idx = mcqueen_designer_init_lev2.sketch_MapLine
									.indexOf(curr_Line);
							if ((idx == jump_to)
									&& (idx < mcqueen_designer_init_lev2.sketch_MapLine
											.size() - 1)) {
								if (curr_Line.BezierLine) {

									if ((idx >= (mcqueen_designer_init_lev2.sketch_MapLine
											.size() - 2))
											&& (curr_Line.End_Line == 0)) {
										bPath.to(
												(mcqueen_designer_init_lev2.sketch_MapLine
														.get(curr_Line.End_Line))
														.getX1(),
												(mcqueen_designer_init_lev2.sketch_MapLine
														.get(curr_Line.End_Line))
														.getY1(),
												(mcqueen_designer_init_lev2.sketch_MapLine
														.get(mcqueen_designer_init_lev2.sketch_MapLine
																.size() - 1))
														.getX1(),
												(mcqueen_designer_init_lev2.sketch_MapLine
														.get(mcqueen_designer_init_lev2.sketch_MapLine
																.size() - 1))
														.getY1());
									} else {
										// A curved step passes the end point of the End_Line
										// segment and the end point of the Control_Line segment to
										// the path.
										bPath.to(
												(mcqueen_designer_init_lev2.sketch_MapLine
														.get(curr_Line.End_Line))
														.getX2(),
												(mcqueen_designer_init_lev2.sketch_MapLine
														.get(curr_Line.End_Line))
														.getY2(),
												(mcqueen_designer_init_lev2.sketch_MapLine
														.get(curr_Line.Control_Line))
														.getX2(),
												(mcqueen_designer_init_lev2.sketch_MapLine
														.get(curr_Line.Control_Line))
														.getY2());
									}
									jump_to = curr_Line.End_Line;

									last_line_beizer_endline = true;
									p2counter++;
								} else {
									// A straight segment right after a bend adds no point, because
									// the curve already ended at its start.
									if (last_line_beizer_endline == false) {
										bPath.to(curr_Line.getX1(),
												curr_Line.getY1());

										p2counter++;
									}
									last_line_beizer_endline = false;
									jump_to = idx + 1;
								}
							}
						}
						// Unless the walk ended on a bend, the path closes at the touch-down
						// point, so for 10 straight segments it holds the starts of segments 0 to
						// 8 plus that point.
						if (last_line_beizer_endline == false)
							bPath.to(initialDownX, initialDownY);
						p2counter++;

					}

					// Finger part at z 10 with a 1 by 4 frame sheet; this local finger is the one
					// that walks the path and records the track.
					final mcqueen_designer_animated_part proces_finger = new mcqueen_designer_animated_part(
							mcqueen_game_commons.get_id(), 10, 0, 0,
							mcqueen_game_commons
									.loadToSpriteMapTiledTextureRegion(mcqueen_designer_init_lev2.Designer_Parts_textureatlas,
											Designer_path + "pfinger.png", 0,
											150, 1, 4, this), 1, this, mEngine,
							150, 496, 1, 4, 100, 0, true, 1, 0);

					// Path duration is sketch_MapLine.size() / 5 with integer division, so 10
					// segments give 2 and 14 segments also give 2.
					proces_finger.registerEntityModifier(new LoopEntityModifier(
							new mcqueen_BezierPathModifier(mcqueen_designer_init_lev2.sketch_MapLine
									.size() / 5, bPath, null,
									new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

										@Override
										public void onPathStarted(
												final mcqueen_BezierPathModifier pPathModifier,
												final IEntity pEntity) {
											// The finger is made visible and recording begins when
											// the path starts.
											create_custom_map_now = true;
											proces_finger.setVisible(true);
											CUSTOM_MAP_Start_X = proces_finger
													.getX();
											CUSTOM_MAP_Start_Y = proces_finger
													.getY();
										}

										@Override
										public void onPathWaypointStarted(
												final mcqueen_BezierPathModifier pPathModifier,
												final IEntity pEntity,
												final int pWaypointIndex) {

										}

										@Override
										public void onPathWaypointFinished(
												final mcqueen_BezierPathModifier pPathModifier,
												final IEntity pEntity,
												final int pWaypointIndex) {

										}

										@Override
										public void onPathFinished(
												final mcqueen_BezierPathModifier pPathModifier,
												final IEntity pEntity) {
											// Finishing the path unregisters its modifier and
											// raises finish_custom_map_now for the update handler.
											proces_finger
													.unregisterEntityModifier(pPathModifier);
											finish_custom_map_now = true;
										}
									}, EaseLinear.getInstance())));

					// The road-drill loop plays while the finger builds the track and is stopped
					// and released after.
					if (mcqueen_designer_init_lev2.road_drill_sound != null)
						if (mcqueen_designer_init_lev2.road_drill_sound != null)
							if (!mcqueen_designer_init_lev2.road_drill_sound
									.isPlaying()) {
								mcqueen_designer_init_lev2.road_drill_sound
										.start();
							}

					// Each frame, while recording, a new line is stored once the finger is more
					// than 20 pixels from the last recorded point; from (100, 100), a finger at
					// (112, 116) is exactly 20 and waits, while (115, 120) is 25 and adds a line.
					proces_finger.registerUpdateHandler(new IUpdateHandler() {
						@Override
						public void onUpdate(final float pSecondsElapsed) {
							float CUSTOM_MAP_Current_X = proces_finger.getX();
							float CUSTOM_MAP_Current_Y = proces_finger.getY();

							if (create_custom_map_now) {
								if (!finish_custom_map_now) {
									if (MathUtils
											.distance(CUSTOM_MAP_Current_X,
													CUSTOM_MAP_Current_Y,
													CUSTOM_MAP_Last_X,
													CUSTOM_MAP_Last_Y) > 20) {
										if (first_point_CUSTOM_MAP) {
											CUSTOM_MAP_Last_X = CUSTOM_MAP_Current_X;
											CUSTOM_MAP_Last_Y = CUSTOM_MAP_Current_Y;
											first_point_CUSTOM_MAP = false;
										}
										final Line custom_line = new Line(
												CUSTOM_MAP_Last_X,
												CUSTOM_MAP_Last_Y,
												CUSTOM_MAP_Current_X,
												CUSTOM_MAP_Current_Y);
										// Recorded lines go only into track_raceTrack_MapLine;
										// they are not attached to the scene here.
										mcqueen_designer_init_lev2.track_raceTrack_MapLine
												.add(custom_line);
										CUSTOM_MAP_Last_X = CUSTOM_MAP_Current_X;
										CUSTOM_MAP_Last_Y = CUSTOM_MAP_Current_Y;
									}
								} else {
									// Clearing the flag makes this closing branch run once. Then
									// the gap from the last recorded point back to the first
									// recorded point is filled.
									create_custom_map_now = false;

									// fill the gap
									Line custom_line = new Line(
											CUSTOM_MAP_Last_X,
											CUSTOM_MAP_Last_Y,
											mcqueen_designer_init_lev2.track_raceTrack_MapLine
													.get(0).getX1(),
											mcqueen_designer_init_lev2.track_raceTrack_MapLine
													.get(0).getY1());

									startX = custom_line.getX1();
									startY = custom_line.getY1();
									// Number of pieces is the gap length over 20, truncated: a
									// 70-pixel gap gives 3.
									int max_lines = (int) (MathUtils.distance(
											custom_line.getX1(),
											custom_line.getY1(),
											custom_line.getX2(),
											custom_line.getY2()) / 20);

									// A gap of 20 pixels or less is kept as a single line.
									if (MathUtils.distance(custom_line.getX1(),
											custom_line.getY1(),
											custom_line.getX2(),
											custom_line.getY2()) <= 20) {
										mcqueen_game_commons.gEngine.getScene()
												.attachChild(custom_line);
										mcqueen_designer_init_lev2.track_raceTrack_MapLine
												.add(custom_line);
									} else {
										// Every piece but the last steps 20 pixels toward the
										// target, rounded to whole pixels, and the last ends
										// exactly on it. A gap from (100, 100) to (100, 170)
										// becomes pieces ending at (100, 120), (100, 140) and
										// (100, 170).
										for (int idx_line = 1; idx_line <= max_lines; idx_line++) {
											double endX, endY;
											if (idx_line == max_lines) {
												endX = custom_line.getX2();
												endY = custom_line.getY2();
											} else {
												double dx = custom_line.getX2()
														- startX;
												double dy = custom_line.getY2()
														- startY;
												double distToTarget = Math
														.sqrt(dx * dx + dy * dy);
												// The ratio is recomputed from the current cursor
												// each time, so rounding does not pile up along the
												// gap.
												double ratio = 20
														/ distToTarget;

												endX = startX
														+ Math.round(ratio * dx);
												endY = startY
														+ Math.round(ratio * dy);
											}

											Line splitted_line = new Line(
													startX, startY,
													(float) endX, (float) endY);
											mcqueen_game_commons.gEngine
													.getScene().attachChild(
															splitted_line);
											mcqueen_designer_init_lev2.track_raceTrack_MapLine
													.add(splitted_line);
											startX = splitted_line.getX2();
											startY = splitted_line.getY2();
										}
									}
									// Sketch cleanup is queued with runOnUpdateThread: it stops
									// and releases the drill sound, drops the path, detaches all
									// sketch lines, pins and the finger, and empties both sketch
									// lists.
									runOnUpdateThread(new Runnable() {
										public void run() {
											if (mcqueen_designer_init_lev2.road_drill_sound != null) {
												mcqueen_designer_init_lev2.road_drill_sound
														.stop();
												mcqueen_designer_init_lev2.road_drill_sound
														.release();
											}
											bPath = null;
											for (mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev2.sketch_MapLine) {
												mcqueen_game_commons.gEngine
														.getScene().detachChild(
																curr_Line);
											}
											for (mcqueen_designer_animated_part curr_Icon : mcqueen_designer_init_lev2.sketch_Icons) {
												mcqueen_game_commons.gEngine
														.getScene().detachChild(
																curr_Icon);
											}
											mcqueen_designer_init_lev2.sketch_MapLine
													.removeAll(mcqueen_designer_init_lev2.sketch_MapLine);
											mcqueen_designer_init_lev2.sketch_MapLine
													.clear();
											mcqueen_designer_init_lev2.sketch_Icons
													.removeAll(mcqueen_designer_init_lev2.sketch_Icons);
											mcqueen_designer_init_lev2.sketch_Icons
													.clear();

											mcqueen_game_commons.gEngine
													.getScene().detachChild(
															proces_finger);
											proces_finger.detachSelf();
										}
									});
									// Drops the first recorded line, which the first-point snap
									// made zero length, so index 0 is the first real track line.
									mcqueen_designer_init_lev2.track_raceTrack_MapLine
											.remove(0);
									for (Line curr_Line : mcqueen_designer_init_lev2.track_raceTrack_MapLine) {
										int idx = mcqueen_designer_init_lev2.track_raceTrack_MapLine
												.indexOf(curr_Line);
										if (idx < mcqueen_designer_init_lev2.track_raceTrack_MapLine
												.size() - 1) {
											Log.d(mcqueen_game_commons.cTag,
													"Angle:"
															+ mcqueen_TrigonometryBasics.angleBetween2Lines(
																			curr_Line,
																			mcqueen_designer_init_lev2.track_raceTrack_MapLine
																					.get(idx + 1)));
											if ((mcqueen_TrigonometryBasics
													.angleBetween2Lines(
															curr_Line,
															mcqueen_designer_init_lev2.track_raceTrack_MapLine
																	.get(idx + 1)) > 200)
													|| (mcqueen_TrigonometryBasics
															.angleBetween2Lines(
																	curr_Line,
																	mcqueen_designer_init_lev2.track_raceTrack_MapLine
																			.get(idx + 1)) < 160)) {
												mcqueen_designer_init_lev2.dangerous_points_MapLine
														.add(idx);
											}
										} else {
											if ((mcqueen_TrigonometryBasics
													.angleBetween2Lines(
															curr_Line,
															mcqueen_designer_init_lev2.track_raceTrack_MapLine
																	.get(0)) > 200)
													|| (mcqueen_TrigonometryBasics
															.angleBetween2Lines(
																	curr_Line,
																	mcqueen_designer_init_lev2.track_raceTrack_MapLine
																			.get(0)) < 160)) {
												mcqueen_designer_init_lev2.dangerous_points_MapLine
														.add(idx);
											}
										}
									}
									float X1 = mcqueen_designer_init_lev2.track_raceTrack_MapLine
											.get(1).getX1();
									float X2 = mcqueen_designer_init_lev2.track_raceTrack_MapLine
											.get(2).getX2();

									boolean is_drawing_left = true;
									if (X1 <= X2) {
										is_drawing_left = false;
										Log.d("DIRECTION DRAW",
												"DIRECTION DRAW : RIGHT");
									} else if (X1 > X2) {
										is_drawing_left = true;
										Log.d("DIRECTION DRAW",
												"DIRECTION DRAW : LEFT");
									}

									firstLine = mcqueen_designer_init_lev2.track_raceTrack_MapLine
											.get(0);

									if (is_drawing_left) {
										// CREATE TRACK START
										final mcqueen_designer_animated_part tStart = new mcqueen_designer_animated_part(
												mcqueen_game_commons.get_id(),
												13,
												mcqueen_designer_init_lev2.track_raceTrack_MapLine
														.get(1).getX1() - 30,
												mcqueen_designer_init_lev2.track_raceTrack_MapLine
														.get(1).getY1() - 190,
												waypoint_start0_texture, 1,
												mcqueen_progressbar_designer_lev2_Activity.this,
												mcqueen_game_commons.gEngine,
												150, 150, 1, 1, 100, 5000,
												true, 0, 0);
										mcqueen_game_commons.gEngine.getScene()
												.attachChild(tStart);
										tStart.setRotation(mcqueen_TrigonometryBasics
												.getTargetAngle(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get(1)
																.getX1(),
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get(1)
																.getY1(),
														180,
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get(2)
																.getX2(),
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get(2)
																.getY2()));
									} else {
										// CREATE TRACK START
										final mcqueen_designer_animated_part tStart = new mcqueen_designer_animated_part(
												mcqueen_game_commons.get_id(),
												13,
												mcqueen_designer_init_lev2.track_raceTrack_MapLine
														.get(1).getX1() - 90,
												mcqueen_designer_init_lev2.track_raceTrack_MapLine
														.get(1).getY1() - 190,
												waypoint_start0_texture, 1,
												mcqueen_progressbar_designer_lev2_Activity.this,
												mcqueen_game_commons.gEngine,
												150, 150, 1, 1, 100, 5000,
												true, 0, 0);
										mcqueen_game_commons.gEngine.getScene()
												.attachChild(tStart);
										tStart.setRotation(mcqueen_TrigonometryBasics
												.getTargetAngle(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get(1)
																.getX1(),
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get(1)
																.getY1(),
														0,
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get(2)
																.getX2(),
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get(2)
																.getY2()));
									}
									// CREATE POLICE

									final Line middle_raceTrack = mcqueen_designer_init_lev2.track_raceTrack_MapLine
											.get((mcqueen_designer_init_lev2.track_raceTrack_MapLine
													.size() - 1) / 2);
									// Police station goes at the start of the middle line, index
									// (size - 1) / 2, so 41 lines give index 20; the -75 offsets
									// center the 150 by 150 part there.
									final mcqueen_designer_animated_part tPolice = new mcqueen_designer_animated_part(

									mcqueen_game_commons.get_id(), 13,
											middle_raceTrack.getX1() - 75,
											middle_raceTrack.getY1() - 75,
											waypoint_police0_texture, 1,
											mcqueen_progressbar_designer_lev2_Activity.this,
											mcqueen_game_commons.gEngine, 150,
											150, 1, 1, 100, 5000, true, 0, 0);
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(tPolice);

									// Hidden 105 by 105 collision box near the station at z 20; it
									// becomes the single entry of Police_collisionSprites.
									mcqueen_designer_init_lev2.collBox_policeStation = new mcqueen_designer_animated_part(

									mcqueen_game_commons.get_id(), 20,
											middle_raceTrack.getX1() - 50,
											middle_raceTrack.getY1() - 30,
											waypoint_police0_collbox_texture, 1,
											mcqueen_progressbar_designer_lev2_Activity.this,
											mcqueen_game_commons.gEngine, 105,
											105, 1, 1, 100, 5000, true, 0, 0);
									mcqueen_designer_init_lev2.collBox_policeStation
											.detachSelf();
									mcqueen_designer_init_lev2.collBox_policeStation
											.setVisible(false);
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.collBox_policeStation);

									// LOAD EXPLOSION ANIMATED SPRITES
									mcqueen_designer_init_lev2.mcqueen_explosion
											.detachSelf();
									// Each explosion is moved into the current scene and kept
									// hidden until the collision handler shows it.
									mcqueen_designer_init_lev2.mcqueen_explosion
											.setVisible(false);
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.mcqueen_explosion);

									mcqueen_designer_init_lev2.opponent1_explosion
											.detachSelf();
									mcqueen_designer_init_lev2.opponent1_explosion
											.setVisible(false);
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.opponent1_explosion);

									mcqueen_designer_init_lev2.opponent2_explosion
											.detachSelf();
									mcqueen_designer_init_lev2.opponent2_explosion
											.setVisible(false);
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.opponent2_explosion);

									mcqueen_designer_init_lev2.opponent3_explosion
											.detachSelf();
									mcqueen_designer_init_lev2.opponent3_explosion
											.setVisible(false);
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.opponent3_explosion);

									mcqueen_designer_init_lev2.opponent4_explosion
											.detachSelf();
									mcqueen_designer_init_lev2.opponent4_explosion
											.setVisible(false);
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.opponent4_explosion);

									mcqueen_designer_init_lev2.opponent5_explosion
											.detachSelf();
									mcqueen_designer_init_lev2.opponent5_explosion
											.setVisible(false);
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.opponent5_explosion);

									// CREATE ALL METERS TO RUN AT LINES
									mcqueen_designer_init_lev2
											.create_meters_banners(mcqueen_progressbar_designer_lev2_Activity.this);
									// LOAD LAP NUMBERS
									mcqueen_designer_init_lev2
											.load_lap_numbers();

									// Cars, police and track elements are built by the
									// direction-specific helpers; the police receives the same
									// middle line as the station.
									if (is_drawing_left) {
										Log.d("DIRECTION DRAW",
												"DIRECTION DRAW : CODE LEFT");
										// CREATE CARS AND ANIMATE (LEFT)
										mcqueen_designer_init_lev2
												.create_mcqueen_left(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent1_left(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent2_left(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent3_left(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent4_left(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent5_left(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_police_left(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this,
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get((mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.size() - 1) / 2));

										mcqueen_designer_init_lev2
												.create_track_elements_left(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);

										mcqueen_designer_init_lev2.tStartLight = new mcqueen_designer_animated_part(

										mcqueen_game_commons.get_id(), 17,
												mcqueen_designer_init_lev2.track_raceTrack_MapLine
														.get(1).getX1() - 134,
												mcqueen_designer_init_lev2.track_raceTrack_MapLine
														.get(1).getY1() - 88,
												startlight_texture, 1,
												mcqueen_progressbar_designer_lev2_Activity.this,
												mcqueen_game_commons.gEngine,
												210, 240, 1, 4, 1000, 0,
												false, 2, 1);
										mcqueen_designer_init_lev2.tStartLight
												.detachSelf();
										mcqueen_game_commons.gEngine.getScene()
												.attachChild(
														mcqueen_designer_init_lev2.tStartLight);
										mcqueen_designer_init_lev2.tStartLight.oThis_object_animate_now = false;
										mcqueen_designer_init_lev2.tStartLight
												.setRotation(mcqueen_TrigonometryBasics
														.getTargetAngle(
																mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.get(1)
																		.getX1(),
																mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.get(1)
																		.getY1(),
																270,
																mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.get(2)
																		.getX2(),
																mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.get(2)
																		.getY2()));

									} else {
										Log.d("DIRECTION DRAW",
												"DIRECTION DRAW : CODE RIGHT");
										// CREATE CARS AND ANIMATE (RIGHT)

										mcqueen_designer_init_lev2
												.create_mcqueen_right(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent1_right(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent2_right(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent3_right(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent4_right(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2
												.create_opponent5_right(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);

										mcqueen_designer_init_lev2
												.create_police_right(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this,
														mcqueen_designer_init_lev2.track_raceTrack_MapLine
																.get((mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.size() - 1) / 2));

										mcqueen_designer_init_lev2
												.create_track_elements_right(
														mcqueen_designer_init_lev2.track_raceTrack_MapLine,
														mcqueen_progressbar_designer_lev2_Activity.this);
										mcqueen_designer_init_lev2.tStartLight = new mcqueen_designer_animated_part(

										mcqueen_game_commons.get_id(), 17,
												mcqueen_designer_init_lev2.track_raceTrack_MapLine
														.get(1).getX1() - 60,
												mcqueen_designer_init_lev2.track_raceTrack_MapLine
														.get(1).getY1() - 88,
												startlight_texture, 1,
												mcqueen_progressbar_designer_lev2_Activity.this,
												mcqueen_game_commons.gEngine,
												210, 240, 1, 4, 1000, 0,
												false, 2, 1);
										mcqueen_designer_init_lev2.tStartLight
												.detachSelf();
										mcqueen_game_commons.gEngine.getScene()
												.attachChild(
														mcqueen_designer_init_lev2.tStartLight);
										mcqueen_designer_init_lev2.tStartLight.oThis_object_animate_now = false;
										mcqueen_designer_init_lev2.tStartLight
												.setRotation(mcqueen_TrigonometryBasics
														.getTargetAngle(
																mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.get(1)
																		.getX1(),
																mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.get(1)
																		.getY1(),
																270,
																mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.get(2)
																		.getX2(),
																mcqueen_designer_init_lev2.track_raceTrack_MapLine
																		.get(2)
																		.getY2()));

									}

									// LOAD ALL UI

									// CREATE UI RACE LAYER
									mcqueen_designer_init_lev2.bottomBar.detachSelf();
									// The three bars are attached to the race scene only now that
									// the track exists.
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.bottomBar);
									mcqueen_designer_init_lev2.leftBar.detachSelf();
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.leftBar);
									mcqueen_designer_init_lev2.rightBar.detachSelf();
									mcqueen_game_commons.gEngine.getScene()
											.attachChild(
													mcqueen_designer_init_lev2.rightBar);

									// bStartEngine is called with true once all race parts are in
									// the scene.
									mcqueen_designer_init_lev2
											.bStartEngine(
													true,
													mcqueen_progressbar_designer_lev2_Activity.this);
									// Sorting applies the z-indexes of everything just added; the
									// stop and slow signs, created hidden, are shown now.
									mcqueen_game_commons.gEngine.getScene()
											.sortChildren();
									for (mcqueen_designer_animated_part curr_Icon : mcqueen_designer_init_lev2.raceTrack_SignsOnTrack) {
										curr_Icon.setVisible(true);
									}

									// COLLISION SETS FOR THE RACE
									mcqueen_designer_init_lev2.RaceCars_collisionSprites = new Shape[] {
											mcqueen_designer_init_lev2.collBox_opponent1,
											mcqueen_designer_init_lev2.collBox_opponent2,
											mcqueen_designer_init_lev2.collBox_opponent3,
											mcqueen_designer_init_lev2.collBox_opponent4,
											mcqueen_designer_init_lev2.collBox_opponent5 };
									// Collision arrays are filled last, after the create helpers
									// have set the collision boxes and the police car that the
									// frame handler tests.
									mcqueen_designer_init_lev2.Mcqueen_collisionSprites = new Shape[] { mcqueen_designer_init_lev2.collBox_mcqueen };
									mcqueen_designer_init_lev2.Police_collisionSprites = new Shape[] { mcqueen_designer_init_lev2.collBox_policeStation };
									mcqueen_designer_init_lev2.PoliceCar_collisionSprites = new Shape[] { mcqueen_designer_init_lev2.police };

								}

							}

						}

						@Override
						public void reset() {

						}
					});
					// The finger is hidden until onPathStarted shows it; it is attached, sorted
					// into place and its frame animation is switched on.
					proces_finger.setVisible(false);
					mcqueen_game_commons.gEngine.getScene().attachChild(
							proces_finger);
					mcqueen_game_commons.gEngine.getScene().sortChildren();
					proces_finger.oThis_object_animate_now = true;
				} else {

					// Too few segments: the retry dialog decides whether sketching is enabled
					// again.
					showNotEnoughLines();
				}
			}
		}
		return true;
	}

	/**
	 * Loads a banner into the layout's ad view, kept transparent until onAdLoaded makes it
	 * visible, and starts the first interstitial load so one can be ready when the race ends.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.adView = (AdView) this.findViewById(R.id.adView);
		this.adView.setBackgroundColor(0x00000000);
		this.adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// This method is called when an ad is received, and
				// is shown on screen.
				adView.setVisibility(View.VISIBLE);
			}
		});
		this.adRequest = new AdRequest.Builder().build();
		this.adView.loadAd(adRequest);

		// Interstitial
		interstitial = new InterstitialAd(this);

		// Insert the Ad Unit ID
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		fetchAd();
	}

	@Override
	public void onUserLeaveHint() {
	}

	/**
	 * Menu, search, soft-right and back open the exit dialog and are consumed; other keys go to
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU
				|| keyCode == KeyEvent.KEYCODE_SEARCH
				|| keyCode == KeyEvent.KEYCODE_SOFT_RIGHT
				|| keyCode == KeyEvent.KEYCODE_BACK) {
			this.showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// ===========================================================
	// Dialogs
	// ===========================================================
	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
				.setCancelable(false).setTitle(":: Exit key detected! ::")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(
								mcqueen_progressbar_designer_lev2_Activity.this,
								mcqueen_progressbar_menu_Activity.class));
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);

		alert.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialogInterface) {
				// Set icon for buttons
				Button buttonPositive = alert
						.getButton(DialogInterface.BUTTON_POSITIVE);
				// Icon bounds run from half to one and a half times the intrinsic width, shifting
				// it right by half its width; a 48-pixel icon spans x 24 to 72.
				Drawable drawable = getResources().getDrawable(
						R.mipmap.main_icon_ok);
				drawable.setBounds((int) (drawable.getIntrinsicWidth() * 0.5),
						0, (int) (drawable.getIntrinsicWidth() * 1.5),
						drawable.getIntrinsicHeight());
				buttonPositive.setCompoundDrawables(drawable, null, null, null);

				Button buttonNegative = alert
						.getButton(DialogInterface.BUTTON_NEGATIVE);
				drawable = getResources().getDrawable(R.mipmap.main_icon_cancel);
				drawable.setBounds((int) (drawable.getIntrinsicWidth() * 0.5),
						0, (int) (drawable.getIntrinsicWidth() * 1.5),
						drawable.getIntrinsicHeight());
				buttonNegative.setCompoundDrawables(drawable, null, null, null);
			}
		});
		alert.show();
	}

	/**
	 * Retry prompt shown when a sketch has fewer than 9 segments. Yes resets the sketch
	 * coordinates and removes all sketch lines and pins on the update thread before re-enabling
	 * map creation. No leaves enable_map_creation false, so later touches are ignored.
	 */
	public void showNotEnoughLines() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(":: Do you want to try again? ::")
				.setCancelable(false)
				.setTitle(
						":: Ooops! threre's not enough lines to build Race Track! ::")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						runOnUpdateThread(new Runnable() {
							public void run() {
								startX = 0;
								startY = 0;

								initialDownX = 0;
								initialDownY = 0;
								lastX = 0;
								lastY = 0;
								for (mcqueen_BezierLine curr_Line : mcqueen_designer_init_lev2.sketch_MapLine) {
									mcqueen_game_commons.gEngine.getScene()
											.detachChild(curr_Line);
								}
								for (mcqueen_designer_animated_part curr_Icon : mcqueen_designer_init_lev2.sketch_Icons) {
									mcqueen_game_commons.gEngine.getScene()
											.detachChild(curr_Icon);
								}
								mcqueen_designer_init_lev2.sketch_MapLine
										.removeAll(mcqueen_designer_init_lev2.sketch_MapLine);
								mcqueen_designer_init_lev2.sketch_MapLine
										.clear();
								mcqueen_designer_init_lev2.sketch_Icons
										.removeAll(mcqueen_designer_init_lev2.sketch_Icons);
								mcqueen_designer_init_lev2.sketch_Icons.clear();
								enable_map_creation = true;
							}
						});
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);

		alert.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialogInterface) {
				// Set icon for buttons
				Button buttonPositive = alert
						.getButton(DialogInterface.BUTTON_POSITIVE);
				Drawable drawable = getResources().getDrawable(
						R.mipmap.main_icon_ok);
				drawable.setBounds((int) (drawable.getIntrinsicWidth() * 0.5),
						0, (int) (drawable.getIntrinsicWidth() * 1.5),
						drawable.getIntrinsicHeight());
				buttonPositive.setCompoundDrawables(drawable, null, null, null);

				Button buttonNegative = alert
						.getButton(DialogInterface.BUTTON_NEGATIVE);
				drawable = getResources().getDrawable(R.mipmap.main_icon_cancel);
				drawable.setBounds((int) (drawable.getIntrinsicWidth() * 0.5),
						0, (int) (drawable.getIntrinsicWidth() * 1.5),
						drawable.getIntrinsicHeight());
				buttonNegative.setCompoundDrawables(drawable, null, null, null);
			}
		});
		alert.show();
	}

	/**
	 * Informational dialog whose Ok button only closes it.
	 */
	public void showOfflineDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"This version requires internet connection, 1 min demo activated!")
				.setCancelable(false).setTitle(":: Lite version with ads ::")
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);

		alert.show();
	}

	/**
	 * Runs the checks on a new thread, since Android does not allow network access on the main
	 * thread. It posts 1 only when a network is up or connecting and the probe answers 200, and 0
	 * otherwise.
	 */
	public void isNetworkAvailable(final Handler handler) {
		new Thread() {
			@Override
			public void run() {
				if (isConnectedtoWIFIOn()) {
					if (ActiveInternetExists()) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(0);
					}
				} else {
					handler.sendEmptyMessage(0);
				}
			}
		}.start();
	}

	/**
	 * Releases old players first and then prepares each sound asynchronously from assets.
	 */
	public void load_sounds() {
		release_all_sounds();
		try {
					// Each player follows the same steps: set the asset, prepareAsync, set
					// looping. On IOException it is released and set to null, so code that tests
					// for null skips it. Only police_chase_sound and road_drill_sound loop.
					mcqueen_designer_init_lev2.police_alert_sound = new mcqueen_game_mediaplayerEx();
					try {
						mcqueen_designer_init_lev2.police_alert_sound
								.setDataSourceFromAsset(getAssets(),
										"sounds/designer/police_alert.ogg");


						mcqueen_designer_init_lev2.police_alert_sound
								.prepareAsync();

						mcqueen_designer_init_lev2.police_alert_sound
								.setLooping(false);

					} catch (IOException e) {
						mcqueen_designer_init_lev2.police_alert_sound.release();
						mcqueen_designer_init_lev2.police_alert_sound = null;
						e.printStackTrace();
					}

					mcqueen_designer_init_lev2.police_chase_sound = new mcqueen_game_mediaplayerEx();
					try {
						mcqueen_designer_init_lev2.police_chase_sound
								.setDataSourceFromAsset(getAssets(),
										"sounds/designer/police_chase.ogg");

						mcqueen_designer_init_lev2.police_chase_sound
								.prepareAsync();

						mcqueen_designer_init_lev2.police_chase_sound
								.setLooping(true);

					} catch (IOException e) {
						mcqueen_designer_init_lev2.police_chase_sound.release();
						mcqueen_designer_init_lev2.police_chase_sound = null;
						e.printStackTrace();
					}

					mcqueen_designer_init_lev2.road_drill_sound = new mcqueen_game_mediaplayerEx();
					try {
						mcqueen_designer_init_lev2.road_drill_sound
								.setDataSourceFromAsset(getAssets(),
										"sounds/designer/track_build.ogg");

						mcqueen_designer_init_lev2.road_drill_sound
								.prepareAsync();

						mcqueen_designer_init_lev2.road_drill_sound
								.setLooping(true);

					} catch (IOException e) {
						mcqueen_designer_init_lev2.road_drill_sound.release();
						mcqueen_designer_init_lev2.road_drill_sound = null;
						e.printStackTrace();
					}

					// Load engine_sound engine
			mcqueen_designer_init_lev2.mc_queen_engine_sound = SoundFactory
					.createSoundFromAsset(
							getSoundManager(),
							getApplicationContext(),
									"sounds/designer/eng"
											+ mcqueen_game_commons.vehicle_config[1]
											+ "rev.ogg");

			// engine_sound1 uses eng N .ogg while the Sound above uses eng N rev.ogg, with N from
			// vehicle_config[1]; for a value of 3 the files are eng3.ogg and eng3rev.ogg.
			mcqueen_designer_init_lev2.engine_sound1 = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.engine_sound1.setDataSourceFromAsset(
						getAssets(),
									"sounds/designer/eng"
											+ mcqueen_game_commons.vehicle_config[1]
											+ ".ogg");

				mcqueen_designer_init_lev2.engine_sound1.prepareAsync();

				mcqueen_designer_init_lev2.engine_sound1.setLooping(false);

			} catch (IOException e) {
				mcqueen_designer_init_lev2.engine_sound1.release();
				mcqueen_designer_init_lev2.engine_sound1 = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.race_beep = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.race_beep.setDataSourceFromAsset(
						getAssets(), "sounds/designer/startbeep.ogg");
				mcqueen_designer_init_lev2.race_beep.prepareAsync();
				mcqueen_designer_init_lev2.race_beep.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.race_beep.release();
				mcqueen_designer_init_lev2.race_beep = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.win = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.win.setDataSourceFromAsset(getAssets(),
						"sounds/designer/win.ogg");
				mcqueen_designer_init_lev2.win.prepareAsync();
				mcqueen_designer_init_lev2.win.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.win.release();
				mcqueen_designer_init_lev2.win = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.lose = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.lose.setDataSourceFromAsset(getAssets(),
						"sounds/designer/lose.ogg");
				mcqueen_designer_init_lev2.lose.prepareAsync();
				mcqueen_designer_init_lev2.lose.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.lose.release();
				mcqueen_designer_init_lev2.lose = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.skid = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.skid.setDataSourceFromAsset(getAssets(),
						"sounds/designer/mcqueen_drift.ogg");
				mcqueen_designer_init_lev2.skid.prepareAsync();
				mcqueen_designer_init_lev2.skid.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.skid.release();
				mcqueen_designer_init_lev2.skid = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.high_speed_alert = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.high_speed_alert.setDataSourceFromAsset(
						getAssets(), "sounds/designer/alert0.ogg");
				mcqueen_designer_init_lev2.high_speed_alert.prepareAsync();
				mcqueen_designer_init_lev2.high_speed_alert.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.high_speed_alert.release();
				mcqueen_designer_init_lev2.high_speed_alert = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.crash_alert = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.crash_alert.setDataSourceFromAsset(
						getAssets(), "sounds/designer/alert1.ogg");
				mcqueen_designer_init_lev2.crash_alert.prepareAsync();
				mcqueen_designer_init_lev2.crash_alert.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.crash_alert.release();
				mcqueen_designer_init_lev2.crash_alert = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.crash = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.crash.setDataSourceFromAsset(getAssets(),
						"sounds/designer/mcqueen_crash.ogg");
				mcqueen_designer_init_lev2.crash.prepareAsync();
				mcqueen_designer_init_lev2.crash.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.crash.release();
				mcqueen_designer_init_lev2.crash = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.booster = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.booster.setDataSourceFromAsset(
						getAssets(), "sounds/designer/booster.ogg");
				mcqueen_designer_init_lev2.booster.prepareAsync();
				mcqueen_designer_init_lev2.booster.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.booster.release();
				mcqueen_designer_init_lev2.booster = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.skid_end = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.skid_end.setDataSourceFromAsset(
						getAssets(), "sounds/designer/mcqueen_skid_end.ogg");
				mcqueen_designer_init_lev2.skid_end.prepareAsync();
				mcqueen_designer_init_lev2.skid_end.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.skid_end.release();
				mcqueen_designer_init_lev2.skid_end = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.lap_beep = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.lap_beep.setDataSourceFromAsset(
						getAssets(), "sounds/designer/lap.ogg");
				mcqueen_designer_init_lev2.lap_beep.prepareAsync();
				mcqueen_designer_init_lev2.lap_beep.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.lap_beep.release();
				mcqueen_designer_init_lev2.lap_beep = null;
				e.printStackTrace();
			}

			mcqueen_designer_init_lev2.brake_sound0 = new mcqueen_game_mediaplayerEx();
			try {
				mcqueen_designer_init_lev2.brake_sound0.setDataSourceFromAsset(
						getAssets(), "sounds/designer/brakes0.ogg");
				mcqueen_designer_init_lev2.brake_sound0.prepareAsync();
				mcqueen_designer_init_lev2.brake_sound0.setLooping(false);
			} catch (IOException e) {
				mcqueen_designer_init_lev2.brake_sound0.release();
				mcqueen_designer_init_lev2.brake_sound0 = null;
				e.printStackTrace();
			}

		} catch (IOException e) {
			// The engine Sound is the only load here outside an inner handler, so its IOException
			// lands here and skips every player created after it.
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when either the mobile or the Wi-Fi network is connected or connecting.
	 */
	public boolean isConnectedtoWIFIOn() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(
				CONNECTIVITY_SERVICE);

		// Check for network connections
		return connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
				.getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
						.getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
						.getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
						.getState() == NetworkInfo.State.CONNECTED;
	}

	/**
	 * Opens a fixed web address with a 5-second connect timeout and counts the network as active
	 * only on an HTTP 200 reply; any IOException yields false.
	 */
	public boolean ActiveInternetExists() {
		int PingResultOK = 200; // HTTP Ping OK.
		boolean Active = false;

		try {
			URL url = new URL("http://www.google.com");
			HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
			urlc.setRequestProperty("User-Agent", "Android Application");
			urlc.setRequestProperty("Connection", "close");
			urlc.setConnectTimeout(5000);
			urlc.connect();
			if (urlc.getResponseCode() == PingResultOK) {
				Active = true;
			}
		} catch (IOException e) {
			Active = false;
		}

		return Active;
	}

	/**
	 * Releases and nulls each of the fifteen media players that load_sounds creates, skipping any
	 * already null; the engine Sound is not among them.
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

	@Override
	public void onClick(mcqueen_ButtonSprite pButtonSprite,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		runOnUiThread(new Runnable() { // UI thread
					@Override
					public void run() {
					}
				});

	}

	/**
	 * Starts at most one interstitial load at a time: the flag stays set until showAd displays the
	 * ad, and the return value says whether a new request began.
	 */
	public boolean fetchAd() {
		boolean fetched = false;
		if (!fetchingAdAndNotShownYet_flag && interstitial != null) {

			// Create ad request
			AdRequest ara = new AdRequest.Builder().build();

			// Begin loading your interstitial
			interstitial.loadAd(ara);

			fetchingAdAndNotShownYet_flag = true;
			fetched = true;
		}
		return fetched;
	}

	/**
	 * Shows the interstitial if it has loaded and clears the pending flag. Otherwise, when asked,
	 * it starts a fetch if none is pending. Returns true only when the ad was shown.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
		boolean shown = false;
		if (interstitial != null) {
			if (interstitial.isLoaded() == false) {
				if (initiateFetchAdIfNeeded_flag) {
					if (fetchingAdAndNotShownYet_flag == false) {
						fetchAd();
					}
				}
			} else {
				interstitial.show();
				fetchingAdAndNotShownYet_flag = false;
				shown = true;
			}
		}
		return shown;
	}

	/**
	 * Banner view from the layout, made visible by the listener in onCreate once an ad has loaded.
	 */
	private AdView adView;
	private AdRequest adRequest;
	/**
	 * Interstitial shown from the collision handler through runOnUiThread when the race ends.
	 */
	public InterstitialAd interstitial;
	/**
	 * True from a started load until showAd displays the ad; fetchAd refuses new requests while it
	 * is set.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;
}
