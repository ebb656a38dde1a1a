/*
 * Same car behaviour built on LevelControllerL and LongMapMainGameL. Every third managed update it
 * tests overlap with each end point and calls callbackCollisionWithEndPoint on the first hit, or
 * otherwise calls callbackRunOutFuel when LongMapMainGameL's MODE_NO_GAS flag is on. A handler
 * registered on the level scene in the constructor feeds the player car's rounded body speed into
 * the parallax background while playing.
 */
package com.talsaBex;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class CarObjectL extends Sprite {
	
	public Body player_car_body;
	boolean is_player_car =	false;
	int frameCount;
	LevelControllerL levelController;
	LongMapMainGameL longMapGame;
	
	public CarObjectL(float pX, float pY, float pTileWidth, float pTileHeight, TextureRegion pTextureRegion, LevelControllerL nLevelController, LongMapMainGameL tLongMapGame, boolean tis_player_car){
		super(pX,pY, pTextureRegion);
		is_player_car = tis_player_car;
		this.frameCount = 0;
		this.levelController = nLevelController;
		this.levelController.scene.registerUpdateHandler(new car_Thread());
		this.longMapGame = tLongMapGame;
	}
	
	private boolean onBeforePositionChanged(){
	
		// frameCount goes 0, 1, 2 across calls, and only the third call tests and resets it, so a
		// test runs once per three updates. onManagedUpdate discards the boolean it returns.
		if (this.frameCount >= 2){
			this.frameCount = 0;
			//compruebo colision con puntos finales
			for (int i=0;i<levelController.getEndPointList().size();i++){
				if (collidesWith((IShape) levelController.getEndPointList().get(i))){
					levelController.callbackCollisionWithEndPoint(this);
					return false;
				}
			}
			//if we are in MODE_NO_GAS, then run out of fuel
			if (LongMapMainGameL.gameLogicController.MODE_NO_GAS){
				levelController.callbackRunOutFuel(this);
				return false;	
			}
			return true;
			
		}
		else
			{
				this.frameCount++;
				return true;
			}
		
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		onBeforePositionChanged();
		
	}
	
	class car_Thread implements IUpdateHandler{

		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (longMapGame.isPlaying && is_player_car){
				// The constructor leaves player_car_body unset, so it has to be assigned before
				// isPlaying is true. A velocity of (6, 8) gives 10.
				int speed = Math.round(Math.abs(player_car_body.getLinearVelocity().len()));
				levelController.BB.setParallaxChangePerSecond(speed);
			}
		}

		@Override
		public void reset() {
			
		}
		
	}

}
