/*
 * Asynchronous task whose workToDo requests a screen grab covering the whole render surface, from
 * (0,0) to its current width and height, with the result handled by game_animated_button$14$1;
 * onComplete does nothing.
 */
package com.game;

import com.lorsavan.game_commons;
import com.engine.IAsyncCallback;

class game_animated_button$14 implements IAsyncCallback {
	final game_animated_button owner;

	game_animated_button$14(game_animated_button button) {
		this.owner = button;
	}

	public void onComplete() {
	}

	public void workToDo() {
		int viewWidth = game_commons.gActivity.mRenderSurfaceView.getWidth();
		int viewHeight = game_commons.gActivity.mRenderSurfaceView.getHeight();
		game_commons.screenCapture.grab(0, 0, viewWidth, viewHeight,
				new game_animated_button$14$1(this));
	}
}
