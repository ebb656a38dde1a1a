// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class World {
	final org.jbox2d.dynamics.World world;
	private final List<Body> bodies = new ArrayList<Body>();
	private long nextAddress = 1;

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(vec(gravity));
		world.setAllowSleep(doSleep);
	}

	static Vec2 vec(Vector2 v) {
		return new Vec2(v.x, v.y);
	}

	static Vector2 vector(Vec2 v) {
		return new Vector2(v.x, v.y);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	public Body createBody(BodyDef def) {
		Body body = new Body(this, nextAddress++);
		body.attach(world.createBody(def.toBox2D()));
		bodies.add(body);
		return body;
	}

	public void destroyBody(Body body) {
		if (bodies.remove(body)) {
			world.destroyBody(body.body);
		}
	}

	public Iterator<Body> getBodies() {
		return new ArrayList<Body>(bodies).iterator();
	}

	public Joint createJoint(JointDef def) {
		return def.wrap(world.createJoint(def.toBox2D()));
	}

	public void destroyJoint(Joint joint) {
		world.destroyJoint(joint.joint);
	}

	public Vector2 getGravity() {
		// Returns a new Vector2 on each call; libGDX hands back one reused Vector2.
		return vector(world.getGravity());
	}

	public void setGravity(Vector2 gravity) {
		world.setGravity(vec(gravity));
	}

	public void setContactListener(final ContactListener listener) {
		// Each callback gets a new Contact (and Manifold or ContactImpulse) wrapper, whereas
		// libGDX reuses one object of each across callbacks.
		world.setContactListener(listener == null ? null : new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.beginContact(new Contact(contact));
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.endContact(new Contact(contact));
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.collision.Manifold oldManifold) {
				listener.preSolve(new Contact(contact), new Manifold(oldManifold));
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.callbacks.ContactImpulse impulse) {
				listener.postSolve(new Contact(contact), new ContactImpulse(impulse));
			}
		});
	}
}
