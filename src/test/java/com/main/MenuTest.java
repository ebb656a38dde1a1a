/*
 * Robolectric tests of the main menu and of the storm game's menu, track screen, gravity section
 * menu and section screens. setUp starts the main menu and records every MediaPlayer created, so a
 * sound can be detected as one more player playing. Tests reach the storm menu through the main
 * menu's button, tap camera points through Screens, advance the main looper's clock and read the
 * intents the screens started. Static state in game_commons and the saved-data preferences is
 * checked around the reset dialog; reflection reads a sprite's private tile index.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.brineto.sections_levels.progressbar_gravity_section1_levels_Activity;
import com.brineto.sections_levels.progressbar_gravity_section2_levels_Activity;
import com.brineto.sections_levels.progressbar_gravity_section3_levels_Activity;
import com.brineto.sections_levels.progressbar_gravity_section4_levels_Activity;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.google.gson.Gson;
import com.lorsavan.allAppSavedData;
import com.lorsavan.game_commons;
import com.menu.menu_animated_button;
import com.menu.menu_animated_part;
import com.talsaBex.LongMapMainGame;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main menu, the storm game's menu, its track screen and its gravity section menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Filled by the create listener registered in setUp; playing() counts how many of these are
	 * playing right now.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private progressbar_main_menu_Activity mainMenu;

	@Before
	public void setUp() throws Exception {
		Screens.freshProcess();
		// Registered before the main menu starts, so players created while it loads are recorded
		// too.
		ShadowMediaPlayer.setCreateListener((pPlayer, pShadow) -> this.players.add(pPlayer));
		// Started from the application context, as a launch would.
		this.mainMenu = (progressbar_main_menu_Activity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), progressbar_main_menu_Activity.class));
	}

	/** The storm menu, opened by the main menu's storm button. */
	private progressbar_menu_Activity stormMenu() throws Exception {
		// 1800 ms lets the main menu's wait before changing screen run out, so its start intent
		// has been queued when it is read.
		Screens.tap(this.mainMenu, 778, 342);
		Screens.frames(1800);
		return (progressbar_menu_Activity) Screens.start(shadowOf(this.mainMenu).getNextStartedActivity());
	}

	private int playing() {
		int playing = 0;
		for (final MediaPlayer player : this.players) {
			// Counts players, not sounds: a tap that starts one sound raises the count by one.
			playing += player.isPlaying() ? 1 : 0;
		}
		return playing;
	}

	private static int shownParts(final Scene pScene) {
		int shown = 0;
		for (int i = 0; i < pScene.getChildCount(); i++) {
			final IEntity child = pScene.getChild(i);
			// Hidden parts and other children are skipped, so showing a picture raises the count
			// by one.
			shown += child instanceof menu_animated_part && child.isVisible() ? 1 : 0;
		}
		return shown;
	}

	@Test
	public void mainMenuButtonsOpenBothGamesWithASound() throws Exception {
		final int playingBefore = playing();
		// The sound plays right away, before the 1800 ms wait for the screen change.
		Screens.tap(this.mainMenu, 366, 342);
		assertEquals(playingBefore + 1, playing());
		Screens.frames(1800);
		assertEquals(mcqueen_progressbar_menu_Activity.class.getName(), Screens.nextScreen(this.mainMenu));
		// The main menu finishes once it has started the themed menu.
		assertTrue(this.mainMenu.isFinishing());
		// The storm menu is reached from the same main menu, after it has already started the
		// other game's menu.
		assertEquals(progressbar_menu_Activity.class, stormMenu().getClass());
	}

	@Test
	public void backOnTheMainMenuAsksBeforeExit() {
		// Back is consumed and raises a dialog instead of leaving at once.
		assertTrue(this.mainMenu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.frames(10);
		// The negative button only closes the dialog; the main menu keeps running.
		assertFalse(dialog.isShowing());
		assertFalse(this.mainMenu.isFinishing());
	}

	@Test
	public void stormMenuButtonsOpenTheirScreens() throws Exception {
		final progressbar_menu_Activity menu = stormMenu();
		// more games: the store page in a task of its own, the menu stays
		Screens.tap(menu, 846, 423);
		Screens.frames(1800);
		assertEquals(Intent.ACTION_VIEW, Screens.nextScreen(menu));
		// info and help show their pictures for a while
		Screens.tap(menu, 761, 526);
		// Info shows one picture; help then shows a second while the first is still visible,
		// giving 2.
		assertEquals(1, shownParts(menu.getEngine().getScene()));
		Screens.tap(menu, 841, 526);
		assertEquals(2, shownParts(menu.getEngine().getScene()));
		assertFalse(menu.isFinishing());

		// designer, gravity section menu, long-map race and the four sections: each closes the menu
		final float[][] at = { { 140, 240 }, { 600, 240 }, { 830, 240 }, { 110, 442 }, { 281, 442 }, { 452, 442 }, { 623, 442 } };
		final Class<?>[] opened = { progressbar_game_Activity.class, progressbar_gravity_main_section_menu_Activity.class, LongMapMainGame.class,
				progressbar_gravity_section1_levels_Activity.class, progressbar_gravity_section2_levels_Activity.class,
				progressbar_gravity_section3_levels_Activity.class, progressbar_gravity_section4_levels_Activity.class };
		final List<Intent> intents = new ArrayList<Intent>();
		for (int i = 0; i < at.length; i++) {
			Screens.tap(menu, at[i][0], at[i][1]);
			Screens.frames(1800);
			// Each intent is kept to be started later; it is popped right after its tap, so each
			// one belongs to that tap alone.
			intents.add(shadowOf(menu).getNextStartedActivity());
			assertEquals(opened[i].getName(), intents.get(i).getComponent().getClassName());
		}
		// The buttons that change screen leave the menu finishing.
		assertTrue(menu.isFinishing());
		// back: to the main menu
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(progressbar_main_menu_Activity.class.getName(), Screens.nextScreen(menu));
		// each screen starts with the intent that its button sent
		for (int i = 0; i < at.length; i++) {
			// Starting each kept intent must yield its class, so each button's intent holds what
			// its screen needs to load.
			assertEquals(opened[i], Screens.start(intents.get(i)).getClass());
		}
	}

	@Test
	public void aButtonThatChangesScreenPlaysItsTapAnimationFirst() throws Exception {
		final progressbar_menu_Activity menu = stormMenu();
		// Scans the scene for the animated button containing (370, 240); if several match, the
		// last one wins, and if none matches, drive stays null and tile() fails.
		menu_animated_button drive = null;
		for (int i = 0; i < menu.getEngine().getScene().getChildCount(); i++) {
			final IEntity child = menu.getEngine().getScene().getChild(i);
			drive = child instanceof menu_animated_button && ((menu_animated_button) child).contains(370, 240) ? (menu_animated_button) child : drive;
		}
		// Read before the press, so the check below does not depend on which tile the button rests
		// on.
		final int restingTile = tile(drive);
		// press advances no frames; the next 150 ms let the tap animation step while the wait is
		// still running.
		Screens.press(menu, 370, 240);
		Screens.frames(150);
		assertFalse(menu.isFinishing());
		assertNull(Screens.nextScreen(menu));
		assertNotEquals(restingTile, tile(drive));
		// the wait runs on the engine's clock, then the track screen opens
		Screens.frames(1800);
		assertEquals(progressbar_track_Activity.class.getName(), Screens.nextScreen(menu));
		assertTrue(menu.isFinishing());
	}

	/** The tile that a sprite shows (the engine stand-in has no getter for it). */
	private static int tile(final TiledSprite pSprite) throws Exception {
		// Looks up the engine's private field by name each call; renaming it in TiledSprite breaks
		// this helper.
		final Field tile = TiledSprite.class.getDeclaredField("mCurrentTileIndex");
		tile.setAccessible(true);
		return tile.getInt(pSprite);
	}

	@Test
	public void resetButtonAsksThenStoresTheStockCar() throws Exception {
		final progressbar_menu_Activity menu = stormMenu();
		// Index 3 gets a non-stock value: 55 must survive Cancel, and 10 must replace it after
		// confirming.
		game_commons.vehicle_config[3] = 55;
		Screens.tap(menu, 921, 526);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.frames(10);
		assertEquals(55, game_commons.vehicle_config[3]);
		assertNull(Screens.nextScreen(menu));

		Screens.tap(menu, 921, 526);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.frames(10);
		assertEquals(10, game_commons.vehicle_config[3]);
		// This game keeps its own preferences file, read back here as one Gson JSON string.
		final allAppSavedData saved = new Gson().fromJson(menu.getSharedPreferences("RCB_GameAppSavedData", 0).getString("Full_Saved_Data", ""), allAppSavedData.class);
		assertEquals(10, saved.custom_vehicle_config[3]);
		assertEquals(progressbar_menu_Activity.class.getName(), Screens.nextScreen(menu));
	}

	@Test
	public void resetDialogShowsWhenTheEngineHandsTheTouchOnItsUpdateThread() throws Exception {
		final progressbar_menu_Activity menu = stormMenu();
		// the engine hands touches to the scene on its update thread, which has no looper
		final Thread updateThread = new Thread(() -> Screens.press(menu, 921, 526));
		updateThread.start();
		updateThread.join();
		Screens.frames(100);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog != null && dialog.isShowing());
	}

	@Test
	public void everyPressVibratesAndTheAdIsAskedForAfterMaxClicks() throws Exception {
		final progressbar_menu_Activity menu = stormMenu();
		final Vibrator vibrator = menu.getSystemService(Vibrator.class);
		// With the limit at 2, the third press reaches it and asks for the big ad.
		menu.MaxClicksUntilBIGBANNER = 2;
		final int[] counted = new int[3];
		for (int press = 0; press < 3; press++) {
			// 400 ms lets the previous press's vibration end, so each press is checked to start a
			// new one.
			Screens.frames(400);
			assertFalse(shadowOf(vibrator).isVibrating());
			Screens.tap(menu, 761, 526);
			assertTrue(shadowOf(vibrator).isVibrating());
			// The count after each press is stored; the expected run is [1, 2, 2].
			counted[press] = menu.NumClicksUntilBIGBANNER;
		}
		// the third press asks for the interstitial; none ever loads, so the count is not reset
		assertEquals("[1, 2, 2]", java.util.Arrays.toString(counted));
	}

	@Test
	public void driveOpensTheTrackScreenWhoseBackReturnsToTheStormMenu() throws Exception {
		final progressbar_menu_Activity menu = stormMenu();
		Screens.tap(menu, 370, 240);
		Screens.frames(1800);
		assertTrue(menu.isFinishing());
		final BaseGameActivity track = Screens.start(shadowOf(menu).getNextStartedActivity());
		assertEquals(progressbar_track_Activity.class, track.getClass());
		final int playingBefore = playing();
		// This track button plays one sound and starts no screen.
		Screens.tap(track, 145, 317);
		assertEquals(playingBefore + 1, playing());
		assertNull(Screens.nextScreen(track));
		// Back from the track screen returns to the storm menu and finishes the track screen.
		assertTrue(track.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(progressbar_menu_Activity.class.getName(), Screens.nextScreen(track));
		assertTrue(track.isFinishing());
	}

	@Test
	public void gravitySectionMenuOpensEachSection() throws Exception {
		final progressbar_menu_Activity menu = stormMenu();
		Screens.tap(menu, 600, 240);
		Screens.frames(1800);
		final BaseGameActivity gravity = Screens.start(shadowOf(menu).getNextStartedActivity());
		final Class<?>[] sections = { progressbar_gravity_section1_levels_Activity.class, progressbar_gravity_section2_levels_Activity.class,
				progressbar_gravity_section3_levels_Activity.class, progressbar_gravity_section4_levels_Activity.class };
		for (int section = 0; section < 4; section++) {
			// Sections are 187 units apart: x is 234, 421, 608 and 795, all at y 314.
			Screens.tap(gravity, 234 + 187 * section, 314);
			Screens.frames(1800);
			assertEquals(sections[section].getName(), Screens.nextScreen(gravity));
		}
		// the locked zones show the info banner
		Screens.tap(gravity, 234, 475);
		assertEquals(1, shownParts(gravity.getEngine().getScene()));
		assertTrue(gravity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(progressbar_menu_Activity.class.getName(), Screens.nextScreen(gravity));
	}
}
