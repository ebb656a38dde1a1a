package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race2;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Race map screen that builds the HUD and banners and switches the start, race, control and reload
 * buttons on and off. Most fields are volatile because some are changed inside Runnables queued to
 * the engine update thread.
 */
public class mcqueen_progressbar_designer_racemap2_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,ScrollDetector.IScrollDetectorListener,Scene.IOnSceneTouchListener {

	public Scene DesignerScene;


	public volatile Vibrator vibration;

	public volatile Sound mc_queen_engine_sound;
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile mcqueen_game_mediaplayerEx engine_sound1,race_beep;

	public volatile ParticleSystem police_particle,police_engine_fire_particle; 
	public volatile PointParticleEmitter opponent1_emitter;
	public volatile ParticleSystem opponent1_particle;
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	public volatile PointParticleEmitter opponent2_emitter;
	public volatile ParticleSystem opponent2_particle;
	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile ParticleSystem mcqueen_particle,mcqueen_engine_fire_particle;
	public volatile PointParticleEmitter mcqueen_emitter,mcqueen_engine_fire_emitter;

	//footage banners - win, lose, crash, drown, arrest etc.
	public volatile mcqueen_racemap_animated_part_race2 you_arrest_banner,you_crash_banner,you_crash_corners_banner,you_drown_banner,you_lose_banner,you_win_banner;

	public volatile mcqueen_racemap_animated_part_race2 speedMeter,speedSpike,car_damage_shape,car_damage_L0,car_damage_L1,car_damage_L2,lap_number_indicator,tStartLight,
	smoke_mcqueen,
	smoke_opponent1,
	smoke_opponent2,
	smoke_police,
	button_highlight1,
	button_highlight2,
	button_highlight_big_L,
	button_highlight_big_R;

	//speed
	public volatile float 		mcqueen_speed_inc;



	//engine interactive option flags
	public volatile boolean isRaceEnabled=false;

	/**
	 * Hands control to the speed and brake buttons. The big left and right glows start animating,
	 * and the start-engine glow is hidden and stopped.
	 */
	public void bSpeedControls() {
		DesignerScene.registerTouchArea(speed_button);
		DesignerScene.registerTouchArea(brake_button);
		// Detaching first lets AndEngine accept the entity again, since it rejects a child that
		// already has a parent. Re-attaching also puts it last, so it draws over earlier children.
		button_highlight_big_L.detachSelf();
		DesignerScene.attachChild(button_highlight_big_L);
		button_highlight_big_L.oThis_object_animate_now=true;
		button_highlight_big_R.detachSelf();
		DesignerScene.attachChild(button_highlight_big_R);
		button_highlight_big_R.oThis_object_animate_now=true;
		button_highlight1.setVisible(false);
		button_highlight1.oThis_object_animate_now=false;
		speed_button.detachSelf();
		DesignerScene.attachChild(speed_button);
		brake_button.detachSelf();
		DesignerScene.attachChild(brake_button);
	}


