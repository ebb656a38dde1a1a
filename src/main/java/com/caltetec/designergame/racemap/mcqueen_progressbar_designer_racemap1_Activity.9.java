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
 * Race-map designer screen. It is built on AndEngine's layout activity, shows a banner and an
 * interstitial ad, preloads the race sounds and creates the shared banner indicators that
 * mcqueen_designer_AI holds in static fields.
 */
public class mcqueen_progressbar_designer_racemap1_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener  {

    // Scene
    public Scene DesignerScene;

    // AdMob config
    public InterstitialAd interstitial;
    private AdView adView;
    private AdRequest adRequest;
    /**
     * Set when an interstitial load is started and cleared only in showAd once an ad is shown.
     * While it is set, fetchAd will not start another load.
     */
    private boolean fetchingAdAndNotShownYet_flag = false;

    // Textures
    public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1;
    public BitmapTextureAtlas Designer_indicators_textureatlas;

    // Utils elements
    public String Designer_path;

    // Sounds
    public volatile mcqueen_game_mediaplayerEx crash, skid_end, crash_alert, skid, high_speed_alert, police_alert_sound, police_chase_sound, win, lose, lap_beep, race_beep, booster, brake_sound0, engine_sound1;
    public volatile Sound mc_queen_engine_sound;

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        // Returning true consumes these keys, so the default back handling never runs. These keys
        // lead to the track screen, while the exit dialog leads to the main menu.
        if(pKeyCode == 82 || pKeyCode == 84 || pKeyCode == 2 || pKeyCode == 4) { //Menu, search, soft right or back
            this.startActivity(new Intent(mcqueen_progressbar_designer_racemap1_Activity.this, mcqueen_progressbar_track_Activity.class));
            mcqueen_progressbar_designer_racemap1_Activity.this.finish();
            return true;
        } else {
            return super.onKeyDown(pKeyCode, pEvent);
        }
    }

    public void showExitDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user has to choose Yes or No to close the dialog.
        builder.setMessage(":: Do you wanna go to Main Menu ? ::")
                .setCancelable(false)
                .setTitle(":: Exit key detected! ::")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(mcqueen_progressbar_designer_racemap1_Activity.this, mcqueen_progressbar_menu_Activity.class));
                        mcqueen_progressbar_designer_racemap1_Activity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.setIcon(R.mipmap.main_exit);
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The dialog's buttons are only available once it has been created, so the icons
                // are set here in onShow rather than on the builder.
                Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                Drawable drawable_icon = getResources().getDrawable(R.mipmap.main_icon_ok);
                // Bounds run from half the icon width to one and a half widths, so the icon keeps
                // its size but is pushed right by half its width. A 48 px icon gets left 24 and
                // right 72. setCompoundDrawables uses these bounds exactly as given.
                drawable_icon.setBounds((int) (drawable_icon.getIntrinsicWidth() * 0.5), 0, (int) (drawable_icon.getIntrinsicWidth() * 1.5), drawable_icon.getIntrinsicHeight());
                buttonPositive.setCompoundDrawables(drawable_icon, null, null, null);
                Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                drawable_icon = getResources().getDrawable(R.mipmap.main_icon_cancel);
                drawable_icon.setBounds((int) (drawable_icon.getIntrinsicWidth() * 0.5), 0, (int) (drawable_icon.getIntrinsicWidth() * 1.5), drawable_icon.getIntrinsicHeight());
                buttonNegative.setCompoundDrawables(drawable_icon, null, null, null);
            }
        });
        alert.show();
    }

    /**
     * Requires DesignerScene, Designer_path, both texture atlases and the designer context and
     * engine in mcqueen_designer_AI to be set before the call. Each image is loaded into its own
     * pixel area of an atlas, so the x and y offsets must not overlap other images in the same
     * atlas.
     */
    private void create_banner_indicators()
    {
        mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 5.0f, 154.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, this.Designer_path + "warning1.png", 0, 890, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000L, 1000, false, 4, 0, 3.0f);
        mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 5.0f, 217.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, this.Designer_path + "warning2.png", 237, 890, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                        mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000L, 1000, false, 5, 0, 3.0f);
        // Every indicator starts hidden and fully transparent. detachSelf comes before attachChild
        // because AndEngine refuses to attach an entity that already has a parent, which can
        // happen if this method runs again on the same static fields.
        mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false); mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0.0f); mcqueen_designer_AI.speed_HighCornersWarning.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);
        mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false); mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0.0f); mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);
        mcqueen_designer_AI.damage_highlight = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 140, 10.0f, 86.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "damagehighlight.png", 0, 150, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 222, 100, 1, 1, 1000L, 1000, false, 6, 0, 3.0f);
        mcqueen_designer_AI.damage_highlight.setVisible(false); mcqueen_designer_AI.damage_highlight.setAlpha(0.0f); mcqueen_designer_AI.damage_highlight.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.damage_highlight);

        // The four action indicators sit in one row of the atlas at x 0, 161, 323 and 483. The
        // damage highlight is loaded below them at y 150, and the warnings sit lower in the other
        // atlas at y 890.
        mcqueen_designer_AI.startEngine_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 261.0f, 379.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "start_indicator.png", 0, 0, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000L, 1000, false, 0, 0, 6.0f);
        mcqueen_designer_AI.startRace_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 351.0f, 379.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "race_indicator.png", 161, 0, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000L, 1000, false, 1, 0, 6.0f);
        mcqueen_designer_AI.reload_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 535.0f, 379.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "again_indicator.png", 323, 0, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000L, 1000, false, 2, 0, 6.0f);
        mcqueen_designer_AI.exit_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 672.0f, 418.0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, this.Designer_path + "exit_indicator.png", 483, 0, 1, 1, mcqueen_progressbar_designer_racemap1_Activity.this), 1.0f, mcqueen_designer_AI.designer_Context,
                mcqueen_designer_AI.designer_Engine, 161, 146, 1, 1, 1000L, 1000, false, 3, 0, 6.0f);
        mcqueen_designer_AI.startEngine_indicator.setVisible(false); mcqueen_designer_AI.startEngine_indicator.setAlpha(0.0f); mcqueen_designer_AI.startEngine_indicator.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.startEngine_indicator);
        mcqueen_designer_AI.startRace_indicator.setVisible(false); mcqueen_designer_AI.startRace_indicator.setAlpha(0.0f); mcqueen_designer_AI.startRace_indicator.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.startRace_indicator);
        mcqueen_designer_AI.reload_indicator.setVisible(false); mcqueen_designer_AI.reload_indicator.setAlpha(0.0f); mcqueen_designer_AI.reload_indicator.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.reload_indicator);
        mcqueen_designer_AI.exit_indicator.setVisible(false); mcqueen_designer_AI.exit_indicator.setAlpha(0.0f); mcqueen_designer_AI.exit_indicator.detachSelf(); this.DesignerScene.attachChild(mcqueen_designer_AI.exit_indicator);
    }

    /**
     * Consumes every scene touch so nothing further handles it.
     */
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) { return true; }

    public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY){ }

    @Override
    public void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // Google AdMob config
        adView = (AdView) this.findViewById(R.id.adView);
        adView.setBackgroundColor(Color.TRANSPARENT);
        // The banner is made visible only once an ad has actually loaded.
        adView.setAdListener(new AdListener() { @Override public void onAdLoaded() { adView.setVisibility(View.VISIBLE); } });
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Create the interstitial
        interstitial = new InterstitialAd(this);
        // The ad unit must be set before fetchAd below starts the first interstitial load.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        fetchAd();
    }

    public void onClick(mcqueen_racemap_button pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) { }

    /**
     * Each player is prepared asynchronously, so it may not be ready to play right after this
     * returns. If an asset fails to load, only that player is released and set to null, and the
     * rest still load. The outer catch covers the IOException from SoundFactory for the engine rev
     * sound.
     */
    public void load_sounds()
    {
        try {
            this.police_alert_sound = new mcqueen_game_mediaplayerEx(); try { this.police_alert_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_alert.ogg"); this.police_alert_sound.prepareAsync(); this.police_alert_sound.setLooping(false); } catch (IOException e) { this.police_alert_sound.release(); this.police_alert_sound = null; e.printStackTrace(); }
            // The only player set to loop, so it keeps playing until it is stopped.
            this.police_chase_sound = new mcqueen_game_mediaplayerEx(); try { this.police_chase_sound.setDataSourceFromAsset(getAssets(), "sounds/designer/police_chase.ogg"); this.police_chase_sound.prepareAsync(); this.police_chase_sound.setLooping(true); } catch (IOException e) { this.police_chase_sound.release(); this.police_chase_sound = null; e.printStackTrace(); }
            // The engine file names come from vehicle_config[1]. A value of 3 gives
            // "sounds/designer/eng3rev.ogg" here and "sounds/designer/eng3.ogg" below.
            this.mc_queen_engine_sound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + "rev.ogg");
            this.engine_sound1 = new mcqueen_game_mediaplayerEx(); try { this.engine_sound1.setDataSourceFromAsset(getAssets(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + ".ogg"); this.engine_sound1.prepareAsync(); this.engine_sound1.setLooping(false); } catch (IOException e) { this.engine_sound1.release(); this.engine_sound1 = null; e.printStackTrace(); }
            this.race_beep = new mcqueen_game_mediaplayerEx(); try { this.race_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/startbeep.ogg"); this.race_beep.prepareAsync(); this.race_beep.setLooping(false); } catch (IOException e) { this.race_beep.release(); this.race_beep = null; e.printStackTrace(); }
            this.win = new mcqueen_game_mediaplayerEx(); try { this.win.setDataSourceFromAsset(getAssets(), "sounds/designer/win.ogg"); this.win.prepareAsync(); this.win.setLooping(false); } catch (IOException e) { this.win.release(); this.win = null; e.printStackTrace(); }
            this.lose = new mcqueen_game_mediaplayerEx(); try { this.lose.setDataSourceFromAsset(getAssets(), "sounds/designer/lose.ogg"); this.lose.prepareAsync(); this.lose.setLooping(false); } catch (IOException e) { this.lose.release(); this.lose = null; e.printStackTrace(); }
            this.skid = new mcqueen_game_mediaplayerEx(); try { this.skid.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_drift.ogg"); this.skid.prepareAsync(); this.skid.setLooping(false); } catch (IOException e) { this.skid.release(); this.skid = null; e.printStackTrace(); }
            this.high_speed_alert = new mcqueen_game_mediaplayerEx(); try { this.high_speed_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert0.ogg"); this.high_speed_alert.prepareAsync(); this.high_speed_alert.setLooping(false); } catch (IOException e) { this.high_speed_alert.release(); this.high_speed_alert = null; e.printStackTrace(); }
            this.crash_alert = new mcqueen_game_mediaplayerEx(); try { this.crash_alert.setDataSourceFromAsset(getAssets(), "sounds/designer/alert1.ogg"); this.crash_alert.prepareAsync(); this.crash_alert.setLooping(false); } catch (IOException e) { this.crash_alert.release(); this.crash_alert = null; e.printStackTrace(); }
            this.crash = new mcqueen_game_mediaplayerEx(); try { this.crash.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_crash.ogg"); this.crash.prepareAsync(); this.crash.setLooping(false); } catch (IOException e) { this.crash.release(); this.crash = null; e.printStackTrace(); }
            this.booster = new mcqueen_game_mediaplayerEx(); try { this.booster.setDataSourceFromAsset(getAssets(), "sounds/designer/booster.ogg"); this.booster.prepareAsync(); this.booster.setLooping(false); } catch (IOException e) { this.booster.release(); this.booster = null; e.printStackTrace(); }
            this.skid_end = new mcqueen_game_mediaplayerEx(); try { this.skid_end.setDataSourceFromAsset(getAssets(), "sounds/designer/mcqueen_skid_end.ogg"); this.skid_end.prepareAsync(); this.skid_end.setLooping(false); } catch (IOException e) { this.skid_end.release(); this.skid_end = null; e.printStackTrace(); }
            this.lap_beep = new mcqueen_game_mediaplayerEx(); try { this.lap_beep.setDataSourceFromAsset(getAssets(), "sounds/designer/lap.ogg"); this.lap_beep.prepareAsync(); this.lap_beep.setLooping(false); } catch (IOException e) { this.lap_beep.release(); this.lap_beep = null; e.printStackTrace(); }
            this.brake_sound0 = new mcqueen_game_mediaplayerEx(); try { this.brake_sound0.setDataSourceFromAsset(getAssets(), "sounds/designer/brakes0.ogg"); this.brake_sound0.prepareAsync(); this.brake_sound0.setLooping(false); } catch (IOException e) { this.brake_sound0.release(); this.brake_sound0 = null; e.printStackTrace(); }
        } catch (final IOException e) { e.printStackTrace(); }
    }

    /**
     * True when either the mobile or the Wi-Fi network is connected or connecting, in spite of the
     * name. In every other state it returns false.
     */
    public boolean isConnectedtoWIFIOn()
    {
          boolean status = false;
          ConnectivityManager connec = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

          // Network type 0 is mobile, 1 is WiFi
          if ( connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
                    connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING ||
                    connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING ||
                    connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED ) {
                status = true;
          } else if ( connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED ||
                connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED ) {
                status = false;
          }
        return(status);
    }

    /**
     * Performs a blocking HTTP request. Android rejects network calls on the main thread, so this
     * must run on a background thread. It returns true only for a 200 response, and any
     * IOException, including the 5000 ms connect timeout, gives false.
     */
    public boolean ActiveInternetExists()
    {
        boolean result = false;
        try{ URL url = new URL("http://www.google.com"); HttpURLConnection urlc = (HttpURLConnection)url.openConnection(); urlc.setRequestProperty("User-Agent", "Android Application"); urlc.setRequestProperty("Connection", "close"); urlc.setConnectTimeout(5000); urlc.connect(); if(urlc.getResponseCode() == 200){ result = true; }else{ result = false; } }catch (IOException e){ result = false; }
        return(result);
    }

    /**
     * Stops and releases every media player. A released player cannot be played again without
     * load_sounds running first.
     */
    private void release_all_sounds()
    {
            this.police_chase_sound.stop(); this.police_chase_sound.release();
            this.police_alert_sound.stop(); this.police_alert_sound.release();
            this.engine_sound1.stop(); this.engine_sound1.release();
            this.brake_sound0.stop(); this.brake_sound0.release();
            this.race_beep.stop(); this.race_beep.release();
            this.lap_beep.stop(); this.lap_beep.release();
            this.win.stop(); this.win.release();
            this.lose.stop(); this.lose.release();
            this.skid.stop(); this.skid.release();
            this.skid_end.stop(); this.skid_end.release();
            this.crash.stop(); this.crash.release();
            this.booster.stop(); this.booster.release();
            this.high_speed_alert.stop(); this.high_speed_alert.release();
            this.crash_alert.stop(); this.crash_alert.release();
    }

    /**
     * Returns true only when a new interstitial load was started. It returns false when the
     * interstitial does not exist or a fetched ad is still waiting to be shown.
     */
    public boolean fetchAd() {
        boolean boolResult_ = false;

        if (!fetchingAdAndNotShownYet_flag && interstitial != null) {
            // Initiate a generic request to load it with an ad.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);

            fetchingAdAndNotShownYet_flag = true;

            boolResult_ = true;
        }

        return boolResult_;
    }

    /**
     * Returns true only when an ad was actually shown. When none is loaded, a new load is started
     * only if the caller asks for it and no load is already pending.
     */
    public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
        boolean boolResult_ = false;

        if (interstitial != null) {
            if (!interstitial.isLoaded()) {
                //--------
                // There's no ad to be shown, so prepare another ad.
                //--------

                if (initiateFetchAdIfNeeded_flag && !fetchingAdAndNotShownYet_flag) {
                    fetchAd();
                }
            }
            else {
                //--------
                // Ad is ready, so show it!
                //--------

                interstitial.show();
                // Clearing the flag after showing is what allows the next fetchAd to request a
                // fresh ad.
                fetchingAdAndNotShownYet_flag = false;

                boolResult_ = true;
            }
        }

        return boolResult_;
    }
}
