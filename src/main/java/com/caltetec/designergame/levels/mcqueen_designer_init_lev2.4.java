package com.caltetec.designergame.levels;

import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.os.Vibrator;
import android.util.Log;

import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier.BezierPath;
import com.caltetec.designer.mcqueen_BezierPathModifier.IBezierPathModifierListener;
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
 * Static setup and shared race state for level 2. Every field is static, so a second race reuses
 * and overwrites the previous values.
 */
public class mcqueen_designer_init_lev2 {

	public volatile static mcqueen_designer_animated_part collBox_mcqueen;
	public volatile static mcqueen_designer_animated_part mcqueen;
	public volatile static mcqueen_designer_animated_part lap_number_indicator;
	public volatile static mcqueen_designer_animated_part smoke_mcqueen;
	public volatile static mcqueen_designer_animated_part mcqueen_target;
	public volatile static mcqueen_designer_animated_part mcqueen_outlane;
	
	public volatile static PhysicsHandler mcqueen_outlane_physicsHandler;
	
	public volatile static ParticleSystem mcqueen_engine_fire_particle;
	public volatile static ParticleSystem mcqueen_particle;
	public volatile static PointParticleEmitter mcqueen_emitter;
	public volatile static PointParticleEmitter mcqueen_engine_fire_emitter;
	public static Scene Game_Scene;
	
	
	public volatile static mcqueen_game_mediaplayerEx win = null;
	public volatile static mcqueen_game_mediaplayerEx lap_beep = null;
	public volatile static mcqueen_game_mediaplayerEx skid = null;
	public volatile static mcqueen_game_mediaplayerEx skid_end = null;
	public volatile static mcqueen_game_mediaplayerEx booster = null;
	public volatile static Vibrator vibration = null;
	
	public volatile static mcqueen_BezierCustomPathModifier mcqueen_cPM = null;
	public volatile static mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM = null;
	
	//UI
	public volatile static mcqueen_designer_animated_part you_win = null;
	public volatile static mcqueen_designer_animated_part speedHighCornersWarning = null;
	public volatile static mcqueen_designer_animated_part speedHighSpeedWarning = null;
	
	/*CONFIG*/
	public static float Lane_R = 60.0f;
	public static float Lane_G = 60.0f;
	public static float Lane_B = 60.0f;
	
	public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public static ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Waypoint indexes where driving near top speed counts as a dangerous corner.
	 */
	public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();
	public static String Designer_path = "images/mcqueen/designer/";


	public volatile static boolean isCollisionEnabled = false;
	public volatile static boolean IS_MCQUEEN_BOOSTER = false;
	public volatile static int IS_MCQUEEN_DRIFT_WARNED = 0;
	
	
	//RACE VALS
	public static float MAX_SPEED_MCQUEEN = 0;
	public volatile static float mcqueen_speed_inc = 1f;
	
	public volatile static int lap_number_mcqueen = 0;
	public volatile static boolean button_action_disabled = false;
	
	
	//DISTANCES
	public volatile static int distance_mcqueen_left = 18;
	
	//TXT
	public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
	
