/*
 * Runs an action repeatedly on a scene's update loop, once each time the given delay has passed,
 * and unregisters itself from the scene once the total run time reaches the duration.
 */
package com.brineto;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

public class BonusUpdateTimer implements IUpdateHandler {

    private final float duration;
    private final float delay;
    private float totalElapsed;
    private float delayElapsed;

    private final TimerAction action;
    private final Scene scene;

    public BonusUpdateTimer(Scene scene, float delay, float duration, TimerAction action) {
        this.scene = scene;
        this.delay = delay;
        this.duration = duration;
        this.action = action;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        // Both clocks grow by the frame time. The total is never reset, and the delay clock
        // restarts after each firing.
        totalElapsed += pSecondsElapsed;
        delayElapsed += pSecondsElapsed;

        // stop timer if duration has been elapsed
        if(totalElapsed>=duration) {
            // Removal happens before the delay check, so on the tick that reaches the duration the
            // action can still fire once more.
            scene.unregisterUpdateHandler(this);
        }

        // perform action
        if(delayElapsed>=delay) {
            action.execute(totalElapsed);
            // Resetting to zero drops any overshoot. With a delay of 0.5 and frames of 0.2, the
            // action fires at 0.6, then again at 1.2.
            delayElapsed = 0f;
        }
    }

    @Override
    public void reset() {
    }

}
