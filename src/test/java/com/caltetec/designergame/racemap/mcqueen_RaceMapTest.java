/*
 * Drives the five race map activities under Robolectric: each test launches a map, taps start
 * engine and race at fixed camera points, then advances the main looper's clock in steps so the
 * countdown, the AI and the meters run. launch waits for the loading scene to be replaced, press
 * scales camera points to the touched view's size, and frames moves the paused clock forward and
 * runs whatever falls due. The @Before and @After pair keeps that clock moving forward across
 * tests. Tests that read mcqueen_designer_AI's static fields run one map at a time and destroy
 * each before the next.
 */
package com.caltetec.designergame.racemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import com.syvilio.R;

import java.time.Duration;
import java.util.Arrays;

import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The themed game's five race maps, started with the intents the themed menu sends. The
 * race code times its AI and meters with System.currentTimeMillis; instrumented, those calls read
 * the looper's clock, so each race runs as it would on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.caltetec.designer", "com.caltetec.designergame"})
public class mcqueen_RaceMapTest {

	/** Where the last test left the clock: the race deadlines are static and outlive a test. */
	private static long sUptime;

	// Every data source gets a 100 ms duration and no preparation delay. The frames call moves the
	// clock by the gap up to sUptime, and by nothing when the clock is already past it: sUptime
	// 90000 with uptime 1000 idles 89000 ms.
	@Before
	public void mediaPlayable() {
		// host set-up: every sound asset plays as a short clip
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// the clock goes on from the last test, as a device's does from one race to the next
		frames(Math.max(0, sUptime - SystemClock.uptimeMillis()));
	}

	@After
	public void keepClock() {
		// Read after the test body, so the next @Before starts from the latest time this test
		// reached.
		sUptime = SystemClock.uptimeMillis();
	}

	/** Each map opens from the menu's intent with its track, race buttons, cars, banners, meters and extra elements. */
	@Test
	public void eachRaceMapLoadsItsTrackButtonsAndParts() throws Exception {
		// The maps start one after another and stay running. The varargs let maps 2 and 3 pass
		// their extra elements alongside the parts every map shares.
		final mcqueen_progressbar_designer_racemap0_Activity map0 = start(mcqueen_progressbar_designer_racemap0_Activity.class);
		assertLoaded(map0, map0.DesignerScene, map0.track_raceTrack_MapLine.size(), map0.speed_button, map0.brake_button, map0.start_engine_designer_button, map0.mcqueen, map0.opponent1, map0.opponent2, map0.police, map0.you_win_banner, map0.lap_number_indicator);
		final mcqueen_progressbar_designer_racemap1_Activity map1 = start(mcqueen_progressbar_designer_racemap1_Activity.class);
		assertLoaded(map1, map1.DesignerScene, map1.track_raceTrack_MapLine.size(), map1.speed_button, map1.brake_button, map1.start_engine_designer_button, map1.mcqueen, map1.opponent1, map1.opponent2, map1.police, map1.you_win_banner, map1.lap_number_indicator);
		final mcqueen_progressbar_designer_racemap2_Activity map2 = start(mcqueen_progressbar_designer_racemap2_Activity.class);
		assertLoaded(map2, map2.DesignerScene, map2.track_raceTrack_MapLine.size(), map2.speed_button, map2.brake_button, map2.start_engine_designer_button, map2.mcqueen, map2.opponent1, map2.opponent2, map2.police, map2.you_win_banner, map2.lap_number_indicator, map2.extra);
		final mcqueen_progressbar_designer_racemap3_Activity map3 = start(mcqueen_progressbar_designer_racemap3_Activity.class);
		assertLoaded(map3, map3.DesignerScene, map3.track_raceTrack_MapLine.size(), map3.speed_button, map3.brake_button, map3.start_engine_designer_button, map3.mcqueen, map3.opponent1, map3.opponent2, map3.police, map3.you_win_banner, map3.lap_number_indicator, map3.extra, map3.extra2);
		final mcqueen_progressbar_designer_racemap4_Activity map4 = start(mcqueen_progressbar_designer_racemap4_Activity.class);
		assertLoaded(map4, map4.DesignerScene, map4.track_raceTrack_MapLine.size(), map4.speed_button, map4.brake_button, map4.start_engine_designer_button, map4.mcqueen, map4.opponent1, map4.opponent2, map4.police, map4.you_win_banner, map4.lap_number_indicator);
	}

