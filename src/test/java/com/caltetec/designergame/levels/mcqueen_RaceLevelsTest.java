/*
 * Plays the themed race levels under Robolectric, with the designer and designergame packages
 * instrumented so their clock reads follow the looper. Each level's state lives in static fields
 * of mcqueen_designer_init_lev1 and lev2, so the tests read speeds, laps, buttons and the game
 * scene from there. sUptime carries the clock over from test to test so that time never runs
 * backwards against those statics. start waits until the loader makes the game scene current, and
 * startRace draws the loop and then taps the engine and race buttons. The order matters: the
 * engine button appears only after a sketch has built a track.
 */
package com.caltetec.designergame.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierPathModifier.BezierPath;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import com.syvilio.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The themed game's race levels, started with the intents the themed menu sends; the
 * player draws a track with a finger, starts the engine and the race, drives with the speed and
 * brake buttons, and the race ends in a win or a loss that offers the reload screen. The race code
 * times its steering and the opponents' speed changes with System.currentTimeMillis; instrumented,
 * those calls read the looper's clock, so each race runs as it would on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.caltetec.designer", "com.caltetec.designergame"})
public class mcqueen_RaceLevelsTest {

	/** Where the last test left the clock: the race deadlines are static and outlive a test. */
	private static long sUptime;

	/**
	 * Every sound plays as a clip longer than a test, so the looping ones never complete in it; the
	 * clock goes on from the last test, as a device's does from one race to the next.
	 */
	@Before
	public void mediaPlayableAndClockGoesOn() {
		// 3600000 ms is one hour for every data source.
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// If the last test ended at 90000 and the looper now reads 100, this idles 89900 ms;
		// Math.max keeps a clock that is already ahead from idling a negative span.
		frames(Math.max(0, sUptime - SystemClock.uptimeMillis()));
	}

	@After
	public void keepClock() {
		// Stored after each test so that the next @Before knows where to resume.
		sUptime = SystemClock.uptimeMillis();
	}

