/*
 * Has no behaviour. Callers set and read the public fields directly, and unset fields keep Java's
 * defaults of 0, false and null.
 */
package com.caltetec.brineto;

/**
 * Plain holder for what a level file or the car set-up gives one object: its position, image and
 * shape names, visibility, mass data, and the offsets and spring limits relative to the car.
 */
public class mcqueen_MixedDataContainer
{
	public float x;
	public float y;
	public String sprite;
	public String shape;
	public boolean visible;

	public float mass;
	public float I;

	public float relativeX;
	public float relativeY;
	public float lowerTranslation;
	public float upperTranslation;
}