	/** Start engine and race: the countdown, speed and brake on the player's car, and its lap. */
	@Test
	public void raceRunsWithSpeedAndBrakeAndLaps() throws Exception {
		final mcqueen_progressbar_designer_racemap0_Activity map = start(mcqueen_progressbar_designer_racemap0_Activity.class);
		// Both taps come from tap, which also idles 100 ms after each one.
		tap(map, 389, 555); // start engine
		tap(map, 475, 555); // race: the start light counts down
		// The race button only starts the countdown, so racing is still off right after the tap.
		assertFalse(map.isRaceEnabled);
		// 4500 ms of frames covers the whole countdown.
		frames(4500);
		assertTrue(map.isRaceEnabled);

		final float startX = map.mcqueen.getX(), startY = map.mcqueen.getY();
		press(map, 57, 529, MotionEvent.ACTION_DOWN); // hold the speed button
		frames(1000);
		// After a second of holding, the speed has reached 10. The movement check sums the x and y
		// distances, so it passes whichever way the track runs at the start.
		assertEquals(10f, map.mcqueen_speed_inc, 0.01f);
		assertTrue(Math.abs(map.mcqueen.getX() - startX) + Math.abs(map.mcqueen.getY() - startY) > 20);
		press(map, 57, 529, MotionEvent.ACTION_UP);
		press(map, 951, 529, MotionEvent.ACTION_DOWN); // hold the brake
		frames(300);
		// 300 ms of braking is enough to bring the speed under its top value.
		assertTrue(map.mcqueen_speed_inc < 10f);
		press(map, 951, 529, MotionEvent.ACTION_UP);
		frames(100);

		press(map, 57, 529, MotionEvent.ACTION_DOWN);
		// Holds the speed button for up to 100 steps of 100 ms, that is 10 s, and stops as soon as
		// the first lap is counted.
		for (int i = 0; i < 100 && map.lap_number_mcqueen == 0; i++) {
			frames(100);
		}
		press(map, 57, 529, MotionEvent.ACTION_UP);
		assertEquals(1, map.lap_number_mcqueen);
		// Collision is switched on once the player has completed a lap.
		assertTrue(map.isCollisionEnabled);
	}

	/** Passing the police station at top speed after the first lap sets the police car on its path. */
	@Test
	public void speedingPastThePoliceStationStartsTheChase() throws Exception {
		final mcqueen_progressbar_designer_racemap0_Activity map = start(mcqueen_progressbar_designer_racemap0_Activity.class);
		tap(map, 389, 555);
		tap(map, 475, 555);
		frames(4500);
		press(map, 57, 529, MotionEvent.ACTION_DOWN);
		// Up to 200 steps of 100 ms, that is 20 s, at full speed. The loop ends early if the
		// police start or the race stops.
		for (int i = 0; i < 200 && !map.isPoliceEnabled && map.isRaceEnabled; i++) {
			frames(100);
		}
		assertEquals(1, map.lap_number_mcqueen);
		assertTrue(map.isPoliceEnabled);
		// The warning counter must have passed 2 by the time the chase starts.
		assertTrue(map.IS_MCQUEEN_POLICE_WARNED > 2);
		final float policeX = map.police.getX(), policeY = map.police.getY();
		frames(500);
		// Over 500 ms the police car must move more than 5 px, counting x and y distances
		// together.
		assertTrue(Math.abs(map.police.getX() - policeX) + Math.abs(map.police.getY() - policeY) > 5);
	}

	/** The player who never finishes a lap loses when an opponent completes its tenth. */
	@Test
	public void raceIsLostWhenAnOpponentFinishesTenLaps() throws Exception {
		// The player never presses speed here, so only the opponents complete laps.
		final mcqueen_progressbar_designer_racemap2_Activity map = start(mcqueen_progressbar_designer_racemap2_Activity.class);
		tap(map, 389, 555);
		tap(map, 475, 555);
		frames(4500);
		assertTrue(map.isRaceEnabled);
		// the opponents drive at a speed of 1 or more: ten laps of 30 segments take at most 600 s
		for (int i = 0; i < 700 && map.isRaceEnabled; i++) {
			frames(1000);
		}
		// The race must have stopped by itself, not merely because the 700 s cap ran out.
		assertFalse(map.isRaceEnabled);
		assertTrue(map.lap_number_opponent1 >= 10 || map.lap_number_opponent2 >= 10);
		assertEquals(0, map.lap_number_mcqueen);
		assertTrue(map.you_lose_banner.isVisible());
	}

