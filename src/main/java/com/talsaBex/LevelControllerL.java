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

public class LevelControllerL {
	
	private LongMapMainGameL gameLogicController;
	public LongMapMainGameL getGameLogicController(){
		return gameLogicController;
	}
	
	public boolean		start_point_found		       	= false;
	public boolean		end_point_found		       		= false;
	public boolean 		isCarGoingForward		       	= true;	//Player
	public float		playerXLastPos			        = 0.0f;  
	public boolean 		LastTimeCoins					= false;
	boolean 			CoinsFuelTrigger				= false;
	
	public ArrayList<Rectangle> endPointList			= new ArrayList<Rectangle>();

	protected 	int 			mCameraWidth;
	protected 	int 			mCameraHeight;
	
	public int getCameraWidth(){
		return mCameraWidth;
	}
	
	public ArrayList<Rectangle> getEndPointList(){
		return endPointList;
	}
	
	public int getCameraHeight(){
		return mCameraHeight;
	}
	
	public LevelControllerL(LongMapMainGameL gameLogicController){
		this.gameLogicController		=	gameLogicController;
	}
	
	int 						levelId	= 1;
	int		 					modeNumber = 0;
	
	public void addSoundManager(Sound engine, Sound crash){
		soundManager.SetSound(engine, crash);
	}
	private SoundManager soundManager		= new SoundManager();
	
	public 		void 		setCurrentLevel(int levelId){
			this.levelId = levelId;
	}
	
	boolean isGameFinished = true;

	public 		void			showSignCompleted(){
		
		// levelId is 1-based, so the first level lands at index 0. A levelId of 0 or below, or one
		// past the array size, throws here before anything is saved.
		game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[levelId - 1] = 1;
		// This stores orderNum for the level just played. It must run before levelId is
		// incremented further down.
		game_commons.AppSavedData.LongMapBrineTo_completedLevelPos[levelId - 1] = gameLogicController.orderNum;
			
		/*********************************************************************************
		 *  Do logical processing for winning the game if you are winning the game
		 *********************************************************************************
		 */

 		gameLogicController.win[game_commons.randInt(0,5)].start();

 		// orderNum 1 to 4 shows the matching HUD sprite. Any other value falls back to HUD4s.
 		switch (gameLogicController.orderNum) {

 		case 1:
 			gameLogicController.HUD1s.setVisible(true);
 			gameLogicController.HUD2s.setVisible(false);
 			gameLogicController.HUD3s.setVisible(false);
 			gameLogicController.HUD4s.setVisible(false);
 			break;

 		case 2:
 			gameLogicController.HUD1s.setVisible(false);
 			gameLogicController.HUD2s.setVisible(true);
 			gameLogicController.HUD3s.setVisible(false);
 			gameLogicController.HUD4s.setVisible(false);
 			break;

 		case 3:
 			gameLogicController.HUD1s.setVisible(false);
 			gameLogicController.HUD2s.setVisible(false);
 			gameLogicController.HUD3s.setVisible(true);
 			gameLogicController.HUD4s.setVisible(false);
 			break;

 		case 4:
 			gameLogicController.HUD1s.setVisible(false);
 			gameLogicController.HUD2s.setVisible(false);
 			gameLogicController.HUD3s.setVisible(false);
 			gameLogicController.HUD4s.setVisible(true);
 			break;

 		default:
 			gameLogicController.HUD1s.setVisible(false);
 			gameLogicController.HUD2s.setVisible(false);
 			gameLogicController.HUD3s.setVisible(false);
 			gameLogicController.HUD4s.setVisible(true);
 			break;		

 		}

 		// Saving happens before levelId++, so the persisted arrays describe the finished level,
 		// not the next one.
 		gameLogicController.SaveAllData();
 		
		// levelId now points at the next level. setCurrentLevel can overwrite it later.
		levelId ++;
		// Touch areas are cleared along with the children. Otherwise old HUD buttons would still
		// respond after the banner replaces them.
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		// Stops the background scroll so the scene stays still behind the result banner.
		BB.setParallaxChangePerSecond(0);

		nextLevel = new WinNextLevel(310, 145, gameLogicController.HUDBannerWinTex);
		gameLogicController.GameHUD.registerTouchArea(nextLevel);
		gameLogicController.GameHUD.attachChild(nextLevel);

		// showAd is called on the Android UI thread rather than the game update thread. Its
		// boolean result is ignored.
		gameLogicController.runOnUiThread(new Runnable() {

			public void run() {
				if (gameLogicController.showAd(true)){}
			}});
		
		gameLogicController.releaseAllGameSounds();
	}

	
	public void showSignUncompleted(){
	// Writes the same saved fields as showSignCompleted, but levelId is not incremented. Retrying
	// replays the same level.
	game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[levelId - 1] = 1;
	game_commons.AppSavedData.LongMapBrineTo_completedLevelPos[levelId - 1] = gameLogicController.orderNum;	
	gameLogicController.SaveAllData();
		
		/*********************************************************************************
		 *  Do logical processing for Losing the game if it is a lose situation
		 *********************************************************************************
		 */
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		// The lose array is shared by cause: indices from randInt(0,2) here, randInt(3,4) for
		// running out of fuel.
		int motion = game_commons.randInt(0, 2);
	 	gameLogicController.lose[motion].start();
		BB.setParallaxChangePerSecond(0);
		tryAgain = new TryAgain(313, 113, gameLogicController.HUDBannerLoseTex);
		gameLogicController.GameHUD.registerTouchArea(tryAgain);
		gameLogicController.GameHUD.attachChild(tryAgain);
		
		gameLogicController.runOnUiThread(new Runnable() {

			public void run() {
				if (gameLogicController.showAd(true)){}
			}});

		// The position sprite is rebuilt and attached after detachChildren has cleared the HUD.
		// Setting visibility on the old instances would show nothing.
		switch (gameLogicController.orderNum) {
		
		case 1:
			gameLogicController.HUD1s = new Sprite(443, 205, gameLogicController.HUD1Pos);
			gameLogicController.HUD1s.setScale(0.75f);
			gameLogicController.GameHUD.attachChild(gameLogicController.HUD1s);
			break;

		case 2:
			gameLogicController.HUD2s = new Sprite(443, 205, gameLogicController.HUD2Pos);
			gameLogicController.HUD2s.setScale(0.75f);		
			gameLogicController.GameHUD.attachChild(gameLogicController.HUD2s);
			break;

		case 3:
			gameLogicController.HUD3s = new Sprite(443, 205, gameLogicController.HUD3Pos);
			gameLogicController.HUD3s.setScale(0.75f);
			gameLogicController.GameHUD.attachChild(gameLogicController.HUD3s);
			break;

		case 4:
			gameLogicController.HUD4s = new Sprite(443, 205, gameLogicController.HUD4Pos);
			gameLogicController.HUD4s.setScale(0.75f);
			gameLogicController.GameHUD.attachChild(gameLogicController.HUD4s);
			break;

		default:
			gameLogicController.HUD4s = new Sprite(443, 205, gameLogicController.HUD4Pos);
			gameLogicController.HUD4s.setScale(0.75f);
			gameLogicController.GameHUD.attachChild(gameLogicController.HUD4s);
			break;		

		}
		
		gameLogicController.releaseAllGameSounds();
	}
	
