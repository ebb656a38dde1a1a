/*
 * Passive record of an anchor's position, rotation angle and centre, type and used flag, all set
 * by the constructor. is_colisioned starts false and the animated sprite starts null until callers
 * set them.
 */
package com.talsaBex.mapTools;

import com.badlogic.gdx.math.Vector2;

public class LongMapCoinFuelAnchor {
	
	public int rotationCenterX = 0;
	public int rotationCenterY = 0;
	public boolean is_colisioned = false;
	public Vector2 position;
	public float rotationAngle;
	public int typeAnchor;
	public boolean used;
	public TextureAnimatedLongMapAnchor assignedSpriteToAnchor = null;
	
	public LongMapCoinFuelAnchor(Vector2 tposition,float trotationAngle,int trotationCenterX, int trotationCenterY,int ttypeAnchor, boolean tused){
	
		position = tposition;
		rotationAngle = trotationAngle;
		rotationCenterX = trotationCenterX;
		rotationCenterY = trotationCenterY;
		typeAnchor = ttypeAnchor;
		used = tused;
	
	}

}
