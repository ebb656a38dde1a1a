package com.caltetec.commons;

public class mcqueen_allAppSavedData {
	// MattersOfBrineTo - Data - Start
	public boolean[][] BrineTo_completedMaps = new boolean[10][10];
	/**
	 * Coins per map, indexed like BrineTo_completedMaps; every cell starts at 0.
	 */
	public int[][] BrineTo_completedMapsCoins = new int[10][10];
	
	// NascarRacingGame - Data - Start
	public int RaceWayWins;
	// NascarRacingGame - Data - End
	
	// CustomVehiclesGame
	public int custom_car_type;
	public int custom_car_mode;
	public boolean custom_is_4x4;
	public boolean custom_is_low_rider;
	public boolean custom_is_big_foot;
	public boolean custom_is_hod_rod;
	/**
	 * Five config slots, each 0 until assigned.
	 */
	public int[] custom_vehicle_config = new int[5]; 
	public int custom_type_customized_car;
	// CustomVehiclesGame
	
	public void allAppSavedData(){}
}
