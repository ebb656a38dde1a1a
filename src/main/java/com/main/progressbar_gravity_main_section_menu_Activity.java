/*
 * Runs a landscape menu screen built on AndEngine. The engine calls onLoadEngine, onLoadResources
 * and onLoadScene in that order: the first fixes a 1024x600 camera, the second loads
 * loading-screen art, and the third shows a loading scene while an AsyncTaskLoader runs
 * load_resources_scene to build BattleScene. BattleScene holds eight track buttons, a hidden info
 * banner and three animal chains that an update handler bounces inside the screen, plus looping
 * music that follows onPause and onResume. Engine, activity, screen sizes and texture atlases are
 * shared through static fields of game_commons. Menu, search, soft-right and back keys go to
 * progressbar_menu_Activity, and helper methods fetch and show interstitial ads.
 */
package com.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.brineto.gravity_animated_button;
import com.welvatia.loading_progressbar;
import com.menu.menu_animated_part;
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

public class progressbar_gravity_main_section_menu_Activity extends LayoutGameActivity
		implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
	// ===========================================================
	// Lobby Info
	// ===========================================================
	public int MaxClicksUntilBIGBANNER = 0;
	public int NumClicksUntilBIGBANNER = 0;
	// ===========================================================
	// Camera
	// ===========================================================
	private ZoomCamera mCamera;
	/**
	 * Created in load_resources_scene just before this activity becomes BattleScene's touch
	 * listener, so onSceneTouchEvent never runs before it exists.
	 */
	private SurfaceScrollDetector mScrollDetector;
	// ===========================================================
	// Scenes
	// ===========================================================
	public Scene loadscene;
	/**
	 * One-layer scene filled by load_resources_scene and made the engine's scene only in the
	 * loader's onComplete, after all of its children are attached.
	 */
	protected Scene BattleScene = new Scene(1);
	public CustomSprite lbackground;
	// ===========================================================
	// Animations
	// ===========================================================
	private gravity_animated_button Button_Track1;
	private gravity_animated_button Button_Track2;
	private gravity_animated_button Button_Track3;
	private gravity_animated_button Button_Track4;
	private gravity_animated_button Button_Track5;
	private gravity_animated_button Button_Track6;
	private gravity_animated_button Button_Track7;
	private gravity_animated_button Button_Track8;

	private menu_animated_part Buy_Track_Info_Banner;

	private TextureRegion Track_background;
	/**
	 * Indices 0 to 8 are filled in load_resources_scene and index 9 is never assigned, so it stays
	 * null; the whole array is handed to every SpriteChain.
	 */
	private TextureRegion[] animals = new TextureRegion[10];
	/**
	 * Holds the three chains made in load_resources_scene; the BattleScene update handler reads
	 * and moves them on every tick.
	 */
	private ArrayList<SpriteChain> animal_chains = new ArrayList<SpriteChain>();
	// ===========================================================
	// Sounds
	// ===========================================================
	private Music mMusic;
	/**
	 * Volatile so that a write from onPause or onResume is seen by load_resources_scene, which
	 * decides whether to start the music.
	 */
	private volatile boolean mPaused;
	// ===========================================================
	// Levels and Stats
	// ===========================================================
	private Random rand;
	// ===========================================================
	// Path fields
	// ===========================================================
	public String menu_path = "images/menus_high/";
	/**
	 * Prefixes joined with asset file names, e.g. animals_path + "animal1.png" gives
	 * "images/animals_high/animal1.png".
	 */
	public String animals_path = "images/animals_high/";
	public String gravity_path = "images/gravity/mainmenu/";
	// ===========================================================
	// AdMob
	// ===========================================================
	public InterstitialAd interstitial; // Google Play Services InterstitialAd

	Handler online_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != 1) {
			}
		}
	};

	// ===========================================================
	// Methods for/from SuperClass/Interface
	// ===========================================================
	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// The view with this id in R.layout.main hosts the engine's render surface.
		return R.id.ads_adMob;
	}

	@Override
	public Engine onLoadEngine() {
		DisplayMetrics displaymetrics = new DisplayMetrics(); // get resolution
																// of actual
																// device
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// The camera is fixed at 1024x600 on every device and FillResolutionPolicy stretches it to
		// the screen; the centre point (512, 300) is what the loading sprites are placed from.
		game_commons.cCamera_width = 1024f;
		game_commons.cCamera_height = 600f;
		game_commons.screen_center_point_X = game_commons.cCamera_width / 2;
		game_commons.screen_center_point_Y = game_commons.cCamera_height / 2;

		mCamera = new ZoomCamera(0, 0, game_commons.cCamera_width,
				game_commons.cCamera_height);
		// ZoomCamera bounds take minX, maxX, minY, maxY; making them equal to the camera size
		// keeps the view from moving past the scene's edges.
		mCamera.setBounds(0, game_commons.cCamera_width, 0,
				game_commons.cCamera_height); // remember size of scene
		mCamera.setBoundsEnabled(true);
		// Music and sound must be enabled here, or getMusicManager() used by MusicFactory in
		// load_resources_scene has nothing to work with.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// Published before any loading so that code reading game_commons.gEngine and gActivity,
		// including load_resources_scene, finds them set.
		game_commons.gEngine = mEngine;
		game_commons.gActivity = this;

		// The three loading regions share Loading_textureatlas at different offsets (background at
		// y 0, progress bar at y 641, text at y 800), so their areas must not overlap inside the
		// atlas.
		game_commons.Loading_background1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(game_commons.Loading_textureatlas, this,
						menu_path + "loading_background_2.jpg", 0, 0);

		// With centre (512, 300) the progress bar sits at (462, 230).
		game_commons.Loading_progress_bar = new loading_progressbar(
				game_commons.screen_center_point_X - 50, // X
				game_commons.screen_center_point_Y - 70, // Y
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Loading_textureatlas, menu_path
								+ "loading_progress.png", 0, 641, 1, 1, this),
				this, 1, mEngine, 130, 130, 1, 1, false);

		game_commons.Loading_text = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(game_commons.Loading_textureatlas, this,
						menu_path + "loading_text.png", 0, 800);

		// Loads the atlas once, after all three regions have been placed in it.
		mEngine.getTextureManager().loadTextures(
				game_commons.Loading_textureatlas);
	}

	@Override
	public Scene onLoadScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		loadscene = new Scene(1);
		loadscene.setBackgroundEnabled(false);

		game_commons.Loading_background1.setTextureRegionBufferManaged(false);
		// The override re-enables GL texturing, texture coordinate arrays and dithering in the
		// sprite's init-draw step before it draws.
		lbackground = new CustomSprite(0, 0, game_commons.Loading_background1) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);

				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};
		lbackground.registerEntityModifier(game_commons
				.getBackgroundScaleResolution(lbackground));
		// Detaching first ensures the sprite has no other parent when it is attached; the same
		// detach-then-attach pair is used for every entity added below.
		lbackground.detachSelf();
		loadscene.attachChild(lbackground);
		// Placed 102 px below the progress bar, at (462, 332) for the default centre.
		loadscene.attachChild(new CustomSprite(
				game_commons.Loading_progress_bar.getX(),
				game_commons.Loading_progress_bar.getY() + 102,
				game_commons.Loading_text));
		loadscene.attachChild(game_commons.Loading_progress_bar);

		// onComplete runs after workToDo finishes, so the loading bar is removed and BattleScene
		// is shown only once it is fully built.
		IAsyncCallback callback = new IAsyncCallback() {
			@Override
			public void workToDo() {
				load_resources_scene();
			}

			@Override
			public void onComplete() {
				unload_loadingscene();
				mEngine.setScene(BattleScene);
			}
		};
		// The task is started and loadscene returned at once, so the engine draws the loading
		// screen while the menu is built.
		AsyncTaskLoader taskloader = new AsyncTaskLoader();
		taskloader.execute(callback);

		return loadscene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onPause() {
		super.onPause();
		// The flag also stops load_resources_scene from starting the music while the activity is
		// paused.
		mPaused = true;
		try {
			if (mMusic != null) {
				mMusic.pause();
			}
		} catch (NullPointerException e) {
		} catch (IllegalStateException e1) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mPaused = false;
		try {
			if (mMusic != null) {
				mMusic.resume();
			}
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * The detach is queued with runOnUpdateThread so that the scene graph is changed on the
	 * engine's update thread rather than during drawing; only the progress bar is detached, and
	 * the background and text stay in loadscene.
	 */
	private void unload_loadingscene() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				game_commons.Loading_progress_bar.detachSelf();
			}
		}); // unload loading_screen resources directly after callback
	}

	/**
	 * Builds everything BattleScene needs: texture regions, three animal chains, music, a shared
	 * button sound, the banner, eight buttons, touch setup and a movement update handler. Regions
	 * are created before their atlases are loaded, and children are attached in draw order:
	 * background, chains, buttons, banner.
	 */
	protected void load_resources_scene() {
		rand = new Random();
		game_commons.loadStatusArea(mEngine);

		Track_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(game_commons.Track_Background_textureatlas,
						this, gravity_path + "zonebackground.jpg", 0, 0);

		// -=-=-=-=-=-=-=
		// Load Textures
		// -=-=-=-=-=-=-=
		animals[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.gActivity, animals_path + "animal1.png", 0, 0);
		animals[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.gActivity, animals_path + "animal2.png", 0, 65);
		animals[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.gActivity, animals_path + "animal3.png", 0, 129);
		animals[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.gActivity, animals_path + "animal4.png", 0, 193);
		animals[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.gActivity, animals_path + "animal5.png", 0, 257);
		animals[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.gActivity, animals_path + "animal6.png", 0, 321);
		animals[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.gActivity, animals_path + "animal7.png", 0, 385);
		animals[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.gActivity, animals_path + "animal8.png", 0, 449);
		animals[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.gActivity, animals_path + "animal9.png", 0, 513);

		// Each of the three passes picks one of four diagonal directions of 10 px per step, e.g.
		// nextInt(4) = 2 gives (10, -10). It then adds a chain whose second argument is from 1 to
		// 6 and whose start x and y are each from 100 to 499.
		float setX = 0;
		float setY = 0;
		for (int i = 0; i <= 2; i++) {
			switch (rand.nextInt(4)) {
			case 0: // X++ and Y++
				setX = 10;
				setY = 10;
				break;
			case 1: // X-- and Y++
				setX = -10;
				setY = 10;
				break;
			case 2: // X++ and Y--
				setX = 10;
				setY = -10;
				break;
			case 3: // X-- and Y--
				setX = -10;
				setY = -10;
				break;
			}
			animal_chains.add(new SpriteChain(animals, rand
					.nextInt(6) + 1, rand
					.nextInt(400) + 100, rand.nextInt(400) + 100, setX, setY));
		}

		// ===========================================================
		// Sounds
		// ===========================================================
		MusicFactory.setAssetBasePath("music/");
		try {
			mMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "gravity_main_menu.ogg");
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e("Error", e);
		}

		// One sound object is shared by all eight buttons; load_sound returns null if the asset
		// cannot be opened.
		game_mediaplayerEx sbutton_start = load_sound(
				new game_mediaplayerEx(), "sounds/track1_start.ogg");

		// -=-=-=-=-=-=-=-=-=
		// Logo/Main Banners
		// -=-=-=-=-=-=-=-=-=
		Buy_Track_Info_Banner = new menu_animated_part(
				game_commons.get_id(),
				60,
				320.0f,
				150.0f,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Buy_Banners_Info_textureatlas,
						gravity_path + "buy_info_zone.png", 0, 0, 1, 1, this),
				1.0f, 2500, 0);
		Buy_Track_Info_Banner.setScale(1.6f);

		// -=-=-=-=-
		// Buttons
		// -=-=-=-=-
		Button_Track1 = new gravity_animated_button(
				154.0f,
				242.0f,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Track_Main_textureatlas, gravity_path
								+ "buttonZone1.png", 0, 0, 1, 2, this), 1,
				this, 1, mEngine, 161, 290, 1, 2, true, 10, null,
				sbutton_start);
		Button_Track2 = new gravity_animated_button(
				341.0f,
				242.0f,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Track_Main_textureatlas, gravity_path
								+ "buttonZone2.png", 162, 0, 1, 2, this), 1,
				this, 1, mEngine, 161, 290, 1, 2, true, 11, null,
				sbutton_start);
		Button_Track3 = new gravity_animated_button(
				528.0f,
				242.0f,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Track_Main_textureatlas, gravity_path
								+ "buttonZone3.png", 324, 0, 1, 2, this), 1,
				this, 1, mEngine, 161, 290, 1, 2, true, 12, null,
				sbutton_start);
		Button_Track4 = new gravity_animated_button(
				715.0f,
				242.0f,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Track_Main_textureatlas, gravity_path
								+ "buttonZone4.png", 486, 0, 1, 2, this), 1,
				this, 1, mEngine, 161, 290, 1, 2, true, 13, null,
				sbutton_start);
		Button_Track5 = new gravity_animated_button(
				154.0f,
				403.0f,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Track_Main_textureatlas, gravity_path
								+ "buttonZone5.png", 648, 0, 1, 2, this), 1,
				this, 1, mEngine, 161, 290, 1, 2, true, 4,
				Buy_Track_Info_Banner, sbutton_start);
		Button_Track6 = new gravity_animated_button(
				341.0f,
				403.0f,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Track_Main_textureatlas, gravity_path
								+ "buttonZone6.png", 810, 0, 1, 2, this), 1,
				this, 1, mEngine, 161, 290, 1, 2, true, 4,
				Buy_Track_Info_Banner, sbutton_start);
		Button_Track7 = new gravity_animated_button(
				528.0f,
				403.0f,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Track_Main_textureatlas, gravity_path
								+ "buttonZone7.png", 0, 291, 1, 2, this), 1,
				this, 1, mEngine, 161, 290, 1, 2, true, 4,
				Buy_Track_Info_Banner, sbutton_start);
		Button_Track8 = new gravity_animated_button(
				715.0f,
				403.0f,
				game_commons.loadToSpriteMapTiledTextureRegion(
						game_commons.Track_Main_textureatlas, gravity_path
								+ "buttonZone8.png", 162, 291, 1, 2, this), 1,
				this, 1, mEngine, 161, 290, 1, 2, true, 4,
				Buy_Track_Info_Banner, sbutton_start);

		// load all texturemap
		mEngine.getTextureManager().loadTextures(
				game_commons.Menu_Background_textureatlas,
				game_commons.Track_Main_textureatlas,
				game_commons.AnimalChain_Main_textureatlas,
				game_commons.Track_Background_textureatlas,
				game_commons.Buy_Banners_Info_textureatlas);
		mEngine.getTextureManager().reloadTextures();

		BattleScene.setBackgroundEnabled(false);
		// Uses the same GL setup as the loading background so that the menu background is drawn
		// the same way.
		CustomSprite mbackground = new CustomSprite(0, 0, Track_background) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);

				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};
		mbackground.registerEntityModifier(game_commons
				.getBackgroundScaleResolution(mbackground));
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		mbackground.detachSelf();
		BattleScene.attachChild(mbackground);

		// Attached after the background, so the chains are drawn over it; the buttons and banner
		// attached later are drawn over the chains.
		for (SpriteChain current_chain : animal_chains) {
			current_chain.detachSelf();
			BattleScene.attachChild(current_chain);
		}

		// With front-to-back traversal, the touch area drawn on top gets a touch first.
		BattleScene.setOnAreaTouchTraversalFrontToBack();
		// kinetic scrolling
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);
		BattleScene.setOnSceneTouchListener(this);
		// -=-=-=-=-=-=-=-=-
		// Register Sprites
		// -=-=-=-=-=-=-=-=-
		BattleScene.registerTouchArea(Button_Track1);
		BattleScene.registerTouchArea(Button_Track2);
		BattleScene.registerTouchArea(Button_Track3);
		BattleScene.registerTouchArea(Button_Track4);
		BattleScene.registerTouchArea(Button_Track5);
		BattleScene.registerTouchArea(Button_Track6);
		BattleScene.registerTouchArea(Button_Track7);
		BattleScene.registerTouchArea(Button_Track8);
		// Binding keeps sending move and up events to the area that received the down event, even
		// after the finger leaves it.
		BattleScene.setTouchAreaBindingEnabled(true);
		// mPaused keeps play() from running while the activity is paused.
		try {
			if (mMusic != null && mMusic.isPlaying()) {
				mMusic.stop();
				mMusic.release();
			} else if (mMusic != null && !mPaused)
				mMusic.play();
		} catch (IllegalStateException e) {
		}
		// -=-=-=-=-
		// Add Zones
		// -=-=-=-=-
		Button_Track1.detachSelf();
		BattleScene.attachChild(Button_Track1);
		Button_Track2.detachSelf();
		BattleScene.attachChild(Button_Track2);
		Button_Track3.detachSelf();
		BattleScene.attachChild(Button_Track3);
		Button_Track4.detachSelf();
		BattleScene.attachChild(Button_Track4);
		Button_Track5.detachSelf();
		BattleScene.attachChild(Button_Track5);
		Button_Track6.detachSelf();
		BattleScene.attachChild(Button_Track6);
		Button_Track7.detachSelf();
		BattleScene.attachChild(Button_Track7);
		Button_Track8.detachSelf();
		BattleScene.attachChild(Button_Track8);
		// UI
		Buy_Track_Info_Banner.detachSelf();
		BattleScene.attachChild(Buy_Track_Info_Banner);
		// The banner starts hidden; buttons 5 to 8 hold a reference to it.
		Buy_Track_Info_Banner.setVisible(false);
		// -=-=-=-=-=-=-=-=-=
		// Add update handler
		// -=-=-=-=-=-=-=-=-=
		BattleScene.registerUpdateHandler(new IUpdateHandler() {
			// -=-=-=-=-=-=-=-=-=-=-=-
			// Fields and Constructor
			// -=-=-=-=-=-=-=-=-=-=-=-
			long startTime_game_objects = System.currentTimeMillis();

			// -=-=-=-=-=-=-=-=-=-=-=
			// Methods for SuperClass
			// -=-=-=-=-=-=-=-=-=-=-=
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Bounces each chain. Left of x 0 it gets speedX 6 to 9; once x + 100 passes 1024
				// (x > 924) it gets -9 to -6. The same holds vertically with a floor of 50 and the
				// 600 px height, so the initial ±10 speeds are replaced at the first bounce.
				for (SpriteChain current_chain : animal_chains) {
					if (current_chain.getX() < 0) {
						current_chain.speedX = rand.nextInt(4) + 6; // forward
					} else if (current_chain.getX() + 100 > game_commons.cCamera_width) {
						current_chain.speedX = -(rand.nextInt(4) + 6); // backward
					}

					if (current_chain.getY() < 50) {
						current_chain.speedY = rand.nextInt(4) + 6; // forward
					} else if (current_chain.getY() + 100 > game_commons.cCamera_height) {
						current_chain.speedY = -(rand.nextInt(4) + 6); // backward
					}
				}

				// Positions advance by one speed step only after 30 ms of wall-clock time, not
				// scaled by pSecondsElapsed; at about 16 ms per frame a chain moves roughly every
				// second frame.
				if (System.currentTimeMillis() - startTime_game_objects >= 30) {
					for (SpriteChain current_chain : animal_chains) {
						current_chain.setPosition(
								current_chain.getX() + current_chain.speedX,
								current_chain.getY() + current_chain.speedY);
					}
					startTime_game_objects = System.currentTimeMillis();
				}
			}
		});
	}

	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,
			float pDistanceX, float pDistanceY) {
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// Every scene touch goes to the scroll detector and is consumed by returning true;
		// onScroll does nothing with the result.
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.onCreate sets the layout from getLayoutID, so the adView lookup must come after
		// it. The banner is requested only when Play Services are available and becomes visible
		// once an ad loads.
		if(game_commons.checkPlayServices(this)){
			adView = (AdView) this.findViewById(R.id.adView);
			adView.setBackgroundColor(Color.TRANSPARENT);
			adView.setAdListener(new AdListener() {	@Override public void onAdLoaded() { adView.setVisibility(View.VISIBLE);}});
			adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

	@Override
	public void onUserLeaveHint() {
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// These four keys leave for progressbar_menu_Activity and finish this one; returning true
		// consumes the key, and other keys get the default handling.
		if (pKeyCode == KeyEvent.KEYCODE_MENU
				|| pKeyCode == KeyEvent.KEYCODE_SEARCH
				|| pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT
				|| pKeyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, progressbar_menu_Activity.class));
			this.finish();
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	@Override
	public void onDestroy() {
		// Nulling the field after release makes later null checks skip the released player.
		super.onDestroy();
		try {
			if (mMusic != null) {
				mMusic.release();
				mMusic = null;
			}
		} catch (IllegalStateException e1) {
		}
	}

	/**
	 * Builds a dialog that cannot be dismissed by back or outside taps: "Yes" opens
	 * progressbar_menu_Activity and finishes this activity, and "No" closes the dialog.
	 */
	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
				.setCancelable(false).setTitle(":: Exit key detected! ::")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								startActivity(new Intent(
										progressbar_gravity_main_section_menu_Activity.this,
										progressbar_menu_Activity.class));
								finish();
							} })
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							} });
		AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);

		// Icons are set in onShow because AlertDialog.getButton returns the buttons only after the
		// dialog has been created and shown.
		alert.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				{
					Button buttonPositive = alert
							.getButton(DialogInterface.BUTTON_POSITIVE);
					Drawable d = getResources().getDrawable(
							R.mipmap.main_icon_ok);
					// The bounds keep the drawable's width but shift it right by half of it, e.g.
					// a width of 40 gives left 20 and right 60.
					d.setBounds(((int) (d.getIntrinsicWidth() * 0.5)), 0,
							(int) (d.getIntrinsicWidth() * 1.5),
							d.getIntrinsicHeight());
					buttonPositive.setCompoundDrawables(d, null, null, null);
				}

				{
					Button buttonNegative = alert
							.getButton(DialogInterface.BUTTON_NEGATIVE);
					Drawable d = getResources().getDrawable(
							R.mipmap.main_icon_cancel);
					d.setBounds(((int) (d.getIntrinsicWidth() * 0.5)), 0,
							(int) (d.getIntrinsicWidth() * 1.5),
							d.getIntrinsicHeight());
					buttonNegative.setCompoundDrawables(d, null, null, null);
				}
			}
		});
		alert.show();
	}

	/**
	 * True once at least 5000 ms have passed since game_commons.advStartTime.
	 */
	public boolean checkAdvTime() {
		return (System.currentTimeMillis() - game_commons.advStartTime >= 5000); // 5sec
																					// check
	}

	/**
	 * True from the start of an interstitial load until showAd displays it, so fetchAd will not
	 * issue a second loadAd in between.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;

	/**
	 * Returns true only when it actually starts a load, which needs interstitial to be set and no
	 * load already pending.
	 */
	public boolean fetchAd() {
		boolean fetched = false;
		if (!fetchingAdAndNotShownYet_flag && interstitial != null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			fetchingAdAndNotShownYet_flag = true;
			fetched = true;
		}
		return fetched;
	}

	/**
	 * Shows a loaded interstitial and clears the pending flag. Otherwise it starts a fetch if
	 * asked to and none is pending, and it returns true only when an ad was shown.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
		boolean shown = false;
		if (interstitial != null) {
			if (interstitial.isLoaded()) {
				interstitial.show();
				fetchingAdAndNotShownYet_flag = false;
				shown = true;
			} else if (initiateFetchAdIfNeeded_flag
					&& !fetchingAdAndNotShownYet_flag) {
				fetchAd();
			}
		}
		return shown;
	}

	// Google Play Services
	private AdView adView;
	private AdRequest adRequest;

	/**
	 * prepareAsync returns before the player is ready, so the returned object may not be playable
	 * yet; on IOException the player is released and null is returned.
	 */
	public game_mediaplayerEx load_sound(
			game_mediaplayerEx tsound, String tpath) {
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
