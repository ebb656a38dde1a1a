// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene fixed to the camera: its coordinates are the camera's, without the camera's offset. */
public class HUD extends Scene {
	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
