/*
 * Robolectric tests that drive the themed menu, its track screen and its gravity section menu the
 * way a player would. Each test starts a screen through mcqueen_Screens, taps it at 1024 x 600
 * camera points, advances the main looper's clock, and reads the intent the screen asked the
 * system to start. Static game state such as mcqueen_game_commons.vehicle_config and the
 * saved-data preferences is set or read around dialog clicks. Private fields such as the build
 * button's sprite, its tile index and the track music are read by reflection, so renaming them
 * breaks these tests.
 */
package com.caltetec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.caltetec.brineto.sections_levels.mcqueen_progressbar_gravity_section1_levels_Activity;
import com.caltetec.brineto.sections_levels.mcqueen_progressbar_gravity_section4_levels_Activity;
import com.caltetec.commons.mcqueen_allAppSavedData;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designergame.levels.mcqueen_progressbar_designer_lev1_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap0_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap1_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap2_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap3_Activity;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap4_Activity;
import com.caltetec.menu.mcqueen_menu_animated_part;
import com.google.gson.Gson;
import com.main.progressbar_main_menu_Activity;
import com.syvilio.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The themed game's menus: the main themed menu, the track screen and the gravity section menu. */
@RunWith(RobolectricTestRunner.class)
public class mcqueen_MenuTest {
	/**
	 * Built but never started: it serves only as the Context for the intents that start each
	 * screen under test.
	 */
	private Activity mainMenu;

	@Before
	public void setUp() {
		// Resets the media-info provider and the asset base path, so a test does not depend on
		// static state left by an earlier one.
		mcqueen_Screens.freshProcess();
		this.mainMenu = Robolectric.buildActivity(Activity.class).get();
	}

	/**
	 * Goes through the three-argument start with a 12000 ms limit, so a menu still on its loading
	 * scene after about 12 s of polling fails the test.
	 */
	private mcqueen_progressbar_menu_Activity menu() throws InterruptedException {
		return mcqueen_Screens.start(mcqueen_progressbar_menu_Activity.class, this.mainMenu);
	}

	/** The visible animated parts (help picture, banners) of a screen's scene. */
	private static int shownParts(final Scene pScene) {
		int shown = 0;
		for (int i = 0; i < pScene.getChildCount(); i++) {
			final IEntity child = pScene.getChild(i);
			// Other children and hidden parts are skipped, so the count rises by one when a part
			// is made visible, not when it is added.
			if (child instanceof mcqueen_menu_animated_part && child.isVisible()) {
				shown++;
			}
		}
		return shown;
	}

	@Test
	public void themedMenuButtonsOpenTheirScreens() throws InterruptedException {
		final mcqueen_progressbar_menu_Activity menu = menu();
		// Camera coordinates; press scales them to the view, so the same numbers hit the same
		// button at any view size.
		mcqueen_Screens.tap(menu, 213, 314);
		// 1800 ms of looper time lets the menu's wait before changing screen run out, so the
		// started intent is queued by the time it is read.
		mcqueen_Screens.frames(1800);
		// getNextStartedActivity removes the intent it returns, so each check sees only the intent
		// of the tap just before it.
		assertEquals(mcqueen_progressbar_game_Activity.class.getName(), mcqueen_Screens.nextScreen(menu));
		mcqueen_Screens.tap(menu, 454, 314);
		mcqueen_Screens.frames(1800);
		assertEquals(mcqueen_progressbar_track_Activity.class.getName(), mcqueen_Screens.nextScreen(menu));
		mcqueen_Screens.tap(menu, 694, 314);
		mcqueen_Screens.frames(1800);
		assertEquals(mcqueen_progressbar_gravity_main_section_menu_Activity.class.getName(), mcqueen_Screens.nextScreen(menu));
		// the more-games link opens the store page in its own task
		mcqueen_Screens.tap(menu, 134, 538);
		mcqueen_Screens.frames(1800);
		// The store link's intent has no component, so nextScreen reports its action instead of a
		// class name.
		assertEquals(Intent.ACTION_VIEW, mcqueen_Screens.nextScreen(menu));
		// the help button shows the help picture for a while
		final int shownBefore = shownParts(menu.getEngine().getScene());
		mcqueen_Screens.tap(menu, 785, 475);
		mcqueen_Screens.frames(200);
		assertEquals(shownBefore + 1, shownParts(menu.getEngine().getScene()));
	}

