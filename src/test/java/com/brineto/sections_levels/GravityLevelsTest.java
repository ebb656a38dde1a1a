/*
 * Drives each gravity section screen under Robolectric and checks the results in the screen's
 * public fields and in its HUD and scene children. It does this by moving the main looper's clock
 * forward and sending made-up touches. Every test goes through open or firstLevel, so a screen is
 * always built with setup and given 100 ms of frames before the first touch. touch scales 1024 x
 * 600 camera points to the ad view's size, so the numbers in the tests stay camera coordinates.
 * The polling loops have an iteration cap, so a level that never ends fails an assertion instead
 * of hanging. The static counters in gravity_commons and game_commons are read back after actions.
 */
package com.brineto.sections_levels;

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

import com.brineto.gravity_commons;
import com.google.gson.Gson;
import com.lorsavan.allAppSavedData;
import com.lorsavan.game_commons;
import com.main.progressbar_gravity_main_section_menu_Activity;
import com.syvilio.R;
import com.torvinor.commons.CustomSprite;
import com.velterio.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The storm game's gravity levels: each section's screen, its level, car, toolbar, coins and endings. */
@RunWith(RobolectricTestRunner.class)
public class GravityLevelsTest {

	/**
	 * Camera-space points of the HUD buttons: the left button is at (LEFT_X, BUTTONS_Y), the right
	 * button at (RIGHT_X, BUTTONS_Y) and the tilt button at (LEFT_X, TILT_Y), as the tests below
	 * use them.
	 */
	private static final float LEFT_X = 68, TILT_Y = 408, RIGHT_X = 953, BUTTONS_Y = 534;

