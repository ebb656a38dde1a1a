/*
 * Pairs a sprite with a used flag and an index, each set by the constructor.
 */
package com.talsaBex.mapTools;

import org.andengine.entity.sprite.Sprite;

public class TextureTerrainAnchor {

	public Sprite element_sprite;
	public boolean element_used;
	public int element_index;
	
	public TextureTerrainAnchor(Sprite tsprite, 
					   	boolean tused, 
					   	int tindex)
  {
		this.element_sprite = tsprite;
		this.element_used = tused;
		this.element_index = tindex;
  }

}