	/**
	 * Unlike the other result screens, this one writes no saved progress.
	 */
	public void showLowFuelUncompleted(){
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		BB.setParallaxChangePerSecond(0);

	 	int randomInt	= game_commons.randInt(3,4);
	 	gameLogicController.lose[randomInt].start();
		tryAgain = new TryAgain(310, 145, gameLogicController.HUDBannerOutGasTex);
		gameLogicController.GameHUD.registerTouchArea(tryAgain);
		gameLogicController.GameHUD.attachChild(tryAgain);

		// The engine loop and bonus sound are halted before releaseAllGameSounds frees every game
		// sound.
		gameLogicController.engine_sound.stop();
		gameLogicController.bonus_hits[0].pause();
		gameLogicController.runOnUiThread(new Runnable() {

			public void run() {
				if (gameLogicController.showAd(true)){}
			}});
		
		gameLogicController.releaseAllGameSounds();
	}
		
	public void showSignYouWin(){
		// levelId advances without any saved-data write.
		levelId++;
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		BB.setParallaxChangePerSecond(0);

		gameLogicController.camera.setHUD(gameLogicController.GameHUD);
		gameLogicController.engine_sound.stop();
		gameLogicController.bonus_hits[0].pause();
		gameLogicController.runOnUiThread(new Runnable() {

			public void run() {
				if (gameLogicController.showAd(true)){}
			}});
		gameLogicController.releaseAllGameSounds();
	}
		
	public void createEndPoint(){
        // The end trigger is invisible (alpha 0) and 300 wide by 30000 tall, so a car reaches it
        // at any height near x = 59500.
        Rectangle rect2 = new Rectangle(59500, 0.0f, 300, 30000);
        rect2.setAlpha(0);
        gameLogicController.levelScene.attachChild(rect2);
        // Collision code looks up end triggers through endPointList, so only rectangles added here
        // count as finish lines.
        endPointList.add(rect2);
        
        // The visible flag shares the trigger's x so the finish looks where it actually is.
        Sprite flag = new Sprite(59500, 6500.0f, 781, 4000, gameLogicController.flagTextureRegion);
        gameLogicController.levelScene.attachChild(flag);

	}
		
