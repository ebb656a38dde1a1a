package com.caltetec.main;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.main.progressbar_main_menu_Activity;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.menu.mcqueen_menu_animated_part;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.ui.activity.LayoutGameActivity;

public class mcqueen_progressbar_menu_Activity extends LayoutGameActivity implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

    //---------------------------
    //VARIABLES
    //---------------------------
    private SurfaceScrollDetector mScrollDetector;

    private mcqueen_menu_animated_part Menu_quit_banner;

    //---------------------------
    //METHODS
    //---------------------------
    @Override
    public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {

    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Returning true consumes every scene touch after passing it to the scroll detector.
        // onScroll is empty, so scrolling currently has no effect.
        mScrollDetector.onTouchEvent(pSceneTouchEvent);
        return true;
    }

    private AdView adView;
    private AdRequest adRequest;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the Ad View
        adView = (AdView) findViewById(R.id.adView);
        adView.setBackgroundColor(Color.TRANSPARENT);
        // The banner is only made visible once an ad has loaded. A failed load leaves its
        // visibility unchanged.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

        });
        // Initiate a generic request to load it with an ad
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //log the device's memory amounts
        ActivityManager am = ((ActivityManager) this.getSystemService(ACTIVITY_SERVICE));
        int memoryClass = am.getMemoryClass();
        Log.d(mcqueen_game_commons.cTag, "*** memoryClass:" + Integer.toString(memoryClass));
        Runtime rt = Runtime.getRuntime();
        Log.d(mcqueen_game_commons.cTag, "*** maxMemory:" + Long.toString(rt.maxMemory()));
        Log.d(mcqueen_game_commons.cTag, "*** TotalMemory:" + Long.toString(rt.totalMemory()));

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Size of the data partition, not the heap. The product is taken in long so it cannot
        // overflow. For example, 2,000,000 blocks of 4096 bytes is 8,192,000,000 bytes, which
        // gives 7812 MB.
        Log.d(mcqueen_game_commons.cTag, "*** TotalMemory2:" + Long.toString((totalBlocks * blockSize) / 1024 / 1024) + "MB");

        // Integer division truncates, so 3,000,000 bytes logs as 2.
        int mb = 1024 * 1024;

        //getting information about runtime
        Runtime runtime = Runtime.getRuntime();

        Log.d(mcqueen_game_commons.cTag, "##### Heap utilization statistics [MB] #####");

        //Print used memory
        Log.d(mcqueen_game_commons.cTag, "Used Memory:"
                + (runtime.totalMemory() - runtime.freeMemory()) / mb);

        //Print free memory
        Log.d(mcqueen_game_commons.cTag, "Free Memory:"
                + runtime.freeMemory() / mb);

        //Print total available memory
        Log.d(mcqueen_game_commons.cTag, "Total Memory:" + runtime.totalMemory() / mb);

        //Print Maximum available memory
        Log.d(mcqueen_game_commons.cTag, "Max Memory:" + runtime.maxMemory() / mb);

        Log.d(mcqueen_game_commons.cTag, "##### END Heap utilization statistics [MB] #####");

        mcqueen_game_commons.getMemoryInfo(mcqueen_progressbar_menu_Activity.this);
    }

    @Override
    public void onUserLeaveHint() {
        // Pressing Home
    }

    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        boolean res1 = false;

        // Menu, search, soft-right and back all return to the main menu. finish() removes this
        // activity so back does not land here again. Returning true skips the default handling of
        // these keys.
        if (pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_SEARCH || pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT || pKeyCode == KeyEvent.KEYCODE_BACK) {
            //---------------
            //going back to main menu
            //---------------
            final Intent intent = new Intent(this, progressbar_main_menu_Activity.class);
            this.startActivity(intent);

            finish();
            //---------------
            res1 = true;
        } else {
            res1 = super.onKeyDown(pKeyCode, pEvent);
        }

        return res1;
    }

    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back cannot close the dialog and the user must pick Yes or No.
        builder.setMessage(":: Do you want to exit game? ::")
                .setCancelable(false)
                .setTitle(":: Exit key detected! ::")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                try {
                                    // This blocks the UI thread for 150 ms before the banner
                                    // starts.
                                    Thread.sleep(150);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                // start the quit banner animation
                                mcqueen_progressbar_menu_Activity.this.Menu_quit_banner.oDuration_time = System.currentTimeMillis() + mcqueen_progressbar_menu_Activity.this.Menu_quit_banner.duration_ms;
                                mcqueen_progressbar_menu_Activity.this.Menu_quit_banner.oThis_object_animate_now = true;
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.setIcon(R.mipmap.main_exit);

        alert.setOnShowListener(new DialogInterface.OnShowListener() {

            //Puts an icon on the left of each button
            @Override
            public void onShow(DialogInterface dialogInterface) {
                //define Positive Button
                Button pos_Button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                Drawable img = getResources().getDrawable(R.mipmap.main_icon_off);
                //.setBounds(left, top, right, bottom);
                img.setBounds((int) (img.getIntrinsicWidth() * 0.5), 0, (int) (img.getIntrinsicWidth() * 1.5), img.getIntrinsicHeight());
                pos_Button.setCompoundDrawables(img, null, null, null);

                //define Negative Button
                Button neg_Button = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                img = getResources().getDrawable(R.mipmap.main_icon_cancel);
                //.setBounds(left, top, right, bottom);
                img.setBounds((int) (img.getIntrinsicWidth() * 0.5), 0, (int) (img.getIntrinsicWidth() * 1.5), img.getIntrinsicHeight());
                neg_Button.setCompoundDrawables(img, null, null, null);
            }
        });

        alert.show();
    }

    public void showOfflineDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Ok does nothing beyond the default dismiss. Because the dialog is not cancelable, Ok is
        // the only way to close it.
        builder.setMessage("This version requires internet connection, 1 min demo activated!")
                .setCancelable(false)
                .setTitle(":: Lite version with ads ::")
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {

                            }
                        });
        final AlertDialog alert = builder.create();
        alert.setIcon(R.mipmap.main_exit);
        alert.show();
    }

    //--------------
    public mcqueen_game_mediaplayerEx load_sound(mcqueen_game_mediaplayerEx tsound, String tpath) {
        // Returns null when the asset cannot be opened, after releasing the player. Callers must
        // check for null.
        try {
            tsound.setDataSourceFromAsset(getAssets(), tpath);
            tsound.prepareAsync();
            tsound.setLooping(false);
        } catch (final IOException e) {
            tsound.release();
            tsound = null;
            e.printStackTrace();
        }

        return tsound;
    }
    //--------------

    // Reports 1 to the handler when online, 0 otherwise
    public void isNetworkAvailable(final Handler handler) {
        // The HTTP probe blocks, and Android rejects network I/O on the main thread, so the check
        // runs here. The result reaches the caller through the handler's own thread.
        new Thread() {
            @Override
            public void run() {
                // The HTTP probe only runs when a mobile or Wi-Fi link is up, so an offline device
                // answers 0 without waiting on a timeout.
                if (isConnectedtoWIFIOn()) {
                    if (ActiveInternetExists()) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    public boolean isConnectedtoWIFIOn() {
        boolean connected = false;

        ConnectivityManager connec = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Types 0 and 1 are ConnectivityManager's mobile and Wi-Fi. Either one being connected or
        // still connecting counts as online.
        if (false
                || connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED
                || connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING
                || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING
                || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
            // if connected with internet
            connected = true;
        } else if (false
                || connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED
                || connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
            connected = false;
        }

        return connected;
    }

    public boolean ActiveInternetExists() {
        boolean result = false;
        try {
            URL url = new URL("http://www.google.com");
            HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
            urlc.setRequestProperty("User-Agent", "Android Application");
            urlc.setRequestProperty("Connection", "close");
            // Connect timeout of 5000 ms.
            urlc.setConnectTimeout(1 * 5000);
            urlc.connect();
            // Only an exact 200 counts as online. Any IOException leaves the result false.
            if (urlc.getResponseCode() == 200) {
                result = true;
            }
        } catch (IOException e) {
        }

        return result;
    }

    public boolean checkAdvTime() {
        long timeDiff;

        // Time elapsed since the ad timer started, in milliseconds.
        timeDiff = System.currentTimeMillis() - mcqueen_game_commons.advStartTime;

        // Returns true once at least 5000 ms have passed. With advStartTime at 10000, a time of
        // 14999 gives false and 15000 gives true.
        if (timeDiff < (5 * 1000)) {
            return false;
        } else {
            return true;
        }
    }
}
