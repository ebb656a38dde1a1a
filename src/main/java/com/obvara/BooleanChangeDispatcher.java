/*
 * Contract for an object that holds one boolean flag and accepts listeners for changes to it.
 */
package com.obvara;

public interface BooleanChangeDispatcher {

    public void setFlag(boolean isVisible);

    public boolean getFlag();

    public void addBooleanChangeListener(final BooleanChangeListener changeListener);

}
