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

public class LevelController {

	public static final short CATEGORYBIT_CIRCLE = 4;
	
	private LongMapMainGame gameLogicController;
	public LongMapMainGame getGameLogicController(){
		return gameLogicController;
	}

	public int getCameraWidth(){
		return mCameraWidth;
	}
	protected int mCameraWidth;
	public int getCameraHeight(){
		return mCameraHeight;
	}
	protected int mCameraHeight;
	
		
	public final static short CATEGORYBIT_Ground = 1;
	public final static short CATEGORYBIT_Player = 2;
	
	/**
	 * Ground mask 1+2 = 3, so ground fixtures collide with other ground and with the player
	 * category. Neither mask here includes CATEGORYBIT_CIRCLE (4).
	 */
	public final static short MASKBITS_Ground = 1+2;
	/**
	 * The player mask holds only the ground bit, so player-category bodies pass through each other
	 * and touch only ground.
	 */
	public final static short MASKBITS_Player = 1;

	public ArrayList<Rectangle> endPointList = new ArrayList<Rectangle>();

	public ArrayList<Rectangle> getEndPointList(){
		return endPointList;
	}
	
	public Body playerBody, opponentBody, opponentBodyb, opponentBodyc, opponentBodyd
	, opponentBodye, opponentBodyf, car1Body
	;
	
	public Sprite car1;
	public DistanceJoint distanceJoint1;
	public PrismaticJoint spring1;
	public Sprite connect1, connect2, connect3;
	
	public ArrayList<LongMapAnchor> MapObjectAnchorArrayList;
	public TextureLongMapAnchor[] MapObjectTextureArrayList;
	
	public ArrayList<LongMapBodyAnchor> MapBodyAnchorArrayList;
	public Body rockaBody, rockbBody;
	public Sprite rocka, rockb;

	
	public ArrayList<LongMapCoinFuelAnchor> MapCoinsFuelAnchorArrayList;
	public TextureAnimatedLongMapAnchor[] MapCoinsFuelTextureArrayList;
	public PhysicsConnector car1PhysicsConnector, rockaPhysicsConnector, rockbPhysicsConnector;
	
	public ArrayList<LongMapTerrainAnchor> MapTerrainAnchorArrayList;
	public Vector2 AnchorStart, AnchorEnd;
	public TextureTerrainAnchor[] MapTerrainTextureArrayList;

	public boolean start_point_found = false;	
	public boolean end_point_found = false;

	public ArrayList<Line> DynamicLineMap;
	
	public boolean isCarGoingForward = true;
	public float playerXLastPos = 0.0f;
	public boolean LastTimeCoins = false;

	public void createEndPoint() {
		// Invisible trigger 300 wide and 30000 tall at x 59500. It is tall enough that a car at
		// any height crosses it. Alpha 0 hides it but keeps it in the scene.
		Rectangle r = new Rectangle(59500.0f, 0.0f , 300.0f, 30000.0f);
		r.setAlpha(0.0f); 
		gameLogicController.levelScene.attachChild(r);

		// add all end points to a list
		endPointList.add(r);
		// The flag is drawn at the same x as the trigger, so the finish shown on screen matches
		// where the level ends.
		Sprite flagSprite = new Sprite(59500, 6500, 781, 4000, gameLogicController.flagTextureRegion);
		gameLogicController.levelScene.attachChild(flagSprite);

	}
	
	/**
	 * Only the player's car ends the level; opponents reaching the trigger are ignored.
	 */
	public void callbackCollisionWithEndPoint(CarObject car) {

		// The player reached the end point: finish the level.
		
		 if(car == mPlayer){
			  {

				  isGameFinished = true;
				  gameLogicController.outOfTime = false;
				  gameLogicController.failed = false;
				  // The music is paused, and the flags flipped, only when it is playing and not
				  // already paused, so a repeat callback does not flip them again.
				  if(!gameLogicController.isPaused && gameLogicController.isPlaying){
						gameLogicController.mGameMusic.pause();
						gameLogicController.isPlaying = false;
						gameLogicController.isPaused = true;
					}
					gameLogicController.engine_sound.stop();
					
					gameLogicController.bonus_hits[0].pause();
					gameLogicController.stopUpdateHandlers();
				  
			  }
		  }
	}
	
