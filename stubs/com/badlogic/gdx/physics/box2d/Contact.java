// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	private final org.jbox2d.dynamics.contacts.Contact contact;

	Contact(org.jbox2d.dynamics.contacts.Contact contact) {
		this.contact = contact;
	}

	public Fixture getFixtureA() {
		return (Fixture) contact.getFixtureA().getUserData();
	}

	public Fixture getFixtureB() {
		return (Fixture) contact.getFixtureB().getUserData();
	}
}
