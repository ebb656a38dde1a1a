/*
 * Completion callback passed to MediaScannerConnection.scanFile on the internal-storage save path;
 * onScanCompleted receives the scanned path and Uri and does nothing with them.
 */
package com.game;

import android.media.MediaScannerConnection;
import android.net.Uri;

class game_animated_button$14$1$2 implements MediaScannerConnection.OnScanCompletedListener {
	final game_animated_button$14$1 grabCallback;

	game_animated_button$14$1$2(game_animated_button$14$1 callback) {
		this.grabCallback = callback;
	}

	public void onScanCompleted(String path, Uri uri) {
	}
}
