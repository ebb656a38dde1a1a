/*
 * Builds one racing level with AndEngine and Box2D. loadLevel picks art, opponent specs and music
 * from levelId, fills pools of hidden scenery, pickup and grass sprites, and passes the map file
 * to LevelLoader. addLine turns one map segment into static ground bodies and records anchors for
 * scenery, grass and pickups. createPlayer and the six opponent builders each make a car from a
 * chassis box, circle wheels, connector boxes, springs, wheel joints and distance links. The
 * player callbacks and show* methods end the race and swap the HUD for a banner. setScene and
 * setmPhysicsWorld must come first, and createPlayer before any opponent.
 */
package com.talsaBex;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.lorsavan.game_commons;
import com.talsaBex.mapTools.LongMapAnchor;
import com.talsaBex.mapTools.LongMapBodyAnchor;
import com.talsaBex.mapTools.LongMapCoinFuelAnchor;
import com.talsaBex.mapTools.LongMapTerrainAnchor;
import com.talsaBex.mapTools.SoundManager;
import com.talsaBex.mapTools.TextureAnimatedLongMapAnchor;
import com.talsaBex.mapTools.TextureLongMapAnchor;
import com.talsaBex.mapTools.TextureTerrainAnchor;
import java.util.ArrayList;
import java.util.Random;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.ChangeableText;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import android.opengl.GLES20;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationInitializer;
import org.andengine.entity.particle.initializer.RotationInitializer;
import org.andengine.entity.particle.initializer.VelocityInitializer;
import org.andengine.entity.particle.modifier.AlphaModifier;
import org.andengine.entity.particle.modifier.ExpireModifier;
import org.andengine.entity.particle.modifier.ScaleModifier;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import java.io.IOException;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import com.talsaBex.mapTools.PointObj;
import com.talsaBex.mapTools.TrigonometryBasics;
import org.andengine.util.MathUtils;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.input.touch.TouchEvent;
import org.xml.sax.SAXException;

/**
 * Level controller. Builds the second opponent car: its body, wheels,
 * connectors, springs, joints and particle effects.
 */
/**
 * Adds terrain lines to the level: places start and end flags, object, terrain
 * and coin anchors along each line, then builds the beam and support sprites
 * with their physics bodies and attaches them to the scene.
 */
public class LevelController {


	public static final short CATEGORYBIT_CIRCLE = 4;
	
	/*Access to everything*/
	private LongMapMainGame gameLogicController;
	/**
	 * Returns the game object passed to the constructor. Nearly every method here reads textures,
	 * HUD nodes, sounds and flags through it, so it must be non-null before anything else runs.
	 */
	public LongMapMainGame getGameLogicController(){
		return gameLogicController;
	}

	public int getCameraWidth(){
		return mCameraWidth;
	}
	/**
	 * No method here assigns the camera size. These fields are protected, so a subclass or a class
	 * in the same package can set them; otherwise both getters return 0.
	 */
	protected int mCameraWidth;
	public int getCameraHeight(){
		return mCameraHeight;
	}
	protected int mCameraHeight;
	
		
	/**
	 * Box2D lets two fixtures collide only when each one's category shares a bit with the other's
	 * mask. Ground uses category 1 and cars use category 2.
	 */
	public final static short CATEGORYBIT_Ground = 1;
	public final static short CATEGORYBIT_Player = 2;
	
	/**
	 * Ground mask 3 (bits 1 and 2) lets terrain meet the cars. Player mask 1 lets a car meet only
	 * ground, so for two cars 2 & 1 = 0 and they pass through each other.
	 */
	public final static short MASKBITS_Ground = 1+2;
	public final static short MASKBITS_Player = 1;

	/**
	 * Holds the invisible end-zone rectangles made by createEndPoint and is handed out by
	 * getEndPointList. Each call appends one more entry and nothing here removes any.
	 */
	public ArrayList<Rectangle> endPointList = new ArrayList<Rectangle>();

	public ArrayList<Rectangle> getEndPointList(){
		return endPointList;
	}
	
	/**
	 * playerBody is set by createPlayer, and opponentBody to opponentBodyf by the six opponent
	 * builders in order a to f. Every opponent builder reads playerBody.getMass() for its fallback
	 * spring forces, so createPlayer has to run first.
	 */
	public Body playerBody, opponentBody, opponentBodyb, opponentBodyc, opponentBodyd
	, opponentBodye, opponentBodyf, car1Body
	;
	
	public Sprite car1;
	/**
	 * The player's rear distance link and rear spring, both filled by createPlayer.
	 */
	public DistanceJoint distanceJoint1;
	public PrismaticJoint spring1;
	/**
	 * Every car builder overwrites these connector sprites, so once all cars exist they refer to
	 * the last car's connectors. connect3 is written only for six-wheel cars.
	 */
	public Sprite connect1, connect2, connect3;
	
	/***************************************************************************
	 * Object lists ************************************************************
	 **************************************************************************/
	public ArrayList<LongMapAnchor> MapObjectAnchorArrayList;
	/**
	 * Pool of 35 hidden scenery sprites that loadLevel allocates in seven groups of five: slots
	 * 0-4, 5-9 and so on up to 30-34. Each slot number is also stored inside its
	 * TextureLongMapAnchor.
	 */
	public TextureLongMapAnchor[] MapObjectTextureArrayList;
	
	public ArrayList<LongMapBodyAnchor> MapBodyAnchorArrayList;
	public Body rockaBody, rockbBody;
	public Sprite rocka, rockb;

	
	/***************************************************************************
	 * Carburadores ************************************************************
	 **************************************************************************/
	// Sprite carburadores
	public ArrayList<LongMapCoinFuelAnchor> MapCoinsFuelAnchorArrayList;
	/**
	 * Twenty animated pickups built in loadLevel. Slots 0-9 use the coin strip and slots 10-19 the
	 * fuel strip.
	 */
	public TextureAnimatedLongMapAnchor[] MapCoinsFuelTextureArrayList;
	public PhysicsConnector car1PhysicsConnector, rockaPhysicsConnector, rockbPhysicsConnector;
	
	/***************************************************************************
	 * Static Map Terrain ******************************************************
	 **************************************************************************/
	public ArrayList<LongMapTerrainAnchor> MapTerrainAnchorArrayList;
	public Vector2 AnchorStart, AnchorEnd;
	/**
	 * Thirty hidden grass sprites, one per slot. loadLevel gives each one a random texture from
	 * eight grass images.
	 */
	public TextureTerrainAnchor[] MapTerrainTextureArrayList;

	/**
	 * addLine sets these once a segment crosses the start or end flag line, and after that it no
	 * longer tests later segments. loadLevel clears both flags.
	 */
	public boolean start_point_found = false;	
	public boolean end_point_found = false;

	/**
	 * Replaced by a new empty list on each loadLevel.
	 */
	//============================================
	//LEVEL SYSTEM
	//============================================
	//Level Map Data Lines which will be generated dynamically during the gameplay
	public ArrayList<Line> DynamicLineMap;
	
	public boolean isCarGoingForward = true;
	public float playerXLastPos = 0.0f;
	/**
	 * True when the previous addLine call placed pickups. The next qualifying line then gets none,
	 * so pickups never land on two long lines in a row.
	 */
	public boolean LastTimeCoins = false;

	public void createEndPoint() {
		// The end zone covers x 59500 to 59800 and runs 30000 px tall from y 0. With alpha 0 it
		// stays invisible but is still attached to the level scene.
		Rectangle r = new Rectangle(59500.0f, 0.0f , 300.0f, 30000.0f);
		r.setAlpha(0.0f); 
		gameLogicController.levelScene.attachChild(r);

		// add all end points to a list
		endPointList.add(r);
		// The flag uses the same x as the zone, is drawn 781 by 4000 px from y 6500, and has no
		// physics body.
		Sprite flagSprite = new Sprite(59500, 6500, 781, 4000, gameLogicController.flagTextureRegion);
		gameLogicController.levelScene.attachChild(flagSprite);

	}
	
	public void callbackCollisionWithEndPoint(CarObject car) {

		// The player reached the end point: finish the level.
		
		 if(car == mPlayer){
			  {

				  // Only the player's car reaches this block; an opponent in the zone changes
				  // nothing. outOfTime and failed are both cleared, so the end counts as a normal
				  // arrival.
				  isGameFinished = true;
				  gameLogicController.outOfTime = false;
				  gameLogicController.failed = false;
				  // Music is paused only while it is playing and not paused. The two flags are
				  // flipped together so isPlaying and isPaused stay opposite.
				  if(!gameLogicController.isPaused && gameLogicController.isPlaying){
						gameLogicController.mGameMusic.pause();
						gameLogicController.isPlaying = false;
						gameLogicController.isPaused = true;
					}
					// The engine sound is stopped outright while the first bonus sound is only
					// paused, and then the game's update handlers are stopped.
					gameLogicController.engine_sound.stop();
					
					gameLogicController.bonus_hits[0].pause();
					gameLogicController.stopUpdateHandlers();
				  
			  }
		  }
	}
	
	public void callbackRunOutFuel(CarObject car) {

		// The player ran out of fuel: end the level.
		
		 if(car == mPlayer){
			  {

				  // Same shutdown as callbackCollisionWithEndPoint for the player's car. Only the
				  // handler-stopping call at the end differs.
				  isGameFinished = true;
				  gameLogicController.outOfTime = false;
				  gameLogicController.failed = false;
				  if(!gameLogicController.isPaused && gameLogicController.isPlaying){
						gameLogicController.mGameMusic.pause();
						gameLogicController.isPlaying = false;
						gameLogicController.isPaused = true;
					}
					gameLogicController.engine_sound.stop();
					
					gameLogicController.bonus_hits[0].pause();
					// stopUpdateHandlersOutFuel takes the place of stopUpdateHandlers here, so the
					// game can follow a different path after a fuel-out.
					gameLogicController.stopUpdateHandlersOutFuel();
				  
			  }
		  }
	}
	
	/**
	 * Opponent joints carry one suffix per car: a for createOpponent, b for createOpponentb, and
	 * so on to f for createOpponentf. The digit 1 is the rear wheel, 2 the front wheel and 3 the
	 * second rear wheel of a six-wheeler. The fields with no suffix belong to the player.
	 */
	public DistanceJoint distanceJoint1a;
	public DistanceJoint distanceJoint2;
	public DistanceJoint distanceJoint2a;
	public DistanceJoint distanceJoint3;
	public DistanceJoint distanceJoint3a;
	public DistanceJoint distanceJoint1b, distanceJoint1c, distanceJoint1d, distanceJoint1e, distanceJoint1f
		, distanceJoint2b, distanceJoint2c, distanceJoint2d, distanceJoint2e, distanceJoint2f
		, distanceJoint3b, distanceJoint3c, distanceJoint3d, distanceJoint3e, distanceJoint3f
	;
	public PrismaticJoint spring1a;
	public PrismaticJoint spring2;
	public PrismaticJoint spring2a;
	public PrismaticJoint spring3;
	public PrismaticJoint spring3a;
	public PrismaticJoint spring1b, spring1c, spring1d, spring1e, spring1f
		, spring2b, spring2c, spring2d, spring2e, spring2f
		, spring3b, spring3c, spring3d, spring3e, spring3f
	;

	/**
	 * frontJoint is the player's front wheel joint. frontJointa to frontJointf belong to the six
	 * opponents in build order.
	 */
	public RevoluteJoint frontJointa, frontJointb, frontJointc, frontJointd, frontJointe, frontJointf, frontJoint;
	
	/**
	 * Each opponent builder leaves its revolute definitions in these fields. That includes the
	 * negative motorSpeed taken from rjMotorSpeeda to rjMotorSpeedf.
	 */
	RevoluteJointDef FrontJointDefOpp1, FrontJointDefOpp2, FrontJointDefOpp3, FrontJointDefOpp4,
							FrontJointDefOpp5, FrontJointDefOpp6;
	public RevoluteJoint backJointa, backJointb, backJointc, backJointd, backJointe, backJointf;
	RevoluteJointDef BackJointDefOpp1, BackJointDefOpp2, BackJointDefOpp3, BackJointDefOpp4,
							BackJointDefOpp5, BackJointDefOpp6;
	
	/**
	 * Opponent wheel bodies numbered 1 to 6 in build order. The shared sprites frontTire and
	 * BackTireSpriteOpp are reassigned per car, so they end up holding only the last car's wheels.
	 */
	public Body BackTireBodyOpp1, BackTireBodyOpp2, BackTireBodyOpp3, BackTireBodyOpp4, 
				BackTireBodyOpp5, BackTireBodyOpp6;
	public Sprite  BackTireSpriteOpp;
	/**
	 * BackTireBodyPlayer4 is always built. The 6 fields are filled only when the current model
	 * reports six wheels and stay null otherwise.
	 */
	public Body BackTireBodyPlayer4, BackTireBodyPlayer6;
	public Sprite  BackTireSpritePlayer4, BackTireSpritePlayer6;
	public Body FrontTireBodyPlayer, FrontTireBodyOpp1, FrontTireBodyOpp2, FrontTireBodyOpp3, 
				FrontTireBodyOpp4, FrontTireBodyOpp5, FrontTireBodyOpp6;
	public Sprite FrontTireSpritePlayer;
	
	/**
	 * back2Joint* link an opponent's second rear wheel and are set only for six-wheel opponents.
	 * backJoint4 and backJoint6 are the player's rear wheel joints.
	 */
	public RevoluteJoint back2Jointa, back2Jointb, back2Jointc, back2Jointd, back2Jointe, back2Jointf;
	public RevoluteJoint backJoint4, backJoint6;

	
	
	/**
	 * Slope angle of the last line addLine processed, in radians, cast from Math.asin.
	 */
	public float thetaFloat;
	public float hr;
	public float wr;

	

	Line line, line2;
	
	Sprite Grasssupport;
	Sprite support;
	Sprite beam;
	Sprite fill1;
	Sprite StartFlag, EndFlag;
	/*Background*/
	public AutoParallaxBackground BB;
	public Sprite FB;
	
	public ChangeableText completion;
	public ChangeableText global;
	public ChangeableText bestTime;
	public Shape youWin;
    //Cars Textures
	public Sprite frontTire;//corps de mes voitures

	/*Scene*/
	public Scene scene;
	
	public Fixture friction;
	
	/*Ending*/
	public Sprite nextLevel;
	
	/**
	 * Read once, when the controller is constructed, so it holds the speed configured at that
	 * moment and not the values later loadLevel calls write. The static
	 * LongMapMainGame.gameLogicController must already exist, or construction throws a
	 * NullPointerException.
	 */
	public float opponentSpeed = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED;

	/**
	 * Scratch values from addLine. Valuea is x2 - x1, Valueb is y1 - y2, Valuec the line length,
	 * theta the asin angle, and Valued half the diagonal of a Valuec by groundHeight box.
	 */
	double Valuea = 0;
	double Valueb = 0;
	double Valuec = 0;
	double Valued = 0;
	double xAdjust = 0;
	double yAdjust = 0;
	double theta = 0;
	
	/**
	 * ymax starts at 10000 and addLine moves it to lower line y values. groundHeight is the 5000
	 * px height of each support block placed under the terrain.
	 */
	public float ymax = 10000;
	public int groundHeight = 5000;
	/**
	 * Wheel speed magnitudes per opponent. Each is DINAMIC_OPPONENT_SPEED plus a fixed offset (a
	 * +11, b +7, c +3, d -5, e -2, f +8), and the joint definitions store the negatives.
	 */
	public float rjMotorSpeeda, rjMotorSpeedb
					, rjMotorSpeedc, rjMotorSpeedd
					, rjMotorSpeede, rjMotorSpeedf
					;
	/**
	 * Three-vertex scratch array shared by every addLine call. All three entries are replaced with
	 * new vectors before createPolygonBody reads them.
	 */
	public Vector2[] vertices = new Vector2[3];
	/**
	 * Terrain fixture with density 0.5, elasticity 0 and friction 4, category ground and mask 3,
	 * so car parts in category 2 rest on slopes and supports.
	 */
	final FixtureDef lineFixtureDef = PhysicsFactory.createFixtureDef(0.5f, 0f, 4f, false, CATEGORYBIT_Ground,MASKBITS_Ground,(short)0);  

	public Sprite tryAgain;
	

	
	public boolean hard = false;
	public boolean valid = true;
	
	/**
	 * The one car whose callbacks end the race. The callbacks compare their argument to it by
	 * reference only.
	 */
	CarObject mPlayer;
	CarObject mOpponent, mOpponentb, mOpponentc, mOpponentd
		, mOpponente, mOpponentf//opponent 6
	;
	
	public int hintNum = 1;

	/*PhysicsWorld*/
	private PhysicsWorld mPhysicsWorld;
	boolean mToggleBox = true;
	boolean isGameFinished = true;
	
	int modeNumber = 0;
	/********************************************************************* 
	 * For Menu ***************************************************** 
	 *********************************************************************/
	// Start Params
	int levelId = 1;
	/**
	 * Receives the engine sound and one opponent sound through addSoundManager.
	 */
	private SoundManager soundManager = new SoundManager();
	
	/**
	 * Only stores the game. The field initializers above have already run at this point, including
	 * opponentSpeed, which reads the static game instance.
	 */
	public LevelController(LongMapMainGame gameLogicController) {
		this.gameLogicController = gameLogicController;
	}
	
	
	/**
	 * Passes both sounds straight to SoundManager.SetSound.
	 */
	public void addSoundManager(Sound engine_sound,  Sound opponentSound){
		soundManager.SetSound(engine_sound, opponentSound);
	}
	
	/**
	 * Only stores the number. loadLevel reads levelId to pick the asset group, map and music, so
	 * set it before loadLevel; loadLevel also calls this with the current value, which changes
	 * nothing.
	 */
	public void setCurrentLevel(int number){
		this.levelId = number;
	}
	
