package com.caltetec.designergame.levels;
import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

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
 * Builds the level-two opponent: a lane offset from the track, the waypoint and grass sprites, the
 * car, a smoke marker, a collision box, particles, and the AI that sets its speed per waypoint.
 */
public class mcqueen_designer_init_lev2
{

	public static Scene Game_Scene;
	 //lanes
	  public static float Lane_R = 60;
	  public static float Lane_G = 60;
	  public static float Lane_B = 60;
	  public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	  public static List<Integer> dangerous_points_MapLine = new ArrayList();
	  public static String Designer_path="images/mcqueen/designer/";
	  public static volatile mcqueen_designer_animated_part opponent4;	
	  public static volatile mcqueen_BezierCustomPathModifier opponent4_cPM;
	  public static volatile mcqueen_designer_animated_part collBox_opponent4;
	  public static volatile mcqueen_designer_animated_part smoke_opponent4;
	  public static volatile mcqueen_BezierCustomPathModifier smoke_opponent4_cPM;
	  public static volatile mcqueen_designer_animated_part you_lose;
	  public static volatile mcqueen_game_mediaplayerEx lose;
	  public static volatile Vibrator vibration;
	  public static volatile PointParticleEmitter opponent4_emitter;
	  public static volatile ParticleSystem opponent4_particle;
	  public static volatile PointParticleEmitter opponent4_engine_fire_emitter;
	  public static volatile ParticleSystem opponent4_engine_fire_particle;
	  public static volatile boolean isRaceEnabled=false;
	  public static float MAX_SPEED_OPPONENT4=0;	
	  /**
	   * Counted by the path's finish callback; a value of 10 or more triggers the loss.
	   */
	  public static volatile int lap_number_opponent4=0;
	  public static Random rand;
	  /**
	   * Lateral distance between the track line and this opponent's lane.
	   */
	  public static volatile int distance_op4_left=115;
	  public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	  public static BitmapTextureAtlas Designer_Track_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	  public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);



	
