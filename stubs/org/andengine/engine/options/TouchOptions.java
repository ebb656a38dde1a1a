// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine.options;

public class TouchOptions {
	/**
	 * Nothing in this stub reads the flag back, so it has no effect; in AndEngine it makes touch
	 * events run on the update thread.
	 */
	private boolean mRunOnUpdateThread;

	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		this.mRunOnUpdateThread = pRunOnUpdateThread;
		return this;
	}
}
