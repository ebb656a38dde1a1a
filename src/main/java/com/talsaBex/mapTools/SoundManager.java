/*
 * Plain holder: SetSound replaces both sounds at once, and the fields stay null until it is first
 * called.
 */
package com.talsaBex.mapTools;

import org.andengine.audio.sound.Sound;

/**
 * Holds the two looping sounds of a long-map level (the player's engine and the opponents' or
 * crash sound) that the level controller is handed.
 */
public class SoundManager {

	public Sound engineSound;
	public Sound otherSound;

	public void SetSound(Sound tengineSound, Sound totherSound){
		this.engineSound = tengineSound;
		this.otherSound = totherSound;
	}
}
