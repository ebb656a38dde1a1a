// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;

public class Rectangle extends Shape {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
