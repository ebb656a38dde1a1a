/*
 * Drives a batch of callbacks through AsyncTask's two phases, keeping the batch in a field so that
 * the main-thread phase reaches the same callbacks.
 */
package com.caltetec.engine;

import android.os.AsyncTask;

/**
 * Runs the workToDo of each callback off the main thread, in the order given, then the
 * onComplete of each on the main thread.
 */
public class mcqueen_AsyncTaskLoader extends AsyncTask<mcqueen_IAsyncCallback, Integer, Boolean>
{
    private mcqueen_IAsyncCallback[] mCallbacks;

    @Override
    protected Boolean doInBackground(final mcqueen_IAsyncCallback... pCallbacks)
    {
        // AsyncTask runs onPostExecute only after this returns and makes this field's value
        // visible there.
        this.mCallbacks = pCallbacks;
        for (final mcqueen_IAsyncCallback callback : pCallbacks) {
            callback.workToDo();
        }
        return true;
    }

    @Override
    protected void onPostExecute(final Boolean pResult)
    {
        for (final mcqueen_IAsyncCallback callback : this.mCallbacks) {
            callback.onComplete();
        }
    }
}
