// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.dynamics.BodyType;

public class BodyDef {
	public enum BodyType {
		StaticBody(org.jbox2d.dynamics.BodyType.STATIC),
		KinematicBody(org.jbox2d.dynamics.BodyType.KINEMATIC),
		DynamicBody(org.jbox2d.dynamics.BodyType.DYNAMIC);

		final org.jbox2d.dynamics.BodyType type;

		BodyType(org.jbox2d.dynamics.BodyType type) {
			this.type = type;
		}

		static BodyType of(org.jbox2d.dynamics.BodyType type) {
			for (BodyType t : values()) {
				if (t.type == type) {
					return t;
				}
			}
			return StaticBody;
		}
	}

	public BodyType type = BodyType.StaticBody;
	public final Vector2 position = new Vector2();
	public float angle;
	public boolean fixedRotation;
	public float linearDamping;
	public float angularDamping;

	/**
	 * Only type, position, angle, fixed rotation and both dampings reach jbox2d; libGDX's other
	 * BodyDef settings have no field here.
	 */
	org.jbox2d.dynamics.BodyDef toBox2D() {
		org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
		def.type = type.type;
		def.position.set(position.x, position.y);
		def.angle = angle;
		def.fixedRotation = fixedRotation;
		def.linearDamping = linearDamping;
		def.angularDamping = angularDamping;
		return def;
	}
}
