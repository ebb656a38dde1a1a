/*
 * UI-thread Runnable posted at the end of onScreenGrabbed to report the saved picture. It reads
 * FileName through grabCallback.captureTask.owner, so it relies on the grab callback having set
 * that field before posting it.
 */
package com.game;

import android.widget.Toast;

import com.lorsavan.game_commons;

class game_animated_button$14$1$3 implements Runnable {
	final game_animated_button$14$1 grabCallback;

	game_animated_button$14$1$3(game_animated_button$14$1 callback) {
		this.grabCallback = callback;
	}

	/**
	 * Shows the saved FileName as a long toast on both storage paths.
	 */
	public void run() {
		if (game_commons.isExternalSDCard())
			Toast.makeText(
					game_commons.gBActivity,
					"PHOTO NAME -> " + this.grabCallback.captureTask.owner.FileName,
					Toast.LENGTH_LONG).show();
		else
			Toast.makeText(
					game_commons.gBActivity,
					"PHOTO NAME -> " + this.grabCallback.captureTask.owner.FileName,
					Toast.LENGTH_LONG).show();
	}
}
