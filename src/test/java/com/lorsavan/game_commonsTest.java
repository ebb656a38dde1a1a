package com.lorsavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The storm game's shared helpers. */
@RunWith(RobolectricTestRunner.class)
public class game_commonsTest {

	@Test
	public void randIntStaysWithinBothEndsAndReachesThem() {
		final Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 2000; i++) {
			final int value = game_commons.randInt(14, 20);
			assertTrue(value >= 14 && value <= 20);
			seen.add(value);
		}
		assertEquals(7, seen.size());
	}

	@Test
	public void idsAreNewEachTimeAndNeverTheNoneOfTheButtonMap() {
		final Set<Integer> ids = new HashSet<Integer>();
		for (int i = 0; i < 100; i++) {
			final int id = game_commons.get_id();
			assertTrue(id > 0);
			assertTrue(ids.add(id));
		}
	}

	@Test
	public void statusAreaCentresTheScreenOnTheCamera() {
		game_commons.cCamera_width = 1024;
		game_commons.cCamera_height = 600;
		game_commons.loadStatusArea(null);
		assertEquals(512f, game_commons.screen_center_point_X, 0f);
		assertEquals(300f, game_commons.screen_center_point_Y, 0f);
		assertEquals(1024f, game_commons.cStatus.getWidth(), 0f);
	}

	@Test
	public void backgroundScalesAboutItsCentreUntilItCoversTheCamera() {
		game_commons.cCamera_width = 1024;
		game_commons.cCamera_height = 600;
		final Sprite background = new Sprite(0, 0, new TextureRegion(null, 0, 0, 512, 200));
		background.registerEntityModifier(game_commons.getBackgroundScaleResolution(background));
		background.onUpdate(1);
		assertEquals(3f, background.getScaleX(), 0f);
		assertEquals(3f, background.getScaleY(), 0f);
	}

	@Test
	public void aFreshInstallHasTheDefaultCar() {
		assertEquals(game_default_car_config.CHASSIS_TYPE, game_commons.vehicle_config[0]);
		assertEquals(game_default_car_config.BODY_TYPE, game_commons.vehicle_config[3]);
		assertEquals(game_default_car_config.CAR_TYPE, game_commons.car_type);
		assertTrue(game_commons.FIRST_EXECUTION);
	}
}
