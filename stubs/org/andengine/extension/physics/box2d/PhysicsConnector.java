// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.extension.physics.box2d;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IShape;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/** Each step puts its shape's centre on its body (32 pixels a metre) and turns it with the body. */
public class PhysicsConnector implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	protected final IShape mShape;
	protected final Body mBody;
	protected final float mShapeHalfWidth;
	protected final float mShapeHalfHeight;
	protected boolean mUpdatePosition;
	protected boolean mUpdateRotation;
	protected final float mPixelToMeterRatio;

	public PhysicsConnector(final IShape pShape, final Body pBody) {
		this(pShape, pBody, true, true);
	}

	public PhysicsConnector(final IShape pShape, final Body pBody, final boolean pUdatePosition, final boolean pUpdateRotation) {
		this(pShape, pBody, pUdatePosition, pUpdateRotation, PIXEL_TO_METER_RATIO_DEFAULT);
	}

	public PhysicsConnector(final IShape pShape, final Body pBody, final boolean pUdatePosition, final boolean pUpdateRotation, final float pPixelToMeterRatio) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUdatePosition;
		this.mUpdateRotation = pUpdateRotation;
		this.mPixelToMeterRatio = pPixelToMeterRatio;
		this.mShapeHalfWidth = pShape.getWidth() * 0.5f;
		this.mShapeHalfHeight = pShape.getHeight() * 0.5f;
	}

	public IShape getShape() {
		return this.mShape;
	}

	public Body getBody() {
		return this.mBody;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * this.mPixelToMeterRatio - this.mShapeHalfWidth, position.y * this.mPixelToMeterRatio - this.mShapeHalfHeight);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation((float) Math.toDegrees(this.mBody.getAngle()));
		}
	}

	@Override
	public void reset() {
	}
}
