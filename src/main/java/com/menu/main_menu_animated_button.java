/*
 * Shows a main-menu button sprite that loops two frames while idle. On a touch it plays a sound
 * and vibrates, and it counts presses toward a full-screen ad on the owning activity. After a
 * delay on the engine timer it moves to another activity. The constructor copies tile layout,
 * scale and action code into fields inherited from game_animated_object. onManagedUpdate keeps the
 * idle loop running, and onAreaTouched does all the press handling. The press counter and its
 * limit are fields of the activity, so every button built with the same activity shares one count.
 */
package com.menu;

import android.content.Intent;

import com.lorsavan.game_commons;
import com.lorsavan.objects.game_animated_object;
import com.main.progressbar_main_menu_Activity;
import com.main.progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;
import com.raldeza.game_mediaplayerEx;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;

public class main_menu_animated_button extends game_animated_object implements IPixelPerfectShape {

    /**
     * Chosen by the caller; onAreaTouched acts on 1 and 2, and any other value only gives the
     * sound, vibration and ad count.
     */
    private int oType_of_action = 0;
    private Engine oEngine;
    private progressbar_main_menu_Activity oActivity;
    PixelPerfectTiledTextureRegion ppTextureRegion;
    private game_mediaplayerEx button_sound;
    private menu_animated_part oObj_to_manipulate;

    public main_menu_animated_button(float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion,
                                     float tScale, progressbar_main_menu_Activity act_temp, int tid,
                                     Engine tEngine, int tTilesWith, int tTilesHeight, int tTilesColumn,
                                     int tTilesRow, boolean tstartStopped, int ttype_of_action,
                                     menu_animated_part tobject_to_manipulate, game_mediaplayerEx tbutton_sound) {
        super(pX, pY, pTiledTextureRegion);
        this.oActivity = act_temp;
        this.oEngine = tEngine;
        this.oId = tid;
        this.oTilesWith = tTilesWith;
        this.oTilesHeight = tTilesHeight;
        this.oTilesRow = tTilesRow;
        this.oTilesColumn = tTilesColumn;
        this.oTiledTextureRegion = pTiledTextureRegion;
        this.oScale = tScale;
        // Registered as an update handler so any velocity or acceleration set on it moves the
        // sprite each frame.
        this.oPhysicsHandler = new PhysicsHandler(this);
        this.registerUpdateHandler(this.oPhysicsHandler);
        this.setScaleX(oScale);
        this.setScaleY(oScale);
        this.ppTextureRegion = pTiledTextureRegion;
        // When true the idle loop below never starts, so the sprite keeps its current frame until
        // pressed.
        this.oStartStopped = tstartStopped;
        this.oType_of_action = ttype_of_action;

        this.button_sound = tbutton_sound;
        this.oObj_to_manipulate = tobject_to_manipulate;

    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // Each frame with no animation running restarts a loop over tiles 0 and 1 at 150 ms each;
        // the single tap animation stops on tile 0, and the loop takes over on the next frame.
        if (!this.oStartStopped) {
            if (!this.isAnimationRunning()) {
                // Animate if not animating
                this.animate(new long[]{150, 150}, 0, 1, true);
            }
        }

        // Must still run so inherited handlers, including the physics handler and the animation
        // itself, advance.
        super.onManagedUpdate(pSecondsElapsed);
    }


    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY) {

        // Runs for every touch action, not only a press; the sound is not restarted while it is
        // still playing.
        if (this.button_sound != null) {
            if (!this.button_sound.isPlaying()) {
                this.button_sound.start();
            }
        }

        //Sort scene
        final Scene scene = oEngine.getScene();
        scene.sortChildren();

        //Get action
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                // One pass over all frames at 100 ms each without looping, then the listener
                // rewinds to tile 0.
                this.animate(100, false, new AnimatedSprite.IAnimationListener() {
                    @Override
                    public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                        pAnimatedSprite.stopAnimation(0);
                    }
                });

                //START ADD
                if (oActivity.NumClicksUntilBIGBANNER >= oActivity.MaxClicksUntilBIGBANNER) {
                    //Run on UI thread this add show
                    oActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            // The count is reset only if showAd returns true, so a failed show
                            // leaves it at the limit and the next press tries again; with limit 5
                            // and count 0, presses one to five raise it to 5 and the sixth
                            // requests the ad.
                            if (oActivity.showAd(true)) {
                                oActivity.NumClicksUntilBIGBANNER = 0;
                                oActivity.MaxClicksUntilBIGBANNER = oActivity.MaxClicksUntilBIGBANNER;
                            }
                        }
                    });
                } else {
                    oActivity.NumClicksUntilBIGBANNER += 1;
                }
                // Every press vibrates for 300 ms, whether or not an ad was requested.
                game_commons.vibration.vibrate(300);
                //END ADD

                //Action
                switch (oType_of_action) {
                    // Action 1 waits 1.8 s on the engine's clock, so the tap animation plays, then
                    // opens the menu activity and finishes this one. Back will not return here.
                    case 1:
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        oActivity.startActivity(new Intent(oActivity, progressbar_menu_Activity.class));
                        oActivity.finish();
                        }}));
                        break;
                    // Same 1.8 s delay and finish as action 1, but opens
                    // mcqueen_progressbar_menu_Activity.
                    case 2:
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        oActivity.startActivity(new Intent(oActivity, mcqueen_progressbar_menu_Activity.class));
                        oActivity.finish();
                        }}));
                        break;
                }

            // A press ends up here after its actions; this only breaks.
            default:
                break;
        }
        // Returning true marks every touch action as handled.
        return true;
    }

    @Override
    public PixelPerfectBitMask getMask() {
        return null;
    }

}