	/**
	 * Passing true shows the start-engine button and its glow. Passing false removes the button on
	 * the update thread.
	 */
	public void bStartEngine(boolean tenable) {
		if (tenable) {
			DesignerScene.registerTouchArea(start_engine_designer_button);
			start_engine_designer_button.detachSelf();
			DesignerScene.attachChild(start_engine_designer_button);
			
			//glow animate button start engine
			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now=true;
		} else {
			// Removal is queued to the update thread so the scene's child and touch-area lists are
			// not changed while the engine walks them.
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					DesignerScene.unregisterTouchArea(start_engine_designer_button);
					DesignerScene.detachChild(start_engine_designer_button);
					start_engine_designer_button.detachSelf();
				}
			});
		}
	}


	/**
	 * Same pattern as bStartEngine, but the glow is moved rather than re-attached.
	 */
	public void bStartRace(boolean tenable) {
		if (tenable) {
			DesignerScene.registerTouchArea(race_designer_button);
			race_designer_button.detachSelf();
			DesignerScene.attachChild(race_designer_button);
			
			//move the glow to the start race button
			button_highlight1.setPosition(426, 504);
		} else {
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					DesignerScene.unregisterTouchArea(race_designer_button);
					DesignerScene.detachChild(race_designer_button);
					race_designer_button.detachSelf();
				}
			});
		}
	}


	/**
	 * Starts the engine sounds and places the exhaust emitters. The particle systems are attached
	 * here, so this must run once per scene, because attaching them again would hit an entity that
	 * already has a parent.
	 */
	public void enable_mcqueen_sound_smoke() {
		// The isPlaying check keeps a second call from restarting the clip from the beginning.
		if (engine_sound1!=null && !engine_sound1.isPlaying()) engine_sound1.start();
		if (mc_queen_engine_sound!=null) {mc_queen_engine_sound.setLooping(true);mc_queen_engine_sound.play();}
		vibration.vibrate(400);
		// Each emitter sits 11 px up and left of its car's position. For example, a car at (300,
		// 200) emits from (289, 189).
		mcqueen_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		opponent1_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent1_engine_fire_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent2_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);

		//setup and ready for showing mcqueen smoke
		DesignerScene.attachChild(mcqueen_particle);
		// Attached hidden, so the systems exist in the scene before anything makes them visible.
		mcqueen_particle.setVisible(false);	//initial visible state
		DesignerScene.attachChild(mcqueen_engine_fire_particle);
		mcqueen_engine_fire_particle.setVisible(false);	//initial visible state

		//setup and ready for showing opponent1 smoke 
		DesignerScene.attachChild(opponent1_particle);
		opponent1_particle.setVisible(false);	//initial visible state
		DesignerScene.attachChild(opponent1_engine_fire_particle);
		opponent1_engine_fire_particle.setVisible(false);	//initial visible state
		//setup and ready for showing opponent2 smoke
		DesignerScene.attachChild(opponent2_particle);
		opponent2_particle.setVisible(false);	//initial visible state
		DesignerScene.attachChild(opponent2_engine_fire_particle);
		opponent2_engine_fire_particle.setVisible(false);	//initial visible state
	}


	public void enable_race() {
		vibration.vibrate(300);
		tStartLight.oThis_object_animate_now=true;
		Log.d("ENABLED RACETRACK CHECK!!!","ENABLED RACETRACK CHECK!!!");
		// The beep is started only if it is not already playing, so repeated calls do not restart
		// it.
		if (race_beep!=null && !race_beep.isPlaying()) race_beep.start();
	}

	public volatile boolean button_action_disabled;


	/**
	 * Ends the race. Input is blocked, reload and exit are offered, and every car, its smoke and
	 * its particles are hidden and frozen.
	 */
	public void StopDisable_race() {
		// Raised first, before any of the teardown below runs.
		button_action_disabled=true;
		vibration.vibrate(800);
		button_highlight_big_L.setVisible(false);
		button_highlight_big_R.setVisible(false);
		isRaceEnabled=false;
		DesignerScene.registerTouchArea(reload_designer_button);
		reload_designer_button.detachSelf();
		DesignerScene.attachChild(reload_designer_button);
		DesignerScene.registerTouchArea(exit_designer_button);
		exit_designer_button.detachSelf();
		exit_designer_button.setVisible(true);
		DesignerScene.attachChild(exit_designer_button);
		
		//glow animate reload or cancel button
		button_highlight2.detachSelf();
		DesignerScene.attachChild(button_highlight2);
		button_highlight2.oThis_object_animate_now=true;
		button_highlight2.setVisible(true);
		// Glow sits over the reload button, 100 px right of the start-race glow at (426, 504).
		button_highlight2.setPosition(526, 504);//reload
		
		//hide the race elements
		speed_button.setVisible(false);
		brake_button.setVisible(false);
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		collBox_mcqueen.setVisible(false);
		collBox_policeStation.setVisible(false);
		collBox_Jump1.setVisible(false);
		collBox_Jump2.setVisible(false);

		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);
		// Hiding alone would leave the emitters spawning. Turning spawning off stops new particles
		// as well.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// setIgnoreUpdate(true) stops the car's update handlers and animation from running while
		// it is hidden.
		mcqueen.setIgnoreUpdate(true);
		smoke_mcqueen.setIgnoreUpdate(true);
		opponent1.setVisible(false);
		smoke_opponent1.setVisible(false);
		collBox_opponent1.setVisible(false);
		opponent1_particle.setVisible(false);
		opponent1_particle.setParticlesSpawnEnabled(false);
		opponent1_engine_fire_particle.setVisible(false);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent1.setIgnoreUpdate(true);
		smoke_opponent1.setIgnoreUpdate(true);
		opponent2.setVisible(false);
		smoke_opponent2.setVisible(false);
		collBox_opponent2.setVisible(false);
		opponent2_particle.setVisible(false);
		opponent2_particle.setParticlesSpawnEnabled(false);
		opponent2_engine_fire_particle.setVisible(false);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent2.setIgnoreUpdate(true);
		smoke_opponent2.setIgnoreUpdate(true);
		police.setVisible(false);
		smoke_police.setVisible(false);
		collBox_police.setVisible(false);
		police_particle.setVisible(false);
		police_particle.setParticlesSpawnEnabled(false);
		police_engine_fire_particle.setVisible(false);
		police_engine_fire_particle.setParticlesSpawnEnabled(false);
		police.setIgnoreUpdate(true);
		smoke_police.setIgnoreUpdate(true);
		if (mc_queen_engine_sound!=null) {
			// Looping is switched off before stopping, then the sound is released and cannot be
			// played again.
			mc_queen_engine_sound.setLooping(false);
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
		}
		// Cleared after release so later null checks skip the released player.
		if (police_chase_sound!=null) {police_chase_sound.stop();police_chase_sound.release();police_chase_sound=null;}
	}


	public BitmapTextureAtlas Designer_Numbers_textureatlas3;
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1;
	public BitmapTextureAtlas Designer_indicators_textureatlas;
	public volatile mcqueen_racemap_button_generic_race2 race_designer_button,reload_designer_button,exit_designer_button,start_engine_designer_button;
	public volatile mcqueen_racemap_animated_part_race2 opponent1,opponent2,police,mcqueen;//police and cars
	public volatile PixelPerfectSprite collBox_mcqueen;	
	public volatile PixelPerfectSprite collBox_opponent1,collBox_opponent2,collBox_police;
	public volatile mcqueen_racemap_button_speed_race2 speed_button;
	public volatile mcqueen_racemap_button_brake_race2 brake_button;
	public volatile PixelPerfectSprite collBox_policeStation;
	public volatile PixelPerfectSprite collBox_Jump1,collBox_Jump2;
	public String Designer_path;

	/**
	 * Builds the speed meter, damage indicator and end-of-race banners, all at z-index 105 above
	 * the track.
	 */
	public void create_meters_banners() {

		// Banner atlas offsets step by 501 across and 296 down, one pixel past the 500 and 295
		// given to each banner. This keeps the regions in Designer_indicators_textureatlas apart,
		// so resizing an image means moving its neighbours.
		you_lose_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"lose.png", 0, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_lose_banner.setVisible(false);
		you_lose_banner.setZIndex(105);

		you_win_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"win.png", 501, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_win_banner.setVisible(false);
		you_win_banner.setZIndex(105);

		you_arrest_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"arrest.png", 0, 296, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_arrest_banner.setVisible(false);
		you_arrest_banner.setZIndex(105);

		you_drown_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"water.png", 225, 150, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_drown_banner.setVisible(false);
		you_drown_banner.setZIndex(105);

		you_crash_corners_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"corners.png", 501, 296, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_crash_corners_banner.setVisible(false);
		you_crash_corners_banner.setZIndex(105);

		you_crash_banner=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 262f, 150f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"crash.png", 0, 593, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 500, 295, 1, 1,30L, 1,true,0,0);
		you_crash_banner.setVisible(false);
		you_crash_banner.setZIndex(105);

		// The meter sits at 501,593 and the spike at 700,593. With the 159 width given to the
		// meter, the meter ends at 660, before the spike starts.
		speedMeter=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 0f, 0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"meter_background.png", 501, 593, 1, 1, this), 1, this,mcqueen_game_commons.gEngine, 159,157, 1, 1, 30L, 1,true,0,0);
		speedMeter.setZIndex(105);
		speedSpike=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, 5f, 5f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path+"meter_spike.png", 700, 593, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 150,150, 1, 1, 30L, 1,true,0,0);
		speedSpike.setRotation(0);
		speedSpike.setZIndex(105);
		//indicators top left
		DesignerScene.attachChild(speedMeter);
		DesignerScene.attachChild(speedSpike);
		//==========================================
		//mcqueen car damage indicator graphical
		car_damage_shape=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 35f, 111f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_frame.png", 645, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 170,50, 1, 1, 30L, 1,true,0,0);
		car_damage_shape.setZIndex(105);
		DesignerScene.attachChild(car_damage_shape);
		car_damage_L0=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 42f, 125f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L0.png", 815, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 33,26, 1, 1, 30L, 1,true,0,0);
		car_damage_L0.setZIndex(105);
		DesignerScene.attachChild(car_damage_L0);
		car_damage_L1=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 75f, 119f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L1.png", 848, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 33,32, 1, 1, 30L, 1,true,0,0);
		car_damage_L1.setZIndex(105);
		DesignerScene.attachChild(car_damage_L1);
		car_damage_L2=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 108f, 119f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path+"damage_L2.png", 881, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 29,33, 1, 1, 30L, 1,true,0,0);
		car_damage_L2.setZIndex(105);
		DesignerScene.attachChild(car_damage_L2);
		//==========================================

		DesignerScene.attachChild(you_win_banner);
		DesignerScene.attachChild(you_lose_banner);
		DesignerScene.attachChild(you_arrest_banner);
		DesignerScene.attachChild(you_crash_corners_banner);
		DesignerScene.attachChild(you_crash_banner);
		DesignerScene.attachChild(you_drown_banner);
		//===================

		//reorder the scene children by z-index
		DesignerScene.sortChildren();

		//rotate the speed meter spike to the current speed, at most every 80 ms
		speedSpike.registerUpdateHandler(new IUpdateHandler(){
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The next allowed time is kept in a shared static field, so every handler using
				// speedmeter_cTime shares the same 80 ms throttle.
				if (mcqueen_designer_AI.speedmeter_cTime<=System.currentTimeMillis()) {
					// The angle is 25 degrees per speed unit. For example, mcqueen_speed_inc of 4
					// gives 100 degrees.
					speedSpike.setRotation(25*mcqueen_speed_inc);
					mcqueen_designer_AI.speedmeter_cTime=System.currentTimeMillis()+80L;
				}
			}
			@Override public void reset() {}
		});
	}


	public void load_lap_numbers() {
		//lap counter, showing frame 0 at start

		lap_number_indicator=new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 902f, -4f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Numbers_textureatlas3, Designer_path+"numbers/numbers.png", 0, 0, 1, 10, this), 1, this, mcqueen_game_commons.gEngine, 50,600, 1, 10, 30L, 1,true,0,0);
		// stopAnimation(0) holds the strip on its first frame instead of cycling through all ten.
		lap_number_indicator.stopAnimation(0);
		DesignerScene.attachChild(lap_number_indicator);
	}

}
