/*
 * Shows the storm game's menu as one AndEngine scene on a fixed 1024x600 landscape camera: a
 * scaled background, a fading title, twelve two-frame touch buttons and two hidden overlays that
 * the info and help buttons reveal. The activity first publishes its engine, itself and the
 * vibrator through game_commons statics, then builds the scene, and it loads the atlases only
 * after every texture region has been created. An interstitial ad starts loading in onCreate, and
 * fetchAd and showAd share one flag so only one request is outstanding between a load and its
 * showing. Back-type keys hand control to the main menu activity.
 */
package com.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.lorsavan.game_commons;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.menu.menu_animated_button;
import com.menu.menu_animated_part;
import com.menu.menu_fx_part;
import com.raldeza.game_mediaplayerEx;
import com.syvilio.R;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * The storm game's menu: a button for each action that menu_animated_button handles (designer,
 * drive, gravity section menu, long-map race, the four gravity sections, more games, info, help,
 * reset) and the title, which fades in. Back returns to the main menu.
 */
public class progressbar_menu_Activity extends LayoutGameActivity {

	public int MaxClicksUntilBIGBANNER = 0;
	public int NumClicksUntilBIGBANNER = 0;
	public InterstitialAd interstitial;
	/**
	 * True from the moment a load is requested until showAd displays that ad; while it is set,
	 * fetchAd makes no new request.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;

	protected Scene MenuScene = new Scene(1);
	private String menu_path = "images/menus_high/";
	private String gravity_path = "images/gravity/mainmenu/";

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.ads_adMob;
	}

	@Override
	public void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Created here, before the engine loads, so an ad is already loading by the time showAd
		// can be called.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		fetchAd();
	}

	@Override
	public Engine onLoadEngine() {
		// The same fixed 1024x600 camera as the main menu.
		game_commons.cCamera_width = 1024;
		game_commons.cCamera_height = 600;
		final ZoomCamera camera = new ZoomCamera(0, 0, game_commons.cCamera_width, game_commons.cCamera_height);
		// Bounds run from 0 to the view size, so the camera never shows anything outside the
		// 1024x600 area the buttons are laid out in.
		camera.setBounds(0, game_commons.cCamera_width, 0, game_commons.cCamera_height);
		camera.setBoundsEnabled(true);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), camera).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// Published through game_commons for code that holds no reference to this activity.
		// onLoadResources runs before onLoadScene, so these are set when the scene is built.
		game_commons.gEngine = mEngine;
		game_commons.gActivity = this;
		game_commons.vibration = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mEngine.enableVibrator(this);
	}

	@Override
	public Scene onLoadScene() {
		MenuScene.setBackgroundEnabled(false);
		// Attached first so it draws beneath everything else; the modifier from game_commons
		// scales it to the screen resolution.
		final Sprite background = new Sprite(0, 0, BitmapTextureAtlasTextureRegionFactory.createFromAsset(game_commons.Menu_Background_textureatlas, this, menu_path + "menu_background_2.jpg", 0, 0));
		background.registerEntityModifier(game_commons.getBackgroundScaleResolution(background));
		MenuScene.attachChild(background);

		final menu_fx_part title = new menu_fx_part(game_commons.get_id(), 50, 312, 30, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Menu_Main_textureatlas, menu_path + "menu_title.png", 472, 213, 1, 1, this),
				1.0f, this, mEngine, 400, 80, 1, 1, 100, 10000, true, 1, 1.0f);
		title.oThis_object_moving_now = true;
		title.fadeIn();
		MenuScene.attachChild(title);

		// Shown over the buttons by the help (4) and info (3) buttons for their duration.
		final menu_animated_part help_screen = new menu_animated_part(game_commons.get_id(), 70, 130, 80, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Menu_Help_textureatlas, menu_path + "menu_help_screen.jpg", 0, 0, 1, 1, this), 1.0f, 10000, 0);
		final menu_animated_part info_banner = new menu_animated_part(game_commons.get_id(), 70, 392, 210, game_commons.loadToSpriteMapTiledTextureRegion(game_commons.Buy_Banners_Info_textureatlas, menu_path + "menu_info_banner.png", 0, 181, 1, 1, this), 1.0f, 2500, 0);

		// These three sounds are shared among the buttons. load_sound returns null when an asset
		// fails to open, and that null is passed on to the buttons unchanged.
		final game_mediaplayerEx sbutton_start = load_sound(new game_mediaplayerEx(), "sounds/menu_start.ogg");
		final game_mediaplayerEx sbutton_designer = load_sound(new game_mediaplayerEx(), "sounds/menu_designer.ogg");
		final game_mediaplayerEx sbutton_help = load_sound(new game_mediaplayerEx(), "sounds/menu_help.ogg");

		addButton(30, 130, game_commons.Menu_Main_textureatlas, menu_path + "builder_options_button_animation.png", 0, 441, 220, 440, 1, null, sbutton_start);
		addButton(260, 130, game_commons.Menu_Main_textureatlas, menu_path + "driver_options_button_animation.png", 221, 441, 220, 440, 2, null, sbutton_designer);
		addButton(490, 130, game_commons.Menu_Main_textureatlas, menu_path + "racetrack_options_button_animation.png", 442, 441, 220, 440, 7, null, sbutton_designer);
		addButton(720, 130, game_commons.Menu_Main_textureatlas, menu_path + "longmap_button.png", 663, 441, 220, 440, 30, null, sbutton_start);
		// The gravity sections sit in one row. Section s goes to x = 30 + 171*s (30, 201, 372,
		// 543), takes the 161-pixel-wide strip at atlas x 162*s, and triggers action 10 + s, so
		// section 3 is action 13.
		for (int section = 0; section < 4; section++) {
			addButton(30 + 171 * section, 370, game_commons.Track_Main_textureatlas, gravity_path + "buttonZone" + (section + 1) + ".png", 162 * section, 0, 161, 290, 10 + section, null, sbutton_start);
		}
		addButton(730, 370, game_commons.Menu_Main_textureatlas, menu_path + "promo_button.png", 472, 0, 232, 212, 8, null, sbutton_help);
		// Only the info and help buttons get an overlay part; every other button passes null.
		addButton(730, 500, game_commons.Menu_Main_textureatlas, menu_path + "info_button.png", 705, 0, 62, 106, 3, info_banner, sbutton_help);
		addButton(810, 500, game_commons.Menu_Main_textureatlas, menu_path + "help_button.png", 768, 0, 62, 106, 4, help_screen, sbutton_help);
		addButton(890, 500, game_commons.Menu_Main_textureatlas, menu_path + "reset_button.png", 831, 0, 62, 106, 9, null, sbutton_help);

		// Both overlays start hidden and are attached after the buttons, so when a button shows
		// one it draws above them.
		help_screen.setVisible(false);
		MenuScene.attachChild(help_screen);
		info_banner.setVisible(false);
		MenuScene.attachChild(info_banner);
		// Loaded only now, after every region above has been placed into its atlas.
		mEngine.getTextureManager().loadTextures(game_commons.Menu_Background_textureatlas, game_commons.Menu_Main_textureatlas, game_commons.Track_Main_textureatlas,
				game_commons.Menu_Help_textureatlas, game_commons.Buy_Banners_Info_textureatlas);
		// Touches go to the topmost area first. Binding keeps the move and up events of a touch on
		// the button that received its down event.
		MenuScene.setOnAreaTouchTraversalFrontToBack();
		MenuScene.setTouchAreaBindingEnabled(true);
		// Reorders the attached children by their z-index before the scene is returned.
		MenuScene.sortChildren();
		return MenuScene;
	}

	/** A two-frame button (pWidth x pHeight image, one column, two rows) that takes touches. */
	private void addButton(final float pX, final float pY, final BitmapTextureAtlas pAtlas, final String pImage, final int pAtlasX, final int pAtlasY, final int pWidth, final int pHeight,
			final int pAction, final menu_animated_part pPart, final game_mediaplayerEx pSound) {
		// The region is cut as one column by two rows from pAtlas at (pAtlasX, pAtlasY). For
		// example, the 220x440 designer image gives two 220x220 frames.
		final menu_animated_button button = new menu_animated_button(pX, pY, game_commons.loadToSpriteMapTiledTextureRegion(pAtlas, pImage, pAtlasX, pAtlasY, 1, 2, this),
				1.0f, this, 1, mEngine, pWidth, pHeight, 1, 2, true, pAction, pPart, pSound);
		// The button is both registered as a touch area and attached as a child, so it is drawn
		// and also receives touches.
		MenuScene.registerTouchArea(button);
		MenuScene.attachChild(button);
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Menu, search, soft-right and back all return to the main menu and close this one.
		if (pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_SEARCH || pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT || pKeyCode == KeyEvent.KEYCODE_BACK) {
			// The main menu is started before this activity finishes, and returning true consumes
			// the key. Any other key falls through to the default handling.
			startActivity(new Intent(this, progressbar_main_menu_Activity.class));
			finish();
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/** Starts loading an interstitial unless one is pending or loaded but not shown yet. */
	public boolean fetchAd() {
		// Does nothing and returns false while a request is outstanding or when no ad object
		// exists.
		if (fetchingAdAndNotShownYet_flag || interstitial == null) {
			return false;
		}
		interstitial.loadAd(new AdRequest.Builder().build());
		fetchingAdAndNotShownYet_flag = true;
		return true;
	}

	/** Shows a loaded interstitial (true); else may start loading one and returns false. */
	public boolean showAd(final boolean initiateFetchAdIfNeeded_flag) {
		if (interstitial == null) {
			return false;
		}
		if (interstitial.isLoaded()) {
			interstitial.show();
			// Clearing the flag here is what lets the next fetchAd call request another ad.
			fetchingAdAndNotShownYet_flag = false;
			return true;
		}
		// When no ad is loaded yet, a new request is made only if the caller asks for one and none
		// is outstanding. Either way the caller gets false.
		if (initiateFetchAdIfNeeded_flag && !fetchingAdAndNotShownYet_flag) {
			fetchAd();
		}
		return false;
	}

	/** The prepared sound, or null when its asset can't be opened. */
	public game_mediaplayerEx load_sound(game_mediaplayerEx tsound, final String tpath) {
		try {
			// prepareAsync returns before the player is ready, so the sound is prepared in the
			// background.
			tsound.setDataSourceFromAsset(getAssets(), tpath);
			tsound.prepareAsync();
			tsound.setLooping(false);
		} catch (IOException e) {
			// When the asset fails to open, the player is released and null is returned, so
			// callers must accept a missing sound.
			tsound.release();
			tsound = null;
		}
		return tsound;
	}
}
