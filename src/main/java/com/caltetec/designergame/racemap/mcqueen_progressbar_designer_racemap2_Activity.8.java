package com.caltetec.designergame.racemap;

import android.os.Vibrator;

import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race2;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.io.IOException;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.Debug;

/**
 * Level 2 race screen. It loads the level's assets, builds the scene and runs the race rules
 * (jumps, water, collisions, police) in a per-frame update handler.
 */
public class mcqueen_progressbar_designer_racemap2_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener , ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener
{

  	public Scene DesignerScene;
  	
  	private TextureRegion Designer_background;

	// Ad + Interstitials
	public InterstitialAd interstitial;

 	private SurfaceScrollDetector mScrollDetector;
 	
 	private Random rand;
	
	private Music mMusic;
	
	/**
	 * Builds every level-specific asset path, e.g. "images/mcqueen/designer/levels/level" + 2 +
	 * "/background_race.jpg" and "designer/level2.ogg".
	 */
	public int LEVEL_RACE = 2;
	
	/*player controlled elements */

	
	public volatile mcqueen_racemap_animated_part_race2 mcqueen;
	public volatile mcqueen_racemap_animated_part_race2 smoke_mcqueen;

	
	/*player collision*/
	public volatile Shape [] RaceCars_collisionSprites;
	public volatile Shape [] Mcqueen_collisionSprites;
	public volatile Shape [] Police_collisionSprites;
	public volatile Shape [] PoliceCar_collisionSprites;
	public volatile Shape [] Jumps_collisionSprites;
	public volatile Shape [] Water_collisionSprites;
	public volatile PixelPerfectSprite collBox_mcqueen;
	public volatile PixelPerfectSprite collBox_Jump1;
	public volatile PixelPerfectSprite collBox_Jump2;
	public volatile PixelPerfectSprite collBox_Water1;
	public volatile PixelPerfectSprite collBox_Water2;
	
	/*1p opponent*/

	
	public volatile mcqueen_racemap_animated_part_race2 opponent1;
	public volatile PixelPerfectSprite collBox_opponent1;
	
	/*2p opponent*/
	
	public volatile mcqueen_racemap_animated_part_race2 opponent2;
	public volatile PixelPerfectSprite collBox_opponent2;
	
	/*controllable buttons*/
	
	public volatile mcqueen_racemap_button_speed_race2 speed_button;
	public volatile mcqueen_racemap_button_brake_race2 brake_button;
	
	public volatile mcqueen_racemap_button_generic_race2 start_engine_designer_button;
	public volatile mcqueen_racemap_button_generic_race2 race_designer_button;
	public volatile mcqueen_racemap_button_generic_race2 reload_designer_button;
	public volatile mcqueen_racemap_button_generic_race2 exit_designer_button;
	
	public volatile mcqueen_racemap_animated_part_race2 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race2 button_highlight2;
	public volatile mcqueen_racemap_animated_part_race2 button_highlight_big_L;
	public volatile mcqueen_racemap_animated_part_race2 button_highlight_big_R;
	
	public volatile mcqueen_racemap_animated_part_race2 tStartLight;/*traffic light*/

	public volatile mcqueen_racemap_animated_part_race2 leftBar;
	public volatile mcqueen_racemap_animated_part_race2 rightBar;
	public volatile mcqueen_racemap_animated_part_race2 bottomBar;
	
	/*damage indicators*/
	
	public volatile mcqueen_racemap_animated_part_race2 car_damage_L0;
	public volatile mcqueen_racemap_animated_part_race2 car_damage_L1;
	public volatile mcqueen_racemap_animated_part_race2 car_damage_L2;
	
	public volatile mcqueen_racemap_animated_part_race2 mcqueen_explosion;
	public volatile mcqueen_racemap_animated_part_race2 opponent1_explosion;
	public volatile mcqueen_racemap_animated_part_race2 opponent2_explosion;
	
	
	public volatile mcqueen_racemap_animated_part_race2 police;
	public volatile mcqueen_racemap_animated_part_race2 smoke_police;
	public volatile PixelPerfectSprite collBox_police;
	public volatile PixelPerfectSprite collBox_policeStation;
	public volatile mcqueen_racemap_animated_part_race2 police_standalone;

	/*particles*/
	public volatile ParticleSystem mcqueen_particle;
	public volatile ParticleSystem police_particle;
	/*effects*/
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	public volatile ParticleSystem police_engine_fire_particle;
	
