/*
 * Runs one long-map race level at a time in an AndEngine activity with a Box2D world.
 * onLoadResources loads the shared atlases and sounds, and onLoadScene creates the HUD and a
 * LevelController. newGameLevelScene builds a fresh scene and world, lets the controller load the
 * level settings into this activity's public fields and create the cars, then registers
 * raceHandler. Each frame, raceFrame drives the player's wheel motors while gas is held and fuel
 * remains, recomputes the player's place and swaps pooled sprites onto map anchors near the
 * camera. The controller ends a run through stopUpdateHandlers or stopUpdateHandlersOutFuel.
 */
package com.talsaBex;

import android.content.Intent;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.lorsavan.game_commons;
import com.main.progressbar_menu_Activity;
import com.raldeza.game_mediaplayerEx;
import com.syvilio.R;
import com.talsaBex.mapTools.LongMapAnchor;
import com.talsaBex.mapTools.LongMapCoinFuelAnchor;
import com.talsaBex.mapTools.LongMapTerrainAnchor;
import com.talsaBex.mapTools.TextureAnimatedLongMapAnchor;
import com.talsaBex.mapTools.TextureLongMapAnchor;
import com.talsaBex.mapTools.TextureTerrainAnchor;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * The long-map race of the storm game. It loads the race's textures and sounds, and each level
 * scene is built by its LevelController: the map, the player's car, six opponents and the end
 * point. The gas button drives the player's car and burns fuel; the first press starts the
 * opponents. Scenery, coins and fuel are placed on their map anchors near the camera from the
 * controller's sprite pools; a coin the car touches adds to CURRENT_TURBO_ENERGY and a fuel can
 * refills the tank. An empty tank or the end point ends the run.
 */
public class LongMapMainGame extends LayoutGameActivity {

	/** The running race; the level controllers and map loader reach it through here. */
	public static LongMapMainGame gameLogicController;

	/**
	 * Returns whatever onLoadEngine last stored, which is null before the engine has loaded.
	 */
	public static LongMapMainGame getInstance() {
		return gameLogicController;
	}

	/**
	 * The player's target wheel speed while gas is held, before INCREMENTAL_SPEED is added;
	 * raceFrame applies the sum negated.
	 */
	protected static final float PLAYER_MOTOR_SPEED = 75f;
	/**
	 * A full tank of 1000, which is what a fuel can sets, lasts 1000 / 25 = 40 seconds of held
	 * gas.
	 */
	protected static final float FUEL_PER_SECOND = 25f;
	/** Anchors this far outside the camera still get their sprite. */
	protected static final float STREAM_MARGIN = 600f;

	public ZoomCamera camera;
	public HUD GameHUD;
	public Scene levelScene;
	public PhysicsWorld mPhysicsWorld;
	public LevelController levelController;

	// race state, written by the level controllers too
	public boolean isPlaying, isPaused, outOfTime, failed;
	public boolean MODE_NO_GAS, PlayerPresGasFirstTime, HALF_MAP_ACCELERATION_GAS;
	public float CURRENT_FUEL_ENERGY, CURRENT_TURBO_ENERGY, INCREMENTAL_SPEED;
	/**
	 * The player's place is 1 plus the number of opponents whose x is ahead of the player's. It
	 * stops changing once the run ends.
	 */
	public int orderNum = 1;
	protected boolean gasPressed, levelEnded;
	/**
	 * Uptime in milliseconds of the last tap that checkTouchTime accepted; it starts at 0.
	 */
	private long lastTouchTime;

