/*
 * Pairs a work step, workToDo, with a completion step, onComplete, for whoever runs it.
 */
package com.caltetec.engine;

public interface mcqueen_IAsyncCallback
{
    public abstract void workToDo();

    public abstract void onComplete();
}
