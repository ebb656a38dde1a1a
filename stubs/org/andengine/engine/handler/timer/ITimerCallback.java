// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(TimerHandler pTimerHandler);
}
