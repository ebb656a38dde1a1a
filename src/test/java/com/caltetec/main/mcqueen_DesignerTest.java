/*
 * Tests the designer activity, started through mcqueen_Screens helpers that reset state, start a
 * screen from a plain Activity, tap and drag at camera points, advance frames and report the next
 * started screen. The tests check static state in mcqueen_game_commons: the current toy's model,
 * vehicle_config and button_press_map. They also check what save writes as JSON under
 * Full_Saved_Data in the MQ_RCBMQ_GameAppSavedData preferences, which is parsed back with Gson
 * into mcqueen_allAppSavedData. chooseWheelsAndBody is the shared first step and leaves a wheel in
 * map_parts[3][0] and a body in [5][0].
 */
package com.caltetec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;

import com.caltetec.commons.mcqueen_allAppSavedData;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.game.models.mcqueen_game_model;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The themed car designer, started as the themed menu's build button starts it. */
@RunWith(RobolectricTestRunner.class)
public class mcqueen_DesignerTest {
	/**
	 * Each test sets up a new designer in setUp.
	 */
	private mcqueen_progressbar_game_Activity designer;

	@Before
	public void setUp() throws InterruptedException {
		mcqueen_Screens.freshProcess();
		// A bare Activity, built but not set up, serves as the screen the designer is started
		// from.
		final Activity menu = Robolectric.buildActivity(Activity.class).get();
		this.designer = mcqueen_Screens.start(mcqueen_progressbar_game_Activity.class, menu);
	}

	/**
	 * Read through the static current toy on every call, so it always gives the model the designer
	 * holds at that moment.
	 */
	private static mcqueen_game_model car() {
		return mcqueen_game_commons.current_toy.master_model;
	}

	/** Wheels tab, first wheel class, first wheel; then the first body page and its fourth body. */
	private void chooseWheelsAndBody() {
		// After each tab press, 200 ms of frames pass before an option on the new page is tapped.
		mcqueen_Screens.tap(this.designer, 50, 328);
		mcqueen_Screens.frames(200);
		mcqueen_Screens.tap(this.designer, 74, 525);
		mcqueen_Screens.frames(200);
		mcqueen_Screens.tap(this.designer, 192, 525);
		mcqueen_Screens.tap(this.designer, 50, 428);
		mcqueen_Screens.frames(200);
		mcqueen_Screens.tap(this.designer, 428, 525);
	}

