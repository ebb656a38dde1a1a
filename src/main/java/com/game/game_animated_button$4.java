/*
 * Runnable that removes every button of the shared appareil group from game_commons.gScene, one
 * per loop pass, until the iterator is exhausted.
 */
package com.game;

import com.lorsavan.game_commons;

import java.util.Iterator;

class game_animated_button$4 implements Runnable {
	final game_animated_button owner;

	game_animated_button$4(game_animated_button button) {
		this.owner = button;
	}

	public void run() {
		Iterator iterator = game_commons.tab_scroll_transition.buttons_group_appareil.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			game_animated_button currentButton = (game_animated_button) iterator.next();
			// Buttons flagged oType_no_action_button are only detached, while the others also have
			// their touch area unregistered first.
			if (!currentButton.oType_no_action_button)
				game_commons.gScene.unregisterTouchArea(currentButton);
			game_commons.gScene.detachChild(currentButton);
			System.gc();
		}
	}
}
