// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vertex.RectangleVertexBuffer;

public class Sprite extends BaseSprite {
	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

	/**
	 * The vertex buffer is ignored here; AndEngine builds the sprite on that buffer.
	 */
	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion, final RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}
}
