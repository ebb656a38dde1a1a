package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race4;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.io.IOException;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.handler.IUpdateHandler;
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
 * Activity for race map 4. It loads the level assets, builds the race scene and checks collisions
 * each frame. It handles the on-screen buttons, scrolling and scene touches itself.
 */
public class mcqueen_progressbar_designer_racemap4_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener  {
	//------
	public int LEVEL_RACE=4;
	//------------------------------------

	private TextureRegion Designer_background;

	
	public Scene DesignerScene;

	/**
	 * These fields are volatile because the engine update thread reads them while the UI thread
	 * can change them.
	 */
	public volatile PixelPerfectSprite collBox_mcqueen,collBox_opponent1,collBox_opponent2,collBox_police;
	public volatile PixelPerfectSprite collBox_policeStation,collBox_Jump1,collBox_Jump2,collBox_Water1,collBox_Water2;
	public volatile PixelPerfectTextureRegion collBox_policeStation_tx,collBox_Jump1_tx,collBox_Jump2_tx,collBox_Water1_tx,collBox_Water2_tx;
	
	public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] Mcqueen_collisionSprites;
	public volatile Shape[] Police_collisionSprites;
	public volatile Shape[] PoliceCar_collisionSprites;
	public volatile Shape[] Jumps_collisionSprites;
	public volatile Shape[] Water_collisionSprites;
	
	private Music mMusic;
	

	
	//-----------------
	public InterstitialAd interstitial;
	
	//-----------------setup start button with animation
	public volatile mcqueen_racemap_button_speed_race4 speed_button;
	public volatile mcqueen_racemap_button_brake_race4 brake_button;
	// end button animation
	//----- bottom bar buttons
	public volatile mcqueen_racemap_button_generic_race4 start_engine_designer_button;
	public volatile mcqueen_racemap_button_generic_race4 race_designer_button;
	public volatile mcqueen_racemap_button_generic_race4 reload_designer_button;
	public volatile mcqueen_racemap_button_generic_race4 exit_designer_button;
	//----- button highlights and bars
	public volatile mcqueen_racemap_animated_part_race4 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race4 button_highlight2;
	public volatile mcqueen_racemap_animated_part_race4 button_highlight_big_L;
	public volatile mcqueen_racemap_animated_part_race4 button_highlight_big_R;
	public volatile mcqueen_racemap_animated_part_race4 bottomBar;
	public volatile mcqueen_racemap_animated_part_race4 leftBar;
	public volatile mcqueen_racemap_animated_part_race4 rightBar;
	//----- damage levels of the car
	public volatile mcqueen_racemap_animated_part_race4 car_damage_L0;
	public volatile mcqueen_racemap_animated_part_race4 car_damage_L1;
	public volatile mcqueen_racemap_animated_part_race4 car_damage_L2;
	public volatile mcqueen_racemap_animated_part_race4 you_arrest_banner;
	public volatile Vibrator vibration;
	//-------------
	public volatile mcqueen_racemap_animated_part_race4 tStartLight;
	
	//----- preloaded textures
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
	
	public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
	
	
	public volatile mcqueen_game_mediaplayerEx crash_alert;
	public volatile mcqueen_game_mediaplayerEx crash;
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile mcqueen_game_mediaplayerEx police_alert_sound;
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	
	public volatile mcqueen_racemap_animated_part_race4 mcqueen;
	public volatile mcqueen_racemap_animated_part_race4 wimplosion;
	public volatile mcqueen_PixelPerfectTiledTextureRegion water_implosion;
	public volatile mcqueen_racemap_animated_part_race4 mcqueen_explosion;
	public volatile mcqueen_racemap_animated_part_race4 opponent1,opponent2;
	//------------------------added explosion fx for opponents
	public volatile mcqueen_racemap_animated_part_race4 opponent1_explosion,opponent2_explosion;
	public volatile mcqueen_racemap_animated_part_race4 police;
	
	
	public volatile ParticleSystem police_particle;
	public volatile ParticleSystem police_engine_fire_particle;
	public volatile mcqueen_racemap_animated_part_race4 police_standalone;
	//-- smoke for police car
	public volatile mcqueen_racemap_animated_part_race4 smoke_police;


	private Random rand;

	//----------clicking and scrolling track
	private SurfaceScrollDetector mScrollDetector;
	 

	//----------------------------------------------------------
	protected void load_resources_scene() {
		// Builds the whole race scene. The resets below come first so that a reload starts from
		// zero laps, 1.0 speed factors, empty track lines and all race, collision and police flags
		// off.
		rand = new Random();
		lap_number_mcqueen=0;
		lap_number_opponent1=0;
		lap_number_opponent2=0;
		lap_number_police=0;
		mcqueen_designer_AI.opponent1_speed_inc=1.0f;
		mcqueen_designer_AI.opponent2_speed_inc=1.0f;
		mcqueen_designer_AI.extra_speed_inc=1.0f;
		mcqueen_designer_AI.police_speed_inc=1.0f;
		mcqueen_speed_inc=1.0f;
		track_raceTrack_MapLine.clear();
		mcqueen_raceTrack_MapLine.clear();
		opponent1_raceTrack_MapLine.clear();
		opponent2_raceTrack_MapLine.clear();
		mc_queen_engine_sound_rate=1.0f;
		isRaceEnabled=false;
		isCollisionEnabled=false;
		isPoliceEnabled=false;
		 IS_MCQUEEN_BOOSTER=false;
		 // Warning and hit counters go back to 0 here; the collision code counts up from this
		 // value.
		 IS_MCQUEEN_DRIFT_WARNED=0;
		 IS_MCQUEEN_COLLISIONED=0;
		 IS_MCQUEEN_POLICE_WARNED=0;
		 button_action_disabled=false;
		 mcqueen_game_commons.loadStatusArea(mEngine);
		
		Designer_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Background_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/background_race.jpg", 0,0);
		
		MusicFactory.setAssetBasePath("music/mcqueen/");
		// If the music file fails to load, only the error is logged and mMusic stays null. Later
		// music code checks for null before use.
		try {
			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "designer/level"+LEVEL_RACE+".ogg");
			mMusic.setLooping(true);
		
		} catch (final IOException e) {
			Debug.e("Error", e);
		}
		//------load sounds
		load_sounds();

		// The atlases must be loaded before any region on them is drawn.
		mEngine.getTextureManager().loadTextures(Designer_Background_textureatlas,Designer_Parts_textureatlas,Designer_Cars_textureatlas,Designer_Buttons_textureatlas, Designer_Buttons2_textureatlas, Designer_Animations_textureatlas1,Designer_Animations_textureatlas2,Designer_Animations_textureatlas3,Designer_Track_textureatlas,Designer_indicators_textureatlas,Designer_Numbers_textureatlas3,Designer_Weather_textureatlas1,Designer_Weather_textureatlas2,Designer_BannersIndicators_textureatlas1);
		mEngine.getTextureManager().reloadTextures();

		
		
		// Touch areas are tested from the top drawn entity down, so an overlay button gets the
		// touch before anything beneath it.
		DesignerScene.setOnAreaTouchTraversalFrontToBack();
		
		//---------- scroll detector then scene touch handler
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);
		
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		//
		
		vibration = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		mEngine.enableVibrator(this);


		// In AndEngine, attaching an entity that still has a parent fails. Detaching first lets a
		// shared entity move into this scene. The same pattern is used below.
		mcqueen_game_commons.cStatus.detachSelf();
		DesignerScene.attachChild(mcqueen_game_commons.cStatus);
		//=== preload textures
		
		signal_slow_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"slow.png",506, 0,1,1,this);
		signal_stop_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"terrain/tlight0.png",596, 0,3,1,this);
		waypoint_police0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"police0.png",361, 201,1,1,this);
		waypoint_police0_collbox_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"police0_collbox.png",510, 201,1,1,this);
		startlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, Designer_path+"start_light.png",151, 151,1,4,this);
		highlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, Designer_path+"button_marker.png",0, 0,3,3,this);
		highlight_texture_big=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, Designer_path+"button_marker_big.png",301, 0,3,3,this);
		// The three car explosions and impact_explosion all load the same sheet into the same
		// atlas spot. They differ only in the last constructor argument.
		mcqueen_explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png",0, 0,5,4,this), 1.0f, this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,4);
		opponent1_explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png",0, 0,5,4,this), 1.0f, this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,5);
		opponent2_explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png",0, 0,5,4,this), 1.0f, this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,6);
		
		impact_explosion=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png",0, 0,5,4,this);
		
		water_implosion=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"levels/level"+LEVEL_RACE+"/water0.png",351, 0,6,1,this);
		
		//-----------
		
		
		speed_button=new mcqueen_racemap_button_speed_race4(7f, 479f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"speed_button2.png",0, 0,1,3,this), this,this);
		// Z order: background 1, collision boxes 0, hit explosions 60, bars 105, speed, brake and
		// highlight parts 110, bottom-bar buttons 115. These values only take effect when
		// sortChildren runs.
		speed_button.setZIndex(110);
		//-----button
		brake_button=new mcqueen_racemap_button_brake_race4(901f, 479f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"brake_button2.png",110, 0,1,3,this), this,this);
		brake_button.setZIndex(110);
		//---------
		//----bottombar buttons
		start_engine_designer_button=new mcqueen_racemap_button_generic_race4(1,355, 520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"engine_start.png",220, 0,1,3,this), this,this);
		start_engine_designer_button.setZIndex(115);
		
		race_designer_button=new mcqueen_racemap_button_generic_race4(2,441, 520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"race_start.png",289, 0,1,3,this), this,this);
		race_designer_button.setZIndex(115);
		
		reload_designer_button=new mcqueen_racemap_button_generic_race4(3,541, 520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"reload_button.png",359, 0,1,3,this), this,this);
		reload_designer_button.setZIndex(115);
		
		exit_designer_button=new mcqueen_racemap_button_generic_race4(4,627, 520, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, Designer_path+"quit_button.png",429, 0,1,3,this), this,this);
		exit_designer_button.setZIndex(115);
		
		button_highlight1=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),21,340f, 504f,highlight_texture, 1.0f, this,mcqueen_game_commons.gEngine,300, 300, 3,3, 70,1,true,2,3);
		  button_highlight1.setZIndex(110);
		button_highlight2=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),21,340f, 504f,highlight_texture, 1.0f, this,mcqueen_game_commons.gEngine,300, 300, 3,3, 70,1,true,2,3);
		  button_highlight2.setZIndex(110);
		//
		 button_highlight_big_L=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),21,-13f, 459f,highlight_texture_big, 1.0f, this,mcqueen_game_commons.gEngine,300, 300, 3,3, 70,1,true,2,3);
			button_highlight_big_L.setZIndex(110);
		//
			button_highlight_big_R=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),21,881f, 459f,highlight_texture_big, 1.0f, this,mcqueen_game_commons.gEngine,300, 300, 3,3, 70,1,true,2,3);
				button_highlight_big_R.setZIndex(110);
				
				bottomBar=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),20,331f, 498f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"bottom_bar.png",0, 0,1,1,this), 1.0f, this,mcqueen_game_commons.gEngine,392, 102, 1,1, 70,1,true,0,0);
				bottomBar.setZIndex(105);
				//
				leftBar=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),20,0f, 435f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"left_bar.png",400, 0,1,1,this), 1.0f, this,mcqueen_game_commons.gEngine,158, 166, 1,1, 70,1,true,0,0);
				leftBar.setZIndex(105);
				rightBar=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),20,864f, 435f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"right_bar.png",560, 0,1,1,this), 1.0f, this,mcqueen_game_commons.gEngine,160, 166, 1,1, 70,1,true,0,0);
				rightBar.setZIndex(105);
		// This handler runs every frame on the engine update thread. Nothing is tested until both
		// isRaceEnabled and isCollisionEnabled are true. That guard protects the collision arrays,
		// which are only built at the end of this method.
		DesignerScene.registerUpdateHandler(new IUpdateHandler() {
		
				@Override
				public void reset() {}
				
				@Override
				public void onUpdate(float pSecondsElapsed) {
					if(isRaceEnabled==true && isCollisionEnabled==true)
					{
						//======2nd opponent collides with 1st opponent
						if(mcqueen_designer_AI.opponent2_collides_delay_cTime<=System.currentTimeMillis() && collBox_opponent2.collidesWith(collBox_opponent1))
				             {
				             	//---------
                				final mcqueen_racemap_animated_part_race4 explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,impact_explosion, 1.0f, mcqueen_progressbar_designer_racemap4_Activity.this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,6);
                				explosion.setRotation(collBox_opponent2.getRotation());
                				explosion.setZIndex(60);
                				explosion.setScale(1.75f);
     							// The explosion is offset by half the collision box size, not half
     							// its own size.
     							explosion.setPosition(collBox_opponent2.getX() - (collBox_opponent2.getWidth()*0.5f), collBox_opponent2.getY() - (collBox_opponent2.getHeight()*0.5f));
     							explosion.setVisible(true);
     							explosion.oThis_object_animate_now=true;

     							explosion.detachSelf();
     							DesignerScene.attachChild(explosion);
                				//----------
                				mcqueen_designer_AI.opponent2_collides_delay_cTime=System.currentTimeMillis();
           				 mcqueen_designer_AI.opponent2_collides_delay_cTime+=3000;
				            }
					//===================2nd opponent collides ends
					
					
					
					
					//=============mcqueen collides with opponents
					if(mcqueen_designer_AI.mcqueen_collides_delay_cTime<=System.currentTimeMillis())
					{
					//opponent1
					if(collBox_mcqueen.collidesWith(collBox_opponent1))
	                {
					 // Hit counter: hit 1 hides damage layer L2, hit 2 hides L1, hit 3 hides L0.
					 // Hit 4 or more blows up all three cars and stops the race.
					 IS_MCQUEEN_COLLISIONED++;
	      			 vibration.vibrate(300);
	      				//--------
	    		     	 switch(IS_MCQUEEN_COLLISIONED)
	                 	{
	                 	case 1:
	      				//level 2 damage here
	      				 	mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L2.setVisible(false);
	      					 break;
	    	       			
	    	       		case 2:
	      				//level 3 damage here
	      				 	mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L1.setVisible(false);
	      					 break;
	    	       		case 3:
	      				//switch to exploded car
	      					mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L0.setVisible(false);
	      					 break;
	    	       			
	                 	}
	    		     	//----------
	    		     	if(IS_MCQUEEN_COLLISIONED>=4)
        				{
	    		     		//-----------all cars explode
	    		     		
	    		     		opponent1_explosion.setRotation(opponent1.getRotation());
	    		     		opponent1_explosion.setPosition(opponent1.getX() - (opponent1_explosion.getWidth()*0.5f), opponent1.getY() - (opponent1_explosion.getHeight()*0.5f));
	    		     		opponent1_explosion.setVisible(true);
	    		     						
	    		     		opponent1_explosion.setScale(1.75f);
	    		     		opponent1_explosion.oThis_object_animate_now=true;
	    		     	
	    		     		//
	    		     		opponent2_explosion.setRotation(opponent2.getRotation());
	    		     		opponent2_explosion.setPosition(opponent2.getX() - (opponent2_explosion.getWidth()*0.5f), opponent2.getY() - (opponent2_explosion.getHeight()*0.5f));
	    		     		opponent2_explosion.setVisible(true);
	    		     		opponent2_explosion.setScale(1.75f);
	    		     		opponent2_explosion.oThis_object_animate_now=true;
	    		     		
	    		     		//mcqueen
	    		     		mcqueen_explosion.setRotation(mcqueen.getRotation());
	    		     		mcqueen_explosion.setPosition(mcqueen.getX() - (mcqueen_explosion.getWidth()*0.5f), mcqueen.getY() - (mcqueen_explosion.getHeight()*0.5f));
	    		     		mcqueen_explosion.setVisible(true);
	    		     		mcqueen_explosion.setScale(1.75f);
	    		     		mcqueen_explosion.oThis_object_animate_now=true;
	    		     		
	    		     		// The sound is started only when it is not already playing, so
	    		     		// overlapping crashes do not restart it.
	    		     		if (crash!=null){
	    		     			if(crash.isPlaying()==false){
	    		     				crash.start();
	    		     			}
	    		     			 	
	    		     		}
	    		     		vibration.vibrate(600);
	    		     		//call the race stopper here - freeze
	    		     		StopDisable_race();
	    		     		
	    		     		//------- show ads
	    		     		runOnUiThread(new Runnable(){		     		
	    		                       	
	    		                        public void run() {
	    		                        	// The ad is shown only if it has finished loading.
	    		                        	// Otherwise the crash goes on without one.
	    		                        	if (interstitial.isLoaded())
	    		                            interstitial.show();
	    		                        }
	    		                    });
        				
        				}//end of 4 hit animation condition check
	    		     	else
        				{
	    		     		//sound play
	    		     		
							if (crash_alert!=null){
								if (crash_alert.isPlaying()==false){
									crash_alert.start();
								 }
							}
	    		     		//---------------hit explosion
	    		     		final mcqueen_racemap_animated_part_race4 explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,impact_explosion, 1.0f, mcqueen_progressbar_designer_racemap4_Activity.this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,6);
	    		     		explosion.setRotation(mcqueen.getRotation());
	    		     		explosion.setZIndex(60);
	    		     		explosion.setScale(1.75f);
							// The hit explosion is centred using the car's size, not the
							// explosion's.
							explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth()*0.5f), mcqueen.getY() - (mcqueen.getHeight()*0.5f));
							explosion.setVisible(true);
							explosion.oThis_object_animate_now=true;

							explosion.detachSelf();
							DesignerScene.attachChild(explosion);
	    		     					
        				}
			     		// Any hit from opponent 1 starts a 3000 ms window. During that window no
			     		// further hits from either opponent are counted.
			     		mcqueen_designer_AI.mcqueen_collides_delay_cTime=System.currentTimeMillis();
        				 mcqueen_designer_AI.mcqueen_collides_delay_cTime+=3000;
	                }
	                //-------------opponent2
					if(collBox_mcqueen.collidesWith(collBox_opponent2))
	                {
						
					 IS_MCQUEEN_COLLISIONED++;
	      			 vibration.vibrate(300);
	      				//--------
	    		     	 switch(IS_MCQUEEN_COLLISIONED)
	                 	{
	                 	case 1:
	      				//level 2 damage here
	      				 	mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L2.setVisible(false);
	      					 break;
	    	       			
	    	       		case 2:
	      				//level 3 damage here
	      				 	mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L1.setVisible(false);
	      					 break;
	    	       		case 3:
	      				//switch to exploded car
	      					mcqueen_designer_AI.damage_highlight.setVisible(true);
	                 		mcqueen_designer_AI.damage_highlight.fadeIn();
	      					 car_damage_L0.setVisible(false);
	      					 break;
	    	       			
	                 	}
	    		     	//----------
	    		     	if(IS_MCQUEEN_COLLISIONED>=4)
        				{
	    		     		//-----------all cars explode
	    		     		
	    		     		opponent1_explosion.setRotation(opponent1.getRotation());
	    		     		opponent1_explosion.setPosition(opponent1.getX() - (opponent1_explosion.getWidth()*0.5f), opponent1.getY() - (opponent1_explosion.getHeight()*0.5f));
	    		     		opponent1_explosion.setVisible(true);
	    		     						
	    		     		opponent1_explosion.setScale(1.75f);
	    		     		opponent1_explosion.oThis_object_animate_now=true;
	    		     	
	    		     		//
	    		     		opponent2_explosion.setRotation(opponent2.getRotation());
	    		     		opponent2_explosion.setPosition(opponent2.getX() - (opponent2_explosion.getWidth()*0.5f), opponent2.getY() - (opponent2_explosion.getHeight()*0.5f));
	    		     		opponent2_explosion.setVisible(true);
	    		     		opponent2_explosion.setScale(1.75f);
	    		     		opponent2_explosion.oThis_object_animate_now=true;
	    		     		
	    		     		//mcqueen
	    		     		mcqueen_explosion.setRotation(mcqueen.getRotation());
	     		     		mcqueen_explosion.setPosition(mcqueen.getX() - (mcqueen_explosion.getWidth()*0.5f), mcqueen.getY() - (mcqueen_explosion.getHeight()*0.5f));
	     		     		mcqueen_explosion.setVisible(true);
	     		     		mcqueen_explosion.setScale(1.75f);
	     		     		mcqueen_explosion.oThis_object_animate_now=true;
	     		     		
	    		     		//
	    		     		if (crash!=null){
								if (crash.isPlaying()==false){
									crash.start();
								 }
							}
	    		     		vibration.vibrate(600);
	    		     		//call the race stopper here - freeze
	    		     		StopDisable_race();
	    		     		//------- show ads
	    		     		runOnUiThread(new Runnable(){		     		
	    		                       	
	    		                        public void run() {
	    		                        	if (interstitial.isLoaded())
	    		                            interstitial.show();
	    		                        }
	    		                    });
        				
        				}//end of 4 hit animation condition check
	    		     	else
        				{
	    		     		//sound play
	    		     		if (crash_alert!=null){
								if (crash_alert.isPlaying()==false){
									crash_alert.start();
								 }
							}
	    		     		//---------------hit explosion
	    		     		final mcqueen_racemap_animated_part_race4 explosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),30,0f, 0f,impact_explosion, 1.0f, mcqueen_progressbar_designer_racemap4_Activity.this,mcqueen_game_commons.gEngine,350, 280, 5,4, 45,0,false,2,6);
	    		     		explosion.setRotation(mcqueen.getRotation());
	    		     		explosion.setZIndex(60);
	    		     		explosion.setScale(1.75f);
							explosion.setPosition(mcqueen.getX() - (mcqueen.getWidth()*0.5f), mcqueen.getY() - (mcqueen.getHeight()*0.5f));
							explosion.setVisible(true);
							explosion.oThis_object_animate_now=true;

							explosion.detachSelf();
							DesignerScene.attachChild(explosion);
	    		     					
        				}
			     		mcqueen_designer_AI.mcqueen_collides_delay_cTime=System.currentTimeMillis();
        				 mcqueen_designer_AI.mcqueen_collides_delay_cTime+=3000;
	                }
					}
					//================end - mcqueen collides with opponents
					}
					
					
					
					
					// This is a separate block for police logic, under the same race and collision
					// guard.
					if(isRaceEnabled==true && isCollisionEnabled==true)
					{
					//=================== if police is not yet available
					 if(isPoliceEnabled==false){
						 //=======police tracking starts
							for (final Shape spriteC : Police_collisionSprites)
					          {
					             if(collBox_mcqueen.collidesWith(spriteC))
					             {
					            	 //turn on the alert then its activation
					            	 if(mcqueen_speed_inc>=9.00f)
					            	 {
					            		//--------
					        			vibration.vibrate(300);
					            		//play police alert here
					        			if(IS_MCQUEEN_POLICE_WARNED<=2){
					        				if (police_alert_sound!=null){
					    						if (police_alert_sound.isPlaying()==false){
					    							police_alert_sound.start();
					    							IS_MCQUEEN_POLICE_WARNED++;
					    			        		police_standalone.oThis_object_animate_now=true;
					    						 }
					    					}
					        			}
					        			else
					        			{
					        				// Setting this flag moves later frames into the else
					        				// branch below, so the activation runs once.
					        				isPoliceEnabled=true;
					        				//let the policeman follow
					        				police.setIgnoreUpdate(false);
					        				smoke_police.setIgnoreUpdate(false);
					        				collBox_police.setIgnoreUpdate(false);
					        				police_particle.setParticlesSpawnEnabled(true);
					        				police_particle.setVisible(true);
					        				police_engine_fire_particle.setVisible(false);
					        				police_particle.setParticlesSpawnEnabled(false);
					        				//-----
					        				police.setVisible(true);
					        				police_standalone.setVisible(false);
					        				police.oThis_object_animate_now=true;
					        				//play the police chase here
					        				police_chase_sound.start();
					        				// The police car gets a 1000 ms grace period before it
					        				// can arrest. This stops an arrest in the same instant
					        				// the chase starts.
					        				mcqueen_designer_AI.police_RUNdelay_cTime=System.currentTimeMillis();
					        				mcqueen_designer_AI.police_RUNdelay_cTime+=1000;

					        			}
					            		
					            	 }
					             }
				          
					           
				          }//end of police tracking
					 
					}
					else{	
					
					//>>===========if police is ready and chasing
					if(mcqueen_designer_AI.police_RUNdelay_cTime<=System.currentTimeMillis()){
				            	 // The arrest test uses the police car sprite itself
				            	 // (PoliceCar_collisionSprites), not collBox_police.
				            	 for (final Shape spriteD : PoliceCar_collisionSprites)
				                 {
				                    if(collBox_mcqueen.collidesWith(spriteD))
				                    {
				                   //// arrested by the police
				                    you_arrest_banner.setAlpha(0);
				                    you_arrest_banner.setVisible(true);
				                	you_arrest_banner.fadeIn();
				                    
				                	// Controls are disabled and only the reload and exit prompts
				                	// are left for the player.
				                	Disable_all_elements();
				                	mcqueen_designer_AI.reload_indicator.setVisible(true);
				                	mcqueen_designer_AI.reload_indicator.fadeIn();
				                 	mcqueen_designer_AI.exit_indicator.setVisible(true);
				                	mcqueen_designer_AI.exit_indicator.fadeIn();
				                	//----
				                	vibration.vibrate(600);
				                	//call the race stopper here - freeze
		    		     			StopDisable_race();
				                    //-------show ads
				                	 runOnUiThread(new Runnable(){		     		
     		                       	
     		                        public void run() {
     		                        	if (interstitial.isLoaded())
     		                            interstitial.show();
     		                        }
     		                    });
				                    //----------------------
				                    if (lose!=null){
				    		     			if(lose.isPlaying()==false){
				    		     				lose.start();
				    		     			} 	
				    		     		}
				                    }
				                 }
				                 
				            	
				   }
			
			//============end of police tracking
					
					}
			
			
					}//end of global race condition
				}});
			
		
		//---------- stop the music if it plays, otherwise start it
		try {
			// The music toggles: if it is playing, it is stopped and released; otherwise it
			// starts. On a fresh load it was just created, so it plays. An IllegalStateException
			// from the player is ignored.
			if (mMusic != null && mMusic.isPlaying()) {
				mMusic.stop();
				mMusic.release();
			} else if (mMusic != null) {
				mMusic.play();
			}
		} catch (IllegalStateException e) {}
		
		
		//----------
		
		//---------create appropriate map lines here
		 track_raceTrack_MapLine=create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/race_info.xml","RaceTrackLineMap", "RaceTrackLine");
		 opo1_raceTrack_MapLine=create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/opo1_info.xml","RaceTrackLineMap", "RaceTrackLine");
		 opo2_raceTrack_MapLine=create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/opo2_info.xml","RaceTrackLineMap", "RaceTrackLine");
		 //---------
		
		  final Sprite mbackground =new Sprite(0,0,Designer_background)
		  {
			//sprite override class
				@Override
				protected void onInitDraw(final GL10 pGL) {
					super.onInitDraw(pGL);
					GLHelper.enableTextures(pGL);
					GLHelper.enableTexCoordArray(pGL);
					GLHelper.enableDither(pGL);
				}
		  };
		   // The background sits at z 1, above the collision boxes at z 0.
		   mbackground.setZIndex(1);
		 
		  try {
			// This pauses the current thread for 300 ms before the background is attached. An
			// interrupt is only printed and loading goes on.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		  //-------
		  mbackground.detachSelf();
		  DesignerScene.attachChild(mbackground);
		  // The hit areas are pixel-perfect sprites, so collidesWith works on opaque pixels rather
		  // than the bounding box. They are visible at z 0 and are drawn under the opaque
		  // background jpg, so the player does not see them.
		  collBox_policeStation_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/policecollbox.png",510,201);
			collBox_policeStation=new PixelPerfectSprite(589f,189f,collBox_policeStation_tx);
			collBox_policeStation.detachSelf();
			collBox_policeStation.setVisible(true);
			collBox_policeStation.setZIndex(0);
			DesignerScene.attachChild(collBox_policeStation);
			
	//-----------
			collBox_Jump1_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/jumpcollbox.png",690,201);
			collBox_Jump1=new PixelPerfectSprite(502f,255f,collBox_Jump1_tx);
			collBox_Jump1.detachSelf();
			collBox_Jump1.setVisible(true);
			collBox_Jump1.setZIndex(0);
			DesignerScene.attachChild(collBox_Jump1);
			//-----------
			collBox_Jump2_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/jumpcollbox.png",690,201);
			collBox_Jump2=new PixelPerfectSprite(32f,195f,collBox_Jump2_tx);
			collBox_Jump2.detachSelf();
			collBox_Jump2.setVisible(true);
			collBox_Jump2.setZIndex(0);
			DesignerScene.attachChild(collBox_Jump2);
			//-----------water 1
			collBox_Water1_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/watercollbox.png",720,201);
			collBox_Water1=new PixelPerfectSprite(44f,244f,collBox_Water1_tx);
			collBox_Water1.detachSelf();
			collBox_Water1.setVisible(true);
			collBox_Water1.setZIndex(0);
			DesignerScene.attachChild(collBox_Water1);
			//----------
			collBox_Water2_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/watercollbox.png",720,201);
			collBox_Water2=new PixelPerfectSprite(489f,281f,collBox_Water2_tx);
			collBox_Water2.detachSelf();
			collBox_Water2.setVisible(true);
			collBox_Water2.setZIndex(0);
			DesignerScene.attachChild(collBox_Water2);
			
			//----------------
			//create police items linked to the track waypoint
		
			create_police(track_raceTrack_MapLine,track_raceTrack_MapLine.get(22));
			//-----------
			//-----------start light
			tStartLight=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(),17,402f, 84f,startlight_texture, 1.0f, this,mcqueen_game_commons.gEngine,210, 240, 1,4, 1000,0,false,2,1);
			tStartLight.detachSelf();
			DesignerScene.attachChild(tStartLight);
			tStartLight.oThis_object_animate_now=false;
			//---------setup explosions
					mcqueen_explosion.detachSelf();
					mcqueen_explosion.setVisible(false);
					DesignerScene.attachChild(mcqueen_explosion);
					//---
					opponent1_explosion.detachSelf();
					opponent1_explosion.setVisible(false);
					DesignerScene.attachChild(opponent1_explosion);
					//---
					opponent2_explosion.detachSelf();
					opponent2_explosion.setVisible(false);
					DesignerScene.attachChild(opponent2_explosion);
					//---
					create_meters_banners();
					
				
					load_lap_numbers();
					create_weather();
					create_banner_indicators();
					
					
				    // McQueen and both opponents must be created before the collision arrays
				    // below, which read their collision boxes.
				    create_mcqueen(track_raceTrack_MapLine);
					
					// The water splash is built hidden from the 6x1 sheet loaded above.
					wimplosion=new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 30,0f, 0f,water_implosion, 1.0f, this,mcqueen_game_commons.gEngine,360, 60, 6,1, 100,0,false,2,8);
					wimplosion.setZIndex(110);
					wimplosion.setVisible(false);
					wimplosion.detachSelf();
						
				//----------
				    create_opponent1(opo1_raceTrack_MapLine);
				    create_opponent2(opo2_raceTrack_MapLine);
				    //--------------
					bottomBar.detachSelf();
					DesignerScene.attachChild(bottomBar);
					leftBar.detachSelf();
					DesignerScene.attachChild(leftBar);
					rightBar.detachSelf();
					DesignerScene.attachChild(rightBar);
					//------------
					bStartEngine(true);
				//----------------
					DesignerScene.sortChildren();
				//======================================================
					//---------
					DesignerScene.setOnSceneTouchListener(this);
					DesignerScene.setTouchAreaBindingEnabled(true);
					
						// The arrays are filled only after every collision box exists. The update
						// handler reads them only once the race is enabled, which happens after
						// this method.
						RaceCars_collisionSprites = new Shape[]{collBox_opponent1,
								collBox_opponent2};
						//this is for control
						Mcqueen_collisionSprites = new Shape[]{collBox_mcqueen
							};
						//police station
						 Police_collisionSprites = new Shape[]{collBox_policeStation
								};
						 //police car while chasing
								PoliceCar_collisionSprites = new Shape[]{police
							};
						 Jumps_collisionSprites = new Shape[]{collBox_Jump1,
								 collBox_Jump2};
						 Water_collisionSprites = new Shape[]{collBox_Water1,collBox_Water2};	
						
						//----------start engine indicator
						mcqueen_designer_AI.startEngine_indicator.setVisible(true);
						mcqueen_designer_AI.startEngine_indicator.fadeIn();
						
						//render in proper order
						
						DesignerScene.sortChildren();
}

}
