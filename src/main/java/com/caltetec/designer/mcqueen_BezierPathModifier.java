/*
 * Moves an entity along a path of waypoints in which each segment is either straight or a
 * quadratic bezier curve. BezierPath collects points and their control points through chained to()
 * calls and computes each segment's exact length. The modifier's constructor turns the path into
 * one move modifier per segment, gives each a duration proportional to its length so all segments
 * share one average speed, and chains them in a SequenceModifier. Every timing query and update is
 * delegated to that sequence, whose callbacks are relayed to an optional
 * IBezierPathModifierListener as path and waypoint events.
 */
package com.caltetec.designer;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.QuadraticBezierMoveModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.SequenceModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class mcqueen_BezierPathModifier extends EntityModifier {
	// ===========================================================
	// Fields
	// ===========================================================

	private final SequenceModifier<IEntity> mSequenceModifier;

	/**
	 * Public and reassignable at any time; each callback checks it for null, so running without a
	 * path listener is allowed.
	 */
	public IBezierPathModifierListener mPathModifierListener;

	// ===========================================================
	// Constructors
	// ===========================================================

	public mcqueen_BezierPathModifier(final float pDuration, final BezierPath pPath, final IEntityModifierListener pEntityModiferListener, final IBezierPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) throws IllegalArgumentException {
		super(pEntityModiferListener);
		// getSize reports the arrays' capacity, not how many points to() has added, so the path is
		// expected to be filled to capacity; unfilled trailing slots keep their zero values and
		// still become segments.
		final int pathSize = pPath.getSize();
		if(pathSize < 2) {
			throw new IllegalArgumentException("Path needs at least 2 waypoints!");
		}

		this.mPathModifierListener = pPathModifierListener;

		final float[] coordinatesX = pPath.getCoordinatesX();
		final float[] coordinatesY = pPath.getCoordinatesY();
		final float[] controlX = pPath.getControlX();
		final float[] controlY = pPath.getmControlY();
		final IModifier[] moveModifiers = new IModifier[pathSize - 1];

		// Average speed over the whole path: for a length of 300 and a duration of 3, velocity is
		// 100, so a segment of length 100 gets 1 second and the segment durations add back up to
		// pDuration.
		float velocity = pPath.getLength() / pDuration;

		/* Each segment is either a straight move or a quadratic bezier move, timed by its length at constant velocity. */
		final int modifierCount = moveModifiers.length;
		for(int i = 0; i < modifierCount; i++) {
			final float duration = pPath.getSegmentLength(i) / velocity;
			if (pPath.isLineSegment(i)){
				moveModifiers[i] = new MoveModifier(duration, coordinatesX[i], coordinatesX[i + 1], coordinatesY[i], coordinatesY[i + 1], null, pEaseFunction);
			} else {
				
				// The control point of segment i is read from slot i+1, because to() stores each
				// control point with the waypoint the curve ends at.
				moveModifiers[i] = new QuadraticBezierMoveModifier(duration, coordinatesX[i], coordinatesY[i], controlX[i + 1], controlY[i + 1], coordinatesX[i + 1], coordinatesY[i + 1], pEaseFunction);
			}
		}

		// The sequence runs the move modifiers one after another; its sub-sequence callbacks pass
		// the segment's position as the waypoint index, and its start and finish callbacks first
		// notify this modifier's own entity listener, then the path listener.
		this.mSequenceModifier = new SequenceModifier<IEntity>(new SequenceModifier.ISubSequenceModifierListener<IEntity>() {
			@Override
			public void onSubSequenceStarted(final IModifier<IEntity> pModifier, final IEntity pEntity, final int pWaypointIndex) {
				if(mcqueen_BezierPathModifier.this.mPathModifierListener != null) {
					mcqueen_BezierPathModifier.this.mPathModifierListener.onPathWaypointStarted(mcqueen_BezierPathModifier.this, pEntity, pWaypointIndex);
				}
			}

			@Override
			public void onSubSequenceFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity, final int pWaypointIndex) {
				if(mcqueen_BezierPathModifier.this.mPathModifierListener != null) {
					mcqueen_BezierPathModifier.this.mPathModifierListener.onPathWaypointFinished(mcqueen_BezierPathModifier.this, pEntity, pWaypointIndex);
				}
			}
		}, new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {
				mcqueen_BezierPathModifier.this.onModifierStarted(pEntity);
				if (mcqueen_BezierPathModifier.this.mPathModifierListener != null) {
					mcqueen_BezierPathModifier.this.mPathModifierListener.onPathStarted(mcqueen_BezierPathModifier.this, pEntity);
				}
			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {
				mcqueen_BezierPathModifier.this.onModifierFinished(pEntity);
				if(mcqueen_BezierPathModifier.this.mPathModifierListener != null) {
					mcqueen_BezierPathModifier.this.mPathModifierListener.onPathFinished(mcqueen_BezierPathModifier.this, pEntity);
				}
			}
		}, moveModifiers);
	}


	protected mcqueen_BezierPathModifier(final mcqueen_BezierPathModifier pPathModifier) {
		// The copy gets its own sequence state; the path listener is not copied, so it starts
		// null.
		this.mSequenceModifier = pPathModifier.mSequenceModifier.deepCopy();
	}

	@Override
	public void reset() {
		this.mSequenceModifier.reset();
	}

	@Override
	public IEntityModifier clone() {
		
		this.mSequenceModifier.deepCopy();
		return null;
		
	}

	@Override
	public mcqueen_BezierPathModifier deepCopy() {
		return new mcqueen_BezierPathModifier(this);
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSequenceModifier.getSecondsElapsed();
	}

	@Override
	public float getDuration() {
		return this.mSequenceModifier.getDuration();
	}

	public void setPathModifierListener(
			final IBezierPathModifierListener pPathModifierListener) {
		this.mPathModifierListener = pPathModifierListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		return this.mSequenceModifier.onUpdate(pSecondsElapsed, pEntity);
	}

	@Override
	public boolean isFinished() {
		return this.mSequenceModifier.isFinished();
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public static class BezierPath{
		/**
		 * Parallel arrays indexed by waypoint; each slot holds a point and the control point of
		 * the curve that ends there.
		 */
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private final float[] mControlX;
		private final float[] mControlY;
		
		/**
		 * Next free slot, equal to the number of points added; a to() call past capacity throws
		 * ArrayIndexOutOfBoundsException.
		 */
		private int mIndex;
		private float mLength;
		private boolean mLengthChanged = false;

		public BezierPath(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
			this.mControlX = new float[pLength];
			this.mControlY = new float[pLength];
			this.mIndex = 0;
			this.mLengthChanged = false;
			
		}

		public BezierPath to(final float pX, final float pY, final float pControlX, final float pControlY) {
			this.mCoordinatesX[this.mIndex] = pX;
			this.mCoordinatesY[this.mIndex] = pY;
			this.mControlX[this.mIndex] = pControlX;
			this.mControlY[this.mIndex] = pControlY;
			this.mIndex++;
			this.mLengthChanged = true;
			return this;
		}

		public BezierPath to(final float pX, final float pY) {
			// Using the point itself as control point makes the segment ending here a straight
			// line for both isLineSegment and getSegmentLength.
			return to(pX , pY, pX , pY);
		}

		
		public float getLength() {
			if(this.mLengthChanged) {
				this.updateLength();
			}
			return this.mLength;
		}

		
		/**
		 * Segment i runs from point i to point i+1, bending toward the control point stored at
		 * i+1; i must stay below capacity minus one or the array read fails.
		 */
		public float getSegmentLength(int pSegmentIndex) {
			int P1i = pSegmentIndex ;
			int P2i = pSegmentIndex +1;
			 
			final float p1 = mCoordinatesX[P1i];
			final float p2 = mCoordinatesY[P1i];
			
			final float p3 = mControlX[P2i];
			final float p4 = mControlY[P2i];
			
			final float p5 = mCoordinatesX[P2i];
			final float p6 = mCoordinatesY[P2i];
			
			
			
			float cachedLength = 0;
		    
			   // A control point equal to the end point means a straight segment
			   if (p5 == p3 && p6 == p4) {
			   		
		   	        float dx = p1 - p5;
		   	        float dy = p2 - p6;
		   	        float d  = (float)  Math.sqrt(dx*dx + dy*dy);
               
		   	        cachedLength = d;
		   	    } else {
		   	    	// Closed-form arc length of a quadratic bezier curve
		   	        float ax = p1 - 2*p3 + p5;
		   	        float ay = p2 - 2*p4 + p6;
		   	        float bx = 2*p3 - 2*p1;
		   	        float by = 2*p4 - 2*p2;
		   	        // With a = p1 - 2c + p5 and b = 2c - 2p1, the curve's squared speed at
		   	        // parameter t is A t² + B t + C, so the length is the integral of its square
		   	        // root from 0 to 1.
		   	        float A = 4*(ax*ax + ay*ay);
		   	        float B = 4*(ax*bx + ay*by);
		   	        float C = bx*bx + by*by;
		   	    
		   	        float Sabc = 2*(float) Math.sqrt(A+B+C);
		   	        float A_2 = (float) Math.sqrt(A);
		   	        float A_32 = 2*A*A_2;
		   	        float C_2 = 2*(float) Math.sqrt(C);
		   	        float BA = B/A_2;
		   	    
		   	        // A is zero when the control point is exactly the midpoint of the end points,
		   	        // and BA then divides by a zero root, so A is tested first. Example: (0,0) to
		   	        // (10,0) through control (5,0) gives A=0, B=0, C=100, so C_2 and Sabc are both
		   	        // 20 and the length is (20+20)/4 = 10.
		   	        if (A == 0 || BA + C_2 <= 0) {
		   	        	// Control point on the line through the end points: the speed changes
		   	        	// linearly, so integrate its absolute value directly.
		   	        	if (B/2 + C < 0) {
		   	        		cachedLength = (A + B + 2*C)/(C_2 + Sabc);
		   	        	} else {
		   	        		cachedLength = (C_2 + Sabc)/4;
		   	        	}
		   	        } else {
		   	        cachedLength=  ( A_32*Sabc + A_2*B*(Sabc-C_2) + (4*C*A-B*B)*(float) Math.log( (2*A_2+BA+Sabc)/(BA+C_2) ) )/(4*A_32);
		   	        }
		   	    }
			  
			return cachedLength;
		}
		
		
		
		
		/**
		 * Applies the same control-equals-end test as getSegmentLength, so the modifier chooses a
		 * straight move exactly for the segments measured as straight lines.
		 */
		public boolean isLineSegment(int pSegmentIndex) {
			
			int  P2i = pSegmentIndex +1;
				 
				
				final float p3 = mControlX[P2i];
				final float p4 = mControlY[P2i];
				
				final float p5 = mCoordinatesX[P2i];
				final float p6 = mCoordinatesY[P2i];
				
			if (p5 == p3 && p6 == p4) {
   		       
			   return true;
		    } else {
		    	
		    	return false;
		    }
		      
		}
		

		
		

		private void updateLength() {
			float summaryLength = 0;
			// Sums segments mIndex-2 down to 0, covering only points actually added: with 3
			// points, segments 1 and 0 are summed; with fewer than 2 the length is 0.
			for(int i = this.mIndex - 2; i >= 0; i--) {
				summaryLength += this.getSegmentLength(i);
			}
			this.mLength = summaryLength;
		}

		public int getSize() {
			return this.mCoordinatesX.length;
		}

		public float[] getCoordinatesX() {
			return this.mCoordinatesX;
		}

		public float[] getCoordinatesY() {
			return this.mCoordinatesY;
		}
		
		public float[] getControlX() {
			return this.mControlX;
		}
		
		public float[] getmControlY() {
			return this.mControlY;
		}
	}

	public static interface IBezierPathModifierListener {
		public void onPathStarted(mcqueen_BezierPathModifier pBezier, final IEntity pEntity);
		public void onPathWaypointStarted(mcqueen_BezierPathModifier pBezier, final IEntity pEntity, final int pWaypointIndex);
		public void onPathWaypointFinished(mcqueen_BezierPathModifier pBezier, final IEntity pEntity, final int pWaypointIndex);
		public void onPathFinished(mcqueen_BezierPathModifier pBezier, final IEntity pEntity);
	}
}
