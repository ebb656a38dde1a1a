package com.caltetec.game;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan-completion listener given to MediaScannerConnection.scanFile in the external-storage
 * branch. Its callback ignores the scanned path and URI.
 */
class mcqueen_game_animated_button$14$1$1
  implements MediaScannerConnection.OnScanCompletedListener
{
  mcqueen_game_animated_button$14$1$1(mcqueen_game_animated_button$14$1 grabber)
  {
  }

  public void onScanCompleted(String path, Uri uri)
  {
  }
}
