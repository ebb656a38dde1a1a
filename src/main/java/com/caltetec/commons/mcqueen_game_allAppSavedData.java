package com.caltetec.commons;

import java.util.Arrays;

public class mcqueen_game_allAppSavedData {
// G A M E -  PLUGINS  - S T A R T

	// MattersOfBrineTo - Data - Start
	public boolean[][] BrineTo_completedMaps = new boolean[10][10];
	public int[][] BrineTo_completedMapsCoins = new int[10][10];
	// MattersOfBrineTo - Data - End

	// NascarRacingGame - Data - Start
	public int RaceWayWins;
	// NascarRacingGame - Data - End

// G A M E -  PLUGINS  - E N D	
	
	public void game_allAppSavedData(){
		// Marks every map not completed while keeping the 10 by 10 arrays.
		for (boolean[] row : BrineTo_completedMaps) Arrays.fill(row, false);
	    for (int[] row : BrineTo_completedMapsCoins) Arrays.fill(row, 0);
	    // Together with the coin reset, this restores every field to its declared default.
	    RaceWayWins = 0;
	}
}
