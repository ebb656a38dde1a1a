/*
 * Static geometry helpers for lines and points: angles between lines, a segment crossing test, and
 * bearings of a target relative to a heading or a center point. The crossing test leaves its
 * computed point in two private static fields, which each successful call overwrites.
 */
package com.caltetec.designer;

import android.graphics.Point;

import org.andengine.entity.primitive.Line;

public class mcqueen_TrigonometryBasics {
	
	//Intersection: values returned by the intersect method
	public  static int    DONT_INTERSECT                    = 0;
	public  static int    COLLINEAR                         = 1;
	public  static int    DO_INTERSECT                      = 2;
	/**
	 * Intersection point, written by intersect only on its DO_INTERSECT path.
	 */
	private static float    x                               = 0;
	private static float    y                               = 0;
	
	// Angle in degrees between the direction vectors of two lines
	public static double CalcAngle2(Line line1, Line line2){
		
		 // Direction vectors run from each line's second end to its first, and the dot product
		 // over the magnitudes gives the cosine. Example: (0,0)-(1,0) against (0,0)-(0,1) gives
		 // cosine 0 and about 90 degrees; a zero-length line yields NaN.
		 double v1_x= (line1.getX1() - line1.getX2());
		 double v1_y= (line1.getY1() - line1.getY2());
		 double v2_x= (line2.getX1() - line2.getX2());
		 double v2_y= (line2.getY1() - line2.getY2());
		 
		 
		  double mag_v1 = Math.sqrt(v1_x*v1_x + v1_y*v1_y);
		  double mag_v2 = Math.sqrt(v2_x*v2_x + v2_y*v2_y);
		  double cos_angle =  (v1_x*v2_x + v1_y*v2_y)/(mag_v1*mag_v2);
		  double angle    = Math.acos(cos_angle);
		 
		return (180*angle)/3.14159;
	}
		
	
	 public static int intersect(float p1_x,float   p1_y, float   p2_x, float   p2_y, 
			                     float p3_x, float   p3_y, float   p4_x, float   p4_y){
		  
		  float a1, a2, b1, b2, c1, c2; 
		  float r1, r2 , r3, r4;          
		  float denom, offset, num;      
		
		  
		  a1 = p2_y-p1_y;
		  b1 = p1_x-p2_x;
		  c1 = p2_x*p1_y - p1_x*p2_y;
		  
		  
		  // Signed side of p3 and p4 relative to the line through p1 and p2; both nonzero with the
		  // same sign means the second segment lies wholly on one side, so there is no crossing.
		  r3 = a1*p3_x+b1*p3_y+c1;
		  r4 = a1*p4_x+b1*p4_y+c1;
		  
		  
		  if ( r3 != 0 && r4 != 0 && same_sign(r3,r4))
		    return DONT_INTERSECT; 		    
		  
		  
		  a2 = p4_y-p3_y; b2 = p3_x-p4_x;
		  c2 = p4_x*p3_y-p3_x*p4_y;
		  
		
		  r1 = a2*p1_x+b2*p1_y+c2;
		  r2 = a2*p2_x+b2*p2_y+c2;

		  if ( r1 != 0 && r2 != 0 && same_sign(r1,r2)) 
		    return DONT_INTERSECT; 

		 
		  // Parallel but distinct lines already returned above, so a zero determinant here means
		  // both segments lie on one line.
		  denom = a1*b2 - a2*b1;
		  if (denom == 0)
		    return COLLINEAR;

		  if (denom < 0)
			  offset = -denom / 2; 
		  else     
			  offset = denom / 2;
		                 
		 
		  num = b1*c2 - b2*c1;
		  if (num < 0)
		    x = (num-offset) / denom;
		   else 
		    x = (num+offset) / denom;
		  
		  num = a2*c1 - a1*c2;
		  if (num < 0) 
		    y = ( num-offset) / denom;
		  else 
		    y = (num+offset) / denom;
		  
		  return DO_INTERSECT;
		}

		  
			private static boolean same_sign(float a, float b){
				return (( a * b) >= 0); 
			}
				
			
			public static float getTargetAngle(float ship_X, float ship_Y, float ship_orientation, float target_X, float target_Y) 
						{
					    // Rotates the offset to the target by minus the heading into the ship's
					    // frame, then atan2 gives its bearing in degrees from -180 to 180.
					    // Example: ship at (0,0) heading 90, target at (0,10): the rotated offset
					    // is (10,0), so the bearing is 0, straight ahead.
					    float targetDistanceX = target_X - ship_X;
					    float targetDistanceY = target_Y - ship_Y;
					    float cos      =(float) Math.cos(Math.toRadians(-ship_orientation));
					    float sin      =(float) Math.sin(Math.toRadians(-ship_orientation));
					    float RotateddX=(targetDistanceX * cos) - (targetDistanceY * sin);
					    float RotateddY=(targetDistanceX * sin) + (targetDistanceY * cos);
					    float angleRad = (float) Math.atan2(RotateddY, RotateddX);
					    float angleDeg = (float) Math.toDegrees(angleRad);
					    return angleDeg;
						}
			
			  public static double calcRotationAngleInDegrees(Point centerPt, Point targetPt)
			    {
			        // calculate the angle theta from the deltaY and deltaX values
			        // (atan2 returns radians values from [-PI,PI])
			        // 0 currently points EAST.  
			        double theta = Math.atan2(targetPt.y - centerPt.y, targetPt.x - centerPt.x);

			        // rotate result to 0 pointing NORTH                 
			        theta += Math.PI/2.0;

			        // Example: center (0,0), target (0,-10): atan2 gives -90 degrees, and adding
			        // 90 gives 0.
			        double angle = Math.toDegrees(theta);

			        // normalize to [0, 360)
			        if (angle < 0.0)
			            angle += 360.0;

			        return angle;
			    }
			  
			  public static double angleBetween2Lines(Line line1, Line line2)
			    {
			        // angle1 is line1's direction from its second end to its first; angle2 is the
			        // direction from line1's second end to line2's second end, and the result is
			        // their absolute difference, which can exceed 180.
			        double angle1 = Math.atan2((line1.getY1() - line1.getY2()),(line1.getX1() - line1.getX2()));
			        double angle2 = Math.atan2((line2.getY2() - line1.getY2()),(line2.getX2() - line1.getX2()));
			        return Math.abs(Math.toDegrees(angle2-angle1));
			    }

}
