package com.brineto;

/**
 * Plain holder for the mass data that a toolbar button gives the object it drops.
 */
public class MixedDataContainer
{
	public float mass;
	public float I;
}
