/*
 * Lets the engine's opaque-pixel bit mask be built from an Android Bitmap, handing the bitmap
 * unchanged to the engine's constructor.
 */
package com.caltetec.welnerel;

import android.graphics.Bitmap;

import org.andengine.collision.PixelPerfectBitMask;

/**
 * The bit mask that an mcqueen_IPixelPerfectShape hands out: which pixels of its image are
 * opaque, as the engine's PixelPerfectBitMask keeps them.
 */
public class mcqueen_PixelPerfectBitMask extends PixelPerfectBitMask
{
    public mcqueen_PixelPerfectBitMask(final Bitmap pBitmap)
    {
        super(pBitmap);
    }
}