	/**
	 * Same shutdown as reaching the end point, except for the handler-stop call, which selects the
	 * out-of-fuel outcome.
	 */
	public void callbackRunOutFuel(CarObject car) {

		// The player ran out of fuel: end the level.
		
		 if(car == mPlayer){
			  {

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
					gameLogicController.stopUpdateHandlersOutFuel();
				  
			  }
		  }
	}
	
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

	public RevoluteJoint frontJointa, frontJointb, frontJointc, frontJointd, frontJointe, frontJointf, frontJoint;
	
	RevoluteJointDef FrontJointDefOpp1, FrontJointDefOpp2, FrontJointDefOpp3, FrontJointDefOpp4,
							FrontJointDefOpp5, FrontJointDefOpp6;
	public RevoluteJoint backJointa, backJointb, backJointc, backJointd, backJointe, backJointf;
	RevoluteJointDef BackJointDefOpp1, BackJointDefOpp2, BackJointDefOpp3, BackJointDefOpp4,
							BackJointDefOpp5, BackJointDefOpp6;
	
	public Body BackTireBodyOpp1, BackTireBodyOpp2, BackTireBodyOpp3, BackTireBodyOpp4, 
				BackTireBodyOpp5, BackTireBodyOpp6;
	public Sprite  BackTireSpriteOpp;
	public Body BackTireBodyPlayer4, BackTireBodyPlayer6;
	public Sprite  BackTireSpritePlayer4, BackTireSpritePlayer6;
	public Body FrontTireBodyPlayer, FrontTireBodyOpp1, FrontTireBodyOpp2, FrontTireBodyOpp3, 
				FrontTireBodyOpp4, FrontTireBodyOpp5, FrontTireBodyOpp6;
	public Sprite FrontTireSpritePlayer;
	
	public RevoluteJoint back2Jointa, back2Jointb, back2Jointc, back2Jointd, back2Jointe, back2Jointf;
	public RevoluteJoint backJoint4, backJoint6;

	
	
	public float thetaFloat;
	public float hr;
	public float wr;

	

	Line line, line2;
	
	Sprite Grasssupport;
	Sprite support;
	Sprite beam;
	Sprite fill1;
	Sprite StartFlag, EndFlag;
	public AutoParallaxBackground BB;
	public Sprite FB;
	
	public ChangeableText completion;
	public ChangeableText global;
	public ChangeableText bestTime;
	public Shape youWin;
	public Sprite frontTire;

	public Scene scene;
	
	public Fixture friction;
	
	public Sprite nextLevel;
	
	/**
	 * This is read when the instance is created, so the static LongMapMainGame.gameLogicController
	 * must already be set before construction.
	 */
	public float opponentSpeed = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED;

	double Valuea = 0;
	double Valueb = 0;
	double Valuec = 0;
	double Valued = 0;
	double xAdjust = 0;
	double yAdjust = 0;
	double theta = 0;
	
	public float ymax = 10000;
	public int groundHeight = 5000;
	public float rjMotorSpeeda, rjMotorSpeedb
					, rjMotorSpeedc, rjMotorSpeedd
					, rjMotorSpeede, rjMotorSpeedf
					;
	/**
	 * The three entries are null until they are assigned.
	 */
	public Vector2[] vertices = new Vector2[3];
	/**
	 * Terrain fixture: density 0.5, no bounce and friction 4, in the ground category with the
	 * ground mask.
	 */
	final FixtureDef lineFixtureDef = PhysicsFactory.createFixtureDef(0.5f, 0f, 4f, false, CATEGORYBIT_Ground,MASKBITS_Ground,(short)0);  

	public Sprite tryAgain;
	

	
	public boolean hard = false;
	public boolean valid = true;
	
	CarObject mPlayer;
	CarObject mOpponent, mOpponentb, mOpponentc, mOpponentd
		, mOpponente, mOpponentf
	;
	
	public int hintNum = 1;

	private PhysicsWorld mPhysicsWorld;
	boolean mToggleBox = true;
	/**
	 * Starts as true, so the level counts as finished until something clears this flag.
	 */
	boolean isGameFinished = true;
	
