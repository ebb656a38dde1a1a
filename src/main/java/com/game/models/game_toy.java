/*
 * Holds a toy's master model, its model list, big and small joint coordinates, a moving flag and
 * an effect index.
 */
package com.game.models;

import java.util.ArrayList;

public class game_toy {
	
	public int oId = -1;
	public float slave_joint_X_Big = 0;
	public float slave_joint_Y_Big = 0;
	public float slave_joint_X_Small = 0;
	public float slave_joint_Y_Small = 0;
	
	public boolean is_moving = false;
	
	public int current_master_model_effect = 0;
	
	public game_model master_model = null;	
	public ArrayList<game_model> toy_models = new ArrayList<game_model>();
	
	public game_toy(int tid){			
		oId = tid;	
	}
	
	/**
	 * Returns the list size minus one, so three models give 2 and an empty list gives -1.
	 */
	public int getNumber_of_slave_models(){
		return (toy_models.size() - 1);
	}
}
