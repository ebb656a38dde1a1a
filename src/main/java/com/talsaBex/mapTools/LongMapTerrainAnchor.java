/*
 * Holds a terrain anchor's position, rotation, size, z-index, type and used flag in public fields,
 * each set once by the constructor.
 */
package com.talsaBex.mapTools;

import com.badlogic.gdx.math.Vector2;

//this class contains all the info found in a map textureTerrainAnchor.
//is is a "passive" class.
public class LongMapTerrainAnchor {
	
	public int rotationCenterX = 0;
	public int rotationCenterY = 0;
	public Vector2 position;
	public float rotationAngle;
	/**
	 * Width and height are floats, while the rotation centre is kept as whole ints.
	 */
	public float TerrainWidth;
	public float TerrainHeight;
	public int TerrainZIndex;
	public int typeAnchor;
	public boolean used;
	/**
	 * Starts null, and no constructor argument sets it, so it stays null until assigned.
	 */
	public TextureTerrainAnchor assignedSpriteToAnchor = null;
	
	public LongMapTerrainAnchor(Vector2 tposition,float trotationAngle,int trotationCenterX, int trotationCenterY,float tTerrainWidth, float tTerrainHeight,int tTerrainZIndex,int ttypeAnchor, boolean tused){
	
		position = tposition;
		rotationAngle = trotationAngle;
		rotationCenterX = trotationCenterX;
		rotationCenterY = trotationCenterY;
		TerrainWidth = tTerrainWidth;
		TerrainHeight = tTerrainHeight;
		TerrainZIndex = tTerrainZIndex;
		typeAnchor = ttypeAnchor;
		used = tused;
	
	}

}
