/*
 * A MediaPlayer that remembers a start request made before preparation has finished and plays once
 * it is prepared. prepare and the listener set by prepareAsync raise isPrepared. start either
 * plays or records playRequested, and stop drops any pending request.
 */
package com.caltetec.sound;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class mcqueen_game_mediaplayerEx extends MediaPlayer implements
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    public boolean playRequested = false;
    public boolean isPrepared = false;

    @Override
    public void prepare() throws IOException, IllegalStateException {
        super.prepare();
        isPrepared = true;
    }

    /**
     * Installs its own prepared listener, replacing any set earlier. That listener marks the
     * player ready and starts it if start was called in the meantime.
     */
    @Override
    public void prepareAsync() throws IllegalStateException {
        isPrepared = false;

        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                if (playRequested) {start();}
            }
        });
        super.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {

        if (isPrepared) {
            playRequested = false;
            super.start();
        }
        else {
            playRequested = true;
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        // Clearing the request keeps a pending async preparation from starting playback after
        // stop.
        if (playRequested) {playRequested = false;}

        super.stop();
    }


    public void setDataSourceFromAsset(AssetManager assetMgr, String path)
            throws IOException {
        // The offset and length select just this asset's bytes within the descriptor's file.
        AssetFileDescriptor afd = assetMgr.openFd(path);
        setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                afd.getLength());
    }



    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
