/*
 * Abstract single-frame sprite base with the same public layout, timing and motion fields as the
 * animated variant, minus the texture region fields. The constructor registers the physics handler
 * on the sprite, so every engine update moves it by the handler's velocity, which starts at zero.
 * The fade hooks are empty and the pixel-perfect region getter returns null unless a subclass
 * overrides them.
 */
package com.caltetec.commons.objects;

import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public abstract class mcqueen_game_object extends Sprite 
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
	
	public boolean            oThis_object_moving_now                = false;
	public boolean            oThis_object_animate_now               = false;
	public int                oThis_object_has_special_mov           = 0;//none
	public int                duration_ms                            = 10000;
	
	public float    oRotation_angle                                  = 0;
	
	public PhysicsHandler   oPhysicsHandler                          = new PhysicsHandler(this);
	
	public mcqueen_game_object(final float pX, final float pY, final TextureRegion pTextureRegion) 
	{
		super(pX, pY, pTextureRegion);
		// Without this registration, velocities later set on oPhysicsHandler would never reach the
		// sprite.
		this.registerUpdateHandler(this.oPhysicsHandler);
		this.oPhysicsHandler.setVelocity(0, 0);
		
	}
	public void fadeIn(){}
	public void fadeOut(){}
	public mcqueen_PixelPerfectTiledTextureRegion getPixelPerfectTiledTextureRegion(){
		return null;
	}
}
