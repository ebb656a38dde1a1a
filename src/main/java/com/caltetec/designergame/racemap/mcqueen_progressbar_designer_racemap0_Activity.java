package com.caltetec.designergame.racemap;
import android.os.Vibrator;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race0;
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
 * Race map designer screen.
 */
public class mcqueen_progressbar_designer_racemap0_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener
{

	public int LEVEL_RACE = 0;

	public ArrayList<Vector2> track_raceTrack_MapPoints = new ArrayList<Vector2>();
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();

	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();

	// grid container for shapes
	public int[] Array_body_numbers = {
	// Line 1
	10, 11, 12, 13, 14, 15, 16, 17,
	// Line 2
	20, 21, 22, 23, 24, 25, 26, 27,
	// Line 3
	30, 31, 32, 33, 34, 35, 36, 37,
	// Line 4
	40, 41, 42, 43, 44, 45, 46, 47,
	// Line 5
	50, 51, 52, 53, 54, 55, 56, 57,
	// Line 6
	60, 61, 62, 63, 64, 65, 66, 67,
	// Line 7
	70, 71, 72, 73, 74, 75, 76, 77,
	// Line 8
	80, 81, 82, 83, 84, 85, 86, 87,
	// Line 9
	90, 91, 92, 93, 94, 95, 96, 97 };

	/**
	 * volatile makes each write visible to other threads, such as the update thread and the UI
	 * thread. A read-modify-write such as ++ on these fields is still not atomic.
	 */
	public volatile float mc_queen_engine_sound_rate = 1.0F;

	public volatile boolean isRaceEnabled = false;
	public volatile boolean isPoliceEnabled = false;
	public volatile boolean isCollisionEnabled = false;

	public volatile boolean IS_MCQUEEN_BOOSTER = false;
	public volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	public volatile int IS_MCQUEEN_COLLISIONED = 0;
	public volatile int IS_MCQUEEN_POLICE_WARNED = 0;

	// MCQUEEN FEATURES
	// character's behaviour
	public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN = 7;
	/**
	 * McQueen has the highest top speed: 10, against 9 for opponent1 and 8 for opponent2. He also
	 * has the lowest normal acceleration: 0.2, against 0.4 and 0.5.
	 */
	public final float MAX_SPEED_MCQUEEN = 10.0F;
	public final float MEDIUM_SPEED_MCQUEEN = 3.0F;
	public final float ACCEL_NORM_MCQUEEN = 0.2F;
	public final float ACCEL_FAST_MCQUEEN = 0.4F;
	public final float BRAKE_NORM_MCQUEEN = 0.2F;
	/**
	 * McQueen's normal braking of 0.2 is the weakest of all cars, while the fast brake of 0.9 is
	 * the same for every car.
	 */
	public final float BRAKE_FAST_MCQUEEN = 0.9F;
	/**
	 * The exhaust fire range shrinks from McQueen to the opponents: 2.0, then 1.8 for opponent1,
	 * then 1.6 for opponent2.
	 */
	public final float RANGE_EXAUST_FIRE_MCQUEEN = 2.0F;

	// OPPONENT#1 FEATURES
	// character's behaviour
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1 = 30;
	/**
	 * Opponent1 sits 30 from the track centre, against 7 for McQueen and 42 for opponent2.
	 */
	public final float MAX_SPEED_OPPONENT1 = 9.0F;
	public final float MEDIUM_SPEED_OPPONENT1 = 3.0F;
	public final float ACCEL_NORM_OPONENT1 = 0.4F;
	public final float ACCEL_FAST_OPONENT1 = 0.6F;
	public final float BRAKE_NORM_OPONENT1 = 0.6F;
	public final float BRAKE_FAST_OPONENT1 = 0.9F;
	public final float RANGE_EXAUST_FIRE_OPONENT1 = 1.8F;

	// OPPONENT#2 FEATURES
	// character's behaviour
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2 = 42;
	public final float MAX_SPEED_OPPONENT2 = 8.0F;
	public final float MEDIUM_SPEED_OPPONENT2 = 3.0F;
	public final float ACCEL_NORM_OPONENT2 = 0.5F;
	public final float ACCEL_FAST_OPONENT2 = 0.7F;
	public final float BRAKE_NORM_OPONENT2 = 0.6F;
	public final float BRAKE_FAST_OPONENT2 = 0.9F;
	public final float RANGE_EXAUST_FIRE_OPONENT2 = 1.6F;

	// POLICE FEATURES
	// character's behaviour
	public final float MAX_SPEED_POLICE = 9.0F;
	/**
	 * The police shares its top speed of 9 and fire range of 1.8 with opponent1, and its
	 * acceleration of 0.5/0.7 with opponent2. Every car here has a medium speed of 3.0.
	 */
	public final float MEDIUM_SPEED_POLICE = 3.0F;
	public final float ACCEL_NORM_POLICE = 0.5F;
	public final float ACCEL_FAST_POLICE = 0.7F;
	public final float BRAKE_NORM_POLICE = 0.6F;
	public final float BRAKE_FAST_POLICE = 0.9F;
	public final float RANGE_EXAUST_FIRE_POLICE = 1.8F;


