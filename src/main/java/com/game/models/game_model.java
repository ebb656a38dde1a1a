/*
 * Stores one model's data: an id, a master part, an eight by four grid of objects, three part
 * lists and animation rotator counters, with no behavior beyond setting the id.
 */
package com.game.models;

import com.lorsavan.objects.game_animated_object;
import com.lorsavan.objects.game_object;
import com.game.models.parts.game_animated_part;
import com.game.models.parts.game_part;

import java.util.ArrayList;

public class game_model {
	
	public int oId = -1;
	public game_part master_part = null;
	/**
	 * Eight rows of four cells, each null until assigned.
	 */
	public game_object[][] map_parts = new game_object[8][4];
	public ArrayList<game_animated_object> all_parts = new ArrayList<game_animated_object>();
	public ArrayList<game_animated_part> animated_parts = new ArrayList<game_animated_part>();
	public ArrayList<game_part> parts = new ArrayList<game_part>();
	
	public int wheels_num = 4; 
	public int current_animation_rotator_index = 0;
	public int max_animation_rotator = 0;
	
	public game_model(int tid){
		oId = tid;
		wheels_num = 4;
	}
}
