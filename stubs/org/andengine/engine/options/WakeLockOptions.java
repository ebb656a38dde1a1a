// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON, SCREEN_DIM, SCREEN_BRIGHT
}
