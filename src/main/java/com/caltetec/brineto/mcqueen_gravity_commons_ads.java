/*
 * Volatile static click counters, a limit and a flag for the big banner, visible across threads.
 */
package com.caltetec.brineto;

public class mcqueen_gravity_commons_ads 
{
	public static volatile int MaxClicksUntilBIGBANNER=2;
	public static volatile int NumClicksUntilBIGBANNER=0;
	public static volatile boolean UserEATSBIGADS=false;
	
}
