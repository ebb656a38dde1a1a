/*
 * Provides the menu button used by progressbar_menu_Activity. Its idle loop, sound, vibration and
 * ad counting work the same as the main-menu button, but it handles a wider set of action codes.
 * Most codes wait 1.8 s on the engine timer, so the tap animation can play, and then switch to
 * another screen. Code 8 opens a store page, and code 9 shows a dialog that resets the saved car
 * settings. Codes 3 and 4 arm a linked menu_animated_part by writing its end time and then its
 * flag. That part's own onManagedUpdate then shows it until that time passes. The press counter
 * for the ad is kept on the menu activity and shared by all its buttons.
 */
package com.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;

import com.lorsavan.game_commons;
import com.lorsavan.objects.game_animated_object;
import com.google.gson.Gson;
import com.talsaBex.LongMapMainGame;
import com.brineto.sections_levels.progressbar_gravity_section1_levels_Activity;
import com.brineto.sections_levels.progressbar_gravity_section2_levels_Activity;
import com.brineto.sections_levels.progressbar_gravity_section3_levels_Activity;
import com.brineto.sections_levels.progressbar_gravity_section4_levels_Activity;
import com.main.progressbar_game_Activity;
import com.main.progressbar_gravity_main_section_menu_Activity;
import com.main.progressbar_menu_Activity;
import com.main.progressbar_track_Activity;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;
import com.raldeza.game_mediaplayerEx;
import com.syvilio.R;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;

public class menu_animated_button extends game_animated_object implements IPixelPerfectShape {

    /**
     * Action codes handled: 1 to 4, 6 to 13 and 30; any other value only gives sound, vibration
     * and the ad count.
     */
    private int oType_of_action = 0;
    private Engine oEngine;
    private progressbar_menu_Activity oActivity;
    PixelPerfectTiledTextureRegion ppTextureRegion;
    private game_mediaplayerEx button_sound;
    /**
     * Read only by actions 3 and 4, which need it non-null or the press throws a
     * NullPointerException.
     */
    private menu_animated_part oObj_to_manipulate;