public static void create_opponent4_left(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity) {
      ArrayList<Line> opponent4_raceTrack_MapLine=new ArrayList<Line>();
      float startX=0;    
      float startY=0;  
      float lastX=0; 
      float lastY=0;
      float initialDownX = 0;
      float initialDownY = 0;
      for(Line curr_Line : track_raceTrack_MapLine) {
    		  Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
             float angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),0, curr_Line.getX2(),curr_Line.getY2());
             float x1=curr_Line.getX1(),y1=curr_Line.getY1(),x2=curr_Line.getX2(),y2=curr_Line.getY2();
            
           
         	  // Nudging y2 when y1 == y2 keeps (y1-y2) non-zero in the slope division below. These
         	  // nudges change only the local copies, never the track line itself.
         	  if(x1==x2){x2++;}
         	  if(y1==y2){y2++;}
         	  if(x1==y1){y1++;}
         	  if(x2==y2){y2++;}
         	  if(x1==y2){y2++;}
         	  if(x2==y1){y1++;}
         	  
            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            double oponnent2_x;
            double oponnent2_y;
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
            if(angle<0) {
            	// The offset point lies 115 units from (x1,y1) along (1, x), which is
            	// perpendicular to the segment, since (x2-x1) + x*(y2-y1) = 0. For example (0,0)
            	// to (100,-100) gives x = 1 and the point (81.3, 81.3). The angle sign picks which
            	// side of the track the lane runs on.
            	double x=(x2-x1)/(y1-y2);
        		 oponnent2_x = distance_op4_left/Math.sqrt(1+Math.pow(x,2.0d))+ x1;
	             oponnent2_y = distance_op4_left*x/Math.sqrt(1+Math.pow(x,2.0d))+ y1;	             
	             Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            	}           	
             else {
            	  double x=(x2-x1)/(y1-y2);
            	  oponnent2_x = x1-distance_op4_left/Math.sqrt(1+Math.pow(x,2.0d));
	               oponnent2_y = y1-distance_op4_left*x/Math.sqrt(1+Math.pow(x,2.0d));
	             Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            	}  
        	   // The first track line only seeds the start point. Each later line adds one lane
        	   // line from the previous offset point to its own. With N track lines the lane ends
        	   // up with N lines, counting the closing line below.
        	   if(track_raceTrack_MapLine.indexOf(curr_Line)==0) {  
               startX=(float)oponnent2_x;    
               startY=(float)oponnent2_y;
               initialDownX= (float)oponnent2_x;
               initialDownY=(float)oponnent2_y;	                
        	   }else {
        	       lastX=(float)oponnent2_x;
                   lastY=(float)oponnent2_y;  
        	   Line Oponnent2_LinePath=new Line(startX,startY,lastX,lastY);
               Oponnent2_LinePath.setLineWidth(1f);
               Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
               Oponnent2_LinePath.setZIndex(12);
               Game_Scene.attachChild(Oponnent2_LinePath); 
               opponent4_raceTrack_MapLine.add(Oponnent2_LinePath);
               startX=lastX;    
               startY=lastY;   
                }
        	    	  
          }
      	   Line Oponnent2_LinePath=new Line(lastX,lastY,initialDownX,initialDownY); //Close the circuit
           Oponnent2_LinePath.setLineWidth(1f);
           Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
           Oponnent2_LinePath.setZIndex(12);
           opponent4_raceTrack_MapLine.add(Oponnent2_LinePath);
           Game_Scene.attachChild(Oponnent2_LinePath); 
      mcqueen_PixelPerfectTiledTextureRegion waypoint_opponent4_texture= mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas,
      Designer_path+"track0_new.png",233,0,1,1,cActivity);
  		for(Line curr_Line : opponent4_raceTrack_MapLine) {
  			final int idx_opponent4=opponent4_raceTrack_MapLine.indexOf(curr_Line);
  			// Each waypoint sprite is centred on the start of its lane line.
  			mcqueen_designer_animated_part tTrack = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, curr_Line.getX1()-waypoint_opponent4_texture.getWidth()/2,curr_Line.getY1()-waypoint_opponent4_texture.getWidth()/2,waypoint_opponent4_texture, 1,cActivity ,mcqueen_game_commons.gEngine, 90,90,1,1,100,5000,true,0,0); 
  			// Entry 0 takes its heading from entry 1, the same heading the car and collision box
  			// start with.
  			if(idx_opponent4==0)
  				tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(idx_opponent4+1).getX1(),
  	  					 opponent4_raceTrack_MapLine.get(idx_opponent4+1).getY1(),270, opponent4_raceTrack_MapLine.get(idx_opponent4+1).getX2(),opponent4_raceTrack_MapLine.get(idx_opponent4+1).getY2()));
  			else
  			tTrack.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),270, curr_Line.getX2(),curr_Line.getY2()));
  			Game_Scene.attachChild(tTrack);	
  			// Z indexes only take effect after sorting, so track sprites (10) draw above grass
  			// (8).
  			Game_Scene.sortChildren();
  		}
  		mcqueen_PixelPerfectTiledTextureRegion waypoint_texture_grass= mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Track_textureatlas,
  	      Designer_path+"grass0_new.png",0,0,1,1,cActivity);
  		for(Line curr_Line : opponent4_raceTrack_MapLine) {
  			final int idx_temp=opponent4_raceTrack_MapLine.indexOf(curr_Line);
  			mcqueen_designer_animated_part tGrass = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 8, curr_Line.getX1()-waypoint_texture_grass.getWidth()/2,curr_Line.getY1()-waypoint_texture_grass.getWidth()/2,waypoint_texture_grass, 1,cActivity ,mcqueen_game_commons.gEngine, 90,90,1,1,100,5000,true,0,0); 
  			if(idx_temp==0)
  				tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(idx_temp+1).getX1(),
  	  					opponent4_raceTrack_MapLine.get(idx_temp+1).getY1(),270, opponent4_raceTrack_MapLine.get(idx_temp+1).getX2(),opponent4_raceTrack_MapLine.get(idx_temp+1).getY2()));
  			else
  			tGrass.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),270, curr_Line.getX2(),curr_Line.getY2()));
  			Game_Scene.attachChild(tGrass);	
  			Game_Scene.sortChildren();
  		}
        // The lane needs at least two lines: get(0) fails on an empty track and get(1) fails on a
        // single-line one.
        final Line firstLine = opponent4_raceTrack_MapLine.get(0);
        opponent4_emitter = new PointParticleEmitter(0,0);
        opponent4_particle = new ParticleSystem(
		  opponent4_emitter, 30f, 40f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity,Designer_path+"fx/fast_engine/eng"+rand.nextInt(8)+".png", 200, 0));
        opponent4_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		opponent4_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent4_particle.addParticleInitializer(new AccelerationInitializer(1,1));
		opponent4_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent4_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent4_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
		opponent4_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Particles fade out between 0.5 s and 1.5 s and expire at 1.5 s.
		opponent4_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent4_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		opponent4_particle.setZIndex(14);
		
		//	Opponent's engine fire
	
		opponent4_engine_fire_emitter = new PointParticleEmitter(0,0);
		opponent4_engine_fire_particle = new ParticleSystem(
				opponent4_engine_fire_emitter, 50f, 80f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity,Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 225, 0));
		opponent4_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		opponent4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		 opponent4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1,1));
		 opponent4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));	
		 opponent4_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		 opponent4_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
		 opponent4_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		 opponent4_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		 opponent4_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		 opponent4_engine_fire_particle.setZIndex(14);
		 // Fire stays off until the speed nears the maximum in the update handler.
		 opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);

		opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30, firstLine.getY1()-30,
	  	mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
		Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png",245,0,1,2,cActivity),
		1f, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0, 0);
		opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(1).getX1(),
		  	 opponent4_raceTrack_MapLine.get(1).getY1(),270, opponent4_raceTrack_MapLine.get(1).getX2(),opponent4_raceTrack_MapLine.get(1).getY2()));
		  
		// AndEngine refuses to attach an entity that already has a parent. Detaching here lets the
		// attach calls below succeed whatever the constructor did.
		opponent4.detachSelf();
		opponent4.setIgnoreUpdate(true);//Disable the opponent's action for now
		
		smoke_opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0,
		        	      mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
		        	      Designer_path+"trans_marker.png",0,0,1,1,cActivity),
		        	      1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
		smoke_opponent4.detachSelf();
		smoke_opponent4.setIgnoreUpdate(true);//Disable the opponent's action for now
		
		collBox_opponent4 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7, firstLine.getX1()-30, firstLine.getY1()-30,
	        	      mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,
	        	      Designer_path+"collbox.png",181,0,1,1,cActivity),
	        	      1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 0, 0);
		collBox_opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent4_raceTrack_MapLine.get(1).getX1(),
			  	 opponent4_raceTrack_MapLine.get(1).getY1(),270, opponent4_raceTrack_MapLine.get(1).getX2(),opponent4_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent4.detachSelf();
			
		Game_Scene.attachChild(opponent4);	//Add it to the scene		
		Game_Scene.attachChild(smoke_opponent4);//Invisible, used just as a transparent object to follow for smoke / fire particles	
		Game_Scene.attachChild(collBox_opponent4);//Add the collision box to the scene		
		Game_Scene.sortChildren();
		 // Path points are the start of every lane line plus the first start again, so size()+1
		 // points make a closed loop. Both modifiers share this path, so the invisible marker and
		 // the car follow the same route.
		 mcqueen_BezierPathModifier.BezierPath opponent4_Path= new mcqueen_BezierPathModifier.BezierPath(opponent4_raceTrack_MapLine.size()+1);
		for(Line curr_Line : opponent4_raceTrack_MapLine) {
			      opponent4_Path.to(curr_Line.getX1(), curr_Line.getY1());
			    }
		opponent4_Path.to(firstLine.getX1(), firstLine.getY1());		
		 // The duration argument is twice the lane line count, so 12 lines give 24.
		 opponent4_cPM=new mcqueen_BezierCustomPathModifier(opponent4_raceTrack_MapLine.size()*2, opponent4_Path,null,
				 new mcqueen_BezierPathModifier.IBezierPathModifierListener() 
			 {

				 @Override
				 public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,
						 IEntity pEntity) {
					 //Do nothing
				 }

				 @Override
				 public void onPathWaypointStarted(
						 mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
						 int pWaypointIndex) {		 				
					 // The waypoint index is the index of the lane line being entered, so the car
					 // and its collision box turn to that line's heading.
					 final Line current_Line=opponent4_raceTrack_MapLine.get(pWaypointIndex);
					 opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(current_Line.getX1(),current_Line.getY1(),270,current_Line.getX2(),current_Line.getY2()));		  
					 collBox_opponent4.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(current_Line.getX1(),current_Line.getY1(),270,current_Line.getX2(),current_Line.getY2()));
					 //Opponent's action based on the car's current speed
					 if(mcqueen_designer_AI.opponent4_speed_inc>=MAX_SPEED_OPPONENT4){						 
						 for(Integer index : dangerous_points_MapLine)
						   {
						 if(pWaypointIndex==index) {
							 	mcqueen_designer_AI.AI_action_opponent4=3;
								Log.d(mcqueen_game_commons.cTag,"AI:BRAKE FAST");
								break;
						 }
					   }									 	
					 }
							
					 else if(mcqueen_designer_AI.opponent4_speed_inc>=MAX_SPEED_OPPONENT4/2 && mcqueen_designer_AI.opponent4_speed_inc<MAX_SPEED_OPPONENT4)
					 {						 
					for(Integer index : dangerous_points_MapLine)
					   {
					 if(pWaypointIndex==index) {
						 	mcqueen_designer_AI.AI_action_opponent4=2;
							Log.d(mcqueen_game_commons.cTag,"AI:BRAKE");
							break;
					 	}					 
					   }	
					 }	
					 else if(mcqueen_designer_AI.opponent4_speed_inc>=8 && mcqueen_designer_AI.opponent4_speed_inc<MAX_SPEED_OPPONENT4/2) {
						 mcqueen_designer_AI.AI_action_opponent4=0;
						 Log.d(mcqueen_game_commons.cTag,"AI:Accelerate");
					 }
					 else if(mcqueen_designer_AI.opponent4_speed_inc>=0 && mcqueen_designer_AI.opponent4_speed_inc<8) {
						 mcqueen_designer_AI.AI_action_opponent4=1;
						 Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");
					 }					
				 }
				 

				 @Override
				 public void onPathWaypointFinished(
						 mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
						 int pWaypointIndex) {
					 //Do nothing
				 }

				 @Override
				 public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
						 IEntity pEntity) {					
				       // The loop modifier restarts the path, so this runs once per lap. The tenth
				       // lap ends the race as a loss.
				       lap_number_opponent4+=1;
					 if(lap_number_opponent4>=10)
					   {
						 you_lose.setAlpha(0);
						 you_lose.setVisible(true);
						 you_lose.fadeIn();
						 // Unlike lose, you_lose and vibration are not null-checked, so both must
						 // be assigned before the tenth lap.
						 vibration.vibrate(600);//Vibrate for a very short time
						 StopDisable_race();
						 if (lose != null)
						  {
			                     if(!lose.isPlaying())
						           lose.start();
						       }					 
                           
					   }
				 }			
				 }, EaseLinear.getInstance());

		 smoke_opponent4_cPM=new mcqueen_BezierCustomPathModifier(opponent4_raceTrack_MapLine.size()*2, opponent4_Path,null,
				 new mcqueen_BezierPathModifier.IBezierPathModifierListener() 
			 {

				 @Override
				 public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,
						 IEntity pEntity) {
					 //Do nothing
				 }

				 @Override
				 public void onPathWaypointStarted(
						 mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
						 int pWaypointIndex) {	
					 //Do nothing
				 }
				 

				 @Override
				 public void onPathWaypointFinished(
						 mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
						 int pWaypointIndex) {
					 //Do nothing
				 }

				 @Override
				 public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
						 IEntity pEntity) {					
					 //Do nothing
				 }		
				 }, EaseLinear.getInstance());
		
		opponent4.registerEntityModifier(new LoopEntityModifier(opponent4_cPM));
		opponent4.oAction_start_time=System.currentTimeMillis();  //Record when the opponent's action started
		smoke_opponent4.registerEntityModifier(new LoopEntityModifier(smoke_opponent4_cPM));
		
		opponent4.registerUpdateHandler(new IUpdateHandler() { //Used to sync emitter and smoke particles with the car
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The path places the car's corner on the lane point. Shifting by half the size
				// centres the car on the lane.
				opponent4.setPosition(opponent4.getX()-opponent4.getWidth()*0.5f,opponent4.getY()-opponent4.getHeight()*0.5f);
				// Both emitters sit on the invisible marker, offset by 11 on each axis.
				opponent4_emitter.setCenter(smoke_opponent4.getX()-11,smoke_opponent4.getY()-11);	
				opponent4_engine_fire_emitter.setCenter(smoke_opponent4.getX()-11,smoke_opponent4.getY()-11);	
				collBox_opponent4.setPosition(smoke_opponent4.getX()-opponent4.getWidth()*0.5f,smoke_opponent4.getY()-opponent4.getHeight()*0.5f); //Move the collision box
				opponent4_particle.setVisible(true);//Smoke should always be visible
				Game_Scene.sortChildren();
				// Speed changes run at most once per 100 ms, so accelerating adds about 12 per
				// second at 1.2 per step.
				if(mcqueen_designer_AI.opponent4_cTime<=System.currentTimeMillis()) { 					
					//Make the car go round the race track (along a bigger lane) with its current speed (in the direction and along the race track)
					if(isRaceEnabled) {//Only while the race is running
						switch (mcqueen_designer_AI.AI_action_opponent4) {
		                case 0: //Accelerate
		                	// The cap is checked before adding, so speed can overshoot by one
		                	// step. For example, 29.5 goes to 30.7, then is set back to 30 on the
		                	// next step.
		                	if (mcqueen_designer_AI.opponent4_speed_inc<=MAX_SPEED_OPPONENT4)
								   mcqueen_designer_AI.opponent4_speed_inc+=1.2F;
						 				else
						 				   mcqueen_designer_AI.opponent4_speed_inc=MAX_SPEED_OPPONENT4;
		                	
		                	   opponent4.stopAnimation(0);								
								opponent4_particle.setParticlesSpawnEnabled(true);
		                	break;
		                 case 1: //Accelerate fast
		                	 if (mcqueen_designer_AI.opponent4_speed_inc<=MAX_SPEED_OPPONENT4)
								  mcqueen_designer_AI.opponent4_speed_inc+=1.5F;
						 				else
						 				mcqueen_designer_AI.opponent4_speed_inc=MAX_SPEED_OPPONENT4;
		                	 
		                	  opponent4.stopAnimation(0);								
		  						opponent4_particle.setParticlesSpawnEnabled(true);
		                	break;
		                case 2: //Acceleration is cancelled due to a braking request
		                	mcqueen_designer_AI.opponent4_speed_inc-=0.6F;
		                	opponent4.stopAnimation(1);								
							opponent4_particle.setParticlesSpawnEnabled(false);
		                	break; 
		                 case 3: //Brake fast
		                	 mcqueen_designer_AI.opponent4_speed_inc-=0.9F;
		                	 opponent4.stopAnimation(1);								
		  					opponent4_particle.setParticlesSpawnEnabled(false);
		                			break;
		                 default:
		                	 break;
		               	 			}
						 // Speed is floored at 1.0 once it drops below 1.7. For example, 2.0
						 // braking fast goes to 1.1 and then becomes 1.0.
						 if(mcqueen_designer_AI.opponent4_speed_inc-0.7F<1) {
							 mcqueen_designer_AI.opponent4_speed_inc=1.0F;
							 opponent4.setIgnoreUpdate(true);}
						 else{
							 opponent4.setIgnoreUpdate(false);
						 }
							// Both modifiers get the same speed so the smoke marker stays level
							// with the car.
							opponent4_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent4_speed_inc);
							smoke_opponent4_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent4_speed_inc);
	 						}
					
					// Engine fire shows within 4 of top speed, so from 26 when the maximum is 30.
					if(mcqueen_designer_AI.opponent4_speed_inc>=MAX_SPEED_OPPONENT4-4)
					 {
							opponent4_engine_fire_particle.setVisible(true);
							opponent4_engine_fire_particle.setParticlesSpawnEnabled(true);	 						
						}
							else
							{ 
								opponent4_engine_fire_particle.setParticlesSpawnEnabled(false);
								opponent4_particle.setVisible(true);

						 						}
					mcqueen_designer_AI.opponent4_cTime=System.currentTimeMillis()+100;
						 				}					
					 			}

			@Override
			public void reset() {
				//Do nothing
						 			}
			 		});
	}
}