	public volatile float mcqueen_speed_inc = 1.0F;

	public volatile int lap_number_mcqueen = 0;
	public volatile int lap_number_opponent1 = 0;
	public volatile int lap_number_opponent2 = 0;
	public volatile int lap_number_police = 0;


	// ===========================================================
	// Fields
	// ===========================================================

	public volatile boolean button_action_disabled = false;

	/**
	 * Each 1024x1024 atlas in the default RGBA8888 format takes 1024*1024*4 bytes, which is 4 MiB
	 * of texture memory. The fourteen atlases here need 56 MiB when all are loaded. A region
	 * placed in an atlas must fit inside its 1024 pixel edges. Bitmaps loaded into these atlases
	 * get their colour premultiplied by alpha.
	 */
	public BitmapTextureAtlas Designer_Background_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Parts_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Cars_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons2_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_indicators_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Track_textureatlas = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas1 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas2 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
	public BitmapTextureAtlas Designer_Animations_textureatlas3 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Numbers_textureatlas3 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas1 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas2 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1 = new  BitmapTextureAtlas( 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	/**
	 * Both paths end with a slash, so asset file names are appended to them directly.
	 */
	public String Loading_path = "images/mcqueen/menus_high/";
	public String Designer_path = "images/mcqueen/designer/";

	// Camera, input, randomness
	private ZoomCamera mCamera;
	private SurfaceScrollDetector mScrollDetector;
	private Random rand;

	// Ads
	private AdRequest adRequest;
	private AdView adView;
	public InterstitialAd interstitial;

	// Sound
	private Music mMusic;
	public volatile Sound mc_queen_engine_sound;

	public volatile mcqueen_game_mediaplayerEx booster;
	public volatile mcqueen_game_mediaplayerEx brake_sound0;
	public volatile mcqueen_game_mediaplayerEx crash;
	public volatile mcqueen_game_mediaplayerEx crash_alert;
	public volatile mcqueen_game_mediaplayerEx engine_sound1;
	public volatile mcqueen_game_mediaplayerEx high_speed_alert;
	public volatile mcqueen_game_mediaplayerEx lap;
	public volatile mcqueen_game_mediaplayerEx lap_beep;
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile mcqueen_game_mediaplayerEx police_alert_sound;
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile mcqueen_game_mediaplayerEx race_beep;
	public volatile mcqueen_game_mediaplayerEx skid;
	public volatile mcqueen_game_mediaplayerEx skid_end;
	public volatile mcqueen_game_mediaplayerEx win;

	public volatile Vibrator vibration;

	// Layers
	public Scene DesignerScene;	
	public Scene LoadScene;	

	// mainScene static elements
	public Sprite lbackground;
	private TextureRegion Designer_background;

	/* designer */
	public volatile mcqueen_racemap_animated_part_race0 you_win_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_lose_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_crash_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_crash_corners_banner;
	public volatile mcqueen_racemap_animated_part_race0 you_arrest_banner;

	public volatile mcqueen_racemap_animated_part_race0 mcqueen;
	public volatile mcqueen_racemap_animated_part_race0 opponent1;
	public volatile mcqueen_racemap_animated_part_race0 opponent2;
	public volatile mcqueen_racemap_animated_part_race0 police;

	public volatile mcqueen_racemap_animated_part_race0 mcqueen_target;

    	//mcqueen cars animation tracks
	public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
	public volatile mcqueen_BezierCustomPathModifier police_cPM;
	public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;

    	public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;

	public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
	
	/* opponent#1 emitters */
    	public volatile PointParticleEmitter opponent1_emitter;
	public volatile ParticleSystem opponent1_particle;

	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	public volatile ParticleSystem opponent1_engine_fire_particle;

	/* opponent#2 emitters */
    	public volatile PointParticleEmitter opponent2_emitter;
	public volatile ParticleSystem opponent2_particle;

	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile ParticleSystem opponent2_engine_fire_particle;

	/* mcqueen emitters */
    	public volatile PointParticleEmitter mcqueen_emitter;
	public volatile ParticleSystem mcqueen_particle;

	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile ParticleSystem mcqueen_engine_fire_particle;

	/* police emitters */
    	public volatile PointParticleEmitter police_emitter;
	public volatile ParticleSystem police_particle;

	public volatile PointParticleEmitter police_engine_fire_emitter;
	public volatile ParticleSystem police_engine_fire_particle;

	
    	public volatile  mcqueen_racemap_animated_part_race0 smoke_mcqueen;
	public volatile  mcqueen_racemap_animated_part_race0 smoke_opponent1;
	public volatile  mcqueen_racemap_animated_part_race0 smoke_opponent2;
	public volatile  mcqueen_racemap_animated_part_race0 smoke_police;

	public volatile  mcqueen_racemap_animated_part_race0 mcqueen_explosion;
	public volatile  mcqueen_racemap_animated_part_race0 opponent1_explosion;
	public volatile  mcqueen_racemap_animated_part_race0 opponent2_explosion;


	public volatile mcqueen_racemap_animated_part_race0 mcqueen_outlane;

	public volatile mcqueen_racemap_animated_part_race0 leftBar;
	public volatile mcqueen_racemap_animated_part_race0 rightBar;
	public volatile mcqueen_racemap_animated_part_race0 bottomBar;
	public volatile mcqueen_racemap_animated_part_race0 speedSpike;
	public volatile mcqueen_racemap_animated_part_race0 car_damage_shape;

	public volatile mcqueen_racemap_animated_part_race0 car_damage_L0;
	public volatile mcqueen_racemap_animated_part_race0 car_damage_L1;
	public volatile mcqueen_racemap_animated_part_race0 car_damage_L2;


	public volatile mcqueen_racemap_animated_part_race0 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race0 button_highlight2;

    public  volatile mcqueen_racemap_animated_part_race0 button_highlight_big_L;
    public  volatile mcqueen_racemap_animated_part_race0 button_highlight_big_R;

	public volatile mcqueen_racemap_animated_part_race0 lap_number_indicator;
	public volatile mcqueen_racemap_animated_part_race0 speedMeter;

	public volatile mcqueen_racemap_animated_part_race0 tStartLight;

	public volatile mcqueen_racemap_animated_part_race0 police_standalone;

	public volatile Shape[] Mcqueen_collisionSprites;
	public volatile Shape[] Police_collisionSprites;
	public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] RaceItems_collisionSprites;
	public volatile Shape[] Jumps_collisionSprites;
	public volatile Shape[] PoliceCar_collisionSprites;

