package com.caltetec.designer;

import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Base sprite of the race designer's objects: an animated sprite that keeps its pixel-perfect
 * texture region. It supplies no bit mask, so getMask returns null.
 */
public abstract class mcqueen_designer_object extends AnimatedSprite {

	public mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;

	public mcqueen_designer_object(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public mcqueen_PixelPerfectBitMask getMask() {
		return null;
	}
}
