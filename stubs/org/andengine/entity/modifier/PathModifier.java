// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.SequenceModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves the entity along the path's waypoints, at one speed over the whole duration. */
public class PathModifier extends EntityModifier {
	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mIndex] = pX;
			this.mCoordinatesY[this.mIndex] = pY;
			this.mIndex++;
			return this;
		}

		public float[] getCoordinatesX() {
			return this.mCoordinatesX;
		}

		public float[] getCoordinatesY() {
			return this.mCoordinatesY;
		}

		public int getSize() {
			return this.mCoordinatesX.length;
		}

		public float getSegmentLength(final int pSegmentIndex) {
			final float dX = this.mCoordinatesX[pSegmentIndex + 1] - this.mCoordinatesX[pSegmentIndex];
			final float dY = this.mCoordinatesY[pSegmentIndex + 1] - this.mCoordinatesY[pSegmentIndex];
			return (float) Math.sqrt(dX * dX + dY * dY);
		}

		public float getLength() {
			float length = 0;
			for (int i = 0; i < this.mCoordinatesX.length - 1; i++) {
				length += this.getSegmentLength(i);
			}
			return length;
		}
	}

	public interface IPathModifierListener {
		public void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		public void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}

	private final float mDuration;
	private final Path mPath;
	private final IEaseFunction mEaseFunction;
	private final IPathModifierListener mPathModifierListener;
	private final SequenceModifier<IEntity> mSequenceModifier;

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener, final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) throws IllegalArgumentException {
		super(pEntityModifierListener);
		final int size = pPath.getSize();
		if (size < 2) {
			throw new IllegalArgumentException("Path needs at least 2 waypoints!");
		}
		this.mDuration = pDuration;
		this.mPath = pPath;
		this.mEaseFunction = pEaseFunction;
		this.mPathModifierListener = pPathModifierListener;
		final float[] xs = pPath.getCoordinatesX();
		final float[] ys = pPath.getCoordinatesY();
		final float length = pPath.getLength();
		@SuppressWarnings("unchecked")
		final IModifier<IEntity>[] moves = new IModifier[size - 1];
		for (int i = 0; i < moves.length; i++) {
			final float duration = length > 0 ? pDuration * pPath.getSegmentLength(i) / length : pDuration / moves.length;
			moves[i] = new MoveModifier(duration, xs[i], xs[i + 1], ys[i], ys[i + 1], null, pEaseFunction);
		}
		this.mSequenceModifier = new SequenceModifier<IEntity>(new SequenceModifier.ISubSequenceModifierListener<IEntity>() {
			@Override
			public void onSubSequenceStarted(final IModifier<IEntity> pModifier, final IEntity pEntity, final int pIndex) {
				if (PathModifier.this.mPathModifierListener != null) {
					PathModifier.this.mPathModifierListener.onPathWaypointStarted(PathModifier.this, pEntity, pIndex);
				}
			}

			@Override
			public void onSubSequenceFinished(final IModifier<IEntity> pModifier, final IEntity pEntity, final int pIndex) {
				if (PathModifier.this.mPathModifierListener != null) {
					PathModifier.this.mPathModifierListener.onPathWaypointFinished(PathModifier.this, pEntity, pIndex);
				}
			}
		}, new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pEntity) {
				PathModifier.this.onModifierStarted(pEntity);
				if (PathModifier.this.mPathModifierListener != null) {
					PathModifier.this.mPathModifierListener.onPathStarted(PathModifier.this, pEntity);
				}
			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pEntity) {
				if (PathModifier.this.mPathModifierListener != null) {
					PathModifier.this.mPathModifierListener.onPathFinished(PathModifier.this, pEntity);
				}
				PathModifier.this.onModifierFinished(pEntity);
			}
		}, moves);
	}

	@Override
	public PathModifier deepCopy() {
		return new PathModifier(this.mDuration, this.mPath, null, this.mPathModifierListener, this.mEaseFunction);
	}

	@Override
	public float getSecondsElapsed() {
		return this.mSequenceModifier.getSecondsElapsed();
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}

	@Override
	public boolean isFinished() {
		return this.mSequenceModifier.isFinished();
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		return this.mSequenceModifier.onUpdate(pSecondsElapsed, pEntity);
	}

	@Override
	public void reset() {
		this.mSequenceModifier.reset();
	}
}
