/*
 * Runs a repeating action from the AndEngine update loop. Each frame adds the elapsed seconds to
 * two counters. Whenever the delay counter reaches the delay, it fires the action with the total
 * time. Once the total reaches the duration, the timer unregisters itself from the scene.
 */
package com.caltetec.brineto;

import android.util.Log;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

public class mcqueen_BonusUpdateTimer implements IUpdateHandler
{
    private final mcqueen_TimerAction action;
    private final Scene scene;

    private final float delay;
    private final float duration;

    private float totalElapsed;
    private float delayElapsed;

    public mcqueen_BonusUpdateTimer(Scene _scene, float _delay, float _duration, mcqueen_TimerAction _action)
    {
        this.scene = _scene;
        this.delay = _delay;
        this.duration = _duration;
        this.action = _action;

    }

    @Override
    public void onUpdate(float pSecondsElapsed)
    {
        totalElapsed += pSecondsElapsed;
        delayElapsed += pSecondsElapsed;

        // There is no return after unregistering, so the frame that ends the timer can still fire
        // the action below.
        if (totalElapsed >= duration)
        {
        	 Log.d("TAG", "TAG END action executed!!!");
            scene.unregisterUpdateHandler(this);
        }

        if (delayElapsed >= delay )
        {
				action.execute(totalElapsed);
          
            // Setting the counter to zero drops any overshoot: with a delay of 1 and 0.4 s frames,
            // the action fires at about 1.2 and 2.4 seconds.
            delayElapsed = 0f;
        }
    }

    @Override
    public void reset()
    {

    }
}
