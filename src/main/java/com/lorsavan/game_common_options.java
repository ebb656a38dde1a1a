/*
 * Holds global on/off switches in static fields, so a change is seen by every reader in the same
 * process.
 */
package com.lorsavan;

public class game_common_options {
	
	public static boolean hires_onoff = true;
	public static boolean parallax_onoff = true;
	public static boolean maxwagons_onoff = false;

}
