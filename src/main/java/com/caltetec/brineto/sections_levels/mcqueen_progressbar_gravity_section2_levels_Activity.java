/*
 * Runs one section of a Box2D driving game: a level chooser, a loading screen, the level itself
 * with a spring-suspended car, and a pause menu, all on one Scene whose current page is kept in
 * currentScreenID. Touching a level banner posts loadLevel to the update thread, which reads the
 * level's XML assets and builds bodies, sprites, sensors, the car and the HUD into levelEntities.
 * myUpdateHandler waits about three seconds, attaches those entities and turns on gravity. From
 * then on it drives the motors each frame, collects coins and bonuses, and acts on the rest and
 * isFinish flags that contact timers set. CloseLevel tears everything down before any reload.
 */
package com.caltetec.brineto.sections_levels;

import android.util.DisplayMetrics;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.brineto.mcqueen_LevelWorld;
import com.caltetec.brineto.mcqueen_MixedDataContainer;
import com.caltetec.brineto.mcqueen_PhysicsEditorShapeLibrary;
import com.caltetec.brineto.mcqueen_StackPanel;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import com.google.android.gms.ads.AdListener;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.brineto.mcqueen_BitmapTextureAtlasEx;
import com.syvilio.R;
import java.io.File;
import java.io.IOException;
import javax.microedition.khronos.opengles.GL10;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.util.GLHelper;
import com.caltetec.brineto.mcqueen_UIElement;
import com.caltetec.brineto.mcqueen_UISprite;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.gson.Gson;
import com.caltetec.brineto.mcqueen_gravity_commons_ads;
import java.io.InputStream;
import java.util.Iterator;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.caltetec.commons.mcqueen_game_enclosing_problem_gravity;
import javax.xml.parsers.ParserConfigurationException;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.particle.initializer.AccelerationInitializer;
import org.andengine.entity.particle.initializer.RotationInitializer;
import org.andengine.entity.particle.initializer.VelocityInitializer;
import org.andengine.entity.particle.modifier.AlphaModifier;
import org.andengine.entity.particle.modifier.ExpireModifier;
import org.andengine.entity.particle.modifier.ScaleModifier;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.modifier.ease.EaseLinear;
import org.xml.sax.SAXException;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import com.caltetec.main.mcqueen_progressbar_gravity_main_section_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.sensor.accelerometer.AccelerometerData;
import com.caltetec.brineto.mcqueen_BonusUpdateTimer;
import com.caltetec.brineto.mcqueen_TimerAction;
import com.caltetec.brineto.mcqueen_gravity_commons;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * The activity implements the scene, accelerometer and both button-click listener interfaces
 * itself, so the same instance is handed to the HUD buttons and to enableAccelerometerSensor. Most
 * state lives in fields that loadLevel refills for each level and CloseLevel clears, so only one
 * level exists at a time.
 */
