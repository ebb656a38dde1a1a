package com.caltetec.designergame.levels;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;

import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Sets up the player car for this level: an offset lane beside the track, track and grass tiles
 * along it, engine particles, the car sprites, the looping path that drives the car round, and the
 * per-frame and per-waypoint game rules. All state is static and shared by the callbacks below.
 */
public class mcqueen_designer_init_lev2  {
	
	/**
	 * Stays false until the first lap is finished; the path listener sets it at each lap end.
	 */
	public static volatile boolean isCollisionEnabled = false;
	
	public static volatile boolean IS_MCQUEEN_BOOSTER = false;
	/**
	 * Counts passes over the first dangerous point at near top speed. It is not reset here, so it
	 * adds up across laps; the sixth pass sends the car off the track.
	 */
	public static volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	public static float MAX_SPEED_MCQUEEN = 0;
	public static volatile float mcqueen_speed_inc = 1f;
	
	public static volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
	public static volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	
	public static volatile int lap_number_mcqueen = 0;
	
	public static Scene Game_Scene;
	
	public static volatile boolean button_action_disabled = false;
	
	public static float Lane_R = 60.0f;
	public static float Lane_G = 60.0f;
	public static float Lane_B = 60.0f;
	
	public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public static ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
	public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();
	
	public static String Designer_path = "images/mcqueen/designer/";
	
	public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
	public static volatile mcqueen_designer_animated_part mcqueen;
	public static volatile mcqueen_designer_animated_part mcqueen_outlane;
	public static volatile mcqueen_designer_animated_part mcqueen_target;
	public static volatile mcqueen_designer_animated_part smoke_mcqueen;
	public static volatile mcqueen_designer_animated_part collBox_mcqueen;
	public static volatile mcqueen_designer_animated_part speedHighSpeedWarning;
	public static volatile mcqueen_designer_animated_part speedHighCornersWarning;
	public static volatile mcqueen_designer_animated_part lap_number_indicator;
	public static volatile mcqueen_designer_animated_part you_win;
	
	public static volatile PointParticleEmitter mcqueen_emitter;
	public static volatile ParticleSystem mcqueen_particle;
	public static volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	public static volatile ParticleSystem mcqueen_engine_fire_particle; 
	public static volatile PhysicsHandler mcqueen_outlane_physicsHandler;
	
	/**
	 * Sideways distance in pixels between each track line's start point and the matching lane
	 * point.
	 */
	public static volatile int distance_mcqueen_right = 18;
	
	public static volatile Vibrator vibration;
	
	public static volatile mcqueen_game_mediaplayerEx skid;
	public static volatile mcqueen_game_mediaplayerEx lap_beep;
	public static volatile mcqueen_game_mediaplayerEx win;
	public static volatile mcqueen_game_mediaplayerEx skid_end;
	public static volatile mcqueen_game_mediaplayerEx booster;
	
	
	/**
	 * Builds one lane point per track line, offset by distance_mcqueen_right, and joins them into
	 * a closed loop. The track needs at least two lines, because later steps read the second lane
	 * line.
	 */
	public static void create_mcqueen_right(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity) {
		// This local list shadows the static field of the same name, and every step below reads
		// this local list except the index lookups that say otherwise.
		ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
		double mcqueen_x = 0,mcqueen_y = 0;
		
		float oo_X2=0,oo_Y2=0,oo_X1=0,oo_Y1=0,oo_X3=0,oo_Y3=0;
		
		for(Line curr_Line:track_raceTrack_MapLine)
		{
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),0.0f,curr_Line.getX2(),curr_Line.getY2());
			
			float x1,x2,y1,y2;
			
			x1 = curr_Line.getX1();
			y1 = curr_Line.getY1();
			x2 = curr_Line.getX2();
			y2 = curr_Line.getY2();
			
			// These nudges change the copied coordinates only, never the track line; the angle
			// above is taken from the original values.
			if(x1 == x2)
			{
				x2=x2+1;
			}
			// Keeps y1 - y2 nonzero for the slope division below.
			if(y1 == y2)
			{
				y2=y2+1;
			}
			
			if(x1 == y1)
			{
				y1=y1+1;
			}
			if(x2 == y2)
			{
				y2=y2+1;
			}
			
			if(x1 == y2)
			{
				y2=y2+1;
			}
			if(x2 == y1)
			{
				y1=y1+1;
			}
			
			Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			
			Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
			
