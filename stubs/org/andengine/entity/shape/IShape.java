// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	public float getWidth();

	public float getHeight();

	public float getWidthScaled();

	public float getHeightScaled();

	public boolean collidesWith(IShape pOtherShape);

	/** The four corners in scene coordinates, clockwise from the top left. */
	public float[] getSceneVertices();
}
