/*
 * Drives the car designer through touches on its render view and checks three things: which
 * entities the game scene holds, the static state in game_commons, and what is saved or started
 * afterwards. The game_commons fields are static and outlive each activity, so setup waits for a
 * new current toy as well as for the scene to change. Taps are given in camera units and scaled to
 * the view. Each tap runs 300 ms of main-looper time so the scene has handled it before the
 * asserts.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.game.game_animated_button;
import com.game.models.game_model;
import com.game.models.game_toy;
import com.google.gson.Gson;
import com.lorsavan.allAppSavedData;
import com.lorsavan.game_commons;
import com.syvilio.R;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The storm game's car designer, started with the intent of the storm menu's designer button. */
@RunWith(RobolectricTestRunner.class)
public class DesignerTest {
	private ActivityController<progressbar_game_Activity> controller;
	private progressbar_game_Activity designer;

	@Before
	public void startDesigner() throws InterruptedException {
		ShadowMediaPlayer.setMediaInfoProvider(pDataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// current_toy is static and may still hold the toy of an earlier test, so the wait below
		// also needs it to change.
		final game_toy previousToy = game_commons.current_toy;
		controller = Robolectric.buildActivity(progressbar_game_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), progressbar_game_Activity.class)).setup();
		designer = controller.get();
		final Scene loading = designer.getEngine().getScene();
		// If the game scene were already the loading scene, the wait would end at once and prove
		// nothing.
		assertNotSame(designer.GameScene, loading);
		// the loader works off the main thread and keeps the loading scene at least 5 s
		for (int i = 0; i < 400 && (designer.getEngine().getScene() == loading || game_commons.current_toy == previousToy); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		frames(300);
	}

	@Test
	public void designerLoadsWithItsToy() {
		assertSame(designer.GameScene, designer.getEngine().getScene());
		assertSame(designer.GameScene, designer.tab_chassis.getParent());
		assertSame(designer.GameScene, designer.button_take_screenshot.getParent());
		assertTrue(game_commons.all_game_toys.contains(game_commons.current_toy));
		assertEquals(4, game_commons.current_toy.master_model.wheels_num);
	}

	@Test
	public void tabsShowTheirPartsAndAButtonPutsItsPartOnTheCar() {
		final game_model car = game_commons.current_toy.master_model;
		tapEntity(designer.tab_engine);
		// The button's index in the engine group is the value stored in vehicle_config[1], as the
		// assert with 3 shows.
		final game_animated_button engine3 = game_commons.tab_scroll_transition.buttons_group_engines.get(3);
		assertSame(designer.GameScene, engine3.getParent());
		tapEntity(engine3);
		// Slot [2][0] of map_parts holds the engine part once it is on the car.
		assertSame(designer.GameScene, car.map_parts[2][0].getParent());
		assertEquals(3, game_commons.vehicle_config[1]);

		// the wheels tab leads through a wheel class to its wheels: one on each wheel base
		tapEntity(designer.tab_wheels);
		// Switching tabs takes the previous tab's buttons off the scene.
		assertNull(engine3.getParent());
		tapEntity(game_commons.tab_scroll_transition.buttons_group_wheels.get(1));
		// Tapping the second wheel class fills this extended group, so its button 3 is on the
		// scene to tap.
		final ArrayList<game_animated_button> class2 = game_commons.tab_scroll_transition.extended_buttons_group_wheels2;
		assertSame(designer.GameScene, class2.get(3).getParent());
		tapEntity(class2.get(3));
		assertEquals(9, game_commons.vehicle_config[2]);
		assertEquals(game_commons.wheel_base_1X, car.map_parts[3][0].getX(), 0.1f);
		assertEquals(3, car.parts.size()); // the engine and two wheels
	}

	@Test
	public void colourFilterSliderColoursTheBody() throws Exception {
		tapEntity(designer.tab_body_X4_P1);
		tapEntity(game_commons.tab_scroll_transition.buttons_group_body_x4_p1.get(2));
		final IEntity body = game_commons.current_toy.master_model.map_parts[5][0];
		assertSame(designer.GameScene, body.getParent());
		tapEntity(designer.button_color_filter);
		assertTrue(designer.CFBackground.isVisible());

		// drag the red thumb from the track's right end to its middle
		final float trackY = designer.slideR.getY() + 10, right = designer.slideR.getX() + 250, middle = designer.slideR.getX() + 125;
		touch(MotionEvent.ACTION_DOWN, right, trackY);
		touch(MotionEvent.ACTION_MOVE, middle, trackY);
		touch(MotionEvent.ACTION_UP, middle, trackY);
		// Only the red slider moved, so green stays at 1.
		assertEquals(0.5f, colour(body, "mRed"), 0.02f);
		assertEquals(1f, colour(body, "mGreen"), 0.001f);

		// another button closes the filter
		tapEntity(designer.tab_engine);
		assertFalse(designer.CFBackground.isVisible());
	}

