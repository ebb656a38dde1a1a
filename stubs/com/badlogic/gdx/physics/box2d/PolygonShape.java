// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape() {
		this(new org.jbox2d.collision.shapes.PolygonShape());
	}

	PolygonShape(org.jbox2d.collision.shapes.PolygonShape shape) {
		super(shape);
	}

	public void setAsBox(float halfWidth, float halfHeight) {
		((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(halfWidth, halfHeight);
	}

	public void set(Vector2[] vertices) {
		Vec2[] points = new Vec2[vertices.length];
		for (int i = 0; i < vertices.length; i++) {
			points[i] = World.vec(vertices[i]);
		}
		((org.jbox2d.collision.shapes.PolygonShape) shape).set(points, points.length);
	}
}
