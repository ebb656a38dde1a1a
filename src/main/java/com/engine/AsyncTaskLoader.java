/*
 * Runs each callback's workToDo in turn on the background thread, then, once all have returned,
 * each onComplete on the main thread; mCallbacks carries the same array from one phase to the
 * other.
 */
package com.engine;

import android.os.AsyncTask;

/**
 * Runs the workToDo of each callback off the main thread, in the order given, then the
 * onComplete of each on the main thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {

	private IAsyncCallback[] mCallbacks;

	@Override
	protected Boolean doInBackground(final IAsyncCallback... pCallbacks) {
		this.mCallbacks = pCallbacks;
		for (final IAsyncCallback callback : pCallbacks) {
			callback.workToDo();
		}
		return true;
	}

	@Override
	protected void onPostExecute(final Boolean pResult) {
		for (final IAsyncCallback callback : this.mCallbacks) {
			callback.onComplete();
		}
	}
}