	/**
	 * Builds the racing lane offset to one side of the track, its track and grass tiles, the car
	 * entities, the exhaust particles, and the looping lap path with its listeners. Game_Scene and
	 * vehicle_config must be set first. The lane lines go into a local list, and all entities are
	 * stored in the static fields.
	 */
	public static void create_mcqueen_left(ArrayList<Line> track_raceTrack_MapLine, final LayoutGameActivity cActivity){
		
		ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
		
		double mcqueen_x = 0;
		double mcqueen_y = 0;
		
		float current_track_point_X = 0;
		float current_track_point_Y = 0;
		
		float next_track_point_X = 0;
		float next_track_point_Y = 0;
		
		float first_x = 0;
		float first_y = 0;
		
		for(Line curr_Line:track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			// The heading is read from the raw segment before the nudges below change any
			// coordinate.
			float target_option_angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			
			float x0 = curr_Line.getX1();
			float y0 = curr_Line.getY1();
			float x1 = curr_Line.getX2();
			float y1 = curr_Line.getY2();
			
			// Nudging by one unit keeps x1-x0 and y0-y1 from being zero, so exactly vertical or
			// horizontal segments still give a finite ratio below.
			if(x0==x1){
				x1 = x1+1;
			}
			
			if(y0==y1){
				y1 = y1+1;
			}
			
			if(x0==y0){
				y0 = y0+1;
			}
			

			if(x1==y1){
				y1 = y1+1;
			}
			

			if(x0==y1){
				y1 = y1+1;
			}
			
			if(x1==y0){
				y0 = y0+1;
			}
			
			Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			
			
			Log.d(mcqueen_game_commons.cTag,"Data angle :"+target_option_angle);
			// offset the lane point by distance_mcqueen_left to the side of the track segment
			if(target_option_angle<0){
				// x is the slope of the side direction: moving 1 along X and x along Y is
				// perpendicular to the segment, and dividing by sqrt(1+x²) makes that step exactly
				// distance_mcqueen_left long. For (3,10)->(7,6), x = 4/4 = 1, so the point moves
				// 18/√2 ≈ 12.7 on each axis.
				double x = (x1-x0)/(y0-y1);
				
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				mcqueen_x = x0+(distance_mcqueen_left/Math.sqrt(1+Math.pow(x, 2)));
				mcqueen_y = y0+(distance_mcqueen_left*x/Math.sqrt(1+Math.pow(x, 2)));
			}else{
				double x = (x1-x0)/(y0-y1);
				
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				mcqueen_x = x0-(distance_mcqueen_left/Math.sqrt(1+Math.pow(x, 2)));
				mcqueen_y = y0-(distance_mcqueen_left*x/Math.sqrt(1+Math.pow(x, 2)));
			}
			
			// The first segment only seeds the start point; each later segment closes a lane line
			// from the previous offset point to its own, so N track lines give N-1 lines here plus
			// the closing one.
			if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
				current_track_point_X = (float) mcqueen_x;
				current_track_point_Y = (float) mcqueen_y;
				
				first_x = (float) mcqueen_x;
				first_y = (float) mcqueen_y;
			}else{
				next_track_point_X = (float) mcqueen_x;
				next_track_point_Y = (float) mcqueen_y;
		        
				Line Mcqueen_LinePath = new Line(current_track_point_X, current_track_point_Y, next_track_point_X, next_track_point_Y);
				Mcqueen_LinePath.setLineWidth(1f);
				Mcqueen_LinePath.setColor(Lane_R, Lane_G, Lane_B);
				Mcqueen_LinePath.setZIndex(12);
				
				Game_Scene.attachChild(Mcqueen_LinePath);
				
				mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
				
				current_track_point_X = next_track_point_X;
				current_track_point_Y = next_track_point_Y;
			}
		}
		
		// Closes the loop from the last offset point back to the first. With an empty track list
		// both ends stay at 0,0.
		Line Mcqueen_LinePath = new Line(next_track_point_X, next_track_point_Y, first_x, first_y);
		Mcqueen_LinePath.setLineWidth(1f);
		Mcqueen_LinePath.setColor(Lane_R, Lane_G, Lane_B);
		Mcqueen_LinePath.setZIndex(12);
	    
		Game_Scene.attachChild(Mcqueen_LinePath);
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
		
