/*
 * Moves an entity along a path of waypoints, each reached in a straight line or along a quadratic
 * Bezier curve. BezierPath collects the points. The constructor turns each consecutive pair into a
 * MoveModifier or a QuadraticBezierMoveModifier, with a duration proportional to its arc length,
 * so the entity keeps one speed over the whole duration. The segments run in a SequenceModifier
 * that handles update, timing, finish and reset, and its callbacks are forwarded to an optional
 * IBezierPathModifierListener.
 */
package com.talsaBex.mapTools;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.QuadraticBezierMoveModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.SequenceModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class BezierPathModifier extends EntityModifier {
	/**
	 * The arrays are sized once and filled in order by to(), and adding more points than that size
	 * throws ArrayIndexOutOfBoundsException. The control point of the segment ending at point i is
	 * stored at index i, so index 0's control is never read.
	 */
	public static class BezierPath {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private final float[] mControlX;
		private final float[] mControlY;
		private float mLength;
		private int mIndex;
		private boolean mLengthChanged = false;

		public BezierPath(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
			this.mControlX = new float[pLength];
			this.mControlY = new float[pLength];

			this.mIndex = 0;
			this.mLengthChanged = false;
		}

		/**
		 * A control equal to the point marks the segment ending here as straight, which is what
		 * the two-argument form does.
		 */
		public BezierPath to(final float pX, final float pY, final float pControlX,
				final float pControlY){

			this.mCoordinatesX[mIndex] = pX;
			this.mCoordinatesY[mIndex] = pY;
			this.mControlX[mIndex] = pControlX;
			this.mControlY[mIndex] = pControlY;

			this.mIndex++;
			this.mLengthChanged = true;
			return this;
		}

		public BezierPath to(final float pX, final float pY){
			return to(pX, pY, pX, pY);
		}

		public float getLength() {
			if(this.mLengthChanged) {
				this.updateLength();
			}
			return this.mLength;
		}

		/**
		 * pSegmentIndex + 1 must be a filled point. A straight segment from (0, 0) to (3, 4) gives
		 * 5.
		 */
		public float getSegmentLength(final int pSegmentIndex){
			final int nextSegmentIndex = pSegmentIndex + 1;
			final float x1 = this.mCoordinatesX[pSegmentIndex];
			final float y1 = this.mCoordinatesY[pSegmentIndex];
			final float x2 = this.mControlX[nextSegmentIndex];
			final float y2 = this.mControlY[nextSegmentIndex];
			final float x3 = this.mCoordinatesX[nextSegmentIndex];
			final float y3 = this.mCoordinatesY[nextSegmentIndex];

			//IF the segment is a straight line
			if ((x3==x2) && (y3==y2)){
				final float dx = x1-x3;
				final float dy = y1-y3;
				float L = (float)Math.sqrt((dx*dx)+(dy*dy));
				return L;
			}
			//Else the segment is a quadratic Bezier
			else{
				// x(t) = a t² + b t + x1, so the squared speed is A t² + B t + C. Sabc and C_2 are
				// twice the speed at t = 1 and at t = 0.
				final float a =  x1-2*x2+x3; final float a2 = a*a;
				final float b = 2*x2-2*x1; final float b2 = b*b;
				final float c = y1-2*y2+y3; final float c2 = c*c;
				final float d = 2*y2-2*y1; final float d2 = d*d;
				float A = 4*(a2+c2);
				float B = 4*(a*b+c*d);
				float C = b2+d2;
				float Sabc = 2*(float)Math.sqrt(A+B+C);
				float A_2 = (float)Math.sqrt(A);
				float A_32 = 2*A*A_2;
				float C_2 = 2*(float)Math.sqrt(C);
				// With A = 0 this float division gives infinity or NaN without throwing, and the
				// A==0 test below takes that case before BA is used.
				float BA = B/A_2;
				// Control point on the line through the end points: the speed changes linearly,
				// so its absolute value is integrated directly.
				if ((A==0) || (BA+C_2<=0)){
					// B/2 + C is the dot product of the start and end velocities. When it is
					// negative the motion reverses, and the length is (v0² + v1²) / (2(v0 + v1)),
					// with v0 and v1 the end speeds.
					if (B/2+C<0) return (A+B+2*C)/(C_2+Sabc);
					// Otherwise the length is the mean of the two end speeds. For (0, 0), control
					// (1, 0) and end (2, 0), A = 0 and C = 4, so this returns (4 + 4) / 4 = 2.
					return (C_2+Sabc)/4;
				}
				// Closed-form integral of sqrt(A t² + B t + C) over t from 0 to 1.
				float L = (A_32*Sabc+A_2*B*(Sabc-C_2)+(4*C*A-B*B)*(float)Math.log((2*A_2+BA+Sabc)/(BA+C_2)))/(4*A_32);
				return L;
			}	
		}
		
		public boolean isLineSegment(final int pSegmentIndex){
			final int nextSegmentIndex = pSegmentIndex + 1;
			final float x2 = this.mControlX[nextSegmentIndex];
			final float y2 = this.mControlY[nextSegmentIndex];
			final float x3 = this.mCoordinatesX[nextSegmentIndex];
			final float y3 = this.mCoordinatesY[nextSegmentIndex];
			
			return ((x3==x2) && (y3==y2));
		}

		/**
		 * Sums only the segments between points added so far, from mIndex - 2 down to 0. With
		 * fewer than two points the total is 0.
		 */
		private void updateLength() {
			float length = 0;

			for(int i = this.mIndex - 2; i >= 0; i--) {
				length += this.getSegmentLength(i);
			}

			this.mLength = length;
		}

		/**
		 * Returns the array capacity, not the number of points added, so the modifier builds
		 * capacity - 1 segments. Unfilled slots hold (0, 0).
		 */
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
	
	
	@Override
	public BezierPathModifier deepCopy() {
		return new BezierPathModifier(this);
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSequenceModifier.getSecondsElapsed();
	}
	@Override
	public float getDuration() {
		return this.mSequenceModifier.getDuration();
	}
	
	public void setPathModifierListener(final IBezierPathModifierListener pPathModifierListener) {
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
	


	/**
	 * Holds one sub-modifier per segment, in path order.
	 */
	private final SequenceModifier<IEntity> mSequenceModifier;
	public IBezierPathModifierListener mPathModifierListener;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BezierPathModifier(final float pDuration, final BezierPath pPath, final IEntityModifierListener pEntityModiferListener,
			final IBezierPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) throws IllegalArgumentException {
		super(pEntityModiferListener);
		final int pathSize = pPath.getSize();
		if(pathSize < 2) {
			throw new IllegalArgumentException("Path needs at least 2 waypoints!");
		}
		this.mPathModifierListener = pPathModifierListener;

		final float[] coordinatesX = pPath.getCoordinatesX();
		final float[] coordinatesY = pPath.getCoordinatesY();
		final float[] controlX = pPath.getControlX();
		final float[] controlY = pPath.getmControlY();

		final IModifier<IEntity>[] moveModifiers = new IModifier[pathSize - 1];

		// Segments of length 3 and 1 with pDuration 2 give a velocity of 2, so the segment
		// durations are 1.5 and 0.5 and add up to pDuration.
		final float velocity = pPath.getLength() / pDuration;

		final int modifierCount = moveModifiers.length;
		for(int i = 0; i < modifierCount; i++) {
			float duration = pPath.getSegmentLength(i) / velocity;
			// Straight segments use MoveModifier, which takes both x values before both y values.
			// Curves pass the start, the control stored at i + 1, and the end.
			if (pPath.isLineSegment(i)){
				moveModifiers[i] = new MoveModifier(duration, coordinatesX[i], coordinatesX[i + 1], coordinatesY[i], coordinatesY[i +1], null, pEaseFunction);
			}
			else
			{
				moveModifiers[i] = new QuadraticBezierMoveModifier(duration, coordinatesX[i], coordinatesY[i], controlX[i + 1], controlY[i +1], coordinatesX[i + 1], coordinatesY[i + 1], pEaseFunction);
			}
		}

		// The sub-sequence callbacks report the segment index as the waypoint index. Every
		// callback skips the path listener when it is null.
		this.mSequenceModifier = new SequenceModifier<IEntity>(new SequenceModifier.ISubSequenceModifierListener<IEntity>() {
			@Override
			public void onSubSequenceStarted(final IModifier<IEntity> pModifier, final IEntity pEntity, final int pIndex) {
				if(BezierPathModifier.this.mPathModifierListener != null) {
					BezierPathModifier.this.mPathModifierListener.onPathWaypointStarted(BezierPathModifier.this, pEntity, pIndex);
				}
			}

			@Override
			public void onSubSequenceFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity, final int pIndex) {
				if(BezierPathModifier.this.mPathModifierListener != null) {
					BezierPathModifier.this.mPathModifierListener.onPathWaypointFinished(BezierPathModifier.this, pEntity, pIndex);
				}
			}
		}, new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pEntity) {
				// Listeners given as pEntityModiferListener are notified before the path listener.
				BezierPathModifier.this.onModifierStarted(pEntity);
				if(BezierPathModifier.this.mPathModifierListener != null) {
					BezierPathModifier.this.mPathModifierListener.onPathStarted(BezierPathModifier.this, pEntity);
				}
			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {
				BezierPathModifier.this.onModifierFinished(pEntity);
				if(BezierPathModifier.this.mPathModifierListener != null) {
					BezierPathModifier.this.mPathModifierListener.onPathFinished(BezierPathModifier.this, pEntity);
				}
			}
		}, moveModifiers);
	}

	protected BezierPathModifier(final BezierPathModifier pPathModifier) {
		// Only the sequence is copied: the copy's mPathModifierListener starts null, and no entity
		// modifier listener is passed to the superclass.
		this.mSequenceModifier = pPathModifier.mSequenceModifier.deepCopy();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void reset() {
		this.mSequenceModifier.reset();
	}


	@Override
	public IEntityModifier clone() {
		this.mSequenceModifier.deepCopy();
		return null;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	
	public static interface IBezierPathModifierListener {
		public void onPathStarted(final BezierPathModifier pBezierPathModifier, final IEntity pEntity);
		public void onPathWaypointStarted(final BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex);
		public void onPathWaypointFinished(final BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex);
		public void onPathFinished(final BezierPathModifier pBezierPathModifier, final IEntity pEntity);
	}
}
