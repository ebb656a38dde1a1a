package com.caltetec.main;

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

/** Test helpers: start a screen as its menu does, wait out its loading, tap it. */
public final class mcqueen_Screens {
	private mcqueen_Screens() {
	}

	/**
	 * As in a fresh process: every sound and music asset plays as a short clip (host set-up of the
	 * media player), and the shared image base path is the assets' root, whatever ran before.
	 */
	static void freshProcess() {
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
	}

	/** Starts the screen with the menu's intent and waits until its loading scene gives way. */
	public static <T extends BaseGameActivity> T start(final Class<T> pScreen, final Activity pFrom) throws InterruptedException {
		return start(pScreen, new Intent(pFrom, pScreen), 12000);
	}

	static <T extends BaseGameActivity> T start(final Class<T> pScreen, final Intent pIntent, final long pLoadingMillis)
			throws InterruptedException {
		final T screen = Robolectric.buildActivity(pScreen, pIntent).setup().get();
		final Scene loading = screen.getEngine().getScene();
		// the loaders work off the main thread and keep the loading scene at least 5 s
		for (long waited = 0; waited < pLoadingMillis && screen.getEngine().getScene() == loading; waited += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (loading == null || (pLoadingMillis > 0 && screen.getEngine().getScene() == loading)) {
			throw new AssertionError(pScreen.getName() + " did not get past its loading scene");
		}
		frames(500);
		return screen;
	}

	/** Starts the screen that the last tap asked for, as the system would; its class name. */
	public static String startNext(final Activity pScreen, final long pLoadingMillis) throws Exception {
		final Intent next = shadowOf(pScreen).getNextStartedActivity();
		final Class<? extends BaseGameActivity> screen = Class.forName(next.getComponent().getClassName())
				.asSubclass(BaseGameActivity.class);
		start(screen, next, pLoadingMillis);
		return screen.getName();
	}

	static void frames(final long pMillis) {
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
		final float x = view.getWidth() > 0 ? pX * view.getWidth() / 1024f : pX;
		final float y = view.getHeight() > 0 ? pY * view.getHeight() / 600f : pY;
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A finger put down at one point and moved to another before it lifts. */
	static void drag(final Activity pScreen, final float pFromX, final float pFromY, final float pToX, final float pToY) {
		final View view = pScreen.findViewById(R.id.ads_adMob);
		final float sx = view.getWidth() > 0 ? view.getWidth() / 1024f : 1, sy = view.getHeight() > 0 ? view.getHeight() / 600f : 1;
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pFromX * sx, pFromY * sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, pToX * sx, pToY * sy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, pToX * sx, pToY * sy, 0));
		frames(100);
	}

	static String nextScreen(final Activity pScreen) {
		final Intent next = shadowOf(pScreen).getNextStartedActivity();
		return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
	}
}
