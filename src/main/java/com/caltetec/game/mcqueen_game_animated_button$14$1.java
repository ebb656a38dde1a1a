/*
 * Saves a captured screen bitmap as a PNG in a RCBMQuilder folder under DCIM. The folder is under
 * the public external DCIM directory when isExternalSDCard() is true, and under the data directory
 * otherwise. onScreenGrabbed encodes the image in memory, creates the folder, records a
 * timestamped FileName and FullURI on the owning button, and asks the media scanner about that
 * path. It then writes the bytes and posts a toast naming the file. A failed grab posts an error
 * toast instead.
 */
package com.caltetec.game;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.caltetec.commons.mcqueen_game_commons;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.util.ScreenGrabber;

class mcqueen_game_animated_button$14$1
  implements ScreenGrabber.IScreenGrabberCallback
{
  final mcqueen_game_animated_button$14 callback;

  mcqueen_game_animated_button$14$1(mcqueen_game_animated_button$14 callback)
  {
    this.callback = callback;
  }

  public void onScreenGrabbed(final Bitmap pBitmap)
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value 100 has no effect, and the whole encoded image sits in
    // memory before any file is touched.
    pBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
    if (mcqueen_game_commons.isExternalSDCard())
    {
      File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "RCBMQuilder");
      if ((!directory.isDirectory()) && (!directory.exists()))
        directory.mkdirs();
    }
    else
    {
      File directory = new File(Environment.getDataDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "RCBMQuilder");
      if ((!directory.isDirectory()) && (!directory.exists()))
        directory.mkdirs();
    }
    File file;
    if (mcqueen_game_commons.isExternalSDCard())
    {
      // The name is RCBMQ, then the current milliseconds, then .png, so a clock reading of 1234
      // gives RCBMQ1234.png.
      callback.owner.FileName = ("RCBMQ" + System.currentTimeMillis() + ".png");
      callback.owner.FullURI = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/RCBMQuilder/" + callback.owner.FileName);
      file = new File(callback.owner.FullURI);
      MediaScannerConnection.scanFile(mcqueen_game_commons.gActivity, new String[] { callback.owner.FullURI }, null, new mcqueen_game_animated_button$14$1$1(this));
    }
    else
    {
      callback.owner.FileName = ("RCBMQ" + System.currentTimeMillis() + ".png");
      // In this branch FullURI is relative, and the data directory is prefixed only when the File
      // is built.
      callback.owner.FullURI = (Environment.DIRECTORY_DCIM + "/RCBMQuilder/" + callback.owner.FileName);
      file = new File(Environment.getDataDirectory() + File.separator + callback.owner.FullURI);
      MediaScannerConnection.scanFile(mcqueen_game_commons.gActivity, new String[] { callback.owner.FullURI }, null, new mcqueen_game_animated_button$14$1$2(this));
    }
    try
    {
      // A failed createNewFile is only logged; opening the stream below still opens or creates the
      // file.
      file.createNewFile();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    FileOutputStream outputStream = null;
    try
    {
      outputStream = new FileOutputStream(file);
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    // Nothing to write when the file could not be opened
    if (outputStream != null)
    {
      try
      {
        outputStream.write(bytes.toByteArray());
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      try
      {
        outputStream.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    // Toasts must be shown from the UI thread, so the message is posted with runOnUiThread.
    mcqueen_game_commons.gBActivity.runOnUiThread(new mcqueen_game_animated_button$14$1$3(this));
  }

  public void onScreenGrabFailed(Exception pException)
  {
    mcqueen_game_commons.gBActivity.runOnUiThread(new mcqueen_game_animated_button$14$1$4(this));
  }
}