	// level settings written by loadLevel
	public float DINAMIC_OPPONENT_SPEED = 60;
	public int MAXCARBOOTS = 3;
	public int type_opp_1, type_opp_2, type_opp_3, type_opp_4, type_opp_5, type_opp_6;
	public int wheels_opp_1 = 4, wheels_opp_2 = 4, wheels_opp_3 = 4, wheels_opp_4 = 4, wheels_opp_5 = 4, wheels_opp_6 = 4;
	public boolean opponent1_has_6_wheels, opponent2_has_6_wheels, opponent3_has_6_wheels,
			opponent4_has_6_wheels, opponent5_has_6_wheels, opponent6_has_6_wheels;
	/** Body images talsaBex/images/cars/bodyNLM.png picked for each opponent type. */
	public int range_index_type0_r1 = 0, range_index_type0_r2 = 2, range_index_type1_r1 = 3, range_index_type1_r2 = 5,
			range_index_type2_r1 = 6, range_index_type2_r2 = 8, range_index_type3_r1 = 9, range_index_type3_r2 = 11,
			range_index_type4_r1 = 12, range_index_type4_r2 = 14, range_index_type6_r1 = 15, range_index_type6_r2 = 17;
	public int RMin = 5, RMax = 10, PMaX = 10;
	public int Zindex_Back_Opp_Particles = 180;
	/** Vertical lines whose crossing with the terrain places the start and end flags. */
	public float X1_LineStartFlag = 600, Y1_LineStartFlag = 0, X2_LineStartFlag = 600, Y2_LineStartFlag = 30000;
	public float X1_LineEndFlag = 59500, Y1_LineEndFlag = 0, X2_LineEndFlag = 59500, Y2_LineEndFlag = 30000;
	public float HUDBannerScalesEnd = 1.0f;

	// textures
	public BitmapTextureAtlas squareTexture, triangleTexture, triangleFlippedTexture, Game_Background_textureatlas,
			jointterrainAtlas, ObjTerrainAtlas_t0, ObjTerrainAtlas_t1, ObjTerrainAtlas_t2, ObjTerrainAtlas_t3,
			ObjTerrainAtlas_t4, ObjTerrainAtlas_t5, ObjTerrainAtlas_t6, CoinsTerrainAtlas_t0, FuelTerrainAtlas_t0,
			TerrainTilesAtlas_t0, OppCar1Texture, OppCar2Texture, OppCar3Texture, OppCar4Texture, OppCar5Texture,
			OppCar6Texture, Opp1WheelTexture, Opp2WheelTexture, Opp3WheelTexture, Opp4WheelTexture, Opp5WheelTexture,
			Opp6WheelTexture, gameTexture;
	public TextureRegion squareTextureRegion, triangleTextureRegion, triangleFlippedTextureRegion, ParallaxLayer_top,
			jointterrainTexture, ObjTerrainAtlasTexture_t0, ObjTerrainAtlasTexture_t1, ObjTerrainAtlasTexture_t2,
			ObjTerrainAtlasTexture_t3, ObjTerrainAtlasTexture_t4, ObjTerrainAtlasTexture_t5, ObjTerrainAtlasTexture_t6,
			TerrainTilesAtlasTexture_t0, TerrainTilesAtlasTexture_t1, TerrainTilesAtlasTexture_t2,
			TerrainTilesAtlasTexture_t3, TerrainTilesAtlasTexture_t4, TerrainTilesAtlasTexture_t5,
			TerrainTilesAtlasTexture_t6, TerrainTilesAtlasTexture_t7, OppCar1TextureRegion, OppCar2TextureRegion,
			OppCar3TextureRegion, OppCar4TextureRegion, OppCar5TextureRegion, OppCar6TextureRegion,
			Opp1WheelTextureRegion, Opp2WheelTextureRegion, Opp3WheelTextureRegion, Opp4WheelTextureRegion,
			Opp5WheelTextureRegion, Opp6WheelTextureRegion, playerCarTextureRegion, playerWheelTextureRegion,
			connectTextureRegion, StartTexture, EndTexture, flagTextureRegion, mDefaultCarSmokeTextureRegion,
			mTurboCarSmokeTextureRegion, mOpp1CarSmokeTextureRegion, mOpp2CarSmokeTextureRegion,
			mOpp3CarSmokeTextureRegion, mOpp4CarSmokeTextureRegion, mOpp5CarSmokeTextureRegion,
			mOpp6CarSmokeTextureRegion, mAuraBonusTexture, HUD1Pos, HUD2Pos, HUD3Pos, HUD4Pos, HUDBannerWinTex,
			HUDBannerLoseTex, HUDBannerOutGasTex, gasButtonTexture;
	public TiledTextureRegion CoinsTerrainAtlasTexture_t0, FuelTerrainAtlasTexture_t0;

