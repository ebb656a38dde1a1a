/*
 * Builds and runs a long-map race on LevelControllerL. onLoadScene makes the HUD and the
 * controller, hands the controller the engine and opponent sounds, and then calls
 * newGameLevelScene. That method has the controller load the level, the end point, the player and
 * six opponents into the scene and physics world, and then makes the camera chase the player and
 * registers raceHandler. After that, onRaceFrame feeds the controller's sprites, joints and map
 * lists to raceFrame each frame, and startOpponents switches on the opponents' joint motors. Both
 * stop methods show an end sign only when endRun returns true.
 */
package com.talsaBex;

import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.lorsavan.game_commons;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * The same long-map race built by LevelControllerL, whose opponents carry no exhaust smoke.
 * Everything but the controller is LongMapMainGame's.
 */
public class LongMapMainGameL extends LongMapMainGame {

	public LevelControllerL levelControllerL;

	@Override
	public Scene onLoadScene() {
		GameHUD = new HUD();
		// The controller must exist before the sounds are added and before newGameLevelScene reads
		// levelControllerL.
		levelControllerL = new LevelControllerL(this);
		levelControllerL.addSoundManager(engine_sound, opponent_sound);
		newGameLevelScene();
		return levelScene;
	}

	@Override
	public void newGameLevelScene() {
		startLevelScene();
		LevelControllerL lc = levelControllerL;
		// The controller gets the scene and physics world before any load or create call.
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
		levelScene.sortChildren();
		// mPlayer is read here, after createPlayer has run.
		camera.setChaseEntity(lc.mPlayer);
		levelScene.registerUpdateHandler(raceHandler);
	}

	@Override
	protected void onRaceFrame(float pSecondsElapsed) {
		LevelControllerL lc = levelControllerL;
		// The third joint is backJoint6 only for a six-wheeled current toy; a four-wheeled one
		// passes {frontJoint, backJoint4, null}.
		raceFrame(pSecondsElapsed, lc.mPlayer, new Sprite[] { lc.mOpponent, lc.mOpponentb, lc.mOpponentc,
				lc.mOpponentd, lc.mOpponente, lc.mOpponentf }, new RevoluteJoint[] { lc.frontJoint, lc.backJoint4,
				game_commons.current_toy.master_model.wheels_num == 6 ? lc.backJoint6 : null },
				lc.MapObjectAnchorArrayList, lc.MapObjectTextureArrayList, lc.MapTerrainAnchorArrayList,
				lc.MapTerrainTextureArrayList, lc.MapCoinsFuelAnchorArrayList, lc.MapCoinsFuelTextureArrayList);
	}

	@Override
	protected void startOpponents() {
		LevelControllerL lc = levelControllerL;
		// Eighteen joints, three per opponent a to f, each given as front, back, back2.
		enableMotors(lc.frontJointa, lc.backJointa, lc.back2Jointa, lc.frontJointb, lc.backJointb, lc.back2Jointb,
				lc.frontJointc, lc.backJointc, lc.back2Jointc, lc.frontJointd, lc.backJointd, lc.back2Jointd,
				lc.frontJointe, lc.backJointe, lc.back2Jointe, lc.frontJointf, lc.backJointf, lc.back2Jointf);
	}

	@Override
	public void stopUpdateHandlers() {
		if (endRun()) {
			// orderNum 4 or more shows the uncompleted sign. Orders 1 to 3 show the win sign when
			// levelId is 50 or above, and the completed sign otherwise.
			if (orderNum > 3) {
				levelControllerL.showSignUncompleted();
			} else if (levelControllerL.levelId >= 50) {
				levelControllerL.showSignYouWin();
			} else {
				levelControllerL.showSignCompleted();
			}
		}
	}

	@Override
	public void stopUpdateHandlersOutFuel() {
		if (endRun()) {
			levelControllerL.showLowFuelUncompleted();
		}
	}
}
