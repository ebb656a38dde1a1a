/*
 * Static mutable flags shared process-wide; two default true, maxwagons_onoff false.
 */
package com.caltetec.commons;

public class mcqueen_game_common_options {
	public static boolean hires_onoff = true;
	public static boolean parallax_onoff = true;
	public static boolean maxwagons_onoff = false;
}
