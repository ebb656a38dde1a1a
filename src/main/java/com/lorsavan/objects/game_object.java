/*
 * Static-sprite counterpart of game_animated_object, built on CustomSprite. It has the same tile,
 * position, timing and scale fields, and it registers a PhysicsHandler at construction.
 */
package com.lorsavan.objects;

import com.torvinor.commons.CustomSprite;
import com.welnerel.PixelPerfectTiledTextureRegion;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.texture.region.TextureRegion;

public abstract class game_object extends CustomSprite
{
	public int oId;
	
	public int oTilesWith;
	public int oTilesHeight;
	public int oTilesColumn;
	public int oTilesRow;
	
	public float oBig_pos_X;
	public float oBig_pos_Y;
	
	public float oBig_Offset_posX;
	public float oBig_Offset_posY;
	public float oRotation_angle = 0;
	public boolean oThis_object_moving_now = false;
	public boolean oThis_object_animate_now = false;
	public int oThis_object_has_special_mov = 0;
	public int duration_ms = 10000;
	
	public float oScale;
	public long oAction_start_time;
	public boolean oStartStopped;
	
	public long oDuration_time;
	
	public PixelPerfectTiledTextureRegion getPixelPerfectTiledTextureRegion()
	{
		// Returns null in this class, so callers must expect a null region unless a subclass
		// overrides this method.
		return null;
	}
	
	/**
	 * Created during field initialization, after the superclass constructor, and registered in the
	 * constructor so later velocity changes move the sprite each frame.
	 */
	public PhysicsHandler oPhysicsHandler = new PhysicsHandler(this);
	
	public void fadeIn()
	{
	}
	
	public void fadeOut()
	{
	}

	public game_object(float pX, float pY,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		
		registerUpdateHandler(oPhysicsHandler);
		// The sprite starts at rest.
		oPhysicsHandler.setVelocity(0,0);
		
	}

}
