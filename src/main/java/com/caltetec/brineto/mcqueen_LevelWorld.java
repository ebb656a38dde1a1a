/*
 * Holds a level's width, height and front background string, plus a list of back background
 * strings, with an index starting at zero.
 */
package com.caltetec.brineto;

import java.util.ArrayList;

public class mcqueen_LevelWorld 
{
	public int height;
	public int width;
	public String frontBackground;
	public ArrayList<String> backBackground ;
	public int index ;
	
	public mcqueen_LevelWorld()
	{
		index =0 ;
		backBackground= new ArrayList<String>();
	}
	

}
