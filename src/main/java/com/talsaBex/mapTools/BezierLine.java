/*
 * Line entity that carries one boolean and two int public fields. The four-argument constructor
 * leaves them false and 0, and the seven-argument one sets them from its arguments.
 */
package com.talsaBex.mapTools;

import org.andengine.entity.primitive.Line;

public class BezierLine extends Line{
	
	public boolean BezierLine;
	public int End_Line;
	public int Control_Line;

	public BezierLine(float pX1, float pY1, float pX2, float pY2) {
		super(pX1, pY1, pX2, pY2);
		BezierLine = false;
		End_Line = 0;
		Control_Line = 0;
	}

	public BezierLine(float pX1, float pY1, float pX2, float pY2, boolean pBezierLine, int pEnd_Line, int pControl_Line) {
		super(pX1, pY1, pX2, pY2);
		BezierLine = pBezierLine;
		End_Line = pEnd_Line;
		Control_Line = pControl_Line;
	}

}
