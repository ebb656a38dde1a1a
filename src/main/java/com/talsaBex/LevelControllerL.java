/*
 * Builds a long-map race level on an AndEngine scene backed by a Box2D world, and handles how the
 * race ends. loadLevel picks the theme, opponent settings, map and music from levelId. It creates
 * hidden scenery, grass, coin and fuel sprites kept in arrays, then calls a loadLevelN method that
 * sets the background and passes an SVG map to LevelLoader. addLine turns one map segment into
 * static ground bodies and appends anchors recording where scenery, grass and pickups belong.
 * createPlayer and the six opponent builders assemble cars from a chassis, wheels, connector
 * bodies and prismatic, revolute and distance joints; they need setmPhysicsWorld first, and
 * createPlayer before any opponent. The end-of-race methods clear the HUD and stop the background
 * scroll, and three of them show a banner whose touch handler queues a new level scene on the
 * update thread.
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
 * Level controller for the long-map game. Builds the opponent car: its body,
 * wheels, connectors, springs and joints, and attaches the sprites to the
 * level scene.
 */
public class LevelControllerL {

	
	/**
	 * The owning game object, fixed at construction. Almost every method here reads its HUD,
	 * scenes, textures, sounds and flags, so it must not be null.
	 */
	private LongMapMainGameL gameLogicController;
	public LongMapMainGameL getGameLogicController(){
		return gameLogicController;
	}
	
	/**
	 * Set by addLine when a segment meets the start or end flag line, which places that flag.
	 * loadLevel clears both, so each flag is placed at most once per level.
	 */
	public boolean		start_point_found		       	= false;
	public boolean		end_point_found		       		= false;
	public boolean 		isCarGoingForward		       	= true;	//Player
	public float		playerXLastPos			        = 0.0f;  
	/**
	 * True when the previous addLine call placed pickups. A line only gets coins or fuel while
	 * this is false, so two lines in a row never both get them.
	 */
	public boolean 		LastTimeCoins					= false;
	/**
	 * Flipped by every line that gets pickups: true places coins and false places fuel. It starts
	 * false, so the first such line flips it to true and gets coins, and the next one gets fuel.
	 */
	boolean 			CoinsFuelTrigger				= false;
	
	/**
	 * Hit areas built by createEndPoint, one entry per call, handed out through getEndPointList.
	 */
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
	
	/**
	 * Only stores the game object. The physics world and the scene still have to be given through
	 * setmPhysicsWorld and setScene before any car or level is built, because both fields start
	 * null.
	 */
	public LevelControllerL(LongMapMainGameL gameLogicController){
		this.gameLogicController		=	gameLogicController;
	}
	
	/**
	 * One-based level number. loadLevel reads it to pick a theme group and a map, and the end
	 * methods use levelId - 1 as the save index. showSignCompleted and showSignYouWin add 1, so
	 * the next loadLevel builds the following level.
	 */
	int 						levelId	= 1;
	int		 					modeNumber = 0;
	
	/**
	 * Forwards the engine and crash sounds to the SoundManager that is created together with this
	 * object, so this can be called right after construction.
	 */
	public void addSoundManager(Sound engine, Sound crash){
		soundManager.SetSound(engine, crash);
	}
	private SoundManager soundManager		= new SoundManager();
	
	/**
	 * No range check: any int is stored, but loadLevel only has themes, maps and music for 1 to
	 * 50, and the save arrays are indexed with levelId - 1.
	 */
	public 		void 		setCurrentLevel(int levelId){
			this.levelId = levelId;
	}
	
	/**
	 * Starts true and both end callbacks set it true again; no method of this class sets it to
	 * false.
	 */
	boolean isGameFinished = true;

	/**
	 * Win ending. Saves the level as completed with the finishing position, starts a random win
	 * sound and shows the position sprite for orderNum. It then advances levelId, replaces the HUD
	 * with a next-level banner, asks for an ad and releases the game sounds.
	 */
	public 		void			showSignCompleted(){
		
		// Index levelId - 1 is the level just played, e.g. level 1 writes slot 0. A levelId of 0
		// or less throws here before anything else happens.
		game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[levelId - 1] = 1;
		game_commons.AppSavedData.LongMapBrineTo_completedLevelPos[levelId - 1] = gameLogicController.orderNum;
			
		/*********************************************************************************
		 *  Do logical processing for winning the game if you are winning the game
		 *********************************************************************************
		 */

 		gameLogicController.win[game_commons.randInt(0,5)].start();

 		// Exactly one of the four position sprites is made visible. orderNum 1 to 4 picks HUD1s to
 		// HUD4s; any other value, such as 0 or 5, falls to default and shows HUD4s, the same as
 		// fourth place.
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

 		// Saving happens before levelId is incremented, so the stored entries and the index both
 		// refer to the level that was just finished.
 		gameLogicController.SaveAllData();
 		
		// From here on levelId names the next level, which the next loadLevel builds. Finishing
		// level 50 gives 51, for which loadLevel has no theme group, map or music branch.
		levelId ++;
		// detachChildren removes every HUD child, including the four position sprites, and
		// clearTouchAreas drops every old button, so only the banner registered below reacts to
		// taps.
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		// Freezes the parallax background made by addBackground by setting its scroll rate to 0.
		// That background exists only after a loadLevelN call has run.
		BB.setParallaxChangePerSecond(0);

		// Banner at (310, 145) using HUDBannerWinTex. It is kept in nextLevel so its own touch
		// handler can unregister and detach it later, and it is registered and attached so a tap
		// reaches it at once.
		nextLevel = new WinNextLevel(310, 145, gameLogicController.HUDBannerWinTex);
		gameLogicController.GameHUD.registerTouchArea(nextLevel);
		gameLogicController.GameHUD.attachChild(nextLevel);
		// The position sprites were detached above, so they are attached again; only the one made
		// visible in the switch is drawn.
		gameLogicController.GameHUD.attachChild(gameLogicController.HUD1s);
		// All four position sprites are attached again after the HUD was emptied. Their
		// visibility, set in the switch above, decides which one appears.
		gameLogicController.GameHUD.attachChild(gameLogicController.HUD2s);
		gameLogicController.GameHUD.attachChild(gameLogicController.HUD3s);
		gameLogicController.GameHUD.attachChild(gameLogicController.HUD4s);

		// showAd goes through runOnUiThread so it runs on the Android UI thread. The boolean it
		// returns is ignored because the if body is empty.
		gameLogicController.runOnUiThread(new Runnable() {

			public void run() {
				if (gameLogicController.showAd(true)){}
			}});
		
		gameLogicController.releaseAllGameSounds();
	}

	
	/**
	 * Loss ending. Saves the same completed flag and position as a win but keeps levelId, and
	 * starts a losing sound. It then shows a try-again banner, attaches a freshly made position
	 * sprite, asks for an ad and releases the game sounds.
	 */
	public void showSignUncompleted(){
	// Writes slot levelId - 1 exactly as showSignCompleted does. levelId is not incremented
	// afterwards, so the next loadLevel rebuilds this same level.
	game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[levelId - 1] = 1;
	game_commons.AppSavedData.LongMapBrineTo_completedLevelPos[levelId - 1] = gameLogicController.orderNum;	
	gameLogicController.SaveAllData();
		
		/*********************************************************************************
		 *  Do logical processing for Losing the game if it is a lose situation
		 *********************************************************************************
		 */
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		// Picks the losing sound from randInt(0, 2), while showLowFuelUncompleted uses randInt(3,
		// 4), so a lost race and an empty tank take their sounds from different entries of lose.
		int motion = game_commons.randInt(0, 2);
	 	gameLogicController.lose[motion].start();
		BB.setParallaxChangePerSecond(0);
		// The try-again banner sits at (313, 113), not at the win banner's (310, 145), and uses
		// HUDBannerLoseTex.
		tryAgain = new TryAgain(313, 113, gameLogicController.HUDBannerLoseTex);
		gameLogicController.GameHUD.registerTouchArea(tryAgain);
		gameLogicController.GameHUD.attachChild(tryAgain);
		
		gameLogicController.runOnUiThread(new Runnable() {

			public void run() {
				if (gameLogicController.showAd(true)){}
			}});

		// A new sprite scaled 0.75 at (443, 205) replaces the matching HUD field and is attached;
		// orderNum outside 1 to 4 uses the fourth-place texture. Only this one sprite goes back on
		// the HUD, whereas a win attaches all four again and relies on visibility.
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
	 * Out-of-fuel ending. Unlike showSignCompleted and showSignUncompleted it writes no save data.
	 * It shows the out-of-gas banner, which behaves as a try-again button, and stops the engine
	 * sound and the first bonus sound.
	 */
	public void showLowFuelUncompleted(){
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		BB.setParallaxChangePerSecond(0);

	 	// randInt(3, 4) keeps the out-of-fuel sound apart from the 0-to-2 range used for an
	 	// ordinary loss.
	 	int randomInt	= game_commons.randInt(3,4);
	 	gameLogicController.lose[randomInt].start();
		// A TryAgain built from HUDBannerOutGasTex at (310, 145), the win banner's spot. Tapping
		// it runs the same restart as the loss banner.
		tryAgain = new TryAgain(310, 145, gameLogicController.HUDBannerOutGasTex);
		gameLogicController.GameHUD.registerTouchArea(tryAgain);
		gameLogicController.GameHUD.attachChild(tryAgain);

		gameLogicController.engine_sound.stop();
		gameLogicController.bonus_hits[0].pause();
		gameLogicController.runOnUiThread(new Runnable() {

			public void run() {
				if (gameLogicController.showAd(true)){}
			}});
		
		gameLogicController.releaseAllGameSounds();
	}
		
	/**
	 * Advances levelId without writing save data and empties the HUD and its touch areas without
	 * adding a banner. It then gives the camera the same HUD object again and stops the engine
	 * sound and the first bonus sound.
	 */
	public void showSignYouWin(){
		levelId++;
		gameLogicController.GameHUD.detachChildren();
		gameLogicController.GameHUD.clearTouchAreas();
		BB.setParallaxChangePerSecond(0);

		// setHUD is handed the GameHUD that was just emptied above, so the camera shows a HUD with
		// no children.
		gameLogicController.camera.setHUD(gameLogicController.GameHUD);
		gameLogicController.engine_sound.stop();
		gameLogicController.bonus_hits[0].pause();
		gameLogicController.runOnUiThread(new Runnable() {

			public void run() {
				if (gameLogicController.showAd(true)){}
			}});
		gameLogicController.releaseAllGameSounds();
	}
		
	/**
	 * Adds a finish zone at the fixed x 59500, the same for every level: an invisible 300 by 30000
	 * rectangle stored in endPointList, and a 781 by 4000 flag sprite at y 6500. Each call adds
	 * another pair.
	 */
	public void createEndPoint(){
        Rectangle rect2 = new Rectangle(59500, 0.0f, 300, 30000);
        // Alpha 0 only hides the rectangle; it stays attached with its position and size.
        rect2.setAlpha(0);
        gameLogicController.levelScene.attachChild(rect2);
        endPointList.add(rect2);
        
        Sprite flag = new Sprite(59500, 6500.0f, 781, 4000, gameLogicController.flagTextureRegion);
        gameLogicController.levelScene.attachChild(flag);

	}
		
	/**
	 * Ends the race only when the car that reached the end point is the player's, checked by
	 * reference. An opponent reaching it changes nothing.
	 */
	public void callbackCollisionWithEndPoint(CarObjectL car) {

		if(car == mPlayer){
			
			isGameFinished = true;
			gameLogicController.outOfTime = false;
			gameLogicController.failed = false;
			// The music is paused only when it is playing and not already paused, and both flags
			// are flipped with it so the two flags keep matching the music.
			if (!gameLogicController.isPaused && gameLogicController.isPlaying) {
				gameLogicController.mGameMusic.pause();
				gameLogicController.isPlaying = false;
				gameLogicController.isPaused = true;
			}
			gameLogicController.engine_sound.stop();
			gameLogicController.bonus_hits[0].pause();
			// This call is the only difference from callbackRunOutFuel, which ends with
			// stopUpdateHandlersOutFuel instead.
			gameLogicController.stopUpdateHandlers();
		}
	}
		
	/**
	 * Same player-only shutdown as reaching the end point: finished flag, cleared failure flags,
	 * paused music, silenced engine and bonus sound, then the out-of-fuel handler stop.
	 */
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
		
	/**
	 * Box2D world for all car bodies and joints, given through setmPhysicsWorld. addLine creates
	 * its ground bodies in gameLogicController.mPhysicsWorld and registers their sprite connectors
	 * in this one.
	 */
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
	/**
	 * Chassis bodies of the six opponents: opponentBody for createOpponent, and opponentBodyb to
	 * opponentBodyf for createOpponentb to createOpponentf.
	 */
	public Body 		opponentBody;
	public Body 		opponentBodyb;
	public Body 		opponentBodyc;
	public Body 		opponentBodyd;
	public Body 		opponentBodye;
	public Body 		opponentBodyf;
    // tires
  	public Sprite 		frontTire;
  	public Fixture 		friction;
// density, elasticity, friction
    /**
     * All car parts start near y = yInit * 1240, so this value sets the spawn height.
     */
 //Back wheel
	//Set Y world
    // Initial y position multiplier
	public int 			yInit =  8;
	
	/**
	 * Read once from the static game object when this controller is created, so a later change to
	 * DINAMIC_OPPONENT_SPEED does not reach this field. Each builder reads the current value again
	 * for its own motor speed.
	 */
	public float 		opponentSpeed = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED;

	/**
	 * Wheel motor speeds of the six opponents, each DINAMIC_OPPONENT_SPEED plus an offset set in
	 * its builder: a +11, b +7, c +3, d -5, e -2, f +8. The joint definitions store the negated
	 * value, e.g. a speed of 60 gives -71 for opponent a.
	 */
	public float 		rjMotorSpeeda;
	//Opponent2 Features
	public float		rjMotorSpeedb;	
	public float 		rjMotorSpeedc;
	public float 		rjMotorSpeedd;	
	public float		rjMotorSpeede;
	public float		rjMotorSpeedf;	
	
	/**
	 * Ground sprites from the latest addLine call: support is the tall box under a segment and
	 * beam is the triangle on top. Each call overwrites both.
	 */
	Sprite support;
	Sprite Grasssupport;
	public Sprite connect1;
	//Static map elements "start" and "end"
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
	/**
	 * Current try-again banner. showSignUncompleted and showLowFuelUncompleted replace it, and
	 * RunAgain unregisters and detaches whichever one it holds.
	 */
	public Sprite 		tryAgain;
	/**
	 * Current next-level banner, set by showSignCompleted and removed by the handlers of
	 * WinNextLevel and WinNextLevelUpTo5.
	 */
	public Sprite 		nextLevel;

	
	/**
	 * mPlayer is the car the end callbacks compare against by reference; mOpponent to mOpponentf
	 * are the chassis sprites made by the six builders.
	 */
	CarObjectL mPlayer, mOpponent,mOpponentb,mOpponentc,mOpponentd,mOpponente,mOpponentf; 

	public Scene 		scene;
    /**
     * Revolute wheel joints, lettered a to f per opponent: backJoint is the rear wheel, back2Joint
     * the second rear wheel (six wheels only) and frontJoint the front wheel.
     */
    public RevoluteJoint 	backJointa,backJointb,backJointc,backJointd,backJointe,backJointf;  
    public RevoluteJoint 	back2Jointa,back2Jointb,back2Jointc,back2Jointd,back2Jointe,back2Jointf;  
    public RevoluteJoint   	frontJointa,frontJointb,frontJointc,frontJointd,frontJointe,frontJointf;  
	/**
	 * Player wheel joints. backJoint6 is created only for six-wheel toys and otherwise keeps its
	 * previous value, null for a fresh controller.
	 */
	public RevoluteJoint   backJoint4,backJoint6;
    public RevoluteJoint frontJoint;

    /**
     * Chassis-to-wheel distance joints per opponent: 1 rear, 2 front, and 3 for the second rear
     * wheel of six-wheel cars.
     */
    public DistanceJoint 	distanceJoint1a,distanceJoint2a,distanceJoint3a;
    public DistanceJoint 	distanceJoint1b,distanceJoint2b,distanceJoint3b;
    public DistanceJoint 	distanceJoint1c,distanceJoint2c,distanceJoint3c;
    public DistanceJoint 	distanceJoint1d,distanceJoint2d,distanceJoint3d;
    public DistanceJoint 	distanceJoint1e,distanceJoint2e,distanceJoint3e;
    public DistanceJoint 	distanceJoint1f,distanceJoint2f,distanceJoint3f;
	/**
	 * The player's distance joints, numbered like the opponents' joints.
	 */
	public DistanceJoint 	distanceJoint1,distanceJoint2,distanceJoint3;
    
	/**
	 * Suspension joints: 1 rear, 2 front, 3 second rear. Lettered sets belong to the opponents and
	 * the unlettered set to the player.
	 */
	public PrismaticJoint 	spring1a,spring2a,spring3a;
	public PrismaticJoint 	spring1b,spring2b,spring3b;
	public PrismaticJoint 	spring1c,spring2c,spring3c;
	public PrismaticJoint 	spring1d,spring2d,spring3d;
	public PrismaticJoint 	spring1e,spring2e,spring3e;
	public PrismaticJoint 	spring1f,spring2f,spring3f;
	public PrismaticJoint 	spring1,spring2,spring3;
	
    /**
     * Opponent wheel joint definitions kept as fields, while the second rear definition and the
     * player's definitions are locals. Each one stores a motor speed with the motor switched off.
     */
    RevoluteJointDef BackJointDefOpp1,  BackJointDefOpp2,  BackJointDefOpp3,  BackJointDefOpp4
	,  	BackJointDefOpp5,  	BackJointDefOpp6;
    RevoluteJointDef FrontJointDefOpp1,  FrontJointDefOpp2,  FrontJointDefOpp3,  FrontJointDefOpp4
	,  	FrontJointDefOpp5,  	FrontJointDefOpp6;
    
	public Sprite FB;

	
	/**
	 * Wheel bodies. Each wheel sprite also carries its body as user data, set right after the body
	 * is made.
	 */
	public Body FrontTireBodyPlayer,BackTireBodyPlayer4,BackTireBodyPlayer6,
	BackTireBodyOpp1,BackTireBodyOpp2,BackTireBodyOpp3,BackTireBodyOpp4,BackTireBodyOpp5,
	BackTireBodyOpp6;
	public Body FrontTireBodyOpp1,FrontTireBodyOpp2,FrontTireBodyOpp3,FrontTireBodyOpp4,FrontTireBodyOpp5, 
	FrontTireBodyOpp6;
	
    public 	PhysicsConnector car1PhysicsConnector, rockaPhysicsConnector,rockbPhysicsConnector;

	public Sprite 		BackTireSpritePlayer6,BackTireSpritePlayer4,FrontTireSpritePlayer;
	/**
	 * Rear wheel sprite of the most recently built opponent; like frontTire it is overwritten by
	 * each builder.
	 */
	public Sprite 		BackTireSpriteOpp;
	
	boolean 		mToggleBox	= true;
	/**
	 * Background made by addBackground; the end methods set its scroll rate to 0.
	 */
	public AutoParallaxBackground	BB;
	/**
	 * Every segment given to addLine, in call order and unsplit. loadLevel replaces it with an
	 * empty list.
	 */
	public ArrayList<Line> DynamicLineMap;
	
	public ArrayList<LongMapBodyAnchor> 	MapBodyAnchorArrayList;
	
	//Objects/parts anchors (possitions)
	public ArrayList<LongMapAnchor> 	MapObjectAnchorArrayList;
	//Objects/Parts textures
	public TextureLongMapAnchor[] 			MapObjectTextureArrayList;
	/**
	 * Terrain anchors added by addLine: one per 250 px piece of a long line and one per short
	 * line. loadLevel separately fills MapTerrainTextureArrayList with 30 hidden grass sprites.
	 */
	public ArrayList<LongMapTerrainAnchor> 	MapTerrainAnchorArrayList;
	public TextureTerrainAnchor[] 			MapTerrainTextureArrayList;	
	/**
	 * Coin and fuel anchors from addLine; the type argument is 0 for coins and 1 for fuel. The
	 * sprites live in MapCoinsFuelTextureArrayList, coins in slots 0 to 9 and fuel in 10 to 19.
	 */
	public ArrayList<LongMapCoinFuelAnchor> 	MapCoinsFuelAnchorArrayList;
	public TextureAnimatedLongMapAnchor[] 			MapCoinsFuelTextureArrayList;
	
	public static final short CATEGORYBIT_Player	= 0x0002;
	public static final short MASKBITS_Player		= 0x0001;
	public static final short CATEGORYBIT_Ground	= 0x0001;
	/**
	 * Ground masks categories 1 and 2, so it meets the cars' category 2. Box2D only lets two
	 * fixtures touch when each one's category is in the other's mask, and car fixtures use mask 1.
	 */
	public static final short MASKBITS_Ground 		= CATEGORYBIT_Ground | CATEGORYBIT_Player;
	public  static final short CATEGORYBIT_CIRCLE	= 0x0004;
	
	/**
	 * Density 0 and friction 0, with the car collision bits.
	 */
	public FixtureDef skid = PhysicsFactory.createFixtureDef(0, 0f, 0f, false, CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0);	
    /**
     * Arguments are density, elasticity, friction, sensor flag, category bits, mask bits and group
     * index. Every car fixture is category 2 with mask 1, so car parts hit category-1 fixtures but
     * never each other, since 1 & 2 is 0.
     */
	//Wheel and Connect Fixtures Opponent
	//DEFINICION OPPONENT
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0f, 0.3f, false, CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0); 
// Car
	//Car body fixture
    /** Box2D fixture definition of the opponent car body. */
	public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0f, 0.1f, false, CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0);
	/**
	 * The front and back wheel defs are denser and grippier than the body defs (0.6 and 0.7
	 * friction against 0.3 and 0.1).
	 */
 // Car
    /**
     * fw is for the front wheel and bw for the back wheels. bw is heavier, 1.8 vs 1.5, and grips
     * more, 0.7 vs 0.6.
     */
 //Connect Fixtures
	public FixtureDef fw = PhysicsFactory.createFixtureDef(	1.5f, 0f, 0.6f,	false,CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0);
