// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
	final org.jbox2d.collision.Manifold manifold;

	Manifold(org.jbox2d.collision.Manifold manifold) {
		this.manifold = manifold;
	}
}
