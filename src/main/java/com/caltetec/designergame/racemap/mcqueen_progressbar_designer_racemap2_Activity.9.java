package com.caltetec.designergame.racemap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.core.mcqueen_banner_indicator;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity for the race map designer screen. It is its own button, scroll and scene-touch
 * listener, and it hosts a banner ad and an interstitial.
 */
public class mcqueen_progressbar_designer_racemap2_Activity extends LayoutGameActivity
        implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

    /**
     * This must be set before create_banner_indicators, which attaches every indicator to it.
     */
    public Scene DesignerScene;

    /**
     * File names are appended to this prefix directly, so it must end with a separator, for
     * example "gfx/" + "warning1.png".
     */
    public String Designer_path;
    public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1;
    public BitmapTextureAtlas Designer_indicators_textureatlas;

    @Override
    public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {

    }

    /**
     * Reports every scene touch as handled.
     */
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        return true;
    }

    /**
     * Unlike the fields below, the rev sound is an AndEngine Sound from the engine's sound
     * manager. volatile makes each assignment, including a reset to null after a failed load,
     * visible to other threads.
     */
    public volatile Sound mc_queen_engine_sound;
    public volatile mcqueen_game_mediaplayerEx booster, police_alert_sound, police_chase_sound, engine_sound1, brake_sound0, race_beep, win, mcqueen_drowned,
            lose, jump, lap, skid, skid_end, high_speed_alert, crash, crash_alert;

    public InterstitialAd interstitial;
    private AdView adView;
    private AdRequest adRequest;
    /**
     * True from the moment fetchAd issues a request until showAd shows the loaded interstitial.
     * While it is set, fetchAd issues no further request.
     */
    private boolean fetchingAdAndNotShownYet_flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init ads
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, which sets up the layout that holds R.id.adView. Before
        // that call the lookup finds no view.
        adView = (AdView) findViewById(R.id.adView);
        adView.setBackgroundColor(Color.TRANSPARENT);
        // The banner is made visible only when an ad arrives. If none loads, it keeps the
        // visibility set in the layout.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        // The ad unit id has to be set before the first loadAd, which fetchAd issues just below.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Starts loading the interstitial at creation so a later showAd call can find it ready.
        fetchAd();
    }

    // intentionally does not call super.onUserLeaveHint()
    @Override
    public void onUserLeaveHint() {
    }

    /**
     * Back, menu, search and soft-right all leave for the track screen. Returning true consumes
     * the key so the default handling does not also run. Every other key goes to the default
     * handler.
     */
    @Override
    public boolean onKeyDown(final int pKeyCode,
                             final KeyEvent pEvent) {
        boolean return_value;
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
            case KeyEvent.KEYCODE_SOFT_RIGHT:
                // back to the track screen
                Intent myIntent = new Intent(mcqueen_progressbar_designer_racemap2_Activity.this, mcqueen_progressbar_track_Activity.class);
                startActivity(myIntent);
                // Finishing here keeps this screen off the back stack, so the track screen does
                // not return to it.
                this.finish();
                return_value = true;
                break;
            default:
                return_value = super.onKeyDown(pKeyCode, pEvent);
                break;
        }
        return return_value;
    }

    /**
     * Asks whether to go to the main menu. Yes opens the menu and finishes this screen, and No
     * only closes the dialog. The deprecation warning comes from getDrawable(int).
     */
    @SuppressWarnings("deprecation")
    public void showExitDialog() {

        // exit dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);
        // Not cancelable, so the back key or a tap outside cannot dismiss it. Only the two buttons
        // close it.
        builder.setMessage(":: Do you wanna go to Main Menu ? ::")
                .setCancelable(false)
                .setTitle(":: Exit key detected! ::")
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Action for 'Yes' Button
                                Intent myIntent = new Intent(
                                        mcqueen_progressbar_designer_racemap2_Activity.this, mcqueen_progressbar_menu_Activity.class);
                                startActivity(myIntent);
                                mcqueen_progressbar_designer_racemap2_Activity.this.finish();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                // Action for 'NO' Button
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();

        alert.setIcon(R.mipmap.main_exit);

        // The dialog's buttons exist only once it is shown, so the icons are added in the show
        // listener. Calling getButton before show gives no button to decorate.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                Drawable d = getResources().getDrawable(R.mipmap.main_icon_ok);
                // setCompoundDrawables draws nothing unless bounds are set. These bounds keep the
                // icon's full width but shift it right by half of it. For example, a 48 px icon
                // gets left 24 and right 72.
                d.setBounds((int) (d.getIntrinsicWidth() * 0.5), 0, (int) (d.getIntrinsicWidth() * 1.5), d.getIntrinsicHeight());
                b.setCompoundDrawables(d, null, null, null);
                b = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                d = getResources().getDrawable(R.mipmap.main_icon_cancel);
                d.setBounds((int) (d.getIntrinsicWidth() * 0.5), 0, (int) (d.getIntrinsicWidth() * 1.5), d.getIntrinsicHeight());
                b.setCompoundDrawables(d, null, null, null);
            }
        });
        alert.show();
    }

    /**
     * Loads every sound effect. Each player is created in its own try, so a missing asset only
     * leaves that one field null and the rest still load. Code that plays these must allow for a
     * null field.
     */
    public void load_sounds() {
        // load sounds
        try {
            police_alert_sound = new mcqueen_game_mediaplayerEx();
            try {
                police_alert_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_alert.ogg");
                police_alert_sound.prepareAsync();
                police_alert_sound.setLooping(false);
            } catch (IOException e) {
                police_alert_sound.release();
                police_alert_sound = null;
                e.printStackTrace();
            }
            police_chase_sound = new mcqueen_game_mediaplayerEx();
            try {
                police_chase_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_chase.ogg");
                police_chase_sound.prepareAsync();
                police_chase_sound.setLooping(true); // the chase/siren sound loops

            } catch (IOException e) {
                police_chase_sound.release();
                police_chase_sound = null;
                e.printStackTrace();
            }

            // The engine file names are built from vehicle_config[1]. If it holds 3, the rev sound
            // is "sounds/designer/eng3rev.ogg" and the player below uses "eng3.ogg". An
            // IOException from this call lands in the outer catch, so every player after this
            // point is left unset, while the two police players above are already built.
            mc_queen_engine_sound = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + "rev.ogg");
            engine_sound1 = new mcqueen_game_mediaplayerEx();
            try {
                engine_sound1.setDataSourceFromAsset(getAssets(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + ".ogg");
                engine_sound1.prepareAsync();
                engine_sound1.setLooping(false);

            } catch (IOException e) {
                engine_sound1.release();
                engine_sound1 = null;
                e.printStackTrace();
            }

            race_beep = new mcqueen_game_mediaplayerEx();
            try {
                race_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/startbeep.ogg");
                race_beep.prepareAsync();
                race_beep.setLooping(false);

            } catch (IOException e) {
                race_beep.release();
                race_beep = null;
                e.printStackTrace();
            }

            win = new mcqueen_game_mediaplayerEx();
            try {
                win.setDataSourceFromAsset(getAssets(), "sounds/designer/win.ogg");
                win.prepareAsync();
                win.setLooping(false);

            } catch (IOException e) {
                win.release();
                win = null;
                e.printStackTrace();
            }

            lose = new mcqueen_game_mediaplayerEx();
            try {
                lose.setDataSourceFromAsset(getAssets(), "sounds/designer/lose.ogg");
                lose.prepareAsync();
                lose.setLooping(false);

            } catch (IOException e) {
                lose.release();
                lose = null;
                e.printStackTrace();
            }

            skid = new mcqueen_game_mediaplayerEx();
            try {
                skid.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_drift.ogg");
                skid.prepareAsync();
                skid.setLooping(false);
            } catch (IOException e) {
                skid.release();
                skid = null;
                e.printStackTrace();
            }

            high_speed_alert = new mcqueen_game_mediaplayerEx();
            try {
                high_speed_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert0.ogg");
                high_speed_alert.prepareAsync();
                high_speed_alert.setLooping(false);

            } catch (IOException e) {
                high_speed_alert.release();
                high_speed_alert = null;
                e.printStackTrace();
            }

            crash_alert = new mcqueen_game_mediaplayerEx();
            try {
                crash_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert1.ogg");
                crash_alert.prepareAsync();
                crash_alert.setLooping(false);

            } catch (IOException e) {
                crash_alert.release();
                crash_alert = null;
                e.printStackTrace();
            }

            crash = new mcqueen_game_mediaplayerEx();
            try {
                crash.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_crash.ogg");
                crash.prepareAsync();
                crash.setLooping(false);

            } catch (IOException e) {
                crash.release();
                crash = null;
                e.printStackTrace();
            }

            mcqueen_drowned = new mcqueen_game_mediaplayerEx();
            try {
                mcqueen_drowned.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_drowned.ogg");
                mcqueen_drowned.prepareAsync();
                mcqueen_drowned.setLooping(false);

            } catch (IOException e) {
                mcqueen_drowned.release();
                mcqueen_drowned = null;
                e.printStackTrace();
            }

            booster = new mcqueen_game_mediaplayerEx();
            try {
                booster.setDataSourceFromAsset(getAssets(), "sounds/designer/booster.ogg");
                booster.prepareAsync();
                booster.setLooping(false);
            } catch (IOException e) {
                booster.release();
                booster = null;
                e.printStackTrace();
            }

            skid_end = new mcqueen_game_mediaplayerEx();
            try {
                skid_end.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_skid_end.ogg");
                skid_end.prepareAsync();
                skid_end.setLooping(false);

            } catch (IOException e) {
                skid_end.release();
                skid_end = null;
                e.printStackTrace();
            }

            lap = new mcqueen_game_mediaplayerEx();
            try {
                lap.setDataSourceFromAsset(getAssets(), "sounds/designer/lap.ogg");
                lap.prepareAsync();
                lap.setLooping(false);

            } catch (IOException e) {
                lap.release();
                lap = null;
                e.printStackTrace();
            }

            jump = new mcqueen_game_mediaplayerEx();
            try {
                jump.setDataSourceFromAsset(getAssets(), "sounds/designer/jump.ogg");
                jump.prepareAsync();
                jump.setLooping(false);

            } catch (IOException e) {
                jump.release();
                jump = null;
                e.printStackTrace();
            }

            lap = new mcqueen_game_mediaplayerEx();
            try {
                lap.setDataSourceFromAsset(getAssets(), "sounds/designer/lap.ogg");
                lap.prepareAsync();
                lap.setLooping(false);

            } catch (IOException e) {
                lap.release();
                lap = null;
                e.printStackTrace();
            }

            brake_sound0 = new mcqueen_game_mediaplayerEx();
            try {
                brake_sound0.setDataSourceFromAsset(getAssets(), "sounds/designer/brakes0.ogg");
                brake_sound0.prepareAsync();
                brake_sound0.setLooping(false);
            } catch (IOException e) {
                brake_sound0.release();
                brake_sound0 = null;
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, this is true when network type 0 (mobile) or 1 (Wi-Fi) is connected or
     * connecting. In every other case it stays false, since the two else-if branches do nothing.
     */
    public boolean isConnectedtoWIFIOn() {
        boolean WIFIOnAvailable_flag = false;
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if ((connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
                connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED)) {
            // mobile or WIFI network connected or connecting
            WIFIOnAvailable_flag = true;
        } else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED) {

        } else if (connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
        }
        return WIFIOnAvailable_flag;
    }

    /**
     * Makes a blocking HTTP request with a 5000 ms connect timeout, so it must run off the main
     * thread. It is true only for a 200 response, and any IOException yields false.
     */
    public boolean ActiveInternetExists() {
        boolean InternetOnAvailable_flag = false;
        try {
            URL url = new URL("http://www.google.com");
            HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
            urlc.setRequestProperty("User-Agent", "Android Application");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(5000);
            urlc.connect();
            InternetOnAvailable_flag = (urlc.getResponseCode() == 200);
        } catch (IOException e) {

        }
        return InternetOnAvailable_flag;
    }

    /**
     * Stops and then releases each player, after which none of them can be used again. Every field
     * is dereferenced without a check, so all players from load_sounds must exist when this runs.
     * mc_queen_engine_sound is not released here.
     */
    private void release_all_sounds() {
        // sound stuff !
        police_chase_sound.stop();
        police_chase_sound.release();
        police_alert_sound.stop();
        police_alert_sound.release();
        engine_sound1.stop();
        engine_sound1.release();
        brake_sound0.stop();
        brake_sound0.release();
        race_beep.stop();
        race_beep.release();
        jump.stop();
        jump.release();
        lap.stop();
        lap.release();
        win.stop();
        win.release();
        lose.stop();
        lose.release();
        skid.stop();
        skid.release();
        skid_end.stop();
        skid_end.release();
        crash.stop();
        crash.release();
        mcqueen_drowned.stop();
        mcqueen_drowned.release();
        booster.stop();
        booster.release();
        high_speed_alert.stop();
        high_speed_alert.release();
        crash_alert.stop();
        crash_alert.release();
    }

    /**
     * Returns true only when a new interstitial request was issued. It returns false when there is
     * no interstitial or an earlier fetched ad is still unshown.
     */
    public boolean fetchAd() {
        boolean adFetchingRequestSuccessful_flag = false;
        // do not request again while an earlier fetched ad has not been shown yet
        if (!(fetchingAdAndNotShownYet_flag) && interstitial != null) {
            // Create ad request.
            AdRequest adRequest_0 = new AdRequest.Builder().build();
            // Begin loading your interstitial.
            interstitial.loadAd(adRequest_0);
            fetchingAdAndNotShownYet_flag = true;
            adFetchingRequestSuccessful_flag = true;
        }
        return adFetchingRequestSuccessful_flag;
    }

    /**
     * Shows the interstitial if it has loaded and returns true only in that case. Otherwise it may
     * start a fetch, but only when the caller asks for one and no request is already pending.
     */
    public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
        boolean adShowingSuccessful_flag = false;
        if (interstitial != null) {
            if (!(interstitial.isLoaded())) {
                if (initiateFetchAdIfNeeded_flag && !(fetchingAdAndNotShownYet_flag)) {
                    // fetch ad
                    fetchAd();
                }
            } else {
                // show the ad that is loaded
                fetchingAdAndNotShownYet_flag = false;
                interstitial.show();
                adShowingSuccessful_flag = true;
            }
        }
        return adShowingSuccessful_flag;
    }

    @Override
    public void onClick(mcqueen_racemap_button pButtonSprite,
                        float pTouchAreaLocalX, float pTouchAreaLocalY) {

    }

    /**
     * Builds the warning, damage and control indicators and stores them on mcqueen_designer_AI.
     * DesignerScene, Designer_path, both texture atlases, designer_Context and designer_Engine
     * must all be set before this runs. Each indicator starts hidden and attached to
     * DesignerScene.
     */
    private void create_banner_indicators() {
        // -----------------------------------------------------------------------------------------------------------------------------------------------
        // BANNER INDICATORS INIT
        // ----------------------------------------------------------------------------------------------------------------------------------------------

        // speed highcorners highspeed warnings
        mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                5,
                154,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_indicators_textureatlas, Designer_path + "warning1.png", 0, 890, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000,
                1000, false, 4, 0, 3.0f);
        // Inside the shared indicator atlas this image sits at offset 237, after warning1 at 0, so
        // the two do not overlap.
        mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                5,
                217,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_indicators_textureatlas, Designer_path + "warning2.png", 237, 890, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000,
                1000, false, 5, 0, 3.0f);
        /* Hide, then attach to scene */
        mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false);
        // The indicator is hidden both ways, invisible and fully transparent. Showing it later
        // needs both visibility and alpha restored.
        mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0);
        // detachSelf comes before attachChild because AndEngine refuses to attach an entity that
        // already has a parent. This lets the method run again for the same indicators without
        // failing.
        mcqueen_designer_AI.speed_HighCornersWarning.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);

        /* Hide, then attach to scene */
        mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false);
        mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0);
        mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);

        // damage highlight indicator

        mcqueen_designer_AI.damage_highlight = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                140,
                10,
                86,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "damagehighlight.png", 0, 150, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 222, 100, 1, 1, 1000,
                1000, false, 6, 0, 3.0f);

        /* Hide, then attach to scene */
        mcqueen_designer_AI.damage_highlight.setVisible(false);
        mcqueen_designer_AI.damage_highlight.setAlpha(0);
        mcqueen_designer_AI.damage_highlight.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.damage_highlight);

        /* Indicators */
        // engine indicator

        mcqueen_designer_AI.startEngine_indicator = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                261,
                379,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "start_indicator.png", 0, 0, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000,
                1000, false, 0, 0, 6.0f);

        // The four control indicators share Designer_BannersIndicators_textureatlas1 at offsets 0,
        // 161, 323 and 483. Moving or resizing one image affects where the others may go.
        mcqueen_designer_AI.startRace_indicator = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                351,
                379,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "race_indicator.png", 161, 0, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000,
                1000, false, 1, 0, 6.0f);

        mcqueen_designer_AI.reload_indicator = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                535,
                379,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "again_indicator.png", 323, 0, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000,
                1000, false, 2, 0, 6.0f);

        mcqueen_designer_AI.exit_indicator = new mcqueen_banner_indicator(
                mcqueen_game_commons.get_id(),
                150,
                672,
                418,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_BannersIndicators_textureatlas1, Designer_path + "exit_indicator.png", 483, 0, 1, 1, mcqueen_progressbar_designer_racemap2_Activity.this),
                1, mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000,
                1000, false, 3, 0, 6.0f);

        // initially all turned off
        mcqueen_designer_AI.startEngine_indicator.setVisible(false);
        mcqueen_designer_AI.startEngine_indicator.setAlpha(0);
        mcqueen_designer_AI.startEngine_indicator.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.startEngine_indicator);

        mcqueen_designer_AI.startRace_indicator.setVisible(false);
        mcqueen_designer_AI.startRace_indicator.setAlpha(0);
        mcqueen_designer_AI.startRace_indicator.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.startRace_indicator);

        mcqueen_designer_AI.reload_indicator.setVisible(false);
        mcqueen_designer_AI.reload_indicator.setAlpha(0);
        mcqueen_designer_AI.reload_indicator.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.reload_indicator);

        mcqueen_designer_AI.exit_indicator.setVisible(false);
        mcqueen_designer_AI.exit_indicator.setAlpha(0);
        mcqueen_designer_AI.exit_indicator.detachSelf();
        DesignerScene.attachChild(mcqueen_designer_AI.exit_indicator);
    }
}
