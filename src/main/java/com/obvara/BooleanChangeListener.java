/*
 * Callback interface that receives, through stateChanged, an event naming the changed dispatcher.
 */
package com.obvara;

import java.util.EventListener;

public interface BooleanChangeListener extends EventListener {

    public void stateChanged(final BooleanChangeEvent pBooleanChangeEvent);

}
