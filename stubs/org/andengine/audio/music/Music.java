// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.audio.music;

/** A piece of music's play, pause, volume and loop state (nothing is heard). */
public class Music {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;
	private float mVolume = 1;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	/**
	 * Stays true after play until pause, stop or release, since no track ends here.
	 */
	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = !this.mReleased;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = !this.mReleased;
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

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
