// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class MassData {
	public float mass;
	public final Vector2 center = new Vector2();
	public float I;
}
