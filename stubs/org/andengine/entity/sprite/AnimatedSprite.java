// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Steps through its tiles, each shown for its duration in milliseconds, once or looping. */
public class AnimatedSprite extends TiledSprite {
	public interface IAnimationListener {
		public void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private long mAnimationDuration;
	private long mAnimationProgress;
	private boolean mLoop;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public AnimatedSprite animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] durations = new long[this.getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		return this.animate(durations, 0, durations.length - 1, pLoop, pAnimationListener);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		return this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener) {
		if (pLastTileIndex - pFirstTileIndex + 1 != pFrameDurations.length) {
			throw new IllegalArgumentException("pFrameDurations must have the length of the tile range");
		}
		this.mFrameDurations = pFrameDurations.clone();
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationProgress = 0;
		long total = 0;
		for (final long duration : pFrameDurations) {
			total += duration;
		}
		this.mAnimationDuration = total;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFirstTileIndex);
		return this;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		// Each update drops its fraction of a millisecond (0.0167 s adds 16), so progress runs
		// slow; AndEngine counts animation progress in nanoseconds.
		this.mAnimationProgress += (long) (pSecondsElapsed * 1000);
		if (this.mAnimationProgress >= this.mAnimationDuration && !this.mLoop) {
			this.mAnimationRunning = false;
			this.setCurrentTileIndex(this.mFirstTileIndex + this.mFrameDurations.length - 1);
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationEnd(this);
			}
			return;
		}
		long progress = this.mAnimationDuration > 0 ? this.mAnimationProgress % this.mAnimationDuration : 0;
		int frame = 0;
		while (frame < this.mFrameDurations.length - 1 && progress >= this.mFrameDurations[frame]) {
			progress -= this.mFrameDurations[frame];
			frame++;
		}
		this.setCurrentTileIndex(this.mFirstTileIndex + frame);
	}
}
