package com.caltetec.designergame.racemap;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Vibrator;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race0;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.primitive.Line;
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Activity that builds the race designer scene and receives button clicks, scroll gestures and
 * scene touches. Fields marked volatile are written here and read from the engine's update
 * handler, which runs on a different thread from the UI thread.
 */
public class mcqueen_progressbar_designer_racemap0_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

	public Scene DesignerScene;
	private TextureRegion Designer_background;
	
	public volatile PixelPerfectSprite collBox_opponent1;
	public volatile PixelPerfectSprite collBox_opponent2;
	public volatile PixelPerfectSprite collBox_mcqueen;
	public volatile PixelPerfectSprite collBox_police;
	public volatile PixelPerfectSprite collBox_policeStation;

	public volatile PixelPerfectTextureRegion collBox_policeStation_tx;
	
    public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] Mcqueen_collisionSprites;
	public volatile Shape[] Police_collisionSprites;
	public volatile Shape[] PoliceCar_collisionSprites;
	
	//objects
	public volatile mcqueen_racemap_animated_part_race0 mcqueen;
	public volatile mcqueen_racemap_animated_part_race0 opponent1;
	public volatile mcqueen_racemap_animated_part_race0 opponent2;
	public volatile mcqueen_racemap_animated_part_race0 police;
	public volatile mcqueen_racemap_animated_part_race0 police_standalone;
	
	public volatile  mcqueen_racemap_animated_part_race0 mcqueen_explosion;
	public volatile  mcqueen_racemap_animated_part_race0 opponent1_explosion;
	public volatile  mcqueen_racemap_animated_part_race0 opponent2_explosion;
	
	public volatile mcqueen_racemap_animated_part_race0 smoke_mcqueen;
	public volatile mcqueen_racemap_animated_part_race0 smoke_opponent1;
	public volatile mcqueen_racemap_animated_part_race0 smoke_opponent2;
	public volatile mcqueen_racemap_animated_part_race0 smoke_police;
	
	public volatile ParticleSystem police_particle;
	public volatile ParticleSystem police_engine_fire_particle;
	
	public volatile mcqueen_racemap_animated_part_race0 tStartLight;
	public volatile mcqueen_racemap_animated_part_race0 you_arrest_banner;
	
	public volatile Vibrator vibration;
	
	//buttons
	public volatile mcqueen_racemap_button_speed_race0 speed_button;
	public volatile mcqueen_racemap_button_brake_race0 brake_button;
	public volatile mcqueen_racemap_button_generic_race0 start_engine_designer_button;
	public volatile mcqueen_racemap_button_generic_race0 race_designer_button;
	public volatile mcqueen_racemap_button_generic_race0 reload_designer_button;
	public volatile mcqueen_racemap_button_generic_race0 exit_designer_button;
	
	public volatile mcqueen_racemap_animated_part_race0 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race0 button_highlight2;
	public volatile mcqueen_racemap_animated_part_race0 button_highlight_big_L;
	public volatile mcqueen_racemap_animated_part_race0 button_highlight_big_R;
	
	public volatile mcqueen_racemap_animated_part_race0 bottomBar;
	public volatile mcqueen_racemap_animated_part_race0 leftBar;
	public volatile mcqueen_racemap_animated_part_race0 rightBar;
	
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;
	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;
	
	//sounds
	public volatile mcqueen_game_mediaplayerEx police_chase_sound,crash,lose,police_alert_sound,crash_alert; 
	private Random rand;
	
	public InterstitialAd interstitial;
	private Music mMusic;
	private SurfaceScrollDetector mScrollDetector;
	
	public int LEVEL_RACE = 0;
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<>();
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<>();
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<>();
	
	public volatile float mc_queen_engine_sound_rate = 1.0f;
	public volatile boolean isRaceEnabled = false;
	public volatile boolean isPoliceEnabled = false;
	public volatile boolean isCollisionEnabled = false;
	public volatile boolean IS_MCQUEEN_BOOSTER = false;
	public volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	public volatile int IS_MCQUEEN_COLLISIONED = 0;
	public volatile int IS_MCQUEEN_POLICE_WARNED = 0;
	public volatile float mcqueen_speed_inc;
	public volatile int lap_number_mcqueen;
	public String Designer_path;

	/**
	 * Builds or rebuilds the whole race scene for LEVEL_RACE. Every flag and counter is reset
	 * first, so a second call starts from the same state as the first.
	 */
	protected void load_resources_scene()
	{
		
		rand = new Random();
		
		// The AI speed factors are static, so they would keep the previous race's values unless
		// reset here.
		lap_number_mcqueen=0;
		lap_number_opponent1=0;
		lap_number_opponent2=0;
		lap_number_police=0;
		
		
		mcqueen_designer_AI.opponent1_speed_inc=1.0f;
		mcqueen_designer_AI.opponent2_speed_inc=1.0f;
		mcqueen_designer_AI.police_speed_inc=1.0f;
		
		mcqueen_speed_inc=1.0f;
		
		// The map line lists are refilled from the level XML further down. Without clearing, a
		// reload would append a second copy of the track.
		track_raceTrack_MapLine.clear(); //Track Map Clear the existing Map Line data;
		mcqueen_raceTrack_MapLine.clear(); //Mcqueen Map Clear the existing Map Line data;
		opponent2_raceTrack_MapLine.clear();
		opponent2_raceTrack_MapLine.clear();//opponent2 Map Clear the existing Map Line data;
		
		mc_queen_engine_sound_rate=1.0f;
		isRaceEnabled=false; 
		isCollisionEnabled=false;
		isPoliceEnabled=false;
		IS_MCQUEEN_BOOSTER=false;
		IS_MCQUEEN_DRIFT_WARNED=0;
		IS_MCQUEEN_COLLISIONED=0;
		IS_MCQUEEN_POLICE_WARNED=0;
		button_action_disabled=false;
		
		mcqueen_game_commons.loadStatusArea(mEngine);
		
		// The asset path comes from the level number, e.g. LEVEL_RACE 0 gives
		// images/mcqueen/designer/levels/level0/background_race.jpg.
		Designer_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Background_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/background_race.jpg", 0, 0);
		
		//music loading
		MusicFactory.setAssetBasePath("music/mcqueen/");
		try {
		    // With the base path set above, level 0 loads music/mcqueen/designer/level0.ogg. On
		    // IOException the error is only logged, so mMusic may be null and later music calls
		    // check for that.
		    this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "designer/level"+LEVEL_RACE+".ogg");
            mMusic.setLooping(true);
		} catch (final IOException e) {
		    Debug.e("Error", e);
		}

		load_sounds();
		
		mEngine.getTextureManager().loadTextures(Designer_Background_textureatlas,Designer_Parts_textureatlas,
				Designer_Cars_textureatlas,Designer_Buttons_textureatlas,Designer_Buttons2_textureatlas,Designer_Animations_textureatlas1
				,Designer_Animations_textureatlas2,Designer_Animations_textureatlas3,Designer_Track_textureatlas,Designer_indicators_textureatlas,Designer_Numbers_textureatlas3,
				Designer_Weather_textureatlas1,Designer_Weather_textureatlas2,Designer_BannersIndicators_textureatlas1);
        mEngine.getTextureManager().reloadTextures();
        
        // The topmost touch area gets each touch first, so an overlay button wins over whatever
        // lies beneath it.
        DesignerScene.setOnAreaTouchTraversalFrontToBack();
        
        this.mScrollDetector = new SurfaceScrollDetector(this);
    	this.mScrollDetector.setEnabled(true);
		
        DesignerScene.setOnSceneTouchListener(this);
		DesignerScene.setTouchAreaBindingEnabled(true);
		
	    
		vibration = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		mEngine.enableVibrator(this);

		// AndEngine refuses to attach an entity that still has a parent. The shared status area is
		// detached first so it can move into this scene, including on a reload. The same
		// detach-then-attach pattern is used for every entity below.
		mcqueen_game_commons.cStatus.detachSelf();
		DesignerScene.attachChild(mcqueen_game_commons.cStatus);
			
		//Signals
		 signal_slow_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"slow.png", 506, 0, 1, 1,this);
	     signal_stop_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"terrain/tlight0.png", 596, 0, 3, 1,this);
	     //Collision Waypoint
	     waypoint_police0_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"police0.png", 361, 201, 1, 1,this);
	     waypoint_police0_collbox_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"police0_collbox.png", 510, 201, 1, 1,this);
		
	     startlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Parts_textureatlas, this.Designer_path+"start_light.png", 151, 151, 1, 4,this);
	     highlight_texture=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, this.Designer_path+"button_marker.png", 0, 0, 3, 3,this);
	     highlight_texture_big=mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas3, this.Designer_path+"button_marker_big.png", 301, 0, 3, 3,this);
	     
	     
	     
	     mcqueen_explosion = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, this.Designer_path+"fx/ex1.png", 0, 543, 5, 4,this), 1, this,mcqueen_game_commons.gEngine, 350,280,5,4,45,0,false,2,4);
	     opponent1_explosion = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, this.Designer_path+"fx/ex1.png", 0, 543, 5, 4,this), 1, this,mcqueen_game_commons.gEngine, 350,280,5,4,45,0,false,2,5);
	     opponent2_explosion = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),30,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Animations_textureatlas1, this.Designer_path+"fx/ex1.png", 0, 543, 5, 4,this), 1, this,mcqueen_game_commons.gEngine, 350,280,5,4,45,0,false,2,6);
	    
	     
	     speed_button = new mcqueen_racemap_button_speed_race0(7, 479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"speed_button2.png", 000, 000, 1, 3,this), this, this);
	     // Z-index only takes effect when sortChildren() runs at the end. Layers from bottom to
	     // top are background 1, side and bottom bars 105, speed and brake buttons and highlights
	     // 110, and the designer buttons 115.
	     speed_button.setZIndex(110);
	     brake_button = new mcqueen_racemap_button_brake_race0(901, 479,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"brake_button2.png", 110, 000, 1, 3,this), this,this);
	     brake_button.setZIndex(110);
	     

	     start_engine_designer_button = new mcqueen_racemap_button_generic_race0(1,355,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"engine_start.png", 220, 000, 1, 3,this), this, this);
	     start_engine_designer_button .setZIndex(115);
	     race_designer_button = new mcqueen_racemap_button_generic_race0(2,441,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"race_start.png", 289, 000, 1, 3,this), this, this);
	     race_designer_button  .setZIndex(115);
	     reload_designer_button = new mcqueen_racemap_button_generic_race0(3,541,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"reload_button.png", 359, 000, 1, 3,this), this, this);
	     reload_designer_button  .setZIndex(115);
	     exit_designer_button = new mcqueen_racemap_button_generic_race0(4,627,520,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons_textureatlas, this.Designer_path+"quit_button.png", 429, 000, 1, 3,this), this, this);
	     exit_designer_button .setZIndex(115);
	     

	     button_highlight1 = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),21,340,504,highlight_texture, 1, this, mcqueen_game_commons.gEngine, 300,300,3,3,70,1,true,2,3);
	     button_highlight1.setZIndex(110);
	    
	     button_highlight2 = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),21,340,504,highlight_texture, 1, this, mcqueen_game_commons.gEngine, 300,300,3,3,70,1,true,2,3);
	     button_highlight2.setZIndex(110);
	     
	     button_highlight_big_L = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),21,-13,459,highlight_texture_big, 1, this, mcqueen_game_commons.gEngine, 300,300,3,3,70,1,true,2,3);
	     button_highlight_big_L.setZIndex(110);
	     button_highlight_big_R = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),21,881,459,highlight_texture_big, 1, this, mcqueen_game_commons.gEngine, 300,300,3,3,70,1,true,2,3);
	     button_highlight_big_R.setZIndex(110);
	    
	     
	     bottomBar = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),20,331,498,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, this.Designer_path+"bottom_bar.png", 0, 0, 1, 1,this), 1, this,mcqueen_game_commons.gEngine, 392,102,1,1,70,1,true,0,0);
	     bottomBar.setZIndex(105);
	     leftBar = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),20,0,435,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, this.Designer_path+"left_bar.png", 400, 0, 1, 1,this), 1, this,mcqueen_game_commons.gEngine, 158,166,1,1,70,1,true,0,0);
	     leftBar.setZIndex(105);
	     rightBar = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),20,864,435,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Buttons2_textureatlas, this.Designer_path+"right_bar.png", 560, 0, 1, 1,this), 1, this,mcqueen_game_commons.gEngine, 160,166,1,1,70,1,true,0,0);
	     rightBar.setZIndex(105);
	     
	     
	     // Runs every frame on the engine update thread. Nothing is checked until both
	     // isRaceEnabled and isCollisionEnabled are true. The collision arrays are only assigned
	     // at the end of this method, so those flags must stay false until then.
	     DesignerScene.registerUpdateHandler(new IUpdateHandler()
		    {
		    	
				@Override
				public void reset() {
				}
		    	@Override
				public void onUpdate(final float pSecondsElapsed) 
				{
		    		
		    		if(isRaceEnabled)
	     	    	{
		                if (isCollisionEnabled) //collision check with Race-AI cars
		                {
		                	for (Shape sprite1 : Mcqueen_collisionSprites) 
		                	{
			  		            // with all Collision colliders
			  		        		for (Shape sprite2 : RaceCars_collisionSprites) 
			  		        		{
			  		                   
			  		                    // The counter rises once for every frame in which an
			  		                    // overlap is found, not once per crash. About five frames
			  		                    // of contact with an opponent are enough to reach the
			  		                    // limit below.
			  		                    if (sprite1.collidesWith(sprite2))
			  		                    {
			  		                    	//count the hit
			  		                    	IS_MCQUEEN_COLLISIONED=IS_MCQUEEN_COLLISIONED+1;
			  		                    	vibration.vibrate(300);
			  		    		         
			  		                    	// On the fifth counted hit all three cars explode and
			  		                    	// the race stops.
			  		                    	if(IS_MCQUEEN_COLLISIONED >=5)
			  		                    	{
			  		    		        		opponent1_explosion.setRotation(opponent1.getRotation());
					  		                     // Centres the explosion on the smoke part by moving
					  		                     // it left and up by half its own width and height.
					  		                     opponent1_explosion.setPosition(smoke_opponent1.getX()-opponent1_explosion.getWidth()*0.5f,smoke_opponent1.getY()-opponent1_explosion.getHeight()*0.5f);
					  		                     opponent1_explosion.setVisible(true);
					  		                     opponent1_explosion.oThis_object_animate_now=true;
					  		                    
					  		                     
					  		                   opponent2_explosion.setRotation(opponent2.getRotation());
				  		                     opponent2_explosion.setPosition(smoke_opponent2.getX()-opponent2_explosion.getWidth()*0.5f,smoke_opponent2.getY()-opponent2_explosion.getHeight()*0.5f);
				  		                    	opponent2_explosion.setVisible(true);
				  		                    	opponent2_explosion.oThis_object_animate_now=true;
					  		                     
				  		                   mcqueen_explosion.setRotation(mcqueen.getRotation());
					  		               mcqueen_explosion.setPosition(smoke_mcqueen.getX()-mcqueen_explosion.getWidth()*0.5f,smoke_mcqueen.getY()-mcqueen_explosion.getHeight()*0.5f);
					  		               mcqueen_explosion.setVisible(true);
					  		               mcqueen_explosion.oThis_object_animate_now=true;
					  		               
				  		            	// The sound is started only if it is not already playing,
				  		            	// so repeated hits in later frames do not restart it.
				  		            	if(crash!=null && (!crash.isPlaying()))
			  		                     {
				  		            		crash.start();
			  		                     }
			  		                    	
				  		            	vibration.vibrate(600);
				  		            	
				  		            	StopDisable_race();
				   		               
				  		            	// The interstitial is shown on the UI thread because this
				  		            	// handler runs on the engine thread.
				  		            	runOnUiThread(new Runnable() {
				   		                    public void run() {
				   		                    	if (interstitial.isLoaded()) {
													interstitial.show();
												}
				   		                    }
				   		                });
 			  		                    
			  		                  // Leaves onUpdate for this frame, so the police checks below
			  		                  // are skipped whenever a race car was hit.
			  		                  return;
			  		                    }
			  		                    
			  		                    	if(crash_alert!=null && (!crash_alert.isPlaying()))
			  		                    	{
			  		                    		crash_alert.start();
			  		                    	}
			  		                    	// A hit below the limit also ends this frame's checks
			  		                    	// after the first overlapping opponent.
			  		                    	return;
			  		                    }
			  		                   
			  		                }
			  		        		
			  		        		
			  		        		 if((!isPoliceEnabled)) //if police started chasing not need to check police barrier collision
				                    	{
				  		        		// with all Collision colliders
					  		        		for (Shape sprite2 : Police_collisionSprites) 
					  		        		{
					  		                   
					  		                    if (sprite1.collidesWith(sprite2))
					  		                    {
					  		                    	
					  		                    	//speed more than 9.0f only get warning if less than 9.0f ok
					  		                    	if(mcqueen_speed_inc >= 9.0f)
					  		                    	{
					  		                    	vibration.vibrate(300);
					  		                    	
					  		                    	// Warnings are counted only when the alert sound
					  		                    	// actually starts. That allows up to three warnings
					  		                    	// (counter 0, 1 and 2). The next fast contact after
					  		                    	// that starts the chase.
					  		                    	if(IS_MCQUEEN_POLICE_WARNED<=2)
					  		                    	{
					  		                    		//play sound
					  		                    		if(police_alert_sound != null && (!police_alert_sound.isPlaying()))
						  		                    	{
					  		                    			police_alert_sound.start();
					  		                    	
					  		                    			IS_MCQUEEN_POLICE_WARNED=IS_MCQUEEN_POLICE_WARNED+1;
					  		                    			police_standalone.oThis_object_animate_now=true;
						  		                    	}
					  		                    	}
					  		                    	else
					  		                    	{
					  		                    		 // Starts the chase by letting the police car, its
					  		                    		 // smoke and its collision box update again. From now
					  		                    		 // on the station check above is skipped.
					  		                    		 isPoliceEnabled=true;
					  		                    		 police.setIgnoreUpdate(false);
					  		                     		 smoke_police.setIgnoreUpdate(false);
					 		                             collBox_police.setIgnoreUpdate(false);
					 		                             police_particle.setParticlesSpawnEnabled(true);
					 		                            
					  		                    		
													  		     police_particle.setVisible(true) ;
													  		     police_engine_fire_particle.setVisible(false) ;
													 		     police_particle.setParticlesSpawnEnabled(false);
					 		                            
					  		                    		
					  		                    		police.setVisible(true);
					  		                    		police_standalone.setVisible(false);
					  		                    		police.oThis_object_animate_now=true;
					  		                    		
					  		                    		//play sound
					  		                    		police_chase_sound.start();
					  		                    		// The police car cannot make an arrest during the
					  		                    		// first 1000 ms of the chase. The check below
					  		                    		// compares the current time with this value.
					  		                    		mcqueen_designer_AI.police_RUNdelay_cTime=System.currentTimeMillis()+1000;
					  		                    	}
					  		                    	}
					  		                    }
					  		        		}
				  		        	}
			  		        		else
			  		        		{
			  		        			//if police started chasing behind me
			  		        			
			  		        			//the police can only catch once its start delay has passed
			  		        			if((mcqueen_designer_AI.police_RUNdelay_cTime <= System.currentTimeMillis()) )
			  		        			{
			  		        			
			  		        				// The police car sprite itself is the collision shape
			  		        				// here, not a separate collision box.
			  		        				for (Shape sprite2 : PoliceCar_collisionSprites)
					  		                {
					  		                    if (sprite1.collidesWith(sprite2))
					  		                    {
					  		                    	
					  		                    	// The banner is set fully transparent before it is
					  		                    	// made visible, so it fades in instead of flashing.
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
				  		                                public void run() {
				   		                    	          if (interstitial.isLoaded()) 
				   		                    	          {
				   		                    	        	  interstitial.show();
				   		                    	          }
				   		                    	        }
				  		                            });
					  		                    	
					  		                    	if(lose != null && (!lose.isPlaying()))
					  		                    	{
					  		                    		lose.start();
					  		                    	}
					  		                    	
					  		                    }
					  		                }
	  		        		
			  		        			}
					  		        
			  		        		}
			  		            }
		                }
	     	    		
	     	    	}
		    	
		    	}
		    	
		    });
	     
	     
		try {
            // Music that is already playing is stopped and released rather than started. Otherwise
            // playback starts. IllegalStateException from the player is ignored.
            if (mMusic != null && mMusic.isPlaying()) {
            	mMusic.stop();
            	mMusic.release();
            }
            else if (mMusic != null)
            {
            	mMusic.play();
            }
        } catch (IllegalStateException e) {
        }
		
		
		AssetManager am = getAssets();
   	 // If the level's race_info.xml cannot be opened, the stream stays null and no track lines are
   	 // read. The get(13) call further down then throws.
   	 InputStream is = null;
		try {
			is = am.open("images/mcqueen/designer/levels/level"+LEVEL_RACE+"/race_info.xml");
			} catch (IOException e1) {
			e1.printStackTrace();
			}
		
    if(is!=null)
    {
  
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	dbf.setValidating(false);
	dbf.setIgnoringComments(false);
	dbf.setIgnoringElementContentWhitespace(true);
	// Comments and whitespace-only text between elements are dropped, and no validation is done.
	// Only elements and attributes are read.
	dbf.setNamespaceAware(true);
	DocumentBuilder db = null;
	try {
	    db = dbf.newDocumentBuilder();

	    } 
	    catch (ParserConfigurationException pce)
	    {
	    pce.printStackTrace();
	    }
	
	Document document = null;
	try {
	// A parse or I/O error is only printed. document stays null, and getDocumentElement() then
	// throws.
	document = db.parse(is);

	} 
	catch (SAXException sxe)
	{
	// Error generated during parsing
	sxe.printStackTrace();

	} catch (IOException ioe) {
	// I/O error
	ioe.printStackTrace();

	}
	
	 Element root = document.getDocumentElement();
	 
	 float LineX_start = -1;
     float LineY_start= -1;
    
   //line between  
    Vector2 FirstPoint = null;
    Vector2 SecondPoint = null;
    Vector2 LastPoint= null;
     Vector2 CurrentPoint = null;
    
	/**** RACE TRACK LINE MAP ****/
     NodeList deadNodeList = root.getElementsByTagName("RaceTrackLineMap");
	// Track lines are read only when there is exactly one RaceTrackLineMap element. With none or
	// several, the list stays empty.
	if (deadNodeList.getLength() == 1)
		{
		Element carElement = (Element) deadNodeList.item(0);
		//get the max line
		
		int max = Integer.parseInt(carElement.getAttribute("max"));
		
		// The max attribute works only as an on/off switch. The number of lines actually comes
		// from the RaceTrackLine entries, and a non-numeric max throws NumberFormatException.
		if(max>0)
		{
			
			NodeList entitiesItemsNodList = carElement.getElementsByTagName("RaceTrackLine");
			
			int numEntities = entitiesItemsNodList.getLength();
			
			for (int idx = 0; idx < numEntities; idx++) 
			{
				
				
				Element entityElement = (Element) entitiesItemsNodList.item(idx);
				//check for the line id
				Integer.parseInt(entityElement.getAttribute("id"));
				LineX_start=Float.parseFloat(entityElement.getAttribute("x1"));
				LineY_start=Float.parseFloat(entityElement.getAttribute("y1"));
				
		     	int tline=Integer.parseInt(entityElement.getAttribute("tline"));
				
				// Only tline 0 entries become track points, and others are ignored. Points are
				// matched by position in the list, so entries 0 and 1 must both be tline 0.
				// Otherwise FirstPoint or LastPoint is still null when it is used.
				switch(tline)
				{
				case 0: //if the line is track line then store in Arraylist<Line> trackMapLine; 
					
					//get the first and last point check the sequence then create line.. saving and retriving
					if(idx==0)
					{
						//first point 
						FirstPoint=new Vector2(LineX_start,LineY_start);
					}
					else if(idx==1)
					{
						//second point
						SecondPoint=new Vector2(LineX_start,LineY_start);
						// The first two points make the first segment. Each later point joins the
						// previous one. For points P0, P1, P2, P3 this gives P0-P1, P1-P2 and
						// P2-P3, and the closing step adds P3-P0: four points, four lines.
						Line lineMap = new Line(FirstPoint.x,FirstPoint.y,SecondPoint.x,SecondPoint.y);
						track_raceTrack_MapLine.add(lineMap);
						Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+FirstPoint.x+" Y1:"+FirstPoint.y+" X2:"+SecondPoint.x+" LINE Y2:"+SecondPoint.y);
						
						LastPoint=SecondPoint;
						
					}
					else
					{
						CurrentPoint=new Vector2(LineX_start,LineY_start);
						Line lineMap = new Line(LastPoint.x,LastPoint.y,CurrentPoint.x,CurrentPoint.y);
						Log.d("RACETRACK LINE","RACETRACK LINE ID:"+idx+" LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+CurrentPoint.x+" LINE Y2:"+CurrentPoint.y);
						track_raceTrack_MapLine.add(lineMap);
						LastPoint=CurrentPoint;
					}
					
				break;
					
				default:
					
				break;
				
				}
				
		}
			
			//close the track back to the first point
			Line lineMap = new Line(LastPoint.x,LastPoint.y,FirstPoint.x,FirstPoint.y);
			Log.d("RACETRACK LINE","RACETRACK LAST LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+FirstPoint.x+" LINE Y2:"+FirstPoint.y);
			track_raceTrack_MapLine.add(lineMap);
			
		}
	
	}
    
	}
	
	
	
	Sprite mbackground = new Sprite(0,0,Designer_background) {
        @Override
        protected void onInitDraw(final GL10 pGL) {
              super.onInitDraw(pGL);
              GLHelper.enableTextures(pGL);
              GLHelper.enableTexCoordArray(pGL);
              GLHelper.enableDither(pGL);
        }
        
  };
  
  mbackground.setZIndex(1);
  
  try {
	    // Blocks this thread for 300 ms before the background is attached. An interruption only
	    // prints the stack trace and loading carries on.
	    Thread.sleep(300);
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
  
  mbackground.detachSelf();
	DesignerScene.attachChild(mbackground);
	
	// Z-index 0 puts the station collision box below the background (1). It is still attached and
	// visible, so collidesWith can test it without it being seen.
	collBox_policeStation_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Parts_textureatlas, this, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/policecollbox.png", 510, 201);
	collBox_policeStation = new  PixelPerfectSprite(705,350,collBox_policeStation_tx ); 
	collBox_policeStation.detachSelf();
	collBox_policeStation.setVisible(true);
	collBox_policeStation.setZIndex(0);
	DesignerScene.attachChild(collBox_policeStation);
	
	// Index 13 means the track needs at least 14 lines, which is 14 tline 0 points given the
	// closing segment.
	create_police(track_raceTrack_MapLine,track_raceTrack_MapLine.get(13));//pass the line info;
	 
	
	 tStartLight = new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),17,410,65,startlight_texture, 1, this, mcqueen_game_commons.gEngine, 210,240,1,4,1000,0,false,2,1);
	 tStartLight.detachSelf();
	 DesignerScene.attachChild(tStartLight);
	 // The start light is added but does not animate until the start sequence turns it on.
	 tStartLight.oThis_object_animate_now=false;
	
		 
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
		
		// All three cars take their start positions and routes from the same closed track line
		// list.
		create_mcqueen(track_raceTrack_MapLine);//create the car and pass the points of line ok
		create_opponent1(track_raceTrack_MapLine);//create the car and pass the points of line ok
		create_opponent2(track_raceTrack_MapLine);//create the car and pass the points of line oko
		
	bottomBar.detachSelf();
	DesignerScene.attachChild(bottomBar);
	leftBar.detachSelf();
	DesignerScene.attachChild(leftBar);
	rightBar.detachSelf();
	DesignerScene.attachChild(rightBar);
	
	bStartEngine(true);
	
	// Sorting applies the z-indexes set above. It is repeated at the end because more children are
	// attached in between.
	DesignerScene.sortChildren();
		
	DesignerScene.setOnSceneTouchListener(this);
		
	DesignerScene.setTouchAreaBindingEnabled(true);
	
          //setting collision sprites
          RaceCars_collisionSprites= new Shape[]
   				{collBox_opponent1 , collBox_opponent2};	
          
          Mcqueen_collisionSprites= new Shape[]
      				{collBox_mcqueen};
          
          Police_collisionSprites= new Shape[]
      				{collBox_policeStation};
          
          PoliceCar_collisionSprites= new Shape[]
        				{police};
	
	// The start-engine hint is shown last, once the scene is fully built.
	mcqueen_designer_AI.startEngine_indicator.setVisible(true);
	mcqueen_designer_AI.startEngine_indicator.fadeIn();
	
	DesignerScene.sortChildren();
	
	}
	
}