	// particles, made by the controllers
	public PointParticleEmitter mcqueen_engine_fire_emitter, mcqueen_engine_fire_emitter_turbo, BONUS_AURA_emitter,
			opp1_engine_fire_emitter, opp2_engine_fire_emitter, opp3_engine_fire_emitter, opp4_engine_fire_emitter,
			opp5_engine_fire_emitter, opp6_engine_fire_emitter;
	public ParticleSystem mcqueen_engine_fire_particle, mcqueen_engine_fire_particle_turbo, BONUS_AURA_particle,
			opp1_engine_fire_particle, opp2_engine_fire_particle, opp3_engine_fire_particle, opp4_engine_fire_particle,
			opp5_engine_fire_particle, opp6_engine_fire_particle;

	// HUD
	public Sprite HUD1s, HUD2s, HUD3s, HUD4s, HUDBannerLose, gasButton;

	// sounds
	public Music mGameMusic;
	public Sound engine_sound, opponent_sound;
	/**
	 * Event sounds loaded from win1..win6 and lose1..lose5. An entry is null when its asset failed
	 * to open.
	 */
	public game_mediaplayerEx[] win = new game_mediaplayerEx[6];
	public game_mediaplayerEx[] lose = new game_mediaplayerEx[5];
	/**
	 * Indexed by coin/fuel anchor type, so only types 0 and 1 have a sound.
	 */
	public game_mediaplayerEx[] bonus_hits = new game_mediaplayerEx[2];

