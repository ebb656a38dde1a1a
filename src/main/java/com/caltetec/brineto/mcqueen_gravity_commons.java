/*
 * Shared statics: bonus effect kinds, an aura angle, and a timestamp taken when the class loads.
 */
package com.caltetec.brineto;

public class mcqueen_gravity_commons {
	
	public enum gravity_bonus_model
	{
		BIG_FX,
		TURBO_FX,
		TURBINE_FX,
	};
	
	public static int BONUS_AURA_angle=0;

	public static long Rotating_BONUS_AURA_cTime=System.currentTimeMillis() ;
	
	
}
