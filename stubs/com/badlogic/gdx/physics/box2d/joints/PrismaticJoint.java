// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class PrismaticJoint extends Joint {
	private final org.jbox2d.dynamics.joints.PrismaticJoint prismatic;

	PrismaticJoint(org.jbox2d.dynamics.joints.PrismaticJoint joint) {
		super(joint);
		prismatic = joint;
	}

	public float getJointTranslation() {
		return prismatic.getJointTranslation();
	}

	public float getMotorSpeed() {
		return prismatic.getMotorSpeed();
	}

	public void setMotorSpeed(float speed) {
		prismatic.setMotorSpeed(speed);
	}

	public void setMaxMotorForce(float force) {
		prismatic.setMaxMotorForce(force);
	}
}
