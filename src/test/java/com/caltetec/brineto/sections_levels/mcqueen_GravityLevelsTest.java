/*
 * Plays the themed game's four gravity sections under Robolectric. frames moves the looper 20 ms
 * at a time, and before each step it waits in real time while any thread is running inside a
 * LoadLevelThread class, since level loading runs off the main thread. setUp gives every media
 * source a 100 ms duration so sound calls succeed. It also builds the themed menu once, so
 * mcqueen_game_commons.current_toy is set before any level reads it. State in mcqueen_game_commons
 * is static and carries over between tests in one run. playLevel maps a level index to a banner on
 * the chooser grid, and touch, hold and driveRight send camera-space finger events to the ad view.
 */
package com.caltetec.brineto.sections_levels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.main.mcqueen_Screens;
import com.caltetec.main.mcqueen_progressbar_game_Activity;
import com.caltetec.main.mcqueen_progressbar_gravity_main_section_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.syvilio.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.BaseSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The themed game's gravity levels: each section's screen, its level, car, coins and endings. */
@RunWith(RobolectricTestRunner.class)
public class mcqueen_GravityLevelsTest {

	@Before
	public void setUp() throws InterruptedException {
		// MediaInfo(100, 0) gives every data source a 100 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// current_toy is static, so once one test has built the menu, later tests skip this step.
		if (mcqueen_game_commons.current_toy == null) {
			// the program passes the themed menu, which makes the player's first car, on its way here
			final Activity main = Robolectric.buildActivity(Activity.class).get();
			Robolectric.buildActivity(mcqueen_progressbar_menu_Activity.class, new Intent(main, mcqueen_progressbar_menu_Activity.class)).setup();
			frames(500);
		}
	}

