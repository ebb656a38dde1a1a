/*
 * Box2D Body subclass that can hold one plain sprite and one animated sprite, along with a public
 * type code and an is_AnimatedSprite flag.
 */
package com.torvinor.commons;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.entity.sprite.AnimatedSprite;

public class CustomBody extends Body {

	/**
	 * Passes the world and the native body address straight to Body.
	 */
	protected CustomBody(World pWorld, long pAddress) {
		super(pWorld, pAddress);
	}
	
	public int type_of_body = 0;	
	/**
	 * The setters never change this flag, so callers must keep it matched to the sprite they
	 * attach.
	 */
	public boolean is_AnimatedSprite = false;
	private AnimatedSprite attachedAnimatedsSprite;
	private CustomSprite attachedSprite;	
	
	public void setAttachedAnimatedSprite(AnimatedSprite ASprite)
	{
		attachedAnimatedsSprite = ASprite;
	}
	public AnimatedSprite getAttachedAnimatedSprite()
	{
		return attachedAnimatedsSprite;
	}
	
	public void setAttachedSprite(CustomSprite tSprite)
	{
		attachedSprite = tSprite;
	}
	public CustomSprite getAttachedSprite()
	{
		return attachedSprite;
	}
	
}
