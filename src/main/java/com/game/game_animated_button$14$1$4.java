/*
 * Runnable posted to the UI thread by onScreenGrabFailed, since Android toasts are created from
 * the main thread; it tells the user that saving needs storage permissions.
 */
package com.game;

import android.widget.Toast;

import com.lorsavan.game_commons;

class game_animated_button$14$1$4 implements Runnable {
	final game_animated_button$14$1 grabCallback;

	game_animated_button$14$1$4(game_animated_button$14$1 callback) {
		this.grabCallback = callback;
	}

	/**
	 * A short toast, shown after a failed grab.
	 */
	public void run() {
		Toast.makeText(game_commons.gBActivity,
				":: Ooops! -> WE NEED PERMISIONS TO SAVE YOUR CAR! ::", Toast.LENGTH_SHORT)
				.show();
	}
}