    public menu_animated_button(float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion,
                                float tScale, progressbar_menu_Activity act_temp, int tid,
                                Engine tEngine, int tTilesWith, int tTilesHeight, int tTilesColumn,
                                int tTilesRow, boolean tstartStopped, int ttype_of_action,
                                menu_animated_part tobject_to_manipulate, game_mediaplayerEx tbutton_sound) {
        super(pX, pY, pTiledTextureRegion);
        this.oActivity = act_temp;
        this.oEngine = tEngine;
        this.oId = tid;
        this.oTilesWith = tTilesWith;
        this.oTilesHeight = tTilesHeight;
        this.oTilesRow = tTilesRow;
        this.oTilesColumn = tTilesColumn;
        this.oTiledTextureRegion = pTiledTextureRegion;
        this.oScale = tScale;
        // Registered so that velocity set on the handler moves the sprite every frame.
        this.oPhysicsHandler = new PhysicsHandler(this);
        this.registerUpdateHandler(this.oPhysicsHandler);
        this.setScaleX(oScale);
        this.setScaleY(oScale);
        this.ppTextureRegion = pTiledTextureRegion;
        // True keeps the idle loop in onManagedUpdate from starting.
        this.oStartStopped = tstartStopped;
        this.oType_of_action = ttype_of_action;

        this.button_sound = tbutton_sound;
        this.oObj_to_manipulate = tobject_to_manipulate;

    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // While no animation runs, restarts a loop over tiles 0 and 1 at 150 ms per frame; this
        // resumes after the tap animation stops on tile 0.
        if (!this.oStartStopped) {
            if (!this.isAnimationRunning()) {
                // Animate if not animating
                this.animate(new long[]{150, 150}, 0, 1, true);
            }
        }

        // Needed so inherited update handlers and the running animation advance.
        super.onManagedUpdate(pSecondsElapsed);
    }


    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY) {

        // Checked on every touch action; a sound still playing is left alone rather than
        // restarted.
        if (this.button_sound != null) {
            if (!this.button_sound.isPlaying()) {
                this.button_sound.start();
            }
        }

        //Sort scene
        final Scene scene = oEngine.getScene();
        // Reorders the scene's children by z-index, which is how a menu_animated_part given a high
        // z-index ends up drawn over the buttons.
        scene.sortChildren();

        //Get action
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                // Plays the frames once at 100 ms each, then the listener stops on tile 0.
                this.animate(100, false, new AnimatedSprite.IAnimationListener() {
                    @Override
                    public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                        pAnimatedSprite.stopAnimation(0);
                    }
                });

                //START ADD
                if (oActivity.NumClicksUntilBIGBANNER >= oActivity.MaxClicksUntilBIGBANNER) {
                    //Run on UI thread this add show
                    oActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            // The counter is reset only when showAd returns true; otherwise it
                            // stays at or above the limit, so the next press asks for the ad
                            // again.
                            if (oActivity.showAd(true)) {
                                oActivity.NumClicksUntilBIGBANNER = 0;
                                oActivity.MaxClicksUntilBIGBANNER = oActivity.MaxClicksUntilBIGBANNER;
                            }
                        }
                    });
                } else {
                    // Only presses that did not request an ad raise the count; with limit 3 and
                    // count 0, the fourth press requests it.
                    oActivity.NumClicksUntilBIGBANNER += 1;
                }
                // Every press vibrates 300 ms through the shared game_commons helper.
                game_commons.vibration.vibrate(300);
                //END ADD

                //Action
                switch (oType_of_action) {
                    // Waits 1.8 s on the engine's clock, so the tap animation plays, then opens the
                    // game activity and finishes this one.
                    case 1:
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        oActivity.startActivity(new Intent(oActivity, progressbar_game_Activity.class));
                        oActivity.finish();
                        }}));
                        break;
                    // After 1.8 s, opens the track screen and finishes this one.
                    case 2:
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        oActivity.startActivity(new Intent(oActivity, progressbar_track_Activity.class));
                        oActivity.finish();
                        }}));
                        break;
                    case 3:
                        //START ADD
                        try {
                            // Blocks the thread handling the touch for 150 ms before the part is
                            // armed.
                            Thread.sleep(150);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //END ADD
                        this.oObj_to_manipulate.oDuration_time = System.currentTimeMillis() + this.oObj_to_manipulate.duration_ms;
                        // The end time is written just above as now plus duration_ms, before this
                        // flag; with duration_ms 2000 the part then shows for about 2 s before
                        // hiding and running its end action.
                        this.oObj_to_manipulate.oThis_object_animate_now = true;
                        break;
                    case 4:
                        //START ADD
                        try {
                            // Same as action 3 but with a 500 ms block before arming the part.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //END ADD
                        this.oObj_to_manipulate.oDuration_time = System.currentTimeMillis() + this.oObj_to_manipulate.duration_ms;
                        this.oObj_to_manipulate.oThis_object_animate_now = true;
                        break;
                    case 6:
                        //START ADD
                        try {
                            // Blocks the touch thread for 1.8 s and does nothing else.
                            Thread.sleep(1800);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //END ADD
                        break;
                    case 7:
                        // After 1.8 s opens the gravity section menu and finishes this activity.
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_main_section_menu_Activity.class));
                        oActivity.finish();
                        }}));
                        break;
                    case 8://BUTTON MORE GAMES
                        // Also waits 1.8 s, but this activity is not finished, so Back returns to
                        // the menu.
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        String url = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
                        try {
                            // getPackageInfo throws if com.android.vending is not installed; the
                            // empty catch then keeps the https link, otherwise the market scheme
                            // is used.
                            oActivity.getPackageManager().getPackageInfo("com.android.vending", 0);
                            url = "market://details?id=YOUR_APP_ID";
                        } catch (final Exception e) {
                        }
                        Intent iGetGold = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK starts the viewer in its own task; CLEAR_WHEN_TASK_RESET drops
                        // it from this task when the task is reset.
                        iGetGold.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        oActivity.startActivity(iGetGold);
                        }}));
                        break;
                    case 9://RESET GAME
                        // The dialog is built and shown through runOnUiThread because Android
                        // views must be handled on the UI thread.
                        oActivity.runOnUiThread(new Runnable() {
                            public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(oActivity);
                        // Not cancelable, so only Reset or No can close it.
                        builder.setMessage(":: Do you want to RESET your car? ::")
                                .setCancelable(false)
                                .setTitle(":: RESET detected! ::")
                                .setPositiveButton("Reset", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Gson gson = new Gson();
                                        gson.toJson(game_commons.AppSavedData);
                                        progressbar_menu_Activity oprogressbar_game_Activity = oActivity;
                                        // Saved data lives in the private preferences file
                                        // RCB_GameAppSavedData under the key Full_Saved_Data.
                                        SharedPreferences settings = (oActivity).getSharedPreferences("RCB_GameAppSavedData", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = settings.edit();
                                        // Restores the five vehicle slots to 4, 0, 1, 10 and 0 and
                                        // clears the special-body flags; custom_vehicle_config
                                        // must have at least five elements.
                                        game_commons.AppSavedData.custom_vehicle_config[0] = 4;
                                        game_commons.AppSavedData.custom_vehicle_config[1] = 0;
                                        game_commons.AppSavedData.custom_vehicle_config[2] = 1;
                                        game_commons.AppSavedData.custom_vehicle_config[3] = 10;
                                        game_commons.AppSavedData.custom_vehicle_config[4] = 0;
                                        game_commons.AppSavedData.custom_type_customized_car = 0;
                                        game_commons.AppSavedData.custom_is_hod_rod = false; //No one hod_rod car
                                        game_commons.AppSavedData.custom_is_big_foot = false; //No one big_foot car
                                        game_commons.AppSavedData.custom_is_low_rider = false; //No one low_rider car
                                        game_commons.AppSavedData.custom_is_4x4 = false; //No one 4x4 car
                                        game_commons.AppSavedData.custom_car_type = 1;
                                        game_commons.AppSavedData.custom_car_mode = 0;

                                        //Save last object
                                        String LastCustomValue = gson.toJson(game_commons.AppSavedData);
                                        // Serialized after the defaults are written, so the stored
                                        // JSON holds the reset values.
                                        editor.putString("Full_Saved_Data", LastCustomValue);
                                        // commit writes synchronously, so the save is on disk
                                        // before the menu restarts.
                                        editor.commit();
                                        //Apply last object
                                        game_commons.vehicle_config[0] = game_commons.AppSavedData.custom_vehicle_config[0];
                                        game_commons.vehicle_config[1] = game_commons.AppSavedData.custom_vehicle_config[1];
                                        game_commons.vehicle_config[2] = game_commons.AppSavedData.custom_vehicle_config[2];
                                        game_commons.vehicle_config[3] = game_commons.AppSavedData.custom_vehicle_config[3];
                                        game_commons.vehicle_config[4] = game_commons.AppSavedData.custom_vehicle_config[4];
                                        game_commons.type_customized_car = game_commons.AppSavedData.custom_type_customized_car;
                                        game_commons.is_hod_rod = game_commons.AppSavedData.custom_is_hod_rod;
                                        game_commons.is_big_foot = game_commons.AppSavedData.custom_is_big_foot;
                                        game_commons.is_low_rider = game_commons.AppSavedData.custom_is_low_rider;
                                        game_commons.is_4x4 = game_commons.AppSavedData.custom_is_4x4;
                                        game_commons.car_type = game_commons.AppSavedData.custom_car_type;
                                        game_commons.car_mode = game_commons.AppSavedData.custom_car_mode;

                                        //BACK TO MENU
                                        oActivity.startActivity(new Intent(oActivity, progressbar_menu_Activity.class));
                                        // Starts a fresh menu activity and finishes this one, so
                                        // the menu rebuilds from the reset values.
                                        oActivity.finish();
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Closes the dialog without touching any saved or live
                                        // data.
                                        dialog.cancel();
                                    }
                                });
                        final AlertDialog alert = builder.create();
                        alert.setIcon(R.mipmap.main_icon_error);
                        //Add icons to buttons
                        alert.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                //Add icon
                                Drawable drawabletop = oActivity.getResources().getDrawable(R.mipmap.main_icon_ok);
                                // Left at half the intrinsic width and right at one and a half, so
                                // the icon keeps its size but shifts right; a 64 px icon gets
                                // bounds 32 to 96.
                                drawabletop.setBounds((int) (drawabletop.getIntrinsicWidth() * 0.5), 0,
                                        (int) (drawabletop.getIntrinsicWidth() * 1.5), drawabletop.getIntrinsicHeight());
                                buttonPositive.setCompoundDrawables(drawabletop, null, null, null);
                                //Add icon
                                Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                Drawable drawabletop2 = oActivity.getResources().getDrawable(R.mipmap.main_icon_cancel);
                                drawabletop2.setBounds((int) (drawabletop2.getIntrinsicWidth() * 0.5), 0,
                                        (int) (drawabletop2.getIntrinsicWidth() * 1.5), drawabletop2.getIntrinsicHeight());
                                // Same offset as the positive button, using the cancel icon.
                                buttonNegative.setCompoundDrawables(drawabletop2, null, null, null);
                            }
                        });
                        alert.show();
                            }
                        });
                        break;
                    case 10:
                        // Actions 10 to 13 each open a different gravity section levels screen
                        // after 1.8 s and finish this activity.
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section1_levels_Activity.class));
                        oActivity.finish();
                        }}));
                        break;
                    case 11:
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section2_levels_Activity.class));
                        oActivity.finish();
                        }}));
                        break;
                    case 12:
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section3_levels_Activity.class));
                        oActivity.finish();
                        }}));
                        break;
                    case 13:
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section4_levels_Activity.class));
                        oActivity.finish();
                        }}));
                        break;
                    case 30:
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {
                        // Action 30 opens LongMapMainGame after 1.8 s.
                        oActivity.startActivity(new Intent(oActivity, LongMapMainGame.class));
                        oActivity.finish();
                        }}));
                        break;
                }

            // Reached by fall-through after a press's actions and by every other touch action;
            // only breaks.
            default:
                break;
        }
        // Every touch is reported as handled.
        return true;
    }

    @Override
    public PixelPerfectBitMask getMask() {
        return null;
    }

}
