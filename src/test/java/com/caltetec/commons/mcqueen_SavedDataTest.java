package com.caltetec.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import org.junit.Test;

/** The themed game's saved data, as its menu stores it: JSON made by gson. */
public class mcqueen_SavedDataTest {

	@Test
	public void savedDataLoadsBackWithTheSameValues() {
		final mcqueen_allAppSavedData saved = new mcqueen_allAppSavedData();
		saved.BrineTo_completedMaps[0][9] = true;
		saved.BrineTo_completedMapsCoins[4][4] = 30;
		saved.RaceWayWins = 8;
		saved.custom_vehicle_config = new int[] { 4, 0, 30, 12, 1 };
		saved.custom_is_hod_rod = true;

		final mcqueen_allAppSavedData loaded = new Gson().fromJson(new Gson().toJson(saved), mcqueen_allAppSavedData.class);

		assertArrayEquals(saved.BrineTo_completedMaps, loaded.BrineTo_completedMaps);
		assertArrayEquals(saved.BrineTo_completedMapsCoins, loaded.BrineTo_completedMapsCoins);
		assertEquals(8, loaded.RaceWayWins);
		assertArrayEquals(new int[] { 4, 0, 30, 12, 1 }, loaded.custom_vehicle_config);
		assertEquals(true, loaded.custom_is_hod_rod);
	}

	@Test
	public void resetClearsEveryMapCoinAndWin() {
		final mcqueen_game_allAppSavedData data = new mcqueen_game_allAppSavedData();
		data.BrineTo_completedMaps[2][3] = true;
		data.BrineTo_completedMapsCoins[9][9] = 4;
		data.RaceWayWins = 1;

		data.game_allAppSavedData();

		assertFalse(data.BrineTo_completedMaps[2][3]);
		assertEquals(0, data.BrineTo_completedMapsCoins[9][9]);
		assertEquals(0, data.RaceWayWins);
	}
}