public class mcqueen_progressbar_gravity_section2_levels_Activity extends
		LayoutGameActivity implements Scene.IOnSceneTouchListener,
		IAccelerometerListener, mcqueen_ButtonSprite.OnClickListener,
		mcqueen_gravity_HUD_Button.OnClickListener {

	/**
	 * Box2D collision category bits. Two fixtures touch only when each one's category shares a bit
	 * with the other's mask, so these values and the masks below decide which bodies can hit each
	 * other.
	 */
	public static final short CATEGORYBIT_BOX = 2;
	public static final short CATEGORYBIT_CIRCLE = 4;
	/**
	 * A zero category matches no mask, so a fixture using it is never hit by anything.
	 */
	public static final short CATEGORYBIT_NO = 0;

	/**
	 * Every movable fixture below includes the wall bit in its mask, so static scenery, level
	 * objects and walls built with WALL_FIXTURE_DEF collide with boxes, circles and the car parts.
	 */
	public static final short CATEGORYBIT_WALL = 1;

	/**
	 * Values stored in currentScreenID. The running level also uses 0, the same value as NOSCREEN;
	 * GamePause writes 6 and the level banners write 7 directly.
	 */
	public static final int CHOOSELEVEL_SCREEN_ID = 5;
	public static final int LOADING_SCREEN_ID = 7;
	public static final int MAIN_SCREEN_ID = 1;
	/**
	 * Mask 3: boxes collide with walls and with other boxes, but not with circles.
	 */
	public static final short MASKBITS_BOX = CATEGORYBIT_BOX
			+ CATEGORYBIT_WALL;
	/**
	 * Mask 5: circles collide with walls and with other circles.
	 */
	public static final short MASKBITS_CIRCLE = CATEGORYBIT_CIRCLE
			+ CATEGORYBIT_WALL;
	public static final short MASKBITS_NOTHING = CATEGORYBIT_NO;

	/**
	 * Mask 1, used by the car body and its wheels, so they only meet fixtures in the wall
	 * category.
	 */
	public static final short MASKBITS_ONLY_WALL = CATEGORYBIT_WALL;
	/**
	 * Mask 7 lets wall fixtures meet every category, so a wall never filters out a box, a circle
	 * or a car part.
	 */
	public static final short MASKBITS_WALL = CATEGORYBIT_BOX
			+ CATEGORYBIT_CIRCLE + CATEGORYBIT_WALL;

	public static final int NOSCREEN = 0;
	public static final int PAUSE_SCREEN_ID = 6;

	/**
	 * Static fields, so they are shared by every instance of the activity; onLoadResources
	 * replaces them each time resources load, and the ad callbacks read them from the UI thread.
	 */
	public static volatile AdRequest adRequest = null;
	public static volatile AdView adView = null;
	public static volatile InterstitialAd interstitial = null;
	/**
	 * Arguments are density, restitution, friction, sensor flag, category, mask and group. With
	 * density 0, a dynamic body built from this def gets its mass only from setMassData.
	 * generateLevelObjects calls that for each dynamic object, using the mass and inertia from the
	 * XML.
	 */
	public static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0.0f, 0.5f, 0.8f, false, CATEGORYBIT_WALL,
					MASKBITS_WALL, (short) 0);

	/**
	 * The box and circle defs share density 1, restitution 0.5 and friction 0.5 and differ only in
	 * category and mask.
	 */
	public static final FixtureDef BOX_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_BOX,
					MASKBITS_BOX, (short) 0);
	public static final FixtureDef CIRCLE_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_CIRCLE, (short) 0);

	/**
	 * Category 0 and mask 0, so a body with this def collides with nothing; the car's axle bodies
	 * use it so they can carry joints without touching the world or the car.
	 */
	public static final FixtureDef NO_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_NO,
					MASKBITS_NOTHING, (short) 0);
	/**
	 * Used for the car body and for the wheels of car types 0 and 1. Group -1 is negative, and
	 * Box2D never lets two fixtures with the same negative group collide. The car body and its
	 * wheels therefore pass through each other whatever their masks say.
	 */
	public static final FixtureDef ONLY_WALL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.2f, 1.0f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_ONLY_WALL, (short) -1);

	/**
	 * The wheel defs keep the circle category, the wall-only mask and group -1, so no wheel ever
	 * hits the car body. They differ in restitution and friction: 4x4 0.7 and 1, monster 0.8 and
	 * 1, buggy 0.6 and 0.4, flubby 1 and 1.
	 */
	public static final FixtureDef WHEEL_4x4_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.7f, 1.0f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_ONLY_WALL, (short) -1);
	public static final FixtureDef WHEEL_MONSTER_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.8f, 1.0f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_ONLY_WALL, (short) -1);

	public static final FixtureDef WHEEL_BUGGY_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.6f, 0.4f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_ONLY_WALL, (short) -1);
	public static final FixtureDef WHEEL_FLUBBY_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 1f, 1f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_ONLY_WALL, (short) -1);

	/**
	 * Slightly denser than the other wheel defs, at 1.1, with full restitution and friction.
	 */
	public static final FixtureDef WHEEL_BUNGEE_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.1f, 1.0f, 1.0f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_ONLY_WALL, (short) -1);
	/**
	 * Drive settings for the wheel motors. They are static, so generateLevelCar overwrites them
	 * for each level from car_type and car_mode, and the turbo bonus swaps them for ten seconds.
	 * myUpdateHandler reads them every frame while a pedal flag is set.
	 */
	private static float CAR_FORWARDS_TORQUE = 1000.0f;

	private static float CAR_FORWARDS_SPEED = 20.0f;
	private static float CAR_BRAKE_TORQUE = 2000.0f;
	private static float CAR_REVERSE_TORQUE = 1000.0f;

	/**
	 * Negative speed turns the wheels backwards while pressedLeft is set.
	 */
	private static float CAR_REVERSE_SPEED = -10.0f;

	/**
	 * Hold the drive values from just before a turbo bonus started, so that bonus's finish
	 * listener can copy them back.
	 */
	private static float BONUS_LAST_CAR_FORWARDS_TORQUE = 1000.0f;

	private static float BONUS_LAST_CAR_FORWARDS_SPEED = 20.0f;
	private static float BONUS_LAST_CAR_BRAKE_TORQUE = 2000.0f;
	private static float BONUS_LAST_CAR_REVERSE_TORQUE = 1000.0f;

	private static float BONUS_LAST_CAR_REVERSE_SPEED = -10.0f;

	/** Scene */
	private Scene mScene;
	/** Background */
	private Sprite mainBackground = null;
	/**
	 * Front background of the level. The parallax step in myUpdateHandler compares each back
	 * layer's width with this sprite's width.
	 */
	private Sprite levelBackground = null;
	/**
	 * Set once the loading delay in myUpdateHandler has passed. onAccelerometerChanged applies no
	 * torque until then, and CloseLevel clears it.
	 */
	public boolean levelStarted = false;
	/**
	 * Set by GamePause and cleared by the pause buttons.
	 */
	public boolean isPaused = false;

	/**
	 * Every entity of the current level. loadLevel and its helpers add to it while building,
	 * LoadLevelSprites attaches the whole list to the scene in one pass, and CloseLevel detaches
	 * them all.
	 */
	private ArrayList<IEntity> levelEntities;
	/** Camera */
	private BoundCamera cameraBound;

	/**
	 * HUD driving buttons. generateHUD recreates them for each level; HUD_invisible and CloseLevel
	 * hide them and drop their touch areas.
	 */
	private mcqueen_gravity_HUD_Button_Left_Section2 HUD_left = null;
	private mcqueen_gravity_HUD_Button HUD_right = null;
	private mcqueen_gravity_HUD_Button HUD_button_tilt_right = null;

	/**
	 * Each screen is a list of sprites that loadScreen attaches and unloadScreen detaches as a
	 * group.
	 */
	private ArrayList<Sprite> mainScreen = null;
	private ArrayList<Sprite> loadingScreen = null;
	private ArrayList<Sprite> pauseScreen = null;
	private ArrayList<Sprite> optionScreen = null;
	private ArrayList<Sprite> aboutScreen = null;
	private ArrayList<Sprite> helpScreen = null;
	private ArrayList<Sprite> bbackground = null;

	/**
	 * Pages of level banners. loadLevelsInfo appends one page per call, and callers clear the list
	 * before rebuilding it, so page 0 is always the newest.
	 */
	private ArrayList<ArrayList<Sprite>> chooseLevelScreen = null;
	/**
	 * Page the scene is showing: 5 chooser, 7 loading, 0 playing, 6 paused. Pause and resume
	 * music, the back key, the menu key and the banner touches all branch on it.
	 */
	private int currentScreenID = NOSCREEN;
	private Sprite HUD_control_background = null;

	// FACES
	private Sprite axle1Face = null;
	/**
	 * Invisible half-scale sprites that give each axle body a size for PhysicsFactory and a target
	 * for its PhysicsConnector.
	 */
	private Sprite axle2Face = null;
	private Sprite axle3Face = null;

	/**
	 * Axle bodies sit between the car body and the wheels: a prismatic spring joins each one to
	 * the car, and a revolute motor joins it to its wheel.
	 */
	private Body axle1Body = null;

	private Body axle2Body = null;

	private Body axle3Body = null;

	/**
	 * Difficulty shown on the HUD banner for each level: 0 easy, 1 medium, 2 hard. With these
	 * values levels 3, 7, 8 and 9 read medium, level 4 reads hard and the rest read easy.
	 */
	private int LEVEL_DIFICULTY_0 = 0;
	private int LEVEL_DIFICULTY_1 = 0;

	private int LEVEL_DIFICULTY_2 = 0;

	private int LEVEL_DIFICULTY_3 = 1;

	private int LEVEL_DIFICULTY_4 = 2;

	private int LEVEL_DIFICULTY_5 = 0;
	private int LEVEL_DIFICULTY_6 = 0;

	private int LEVEL_DIFICULTY_7 = 1;

	private int LEVEL_DIFICULTY_8 = 1;

	private int LEVEL_DIFICULTY_9 = 1;

	/**
	 * Image name under car/particle/ for the aura texture loaded by generateLevelObjects.
	 */
	private String BONUS_particle_name = "bonusaura0";
	// bonuses

	private ArrayList<Shape> BoxBonus_Array = new ArrayList<Shape>();

	/**
	 * True while a turbo bonus runs; during that time the update handler shows the turbo exhaust
	 * instead of the engine fire.
	 */
	private boolean BONUS_Particle_Started = false;

	/**
	 * Reset to true by initializeCoinsInfo for each level.
	 */
	boolean LoadFirstMapObjects = true;

	boolean isCarGoingForward = true;
	float playerXLastPos = 0;

	/**
	 * Outline libraries read body shapes from XML. The game library is reopened for each shaped
	 * object in objects.xml; the world library loads the level's shapes.xml.
	 */
	private mcqueen_PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary;
	private mcqueen_PhysicsEditorShapeLibrary worldPhysicsEditorShapeLibrary;
	/**
	 * Panel that lays out the pause buttons; GamePause asks it to rearrange them before showing
	 * them.
	 */
	private mcqueen_StackPanel sp;
	// CAR PARAMETERS

	private int CAR_MASS = 5;
	/**
	 * Car body inertia; together with CAR_MASS it is copied into the body's MassData in every car
	 * mode.
	 */
	private int CAR_I = 20;
	/**
	 * Wheel masses and inertias copied into the pWheel containers. The wheel bodies themselves get
	 * their MassData from wheelMassData in generateLevelCar.
	 */
	private int CAR_WHEEL_1_MASS = 140;
	private int CAR_WHEEL_1_I = 30;

	private int CAR_WHEEL_2_MASS = 140;
	private int CAR_WHEEL_2_I = 30;

	private int CAR_WHEEL_3_MASS = 140;
	private int CAR_WHEEL_3_I = 30;

	// GAME VARIABLES

	private mcqueen_game_mediaplayerEx[] bonus_hits = new mcqueen_game_mediaplayerEx[3];

	/**
	 * HUD sprites built by generateHUD for each level, shown by loadLevel and hidden by
	 * HUD_invisible.
	 */
	private Sprite HUD_menu_info;
	private Sprite HUD_mode;
	private Sprite HUD_mode_label;
	private Sprite HUD_tilt_info;
	/**
	 * Wheel sprites, linked to their bodies by PhysicsConnectors. The wheel-size bonuses rescale
	 * them together with the fixture radius.
	 */
	private Sprite wheel1Face;

	private Sprite wheel2Face;

	private Sprite wheel3Face;
	private Sprite HUD_type;
	private Sprite HUD_type_label;

	private Sprite HUD_special_coin_info;

	private Sprite HUD_normal_coin_info;

	private Sprite HUD_dificulty_info;

	/**
	 * Two-digit counters drawn from a ten-tile strip of digits. number1 shows special coins and
	 * number2 normal coins; d1 holds the first digit and d2 the second, which is shown only from
	 * 10 upward.
	 */
	private AnimatedSprite HUD_number1_d1;
	private AnimatedSprite HUD_number1_d2;
	private AnimatedSprite HUD_number2_d1;
	private AnimatedSprite HUD_number2_d2;
	/** Set by each section's activity before its screen is built; every asset path reads it. */
	protected int SECTION_NUM = 2;
	/**
	 * Indexes into coin_hit: entry 0 plays for normal coins and entry 2 for special coins.
	 */
	private int normal_sound_coin_hit = 0;
	private int special_sound_coin_hit = 2;
	private int win_sound_selection = 3;

	/**
	 * Coin totals a level needs for the finish to count as fully collected; the finish contact
	 * compares the current counts with them.
	 */
	private int MaxNormalCoins = 8;

	private int MaxSpecialCoins = 2;

	/**
	 * Coins taken in the current level. initializeCoinsInfo resets them, and the HUD digits show
	 * them.
	 */
	private int CurrSpecialCoins;

	private int CurrNormalCoins;

	// those coins can be any type of body shape...
	private ArrayList<Shape> SpecialCoins_Array = new ArrayList<Shape>();

	/**
	 * Coin sprites checked every frame for overlap with the car sprite, so collection goes by
	 * sprite bounds, not physics contacts.
	 */
	private ArrayList<Shape> NormalCoins_Array = new ArrayList<Shape>();

	/**
	 * Bodies queued by Body_to_delete during a contact callback. Box2D does not allow destroying
	 * bodies while the world is stepping, so the update handler registered in loadLevel removes
	 * them after the step.
	 */
	private ArrayList<Body> PENDING_DELETION_BODY = new ArrayList<Body>();
	/**
	 * Input flags read every frame by myUpdateHandler. Tilt wins over right (drive), and right
	 * wins over left (reverse); GamePause and CloseLevel clear all three.
	 */
	boolean pressedLeft = false;
	boolean pressedRight = false;

	boolean pressedTilt = false;
	/**
	 * World description parsed from world.xml: size, background image names and level index.
	 */
	private mcqueen_LevelWorld actualWorld;

	/**
	 * Index of the level being played, from 0 to NUMBRE_OF_LEVELS-1. Banner touches and level
	 * completion set it, and LoadLevelThread reads it when its posted task runs.
	 */
	int actualLevelIndex = 0;
	// ----------------------------------------
	// COMMONS VARIABLES
	// ----------------------------------------

	private Music mMusic_menu;
	/**
	 * Level music; loadLevel replaces it for each level and CloseLevel releases it.
	 */
	private Music mMusic_level;

	private mcqueen_game_mediaplayerEx menu_action_selection;

	/**
	 * HUD attached to the camera, so its sprites stay fixed on screen while the camera chases the
	 * car.
	 */
	private HUD controls_CAR;
	/**
	 * Textures owned by the current level's scenery; CloseLevel unloads them.
	 */
	private ArrayList<ITexture> textures;

	/**
	 * Scales accelerometer torque: 0.5 halves the 1200 units applied at full tilt.
	 */
	private float tiltAlpha = 0.5f;

	/**
	 * Physics world of the current level, created again by generateLevelPhysics in every
	 * loadLevel.
	 */
	private PhysicsWorld levelWorldPhysics;

	/**
	 * Holds whichever timer was registered last. The level banner, death and finish timers all use
	 * it, and the death and finish callbacks unregister whatever this field points to.
	 */
	private TimerHandler timerHandler = null;
	/**
	 * Set when the car dies or reaches the finish. It blocks further contact reactions, coin
	 * pickups and back-key handling until CloseLevel clears it.
	 */
	private boolean GameStop = false;

	/**
	 * Device screen size in pixels, read in onLoadEngine.
	 */
	private int DISPLAY_METRICS_WIDTH;
	private int DISPLAY_METRICS_HEIGHT;

	private AutoParallaxBackground ParallaxBackground = null;

	private TextureRegion ParallaxBackground_Texture = null;

	/**
	 * Set by the death timer. The update handler restarts the level on its next frame and then
	 * clears the flag.
	 */
	private boolean rest = false;

	RevoluteJointDef motor1;

	private RevoluteJoint mMotor1;

	private RevoluteJoint mMotor2;

	private RevoluteJoint mMotor3;

	/**
	 * Set by the finish timers. The update handler then loads the next level or returns to the
	 * chooser, and clears the flag.
	 */
	private boolean isFinish = false;

	/**
	 * Levels per section. The chooser builds this many banners, and the finish logic treats index
	 * NUMBRE_OF_LEVELS-1 as the last level.
	 */
	private int NUMBRE_OF_LEVELS = 10;

	/**
	 * Scenery texture regions keyed by the sprite file names from world.xml.
	 */
	private HashMap<String, TextureRegion> worldTextureRegionHashMap = new HashMap<String, TextureRegion>();

	/**
	 * Game texture regions keyed by fixed names such as car_body, car_wheel and oopsbanner, or by
	 * object id or mask name from objects.xml.
	 */
	private HashMap<String, TextureRegion> gameTextureRegionHashMap = new HashMap<String, TextureRegion>();

	private HashMap<String, TiledTextureRegion> gameTiledTextureRegionHashMap = new HashMap<String, TiledTextureRegion>();

	/**
	 * Car physics body, built from the invisible collision sprite rather than the visible one.
	 */
	Body cart;
	/**
	 * Visible car sprite, tied to cart by a PhysicsConnector and chased by the camera.
	 */
	Shape cartShape;

	/**
	 * Invisible sprite whose size defines the car's box body.
	 */
	Shape cartCollision;
	/**
	 * Finish rectangle from world.xml; generateSensors turns it into a sensor body.
	 */
	Shape finish;

	private Shape LevelBannerShape;

	/**
	 * Result banners live on the scene, not the HUD, so they are positioned relative to the camera
	 * when shown.
	 */
	private Shape NoWinBannerShape;
	private Shape WinBannerShape;
	private Shape WinSectionBannerShape;

	private Shape OoopsBannerShape;
	Body wheel1Body;
	Body wheel2Body;

	Body wheel3Body;
	/**
	 * Prismatic joint definitions and the joints made from them. The update handler retunes the
	 * joint motors every frame so they behave like springs.
	 */
	PrismaticJointDef spring1;

	PrismaticJointDef spring2;

	PrismaticJointDef spring3;

	PrismaticJoint mSpring1;

	PrismaticJoint mSpring2;

	PrismaticJoint mSpring3;

	/**
	 * Entities listed in world.xml, turned into scenery sprites and bodies by generateLevelWord.
	 */
	List<mcqueen_MixedDataContainer> oEntities = new LinkedList<mcqueen_MixedDataContainer>();

	/**
	 * Dead-zone rectangles from world.xml, turned into sensor bodies by generateSensors.
	 */
	LinkedList<Shape> areas = new LinkedList<Shape>();

	/**
	 * Car start position in level pixels from world.xml; the particle emitters also start there.
	 */
	mcqueen_MixedDataContainer oCar = new mcqueen_MixedDataContainer();

	/**
	 * Car body mass and inertia, chosen in generateLevelCar.
	 */
	mcqueen_MixedDataContainer pCar = new mcqueen_MixedDataContainer();

	/**
	 * Per-wheel layout: relativeX is the offset in pixels from the car body's centre, and
	 * relativeY the offset from the car sprite's top.
	 */
	mcqueen_MixedDataContainer pWheel1 = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pWheel2 = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pWheel3 = new mcqueen_MixedDataContainer();

	/**
	 * Spring layout: anchor offset from the car centre and translation limits, all in pixels,
	 * divided by 32 into Box2D metres when the joints are created.
	 */
	mcqueen_MixedDataContainer pSpring1 = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pSpring2 = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pSpring3 = new mcqueen_MixedDataContainer();

	/**
	 * Sound pools; the contact listener and the update handler pick entries by fixed or random
	 * index.
	 */
	private mcqueen_game_mediaplayerEx[] level_selection = new mcqueen_game_mediaplayerEx[1];

	private mcqueen_game_mediaplayerEx[] impact_hits = new mcqueen_game_mediaplayerEx[6];

	private mcqueen_game_mediaplayerEx[] explosion_hits = new mcqueen_game_mediaplayerEx[4];

	private mcqueen_game_mediaplayerEx[] drift = new mcqueen_game_mediaplayerEx[1];

	private mcqueen_game_mediaplayerEx[] lose = new mcqueen_game_mediaplayerEx[5];

	private mcqueen_game_mediaplayerEx[] win = new mcqueen_game_mediaplayerEx[6];

	private mcqueen_game_mediaplayerEx[] coin_hit = new mcqueen_game_mediaplayerEx[5];
	/**
	 * Playback rate of the looping engine sound, kept between 1.0 and 2.0 by the update handler.
	 */
	private float engine_sound_rate = 1.0f;

	/**
	 * Engine loop chosen by vehicle_config[1] in onLoadScene.
	 */
	private Sound engine_sound = null;

	private mcqueen_game_mediaplayerEx brake_sound = null;

	// Particles
	private ParticleSystem mcqueen_engine_fire_particle;

	/**
	 * Exhaust emitter, moved each frame to a wheel centre.
	 */
	private PointParticleEmitter mcqueen_engine_fire_emitter;

	private TextureRegion mDefaultCarSmoke;

	/**
	 * Turbo exhaust, shown instead of the engine fire while BONUS_Particle_Started is set.
	 */
	private ParticleSystem BONUS_particle;

	private TextureRegion mTurboBonusTexture;

	private TextureRegion mAuraBonusTexture0;

	private Sprite line1;

	private Sprite line2;

	private PointParticleEmitter BONUS_emitter;

	/**
	 * Particle aura that circles the car while any bonus runs.
	 */
	private ParticleSystem BONUS_AURA_particle;

	private PointParticleEmitter BONUS_AURA_emitter;

	/**
	 * Delay modifier of the most recent bonus. Its start and finish listeners apply and undo the
	 * effect, and CloseLevel unregisters it.
	 */
	private DelayModifier BONUS_DelayModifier;

	// Bonus Status

	private Sprite TimeBonusBar;

	/**
	 * Frame drawn around the bonus time bar; both are shown while a bonus runs.
	 */
	private Sprite EdgesBonusBar;

	// Other
	Random rand = new Random();
	/**
	 * Frame handler for the level. generateUpdateHandler replaces it, and CloseLevel and GamePause
	 * unregister it.
	 */
	private myUpdateHandler upHand = new myUpdateHandler(this);
	/**
	 * Seconds spent on the loading screen. 0 starts the count, the update handler sets -1 once the
	 * level is shown, and any negative value stops the count.
	 */
	float preUpdates = 0;
	/**
	 * Set while an interstitial request is out, or loaded but not yet shown, so fetchAd does not
	 * request another.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;

	/**
	 * Builds the engine with a 1024x600 camera that cannot move outside that area until
	 * generateLevelWord widens its bounds. The fill policy stretches the camera over the whole
	 * display, and the screen is kept on. Music and sound are enabled for the factories used in
	 * onLoadScene.
	 */
	@Override
	public Engine onLoadEngine() {
		int cameraWidth = (int) mcqueen_game_commons.cCamera_width;
		int cameraHeight = (int) mcqueen_game_commons.cCamera_height;
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		DISPLAY_METRICS_WIDTH = dm.widthPixels;
		DISPLAY_METRICS_HEIGHT = dm.heightPixels;
		// Camera size is stored in shared static fields, and the screen layouts and CloseLevel
		// read it back, so changing it here moves every page.
		mcqueen_game_commons.cCamera_width = 1024f;
		mcqueen_game_commons.cCamera_height = 600f;
		// ZoomCamera is a BoundCamera, so the field can later chase the car within bounds.
		cameraBound = new ZoomCamera(0, 0,
				mcqueen_game_commons.cCamera_width,
				mcqueen_game_commons.cCamera_height);
		cameraBound.setBounds(0, mcqueen_game_commons.cCamera_width, 0,
				mcqueen_game_commons.cCamera_height);

		cameraBound.setBoundsEnabled(true);

		EngineOptions eO = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), cameraBound);
		eO.setNeedsMusic(true).setNeedsSound(true);
		// touch events are handled on the update thread
		eO.getTouchOptions().setRunOnUpdateThread(true);
		eO.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		return new Engine(eO);

	}
	
	/**
	 * Loads the car textures chosen in the shared vehicle configuration and sets up the banner and
	 * interstitial ads. vehicle_config[2] picks the wheel image and vehicle_config[3] the body
	 * image. type_customized_car chooses between a bundled body, a numbered body and a picture
	 * saved on the device.
	 */
	@Override
	public void onLoadResources() {		
		// The vibrator goes into a shared static that the contact, coin and button handlers call
		// directly.
		mcqueen_designer_init_lev1.vibration = (Vibrator)getSystemService("vibrator");
		mEngine.enableVibrator(this);
		// One 512x512 atlas holds the body, collision and wheel images, so all three must fit in
		// it.
		mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// fall back to the default vehicle when any part is unset
		if ((mcqueen_game_commons.vehicle_config[0] == 99)||(mcqueen_game_commons.vehicle_config[1] == 99)||
			(mcqueen_game_commons.vehicle_config[2] == 99)||(mcqueen_game_commons.vehicle_config[3] == 99)){
			// Example: a config of {0, 3, 99, 12} contains a 99, so all four entries become {0, 0,
			// 5, 10}.
			mcqueen_game_commons.vehicle_config[0] = 0;
			mcqueen_game_commons.vehicle_config[1] = 0;
			mcqueen_game_commons.vehicle_config[2] = 5;
			mcqueen_game_commons.vehicle_config[3] = 10;
		}
		
		TextureRegion mTextureRegionCarBody = null;	
		
		Log.d("VALUE VEGHICLE PART 4 IN GRAVITY:", "VALUE VEGHICLE  PART 4 IN  GRAVITY:" + mcqueen_game_commons.vehicle_config[0]);
		
		// Case 0 uses the bundled custom body, case 1 a numbered body when vehicle_config[0] is 4
		// or 6, and case 2 a picture stored on the device. Any other value leaves the region null.
		switch(mcqueen_game_commons.type_customized_car){
			case 0:
				mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/RCBMQCustomGame.png");			
				break;
			case 1:
				// Every branch of the nested checks loads the same numbered file; for example
				// vehicle_config[3] = 72 loads images/mcqueen/car/body72.png.
				if(mcqueen_game_commons.vehicle_config[0] == 6){
					mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
				}else{
					if(mcqueen_game_commons.vehicle_config[0] == 4){
						if ((mcqueen_game_commons.is_hod_rod)&&(mcqueen_game_commons.is_big_foot)){
							if((mcqueen_game_commons.vehicle_config[3] >= 70)&&(mcqueen_game_commons.vehicle_config[3] <= 77)&&
							   (mcqueen_game_commons.vehicle_config[2] >= 28)&&(mcqueen_game_commons.vehicle_config[2] <= 34)){
								mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
							}else{
								if((mcqueen_game_commons.vehicle_config[3] >= 70)&&(mcqueen_game_commons.vehicle_config[3] <= 77)){
									mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
								}else{
									if((mcqueen_game_commons.vehicle_config[2] >= 28)&&(mcqueen_game_commons.vehicle_config[2] <= 34)){
										mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
									}else{
										mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
									}
								}
							}
						}else{
							if(mcqueen_game_commons.is_hod_rod){
								mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
							}else{
								if(mcqueen_game_commons.is_4x4){
									mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
								}else{
									mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
								}
							}
						}
					}
				}							
				break;
			case 2: //load saved image from sdcard
				String path = "";
				// With external storage the picture is read from the public DCIM folder; otherwise
				// the same relative path is resolved under the data directory. If the file is
				// absent, the region stays null.
				if(mcqueen_game_commons.isExternalSDCard()){
					path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/RCBMQuilder/RCBMQCustomGame.png";
					File uploadedCar = new File(path);
					if ((uploadedCar.isFile())&&(uploadedCar.exists())) {						
						FileBitmapTextureAtlasSource mFileBitMapTextureAtlasSource = new FileBitmapTextureAtlasSource(uploadedCar);
						mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAssetFromFile(this, mFileBitMapTextureAtlasSource);
					}
				}else{
					path = Environment.DIRECTORY_DCIM + "/RCBMQuilder/RCBMQCustomGame.png";
					File uploadedCar = new File(Environment.getDataDirectory(), path);
					if ((uploadedCar.isFile())&&(uploadedCar.exists())) {					
						FileBitmapTextureAtlasSource mFileBitMapTextureAtlasSource = new FileBitmapTextureAtlasSource(uploadedCar);
						mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAssetFromFile(this, mFileBitMapTextureAtlasSource);
					}
				}
				break;
			default:
				break;
		}
		
		// Regions are stored by name so generateLevelCar can fetch them when it builds the car.
		this.gameTextureRegionHashMap.put("car_body", mTextureRegionCarBody);
		TextureRegion mTextureRegion2 = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body_col.png");
		this.gameTextureRegionHashMap.put("car_collision", mTextureRegion2);
		
		// Example: vehicle_config[2] = 30 loads w30.png. generateLevelCar and the wheel bonuses
		// also test this value against the range 28-34.
		TextureRegion mTextureRegion3 = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/w" + mcqueen_game_commons.vehicle_config[2] + ".png");
		this.gameTextureRegionHashMap.put("car_wheel", mTextureRegion3);
		// Loading the atlas sends it to the GPU with every region appended above.
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);		
		
		gamePhysicsEditorShapeLibrary = new mcqueen_PhysicsEditorShapeLibrary();
		// The banner view comes from the layout named by getLayoutID. It is transparent and
		// becomes visible only after an ad has loaded.
		adView = (AdView) this.findViewById(R.id.adView);
		adView.setBackgroundColor(0x00000000);
		adView.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {		        
		    	adView.setVisibility(View.VISIBLE);		    	
		    }
		});		
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest); 
		// The interstitial is requested straight away, so it may be ready by the first death or
		// back press; showAd uses it later.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		fetchAd();
	}

	/**
	 * Builds the single scene used for every page: menu background, menu music, all sounds, and
	 * the main, loading, pause and chooser screens. It opens on the chooser page. Touch area
	 * binding keeps a pressed button receiving the move and up events that follow its down event.
	 */
	@Override
	public Scene onLoadScene() {
		mScene = new Scene();
		mScene.setBackgroundEnabled(false);
		//---------- MENU SCREEN -----------//		
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		TextureRegion texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, "images/mcqueen/gravity/section" + SECTION_NUM + "/menubackground.jpg",0,0);
		mEngine.getTextureManager().loadTexture(atlas);
		// onInitDraw is overridden to turn on texturing, the texture coordinate array and
		// dithering before the background is drawn.
		mainBackground = new Sprite(0, 0, texture){
			@Override
		    protected void onInitDraw(GL10 pGL) {
		        super.onInitDraw(pGL);
		        GLHelper.enableTextures(pGL); //enable texture
		        GLHelper.enableTexCoordArray(pGL);
		        GLHelper.enableDither(pGL);
		    }
		};
		// The commons helper returns a modifier that scales the background to the screen
		// resolution.
		IEntityModifier mm = mcqueen_game_commons.getBackgroundScaleResolution(mainBackground);		
		mainBackground.registerEntityModifier(mm);
		mainBackground.detachSelf();	
		mainBackground.setCullingEnabled(true);
		mScene.attachChild(mainBackground);
		mScene.setOnSceneTouchListener(this);	
		
		// The tracks below are named from the asset root, whatever base path the last screen left.
		MusicFactory.setAssetBasePath("");
		try {
			// Menu music for the section, e.g. section 2 reads music/gravity_main_section2.ogg. If
			// loading fails, mMusic_menu stays null and the null check below skips playback.
			mMusic_menu = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "music/gravity_main_section" + SECTION_NUM + ".ogg");
			mMusic_menu.setLooping(true);
			mMusic_menu.setVolume(1);
		} catch (IOException e) {			
			e.printStackTrace();
		}														

		// load_sound returns null when an asset cannot be read, so any slot in these arrays may be
		// null.
		this.level_selection[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/levelsel.ogg");
		
		this.impact_hits[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object1hit.ogg");
		this.impact_hits[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object2hit.ogg");
		this.impact_hits[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object3hit.ogg");
		this.impact_hits[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object4hit.ogg");
		this.impact_hits[4] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object5hit.ogg");
		this.impact_hits[5] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object6hit.ogg");		
		this.explosion_hits[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/explosion0.ogg");
		this.explosion_hits[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/explosion1.ogg");
		this.explosion_hits[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/explosion2.ogg");
		this.explosion_hits[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/explosion3.ogg");		
		
		// Slots 1 and 2 load the same file; bonus types 1 and 2 play them.
		this.bonus_hits[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/bonus1.ogg");
		this.bonus_hits[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/bonus2.ogg");
		this.bonus_hits[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/bonus2.ogg");
		this.drift[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/wheels/spin1.ogg");
		this.lose[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose1.ogg");
		this.lose[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose2.ogg");
		this.lose[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose3.ogg");
		this.lose[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose4.ogg");
		this.lose[4] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose5.ogg");
		this.win[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win1.ogg");
		this.win[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win2.ogg");
		this.win[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win3.ogg");
		this.win[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win4.ogg");
		this.win[4] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win5.ogg");
		this.win[5] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win6.ogg");
		this.coin_hit[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit1.ogg");
		this.coin_hit[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit2.ogg");
		this.coin_hit[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit3.ogg");
		this.coin_hit[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit4.ogg");
		this.coin_hit[4] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit5.ogg");
		this.menu_action_selection = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/menu_quit.ogg");		
		try {			
			// Engine loop chosen by vehicle_config[1], e.g. 3 reads sounds/eng3rev.ogg; loadLevel
			// starts it looping.
			engine_sound = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/eng" + mcqueen_game_commons.vehicle_config[1] + "rev.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.brake_sound = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/brakes0.ogg");		
		//-----------------END CREATE OF SOUNDS ----------------------------
		if ((mMusic_menu != null) && (!mMusic_menu.isPlaying())){
			mMusic_menu.play();
		}	
		
		// These screens must exist before loadLevelsInfo runs, because banner touches switch to
		// loadingScreen and the pause buttons work on pauseScreen.
		initializeMainScreen();	
		intializeLoadingScreen();
		initializePauseScreen();		
		//-------- LEVELS SCREEN ---------------//
		loadLevelsInfo();
		mScene.setTouchAreaBindingEnabled(true); //call touch area with scene
		// The activity opens on the chooser page rather than the main screen.
		loadScreen(chooseLevelScreen.get(0));
		currentScreenID = 5; // menu screen
		// Logs the frame rate for as long as the engine runs.
		mEngine.registerUpdateHandler(new FPSLogger());
		return mScene;
	}

	@Override
	public void onLoadComplete() {
	}	
	
	/**
	 * Consumes every scene touch; the buttons react through their own onAreaTouched handlers.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {		
		return true;
	}	

	// screen ids: 5 = menu, 0 = game, 6 = game over
	@Override
    public void onResumeGame() {
        // Resumes the music that matches the page: menu music on the chooser, level music and the
        // engine loop during play, and level music on page 6. A NullPointerException, for example
        // when no level music exists yet, is ignored.
        super.onResumeGame();
        
        try{
        	if (currentScreenID == 5) {            
	            if (!mMusic_menu.isPlaying()){
	            	mMusic_menu.resume();
	            }
	        }else{
	        	if (currentScreenID == 0) {            
		            if (!mMusic_level.isPlaying()){
		            	mMusic_level.resume();
		            }
		            if (engine_sound != null){
			        	engine_sound.resume();
			        }
		        }else{
		        	if (currentScreenID == 6) {
			        	if (!mMusic_level.isPlaying()){
			        		mMusic_level.resume();
		                }
		        	}
		        }
	        }        
        }catch(NullPointerException npe){
        	
        }
        Log.d("+++ON RESUME", "+++ON RESUME");        
    }
	
	@Override
    public void onPauseGame() {
        // Mirrors onResumeGame: it pauses exactly what that method resumes, with the same page ids
        // and the same tolerance of missing players.
        super.onPauseGame();
        
        try{
        	if (currentScreenID == 5) {            
	            if (mMusic_menu.isPlaying()){	
	            	mMusic_menu.pause();	            	
	            }
	        }else{
	        	if (currentScreenID == 0) {            
		            if (mMusic_level.isPlaying()){
		            	mMusic_level.pause();		            	
		            }
		            if (engine_sound != null){
			        	engine_sound.pause();
			        }
		        }else{
		        	if (currentScreenID == 6) {
			        	if (mMusic_level.isPlaying()){
		                	mMusic_level.pause();
		                }
		        	}
		        }
	        }
        }catch(NullPointerException npe){
        	
        }         
        Log.d("+++ON PAUSE", "+++ON PAUSE");        
    }	

	/**
	 * Registers a fresh frame handler with the engine and the physics world with the scene.
	 * loadLevel calls it at the end, and Resume calls it after GamePause removed both. Each call
	 * adds registrations, so it must follow an unregister, or the world would be stepped twice per
	 * frame.
	 */
	private void generateUpdateHandler(){		
		try{
			upHand = new myUpdateHandler(this);
			mEngine.registerUpdateHandler(upHand);						
			mScene.registerUpdateHandler(this.levelWorldPhysics);			
       }catch(IndexOutOfBoundsException ioob){
    	   ioob.printStackTrace();
       }
	}
	
	
	/**
	 * Detaches each sprite, removes its touch area and unloads its texture from the GPU.
	 * loadScreen reloads the texture, so the same screen can be shown again.
	 */
	private void unloadScreen(ArrayList<Sprite> screen) {
		for (Sprite s : screen) {
			mScene.detachChild(s);
			mScene.unregisterTouchArea(s);
			mEngine.getTextureManager().unloadTexture(s.getTextureRegion().getTexture());
		}
	}	
	
	/**
	 * Attaches each sprite on top of the scene, enables culling, registers it as a touch area and
	 * reloads its texture, which unloadScreen may have released.
	 */
	private void loadScreen(ArrayList<Sprite> screen) {
		for (Sprite s : screen) {
			mScene.attachChild(s);
			s.setCullingEnabled(true);
			mScene.registerTouchArea(s);
			mEngine.getTextureManager().loadTexture(s.getTextureRegion().getTexture());
		}
	}
	
	// offset that centers a subject of the given size inside the desired size
	public float getCenter(float desiredWidth, float subjectWidth) {
		// Example: a 420-wide sprite in a 1024-wide view starts at (1024-420)/2 = 302.
		return ((desiredWidth - subjectWidth) / 2);
	}
    
    
    
    
    /**
     * Builds the Play and Quit buttons of the main menu into mainScreen without attaching them.
     * Play swaps this screen for chooser page 0; Quit finishes the activity.
     */
    private void initializeMainScreen()
    {
        
        TextureRegion tempTextureRegion;
        Sprite tempSprite;
        BitmapTextureAtlas tempTexture;
        
        getWindowManager().getDefaultDisplay();
        
        
        int CAMERA_WIDTH=(int)mcqueen_game_commons.cCamera_width;
        int CAMERA_HEIGHT=(int)mcqueen_game_commons.cCamera_height;
        
        mainScreen=new ArrayList <Sprite>();
               
        
        // Local panel used only to lay out the main menu buttons
        mcqueen_StackPanel stackPanel=new mcqueen_StackPanel(CAMERA_WIDTH,CAMERA_HEIGHT);
        
               
        
        // creating game menu buttons
        
                // Buttons at the main menu of the game. "Play"
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/newgamebutton.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                // The start position centres a block four buttons tall plus 20 pixels; with a
                // 100-high image that is y = (600-420)/2 = 90.
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*4+20),tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        // Only the down event acts, so the move and up events of the same touch do
                        // not count as further presses.
                        if (t.isActionDown())
                        {
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            
                            
                            // Delete All menuScreenSprites
                            unloadScreen(mainScreen);
                            
                            // Load Levels Screen
                            if (chooseLevelScreen.size()>0)
                            {
                                // Chooser page 0 is shown only if loadLevelsInfo has built at
                                // least one page.
                                loadScreen(chooseLevelScreen.get(0));
                                currentScreenID=5;
                            }
                            eventConsumed=true;
                            
                        }
                        
                        
                        return eventConsumed;
                    }
                    
                };

                // Add properties to buttons in a desired way and add them to a stackPanel
                mcqueen_UISprite us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                stackPanel.AddElement(us);
        
        
                // Buttons at the main menu of the game. "Quit"
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/quitbutton.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                // Quit starts three button heights plus 30 pixels below Play.
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*4+20)+tempTextureRegion.getHeight()*3+30,tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        if (t.isActionDown())
                        {
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            
                            finish();
                            eventConsumed=true;
                                    
                        }
                        
                        
                        return eventConsumed;
                    }
                    
                };
        
                us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                stackPanel.AddElement(us);
        
            
            
            // Copy from stack pane to the array list defining the game menu screen
            for (mcqueen_UIElement elem:stackPanel.elements)
            {
                // The panel wraps each sprite in a UISprite; only the sprites are kept, because
                // loadScreen works on sprites.
                mainScreen.add(((mcqueen_UISprite)elem).sprite);
            }
        
        
    }
    
    /**
     * Builds the Resume, Restart and Quit buttons into pauseScreen in that order and keeps their
     * panel in sp. GamePause relies on the three entries at indexes 0 to 2 when it shifts them
     * into the camera view.
     */
    private void initializePauseScreen()
    {
        TextureRegion tempTextureRegion;
        Sprite tempSprite;
        BitmapTextureAtlas tempTexture;
        
        getWindowManager().getDefaultDisplay();
        
        int CAMERA_WIDTH=(int)mcqueen_game_commons.cCamera_width;
        int CAMERA_HEIGHT=(int)mcqueen_game_commons.cCamera_height;
        
        pauseScreen=new ArrayList<Sprite>();
        
        
        
        
        // Buttons at the pause menu of the game. "Resume"
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/resume.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                // Resume sits at the top of a block three buttons tall plus 20 pixels; Quit starts
                // one height plus 10 below it and Restart two heights plus 20 below it.
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*3+20),tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        if (t.isActionDown())
                        {          
                            // A 100 ms buzz on the shared vibrator created in onLoadResources.
                            mcqueen_designer_init_lev1.vibration.vibrate(100);
                        
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            
                            // GamePause stopped the engine loop, so it is started again, looping.
                            if (engine_sound!=null)
                            {
                                engine_sound.setLooping(true);
                                engine_sound.play();
                            }

                            // Delete All pauseScreenSprites
                            unloadScreen(pauseScreen);
                            
                            // Returns to the playing id, so the menu and back keys act on the
                            // level again.
                            currentScreenID=0;
                            
                            // Re-registers the physics world and a fresh frame handler, both
                            // removed by GamePause. preUpdates is still -1 from the level's start,
                            // so the new handler skips the loading step.
                            generateUpdateHandler();
                            
                            isPaused=false;
                            eventConsumed=true;
                            
                        }
                        
                        
                        return eventConsumed;
                    }
                    
                };

                // Add properties to buttons in a desired way and add them to a stackPanel
                sp=new mcqueen_StackPanel(CAMERA_WIDTH,CAMERA_HEIGHT);
                
                mcqueen_UISprite us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                sp.AddElement(us);
                
                
                // Buttons at the pause menu of the game. "Restart"            
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/restart.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*3+20)+tempTextureRegion.getHeight()*2+20,tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        if (t.isActionDown())
                        {          
                            mcqueen_designer_init_lev1.vibration.vibrate(100);
                            
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            
                            // Restart the current level
                            unloadScreen(pauseScreen);
                            // Restart tears the level down and reloads the same index behind the
                            // loading screen.
                            Restart();
                            
                            isPaused=false;
                            eventConsumed=true;
                            
                        }
                        
                        
                        return eventConsumed;
                    }
                    
                };
        
                us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                sp.AddElement(us);
      
                
                // Buttons at the pause menu of the game. "Quit"
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/quitbutton.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*3+20)+tempTextureRegion.getHeight()+10,tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        if (t.isActionDown())
                        {

                            mcqueen_designer_init_lev1.vibration.vibrate(100);
                            
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            // Set to zero so the next level load waits through the loading delay
                            // again.
                            preUpdates=0;
                            // CloseLevel hides the driving buttons and frees the level;
                            // HUD_invisible then hides the rest of the HUD.
                            CloseLevel();
                            
                            // Delete All pauseScreenSprites
                            unloadScreen(pauseScreen); 
                            
                            HUD_invisible();
                            
                            try
                            {
                                // loadLevel released the menu music when the level started, so a
                                // new player is created from the asset here.
                                if(mMusic_menu!=null)
                                {
                                    mMusic_menu.release();
                                    mMusic_menu=null;
                                }

                                mMusic_menu= MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mcqueen_progressbar_gravity_section2_levels_Activity.this, "music/gravity_main_section"+SECTION_NUM+".ogg");
                                mMusic_menu.setLooping(true);
                                mMusic_menu.setVolume(1f);
                                mMusic_menu.play();
                            }
                            catch (IOException ex)
                            {
                                ex.printStackTrace();
                            }
                            
                            // Load Levels Screen
                            chooseLevelScreen.clear();
                            
                                                        
                            // Load the items in for the designed screens
                            loadLevelsInfo();
                            
                            // Page 0 is the page that loadLevelsInfo just appended to the cleared
                            // list.
                            loadScreen(chooseLevelScreen.get(0));
                            currentScreenID=5;
                            
                            // Also pauses the engine loop, which CloseLevel has already stopped.
                            engine_sound.pause();
                            
                            isPaused=false;
                            
                            eventConsumed=true;
                            
                            
                            
                        }
                        
                        
                    return eventConsumed;
                    }
                    
                };
        
                us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                sp.AddElement(us);
      
        
        
            
            
             // Copy from stack pane to the array list defining the pause screen
            for (mcqueen_UIElement elem:sp.elements)
            {
                pauseScreen.add(((mcqueen_UISprite)elem).sprite);
            }
 
    }
    
    /**
     * Hides the level HUD and removes the driving buttons' touch areas, leaving the sprites
     * attached to the HUD until generateHUD replaces it. Every HUD field must already exist, so
     * this can run only after a level has been loaded.
     */
    protected void HUD_invisible()
    {
                    HUD_left.setVisible(false);
                    HUD_right.setVisible(false);
                    
                    TimeBonusBar.setVisible(false);
                    EdgesBonusBar.setVisible(false);
                    
                    HUD_button_tilt_right.setVisible(false);

                    HUD_menu_info.setVisible(false);
                    HUD_dificulty_info.setVisible(false);

                    HUD_control_background.setVisible(false);
                    
                    HUD_left.setVisible(false);
                    controls_CAR.unregisterTouchArea(HUD_left);
                    HUD_right.setVisible(false);
                    controls_CAR.unregisterTouchArea(HUD_right);
                    HUD_button_tilt_right.setVisible(false);
                    controls_CAR.unregisterTouchArea(HUD_button_tilt_right);

                    
                    // HUD_tilt_info is created only for levels 0-2 and 5-7, the same test
                    // generateHUD uses; at index 3, for example, this step is skipped.
                    if (actualLevelIndex<3 || (actualLevelIndex>4 && actualLevelIndex<8))
                        HUD_tilt_info.setVisible(false);

                    HUD_normal_coin_info.setVisible(false);
                    HUD_special_coin_info.setVisible(false);
                    
                    HUD_number1_d1.setVisible(false);
                    HUD_number1_d2.setVisible(false);
                    HUD_number2_d1.setVisible(false);
                    HUD_number2_d2.setVisible(false);
                    
                    HUD_type.setVisible(false);
                    HUD_mode.setVisible(false);
                    HUD_type_label.setVisible(false);
                    HUD_mode_label.setVisible(false);
    }
    
    /**
     * Builds the single full-screen loading picture, centred and sized to the whole camera.
     */
    private void intializeLoadingScreen()
    {
        TextureRegion tempTextureRegion;
        Sprite tempSprite;
        BitmapTextureAtlas tempTexture;
        
        getWindowManager().getDefaultDisplay();
        
        int CAMERA_WIDTH=(int)mcqueen_game_commons.cCamera_width;
        int CAMERA_HEIGHT=(int)mcqueen_game_commons.cCamera_height;
        
        loadingScreen=new ArrayList<Sprite>();
               
        
                // Background
                tempTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/loading.jpg", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()),tempTextureRegion);

                mcqueen_UISprite us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 1f;
                us.height = 1f;
                us.SetProperties();
                us.SetHorizontalAligmentCenter();
                us.SetVerticalAligmentCenter();
                loadingScreen.add(us.sprite);
                                
        
    }

    /**
     * Builds the level chooser: one page with a button for each level of the section, showing
     * the level's banner. A touch on a button loads that level behind the loading screen.
     */
    private void loadLevelsInfo()
    {
        int CAMERA_WIDTH=(int)mcqueen_game_commons.cCamera_width;

        // The list is created once, and callers clear it before a rebuild, so this call adds page
        // 0.
        if (chooseLevelScreen==null)
            chooseLevelScreen=new ArrayList<ArrayList<Sprite>>();

        final ArrayList<Sprite> page=new ArrayList<Sprite>();
        // The banner paths below are full asset paths, so the shared base path is cleared first.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");

        for (int i=0;i<NUMBRE_OF_LEVELS;i++)
        {
            final int levelIndex=i;
            // Each banner gets its own 256x256 atlas, which loadScreen loads when the page is
            // shown.
            BitmapTextureAtlas tempTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            TextureRegion tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/level"+i+"banner.png", 0, 0);

            // Two rows of five, 20 apart, centred across the camera.
            float x=getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()*5+80)+(i%5)*(tempTextureRegion.getWidth()+20);
            // Example with 160x100 banners: the row is 5*160+80 = 880 wide, so its left edge is
            // (1024-880)/2 = 72. Level 7 is column 2 of row 1, giving x = 72+2*180 = 432 and y =
            // 150+160 = 310.
            float y=150+(i/5)*(tempTextureRegion.getHeight()+60);

            page.add(new Sprite(x,y,tempTextureRegion){

                @Override
                public boolean onAreaTouched(TouchEvent t, float f, float f1) {

                    // Ignores anything but a down event, and any touch while another page is
                    // current.
                    if (!t.isActionDown() || currentScreenID!=5)
                        return false;

                    if (level_selection[0]!=null)
                        level_selection[0].start();

                    unloadScreen(page);
                    // levelIndex is captured per banner, so each button loads its own level.
                    actualLevelIndex=levelIndex;
                    preUpdates=0;
                    loadScreen(loadingScreen);
                    currentScreenID=7;
                    // The thread only posts loadLevel to the update thread, so the level is built
                    // between frames while the loading screen shows.
                    new Thread(new LoadLevelThread()).start();
                    return true;
                }
            });
        }
        chooseLevelScreen.add(page);
    }
	

	/**
	 * Builds one level on the update thread. It parses world.xml and creates the physics world,
	 * scenery, sensors, car, coins, objects and HUD, then registers deferred body removal. It also
	 * switches to the level music, installs the contact listener and shows the level banner.
	 * Entities are collected in levelEntities and attached only later, by LoadLevelSprites.
	 */
	private void loadLevel(int index)
    {	   
		enableAccelerometerSensor(this);		
		   textures = new ArrayList<ITexture>();
		   isFinish=false;
		   // Fresh collections for this level; CloseLevel has already removed the previous level's
		   // bodies and sprites.
		   areas = new LinkedList<Shape>();
		   oEntities = new LinkedList<mcqueen_MixedDataContainer>();
		   actualWorld = new mcqueen_LevelWorld();
		   actualLevelIndex=index;
		   levelEntities = new ArrayList<IEntity>();

		   final AssetManager assetManager = getAssets();
	        /**
	        *
	        * READING XML FILE FORM ASSETS - FILE OF LEVEL
	        */
	       try {	  
	           // Example: section 2, index 4 reads
	           // images/mcqueen/gravity/section2/levels/level4/world.xml.
	           InputStream stream = assetManager.open("images/mcqueen/gravity/section"+SECTION_NUM+"/levels/level"+index+"/world.xml");          
	           if (stream != null) {
	               DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	               dbf.setValidating(false);
	               dbf.setIgnoringComments(false);
	               dbf.setIgnoringElementContentWhitespace(true);
	               dbf.setNamespaceAware(true);
	               DocumentBuilder db = null;
	               db = dbf.newDocumentBuilder();

	               Document document = db.parse(stream);
	               Element root = document.getDocumentElement();
	               actualWorld.frontBackground=root.getAttribute("background-front");

	               // Look for Backgrounds
	               actualWorld.backBackground = new ArrayList<String>();
	               NodeList backsNodeList = root.getElementsByTagName("backgrounds");
	               // Backgrounds, car, finish, dead areas and entities are each read only when
	               // exactly one container element with that name exists.
	               if (backsNodeList.getLength() == 1) {
	                   Element carElement = (Element) backsNodeList.item(0);
	                   
	                   // A length attribute of 0 skips the layers; otherwise the number read is
	                   // the number of child elements, not the attribute.
	                   if (Integer.parseInt(carElement.getAttribute("length")) > 0) {
	                       NodeList entitiesItemsNodList = carElement.getElementsByTagName("background_back");
	                       int numEntities = entitiesItemsNodList.getLength();
	                       for (int i = 0; i < numEntities; i++) {
	                           Element entityElement = (Element) entitiesItemsNodList.item(i);
	                           actualWorld.backBackground.add(entityElement.getAttribute("name"));
	                       }
	                   }
	               }

	    		   // Level size in pixels; generateLevelWord uses it for the boundary walls.
	    		   actualWorld.width=Integer.parseInt(root.getAttribute("width"));
	    		   actualWorld.height=Integer.parseInt(root.getAttribute("height"));
	    		   actualWorld.index=index;


	               // Look for the car
	               NodeList carNodeList = root.getElementsByTagName("car");
	               if (carNodeList.getLength() == 1) {
	                   Element carElement = (Element) carNodeList.item(0);
	                   oCar.x = Integer.parseInt(carElement.getAttribute("x"));
	                   oCar.y = Integer.parseInt(carElement.getAttribute("y"));
	               }
	               // Look for the finish area
	               NodeList finNode = root.getElementsByTagName("finish");
	               if (finNode.getLength() == 1) {
	        				Element carElement = (Element) finNode.item(0);

	        				float x = Float.parseFloat(carElement.getAttribute("x"));	
	        				float y = Float.parseFloat(carElement.getAttribute("y"));
	        				float width = Float.parseFloat(carElement.getAttribute("width"));	
	        				float height = Float.parseFloat(carElement.getAttribute("height"));	
	        				// The finish rectangle is never drawn; it only gives generateSensors a
	        				// position and size.
	        				finish = new Rectangle(x, y, width, height);
	               }	               
	               
	               
	               // Look for the dead areas
	               NodeList deadNodeList = root.getElementsByTagName("deadareas");
	               if (deadNodeList.getLength() == 1) {
	                   Element carElement = (Element) deadNodeList.item(0);
	                   
	                   if (Integer.parseInt(carElement.getAttribute("length")) > 0) {
	                       NodeList entitiesItemsNodList = carElement.getElementsByTagName("deadarea");
	                       int numEntities = entitiesItemsNodList.getLength();
	                       for (int i = 0; i < numEntities; i++) {
	                           Element entityElement = (Element) entitiesItemsNodList.item(i);
	                           float x = Float.parseFloat(entityElement.getAttribute("x"));						
	           				   float y = Float.parseFloat(entityElement.getAttribute("y"));
	           			 float width = Float.parseFloat(entityElement.getAttribute("width"));	
	        				float height = Float.parseFloat(entityElement.getAttribute("height"));	
	        				 Shape dead = new Rectangle(x, y, width, height);
	        				 areas.add(dead);
	                       }
	                   }
	               }	               
	               
	               
	               // Look for all entities
	               NodeList entitiesNodeList = root.getElementsByTagName("entities");
	               if (entitiesNodeList.getLength() == 1) {
	                   Element entitiesElement = (Element) entitiesNodeList.item(0);
	                   NodeList entitiesItemsNodList = entitiesElement.getElementsByTagName("entity");
	                   int numEntities = entitiesItemsNodList.getLength();
	                   for (int i = 0; i < numEntities; i++) {
	                       Element entityElement = (Element) entitiesItemsNodList.item(i);
	                       mcqueen_MixedDataContainer entity = new mcqueen_MixedDataContainer();
	                       // Entity coordinates are parsed as integers, so a decimal value in
	                       // world.xml raises a parse error.
	                       entity.x = Integer.parseInt(entityElement.getAttribute("x"));
	                       entity.y = Integer.parseInt(entityElement.getAttribute("y"));
		                   entity.sprite = entityElement.getAttribute("sprite");
		                   entity.shape = entityElement.getAttribute("shape");
	                       entity.visible = Boolean.parseBoolean(entityElement.getAttribute("visible"));
	                           oEntities.add(entity);
	                   }
	               }
	      
	               stream.close();
	               }
	       }catch (Exception e1) {
	       }
	        	       

	   

	       // Run
	       
	      generateLevelPhysics();
	       // Runs after the physics world exists: scenery, then sensors from finish and areas,
	       // then the car, then a coin reset before generateLevelObjects fills the coin lists,
	       // then the HUD. Parse errors above are swallowed without logging, so these steps run on
	       // whatever fields were filled.
	       generateLevelWord(actualWorld);		      
	       generateSensors();
	      generateLevelCar();
	      initializeCoinsInfo();
	      generateLevelObjects(actualWorld);
	      generateHUD();
	       

	       
	       // Destroys queued bodies after the physics step. Box2D forbids destroying bodies inside
	       // contact callbacks, which is where Body_to_delete queues them. Removing through the
	       // iterator empties the queue while it is walked.
	       mScene.registerUpdateHandler(new IUpdateHandler() {
				
				@Override
				public void reset() {									


				}
				
				@Override
				public void onUpdate(float pSecondsElapsed) {
					
					if(PENDING_DELETION_BODY.size()!=0){
					    final Iterator<Body> failSafeIterator_deletion_body = PENDING_DELETION_BODY.iterator();

					    while(failSafeIterator_deletion_body.hasNext()) {
					    final Body deletable = failSafeIterator_deletion_body.next();
						
						// Each body is deactivated, its sprite detached and its connector
						// unregistered before destruction, so nothing keeps moving the sprite from
						// a freed body.
						deletable.setActive(false); 
						mEngine.getScene().detachChild(deletable.getAttachedSprite()); 
						
						final PhysicsConnector physicsConnector = deletable.getPhysicsConnector(); 
						levelWorldPhysics.unregisterPhysicsConnector(physicsConnector); 
						levelWorldPhysics.destroyBody(deletable); 
						failSafeIterator_deletion_body.remove();

					}
					
					}
					
				}
				
			});		 	
	       
       // The accelerometer listener is this activity; onAccelerometerChanged applies no torque
       // until levelStarted is set.
       enableAccelerometerSensor(this);	
       try {

			// Releases the previous level's player, if there is one, before creating the one for
			// this level.
			if(mMusic_level!=null){
		    	mMusic_level.release();
		    	mMusic_level=null;
		    }
			// Example: section 2, index 0 plays music/levelmusic/S2L1.ogg; the file number is the
			// index plus one.
			mMusic_level= MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "music/levelmusic/S"+SECTION_NUM+"L"+(index+1)+".ogg");
			mMusic_level.setLooping(true);	   
			mMusic_level.setVolume(1.0f);   
			// The menu music is released while the level plays; the pause Quit button and the end
			// of the section create it again.
			if(mMusic_menu!=null){
				Log.d("MUSIC ENTRA", "MUSIC ENTRA");
		    	mMusic_menu.release();
		    }
	    	  if(!mMusic_level.isPlaying()){	    	
	    		  mMusic_level.play();
	    	  }	    	  
			} catch (final IOException e) {
				e.printStackTrace();
			}
	       
	       // Sorts scene children by z-index, so entities attached later still draw in their
	       // intended layer.
	       mScene.sortChildren();  	
	       
	       // Every game reaction happens when a contact begins; the other callbacks are empty.
	       // Bodies are told apart by their user data tags: car, wheel1, wheel2, world, objramp,
	       // objwood, dead, box and finish.
	       levelWorldPhysics.setContactListener(new ContactListener() {
	 			
				@Override
				public void preSolve(Contact contact, Manifold oldManifold) {
					
				}
				
				@Override
				public void postSolve(Contact contact, ContactImpulse impulse) {
					
				}
				
				@Override
				public void endContact(Contact contact) {
					
				}
				
				@Override
				public void beginContact(Contact contact) {
		              final Body BodyA = contact.getFixtureA().getBody();
		              final Body BodyB = contact.getFixtureB().getBody();
		              
		              // A ramp or wooden object hit by the car or its first two wheels buzzes
		              // briefly and plays impact sound 0, 1 or 2, unless that sound is still
		              // playing.
		              if (BodyA.getUserData() == "objramp" && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1" ||BodyB.getUserData() == "wheel2" ) && !GameStop) {  
		            	  int randSound = rand.nextInt(3);
		  				mcqueen_designer_init_lev1.vibration.vibrate(50);
		  				if(!impact_hits[randSound].isPlaying()){
		  					impact_hits[randSound].start();
		  				}
		              }
		              if (BodyA.getUserData() == "objwood" && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1"||BodyB.getUserData() == "wheel2") && !GameStop) {  
		            	  int randSound = rand.nextInt(3);
		            	  mcqueen_designer_init_lev1.vibration.vibrate(50);
		  				if(!impact_hits[randSound].isPlaying()){
		  					impact_hits[randSound].start();
		  				}
		              }
		              
		              // Scenery touching the car body plays one of the heavier impacts, index 3 to
		              // 5 (nextInt(3)+3).
		              if (BodyA.getUserData() == "world" && BodyB.getUserData() == "car" && !GameStop) {  
		            	  int randSound = rand.nextInt(3)+3;
		  				if(!impact_hits[randSound].isPlaying()){
		  					impact_hits[randSound].start();
		  				}
		              }
		              
		              // Entering a dead zone plays a random lose sound, buzzes, counts toward the
		              // next interstitial and stops the game. It shows the oops banner for two
		              // seconds and then sets rest, so the update handler restarts the level.
		              if (BodyA.getUserData() == "dead" && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1" ||BodyB.getUserData() == "wheel2" ) && !GameStop) {  
		            	  int randSound = rand.nextInt(5);
		            	  lose[randSound].start();
		            	  mcqueen_designer_init_lev1.vibration.vibrate(150);
		  					// Counter of deaths and back presses. Once it reaches the maximum, the
		  					// interstitial is shown on the UI thread, and the counter resets only
		  					// if an ad was actually shown. Example with a maximum of 3: deaths one
		  					// to three raise it to 3, and the fourth shows the ad.
		  					if(mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER>=mcqueen_gravity_commons_ads.MaxClicksUntilBIGBANNER){		
								runOnUiThread(new Runnable() {
	                            	@Override
	                            	public void run() {	
	                            		if(showAd(true)){
	  									mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER=0;
	                            		}
	                            	}
	                            	});
		  					}else{
		  						mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER=mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER+1;
		  					}
		   	    			// GameStop is set before the timer starts, so later contacts during
		   	    			// the same fall are ignored.
		   	    			GameStop =true;
		   	    			// The banner is on the scene, so it is placed at the camera's minimum
		   	    			// corner plus a fixed offset to appear at the same screen spot
		   	    			// whatever the scroll.
		   	    			OoopsBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
		  					OoopsBannerShape.setVisible(true);
		  					// The callback unregisters the timer through the shared timerHandler
		  					// field.
		  					timerHandler = new TimerHandler(2f, new ITimerCallback() {
		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
		  					    	OoopsBannerShape.setVisible(false);
		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
		  						rest=true;

		  					    }
		  					});
		  				mEngine.getScene().registerUpdateHandler(timerHandler);
		              }
		              
		              
		              
	            	  // A bonus box broken by the car shows a seven-frame explosion at the box and
	            	  // marks the body deleted, so a second contact is ignored. Depending on its
	            	  // type it may be thrown upward with a spin. Its sprite is then hidden and
	            	  // the body queued for removal after the step.
	            	  if (BodyA.getUserData() == "box" && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1" ||BodyB.getUserData() == "wheel2" ) && !GameStop && !BodyA.is_deleted) {  
	            		  
			            	 final  Sprite S = BodyA.getAttachedSprite();					

								mcqueen_designer_init_lev1.vibration.vibrate(50);
		  						// Loads the explosion strip from the level's coins folder: types 0
		  						// and 1 use bonusex1.png, type 2 uses bonusex2.png, each split
		  						// into 7 columns.
		  						BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		  			    		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section"+SECTION_NUM+"/levels/level"+actualLevelIndex+"/images/objects/coins/");
		  		    		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj = new mcqueen_BitmapTextureAtlasEx( 256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		  		        	final TiledTextureRegion mTiledTextureRegionObj;
		        			  
		  					 switch (BodyA.type_of_body) {

		  					 case 0:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex1.png", 7, 1);
		  						 break;
		  					 case 1:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex1.png", 7, 1);
		  						 break;
		  					 case 2:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex2.png", 7, 1);
		  						 break;
		  					 default:
		  						mTiledTextureRegionObj=null;
		  						break;
		  					 } 
		  					gameTiledTextureRegionHashMap.put("bonusex", mTiledTextureRegionObj);
		  					mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj);	
		  				// 40x40 frames, scaled 3.5 or 6 by type, at z-index 9 like the coins.
		  				AnimatedSprite Explosion = new AnimatedSprite(S.getX(), S.getY(), 40f, 40f, gameTiledTextureRegionHashMap.get("bonusex"));
		  				Explosion.setPosition(S.getX(), S.getY()); 
		  				Explosion.setZIndex(9);
		  						
				  					 switch (BodyA.type_of_body) {
									 case 0:
										 Explosion.setScale(3.5f);
										 break;
									 case 1:
										 Explosion.setScale(3.5f);
										 break;  
									 case 2:
										 Explosion.setScale(6f);
										 break;  
									default:
										break;
				  					 } 	
		  					// Plays once at 50 ms per frame; at the end the sprite is hidden, not
		  					// detached.
		  					Explosion.animate(50, false, new AnimatedSprite.IAnimationListener() {
			  						@Override
			  						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
			  							pAnimatedSprite.setVisible(false);

			  						}
			  					});
		  				    levelEntities.add(Explosion);
		  				    Explosion.setCullingEnabled(true);
		  				    mEngine.getScene().attachChild(Explosion);
		  		            	BodyA.is_deleted=true;
		  					 
		  					 // Types 1 and 2 play an explosion and push the box with an upward
		  					 // force (negative y is up) plus an angular impulse. Type 2 pushes
		  					 // harder: 1000 and 700 against 500 and 300.
		  					 switch (BodyA.type_of_body) {
		  					 case 0:
		  						break;
		  					 case 1:
			  		  				if(!explosion_hits[1].isPlaying()){
			  		  					explosion_hits[1].start();
			  		  		    		}
		  						final Vector2 vec= new Vector2(0, -500);
		  		        			BodyA.applyForce(vec, BodyA.getWorldCenter());
		  		        			BodyA.applyAngularImpulse(300);
		  		        			break;
		  		        			
		  					 case 2:
			  		  				if(!explosion_hits[2].isPlaying()){
			  		  					explosion_hits[2].start();
			  		  		    		}					
		  						final Vector2 vec2= new Vector2(0, -1000);
		  		        			BodyA.applyForce(vec2, BodyA.getWorldCenter());
		  		        			BodyA.applyAngularImpulse(700);
		  						break; 
		  					 default:
		  						break;
		  					 } 						
		  					
		  				    	S.setVisible(false);
									Body_to_delete(BodyA);
				

	            	  }
	            	  // The same reaction when the box is the second fixture. This branch plays
	            	  // explosion 0 or 1, chosen at random, before the type switch.
	            	  if (BodyB.getUserData() == "box" && (BodyA.getUserData() == "car" || BodyA.getUserData() == "wheel1"||BodyA.getUserData() == "wheel2" ) && !GameStop && !BodyB.is_deleted) {  
	            		  
			            	 final  Sprite S = BodyB.getAttachedSprite();					

								mcqueen_designer_init_lev1.vibration.vibrate(50);
		            	  int randSound = rand.nextInt(2);
		  						BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		  			    		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section"+SECTION_NUM+"/levels/level"+actualLevelIndex+"/images/objects/coins/");
		  		    		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj = new mcqueen_BitmapTextureAtlasEx( 256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		  		        	final TiledTextureRegion mTiledTextureRegionObj;
		        			  
		  					 switch (BodyB.type_of_body) {

		  					 case 0:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex1.png", 7, 1);
		  						 break;
		  					 case 1:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex1.png", 7, 1);
		  						 break;
		  					 case 2:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex2.png", 7, 1);
		  						 break;
		  					 default:
		  						mTiledTextureRegionObj=null;
		  						break;
		  					 } 
		  					gameTiledTextureRegionHashMap.put("bonusex", mTiledTextureRegionObj);
		  					mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj);	
		  				AnimatedSprite Explosion = new AnimatedSprite(S.getX(), S.getY(), 40f, 40f, gameTiledTextureRegionHashMap.get("bonusex"));
		  				Explosion.setPosition(S.getX(), S.getY()); 
		  				Explosion.setZIndex(9);
		  						
				  					 switch (BodyB.type_of_body) {
									 case 0:
										 Explosion.setScale(3.5f);
										 break;
									 case 1:
										 Explosion.setScale(3.5f);
										 break;  
									 case 2:
										 Explosion.setScale(6f);
										 break;  
									default:
										break;
				  					 } 	
		  					Explosion.animate(50, false, new AnimatedSprite.IAnimationListener() {
			  						@Override
			  						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
			  							pAnimatedSprite.setVisible(false);

			  						}
			  					});
		  				 levelEntities.add(Explosion);
		  				 Explosion.setCullingEnabled(true);
		  				 mEngine.getScene().attachChild(Explosion);
		  				if(!explosion_hits[randSound].isPlaying()){
		  					explosion_hits[randSound].start();
		  		    		}
		  		            	BodyB.is_deleted=true;
		  					 
		  					 switch (BodyB.type_of_body) {
		  					 case 0:
		  						break;
		  					 case 1:
		  						final Vector2 vec= new Vector2(0, -500);
		  		        			BodyB.applyForce(vec, BodyB.getWorldCenter());
		  		        			BodyB.applyAngularImpulse(300);
		  		        			break;
		  		        			
		  					 case 2:
		  						final Vector2 vec2= new Vector2(0, -1000);
		  		        			BodyB.applyForce(vec2, BodyB.getWorldCenter());
		  		        			BodyB.applyAngularImpulse(700);							
		  						break; 
		  					 default:
		  						break;
		  					 } 						
		  					
		  				    	S.setVisible(false);
									Body_to_delete(BodyB);
				

	            	  }
	            	  
		              // The finish sensor, reached by the car or one of its first two wheels,
		              // records the level as completed and records whether every coin was taken.
		              // It saves progress, and after a three-second banner it sets isFinish.
		              if (contact.getFixtureA().isSensor() && contact.getFixtureA().getBody().getUserData().toString().equals("finish") && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1"||BodyB.getUserData() == "wheel2") && !GameStop) {  
		  				mcqueen_designer_init_lev1.vibration.vibrate(200);
		  				// nextInt(4)+1 picks one of win sounds 1 to 4.
		  				win[rand.nextInt(4)+1].start();
		  				
		  			    
		  				Log.d("CURRENT LEVEL -->", "CURRENT LEVEL"+actualLevelIndex);
		  				Log.d("COINS -->", "COINS - Normal coins:"+MaxNormalCoins+"/"+CurrNormalCoins+" - Special coins:"+MaxSpecialCoins+"/"+CurrSpecialCoins);
	       						

	       						// Progress arrays are indexed by section minus one; section 2
	       						// writes row 1 at column actualLevelIndex.
	       						mcqueen_game_commons.AppSavedData.BrineTo_completedMaps[SECTION_NUM-1][actualLevelIndex] = true;
	       								// 1 means every coin was collected: both counts at or
	       								// above MaxNormalCoins and MaxSpecialCoins. For example 8
	       								// normal and 1 special coin records 0.
	       								if(CurrNormalCoins>=MaxNormalCoins && CurrSpecialCoins>=MaxSpecialCoins){
	       									mcqueen_game_commons.AppSavedData.BrineTo_completedMapsCoins[SECTION_NUM-1][actualLevelIndex] = 1;
	       								}else{
	       									mcqueen_game_commons.AppSavedData.BrineTo_completedMapsCoins[SECTION_NUM-1][actualLevelIndex] = 0;
	       								}
	       								
	       						// The whole saved-data object is written as one JSON string under
	       						// a single preferences key; commit blocks until it is stored.
	       						Gson gson = new Gson();
	       						SharedPreferences settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE);
	       						SharedPreferences.Editor editor = settings.edit();
	       						String Full_data = gson.toJson(mcqueen_game_commons.AppSavedData);	       		 
	       						editor.putString("Full_Saved_Data", Full_data);
	       						editor.commit();
		  			       
	       							// Banner choice: the last level shows the section banner
	       							// either way; otherwise a full coin count shows the win banner
	       							// and a partial one the no-coins banner.
	       							if(CurrNormalCoins>=MaxNormalCoins && CurrSpecialCoins>=MaxSpecialCoins){
	       								GameStop =true;
	       		  			    	if(actualLevelIndex<(NUMBRE_OF_LEVELS-1)){
	       		  			       		WinBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
	       		  			       		WinBannerShape.setVisible(true);
	       		  			    timerHandler = new TimerHandler(3f, new ITimerCallback() {
	           		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
	           		  					    	WinBannerShape.setVisible(false);
	           		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
	           		  						isFinish=true;

	           		  					    }
	           		  					});
	       		  			    	}else{
	       		  			    		WinSectionBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);	
	       		  			    		WinSectionBannerShape.setVisible(true);
	       		  			    timerHandler = new TimerHandler(3f, new ITimerCallback() {
	           		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
	           		  					    	WinSectionBannerShape.setVisible(false);
	           		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
	           		  						isFinish=true;

	           		  					    }
	           		  					});
	       		  			    	}
	       							}else{
	       					    		GameStop =true;
	       		  			    	if(actualLevelIndex<(NUMBRE_OF_LEVELS-1)){
	       		  			       		NoWinBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
	       		  				    	NoWinBannerShape.setVisible(true);   		  				    	
	       		  			    timerHandler = new TimerHandler(3f, new ITimerCallback() {
	           		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
	           		  					    	NoWinBannerShape.setVisible(false);
	           		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
	           		  						isFinish=true;
	           		  					    	
	           		  					    }
	           		  					});
	       		  			    	}else{
	       		  			    		WinSectionBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
	       		  			    		WinSectionBannerShape.setVisible(true);
	       		  			    timerHandler = new TimerHandler(3f, new ITimerCallback() {
	           		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
	           		  					    	WinSectionBannerShape.setVisible(false);
	           		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
	           		  						isFinish=true;
	           		  					    	
	           		  					    }
	           		  					});
	       		  			    	}
	       							}
	       							
	       						// Registers whichever of the four timers the branches above stored
	       						// in timerHandler.
	       						mEngine.getScene().registerUpdateHandler(timerHandler);
	       						

	       						
	       						
		              }
				}
			});
       
       
    		 // Level banner from the banners folder, e.g. level4banner.png, scaled 1.5 at z-index
    		 // 30 so it draws above the world.
    		 BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
     		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx( 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

 			TextureRegion mTextureRegion;

 			mTextureRegion = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/gravity/banners/level"+index+"banner.png");
 			gameTextureRegionHashMap.put("levelbanner", mTextureRegion);

 			mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);

 	    	Sprite levelBanner=new Sprite(0, 0, gameTextureRegionHashMap.get("levelbanner"));
 	    	levelBanner.setPosition(0, 0); 
 	    	LevelBannerShape=levelBanner;
 	    	LevelBannerShape.setScale(1.5f);
 	    	LevelBannerShape.setZIndex(30);
 	         levelEntities.add(LevelBannerShape);

 	    	
 	    	// Starts the engine loop for the level; GamePause and CloseLevel stop it.
 	    	if(engine_sound !=null){
 	    		engine_sound.setLooping(true);
 	    		engine_sound.play();
 	    	}

 	    	// Starts the frame handler and physics stepping. Gravity stays zero until
 	    	// LoadLevelSprites runs after the loading delay, so nothing falls during loading.
 	    	generateUpdateHandler();
            // Both coin counters start with only their first digit visible, showing 0.
            HUD_menu_info.setVisible(true);
            HUD_dificulty_info.setVisible(true);
            if(actualLevelIndex < 3 || (actualLevelIndex >4 && actualLevelIndex < 8)){ 
                  HUD_tilt_info.setVisible(true);
            }
            HUD_normal_coin_info.setVisible(true);
            HUD_special_coin_info.setVisible(true); 
            HUD_number1_d1.setVisible(true);
            HUD_number2_d1.setVisible(true);
            HUD_type.setVisible(true);
            HUD_mode.setVisible(true);
            HUD_type_label.setVisible(true);
            HUD_mode_label.setVisible(true);
            // The banner is shown for six seconds at the same camera offset as the result banners.
            LevelBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
            LevelBannerShape.setVisible(true);
            timerHandler = new TimerHandler(6f, new ITimerCallback() {
                public void onTimePassed(final TimerHandler pTimerHandler) {
                      LevelBannerShape.setVisible(false);
                }
            });
            mEngine.getScene().registerUpdateHandler(timerHandler); 
        
     

       
    }

    /**
     * The section's own right and tilt HUD buttons; the activities of sections 1, 3 and 4
     * override these to create theirs.
     */
    protected mcqueen_gravity_HUD_Button createHUDButtonRight(float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion) {
        return new mcqueen_gravity_HUD_Button_Right_Section2(pX, pY, pTiledTextureRegion, this, this);
    }

    protected mcqueen_gravity_HUD_Button createHUDButtonTilt(float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion) {
        return new mcqueen_gravity_HUD_Button_Tilt_Section2(pX, pY, pTiledTextureRegion, this, this);
    }

    /**
     * Builds a new HUD for the level and sets it on the camera, after unloading the textures of
     * the previous HUD. Every sprite starts hidden: loadLevel shows the info sprites, and
     * LoadLevelSprites shows the driving buttons and registers their touch areas. Coordinates are
     * pixels of the 1024x600 view.
     */
    private void generateHUD() {

        BitmapTextureAtlas textureAtlas;
        TextureRegion textureRegion;
        TiledTextureRegion tileTextureRegion;

        if (controls_CAR != null) {
            unloadHUDTextures(controls_CAR);
        }

        // Cleared and then set, so the relative paths below resolve under images/mcqueen/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/");

		/* Bonus bar */
        {
            textureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/barbonus.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            TimeBonusBar = new Sprite(307, 498,textureRegion);
            TimeBonusBar.setVisible(false);

            // The HUD is created inside this first block, after the bar sprite exists; every later
            // block attaches to the same HUD.
            controls_CAR = new HUD();

            // Setting the HUD on the camera replaces the previous level's HUD.
            cameraBound.setHUD(controls_CAR);

            controls_CAR.attachChild(TimeBonusBar);
        }
        {
            textureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/barbonus_edges.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            EdgesBonusBar = new Sprite(256, 490,textureRegion);
            EdgesBonusBar.setVisible(false);

            controls_CAR.attachChild(EdgesBonusBar);
        }
		/* CONTROL BACKGROUND */
        {
            textureAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/controlBar.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            // Control bar across the lower part of the view, starting at y 340.
            HUD_control_background = new Sprite(0, 340,
                    textureRegion);
            HUD_control_background.setVisible(false);

            controls_CAR.attachChild(HUD_control_background);
        }

		/* LEFT BUTTON */
        {
            textureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            String DialogButtonPath = "images/mcqueen/gravity/" + "control_left"
                    + ".png";

            // The left button is this section's own class; the right and tilt buttons go through
            // the factory methods that other sections override.
            HUD_left = new mcqueen_gravity_HUD_Button_Left_Section2(
                    8, 474,
                    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(textureAtlas,DialogButtonPath, 0, 0, 1, 1,this)
                    , this, this);

            mEngine.getTextureManager().loadTexture(textureAtlas);

            HUD_left.setVisible(false);

            controls_CAR.attachChild(HUD_left);
        }

		/* RIGHT BUTTON */
        {
            textureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            String DialogButtonPath = "images/mcqueen/gravity/" + "control_right"
                    + ".png";

            HUD_right = createHUDButtonRight(
                    893, 474,
                    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(textureAtlas,DialogButtonPath, 0, 0, 1, 1,this));

            mEngine.getTextureManager().loadTexture(textureAtlas);

            HUD_right.setVisible(false);

            controls_CAR.attachChild(HUD_right);
        }

		/* BUTTON TILT RIGHT */
        {
            textureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            String DialogButtonPath = "images/mcqueen/gravity/" + "control_tilt"
                    + ".png";

            HUD_button_tilt_right = createHUDButtonTilt(
                    8, 368,
                    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(textureAtlas, DialogButtonPath, 0, 0, 1, 1, this));

            mEngine.getTextureManager().loadTexture(textureAtlas);

            HUD_button_tilt_right.setVisible(false);

            controls_CAR.attachChild(HUD_button_tilt_right);
        }

        {
            textureAtlas = new BitmapTextureAtlas(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/menuinfo.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            // Menu hint at the top right, scaled 1.3 like the other info sprites.
            HUD_menu_info = new Sprite(850, 9,
                    textureRegion);
            HUD_menu_info.setVisible(false);
            HUD_menu_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_menu_info);
        }

        /* Tilt info only for levels 0-2 and 5-7 */
        if (actualLevelIndex < 3 || (actualLevelIndex > 4 && actualLevelIndex < 8)) {
            textureAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/tilt.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_tilt_info = new Sprite(390, 10,
                    textureRegion);
            HUD_tilt_info.setVisible(false);
            HUD_tilt_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_tilt_info);
        }

        {
            textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/special_coin_panel.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            // The special-coin panel sits at the left with its two digits at x 63 and 90; the
            // normal-coin panel follows at x 120 with digits at 173 and 200.
            HUD_special_coin_info = new Sprite(10, 11,
                    textureRegion);
            HUD_special_coin_info.setVisible(false);
            HUD_special_coin_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_special_coin_info);
        }

        {
            textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/normal_coin_panel.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_normal_coin_info = new Sprite(120, 11,
                    textureRegion);
            HUD_normal_coin_info.setVisible(false);
            HUD_normal_coin_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_normal_coin_info);
        }


        {
            textureAtlas = new mcqueen_BitmapTextureAtlasEx(32, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // The digit strip is one column of ten rows, so tile n shows digit n; each counter
            // digit gets its own atlas.
            tileTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, this, "gravity/numbers.png", 0, 0, 1, 10);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            // A 29x35 AnimatedSprite that is never animated; setCurrentTileIndex chooses which
            // digit shows.
            HUD_number1_d1 = new AnimatedSprite(63, 9, 29, 35,tileTextureRegion);
            HUD_number1_d1.setVisible(false);
            HUD_number1_d1.setScale(1.3f);
            HUD_number1_d1.setCurrentTileIndex(0);
            controls_CAR.attachChild(HUD_number1_d1);
        }

        {
            textureAtlas = new mcqueen_BitmapTextureAtlasEx(32, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            tileTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, this, "gravity/numbers.png", 0, 0, 1, 10);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_number1_d2 = new AnimatedSprite(90, 9, 29, 35, tileTextureRegion);
            HUD_number1_d2.setVisible(false);
            HUD_number1_d2.setScale(1.3f);
            HUD_number1_d2.setCurrentTileIndex(0);
            controls_CAR.attachChild(HUD_number1_d2);
        }

        {
            textureAtlas = new mcqueen_BitmapTextureAtlasEx(32, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            tileTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, this, "gravity/numbers.png", 0, 0, 1, 10);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_number2_d1 = new AnimatedSprite(173, 9, 29, 35,tileTextureRegion);
            HUD_number2_d1.setVisible(false);
            HUD_number2_d1.setScale(1.3f);
            HUD_number2_d1.setCurrentTileIndex(0);
            controls_CAR.attachChild(HUD_number2_d1);
        }

        {
            textureAtlas = new mcqueen_BitmapTextureAtlasEx(32, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            tileTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, this, "gravity/numbers.png", 0, 0, 1, 10);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_number2_d2 = new AnimatedSprite(200, 9, 29, 35, tileTextureRegion);
            HUD_number2_d2.setVisible(false);
            HUD_number2_d2.setScale(1.3f);
            HUD_number2_d2.setCurrentTileIndex(0);
            controls_CAR.attachChild(HUD_number2_d2);
        }


        /* Dificulty banner level */

        {

            // Picks the banner file from the level's difficulty field; a value other than 0, 1 or
            // 2 matches no branch.
            String dificulty_file = "";
            switch (actualLevelIndex) {
                case 0:
                    if (LEVEL_DIFICULTY_0 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_0 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_0 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 1:
                    if (LEVEL_DIFICULTY_1 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_1 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_1 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 2:
                    if (LEVEL_DIFICULTY_2 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_2 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_2 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 3:
                    if (LEVEL_DIFICULTY_3 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_3 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_3 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 4:
                    if (LEVEL_DIFICULTY_4 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_4 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_4 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 5:
                    if (LEVEL_DIFICULTY_5 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_5 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_5 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 6:
                    if (LEVEL_DIFICULTY_6 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_6 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_6 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 7:
                    if (LEVEL_DIFICULTY_7 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_7 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_7 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 8:
                    if (LEVEL_DIFICULTY_8 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_8 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_8 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 9:
                    if (LEVEL_DIFICULTY_9 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_9 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_9 == 2)
                        dificulty_file = "level_hard";
                    break;
            }

            textureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // Example: level 4 with difficulty 2 loads gravity/banners/level_hard.png.
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/banners/" + dificulty_file + ".png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            // Difficulty banner below the menu hint at the right edge.
            HUD_dificulty_info = new Sprite(919, 55,
                    textureRegion);
            HUD_dificulty_info.setVisible(false);
            HUD_dificulty_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_dificulty_info);
        }

        /* Info about car */
        switch (mcqueen_game_commons.car_type) {
            case 0:
                textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typespeed.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
            case 1:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typehispeed.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
            case 2:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/type4x4.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
            case 3:
                textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typemonster.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
            case 4:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typebuggy.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
        }

        /* Info about car mode*/
        switch (mcqueen_game_commons.car_mode) {
            case 0:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_default.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
            case 1:
                textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_turbo.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
            case 2:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_jet.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
            case 3:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_bungee.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
            case 4:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_flubby.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
        }

        {
            textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/modeinfo.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_mode_label = new Sprite(100, 62,
                    textureRegion);
            HUD_mode_label.setVisible(false);
            HUD_mode_label.setScale(1.0f);

            controls_CAR.attachChild(HUD_mode_label);
        }
        {
            textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typeinfo.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_type_label = new Sprite(3, 62,
                    textureRegion);
            HUD_type_label.setVisible(false);
            HUD_type_label.setScale(1.0f);

            controls_CAR.attachChild(HUD_type_label);
        }

    }

	/**
	 * Unloads the texture behind each Sprite or TiledSprite child of the old HUD. The HUD itself
	 * is not emptied, because generateHUD replaces it.
	 */
	private void unloadHUDTextures(HUD hud) {
		for (int i = 0; i < hud.getChildCount(); i++) {
			IEntity child = hud.getChild(i);
			if (child instanceof Sprite) {
				mEngine.getTextureManager().unloadTexture(((Sprite) child).getTextureRegion().getTexture());
			} else if (child instanceof TiledSprite) {
				mEngine.getTextureManager().unloadTexture(((TiledSprite) child).getTextureRegion().getTexture());
			}
		}
	}

	/**
	 * Resets the coin and bonus lists, the deletion queue and the counters before
	 * generateLevelObjects fills the lists again.
	 */
	private void initializeCoinsInfo()
	{
		this.SpecialCoins_Array.clear();
		this.NormalCoins_Array.clear();
		this.BoxBonus_Array.clear();

		PENDING_DELETION_BODY.clear();

		CurrNormalCoins = 0;
		CurrSpecialCoins = 0;
		
		LoadFirstMapObjects = true;

	}

	/**
	 * Runs once per level, when the loading delay ends. It attaches every collected entity, starts
	 * the camera chase, switches gravity on and enables the driving buttons. Until this call the
	 * world has zero gravity, so bodies stay where they were placed while the loading screen
	 * shows.
	 */
	private void LoadLevelSprites()
	{

		for (IEntity item : levelEntities)
		{
			mScene.attachChild(item);
		}

		cameraBound.setChaseEntity(cartShape);
		// Gravity of 15 m/s² pointing down, since positive y is down on screen.
		levelWorldPhysics.setGravity(new Vector2(0, 15));

		controls_CAR.setTouchAreaBindingEnabled(true);
		controls_CAR.registerTouchArea(HUD_left);
		controls_CAR.registerTouchArea(HUD_right);
		controls_CAR.registerTouchArea(HUD_button_tilt_right);

		HUD_control_background.setVisible(true);
		HUD_left.setVisible(true);
		HUD_right.setVisible(true);
		HUD_button_tilt_right.setVisible(true);

		mScene.sortChildren(); // Ordenar las prioridades del zindex.

	}

	/**
	 * Turns the finish rectangle and each dead area into static sensor bodies: they report
	 * contacts to the listener but never push the car. The default FixtureDef filter lets them
	 * touch every category.
	 */
	private void generateSensors()
	{

		FixtureDef d = new FixtureDef();
		d.isSensor = true;
		PhysicsFactory.createBoxBody(levelWorldPhysics, finish, BodyDef.BodyType.StaticBody, d).setUserData("finish");

		ArrayList<Body> deads = new ArrayList<>();
		for (Shape area : areas)
		{
			Body temp = PhysicsFactory.createBoxBody(levelWorldPhysics, area, BodyDef.BodyType.StaticBody, d);
			temp.setUserData("dead");
			deads.add(temp);
		}

	}

	/**
	 * Loads the level's static scenery: outlines from shapes.xml, one sprite and body per
	 * world.xml entity, the front and back background layers, and four boundary walls. The camera
	 * bounds are set here from the level index.
	 */
	private void generateLevelWord(mcqueen_LevelWorld w)
	{
		actualWorld = w;
		worldPhysicsEditorShapeLibrary = new mcqueen_PhysicsEditorShapeLibrary();
		worldPhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" + SECTION_NUM + "/levels/level" + actualLevelIndex + "/shapes.xml");

		textures = new ArrayList<ITexture>();
		worldTextureRegionHashMap = new HashMap<String, TextureRegion>();

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		// Every entity image goes into one 4096x4096 atlas, so together they must fit in it.
		mcqueen_BitmapTextureAtlasEx mTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for (int i = 0; i < oEntities.size(); i++)
		{
			mcqueen_MixedDataContainer entity = oEntities.get(i);

			TextureRegion mTextureRegion = mTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/gravity/section" + SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/" + entity.sprite);
			worldTextureRegionHashMap.put(entity.sprite, mTextureRegion);
		}

		textures.add(mTextureAtlasEx);
		mEngine.getTextureManager().loadTexture(mTextureAtlasEx);

		// Levels 0-4 scroll only sideways within 600 pixels of height; levels 5-9 may also scroll
		// down to 2048.
		if (actualLevelIndex < 5)
		{
			cameraBound.setBounds(0, 4096, 0, 600);
		}
		else
		{
			cameraBound.setBounds(0, 4096, 0, 2048);
		}
		cameraBound.setBoundsEnabled(true);

		for (int i = 0; i < oEntities.size(); i++)
		{
			mcqueen_MixedDataContainer entity = oEntities.get(i);
			TextureRegion textureRegion = worldTextureRegionHashMap.get(entity.sprite);

			// Hidden entities still get bodies, so invisible scenery still collides.
			Sprite sprite = new Sprite(entity.x, entity.y, textureRegion);

			if (!entity.visible)
			{
				sprite.setVisible(false);
			}
			// The body outline is looked up in shapes.xml by the entity's shape name.
			Body body = worldPhysicsEditorShapeLibrary.createBody(entity.shape, sprite, levelWorldPhysics);
			body.setUserData("world");
			sprite.setCullingEnabled(true);
			levelEntities.add(sprite);

			// The connector updates both the position and the rotation of the sprite from the
			// body.
			levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));

		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		// Background file names are relative to the level's images folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" + SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/");
		BitmapTextureAtlas tempTexture = new BitmapTextureAtlas(4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, w.frontBackground, 0, 0);
		mEngine.getTextureManager().loadTexture(tempTexture);
		textures.add(tempTexture);

		this.levelBackground = new Sprite(0, 0, tempTextureRegion);
		// Scale centre at the top-left, so any scaling keeps the layer anchored at the origin.
		this.levelBackground.setScaleCenter(0f, 0f);

		this.bbackground = new ArrayList<Sprite>();

		for (String s : w.backBackground)
		{
			BitmapTextureAtlas tempTexture1 = new BitmapTextureAtlas(4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture1, this, s, 0, 0);
			mEngine.getTextureManager().loadTexture(tempTexture1);
			textures.add(tempTexture1);
			Sprite bBackGround = new Sprite(0, 0, tempTextureRegion);
			// Back layers get z-index 20; myUpdateHandler moves them each frame for parallax.
			bBackGround.setZIndex(20);

			bbackground.add(bBackGround);
		}
		levelBackground.setCullingEnabled(true);
		levelEntities.add(levelBackground);

		for (Sprite sp : bbackground)
		{
			sp.setCullingEnabled(true);
			levelEntities.add(sp);
			sp.setScaleCenter(0f, 0f);
		}

		// Walls are 1-pixel static boxes on the world edges. For a 4096x600 level the ground is at
		// y 600 and 8192 pixels long, the roof at y 0, the left wall at x -1 and the right wall at
		// x 4096, both 600 high.
		Shape ground = new Rectangle(0, w.height, w.width * 2, 1);
		Shape roof = new Rectangle(0, 0, w.width, 1);
		Shape left = new Rectangle(-1, 0, 1, w.height);
		Shape right = new Rectangle(w.width, 0, 1, w.height);



		PhysicsFactory.createBoxBody(levelWorldPhysics, ground, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
		PhysicsFactory.createBoxBody(levelWorldPhysics, roof, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
		PhysicsFactory.createBoxBody(levelWorldPhysics, left, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
		PhysicsFactory.createBoxBody(levelWorldPhysics, right, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);

		levelEntities.add(ground);
		levelEntities.add(roof);
		levelEntities.add(left);
		levelEntities.add(right);

	}

    // FUNCTIONS
    private void generateLevelObjects(mcqueen_LevelWorld w) {

        // Get XML entities
        AssetManager assetManager = getAssets();
        // Reads objects.xml and creates the level's moving and collectable objects by type. Types
        // 0-1 are boxes, 2-5 shaped ramps (4 and 5 turn on an axle), 15-16 coins, 17-18 bonus
        // boxes, 20 a platform on a path and 40 bonus pickups. It then loads the banners and
        // particle textures and builds the three particle systems. A missing file skips the
        // objects but not the rest.
        InputStream stream = null;
        actualWorld = w;

        // OBJECT BLOCK
        try {
            stream = assetManager.open("images/mcqueen/gravity/section" +
                    SECTION_NUM + "/levels/level" + actualLevelIndex + "/objects.xml");
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        if(stream != null){
            // Initializing XML document
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            dbf.setIgnoringComments(false);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setNamespaceAware(true);

            DocumentBuilder db = null;
            try {
                db = dbf.newDocumentBuilder();
            } catch (ParserConfigurationException e1) {
                e1.printStackTrace();
            }
            Document document = null;
            try {
                try {
                    document = db.parse(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (SAXException e) {
                e.printStackTrace();
            }

            // Getting the root element
            Element root = document.getDocumentElement();

            // Getting the gravity objects list
            NodeList deadNodeList = root.getElementsByTagName("gravityObjects");
            // Objects are read only when exactly one gravityObjects element exists and its max
            // attribute is positive.
            if (deadNodeList.getLength() == 1) {
                // Objects container, holding the maximum object count
                Element carElement = (Element) deadNodeList.item(0);
                if (Integer.parseInt(carElement.getAttribute("max")) > 0) {
                    // Getting the entity item from the root element
                    NodeList entitiesItemsNodList = carElement.getElementsByTagName("gravityObject");
                    int numEntities = entitiesItemsNodList.getLength();
                    for (int i = 0; i < numEntities; i++) {

                        // Getting the entity item
                        Element entityElement = (Element) entitiesItemsNodList.item(i);

                        // General shape
                        int ObjId = Integer.parseInt(entityElement.getAttribute("id"));
                        // All numeric attributes below are parsed for every object, whatever its
                        // type, so each object element needs every one of them.
                        float ObjX = Float.parseFloat(entityElement.getAttribute("x"));
                        float ObjY = Float.parseFloat(entityElement.getAttribute("y"));
                        float ObjWidth = Float.parseFloat(entityElement.getAttribute("width"));
                        float ObjHeight = Float.parseFloat(entityElement.getAttribute("height"));

                        // Frame shape data
                        int ObjTileColumns = Integer.parseInt(entityElement.getAttribute("tileCols"));
                        int ObjTileRows = Integer.parseInt(entityElement.getAttribute("tileRows"));

                        // Texture
                        String ObjTexture = entityElement.getAttribute("image");

                        // Physics
                        int ObjMass = Integer.parseInt(entityElement.getAttribute("mass"));
                        int ObjI = Integer.parseInt(entityElement.getAttribute("I"));

                        // Body type
                        int ObjT = Integer.parseInt(entityElement.getAttribute("Type"));
                        int ObjBodySpecs = Integer.parseInt(entityElement.getAttribute("BodySpecs"));

                        // Complex objects
                        String ObjShapeData = entityElement.getAttribute("shapeData");
                        String ObjShapeMask = entityElement.getAttribute("shapeMask");
                        String ObjAxleMask = entityElement.getAttribute("shapeAxleMask");

                        float ObjAxle_X = Float.parseFloat(entityElement.getAttribute("Axle_x"));
                        float ObjAxle_Y = Float.parseFloat(entityElement.getAttribute("Axle_y"));

                        String ObjPath_Points = entityElement.getAttribute("Path_Points");
                        int ObjMax_2D_Points = Integer.parseInt(entityElement.getAttribute("Max_2D_Points"));
                        int ObjTime_Path = Integer.parseInt(entityElement.getAttribute("Time_Path"));
                        String ObjSpeed_Factor_Per_Point = entityElement.getAttribute("Speed_Factor_Per_Point");

                        // Configure for texture loading
                        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                        // The texture factory's base path is a shared static, so it is reset and
                        // set again before each load.
                        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                SECTION_NUM + "/levels/level" + actualLevelIndex + "/");

                        Shape boxtShape = null;
                        Body boxt = null;

                        // Switch on what type of object we have
                        switch (ObjT) {
                            // Types 0 and 1: a box image from images/objects/, dynamic for 0 and
                            // static for 1, tagged objwood so the car's hits play impact sounds.
                            case 0:
                            case 1:
                                // Load texture
                                // Create box with box2d
                                mcqueen_MixedDataContainer boxObject = new mcqueen_MixedDataContainer();
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(128, 128,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion = mTextureAtlasEx
                                        .appendTextureAsset(this, "images/objects/" + ObjTexture);
                                // Region key is ObjBody plus the object id, e.g. ObjBody12.
                                gameTextureRegionHashMap.put("ObjBody" + ObjId, mTextureRegion);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx);

                                // Convert obj
                                boxObject.mass = ObjMass;
                                boxObject.I = ObjI;

                                // Creating the sprite
                                boxtShape = new Sprite(0, 0,
                                        gameTextureRegionHashMap.get("ObjBody" + ObjId));
                                boxtShape.setPosition(ObjX, ObjY);
                                boxtShape.setZIndex(11);

                                // Dynamic or static box
                                switch (ObjT) {
                                    case 0:
                                        boxt = PhysicsFactory.createBoxBody(levelWorldPhysics, boxtShape,
                                                BodyDef.BodyType.DynamicBody, WALL_FIXTURE_DEF);
                                        break;
                                    case 1:
                                        boxt = PhysicsFactory.createBoxBody(levelWorldPhysics, boxtShape,
                                                BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
                                        break;
                                }
                                boxt.setUserData("objwood");

                                // Entity inertia and mass setup
                                final MassData md0 = new MassData();
                                // Mass and inertia come straight from the XML, because the wall
                                // fixture def has density 0.
                                md0.I = boxObject.I;
                                md0.mass = boxObject.mass;
                                boxt.setMassData(md0);

                                boxtShape.setCullingEnabled(true);

                                // Add box to the scene
                                levelEntities.add(boxtShape);
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(boxtShape, boxt, true, true));
                                break;
                            // Types 2 and 3: a shape from the outline file named in shapeData,
                            // with the body looked up by shapeMask and tagged objramp.
                            case 2:
                            case 3:

                                // Load texture
                                mcqueen_MixedDataContainer shapeObject = new mcqueen_MixedDataContainer();
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_objbw = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_objbw = mTextureAtlasEx_objbw
                                        .appendTextureAsset(this, "images/objects/" + ObjShapeMask + ".png");
                                gameTextureRegionHashMap.put(ObjShapeMask, mTextureRegion_objbw);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_objbw);

                                // Convert obj
                                shapeObject.mass = ObjMass;
                                shapeObject.I = ObjI;

                                // Here we open the file containing all the data
                                // of the complex shape (points, physics ...)
                                gamePhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/" + ObjShapeData);

                                // Creating the shape
                                Sprite sprite = new Sprite(ObjX, ObjY, mTextureRegion_objbw);
                                sprite.setPosition(ObjX, ObjY);
                                sprite.setVisible(true);
                                sprite.setZIndex(11);

                                // we create the body...
                                Body body = gamePhysicsEditorShapeLibrary.createBody(ObjShapeMask, sprite, levelWorldPhysics);

                                body.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md1 = new MassData();
                                md1.I = shapeObject.I;
                                md1.mass = shapeObject.mass;
                                body.setMassData(md1);

                                levelEntities.add(sprite);
                                sprite.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation
                                // is updated with the related physics world easily
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
                                break;
                            // Type 4: a shaped body pinned to a static round axle by a motorised
                            // revolute joint, turning at -1 rad/s with up to 100 torque.
                            case 4:

                                // Load texture
                                mcqueen_MixedDataContainer shapeObject2 = new mcqueen_MixedDataContainer();
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_objbw2 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_objbw2 = mTextureAtlasEx_objbw2
                                        .appendTextureAsset(this, "images/objects/" + ObjShapeMask + ".png");
                                gameTextureRegionHashMap.put(ObjShapeMask, mTextureRegion_objbw2);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_objbw2);

                                // Convert obj
                                shapeObject2.mass = ObjMass;
                                shapeObject2.I = ObjI;

                                // Here we open the file containing all the data of the complex shape (points, physics ...)
                                gamePhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/" + ObjShapeData);

                                // Creating the shape
                                Sprite sprite4 = new Sprite(ObjX, ObjY, mTextureRegion_objbw2);
                                sprite4.setPosition(ObjX, ObjY);
                                sprite4.setVisible(true);
                                sprite4.setZIndex(11);

                                // we create the body...
                                Body body4 = gamePhysicsEditorShapeLibrary.createBody(ObjShapeMask, sprite4, levelWorldPhysics);

                                body4.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md2 = new MassData();
                                md2.I = shapeObject2.I;
                                md2.mass = shapeObject2.mass;
                                body4.setMassData(md2);

                                levelEntities.add(sprite4);
                                sprite4.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world easily
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite4, body4, true, true));

                                // Load texture
                                // Create axle with box2d
                                mcqueen_MixedDataContainer AxleObject4 = new mcqueen_MixedDataContainer();
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_Axle4 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_Axle4 = mTextureAtlasEx_Axle4
                                        .appendTextureAsset(this, "images/objects/" + ObjAxleMask + ".png");
                                gameTextureRegionHashMap.put(ObjAxleMask, mTextureRegion_Axle4);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_Axle4);

                                // Convert obj
                                AxleObject4.mass = ObjMass;
                                AxleObject4.I = ObjI;

                                // Creating the sprite
                                boxtShape = new Sprite(ObjAxle_X, ObjAxle_Y,
                                        gameTextureRegionHashMap.get(ObjAxleMask));
                                boxtShape.setPosition(ObjAxle_X, ObjAxle_Y);
                                boxtShape.setZIndex(11);

                                // The axle is a static circle, so the joint turns the shaped body
                                // around it.
                                boxt = PhysicsFactory.createCircleBody(levelWorldPhysics, boxtShape,
                                        BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
                                boxt.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md4 = new MassData();
                                md4.I = AxleObject4.I;
                                md4.mass = AxleObject4.mass;
                                boxt.setMassData(md4);

                                levelEntities.add(boxtShape);
                                boxtShape.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(boxtShape, boxt, true, true));

                                // we add a joint to the axle
                                // This is just a simple rotative axle!!!
                                RevoluteJointDef revoluteJointDef4 = new RevoluteJointDef();
                                // The joint is anchored at the axle centre, with the axle as body
                                // A and the shape as body B.
                                revoluteJointDef4.initialize(boxt, body4, boxt.getWorldCenter());
                                revoluteJointDef4.enableMotor = true;
                                revoluteJointDef4.motorSpeed = -1.0f;
                                revoluteJointDef4.maxMotorTorque = 100f;
                                levelWorldPhysics.createJoint(revoluteJointDef4);

                                break;
                            // Type 5: the same as type 4, but the motor turns at 10 rad/s with up
                            // to 800 torque.
                            case 5:

                                // Load texture
                                mcqueen_MixedDataContainer shapeObject5 = new mcqueen_MixedDataContainer();
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_objbw5 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_objbw5 = mTextureAtlasEx_objbw5
                                        .appendTextureAsset(this, "images/objects/" + ObjShapeMask + ".png");
                                gameTextureRegionHashMap.put(ObjShapeMask, mTextureRegion_objbw5);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_objbw5);

                                // Convert obj
                                shapeObject5.mass = ObjMass;
                                shapeObject5.I = ObjI;

                                gamePhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/" + ObjShapeData);

                                // Creating the shape
                                Sprite sprite5 = new Sprite(ObjX, ObjY, mTextureRegion_objbw5);
                                sprite5.setPosition(ObjX, ObjY);
                                sprite5.setVisible(true);
                                sprite5.setZIndex(11);

                                // we create the body...
                                Body body5 = gamePhysicsEditorShapeLibrary.createBody(ObjShapeMask, sprite5, levelWorldPhysics);

                                body5.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md5 = new MassData();
                                md5.I = shapeObject5.I;
                                md5.mass = shapeObject5.mass;
                                body5.setMassData(md5);

                                levelEntities.add(sprite5);
                                sprite5.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world easily
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite5, body5, true, true));

                                // Load texture
                                // Create axle with box2d
                                mcqueen_MixedDataContainer AxleObject6 = new mcqueen_MixedDataContainer();
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_Axle6 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_Axle6 = mTextureAtlasEx_Axle6
                                        .appendTextureAsset(this, "images/objects/" + ObjAxleMask + ".png");
                                gameTextureRegionHashMap.put(ObjAxleMask, mTextureRegion_Axle6);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_Axle6);

                                // Convert obj
                                AxleObject6.mass = ObjMass;
                                AxleObject6.I = ObjI;

                                // Creating the sprite
                                boxtShape = new Sprite(ObjAxle_X, ObjAxle_Y,
                                        gameTextureRegionHashMap.get(ObjAxleMask));
                                boxtShape.setPosition(ObjAxle_X, ObjAxle_Y);
                                boxtShape.setZIndex(11);

                                boxt = PhysicsFactory.createCircleBody(levelWorldPhysics, boxtShape,
                                        BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
                                boxt.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md6 = new MassData();
                                md6.I = AxleObject6.I;
                                md6.mass = AxleObject6.mass;
                                boxt.setMassData(md6);

                                levelEntities.add(boxtShape);
                                boxtShape.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(boxtShape, boxt, true, true));

                                // we add a joint to the axle
                                // This is just a simple rotative axle!!!
                                RevoluteJointDef revoluteJointDef6 = new RevoluteJointDef();
                                revoluteJointDef6.initialize(boxt, body5, boxt.getWorldCenter());
                                revoluteJointDef6.enableMotor = true;
                                revoluteJointDef6.motorSpeed = 10f;
                                revoluteJointDef6.maxMotorTorque = 800f;
                                levelWorldPhysics.createJoint(revoluteJointDef6);

                                break;
                            // Type 15: a normal coin animated from a tile strip. It has no body;
                            // the update handler collects it by sprite overlap.
                            case 15:

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/coins/");

                                // Create tiled texture
                                mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj4 = new mcqueen_BitmapTextureAtlasEx(256, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TiledTextureRegion mTiledTextureRegionObj4 = mGameTextureAtlasObj4
                                        .appendTiledAsset(this, ObjTexture + ".png", ObjTileColumns, ObjTileRows);
                                gameTiledTextureRegionHashMap.put(ObjTexture, mTiledTextureRegionObj4);
                                mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj4);

                                // Creating the tiled Sprite
                                final AnimatedSprite Coin = new AnimatedSprite(ObjX, ObjY, ObjWidth, ObjHeight,
                                        gameTiledTextureRegionHashMap.get(ObjTexture));

                                Coin.setPosition(ObjX, ObjY);
                                Coin.setZIndex(9);
                                Coin.setScale(1.5f);

                                // We set an animated texture
                                if (!Coin.isAnimationRunning()) {
                                    // Five frames of 75 ms each, frames 0 to 4, looping.
                                    Coin.animate(new long[]{75, 75, 75, 75, 75}, 0, 4, true);
                                }

                                levelEntities.add(Coin);

                                Coin.setCullingEnabled(true);

                                NormalCoins_Array.add(Coin);

                                break;
                            // Type 16: a special coin, built like type 15 but listed in
                            // SpecialCoins_Array.
                            case 16:

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/coins/");

                                // Create tiled texture
                                mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj5 = new mcqueen_BitmapTextureAtlasEx(256, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TiledTextureRegion mTiledTextureRegionObj5 = mGameTextureAtlasObj5
                                        .appendTiledAsset(this, ObjTexture + ".png", ObjTileColumns, ObjTileRows);
                                gameTiledTextureRegionHashMap.put(ObjTexture, mTiledTextureRegionObj5);
                                mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj5);

                                // Creating the tiled Sprite
                                final AnimatedSprite Coin2 = new AnimatedSprite(ObjX, ObjY, ObjWidth, ObjHeight,
                                        gameTiledTextureRegionHashMap.get(ObjTexture));

                                Coin2.setPosition(ObjX, ObjY);
                                Coin2.setZIndex(9);
                                Coin2.setScale(1.5f);

                                // We set an animated texture
                                if (!Coin2.isAnimationRunning()) {
                                    Coin2.animate(new long[]{75, 75, 75, 75, 75}, 0, 4, true);
                                }

                                levelEntities.add(Coin2);

                                Coin2.setCullingEnabled(true);

                                SpecialCoins_Array.add(Coin2);

                                break;
                            // Type 17: an animated bonus box with a dynamic body, showing only its
                            // first frame.
                            case 17:

                                // Load texture
                                // Create box with box2d
                                mcqueen_MixedDataContainer boxObject2 = new mcqueen_MixedDataContainer();

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/coins/");

                                // Create tiled texture
                                mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj6 = new mcqueen_BitmapTextureAtlasEx(256, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TiledTextureRegion mTiledTextureRegionObj6 = mGameTextureAtlasObj6
                                        .appendTiledAsset(this, ObjTexture + ".png", ObjTileColumns, ObjTileRows);
                                gameTiledTextureRegionHashMap.put(ObjTexture, mTiledTextureRegionObj6);
                                mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj6);

                                // Creating the tiled Sprite
                                final AnimatedSprite BoxBonus2 = new AnimatedSprite(ObjX, ObjY, ObjWidth, ObjHeight,
                                        gameTiledTextureRegionHashMap.get(ObjTexture));

                                BoxBonus2.setPosition(ObjX, ObjY);
                                BoxBonus2.setVisible(true);
                                BoxBonus2.setZIndex(9);
                                BoxBonus2.setScale(1.5f);

                                // Show the first frame only
                                BoxBonus2.stopAnimation(0);

                                // Create a dynamic body for the bonus box
                                boxtShape = BoxBonus2;
                                boxt = PhysicsFactory.createBoxBody(levelWorldPhysics, boxtShape,
                                        BodyDef.BodyType.DynamicBody, WALL_FIXTURE_DEF);
                                boxt.setUserData("boxa");
                                boxt.type_of_body = ObjBodySpecs;
                                boxt.setAttachedAnimatedSprite(BoxBonus2);
                                boxt.is_AnimatedSprite = true;

                                // Entity inertia and mass setup
                                final MassData md7 = new MassData();
                                md7.I = boxObject2.I;
                                md7.mass = boxObject2.mass;
                                boxt.setMassData(md7);

                                levelEntities.add(boxtShape);
                                boxtShape.setCullingEnabled(true);

                                // The connector is also stored on the body, where removal code
                                // reads it back.
                                final PhysicsConnector pc = new PhysicsConnector(boxtShape, boxt, true, true);
                                boxt.setPhysicsConnector(pc);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world easily
                                levelWorldPhysics.registerPhysicsConnector(pc);

                                break;
                            // Type 18: a breakable bonus box tagged box. BodySpecs becomes
                            // type_of_body, which picks the explosion and the throw in the contact
                            // listener.
                            case 18:
                                // Load texture
                                // Create box with box2d
                                mcqueen_MixedDataContainer bonusboxNoObject = new mcqueen_MixedDataContainer();

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/coins/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx2 = new mcqueen_BitmapTextureAtlasEx(64, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion2 = mTextureAtlasEx2
                                        .appendTextureAsset(this, ObjTexture + ".png");
                                gameTextureRegionHashMap.put("ObjBody" + ObjId, mTextureRegion2);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx2);

                                // Convert obj
                                bonusboxNoObject.mass = ObjMass;
                                bonusboxNoObject.I = ObjI;

                                // Creating the box Sprite
                                final Sprite bonusboxNoSprite = new Sprite(0, 0,
                                        gameTextureRegionHashMap.get("ObjBody" + ObjId));

                                bonusboxNoSprite.setPosition(ObjX, ObjY);
                                bonusboxNoSprite.setVisible(true);
                                bonusboxNoSprite.setZIndex(9);
                                bonusboxNoSprite.setScale(1.5f);

                                // Create a new body for that Sprite
                                Shape bonusboxNoShape = bonusboxNoSprite;
                                Body bonusboxNoBody = PhysicsFactory.createBoxBody(levelWorldPhysics, bonusboxNoShape,
                                        BodyDef.BodyType.DynamicBody, WALL_FIXTURE_DEF);
                                bonusboxNoBody.setUserData("box");
                                bonusboxNoBody.type_of_body = ObjBodySpecs;
                                // The sprite stored on the body lets the contact listener and the
                                // deletion handler reach it from the body alone.
                                bonusboxNoBody.setAttachedSprite(bonusboxNoSprite);
                                bonusboxNoBody.is_AnimatedSprite = false;

                                // Entity inertia and mass setup
                                final MassData bonusboxNo = new MassData();
                                bonusboxNo.I = bonusboxNoObject.I;
                                bonusboxNo.mass = bonusboxNoObject.mass;
                                bonusboxNoBody.setMassData(bonusboxNo);

                                // Add box to the scene
                                bonusboxNoShape.setCullingEnabled(true);
                                levelEntities.add(bonusboxNoShape);

                                final PhysicsConnector bonusboxNopc = new PhysicsConnector(bonusboxNoShape,
                                        bonusboxNoBody, true, true);
                                // The deletion handler unregisters this connector through
                                // getPhysicsConnector before destroying the body.
                                bonusboxNoBody.setPhysicsConnector(bonusboxNopc);

                                levelWorldPhysics.registerPhysicsConnector(bonusboxNopc);
                                break;
                            // Type 20: a kinematic platform following a looping path, with a speed
                            // factor for each waypoint.
                            case 20:

                                // Some complex objects, need to have Path2D data
                                int[] Path_Points = null;
                                final mcqueen_game_enclosing_problem_gravity enclosing_problem_vault5 = new mcqueen_game_enclosing_problem_gravity(1f);

                                if (ObjMax_2D_Points > 0) {

                                    // Points
                                    String[] strings1 = ObjPath_Points.split(",");
                                    // Path_Points holds x,y pairs, e.g. 100,200,300,200 for two
                                    // points, and Max_2D_Points pairs are read from it.
                                    Path_Points = new int[strings1.length];
                                    for (int cut_i = 0; cut_i < Path_Points.length; cut_i++) {
                                        Path_Points[cut_i] = Integer.parseInt(strings1[cut_i]);
                                    }

                                    // Factor
                                    String[] strings2 = ObjSpeed_Factor_Per_Point.split(",");
                                    // Speed factors are parsed as integers, one per waypoint, e.g.
                                    // 1,3.
                                    enclosing_problem_vault5.value1 = new float[strings2.length];
                                    for (int cut_j = 0; cut_j < enclosing_problem_vault5.value1.length; cut_j++) {
                                        enclosing_problem_vault5.value1[cut_j] = Integer.parseInt(strings2[cut_j]);
                                    }
                                }

                                // Load texture
                                mcqueen_MixedDataContainer shapeObjectmv = new mcqueen_MixedDataContainer();
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_objmvbw = new mcqueen_BitmapTextureAtlasEx(256, 128,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_objmvbw = mTextureAtlasEx_objmvbw
                                        .appendTextureAsset(this, "images/objects/" + ObjShapeMask + ".png");
                                gameTextureRegionHashMap.put(ObjShapeMask, mTextureRegion_objmvbw);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_objmvbw);

                                // Convert obj
                                shapeObjectmv.mass = ObjMass;
                                shapeObjectmv.I = ObjI;

                                // Here we open the file containing all the data
                                // of the complex shape (points, physics ...)
                                gamePhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/" + ObjShapeData);

                                // Creating the shape
                                Sprite sprite_mv = new Sprite(ObjX, ObjY, mTextureRegion_objmvbw);
                                sprite_mv.setPosition(ObjX, ObjY);
                                sprite_mv.setVisible(true);
                                sprite_mv.setZIndex(11);

                                // we create the body...
                                final Body bodyf = gamePhysicsEditorShapeLibrary.createKinematicBody(ObjShapeMask,
                                        sprite_mv, levelWorldPhysics);

                                bodyf.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md8 = new MassData();
                                md8.I = shapeObjectmv.I;
                                md8.mass = shapeObjectmv.mass;
                                bodyf.setMassData(md8);

                                sprite_mv.setCullingEnabled(true);

                                levelEntities.add(sprite_mv);

                                PathModifier.Path body_path = null;

                                if (ObjMax_2D_Points > 0) {
                                    body_path = new PathModifier.Path(ObjMax_2D_Points);
                                    // The loop steps two values per point: point p/2 is
                                    // (Path_Points[p], Path_Points[p+1]).
                                    for (int p = 0; p < ObjMax_2D_Points * 2; p += 2) {
                                        body_path.to(Path_Points[p], Path_Points[p + 1]);
                                    }
                                }

                                // --- REGISTER SHAPE MODIFIER --- //
                                sprite_mv.registerEntityModifier(new LoopEntityModifier(new PathModifier(ObjTime_Path/*Duration*/, body_path,
                                        null, new PathModifier.IPathModifierListener() {
                                    @Override
                                    public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
                                    }

                                    @Override
                                    public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                                        // Entering waypoint i selects factor i for the leg that
                                        // follows.
                                        enclosing_problem_vault5.value2 = enclosing_problem_vault5.value1[pWaypointIndex];
                                    }

                                    @Override
                                    public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                                    }

                                    @Override
                                    public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
                                    }
                                }, EaseLinear.getInstance()) {
                                    @Override
                                    public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
                                        // --- ADD FACTOR --- //
                                        pSecondsElapsed = enclosing_problem_vault5.value2 * pSecondsElapsed;
                                        return super.onUpdate(pSecondsElapsed, pEntity);
                                    }
                                }));

                                // --- Keep the kinematic body on the sprite's center --- //
                                mScene.registerUpdateHandler(new IUpdateHandler() {
                                    @Override
                                    public void onUpdate(float pSecondsElapsed) {
                                        // The sprite centre is converted from pixels to metres by
                                        // dividing by 32, with the angle fixed at 0. A 64x32
                                        // sprite at (320, 160) puts the body at (11, 5.5).
                                        bodyf.setTransform(Vector2Pool.obtain((sprite_mv.
                                                getX() + (sprite_mv.getWidth()/2f)) / 32, (sprite_mv.getY() +
                                                        (sprite_mv.getHeight()/2f)) / 32), 0);
                                    }

                                    @Override
                                    public void reset() {
                                    }
                                });
                                break;
                            // Type 40: a bonus pickup from gravity/bonus/. BodySpecs, stored in
                            // type_of_shape, chooses the effect in the update handler: 0 turbo, 1
                            // bigger wheels, 2 smaller wheels.
                            case 40:

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/bonus/");

                                // Create tiled texture
                                mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj7 = new mcqueen_BitmapTextureAtlasEx(512, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TiledTextureRegion mTiledTextureRegionObj7 = mGameTextureAtlasObj7
                                        .appendTiledAsset(this, ObjTexture + ".png", ObjTileColumns, ObjTileRows);
                                gameTiledTextureRegionHashMap.put(ObjTexture, mTiledTextureRegionObj7);
                                mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj7);

                                // Creating the tiled Sprite
                                final AnimatedSprite Bonus = new AnimatedSprite(ObjX, ObjY, ObjWidth, ObjHeight,
                                        gameTiledTextureRegionHashMap.get(ObjTexture));

                                Bonus.setPosition(ObjX, ObjY);
                                Bonus.setZIndex(9);
                                Bonus.setScale(1.5f);

                                // We use this value in order to get the right attributes
                                Bonus.type_of_shape = ObjBodySpecs;

                                // We set an animated texture
                                if (!Bonus.isAnimationRunning()) {
                                    // Eight frames of 75 ms each, looping.
                                    Bonus.animate(new long[]{75, 75, 75, 75, 75, 75, 75, 75}, 0, 7, true);
                                }

                                levelEntities.add(Bonus);

                                Bonus.setCullingEnabled(true);

                                BoxBonus_Array.add(Bonus);

                                break;
                        }
                    } // Element Loop
                }
            }
            try {
                stream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        /*********************************************************************************************************************************
         *****************************************        HUD      **********************************************************************
         *                                                                                                                               *
         *                                                                                                                               *
         *                                                                                                                               *
         **********************************************************************************************************************************/

        // Configure for texture loading
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
        // Result banners are built hidden; the contact listener shows them.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/banners/");
        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        TextureRegion mTextureRegion1 = mGameTextureAtlasEx
                .appendTextureAsset(this, "oopsbanner.png");
        gameTextureRegionHashMap.put("oopsbanner", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);

        // Creating the sprite
        final Sprite OoopsBanner = new Sprite(0, 0,
                gameTextureRegionHashMap.get("oopsbanner"));
        OoopsBanner.setPosition(0, 0);
        OoopsBannerShape = OoopsBanner;
        OoopsBannerShape.setZIndex(30);

        OoopsBannerShape.setScale(1.5f);

        OoopsBannerShape.setVisible(false);
        levelEntities.add(OoopsBannerShape);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx1 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTextureRegion1 = mGameTextureAtlasEx1
                .appendTextureAsset(this, "winbanner.png");
        gameTextureRegionHashMap.put("winbanner", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx1);

        // Creating the sprite
        final Sprite WinBanner = new Sprite(0, 0,
                gameTextureRegionHashMap.get("winbanner"));
        WinBanner.setPosition(0, 0);
        WinBannerShape = WinBanner;
        WinBannerShape.setScale(2f);
        WinBannerShape.setZIndex(30);

        WinBannerShape.setVisible(false);
        levelEntities.add(WinBannerShape);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx2 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTextureRegion1 = mGameTextureAtlasEx2
                .appendTextureAsset(this, "winsection.png");
        gameTextureRegionHashMap.put("winsection", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx2);

        // Creating the sprite
        final Sprite WinSectBanner = new Sprite(0, 0,
                gameTextureRegionHashMap.get("winsection"));
        WinSectBanner.setPosition(0, 0);
        WinSectionBannerShape = WinSectBanner;
        WinSectionBannerShape.setScale(2f);
        WinSectionBannerShape.setZIndex(30);

        WinSectionBannerShape.setVisible(false);
        levelEntities.add(WinSectionBannerShape);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx3 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTextureRegion1 = mGameTextureAtlasEx3
                .appendTextureAsset(this, "winnocoinsbanner.png");
        gameTextureRegionHashMap.put("nowinbanner", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx3);

        // Creating the sprite
        final Sprite NoWinBanner = new Sprite(0, 0,
                gameTextureRegionHashMap.get("nowinbanner"));
        NoWinBanner.setPosition(0, 0);
        NoWinBannerShape = NoWinBanner;
        NoWinBannerShape.setScale(2f);
        NoWinBannerShape.setZIndex(30);

        NoWinBannerShape.setVisible(false);
        levelEntities.add(NoWinBannerShape);

        /*******************************************************************************************************************************
         ***************************************   TEXTURES / TEXTURE REGION    *********************************************************
         *                                                                                                                              *
         *                                                                                                                              *
         *                                                                                                                              *
         *******************************************************************************************************************************/

        // Configure for texture loading
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/");

        // Particle textures; the engine fire image depends on vehicle_config[1], e.g.
        // firesmoke2.png.
        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx4 = new mcqueen_BitmapTextureAtlasEx(32, 32,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTextureRegion1 = mGameTextureAtlasEx4
                .appendTextureAsset(this, "car/particle/smoke.png");
        gameTextureRegionHashMap.put("car_smoke", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx4);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx5 = new mcqueen_BitmapTextureAtlasEx(32, 32,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mDefaultCarSmoke = mGameTextureAtlasEx5
                .appendTextureAsset(this, "car/particle/firesmoke" +
                        mcqueen_game_commons.vehicle_config[1] + ".png");
        gameTextureRegionHashMap.put("car_firesmoke", mDefaultCarSmoke);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx5);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx6 = new mcqueen_BitmapTextureAtlasEx(32, 32,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTurboBonusTexture = mGameTextureAtlasEx6
                .appendTextureAsset(this, "car/particle/turbosmoke0.png");
        gameTextureRegionHashMap.put("bonus_texture", mTurboBonusTexture);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx6);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx7 = new mcqueen_BitmapTextureAtlasEx(32, 32,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mAuraBonusTexture0 = mGameTextureAtlasEx7
                .appendTextureAsset(this, "car/particle/" +
                        BONUS_particle_name + ".png");
        gameTextureRegionHashMap.put("bonus_aura_texture", mAuraBonusTexture0);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx7);

        /*******************************************************************************************************************************
         ***************************************  EFFECTS PARTICLE    *******************************************************************
         *                                                                                                                              *
         *                                                                                                                              *
         *                                                                                                                              *
         *******************************************************************************************************************************/

        // Create an emitter that spawns particles at the location x=0,y=0
        mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);

        // Spawn rate range (min, max per second) and maximum particle count
        final int RMin = 15;
        final int RMax = 30;
        final int PMaX = 30;

        // Spawns 15 to 30 particles a second with at most 30 alive at once. Additive blending
        // (source alpha, one) brightens where particles overlap.
        mcqueen_engine_fire_particle =
                new ParticleSystem(mcqueen_engine_fire_emitter, RMin, RMax, PMaX, mDefaultCarSmoke);
        mcqueen_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

        // Exhaust style by car mode. Modes 1 and 2 shoot particles left, behind a car driving
        // right, with mode 2 faster and larger. Modes 3, 4 and the default drift upward (negative
        // y), and modes 3 and 4 also spread sideways.
        if (mcqueen_game_commons.car_mode == 1) {
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-100, -200, 0, 0));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            // Scale grows from 4 to 7 over the first 1.5 s, while alpha falls from 2 to 0;
            // particles expire at 1.5 s.
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(4, 7, 0, 1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        } else if (mcqueen_game_commons.car_mode == 2) {
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-300, -600, 0, 0));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(5, 11, 0, 2f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        } else if (mcqueen_game_commons.car_mode == 3) {
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-80, 130, -20, -40));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(2, 3, 0, 1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        } else if (mcqueen_game_commons.car_mode == 4) {
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-80, 130, -20, -40));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(2, 3, 0, 1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        } else {
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-3, 3, -20, -40));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(2, 3, 0, 1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        }

        // Add this effect to the main scene
        mcqueen_engine_fire_particle.setZIndex(6);
        // Emitters start at the car's XML position; the update handler moves them every frame.
        mcqueen_engine_fire_emitter.setCenter(oCar.x, oCar.y);
        levelEntities.add(mcqueen_engine_fire_particle);
        // Hidden until the driver first presses the right button.
        mcqueen_engine_fire_particle.setVisible(false);
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);


        // The turbo exhaust uses the same rates as the engine fire and the motion of mode 2.
        BONUS_emitter = new PointParticleEmitter(0, 0);
        BONUS_particle =
                new ParticleSystem(BONUS_emitter, RMin, RMax, PMaX, mTurboBonusTexture);

        BONUS_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        BONUS_particle.addParticleInitializer(
                new VelocityInitializer(-300, -600, 0, 0));
        BONUS_particle.addParticleInitializer(
                new AccelerationInitializer(-3, 3, -3, -5));
        BONUS_particle.addParticleInitializer(
                new RotationInitializer(0, 180));
        BONUS_particle.addParticleModifier(
                new ScaleModifier(5, 11, 0, 2f));
        BONUS_particle.addParticleModifier(
                new ExpireModifier(1.5f));
        BONUS_particle.addParticleModifier(
                new AlphaModifier(2, 0, 0, 1.5f));

        // Add this effect to the main scene
        BONUS_particle.setZIndex(6);
        BONUS_emitter.setCenter(oCar.x, oCar.y);
        levelEntities.add(BONUS_particle);
        BONUS_particle.setVisible(false);
        BONUS_particle.setParticlesSpawnEnabled(true);

        // Create an emitter that spawns particles at location x=0,y=0
        BONUS_AURA_emitter = new PointParticleEmitter(0, 0);

        // Spawn rate range (min, max per second) and maximum particle count
        BONUS_AURA_particle =
                new ParticleSystem(BONUS_AURA_emitter, 5, 10, 10, mAuraBonusTexture0);

        // Additive blending of overlapping particles
        BONUS_AURA_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

        // Add initializers to the particle effect
        BONUS_AURA_particle.addParticleInitializer(
                new VelocityInitializer(-50, -50, 0, 0));
        BONUS_AURA_particle.addParticleInitializer(
                new AccelerationInitializer(-1, 1, -1, -2));
        BONUS_AURA_particle.addParticleInitializer(
                new RotationInitializer(0, 180));

        // Modifiers change the behaviour of particles during their lifetime
        BONUS_AURA_particle.addParticleModifier(
                new ScaleModifier(3, 1, 0, 1));
        BONUS_AURA_particle.addParticleModifier(
                new ExpireModifier(1f));
        BONUS_AURA_particle.addParticleModifier(
                new AlphaModifier(2, 0, 0, 1.5f));

        // Add this effect to the main scene
        BONUS_AURA_particle.setZIndex(50);
        BONUS_AURA_emitter.setCenter(oCar.x, oCar.y);
        levelEntities.add(BONUS_AURA_particle);
        // Spawning is enabled, but the aura stays hidden until a bonus starts.
        BONUS_AURA_particle.setVisible(false);
        BONUS_AURA_particle.setParticlesSpawnEnabled(true);
    }

	// Builds the level car: body, collision shape, wheels, axles, springs and motors.
	private void generateLevelCar() {
		// Builds the car from the shared vehicle settings. It sets drive values, wheel layout and
		// spring limits, then places the body sprite and creates the box body. It then adds wheel
		// bodies, invisible axle bodies, prismatic springs between car and axles, and revolute
		// motors between axles and wheels. Six-wheel models, by wheels_num, add a third wheel,
		// axle, spring and motor.
		Log.d("VALUE VEGHICLE PART 4 IN GRAVITY:", "VALUE VEGHICLE " +
				" PART 4 IN " +
				" GRAVITY:" + mcqueen_game_commons.vehicle_config[0]);
		// Drive table by car_type and car_mode. For example car_type 1 in mode 2 gets torque 2300,
		// speed 45, brake 2000, reverse torque 1000 and reverse speed -20. Any other car_type
		// keeps the previous values.
		switch (mcqueen_game_commons.car_type) {
		case 0:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 35f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2200;
				CAR_FORWARDS_SPEED = 35f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 30f;
			}
			CAR_BRAKE_TORQUE = 2000f;
			CAR_REVERSE_TORQUE = 1000f;
			CAR_REVERSE_SPEED = -20f;
			break;
		case 1:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 45f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2300;
				CAR_FORWARDS_SPEED = 45f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 40f;
			}
			CAR_BRAKE_TORQUE = 2000f;
			CAR_REVERSE_TORQUE = 1000f;
			CAR_REVERSE_SPEED = -20f;
			break;
		case 2:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2200;
				CAR_FORWARDS_SPEED = 30f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2500;
				CAR_FORWARDS_SPEED = 30f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 30f;
			}
			CAR_BRAKE_TORQUE = 2000f;
			CAR_REVERSE_TORQUE = 1500f;
			CAR_REVERSE_SPEED = -10f;
			break;
		case 3:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2200;
				CAR_FORWARDS_SPEED = 35f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2500;
				CAR_FORWARDS_SPEED = 35f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 30f;
			}
			CAR_BRAKE_TORQUE = 800f;
			CAR_REVERSE_TORQUE = 1500f;
			CAR_REVERSE_SPEED = -10f;
			break;
		case 4:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2200;
				CAR_FORWARDS_SPEED = 40f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2500;
				CAR_FORWARDS_SPEED = 40f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2300;
				CAR_FORWARDS_SPEED = 35f;
			}
			CAR_BRAKE_TORQUE = 2000f;
			CAR_REVERSE_TORQUE = 1000f;
			CAR_REVERSE_SPEED = -20f;
			break;
		default:
			break;
		}

		
		
		// Every mode gives the body the same mass and inertia.
		if (mcqueen_game_commons.car_mode == 1) {
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
		} else if (mcqueen_game_commons.car_mode == 2) {
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
		} else if (mcqueen_game_commons.car_mode == 3) {
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
		
		} else if (mcqueen_game_commons.car_mode == 4) {
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
			
		}else
		{
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
			
		}

		// Wheel offsets by body model. vehicle_config[0] = 6 has three wheels at -50, 41 and -85
		// pixels from the car centre. 4 picks offsets from the hot rod, big foot and 4x4 flags,
		// the body and wheel number ranges, the custom type and the mode.
		if(mcqueen_game_commons.vehicle_config[0] == 6)
		{
			pWheel1.relativeX = -50;
			pWheel2.relativeX = 41;
			pWheel3.relativeX = -85;
			
			pWheel1.relativeY = 35;
			pWheel2.relativeY = 35;
			pWheel3.relativeY = 35;
			
			
			pWheel1.mass = CAR_WHEEL_1_MASS;
			pWheel1.I = CAR_WHEEL_1_I;
			pWheel2.mass = CAR_WHEEL_2_MASS;
			pWheel2.I = CAR_WHEEL_2_I;
			pWheel3.mass = CAR_WHEEL_3_MASS;
			pWheel3.I = CAR_WHEEL_3_I;
			
			
			pSpring1.relativeX = 0;
			pSpring2.relativeX = 0;
			pSpring3.relativeX = 0;
			
			// Spring travel of -25.5 to 30 pixels, later divided by 32 into -0.797 to 0.9375
			// metres.
			pSpring1.lowerTranslation = -25.5f;
			pSpring2.lowerTranslation = -25.5f;
			pSpring3.lowerTranslation = -25.5f;
			
			pSpring1.upperTranslation = 30.0f;
			pSpring2.upperTranslation = 30.0f;
			pSpring3.upperTranslation = 30.0f;
			
		}else if(mcqueen_game_commons.vehicle_config[0] == 4)
		{
			if(mcqueen_game_commons.is_hod_rod && mcqueen_game_commons.is_big_foot)
			{
				if((mcqueen_game_commons.vehicle_config[3] >= 70 && 
						mcqueen_game_commons.vehicle_config[3] <= 77)
						&& (mcqueen_game_commons.vehicle_config[2] >= 28 && 
								mcqueen_game_commons.vehicle_config[2] <= 34) )
				{
					// In modes 3 and 4 the wheels sit 10 pixels further out on each side, e.g. -95
					// and 47 instead of -85 and 37.
					if(mcqueen_game_commons.type_customized_car==2)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 37;
							
						}

					}else if(mcqueen_game_commons.type_customized_car==0)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 37;
							
						}

					}else{

						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -92;
							pWheel2.relativeX = 41;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -92;
							pWheel2.relativeX = 41;
							
						}else
						{
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 31;
							
						}

					}

					
					pWheel1.relativeY = 35;
					pWheel2.relativeY = 35;
					
					pWheel1.mass = CAR_WHEEL_1_MASS;
					pWheel1.I = CAR_WHEEL_1_I;
					pWheel2.mass = CAR_WHEEL_2_MASS;
					// The second wheel's inertia is set to 5 here instead of CAR_WHEEL_2_I.
					pWheel2.I = 5;
					
					
					pSpring1.relativeX = 0;
					pSpring2.relativeX = 0;
					
					pSpring1.lowerTranslation = -25.5f;
					pSpring2.lowerTranslation = -25.5f;
					
					pSpring1.upperTranslation = 30.0f;
					pSpring2.upperTranslation = 30.0f;

				}else if((mcqueen_game_commons.vehicle_config[3] >= 70 && 
						mcqueen_game_commons.vehicle_config[3] <= 77))
				{
					if(mcqueen_game_commons.type_customized_car==2)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -75;
							pWheel2.relativeX = 37;
							
						}

					}else if(mcqueen_game_commons.type_customized_car==0)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -75;
							pWheel2.relativeX = 37;
							
						}

					}else{

						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 41;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 41;
							
						}else
						{
							pWheel1.relativeX = -72;
							pWheel2.relativeX = 31;
							
						}

					}

					
					pWheel1.relativeY = 35;
					pWheel2.relativeY = 35;
					
					pWheel1.mass = CAR_WHEEL_1_MASS;
					pWheel1.I = CAR_WHEEL_1_I;
					pWheel2.mass = CAR_WHEEL_2_MASS;
					pWheel2.I = 5;
					
					
					pSpring1.relativeX = 0;
					pSpring2.relativeX = 0;
					
					pSpring1.lowerTranslation = -25.5f;
					pSpring2.lowerTranslation = -25.5f;
					
					pSpring1.upperTranslation = 30.0f;
					pSpring2.upperTranslation = 30.0f;
				}else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
						mcqueen_game_commons.vehicle_config[2] <= 34) )
				{
					if(mcqueen_game_commons.type_customized_car==2)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 37;
							
						}

					}else if(mcqueen_game_commons.type_customized_car==0)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 37;
							
						}

					}else{

						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -92;
							pWheel2.relativeX = 41;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -92;
							pWheel2.relativeX = 41;
							
						}else
						{
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 31;
							
						}

					}

					
					pWheel1.relativeY = 35;
					pWheel2.relativeY = 35;
					
					pWheel1.mass = CAR_WHEEL_1_MASS;
					pWheel1.I = CAR_WHEEL_1_I;
					pWheel2.mass = CAR_WHEEL_2_MASS;
					pWheel2.I = 5;
					
					
					pSpring1.relativeX = 0;
					pSpring2.relativeX = 0;
					
					pSpring1.lowerTranslation = -25.5f;
					pSpring2.lowerTranslation = -25.5f;
					
					pSpring1.upperTranslation = 30.0f;
					pSpring2.upperTranslation = 30.0f;
				}else
				{
					if(mcqueen_game_commons.type_customized_car==2)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -75;
							pWheel2.relativeX = 37;
							
						}

					}else if(mcqueen_game_commons.type_customized_car==0)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -75;
							pWheel2.relativeX = 37;
							
						}

					}else{

						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 41;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 41;
							
						}else
						{
							pWheel1.relativeX = -72;
							pWheel2.relativeX = 31;
							
						}

					}

					
					pWheel1.relativeY = 35;
					pWheel2.relativeY = 35;
					
					pWheel1.mass = CAR_WHEEL_1_MASS;
					pWheel1.I = CAR_WHEEL_1_I;
					pWheel2.mass = CAR_WHEEL_2_MASS;
					pWheel2.I = 5;
					
					
					pSpring1.relativeX = 0;
					pSpring2.relativeX = 0;
					
					pSpring1.lowerTranslation = -25.5f;
					pSpring2.lowerTranslation = -25.5f;
					
					pSpring1.upperTranslation = 30.0f;
					pSpring2.upperTranslation = 30.0f;
				}
				
			}else if(mcqueen_game_commons.is_hod_rod)
			{
				if(mcqueen_game_commons.type_customized_car==2)
				{
					if (mcqueen_game_commons.car_mode == 3) {
						pWheel1.relativeX = -75;
						pWheel2.relativeX = 47;
						
					} else if (mcqueen_game_commons.car_mode == 4) {
						pWheel1.relativeX = -75;
						pWheel2.relativeX = 47;
					
					}else
					{
						pWheel1.relativeX = -65;
						pWheel2.relativeX = 37;
						
					}

				}else if(mcqueen_game_commons.type_customized_car==0)
				{
					if (mcqueen_game_commons.car_mode == 3) {
						pWheel1.relativeX = -75;
						pWheel2.relativeX = 47;
						
					} else if (mcqueen_game_commons.car_mode == 4) {
						pWheel1.relativeX = -75;
						pWheel2.relativeX = 47;
					
					}else
					{
						pWheel1.relativeX = -65;
						pWheel2.relativeX = 37;
						
					}

				}else{

					if (mcqueen_game_commons.car_mode == 3) {
						pWheel1.relativeX = -72;
						pWheel2.relativeX = 41;
						
					} else if (mcqueen_game_commons.car_mode == 4) {
						pWheel1.relativeX = -72;
						pWheel2.relativeX = 41;
						
					}else
					{
						pWheel1.relativeX = -62;
						pWheel2.relativeX = 31;
						
					}

				}

				
				pWheel1.relativeY = 35;
				pWheel2.relativeY = 35;
				
				pWheel1.mass = CAR_WHEEL_1_MASS;
				pWheel1.I = CAR_WHEEL_1_I;
				pWheel2.mass = CAR_WHEEL_2_MASS;
				pWheel2.I = 5;
				
				
				pSpring1.relativeX = 0;
				pSpring2.relativeX = 0;
				
				pSpring1.lowerTranslation = -25.5f;
				pSpring2.lowerTranslation = -25.5f;
				
				pSpring1.upperTranslation = 30.0f;
				pSpring2.upperTranslation = 30.0f;
			}else if(mcqueen_game_commons.is_4x4)
			{
				// 4x4 and plain layouts do not depend on car_mode.
				if(mcqueen_game_commons.type_customized_car==2)
				{
				
					
					pWheel1.relativeX = -65;
					pWheel2.relativeX = 37;
					

				}else if(mcqueen_game_commons.type_customized_car==0)
				{
					
					
					pWheel1.relativeX = -65;
					pWheel2.relativeX = 37;
					

				}else{

				
						
						pWheel1.relativeX = -62;
						pWheel2.relativeX = 31;
					
					

				}

				
				pWheel1.relativeY = 35;
				pWheel2.relativeY = 35;
				
				pWheel1.mass = CAR_WHEEL_1_MASS;
				pWheel1.I = CAR_WHEEL_1_I;
				pWheel2.mass = CAR_WHEEL_2_MASS;
				pWheel2.I = 5;
				
				
				pSpring1.relativeX = 0;
				pSpring2.relativeX = 0;
				
				pSpring1.lowerTranslation = -25.5f;
				pSpring2.lowerTranslation = -25.5f;
				
				pSpring1.upperTranslation = 30.0f;
				pSpring2.upperTranslation = 30.0f;
				
				
			}
			
			else
			{
				if(mcqueen_game_commons.type_customized_car==2)
				{
				
					
					pWheel1.relativeX = -65;
					pWheel2.relativeX = 37;
					

				}else if(mcqueen_game_commons.type_customized_car==0)
				{
					
					
					pWheel1.relativeX = -65;
					pWheel2.relativeX = 37;
					

				}else{
					pWheel1.relativeX = -62;
					pWheel2.relativeX = 31;
					
					

				}

				
				pWheel1.relativeY = 35;
				pWheel2.relativeY = 35;
				
				pWheel1.mass = CAR_WHEEL_1_MASS;
				pWheel1.I = CAR_WHEEL_1_I;
				pWheel2.mass = CAR_WHEEL_2_MASS;
				pWheel2.I = 5;
				
				
				pSpring1.relativeX = 0;
				pSpring2.relativeX = 0;
				
				pSpring1.lowerTranslation = -25.5f;
				pSpring2.lowerTranslation = -25.5f;
				
				pSpring1.upperTranslation = 30.0f;
				pSpring2.upperTranslation = 30.0f;
			}
		}
		
		

		// ---------------CAR BODY-----------------
		TextureRegion carBodyRegion = gameTextureRegionHashMap
				.get("car_body");
		// The visible body sprite starts at the XML car position; its scale, z-index and a small
		// vertical offset then depend on model and wheel set. Its final y feeds the wheel and axle
		// positions below.
		Sprite sprite = new Sprite(0, 0, carBodyRegion);
		sprite.setPosition(oCar.x, oCar.y);
        this.cartShape = sprite;
        // Later offsets replace earlier ones. For a hot rod without big foot on a numbered body
        // (type 1), the sprite first moves to y-3, then a wheel in range 13-20 moves it to y+4; a
        // wheel outside the listed ranges keeps y-3.
        if(mcqueen_game_commons.vehicle_config[0] == 6)
		{
        	if(mcqueen_game_commons.type_customized_car ==2)
        	{
        		 this.cartShape.setScale( 0.95f,1.05f );
        		 this.cartShape.setZIndex(11);
        		 
        		 if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }
        		 
        	}else if(mcqueen_game_commons.type_customized_car ==0)
        	{
        		 this.cartShape.setScale( 0.95f,1.05f );
        		 this.cartShape.setZIndex(11);
        		 
        		 if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }
        	}else{
        		 this.cartShape.setScale( 1f);
        		 this.cartShape.setZIndex(11);
        		 
        		 if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }
        	}
        	
        	
		}else if(mcqueen_game_commons.vehicle_config[0] == 4)
		{
			if(mcqueen_game_commons.is_hod_rod && mcqueen_game_commons.is_big_foot)
			{
				if((mcqueen_game_commons.vehicle_config[3] >= 70 && 
						mcqueen_game_commons.vehicle_config[3] <= 77)
						&& (mcqueen_game_commons.vehicle_config[2] >= 28 && 
								mcqueen_game_commons.vehicle_config[2] <= 34) )
				{
					if(mcqueen_game_commons.type_customized_car ==2)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        			         		 
		        	}else if(mcqueen_game_commons.type_customized_car ==0)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        			         		 
		        	}else{
		        		 this.cartShape.setScale( 1f);
		        		 this.cartShape.setZIndex(11);
		        		 this.cartShape.setPosition(oCar.x,oCar.y+4);	 
		        		 
		        	}

					if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }


				}else if((mcqueen_game_commons.vehicle_config[3] >= 70 && 
						mcqueen_game_commons.vehicle_config[3] <= 77))
				{
					if(mcqueen_game_commons.type_customized_car ==2)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		 
		        		 
		        	}else if(mcqueen_game_commons.type_customized_car ==0)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		 
		        		
		        	}else{
		        		 this.cartShape.setScale( 1f);
		        		 this.cartShape.setZIndex(11);
		        		
		        		 this.cartShape.setPosition(oCar.x,oCar.y+3);
		        		 
		        	}

					if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }

				}else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
						mcqueen_game_commons.vehicle_config[2] <= 34) )
				{
					if(mcqueen_game_commons.type_customized_car ==2)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		 
		        		
		        		 
		        	}else if(mcqueen_game_commons.type_customized_car ==0)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		
		        		 
		        	}else{
		        		 this.cartShape.setScale( 1f);
		        		 this.cartShape.setZIndex(11);
		        		 this.cartShape.setPosition(oCar.x,oCar.y+3);
		        		 
		        	}

					if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }

				}else
				{
					if(mcqueen_game_commons.type_customized_car ==2)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		
		        		 
		        	}else if(mcqueen_game_commons.type_customized_car ==0)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		 
		        	}else{
		        		 this.cartShape.setScale( 1f);
		        		 this.cartShape.setZIndex(11);
		        		 this.cartShape.setPosition(oCar.x,oCar.y+3);
		        		 
		        	}

					if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }

				}
				
			}else if(mcqueen_game_commons.is_hod_rod)
			{
				if(mcqueen_game_commons.type_customized_car ==2)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        		 
	        		 
	        	}else if(mcqueen_game_commons.type_customized_car ==0)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        		 
	        		 
	        	}else{
	        		 this.cartShape.setScale( 1f);
	        		 this.cartShape.setZIndex(11);
	        		 this.cartShape.setPosition(oCar.x,oCar.y-3);
	        		 
	        	}


				if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }

			}else if(mcqueen_game_commons.is_4x4)
			{
				if(mcqueen_game_commons.type_customized_car ==2)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        			         		 
	        	}else if(mcqueen_game_commons.type_customized_car ==0)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        			         		 
	        	}else{
	        		 this.cartShape.setScale( 1f);
	        		 this.cartShape.setZIndex(11);
	        		 this.cartShape.setPosition(oCar.x,oCar.y-3);
	        		 
	        	}


				if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }

			}
			
			else
			{
				if(mcqueen_game_commons.type_customized_car ==2)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        		 this.cartShape.setPosition(oCar.x,oCar.y+2);
	        				         		 
	        	}else if(mcqueen_game_commons.type_customized_car ==0)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        		 this.cartShape.setPosition(oCar.x,oCar.y+2);
	        			         		 
	        	}else{
	        		 this.cartShape.setScale( 1f);
	        		 this.cartShape.setZIndex(11);
	        		 this.cartShape.setPosition(oCar.x,oCar.y-3);
	        		 
	        	}

				if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }

			}
		}
        
		TextureRegion carCollisionRegion = gameTextureRegionHashMap
				.get("car_collision");
		// The collision sprite, 13 pixels right and down from the car position, only gives the box
		// body its size and start; it is never attached to the scene.
		sprite = new Sprite(0, 0, carCollisionRegion);
		sprite.setPosition(oCar.x + 13, oCar.y + 13);
		this.cartCollision = sprite;
        this.cart = PhysicsFactory.createBoxBody(levelWorldPhysics,
        		cartCollision,
				BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF);
        // The car tag drives the contact reactions; angular damping 5 slows spinning in the air.
        this.cart.setUserData("car");
        this.cart.setAngularDamping(5);
        MassData cartMassData = new MassData();
        cartMassData.I = pCar.I;
        cartMassData.mass = pCar.mass;
        // This mass and inertia replace whatever the fixture density produced.
        this.cart.setMassData(cartMassData);
        levelEntities.add(this.cartShape);
        
        // The visible sprite follows the box body, centred on it.
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		cartShape, cart, true, true));
        
        
     // create the tires

        FixtureDef tireFixtureDef = new FixtureDef();
        tireFixtureDef.density = 0;
        tireFixtureDef.friction = 0.3f;
        tireFixtureDef.restitution = 0.1f;
        tireFixtureDef.isSensor = false; // tiers are not sensors, they collide!
        
        
        // Wheel 1
        float wheel1WorldCenterX = this.cart.getWorldCenter().x * 32;
        float wheel1X = pWheel1.relativeX + wheel1WorldCenterX;
        float wheel1CartY = this.cartShape.getY();
        float wheel1Y =  pWheel1.relativeY + wheel1CartY;
        TextureRegion wheelReg1 = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(wheel1X, wheel1Y, wheelReg1);
		
        this.wheel1Face = sprite;
		// Hot rod wheels draw above the body (12 over 11); other wheels draw below it (10).
		if(mcqueen_game_commons.is_hod_rod)
		{
			this.wheel1Face.setZIndex(12);
		}else
		{
			this.wheel1Face.setZIndex(10);
		}
		
        // Wheel fixture: modes 3 and 4 use the flubby def. Otherwise car types 0 and 1 use the car
        // body def, 2 the 4x4 def, 3 the monster def and 4 the buggy def.
        switch (mcqueen_game_commons.car_type) {
		case 0:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 1:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );
			}
			break;
		case 2:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_4x4_FIXTURE_DEF );	
			}
			break;
		case 3:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_MONSTER_FIXTURE_DEF );
			}
			break;
		case 4:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_BUGGY_FIXTURE_DEF );
			}
			break;}
		
		
        
        // Wheel mass is 6 in modes 1-4 and 5 otherwise, with inertia 1. Linear damping is 1 except
        // 0.3 in mode 3 and 0.1 in mode 4.
        MassData wheelMassData = new MassData();
        wheelMassData.I = 1f;
        if (mcqueen_game_commons.car_mode == 1) {
        	wheelMassData.mass = 6;
			this.wheel1Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 2) {
			wheelMassData.mass = 6;
			this.wheel1Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 3) {
			wheelMassData.mass = 6;
			this.wheel1Body.setLinearDamping(0.3f);
		} else if (mcqueen_game_commons.car_mode == 4) {
			wheelMassData.mass = 6;
			this.wheel1Body.setLinearDamping(0.1f);
		}else
		{
			wheelMassData.mass = 5;
			this.wheel1Body.setLinearDamping(1f);
		}
        this.wheel1Body.setMassData(wheelMassData);
        this.wheel1Body.setUserData("wheel1");
        levelEntities.add(this.wheel1Face);
        
        // Wheel 2
        float wheel2WorldCenterX = this.cart.getWorldCenter().x * 32;
        float wheel2X = pWheel2.relativeX + wheel2WorldCenterX;
        float wheel2CartY = this.cartShape.getY();
        float wheel2Y =  pWheel2.relativeY + wheel2CartY;
        TextureRegion wheelReg2 = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(wheel2X, wheel2Y, wheelReg2);
        this.wheel2Face = sprite;
        if(mcqueen_game_commons.is_hod_rod)
		{
        	this.wheel2Face.setZIndex(12);
		}else
		{
			this.wheel2Face.setZIndex(10);
		}
		
        
      
        switch (mcqueen_game_commons.car_type) {
		case 0:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 1:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 2:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_4x4_FIXTURE_DEF );	
			}
			break;
		case 3:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_MONSTER_FIXTURE_DEF );
			}
			break;
		case 4:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_BUGGY_FIXTURE_DEF );	
			}
			break;
        }		
       
        wheelMassData = new MassData();
        wheelMassData.I = 1f;
        if (mcqueen_game_commons.car_mode == 1) {
        	wheelMassData.mass = 6;
			this.wheel2Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 2) {
			wheelMassData.mass = 6;
			this.wheel2Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 3) {
			wheelMassData.mass = 6;
			this.wheel2Body.setLinearDamping(0.3f);
		} else if (mcqueen_game_commons.car_mode == 4) {
			wheelMassData.mass = 6;
			this.wheel2Body.setLinearDamping(0.1f);
		}else
		{
			wheelMassData.mass = 5;
			this.wheel2Body.setLinearDamping(1f);
		}
        this.wheel2Body.setMassData(wheelMassData);
        this.wheel2Body.setUserData("wheel2");
        levelEntities.add(this.wheel2Face);
        
        // The third wheel exists only on six-wheel models; its position uses pWheel3, which only
        // the vehicle_config[0] = 6 layout sets.
        if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
        // Wheel 3
        float wheel3WorldCenterX = this.cart.getWorldCenter().x * 32;
        float wheel3X = pWheel3.relativeX + wheel3WorldCenterX;
        float wheel3CartY = this.cartShape.getY();
        float wheel3Y =  pWheel3.relativeY + wheel3CartY;
        TextureRegion wheelReg3 = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(wheel3X, wheel3Y, wheelReg3);
        this.wheel3Face = sprite;
        this.wheel3Face.setZIndex(10);
       
        switch (mcqueen_game_commons.car_type) {
		case 0:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 1:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 2:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_4x4_FIXTURE_DEF );	
			}
			break;
		case 3:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_MONSTER_FIXTURE_DEF );
			}
			break;
		case 4:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_BUGGY_FIXTURE_DEF );	
			}
			break;
        }
       
        wheelMassData = new MassData();
        wheelMassData.I = 1f;
        if (mcqueen_game_commons.car_mode == 1) {
        	wheelMassData.mass = 6;
			this.wheel3Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 2) {
			wheelMassData.mass = 6;
			this.wheel3Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 3) {
			wheelMassData.mass = 6;
			this.wheel3Body.setLinearDamping(0.3f);
		} else if (mcqueen_game_commons.car_mode == 4) {
			wheelMassData.mass = 6;
			this.wheel3Body.setLinearDamping(0.1f);
		}else
		{
			wheelMassData.mass = 5;
			this.wheel3Body.setLinearDamping(1f);
		}
        this.wheel3Body.setMassData(wheelMassData);
        this.wheel3Body.setUserData("wheel3");
        levelEntities.add(this.wheel3Face);
        }
        
        /**********************************AXLES FOR SPRING*************************************************/
        
     // axle 1
        float axle1WorldCenterX = this.cart.getWorldCenter().x * 32;
        // Each axle starts at its wheel's position, so the revolute motor is anchored at the wheel
        // centre.
        float axle1X = pWheel1.relativeX + axle1WorldCenterX;
        float axle1CartY = this.cartShape.getY();
        float axle1Y =  pWheel1.relativeY + axle1CartY;
        TextureRegion axle1Reg = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(axle1X, axle1Y, axle1Reg);
		sprite.setScale(0.5f );
        this.axle1Face = sprite;
        this.axle1Face.setVisible(false);

        // NO_FIXTURE_DEF gives the axle category and mask 0, so it collides with nothing and only
        // carries the joints.
        this.axle1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
            this.axle1Face, BodyType.DynamicBody,  NO_FIXTURE_DEF );
        this.axle1Body.setUserData("axel1");
        levelEntities.add(this.axle1Face);
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		axle1Face, axle1Body, true, true));
        
     // axle 2
        float axle2WorldCenterX = this.cart.getWorldCenter().x * 32;
        float axle2X = pWheel2.relativeX + axle2WorldCenterX;
        float axle2CartY = this.cartShape.getY();
        float axle2Y =  pWheel2.relativeY + axle2CartY;
        TextureRegion axle2Reg = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(axle2X, axle2Y, axle2Reg);
        this.axle2Face = sprite;
        this.axle2Face.setVisible(false);
        this.axle2Face.setScale(0.5f );

        this.axle2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
            this.axle2Face, BodyType.DynamicBody,  NO_FIXTURE_DEF );
        this.axle2Body.setUserData("axel2");
        levelEntities.add(this.axle2Face);
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		axle2Face, axle2Body, true, true));
        if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
        // axle 3
        float axle3WorldCenterX = this.cart.getWorldCenter().x * 32;
        float axle3X = pWheel3.relativeX + axle3WorldCenterX;
        float axle3CartY = this.cartShape.getY();
        float axle3Y =  pWheel3.relativeY + axle3CartY;
        TextureRegion axle3Reg = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(axle3X, axle3Y, axle3Reg);
        this.axle3Face = sprite;
        this.axle3Face.setVisible(false);
        this.axle3Face.setScale(0.5f );

        this.axle3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
            this.axle3Face, BodyType.DynamicBody,  NO_FIXTURE_DEF );
        this.axle3Body.setUserData("axel3");
        levelEntities.add(this.axle3Face);
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		axle3Face, axle3Body, true, true));
        }
        
        /**********************************AXLES FOR SPRING ENDS****************************************/
        
      //attach connectors
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		wheel1Face, wheel1Body, true, true));
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		wheel2Face, wheel2Body, true, true));
        if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		wheel3Face, wheel3Body, true, true));
        }
        
        /**********************************SPRING************************************************/
       
     // attach spring1
    	spring1 = new PrismaticJointDef();
		// Spring axes are 60 degrees from horizontal: spring 1 runs along (-0.5, 0.866), springs 2
		// and 3 along (0.5, 0.866), so spring 1 leans the opposite way.
		Float axis1 = (float) -Math.cos(Math.toRadians(60));
		Float axis2 = (float) Math.sin(Math.toRadians(60));
		
    	// Anchor at the car centre shifted by relativeX/32 metres, which is 0 here; the joint
    	// slides the axle along the axis within the limits.
    	spring1.initialize(
    			this.cart,
    			this.axle1Body,
    			new Vector2(
    					this.cart.getWorldCenter().x+(pSpring1.relativeX/32f),
    					this.cart.getWorldCenter().y
    			),
    			new Vector2(
    					axis1,
    					axis2
    		)
    	);
    	
    	spring1.lowerTranslation=pSpring1.lowerTranslation/32f;
    	spring1.upperTranslation=pSpring1.upperTranslation/32f;
    	spring1.enableLimit=true;
    	spring1.enableMotor=true;
    	// Starting motor values; the update handler replaces speed and force every frame so the
    	// joint acts as a spring.
    	spring1.motorSpeed=10f;
    	spring1.maxMotorForce=20.0f;
		mSpring1 = (PrismaticJoint) levelWorldPhysics.createJoint(spring1);
		
		// attach spring2
		spring2 = new PrismaticJointDef();
		axis1 = (float) Math.cos(Math.toRadians(60));
		axis2 = (float) Math.sin(Math.toRadians(60));
		
    	spring2.initialize(
    			this.cart,
    			this.axle2Body,
    			new Vector2(
    					this.cart.getWorldCenter().x+(pSpring2.relativeX/32f),
    					this.cart.getWorldCenter().y
    			),
    			new Vector2(
    					axis1,
    					axis2
    		)
    	);

    	spring2.lowerTranslation=pSpring2.lowerTranslation/32f;
    	spring2.upperTranslation=pSpring2.upperTranslation/32f;
    	spring2.enableLimit=true;
    	spring2.enableMotor=true;
    	spring2.motorSpeed=10f;
    	spring2.maxMotorForce=20.0f;
		mSpring2 = (PrismaticJoint) levelWorldPhysics.createJoint(spring2);
		
      //attach spring3
		if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

		spring3 = new PrismaticJointDef();
		axis1 = (float) Math.cos(Math.toRadians(60));
		axis2 = (float) Math.sin(Math.toRadians(60));
		
    	spring3.initialize(
    			this.cart,
    			this.axle3Body,
    			new Vector2(
    					this.cart.getWorldCenter().x+(pSpring3.relativeX/32f),
    					this.cart.getWorldCenter().y
    			),
    			new Vector2(
    					axis1,
    					axis2
    		)
    	);
    	
    	spring3.lowerTranslation=pSpring3.lowerTranslation/32f;
    	spring3.upperTranslation=pSpring3.upperTranslation/32f;
    	spring3.enableLimit=true;
    	spring3.enableMotor=true;
    	spring3.motorSpeed=10f;
    	spring3.maxMotorForce=20.0f;
		mSpring3 = (PrismaticJoint) levelWorldPhysics.createJoint(spring3);
		
		
		}
		/**********************************SPRINGS ENDS***************************************/
		
		/*********************************MOTORS*****************************/
		
		// motor 1
		this.motor1 = new RevoluteJointDef();
		
		// Motor joint at the wheel centre between axle and wheel. Motor 1 starts enabled at speed
		// 1 with torque 200, motors 2 and 3 start disabled, and the update handler sets all of
		// them each frame.
		motor1.initialize(this.axle1Body, this.wheel1Body, this.wheel1Body.getWorldCenter());
		motor1.enableMotor = true;
		motor1.motorSpeed = 1;
		motor1.maxMotorTorque = 200;
		mMotor1 = (RevoluteJoint)levelWorldPhysics.createJoint(motor1);
		
		// motor 2
		RevoluteJointDef motor2 = new RevoluteJointDef();
		
		motor2.initialize(this.axle2Body, this.wheel2Body, this.wheel2Body.getWorldCenter());
		motor2.enableMotor = false;
		motor2.motorSpeed = 1;
		motor2.maxMotorTorque = 200;
		mMotor2 = (RevoluteJoint)levelWorldPhysics.createJoint(motor2);
		
		if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
		// motor 3
		RevoluteJointDef motor3 = new RevoluteJointDef();
		
		motor3.initialize(this.axle3Body, this.wheel3Body, this.wheel3Body.getWorldCenter());
		motor3.enableMotor = false;
		motor3.motorSpeed = 1;
		motor3.maxMotorTorque = 200;
		mMotor3 = (RevoluteJoint)levelWorldPhysics.createJoint(motor3);
		}
		
		/*********************************MOTORS ENDS*****************************/
		
	}


    @Override
    public void onClick(mcqueen_ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

    }

    @Override
    public void onClick(mcqueen_gravity_HUD_Button pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

    }
	/**
	 * Queues loading of the current level on the update thread.
	 */
	class LoadLevelThread extends Thread {

		/**
		 * Posting to the update thread keeps body and entity creation from overlapping a physics
		 * step or a scene update.
		 */
		@Override
		public void run() {

			mEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					loadLevel(actualLevelIndex);
				}
			});

		}
	}


    /* ********************************************************************** */


    private void generateLevelPhysics() {
        // 100 fixed steps a second, sleeping off, 60 velocity and 60 position iterations. Gravity
        // is set to zero right after, so nothing falls during the loading delay.
        levelWorldPhysics = new FixedStepPhysicsWorld(100, new Vector2(0, 3.5303614e-07F), false, 60, 60);
        levelWorldPhysics.setGravity(new Vector2(0, 0));
    }

    /**
     * Tears the current level down. It stops input, stepping and the frame handler, hides the HUD
     * buttons, recentres the camera and stops the engine loop. It then detaches level entities,
     * ends the bonus display, destroys joints and then bodies, unregisters connectors, unloads
     * level textures, resets the world and releases the level music.
     */
    private void CloseLevel() {


        this.disableAccelerometerSensor();

        mScene.unregisterUpdateHandler(levelWorldPhysics);

        mEngine.unregisterUpdateHandler(upHand);

        /* HUD elements */

        HUD_control_background.setVisible(false);

        HUD_left.setVisible(false);
        controls_CAR.unregisterTouchArea(HUD_left);
        HUD_right.setVisible(false);
        controls_CAR.unregisterTouchArea(HUD_right);
        HUD_button_tilt_right.setVisible(false);
        controls_CAR.unregisterTouchArea(HUD_button_tilt_right);

        /* *********************************************************************************** */


        getWindowManager().getDefaultDisplay();
        final int CAMERA_WIDTH = (int) mcqueen_game_commons.cCamera_width;
        final int CAMERA_HEIGHT = (int) mcqueen_game_commons.cCamera_height;

        // Stops chasing the car and puts the camera back at the centre of the 1024x600 view, (512,
        // 300), so menu pages appear in place.
        cameraBound.setChaseEntity(null);
        cameraBound.updateChaseEntity();
        cameraBound.reset();
        cameraBound.setCenter(CAMERA_WIDTH / 2.0f, CAMERA_HEIGHT / 2.0f);


        levelStarted = false;


        engine_sound.stop();


        // Each entity's user data is cast to a texture and unloaded before the entity is detached.
        for (IEntity item : levelEntities) {
            mEngine.getTextureManager().unloadTexture((ITexture) item.getUserData());
            mScene.detachChild(item);
        }

        /* DESTROY BONUS PARTICLE EFFECT */
        BONUS_Particle_Started = false;
        mEngine.getScene().unregisterEntityModifier(BONUS_DelayModifier);
        TimeBonusBar.setVisible(false);
        EdgesBonusBar.setVisible(false);


        /* START DELETING WORLD OBJECTS */

        /* DELETE ALL JOINTS FIRST ! */


        levelWorldPhysics.destroyJoint(mMotor1);
        // Joints go before bodies: destroying a body also destroys its joints, so destroying such
        // a joint afterwards would touch a freed joint.
        levelWorldPhysics.destroyJoint(mMotor2);

        levelWorldPhysics.destroyJoint(mSpring1);
        levelWorldPhysics.destroyJoint(mSpring2);

        if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
            levelWorldPhysics.destroyJoint(mMotor3);
            levelWorldPhysics.destroyJoint(mSpring3);
        }
        /* DELETE ALL BODIES */

        ArrayList<Body> lista = new ArrayList<Body>();

        // Bodies are copied into a list first, because destroying them while walking the world's
        // iterator would change what is being walked.
        Iterator<Body> it = levelWorldPhysics.getBodies();
        while (it.hasNext()) {
            lista.add(it.next());
        }

        for (Body body : lista) {
            levelWorldPhysics.destroyBody(body);
        }


        // Connectors are likewise copied into an array before they are unregistered.
        PhysicsConnector[] pcSet = new PhysicsConnector[levelWorldPhysics.getPhysicsConnectorManager().size()];
        levelWorldPhysics.getPhysicsConnectorManager().toArray(pcSet);

        for (PhysicsConnector pc : pcSet) {
            levelWorldPhysics.unregisterPhysicsConnector(pc);
        }


        pressedTilt = false;
        pressedRight = false;
        pressedLeft = false;


        for (ITexture t : textures) {
            mEngine.getTextureManager().unloadTexture(t);
        }



        /*SPECIAL RESET WORLD*/

        levelWorldPhysics.reset();

        if (mMusic_level != null) {
            mMusic_level.release();
        }

        // Cleared so the next level reacts to contacts again.
        GameStop = false;
    }


    /**
     * Closes the level and reloads the same index behind the loading screen; setting preUpdates to
     * 0 restarts the loading delay.
     */
    private void Restart() {
        CloseLevel();
        preUpdates = 0;
        loadScreen(loadingScreen);
        currentScreenID = 7;
        // loadLevel is queued for the update thread and reads actualLevelIndex when it runs,
        // not when the thread is created.
        Thread thread = new Thread(new LoadLevelThread());
        thread.start();
        mScene.sortChildren();


    }


    /**
     * LayoutGameActivity builds its view from this layout; the render surface is the view with the
     * id returned below.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }


    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.ads_adMob;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flagHandled = false;
        // Menu key during play pauses the game
        if ((keyCode == KeyEvent.KEYCODE_MENU) && (currentScreenID == 0)) {
            try {
                GamePause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            flagHandled = true;
        } else {
            flagHandled = super.onKeyDown(keyCode, event);
        }
        return flagHandled;
    }

    /**
     * Freezes the level: clears the inputs, stops the engine loop, unregisters the physics world
     * and the frame handler, then shows the pause buttons. The buttons are scene sprites, so their
     * arranged positions are shifted by the camera's minimum corner to appear on screen. With the
     * camera at min x 1500, a button at x 302 moves to 1802.
     */
    public void GamePause() {

        /* STOP game events */
        isPaused = true;

        pressedTilt = false;
        pressedRight = false;
        pressedLeft = false;

        engine_sound.stop();

        mScene.unregisterUpdateHandler(levelWorldPhysics);

        mEngine.unregisterUpdateHandler(upHand);

        // Needs the three pause entries at indexes 0 to 2 built by initializePauseScreen.
        sp.ArrangeElements();

        Sprite passSprite;

        passSprite = pauseScreen.get(0);
        passSprite.setPosition(cameraBound.getMinX() + pauseScreen.get(0).getX(), cameraBound.getMinY() + pauseScreen.get(0).getY());
        passSprite = pauseScreen.get(1);
        passSprite.setPosition(cameraBound.getMinX() + pauseScreen.get(1).getX(), cameraBound.getMinY() + pauseScreen.get(1).getY());
        passSprite = pauseScreen.get(2);
        passSprite.setPosition(cameraBound.getMinX() + pauseScreen.get(2).getX(), cameraBound.getMinY() + pauseScreen.get(2).getY());


        loadScreen(pauseScreen);
        // Page id 6 is the one onPauseGame and onResumeGame treat as the paused level.
        currentScreenID = 6;


    }


    /**
     * Back is ignored while GameStop is set. During play it counts toward the interstitial and
     * pauses; on page 1 it finishes the activity; on the chooser it releases every sound and opens
     * the section menu; the paused and loading pages do nothing.
     */
    @Override
    public void onBackPressed() {
        try {

            if (!GameStop) {
                switch (currentScreenID) {
                    case 0:
                        Log.d("ACTION:", "ACTION: NO SE 2");
                        // Same counter rule as a death: show at the maximum, reset only when an ad
                        // was shown.
                        if (mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER >= mcqueen_gravity_commons_ads.MaxClicksUntilBIGBANNER) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (showAd(true)) {
                                        mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER = 0;
                                    }
                                }
                            });
                        } else mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER++;
                        GamePause();
                        break;
                    case 1:
                        Log.d("ACTION:", "ACTION: NO SE 1");
                        finish();
                        break;
                    case 5:
                        Log.d("ACTION:", "ACTION: Surt a PANTALLA MAIN MENU");

                        // Players are released and their slots nulled before this activity leaves.
                        if (level_selection[0] != null) {
                            level_selection[0].release();
                            level_selection[0] = null;
                        }

                        if (impact_hits[0] != null) {
                            impact_hits[0].release();
                            impact_hits[0] = null;
                        }
                        if (impact_hits[1] != null) {
                            impact_hits[1].release();
                            impact_hits[1] = null;
                        }
                        if (impact_hits[2] != null) {
                            impact_hits[2].release();
                            impact_hits[2] = null;
                        }
                        if (impact_hits[3] != null) {
                            impact_hits[3].release();
                            impact_hits[3] = null;
                        }
                        if (impact_hits[4] != null) {
                            impact_hits[4].release();
                            impact_hits[4] = null;
                        }
                        if (impact_hits[5] != null) {
                            impact_hits[5].release();
                            impact_hits[5] = null;
                        }
                        if (drift[0] != null) {
                            drift[0].release();
                        }

                        if (lose[0] != null) {
                            lose[0].release();
                            lose[0] = null;
                        }
                        if (lose[1] != null) {
                            lose[1].release();
                            lose[1] = null;
                        }
                        if (lose[2] != null) {
                            lose[2].release();
                            lose[2] = null;
                        }
                        if (lose[3] != null) {
                            lose[3].release();
                            lose[3] = null;
                        }
                        if (lose[4] != null) {
                            lose[4].release();
                            lose[4] = null;
                        }

                        if (win[0] != null) {
                            win[0].release();
                            win[0] = null;
                        }
                        if (win[1] != null) {
                            win[1].release();
                            win[1] = null;
                        }
                        if (win[2] != null) {
                            win[2].release();
                            win[2] = null;
                        }
                        if (win[3] != null) {
                            win[3].release();
                            win[3] = null;
                        }
                        if (win[4] != null) {
                            win[4].release();
                            win[4] = null;
                        }
                        if (win[5] != null) {
                            win[5].release();
                            win[5] = null;
                        }

                        if (coin_hit[0] != null) {
                            coin_hit[0].release();
                            coin_hit[0] = null;
                        }
                        if (coin_hit[1] != null) {
                            coin_hit[1].release();
                            coin_hit[1] = null;
                        }
                        if (coin_hit[2] != null) {
                            coin_hit[2].release();
                            coin_hit[2] = null;
                        }
                        if (coin_hit[3] != null) {
                            coin_hit[3].release();
                            coin_hit[3] = null;
                        }
                        if (coin_hit[4] != null) {
                            coin_hit[4].release();
                            coin_hit[4] = null;
                        }

                        if (menu_action_selection != null) {
                            menu_action_selection.release();
                            menu_action_selection = null;
                        }

                        if (engine_sound != null) {
                            engine_sound.release();
                            engine_sound = null;
                        }

                        if (brake_sound != null) {
                            brake_sound.release();
                            brake_sound = null;
                        }

                        // The section menu activity is started before this one finishes.
                        startActivity(new Intent(this, mcqueen_progressbar_gravity_main_section_menu_Activity.class));

                        finish();

                        break;
                    default:
                        break;
                }
            }
        } catch (IndexOutOfBoundsException ioob) {
            ioob.printStackTrace();
        }
    }


    /**
     * Turns device tilt along x into torque on the car body.
     */
    @Override
    public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {

        /* Tilt clamped to [-1, 1] */
        float valor_real = pAccelerometerData.getX() / 4f;

        if (valor_real > 1) {
            valor_real = 1;
        }
        if (valor_real < -1) {
            valor_real = -1;
        }
        // Example: an x reading of 2 gives 0.5 and a torque of 1200*0.5*0.5 = 300; a reading of 6
        // clamps to 1 and gives 600.
        if (cart != null && levelStarted) {
            cart.applyTorque((1200 * valor_real) * tiltAlpha);
        }
    }


    /* ********************************************************** */

    public mcqueen_game_mediaplayerEx load_sound(mcqueen_game_mediaplayerEx tsound,
                                                 String tpath) {
        // Prepares the player asynchronously. If the asset cannot be read, it releases the player
        // and returns null, so callers must allow null slots.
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


    /* ADS */

    public boolean fetchAd() {
        // Requests an interstitial unless one is already pending or waiting to be shown; returns
        // true only when a request was made.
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
     * Shows the interstitial if it has loaded and returns true. Otherwise it may start a fetch
     * when none is pending, and returns false. Callers reset the ad counter only on true.
     */
    public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
        boolean shown = false;
        if (interstitial != null) {
            if (!interstitial.isLoaded()) {
                if (initiateFetchAdIfNeeded_flag && !fetchingAdAndNotShownYet_flag) {
                    fetchAd();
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
     * Posts to the UI thread when called from another thread, such as the update thread.
     */
    public void showInterstitial() {
        // The interstitial must be shown from the UI thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doShowInterstitial();
                }
            });
        } else {
            doShowInterstitial();
        }
    }

    /**
     * Shows the interstitial only if it has loaded, without changing
     * fetchingAdAndNotShownYet_flag.
     */
    private void doShowInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("+++ON STOP", "+++ON STOP");
    }

    /**
     * Releases the menu music after the base class shuts down; an IllegalStateException from
     * either step is logged, not rethrown.
     */
    @Override
    public void onDestroy() {
        try {
            Log.d("+++ON DESTROY1", "+++ON DESTROY1");
            super.onDestroy();
            Log.d("+++ON DESTROY2", "+++ON DESTROY2");
            if (mMusic_menu != null) {
                mMusic_menu.release();
            }
            Log.d("+++ON DESTROY3", "+++ON DESTROY3");
        } catch (IllegalStateException e) {
            Log.d("EXCEPTION", "EXCEPTION-->" + e.getMessage() + " --- " + e.getLocalizedMessage());
        }
    }
	/**
	 * Frame logic for the running level: ends the loading delay, turns input into wheel motor
	 * settings, keeps the exhaust emitters on a wheel and collects coins and bonuses by sprite
	 * overlap. It also drives the suspension springs, handles the restart and finish flags and
	 * scrolls the back layers. It runs from the end of loadLevel, including while the loading
	 * screen shows.
	 */
	class myUpdateHandler implements IUpdateHandler {
		long startTime_calculations = System.currentTimeMillis();

		/**
		 * Both fields hold the same listener, the activity, used to start the accelerometer when
		 * the level appears.
		 */
		IAccelerometerListener c;

		IAccelerometerListener accelerometerListener;

		public myUpdateHandler(IAccelerometerListener c) {
			this.c = c;
			this.accelerometerListener = c;
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			
			// LOGICA DE AVISO
			if(preUpdates > 3.0f){
				preUpdates=-1;
				enableAccelerometerSensor(accelerometerListener);
				levelStarted = true;

				// Leaves the loading page, marks the playing id and attaches the level.
				unloadScreen(loadingScreen);
				
				currentScreenID = 0;
				LoadLevelSprites();
			}
			else{
				if(preUpdates >= 0)
					preUpdates=preUpdates+pSecondsElapsed;
			}
						
			int CAMERA_WIDTH = (int) mcqueen_game_commons.cCamera_width;
			int CAMERA_HEIGHT = (int) mcqueen_game_commons.cCamera_height;
			
			/* Logica de juego */
			if (pressedTilt) {
				// While the tilt button is held, each frame pushes the car up and to the left and
				// adds an angular impulse.
				Vector2 vec = new Vector2(-50f, -50f);
				cart.applyForce(vec, cart.getWorldCenter());
				cart.applyAngularImpulse(30);
			} else if (pressedRight) {
				
				// Engine pitch rises 0.04 per frame up to 2.0, so from 1.0 it reaches 2.0 after 25
				// frames; the drift sound plays while the rate is still under 1.5.
				engine_sound_rate = engine_sound_rate + 0.04f;
				if(engine_sound_rate > 2.0f)
					engine_sound_rate = 2.0f;
				engine_sound.setRate(engine_sound_rate);
				
				if(engine_sound_rate < 1.5f){
					if(!drift[0].isPlaying()){
						drift[0].start();
					}
				}
				// Four wheels: both motors drive, and car_type 3 runs wheel 1 at half speed and a
				// third of the torque. Six wheels: wheels 1 and 3 get a quarter of the torque and
				// wheel 2 the full torque, so 2000 gives 500, 500 and 2000.
				if (mcqueen_game_commons.current_toy.master_model.wheels_num == 4) {
					if(mcqueen_game_commons.car_type == 3){
						mMotor1.enableMotor(true);
						mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED/2.0f);
						mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/3.0f);
					}
					else{
						mMotor1.enableMotor(true);
						mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
					}
					
					mMotor2.enableMotor(true);
					mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
					mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
				} else if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
					if(mcqueen_game_commons.car_type != 1 && mcqueen_game_commons.car_type != 2 && mcqueen_game_commons.car_type != 3){
						mMotor1.enableMotor(true);
						mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);
						mMotor3.enableMotor(true);
						mMotor3.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor3.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);
					}
					else{
						mMotor1.enableMotor(true);
						mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);
						mMotor3.enableMotor(true);
						mMotor3.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor3.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);
					}

					mMotor2.enableMotor(true);
					mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
					mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
				}
				
				// The turbo exhaust replaces the engine fire while a turbo bonus runs.
				if(!BONUS_Particle_Started){
					mcqueen_engine_fire_particle.setVisible(true);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
					BONUS_particle.setVisible(false);
					BONUS_particle.setParticlesSpawnEnabled(false);
				}
				else{				
					BONUS_particle.setVisible(true);
					BONUS_particle.setParticlesSpawnEnabled(true);
					mcqueen_engine_fire_particle.setVisible(false);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
				}
				
			} else if (pressedLeft) {
				
				// Sonido freno
				if(mMotor1.getMotorSpeed() == 0.0f || mMotor2.getMotorSpeed() == 0.0f){
					brake_sound.start();
				}
				
				mMotor1.enableMotor(true);
				mMotor1.setMotorSpeed(CAR_REVERSE_SPEED);
				mMotor1.setMaxMotorTorque(CAR_REVERSE_TORQUE);

				mMotor2.enableMotor(true);
				mMotor2.setMotorSpeed(CAR_REVERSE_SPEED);
				mMotor2.setMaxMotorTorque(CAR_REVERSE_TORQUE);
				if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

					mMotor3.enableMotor(true);
					mMotor3.setMotorSpeed(CAR_REVERSE_SPEED);
					mMotor3.setMaxMotorTorque(CAR_REVERSE_TORQUE);
				}
				
				// Reverse raises the pitch more slowly, 0.02 per frame, capped at 1.5.
				engine_sound_rate = engine_sound_rate + 0.02f;
				if(engine_sound_rate > 1.5f)
					engine_sound_rate = 1.5f;
				engine_sound.setRate(engine_sound_rate);
				
				if(!BONUS_Particle_Started){
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
					BONUS_particle.setParticlesSpawnEnabled(false);
				}
				else{
					BONUS_particle.setParticlesSpawnEnabled(true);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
				}
			} else {
				// With no input the motors get zero speed and zero torque, so the wheels roll
				// freely, and the pitch falls 0.02 per frame down to 1.0.
				mMotor1.setMotorSpeed(0);
				mMotor1.setMaxMotorTorque(0);
				mMotor2.setMotorSpeed(0);
				mMotor2.setMaxMotorTorque(0);
				if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

					mMotor3.setMotorSpeed(0);
					mMotor3.setMaxMotorTorque(0);
				}
				
				engine_sound_rate = engine_sound_rate - 0.02f;
				if(engine_sound_rate < 1.0f)
					engine_sound_rate = 1.0f;
				engine_sound.setRate(engine_sound_rate);
				
				if(!BONUS_Particle_Started){
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
					BONUS_particle.setParticlesSpawnEnabled(false);
				}
				else{
					BONUS_particle.setParticlesSpawnEnabled(true);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
				}
			}

			/* Emisores de particulas en la rueda. */
			
			Vector2 car_center = cart.getWorldCenter();
			
			// Emitters follow wheel 3 on six-wheel models and wheel 1 otherwise, converted from
			// metres to pixels.
			Vector2 car_wheel1_center = wheel1Body.getWorldCenter();
			Vector2 car_wheel2_center = wheel2Body.getWorldCenter();
			
			if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
				Vector2 car_wheel3_center = wheel3Body.getWorldCenter();
				mcqueen_engine_fire_emitter.setCenter(car_wheel3_center.x*32.0f,
						car_wheel3_center.y*32.0f);
				
				BONUS_emitter.setCenter(car_wheel3_center.x*32.0f,
						car_wheel3_center.y*32.0f);
			}
			else{
				mcqueen_engine_fire_emitter.setCenter(car_wheel1_center.x*32.0f,
						car_wheel1_center.y*32.0f);
				
				BONUS_emitter.setCenter(car_wheel1_center.x*32.0f,
						car_wheel1_center.y*32.0f);
			}
			
			/* MONEDAS NORMALES */
			for (final Shape nCoin : NormalCoins_Array) {				
				// Coins are collected by overlap with the car sprite; is_deleted keeps a coin from
				// counting twice while it stays in the list.
				if (nCoin.collidesWith(cartShape)) {
					if (!GameStop && !nCoin.is_deleted) {
						mcqueen_designer_init_lev1.vibration.vibrate(100);
						
						coin_hit[normal_sound_coin_hit].start();
						
						nCoin.is_deleted = true;
						nCoin.setScale(3f);
						CurrNormalCoins++;
						// HUD digits come from the decimal string: 12 shows tiles 1 and 2 with
						// both digits visible, while 7 shows only the first digit.
						char[] coin_array = String.valueOf(CurrNormalCoins).toCharArray();
						if(coin_array.length <= 1){
							HUD_number2_d1.setCurrentTileIndex(Character.getNumericValue(coin_array[0]));
							
							HUD_number2_d1.setVisible(true);
							HUD_number2_d2.setVisible(false);
						}
						else{
							HUD_number2_d1.setCurrentTileIndex(Character.getNumericValue(coin_array[0]));
							
							HUD_number2_d1.setVisible(true);
							HUD_number2_d2.setCurrentTileIndex(Character.getNumericValue(coin_array[1]));
							
							HUD_number2_d2.setVisible(true);
						}
						// Hides the coin 0.3 s after it pops to three times its size; the timer is
						// created as repeating.
						mEngine.getScene().registerUpdateHandler(
								new TimerHandler(0.3f, true, new ITimerCallback() {

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										nCoin.setVisible(false);
									}
								}));

					}
				}
			}
			
			/* MONEDAS ESPECIALES	*/
			for (final Shape sCoin : SpecialCoins_Array) {
				
				if (sCoin.collidesWith(cartShape)) {
					if (!GameStop && !sCoin.is_deleted) {
						mcqueen_designer_init_lev1.vibration.vibrate(150);
						
						coin_hit[special_sound_coin_hit].start();
						
						sCoin.is_deleted = true;
						sCoin.setScale(3f);
						CurrSpecialCoins++;
						char[] coin_array = String.valueOf(CurrSpecialCoins).toCharArray();
						if(coin_array.length <= 1){
							HUD_number1_d1.setCurrentTileIndex(Character.getNumericValue(coin_array[0]));
							
							HUD_number1_d1.setVisible(true);
							HUD_number1_d2.setVisible(false);
						}
						else{
							HUD_number1_d1.setCurrentTileIndex(Character.getNumericValue(coin_array[0]));
							
							HUD_number1_d1.setVisible(true);
							HUD_number1_d2.setCurrentTileIndex(Character.getNumericValue(coin_array[1]));
							
							HUD_number1_d2.setVisible(true);
						}
						mEngine.getScene().registerUpdateHandler(
								new TimerHandler(0.3f, true, new ITimerCallback() {

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										sCoin.setVisible(false);
									}
								}));

					}
				}
			}
			// Bonus pickups: each one starts a ten-second DelayModifier whose start listener
			// applies the effect and whose finish listener undoes it.
			for (final Shape sBonus : BoxBonus_Array) {
				if (sBonus.collidesWith(cartShape)) {
					if (!GameStop && !sBonus.is_deleted) {
						mcqueen_designer_init_lev1.vibration.vibrate(150);
						
						int rnd = rand.nextInt(2);
						
						sBonus.is_deleted = true;
						sBonus.setScale(3f);

						switch (sBonus.type_of_shape) {
						case 0:
							
							if(!bonus_hits[0].isPlaying()){
								bonus_hits[0].start();
							}
							// Turbo (type 0): saves the drive values, raises them (forward torque
							// 2000, speed 50, reverse speed -20) and applies them to the motors.
							// It switches to the turbo exhaust and starts the rotating aura and
							// the countdown bar.
							BONUS_DelayModifier = new DelayModifier(10, new IEntityModifier.IEntityModifierListener()  {
								
								float BONUS_AURA_cx;
								float BONUS_AURA_cy;
								IUpdateHandler BONUS_AURA_timer;

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									BONUS_AURA_particle.setVisible(true);
									BONUS_AURA_particle.setParticlesSpawnEnabled(true);
									mcqueen_gravity_commons.BONUS_AURA_angle = 0;
									
									BONUS_AURA_timer = new IUpdateHandler() {
										
										@Override
										public void reset() {
										}
										
										@Override
										public void onUpdate(float pSecondsElapsed) {
											// Every 100 ms or more, the aura emitter moves 60
											// degrees around a 60-pixel circle centred on the car,
											// a full turn in six steps. At 60 degrees it sits 30
											// pixels right of and 52 pixels below the car centre.
											if (System.currentTimeMillis()
													- mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime >= 100) {

												if (mcqueen_gravity_commons.BONUS_AURA_angle >= 360)
													mcqueen_gravity_commons.BONUS_AURA_angle = 0;

												BONUS_AURA_cx = (float) (Math.cos(Math
														.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
														* 60.0f + cart.getWorldCenter().x
														* 32.0f);
												BONUS_AURA_cy = (float) (Math.sin(Math
														.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
														* 60.0f + cart.getWorldCenter().y
														* 32.0f);
												BONUS_AURA_emitter.setCenter(
														Math.round(BONUS_AURA_cx),
														Math.round(BONUS_AURA_cy));
												mcqueen_gravity_commons.BONUS_AURA_angle = mcqueen_gravity_commons.BONUS_AURA_angle + 60;
												mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime = System
														.currentTimeMillis();
											}
										}
									};
									mEngine.getScene().registerUpdateHandler(BONUS_AURA_timer);
									
									TimeBonusBar.setVisible(true);
									EdgesBonusBar.setVisible(true);
									
									// Countdown bar width is (10 - rounded elapsed seconds) * 45,
									// so 3 s gives 315 pixels and 10 s gives 0.
									mEngine.getScene().registerUpdateHandler(
											new mcqueen_BonusUpdateTimer(mEngine.getScene(),
													1, 10, new mcqueen_TimerAction() {

														@Override
														public void execute(
																float tSecondsElapsed) {
															int PART_BAR = Math.round(45.0f);
															TimeBonusBar
																	.setSize(
																			(10 - Math
																					.round(tSecondsElapsed))
																					* PART_BAR,
																			TimeBonusBar
																					.getHeight());
														}
													}));
									
										// Saved in static fields that the finish listener copies
										// back.
										BONUS_LAST_CAR_FORWARDS_TORQUE = CAR_FORWARDS_TORQUE;
										BONUS_LAST_CAR_FORWARDS_SPEED = CAR_FORWARDS_SPEED;

										BONUS_LAST_CAR_BRAKE_TORQUE = CAR_BRAKE_TORQUE;

										BONUS_LAST_CAR_REVERSE_TORQUE = CAR_REVERSE_TORQUE;
										BONUS_LAST_CAR_REVERSE_SPEED = CAR_REVERSE_SPEED;
									
											CAR_FORWARDS_TORQUE = 1000.0f*2.0f;
											CAR_FORWARDS_SPEED = 20.0f*2.5f;

											CAR_BRAKE_TORQUE = 2000.0f;

											CAR_REVERSE_TORQUE = 1000.0f;
											CAR_REVERSE_SPEED = -10.0f*2.0f;

										if (mcqueen_game_commons.current_toy.master_model.wheels_num == 4) {
									
											mMotor1.enableMotor(true);
											mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE);

											mMotor2.enableMotor(true);
											mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
										} else if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

											mMotor1.enableMotor(true);
											mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);

											mMotor3.enableMotor(true);
											mMotor3.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor3.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);

											mMotor2.enableMotor(true);
											mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
										}
										
											BONUS_Particle_Started = true;
											
											mcqueen_engine_fire_particle.setVisible(false);
											mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
											BONUS_particle.setVisible(true);
											BONUS_particle.setParticlesSpawnEnabled(true);
										Log.d("BONUS ENTRA", "BONUS ENTRA");
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									// Restores the saved drive values and the normal exhaust,
									// stops the aura and hides the bar.
									CAR_FORWARDS_TORQUE = BONUS_LAST_CAR_FORWARDS_TORQUE;
									CAR_FORWARDS_SPEED = BONUS_LAST_CAR_FORWARDS_SPEED;

									CAR_BRAKE_TORQUE = BONUS_LAST_CAR_BRAKE_TORQUE;

									CAR_REVERSE_TORQUE = BONUS_LAST_CAR_REVERSE_TORQUE;
									CAR_REVERSE_SPEED = BONUS_LAST_CAR_REVERSE_SPEED;
									Log.d("BONUS SURT", "BONUS SURT");

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 4) {

										mMotor1.enableMotor(true);
										mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE);

										mMotor2.enableMotor(true);
										mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
									} else if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										mMotor1.enableMotor(true);
										mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);

										mMotor3.enableMotor(true);
										mMotor3.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor3.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);

										mMotor2.enableMotor(true);
										mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
									}
									BONUS_Particle_Started = false;
									mcqueen_engine_fire_particle.setVisible(true);
									mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
									BONUS_particle.setVisible(false);
									BONUS_particle.setParticlesSpawnEnabled(false);
									BONUS_AURA_particle.setVisible(false);
									BONUS_AURA_particle.setParticlesSpawnEnabled(false);
									mEngine.getScene().unregisterUpdateHandler(BONUS_AURA_timer);
									TimeBonusBar.setVisible(false);
									EdgesBonusBar.setVisible(false);
								}
							});
							mEngine.getScene().registerEntityModifier(BONUS_DelayModifier);
							
							break;						
						case 1:
							if(!bonus_hits[1].isPlaying()){
								bonus_hits[1].start();
							}		
							
							// Bigger wheels (type 1): scales the wheel sprites and fixture radii
							// up for ten seconds, keeping the old values in this listener's own
							// fields.
							BONUS_DelayModifier = new DelayModifier(10, new IEntityModifier.IEntityModifierListener()  {
							
							float BONUS_AURA_cx;
							float BONUS_AURA_cy;
							IUpdateHandler BONUS_AURA_timer;

							float lastScaleW1_X;
							float lastScaleW1_Y;
							float lastScaleW2_X;
							float lastScaleW2_Y;
							float lastScaleW3_X;
							float lastScaleW3_Y;

							float lastRadiusW1;
							float lastRadiusW2;
							float lastRadiusW3;

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								BONUS_AURA_particle.setVisible(true);
								BONUS_AURA_particle.setParticlesSpawnEnabled(true);
								mcqueen_gravity_commons.BONUS_AURA_angle = 0;
								
								BONUS_AURA_timer = new IUpdateHandler() {
									
									@Override
									public void reset() {
									}
									
									@Override
									public void onUpdate(float pSecondsElapsed) {
										if (System.currentTimeMillis()
												- mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime >= 100) {

											if (mcqueen_gravity_commons.BONUS_AURA_angle >= 360)
												mcqueen_gravity_commons.BONUS_AURA_angle = 0;

											BONUS_AURA_cx = (float) (Math.cos(Math
													.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
													* 60.0f + cart.getWorldCenter().x
													* 32.0f);
											BONUS_AURA_cy = (float) (Math.sin(Math
													.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
													* 60.0f + cart.getWorldCenter().y
													* 32.0f);
											BONUS_AURA_emitter.setCenter(
													Math.round(BONUS_AURA_cx),
													Math.round(BONUS_AURA_cy));
											mcqueen_gravity_commons.BONUS_AURA_angle = mcqueen_gravity_commons.BONUS_AURA_angle + 60;
											mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime = System
													.currentTimeMillis();
										}
									}
								};
								mEngine.getScene().registerUpdateHandler(BONUS_AURA_timer);
								
								TimeBonusBar.setVisible(true);
								EdgesBonusBar.setVisible(true);
								
								mEngine.getScene().registerUpdateHandler(
										new mcqueen_BonusUpdateTimer(mEngine.getScene(),
												1, 10, new mcqueen_TimerAction() {

													@Override
													public void execute(
															float tSecondsElapsed) {
														int PART_BAR = Math.round(45.0f);
														TimeBonusBar
																.setSize(
																		(10 - Math
																				.round(tSecondsElapsed))
																				* PART_BAR,
																		TimeBonusBar
																				.getHeight());
													}
												}));

								// Scale factor 1.2, or 1.1 for wheels numbered 28-34: a 0.5 m
								// radius becomes 0.6 m or 0.55 m.
								float bonusFactor = 0.2f;
								if (mcqueen_game_commons.vehicle_config[2] >= 28
										&& mcqueen_game_commons.vehicle_config[2] <= 34) {

									lastRadiusW1 = wheel1Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW1_X = wheel1Face.getScaleX();
									lastScaleW1_Y = wheel1Face.getScaleY();
									wheel1Face.setScale(1 + bonusFactor - 0.1f);

									wheel1Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW1 * (1 + bonusFactor - 0.1f));

									lastRadiusW2 = wheel2Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW2_X = wheel2Face.getScaleX();
									lastScaleW2_Y = wheel2Face.getScaleY();
									wheel2Face.setScale(1 + bonusFactor - 0.1f);

									wheel2Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW2 * (1 + bonusFactor - 0.1f));

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										lastRadiusW3 = wheel3Body.getFixtureList().get(0)
												.getShape().getRadius();
										lastScaleW3_X = wheel3Face.getScaleX();
										lastScaleW3_Y = wheel3Face.getScaleY();
										wheel3Face.setScale(1 + bonusFactor);

										wheel3Body.getFixtureList().get(0).getShape()
												.setRadius(lastRadiusW3 * (1 + bonusFactor - 0.1f));
									}

								} else {

									lastRadiusW1 = wheel1Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW1_X = wheel1Face.getScaleX();
									lastScaleW1_Y = wheel1Face.getScaleY();
									wheel1Face.setScale(1 + bonusFactor);

									wheel1Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW1 * (1 + bonusFactor));

									lastRadiusW2 = wheel2Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW2_X = wheel2Face.getScaleX();
									lastScaleW2_Y = wheel2Face.getScaleY();
									wheel2Face.setScale(1 + bonusFactor);

									wheel2Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW2 * (1 + bonusFactor));

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										lastRadiusW3 = wheel3Body.getFixtureList().get(0)
												.getShape().getRadius();
										lastScaleW3_X = wheel3Face.getScaleX();
										lastScaleW3_Y = wheel3Face.getScaleY();
										wheel3Face.setScale(1 + bonusFactor);

										wheel3Body.getFixtureList().get(0).getShape()
												.setRadius(lastRadiusW3 * (1 + bonusFactor));
									}

								}

							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Puts back the saved sprite scales and radii.
								wheel1Face.setScale(lastScaleW1_X, lastScaleW1_Y);

								wheel1Body.getFixtureList().get(0).getShape()
										.setRadius(lastRadiusW1);

								wheel2Face.setScale(lastScaleW2_X, lastScaleW2_Y);

								wheel2Body.getFixtureList().get(0).getShape()
										.setRadius(lastRadiusW2);

								if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
									wheel3Face.setScale(lastScaleW3_X, lastScaleW3_Y);

									wheel3Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW3);
								}
								
								TimeBonusBar.setVisible(false);
								EdgesBonusBar.setVisible(false);
								BONUS_AURA_particle.setVisible(false);
								BONUS_AURA_particle.setParticlesSpawnEnabled(false);
								mEngine.getScene().unregisterUpdateHandler(BONUS_AURA_timer);
							}
							});
							mEngine.getScene().registerEntityModifier(BONUS_DelayModifier);
							
							break;
						case 2:
														
							if(!bonus_hits[2].isPlaying()){
								bonus_hits[2].start();
							}		
							
							// Smaller wheels (type 2): shrinks the wheels to 0.6 for wheels
							// numbered 28-34 and to 0.7 otherwise, starting with the bar at full
							// width.
							BONUS_DelayModifier = new DelayModifier(10, new IEntityModifier.IEntityModifierListener()  {
							
							float BONUS_AURA_cx;
							float BONUS_AURA_cy;
							IUpdateHandler BONUS_AURA_timer;

							float lastScaleW1_X;
							float lastScaleW1_Y;
							float lastScaleW2_X;
							float lastScaleW2_Y;
							float lastScaleW3_X;
							float lastScaleW3_Y;
							float lastScaleCAR_X;
							float lastScaleCAR_Y;
							float lastScaleCARCOL_X;
							float lastScaleCARCOL_Y;

							float lastRadiusCAR;
							float lastRadiusW1;
							float lastRadiusW2;
							float lastRadiusW3;

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								BONUS_AURA_particle.setVisible(true);
								BONUS_AURA_particle.setParticlesSpawnEnabled(true);
								mcqueen_gravity_commons.BONUS_AURA_angle = 0;
								
								BONUS_AURA_timer = new IUpdateHandler() {
									
									@Override
									public void reset() {
									}
									
									@Override
									public void onUpdate(float pSecondsElapsed) {
										if (System.currentTimeMillis()
												- mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime >= 100) {

											if (mcqueen_gravity_commons.BONUS_AURA_angle >= 360)
												mcqueen_gravity_commons.BONUS_AURA_angle = 0;

											BONUS_AURA_cx = (float) (Math.cos(Math
													.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
													* 60.0f + cart.getWorldCenter().x
													* 32.0f);
											BONUS_AURA_cy = (float) (Math.sin(Math
													.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
													* 60.0f + cart.getWorldCenter().y
													* 32.0f);
											BONUS_AURA_emitter.setCenter(
													Math.round(BONUS_AURA_cx),
													Math.round(BONUS_AURA_cy));
											mcqueen_gravity_commons.BONUS_AURA_angle = mcqueen_gravity_commons.BONUS_AURA_angle + 60;
											mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime = System
													.currentTimeMillis();
										}
									}
								};
								mEngine.getScene().registerUpdateHandler(BONUS_AURA_timer);
								
								TimeBonusBar.setVisible(true);
								EdgesBonusBar.setVisible(true);

								// The bar starts at 452 pixels, before the timer first sets its
								// width.
								TimeBonusBar.setSize(452.0f, TimeBonusBar.getHeight());

								mEngine.getScene().registerUpdateHandler(
										new mcqueen_BonusUpdateTimer(mEngine.getScene(),
												1, 10, new mcqueen_TimerAction() {

													@Override
													public void execute(
															float tSecondsElapsed) {
														int PART_BAR = Math.round(45.0f);
														TimeBonusBar
																.setSize(
																		(10 - Math
																				.round(tSecondsElapsed))
																				* PART_BAR,
																		TimeBonusBar
																				.getHeight());
													}
												}));

								lastRadiusCAR = cart.getFixtureList().get(0).getShape()
										.getRadius();
								lastScaleCAR_X = cartShape.getScaleX();
								lastScaleCAR_Y = cartShape.getScaleY();

								if (mcqueen_game_commons.vehicle_config[2] >= 28
										&& mcqueen_game_commons.vehicle_config[2] <= 34) {

									lastRadiusW1 = wheel1Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW1_X = wheel1Face.getScaleX();
									lastScaleW1_Y = wheel1Face.getScaleY();
									wheel1Face.setScale(0.6f);

									wheel1Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW1 * 0.6f);

									lastRadiusW2 = wheel2Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW2_X = wheel2Face.getScaleX();
									lastScaleW2_Y = wheel2Face.getScaleY();
									wheel2Face.setScale(0.6f);

									wheel2Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW2 * 0.6f);

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										lastRadiusW3 = wheel3Body.getFixtureList().get(0)
												.getShape().getRadius();
										lastScaleW3_X = wheel3Face.getScaleX();
										lastScaleW3_Y = wheel3Face.getScaleY();
										wheel3Face.setScale(0.6f);

										wheel3Body.getFixtureList().get(0).getShape()
												.setRadius(lastRadiusW3 * 0.6f);
									}

								} else {

									lastRadiusW1 = wheel1Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW1_X = wheel1Face.getScaleX();
									lastScaleW1_Y = wheel1Face.getScaleY();
									wheel1Face.setScale(0.7f);

									wheel1Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW1 * 0.7f);

									lastRadiusW2 = wheel2Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW2_X = wheel2Face.getScaleX();
									lastScaleW2_Y = wheel2Face.getScaleY();
									wheel2Face.setScale(0.7f);

									wheel2Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW2 * 0.7f);

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										lastRadiusW3 = wheel3Body.getFixtureList().get(0)
												.getShape().getRadius();
										lastScaleW3_X = wheel3Face.getScaleX();
										lastScaleW3_Y = wheel3Face.getScaleY();
										wheel3Face.setScale(0.7f);

										wheel3Body.getFixtureList().get(0).getShape()
												.setRadius(lastRadiusW3 * 0.7f);
									}

								}

							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								wheel1Face.setScale(lastScaleW1_X, lastScaleW1_Y);

								wheel1Body.getFixtureList().get(0).getShape()
										.setRadius(lastRadiusW1);

								wheel2Face.setScale(lastScaleW2_X, lastScaleW2_Y);

								wheel2Body.getFixtureList().get(0).getShape()
										.setRadius(lastRadiusW2);

								if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
									wheel3Face.setScale(lastScaleW3_X, lastScaleW3_Y);

									wheel3Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW3);
								}
								
								BONUS_AURA_particle.setVisible(false);
								BONUS_AURA_particle.setParticlesSpawnEnabled(false);
								mEngine.getScene().unregisterUpdateHandler(BONUS_AURA_timer);
								TimeBonusBar.setVisible(false);
								EdgesBonusBar.setVisible(false);
							}
							});
							mEngine.getScene().registerEntityModifier(BONUS_DelayModifier);
							
							break;
						default:
							break;
						}	
						
						mEngine.getScene().registerUpdateHandler(
								new TimerHandler(0.3f, true, new ITimerCallback() {

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										sBonus.setVisible(false);
									}
								}));

					}
				}
			}

			/* Modificar springs */
			mSpring1.setMaxMotorForce((float) (40 + Math.abs(400 * Math.pow(
					mSpring1.getJointTranslation(), 2))));
			// The spring motor pulls the translation t back toward 0, with force limit 40 + 400 t²
			// and speed (previous speed - 10 t) * 0.4. From rest at t = 0.5 m the limit is 140 and
			// the speed -2, so the further the axle is pushed, the harder it is driven back.
			mSpring1.setMotorSpeed((float) ((mSpring1.getMotorSpeed() - 10 * mSpring1
					.getJointTranslation()) * 0.4));

			mSpring2.setMaxMotorForce((float) (40 + Math.abs(400 * Math.pow(
					mSpring2.getJointTranslation(), 2))));
			mSpring2.setMotorSpeed((float) ((mSpring2.getMotorSpeed() - 10 * mSpring2
					.getJointTranslation()) * 0.4));

			if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
				mSpring3.setMaxMotorForce((float) (40 + Math.abs(400 * Math.pow(
						mSpring3.getJointTranslation(), 2))));
				mSpring3.setMotorSpeed((float) ((mSpring3.getMotorSpeed() - 10 * mSpring3
						.getJointTranslation()) * 0.4));
			}

			// rest comes from the death timer, so the restart happens here on the update thread.
			if (rest) {
				Restart();
			}
			rest = false;
			// isFinish comes from a finish timer. Before the last level the index advances and the
			// next level loads; after the last, the level closes and the chooser returns with menu
			// music.
			if (isFinish) {
				if (actualLevelIndex < NUMBRE_OF_LEVELS - 1) {
					// Incremented before the load thread starts, since LoadLevelThread reads
					// actualLevelIndex when its task runs.
					actualLevelIndex++;
					CloseLevel();
					preUpdates = 0;
					loadScreen(loadingScreen);
					
					currentScreenID = 7;
					// The level data is loaded on the update thread while the loading screen
					// shows.
					new Thread(new LoadLevelThread()).start();
					mScene.sortChildren(); // Reordena la escena para que los
											// elementos de mas al frente o mas
											// al fondo, o al mismo nivel no se
											// translapen de forma random.

				} else {
					preUpdates = 0;
					CloseLevel();
					unloadScreen(pauseScreen);
					HUD_invisible();
					
					try {
						if (mMusic_menu != null) { // Borra cualquier musica previa
							mMusic_menu.release();
							mMusic_menu = null;
						}
						
						mMusic_menu = MusicFactory
								.createMusicFromAsset(mEngine.getMusicManager(),
										mcqueen_progressbar_gravity_section2_levels_Activity.this,
										"music/gravity_main_section"+SECTION_NUM+".ogg");

						mMusic_menu.setLooping(true);
						
						mMusic_menu.setVolume(1.0f);
						mMusic_menu.play();
					} catch (final IOException e) {
						e.printStackTrace();
					}
					
					chooseLevelScreen.clear();
					loadLevelsInfo();
					loadScreen(chooseLevelScreen.get(0));
					currentScreenID = 5;
					engine_sound.pause();
					isPaused = false;
				}
			}
			isFinish = false;
			
			/* Parallax of the background layers */
			for(Sprite sp: bbackground){
				// Back layers scroll in proportion: x = (frontW - layerW) / (frontW - cameraW) *
				// camera min x. With front 4096, layer 2048 and camera 1024 the ratio is 2/3, so
				// at min x 1500 the layer sits at 1000. At the far end, min x 3072, its right edge
				// meets the front's at 4096.
				float val = (((levelBackground .getWidthScaled()-sp
						.getWidthScaled())/
						(levelBackground .getWidthScaled()-CAMERA_WIDTH))
						* cameraBound.getMinX());
				sp.setPosition(val,0.0f);
			}
		}

		@Override
		public void reset() {
		}
	}


    /**
     *
     * Simple notice prompted exit
     */
    public void showExitDialog() {
        // Yes opens the main menu activity and finishes this one; No closes the dialog. The back
        // key cannot dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Creamos la alerta
        builder.setMessage(":: Do you wanna go to Main Menu ? ::")
                .setCancelable(false)
                .setTitle(":: Exit key detected! ::")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(mcqueen_progressbar_gravity_section2_levels_Activity.this, mcqueen_progressbar_menu_Activity.class));
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // Obtenemos el AlertDialog
        final AlertDialog alert = builder.create();
        alert.setIcon(R.mipmap.main_exit);

        // punto en el que añadi el evento del botón
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The buttons exist only once the dialog is shown, so the icons are set in the
                // show listener. The bounds shift each icon right by half its width, so a 48-pixel
                // icon spans 24 to 72.
                Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                Drawable iconYes = getResources().getDrawable(R.mipmap.main_icon_ok);
                iconYes.setBounds((int) (iconYes.getIntrinsicWidth() * 0.5), 0, (int) (iconYes.getIntrinsicWidth() * 1.5), iconYes.getIntrinsicHeight());
                buttonPositive.setCompoundDrawables(iconYes, null, null, null);

                Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                Drawable iconNo = getResources().getDrawable(R.mipmap.main_icon_cancel);
                iconNo.setBounds((int) (iconNo.getIntrinsicWidth() * 0.5), 0, (int) (iconNo.getIntrinsicWidth() * 1.5), iconNo.getIntrinsicHeight());
                buttonNegative.setCompoundDrawables(iconNo, null, null, null);
            }
        });

        // Mostramos el AlertDialog
        alert.show();
    }


    /**
     * Queues a body for removal after the current physics step; the handler registered in
     * loadLevel destroys it.
     */
    public void Body_to_delete(Body Body_to_Delete) {
        PENDING_DELETION_BODY.add(Body_to_Delete);
    }


    public void EnableBonusTimeBar() {

    }

    public void DisableBonusTimeBar() {

    }

}