	@Test
	public void tabsAndOptionsBuildTheCarThatSaveStores() throws Exception {
		assertEquals(this.designer.GameScene, this.designer.getEngine().getScene());
		chooseWheelsAndBody();
		assertNotNull(car().map_parts[3][0]);
		// Slot 2 records the chosen wheel and slot 3 the chosen body. Save later stores both slots
		// unchanged.
		assertEquals(0, mcqueen_game_commons.vehicle_config[2]);
		assertNotNull(car().map_parts[5][0]);
		assertEquals(13, mcqueen_game_commons.vehicle_config[3]);
		// The body is attached to the scene, not only stored in the model.
		assertNotNull(car().map_parts[5][0].getParent());

		// save: stored as the menu reads it, then back to the menu
		mcqueen_Screens.tap(this.designer, 882, 39);
		mcqueen_Screens.frames(100);
		// Missing data reads as an empty string.
		final mcqueen_allAppSavedData saved = new Gson().fromJson(this.designer.getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0)
				.getString("Full_Saved_Data", ""), mcqueen_allAppSavedData.class);
		assertEquals(13, saved.custom_vehicle_config[3]);
		assertEquals(0, saved.custom_vehicle_config[2]);
		// Saving marks the car as customized with the value 1.
		assertEquals(1, saved.custom_type_customized_car);
		// the menu comes back and shows the car from its body and wheel images
		assertEquals(mcqueen_progressbar_menu_Activity.class.getName(), mcqueen_Screens.startNext(this.designer, 12000));
	}

	/** The tint the engine keeps for an entity. */
	private static float colour(final Entity pEntity, final String pChannel) throws ReflectiveOperationException {
		// Reads Entity's private colour field by name, such as mRed.
		final Field channel = Entity.class.getDeclaredField(pChannel);
		channel.setAccessible(true);
		return channel.getFloat(pEntity);
	}

	@Test
	public void anOptionReplacesItsCellAndTheChassisDropsTheOtherWheelCount() {
		chooseWheelsAndBody();
		final IEntity firstBody = car().map_parts[5][0];
		// The next body option replaces the first body: the old one is detached and the new one is
		// attached.
		mcqueen_Screens.tap(this.designer, 547, 525);
		assertNull(firstBody.getParent());
		assertNotNull(car().map_parts[5][0].getParent());
		assertEquals(14, mcqueen_game_commons.vehicle_config[3]);
		// chassis tab, then the six-wheel chassis: the four-wheel wheels and body go
		mcqueen_Screens.tap(this.designer, 50, 20);
		mcqueen_Screens.frames(200);
		// Choosing a six-wheel chassis clears the wheel and body cells and button state picked for
		// four wheels.
		mcqueen_Screens.tap(this.designer, 310, 525);
		assertEquals(6, mcqueen_game_commons.vehicle_config[0]);
		assertEquals(6, car().wheels_num);
		assertNotNull(car().map_parts[0][0]);
		assertNull(car().map_parts[3][0]);
		assertNull(car().map_parts[5][0]);
		assertEquals(0, mcqueen_game_commons.button_press_map[5][0]);
	}

	@Test
	public void clearTakesEveryPartOffTheCar() {
		chooseWheelsAndBody();
		final Object body = car().map_parts[5][0];
		// The clear button detaches and nulls every chosen part.
		mcqueen_Screens.tap(this.designer, 135, 39);
		assertNull(car().map_parts[5][0]);
		assertNull(car().map_parts[3][0]);
		assertEquals(0, mcqueen_game_commons.button_press_map[5][0]);
		assertNull(((IEntity) body).getParent());
		// saved now, the car holds none of the removed parts, as a fresh designer's car
		mcqueen_Screens.tap(this.designer, 882, 39);
		final mcqueen_allAppSavedData saved = new Gson().fromJson(this.designer.getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0)
				.getString("Full_Saved_Data", ""), mcqueen_allAppSavedData.class);
		assertEquals(99, saved.custom_vehicle_config[2]);
		assertEquals(99, saved.custom_vehicle_config[3]);
	}

	@Test
	public void colourSliderTintsTheChosenBody() throws ReflectiveOperationException {
		chooseWheelsAndBody();
		// The colour filter button shows the filter background.
		mcqueen_Screens.tap(this.designer, 815, 39);
		assertTrue(mcqueen_game_commons.ColorFilterActive);
		assertTrue(this.designer.CFBackground.isVisible());
		// the red thumb starts at the right end of its 200 px track at (134, 197)
		mcqueen_Screens.drag(this.designer, 334, 207, 234, 207);
		assertEquals(50f, this.designer.slideR.getCurrentValue(), 1f);
		assertEquals(0.5f, colour(car().map_parts[5][0], "mRed"), 0.02f);
		assertEquals(1f, colour(car().map_parts[5][0], "mGreen"), 0.02f);
		// any other button puts the filter away
		mcqueen_Screens.tap(this.designer, 50, 328);
		assertFalse(mcqueen_game_commons.ColorFilterActive);
		assertFalse(this.designer.CFBackground.isVisible());
	}

	@Test
	public void photoIsSavedUnderDcim() throws InterruptedException {
		// External storage must be mounted for the photo to be written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RCBMQuilder");
		mcqueen_Screens.tap(this.designer, 205, 39);
		// Polls up to 100 times, sleeping 20 ms of real time and 20 ms of frames each round, until
		// a toast appears.
		for (int i = 0; i < 100 && (ShadowToast.getTextOfLatestToast() == null); i++) {
			Thread.sleep(20);
			mcqueen_Screens.frames(20);
		}
		final String[] photos = folder.list();
		assertNotNull(photos);
		assertEquals(1, photos.length);
		// Exactly one file, named RCBMQ followed by digits and .png, and not empty.
		assertTrue(photos[0].matches("RCBMQ\\d+\\.png"));
		assertTrue(new File(folder, photos[0]).length() > 0);
		assertEquals("PHOTO NAME -> " + photos[0], ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everyPressCountsTowardsTheInterstitialThatNeverLoads() {
		// The counter starts from 0 here, so the two presses bring it to 2.
		this.designer.NumClicksUntilBIGBANNER = 0;
		mcqueen_Screens.tap(this.designer, 50, 328);
		mcqueen_Screens.tap(this.designer, 50, 28);
		assertEquals(2, this.designer.NumClicksUntilBIGBANNER);
		// the counter is full: the next press asks for an ad, none is shown, so it stays full
		mcqueen_Screens.tap(this.designer, 50, 78);
		assertEquals(this.designer.MaxClicksUntilBIGBANNER, this.designer.NumClicksUntilBIGBANNER);
	}

	@Test
	public void backKeyAsksBeforeGoingToTheMenu() {
		// The back key is consumed and opens a confirmation dialog. The negative button stays on
		// the designer; the positive button starts the menu and finishes the designer.
		assertTrue(this.designer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		mcqueen_Screens.frames(10);
		assertNull(mcqueen_Screens.nextScreen(this.designer));
		assertTrue(this.designer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		mcqueen_Screens.frames(10);
		assertEquals(mcqueen_progressbar_menu_Activity.class.getName(), mcqueen_Screens.nextScreen(this.designer));
		assertTrue(this.designer.isFinishing());
	}
}
