package com.caltetec.brineto.sections_levels;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;

/**
 * The constructor copies every argument into public fields without checks, and the colon-separated
 * strings are kept unparsed.
 */
public class mcqueen_gravity_object {     // Define A Struct type which holds one object record

	public int  ObjId;
	public float  ObjX;                //float, //observefield: x value of body
	public float  ObjY;                //float, //observefield: y value of body
    public float ObjWidth;             //float, //observefield: width of object
    public float ObjHeight;            //float, //observefield: height of object
    public int ObjTileColumns;
    public int  ObjTileRows;
    public String ObjTexture;          //string, //thingfield: texture name of object
    public int ObjMass;                //int, //observefield: mass in kg
    public int ObjI;                   //int, //observefield: metal density 
    public int ObjT;                   //int, //observefield: category (for collision)
    public int ObjBodySpecs;           //int, //observefield: what for special object
    public String ObjShapeData;        //string, //observefield: shape data colon separated
    public String ObjShapeMask ;       //string, //observefield: shape mask
    public String ObjAxleMask;         //string, //observefield: axle mask element separated by colons
    public float ObjAxle_X;            //float, //observefield: axle points 
    public float ObjAxle_Y;            //float, //observefield: axle points 
    public String ObjPath_Points;      // text field with point colon ":" separated
    public int ObjMax_2D_Points;
    public int ObjTime_Path;           //int, time needed either once or for entire cycle of path
    public String ObjSpeed_Factor_Per_Point; //text, factor colon ":" separated
    
    public boolean onScreen = false;   // Display or not Display on the screen?!
    
    /**
     * Body and shape fields hold references to the objects passed in, not copies, so changes made
     * through them show up here.
     */
    public Body Body1Assigned;         // a pointer variable for reference
    public Body Body2Assigned;         // a pointer variable for reference
    /**
     * Typed as Shape although the constructor takes Sprite, so later code may assign any Shape
     * here.
     */
    public Shape Sprite1Assigned;    // a pointer variable for reference
    public Shape Sprite2Assigned;    // a pointer variable for reference
    
    public mcqueen_gravity_object(
    		 int tObjId,
    		 float  tObjX,
    		 float  tObjY,
    		 float  tObjWidth,
    		 float  tObjHeight,
    		 int  tObjTileColumns,
    		 int   tObjTileRows,
    		 String tObjTexture,
    		 int tObjMass,
    		 int tObjI,
    		 int tObjT,
    		 int tObjBodySpecs,
    		 String tObjShapeData,
    		 String tObjShapeMask,
    		 String tObjAxleMask,
    		 float tObjAxle_X,
    		 float tObjAxle_Y,
    		 String tObjPath_Points,
    		 int tObjMax_2D_Points,
    		 int tObjTime_Path,
    		 String tObjSpeed_Factor_Per_Point,
    		 boolean tonScreen,
    		 Body tBody1Assigned,
    		 Body tBody2Assigned,
    		 Sprite tSprite1Assigned,
    		 Sprite tSprite2Assigned
    		) {
    	
    	// Each field takes the argument of the same name with a "t" prefix; swapping two arguments
    	// of one type at the call site, such as tObjX and tObjY, still compiles.
    	ObjId=tObjId; ObjX=tObjX; ObjY=tObjY; ObjWidth=tObjWidth; ObjHeight=tObjHeight; ObjTileColumns=tObjTileColumns; ObjTileRows=tObjTileRows;
    	ObjTexture=tObjTexture; ObjMass=tObjMass; ObjI=tObjI; ObjT=tObjT; ObjBodySpecs=tObjBodySpecs; ObjShapeData=tObjShapeData;
    	ObjShapeMask=tObjShapeMask; ObjAxleMask=tObjAxleMask; ObjAxle_X=tObjAxle_X; ObjAxle_Y=tObjAxle_Y; ObjPath_Points=tObjPath_Points;
    	ObjMax_2D_Points=tObjMax_2D_Points; ObjTime_Path=tObjTime_Path; ObjSpeed_Factor_Per_Point=tObjSpeed_Factor_Per_Point;
    	
    	// The false default of onScreen is always replaced by this argument.
    	onScreen = tonScreen;

    	Body1Assigned = tBody1Assigned;
    	Body2Assigned = tBody2Assigned;
    	Sprite1Assigned = tSprite1Assigned;
    	Sprite2Assigned = tSprite2Assigned;
    	
    }

}
