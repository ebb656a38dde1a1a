/*
 * Receives the result of an asynchronous screen grab and writes the bitmap to disk as a PNG. On
 * success it compresses the bitmap into memory, makes sure a DCIM subfolder exists on external or
 * internal storage, names the file from the current time, records the name and path on the owning
 * button, asks the media scanner to index the path, writes the bytes, and then posts a toast with
 * the name to the UI thread. On failure it only posts an error toast.
 */
package com.game;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.lorsavan.game_commons;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.entity.util.ScreenGrabber;

class game_animated_button$14$1 implements ScreenGrabber.IScreenGrabberCallback {
	final game_animated_button$14 captureTask;

	game_animated_button$14$1(game_animated_button$14 task) {
		this.captureTask = task;
	}

	/**
	 * The exception is not inspected; the only effect is queuing the permissions toast on the UI
	 * thread.
	 */
	public void onScreenGrabFailed(Exception exception) {
		game_commons.gBActivity
				.runOnUiThread(new game_animated_button$14$1$4(this));
	}

	// Saves the grabbed screen as a PNG in the RCBuilder folder under DCIM
	public void onScreenGrabbed(Bitmap bitmap) {
		// The whole image is compressed into memory first; for PNG, Android ignores the quality
		// value 100 because the format is lossless.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		// isExternalSDCard is checked again below, and both checks must agree so that the folder
		// created here is the one the file is written into.
		if (game_commons.isExternalSDCard()) {
			File directory = new File(
					Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_DCIM)
							+ File.separator
							+ "RCBuilder");
			// mkdirs also creates the DCIM parent if it is missing.
			if (!directory.isDirectory() && !directory.exists())
				directory.mkdirs();
		} else {
			File directory = new File(Environment.getDataDirectory()
					+ File.separator
					+ Environment.DIRECTORY_DCIM + File.separator
					+ "RCBuilder");
			if (!directory.isDirectory() && !directory.exists())
				directory.mkdirs();
		}
		File file;
		if (game_commons.isExternalSDCard()) {
			// The name is RCB followed by System.currentTimeMillis() and .png, and it is stored on
			// the owner so the success toast can read it later.
			this.captureTask.owner.FileName = "RCB" + System.currentTimeMillis() + ".png";
			// On this path FullURI is an absolute path, so the same string is used both to open
			// the File and for the media scan.
			this.captureTask.owner.FullURI = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
					+ "/RCBuilder/"
					+ this.captureTask.owner.FileName;
			file = new File(this.captureTask.owner.FullURI);
			MediaScannerConnection.scanFile(
					game_commons.gActivity,
					new String[] { this.captureTask.owner.FullURI },
					null,
					new game_animated_button$14$1$1(this));
		} else {
			this.captureTask.owner.FileName = "RCB" + System.currentTimeMillis() + ".png";
			// On this path FullURI is relative (DCIM/RCBuilder/ plus the name); the File below
			// prefixes the data directory, while the scanner is given the relative string.
			this.captureTask.owner.FullURI = Environment.DIRECTORY_DCIM
					+ "/RCBuilder/"
					+ this.captureTask.owner.FileName;
			file = new File(Environment.getDataDirectory()
					+ File.separator
					+ this.captureTask.owner.FullURI);
			MediaScannerConnection.scanFile(
					game_commons.gActivity,
					new String[] { this.captureTask.owner.FullURI },
					null,
					new game_animated_button$14$1$2(this));
		}
		// createNewFile returns false if the file already exists; an IOException is only logged
		// and the method carries on to open the stream.
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// outputStream stays null if the file cannot be opened, and in that case the write and
		// close below are skipped.
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (outputStream != null) {
			try {
				outputStream.write(bytes.toByteArray());
			} catch (IOException e) {
				e.printStackTrace();
			}
			// close is attempted even when write threw, because each call has its own try block.
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// runOnUiThread lets the toast be shown from whatever thread delivers this callback.
		game_commons.gBActivity
				.runOnUiThread(new game_animated_button$14$1$3(this));
	}
}
