package com.caltetec.designergame.levels;
import android.opengl.GLES20;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import org.andengine.engine.handler.IUpdateHandler;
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
 * Builds the level-two police car, which laps a path offset beside the level track.
 */
public class mcqueen_designer_init_lev2 {

	public static String Designer_path = "images/mcqueen/designer/";
	public static Scene Game_Scene; 
	public volatile static boolean isPoliceEnabled = false;
	public volatile static int IS_MCQUEEN_POLICE_WARNED = 0;
	public static float MAX_SPEED_POLICE=26.0f;
	public volatile static int lap_number_police = 0;
	public volatile static mcqueen_designer_animated_part collBox_police, police_standalone, police;
	public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public volatile static ParticleSystem police_particle,police_engine_fire_particle;
	public volatile static PointParticleEmitter police_emitter,police_engine_fire_emitter;
	public volatile static mcqueen_designer_animated_part smoke_police;
	public volatile static mcqueen_game_mediaplayerEx police_chase_sound;
	/**
	 * Sideways offset, in scene units, of the police path from the level track.
	 */
	public volatile static int distance_mcqueen_right = 18;
	public static Random rand;
	
	public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	/**
	 * Waypoint indices where the police brakes when fast. Only the first entry is read here.
	 */
	public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();

	public volatile static mcqueen_BezierCustomPathModifier police_cPM;
	public volatile static mcqueen_BezierCustomPathModifier smoke_police_cPM;
	
