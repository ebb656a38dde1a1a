/*
 * Serves as the abstract animated-sprite base for the gravity objects, holding public tile
 * geometry, scale, id, motion and animation flags, and timing values that subclasses set and read.
 * The constructor only passes position and region to AnimatedSprite. The fade methods do nothing
 * and the pixel-perfect region getter returns null unless a subclass overrides them.
 */
package com.velterio;

import com.welnerel.PixelPerfectTiledTextureRegion;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class gravity_animated_object extends AnimatedSprite {
	
	/***************************************/
	/************* Variables ***************/
	/***************************************/
	public TiledTextureRegion oTiledTextureRegion;
	public int oId;
	public  float oScale;
	public  int oTilesWith;
	public  int oTilesHeight;
	public  int oTilesColumn;
	public  int oTilesRow;
	public     PixelPerfectTiledTextureRegion oPixelPerfectTiledTextureRegion;
	
	public float oRotation_angle = 0;
	
	public boolean oThis_object_moving_now = false;
	public boolean oThis_object_animate_now = false;
	
	public long oAction_start_time;
	public long oDuration_time;
	public int oThis_object_has_special_mov = 0;
	/**
	 * Defaults to 10000 ms for any subclass that does not set its own duration.
	 */
	public int duration_ms = 10000;
	
	/**
	 * Not created here. gravity_animated_button_Section4 builds and registers its own handler in
	 * its constructor.
	 */
	public PhysicsHandler oPhysicsHandler;
	
	/***************************************/
	/********** Constructores **************/
	/***************************************/
	
	public gravity_animated_object(float pX, float pY, TiledTextureRegion pTiledTextureRegion) 
	{
		super(pX, pY, pTiledTextureRegion);
	}
	
	/***************************************/
	/************* Metodos *****************/
	/***************************************/
	public PixelPerfectTiledTextureRegion getPixelPerfectTiledTextureRegion() {
		return null;
	}
	
	public void fadeOut(){
		
	}

	public void fadeIn()
	{
		
	}
	
}
