package com.caltetec.designergame.racemap;
import android.os.Vibrator;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race4;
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
 * Race-map designer activity for race 4. It declares the scene, sprite,
 * sound, particle and texture fields, the race constants and their initial
 * values, and helpers that switch the speed controls and the start-engine
 * button.
 */
public class mcqueen_progressbar_designer_racemap4_Activity extends
		LayoutGameActivity implements
		mcqueen_racemap_button.OnClickListener,
		ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener {

	public volatile Vibrator vibration;

	// ===========================================================
	// Fields
	// ===========================================================

	private ZoomCamera mCamera; // All Screens

	public volatile mcqueen_racemap_animated_part_race4 tStartLight;
	private TextureRegion Designer_background; // Background

	public BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas1 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas2 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1 = new BitmapTextureAtlas(
			1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	public String Loading_path = "images/mcqueen/menus_high/";
	public String Designer_path = "images/mcqueen/designer/";

	mcqueen_PixelPerfectTiledTextureRegion startlight_texture;

	mcqueen_PixelPerfectTiledTextureRegion highlight_texture,
			highlight_texture_big;
	mcqueen_PixelPerfectTiledTextureRegion signal_stop_texture,
			signal_slow_texture;
	mcqueen_PixelPerfectTiledTextureRegion waypoint_police0_texture,
			waypoint_police0_collbox_texture;

	public volatile mcqueen_racemap_animated_part_race4 bottomBar;
	public volatile mcqueen_racemap_animated_part_race4 leftBar;
	public volatile mcqueen_racemap_animated_part_race4 rightBar;
	public volatile mcqueen_racemap_animated_part_race4 speedMeter;
	public volatile mcqueen_racemap_animated_part_race4 speedSpike;

	public volatile mcqueen_racemap_animated_part_race4 lap_number_indicator;
	public volatile mcqueen_racemap_animated_part_race4 you_arrest_banner;
	public volatile mcqueen_racemap_animated_part_race4 you_crash_banner;
	public volatile mcqueen_racemap_animated_part_race4 you_crash_corners_banner;
	public volatile mcqueen_racemap_animated_part_race4 you_drown_banner;
	public volatile mcqueen_racemap_animated_part_race4 you_win_banner;
	public volatile mcqueen_racemap_animated_part_race4 you_lose_banner;

	public volatile mcqueen_racemap_animated_part_race4 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race4 button_highlight2;
	public volatile mcqueen_racemap_animated_part_race4 button_highlight_big_L,
			button_highlight_big_R;
	public volatile mcqueen_racemap_animated_part_race4 mcqueen_target;

	private Music mMusic;

	// Objects for the Actor and the Path-Entity
	public volatile mcqueen_racemap_animated_part_race4 mcqueen;
	public Sprite lbackground;
	public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
	public volatile ParticleSystem mcqueen_particle;
	public volatile PointParticleEmitter mcqueen_emitter;
	public volatile mcqueen_racemap_animated_part_race4 mcqueen_explosion;
	public volatile mcqueen_racemap_animated_part_race4 mcqueen_outlane;
	public volatile PhysicsHandler mcqueen_outlane_physicsHandler;

	// OPONENT1
	public volatile mcqueen_racemap_animated_part_race4 opponent1;
	public volatile mcqueen_BezierCustomPathModifier opponent1_cPM;
	public volatile ParticleSystem opponent1_particle;
	public volatile PointParticleEmitter opponent1_emitter;
	public volatile mcqueen_racemap_animated_part_race4 opponent1_explosion;

	// OPONENT2
	public volatile mcqueen_racemap_animated_part_race4 opponent2;
	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
	public volatile ParticleSystem opponent2_particle;
	public volatile PointParticleEmitter opponent2_emitter;
	public volatile mcqueen_racemap_animated_part_race4 opponent2_explosion;

	// POLICE
	public volatile mcqueen_racemap_animated_part_race4 police;
	public volatile mcqueen_BezierCustomPathModifier police_cPM;
	public volatile ParticleSystem police_particle;
	public volatile mcqueen_racemap_animated_part_race4 police_standalone;
	public volatile PointParticleEmitter police_emitter;

	// ENGINE_FIRE_FOR_ALL_CARS
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile ParticleSystem opponent1_engine_fire_particle;
	public volatile PointParticleEmitter opponent1_engine_fire_emitter;
	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile ParticleSystem police_engine_fire_particle;
	public volatile PointParticleEmitter police_engine_fire_emitter;

	// SMOKE FOR ALL CARS
	public volatile mcqueen_racemap_animated_part_race4 smoke_mcqueen;
	public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	public volatile mcqueen_racemap_animated_part_race4 smoke_opponent1;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
	public volatile mcqueen_racemap_animated_part_race4 smoke_opponent2;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
	public volatile mcqueen_racemap_animated_part_race4 smoke_police;
	public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;

	public volatile mcqueen_racemap_animated_part_race4 car_damage_shape;
	public volatile mcqueen_racemap_animated_part_race4 car_damage_L0,
			car_damage_L1, car_damage_L2;

	public volatile mcqueen_racemap_animated_part_race4 wimplosion;

	public volatile mcqueen_racemap_button_generic_race4 exit_designer_button,
			reload_designer_button, race_designer_button,
			start_engine_designer_button;
	public volatile mcqueen_racemap_button_speed_race4 speed_button;
	public volatile mcqueen_racemap_button_brake_race4 brake_button;

	// SOUNDS_ACROSS_RACE_SCREENS
	public volatile mcqueen_game_mediaplayerEx booster, jump, lose, lap, win,
			race_beep, brake_sound0, police_alert_sound, high_speed_alert,
			crash_alert, police_chase_sound, crash, mcqueen_drowned,
			engine_sound1, skid, skid_end;
	public volatile Sound mc_queen_engine_sound;
	public volatile float mc_queen_engine_sound_rate = 1.0f;

	public volatile mcqueen_PixelPerfectTiledTextureRegion water_implosion,
			impact_explosion;

	// Collision boxes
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
	public volatile PixelPerfectSprite collBox_Jump1;
	public volatile PixelPerfectTextureRegion collBox_Jump1_tx;
	public volatile PixelPerfectSprite collBox_Jump2;
	public volatile PixelPerfectTextureRegion collBox_Jump2_tx;
	public volatile PixelPerfectSprite collBox_Water1;
	public volatile PixelPerfectTextureRegion collBox_Water1_tx;
	public volatile PixelPerfectSprite collBox_Water2;
	public volatile PixelPerfectTextureRegion collBox_Water2_tx;

	// OPTIMIZATION
	public int LEVEL_RACE = 4;
	public ArrayList<Vector2> track_raceTrack_MapPoints = new ArrayList<Vector2>();
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public ArrayList<Line> opo1_raceTrack_MapLine = new ArrayList<Line>();
	public ArrayList<Line> opo2_raceTrack_MapLine = new ArrayList<Line>();
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	ArrayList<Line> opponent2_raceTrack_MapLine = new ArrayList<Line>();

	public volatile boolean isRaceEnabled = false;
	public volatile boolean isPoliceEnabled = false;
	public volatile boolean isCollisionEnabled = false;

	public volatile boolean IS_MCQUEEN_BOOSTER = false;
	public volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	public volatile int IS_MCQUEEN_COLLISIONED = 0;
	public volatile int IS_MCQUEEN_POLICE_WARNED = 0;

	public float INITIAL_ANGLE_RACECARS = 315f;

	// Race constants per car
	public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN = 1;
	public final float MAX_SPEED_MCQUEEN = 10.0f;
	public final float MEDIUM_SPEED_MCQUEEN = 3.0f;
	public final float ACCEL_NORM_MCQUEEN = 0.2f;
	public final float ACCEL_FAST_MCQUEEN = 0.4f;
	public final float BRAKE_NORM_MCQUEEN = 0.2f;
	public final float BRAKE_FAST_MCQUEEN = 0.9f;
	public final float RANGE_EXAUST_FIRE_MCQUEEN = 2.0f;

	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1 = 1;
	public final float MAX_SPEED_OPPONENT1 = 9.0f;
	public final float MEDIUM_SPEED_OPPONENT1 = 3.0f;
	public final float ACCEL_NORM_OPONENT1 = 0.4f;
	public final float ACCEL_FAST_OPONENT1 = 0.6f;
	public final float BRAKE_NORM_OPONENT1 = 0.6f;
	public final float BRAKE_FAST_OPONENT1 = 0.9f;
	public final float RANGE_EXAUST_FIRE_OPONENT1 = 1.8f;

	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2 = 1;
	public final float MAX_SPEED_OPPONENT2 = 8.0f;
	public final float MEDIUM_SPEED_OPPONENT2 = 3.0f;
	public final float ACCEL_NORM_OPONENT2 = 0.5f;
	public final float ACCEL_FAST_OPONENT2 = 0.7f;
	public final float BRAKE_NORM_OPONENT2 = 0.6f;
	public final float BRAKE_FAST_OPONENT2 = 0.9f;
	public final float RANGE_EXAUST_FIRE_OPONENT2 = 1.6f;

	public final float MAX_SPEED_POLICE = 9.0f;
	public final float MEDIUM_SPEED_POLICE = 3.0f;
	public final float ACCEL_NORM_POLICE = 0.5f;
	public final float ACCEL_FAST_POLICE = 0.7f;
	public final float BRAKE_NORM_POLICE = 0.6f;
	public final float BRAKE_FAST_POLICE = 0.9f;
	public final float RANGE_EXAUST_FIRE_POLICE = 1.8f;

	// Collison handlers
	public volatile Shape[] PoliceCar_collisionSprites;
	public volatile Shape[] Police_collisionSprites;
	public volatile Shape[] Mcqueen_collisionSprites;
	public volatile Shape[] Jumps_collisionSprites;
	public volatile Shape[] Water_collisionSprites;
	public volatile Shape[] RaceCars_collisionSprites;
	public volatile Shape[] RaceItems_collisionSprites;

	// PRE_SELECTED CARS

	public int[] Array_body_numbers = { 10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22,
			23, 24, 25, 26, 27, 30, 31, 32, 33, 34, 35, 36, 37, 40, 41, 42, 43,
			44, 45, 46, 47, 50, 51, 52, 53, 54, 55, 56, 57, 60, 61, 62, 63, 64,
			65, 66, 67, 70, 71, 72, 73, 74, 75, 76, 77, 80, 81, 82, 83, 84, 85,
			86, 87, 90, 91, 92, 93, 94, 95, 96, 97 }; // CAR_TYPE_NUMBERS

	public volatile float mcqueen_speed_inc = 1f;
	public volatile int lap_number_mcqueen = 0, lap_number_opponent1 = 0,
			lap_number_opponent2 = 0, lap_number_police = 0;

	public volatile boolean button_action_disabled = false;

	// DESIGNER STUFF
	public Scene DesignerScene, LoadScene;

	private Random rand;
	private SurfaceScrollDetector mScrollDetector;
	public InterstitialAd interstitial;
	private AdView adView;
	private AdRequest adRequest;
	private boolean fetchingAdAndNotShownYet_flag = false;

	// ===========================================================

	public void bSpeedControls() {
		DesignerScene.registerTouchArea(speed_button);
		DesignerScene.registerTouchArea(brake_button);

		button_highlight_big_L.detachSelf();
		DesignerScene.attachChild(button_highlight_big_L);
		button_highlight_big_L.oThis_object_animate_now = true;

		button_highlight_big_R.detachSelf();
		DesignerScene.attachChild(button_highlight_big_R);
		button_highlight_big_R.oThis_object_animate_now = true;

		button_highlight1.setVisible(false);
		button_highlight1.oThis_object_animate_now = false;

		speed_button.detachSelf();
		DesignerScene.attachChild(speed_button);
		brake_button.detachSelf();
		DesignerScene.attachChild(brake_button);

	}

	public void bStartEngine(final boolean tenable) {
		if (tenable) {
			DesignerScene.registerTouchArea(start_engine_designer_button);
			start_engine_designer_button.detachSelf();
			DesignerScene.attachChild(start_engine_designer_button);
			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now = true;

		} else if (!tenable) {
			mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					DesignerScene
							.unregisterTouchArea(start_engine_designer_button);
					DesignerScene
							.detachChild(start_engine_designer_button);
					start_engine_designer_button.detachSelf();

				}
			});

		}

	}

}
