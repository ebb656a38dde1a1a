// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
// Besides the Box2D members it keeps the game's own ones (is_deleted, type_of_body, the attached
// sprites and physics connector) and the 2-argument applyForce of the older binding.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;

public class Body {
	public boolean is_deleted = false;
	public int type_of_body = 0;
	public boolean is_AnimatedSprite = false;

	final World world;
	final long address;
	org.jbox2d.dynamics.Body body;
	private final Array<Fixture> fixtures = new Array<Fixture>();
	private Object userData;
	private Sprite attachedSprite;
	private AnimatedSprite attachedAnimatedSprite;
	private PhysicsConnector physicsConnector;

	protected Body(World world, long address) {
		this.world = world;
		this.address = address;
	}

	void attach(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	public Fixture createFixture(FixtureDef def) {
		Fixture fixture = new Fixture(this, body.createFixture(def.toBox2D()));
		fixtures.add(fixture);
		return fixture;
	}

	public Array<Fixture> getFixtureList() {
		return fixtures;
	}

	public World getWorld() {
		return world;
	}

	public Vector2 getPosition() {
		return World.vector(body.getPosition());
	}

	public float getAngle() {
		return body.getAngle();
	}

	public Vector2 getWorldCenter() {
		return World.vector(body.getWorldCenter());
	}

	public Vector2 getLinearVelocity() {
		return World.vector(body.getLinearVelocity());
	}

	public void setLinearVelocity(Vector2 v) {
		body.setLinearVelocity(World.vec(v));
	}

	public float getAngularVelocity() {
		return body.getAngularVelocity();
	}

	public void setAngularVelocity(float omega) {
		body.setAngularVelocity(omega);
	}

	public float getMass() {
		return body.getMass();
	}

	public void setTransform(Vector2 position, float angle) {
		body.setTransform(World.vec(position), angle);
	}

	public void setTransform(float x, float y, float angle) {
		body.setTransform(new org.jbox2d.common.Vec2(x, y), angle);
	}

	/**
	 * Has no wake flag, unlike libGDX's three-argument applyForce; jbox2d wakes a sleeping dynamic
	 * body itself.
	 */
	public void applyForce(Vector2 force, Vector2 point) {
		body.applyForce(World.vec(force), World.vec(point));
	}

	public void applyTorque(float torque) {
		body.applyTorque(torque);
	}

	public void applyAngularImpulse(float impulse) {
		body.applyAngularImpulse(impulse);
	}

	public void setMassData(MassData data) {
		org.jbox2d.collision.shapes.MassData md = new org.jbox2d.collision.shapes.MassData();
		md.mass = data.mass;
		md.I = data.I;
		md.center.set(data.center.x, data.center.y);
		body.setMassData(md);
	}

	public void setActive(boolean flag) {
		body.setActive(flag);
	}

	public void setAngularDamping(float damping) {
		body.setAngularDamping(damping);
	}

	public void setLinearDamping(float damping) {
		body.setLinearDamping(damping);
	}

	public void setFixedRotation(boolean flag) {
		body.setFixedRotation(flag);
	}

	public BodyDef.BodyType getType() {
		return BodyDef.BodyType.of(body.getType());
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Sprite getAttachedSprite() {
		return attachedSprite;
	}

	public void setAttachedSprite(Sprite sprite) {
		attachedSprite = sprite;
	}

	public void setAttachedAnimatedSprite(AnimatedSprite sprite) {
		attachedAnimatedSprite = sprite;
	}

	public PhysicsConnector getPhysicsConnector() {
		return physicsConnector;
	}

	public void setPhysicsConnector(PhysicsConnector connector) {
		physicsConnector = connector;
	}
}
