package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race4;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Race-map designer activity. This part covers enabling and disabling the
 * race, sound and particle setup, and creation of the banners, meters, lap
 * indicator and weather layers.
 */
public class mcqueen_progressbar_designer_racemap4_Activity extends LayoutGameActivity
		implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener {

	/**
	 * Selects the asset folder, e.g. "images/mcqueen/designer/levels/level4/sky1.png".
	 */
	public int LEVEL_RACE = 4;


	public BitmapTextureAtlas Designer_Weather_textureatlas1, Designer_Weather_textureatlas2;
	/**
	 * Banner regions sit on a grid at x 0 and 501 and y 0, 296 and 593, with the meter parts at
	 * (501, 593) and (700, 593). A new region must not overlap these.
	 */
	public BitmapTextureAtlas Designer_indicators_textureatlas;
	public BitmapTextureAtlas Designer_Numbers_textureatlas3;
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1;
	/**
	 * Joined directly to file names such as "lose.png", so it must end with a path separator.
	 */
	public String Designer_path;

	/** racemap parts */
	// exit, reload and race buttons
	public volatile mcqueen_racemap_button_generic_race4 exit_designer_button, reload_designer_button, race_designer_button;
	// brake button
	public volatile mcqueen_racemap_button_brake_race4 brake_button;
	// speed button
	public volatile mcqueen_racemap_button_speed_race4 speed_button;
	// light for start
	public volatile mcqueen_racemap_animated_part_race4 tStartLight;
	// lap number indicator
	public volatile mcqueen_racemap_animated_part_race4 lap_number_indicator;

	// spike meter
	public volatile mcqueen_racemap_animated_part_race4 speedMeter, speedSpike;
	// car damage meter
	public volatile mcqueen_racemap_animated_part_race4 car_damage_shape, car_damage_L0, car_damage_L1, car_damage_L2;

	// banners
	public volatile mcqueen_racemap_animated_part_race4 you_drown_banner, you_crash_corners_banner, you_crash_banner, you_win_banner, you_arrest_banner, you_lose_banner;
	/**
	 * Read by the spike update handler, which turns each unit into 25 degrees of rotation.
	 */
	public volatile float mcqueen_speed_inc;
	public volatile boolean button_action_disabled; // lock all buttons while something is running
	public Scene DesignerScene;

	// collision boxes
	public volatile PixelPerfectSprite collBox_mcqueen, collBox_opponent1, collBox_opponent2, collBox_police, collBox_policeStation, collBox_Jump1, collBox_Jump2; 


	// mcqueen
	public volatile PointParticleEmitter mcqueen_emitter;
	public volatile ParticleSystem mcqueen_particle;
	// opponent1
	public volatile PointParticleEmitter opponent1_emitter;
	public volatile ParticleSystem opponent1_particle;
	// opponent2
	public volatile PointParticleEmitter opponent2_emitter;
	public volatile ParticleSystem opponent2_particle;

	// mcqueen
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	// opponent 1
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	// opponent 2
	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;


	// ---	boolean enable race here ----------------------------
	public volatile boolean isRaceEnabled = false;


	public volatile mcqueen_racemap_animated_part_race4 police, mcqueen, opponent1, opponent2; 	// police vs mcqueen
	public volatile mcqueen_racemap_animated_part_race4 smoke_police, smoke_mcqueen, smoke_opponent1, smoke_opponent2; 	// racing smoke

	// particles for police
	public volatile ParticleSystem police_particle, police_engine_fire_particle;


	public volatile mcqueen_racemap_animated_part_race4 button_highlight_big_L, button_highlight_big_R; // big button highlights


	public volatile mcqueen_racemap_animated_part_race4 button_highlight1, button_highlight2; // small button highlights

    /* Music & Sounds*/
	public volatile Vibrator vibration;

	/**
	 * Created outside this part and checked for null before use, so a missing sound skips playback
	 * instead of throwing.
	 */
	public volatile Sound mc_queen_engine_sound;

	public volatile mcqueen_game_mediaplayerEx engine_sound1;


	// police
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;

	public volatile mcqueen_game_mediaplayerEx race_beep; // ready..... go


	// show or remove the race (GO) button
	public void bStartRace(boolean tenable) {
		if (tenable) {
			DesignerScene.registerTouchArea(race_designer_button);
			// attachChild throws if the entity already has a parent, so detaching first lets this
			// run on every enable; it also moves the button to the end of the child list.
			race_designer_button.detachSelf();
			DesignerScene.attachChild(race_designer_button);
			// The highlight goes under the race button. The stop highlight later uses (526, 504)
			// on this same row.
			button_highlight1.setPosition(426, 504);
		} else {
			// detach on the update thread
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					// Runs on the update thread, so the scene's child list is not changed while
					// the engine walks it during an update.
					DesignerScene.unregisterTouchArea(race_designer_button);
					DesignerScene.detachChild(race_designer_button);
					race_designer_button.detachSelf();
				}
			});
		}
	}


	// speed meter, damage meter and result banners
	public void create_meters_banners() {


		// YOU LOSE!
		you_lose_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"lose.png", 0, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		you_lose_banner.setVisible(false);
		// Hidden at creation and drawn over the meters when shown, since banners are attached
		// after them.
		you_lose_banner.setZIndex(105);

		// YOU WIN!
		you_win_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"win.png", 501, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		you_win_banner.setVisible(false);
		you_win_banner.setZIndex(105);

		// YOU ARREST!
		you_arrest_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"arrest.png", 0, 296, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		you_arrest_banner.setVisible(false);
		you_arrest_banner.setZIndex(105);


		// YOU DROWN
		you_drown_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"water.png", 225, 150, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		you_drown_banner.setVisible(false);
		you_drown_banner.setZIndex(105);

		// YOU CRASH!--- CORNERS!
		you_crash_corners_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"corners.png", 501, 296, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		you_crash_corners_banner.setVisible(false);
		you_crash_corners_banner.setZIndex(105);

		// YOU CRASH!
		you_crash_banner = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 262, 150,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"crash.png", 0, 593, 1, 1, this),
				1,
				this, mcqueen_game_commons.gEngine, 500, 295, 1, 1, 30, 1, true,
				0, 0);
		you_crash_banner.setVisible(false);
		you_crash_banner.setZIndex(105);



		// speed meter bg
		speedMeter = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 0, 0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"meter_background.png", 501, 593, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 159, 157, 1, 1, 30, 1, true,
				0, 0);
		speedMeter.setZIndex(105);


		// speed meter spike
		speedSpike = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 21, 5, 5,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"meter_spike.png", 700, 593, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 150, 150, 1, 1, 30, 1, true,
				0, 0);
		// The spike starts at 0 degrees until the first throttled update.
		speedSpike.setRotation(0f);
		speedSpike.setZIndex(105);



		// attach mcqueen speed meter parts to scene
		DesignerScene.attachChild(speedMeter);
		DesignerScene.attachChild(speedSpike);



		// mcqueen car damage meter

		// damage_frame
		car_damage_shape = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 35, 111,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_frame.png", 645, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine,  170, 50, 1, 1, 30, 1, true,
				0, 0);
		car_damage_shape.setZIndex(105);
		DesignerScene.attachChild(car_damage_shape);

		// L0
		car_damage_L0 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 42, 125,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L0.png", 815, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 33, 26, 1, 1, 30, 1, true,
				0, 0);
		car_damage_L0.setZIndex(105);
		DesignerScene.attachChild(car_damage_L0);

		// L1
		car_damage_L1 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 75, 119,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L1.png", 848, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 33, 32, 1, 1, 30, 1, true,
				0, 0);
		car_damage_L1.setZIndex(105);
		DesignerScene.attachChild(car_damage_L1);

		// L2
		car_damage_L2 = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 20, 108, 119,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L2.png", 881, 0, 1, 1, this), 1,
				this, mcqueen_game_commons.gEngine, 29, 33, 1, 1, 30, 1, true,
				0, 0);
		car_damage_L2.setZIndex(105);
		DesignerScene.attachChild(car_damage_L2);


		// attach you lose, you win banner...
		DesignerScene.attachChild(you_win_banner);
		DesignerScene.attachChild(you_lose_banner);
		DesignerScene.attachChild(you_arrest_banner);
		DesignerScene.attachChild(you_crash_corners_banner);
		DesignerScene.attachChild(you_crash_banner);
		DesignerScene.attachChild(you_drown_banner);




		// Z-indices take effect only after this sort. Meters and banners all use 105, and the
		// banners are attached last.
		DesignerScene.sortChildren();


		// moves meter spike
		speedSpike.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Throttled to one spike update per 80 ms using a timestamp kept in
				// mcqueen_designer_AI. The angle is 25 degrees per unit of mcqueen_speed_inc; for
				// example 2.0 gives 50 degrees.
				if (mcqueen_designer_AI.speedmeter_cTime <= System.currentTimeMillis()) {
					speedSpike.setRotation(25 * mcqueen_speed_inc);

					// time
					mcqueen_designer_AI.speedmeter_cTime = System
							.currentTimeMillis() + 80;
				}

			}
		});

	}



	/**
	 * Creates the lap indicator from the numbers sheet and attaches it at (902, -4).
	 */
	public void load_lap_numbers() {

		// numbers
		lap_number_indicator = new mcqueen_racemap_animated_part_race4(
				mcqueen_game_commons.get_id(), 30, 902, -4,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Numbers_textureatlas3, Designer_path+"numbers/numbers.png", 0,
						0, 1, 10, this),
				1, this, mcqueen_game_commons.gEngine,  50, 600, 1, 10, 30, 1, true, 0, 0);
		// The texture holds 10 tiles in one column; stopping at tile 0 holds the indicator on the
		// first tile.
		lap_number_indicator.stopAnimation(0);

		// attach to scene
		DesignerScene.attachChild(lap_number_indicator);
	}



	/***
	 * Method for enabling Weather clouds layers  --
	 ***/
	private void create_weather(){

		// cloud layer 1 ---------------------------------------
		TextureRegion region_clouds1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Weather_textureatlas1, mcqueen_progressbar_designer_racemap4_Activity.this,
						"images/mcqueen/designer/levels/level" + LEVEL_RACE + "/sky1.png", 0, 0);
		// Starts at y -400, above the top edge. The wrap position used later is -500.
		final Sprite cloud_sky1 = new Sprite(0, -400, region_clouds1);

		// weather cloud layer 1
		cloud_sky1.registerUpdateHandler(new IUpdateHandler()  {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Each cloud layer has its own timestamp in mcqueen_designer_AI, so the two layers
				// keep separate 100 ms step timers.
				if (mcqueen_designer_AI.weather_clouds_layer1_cTime <= System.currentTimeMillis()) {


					// Layer 1 moves 3 px every 100 ms, about 30 px/s. After passing y 600 it
					// restarts at -500, so one full pass of 1100 px takes about 37 s.
					if (cloud_sky1.getY() >= 600) {
						cloud_sky1
								.setPosition(0, -500);
					} else {
						cloud_sky1
								.setPosition(
										cloud_sky1
												.getX(),
										cloud_sky1
												.getY() + 3);
					}

					// time
					mcqueen_designer_AI.weather_clouds_layer1_cTime = System
							.currentTimeMillis() + 100;
				}

			}
		});
		// Z-index 100 keeps the clouds below the meters and banners at 105 once the scene's
		// children are sorted.
		cloud_sky1.setZIndex(100);
		DesignerScene.attachChild(cloud_sky1);



		// cloud layer 2 ---------------------------------------
		TextureRegion region_clouds2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Weather_textureatlas2, mcqueen_progressbar_designer_racemap4_Activity.this,
						"images/mcqueen/designer/levels/level" + LEVEL_RACE + "/sky2.png", 0, 0);
		final Sprite cloud_sky2 = new Sprite(0, -400, region_clouds2);

		// weather cloud layer 2
		cloud_sky2.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mcqueen_designer_AI.weather_clouds_layer2_cTime <= System.currentTimeMillis()) {


					// Layer 2 moves 6 px every 100 ms, twice the speed of layer 1, so one pass
					// from -500 to 600 takes about 18 s.
					if (cloud_sky2.getY() >= 600) {
						cloud_sky2
								.setPosition(0, -500);

					} else {
						cloud_sky2
								.setPosition(
										cloud_sky2
												.getX(),
										cloud_sky2
												.getY() + 6);
					}

					// time
					mcqueen_designer_AI.weather_clouds_layer2_cTime = System
							.currentTimeMillis() + 100;
				}

			}
		});
		cloud_sky2.setZIndex(100);
		DesignerScene.attachChild(cloud_sky2);


	}






	// mcqueen is racing
	public void enable_mcqueen_sound_smoke() {

		//mc queen engine sound
		if(engine_sound1 != null){
			// Started only when idle, so a second call during a race leaves the current playback
			// running.
			if(engine_sound1.isPlaying() == false){
				engine_sound1.start();
			}
		}

		// mcqueen engine start
		if(mc_queen_engine_sound != null){
			// Loops for the whole race until StopDisable_race stops and releases it.
			mc_queen_engine_sound.setLooping(true);
			mc_queen_engine_sound.play();
		}

		//vibrate 400 MS
		vibration.vibrate(400);

		// new emitter centers
		// mcqueen
		mcqueen_emitter.setCenter(mcqueen.getX() - 11, mcqueen.getY() - 11);
		// The smoke and fire emitters for each car are centred 11 px left of and 11 px above that
		// car's position.
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX() - 11, mcqueen.getY() - 11);
		// opponent1
		opponent1_emitter.setCenter(opponent1.getX() - 11, opponent1.getY() - 11);
		opponent1_engine_fire_emitter.setCenter(opponent1.getX() - 11, opponent1.getY() - 11);
		// opponent2
		opponent2_emitter.setCenter(opponent2.getX() - 11, opponent2.getY() - 11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX() - 11, opponent2.getY() - 11);


		// mcqueen smoke particle
        DesignerScene.attachChild(mcqueen_particle);
        // Each particle system is attached here and hidden at once. Calling this method a second
        // time without detaching them first would attach an entity that already has a parent.
        mcqueen_particle.setVisible(false);

		// mcqueen fire particle
        DesignerScene.attachChild(mcqueen_engine_fire_particle);
        mcqueen_engine_fire_particle.setVisible(false);

		// opponent 1
        DesignerScene.attachChild(opponent1_particle);
        opponent1_particle.setVisible(false);
        // opponent 1
        DesignerScene.attachChild(opponent1_engine_fire_particle);
        opponent1_engine_fire_particle.setVisible(false);

		// opponent 2
        DesignerScene.attachChild(opponent2_particle);
        opponent2_particle.setVisible(false);
        // opponent 2
        DesignerScene.attachChild(opponent2_engine_fire_particle);
        opponent2_engine_fire_particle.setVisible(false);
	}

	/* enable the race */
	public void enable_race() {
		// vibration is not null-checked here or in the other race methods, so it must be set
		// before they run.
		vibration.vibrate(300);

		// trigger start lights
		tStartLight.oThis_object_animate_now = true;

		Log.d("ENABLED RACETRACK CHECK!!!",
				"ENABLED RACETRACK CHECK!!!");

		// play beep if available
		// ready.... go.....
		if(race_beep != null){
			// Started only when idle, so re-enabling while the countdown beep plays does not
			// restart it.
			if(race_beep.isPlaying() == false){
				race_beep.start();
			}
		}

	}


	// game finished
	public void StopDisable_race(){


		// lock all buttons now
		button_action_disabled = true;

		// vibrate
		vibration.vibrate(800);

		// hide big highlights
		button_highlight_big_L.setVisible(false);
		button_highlight_big_R.setVisible(false);



		// race is no longer running
		isRaceEnabled = false;

		// add resume/reload designer action
		// RESUME/RELOAD
		DesignerScene.registerTouchArea(reload_designer_button);
		// Buttons were locked at the top of this method, before any teardown. Reload and exit are
		// detached before re-attaching because attachChild rejects an entity that already has a
		// parent.
		reload_designer_button.detachSelf();
		DesignerScene.attachChild(reload_designer_button);

		// EXIT
		DesignerScene.registerTouchArea(exit_designer_button);
		exit_designer_button.detachSelf();
		exit_designer_button.setVisible(true);
		DesignerScene.attachChild(exit_designer_button);

		//highlight stop DesignerScene button
		button_highlight2.detachSelf(); 
		DesignerScene.attachChild(button_highlight2);
		// The animation flag and visibility are both set, so the highlight shows and animates.
		button_highlight2.oThis_object_animate_now = true;
		button_highlight2.setVisible(true);
		// Resolves to (526, 504), on the same row as the race-button highlight at (426, 504) and
		// 100 px to its right.
		button_highlight2.setPosition(432+94, 500+4);


		// hide speed and brake buttons
		speed_button.setVisible(false);
		brake_button.setVisible(false);


		// disable mcqueen car
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		collBox_mcqueen.setVisible(false);
		collBox_policeStation.setVisible(false);
		collBox_Jump1.setVisible(false);
		collBox_Jump2.setVisible(false);

		// disable mcqueen particles
		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);

		// In AndEngine an invisible entity still updates, so hiding a particle system alone would
		// keep spawning particles; turning spawning off stops new ones.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);

		// disable mcqueen update handler
		mcqueen.setIgnoreUpdate(true);
		// setIgnoreUpdate skips the entity's update handlers, so hidden cars and smoke stop moving
		// instead of running on unseen.
		smoke_mcqueen.setIgnoreUpdate(true);


		// disable opponent 1 car
		opponent1.setVisible(false); 
		smoke_opponent1.setVisible(false);
		collBox_opponent1.setVisible(false);

		// disable opponent1  particles
		opponent1_particle.setVisible(false);
		opponent1_particle.setParticlesSpawnEnabled(false);
		opponent1_engine_fire_particle.setVisible(false);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);

		// disable opponent 1 update handler
		opponent1.setIgnoreUpdate(true); 
		smoke_opponent1.setIgnoreUpdate(true);

		// disable opponent 2 car
		opponent2.setVisible(false); 
		smoke_opponent2.setVisible(false);
		collBox_opponent2.setVisible(false);
		// disable opponent2  particles 
		opponent2_particle.setVisible(false);
		opponent2_particle.setParticlesSpawnEnabled(false);
		opponent2_engine_fire_particle.setVisible(false);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);

		// disable opponent 2 update handler
		opponent2.setIgnoreUpdate(true);
		smoke_opponent2.setIgnoreUpdate(true);


		// disable police car
		police.setVisible(false);
		smoke_police.setVisible(false);
		collBox_police.setVisible(false);

		// disable police particles
		police_particle.setVisible(false);
		police_particle.setParticlesSpawnEnabled(false);
		police_engine_fire_particle.setVisible(false);
		police_engine_fire_particle.setParticlesSpawnEnabled(false);

		// disable police update handler
		police.setIgnoreUpdate(true);
		smoke_police.setIgnoreUpdate(true);


		// stop mcqueen engine sound
		if(mc_queen_engine_sound != null){
			// Ends the loop started in enable_mcqueen_sound_smoke and frees the sound.
			mc_queen_engine_sound.setLooping(false);
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
		}

		//Stop the police chase
		if(police_chase_sound != null){
				police_chase_sound.stop();
	      	    police_chase_sound.release();
	      	    // Nulling the field makes a later call skip this block.
	      	    police_chase_sound = null;
		}
	}


}
