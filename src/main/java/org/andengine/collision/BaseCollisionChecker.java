/*
 * Geometry helpers: an overlap test for axis-aligned rectangles and a point-to-segment orientation
 * test.
 */
package org.andengine.collision;

public class BaseCollisionChecker {
	public static boolean checkAxisAlignedRectangleCollision(
			float pLeftA, float pTopA, float pRightA, float pBottomA,
			float pLeftB, float pTopB, float pRightB, float pBottomB) {

		// Strict comparisons mean rectangles that only share an edge do not collide.
		return (pLeftA < pRightB 
				&& pLeftB < pRightA 
				&& pTopA < pBottomB
				&& pTopB < pBottomA);
	}


	public static int relativeCCW(float pX1, float pY1, float pX2, float pY2, float pPX, float pPY) {
		pX2 -= pX1;
		pY2 -= pY1;
		pPX -= pX1;
		pPY -= pY1;
		// The cross product's sign gives the point's side of the segment.
		float ccw = pPX * pY2 - pPY * pX2;
		if (ccw == 0.0f) {
			// For a collinear point, 0 is returned only when it lies within the segment.
			ccw = pPX * pX2 + pPY * pY2;
			if (ccw > 0.0f) {
				pPX -= pX2;
				pPY -= pY2;
				ccw = pPX * pX2 + pPY * pY2;
				if (ccw < 0.0f) {
					ccw = 0.0f;
				}
			}
		}
		return (ccw < 0.0f) ? -1 : ((ccw > 0.0f) ? 1 : 0);
	}
}
