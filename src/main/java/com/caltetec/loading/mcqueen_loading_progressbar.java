/*
 * Shows a loading indicator sprite that, on each frame update, starts a looping five-tile
 * animation when animation was requested and none is running, and rotates itself in 20-degree
 * steps on a wall-clock timer. The update hook runs its work before the base sprite update.
 */
package com.caltetec.loading;

import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class mcqueen_loading_progressbar extends AnimatedSprite implements mcqueen_IPixelPerfectShape {
    public int orotation_angle = 0;
    /**
     * Wall-clock time of the last rotation step, set at construction so the first step waits at
     * least 30 ms.
     */
    private long startTime = System.currentTimeMillis();

    mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
    public int oid;
    public int oTilesWith;
    public int oTilesHeight;
    public int oTilesRow;
    public int oTilesColumn;
    public TiledTextureRegion oTiledTextureRegion;
    private boolean is_animated;

    public mcqueen_loading_progressbar(final float pX, final float pY,
                                       mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion, BaseGameActivity act_temp, int tid, Engine tEngine, int tTilesWith, int tTilesHeight,
                                       int tTilesRow, int tTilesColumn, boolean t_is_animated) {
        super(pX, pY, pTiledTextureRegion);
        ppTextureRegion = pTiledTextureRegion;
        oid = tid;
        oTilesWith = tTilesWith;
        oTilesHeight = tTilesHeight;
        oTilesRow = tTilesRow;
        oTilesColumn = tTilesColumn;
        oTiledTextureRegion = pTiledTextureRegion;

        this.is_animated = t_is_animated;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The running check keeps the animation from restarting on every frame, which would keep
        // resetting it to its first tile.
        if (is_animated && !isAnimationRunning()) {
            long[] PLAYER_ANIMATE = new long[]{100, 100, 100, 100, 100};

            // Tiles 1 through 5, 100 ms each, looping.
            this.animate(PLAYER_ANIMATE, 1, 5, true);
        }
        // Spin the indicator by 20 degrees roughly every 30 ms
        if (System.currentTimeMillis() - startTime >= 30) {
            // Reset comes before the add, so applied angles run 20, 40, ..., 360, then 20 again.
            if (orotation_angle >= 360)
                orotation_angle = 0;
            orotation_angle = orotation_angle + 20;
            this.setRotation(orotation_angle);
            // Resetting to the current time instead of adding 30 means late frames slow the spin
            // rather than catching up.
            startTime = System.currentTimeMillis();

        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public mcqueen_PixelPerfectBitMask getMask() {
        return null;
    }

}
