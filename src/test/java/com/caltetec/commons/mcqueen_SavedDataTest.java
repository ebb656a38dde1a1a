/*
 * Checks that calling game_allAppSavedData on an existing mcqueen_game_allAppSavedData sets back
 * to zero every completed map, coin count and RaceWayWins value that was set beforehand.
 */
package com.caltetec.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The themed game's saved data: its reset. */
public class mcqueen_SavedDataTest {

	@Test
	public void resetClearsEveryMapCoinAndWin() {
		final mcqueen_game_allAppSavedData data = new mcqueen_game_allAppSavedData();
		data.BrineTo_completedMaps[2][3] = true;
		// Index [9][9] needs a coin array of at least ten by ten.
		data.BrineTo_completedMapsCoins[9][9] = 4;
		data.RaceWayWins = 1;

		data.game_allAppSavedData();

		assertFalse(data.BrineTo_completedMaps[2][3]);
		assertEquals(0, data.BrineTo_completedMapsCoins[9][9]);
		assertEquals(0, data.RaceWayWins);
	}
}
