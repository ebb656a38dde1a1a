/*
 * Pairs a tiled region of a loaded texture with the asset its image came from, so the opaque-pixel
 * mask costs nothing until getBitMask is called. getBitMask decodes that asset once, wraps it in
 * an mcqueen_PixelPerfectBitMask and caches the mask in mBitMask, and later calls return the
 * cached mask. The constructor only stores the Context and path, so nothing is read from the
 * assets before the first getBitMask call.
 */
package com.caltetec.welnerel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Tiled texture region of the shapes that take part in pixel-perfect collision
 * (mcqueen_IPixelPerfectShape); mcqueen_game_commons.loadToSpriteMapTiledTextureRegion makes them.
 * The mask of the image's opaque pixels is read from its asset when first asked for.
 */
public class mcqueen_PixelPerfectTiledTextureRegion extends TiledTextureRegion
{
    private final Context mContext;
    private final String mAssetPath;
    private mcqueen_PixelPerfectBitMask mBitMask;

    public mcqueen_PixelPerfectTiledTextureRegion(final ITexture pTexture, final int pTexturePositionX,
            final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns,
            final int pTileRows, final Context pContext, final String pAssetPath)
    {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight, pTileColumns, pTileRows);
        this.mContext = pContext;
        this.mAssetPath = pAssetPath;
    }

    public mcqueen_PixelPerfectBitMask getBitMask()
    {
        if (this.mBitMask == null)
        {
            try (InputStream in = this.mContext.getAssets().open(this.mAssetPath))
            {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 keeps a full 8-bit alpha channel for every pixel, whatever format the
                // asset is stored in.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                final Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                this.mBitMask = new mcqueen_PixelPerfectBitMask(bitmap);
                bitmap.recycle();
            }
            catch (final IOException e)
            {
                // A missing asset becomes an unchecked exception and leaves mBitMask null, so the
                // next call tries again.
                throw new IllegalArgumentException("missing image asset: " + this.mAssetPath, e);
            }
        }
        return this.mBitMask;
    }
}
