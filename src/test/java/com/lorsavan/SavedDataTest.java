package com.lorsavan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import org.junit.Test;

/** The storm game's saved data, as the menus store it: JSON made by gson. */
public class SavedDataTest {

	@Test
	public void savedDataLoadsBackWithTheSameValues() {
		final allAppSavedData saved = new allAppSavedData();
		saved.BrineTo_completedMaps[3][7] = true;
		saved.BrineTo_completedMapsCoins[9][0] = 12;
		saved.LongMapBrineTo_completedLevelMap[49] = 2;
		saved.RaceWayWins = 5;
		saved.custom_vehicle_config = new int[] { 6, 1, 2, 11, 3 };
		saved.custom_is_4x4 = true;
		saved.LowRes = true;

		final allAppSavedData loaded = new Gson().fromJson(new Gson().toJson(saved), allAppSavedData.class);

		assertArrayEquals(saved.BrineTo_completedMaps, loaded.BrineTo_completedMaps);
		assertArrayEquals(saved.BrineTo_completedMapsCoins, loaded.BrineTo_completedMapsCoins);
		assertArrayEquals(saved.LongMapBrineTo_completedLevelMap, loaded.LongMapBrineTo_completedLevelMap);
		assertEquals(5, loaded.RaceWayWins);
		assertArrayEquals(new int[] { 6, 1, 2, 11, 3 }, loaded.custom_vehicle_config);
		assertEquals(true, loaded.custom_is_4x4);
		assertEquals(true, loaded.LowRes);
	}

	@Test
	public void resetClearsEveryMapCoinAndWin() {
		final game_allAppSavedData data = new game_allAppSavedData();
		data.BrineTo_completedMaps[9][9] = true;
		data.BrineTo_completedMapsCoins[0][5] = 7;
		data.RaceWayWins = 3;

		data.game_allAppSavedData();

		assertFalse(data.BrineTo_completedMaps[9][9]);
		assertEquals(0, data.BrineTo_completedMapsCoins[0][5]);
		assertEquals(0, data.RaceWayWins);
	}
}
