/*
 * Work item whose workToDo reads the render surface's current width and height. It then asks the
 * shared screenCapture to grab that whole area from the origin, handing the result to a callback
 * that saves it. onComplete does nothing.
 */
package com.caltetec.game;

import com.caltetec.engine.mcqueen_IAsyncCallback;

class mcqueen_game_animated_button$14
  implements mcqueen_IAsyncCallback
{
  final mcqueen_game_animated_button owner;

  mcqueen_game_animated_button$14(mcqueen_game_animated_button owner)
  {
    this.owner = owner;
  }

  public void onComplete()
  {
  }

  public void workToDo()
  {
    int width = com.caltetec.commons.mcqueen_game_commons.gActivity.mRenderSurfaceView.getWidth();
    int height = com.caltetec.commons.mcqueen_game_commons.gActivity.mRenderSurfaceView.getHeight();
    com.caltetec.commons.mcqueen_game_commons.screenCapture.grab(0, 0, width, height, new mcqueen_game_animated_button$14$1(this));
  }
}
