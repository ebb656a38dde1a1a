// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;

/** A shape that keeps its text (no font drawing). */
public class Text extends Shape {
	protected String mText;

	/**
	 * Size stays 0 by 0; AndEngine sizes a text from its font.
	 */
	public Text(final float pX, final float pY, final String pText) {
		super(pX, pY, 0, 0);
		this.mText = pText;
	}
}