	// ads
	public InterstitialAd interstitial;
	private AdView adView;
	/**
	 * Set from a load request until showAd displays the ad; while it is set, fetchAd requests
	 * nothing.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;

	/**
	 * newGameLevelScene registers this on each level scene, and the engine then calls onUpdate
	 * once per frame with the elapsed seconds.
	 */
	protected final IUpdateHandler raceHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			onRaceFrame(pSecondsElapsed);
		}

		@Override
		public void reset() {
		}
	};

	/**
	 * Reads the controller's current player, six opponents and map lists into raceFrame's
	 * arguments on every frame, so a change in the controller shows up at once. The third player
	 * joint is passed only when the current toy has six wheels; otherwise it is null, and
	 * raceFrame skips it.
	 */
	protected void onRaceFrame(float pSecondsElapsed) {
		LevelController lc = levelController;
		raceFrame(pSecondsElapsed, lc.mPlayer, new Sprite[] { lc.mOpponent, lc.mOpponentb, lc.mOpponentc,
				lc.mOpponentd, lc.mOpponente, lc.mOpponentf }, new RevoluteJoint[] { lc.frontJoint, lc.backJoint4,
				game_commons.current_toy.master_model.wheels_num == 6 ? lc.backJoint6 : null },
				lc.MapObjectAnchorArrayList, lc.MapObjectTextureArrayList, lc.MapTerrainAnchorArrayList,
				lc.MapTerrainTextureArrayList, lc.MapCoinsFuelAnchorArrayList, lc.MapCoinsFuelTextureArrayList);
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
		// Set before any level code runs, so getInstance returns this activity for the rest of its
		// lifecycle.
		gameLogicController = this;
		game_commons.cCamera_width = 1024.0f;
		game_commons.cCamera_height = 600.0f;
		this.camera = new ZoomCamera(0, 0, game_commons.cCamera_width, game_commons.cCamera_height);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), this.camera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// With empty base paths, every asset path below is relative to the assets root.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		MusicFactory.setAssetBasePath("");
		squareTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		triangleTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		triangleFlippedTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Game_Background_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		OppCar1Texture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		OppCar2Texture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		OppCar3Texture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		OppCar4Texture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		OppCar5Texture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		OppCar6Texture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Opp1WheelTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Opp2WheelTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Opp3WheelTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Opp4WheelTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Opp5WheelTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Opp6WheelTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// the opponents' first bodies; each createOpponent call then picks the next one
		OppCar1TextureRegion = createRegion(OppCar1Texture, "talsaBex/images/cars/body0LM.png", 0, 0);
		OppCar2TextureRegion = createRegion(OppCar2Texture, "talsaBex/images/cars/body1LM.png", 0, 0);
		OppCar3TextureRegion = createRegion(OppCar3Texture, "talsaBex/images/cars/body2LM.png", 0, 0);
		OppCar4TextureRegion = createRegion(OppCar4Texture, "talsaBex/images/cars/body3LM.png", 0, 0);
		OppCar5TextureRegion = createRegion(OppCar5Texture, "talsaBex/images/cars/body4LM.png", 0, 0);
		OppCar6TextureRegion = createRegion(OppCar6Texture, "talsaBex/images/cars/body5LM.png", 0, 0);
		// one 1024x1024 atlas for the player's car, the flags and the HUD
		gameTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each x/y offset puts an image at its own spot in gameTexture. If an image changes size,
		// two regions must still not overlap.
		playerCarTextureRegion = createRegion(gameTexture, "talsaBex/images/cars/playerLM.png", 0, 0);
		playerWheelTextureRegion = createRegion(gameTexture, "talsaBex/images/cars/w0LM.png", 340, 0);
		connectTextureRegion = createRegion(gameTexture, "talsaBex/images/game/connect.png", 410, 0);
		StartTexture = createRegion(gameTexture, "talsaBex/images/game/start.png", 450, 0);
		EndTexture = createRegion(gameTexture, "talsaBex/images/game/end.png", 560, 0);
		flagTextureRegion = createRegion(gameTexture, "talsaBex/images/game/flag.png", 670, 0);
		mDefaultCarSmokeTextureRegion = createRegion(gameTexture, "talsaBex/images/game/smoke.png", 340, 70);
		mTurboCarSmokeTextureRegion = createRegion(gameTexture, "talsaBex/images/game/turbo.png", 380, 70);
		mAuraBonusTexture = createRegion(gameTexture, "talsaBex/images/game/aura.png", 420, 70);
		// All six opponents share the default smoke region instead of having images of their own.
		mOpp1CarSmokeTextureRegion = mOpp2CarSmokeTextureRegion = mOpp3CarSmokeTextureRegion = mDefaultCarSmokeTextureRegion;
		mOpp4CarSmokeTextureRegion = mOpp5CarSmokeTextureRegion = mOpp6CarSmokeTextureRegion = mDefaultCarSmokeTextureRegion;
		HUD1Pos = createRegion(gameTexture, "talsaBex/images/game/pos1.png", 0, 220);
		HUD2Pos = createRegion(gameTexture, "talsaBex/images/game/pos2.png", 140, 220);
		HUD3Pos = createRegion(gameTexture, "talsaBex/images/game/pos3.png", 280, 220);
		HUD4Pos = createRegion(gameTexture, "talsaBex/images/game/pos4.png", 420, 220);
		HUDBannerWinTex = createRegion(gameTexture, "talsaBex/images/game/win.png", 0, 360);
		HUDBannerLoseTex = createRegion(gameTexture, "talsaBex/images/game/lose.png", 0, 580);
		HUDBannerOutGasTex = createRegion(gameTexture, "talsaBex/images/game/outgas.png", 0, 800);
		gasButtonTexture = createRegion(gameTexture, "talsaBex/images/game/gas.png", 600, 360);
		// Every atlas is loaded in one call, after all of its regions were created.
		mEngine.getTextureManager().loadTextures(squareTexture, triangleTexture, triangleFlippedTexture,
				Game_Background_textureatlas, OppCar1Texture, OppCar2Texture, OppCar3Texture, OppCar4Texture,
				OppCar5Texture, OppCar6Texture, Opp1WheelTexture, Opp2WheelTexture, Opp3WheelTexture,
				Opp4WheelTexture, Opp5WheelTexture, Opp6WheelTexture, gameTexture);

		// If either engine sound fails to load it stays null; startLevelScene and
		// releaseAllGameSounds check for that.
		try {
			engine_sound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "sounds/eng0rev.ogg");
			// Only the player's engine sound loops.
			engine_sound.setLooping(true);
			opponent_sound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "sounds/eng0rev.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
		bonus_hits[0] = load_sound(new game_mediaplayerEx(), "sounds/hits/bonus1.ogg");
		bonus_hits[1] = load_sound(new game_mediaplayerEx(), "sounds/hits/bonus2.ogg");
		for (int i = 0; i < win.length; i++) {
			win[i] = load_sound(new game_mediaplayerEx(), "sounds/events/win" + (i + 1) + ".ogg");
		}
		for (int i = 0; i < lose.length; i++) {
			lose[i] = load_sound(new game_mediaplayerEx(), "sounds/events/lose" + (i + 1) + ".ogg");
		}

		// The listener makes the banner visible once an ad has loaded; its background is fully
		// transparent.
		adView = (AdView) this.findViewById(R.id.adView);
		adView.setBackgroundColor(0x00000000);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		fetchAd();
	}

	protected TextureRegion createRegion(BitmapTextureAtlas atlas, String path, int x, int y) {
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, path, x, y);
	}

	@Override
	public Scene onLoadScene() {
		GameHUD = new HUD();
		// The HUD has to exist before newGameLevelScene runs, because startLevelScene clears and
		// refills it.
		levelController = new LevelController(this);
		levelController.addSoundManager(engine_sound, opponent_sound);
		newGameLevelScene();
		return levelScene;
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Builds the scene of the controller's current level and sets it going.
	 */
	public void newGameLevelScene() {
		// Order matters here. The controller gets the new scene and world before loadLevel, and
		// the wheels_opp_N and type_opp_N fields are read by the createOpponent calls only after
		// loadLevel has run.
		startLevelScene();
		LevelController lc = levelController;
		lc.setScene(levelScene);
		lc.setmPhysicsWorld(mPhysicsWorld);
		lc.loadLevel();
		lc.createEndPoint();
		lc.createPlayer(playerCarTextureRegion, 0, 0);
		lc.createOpponent(OppCar1TextureRegion, 0, 0, wheels_opp_1, type_opp_1);
		lc.createOpponentb(OppCar2TextureRegion, 0, 0, wheels_opp_2, type_opp_2);
		lc.createOpponentc(OppCar3TextureRegion, 0, 0, wheels_opp_3, type_opp_3);
		lc.createOpponentd(OppCar4TextureRegion, 0, 0, wheels_opp_4, type_opp_4);
		lc.createOpponente(OppCar5TextureRegion, 0, 0, wheels_opp_5, type_opp_5);
		lc.createOpponentf(OppCar6TextureRegion, 0, 0, wheels_opp_6, type_opp_6);
		// Sorted once every entity is attached, so their z-indices take effect.
		levelScene.sortChildren();
		camera.setChaseEntity(lc.mPlayer);
		// Registered last, so the first race frame already sees the player and all six opponents.
		levelScene.registerUpdateHandler(raceHandler);
	}

	/**
	 * A fresh scene and physics world, the race state reset and the gas button on the HUD.
	 */
	protected void startLevelScene() {
		levelScene = new Scene();
		// Steps at a fixed 60 per second with gravity of SensorManager.GRAVITY_EARTH along +y,
		// which points down on screen. Each step runs 8 velocity and 3 position iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, SensorManager.GRAVITY_EARTH), false, 8, 3);
		levelScene.registerUpdateHandler(mPhysicsWorld);
		isPlaying = true;
		isPaused = false;
		MODE_NO_GAS = false;
		gasPressed = false;
		levelEnded = false;
		orderNum = 1;

		// The previous level's HUD children and touch areas are dropped, so the old gas button
		// stops receiving touches.
		GameHUD.detachChildren();
		GameHUD.clearTouchAreas();
		// A down event presses gas, and an up or cancel releases it, so an interrupted touch still
		// lets go. Returning true consumes every event on the button.
		gasButton = new Sprite(860, 440, gasButtonTexture) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					pressGas(true);
				} else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
					pressGas(false);
				}
				return true;
			}
		};
		GameHUD.attachChild(gasButton);
		GameHUD.registerTouchArea(gasButton);
		GameHUD.setTouchAreaBindingEnabled(true);
		// The four place sprites share one spot and start hidden.
		HUD1s = new Sprite(443.0f, 205.0f, HUD1Pos);
		HUD2s = new Sprite(443.0f, 205.0f, HUD2Pos);
		HUD3s = new Sprite(443.0f, 205.0f, HUD3Pos);
		HUD4s = new Sprite(443.0f, 205.0f, HUD4Pos);
		HUDBannerLose = new Sprite(313.0f, 113.0f, HUDBannerLoseTex);
		for (Sprite s : new Sprite[] { HUD1s, HUD2s, HUD3s, HUD4s }) {
			s.setVisible(false);
			GameHUD.attachChild(s);
		}
		camera.setHUD(GameHUD);
		mEngine.setScene(levelScene);
		if (engine_sound != null) {
			engine_sound.play();
		}
	}

	protected void pressGas(boolean pressed) {
		gasPressed = pressed;
		// Only the first press starts the opponents' motors; every later press just sets
		// gasPressed.
		if (pressed && !PlayerPresGasFirstTime) {
			PlayerPresGasFirstTime = true;
			startOpponents();
		}
	}

	protected void startOpponents() {
		LevelController lc = levelController;
		enableMotors(lc.frontJointa, lc.backJointa, lc.back2Jointa, lc.frontJointb, lc.backJointb, lc.back2Jointb,
				lc.frontJointc, lc.backJointc, lc.back2Jointc, lc.frontJointd, lc.backJointd, lc.back2Jointd,
				lc.frontJointe, lc.backJointe, lc.back2Jointe, lc.frontJointf, lc.backJointf, lc.back2Jointf);
	}

	/**
	 * Null joints are skipped.
	 */
	protected static void enableMotors(RevoluteJoint... joints) {
		for (RevoluteJoint joint : joints) {
			if (joint != null) {
				joint.enableMotor(true);
			}
		}
	}

	/**
	 * One race frame: the player's motors and fuel, the player's place until the run ends, and
	 * the map anchors near the camera.
	 */
	protected void raceFrame(float pSecondsElapsed, Sprite player, Sprite[] opponents, RevoluteJoint[] playerMotors,
			ArrayList<LongMapAnchor> objectAnchors, TextureLongMapAnchor[] objectPool,
			ArrayList<LongMapTerrainAnchor> terrainAnchors, TextureTerrainAnchor[] terrainPool,
			ArrayList<LongMapCoinFuelAnchor> coinAnchors, TextureAnimatedLongMapAnchor[] coinPool) {
		// Driving needs gas held, the run not yet ended and fuel left. Otherwise the player's
		// motors are given speed 0.
		boolean driving = gasPressed && !levelEnded && CURRENT_FUEL_ENERGY > 0;
		for (RevoluteJoint motor : playerMotors) {
			if (motor != null) {
				// The sign of the speed sets which way the wheels turn; for example, an
				// INCREMENTAL_SPEED of 5 gives -80.
				motor.setMotorSpeed(driving ? -(PLAYER_MOTOR_SPEED + INCREMENTAL_SPEED) : 0f);
			}
		}
		if (driving) {
			// Fuel burns in proportion to frame time and is clamped at 0; at 0.016 s a frame that
			// is 25 * 0.016 = 0.4 per frame. When fuel reaches 0, MODE_NO_GAS is set and driving
			// stays false from then on.
			CURRENT_FUEL_ENERGY = Math.max(0, CURRENT_FUEL_ENERGY - FUEL_PER_SECOND * pSecondsElapsed);
			MODE_NO_GAS = CURRENT_FUEL_ENERGY == 0;
		}
		// The place is not recomputed after the run ends, so the result check reads the place at
		// the finish. For example, two opponents with x beyond the player's give orderNum 3.
		if (!levelEnded) {
			orderNum = 1;
			for (Sprite opponent : opponents) {
				if (opponent.getX() > player.getX()) {
					orderNum++;
				}
			}
		}

		// The window excludes both of its ends. With a camera min x of 2000 it spans 1400 to 3624.
		float minX = camera.getMinX() - STREAM_MARGIN, maxX = camera.getMinX() + game_commons.cCamera_width + STREAM_MARGIN;
		for (LongMapAnchor anchor : objectAnchors) {
			boolean near = anchor.position.x > minX && anchor.position.x < maxX;
			if (near && !anchor.used) {
				// Each object type owns five pool slots, with type t using indices 5t to 5t+4
				// (type 2 uses 10 to 14). If all five are busy, the anchor stays unassigned and is
				// tried again next frame.
				TextureLongMapAnchor slot = freeObject(objectPool, anchor.typeAnchor * 5, anchor.typeAnchor * 5 + 5);
				if (slot != null) {
					place(slot.element_sprite, anchor.position, anchor.rotationAngle, anchor.rotationCenterX, anchor.rotationCenterY);
					slot.element_used = anchor.used = true;
					anchor.assignedSpriteToAnchor = slot;
				}
			} else if (!near && anchor.used) {
				anchor.assignedSpriteToAnchor.element_sprite.setVisible(false);
				anchor.assignedSpriteToAnchor.element_used = anchor.used = false;
				anchor.assignedSpriteToAnchor = null;
			}
		}
		for (LongMapTerrainAnchor anchor : terrainAnchors) {
			boolean near = anchor.position.x > minX && anchor.position.x < maxX;
			if (near && !anchor.used) {
				// Terrain takes the first free slot anywhere in the pool. A width is applied only
				// when the anchor gives one above 0, and the z-index is set on every placement.
				for (TextureTerrainAnchor slot : terrainPool) {
					if (!slot.element_used) {
						if (anchor.TerrainWidth > 0) {
							slot.element_sprite.setSize(anchor.TerrainWidth, slot.element_sprite.getHeight());
						}
						slot.element_sprite.setZIndex(anchor.TerrainZIndex);
						place(slot.element_sprite, anchor.position, anchor.rotationAngle, anchor.rotationCenterX, anchor.rotationCenterY);
						slot.element_used = anchor.used = true;
						anchor.assignedSpriteToAnchor = slot;
						break;
					}
				}
			} else if (!near && anchor.used) {
				anchor.assignedSpriteToAnchor.element_sprite.setVisible(false);
				anchor.assignedSpriteToAnchor.element_used = anchor.used = false;
				anchor.assignedSpriteToAnchor = null;
			}
		}
		for (LongMapCoinFuelAnchor anchor : coinAnchors) {
			// A collected anchor never counts as near again, so it is never placed again.
			boolean near = !anchor.is_colisioned && anchor.position.x > minX && anchor.position.x < maxX;
			if (near && !anchor.used) {
				// Each type owns ten slots: type 0 uses 0 to 9 and type 1 uses 10 to 19.
				TextureAnimatedLongMapAnchor slot = freeCoin(coinPool, anchor.typeAnchor * 10, anchor.typeAnchor * 10 + 10);
				if (slot != null) {
					place(slot.element_sprite, anchor.position, anchor.rotationAngle, anchor.rotationCenterX, anchor.rotationCenterY);
					slot.element_used = anchor.used = true;
					anchor.assignedSpriteToAnchor = slot;
				}
			} else if (anchor.used && (!near || player.collidesWith(anchor.assignedSpriteToAnchor.element_sprite))) {
				if (near) {
					anchor.is_colisioned = true;
					pickUp(anchor.typeAnchor);
				}
				anchor.assignedSpriteToAnchor.element_sprite.setVisible(false);
				anchor.assignedSpriteToAnchor.element_used = anchor.used = false;
				anchor.assignedSpriteToAnchor = null;
			}
		}
	}

	/** A coin (type 0) adds to the turbo energy, a fuel can (type 1) fills the tank. */
	protected void pickUp(int typeAnchor) {
		// Any type other than 0 sets the tank to exactly 1000 rather than adding to what is left.
		if (typeAnchor == 0) {
			CURRENT_TURBO_ENERGY++;
		} else {
			CURRENT_FUEL_ENERGY = 1000;
		}
		// typeAnchor indexes a two-entry array, so only types 0 and 1 reach here.
		if (bonus_hits[typeAnchor] != null) {
			bonus_hits[typeAnchor].start();
		}
	}

	private static void place(Shape sprite, Vector2 position, float angle, int centerX, int centerY) {
		sprite.setPosition(position.x, position.y);
		// The rotation center is set before the rotation, so the angle turns the sprite about the
		// anchor's pivot.
		sprite.setRotationCenter(centerX, centerY);
		sprite.setRotation(angle);
		sprite.setVisible(true);
	}

	private static TextureLongMapAnchor freeObject(TextureLongMapAnchor[] pool, int from, int to) {
		// Scans from up to but not including to, capped at the pool's length, and returns the
		// first unused slot. It returns null when all are used or when from lies past the end.
		for (int i = from; i < to && i < pool.length; i++) {
			if (!pool[i].element_used) {
				return pool[i];
			}
		}
		return null;
	}

	/**
	 * The same search as freeObject, run over the coin pool.
	 */
	private static TextureAnimatedLongMapAnchor freeCoin(TextureAnimatedLongMapAnchor[] pool, int from, int to) {
		for (int i = from; i < to && i < pool.length; i++) {
			if (!pool[i].element_used) {
				return pool[i];
			}
		}
		return null;
	}

	/**
	 * The player reached the end point: the race stops and the result is shown, a place in the
	 * first three completing the level (the last level ends the game).
	 */
	public void stopUpdateHandlers() {
		// endRun lets only the first call through. An orderNum above 3, meaning three or more
		// opponents ahead, fails the level. Otherwise level 50 or higher shows the win sign and
		// lower levels the completed sign, so orderNum 2 on level 12 shows completed.
		if (endRun()) {
			if (orderNum > 3) {
				levelController.showSignUncompleted();
			} else if (levelController.levelId >= 50) {
				levelController.showSignYouWin();
			} else {
				levelController.showSignCompleted();
			}
		}
	}

	/** The player's tank ran dry: the race stops and the out-of-fuel banner offers a retry. */
	public void stopUpdateHandlersOutFuel() {
		// Also guarded by endRun, so a finish and an empty tank in the same run show only one
		// banner.
		if (endRun()) {
			levelController.showLowFuelUncompleted();
		}
	}

	/** Ends the race once (the player's motors stop); false when it has already ended. */
	protected boolean endRun() {
		// raceHandler stays registered. It is levelEnded that makes raceFrame zero the player's
		// motors, stop burning fuel and keep the place fixed.
		if (levelEnded) {
			return false;
		}
		levelEnded = true;
		gasPressed = false;
		MODE_NO_GAS = false;
		return true;
	}

	public void releaseAllGameSounds() {
		if (engine_sound != null) {
			engine_sound.stop();
		}
		if (opponent_sound != null) {
			opponent_sound.stop();
		}
	}

	public void SaveAllData() {
		// Gson turns game_commons.AppSavedData into one JSON string stored under one key, and
		// commit writes it synchronously.
		getSharedPreferences("RCB_GameAppSavedData", MODE_PRIVATE).edit()
				.putString("Full_Saved_Data", new Gson().toJson(game_commons.AppSavedData)).commit();
	}

	/** True when at least half a second passed since the last accepted tap. */
	public boolean checkTouchTime() {
		// For example, taps at 1000 ms and 1300 ms of uptime accept the first and reject the
		// second. The rejected tap's time is not stored, so a tap at 1600 ms is accepted.
		long now = SystemClock.uptimeMillis();
		if (now - lastTouchTime < 500) {
			return false;
		}
		lastTouchTime = now;
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mGameMusic != null && mGameMusic.isPlaying()) {
			mGameMusic.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Music resumes only while a race is playing and not paused.
		if (mGameMusic != null && isPlaying && !isPaused) {
			mGameMusic.resume();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mGameMusic != null) {
			mGameMusic.release();
		}
		// Every event player is released and its entry set to null, which the null checks here and
		// in pickUp rely on.
		for (game_mediaplayerEx[] players : new game_mediaplayerEx[][] { win, lose, bonus_hits }) {
			for (int i = 0; i < players.length; i++) {
				if (players[i] != null) {
					players[i].release();
					players[i] = null;
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK || pKeyCode == KeyEvent.KEYCODE_MENU) {
			// The engine sounds are stopped before the menu is started and this activity is
			// finished.
			releaseAllGameSounds();
			this.startActivity(new Intent(this, progressbar_menu_Activity.class));
			this.finish();
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	public game_mediaplayerEx load_sound(game_mediaplayerEx tsound, String tpath) {
		try {
			// prepareAsync prepares the sound in the background. On an IOException the player is
			// released and null is returned, so the caller's entry stays null.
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

	/**
	 * Makes no request while one is outstanding or before the ad object exists, and returns
	 * whether a request was made.
	 */
	public boolean fetchAd() {
		if (fetchingAdAndNotShownYet_flag || interstitial == null) {
			return false;
		}
		interstitial.loadAd(new AdRequest.Builder().build());
		fetchingAdAndNotShownYet_flag = true;
		return true;
	}

	public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
		if (interstitial == null) {
			return false;
		}
		if (interstitial.isLoaded()) {
			interstitial.show();
			fetchingAdAndNotShownYet_flag = false;
			return true;
		}
		// fetchAd itself refuses while a request is outstanding, so this starts a load only when
		// none is pending.
		if (initiateFetchAdIfNeeded_flag) {
			fetchAd();
		}
		return false;
	}
}
