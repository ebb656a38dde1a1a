/*
 * Checks that the reset on a filled game_allAppSavedData puts a map flag, a coin count and the win
 * count back to false and zero.
 */
package com.lorsavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The storm game's saved data: its reset. */
public class SavedDataTest {

	@Test
	public void resetClearsEveryMapCoinAndWin() {
		final game_allAppSavedData data = new game_allAppSavedData();
		data.BrineTo_completedMaps[9][9] = true;
		data.BrineTo_completedMapsCoins[0][5] = 7;
		data.RaceWayWins = 3;

		// A method that shares the class's name, called on the instance; it is not the
		// constructor.
		data.game_allAppSavedData();

		assertFalse(data.BrineTo_completedMaps[9][9]);
		assertEquals(0, data.BrineTo_completedMapsCoins[0][5]);
		assertEquals(0, data.RaceWayWins);
	}
}
