/*
 * A tappable, animated menu sprite whose integer action type decides what a press does. The
 * constructor stores the engine, activity, scale, sound and an optional target part, and registers
 * a physics handler. Each frame, onManagedUpdate keeps a two-frame idle loop going unless the
 * button starts stopped. On a press, onAreaTouched plays the sound, runs a one-shot tap animation,
 * counts clicks toward a full-screen ad and vibrates. It then dispatches on the action type: most
 * types switch screens after 1.8 s on the engine's clock, two start an animation on the target
 * part, one opens a store page and one asks to reset the saved car setup.
 */
package com.brineto;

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
import com.menu.menu_animated_part;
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

public class gravity_animated_button extends game_animated_object implements IPixelPerfectShape {

    // ===========================================================
    // Fields
    // ===========================================================
    PixelPerfectTiledTextureRegion ppTextureRegion;

    private Engine oEngine;
    private progressbar_gravity_main_section_menu_Activity oActivity;

    /**
     * Selects the branch taken in onAreaTouched. The default 0, like 2 or 5, matches no case, so
     * such a button gives only the shared press feedback.
     */
    private int oType_of_action = 0;

    /**
     * Read only by action types 3 and 4, which set its deadline and start flag. Other types never
     * dereference it, so it can be null for them.
     */
    private menu_animated_part oObj_to_manipulate;

    /**
     * Optional: a null sound is skipped on touch.
     */
    private game_mediaplayerEx button_sound;

