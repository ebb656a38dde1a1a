// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IShape;

import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {
	private static final long serialVersionUID = 1L;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (int i = this.size() - 1; i >= 0; i--) {
			this.get(i).onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for (int i = this.size() - 1; i >= 0; i--) {
			this.get(i).reset();
		}
	}
}
