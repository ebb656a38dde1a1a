/*
 * UI-thread runnable that shows a long toast naming the saved picture. It reads FileName from the
 * button reached through grabber.callback.owner.
 */
package com.caltetec.game;

import android.widget.Toast;

class mcqueen_game_animated_button$14$1$3
  implements Runnable
{
  final mcqueen_game_animated_button$14$1 grabber;

  mcqueen_game_animated_button$14$1$3(mcqueen_game_animated_button$14$1 grabber)
  {
    this.grabber = grabber;
  }

  public void run()
  {
    // The message is the same whichever way isExternalSDCard() answers.
    if (com.caltetec.commons.mcqueen_game_commons.isExternalSDCard())
    {
      Toast.makeText(com.caltetec.commons.mcqueen_game_commons.gBActivity, "PHOTO NAME -> " + grabber.callback.owner.FileName, Toast.LENGTH_LONG).show();
      return;
    }
    Toast.makeText(com.caltetec.commons.mcqueen_game_commons.gBActivity, "PHOTO NAME -> " + grabber.callback.owner.FileName, Toast.LENGTH_LONG).show();
  }
}
