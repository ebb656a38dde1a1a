package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race0;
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
 * Race map designer activity: race start and stop handling, sound and particle
 * setup for the cars, the meter and banner construction, and the weather cloud layers.
 */
public class mcqueen_progressbar_designer_racemap0_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener,  Scene.IOnSceneTouchListener  {
	public int LEVEL_RACE = 0;
	
	
	public Scene DesignerScene;

	// Designer indicators, panels, loading screen
	public String Designer_path;
	
	public volatile Vibrator vibration;
	
	public volatile mcqueen_racemap_animated_part_race0 mcqueen;

	
	public volatile mcqueen_racemap_animated_part_race0 opponent1;
	
	public volatile mcqueen_racemap_animated_part_race0 opponent2;

	
	public volatile mcqueen_racemap_animated_part_race0 smoke_mcqueen;

	
	public volatile mcqueen_racemap_animated_part_race0 smoke_opponent1;
	
	public volatile mcqueen_racemap_animated_part_race0 smoke_opponent2;
	
	public volatile PixelPerfectSprite collBox_mcqueen;
	public volatile PixelPerfectSprite collBox_policeStation;
	
	public volatile PixelPerfectSprite collBox_opponent1;
	public volatile PixelPerfectSprite collBox_opponent2;
	
	public volatile mcqueen_racemap_animated_part_race0 lap_number_indicator;


	

	
	public volatile mcqueen_racemap_button_speed_race0 speed_button;
	public volatile mcqueen_racemap_button_brake_race0 brake_button;
	
	
	
	  // sound sources
	public volatile mcqueen_game_mediaplayerEx race_beep;
	public volatile mcqueen_game_mediaplayerEx engine_sound1;
	public volatile Sound mc_queen_engine_sound;
	

	// Race animation parts
	
	public volatile mcqueen_racemap_animated_part_race0 you_lose_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_win_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_arrest_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_crash_corners_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_crash_banner;
	// start semaphore

	public volatile mcqueen_racemap_animated_part_race0 tStartLight;

public volatile mcqueen_racemap_animated_part_race0 speedMeter;
public volatile mcqueen_racemap_animated_part_race0 speedSpike;

public volatile mcqueen_racemap_animated_part_race0 car_damage_shape;
public volatile mcqueen_racemap_animated_part_race0 car_damage_L0;
public volatile mcqueen_racemap_animated_part_race0 car_damage_L1;
public volatile mcqueen_racemap_animated_part_race0 car_damage_L2;



	
	
	// particle emitters
	public volatile PointParticleEmitter mcqueen_emitter;
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile PointParticleEmitter opponent1_emitter;
	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	public volatile PointParticleEmitter opponent2_emitter;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
		
	// particles
	public volatile ParticleSystem mcqueen_particle;
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	public volatile ParticleSystem opponent1_particle;
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile ParticleSystem opponent2_particle;
	public volatile ParticleSystem opponent2_engine_fire_particle;
	
	// Game AI	
	public volatile float mcqueen_speed_inc;



	
	public volatile boolean isRaceEnabled=false; // cleared when the race stops
	public volatile boolean button_action_disabled=false; // when set to true (only once), no buttons are anymore in action!
	
	


	
	
	public volatile mcqueen_racemap_button_generic_race0 exit_designer_button;
	
	
	
	// Race and reload buttons
	public volatile mcqueen_racemap_button_generic_race0 race_designer_button;
	public volatile mcqueen_racemap_button_generic_race0 reload_designer_button;
	
	// Animation parts
	public volatile mcqueen_racemap_animated_part_race0 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race0 button_highlight2;
	public volatile mcqueen_racemap_animated_part_race0 button_highlight_big_L;
	public volatile mcqueen_racemap_animated_part_race0 button_highlight_big_R;
	
	
	//////////////////////////////////////////////////
	////////////Sources (for the Designer)\\\\\\\\
	
