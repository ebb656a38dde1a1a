/*
 * Wraps MediaPlayer so that a start() call made before preparation finishes is remembered and
 * carried out once preparation completes. Two flags, isPrepared and playRequested, tie prepare,
 * prepareAsync, start and stop together, and setDataSourceFromAsset supplies an asset as the
 * source.
 */
package com.raldeza;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class game_mediaplayerEx extends MediaPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

	// ===========================================================
	// Fields
	// ===========================================================

	public boolean playRequested = false;
	public boolean isPrepared = false;

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void prepare() throws IOException, IllegalStateException { 
		super.prepare(); 
		// Set only after super.prepare() returns, so a prepare that throws leaves the flag false.
		this.isPrepared = true; 
	}
	
	@Override
	public void prepareAsync()  throws IllegalStateException {
		this.isPrepared = false;
		// Replaces any prepared listener set earlier, including this object's own onPrepared.
		setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(final MediaPlayer pMediaPlayer) {
				game_mediaplayerEx.this.isPrepared = true;
				// A start() made while preparing set playRequested, so playback begins here.
				if(game_mediaplayerEx.this.playRequested){
					game_mediaplayerEx.this.start();
				}
			}
		});
		super.prepareAsync();
	}
	
	@Override
	public void start()  throws IllegalStateException {
		// Before preparation, start() only records the request, for example start() right after
		// prepareAsync() sets playRequested to true.
		if(this.isPrepared){
			this.playRequested = false;
			super.start();
		}else{
			this.playRequested = true;
		}
	}
	
	@Override
	public void stop() throws IllegalStateException {
		// Clearing the request stops a later async completion from starting playback.
		if(this.playRequested){
			this.playRequested = false;
		}
		super.stop();
	}
	
	public void setDataSourceFromAsset(final AssetManager pAssets, final String pSoundFileName) throws IOException {
		final AssetFileDescriptor assetFileDescriptor = pAssets.openFd(pSoundFileName); 
		// Offset and length pick out this asset's bytes within the descriptor's file.
		this.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength()); 
	}

	// ===========================================================
	// Implementation of OnErrorListener and OnPreparedListener Methods
	// ===========================================================	

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false reports the error as not handled.
		return false;
	}


	@Override
	public void onPrepared(MediaPlayer mp) {}
}
