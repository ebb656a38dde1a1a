/*
 * Fixed default settings for a car, held as integer codes and boolean style flags; being static
 * final, they are read without an instance and can never be reassigned.
 */
package com.caltetec.commons;

public class mcqueen_game_default_car_config {
	
	public static final int CAR_MODE            = 0;
	public static final int ENGINE_TYPE         = 0;
	public static final int CAR_TYPE            = 1;
	public static final int BODY_TYPE           = 10;
	public static final int CHASSIS_TYPE        = 4;
	public static final int WHEELS_TYPE         = 1;
	public static final int APPAREIL_TYPE       = 0;
	public static final boolean is_4BY4         = false;
	public static final boolean is_HOT_ROD      = false;
	public static final boolean is_LOW_RIDER    = false;
	public static final boolean is_BIG_FOOT     = false;
	public static final int CUSTOMIZED_CAR      = 0;
	
}
