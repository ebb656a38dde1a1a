// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.shape.IShape;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/** Bodies placed at a shape's centre and turned by its rotation (32 pixels a metre). */
public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float ratio = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.getWidthScaled() * 0.5f / ratio, pShape.getHeightScaled() * 0.5f / ratio);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, box);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pShape.getWidthScaled() * 0.5f / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circle);
	}

	/** The vertices are in metres, about the shape's centre. */
	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, polygon);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef, final com.badlogic.gdx.physics.box2d.Shape pBox2DShape) {
		// This stub always converts with the default of 32 pixels a metre, here and in
		// createBoxBody and createCircleBody, unlike AndEngine, whose body factory methods also
		// have overloads that take the pixel-to-metre ratio as an argument.
		final float ratio = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		final float[] center = pShape.convertLocalToSceneCoordinates(pShape.getWidth() * 0.5f, pShape.getHeight() * 0.5f);
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.x = center[0] / ratio;
		bodyDef.position.y = center[1] / ratio;
		bodyDef.angle = (float) Math.toRadians(pShape.getRotation());
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pBox2DShape;
		body.createFixture(pFixtureDef);
		return body;
	}
}