  	public volatile mcqueen_game_mediaplayerEx crash;
  	public volatile mcqueen_game_mediaplayerEx crash_alert;
  	public volatile mcqueen_game_mediaplayerEx jump;
  	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
  	public volatile mcqueen_game_mediaplayerEx police_alert_sound;
  	public volatile mcqueen_game_mediaplayerEx mcqueen_drowned;
  	public volatile mcqueen_game_mediaplayerEx lose;

  	
  	public volatile  Vibrator vibration;
  	
  	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
  	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
  	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
  	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
  	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
  	public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
  	public volatile mcqueen_PixelPerfectTiledTextureRegion  water_implosion;
  	public volatile PixelPerfectTextureRegion  collBox_Jump1_tx;
 	public volatile PixelPerfectTextureRegion  collBox_Jump2_tx;
 	public volatile PixelPerfectTextureRegion  collBox_Water1_tx;
 	public volatile PixelPerfectTextureRegion  collBox_Water2_tx;
 	public volatile PixelPerfectTextureRegion  collBox_policeStation_tx;
	
	/**
	 * Resets per-race state, loads assets and builds the scene. The update handler is registered
	 * before the collision arrays are filled, so isRaceEnabled must stay false until the end of
	 * this method. Otherwise the handler would iterate null arrays.
	 */
	protected void load_resources_scene() 
	{

	
		rand = new Random();
		
		// Counters and speed multipliers return to their start values, so calling this again
		// starts a fresh race rather than continuing the old one.
		lap_number_mcqueen = 0;
		lap_number_opponent1 = 0;
		lap_number_opponent2 = 0;
		lap_number_police = 0;
		
		mcqueen_designer_AI.opponent1_speed_inc = 1f;
		mcqueen_designer_AI.opponent2_speed_inc = 1f;
		mcqueen_designer_AI.extra_speed_inc = 1f;
		mcqueen_designer_AI.police_speed_inc = 1f;
		mcqueen_speed_inc = 1f;
	

		track_raceTrack_MapLine.clear();
		mcqueen_raceTrack_MapLine.clear();
		opponent1_raceTrack_MapLine.clear();
		opponent2_raceTrack_MapLine.clear();
		extra_raceTrack_MapLine.clear();
		
		

		mc_queen_engine_sound_rate = 1f;
		
		// All race, collision and police rules in the update handler are gated on these flags, so
		// nothing reacts until they are switched on.
		isRaceEnabled = false;
		isCollisionEnabled = false;
		isPoliceEnabled = false;

		IS_MCQUEEN_BOOSTER = false;
		IS_MCQUEEN_DRIFT_WARNED = 0;
		IS_MCQUEEN_COLLISIONED = 0;
		IS_MCQUEEN_POLICE_WARNED = 0;
		
		button_action_disabled = false;
		
		
		mcqueen_game_commons.loadStatusArea(mEngine);

		
		Designer_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Designer_Background_textureatlas, this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/background_race.jpg",
						0, 0);
		
		
		// The music path below is relative to this base, giving
		// "music/mcqueen/designer/level2.ogg".
		MusicFactory.setAssetBasePath("music/mcqueen/");
		// If loading fails, mMusic is not assigned here, and the null checks further down skip
		// playback.
		try {
			mMusic = MusicFactory.createMusicFromAsset( mEngine.getMusicManager(), this, "designer/level"+ LEVEL_RACE +".ogg");
			mMusic.setLooping(true);
			
		} catch (IOException e) {
			Debug.e("Error", e);
		}
	
		load_sounds();
		
		
		mEngine.getTextureManager().loadTextures(
				Designer_Background_textureatlas,
				Designer_Parts_textureatlas,
				Designer_Cars_textureatlas,
    			Designer_Buttons_textureatlas,
    			Designer_Buttons2_textureatlas,
    			Designer_Animations_textureatlas1,
    			Designer_Animations_textureatlas2,
    			Designer_Animations_textureatlas3,
    			Designer_Track_textureatlas,
    			Designer_indicators_textureatlas,
    			Designer_Numbers_textureatlas3,
    			Designer_Weather_textureatlas1,
    			Designer_Weather_textureatlas2,
    			Designer_BannersIndicators_textureatlas1
				
				);
		mEngine.getTextureManager().reloadTextures();	 	
			
