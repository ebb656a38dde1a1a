/*
 * Builds two shapes from the sketched stroke in sketch_MapLine. The first is bPath, where runs of
 * sharply bending lines become single curve segments. The second is track_raceTrack_MapLine, a
 * chain of lines through sketch points more than 20 units apart. All state is static and kept
 * between calls, so track lines pile up over calls until finish_custom_map_now is set; the next
 * call then joins the last kept point back to the first in pieces of about 20 units.
 */
package com.talsaBex.mapTools;

import java.util.ArrayList;

import org.andengine.entity.primitive.Line;
import org.andengine.util.MathUtils;

public class MapTools
{
	/**
	 * Where the stroke began; bPath ends here unless its last segment is a curve.
	 */
	public static float initialDownX = 0;
	public static float initialDownY = 0;
	
	//SKETCH MAP POINTS
	public static ArrayList<BezierLine> sketch_MapLine = new ArrayList<BezierLine>();
	public static BezierPathModifier.BezierPath bPath;
	
	//FINAL CREATED MAP TRACK POINTS
	public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public static Line firstLine;
	
	//LINE MAP HELPERS//
	public static boolean create_custom_map_now = false;
	public static boolean finish_custom_map_now = false;
	
	public static float CUSTOM_MAP_Start_X = 0;
	public static float CUSTOM_MAP_Start_Y = 0;
	
	/**
	 * Last kept track point; carried across calls and used for the 20-unit spacing test.
	 */
	public static float CUSTOM_MAP_Last_X = 0;
	public static float CUSTOM_MAP_Last_Y = 0;
	
	public static boolean first_point_CUSTOM_MAP = true;
	
	/**
	 * Cursor for the closing split, moved to each piece's end.
	 */
	public static float startX = 0;
	public static float startY = 0;
	
