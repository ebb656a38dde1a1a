// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class RevoluteJoint extends Joint {
	private final org.jbox2d.dynamics.joints.RevoluteJoint revolute;

	RevoluteJoint(org.jbox2d.dynamics.joints.RevoluteJoint joint) {
		super(joint);
		revolute = joint;
	}

	public void enableMotor(boolean flag) {
		revolute.enableMotor(flag);
	}

	public float getMotorSpeed() {
		return revolute.getMotorSpeed();
	}

	public void setMotorSpeed(float speed) {
		revolute.setMotorSpeed(speed);
	}

	public void setMaxMotorTorque(float torque) {
		revolute.setMaxMotorTorque(torque);
	}
}