		// Touches go to the topmost touch area first, so buttons at zIndex 115 are hit before the
		// highlights and bars beneath them.
		DesignerScene.setOnAreaTouchTraversalFrontToBack();
		
		
		
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);				
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		
		vibration= (Vibrator) getSystemService(mcqueen_progressbar_designer_racemap2_Activity.VIBRATOR_SERVICE); 
 	 	
		 mEngine.enableVibrator(this);
		 
		 
		// An entity with a parent cannot be attached again, so the shared status area is detached
		// from any earlier scene first. The same detach-then-attach pattern is used for every
		// attach below.
		mcqueen_game_commons.cStatus.detachSelf();
		
		DesignerScene.attachChild(mcqueen_game_commons.cStatus);
		
		
		signal_slow_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "slow.png", 506, 0, 1, 1, this);
		signal_stop_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "terrain/tlight0.png", 596, 0, 3, 1, this);
  	
  		
		
		waypoint_police0_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "police0.png", 361, 201, 1, 1, this);
		waypoint_police0_collbox_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "police0_collbox.png", 510, 201, 1, 1, this);
		startlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path + "start_light.png", 151, 151, 1, 4, this);
		highlight_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, Designer_path + "button_marker.png", 0, 0, 3, 3, this);
		highlight_texture_big = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, Designer_path + "button_marker_big.png", 301, 0, 3, 3, this);
		
		
		// The tile grid given to the region (5 by 4, 20 frames) is passed again to the animated
		// part. The two must agree, or frames are cut wrongly.
		mcqueen_explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 0, 5, 4,this), 1, this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 4);	
	  	opponent1_explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 0, 5, 4,this), 1, this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 5);	
	  	opponent2_explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 0, 5, 4,this), 1, this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 6);	
	  	// Same image and atlas position as the three explosions above; used for the smaller
	  	// explosion shown on each non-fatal hit.
	  	impact_explosion = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "fx/ex1.png", 0, 0, 5, 4,this);
	  	water_implosion = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path + "levels/level"+LEVEL_RACE+"/water0.png", 351, 0, 6, 1,this);
	  	
		// Buttons sit at zIndex 110 to 115, above the bars (105). This layering only takes effect
		// once sortChildren runs.
		speed_button = new mcqueen_racemap_button_speed_race2(7,479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "speed_button2.png",0, 0, 1, 3,this), this , this);
		speed_button.setZIndex(110);
	
	
		brake_button = new mcqueen_racemap_button_brake_race2(901,479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path +  "brake_button2.png", 110, 0, 1, 3,this), this , this);
		brake_button.setZIndex(110);


		start_engine_designer_button = new mcqueen_racemap_button_generic_race2(1,355,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "engine_start.png",220, 0, 1, 3,this), this , this);
		start_engine_designer_button.setZIndex(115);
		
		race_designer_button = new mcqueen_racemap_button_generic_race2(2,441,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "race_start.png",289, 0, 1, 3,this), this , this);
		race_designer_button.setZIndex(115);
		
		reload_designer_button = new mcqueen_racemap_button_generic_race2(3,541,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "reload_button.png",359, 0, 1, 3,this), this , this);
		reload_designer_button.setZIndex(115);
		
		exit_designer_button = new mcqueen_racemap_button_generic_race2(4,627,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path + "quit_button.png",429, 0, 1, 3,this), this , this);
		exit_designer_button.setZIndex(115);
		
		
		
		button_highlight1 = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, 340, 504,highlight_texture, 1, this, mcqueen_game_commons.gEngine ,300, 300, 3, 3, 70, 1, true, 2, 3);	
		button_highlight1.setZIndex(110);
		
		button_highlight2 = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, 340, 504,highlight_texture, 1, this, mcqueen_game_commons.gEngine ,300, 300, 3, 3, 70, 1, true, 2, 3);	
		button_highlight2.setZIndex(110);
		
		button_highlight_big_L = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, -13, 459,highlight_texture_big, 1, this, mcqueen_game_commons.gEngine ,300, 300, 3, 3, 70, 1, true, 2, 3);	
		button_highlight_big_L.setZIndex(110);
		
		button_highlight_big_R = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 21, 881, 459,highlight_texture_big, 1, this, mcqueen_game_commons.gEngine ,300, 300, 3, 3, 70, 1, true, 2, 3);	
		button_highlight_big_R.setZIndex(110);
			
	
		/*bottom bar*/
		bottomBar = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 331, 498,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path + "bottom_bar.png", 0, 0, 1, 1,this), 1, this, mcqueen_game_commons.gEngine ,392, 102 , 1, 1, 70, 1, true, 0, 0);	
		bottomBar.setZIndex(105);
		
		leftBar = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 20, 0,435,	mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path + "left_bar.png", 400, 0, 1, 1,this), 1, this, mcqueen_game_commons.gEngine , 158, 166, 1, 1, 70, 1, true, 0, 0);	
		leftBar.setZIndex(105);
		rightBar = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id() , 20, 864,	435,	mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path + "right_bar.png", 560, 0, 1, 1,this), 1, this, mcqueen_game_commons.gEngine , 160, 166, 1, 1, 70, 1, true, 0, 0);	
		rightBar.setZIndex(105);
		
		// Runs once per engine frame on the update thread, not the UI thread.
		DesignerScene.registerUpdateHandler(new IUpdateHandler()
		{

		
			@Override
			public void reset() 
			{
				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				
				if(isRaceEnabled == true)
				{
					// jumps: scale the car up and back down
					for( Shape Jump : Jumps_collisionSprites)
					{
						if(Jump.collidesWith(collBox_mcqueen) == true)
						{
							
							 // Scales the car from 1 to 2 over 0.3 s, then back to 1 over 0.5 s,
							 // about 0.8 s in total, around the point (30, 30).
							 ScaleAtModifier SA1 = new  ScaleAtModifier(0.30f,1f, 2f,30,30);
							 ScaleAtModifier SA2 = new  ScaleAtModifier(0.50f,2f,1f,30,30);
													
							 mcqueen.registerEntityModifier(new SequenceEntityModifier(SA1,SA2));
							 	
							 if(jump != null)
							 {
								 // Starting only when not already playing keeps repeated overlap
								 // frames from restarting the sound.
								 if(jump.isPlaying() == false)
								 {
									 jump.start();
								 }
							 }
							
						}
						
						if(Jump.collidesWith(collBox_opponent1) == true)
						{
							
							 ScaleAtModifier SA1 = new  ScaleAtModifier(0.30f,1f, 2f,30,30);
							 ScaleAtModifier SA2 = new  ScaleAtModifier(0.50f,2f,1f,30,30);
													
							opponent1.registerEntityModifier(new SequenceEntityModifier(SA1,SA2));					
								
							
						}
						
						if(Jump.collidesWith(collBox_opponent2) == true)
						{
							
							 ScaleAtModifier SA1 = new  ScaleAtModifier(0.30f,1f, 2f,30,30);
							 ScaleAtModifier SA2 = new  ScaleAtModifier(0.50f,2f,1f,30,30);
													
							opponent2.registerEntityModifier(new SequenceEntityModifier(SA1,SA2));						
											
							
						}					
						
						// The police car is tested with its own sprite rather than a separate
						// collision box.
						if(Jump.collidesWith(police) == true)
						{
							
							 ScaleAtModifier SA1 = new  ScaleAtModifier(0.30f,1f, 2f,30,30);
							 ScaleAtModifier SA2 = new  ScaleAtModifier(0.50f,2f,1f,30,30);
													
							police.registerEntityModifier(new SequenceEntityModifier(SA1,SA2));					
								
							
						}
					}
					

					
					// driving slowly into water sinks the car and ends the race
					for(Shape Water : Water_collisionSprites)
					{
						if(Water.collidesWith(collBox_mcqueen) == true)
						{
								
							// At or below this speed multiplier the car sinks. Any faster and it
							// crosses the water. The multiplier starts at 1, so a car that never
							// speeds up always sinks.
							if(mcqueen_speed_inc <= 3.3333333f)
							{
								
								if(mcqueen_drowned != null)
								 {
									 if(mcqueen_drowned.isPlaying() == false)
									 {
										 mcqueen_drowned.start();
									 }
								 }
								
								// wimplosion is created detached, and it is attached only here, at
								// the car's position.
								wimplosion.setPosition(mcqueen.getX(),mcqueen.getY());
    							wimplosion.setZIndex(110);
    							wimplosion.setCurrentTileIndex(0);
    							wimplosion.setVisible(true);
    							DesignerScene.attachChild(wimplosion);
    					
    							// Re-sorting is needed for the zIndex 110 set just above to apply
    							// to the newly attached child.
    							DesignerScene.sortChildren();
    							wimplosion.oThis_object_animate_now = true;
    							
    							mcqueen.setVisible(false);
    							smoke_mcqueen.setVisible(false);
    							mcqueen_particle.setVisible(false);
    							mcqueen_engine_fire_particle.setVisible(false);
    							mcqueen_particle.setParticlesSpawnEnabled(false);
    							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
    							mcqueen.setIgnoreUpdate(true);
    							smoke_mcqueen.setIgnoreUpdate(true);
								// Clearing this flag stops the whole race block on later frames,
								// so the car stays sunk and wimplosion is not attached again by
								// them.
								isRaceEnabled = false;
								
								
							}
						}
					}
				}
				
				
				if(isRaceEnabled == true && isCollisionEnabled == true)
				{
					
					

					// A hit is counted at most once per cooldown window. The window is set to 3 s
					// after each hit.
					if(mcqueen_designer_AI.mcqueen_collides_delay_cTime <= System.currentTimeMillis()  )
					{
					
						if(collBox_mcqueen.collidesWith(collBox_opponent1) == true)
						{
							
						
								// Hits 1 to 3 each hide one damage indicator, in the order L2, L1,
								// L0. The fourth hit explodes all three cars and ends the race.
								// The counter is reset to 0 on reload.
								IS_MCQUEEN_COLLISIONED++;
							
								vibration.vibrate(300);
								
								switch(IS_MCQUEEN_COLLISIONED)
								{
								case 1:
									mcqueen_designer_AI.damage_highlight.setVisible(true);
									mcqueen_designer_AI.damage_highlight.fadeIn();
									car_damage_L2.setVisible(false);						
									break;
								case 2:
									mcqueen_designer_AI.damage_highlight.setVisible(true);
									mcqueen_designer_AI.damage_highlight.fadeIn();
									car_damage_L1.setVisible(false);						
									break;
								case 3:
									mcqueen_designer_AI.damage_highlight.setVisible(true);
									mcqueen_designer_AI.damage_highlight.fadeIn();
									car_damage_L0.setVisible(false);						
									break;
								}	
								
								
								if(IS_MCQUEEN_COLLISIONED >= 4)
								{
									opponent1_explosion.setRotation(opponent1.getRotation());
									// Centers the explosion on the car. For example, with an
									// explosion 350 wide and the car at x 500, the explosion
									// starts at x 325.
									opponent1_explosion.setPosition( opponent1.getX() - (opponent1_explosion.getWidth() * 0.5f), opponent1.getY() - (opponent1_explosion.getHeight() * 0.5f) );
		  							opponent1_explosion.setVisible(true);
		  							opponent1_explosion.setScale(1.75f);
		  	  						opponent1_explosion.oThis_object_animate_now = true;
		  	  						
		  	  						
		  	  						opponent2_explosion.setRotation(opponent2.getRotation());
		  	  						opponent2_explosion.setPosition( opponent2.getX() - (opponent2_explosion.getWidth() * 0.5f), opponent2.getY() - (opponent2_explosion.getHeight() * 0.5f) );
		  	  						opponent2_explosion.setVisible(true);
		  	  						opponent2_explosion.setScale(1.75f);
		  	  						opponent2_explosion.oThis_object_animate_now = true;
		  	  						
		  	  						
									mcqueen_explosion.setRotation(mcqueen.getRotation());
		  	  						mcqueen_explosion.setPosition( mcqueen.getX() - (mcqueen_explosion.getWidth() * 0.5f), mcqueen.getY() - (mcqueen_explosion.getHeight() * 0.5f) );
		  	  						mcqueen_explosion.setVisible(true);
		  	  						mcqueen_explosion.setScale(1.75f);
		  	  						mcqueen_explosion.oThis_object_animate_now = true;
		  	  						
		  	  						
									if(crash != null)
									 {
		  	  							 if(crash.isPlaying() == false)
		  	  							 {
		  	  								 crash.start();
		  	  							 }
		  	  						 }
		  	  						
		  	  						vibration.vibrate(600);
									StopDisable_race();
									
									
									// The interstitial ad must be shown from the UI thread, and
									// this handler runs on the update thread. It is shown only if
									// it has already loaded.
									runOnUiThread(new Runnable() 
									{
										public void run() 
										{ 
											if(interstitial.isLoaded() == true)
											interstitial.show(); 
										}
									});
								}
								else
								{
								
									if(crash_alert != null)
									{
	  	  	  	  						 if(crash_alert.isPlaying() == false)
	  	  	  							 {
	  	  	  								crash_alert.start();
	  	  	  							 }
									}
									
									
									 // A new explosion is created for each non-fatal hit and
									 // attached at zIndex 60. It is offset by half the car's size,
									 // not half the explosion's.
									 mcqueen_racemap_animated_part_race2 explosion;
      						 
      								 explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,impact_explosion, 1, mcqueen_progressbar_designer_racemap2_Activity.this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 6);
      								 explosion.setRotation(mcqueen.getRotation());
      								 explosion.setZIndex(60);	
      								 explosion.setScale(1.75f);
      								 
      								 explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth() * 0.5f ) , mcqueen.getY() - (mcqueen.getHeight() * 0.5f ) );
      								 explosion.setVisible(true);
      								 explosion.oThis_object_animate_now = true;
      								 explosion.detachSelf();
      								 DesignerScene.attachChild(explosion);
									
								}
								
								
								// The next hit can only count 3000 ms from now.
								mcqueen_designer_AI.mcqueen_collides_delay_cTime = System.currentTimeMillis() + 3000;
								
							
						}
						
						
						if(collBox_mcqueen.collidesWith(collBox_opponent2) == true)
						{
							
						
							
									IS_MCQUEEN_COLLISIONED++;
								
						
									
									vibration.vibrate(300);
								
									switch(IS_MCQUEEN_COLLISIONED)
									{
									case 1:
										mcqueen_designer_AI.damage_highlight.setVisible(true);
										mcqueen_designer_AI.damage_highlight.fadeIn();
										car_damage_L2.setVisible(false);						
										break;
									case 2:
										mcqueen_designer_AI.damage_highlight.setVisible(true);
										mcqueen_designer_AI.damage_highlight.fadeIn();
										car_damage_L1.setVisible(false);						
										break;
									case 3:
										mcqueen_designer_AI.damage_highlight.setVisible(true);
										mcqueen_designer_AI.damage_highlight.fadeIn();
										car_damage_L0.setVisible(false);						
										break;
									}	
									
									
									if(IS_MCQUEEN_COLLISIONED >= 4)
									{
										opponent1_explosion.setRotation(opponent1.getRotation());
										opponent1_explosion.setPosition( opponent1.getX() - (opponent1_explosion.getWidth() * 0.5f), opponent1.getY() - (opponent1_explosion.getHeight() * 0.5f) );
			  							opponent1_explosion.setVisible(true);
			  							opponent1_explosion.setScale(1.75f);
			  	  						opponent1_explosion.oThis_object_animate_now = true;
			  	  						
			  	  						
			  	  						opponent2_explosion.setRotation(opponent2.getRotation());
			  	  						opponent2_explosion.setPosition( opponent2.getX() - (opponent2_explosion.getWidth() * 0.5f), opponent2.getY() - (opponent2_explosion.getHeight() * 0.5f) );
			  	  						opponent2_explosion.setVisible(true);
			  	  						opponent2_explosion.setScale(1.75f);
			  	  						opponent2_explosion.oThis_object_animate_now = true;
			  	  						
			  	  						
										mcqueen_explosion.setRotation(mcqueen.getRotation());
			  	  						mcqueen_explosion.setPosition( mcqueen.getX() - (mcqueen_explosion.getWidth() * 0.5f), mcqueen.getY() - (mcqueen_explosion.getHeight() * 0.5f) );
			  	  						mcqueen_explosion.setVisible(true);
			  	  						mcqueen_explosion.setScale(1.75f);
			  	  						mcqueen_explosion.oThis_object_animate_now = true;
			  	  						
			  	  						
										if(crash != null)
										 {
			  	  							 if(crash.isPlaying() == false)
			  	  							 {
			  	  								 crash.start();
			  	  							 }
			  	  						 }
			  	  						
			  	  						vibration.vibrate(600);
											StopDisable_race();
											
											
											runOnUiThread(new Runnable() 
											{
												public void run() 
												{ 
													if(interstitial.isLoaded() == true)
													interstitial.show(); 
												}
											});
											
									}
									else
									{
				
				
										if(crash_alert != null)
										{
		  	  	  	  						 if(crash_alert.isPlaying() == false)
		  	  							 {
		  	  	  								crash_alert.start();
		  	  	  							 }
										}
										
		      							mcqueen_racemap_animated_part_race2 explosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,impact_explosion, 1, mcqueen_progressbar_designer_racemap2_Activity.this, mcqueen_game_commons.gEngine ,350, 280, 5, 4, 45, 0, false, 2, 6);
		        						 
		        						 explosion.setRotation(mcqueen.getRotation());
		        						 explosion.setZIndex(60);	
		        						 explosion.setScale(1.75f);
		        						 
		        						 explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth() * 0.5f ) , mcqueen.getY() - (mcqueen.getHeight() * 0.5f ) );
		        						 explosion.setVisible(true);
		        						 explosion.oThis_object_animate_now = true;
		        						 explosion.detachSelf();
		        						 DesignerScene.attachChild(explosion);
										
									}
									

							mcqueen_designer_AI.mcqueen_collides_delay_cTime = System.currentTimeMillis() + 3000;
						}
						
					}
					
				}
				
				if(isRaceEnabled == true && isCollisionEnabled == true)
				{
			
						// speeding past the police station: warnings first, then the chase starts
						if(isPoliceEnabled == false)
						{
							for( Shape spriteC : Police_collisionSprites)
							{
								if(collBox_mcqueen.collidesWith(spriteC) == true)
								{
									
									if(mcqueen_speed_inc >= 9)
									{
										vibration.vibrate(300);
										if(IS_MCQUEEN_POLICE_WARNED <= 2)
										{
											
											if(police_alert_sound != null)
											 {
												 if(police_alert_sound.isPlaying() == false)
												 {
													police_alert_sound.start();
													IS_MCQUEEN_POLICE_WARNED++;
													
													police_standalone.oThis_object_animate_now = true;
												 }
												 
											 }
											
										}
										else
										{
											isPoliceEnabled = true;
											police.setIgnoreUpdate(false);	
											smoke_police.setIgnoreUpdate(false);	
											collBox_police.setIgnoreUpdate(false);
											
											
											police_particle.setParticlesSpawnEnabled(true);
											police_particle.setVisible(true);
											police_engine_fire_particle.setVisible(false);
											police_particle.setParticlesSpawnEnabled(false);
											
											
											police.setVisible(true);
											police_standalone.setVisible(false);
											police.oThis_object_animate_now = true;

											police_chase_sound.start();
				
												
												// Gives a 1000 ms head start before the police car
												// can make an arrest.
												mcqueen_designer_AI.police_RUNdelay_cTime = System.currentTimeMillis() + (1  * 1000 );
										}
									}
								}
							}
						}
					
					
						// caught by the police car: race lost
						else if(mcqueen_designer_AI.police_RUNdelay_cTime <= System.currentTimeMillis()  )
						{
							for( Shape spriteD : PoliceCar_collisionSprites)
							{
								if(collBox_mcqueen.collidesWith(spriteD) == true)
								{
					
									
									// The banner starts at alpha 0 so that fadeIn runs from fully
									// transparent.
									you_arrest_banner.setAlpha(0);
								  	 you_arrest_banner.setVisible(true);
								  	 you_arrest_banner.fadeIn();
			
									Disable_all_elements();

			  				        mcqueen_designer_AI.reload_indicator.setVisible(true);
			  				        mcqueen_designer_AI.reload_indicator.fadeIn();
			  				     
			  				        mcqueen_designer_AI.exit_indicator.setVisible(true);
			  				        mcqueen_designer_AI.exit_indicator.fadeIn();
			  				        
			  				        vibration.vibrate(600);
			  						StopDisable_race();
			  						
			  						runOnUiThread(new Runnable() 
			  						{
			  							public void run() 
			  							{ 
			  								if(interstitial.isLoaded() == true)
			  								interstitial.show(); 
			  							}
			  						});
									
									if(lose != null)
									 {
										 if(lose.isPlaying() == false)
										 {
											 lose.start();
										 }
										 
									 }
								}
			  				        
								
							}
						}
					
				}
				
			}
			
			
		});
		
		
		
		// Starts the music. If it is already playing, it is stopped and released instead. An
		// IllegalStateException from the player is ignored, so a failed start does not abort scene
		// loading.
		try 
		{
			
				if((mMusic != null) && (mMusic.isPlaying() == true))
				{				
					mMusic.stop();
					mMusic.release();
					
				}
				else if(mMusic != null)
				{
						mMusic.play();	
				}
		}
		catch(IllegalStateException e)
		{
					
		}
				 
		// Loads the waypoint list for this level from its XML, using the given map and line
		// element names.
		track_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/race_info.xml", "RaceTrackLineMap" , "RaceTrackLine");

		Sprite mbackground = new Sprite(0, 0 , Designer_background) 
		{
			
			@Override
			protected void onInitDraw(GL10 pGL)
			{
			   super.onInitDraw(pGL);
			   // Dithering is enabled for the JPEG background, which reduces colour banding on
			   // lower colour-depth surfaces.
			   GLHelper.enableTextures(pGL);
			   GLHelper.enableTexCoordArray(pGL);
			   GLHelper.enableDither(pGL);
			}

		};
		
		mbackground.setZIndex(1);

		// Blocks the calling thread for 300 ms before the background is attached. An interrupt is
		// only logged.
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		mbackground.detachSelf();					
		DesignerScene.attachChild(mbackground);
    	
		
		collBox_policeStation_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/policecollbox.png", 510, 201);
        collBox_policeStation = new PixelPerfectSprite(704, 443,collBox_policeStation_tx);
		collBox_policeStation.detachSelf();
		collBox_policeStation.setVisible(true);
		// At zIndex 0 the box sorts beneath the background (zIndex 1), but it stays attached and
		// positioned for collision tests.
		collBox_policeStation.setZIndex(0);
		DesignerScene.attachChild(collBox_policeStation);	 	
		
		collBox_Jump1_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/jumpcollbox.png", 690, 201);
		collBox_Jump1 = new PixelPerfectSprite(502, 255,collBox_Jump1_tx);
		collBox_Jump1.detachSelf();
		collBox_Jump1.setVisible(true);
		collBox_Jump1.setZIndex(0);
		DesignerScene.attachChild(collBox_Jump1);	 	
		
		// Loads the same image into the same atlas position as the first jump box. The two boxes
		// differ only in their scene position.
		collBox_Jump2_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/jumpcollbox.png", 690, 201);
		collBox_Jump2 = new PixelPerfectSprite(32, 195,collBox_Jump2_tx);
		collBox_Jump2.detachSelf();
		collBox_Jump2.setVisible(true);
		collBox_Jump2.setZIndex(0);
		DesignerScene.attachChild(collBox_Jump2);	 	

		collBox_Water1_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/watercollbox.png", 720, 201);
		collBox_Water1 = new PixelPerfectSprite(44, 244,collBox_Water1_tx);
		collBox_Water1.detachSelf();
		collBox_Water1.setVisible(true);
		collBox_Water1.setZIndex(0);
		DesignerScene.attachChild(collBox_Water1);	 	
		
		collBox_Water2_tx =	PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas , this, "images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/watercollbox.png", 720, 201);
		collBox_Water2 = new PixelPerfectSprite(489, 281,collBox_Water2_tx);
		collBox_Water2.detachSelf();
		collBox_Water2.setVisible(true);
		collBox_Water2.setZIndex(0);
		DesignerScene.attachChild(collBox_Water2);	 	
		
		// The police starts from waypoint 28, so the track XML must give at least 29 points or
		// List.get throws.
		create_police(track_raceTrack_MapLine , track_raceTrack_MapLine.get(28) );
      	
      	
	  	// The start light is a 1 by 4 tile strip. It stays still until oThis_object_animate_now is
	  	// set.
	  	tStartLight = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 17, 402, 84,startlight_texture, 1, this, mcqueen_game_commons.gEngine ,210, 240, 1, 4, 1000, 0, false, 2, 1);	
    	tStartLight.detachSelf();
    	DesignerScene.attachChild(tStartLight);
    	tStartLight.oThis_object_animate_now = false;
    	
    	
    	// Explosions are attached now, hidden, so that the update handler only has to reposition
    	// them and make them visible.
    	mcqueen_explosion.detachSelf();
      	mcqueen_explosion.setVisible(false);
      	DesignerScene.attachChild(mcqueen_explosion);
      	
      	opponent1_explosion.detachSelf();
      	opponent1_explosion.setVisible(false);
      	DesignerScene.attachChild(opponent1_explosion);
      	
 	   	opponent2_explosion.detachSelf();
 	   	opponent2_explosion.setVisible(false);
 	   	DesignerScene.attachChild(opponent2_explosion);
  	
 	   	create_meters_banners();
 	   	load_lap_numbers();

 	   	create_weather();
		create_banner_indicators();
 	   	create_mcqueen(track_raceTrack_MapLine);
 	   	
 	   	
 	   	// Created detached on purpose. It is attached only when the car drowns.
 	   	wimplosion = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 30, 0, 0,water_implosion, 1, this, mcqueen_game_commons.gEngine ,360, 60, 6, 1, 100, 0, false, 2, 8);	
 	   	wimplosion.setZIndex(110);
 	   	wimplosion.setVisible(false);
 	   	wimplosion.detachSelf();
		
    	create_opponent1(track_raceTrack_MapLine);
    	create_opponent2(track_raceTrack_MapLine);


    	extra_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+ LEVEL_RACE +"/extra_info.xml", "ExtraTrackLineMap" , "ExtraTrackLine");
    	create_extraElement(extra_raceTrack_MapLine);
    	
    	bottomBar.detachSelf();
		DesignerScene.attachChild(bottomBar);
    	
		leftBar.detachSelf();
    	DesignerScene.attachChild(leftBar);
    	
    	rightBar.detachSelf();
    	DesignerScene.attachChild(rightBar);
 
    	bStartEngine(true);
    	   
    	
    	DesignerScene.sortChildren();
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);

		// Each array copies the field values as they are at this point, so it must be built after
		// the boxes and the police car are assigned. Reassigning a field later does not change the
		// array.
		RaceCars_collisionSprites = new Shape[] {
				collBox_opponent1,
				collBox_opponent2
				};
		
		Mcqueen_collisionSprites = new Shape[] {
				collBox_mcqueen
				};
		
		Police_collisionSprites = new Shape[] {
				collBox_policeStation
				};
		
		PoliceCar_collisionSprites = new Shape[] {
				police
				};
		
		Jumps_collisionSprites = new Shape[] {
				collBox_Jump1,
				collBox_Jump2
				};
		
		Water_collisionSprites = new Shape[] {
				collBox_Water1,
				collBox_Water2
				};
		
		mcqueen_designer_AI.startEngine_indicator.setVisible(true);
		mcqueen_designer_AI.startEngine_indicator.fadeIn();
		
		// Final sort, so every zIndex set during loading, including the start-engine indicator's,
		// takes effect before the first frame.
		DesignerScene.sortChildren();
		
	}
	
	
}