	/*
	 * All the track from the level must be passed here, and the police is going to follow this track.
	 */
	public static void create_police_right(ArrayList<Line> track_tosplit_raceTrack_MapLine,final LayoutGameActivity cActivity,final Line startLine){
		
		// A fresh Random is created on every call, so each call can pick different engine
		// textures.
		rand = new Random();
		
		final ArrayList<Line> police_raceTrack_MapLine = new ArrayList<Line>();
		// This local hides the static field of the same name, so the rotated track is never stored
		// in the static list.
		final ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
		
		float lastX = 0f;
		float lastY = 0f;
		float startX = 0f;
		float startY = 0f;
		float initialDownX = 0f;
		float initialDownY = 0f;
		
		boolean cut_trigger = false;
		
		//Split the track, start at the intersection line.
		for(Line curr_Line:track_tosplit_raceTrack_MapLine){
			if(curr_Line==startLine){
				cut_trigger=true;
			}
			if(cut_trigger){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}
		// This appends the lines before startLine, so A,B,C,D with startLine C becomes C,D,A,B.
		// cut_trigger stays false here, so only the break ends the loop. If startLine is absent,
		// the first loop adds nothing and this one copies the whole track in order.
		cut_trigger = false;
		//Append lines from the beginning until it reaches the intersection line
		for(Line curr_Line:track_tosplit_raceTrack_MapLine){
			if(curr_Line==startLine){break;}
			else if(!cut_trigger){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}

		
		
		for(Line curr_Line:track_raceTrack_MapLine){
			
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			float tragetAngle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());		
			
			//get parallel points
			double police_x = 0.0f;
			double police_y = 0.0f;

		    float x1 = curr_Line.getX1();
		    float y1 = curr_Line.getY1();
		    float x2 = curr_Line.getX2();
		    float y2 = curr_Line.getY2();
		    
		    // The nudges change only the local copies used for the offset, never curr_Line. The
		    // y1==y2 case keeps the divisor y1-y2 non-zero for a horizontal line.
		    if(x1==x2){
		    	x2+=1;
		    }
		    if(y1==y2){
		    	y2+=1;
		    }
		    if(x1==y1){
		    	y1+=1;
		    }
		    if(x2==y2){
		    	y2+=1;
		    }
		    if(x1==y2){
		    	y2+=1;
		    }
		    if(x2==y1){
		    	y1+=1;
		    }
			// x is the slope of the normal to the line, so the start point is moved
			// distance_mcqueen_right along (1, x)/sqrt(1+x²). For (0,5)->(4,8): x = 4/(5-8) =
			// -4/3, the divisor is 5/3, and the offset is (10.8, -14.4), which has length 18 and
			// is perpendicular to (4,3). The sign of the angle picks the side.
			if(tragetAngle>=0){ 
				final double x = ((x2 - x1) / (y1 - y2));
				police_x = x1+ ((distance_mcqueen_right) / Math.sqrt(1+Math.pow(x, 2)));
				police_y = y1+ (((distance_mcqueen_right)*x) / Math.sqrt(1+Math.pow(x, 2)));	
				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}else{
				final double x = ((x2 - x1) / (y1 - y2));
				police_x = x1-  ((distance_mcqueen_right) / Math.sqrt(1+Math.pow(x, 2)));
				police_y = y1-  (((distance_mcqueen_right)*x) / Math.sqrt(1+Math.pow(x, 2)));
				Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
			}
			
			Line Police_LinePath = null;			
			// The first line only records the start point. Each later line adds a segment from the
			// previous offset point to this one.
			if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
				startX = (float) police_x;
				startY = (float) police_y;
				
				initialDownX = (float) police_x;
				initialDownY = (float) police_y;
			}else{
				lastX = (float) police_x;
				lastY  = (float) police_y;
				
				Police_LinePath = new Line(startX, startY, lastX, lastY);
				Police_LinePath.setLineWidth(1f); 
				Police_LinePath.setColor(0,255,0);
				Police_LinePath.setZIndex(15);
			    police_raceTrack_MapLine.add(Police_LinePath);
				
				startX=lastX;
				startY=lastY;
			}
		}
		
		// This closes the loop back to the first offset point. n track lines give n segments: n-1
		// from the loop plus this one. The get(1) calls below need at least two track lines; with
		// one line, only this segment exists and get(1) throws.
		Line Police_LinePath = new Line(lastX, lastY, initialDownX, initialDownY);
		Police_LinePath.setLineWidth(1f); 
		Police_LinePath.setColor(0,255,0);
		Police_LinePath.setZIndex(15);
	    police_raceTrack_MapLine.add(Police_LinePath);
	    
	    final Line firstLine = police_raceTrack_MapLine.get(0);

	    
		police_emitter = new PointParticleEmitter(0,0);		
	    // rand.nextInt(8) picks one of eight engine textures, numbered 0 to 7.
	    police_particle = new ParticleSystem(police_emitter, 30,40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/fast_engine/eng"+rand.nextInt(8)+".png",300, 0));
	    police_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
	    police_particle.addParticleInitializer(new VelocityInitializer(0,0,0,0));
	    police_particle.addParticleInitializer(new AccelerationInitializer(1,1));
	    police_particle.addParticleInitializer(new RotationInitializer(0,360));
	    police_particle.addParticleInitializer(new ColorInitializer(0.6f,0.6f,0.6f));
	    police_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
	    police_particle.addParticleModifier(new ExpireModifier(1.5f));
	    police_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
	    police_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
	    police_particle.setZIndex(14);
	    
	    
		police_engine_fire_emitter = new PointParticleEmitter(0,0);		
	    police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50,80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png",325, 0));
	    police_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
	    police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,0,0,0));
	    police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1,1));
	    police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0,360));
	    police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f,0.6f,0.6f));
	    police_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
	    police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
	    police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
	    police_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
	    police_engine_fire_particle.setZIndex(14);
	    // Fire particles start off and are only enabled near top speed in the update handler.
	    police_engine_fire_particle.setParticlesSpawnEnabled(false);
	    
		police_standalone = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,startLine.getX1()-30 , startLine.getY1()-90 , mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,  Designer_path+"cars/police.png",0,150,9,1,cActivity),1.0f, cActivity, mcqueen_game_commons.gEngine,540 ,60 , 9, 1, 200, 1, false, 2, 7 );
	    police_standalone.setRotation(180f);
	    police_standalone.detachSelf();
	    
		police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,firstLine.getX1()-30 , firstLine.getY1()-30 , mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,  Designer_path+"cars/police.png",0,150,9,1,cActivity),1.0f, cActivity, mcqueen_game_commons.gEngine,540 ,60 , 9, 1, 100, 1, true, 2, 3 );
	    // The rotation is taken from the second segment, because the first was only used to place
	    // the sprite.
	    police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270f, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
	    
	    police.setVisible(false);
	    // The police starts frozen and hidden, and its update handler does not run until this flag
	    // is cleared.
	    police.setIgnoreUpdate(true);
	    
	    //detach police from scene
	    police.detachSelf();
	    
	    smoke_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10,0 , 0 , mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,  Designer_path+"trans_marker.png",0,0,1,1,cActivity),1.0f, cActivity, mcqueen_game_commons.gEngine,1 ,1 , 1, 1, 30, 1, true, 0, 0);
	    smoke_police.detachSelf();
	    smoke_police.setIgnoreUpdate(true);
	    
		collBox_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7,firstLine.getX1()-30 , firstLine.getY1()-30 , mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,  Designer_path+"collbox.png",181,0,1,1,cActivity),1.0f, cActivity, mcqueen_game_commons.gEngine,60 ,60 , 1, 1, 30, 1, true, 0, 0);
		collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270f, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
	    collBox_police.detachSelf();
	    
	    //Particle will keep following police
	    police_emitter.setCenter(police.getX()-11,police.getY()-11);
	    police_engine_fire_emitter.setCenter(police.getX()-11,police.getY()-11);
	    
	    Game_Scene.attachChild(police_particle);
	    police_particle.setVisible(false);
	    Game_Scene.attachChild(police_engine_fire_particle);
	    police_engine_fire_particle.setVisible(false);
	    Game_Scene.attachChild(police_standalone);
	    Game_Scene.attachChild(police);
	    Game_Scene.attachChild(smoke_police);
	    Game_Scene.attachChild(collBox_police);
	    // Z-order keeps the particles (14) under the cars (15) and above the collision box (7).
	    Game_Scene.sortChildren();
	    
	    // The closing waypoint repeats firstLine's start, so a path over n segments needs n+1
	    // points.
	    mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size()+1);
	    for(Line curr_Line:police_raceTrack_MapLine){
	    	police_Path.to(curr_Line.getX1(), curr_Line.getY1());
	    }
	    police_Path.to(firstLine.getX1(), firstLine.getY1());
	    
	    // The base duration is two seconds per segment, before setmSpeedModifier scales it.
	    police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2f, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){

			@Override
			public void onPathStarted(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}

			@Override
			public void onPathWaypointStarted(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
					int pWaypointIndex) {
				
				// Waypoint i runs from the start of segment i to the start of segment i+1, so it
				// indexes the segment being driven.
				final Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);
				
				//rotate police so it points to next path
			    police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270f, currentLine.getX2(), currentLine.getY2()));	
			    collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270f, currentLine.getX2(), currentLine.getY2()));
				
			    // With MAX_SPEED_POLICE at 26, the bands are: at least 26 means brake fast, 13 to
			    // 26 means brake (both only at a dangerous waypoint), 8 to 13 means accelerate,
			    // and 0 to 8 means accelerate fast. A negative speed leaves the action unchanged.
			    if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE){
			    	
			    	//Only the first dangerous point of the map is checked for slowing down
			    	Iterator<Integer> dangerousPoints = dangerous_points_MapLine.iterator();
			    	if(dangerousPoints.hasNext()){
			    		Integer index = dangerousPoints.next();
			    		if(pWaypointIndex==index){
				    		mcqueen_designer_AI.AI_action_police = 3;//Helps the AI to predict forward, and slow down inc in the path
				    		Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
			    		}
			    	}
			    	
			    }else if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE/2f && mcqueen_designer_AI.police_speed_inc<MAX_SPEED_POLICE){
			    	Iterator<Integer> dangerousPoints = dangerous_points_MapLine.iterator();
			    	if(dangerousPoints.hasNext()){
			    		Integer index = dangerousPoints.next();
			    		if(pWaypointIndex==index){
				    		mcqueen_designer_AI.AI_action_police = 2;//Helps the AI to predict forward, and slow down inc in the path
				    		Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
			    		}
			    	}
			    }else if(mcqueen_designer_AI.police_speed_inc>=8f && mcqueen_designer_AI.police_speed_inc<MAX_SPEED_POLICE/2f){
			    	mcqueen_designer_AI.AI_action_police = 0;
			    	Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
			    }else if(mcqueen_designer_AI.police_speed_inc>=0f && mcqueen_designer_AI.police_speed_inc<8f){
			    	mcqueen_designer_AI.AI_action_police = 1;
			    	Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
			    }
			    
			}

			@Override
			public void onPathWaypointFinished(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
					int pWaypointIndex) {
			}

			@Override
			public void onPathFinished(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				// Called once per full loop. After the second lap the chase ends and every police
				// part is hidden and frozen again.
				++lap_number_police;
				if(lap_number_police>=2){
					lap_number_police=0;
					
					IS_MCQUEEN_POLICE_WARNED = 1;
					isPoliceEnabled = false;
					
					
					//Reset all values back to the original ones once the police get busy;
					police.setIgnoreUpdate(true);
					smoke_police.setIgnoreUpdate(true);
					collBox_police.setIgnoreUpdate(true);
			   		police_particle.setParticlesSpawnEnabled(false);
				    police_particle.setVisible(false);
				    police_engine_fire_particle.setVisible(false);
					police.setVisible(false);
					police_standalone.setVisible(true);
					mcqueen_designer_AI.police_speed_inc=1.0f;
					
					police.oThis_object_animate_now = false;
					
					if(police_chase_sound!=null && police_chase_sound.isPlaying()){
						police_chase_sound.pause();
					}
			    }
			}

	    }, EaseLinear.getInstance());
	    
	    smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2f, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){

			@Override
			public void onPathStarted(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}

			@Override
			public void onPathWaypointStarted(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
					int pWaypointIndex) {
				
			}

			@Override
			public void onPathWaypointFinished(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
					int pWaypointIndex) {
			}

			@Override
			public void onPathFinished(
					mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			}

	    }, EaseLinear.getInstance());

	    police.registerEntityModifier(new LoopEntityModifier(police_cPM));
	    police.oAction_start_time=System.currentTimeMillis();
	    smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));
	    police.registerUpdateHandler(new IUpdateHandler(){

			@Override
			public void onUpdate(float pSecondsElapsed) {
				//Offset police by half its size
				police.setPosition(police.getX()-police.getWidth()*0.5f, police.getY()-police.getHeight()*0.5f);
				police_emitter.setCenter(smoke_police.getX()-11,smoke_police.getY()-11);
				police_engine_fire_emitter.setCenter(smoke_police.getX()-11,smoke_police.getY()-11);
				// The collision box follows the smoke marker, offset by the police's half size,
				// not its own.
				collBox_police.setPosition(smoke_police.getX()-police.getWidth()*0.5f, smoke_police.getY()-police.getHeight()*0.5f);
				
				police_particle.setVisible(true);
				Game_Scene.sortChildren();
			    
				// The AI step is throttled to one tick per 100 ms, while positioning still runs
				// every frame.
				if(mcqueen_designer_AI.police_cTime<=System.currentTimeMillis()){
					
					if(isPoliceEnabled){
						switch(mcqueen_designer_AI.AI_action_police){
							
							case 0://Accelerate
								
						    		// The check runs before the add, so the speed can overshoot
						    		// once before the next 100 ms tick clamps it. For example, 26
						    		// + 1.2 = 27.2, then it is clamped back to 26.
						    		if(mcqueen_designer_AI.police_speed_inc<=MAX_SPEED_POLICE){
						    			mcqueen_designer_AI.police_speed_inc+=1.2f;
							    		}else{
							    			mcqueen_designer_AI.police_speed_inc=MAX_SPEED_POLICE;//max speed
							    		}
						    		police_particle.setParticlesSpawnEnabled(true);
							    	break;
							    	
							case 1://Accelerate Fast
								
						    		if(mcqueen_designer_AI.police_speed_inc<=MAX_SPEED_POLICE){
						    			mcqueen_designer_AI.police_speed_inc+=1.5f;
							    		}else{
							    			mcqueen_designer_AI.police_speed_inc=MAX_SPEED_POLICE;//max speed
							    		}
						    		police_particle.setParticlesSpawnEnabled(true);
							    	break;
							    	
							case 2://Brake:
								mcqueen_designer_AI.police_speed_inc-=0.6f;							
					    		police_particle.setParticlesSpawnEnabled(false);
						    	break;
						    	
							case 3://Brake Fast
								mcqueen_designer_AI.police_speed_inc-=0.9f;
					    		police_particle.setParticlesSpawnEnabled(false);
						    	break;
							default:
						    	break;
						}
						
						// Below 1.7 the speed snaps to 1.0 and the police stops updating.
						// AndEngine skips an ignored entity's update handlers and modifiers, so
						// this handler also stops until other code clears the flag.
						if(mcqueen_designer_AI.police_speed_inc-0.7f<1.0f){
							mcqueen_designer_AI.police_speed_inc=1.0f;//stop police from moving
							police.setIgnoreUpdate(true);
						}else{
							police.setIgnoreUpdate(false);
						}
			    		police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
			    		smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
					}
		    		
		    		// With a maximum of 26, the engine fire shows from a speed of 22 upward.
		    		if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE-4.0f){
		    			police_engine_fire_particle.setVisible(true);
		    			police_engine_fire_particle.setParticlesSpawnEnabled(true);
		    		}else{
			    		police_engine_fire_particle.setParticlesSpawnEnabled(false);
			    		police_particle.setVisible(true);
		    		}
		    		
		    		mcqueen_designer_AI.police_cTime=System.currentTimeMillis()+100;
		    	}
				
				
			}

			@Override
			public void reset() {
				
			}
	    	
	    });

	}


}
