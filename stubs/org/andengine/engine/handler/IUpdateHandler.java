// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
