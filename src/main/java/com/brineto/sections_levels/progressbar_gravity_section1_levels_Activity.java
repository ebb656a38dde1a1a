/*
 * Runs the whole gravity game of one section inside a single activity. onLoadEngine sets up the
 * camera and onLoadResources packs the shared images. onLoadScene builds the chooser, where a
 * touched banner calls loadLevel. loadLevel resets every per-level field and then rebuilds
 * textures, the physics world, walls, sensors, coins, the car and the HUD before switching scene.
 * Each unpaused frame drives the motors, steps physics, then destroys bodies queued during
 * contacts. Car contacts go to touched, which can call endLevel; endLevel saves progress and,
 * after a delay, restarts, loads the next level or returns to the chooser. Subclasses change
 * SECTION_NUM and the create* factories.
 */
package com.brineto.sections_levels;

import android.content.Intent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.brineto.BitmapTextureAtlasEx;
import com.brineto.BonusUpdateTimer;
import com.brineto.LevelWorld;
import com.brineto.Panel;
import com.brineto.PhysicsEditorShapeLibrary;
import com.brineto.TimerAction;
import com.brineto.UIElement;
import com.brineto.gravity_coin;
import com.brineto.gravity_commons;
import com.google.gson.Gson;
import com.lorsavan.game_commons;
import com.main.progressbar_gravity_main_section_menu_Activity;
import com.syvilio.R;
import com.torvinor.commons.CustomSprite;
import com.velterio.gravity_HUD_Button;
import com.velterio.gravity_HUD_Button_Left_Section1;
import com.velterio.gravity_HUD_Button_Right_Section1;
import com.velterio.gravity_HUD_Button_Tilt_Section1;
import com.velterio.gravity_animated_button_Section1;
import com.velterio.gravity_animated_object;
import com.velterio.gravity_object;
import com.welnerel.PixelPerfectTiledTextureRegion;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The gravity levels of section 1. Sections 2 to 4 are this screen with their own levels
 * (SECTION_NUM) and their own HUD and toolbar buttons. The screen opens on the level chooser; a
 * level is read from images/gravity/section{N}/levels/level{i}/world.xml and played on a Box2D
 * world: the car drives with the HUD buttons, the toolbar drops objects, coins and the bonus are
 * taken on the way, the finish wins and a dead area loses.
 */
public class progressbar_gravity_section1_levels_Activity extends LayoutGameActivity implements gravity_HUD_Button.OnClickListener {

	/**
	 * Camera size in pixels; it also sets the chooser layout, the banner centring and the pause
	 * panel's height.
	 */
	protected static final int CAMERA_WIDTH = 1024;
	protected static final int CAMERA_HEIGHT = 600;
	/**
	 * Sets how many chooser banners and level banner images exist, and whether a win moves on or
	 * returns to the chooser.
	 */
	protected static final int NUMBER_OF_LEVELS = 2;
	/**
	 * Seconds before a loaded level accepts driving and contacts.
	 */
	private static final float START_DELAY = 1f;
	/**
	 * Seconds a win or loss banner shows before the next step.
	 */
	private static final float END_DELAY = 2f;
	private static final float BONUS_SECONDS = 4f;
	/**
	 * Target motor speed for both wheels, doubled while the bonus is active.
	 */
	private static final float MOTOR_SPEED = 12f;
	private static final float MOTOR_TORQUE = 60f;
	/**
	 * Angular impulse given to the car on every unpaused frame while tilt is held.
	 */
	private static final float TILT_IMPULSE = 30f;

	/**
	 * Chooses the level folder and, as SECTION_NUM - 1, the row of the saved progress arrays.
	 */
	protected int SECTION_NUM = 1;

	public int actualLevelIndex;
	/**
	 * levelStarted gates drive and touched. It becomes true START_DELAY after a load and false
	 * again in endLevel and CloseLevel.
	 */
	public volatile boolean levelStarted = false;
	public volatile boolean isPaused = false;
	/**
	 * Read by drive on every frame and cleared on load, pause, end and close.
	 */
	public volatile boolean pressedLeft = false;
	public volatile boolean pressedRight = false;
	public volatile boolean pressedTilt = false;
	public boolean bonusActive = false;
	public int coinsCollected;