	/** The player who keeps below the police speed of 9 and laps ten times first wins the race. */
	@Test
	public void raceIsWonAfterTenLaps() throws Exception {
		Robolectric.buildActivity(mcqueen_progressbar_menu_Activity.class).setup(); // the themed menu stores the saved data a win adds to
		final mcqueen_progressbar_designer_racemap0_Activity map = start(mcqueen_progressbar_designer_racemap0_Activity.class);
		tap(map, 389, 555);
		tap(map, 475, 555);
		frames(4500);
		assertTrue(map.isRaceEnabled);
		// frame by frame, the finger holds the speed button up to 8.5 and lets go down to 8.3
		boolean held = false;
		// 20000 frames of 16 ms each cap the race at 320 s.
		for (int i = 0; i < 20000 && map.isRaceEnabled; i++) {
			// Hysteresis on the button. While it is held, it is released once the speed is no
			// longer under 8.5; while it is released, it is pressed once the speed falls under
			// 8.3. For example, held false and speed 8.2 means a press; held true and speed 8.6
			// means a release.
			if (held != map.mcqueen_speed_inc < (held ? 8.5f : 8.3f)) {
				held = !held;
				press(map, 57, 529, held ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP);
			}
			frames(16);
		}
		// The player reaches ten laps before the race ends.
		assertEquals(10, map.lap_number_mcqueen);
		assertTrue(map.you_win_banner.isVisible());
		// A single win leaves RaceWayWins at exactly 1.
		assertEquals(1, mcqueen_game_commons.AppSavedData.RaceWayWins);
	}

	/** Opponent 2 brakes on its own lane's dangerous turns, whatever opponent 1's lane holds. */
	@Test
	public void opponentTwoBrakesOnItsOwnDangerousTurns() throws Exception {
		// Only maps 0, 1 and 4 are checked here.
		for (final Class<? extends BaseGameActivity> race : Arrays.asList(mcqueen_progressbar_designer_racemap0_Activity.class,
				mcqueen_progressbar_designer_racemap1_Activity.class, mcqueen_progressbar_designer_racemap4_Activity.class)) {
			// launch is used rather than start because the controller is needed to destroy this
			// map before the next one runs.
			final ActivityController<? extends BaseGameActivity> controller = launch(race);
			final BaseGameActivity map = controller.get();
			tap(map, 389, 555);
			tap(map, 475, 555);
			frames(4500);
			// frame by frame: a speed check slows the car down exactly when it is at 4 or more on a
			// turn of its own lane that stays dangerous through the frame
			int brakes = 0;
			// 1000 frames of 16 ms each give 16 s of racing.
			for (int i = 0; i < 1000; i++) {
				// The speed, the check time and the turn flag are captured before the frame, so
				// the frame's effect can be compared with them afterwards.
				final float speed = mcqueen_designer_AI.opponent2_speed_inc;
				final long check = mcqueen_designer_AI.opponent2_cTime;
				final boolean turn = mcqueen_designer_AI.DANGEROUS_TURN_OP2;
				frames(16);
				// A frame is judged only when opponent2_cTime changed, meaning a speed check ran,
				// and the turn flag stayed the same.
				if (check != mcqueen_designer_AI.opponent2_cTime && turn == mcqueen_designer_AI.DANGEROUS_TURN_OP2) {
					// The speed must fall exactly when the lane is on a dangerous turn and the
					// speed was at least 4. On a turn at 3.5, for instance, the speed must not
					// drop.
					assertEquals(race.getSimpleName(), turn && speed >= 4f, mcqueen_designer_AI.opponent2_speed_inc < speed);
					brakes += turn && speed >= 4f ? 1 : 0;
				}
			}
			// At least one brake was seen, so the assertion above was tested at least once with a
			// true value.
			assertTrue(brakes > 0);
			controller.pause().stop().destroy(); // the AI's state is shared: one race at a time
		}
	}

	/** Leaving a race map after its race releases the media players that it loaded. */
	@Test
	public void leavingARaceMapAfterItsRaceReleasesItsSounds() throws Exception {
		// All five maps are checked in turn.
		for (final Class<? extends BaseGameActivity> race : Arrays.asList(mcqueen_progressbar_designer_racemap0_Activity.class,
				mcqueen_progressbar_designer_racemap1_Activity.class, mcqueen_progressbar_designer_racemap2_Activity.class,
				mcqueen_progressbar_designer_racemap3_Activity.class, mcqueen_progressbar_designer_racemap4_Activity.class)) {
			final ActivityController<? extends BaseGameActivity> controller = launch(race);
			final BaseGameActivity map = controller.get();
			tap(map, 389, 555);
			tap(map, 475, 555);
			frames(4500);
			// the player stays put until the race is over
			for (int i = 0; i < 700 && race.getField("isRaceEnabled").getBoolean(map); i++) {
				frames(1000);
			}
			assertFalse(race.getSimpleName(), race.getField("isRaceEnabled").getBoolean(map));
			// The win player is read before destroy, so it can be checked after teardown.
			final MediaPlayer win = (MediaPlayer) race.getField("win").get(map);
			controller.pause().stop().destroy();
			// END is the shadow's state for a released player.
			assertEquals(race.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(win).getState());
		}
	}

