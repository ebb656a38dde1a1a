// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

public abstract class Joint {
	protected final org.jbox2d.dynamics.joints.Joint joint;

	protected Joint(org.jbox2d.dynamics.joints.Joint joint) {
		this.joint = joint;
	}
}
