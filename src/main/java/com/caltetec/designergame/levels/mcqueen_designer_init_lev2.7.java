package com.caltetec.designergame.levels;

import android.opengl.GLES20;
import android.os.Vibrator;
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

public  class mcqueen_designer_init_lev2 {
	public static Scene Game_Scene;
	public static volatile Vibrator vibration;
	public static Random rand;
	public static volatile mcqueen_game_mediaplayerEx lose ;
	
	public static float Lane_R = 60f;
    public static float Lane_G = 60f;
    public static float Lane_B = 60f;
    
    public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<>();
    /**
     * Holds waypoint indices of the opponent path; only the first entry is read when choosing an
     * action.
     */
    public static List<Integer>dangerous_points_MapLine = new ArrayList<>();
    
    public static String Designer_path = "images/mcqueen/designer/";
	public static volatile boolean isRaceEnabled = false;

	public  static volatile mcqueen_designer_animated_part opponent1,collBox_opponent1,smoke_opponent1;
	public  static volatile PointParticleEmitter opponent1_emitter;
	public  static volatile ParticleSystem opponent1_particle;
	public  static volatile PointParticleEmitter opponent1_engine_fire_emitter;
	public  static volatile ParticleSystem opponent1_engine_fire_particle;
	public  static volatile mcqueen_BezierCustomPathModifier opponent1_cPM,smoke_opponent1_cPM; 
	/**
	 * Must be set before the race; the AI speed bands and the fire threshold are all derived from
	 * it.
	 */
	public  static float MAX_SPEED_OPPONENT1 = 0;
	public  static volatile mcqueen_designer_animated_part you_lose;
	public  static volatile int lap_number_opponent1 = 0;
    /**
     * Sideways distance between the track and the opponent lane, in scene units.
     */
    public  static volatile int distance_op1_right = 150;
    
