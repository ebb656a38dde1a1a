// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	static Shape wrap(org.jbox2d.collision.shapes.Shape shape) {
		if (shape instanceof org.jbox2d.collision.shapes.CircleShape) {
			return new CircleShape((org.jbox2d.collision.shapes.CircleShape) shape);
		}
		return new PolygonShape((org.jbox2d.collision.shapes.PolygonShape) shape);
	}

	public float getRadius() {
		return shape.m_radius;
	}

	public void setRadius(float radius) {
		shape.m_radius = radius;
	}
}
