/*
 * Helpers that drive the game's screens under Robolectric. freshProcess sets up how host media and
 * image assets are found. start builds the activity an intent names and runs the main looper until
 * the engine's scene holds no loading bar. press and tap turn 1024 x 600 camera points into
 * touches on a view. nextScreen reads what the screen asked to open next. Work posted to the main
 * looper only runs when frames or idle drive it, so after a touch the scene reacts only once
 * looper time has passed.
 */
package com.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syvilio.R;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helpers: start a screen with the intent that opened it, wait out its loading, tap it. */
final class Screens {
	private Screens() {
	}

	/** Host set-up of a fresh process: every sound plays as a one-second clip; images from the assets' root. */
	static void freshProcess() {
		// MediaInfo(1000, 0) is a 1000 ms duration with no preparation delay, given for every data
		// source alike.
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
	}

	/** Starts the screen that pIntent names, as the system would, and waits until its loading scene gives way. */
	static BaseGameActivity start(final Intent pIntent) throws Exception {
		// The intent must name a component, or getComponent() is null and this throws; asSubclass
		// throws if the class is not a BaseGameActivity.
		final Class<? extends BaseGameActivity> screen = Class.forName(pIntent.getComponent().getClassName()).asSubclass(BaseGameActivity.class);
		// setup() takes the activity through create, start, post-create, resume and visible, as a
		// launch would.
		final BaseGameActivity activity = Robolectric.buildActivity(screen, pIntent).setup().get();
		// the loaders work off the main thread and show a loading bar for at least 5 s
		for (long waited = 0; waited < 15000 && loading(activity.getEngine().getScene()); waited += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A further 500 ms of looper time, so the scene that replaced the loading bar gets its
		// first frames.
		frames(500);
		// what it asked for while loading (such as the storage permission) is not a tap's doing
		shadowOf(activity).clearNextStartedActivities();
		return activity;
	}

	/**
	 * Only direct children are checked, matched by the end of their class's simple name; a null
	 * scene counts as not loading.
	 */
	private static boolean loading(final Scene pScene) {
		for (int i = 0; pScene != null && i < pScene.getChildCount(); i++) {
			if (pScene.getChild(i).getClass().getSimpleName().endsWith("loading_progressbar")) {
				return true;
			}
		}
		return false;
	}

	static void frames(final long pMillis) {
		// idleFor moves Robolectric's clock forward and runs everything that falls due within that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/** A finger down and up at a point of the 1024 x 600 camera. */
	static void tap(final Activity pScreen, final float pX, final float pY) {
		press(pScreen, pX, pY);
		frames(100);
	}

	/** The finger down and up alone, on the calling thread. */
	static void press(final Activity pScreen, final float pX, final float pY) {
		final View view = pScreen.findViewById(R.id.ads_adMob);
		// Scales camera units to view pixels: on a 2048-wide view, pX 512 becomes 1024. A view not
		// yet laid out, at width 0, gets the point unchanged.
		final float x = view.getWidth() > 0 ? pX * view.getWidth() / 1024f : pX;
		final float y = view.getHeight() > 0 ? pY * view.getHeight() / 600f : pY;
		final long now = SystemClock.uptimeMillis();
		// Both events go straight to the view with id ads_adMob, with the up 50 ms after the down
		// at the same point.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The class (or, for a link, the action) of the screen that pScreen asked for last; null if none. */
	static String nextScreen(final Activity pScreen) {
		final Intent next = shadowOf(pScreen).getNextStartedActivity();
		// Prefers the component's class name and falls back to the action for an intent without a
		// component. getNextStartedActivity removes the intent it returns, so a second call gives
		// the one before it, or null.
		return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
	}
}
