/*
 * Holds one model's id and its parts: a master part, an 8 by 4 grid of objects, and lists of all,
 * animated and plain parts. It also stores a wheel count of four and an index and limit for
 * rotating through animations.
 */
package com.caltetec.game.models;

import com.caltetec.commons.objects.mcqueen_game_animated_object;
import com.caltetec.commons.objects.mcqueen_game_object;
import com.caltetec.game.models.parts.mcqueen_game_animated_part;
import com.caltetec.game.models.parts.mcqueen_game_part;

import java.util.ArrayList;

public class mcqueen_game_model
{

	public int oId;
	public mcqueen_game_part master_part;
	public mcqueen_game_object map_parts [][] = new mcqueen_game_object [8][4];
	public ArrayList<mcqueen_game_animated_object> all_parts = new ArrayList<mcqueen_game_animated_object>();
	public ArrayList<mcqueen_game_animated_part> animated_parts = new ArrayList<mcqueen_game_animated_part>();
	public ArrayList<mcqueen_game_part> parts = new ArrayList<mcqueen_game_part>();
	public int wheels_num =4;
	 
	 public int current_animation_rotator_index = 0;
	 public int max_animation_rotator = 0;
	 
	public mcqueen_game_model(int tid) 
	{
		oId =tid;
		wheels_num =4 ;
	}

}