// density, elasticity, friction
    /**
     * The rear wheel is heavier and grippier than the front one, at density 1.8 and friction 0.7
     * against 1.5 and 0.6.
     */
 //Front wheel
	public FixtureDef	bw = PhysicsFactory.createFixtureDef(1.8f, 0f, 0.7f, false, CATEGORYBIT_Player, CATEGORYBIT_Ground, (short)0);

	/**
	 * Ground fixture with friction 4, category 1 and mask 3. Box2D mixes frictions as the square
	 * root of their product, so a rear wheel (0.7) on ground gets about sqrt(0.7 * 4) = 1.67 and
	 * the chassis (0.1) about 0.63.
	 */
	final FixtureDef lineFixtureDef = PhysicsFactory.createFixtureDef(0.5f, 0f, 4f, false, CATEGORYBIT_Ground, MASKBITS_Ground, (short)0); 
	
	/**
	 * Scratch values for the beam maths in addLine, overwritten on every call; after a load they
	 * hold the last segment's numbers.
	 */
	double Valuea = 0;
	double Valueb = 0;
	double Valuec = 0;
	double Valued = 0;
	double xAdjust = 0;
	double yAdjust	= 0;
	double theta	= 0;
	public float thetaFloat;
   	
	/**
	 * Smallest y passed to addLine so far, starting at 10000. loadLevel does not reset it.
	 */
	public float 			ymax			= 10000;
	/**
	 * Height in px of the support box built under each segment. addLine also uses half of it,
	 * 2500, in Valued.
	 */
	public int 				groundHeight	= 5000;
	/**
	 * Three-vertex buffer shared by every addLine call; it is refilled and passed straight to
	 * createPolygonBody each time.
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

    // Player and wheels are fields instead of locals so other code can reach them






    // Builds the player car: particle effects, body, wheels, suspension joints and scene attachment
    public void createPlayer(TextureRegion pTextureRegion, int x, int y) {

        // Per-race player state is reset before any body is built: no first gas press yet,
        // half-map acceleration off, no turbo energy, 1000 fuel and no extra speed.
        gameLogicController.PlayerPresGasFirstTime = false;//init again
        gameLogicController.HALF_MAP_ACCELERATION_GAS = false;
		// Turbo
		gameLogicController.CURRENT_TURBO_ENERGY = 0;
		gameLogicController.CURRENT_FUEL_ENERGY = 1000;
		gameLogicController.INCREMENTAL_SPEED = 0f;
		// Player draw order: 240 and 250 are above every opponent z value (200 at most), so after
		// sortChildren the player is drawn over the opponents.
		final int Zindex_Front = 250;
		final int Zindex_Back = 240;

        // The wheel sprite takes the texture region's size, and createCircleBody derives the
        // circle radius from that width.
        final float tiresW = gameLogicController.playerWheelTextureRegion.getWidth();
        final float tiresH = gameLogicController.playerWheelTextureRegion.getHeight();

        // Engine fire
		gameLogicController.mcqueen_engine_fire_emitter  = new PointParticleEmitter(0, 0);
		// All three emitters are created at (0, 0) and moved to the spawn point further down.
		gameLogicController.mcqueen_engine_fire_emitter_turbo  = new PointParticleEmitter(0, 0);
		// Bonus aura
		gameLogicController.BONUS_AURA_emitter  = new PointParticleEmitter(0, 0);

		// Both fire systems emit between 5 and 10 particles per second and keep at most 10 alive;
		// the aura uses the same numbers written inline.
		final int RMin=5,RMax=10,PMaX=10;//R_min,R_max,Max_Particle
		final int RMinT=5,RMaxT=10,PMaXT=10;//R_min,R_max,Max_Particle

		// Blending source alpha with one is additive: each particle adds its colour onto what is
		// behind it, so overlapping smoke brightens instead of covering.
		gameLogicController.mcqueen_engine_fire_particle = new ParticleSystem(gameLogicController.mcqueen_engine_fire_emitter,RMin, RMax , PMaX,gameLogicController.mDefaultCarSmokeTextureRegion);
		gameLogicController.mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		gameLogicController.mcqueen_engine_fire_particle_turbo = new ParticleSystem(gameLogicController.mcqueen_engine_fire_emitter_turbo,RMinT, RMaxT , PMaXT,gameLogicController.mTurboCarSmokeTextureRegion);
		gameLogicController.mcqueen_engine_fire_particle_turbo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		// The aura reuses the 5 to 10 rate and the 10-particle cap, with its own texture and
		// emitter.
		gameLogicController.BONUS_AURA_particle  = new ParticleSystem(gameLogicController.BONUS_AURA_emitter, 5f, 10f, 10, gameLogicController.mAuraBonusTexture);
		gameLogicController.BONUS_AURA_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		{
			// car_mode only changes the ScaleModifier. Mode 1 grows particles from 4 to 9, mode 2
			// from 5 to 11, modes 3 and 4 from 3 to 9, and any other mode from 5 to 8, each over
			// the first second.
			if (game_commons.car_mode == 1)
			{
				// x velocity is drawn between -10 and -2 with no y velocity, so smoke leaves
				// toward negative x, behind a car that drives toward the finish at large x.
				// Acceleration adds -3 to 3 on x and -5 to -3 on y.
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				// Rotation starts between 0 and 180 degrees, so the particles don't all face the
				// same way.
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(4f, 9f, 0, 1));
				// Particles expire after 1 s, exactly when the alpha ramp below reaches 0.
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				// Alpha runs linearly from 2 down to 0 over the first second, e.g. 1 at 0.5 s.
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			} else if (game_commons.car_mode == 2)
			{
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(5f, 11f, 0, 1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			} else if (game_commons.car_mode == 3)
			{
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(3f, 9f, 0, 1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));

			} 
			else if (game_commons.car_mode == 4)
			{
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(3f, 9f, 0, 1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			} 
			else// default
			{
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(5f, 8f, 0, 1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			}

			// Turbo fire particle
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new VelocityInitializer(// Direction
					-1, -8, 0, 0));
			// Turbo smoke moves slower on x (-8 to -1) but is bigger and shorter-lived. It scales
			// from 7 to 15 and its alpha falls from 2 to 0 within 0.5 s, when it also expires.
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new AccelerationInitializer(
					-3, 3, -3, -5));
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new RotationInitializer(0, 180));
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new ScaleModifier(7f, 15f, 0, 0.5f));
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new ExpireModifier(0.5f));
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new AlphaModifier(2, 0, 0, 0.5f));

			//BONUS_AURA
			gameLogicController.BONUS_AURA_particle.addParticleInitializer(new VelocityInitializer(// Direction
					-50, -50, 0, 0));
			// The aura leaves at a fixed x speed of -50. Its scale ramp (6 down to 1 over 3 s) and
			// alpha ramp (2 down to 0 over 1.5 s) outlast its 1 s life, so at expiry the scale is
			// about 4.3 and the alpha about 0.67.
			gameLogicController.BONUS_AURA_particle.addParticleInitializer(new AccelerationInitializer(
					-1, 1, -1, -2));
			gameLogicController.BONUS_AURA_particle.addParticleInitializer(new RotationInitializer(0, 180));
			gameLogicController.BONUS_AURA_particle.addParticleModifier(new ScaleModifier(6f, 1, 0, 3));
			gameLogicController.BONUS_AURA_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.BONUS_AURA_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1.5f));


			// z 230 is below both player values (240 and 250), so the fire draws behind the body
			// and the wheels.
			gameLogicController.mcqueen_engine_fire_particle.setZIndex(230);
            // x 0 and y 9920 are the chassis spawn point used just below.
            gameLogicController.mcqueen_engine_fire_emitter.setCenter(0, yInit * 1240);//Fire
			gameLogicController.mcqueen_engine_fire_particle.setVisible(true);
            gameLogicController.mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);

			gameLogicController.mcqueen_engine_fire_particle_turbo.setZIndex(230);
            gameLogicController.mcqueen_engine_fire_emitter_turbo.setCenter(0, yInit * 1240);//Fire
			// Turbo and aura start hidden with spawning off; only the normal fire runs from the
			// start.
			gameLogicController.mcqueen_engine_fire_particle_turbo.setVisible(false);
            gameLogicController.mcqueen_engine_fire_particle_turbo.setParticlesSpawnEnabled(false);

            gameLogicController.BONUS_AURA_particle.setZIndex(450);// above the wheels
            gameLogicController.BONUS_AURA_emitter.setCenter(0, yInit * 1240);
			gameLogicController.BONUS_AURA_particle.setVisible(false);
            gameLogicController.BONUS_AURA_particle.setParticlesSpawnEnabled(false);

		}

        // Chassis sprite 330 by 205 at (0, yInit * 1240). The spawn point comes from yInit, not
        // from the x and y arguments.
        mPlayer = new CarObjectL(0,
			yInit * 1240, 330, 205, pTextureRegion,this,gameLogicController,true); // automobile
        // FIXTURE gives the chassis density 0.8, no bounce and friction 0.1 with the car collision
        // bits, as a box the size of the sprite.
        playerBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mPlayer, BodyDef.BodyType.DynamicBody, FIXTURE);

        // Angular damping depends on the vehicle configuration
        if (game_commons.vehicle_config[0] == 4) {
            // Damping depends on vehicle_config[2]: 28 to 34 gives 23, 35 to 41 gives 18 and
            // anything else 15, so a value of 30 spins down fastest. Only a vehicle_config[0] of 4
            // or 6 reaches these branches; otherwise the body keeps Box2D's default angular
            // damping of 0.
            if (game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
                playerBody.setAngularDamping(23);//rad
            else if (game_commons.vehicle_config[2] >= 35 && game_commons.vehicle_config[2] <= 41)
                playerBody.setAngularDamping(18);//rad
            else
                playerBody.setAngularDamping(15);//rad
        } else if (game_commons.vehicle_config[0] == 6) {
            if (game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
                playerBody.setAngularDamping(23);//rad
            else if (game_commons.vehicle_config[2] >= 35 && game_commons.vehicle_config[2] <= 41)
                playerBody.setAngularDamping(18);//rad
            else
                playerBody.setAngularDamping(15);//rad
        }

        // Tag used to identify the body
        playerBody.setUserData("playerBody");

        //Step 1 : Physics & Sprites Set
        FrontTireSpritePlayer = new Sprite(175, (yInit * 1240) + 35, tiresW, tiresH, gameLogicController.playerWheelTextureRegion);
        // Front wheel at x 175 with fw and rear wheel at x 15 with bw, both at y 9955, 35 px below
        // the chassis y.
        FrontTireBodyPlayer = PhysicsFactory.createCircleBody(mPhysicsWorld, FrontTireSpritePlayer, BodyDef.BodyType.DynamicBody, fw);
        FrontTireSpritePlayer.setUserData(FrontTireBodyPlayer);// to share info between diff objects
        BackTireSpritePlayer4 = new Sprite(15, (yInit * 1240) + 35, tiresW, tiresH, gameLogicController.playerWheelTextureRegion);
        BackTireBodyPlayer4 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpritePlayer4, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpritePlayer4.setUserData(BackTireBodyPlayer4);
        // Six-wheel toys get a second rear wheel at the same spawn point as the first, x 15. Every
        // later use of it repeats this check, because it is only created here.
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            BackTireSpritePlayer6 = new Sprite(15, (yInit * 1240) + 35, tiresW, tiresH, gameLogicController.playerWheelTextureRegion);
            BackTireBodyPlayer6 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpritePlayer6, BodyDef.BodyType.DynamicBody, bw);
            BackTireSpritePlayer6.setUserData(BackTireBodyPlayer6);
        }

        //Step 3: wheel size and draw order per car type
        float DEFAULT_ZOOM_FACTOR_W1=1,DEFAULT_ZOOM_FACTOR_W2=1,DEFAULT_ZOOM_FACTOR_W3=1,DEFAULT_ZOOM_FACTOR_MONSTER_W1=1,DEFAULT_ZOOM_FACTOR_MONSTER_W2=1,DEFAULT_ZOOM_FACTOR_MONSTER_W3=1;
        // Scales each wheel sprite and its circle shape together: the radius becomes the old
        // radius times the factor, e.g. 1.1 turns 1 m into 1.1 m. Types 0, 1 and 3 keep factor 1,
        // type 2 uses 1.1 on every wheel and type 4 only on the first rear wheel. A type outside 0
        // to 4 skips both scaling and z order.
        switch (game_commons.car_type) {
        	case 0:
        		DEFAULT_ZOOM_FACTOR_MONSTER_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_MONSTER_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_MONSTER_W3=1f;//back

            	DEFAULT_ZOOM_FACTOR_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_W3=1f;//back

            	// A vehicle_config[2] from 28 to 34 uses the MONSTER factors and always draws the
            	// wheels over the body. Other values use the normal factors and draw the wheels
            	// over the body only for hot rods.
            	if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
            		// The radius is read from the first fixture's shape and written back
            		// multiplied, so the same body and fixture are kept.
            		float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
                	FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
                	BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);

                	// Body at 240 and wheels at 250: the wheels are drawn in front of the chassis
                	// art.
                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
                    	BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireSpritePlayer6.setZIndex(Zindex_Front);
					}
            	} else {
            		float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
					FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
                	FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
                	float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						// Regular cars draw the body at 250 over the wheels at 240, so the chassis
						// covers the wheels where the two overlap.
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
			break;
			// Type 1 repeats type 0 exactly, with every factor 1.
			case 1:
				DEFAULT_ZOOM_FACTOR_MONSTER_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_MONSTER_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_MONSTER_W3=1f;//back

            	DEFAULT_ZOOM_FACTOR_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_W3=1f;//back

            	if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
            		float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
					BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);

                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
                	}
            	} else {
            		float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
                	FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
                	float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
        	break;
        	// Type 2 uses 1.1 for all six factors, so every wheel sprite and radius grows by a
        	// tenth in both the monster and the normal branch.
        	case 2:
        		DEFAULT_ZOOM_FACTOR_MONSTER_W1=1.1f;//front
        		DEFAULT_ZOOM_FACTOR_MONSTER_W2=1.1f;//back
        		DEFAULT_ZOOM_FACTOR_MONSTER_W3=1.1f;//back

        		DEFAULT_ZOOM_FACTOR_W1=1.1f;//front
        		DEFAULT_ZOOM_FACTOR_W2=1.1f;//back
        		DEFAULT_ZOOM_FACTOR_W3=1.1f;//back

        		if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
        			float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
        			BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);


                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
                    	BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireSpritePlayer6.setZIndex(Zindex_Front);
                	}
            	} else {
    				float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
    				FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
                	FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
                	float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
    			break;
    		// Type 3 keeps every factor at 1, so only the z order changes.
    		case 3:
    			DEFAULT_ZOOM_FACTOR_MONSTER_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_MONSTER_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_MONSTER_W3=1f;//back

            	DEFAULT_ZOOM_FACTOR_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_W3=1f;//back

            	if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
            		float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
					BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);

                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
                    	BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireSpritePlayer6.setZIndex(Zindex_Front);
                	}
            	} else {
            		float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
            		FrontTireSpritePlayer.getScaleY();
            		FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
            		FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
					float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
					BackTireSpritePlayer4.getScaleX();
					BackTireSpritePlayer4.getScaleY();
					BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
    			break;
    		// Type 4 enlarges only W2, the first rear wheel, to 1.1; the front wheel and a second
    		// rear wheel keep 1.
    		case 4:
    			DEFAULT_ZOOM_FACTOR_MONSTER_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_MONSTER_W2=1.1f;//back
            	DEFAULT_ZOOM_FACTOR_MONSTER_W3=1f;//back

            	DEFAULT_ZOOM_FACTOR_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_W2=1.1f;//back
            	DEFAULT_ZOOM_FACTOR_W3=1f;//back

            	if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
            		float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
        			BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);

                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
                    	BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireSpritePlayer6.setZIndex(Zindex_Front);
                	}
            	} else {
            		float DEFAULT_Last_Radius_W1 = FrontTireBodyPlayer.getFixtureList().get(0).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
                	FrontTireBodyPlayer.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
                	float DEFAULT_Last_Radius_W2 = BackTireBodyPlayer4.getFixtureList().get(0).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					BackTireBodyPlayer4.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = BackTireBodyPlayer6.getFixtureList().get(0).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					BackTireBodyPlayer6.getFixtureList().get(0).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
    			break;
            // Other car types leave the sizes as made and set no z index, so the chassis and
            // wheels keep their default z order.
            default:
                break;
        }

        //Step 4: connect the body to the wheels through prismatic-joint suspension
        float fupper_shock=2.3f,fpower_spring=3.5f, rupper_shock=2.3f,rpower_spring=3.5f,fchassis_clearance=0.1f,rchassis_clearance=0.1f;
        // carLift raises the connector sprites above the chassis spawn y, e.g. 3 px for type 0 and
        // 26 px for type 3. The switch below replaces these defaults for types 0 to 4.
        int carLift =5;

        // The suspension motor force is the chassis weight over a divisor. With mass 10 and
        // gravity y 10, 1.1 gives about 90.9 and 0.8 gives 125, so a smaller divisor holds more
        // load before compressing.
        float fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
        float rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
        // Rear suspension anchor on the chassis, in metres from its centre; only type 3 moves it
        // back, to -2.75625.
        float rAnchorX=-1.75625F,rAnchorY=-2.575F ;
        switch (game_commons.car_type) {
        	// Type 0: shock travel 2.3 and spring speed 3.5 at both ends, clearance 0.2, lift 3
        	// and equal front and rear force.
        	case 0:
        		fupper_shock=2.3f;
    			fpower_spring=3.5f;
    			rupper_shock=2.3f;
    			rpower_spring=3.5f;
    			fchassis_clearance=0.2f;
    			rchassis_clearance=0.2f;
    			carLift =3;
    			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    			rAnchorX=-1.75625F;
    			rAnchorY=-2.575F ;
        		break;
        	// Type 1 matches type 0 except for a 1 px lift.
        	case 1:
        		fupper_shock=2.3f;
    			fpower_spring=3.5f;
    			rupper_shock=2.3f;
    			rpower_spring=3.5f;
    			fchassis_clearance=0.2f;
    			rchassis_clearance=0.2f;
    			carLift =1;
    			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    			rAnchorX=-1.75625F;
    			rAnchorY=-2.575F ;
				break;
       		// Type 2: slower rear spring (1.5), a 20 px lift and a rear force divided by 0.8
       		// instead of 1.1, which is 1.375 times the front force.
       		case 2:
       			fupper_shock=2.3f;
       			fpower_spring=3.5f;
       			rupper_shock=2.3f;
       			rpower_spring=1.5f;
       			fchassis_clearance=0.2f;
       			rchassis_clearance=0.2f;
       			carLift =20;
       			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
       			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
       			rAnchorX=-1.75625F;
       			rAnchorY=-2.575F ;
       			break;
       		// Type 3: rear spring speed 2, the highest lift (26 px), the stiffer 0.8 rear and the
       		// rear anchor a metre further back.
       		case 3:
       			fupper_shock=2.3f;
       			fpower_spring=3.5f;
       			rupper_shock=2.3f;
       			rpower_spring=2f;
       			fchassis_clearance=0.2f;
       			rchassis_clearance=0.2f;
       			carLift =26;
       			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
       			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
       			rAnchorX=-2.75625F;
       			rAnchorY=-2.575F ;
       			break;
       		// Type 4: spring speeds as type 0, a 7 px lift and a rear force over 0.9, about 1.22
       		// times the front force.
       		case 4:
       			fupper_shock=2.3f;
       			fpower_spring=3.5f;
       			rupper_shock=2.3f;
       			rpower_spring=3.5f;
       			fchassis_clearance=0.2f;
       			rchassis_clearance=0.2f;
       			carLift =7;
       			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
       			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 0.9f;
       			rAnchorX=-1.75625F;
       			rAnchorY=-2.575F ;
       			break;
       		default:
       			break;
        }

        // Front connector at x 195, 20 px right of the front wheel's x: a 30 by 66 box using fd,
        // spawned carLift px above 9920.
        connect2 = new Sprite(195, (yInit * 1240) - carLift, 30, 66, gameLogicController.connectTextureRegion);//Front axle
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);

            // Rear connector at x 35, again 20 px right of its wheel.
            connect1 = new Sprite(35, (yInit * 1240) - carLift, 30, 66, gameLogicController.connectTextureRegion);//Back axle
            Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);
            Body connectionBody3 = null;
            // A third connector at x 30, only for six-wheel toys. connectionBody3 stays null
            // otherwise, which is why every later use of it sits behind the same check.
            if (game_commons.current_toy.master_model.wheels_num == 6) {
                connect3 = new Sprite(30, (yInit * 1240) - carLift, 30, 66, gameLogicController.connectTextureRegion);
                connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
            }

            // Front spring. initialize sets the slide axis (0, 1) and a world anchor
            // fchassis_clearance under the connector centre, which also fixes the connector-side
            // anchor. localAnchorA is then replaced, so the chassis side hangs from a fixed point.
            PrismaticJointDef springdef2 ;// define prismatic joints stuff
            if (game_commons.current_toy.master_model.wheels_num == 6)
            {
                springdef2 = new PrismaticJointDef();
    	        springdef2.initialize(playerBody, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y -fchassis_clearance) , new Vector2(0,1));// axis
    	        springdef2.localAnchorA.set(3,-2.175F );
            }
            else
            {
                springdef2 = new PrismaticJointDef();
                springdef2.initialize(playerBody, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x ,
                		connectionBody2.getWorldCenter().y -fchassis_clearance)  , new Vector2(0,1));// axis
                springdef2.localAnchorA.set(2.7625F,-2.575F );
            }

            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;             // up - down suspension movement
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = fpower_spring;
            springdef2.maxMotorForce = fpjMotorForce;

            PrismaticJointDef springdef1, springdef3 = null;// define prismatic joints stuff
            if (game_commons.current_toy.master_model.wheels_num == 6) {
            	springdef1 = new PrismaticJointDef();
            	springdef1.initialize(playerBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x,
            		connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            	springdef1.localAnchorA.set(1 + rAnchorX, 0.4f + rAnchorY);

            	springdef1.collideConnected = false;// so wheels don't collide against with the chasis
            	springdef1.lowerTranslation = -0.0f;
            	springdef1.upperTranslation = rupper_shock;// up - down suspension movement
            	springdef1.enableLimit = true;// enables the translation limits
            	springdef1.enableMotor = true;
            	springdef1.motorSpeed = rpower_spring;
            	springdef1.maxMotorForce = rpjMotorForce;

            	springdef3 = new PrismaticJointDef();
            	springdef3.initialize(playerBody, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x,
            		connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            	springdef3.localAnchorA.set(rAnchorX - 0.5f, 0.4f + rAnchorY);

            	springdef3.collideConnected = false;// so wheels don't collide against with the chasis
            	springdef3.lowerTranslation = -0.0f;
            	springdef3.upperTranslation = rupper_shock;// up - down suspension movement
            	springdef3.enableLimit = true;// enables the translation limits
            	springdef3.enableMotor = true;
            	springdef3.motorSpeed = rpower_spring;
            	springdef3.maxMotorForce = rpjMotorForce;
            } else {
            	springdef1 = new PrismaticJointDef();
            	springdef1.initialize(playerBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x,
            		connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            	springdef1.localAnchorA.set(rAnchorX, rAnchorY);

            	springdef1.collideConnected = false;// so wheels don't collide against with the chasis
            	springdef1.lowerTranslation = -0.0f;
            	springdef1.upperTranslation = rupper_shock;// up - down suspension movement
            	springdef1.enableLimit = true;// enables the translation limits
            	springdef1.enableMotor = true;
            	springdef1.motorSpeed = rpower_spring;
            	springdef1.maxMotorForce = rpjMotorForce;
            }
        
        RevoluteJointDef frontJointDef = new RevoluteJointDef();
        frontJointDef.initialize(FrontTireBodyPlayer, connectionBody2, FrontTireBodyPlayer.getWorldCenter());
        frontJointDef.collideConnected = false;// no collision between the joined bodies
        frontJointDef.enableMotor = true;
        frontJointDef.maxMotorTorque = 5000.0f;
        frontJointDef.motorSpeed = -0.0f;
        
        RevoluteJointDef backJointDef4 = new RevoluteJointDef();
        backJointDef4.initialize(BackTireBodyPlayer4, connectionBody1, BackTireBodyPlayer4.getWorldCenter());
        backJointDef4.collideConnected = false;// no collision between the joined bodies
        backJointDef4.enableMotor = true;
        backJointDef4.maxMotorTorque = 5000.0f;
        backJointDef4.motorSpeed = -0.0f;

        RevoluteJointDef backJointDef6 = null;
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            backJointDef6 = new RevoluteJointDef();
            backJointDef6.initialize(BackTireBodyPlayer6, connectionBody3, BackTireBodyPlayer6.getWorldCenter());
            backJointDef6.collideConnected = false;// no collision between the joined bodies
            backJointDef6.enableMotor = true;
            backJointDef6.maxMotorTorque = 5000.0f;
            backJointDef6.motorSpeed = -0.0f;
        }
        DistanceJointDef disdef2 = new DistanceJointDef();
        disdef2.initialize(playerBody, FrontTireBodyPlayer, new Vector2(playerBody.getWorldCenter().x + 37.5f,
        	playerBody.getWorldCenter().y + 0.4f), FrontTireBodyPlayer.getWorldCenter());
        disdef2.collideConnected = false;
        disdef2.frequencyHz = 10;
        disdef2.dampingRatio = 1;

        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(playerBody, BackTireBodyPlayer4, new Vector2(playerBody.getWorldCenter().x - 37.5f,
        	playerBody.getWorldCenter().y + 0.4f), BackTireBodyPlayer4.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10;
        disdef1.dampingRatio = 1;
        
        DistanceJointDef disdef3 = null;
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            disdef3 = new DistanceJointDef();
            disdef3.initialize(playerBody, BackTireBodyPlayer6, new Vector2(playerBody.getWorldCenter().x - 37.5f,
            	playerBody.getWorldCenter().y + 0.4f), BackTireBodyPlayer6.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10;
            disdef3.dampingRatio = 1;
        }
        spring1 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        spring2 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            spring3 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
        }
        frontJoint = (RevoluteJoint) mPhysicsWorld.createJoint(frontJointDef);
        backJoint4 = (RevoluteJoint) mPhysicsWorld.createJoint(backJointDef4);
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            backJoint6 = (RevoluteJoint) mPhysicsWorld.createJoint(backJointDef6);
        }
        distanceJoint1 = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2 = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            distanceJoint3 = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);
        }

        //Register physics connectors so that the sprite moves with its body
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mPlayer, playerBody, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(FrontTireSpritePlayer, FrontTireBodyPlayer, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpritePlayer4, BackTireBodyPlayer4, true, true));
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpritePlayer6, BackTireBodyPlayer6, true, true));
        }
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
        }
        //Attach sprites to the scene
        gameLogicController.levelScene.attachChild(mPlayer);
        gameLogicController.levelScene.attachChild(BackTireSpritePlayer4);
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            gameLogicController.levelScene.attachChild(BackTireSpritePlayer6);
        }
        gameLogicController.levelScene.attachChild(FrontTireSpritePlayer);
        gameLogicController.levelScene.attachChild(gameLogicController.mcqueen_engine_fire_particle);
        gameLogicController.levelScene.attachChild(gameLogicController.mcqueen_engine_fire_particle_turbo);
        gameLogicController.levelScene.attachChild(gameLogicController.BONUS_AURA_particle);
        gameLogicController.levelScene.sortChildren();

        mPlayer.player_car_body = playerBody;
    }











    public void createOpponent(TextureRegion pTextureRegion,int x,int y,int num_wheels, int type_car){

        if(num_wheels==6) gameLogicController.opponent1_has_6_wheels=true;


        float
                fupper_shock= 2.3f,
                rupper_shock=2.3f,
                fchassis_clearance=0.1f,
                rchassis_clearance=0.1f,
                log_line=0.5f,
                fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f,
                rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f,
                tiresW =0, tiresH=0;

        int
        carLift=5,
        Zindex_F=200,
        Zindex_B=190;

        // The chassis spawns at x 150, y 8 * 1240 = 9920, sized 330 by 205. Wheels sit 15 lower at
        // 9935, and connectors sit carLift higher, e.g. 9910 when carLift is 10.
        mOpponent = new CarObjectL(150,yInit * 1240,330,205,pTextureRegion,this, gameLogicController,false);

        opponentBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponent, BodyDef.BodyType.DynamicBody, FIXTURE);
        opponentBody.setAngularDamping(5.0f);


        if(num_wheels==4){

            switch (type_car) {
                case 0:
                    fupper_shock=2.4f;
                    rupper_shock=2.4f;
                    fchassis_clearance=0.4f;
                    rchassis_clearance=0.4f;
                    carLift=10;
                    fpjMotorForce=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    rpjMotorForce=opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2)+"LM.png", 0, 0);
                    tiresW=50;tiresH=50;
                    break;
                case 1:
                    fupper_shock=2.4f;
                    rupper_shock=2.4f;
                    fchassis_clearance=0.4f;
                    rchassis_clearance=0.4f;
                    carLift=10;
                    fpjMotorForce=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    rpjMotorForce =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2)+"LM.png", 0, 0);
                    tiresW=50;tiresH=50;

                    break;
                case 2:
                    fupper_shock=2.4f;
                    rupper_shock=2.4f;
                    fchassis_clearance=0.4f;
                    rchassis_clearance=0.4f;
                    carLift=12;
                    fpjMotorForce=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    rpjMotorForce =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2)+"LM.png", 0, 0);
                    tiresW=57;tiresH=57;
                    break;
                case 3:
                    fupper_shock=2.6f;
                    rupper_shock=2.6f;
                    fchassis_clearance=0.4f;
                    rchassis_clearance=0.4f;
                    carLift=15;
                    fpjMotorForce=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    rpjMotorForce =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14, 20)+"LM.png", 0, 0);
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2)+"LM.png", 0, 0);
                    tiresW=57;tiresH=57;
                    break;
                case 4:
                    fupper_shock=2.4f;
                    rupper_shock=2.4f;
                    fchassis_clearance=0.4f;
                    rchassis_clearance=0.4f;
                    carLift=10;
                    tiresW=53;tiresH=53;
                    fpjMotorForce=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    rpjMotorForce =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.9f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2)+"LM.png", 0, 0);
                    break;

            }

        }else {
            fupper_shock=2.6f;
            rupper_shock=2.6f;
            fchassis_clearance=0.4f;
            rchassis_clearance=0.4f;
            carLift=17;
            fpjMotorForce=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
            rpjMotorForce =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
            gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
            gameLogicController.OppCar1Texture.clearTextureAtlasSources();
            gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2)+"LM.png", 0, 0);
            tiresW=45;tiresH=45;
        }


        frontTire = new Sprite(365, yInit * 1240+15,tiresW, tiresH, gameLogicController.Opp1WheelTextureRegion);
        FrontTireBodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp1);

        BackTireSpriteOpp = new Sprite(205, yInit * 1240+15,tiresW, tiresH, gameLogicController.Opp1WheelTextureRegion);
        BackTireBodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp1);


        if(num_wheels==4){
            if(type_car==3){ mOpponent.setZIndex(Zindex_B);   frontTire.setZIndex(Zindex_F);   BackTireSpriteOpp.setZIndex(Zindex_F);

            }
            else if(type_car==4){mOpponent.setZIndex(Zindex_B);   frontTire.setZIndex(Zindex_F);   BackTireSpriteOpp.setZIndex(Zindex_F); }
            else { mOpponent.setZIndex(Zindex_F);   frontTire.setZIndex(Zindex_B);   BackTireSpriteOpp.setZIndex(Zindex_B); }
        }else {
            mOpponent.setZIndex(Zindex_F);   frontTire.setZIndex(Zindex_B);   BackTireSpriteOpp.setZIndex(Zindex_B);
        }

        mOpponent.setZIndex(Zindex_F);   frontTire.setZIndex(Zindex_B);   BackTireSpriteOpp.setZIndex(Zindex_B);

        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1=null;

        if(num_wheels==6){
            BackTire2SpriteOpp = new Sprite(205, yInit * 1240+15, tiresW, tiresH, gameLogicController.Opp1WheelTextureRegion);
            BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld,BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
            BackTire2SpriteOpp.setZIndex(Zindex_B);
        }


        connect2 = new Sprite(385, yInit * 1240 - carLift, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);


        connect1 = new Sprite(225, yInit * 1240 - carLift, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);

        Body connectionBody3=null;
        if(num_wheels==6){
            connect3 = new Sprite(215, yInit * 1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
        }



        // Front suspension spring
        PrismaticJointDef springdef2;

        if(num_wheels==6){
            springdef2 = new PrismaticJointDef();
            // Axis (0, 1) lets the connector slide only vertically relative to the chassis. The
            // world anchor starts fchassis_clearance below the connector centre.
            springdef2.initialize(opponentBody, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - (fchassis_clearance)), new Vector2(0, 1));
            springdef2.localAnchorA.set(3f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            // The motor and the limit together act as the spring. The motor pushes the connector
            // toward upperTranslation at 2.5 with at most fpjMotorForce, so only loads above
            // fpjMotorForce push it back toward 0.
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;}
        else{
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBody, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - (fchassis_clearance)), new Vector2(0, 1));
            springdef2.localAnchorA.set(2.76250f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;
        }


        // Rear suspension springs
        PrismaticJointDef springdef1,springdef3=null;

        if(num_wheels==6){
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - (rchassis_clearance)), new Vector2(0, 1));
            springdef1.localAnchorA.set(-.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;

            springdef3 = new PrismaticJointDef();
            springdef3.initialize(opponentBody, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y - (rchassis_clearance)), new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0f;
            springdef3.upperTranslation = rupper_shock;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce = rpjMotorForce;

        }
        else{
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - (rchassis_clearance)), new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;
        }



        rjMotorSpeeda= LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED+11;

        FrontJointDefOpp1 = new RevoluteJointDef();
        FrontJointDefOpp1.initialize(FrontTireBodyOpp1, connectionBody2, FrontTireBodyOpp1.getWorldCenter());
        FrontJointDefOpp1.collideConnected = false;
        FrontJointDefOpp1.enableMotor = false;
        FrontJointDefOpp1.maxMotorTorque = 5000;
        FrontJointDefOpp1.motorSpeed = -rjMotorSpeeda;

        BackJointDefOpp1 = new RevoluteJointDef();
        BackJointDefOpp1.initialize(BackTireBodyOpp1, connectionBody1, BackTireBodyOpp1.getWorldCenter());
        BackJointDefOpp1.collideConnected = false;
        BackJointDefOpp1.enableMotor = false;
        BackJointDefOpp1.maxMotorTorque = 5000;
        BackJointDefOpp1.motorSpeed = -rjMotorSpeeda;

        RevoluteJointDef BackJointDef2Opp1=null;

        if(num_wheels==6){
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeeda;
        }




        // Distance joints between chassis and wheels
        DistanceJointDef disdef2 = new DistanceJointDef();
        disdef2.initialize(opponentBody, FrontTireBodyOpp1, new Vector2(opponentBody.getWorldCenter().x + 37.5f, opponentBody.getWorldCenter().y + (log_line)), FrontTireBodyOpp1.getWorldCenter());
        disdef2.collideConnected = false;
        disdef2.frequencyHz = 10f;
        disdef2.dampingRatio = 1;

        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBody, BackTireBodyOpp1, new Vector2(opponentBody.getWorldCenter().x - 37.5f, opponentBody.getWorldCenter().y + (log_line)), BackTireBodyOpp1.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10f;
        disdef1.dampingRatio = 1;


        DistanceJointDef disdef3=null;

        if(num_wheels==6){
            disdef3 = new DistanceJointDef();
            disdef3.initialize(opponentBody, BackTire2BodyOpp1, new Vector2(opponentBody.getWorldCenter().x - 37.5f, opponentBody.getWorldCenter().y + (log_line)), BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10f;
            disdef3.dampingRatio = 1;
        }


        spring1a =(PrismaticJoint)mPhysicsWorld.createJoint(springdef1);
        spring2a =(PrismaticJoint)mPhysicsWorld.createJoint(springdef2);

        if(num_wheels==6) spring3a =(PrismaticJoint)mPhysicsWorld.createJoint(springdef3);

        frontJointa = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp1);
        backJointa = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp1);

        if(num_wheels==6) back2Jointa = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);

        distanceJoint1a = (DistanceJoint)mPhysicsWorld.createJoint(disdef1);
        distanceJoint2a = (DistanceJoint)mPhysicsWorld.createJoint(disdef2);

        if(num_wheels==6) distanceJoint3a = (DistanceJoint)mPhysicsWorld.createJoint(disdef3);

        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponent, opponentBody,true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp1,true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp1,true, true));

        if(num_wheels==6) mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1,true, true));

        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1,true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2,true, true));

        if(num_wheels==6) mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3,true, true));

        gameLogicController.levelScene.attachChild(mOpponent);


        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);

        if(num_wheels==6) gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);

        gameLogicController.levelScene.attachChild(frontTire);

        gameLogicController.levelScene.sortChildren();



    }


 


	
	
public void createOpponentb(final TextureRegion pTextureRegion, int x, int y, int num_wheels, int type_car) 
{
	
	if (num_wheels == 6){gameLogicController.opponent2_has_6_wheels = true;}
	
	float fupper_shock = 2.3f; float rupper_shock = 2.3f; float fchassis_clearance = 0.1f; float rchassis_clearance = 0.1f;
	
	int carLift = 5; float fpjMotorForce = (playerBody.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f); float rpjMotorForce = (playerBody.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f);
	
	float tiresW = 0; float tiresH = 0;
	
	int Zindex_Front = 150;
	int Zindex_Back = 140;
	
	mOpponentb = new CarObjectL(380, yInit * 1240, 330, 205, pTextureRegion, this, gameLogicController, false);	
	opponentBodyb = PhysicsFactory.createBoxBody(this.mPhysicsWorld, mOpponentb, BodyDef.BodyType.DynamicBody, FIXTURE);
	opponentBodyb.setAngularDamping(5f);
	    	    	   
	//Selection of Car Texture Region & Features (num_wheels, type_car - category)
	    if (num_wheels == 4)  
	    {
	    	  switch(type_car) 
	    	  {
	    	    case 0: fupper_shock = 2.4f; rupper_shock = 2.4f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 10;
	    		fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);
	        	tiresW = 50; tiresH = 50;    
	    	    break;
	    	    
	    	    case 1: fupper_shock = 2.4f; rupper_shock = 2.4f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 10;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2) + "LM.png", 0, 0);
	        	tiresW = 50; tiresH = 50; 
	    	    break;
	    	    
	    	    
	    	    case 2: fupper_shock = 2.4f; rupper_shock = 2.4f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 12;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2) + "LM.png", 0, 0);
	        	tiresW = 57; tiresH = 57; 
	    	    break;
	    	    
	    	    
	    	    case 3: fupper_shock = 2.6f; rupper_shock = 2.6f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 15;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(14, 20) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2) + "LM.png", 0, 0);
	        	tiresW = 57; tiresH = 57; 
	    	    break;
	    	    
	    	    case 4: fupper_shock = 2.4f; rupper_shock = 2.4f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 10;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.9f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);
	        	tiresW = 53; tiresH = 53; 
	    	    break;
	    	    
	    	  }	    	  	    	  	    	  
	    }
	   
	    else
	    {
	    					fupper_shock = 2.6f; rupper_shock = 2.6f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 17;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);
	        	tiresW = 45; tiresH = 45; 
	    } 
	    
	    
	    //Wheels Creation
	    frontTire = new Sprite (555, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
		   FrontTireBodyOpp2 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
		   frontTire.setUserData(FrontTireBodyOpp2);
	    
	    BackTireSpriteOpp = new Sprite (395, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
		   BackTireBodyOpp2 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
		   BackTireSpriteOpp.setUserData(BackTireBodyOpp2);
		   
		   if (num_wheels == 4)
		   {
			   if(type_car == 3) 
			   {mOpponentb.setZIndex(Zindex_Back); frontTire.setZIndex(Zindex_Front); BackTireSpriteOpp.setZIndex(Zindex_Front);} 
			   else if (type_car == 4)
			   {mOpponentb.setZIndex(Zindex_Back); frontTire.setZIndex(Zindex_Front); BackTireSpriteOpp.setZIndex(Zindex_Front);} 
			   else
			   {mOpponentb.setZIndex(Zindex_Front); frontTire.setZIndex(Zindex_Back); BackTireSpriteOpp.setZIndex(Zindex_Back);} 
		   }
		   
		   else 
		   {
				   mOpponentb.setZIndex(Zindex_Front);
				   frontTire.setZIndex(Zindex_Back);
				   BackTireSpriteOpp.setZIndex(Zindex_Back);
		   }
		   
		   mOpponentb.setZIndex(Zindex_Front);
		   frontTire.setZIndex(Zindex_Back);
		   BackTireSpriteOpp.setZIndex(Zindex_Back);
		   
		   Sprite BackTire2SpriteOpp = null; Body BackTire2BodyOpp1 = null;
		   
		   if (num_wheels == 6) 
		   {
			   BackTire2SpriteOpp = new Sprite (395, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
			   BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
			   BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			   BackTire2SpriteOpp.setZIndex(Zindex_Back);
		   }
		   
	    
	    //Wheel connectors
		   connect2 = new Sprite (575, yInit * 1240 - carLift, 30, 66, gameLogicController.connectTextureRegion);
		Body connectionBody2 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);

		
		connect1 = new Sprite (415, yInit * 1240 - carLift, 30, 66, gameLogicController.connectTextureRegion);	    
		Body connectionBody1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);
		Body connectionBody3 = null;
		
		if (num_wheels == 6)
		{
			 connect3 = new Sprite (405, yInit * 1240 - carLift, 30, 66, gameLogicController.connectTextureRegion);	    
			 connectionBody3 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
		} 
	    
		PrismaticJointDef springdef2, springdef3, springdef1;
		
		if (num_wheels == 6)
		{springdef2 = new PrismaticJointDef(); springdef2.initialize(opponentBodyb, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
		springdef2.localAnchorA.set(3.00f, -2.575f);} else {springdef2 = new PrismaticJointDef(); springdef2.initialize(opponentBodyb, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
		springdef2.localAnchorA.set(2.76250f, -2.575f);}
		
		springdef2.collideConnected = false; springdef2.lowerTranslation = -0.0f;
		springdef2.upperTranslation = fupper_shock; springdef2.enableLimit = true;
		springdef2.enableMotor = true; springdef2.motorSpeed = 2.5f; springdef2.maxMotorForce = fpjMotorForce;

		springdef3 = null;
		
		if (num_wheels == 6)
		{springdef1 = new PrismaticJointDef(); springdef1.initialize(opponentBodyb, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
		springdef1.localAnchorA.set(-0.75625f, -2.575f);} else {springdef1 = new PrismaticJointDef(); springdef1.initialize(opponentBodyb, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
		springdef1.localAnchorA.set(-1.75625f, -2.575f);}

		springdef1.collideConnected = false; springdef1.lowerTranslation = -0.0f;
		springdef1.upperTranslation = rupper_shock; springdef1.enableLimit = true;
		springdef1.enableMotor = true; springdef1.motorSpeed = 2.5f; springdef1.maxMotorForce = rpjMotorForce;
		
		if (num_wheels == 6)
		{springdef3 = new PrismaticJointDef(); springdef3.initialize(opponentBodyb, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
		springdef3.localAnchorA.set(-2.25625f, -2.575f); springdef3.collideConnected = false; springdef3.lowerTranslation = -0.0f;
		springdef3.upperTranslation = rupper_shock; springdef3.enableLimit = true;
		springdef3.enableMotor = true; springdef3.motorSpeed = 2.5f; springdef3.maxMotorForce = rpjMotorForce;}
		
		
		RevoluteJointDef BackJointDef2Opp1 = null;
		
		rjMotorSpeedb = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED + 7;

		FrontJointDefOpp2 = new RevoluteJointDef();
		FrontJointDefOpp2.initialize(FrontTireBodyOpp2, connectionBody2, FrontTireBodyOpp2.getWorldCenter());	    
		FrontJointDefOpp2.collideConnected = false;
		FrontJointDefOpp2.enableMotor = false;  
		FrontJointDefOpp2.maxMotorTorque = 5000.0f;
		FrontJointDefOpp2.motorSpeed = -rjMotorSpeedb;   
		    
		BackJointDefOpp2 = new RevoluteJointDef();
		BackJointDefOpp2.initialize(BackTireBodyOpp2, connectionBody1, BackTireBodyOpp2.getWorldCenter());	    
		BackJointDefOpp2.collideConnected = false;
		BackJointDefOpp2.enableMotor = false;  
		BackJointDefOpp2.maxMotorTorque = 5000.0f;
		BackJointDefOpp2.motorSpeed = -rjMotorSpeedb;
		
		if (num_wheels == 6)
		{
			BackJointDef2Opp1 = new RevoluteJointDef();
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());	    
			BackJointDef2Opp1.collideConnected = false;
			BackJointDef2Opp1.enableMotor = false;  
			BackJointDef2Opp1.maxMotorTorque = 5000.0f;
			BackJointDef2Opp1.motorSpeed = -rjMotorSpeedb;
		}
		
		DistanceJointDef disdef2 = new DistanceJointDef();
		disdef2.initialize(opponentBodyb, FrontTireBodyOpp2, new Vector2(opponentBodyb.getWorldCenter().x + 37.5f, opponentBodyb.getWorldCenter().y + 0.5f), FrontTireBodyOpp2.getWorldCenter());    
		disdef2.collideConnected = false; 
		disdef2.frequencyHz = 10.0f; 
		disdef2.dampingRatio = 1.0f; 
		
		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(opponentBodyb, BackTireBodyOpp2, new Vector2(opponentBodyb.getWorldCenter().x - 37.5f, opponentBodyb.getWorldCenter().y + 0.5f), BackTireBodyOpp2.getWorldCenter());    
		disdef1.collideConnected = false; 
		disdef1.frequencyHz = 10.0f; 
		disdef1.dampingRatio = 1.0f; 
		
		DistanceJointDef disdef3 = null;
		
		if (num_wheels == 6)
		{
			disdef3 = new DistanceJointDef();
			disdef3.initialize(opponentBodyb, BackTire2BodyOpp1, new Vector2(opponentBodyb.getWorldCenter().x - 37.5f, opponentBodyb.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());    
			disdef3.collideConnected = false; 
			disdef3.frequencyHz = 10.0f; 
			disdef3.dampingRatio = 1.0f; 
		}
		
		spring1b = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef1);
		spring2b = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef2);
		
		if (num_wheels == 6)	{spring3b = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef3);}
		
		frontJointb = (RevoluteJoint) this.mPhysicsWorld.createJoint(FrontJointDefOpp2);
	    
		backJointb = (RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDefOpp2);
		
		if (num_wheels == 6)
		{back2Jointb = (RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDef2Opp1);}
	    
	    distanceJoint1b = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef1);
	    distanceJoint2b = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef2);
	    if (num_wheels == 6)
	    {distanceJoint3b = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef3);}
	   
	    
   
    this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentb, opponentBodyb, true, true ));	      
	this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp2, true, true ));
	this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp2, true, true ));
	
	if (num_wheels == 6)	{this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true ));}
	
	this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true )); 
	this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true ));
	
	if (num_wheels == 6)	{this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true ));}
	
    gameLogicController.levelScene.attachChild(mOpponentb);
    gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
	
	if (num_wheels == 6)
	{gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);}
	
    gameLogicController.levelScene.attachChild(frontTire);
    gameLogicController.levelScene.sortChildren();
}















	@SuppressWarnings("deprecation")
	public void createOpponentc(TextureRegion pTextureRegion, int x, int y, int num_wheels, int type_car)
	{
		if (num_wheels==6) gameLogicController.opponent3_has_6_wheels = true;
		float fupper_shock = 2.3f;
		float rupper_shock = 2.3f;
		float fchassis_clearance = 0.1f;	// shock height
		float rchassis_clearance = 0.1f;	// shock height
		int carLift = 5;					//car height
		float fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
		float rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
		float tiresW=0, tiresH=0;
		int Zindex_Front=100;
		int Zindex_Back=90;
		mOpponentc = new CarObjectL(570, yInit*1240, 330, 205, pTextureRegion, this, gameLogicController, false);
		opponentBodyc = PhysicsFactory.createBoxBody(this.mPhysicsWorld, mOpponentc, BodyType.DynamicBody, FIXTURE);
		opponentBodyc.setAngularDamping(5f);

		if (num_wheels==4){
			block:
			{
				switch (type_car){
					case 0:
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 10;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1,
												gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);
						tiresW = 50;
						tiresH = 50;
						break block;
					case 1:
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 10;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1,
												gameLogicController.range_index_type1_r2) + "LM.png", 0, 0);
						tiresW = 50;
						tiresH = 50;
						break block;
					case 2:
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 12;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1,
												gameLogicController.range_index_type2_r2) + "LM.png", 0, 0);
						tiresW = 57;
						tiresH = 57;
						break block;
					case 3:
						fupper_shock = 2.6f;
						rupper_shock = 2.6f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 15;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(14, 20) + "LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1,
												gameLogicController.range_index_type3_r2) + "LM.png", 0, 0);
						tiresW = 57;
						tiresH = 57;
						break block;
					case 4:
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 10;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.9f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1,
												gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);
						tiresW = 53;
						tiresH = 53;
						break block;
					default:
						break block;
				}

			}
		} else {
			fupper_shock = 2.6f;
			rupper_shock = 2.6f;
			fchassis_clearance = 0.4f;
			rchassis_clearance = 0.4f;
			carLift = 17;
			fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
			rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
			gameLogicController.Opp3WheelTextureRegion =
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(
							gameLogicController.Opp3WheelTexture, gameLogicController,
							"talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
			gameLogicController.OppCar3Texture.clearTextureAtlasSources();
			gameLogicController.OppCar3TextureRegion =
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
							"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1,
									gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);
			tiresW = 45;
			tiresH = 45;
		}

		frontTire = new Sprite(745, yInit*1240+15, tiresW, tiresH,
				gameLogicController.Opp3WheelTextureRegion);
		FrontTireBodyOpp3 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyType.DynamicBody, fw);
		frontTire.setUserData(FrontTireBodyOpp3);
		BackTireSpriteOpp = new Sprite(585,  yInit*1240+15, tiresW, tiresH,
				gameLogicController.Opp3WheelTextureRegion);
		BackTireBodyOpp3 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyType.DynamicBody, bw);
		BackTireSpriteOpp.setUserData(BackTireBodyOpp3);
		if (num_wheels==4){
			if (type_car == 3) {
				mOpponentc.setZIndex(Zindex_Back);
				frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);
			} else {
				if (type_car == 4) {
					mOpponentc.setZIndex(Zindex_Back);
					frontTire.setZIndex(Zindex_Front);
					BackTireSpriteOpp.setZIndex(Zindex_Front);
				} else {
					mOpponentc.setZIndex(Zindex_Front);
					frontTire.setZIndex(Zindex_Back);
					BackTireSpriteOpp.setZIndex(Zindex_Back);
				}
			}
		} else {
			mOpponentc.setZIndex(Zindex_Front);
			frontTire.setZIndex(Zindex_Back);
			BackTireSpriteOpp.setZIndex(Zindex_Back);
		}

		mOpponentc.setZIndex(Zindex_Front);
		frontTire.setZIndex(Zindex_Back);
		BackTireSpriteOpp.setZIndex(Zindex_Back);

		//TERCERA RUEDA
		Sprite BackTire2SpriteOpp=null;
		Body BackTire2BodyOpp1=null;
		if(num_wheels==6){
			BackTire2SpriteOpp = new Sprite(585,  yInit*1240+15, tiresW, tiresH,
					gameLogicController.Opp3WheelTextureRegion);
			BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyType.DynamicBody, bw);
			BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			BackTire2SpriteOpp.setZIndex(Zindex_Back);
		}


		connect2 = new Sprite(765, yInit*1240-carLift, 30,66,gameLogicController.connectTextureRegion);
		Body connectionBody2 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect2, BodyType.DynamicBody, fd);

		connect1 = new Sprite(605, yInit*1240-carLift, 30,66,gameLogicController.connectTextureRegion);
		Body connectionBody1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect1, BodyType.DynamicBody, fd);

		//TERCERA RUEDA
		Body connectionBody3 =null;
		if(num_wheels==6){
			connect3 = new Sprite(595, yInit*1240-carLift, 30,66,gameLogicController.connectTextureRegion);
			connectionBody3 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect3, BodyType.DynamicBody, fd);
		}

		PrismaticJointDef springdef2; // Resorte
		if (num_wheels==6){
			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodyc,connectionBody2,
					new Vector2(connectionBody2.getWorldCenter().x,
							connectionBody2.getWorldCenter().y-fchassis_clearance),new Vector2(0,1));
			springdef2.localAnchorA.set(3f, -2.575f);
			springdef2.collideConnected=false;
			springdef2.lowerTranslation = - 0.0f;
			springdef2.upperTranslation = fupper_shock;
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = 2.5f;
			springdef2.maxMotorForce = fpjMotorForce;
		} else {
			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodyc,connectionBody2,
					new Vector2(connectionBody2.getWorldCenter().x,
							connectionBody2.getWorldCenter().y-fchassis_clearance),new Vector2(0,1));
			springdef2.localAnchorA.set(2.7625f, -2.575f);
			springdef2.collideConnected=false;
			springdef2.lowerTranslation = - 0.0f;
			springdef2.upperTranslation = fupper_shock;
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = 2.5f;
			springdef2.maxMotorForce =fpjMotorForce;
		}

		//TERCERA RUEDA
		PrismaticJointDef springdef3=null;
		PrismaticJointDef springdef1;
		if (num_wheels==6){
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyc,connectionBody1,
					new Vector2(connectionBody1.getWorldCenter().x,
							connectionBody1.getWorldCenter().y-rchassis_clearance),new Vector2(0,1));
			springdef1.localAnchorA.set(-0.75625f, -2.575f);
			springdef1.collideConnected=false;
			springdef1.lowerTranslation = - 0.0f;
			springdef1.upperTranslation = rupper_shock;
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = 2.5f;
			springdef1.maxMotorForce = rpjMotorForce;

			springdef3 = new PrismaticJointDef();
			springdef3.initialize(opponentBodyc,connectionBody3,
					new Vector2(connectionBody3.getWorldCenter().x,
							connectionBody3.getWorldCenter().y-rchassis_clearance),new Vector2(0,1));
			springdef3.localAnchorA.set(-2.25625f, -2.575f);
			springdef3.collideConnected=false;
			springdef3.lowerTranslation = - 0.0f;
			springdef3.upperTranslation = rupper_shock;
			springdef3.enableLimit = true;
			springdef3.enableMotor = true;
			springdef3.motorSpeed = 2.5f;
			springdef3.maxMotorForce = rpjMotorForce;
		} else {
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyc,connectionBody1,
					new Vector2(connectionBody1.getWorldCenter().x,
							connectionBody1.getWorldCenter().y-rchassis_clearance),new Vector2(0,1));
			springdef1.localAnchorA.set(-1.75625f, -2.575f);
			springdef1.collideConnected=false;
			springdef1.lowerTranslation = - 0.0f;
			springdef1.upperTranslation = rupper_shock;
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = 2.5f;
			springdef1.maxMotorForce = rpjMotorForce;
		}


//MOTOR REVOLUCION RUEDAS
		rjMotorSpeedc = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED + 3;
		FrontJointDefOpp3 = new RevoluteJointDef();
		FrontJointDefOpp3.initialize(FrontTireBodyOpp3, connectionBody2, FrontTireBodyOpp3.getWorldCenter());
		FrontJointDefOpp3.collideConnected = false;
		FrontJointDefOpp3.enableMotor=false;
		FrontJointDefOpp3.maxMotorTorque = 5000.0f;
		FrontJointDefOpp3.motorSpeed = -rjMotorSpeedc;
		BackJointDefOpp3 = new RevoluteJointDef();
		BackJointDefOpp3.initialize(BackTireBodyOpp3, connectionBody1, BackTireBodyOpp3.getWorldCenter());
		BackJointDefOpp3.collideConnected = false;
		BackJointDefOpp3.enableMotor=false;
		BackJointDefOpp3.maxMotorTorque = 5000.0f;
		BackJointDefOpp3.motorSpeed = -rjMotorSpeedc;

		RevoluteJointDef BackJointDef2Opp1 =null;
		if (num_wheels==6) {
			BackJointDef2Opp1 = new RevoluteJointDef();
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
			BackJointDef2Opp1.collideConnected = false;
			BackJointDef2Opp1.enableMotor = false;
			BackJointDef2Opp1.maxMotorTorque = 5000.0f;
			BackJointDef2Opp1.motorSpeed = -rjMotorSpeedc;
		}

		DistanceJointDef disdef2 = new DistanceJointDef();
		disdef2.initialize(opponentBodyc, FrontTireBodyOpp3, new Vector2(opponentBodyc.getWorldCenter().x + 37.5f, opponentBodyc.getWorldCenter().y + 0.5f), FrontTireBodyOpp3.getWorldCenter());
		disdef2.collideConnected = false;
		disdef2.frequencyHz = 10.0f;	// flexibilidad
		disdef2.dampingRatio = 1.0f;

		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(opponentBodyc, BackTireBodyOpp3, new Vector2(opponentBodyc.getWorldCenter().x - 37.5f, opponentBodyc.getWorldCenter().y + 0.5f), BackTireBodyOpp3.getWorldCenter());
		disdef1.collideConnected = false;
		disdef1.frequencyHz = 10.0f;	// flexibilidad
		disdef1.dampingRatio = 1.0f;

		//TERCERA RUEDA
		DistanceJointDef disdef3=null;
		if(num_wheels==6){
			disdef3 = new DistanceJointDef();
			disdef3.initialize(opponentBodyc, BackTire2BodyOpp1, new Vector2(opponentBodyc.getWorldCenter().x - 37.5f, opponentBodyc.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());
			disdef3.collideConnected = false;
			disdef3.frequencyHz = 10.0f;	// flexibilidad
			disdef3.dampingRatio = 1.0f;
		}

		spring1c=(PrismaticJoint) this.mPhysicsWorld.createJoint(springdef1);
		spring2c=(PrismaticJoint) this.mPhysicsWorld.createJoint(springdef2);
		if (num_wheels==6) spring3c=(PrismaticJoint) this.mPhysicsWorld.createJoint(springdef3);

		this.frontJointc=(RevoluteJoint) this.mPhysicsWorld.createJoint(FrontJointDefOpp3);
		this.backJointc=(RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDefOpp3);
		if (num_wheels==6) back2Jointc=(RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDef2Opp1);

		distanceJoint1c = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef1);
		distanceJoint2c = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef2);
		if (num_wheels==6) distanceJoint3c = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef3);

		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentc, opponentBodyc, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp3, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp3, true, true));
		if (num_wheels==6) this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
		if (num_wheels==6) this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));

		gameLogicController.levelScene.attachChild(mOpponentc);
		gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
		if (num_wheels==6) gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
		gameLogicController.levelScene.attachChild(frontTire);
		gameLogicController.levelScene.sortChildren();
	}




















	/**
	 * Builds the opponent car: its chassis, wheels, connector bodies, springs,
	 * joints and sprites, and attaches them to the level scene.
	 */
	public void createOpponentd(TextureRegion pTextureRegion, int x, int y, int num_wheels, int type_car){

		if(num_wheels == 6){
			gameLogicController.opponent4_has_6_wheels = true;
		}

		float fupper_shock = 2.3f;
		float rupper_shock = 2.3f;

		float fchassis_clearance = 0.1f;
		float rchassis_clearance = 0.1f;

		int carLift = 5;

		float fpjMotorForce = (playerBody.getMass()*mPhysicsWorld.getGravity().y)/1.1f; 
		float rpjMotorForce = (playerBody.getMass()*mPhysicsWorld.getGravity().y)/1.1f;

		float tiresW = 0;
		float tiresH = 0;

		int Zindex_Front = 120;
		int Zindex_Back = 110;

		mOpponentd  = new CarObjectL(100, yInit*1240, 330, 205, pTextureRegion, this,gameLogicController, false);
		opponentBodyd = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentd, BodyDef.BodyType.DynamicBody, FIXTURE);

		opponentBodyd.setAngularDamping(5);


		if(num_wheels == 4){
			switch(type_car){
			case 0:

				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 10;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0,13) +"LM.png", 0, 0);
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1,gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);

				tiresW = 50;
				tiresH = 50;


				break;

			case 1:

				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 10;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0,13) +"LM.png", 0, 0);
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1,gameLogicController.range_index_type1_r2) + "LM.png", 0, 0);

				tiresW = 50;
				tiresH = 50;


				break;

			case 2:

				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 12;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(21,27) +"LM.png", 0, 0);
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1,gameLogicController.range_index_type2_r2) + "LM.png", 0, 0);

				tiresW = 57;
				tiresH = 57;


				break;

			case 3:

				fupper_shock = 2.6f;
				rupper_shock = 2.6f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 15;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(14,20) +"LM.png", 0, 0);
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1,gameLogicController.range_index_type3_r2) + "LM.png", 0, 0);

				tiresW = 57;
				tiresH = 57;

				break;

			case 4:

				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 10;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.9f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(21,27) +"LM.png", 0, 0);
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1,gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);

				tiresW = 53;
				tiresH = 53;

				break;

			}

		} else{


			fupper_shock = 2.6f;
			rupper_shock = 2.6f;

			fchassis_clearance = 0.4f;
			rchassis_clearance = 0.4f;

			carLift = 17;

			fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
			rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

			gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0,13) +"LM.png", 0, 0);
			gameLogicController.OppCar4Texture.clearTextureAtlasSources();
			gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1,gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);


			tiresW = 45;
			tiresH = 45;

		}


		frontTire = new Sprite(315, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp4WheelTextureRegion); /*wheels */
		FrontTireBodyOpp4 =  PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
		frontTire.setUserData(FrontTireBodyOpp4);

		// back wheel
		BackTireSpriteOpp = new Sprite(155, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp4WheelTextureRegion); /*wheels */
		BackTireBodyOpp4 =  PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
		BackTireSpriteOpp.setUserData(BackTireBodyOpp4);


		if(num_wheels == 4){

			if(type_car==3){
				mOpponentd.setZIndex(Zindex_Back); //the car 
				frontTire.setZIndex(Zindex_Front); //f
				BackTireSpriteOpp.setZIndex(Zindex_Front); // b
			} else if(type_car==4){
				mOpponentd.setZIndex(Zindex_Back); //the car 
				frontTire.setZIndex(Zindex_Front); //f
				BackTireSpriteOpp.setZIndex(Zindex_Front); // b
			}else{
				mOpponentd.setZIndex(Zindex_Front); //the car 
				frontTire.setZIndex(Zindex_Back); //f
				BackTireSpriteOpp.setZIndex(Zindex_Back); // b
			}

		} else{

			mOpponentd.setZIndex(Zindex_Front); //the car 
			frontTire.setZIndex(Zindex_Back); //f
			BackTireSpriteOpp.setZIndex(Zindex_Back); // b
		}



		mOpponentd.setZIndex(Zindex_Front); //the car 
		frontTire.setZIndex(Zindex_Back); //f
		BackTireSpriteOpp.setZIndex(Zindex_Back); // b

		//***************************************  6 wheels *********************************************
		Sprite BackTire2SpriteOpp = null;
		Body BackTire2BodyOpp1 = null;
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			BackTire2SpriteOpp = new Sprite(155, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp4WheelTextureRegion); /*wheels */
			BackTire2BodyOpp1 =  PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
			BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);

			BackTire2SpriteOpp.setZIndex(Zindex_Back); // b
		}
		//******************************************************************************************	

		//**************************************** connections ******************************************
		connect2 = new Sprite(335, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
		Body  connectionBody2 =  PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);

		// back wheel
		connect1 = new Sprite(175, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
		Body connectionBody1 =  PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);


		Body connectionBody3 = null;
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			connect3 = new Sprite(165, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
			connectionBody3 =  PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
		}
		//******************************************************************************************	



		//**************************************** springs ******************************************
		PrismaticJointDef springdef1;
		PrismaticJointDef springdef2;
		PrismaticJointDef springdef3 = null;

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){

			springdef2 = new PrismaticJointDef();  //el 2 es delante
			springdef2.initialize(opponentBodyd, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y-fchassis_clearance), new Vector2(0, 1));
			springdef2.localAnchorA.set(3f, -2.575f); //punto de anclaje
			springdef2.collideConnected = false;
			springdef2.lowerTranslation = -0.0f;
			springdef2.upperTranslation = (fupper_shock); //upper shock
			springdef2.enableLimit = true;
			springdef2.enableMotor = true; //required for suspension
			springdef2.motorSpeed = 2.5f;

			springdef2.maxMotorForce = fpjMotorForce;

		} else{

			springdef2 = new PrismaticJointDef();  //el 2 es delante
			springdef2.initialize(opponentBodyd, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y-fchassis_clearance), new Vector2(0, 1));
			springdef2.localAnchorA.set(2.7625f, -2.575f); //punto de anclaje
			springdef2.collideConnected = false;
			springdef2.lowerTranslation = -0.0f;
			springdef2.upperTranslation = (fupper_shock); //upper shock
			springdef2.enableLimit = true;
			springdef2.enableMotor = true; //required for suspension
			springdef2.motorSpeed = 2.5f;

			springdef2.maxMotorForce = fpjMotorForce;
		}
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyd, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y-rchassis_clearance), new Vector2(0, 1));
			springdef1.localAnchorA.set(-0.75625f, -2.575f); //punto de anclaje
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.0f;
			springdef1.upperTranslation = (rupper_shock); //upper shock
			springdef1.enableLimit = true;
			springdef1.enableMotor = true; //required for suspension
			springdef1.motorSpeed = 2.5f;

			springdef1.maxMotorForce = rpjMotorForce;

			springdef3 = new PrismaticJointDef();  // segunda rueda trasera
			springdef3.initialize(opponentBodyd, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y-rchassis_clearance), new Vector2(0, 1));
			springdef3.localAnchorA.set(-2.256250f, -2.575f); //punto de anclaje
			springdef3.collideConnected = false;
			springdef3.lowerTranslation = -0.0f;
			springdef3.upperTranslation = (rupper_shock); //upper shock
			springdef3.enableLimit = true;
			springdef3.enableMotor = true; //required for suspension
			springdef3.motorSpeed = 2.5f;

			springdef3.maxMotorForce = rpjMotorForce;
		} else{

			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyd, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y-rchassis_clearance), new Vector2(0, 1));
			springdef1.localAnchorA.set(-1.75625f, -2.575f); //punto de anclaje
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.0f;
			springdef1.upperTranslation = (rupper_shock); //upper shock
			springdef1.enableLimit = true;
			springdef1.enableMotor = true; //required for suspension
			springdef1.motorSpeed = 2.5f;

			springdef1.maxMotorForce = rpjMotorForce;
		}
		//******************************************************************************************	

		rjMotorSpeedd = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED - 5;


		//**************************************** Wheels  joints  ******************************************
		RevoluteJointDef BackJointDef2Opp1 = null; //back wheel 2
		FrontJointDefOpp4 = new RevoluteJointDef(); //front wheel
		FrontJointDefOpp4.initialize(FrontTireBodyOpp4, connectionBody2, FrontTireBodyOpp4.getWorldCenter()); 
		FrontJointDefOpp4.collideConnected = false;
		FrontJointDefOpp4.enableMotor = false;
		FrontJointDefOpp4.maxMotorTorque = 5000;
		FrontJointDefOpp4.motorSpeed = -rjMotorSpeedd;

		BackJointDefOpp4 = new RevoluteJointDef(); //back wheel
		BackJointDefOpp4.initialize(BackTireBodyOpp4, connectionBody1, BackTireBodyOpp4.getWorldCenter()); 
		BackJointDefOpp4.collideConnected = false;
		BackJointDefOpp4.enableMotor = false;
		BackJointDefOpp4.maxMotorTorque = 5000;
		BackJointDefOpp4.motorSpeed = -rjMotorSpeedd;

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			BackJointDef2Opp1 = new RevoluteJointDef(); 
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter()); 
			BackJointDef2Opp1.collideConnected = false;
			BackJointDef2Opp1.enableMotor = false;
			BackJointDef2Opp1.maxMotorTorque = 5000;
			BackJointDef2Opp1.motorSpeed = -rjMotorSpeedd;
		}
		//******************************************************************************************	

		//**************************************** Distance  joints  ******************************************
		DistanceJointDef disdef2 = new DistanceJointDef();
		disdef2.initialize(opponentBodyd, FrontTireBodyOpp4, new Vector2(opponentBodyd.getWorldCenter().x+37.5f, opponentBodyd.getWorldCenter().y+0.5f), FrontTireBodyOpp4.getWorldCenter());
		disdef2.collideConnected = false;
		disdef2.frequencyHz = 10f;    
		disdef2.dampingRatio = 1f;


		DistanceJointDef disdef1 = new DistanceJointDef(); 
		disdef1.initialize(opponentBodyd, BackTireBodyOpp4, new Vector2(opponentBodyd.getWorldCenter().x-37.5f, opponentBodyd.getWorldCenter().y+0.5f), BackTireBodyOpp4.getWorldCenter());
		disdef1.collideConnected = false;
		disdef1.frequencyHz = 10f;    
		disdef1.dampingRatio = 1f;

		DistanceJointDef disdef3  = null;
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			disdef3 = new DistanceJointDef(); 
			disdef3.initialize(opponentBodyd, BackTire2BodyOpp1, new Vector2(opponentBodyd.getWorldCenter().x-37.5f, opponentBodyd.getWorldCenter().y+0.5f), BackTire2BodyOpp1.getWorldCenter());
			disdef3.collideConnected = false;
			disdef3.frequencyHz = 10f;    
			disdef3.dampingRatio = 1f;
		}
		//******************************************************************************************	

		//*********************************************create Joints *****************************************						

		spring1d =  (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);	
		spring2d =  (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			spring3d =  (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
		}
		//******************************************************************************************	

		frontJointd = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp4);    
		backJointd = (RevoluteJoint)mPhysicsWorld.createJoint(BackJointDefOpp4);

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			back2Jointd = (RevoluteJoint)mPhysicsWorld.createJoint(BackJointDef2Opp1);
		}
		//******************************************************************************************	

		distanceJoint1d =  (DistanceJoint) mPhysicsWorld.createJoint(disdef1);    
		distanceJoint2d =  (DistanceJoint) mPhysicsWorld.createJoint(disdef2);

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			distanceJoint3d =  (DistanceJoint) mPhysicsWorld.createJoint(disdef3);  
		}
		//******************************************************************************************

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentd, opponentBodyd, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp4, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp4, true, true));

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
		}
		//******************************************************************************************

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
		}
		//******************************************************************************************

		gameLogicController.levelScene.attachChild(mOpponentd); //the car 
		gameLogicController.levelScene.attachChild(BackTireSpriteOpp);

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			gameLogicController.levelScene.attachChild(BackTire2SpriteOpp); //back tire 2
		}
		//******************************************************************************************

		gameLogicController.levelScene.attachChild(frontTire); //f

		gameLogicController.levelScene.sortChildren();

	}

    // The different parts of the level scene, opponent car.














    /**
     * Creates the opponent car and all its parts: the car body, the wheels,
     * the wheel connectors, the shock absorbers, the springs and joints.
     *
     * @param pTextureRegion texture of the car body
     * @param x unused
     * @param y unused
     * @param num_wheels 4 or 6 wheels
     * @param type_car car type, used when the car has 4 wheels
     */
    public void createOpponente(TextureRegion pTextureRegion, int x,
                                int y, int num_wheels, int type_car) {
        // Opponent car 5 has 6 wheels
        if (num_wheels == 6)
            gameLogicController.opponent5_has_6_wheels = true;

        // suspension parameters
        float fupper_shock = 2.3f;
        float rupper_shock = 2.3f;
        float fchassis_clearance = 0.1f;
        float rchassis_clearance = 0.1f;
        // how much the car is raised
        int carLift = 5;
        // prismatic motor
        float fpjMotorForce = playerBody.getMass()
                * mPhysicsWorld.getGravity().y / 1.1f;
        float rpjMotorForce = playerBody.getMass()
                * mPhysicsWorld.getGravity().y / 1.1f;
        // Tires width and height
        float tiresW = 0f, tiresH = 0f;

        // Zindex of the different parts of a car,
        // needed to hide the tire behind (wheel arches)
        int Zindex_Front = 140;
        int Zindex_Back = 130;

        // The car object
        mOpponente = new CarObjectL(330.0f, yInit * 1240, 330.0f, 205.0f,
                pTextureRegion, this, gameLogicController, false);
        opponentBodye = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponente,
                BodyDef.BodyType.DynamicBody, FIXTURE);
        // rotation damping
        opponentBodye.setAngularDamping(5);

        // Car body and tires parameter for different car types
        switch (num_wheels) {
            case 4: {
                switch (type_car) {
                    case 0:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.8f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(0, 13)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type0_r1,
                                                        gameLogicController.range_index_type0_r2)
                                                + "LM.png", 0, 0);

                        tiresW = 50f;
                        tiresH = 50f;
                    break;
                    case 1:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.8f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(0, 13)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type1_r1,
                                                        gameLogicController.range_index_type1_r2)
                                                + "LM.png", 0, 0);

                        tiresW = 50f;
                        tiresH = 50f;
                    break;
                    case 2:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 12;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.8f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(21, 27)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type2_r1,
                                                        gameLogicController.range_index_type2_r2)
                                                + "LM.png", 0, 0);

                        tiresW = 57f;
                        tiresH = 57f;
                    break;
                    case 3:
                        fupper_shock = 2.6f;
                        rupper_shock = 2.6f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 15;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.8f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(14, 20)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type3_r1,
                                                        gameLogicController.range_index_type3_r2)
                                                + "LM.png", 0, 0);

                        tiresW = 57f;
                        tiresH = 57f;
                    break;
                    case 4:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.9f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(21, 27)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type4_r1,
                                                        gameLogicController.range_index_type4_r2)
                                                + "LM.png", 0, 0);

                        tiresW = 53f;
                        tiresH = 53f;
                    break;
                }
                break;
            }
            default:
                fupper_shock = 2.6f;
                rupper_shock = 2.6f;
                fchassis_clearance = 0.4f;
                rchassis_clearance = 0.4f;
                carLift = 17;
                fpjMotorForce = opponentBodye.getMass()
                        * mPhysicsWorld.getGravity().y / 1.1f;
                rpjMotorForce = opponentBodye.getMass()
                        * mPhysicsWorld.getGravity().y / 0.8f;
                // loading the texture of the tires
                gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromAsset(
                                gameLogicController.Opp5WheelTexture,
                                gameLogicController,
                                "talsaBex/images/cars/w"
                                        + game_commons.randInt(0, 13)
                                        + "LM.png", 0, 0);

                // reload the body texture
                gameLogicController.OppCar5Texture
                        .clearTextureAtlasSources();
                gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromAsset(
                                gameLogicController.OppCar5Texture,
                                gameLogicController,
                                "talsaBex/images/cars/body"
                                        + game_commons
                                        .randInt(
                                                gameLogicController.range_index_type6_r1,
                                                gameLogicController.range_index_type6_r2)
                                        + "LM.png", 0, 0);

                tiresW = 45f;
                tiresH = 45f;
            break;
        }

        frontTire = new Sprite(505.0f, yInit * 1240 + 15, tiresW, tiresH,
                gameLogicController.Opp5WheelTextureRegion);
        FrontTireBodyOpp5 = PhysicsFactory.createCircleBody(mPhysicsWorld,
                frontTire, BodyDef.BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp5);

        BackTireSpriteOpp = new Sprite(345.0f, yInit * 1240 + 15, tiresW,
                tiresH, gameLogicController.Opp5WheelTextureRegion);
        BackTireBodyOpp5 = PhysicsFactory.createCircleBody(mPhysicsWorld,
                BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp5);

        // Zindex to hide tires in wheel arches
        if (num_wheels == 4) {
            switch (type_car) {
                // types whose tires are drawn in front of the body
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
                    // for any other type
                    mOpponente.setZIndex(Zindex_Front);
                    frontTire.setZIndex(Zindex_Back);
                    BackTireSpriteOpp.setZIndex(Zindex_Back);
                break;
            }
        } else {
            mOpponente.setZIndex(Zindex_Front);
            frontTire.setZIndex(Zindex_Back);
            BackTireSpriteOpp.setZIndex(Zindex_Back);
        }

        // final tires Zindex
        mOpponente.setZIndex(Zindex_Front);
        frontTire.setZIndex(Zindex_Back);
        BackTireSpriteOpp.setZIndex(Zindex_Back);

        // second back tire
        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1 = null;

        // if it has 6 tires, add the second back tire
        if (num_wheels == 6) {
            BackTire2SpriteOpp = new Sprite(345.0f, yInit * 1240 + 15,
                    tiresW, tiresH, gameLogicController.Opp5WheelTextureRegion);
            BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld,
                    BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
            BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }

        // the front tire connector
        connect2 = new Sprite(525.0f, yInit * 1240 - carLift, 30, 66,
                gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld,
                connect2, BodyDef.BodyType.DynamicBody, fd);

        // the back tire connector
        connect1 = new Sprite(365.0f, yInit * 1240 - carLift, 30, 66,
                gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld,
                connect1, BodyDef.BodyType.DynamicBody, fd);

        // Create a third body if six tires
        Body connectionBody3 = null;
        if (num_wheels == 6) {
            connect3 = new Sprite(355.0f, yInit * 1240 - carLift, 30,
                    66, gameLogicController.connectTextureRegion);
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld,
                    connect3, BodyDef.BodyType.DynamicBody, fd);
        }

        // springs definitions
        // spring between the body of the car and the tires connectors

        // spring between the body of the car and the front connector
        PrismaticJointDef springdef2;
        if (num_wheels == 6) {
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodye, connectionBody2, new Vector2(
                            (connectionBody2.getWorldCenter().x),
                            (connectionBody2.getWorldCenter().y - fchassis_clearance)),
                    new Vector2(0, 1));
            springdef2.localAnchorA.set(3.0f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;
        } else {
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodye, connectionBody2, new Vector2(
                            (connectionBody2.getWorldCenter().x),
                            (connectionBody2.getWorldCenter().y - fchassis_clearance)),
                    new Vector2(0, 1));
            springdef2.localAnchorA.set(2.7625f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;
        }

        // spring between the body of the car and the first back connector
        // spring between the body of the car and the second back connector
        PrismaticJointDef springdef3 = null;
        PrismaticJointDef springdef1;

        if (num_wheels == 6) {
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodye, connectionBody1, new Vector2(
                            (connectionBody1.getWorldCenter().x),
                            (connectionBody1.getWorldCenter().y - rchassis_clearance)),
                    new Vector2(0, 1));
            springdef1.localAnchorA.set(-0.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;

            // preparing the second back spring definition
            springdef3 = new PrismaticJointDef();
            springdef3.initialize(opponentBodye, connectionBody3, new Vector2(
                            (connectionBody3.getWorldCenter().x),
                            (connectionBody3.getWorldCenter().y - rchassis_clearance)),
                    new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0f;
            springdef3.upperTranslation = rupper_shock;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce = rpjMotorForce;
        } else {
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodye, connectionBody1, new Vector2(
                            (connectionBody1.getWorldCenter().x),
                            (connectionBody1.getWorldCenter().y - rchassis_clearance)),
                    new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;
        }

        // joint definitions
        // Wheels motor speed
        rjMotorSpeede = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED - 2;

        // a revolute joint definition between the front tire and his connector
        FrontJointDefOpp5 = new RevoluteJointDef();
        FrontJointDefOpp5.initialize(FrontTireBodyOpp5, connectionBody2,
                FrontTireBodyOpp5.getWorldCenter());
        FrontJointDefOpp5.collideConnected = false;
        FrontJointDefOpp5.enableMotor = false;
        FrontJointDefOpp5.maxMotorTorque = 5000;
        FrontJointDefOpp5.motorSpeed = -rjMotorSpeede;

        // a revolute joint definition between the back tire and his connector
        BackJointDefOpp5 = new RevoluteJointDef();
        BackJointDefOpp5.initialize(BackTireBodyOpp5, connectionBody1,
                BackTireBodyOpp5.getWorldCenter());
        BackJointDefOpp5.collideConnected = false;
        BackJointDefOpp5.enableMotor = false;
        BackJointDefOpp5.maxMotorTorque = 5000;
        BackJointDefOpp5.motorSpeed = -rjMotorSpeede;

        // a revolute joint definition between the second back tire and his
        // connector if the opponent car has 6 wheels
        RevoluteJointDef BackJointDef2Opp1 = null;
        if (num_wheels == 6) {
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3,
                    BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeede;
        }

        // a distance joint definition between the front tire and the car body
        final DistanceJointDef disdef2 = new DistanceJointDef();
        disdef2.initialize(opponentBodye, FrontTireBodyOpp5, new Vector2(
                        (opponentBodye.getWorldCenter().x + 37.5f),
                        (opponentBodye.getWorldCenter().y + 0.5f)),
                FrontTireBodyOpp5.getWorldCenter());
        disdef2.collideConnected = false;
        disdef2.frequencyHz = 10;
        disdef2.dampingRatio = 1.0f;

        // a distance joint definition between the back tire and the car body
        final DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodye, BackTireBodyOpp5, new Vector2(
                        (opponentBodye.getWorldCenter().x - 37.5f),
                        (opponentBodye.getWorldCenter().y + 0.5f)),
                BackTireBodyOpp5.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10;
        disdef1.dampingRatio = 1.0f;

        // a distance joint definition between the second back tire and the car
        // body if 6 wheels
        DistanceJointDef disdef3 = null;
        if (num_wheels == 6) {
            disdef3 = new DistanceJointDef();
            disdef3.initialize(
                    opponentBodye,
                    BackTire2BodyOpp1,
                    new Vector2(
                            (opponentBodye.getWorldCenter().x - 37.5f),
                            (opponentBodye.getWorldCenter().y + 0.5f)),
                    BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10;
            disdef3.dampingRatio = 1.0f;
        }

        // attaching the spring to the physics world
        spring1e = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        spring2e = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
        if (num_wheels == 6)
            spring3e = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);

        // attaching the joints to the physics world
        frontJointe = (RevoluteJoint) mPhysicsWorld
                .createJoint(FrontJointDefOpp5);
        backJointe = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp5);
        if (num_wheels == 6)
            back2Jointe = (RevoluteJoint) mPhysicsWorld
                    .createJoint(BackJointDef2Opp1);

        // attaching the distance joints to the physics world
        distanceJoint1e = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2e = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
        if (num_wheels == 6)
            distanceJoint3e = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);

        // attaching physics connectors for each object
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponente,
                opponentBodye, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire,
                FrontTireBodyOpp5, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                BackTireSpriteOpp, BackTireBodyOpp5, true, true));
        if (num_wheels == 6)
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));

        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1,
                connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2,
                connectionBody2, true, true));
        if (num_wheels == 6)
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    connect3, connectionBody3, true, true));

        // attaching car and tires sprites to the scene
        gameLogicController.levelScene.attachChild(mOpponente);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
        if (num_wheels == 6)
            gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        gameLogicController.levelScene.attachChild(frontTire);

        // sorting children with new added parts
        gameLogicController.levelScene.sortChildren();
    }









    public void createOpponentf(TextureRegion pTextureRegion, int x, int y, int num_wheels, int type_car) {

        if(num_wheels == 6) {

            gameLogicController.opponent6_has_6_wheels = true;
        }

        float fupper_shock = 2.3f, rupper_shock = 2.3f, fchassis_clearance = 0.1f, rchassis_clearance=0.1f;
        int carLift = 5;
        float fpjMotorForce = (((playerBody.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
        float rpjMotorForce = (((playerBody.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
        float tiresW = 0, tiresH=0;
        int Zindex_Front = 170, Zindex_Back = 160;

        mOpponentf = new CarObjectL(520f, yInit * 1240, 330, 205, pTextureRegion, this, gameLogicController, false);
        opponentBodyf = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentf, BodyDef.BodyType.DynamicBody, FIXTURE);

        opponentBodyf.setAngularDamping(5f);

        if(num_wheels==4){

            switch(type_car){



                case 0:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance=0.4f;
                    carLift=10;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0, 13)+"LM.png", 0, 0);
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2) +"LM.png", 0, 0);
                    tiresW = 50f; tiresH = 50f;

                    break;

                case 1:

                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance=0.4f;
                    carLift=10;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0, 13)+"LM.png", 0, 0);
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2) +"LM.png", 0, 0);
                    tiresW = 50f;
                    tiresH = 50f;
                    break;

                case 2:

                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance=0.4f;
                    carLift=12;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(21, 27)+"LM.png", 0, 0);
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2) +"LM.png", 0, 0);
                    tiresW = 57f;
                    tiresH = 57f;
                    break;

                case 3:

                    fupper_shock = 2.6f;
                    rupper_shock = 2.6f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance=0.4f;
                    carLift=15;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(14, 20)+"LM.png", 0, 0);
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2) +"LM.png", 0, 0);
                    tiresW = 57f;
                    tiresH = 57f;
                    break;

                case 4:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift = 10;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y) / 1.1f);
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y) / 0.9f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);
                    tiresW = 53f;
                    tiresH = 53f;
                    break;
            }

        }else{ // any wheel count other than 4


            fupper_shock = 2.6f;
            rupper_shock = 2.6f;
            fchassis_clearance = 0.4f;
            rchassis_clearance=0.4f;
            carLift=17;
            fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
            rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
            gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0, 13)+"LM.png", 0, 0);
            gameLogicController.OppCar6Texture.clearTextureAtlasSources();
            gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2) +"LM.png", 0, 0);
            tiresW = 45f; tiresH = 45f;

        }



        frontTire = new Sprite(695f, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
        FrontTireBodyOpp6 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp6);

        BackTireSpriteOpp = new Sprite(535f, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
        BackTireBodyOpp6 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp6);

        if(num_wheels == 4){
            if(type_car == 3) {
                mOpponentf.setZIndex(Zindex_Back);
                frontTire.setZIndex(Zindex_Front);
                BackTireSpriteOpp.setZIndex(Zindex_Front);
            }else {
                if(type_car == 4){

                    mOpponentf.setZIndex(Zindex_Back);
                    frontTire.setZIndex(Zindex_Front);
                    BackTireSpriteOpp.setZIndex(Zindex_Front);

                }else {
                    mOpponentf.setZIndex(Zindex_Front);
                    frontTire.setZIndex(Zindex_Back);
                    BackTireSpriteOpp.setZIndex(Zindex_Back);
                }
            }
        }else {

            mOpponentf.setZIndex(Zindex_Front);
            frontTire.setZIndex(Zindex_Back);
            BackTireSpriteOpp.setZIndex(Zindex_Back);
        }

        mOpponentf.setZIndex(Zindex_Front);
        frontTire.setZIndex(Zindex_Back);
        BackTireSpriteOpp.setZIndex(Zindex_Back);

        Sprite BackTire2SpriteOpp=null;
        Body BackTire2BodyOpp1 = null;
        if(num_wheels == 6) {
            BackTire2SpriteOpp = new Sprite(535f, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
            BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
            BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }

        connect2 = new Sprite(715f, yInit * 1240 - carLift, 30f, 66f, gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2,BodyDef.BodyType.DynamicBody , fd);

        connect1 = new Sprite(555f, yInit * 1240 - carLift, 30f, 66f, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);


        Body connectionBody3=null;
        if(num_wheels == 6){
            connect3 = new Sprite(545f, yInit * 1240 - carLift, 30f, 66f, gameLogicController.connectTextureRegion);
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
        }
        PrismaticJointDef springdef2;

        if(num_wheels == 6) {
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodyf, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, (connectionBody2.getWorldCenter().y - fchassis_clearance)), new Vector2(0, 1));
            springdef2.localAnchorA.set(3f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;
        }else{
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodyf, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, (connectionBody2.getWorldCenter().y - fchassis_clearance)), new Vector2(0, 1));
            springdef2.localAnchorA.set(2.7625f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;
        }

        PrismaticJointDef springdef1,springdef3 = null;
        if(num_wheels == 6) {
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodyf, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, (connectionBody1.getWorldCenter().y - rchassis_clearance)), new Vector2(0, 1));
            springdef1.localAnchorA.set(-0.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;


            springdef3 = new PrismaticJointDef();
            springdef3.initialize(opponentBodyf, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, (connectionBody3.getWorldCenter().y - rchassis_clearance)), new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0.0f;
            springdef3.upperTranslation = rupper_shock;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce = rpjMotorForce;
        }else{

            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodyf, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, (connectionBody1.getWorldCenter().y - rchassis_clearance)), new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;

        }


        rjMotorSpeedf = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED + 8;

        FrontJointDefOpp6 = new RevoluteJointDef();
        FrontJointDefOpp6.initialize(FrontTireBodyOpp6, connectionBody2, FrontTireBodyOpp6.getWorldCenter());
        FrontJointDefOpp6.collideConnected = false;
        FrontJointDefOpp6.enableMotor = false;
        FrontJointDefOpp6.maxMotorTorque = 5000f;
        FrontJointDefOpp6.motorSpeed = -rjMotorSpeedf;

        BackJointDefOpp6 = new RevoluteJointDef();
        BackJointDefOpp6.initialize(BackTireBodyOpp6, connectionBody1, BackTireBodyOpp6.getWorldCenter());
        BackJointDefOpp6.collideConnected = false;
        BackJointDefOpp6.enableMotor = false;
        BackJointDefOpp6.maxMotorTorque = 5000f;
        BackJointDefOpp6.motorSpeed = -rjMotorSpeedf;


        RevoluteJointDef BackJointDef2Opp1 = null;

        if(num_wheels == 6) {
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000f;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeedf;
        }



        DistanceJointDef disdef2 = new DistanceJointDef();
        disdef2.initialize(opponentBodyf, FrontTireBodyOpp6, new Vector2(opponentBodyf.getWorldCenter().x + 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), FrontTireBodyOpp6.getWorldCenter());
        disdef2.collideConnected = false;
        disdef2.frequencyHz = 10f;
        disdef2.dampingRatio = 1.0f;

        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodyf, BackTireBodyOpp6, new Vector2(opponentBodyf.getWorldCenter().x - 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), BackTireBodyOpp6.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10f;
        disdef1.dampingRatio = 1.0f;

        DistanceJointDef disdef3=null;
        if(num_wheels == 6){
            disdef3 = new DistanceJointDef();
            disdef3.initialize(opponentBodyf, BackTire2BodyOpp1, new Vector2(opponentBodyf.getWorldCenter().x - 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10f;
            disdef3.dampingRatio = 1.0f;
        }


        spring1f = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        spring2f = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
        if(num_wheels == 6){
            spring3f = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
        }

        frontJointf = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp6);
        backJointf = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp6);
        if(num_wheels == 6){
            back2Jointf = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);
        }
        distanceJoint1f = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2f = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
        if(num_wheels == 6) {
            distanceJoint3f = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);
        }
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentf, opponentBodyf, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp6, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp6, true, true));
        if(num_wheels == 6) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
        }

        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if(num_wheels == 6) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
        }

        gameLogicController.levelScene.attachChild(mOpponentf);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
        if(num_wheels == 6) {
            gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        }
        gameLogicController.levelScene.attachChild(frontTire);
        gameLogicController.levelScene.sortChildren();
    }

	/**
	 * Sets up the map anchors, textures and sprites for the current level, attaches
	 * them to the scene, loads the matching level layout and starts the level music.
	 */
	public void loadLevel()
	{
		//Select current level
		setCurrentLevel(levelId);
		
		start_point_found = false;
		AnchorStart = null;
		end_point_found = false;
		AnchorEnd = null;
		
		//Creation of and keep Ground and objects textures arrays
		MapObjectTextureArrayList = new TextureLongMapAnchor[35];
		MapObjectAnchorArrayList = new ArrayList<LongMapAnchor>();
		MapCoinsFuelTextureArrayList = new TextureAnimatedLongMapAnchor[20];
		MapCoinsFuelAnchorArrayList = new ArrayList<LongMapCoinFuelAnchor>();
		MapTerrainTextureArrayList = new TextureTerrainAnchor[30];
		MapTerrainAnchorArrayList = new ArrayList<LongMapTerrainAnchor>();

		DynamicLineMap = new ArrayList<Line>();

		int TreesZindex = 50;
        int BuildingsZindex = 40;
        int DeepStoneBigZindex = 400;
        int DeepStoneSmallZindex = 400;
        int ForestSmallZindex = 40;
        int ForestBigZindex = 40;
        int SimpleDetailZindex = 50;

        //Game Theme
        String LevelTheme = "level1_5";

        int zIndexCoinFuel = 100;
        int zIndexStop = 300;

        
        //Theme and opponents setup per group of levels
        if(levelId >= 1 && levelId <= 5)
        {
        	//Game Theme
            LevelTheme = "level1_5";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 60;
            gameLogicController.MAXCARBOOTS = 3;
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
        }
        else if(levelId >= 6 && levelId <= 10)
        {
        	//Game Theme
            LevelTheme = "level6_10";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 65;
            gameLogicController.MAXCARBOOTS = 3;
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
        else if(levelId >= 11 && levelId <= 15)
        {
        	//Game Theme
            LevelTheme = "level11_15";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 70;
            gameLogicController.MAXCARBOOTS = 3;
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
        else if(levelId >= 16 && levelId <= 20)
        {
        	//Game Theme
            LevelTheme = "level16_20";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 75;
            gameLogicController.MAXCARBOOTS = 3;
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
        else if(levelId >= 21 && levelId <= 25)
        {
        	//Game Theme
            LevelTheme = "level21_25";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 75;
            gameLogicController.MAXCARBOOTS = 3;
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
        else if(levelId >= 26 && levelId <= 30)
        {
        	//Game Theme
            LevelTheme = "level26_30";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 80;
            gameLogicController.MAXCARBOOTS = 3;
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
        else if(levelId >= 31 && levelId <= 35)
        {
        	//Game Theme
            LevelTheme = "level31_35";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 85;
            gameLogicController.MAXCARBOOTS = 3;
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
        else if(levelId >= 36 && levelId <= 40)
        {
        	//Game Theme
            LevelTheme = "level36_40";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 85;
            gameLogicController.MAXCARBOOTS = 3;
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
        else if(levelId >= 41 && levelId <= 45)
        {
        	//Game Theme
            LevelTheme = "level41_45";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 85;
            gameLogicController.MAXCARBOOTS = 4;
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
        else if(levelId >= 46 && levelId <= 50)
        {
        	//Game Theme
            LevelTheme = "level46_50";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 85;
            gameLogicController.MAXCARBOOTS = 4;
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

        
        //Assets textures init for level

        //Square sprite
        gameLogicController.squareTexture.clearTextureAtlasSources();
        gameLogicController.squareTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.squareTexture, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/square.png", 0, 0);

        //Triangle sprite
        gameLogicController.triangleTexture.clearTextureAtlasSources();
        gameLogicController.triangleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.triangleTexture, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/triangle.png", 0, 0);
        gameLogicController.triangleFlippedTexture.clearTextureAtlasSources();
        gameLogicController.triangleFlippedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.triangleFlippedTexture, gameLogicController,
        		"talsaBex/images/ground/"+LevelTheme+"/triangle.png", 0, 0);
        gameLogicController.triangleFlippedTextureRegion.setFlippedHorizontal(true);

        //parallax background top mountains layer
	    gameLogicController.ParallaxLayer_top = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Game_Background_textureatlas, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/parallax_top.jpg", 0, 0);
	    

	    ///jointterrainTexture
	    gameLogicController.jointterrainAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.jointterrainTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.jointterrainAtlas, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/join.png", 0, 0);
	    
	    
	    //////////////////////////////////////////////////////// OBJECT TREES //////////
	    gameLogicController.ObjTerrainAtlas_t0 = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t0, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/backTrees.png", 0, 0);
	    
	    final Sprite Trees0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees0.setVisible(false);
	    Trees0.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[0] = new TextureLongMapAnchor(Trees0, false,0);
	    
	    final Sprite Trees1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees1.setVisible(false);
	    Trees1.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[1] = new TextureLongMapAnchor(Trees1, false,1);
	    
	    final Sprite Trees2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees2.setVisible(false);
	    Trees2.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[2] = new TextureLongMapAnchor(Trees2, false,2);
	    
	    final Sprite Trees3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees3.setVisible(false);
	    Trees3.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[3] = new TextureLongMapAnchor(Trees3, false,3);
	    
	    final Sprite Trees4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees4.setVisible(false);
	    Trees4.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[4] = new TextureLongMapAnchor(Trees4, false,4);
	    

	    //////////////////////////////////////////////////////// OBJECT BUILDINGS //////////
	    gameLogicController.ObjTerrainAtlas_t1 = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t1, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/backBuilding.png", 0, 0);
	    
	    final Sprite Building0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building0.setVisible(false);
	    Building0.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[5] = new TextureLongMapAnchor(Building0, false,5);
	    
	    final Sprite Building1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building1.setVisible(false);
	    Building1.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[6] = new TextureLongMapAnchor(Building1, false,6);
	    
	    final Sprite Building2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building2.setVisible(false);
	    Building2.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[7] = new TextureLongMapAnchor(Building2, false,7);
	    
	    final Sprite Building3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building3.setVisible(false);
	    Building3.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[8] = new TextureLongMapAnchor(Building3, false,8);
	    
	    final Sprite Building4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building4.setVisible(false);
	    Building4.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[9] = new TextureLongMapAnchor(Building4, false,9);
	    

	    //////////////////////////////////////////////////////// OBJECT DEEP BIG STONES //////////
	    gameLogicController.ObjTerrainAtlas_t2 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t2, gameLogicController,
	    		"talsaBex/images/ground/objects/backStoneBig.png", 0, 0);
	    
	    final Sprite DeepStoneBig0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig0.setVisible(false);
	    DeepStoneBig0.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[10] = new TextureLongMapAnchor(DeepStoneBig0, false,10);
	    
	    final Sprite DeepStoneBig1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig1.setVisible(false);
	    DeepStoneBig1.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[11] = new TextureLongMapAnchor(DeepStoneBig1, false,11);
	    
	    final Sprite DeepStoneBig2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig2.setVisible(false);
	    DeepStoneBig2.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[12] = new TextureLongMapAnchor(DeepStoneBig2, false,12);
	    
	    final Sprite DeepStoneBig3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig3.setVisible(false);
	    DeepStoneBig3.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[13] = new TextureLongMapAnchor(DeepStoneBig3, false,13);
	    
	    final Sprite DeepStoneBig4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig4.setVisible(false);
	    DeepStoneBig4.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[14] = new TextureLongMapAnchor(DeepStoneBig4, false,14);
	    
	    
	    
	    //////////////////////////////////////////////////////// OBJECT DEEP SMALL STONES //////////
	    gameLogicController.ObjTerrainAtlas_t3 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t3, gameLogicController,
	    		"talsaBex/images/ground/objects/backStoneSmall.png", 0, 0);
	    
	    final Sprite DeepStoneSmall0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall0.setVisible(false);
	    DeepStoneSmall0.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[15] = new TextureLongMapAnchor(DeepStoneSmall0, false,15);
	    
	    final Sprite DeepStoneSmall1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall1.setVisible(false);
	    DeepStoneSmall1.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[16] = new TextureLongMapAnchor(DeepStoneSmall1, false,16);
	    
	    final Sprite DeepStoneSmall2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall2.setVisible(false);
	    DeepStoneSmall2.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[17] = new TextureLongMapAnchor(DeepStoneSmall2, false,17);
	    
	    final Sprite DeepStoneSmall3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall3.setVisible(false);
	    DeepStoneSmall3.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[18] = new TextureLongMapAnchor(DeepStoneSmall3, false,18);
	    
	    final Sprite DeepStoneSmall4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall4.setVisible(false);
	    DeepStoneSmall4.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[19] = new TextureLongMapAnchor(DeepStoneSmall4, false,19);
	    
	    
	    //////////////////////////////////////////////////////// OBJECT SMALL FOREST //////////
	    gameLogicController.ObjTerrainAtlas_t4 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t4, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/forestSmall.png", 0, 0);
	    
	    final Sprite ForestSmall0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall0.setVisible(false);
	    ForestSmall0.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[20] = new TextureLongMapAnchor(ForestSmall0, false, 20);
	    
	    final Sprite ForestSmall1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall1.setVisible(false);
	    ForestSmall1.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[21] = new TextureLongMapAnchor(ForestSmall1, false,21);
	    
	    final Sprite ForestSmall2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall2.setVisible(false);
	    ForestSmall2.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[22] = new TextureLongMapAnchor(ForestSmall2, false, 22);
	    
	    final Sprite ForestSmall3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall3.setVisible(false);
	    ForestSmall3.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[23] = new TextureLongMapAnchor(ForestSmall3, false, 23);
	    
	    final Sprite ForestSmall4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall4.setVisible(false);
	    ForestSmall4.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[24] = new TextureLongMapAnchor(ForestSmall4, false,24);
	    
	    
	    //////////////////////////////////////////////////////// OBJECT BIG FOREST //////////
	    gameLogicController.ObjTerrainAtlas_t5 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t5, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/forestBig.png", 0, 0);
	    
	    final Sprite ForestBig0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig0.setVisible(false);
	    ForestBig0.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[25] = new TextureLongMapAnchor(ForestBig0, false, 25);
	    
	    final Sprite ForestBig1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig1.setVisible(false);
	    ForestBig1.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[26] = new TextureLongMapAnchor(ForestBig1, false, 26);
	    
	    final Sprite ForestBig2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig2.setVisible(false);
	    ForestBig2.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[27] = new TextureLongMapAnchor(ForestBig2, false, 27);
	    
	    final Sprite ForestBig3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig3.setVisible(false);
	    ForestBig3.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[28] = new TextureLongMapAnchor(ForestBig3, false, 28);
	    
	    final Sprite ForestBig4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig4.setVisible(false);
	    ForestBig4.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[29] = new TextureLongMapAnchor(ForestBig4, false, 29);
	    
	    
	    //////////////////////////////////////////////////////// OBJECT SIMPLE DETAILS //////////
	    gameLogicController.ObjTerrainAtlas_t6 = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t6, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/simpleDetail.png", 0, 0);
	    
	    final Sprite SimpleDetail0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
	    SimpleDetail0.setVisible(false);
	    SimpleDetail0.setZIndex(SimpleDetailZindex);
	    MapObjectTextureArrayList[30] = new TextureLongMapAnchor(SimpleDetail0, false, 30);
	    
	    final Sprite SimpleDetail1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
	    SimpleDetail1.setVisible(false);
	    SimpleDetail1.setZIndex(SimpleDetailZindex);
	    MapObjectTextureArrayList[31] = new TextureLongMapAnchor(SimpleDetail1, false, 31);
	    
	    final Sprite SimpleDetail2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
	    SimpleDetail2.setVisible(false);
	    SimpleDetail2.setZIndex(SimpleDetailZindex);
	    MapObjectTextureArrayList[32] = new TextureLongMapAnchor(SimpleDetail2, false, 32);
	    
	    final Sprite SimpleDetail3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
        SimpleDetail3.setVisible(false);
	    SimpleDetail3.setZIndex(SimpleDetailZindex);
        MapObjectTextureArrayList[33] = new TextureLongMapAnchor(SimpleDetail3, false, 33);
	    
	    final Sprite SimpleDetail4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
        SimpleDetail4.setVisible(false);
	    SimpleDetail4.setZIndex(SimpleDetailZindex);
        MapObjectTextureArrayList[34] = new TextureLongMapAnchor(SimpleDetail4, false, 34);
	    
	    
	    ////////////////////////////////////////////////////////TERRAIN TILES ROAD TILES //////////
	    gameLogicController.TerrainTilesAtlas_t0 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.TerrainTilesAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass0.png",0, 0);
	    gameLogicController.TerrainTilesAtlasTexture_t1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass1.png",251, 0);
	    gameLogicController.TerrainTilesAtlasTexture_t2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass2.png", 502, 0);
	    gameLogicController.TerrainTilesAtlasTexture_t3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass3.png",755, 0);
	    gameLogicController.TerrainTilesAtlasTexture_t4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass4.png",0, 121);
	    gameLogicController.TerrainTilesAtlasTexture_t5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass5.png",251, 121);
	    gameLogicController.TerrainTilesAtlasTexture_t6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass6.png",502, 121);
	    gameLogicController.TerrainTilesAtlasTexture_t7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass7.png",755, 121);
	    
	    //Each terrain tile gets a random grass texture
	    for (int k = 0; k < 30; k++)
		{
			Sprite tGrass = null;
			
			switch (game_commons.randInt(0, 7))
			{
				case 0:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t0);
					break;
				case 1:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t1);
					break;
				case 2:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t2);
					break;
				case 3:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t3);
					break;
				case 4:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t4);
					break;
				case 5:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t5);
					break;
				case 6:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t6);
					break;
				case 7:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t7);
					break;
				default:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t0);
					break;
			}
			
			tGrass.setVisible(false);
			tGrass.setZIndex(360);
	
			MapTerrainTextureArrayList[k] = new TextureTerrainAnchor(tGrass, false, k);
		}
	    

		//////////////////////////////////////////////////////// COINS OBJECTS //////////
	    //CoinsTerrainAtlas_t0 spritesheet
		
	    gameLogicController.CoinsTerrainAtlas_t0 = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.CoinsTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameLogicController.CoinsTerrainAtlas_t0, gameLogicController,
	    		"talsaBex/images/ground/objects/coins.png", 0, 0,6,1); // 6 columns, 1 row
	    

		// coin 1
	    final float wideCoin = 40;
	    final float longCoin = 40;
		final long tSpeedCoin = 75;
	    
		final AnimatedSprite Coin0 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin0.isAnimationRunning())
		{
	    	Coin0.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin0.setScale(2.5f);
	    Coin0.setVisible(false);
	    Coin0.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[0] = new TextureAnimatedLongMapAnchor(Coin0, false, 0);
		
	    
	    // coin 2
	    final AnimatedSprite Coin1 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin1.isAnimationRunning())
		{
	    	Coin1.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin1.setScale(2.5f);
	    Coin1.setVisible(false);
	    Coin1.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[1] = new TextureAnimatedLongMapAnchor(Coin1, false,1);

	    // coin 3
	    final AnimatedSprite Coin2 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin2.isAnimationRunning())
		{
	    	Coin2.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin2.setScale(2.5f);
	    Coin2.setVisible(false);
	    Coin2.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[2] = new TextureAnimatedLongMapAnchor(Coin2, false,2);
	    
	    // coin 4
	    final AnimatedSprite Coin3 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin3.isAnimationRunning())
		{
	    	Coin3.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin3.setScale(2.5f);
	    Coin3.setVisible(false);
	    Coin3.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[3] = new TextureAnimatedLongMapAnchor(Coin3, false,3);
	    
	    // coin 5
	    final AnimatedSprite Coin4 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin4.isAnimationRunning())
		{
	    	Coin4.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin4.setScale(2.5f);
	    Coin4.setVisible(false);
	    Coin4.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[4] = new TextureAnimatedLongMapAnchor(Coin4, false,4);

		// coin 6
	    final AnimatedSprite Coin5 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin5.isAnimationRunning())
		{
	    	Coin5.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin5.setScale(2.5f);
	    Coin5.setVisible(false);
	    Coin5.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[5] = new TextureAnimatedLongMapAnchor(Coin5, false,5);
	    
	    // coin 7
	    final AnimatedSprite Coin6 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin6.isAnimationRunning())
		{
	    	Coin6.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin6.setScale(2.5f);
	    Coin6.setVisible(false);
	    Coin6.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[6] = new TextureAnimatedLongMapAnchor(Coin6, false,6);
	    
	    // coin 8
	    final AnimatedSprite Coin7 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin7.isAnimationRunning())
		{
	    	Coin7.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin7.setScale(2.5f);
	    Coin7.setVisible(false);
	    Coin7.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[7] = new TextureAnimatedLongMapAnchor(Coin7, false,7);
	    
	    // coin 9
	    final AnimatedSprite Coin8 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin8.isAnimationRunning())
		{
	    	Coin8.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin8.setScale(2.5f);
	    Coin8.setVisible(false);
	    Coin8.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[8] = new TextureAnimatedLongMapAnchor(Coin8, false,8);
	    
	    // coin 10
	    final AnimatedSprite Coin9 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin9.isAnimationRunning())
		{
	    	Coin9.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin9.setScale(2.5f);
	    Coin9.setVisible(false);
	    Coin9.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[9] = new TextureAnimatedLongMapAnchor(Coin9, false,9);
	    
	    
	    //////////////////////////////////////////////////////// FUEL OBJECTS //////////
	    //FuelTerrainAtlas_t0 spritesheet
	    
	    gameLogicController.FuelTerrainAtlas_t0 = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.FuelTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameLogicController.FuelTerrainAtlas_t0, gameLogicController, 
	    		"talsaBex/images/ground/objects/fuel.png", 0, 0,6,1); // 6 columns, 1 row
	    

		// fuel 1
	    final AnimatedSprite Fuel0 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel0.isAnimationRunning())
		{
	    	Fuel0.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel0.setScale(2.5f);
	    Fuel0.setVisible(false);
	    Fuel0.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[10] = new TextureAnimatedLongMapAnchor(Fuel0, false,10);
		
	    // fuel 2
	    final AnimatedSprite Fuel1 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel1.isAnimationRunning())
		{
	    	Fuel1.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel1.setScale(2.5f);
	    Fuel1.setVisible(false);
	    Fuel1.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[11] = new TextureAnimatedLongMapAnchor(Fuel1, false,11);
	    
	    // fuel 3
	    final AnimatedSprite Fuel2 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel2.isAnimationRunning())
		{
	    	Fuel2.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel2.setScale(2.5f);
	    Fuel2.setVisible(false);
	    Fuel2.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[12] = new TextureAnimatedLongMapAnchor(Fuel2, false,12);
	    
	    // fuel 4
	    final AnimatedSprite Fuel3 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel3.isAnimationRunning())
		{
	    	Fuel3.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel3.setScale(2.5f);
	    Fuel3.setVisible(false);
	    Fuel3.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[13] = new TextureAnimatedLongMapAnchor(Fuel3, false,13);
	    
	    // fuel 5
	    final AnimatedSprite Fuel4 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel4.isAnimationRunning())
		{
	    	Fuel4.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel4.setScale(2.5f);
	    Fuel4.setVisible(false);
	    Fuel4.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[14] = new TextureAnimatedLongMapAnchor(Fuel4, false,14);

		// fuel 6
	    final AnimatedSprite Fuel5 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel5.isAnimationRunning())
		{
	    	Fuel5.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel5.setScale(2.5f);
	    Fuel5.setVisible(false);
	    Fuel5.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[15] = new TextureAnimatedLongMapAnchor(Fuel5, false,15);
	    
	    // fuel 7
	    final AnimatedSprite Fuel6 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel6.isAnimationRunning())
		{
	    	Fuel6.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel6.setScale(2.5f);
	    Fuel6.setVisible(false);
	    Fuel6.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[16] = new TextureAnimatedLongMapAnchor(Fuel6, false,16);
	    
	    // fuel 8
	    final AnimatedSprite Fuel7 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel7.isAnimationRunning())
		{
	    	Fuel7.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel7.setScale(2.5f);
	    Fuel7.setVisible(false);
	    Fuel7.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[17] = new TextureAnimatedLongMapAnchor(Fuel7, false,17);
	    
	    // fuel 9
	    final AnimatedSprite Fuel8 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel8.isAnimationRunning())
		{
	    	Fuel8.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel8.setScale(2.5f);
	    Fuel8.setVisible(false);
	    Fuel8.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[18] = new TextureAnimatedLongMapAnchor(Fuel8, false,18);
	    
	    // fuel 10
	    final AnimatedSprite Fuel9 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel9.isAnimationRunning())
		{
	    	Fuel9.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel9.setScale(2.5f);
	    Fuel9.setVisible(false);
	    Fuel9.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[19] = new TextureAnimatedLongMapAnchor(Fuel9, false,19);


	    //START
        StartFlag = new Sprite(0, 0, gameLogicController.StartTexture);
	    StartFlag.setVisible(false);
	    StartFlag.setZIndex(zIndexStop);

	    //END
        EndFlag = new Sprite(0, 0, gameLogicController.EndTexture);
	    EndFlag.setVisible(false);
	    EndFlag.setZIndex(zIndexStop);
	    
        
        gameLogicController.mEngine.getTextureManager().loadTextures(
        			
	        		gameLogicController.jointterrainAtlas,
	        		gameLogicController.ObjTerrainAtlas_t6, gameLogicController.ObjTerrainAtlas_t5, gameLogicController.ObjTerrainAtlas_t4, gameLogicController.ObjTerrainAtlas_t3, gameLogicController.ObjTerrainAtlas_t2, gameLogicController.ObjTerrainAtlas_t1, gameLogicController.ObjTerrainAtlas_t0,
	        		gameLogicController.CoinsTerrainAtlas_t0,gameLogicController.FuelTerrainAtlas_t0,
	        		gameLogicController.TerrainTilesAtlas_t0
        			
        		);
        
        
        //Attach more elements
		scene.attachChild(Trees0);
		scene.attachChild(Trees1);
		scene.attachChild(Trees2);
		scene.attachChild(Trees3);
		scene.attachChild(Trees4);

		scene.attachChild(Building0);
		scene.attachChild(Building1);
		scene.attachChild(Building2);
		scene.attachChild(Building3);
		scene.attachChild(Building4);

		scene.attachChild(DeepStoneBig0);
		scene.attachChild(DeepStoneBig1);
		scene.attachChild(DeepStoneBig2);
		scene.attachChild(DeepStoneBig3);
		scene.attachChild(DeepStoneBig4);

		scene.attachChild(DeepStoneSmall0);
		scene.attachChild(DeepStoneSmall1);
		scene.attachChild(DeepStoneSmall2);
		scene.attachChild(DeepStoneSmall3);
		scene.attachChild(DeepStoneSmall4);

		scene.attachChild(ForestBig0);
		scene.attachChild(ForestBig1);
		scene.attachChild(ForestBig2);
		scene.attachChild(ForestBig3);
		scene.attachChild(ForestBig4);

		scene.attachChild(ForestSmall0);
		scene.attachChild(ForestSmall1);
		scene.attachChild(ForestSmall2);
		scene.attachChild(ForestSmall3);
		scene.attachChild(ForestSmall4);

		scene.attachChild(SimpleDetail0);
		scene.attachChild(SimpleDetail1);
		scene.attachChild(SimpleDetail2);
		scene.attachChild(SimpleDetail3);
		scene.attachChild(SimpleDetail4);
        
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
		
	    //Custom attach
		for (int k = 0; k < 30; k++)
		{
			scene.attachChild(MapTerrainTextureArrayList[k].element_sprite);
		}

	    scene.attachChild(StartFlag);
	    scene.attachChild(EndFlag);
	    
	    String MusicTheme = "S1L6";

	    if(levelId == 1)
        {
	    	MusicTheme = "S1L6";
	    	
            loadLevel1();
        }
	    else if(levelId == 2)
        {
	    	
	    	MusicTheme = "S2L4";
            loadLevel2();
        }
	    
	    else if(levelId == 3)
        {
	    	
	    	MusicTheme = "S2L5";
            loadLevel3();
        }
	    
	    else if(levelId == 4)
        {
	    	
	    	MusicTheme = "S2L6";
            loadLevel4();
        }
	    
	    else if(levelId == 5)
        {
	    	
	    	MusicTheme = "S1L10";
            loadLevel5();
        }
	    
	    else if(levelId == 6)
        {
	    	
	    	MusicTheme = "S1L2";
            loadLevel6();
        }
	    
	    else if(levelId == 7)
        {
	    	
	    	MusicTheme = "S2L7";
            loadLevel7();
        }
	    
	    else if(levelId == 8)
        {
	    	
	    	MusicTheme = "S2L8";
            loadLevel8();
        }
	    
	    else if(levelId == 9)
        {
	    	
	    	MusicTheme = "S2L1";
            loadLevel9();
        }
	    
	    else if(levelId == 10)
        {
	    	
	    	MusicTheme = "S1L5";
            loadLevel10();
        }
	    
	    else if(levelId == 11)
        {
	    	
	    	MusicTheme = "S1L1";
            loadLevel11();
        }
	    
	    else if(levelId == 12)
        {
	    	
	    	MusicTheme = "S2L3";
            loadLevel12();
        }
	    
	    else if(levelId == 13)
        {
	    	
	    	MusicTheme = "S1L7";
            loadLevel13();
        }
	    
	    else if(levelId == 14)
        {
	    	
	    	MusicTheme = "S1L9";
            loadLevel14();
        }
	    
	    else if(levelId == 15)
        {
	    	
	    	MusicTheme = "S1L8";
            loadLevel15();
        }
	    
	    else if(levelId == 16)
        {
	    	
	    	MusicTheme = "S2L10";
            loadLevel16();
        }
	    
	    else if(levelId == 17)
        {
	    	
	    	MusicTheme = "S2L2";
            loadLevel17();
        }
	    
	    else if(levelId == 18)
        {
	    	
	    	MusicTheme = "S2L3";
            loadLevel18();
        }
	    
	    else if(levelId == 19)
        {
	    	
	    	MusicTheme = "S2L9";
            loadLevel19();
        }
	    
	    else if(levelId == 20)
        {
	    	
	    	MusicTheme = "S2L10";
            loadLevel20();
        }
	    
	    else if(levelId == 21)
        {
	    	
	    	MusicTheme = "S1L1";
            loadLevel21();
        }
	    
	    else if(levelId == 22)
        {
	    	
	    	MusicTheme = "S1L2";
            loadLevel22();
        }
	    
	    else if(levelId == 23)
        {
	    	
	    	MusicTheme = "S1L3";
            loadLevel23();
        }
	    
	    else if(levelId == 24)
        {
	    	
	    	MusicTheme = "S1L4";
            loadLevel24();
        }
	    
	    else if(levelId == 25)
        {
	    	
	    	MusicTheme = "S1L5";
            loadLevel25();
        }
	    
	    else if(levelId == 26)
        {
	    	
	    	MusicTheme = "S1L6";
            loadLevel26();
        }
	    
	    else if(levelId == 27)
        {
	    	
	    	MusicTheme = "S1L7";
            loadLevel27();
        }
	    
	    else if(levelId == 28)
        {
	    	
	    	MusicTheme = "S1L8";
            loadLevel28();
        }
	    
	    else if(levelId == 29)
        {
	    	
	    	MusicTheme = "S1L9";
            loadLevel29();
        }
	    
	    else if(levelId == 30)
        {
	    	
	    	MusicTheme = "S1L10";
            loadLevel30();
        }
	    
	    else if(levelId == 31)
        {
	    	
	    	MusicTheme = "S2L1";
            loadLevel31();
        }
	    
	    else if(levelId == 32)
        {
	    	
	    	MusicTheme = "S2L2";
            loadLevel32();
        }
	    
	    else if(levelId == 33)
        {
	    	
	    	MusicTheme = "S2L3";
            loadLevel33();
        }
	    
	    else if(levelId == 34)
        {
	    	
	    	MusicTheme = "S2L4";
            loadLevel34();
        }
	    
	    else if(levelId == 35)
        {
	    	
	    	MusicTheme = "S2L5";
            loadLevel35();
        }
	    
	    else if(levelId == 36)
        {
	    	
	    	MusicTheme = "S1L6";
            loadLevel36();
        }
	    
	    else if(levelId == 37)
        {
	    	
	    	MusicTheme = "S2L7";
            loadLevel37();
        }
	    
	    else if(levelId == 38)
        {
	    	
	    	MusicTheme = "S2L8";
            loadLevel38();
        }
	    
	    else if(levelId == 39)
        {
	    	
	    	MusicTheme = "S2L9";
            loadLevel39();
        }
	    
	    else if(levelId == 40)
        {
	    	
	    	MusicTheme = "S2L10";
            loadLevel40();
        }
	    
	    else if(levelId == 41)
        {
	    	
	    	MusicTheme = "S1L1";
            loadLevel41();
        }
	    
	    else if(levelId == 42)
        {
	    	
	    	MusicTheme = "S1L2";
            loadLevel42();
        }
	    
	    else if(levelId == 43)
        {
	    	
	    	MusicTheme = "S1L3";
            loadLevel43();
        }
	    
	    else if(levelId == 44)
        {
	    	
	    	MusicTheme = "S1L4";
            loadLevel44();
        }
	    
	    else if(levelId == 45)
        {
	    	
	    	MusicTheme = "S1L5";
            loadLevel45();
        }
	    
	    else if(levelId == 46)
        {
	    	
	    	MusicTheme = "S1L6";
            loadLevel46();
        }
	    
	    else if(levelId == 47)
        {
	    	
	    	MusicTheme = "S1L7";
            loadLevel47();
        }
	    
	    else if(levelId == 48)
        {
	    	
	    	MusicTheme = "S1L8";
            loadLevel48();
        }
	    
	    else if(levelId == 49)
        {
	    	
	    	MusicTheme = "S1L9";
            loadLevel49();
        }
	    
	    else if(levelId == 50)
        {
	    	
	    	MusicTheme = "S1L10";
            loadLevel50();
        }
        
        //Prepare music theme
        try
        {
            //Background Music level dependent
            if (gameLogicController.mGameMusic != null)
            {
                gameLogicController.mGameMusic.release();
                gameLogicController.mGameMusic = null;
            }

            gameLogicController.mGameMusic = MusicFactory.createMusicFromAsset(gameLogicController.mEngine.getMusicManager(), gameLogicController, "music/levelmusic/"+MusicTheme+".ogg");
            gameLogicController.mGameMusic.setLooping(true);
            gameLogicController.mGameMusic.setVolume(1);
            if (!gameLogicController.mGameMusic.isPlaying())
            {
            	gameLogicController.mGameMusic.play();
            }
            
        } catch (final IOException e)
        {
        	e.printStackTrace();
        }
		
	}
    
    /**
     * Adds one line segment to the map: places the flags, terrain, scenery objects, coin and fuel
     * anchors along the segment, and builds the matching static physics bodies and sprites.
     */
    public void addLine(final float x1, final float y1, final float x2, final float y2, final int lineWidth, final Scene level) {
        Line line = new Line(x1, y1, x2, y2);
        DynamicLineMap.add(line);
        
        boolean ElementWasAdded = false;
        Random rnd = new Random();
        int ObjLineCounter = 0;
        int DeepStoneLineCounter = 0;
        int BigForestLineCounter = 0;
        boolean BigDeepStones = false;
        int BigForest = 0;
        boolean AddSomeCoins = false;
        LongMapAnchor ForestAnchor = null;
        Line custom_line = new Line(x1, y1, x2, y2);
        float startX = custom_line.getX1();
        float startY = custom_line.getY1();
        int GrassValuePerLineW = 250;
        int GrassValuePerLineH = 120;
        int CoinValuePerLineW = 230;
        int SmallFrontObjectValuePerLineH = 200;
        int BigForestObjectValuePerLineH = 300;
        int SmallForestObjectValuePerLineH = 300;
        int SimpleDetailValuePerLineH = 200;
        boolean isLastLine = false;
        
        float LineWidth = MathUtils.distance(custom_line.getX1(), custom_line.getY1(), custom_line.getX2(), custom_line.getY2());
            
        double endX, endY;
        float LastLineX1 = 0, LastLineY1 = 0;
            
        boolean TreesOrBuildings = rnd.nextBoolean();
                
        //Check for flags
        if (!start_point_found) {
            PointObj valueObj = TrigonometryBasics.intersect_point(
                gameLogicController.X1_LineStartFlag, gameLogicController.Y1_LineStartFlag, 
                gameLogicController.X2_LineStartFlag, gameLogicController.Y2_LineStartFlag,
                custom_line.getX1(), custom_line.getY1(), 
                custom_line.getX2(), custom_line.getY2());
            if (valueObj.result == 2){
                    start_point_found = true;
                    StartFlag.setPosition(valueObj.point.x,valueObj.point.y - 275f);
                    StartFlag.setVisible(true);
            }
        }
            
        if (!end_point_found) {
            PointObj valueObj = TrigonometryBasics.intersect_point(
                gameLogicController.X1_LineEndFlag, gameLogicController.Y1_LineEndFlag, 
                gameLogicController.X2_LineEndFlag, gameLogicController.Y2_LineEndFlag,
                custom_line.getX1(), custom_line.getY1(), 
                custom_line.getX2(), custom_line.getY2());
            if (valueObj.result == 2){
                    end_point_found = true;
                    EndFlag.setPosition(valueObj.point.x,valueObj.point.y - 275f);
                    EndFlag.setVisible(true);
            }
        }
            
        if(LineWidth > GrassValuePerLineW) {
            //=========BigLine SplitResult==================================================================
            
            //Affectations to manage big lines (> grass width)
            int max_lines = (int)(LineWidth / GrassValuePerLineW);
            
            if(max_lines >= 8){
                    BigDeepStones = true;
            }
            
            if(max_lines >= 9) {
                    BigForest = 2;
                    
                    if(!LastTimeCoins){
                            AddSomeCoins = true;
                    }
            } else if(max_lines >= 5) {
                    BigForest = 1;
                    
                    if(!LastTimeCoins){
                            AddSomeCoins = true;
                    }
                    
            } else if(max_lines >= 1) {
                    BigForest = 0;
            }
            
            //manage split lines
            for (int idx_line = 1; idx_line <= max_lines; idx_line++) {
                if(idx_line == max_lines){
                    isLastLine = true;
                    
                    endX = custom_line.getX2();
                    endY = custom_line.getY2();
                } else {
                    double dx = custom_line.getX2() - startX;
                    double dy = custom_line.getY2() - startY;
                    double dist = Math.sqrt(dx * dx + dy * dy);
                    double ratio = GrassValuePerLineW / dist;

                    endX = Math.round(ratio * dx) + startX;
                    endY = Math.round(ratio * dy) + startY;
                    
                    LastLineX1 = (float)endX;
                    LastLineY1 = (float)endY;
                }
                
                if(idx_line > 1 && idx_line < max_lines-1){//==============================AddON LOTS OF ELEMENTS================================
                    
                    //Trees and buildings
                    if(TreesOrBuildings){
                        if(ObjLineCounter == 1){
                            ObjLineCounter = 0;
                            //Pick trees or buildings again
                            TreesOrBuildings = rnd.nextBoolean();
                        } else {
                            if(ObjLineCounter == 0){
                                float TreesOrBuildingsLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180, (float)endX, (float)endY);
                                Vector2 TreesOrBuildingsNewEndLine1 =
                                        TrigonometryBasics.PointOnCircle(SmallFrontObjectValuePerLineH, 90 + TreesOrBuildingsLineAngle, new Vector2( (float)endX, (float)endY ));
                                
                                Vector2 TreesOrBuildingsNewEndLine2 =
                                        TrigonometryBasics.PointOnCircle(350, TreesOrBuildingsLineAngle, new Vector2( TreesOrBuildingsNewEndLine1.x, TreesOrBuildingsNewEndLine1.y ));
                                
                                LongMapAnchor BuildingTreeAnchor = new LongMapAnchor(new Vector2(TreesOrBuildingsNewEndLine2.x,
                                        TreesOrBuildingsNewEndLine2.y), TreesOrBuildingsLineAngle, 0, 0, 1, false);
                                MapObjectAnchorArrayList.add(BuildingTreeAnchor);
                                ElementWasAdded = true;
                            }
                            
                        ObjLineCounter++;
                        }
                    } else {
                        if(ObjLineCounter == 1){
                            ObjLineCounter = 0;
                            //Pick trees or buildings again
                            TreesOrBuildings = rnd.nextBoolean();
                        } else {
                            if(ObjLineCounter == 0){
                            float TreesOrBuildingsLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180, (float)endX, (float)endY);
                                Vector2 TreesOrBuildingsNewEndLine1 =
                                        TrigonometryBasics.PointOnCircle(SmallFrontObjectValuePerLineH, 90 + TreesOrBuildingsLineAngle, new Vector2( (float)endX, (float)endY ));
                                
                                Vector2 TreesOrBuildingsNewEndLine2 =
                                        TrigonometryBasics.PointOnCircle(350, TreesOrBuildingsLineAngle, new Vector2( TreesOrBuildingsNewEndLine1.x, TreesOrBuildingsNewEndLine1.y ));
                                
                                LongMapAnchor BuildingTreeAnchor = new LongMapAnchor(new Vector2(TreesOrBuildingsNewEndLine2.x,
                                        TreesOrBuildingsNewEndLine2.y), TreesOrBuildingsLineAngle, 0, 0, 0, false);
                                MapObjectAnchorArrayList.add(BuildingTreeAnchor);
                                ElementWasAdded = true;
                            }
                            
                            ObjLineCounter++;
                        }
                    }
                }
                
                if(idx_line > 1 && idx_line < max_lines-1){
                    
                    switch (BigForest) {
                    case 0:
                          break;
                    case 1:
                          if(BigForestLineCounter == 5) {
                                BigForestLineCounter = 0;
                                MapObjectAnchorArrayList.add(ForestAnchor);
                          } else {
                            if(BigForestLineCounter == 3){
					float BigForestLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180, (float)endX, (float)endY);
					Vector2 JointNewEndLine1 =
						TrigonometryBasics.PointOnCircle(SmallForestObjectValuePerLineH, 90 + BigForestLineAngle, new Vector2( (float)endX, (float)endY ));
						
					Vector2 JointNewEndLine2 =
						TrigonometryBasics.PointOnCircle(450, BigForestLineAngle, new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
                                                
                                        ForestAnchor = new LongMapAnchor(new Vector2(JointNewEndLine2.x, JointNewEndLine2.y),
                                                BigForestLineAngle, 0, 0, 5, false);
                            }
                            
                            BigForestLineCounter++;
                          }
                          break;
                    case 2:
                          if(BigForestLineCounter == 9) {
                                BigForestLineCounter = 0;
                          } else {
                            if(BigForestLineCounter == 4) {
					float BigForestLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180, (float)endX, (float)endY);
					Vector2 JointNewEndLine1 =
						TrigonometryBasics.PointOnCircle(BigForestObjectValuePerLineH, 90 + BigForestLineAngle, new Vector2( (float)endX, (float)endY ));
					
					Vector2 JointNewEndLine2 =
						TrigonometryBasics.PointOnCircle(500, BigForestLineAngle, new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
                                                
                                        ForestAnchor = new LongMapAnchor(new Vector2(JointNewEndLine2.x, JointNewEndLine2.y),
                                                BigForestLineAngle, 0, 0, 4, false);
                                        MapObjectAnchorArrayList.add(ForestAnchor);
                                        ElementWasAdded = true;
                            } 
                            
                            BigForestLineCounter++;
                            
                          }
                          break;
                    }//end of switch stmt
                    
                }
                
                //Create split line
                if(!isLastLine){
                    //Add the new smallest line
                    Line splitted_line = new Line(startX, startY, (float)endX, (float)endY);
                    
                    float currentLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180,
                            (float)endX, (float)endY);
 
                    Vector2 NewEndLine =
                        TrigonometryBasics.PointOnCircle(60, 90+currentLineAngle, new Vector2( startX, startY ));
                    
                    LongMapTerrainAnchor SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(NewEndLine.x, NewEndLine.y),
                            TrigonometryBasics.getTargetAngle(startX, startY, 0, (float)endX, (float)endY),
                            0, 0, 0, 0, 360, 0, false);
                    MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
                    
                    if(BigDeepStones){
                        
                            
                            if(idx_line > 1 && idx_line < max_lines-1) {
                                if(DeepStoneLineCounter == 5){
                                    DeepStoneLineCounter = 0;
                                } else {
                                    if(DeepStoneLineCounter == 3){
                                        float deepStoneLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180,
                                                (float)endX, (float)endY);
                                        Vector2 JointNewEndLine1 =
                                            TrigonometryBasics.PointOnCircle(60.0f, deepStoneLineAngle-90,
                                                    new Vector2( (float)endX, (float)endY ));
                                        
                                        Vector2 JointNewEndLine2 =
                                            TrigonometryBasics.PointOnCircle(500, deepStoneLineAngle,
                                                    new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
                                        LongMapAnchor DeepStoneAnchor = new LongMapAnchor(new Vector2(JointNewEndLine2.x, JointNewEndLine2.y),
                                                deepStoneLineAngle, 0, 0, 2, false);
                                        MapObjectAnchorArrayList.add(DeepStoneAnchor);
                                    }
                                    
                                    DeepStoneLineCounter++;
                                }
                            }
                            
                        
                    } else {
                        if(idx_line > 1 && idx_line < max_lines-1) {
                            if(DeepStoneLineCounter == 3){
                                DeepStoneLineCounter = 0;
                            } else {
                                if(DeepStoneLineCounter == 1){
                                    float deepStoneLineAngle = TrigonometryBasics.getTargetAngle(startX, startY, 180,
                                                (float)endX, (float)endY);
                                        Vector2 JointNewEndLine1 =
                                            TrigonometryBasics.PointOnCircle(60.0f, deepStoneLineAngle-90,
                                                    new Vector2( (float)endX, (float)endY ));
                                        
                                        Vector2 JointNewEndLine2 =
                                            TrigonometryBasics.PointOnCircle(200, deepStoneLineAngle,
                                                    new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
                                        LongMapAnchor DeepStoneAnchor = new LongMapAnchor(new Vector2(JointNewEndLine2.x, JointNewEndLine2.y),
                                                deepStoneLineAngle, 0, 0, 3, false);
                                        MapObjectAnchorArrayList.add(DeepStoneAnchor);
                                }
                                
                                DeepStoneLineCounter++;
                            }
                        }
                    }
                        
                    startX = splitted_line.getX2();
                    startY = splitted_line.getY2();
                } else {//Create last line
                    //Add the new smallest line
                    
                    if(LastLineX1 == 0 && LastLineY1 == 0){
                        LastLineX1 = custom_line.getX1();
                        LastLineY1 = custom_line.getY1();
                    }
                    
                    float LastSplittedLineWidth = MathUtils.distance(LastLineX1, LastLineY1, x2, y2);
                    float currentLineAngle = TrigonometryBasics.getTargetAngle(LastLineX1, LastLineY1, 180, x2, y2);

                    Vector2 NewEndLine =
                        TrigonometryBasics.PointOnCircle(60, 90+currentLineAngle, new Vector2( LastLineX1, LastLineY1 ));
                    
                    LongMapTerrainAnchor SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(NewEndLine.x, NewEndLine.y),
                            TrigonometryBasics.getTargetAngle(LastLineX1, LastLineY1, 0, x2, y2), 0, 0, LastSplittedLineWidth,
                            GrassValuePerLineH, 360, 1, false);
                    MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
                }
            }
        } else {//=========SmallLine=========================================================
            float LastSplittedLineWidth = MathUtils.distance(custom_line.getX1(), custom_line.getY1(), custom_line.getX2(), custom_line.getY2());
            float currentLineAngle = TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 180,
                    custom_line.getX2(), custom_line.getY2());

            Vector2 NewEndLine =
                TrigonometryBasics.PointOnCircle(60, 90+currentLineAngle, new Vector2( custom_line.getX1(), custom_line.getY1() ));
            
            LongMapTerrainAnchor SimpleTerrainAnchor = new LongMapTerrainAnchor(new Vector2(NewEndLine.x, NewEndLine.y),
                    TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 0,
                    custom_line.getX2(), custom_line.getY2()), 0, 0, LastSplittedLineWidth, GrassValuePerLineH, 360, 1, false);
            MapTerrainAnchorArrayList.add(SimpleTerrainAnchor);
        }
        
        if(!ElementWasAdded){
            //Add only a little detail
            float SimpleDetailLineAngle = TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 180,
                        custom_line.getX2(), custom_line.getY2());
            Vector2 SimpleDetailEndLine1 =
                TrigonometryBasics.PointOnCircle(SimpleDetailValuePerLineH, 90+SimpleDetailLineAngle,
                        new Vector2( custom_line.getX1(), custom_line.getY1() ));
            Vector2 SimpleDetailEndLine2 =
                TrigonometryBasics.PointOnCircle(150, 180+SimpleDetailLineAngle,
                        new Vector2( SimpleDetailEndLine1.x, SimpleDetailEndLine1.y ));
            
            LongMapAnchor SimpleDetailAnchor = new LongMapAnchor(new Vector2(SimpleDetailEndLine2.x, SimpleDetailEndLine2.y),
                    SimpleDetailLineAngle, 0, 0, 6, false);
            MapObjectAnchorArrayList.add(SimpleDetailAnchor);
        }
        
        if(AddSomeCoins){
            
            if(CoinsFuelTrigger){
                CoinsFuelTrigger = false;
            } else {
                CoinsFuelTrigger = true;
            }
            
            Vector2 point1 = new Vector2(custom_line.getX1(), custom_line.getY1());
            Vector2 point2 = new Vector2(custom_line.getX2(), custom_line.getY2());
            float currentLineAngle = TrigonometryBasics.getTargetAngle(point1.x, point1.y, 180, point2.x, point2.y);
            Vector2 temppoint = new Vector2(custom_line.getX2(), custom_line.getY2());
            int numberCoins = randomGenerator.nextInt(5)+2;

            for (int i = 0 ;i <= numberCoins; i++) {
                int tCoinValuePerLineW;
                if(i == 0){
                    tCoinValuePerLineW = randomGenerator.nextInt(150) + 100;//(100-249)
                } else {
                    tCoinValuePerLineW = CoinValuePerLineW/2;//half of standard width
                }
                Vector2 CoinNewEndLine1 =
                    TrigonometryBasics.PointOnCircle(tCoinValuePerLineW, currentLineAngle, new Vector2(temppoint.x, temppoint.y));
                Vector2 CoinNewEndLine2 =
                    TrigonometryBasics.PointOnCircle(75, 90+currentLineAngle, new Vector2( CoinNewEndLine1.x, CoinNewEndLine1.y ));

                if(CoinsFuelTrigger){//Coins
                    LongMapCoinFuelAnchor CoinDetailAnchor = new LongMapCoinFuelAnchor(new Vector2(CoinNewEndLine2.x, CoinNewEndLine2.y),
                            currentLineAngle, 0, 0, 0, false);
                    MapCoinsFuelAnchorArrayList.add(CoinDetailAnchor);
                } else {//Fuel
                    LongMapCoinFuelAnchor FuelDetailAnchor = new LongMapCoinFuelAnchor(new Vector2(CoinNewEndLine2.x, CoinNewEndLine2.y),
                            currentLineAngle, 0, 0, 1, false);
                    MapCoinsFuelAnchorArrayList.add(FuelDetailAnchor);
                }
                
                temppoint = CoinNewEndLine1;
            }
        }
        
        LastTimeCoins = AddSomeCoins;
        
        //######################Join two different terrain lines###############################################
        float currentLineAngle = TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 180,
                custom_line.getX2(), custom_line.getY2());
        Vector2 JointNewEndLine1 =
            TrigonometryBasics.PointOnCircle(60, currentLineAngle, new Vector2( custom_line.getX2(), custom_line.getY2() ));
        Vector2 JointNewEndLine2 =
            TrigonometryBasics.PointOnCircle(60, 90+currentLineAngle, new Vector2( JointNewEndLine1.x, JointNewEndLine1.y ));
        
        Sprite tJoint = new Sprite(JointNewEndLine2.x,JointNewEndLine2.y,gameLogicController.jointterrainTexture);
        tJoint.setHeight(GrassValuePerLineH);
        tJoint.setRotationCenter(0, 0);
        tJoint.setRotation(TrigonometryBasics.getTargetAngle(custom_line.getX1(), custom_line.getY1(), 0,
                        custom_line.getX2(), custom_line.getY2()));
        tJoint.setZIndex(320);
        level.attachChild(tJoint);
            
        //######################Add really physics box###############################################
         
        //get length of triangled beam 
        Valuea = x2 - x1;
		Valueb = y1 - y2;
		Valuec = Math.sqrt(Math.pow(Valuea, 2) + Math.pow(Valueb, 2));

		theta = Math.asin(Valueb / Valuec);
		thetaFloat = (float) theta;

		Valued = Math.sqrt(Math.pow(Valuec / 2, 2)
				+ Math.pow(groundHeight / 2, 2));

		if (y2 > y1) {
			beam = new Sprite(x1, y1, x2 - x1, y2 - y1,
					gameLogicController.triangleFlippedTextureRegion);
			vertices[0] = new Vector2(-(x2 - x1) / 2 / 32, (y2 - y1) / 2 / 32);
			vertices[1] = new Vector2(-(x2 - x1) / 2 / 32, -(y2 - y1) / 2 / 32);
			vertices[2] = new Vector2((x2 - x1) / 2 / 32, (y2 - y1) / 2 / 32);
			support = new Sprite(x1, y2 - 2, x2 - x1, groundHeight,
					gameLogicController.squareTextureRegion);
		final Body supportBody = PhysicsFactory.createBoxBody(
				gameLogicController.mPhysicsWorld, support, BodyDef.BodyType.StaticBody,
				lineFixtureDef);
		final Body BeaMBody = PhysicsFactory.createPolygonBody(
				gameLogicController.mPhysicsWorld, beam, vertices, BodyDef.BodyType.StaticBody,
				this.lineFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(beam, BeaMBody, true,
				true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(support, supportBody,
			    true, true));
		 BeaMBody.setUserData("BTerrain");
		 supportBody.setUserData("STerrain");

		} else {
			beam = new Sprite(x1, y1 - (y1 - y2), (x2 - x1),
					(y1 - y2), gameLogicController.triangleTextureRegion);
			vertices[0] = new Vector2(-(x2 - x1) / 2 / 32, (y1 - y2) / 2 / 32);
			vertices[1] = new Vector2((x2 - x1) / 2 / 32, -(y1 - y2) / 2 / 32);
			vertices[2] = new Vector2((x2 - x1) / 2 / 32, (y1 - y2) / 2 / 32);
			support = new Sprite(x1, y1-2, 2+(x2 - x1), groundHeight,
					gameLogicController.squareTextureRegion);
		final Body supportBody = PhysicsFactory.createBoxBody(
				gameLogicController.mPhysicsWorld, support, BodyDef.BodyType.StaticBody,
				lineFixtureDef);

		final Body BeaMBody = PhysicsFactory.createPolygonBody(
				gameLogicController.mPhysicsWorld, beam, vertices, BodyDef.BodyType.StaticBody,
				this.lineFixtureDef);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(beam, BeaMBody, true,
				true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(support, supportBody,
			    true, true));
		 BeaMBody.setUserData("BTerrain");
		 supportBody.setUserData("STerrain");
		}

        beam.setZIndex(300);
        support.setZIndex(300);
        level.attachChild(beam);
        level.attachChild(support);
        
        //track the highest point of the map (smallest y)
        if (y1 < ymax) {
            ymax = y1;
        } else if (y2 < ymax) {
                ymax = y2;
        }
    }
	
	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public PhysicsWorld getmPhysicsWorld() {
		return mPhysicsWorld;
	}

	public void setmPhysicsWorld(PhysicsWorld mPhysicsWorld) {
		this.mPhysicsWorld = mPhysicsWorld;
	}
	
	public void addBackground(){
		BB = new AutoParallaxBackground(0,0,0, 0);
		BB.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-4.0f, new Sprite(0,0, gameLogicController.ParallaxLayer_top)));
		BB.setParallaxChangePerSecond(0f);
		scene.setBackground(BB);
	}
	
	/**
	 * The background is set before the map is parsed. Only SAXException is caught; it is printed
	 * and the method returns normally, so the caller is not told that the map failed. loadLevel1
	 * to loadLevel50 differ only in the map number: loadLevelN reads talsaBex/maps/N.svg,
	 * e.g. loadLevel12 reads 12.svg.
	 */
	public void loadLevel1(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/1.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel2(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/2.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel3(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/3.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel4(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/4.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel5(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/5.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel6(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/6.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel7(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/7.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel8(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/8.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel9(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/9.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel10(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/10.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel11(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/11.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel12(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/12.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel13(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/13.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel14(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/14.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel15(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/15.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	
	public void loadLevel16(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/16.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel17(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/17.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel18(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/18.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel19(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/19.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel20(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/20.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel21(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/21.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel22(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/22.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel23(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/23.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel24(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/24.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel25(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/25.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel26(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/26.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel27(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/27.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel28(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/28.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel29(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/29.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel30(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/30.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel31(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/31.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel32(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/32.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel33(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/33.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel34(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/34.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel35(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/35.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel36(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/36.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel37(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/37.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel38(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/38.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel39(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/39.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel40(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/40.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}

	public void loadLevel41(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/41.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel42(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/42.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel43(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/43.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel44(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/44.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel45(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/45.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel46(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/46.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel47(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/47.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel48(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/48.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel49(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/49.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel50(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/50.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
    
    class WinNextLevel extends Sprite{
    	
    	WinNextLevel(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
    	
    	@Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    		
                 if(LongMapMainGame.getInstance().checkTouchTime()){
                         gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
                         gameLogicController.runOnUpdateThread(new LoadWinNextLevel());
                 	}
                 return true;
         }
          
          class LoadWinNextLevel implements Runnable{
                 @Override
                 public void run() {
                	 gameLogicController.GameHUD.detachChild(nextLevel);
                	 gameLogicController.newGameLevelScene();
                 }
         }
 }
    
    class WinNextLevelUpTo5 extends Sprite{
    	
    	WinNextLevelUpTo5(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
    	
    	@Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    		
                 if(LongMapMainGame.getInstance().checkTouchTime()){
                         gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
                         gameLogicController.runOnUpdateThread(new WinNextLevelUpTo5Load());
                 	}
                 return true;
         }
                             
          class WinNextLevelUpTo5Load implements Runnable{
                 @Override
                 public void run() {
                	 gameLogicController.GameHUD.detachChild(nextLevel);
                	 gameLogicController.newGameLevelScene();
                 }
         }
 }
    
    class TryAgain extends Sprite{
    	
    	TryAgain(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
    	
    	@Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    		
                 if(LongMapMainGame.getInstance().checkTouchTime()){
                         gameLogicController.runOnUpdateThread(new RunAgain());
                 	}
                 
                 return true;
         }
          
         class RunAgain implements Runnable{
                 @Override
                 public void run() {

                         gameLogicController.GameHUD.clearTouchAreas();
                         gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
                         gameLogicController.GameHUD.unregisterTouchArea(tryAgain);
                         
                         gameLogicController.GameHUD.detachChild(nextLevel);
                         gameLogicController.GameHUD.detachChild(gameLogicController.HUDBannerLose);
                         gameLogicController.GameHUD.detachChild(bestTime);
                         gameLogicController.GameHUD.detachChild(global);
                         gameLogicController.GameHUD.detachChild(tryAgain);
                         
                         gameLogicController.newGameLevelScene();
                 }
         }
 }

}
