/*
 * Holds a smaller copy of saved progress: map completion flags, coin counts per map and a total of
 * wins.
 */
package com.lorsavan;

import java.util.Arrays;

public class game_allAppSavedData {
	
	public boolean[][] BrineTo_completedMaps = new boolean[10][10];
	public int[][] BrineTo_completedMapsCoins = new int[10][10];
	public int RaceWayWins=0;

	/**
	 * Sets every cell of both 10 by 10 grids back to false or 0 and zeroes the win count, which
	 * restores the starting values.
	 */
	public void game_allAppSavedData()
	{
		for (boolean[] row : this.BrineTo_completedMaps) {
			Arrays.fill(row, false);
		}
		for (int[] row : this.BrineTo_completedMapsCoins) {
			Arrays.fill(row, 0);
		}
		RaceWayWins = 0;		
	}

}
