/*
 * Wraps one float given at construction and a float array that stays null until a caller assigns
 * it.
 */
package com.lorsavan;

public class game_enclosing_problem_gravity {
	
	public float[] value1;
	public float value2;
	
	public game_enclosing_problem_gravity(float tvalue2) {
		value2 = tvalue2;
	}	

}
