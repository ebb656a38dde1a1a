/*
 * Callback that receives a seconds value; the bonus timer passes its total elapsed time.
 */
package com.caltetec.brineto;

public interface mcqueen_TimerAction
{
    void execute(float seconds);
}
