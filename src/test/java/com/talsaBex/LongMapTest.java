/*
 * Robolectric tests of the long-map race screens, built straight from an intent to LongMapMainGame
 * or LongMapMainGameL. setUp recreates what the main menu prepares on first start: a toy with one
 * master model as the current toy and fresh saved data, with every media asset playing as a short
 * clip. A touch held down at (930, 510) keeps the gas pressed across the frames that follow, while
 * the tests read public fields of the game and its level controller to follow the player, the
 * opponents, pick-ups and the end-of-run signs. The last test checks the segment-intersection
 * helper on fixed numbers.
 */
package com.talsaBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.game.models.game_model;
import com.game.models.game_toy;
import com.lorsavan.allAppSavedData;
import com.lorsavan.game_commons;
import com.main.progressbar_menu_Activity;
import com.syvilio.R;
import com.talsaBex.mapTools.LongMapCoinFuelAnchor;
import com.talsaBex.mapTools.PointObj;
import com.talsaBex.mapTools.TrigonometryBasics;

import java.time.Duration;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The long-map race, started with the intent the storm menu's race button sends. */
@RunWith(RobolectricTestRunner.class)
public class LongMapTest {

	@Before
	public void setUp() {
		// Every sound and music asset plays as a 100 ms clip.
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// what the main menu sets up on the first start: the player's four-wheeled toy
		game_toy toy = new game_toy(game_commons.get_id());
		toy.master_model = new game_model(game_commons.get_id());
		toy.toy_models.add(toy.master_model);
		game_commons.current_toy = toy;
		// Fresh saved data starts every completed-level count at 0.
		game_commons.AppSavedData = new allAppSavedData();
	}

	private static <T extends LongMapMainGame> T start(Class<T> pScreen) {
		// setup() takes the race to resumed; 500 ms of frames then let it start running.
		T game = Robolectric.buildActivity(pScreen, new Intent(RuntimeEnvironment.getApplication(), pScreen)).setup().get();
		frames(500);
		return game;
	}

