package com.caltetec.brineto.sections_levels;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.brineto.mcqueen_BitmapTextureAtlasEx;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Level activity for section 2 of the gravity game. It receives scene touches, accelerometer
 * events and clicks from both kinds of buttons.
 */
public class mcqueen_progressbar_gravity_section2_levels_Activity extends LayoutGameActivity
        implements Scene.IOnSceneTouchListener, IAccelerometerListener,
        mcqueen_ButtonSprite.OnClickListener, mcqueen_gravity_HUD_Button.OnClickListener {

    /**
     * The camera HUD that holds every sprite and button built in generateHUD.
     */
    private HUD controls_CAR;

    private mcqueen_gravity_HUD_Button_Left_Section2 HUD_left;
    private mcqueen_gravity_HUD_Button_Right_Section2 HUD_right;
    private mcqueen_gravity_HUD_Button_Tilt_Section2 HUD_button_tilt_right;

    private AnimatedSprite HUD_number1_d1;
    private AnimatedSprite HUD_number1_d2;
    private AnimatedSprite HUD_number2_d1;
    private AnimatedSprite HUD_number2_d2;

    private Sprite HUD_special_coin_info;
    private Sprite HUD_normal_coin_info;

    private Sprite HUD_menu_info;
    private Sprite HUD_tilt_info;

    private Sprite HUD_dificulty_info;
    private Sprite HUD_type_label;
    private Sprite HUD_type;
    private Sprite HUD_mode;
    private Sprite HUD_mode_label;

    private Sprite HUD_control_background;

    private Sprite TimeBonusBar;
    private Sprite EdgesBonusBar;

    private BoundCamera cameraBound;

    /**
     * Difficulty per level index 0-9, read only by the banner switch in generateHUD: 0 is easy, 1
     * is medium, 2 is hard.
     */
    private int LEVEL_DIFICULTY_0 = 0;
    private int LEVEL_DIFICULTY_1 = 0;
    private int LEVEL_DIFICULTY_2 = 0;
    private int LEVEL_DIFICULTY_3 = 1;
    private int LEVEL_DIFICULTY_4 = 2;
    private int LEVEL_DIFICULTY_5 = 0;
    private int LEVEL_DIFICULTY_6 = 0;
    private int LEVEL_DIFICULTY_7 = 1;
    private int LEVEL_DIFICULTY_8 = 1;
    private int LEVEL_DIFICULTY_9 = 1;

    /**
     * Level index 0-9. It must be set before generateHUD, because it decides whether the tilt info
     * is built and which difficulty banner is loaded.
     */
    int actualLevelIndex = 0;

    /**
     * Builds the whole HUD once: a texture atlas and a hidden sprite for each element, all
     * attached to controls_CAR. Which pieces are built depends on actualLevelIndex, car_type and
     * car_mode at call time.
     */
    private void generateHUD() {

        BitmapTextureAtlas textureAtlas;
        TextureRegion textureRegion;
        TiledTextureRegion tileTextureRegion;

        // Only the second call takes effect. After it, the createFromAsset paths such as
        // "gravity/barbonus.png" resolve under images/mcqueen/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/");

		/* Bonus bar */
        {
            // Each image is placed at (0,0) of its own atlas and must fit inside the atlas size.
            // This bar therefore gets at most 512x64, and the control background at most 1024x512.
            textureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/barbonus.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            TimeBonusBar = new Sprite(307, 498,textureRegion);
            // Every HUD element starts hidden, so nothing here appears until setVisible(true) is
            // called on it.
            TimeBonusBar.setVisible(false);

            // Every later block attaches to controls_CAR, so this bonus-bar block must stay first.
            // The HUD is bound to the camera here, which means cameraBound must already be set
            // before generateHUD runs.
            controls_CAR = new HUD();

            cameraBound.setHUD(controls_CAR);

            controls_CAR.attachChild(TimeBonusBar);
        }
        {
            textureAtlas = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/barbonus_edges.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            EdgesBonusBar = new Sprite(256, 490,textureRegion);
            EdgesBonusBar.setVisible(false);

            controls_CAR.attachChild(EdgesBonusBar);
        }
		/* CONTROL BACKGROUND */
        {
            // Children draw in the order they are attached. The background starts at y 340 and is
            // attached after both bonus bars, so it is drawn over them where they overlap. The
            // buttons come after it so they sit on top.
            textureAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/controlBar.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_control_background = new Sprite(0, 340,
                    textureRegion);
            HUD_control_background.setVisible(false);

            controls_CAR.attachChild(HUD_control_background);
        }

		/* LEFT BUTTON */
        {
            textureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // This path carries the full images/mcqueen/ prefix itself, unlike the createFromAsset
            // calls, which rely on the base path set above.
            String DialogButtonPath = "images/mcqueen/gravity/" + "control_left"
                    + ".png";

            HUD_left = new mcqueen_gravity_HUD_Button_Left_Section2(
                    8, 474,
                    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(textureAtlas,DialogButtonPath, 0, 0, 1, 1,this)
                    , this, this);

            // The atlas is loaded only after the button's region has been created in it, so the
            // upload includes that region.
            mEngine.getTextureManager().loadTexture(textureAtlas);

            HUD_left.setVisible(false);

            controls_CAR.attachChild(HUD_left);
        }

		/* RIGHT BUTTON */
        {
            textureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            String DialogButtonPath = "images/mcqueen/gravity/" + "control_right"
                    + ".png";

            HUD_right = new mcqueen_gravity_HUD_Button_Right_Section2(
                    893, 474,
                    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(textureAtlas,DialogButtonPath, 0, 0, 1, 1,this)
                    , this, this);

            mEngine.getTextureManager().loadTexture(textureAtlas);

            HUD_right.setVisible(false);

            controls_CAR.attachChild(HUD_right);
        }

		/* BUTTON TILT RIGHT */
        {
            textureAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            String DialogButtonPath = "images/mcqueen/gravity/" + "control_tilt"
                    + ".png";

            HUD_button_tilt_right = new mcqueen_gravity_HUD_Button_Tilt_Section2(
                    8, 368,
                    mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(textureAtlas, DialogButtonPath, 0, 0, 1, 1, this)
                            , this, this);

            mEngine.getTextureManager().loadTexture(textureAtlas);

            HUD_button_tilt_right.setVisible(false);

            controls_CAR.attachChild(HUD_button_tilt_right);
        }

        {
            textureAtlas = new BitmapTextureAtlas(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/menuinfo.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_menu_info = new Sprite(850, 9,
                    textureRegion);
            HUD_menu_info.setVisible(false);
            // The menu info, coin panels, digits and difficulty banner are scaled by 1.3, while
            // the car type and mode icons stay at 1.0.
            HUD_menu_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_menu_info);
        }

        /* Tilt info only for levels 0-2 and 5-7 */
        if (actualLevelIndex < 3 || (actualLevelIndex > 4 && actualLevelIndex < 8)) {
            textureAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/tilt.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_tilt_info = new Sprite(390, 10,
                    textureRegion);
            HUD_tilt_info.setVisible(false);
            HUD_tilt_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_tilt_info);
        }

        {
            textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/special_coin_panel.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_special_coin_info = new Sprite(10, 11,
                    textureRegion);
            HUD_special_coin_info.setVisible(false);
            HUD_special_coin_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_special_coin_info);
        }

        {
            textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/normal_coin_panel.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_normal_coin_info = new Sprite(120, 11,
                    textureRegion);
            HUD_normal_coin_info.setVisible(false);
            HUD_normal_coin_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_normal_coin_info);
        }


        {
            textureAtlas = new mcqueen_BitmapTextureAtlasEx(32, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // numbers.png is cut into 1 column by 10 rows, so the tile index is the digit 0-9
            // shown. The 32x512 atlas holds that strip. Each digit sprite loads its own copy of
            // the image into a separate atlas.
            tileTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, this, "gravity/numbers.png", 0, 0, 1, 10);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            // Each number is drawn as two digit sprites 27 px apart, d1 at x 63 and d2 at x 90, to
            // the right of the special coin panel at x 10. Tile 0 is shown until a value is set.
            HUD_number1_d1 = new AnimatedSprite(63, 9, 29, 35,tileTextureRegion);
            HUD_number1_d1.setVisible(false);
            HUD_number1_d1.setScale(1.3f);
            HUD_number1_d1.setCurrentTileIndex(0);
            controls_CAR.attachChild(HUD_number1_d1);
        }

        {
            textureAtlas = new mcqueen_BitmapTextureAtlasEx(32, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            tileTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, this, "gravity/numbers.png", 0, 0, 1, 10);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_number1_d2 = new AnimatedSprite(90, 9, 29, 35, tileTextureRegion);
            HUD_number1_d2.setVisible(false);
            HUD_number1_d2.setScale(1.3f);
            HUD_number1_d2.setCurrentTileIndex(0);
            controls_CAR.attachChild(HUD_number1_d2);
        }

        {
            textureAtlas = new mcqueen_BitmapTextureAtlasEx(32, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            tileTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, this, "gravity/numbers.png", 0, 0, 1, 10);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            // The second digit pair sits at x 173 and 200, to the right of the normal coin panel
            // at x 120, with the same 27 px step as the first pair.
            HUD_number2_d1 = new AnimatedSprite(173, 9, 29, 35,tileTextureRegion);
            HUD_number2_d1.setVisible(false);
            HUD_number2_d1.setScale(1.3f);
            HUD_number2_d1.setCurrentTileIndex(0);
            controls_CAR.attachChild(HUD_number2_d1);
        }

        {
            textureAtlas = new mcqueen_BitmapTextureAtlasEx(32, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            tileTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureAtlas, this, "gravity/numbers.png", 0, 0, 1, 10);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_number2_d2 = new AnimatedSprite(200, 9, 29, 35, tileTextureRegion);
            HUD_number2_d2.setVisible(false);
            HUD_number2_d2.setScale(1.3f);
            HUD_number2_d2.setCurrentTileIndex(0);
            controls_CAR.attachChild(HUD_number2_d2);
        }


        /* Dificulty banner level */

        {

            String dificulty_file = "";
            // Each level index 0-9 reads its own LEVEL_DIFICULTY_n: 0 gives level_easy, 1 gives
            // level_medium, 2 gives level_hard. For example, index 4 has difficulty 2 and loads
            // "gravity/banners/level_hard.png", while index 3 loads level_medium. An index outside
            // 0-9, or a difficulty outside 0-2, leaves dificulty_file unset by the switch.
            switch (actualLevelIndex) {
                case 0:
                    if (LEVEL_DIFICULTY_0 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_0 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_0 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 1:
                    if (LEVEL_DIFICULTY_1 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_1 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_1 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 2:
                    if (LEVEL_DIFICULTY_2 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_2 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_2 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 3:
                    if (LEVEL_DIFICULTY_3 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_3 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_3 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 4:
                    if (LEVEL_DIFICULTY_4 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_4 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_4 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 5:
                    if (LEVEL_DIFICULTY_5 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_5 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_5 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 6:
                    if (LEVEL_DIFICULTY_6 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_6 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_6 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 7:
                    if (LEVEL_DIFICULTY_7 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_7 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_7 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 8:
                    if (LEVEL_DIFICULTY_8 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_8 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_8 == 2)
                        dificulty_file = "level_hard";
                    break;
                case 9:
                    if (LEVEL_DIFICULTY_9 == 0)
                        dificulty_file = "level_easy";
                    else if (LEVEL_DIFICULTY_9 == 1)
                        dificulty_file = "level_medium";
                    else if (LEVEL_DIFICULTY_9 == 2)
                        dificulty_file = "level_hard";
                    break;
            }

            textureAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/banners/" + dificulty_file + ".png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            // The banner sits at x 919 just below the menu info at y 9, using a 128x64 atlas for
            // whichever difficulty image was picked.
            HUD_dificulty_info = new Sprite(919, 55,
                    textureRegion);
            HUD_dificulty_info.setVisible(false);
            HUD_dificulty_info.setScale(1.3f);

            controls_CAR.attachChild(HUD_dificulty_info);
        }

        /* Info about car */
        switch (mcqueen_game_commons.car_type) {
            case 0:
                textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typespeed.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
            case 1:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typehispeed.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
            case 2:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/type4x4.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
            case 3:
                textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typemonster.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
            case 4:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typebuggy.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_type = new Sprite(56, 55,
                        textureRegion);
                HUD_type.setVisible(false);
                HUD_type.setScale(1.0f);

                controls_CAR.attachChild(HUD_type);
                break;
        }

        /* Info about car mode*/
        switch (mcqueen_game_commons.car_mode) {
            case 0:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_default.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
            case 1:
                textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_turbo.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
            case 2:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_jet.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
            case 3:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_bungee.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
            case 4:
                textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/mode_flubby.png", 0, 0);

                mEngine.getTextureManager().loadTexture(textureAtlas);
                HUD_mode = new Sprite(163, 55,
                        textureRegion);
                HUD_mode.setVisible(false);
                HUD_mode.setScale(1.0f);

                controls_CAR.attachChild(HUD_mode);
                break;
        }

        {
            textureAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/modeinfo.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_mode_label = new Sprite(100, 62,
                    textureRegion);
            HUD_mode_label.setVisible(false);
            HUD_mode_label.setScale(1.0f);

            controls_CAR.attachChild(HUD_mode_label);
        }
        {
            textureAtlas = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas,this, "gravity/typeinfo.png", 0, 0);

            mEngine.getTextureManager().loadTexture(textureAtlas);
            HUD_type_label = new Sprite(3, 62,
                    textureRegion);
            HUD_type_label.setVisible(false);
            HUD_type_label.setScale(1.0f);

            controls_CAR.attachChild(HUD_type_label);
        }

    }
}