		// Track and grass textures share one atlas at different X offsets (233 and 0), so their
		// regions must not overlap.
		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_track = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path+"track0_new.png",233, 0, 1, 1,cActivity );
		for(Line curr_Line:mcqueen_raceTrack_MapLine){
			int idx_temp = mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.indexOf(curr_Line);
			mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, curr_Line.getX1()-waypoint_texture_track.getWidth()/2, curr_Line.getY1()-waypoint_texture_track.getWidth()/2, waypoint_texture_track, 1f,cActivity, mcqueen_game_commons.gEngine,90,90,1,1, 100, 5000, true,0,0);
			// The first tile copies the heading of the second segment instead of its own.
			if(idx_temp==0){
				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX1(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY1(), 270, mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX2(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY2()));
			}else{
				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 270, curr_Line.getX2(), curr_Line.getY2()));
			}
			
			
			Game_Scene.attachChild(tTrack);
			Game_Scene.sortChildren();
		}
		
		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_grass = mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas, Designer_path+"grass0_new.png",0, 0, 1, 1,cActivity );
		for(Line curr_Line:mcqueen_raceTrack_MapLine){
			int idx_temp = mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.indexOf(curr_Line);
			mcqueen_designer_animated_part tGrass = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 8, curr_Line.getX1()-waypoint_texture_grass.getWidth()/2, curr_Line.getY1()-waypoint_texture_grass.getWidth()/2, waypoint_texture_grass, 1f,cActivity, mcqueen_game_commons.gEngine,90,90,1,1, 100, 5000, true,0,0);
			
			if(idx_temp==0){
				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX1(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY1(), 270, mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getX2(), mcqueen_designer_init_lev2.mcqueen_raceTrack_MapLine.get(idx_temp+1).getY2()));
			}else{
				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 270, curr_Line.getX2(), curr_Line.getY2()));
			}
			
			
			Game_Scene.attachChild(tGrass);
			Game_Scene.sortChildren();
		}

		Line firstLine = mcqueen_raceTrack_MapLine.get(0);
		
		////////////INIT PARTICLES///////
		mcqueen_emitter = new PointParticleEmitter(0, 0);
		// 30 to 40 particles per second, at most 200 alive. Each one expires after 1.5 s and fades
		// from full to clear between 0.5 s and 1.5 s.
		mcqueen_particle = new ParticleSystem(mcqueen_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
		mcqueen_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		mcqueen_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		mcqueen_particle.addParticleModifier(new ScaleModifier(0.5f, 1.3f , 0, 4f));
		mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		mcqueen_particle.setZIndex(14);
		// Additive blending makes overlapping puffs brighten. Spawning stays off until the race
		// logic enables it.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		
		
		//HIGH VELOCITY
				mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
				// Same setup as the normal exhaust but denser, at 50 to 80 per second, with larger
				// particles; its texture sits at X 25 in the same atlas.
				mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
				mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
				mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
				mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
				mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
				mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
				mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f , 0, 4f));
				mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
				mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
				mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
				mcqueen_engine_fire_particle.setZIndex(14);
				mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		///////////INIT PLAYER AND OTHER STAFF////////////
		//MCQUEEN
				if(mcqueen_game_commons.vehicle_config[0]==6){
					// vehicle_config[4] values 6 and 7 load the body file with the "s" suffix, the
					// rest the plain one.
					if(mcqueen_game_commons.vehicle_config[4]==6||mcqueen_game_commons.vehicle_config[4]==7){
						mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,0,0);	
						mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,3,0);	
					}else{
						mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,0,0);	
						mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,3,0);
					}
				}else if(mcqueen_game_commons.vehicle_config[0]==4){
					if(mcqueen_game_commons.vehicle_config[4]==6||mcqueen_game_commons.vehicle_config[4]==7){
						mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,0,0);	
						mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,3,0);
					}else{
						mcqueen = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,0,0);	
						mcqueen_outlane = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png",0, 0, 1, 2,cActivity ), 1f,cActivity, mcqueen_game_commons.gEngine,60,120,1,2, 30, 1, true,3,0);	
					}
				}

		/////MCQUEEN///
		//McQueen TARGET
			mcqueen_target		 	= 	new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 14, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/target.png",0, 500, 1, 1,cActivity), 1.3f, cActivity, mcqueen_game_commons.gEngine,60,60,1,1, 30, 1, true,4,0);	
		
		mcqueen_target.oThis_object_moving_now = true;
		
		// The off-lane copy stays hidden and motionless until a crash gives it a velocity.
		mcqueen_outlane.setVisible(false);
		mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
		mcqueen_outlane_physicsHandler.setVelocity(0, 0);

		
		mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270, mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
		mcqueen.setRotationCenter(mcqueen.getWidth()/2, mcqueen.getHeight()/2);
		mcqueen.setRotation(mcqueen.oRotation_angle);
		// attachChild rejects an entity that already has a parent, so each entity is detached
		// before the explicit attach calls below.
		mcqueen.detachSelf();
		
		//McQueen smoke marker
		smoke_mcqueen 		= 	new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png",0, 0, 1, 1,cActivity), 1f, cActivity, mcqueen_game_commons.gEngine,1,1,1,1, 30, 1, true,0,0);	
		smoke_mcqueen.detachSelf();
		//McQueen collBox marker
		collBox_mcqueen 		= 	new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"collbox.png",181, 0, 1, 1,cActivity), 1f, cActivity, mcqueen_game_commons.gEngine,60,60,1,1, 30, 1, true,0,0);	
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		collBox_mcqueen.detachSelf();

		Game_Scene. attachChild(mcqueen_target);
		Game_Scene.attachChild(mcqueen);
		
		Game_Scene.attachChild(mcqueen_outlane);
		
		Game_Scene.attachChild(smoke_mcqueen);
		Game_Scene.attachChild(collBox_mcqueen);
		
		Game_Scene.sortChildren();
		
		
	//SET MCQUEEN Bezier				
			BezierPath mcqueen_Path = new BezierPath(mcqueen_raceTrack_MapLine.size()+1);

			for(Line curr_Line:mcqueen_raceTrack_MapLine){
				mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
			}
			mcqueen_Path.to(firstLine.getX1(), firstLine.getY1());
		
		final IBezierPathModifierListener mcqueen_move_path_listener = new IBezierPathModifierListener(){

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity) {
			
				
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {
				// A waypoint index is the index of the lane segment being entered, which sets the
				// car heading for that stretch.
				Line currentLine = mcqueen_raceTrack_MapLine.get(pWaypointIndex);
				mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
				mcqueen.setRotationCenter(mcqueen.getWidth()*0.5f, mcqueen.getHeight()*0.5f);
				mcqueen.setRotation(mcqueen.oRotation_angle);
				
				collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
				if(mcqueen_speed_inc>=MAX_SPEED_MCQUEEN-2.0f){
					speedHighSpeedWarning.setVisible(true);
					// only the first dangerous point is checked
					Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
					if(iterator.hasNext()){
						Integer index = iterator.next();
						if(pWaypointIndex==index){
							// The counter is not reset in this listener, so the sixth fast pass
							// over the dangerous waypoint, across laps, sends the car off the
							// track.
							IS_MCQUEEN_DRIFT_WARNED++;
							speedHighCornersWarning.setVisible(true);
							// vibration is called without a null check, unlike the sound players,
							// so it must be set before the race runs; the warning parts used here
							// likewise.
							vibration.vibrate(300);
							// The visible car is hidden and swapped for mcqueen_outlane, which
							// gets a velocity of its own and drives straight off.
							if(IS_MCQUEEN_DRIFT_WARNED>=6){

								mcqueen_outlane.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2());
								mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
								mcqueen_outlane.setPosition(mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f, mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f);
								mcqueen.setVisible(false);
								mcqueen_outlane.setVisible(true);
								// 200 units per second along the heading turned by -90 degrees; at
								// a heading of 90 that is vx = 200, vy = 0.
								mcqueen_outlane_physicsHandler.setVelocityX(200 * (float)Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
								mcqueen_outlane_physicsHandler.setVelocityY(200 * (float)Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
								mcqueen_outlane.distance_calc_start_positionX = mcqueen.getX()-mcqueen_outlane.getWidth()*0.5f;
								mcqueen_outlane.distance_calc_start_positionY = mcqueen.getY()-mcqueen_outlane.getHeight()*0.5f;
								
								mcqueen_outlane.oThis_object_moving_now = true;
								if(skid_end!=null){
									if(!skid_end.isPlaying())skid_end.start();
								}
								
								mcqueen_particle.setVisible(false);
								
								
								mcqueen_engine_fire_particle.setVisible(false);
								mcqueen_engine_fire_particle.setZIndex(0);
								
								Game_Scene.sortChildren();
								
								button_action_disabled = true;
								
								// Freezing the car stops its path modifier and update handler,
								// which also stops the lap listener.
								mcqueen.setIgnoreUpdate(true);
								
								vibration.vibrate(100);
								
								speedHighSpeedWarning.setVisible(false);
								speedHighCornersWarning.setVisible(false);
								vibration.vibrate(600);
								
							}else{
								if(skid!=null){
									if(!skid.isPlaying())skid.start();
								}
							}
							
						}
					}
				}else{
					speedHighCornersWarning.setVisible(false);
					speedHighSpeedWarning.setVisible(false);
				}
				
				
			}

			@Override
			public void onPathWaypointFinished(
					mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {
				
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity) {
			
				lap_number_mcqueen++;
				
				// Ten completed laps win the race. Wins are saved as JSON in private preferences,
				// and commit writes synchronously.
				if(lap_number_mcqueen>=10){
					you_win.setAlpha(0f);
	            	you_win.setVisible(true);
	            	you_win.fadeIn();
	            	
	            	mcqueen_game_commons.RACES_WIN++;
	            	mcqueen_game_commons.AppSavedData.RaceWayWins = mcqueen_game_commons.RACES_WIN;
	            	Gson gson = new Gson();
	            	SharedPreferences settings = cActivity.getSharedPreferences("MQ_RCBMQ_GameAppSavedData",cActivity.MODE_PRIVATE);
	                SharedPreferences.Editor editor = settings.edit();
	                String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
	                editor.putString("Full_Saved_Data", saved_data);
	                editor.commit();
	                
	                vibration.vibrate(600);
	                StopDisable_race();
	                if(win!=null){
	    				if(!win.isPlaying())win.start();
	    			}
				}else{
					if(lap_beep!=null){
						if(!lap_beep.isPlaying())lap_beep.start();
					}
					// Any other lap shows the indicator frame matching the lap count.
					lap_number_indicator.stopAnimation(lap_number_mcqueen);
				}
				
				
				// Set on every finished lap, so collisions only count once the first lap is
				// complete.
				isCollisionEnabled = true;
			}
		};
		
		IBezierPathModifierListener smoke_mcqueen_path_listener = new IBezierPathModifierListener(){

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity) {
				
				
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {
				
			}

			@Override
			public void onPathWaypointFinished(
					mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity, int pWaypointIndex) {
				
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
					IEntity pEntity) {
			
			}
		};
		
		// Two seconds per segment, e.g. 20 lane lines give a 40 second lap. Both modifiers share
		// the same path and duration, so the smoke marker stays level with the car.
		mcqueen_cPM 		= 	new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2.0f, mcqueen_Path, null, mcqueen_move_path_listener, EaseLinear.getInstance());
		smoke_mcqueen_cPM 		= 	new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2.0f, mcqueen_Path, null, smoke_mcqueen_path_listener, EaseLinear.getInstance());
		
		mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
		mcqueen.oAction_start_time = System.currentTimeMillis();
		
		// The car and smoke marker start frozen, and their paths and the update handler run only
		// after ignore-update is cleared.
		mcqueen.setIgnoreUpdate(true);
		
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		
		mcqueen.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Offsetting by half the size each frame centres the car on the point the path
				// modifier placed it at.
				mcqueen.setPosition(mcqueen.getX()-mcqueen.getWidth()*0.5f, mcqueen.getY()-mcqueen.getHeight()*0.5f);
				mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
				mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
				mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
				collBox_mcqueen.setPosition(smoke_mcqueen.getX()-mcqueen.getWidth()*0.5f, smoke_mcqueen.getY()-mcqueen.getHeight()*0.5f);
				Game_Scene.sortChildren();
				
				// Booster checks run at most every 100 ms, using the shared timestamp in
				// mcqueen_designer_AI.
				if(mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis()){
					if(mcqueen_speed_inc>=MAX_SPEED_MCQUEEN-2.0f){
						// The flag makes the fire effect and booster sound start once per entry
						// into the top speed band rather than on every check.
						if(!IS_MCQUEEN_BOOSTER){
							mcqueen_engine_fire_particle.setVisible(true);
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
				    		if(booster!=null){
				    			if(!booster.isPlaying())booster.start();
							}
				    		IS_MCQUEEN_BOOSTER = true;
						}
					}else{
						if(IS_MCQUEEN_BOOSTER){
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
							mcqueen_particle.setVisible(true);
							IS_MCQUEEN_BOOSTER = false;
						}
					}

					mcqueen_designer_AI.mcqueen_cTime = System.currentTimeMillis()+100;
				}

			}
		});
	}

	

}
