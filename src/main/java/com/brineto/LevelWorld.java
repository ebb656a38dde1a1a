/*
 * Plain data for one level world: its index, size, and background image names.
 */
package com.brineto;

import java.util.ArrayList;

public class LevelWorld {
    public int index;

    public int width;
    public int height;

    //background
    public String frontBackground;
    public ArrayList<String> backBackground = new ArrayList<String>();

}