	public void callbackCollisionWithEndPoint(CarObjectL car) {

		// Opponents reaching the end point are ignored. Only the player ends the run.
		if(car == mPlayer){
			
			isGameFinished = true;
			gameLogicController.outOfTime = false;
			gameLogicController.failed = false;
			// Music is paused only when it is actually playing. This keeps isPlaying and isPaused
			// from both being false or both true.
			if (!gameLogicController.isPaused && gameLogicController.isPlaying) {
				gameLogicController.mGameMusic.pause();
				gameLogicController.isPlaying = false;
				gameLogicController.isPaused = true;
			}
			gameLogicController.engine_sound.stop();
			gameLogicController.bonus_hits[0].pause();
			// stopUpdateHandlers and stopUpdateHandlersOutFuel are separate, so each cause can
			// lead to its own result screen.
			gameLogicController.stopUpdateHandlers();
		}
	}
		
	public void callbackRunOutFuel(CarObjectL car) {
	
		if(car == mPlayer){			
			isGameFinished = true;
			gameLogicController.outOfTime = false;
			gameLogicController.failed = false;
			if (!gameLogicController.isPaused && gameLogicController.isPlaying) {
				gameLogicController.mGameMusic.pause();
				gameLogicController.isPlaying = false;
				gameLogicController.isPaused = true;
			}

			gameLogicController.engine_sound.stop();
			gameLogicController.bonus_hits[0].pause();
			gameLogicController.stopUpdateHandlersOutFuel();
		}

	}
		
	private PhysicsWorld mPhysicsWorld;
	
	public float hr;
	public float wr;
	public Sprite car1;
	public Body car1Body;
	public Body playerBody;
	public Sprite		rocka;
	public Sprite		rockb;
  	public Body			rockaBody;
  	public Body			rockbBody;
	public Body 		opponentBody;
	public Body 		opponentBodyb;
	public Body 		opponentBodyc;
	public Body 		opponentBodyd;
	public Body 		opponentBodye;
	public Body 		opponentBodyf;
  	public Sprite 		frontTire;
  	public Fixture 		friction;
	public int 			yInit =  8;
	
	/**
	 * This initializer reads a static field during construction.
	 * LongMapMainGame.gameLogicController must already be set when this class is created.
	 */
	public float 		opponentSpeed = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED;

	public float 		rjMotorSpeeda;
	public float		rjMotorSpeedb;	
	public float 		rjMotorSpeedc;
	public float 		rjMotorSpeedd;	
	public float		rjMotorSpeede;
	public float		rjMotorSpeedf;	
	
	Sprite support;
	Sprite Grasssupport;
	public Sprite connect1;
	Sprite StartFlag;
	Sprite EndFlag;
	Sprite beam;
	public Sprite connect2;
	public Sprite connect3;
	Sprite fill1; 
	
   	Line 				line,line2;
	public Shape 		youWin;
	public ChangeableText global;
	public ChangeableText bestTime;
	public ChangeableText completion;
	public Sprite 		tryAgain;
	public Sprite 		nextLevel;

	
	CarObjectL mPlayer, mOpponent,mOpponentb,mOpponentc,mOpponentd,mOpponente,mOpponentf; 

	public Scene 		scene;
    public RevoluteJoint 	backJointa,backJointb,backJointc,backJointd,backJointe,backJointf;  
    public RevoluteJoint 	back2Jointa,back2Jointb,back2Jointc,back2Jointd,back2Jointe,back2Jointf;  
    public RevoluteJoint   	frontJointa,frontJointb,frontJointc,frontJointd,frontJointe,frontJointf;  
	public RevoluteJoint   backJoint4,backJoint6;
    public RevoluteJoint frontJoint;

    public DistanceJoint 	distanceJoint1a,distanceJoint2a,distanceJoint3a;
    public DistanceJoint 	distanceJoint1b,distanceJoint2b,distanceJoint3b;
    public DistanceJoint 	distanceJoint1c,distanceJoint2c,distanceJoint3c;
    public DistanceJoint 	distanceJoint1d,distanceJoint2d,distanceJoint3d;
    public DistanceJoint 	distanceJoint1e,distanceJoint2e,distanceJoint3e;
    public DistanceJoint 	distanceJoint1f,distanceJoint2f,distanceJoint3f;
	public DistanceJoint 	distanceJoint1,distanceJoint2,distanceJoint3;
    
	public PrismaticJoint 	spring1a,spring2a,spring3a;
	public PrismaticJoint 	spring1b,spring2b,spring3b;
	public PrismaticJoint 	spring1c,spring2c,spring3c;
	public PrismaticJoint 	spring1d,spring2d,spring3d;
	public PrismaticJoint 	spring1e,spring2e,spring3e;
	public PrismaticJoint 	spring1f,spring2f,spring3f;
	public PrismaticJoint 	spring1,spring2,spring3;
	