	private static void frames(final long pMillis) {
		// idleFor moves the paused looper's clock forward and runs every message due in that span,
		// which is how the engine's frames and timers get to run; nothing happens between calls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/** Starts a section's screen with the intent the gravity section menu sends. */
	private static <T extends progressbar_gravity_section1_levels_Activity> T open(final Class<T> pSection) {
		// The bare Activity only serves as the Context for the Intent and is never set up.
		final Activity menu = Robolectric.buildActivity(Activity.class).get();
		// setup runs create, start, resume and visible, so the engine and its scene exist by the
		// time this returns.
		final T screen = Robolectric.buildActivity(pSection, new Intent(menu, pSection)).setup().get();
		frames(100);
		return screen;
	}

	/** A finger action at a point of the 1024 x 600 camera. */
	private static void touch(final Activity pScreen, final float pX, final float pY, final int pAction) {
		final View view = pScreen.findViewById(R.id.ads_adMob);
		// If the view is laid out at 2048 x 1200, camera point (953, 534) becomes (1906, 1068);
		// with a zero width or height the camera value is passed through unchanged.
		final float x = view.getWidth() > 0 ? pX * view.getWidth() / 1024f : pX;
		final float y = view.getHeight() > 0 ? pY * view.getHeight() / 600f : pY;
		// The down time and the event time are both the current uptime, and the last argument is
		// the meta state 0.
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, x, y, 0));
	}

	private static void tap(final Activity pScreen, final float pX, final float pY) {
		touch(pScreen, pX, pY, MotionEvent.ACTION_DOWN);
		touch(pScreen, pX, pY, MotionEvent.ACTION_UP);
		// The 50 ms of frames let the engine handle the queued touch before the caller asserts
		// anything.
		frames(50);
	}

	private static void hold(final Activity pScreen, final float pX, final float pY, final long pMillis) {
		touch(pScreen, pX, pY, MotionEvent.ACTION_DOWN);
		// The press stays in effect for pMillis of looper time, so the engine runs that much
		// physics with the button held.
		frames(pMillis);
		touch(pScreen, pX, pY, MotionEvent.ACTION_UP);
	}

	/** Taps a banner of the level chooser and lets the level start. */
	private static <T extends progressbar_gravity_section1_levels_Activity> T firstLevel(final Class<T> pSection) {
		final T screen = open(pSection);
		tap(screen, 412, 300);
		// 1500 ms gives the level time to start; tests assert levelStarted right after this
		// returns.
		frames(1500);
		return screen;
	}

	private static <E> List<E> hud(final progressbar_gravity_section1_levels_Activity pScreen, final Class<E> pType) {
		// Only direct children of the camera's HUD are scanned, in attach order; nested entities
		// are not found.
		final HUD hud = pScreen.getEngine().getCamera().getHUD();
		final List<E> found = new ArrayList<E>();
		for (int i = 0; i < hud.getChildCount(); i++) {
			if (pType.isInstance(hud.getChild(i))) {
				found.add(pType.cast(hud.getChild(i)));
			}
		}
		return found;
	}

	/** Holds the right button until the car has passed a point or the level has ended. */
	private static void driveRight(final progressbar_gravity_section1_levels_Activity pScreen, final float pUntilX) {
		touch(pScreen, RIGHT_X, BUTTONS_Y, MotionEvent.ACTION_DOWN);
		// Each pass moves the clock 50 ms, so the loop stops after at most 15 s. It stops early
		// once the car's x reaches pUntilX or levelStarted turns false. With Float.MAX_VALUE, the
		// end of the level is the only early exit.
		for (int i = 0; i < 300 && pScreen.cartShape.getX() < pUntilX && pScreen.levelStarted; i++) {
			frames(50);
		}
		// The finger is lifted even when the cap was hit, so later touches start with no button
		// held.
		touch(pScreen, RIGHT_X, BUTTONS_Y, MotionEvent.ACTION_UP);
	}

	@Test
	public void eachSectionOpensAndStartsItsFirstLevelWithItsOwnButtons() {
		// In each row the section screen class comes first, then the HUD classes that must each
		// appear exactly once on that section's HUD.
		final Class<?>[][] sections = {
				{ progressbar_gravity_section1_levels_Activity.class, gravity_HUD_Button_Left_Section1.class, gravity_HUD_Button_Right_Section1.class, gravity_HUD_Button_Tilt_Section1.class, gravity_animated_button_Section1.class },
				{ progressbar_gravity_section2_levels_Activity.class, gravity_HUD_Button_Left_Section2.class, gravity_HUD_Button_Right_Section2.class, gravity_HUD_Button_Tilt_Section2.class, gravity_animated_button_Section2.class },
				{ progressbar_gravity_section3_levels_Activity.class, gravity_HUD_Button_Left_Section3.class, gravity_HUD_Button_Right_Section3.class, gravity_HUD_Button_Tilt_Section3.class, gravity_animated_button_Section3.class },
				{ progressbar_gravity_section4_levels_Activity.class, gravity_HUD_Button_Left_Section4.class, gravity_HUD_Button_Right_Section4.class, gravity_HUD_Button_Tilt_Section4.class, gravity_animated_button_Section4.class } };
		for (final Class<?>[] section : sections) {
			// asSubclass checks that the row's first class extends
			// progressbar_gravity_section1_levels_Activity, which lets one helper serve all four
			// sections.
			final progressbar_gravity_section1_levels_Activity screen = firstLevel(section[0].asSubclass(progressbar_gravity_section1_levels_Activity.class));
			assertTrue(section[0].getSimpleName(), screen.levelStarted);
			assertEquals(0, screen.actualLevelIndex);
			for (int i = 1; i < section.length; i++) {
				assertEquals(section[i].getSimpleName(), 1, hud(screen, section[i]).size());
			}
			// Each section is finished before the next one is opened.
			screen.finish();
		}
	}

	@Test
	public void leftRightAndTiltDriveTheCarOnlyWhileTheLevelRuns() {
		final progressbar_gravity_section2_levels_Activity screen = open(progressbar_gravity_section2_levels_Activity.class);
		// No frames run between this tap and the next down event, so levelStarted is still false
		// when the right button is pressed.
		tap(screen, 412, 300);
		// before the level starts the buttons do nothing
		touch(screen, RIGHT_X, BUTTONS_Y, MotionEvent.ACTION_DOWN);
		assertFalse(screen.levelStarted || screen.pressedRight);
		touch(screen, RIGHT_X, BUTTONS_Y, MotionEvent.ACTION_UP);
		// After the finger is lifted, 1500 ms lets the level start.
		frames(1500);
		final float start = screen.cartShape.getX();
		hold(screen, RIGHT_X, BUTTONS_Y, 1000);
		// One second of holding right must move the car more than 30 units along x.
		assertTrue(screen.cartShape.getX() > start + 30);
		hold(screen, LEFT_X, BUTTONS_Y, 1500);
		assertTrue(screen.cart.getLinearVelocity().x < 0);
		final float angle = screen.cart.getAngle();
		hold(screen, LEFT_X, TILT_Y, 300);
		// Half a radian of turn within 300 ms shows that the tilt press acted.
		assertTrue(Math.abs(screen.cart.getAngle() - angle) > 0.5f);
		assertFalse(screen.pressedLeft || screen.pressedRight || screen.pressedTilt);
		// while paused neither
		screen.onBackPressed();
		final float paused = screen.cartShape.getX();
		hold(screen, RIGHT_X, BUTTONS_Y, 500);
		assertFalse(screen.pressedRight);
		assertEquals(paused, screen.cartShape.getX(), 0.01f);
	}

	@Test
	public void aButtonLiftedOutsideOrCancelledStopsDriving() {
		final progressbar_gravity_section2_levels_Activity screen = firstLevel(progressbar_gravity_section2_levels_Activity.class);
		// Each row is a button's camera point; the finger then slides away to (600, 300) before it
		// ends.
		for (final float[] button : new float[][] { { RIGHT_X, BUTTONS_Y }, { LEFT_X, BUTTONS_Y }, { LEFT_X, TILT_Y } }) {
			touch(screen, button[0], button[1], MotionEvent.ACTION_DOWN);
			touch(screen, 600, 300, MotionEvent.ACTION_MOVE);
			// The tilt button ends with a cancel and the others with an up away from the button,
			// so both ways of ending a press are checked.
			touch(screen, 600, 300, button[1] == TILT_Y ? MotionEvent.ACTION_CANCEL : MotionEvent.ACTION_UP);
			assertFalse(screen.pressedLeft || screen.pressedRight || screen.pressedTilt);
		}
	}

	/**
	 * Manually dropped objects are picked out of the scene's direct children by their
	 * body_added_manual flag.
	 */
	private static List<CustomSprite> dropped(final progressbar_gravity_section1_levels_Activity pScreen) {
		final List<CustomSprite> found = new ArrayList<CustomSprite>();
		for (int i = 0; i < pScreen.getEngine().getScene().getChildCount(); i++) {
			final IEntity child = pScreen.getEngine().getScene().getChild(i);
			if (child instanceof CustomSprite && ((CustomSprite) child).body_added_manual) {
				found.add((CustomSprite) child);
			}
		}
		return found;
	}

	@Test
	public void theToolbarDropsObjectsWhereTheFingerIsLiftedUpToTheLimit() {
		final progressbar_gravity_section3_levels_Activity screen = firstLevel(progressbar_gravity_section3_levels_Activity.class);
		// A drag from the toolbar at (512, 40), lifted at (700, 300).
		touch(screen, 512, 40, MotionEvent.ACTION_DOWN);
		touch(screen, 650, 200, MotionEvent.ACTION_MOVE);
		touch(screen, 700, 300, MotionEvent.ACTION_UP);
		frames(20);
		final List<CustomSprite> first = dropped(screen);
		assertEquals(1, first.size());
		final float cameraX = screen.getEngine().getCamera().getMinX();
		// Scene x is the camera's left edge plus the finger's x, and the sprite's x sits 32 to the
		// left of that, within 10; with a camera min x of 0, a lift at 700 gives about 668.
		assertEquals(cameraX + 700 - 32, first.get(0).getX(), 10);
		frames(1000);
		// After a second of physics its y is past 300, so gravity has moved it.
		assertTrue(first.get(0).getY() > 300);
		// Tapping the toolbar maxBodyAddedManually more times goes one past the limit. The counter
		// stays at the limit and the first object is no longer in the scene, so the oldest one
		// gives way.
		for (int i = 0; i < gravity_commons.maxBodyAddedManually; i++) {
			tap(screen, 512, 40);
		}
		assertEquals(gravity_commons.maxBodyAddedManually, gravity_commons.currentBodyAddedManually);
		assertEquals(gravity_commons.maxBodyAddedManually, dropped(screen).size());
		assertFalse(dropped(screen).contains(first.get(0)));
	}

	@Test
	public void aDoubleTapDeletesADroppedObject() {
		final progressbar_gravity_section3_levels_Activity screen = firstLevel(progressbar_gravity_section3_levels_Activity.class);
		tap(screen, 512, 40);
		frames(2500);
		final CustomSprite object = dropped(screen).get(0);
		// The reverse of the toolbar test's mapping: scene position minus the camera's edges plus
		// 32 gives the camera point on the object.
		final float x = object.getX() - screen.getEngine().getCamera().getMinX() + 32, y = object.getY() - screen.getEngine().getCamera().getMinY() + 32;
		// Two taps at the same point, 50 ms of frames apart.
		tap(screen, x, y);
		tap(screen, x, y);
		assertTrue(object.is_deleted);
		assertTrue(dropped(screen).isEmpty());
		// The delete brings the shared counter in gravity_commons back to zero.
		assertEquals(0, gravity_commons.currentBodyAddedManually);
	}

	@Test
	public void coinsAreCountedAndTheBonusRunsOut() {
		final progressbar_gravity_section1_levels_Activity screen = firstLevel(progressbar_gravity_section1_levels_Activity.class);
		// The HUD's first child is taken as the bonus time bar.
		final IEntity bar = screen.getEngine().getCamera().getHUD().getChild(0);
		// Driving right to x 1150 must collect three coins and switch the bonus on.
		driveRight(screen, 1150);
		assertEquals(3, screen.coinsCollected);
		assertTrue(screen.bonusActive && bar.isVisible());
		// 3000 ms later the bonus has run out and the bar is hidden.
		frames(3000);
		assertFalse(screen.bonusActive || bar.isVisible());
	}

	@Test
	public void theFinishWinsAndLoadsTheNextLevelThenTheChooser() {
		final progressbar_gravity_section4_levels_Activity screen = firstLevel(progressbar_gravity_section4_levels_Activity.class);
		// With no x limit, driveRight stops only when levelStarted turns false or the cap is
		// reached.
		driveRight(screen, Float.MAX_VALUE);
		assertFalse(screen.levelStarted);
		// saved where the main menu reads it back on the next start
		final allAppSavedData saved = new Gson().fromJson(screen.getSharedPreferences("RCB_GameAppSavedData", 0).getString("Full_Saved_Data", ""), allAppSavedData.class);
		assertTrue(saved.BrineTo_completedMaps[3][0]);
		assertEquals(3, saved.BrineTo_completedMapsCoins[3][0]);
		// 3500 ms lets the next level load, with the car back near the left edge.
		frames(3500);
		assertEquals(1, screen.actualLevelIndex);
		assertTrue(screen.levelStarted);
		assertTrue(screen.cartShape.getX() < 300);
		// the last level's finish returns to the chooser
		driveRight(screen, Float.MAX_VALUE);
		frames(2500);
		assertTrue(game_commons.AppSavedData.BrineTo_completedMaps[3][1]);
		// The test takes a camera without a HUD as the sign that the chooser has replaced the
		// level.
		assertFalse(screen.getEngine().getCamera().hasHUD());
	}

	@Test
	public void theDeadAreaLosesAndRestartsTheLevel() {
		final progressbar_gravity_section1_levels_Activity screen = firstLevel(progressbar_gravity_section1_levels_Activity.class);
		// The left button stays held, and the loop allows up to 5 s for the level to end.
		touch(screen, LEFT_X, BUTTONS_Y, MotionEvent.ACTION_DOWN);
		for (int i = 0; i < 100 && screen.levelStarted; i++) {
			frames(50);
		}
		assertFalse(screen.levelStarted);
		assertTrue(screen.cartShape.getX() < 100);
		frames(3500);
		assertTrue(screen.levelStarted);
		assertEquals(0, screen.actualLevelIndex);
		// After the 3500 ms restart the car is back near x 150, within 20.
		assertEquals(150, screen.cartShape.getX(), 20);
	}

	@Test
	public void pauseResumesRestartsAndQuitsToTheChooserThenTheSectionMenu() {
		final progressbar_gravity_section1_levels_Activity screen = firstLevel(progressbar_gravity_section1_levels_Activity.class);
		screen.onBackPressed();
		assertTrue(screen.isPaused);
		// On the pause panel, y 210 resumes, y 300 restarts and y 390 quits, as the assertions
		// after each tap show.
		tap(screen, 512, 210);
		assertFalse(screen.isPaused);
		hold(screen, RIGHT_X, BUTTONS_Y, 1000);
		final float driven = screen.cartShape.getX();
		screen.onBackPressed();
		tap(screen, 512, 300);
		frames(1500);
		assertTrue(screen.levelStarted);
		// The restart puts the car behind the point it had been driven to.
		assertTrue(screen.cartShape.getX() < driven);
		screen.onBackPressed();
		tap(screen, 512, 390);
		assertFalse(screen.isPaused || screen.levelStarted);
		assertFalse(screen.getEngine().getCamera().hasHUD());
		screen.onBackPressed();
		// The next started activity is read from the shadow's queue of started intents.
		assertEquals(progressbar_gravity_main_section_menu_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
