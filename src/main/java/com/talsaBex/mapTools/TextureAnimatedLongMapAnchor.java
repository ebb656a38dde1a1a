/*
 * Pairs an animated sprite with a used flag and an index, all public and set once by the
 * constructor.
 */
package com.talsaBex.mapTools;

import org.andengine.entity.sprite.AnimatedSprite;

public class TextureAnimatedLongMapAnchor {
	
	public AnimatedSprite element_sprite;
	public boolean element_used;
	public int element_index;
	
	public TextureAnimatedLongMapAnchor(AnimatedSprite tsprite, 
			      			            boolean  tused, 
			      			            int tindex)
	{
		this.element_sprite = tsprite;
		this.element_used = tused;
		this.element_index = tindex;
	}
}
