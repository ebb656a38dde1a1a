package com.caltetec.brineto.sections_levels;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.brineto.mcqueen_BitmapTextureAtlasEx;
import com.caltetec.brineto.mcqueen_LevelWorld;
import com.caltetec.brineto.mcqueen_MixedDataContainer;
import com.caltetec.brineto.mcqueen_PhysicsEditorShapeLibrary;
import com.caltetec.brineto.mcqueen_StackPanel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;

public class mcqueen_progressbar_gravity_section2_levels_Activity extends LayoutGameActivity implements Scene.IOnSceneTouchListener, IAccelerometerListener, mcqueen_ButtonSprite.OnClickListener, mcqueen_gravity_HUD_Button.OnClickListener
{
	/**
	 * ===================================LEVELS========================
	 */
	private mcqueen_PhysicsEditorShapeLibrary worldPhysicsEditorShapeLibrary;
	private mcqueen_LevelWorld actualWorld;
	private Scene mScene;
	private ArrayList<ITexture> textures;
	private HUD controls_CAR;
	private mcqueen_StackPanel sp;
	private ArrayList<IEntity> levelEntities;

	private PhysicsWorld levelWorldPhysics;
	boolean LoadFirstMapObjects = true;
	private int SECTION_NUM = 2;

	private Sprite levelBackground;
	private ArrayList<Sprite> bbackground;
	private BoundCamera cameraBound;

	private ArrayList<Shape> SpecialCoins_Array = new ArrayList<>(), NormalCoins_Array = new ArrayList<>();

	private ArrayList<Body> PENDING_DELETION_BODY = new ArrayList<>();
	Shape cartShape, finish;

	/**
	 * Walls have density 0, elasticity 0.5 and friction 0.8, are not sensors, use category bits 1
	 * and mask bits 7, so they collide only with fixtures in categories 1, 2 or 4.
	 */
	public static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.5f, 0.8f, false, (short) 1, (short) 7, (short) 0);
	private mcqueen_gravity_HUD_Button_Right_Section2 HUD_right;
	private mcqueen_gravity_HUD_Button_Left_Section2 HUD_left;
	private mcqueen_gravity_HUD_Button_Tilt_Section2 HUD_button_tilt_right;

	/**
	 * ================ SPRITES DEL HUD==============
	 */
	private Sprite HUD_control_background;
	private ArrayList<Shape> BoxBonus_Array = new ArrayList<>();

	private int CurrSpecialCoins, CurrNormalCoins;

	/**
	 * Resets the per-level coin and bonus state so nothing carries over from an earlier level.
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

	private void LoadLevelSprites()
	{

		for (IEntity item : levelEntities)
		{
			mScene.attachChild(item);
		}

		cameraBound.setChaseEntity(cartShape);
		// Positive y points down the screen, so this gravity pulls bodies downward.
		levelWorldPhysics.setGravity(new Vector2(0, 15));

		// With binding on, a HUD button that is pressed keeps getting move and up events after the
		// finger slides off it.
		controls_CAR.setTouchAreaBindingEnabled(true);
		controls_CAR.registerTouchArea(HUD_left);
		controls_CAR.registerTouchArea(HUD_right);
		controls_CAR.registerTouchArea(HUD_button_tilt_right);

		HUD_control_background.setVisible(true);
		HUD_left.setVisible(true);
		HUD_right.setVisible(true);
		HUD_button_tilt_right.setVisible(true);

		// Without sorting, children would be drawn in the order they were attached and the z-index
		// values would have no effect.
		mScene.sortChildren(); // Ordenar las prioridades del zindex.

	}

	private void generateSensors()
	{

		FixtureDef d = new FixtureDef();
		d.isSensor = true;
		// Sensor bodies report contacts but never push other bodies; the finish and dead areas are
		// told apart by their user data.
		PhysicsFactory.createBoxBody(levelWorldPhysics, finish, BodyDef.BodyType.StaticBody, d).setUserData("finish");

		ArrayList<Body> deads = new ArrayList<>();
		for (Shape area : areas)
		{
			Body temp = PhysicsFactory.createBoxBody(levelWorldPhysics, area, BodyDef.BodyType.StaticBody, d);
			temp.setUserData("dead");
			deads.add(temp);
		}

	}

	private HashMap<String, TextureRegion> worldTextureRegionHashMap = new HashMap<>();
	int actualLevelIndex = 0;
	List<mcqueen_MixedDataContainer> oEntities = new LinkedList<mcqueen_MixedDataContainer>();

	/**
	 * Expects oEntities, levelEntities, cameraBound and levelWorldPhysics to be set up, and
	 * actualLevelIndex to name the level, because every asset path is built from SECTION_NUM and
	 * actualLevelIndex.
	 */
	private void generateLevelWord(mcqueen_LevelWorld w)
	{
		actualWorld = w;
		worldPhysicsEditorShapeLibrary = new mcqueen_PhysicsEditorShapeLibrary();
		worldPhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" + SECTION_NUM + "/levels/level" + actualLevelIndex + "/shapes.xml");

		textures = new ArrayList<ITexture>();
		worldTextureRegionHashMap = new HashMap<String, TextureRegion>();

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		// Every entity image is packed into this single 4096x4096 atlas, so together they must fit
		// in it.
		mcqueen_BitmapTextureAtlasEx mTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for (int i = 0; i < oEntities.size(); i++)
		{
			mcqueen_MixedDataContainer entity = oEntities.get(i);

			TextureRegion mTextureRegion = mTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/gravity/section" + SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/" + entity.sprite);
			// Keyed by image file name, so entities sharing an image all use the region appended
			// last.
			worldTextureRegionHashMap.put(entity.sprite, mTextureRegion);
		}

		textures.add(mTextureAtlasEx);
		mEngine.getTextureManager().loadTexture(mTextureAtlasEx);

		// Levels 0 to 4 limit the camera to a 4096x600 area; later levels allow a height of 2048.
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

			Sprite sprite = new Sprite(entity.x, entity.y, textureRegion);

			if (!entity.visible)
			{
				sprite.setVisible(false);
			}
			Body body = worldPhysicsEditorShapeLibrary.createBody(entity.shape, sprite, levelWorldPhysics);
			body.setUserData("world");
			sprite.setCullingEnabled(true);
			levelEntities.add(sprite);

			// Each step, the sprite takes its position and rotation from the body.
			levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));

		}

		// The base path stays set after this method returns, and frontBackground and
		// backBackground are resolved relative to it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" + SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/");
		BitmapTextureAtlas tempTexture = new BitmapTextureAtlas(4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, w.frontBackground, 0, 0);
		mEngine.getTextureManager().loadTexture(tempTexture);
		textures.add(tempTexture);

		this.levelBackground = new Sprite(0, 0, tempTextureRegion);
		this.levelBackground.setScaleCenter(0f, 0f);

		this.bbackground = new ArrayList<Sprite>();

		for (String s : w.backBackground)
		{
			// Each back background gets its own 4096x4096 atlas, kept in textures with the others.
			BitmapTextureAtlas tempTexture1 = new BitmapTextureAtlas(4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture1, this, s, 0, 0);
			mEngine.getTextureManager().loadTexture(tempTexture1);
			textures.add(tempTexture1);
			Sprite bBackGround = new Sprite(0, 0, tempTextureRegion);
			// This z-index takes effect only once sortChildren runs in LoadLevelSprites.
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

		// Walls are 1 pixel thick; the left wall starts at -1 so its inner edge sits at x = 0, and
		// the ground spans twice the world width.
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

	LinkedList<Shape> areas = new LinkedList<Shape>();

}
