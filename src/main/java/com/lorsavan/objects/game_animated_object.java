/*
 * Base for animated sprites that carry tile layout, position, timing and scale fields for game
 * logic and move under a PhysicsHandler. The constructor registers the handler so the sprite's
 * position follows its velocity on each update, and the sprite starts at rest. fadeIn, fadeOut and
 * the texture-region getter do nothing here; subclasses may override them.
 */
package com.lorsavan.objects;

import com.welnerel.PixelPerfectTiledTextureRegion;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class game_animated_object extends AnimatedSprite
{
	public int oId;
	
	public int oTilesWith;
	public int oTilesHeight;
	public int oTilesColumn;
	public int oTilesRow;
	
	public PixelPerfectTiledTextureRegion oPixelPerfectTiledTextureRegion;
	public TiledTextureRegion oTiledTextureRegion;
	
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
	
	/**
	 * Field initializers run after the superclass constructor, so this already refers to the
	 * sprite. The handler moves the sprite by velocity times elapsed seconds, so (30, 0) over 0.5
	 * s moves it 15 units right.
	 */
	public PhysicsHandler oPhysicsHandler = new PhysicsHandler(this);
	
	
	
	public PixelPerfectTiledTextureRegion getPixelPerfectTiledTextureRegion()
	{
		// Returns null here, so callers must handle a null region unless a subclass overrides this
		// method.
		return null;
	}
	
	public void fadeIn()
	{
	}
	
	public void fadeOut()
	{
	}

	public game_animated_object(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		
		registerUpdateHandler(oPhysicsHandler);
		// Zero velocity keeps the sprite still until a caller sets a velocity.
		oPhysicsHandler.setVelocity(0,0);
		
	}

}
