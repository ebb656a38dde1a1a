/*
 * Pairs a work step, workToDo, with a completion step, onComplete, for implementers to fill in.
 */
package com.engine;

public interface IAsyncCallback {
	public void workToDo();

	public void onComplete();
}
