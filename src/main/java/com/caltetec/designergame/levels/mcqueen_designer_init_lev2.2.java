package com.caltetec.designergame.levels;

import android.os.Vibrator;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Brake;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Generic;
import com.caltetec.designer.core.mcqueen_ButtonSprite_Speed;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Holds the race level's shared state: the on-screen meters and warnings,
 * the car and opponent sprites with their particles, and the race start,
 * stop and reset behaviour.
 */
public class mcqueen_designer_init_lev2 
{		
	/**
	 * This is the activity that is controlling this class.
	 */
	public static mcqueen_progressbar_designer_lev2_Activity DActivity;	
	/**
	 * The scene of the game.
	 */
	public static Scene Game_Scene;
	/**
	 * McQueen main image.
	 */
	public static volatile mcqueen_designer_animated_part mcqueen;
	/**
	 * McQueen smoke image.
	 */
	public static volatile mcqueen_designer_animated_part smoke_mcqueen;
	/**
	 * The red button highlighter, also shown over the reload button when the race ends.
	 */
	public static volatile mcqueen_designer_animated_part button_highlight2;	
	/**
	 * The big red button highlighter of the speed and brake button (right side of the screen).
	 */
	public static volatile mcqueen_designer_animated_part button_highlight_big_R;
	/**
	 * The big red button highlighter of the speed and brake button (left side of the screen).
	 */
	public static volatile mcqueen_designer_animated_part button_highlight_big_L;
	/**
	 * Opponent 1 image.
	 */
	public static volatile mcqueen_designer_animated_part opponent1;
	/**
	 * Opponent 2 image.
	 */
	public static volatile mcqueen_designer_animated_part opponent2;
	/**
	 * Opponent 3 image.
	 */
	public static volatile mcqueen_designer_animated_part opponent3;
	/**
	 * Opponent 4 image.
	 */
	public static volatile mcqueen_designer_animated_part opponent4;
	/**
	 * Opponent 5 image.
	 */
	public static volatile mcqueen_designer_animated_part opponent5;	
	/**
	 * Opponent 1 smoke image.
	 */
	public static volatile mcqueen_designer_animated_part smoke_opponent1;
	/**
	 * Opponent 2 smoke image.
	 */
	public static volatile mcqueen_designer_animated_part smoke_opponent2;
	/**
	 * Opponent 3 smoke image.
	 */
	public static volatile mcqueen_designer_animated_part smoke_opponent3;
	/**
	 * Opponent 4 smoke image.
	 */
	public static volatile mcqueen_designer_animated_part smoke_opponent4;
	/**
	 * Opponent 5 smoke image.
	 */
	public static volatile mcqueen_designer_animated_part smoke_opponent5;
	/**
	 * Collision box for the police station.
	 */
	public static volatile mcqueen_designer_animated_part collBox_policeStation;		
	/**
	 * Collision box for opponent 1.
	 */
	public static volatile mcqueen_designer_animated_part collBox_opponent1;
	/**
	 * Collision box for opponent 2.
	 */
	public static volatile mcqueen_designer_animated_part collBox_opponent2;
	/**
	 * Collision box for opponent 3.
	 */
	public static volatile mcqueen_designer_animated_part collBox_opponent3;
	/**
	 * Collision box for opponent 4.
	 */
	public static volatile mcqueen_designer_animated_part collBox_opponent4;
	/**
	 * Collision box for opponent 5.
	 */
	public static volatile mcqueen_designer_animated_part collBox_opponent5;	
	/**
	 * Collision box for McQueen.
	 */
	public volatile static mcqueen_designer_animated_part collBox_mcqueen;	
	/**
	 * McQueen's engine sound.
	 */
	public static volatile Sound mc_queen_engine_sound;
	/**
	 * For device vibration functions.
	 */
	public static volatile Vibrator vibration;
	/**
	 * The reload button allows to restart the game from the very first point.
	 */
	public static volatile mcqueen_ButtonSprite_Generic reload_designer_button;
	/**
	 * The speed button of the game.
	 */
	public static volatile mcqueen_ButtonSprite_Speed speed_button;
	/**
	 * The brake button of the game.
	 */
	public static volatile mcqueen_ButtonSprite_Brake brake_button;
	/**
	 * Where's the engine smoke particles for McQueen.
	 */
	public static volatile ParticleSystem mcqueen_particle;
	/**
	 * Where's the engine fire particles for McQueen.
	 */
	public static volatile ParticleSystem mcqueen_engine_fire_particle;
	/**
	 * Where's the engine smoke particles for Opponent 1.
	 */
	public static volatile ParticleSystem opponent1_particle;
	/**
	 * Where's the engine fire particles for Opponent 1.
	 */
	public static volatile ParticleSystem opponent1_engine_fire_particle;
	/**
	 * Where's the engine smoke particles for Opponent 2.
	 */	
	public static volatile ParticleSystem opponent2_particle;
	/**
	 * Where's the engine fire particles for Opponent 2.
	 */
	public static volatile ParticleSystem opponent2_engine_fire_particle;
	/**
	 * Where's the engine smoke particles for Opponent 3.
	 */
	public static volatile ParticleSystem opponent3_particle;
	/**
	 * Where's the engine fire particles for Opponent 3.
	 */
	public static volatile ParticleSystem opponent3_engine_fire_particle;
	/**
	 * Where's the engine smoke particles for Opponent 4.
	 */	
	public static volatile ParticleSystem opponent4_particle;
	/**
	 * Where's the engine fire particles for Opponent 4.
	 */
	public static volatile ParticleSystem opponent4_engine_fire_particle;
	/**
	 * Where's the engine smoke particles for Opponent 5.
	 */
	public static volatile ParticleSystem opponent5_particle;
	/**
	 * Where's the engine fire particles for Opponent 5.
	 */
	public static volatile ParticleSystem opponent5_engine_fire_particle;	
	/**
	 * Used to load the start of the race beep.
	 */
	public static volatile mcqueen_game_mediaplayerEx race_beep;
	/**
	 * The texture atlas holding the meter, warning and outcome images.
	 */
	public static BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(1024, 1024,
			TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	/**
	 * The texture atlas holding the lap number images.
	 */
	public static BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(1024, 1024,
			TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
	/**
	 * This is used as the indicator of the current lap and total laps in a race.
	 */
	public static volatile mcqueen_designer_animated_part lap_number_indicator;
	/**
	 * This is the speed meter background and its spike.
	 */
	public static volatile mcqueen_designer_animated_part speedMeter, speedSpike;
	/**
	 * The stoplight at the start of the level.
	 */
	public static volatile mcqueen_designer_animated_part tStartLight;
	/**
	 * The multiplier for the speed meter spike in order to increase or decrease its rotation.
	 */
	public static volatile float mcqueen_speed_inc=1f;
	/**
	 * This is a generic box which signifies the speed may be too high for safety at this point in the race.
	 */
	public static volatile mcqueen_designer_animated_part speedHighSpeedWarning;	
	/**
	 * This is a generic box which signifies the speed may be too high for safety at this point in the race.
	 */
	public static volatile mcqueen_designer_animated_part speedHighCornersWarning;
	/**
	 * This is a generic box which signifies the speed may be too high for safety at this point in the race.
	 */
	public static volatile mcqueen_designer_animated_part speedHighCrashWarning;
	/**
	 * The you lose sign.
	 */
	public volatile static mcqueen_designer_animated_part you_lose;	
	/**
	 * The arrested sign.
	 */
	public volatile static mcqueen_designer_animated_part you_arrest;	
	/**
	 * The you win sign.
	 */
	public volatile static mcqueen_designer_animated_part you_win;	
	/**
	 * The race has started or not.
	 */
	public volatile static boolean isRaceEnabled=false;	
	/**
	 * Set to true to block the game's button actions.
	 */
	public static volatile boolean button_action_disabled=false;
	/**
	 * The designer resources path.
	 */
	public static String Designer_path="images/mcqueen/designer/";
	/**
	 * Starts the race intro: vibrates, animates the start lights and plays the start beep.
	 */
	public static void enable_race(final LayoutGameActivity cActivity)
	{	
		//vibrate
		vibration.vibrate(300);
		//start lights intro
		tStartLight.oThis_object_animate_now=true;
		//play the start beep
		if(race_beep==null){ return; }
		// Vibration and the start lights run even when no beep is loaded. The isPlaying check
		// keeps a repeated call from restarting the beep partway through.
		if(!race_beep.isPlaying()) race_beep.start();
	}	
	/**
	 * Does nothing.
	 */
	public static void Reload_race()
	{
	}
	/**
	 * Used when race reaches its end in order to lock the race and display the results.
	 */
	public static void StopDisable_race() 
	{
		//block all movements and button actions
		button_action_disabled=true;
		//call vibrates
		vibration.vibrate(800);
		//hide and reset warnings
		speedHighSpeedWarning.setVisible(false);
		speedHighCornersWarning.setVisible(false);
		//hide big red highlighters
		button_highlight_big_L.setVisible(false);
		button_highlight_big_R.setVisible(false);
		//stop race
		isRaceEnabled=false;
		//fix reload button
		Game_Scene.registerTouchArea(reload_designer_button);
		// Re-attaching moves the reload button to the end of the scene's child list, so it is
		// drawn after the race sprites. The touch area registered just above is what lets it
		// receive presses while the race buttons are hidden.
		reload_designer_button.detachSelf();
		Game_Scene.attachChild(reload_designer_button);
		//show highlight for reload button
		button_highlight2.detachSelf();
		// The highlight is re-attached after the reload button so it is drawn over it. It is then
		// animated, shown and moved onto the reload button's spot.
		Game_Scene.attachChild(button_highlight2);
		button_highlight2.oThis_object_animate_now=true;		
		button_highlight2.setVisible(true);
		button_highlight2.setPosition(526,504);
		//hide speed button
		speed_button.setVisible(false);
		//hide brake button
		brake_button.setVisible(false);
		//hide mcqueen and friends
		//mcqueen
		mcqueen.setVisible(false);
		smoke_mcqueen.setVisible(false);
		// Collision boxes are only hidden. Their updates are left running.
		collBox_mcqueen.setVisible(false);
		collBox_policeStation.setVisible(false);
		mcqueen_particle.setVisible(false);
		mcqueen_engine_fire_particle.setVisible(false);
		// Hiding a particle system only hides particles already spawned. Turning spawning off as
		// well keeps it from building up new particles while hidden.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// With updates ignored, the engine stops running this sprite's update handlers and those
		// of its children, so the car and its smoke freeze where they are.
		mcqueen.setIgnoreUpdate(true);
		smoke_mcqueen.setIgnoreUpdate(true);		
		//opponent1
		opponent1.setVisible(false);
		// Each opponent goes through the same steps as McQueen: hide the car, smoke and collision
		// box, stop and hide both particle systems, then freeze updates. A further opponent needs
		// the same full set.
		smoke_opponent1.setVisible(false);
		collBox_opponent1.setVisible(false);
		opponent1_particle.setVisible(false);
		opponent1_particle.setParticlesSpawnEnabled(false);
		opponent1_engine_fire_particle.setVisible(false);
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent1.setIgnoreUpdate(true);
		smoke_opponent1.setIgnoreUpdate(true);	
		
		//opponent2
		opponent2.setVisible(false);
		smoke_opponent2.setVisible(false);
		collBox_opponent2.setVisible(false);
		opponent2_particle.setVisible(false);
		opponent2_particle.setParticlesSpawnEnabled(false);
		opponent2_engine_fire_particle.setVisible(false);
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent2.setIgnoreUpdate(true);
		smoke_opponent2.setIgnoreUpdate(true);	
		//opponent3
		opponent3.setVisible(false);
		smoke_opponent3.setVisible(false);
		collBox_opponent3.setVisible(false);
		opponent3_particle.setVisible(false);
		opponent3_particle.setParticlesSpawnEnabled(false);
		opponent3_engine_fire_particle.setVisible(false);
		opponent3_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent3.setIgnoreUpdate(true);
		smoke_opponent3.setIgnoreUpdate(true);	
		//opponent4
		opponent4.setVisible(false);
		smoke_opponent4.setVisible(false);
		collBox_opponent4.setVisible(false);
		opponent4_particle.setVisible(false);
		opponent4_particle.setParticlesSpawnEnabled(false);
		opponent4_engine_fire_particle.setVisible(false);
		opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent4.setIgnoreUpdate(true);
		smoke_opponent4.setIgnoreUpdate(true);	
		//opponent5
		opponent5.setVisible(false);
		smoke_opponent5.setVisible(false);
		collBox_opponent5.setVisible(false);
		opponent5_particle.setVisible(false);
		opponent5_particle.setParticlesSpawnEnabled(false);
		opponent5_engine_fire_particle.setVisible(false);
		opponent5_engine_fire_particle.setParticlesSpawnEnabled(false);
		opponent5.setIgnoreUpdate(true);
		smoke_opponent5.setIgnoreUpdate(true);
		
		//stop sounds
		if(mc_queen_engine_sound!=null)
		{
			// The engine sound may never have been loaded, so this step is skipped when it is
			// null.
			mc_queen_engine_sound.setLooping(false);
			mc_queen_engine_sound.release();
			mc_queen_engine_sound.stop();
		}
	}
	/**
	 * Creates the speed meter and its spike, the warnings and the outcome signs.
	 */
	public static void create_meters_banners(final LayoutGameActivity cActivity) 
	{
		//preload all banners and texts
		speedMeter = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		20,
        		//start position
        		0 ,0, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"meter_background.png",0,0,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		159,
        		//type_dimension_y
        		157,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
		
		// The spike sits 5 pixels in from the meter's top-left corner. It shares the meter's
		// z-index values, so which one is drawn on top comes from the order in which they are
		// attached.
		speedSpike = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		21,
        		//start position
        		5 ,5, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"meter_spike.png",200,0,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		150,
        		//type_dimension_y
        		150,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
		
		//set spike rotation to 0
		speedSpike.setRotation(0);
		
		//set warnings
		speedHighSpeedWarning = new mcqueen_designer_animated_part(//parent id
				mcqueen_game_commons.get_id(),
				//max width
				21,
				//start position
				5 ,143, 
				//mcqueen_game_commons texture reference
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning1.png",590,0,1,1,cActivity),
				//textureScale
				1f,
				//Activity reference
				cActivity,
				//scene reference
				mcqueen_game_commons.gEngine,
				//type_dimension_x
				236,
				//type_dimension_y
				66,
				//frame_start
				1,
				//frame_end 
				1,
				//zIndex_base
				30,
				//zIndex
				1,
				//centerIsTopLeft
				true,
				//type_dimension_x_offset
				0,
				//type_dimension_y_offset 
				0);			
		
		// The three warnings are stacked under the meter, each 66 high. The first spans y 143 to
		// 209, the second 210 to 276 and the third starts at 276. All three start hidden.
		speedHighSpeedWarning.setVisible(false);
		
		//load speedHighCornersWarning
		speedHighCornersWarning = new mcqueen_designer_animated_part(//parent id
				mcqueen_game_commons.get_id(),
				//max width
				21,
				//start position
				5 ,210, 
				//mcqueen_game_commons texture reference
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning2.png",350,0,1,1,cActivity),
				//textureScale
				1f,
				//Activity reference
				cActivity,
				//scene reference
				mcqueen_game_commons.gEngine,
				//type_dimension_x
				236,
				//type_dimension_y
				66,
				//frame_start
				1,
				//frame_end 
				1,
				//zIndex_base
				30,
				//zIndex
				1,
				//centerIsTopLeft
				true,
				//type_dimension_x_offset
				0,
				//type_dimension_y_offset 
				0);			
		
		speedHighCornersWarning.setVisible(false);
		
		//load speedHighCrashWarning
		speedHighCrashWarning = new mcqueen_designer_animated_part(//parent id
				mcqueen_game_commons.get_id(),
				//max width
				21,
				//start position
				5 ,276, 
				//mcqueen_game_commons texture reference
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning3.png",0,151,1,1,cActivity),
				//textureScale
				1f,
				//Activity reference
				cActivity,
				//scene reference
				mcqueen_game_commons.gEngine,
				//type_dimension_x
				236,
				//type_dimension_y
				66,
				//frame_start
				1,
				//frame_end 
				1,
				//zIndex_base
				30,
				//zIndex
				1,
				//centerIsTopLeft
				true,
				//type_dimension_x_offset
				0,
				//type_dimension_y_offset 
				0);			

		speedHighCrashWarning.setVisible(false);
		//outcomes
		you_lose = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		30,
        		//start position
        		262 ,150, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"lose.png",0,230,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		500,
        		//type_dimension_y
        		295,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
 
		// The lose, win and arrest signs share the same position and size, so showing more than
		// one at once would stack them. All start hidden.
		you_lose.setVisible(false);
		
		//win
		you_win = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		30,
        		//start position
        		262 ,150, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"win.png",501,230,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		500,
        		//type_dimension_y
        		295,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
 
		you_win.setVisible(false);
		
		//arrest
		you_arrest = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		30,
        		//start position
        		262 ,150, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"arrest.png",0,526,1,1,cActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		cActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		500,
        		//type_dimension_y
        		295,
        		//frame_start
        		1,
        		//frame_end 
        		1,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);			
		
		you_arrest.setVisible(false);
	
		//attach them to the scene
		Game_Scene.attachChild(speedMeter);
		// The spike is attached right after the meter so it is drawn over the meter background.
		// Game_Scene must be created before this method runs.
		Game_Scene.attachChild(speedSpike);
		Game_Scene.attachChild(speedHighCornersWarning);
		Game_Scene.attachChild(speedHighSpeedWarning);
		Game_Scene.attachChild(speedHighCrashWarning);
		Game_Scene.attachChild(you_win);
		Game_Scene.attachChild(you_lose);
		Game_Scene.attachChild(you_arrest);
		
		//set their sorting order
		Game_Scene.sortChildren();
		
		//set meter spike speed rotation indicator
		speedSpike.registerUpdateHandler(new IUpdateHandler()
		{
			// The spike redraws at most once per 100 ms. The due time lives in the shared
			// mcqueen_designer_AI.speedmeter_cTime, so any other writer of that field also shifts
			// this schedule. The angle is 9 degrees per unit of mcqueen_speed_inc: 1 gives 9, 5
			// gives 45 and 10 gives 90.
			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				//update the spike at most every 100 ms
				if(mcqueen_designer_AI.speedmeter_cTime<=System.currentTimeMillis())
				{
					//rotate spike by the current speed
					speedSpike.setRotation(9*mcqueen_speed_inc);
					//schedule next update
					mcqueen_designer_AI.speedmeter_cTime=System.currentTimeMillis()+100;
				}
			}

			// The spike handler keeps no state of its own, so there is nothing to reset.
			@Override
			public void reset() {}
		});
	}