    // ===========================================================
    // Constructors
    // ===========================================================
    public gravity_animated_button(final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion, final float tScale,
                                   final progressbar_gravity_main_section_menu_Activity act_temp, final int tid, final Engine tEngine,
                                   final int tTilesWith, final int tTilesHeight, final int tTilesColumn, final int tTilesRow,
                                   final boolean tstartStopped,
                                   final int ttype_of_action, final menu_animated_part tobject_to_manipulate, final game_mediaplayerEx tbutton_sound
    ) {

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
        // Registering the handler on this sprite makes any velocity or acceleration set on it move
        // the button each frame. Unregistered, it would hold values but never apply them.
        this.oPhysicsHandler = new PhysicsHandler(this);

        this.registerUpdateHandler(this.oPhysicsHandler);

        // The same factor is applied on both axes, so the texture keeps its proportions.
        this.setScaleX(this.oScale);
        this.setScaleY(this.oScale);

        this.ppTextureRegion = pTiledTextureRegion;

        // When true, the idle loop in onManagedUpdate never starts, and the button rests on
        // whatever frame it shows.
        this.oStartStopped = tstartStopped;

        this.oType_of_action = ttype_of_action;

        this.button_sound = tbutton_sound;

        this.oObj_to_manipulate = tobject_to_manipulate;

    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {



        // Restarts the idle loop whenever no animation is running, for example right after the tap
        // animation ends and leaves frame 0. Frames 0 and 1 then alternate every 150 ms, looping.
        if (this.oStartStopped == false) {
            if (this.isAnimationRunning() == false) {
                this.animate(new long[]{150l, 150l}, 0, 1, true);
            }
        }

        // The superclass update runs after the check, so a newly started animation and the
        // registered physics handler advance in this same frame.
        super.onManagedUpdate(pSecondsElapsed);

    }


    @Override
    public PixelPerfectBitMask getMask() {
        return null;
    }


    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {


        // The sound plays on every touch event type, not just a press, but is not restarted while
        // it is still playing.
        if (button_sound != null) {
            if (!button_sound.isPlaying()) {
                button_sound.start();
            }
        }

        final Scene scene = this.oEngine.getScene();
        // The current scene's children are re-sorted on every touch event, before the action is
        // handled.
        scene.sortChildren();


        // Only ACTION_DOWN does anything more. Moves and releases fall through, yet the method
        // returns true for all of them, so every touch on this button is consumed.
        switch (pSceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:

                // Plays each tile once at 100 ms per frame, replacing any running idle loop. The
                // listener then stops on frame 0, which lets onManagedUpdate restart the loop for
                // buttons that do not start stopped.
                this.animate(100, false,
                        new IAnimationListener() {

                            @Override
                            public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {

                                gravity_animated_button.this.stopAnimation(0);

                            }
                        });

                //show admob
                if (oActivity.NumClicksUntilBIGBANNER >= oActivity.MaxClicksUntilBIGBANNER) {
                    //show banner on UI thread
                    oActivity.runOnUiThread(new Runnable() {
                        // Runs later on the UI thread so the ad is shown there. The counter is
                        // cleared only if showAd reports success; otherwise the next press asks
                        // again.
                        public void run() {
                            if (oActivity.showAd(true)) {
                                oActivity.NumClicksUntilBIGBANNER = 0;
                                oActivity.MaxClicksUntilBIGBANNER = oActivity.MaxClicksUntilBIGBANNER;
                            }
                        }
                    });
                } else {
                    // Below the limit, each press adds one. With a limit of 3, presses one to
                    // three raise the count from 0 to 3, and the fourth press requests the ad.
                    oActivity.NumClicksUntilBIGBANNER = oActivity.NumClicksUntilBIGBANNER + 1;
                }

                // Vibration is requested on every press, whatever the action type, before the
                // type-specific step.
                game_commons.vibration.vibrate(300);

                // Each sleep below blocks the thread handling this touch for that many
                // milliseconds. An interrupt is only logged, and the action still runs. A screen
                // change waits its 1.8 s on the engine's clock instead, so the tap animation plays.
                switch (this.oType_of_action) {
                    case 1: //progressbar GO main game section

                        // After 1.8 s the game screen starts and this activity finishes, so the
                        // back key does not return to the menu.
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {

                        oActivity.startActivity(new Intent(oActivity, progressbar_game_Activity.class));
                        oActivity.finish();
                        }}));
                        break;

                    case 3: //progressbar BUTTON

                        try {
                            Thread.sleep(150);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // The deadline is an absolute wall-clock time in milliseconds, read after
                        // the sleep. With duration_ms of 2000, the target's deadline lands 2000 ms
                        // after the pause ends.
                        this.oObj_to_manipulate.oDuration_time = System.currentTimeMillis() + this.oObj_to_manipulate.duration_ms;
                        this.oObj_to_manipulate.oThis_object_animate_now = true;

                        break;

                    case 4: //progressbar LETTER

                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Same as the button type, but after a 500 ms pause instead of 150 ms.
                        this.oObj_to_manipulate.oDuration_time = System.currentTimeMillis() + this.oObj_to_manipulate.duration_ms;
                        this.oObj_to_manipulate.oThis_object_animate_now = true;

                        break;

                    case 6: //progressbar HORIZ section menu

                        try {
                            // For this type only the pause runs; no screen change or other step
                            // follows it.
                            Thread.sleep(1800);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        break;

                    case 7: //progressbar MAP section menu

                        // Starts a fresh activity of the same class as oActivity and finishes the
                        // current one, so the section menu is rebuilt.
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {

                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_main_section_menu_Activity.class));
                        oActivity.finish();
                        }}));
                        break;

                    case 8: //BC_superCAR button (MORE)

                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {

                        // Starts from the web store address. If the store app's package is found,
                        // the market scheme is used instead so that app opens the page; any lookup
                        // failure keeps the web address.
                        final String packageName = "com.bc_super_mechanic_full";
                        String url = "https://play.google.com/store/apps/details?id=" + packageName;
                        try {
                            oActivity.getPackageManager().getPackageInfo("com.android.vending", 0);
                            url = "market://details?id=" + packageName;
                        } catch (final Exception e) {
                        }
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // These flags open the page outside this activity's task. This activity is
                        // not finished, so the menu is still there when the user comes back.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                        oActivity.startActivity(intent);
                        }}));

                        break;

                    case 9: //RESET congig. BUTTON

                        //reset configuration
                        oActivity.runOnUiThread(new Runnable() {
                        // Dialogs must be built and shown on the UI thread, so the whole prompt is
                        // created inside runOnUiThread rather than on the thread that handled the
                        // touch.
                        public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(oActivity);
                        // Not cancelable, so the back key cannot dismiss the prompt; only Yes or
                        // No closes it.
                        builder.setMessage(":: Do you want to RESET your car? ::")
                                .setCancelable(false)
                                .setTitle(":: RESET detected! ::")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        //Acquisisco GSON
                                        Gson gson = new Gson();
                                        String json = gson.toJson(game_commons.AppSavedData);
                                        //-------------------------------------------------------------------
                                        //DATI SALVATI
                                        SharedPreferences settings = oActivity.getSharedPreferences("RCB_GameAppSavedData", Context.MODE_PRIVATE);
                                        // The file name and the "Full_Saved_Data" key must match
                                        // wherever the saved data is read back.
                                        SharedPreferences.Editor editor = settings.edit();

                                        //DATI DA SALVARE

                                        //carico dati vuoti nelle strutture

                                        //TUNING
                                        game_commons.AppSavedData.custom_vehicle_config[0] = 4;
                                        game_commons.AppSavedData.custom_vehicle_config[1] = 0;
                                        game_commons.AppSavedData.custom_vehicle_config[2] = 1;
                                        game_commons.AppSavedData.custom_vehicle_config[3] = 10;
                                        game_commons.AppSavedData.custom_vehicle_config[4] = 0;

                                        //CAR BODY
                                        game_commons.AppSavedData.custom_type_customized_car = 0;
                                        game_commons.AppSavedData.custom_is_hod_rod = false;
                                        game_commons.AppSavedData.custom_is_big_foot = false;
                                        game_commons.AppSavedData.custom_is_low_rider = false;
                                        game_commons.AppSavedData.custom_is_4x4 = false;

                                        //CAR TYPE
                                        game_commons.AppSavedData.custom_car_type = 1;
                                        game_commons.AppSavedData.custom_car_mode = 0;

                                        //salvo in gson già popolato
                                        json = gson.toJson(game_commons.AppSavedData);
                                        // The defaults were written into AppSavedData just above,
                                        // so this JSON holds the reset setup. commit writes it
                                        // synchronously, before the screen changes.
                                        editor.putString("Full_Saved_Data", json);
                                        editor.commit();

                                        //init struttura dati con tutto a  posto
                                        //-------------------------------------------------------------------
                                        //DATI DA LEGGERE
                                        //TUNING
                                        game_commons.vehicle_config[0] = game_commons.AppSavedData.custom_vehicle_config[0];
                                        // The same defaults are copied into the live fields, so
                                        // the running game uses the reset car at once without
                                        // reading the stored JSON back.
                                        game_commons.vehicle_config[1] = game_commons.AppSavedData.custom_vehicle_config[1];
                                        game_commons.vehicle_config[2] = game_commons.AppSavedData.custom_vehicle_config[2];
                                        game_commons.vehicle_config[3] = game_commons.AppSavedData.custom_vehicle_config[3];
                                        game_commons.vehicle_config[4] = game_commons.AppSavedData.custom_vehicle_config[4];

                                        //CAR BODY
                                        game_commons.type_customized_car = game_commons.AppSavedData.custom_type_customized_car;
                                        game_commons.is_hod_rod = game_commons.AppSavedData.custom_is_hod_rod;
                                        game_commons.is_big_foot = game_commons.AppSavedData.custom_is_big_foot;
                                        game_commons.is_low_rider = game_commons.AppSavedData.custom_is_low_rider;
                                        game_commons.is_4x4 = game_commons.AppSavedData.custom_is_4x4;

                                        //CAR TYPE
                                        game_commons.car_type = game_commons.AppSavedData.custom_car_type;
                                        game_commons.car_mode = game_commons.AppSavedData.custom_car_mode;

                                        //startactivity di menu
                                        oActivity.startActivity(new Intent(oActivity, progressbar_menu_Activity.class));
                                        // Finishing after starting the main menu keeps the section
                                        // menu off the back stack after a reset.
                                        oActivity.finish();
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // No only closes the dialog; nothing is saved or changed.
                                        dialog.cancel();
                                    }
                                });
                        final AlertDialog alert = builder.create();
                        alert.setIcon(R.mipmap.main_icon_error);
                        // The dialog's buttons exist only once it is shown, so their icons are
                        // attached in this listener rather than right after create.
                        alert.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                //bottone OK
                                Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                Drawable drawable_ok = oActivity.getResources().getDrawable(R.mipmap.main_icon_ok);
                                // The bounds shift the icon right by half its width while keeping
                                // its full width and intrinsic height. A 48 px wide icon gets left
                                // 24 and right 72.
                                drawable_ok.setBounds((int) (drawable_ok.getIntrinsicWidth() * 0.5), 0, (int) (drawable_ok.getIntrinsicWidth() * 1.5), drawable_ok.getIntrinsicHeight());
                                buttonPositive.setCompoundDrawables(drawable_ok, null, null, null);

                                //bottone KO
                                Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                Drawable drawable_ko = oActivity.getResources().getDrawable(R.mipmap.main_icon_cancel);
                                // The cancel icon gets the same half-width offset as the OK icon.
                                drawable_ko.setBounds((int) (drawable_ko.getIntrinsicWidth() * 0.5), 0, (int) (drawable_ko.getIntrinsicWidth() * 1.5), drawable_ko.getIntrinsicHeight());
                                buttonNegative.setCompoundDrawables(drawable_ko, null, null, null);
                            }
                        });
                        // Showing the dialog triggers the show listener above, which decorates
                        // both buttons.
                        alert.show();
                        }
                        });

                        break;

                    case 10: //progressbar ARIZONA section 1 LEVELS

                        // Cases 10 to 13 and 30 use the same delayed switch as case 1, each
                        // leading to its own screen, with the current activity finished.
                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {

                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section1_levels_Activity.class));
                        oActivity.finish();
                        }}));
                        break;

                    case 11: //progressbar TEXAS section 2 LEVELS

                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {

                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section2_levels_Activity.class));
                        oActivity.finish();
                        }}));
                        break;

                    case 12: //progressbar NEVADA section 3 LEVELS

                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {

                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section3_levels_Activity.class));
                        oActivity.finish();
                        }}));
                        break;

                    case 13: //progressbar UTAH section 4 LEVELS

                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {

                        oActivity.startActivity(new Intent(oActivity, progressbar_gravity_section4_levels_Activity.class));
                        oActivity.finish();
                        }}));
                        break;

                    case 30: //LONGMAP main game

                        oEngine.registerUpdateHandler(new TimerHandler(1.8f, new ITimerCallback() {public void onTimePassed(final TimerHandler pTimerHandler) {

                        oActivity.startActivity(new Intent(oActivity, LongMapMainGame.class));
                        oActivity.finish();
                        }}));
                        break;

                    // Types without a case end here, with only the shared sound, animation, ad
                    // count and vibration done.
                    default:
                        break;
                }

                break;

        }

        return true;

    }

}
