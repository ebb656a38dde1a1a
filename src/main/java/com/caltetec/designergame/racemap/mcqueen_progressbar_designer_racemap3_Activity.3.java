package com.caltetec.designergame.racemap;
import android.os.Vibrator;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race3;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Race screen for level 3. It builds the HUD banners, the speed meter, the lap counter and two
 * scrolling cloud layers, and it tears the race down when it ends.
 */
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,ScrollDetector.IScrollDetectorListener,Scene.IOnSceneTouchListener
{
	/**
	 * Used to build the asset folder for the clouds, e.g. 3 gives ".../levels/level3/sky1.png".
	 */
	public int LEVEL_RACE=3;
	
	/**
	 * Volatile because these fields are read from engine update handlers on another thread as well
	 * as written here.
	 */
	public volatile mcqueen_racemap_animated_part_race3  mcqueen,opponent1,opponent2,police;
	public volatile float mcqueen_speed_inc;
	

	public volatile  Sound mc_queen_engine_sound;
	public volatile  mcqueen_game_mediaplayerEx police_chase_sound;

	public  volatile  mcqueen_racemap_animated_part_race3  smoke_mcqueen,smoke_opponent1,smoke_opponent2,smoke_police;
	public Scene DesignerScene;
	public volatile  ParticleSystem mcqueen_particle,mcqueen_engine_fire_particle;
	public volatile  ParticleSystem police_particle,police_engine_fire_particle;
	
	public volatile  ParticleSystem opponent1_particle,opponent1_engine_fire_particle;
	public volatile  ParticleSystem opponent2_particle,opponent2_engine_fire_particle;
	
 public volatile  PixelPerfectSprite collBox_mcqueen,collBox_police;
	
	public volatile  PixelPerfectSprite collBox_opponent1,collBox_opponent2,collBox_policeStation,collBox_extra,collBox_extra2, collBox_Jump1,collBox_Jump2;
	
	
	public volatile  Vibrator vibration;
	
	

	public volatile  boolean isRaceEnabled=false;


	
	public volatile  mcqueen_racemap_animated_part_race3 lap_number_indicator,you_win_banner, you_lose_banner ,you_arrest_banner,you_crash_banner,you_crash_corners_banner,you_drown_banner,speedMeter,speedSpike,car_damage_shape,car_damage_L0,car_damage_L1,car_damage_L2,button_highlight_big_L,button_highlight_big_R,button_highlight2;
	public volatile mcqueen_racemap_button_speed_race3  speed_button;  
	public volatile mcqueen_racemap_button_brake_race3  brake_button;
	public volatile mcqueen_racemap_button_generic_race3  reload_designer_button, exit_designer_button;
	
	public volatile boolean button_action_disabled;

	
	public BitmapTextureAtlas  Designer_indicators_textureatlas,Designer_BannersIndicators_textureatlas1;
	public BitmapTextureAtlas Designer_Weather_textureatlas1,Designer_Weather_textureatlas2;
	public BitmapTextureAtlas  Designer_Numbers_textureatlas3; 
	
	public String Designer_path;
	
	/**
	 * Ends the race: blocks buttons, freezes and hides every car with its smoke, particles and
	 * collision boxes, stops sounds and brings the reload and exit buttons forward. Every field it
	 * touches must already be created; only the two sounds are null-checked.
	 */
	public  void StopDisable_race()
	{
		button_action_disabled=true;
		// Vibrates for 800 ms; the app needs the Android VIBRATE permission for this.
		vibration.vibrate(800);
		this.button_highlight_big_L.setVisible(false);
		this.button_highlight_big_R.setVisible(false);
		
		isRaceEnabled=false;
		
		// Detaching and re-attaching moves the button to the end of the child list, so it draws
		// above siblings with the same z-index.
		DesignerScene.registerTouchArea(reload_designer_button);
		reload_designer_button.detachSelf();
		DesignerScene.attachChild(reload_designer_button);
		
			DesignerScene.registerTouchArea(exit_designer_button);
			exit_designer_button.detachSelf();
			exit_designer_button.setVisible(true);
			DesignerScene.attachChild(exit_designer_button);
			
		
		
		
		//animate 
		
		button_highlight2.detachSelf();
		DesignerScene.attachChild(button_highlight2);
		button_highlight2.oThis_object_animate_now = true;
		button_highlight2.setVisible(true);
		button_highlight2.setPosition(526f,504f);
		
		
	
		
		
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
		// Stopping spawning keeps new particles from appearing; setVisible only hides what is
		// already there.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		// Hiding alone keeps the entity's update handlers and animation running; ignoring updates
		// freezes it.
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
		
		
		collBox_extra.setVisible(false);
		collBox_extra2.setVisible(false);
		
		police_particle.setVisible(false);
		police_particle.setParticlesSpawnEnabled(false);
		police_engine_fire_particle.setVisible(false);
		police_engine_fire_particle.setParticlesSpawnEnabled(false);
		police.setIgnoreUpdate(true);
		smoke_police.setIgnoreUpdate(true);
		
		
		// The engine sound may never have been loaded. Looping is turned off before stop so it
		// cannot restart.
		if(mc_queen_engine_sound!=null)
		{
			mc_queen_engine_sound.setLooping(false);
			
			mc_queen_engine_sound.stop();
			mc_queen_engine_sound.release();
			
			
		}
		
		
		if(police_chase_sound!=null)
		{
			police_chase_sound.stop();
			police_chase_sound.release();
			// Cleared so that a second call skips this block instead of stopping a released
			// player.
			police_chase_sound=null;
			
		}
		
	}
	
	public void  create_meters_banners()
	 {

		 // All banners share the same spot (262,150) and size 500x295. Atlas offsets keep regions
		 // apart: win starts at x 501, one pixel past the 500-wide lose image, and arrest at y
		 // 296, one past its 295 height.
		 you_lose_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"lose.png",  0 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_lose_banner.setVisible(false);
		 // 105 keeps HUD items above the cloud layers, which use 100.
		 you_lose_banner.setZIndex(105);
		 
		 
		 you_win_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"win.png",  501 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_win_banner.setVisible(false);
		 you_win_banner.setZIndex(105);
		 
		 
		 you_arrest_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"arrest.png",  0 , 296 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_arrest_banner.setVisible(false);
		 you_arrest_banner.setZIndex(105);
		 
		 you_drown_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"water.png",  225 , 150 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_drown_banner.setVisible(false);
		 you_drown_banner.setZIndex(105);
		 
		 you_crash_corners_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"corners.png",  501 , 296 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_crash_corners_banner.setVisible(false);
		 you_crash_corners_banner.setZIndex(105);
		 
		 you_crash_banner= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,262f,150f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"crash.png",  0 , 593 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,500,295,1,1,30L,1,true,0,0);
		 you_crash_banner.setVisible(false);
		 you_crash_banner.setZIndex(105);
		 
		 // speed meter and its rotating spike
		 speedMeter= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"meter_background.png",  501 , 593 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,159,157,1,1,30L,1,true,0,0);
		 
		 speedMeter.setZIndex(105);
		 
		 speedSpike= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  21,5,5,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_indicators_textureatlas,   Designer_path +"meter_spike.png",  700 , 593 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,150,150,1,1,30L,1,true,0,0);
	        // Rotation 0 is the meter's zero-speed position.
	        speedSpike.setRotation(0f);
		 speedSpike.setZIndex(105);
		 
		 
		 
		
		 
		 DesignerScene.attachChild(speedMeter);
		 DesignerScene.attachChild(speedSpike);
		 
		 
		 
		 car_damage_shape= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,35f,111f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"damage_frame.png",  645 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,170,50,1,1,30L,1,true,0,0);
		 
		 car_damage_shape.setZIndex(105);
		 DesignerScene.attachChild(car_damage_shape);
		 
		 car_damage_L0= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,42f,125f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"damage_L0.png",  815 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,33,26,1,1,30L,1,true,0,0);
		 car_damage_L0.setZIndex(105);
		 DesignerScene.attachChild(car_damage_L0);
		 
		 car_damage_L1= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,75f,119f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"damage_L1.png",  848 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,33,32,1,1,30L,1,true,0,0);
		 car_damage_L1.setZIndex(105);
		 DesignerScene.attachChild(car_damage_L1);
		 
		 car_damage_L2= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  20,108f,119f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_BannersIndicators_textureatlas1,   Designer_path +"damage_L2.png",  881 , 0 , 1,  1,  this),1f,this,mcqueen_game_commons.gEngine,29,33,1,1,30L,1,true,0,0);
		 car_damage_L2.setZIndex(105);
		 DesignerScene.attachChild(car_damage_L2);

		 
		 DesignerScene.attachChild(you_win_banner);
		 DesignerScene.attachChild( you_lose_banner);
		 DesignerScene.attachChild(you_arrest_banner);
		 
		 DesignerScene.attachChild(you_crash_corners_banner);
		 DesignerScene.attachChild(you_crash_banner);
		 DesignerScene.attachChild(you_drown_banner);
		 
	// Applies the z-indices set above. Children attached after this call are not reordered until
	// the scene is sorted again.
	DesignerScene.sortChildren();	 
	
		 // rotate the spike with the current speed, throttled to every 80 ms
		 speedSpike.registerUpdateHandler(new IUpdateHandler() {
				
				@Override
				public void reset() {
			
					
				}
				
				@Override
				public void onUpdate(float pSecondsElapsed) 
				          { if(mcqueen_designer_AI.speedmeter_cTime<=System.currentTimeMillis())
				 				{
					    	   		// 25 degrees per unit of speed, e.g. mcqueen_speed_inc 4 turns
					    	   		// the spike 100 degrees.
					    	   		speedSpike.setRotation(25*mcqueen_speed_inc); 
                              		mcqueen_designer_AI.speedmeter_cTime=System.currentTimeMillis()+80;}
				                 }
			});
	
	
	 }
	
	 public void load_lap_numbers()
	 {
		 // numbers.png is cut into 10 tiles in one column; 600 px tall gives 60 px per tile.
		 lap_number_indicator= new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),  30,902f,-4f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Numbers_textureatlas3,   Designer_path +"numbers/numbers.png",  0 , 0 , 1,  10,  this),1f,this,mcqueen_game_commons.gEngine,50,600,1,10,30L,1,true,0,0);
		 // Holds the first tile instead of cycling through the numbers.
		 lap_number_indicator.stopAnimation(0);
		 DesignerScene.attachChild(lap_number_indicator);	
	 }

	 
	 private void create_weather()
	 {
		 final TextureRegion clouds1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas1, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky1.png", 0, 0);
		 // Starts at -400, but later wraps restart it at -500, so only the first pass is shorter.
		 final Sprite cloud_sky1=new Sprite(0,-400,clouds1);
		
		 // move the first cloud layer down every 100 ms, wrapping back to the top
		 cloud_sky1.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
		
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) 
			          { 
				
				// Uses its own timestamp, so each layer keeps its own step timing.
				if(mcqueen_designer_AI.weather_clouds_layer1_cTime<=System.currentTimeMillis())
				
				{
					// 3 px every 100 ms is 30 px/s. A full pass from -500 to 600 is 1100 px, about
					// 367 steps or roughly 37 s.
					if(cloud_sky1.getY()>=600)
					{
						cloud_sky1.setPosition(0,-500);
								
					}else
					{
						cloud_sky1.setPosition(cloud_sky1.getX(),cloud_sky1.getY()+3);
					}
				
					
			mcqueen_designer_AI.weather_clouds_layer1_cTime	=System.currentTimeMillis()+100;	
					
				}
				
					
			}});
		
			cloud_sky1.setZIndex(100);
			
			
			DesignerScene.attachChild(cloud_sky1);
		 
		 final TextureRegion clouds2 =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas2, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky2.png", 0, 0);
		 final Sprite cloud_sky2=new Sprite(0,-400,clouds2);
		
		 // second cloud layer moves twice as fast
		 cloud_sky2.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
		
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) 
			          { 
				
				if(mcqueen_designer_AI.weather_clouds_layer2_cTime<=System.currentTimeMillis())
				
				 {
					// At 6 px per step the same 1100 px pass takes about 184 steps, roughly 18 s.
					if(cloud_sky2.getY()>=600)
					{
						
						 cloud_sky2.setPosition(0,-500);		
								
					}else
					{
						 cloud_sky2.setPosition(cloud_sky2.getX(),cloud_sky2.getY()+6);
								
					}
				
					
			 mcqueen_designer_AI.weather_clouds_layer2_cTime	=System.currentTimeMillis()+100;	
					
				}
				
					
			}});
			cloud_sky2.setZIndex(100);	
			DesignerScene.attachChild(cloud_sky2);
	 }

	
}
