// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RevoluteJointDef extends JointDef {
	private final org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
	/**
	 * Unlike libGDX, there are no anchor, referenceAngle, enableLimit, lowerAngle or upperAngle
	 * fields; initialize puts anchors in the jbox2d definition, and no angle limit is passed.
	 */
	public boolean enableMotor = false;
	public float motorSpeed = 0;
	public float maxMotorTorque = 0;

	public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		def.initialize(box(bodyA), box(bodyB), vec(anchor));
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef toBox2D() {
		fill(def);
		def.enableMotor = enableMotor;
		def.motorSpeed = motorSpeed;
		def.maxMotorTorque = maxMotorTorque;
		return def;
	}

	@Override
	protected Joint wrap(org.jbox2d.dynamics.joints.Joint joint) {
		return new RevoluteJoint((org.jbox2d.dynamics.joints.RevoluteJoint) joint);
	}
}
