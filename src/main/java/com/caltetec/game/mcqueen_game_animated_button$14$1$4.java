/*
 * Runnable posted to the UI thread when a screen grab fails. It shows a short toast saying that no
 * picture was taken.
 */
package com.caltetec.game;

import android.widget.Toast;

class mcqueen_game_animated_button$14$1$4
  implements Runnable
{
  mcqueen_game_animated_button$14$1$4(mcqueen_game_animated_button$14$1 grabber)
  {
  }

  public void run()
  {
    Toast.makeText(com.caltetec.commons.mcqueen_game_commons.gBActivity, ":: Ooops! -> Picture was not taken! ::", Toast.LENGTH_SHORT).show();
  }
}
