package com.caltetec.designergame.racemap;
import android.os.Vibrator;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race1;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Race map designer activity: race cars, police, collision boxes, sounds and the
 * on-screen controls of the designer race track.
 */
public class mcqueen_progressbar_designer_racemap1_Activity extends LayoutGameActivity implements
        Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
        mcqueen_racemap_button.OnClickListener{
    
    /**
     * The level starts at 1.
     */
    public int LEVEL_RACE = 1;    
   
      
    private Random rand;
    
    
    //------------------  AD   ---------------------------------------------------- 
    
    public InterstitialAd interstitial;
    private AdView adView;
    private AdRequest adRequest;      
	/**
	 * This starts false, so no ad is counted as pending until a fetch is started.
	 */
	private boolean fetchingAdAndNotShownYet_flag = false;
	
	//------------------  Music & Sounds   ---------------------------------------------------- 
	
	private Music mMusic;	
	
    //---------------------------- RACE MODE  -----------------------------------------
	
	public volatile Shape[] RaceItems_collisionSprites;
	public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] PoliceCar_collisionSprites;
	public volatile Shape[] Police_collisionSprites;	
	public volatile Shape[] Mcqueen_collisionSprites;
	public volatile Shape[] Jumps_collisionSprites;
	
	// ----- collision boxes ---
	public volatile PixelPerfectSprite collBox_mcqueen, collBox_opponent1, collBox_opponent2, collBox_police, collBox_policeStation, collBox_Jump1;
	public volatile PixelPerfectTextureRegion collBox_mcqueen_tx, collBox_opponent1_tx, collBox_opponent2_tx, collBox_police_tx, collBox_policeStation_tx, collBox_Jump1_tx;
	
	/**
	 * The lists are created eagerly and are never null. They start empty until the track is filled
	 * in.
	 */
	public ArrayList<Vector2> track_raceTrack_MapPoints=new ArrayList<Vector2>();
	public ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();
	public ArrayList<Line> mcqueen_raceTrack_MapLine=new ArrayList<Line>();
	ArrayList<Line> opponent1_raceTrack_MapLine=new ArrayList<Line>();
	ArrayList<Line> opponent2_raceTrack_MapLine=new ArrayList<Line>();	
	
	
	/**
	 * There are 72 entries: nine rows with tens digit 1 to 9 and units 0 to 7. For example, the
	 * fourth entry of row three is 33. No value ends in 8 or 9.
	 */
	public int Array_body_numbers[] =
		{10,11,12,13, 14,15,16,17,     			 				
		 20,21,22,23, 24,25,26,27,
		 30,31,32,33, 34,35,36,37,			 			
		 40,41,42,43, 44,45,46,47,			 			
		 50,51,52,53, 54,55,56,57,
		 60,61,62,63, 64,65,66,67,
		 70,71,72,73, 74,75,76,77,
		 80,81,82,83, 84,85,86,87,
		 90,91,92,93, 94,95,96,97
		};
		 	
    
    //---------------------------Variables---------------------
    
    public volatile float mc_queen_engine_sound_rate = (float) 1.0 ;
    /**
     * These fields are volatile because the UI thread and the engine's update thread both touch
     * them. Volatile only makes each single read or write visible. A read-modify-write such as a
     * lap increment is still not atomic.
     */
    public volatile boolean isRaceEnabled = false;
    public volatile boolean isPoliceEnabled = false;
    public volatile boolean isCollisionEnabled = false;  
    public volatile boolean IS_MCQUEEN_BOOSTER = false;
    /**
     * These are ints, not booleans, so they can hold a count or state value rather than just on or
     * off.
     */
    public volatile int IS_MCQUEEN_DRIFT_WARNED = 0;  
    public volatile int IS_MCQUEEN_COLLISIONED = 0; 
    public volatile int IS_MCQUEEN_POLICE_WARNED = 0; 
    
        	
   	// ---- GAME PLAY ---------------------------------------
   	
    public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN = 7;
    /**
     * For each car the fast acceleration and fast braking are larger than the normal ones, and the
     * medium speed stays at 3 while the maximum differs. Opponent 1 is at 9, opponent 2 at 8 and
     * police at 9, all below this car's 10.
     */
    public final float MAX_SPEED_MCQUEEN =  (float) 10.0;
    public final float MEDIUM_SPEED_MCQUEEN =  (float) 3.0;  
    public final float ACCEL_NORM_MCQUEEN = (float) 0.2;  
    public final float ACCEL_FAST_MCQUEEN = (float) 0.4; 
    public final float BRAKE_NORM_MCQUEEN =(float) 0.2;
    public final float BRAKE_FAST_MCQUEEN =(float) 0.9;
    
    
   // constants for MCQUEEN
   	public final float RANGE_EXAUST_FIRE_MCQUEEN = (float) 2.0;  
   	
   	/**
   	 * A multiplier of 1.0 leaves the speed unchanged.
   	 */
   	public volatile float  mcqueen_speed_inc= (float) 1.0; 
   	//--opponent1----
   	
    public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1 = 30;
    public final float MAX_SPEED_OPPONENT1 =  (float) 9.0;
    public final float MEDIUM_SPEED_OPPONENT1 =  (float) 3.0;
    
    public final float ACCEL_NORM_OPONENT1 = (float) 0.4;  
    public final float ACCEL_FAST_OPONENT1 = (float) 0.6; 
    public final float BRAKE_NORM_OPONENT1 =(float) 0.6;
    public final float BRAKE_FAST_OPONENT1 =(float) 0.9;
   	
    // constants for opponent1
   	public final float RANGE_EXAUST_FIRE_OPONENT1 = (float) 1.8; 

   	//--opponent2----
   	
    public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2 = 42;
    public final float MAX_SPEED_OPPONENT2 =  (float) 8.0;
    public final float MEDIUM_SPEED_OPPONENT2 =  (float) 3.0;
    
    public final float ACCEL_NORM_OPONENT2 = (float) 0.5;  
    public final float ACCEL_FAST_OPONENT2 = (float) 0.7; 
    public final float BRAKE_NORM_OPONENT2 =(float) 0.6;
    public final float BRAKE_FAST_OPONENT2 =(float) 0.9;
  	
    // constants for opponent2
   	public final float RANGE_EXAUST_FIRE_OPONENT2 = (float) 1.6;
   	
   //police constants
   	public final float MAX_SPEED_POLICE =  (float) 9.0;
    public final float MEDIUM_SPEED_POLICE =  (float) 3.0;
    
    public final float ACCEL_NORM_POLICE = (float) 0.5;  
    public final float ACCEL_FAST_POLICE = (float) 0.7; 
    public final float BRAKE_NORM_POLICE =(float) 0.6;
    public final float BRAKE_FAST_POLICE =(float) 0.9;
   	
    // constants for police
   	public final float RANGE_EXAUST_FIRE_POLICE = (float) 1.8; 
   	
   	
   	/**
   	 * All lap counters start at zero, before the first lap is completed.
   	 */
   	public volatile int lap_number_mcqueen = 0 ;
   	public volatile int lap_number_opponent1 = 0 ;
   	public volatile int lap_number_opponent2 = 0 ;
   	public volatile int lap_number_police = 0 ;
   	
   	/**
   	 * This starts false, so button actions are accepted until something sets it.
   	 */
   	public volatile boolean button_action_disabled = false;
   	
   	    
    //----------------------------The Game Platform Items -----------------------
    public volatile mcqueen_racemap_animated_part_race1 speedMeter,speedSpike;
    public volatile mcqueen_racemap_button_speed_race1 speed_button;
    public volatile mcqueen_racemap_button_brake_race1 brake_button;
    public volatile mcqueen_racemap_animated_part_race1 button_highlight_big_L,button_highlight_big_R,button_highlight1,button_highlight2;
    public volatile mcqueen_racemap_button_generic_race1 start_engine_designer_button, reload_designer_button;
    public volatile mcqueen_racemap_button_generic_race1 race_designer_button, exit_designer_button;
    public volatile mcqueen_racemap_animated_part_race1 bottomBar,leftBar,rightBar, you_crash_banner, you_crash_corners_banner, you_win_banner, you_lose_banner, you_arrest_banner;
    public volatile mcqueen_racemap_animated_part_race1 lap_number_indicator, tStartLight;
    // ----- textures ---
    mcqueen_PixelPerfectTiledTextureRegion highlight_texture, highlight_texture_big, startlight_texture, signal_slow_texture, signal_stop_texture;
    mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture, waypoint_police0_collbox_texture;
   //-------Cars on Race Track
    public volatile mcqueen_racemap_animated_part_race1 mcqueen, opponent1, opponent2, police, police_standalone, mcqueen_target, mcqueen_outlane;
    public volatile mcqueen_racemap_animated_part_race1 car_damage_shape, car_damage_L0,car_damage_L1, car_damage_L2;
    // ----- explosion  ---
    public volatile mcqueen_racemap_animated_part_race1 mcqueen_explosion, opponent1_explosion, opponent2_explosion;   
    public volatile mcqueen_PixelPerfectTiledTextureRegion impact_explosion;
    
    // ----- smoke ---
    public volatile mcqueen_racemap_animated_part_race1  smoke_mcqueen, smoke_opponent1, smoke_opponent2, smoke_police;    
    //------------------------------ Particles-------------------------------------- 
    public volatile ParticleSystem mcqueen_particle, mcqueen_engine_fire_particle, opponent1_particle, opponent1_engine_fire_particle,
                                   opponent2_particle, opponent2_engine_fire_particle, police_particle, police_engine_fire_particle;
    public volatile PointParticleEmitter  mcqueen_emitter, mcqueen_engine_fire_emitter, opponent1_emitter, opponent1_engine_fire_emitter,
                                          opponent2_emitter, opponent2_engine_fire_emitter, police_emitter, police_engine_fire_emitter;    
    //------------------------------ Background ------------------------------------
	private TextureRegion Designer_background;
	public Scene DesignerScene;
	public Scene LoadScene;
	private ZoomCamera mCamera;
	private SurfaceScrollDetector mScrollDetector;
	public Sprite lbackground;
	//-----------------------CUSTOM CLASSES ----------------------------------------
	public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
	public volatile mcqueen_BezierCustomPathModifier police_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
    public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
    
    // ------------- Others ---------------------------
    public volatile Vibrator vibration;
    public volatile Sound mc_queen_engine_sound;

    //--------------- AUDIO ----------------------------
    public volatile mcqueen_game_mediaplayerEx police_chase_sound,police_alert_sound, booster, brake_sound0, high_speed_alert,lap_beep,win,lose,
                                               crash_alert, crash, race_beep, engine_sound1;
    public volatile mcqueen_game_mediaplayerEx skid, skid_end;
   

	// ==========================================
	// Constructor
	// ==========================================

	public mcqueen_progressbar_designer_racemap1_Activity()
	{
    }

	
   /**
    * These atlases are built in field initializers, so they exist as soon as the activity is
    * constructed, before onCreate. Each is 1024 by 1024 and uses premultiplied alpha, so images
    * loaded into them must be drawn with a matching blend function.
    */
   public BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
   public BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);	  
   public BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);   
   public BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);   
   public BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);	          
   public BitmapTextureAtlas Designer_Weather_textureatlas1 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   public BitmapTextureAtlas Designer_Weather_textureatlas2 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   
   public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1 = new BitmapTextureAtlas(1024, 1024,
			TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   
   /**
    * Both asset paths end in a slash, so file names are appended directly.
    */
   public String Loading_path = "images/mcqueen/menus_high/";
   public String Designer_path = "images/mcqueen/designer/";
   
    public void bSpeedControls() 
    {
    	 // Touch areas are registered here but never unregistered in this method. Calling it again
    	 // registers the same buttons again.
    	 DesignerScene.registerTouchArea(speed_button);
   	     DesignerScene.registerTouchArea(brake_button);    	     
   	     
   	     // Detaching first and then attaching again puts the entity last in the scene's child
   	     // list, so it is drawn above everything attached earlier. AndEngine refuses to attach an
   	     // entity that still has a parent, so the detach cannot be dropped.
   	     button_highlight_big_L.detachSelf();
         DesignerScene.attachChild(button_highlight_big_L);
         button_highlight_big_L.oThis_object_animate_now = true;
   	     
   	     button_highlight_big_R.detachSelf();
         DesignerScene.attachChild(button_highlight_big_R);
         button_highlight_big_R.oThis_object_animate_now = true;
         
         // Only the start-engine highlight is hidden. The two big highlights stay animated while
         // the speed controls are shown.
         button_highlight1.setVisible(false);
         button_highlight1.oThis_object_animate_now = false;
         
   	     
   	     // The buttons are re-attached after both big highlights so they are drawn over them. Keep
   	     // this order when adding parts.
   	     speed_button.detachSelf();
   	     DesignerScene.attachChild(speed_button);
   	     
         brake_button.detachSelf();
         DesignerScene.attachChild(brake_button);
         
    }


	/**
	 * The true branch changes the scene on the calling thread. Only the false branch defers the
	 * change to the update thread.
	 */
	public void bStartEngine(final boolean tenable) 
	{

		if (tenable) {
			
			DesignerScene.registerTouchArea(start_engine_designer_button);
		
			start_engine_designer_button.detachSelf();
			DesignerScene.attachChild(start_engine_designer_button);
			
			// The highlight is attached after the start button so it is drawn on top of the
			// button.
			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now = true;
			
		} else {	
			
			// scene changes must run on the update thread
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					// Unregistering before detaching means a button that is no longer drawn cannot
					// still take touches.
					DesignerScene.unregisterTouchArea(start_engine_designer_button);
					DesignerScene.detachChild(start_engine_designer_button);
					start_engine_designer_button.detachSelf();
				}

			});
		}
	}
   
}