	/** Runs frames in short steps; a level loader started by a frame is let finish first. */
	private static void frames(final long pMillis) throws InterruptedException {
		// Steps of 20 ms: frames(3500) runs 175 steps.
		for (long t = 0; t < pMillis; t += 20) {
			// At most 200 sleeps of 20 ms, about 4 s of real time per step, so a stuck loader
			// cannot hang the run.
			for (int i = 0; i < 200 && loaderRunning(); i++) {
				Thread.sleep(20);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private static boolean loaderRunning() {
		// Every live thread's stack is scanned; any frame whose class name ends with
		// $LoadLevelThread counts, whatever its outer class is.
		for (final StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (final StackTraceElement element : stack) {
				if (element.getClassName().endsWith("$LoadLevelThread")) {
					return true;
				}
			}
		}
		return false;
	}

	/** Starts a section's screen with the intent its menu sends. */
	private static <T extends mcqueen_progressbar_gravity_section2_levels_Activity> T open(final Class<T> pSection) throws InterruptedException {
		final Activity menu = Robolectric.buildActivity(Activity.class).get();
		final T screen = Robolectric.buildActivity(pSection, new Intent(menu, pSection)).setup().get();
		// 200 ms of frames before the screen is handed to the test.
		frames(200);
		return screen;
	}

	/** A finger action at a point of the 1024 x 600 camera. */
	private static void touch(final Activity pScreen, final float pX, final float pY, final int pAction) {
		final View view = pScreen.findViewById(R.id.ads_adMob);
		// Before layout the width and height are 0, and camera points pass through unscaled.
		final float x = view.getWidth() > 0 ? pX * view.getWidth() / 1024f : pX;
		final float y = view.getHeight() > 0 ? pY * view.getHeight() / 600f : pY;
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, x, y, 0));
	}

	private static void tap(final Activity pScreen, final float pX, final float pY) throws InterruptedException {
		touch(pScreen, pX, pY, MotionEvent.ACTION_DOWN);
		touch(pScreen, pX, pY, MotionEvent.ACTION_UP);
		// 100 ms of frames after each tap.
		frames(100);
	}

	/** Holds a HUD button down for a while, then lifts the finger. */
	private static void hold(final Activity pScreen, final float pX, final float pY, final long pMillis) throws InterruptedException {
		touch(pScreen, pX, pY, MotionEvent.ACTION_DOWN);
		frames(pMillis);
		touch(pScreen, pX, pY, MotionEvent.ACTION_UP);
	}

	/** Taps a level of the chooser (two rows of five banners) and lets its loading screen pass. */
	private static void playLevel(final Activity pScreen, final int pLevel) throws InterruptedException {
		// For level 7 the column is 7 % 5 = 2 and the row is 7 / 5 = 1, so x = 22 + 400 + 90 = 512
		// and y = 150 + 164 + 52 = 366; level 9 gives (912, 366).
		tap(pScreen, 22 + 200 * (pLevel % 5) + 90, 150 + 164 * (pLevel / 5) + 52);
		// 3500 ms covers the loading screen.
		frames(3500);
	}

	private static <T extends mcqueen_progressbar_gravity_section2_levels_Activity> T firstLevel(final Class<T> pSection) throws InterruptedException {
		final T screen = open(pSection);
		playLevel(screen, 0);
		return screen;
	}

	/** The HUD's children of a type, in the order generateHUD attaches them. */
	private static <E> List<E> hud(final mcqueen_progressbar_gravity_section2_levels_Activity pScreen, final Class<E> pType) {
		final HUD hud = pScreen.getEngine().getCamera().getHUD();
		final List<E> found = new ArrayList<E>();
		for (int i = 0; i < hud.getChildCount(); i++) {
			final IEntity child = hud.getChild(i);
			if (pType.isInstance(child)) {
				found.add(pType.cast(child));
			}
		}
		return found;
	}

	/**
	 * TILT_Y is 428 here, 20 lower than in the other game's levels test.
	 */
	private static final float LEFT_X = 68, TILT_Y = 428, RIGHT_X = 953, BUTTONS_Y = 534;

	@Test
	public void eachSectionOpensAndStartsItsFirstLevelWithItsOwnButtons() throws InterruptedException {
		// Only the right and tilt buttons differ per row, and the first section's row uses the
		// Section2 right button.
		final Class<?>[][] sections = {
				{ mcqueen_progressbar_gravity_section1_levels_Activity.class, mcqueen_gravity_HUD_Button_Right_Section2.class, mcqueen_gravity_HUD_Button_Tilt_Section1.class },
				{ mcqueen_progressbar_gravity_section2_levels_Activity.class, mcqueen_gravity_HUD_Button_Right_Section2.class, mcqueen_gravity_HUD_Button_Tilt_Section2.class },
				{ mcqueen_progressbar_gravity_section3_levels_Activity.class, mcqueen_gravity_HUD_Button_Right_Section3.class, mcqueen_gravity_HUD_Button_Tilt_Section3.class },
				{ mcqueen_progressbar_gravity_section4_levels_Activity.class, mcqueen_gravity_HUD_Button_Right_Section4.class, mcqueen_gravity_HUD_Button_Tilt_Section4.class } };
		for (final Class<?>[] section : sections) {
			final mcqueen_progressbar_gravity_section2_levels_Activity screen = firstLevel(
					section[0].asSubclass(mcqueen_progressbar_gravity_section2_levels_Activity.class));
			assertTrue(section[0].getSimpleName(), screen.levelStarted);
			assertEquals(0, screen.actualLevelIndex);
			// The Section2 left button class must appear once on every section's HUD.
			assertEquals(1, hud(screen, mcqueen_gravity_HUD_Button_Left_Section2.class).size());
			assertEquals(1, hud(screen, section[1]).size());
			assertEquals(1, hud(screen, section[2]).size());
			screen.finish();
		}
	}

	@Test
	public void aCarBuiltAndSavedInTheDesignerPlaysTheFirstLevel() throws Exception {
		// the themed menu (a first run), its build button, then the designer's tabs and options:
		// four wheels, engine 3, the first wheel of the first class, the fifth body of the first page, save
		final Activity menu = Robolectric.buildActivity(mcqueen_progressbar_menu_Activity.class).setup().get();
		final mcqueen_progressbar_game_Activity designer = mcqueen_Screens.start(mcqueen_progressbar_game_Activity.class, menu);
		// Camera points tapped in order; each gets 100 ms from tap plus 200 ms more.
		final float[][] taps = { { 50, 20 }, { 192, 525 }, { 50, 78 }, { 428, 525 }, { 50, 328 }, { 74, 525 }, { 192, 525 },
				{ 50, 428 }, { 547, 525 }, { 882, 39 } };
		for (final float[] at : taps) {
			tap(designer, at[0], at[1]);
			frames(200);
		}
		// the menu keeps the saved car, and the level loads it: body14, w0, engine 3's smoke and sound
		mcqueen_Screens.startNext(designer, 12000);
		assertEquals(1, mcqueen_game_commons.type_customized_car);
		// Only the first four entries of vehicle_config are compared; any later entries are
		// ignored.
		assertArrayEquals(new int[] { 4, 3, 0, 14 }, Arrays.copyOf(mcqueen_game_commons.vehicle_config, 4));
		final mcqueen_progressbar_gravity_section1_levels_Activity screen = firstLevel(mcqueen_progressbar_gravity_section1_levels_Activity.class);
		assertTrue(screen.levelStarted);
	}

	@Test
	public void leftRightAndTiltDriveTheCar() throws InterruptedException {
		final mcqueen_progressbar_gravity_section2_levels_Activity screen = firstLevel(mcqueen_progressbar_gravity_section2_levels_Activity.class);
		final float start = screen.cartShape.getX();
		hold(screen, RIGHT_X, BUTTONS_Y, 1000);
		assertTrue(screen.cartShape.getX() > start + 30);
		hold(screen, LEFT_X, BUTTONS_Y, 2000);
		assertTrue(screen.cart.getLinearVelocity().x < 0);
		final float angle = screen.cart.getAngle();
		hold(screen, LEFT_X, TILT_Y, 300);
		// Any change in angle passes here, unlike the 0.5 margin in the other game's test.
		assertTrue(screen.cart.getAngle() != angle);
		assertFalse(screen.pressedLeft || screen.pressedRight || screen.pressedTilt);
	}

	@Test
	public void aButtonLetGoOutsideOrCancelledStopsDriving() throws InterruptedException {
		// Only sections 2 and 4 are checked.
		for (final Class<? extends mcqueen_progressbar_gravity_section2_levels_Activity> section : Arrays.asList(
				mcqueen_progressbar_gravity_section2_levels_Activity.class, mcqueen_progressbar_gravity_section4_levels_Activity.class)) {
			final mcqueen_progressbar_gravity_section2_levels_Activity screen = firstLevel(section);
			for (final float[] button : new float[][] { { LEFT_X, BUTTONS_Y }, { RIGHT_X, BUTTONS_Y }, { LEFT_X, TILT_Y } }) {
				// a finger that slides off keeps the button held until it lifts there
				touch(screen, button[0], button[1], MotionEvent.ACTION_DOWN);
				touch(screen, 512, 300, MotionEvent.ACTION_MOVE);
				assertTrue(screen.pressedLeft || screen.pressedRight || screen.pressedTilt);
				touch(screen, 512, 300, MotionEvent.ACTION_UP);
				assertFalse(screen.pressedLeft || screen.pressedRight || screen.pressedTilt);
				touch(screen, button[0], button[1], MotionEvent.ACTION_DOWN);
				// A cancel while the finger is still on the button also releases it.
				touch(screen, button[0], button[1], MotionEvent.ACTION_CANCEL);
				assertFalse(screen.pressedLeft || screen.pressedRight || screen.pressedTilt);
			}
			screen.finish();
		}
	}

	@Test
	public void aRestartUnloadsTheTexturesOfTheHUDBefore() throws InterruptedException {
		final mcqueen_progressbar_gravity_section2_levels_Activity screen = firstLevel(mcqueen_progressbar_gravity_section2_levels_Activity.class);
		// The HUD sprites are collected before the restart so their textures can be checked
		// afterwards.
		final List<BaseSprite> before = hud(screen, BaseSprite.class);
		screen.onBackPressed();
		tap(screen, 512, 300);
		frames(3500);
		assertTrue(screen.levelStarted);
		// the level builds its HUD anew, so none of the old one's textures stays loaded
		for (final BaseSprite sprite : before) {
			// AndEngine's unloadTexture returns false when the texture was not loaded, so each
			// false shows the restart had already unloaded that old texture.
			assertFalse(screen.getEngine().getTextureManager().unloadTexture(sprite.getTextureRegion().getTexture()));
		}
	}

	/** Holds the right button until the car has passed a point or the level has changed. */
	private static void driveRight(final mcqueen_progressbar_gravity_section2_levels_Activity pScreen, final float pUntilX) throws InterruptedException {
		touch(pScreen, RIGHT_X, BUTTONS_Y, MotionEvent.ACTION_DOWN);
		// Stops after 100 steps of 100 ms (10 s), when x passes pUntilX, or once actualLevelIndex
		// leaves 0; it does not watch levelStarted, because the finish is detected by the index
		// moving on.
		for (int i = 0; i < 100 && pScreen.cartShape.getX() < pUntilX && pScreen.actualLevelIndex == 0; i++) {
			frames(100);
		}
		touch(pScreen, RIGHT_X, BUTTONS_Y, MotionEvent.ACTION_UP);
	}

	@Test
	public void coinsAndTheBonusAreTakenOnTheWay() throws InterruptedException {
		final mcqueen_progressbar_gravity_section2_levels_Activity screen = firstLevel(mcqueen_progressbar_gravity_section2_levels_Activity.class);
		final HUD hud = screen.getEngine().getCamera().getHUD();
		// The bonus bar is hidden before any bonus is taken.
		assertFalse(hud.getChild(0).isVisible());
		// nothing is taken while the level loads: the first coin lies ahead of the car
		final Scene scene = screen.getEngine().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			// Every AnimatedSprite in the scene is treated as a pickup, and none may be marked
			// deleted yet.
			assertFalse(scene.getChild(i) instanceof AnimatedSprite && ((AnimatedSprite) scene.getChild(i)).is_deleted);
		}
		driveRight(screen, 1200);
		// the eight coins, two special coins and the bonus on the way are taken and hidden
		int taken = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChild(i) instanceof AnimatedSprite) {
				final AnimatedSprite item = (AnimatedSprite) scene.getChild(i);
				assertTrue(item.is_deleted && !item.isVisible());
				taken++;
			}
		}
		// The count covers every AnimatedSprite in the scene, so every one of them must have been
		// taken by x 1200.
		assertEquals(11, taken);
		// the speed bonus shows its time bar
		assertTrue(hud.getChild(0).isVisible());
	}

	@Test
	public void theFinishCompletesTheLevelAndLoadsTheNext() throws InterruptedException {
		final mcqueen_progressbar_gravity_section2_levels_Activity screen = firstLevel(mcqueen_progressbar_gravity_section2_levels_Activity.class);
		driveRight(screen, Float.MAX_VALUE);
		// Finishing level 0 of section 2 sets actualLevelIndex to 1, and saved data at [1][0]
		// records the win with one coin.
		assertEquals(1, screen.actualLevelIndex);
		assertTrue(mcqueen_game_commons.AppSavedData.BrineTo_completedMaps[1][0]);
		assertEquals(1, mcqueen_game_commons.AppSavedData.BrineTo_completedMapsCoins[1][0]);
		frames(3500);
		assertTrue(screen.levelStarted);
		// After the 3500 ms load the new level has started with the car near the left edge.
		assertTrue(screen.cartShape.getX() < 300);
	}

	@Test
	public void theLastLevelsFinishReturnsToTheChooser() throws InterruptedException {
		final mcqueen_progressbar_gravity_section4_levels_Activity screen = open(mcqueen_progressbar_gravity_section4_levels_Activity.class);
		// Level 9 is the grid's last banner, at (912, 366).
		playLevel(screen, 9);
		assertEquals(9, screen.actualLevelIndex);
		assertTrue(screen.levelStarted);
		touch(screen, RIGHT_X, BUTTONS_Y, MotionEvent.ACTION_DOWN);
		// The right button stays held until levelStarted turns false, with a 10 s cap; the finger
		// is never lifted in this test.
		for (int i = 0; i < 100 && screen.levelStarted; i++) {
			frames(100);
		}
		frames(500);
		assertTrue(mcqueen_game_commons.AppSavedData.BrineTo_completedMaps[3][9]);
		// The index stays at 9 because no further level is loaded.
		assertEquals(9, screen.actualLevelIndex);
		assertFalse(screen.levelStarted);
		// the chooser is back: its first level starts again
		playLevel(screen, 0);
		assertEquals(0, screen.actualLevelIndex);
		assertTrue(screen.levelStarted);
	}

	@Test
	public void theDeadAreaLosesAndRestartsTheLevel() throws InterruptedException {
		final mcqueen_progressbar_gravity_section2_levels_Activity screen = firstLevel(mcqueen_progressbar_gravity_section2_levels_Activity.class);
		// The left button stays held until the level ends, with a 10 s cap.
		touch(screen, LEFT_X, BUTTONS_Y, MotionEvent.ACTION_DOWN);
		for (int i = 0; i < 100 && screen.levelStarted; i++) {
			frames(100);
		}
		assertFalse(screen.levelStarted);
		frames(3500);
		assertTrue(screen.levelStarted);
		assertEquals(0, screen.actualLevelIndex);
		// Here the restarted car is only checked to be past x 150.
		assertTrue(screen.cartShape.getX() > 150);
	}

	@Test
	public void pauseResumesRestartsAndQuitsToTheSectionMenu() throws InterruptedException {
		final mcqueen_progressbar_gravity_section2_levels_Activity screen = firstLevel(mcqueen_progressbar_gravity_section2_levels_Activity.class);
		// back pauses; the pause panel stacks Resume, Restart and Quit in the middle of the screen
		screen.onBackPressed();
		assertTrue(screen.isPaused);
		// On the pause panel, y 207 resumes, y 300 restarts and y 393 quits.
		tap(screen, 512, 207);
		assertFalse(screen.isPaused);
		hold(screen, RIGHT_X, BUTTONS_Y, 1000);
		final float driven = screen.cartShape.getX();
		screen.onBackPressed();
		tap(screen, 512, 300);
		frames(3500);
		assertTrue(screen.levelStarted);
		assertTrue(screen.cartShape.getX() < driven);
		screen.onBackPressed();
		tap(screen, 512, 393);
		assertFalse(screen.isPaused);
		assertFalse(screen.levelStarted);
		// back on the level chooser returns to the themed gravity menu
		screen.onBackPressed();
		assertEquals(mcqueen_progressbar_gravity_main_section_menu_Activity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