	/**
	 * A zero-density, frictionless definition in the car category with the car mask. Its arguments
	 * are density, elasticity, friction, sensor flag, category, mask and group.
	 */
	public FixtureDef skid = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f,
			false, (short)2, (short)1, (short)0); 
    /**
     * All four fixture defs use category bits 2 and mask bits 1, so they only touch fixtures whose
     * category has bit 1 set. Two parts of this car are both category 2, so they never collide
     * with each other. The arguments are density, elasticity, friction, sensor flag, category,
     * mask and group.
     */
	//Car physics definitions
	/** Car physics / Fixture data **/
	//Suspension connectors
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f,
			false, (short)2, (short)1, (short)0); //corps de ma voiture
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category bits 2, mask bits 1 and
	 * group 0. Category 2 with mask 1 lets these fixtures collide only with category-1 fixtures,
	 * so the chassis, connectors and wheels of this car pass through one another and through any
	 * other category-2 part.
	 */
	//Car body
	public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.10f,
			false, (short)2, (short)1, (short)0); //corps de mon ennemi
	/**
	 * The front wheel has density 1.5 and friction 0.6; the back wheel has 1.8 and 0.7, giving the
	 * rear more weight and grip.
	 */
	// Front Wheel
	public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0.0f, 0.6f,
			false, (short)2, (short)1, (short)0);//roue avant
    /**
     * The rear tires use this def; it is denser and grippier than the front's fw (1.8 and 0.7
     * against 1.5 and 0.6).
     */
	// Back Wheel
	public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0.0f, 0.7f,
			false, (short)2, (short)1, (short)0); //roue arriere
	// ====================================================
	// CLASS VARIABLES
	// ===================================================
	public int yInit = 8;

	public int[] ranNum = new int[31];
	/**
	 * Shared generator for the pickup count and spacing in addLine. addLine makes its own Random
	 * on each call for the tree-or-building choice.
	 */
	public Random randomGenerator = new Random();
	

	/**
	 * Flipped each time addLine places pickups, so successive pickup runs alternate between anchor
	 * type 0 and anchor type 1.
	 */
	boolean CoinsFuelTrigger = false;
	
	public void showSignCompleted(){
		// Index levelId - 1 means level 1 writes slot 0. The map slot gets 1 and the position slot
		// gets orderNum, which also picks the badge below.
		game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[levelId -1] = 1;
		game_commons.AppSavedData.LongMapBrineTo_completedLevelPos[levelId -1] = gameLogicController.orderNum;
		// Plays a win sound chosen by randInt(0, 5), so the win array needs an entry for every
		// index that call can return.
		gameLogicController.win[game_commons.randInt(0, 5)].start();
		// Exactly one of the four position badges is made visible. Any orderNum outside 1-4 falls
		// to default and shows HUD4s, the same as 4.
		switch(gameLogicController.orderNum){
		case(1):
			gameLogicController.HUD1s.setVisible(true);  gameLogicController.HUD2s.setVisible(false);
			gameLogicController.HUD3s.setVisible(false);  gameLogicController.HUD4s.setVisible(false);
			break;
		case(2):
			gameLogicController.HUD1s.setVisible(false);  gameLogicController.HUD2s.setVisible(true);
			gameLogicController.HUD3s.setVisible(false);  gameLogicController.HUD4s.setVisible(false);
			break;
		case(3):
			gameLogicController.HUD1s.setVisible(false);  gameLogicController.HUD2s.setVisible(false);
			gameLogicController.HUD3s.setVisible(true);  gameLogicController.HUD4s.setVisible(false);
			break;
		case(4):
			gameLogicController.HUD1s.setVisible(false);  gameLogicController.HUD2s.setVisible(false);
			gameLogicController.HUD3s.setVisible(false);  gameLogicController.HUD4s.setVisible(true);
			break;
		default:
			gameLogicController.HUD1s.setVisible(false);  gameLogicController.HUD2s.setVisible(false);
			gameLogicController.HUD3s.setVisible(false);  gameLogicController.HUD4s.setVisible(true);
			break;
		}
		
		// Data is saved before levelId increases, so the slot written above still belongs to the
		// finished level. After the increment, a following loadLevel builds the next level.
		gameLogicController.SaveAllData();
		levelId ++;
		// Removing all children and touch areas first means only the banner registered below can
		// take touches.
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();

		// Setting the change rate to 0 stops the parallax background behind the banner.
		BB.setParallaxChangePerSecond(0);
		// The next-level banner is registered as a touch area and attached as a child. Its
		// onAreaTouched queues newGameLevelScene on the update thread.
		nextLevel= new WinNextLevel(310.0f, 145.0f, gameLogicController.HUDBannerWinTex);
		gameLogicController.GameHUD.registerTouchArea(nextLevel);
		gameLogicController.GameHUD.attachChild(nextLevel);
		// detachChildren above took the badges off the HUD, so they are attached again here and
		// the visible one shows beside the banner.
		gameLogicController.GameHUD.attachChild(gameLogicController.HUD1s);
		gameLogicController.GameHUD.attachChild(gameLogicController.HUD2s);
		gameLogicController.GameHUD.attachChild(gameLogicController.HUD3s);
		gameLogicController.GameHUD.attachChild(gameLogicController.HUD4s);
		
		// showAd runs on the Android UI thread and its result is ignored.
		gameLogicController.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(gameLogicController.showAd(true) == true)
				{
				}
			}
		});
		// Game sounds are released last, after the win sound has been started.
		gameLogicController.releaseAllGameSounds();
	}	
	
	public void showSignUncompleted(){
		// This path also writes 1 and the position into slot levelId - 1 and saves. levelId is not
		// increased, so the next loadLevel builds the same level again.
		game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[levelId -1] = 1;
		game_commons.AppSavedData.LongMapBrineTo_completedLevelPos[levelId -1] = gameLogicController.orderNum;
		gameLogicController.SaveAllData();
		
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();

		// Lose sounds here come from randInt(0, 2), while showLowFuelUncompleted uses randInt(3,
		// 4). The two end states draw from different parts of the same array.
		gameLogicController.lose[game_commons.randInt(0, 2)].start();
		BB.setParallaxChangePerSecond(0);
		// The try-again banner sits at (313, 113) here and at (310, 145) after a fuel-out. Its
		// touch handler rebuilds the level scene.
		tryAgain= new TryAgain(313.0f, 113.0f, gameLogicController.HUDBannerLoseTex);
		gameLogicController.GameHUD.registerTouchArea(tryAgain);
		gameLogicController.GameHUD.attachChild(tryAgain);
		gameLogicController.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(gameLogicController.showAd(true) == true)
				{
				}
			}
		});
		// Unlike the completed path, a new badge sprite for the position is created at (443, 205),
		// scaled to 0.75 and attached. Any orderNum outside 1-4 creates a new HUD4s.
		switch(gameLogicController.orderNum){
		case(1):
		     gameLogicController.HUD1s = new Sprite(443.0f, 205.0f, gameLogicController.HUD1Pos)
     		;
     		gameLogicController.HUD1s.setScale(0.75f);
     		gameLogicController.GameHUD.attachChild(gameLogicController.HUD1s);
     		break;
		case(2):
		     gameLogicController.HUD2s = new Sprite(443.0f, 205.0f, gameLogicController.HUD2Pos)
     		;
     		gameLogicController.HUD2s.setScale(0.75f);
     		gameLogicController.GameHUD.attachChild(gameLogicController.HUD2s);
     		break;
		case(3):
		     gameLogicController.HUD3s = new Sprite(443.0f, 205.0f, gameLogicController.HUD3Pos)
     		;
     		gameLogicController.HUD3s.setScale(0.75f);
     		gameLogicController.GameHUD.attachChild(gameLogicController.HUD3s);
     		break;
		case(4):
		     gameLogicController.HUD4s = new Sprite(443.0f, 205.0f, gameLogicController.HUD4Pos)
     		;
     		gameLogicController.HUD4s.setScale(0.75f);
     		gameLogicController.GameHUD.attachChild(gameLogicController.HUD4s);
     		break;
		default:
		     gameLogicController.HUD4s = new Sprite(443.0f, 205.0f, gameLogicController.HUD4Pos)
     		;
     		gameLogicController.HUD4s.setScale(0.75f);
     		gameLogicController.GameHUD.attachChild(gameLogicController.HUD4s);
     		break;
		}
		// Sounds are released after the lose sound has started and the badge is in place.
		gameLogicController.releaseAllGameSounds();
		
	}	
	
	public void showLowFuelUncompleted(){
		// A fuel-out saves nothing. The HUD is cleared, the background stops and a lose sound from
		// randInt(3, 4) plays.
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();

		BB.setParallaxChangePerSecond(0);
		gameLogicController.lose[game_commons.randInt(3, 4)].start();
		// Uses the out-of-gas banner texture. TryAgain's handler rebuilds the scene for the same
		// levelId.
		tryAgain= new TryAgain(310.0f, 145.0f, gameLogicController.HUDBannerOutGasTex);
		gameLogicController.GameHUD.registerTouchArea(tryAgain);
		gameLogicController.GameHUD.attachChild(tryAgain);
		// The engine and bonus sounds are stopped again here; on the callbackRunOutFuel path they
		// have already been stopped once.
		gameLogicController.engine_sound.stop();
		gameLogicController.bonus_hits[0].pause();
		
		gameLogicController.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(gameLogicController.showAd(true) == true)
				{
				}
			}
		});
		gameLogicController.releaseAllGameSounds();
	}	
	
	public void showSignYouWin(){
		// levelId moves on with no saving and no banner. The HUD is emptied and handed back to the
		// camera.
		levelId ++;
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		BB.setParallaxChangePerSecond(0);
		// setHUD attaches the now empty GameHUD to the camera again.
		gameLogicController.camera.setHUD(gameLogicController.GameHUD);
		gameLogicController.engine_sound.stop();
		gameLogicController.bonus_hits[0].pause();
		
		gameLogicController.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(gameLogicController.showAd(true) == true)
				{
				}
			}
		});
		gameLogicController.releaseAllGameSounds();
	}	
	public int diff;






    //Connection Bodies








	public void createPlayer(TextureRegion pTextureRegion , int x , int y)
	{

		 
		// Resets the player's race state in the game: both gas flags false, turbo 0, fuel 1000 and
		// INCREMENTAL_SPEED 0.
		gameLogicController.PlayerPresGasFirstTime = false;
 		gameLogicController.HALF_MAP_ACCELERATION_GAS = false;
		gameLogicController . CURRENT_TURBO_ENERGY = 0 ;

		gameLogicController . CURRENT_FUEL_ENERGY = 1000;
		gameLogicController . INCREMENTAL_SPEED = 0 ;

		// Draw depths for the player: 250 draws over 240. The car_type blocks below choose whether
		// the body or the wheels get the front value.
		int Zindex_Front = 250;
		int Zindex_Back  = 240;

		// Wheel sprites use the wheel texture's own size. createCircleBody later takes each
		// wheel's radius from that sprite.
		float tiresW =  ((float) gameLogicController.playerWheelTextureRegion.getWidth());
		float tiresH =  ((float) gameLogicController.playerWheelTextureRegion.getHeight());


		// new PointParticleEmitter
		gameLogicController.mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
		// The turbo and aura emitters, like the exhaust emitter just above, start at the origin.
		// They are moved to the spawn point with setCenter further down.
		gameLogicController.mcqueen_engine_fire_emitter_turbo = new PointParticleEmitter(0, 0);
		gameLogicController.BONUS_AURA_emitter = new PointParticleEmitter(0, 0);

		// Spawn rate of 5 to 10 particles per second with at most 10 alive, for both the normal
		// and the turbo exhaust.
		int  RMin  = 5 , RMax  = 10 , PMaX  = 10 ,
				RMinT = 5 , RMaxT = 10 , PMaXT = 10;



		// Normal exhaust uses the default smoke texture. GL_SRC_ALPHA with GL_ONE adds each
		// particle's colour onto whatever is behind it.
		gameLogicController.mcqueen_engine_fire_particle = new ParticleSystem(gameLogicController.mcqueen_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mDefaultCarSmokeTextureRegion);

		gameLogicController.mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		gameLogicController.mcqueen_engine_fire_particle_turbo = new ParticleSystem(gameLogicController.mcqueen_engine_fire_emitter_turbo, RMinT, RMaxT, PMaXT, gameLogicController.mTurboCarSmokeTextureRegion);

		gameLogicController.mcqueen_engine_fire_particle_turbo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		// BONUS AURAA 

		gameLogicController.BONUS_AURA_particle = new ParticleSystem(gameLogicController.BONUS_AURA_emitter, 5, 10, 10, gameLogicController.mAuraBonusTexture);
		// The aura system uses the same literal rates, 5 to 10 with a cap of 10, and the aura
		// bonus texture.
		gameLogicController.BONUS_AURA_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);




		// Only the smoke scale depends on car_mode: 4→9 for mode 1, 5→11 for mode 2, 3→9 for modes
		// 3 and 4, and 5→8 for any other mode. Every branch sends particles left at 2-10 px/s,
		// spins them 0-180 degrees, fades alpha from 2 to 0 over the first second and expires them
		// after 1 s.
		if(game_commons.car_mode == 1)
		{
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			// ScaleModifier takes from, to, start time and end time, so a puff grows from 4 to 9
			// times its texture size over its one-second life.
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(4, 9, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}
		else if(game_commons.car_mode == 2)
		{
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(5, 11, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}
		else if(game_commons.car_mode == 3)
		{
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(3, 9, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}
		else if(game_commons.car_mode == 4)
		{
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(3, 9, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}
		// default smoke
		else {
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(5, 8, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}




		// Turbo smoke is set once for every mode. It drifts slower (1-8 px/s), grows larger (7→15
		// within half a second) and expires at 0.5 s.
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new  VelocityInitializer(-1.0f, -8.0f, 0.0f, 0.0f));
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

		// The turbo scale goes from 7 to 15 between t 0 and t 0.5, which matches its 0.5 s
		// lifetime exactly.
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new  ScaleModifier(7, 15, 0, 0.5f));
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new  ExpireModifier(0.5f));
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new  AlphaModifier(2, 0, 0, 0.5f));


		// All aura particles start at 50 px/s to the left. They would shrink from 6 to 1 over 3 s
		// but expire at 1 s, when the scale is 6 - 5/3 ≈ 4.33 and the alpha 2 - 2/1.5 ≈ 0.67.
		gameLogicController.BONUS_AURA_particle.addParticleInitializer(new  VelocityInitializer(-50.0f, -50.0f, 0.0f, 0.0f));
		gameLogicController.BONUS_AURA_particle.addParticleInitializer(new  AccelerationInitializer(-1.0f, 1.0f, -1.0f, -2.0f));
		gameLogicController.BONUS_AURA_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

		gameLogicController.BONUS_AURA_particle.addParticleModifier(new  ScaleModifier(6, 1, 0, 3));
		gameLogicController.BONUS_AURA_particle.addParticleModifier(new  ExpireModifier(1));
		gameLogicController.BONUS_AURA_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1.5f));

		
		// Both exhaust systems draw at z 230, below the car layers at 240 and 250. Only the normal
		// exhaust spawns at first; the turbo starts hidden with spawning off.
		gameLogicController.mcqueen_engine_fire_particle.setZIndex(230);
		// yInit * 1240 = 8 * 1240 = 9920 is the spawn height shared by the emitters, the car body
		// and every wheel.
		gameLogicController.mcqueen_engine_fire_emitter.setCenter(0, yInit*1240);
		gameLogicController.mcqueen_engine_fire_particle.setVisible(true);
		gameLogicController.mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);

		gameLogicController.mcqueen_engine_fire_particle_turbo.setZIndex(230);
		gameLogicController.mcqueen_engine_fire_emitter_turbo.setCenter(0, yInit*1240);
		// The turbo stays hidden and idle until other code turns its visibility and spawning on.
		gameLogicController.mcqueen_engine_fire_particle_turbo.setVisible(false);
		gameLogicController.mcqueen_engine_fire_particle_turbo.setParticlesSpawnEnabled(false);
		
		// The aura draws at z 450, above the whole car, and starts hidden with spawning off.
		gameLogicController.BONUS_AURA_particle.setZIndex(450);
		gameLogicController.BONUS_AURA_emitter.setCenter(0, yInit*1240);
		gameLogicController.BONUS_AURA_particle.setVisible(false);
		gameLogicController.BONUS_AURA_particle.setParticlesSpawnEnabled(false);


		// carLift is how many pixels the connectors sit above the spawn line. The car_type block
		// further down replaces this 5.
		int carLift = 5;
		// The player's body sprite is 330 by 205 px at x 0. The final true marks this CarObject as
		// the player's.
		mPlayer = new CarObject(0, yInit*1240, 330, 205,  pTextureRegion, this,  gameLogicController, true);
		// createBoxBody sizes the box from the sprite and uses FIXTURE.
		playerBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mPlayer,
				BodyDef.BodyType.DynamicBody, FIXTURE);
		// Angular damping slows the chassis' spin. For vehicle_config[0] of 4 or 6 it depends on
		// vehicle_config[2]: 28-34 gives 23, 35-41 gives 18 and any other value 15, so 36 gives
		// 18. Any other vehicle_config[0] leaves Box2D's default of 0.
		if(game_commons.vehicle_config[0] == 4)
		{
			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
				playerBody.setAngularDamping(23);
			}
			else if(game_commons.vehicle_config[2] >= 35 && game_commons.vehicle_config[2] <= 41)
			{
				playerBody.setAngularDamping(18);
			}
			else
				playerBody.setAngularDamping(15);
		}
		else if (game_commons.vehicle_config[0] == 6)
		{
			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
				playerBody.setAngularDamping(23);
			}
			else if(game_commons.vehicle_config[2] >= 35 && game_commons.vehicle_config[2] <= 41)
			{
				playerBody.setAngularDamping(18);
			}
			else
				playerBody.setAngularDamping(15);
		}

		// The string tag lets code that reads body user data tell the chassis apart from the
		// terrain bodies, which addLine tags BTerrain and STerrain.
		playerBody.setUserData("playerBody");

		//FRONT TIRE
		FrontTireSpritePlayer = new Sprite(175, (yInit*1240)+35, tiresW, tiresH,gameLogicController.playerWheelTextureRegion);;
		// The front wheel sits at x 175 and the rear at x 15, both at y 9955, 35 px below the
		// spawn line. Each sprite stores its own body as user data, so code holding the sprite can
		// reach the body.
		FrontTireBodyPlayer = PhysicsFactory.createCircleBody(mPhysicsWorld, FrontTireSpritePlayer, BodyDef.BodyType.DynamicBody, fw);
		FrontTireSpritePlayer.setUserData(FrontTireBodyPlayer);

		//BACK TIRE
		BackTireSpritePlayer4 = new Sprite(15, (yInit*1240)+35, tiresW, tiresH,gameLogicController.playerWheelTextureRegion);;
		BackTireBodyPlayer4 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpritePlayer4, BodyDef.BodyType.DynamicBody, bw);

		BackTireSpritePlayer4.setUserData(BackTireBodyPlayer4);


		// The second rear wheel exists only for six-wheel models. It is created at the same point
		// as the first, (15, 9955), and drawn with the same texture.
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			//BACK TIRE 2 
			BackTireSpritePlayer6 = new Sprite(15, (yInit*1240)+35, tiresW, tiresH,gameLogicController.playerWheelTextureRegion);;
			BackTireBodyPlayer6 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpritePlayer6, BodyDef.BodyType.DynamicBody, bw);

			BackTireSpritePlayer6.setUserData(BackTireBodyPlayer6);

		}


		// Scale the wheels and order the car and wheel layers per car type
		if(game_commons.car_type == 0)
		{
		    // Every car_type block chooses one factor set for vehicle_config[2] 28-34 and one for
		    // other values. It scales each wheel sprite and multiplies that fixture's radius by
		    // the same factor, so the circle matches the picture. Factors of 1 change nothing. A
		    // car_type outside 0-4 skips all of this, which leaves scale 1 and z-index 0 until
		    // sortChildren.
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = 1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = 1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = 1f;
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = 1f;
			final float DEFAULT_ZOOM_FACTOR_W2 = 1f;
			final float DEFAULT_ZOOM_FACTOR_W3 = 1f;
		
			// For config 28-34 the body gets 240 and the wheels 250, so the wheels draw in front
			// of the body.
			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
				// The current radius is read first, so the new radius is a multiple of the one
				// createCircleBody derived from the sprite.
				float   DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				
				float    DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				BackTireBodyPlayer4.getFixtureList().get(0).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 *  DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				// BackTireBodyPlayer6 exists only for six-wheel models, so every use of it sits
				// behind this same wheels_num test.
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float    DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireBodyPlayer6.getFixtureList().get(0)
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float    DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float   DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				BackTireBodyPlayer4.getFixtureList().get(0)
				.getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				// Outside 28-34 the body draws in front of the wheels, unless is_hod_rod is set.
				// In that case the wheels go in front, as in the 28-34 range.
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float    DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float    DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
			
		 			
		}
		else if(game_commons.car_type == 1)
		{

		    // car_type 1 repeats the car_type 0 block, with every factor at 1.
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = 1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = 1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = 1f;
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = 1f;
			final float DEFAULT_ZOOM_FACTOR_W2 = 1f;
			final float DEFAULT_ZOOM_FACTOR_W3 = 1f;

			// Same depth rule as car_type 0: for config 28-34 the wheels draw in front.
			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
 				float    DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				float   DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				BackTireBodyPlayer4.getFixtureList().get(0).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireBodyPlayer6.getFixtureList().get(0)
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float   DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float     DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				BackTireBodyPlayer4.getFixtureList().get(0)
				.getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float     DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float     DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
			
		 	
			
		}
		else if(game_commons.car_type == 2)
		{

		    // car_type 2 scales all three wheels by 1.1 in both config ranges. A 50 px wheel
		    // picture then draws at 55 px, and a 1.0 m radius becomes 1.1 m.
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = 1.1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = 1.1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = 1.1f;
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = 1.1f;
			final float DEFAULT_ZOOM_FACTOR_W2 = 1.1f;
			final float DEFAULT_ZOOM_FACTOR_W3 = 1.1f;

			// For config 28-34 the enlarged wheels draw in front of the body.
			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
 				float   DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				float   DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				BackTireBodyPlayer4.getFixtureList().get(0).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireBodyPlayer6.getFixtureList().get(0)
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float  DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float     DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				BackTireBodyPlayer4.getFixtureList().get(0)
				.getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float     DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float     DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
			
		 	
			
		}
		else if(game_commons.car_type == 3)
		{

		    // car_type 3 keeps every factor at 1, so only the draw order depends on config and
		    // is_hod_rod.
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = 1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = 1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = 1f;
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = 1f;
			final float DEFAULT_ZOOM_FACTOR_W2 = 1f;
			final float DEFAULT_ZOOM_FACTOR_W3 = 1f;

			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
 				float   DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				float   DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				BackTireBodyPlayer4.getFixtureList().get(0).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireBodyPlayer6.getFixtureList().get(0)
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float   DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float     DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				BackTireBodyPlayer4.getFixtureList().get(0)
				.getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float     DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float     DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
			
		 	
			
		}
		else if(game_commons.car_type == 4)
		{

		    // car_type 4 enlarges only the first rear wheel, by 1.1. The front wheel and the
		    // second rear wheel keep factor 1.
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = 1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = 1.1f;
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = 1f;
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = 1f;
			final float DEFAULT_ZOOM_FACTOR_W2 = 1.1f;
			final float DEFAULT_ZOOM_FACTOR_W3 = 1f;

			// For config 28-34 the wheels draw at 250, in front of the body at 240.
			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
 				
				float   DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				float   DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				BackTireBodyPlayer4.getFixtureList().get(0).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireBodyPlayer6.getFixtureList().get(0)
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float   DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList ().get(0).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    FrontTireBodyPlayer.getFixtureList().get(0).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float     DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList ().get(0).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				BackTireBodyPlayer4.getFixtureList().get(0)
				.getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float     DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 						
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float     DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList ().get(0).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						BackTireBodyPlayer6.getFixtureList().get(0)
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
		}



		//------------------------------------------------------------------------------------------------------------------		
		//------ Define the Physical Components of Shock Absorbers 
		//------------------------------------------------------------------------------------------------------------------		

		float fupper_shock=2.3f;
		// upper_shock is the spring's upper travel limit and power_spring its motor speed.
		// chassis_clearance is how far the joint anchor sits below the connector centre. The f
		// values are for the front and the r values for the rear.
		float  fpower_spring=3.5f;
		float rupper_shock = 2.3f; float rpower_spring = 3.5f;

		// F = m * a
		float fchassis_clearance = 0.1f;
		// Defaults for any car_type outside 0-4. Every listed type raises both clearances to 0.2.
		float rchassis_clearance = 0.1f; 

		// The spring motor force is the chassis weight divided by 1.1, about 91 percent of it;
		// mass 10 and gravity y 9.8 give 89.1. A divisor of 0.8 gives 125 percent and 0.9 about
		// 111 percent.
		float fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
		float rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
		// The rear spring's anchor on the chassis, in body-local meters.
		float rAnchorY = -2.575f
				, rAnchorX = -1.75625f;


		// Values per car_type: lift is 1, 3, 20, 26 and 7 for types 1, 0, 2, 3 and 4. Types 2 and
		// 3 slow the rear spring speed to 1.5 and 2.0 and raise the rear force to weight/0.8. Type
		// 4 uses weight/0.9, and type 3 moves the rear anchor to x -2.75625.
		if(game_commons.car_type == 1)
		{
			 fupper_shock=2.3f;
			 fpower_spring=3.5f;
			 rupper_shock = 2.3f ; rpower_spring = 3.5f;

			 fchassis_clearance = 0.2f;
			 rchassis_clearance = 0.2f; 

			 carLift = 1;
			 fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rAnchorY = -2.575f;
					rAnchorX = -1.75625f;

		}
		else 	if(game_commons.car_type == 0)
		{
			 fupper_shock=2.3f;
			 fpower_spring=3.5f;
			 rupper_shock = 2.3f ; rpower_spring = 3.5f;

			 fchassis_clearance = 0.2f;
			 rchassis_clearance = 0.2f; 

			 carLift = 3;
			 fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rAnchorY = -2.575f;
					rAnchorX = -1.75625f;

		}
		else if(game_commons.car_type == 2)
		{
			 fupper_shock=2.3f;
			 fpower_spring=3.5f;
			 rupper_shock = 2.3f ; rpower_spring = 1.5f;

			 fchassis_clearance = 0.2f;
			 rchassis_clearance = 0.2f; 

			 carLift = 20;
			 fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
			 rAnchorY = -2.575f;
					rAnchorX = -1.75625f;

		}
		else if(game_commons.car_type == 3)
		{
			 fupper_shock=2.3f;
			 fpower_spring=3.5f;
			 rupper_shock = 2.3f ; rpower_spring = 2.0f;

			 fchassis_clearance = 0.2f;
			 rchassis_clearance = 0.2f; 

			 carLift = 26;
			 fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
			 rAnchorY = -2.575f;
					rAnchorX = -2.75625f;

		}
		else if(game_commons.car_type == 4)
		{
			fupper_shock=2.3f;
			fpower_spring=3.5f;
			rupper_shock = 2.3f ; rpower_spring = 3.5f;
			fchassis_clearance = 0.2f;
			rchassis_clearance = 0.2f; 
			carLift = 7;
			fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/0.9f;
			rAnchorY = -2.575f;
					rAnchorX = -1.75625f;


		}



		//Secondary Body Bodies Connecting the Bottom of the Wheel and the Bodies of the Car					

		connect2 = new Sprite(195, yInit*1240-carLift,  30, 66, gameLogicController.connectTextureRegion);
		// Connectors are 30 by 66 px dynamic boxes raised carLift px above the spawn line, the
		// front one at x 195 and the rear at x 35. car_type 2 with lift 20 puts them at y 9900.
		// The spring slides along them and the wheel turns on them.
		Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2,
				BodyDef.BodyType.DynamicBody, fd);


		connect1 = new Sprite(35, yInit*1240-carLift,  30, 66, gameLogicController.connectTextureRegion);
		Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, 
				BodyDef.BodyType.DynamicBody,fd);


		// Stays null for four-wheel models. Every later use sits behind the same wheels_num test,
		// because a null body here would fail inside the joint initializers.
		Body connectionBody3 = null; 
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			connect3 = new Sprite(30, yInit*1240-carLift,  30, 66, gameLogicController.connectTextureRegion);
			connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, 
					BodyDef.BodyType.DynamicBody,fd);
		}

		//Shock Absorbers  , SPRING SYSTEM DEFINITIONS 

		PrismaticJointDef springdef2  ;

		// Both branches build the front spring the same way except for the chassis anchor: (3,
		// -2.175) for six-wheel models and (2.7625, -2.575) for the rest.
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{

			springdef2 = new PrismaticJointDef();
			// initialize puts both anchors at the connector centre lowered by the clearance and
			// sets the slide axis to (0, 1). Overwriting localAnchorA afterwards moves only the
			// chassis-side point to a fixed local spot; the connector side keeps the computed
			// anchor.
			springdef2.initialize(playerBody,connectionBody2, 
					new Vector2(connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y - fchassis_clearance)
					,new Vector2(0,1));
			springdef2.localAnchorA.set(3 , -2.175f);
			// Springs Set up 	
			springdef2.collideConnected = false;
			// Travel is limited to 0 up to fupper_shock, e.g. 0-2.3 m. The motor drives at
			// fpower_spring with at most fpjMotorForce, so the spring pushes out until it hits the
			// limit or the load exceeds that force.
			springdef2.lowerTranslation = -0.0f;	
			springdef2.upperTranslation = fupper_shock; 
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = fpower_spring;
			springdef2.maxMotorForce = fpjMotorForce;
		}
		else
		{
			springdef2 = new PrismaticJointDef();
			springdef2.initialize(playerBody,connectionBody2, 
					new Vector2(connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y - fchassis_clearance)
					,new Vector2(0,1));
			springdef2.localAnchorA.set(2.7625f , -2.575f);
			// Springs Set up 	
			springdef2.collideConnected = false;
			springdef2.lowerTranslation = -0.0f;	
			springdef2.upperTranslation = fupper_shock; 
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = fpower_spring;
			springdef2.maxMotorForce = fpjMotorForce;
		}

		PrismaticJointDef springdef1, springdef3  =null;

		// Six-wheel models split the rear between anchors at rAnchorX + 1 and rAnchorX - 0.5, both
		// at rAnchorY + 0.4. With the defaults these are (-0.75625, -2.175) and (-2.25625,
		// -2.175); car_type 3 gives (-1.75625, -2.175) and (-3.25625, -2.175).
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{

			springdef1 = new PrismaticJointDef();
			springdef1.initialize(playerBody,connectionBody1, 
					new Vector2(connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y - rchassis_clearance)
					,new Vector2(0,1));
			// The first rear spring of a six-wheeler takes the forward anchor. springdef3 below
			// takes the one 1.5 m further back.
			springdef1.localAnchorA.set(rAnchorX + 1, rAnchorY + 0.4f);
			//Springs Set up 
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.0f;	
			springdef1.upperTranslation = rupper_shock; 
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = rpower_spring;
			springdef1.maxMotorForce = rpjMotorForce;

			springdef3 = new PrismaticJointDef();
			springdef3.initialize(playerBody,connectionBody3, 
					new Vector2(connectionBody3.getWorldCenter().x,connectionBody3.getWorldCenter().y - rchassis_clearance)
					,new Vector2(0,1));
			springdef3.localAnchorA.set(rAnchorX - 0.5f, rAnchorY + 0.4f);
			//Springs Set up 
			springdef3.collideConnected = false;
			springdef3.lowerTranslation = -0.0f;	
			springdef3.upperTranslation = rupper_shock; 
			springdef3.enableLimit = true;
			springdef3.enableMotor = true;
			springdef3.motorSpeed = rpower_spring;
			springdef3.maxMotorForce = rpjMotorForce;
		}
		else
		{

			springdef1 = new PrismaticJointDef();
			springdef1.initialize(playerBody,connectionBody1, 
					new Vector2(connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y - rchassis_clearance)
					,new Vector2(0,1));
			springdef1.localAnchorA.set(rAnchorX,rAnchorY);

			//Springs Set up 	
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.0f;	
			springdef1.upperTranslation = rupper_shock; 
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = rpower_spring;
			springdef1.maxMotorForce = rpjMotorForce;
		}

		//Revolute Joint Wheel Definitions Connects the Wheel Body and Secondary Body		
		RevoluteJointDef frontJointDef = new RevoluteJointDef();
		// Each wheel is pinned to its connector at the wheel's centre. The motor is on at speed 0
		// with up to 5000 torque, so the wheels resist turning until another speed is set on the
		// joint.
		frontJointDef.initialize(FrontTireBodyPlayer, connectionBody2, FrontTireBodyPlayer.getWorldCenter());
		frontJointDef.collideConnected = false;		
		frontJointDef.enableMotor = true;
		frontJointDef.maxMotorTorque = 5000;
		frontJointDef.motorSpeed = -0.0f;

		RevoluteJointDef backJointDef4 = new RevoluteJointDef();
		backJointDef4.initialize(BackTireBodyPlayer4, connectionBody1, BackTireBodyPlayer4.getWorldCenter());
		backJointDef4.collideConnected = false;
		backJointDef4.enableMotor = true;
		backJointDef4.maxMotorTorque = 5000;
		backJointDef4.motorSpeed = -0.0f;


		// Stays null unless the model has six wheels; it is used only behind the same test.
		RevoluteJointDef backJointDef6 = null;
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			backJointDef6 = new RevoluteJointDef();
			backJointDef6.initialize(BackTireBodyPlayer6, connectionBody3, BackTireBodyPlayer6.getWorldCenter());
			backJointDef6.collideConnected = false;
			backJointDef6.enableMotor = true;
			backJointDef6.maxMotorTorque = 5000;
			backJointDef6.motorSpeed = -0.0f;

		}

		//Distancing Joint: Holding Wheels Scattered while they are Still Fixed to the joints

		DistanceJointDef disdef2 = new DistanceJointDef();
		// Distance links tie the chassis to each wheel. The chassis anchor sits 37.5 m ahead of
		// the chassis centre for the front wheel, or behind it for rear wheels, and 0.4 m off in
		// y. initialize sets the rest length to the current gap, and 10 Hz with damping ratio 1
		// make a stiff, critically damped spring.
		disdef2.initialize(playerBody,FrontTireBodyPlayer, 
				new Vector2(playerBody.getWorldCenter().x + 37.5f, playerBody.getWorldCenter().y + 0.4f),
				FrontTireBodyPlayer.getWorldCenter());
		disdef2.collideConnected = false;
		disdef2.frequencyHz = 10;
		disdef2.dampingRatio = 1;

		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(playerBody,BackTireBodyPlayer4, 
				new Vector2(playerBody.getWorldCenter().x - 37.5f, playerBody.getWorldCenter().y + 0.4f),
				BackTireBodyPlayer4.getWorldCenter());
		disdef1.collideConnected = false;
		disdef1.frequencyHz = 10;
		disdef1.dampingRatio = 1;

		DistanceJointDef disdef3 = null; 
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			disdef3 = new DistanceJointDef();
			disdef3.initialize(playerBody, BackTireBodyPlayer6, 
					new Vector2(playerBody.getWorldCenter().x - 37.5f, playerBody.getWorldCenter().y + 0.4f),
					BackTireBodyPlayer6.getWorldCenter());
			disdef3.collideConnected = false;
			disdef3.frequencyHz = 10;
			disdef3.dampingRatio = 1;
		}
		//Initialize the Joints
		spring1 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
		// Joints are created only after every definition is complete. createJoint copies the
		// definition, so changing a def afterwards does not touch the joint.
		spring2 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
		if(game_commons.current_toy.master_model.wheels_num == 6)
			spring3 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);

		frontJoint = (RevoluteJoint) mPhysicsWorld.createJoint(frontJointDef);
		backJoint4 = (RevoluteJoint) mPhysicsWorld.createJoint(backJointDef4);
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			backJoint6 = (RevoluteJoint) mPhysicsWorld.createJoint(backJointDef6);

		}
		distanceJoint1 = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
		distanceJoint2 = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
		if(game_commons.current_toy.master_model.wheels_num == 6)
			distanceJoint3 = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);

		// Each connector copies its body's position and angle onto the sprite on every physics
		// step, for the chassis, the wheels and the connector boxes.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.mPlayer, playerBody, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(FrontTireSpritePlayer, FrontTireBodyPlayer, true, true));	
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpritePlayer4, BackTireBodyPlayer4, true, true));	
		if(game_commons.current_toy.master_model.wheels_num == 6)
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpritePlayer6, BackTireBodyPlayer6, true, true));	
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));	
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));	
		if(game_commons.current_toy.master_model.wheels_num == 6)
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));


		// The rear wheel is attached before the front wheel and the particle systems come last.
		// The z-indices set above decide what draws on top once sortChildren runs.
		gameLogicController.levelScene.attachChild(mPlayer);		    	
		gameLogicController.levelScene.attachChild(BackTireSpritePlayer4);
		if(game_commons.current_toy.master_model.wheels_num == 6)
			gameLogicController.levelScene.attachChild(BackTireSpritePlayer6);
		gameLogicController.levelScene.attachChild(FrontTireSpritePlayer);


		gameLogicController.levelScene.attachChild(gameLogicController.mcqueen_engine_fire_particle);
		gameLogicController.levelScene.attachChild(gameLogicController.mcqueen_engine_fire_particle_turbo);
		gameLogicController.levelScene.attachChild(gameLogicController.BONUS_AURA_particle);
		
		
		
		// Sorting applies the depths: body and wheels at 240 or 250, exhaust at 230 and aura at
		// 450.
		gameLogicController.levelScene.sortChildren();
				

		// The CarObject keeps a reference to its own chassis body.
		mPlayer.player_car_body = playerBody;

	}










    // Builds the opponent car: its chassis body, its wheels, the connecting pieces,
    // the springs and joints that hold them, and the exhaust particle effect.
    public void createOpponent(TextureRegion pTextureRegion, int x, int y, int num_wheels, int type_car )
    {


        // Marks opponent 1 as a six-wheeler on the game. The flag is only ever set to true here
        // and is never cleared.
        if( num_wheels==6 ){
            gameLogicController.opponent1_has_6_wheels = true;
        }

        // These defaults remain only when num_wheels is 4 and type_car matches no case. In that
        // case the forces come from the player's mass, which is one reason createPlayer must run
        // first.
        float fupper_shock = 2.3f;
        float rupper_shock = 2.3f;
        float fchassis_clearance = 0.1f;
        float rchassis_clearance = 0.1f;
        // Default gap of 5 px between the spawn line and the connectors; every listed case
        // replaces it.
        int carLift = 5;//ecart entre les roues et le corps

        // Fallback forces use the player's mass; each case below recomputes them from
        // opponentBody.
        float fpjMotorForce = (playerBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
        float rpjMotorForce = (playerBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
        float tiresW = 0f;
        float tiresH = 0f;

        // Opponent 1 draws at 200 and 190, below the player's 240 and 250.
        int Zindex_Front = 200;
        int Zindex_Back = 190;

        // Création de la source de particules émettrices modélisant le moteur de la voiture de l'ordinateur
        gameLogicController.opp1_engine_fire_emitter = new PointParticleEmitter(0,0);

        // The rates and particle cap come from the game, not from the literals 5, 10 and 10 used
        // for the player.
        int RMin=gameLogicController.RMin;
        int RMax=gameLogicController.RMax;
        int PMaX=gameLogicController.PMaX;
        // This opponent's smoke uses its own texture region and the same additive blend as the
        // player's exhaust.
        gameLogicController.opp1_engine_fire_particle = new ParticleSystem(gameLogicController.opp1_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp1CarSmokeTextureRegion);

        gameLogicController.opp1_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

        // One of five smoke looks is picked at random. They differ only in the ScaleModifier
        // range, and cases 1 and 4 are identical (4→9).
        int smokeRNDConfig = game_commons.randInt(1,5);
        switch (smokeRNDConfig)
        {
            case (1):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
            case (2):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 11.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
            case (3):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(3.0f, 9.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
            case (4):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
            case (5):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 8.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
        }
        // The smoke uses the game's shared opponent particle depth and starts at x 0 on the spawn
        // line, visible and spawning.
        gameLogicController.opp1_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
        gameLogicController.opp1_engine_fire_emitter.setCenter(0,(yInit*1240));

        gameLogicController.opp1_engine_fire_particle.setVisible(true);
        gameLogicController.opp1_engine_fire_particle.setParticlesSpawnEnabled(true);





        // Opponent 1's body starts at x 150, 150 px ahead of the player. The final false marks it
        // as not the player.
        mOpponent = new CarObject(150, yInit*1240, 330, 205, pTextureRegion, this, gameLogicController, false);
        opponentBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponent, BodyDef.BodyType.DynamicBody, FIXTURE);
        // Opponents get a fixed angular damping of 5, below any of the player's 15, 18 or 23.
        opponentBody.setAngularDamping(5.0f);

        // With four wheels, type_car picks suspension, lift, tire size and art. Types 0 and 1 use
        // wheels w0-w13 with 50 px tires, type 2 uses w21-w27 at 57 px, type 3 uses w14-w20 at 57
        // px with 2.6 shocks, and type 4 uses w21-w27 at 53 px. Any other num_wheels takes the
        // six-wheel set: 2.6 shocks, lift 17 and 45 px tires.
        if (num_wheels==4)
        {
            switch (type_car)
            {
                case 0:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 10;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    // The rear force is weight/0.8, 1.25 times the chassis weight, while the front
                    // gets weight/1.1.
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

                    // Loads a random wheel picture into Opp1WheelTexture. The wheel sprites built
                    // below read the region stored here.
                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0,13)+"LM.png", 0, 0);

                    // The body atlas is cleared first so the new body image can go in at (0, 0).
                    // The image number comes from the game's range_index_type0 bounds.
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type0_r1,gameLogicController.range_index_type0_r2 )+"LM.png", 0, 0);

                    tiresW = 50f;
                    tiresH = 50f;
                    break;
                case 1:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 10;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0,13)+"LM.png", 0, 0);

                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type1_r1,gameLogicController.range_index_type1_r2 )+"LM.png", 0, 0);

                    tiresW = 50f;
                    tiresH = 50f;
                    break;
                case 2:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 12;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21,27)+"LM.png", 0, 0);

                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type2_r1,gameLogicController.range_index_type2_r2 )+"LM.png", 0, 0);

                    tiresW = 57f;
                    tiresH = 57f;
                    break;
                case 3:
                    fupper_shock = 2.6f;
                    rupper_shock = 2.6f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 15;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14,20)+"LM.png", 0, 0);

                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type3_r1,gameLogicController.range_index_type3_r2 )+"LM.png", 0, 0);

                    tiresW = 57f;
                    tiresH = 57f;
                    break;
                case 4:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 10;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.9f);

                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21,27)+"LM.png", 0, 0);

                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type4_r1,gameLogicController.range_index_type4_r2 )+"LM.png", 0, 0);

                    tiresW = 53f;
                    tiresH = 53f;
                    break;
            }

        }else {//6 roues
            fupper_shock = 2.6f;
            rupper_shock = 2.6f;
            fchassis_clearance = 0.4f;
            rchassis_clearance = 0.4f;
            carLift= 17;
            fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
            rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

            gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0,13)+"LM.png", 0, 0);

            gameLogicController.OppCar1Texture.clearTextureAtlasSources();
            gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type6_r1,gameLogicController.range_index_type6_r2 )+"LM.png", 0, 0);

            tiresW = 45f;
            tiresH = 45f;
        }

        // The front wheel is at x 365 and the rear at 205, which is 215 px and 55 px past the
        // body's x of 150. Both sit 15 px below the spawn line at y 9935.
        frontTire = new Sprite(365, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp1WheelTextureRegion);
        FrontTireBodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp1);


        BackTireSpriteOpp = new Sprite(205, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp1WheelTextureRegion);//roue arriere
        BackTireBodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp1);


        if (num_wheels==4)
        {

            if(type_car==3)
            {
                mOpponent.setZIndex(Zindex_Back);
                frontTire.setZIndex(Zindex_Front);
                BackTireSpriteOpp.setZIndex(Zindex_Front);
            }
            else if(type_car==4)
            {
                mOpponent.setZIndex(Zindex_Back);
                frontTire.setZIndex(Zindex_Front);
                BackTireSpriteOpp.setZIndex(Zindex_Front);
            }else {
                mOpponent.setZIndex(Zindex_Front);
                frontTire.setZIndex(Zindex_Back);
                BackTireSpriteOpp.setZIndex(Zindex_Back);
            }

        }else {
            mOpponent.setZIndex(Zindex_Front);
            frontTire.setZIndex(Zindex_Back);
            BackTireSpriteOpp.setZIndex(Zindex_Back);
        }

        mOpponent.setZIndex(Zindex_Front);
        frontTire.setZIndex(Zindex_Back);
        BackTireSpriteOpp.setZIndex(Zindex_Back);


        // The second rear wheel exists only when num_wheels is exactly 6. It starts on top of the
        // first rear wheel at (205, 9935) and draws at the back depth.
        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1 = null;
        if( num_wheels==6 ){
            BackTire2SpriteOpp = new Sprite(205, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp1WheelTextureRegion);//roue arriere
            BackTire2BodyOpp1= PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);

            BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }

        // Connectors go at x 385 for the front, 225 for the rear and 215 for the second rear,
        // carLift px above the spawn line; type 0 with lift 10 puts them at y 9910.
        connect2 = new Sprite(385, (yInit*1240)-carLift, 30, 66, gameLogicController.connectTextureRegion);//connexion avant
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);

        connect1 = new Sprite(225, (yInit*1240)-carLift, 30, 66, gameLogicController.connectTextureRegion);//connexion arriere
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);

        Body connectionBody3 = null;
        if( num_wheels==6 ){
            connect3 = new Sprite(215, (yInit*1240)-carLift, 30, 66, gameLogicController.connectTextureRegion);//connexion 3
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
        }

        // The front spring's chassis anchor is (3, -2.575) with six wheels and (2.7625, -2.575)
        // otherwise. The motor speed is a fixed 2.5, where the player uses 3.5.
        PrismaticJointDef springdef2;
        if( num_wheels==6 ){
            springdef2 = new PrismaticJointDef();
            springdef2.initialize( opponentBody, connectionBody2,new Vector2(connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
            springdef2.localAnchorA.set(3.0f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce =fpjMotorForce;
        }
        else {
            springdef2 = new PrismaticJointDef();
            springdef2.initialize( opponentBody, connectionBody2,new Vector2(connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
            springdef2.localAnchorA.set(2.7625f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce =fpjMotorForce;
        }




        PrismaticJointDef springdef3 = null;
        PrismaticJointDef springdef1;


        // The six-wheel rear anchors (-0.75625, -2.575) and (-2.25625, -2.575) lie 1 m ahead of
        // and 0.5 m behind the four-wheel anchor (-1.75625, -2.575).
        if( num_wheels==6 ) {
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef1.localAnchorA.set(-0.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;

            springdef3 = new PrismaticJointDef();
            springdef3.initialize(opponentBody, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0.0f;
            springdef3.upperTranslation = rupper_shock;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce =rpjMotorForce;
        }else{
            springdef1 = new PrismaticJointDef();
            springdef1.initialize( opponentBody, connectionBody1,new Vector2(connectionBody1.getWorldCenter().x , connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce =rpjMotorForce;
        }



        // Read through the static LongMapMainGame.gameLogicController. Opponent 1 adds 11, so on
        // levels 1-5 the speed is 60 + 11 = 71 and the joints store -71.
        rjMotorSpeeda = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED +11;

        FrontJointDefOpp1 = new RevoluteJointDef();
        FrontJointDefOpp1.initialize(FrontTireBodyOpp1, connectionBody2, FrontTireBodyOpp1.getWorldCenter());
        FrontJointDefOpp1.collideConnected = false;
        // The wheel motor starts disabled. motorSpeed and maxMotorTorque take effect only once the
        // motor is enabled on the created joint.
        FrontJointDefOpp1.enableMotor = false;
        FrontJointDefOpp1.maxMotorTorque = 5000;
        FrontJointDefOpp1.motorSpeed = -rjMotorSpeeda;

        BackJointDefOpp1 = new RevoluteJointDef();
        BackJointDefOpp1.initialize(BackTireBodyOpp1, connectionBody1, BackTireBodyOpp1.getWorldCenter());
        BackJointDefOpp1.collideConnected = false;
        BackJointDefOpp1.enableMotor = false;
        BackJointDefOpp1.maxMotorTorque = 5000;
        BackJointDefOpp1.motorSpeed = -rjMotorSpeeda;

        RevoluteJointDef BackJointDef2Opp1 = null;
        if( num_wheels==6 ){
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeeda;
        }

        // add distance constraint to keep up the wheel
        DistanceJointDef disdef2 =  new DistanceJointDef();
        // Same chassis-to-wheel links as the player's, but the chassis anchor is 0.5 m off the
        // centre in y instead of 0.4.
        disdef2.initialize(opponentBody, FrontTireBodyOpp1, new Vector2(opponentBody.getWorldCenter().x + 37.5f, opponentBody.getWorldCenter().y + 0.5f), FrontTireBodyOpp1.getWorldCenter() );
        disdef2.collideConnected = false;
        disdef2.frequencyHz = 10.0f;
        disdef2.dampingRatio = 1f;


        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBody, BackTireBodyOpp1, new Vector2(opponentBody.getWorldCenter().x - 37.5f, opponentBody.getWorldCenter().y + 0.5f), BackTireBodyOpp1.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10.0f;
        disdef1.dampingRatio = 1f;

        DistanceJointDef disdef3 = null;
        if( num_wheels==6 ) {
            disdef3 = new DistanceJointDef();
            disdef3.initialize(opponentBody, BackTire2BodyOpp1, new Vector2(opponentBody.getWorldCenter().x - 37.5f, opponentBody.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10.0f;
            disdef3.dampingRatio = 1f;
        }



        //attach created configuration to car object

        spring1a = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        // The a-suffixed fields keep opponent 1's springs, wheel joints and distance links. The
        // third of each is created only for six wheels.
        spring2a = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);

        if( num_wheels==6 ){
            spring3a = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
        }

        frontJointa = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp1);
        backJointa = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp1);

        if( num_wheels==6 ){
            back2Jointa = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);
        }

        distanceJoint1a = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2a = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);

        if( num_wheels==6 ) {
            distanceJoint3a = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);
        }

        // Connectors keep opponent 1's sprites in step with their bodies. The chassis, wheels and
        // connector boxes all get one.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponent, opponentBody, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp1, true, true));

        if( num_wheels==6 ){
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
        }

        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));

        if( num_wheels==6 ) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
        }

        // Attach order is body, rear wheel or wheels, front wheel, then smoke. sortChildren then
        // orders the scene by z-index.
        gameLogicController.levelScene.attachChild(mOpponent);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);

        if( num_wheels==6 ){
            gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        }

        gameLogicController.levelScene.attachChild(frontTire);

        //attach particles
        gameLogicController.levelScene.attachChild(gameLogicController.opp1_engine_fire_particle);

        // Sorting is what makes this opponent's depths, 190 and 200, take effect among the other
        // cars.
        gameLogicController.levelScene.sortChildren();
    }










    public void createOpponentb(TextureRegion pTextureRegion, int x, int y, int num_wheels, int type_car) {

        // Opponent 2 is built the same way as opponent 1, using its own b fields, depths 150 and
        // 140, and a body at x 380.
        if (num_wheels == 6)
            gameLogicController.opponent2_has_6_wheels = true;

        /**---Variables de configuración del estilo de resorte y motor ---**/
        float fupper_shock = 2.3f, rupper_shock = 2.3f, fchassis_clearance = 0.1f, rchassis_clearance = 0.1f;
        // The fallback values below hold only for a four-wheel type outside 0-4.
        float fpjMotorForce, rpjMotorForce;
        int carLift = 5; /*Ajusta elevación del frame*/
        // The fallback forces use the player's mass, so playerBody must already exist. Every
        // listed case replaces them with values from opponentBodyb.
        fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
        rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force trasero

        /**---Variables de Configuración de las Llantas ---**/
        float tiresW = 0, tiresH = 0; //Dimensiones Llantas
        // Opponent 2 draws at 150 and 140, below opponent 1 at 200 and 190.
        int Zindex_Front = 150;
        int Zindex_Back = 140;

        gameLogicController.opp2_engine_fire_emitter = new PointParticleEmitter(0, 0);
        final int RMin = gameLogicController.RMin;
        final int RMax = gameLogicController.RMax;
        final int PMaX = gameLogicController.PMaX;
        gameLogicController.opp2_engine_fire_particle = new ParticleSystem(gameLogicController.opp2_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp2CarSmokeTextureRegion);
        gameLogicController.opp2_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);


        // Random smoke look from 1 to 5, with the same five scale ranges as the other opponents.
        int smokeRNDConfig = game_commons.randInt(1, 5);

        switch (smokeRNDConfig) {

            case 1:
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));

                break;
            case 2:

                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 11, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
                break;

            case 3:

                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(3, 9, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
                break;
            case 4:
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
                break;
            case 5:

                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 8, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
                break;
        }
        gameLogicController.opp2_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
        gameLogicController.opp2_engine_fire_emitter.setCenter(0, (yInit * 1240));
        gameLogicController.opp2_engine_fire_particle.setVisible(true);
        gameLogicController.opp2_engine_fire_particle.setParticlesSpawnEnabled(true);


        // Opponent 2's body starts at x 380, 230 px ahead of opponent 1 at 150.
        mOpponentb = new CarObject(380, (yInit * 1240), 330, 205, pTextureRegion, this, gameLogicController, false);
        opponentBodyb = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentb, BodyDef.BodyType.DynamicBody, FIXTURE);
        // The same fixed damping of 5 as every opponent.
        opponentBodyb.setAngularDamping(5);
        // The outer switch sends 4 to the type table, while every other num_wheels value falls to
        // default and gets the six-wheel settings.
        switch (num_wheels) {
            case 4:
                switch (type_car) {
                    case 0:

                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10; /*Ajusta elevación del frame*/
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        // The rear force weight/0.8 is about 1.375 times the front force
                        // weight/1.1.
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero

                        // The wheel art is picked at random by index. A file must exist under
                        // talsaBex/images/cars for every index the range can return.
                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0); //0 a 13 Autos normales

                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        // The body image number is drawn between range_index_type0_r1 and
                        // range_index_type0_r2 on the game.
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);

                        tiresW = 50;
                        tiresH = 50;
                        break;

                    case 1:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10; /*Ajusta elevación del frame*/
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero

                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0); //0 a 13 Autos normales

                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2) + "LM.png", 0, 0);
                        tiresW = 50;
                        tiresH = 50;


                        break;
                    case 2:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 12; /*Ajusta elevación del frame*/
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero


                        // Type 2 uses wheels w21-w27 with 57 px tires and a 12 px lift.
                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);


                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2) + "LM.png", 0, 0);
                        tiresW = 57;
                        tiresH = 57;//Dimensiones Llantas

                        break;

                    case 3:
                        fupper_shock = 2.6f;
                        rupper_shock = 2.6f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 15; /*Ajusta elevación del frame*/
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero


                        // Type 3 uses wheels w14-w20, longer 2.6 shocks and a 15 px lift.
                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(14, 20) + "LM.png", 0, 0);

                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2) + "LM.png", 0, 0);
                        tiresW = 57;
                        tiresH = 57;//Dimensiones Llantas

                        break;

                    case 4:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10;
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .9f;//journal force trasero


                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);


                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);
                        tiresW = 53;
                        tiresH = 53;//Dimensiones Llantas

                        break;
                }
                break;
            // The six-wheel set: 2.6 shocks, lift 17, wheels w0-w13 at 45 px and body images from
            // the type6 range.
            default:
                fupper_shock = 2.6f;
                rupper_shock = 2.6f;
                fchassis_clearance = 0.4f;
                rchassis_clearance = 0.4f;
                carLift = 17;
                fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero

                gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0); //0 a 13 Autos normales

                gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);

                tiresW = 45;
                tiresH = 45;//Dimensiones Llantas
                break;
        }

        // The front wheel is at x 555 and the rear at 395, which is 175 px and 15 px past the
        // body's x of 380. That is the player's spacing, not opponent 1's 215 and 55.
        frontTire = new Sprite(555, (yInit * 1240) + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
        FrontTireBodyOpp2 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp2);

        BackTireSpriteOpp = new Sprite(395, (yInit * 1240) + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
        BackTireBodyOpp2 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp2);

        if (num_wheels == 4) {

            switch (type_car) {
                case 3:
                    mOpponentb.setZIndex(Zindex_Back);
                    frontTire.setZIndex(Zindex_Front);
                    BackTireSpriteOpp.setZIndex(Zindex_Front);
                    break;
                case 4:
                    mOpponentb.setZIndex(Zindex_Back);
                    frontTire.setZIndex(Zindex_Front);
                    BackTireSpriteOpp.setZIndex(Zindex_Front);
                    break;
                default:
                    mOpponentb.setZIndex(Zindex_Front);
                    frontTire.setZIndex(Zindex_Back);
                    BackTireSpriteOpp.setZIndex(Zindex_Back);
                    break;
            }
        } else {
            mOpponentb.setZIndex(Zindex_Front);
            frontTire.setZIndex(Zindex_Back);
            BackTireSpriteOpp.setZIndex(Zindex_Back);
        }
        mOpponentb.setZIndex(Zindex_Front);
        frontTire.setZIndex(Zindex_Back);
        BackTireSpriteOpp.setZIndex(Zindex_Back);


        // The second rear wheel, only for exactly six wheels, starts on top of the first at (395,
        // 9935).
        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1 = null;
        if (num_wheels == 6) {
            BackTire2SpriteOpp = new Sprite(395, (yInit * 1240) + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
            BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
            BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }


        // Connectors go at x 575, 415 and 405 (body + 195, + 35, + 25), carLift px above the spawn
        // line.
        connect2 = new Sprite(575, ((yInit * 1240) - carLift), 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);
        connect1 = new Sprite(415, ((yInit * 1240) - carLift), 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);
        Body connectionBody3 = null;
        if (num_wheels == 6) {
            connect3 = new Sprite(405, ((yInit * 1240) - carLift), 30, 66, gameLogicController.connectTextureRegion);
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
        }


        PrismaticJointDef springdef1;
        PrismaticJointDef springdef2;
        PrismaticJointDef springdef3 = null;
        // With six wheels all three springs are built in this branch. The else branch builds only
        // the front spring and one rear spring.
        if (num_wheels == 6) {
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodyb, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
            springdef2.localAnchorA.set(3.0f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;

            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodyb, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            // The first rear spring's anchor is 1 m ahead of the four-wheel anchor (-1.75625), and
            // springdef3 sits 0.5 m behind it.
            springdef1.localAnchorA.set(-.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;


            springdef3 = new PrismaticJointDef();
            springdef3.initialize(opponentBodyb, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0.0f;
            springdef3.upperTranslation = rupper_shock;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce = rpjMotorForce;
        } else {

            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodyb, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
            springdef2.localAnchorA.set(2.7625f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;

            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodyb, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;
        }

        // Opponent 2 adds 7: on levels 6-10 the speed 65 becomes 72 and the joints store -72.
        rjMotorSpeedb = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED + 7;

        FrontJointDefOpp2 = new RevoluteJointDef();
        FrontJointDefOpp2.initialize(FrontTireBodyOpp2, connectionBody2, FrontTireBodyOpp2.getWorldCenter());
        FrontJointDefOpp2.collideConnected = false;
        // Created with the motor off, so the -rjMotorSpeedb speed waits until the motor is enabled
        // on the joint.
        FrontJointDefOpp2.enableMotor = false;
        FrontJointDefOpp2.maxMotorTorque = 5000.0f;
        FrontJointDefOpp2.motorSpeed = -rjMotorSpeedb;

        BackJointDefOpp2 = new RevoluteJointDef();
        BackJointDefOpp2.initialize(BackTireBodyOpp2, connectionBody1, BackTireBodyOpp2.getWorldCenter());
        BackJointDefOpp2.collideConnected = false;
        BackJointDefOpp2.enableMotor = false;
        BackJointDefOpp2.maxMotorTorque = 5000.0f;
        BackJointDefOpp2.motorSpeed = -rjMotorSpeedb;

        RevoluteJointDef BackJointDef2Opp1 = null;
        if (num_wheels == 6) {
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000.0f;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeedb;
        }

        DistanceJointDef disdef2 = new DistanceJointDef();
        // The chassis anchor is 37.5 m ahead of the chassis centre for the front wheel, with a 10
        // Hz critically damped link.
        disdef2.initialize(opponentBodyb, FrontTireBodyOpp2, new Vector2(opponentBodyb.getWorldCenter().x + 37.5f, opponentBodyb.getWorldCenter().y + .5f), FrontTireBodyOpp2.getWorldCenter());
        disdef2.collideConnected = false;
        disdef2.frequencyHz = 10;
        disdef2.dampingRatio = 1.0f;

        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodyb, BackTireBodyOpp2, new Vector2(opponentBodyb.getWorldCenter().x - 37.5f, opponentBodyb.getWorldCenter().y + .5f), BackTireBodyOpp2.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10;
        disdef1.dampingRatio = 1.0f;

        DistanceJointDef disdef3 = null;
        if (num_wheels == 6) {
            disdef3 = new DistanceJointDef();
            disdef3.initialize(opponentBodyb, BackTire2BodyOpp1, new Vector2(opponentBodyb.getWorldCenter().x - 37.5f, opponentBodyb.getWorldCenter().y + .5f), BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10;
            disdef3.dampingRatio = 1.0f;
        }


        // The b-suffixed fields hold opponent 2's joints. The third spring, wheel joint and link
        // are created only for six wheels.
        spring1b = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        spring2b = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
        if (num_wheels == 6)
            spring3b = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);

        frontJointb = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp2);
        backJointb = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp2);

        if (num_wheels == 6)
            back2Jointb = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);


        distanceJoint1b = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2b = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
        if (num_wheels == 6)
            distanceJoint3b = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);


        // Connectors keep opponent 2's body, wheels and connector boxes drawn where their bodies
        // are.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentb, opponentBodyb, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp2, true, true));

        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp2, true, true));

        if (num_wheels == 6)
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));


        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if (num_wheels == 6)
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));


        // Body, rear wheels, front wheel and smoke are attached, then the scene is sorted by
        // depth.
        gameLogicController.levelScene.attachChild(mOpponentb);

        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);

        if (num_wheels == 6)
            gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);

        gameLogicController.levelScene.attachChild(frontTire);

        gameLogicController.levelScene.attachChild(gameLogicController.opp2_engine_fire_particle);

        gameLogicController.levelScene.sortChildren();


    }



	







	

	/**
	 * Builds the opponent car: smoke particles, chassis, wheels, suspension
	 * connectors and joints, and attaches the sprites to the level scene.
	 */
	public void createOpponentc(TextureRegion pTextureRegion, int x, int y, int num_wheels,int type_car) {
		
		// Opponent 3 follows the same build with c fields, depths 100 and 90, and a body at x 570.
		if(num_wheels == 6){
			
			gameLogicController.opponent3_has_6_wheels = true;
		}
		
			// These fallbacks survive only for a four-wheel type outside 0-4; the default branch
			// of the switch below leaves them unchanged.
			float fupper_shock = 2.3f;
			float rupper_shock = 2.3f;
			float fchassis_clearance = 0.1f;
			float rchassis_clearance = 0.1f;
			int carLift = 5;
			// The fallback uses the player's mass, so createPlayer must have run.
			float fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / (1.1f);
			float rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / (1.1f);
			float tiresW = 0, tiresH = 0;
			
			// Opponent 3 is the lowest-drawn opponent, at 100 and 90.
			int Zindex_Front = 100;
			int Zindex_Back = 90;
			
			//*******PARTICULAS!!!****************************************************************
			
			gameLogicController.opp3_engine_fire_emitter = new PointParticleEmitter(0, 0);
			
			
			int RMin =gameLogicController.RMin;
			int RMax = gameLogicController.RMax;
			int PMaX = gameLogicController.PMaX;
			// Opponent 3's smoke uses mOpp3CarSmokeTextureRegion with additive blending.
			gameLogicController.opp3_engine_fire_particle = new ParticleSystem(gameLogicController.opp3_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp3CarSmokeTextureRegion);
			gameLogicController.opp3_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			
			// Five random smoke looks that differ only in scale range. The default case adds
			// nothing, which would leave the system without initializers.
			int smokeRNDConfig = game_commons.randInt(1, 5);
				
			switch (smokeRNDConfig) {
			case 1:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			case 2:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 11, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			case 3:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(3, 9, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			case 4:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			case 5:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 8, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			// No case matches a value outside 1-5, so the system then has no velocity, fade or
			// lifetime settings.
			default:
				break;
				
			}

			// The smoke starts at (0, 9920) at the shared opponent particle depth.
			gameLogicController.opp3_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
			gameLogicController.opp3_engine_fire_emitter.setCenter(0, yInit*1240);
			gameLogicController.opp3_engine_fire_particle.setVisible(true);
			gameLogicController.opp3_engine_fire_particle.setParticlesSpawnEnabled(true);
			
			
			// Opponent 3's body starts at x 570, the farthest forward of the opponents.
			mOpponentc = new CarObject(570, yInit*1240, 330, 205, pTextureRegion,this,gameLogicController, false);
			opponentBodyc = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentc, BodyType.DynamicBody, FIXTURE);
			// The fixed opponent damping of 5.
			opponentBodyc.setAngularDamping(5.0f);
			
			
			
			
			// With four wheels type_car picks the settings; any other count takes the six-wheel
			// set in the else branch.
			if(num_wheels == 4){
			
					switch (type_car) {
					
					// RANDOM CARS *****************************************************************
					case 0: 
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 10;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f);
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f);
						
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2)+"LM.png", 0, 0);
						tiresW = 50;
						tiresH = 50;
						break;
						
					case 1: 
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 10;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f);
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f);
						
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2)+"LM.png", 0, 0);
						tiresW = 50;
						tiresH = 50;
						break;
						
					case 2: 
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 12;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f);
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f);
						
						
						// Type 2 uses wheel images w21-w27, 57 px tires and a 12 px lift.
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2)+"LM.png", 0, 0);
						tiresW = 57;
						tiresH = 57;
						break;
						
					case 3: 
						fupper_shock = 2.6f;
						rupper_shock = 2.6f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 15;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f);
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f);
						
						
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14, 20)+"LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2)+"LM.png", 0, 0);
						tiresW = 57;
						tiresH = 57;
						break;
						
					case 4: 
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 10;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f);
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.9f);
						
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2)+"LM.png", 0, 0);
						tiresW = 53;
						tiresH = 53;
						break;
						
					// For a type outside 0-4 nothing is loaded, so the wheels use whatever
					// Opp3WheelTextureRegion held before, at 0 by 0 px.
					default:
							break;
					}
			
			}else{
				
					// The six-wheel set: 2.6 shocks, lift 17, 45 px tires and body images from the
					// type6 range.
					fupper_shock = 2.6f;
					rupper_shock = 2.6f;
					fchassis_clearance = 0.4f;
					rchassis_clearance = 0.4f;
					carLift = 17;
					fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f);
					rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f);
					
					gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
					gameLogicController.OppCar3Texture.clearTextureAtlasSources();
					gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
							gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2)+"LM.png", 0, 0);
					tiresW = 45;
					tiresH = 45;
					
			}
		
		
		// The front wheel is at x 745 and the rear at 585, which is 175 px and 15 px past the body
		// at 570, both at y 9935.
		frontTire = new Sprite(745, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp3WheelTextureRegion);
        FrontTireBodyOpp3 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp3);
        
        BackTireSpriteOpp = new Sprite( 585, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp3WheelTextureRegion);
        BackTireBodyOpp3 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp3);
        

		if(num_wheels == 4){
        
		        if(type_car == 3){
		        	mOpponentc.setZIndex(Zindex_Back);
		        	frontTire.setZIndex(Zindex_Front);
		        	BackTireSpriteOpp.setZIndex(Zindex_Front);
		        }
				else if(type_car == 4){
					mOpponentc.setZIndex(Zindex_Back);
					frontTire.setZIndex(Zindex_Front);
					BackTireSpriteOpp.setZIndex(Zindex_Front);
				
				}else{
					mOpponentc.setZIndex(Zindex_Front);
				     frontTire.setZIndex(Zindex_Back);
				     BackTireSpriteOpp.setZIndex(Zindex_Back);
		                }
		        
		}else{
			
			mOpponentc.setZIndex(Zindex_Front);
		     frontTire.setZIndex(Zindex_Back);
		     BackTireSpriteOpp.setZIndex(Zindex_Back);
			
		}
        
        
        mOpponentc.setZIndex(Zindex_Front);
	     frontTire.setZIndex(Zindex_Back);
	     BackTireSpriteOpp.setZIndex(Zindex_Back);
	     
	     
        // The second rear wheel, only for exactly six wheels, starts at (585, 9935) over the first
        // rear wheel.
        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1 = null;
        if(num_wheels == 6){
	        BackTire2SpriteOpp = new Sprite( 585, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp3WheelTextureRegion);
	        BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyType.DynamicBody, bw);
	        
	        BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
	        BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }


	     // Connectors go at x 765, 605 and 595 (body + 195, + 35, + 25).
	     connect2 = new Sprite(765, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyType.DynamicBody, fd);
        
        connect1 = new Sprite(605, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyType.DynamicBody, fd);
        
        
        // Stays null for four wheels; every later use checks num_wheels == 6.
        Body connectionBody3 = null;
        
        if(num_wheels == 6){
	        connect3 = new Sprite(595, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
	     
	     
			connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyType.DynamicBody, fd);
        
        }
		
        PrismaticJointDef springdef1, springdef2;
        PrismaticJointDef springdef3 = null;
        
        
    
        	
        	// The front spring's chassis anchor is (3, -2.575) for six wheels and (2.7625, -2.575)
        	// otherwise, with motor speed 2.5.
        	if(num_wheels == 6){
        		
        		 springdef2 = new PrismaticJointDef();
                 springdef2.initialize(opponentBodyc, connectionBody2, new Vector2 ( connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y-fchassis_clearance), new Vector2(0f,1f));
                 springdef2.localAnchorA.set(3, -2.575f);
                 springdef2.collideConnected = false;
                 springdef2.lowerTranslation = -(0f);
                 springdef2.upperTranslation = fupper_shock;
                 springdef2.enableLimit = true;
                 
                 springdef2.enableMotor = true;

                 springdef2.motorSpeed = 2.5f;
                 springdef2.maxMotorForce = fpjMotorForce;
        		
        		
        		
        	}else{
        		
        		
        		
        		    springdef2 = new PrismaticJointDef();
			        springdef2.initialize(opponentBodyc, connectionBody2, new Vector2 ( connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y-fchassis_clearance), new Vector2(0f,1f));
			        springdef2.localAnchorA.set(2.7625f, -2.575f);
			        springdef2.collideConnected = false;
			        springdef2.lowerTranslation = -(0f);
			        springdef2.upperTranslation = fupper_shock;
			        springdef2.enableLimit = true;
			        
			        springdef2.enableMotor = true;
			        springdef2.motorSpeed = 2.5f;
			        springdef2.maxMotorForce = fpjMotorForce;
        		
        		
        		
        	}
        
        
        
           // Rear springs: one at (-1.75625, -2.575) for four wheels, or two at (-0.75625, -2.575)
           // and (-2.25625, -2.575) for six.
           if(num_wheels == 6){
        	    springdef1 = new PrismaticJointDef();
		        springdef1.initialize(opponentBodyc, connectionBody1, new Vector2 ( connectionBody1.getWorldCenter().x , connectionBody1.getWorldCenter().y-rchassis_clearance), new Vector2(0f,1f));
		        springdef1.localAnchorA.set(-0.75625f, -2.575f);
		        springdef1.collideConnected = false;
		        springdef1.lowerTranslation = -(0f);
		        springdef1.upperTranslation = rupper_shock;
		        springdef1.enableLimit = true;
		      
		        springdef1.enableMotor = true;

		        springdef1.motorSpeed = 2.5f;
		        springdef1.maxMotorForce = rpjMotorForce;
           
	            springdef3 = new PrismaticJointDef();
	            springdef3.initialize(opponentBodyc, connectionBody3,new Vector2 (connectionBody3.getWorldCenter().x , connectionBody3.getWorldCenter().y-rchassis_clearance), new Vector2(0f,1f));
	            springdef3.localAnchorA.set(-2.25625f, -2.575f);
	            springdef3.collideConnected = false;
	            springdef3.lowerTranslation = -(0f);
	            springdef3.upperTranslation = rupper_shock;
	            springdef3.enableLimit = true;
				          
	            springdef3.enableMotor = true;
	
	            springdef3.motorSpeed = 2.5f;
	            springdef3.maxMotorForce = rpjMotorForce;
		        
        	}else{
        		
        		
        			springdef1 = new PrismaticJointDef();
			        springdef1.initialize(opponentBodyc, connectionBody1, new Vector2 ( connectionBody1.getWorldCenter().x , connectionBody1.getWorldCenter().y-rchassis_clearance), new Vector2(0f,1f));
			        springdef1.localAnchorA.set(-1.75625f, -2.575f);
			        springdef1.collideConnected = false;
			        springdef1.lowerTranslation = -(0f);
			        springdef1.upperTranslation = rupper_shock;
			        springdef1.enableLimit = true;
			        
			        springdef1.enableMotor = true;

			        springdef1.motorSpeed = 2.5f;
			        springdef1.maxMotorForce = rpjMotorForce;
			        
			        
        	}
        
        // Opponent 3 adds 3: on levels 11-15 the speed 70 becomes 73 and the joints store -73.
        rjMotorSpeedc = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED+3;
        FrontJointDefOpp3 = new RevoluteJointDef();
        FrontJointDefOpp3.initialize(FrontTireBodyOpp3, connectionBody2, FrontTireBodyOpp3.getWorldCenter());
        FrontJointDefOpp3.collideConnected = false;
        
        // The motor stays off until it is enabled on the created joint.
        FrontJointDefOpp3.enableMotor = false;
        FrontJointDefOpp3.maxMotorTorque = 5000;
        FrontJointDefOpp3.motorSpeed =  -rjMotorSpeedc;
        
        
        BackJointDefOpp3 = new RevoluteJointDef();
        BackJointDefOpp3.initialize(BackTireBodyOpp3,connectionBody1, BackTireBodyOpp3.getWorldCenter());
        BackJointDefOpp3.collideConnected = false;
        
        BackJointDefOpp3.enableMotor = false;
        BackJointDefOpp3.maxMotorTorque = 5000;
        BackJointDefOpp3.motorSpeed = -rjMotorSpeedc;
        
        RevoluteJointDef BackJointDef2Opp1 = null;
        if(num_wheels == 6){
	        BackJointDef2Opp1 = new RevoluteJointDef();
	        BackJointDef2Opp1.initialize(BackTire2BodyOpp1,connectionBody3, BackTire2BodyOpp1.getWorldCenter());
	        BackJointDef2Opp1.collideConnected = false;
	        BackJointDef2Opp1.enableMotor = false;
	        BackJointDef2Opp1.maxMotorTorque = 5000;
	        BackJointDef2Opp1.motorSpeed = -rjMotorSpeedc;
        }
        
        
        
        
        
        // The chassis is tied to each wheel by a 10 Hz, damping 1 link whose rest length is the
        // starting gap.
        DistanceJointDef disdef2 = new DistanceJointDef();
        disdef2.initialize(opponentBodyc, FrontTireBodyOpp3, new Vector2 (opponentBodyc.getWorldCenter().x+37.5f, opponentBodyc.getWorldCenter().y+ 0.5f) , FrontTireBodyOpp3.getWorldCenter());
        disdef2.collideConnected = false;
        disdef2.frequencyHz  = 10.0f;
        disdef2.dampingRatio = 1.0f;
        
        
        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodyc, BackTireBodyOpp3, new Vector2 (opponentBodyc.getWorldCenter().x-37.5f, opponentBodyc.getWorldCenter().y+ 0.5f) , BackTireBodyOpp3.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz  = 10.0f;
        disdef1.dampingRatio = 1.0f;
        
        
        DistanceJointDef disdef3 = null;
        if(num_wheels == 6){
	        disdef3 = new DistanceJointDef();
	        disdef3.initialize(opponentBodyc, BackTire2BodyOpp1, new Vector2 (opponentBodyc.getWorldCenter().x-37.5f, opponentBodyc.getWorldCenter().y+ 0.5f) , BackTire2BodyOpp1.getWorldCenter());
	        disdef3.collideConnected = false;
	        disdef3.frequencyHz  = 10.0f;
	        disdef3.dampingRatio = 1.0f;
	        
	        
        }
		  // The c-suffixed fields hold opponent 3's joints; the six-wheel extras are created
		  // behind the same test.
		  spring1c = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1); 
	      spring2c = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2); 
	      
	      if(num_wheels == 6){
	    	  spring3c = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
	      }
	      
	        frontJointc = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp3);
	        backJointc = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp3);
	        
	        if(num_wheels == 6){
		        back2Jointc = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);
		        
	        }
	        
	        distanceJoint1c = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
	        distanceJoint2c = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
	        if(num_wheels == 6){
	        	distanceJoint3c = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);
	        	
	        }
	        
        // Sprites follow their bodies through these connectors, the connector boxes included.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentc, opponentBodyc, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp3, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp3, true, true));
        if(num_wheels == 6){
        	mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
        	
        }
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if(num_wheels == 6){
        	mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
        }
        
        
        // Attached in the same order as the other cars, then sorted by depth.
        gameLogicController.levelScene.attachChild(mOpponentc);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
        if(num_wheels == 6){
        	gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        }
        gameLogicController.levelScene.attachChild(frontTire);
        gameLogicController.levelScene.attachChild(gameLogicController.opp3_engine_fire_particle);
        gameLogicController.levelScene.sortChildren();
        
        
        
}
	
	
	


    

    
    //Prismatic joint d varibles
    

   
    
    
    //Revolute (Joint motor) joint d varibles
    


   
    //Distance joint d varibles



    


    


    
    
    public void createOpponentd(
			 TextureRegion pTextureRegion, int x, int y, int num_wheels, int type_car) {
    	
    	// Opponent 4 uses d fields, depths 120 and 110, and a body at x 100.
    	if(num_wheels==6){
			gameLogicController.opponent4_has_6_wheels=true;
        }
    	
    	// Fallback suspension, kept only for a four-wheel type outside 0-4.
    	float fupper_shock=2.3f,rupper_shock=2.3f,fchassis_clearance=.1f,rchassis_clearance=.1f;
    	int carLift=5;
    	float fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    	float rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    	float tiresW=0.0f, tiresH=0.0f;
    	// Opponent 4 draws at 120 and 110, between opponent 3 and opponent 5.
    	int Zindex_Front=120 ,Zindex_Back=110 ;
    	
        gameLogicController.opp4_engine_fire_emitter = new PointParticleEmitter(0, 0);
        
        int RMin=gameLogicController.RMin;int RMax=gameLogicController.RMax;
        int PMaX=gameLogicController.PMaX;
        
        // Opponent 4's smoke uses mOpp4CarSmokeTextureRegion with the additive blend.
        gameLogicController.opp4_engine_fire_particle = new ParticleSystem(gameLogicController.opp4_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp4CarSmokeTextureRegion);
        gameLogicController.opp4_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        

		//Random smoke configuration; the cases differ only in the scale range
		int smokeRNDConfig;
		// Random look from 1 to 5; only the scale range differs between the cases.
		smokeRNDConfig = game_commons.randInt(1, 5);
		switch(smokeRNDConfig){
		case 1:
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		    
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
		    
			break;
			
		case 2:
			
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		    
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 11.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			
		    
            
			break;
			
		case 3:
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		    
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(3.0f, 9.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			 
			break;
			
		case 4:
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		    
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			 
			break;
			
		case 5:
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		   
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 8.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			 
			break;
		}
		
        gameLogicController.opp4_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
        gameLogicController.opp4_engine_fire_emitter.setCenter(0, yInit * 1240);
        gameLogicController.opp4_engine_fire_particle.setVisible(true);
        gameLogicController.opp4_engine_fire_particle.setParticlesSpawnEnabled(true);
       
        
        
      //Car creation section
        mOpponentd = new CarObject(100, yInit * 1240, 330*1, 205*1,
                pTextureRegion, this,  gameLogicController, false);
       
       
        
        // Opponent 4's body starts at x 100, 100 px ahead of the player and 50 px behind opponent
        // 1.
        opponentBodyd = PhysicsFactory.createBoxBody(this.mPhysicsWorld, mOpponentd,
                BodyType.DynamicBody, FIXTURE);
        // The same fixed damping of 5 as the other opponents.
        opponentBodyd.setAngularDamping(5f);
        
        // Four wheels use the type table. With no default case, a type outside 0-4 keeps the
        // fallbacks and 0 by 0 px tires.
        if(num_wheels==4){
			switch(type_car){
			case 0:
				
				fupper_shock = 2.4f;rupper_shock = 2.4f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 10;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
				

				// Type 0 draws a wheel image from w0-w13 and a body image from the type0 range.
				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type0_r1, 
		        		gameLogicController.range_index_type0_r2)+"LM.png", 0, 0);
		        
		        tiresW=50.0f;tiresH=50.0f;
				break;
				
			case 1:
							
				fupper_shock = 2.4f;rupper_shock = 2.4f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 10;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
				
				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type1_r1, 
		        		gameLogicController.range_index_type1_r2)+"LM.png", 0, 0);
				tiresW=50.0f;tiresH=50.0f;
				break;
				
			case 2:
				fupper_shock = 2.4f;rupper_shock = 2.4f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 12;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
				
				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);//21 to 27
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type2_r1, 
		        		gameLogicController.range_index_type2_r2)+"LM.png", 0, 0);
				tiresW=57.0f;tiresH=57.0f;
				break;
				
			case 3:
				
				// Type 3 has the longest four-wheel shocks, 2.6, and a 15 px lift.
				fupper_shock = 2.6f;rupper_shock = 2.6f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 15;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
				
				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14, 20)+"LM.png", 0, 0);//14 to 20
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type3_r1, 
		        		gameLogicController.range_index_type3_r2)+"LM.png", 0, 0);
			    tiresW=57.0f;tiresH=57.0f;
				break;
			
			case 4:
				fupper_shock = 2.4f;rupper_shock = 2.4f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 10;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				// Type 4 is the only four-wheel type whose rear force uses weight/0.9 instead of
				// weight/0.8.
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.9f));
				
				
				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);//21 to 27
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type4_r1, 
		        		gameLogicController.range_index_type4_r2)+"LM.png", 0, 0);
		        
		        tiresW=53.0f;tiresH=53.0f;
				break;
			
			
			}
        }else{
        	// The six-wheel set with 45 px tires and a 17 px lift.
        	fupper_shock = 2.6f;rupper_shock = 2.6f;
			fchassis_clearance = .4f;rchassis_clearance = .4f;
			carLift = 17;
			fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
			rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
			
			
		
			gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
	        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
	        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type6_r1, 
	        		gameLogicController.range_index_type6_r2)+"LM.png", 0, 0);
			tiresW=45.0f;tiresH=45.0f;
        }
        
        
      
        
        // The front wheel is at x 315 and the rear at 155, which is 215 px and 55 px past the
        // body's x of 100, like opponent 1. The * 1 factors leave the size unchanged.
        frontTire = new Sprite(315, yInit * 1240+15, tiresW * 1, tiresH * 1, gameLogicController.Opp4WheelTextureRegion);
       
        this.FrontTireBodyOpp4 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, frontTire, BodyType.DynamicBody, fw);
       
        frontTire.setUserData(FrontTireBodyOpp4);
        
        //BACK TIRE WHEEL/////////////////////////
        this.BackTireSpriteOpp =new Sprite(155, yInit * 1240+15, tiresW * 1, tiresH * 1, gameLogicController.Opp4WheelTextureRegion);
       
        // Each wheel body comes from its sprite's size, so the tire size chosen above sets the
        // collision radius.
        this.BackTireBodyOpp4 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTireSpriteOpp, BodyType.DynamicBody, bw);
        this.BackTireSpriteOpp.setUserData(BackTireBodyOpp4);
        
        if(num_wheels==4){
        	if(type_car==3){
				mOpponentd.setZIndex(Zindex_Back);
			    frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);
			
			}else if(type_car==4){
				mOpponentd.setZIndex(Zindex_Back);
			    frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);
				
			}else{
				mOpponentd.setZIndex(Zindex_Front);
			    frontTire.setZIndex(Zindex_Back);
				BackTireSpriteOpp.setZIndex(Zindex_Back);			
			}
        }else{
        	mOpponentd.setZIndex(Zindex_Front);
		    frontTire.setZIndex(Zindex_Back);
			BackTireSpriteOpp.setZIndex(Zindex_Back);
        }
        
        
        mOpponentd.setZIndex(Zindex_Front);
	    frontTire.setZIndex(Zindex_Back);
		BackTireSpriteOpp.setZIndex(Zindex_Back);
		
		 // The second rear wheel, only for exactly six wheels, starts at (155, 9935) over the
		 // first.
		 Sprite BackTire2SpriteOpp = null;
		 Body BackTire2BodyOpp1 = null;
		if(num_wheels==6){
			  BackTire2SpriteOpp =
		                new Sprite(155, yInit * 1240+15, tiresW * 1, tiresH * 1, gameLogicController.Opp4WheelTextureRegion);
			   
			  BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTire2SpriteOpp, BodyType.DynamicBody, bw);
			  BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			  BackTire2SpriteOpp.setZIndex(Zindex_Back);
		}
		
		
		//------------------
		connect2 = new Sprite(335, yInit * 1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
        // Connectors go at x 335, 175 and 165 (body + 235, + 75, + 65), carLift px above the spawn
        // line.
        Body connectionBody2 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect2, BodyType.DynamicBody, fd);
      
        connect1 = new Sprite(175,  yInit * 1240 -carLift, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect1,
                BodyType.DynamicBody, fd);
        
        // Stays null unless num_wheels is 6.
        Body connectionBody3=null;
        if(num_wheels==6){
	        connect3 = new Sprite(165, yInit * 1240 -carLift, 30, 66, gameLogicController.connectTextureRegion);
	        connectionBody3 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect3,
	                BodyType.DynamicBody, fd);
        } 
        
        
        PrismaticJointDef springdef2 = null;
        // The front spring's chassis anchor is 3 m forward for six wheels and 2.7625 m otherwise,
        // always 2.575 m off in y.
        if(num_wheels==6){
        	springdef2 = new PrismaticJointDef();
        	springdef2.initialize(opponentBodyd, connectionBody2, new Vector2
            (connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y-fchassis_clearance)
            , new Vector2(0,1));
        	springdef2.localAnchorA.set(3f, -2.575f);
	        springdef2.collideConnected = false;
	        springdef2.lowerTranslation = -0f;
	        springdef2.upperTranslation = fupper_shock;  
	        springdef2.enableLimit = true;
	        springdef2.enableMotor=true;
	        springdef2.motorSpeed=2.5f;
	        springdef2.maxMotorForce=fpjMotorForce;
	        
        }else{
        	springdef2 = new PrismaticJointDef();
	        springdef2.initialize(opponentBodyd, connectionBody2, new Vector2
	            (connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y-fchassis_clearance)
	            , new Vector2(0,1));
	        	springdef2.localAnchorA.set(2.7625f, -2.575f);
		        springdef2.collideConnected = false;
		        springdef2.lowerTranslation = -0f;
		        springdef2.upperTranslation = fupper_shock;  
		        springdef2.enableLimit = true;
		        springdef2.enableMotor=true;
		        springdef2.motorSpeed=2.5f;
		        springdef2.maxMotorForce=fpjMotorForce;
	       
        }
        
       
	        
        PrismaticJointDef springdef3 = null;
        PrismaticJointDef springdef1;
        
       // Rear anchors: a single (-1.75625, -2.575), or for six wheels two at (-0.75625, -2.575)
       // and (-2.25625, -2.575).
       if(num_wheels==6){
        	springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyd, connectionBody1, new Vector2
		            (connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y-rchassis_clearance)
		            , new Vector2(0,1));
			springdef1.localAnchorA.set(-0.75625f, -2.575f);
	        springdef1.collideConnected = false;
	        springdef1.lowerTranslation = -0f;
	        springdef1.upperTranslation = rupper_shock;  
	        springdef1.enableLimit = true;
	        springdef1.enableMotor=true;
	        springdef1.motorSpeed=2.5f;
	        springdef1.maxMotorForce=rpjMotorForce;
	        
	        springdef3 = new PrismaticJointDef();
			springdef3.initialize(opponentBodyd, connectionBody3, new Vector2
		            (connectionBody3.getWorldCenter().x,connectionBody3.getWorldCenter().y-rchassis_clearance)
		            , new Vector2(0,1));
			springdef3.localAnchorA.set(-2.25625f, -2.575f);
	        springdef3.collideConnected = false;
	        springdef3.lowerTranslation = -0f;
	        springdef3.upperTranslation = rupper_shock;  
	        springdef3.enableLimit = true;
	        springdef3.enableMotor=true;
	        springdef3.motorSpeed=2.5f;
	        springdef3.maxMotorForce=rpjMotorForce;
			
        }else{
        	springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyd, connectionBody1, new Vector2
		            (connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y-rchassis_clearance)
		            , new Vector2(0,1));
			springdef1.localAnchorA.set(-1.75625f, -2.575f);
	        springdef1.collideConnected = false;
	        springdef1.lowerTranslation = -0f;
	        springdef1.upperTranslation = rupper_shock;  
	        springdef1.enableLimit = true;
	        springdef1.enableMotor=true;
	        springdef1.motorSpeed=2.5f;
	        springdef1.maxMotorForce=rpjMotorForce;
			
        }
       
       
       
     //Revolute joints linking the wheels to the connection bodies
        
        rjMotorSpeedd = (LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED)-5;
        // Opponent 4 subtracts 5, the slowest offset of the six: on levels 16-20 the speed 75
        // becomes 70 and the joints store -70.
        FrontJointDefOpp4 = new RevoluteJointDef();
        FrontJointDefOpp4.initialize(FrontTireBodyOpp4, connectionBody2, FrontTireBodyOpp4.getWorldCenter());
        FrontJointDefOpp4.collideConnected = false;
        // The motor stays disabled until it is enabled on the created joint.
        FrontJointDefOpp4.enableMotor=false;
        FrontJointDefOpp4.maxMotorTorque = 5000.0f;
        FrontJointDefOpp4.motorSpeed = -rjMotorSpeedd;
        
        
        BackJointDefOpp4 = new RevoluteJointDef();
        BackJointDefOpp4.initialize(BackTireBodyOpp4, connectionBody1, BackTireBodyOpp4.getWorldCenter());
        BackJointDefOpp4.collideConnected = false;
        BackJointDefOpp4.enableMotor=false;
        BackJointDefOpp4.maxMotorTorque = 5000.0f;
        BackJointDefOpp4.motorSpeed = -rjMotorSpeedd;
        
        RevoluteJointDef BackJointDef2Opp1 = null;
        if(num_wheels==6){
	        BackJointDef2Opp1 = new RevoluteJointDef();
	        BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
	        BackJointDef2Opp1.collideConnected = false;
	        BackJointDef2Opp1.enableMotor=false;
	        BackJointDef2Opp1.maxMotorTorque = 5000.0f;
	        BackJointDef2Opp1.motorSpeed = -rjMotorSpeedd;
        }
        //-------------------------------------------------------------------------------------------------------
        
        DistanceJointDef disdef2 = new DistanceJointDef();
        // The chassis-to-front-wheel link is anchored 37.5 m ahead of the chassis centre and 0.5 m
        // off in y.
        disdef2.initialize(opponentBodyd, FrontTireBodyOpp4,
                new Vector2(opponentBodyd.getWorldCenter().x+37.5f, opponentBodyd.getWorldCenter().y+0.5f),
                        FrontTireBodyOpp4.getWorldCenter());
        disdef2.collideConnected = false;
        disdef2.frequencyHz = 10;
        disdef2.dampingRatio = 1;
        
        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodyd, BackTireBodyOpp4,
                new Vector2(opponentBodyd.getWorldCenter().x-37.5f, opponentBodyd.getWorldCenter().y+0.5f),
                BackTireBodyOpp4.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10;
        disdef1.dampingRatio = 1;
        
        DistanceJointDef disdef3 = null;
        if(num_wheels==6){
	        disdef3 = new DistanceJointDef();
	        disdef3.initialize(opponentBodyd, BackTire2BodyOpp1,
	                new Vector2(opponentBodyd.getWorldCenter().x-37.5f, opponentBodyd.getWorldCenter().y+0.5f),
	                BackTire2BodyOpp1.getWorldCenter());
	        disdef3.collideConnected = false;
	        disdef3.frequencyHz = 10;
	        disdef3.dampingRatio = 1;
        }

           
        
        // The d-suffixed fields hold opponent 4's springs, wheel joints and links.
        this.spring1d = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef1);
        this.spring2d = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef2);
        if(num_wheels==6){
        this.spring3d = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef3);}
       
        
        this.frontJointd=(RevoluteJoint) this.mPhysicsWorld.createJoint(FrontJointDefOpp4);
        this.backJointd=(RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDefOpp4);
        if(num_wheels==6){
        this.back2Jointd=(RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDef2Opp1);}
        
        
        this.distanceJoint1d = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef1);
        this.distanceJoint2d = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef2);
        if(num_wheels==6){
        this.distanceJoint3d = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef3);}

        
        
        // Connectors for the body, wheels and connector boxes.
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentd, opponentBodyd, true, true));
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp4, true, true));
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp4, true, true));
       
        if(num_wheels==6){
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));}
        
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if(num_wheels==6){
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));}
        
        
        // Attached like the other cars, then the whole scene is sorted by depth.
        gameLogicController.levelScene.attachChild(mOpponentd);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
        if(num_wheels==6){
        	gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        }
        
        gameLogicController.levelScene.attachChild(frontTire); 
        
        gameLogicController.levelScene.attachChild(gameLogicController.opp4_engine_fire_particle);
        gameLogicController.levelScene.sortChildren();
        
    }
	//opponent

















	/**
	 * Builds the opponent car: its body, wheels, connectors, springs, joints and exhaust particles.
	 */
	public void createOpponente(TextureRegion pTextureRegion, int x, int y, int num_wheels, int type_car) {
		// Holds the random wheel image number within whichever case picks it, and is read only
		// inside that case.
		int BWT_index_type6;
		// Marks opponent 5 as a six-wheeler on the game, only when num_wheels is 6.
		if (num_wheels==6) {gameLogicController.opponent5_has_6_wheels=true;};
		//upper shock stiffness
		float fupper_shock = 2.3f;
		// Fallback travel limits, kept only for a four-wheel type outside 0-4.
		float rupper_shock = 2.3f;
		//chassis clearance
		float fchassis_clearance = 0.1f;
		float rchassis_clearance = 0.1f;
		// Fallback lift of 5 px; every listed case replaces it.
		int carLift = 5;
		//
		float fpjMotorForce = (this.playerBody.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
		// Fallback forces use the player's mass, so createPlayer must have run before this.
		float rpjMotorForce = (this.playerBody.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
		//
        float tiresW=0;
		float tiresH=0;
		//
		// z index
		int Zindex_Front = 140;
		// Opponent 5 draws at 140 and 130.
		int Zindex_Back = 130;
		gameLogicController.opp5_engine_fire_emitter = new PointParticleEmitter(0, 0);
		int RMin = gameLogicController.RMin;
		int RMax = gameLogicController.RMax;
		int PMaX = gameLogicController.PMaX;
		// Opponent 5's smoke system uses the game's shared rates and its own smoke texture.
		gameLogicController.opp5_engine_fire_particle = new ParticleSystem(gameLogicController.opp5_engine_fire_emitter,RMin, RMax, PMaX,gameLogicController.mOpp5CarSmokeTextureRegion);
       // The smoke is blended additively.
       gameLogicController.opp5_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		// One of five random looks; cases 1 and 4 give the same 4→9 scale.
		int smokeRNDConfig = game_commons.randInt(1, 5);
		switch (smokeRNDConfig) {
		case 1:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1f));
			break;
		case 2:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 11, 0, 1f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1f));
		break;	
		case 3:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(3, 9, 0, 1f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1f));
		break;	
		case 4:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1f));
		break;	
		case 5:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 8, 0, 1f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1f));
		break;	
		}
		gameLogicController.opp5_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
		gameLogicController.opp5_engine_fire_emitter
				.setCenter(0, yInit * 1240);
		gameLogicController.opp5_engine_fire_particle.setVisible(true);
		gameLogicController.opp5_engine_fire_particle.setParticlesSpawnEnabled(true);

		//
		//opponent car creation
		mOpponente = new CarObject(330, yInit * 1240, 330, 205,
				pTextureRegion, this, gameLogicController, false);
		// Opponent 5's body starts at x 330, built from the sprite made just above.
		this.opponentBodye = PhysicsFactory.createBoxBody(this.mPhysicsWorld,mOpponente,BodyDef.BodyType.DynamicBody, FIXTURE);
		this.opponentBodye.setAngularDamping(5);
		// Four wheels use the type table; any other count takes the six-wheel settings in the else
		// branch.
		if (num_wheels == 4) {
			switch (type_car) {
			case 0:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;
				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 10;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;
				// Type 0 stores its wheel image number first and then loads w<n>LM.png.
				BWT_index_type6 = game_commons.randInt(0, 13);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6 + "LM.png", 0, 0);
				gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type0_r1,gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);
				tiresW=50;tiresH=50;
				break;
			case 1:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;
				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 10;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;

				BWT_index_type6 = game_commons.randInt(0, 13);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6+ "LM.png", 0, 0);

			    gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type1_r1,gameLogicController.range_index_type1_r2) + "LM.png", 0, 0); 
					tiresW=50;tiresH=50;
				break;
			case 2:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;
				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 12;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;

				// Type 2 draws its wheel number from 21-27, with 57 px tires.
				BWT_index_type6 = game_commons.randInt(21, 27);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6 + "LM.png", 0, 0);    
				gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2 ) + "LM.png", 0, 0); 

				tiresW=57;tiresH=57;
				break;
			case 3:
				fupper_shock = 2.6f;
				rupper_shock = 2.6f;
				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 15;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;
				BWT_index_type6 = game_commons.randInt(14, 20);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6 + "LM.png", 0, 0);    
				gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2) + "LM.png", 0, 0); 
					tiresW=57;tiresH=57;
				break;
			case 4:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;
				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 10;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.9f;
				BWT_index_type6 = game_commons.randInt(21, 27);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6+ "LM.png", 0, 0);
			    gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2) + "LM.png", 0, 0); 
					tiresW=53;tiresH=53;
				break;
			}
			
		} else {
			// The six-wheel set: 2.6 shocks, lift 17 and 45 px tires.
			fupper_shock = 2.6f;
			rupper_shock = 2.6f;
			fchassis_clearance = 0.4f;
			rchassis_clearance = 0.4f;
			carLift = 17;
			fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
			rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;
			BWT_index_type6 = game_commons.randInt(0, 13);
			gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6+ "LM.png", 0, 0); 
			//
			gameLogicController.OppCar5Texture.clearTextureAtlasSources();
			gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);
			tiresW=45;tiresH=45;
		};
	   //ready sprites wheels
		this.frontTire = new Sprite(505, yInit * 1240 + 15, tiresW,
				tiresH, gameLogicController.Opp5WheelTextureRegion);
		// The front wheel is at x 505 and the rear at 345, which is 175 px and 15 px past the body
		// at 330.
		this.FrontTireBodyOpp5 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
		this.frontTire.setUserData(this.FrontTireBodyOpp5);
		// The rear wheel sprite is reassigned here, so this shared field now points at opponent
		// 5's rear wheel.
		this.BackTireSpriteOpp = new Sprite(345, yInit * 1240 + 15,
				tiresW, tiresH, gameLogicController.Opp5WheelTextureRegion);
		this.BackTireBodyOpp5 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
		this.BackTireSpriteOpp.setUserData(this.BackTireBodyOpp5);
			if (num_wheels == 4) {
				switch (type_car) {
				case 3:
					mOpponente.setZIndex(Zindex_Back);
					frontTire.setZIndex(Zindex_Front);
					BackTireSpriteOpp.setZIndex(Zindex_Front);
					break;
				case 4:
					mOpponente.setZIndex(Zindex_Back);
					frontTire.setZIndex(Zindex_Front);
					BackTireSpriteOpp.setZIndex(Zindex_Front);
					break;
				default:
					mOpponente.setZIndex(Zindex_Front);
					frontTire.setZIndex(Zindex_Back);
					BackTireSpriteOpp.setZIndex(Zindex_Back);
				}
			} else {
				mOpponente.setZIndex(Zindex_Front);
				frontTire.setZIndex(Zindex_Back);
				BackTireSpriteOpp.setZIndex(Zindex_Back);

			}
		mOpponente.setZIndex(Zindex_Front);
		frontTire.setZIndex(Zindex_Back);
		BackTireSpriteOpp.setZIndex(Zindex_Back);

		// The second rear wheel is created only for exactly six wheels, at (345, 9935).
		Sprite BackTire2SpriteOpp = null;
		Body BackTire2BodyOpp1 = null;
		if (num_wheels == 6) {
			BackTire2SpriteOpp = new Sprite(345, yInit * 1240 + 15,tiresW, tiresH,
					gameLogicController.Opp5WheelTextureRegion);
			BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(this.mPhysicsWorld,BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
			BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			BackTire2SpriteOpp.setZIndex(Zindex_Back);
		}
		// Connectors go at x 525, 365 and 355 (body + 195, + 35, + 25).
		connect2 = new Sprite(525, yInit * 1240 - carLift, 30, 66,
				gameLogicController.connectTextureRegion);
		Body connectionBody2 = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				connect2, BodyDef.BodyType.DynamicBody, fd);

		connect1 = new Sprite(365, yInit * 1240 - carLift, 30, 66,
				gameLogicController.connectTextureRegion);
		Body connectionBody1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				connect1, BodyDef.BodyType.DynamicBody, fd);
		// Null unless num_wheels is 6.
		Body connectionBody3 = null;
		if (num_wheels == 6) {
			connect3 = new Sprite(355, yInit * 1240 - carLift, 30,	66, gameLogicController.connectTextureRegion);
			connectionBody3 = PhysicsFactory.createBoxBody(this.mPhysicsWorld,connect3, BodyDef.BodyType.DynamicBody, fd);
		}
		PrismaticJointDef springdef2;
		// The front spring anchor differs by wheel count: (3, -2.575) or (2.7625, -2.575).
		if (num_wheels == 6) {


			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodye, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
			springdef2.localAnchorA.set(3.000f, -2.575f);
			springdef2.collideConnected = false;
			springdef2.lowerTranslation = -0.00f;
			springdef2.upperTranslation = fupper_shock;
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = 2.5f;
			springdef2.maxMotorForce = fpjMotorForce;
		} else {

			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodye, connectionBody2,
					new Vector2(connectionBody2.getWorldCenter().x,
							connectionBody2.getWorldCenter().y
									- fchassis_clearance), new Vector2(0, 1));
			springdef2.localAnchorA.set(2.7625f, -2.575f);
			springdef2.collideConnected = false;
			springdef2.lowerTranslation = -0.00f;
			springdef2.upperTranslation = fupper_shock;
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = 2.5f;
			springdef2.maxMotorForce = fpjMotorForce;

		}
		PrismaticJointDef springdef3 = null, springdef1;
		// Rear anchors: (-0.75625, -2.575) and (-2.25625, -2.575) for six wheels, or (-1.75625,
		// -2.575) for four.
		if (num_wheels == 6) {

			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodye, connectionBody1,
					new Vector2(connectionBody1.getWorldCenter().x,
							connectionBody1.getWorldCenter().y
									- rchassis_clearance), new Vector2(0, 1));
			springdef1.localAnchorA.set(-0.75625f, -2.575f);
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.00f;
			springdef1.upperTranslation = rupper_shock;
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = 2.5f;
			springdef1.maxMotorForce = rpjMotorForce;

			springdef3 = new PrismaticJointDef();
			springdef3.initialize(opponentBodye, connectionBody3,
					new Vector2(connectionBody3.getWorldCenter().x,
							connectionBody3.getWorldCenter().y
									- rchassis_clearance), new Vector2(0, 1));
			springdef3.localAnchorA.set(-2.25625f, -2.575f);
			springdef3.collideConnected = false;
			springdef3.lowerTranslation = -0.00f;
			springdef3.upperTranslation = rupper_shock;
			springdef3.enableLimit = true;
			springdef3.enableMotor = true;
			springdef3.motorSpeed = 2.5f;
			springdef3.maxMotorForce = rpjMotorForce;

		} else {
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodye, connectionBody1,
					new Vector2(connectionBody1.getWorldCenter().x,
							connectionBody1.getWorldCenter().y
									- rchassis_clearance), new Vector2(0, 1));
			springdef1.localAnchorA.set(-1.75625f, -2.575f);
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.00f;
			springdef1.upperTranslation = rupper_shock;
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = 2.5f;
			springdef1.maxMotorForce = rpjMotorForce;


		}
		// Opponent 5 subtracts 2: on levels 21-25 the speed 75 becomes 73 and the joints store
		// -73.
		rjMotorSpeede = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED - 2;
		FrontJointDefOpp5 = new RevoluteJointDef();
		FrontJointDefOpp5.initialize(FrontTireBodyOpp5, connectionBody2, FrontTireBodyOpp5.getWorldCenter());
		FrontJointDefOpp5.collideConnected = false;
		// Motors start off, so the wheels roll freely until the motor is enabled on the joint.
		FrontJointDefOpp5.enableMotor = false;
		FrontJointDefOpp5.maxMotorTorque = 5000;
		FrontJointDefOpp5.motorSpeed = -rjMotorSpeede;
		BackJointDefOpp5 = new RevoluteJointDef();
		BackJointDefOpp5.initialize(BackTireBodyOpp5, connectionBody1,
				BackTireBodyOpp5.getWorldCenter());
		BackJointDefOpp5.collideConnected = false;
		BackJointDefOpp5.enableMotor = false;
		BackJointDefOpp5.maxMotorTorque = 5000;
		BackJointDefOpp5.motorSpeed = -rjMotorSpeede;
		RevoluteJointDef BackJointDef2Opp1= null;
		if (num_wheels == 6) {
			BackJointDef2Opp1 = new RevoluteJointDef();
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1,connectionBody3, BackTire2BodyOpp1.getWorldCenter());
			BackJointDef2Opp1.collideConnected = false;
			BackJointDef2Opp1.enableMotor = false;
			BackJointDef2Opp1.maxMotorTorque = 5000;
			BackJointDef2Opp1.motorSpeed = -rjMotorSpeede;

		}
		// The front link's chassis anchor is 37.5 m ahead of the chassis centre and 0.5 m off in
		// y, with a rest length equal to the starting gap.
		DistanceJointDef disdef2 = new DistanceJointDef();
		disdef2.initialize(opponentBodye,
				FrontTireBodyOpp5, new Vector2(opponentBodye
						.getWorldCenter().x + 37.5f, opponentBodye
						.getWorldCenter().y + 0.5f),
				FrontTireBodyOpp5.getWorldCenter());
		disdef2.collideConnected = false;
		disdef2.frequencyHz = 10;
		disdef2.dampingRatio = 1;

		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(opponentBodye,
				BackTireBodyOpp5, new Vector2(opponentBodye
						.getWorldCenter().x - 37.5f, opponentBodye
						.getWorldCenter().y + 0.5f),
				BackTireBodyOpp5.getWorldCenter());
		disdef1.collideConnected = false;
		disdef1.frequencyHz = 10;
		disdef1.dampingRatio = 1;

		DistanceJointDef disdef3 = null;
		if (num_wheels == 6) {

			disdef3 = new DistanceJointDef();
			disdef3.initialize(opponentBodye,
					BackTire2BodyOpp1,
					new Vector2(opponentBodye.getWorldCenter().x - 37.5f,
							opponentBodye.getWorldCenter().y + 0.5f),
					BackTire2BodyOpp1.getWorldCenter());
			disdef3.collideConnected = false;
			disdef3.frequencyHz = 10;
			disdef3.dampingRatio = 1;

		}

		// The e-suffixed fields hold opponent 5's joints; the third spring, wheel joint and link
		// exist only for six wheels.
		this.spring1e = (PrismaticJoint) this.mPhysicsWorld
				.createJoint(springdef1);
		this.spring2e = (PrismaticJoint) this.mPhysicsWorld
				.createJoint(springdef2);
		if (num_wheels == 6) {

			this.spring3e = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef3);
		}
		frontJointe = (RevoluteJoint) this.mPhysicsWorld
				.createJoint(FrontJointDefOpp5);
		backJointe = (RevoluteJoint) this.mPhysicsWorld
				.createJoint(BackJointDefOpp5);

		if (num_wheels == 6) {
			back2Jointe = (RevoluteJoint) this.mPhysicsWorld
					.createJoint(BackJointDef2Opp1);}
		distanceJoint1e = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef1);
		distanceJoint2e = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef2);
		if (num_wheels == 6) {
			distanceJoint3e = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef3);
		}
		// Connectors keep each sprite on its body every step.
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				mOpponente, opponentBodye, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				frontTire, FrontTireBodyOpp5, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				BackTireSpriteOpp, BackTireBodyOpp5, true, true));
		if (num_wheels == 6) {
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));

		}

		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				connect1, connectionBody1, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				connect2, connectionBody2, true, true));
		if (num_wheels == 6) {
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					connect3, connectionBody3, true, true));
		}
		// Attached in the shared order and sorted by depth.
		gameLogicController.levelScene.attachChild(mOpponente);
		gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
		if (num_wheels == 6) {
			gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
		}
		gameLogicController.levelScene.attachChild(frontTire);
		gameLogicController.levelScene.attachChild(gameLogicController.opp5_engine_fire_particle);
		gameLogicController.levelScene.sortChildren();
	}
	/** Track the car Sprites to control its position. */



	//Tire and suspension connector sprites






	/**
	 * num_wheels selects the layout. A value of 4 uses the carTypeIndex table, and any other value takes
	 * the six-wheel settings. The third wheel, its connector and its joints are built only when num_wheels
	 * is exactly 6. If num_wheels is 4 and carTypeIndex is outside 0..4, no case matches: the defaults
	 * below stay, the tires are 0x0, and the wheel region is whatever was loaded before.
	 */
	public void createOpponentf(final TextureRegion pTextureRegion, final int x, final int y, final int num_wheels, final int carTypeIndex){

		// Marks opponent 6 as a six-wheeler on the game when num_wheels is 6.
		if (num_wheels==6)
			gameLogicController.opponent6_has_6_wheels = true;

		// These fallback suspension values survive only when num_wheels is 4 and carTypeIndex matches no
		// case.
		float fupper_shock = 2.3f;
		float rupper_shock = 2.3f;

		float fchassis_clearance = 0.1f;
		float rchassis_clearance = 0.1f;
		int carLift = 5;

		// Prismatic spring motor forces
		float fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
		// The fallback rear force equals the front force, both the player's weight divided by 1.1.
		float rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
		float tiresW = 0f;
		float tiresH = 0f;
		//Z indices used to draw the car body and the tires in front of or behind each other
		int Zindex_Front = 170;

		// Opponent 6 draws at 170 and 160, above every opponent except opponent 1.
		int Zindex_Back = 160;

		//RANDOM SMOKE CONFIG
		gameLogicController.opp6_engine_fire_emitter = new PointParticleEmitter(0,0);

		// Rates and cap come from the game, as for the other opponents.
		int RMin=gameLogicController. RMin;
		int RMax=gameLogicController.RMax;
		int PMaX=gameLogicController.PMaX;

		// The system emits from the point emitter created just above.
		gameLogicController.opp6_engine_fire_particle = new ParticleSystem(gameLogicController.opp6_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp6CarSmokeTextureRegion);

		// additive blending (GL_SRC_ALPHA, GL_ONE)
		gameLogicController.opp6_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		// Random look from 1 to 5; only the scale range differs between the cases.
		int smokeRNDConfig = game_commons.randInt(1, 5);
		switch (smokeRNDConfig)
		{
		case 1:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;
		case 2:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 11.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;

		case 3:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(3.0f, 9.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;

		case 4:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;
		case 5:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 8.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;
		}
		//Initial Setting of Zindex under CarOpp6
		gameLogicController.opp6_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
		// The emitter starts at (0, 9920) on the spawn line.
		gameLogicController.opp6_engine_fire_emitter.setCenter(0, yInit*1240);//initial emitter init
		gameLogicController.opp6_engine_fire_particle.setVisible(true);
		gameLogicController.opp6_engine_fire_particle.setParticlesSpawnEnabled(true);

		/* Create the sprites and physics bodies. */
		mOpponentf = new CarObject(520, yInit*1240, 330, 205, pTextureRegion, this, gameLogicController,false);

		//Opponent Car Body
		opponentBodyf = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentf, BodyDef.BodyType.DynamicBody, FIXTURE);
		// The same fixed damping of 5 as every opponent.
		opponentBodyf.setAngularDamping(5.0f);

		// 4 wheels
		if (num_wheels==4)
		{
			switch (carTypeIndex) {

			case 0:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 10;

				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				// The rear force weight/0.8 is 1.375 times the front force weight/1.1.
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;

				// The wheel image is drawn from w0-w13 for types 0 and 1.
				gameLogicController.Opp6WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png" , 0, 0);

				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2)+"LM.png" , 0, 0);
				//case 1st type - 4 wheels
				tiresW = 50f;
				tiresH = 50f;
				break;

			case 1:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 10;

				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;
				gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png" , 0, 0);

				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2)+"LM.png" , 0, 0);
				//case 2nd type - 4 wheels
				tiresW = 50f;
				tiresH = 50f;
				break;

			case 2:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 12;

				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;
				gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png" , 0, 0);

				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2)+"LM.png" , 0, 0);
				//case 3rd type - 4 wheels
				tiresW = 57f;
				tiresH = 57f;
				break;

			case 3:
				fupper_shock = 2.6f;
				rupper_shock = 2.6f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 15;

				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;
				gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14, 20)+"LM.png" , 0, 0);

				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2)+"LM.png" , 0, 0);
				//case 4th type - 4 wheels
				tiresW = 57f;
				tiresH = 57f;
				break;

			case 4:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 10;

				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				// Type 4 softens the rear push to weight/0.9.
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.9f;
				gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png" , 0, 0);

				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2)+"LM.png" , 0, 0);
				//case 5th type - 4 wheels
				tiresW = 53f;
				tiresH = 53f;
				break;
			}
		}
		else {
			// 6 wheels
			fupper_shock = 2.6f;
			// Any num_wheels other than 4 takes these six-wheel values.
			rupper_shock = 2.6f;

			fchassis_clearance = 0.4f;
			rchassis_clearance = 0.4f;

			carLift = 17;

			fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;

			gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png" , 0, 0);

			gameLogicController.OppCar6Texture.clearTextureAtlasSources();
			gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2)+"LM.png" , 0, 0);
			//CASE 6 wheels
			tiresW = 45f;
			tiresH = 45f;
		}

		// The front wheel is at x 695 and the rear at 535, which is 175 px and 15 px past the
		// body's x of 520.
		frontTire = new Sprite(695, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
		FrontTireBodyOpp6 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
		frontTire.setUserData(FrontTireBodyOpp6);

		BackTireSpriteOpp = new Sprite(535, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
		BackTireBodyOpp6 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
		BackTireSpriteOpp.setUserData(BackTireBodyOpp6);

		//initial setting Z index car and wheels - CASE 4WHEELS
		if (num_wheels==4) {
			if (carTypeIndex==3)
			{
				mOpponentf.setZIndex(Zindex_Back);
				frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);
			}
			else if (carTypeIndex==4)
			{
				mOpponentf.setZIndex(Zindex_Back);
				frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);}

			else
			{
				mOpponentf.setZIndex(Zindex_Front);
				frontTire.setZIndex(Zindex_Back);
				BackTireSpriteOpp.setZIndex(Zindex_Back);
			}

		}else {
			mOpponentf.setZIndex(Zindex_Front);
			frontTire.setZIndex(Zindex_Back);
			BackTireSpriteOpp.setZIndex(Zindex_Back);
		}
		//Overrides the settings above for every car
		mOpponentf.setZIndex(Zindex_Front);
		frontTire.setZIndex(Zindex_Back);
		BackTireSpriteOpp.setZIndex(Zindex_Back);

		// The second rear wheel is built only for exactly six wheels, at (535, 9935).
		Sprite BackTire2SpriteOpp = null; Body BackTire2BodyOpp1 = null;
		if (num_wheels==6) {
			/* If car has 6 wheels, add a third wheel setting up a third joint */
			BackTire2SpriteOpp = new Sprite(535, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
			BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
			BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			BackTire2SpriteOpp.setZIndex(Zindex_Back);
		}

		// Connectors go at x 715, 555 and 545 (body + 195, + 35, + 25).
		connect2 = new Sprite(715,(yInit*1240)-carLift,30,66, gameLogicController.connectTextureRegion);
		Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);//front wheel connector

		connect1 = new Sprite(555,(yInit*1240)-carLift,30,66, gameLogicController.connectTextureRegion);
		Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);//back wheel connector

		Body connectionBody3 = null;
		if (num_wheels==6) {
			connect3 = new Sprite(545,(yInit*1240)-carLift,30,66, gameLogicController.connectTextureRegion);//second back wheel connector
			connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
		}

		PrismaticJointDef springdef2;
		// The chassis-side anchor x is 3 for six wheels and 2.7625 otherwise; the limit and motor
		// settings are identical in both branches.
		if (num_wheels==6) {
			/* PrismDef when 6 wheel version of any car */
			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodyf, connectionBody2,new Vector2( connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0,1));
			springdef2.localAnchorA.set(3.0f,-2.575f);
			springdef2.collideConnected=false;
			springdef2.lowerTranslation=-0.0f;
			springdef2.upperTranslation=fupper_shock;
			springdef2.enableLimit=true;
			springdef2.enableMotor=true;
			springdef2.motorSpeed=2.5f;
			springdef2.maxMotorForce=fpjMotorForce;
		}
		else
		{
			// PrismDef when 4 wheel version of any car
			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodyf, connectionBody2,new Vector2( connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0,1));
			springdef2.localAnchorA.set(2.7625f,-2.575f);
			springdef2.collideConnected=false;
			springdef2.lowerTranslation=-0.0f;
			springdef2.upperTranslation=fupper_shock;
			springdef2.enableLimit=true;
			springdef2.enableMotor=true;
			springdef2.motorSpeed=2.5f;
			springdef2.maxMotorForce=fpjMotorForce;
		}
		PrismaticJointDef springdef3 = null;
		PrismaticJointDef springdef1;
		// Rear anchors for six wheels sit 1 m ahead of and 0.5 m behind the four-wheel point
		// -1.75625.
		if (num_wheels==6)
		{
			/* 6 wheel version of any car */
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyf, connectionBody1,new Vector2( connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0,1));
			springdef1.localAnchorA.set(-0.75625f,-2.575f);
			springdef1.collideConnected=false;
			springdef1.lowerTranslation=-0.0f;
			springdef1.upperTranslation=rupper_shock;
			springdef1.enableLimit=true;
			springdef1.enableMotor=true;
			springdef1.motorSpeed=2.5f;
			springdef1.maxMotorForce =rpjMotorForce;
			springdef3 = new PrismaticJointDef();
			springdef3.initialize(opponentBodyf, connectionBody3,new Vector2( connectionBody3.getWorldCenter().x,connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0,1));
			springdef3.localAnchorA.set(-2.25625f,-2.575f);
			springdef3.collideConnected=false;
			springdef3.lowerTranslation=-0.0f;
			springdef3.upperTranslation=rupper_shock;
			springdef3.enableLimit=true;
			springdef3.enableMotor=true;
			springdef3.motorSpeed=2.5f;
			springdef3.maxMotorForce =rpjMotorForce;
		}
		else
		{
			/* 4 wheel version of any car */
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyf, connectionBody1,new Vector2( connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0,1));
			springdef1.localAnchorA.set(-1.75625f,-2.575f);
			springdef1.collideConnected=false;
			springdef1.lowerTranslation=-0.0f;
			springdef1.upperTranslation =rupper_shock;
			springdef1.enableLimit=true;
			springdef1.enableMotor=true;
			springdef1.motorSpeed=2.5f;
			springdef1.maxMotorForce =rpjMotorForce;
		}
		// initial Dynamic speed Wheels

		rjMotorSpeedf = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED +8;

		/* OPPONENT Front Wheel RJ */
		FrontJointDefOpp6 = new RevoluteJointDef();
		// Opponent 6 adds 8: on levels 41-50 the speed 85 becomes 93 and the joints store -93.
		FrontJointDefOpp6.initialize(FrontTireBodyOpp6, connectionBody2,  FrontTireBodyOpp6.getWorldCenter());
		FrontJointDefOpp6.collideConnected=false;
		FrontJointDefOpp6.enableMotor=false;
		FrontJointDefOpp6.maxMotorTorque=5000.0f;
		FrontJointDefOpp6.motorSpeed= -rjMotorSpeedf;

		/* OPPONENT Back Wheel RJ */
		BackJointDefOpp6 = new RevoluteJointDef();
		BackJointDefOpp6.initialize(BackTireBodyOpp6, connectionBody1, BackTireBodyOpp6.getWorldCenter());
		BackJointDefOpp6.collideConnected=false;
		BackJointDefOpp6.enableMotor=false;
		BackJointDefOpp6.maxMotorTorque=5000.0f;
		BackJointDefOpp6.motorSpeed= -rjMotorSpeedf;

		RevoluteJointDef BackJointDef2Opp1 = null;
		if (num_wheels==6) {
			/* If 6 wheels, create 3rd wheel joint */
			BackJointDef2Opp1 = new RevoluteJointDef();
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
			BackJointDef2Opp1.collideConnected=false;
			BackJointDef2Opp1.enableMotor=false;
			BackJointDef2Opp1.maxMotorTorque=5000.0f;
			BackJointDef2Opp1.motorSpeed= -rjMotorSpeedf;
		}
		/* Distance of the body wheel */
		DistanceJointDef disdef2 = new DistanceJointDef();
		// Front link anchored 37.5 m ahead of the chassis centre, 10 Hz, damping 1.
		disdef2.initialize(opponentBodyf, FrontTireBodyOpp6,new Vector2(opponentBodyf.getWorldCenter().x + 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), FrontTireBodyOpp6.getWorldCenter());
		disdef2.collideConnected=false;
		disdef2.frequencyHz=10.0f;
		disdef2.dampingRatio =1.0f;

		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(opponentBodyf, BackTireBodyOpp6,new Vector2(opponentBodyf.getWorldCenter().x - 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), BackTireBodyOpp6.getWorldCenter());
		disdef1.collideConnected=false;
		disdef1.frequencyHz=10.0f;
		disdef1.dampingRatio =1.0f;

		DistanceJointDef disdef3 = null;
		if (num_wheels==6) {
			/* If 6 wheeler, create the third one */
			disdef3 = new DistanceJointDef();
			disdef3.initialize(opponentBodyf, BackTire2BodyOpp1,new Vector2(opponentBodyf.getWorldCenter().x - 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());
			disdef3.collideConnected=false;
			disdef3.frequencyHz=10.0f;
			disdef3.dampingRatio =1.0f;
		}
		/* Create the joints in the physics world */
		spring1f=(PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
		// The f-suffixed fields hold opponent 6's springs.
		spring2f=(PrismaticJoint) mPhysicsWorld.createJoint(springdef2);

		if (num_wheels==6)
			spring3f=(PrismaticJoint) mPhysicsWorld.createJoint(springdef3);

		/* All wheels jointed with their respective axis */
		frontJointf=(RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp6);
		backJointf=(RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp6);

		if (num_wheels==6) {
			back2Jointf=(RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);
		}
		/* jointed on distances for weight */
		distanceJoint1f=(DistanceJoint) mPhysicsWorld.createJoint(disdef1);
		distanceJoint2f=(DistanceJoint) mPhysicsWorld.createJoint(disdef2);

		// add the third distance joint connection
		if (num_wheels==6) {
			distanceJoint3f=(DistanceJoint) mPhysicsWorld.createJoint(disdef3);
		}
		/* opponent 6 connectors */
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentf, opponentBodyf, true, true));
		// Wheel sprites follow their bodies through these connectors.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp6, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp6, true, true));
		if (num_wheels==6) {

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
		}

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
		if (num_wheels==6) {
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
		}

		// Body first, then the rear wheel or wheels, the front wheel and the smoke.
		gameLogicController.levelScene.attachChild(mOpponentf);
		gameLogicController. levelScene .attachChild(BackTireSpriteOpp);

		if (num_wheels==6) {
			gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
		}
		gameLogicController.levelScene.attachChild(frontTire);
		gameLogicController.levelScene.attachChild(gameLogicController. opp6_engine_fire_particle);
		// After sorting, depths 160 and 170 place this car among the others.
		gameLogicController.levelScene.sortChildren(); //Sort entities by its z-index

	}//createOpponentf




	/********************************************************************* 
	 * Game Elements ***************************************************** 
	 *********************************************************************/
	// Beggin Sprite


	// End Sprite


	/********************************************************************* 
	 * Level Loader ***************************************************** 
	 *********************************************************************/
	public void loadLevel() {

		// Set values...
		setCurrentLevel(levelId);
		// Resets the flag search, so addLine looks for the start and end crossings again on the
		// new map.
		start_point_found = false;
		AnchorStart = null;
		end_point_found = false;
		AnchorEnd = null;

		/***************************************************************************
		 * Object lists ************************************************************
		 **************************************************************************/
		// HARD CODED...!!!!!!
		MapObjectTextureArrayList = new TextureLongMapAnchor[35];
		// Fixed-size arrays hold 35 scenery slots, 20 pickup slots and 30 terrain slots, the same
		// counts as the sprites created below. The anchor lists start empty.
		MapObjectAnchorArrayList = new ArrayList<LongMapAnchor>();

		/***************************************************************************
		 * Carburadores ************************************************************
		 **************************************************************************/
		// HARD CODED...!!!!!!
		MapCoinsFuelTextureArrayList = new TextureAnimatedLongMapAnchor[20];
		// Twenty pickup slots: ten coins and ten fuel cans.
		MapCoinsFuelAnchorArrayList = new ArrayList<LongMapCoinFuelAnchor>();

		/***************************************************************************
		 * Static Map Terrain ******************************************************
		 **************************************************************************/

		// HARD CODED...!!!!!!
		MapTerrainTextureArrayList = new TextureTerrainAnchor[30];
		// Thirty grass slots, each filled below with a random image.
		MapTerrainAnchorArrayList = new ArrayList<LongMapTerrainAnchor>();

		/***************************************************************************
		 * Static Map Line ******************************************************
		 **************************************************************************/
		DynamicLineMap = new ArrayList<Line>();

		/********************************************************************* 
		 * Level configuration... 
		 *********************************************************************/

		String directory = "level1_5";

		// Levels come in groups of five. Each group sets the art directory, the opponents' base
		// wheel speed, MAXCARBOOTS and the type and wheel count of all six opponents; level 12
		// gets level11_15, speed 70, and six-wheel opponents 2 and 5. A levelId outside 1-50
		// matches no group, keeps level1_5 art and leaves the previous speed and opponent
		// settings.
		if ((levelId >= 1) && (levelId <= 5)) {
			directory = "level1_5";

			// Speed 60 is the slowest group; opponent offsets put the wheels between 55 and 71.
			gameLogicController.DINAMIC_OPPONENT_SPEED = 60;

			// Max 3 carburadores por nivel
			gameLogicController.MAXCARBOOTS = 3;

			// Levels 1-5 make all six opponents type 0 with four wheels.
			gameLogicController.type_opp_1 = 0;
			gameLogicController.wheels_opp_1 = 4;
			gameLogicController.type_opp_2 = 0;
			gameLogicController.wheels_opp_2 = 4;
			gameLogicController.type_opp_3 = 0;
			gameLogicController.wheels_opp_3 = 4;
			gameLogicController.type_opp_4 = 0;
			gameLogicController.wheels_opp_4 = 4;
			gameLogicController.type_opp_5 = 0;
			gameLogicController.wheels_opp_5 = 4;
			gameLogicController.type_opp_6 = 0;
			gameLogicController.wheels_opp_6 = 4;
		} else if ((levelId >= 6) && (levelId <= 10)) {
			// Levels 6-10 use speed 65 and four-wheel types 1, 4, 0, 3, 4 and 1.
			directory = "level6_10";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 65;

			// Max 3 carburadores
			gameLogicController.MAXCARBOOTS = 3;

			// The type numbers are read by the opponent builders' type_car switch.
			gameLogicController.type_opp_1 = 1;
			gameLogicController.wheels_opp_1 = 4;
			gameLogicController.type_opp_2 = 4;
			gameLogicController.wheels_opp_2 = 4;
			gameLogicController.type_opp_3 = 0;
			gameLogicController.wheels_opp_3 = 4;
			gameLogicController.type_opp_4 = 3;
			gameLogicController.wheels_opp_4 = 4;
			gameLogicController.type_opp_5 = 4;
			gameLogicController.wheels_opp_5 = 4;
			gameLogicController.type_opp_6 = 1;
			gameLogicController.wheels_opp_6 = 4;
		}
		else if ((levelId >= 11) && (levelId <= 15)) {

			// Levels 11-15 use speed 70, with opponents 2 and 5 as six-wheelers.
			directory = "level11_15";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 70;

			// Max 3 carburadores
			gameLogicController.MAXCARBOOTS = 3;

			// Types 3, 0, 2, 3, 0 and 4; the type of a six-wheeler is not used by the builders.
			gameLogicController.type_opp_1 = 3;
			gameLogicController.wheels_opp_1 = 4;
			gameLogicController.type_opp_2 = 0;
			gameLogicController.wheels_opp_2 = 6;
			gameLogicController.type_opp_3 = 2;
			gameLogicController.wheels_opp_3 = 4;
			gameLogicController.type_opp_4 = 3;
			gameLogicController.wheels_opp_4 = 4;
			gameLogicController.type_opp_5 = 0;
			gameLogicController.wheels_opp_5 = 6;
			gameLogicController.type_opp_6 = 4;
			gameLogicController.wheels_opp_6 = 4;

		}
		else if ((levelId >= 16) && (levelId <= 20)) {
			// Levels 16-20 use speed 75 and four-wheel types 2, 2, 4, 3, 2 and 3.
			directory = "level16_20";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 75;

			// Max 3 carburadores
			gameLogicController.MAXCARBOOTS = 3;

			// This group draws its tires from the larger 53 px and 57 px sizes.
			gameLogicController.type_opp_1 = 2;
			gameLogicController.wheels_opp_1 = 4;
			gameLogicController.type_opp_2 = 2;
			gameLogicController.wheels_opp_2 = 4;
			gameLogicController.type_opp_3 = 4;
			gameLogicController.wheels_opp_3 = 4;
			gameLogicController.type_opp_4 = 3;
			gameLogicController.wheels_opp_4 = 4;
			gameLogicController.type_opp_5 = 2;
			gameLogicController.wheels_opp_5 = 4;
			gameLogicController.type_opp_6 = 3;
			gameLogicController.wheels_opp_6 = 4;

		}
		else if ((levelId >= 21) && (levelId <= 25)) {
			// Levels 21-25 keep speed 75, with opponents 2 and 3 as six-wheelers.
			directory = "level21_25";


			gameLogicController.DINAMIC_OPPONENT_SPEED = 75;

			// Max 3 carburadores
			gameLogicController.MAXCARBOOTS = 3;

			// Opponent 1 is type 4 and opponents 4-6 are type 2.
			gameLogicController.type_opp_1 = 4;
			gameLogicController.wheels_opp_1 = 4;
			gameLogicController.type_opp_2 = 0;
			gameLogicController.wheels_opp_2 = 6;
			gameLogicController.type_opp_3 = 0;
			gameLogicController.wheels_opp_3 = 6;
			gameLogicController.type_opp_4 = 2;
			gameLogicController.wheels_opp_4 = 4;
			gameLogicController.type_opp_5 = 2;
			gameLogicController.wheels_opp_5 = 4;
			gameLogicController.type_opp_6 = 2;
			gameLogicController.wheels_opp_6 = 4;

		} 
		else if ((levelId >= 26) && (levelId <= 30)) {
			// Levels 26-30 use speed 80 and types 3, 4, 3, 2, 2 and 2.
			directory = "level26_30";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 80;

			// Max 3 carburadores
			gameLogicController.MAXCARBOOTS = 3;

			// All four-wheeled; type 3 brings the 2.6 shocks.
			gameLogicController.type_opp_1 = 3;
			gameLogicController.wheels_opp_1 = 4;
			gameLogicController.type_opp_2 = 4;
			gameLogicController.wheels_opp_2 = 4;
			gameLogicController.type_opp_3 = 3;
			gameLogicController.wheels_opp_3 = 4;
			gameLogicController.type_opp_4 = 2;
			gameLogicController.wheels_opp_4 = 4;
			gameLogicController.type_opp_5 = 2;
			gameLogicController.wheels_opp_5 = 4;
			gameLogicController.type_opp_6 = 2;
			gameLogicController.wheels_opp_6 = 4;
		} 
		else if ((levelId >= 31) && (levelId <= 35)) {
			// Levels 31-35 use speed 85 and make every opponent a six-wheeler.
			directory = "level31_35";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 85;

			// Max 3 carburadores
			gameLogicController.MAXCARBOOTS = 3;


			// With wheels 6 the type values do not reach the type switch.
			gameLogicController.type_opp_1 = 0;
			gameLogicController.wheels_opp_1 = 6;
			gameLogicController.type_opp_2 = 0;
			gameLogicController.wheels_opp_2 = 6;
			gameLogicController.type_opp_3 = 0;
			gameLogicController.wheels_opp_3 = 6;
			gameLogicController.type_opp_4 = 0;
			gameLogicController.wheels_opp_4 = 6;
			gameLogicController.type_opp_5 = 0;
			gameLogicController.wheels_opp_5 = 6;
			gameLogicController.type_opp_6 = 0;
			gameLogicController.wheels_opp_6 = 6;

		} 
		else if ((levelId >= 36) && (levelId <= 40)) {
			// Levels 36-40 repeat the 26-30 lineup, but at speed 85.
			directory = "level36_40";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 85;

			// Max 3 carburadores
			gameLogicController.MAXCARBOOTS = 3;

			// Types 3, 4, 3, 2, 2 and 2, all four-wheeled.
			gameLogicController.type_opp_1 = 3;
			gameLogicController.wheels_opp_1 = 4;
			gameLogicController.type_opp_2 = 4;
			gameLogicController.wheels_opp_2 = 4;
			gameLogicController.type_opp_3 = 3;
			gameLogicController.wheels_opp_3 = 4;
			gameLogicController.type_opp_4 = 2;
			gameLogicController.wheels_opp_4 = 4;
			gameLogicController.type_opp_5 = 2;
			gameLogicController.wheels_opp_5 = 4;
			gameLogicController.type_opp_6 = 2;
			gameLogicController.wheels_opp_6 = 4;
		} 
		else if ((levelId >= 41) && (levelId <= 45)) {
			// Levels 41-45 raise MAXCARBOOTS to 4, and opponents 3 to 6 are six-wheelers.
			directory = "level41_45";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 85;

			// Max 4 carburadores
			gameLogicController.MAXCARBOOTS = 4;


			// Opponents 1 and 2 are four-wheel type 4.
			gameLogicController.type_opp_1 = 4;
			gameLogicController.wheels_opp_1 = 4;
			gameLogicController.type_opp_2 = 4;
			gameLogicController.wheels_opp_2 = 4;
			gameLogicController.type_opp_3 = 0;
			gameLogicController.wheels_opp_3 = 6;
			gameLogicController.type_opp_4 = 0;
			gameLogicController.wheels_opp_4 = 6;
			gameLogicController.type_opp_5 = 0;
			gameLogicController.wheels_opp_5 = 6;
			gameLogicController.type_opp_6 = 0;
			gameLogicController.wheels_opp_6 = 6;


		} 
		else if ((levelId >= 46) && (levelId <= 50)) {
			// Levels 46-50 use speed 85 with four boots.
			directory = "level46_50";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 85;

			// Max 4 carburadores
			gameLogicController.MAXCARBOOTS = 4;


			// Four-wheel types 3, 4, 3, 1, 1 and 3.
			gameLogicController.type_opp_1 = 3;
			gameLogicController.wheels_opp_1 = 4;
			gameLogicController.type_opp_2 = 4;
			gameLogicController.wheels_opp_2 = 4;
			gameLogicController.type_opp_3 = 3;
			gameLogicController.wheels_opp_3 = 4;
			gameLogicController.type_opp_4 = 1;
			gameLogicController.wheels_opp_4 = 4;
			gameLogicController.type_opp_5 = 1;
			gameLogicController.wheels_opp_5 = 4;
			gameLogicController.type_opp_6 = 3;
			gameLogicController.wheels_opp_6 = 4;


		} 

		// square texture		
		gameLogicController.squareTexture.clearTextureAtlasSources();
		// Ground art comes from the group directory. Each atlas is cleared first so the new image
		// replaces the previous level's at (0, 0).
		gameLogicController.squareTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.squareTexture, gameLogicController, "talsaBex/images/ground/"+directory+"/square.png", 0, 0);

		// triangle texture
		gameLogicController.triangleTexture.clearTextureAtlasSources();
		// triangle.png becomes the slope image for lines where y2 is not greater than y1.
		gameLogicController.triangleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.triangleTexture, gameLogicController, "talsaBex/images/ground/"+directory+"/triangle.png", 0, 0);

		// triangle flipped texture
		gameLogicController.triangleFlippedTexture.clearTextureAtlasSources();
		// The flipped region reuses triangle.png, and addLine uses it for lines where y2 is
		// greater than y1.
		gameLogicController.triangleFlippedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.triangleFlippedTexture, gameLogicController, "talsaBex/images/ground/"+directory+"/triangle.png", 0, 0);
		// Mirroring the region horizontally turns the same picture into the opposite slope.
		gameLogicController.triangleFlippedTextureRegion.setFlippedHorizontal(true);

		// parallax top texture
		gameLogicController.ParallaxLayer_top = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Game_Background_textureatlas, gameLogicController, "talsaBex/images/ground/"+directory+"/parallax_top.jpg", 0, 0);

		// A new 128 by 128 atlas holds the join image that addLine places at the end of each line.
		gameLogicController.jointterrainAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The join image is read from the level group's directory.
		gameLogicController.jointterrainTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.jointterrainAtlas, gameLogicController, "talsaBex/images/ground/"+directory+"/join.png", 0, 0);

		/***************************************************************************
		 * Object lists ************************************************************
		 **************************************************************************/
		// Trees Layer
		int TreesZindex = 50;

		// Buildings Layer
		int BuildingsZindex = 40;

		// DeepStoneBig Layer
		int DeepStoneBigZindex = 400;

		// DeepStoneSmall Layer
		int DeepStoneSmallZindex = 400;

		// ForestSmall Layer
		int ForestSmallZindex = 40;

		// ForestBig Layer
		int ForestBigZindex = 40;

		// SimpleDetail Layer
		int SimpleDetailZindex = 50;

		// Coins Layer
		int CoinFuelZindex = 100;

		// end/begin sprites
		int EndStartZindex = 300;

		// Trees
		gameLogicController.ObjTerrainAtlas_t0 = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Scenery depths: buildings and forests at 40, trees and details at 50, pickups at 100,
		// flags at 300 and stones at 400. Stones therefore draw above the terrain pieces at
		// 300-360.
		gameLogicController.ObjTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/backTrees.png", 0, 0);
		// Object 0
		Sprite Trees0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		// Every scenery sprite starts hidden at (0, 0) and waits until something sets it visible
		// and moves it.
		Trees0.setVisible(false);
		Trees0.setZIndex(TreesZindex);
		// The TextureLongMapAnchor stores the sprite, a false flag and the slot number, which is
		// also the array index.
		MapObjectTextureArrayList[0] = new TextureLongMapAnchor(Trees0, false,0);
		// Object 1
		Sprite Trees1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		Trees1.setVisible(false);
		Trees1.setZIndex(TreesZindex);
		MapObjectTextureArrayList[1] = new TextureLongMapAnchor(Trees1, false,1);
		// Object 2
		Sprite Trees2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		Trees2.setVisible(false);
		Trees2.setZIndex(TreesZindex);
		MapObjectTextureArrayList[2] = new TextureLongMapAnchor(Trees2, false,2);
		// Object 3
		Sprite Trees3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		Trees3.setVisible(false);
		Trees3.setZIndex(TreesZindex);
		MapObjectTextureArrayList[3] = new TextureLongMapAnchor(Trees3, false,3);
		// Object 4
		Sprite Trees4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		Trees4.setVisible(false);
		Trees4.setZIndex(TreesZindex);
		MapObjectTextureArrayList[4] = new TextureLongMapAnchor(Trees4, false,4);


		// Buildings
		gameLogicController.ObjTerrainAtlas_t1 = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Slots 5-9 share the building image; each group is five hidden copies of one picture.
		gameLogicController.ObjTerrainAtlasTexture_t1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t1, gameLogicController, "talsaBex/images/ground/"+directory+"/backBuilding.png", 0, 0);
		// Object 0
		Sprite Building0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building0.setVisible(false);
		Building0.setZIndex(BuildingsZindex);
		// Building0 takes slot 5, right after the five tree slots.
		MapObjectTextureArrayList[5] = new TextureLongMapAnchor(Building0, false,5);
		// Object 1
		Sprite Building1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building1.setVisible(false);
		Building1.setZIndex(BuildingsZindex);
		MapObjectTextureArrayList[6] = new TextureLongMapAnchor(Building1, false,6);
		// Object 2
		Sprite Building2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building2.setVisible(false);
		Building2.setZIndex(BuildingsZindex);
		MapObjectTextureArrayList[7] = new TextureLongMapAnchor(Building2, false,7);
		// Object 3
		Sprite Building3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building3.setVisible(false);
		Building3.setZIndex(BuildingsZindex);
		MapObjectTextureArrayList[8] = new TextureLongMapAnchor(Building3, false,8);
		// Object 4
		Sprite Building4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building4.setVisible(false);
		Building4.setZIndex(BuildingsZindex);
		MapObjectTextureArrayList[9] = new TextureLongMapAnchor(Building4, false,9);


		// DeepStoneBig
		gameLogicController.ObjTerrainAtlas_t2 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Stone pictures come from the shared objects folder, so every level group uses the same
		// stones.
		gameLogicController.ObjTerrainAtlasTexture_t2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t2, gameLogicController, "talsaBex/images/ground/objects/backStoneBig.png", 0, 0);
		// Object 0
		Sprite DeepStoneBig0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig0.setVisible(false);
		DeepStoneBig0.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[10] = new TextureLongMapAnchor(DeepStoneBig0, false,10);
		// Object 1
		Sprite DeepStoneBig1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig1.setVisible(false);
		DeepStoneBig1.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[11] = new TextureLongMapAnchor(DeepStoneBig1, false,11);
		// Object 2
		Sprite DeepStoneBig2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig2.setVisible(false);
		DeepStoneBig2.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[12] = new TextureLongMapAnchor(DeepStoneBig2, false,12);
		// Object 3
		Sprite DeepStoneBig3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig3.setVisible(false);
		DeepStoneBig3.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[13] = new TextureLongMapAnchor(DeepStoneBig3, false,13);
		// Object 4
		Sprite DeepStoneBig4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig4.setVisible(false);
		DeepStoneBig4.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[14] = new TextureLongMapAnchor(DeepStoneBig4, false,14);


		// DeepStoneSmall
		gameLogicController.ObjTerrainAtlas_t3 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The small stones also come from the shared objects folder, in a 512 by 512 atlas.
		gameLogicController.ObjTerrainAtlasTexture_t3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t3, gameLogicController, "talsaBex/images/ground/objects/backStoneSmall.png", 0, 0);
		// Object 0
		Sprite DeepStoneSmall0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall0.setVisible(false);
		DeepStoneSmall0.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[15] = new TextureLongMapAnchor(DeepStoneSmall0, false,15);
		// Object 1
		Sprite DeepStoneSmall1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall1.setVisible(false);
		DeepStoneSmall1.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[16] = new TextureLongMapAnchor(DeepStoneSmall1, false,16);
		// Object 2
		Sprite DeepStoneSmall2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall2.setVisible(false);
		DeepStoneSmall2.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[17] = new TextureLongMapAnchor(DeepStoneSmall2, false,17);
		// Object 3
		Sprite DeepStoneSmall3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall3.setVisible(false);
		DeepStoneSmall3.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[18] = new TextureLongMapAnchor(DeepStoneSmall3, false,18);
		// Object 4
		Sprite DeepStoneSmall4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall4.setVisible(false);
		DeepStoneSmall4.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[19] = new TextureLongMapAnchor(DeepStoneSmall4, false,19);


		// ForestSmall
		gameLogicController.ObjTerrainAtlas_t4 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Small forests use the group directory, so they change with the level group.
		gameLogicController.ObjTerrainAtlasTexture_t4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t4, gameLogicController, "talsaBex/images/ground/"+directory+"/forestSmall.png", 0, 0);
		// Object 0
		Sprite ForestSmall0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall0.setVisible(false);
		ForestSmall0.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[20] = new TextureLongMapAnchor(ForestSmall0, false,20);
		// Object 1
		Sprite ForestSmall1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall1.setVisible(false);
		ForestSmall1.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[21] = new TextureLongMapAnchor(ForestSmall1, false,21);
		// Object 2
		Sprite ForestSmall2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall2.setVisible(false);
		ForestSmall2.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[22] = new TextureLongMapAnchor(ForestSmall2, false,22);
		// Object 3
		Sprite ForestSmall3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall3.setVisible(false);
		ForestSmall3.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[23] = new TextureLongMapAnchor(ForestSmall3, false,23);
		// Object 4
		Sprite ForestSmall4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall4.setVisible(false);
		ForestSmall4.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[24] = new TextureLongMapAnchor(ForestSmall4, false,24);


		// ForestBig
		gameLogicController.ObjTerrainAtlas_t5 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Big forests fill slots 25-29 from the group directory.
		gameLogicController.ObjTerrainAtlasTexture_t5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t5, gameLogicController, "talsaBex/images/ground/"+directory+"/forestBig.png", 0, 0);
		// Object 0
		Sprite ForestBig0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig0.setVisible(false);
		ForestBig0.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[25] = new TextureLongMapAnchor(ForestBig0, false,25);
		// Object 1
		Sprite ForestBig1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig1.setVisible(false);
		ForestBig1.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[26] = new TextureLongMapAnchor(ForestBig1, false,26);
		// Object 2
		Sprite ForestBig2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig2.setVisible(false);
		ForestBig2.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[27] = new TextureLongMapAnchor(ForestBig2, false,27);
		// Object 3
		Sprite ForestBig3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig3.setVisible(false);
		ForestBig3.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[28] = new TextureLongMapAnchor(ForestBig3, false,28);
		// Object 4
		Sprite ForestBig4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig4.setVisible(false);
		ForestBig4.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[29] = new TextureLongMapAnchor(ForestBig4, false,29);


		// SimpleDetail
		gameLogicController.ObjTerrainAtlas_t6 = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Details fill slots 30-34, the last group in the 35-slot pool.
		gameLogicController.ObjTerrainAtlasTexture_t6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t6, gameLogicController, "talsaBex/images/ground/"+directory+"/simpleDetail.png", 0, 0);
		// Object 0
		Sprite SimpleDetail0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail0.setVisible(false);
		SimpleDetail0.setZIndex(SimpleDetailZindex);
		// Slot 30 is the first of the five detail copies.
		MapObjectTextureArrayList[30] = new TextureLongMapAnchor(SimpleDetail0, false,30);
		// Object 1
		Sprite SimpleDetail1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail1.setVisible(false);
		SimpleDetail1.setZIndex(SimpleDetailZindex);
		MapObjectTextureArrayList[31] = new TextureLongMapAnchor(SimpleDetail1, false,31);
		// Object 2
		Sprite SimpleDetail2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail2.setVisible(false);
		SimpleDetail2.setZIndex(SimpleDetailZindex);
		MapObjectTextureArrayList[32] = new TextureLongMapAnchor(SimpleDetail2, false,32);
		// Object 3
		Sprite SimpleDetail3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail3.setVisible(false);
		SimpleDetail3.setZIndex(SimpleDetailZindex);
		MapObjectTextureArrayList[33] = new TextureLongMapAnchor(SimpleDetail3, false,33);
		// Object 4
		Sprite SimpleDetail4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail4.setVisible(false);
		SimpleDetail4.setZIndex(SimpleDetailZindex);
		MapObjectTextureArrayList[34] = new TextureLongMapAnchor(SimpleDetail4, false,34);




		/***************************************************************************
		 * Carburadores ************************************************************
		 **************************************************************************/
		// Coins
		gameLogicController.CoinsTerrainAtlas_t0 = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The coin strip is cut into 6 columns by 1 row. Each tile is shown at 40 by 40 and scaled
		// 2.5 times, so a coin draws at 100 by 100.
		gameLogicController.CoinsTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameLogicController.CoinsTerrainAtlas_t0, gameLogicController, "talsaBex/images/ground/objects/coins.png", 0, 0, 6, 1);

		// 40 px tiles, shared by the coin and fuel sprites.
		float tileW = 40f;
		float tileH = 40f;

		// Anchor 0
		AnimatedSprite Coin0 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		// Start animated
		if(!Coin0.isAnimationRunning()){
			// Six frames of 75 ms, frames 0 to 5, looping forever: one cycle lasts 450 ms.
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin0.animate(frameDurationA,0,5,true );
		}
		// Scaling 2.5 turns the 40 px tile into 100 px on screen.
		Coin0.setScale(2.5f); 
		Coin0.setVisible(false);
		Coin0.setZIndex(CoinFuelZindex);
		// Coins use slots 0-9 and the fuel cans below use slots 10-19.
		MapCoinsFuelTextureArrayList[0] = new TextureAnimatedLongMapAnchor(Coin0, false,0);
		// Anchor 1
		AnimatedSprite Coin1 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin1.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin1.animate(frameDurationA,0,5,true );
		}
		Coin1.setScale(2.5f); 
		Coin1.setVisible(false);
		Coin1.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[1] = new TextureAnimatedLongMapAnchor(Coin1, false,1);
		// Anchor 2
		AnimatedSprite Coin2 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin2.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin2.animate(frameDurationA,0,5,true );
		}
		Coin2.setScale(2.5f); 
		Coin2.setVisible(false);
		Coin2.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[2] = new TextureAnimatedLongMapAnchor(Coin2, false,2);
		// Anchor 3
		AnimatedSprite Coin3 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin3.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin3.animate(frameDurationA,0,5,true );
		}
		Coin3.setScale(2.5f); 
		Coin3.setVisible(false);
		Coin3.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[3] = new TextureAnimatedLongMapAnchor(Coin3, false,3);
		// Anchor 4
		AnimatedSprite Coin4 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin4.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin4.animate(frameDurationA,0,5,true );
		}
		Coin4.setScale(2.5f); 
		Coin4.setVisible(false);
		Coin4.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[4] = new TextureAnimatedLongMapAnchor(Coin4, false,4);
		// Anchor 5
		AnimatedSprite Coin5 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin5.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin5.animate(frameDurationA,0,5,true );
		}
		Coin5.setScale(2.5f); 
		Coin5.setVisible(false);
		Coin5.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[5] = new TextureAnimatedLongMapAnchor(Coin5, false,5);
		// Anchor 6
		AnimatedSprite Coin6 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin6.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin6.animate(frameDurationA,0,5,true );
		}
		Coin6.setScale(2.5f); 
		Coin6.setVisible(false);
		Coin6.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[6] = new TextureAnimatedLongMapAnchor(Coin6, false,6);
		// Anchor 7
		AnimatedSprite Coin7 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin7.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin7.animate(frameDurationA,0,5,true );
		}
		Coin7.setScale(2.5f); 
		Coin7.setVisible(false);
		Coin7.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[7] = new TextureAnimatedLongMapAnchor(Coin7, false,7);
		// Anchor 8
		AnimatedSprite Coin8 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin8.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin8.animate(frameDurationA,0,5,true );
		}
		Coin8.setScale(2.5f); 
		Coin8.setVisible(false);
		Coin8.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[8] = new TextureAnimatedLongMapAnchor(Coin8, false,8);
		// Anchor 9
		AnimatedSprite Coin9 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin9.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin9.animate(frameDurationA,0,5,true );
		}
		Coin9.setScale(2.5f);
		Coin9.setVisible(false);
		Coin9.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[9] = new TextureAnimatedLongMapAnchor(Coin9, false,9);

		// Fuel
		gameLogicController.FuelTerrainAtlas_t0 = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The fuel strip is cut into 6 by 1 tiles, like the coins, from the shared objects folder.
		gameLogicController.FuelTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameLogicController.FuelTerrainAtlas_t0, gameLogicController, "talsaBex/images/ground/objects/fuel.png", 0, 0, 6, 1);

		// Anchor 0
		AnimatedSprite Fuel0 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel0.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel0.animate(frameDurationA,0,5,true );
		}
		Fuel0.setScale(2.5f);
		Fuel0.setVisible(false);
		Fuel0.setZIndex(CoinFuelZindex);
		// Fuel0 is slot 10, the first fuel slot.
		MapCoinsFuelTextureArrayList[10] = new TextureAnimatedLongMapAnchor(Fuel0, false,10);

		// Anchor 1
		AnimatedSprite Fuel1 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel1.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel1.animate(frameDurationA,0,5,true );
		}
		Fuel1.setScale(2.5f); 
		Fuel1.setVisible(false);
		Fuel1.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[11] = new TextureAnimatedLongMapAnchor(Fuel1, false,11);

		// Anchor 2
		AnimatedSprite Fuel2 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel2.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel2.animate(frameDurationA,0,5,true );
		}
		Fuel2.setScale(2.5f); 
		Fuel2.setVisible(false);
		Fuel2.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[12] = new TextureAnimatedLongMapAnchor(Fuel2, false,12);

		// Anchor 3
		AnimatedSprite Fuel3 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel3.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel3.animate(frameDurationA,0,5,true );
		}
		Fuel3.setScale(2.5f); 
		Fuel3.setVisible(false);
		Fuel3.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[13] = new TextureAnimatedLongMapAnchor(Fuel3, false,13);

		// Anchor 4
		AnimatedSprite Fuel4 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel4.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel4.animate(frameDurationA,0,5,true );
		}
		Fuel4.setScale(2.5f); 
		Fuel4.setVisible(false);
		Fuel4.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[14] = new TextureAnimatedLongMapAnchor(Fuel4, false,14);

		// Anchor 5
		AnimatedSprite Fuel5 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel5.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel5.animate(frameDurationA,0,5,true );
		}
		Fuel5.setScale(2.5f); 
		Fuel5.setVisible(false);
		Fuel5.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[15] = new TextureAnimatedLongMapAnchor(Fuel5, false,15);

		// Anchor 6
		AnimatedSprite Fuel6 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel6.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel6.animate(frameDurationA,0,5,true );
		}
		Fuel6.setScale(2.5f); 
		Fuel6.setVisible(false);
		Fuel6.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[16] = new TextureAnimatedLongMapAnchor(Fuel6, false,16);

		// Anchor 7
		AnimatedSprite Fuel7 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel7.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel7.animate(frameDurationA,0,5,true );
		}
		Fuel7.setScale(2.5f); 
		Fuel7.setVisible(false);
		Fuel7.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[17] = new TextureAnimatedLongMapAnchor(Fuel7, false,17);

		// Anchor 8
		AnimatedSprite Fuel8 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel8.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel8.animate(frameDurationA,0,5,true );
		}
		Fuel8.setScale(2.5f); 
		Fuel8.setVisible(false);
		Fuel8.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[18] = new TextureAnimatedLongMapAnchor(Fuel8, false,18);

		// Anchor 9
		AnimatedSprite Fuel9 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel9.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel9.animate(frameDurationA,0,5,true );
		}
		Fuel9.setScale(2.5f); 
		Fuel9.setVisible(false);
		Fuel9.setZIndex(CoinFuelZindex);
		// Fuel9 fills slot 19, the last of the 20 pickup slots.
		MapCoinsFuelTextureArrayList[19] = new TextureAnimatedLongMapAnchor(Fuel9, false,19);


		/***************************************************************************
		 * Static Map Terrain ******************************************************
		 **************************************************************************/
		// Grass TERRAIN
		gameLogicController.TerrainTilesAtlas_t0 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Eight grass images share one 1024 by 512 atlas in two rows of four, at x 0, 251, 502 and
		// 755 and y 0 and 121. Each image must fit before the next offset, e.g. grass0 within 251
		// by 121, or the regions overlap.
		gameLogicController.TerrainTilesAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass0.png", 0, 0);
		gameLogicController.TerrainTilesAtlasTexture_t1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass1.png", 251, 0);
		gameLogicController.TerrainTilesAtlasTexture_t2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass2.png", 502, 0);
		gameLogicController.TerrainTilesAtlasTexture_t3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass3.png", 755, 0);
		gameLogicController.TerrainTilesAtlasTexture_t4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass4.png", 0, 121);
		gameLogicController.TerrainTilesAtlasTexture_t5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass5.png", 251, 121);
		gameLogicController.TerrainTilesAtlasTexture_t6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass6.png", 502, 121);
		gameLogicController.TerrainTilesAtlasTexture_t7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass7.png", 755, 121);

		// Each terrain tile gets a randomly chosen grass texture
		int tLIMIT = 30;
		// Each of the 30 terrain slots gets one of the eight grass images at random, so the look
		// changes on every load and slots may share an image.
		for ( int i = 0 ; i < tLIMIT ; i++ ) {
			Sprite tGrass;
			// randInt(0, 7) picks the image; any value outside the cases falls back to grass0.
			int n = game_commons.randInt(0,7);
			switch(n) {
			case 0:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t0);
				break;
			case 1:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t1);
				break;
			case 2:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t2);
				break;
			case 3:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t3);
				break;
			case 4:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t4);
				break;
			case 5:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t5);
				break;
			case 6:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t6);
				break;
			case 7:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t7);
				break;
			default:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t0);
			}
			// Grass starts hidden like the other pooled sprites.
			tGrass.setVisible(false);
			// Grass draws at 360, above the slopes and supports at 300 and the joins at 320.
			tGrass.setZIndex(360);
			// The slot number i is both the array index and the value stored in the anchor.
			MapTerrainTextureArrayList[i] = new TextureTerrainAnchor(tGrass, false, i);
		}		

		/********************************************************************* 
		 * Start / End flags ************************************************* 
		 *********************************************************************/
		StartFlag = new Sprite( 0f, 0f, gameLogicController.StartTexture);
		// Start and end flags stay hidden until addLine finds the line they cross and moves them
		// there.
		StartFlag.setVisible(false);
		StartFlag.setZIndex(EndStartZindex);

		EndFlag = new Sprite( 0f, 0f, gameLogicController.EndTexture);
		EndFlag.setVisible(false);
		EndFlag.setZIndex(EndStartZindex);

		/********************************************************************* 
		 * Texture Loader *****************************************************
		 *********************************************************************/
		// Load textures
		gameLogicController.mEngine.getTextureManager().loadTextures(
				gameLogicController.jointterrainAtlas,
				gameLogicController.ObjTerrainAtlas_t6,
				gameLogicController.ObjTerrainAtlas_t5,
				gameLogicController.ObjTerrainAtlas_t4,
				gameLogicController.ObjTerrainAtlas_t3,
				gameLogicController.ObjTerrainAtlas_t2,
				gameLogicController.ObjTerrainAtlas_t1,
				gameLogicController.ObjTerrainAtlas_t0,
				gameLogicController.CoinsTerrainAtlas_t0,
				gameLogicController.FuelTerrainAtlas_t0,
				gameLogicController.TerrainTilesAtlas_t0
				);

		/********************************************************************* 
		 * Attach Entities
		 * Instantiate all the static elements.. 
		 *********************************************************************/

		// Trees...
		scene.attachChild(Trees0);
		// Every pooled sprite is attached to scene, which must have been set with setScene, and
		// stays invisible until set visible. The atlases they draw from were loaded just above.
		scene.attachChild(Trees1);
		scene.attachChild(Trees2);
		scene.attachChild(Trees3);
		scene.attachChild(Trees4);

		// Buildings
		scene.attachChild(Building0);
		scene.attachChild(Building1);
		scene.attachChild(Building2);
		scene.attachChild(Building3);
		scene.attachChild(Building4);

		// DeepStoneBig
		scene.attachChild(DeepStoneBig0);
		scene.attachChild(DeepStoneBig1) ;
		scene.attachChild(DeepStoneBig2);
		scene.attachChild(DeepStoneBig3);
		scene.attachChild(DeepStoneBig4);

		// DeepStoneSmall
		scene.attachChild(DeepStoneSmall0);
		scene.attachChild(DeepStoneSmall1)        ;
		scene.attachChild(DeepStoneSmall2)       ;
		scene.attachChild(DeepStoneSmall3)      ;
		scene.attachChild(DeepStoneSmall4)     ;

		// ForestBig
		scene.attachChild(ForestBig0);
		scene.attachChild(ForestBig1) ;
		scene.attachChild(ForestBig2);
		scene.attachChild(ForestBig3);
		scene.attachChild(ForestBig4);

		// ForestSmall
		scene.attachChild(ForestSmall0);
		scene.attachChild(ForestSmall1)        ;
		scene.attachChild(ForestSmall2)       ;
		scene.attachChild(ForestSmall3)      ;
		scene.attachChild(ForestSmall4)     ;

		// SimpleDetail
		scene.attachChild(SimpleDetail0);
		scene.attachChild(SimpleDetail1)     ;
		scene.attachChild(SimpleDetail2)    ;
		scene.attachChild(SimpleDetail3)   ;
		scene.attachChild(SimpleDetail4)  ;

		// The ten fuel cans are attached before the coins.
		scene.attachChild(Fuel0);
		scene.attachChild(Fuel1);
		scene.attachChild(Fuel2);
		scene.attachChild(Fuel3);
		scene.attachChild(Fuel4);
		scene.attachChild(Fuel5);
		scene.attachChild(Fuel6);
		scene.attachChild(Fuel7);
		scene.attachChild(Fuel8);
		scene.attachChild(Fuel9);

		// Coins...
		scene.attachChild(Coin0);
		scene.attachChild(Coin1);
		scene.attachChild(Coin2);
		scene.attachChild(Coin3);
		scene.attachChild(Coin4);
		scene.attachChild(Coin5);
		scene.attachChild(Coin6);
		scene.attachChild(Coin7);
		scene.attachChild(Coin8);
		scene.attachChild(Coin9);

		// Terrain...
		for ( int i = 0 ; i < 30 ; i++ ) {
			// Attaches the 30 grass sprites created above.
			scene.attachChild(MapTerrainTextureArrayList[i].element_sprite);
		}		

		scene.attachChild(StartFlag);
		scene.attachChild(EndFlag);

		// The theme that plays when levelId matches no branch.
		String MusicTheme="S1L6";

		// Each level runs its own loader, which builds the background and reads the map, and picks
		// a music theme. Themes repeat: levels 1, 26, 36 and 46 all use S1L6.
		if(levelId == 1) {
			loadLevel1();
			MusicTheme="S1L6";
		}else if(levelId == 2) {
			loadLevel2();
			MusicTheme="S2L4";
		}else if(levelId == 3){ 
			loadLevel3();
			MusicTheme="S2L5";
		} else if(levelId == 4) {
			loadLevel4();
			MusicTheme="S2L6";
		} else if(levelId == 5) {
			loadLevel5();
			MusicTheme="S1L10";
		} else if(levelId == 6) {
			loadLevel6();
			MusicTheme="S1L2";
		} else if(levelId == 7) {
			loadLevel7();
			MusicTheme="S2L7";
		} else if(levelId == 8) {
			loadLevel8();
			MusicTheme="S2L8";
		} else if(levelId == 9) {
			loadLevel9();
			MusicTheme="S2L1";
		} else if(levelId == 10) {
			loadLevel10();
			MusicTheme="S1L5";
		} else if(levelId == 11) {
			loadLevel11();
			MusicTheme="S1L1";
		} else if(levelId == 12) {
			loadLevel12();
			MusicTheme="S2L3";
		} else if(levelId == 13) {
			loadLevel13();
			MusicTheme="S1L7";
		} else if(levelId == 14) {
			loadLevel14();
			MusicTheme="S1L9";
		} else if(levelId == 15) {
			loadLevel15();
			MusicTheme="S1L8";
		} else if(levelId == 16) {
			loadLevel16();
			MusicTheme="S2L10";
		} else if(levelId == 17) {
			loadLevel17();
			MusicTheme="S2L2";
		} else if(levelId == 18) {
			loadLevel18();
			MusicTheme="S2L3";
		} else if(levelId == 19) {
			loadLevel19();
			MusicTheme="S2L9";
		} else if(levelId == 20) {
			loadLevel20();
			MusicTheme="S2L10";
		} else if(levelId == 21) {
			loadLevel21();
			MusicTheme="S1L1";
		} else if(levelId == 22) {
			loadLevel22();
			MusicTheme="S1L2";
		} else if(levelId == 23) {
			loadLevel23();
			MusicTheme="S1L3";
		} else if(levelId == 24) {
			loadLevel24();
			MusicTheme="S1L4";
		} else if(levelId == 25) {
			loadLevel25();
			MusicTheme="S1L5";
		} else if(levelId == 26) {
			loadLevel26();
			MusicTheme="S1L6";
		} else if(levelId == 27) {
			loadLevel27();
			MusicTheme="S1L7";
		} else if(levelId == 28) {
			loadLevel28();
			MusicTheme="S1L8";
		} else if(levelId == 29) {
			loadLevel29();
			MusicTheme="S1L9";
		} else if(levelId == 30) {
			loadLevel30();
			MusicTheme="S1L10";
		} else if(levelId == 31) {
			loadLevel31();
			MusicTheme="S2L1";
		} else if(levelId == 32) {
			loadLevel32();
			MusicTheme="S2L2";
		} else if(levelId == 33) {
			loadLevel33();
			MusicTheme="S2L3";
		} else if(levelId == 34) {
			loadLevel34();
			MusicTheme="S2L4";
		} else if(levelId == 35) {
			loadLevel35();
			MusicTheme="S2L5";
		} else if(levelId == 36) {
			loadLevel36();
			MusicTheme="S1L6";
		} else if(levelId == 37) {
			loadLevel37();
			MusicTheme="S2L7";
		} else if(levelId == 38) {
			loadLevel38();
			MusicTheme="S2L8";
		} else if(levelId == 39) {
			loadLevel39();
			MusicTheme="S2L9";
		} else if(levelId == 40) {
			loadLevel40();
			MusicTheme="S2L10";
		} else if(levelId == 41) {
			loadLevel41();
			MusicTheme="S1L1";
		} else if(levelId == 42) {
			loadLevel42();
			MusicTheme="S1L2";
		} else if(levelId == 43) {
			loadLevel43();
			MusicTheme="S1L3";
		} else if(levelId == 44) {
			loadLevel44();
			MusicTheme="S1L4";
		} else if(levelId == 45) {
			loadLevel45();
			MusicTheme="S1L5";
		} else if(levelId == 46) {
			loadLevel46();
			MusicTheme="S1L6";
		} else if(levelId == 47) {
			loadLevel47();
			MusicTheme="S1L7";
		} else if(levelId == 48) {
			loadLevel48();
			MusicTheme="S1L8";
		} else if(levelId == 49) {
			loadLevel49();
			MusicTheme="S1L9";
		} else if(levelId == 50) {
			loadLevel50();
			MusicTheme="S1L10";
		}

		// The previous track is released and nulled before the next is loaded, so only one music
		// object is held. If the file is missing, the IOException is only printed and mGameMusic
		// stays null.
		try {
			if(gameLogicController.mGameMusic!=null) {
				// Releasing frees the old player before a new one is created from the asset.
				gameLogicController.mGameMusic.release();
				gameLogicController.mGameMusic = null;
			}

			// Tracks are read from music/levelmusic/<theme>.ogg through the engine's music
			// manager.
			gameLogicController.mGameMusic = MusicFactory.createMusicFromAsset(gameLogicController.mEngine.getMusicManager(), gameLogicController,"music/levelmusic/"+MusicTheme+".ogg");
			// The level track loops at full volume and starts only if it is not already playing.
			gameLogicController.mGameMusic.setLooping(true);
			gameLogicController.mGameMusic.setVolume(1.0f);
			if(!gameLogicController.mGameMusic.isPlaying()) {
				gameLogicController.mGameMusic.play();
			}
		} catch (final IOException e) {
			// The stack trace is the only report of a failed load; the level continues without
			// music.
			e.printStackTrace();
		}
	}



	/**
	 * Adds a terrain line to the level and automatically places anchors
	 * along it.
	 */
	public void addLine(float x1, float y1, float x2, float y2, int lineWidth,
			Scene level) {

		// Create temp line
		DynamicLineMap.add(new Line(x1, y1, x2, y2));

		// Holds the distance for each pickup step along the line.
		float value;

		// A fresh Random on each call drives the tree-or-building choice. Pickup counts use the
		// shared randomGenerator instead.
		Random rnd = new Random();

		// Becomes true when a tree, building or big forest anchor is placed. If it is still false
		// at the end, one detail anchor is added near the line start.
		boolean ElementWasAdded = false;

		// Random tree buildings on the line init
		int ObjLineCounter = 0, DeepStoneLineCounter = 0, BigForestLineCounter = 0;

		// Set when the line splits into 8 or more pieces, which switches the stone pattern to big
		// stones.
		boolean BigDeepStones = false;
		int BigForest = 0;
		boolean AddSomeCoins = false;
		LongMapAnchor ForestAnchor = null;

		// custom_line only carries the end points and is never attached. The same segment is also
		// appended to DynamicLineMap, which loadLevel replaces with an empty list.
		Line custom_line = new Line(x1, y1, x2, y2);

		// The start point of the current piece, moved forward after each cut.
		float startX = custom_line.getX1();
		float startY = custom_line.getY1();

		// init Value of one Grass Spline horizontally
		int GrassValuePerLineW = 250;
		// Long lines are cut into 250 px pieces. 120 px is the grass strip height, also used for
		// the join sprite.
		int GrassValuePerLineH = 120;

		// init Value of one Coin Spline horizontally
		int CoinValuePerLineW = 230;
		// init Value of one Small Front Object Spline horizontally
		int SmallFrontObjectValuePerLineH = 200;
		// init Value of one Big Forest Object Spline horizontally
		int BigForestObjectValuePerLineH = 300;
		// init Value of one little Forest Object Spline horizontally
		int SmallForestObjectValuePerLineH = 300;
		// init Value of One SimpleDetail Spline horizontally
		int SimpleDetailValuePerLineH = 200;
		// Set on the final piece, which runs from the last cut point to (x2, y2) and takes
		// whatever length is left.
		boolean isLastLine = false;

		// The line's length: (0, 0) to (1000, 0) gives 1000.
		float LineWidth = org.andengine.util.MathUtils.distance(
				custom_line.getX1(), custom_line.getY1(), custom_line.getX2(),
				custom_line.getY2());

		float currentLineAngle;
		Vector2 NewEndLine;
		LongMapTerrainAnchor SimpleTerrainAnchor;
		float SplittedLineWidth;

		float LastLineX1 = 0, LastLineY1 = 0;

		// The first choice between trees (anchor type 1) and buildings (type 0); it is re-rolled
		// each time a pair of pieces completes.
		boolean TreesOrBuildings = rnd.nextBoolean();

		//
		// Does this line intersect the start flag ?
		//
		if (!start_point_found) {
			// Tests the segment against the game's start flag line; only a result of 2 counts as a
			// crossing. The flag goes 275 px above the crossing point, and later lines skip this
			// test.
			PointObj valueObj = TrigonometryBasics.intersect_point(
					gameLogicController.X1_LineStartFlag,
					gameLogicController.Y1_LineStartFlag,
					gameLogicController.X2_LineStartFlag,
					gameLogicController.Y2_LineStartFlag, custom_line.getX1(),
					custom_line.getY1(), custom_line.getX2(),
					custom_line.getY2());
			// Once found, the start flag is not searched again until loadLevel clears
			// start_point_found.
			if (valueObj.result == 2) {
				start_point_found = true;
				StartFlag.setPosition(valueObj.point.x,
						valueObj.point.y - 275f);
				StartFlag.setVisible(true);
			}
		}

		//
		// Does this line intersect the end flag ?
		//
		if (!end_point_found) {
			// The same test for the end flag; one segment can cross both flag lines.
			PointObj valueObj = TrigonometryBasics.intersect_point(
					gameLogicController.X1_LineEndFlag,
					gameLogicController.Y1_LineEndFlag,
					gameLogicController.X2_LineEndFlag,
					gameLogicController.Y2_LineEndFlag, custom_line.getX1(),
					custom_line.getY1(), custom_line.getX2(),
					custom_line.getY2());

			if (valueObj.result == 2) {
				end_point_found = true;
				EndFlag.setPosition(valueObj.point.x, valueObj.point.y - 275f);
				EndFlag.setVisible(true);
			}
		}

		//
		// Add non-collision anchors
		//
		if (LineWidth > GrassValuePerLineW) {
			// max_lines is how many whole 250 px pieces fit: 1000 gives 4 and 2300 gives 9. Eight
			// or more pieces use big stones. Five to eight pieces give BigForest 1 and nine or
			// more give BigForest 2, and both allow pickups unless the previous line had some. One
			// to four pieces get neither.
			int max_lines = (int) (LineWidth / GrassValuePerLineW);

			// Eight pieces means at least 2000 px of line.
			if (max_lines >= 8)
				BigDeepStones = true;
			if (max_lines >= 9) {
				BigForest = 2;
				if (!LastTimeCoins)
					AddSomeCoins = true;
			} else if (max_lines >= 5) {
				BigForest = 1;
				if (!LastTimeCoins)
					AddSomeCoins = true;
			} else if (max_lines >= 1)
				BigForest = 0;

			// Pieces are numbered from 1. Only pieces 2 to max_lines - 2 get scenery, so with 6
			// pieces only 2, 3 and 4 qualify and with 3 pieces none do.
			for (int idx_line = 1; idx_line <= max_lines; idx_line++) {

				double endX, endY;

				// The last piece ends exactly at (x2, y2), so rounding in earlier cuts never
				// leaves a gap.
				if (idx_line == max_lines) {
					isLastLine = true;
					endX = custom_line.getX2();
					endY = custom_line.getY2();
				} else {
					// Line Distance
					double dx = custom_line.getX2() - startX;
					double dy = custom_line.getY2() - startY;
					// Each cut steps 250 px from the current start toward (x2, y2) using ratio =
					// 250 / remaining distance. From (0, 0) toward (1000, 0) the first cut is at
					// (250, 0) and the next at (500, 0).
					double distToTarget = Math.sqrt(dx * dx + dy * dy);

					// Determine how far from (original) x1,y1 the new line
					// should go.

					// normalize
					double ratio = GrassValuePerLineW / distToTarget;

					// generate new points
					endX = Math.round(ratio * dx) + startX;
					// Math.round keeps each step a whole number of pixels from the current start.
					endY = Math.round(ratio * dy) + startY;

					// The last cut point is kept so the final piece can start there.
					LastLineX1 = (float) endX;
					LastLineY1 = (float) endY;
				}

				// Trees or buildings go on every other eligible piece: counter 0 places an anchor
				// and moves to 1, and counter 1 resets to 0 and re-rolls the choice. With pieces 2
				// to 5 eligible, anchors land on 2 and 4.
				if (idx_line > 1 && idx_line < max_lines - 1) {
					if (TreesOrBuildings) {
						// The pair is done, so a new kind is chosen for the next pair.
						if (ObjLineCounter == 1) {
							ObjLineCounter = 0;
							TreesOrBuildings = rnd.nextBoolean();
						} else if (ObjLineCounter == 0) {
							// The anchor is moved 200 px off the line at 90 degrees to it from the
							// cut point, then 350 px along the line's angle, and gets type 1.
							float TreesOrBuildingsLineAngle = TrigonometryBasics
									.getTargetAngle(startX, startY, 180, (float) endX,
											(float) endY);
							// get rotation point
							Vector2 TreesOrBuildingsNewEndLine1 = TrigonometryBasics
									.PointOnCircle(
											SmallFrontObjectValuePerLineH, 90
													+ TreesOrBuildingsLineAngle,
													new Vector2((float) endX,
															(float) endY));
							// get rotation point
							Vector2 TreesOrBuildingsNewEndLine2 = TrigonometryBasics
									.PointOnCircle(350,
											TreesOrBuildingsLineAngle, new Vector2(
													TreesOrBuildingsNewEndLine1.x,
													TreesOrBuildingsNewEndLine1.y));

							// Type 1 marks the tree choice. It goes straight into the scenery
							// anchor list.
							LongMapAnchor BuildingTreeAnchor = new LongMapAnchor(
									new Vector2(TreesOrBuildingsNewEndLine2.x,
											TreesOrBuildingsNewEndLine2.y),
											TreesOrBuildingsLineAngle, 0, 0, 1, false);
							MapObjectAnchorArrayList.add(BuildingTreeAnchor);
							ElementWasAdded = true;
							ObjLineCounter++;
						} else
							ObjLineCounter++;
					} else {
						// Same counter rule as the tree branch.
						if (ObjLineCounter == 1) {
							ObjLineCounter = 0;
							TreesOrBuildings = rnd.nextBoolean();
						} else if (ObjLineCounter == 0) {
							float TreesOrBuildingsLineAngle = TrigonometryBasics
									.getTargetAngle(startX, startY, 180, (float) endX,
											(float) endY);
							// get rotation point
							Vector2 TreesOrBuildingsNewEndLine1 = TrigonometryBasics
									.PointOnCircle(
											SmallFrontObjectValuePerLineH, 90
													+ TreesOrBuildingsLineAngle,
													new Vector2((float) endX,
															(float) endY));
							// get rotation point
							Vector2 TreesOrBuildingsNewEndLine2 = TrigonometryBasics
									.PointOnCircle(350,
											TreesOrBuildingsLineAngle, new Vector2(
													TreesOrBuildingsNewEndLine1.x,
													TreesOrBuildingsNewEndLine1.y));

							// Same placement as the tree branch, but with type 0.
							LongMapAnchor BuildingTreeAnchor = new LongMapAnchor(
									new Vector2(TreesOrBuildingsNewEndLine2.x,
											TreesOrBuildingsNewEndLine2.y),
											TreesOrBuildingsLineAngle, 0, 0, 0, false);
							MapObjectAnchorArrayList.add(BuildingTreeAnchor);
							ElementWasAdded = true;
							ObjLineCounter++;
						} else
							ObjLineCounter++;
					}

				}

				// BigForest 1 counts 0 to 5: the anchor is built at count 3, added to the list at
				// count 5, and then the counter restarts. BigForest 2 counts 0 to 9, adds a type 4
				// anchor at count 4 and restarts at 9.
				if (idx_line > 1 && idx_line < max_lines - 1) {
					switch (BigForest) {
					case 0:
						break;
					case 1:
						// At count 5 the anchor built earlier, at count 3, is added.
						if (BigForestLineCounter == 5) {
							BigForestLineCounter = 0;
							MapObjectAnchorArrayList.add(ForestAnchor);
						} else if (BigForestLineCounter == 3) {
							// Smaller forest offset: 300 px sideways and 450 px along the line,
							// type 5.
							float BigForestLineAngle = TrigonometryBasics
									.getTargetAngle(startX, startY, 180, (float) endX,
											(float) endY);
							// get rotation point
							Vector2 JointNewEndLine1 = TrigonometryBasics
									.PointOnCircle(SmallForestObjectValuePerLineH,
											90 + BigForestLineAngle,
											new Vector2((float) endX, (float) endY));
							// get rotation point
							Vector2 JointNewEndLine2 = TrigonometryBasics
									.PointOnCircle(450, BigForestLineAngle,
											new Vector2(JointNewEndLine1.x,
													JointNewEndLine1.y));

							// Built here but only added to the list when the counter later reaches
							// 5.
							ForestAnchor = new LongMapAnchor(new Vector2(
									JointNewEndLine2.x, JointNewEndLine2.y),
									BigForestLineAngle, 0, 0, 5, false);
							BigForestLineCounter++;
						} else
							BigForestLineCounter++;

						break;
					case 2:

						// At count 9 the counter resets and the break skips the increment, so the
						// next piece counts from 0.
						if (BigForestLineCounter == 9) {
							BigForestLineCounter = 0;
							break;
						} else if (BigForestLineCounter == 4) {
							// Bigger forest offset: 300 px sideways and 500 px along, type 4. It
							// also counts as an added element.
							float BigForestLineAngle = TrigonometryBasics
									.getTargetAngle(startX, startY, 180, (float) endX,
											(float) endY);
							// get rotation point
							Vector2 JointNewEndLine1 = TrigonometryBasics
									.PointOnCircle(BigForestObjectValuePerLineH,
											90 + BigForestLineAngle,
											new Vector2((float) endX, (float) endY));
							// get rotation point
							Vector2 JointNewEndLine2 = TrigonometryBasics
									.PointOnCircle(500,
											BigForestLineAngle, new Vector2(
													JointNewEndLine1.x,
													JointNewEndLine1.y));

							ForestAnchor = new LongMapAnchor(new Vector2(
									JointNewEndLine2.x, JointNewEndLine2.y),
									BigForestLineAngle, 0, 0, 4, false);

							MapObjectAnchorArrayList.add(ForestAnchor);
							ElementWasAdded = true;
						}

						BigForestLineCounter++;

						break;
					}
				}

				// Every piece except the last adds a terrain anchor 60 px off its start, with
				// width, height and final flag all 0.
				if (!isLastLine) {

					Line splitted_line = new Line(startX, startY, (float) endX,
							(float) endY);

					// get rotation point
					currentLineAngle = TrigonometryBasics.getTargetAngle(startX,
							startY, 180, (float) endX, (float) endY);
					// this JointPoint is the new start point of any terrain or
					// object
					NewEndLine = TrigonometryBasics.PointOnCircle(60,
							90 + currentLineAngle, new Vector2(startX, startY));

					// The angle passed here uses 0 where the offset calculation above used 180.
					SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(
							NewEndLine.x, NewEndLine.y),
							TrigonometryBasics.getTargetAngle(startX,
									startY, 0, (float) endX, (float) endY), 0, 0,
									0, 0, 360, 0, false);
					MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);

					// With BigDeepStones the counter cycles 0 to 5 and places a type 2 stone at
					// count 3, 500 px along the line; otherwise it cycles 0 to 3 and places a type
					// 3 stone at count 1, 200 px along. Both start 60 px to the other side of the
					// line, at angle - 90.
					if (BigDeepStones) {
						if (idx_line > 1 && idx_line < max_lines - 1) {
							if (DeepStoneLineCounter == 5)
								DeepStoneLineCounter = 0;
							else if (DeepStoneLineCounter == 3) {
								// The big stone is placed relative to the end of the current
								// piece.
								float deepStoneLineAngle = TrigonometryBasics
										.getTargetAngle(startX, startY, 180, (float) endX,
												(float) endY);
								// get rotation point
								Vector2 JointNewEndLine1 = TrigonometryBasics
										.PointOnCircle(60.0f, deepStoneLineAngle - 90,
												new Vector2((float) endX,
														(float) endY));
								// get rotation point
								Vector2 JointNewEndLine2 = TrigonometryBasics
										.PointOnCircle(500, deepStoneLineAngle,
												new Vector2(JointNewEndLine1.x,
														JointNewEndLine1.y));

								LongMapAnchor DeepStoneAnchor = new LongMapAnchor(
										new Vector2(JointNewEndLine2.x,
												JointNewEndLine2.y),
												deepStoneLineAngle, 0, 0, 2, false);

								MapObjectAnchorArrayList.add(DeepStoneAnchor);

								DeepStoneLineCounter++;
							} else
								DeepStoneLineCounter++;
						}
					} else {
						if (idx_line > 1 && idx_line < max_lines - 1) {
							if (DeepStoneLineCounter == 3)
								DeepStoneLineCounter = 0;
							else if (DeepStoneLineCounter == 1) {
								// The small stone goes 200 px along the line, closer than a big
								// one.
								float deepStoneLineAngle = TrigonometryBasics
										.getTargetAngle(startX, startY, 180, (float) endX,
												(float) endY);
								// get rotation point
								Vector2 JointNewEndLine1 = TrigonometryBasics
										.PointOnCircle(60.0f, deepStoneLineAngle - 90,
												new Vector2((float) endX,
														(float) endY));
								// get rotation point
								Vector2 JointNewEndLine2 = TrigonometryBasics
										.PointOnCircle(200, deepStoneLineAngle,
												new Vector2(JointNewEndLine1.x,
														JointNewEndLine1.y));

								LongMapAnchor DeepStoneAnchor = new LongMapAnchor(
										new Vector2(JointNewEndLine2.x,
												JointNewEndLine2.y),
												deepStoneLineAngle, 0, 0, 3, false);

								MapObjectAnchorArrayList.add(DeepStoneAnchor);

								DeepStoneLineCounter++;
							} else
								DeepStoneLineCounter++;
						}

					}

					// The next piece starts where this one ended.
					startX = splitted_line.getX2();
					startY = splitted_line.getY2();

				} else {
					// A line with only one piece makes no cut, so LastLineX1 and LastLineY1 are
					// still 0 and the line's own start is used instead.
					if (LastLineX1 == 0 && LastLineY1 == 0) {
						LastLineX1 = custom_line.getX1();
						LastLineY1 = custom_line.getY1();
					}

					// For the last line
					float LastSplittedLineWidth = org.andengine.util.MathUtils
							.distance(LastLineX1, LastLineY1, x2, y2);

					// get rotation point
					currentLineAngle = TrigonometryBasics.getTargetAngle(LastLineX1,
							LastLineY1, 180, x2, y2);
					// this JointPoint is the new start point of any terrain or
					// object
					NewEndLine = TrigonometryBasics.PointOnCircle(60,
							90 + currentLineAngle, new Vector2(LastLineX1,
									LastLineY1));

					// The final terrain anchor carries its real length, the 120 px strip height
					// and flag 1. A 1100 px line is cut at 250, 500 and 750, leaving a final piece
					// of 350 px.
					SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(
							NewEndLine.x, NewEndLine.y),
							TrigonometryBasics.getTargetAngle(LastLineX1,
									LastLineY1, 0, x2, y2), 0, 0, LastSplittedLineWidth,
									GrassValuePerLineH, 360, 1, false);
					MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
				}

			}
		} else {

			// Short Lines get total values
			SplittedLineWidth = org.andengine.util.MathUtils.distance(
					custom_line.getX1(), custom_line.getY1(),
					custom_line.getX2(), custom_line.getY2());

			// get rotation point
			currentLineAngle = TrigonometryBasics.getTargetAngle(
					custom_line.getX1(), custom_line.getY1(), 180,
					custom_line.getX2(), custom_line.getY2());
			// this JointPoint is the new start point of any terrain or object
			NewEndLine = TrigonometryBasics.PointOnCircle(60,
					90 + currentLineAngle, new Vector2(custom_line.getX1(),
							custom_line.getY1()));

			// Lines of 250 px or less are not cut: one anchor covers the whole line with its full
			// length and flag 1.
			SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(
					NewEndLine.x, NewEndLine.y),
					TrigonometryBasics.getTargetAngle(custom_line.getX1(),
							custom_line.getY1(), 0, custom_line.getX2(),
							custom_line.getY2()), 0, 0, SplittedLineWidth,
							GrassValuePerLineH, 360, 1, false);
			MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
		}

		//
		// Add "detail" anchor if nothing else has been added
		//
		if (!ElementWasAdded) {
			// Rocks or BushObject
			// get rotation point
			float SimpleDetailLineAngle = TrigonometryBasics.getTargetAngle(
					custom_line.getX1(), custom_line.getY1(), 180,
					custom_line.getX2(), custom_line.getY2());
			// get rotation point
			Vector2 SimpleDetailEndLine1 = TrigonometryBasics.PointOnCircle(
					SimpleDetailValuePerLineH, 90 + SimpleDetailLineAngle,
					new Vector2(custom_line.getX1(), custom_line.getY1()));
			// get rotation point
			Vector2 SimpleDetailEndLine2 = TrigonometryBasics.PointOnCircle(
					150, 180 + SimpleDetailLineAngle, new Vector2(
							SimpleDetailEndLine1.x, SimpleDetailEndLine1.y));

			// The detail anchor sits 200 px off the line start and 150 px back along the line,
			// type 6. It is added only when no tree, building or big forest went on this line.
			LongMapAnchor SimpleDetailAnchor = new LongMapAnchor(new Vector2(
					SimpleDetailEndLine2.x, SimpleDetailEndLine2.y),
					SimpleDetailLineAngle, 0, 0, 6, false);
			MapObjectAnchorArrayList.add(SimpleDetailAnchor);
		}

		//
		// Add Coins or Fuel
		//
		if (AddSomeCoins) {

			// Each pickup run flips the trigger first, so runs alternate: the first run after load
			// gets type 0 and the next gets type 1.
			if (CoinsFuelTrigger) {
				CoinsFuelTrigger = false;
			} else {
				CoinsFuelTrigger = true;
			}

			Vector2 point1 = new Vector2(custom_line.getX1(),
					custom_line.getY1());
			Vector2 point2 = new Vector2(custom_line.getX2(),
					custom_line.getY2());

			// get rotation point
			currentLineAngle = TrigonometryBasics.getTargetAngle(point1.x,
					point1.y, 180, point2.x, point2.y);
			// this JointPoint is the new start point of any terrain or
			// object
			Vector2 temppoint = new Vector2(custom_line.getX2(),
					custom_line.getY2());

			// nextInt(5) + 2 gives 2 to 6, and the loop runs from 0 to numberCoins inclusive, so
			// one run has 3 to 7 pickups.
			int numberCoins = randomGenerator.nextInt(5) + 2;

			for (int i = 0; i <= numberCoins; i++) {
				// The first pickup is 100 to 249 px from the line's end point. Each further one is
				// 115 px (230 / 2 in integer math) past the previous, and all are raised 75 px off
				// the line.
				if (i == 0) {
					value = randomGenerator.nextInt(150) + 100;
				} else {
					value = CoinValuePerLineW / 2;
				}
				// get rotation point
				Vector2 CoinNewEndLine1 = TrigonometryBasics.PointOnCircle(
						(int) value, currentLineAngle,
						new Vector2(temppoint.x, temppoint.y));
				// get rotation point
				Vector2 CoinNewEndLine2 = TrigonometryBasics.PointOnCircle(75,
						90 + currentLineAngle, new Vector2(CoinNewEndLine1.x,
								CoinNewEndLine1.y));

				LongMapCoinFuelAnchor CoinDetailAnchor;
				// true gives type 0 and false type 1. The whole run shares one type.
				if (CoinsFuelTrigger) {
					CoinDetailAnchor = new LongMapCoinFuelAnchor(new Vector2(
							CoinNewEndLine2.x, CoinNewEndLine2.y), currentLineAngle,
							0, 0, 0, false);
					MapCoinsFuelAnchorArrayList.add(CoinDetailAnchor);
				} else {
					CoinDetailAnchor = new LongMapCoinFuelAnchor(new Vector2(
							CoinNewEndLine2.x, CoinNewEndLine2.y), currentLineAngle,
							0, 0, 1, false);
					MapCoinsFuelAnchorArrayList.add(CoinDetailAnchor);
				}
				// Each step starts from the previous on-line point, so the spacing stays even.
				temppoint = CoinNewEndLine1;
			}
		}

		// Remembering whether this line got pickups blocks them on the next qualifying line.
		LastTimeCoins = AddSomeCoins;

		// The join sprite sits 60 px past the line's end along its angle and 60 px to the side,
		// over the seam with the next line.
		currentLineAngle = TrigonometryBasics.getTargetAngle(
				custom_line.getX1(), custom_line.getY1(), 180,
				custom_line.getX2(), custom_line.getY2());
		// get rotation point
		Vector2 JointNewEndLine1 = TrigonometryBasics.PointOnCircle(60,
				currentLineAngle, new Vector2(custom_line.getX2(),
						custom_line.getY2()));
		// get rotation point
		Vector2 JointNewEndLine2 = TrigonometryBasics.PointOnCircle(60,
				90 + currentLineAngle, new Vector2(JointNewEndLine1.x,
						JointNewEndLine1.y));

		// Uses the join image loaded by loadLevel for this level group.
		Sprite tJoint = new Sprite(JointNewEndLine2.x, JointNewEndLine2.y,
				gameLogicController.jointterrainTexture);
		tJoint.setHeight(GrassValuePerLineH);
		// Rotating about the top-left corner keeps that corner on the computed point while the
		// sprite turns to the line's angle; it draws at z 320.
		tJoint.setRotationCenter(0.0f, 0.0f);
		tJoint.setRotation(TrigonometryBasics.getTargetAngle(
				custom_line.getX1(), custom_line.getY1(), 0,
				custom_line.getX2(), custom_line.getY2()));
		tJoint.setZIndex(320);
		level.attachChild(tJoint);

		Body BeaMBody;
		Body supportBody;
		// Line between any 2 Points

		Valuea = x2 - x1;
		// Valuea is the run and Valueb the rise taken as y1 - y2.
		Valueb = y1 - y2;

		// For (0, 100) to (300, 500): Valuea 300, Valueb -400, Valuec 500.
		Valuec = Math.sqrt(Math.pow(Valuea, 2) + Math.pow(Valueb, 2));
		// asin(-400 / 500) = asin(-0.8) ≈ -0.927 rad, kept as a float in thetaFloat.
		theta = Math.asin(Valueb / Valuec);
		thetaFloat = (float) theta;

		// groundHeight / 2 is integer division, 2500. With Valuec 500, Valued = sqrt(250² + 2500²)
		// ≈ 2512.5.
		Valued = Math.sqrt(Math.pow(Valuec / 2, 2)
				+ Math.pow(groundHeight / 2, 2));

		// Each line becomes a right triangle (beam) over a 5000 px tall box (support). When y2 >
		// y1 the flipped triangle spans x1..x2 and y1..y2 and the support starts at y2 - 2.
		// Otherwise the plain triangle spans y2..y1, the support starts at y1 - 2 and is 2 px
		// wider.
		if (y2 > y1) {

			beam = new Sprite(x1, y1, x2 - x1, y2 - y1,
					gameLogicController.triangleFlippedTextureRegion);
			// Vertices are in meters about the sprite centre: half the width or height divided by
			// 32, AndEngine's default pixel-to-meter ratio. A 320 by 64 px piece gives (-5, 1),
			// (-5, -1) and (5, 1).
			this.vertices[0] = new Vector2(-(x2 - x1) / 2 / 32, (y2 - y1) / 2 / 32);
			this.vertices[1] = new Vector2(-(x2 - x1) / 2 / 32,
					-(y2 - y1) / 2 / 32);
			this.vertices[2] = new Vector2((x2 - x1) / 2 / 32, (y2 - y1) / 2 / 32);

			// The support hangs 2 px above y2 so it overlaps the triangle's lower edge.
			support = new Sprite(x1, y2 - 2, x2 - x1, groundHeight,
					gameLogicController.squareTextureRegion);
			supportBody = PhysicsFactory.createBoxBody(gameLogicController.mPhysicsWorld, support,
					BodyDef.BodyType.StaticBody, lineFixtureDef);
		} else {
			// The beam's top is y1 - (y1 - y2), which is y2, the higher of the two y values here.
			beam = new Sprite(x1, y1 - (y1 - y2), x2 - x1, y1 - y2,
					gameLogicController.triangleTextureRegion);
			// Here the right angle is on the other side: for 320 by 64 the points are (-5, 1), (5,
			// -1) and (5, 1).
			this.vertices[0] = new Vector2(-(x2 - x1) / 2 / 32, (y1 - y2) / 2 / 32);
			this.vertices[1] = new Vector2((x2 - x1) / 2 / 32,
					-(y1 - y2) / 2 / 32);
			this.vertices[2] = new Vector2((x2 - x1) / 2 / 32, (y1 - y2) / 2 / 32);
			// The extra 2 px of width overlaps the next piece.
			support = new Sprite(x1, y1 - 2, 2 + (x2 - x1), groundHeight,
					gameLogicController.squareTextureRegion);
			supportBody = PhysicsFactory.createBoxBody(gameLogicController.mPhysicsWorld, support,
					BodyDef.BodyType.StaticBody, lineFixtureDef);
		}

		// The triangle body uses the same ground fixture. Both bodies are static, so the
		// connectors below only place the sprites once.
		BeaMBody = PhysicsFactory.createPolygonBody(gameLogicController.mPhysicsWorld, beam,
				this.vertices, BodyDef.BodyType.StaticBody, lineFixtureDef);

		// Connectors are registered on this class's world, set with setmPhysicsWorld.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(beam,
				BeaMBody, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(support,
				supportBody, true, true));

		// BTerrain marks a slope and STerrain a support, for any code that reads body user data.
		BeaMBody.setUserData("BTerrain");
		supportBody.setUserData("STerrain");

		// Slopes and supports both draw at 300, under the joins at 320 and the grass at 360.
		beam.setZIndex(300);
		support.setZIndex(300);

		level.attachChild(beam);
		level.attachChild(support);

		// ymax is lowered to y1 when y1 is below it, and otherwise to y2 when y2 is.
		if (y1 < this.ymax) {
			ymax = y1;
		} else if (y2 < this.ymax) {
			ymax = y2;
		}
	}
	
	//getters/setter
	public Scene getScene()
	{
		// Returns the scene given to setScene.
		return scene;
	}
	
	public void setScene(Scene scene)
	{
		// Must be called before loadLevel, which attaches every pooled sprite to this scene, and
		// before addBackground.
		this.scene = scene;
	}
	
	public PhysicsWorld getmPhysicsWorld()
	{
		// Returns the world given to setmPhysicsWorld.
		return mPhysicsWorld;
	}
	
	public void setmPhysicsWorld(PhysicsWorld mPhysicsWorld)
	{
		// The world every car builder uses for bodies, joints and connectors, and addLine uses for
		// its connectors. Set it before createPlayer.
		this.mPhysicsWorld = mPhysicsWorld;
	}
	
	/*Background*/
	public void addBackground()
	{
			// Black base colour with a change rate of 0, so the layer stays still until a rate is
			// set. The show* methods set it back to 0.
			BB = new AutoParallaxBackground(0.0f, 0.0f, 0.0f, 0.0f);
		    // The top layer has parallax factor -4, so it moves four times the change value in the
		    // opposite sign.
		    BB.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-4.0f, new Sprite(0, 0, gameLogicController.ParallaxLayer_top)));
		    BB.setParallaxChangePerSecond(0.0f);	
		    // Replaces the scene's background; each loadLevelN calls this, so every load builds a
		    // fresh one.
		    scene.setBackground(BB);
	}
	
	//Level1
	public void loadLevel1()
	{
		// Level 1 gets a new background, then a new LevelLoader parses talsaBex/maps/1.svg for the
		// game. A SAXException from malformed map XML is printed and the method returns normally.
		// loadLevel pairs this level with level1_5 art and theme S1L6.
		addBackground();
		
		try {
			// LevelLoader receives the game, not this controller, and the asset path of the map.
			new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/1.svg");
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	
	//Level2
		public void loadLevel2()
		{
			// Level 2 reads talsaBex/maps/2.svg; loadLevel pairs it with level1_5 art and theme
			// S2L4.
			addBackground();
			
			try {
				// A parse error is only printed, as in every loadLevelN.
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/2.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level3
		public void loadLevel3()
		{
			// Level 3 reads maps/3.svg with level1_5 art and theme S2L5.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/3.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level4
		public void loadLevel4()
		{
			// Level 4 reads maps/4.svg with level1_5 art and theme S2L6.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/4.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level5
		public void loadLevel5()
		{
			// Level 5 reads maps/5.svg, the last level1_5 map, with theme S1L10.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/5.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level6
		public void loadLevel6()
		{
			// Level 6 reads maps/6.svg, the first level6_10 map, with theme S1L2 and opponent
			// speed 65.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/6.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level7
		public void loadLevel7()
		{
			// Level 7 reads maps/7.svg with level6_10 art and theme S2L7.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/7.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level8
		public void loadLevel8()
		{
			// Level 8 reads maps/8.svg with level6_10 art and theme S2L8.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/8.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level9
		public void loadLevel9()
		{
			// Level 9 reads maps/9.svg with level6_10 art and theme S2L1.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/9.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level10
		public void loadLevel10()
		{
			// Level 10 reads maps/10.svg with level6_10 art and theme S1L5.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/10.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level11
		public void loadLevel11()
		{
			// Level 11 reads maps/11.svg, the first level11_15 map, with theme S1L1 and two
			// six-wheel opponents.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/11.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level12
		public void loadLevel12()
		{
			// Level 12 reads maps/12.svg with level11_15 art and theme S2L3.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/12.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level13
		public void loadLevel13()
		{
			// Level 13 reads maps/13.svg with level11_15 art and theme S1L7.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/13.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level14
		public void loadLevel14()
		{
			// Level 14 reads maps/14.svg with level11_15 art and theme S1L9.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/14.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level15
		public void loadLevel15()
		{
			// Level 15 reads maps/15.svg with level11_15 art and theme S1L8.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/15.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level16
		public void loadLevel16()
		{
			// Level 16 reads maps/16.svg, the first level16_20 map, with theme S2L10 and speed 75.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/16.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level17
		public void loadLevel17()
		{
			// Level 17 reads maps/17.svg with level16_20 art and theme S2L2.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/17.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level18
		public void loadLevel18()
		{
			// Level 18 reads maps/18.svg with level16_20 art and theme S2L3, the same theme as
			// level 12.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/18.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level19
		public void loadLevel19()
		{
			// Level 19 reads maps/19.svg with level16_20 art and theme S2L9.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/19.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level20
		public void loadLevel20()
		{
			// Level 20 reads maps/20.svg with level16_20 art and theme S2L10, like level 16.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/20.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level21
		public void loadLevel21()
		{
			// Level 21 reads maps/21.svg, the first level21_25 map, with theme S1L1.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/21.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level22
		public void loadLevel22()
		{
			// Level 22 reads maps/22.svg with level21_25 art and theme S1L2.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/22.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level23
		public void loadLevel23()
		{
			// Level 23 reads maps/23.svg with level21_25 art and theme S1L3.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/23.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level24
		public void loadLevel24()
		{
			// Level 24 reads maps/24.svg with level21_25 art and theme S1L4.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/24.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level25
		public void loadLevel25()
		{
			// Level 25 reads maps/25.svg with level21_25 art and theme S1L5.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/25.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level26
		public void loadLevel26()
		{
			// Level 26 reads maps/26.svg, the first level26_30 map, with theme S1L6 and speed 80.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/26.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level27
		public void loadLevel27()
		{
			// Level 27 reads maps/27.svg with level26_30 art and theme S1L7.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/27.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level28
		public void loadLevel28()
		{
			// Level 28 reads maps/28.svg with level26_30 art and theme S1L8.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/28.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level29
		public void loadLevel29()
		{
			// Level 29 reads maps/29.svg with level26_30 art and theme S1L9.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/29.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level30
		public void loadLevel30()
		{
			// Level 30 reads maps/30.svg with level26_30 art and theme S1L10.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/30.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level31
		public void loadLevel31()
		{
			// Level 31 reads maps/31.svg, the first level31_35 map, where every opponent has six
			// wheels; theme S2L1.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/31.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level32
		public void loadLevel32()
		{
			// Level 32 reads maps/32.svg with level31_35 art and theme S2L2.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/32.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level33
		public void loadLevel33()
		{
			// Level 33 reads maps/33.svg with level31_35 art and theme S2L3.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/33.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level34
		public void loadLevel34()
		{
			// Level 34 reads maps/34.svg with level31_35 art and theme S2L4.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/34.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level35
		public void loadLevel35()
		{
			// Level 35 reads maps/35.svg with level31_35 art and theme S2L5.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/35.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level36
		public void loadLevel36()
		{
			// Level 36 reads maps/36.svg, the first level36_40 map, with theme S1L6.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/36.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
	
	//Level37
		public void loadLevel37()
		{
			// Level 37 reads maps/37.svg with level36_40 art and theme S2L7.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/37.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
			
	//Level38
		public void loadLevel38()
		{
			// Level 38 reads maps/38.svg with level36_40 art and theme S2L8.
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/38.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
			
	//Level39
		public void loadLevel39()
		{
				// Level 39 reads maps/39.svg with level36_40 art and theme S2L9.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/39.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level40
		public void loadLevel40()
		{
				// Level 40 reads maps/40.svg with level36_40 art and theme S2L10.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/40.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level41
		public void loadLevel41()
		{
				// Level 41 reads maps/41.svg, the first level41_45 map, where MAXCARBOOTS becomes
				// 4; theme S1L1.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/41.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level42
		public void loadLevel42()
		{
				// Level 42 reads maps/42.svg with level41_45 art and theme S1L2.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/42.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level43
		public void loadLevel43()
		{
				// Level 43 reads maps/43.svg with level41_45 art and theme S1L3.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/43.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level44
		public void loadLevel44()
		{
				// Level 44 reads maps/44.svg with level41_45 art and theme S1L4.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/44.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level45
		public void loadLevel45()
		{
				// Level 45 reads maps/45.svg with level41_45 art and theme S1L5.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/45.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level46
		public void loadLevel46()
		{
				// Level 46 reads maps/46.svg, the first level46_50 map, with theme S1L6.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/46.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level47
		public void loadLevel47()
		{
				// Level 47 reads maps/47.svg with level46_50 art and theme S1L7.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/47.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level48
		public void loadLevel48()
		{
				// Level 48 reads maps/48.svg with level46_50 art and theme S1L8.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/48.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level49
		public void loadLevel49()
		{
				// Level 49 reads maps/49.svg with level46_50 art and theme S1L9.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/49.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
						
	//Level50
		public void loadLevel50()
		{
				// Level 50 reads maps/50.svg, the last branch in loadLevel, with theme S1L10.
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/50.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
	
	
	
	/*Small classes*/
	//Next level
	
	class WinNextLevelUpTo5 extends Sprite
	{
		/**
		 * A banner sprite that scales itself by the game's HUDBannerScalesEnd when created.
		 */
		WinNextLevelUpTo5(float pX, float pY, TextureRegion pTextureRegion)
		{
			super(pX, pY, pTextureRegion);
			// All three banner classes use the same end-screen scale.
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			// A touch acts only when checkTouchTime returns true. The nextLevel area is then
			// unregistered at once and the scene change is queued on the update thread, where
			// AndEngine lets entities be detached safely.
			if(LongMapMainGame.getInstance().checkTouchTime() == true)
			{
				// Unregistering first means no further touch on nextLevel reaches this handler.
				gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
				gameLogicController.runOnUpdateThread(new WinNextLevelUpTo5Load());
			}
			
			// Returns true whether or not the touch was accepted, so the event goes no further.
			return true;
		}
		
		class WinNextLevelUpTo5Load implements Runnable {
		 	@Override
		 	public void run() {
		 		// On the update thread the banner is detached before the game builds the new level
		 		// scene.
		 		gameLogicController.GameHUD.detachChild(nextLevel);
				gameLogicController.newGameLevelScene();
		 	}
		};
	}
	
	//Try again
	class TryAgain extends Sprite
	{
		/**
		 * The try-again banner uses the same end-screen scale as the win banner.
		 */
		TryAgain(float pX, float pY, TextureRegion pTextureRegion)
		{
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
		
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			// Only a true checkTouchTime acts. Unlike the win banners, this one stays registered
			// until RunAgain clears the touch areas.
			if(LongMapMainGame.getInstance().checkTouchTime() == true)
			{
				// The rebuild runs on the update thread, away from touch handling.
				gameLogicController.runOnUpdateThread(new RunAgain());
			}
			
			// Every touch is consumed.
			return true;
		}
		
		class RunAgain implements Runnable {
		 	@Override
		 	public void run() {
		 		
		 		// Clears all HUD touch areas and then also unregisters and detaches each banner
		 		// and text by name. Nodes that are not on the HUD are simply not found.
		 		gameLogicController.GameHUD.clearTouchAreas();
		 		
		 		gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
				gameLogicController.GameHUD.unregisterTouchArea(tryAgain);
				
				gameLogicController.GameHUD.detachChild(nextLevel);
				gameLogicController.GameHUD.detachChild(gameLogicController.HUDBannerLose);
				gameLogicController.GameHUD.detachChild(bestTime);
				gameLogicController.GameHUD.detachChild(global);
				gameLogicController.GameHUD.detachChild(tryAgain);
			
				// The new scene is built with the current levelId, which none of the lose paths
				// increase.
				gameLogicController.newGameLevelScene();
		 	}
		};
	}
	
	//Next level
	
	class WinNextLevel extends Sprite
	{
		/**
		 * The win banner that showSignCompleted attaches at (310, 145).
		 */
		WinNextLevel(float pX, float pY, TextureRegion pTextureRegion)
		{
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			// A tap accepted by checkTouchTime unregisters nextLevel and queues the load on the
			// update thread.
			if(LongMapMainGame.getInstance().checkTouchTime() == true)
			{
				// Removing the touch area first stops a second tap from queueing a second load.
				gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
				gameLogicController.runOnUpdateThread(new LoadWinNextLevel());
			}
			
			return true;
		}
		
		class LoadWinNextLevel implements Runnable {
		 	@Override
		 	public void run() {

				// Detaches the banner, then builds the next scene. showSignCompleted has already
				// increased levelId by this point.
				gameLogicController.GameHUD.detachChild(nextLevel);
				gameLogicController.newGameLevelScene();
			
			}
		};
	}

}
