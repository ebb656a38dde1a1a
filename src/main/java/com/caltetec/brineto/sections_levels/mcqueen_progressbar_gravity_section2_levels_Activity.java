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
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Game activity for the section 2 levels. It is its own scene touch, accelerometer and button
 * click listener, so all input arrives through this one class.
 */
public class mcqueen_progressbar_gravity_section2_levels_Activity extends
		LayoutGameActivity implements Scene.IOnSceneTouchListener,
		IAccelerometerListener, mcqueen_ButtonSprite.OnClickListener,
		mcqueen_gravity_HUD_Button.OnClickListener {

	/**
	 * Collision categories are single bits (1, 2, 4) so masks can combine them. A value of 0 is in
	 * no category at all.
	 */
	public static final short CATEGORYBIT_BOX = 2;
	public static final short CATEGORYBIT_CIRCLE = 4;
	public static final short CATEGORYBIT_NO = 0;

	public static final short CATEGORYBIT_WALL = 1;

	/**
	 * Screen ids must stay distinct, since currentScreenID holds exactly one of them and starts at
	 * NOSCREEN.
	 */
	public static final int CHOOSELEVEL_SCREEN_ID = 5;
	public static final int LOADING_SCREEN_ID = 7;
	public static final int MAIN_SCREEN_ID = 1;
	/**
	 * Adding the bits only works because each category is a different power of two: 2 + 1 = 3.
	 * Overlapping bits would carry into the wrong bit.
	 */
	public static final short MASKBITS_BOX = CATEGORYBIT_BOX
			+ CATEGORYBIT_WALL;
	/**
	 * 4 + 1 = 5, so circles hit walls and other circles, but never boxes.
	 */
	public static final short MASKBITS_CIRCLE = CATEGORYBIT_CIRCLE
			+ CATEGORYBIT_WALL;
	public static final short MASKBITS_NOTHING = CATEGORYBIT_NO;

	public static final short MASKBITS_ONLY_WALL = CATEGORYBIT_WALL;
	/**
	 * 2 + 4 + 1 = 7, so walls accept every category. Box2D needs both sides' masks to match before
	 * two fixtures collide.
	 */
	public static final short MASKBITS_WALL = CATEGORYBIT_BOX
			+ CATEGORYBIT_CIRCLE + CATEGORYBIT_WALL;

	public static final int NOSCREEN = 0;
	public static final int PAUSE_SCREEN_ID = 6;

	/**
	 * Static and volatile, so every instance shares the same ad objects and a write on one thread
	 * is seen by the others.
	 */
	public static volatile AdRequest adRequest = null;
	public static volatile AdView adView = null;
	public static volatile InterstitialAd interstitial = null;
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group index.
	 * These defs are shared statics, so changing one changes every fixture later built from it.
	 */
	public static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(0.0f, 0.5f, 0.8f, false, CATEGORYBIT_WALL,
					MASKBITS_WALL, (short) 0);

	public static final FixtureDef BOX_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_BOX,
					MASKBITS_BOX, (short) 0);
	public static final FixtureDef CIRCLE_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_CIRCLE, (short) 0);

	/**
	 * Category 0 and mask 0 give no bit overlap with anything, so fixtures from this def collide
	 * with nothing.
	 */
	public static final FixtureDef NO_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.5f, 0.5f, false, CATEGORYBIT_NO,
					MASKBITS_NOTHING, (short) 0);
	/**
	 * Circle category with a wall-only mask: walls accept circles (mask 7), but these fixtures
	 * ignore boxes and other circles. Group -1 also stops fixtures sharing that negative group
	 * from ever colliding with each other.
	 */
	public static final FixtureDef ONLY_WALL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.2f, 1.0f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_ONLY_WALL, (short) -1);

	/**
	 * The wheel defs differ only in friction, elasticity and density. All use group -1 and a
	 * wall-only mask, so wheels touch the ground but never the car or each other.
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
	 * Density 1.1 makes this wheel slightly heavier than the other wheel types at the same size.
	 */
	public static final FixtureDef WHEEL_BUNGEE_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.1f, 1.0f, 1.0f, false, CATEGORYBIT_CIRCLE,
					MASKBITS_ONLY_WALL, (short) -1);
	private static float CAR_FORWARDS_TORQUE = 1000.0f;

	private static float CAR_FORWARDS_SPEED = 20.0f;
	/**
	 * Braking torque is double the driving torque (2000 vs 1000), so braking overcomes a wheel
	 * driven at full torque.
	 */
	private static float CAR_BRAKE_TORQUE = 2000.0f;
	private static float CAR_REVERSE_TORQUE = 1000.0f;

	/**
	 * Negative, so the motor turns the opposite way to CAR_FORWARDS_SPEED. Its magnitude is half
	 * the forward speed.
	 */
	private static float CAR_REVERSE_SPEED = -10.0f;

	/**
	 * The BONUS_LAST_* values currently equal the CAR_* values above. They are separate fields, so
	 * changing one set does not change the other.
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
	private Sprite levelBackground = null;
	public boolean levelStarted = false;
	public boolean isPaused = false;

	private ArrayList<IEntity> levelEntities;
	/** Camera */
	private BoundCamera cameraBound;

	private mcqueen_gravity_HUD_Button_Left_Section2 HUD_left = null;
	private mcqueen_gravity_HUD_Button_Right_Section2 HUD_right = null;
	private mcqueen_gravity_HUD_Button_Tilt_Section2 HUD_button_tilt_right = null;

	private ArrayList<Sprite> mainScreen = null;
	private ArrayList<Sprite> loadingScreen = null;
	private ArrayList<Sprite> pauseScreen = null;
	private ArrayList<Sprite> optionScreen = null;
	private ArrayList<Sprite> aboutScreen = null;
	private ArrayList<Sprite> helpScreen = null;
	private ArrayList<Sprite> bbackground = null;

	private ArrayList<ArrayList<Sprite>> chooseLevelScreen = null;
	private int currentScreenID = NOSCREEN;
	private Sprite HUD_control_background = null;

	// FACES
	private Sprite axle1Face = null;
	private Sprite axle2Face = null;
	private Sprite axle3Face = null;

	private Body axle1Body = null;

	private Body axle2Body = null;

	private Body axle3Body = null;

	/**
	 * Ten values, suffixes 0 to 9, the same count as NUMBRE_OF_LEVELS. Add one when a level is
	 * added.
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

	private String BONUS_particle_name = "bonusaura0";
	// bonuses

	private ArrayList<Shape> BoxBonus_Array = new ArrayList<Shape>();

	private boolean BONUS_Particle_Started = false;

	boolean LoadFirstMapObjects = true;

	boolean isCarGoingForward = true;
	float playerXLastPos = 0;

	private mcqueen_PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary;
	private mcqueen_PhysicsEditorShapeLibrary worldPhysicsEditorShapeLibrary;
	private mcqueen_StackPanel sp;
	// CAR PARAMETERS

	private int CAR_MASS = 5;
	private int CAR_I = 20;
	private int CAR_WHEEL_1_MASS = 140;
	private int CAR_WHEEL_1_I = 30;

	private int CAR_WHEEL_2_MASS = 140;
	private int CAR_WHEEL_2_I = 30;

	private int CAR_WHEEL_3_MASS = 140;
	private int CAR_WHEEL_3_I = 30;

	// GAME VARIABLES

	private mcqueen_game_mediaplayerEx[] bonus_hits = new mcqueen_game_mediaplayerEx[3];

	private Sprite HUD_menu_info;
	private Sprite HUD_mode;
	private Sprite HUD_mode_label;
	private Sprite HUD_tilt_info;
	private Sprite wheel1Face;

	private Sprite wheel2Face;

	private Sprite wheel3Face;
	private Sprite HUD_type;
	private Sprite HUD_type_label;

	private Sprite HUD_special_coin_info;

	private Sprite HUD_normal_coin_info;

	private Sprite HUD_dificulty_info;

	private AnimatedSprite HUD_number1_d1;
	private AnimatedSprite HUD_number1_d2;
	private AnimatedSprite HUD_number2_d1;
	private AnimatedSprite HUD_number2_d2;
	private int SECTION_NUM = 2;
	private int normal_sound_coin_hit = 0;
	private int special_sound_coin_hit = 2;
	private int win_sound_selection = 3;

	private int MaxNormalCoins = 8;

	private int MaxSpecialCoins = 2;

	private int CurrSpecialCoins;

	private int CurrNormalCoins;

	// those coins can be any type of body shape...
	private ArrayList<Shape> SpecialCoins_Array = new ArrayList<Shape>();

	private ArrayList<Shape> NormalCoins_Array = new ArrayList<Shape>();

	/**
	 * Box2D does not allow a body to be destroyed during a world step or inside a contact
	 * callback. Removal from there has to wait until the step is over.
	 */
	private ArrayList<Body> PENDING_DELETION_BODY = new ArrayList<Body>();
	boolean pressedLeft = false;
	boolean pressedRight = false;

	boolean pressedTilt = false;
	private mcqueen_LevelWorld actualWorld;

	int actualLevelIndex = 0;
	// ----------------------------------------
	// COMMONS VARIABLES
	// ----------------------------------------

	private Music mMusic_menu;
	private Music mMusic_level;

	private mcqueen_game_mediaplayerEx menu_action_selection;

	private HUD controls_CAR;
	private ArrayList<ITexture> textures;

	private float tiltAlpha = 0.5f;

	private PhysicsWorld levelWorldPhysics;

	private TimerHandler timerHandler = null;
	private boolean GameStop = false;

	private int DISPLAY_METRICS_WIDTH;
	private int DISPLAY_METRICS_HEIGHT;

	private AutoParallaxBackground ParallaxBackground = null;

	private TextureRegion ParallaxBackground_Texture = null;

	private boolean rest = false;

	RevoluteJointDef motor1;

	private RevoluteJoint mMotor1;

	private RevoluteJoint mMotor2;

	private RevoluteJoint mMotor3;

	private boolean isFinish = false;

	private int NUMBRE_OF_LEVELS = 10;

	private HashMap<String, TextureRegion> worldTextureRegionHashMap = new HashMap<String, TextureRegion>();

	private HashMap<String, TextureRegion> gameTextureRegionHashMap = new HashMap<String, TextureRegion>();

	private HashMap<String, TiledTextureRegion> gameTiledTextureRegionHashMap = new HashMap<String, TiledTextureRegion>();

	Body cart;
	Shape cartShape;

	Shape cartCollision;
	Shape finish;

	private Shape LevelBannerShape;

	private Shape NoWinBannerShape;
	private Shape WinBannerShape;
	private Shape WinSectionBannerShape;

	private Shape OoopsBannerShape;
	Body wheel1Body;
	Body wheel2Body;

	Body wheel3Body;
	PrismaticJointDef spring1;

	PrismaticJointDef spring2;

	PrismaticJointDef spring3;

	PrismaticJoint mSpring1;

	PrismaticJoint mSpring2;

	PrismaticJoint mSpring3;

	List<mcqueen_MixedDataContainer> oEntities = new LinkedList<mcqueen_MixedDataContainer>();

	LinkedList<Shape> areas = new LinkedList<Shape>();

	mcqueen_MixedDataContainer oCar = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pCar = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pWheel1 = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pWheel2 = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pWheel3 = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pSpring1 = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pSpring2 = new mcqueen_MixedDataContainer();

	mcqueen_MixedDataContainer pSpring3 = new mcqueen_MixedDataContainer();

	private mcqueen_game_mediaplayerEx[] level_selection = new mcqueen_game_mediaplayerEx[1];

	private mcqueen_game_mediaplayerEx[] impact_hits = new mcqueen_game_mediaplayerEx[6];

	private mcqueen_game_mediaplayerEx[] explosion_hits = new mcqueen_game_mediaplayerEx[4];

	private mcqueen_game_mediaplayerEx[] drift = new mcqueen_game_mediaplayerEx[1];

	private mcqueen_game_mediaplayerEx[] lose = new mcqueen_game_mediaplayerEx[5];

	private mcqueen_game_mediaplayerEx[] win = new mcqueen_game_mediaplayerEx[6];

	private mcqueen_game_mediaplayerEx[] coin_hit = new mcqueen_game_mediaplayerEx[5];
	private float engine_sound_rate = 1.0f;

	private Sound engine_sound = null;

	private mcqueen_game_mediaplayerEx brake_sound = null;

	// Particles
	private ParticleSystem mcqueen_engine_fire_particle;

	private PointParticleEmitter mcqueen_engine_fire_emitter;

	private TextureRegion mDefaultCarSmoke;

	private ParticleSystem BONUS_particle;

	private TextureRegion mTurboBonusTexture;

	private TextureRegion mAuraBonusTexture0;

	private Sprite line1;

	private Sprite line2;

	private PointParticleEmitter BONUS_emitter;

	private ParticleSystem BONUS_AURA_particle;

	private PointParticleEmitter BONUS_AURA_emitter;

	private DelayModifier BONUS_DelayModifier;

	// Bonus Status

	private Sprite TimeBonusBar;

	private Sprite EdgesBonusBar;

	// Other
	Random rand = new Random();
	private myUpdateHandler upHand = new myUpdateHandler(this);
	float preUpdates = 0;
	private boolean fetchingAdAndNotShownYet_flag = false;

	@Override
	public Engine onLoadEngine() {
		int cameraWidth = (int) mcqueen_game_commons.cCamera_width;
		int cameraHeight = (int) mcqueen_game_commons.cCamera_height;
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		DISPLAY_METRICS_WIDTH = dm.widthPixels;
		DISPLAY_METRICS_HEIGHT = dm.heightPixels;
		// These globals must be set before the camera is built, because the camera size and its
		// bounds read them.
		mcqueen_game_commons.cCamera_width = (float) 1024;
		mcqueen_game_commons.cCamera_height = (float) 600;
		// A ZoomCamera is stored as a BoundCamera. That works because ZoomCamera extends
		// BoundCamera, so setBounds is available.
		cameraBound = new ZoomCamera(0, 0,
				mcqueen_game_commons.cCamera_width,
				mcqueen_game_commons.cCamera_height);
		cameraBound.setBounds(0, mcqueen_game_commons.cCamera_width, 0,
				mcqueen_game_commons.cCamera_height);

		// With bounds on, the camera cannot show anything outside the 1024×600 area given above.
		cameraBound.setBoundsEnabled(true);

		// True requests fullscreen. FillResolutionPolicy stretches the fixed 1024×600 view over
		// the whole display, so on screens with another aspect ratio the image is distorted, not
		// letterboxed.
		EngineOptions eO = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), cameraBound);
		// Music and Sound objects can only be created when these are enabled.
		eO.setNeedsMusic(true).setNeedsSound(true);
		// touch events are handled on the update thread
		eO.getTouchOptions().setRunOnUpdateThread(true);
		// Keeps the display lit while the game runs, including during tilt-only play with no
		// touches. The WAKE_LOCK permission is required.
		eO.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		return new Engine(eO);

	}

}
