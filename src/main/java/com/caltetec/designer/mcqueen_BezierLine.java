/*
 * Line primitive carrying a bezier flag and two integer tags; the four-argument constructor sets
 * the flag to false and both tags to zero, while the seven-argument one copies them from its
 * arguments without checking them.
 */
package com.caltetec.designer;

import org.andengine.entity.primitive.Line;

public class mcqueen_BezierLine  extends Line{

	public boolean BezierLine;
	public int End_Line;
	public int Control_Line;

	
	public  mcqueen_BezierLine(final float pX1, final float pY1, final float pX2, final float pY2) {
		
		super(pX1, pY1, pX2, pY2);
		this.BezierLine=false;
		this.End_Line=0;
		this.Control_Line=0;
		
	

	    
	}
	
public  mcqueen_BezierLine(final float pX1, final float pY1, final float pX2, final float pY2,
		                boolean pBezierLine, int pEnd_Line,int pControl_Line) {
		
    super(pX1, pY1, pX2, pY2);
    this.BezierLine=pBezierLine;
    this.End_Line=pEnd_Line;
    this.Control_Line=pControl_Line;

   

	    
	}

}
