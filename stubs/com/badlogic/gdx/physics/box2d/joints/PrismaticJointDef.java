// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

public class PrismaticJointDef extends JointDef {
	private final org.jbox2d.dynamics.joints.PrismaticJointDef def = new org.jbox2d.dynamics.joints.PrismaticJointDef();
	/**
	 * Only localAnchorA is a public field here; localAnchorB, localAxisA and referenceAngle, which
	 * libGDX exposes as fields, are set only inside the wrapped jbox2d definition.
	 */
	public final Vector2 localAnchorA = new Vector2();
	public boolean enableLimit = false;
	public float lowerTranslation = 0;
	public float upperTranslation = 0;
	public boolean enableMotor = false;
	public float maxMotorForce = 0;
	public float motorSpeed = 0;

	public void initialize(Body bodyA, Body bodyB, Vector2 anchor, Vector2 axis) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		def.initialize(box(bodyA), box(bodyB), vec(anchor), vec(axis));
		localAnchorA.set(def.localAnchorA.x, def.localAnchorA.y);
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef toBox2D() {
		fill(def);
		def.localAnchorA.set(localAnchorA.x, localAnchorA.y);
		def.enableLimit = enableLimit;
		def.lowerTranslation = lowerTranslation;
		def.upperTranslation = upperTranslation;
		def.enableMotor = enableMotor;
		def.maxMotorForce = maxMotorForce;
		def.motorSpeed = motorSpeed;
		return def;
	}

	@Override
	protected Joint wrap(org.jbox2d.dynamics.joints.Joint joint) {
		return new PrismaticJoint((org.jbox2d.dynamics.joints.PrismaticJoint) joint);
	}
}
