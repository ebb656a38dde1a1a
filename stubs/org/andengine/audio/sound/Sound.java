// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.audio.sound;

/** A sound's play, pause, volume, rate and loop state (nothing is heard). */
public class Sound {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;
	private float mVolume = 1;
	private float mRate = 1;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		// After release, play is silently ignored here; AndEngine throws instead.
		if (!this.mReleased) {
			this.mPlaying = true;
		}
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		if (!this.mReleased) {
			this.mPlaying = true;
		}
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setRate(final float pRate) {
		this.mRate = pRate;
	}
}