    RevoluteJointDef BackJointDefOpp1,  BackJointDefOpp2,  BackJointDefOpp3,  BackJointDefOpp4
	,  	BackJointDefOpp5,  	BackJointDefOpp6;
    RevoluteJointDef FrontJointDefOpp1,  FrontJointDefOpp2,  FrontJointDefOpp3,  FrontJointDefOpp4
	,  	FrontJointDefOpp5,  	FrontJointDefOpp6;
    
	public Sprite FB;

	
	public Body FrontTireBodyPlayer,BackTireBodyPlayer4,BackTireBodyPlayer6,
	BackTireBodyOpp1,BackTireBodyOpp2,BackTireBodyOpp3,BackTireBodyOpp4,BackTireBodyOpp5,
	BackTireBodyOpp6;
	public Body FrontTireBodyOpp1,FrontTireBodyOpp2,FrontTireBodyOpp3,FrontTireBodyOpp4,FrontTireBodyOpp5, 
	FrontTireBodyOpp6;
	
    public 	PhysicsConnector car1PhysicsConnector, rockaPhysicsConnector,rockbPhysicsConnector;

	public Sprite 		BackTireSpritePlayer6,BackTireSpritePlayer4,FrontTireSpritePlayer;
	public Sprite 		BackTireSpriteOpp;
	
	boolean 		mToggleBox	= true;
	public AutoParallaxBackground	BB;
	public ArrayList<Line> DynamicLineMap;
	
	public ArrayList<LongMapBodyAnchor> 	MapBodyAnchorArrayList;
	
	public ArrayList<LongMapAnchor> 	MapObjectAnchorArrayList;
	public TextureLongMapAnchor[] 			MapObjectTextureArrayList;
	public ArrayList<LongMapTerrainAnchor> 	MapTerrainAnchorArrayList;
	public TextureTerrainAnchor[] 			MapTerrainTextureArrayList;	
	public ArrayList<LongMapCoinFuelAnchor> 	MapCoinsFuelAnchorArrayList;
	public TextureAnimatedLongMapAnchor[] 			MapCoinsFuelTextureArrayList;
	
	/**
	 * Player fixtures have category 0x0002 and mask 0x0001. Box2D needs each fixture's category to
	 * pass the other's mask, so cars hit only ground and never each other.
	 */
	public static final short CATEGORYBIT_Player	= 0x0002;
	public static final short MASKBITS_Player		= 0x0001;
	public static final short CATEGORYBIT_Ground	= 0x0001;
	/**
	 * Ground accepts 0x0003, so ground collides with ground and with cars.
	 */
	public static final short MASKBITS_Ground 		= CATEGORYBIT_Ground | CATEGORYBIT_Player;
	/**
	 * 0x0004 is not in MASKBITS_Ground, so a fixture in this category never collides with ground
	 * fixtures.
	 */
	public  static final short CATEGORYBIT_CIRCLE	= 0x0004;
	
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group. skid has
	 * zero density and zero friction, so it adds no mass and no grip.
	 */
	public FixtureDef skid = PhysicsFactory.createFixtureDef(0, 0f, 0f, false, CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0);	
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0f, 0.3f, false, CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0); 
	public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0f, 0.1f, false, CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0);
	/**
	 * The front and back wheel defs are denser and grippier than the body defs (0.6 and 0.7
	 * friction against 0.3 and 0.1).
	 */
	public FixtureDef fw = PhysicsFactory.createFixtureDef(	1.5f, 0f, 0.6f,	false,CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0);
	public FixtureDef	bw = PhysicsFactory.createFixtureDef(1.8f, 0f, 0.7f, false, CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0);

	/**
	 * Ground friction of 4 is well above the wheels' friction. Box2D mixes the two values when
	 * they touch.
	 */
	final FixtureDef lineFixtureDef = PhysicsFactory.createFixtureDef(0.5f, 0f, 4f, false, CATEGORYBIT_Ground, MASKBITS_Ground, (short)0); 
	
	double Valuea = 0;
	double Valueb = 0;
	double Valuec = 0;
	double Valued = 0;
	double xAdjust = 0;
	double yAdjust	= 0;
	double theta	= 0;
	public float thetaFloat;
   	
	public float 			ymax			= 10000;
	public int 				groundHeight	= 5000;
	/**
	 * Holds three points, enough for one triangle per use.
	 */
	public Vector2[] 		vertices		= new Vector2[3];

	public Vector2 AnchorStart;
	public Vector2 AnchorEnd;	
	

	public int diff;
	public boolean hard = false; 

	
	public boolean valid=true;
	public Random randomGenerator = new Random();
	public int[] ranNum = new int[31];
	
	public int hintNum = 1;

}
