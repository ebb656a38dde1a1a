/*
 * Describes a toy: its id, joint offsets for big and small sizes, a moving flag, the current
 * master effect index, a master model and its list of models.
 */
package com.caltetec.game.models;

import java.util.ArrayList;

public class mcqueen_game_toy {
	public int oId;
	public float slave_joint_X_Big;
	public float slave_joint_Y_Big;
	public float slave_joint_X_Small;
	public float slave_joint_Y_Small;
	public boolean is_moving = false ;
	public int current_master_model_effect =0 ;
	public int getNumber_of_slave_models()
	{
		// Returns the list size minus one: three models give 2, and an empty list gives -1.
		return toy_models.size()-1 ;
	}
	public mcqueen_game_model master_model;
	public ArrayList<mcqueen_game_model> toy_models = new ArrayList<mcqueen_game_model>();
public mcqueen_game_toy(int tid) {
oId = tid;
}

}
