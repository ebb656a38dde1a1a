/*
 * Serves as the abstract static-sprite base for gravity objects, built on CustomSprite, with the
 * same public geometry, motion and timing fields as the animated base. Unlike that base, the
 * constructor itself creates a PhysicsHandler, registers it for per-frame updates, and zeroes its
 * velocity so each object starts still. The fade methods do nothing and the pixel-perfect getter
 * returns null unless a subclass overrides them.
 */
package com.velterio;

import com.torvinor.commons.CustomSprite;
import com.welnerel.PixelPerfectTiledTextureRegion;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.texture.region.TextureRegion;

public abstract class gravity_object extends CustomSprite {
	
	/***************************************/
	/************* Variables ***************/
	/***************************************/
	public int oId;
	public  float oScale;
	public  int oTilesWith;
	public  int oTilesHeight;
	public  int oTilesColumn;
	public  int oTilesRow;

	
	public float oRotation_angle = 0;
	
	public boolean oThis_object_moving_now = false;
	public boolean oThis_object_animate_now = false;
	
	public PhysicsHandler oPhysicsHandler;
	public boolean oStartStopped;
	public long oAction_start_time;
	public long oDuration_time;
	public int oThis_object_has_special_mov = 0;
	public int duration_ms = 10000;
	
	/***************************************/
	/********** Constructores **************/
	/***************************************/
	
	public gravity_object(float pX, float pY, TextureRegion textureRegion) {
		
		super(pX,pY, textureRegion);
		
		//Physics...
		oPhysicsHandler = new PhysicsHandler(this);
		// Registering the handler makes it apply its velocity on every entity update. An
		// unregistered handler would never move the sprite.
		registerUpdateHandler(this.oPhysicsHandler);
		
	    //start stopped
	    oPhysicsHandler.setVelocity(0,0);
		
	}	
	
	/***************************************/
	/************* Metodos *****************/
	/***************************************/
	
	
	public void fadeOut(){
		
	}

	public void fadeIn()
	{
		
	}

	/**
	 * Returns null here, so callers must handle a missing pixel-perfect region unless a subclass
	 * supplies one.
	 */
	public PixelPerfectTiledTextureRegion getPixelPerfectTiledTextureRegion() {
		return null;
	}	
}
