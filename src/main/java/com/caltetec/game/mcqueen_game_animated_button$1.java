/*
 * Animation listener tied to a button: when the sprite's animation ends, it stops the owning
 * button's animation on tile index 0.
 */
package com.caltetec.game;

import org.andengine.entity.sprite.AnimatedSprite;

class mcqueen_game_animated_button$1
  implements AnimatedSprite.IAnimationListener
{
  final mcqueen_game_animated_button owner;

  mcqueen_game_animated_button$1(mcqueen_game_animated_button owner)
  {
    this.owner = owner;
  }

  public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
  {
    owner.stopAnimation(0);
  }
}
