// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

/**
 * Offers none of libGDX's impulse getters.
 */
public class ContactImpulse {
	final org.jbox2d.callbacks.ContactImpulse impulse;

	ContactImpulse(org.jbox2d.callbacks.ContactImpulse impulse) {
		this.impulse = impulse;
	}
}
