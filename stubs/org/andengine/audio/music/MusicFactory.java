// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

/** Opens the asset (a missing one throws) and makes its Music. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
		}
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		// Only opens the asset to check it; the manager argument is ignored, unlike AndEngine.
		pContext.getAssets().open(path).close();
		return new Music(path);
	}
}
