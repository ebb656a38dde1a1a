/*
 * Holds a Vector2 point together with an integer result, both public.
 */
package com.talsaBex.mapTools;

import com.badlogic.gdx.math.Vector2;

public class PointObj {

	public Vector2 point;
	public int result = 0;
	
	public PointObj(Vector2 tpoint, 
			        int tresult)
	{
		this.point = tpoint;
		this.result = tresult;
	}
}
