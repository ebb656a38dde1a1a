/*
 * Builds a row of sprites as children of one entity, so moving the entity moves every link.
 */
package com.caltetec.engine;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A chain of pLength sprites, animals[0] first, each LINK_SPACING pixels right of the one before,
 * that moves as one entity. speedX and speedY are the steps its owner adds to the position.
 */
public class mcqueen_SpriteChain extends Entity
{
    private static final float LINK_SPACING = 32;

    public float speedX;
    public float speedY;

    public mcqueen_SpriteChain(final TextureRegion[] pTextureRegions, final int pLength, final float pX, final float pY,
            final float pSpeedX, final float pSpeedY)
    {
        super(pX, pY);
        this.speedX = pSpeedX;
        this.speedY = pSpeedY;
        for (int i = 0; i < pLength; i++) {
            // Child positions are local to the chain: with pLength 3 the links sit at x 0, 32 and
            // 64. pTextureRegions needs at least pLength entries.
            this.attachChild(new Sprite(i * LINK_SPACING, 0, pTextureRegions[i]));
        }
    }
}
