/*
 * Runnable that walks tab_scroll_transition.buttons_group_wheels and removes each button from
 * gScene. It stops when hasNext reports no more buttons, so an empty group returns immediately.
 */
package com.caltetec.game;

import java.util.Iterator;

class mcqueen_game_animated_button$12
  implements Runnable
{
  mcqueen_game_animated_button$12(mcqueen_game_animated_button owner)
  {
  }

  public void run()
  {
    Iterator iterator = com.caltetec.commons.mcqueen_game_commons.tab_scroll_transition.buttons_group_wheels.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return;
      mcqueen_game_animated_button button = (mcqueen_game_animated_button)iterator.next();
      // Only buttons with oType_no_action_button false have their touch area unregistered;
      // detaching applies to all of them.
      if (!button.oType_no_action_button)
        com.caltetec.commons.mcqueen_game_commons.gScene.unregisterTouchArea(button);
      com.caltetec.commons.mcqueen_game_commons.gScene.detachChild(button);
      System.gc();
    }
  }
}
