package com.talsaBex.mapTools;

import com.badlogic.gdx.math.Vector2;

//this class contains all the info found in a map textureTileAnchor.
//is is a "passive" class.
public class LongMapAnchor {
	
	/**
	 * Data holder. The constructor overwrites both rotation-centre defaults.
	 */
	public int rotationCenterX = 0;
	public int rotationCenterY = 0;
	public Vector2 position;
	public float rotationAngle;
	public int typeAnchor;
	public boolean used;
	/**
	 * Not set by the constructor, so it stays null until a sprite is assigned.
	 */
	public TextureLongMapAnchor assignedSpriteToAnchor = null;
	
	public LongMapAnchor(Vector2 tposition,float trotationAngle,int trotationCenterX, int trotationCenterY,int ttypeAnchor, boolean tused){
	
		position = tposition;
		rotationAngle = trotationAngle;
		rotationCenterX = trotationCenterX;
		rotationCenterY = trotationCenterY;
		typeAnchor = ttypeAnchor;
		used = tused;
	
	}

}