	int modeNumber = 0;
	int levelId = 1;
	private SoundManager soundManager = new SoundManager();
	
	public LevelController(LongMapMainGame gameLogicController) {
		this.gameLogicController = gameLogicController;
	}
	
	
	public void addSoundManager(Sound engine_sound,  Sound opponentSound){
		soundManager.SetSound(engine_sound, opponentSound);
	}
	
	public void setCurrentLevel(int number){
		this.levelId = number;
	}
	
	/**
	 * All car fixture defs use category 2 and mask 1, the same bits as CATEGORYBIT_Player and
	 * MASKBITS_Player. If one of them is changed, the others must change too, or cars start
	 * colliding with each other.
	 */
	public FixtureDef skid = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f,
			false, (short)2, (short)1, (short)0); 
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f,
			false, (short)2, (short)1, (short)0); 
	public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.10f,
			false, (short)2, (short)1, (short)0); 
	public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0.0f, 0.6f,
			false, (short)2, (short)1, (short)0);
	public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0.0f, 0.7f,
			false, (short)2, (short)1, (short)0); 
	public int yInit = 8;

	/**
	 * 31 slots, indexed 0 to 30.
	 */
	public int[] ranNum = new int[31];
	public Random randomGenerator = new Random();
	

	boolean CoinsFuelTrigger = false;
	
	public void showSignCompleted(){
		// levelId is 1-based, so level 1 writes slot 0. A levelId of 0 would index -1.
		game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[levelId -1] = 1;
		game_commons.AppSavedData.LongMapBrineTo_completedLevelPos[levelId -1] = gameLogicController.orderNum;
		gameLogicController.win[game_commons.randInt(0, 5)].start();
		// orderNum 1 to 4 shows the matching place badge. Any other value falls back to the fourth
		// badge.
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
		
		// Saved before levelId is increased, so the stored entries belong to the level just
		// played.
		gameLogicController.SaveAllData();
		// After this, levelId points at the next level for the following load.
		levelId ++;
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();

		// Stops the background scrolling while the result banner is shown.
		BB.setParallaxChangePerSecond(0);
		nextLevel= new WinNextLevel(310.0f, 145.0f, gameLogicController.HUDBannerWinTex);
		gameLogicController.GameHUD.registerTouchArea(nextLevel);
		gameLogicController.GameHUD.attachChild(nextLevel);
		
		// The ad call runs on the Android UI thread. Its return value is not used.
		gameLogicController.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(gameLogicController.showAd(true) == true)
				{
				}
			}
		});
		// Sounds are released last, after every sound-related call above.
		gameLogicController.releaseAllGameSounds();
	}	
	
	public void showSignUncompleted(){
		// A lost race still writes the completion map and the finishing place, just as a win does.
		game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[levelId -1] = 1;
		game_commons.AppSavedData.LongMapBrineTo_completedLevelPos[levelId -1] = gameLogicController.orderNum;
		gameLogicController.SaveAllData();
		
		// The HUD is cleared first, so the banner and the badge below are the only things shown on
		// it.
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();

		gameLogicController.lose[game_commons.randInt(0, 2)].start();
		BB.setParallaxChangePerSecond(0);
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
		// A new badge sprite is created, because detachChildren above removed the previous one. As
		// in the win path, unknown orderNum values use the fourth badge.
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
		gameLogicController.releaseAllGameSounds();
		
	}	
	
	/**
	 * Out of fuel: nothing is saved and levelId is unchanged, so the same level is offered again.
	 */
	public void showLowFuelUncompleted(){
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();

		BB.setParallaxChangePerSecond(0);
		// Picks a loss sound from the upper part of the lose array; the lower part is used in
		// showSignUncompleted.
		gameLogicController.lose[game_commons.randInt(3, 4)].start();
		tryAgain= new TryAgain(310.0f, 145.0f, gameLogicController.HUDBannerOutGasTex);
		gameLogicController.GameHUD.registerTouchArea(tryAgain);
		gameLogicController.GameHUD.attachChild(tryAgain);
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
		// levelId moves on here without writing any saved data.
		levelId ++;
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		BB.setParallaxChangePerSecond(0);
		// The camera is given the HUD again after it has been emptied.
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

}
