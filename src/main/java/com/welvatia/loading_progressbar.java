/*
 * A sprite that spins in 20-degree steps and, when asked to, loops frames 1 to 5. The constructor
 * only stores its arguments. All the motion happens in onManagedUpdate, which the engine calls
 * once per frame.
 */
package com.welvatia;

import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class loading_progressbar extends AnimatedSprite implements IPixelPerfectShape {

    public int orotation_angle = 0;
    public int oid;
    public int oTilesWith, oTilesHeight, oTilesRow, oTilesColumn;
    PixelPerfectTiledTextureRegion ppTextureRegion;

    @Override
    public PixelPerfectBitMask getMask() {
        return null;
    }

    public TiledTextureRegion oTiledTextureRegion;
    private boolean is_animated;

    /**
     * Set when the sprite is created, so the first rotation step comes at least 30 ms after
     * construction.
     */
    private long startTime = System.currentTimeMillis();

    public loading_progressbar(float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion, BaseGameActivity act_temp, int tid, Engine tEngine, int tTilesWith, int tTilesHeight, int tTilesRow, int tTilesColumn, boolean t_is_animated) {
        super(pX, pY, pTiledTextureRegion);

        this.ppTextureRegion = pTiledTextureRegion;
        this.oid = tid;
        this.oTilesWith = tTilesWith;
        this.oTilesHeight = tTilesHeight;
        this.oTilesRow = tTilesRow;
        this.oTilesColumn = tTilesColumn;
        this.oTiledTextureRegion = pTiledTextureRegion;
        this.is_animated = t_is_animated;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (is_animated) {
            // Starts the animation only when it is stopped. Calling animate every frame would
            // restart it at frame 1 each time.
            if (!this.isAnimationRunning()) {
                // Uses five 100 ms durations for tiles 1 through 5 and loops, giving a 500 ms
                // cycle.
                animate(new long[]{100, 100, 100, 100, 100}, 1, 5, true);
            }
        }

        long currentTime = System.currentTimeMillis();

        // Rotate the spinner by 20 degrees at most every 30 ms
        if (currentTime - startTime >= 30) {
            // Resetting before the add keeps the angle between 20 and 360. For example, 340
            // becomes 360, and on the next step 360 resets to 0 and becomes 20.
            if (orotation_angle >= 360) {
                orotation_angle = 0;
            }
            orotation_angle = (orotation_angle + 20);
            setRotation(orotation_angle);
            // Timing uses the wall clock, not pSecondsElapsed, and allows at most one step per
            // frame. At 60 fps, with about 16.7 ms per frame, a step happens every second frame.
            startTime = System.currentTimeMillis();
        }

        // The base update advances the frame animation started above.
        super.onManagedUpdate(pSecondsElapsed);
    }
}
