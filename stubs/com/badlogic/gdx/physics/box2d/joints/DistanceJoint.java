// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class DistanceJoint extends Joint {
	DistanceJoint(org.jbox2d.dynamics.joints.Joint joint) {
		super(joint);
	}
}