	public Body cart;
	public gravity_object cartShape;
	/**
	 * Holds coins and bonuses alike; loadLevel replaces the list.
	 */
	public ArrayList<gravity_coin> coins = new ArrayList<gravity_coin>();

	protected BoundCamera cameraBound;
	private Scene chooserScene;
	private Scene levelScene;
	private HUD controls_CAR;
	protected PhysicsWorld levelWorldPhysics;
	private LevelWorld actualWorld;
	/**
	 * Every atlas the current level loaded; the next loadLevel unloads them all before building
	 * anew.
	 */
	private final ArrayList<ITexture> levelTextures = new ArrayList<ITexture>();
	protected ArrayList<IEntity> levelEntities;
	/**
	 * Bodies touched during a physics step, destroyed once the step is done, since Box2D bodies
	 * cannot be destroyed while the world steps.
	 */
	private final ArrayList<Body> PENDING_DELETION_BODY = new ArrayList<Body>();
	/**
	 * Region lookup by name, also handed to the toolbar buttons.
	 */
	protected final HashMap<String, TextureRegion> gameTextureRegionHashMap = new HashMap<String, TextureRegion>();
	protected final PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary = new PhysicsEditorShapeLibrary();
	private RevoluteJoint mMotor1, mMotor2;
	private Sprite TimeBonusBar, winBanner, oopsBanner;
	private Panel pausePanel;
	private final ArrayList<Sprite> pauseButtons = new ArrayList<Sprite>();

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
		// Camera size is published through game_commons' shared fields.
		game_commons.cCamera_width = CAMERA_WIDTH;
		game_commons.cCamera_height = CAMERA_HEIGHT;
		cameraBound = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The chooser uses the camera-sized bounds; loadLevel widens them to the world and
		// CloseLevel restores them.
		cameraBound.setBounds(0, CAMERA_WIDTH, 0, CAMERA_HEIGHT);
		cameraBound.setBoundsEnabled(true);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), cameraBound));
	}

	@Override
	public void onLoadResources() {
		// The atlas prefixes each path with this base, and it is reset to "" afterwards so later
		// loaders see bare paths.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/gravity/");
		// Append order sets each image's place in this 1024x256 atlas.
		BitmapTextureAtlasEx atlas = new BitmapTextureAtlasEx(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameTextureRegionHashMap.put("car_body", atlas.appendTextureAsset(this, "car/body.png"));
		gameTextureRegionHashMap.put("car_wheel", atlas.appendTextureAsset(this, "car/wheel.png"));
		for (int i = 0; i < NUMBER_OF_LEVELS; i++) {
			gameTextureRegionHashMap.put("level" + i, atlas.appendTextureAsset(this, "banners/level" + i + "banner.png"));
		}
		for (String name : new String[] { "resume", "restart", "quitbutton", "winbanner", "oopsbanner", "barbonus" }) {
			gameTextureRegionHashMap.put(name, atlas.appendTextureAsset(this, "banners/" + name + ".png"));
		}
		// Loaded only after all appends, so the texture holds every image.
		mEngine.getTextureManager().loadTexture(atlas);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
	}

	@Override
	public Scene onLoadScene() {
		chooserScene = new Scene();
		for (int i = 0; i < NUMBER_OF_LEVELS; i++) {
			final int levelIndex = i;
			TextureRegion region = gameTextureRegionHashMap.get("level" + i);
			// Centres a row of banners with 20 px gaps. Example: two 200 wide banners span
			// 2*220-20 = 420 px, so x starts at (1024-420)/2 = 302 and the second banner sits at
			// 522.
			Sprite banner = new Sprite((CAMERA_WIDTH - NUMBER_OF_LEVELS * (region.getWidth() + 20) + 20) / 2f + i * (region.getWidth() + 20), 248, region) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Only the down action loads, so one tap loads once; every touch is consumed.
					if (pSceneTouchEvent.isActionDown()) {
						loadLevel(levelIndex);
					}
					return true;
				}
			};
			chooserScene.attachChild(banner);
			chooserScene.registerTouchArea(banner);
		}
		return chooserScene;
	}

	@Override
	public void onLoadComplete() {
	}

	protected gravity_HUD_Button createHUDButtonLeft(float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		return new gravity_HUD_Button_Left_Section1(pX, pY, pTiledTextureRegion, this, this);
	}

	protected gravity_HUD_Button createHUDButtonRight(float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		return new gravity_HUD_Button_Right_Section1(pX, pY, pTiledTextureRegion, this, this);
	}

	protected gravity_HUD_Button createHUDButtonTilt(float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		return new gravity_HUD_Button_Tilt_Section1(pX, pY, pTiledTextureRegion, this, this);
	}

	protected gravity_animated_object createToolbarButton(PixelPerfectTiledTextureRegion pTiledTextureRegion, int pMass, int pI, String pMask, String pShapeData,
			CustomSprite pHighlight, int pWidth, int pHeight) {
		// The toolbar button reads levelEntities and levelWorldPhysics at call time, so this must
		// run after loadLevel has replaced them.
		return new gravity_animated_button_Section1(game_commons.get_id(), 12, 452, 10, pTiledTextureRegion, 1f, this, mEngine, 120, 60, 1, 1, 0, 0, null,
				gameTextureRegionHashMap, gamePhysicsEditorShapeLibrary, levelEntities, levelWorldPhysics, pMass, pI, pMask, pShapeData, SECTION_NUM,
				actualLevelIndex, cameraBound, pHighlight, pWidth, pHeight, pWidth, pHeight);
	}

	/** Reads the level file and builds the level on a new scene; it starts after START_DELAY. */
	private void loadLevel(int index) {
		Element root;
		// Example: section 1, level 0 reads images/gravity/section1/levels/level0/world.xml.
		String path = "images/gravity/section" + SECTION_NUM + "/levels/level" + index + "/";
		// A missing or bad file throws before any field changes, so the current scene and state
		// stay as they were.
		try {
			InputStream stream = getAssets().open(path + "world.xml");
			try {
				root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
			} finally {
				stream.close();
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot read level " + path, e);
		}
		// From here on every per-level field is reset, so a restart or next level begins clean.
		actualLevelIndex = index;
		levelStarted = false;
		isPaused = false;
		pressedLeft = pressedRight = pressedTilt = false;
		bonusActive = false;
		coinsCollected = 0;
		coins = new ArrayList<gravity_coin>();
		PENDING_DELETION_BODY.clear();
		levelEntities = new ArrayList<IEntity>();
		gravity_commons.currentBodyAddedManually = 0;

		actualWorld = new LevelWorld();
		actualWorld.index = index;
		actualWorld.width = Integer.parseInt(root.getAttribute("width"));
		actualWorld.height = Integer.parseInt(root.getAttribute("height"));
		actualWorld.frontBackground = root.getAttribute("background-front");
		for (Element back : elements(root, "background_back")) {
			actualWorld.backBackground.add(back.getAttribute("name"));
		}

		levelScene = new Scene();
		// Gravity points down the screen because y grows downward; the world takes 60 fixed steps
		// per second and bodies never sleep.
		levelWorldPhysics = new FixedStepPhysicsWorld(60, new Vector2(0, 15), false);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/gravity/");
		// Textures of the previous level are freed before the new atlas loads; on the first load
		// the list is empty.
		for (ITexture texture : levelTextures) {
			mEngine.getTextureManager().unloadTexture(texture);
		}
		levelTextures.clear();
		BitmapTextureAtlasEx atlas = new BitmapTextureAtlasEx(4096, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Back layers are attached first and the front one last, so the front draws over them.
		ArrayList<String> backgrounds = new ArrayList<String>(actualWorld.backBackground);
		backgrounds.add(actualWorld.frontBackground);
		for (String name : backgrounds) {
			levelScene.attachChild(new Sprite(0, 0, atlas.appendTextureAsset(this, name)));
		}
		// Coin and bonus images are strips of four frames in one row.
		TiledTextureRegion coinRegion = atlas.appendTiledAsset(this, "coin.png", 4, 1);
		TiledTextureRegion bonusRegion = atlas.appendTiledAsset(this, "bonus.png", 4, 1);
		mEngine.getTextureManager().loadTexture(atlas);
		levelTextures.add(atlas);

		FixtureDef wallFixture = PhysicsFactory.createFixtureDef(0, 0.1f, 0.8f);
		// A 40 px ground strip runs along the bottom of the world; only it is tagged "world".
		Rectangle ground = new Rectangle(0, actualWorld.height - 40, actualWorld.width, 40);
		ground.setColor(0.45f, 0.3f, 0.15f);
		levelScene.attachChild(ground);
		PhysicsFactory.createBoxBody(levelWorldPhysics, ground, BodyDef.BodyType.StaticBody, wallFixture).setUserData("world");
		// Invisible 10 px walls sit just outside the left and right edges so the car cannot leave
		// the world.
		PhysicsFactory.createBoxBody(levelWorldPhysics, new Rectangle(-10, 0, 10, actualWorld.height), BodyDef.BodyType.StaticBody, wallFixture);
		PhysicsFactory.createBoxBody(levelWorldPhysics, new Rectangle(actualWorld.width, 0, 10, actualWorld.height), BodyDef.BodyType.StaticBody, wallFixture);

		// The user data tags "finish" and "dead" are what touched matches on.
		for (Element area : elements(root, "finish")) {
			sensor(area, "finish", 0f, 0.8f, 0f);
		}
		for (Element area : elements(root, "deadarea")) {
			sensor(area, "dead", 0.8f, 0f, 0f);
		}
		for (Element coin : elements(root, "coin")) {
			addCoin(coin, coinRegion, "coin");
		}
		for (Element bonus : elements(root, "bonus")) {
			addCoin(bonus, bonusRegion, "bonus");
		}
		// Only the first car element is used; a file without one throws IndexOutOfBoundsException
		// here.
		Element car = elements(root, "car").get(0);
		generateLevelCar(Float.parseFloat(car.getAttribute("x")), Float.parseFloat(car.getAttribute("y")));
		// The HUD comes after the car and physics world because toolbar buttons receive the world
		// and level lists.
		generateHUD(elements(root, "object"));
		// generateHUD leaves the base path at the toolbar folder, so it is reset here.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");

		levelScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Pausing skips the physics step too, so the world freezes in place.
				if (isPaused) {
					return;
				}
				// Motor settings are applied before the step so they take effect in it.
				drive();
				// The world is stepped only here, not registered on the scene, which is what lets
				// pause stop it.
				levelWorldPhysics.onUpdate(pSecondsElapsed);
				// Deletion runs after the step, when the world is no longer locked.
				deletePendingBodies();
			}

			@Override
			public void reset() {
			}
		});
		levelWorldPhysics.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				Body bodyA = contact.getFixtureA().getBody();
				Body bodyB = contact.getFixtureB().getBody();
				// Only contacts that involve the car or a wheel matter; the other body is the one
				// passed on.
				if (isCarPart(bodyA)) {
					touched(bodyB);
				} else if (isCarPart(bodyB)) {
					touched(bodyA);
				}
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
		levelScene.registerUpdateHandler(new TimerHandler(START_DELAY, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The timer unregisters itself, so it fires only once per load.
				levelScene.unregisterUpdateHandler(pTimerHandler);
				levelStarted = true;
			}
		}));
		levelScene.sortChildren();
		// Bounds match the world so the chasing camera stops at its edges.
		cameraBound.setBounds(0, actualWorld.width, 0, actualWorld.height);
		cameraBound.setChaseEntity(cartShape);
		// The scene switches only after everything is built.
		mEngine.setScene(levelScene);
	}

	/**
	 * Copies the matches into a list for for-each loops; tags are found at any depth, in document
	 * order.
	 */
	private static ArrayList<Element> elements(Element pRoot, String pTag) {
		ArrayList<Element> list = new ArrayList<Element>();
		NodeList nodes = pRoot.getElementsByTagName(pTag);
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}

	/**
	 * Unlike the shape library, there is no default; a missing attribute throws
	 * NumberFormatException.
	 */
	private static float number(Element pElement, String pName) {
		return Float.parseFloat(pElement.getAttribute(pName));
	}

	/**
	 * A half-transparent marker over a static sensor box. Sensors report contacts but do not push
	 * the car.
	 */
	private void sensor(Element pArea, String pUserData, float pRed, float pGreen, float pBlue) {
		Rectangle area = new Rectangle(number(pArea, "x"), number(pArea, "y"), number(pArea, "width"), number(pArea, "height"));
		area.setColor(pRed, pGreen, pBlue);
		area.setAlpha(0.5f);
		levelScene.attachChild(area);
		PhysicsFactory.createBoxBody(levelWorldPhysics, area, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0, true)).setUserData(pUserData);
	}

	private void addCoin(Element pCoin, TiledTextureRegion pRegion, String pUserData) {
		// Frames change every 150 ms and loop.
		AnimatedSprite sprite = new AnimatedSprite(number(pCoin, "x"), number(pCoin, "y"), pRegion);
		sprite.animate(150, true, null);
		levelScene.attachChild(sprite);
		// The circle body's size comes from the sprite, and as a sensor it is taken rather than
		// hit.
		Body body = PhysicsFactory.createCircleBody(levelWorldPhysics, sprite, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0, true));
		body.setUserData(pUserData);
		// The connector follows the body's position but not its rotation.
		PhysicsConnector pc = new PhysicsConnector(sprite, body, true, false);
		levelWorldPhysics.registerPhysicsConnector(pc);
		coins.add(new gravity_coin(body, sprite, sprite, pc));
	}

	/** The car: a body on two motor-driven wheels that do not collide with it. */
	private void generateLevelCar(float pX, float pY) {
		// Group index -1 on both the car and the wheels keeps them from colliding with each other,
		// as Box2D skips pairs that share a negative group.
		FixtureDef carFixture = PhysicsFactory.createFixtureDef(1f, 0.1f, 0.5f, false, (short) 1, (short) -1, (short) -1);
		FixtureDef wheelFixture = PhysicsFactory.createFixtureDef(1f, 0.2f, 1f, false, (short) 1, (short) -1, (short) -1);
		cartShape = new gravity_object(pX, pY, gameTextureRegionHashMap.get("car_body")) {
		};
		cart = PhysicsFactory.createBoxBody(levelWorldPhysics, cartShape, BodyDef.BodyType.DynamicBody, carFixture);
		cart.setUserData("car");
		cartShape.setBody(cart);
		levelScene.attachChild(cartShape);
		// The car sprite follows both the position and the rotation of its body.
		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(cartShape, cart, true, true));
		TextureRegion wheelRegion = gameTextureRegionHashMap.get("car_wheel");
		RevoluteJoint[] motors = new RevoluteJoint[2];
		for (int i = 0; i < 2; i++) {
			// Wheels sit 4 px inside each end. Example: a 128 wide car at x 100 with a 32 wide
			// wheel puts the wheels at x 104 and 100+128-32-4 = 192.
			float x = i == 0 ? pX + 4 : pX + cartShape.getWidth() - wheelRegion.getWidth() - 4;
			// The wheel's centre lands on the car's bottom edge.
			Sprite wheelShape = new Sprite(x, pY + cartShape.getHeight() - wheelRegion.getHeight() / 2f, wheelRegion);
			Body wheel = PhysicsFactory.createCircleBody(levelWorldPhysics, wheelShape, BodyDef.BodyType.DynamicBody, wheelFixture);
			wheel.setUserData("wheel" + (i + 1));
			levelScene.attachChild(wheelShape);
			levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(wheelShape, wheel, true, true));
			RevoluteJointDef joint = new RevoluteJointDef();
			// The joint pivots at the wheel's centre. The motor is enabled, but drive sets its
			// torque each frame, and that torque is zero unless driving.
			joint.initialize(cart, wheel, wheel.getWorldCenter());
			joint.enableMotor = true;
			motors[i] = (RevoluteJoint) levelWorldPhysics.createJoint(joint);
		}
		mMotor1 = motors[0];
		mMotor2 = motors[1];
	}

	/** The HUD: bonus bar, left / right / tilt buttons, the toolbar of the level's objects, banners and the pause panel. */
	private void generateHUD(ArrayList<Element> pObjects) {
		// A new HUD per level replaces the old one on the camera, along with all its buttons and
		// banners.
		controls_CAR = new HUD();
		controls_CAR.setTouchAreaBindingEnabled(true);
		cameraBound.setHUD(controls_CAR);
		// Hidden until a bonus is taken.
		TimeBonusBar = new Sprite(312, 80, gameTextureRegionHashMap.get("barbonus"));
		TimeBonusBar.setVisible(false);
		controls_CAR.attachChild(TimeBonusBar);

		// One 512x256 atlas holds the three control images at x 0, 128 and 256, each a column of
		// two frames. It joins levelTextures so the next load frees it.
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gravity_HUD_Button left = createHUDButtonLeft(8, 474, game_commons.loadToSpriteMapTiledTextureRegion(atlas, "images/gravity/control_left.png", 0, 0, 1, 2, this));
		gravity_HUD_Button right = createHUDButtonRight(893, 474, game_commons.loadToSpriteMapTiledTextureRegion(atlas, "images/gravity/control_right.png", 128, 0, 1, 2, this));
		gravity_HUD_Button tilt = createHUDButtonTilt(8, 348, game_commons.loadToSpriteMapTiledTextureRegion(atlas, "images/gravity/control_tilt.png", 256, 0, 1, 2, this));
		mEngine.getTextureManager().loadTexture(atlas);
		levelTextures.add(atlas);
		for (gravity_HUD_Button button : new gravity_HUD_Button[] { left, right, tilt }) {
			controls_CAR.attachChild(button);
			controls_CAR.registerTouchArea(button);
		}

		// Each toolbar object gets its own 256x256 atlas, with the button image at the top and
		// highlight.png at y 128.
		for (Element object : pObjects) {
			// createFromAsset below resolves highlight.png against this folder.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/gravity/toolbar/");
			BitmapTextureAtlas toolbarAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			String mask = object.getAttribute("mask");
			PixelPerfectTiledTextureRegion buttonRegion = game_commons.loadToSpriteMapTiledTextureRegion(toolbarAtlas, "images/gravity/toolbar/" + mask + "_button.png", 0, 0, 1, 1, this);
			CustomSprite highlight = new CustomSprite(0, 0, BitmapTextureAtlasTextureRegionFactory.createFromAsset(toolbarAtlas, this, "highlight.png", 0, 128));
			mEngine.getTextureManager().loadTexture(toolbarAtlas);
			levelTextures.add(toolbarAtlas);
			highlight.setVisible(false);
			// Mass, inertia, width and height are parsed as floats and cut to int; shapes is
			// passed on as raw text.
			gravity_animated_object toolbarButton = createToolbarButton(buttonRegion, (int) number(object, "mass"), (int) number(object, "inertia"), mask,
					object.getAttribute("shapes"), highlight, (int) number(object, "width"), (int) number(object, "height"));
			controls_CAR.attachChild(toolbarButton);
			// The highlight is attached after the button so it draws on top.
			controls_CAR.attachChild(highlight);
			controls_CAR.registerTouchArea(toolbarButton);
		}

		winBanner = banner("winbanner");
		oopsBanner = banner("oopsbanner");
		// The old pause sprites belonged to the previous HUD, so the list is rebuilt.
		pauseButtons.clear();
		pausePanel = new Panel(CAMERA_WIDTH, CAMERA_HEIGHT) {
			@Override
			public void SetPosition(float x, float y) {
				actualX = x;
				actualY = y;
			}

			@Override
			public void ArrangeElements() {
				float height = 0;
				for (UIElement e : elements) {
					height += e.actualHeight + 20;
				}
				float y = (cameraHeight - height + 20) / 2f;
				for (UIElement e : elements) {
					e.SetPosition((cameraWidth - e.actualWidth) / 2f, y);
					y += e.actualHeight + 20;
				}
			}
		};
		pausePanel.cameraWidth = CAMERA_WIDTH;
		pausePanel.cameraHeight = CAMERA_HEIGHT;
		String[] names = { "resume", "restart", "quitbutton" };
		for (int i = 0; i < names.length; i++) {
			// Index 0 resumes, 1 restarts, 2 quits, matching the order of names.
			final int action = i;
			final Sprite button = new Sprite(0, 0, gameTextureRegionHashMap.get(names[i])) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// A hidden button returns false so touches pass through it; a visible one
					// consumes every touch but acts only on down.
					if (!isVisible() || !pSceneTouchEvent.isActionDown()) {
						return isVisible();
					}
					if (action == 0) {
						GameResume();
					} else if (action == 1) {
						Restart();
					} else {
						CloseLevel();
					}
					return true;
				}
			};
			button.setVisible(false);
			controls_CAR.attachChild(button);
			controls_CAR.registerTouchArea(button);
			pauseButtons.add(button);
			// Lets the panel move the sprite: positions it computes are forwarded to the button,
			// and the button's size is copied in for the layout.
			UIElement element = new UIElement(CAMERA_WIDTH, CAMERA_HEIGHT) {
				@Override
				public void SetPosition(float x, float y) {
					actualX = x;
					actualY = y;
					button.setPosition(x, y);
				}
			};
			element.actualWidth = button.getWidth();
			element.actualHeight = button.getHeight();
			pausePanel.AddElement(element);
		}
	}

	private Sprite banner(String pName) {
		TextureRegion region = gameTextureRegionHashMap.get(pName);
		// Centred on the camera; as a HUD child it stays fixed on screen while the camera chases.
		Sprite banner = new Sprite((CAMERA_WIDTH - region.getWidth()) / 2f, (CAMERA_HEIGHT - region.getHeight()) / 2f, region);
		banner.setVisible(false);
		controls_CAR.attachChild(banner);
		return banner;
	}

	/**
	 * Matches the three tags given in generateLevelCar.
	 */
	private static boolean isCarPart(Body pBody) {
		Object data = pBody.getUserData();
		return "car".equals(data) || "wheel1".equals(data) || "wheel2".equals(data);
	}

	/** The car touched this body: a coin or the bonus is taken, the finish wins, a dead area loses. */
	private void touched(Body pBody) {
		Object data = pBody.getUserData();
		// After endLevel sets levelStarted to false, later contacts are ignored, so a level ends
		// only once.
		if (!levelStarted) {
			return;
		}
		if ("coin".equals(data) || "bonus".equals(data)) {
			for (gravity_coin coin : coins) {
				// The body and a wheel can both touch the same coin, and isdeleted makes it count
				// once.
				if (coin.body == pBody && !coin.isdeleted) {
					coin.isdeleted = true;
					coin.sprite.setVisible(false);
					// Queued, not destroyed, because this runs inside the physics step.
					Body_to_delete(pBody);
					if ("coin".equals(data)) {
						coinsCollected++;
					} else {
						EnableBonusTimeBar();
					}
				}
			}
		} else if ("finish".equals(data)) {
			endLevel(true);
		} else if ("dead".equals(data)) {
			endLevel(false);
		}
	}

	/** Win: the level is saved as completed with its coins, then the next level loads (or the chooser after the last). Lose: the level restarts. */
	private void endLevel(final boolean pWin) {
		levelStarted = false;
		pressedLeft = pressedRight = pressedTilt = false;
		if (pWin) {
			// The save uses SECTION_NUM - 1 and actualLevelIndex as indexes into the
			// completed-level arrays.
			game_commons.AppSavedData.BrineTo_completedMaps[SECTION_NUM - 1][actualLevelIndex] = true;
			// The best coin count is kept. Example: a saved 3 and a run with 2 leaves 3.
			game_commons.AppSavedData.BrineTo_completedMapsCoins[SECTION_NUM - 1][actualLevelIndex] = Math.max(coinsCollected,
					game_commons.AppSavedData.BrineTo_completedMapsCoins[SECTION_NUM - 1][actualLevelIndex]);
			// The whole saved data is written as one JSON string; commit writes it before
			// returning.
			getSharedPreferences("RCB_GameAppSavedData", MODE_PRIVATE).edit()
					.putString("Full_Saved_Data", new Gson().toJson(game_commons.AppSavedData)).commit();
		}
		(pWin ? winBanner : oopsBanner).setVisible(true);
		// This timer runs on the scene, outside the pause check in the update handler.
		levelScene.registerUpdateHandler(new TimerHandler(END_DELAY, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				levelScene.unregisterUpdateHandler(pTimerHandler);
				if (!pWin) {
					Restart();
				} else if (actualLevelIndex + 1 < NUMBER_OF_LEVELS) {
					loadLevel(actualLevelIndex + 1);
				} else {
					CloseLevel();
				}
			}
		}));
	}

	private void drive() {
		// Example: with the bonus active and left pressed, both motors aim for -24.
		float speed = MOTOR_SPEED * (bonusActive ? 2 : 1);
		// With zero torque the motors exert no force, so the wheels roll freely when no direction
		// is held.
		float torque = levelStarted && (pressedLeft || pressedRight) ? MOTOR_TORQUE : 0;
		for (RevoluteJoint motor : new RevoluteJoint[] { mMotor1, mMotor2 }) {
			// Left gives negative speed and wins when both are held.
			motor.setMotorSpeed(pressedLeft ? -speed : speed);
			motor.setMaxMotorTorque(torque);
		}
		if (levelStarted && pressedTilt) {
			// Force and impulse are applied again on every unpaused frame while tilt is held.
			cart.applyForce(new Vector2(-50f, -50f), cart.getWorldCenter());
			cart.applyAngularImpulse(TILT_IMPULSE);
		}
	}

	/** Destroys the bodies queued by Body_to_delete, outside the world's step, with their connectors and shapes. */
	private void deletePendingBodies() {
		for (Body body : PENDING_DELETION_BODY) {
			// The connector list is copied because unregistering changes it during the loop.
			for (PhysicsConnector pc : new ArrayList<PhysicsConnector>(levelWorldPhysics.getPhysicsConnectorManager())) {
				if (pc.getBody() == body) {
					levelWorldPhysics.unregisterPhysicsConnector(pc);
					((Shape) pc.getShape()).detachSelf();
				}
			}
			levelWorldPhysics.destroyBody(body);
		}
		// Cleared after destroying, so each queued body is destroyed once.
		PENDING_DELETION_BODY.clear();
	}

	public void Body_to_delete(Body Body_to_Delete) {
		// The contains check keeps a body from being queued, and so destroyed, twice.
		if (!PENDING_DELETION_BODY.contains(Body_to_Delete)) {
			PENDING_DELETION_BODY.add(Body_to_Delete);
		}
	}

	/** The speed bonus: the car's motors run twice as fast while the bar runs out. */
	public void EnableBonusTimeBar() {
		bonusActive = true;
		TimeBonusBar.setVisible(true);
		// The bar restarts at full width each time a bonus is taken.
		TimeBonusBar.setScaleX(1);
		levelScene.registerUpdateHandler(new BonusUpdateTimer(levelScene, 0, BONUS_SECONDS, new TimerAction() {
			@Override
			public void execute(float totalElapsed) {
				// The bar shrinks linearly. Example: 1 s elapsed gives scale 0.75, and from 4 s on
				// it is 0 and the bonus ends.
				TimeBonusBar.setScaleX(Math.max(0, 1 - totalElapsed / BONUS_SECONDS));
				if (totalElapsed >= BONUS_SECONDS) {
					DisableBonusTimeBar();
				}
			}
		}));
	}

	public void DisableBonusTimeBar() {
		bonusActive = false;
		TimeBonusBar.setVisible(false);
	}

	public void GamePause() {
		isPaused = true;
		// Held buttons are released so the car does not drive on after resume.
		pressedLeft = pressedRight = pressedTilt = false;
		for (Sprite button : pauseButtons) {
			button.setVisible(true);
		}
	}

	private void GameResume() {
		isPaused = false;
		for (Sprite button : pauseButtons) {
			button.setVisible(false);
		}
	}

	private void Restart() {
		// Reloads from the file, so every coin and body comes back.
		loadLevel(actualLevelIndex);
	}

	/** Leaves the level for the level chooser. */
	private void CloseLevel() {
		levelStarted = false;
		isPaused = false;
		pressedLeft = pressedRight = pressedTilt = false;
		// The chooser has no HUD and a fixed view. The level's textures stay loaded until the next
		// loadLevel frees them.
		cameraBound.setHUD(null);
		cameraBound.setChaseEntity(null);
		cameraBound.setBounds(0, CAMERA_WIDTH, 0, CAMERA_HEIGHT);
		cameraBound.setCenter(CAMERA_WIDTH / 2f, CAMERA_HEIGHT / 2f);
		mEngine.setScene(chooserScene);
	}

	@Override
	public void onClick(gravity_HUD_Button pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	}

	/** Back pauses a running level and resumes a paused one; on the chooser it returns to the gravity section menu. */
	@Override
	public void onBackPressed() {
		// During a level, back toggles pause instead of leaving.
		if (mEngine.getScene() != chooserScene) {
			if (isPaused) {
				GameResume();
			} else {
				GamePause();
			}
			return;
		}
		// a dropped toolbar object leaves the asset base path at the toolbar's folder
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		startActivity(new Intent(this, progressbar_gravity_main_section_menu_Activity.class));
		// Finishing removes this screen so back from the menu does not return here.
		finish();
	}
}
