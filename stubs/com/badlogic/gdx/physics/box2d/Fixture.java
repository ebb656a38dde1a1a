// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	private final Body body;
	final org.jbox2d.dynamics.Fixture fixture;
	private final Shape shape;

	Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
		this.body = body;
		this.fixture = fixture;
		this.shape = Shape.wrap(fixture.getShape());
		fixture.setUserData(this);
	}

	public Body getBody() {
		return body;
	}

	public Shape getShape() {
		return shape;
	}

	public boolean isSensor() {
		return fixture.isSensor();
	}
}