	/** The exit button and the back key lead to the track screen, whose back key leads to the themed menu. */
	@Test
	public void mapGoesToTheTrackScreenAndBackToTheMenu() throws Exception {
		// Map 3 is used for the exit button.
		final mcqueen_progressbar_designer_racemap3_Activity map = start(mcqueen_progressbar_designer_racemap3_Activity.class);
		tap(map, 389, 555);
		tap(map, 475, 555);
		frames(4500); // the countdown's end offers the exit button
		// The exit button is at (661, 555).
		tap(map, 661, 555);
		// The intent the map sent is kept so the track screen can later be built from it.
		final Intent toTrack = shadowOf(map).getNextStartedActivity();
		assertEquals(mcqueen_progressbar_track_Activity.class.getName(), toTrack.getComponent().getClassName());
		assertTrue(map.isFinishing());

		final mcqueen_progressbar_designer_racemap1_Activity map1 = start(mcqueen_progressbar_designer_racemap1_Activity.class);
		// Map 1 gets the back key without a race being started.
		map1.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(mcqueen_progressbar_track_Activity.class.getName(), shadowOf(map1).getNextStartedActivity().getComponent().getClassName());

		// The track screen is built from the very intent the map sent. The following 1000 ms of
		// frames let it settle before the key arrives.
		final Activity track = Robolectric.buildActivity(mcqueen_progressbar_track_Activity.class, toTrack).setup().get();
		frames(1000);
		track.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(100);
		assertEquals(mcqueen_progressbar_menu_Activity.class.getName(), shadowOf(track).getNextStartedActivity().getComponent().getClassName());
	}

	// The engine's current scene must be the map's own scene, which shows loading has finished.
	// The track must have exactly 30 lines, every part must be non-null, and the scene must hold
	// more than 40 children.
	private static void assertLoaded(final BaseGameActivity pMap, final Scene pScene, final int pTrackLines, final Object... pParts) {
		assertSame(pScene, pMap.getEngine().getScene());
		assertEquals(30, pTrackLines);
		for (final Object part : pParts) {
			assertNotNull(part);
		}
		assertTrue(pScene.getChildCount() > 40);
	}

	// Returns only the activity, so a map started this way is never destroyed by the test.
	private static <T extends BaseGameActivity> T start(final Class<T> pMap) throws InterruptedException {
		return launch(pMap).get();
	}

	/** Starts a map with the themed menu's intent and waits until its loading scene gives way. */
	private static <T extends BaseGameActivity> ActivityController<T> launch(final Class<T> pMap) throws InterruptedException {
		// An explicit intent naming the map class. setup takes the activity through create, start,
		// resume and visible.
		final ActivityController<T> controller = Robolectric.buildActivity(pMap, new Intent(RuntimeEnvironment.getApplication(), pMap)).setup();
		final T map = controller.get();
		final Scene loading = map.getEngine().getScene();
		// Waits in real time, 50 ms per step for up to 400 steps, that is 20 s. idle runs the
		// tasks already due without moving the clock.
		for (int i = 0; i < 400 && map.getEngine().getScene() == loading; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// 500 ms more of frames after the map's scene is in place.
		frames(500);
		return controller;
	}

	private static void frames(final long pMillis) {
		// Moves the paused main looper's clock forward and runs every task that falls due along
		// the way.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/** A finger down or up at a point of the 1024 x 600 camera. */
	private static void press(final Activity pMap, final float pX, final float pY, final int pAction) {
		// Touches are sent to the view with id ads_adMob.
		final View view = pMap.findViewById(R.id.ads_adMob);
		// Scales camera points to the view's size; at width 2048, x 389 becomes 778. A view with
		// no size yet takes the camera coordinates unchanged.
		final float x = view.getWidth() > 0 ? pX * view.getWidth() / 1024f : pX;
		final float y = view.getHeight() > 0 ? pY * view.getHeight() / 600f : pY;
		final long now = SystemClock.uptimeMillis();
		// The down time and the event time are both the current uptime, and metaState is 0.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, x, y, 0));
	}

	private static void tap(final Activity pMap, final float pX, final float pY) {
		press(pMap, pX, pY, MotionEvent.ACTION_DOWN);
		press(pMap, pX, pY, MotionEvent.ACTION_UP);
		// 100 ms of frames let the tap take effect before the caller goes on.
		frames(100);
	}
}
