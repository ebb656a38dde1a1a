/*
 * Sprite that can be linked to a Box2D body after creation. Constructors that take only a texture
 * region size the sprite from the region's width and height, and every constructor clears
 * is_deleted. setBody stores the body and raises body_ready, so body_ready shows whether body has
 * been set.
 */
package com.torvinor.commons;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vertex.RectangleVertexBuffer;

public class CustomSprite extends Sprite{
	
	public CustomSprite(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		is_deleted = false;
	}
	
	public CustomSprite(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pRectangleVertexBuffer);
		is_deleted = false;
	}

	public CustomSprite(float pX, float pY, TextureRegion pTextureRegion) {
		// A 64 by 32 region gives a 64 by 32 sprite at (pX, pY). pTextureRegion must not be null,
		// because its size is read here.
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
		is_deleted = false;
	}
	
	public CustomSprite(float pX, float pY, TextureRegion pTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pRectangleVertexBuffer);
		is_deleted = false;
	}
	

	
	
	
	public boolean body_added_manual = false;
	
  
	
	
	
	/**
	 * Null until setBody is called, and body_ready stays false until then.
	 */
	public Body body;
	
	public boolean body_ready = false;
	public void setBody(Body tbody)
	{
		this.body = tbody;
		body_ready = true;
	}
	
	/**
	 * Stays 0 until a caller sets it.
	 */
	public float body_radius = 0;
	
}
