/*
 * Holds saved progress and car customization settings in public fields, with fixed-size arrays
 * that callers read and write directly.
 */
package com.lorsavan;

public class allAppSavedData {
	
	/**
	 * Both grids are 10 by 10, so each index must be 0 to 9. The completion flags and the coin
	 * counts use the same indexing.
	 */
	public boolean[][] BrineTo_completedMaps = new boolean[10][10];
	public int[][] BrineTo_completedMapsCoins = new int[10][10];
	
	/**
	 * Both arrays have 50 slots, and every slot starts at 0.
	 */
	public int[] LongMapBrineTo_completedLevelMap = new int[50];
	public int[] LongMapBrineTo_completedLevelPos = new int[50];
	
	
	public int RaceWayWins=0;
	
	public int custom_car_mode = 0;
	public int custom_car_type = 0;
	public boolean LowRes;
	public boolean custom_is_hod_rod,custom_is_big_foot,custom_is_low_rider,custom_is_4x4;
	public int custom_type_customized_car;	
	/**
	 * Five slots, all 0 until a caller sets them.
	 */
	public int[] custom_vehicle_config = new int[5];
	
	public void allAppSavedData()
	{
		
	}
	

}
