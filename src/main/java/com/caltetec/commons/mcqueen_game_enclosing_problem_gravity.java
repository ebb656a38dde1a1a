/*
 * Holds a float array and a float; the constructor sets only the float, leaving the array null.
 */
package com.caltetec.commons;

public class mcqueen_game_enclosing_problem_gravity {
	
	public float[] value1;
	public float   value2;
	
	public mcqueen_game_enclosing_problem_gravity(float tvalue2){
		
		this.value2=tvalue2;
		
	}

}
