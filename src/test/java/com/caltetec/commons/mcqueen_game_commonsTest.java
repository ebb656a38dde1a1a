package com.caltetec.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The themed game's shared helpers. */
@RunWith(RobolectricTestRunner.class)
public class mcqueen_game_commonsTest {

	@Test
	public void randIntStaysWithinBothEndsAndReachesThem() {
		final Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 2000; i++) {
			final int value = mcqueen_game_commons.randInt(14, 20);
			assertTrue(value >= 14 && value <= 20);
			seen.add(value);
		}
		assertEquals(7, seen.size());
	}

	@Test
	public void idsAreNewEachTimeAndNeverTheNoneOfTheButtonMap() {
		final Set<Integer> ids = new HashSet<Integer>();
		for (int i = 0; i < 100; i++) {
			final int id = mcqueen_game_commons.get_id();
			assertTrue(id > 0);
			assertTrue(ids.add(id));
		}
	}

	@Test
	public void statusAreaCentresTheScreenOnTheCamera() {
		mcqueen_game_commons.cCamera_width = 1024;
		mcqueen_game_commons.cCamera_height = 600;
		mcqueen_game_commons.loadStatusArea(null);
		assertEquals(512f, mcqueen_game_commons.screen_center_point_X, 0f);
		assertEquals(300f, mcqueen_game_commons.screen_center_point_Y, 0f);
		assertEquals(1024f, mcqueen_game_commons.cStatus.getWidth(), 0f);
	}

	@Test
	public void backgroundScalesAboutItsCentreUntilItCoversTheCamera() {
		mcqueen_game_commons.cCamera_width = 1024;
		mcqueen_game_commons.cCamera_height = 600;
		final Sprite background = new Sprite(0, 0, new TextureRegion(null, 0, 0, 512, 200));
		background.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(background));
		background.onUpdate(1);
		assertEquals(3f, background.getScaleX(), 0f);
		assertEquals(3f, background.getScaleY(), 0f);
	}

	@Test
	public void aFreshInstallHasTheDefaultCar() {
		assertEquals(mcqueen_game_default_car_config.CHASSIS_TYPE, mcqueen_game_commons.vehicle_config[0]);
		assertEquals(mcqueen_game_default_car_config.BODY_TYPE, mcqueen_game_commons.vehicle_config[3]);
		assertEquals(mcqueen_game_default_car_config.CAR_TYPE, mcqueen_game_commons.car_type);
		assertTrue(mcqueen_game_commons.FIRST_EXECUTION);
	}
}
