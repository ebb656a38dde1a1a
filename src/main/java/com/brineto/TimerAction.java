/*
 * Callback that BonusUpdateTimer runs each time its delay passes.
 */
package com.brineto;

public interface TimerAction {
    public void execute(float totalElapsed);
}
