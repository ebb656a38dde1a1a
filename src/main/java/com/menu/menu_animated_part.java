/*
 * Provides a sprite that another object arms by setting oDuration_time and then
 * oThis_object_animate_now. While armed, each frame shows it until the wall-clock time passes. It
 * then hides the sprite, clears the flag and runs its end action, where code 1 exits the process.
 * Touches on it are consumed and do nothing.
 */
package com.menu;

import com.lorsavan.objects.game_animated_object;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;

import org.andengine.input.touch.TouchEvent;

public class menu_animated_part extends game_animated_object implements IPixelPerfectShape {

    public menu_animated_part(int tid, int tzindex, float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale,
                              int tduration_ms, int tAction_when_ends_animation) {
        super(pX, pY, pTiledTextureRegion);

        // The z-index is applied when a button calls sortChildren on the scene.
        this.setZIndex(tzindex);
        this.oBig_pos_X = pX;
        this.oBig_pos_Y = pY;

        this.oId = tid;
        this.oTiledTextureRegion = pTiledTextureRegion;
        this.duration_ms = tduration_ms;
        this.oRotation_angle = 360.0f;
        this.oScale = tScale;
        this.oAction_when_ends_animation = tAction_when_ends_animation;
        this.setScaleX(oScale);
        this.setScaleY(oScale);
        this.ppTextureRegion = pTiledTextureRegion;

    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // Timing uses System.currentTimeMillis rather than pSecondsElapsed, so it follows the wall
        // clock even if engine updates pause.
        if (this.oThis_object_animate_now) {
            if (!isVisible()) {
                this.setVisible(true);
            }
            if (this.oDuration_time <= System.currentTimeMillis()) {
                // The flag is cleared before the action, so the action runs only once per arming.
                this.oThis_object_animate_now = false;
                this.setVisible(false);
                //Do action
                switch (this.oAction_when_ends_animation) {
                    case 1://CLOSE GAME
                        // Ends the whole process at once.
                        System.exit(0);
                        break;
                }
            }
        }

        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY) {
        // Consumes every touch so it does not reach what lies underneath.
        return true;
    }

    @Override
    public PixelPerfectBitMask getMask() {
        return null;
    }

    public PixelPerfectTiledTextureRegion ppTextureRegion;
    /**
     * Left at the value given in the constructor; any value other than 1 hides the part with no
     * further action.
     */
    private int oAction_when_ends_animation;

}
