/*
 * Starts the activity the manifest resolves for the launcher intent, lets it run past its splash
 * time on the paused main looper, then builds the screen it asked for. The scene's children are
 * grouped by class and printed sorted by name, and the test checks that the main menu opened with
 * two animated buttons.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.menu.main_menu_animated_button;

import java.util.Map;
import java.util.TreeMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start (README: mvn -B test -Dtest=LauncherStartTest): runs the launcher activity,
 * lets the splash pass, starts the screen that it opened and prints what that screen's scene holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

	@Test
	public void splashOpensTheMainMenu() throws Exception {
		Screens.freshProcess();
		// setPackage keeps the lookup to this application's own manifest.
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// The class is loaded by the resolved activity's name, so a launcher that is not an
		// Activity fails in asSubclass.
		final Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		System.out.println("launcher: " + launcherClass.getName());
		final Activity splash = Robolectric.buildActivity(launcherClass, main).setup().get();

		// the splash stays for its 3 seconds
		Screens.frames(2900);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		// 200 ms more reaches 3100 ms, past the splash time, and get then takes the started
		// intent.
		Screens.frames(200);
		final Intent next = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());

		final BaseGameActivity screen = Screens.start(next);
		final Scene scene = screen.getEngine().getScene();
		// The TreeMap keeps the printed lines ordered by class name; merge with Integer::sum
		// starts a new class at 1 and adds one per further child.
		final Map<String, Integer> held = new TreeMap<String, Integer>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			final IEntity child = scene.getChild(i);
			held.merge(child.getClass().getName(), 1, Integer::sum);
		}
		System.out.println("opened: " + screen.getClass().getName());
		System.out.println("its scene holds " + scene.getChildCount() + " children:");
		for (final Map.Entry<String, Integer> entry : held.entrySet()) {
			System.out.println("  " + entry.getValue() + " x " + entry.getKey());
		}
		assertEquals(progressbar_main_menu_Activity.class, screen.getClass());
		// A class with no children gives null here and fails the comparison with the boxed 2.
		assertEquals(Integer.valueOf(2), held.get(main_menu_animated_button.class.getName()));
	}
}