	@Test
	public void aScreenChangingButtonPlaysItsTapAnimationWhileTheMenuWaits() throws Exception {
		final mcqueen_progressbar_menu_Activity menu = menu();
		// Reflection reaches the private button sprite and the engine's private tile index; the
		// test depends on these two field names.
		final Field build = mcqueen_progressbar_menu_Activity.class.getDeclaredField("Menu_button_build");
		build.setAccessible(true);
		final Field tile = TiledSprite.class.getDeclaredField("mCurrentTileIndex");
		tile.setAccessible(true);
		// press sends down and up without advancing frames, so the state right after the touch can
		// be checked before any wait elapses.
		mcqueen_Screens.press(menu, 213, 314);
		// the 1.8 s wait runs on the engine's clock, so frames go on and the tap animation steps
		assertFalse(menu.isFinishing());
		assertNull(mcqueen_Screens.nextScreen(menu));
		// Straight after the press the sprite still shows tile 0; after 150 ms of engine frames it
		// has stepped to tile 1 while nothing has started.
		assertEquals(0, tile.getInt(build.get(menu)));
		mcqueen_Screens.frames(150);
		assertEquals(1, tile.getInt(build.get(menu)));
		// 150 + 1800 ms is past the 1.8 s wait, so the game screen's intent is now queued and the
		// menu is finishing.
		mcqueen_Screens.frames(1800);
		assertEquals(mcqueen_progressbar_game_Activity.class.getName(), mcqueen_Screens.nextScreen(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void resetButtonAsksThenStoresTheStockCar() throws InterruptedException {
		final mcqueen_progressbar_menu_Activity menu = menu();
		// Index 3 is set to a non-stock value so the two outcomes differ: 55 survives Cancel,
		// while confirming stores 10.
		mcqueen_game_commons.vehicle_config[3] = 55;
		mcqueen_Screens.tap(menu, 296, 475);
		// Returns the most recently shown dialog, so the second lookup below gets the dialog of
		// the second tap.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		mcqueen_Screens.frames(10);
		assertEquals(55, mcqueen_game_commons.vehicle_config[3]);
		// Cancelling only closes the dialog and starts no screen.
		assertNull(mcqueen_Screens.nextScreen(menu));

		mcqueen_Screens.tap(menu, 296, 475);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		mcqueen_Screens.frames(10);
		assertEquals(10, mcqueen_game_commons.vehicle_config[3]);
		// The saved data is stored as one Gson JSON string under Full_Saved_Data; parsing it back
		// proves the 10 was written, not just set in memory.
		final mcqueen_allAppSavedData saved = new Gson().fromJson(menu.getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0)
				.getString("Full_Saved_Data", ""), mcqueen_allAppSavedData.class);
		assertEquals(10, saved.custom_vehicle_config[3]);
		// After confirming, the menu starts itself again.
		assertEquals(mcqueen_progressbar_menu_Activity.class.getName(), mcqueen_Screens.nextScreen(menu));
	}

	@Test
	public void resetDialogShowsWhenTheEngineHandsTheTouchOnItsUpdateThread() throws InterruptedException {
		final mcqueen_progressbar_menu_Activity menu = menu();
		final View view = menu.findViewById(R.id.ads_adMob);
		// Same scaling as press: with a view 2048 wide, x = 296 * 2048 / 1024 = 592; an unmeasured
		// view (width 0) gets the raw camera value.
		final float x = view.getWidth() > 0 ? 296 * view.getWidth() / 1024f : 296;
		final float y = view.getHeight() > 0 ? 475 * view.getHeight() / 600f : 475;
		// the engine hands touches to the scene on its update thread, which has no looper
		final Thread updateThread = new Thread(() -> view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)));
		updateThread.start();
		// join makes the touch fully dispatched before the main looper is advanced.
		updateThread.join();
		mcqueen_Screens.frames(100);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && dialog.isShowing());
	}

	@Test
	public void backKeyLeavesTheThemedMenuForTheMainMenu() throws InterruptedException {
		final mcqueen_progressbar_menu_Activity menu = menu();
		// true means the key was consumed.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(progressbar_main_menu_Activity.class.getName(), mcqueen_Screens.nextScreen(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void trackButtonsOpenTheRaceMapsAndTheFirstRace() throws Exception {
		final mcqueen_progressbar_track_Activity track = mcqueen_Screens.start(mcqueen_progressbar_track_Activity.class, this.mainMenu);
		// Index-matched with x: the third button opens racemap4 and the fourth opens racemap2, not
		// in number order.
		final Class<?>[] opened = { mcqueen_progressbar_designer_racemap0_Activity.class, mcqueen_progressbar_designer_racemap1_Activity.class,
				mcqueen_progressbar_designer_racemap4_Activity.class, mcqueen_progressbar_designer_racemap2_Activity.class,
				mcqueen_progressbar_designer_racemap3_Activity.class, mcqueen_progressbar_designer_lev1_Activity.class };
		final int[] x = { 83, 229, 375, 520, 665, 810 };
		for (int i = 0; i < opened.length; i++) {
			// Each tap lands 62 units right of the listed x, e.g. 83 + 62 = 145 for the first
			// button.
			mcqueen_Screens.tap(track, x[i] + 62, 317);
			mcqueen_Screens.frames(1800);
			// startNext starts the requested screen with its own intent and waits up to 12000 ms
			// for its loading scene to give way, failing otherwise.
			assertEquals(opened[i].getName(), mcqueen_Screens.startNext(track, 12000));
		}
		assertTrue(track.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(mcqueen_progressbar_menu_Activity.class.getName(), mcqueen_Screens.nextScreen(track));
	}

	@Test
	public void trackMusicLeftWhileLoadingStartsOnlyWhenTheScreenIsBack() throws Exception {
		// the loader is held until the screen has been left
		final List<Runnable> loaders = new ArrayList<Runnable>();
		// The AsyncTask's work is captured in loaders instead of being run, so loading stays
		// unfinished until the test runs it.
		ShadowPausedAsyncTask.overrideExecutor(loaders::add);
		final ActivityController<mcqueen_progressbar_track_Activity> track = Robolectric.buildActivity(
				mcqueen_progressbar_track_Activity.class, new Intent(this.mainMenu, mcqueen_progressbar_track_Activity.class)).setup().pause();
		// The single captured loader runs on its own thread, as background work would, and join
		// waits for it.
		final Thread loader = new Thread(loaders.get(0));
		loader.start();
		loader.join();
		// Lets whatever the loader posted to the main looper run while the screen is still paused.
		mcqueen_Screens.frames(100);
		final Field music = mcqueen_progressbar_track_Activity.class.getDeclaredField("mMusic");
		music.setAccessible(true);
		// While paused the music must not play; resume alone must start it.
		assertFalse(((Music) music.get(track.get())).isPlaying());
		track.resume();
		assertTrue(((Music) music.get(track.get())).isPlaying());
	}

	@Test
	public void gravityMenuOpensItsSectionsAndShowsTheLockedOnes() throws Exception {
		final mcqueen_progressbar_gravity_main_section_menu_Activity gravity = mcqueen_Screens.start(
				mcqueen_progressbar_gravity_main_section_menu_Activity.class, this.mainMenu);
		// Each tap goes 80 and 72 units into a zone whose corner is at the first numbers.
		mcqueen_Screens.tap(gravity, 154 + 80, 242 + 72);
		mcqueen_Screens.frames(1800);
		// With 0 ms the wait loop never runs, and start fails only if the screen has no loading
		// scene, so the section screen need not finish loading.
		assertEquals(mcqueen_progressbar_gravity_section1_levels_Activity.class.getName(), mcqueen_Screens.startNext(gravity, 0));
		mcqueen_Screens.tap(gravity, 715 + 80, 242 + 72);
		mcqueen_Screens.frames(1800);
		assertEquals(mcqueen_progressbar_gravity_section4_levels_Activity.class.getName(), mcqueen_Screens.startNext(gravity, 0));
		// the zones below are not open yet: they show the info banner and start nothing
		assertFalse(shownParts(gravity.getEngine().getScene()) > 0);
		mcqueen_Screens.tap(gravity, 154 + 80, 403 + 72);
		mcqueen_Screens.frames(200);
		assertNull(mcqueen_Screens.nextScreen(gravity));
		assertEquals(1, shownParts(gravity.getEngine().getScene()));
		assertTrue(gravity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(mcqueen_progressbar_menu_Activity.class.getName(), mcqueen_Screens.nextScreen(gravity));
	}
}
