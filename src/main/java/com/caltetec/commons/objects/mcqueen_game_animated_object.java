/*
 * Abstract animated sprite base that holds public layout, timing and motion fields for game
 * objects and moves itself through a physics handler. The constructor registers that handler on
 * the sprite, so each engine update applies the handler's velocity to the sprite's position; the
 * velocity starts at zero, so the object stays put until a caller sets one. The fade hooks do
 * nothing and the pixel-perfect region getter returns null unless a subclass overrides them.
 */
package com.caltetec.commons.objects;

import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class mcqueen_game_animated_object extends AnimatedSprite 
{
	public float      oScale;
	public int        oId;
	public int        oTilesRow;
	public int        oTilesColumn;
	public int        oTilesWith;
	public int        oTilesHeight;
	public long      oAction_start_time;
	public long      oDuration_time;
	public float        oBig_pos_X;
	public float        oBig_pos_Y;
	
	public float        oBig_Offset_posX;
	public float        oBig_Offset_posY;
  
	
	public boolean    oStartStopped;
	public TiledTextureRegion oTiledTextureRegion;
	public boolean            oThis_object_moving_now                = false;
	public boolean            oThis_object_animate_now               = false;
	public int                oThis_object_has_special_mov           = 0;//none
	public int                duration_ms                            = 10000;
	
	public float    oRotation_angle                                  = 0;
	
	public mcqueen_PixelPerfectTiledTextureRegion oPixelPerfectTiledTextureRegion;
	/**
	 * Field initialization runs after the superclass constructor and before the constructor body,
	 * so the handler already exists when the body registers it.
	 */
	public PhysicsHandler   oPhysicsHandler                          = new PhysicsHandler(this);
	
	public mcqueen_game_animated_object(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) 
	{
		super(pX, pY, pTiledTextureRegion);
		this.registerUpdateHandler(this.oPhysicsHandler);
		this.oPhysicsHandler.setVelocity(0, 0);
		
	}
	public void fadeIn(){}
	public void fadeOut(){}
	public mcqueen_PixelPerfectTiledTextureRegion getPixelPerfectTiledTextureRegion(){
		return null;
	}
}
