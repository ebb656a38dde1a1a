// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class CircleShape extends Shape {
	public CircleShape() {
		this(new org.jbox2d.collision.shapes.CircleShape());
	}

	CircleShape(org.jbox2d.collision.shapes.CircleShape shape) {
		super(shape);
	}

	public void setPosition(Vector2 position) {
		((org.jbox2d.collision.shapes.CircleShape) shape).m_p.set(position.x, position.y);
	}
}
