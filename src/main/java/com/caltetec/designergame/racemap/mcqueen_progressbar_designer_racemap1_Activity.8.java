package com.caltetec.designergame.racemap;
import android.content.res.AssetManager;
import android.os.Vibrator;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race1;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.Debug;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Activity that loads one race map level, LEVEL_RACE, and runs a per-frame handler for jumps,
 * car-to-car hits, the police station zone and the police chase.
 */
public class mcqueen_progressbar_designer_racemap1_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,
        ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
    // ===========================================================
    // Fields
    // ===========================================================
    private SurfaceScrollDetector mScrollDetector;
    private Music mMusic;

    private TextureRegion Designer_background;

    public Scene DesignerScene;

    public InterstitialAd interstitial;

    mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture, signal_slow_texture, startlight_texture;
    public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
    mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture, waypoint_police0_collbox_texture;
    mcqueen_PixelPerfectTiledTextureRegion highlight_texture, highlight_texture_big;

    public volatile mcqueen_racemap_animated_part_race1 you_arrest_banner;

    /**
     * These arrays stay null until the end of load_resources_scene. The update handler reads them
     * only while isRaceEnabled is true.
     */
    public volatile Shape[] Jumps_collisionSprites, Mcqueen_collisionSprites, PoliceCar_collisionSprites,
            Police_collisionSprites, RaceCars_collisionSprites;

    public volatile PixelPerfectSprite collBox_mcqueen, collBox_opponent1, collBox_opponent2, collBox_police;
    public volatile PixelPerfectSprite collBox_policeStation;
    public volatile PixelPerfectTextureRegion collBox_policeStation_tx;
    public volatile PixelPerfectSprite collBox_Jump1;
    public volatile PixelPerfectTextureRegion collBox_Jump1_tx;
    public volatile mcqueen_racemap_animated_part_race1 mcqueen, mcqueen_explosion, opponent1, opponent1_explosion;
    public volatile mcqueen_racemap_animated_part_race1 opponent2, opponent2_explosion;
    public volatile mcqueen_racemap_animated_part_race1 police, police_standalone, tStartLight, smoke_police, car_damage_L2,
            car_damage_L1, car_damage_L0;
    public volatile mcqueen_racemap_animated_part_race1 leftBar, rightBar, bottomBar, button_highlight1, button_highlight2,
            button_highlight_big_L, button_highlight_big_R;

    public volatile ParticleSystem police_engine_fire_particle, police_particle;

    public volatile mcqueen_racemap_button_speed_race1 speed_button;
    public volatile mcqueen_racemap_button_brake_race1 brake_button;
    public volatile mcqueen_racemap_button_generic_race1 start_engine_designer_button, exit_designer_button, race_designer_button,
            reload_designer_button;

    public volatile mcqueen_game_mediaplayerEx crash, crash_alert, lose, police_alert_sound, police_chase_sound;

    private Random rand;

    /**
     * Selects the level folder for the background, music, race_info.xml and the collision-box
     * images.
     */
    public int LEVEL_RACE = 1;

    public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
    public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
    ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();

    public volatile float mc_queen_engine_sound_rate = 1.f;
    public volatile boolean isRaceEnabled = false;
    public volatile boolean isPoliceEnabled = false;
    public volatile boolean isCollisionEnabled = false;

    public volatile boolean IS_MCQUEEN_BOOSTER = false;
    /**
     * Counts car-to-car hits. Values 1 to 3 remove a damage layer, and 4 or more ends the race.
     */
    public volatile int IS_MCQUEEN_COLLISIONED = 0;

    public volatile Vibrator vibration;

    protected void load_resources_scene() {
        rand = new Random();

        // Every counter, speed factor and flag the update handler reads is reset here, so each
        // load starts with no laps, no hits and no warnings, and with racing, collisions and
        // police disabled.
        lap_number_mcqueen = 0;
        lap_number_opponent1 = 0;
        lap_number_opponent2 = 0;
        lap_number_police = 0;

        mcqueen_designer_AI.opponent1_speed_inc = 1.f;
        mcqueen_designer_AI.opponent2_speed_inc = 1.f;
        mcqueen_designer_AI.police_speed_inc = 1.f;
        mcqueen_speed_inc = 1.f;

        track_raceTrack_MapLine.clear();
        mcqueen_raceTrack_MapLine.clear();
        opponent2_raceTrack_MapLine.clear();
        opponent2_raceTrack_MapLine.clear();

        mc_queen_engine_sound_rate = 1.f;
        isRaceEnabled = false;
        isCollisionEnabled = false;
        isPoliceEnabled = false;

        IS_MCQUEEN_BOOSTER = false;
        IS_MCQUEEN_DRIFT_WARNED = 0;
        IS_MCQUEEN_COLLISIONED = 0;
        IS_MCQUEEN_POLICE_WARNED = 0;

        button_action_disabled = false;

        mcqueen_game_commons.loadStatusArea(mEngine);

        // Asset paths are built from LEVEL_RACE. With LEVEL_RACE = 1 this loads
        // images/mcqueen/designer/levels/level1/background_race.jpg.
        Designer_background = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(
                        Designer_Background_textureatlas,
                        this,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/background_race.jpg", 0,
                        0);

        // The base path is static on MusicFactory and applies to every later load. It must be set
        // before createMusicFromAsset, so the music file resolves to
        // music/mcqueen/designer/level1.ogg.
        MusicFactory.setAssetBasePath("music/mcqueen/");
        try {
            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
                    "designer/level" + LEVEL_RACE + ".ogg");
            // If loading fails, mMusic keeps its previous value, which is null on a first load.
            // The playback block further down checks for null.
            mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e("Error", e);
        }

        load_sounds();

        mEngine.getTextureManager().loadTextures(Designer_Background_textureatlas, Designer_Parts_textureatlas,
                Designer_Cars_textureatlas, Designer_Buttons_textureatlas, Designer_Buttons2_textureatlas,
                Designer_Animations_textureatlas1, Designer_Animations_textureatlas2, Designer_Animations_textureatlas3,
                Designer_Track_textureatlas, Designer_indicators_textureatlas, Designer_Numbers_textureatlas3,
                Designer_Weather_textureatlas1, Designer_Weather_textureatlas2, Designer_BannersIndicators_textureatlas1);
        mEngine.getTextureManager().reloadTextures();

        // Touch areas are tested front to back, so the entity drawn on top receives a touch before
        // the ones beneath it.
        DesignerScene.setOnAreaTouchTraversalFrontToBack();

        this.mScrollDetector = new SurfaceScrollDetector(this);

        mScrollDetector.setEnabled(true);

        DesignerScene.setOnSceneTouchListener(this);
        DesignerScene.setTouchAreaBindingEnabled(true);

        // Both hit paths call vibrate on this service, which needs the VIBRATE permission.
        vibration = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mEngine.enableVibrator(this);

        // cStatus is a shared entity and may still be attached elsewhere. It is detached first so
        // attachChild does not throw.
        mcqueen_game_commons.cStatus.detachSelf();
        DesignerScene.attachChild(mcqueen_game_commons.cStatus);

        signal_slow_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
                Designer_path + "slow.png", 506, 0, 1, 1, this);
        signal_stop_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
                Designer_path + "terrain/tlight0.png", 596, 0, 3, 1, this);

        waypoint_police0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
                Designer_path + "police0.png", 361, 201, 1, 1, this);

        waypoint_police0_collbox_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Parts_textureatlas, Designer_path + "police0_collbox.png", 510, 201, 1,
                1, this);

        startlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
                Designer_path + "start_light.png", 151, 151, 1, 4, this);

        highlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3,
                Designer_path + "button_marker.png", 0, 0, 3, 3, this);
        highlight_texture_big = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                Designer_Animations_textureatlas3, Designer_path + "button_marker_big.png", 301, 0, 3,
                3, this);

        mcqueen_explosion = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 30, 0.f, 0.f,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
                        Designer_path + "fx/ex1.png", 0, 543, 5, 4, this), 1.f, this,
                mcqueen_game_commons.gEngine, 350, 280, 5, 4, 45L, 0, false, 2, 4);

        opponent1_explosion = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 30, 0.f, 0.f,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
                        Designer_path + "fx/ex1.png", 0, 543, 5, 4, this), 1.f, this,
                mcqueen_game_commons.gEngine, 350, 280, 5, 4, 45L, 0, false, 2, 5);

        opponent2_explosion = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 30, 0.f, 0.f,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
                        Designer_path + "fx/ex1.png", 0, 543, 5, 4, this), 1.f, this,
                mcqueen_game_commons.gEngine, 350, 280, 5, 4, 45L, 0, false, 2, 6);


        // This region is kept for the per-hit explosions the update handler creates, separate from
        // the three explosions built above.
        impact_explosion = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
                Designer_path + "fx/ex1.png", 0, 543, 5, 4, this);

        speed_button = new mcqueen_racemap_button_speed_race1(7, 479,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "speed_button2.png", 0, 0, 1, 3, this), this, this);
        // Layering by z-index: background 1, collision boxes 0, per-hit explosions 60, bars 105,
        // speed/brake buttons and highlights 110, bottom-bar buttons 115. The z-indices take
        // effect only after sortChildren.
        speed_button.setZIndex(110);

        brake_button = new mcqueen_racemap_button_brake_race1(901, 479,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "brake_button2.png", 110, 0, 1, 3, this), this, this);
        brake_button.setZIndex(110);

        start_engine_designer_button = new mcqueen_racemap_button_generic_race1(1, 355, 520,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "engine_start.png", 220, 0, 1, 3, this), this, this);
        start_engine_designer_button.setZIndex(115);

        race_designer_button = new mcqueen_racemap_button_generic_race1(2, 441, 520,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "race_start.png", 289, 0, 1, 3, this), this, this);
        race_designer_button.setZIndex(115);

        reload_designer_button = new mcqueen_racemap_button_generic_race1(3, 541, 520,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "reload_button.png", 359, 0, 1, 3, this), this, this);
        reload_designer_button.setZIndex(115);

        exit_designer_button = new mcqueen_racemap_button_generic_race1(4, 627, 520,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,
                        Designer_path + "quit_button.png", 429, 0, 1, 3, this), this, this);
        exit_designer_button.setZIndex(115);

        button_highlight1 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 21, 340, 504,
                highlight_texture, 1.f, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70L, 1, true, 2, 3);

        button_highlight1.setZIndex(110);

        button_highlight2 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 21, 340, 504,
                highlight_texture, 1.f, this, mcqueen_game_commons.gEngine, 300, 300, 3, 3, 70L, 1, true, 2, 3);

        button_highlight2.setZIndex(110);

        button_highlight_big_L = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 21, -13,
                459, highlight_texture_big, 1.f, this, mcqueen_game_commons.gEngine, 300, 300,
                3, 3, 70L, 1, true, 2, 3);

        button_highlight_big_L.setZIndex(110);

        button_highlight_big_R = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 21, 881,
                459, highlight_texture_big, 1.f, this, mcqueen_game_commons.gEngine, 300, 300,
                3, 3, 70L, 1, true, 2, 3);

        button_highlight_big_R.setZIndex(110);

        bottomBar = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 20, 331, 498,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas,
                        Designer_path + "bottom_bar.png", 0, 0, 1, 1, this), 1.f, this,
                mcqueen_game_commons.gEngine, 392, 102, 1, 1, 70L, 1, true, 0, 0);

        bottomBar.setZIndex(105);

        leftBar = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 20, 0, 435,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas,
                        Designer_path + "left_bar.png", 400, 0, 1, 1, this), 1.f, this,
                mcqueen_game_commons.gEngine, 158, 166, 1, 1, 70L, 1, true, 0, 0);

        leftBar.setZIndex(105);

        rightBar = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 20, 864, 435,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas,
                        Designer_path + "right_bar.png", 560, 0, 1, 1, this), 1.f, this,
                mcqueen_game_commons.gEngine, 160, 166, 1, 1, 70L, 1, true, 0, 0);

        rightBar.setZIndex(105);

        // This handler runs on every engine update from the moment it is registered, before the
        // cars, police and collision arrays exist. Its jump loop and both collision blocks start
        // with isRaceEnabled, which is reset to false above, so nothing here touches those fields
        // until the race is enabled.
        DesignerScene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (isRaceEnabled) {
                    for (final Shape sprite : Jumps_collisionSprites) {

                        if (sprite.collidesWith(collBox_mcqueen)) {

                            // A jump scales the car from 1 to 2 over 0.3 s and back to 1 over 0.5
                            // s, pivoting at 30,30. A new sequence is registered on every frame
                            // the overlap lasts.
                            ScaleAtModifier entityModifier_UP = new ScaleAtModifier(0.3f, 1, 2, 30.f, 30.f);
                            ScaleAtModifier entityModifier_DOWN = new ScaleAtModifier(0.5f, 2, 1, 30.f, 30.f);
                            mcqueen.registerEntityModifier(new SequenceEntityModifier(entityModifier_UP, entityModifier_DOWN));

                        }

                        if (sprite.collidesWith(collBox_opponent1)) {
                            ScaleAtModifier entityModifier_UP = new ScaleAtModifier(0.3f, 1, 2, 30.f, 30.f);
                            ScaleAtModifier entityModifier_DOWN = new ScaleAtModifier(0.5f, 2, 1, 30.f, 30.f);
                            opponent1.registerEntityModifier(new SequenceEntityModifier(entityModifier_UP, entityModifier_DOWN));
                        }

                        if (sprite.collidesWith(collBox_opponent2)) {
                            ScaleAtModifier entityModifier_UP = new ScaleAtModifier(0.3f, 1, 2, 30.f, 30.f);
                            ScaleAtModifier entityModifier_DOWN = new ScaleAtModifier(0.5f, 2, 1, 30.f, 30.f);
                            opponent2.registerEntityModifier(new SequenceEntityModifier(entityModifier_UP, entityModifier_DOWN));

                        }

                        // The police car is tested directly here, while the other cars are tested
                        // through their collision boxes.
                        if (sprite.collidesWith(police)) {
                            ScaleAtModifier entityModifier_UP = new ScaleAtModifier(0.3f, 1, 2, 30.f, 30.f);
                            ScaleAtModifier entityModifier_DOWN = new ScaleAtModifier(0.5f, 2, 1, 30.f, 30.f);
                            police.registerEntityModifier(new SequenceEntityModifier(entityModifier_UP, entityModifier_DOWN));

                        }

                    }
                }

                // A hit pushes mcqueen_collides_delay_cTime 3000 ms into the future, which ignores
                // further car-to-car hits for three seconds. The time is checked once for both
                // opponents, so touching both in the same frame counts two hits.
                if (isRaceEnabled &&
                        isCollisionEnabled && mcqueen_designer_AI.mcqueen_collides_delay_cTime <= System.currentTimeMillis()) {

                    if (collBox_mcqueen.collidesWith(collBox_opponent1) == true) {
                        IS_MCQUEEN_COLLISIONED += 1;
                        vibration.vibrate(300);

                        // Hit 1 hides car_damage_L2, hit 2 hides L1 and hit 3 hides L0. Each hit
                        // also flashes damage_highlight. Counts of 4 or more fall through the
                        // switch to the test below.
                        switch (IS_MCQUEEN_COLLISIONED) {
                            case 1: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L2.setVisible(false);
                            }
                            break;
                            case 2: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L1.setVisible(false);
                            }
                            break;
                            case 3: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L0.setVisible(false);
                            }
                            break;
                        }


                        // Uses >= rather than == so any count past the fourth hit also ends the
                        // race. All three cars explode, centred on their own positions, at scale
                        // 1.75.
                        if (IS_MCQUEEN_COLLISIONED >= 4) {
                            opponent1_explosion.setRotation(opponent1.getRotation());
                            opponent1_explosion.setPosition(opponent1.getX() - (opponent1_explosion.getWidth() * 0.5f),
                                    opponent1.getY() - (opponent1_explosion.getHeight() * 0.5f));
                            opponent1_explosion.setVisible(true);
                            opponent1_explosion.setScale(1.75f);
                            opponent1_explosion.oThis_object_animate_now = true;

                            opponent2_explosion.setRotation(opponent2.getRotation());
                            opponent2_explosion.setPosition(opponent2.getX() - (opponent2_explosion.getWidth() * 0.5f),
                                    opponent2.getY() - (opponent2_explosion.getHeight() * 0.5f));
                            opponent2_explosion.setVisible(true);
                            opponent2_explosion.setScale(1.75f);
                            opponent2_explosion.oThis_object_animate_now = true;


                            mcqueen_explosion.setRotation(mcqueen.getRotation());
                            mcqueen_explosion.setPosition(mcqueen.getX() - (mcqueen_explosion.getWidth() * 0.5f),
                                    mcqueen.getY() - (mcqueen_explosion.getHeight() * 0.5f));
                            mcqueen_explosion.setVisible(true);
                            mcqueen_explosion.setScale(1.75f);
                            mcqueen_explosion.oThis_object_animate_now = true;

                            if (crash != null) {
                                if (!crash.isPlaying()) {
                                    crash.start();
                                }
                            }

                            vibration.vibrate(600);

                            StopDisable_race();

                            // The update handler does not run on the Android main thread. The
                            // interstitial calls are posted there with runOnUiThread, and the ad
                            // is shown only if it has already loaded.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (interstitial.isLoaded()) {
                                        interstitial.show();
                                    }
                                }
                            });

                        } else {
                            if (crash_alert != null) {
                                if (!crash_alert.isPlaying()) {
                                    crash_alert.start();
                                }
                            }
                            // A non-fatal hit creates a new explosion from impact_explosion and
                            // attaches it to the scene. It is offset by the car's half size rather
                            // than the explosion's half size.
                            mcqueen_racemap_animated_part_race1 explosion = new mcqueen_racemap_animated_part_race1(
                                    mcqueen_game_commons.get_id(), 30, 0.f, 0.f, impact_explosion, 1.f,
                                    mcqueen_progressbar_designer_racemap1_Activity.this, mcqueen_game_commons.gEngine,
                                    350, 280, 5, 4, 45L, 0, false, 2, 6);

                            explosion.setRotation(mcqueen.getRotation());
                            explosion.setZIndex(60);
                            explosion.setScale(1.75f);
                            explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth() * 0.5f),
                                    mcqueen.getY() - (mcqueen.getHeight() * 0.5f));
                            explosion.setVisible(true);
                            explosion.oThis_object_animate_now = true;

                            // AndEngine's attachChild throws if the entity already has a parent.
                            // The detachSelf before each attach here and below lets the call
                            // succeed whatever the entity's current parent.
                            explosion.detachSelf();
                            DesignerScene.attachChild(explosion);

                        }

                        // Set after either branch, including the fatal one, so the same cooldown
                        // applies whatever the hit count.
                        mcqueen_designer_AI.mcqueen_collides_delay_cTime = System.currentTimeMillis() + 3000;
                    }

                    // Same handling as the opponent1 block above. Both blocks share one hit
                    // counter, so hits from either opponent add up toward the fourth.
                    if (collBox_mcqueen.collidesWith(collBox_opponent2) == true) {
                        IS_MCQUEEN_COLLISIONED += 1;
                        vibration.vibrate(300);

                        switch (IS_MCQUEEN_COLLISIONED) {
                            case 1: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L2.setVisible(false);
                            }
                            break;
                            case 2: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L1.setVisible(false);
                            }
                            break;
                            case 3: {
                                mcqueen_designer_AI.damage_highlight.setVisible(true);
                                mcqueen_designer_AI.damage_highlight.fadeIn();
                                car_damage_L0.setVisible(false);
                            }
                            break;
                        }

                        if (IS_MCQUEEN_COLLISIONED >= 4) {
                            opponent1_explosion.setRotation(opponent1.getRotation());
                            opponent1_explosion.setPosition(opponent1.getX() - (opponent1_explosion.getWidth() * 0.5f),
                                    opponent1.getY() - (opponent1_explosion.getHeight() * 0.5f));
                            opponent1_explosion.setVisible(true);
                            opponent1_explosion.setScale(1.75f);
                            opponent1_explosion.oThis_object_animate_now = true;

                            opponent2_explosion.setRotation(opponent2.getRotation());
                            opponent2_explosion.setPosition(opponent2.getX() - (opponent2_explosion.getWidth() * 0.5f),
                                    opponent2.getY() - (opponent2_explosion.getHeight() * 0.5f));
                            opponent2_explosion.setVisible(true);
                            opponent2_explosion.setScale(1.75f);
                            opponent2_explosion.oThis_object_animate_now = true;


                            mcqueen_explosion.setRotation(mcqueen.getRotation());
                            mcqueen_explosion.setPosition(mcqueen.getX() - (mcqueen_explosion.getWidth() * 0.5f),
                                    mcqueen.getY() - (mcqueen_explosion.getHeight() * 0.5f));
                            mcqueen_explosion.setVisible(true);
                            mcqueen_explosion.setScale(1.75f);
                            mcqueen_explosion.oThis_object_animate_now = true;

                            if (crash != null) {
                                if (!crash.isPlaying()) {
                                    crash.start();

                                }
                            }

                            vibration.vibrate(600);

                            StopDisable_race();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (interstitial.isLoaded()) {
                                        interstitial.show();
                                    }
                                }
                            });

                        } else {
                            if (crash_alert != null) {
                                if (!crash_alert.isPlaying()) {
                                    crash_alert.start();
                                }
                            }

                            mcqueen_racemap_animated_part_race1 explosion = new mcqueen_racemap_animated_part_race1(
                                    mcqueen_game_commons.get_id(), 30, 0.f, 0.f, impact_explosion, 1.f,
                                    mcqueen_progressbar_designer_racemap1_Activity.this, mcqueen_game_commons.gEngine,
                                    350, 280, 5, 4, 45L, 0, false, 2, 6);

                            explosion.setRotation(mcqueen.getRotation());
                            explosion.setZIndex(60);
                            explosion.setScale(1.75f);
                            explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth() * 0.5f),
                                    mcqueen.getY() - (mcqueen.getHeight() * 0.5f));
                            explosion.setVisible(true);
                            explosion.oThis_object_animate_now = true;

                            explosion.detachSelf();
                            DesignerScene.attachChild(explosion);
                        }

                        mcqueen_designer_AI.mcqueen_collides_delay_cTime = System.currentTimeMillis() + 3000;

                    }
                }

                if (isRaceEnabled && isCollisionEnabled) {
                    if (!isPoliceEnabled) {
                        for (final Shape spriteC : Police_collisionSprites) {
                            // The police station zone counts only while mcqueen_speed_inc is at
                            // least 9. The speed factors are reset to 1 at load, so a slow car can
                            // cross it freely.
                            if (collBox_mcqueen.collidesWith(spriteC) && mcqueen_speed_inc >= 9.f) {

                                vibration.vibrate(300);

                                // Warnings 0, 1 and 2 each play the alert, giving three warnings.
                                // The counter rises only when the sound starts, so one alert
                                // playback counts once however many frames the overlap lasts. If
                                // police_alert_sound is null the counter never rises and the chase
                                // never starts.
                                if (IS_MCQUEEN_POLICE_WARNED <= 2) {
                                    if (police_alert_sound != null) {
                                        if (!police_alert_sound.isPlaying()) {
                                            police_alert_sound.start();
                                            IS_MCQUEEN_POLICE_WARNED += 1;
                                            police_standalone.oThis_object_animate_now = true;
                                        }
                                    }


                                } else {
                                    // From the fourth entry on, the chase starts. The moving
                                    // police car replaces the standalone one, and isPoliceEnabled
                                    // switches this block to the arrest check.
                                    isPoliceEnabled = true;
                                    police.setIgnoreUpdate(false);
                                    smoke_police.setIgnoreUpdate(false);
                                    collBox_police.setIgnoreUpdate(false);
                                    police_particle.setParticlesSpawnEnabled(true);
                                    police_particle.setVisible(true);
                                    police_engine_fire_particle.setVisible(false);
                                    police_particle.setParticlesSpawnEnabled(false);
                                    police.setVisible(true);
                                    police_standalone.setVisible(false);
                                    police.oThis_object_animate_now = true;

                                    police_chase_sound.start();

                                    // Gives a one second grace period after the chase starts
                                    // before contact with the police car counts as an arrest.
                                    mcqueen_designer_AI.police_RUNdelay_cTime = System.currentTimeMillis() + 1000;
                                }
                            }
                        }

                    } else {
                        // Contact with the police car after the grace period ends the race as an
                        // arrest. The arrest banner and the reload and exit indicators are shown,
                        // and the lose sound is played.
                        if (mcqueen_designer_AI.police_RUNdelay_cTime <= System.currentTimeMillis()) {
                            for (final Shape spriteD : PoliceCar_collisionSprites) {
                                if (collBox_mcqueen.collidesWith(spriteD)) {
                                    you_arrest_banner.setAlpha(0.f);
                                    you_arrest_banner.setVisible(true);
                                    you_arrest_banner.fadeIn();

                                    Disable_all_elements();

                                    mcqueen_designer_AI.reload_indicator.setVisible(true);
                                    mcqueen_designer_AI.reload_indicator.fadeIn();

                                    mcqueen_designer_AI.exit_indicator.setVisible(true);
                                    mcqueen_designer_AI.exit_indicator.fadeIn();

                                    vibration.vibrate(600);

                                    StopDisable_race();

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (interstitial.isLoaded()) {
                                                interstitial.show();
                                            }
                                        }
                                    });

                                    if (lose != null) {
                                        if (!lose.isPlaying()) {
                                            lose.start();
                                        }
                                    }

                                }
                            }
                        }

                    }

                }
            }
        });

        // Music that is already playing is stopped and released rather than restarted. Otherwise
        // it starts. An IllegalStateException from the player is ignored.
        try {
            if (mMusic != null && mMusic.isPlaying()) {
                mMusic.stop();
                mMusic.release();
            } else if (mMusic != null) {
                mMusic.play();
            }
        } catch (final IllegalStateException e) {
        }

        AssetManager assetManager = getAssets();
        InputStream stream = null;
        try {
            stream = assetManager.open("images/mcqueen/designer/levels/level" + LEVEL_RACE
                    + "/race_info.xml");
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // When the asset cannot be opened, parsing is skipped and track_raceTrack_MapLine stays
        // empty.
        if (stream != null) {
            DocumentBuilderFactory dbf = null;
            DocumentBuilder db = null;
            Document document = null;

            dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            dbf.setIgnoringComments(false);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setNamespaceAware(true);

            try {
                db = dbf.newDocumentBuilder();
            } catch (final ParserConfigurationException e) {
                e.printStackTrace();
            }

            try {
                try {
                    document = db.parse(stream);
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            } catch (final SAXException e) {
                e.printStackTrace();
            }

            Element root = document.getDocumentElement();

            final NodeList deadNodeList = root.getElementsByTagName("RaceTrackLineMap");

            // The track is read only if exactly one RaceTrackLineMap element exists. With none or
            // several, no lines are built.
            if (deadNodeList.getLength() == 1) {
                Element carElement = (Element) deadNodeList.item(0);

                // The "max" attribute must parse as an integer or NumberFormatException is thrown.
                // It only gates whether lines are read. The number of points comes from the
                // RaceTrackLine elements themselves.
                int count = Integer.parseInt(carElement.getAttribute("max"));
                Vector2 FirstPoint = null;
                Vector2 LastPoint = null;

                // A positive max with no type 0 points leaves FirstPoint and LastPoint null for
                // the closing segment.
                if (count > 0) {

                    final NodeList entitiesItemsNodList = carElement.getElementsByTagName("RaceTrackLine");

                    final int numEntities = entitiesItemsNodList.getLength();

                    // Each type 0 point joins the previous one, and the loop is then closed back
                    // to the first. For example, points A, B, C, D give segments AB, BC, CD and
                    // DA, so N points yield N segments.
                    for (int idx = 0; idx < numEntities; idx++) {
                        final Element entityElement = (Element) entitiesItemsNodList.item(idx);

                        // The parsed id is discarded, but a missing or non-numeric id still throws
                        // NumberFormatException.
                        Integer.parseInt(entityElement
                                .getAttribute("id"));

                        final float LineX_start = Float.parseFloat(entityElement
                                .getAttribute("x1"));
                        final float LineY_start = Float.parseFloat(entityElement
                                .getAttribute("y1"));

                        final int IWtype = Integer.parseInt(entityElement.getAttribute("tline"));

                        Line lineMap = null;
                        // Only tline 0 builds track segments. Elements of any other type are
                        // skipped.
                        switch (IWtype) {
                            case 0: {
                                // idx counts every RaceTrackLine, not only type 0. The first
                                // element must be type 0 to set FirstPoint, and the second must be
                                // type 0 to set LastPoint.
                                if (idx == 0) {
                                    FirstPoint = new Vector2(LineX_start, LineY_start);
                                }
                                else {
                                    if (idx == 1) {
                                        Vector2 SecondPoint = new Vector2(LineX_start, LineY_start);
                                        lineMap = new Line(FirstPoint.x, FirstPoint.y, SecondPoint.x, SecondPoint.y);
                                        track_raceTrack_MapLine.add(lineMap);
                                        Log.d("RACETRACK LINE", "RACETRACK LINE ID:" + idx + " LINE X1:" + FirstPoint.x + " Y1:" + FirstPoint.y + " X2:" + SecondPoint.x
                                                + " LINE Y2:" + SecondPoint.y);
                                        LastPoint = SecondPoint;
                                    }
                                    else {
                                        Vector2 CurrentPoint = new Vector2(LineX_start, LineY_start);
                                        // Segment from the previous point to this one. This point
                                        // becomes the start of the next segment.
                                        lineMap = new Line(LastPoint.x, LastPoint.y, CurrentPoint.x, CurrentPoint.y);
                                        Log.d("RACETRACK LINE", "RACETRACK LINE ID:" + idx + " LINE X1:" + LastPoint.x + " Y1:" + LastPoint.y + " X2:" + CurrentPoint.x
                                                + " LINE Y2:" + CurrentPoint.y);
                                        track_raceTrack_MapLine.add(lineMap);
                                        LastPoint = CurrentPoint;
                                    }
                                }
                            }
                            break;

                        }
                    }
                    // Close the track loop back to the first point
                    Line lineMap = new Line(LastPoint.x, LastPoint.y, FirstPoint.x, FirstPoint.y);
                    Log.d("RACETRACK LINE", "RACETRACK LAST LINE X1:" + LastPoint.x + " Y1:" + LastPoint.y + " X2:" + FirstPoint.x
                            + " LINE Y2:" + FirstPoint.y);
                    track_raceTrack_MapLine.add(lineMap);
                }
            }
        }

        final Sprite mbackground = new Sprite(0, 0, Designer_background) {
            @Override
            protected void onInitDraw(GL10 pGL) {
                super.onInitDraw(pGL);
                GLHelper.enableTextures(pGL);
                GLHelper.enableTexCoordArray(pGL);
                GLHelper.enableDither(pGL);
            }
        };

        mbackground.setZIndex(1);

        try {
            // Blocks the loading thread for 300 ms before the background is attached.
            Thread.sleep(300L);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }

        mbackground.detachSelf();
        DesignerScene.attachChild(mbackground);

        collBox_policeStation_tx = PixelPerfectTextureRegionFactory
                .createFromAsset(
                        Designer_Parts_textureatlas,
                        this,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/policecollbox.png",
                        510,
                        201);

        collBox_policeStation = new PixelPerfectSprite(546,340,
                collBox_policeStation_tx);

        collBox_policeStation.detachSelf();
        collBox_policeStation.setVisible(true);
        // Z-index 0 sorts this box below the background at 1. It stays visible so the
        // pixel-perfect collision still works, but it is drawn beneath the track.
        collBox_policeStation.setZIndex(0);
        DesignerScene.attachChild(collBox_policeStation);

        collBox_Jump1_tx = PixelPerfectTextureRegionFactory
                .createFromAsset(
                        Designer_Parts_textureatlas,
                        this,
                        "images/mcqueen/designer/levels/level" + LEVEL_RACE + "/jumpcollbox.png",
                        690,
                        201);

        collBox_Jump1 = new PixelPerfectSprite(236,238,
                collBox_Jump1_tx);

        collBox_Jump1.detachSelf();
        collBox_Jump1.setVisible(true);
        collBox_Jump1.setZIndex(0);
        DesignerScene.attachChild(collBox_Jump1);

        // create_police reads segment 26 of the track, so race_info.xml must produce at least 27
        // segments. If the asset is missing or unparsed, the list is empty and get(26) throws
        // IndexOutOfBoundsException.
        create_police(track_raceTrack_MapLine, track_raceTrack_MapLine.get(26));

        tStartLight = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(), 17, 402, 84,
                startlight_texture, 1.f, this, mcqueen_game_commons.gEngine, 210, 240, 1, 4, 1000L, 0,
                false, 2, 1);

        tStartLight.detachSelf();
        DesignerScene.attachChild(tStartLight);

        // The start light is attached but does not animate until the start sequence turns it on.
        tStartLight.oThis_object_animate_now = false;

        // The three fatal-hit explosions stay attached but hidden. The update handler positions
        // them and shows them only on the fourth hit.
        mcqueen_explosion.detachSelf();
        mcqueen_explosion.setVisible(false);
        DesignerScene.attachChild(mcqueen_explosion);

        opponent1_explosion.detachSelf();
        opponent1_explosion.setVisible(false);
        DesignerScene.attachChild(opponent1_explosion);

        opponent2_explosion.detachSelf();
        opponent2_explosion.setVisible(false);
        DesignerScene.attachChild(opponent2_explosion);

        create_meters_banners();

        load_lap_numbers();

        create_weather();

        create_banner_indicators();

        // All three cars are created on the same track segment list that was read from
        // race_info.xml.
        create_mcqueen(track_raceTrack_MapLine);

        create_opponent1(track_raceTrack_MapLine);

        create_opponent2(track_raceTrack_MapLine);

        bottomBar.detachSelf();
        DesignerScene.attachChild(bottomBar);

        leftBar.detachSelf();
        DesignerScene.attachChild(leftBar);

        rightBar.detachSelf();
        DesignerScene.attachChild(rightBar);

        bStartEngine(true);

        // Applies the z-indices set above so the bars and buttons draw over the cars and track.
        DesignerScene.sortChildren();

        DesignerScene.setOnSceneTouchListener(this);
        DesignerScene.setTouchAreaBindingEnabled(true);

        // These arrays copy the field values as they are now, so they must be built after the
        // create_* calls have set the collision boxes and the police car. Replacing one of those
        // fields later does not update the arrays.
        this.RaceCars_collisionSprites = new Shape[]{this.collBox_opponent1, this.collBox_opponent2};
        this.Mcqueen_collisionSprites = new Shape[]{this.collBox_mcqueen};
        this.Police_collisionSprites = new Shape[]{this.collBox_policeStation};
        this.PoliceCar_collisionSprites = new Shape[]{this.police};

        this.Jumps_collisionSprites = new Shape[]{this.collBox_Jump1};


        mcqueen_designer_AI.startEngine_indicator.setVisible(true);
        mcqueen_designer_AI.startEngine_indicator.fadeIn();

        // Sorted again so entities attached since the first sort take their z-index order.
        DesignerScene.sortChildren();
    }

}
