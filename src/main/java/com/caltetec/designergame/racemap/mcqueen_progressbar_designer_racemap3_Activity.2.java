package com.caltetec.designergame.racemap;

import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race3;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity for the third race map. It takes button clicks, scroll gestures and scene touches
 * itself.
 */
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener{
	
	 // Texture Atlases
	public BitmapTextureAtlas Designer_Background_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Parts_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Buttons2_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_indicators_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Animations_textureatlas3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Numbers_textureatlas3 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_Weather_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
	//----------------------
	//Object locations
	//----------------------
	public String Loading_path = "images/mcqueen/menus_high/";
	public String Designer_path = "images/mcqueen/designer/";
	
	//Scenes
	public Scene DesignerScene;
	
	public volatile  Sound mc_queen_engine_sound;
	
	public volatile mcqueen_game_mediaplayerEx engine_sound1;
	
	public volatile mcqueen_racemap_animated_part_race3 mcqueen;
	private boolean fetchingAdAndNotShownYet_flag = false;
	
	public volatile mcqueen_racemap_animated_part_race3 button_highlight1;
	public volatile mcqueen_racemap_animated_part_race3 button_highlight_big_L;
	public volatile mcqueen_racemap_animated_part_race3 button_highlight_big_R;

	//Racemap buttons
	public volatile mcqueen_racemap_button_speed_race3 speed_button;
	public volatile mcqueen_racemap_button_brake_race3 brake_button;
	public volatile mcqueen_racemap_button_generic_race3 start_engine_designer_button;
	public volatile mcqueen_racemap_button_generic_race3 race_designer_button;
	
	//Engine sound, vibration and particle emitters placed at the cars
	public void enable_mcqueen_sound_smoke(){
		// Starts the engine sound only when it is not already playing, so repeated calls do not
		// restart it.
		if ((engine_sound1!=null) && (!engine_sound1.isPlaying()))
			engine_sound1.start();
		if (mc_queen_engine_sound!=null){
		   // Looping is set before play so the sound repeats from its first run.
		   mc_queen_engine_sound.setLooping(true);
		   mc_queen_engine_sound.play();
		}
		// This vibration (400) is longer than the one used when the race is enabled (300).
		vibration.vibrate(400);
		
		// Each emitter is centred 11 units up and left of its car's position. For example, a car
		// at (100, 200) gives an emitter centre of (89, 189).
		mcqueen_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		mcqueen_engine_fire_emitter.setCenter(mcqueen.getX()-11,mcqueen.getY()-11);
		opponent1_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent1_engine_fire_emitter.setCenter(opponent1.getX()-11,opponent1.getY()-11);
		opponent2_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		opponent2_engine_fire_emitter.setCenter(opponent2.getX()-11,opponent2.getY()-11);
		// The particle systems are attached hidden. Showing them later is only a matter of
		// visibility and needs no further scene changes.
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
	
	
	
	
	public void bStartRace(final boolean tenable){//Start/Break Button (Race)
		if (tenable){
			DesignerScene.registerTouchArea(race_designer_button);
					// Detaching first lets the button be re-attached even if it already has a
					// parent, because AndEngine will not attach an entity that has one.
					// Re-attaching also puts it last in the scene's child list, so it draws above
					// the rest.
					race_designer_button.detachSelf();
					DesignerScene.attachChild(race_designer_button);
			// Moves the existing highlight to (426, 504). Its animation flag is left as it was.
			button_highlight1.setPosition(426, 504);
		}
		else {mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable(){ @Override
			public void run() {
				DesignerScene.unregisterTouchArea(race_designer_button);
				DesignerScene.detachChild(race_designer_button);
				// This detaches the button from any other parent it may have been moved to after
				// the scene's own detach.
				race_designer_button.detachSelf();
			}
		});
		}
	}
	
	public void bStartEngine(final boolean tenable){//Start/Break Button (Engine)
		if (tenable){
			DesignerScene.registerTouchArea(start_engine_designer_button);
					// This is the same detach-then-attach step as the race button, so the button
					// and its highlight end up drawn on top.
					start_engine_designer_button.detachSelf();
					DesignerScene.attachChild(start_engine_designer_button);
			button_highlight1.detachSelf();
			DesignerScene.attachChild(button_highlight1);
			button_highlight1.oThis_object_animate_now=true;
		}
		else {mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable(){ @Override
			public void run() {
				DesignerScene.unregisterTouchArea(start_engine_designer_button);
				DesignerScene.detachChild(start_engine_designer_button);
				start_engine_designer_button.detachSelf();
			}
		});
		}
	}
	
	/**
	 * Touch areas are registered before the buttons are attached. No step here ever removes them.
	 */
	public void bSpeedControls(){//Speed/Brake buttons
		DesignerScene.registerTouchArea(speed_button);
		DesignerScene.registerTouchArea(brake_button);
		button_highlight_big_L.detachSelf();
		DesignerScene.attachChild(button_highlight_big_L);
		button_highlight_big_L.oThis_object_animate_now=true;
		button_highlight_big_R.detachSelf();
		DesignerScene.attachChild(button_highlight_big_R);
		button_highlight_big_R.oThis_object_animate_now=true;
		// The small highlight is hidden and stopped once the two large highlights take over.
		button_highlight1.setVisible(false);
		button_highlight1.oThis_object_animate_now=false;
		speed_button.detachSelf();
		DesignerScene.attachChild(speed_button);
		brake_button.detachSelf();
		DesignerScene.attachChild(brake_button);
		
	}

		/**
		 * The beep starts only if it exists and is not already playing.
		 */
		public void enable_race(){
				vibration.vibrate(300);
				tStartLight.oThis_object_animate_now=true;
			    Log.d("ENABLED RACETRACK CHECK!!!", "ENABLED RACETRACK CHECK!!!");
				if ((race_beep!=null) && (!race_beep.isPlaying()))
					race_beep.start();
	}
	 
	
	//----------------------------------------------------
	//INITIAL CONSTANTS SECTION
	//----------------------------------------------------
	
	//----------------------------
	//Racetrack 
	//----------------------------
	
	public final int DISTANCE_CENTER_TRACK_MAP_MCQUEEN=1;
	
	/**
	 * Per-car tuning values. In every set the maximum speed is above the medium speed and fast
	 * braking is at least normal braking. This car's maximum (10) is above both opponents' (9 and
	 * 8).
	 */
	public final float MAX_SPEED_MCQUEEN=10f;//Velocidad maxima del mcqueen
	public final float MEDIUM_SPEED_MCQUEEN=3f;//Velocidad media del mcqueen
	public final float ACCEL_NORM_MCQUEEN=0.2f;//Aceleracion normal del mcqueen
	public final float ACCEL_FAST_MCQUEEN=0.4f;//Aceleracion fast del mcqueen
	public final float BRAKE_NORM_MCQUEEN=0.2f;//Frenado normal del mcqueen
	public final float BRAKE_FAST_MCQUEEN=0.9f;//Frenado fast del mcqueen
	public final float RANGE_EXAUST_FIRE_MCQUEEN=2.0f;//Fuego
	
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT1=1;
	public final float MAX_SPEED_OPPONENT1=9f;//Velocidad maxima del contrincante
	public final float MEDIUM_SPEED_OPPONENT1=3f;//Velocidad media del contrincante
	public final float ACCEL_NORM_OPONENT1=0.4f;//Aceleracion normal del contrincante
	public final float ACCEL_FAST_OPONENT1=0.6f;//Aceleracion fast del contrincante
	public final float BRAKE_NORM_OPONENT1=0.6f;//Frenado normal del contrincante
	public final float BRAKE_FAST_OPONENT1=0.9f;//Frenado fast del contrincante
	public final float RANGE_EXAUST_FIRE_OPONENT1=1.8f;
	
	public final int DISTANCE_CENTER_TRACK_MAP_OPPONENT2=1;
	public final float MAX_SPEED_OPPONENT2=8f;//Velocidad maxima del contrincante
	public final float MEDIUM_SPEED_OPPONENT2=3f;//Velocidad media del contrincante
	public final float ACCEL_NORM_OPONENT2=0.5f;//Aceleracion normal del contrincante
	public final float ACCEL_FAST_OPONENT2=0.7f;//Aceleracion fast del contrincante
	public final float BRAKE_NORM_OPONENT2=0.6f;//Frenado normal del contrincante
	public final float BRAKE_FAST_OPONENT2=0.9f;//Frenado fast del contrincante
	public final float RANGE_EXAUST_FIRE_OPONENT2=1.6f;
	
	public final float MAX_SPEED_POLICE=9f;//Velocidad maxima de la policia
	public final float MEDIUM_SPEED_POLICE=3f;//Velocidad media de la policia
	public final float ACCEL_NORM_POLICE=0.5f;//Aceleracion normal de la policia
	public final float ACCEL_FAST_POLICE=0.7f;//Aceleracion fast de la policia
	public final float BRAKE_NORM_POLICE=0.6f;//Frenado normal de la policia
	public final float BRAKE_FAST_POLICE=0.9f;//Frenado fast de la policia
	public final float RANGE_EXAUST_FIRE_POLICE=1.8f;
	
	/**
	 * The two extra sets use a larger map distance (3 instead of 1) and much lower speeds than the
	 * racing cars.
	 */
	public final int DISTANCE_CENTER_TRACK_MAP_EXTRA=3;
	public final float MAX_SPEED_EXTRA=2.5f;//Velocidad maxima del extra
	public final float MEDIUM_SPEED_EXTRA=0.5f;//Velocidad media del extra
	public final float ACCEL_NORM_EXTRA=0.1f;//Aceleracion normal del extra
	public final float ACCEL_FAST_EXTRA=0.2f;//Aceleracion fast del extra
	public final float BRAKE_NORM_EXTRA=0.1f;//Frenado normal del extra
	public final float BRAKE_FAST_EXTRA=0.2f;//Frenado fast del extra
	public final float RANGE_EXAUST_FIRE_EXTRA=0.5f;
	
	public final int DISTANCE_CENTER_TRACK_MAP_extra2=3;
	public final float MAX_SPEED_extra2=1.5f;//Velocidad maxima del extra2
	public final float MEDIUM_SPEED_extra2=0.5f;//Velocidad media del extra2
	public final float ACCEL_NORM_extra2=0.1f;//Aceleracion normal del extra2
	public final float ACCEL_FAST_extra2=0.2f;//Aceleracion fast del extra2
	public final float BRAKE_NORM_extra2=0.1f;//Frenado normal del extra2
	public final float BRAKE_FAST_extra2=0.2f;//Frenado fast del extra2
	public final float RANGE_EXAUST_FIRE_extra2=0.3f;
	
	/**
	 * These are volatile so that changes made on one thread are seen by the others. Lap counters
	 * start at 0.
	 */
	public volatile float mcqueen_speed_inc=1.0f;
	public volatile int lap_number_mcqueen=0;
	public volatile int lap_number_opponent1=0;
	public volatile int lap_number_opponent2=0;
	public volatile int lap_number_police=0;
	
	/**
	 * Starts false, so button actions are allowed until something sets it.
	 */
	public volatile boolean button_action_disabled = false;
	
	//Cars
	public volatile ParticleSystem mcqueen_particle;
}
