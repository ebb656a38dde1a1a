// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.text;

public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final String pText) {
		super(pX, pY, pText);
	}
}