	/**
	 * Loads the number sprite that holds the number of laps left/completed.
	 */
	public static void load_lap_numbers()
	{
		// This uses DActivity instead of a parameter, so DActivity and Game_Scene must already be
		// set before it is called. The sheet is one column of 10 tiles, matching frames 1 to 10.
		lap_number_indicator = new mcqueen_designer_animated_part(//parent id
        		mcqueen_game_commons.get_id(),
        		//max width
        		30,
        		//start position
        		902 ,-4, 
        		//mcqueen_game_commons texture reference
        		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Numbers_textureatlas3,Designer_path+"numbers/numbers.png",0,0,1,10,DActivity),
        		//textureScale
        		1f,
        		//Activity reference
        		DActivity,
        		//scene reference
        		mcqueen_game_commons.gEngine,
        		//type_dimension_x
        		50,
        		//type_dimension_y
        		600,
        		//frame_start
        		1,
        		//frame_end 
        		10,
        		//zIndex_base
        		30,
        		//zIndex
        		1,
        		//centerIsTopLeft
        		true,
        		//type_dimension_x_offset
        		0,
        		//type_dimension_y_offset 
        		0);
		//set to zero on start-up
		lap_number_indicator.stopAnimation(0);
		//add to scene
		Game_Scene.attachChild(lap_number_indicator);
	}
	
}