	@Test
	public void level1RaceRunsFromTheDrawnTrackToTheReloadScreenAndBack() throws Exception {
		Activity level = start(mcqueen_progressbar_designer_lev1_Activity.class, () -> mcqueen_designer_init_lev1.Game_Scene);
		// Both suppliers re-read the static fields on every poll, since the loader sets them
		// later.
		startRace(level, () -> mcqueen_designer_init_lev1.start_engine_designer_button.getParent() != null, () -> mcqueen_designer_init_lev1.isRaceEnabled);

		final mcqueen_designer_animated_part car = mcqueen_designer_init_lev1.mcqueen;
		final float startX = car.getX(), startY = car.getY();
		touch(level, MotionEvent.ACTION_DOWN, 57, 529); // hold speed
		frames(2000);
		// After 2 s held, the speed must read 27 within 0.01.
		assertEquals(27f, mcqueen_designer_init_lev1.mcqueen_speed_inc, 0.01f);
		assertTrue(car.getX() != startX || car.getY() != startY);
		touch(level, MotionEvent.ACTION_UP, 57, 529);
		touch(level, MotionEvent.ACTION_DOWN, 951, 529); // hold brake
		frames(200);
		// 200 ms of braking brings the speed below 20.
		assertTrue(mcqueen_designer_init_lev1.mcqueen_speed_inc < 20f);
		touch(level, MotionEvent.ACTION_UP, 951, 529);

		// the opponents follow their lanes and count laps until one of them wins the race
		final float opponentX = mcqueen_designer_init_lev1.opponent1.getX();
		frames(1000);
		assertNotEquals(opponentX, mcqueen_designer_init_lev1.opponent1.getX(), 0.01f);
		// Up to 900 looper seconds, in 9000 steps of 100 ms.
		waitFor(() -> mcqueen_designer_init_lev1.button_action_disabled, 900);
		// McQueen stood still, so an opponent finished its ten laps first
		assertTrue(mcqueen_designer_init_lev1.you_lose.isVisible());
		// The leading opponent's lap counter reads 10 when the race ends.
		assertEquals(10, Math.max(mcqueen_designer_init_lev1.lap_number_opponent1, mcqueen_designer_init_lev1.lap_number_opponent2));

		tap(level, 575, 555); // reload
		final Intent reload = shadowOf(level).getNextStartedActivity();
		assertEquals(mcqueen_progressbar_designer_reload_lev1_Activity.class.getName(), reload.getComponent().getClassName());

		// the reload screen races the same track again, then the back key leads to the menu
		final MediaPlayer levelWin = mcqueen_designer_init_lev1.win;
		Activity again = start(mcqueen_progressbar_designer_reload_lev1_Activity.class, reload, () -> mcqueen_designer_init_lev1.Game_Scene);
		// its own players replace the level's, which are released, not left behind
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(levelWin).getState());
		// No sketch is drawn here; the engine button must appear within 60 looper seconds without
		// one.
		waitFor(() -> mcqueen_designer_init_lev1.start_engine_designer_button.getParent() != null, 60);
		tap(again, 389, 555);
		tap(again, 475, 555);
		waitFor(() -> mcqueen_designer_init_lev1.isRaceEnabled, 10);
		final float againX = mcqueen_designer_init_lev1.mcqueen.getX();
		touch(again, MotionEvent.ACTION_DOWN, 57, 529);
		frames(1000);
		assertNotEquals(againX, mcqueen_designer_init_lev1.mcqueen.getX(), 0.01f);
		touch(again, MotionEvent.ACTION_UP, 57, 529);
		backToMenu(again);
	}

	@Test
	public void level2RaceRunsFromTheDrawnTrackToTheReloadScreenAndBack() throws Exception {
		Activity level = start(mcqueen_progressbar_designer_lev2_Activity.class, () -> mcqueen_designer_init_lev2.Game_Scene);
		startRace(level, () -> mcqueen_designer_init_lev2.start_engine_designer_button.getParent() != null, () -> mcqueen_designer_init_lev2.isRaceEnabled);

		final float startX = mcqueen_designer_init_lev2.mcqueen.getX();
		touch(level, MotionEvent.ACTION_DOWN, 57, 529);
		frames(2000);
		assertEquals(27f, mcqueen_designer_init_lev2.mcqueen_speed_inc, 0.01f);
		assertNotEquals(startX, mcqueen_designer_init_lev2.mcqueen.getX(), 0.01f);
		touch(level, MotionEvent.ACTION_UP, 57, 529);
		touch(level, MotionEvent.ACTION_DOWN, 951, 529);
		frames(200);
		assertTrue(mcqueen_designer_init_lev2.mcqueen_speed_inc < 20f);
		touch(level, MotionEvent.ACTION_UP, 951, 529);

		final float opponentX = mcqueen_designer_init_lev2.opponent1.getX();
		frames(1000);
		assertNotEquals(opponentX, mcqueen_designer_init_lev2.opponent1.getX(), 0.01f);
		// Same 900 s cap as in the level 1 race.
		waitFor(() -> mcqueen_designer_init_lev2.button_action_disabled, 900);
		assertTrue(mcqueen_designer_init_lev2.you_lose.isVisible());

		tap(level, 575, 555);
		final Intent reload = shadowOf(level).getNextStartedActivity();
		assertEquals(mcqueen_progressbar_designer_reload_lev2_Activity.class.getName(), reload.getComponent().getClassName());

		Activity again = start(mcqueen_progressbar_designer_reload_lev2_Activity.class, reload, () -> mcqueen_designer_init_lev2.Game_Scene);
		waitFor(() -> mcqueen_designer_init_lev2.start_engine_designer_button.getParent() != null, 60);
		tap(again, 389, 555);
		tap(again, 475, 555);
		waitFor(() -> mcqueen_designer_init_lev2.isRaceEnabled, 10);
		final float againX = mcqueen_designer_init_lev2.mcqueen.getX();
		touch(again, MotionEvent.ACTION_DOWN, 57, 529);
		frames(1000);
		assertNotEquals(againX, mcqueen_designer_init_lev2.mcqueen.getX(), 0.01f);
		touch(again, MotionEvent.ACTION_UP, 57, 529);
		backToMenu(again);
	}

	/** Kept below the drift speed, McQueen stays on the track and finishes ten laps first. */
	@Test
	public void level1RaceIsWonByDrivingBelowTheDriftSpeed() throws Exception {
		Activity level = start(mcqueen_progressbar_designer_lev1_Activity.class, () -> mcqueen_designer_init_lev1.Game_Scene);
		startRace(level, () -> mcqueen_designer_init_lev1.start_engine_designer_button.getParent() != null, () -> mcqueen_designer_init_lev1.isRaceEnabled);
		// The race ends when button_action_disabled turns true, read through the supplier on every
		// frame.
		driveBelowTheDriftSpeed(level, () -> mcqueen_designer_init_lev1.mcqueen_speed_inc, () -> mcqueen_designer_init_lev1.button_action_disabled);
		assertEquals(10, mcqueen_designer_init_lev1.lap_number_mcqueen);
		assertTrue(mcqueen_designer_init_lev1.you_win.isVisible());

		// (662, 555) is the quit point used after a win.
		tap(level, 662, 555); // quit: level 1 leads to the track
		assertEquals(mcqueen_progressbar_track_Activity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void level2RaceIsWonByDrivingBelowTheDriftSpeed() throws Exception {
		Activity level = start(mcqueen_progressbar_designer_lev2_Activity.class, () -> mcqueen_designer_init_lev2.Game_Scene);
		startRace(level, () -> mcqueen_designer_init_lev2.start_engine_designer_button.getParent() != null, () -> mcqueen_designer_init_lev2.isRaceEnabled);
		driveBelowTheDriftSpeed(level, () -> mcqueen_designer_init_lev2.mcqueen_speed_inc, () -> mcqueen_designer_init_lev2.button_action_disabled);
		assertEquals(10, mcqueen_designer_init_lev2.lap_number_mcqueen);
		assertTrue(mcqueen_designer_init_lev2.you_win.isVisible());

		tap(level, 662, 555); // quit: level 2 leads to the themed menu
		assertEquals(mcqueen_progressbar_menu_Activity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
	}

	/** An opponent braked down to the lowest speed drives on at it. */
	@Test
	public void anOpponentBrakedToTheLowestSpeedDrivesOn() throws Exception {
		Activity level = start(mcqueen_progressbar_designer_lev2_Activity.class, () -> mcqueen_designer_init_lev2.Game_Scene);
		startRace(level, () -> mcqueen_designer_init_lev2.start_engine_designer_button.getParent() != null, () -> mcqueen_designer_init_lev2.isRaceEnabled);
		frames(1000);
		// braking fast at 1.5 when its next speed step is due
		mcqueen_designer_AI.AI_action_opponent1 = 3;
		mcqueen_designer_AI.opponent1_speed_inc = 1.5f;
		mcqueen_designer_AI.opponent1_cTime = 0;
		// One 16 ms frame runs the due speed step, which must leave the opponent at exactly 1, not
		// below it.
		frames(16);
		assertEquals(1f, mcqueen_designer_AI.opponent1_speed_inc, 0f);
		final float x = mcqueen_designer_init_lev2.opponent1.getX(), y = mcqueen_designer_init_lev2.opponent1.getY();
		frames(2000);
		// A change in either coordinate over 2 s shows the opponent still drives.
		assertTrue(x != mcqueen_designer_init_lev2.opponent1.getX() || y != mcqueen_designer_init_lev2.opponent1.getY());
	}

	/** A curve whose control point lies on the line through its ends is as long as the run it covers. */
	@Test
	public void aCurveAlongAStraightLineHasTheLengthOfItsRun() {
		// With ends (0,0) and (100,0) and control (60,0) the curve covers exactly 100.
		assertEquals(100f, new BezierPath(2).to(0, 0).to(100, 0, 60, 0).getLength(), 0.01f);
		// out to 112.5 and back to 100
		assertEquals(125f, new BezierPath(2).to(0, 0).to(100, 0, 150, 0).getLength(), 0.01f);
	}

	/** Left before its loader has run, the reload screen closes without a crash. */
	@Test
	public void theReloadScreenClosesBeforeItHasLoaded() {
		// The override drops every AsyncTask, so the reload screen's loader never runs; the test
		// passes if the lifecycle reaches destroy without throwing.
		ShadowPausedAsyncTask.overrideExecutor(pLoad -> { });
		Robolectric.buildActivity(mcqueen_progressbar_designer_reload_lev2_Activity.class).setup().pause().stop().destroy();
	}

	/** A sketch of fewer than nine strokes builds no track: the level asks to try again. */
	@Test
	public void aTooShortSketchAsksToDrawAgain() throws Exception {
		Activity level = start(mcqueen_progressbar_designer_lev1_Activity.class, () -> mcqueen_designer_init_lev1.Game_Scene);
		// Only two moves at a right angle are drawn, against the fifteen in drawLoop.
		touch(level, MotionEvent.ACTION_DOWN, 300, 200);
		touch(level, MotionEvent.ACTION_MOVE, 400, 200);
		touch(level, MotionEvent.ACTION_MOVE, 400, 300);
		touch(level, MotionEvent.ACTION_UP, 400, 300);
		frames(500);
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		// A null parent means the engine button was never attached.
		assertEquals(null, mcqueen_designer_init_lev1.start_engine_designer_button.getParent());
	}

	// ===========================================================
	// The player's hands
	// ===========================================================

	/** Starts the screen as the themed menu does. */
	private static <T extends BaseGameActivity> T start(final Class<T> pScreen, final Supplier<Scene> pGameScene) throws InterruptedException {
		// The application context is the Intent's source.
		return start(pScreen, new Intent(RuntimeEnvironment.getApplication(), pScreen), pGameScene);
	}

	/** Starts the screen with the intent that opened it and waits until its loader shows the game scene. */
	private static <T extends BaseGameActivity> T start(final Class<T> pScreen, final Intent pIntent, final Supplier<Scene> pGameScene) throws InterruptedException {
		final T screen = Robolectric.buildActivity(pScreen, pIntent).setup().get();
		// Up to 400 real sleeps of 50 ms (about 20 s), idling the looper after each, because the
		// loader runs off the main thread in real time.
		for (int i = 0; i < 400 && screen.getEngine().getScene() != pGameScene.get(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails here if the loader did not switch scenes in time.
		assertEquals(pGameScene.get(), screen.getEngine().getScene());
		frames(500);
		return screen;
	}

	private static void frames(final long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	private static void waitFor(final BooleanSupplier pCondition, final int pSeconds) {
		// pSeconds × 10 steps of 100 ms, so pSeconds counts looper seconds, not real ones.
		for (int i = 0; i < pSeconds * 10 && !pCondition.getAsBoolean(); i++) {
			frames(100);
		}
		assertTrue(pCondition.getAsBoolean());
	}

	/** Draws a track with a finger, starts the engine once its button shows, and the race: the start light counts down. */
	private static void startRace(final Activity pScreen, final BooleanSupplier pEngineButtonShown, final BooleanSupplier pRaceEnabled) {
		drawLoop(pScreen);
		// Up to 300 looper seconds for the track to be built.
		waitFor(pEngineButtonShown, 300);
		// Same engine and race button points as on the reload screen.
		tap(pScreen, 389, 555);
		tap(pScreen, 475, 555);
		waitFor(pRaceEnabled, 10);
	}

	/** Holds the speed button while the speed is under 22.5 and lets go over 23.3, frame by frame, until the race ends. */
	private static void driveBelowTheDriftSpeed(final Activity pScreen, final Supplier<Float> pSpeed, final BooleanSupplier pRaceOver) {
		boolean held = false;
		// 6000 frames of 16 ms cap the drive at 96 looper seconds.
		for (int i = 0; i < 6000 && !pRaceOver.getAsBoolean(); i++) {
			// && binds tighter than ||: press when released and under 22.5, release when held and
			// over 23.3, so the speed swings between the two instead of toggling every frame.
			if (!held && pSpeed.get() < 22.5f || held && pSpeed.get() > 23.3f) {
				held = !held;
				touch(pScreen, held ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 57, 529);
			}
			frames(16);
		}
	}

	/** One touch at a point of the 1024 x 600 camera. */
	private static void touch(final Activity pScreen, final int pAction, final float pX, final float pY) {
		final View view = pScreen.findViewById(R.id.ads_adMob);
		final float x = view.getWidth() > 0 ? pX * view.getWidth() / 1024f : pX;
		final float y = view.getHeight() > 0 ? pY * view.getHeight() / 600f : pY;
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, x, y, 0));
	}

	private static void tap(final Activity pScreen, final float pX, final float pY) {
		touch(pScreen, MotionEvent.ACTION_DOWN, pX, pY);
		touch(pScreen, MotionEvent.ACTION_UP, pX, pY);
		// 500 ms of frames after every tap here.
		frames(500);
	}

	/** A finger drawn round a closed loop of fifteen strokes. */
	private static void drawLoop(final Activity pScreen) {
		// The loop starts at angle 0, which is (512 + 200, 270).
		touch(pScreen, MotionEvent.ACTION_DOWN, 712, 270);
		for (int k = 1; k < 16; k++) {
			// Points on an ellipse centred on (512, 270) with radii 200 and 190, at k/16 of a
			// turn; k runs from 1 to 15, so the last move stops one step short of the start.
			final double angle = 2 * Math.PI * k / 16;
			touch(pScreen, MotionEvent.ACTION_MOVE, (float) (512 + 200 * Math.cos(angle)), (float) (270 + 190 * Math.sin(angle)));
		}
		// The up event repeats the fifteenth point.
		final double last = 2 * Math.PI * 15 / 16;
		touch(pScreen, MotionEvent.ACTION_UP, (float) (512 + 200 * Math.cos(last)), (float) (270 + 190 * Math.sin(last)));
		frames(500);
	}

	/** The back key opens the exit dialog; its Yes opens the themed menu. */
	private static void backToMenu(final Activity pScreen) {
		// onKeyDown is called directly on the screen rather than dispatched through a view.
		pScreen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle runs the start that the click posted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(mcqueen_progressbar_menu_Activity.class.getName(), shadowOf(pScreen).getNextStartedActivity().getComponent().getClassName());
	}
}
