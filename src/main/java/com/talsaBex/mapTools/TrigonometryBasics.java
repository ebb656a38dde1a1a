/*
 * Adds two static geometry helpers to mcqueen_TrigonometryBasics and uses its COLLINEAR,
 * DONT_INTERSECT and DO_INTERSECT codes.
 */
package com.talsaBex.mapTools;

import com.badlogic.gdx.math.Vector2;
import com.caltetec.designer.mcqueen_TrigonometryBasics;

/**
 * Angle and intersection helpers for the long map. getTargetAngle, angleBetween2Lines and the
 * intersection codes come from mcqueen_TrigonometryBasics; this adds the point on a circle and
 * the segment intersection with its point.
 */
public class TrigonometryBasics extends mcqueen_TrigonometryBasics {

	/**
	 * The point at distance radius from center in the direction angle, in degrees.
	 */
	public static Vector2 PointOnCircle(float radius, float angle, Vector2 center){
		// cos and sin work in double and are cast to float, so radius 10, angle 90 around (0,0)
		// gives about (0,10).
		double rad = Math.toRadians(angle);
		return new Vector2((float) (center.x + radius * Math.cos(rad)), (float) (center.y + radius * Math.sin(rad)));
	}

	/**
	 * Tests segment p1-p2 against segment p3-p4. The result is DO_INTERSECT with the crossing
	 * point, COLLINEAR or DONT_INTERSECT (point then 0,0).
	 */
	public static PointObj intersect_point(float p1_x, float p1_y, float p2_x, float p2_y,
			float p3_x, float p3_y, float p4_x, float p4_y){
		// d is the cross product of the two direction vectors; zero means the segments are
		// parallel.
		float d = (p2_x - p1_x) * (p4_y - p3_y) - (p2_y - p1_y) * (p4_x - p3_x);
		if (d == 0) {
			// Tests only whether p3 lies on line p1-p2, so two collinear segments give COLLINEAR
			// even when they do not overlap.
			boolean onLine = (p3_x - p1_x) * (p2_y - p1_y) - (p3_y - p1_y) * (p2_x - p1_x) == 0;
			return new PointObj(new Vector2(), onLine ? COLLINEAR : DONT_INTERSECT);
		}
		// t and u are the fractions along p1-p2 and p3-p4. For (0,0)-(2,2) against (0,2)-(2,0), d
		// = -8 and t = u = 0.5, which gives the point (1,1).
		float t = ((p3_x - p1_x) * (p4_y - p3_y) - (p3_y - p1_y) * (p4_x - p3_x)) / d;
		float u = ((p3_x - p1_x) * (p2_y - p1_y) - (p3_y - p1_y) * (p2_x - p1_x)) / d;
		// The bounds are inclusive, so segments meeting only at an endpoint count as intersecting.
		if (t < 0 || t > 1 || u < 0 || u > 1) {
			return new PointObj(new Vector2(), DONT_INTERSECT);
		}
		return new PointObj(new Vector2(p1_x + t * (p2_x - p1_x), p1_y + t * (p2_y - p1_y)), DO_INTERSECT);
	}
}
