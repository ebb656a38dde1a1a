/*
 * Listens for the end of an AnimatedSprite animation and then calls stopAnimation(0) on the button
 * it was built with.
 */
package com.game;

import org.andengine.entity.sprite.AnimatedSprite;

class game_animated_button$1 implements AnimatedSprite.IAnimationListener {
	final game_animated_button owner;

	game_animated_button$1(game_animated_button button) {
		this.owner = button;
	}

	public void onAnimationEnd(AnimatedSprite animatedSprite) {
		this.owner.stopAnimation(0);
	}
}