	public static float lastX = 0;
	public static float lastY = 0;
	
	
	public void BezierLinesCalculations()
	{
		////REGISTER ALL BEZIER LINES CONNECTED TOGETHER////
		int SequenceStart = 0;
		boolean getSequence = false;
		int i = 0;
		for(BezierLine CurrSketchLine : MapTools.sketch_MapLine)
		{
			i = MapTools.sketch_MapLine.indexOf(CurrSketchLine);
			
			if(i > 0 && i < MapTools.sketch_MapLine.size() - 2)
			{
				// A bend outside 140 to 220 between this line and the next opens a run, marked on
				// its first line; only lines from index 1 to size-3 are tested.
				if(TrigonometryBasics.angleBetween2Lines(CurrSketchLine, MapTools.sketch_MapLine.get(i + 1)) > 220 ||
				   TrigonometryBasics.angleBetween2Lines(CurrSketchLine, MapTools.sketch_MapLine.get(i + 1)) < 140)
				{
					if(!getSequence)
					{
						SequenceStart = i;
						getSequence = true;
						
						CurrSketchLine.BezierLine = true;
					}
				}
				else if(getSequence)
				{
					// The first straight joint closes the run: End_Line is this index and
					// Control_Line the midpoint, e.g. start 3, close 8 gives 3 + 5/2 = 5.
					getSequence = false;
					MapTools.sketch_MapLine.get(SequenceStart).End_Line = i;
					MapTools.sketch_MapLine.get(SequenceStart).Control_Line = SequenceStart + ((i - SequenceStart) / 2);
					
					CurrSketchLine.setColor(0, 0, 0);
					
					SequenceStart = 0;
				}
			}
		}
		
		//FINISH ARC CALCULATION//
		if(getSequence == true)
		{
			// A run still open when the loop ends is closed at the last index i; SequenceStart is
			// at least 1 here.
			if(SequenceStart != 0)
			{
				MapTools.sketch_MapLine.get(SequenceStart).End_Line = i;
				MapTools.sketch_MapLine.get(SequenceStart).Control_Line = SequenceStart + ((i - SequenceStart) / 2);
			}
		}
		
		//COUNT THE PATH POINTS//
		int JumpToLine = 0;
		int NumOfPoints = 0;
		boolean LastBezierEndLine = false;
		
		// This count and the adding pass below must walk alike, because bPath is sized with
		// NumOfPoints.
		if(MapTools.sketch_MapLine.size() >= 1)
		{
			for(BezierLine CurrSketchLine : MapTools.sketch_MapLine)
			{
				i = MapTools.sketch_MapLine.indexOf(CurrSketchLine);
				
				// Only the index in JumpToLine is visited, so lines inside a curve are skipped and
				// the line a curve lands on adds no point of its own.
				if(i == JumpToLine && i < MapTools.sketch_MapLine.size() - 1)
				{
					if(CurrSketchLine.BezierLine)
					{
						JumpToLine = CurrSketchLine.End_Line;
						LastBezierEndLine = true;
						NumOfPoints++;
						continue;
					}
					else if(!LastBezierEndLine)
					{
						NumOfPoints++;
						LastBezierEndLine = false;
					}
					else
					{
						LastBezierEndLine = false;
					}
					
					JumpToLine = i + 1;
				}
			}
			
			//PATCH THE WHOLE LENGTH FOR THE LAST LINE//
			if(!LastBezierEndLine)
			{
				// One extra for the closing point at initialDownX/Y.
				NumOfPoints++;
			}
		}
		
		JumpToLine = 0;
		int TempPointCounter = 0;
		LastBezierEndLine = false;
		
		//ADD ALL BEZIER POINTS//
		if(MapTools.sketch_MapLine.size() >= 1)
		{
			bPath = new BezierPathModifier.BezierPath(NumOfPoints);
			
			for(BezierLine CurrSketchLine : MapTools.sketch_MapLine)
			{
				i = MapTools.sketch_MapLine.indexOf(CurrSketchLine);
				
				if(i == JumpToLine && i < MapTools.sketch_MapLine.size() - 1)
				{
					if(CurrSketchLine.BezierLine)
					{
						if(i >= MapTools.sketch_MapLine.size() - 2 && CurrSketchLine.End_Line == 0)
						{
							MapTools.bPath.to(MapTools.sketch_MapLine.get(CurrSketchLine.End_Line).getX1(),
									          MapTools.sketch_MapLine.get(CurrSketchLine.End_Line).getY1(),
									          MapTools.sketch_MapLine.get(MapTools.sketch_MapLine.size() - 1).getX1() , 
									          MapTools.sketch_MapLine.get(MapTools.sketch_MapLine.size() - 1).getY1());
						}
						else
						{
							MapTools.bPath.to(MapTools.sketch_MapLine.get(CurrSketchLine.End_Line).getX2(), 
									          MapTools.sketch_MapLine.get(CurrSketchLine.End_Line).getY2(), 
									          MapTools.sketch_MapLine.get(CurrSketchLine.Control_Line).getX2(), 
							        	      MapTools.sketch_MapLine.get(CurrSketchLine.Control_Line).getY2());
						}
							
						JumpToLine = CurrSketchLine.End_Line;
						LastBezierEndLine = true;
						TempPointCounter++;
						continue;
					}
					else if(!LastBezierEndLine)
					{
						MapTools.bPath.to(CurrSketchLine.getX1(), CurrSketchLine.getY1());
						TempPointCounter++;
						LastBezierEndLine = false;
					}
					else
					{
						LastBezierEndLine = false;
					}
							
					JumpToLine = i + 1;
				}
			}
					
			//PATCH THE WHOLE LENGTH FOR THE LAST LINE//
			if(!LastBezierEndLine)
			{
				TempPointCounter++;
				MapTools.bPath.to(MapTools.initialDownX, MapTools.initialDownY);
			}
		}
		///COLLECT FINAL MAP POINTS//////
		for(BezierLine CurrSketchLine : MapTools.sketch_MapLine)
		{
			float CUSTOM_MAP_Current_X = CurrSketchLine.getX1();
			float CUSTOM_MAP_Current_Y = CurrSketchLine.getY1();
			
			//CREATE MAP TRACK//
			if(!MapTools.finish_custom_map_now)
			{
				//SKIP POINTS CLOSER THAN 20 TO THE LAST ONE//
				if(MathUtils.distance(CUSTOM_MAP_Current_X, CUSTOM_MAP_Current_Y, MapTools.CUSTOM_MAP_Last_X, MapTools.CUSTOM_MAP_Last_Y) > 20.0f)
				{
					//RESET START,ONLY ON FIRST LINE//
					if(first_point_CUSTOM_MAP)
					{
						// The first kept point seeds Last with itself, so the first track line has
						// zero length; its start is what closing later joins back to.
						MapTools.CUSTOM_MAP_Last_X = CUSTOM_MAP_Current_X;
						MapTools.CUSTOM_MAP_Last_Y = CUSTOM_MAP_Current_Y;
						
						first_point_CUSTOM_MAP = false;
					}
			
					Line customLine = new Line(MapTools.CUSTOM_MAP_Last_X, 
											   MapTools.CUSTOM_MAP_Last_Y, 
											   CUSTOM_MAP_Current_X, 
											   CUSTOM_MAP_Current_Y);
			
					//ADD THE LAST CUSTOM CREATED LINE//
					MapTools.track_raceTrack_MapLine.add(customLine);
			
					//SETUP FOR THE NEW LINE//
					MapTools.CUSTOM_MAP_Last_X = CUSTOM_MAP_Current_X;
					MapTools.CUSTOM_MAP_Last_Y = CUSTOM_MAP_Current_Y;
				}
			}
			else
			{
				// Closing happens on the first sketch line, then breaks, so this call adds no new
				// points; it needs at least one track line for get(0).
				MapTools.create_custom_map_now = false;
			
				//CLOSE THE TRACK BACK TO ITS FIRST POINT//
				Line customLine = new Line(MapTools.CUSTOM_MAP_Last_X,
										   MapTools.CUSTOM_MAP_Last_Y,
										   track_raceTrack_MapLine.get(0).getX1() , 
										   track_raceTrack_MapLine.get(0).getY1());
						
				//START/SPLIT/FIX LINES//
				startX = customLine.getX1();
				startY = customLine.getY1();
				
				// Whole 20-unit pieces, floored: a 65-unit gap gives 3.
				int max_lines = (int)((MathUtils.distance(customLine.getX1(), 
								   		  customLine.getY1(), 
				  		   		  		  customLine.getX2(), 
				                   		  customLine.getY2())) / 20.0f);
				
				if(MathUtils.distance(customLine.getX1(),
						  			  customLine.getY1(),
						              customLine.getX2(),
						              customLine.getY2()) > 20.0f)
				{
					for(int i_1=1; i_1<=max_lines; i_1++)
					{
						double X = 0.0;
						double Y = 0.0;
					
						if(i_1 == max_lines)
						{
							X = customLine.getX2();
							Y = customLine.getY2();
						}
						else
						{
							// Each piece steps 20 units from the cursor toward the end, rounded to
							// whole units, and the last snaps to the end: (0,0) to (65,0) gives
							// (20,0), (40,0), (65,0).
							double dX = customLine.getX2() - startX;
							double dY = customLine.getY2() - startY;

							double len = Math.sqrt(dX * dX + dY * dY);

							double ratio = 20.0 / len;
							
							X = startX + Math.round(ratio * dX);
							Y = startY + Math.round(ratio * dY);
						}
						
						Line splitted_Line = new Line(startX,
								   				      startY,
								   				      (float)X,
								   				      (float)Y);
			
						MapTools.track_raceTrack_MapLine.add(splitted_Line);
				     
						//RESET START//
						startX = splitted_Line.getX2();
						startY = splitted_Line.getY2();
					}
				}
				else
				{
					// Gaps of 20 or less are added as one line.
					MapTools.track_raceTrack_MapLine.add(customLine);
				}
				
				////FIND FIRST LINE////
				firstLine = track_raceTrack_MapLine.get(0);
				
				// The track is closed once, not once per sketch line.
				break;
			}
		}
	}
}
