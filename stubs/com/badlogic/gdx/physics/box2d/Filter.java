// Stand-in for the Box2D physics binding the game was written against; the physics is done by jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Filter {
	public short categoryBits = 0x0001;
	public short maskBits = -1;
	public short groupIndex = 0;
}
