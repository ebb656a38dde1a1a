package com.caltetec.designergame.racemap;
import android.os.Vibrator;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race3;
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

/*
 * Race map activity. load_resources_scene sets up the race scene: it loads textures
 * and sounds, creates the buttons, cars, explosions, bars and collision sprites, and
 * registers the per-frame collision and police logic.
 */
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {


	 public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
	 public volatile mcqueen_PixelPerfectTiledTextureRegion water_implosion;
	
	 public volatile PixelPerfectSprite collBox_opponent1;
	 public volatile PixelPerfectSprite collBox_opponent2;
	 public volatile PixelPerfectSprite collBox_mcqueen;
	 public volatile PixelPerfectSprite collBox_extra;
	 public volatile PixelPerfectSprite collBox_extra2;
	 public volatile PixelPerfectSprite collBox_police;
	 public volatile PixelPerfectSprite collBox_policeStation;
	 public volatile PixelPerfectSprite collBox_Jump1;
	 public volatile PixelPerfectSprite collBox_Jump2;
	 public volatile PixelPerfectSprite collBox_Water1;
	 public volatile PixelPerfectSprite collBox_Water2;
	 
	 public volatile  mcqueen_racemap_animated_part_race3 mcqueen_explosion;
	 public volatile  mcqueen_racemap_animated_part_race3 opponent1_explosion;
	 public volatile  mcqueen_racemap_animated_part_race3 opponent2_explosion;
	 public volatile  mcqueen_racemap_animated_part_race3 wimplosion;
	 public volatile  mcqueen_racemap_animated_part_race3 tStartLight;
	 public volatile  mcqueen_racemap_animated_part_race3 police;
	 public volatile  mcqueen_racemap_animated_part_race3 smoke_police;
	 public volatile ParticleSystem police_particle;
	 public volatile ParticleSystem police_engine_fire_particle;
	 public volatile  mcqueen_racemap_animated_part_race3 police_standalone;
	 public volatile  mcqueen_racemap_animated_part_race3 opponent1;
	 public volatile  mcqueen_racemap_animated_part_race3 opponent2;
	 public volatile  mcqueen_racemap_animated_part_race3 mcqueen;

	 public volatile  mcqueen_racemap_animated_part_race3 rightBar;
	 public volatile  mcqueen_racemap_animated_part_race3 leftBar;
	 
	 public volatile  mcqueen_racemap_animated_part_race3 button_highlight_big_L;

	 public volatile  mcqueen_racemap_animated_part_race3 button_highlight_big_R;
	 public InterstitialAd interstitial ;
	 public volatile  mcqueen_racemap_animated_part_race3 car_damage_L2;
	 public volatile  mcqueen_racemap_animated_part_race3 car_damage_L1;
	 public volatile  mcqueen_racemap_animated_part_race3 car_damage_L0;
	 
	 public volatile  mcqueen_racemap_animated_part_race3 bottomBar ;
	 public volatile  mcqueen_racemap_animated_part_race3 button_highlight1;
	 public volatile  mcqueen_racemap_animated_part_race3 button_highlight2;
	 

	 public volatile Vibrator vibration;
	 mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture ;
	 mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture ;
	 mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
	 mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
	 mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
	 mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	 mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
	 public volatile PixelPerfectTextureRegion collBox_Jump1_tx;
	 public volatile PixelPerfectTextureRegion collBox_policeStation_tx;
	 public volatile PixelPerfectTextureRegion collBox_Jump2_tx;
	 public volatile PixelPerfectTextureRegion collBox_Water1_tx;
	 public volatile PixelPerfectTextureRegion collBox_Water2_tx;
	 private Random rand ;
	 private SurfaceScrollDetector mScrollDetector;
	 private Music mMusic;

	 public volatile Shape[] RaceCars_collisionSprites;
	 public volatile Shape[] Mcqueen_collisionSprites;
	 public volatile Shape[] Police_collisionSprites;
	 public volatile Shape[] PoliceCar_collisionSprites;
	 public volatile Shape[] Jumps_collisionSprites;
	 public volatile Shape[] Water_collisionSprites;


	 public String Designer_path ;
	 private TextureRegion Designer_background;
	 public Scene DesignerScene;
	 
	 public volatile  mcqueen_racemap_button_generic_race3 start_engine_designer_button;
	 public volatile  mcqueen_racemap_button_generic_race3 race_designer_button;
	 public volatile  mcqueen_racemap_button_generic_race3 reload_designer_button;
	 public volatile  mcqueen_racemap_button_generic_race3 exit_designer_button;

	 public volatile mcqueen_game_mediaplayerEx crash;
	 public volatile mcqueen_game_mediaplayerEx crash_alert;
	 public volatile mcqueen_game_mediaplayerEx lose;
	 public volatile mcqueen_game_mediaplayerEx police_alert_sound;
	 public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	 
	 public volatile  mcqueen_racemap_button_brake_race3 brake_button;
	 public volatile  mcqueen_racemap_button_speed_race3 speed_button;
	 
	
	/**
	 * Sets up one race. It first resets lap counters, speed increments, track lists and warning
	 * and damage counters, so a reload starts from lap 0, speed 1.0 and no damage. It then loads
	 * assets, builds the scene and registers the per-frame collision and police logic.
	 */
	protected void load_resources_scene() {
		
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
		extra_raceTrack_MapLine.clear();
		extra2_raceTrack_MapLine.clear();
		mc_queen_engine_sound_rate=1.0f;
		// All three flags start false. The update handler does nothing until the race and
		// collisions are enabled, and the police chase stays off until the station is triggered.
		isRaceEnabled = false;
		isCollisionEnabled = false;
        isPoliceEnabled = false;
        IS_MCQUEEN_BOOSTER=false;
        // These counters drive the police warning limit and the four-hit damage ladder checked
        // every frame. Each race must start them at 0.
        IS_MCQUEEN_DRIFT_WARNED=0;
        IS_MCQUEEN_COLLISIONED=0;
        IS_MCQUEEN_POLICE_WARNED=0;
        button_action_disabled=false;
		mcqueen_game_commons.loadStatusArea(mEngine);

		Designer_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Background_textureatlas,this,"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/background_race.jpg", 0, 0);
		
		
		// The base path must be set before createMusicFromAsset. With LEVEL_RACE = 3 the music
		// resolves to music/mcqueen/designer/level3.ogg.
		MusicFactory.setAssetBasePath("music/mcqueen/");
		try {
				// If the asset is missing, the error is only logged and mMusic stays null. The
				// playback block further down checks for that.
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),this, "designer/level"+LEVEL_RACE+".ogg");
				mMusic.setLooping(true);
		} catch (final IOException e) {
				Debug.e("Error", e);
		}
	    
		load_sounds();	
	    
		
		// Every atlas filled with regions in this method must appear in this list, or its regions
		// have no texture behind them.
		mEngine.getTextureManager().loadTextures(
				Designer_Background_textureatlas, Designer_Parts_textureatlas,
				Designer_Cars_textureatlas, Designer_Buttons_textureatlas, Designer_Buttons2_textureatlas, Designer_Animations_textureatlas1, 
				Designer_Animations_textureatlas2,Designer_Animations_textureatlas3,Designer_Track_textureatlas,Designer_indicators_textureatlas,
				Designer_Numbers_textureatlas3,Designer_Weather_textureatlas1,Designer_Weather_textureatlas2,Designer_BannersIndicators_textureatlas1
		);
		mEngine.getTextureManager().reloadTextures();
		
		// Touch areas are tested front to back, so the topmost button gets the touch first.
		DesignerScene.setOnAreaTouchTraversalFrontToBack();
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);
		DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		
        vibration = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mEngine.enableVibrator(this);
        // cStatus may already belong to another scene. AndEngine refuses to attach an entity that
        // still has a parent, so it is detached first.
        mcqueen_game_commons.cStatus.detachSelf();
        DesignerScene.attachChild(mcqueen_game_commons.cStatus);
       

   

        // The numbers after the path are the atlas x and y and the tile columns and rows. For
        // example, tlight0.png is cut into 3 by 1 frames and start_light.png into 1 by 4.
        signal_slow_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
        		Designer_path+"slow.png", 506,0, 1,1,this);

        signal_stop_texture = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
        		Designer_path+"terrain/tlight0.png", 596, 0,3,1,this);
       
        waypoint_police0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
        		Designer_path+"police0.png",361,201,1,1,this);
         
        waypoint_police0_collbox_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
        		Designer_path+"police0_collbox.png",510,201,1,1,this);
        

            startlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas,
            		Designer_path+"start_light.png",151,151,1,4,this);
            
            highlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3,
            		Designer_path+"button_marker.png",0,0,3,3,this);
            
            
            highlight_texture_big=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3,
            		Designer_path+"button_marker_big.png",301,0,3,3,this);
        
          
        // The three persistent explosions and impact_explosion all load fx/ex1.png into the same 5
        // by 4 tile block at (0, 0) of the same atlas.
        mcqueen_explosion = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),30, 0, 0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png", 0, 0, 5, 4,this)
        		,1.0f, this,mcqueen_game_commons.gEngine, 350, 280, 5,4,45L,  0, false,  2,4);
       
       opponent1_explosion = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),30, 0, 0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png", 0, 0, 5, 4,this)
        		,1.0f, this,mcqueen_game_commons.gEngine, 350, 280, 5,4,45L,  0, false,  2,5);
     
       opponent2_explosion = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),30, 0, 0,
               mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, Designer_path+"fx/ex1.png", 0, 0, 5, 4,this)
       		,1.0f, this,mcqueen_game_commons.gEngine, 350, 280, 5,4,45L,  0, false,  2,6);
               
       
       impact_explosion =  mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
    		   Designer_path+"fx/ex1.png", 0, 0, 5, 4,this);
       
       // The water animation is level-specific. With LEVEL_RACE = 3 it comes from
       // levels/level3/water0.png, cut into 6 by 1 frames.
       water_implosion =  mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1,
    		   Designer_path+"levels/level"+LEVEL_RACE+"/water0.png", 351, 0, 6, 1,this);


        speed_button = new mcqueen_racemap_button_speed_race3(7,479,mcqueen_game_commons
        		.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"speed_button2.png",0,0,1,3,this),this,this);
        speed_button.setZIndex(110);
         
        brake_button = new mcqueen_racemap_button_brake_race3(901,479,mcqueen_game_commons.
        		 loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"brake_button2.png",110,0,1,3,this),this,this);
        brake_button.setZIndex(110);

        		 
        start_engine_designer_button = new mcqueen_racemap_button_generic_race3(1,355,520,mcqueen_game_commons.
        		   loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"engine_start.png",220,0,1,3,this),this,this);
        start_engine_designer_button.setZIndex(115);
        
        race_designer_button = new mcqueen_racemap_button_generic_race3(2,441,520,mcqueen_game_commons.
     		   loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"race_start.png",289,0,1,3,this),this,this);
        race_designer_button.setZIndex(115);

        reload_designer_button = new mcqueen_racemap_button_generic_race3(3,541,520,mcqueen_game_commons.
     		   loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"reload_button.png",359,0,1,3,this),this,this);
        reload_designer_button.setZIndex(115);

            
        exit_designer_button = new mcqueen_racemap_button_generic_race3(4,627,520,mcqueen_game_commons.
     		   loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas,Designer_path+"quit_button.png",429,0,1,3,this),this,this);
        exit_designer_button.setZIndex(115);
       
            
        // button_highlight1 and button_highlight2 start at the same spot (340, 504) with the same
        // marker texture.
        button_highlight1 = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),21, 340, 504,
                highlight_texture,1.0f, this,
                mcqueen_game_commons.gEngine, 300, 300,3,3,70L, 1,true, 2,3);

        button_highlight1.setZIndex(110);
       
            
        button_highlight2 = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),21, 340, 504,
                highlight_texture,1.0f, this,
                mcqueen_game_commons.gEngine, 300, 300,3,3,70L, 1,true, 2,3);
      
       
        button_highlight2.setZIndex(110);
       
     
        button_highlight_big_L = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),21, -13, 459,
                highlight_texture_big,1.0f, this,
                mcqueen_game_commons.gEngine, 300, 300,3,3,70L, 1,true, 2,3);
      
        button_highlight_big_L.setZIndex(110);
        
        button_highlight_big_R = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),21, 881, 459,
                highlight_texture_big,1.0f, this,
                mcqueen_game_commons.gEngine, 300, 300,3,3,70L, 1,true, 2,3);
        
        button_highlight_big_R.setZIndex(110);
        
     
        bottomBar = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),20, 331, 498,
            		mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"bottom_bar.png", 0, 0, 1, 1,this)
            		,1.0f, this,mcqueen_game_commons.gEngine, 392, 102,1, 1,70L,1, true, 0,0);

        bottomBar.setZIndex(105);
    
  
       leftBar = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),20, 0, 435,
    		   mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"left_bar.png",400,0,1,1,this)
       		,1.0f, this,mcqueen_game_commons.gEngine, 158, 166,1, 1,70L,1, true, 0,0);

       leftBar.setZIndex(105);
   
   
       rightBar = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),20, 864, 435,
    		   mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, Designer_path+"right_bar.png",560,0,1,1,this)
      		,1.0f, this,mcqueen_game_commons.gEngine, 160, 166,1, 1,70L,1, true, 0,0);

       rightBar.setZIndex(105);
    	

		// Runs once per engine frame on the update thread. All collision timing uses
		// System.currentTimeMillis against the cooldown fields, not pSecondsElapsed.
		DesignerScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {

				

				if( (isRaceEnabled)&&(isCollisionEnabled))			
				{	
					// The cooldown is checked once, on entry to this block. Every overlap test
					// inside it still runs in the same frame, even after an earlier test has
					// pushed the cooldown 3000 ms ahead. Two overlaps in one frame therefore give
					// two explosions.
					if (  mcqueen_designer_AI.opponent2_collides_delay_cTime  <= System.currentTimeMillis()  )
					{	
						if(collBox_opponent2.collidesWith(collBox_extra2))
						{
							  // A fresh part is built for every impact, sharing the
							  // impact_explosion region. It is detached before attaching because
							  // an AndEngine entity may have only one parent.
							  mcqueen_racemap_animated_part_race3 vcb = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  vcb.setRotation(collBox_opponent2.getRotation());
							  vcb.setZIndex(60);
							  vcb.setScale(1.75f);
							  // The impact sprite is offset by half the collision box's size. For
							  // a box 80 wide at x = 400, the sprite goes to x = 360.
							  vcb.setPosition(collBox_opponent2.getX()- (collBox_opponent2.getWidth()*0.50f) ,
							  collBox_opponent2.getY()- (collBox_opponent2.getHeight()*0.50f));
							  vcb.setVisible(true);
							  vcb.oThis_object_animate_now=true;
							  vcb.detachSelf();
							  DesignerScene.attachChild(vcb);
								// Each opponent hit arms a 3000 ms cooldown. The next impact for
								// this car can be detected only after 3000 ms.
								mcqueen_designer_AI.opponent2_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
						if(collBox_opponent2.collidesWith(collBox_extra))
						{
							  mcqueen_racemap_animated_part_race3 vcb = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  vcb.setRotation(collBox_opponent2.getRotation());
							  vcb.setZIndex(60);
							  vcb.setScale(1.75f);
							  vcb.setPosition(collBox_opponent2.getX()- (collBox_opponent2.getWidth()*0.50f) ,
							    collBox_opponent2.getY()- (collBox_opponent2.getHeight()*0.50f));
							  vcb.setVisible(true);
							  vcb.oThis_object_animate_now=true;
							  vcb.detachSelf();
							  DesignerScene.attachChild(vcb);
								mcqueen_designer_AI.opponent2_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
						// Only opponent2 tests against opponent1. A contact between the two
						// opponents is counted once, under opponent2's cooldown.
						if(collBox_opponent2.collidesWith(collBox_opponent1))
						{
							  mcqueen_racemap_animated_part_race3 vcb = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  vcb.setRotation(collBox_opponent2.getRotation());
							  vcb.setZIndex(60);
							  vcb.setScale(1.75f);
							  vcb.setPosition(collBox_opponent2.getX()- (collBox_opponent2.getWidth()*0.50f) ,
							    collBox_opponent2.getY()- (collBox_opponent2.getHeight()*0.50f));
							  vcb.setVisible(true);
							  vcb.oThis_object_animate_now=true;
							  vcb.detachSelf();
							  DesignerScene.attachChild(vcb);
								mcqueen_designer_AI.opponent2_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
				
					}

					if (  mcqueen_designer_AI.opponent1_collides_delay_cTime  <= System.currentTimeMillis()  )
					{
						if(collBox_opponent1.collidesWith(collBox_extra2))
						{
							  mcqueen_racemap_animated_part_race3 vcb = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  vcb.setRotation(collBox_opponent1.getRotation());
							  vcb.setZIndex(60);
							  vcb.setScale(1.75f);
							  vcb.setPosition(collBox_opponent1.getX()- (collBox_opponent1.getWidth()*0.50f) ,
							  collBox_opponent1.getY()- (collBox_opponent1.getHeight()*0.50f));
							  vcb.setVisible(true);
							  vcb.oThis_object_animate_now=true;
							  vcb.detachSelf();
							  DesignerScene.attachChild(vcb);
								mcqueen_designer_AI.opponent1_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
						if(collBox_opponent1.collidesWith(collBox_extra))
						{
							  mcqueen_racemap_animated_part_race3 vcb = new mcqueen_racemap_animated_part_race3(
										mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
										1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
										mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
							  vcb.setRotation(collBox_opponent1.getRotation());
							  vcb.setZIndex(60);
							  vcb.setScale(1.75f);
							  vcb.setPosition(collBox_opponent1.getX()- (collBox_opponent1.getWidth()*0.50f) ,
							  collBox_opponent1.getY()- (collBox_opponent1.getHeight()*0.50f));
							  vcb.setVisible(true);
							  vcb.oThis_object_animate_now=true;
							  vcb.detachSelf();
							  DesignerScene.attachChild(vcb);
								mcqueen_designer_AI.opponent1_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						}
				
					}
					
					// Every hit in this block shares one cooldown, but it is tested only on entry.
					// If the box touches two cars in the same frame, IS_MCQUEEN_COLLISIONED rises
					// by two, and one frame can skip a damage level.
					if (  mcqueen_designer_AI.mcqueen_collides_delay_cTime  <= System.currentTimeMillis()  )
					{
						if(collBox_mcqueen.collidesWith(collBox_extra))
						{
							IS_MCQUEEN_COLLISIONED++;
							// A normal hit vibrates for 300 ms, and a wreck or arrest for 600 ms.
							vibration.vibrate(300);
							// Damage ladder: the counter starts at 0, so hit 1 hides
							// car_damage_L2, hit 2 hides car_damage_L1 and hit 3 hides
							// car_damage_L0. Any count outside 1 to 3 falls through the switch
							// untouched.
							switch( IS_MCQUEEN_COLLISIONED)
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
							
							
							// The fourth counted hit wrecks the race. All three persistent
							// explosions are moved onto their cars, and the race is stopped
							// instead of spawning a one-off impact sprite.
							if ( IS_MCQUEEN_COLLISIONED>=4)
							{
								
								opponent1_explosion.setRotation(opponent1.getRotation());
								// These explosions are centred using their own width and height,
								// not the car's. A 350-wide explosion over a car at x = 500 lands
								// at 500 - 175 = 325.
								opponent1_explosion.setPosition(opponent1.getX()- (opponent1_explosion.getWidth()*0.50f) ,
								opponent1.getY()- (opponent1_explosion.getHeight()*0.50f));
								opponent1_explosion.setVisible(true);
								opponent1_explosion.setScale(1.75f);
								opponent1_explosion.oThis_object_animate_now=true;
				
								opponent2_explosion.setRotation(opponent2.getRotation());
								opponent2_explosion.setPosition(opponent2.getX()- (opponent2_explosion.getWidth()*0.50f) ,
								opponent2.getY()- (opponent2_explosion.getHeight()*0.50f));
								opponent2_explosion.setVisible(true);
								opponent2_explosion.setScale(1.75f);
								opponent2_explosion.oThis_object_animate_now=true;
								
								mcqueen_explosion.setRotation(mcqueen.getRotation());
								mcqueen_explosion.setPosition(mcqueen.getX()- (mcqueen_explosion.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen_explosion.getHeight()*0.50f));
								mcqueen_explosion.setVisible(true);
								mcqueen_explosion.setScale(1.75f);
								mcqueen_explosion.oThis_object_animate_now=true;
								
								// crash and crash_alert are null-checked and started only if they
								// are not already playing, so repeated hits do not restart the
								// sound.
								if (crash != null) {
									if (!crash.isPlaying())
							            crash.start();
						        }
								vibration.vibrate(600);
								
								StopDisable_race();
								// onUpdate runs on the engine's update thread. The Google Mobile
								// Ads interstitial must be touched on the main thread, so the
								// isLoaded check and show are posted there.
								runOnUiThread(new Runnable() {
								@Override
								public void run()
								{ 
								 	if (interstitial.isLoaded()) 
								 	{
								 	
								 		interstitial.show();
								        }
								 	}
								 
				            	});

							}
							else
							{
								if (crash_alert != null) {
									if (!crash_alert.isPlaying())
										crash_alert.start();
						}
								
								mcqueen_racemap_animated_part_race3 vcb = new mcqueen_racemap_animated_part_race3(
									mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
									1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
									mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
								vcb.setRotation(mcqueen.getRotation());
									vcb.setZIndex(60);
								vcb.setScale(1.75f);
								vcb.setPosition(mcqueen.getX()- (mcqueen.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen.getHeight()*0.50f));
								vcb.setVisible(true);
								vcb.oThis_object_animate_now=true;
								vcb.detachSelf();
								DesignerScene.attachChild(vcb);
							}
							mcqueen_designer_AI.mcqueen_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
							}
						if(collBox_mcqueen.collidesWith(collBox_extra2))
						{
							IS_MCQUEEN_COLLISIONED++;
							vibration.vibrate(300);
							switch( IS_MCQUEEN_COLLISIONED)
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
							
							
							if ( IS_MCQUEEN_COLLISIONED>=4)
							{
								
								opponent1_explosion.setRotation(opponent1.getRotation());
								opponent1_explosion.setPosition(opponent1.getX()- (opponent1_explosion.getWidth()*0.50f) ,
								opponent1.getY()- (opponent1_explosion.getHeight()*0.50f));
								opponent1_explosion.setVisible(true);
								opponent1_explosion.setScale(1.75f);
								opponent1_explosion.oThis_object_animate_now=true;
				
								opponent2_explosion.setRotation(opponent2.getRotation());
								opponent2_explosion.setPosition(opponent2.getX()- (opponent2_explosion.getWidth()*0.50f) ,
								opponent2.getY()- (opponent2_explosion.getHeight()*0.50f));
								opponent2_explosion.setVisible(true);
								opponent2_explosion.setScale(1.75f);
								opponent2_explosion.oThis_object_animate_now=true;
								
								mcqueen_explosion.setRotation(mcqueen.getRotation());
								mcqueen_explosion.setPosition(mcqueen.getX()- (mcqueen_explosion.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen_explosion.getHeight()*0.50f));
								mcqueen_explosion.setVisible(true);
								mcqueen_explosion.setScale(1.75f);
								mcqueen_explosion.oThis_object_animate_now=true;
								
								if (crash != null) {
									if (!crash.isPlaying())
							            crash.start();
						        }
								vibration.vibrate(600);
								StopDisable_race();
								runOnUiThread(new Runnable() {
								@Override
								public void run()
								{ 
								 	if (interstitial.isLoaded()) 
								 	{
	
								 		interstitial.show();
								        }
								 	}
								 
				            	});
							
							}
							else
							{
								if (crash_alert != null) {
									if (!crash_alert.isPlaying())
										crash_alert.start();
								}
							
								mcqueen_racemap_animated_part_race3 vcb = new mcqueen_racemap_animated_part_race3(
									mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
									1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
									mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
								vcb.setRotation(mcqueen.getRotation());
									vcb.setZIndex(60);
								vcb.setScale(1.75f);
								vcb.setPosition(mcqueen.getX()- (mcqueen.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen.getHeight()*0.50f));
								vcb.setVisible(true);
								vcb.oThis_object_animate_now=true;
								vcb.detachSelf();
								DesignerScene.attachChild(vcb);
							}
							mcqueen_designer_AI.mcqueen_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
							}
						if(collBox_mcqueen.collidesWith(collBox_opponent1))
						{
							IS_MCQUEEN_COLLISIONED++;
							vibration.vibrate(300);
							switch( IS_MCQUEEN_COLLISIONED)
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
							 
							
							if ( IS_MCQUEEN_COLLISIONED>=4)
							{
								
								opponent1_explosion.setRotation(opponent1.getRotation());
								opponent1_explosion.setPosition(opponent1.getX()- (opponent1_explosion.getWidth()*0.50f) ,
								opponent1.getY()- (opponent1_explosion.getHeight()*0.50f));
								opponent1_explosion.setVisible(true);
								opponent1_explosion.setScale(1.75f);
								opponent1_explosion.oThis_object_animate_now=true;
				
								opponent2_explosion.setRotation(opponent2.getRotation());
								opponent2_explosion.setPosition(opponent2.getX()- (opponent2_explosion.getWidth()*0.50f) ,
								opponent2.getY()- (opponent2_explosion.getHeight()*0.50f));
								opponent2_explosion.setVisible(true);
								opponent2_explosion.setScale(1.75f);
								opponent2_explosion.oThis_object_animate_now=true;
								
								mcqueen_explosion.setRotation(mcqueen.getRotation());
								mcqueen_explosion.setPosition(mcqueen.getX()- (mcqueen_explosion.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen_explosion.getHeight()*0.50f));
								mcqueen_explosion.setVisible(true);
								mcqueen_explosion.setScale(1.75f);
								mcqueen_explosion.oThis_object_animate_now=true;
								
								if (crash != null) {
									if (!crash.isPlaying())
										crash.start();
						}
								vibration.vibrate(600);
								StopDisable_race();
								runOnUiThread(new Runnable() {
								@Override
								public void run()
								{ 
								 	if (interstitial.isLoaded()) 
								 	{
								 		
								 		interstitial.show();
								        }
								 	}
								 
				            	});
								
							}
							else
							{
								if (crash_alert != null) {
									if (!crash_alert.isPlaying())
										crash_alert.start();
								}
							
								mcqueen_racemap_animated_part_race3 vcb = new mcqueen_racemap_animated_part_race3(
									mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
									1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
									mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
								vcb.setRotation(mcqueen.getRotation());
									vcb.setZIndex(60);
								vcb.setScale(1.75f);
								vcb.setPosition(mcqueen.getX()- (mcqueen.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen.getHeight()*0.50f));
								vcb.setVisible(true);
								vcb.oThis_object_animate_now=true;
								vcb.detachSelf();
								DesignerScene.attachChild(vcb);
							}
							mcqueen_designer_AI.mcqueen_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
							}
						if(collBox_mcqueen.collidesWith(collBox_opponent2))
						{
							IS_MCQUEEN_COLLISIONED++;
							vibration.vibrate(300);
							switch( IS_MCQUEEN_COLLISIONED)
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
							
							
							if ( IS_MCQUEEN_COLLISIONED>=4)
							{
								
								opponent1_explosion.setRotation(opponent1.getRotation());
								opponent1_explosion.setPosition(opponent1.getX()- (opponent1_explosion.getWidth()*0.50f) ,
								opponent1.getY()- (opponent1_explosion.getHeight()*0.50f));
								opponent1_explosion.setVisible(true);
								opponent1_explosion.setScale(1.75f);
								opponent1_explosion.oThis_object_animate_now=true;
				
								opponent2_explosion.setRotation(opponent2.getRotation());
								opponent2_explosion.setPosition(opponent2.getX()- (opponent2_explosion.getWidth()*0.50f) ,
								opponent2.getY()- (opponent2_explosion.getHeight()*0.50f));
								opponent2_explosion.setVisible(true);
								opponent2_explosion.setScale(1.75f);
								opponent2_explosion.oThis_object_animate_now=true;
								
								mcqueen_explosion.setRotation(mcqueen.getRotation());
								mcqueen_explosion.setPosition(mcqueen.getX()- (mcqueen_explosion.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen_explosion.getHeight()*0.50f));
								mcqueen_explosion.setVisible(true);
								mcqueen_explosion.setScale(1.75f);
								mcqueen_explosion.oThis_object_animate_now=true;
								
								if (crash != null) {
									if (!crash.isPlaying())
										crash.start();
						}
								vibration.vibrate(600);
								StopDisable_race();
								runOnUiThread(new Runnable() {
								@Override
								public void run()
								{ 
								 	if (interstitial.isLoaded()) 
								 	{
								 		
								 		interstitial.show();
								        }
								 	}
								 
				            	});
								
							}
							else
							{
								if (crash_alert != null) {
									if (!crash_alert.isPlaying())
										crash_alert.start();
								}
							
								mcqueen_racemap_animated_part_race3 vcb = new mcqueen_racemap_animated_part_race3(
									mcqueen_game_commons.get_id(),30, 0, 0,impact_explosion,
									1.0f, mcqueen_progressbar_designer_racemap3_Activity.this,
									mcqueen_game_commons.gEngine, 350, 280,5, 4,45L, 0, false, 2,6);
								vcb.setRotation(mcqueen.getRotation());
									vcb.setZIndex(60);
								vcb.setScale(1.75f);
								vcb.setPosition(mcqueen.getX()- (mcqueen.getWidth()*0.50f) ,
								mcqueen.getY()- (mcqueen.getHeight()*0.50f));
								vcb.setVisible(true);
								vcb.oThis_object_animate_now=true;
								vcb.detachSelf();
								DesignerScene.attachChild(vcb);
							}
							mcqueen_designer_AI.mcqueen_collides_delay_cTime  = System.currentTimeMillis() + 3000L;
						    }
								}
				}
				// TRY TO CATCH MCQUEEN
				if( (isRaceEnabled)&&(isCollisionEnabled))			
				{	
							// MCQUEEN VS POLICE STATION
							if (!isPoliceEnabled)
							{	
							 	for (  Shape spriteC : Police_collisionSprites)
			                    {
							 		// The speed check below is the only statement governed by this
							 		// collidesWith test. Police warnings fire only while the box
							 		// overlaps the station at a speed increment of 9.0 or more.
							 		if ( collBox_mcqueen.collidesWith(spriteC))
							 		if(  mcqueen_speed_inc>=9.0f )
									{
										vibration.vibrate(300);
										// IS_MCQUEEN_POLICE_WARNED takes the values 0, 1 and 2
										// here, so up to three warnings play. It rises only when
										// the alert sound was not already playing, so a long
										// overlap during playback still counts as one warning.
										if (IS_MCQUEEN_POLICE_WARNED<=2 )
										{
											if (police_alert_sound != null) {
												if (!police_alert_sound.isPlaying()){
													police_alert_sound.start();
													IS_MCQUEEN_POLICE_WARNED++;
													 police_standalone.oThis_object_animate_now=true;
												}
											}
									}
									else
										{
											// Once the warnings are used up, the next fast pass
											// through the station starts the chase.
											// isPoliceEnabled keeps it started, and this branch is
											// not entered again during the race.
											isPoliceEnabled=true;
											police.setIgnoreUpdate(false);
											smoke_police.setIgnoreUpdate(false);
											collBox_police.setIgnoreUpdate(false);
											police_particle.setParticlesSpawnEnabled(true);
											police_particle.setVisible(true);
											police_engine_fire_particle.setVisible(false);
											police_particle.setParticlesSpawnEnabled(false);
											
											police.setVisible(true);
											police_standalone.setVisible(false);
											police.oThis_object_animate_now=true;
											police_chase_sound.start();
											// This gives a one-second grace period. The arrest
											// check below ignores contact until
											// police_RUNdelay_cTime has passed, so the car is not
											// caught the instant the chase begins.
											mcqueen_designer_AI.police_RUNdelay_cTime= System.currentTimeMillis() + 1000; 
										}
									
									
									}
								}
							}
							else
							{
							// The police shape itself (not collBox_police) is the arrest target.
							// An overlap ends the race with the arrest banner, the reload and exit
							// indicators and the lose sound.
							if (  mcqueen_designer_AI.police_RUNdelay_cTime  <= System.currentTimeMillis()  )
								for (  Shape spriteD : PoliceCar_collisionSprites)
			                    {
								if ( collBox_mcqueen.collidesWith(spriteD))
								{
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
									runOnUiThread(new Runnable() {
									@Override
									public void run()
									{ 
									 	if (interstitial.isLoaded()) 
									 	{
									 		interstitial.show();
									        }
									 	}
									 
					            	});
									
									if (lose != null) {
										if (!lose.isPlaying())
											lose.start();
									}
								}
								
			                    }
							}
				}
				
				
				
				
				}
			});
		
		// Toggle: music that is already playing is stopped and released, otherwise it is started.
		// An IllegalStateException from the player is ignored, so music trouble never interrupts
		// scene setup.
		try{	
			if(mMusic!=null)
			{
				if(mMusic.isPlaying())
				{	
					mMusic.stop();
					mMusic.release();
				}	
				else
					mMusic.play();
			}
		}
		catch(final IllegalStateException e)
		{	
			
		}
		
		// These lists replace the ones cleared at the top of the method. A reload reads the XML
		// again rather than adding to the previous race's points.
		track_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/race_info.xml", "RaceTrackLineMap", "RaceTrackLine");
		opo1_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/opo1_info.xml", "RaceTrackLineMap", "RaceTrackLine");
		opo2_raceTrack_MapLine = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/opo2_info.xml", "RaceTrackLineMap", "RaceTrackLine");

		// The background is drawn through the GL10 pipeline, and these calls enable texturing, the
		// texture coordinate array and dithering when it is first drawn.
		Sprite mbackground = new Sprite(0.0f, 0.0f, Designer_background)
		{
			@Override
			protected void onInitDraw(GL10 pGL)
			{
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};
		
		mbackground.setZIndex(1); 
		
     
        try 
        {
            // Blocks the calling thread for 300 ms. An interrupt only prints the stack trace, and
            // setup then continues.
            Thread.sleep(300);
        } catch (InterruptedException e) 
        {
                e.printStackTrace();
        }
        // This is the same detach-then-attach rule, so a second call to this method does not fail
        // on an already-parented sprite.
        mbackground.detachSelf();
        DesignerScene.attachChild(mbackground);

        
        collBox_policeStation_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this,
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/policecollbox.png", 510, 201);
        collBox_policeStation = new PixelPerfectSprite(483.0f, 348.0f,collBox_policeStation_tx);
        collBox_policeStation.detachSelf();
        collBox_policeStation.setVisible(true);
        // Collision boxes sit at z-index 0, under the background at 1. After sortChildren the
        // opaque background covers them, even though setVisible(true) keeps them active for
        // pixel-perfect collision.
        collBox_policeStation.setZIndex(0);
    	DesignerScene.attachChild(collBox_policeStation);
    	   
        // Jump1 and Jump2 load the same asset into the same atlas position (690, 201), so both
        // regions show identical pixels. Only the sprite positions differ. The water boxes do the
        // same at (720, 201).
        collBox_Jump1_tx= PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this, 
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/jumpcollbox.png", 690, 201);
        collBox_Jump1 = new PixelPerfectSprite(502.0f, 255.0f, collBox_Jump1_tx);
        collBox_Jump1.detachSelf();
        collBox_Jump1.setVisible(true);
        collBox_Jump1.setZIndex(0);
    	DesignerScene.attachChild(collBox_Jump1);
    	
        collBox_Jump2_tx= PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this, 
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/jumpcollbox.png", 690, 201);
        collBox_Jump2 = new PixelPerfectSprite(32.0f, 195.0f, collBox_Jump2_tx);
        collBox_Jump2.detachSelf();
        collBox_Jump2.setVisible(true);
        collBox_Jump2.setZIndex(0);
    	DesignerScene.attachChild(collBox_Jump2);
    	
        collBox_Water1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this,
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/watercollbox.png", 720, 201);
        collBox_Water1 = new PixelPerfectSprite(44.0f, 244.0f,collBox_Water1_tx);
        collBox_Water1.detachSelf();
        collBox_Water1.setVisible(true);
        collBox_Water1.setZIndex(0);
    	DesignerScene.attachChild(collBox_Water1);
    	
        collBox_Water2_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas,this, 
            		"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/watercollbox.png", 720, 201);
        collBox_Water2 = new PixelPerfectSprite(489.0f, 281.0f, collBox_Water2_tx);
        collBox_Water2.detachSelf();
        collBox_Water2.setVisible(true);
        collBox_Water2.setZIndex(0);
    	DesignerScene.attachChild(collBox_Water2);
    	
    	// create_police takes the 16th point of the race track. race_info.xml must therefore list
    	// at least 16 RaceTrackLine points, or get(15) throws IndexOutOfBoundsException.
    	create_police(track_raceTrack_MapLine,track_raceTrack_MapLine.get(15));
        // The start light is attached with its animation off. Something outside this method has to
        // set oThis_object_animate_now before its four frames play.
        tStartLight = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),17,402, 84,startlight_texture,1.0f, this, mcqueen_game_commons.gEngine, 210, 240,1, 4,1000L, 0,false, 2,1);
        tStartLight.detachSelf();
        DesignerScene.attachChild(tStartLight);
        tStartLight.oThis_object_animate_now=false;
        // The persistent explosions are attached hidden. They become visible only on the fourth
        // hit, which repositions them first.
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
        wimplosion = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(),30, 0, 0,water_implosion,
                1.0f, this,mcqueen_game_commons.gEngine, 360, 60,6, 1,100L,  0, false,  2,8);
        wimplosion.setZIndex(110);
        wimplosion.setVisible(false);
        wimplosion.detachSelf();
        create_opponent1(opo1_raceTrack_MapLine);
        create_opponent2(opo2_raceTrack_MapLine);
        // Extra lanes use different XML tags ("ExtraTrackLineMap" and "ExtraTrackLine") from the
        // race and opponent tracks.
        extra_raceTrack_MapLine  = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/car1_lane.xml","ExtraTrackLineMap", "ExtraTrackLine");
        create_extraElement1(extra_raceTrack_MapLine);
        extra2_raceTrack_MapLine  = create_track_from_XML("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/car2_lane.xml","ExtraTrackLineMap", "ExtraTrackLine");
        create_extraElement2(extra2_raceTrack_MapLine);
    	bottomBar.detachSelf();
    	DesignerScene.attachChild(bottomBar);
    	leftBar.detachSelf();
    	DesignerScene.attachChild(leftBar);
    	rightBar.detachSelf();
    	DesignerScene.attachChild(rightBar);
    	bStartEngine(true);
    	// setZIndex on its own does not reorder children. This sort puts the collision boxes (0),
    	// background (1), explosions (60), bars (105), highlights and speed/brake buttons (110)
    	// and designer buttons (115) into drawing order.
    	DesignerScene.sortChildren();	
    	DesignerScene.setOnSceneTouchListener(this);
    	DesignerScene.setTouchAreaBindingEnabled(true);
    	// The update handler registered above reads these arrays, and they stay null until this
    	// point. It reaches them only while isRaceEnabled and isCollisionEnabled are both true,
    	// and both were cleared at the top of this method. Turning either flag on before these
    	// assignments would send the police loops into a null array.
    	RaceCars_collisionSprites = new Shape[]{
    			collBox_opponent1,
    			collBox_opponent2,
    			collBox_extra,
    			collBox_extra2
    	};
    	Mcqueen_collisionSprites = new Shape[]{
    			collBox_mcqueen
    	};
    	Police_collisionSprites = new Shape[]{
    			collBox_policeStation
    	};
    	// The police car is matched against the shape of the police part itself, not against
    	// collBox_police.
    	PoliceCar_collisionSprites = new Shape[]{
    			police
    	};
    	Jumps_collisionSprites = new Shape[]{
    			collBox_Jump1,
    			collBox_Jump2
    	};
    	Water_collisionSprites = new Shape[]{
    			collBox_Water1,
    			collBox_Water2
    	};
    	   
        mcqueen_designer_AI.startEngine_indicator.setVisible(true);
        mcqueen_designer_AI.startEngine_indicator.fadeIn();
        // This sorts again so that anything added since the first sort also draws in z-index
        // order.
        DesignerScene.sortChildren();	
	}
}