	// Designer indicators and assets.
	public BitmapTextureAtlas Designer_indicators_textureatlas;
	public BitmapTextureAtlas Designer_Weather_textureatlas1;
	public BitmapTextureAtlas Designer_Weather_textureatlas2;
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1;
	//number animation indicator
	public BitmapTextureAtlas Designer_Numbers_textureatlas3;
	
	
	/**
	 * With true, the race button is shown and made touchable, and highlight 1 is placed at (426,
	 * 504) beside it. With false, it is removed on the update thread.
	 */
	public void bStartRace(boolean tenable){
		if (tenable)
			{
			DesignerScene.registerTouchArea(race_designer_button);
			// AndEngine refuses to attach an entity that already has a parent. Detaching first
			// makes the re-attach work, and it also puts the button last in the child list so it
			// draws above its siblings.
			race_designer_button.detachSelf();
			DesignerScene.attachChild(race_designer_button);
			button_highlight1.setPosition(426, 504);
			}
		else
			{
			// Removal is posted to the update thread so the scene's child list and touch areas are
			// not changed while the engine is walking them.
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable(){
				@Override
				public void run(){
				DesignerScene.unregisterTouchArea(race_designer_button);
				DesignerScene.detachChild(race_designer_button);
				race_designer_button.detachSelf();
				}
			});	
			}
	}

	/**
	 * This attaches all six particle systems without detaching them first, so it can run only once
	 * while they stay attached. The systems start hidden, and the emitters are placed 11 px up and
	 * left of each car's position at the moment of the call. vibration must already be set.
	 */
	public void enable_mcqueen_sound_smoke(){
	
		// start engine sound
		if ( (engine_sound1 != null) && (!engine_sound1.isPlaying()) ){
			engine_sound1.start();
		}
		
		// Then, start and LOOP, final level car engine or MUSICAL THEME
		if ( (mc_queen_engine_sound != null) ){
			// The engine sound loops until StopDisable_race turns looping off and releases it.
			mc_queen_engine_sound.setLooping(true);
			mc_queen_engine_sound.play();	
		}
		// Vibrate for 0.4 sec.
        vibration.vibrate(400);
		
		// PARTICLE ATTACH
		mcqueen_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		
		opponent1_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent1_engine_fire_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		
		opponent2_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		
		// Each system is attached, then hidden. Making them visible is left to other code.
		DesignerScene.attachChild(mcqueen_particle);
		mcqueen_particle.setVisible(false);
		DesignerScene.attachChild(mcqueen_engine_fire_particle);
		mcqueen_engine_fire_particle.setVisible(false);
		DesignerScene.attachChild(opponent1_particle);
		opponent1_particle.setVisible(false);
		DesignerScene.attachChild(opponent1_engine_fire_particle);
		opponent1_engine_fire_particle.setVisible(false);
		DesignerScene.attachChild(opponent2_particle);
		opponent2_particle.setVisible(false);
		DesignerScene.attachChild(opponent2_engine_fire_particle);
		opponent2_engine_fire_particle.setVisible(false);

	}
	
	
	/**
	 * This only sets the start-light flag and starts the beep if it is not already playing.
	 * isRaceEnabled is not changed here.
	 */
	public void enable_race(){
		// Vibrate for 0.3 sec.
        vibration.vibrate(300);
        
        // Now, start animation of the semafore signal
        tStartLight.oThis_object_animate_now=true;
		// start subtle "Beep!" sound
		if ( (race_beep != null) && (!race_beep.isPlaying()) ){
			race_beep.start();
			}


	}
	
	
	/**
	 * This ends the race. Button actions are locked first, so any click that arrives during the
	 * teardown is ignored. The buttons cannot be turned back on through this class.
	 */
	public void StopDisable_race(){
		
		//disable ALL buttons actions
		button_action_disabled=true;
		// Vibrate for 0.8 sec.
        vibration.vibrate(800);
        
        // Hide the big button highlights
		button_highlight_big_L.setVisible(false);
		button_highlight_big_R.setVisible(false);
		
		// Race is over
		isRaceEnabled=false;
		
		
		
		// NOW BACK TO MENU ITEMS
		// Level has been taken or failed
		// Reload Menu Action
		DesignerScene.registerTouchArea(reload_designer_button);
		// Reload and exit are re-attached last, so they draw above the hidden race parts and both
		// become touchable.
		reload_designer_button.detachSelf();
		DesignerScene.attachChild(reload_designer_button);
		// Exit Menu Action
		DesignerScene.registerTouchArea(exit_designer_button);
		exit_designer_button.detachSelf();
		exit_designer_button.setVisible(true);
		DesignerScene.attachChild(exit_designer_button);

		// Highlight 2 is moved to (526, 504) and animated to mark the newly shown menu buttons.
		button_highlight2.detachSelf();
		DesignerScene.attachChild(button_highlight2);
		button_highlight2.oThis_object_animate_now=true;
		button_highlight2.setVisible(true);
		button_highlight2.setPosition(526, 504);

		// BRAKE
		// SPEED
		speed_button.setVisible(false);
		brake_button.setVisible(false);
		
		// mcqueen invisible and no actions
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		collBox_mcqueen.setVisible(false);
		collBox_policeStation.setVisible(false);
		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);
		// Hiding a particle system does not stop it spawning, so spawning is switched off as well.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// setIgnoreUpdate stops the car and smoke entities from running their update handlers
		// while they are hidden.
		mcqueen.setIgnoreUpdate(true);
		smoke_mcqueen.setIgnoreUpdate(true);

		// opponent invisible and no actions
		opponent1.setVisible(false);		
		smoke_opponent1.setVisible(false);
		collBox_opponent1.setVisible(false);
		opponent1_particle.setVisible(false);
		opponent1_particle.setParticlesSpawnEnabled(false);
		opponent1_engine_fire_particle.setVisible(false);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent1.setIgnoreUpdate(true);
		smoke_opponent1.setIgnoreUpdate(true);
		
		// opponent invisible and no actions
		opponent2.setVisible(false);		
		smoke_opponent2.setVisible(false);
		collBox_opponent2.setVisible(false);
		opponent2_particle.setVisible(false);
		opponent2_particle.setParticlesSpawnEnabled(false);
		opponent2_engine_fire_particle.setVisible(false);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent2.setIgnoreUpdate(true);
		smoke_opponent2.setIgnoreUpdate(true);
		
		// mc queen engine smoke and sound
		//stop current and big engine sound
		if (mc_queen_engine_sound != null){
			// Looping is turned off before stop. release frees the sound, but the field keeps its
			// reference.
			mc_queen_engine_sound.setLooping(false);
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
			}

	}
	
	
	/**
	 * This builds the five result banners, hidden at z-index 105, plus the speed meter, spike and
	 * damage meter, which are visible from creation. It also starts the spike update handler.
	 * Designer_path and both atlases must be set before the call.
	 */
	public void create_meters_banners(){
	
		// Text dialog "You Lose"
		you_lose_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"lose.png",
						0,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		// The banners' atlas offsets of 0 or 501 across and 0, 296 or 593 down match the 500 by
		// 295 size passed to each banner, leaving at least a one-pixel gap between regions.
		you_lose_banner.setVisible(false);
		you_lose_banner.setZIndex(105);
	
		
		// Text dialog "You Win"
		you_win_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"win.png",
						501,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		you_win_banner.setVisible(false);
		you_win_banner.setZIndex(105);
		
		
		// Text dialog "You Got Arrested"
		 you_arrest_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"arrest.png",
						0,296,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		you_arrest_banner.setVisible(false);
		you_arrest_banner.setZIndex(105);
		
		
		
		// Text dialog "You crashed... corners have to be taken safely"
		 you_crash_corners_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"corners.png",
						501,296,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		you_crash_corners_banner.setVisible(false);
		you_crash_corners_banner.setZIndex(105);
		
		
		
		// Text dialog "You crashed"
		 you_crash_banner = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				262, 
				150, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"crash.png",
						0,593,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				500,295,
				1,1,30,
				1,
				true, 0, 0
				);
		you_crash_banner.setVisible(false);
		you_crash_banner.setZIndex(105);
		
		
		// full meter background
		   speedMeter = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				0.0f, 
				0.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"meter_background.png",
						501,593,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				159,157,
				1,1,30,
				1,
				true, 0, 0
				);
		speedMeter.setZIndex(105);

		
		// Meter "Spike"
		speedSpike = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				21, 
				5.0f, 
				5.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_indicators_textureatlas,
						Designer_path+"meter_spike.png",
						700,593,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				150,150,
				1,1,30,
				1,
				true, 0, 0
				);
		speedSpike.setRotation(0.0f);
		speedSpike.setZIndex(105);
		
		// The meter and spike are attached straight away, so they show for the whole race, while
		// the banners stay hidden until a result is set.
		DesignerScene.attachChild(speedMeter);
		DesignerScene.attachChild(speedSpike);
		
		// damage meter frame
		car_damage_shape = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				35.0f, 
				111.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_BannersIndicators_textureatlas1,
						Designer_path+"damage_frame.png",
						645,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				170,50,
				1,1,30,
				1,
				true, 0, 0
				);
		// The damage regions are packed side by side in the second atlas. For example, the frame
		// starts at 645 and is 170 wide, which ends at 814, so L0 starts at 815. L1 and L2 follow
		// at 848 and 881, each 33 further on.
		car_damage_shape.setZIndex(105);
		DesignerScene.attachChild(car_damage_shape);
		
		// damage meter led0
		car_damage_L0 = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				42.0f, 
				125.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_BannersIndicators_textureatlas1,
						Designer_path+"damage_L0.png",
						815,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				33,26,
				1,1,30,
				1,
				true, 0, 0
				);
		car_damage_L0.setZIndex(105);	
		DesignerScene.attachChild(car_damage_L0);
		
		// damage meter led1
		car_damage_L1 = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				75.0f, 
				119.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_BannersIndicators_textureatlas1,
						Designer_path+"damage_L1.png",
						848,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				33,32,
				1,1,30,
				1,
				true, 0, 0
				);			
		car_damage_L1.setZIndex(105);
		DesignerScene.attachChild(car_damage_L1);

		// damage meter led2
		car_damage_L2 = new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				20, 
				108.0f, 
				119.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_BannersIndicators_textureatlas1,
						Designer_path+"damage_L2.png",
						881,0,1,1,
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				29,33,
				1,1,30,
				1,
				true, 0, 0
				);		
		car_damage_L2.setZIndex(105);
		DesignerScene.attachChild(car_damage_L2);
		
		// FINALLY
		DesignerScene.attachChild(you_win_banner);
		DesignerScene.attachChild(you_lose_banner);
		DesignerScene.attachChild(you_arrest_banner);
		DesignerScene.attachChild(you_crash_corners_banner);
		DesignerScene.attachChild(you_crash_banner);
		// z-index only affects drawing after sortChildren. Children attached after this call keep
		// their attach order until the next sort.
		DesignerScene.sortChildren();
		
		
		// Now we must create a SYNCHRO between angle rotateUP of this meter and the speed
		
		speedSpike.registerUpdateHandler(new IUpdateHandler()
		{
			@Override
			public void onUpdate(float pSecondsElapsed){
				// This is throttled by wall-clock time, not pSecondsElapsed, so the spike moves at
				// most once every 80 ms whatever the frame rate. The timestamp is the static field
				// in mcqueen_designer_AI, so anything else that writes it shifts this schedule
				// too.
				if (mcqueen_designer_AI.speedmeter_cTime <= System.currentTimeMillis()){ 
					// The spike angle is 25 degrees per unit of mcqueen_speed_inc, so a value of
					// 3.2 turns it to 80 degrees and 0 puts it back at rest.
					mcqueen_progressbar_designer_racemap0_Activity.this.speedSpike.setRotation(25.0f*mcqueen_speed_inc);
					mcqueen_designer_AI.speedmeter_cTime=System.currentTimeMillis()+80;
				}
				
			}
			@Override
			public void reset(){
			}
		});
		
	}
	
	
	
	/**
	 * The lap indicator is placed at (902, -4) from a tiled numbers strip.
	 */
	public void load_lap_numbers(){
		 
		lap_number_indicator= new mcqueen_racemap_animated_part_race0(
				mcqueen_game_commons.get_id(), 
				30, 
				902.0f, 
				-4.0f, 
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
						Designer_Numbers_textureatlas3, 
						Designer_path+"numbers/numbers.png", 
						0, 
						0, 
						1, 
						10, 
						this),
				1.0f,
				this,
				mcqueen_game_commons.gEngine,
				50,600,
				1,10,30,
				1,
				true, 0, 0
				
				);
		
		// stopAnimation(0) holds the indicator on tile 0 until other code picks a different tile.
		lap_number_indicator.stopAnimation(0);
		DesignerScene.attachChild(lap_number_indicator);
	}
	
	/**
	 * The sky images come from the folder for LEVEL_RACE, so 0 reads level0/sky1.png and
	 * level0/sky2.png. Both layers start at y = -400.
	 */
	private void create_weather(){
		// top-most level cloud layer 
		final TextureRegion clouds1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Weather_textureatlas1, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky1.png", 0, 0);
		final Sprite cloud_sky1= new Sprite(0,-400,clouds1);
		cloud_sky1.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mcqueen_designer_AI.weather_clouds_layer1_cTime <= System.currentTimeMillis()){
					// Layer 1 moves 3 px every 100 ms, about 30 px/s. Once y reaches 600 it jumps
					// back to -500 with x reset to 0. One trip of 1100 px takes 367 steps, about
					// 36.7 s. The first trip starts at -400, so it is shorter.
					if (cloud_sky1.getY() >= 600)
						{
						cloud_sky1.setPosition(0, -500);
						}
					else
						{	
							cloud_sky1.setPosition(cloud_sky1.getX(), cloud_sky1.getY()+3);
						}
					
					// The next step is due 100 ms after this one actually ran, so dropped frames
					// slow the drift rather than making it jump ahead.
					mcqueen_designer_AI.weather_clouds_layer1_cTime =System.currentTimeMillis()+100;
					}
				
			}
			@Override
			public void reset() {
			}
			});
		// At z-index 100 the clouds sit below the indicators and banners at 105, but only once the
		// scene has been sorted.
		cloud_sky1.setZIndex(100);
		DesignerScene.attachChild(cloud_sky1);
		
		// second cloud layer, moving faster
		final TextureRegion clouds2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Weather_textureatlas2, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky2.png", 0, 0);
		final Sprite cloud_sky2= new Sprite(0,-400,clouds2);
		cloud_sky2.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mcqueen_designer_AI.weather_clouds_layer2_cTime <= System.currentTimeMillis()){
					if (cloud_sky2.getY() >= 600)
						{
						cloud_sky2.setPosition(0, -500);
						}
					else
						{	
							// Layer 2 moves 6 px every 100 ms, twice the speed of layer 1. A full
							// -500 to 600 trip takes 184 steps, about 18.4 s.
							cloud_sky2.setPosition(cloud_sky2.getX(), cloud_sky2.getY()+6);
						}
					
					mcqueen_designer_AI.weather_clouds_layer2_cTime =System.currentTimeMillis()+100;
					}
				
			}
			@Override
			public void reset() {
			}
			});
		cloud_sky2.setZIndex(100);
		DesignerScene.attachChild(cloud_sky2);
		
		
	}
}
