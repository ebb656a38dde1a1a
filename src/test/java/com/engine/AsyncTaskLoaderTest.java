/*
 * Runs an AsyncTaskLoader with two callbacks and checks from a shared log that both workToDo calls
 * run first, in order, off the main thread, and that both onComplete calls follow on the main
 * looper.
 */
package com.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loader: every workToDo off the main thread, in order, then every onComplete on it. */
@RunWith(RobolectricTestRunner.class)
public class AsyncTaskLoaderTest {

	/**
	 * Synchronized because the worker thread and the main thread both append to it.
	 */
	private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

	private void record(final String pStep) {
		// A worker thread has no looper, so myLooper returns null there and the step is tagged
		// @worker.
		this.log.add(pStep + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker"));
	}

	/** Runs the main looper until every step is logged; the order shows work came first. */
	private void finish() throws InterruptedException {
		// At most 500 rounds of idle plus 10 ms, about 5 s; fewer than four entries then fail the
		// exact comparison.
		for (int i = 0; i < 500 && this.log.size() < 4; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(Arrays.asList("work1@worker", "work2@worker", "done1@main", "done2@main"), this.log);
	}

	private IAsyncCallback callback(final String pName) {
		return new IAsyncCallback() {
			public void workToDo() { record("work" + pName); }
			public void onComplete() { record("done" + pName); }
		};
	}

	@Test
	public void stormLoaderWorksOffTheMainThreadThenCompletesOnIt() throws InterruptedException {
		new AsyncTaskLoader().execute(callback("1"), callback("2"));
		finish();
	}
}
