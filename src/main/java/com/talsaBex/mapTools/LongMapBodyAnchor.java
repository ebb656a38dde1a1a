package com.talsaBex.mapTools;

import com.badlogic.gdx.math.Vector2;

//this class contains all the info found in a map bodyTileAnchor.
//is is a "passive" class.
public class LongMapBodyAnchor {
	
	public int id;
	public Vector2 position;
	public int imageIdx = 0;
	public int width = 0;
	public int height = 0;
	/**
	 * The constructor sets every field, so these defaults of 2 and 9 never survive construction.
	 */
	public int mass = 2;
	public int I = 9;
	public int typeBody = 0;
	
	public LongMapBodyAnchor(int tid, Vector2 tposition,int timageIdx,int twidth, int theight,int tmass, int tI, int ttypeBody){
	
		id = tid ; 
		position = tposition;
	    imageIdx = timageIdx;
	    width = twidth;
	    height = theight;
	    mass =tmass;
	    I = tI;
	    typeBody = ttypeBody;
	
	}

}
