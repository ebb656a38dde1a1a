// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
	public Body bodyA;
	public Body bodyB;
	public boolean collideConnected = false;

	protected abstract org.jbox2d.dynamics.joints.JointDef toBox2D();

	protected abstract Joint wrap(org.jbox2d.dynamics.joints.Joint joint);

	protected static org.jbox2d.common.Vec2 vec(com.badlogic.gdx.math.Vector2 v) {
		return World.vec(v);
	}

	protected static org.jbox2d.dynamics.Body box(Body body) {
		return body.body;
	}

	protected void fill(org.jbox2d.dynamics.joints.JointDef def) {
		def.bodyA = bodyA.body;
		def.bodyB = bodyB.body;
		def.collideConnected = collideConnected;
	}
}