			if(angle>=0) 
			{
				
			
				// x is the slope of the direction perpendicular to the line, and dividing (1, x)
				// by sqrt(1 + x*x) gives a unit step along it. For example, with the line (100,50)
				// to (130,90), x = 30 / -40 = -0.75 and the root is 1.25. The offset is then
				// (18/1.25, 18*-0.75/1.25) = (14.4, -10.8), which gives the point (114.4, 39.2).
				double x = (x2-x1)/(y1-y2);
					
			 	mcqueen_x = distance_mcqueen_right/Math.sqrt(1+(Math.pow(x, 2)))+x1;
				mcqueen_y = ((distance_mcqueen_right*x/Math.sqrt(1+(Math.pow(x, 2))))+ y1) ;
				
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				
			
			}
			else
			{
				
			
				// Same perpendicular step as above, subtracted so the lane point lands on the
				// other side for negative angles.
				double x = (x2-x1)/(y1-y2);
				mcqueen_x = x1-(distance_mcqueen_right/Math.sqrt(1+(Math.pow(x, 2))));
				mcqueen_y = ((y1-(distance_mcqueen_right*x/Math.sqrt(1+(Math.pow(x, 2)))))) ;
				
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				
			
			}
			
			
			
			// No segment is built for the first line. Its lane point becomes both the running
			// start point and the loop's closing point (oo_X1/oo_Y1).
			if(track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				
				oo_X2 = oo_X1 = (float)mcqueen_x;
				oo_Y2 = oo_Y1 = (float)mcqueen_y;
					
				continue;
				
			}
			
			// Each later lane point ends the segment that started at the previous one, so n track
			// lines give n-1 segments here.
			oo_X3 = (float)mcqueen_x;
			oo_Y3 = (float)mcqueen_y;
			
			Line Mcqueen_LinePath = new Line(oo_X2,oo_Y2,oo_X3,oo_Y3);
			Mcqueen_LinePath.setLineWidth(1.0f);
			Mcqueen_LinePath.setColor(Lane_R, Lane_G,Lane_B);
			Mcqueen_LinePath.setZIndex(12);
			Game_Scene.attachChild(Mcqueen_LinePath);
			
			oo_X2 = oo_X3;
			oo_Y2 = oo_Y3;
			
			mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
					
		}
			
		// Closes the loop from the last lane point back to the first, which makes n lane lines in
		// all. With an empty track list, this draws a zero-length line at the origin.
		Line Mcqueen_LinePath = new Line(oo_X3, oo_Y3,oo_X1,oo_Y1);
		Mcqueen_LinePath.setLineWidth(1.0f);
		Mcqueen_LinePath.setColor(Lane_R, Lane_G,Lane_B);
		Mcqueen_LinePath.setZIndex(12);
		Game_Scene.attachChild(Mcqueen_LinePath);
		
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
		
		// The track and grass tiles share one atlas at x 0 and x 233, so the regions stay apart.
		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_track = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path+"track0_new.png", 233, 0, 1, 1, cActivity);

		for(Line curr_Line:mcqueen_raceTrack_MapLine)
		{
			
			// index is looked up in the class-level lane list
			int idx_temp = mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.indexOf(curr_Line);
			
			// Tiles are centred on each lane line's start point. The track tile is at z 10 and the
			// grass tile at z 8, so grass draws underneath.
			mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(
					mcqueen_game_commons.get_id(),10,
					curr_Line.getX1()-waypoint_texture_track.getWidth()/2,curr_Line.getY1()-waypoint_texture_track.getWidth()/2,
					waypoint_texture_track, 1.0f,cActivity,mcqueen_game_commons.gEngine,90,90,1,1,100l,5000,true,0,0);
			
			// The first tile takes its angle from the next line, not from its own.
			if(idx_temp == 0)
			{
				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX1(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY1(),
						270.0f,
						mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX2(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY2()
						));
			}
			else
			{
				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						curr_Line.getX1(), curr_Line.getY1(),
						270.0f,
						curr_Line.getX2(), curr_Line.getY2()
						));
			}
			
			
			Game_Scene.attachChild(tTrack);
			Game_Scene.sortChildren();	
			
		}
		
		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_grass = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path+"grass0_new.png", 0, 0, 1, 1, cActivity);
		
		for(Line curr_Line:mcqueen_raceTrack_MapLine)
		{
			
			// index is looked up in the class-level lane list
			int idx_temp = mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.indexOf(curr_Line);
			
			mcqueen_designer_animated_part tGrass = new mcqueen_designer_animated_part(
					mcqueen_game_commons.get_id(),8,
					curr_Line.getX1()-waypoint_texture_grass.getWidth()/2,curr_Line.getY1()-waypoint_texture_grass.getWidth()/2,
					waypoint_texture_grass, 1.0f,cActivity,mcqueen_game_commons.gEngine,90,90,1,1,100l,5000,true,0,0);
			
			if(idx_temp == 0)
			{
				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX1(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY1(),
						270.0f,
						mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX2(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY2()
						));
			}
			else
			{
				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
						curr_Line.getX1(), curr_Line.getY1(),
						270.0f,
						curr_Line.getX2(), curr_Line.getY2()
						));
			}
			
			
			Game_Scene.attachChild(tGrass);
			Game_Scene.sortChildren();	
			
		}
		
	
		
		// The car, its target and its collision box all start on the first lane point.
		Line firstLine;
		firstLine = mcqueen_raceTrack_MapLine.get(0);
		
		
		//mcqueen engine trail objects create
		
		
		mcqueen_emitter = new PointParticleEmitter(0,0);
        mcqueen_particle = new ParticleSystem(mcqueen_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity,Designer_path+"fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
         
        // 770 is GL_SRC_ALPHA and 1 is GL_ONE, which gives additive blending, so overlapping smoke
        // brightens.
        mcqueen_particle.setBlendFunction(770, 1);
       
        mcqueen_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
        mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        mcqueen_particle.addParticleInitializer(new RotationInitializer(0, 360));
        mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
       
        // Particles grow from 0.5 to 1.3 in scale over 4 s. They fade from full to zero alpha
        // between 0.5 s and 1.5 s and expire at 1.5 s, so they never reach full size.
        mcqueen_particle.addParticleModifier(new ScaleModifier(0.5f, 1.3f, 0, 4));
        mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
        mcqueen_particle.addParticleModifier(new AlphaModifier(1f, 0, 0.5f, 1.5f));
        mcqueen_particle.addParticleModifier(new AlphaModifier(0, 1f, 1.5f, 1.5f));
        mcqueen_particle.setZIndex(14);
        // Spawning starts off; the update handler turns the fire system on when the booster
        // starts.
        mcqueen_particle.setParticlesSpawnEnabled(false);
            
		mcqueen_engine_fire_emitter = new PointParticleEmitter(0,0);
		// The fire system spawns faster (50 to 80 against 30 to 40) and draws larger (1 to 1.7)
		// than the normal trail. Both systems cap at 200 particles.
		mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity,Designer_path+"fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
		
		mcqueen_engine_fire_particle.setBlendFunction(770, 1);
	       
	    mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
	    mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
	    mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
	    mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
	       
	    mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
	    mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
	    mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1f, 0, 0.5f, 1.5f));
	    mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1f, 1.5f, 1.5f));
	    mcqueen_engine_fire_particle.setZIndex(14);
	    mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		
		
		// Only the values 4 and 6 of vehicle_config[0] create the car and the outlane car. For any
		// other value, both must already be set, or the calls below fail.
		if(mcqueen_game_commons.vehicle_config[0] == 6) {
			
		// For vehicle_config[4] of 6 or 7, the body texture with the "s" suffix is loaded.
		if(mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
			
				//mcqueen
				mcqueen = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,0,0);
				
				//outlane
				mcqueen_outlane = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,3,0);
				
			}else {
				
				//mcqueen
				mcqueen = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,0,0);
				
				//outlane
				mcqueen_outlane = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,3,0);
				
				
				
			}
		
		}else if(mcqueen_game_commons.vehicle_config[0] == 4) {
			
			if(mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
				
				//mcqueen
				mcqueen = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,0,0);
				
				//outlane
				mcqueen_outlane = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,3,0);
				
			}else {
				
				//mcqueen
				mcqueen = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,0,0);
				
				//outlane
				mcqueen_outlane = new mcqueen_designer_animated_part(
						mcqueen_game_commons.get_id(),15,
						firstLine.getX1()-30,firstLine.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2, cActivity)
									, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30l,1,true,3,0);
				
				
			}
			
			
		}
		

		
		//mcqueen target
		
		mcqueen_target = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(),14,
				firstLine.getX1()-30,firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/target.png", 0, 500, 1, 1, cActivity)
							, 1.3f,cActivity,mcqueen_game_commons.gEngine,60,60,1,1,30l,1,true,4,0);
			
		// The outlane car is a second, hidden copy of the car. It shows only when the car leaves
		// the track, and it slides by its own physics handler.
		mcqueen_target.oThis_object_moving_now = true;
		
		mcqueen_outlane.setVisible(false);
		mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
		
		mcqueen_outlane_physicsHandler.setVelocity(0, 0);
		
		// The start heading comes from the second lane line, as with the first tile.
		mcqueen.oRotation_angle  = mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(),
		270.0f , mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
		
		mcqueen.setRotationCenter(mcqueen.getWidth()/2f, mcqueen.getHeight()/2f);
		mcqueen.setRotation(mcqueen.oRotation_angle);
		
		// Detached here so that the attaches below add every car part once, in one batch, before a
		// single sort.
		mcqueen.detachSelf();
		
		smoke_mcqueen = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(),10,
				0,0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, cActivity)
							, 1.0f,cActivity,mcqueen_game_commons.gEngine,1,1,1,1,30l,1,true,0,0);
		
		smoke_mcqueen.detachSelf();
		
		collBox_mcqueen = new mcqueen_designer_animated_part(
				mcqueen_game_commons.get_id(),7,
				firstLine.getX1()-30,firstLine.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"collbox.png", 181, 0, 1, 1, cActivity)
							, 1.0f,cActivity,mcqueen_game_commons.gEngine,60,60,1,1,30l,1,true,0,0);
		
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		
		collBox_mcqueen.detachSelf();
		
		Game_Scene.attachChild(mcqueen_target);
		Game_Scene.attachChild(mcqueen);
		Game_Scene.attachChild(mcqueen_outlane);
		Game_Scene.attachChild(smoke_mcqueen);
		Game_Scene.attachChild(collBox_mcqueen);
		Game_Scene.sortChildren();	
		
		
		// Holds one point per lane line plus a repeat of the first point, so the path ends where
		// it began.
		mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);
		
		
		for(Line curr_Line:mcqueen_raceTrack_MapLine)
		{
			
			mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
					
		}
		
		mcqueen_Path.to(firstLine.getX1(), firstLine.getY1());
		
		// The smoke path modifier below is built with the same length and path, so the invisible
		// smoke marker moves in step with the car.
		mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					
					@Override
					public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
						
					}
					
					@Override
					public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
						// pWaypointIndex indexes the lane lines, so the heading is turned to the
						// line now starting.
						Line currentLine = mcqueen_raceTrack_MapLine.get(pWaypointIndex);
						
						mcqueen.oRotation_angle  = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),
								270.0f , currentLine.getX2(), currentLine.getY2());
						
						mcqueen.setRotationCenter(mcqueen.getWidth()*0.5f, mcqueen.getHeight()*0.5f);
						mcqueen.setRotation(mcqueen.oRotation_angle);
						collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
							
						// Top-speed warnings start 2 below MAX_SPEED_MCQUEEN, the same threshold
						// the booster uses.
						if(mcqueen_speed_inc >= (MAX_SPEED_MCQUEEN-2)) {
							
							speedHighSpeedWarning.setVisible(true);
						
							// only the first dangerous point is checked
							Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
							if (iterator.hasNext()) {
								
							Integer index = iterator.next();
						
								if(pWaypointIndex == index) {
									
									IS_MCQUEEN_DRIFT_WARNED++;
									speedHighCornersWarning.setVisible(true);
									
									vibration.vibrate(300);
									
									// At the sixth warned pass, control moves to the outlane car
									// and the race stops for the player. Buttons are disabled, the
									// car stops updating and the engine effects are hidden.
									if(IS_MCQUEEN_DRIFT_WARNED >= 6) {
										
										// swap to the outlane car and let it slide off the track
										
										mcqueen_outlane.oRotation_angle  = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),
												270.0f , currentLine.getX2(), currentLine.getY2());
										
										mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
										
										mcqueen_outlane.setPosition(mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f, mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f);
										
										mcqueen.setVisible(false);
										mcqueen_outlane.setVisible(true);
										
										// Velocity is 200 px/s along the car's heading, rotated by
										// -90 degrees to match the sprite's facing.
										mcqueen_outlane_physicsHandler.setVelocityX(200 * (float)Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
										mcqueen_outlane_physicsHandler.setVelocityY(200 * (float)Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
										
										// Start point from which the outlane car's travelled
										// distance is measured.
										mcqueen_outlane.distance_calc_start_positionX = mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f;
										mcqueen_outlane.distance_calc_start_positionY = mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f;
										
										mcqueen_outlane.oThis_object_moving_now = true;
										
										if(skid_end != null && !skid_end.isPlaying())
									    {
											skid_end.start();
									    }
										
										mcqueen_particle.setVisible(false);
										mcqueen_engine_fire_particle.setVisible(false);
										// Z index 0 places the fire behind the other parts once
										// the children are sorted.
										mcqueen_engine_fire_particle.setZIndex(0);
										Game_Scene.sortChildren();	
										
										button_action_disabled = true;
										
										mcqueen.setIgnoreUpdate(true);
										
										vibration.vibrate(100);
										
										speedHighSpeedWarning.setVisible(false);
										speedHighCornersWarning.setVisible(false);
										
										vibration.vibrate(600);
										
									}else {
										
										if(skid != null && !skid.isPlaying())
									    {
											skid.start();
									    }
										
									}
									
								}
							
							}
								
						}else {
							
							speedHighCornersWarning.setVisible(false);
							speedHighSpeedWarning.setVisible(false);
							
						}
							
					}
					
					@Override
					public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
						
					}
					
					@Override
					public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
						
						lap_number_mcqueen++;
						
						// The race ends at the tenth lap. The win count is stored in the saved
						// data and written at once.
						if(lap_number_mcqueen >=10) {
							
							you_win.setAlpha(0);
							you_win.setVisible(true);
							you_win.fadeIn();
							
							mcqueen_game_commons.RACES_WIN++;
							mcqueen_game_commons.AppSavedData.RaceWayWins = mcqueen_game_commons.RACES_WIN;
							
							Gson gson = new Gson();
					        String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
				         
				            String GAME_SAVED_DATA = "MQ_RCBMQ_GameAppSavedData";
							// Mode 0 is MODE_PRIVATE. All saved data is kept as one JSON string
							// under the key "0", and commit() writes it synchronously.
							SharedPreferences settings = cActivity.getSharedPreferences(GAME_SAVED_DATA, 0); 
							SharedPreferences.Editor editor = settings.edit(); 
							editor.putString("0", saved_data);
							editor.commit();
							
							vibration.vibrate(600);
							
							StopDisable_race();
							
							if(win != null && !win.isPlaying()) win.start();
							
						}else {
							
							if(lap_beep != null && !lap_beep.isPlaying()) lap_beep.start();
							// Shows the frame that matches the new lap number.
							lap_number_indicator.stopAnimation(lap_number_mcqueen);
						}
						
						isCollisionEnabled = true; // enable collisions
						
					}
				},EaseLinear.getInstance());
		
		
		
		smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2, mcqueen_Path, null,
				new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					
					@Override
					public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
						
					}
					
					@Override
					public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
						
					}
					
					@Override
					public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
						
					}
					
					@Override
					public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
						
					}
				},EaseLinear.getInstance());
		
		
		
		
		// Looped, so each finished path counts as one lap in onPathFinished.
		mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
		mcqueen.oAction_start_time = System.currentTimeMillis();
		// The car stays still until its updates are turned back on.
		mcqueen.setIgnoreUpdate(true);
		
		
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		
		mcqueen.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				// Shifts the car by half its size each frame, so the sprite is centred on the path
				// point.
				mcqueen.setPosition(mcqueen.getX()-mcqueen.getWidth()*0.5f, mcqueen.getY()-mcqueen.getHeight()*0.5f);
				
				// Both emitters sit 11 px up and left of the smoke marker, which follows the same
				// path as the car.
				mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
				mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
				mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
				
				collBox_mcqueen.setPosition(smoke_mcqueen.getX()-mcqueen.getWidth()*0.5f, smoke_mcqueen.getY()-mcqueen.getHeight()*0.5f);
				
				Game_Scene.sortChildren();	
				
				// The booster check runs at most every 100 ms. It uses a timestamp kept in
				// mcqueen_designer_AI.
				if(mcqueen_designer_AI.mcqueen_cTime<= System.currentTimeMillis())
				{
					
					if(mcqueen_speed_inc >= (MAX_SPEED_MCQUEEN-2)) {
						
						if(!IS_MCQUEEN_BOOSTER) {
							
							mcqueen_engine_fire_particle.setVisible(true);
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
							
							if(booster != null && !booster.isPlaying()) booster.start();
							
							IS_MCQUEEN_BOOSTER = true;
							
						}
						
					}else {
						
						// Leaving boost stops new fire particles but leaves the system visible, so
						// the ones already out fade on their own.
						if(IS_MCQUEEN_BOOSTER) {
							
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
							mcqueen_particle.setVisible(true);
							
							IS_MCQUEEN_BOOSTER = false;
							
						}
						
					}
					
					mcqueen_designer_AI.mcqueen_cTime = System.currentTimeMillis() + 100l;
					
				}
				
			}
			
		});	
		
		
	}
}