	@Test
	public void clearButtonDeletesTheToysPartsAndAddsItAgain() {
		tapEntity(designer.tab_chassis);
		// Chassis button 2 gives a car with six wheels, as the next asserts show.
		tapEntity(game_commons.tab_scroll_transition.buttons_group_chassis.get(2));
		final game_model car = game_commons.current_toy.master_model;
		final IEntity chassis = car.map_parts[0][0];
		assertEquals(6, car.wheels_num);
		assertSame(designer.GameScene, chassis.getParent());

		tapEntity(designer.button_clear_screen);
		// Clearing detaches the part, empties its map slot and the parts list and zeroes its press
		// map entry, while the toy stays listed.
		assertNull(chassis.getParent());
		assertNull(car.map_parts[0][0]);
		assertTrue(car.parts.isEmpty());
		assertEquals(0, game_commons.button_press_map[0][0]);
		assertTrue(game_commons.all_game_toys.contains(game_commons.current_toy));
	}

	@Test
	public void leavingTheDesignerTakesItsToyAlong() {
		tapEntity(designer.tab_engine);
		tapEntity(game_commons.tab_scroll_transition.buttons_group_engines.get(3));
		// Taking the activity through pause, stop and destroy is what must leave all_game_toys
		// empty.
		controller.pause().stop().destroy();
		// the next designer adds a toy of its own; none of this one's may stay for it
		assertTrue(game_commons.all_game_toys.isEmpty());
	}

	@Test
	public void photoButtonSavesAPngUnderDcim() throws InterruptedException {
		// External storage is marked mounted before the tap, the state under which the photo is
		// expected to be written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tapEntity(designer.button_take_screenshot);
		// Polls up to 100 rounds of 20 ms real sleep plus 20 ms looper time, since the toast can
		// arrive after the tap's own frames.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			frames(20);
		}
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("PHOTO NAME -> RCB"));
		// FileName is read from the button after the toast, once the save has named the photo.
		final File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RCBuilder/"
				+ designer.button_take_screenshot.FileName);
		assertTrue(photo.length() > 0);
	}

	@Test
	public void backKeyAsksThenGoesBackToTheStormMenu() {
		designer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// idle runs the click's posted work so the dismissal is visible to the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertNull(shadowOf(designer).getNextStartedActivity());

		designer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		exit = ShadowAlertDialog.getLatestAlertDialog();
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes what it returns, and the negative branch started nothing,
		// so this is the intent of the positive click.
		final Intent next = shadowOf(designer).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(progressbar_menu_Activity.class.getName(), next.getComponent().getClassName());
		assertTrue(designer.isFinishing());
	}

	@Test
	public void saveButtonStoresTheCarThenGoesBackToTheMenu() {
		tapEntity(designer.tab_engine);
		// Engine button 5 must show up as 5 in slot 1 of the saved config.
		tapEntity(game_commons.tab_scroll_transition.buttons_group_engines.get(5));
		tapEntity(designer.button_save_quit);

		// With the empty default, Gson returns null, so a missing save fails with an exception on
		// the next line.
		final String saved = designer.getSharedPreferences("RCB_GameAppSavedData", Context.MODE_PRIVATE).getString("Full_Saved_Data", "");
		assertEquals(5, new Gson().fromJson(saved, allAppSavedData.class).custom_vehicle_config[1]);
		assertEquals(progressbar_menu_Activity.class.getName(), shadowOf(designer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(designer.isFinishing());
	}

	private static void frames(final long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/** A finger down and up on the middle of an entity, then some frames. */
	private void tapEntity(final org.andengine.entity.shape.IShape pEntity) {
		// The tap goes to the shape's centre: a shape at (100, 200) sized 80 x 40 is tapped at
		// (140, 220).
		final float x = pEntity.getX() + pEntity.getWidth() / 2, y = pEntity.getY() + pEntity.getHeight() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(300);
	}

	/** A touch at a point of the 1024 x 600 camera, on the render surface view. */
	private void touch(final int pAction, final float pX, final float pY) {
		final View view = designer.findViewById(R.id.ads_adMob);
		// On a 2048-wide view x doubles; a view with no size yet takes the camera value unchanged.
		final float x = view.getWidth() > 0 ? pX * view.getWidth() / 1024f : pX;
		final float y = view.getHeight() > 0 ? pY * view.getHeight() / 600f : pY;
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, x, y, 0));
	}

	private static float colour(final IEntity pEntity, final String pChannel) throws Exception {
		// The colour channels are private fields of Entity, so they are looked up on that class
		// and read from any subclass instance, such as the body part.
		final Field field = Entity.class.getDeclaredField(pChannel);
		field.setAccessible(true);
		return field.getFloat(pEntity);
	}
}
