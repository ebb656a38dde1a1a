package com.caltetec.brineto.sections_levels;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.brineto.mcqueen_StackPanel;
import com.caltetec.brineto.mcqueen_gravity_commons_ads;
import com.caltetec.main.mcqueen_progressbar_gravity_main_section_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.ITexture;
import org.andengine.sensor.accelerometer.AccelerometerData;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;

public class mcqueen_progressbar_gravity_section2_levels_Activity extends LayoutGameActivity
        implements Scene.IOnSceneTouchListener, IAccelerometerListener, mcqueen_ButtonSprite.OnClickListener,
        mcqueen_gravity_HUD_Button.OnClickListener {

    /* **************** ADS PART ***************** */

    public static volatile InterstitialAd interstitial = null;
    public static volatile AdRequest adRequest = null; // NEW ADMOB INTERSTITIAL
    /**
     * True from the moment a load is requested until an ad is shown.
     */
    private boolean fetchingAdAndNotShownYet_flag = false;

    /* **************************************** */


    /* Level management SCREENS */

    private int currentScreenID;

    /* ******************************** */

    private ArrayList<IEntity> levelEntities;

    /**
     * Gates accelerometer torque; while false the cart gets none.
     */
    public boolean levelStarted;
    private PhysicsWorld levelWorldPhysics;



    /* BONUS effect */
    private DelayModifier BONUS_DelayModifier;
    private boolean BONUS_Particle_Started = false;
    private Sprite TimeBonusBar;
    private Sprite EdgesBonusBar;



    /* BODIES QUEUED FOR DELETION */

    private ArrayList<Body> PENDING_DELETION_BODY = new ArrayList<Body>();

    /* */

    private mcqueen_StackPanel sp;




    /* HUD BUTTONS */

    private mcqueen_gravity_HUD_Button_Left_Section2 HUD_left;
    private mcqueen_gravity_HUD_Button_Right_Section2 HUD_right;
    private mcqueen_gravity_HUD_Button_Tilt_Section2 HUD_button_tilt_right;
    private Sprite HUD_control_background;


    /* SPRITE SCREENS FOR EACH FUNCTION */

    private ArrayList<Sprite> loadingScreen;

    private ArrayList<Sprite> pauseScreen;

    /* EXTRA EXTRA */

    boolean pressedLeft = false;
    boolean pressedRight = false;
    boolean pressedTilt = false;

    Body cart;
    Shape finish;


    /* CAR PARTS DEFINITIONS */


    PrismaticJoint mSpring1, mSpring2, mSpring3;
    private RevoluteJoint mMotor1, mMotor2, mMotor3;



    private Scene mScene;

    private BoundCamera cameraBound;


    /* CONTROL SCREEN FOR CAR */

    private HUD controls_CAR;


    /* *************************************************************************************************************************** */




    /* ANDENGINE MUSIC PART */

    private Music mMusic_menu;
    private Music mMusic_level;

    public boolean isPaused;

    /* END ANDENGINE MUSIC PART */


    /* *********************************************************************************** */


    int actualLevelIndex = 0;



    /* CAR INPUT CONTROL*/

    private float tiltAlpha = 0.5f;


    /**
     * While true, onBackPressed does nothing.
     */
    private boolean GameStop = false;


    /* AUDIO EFFECTS ARRAY */

    private mcqueen_game_mediaplayerEx menu_action_selection;

    /* SOUNDS FX */
    private mcqueen_game_mediaplayerEx[] level_selection = new mcqueen_game_mediaplayerEx[1];
    /**
     * The slot counts must match the per-index releases in onBackPressed case 5; a slot added here
     * is not released there.
     */
    private mcqueen_game_mediaplayerEx[] impact_hits = new mcqueen_game_mediaplayerEx[6];
    private mcqueen_game_mediaplayerEx[] drift = new mcqueen_game_mediaplayerEx[1];
    private mcqueen_game_mediaplayerEx[] lose = new mcqueen_game_mediaplayerEx[5];
    private mcqueen_game_mediaplayerEx[] win = new mcqueen_game_mediaplayerEx[6];
    private mcqueen_game_mediaplayerEx[] coin_hit = new mcqueen_game_mediaplayerEx[5];
    private Sound engine_sound = null;
    private mcqueen_game_mediaplayerEx brake_sound = null;


    private ArrayList<ITexture> textures;


    private myUpdateHandler upHand = new myUpdateHandler(this);


    float preUpdates = 0;


    @Override
    public void onClick(mcqueen_ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

    }

    @Override
    public void onClick(mcqueen_gravity_HUD_Button pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

    }


    /* ***************************************** */


    /* Loads the current level off the calling thread */
    class LoadLevelThread extends Thread {
        public void run() {
            loadLevel(actualLevelIndex);
        }
    }


    /* ********************************************************************** */


    private void generateLevelPhysics() {
        // Steps at a fixed 100 per second with 60 velocity and 60 position iterations; the gravity
        // passed here is replaced on the next line.
        levelWorldPhysics = new FixedStepPhysicsWorld(100, new Vector2(0, 3.5303614e-07F), false, 60, 60);
        // The world always starts with zero gravity.
        levelWorldPhysics.setGravity(new Vector2(0, 0));
    }

    private void CloseLevel() {


        // The sensor and both update handlers are stopped before the world is emptied, so no step
        // or torque runs against bodies being destroyed.
        this.disableAccelerometerSensor();

        mScene.unregisterUpdateHandler(levelWorldPhysics);

        mEngine.unregisterUpdateHandler(upHand);

        /* HUD elements */

        HUD_control_background.setVisible(false);

        HUD_left.setVisible(false);
        controls_CAR.unregisterTouchArea(HUD_left);
        HUD_right.setVisible(false);
        controls_CAR.unregisterTouchArea(HUD_right);
        HUD_button_tilt_right.setVisible(false);
        controls_CAR.unregisterTouchArea(HUD_button_tilt_right);

        /* *********************************************************************************** */


        getWindowManager().getDefaultDisplay();
        final int CAMERA_WIDTH = (int) mcqueen_game_commons.cCamera_width;
        final int CAMERA_HEIGHT = (int) mcqueen_game_commons.cCamera_height;

        cameraBound.setChaseEntity(null);
        cameraBound.updateChaseEntity();
        cameraBound.reset();
        // Recentres on half the camera size. An 800 by 480 camera gives (400, 240); an odd width
        // yields a .5 centre because of the float division.
        cameraBound.setCenter(CAMERA_WIDTH / 2.0f, CAMERA_HEIGHT / 2.0f);


        // Cleared before any body is destroyed, so a late accelerometer event skips applyTorque on
        // the cart.
        levelStarted = false;


        engine_sound.stop();


        // Every level entity must carry its ITexture as user data; anything else fails the cast.
        // The texture is unloaded before the entity is detached.
        for (IEntity item : levelEntities) {
            mEngine.getTextureManager().unloadTexture((ITexture) item.getUserData());
            mScene.detachChild(item);
        }

        /* DESTROY BONUS PARTICLE EFFECT */
        BONUS_Particle_Started = false;
        mEngine.getScene().unregisterEntityModifier(BONUS_DelayModifier);
        TimeBonusBar.setVisible(false);
        EdgesBonusBar.setVisible(false);


        /* START DELETING WORLD OBJECTS */

        /* DELETE ALL JOINTS FIRST ! */


        levelWorldPhysics.destroyJoint(mMotor1);
        // Joints go before bodies because Box2D frees a body's joints together with the body;
        // destroying these joints afterwards would touch joints already freed.
        levelWorldPhysics.destroyJoint(mMotor2);

        levelWorldPhysics.destroyJoint(mSpring1);
        levelWorldPhysics.destroyJoint(mSpring2);

        // The third motor and spring are destroyed only when the current model has six wheels, so
        // this must read the same model that built the level.
        if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
            levelWorldPhysics.destroyJoint(mMotor3);
            levelWorldPhysics.destroyJoint(mSpring3);
        }
        /* DELETE ALL BODIES */

        ArrayList<Body> lista = new ArrayList<Body>();

        // Destroying bodies while walking the world's own body iterator would change the
        // collection under it, so the bodies are first copied into a separate list.
        Iterator<Body> it = levelWorldPhysics.getBodies();
        while (it.hasNext()) {
            lista.add(it.next());
        }

        for (Body body : lista) {
            levelWorldPhysics.destroyBody(body);
        }


        // Connectors are snapshotted into an array for the same reason: unregistering while
        // iterating the manager itself would modify it mid-loop.
        PhysicsConnector[] pcSet = new PhysicsConnector[levelWorldPhysics.getPhysicsConnectorManager().size()];
        levelWorldPhysics.getPhysicsConnectorManager().toArray(pcSet);

        for (PhysicsConnector pc : pcSet) {
            levelWorldPhysics.unregisterPhysicsConnector(pc);
        }


        pressedTilt = false;
        pressedRight = false;
        pressedLeft = false;


        for (ITexture t : textures) {
            mEngine.getTextureManager().unloadTexture(t);
        }



        /*SPECIAL RESET WORLD*/

        levelWorldPhysics.reset();

        // The level music may never have been created.
        if (mMusic_level != null) {
            mMusic_level.release();
        }

        // Reset so back presses are handled again after the level closes.
        GameStop = false;
    }


    private void Restart() {
        CloseLevel();
        preUpdates = 0;
        // Screen id 7 makes onBackPressed ignore back while the level loads.
        loadScreen(loadingScreen);
        currentScreenID = 7;
        // loadLevel runs off the calling thread and reads actualLevelIndex when the thread runs,
        // not when it is created.
        Thread thread = new Thread(new LoadLevelThread());
        thread.start();
        mScene.sortChildren();


    }


    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }


    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.ads_adMob;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flagHandled = false;
        // Menu key during play pauses the game
        if ((keyCode == KeyEvent.KEYCODE_MENU) && (currentScreenID == 0)) {
            try {
                GamePause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            flagHandled = true;
        } else {
            flagHandled = super.onKeyDown(keyCode, event);
        }
        return flagHandled;
    }

    public void GamePause() {

        /* STOP game events */
        isPaused = true;

        // Cleared so a button held when pausing does not keep driving after resume.
        pressedTilt = false;
        pressedRight = false;
        pressedLeft = false;

        engine_sound.stop();

        mScene.unregisterUpdateHandler(levelWorldPhysics);

        mEngine.unregisterUpdateHandler(upHand);

        sp.ArrangeElements();

        Sprite passSprite;

        passSprite = pauseScreen.get(0);
        // Each sprite is moved by the camera's minimum corner so it lands inside the current view.
        // With the camera at (1200, 0), a sprite at (100, 50) goes to (1300, 50).
        passSprite.setPosition(cameraBound.getMinX() + pauseScreen.get(0).getX(), cameraBound.getMinY() + pauseScreen.get(0).getY());
        passSprite = pauseScreen.get(1);
        passSprite.setPosition(cameraBound.getMinX() + pauseScreen.get(1).getX(), cameraBound.getMinY() + pauseScreen.get(1).getY());
        passSprite = pauseScreen.get(2);
        passSprite.setPosition(cameraBound.getMinX() + pauseScreen.get(2).getX(), cameraBound.getMinY() + pauseScreen.get(2).getY());


        loadScreen(pauseScreen);
        currentScreenID = 6;


    }


    @Override
    public void onBackPressed() {
        try {

            if (!GameStop) {
                // Screen ids: 0 while driving, 6 on pause and 7 while loading. Ids 6, 7 and any
                // other unlisted id fall to default, so back does nothing there.
                switch (currentScreenID) {
                    case 0:
                        Log.d("ACTION:", "ACTION: NO SE 2");
                        // Each back press during play counts up until the maximum is reached; from
                        // then on every press tries an ad, and the counter returns to 0 only when
                        // one is actually shown. With a maximum of 3, the fourth press is the
                        // first to try.
                        if (mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER >= mcqueen_gravity_commons_ads.MaxClicksUntilBIGBANNER) {
                            // showAd touches the interstitial, which is driven from the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (showAd(true)) {
                                        mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER = 0;
                                    }
                                }
                            });
                        } else mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER++;
                        // The pause happens at once and does not wait for the posted ad attempt.
                        GamePause();
                        break;
                    case 1:
                        Log.d("ACTION:", "ACTION: NO SE 1");
                        finish();
                        break;
                    case 5:
                        Log.d("ACTION:", "ACTION: Surt a PANTALLA MAIN MENU");

                        if (level_selection[0] != null) {
                            level_selection[0].release();
                            level_selection[0] = null;
                        }

                        if (impact_hits[0] != null) {
                            impact_hits[0].release();
                            impact_hits[0] = null;
                        }
                        if (impact_hits[1] != null) {
                            impact_hits[1].release();
                            impact_hits[1] = null;
                        }
                        if (impact_hits[2] != null) {
                            impact_hits[2].release();
                            impact_hits[2] = null;
                        }
                        if (impact_hits[3] != null) {
                            impact_hits[3].release();
                            impact_hits[3] = null;
                        }
                        if (impact_hits[4] != null) {
                            impact_hits[4].release();
                            impact_hits[4] = null;
                        }
                        if (impact_hits[5] != null) {
                            impact_hits[5].release();
                            impact_hits[5] = null;
                        }
                        if (drift[0] != null) {
                            drift[0].release();
                        }

                        if (lose[0] != null) {
                            lose[0].release();
                            lose[0] = null;
                        }
                        if (lose[1] != null) {
                            lose[1].release();
                            lose[1] = null;
                        }
                        if (lose[2] != null) {
                            lose[2].release();
                            lose[2] = null;
                        }
                        if (lose[3] != null) {
                            lose[3].release();
                            lose[3] = null;
                        }
                        if (lose[4] != null) {
                            lose[4].release();
                            lose[4] = null;
                        }

                        if (win[0] != null) {
                            win[0].release();
                            win[0] = null;
                        }
                        if (win[1] != null) {
                            win[1].release();
                            win[1] = null;
                        }
                        if (win[2] != null) {
                            win[2].release();
                            win[2] = null;
                        }
                        if (win[3] != null) {
                            win[3].release();
                            win[3] = null;
                        }
                        if (win[4] != null) {
                            win[4].release();
                            win[4] = null;
                        }
                        if (win[5] != null) {
                            win[5].release();
                            win[5] = null;
                        }

                        if (coin_hit[0] != null) {
                            coin_hit[0].release();
                            coin_hit[0] = null;
                        }
                        if (coin_hit[1] != null) {
                            coin_hit[1].release();
                            coin_hit[1] = null;
                        }
                        if (coin_hit[2] != null) {
                            coin_hit[2].release();
                            coin_hit[2] = null;
                        }
                        if (coin_hit[3] != null) {
                            coin_hit[3].release();
                            coin_hit[3] = null;
                        }
                        if (coin_hit[4] != null) {
                            coin_hit[4].release();
                            coin_hit[4] = null;
                        }

                        if (menu_action_selection != null) {
                            menu_action_selection.release();
                            menu_action_selection = null;
                        }

                        if (engine_sound != null) {
                            engine_sound.release();
                            engine_sound = null;
                        }

                        if (brake_sound != null) {
                            brake_sound.release();
                            brake_sound = null;
                        }

                        // The section menu starts before this activity finishes, so the stack
                        // never runs empty in between.
                        startActivity(new Intent(this, mcqueen_progressbar_gravity_main_section_menu_Activity.class));

                        finish();

                        break;
                    default:
                        break;
                }
            }
        } catch (IndexOutOfBoundsException ioob) {
            // Also absorbs a pause screen with fewer than three sprites, since GamePause indexes 0
            // to 2.
            ioob.printStackTrace();
        }
    }


    @Override
    public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {

        /* Tilt clamped to [-1, 1] */
        float valor_real = pAccelerometerData.getX() / 4f;

        if (valor_real > 1) {
            valor_real = 1;
        }
        if (valor_real < -1) {
            valor_real = -1;
        }
        if (cart != null && levelStarted) {
            // With tiltAlpha 0.5, a raw X of 2 gives 0.5 and a torque of 1200 * 0.5 * 0.5 = 300;
            // any X at or beyond 4 saturates at plus or minus 600.
            cart.applyTorque((1200 * valor_real) * tiltAlpha);
        }
    }


    /* ********************************************************** */

    public mcqueen_game_mediaplayerEx load_sound(mcqueen_game_mediaplayerEx tsound,
                                                 String tpath) {
        try {
            tsound.setDataSourceFromAsset(getAssets(), tpath);
            tsound.prepareAsync();
            tsound.setLooping(false);
        } catch (IOException e) {
            tsound.release();
            // Returns null when the asset can't be read, after releasing the player, so callers
            // must null-check each slot.
            tsound = null;
            e.printStackTrace();
        }
        return tsound;
    }


    /* ADS */

    public boolean fetchAd() {
        boolean fetched = false;
        // The flag blocks a second load while one is in flight. Only showAd clears it, when an ad
        // is actually shown.
        if (!fetchingAdAndNotShownYet_flag && interstitial != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            fetchingAdAndNotShownYet_flag = true;
            fetched = true;
        }
        return fetched;
    }

    public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
        boolean shown = false;
        if (interstitial != null) {
            // When nothing is loaded this may start a fetch, but it always returns false in that
            // case.
            if (!interstitial.isLoaded()) {
                if (initiateFetchAdIfNeeded_flag && !fetchingAdAndNotShownYet_flag) {
                    fetchAd();
                }
            } else {
                interstitial.show();
                fetchingAdAndNotShownYet_flag = false;
                shown = true;
            }
        }
        return shown;
    }

    public void showInterstitial() {
        // The interstitial must be shown from the UI thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doShowInterstitial();
                }
            });
        } else {
            doShowInterstitial();
        }
    }

    private void doShowInterstitial() {
        // Unlike showAd, this neither fetches nor clears fetchingAdAndNotShownYet_flag;
        // interstitial must be non-null here.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("+++ON STOP", "+++ON STOP");
    }

    @Override
    public void onDestroy() {
        try {
            Log.d("+++ON DESTROY1", "+++ON DESTROY1");
            // An IllegalStateException from super or from releasing the menu music is logged, not
            // rethrown.
            super.onDestroy();
            Log.d("+++ON DESTROY2", "+++ON DESTROY2");
            if (mMusic_menu != null) {
                mMusic_menu.release();
            }
            Log.d("+++ON DESTROY3", "+++ON DESTROY3");
        } catch (IllegalStateException e) {
            Log.d("EXCEPTION", "EXCEPTION-->" + e.getMessage() + " --- " + e.getLocalizedMessage());
        }
    }


    class myUpdateHandler implements IUpdateHandler {
        /**
         * Taken when the handler object is built, which for upHand is when the activity is
         * constructed, not when a level starts.
         */
        long startTime_calculations = System.currentTimeMillis();

        IAccelerometerListener c;

        public myUpdateHandler(IAccelerometerListener c) {
            this.c = c;
        }


    }


    /**
     *
     * Simple notice prompted exit
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Creamos la alerta
        builder.setMessage(":: Do you wanna go to Main Menu ? ::")
                .setCancelable(false)
                .setTitle(":: Exit key detected! ::")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes goes to mcqueen_progressbar_menu_Activity, not the section menu that
                        // back on screen 5 opens.
                        startActivity(new Intent(mcqueen_progressbar_gravity_section2_levels_Activity.this, mcqueen_progressbar_menu_Activity.class));
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // Obtenemos el AlertDialog
        final AlertDialog alert = builder.create();
        alert.setIcon(R.mipmap.main_exit);

        // punto en el que añadi el evento del botón
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                Drawable iconYes = getResources().getDrawable(R.mipmap.main_icon_ok);
                // The bounds span half to one and a half icon widths, shifting the icon right by
                // half its width. A 64 px icon gets x from 32 to 96.
                iconYes.setBounds((int) (iconYes.getIntrinsicWidth() * 0.5), 0, (int) (iconYes.getIntrinsicWidth() * 1.5), iconYes.getIntrinsicHeight());
                buttonPositive.setCompoundDrawables(iconYes, null, null, null);

                Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                Drawable iconNo = getResources().getDrawable(R.mipmap.main_icon_cancel);
                iconNo.setBounds((int) (iconNo.getIntrinsicWidth() * 0.5), 0, (int) (iconNo.getIntrinsicWidth() * 1.5), iconNo.getIntrinsicHeight());
                buttonNegative.setCompoundDrawables(iconNo, null, null, null);
            }
        });

        // Mostramos el AlertDialog
        alert.show();
    }


    /**
     * Only queues the body; nothing here destroys it, and a body queued twice is stored twice.
     */
    public void Body_to_delete(Body Body_to_Delete) {
        PENDING_DELETION_BODY.add(Body_to_Delete);
    }


    public void EnableBonusTimeBar() {

    }

    public void DisableBonusTimeBar() {

    }


}