	private static void frames(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/**
	 * Sends one event; a lone ACTION_DOWN stays held until a later ACTION_UP.
	 */
	private static void touch(Activity pScreen, int pAction, float pX, float pY) {
		View view = pScreen.findViewById(R.id.ads_adMob);
		float x = view.getWidth() > 0 ? pX * view.getWidth() / 1024f : pX;
		float y = view.getHeight() > 0 ? pY * view.getHeight() / 600f : pY;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, x, y, 0));
	}

	/**
	 * Down and up at once, then 100 ms of frames.
	 */
	private static void tap(Activity pScreen, float pX, float pY) {
		touch(pScreen, MotionEvent.ACTION_DOWN, pX, pY);
		touch(pScreen, MotionEvent.ACTION_UP, pX, pY);
		frames(100);
	}

	@Test
	public void levelLoadsFromItsMapAndThePlayerDrivesOnTheTerrain() {
		LongMapMainGame game = start(LongMapMainGame.class);
		LevelController lc = game.levelController;
		assertTrue(lc.start_point_found);
		assertTrue(lc.end_point_found);
		float startX = lc.mPlayer.getX();
		// Only down is sent, so the gas is held for all 3000 ms.
		touch(game, MotionEvent.ACTION_DOWN, 930, 510);
		frames(3000);
		assertTrue(lc.mPlayer.getX() > startX + 1000);
		// still on the terrain, whose top runs at y 10000 to 10700 here
		assertTrue(lc.mPlayer.getY() < 10700);
		// A full tank reads 1000 after a restart, so a lower value shows fuel was used while
		// driving.
		assertTrue(game.CURRENT_FUEL_ENERGY < 1000);
	}

	@Test
	public void theLoaderHandsBackTheControllerItsMapLinesWentTo() throws Exception {
		LongMapMainGame game = start(LongMapMainGame.class);
		// Loading the same map asset again returns the controller the game already holds, not a
		// new one.
		assertSame(game.levelController, new LevelLoader().loadLevelFromAsset(game, "talsaBex/maps/1.svg"));
	}

	@Test
	public void opponentsStartWithTheFirstGasPressAndDrive() {
		LongMapMainGame game = start(LongMapMainGame.class);
		LevelController lc = game.levelController;
		float opponentX = lc.mOpponent.getX();
		// Without gas for 1 s, the opponent moves less than 50 units.
		frames(1000);
		assertEquals(opponentX, lc.mOpponent.getX(), 50);
		// A tap, down and then up, is enough: the opponents keep driving after the gas is
		// released.
		tap(game, 930, 510);
		frames(3000);
		assertTrue(lc.mOpponent.getX() > opponentX + 1000);
		assertTrue(lc.mOpponentf.getX() > opponentX + 1000);
	}

	@Test
	public void coinsAndFuelArePickedUpAndAnEmptyTankEndsTheRunUntilTryAgain() {
		LongMapMainGame game = start(LongMapMainGame.class);
		LevelController lc = game.levelController;
		touch(game, MotionEvent.ACTION_DOWN, 930, 510);
		frames(12000);
		int coins = 0, fuel = 0;
		// typeAnchor 0 is counted as a coin; any other value counts as fuel.
		for (LongMapCoinFuelAnchor anchor : lc.MapCoinsFuelAnchorArrayList) {
			if (anchor.is_colisioned) {
				if (anchor.typeAnchor == 0) {
					coins++;
				} else {
					fuel++;
				}
			}
		}
		assertTrue(coins > 0 && fuel > 0);
		// Turbo energy equals the number of coins picked up, one per coin.
		assertEquals(coins, game.CURRENT_TURBO_ENERGY, 0);

		// The tank is set near empty; after 1 s the try-again sign must be on screen with the
		// level still not marked complete.
		game.CURRENT_FUEL_ENERGY = 5;
		frames(1000);
		assertNotNull(lc.tryAgain);
		assertNotNull(lc.tryAgain.getParent());
		assertEquals(0, game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[0]);
		touch(game, MotionEvent.ACTION_UP, 930, 510);
		frames(600);
		// The tap at (500, 230) restarts the level: a full tank (1000, within 1), the same levelId
		// 1 and the sign removed.
		tap(game, 500, 230);
		frames(500);
		assertEquals(1000, game.CURRENT_FUEL_ENERGY, 1);
		assertEquals(1, lc.levelId);
		assertEquals(null, lc.tryAgain.getParent());
	}

	@Test
	public void reachingTheEndShowsTheWinSignAndLeadsToTheNextLevel() {
		LongMapMainGame game = start(LongMapMainGame.class);
		LevelController lc = game.levelController;
		touch(game, MotionEvent.ACTION_DOWN, 930, 510);
		// At most 120 s of looper time, stopping as soon as either sign appears.
		for (int i = 0; i < 120 && lc.nextLevel == null && lc.tryAgain == null; i++) {
			frames(1000);
		}
		assertNotNull(lc.nextLevel);
		// the sign shows the badge of the place the player finished in
		Sprite badge = new Sprite[] { game.HUD1s, game.HUD2s, game.HUD3s }[game.orderNum - 1];
		assertTrue(badge.isVisible());
		assertEquals(game.GameHUD, badge.getParent());
		// Finishing marks level 1 as completed once and moves the controller on to levelId 2.
		assertEquals(1, game_commons.AppSavedData.LongMapBrineTo_completedLevelMap[0]);
		assertEquals(2, lc.levelId);
		touch(game, MotionEvent.ACTION_UP, 930, 510);
		frames(600);
		tap(game, 500, 230);
		frames(500);
		assertEquals(null, lc.nextLevel.getParent());
		// After the next-level tap the player is back near the start, below x 1000.
		assertTrue(game.levelController.mPlayer.getX() < 1000);
	}

	@Test
	public void theLVariantRunsItsLevelsTheSameWay() {
		LongMapMainGameL game = start(LongMapMainGameL.class);
		LevelControllerL lc = game.levelControllerL;
		assertTrue(lc.end_point_found);
		float startX = lc.mPlayer.getX(), opponentX = lc.mOpponent.getX();
		touch(game, MotionEvent.ACTION_DOWN, 930, 510);
		frames(3000);
		assertTrue(lc.mPlayer.getX() > startX + 1000);
		assertTrue(lc.mOpponent.getX() > opponentX + 1000);
		// the end point reached in first place: its sign shows the first-place badge
		game.orderNum = 1;
		game.stopUpdateHandlers();
		assertNotNull(lc.nextLevel);
		assertEquals(game.GameHUD, game.HUD1s.getParent());
	}

	@Test
	public void backLeadsToTheStormMenu() {
		LongMapMainGame game = start(LongMapMainGame.class);
		// Back starts the storm menu and finishes the race.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(progressbar_menu_Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void flagLinesMeetTheTerrainOnlyWithinBothSegments() {
		// The vertical line at x 600 meets the terrain segment from (0, 10400) to (2000, 10600),
		// whose slope is 0.1, at y = 10400 + 600 * 0.1 = 10460.
		PointObj cross = TrigonometryBasics.intersect_point(600, 0, 600, 30000, 0, 10400, 2000, 10600);
		assertEquals(TrigonometryBasics.DO_INTERSECT, cross.result);
		assertEquals(600, cross.point.x, 0.01);
		assertEquals(10460, cross.point.y, 0.01);
		// This terrain segment starts at x 700, right of the line at 600, so the two segments do
		// not meet.
		assertEquals(TrigonometryBasics.DONT_INTERSECT,
				TrigonometryBasics.intersect_point(600, 0, 600, 30000, 700, 10400, 2000, 10600).result);
		// Two horizontal segments 10 units apart never meet.
		assertEquals(TrigonometryBasics.DONT_INTERSECT,
				TrigonometryBasics.intersect_point(0, 0, 100, 0, 0, 10, 100, 10).result);
	}
}
