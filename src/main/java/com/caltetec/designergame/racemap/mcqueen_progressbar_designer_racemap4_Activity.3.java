package com.caltetec.designergame.racemap;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.os.Vibrator;
import android.util.Log;
import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_allAppSavedData;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race4;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationInitializer;
import org.andengine.entity.particle.initializer.ColorInitializer;
import org.andengine.entity.particle.initializer.RotationInitializer;
import org.andengine.entity.particle.initializer.VelocityInitializer;
import org.andengine.entity.particle.modifier.AlphaModifier;
import org.andengine.entity.particle.modifier.ExpireModifier;
import org.andengine.entity.particle.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Race screen for one car. It builds a closed route offset from the designed track, runs the car
 * around it in a loop, warns on sharp corners, declares a win after 10 laps, and slides the car
 * off the track after 40 corner warnings.
 */
public class mcqueen_progressbar_designer_racemap4_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
	//------------------------------------------------------------------------------------------------
	//Scene
	//------------------------------------------------------------------------------------------------
	public Scene DesignerScene;
	//------------------------------------------------------------------------------------------------
	//Race map content
	//------------------------------------------------------------------------------------------------
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public volatile mcqueen_racemap_animated_part_race4 lap_number_indicator;
	public volatile mcqueen_racemap_animated_part_race4 you_win_banner;
	//------------------------------------------------------------------------------------------------
	//MC Queen Car content
	//------------------------------------------------------------------------------------------------
	public  volatile mcqueen_racemap_animated_part_race4 mcqueen;
	public volatile mcqueen_racemap_animated_part_race4 smoke_mcqueen;
	public volatile mcqueen_racemap_animated_part_race4 mcqueen_outlane;
	/**
	 * Moves the hidden outlane copy once it has been given a velocity.
	 */
	public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
	public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	public volatile mcqueen_racemap_animated_part_race4 mcqueen_target;
	public  volatile  PixelPerfectTextureRegion collBox_mcqueen_tx;
	public volatile  PixelPerfectSprite collBox_mcqueen;
    //------------------------------------------------------------------------------------------------
    //MC Queen Fire Car content
    //------------------------------------------------------------------------------------------------
	public volatile PointParticleEmitter mcqueen_emitter;
	public volatile ParticleSystem mcqueen_particle;
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile ParticleSystem mcqueen_engine_fire_particle;
    //---------------------------------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------------
	//Generic variables
	//------------------------------------------------------------------------------------------------
	public float INITIAL_ANGLE_RACECARS = 315f;
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Stays false until the first loop of the route is finished.
	 */
	public  volatile  boolean isCollisionEnabled = false;
	public volatile boolean IS_MCQUEEN_BOOSTER = false;
	/**
	 * Count of throttled corner warnings. At 40 the car leaves the lane.
	 */
	public  volatile  int IS_MCQUEEN_DRIFT_WARNED = 0;
	/**
	 * A value of 9 or more turns the booster on in the car's update handler.
	 */
	public volatile float mcqueen_speed_inc;
	/**
	 * Completed loops of the route. Ten wins the race.
	 */
	public  volatile  int  lap_number_mcqueen;
  //---------------------------------------------------------------------------------------------------------------------
	//GENERATOR
	//---------------------------------------------------------------------------------------------------------------------
	public BitmapTextureAtlas     Designer_Cars_textureatlas;
	public BitmapTextureAtlas     Designer_Animations_textureatlas2;
	public String        Designer_path;
	//---------------------------------------------------------------------------------------------------------------------
	//Sound part
	//---------------------------------------------------------------------------------------------------------------------
	public volatile mcqueen_game_mediaplayerEx booster,lap,win,skid,skid_end;
	//---------------------------------------------------------------------------------------------------------------------
	//Vibration
	//---------------------------------------------------------------------------------------------------------------------
	public volatile Vibrator vibration;
	//---------------------------------------------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------------------------------
    //Button processing variable
    public volatile boolean button_action_disabled;
	//---------------------------------------------------------------------------------------------------------------------
		//---------------------------------------------------------------------------------------------------------------------
	//MC Queen Car routine
	//---------------------------------------------------------------------------------------------------------------------
	public  void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
		ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
		double mcqueen_x = 0;
		float mcqueen_x2 = 0f;
		double mcqueen_y = 0;
		float mcqueen_y2 = 0f;
		double x = 0;
		float angle = 0f;
		//-----------------------------------------------------------------------------------
		float ini_x = 0f;
		float ini_y = 0f;
		float fin_x = 0f;
		float fin_y = 0f;
		//-----------------------------------------------------------------------------------
		//-----------------------------------------------------------------------------------
		Line Mcqueen_LinePath = null;
		//-----------------------------------------------------------------------------------
		for( Line curr_Line : track_raceTrack_MapLine)
		{
			Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
			// The angle comes from the unadjusted line, so the nudges below never change which
			// branch the sign test picks.
			angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();
			//----------------------------------------------------------------------------------------------
			//Avoid equal coordinates
			//----------------------------------------------------------------------------------------------
			if ( x1 == x2 )
			{
                  // The nudges change only these local copies. curr_Line keeps its coordinates, as
                  // the log below shows.
                  x2 = x2 + 1;
			}
			if ( y1 == y2 )
			{
				y2 = y2 + 1;
			}
			// These checks compare an x with a y. A match moves one y value by a single unit.
			if ( x1 == y1 )
			{
				y1 = y1 + 1;
			}
			if ( x2 == y2 )
			{
				y2 = y2 + 1;
			}
			if ( x1 == y2 )
			{
				y2 = y2 + 1;
			}
			if ( x2 == y1 )
			{
				y1 = y1 + 1;
			}
			//----------------------------------------------------------------------------------------------
			Log.d(mcqueen_game_commons.cTag,"Data source:"+(curr_Line.getX1())+"-"+(curr_Line.getY1())+"-"+(curr_Line.getX2())+"-"+(curr_Line.getY2()));
			Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
			if (angle < 0)
			{
				 // x is -(x2-x1)/(y2-y1), so the vector (1, x) is perpendicular to the segment.
				 // The y1 == y2 nudge above exists for this denominator.
				 x = (x2-x1)/(y1-y2);
				 // Worked example: for x1=0, y1=4, x2=3, y2=0, x = 3/4 = 0.75 and sqrt(1+0.5625) =
				 // 1.25, so the offset is (0.8, 0.6) and the point becomes (0.8, 4.6). The else
				 // branch gives (-0.8, 3.4). The offset always has length 1 and is perpendicular
				 // to the segment, so each route point sits one unit to one side of its track
				 // line's start. The sign of angle picks the side.
				 mcqueen_x = (1*1/Math.sqrt(1+Math.pow(x,2)))+x1;
				 mcqueen_y = (1*x)/Math.sqrt(1+Math.pow(x,2))+y1;
				 Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
			}
			else
			{
				 x = (x2-x1)/(y1-y2);
				 mcqueen_x = x1-(1*1/Math.sqrt(1+Math.pow(x,2)));
				 mcqueen_y = y1-(1*x)/Math.sqrt(1+Math.pow(x,2));
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
			}
			//-----------------------------------------------------------------------------------
			Log.d(mcqueen_game_commons.cTag,"Data mcqueen_x :"+mcqueen_x);
			Log.d(mcqueen_game_commons.cTag,"Data mcqueen_y :"+mcqueen_y);
			//-----------------------------------------------------------------------------------
            if ( track_raceTrack_MapLine.indexOf(curr_Line) == 0 )
            {
               // The first line only seeds the walk. It adds no segment, and its point is kept in
               // fin_x/fin_y to close the loop later. N track lines give N-1 segments here.
               ini_x = (float) mcqueen_x;
               ini_y = (float) mcqueen_y;
			   fin_x = (float) mcqueen_x;
			   fin_y = (float) mcqueen_y;
			}
			else
			{
				mcqueen_x2 = (float) mcqueen_x;
				mcqueen_y2 = (float) mcqueen_y;
				Mcqueen_LinePath = new Line(ini_x, ini_y, mcqueen_x2, mcqueen_y2);
				Mcqueen_LinePath.setLineWidth(1f);
				Mcqueen_LinePath.setColor(0f, 255f, 0f);
				Mcqueen_LinePath.setZIndex(15);
				mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
				ini_x = mcqueen_x2;
				ini_y = mcqueen_y2;
			}
			//-----------------------------------------------------------------------------------
		}
		//-------------------------------------------------------------------------------
		//Complete the circuit
		//-------------------------------------------------------------------------------
		Mcqueen_LinePath = new Line(mcqueen_x2, mcqueen_y2, fin_x, fin_y);
		// The closing segment runs from the last point back to the first, so the route has as many
		// lines as the track. With an empty track, this is a zero-length line at (0,0).
		Mcqueen_LinePath.setLineWidth(1f);
		Mcqueen_LinePath.setColor(0f, 255f, 0f);
		Mcqueen_LinePath.setZIndex(15);
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
		// Every object created below starts at this line's first point, shifted by -30 on both
		// axes.
		Line curr_start_Line = mcqueen_raceTrack_MapLine.get(0);
		//-------------------------------------------------------------------------------
        //-------------------------------------------------------------------------------
		//Create the normal engine particle emitter
		//-------------------------------------------------------------------------------
		mcqueen_emitter = new PointParticleEmitter(0f, 0f);
		// Spawns 50 to 80 particles per second, with at most 200 alive. The image sits at atlas
		// position (0,0), and the fast engine image sits at (25,0) in the same atlas, so this one
		// must be no wider than 25 pixels to avoid overlapping it.
		mcqueen_particle = new ParticleSystem(mcqueen_emitter, 50f, 80f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
		// Additive blending: particle colours add to whatever is behind them.
		mcqueen_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		mcqueen_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// The scale runs over 0..4 s, but particles expire at 1.5 s, so they only grow to about
		// 1.2 + 0.6 × 1.5/4 ≈ 1.43.
		mcqueen_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Fades from opaque to clear between 0.5 s and 1.5 s of life, which is when ExpireModifier
		// removes the particle.
		mcqueen_particle.addParticleModifier(new AlphaModifier(1f, 0f, 0.5f, 1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(0f, 1, 1.5f, 1.5f));
		mcqueen_particle.setZIndex(14);
		mcqueen_particle.setParticlesSpawnEnabled(false);
		//-------------------------------------------------------------------------------
        //Create the fast engine particle
        //-------------------------------------------------------------------------------
        mcqueen_engine_fire_emitter = new PointParticleEmitter(0f, 0f);
        mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 70f, 100f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
        mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        // Expiry at 1.5 s caps growth at about 1.5 + 0.6 × 1.5/4 ≈ 1.73.
        mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1f, 0f, 0.5f, 1.5f));
        mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0f, 1, 1.5f, 1.5f));
        mcqueen_engine_fire_particle.setZIndex(14);
        // Spawning turns on in onUpdate when mcqueen_speed_inc reaches 9 and turns off again below
        // it.
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		//-------------------------------------------------------------------------------
        //-------------------------------------------------------------------------------
		//Create the car based on the vehicle configuration
		//-------------------------------------------------------------------------------
		if ( (mcqueen_game_commons.vehicle_config[0]) == 6 )
		{
			// Only vehicle_config[0] values 4 and 6 create the car, and both branches load the
			// same assets. With any other value, mcqueen and mcqueen_outlane keep what they held
			// before and are still used below. vehicle_config[4] of 6 or 7 selects the image with
			// the "s" suffix.
			if (  (mcqueen_game_commons.vehicle_config[4]) != 6 && (mcqueen_game_commons.vehicle_config[4]) != 7 )
			{
				mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				// The outlane copy uses the car's image. It stays hidden until the car leaves the
				// lane.
				mcqueen_outlane = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}
			else
			{
				mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}
		}
		else
		if ( (mcqueen_game_commons.vehicle_config[0]) == 4 )
		{
			if (  (mcqueen_game_commons.vehicle_config[4]) != 6 && (mcqueen_game_commons.vehicle_config[4]) != 7 )
			{
				mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + ".png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}
			else
			{
				mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 15, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + mcqueen_game_commons.vehicle_config[3] + "s.png", 0, 0, 1, 2, this), 1f, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}
		}
		// z-index 14 keeps the target under the car (15) once sortChildren runs.
		mcqueen_target = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 14, (curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/target.png", 0, 200,1, 1, this), 1.30f, this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true,4,0);
		mcqueen_target.oThis_object_moving_now = true;
		//-------------------------------------------------------------------------------
		//-------------------------------------------------------------------------------
		//Outlane config
		//-------------------------------------------------------------------------------
		mcqueen_outlane.setVisible(false);
		// Velocity starts at zero, so the hidden copy stays put until the 40th warning gives it
		// one.
		mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
		mcqueen_outlane_physicsHandler.setVelocity(0f, 0f);
		//-------------------------------------------------------------------------------
		//-------------------------------------------------------------------------------
		//Set the guidance line used to define initial angle
		//-------------------------------------------------------------------------------
		mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270, mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
		//-------------------------------------------------------------------------------
		
		//-------------------------------------------------------------------------------
		//Set the rotation into the car object
		//-------------------------------------------------------------------------------
		mcqueen.setRotationCenter(mcqueen.getWidth() / 2, mcqueen.getHeight() / 2);
		mcqueen.setRotation(INITIAL_ANGLE_RACECARS);
		// attachChild below refuses an entity that already has a parent, so each object is
		// detached first.
		mcqueen.detachSelf();
		mcqueen.oScale = 1f;
		mcqueen.setScale(mcqueen.oScale);
		//-------------------------------------------------------------------------------
		
		//-------------------------------------------------------------------------------
		//Create the smoke_mcqueen object
		//-------------------------------------------------------------------------------
		smoke_mcqueen = new mcqueen_racemap_animated_part_race4(mcqueen_game_commons.get_id(), 10, 0f,0f, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, this), 1f, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true,0,0);
		smoke_mcqueen.detachSelf();
		//-------------------------------------------------------------------------------
		//-------------------------------------------------------------------------------
		//Create the exact position collision box
		//-------------------------------------------------------------------------------
		collBox_mcqueen_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
		collBox_mcqueen = new PixelPerfectSprite((curr_start_Line.getX1()-30),(curr_start_Line.getY1()-30),collBox_mcqueen_tx);
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		collBox_mcqueen.detachSelf();
		collBox_mcqueen.setZIndex(0);
		//-------------------------------------------------------------------------------
		//-------------------------------------------------------------------------------
		//Add the new object
		//-------------------------------------------------------------------------------
		DesignerScene.attachChild(mcqueen_target);
		DesignerScene.attachChild(mcqueen);
		DesignerScene.attachChild(mcqueen_outlane);
		DesignerScene.attachChild(smoke_mcqueen);
		// New z-indices only take effect through the sortChildren call that follows.
		DesignerScene.attachChild(collBox_mcqueen);
		//-------------------------------------------------------------------------------
		DesignerScene.sortChildren();
		//------------------------------------------------------------------------------------------------------
		//Creation of mcqueen_BezierPathModifier
		//-----------------------------------------------------------------------------------
		mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);
		for( Line curr_Line : mcqueen_raceTrack_MapLine)
		{
			mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		//-----------------------------------------------------------------------------------
		//Retrieve the first line - complete the circuit
		//-----------------------------------------------------------------------------------
		mcqueen_Path.to(curr_start_Line.getX1(), curr_start_Line.getY1());
		//-----------------------------------------------------------------------------------
		//Now create a modifier
		//-----------------------------------------------------------------------------------
		mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {
				// The speed block in onUpdate does nothing while this flag is true. It is cleared
				// at the end of this callback.
				mcqueen_designer_AI.AI_action_trigger_mcqueen = true;
				// Waypoint i is the route line that starts at point i. The path holds size + 1
				// points, so i runs from 0 to size - 1.
				Line currentLine=(Line)mcqueen_raceTrack_MapLine.get(pWaypointIndex);
			    mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				// Kept so onUpdate can return the car to this heading when it is not boosting.
				mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
				//--------------------------------------------------------------------------------------------------------------------------------------------------
				//Check if is a dangerous curve
				//--------------------------------------------------------------------------------------------------------------------------------------------------
				mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN =false;
				if ( pWaypointIndex < ( mcqueen_raceTrack_MapLine.size() - 1) )
				{
					// A turn is dangerous when angleBetween2Lines is above 200 or below 160.
					// Values from 160 to 200 inclusive pass.
					if ( (mcqueen_TrigonometryBasics.angleBetween2Lines((Line)mcqueen_raceTrack_MapLine.get(pWaypointIndex), (Line)mcqueen_raceTrack_MapLine.get(pWaypointIndex+1)) > 200 )
						|| (mcqueen_TrigonometryBasics.angleBetween2Lines((Line)mcqueen_raceTrack_MapLine.get(pWaypointIndex), (Line)mcqueen_raceTrack_MapLine.get(pWaypointIndex+1)) < 160) )
					{
						mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN =true;
					}
				}
				else
				{
					if ( (mcqueen_TrigonometryBasics.angleBetween2Lines((Line)mcqueen_raceTrack_MapLine.get(pWaypointIndex), (Line)mcqueen_raceTrack_MapLine.get(0)) > 200 )
						|| (mcqueen_TrigonometryBasics.angleBetween2Lines((Line)mcqueen_raceTrack_MapLine.get(pWaypointIndex), (Line)mcqueen_raceTrack_MapLine.get(0)) < 160) )
					{
						mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN =true;
					}
				}
				if ( mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN == true )
				{
					// Warnings are throttled to one per 3000 ms, however many dangerous corners
					// are passed in between.
					if ( (mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime <= System.currentTimeMillis()) )
					{
						// Only throttled warnings are counted. The 40th one sends the car out of
						// the lane, which takes at least 39 × 3 s = 117 s after the first warning.
						// Nothing in this method resets the count.
						IS_MCQUEEN_DRIFT_WARNED =IS_MCQUEEN_DRIFT_WARNED+1;
						mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime= System.currentTimeMillis()+3000;
						if ( mcqueen_designer_AI.speed_HighCornersWarning.in_use == false ) { mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true); mcqueen_designer_AI.speed_HighCornersWarning.fadeIn(); }
						Log.d("MOSTRA : speed_HighCornersWarning", "MOSTRA : speed_HighCornersWarning");
						vibration.vibrate(300);
						//------------------------------------------------------------------------------
						//Check if the car goes out of the lane
						//------------------------------------------------------------------------------
						if ( IS_MCQUEEN_DRIFT_WARNED >= 40 )
						{
							//------------------------------------------------------------------------------
							mcqueen_outlane.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
							mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
							//-------------------------------------------------------------------------------
							mcqueen_outlane.setPosition(mcqueen.getX() - mcqueen_outlane.getWidth() * 0.5f, mcqueen.getY() - mcqueen_outlane.getHeight() * 0.5f);
							mcqueen.setVisible(false);
							//-------------------------------------------------------------------------------
							mcqueen_outlane.setVisible(true);
							//-------------------------------------------------------------------------------
							mcqueen_outlane_physicsHandler.setVelocityX(200f*(float)Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
							mcqueen_outlane_physicsHandler.setVelocityY(200f*(float)Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
							//-------------------------------------------------------------------------------
							mcqueen_outlane.distance_calc_start_positionX = mcqueen.getX() - mcqueen_outlane.getWidth() * 0.5f;
							mcqueen_outlane.distance_calc_start_positionY = mcqueen.getY() - mcqueen_outlane.getHeight() * 0.5f;
							//-------------------------------------------------------------------------------------------------------------------------------------------------
							mcqueen_outlane.oThis_object_moving_now = true;
							if (  (skid_end != null) ) { if ( !skid_end.isPlaying() ) { skid_end.start(); } }
							//-------------------------------------------------------------------------------------------------------------------------------------------------
							mcqueen_particle.setVisible(false);
                            mcqueen_engine_fire_particle.setVisible(false);
                            // Sends the fire particles behind everything else, which only takes
                            // effect after sortChildren. The car is then frozen with
                            // setIgnoreUpdate, which stops its path modifier and its update
                            // handler.
                            mcqueen_engine_fire_particle.setZIndex(0); DesignerScene.sortChildren();
                            //Disable buttons
							button_action_disabled = true;
							//Block the car
							mcqueen.setIgnoreUpdate(true);
							vibration.vibrate(600);
							//-------------------------------------------------------------------------------------------------------------------------------------------------
						}
						else { if ( (( skid != null ) ) ) { if ( !skid.isPlaying() ) { skid.start(); } } }
						//-------------------------------------------------------------------------------------------------------------------------------------------------
					}
				}
				//------------------------------------------------------------------------------
				mcqueen_designer_AI.AI_action_trigger_mcqueen = false;
			}
			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {
			}
			// Runs at the end of every loop of the route. The tenth completed loop wins the race;
			// earlier loops play the lap sound and show the count. Collision checks are on from
			// the first completed loop onward.
			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				//----------------------------------------------------------------------------
                //Add the lap number
				lap_number_mcqueen = lap_number_mcqueen+1;
				//----------------------------------------------------------------------------
				//Check if mcqueen won
				//----------------------------------------------------------------------------
				if ( lap_number_mcqueen >= 10 )
				   {
					   //------------------------------------------------------------------------------------
					   you_win_banner.setAlpha(0f);
					   you_win_banner.setVisible(true);
					   you_win_banner.fadeIn();
					   //here disable control buttons
					   Disable_all_elements();
					   //Add the reload and exit button
					   mcqueen_designer_AI.reload_indicator.setVisible(true);
					   mcqueen_designer_AI.reload_indicator.fadeIn();
					   //--------------------------------------------------------------------------------
					   mcqueen_designer_AI.exit_indicator.setVisible(true);
					   mcqueen_designer_AI.exit_indicator.fadeIn();
					   //--------------------------------------------------------------------------------
					   //Load the saved data, add the win and save it again
					   //--------------------------------------------------------------------------------
					   Gson gson = new Gson();
					   gson.toJson(mcqueen_game_commons.AppSavedData);
					   // Mode 0 is Context.MODE_PRIVATE.
					   SharedPreferences settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0);
					   settings.edit();
					   // The in-memory AppSavedData is replaced by the stored record, so the win
					   // is added to the persisted count.
					   String load_data = settings.getString("Full_Saved_Data", "");
					   mcqueen_game_commons.AppSavedData = gson.fromJson(load_data, mcqueen_allAppSavedData.class);
					   mcqueen_game_commons.RACES_WIN = mcqueen_game_commons.AppSavedData.RaceWayWins;
					   // RACES_WIN and RaceWayWins end up equal; for example, a stored 3 becomes 4
					   // in both.
					   mcqueen_game_commons.RACES_WIN++;
					   mcqueen_game_commons.AppSavedData.RaceWayWins = mcqueen_game_commons.RACES_WIN;
					   SharedPreferences.Editor editor1 = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0).edit();
					   String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
					   editor1.putString("Full_Saved_Data", saved_data);
					   // commit writes synchronously, before the win sound starts.
					   editor1.commit();
					   //---------------------------------------------------------------------------------------------------------------------
					   vibration.vibrate(600);
					   //-----------------------------------------------------------------------------------------------------
					   StopDisable_race();
					   //-----------------------------------------------------------------------------------------------------
					   if ( (win != null  ) ) { if ( !win.isPlaying() ) { win.start(); } }
				   }
				   else
				   {
					   // The sound starts only if it is not already playing, so a new lap does not
					   // restart it.
					   if ( (lap != null  ) ) { if ( !lap.isPlaying() ) { lap.start(); } }
                       //----------------------------------------------------------------------------
					   
					   //----------------------------------------------------------------------------
					  //Show the new lap number
					   lap_number_indicator.stopAnimation(lap_number_mcqueen);
					 //----------------------------------------------------------------------------
				   }
				//----------------------------------------------------------------------------------
			    isCollisionEnabled = true;
			}
		},EaseLinear.getInstance());
		// The smoke marker follows the same path object with the same duration (2 per route line,
		// e.g. 20 for 10 lines), so it stays in step with the car. Its listener does nothing.
		smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {
			}
			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,int pWaypointIndex) {
			}
			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}
		},EaseLinear.getInstance());
		//------------------------------------------------------------------------------------------------------
		mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
		// Both modifiers loop without end, so onPathFinished fires once per loop.
		mcqueen.oAction_start_time = System.currentTimeMillis();
		// The car and smoke both start frozen. They share one path and duration, so they must be
		// released together to stay in step.
		mcqueen.setIgnoreUpdate(true);
		//------------------------------------------------------------------------------------------------------
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		//------------------------------------------------------------------------------------------------------
		mcqueen.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(float paramFloat) {
				//------------------------------------------------------------------------------------------------------------------------
				//Now apply the correction to the car position
				//------------------------------------------------------------------------------------------------------------------------
				mcqueen.setPosition(mcqueen.getX() - mcqueen.getWidth() * 0.5f, mcqueen.getY() - mcqueen.getHeight() * 0.5f);
				// The smoke marker is 1×1 and gets no correction, so it sits on the raw route
				// point, the car's centre. The emitters sit 11 units up and to the left of it.
				mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11,smoke_mcqueen.getY()-11);
				mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11,smoke_mcqueen.getY()-11);
				//------------------------------------------------------------------------------------------------------------------------
				//Modifiy the center for the target
				//------------------------------------------------------------------------------------------------------------------------
				mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
				//------------------------------------------------------------------------------------------------------------------------
				//Modifiy the collision box
				//------------------------------------------------------------------------------------------------------------------------
				collBox_mcqueen.setPosition(smoke_mcqueen.getX()-mcqueen.getWidth()*0.5f,smoke_mcqueen.getY()-mcqueen.getHeight()*0.5f);
				//------------------------------------------------------------------------------------------------------------------------
				DesignerScene.sortChildren();
				//------------------------------------------------------------------------------------------------------------------------
				//Control the speed every 100 ms
				//------------------------------------------------------------------------------------------------------------------------
				if ( (mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis() )  )
				{
					// The 100 ms window advances only after this block runs, so a frame skipped
					// because of the trigger is retried on the next frame.
					if ( mcqueen_designer_AI.AI_action_trigger_mcqueen == false )
					{
						// At speed 9 or more, show the high-speed warning and start the booster.
						// IS_MCQUEEN_BOOSTER latches, so the fire particles and booster sound
						// switch on only on the change. Below 9, the heading is restored and the
						// booster switches off once.
						if ( mcqueen_speed_inc >= 9 )
						{
							//----------------------------------------------------------------------------
							if ( mcqueen_designer_AI.speed_HighSpeedWarning.in_use == false ) { mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true); mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn(); }
							//----------------------------------------------------------------------------
							if ( (IS_MCQUEEN_BOOSTER==false) )
							{
								//----------------------------------------------------------------------------------------------------
								mcqueen_engine_fire_particle.setVisible(true);
								//----------------------------------------------------------------------------------------------------
								mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
								//----------------------------------------------------------------------------------------------------
								if ( (booster != null  ) ) { if ( !booster.isPlaying() ) { booster.start(); } }
								//----------------------------------------------------------------------------------------------------
								IS_MCQUEEN_BOOSTER= true;
							}
						}
						else 
						{
							//----------------------------------------------------------------------------
							mcqueen.setRotation(mcqueen.oRotation_angle);
							//----------------------------------------------------------------------------------------------------
							if ( (IS_MCQUEEN_BOOSTER==true) )
							{
								//----------------------------------------------------------------------------------------------------
                                mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
								//----------------------------------------------------------------------------------------------------
								mcqueen_particle.setVisible(true);
								//----------------------------------------------------------------------------------------------------
								IS_MCQUEEN_BOOSTER= false;
							}
						}
						//---------------------------------------------------------------------------------------------------------------
						mcqueen_designer_AI.mcqueen_cTime= System.currentTimeMillis()+100;
					}
				}
				//------------------------------------------------------------------------------------------------------------------------
			}
		});
	}
	//---------------------------------------------------------------------------------------------------------------------
}