	mcqueen_PixelPerfectTiledTextureRegion highlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion highlight_texture_big;

	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_collbox_texture;

	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture;
	mcqueen_PixelPerfectTiledTextureRegion signal_slow_texture;

	public volatile mcqueen_racemap_button_speed_race0 speed_button; 
	public volatile mcqueen_racemap_button_brake_race0 brake_button;

	public volatile mcqueen_racemap_button_generic_race0 start_engine_designer_button;
	public volatile mcqueen_racemap_button_generic_race0 exit_designer_button;
	public volatile mcqueen_racemap_button_generic_race0 race_designer_button;
	public volatile mcqueen_racemap_button_generic_race0 reload_designer_button;

	//collision detection

	public volatile PixelPerfectSprite collBox_mcqueen;

	public volatile PixelPerfectTextureRegion collBox_mcqueen_tx;

	public volatile PixelPerfectSprite collBox_opponent1;

	public volatile PixelPerfectTextureRegion collBox_opponent1_tx;

	public volatile PixelPerfectSprite collBox_opponent2;

	public volatile PixelPerfectTextureRegion collBox_opponent2_tx;

	public volatile PixelPerfectSprite collBox_police;

	public volatile PixelPerfectTextureRegion collBox_police_tx;


	public volatile PixelPerfectSprite collBox_policeStation;

	public volatile PixelPerfectTextureRegion collBox_policeStation_tx;


	private boolean fetchingAdAndNotShownYet_flag = false;


	// Enables the speed and brake buttons and brings them, with their highlights, to the front
	public void bSpeedControls()
	{
		// Only registered touch areas receive touches, and each call adds another registration of
		// the same button.
		DesignerScene.registerTouchArea(speed_button);
		DesignerScene.registerTouchArea(brake_button);

		button_highlight_big_L.detachSelf();
		// attachChild throws if the entity still has a parent, so each detachSelf before
		// re-attaching is needed. Re-attaching also moves the entity to the end of the scene's
		// child list, so it draws above everything attached earlier.
		DesignerScene.attachChild(button_highlight_big_L);
		button_highlight_big_L.oThis_object_animate_now = true;

		button_highlight_big_R.detachSelf();
		DesignerScene.attachChild(button_highlight_big_R);
		button_highlight_big_R.oThis_object_animate_now = true;

		// The start-engine highlight attached in bStartEngine(true) is hidden and its animation
		// flag cleared once the speed controls take over.
		button_highlight1.setVisible(false);
		button_highlight1.oThis_object_animate_now = false;

		// The buttons are re-attached after both big highlights so they draw on top of them.
		speed_button.detachSelf();
		DesignerScene.attachChild(speed_button);
		brake_button.detachSelf();
		DesignerScene.attachChild(brake_button);
	}

	// Shows or removes the start engine button
	public void bStartEngine(boolean tenable)
	{
		if (tenable)
		{
			// Unlike the removal branch, these scene changes run at once on the calling thread.
			DesignerScene.registerTouchArea(start_engine_designer_button);
			start_engine_designer_button.detachSelf();
			DesignerScene.attachChild(start_engine_designer_button);

			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now = true;
		}
		else
		{
			// scene changes must happen on the update thread
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable()
			{
				@Override
				public void run()
				{
					// The button is unregistered as well as detached, because a registered touch
					// area keeps getting touches even when it is no longer in the scene.
					DesignerScene.unregisterTouchArea(start_engine_designer_button);
					DesignerScene.detachChild(start_engine_designer_button);
					start_engine_designer_button.detachSelf();
				}
			});
		}
	}

}