	public  static BitmapTextureAtlas Designer_Cars_textureatlas =  new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public  static BitmapTextureAtlas Designer_Animations_textureatlas2 =  new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);	

	/**
	 * Builds the opponent lane offset from the given track, draws it, and sets up the car, marker,
	 * collision box, particles, path modifiers and per-frame AI. Game_Scene and rand must be set
	 * first.
	 */
	public static void create_opponent1_right (ArrayList<Line> track_raceTrack_MapLine,final LayoutGameActivity cActivity){
		

		final ArrayList<Line> opponent_raceTrack_MapLine = new ArrayList<>();  
		float first_Line_x = 0.0f;
		float first_Line_y = 0.0f;
		float last_Line_x = 0.0f;
		float last_Line_y = 0.0f;
		float initial_Line_x = 0.0f;
		float initial_Line_y = 0.0f;
		for (Line curr_Line : track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			float x1 = curr_Line.getX1(),y1 = curr_Line.getY1(),x2 = curr_Line.getX2(),y2 = curr_Line.getY2(); 
			
			// Nudge coincident coordinates so the offset slope below stays finite.
			if (x1 == x2) x2 = x2 + 1;
			if (y1 == y2) y2 = y2 + 1;
			if (x1 == y1) y1 = y1 + 1;
			if (x2 == y2) y2 = y2 + 1;
			
			if (x1 == y2) y2 = y2 + 1;
			if (x2 == y1) y1 = y1 + 1;
			
			Log.d(mcqueen_game_commons.cTag,"Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag,"Data angle :" + angle);
			// Point shifted sideways from the track line by distance_op1_right.
			double oponnent_x;
			double oponnent_y;
			// x is the slope of the normal to the track line, so dividing by sqrt(1 + x*x) gives a
			// unit step scaled to distance_op1_right. For example, (0,100) to (100,0) gives x = 1
			// and a shift of 150/sqrt(2) ≈ 106.07 on both axes. The sign of angle picks which side
			// of the line the lane lies on.
			if (angle >= 0.0 ){
        	double x = (x2 - x1)/(y1 - y2);
		    oponnent_x = (x1 + (distance_op1_right/(Math.sqrt(1 + Math.pow(x, 2)))));				    			    			 
    	    oponnent_y = (y1 + (distance_op1_right*x/(Math.sqrt(1 + Math.pow(x, 2)))));    	  
            Log.d(mcqueen_game_commons.cTag,"Data x :" + x);
			}
			else {
		    double x = (x2 - x1)/(y1 - y2);
		    oponnent_x = (x1 - (distance_op1_right/(Math.sqrt(1 + Math.pow(x, 2)))));				    			    			 
    	    oponnent_y = (y1 - (distance_op1_right*x/(Math.sqrt(1 + Math.pow(x, 2)))));    	  
            Log.d(mcqueen_game_commons.cTag,"Data x :" + x);
			}
			// Only each line's start point is offset. The first one just seeds the chain, and
			// every later one closes a segment from the previous offset point, so n track lines
			// give n-1 segments here plus the closing one.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0  ){
				first_Line_x = (float) oponnent_x;
				first_Line_y = (float) oponnent_y;
				
				 initial_Line_x = (float) oponnent_x;
				 initial_Line_y = (float) oponnent_y;
		    }
			else {
				last_Line_x = (float) oponnent_x;
				last_Line_y = (float) oponnent_y;
				Line Oponnent_LinePath = new Line(first_Line_x,first_Line_y,last_Line_x,last_Line_y);
				Oponnent_LinePath.setLineWidth(1f);
				Oponnent_LinePath.setColor(Lane_R,Lane_G,Lane_B);
				Oponnent_LinePath.setZIndex(12);
				Game_Scene.attachChild(Oponnent_LinePath);
				opponent_raceTrack_MapLine.add(Oponnent_LinePath);
				first_Line_x = last_Line_x;
				 first_Line_y = last_Line_y;
		     }
			
		}
		
		/**
		 * Close lane.
		 */
		 
		Line Oponnent_LinePath = new Line(last_Line_x, last_Line_y,initial_Line_x,initial_Line_y);
		Oponnent_LinePath.setLineWidth(1f);
		Oponnent_LinePath.setColor(Lane_R,Lane_G,Lane_B);
		Oponnent_LinePath.setZIndex(12);		
		opponent_raceTrack_MapLine.add(Oponnent_LinePath);
		Game_Scene.attachChild(Oponnent_LinePath);
		final Line firstLine = opponent_raceTrack_MapLine.get(0);
		
		opponent1_emitter = new PointParticleEmitter(0, 0);					
		// One of eight engine textures is picked at random; this region is placed at x 50 of the
		// shared atlas, and the fire texture at x 75.
		opponent1_particle = new ParticleSystem(opponent1_emitter, 30f, 40f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/normal_engine/eng" + rand.nextInt(8) + ".png", 50, 0));
		opponent1_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent1_particle.addParticleInitializer(new VelocityInitializer(0f, 0f,0f,0f));
		opponent1_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
		opponent1_particle.addParticleInitializer(new RotationInitializer(0f, 360f));
		opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0f, 4f));
		opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
		opponent1_particle.setZIndex(14);
		
		opponent1_engine_fire_emitter =  new PointParticleEmitter(0, 0);					
		opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50f, 80f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path + "fx/special_engines/eng" + rand.nextInt(8) + ".png", 75, 0));
		opponent1_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0f, 0f,0f,0f));
		opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
		opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0f, 360f));
		opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0f, 4f));
		opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
		opponent1_engine_fire_particle.setZIndex(14);
		// Fire starts off and is switched on only near top speed in the update handler.
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);		
		
		// The 30 offset centres the car on the first lane point.
		opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),15,firstLine.getX1() - 30f,firstLine.getY1() - 30f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/body" + getRandomElement(Array_body_numbers) + ".png", 61, 0, 1, 2, cActivity),1.0f,cActivity,mcqueen_game_commons.gEngine,60,120,1,2,30L,1,true,0,0);
		// Needs at least two lane lines, which means at least two track lines; the start heading
		// comes from the second lane segment.
		opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent_raceTrack_MapLine.get(1).getX1(), opponent_raceTrack_MapLine.get(1).getY1(), 270, opponent_raceTrack_MapLine.get(1).getX2(), opponent_raceTrack_MapLine.get(1).getY2()));
		// Detached here so the attachChild calls below never meet an entity that already has a
		// parent.
		opponent1.detachSelf();
		opponent1.setIgnoreUpdate(true);
		
		smoke_opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),10,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0, 0, 1, 1, cActivity),1.0f,cActivity,mcqueen_game_commons.gEngine,1,1,1,1,30L,1,true,0,0);
		smoke_opponent1.detachSelf();
		smoke_opponent1.setIgnoreUpdate(true);
		
		collBox_opponent1 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),7,firstLine.getX1() - 30f,firstLine.getY1() - 30f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "collbox.png", 181, 0, 1, 1, cActivity),1.0f,cActivity,mcqueen_game_commons.gEngine,60,60,1,1,30L,1,true,0,0);
		collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent_raceTrack_MapLine.get(1).getX1(), opponent_raceTrack_MapLine.get(1).getY1(), 270, opponent_raceTrack_MapLine.get(1).getX2(), opponent_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent1.detachSelf();
		
		Game_Scene.attachChild(opponent1);
		Game_Scene.attachChild(smoke_opponent1);
		Game_Scene.attachChild(collBox_opponent1);				
		// Re-sort after attaching so the z-indexes (lane 12, particles 14, car 15, marker 10, box
		// 7) decide draw order.
		Game_Scene.sortChildren();
		
		// One waypoint per lane line start, plus a return to the first point to close the loop.
		// For example, 5 lane lines give 6 points.
		mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent_raceTrack_MapLine.size()+1);
		for (Line curr_Line : opponent_raceTrack_MapLine){
			opponent_Path.to(curr_Line.getX1(),curr_Line.getY1());	
		}
		opponent_Path.to(firstLine.getX1(), firstLine.getY1());
        
        // Base duration is 2 seconds per lane line, scaled at run time by the speed modifier.
        opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent_raceTrack_MapLine.size()*2.0f, opponent_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

		         	@Override
			        public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				             
			        	     // Waypoints were added in lane order, so waypoint i is the start of
			        	     // lane line i and its heading comes from that line.
			        	     final Line currentLine = opponent_raceTrack_MapLine.get(pWaypointIndex);
			        	     opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
			        	     collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
			        	     
			        	  
			        	     // Speed bands decide the action: at or above MAX_SPEED_OPPONENT1 the
			        	     // car brakes hard (3), and from half of MAX up to MAX it brakes (2).
			        	     // It brakes in those bands only when this waypoint matches the first
			        	     // dangerous point; otherwise the action is unchanged. From 8 up to
			        	     // half of MAX it accelerates (0), and from 0 up to 8 it accelerates
			        	     // fast (1). With MAX left at 0, every non-negative speed falls in the
			        	     // first band.
			        	     if (mcqueen_designer_AI.opponent1_speed_inc >= MAX_SPEED_OPPONENT1) {
			        	    	 // Only the first dangerous point is checked.
			        	    	 Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
			        	    	 if (iterator.hasNext()){
			        	    	 Integer curr_Point = iterator.next();
			        	         if (pWaypointIndex == curr_Point.intValue()){
			        	        	 mcqueen_designer_AI.AI_action_opponent1 = 3;
			        	        	 Log.d(mcqueen_game_commons.cTag,"AI:BRAKE FAST");
			        	         }
			        	    	 }
			                  }
			                  else 
			        	         if (mcqueen_designer_AI.opponent1_speed_inc >= (MAX_SPEED_OPPONENT1/2) && (mcqueen_designer_AI.opponent1_speed_inc < MAX_SPEED_OPPONENT1 )) {
			        	        	 Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
			        	        	 if (iterator.hasNext()){
			        	        	 Integer curr_Point = iterator.next();
					        	         if (pWaypointIndex == curr_Point.intValue()){
					        	        	 mcqueen_designer_AI.AI_action_opponent1 = 2;
					        	        	 Log.d(mcqueen_game_commons.cTag,"AI:BRAKE");
					        	         }
					        	    	 }
					           }
			        	  else 	 
			        	 if (mcqueen_designer_AI.opponent1_speed_inc >= 8 && (mcqueen_designer_AI.opponent1_speed_inc < (MAX_SPEED_OPPONENT1/2))) {
	        	        	 mcqueen_designer_AI.AI_action_opponent1 = 0;
	        	        	 Log.d(mcqueen_game_commons.cTag,"AI:Accelerate");		        	   
				           }
			        	 else 
			        		 if (mcqueen_designer_AI.opponent1_speed_inc >= 0 && (mcqueen_designer_AI.opponent1_speed_inc < 8)) {
			        			 mcqueen_designer_AI.AI_action_opponent1 = 1;
			        			 Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");			        	   
			        		 }
			        	 
				}
		        	
				 @Override
				 public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				
				 }
				
				 @Override
				 public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				        
				 }	
							
				 @Override
				 public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				      // LoopEntityModifier restarts the path, so this fires once per lap. From lap
				      // 10 on, the losing screen, vibration and stop are triggered on every lap
				      // end.
				      lap_number_opponent1++;					
					
				      if (lap_number_opponent1 >= 10 ){
				    	      mcqueen_designer_init_lev2.you_lose.setAlpha(0);
				    	      mcqueen_designer_init_lev2.you_lose.setVisible(true);
				    	      mcqueen_designer_init_lev2.you_lose.fadeIn();
				    	      mcqueen_designer_init_lev2.vibration.vibrate(600L);
				    	      StopDisable_race();
				    	      if (lose!=null) { if (!lose.isPlaying())	lose.start(); }
				  
				       }   
				 	}
				},EaseLinear.getInstance()); 
		
		
		
	    // This modifier has the same path and duration and an empty listener. It moves the smoke
	    // marker, which the emitters and collision box follow.
	    smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent_raceTrack_MapLine.size()*2.0f, opponent_Path, null,
                new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			
		         	@Override
			        public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			        		     
			        }
		        	
				 @Override
				 public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					 
				 }
				
				 @Override
				 public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
			
				 }
				
				 @Override
				 public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
			
				 }				
				 
		   },EaseLinear.getInstance());
	    

	    opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
	    opponent1.oAction_start_time = System.currentTimeMillis();
	    smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));

	     opponent1.registerUpdateHandler(new IUpdateHandler() {
	     	@Override
		     public void reset() {}
		    @Override
		    public void onUpdate(float pSecondsElapsed) {
	    	    
		       // Shifts the car by half its size so it sits centred on the path point.
		       opponent1.setPosition(opponent1.getX() - 0.5f*opponent1.getWidth() , opponent1.getY() - 0.5f*opponent1.getHeight() );
			   // Both emitters sit 11 units up and left of the marker.
			   opponent1_emitter.setCenter(smoke_opponent1.getX() - 11f ,smoke_opponent1.getY() - 11f);
		       opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX() - 11f ,smoke_opponent1.getY() - 11f);
		       collBox_opponent1.setPosition(smoke_opponent1.getX() - 0.5f * opponent1.getWidth() , smoke_opponent1.getY() - 0.5f*opponent1.getHeight() );
		       opponent1_particle.setVisible(true);
			   Game_Scene.sortChildren();		      
				 
		       // This block runs at most once per 100 ms (see the end of the handler). Action 0
		       // therefore raises speed by about 10 per second, and action 1 by about 12.
		       if (mcqueen_designer_AI.opponent1_cTime <= System.currentTimeMillis() ){					 
					 if (isRaceEnabled) {
					 switch (mcqueen_designer_AI.AI_action_opponent1){			
					    case 0 : { 
					    	         // The check comes before the add, so speed can pass MAX by up
					    	         // to one step and is clamped on the next tick. For example,
					    	         // with MAX 20, 19.5 becomes 20.5 and then 20.
					    	         if (mcqueen_designer_AI.opponent1_speed_inc <= MAX_SPEED_OPPONENT1 ) 	mcqueen_designer_AI.opponent1_speed_inc += (float)(1f);
					    	         else mcqueen_designer_AI.opponent1_speed_inc = MAX_SPEED_OPPONENT1;
					            	 opponent1.stopAnimation(0);					            	 
					            	 opponent1_particle.setParticlesSpawnEnabled(true);
					            	
					    	 break;    
					    }	    	        		        
					    case 1 : { 
    					             if (mcqueen_designer_AI.opponent1_speed_inc <= MAX_SPEED_OPPONENT1 ) 	mcqueen_designer_AI.opponent1_speed_inc += (float)(1.2f);
    					             else mcqueen_designer_AI.opponent1_speed_inc = MAX_SPEED_OPPONENT1;
    					             opponent1.stopAnimation(0);
					                 opponent1_particle.setParticlesSpawnEnabled(true);
					                 
					    	         break;    
					    }  
					    case 2 : {   
						             mcqueen_designer_AI.opponent1_speed_inc -= (float)(0.6f);
						             opponent1.stopAnimation(1);
					            	 opponent1_particle.setParticlesSpawnEnabled(false);
					
					             break;    
					    }  
					    case 3 : {   
					                 mcqueen_designer_AI.opponent1_speed_inc -= (float)(0.9f); 
					                 opponent1.stopAnimation(1);
					            	 opponent1_particle.setParticlesSpawnEnabled(false);
					                 break;    
					    }		        	
					}
					   
					   // Braking has no floor of its own. Any speed below 1.7 is reset to 1, and
					   // the car stops taking updates until speed rises again.
					   if ((mcqueen_designer_AI.opponent1_speed_inc - (float)0.7f) < (float)1) {
					    	mcqueen_designer_AI.opponent1_speed_inc = 1;
					    	 opponent1.setIgnoreUpdate(true);
					    }
					 
					 else 						
						 opponent1.setIgnoreUpdate(false);
				     
					// Both modifiers get the same speed, so the car and the smoke marker stay on
					// the same point of the shared path.
					opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
					smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);					
					 }
						
				   // The engine fire shows within 4 of MAX. This check sits outside isRaceEnabled,
				   // so it also runs while the race is disabled.
				   if (mcqueen_designer_AI.opponent1_speed_inc >= MAX_SPEED_OPPONENT1 - 4) { 
					   opponent1_engine_fire_particle.setVisible(true);
					   opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);
				   } 
				          else {
				        	 opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
				        	 opponent1_particle.setVisible(true);
				          }	
				   // Schedules the next AI tick 100 ms ahead.
				   mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis() + 100; 					   
			    }
			}
		});
	    	
	}
	
}
