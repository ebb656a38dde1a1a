// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;

public class DistanceJointDef extends JointDef {
	private final org.jbox2d.dynamics.joints.DistanceJointDef def = new org.jbox2d.dynamics.joints.DistanceJointDef();
	public float frequencyHz = 0;
	public float dampingRatio = 0;

	/**
	 * Unlike libGDX, whose DistanceJointDef has public localAnchorA, localAnchorB and length
	 * fields, the anchors and length here exist only in the wrapped jbox2d definition.
	 */
	public void initialize(Body bodyA, Body bodyB, Vector2 anchorA, Vector2 anchorB) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		def.initialize(box(bodyA), box(bodyB), vec(anchorA), vec(anchorB));
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef toBox2D() {
		fill(def);
		def.frequencyHz = frequencyHz;
		def.dampingRatio = dampingRatio;
		return def;
	}

	@Override
	protected Joint wrap(org.jbox2d.dynamics.joints.Joint joint) {
		return new DistanceJoint(joint);
	}
}
