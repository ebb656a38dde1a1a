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
 * Shared scene state for the police car in the second designer level, and the routine
 * that builds the police path from the race track and wires up its sprites, particles
 * and path modifiers.
 */
public class mcqueen_designer_init_lev2 {
	
	public static Scene Game_Scene = null;
	public static volatile mcqueen_designer_animated_part police = null;
	public static volatile mcqueen_designer_animated_part smoke_police = null;
	public static volatile mcqueen_designer_animated_part police_standalone = null;
	
	//-------------------------------------------------------------------------------------------
	public static volatile boolean isPoliceEnabled = false;
	public static volatile int IS_MCQUEEN_POLICE_WARNED = 0;
	public static float MAX_SPEED_POLICE = 26f;
	public static volatile int lap_number_police = 0;
	/**
	 * The sideways distance between the track and the police path, applied to each path point.
	 */
	public static volatile int distance_mcqueen_left = 18; //MARGIN
	
	//-------------------------------------------------------------------------------------------
	//COLLISION BOXES
	//-------------------------------------------------------------------------------------------
	public static volatile mcqueen_designer_animated_part collBox_police = null;
	//-------------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------------
	//OTHERS
	//-------------------------------------------------------------------------------------------
	public static BitmapTextureAtlas Designer_Cars_textureatlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	
	//-------------------------------------------------------------------------------------------
	public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	//-------------------------------------------------------------------------------------------
	
	//-----------SOUNDS-----------------------------------------------------------------------------------------------------
	public static volatile mcqueen_game_mediaplayerEx police_chase_sound = null;
		
	//-----------ANIMATIONS-----------------------------------------------------------------------------------------------------
	public static volatile mcqueen_BezierCustomPathModifier police_cPM = null;
	
	//particles
	public static volatile PointParticleEmitter police_emitter = null;
	public static volatile ParticleSystem police_particle = null;
	public static volatile PointParticleEmitter police_engine_fire_emitter = null;
	public static volatile ParticleSystem police_engine_fire_particle = null;
	
	//s2
	public static volatile mcqueen_BezierCustomPathModifier smoke_police_cPM = null;
	
	/**
	 * The waypoint indices where the braking actions may be chosen.
	 */
	public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();
	
	public static String Designer_path = "images/mcqueen/designer/";
	
	//-----------OTHERS-----------------------------------------------------------------------------------------------------
	public static Random rand;
	
	
	/**
	 * Builds a closed police loop running parallel to the track, starting at startLine. The track
	 * list must hold at least two lines, or get(1) below throws. Game_Scene must be set before
	 * this is called.
	 */
	public static void create_police_left(final ArrayList<Line> track_tosplit_raceTrack_MapLine, final LayoutGameActivity cActivity, Line startLine) {
		
		rand  = new Random();
		
		final ArrayList<Line> police_raceTrack_MapLine = new ArrayList<Line>();
		// This local shadows the static field of the same name, so the rotated track lives only
		// here and is never stored in the field.
		final ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
		
		float startX = 0f;
		float startY = 0f;
		float lastX = 0f;
		float lastY = 0f;
		float initialDownX = 0f;
		float initialDownY = 0f;
		
		//Split

		boolean cut_trigger = false;

		// Rotates the track so that startLine comes first. This loop copies startLine and
		// everything after it, and the next loop appends the lines before it. If startLine is not
		// in the list, the result is the original list in its original order.
		for(Line curr_Line : track_tosplit_raceTrack_MapLine)
		{	
			if(curr_Line == startLine) cut_trigger = true;

			if(cut_trigger == true)
			track_raceTrack_MapLine.add(curr_Line);
		}

		cut_trigger = false;

		for(Line curr_Line : track_tosplit_raceTrack_MapLine)
		{	
			if(curr_Line == startLine) break;

			if(cut_trigger == false)
				track_raceTrack_MapLine.add(curr_Line);
		}
		
		for(Line curr_Line : track_raceTrack_MapLine)
		{
					
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			
			float targetAngle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
	        		                
	        float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();
			
			// nudge coinciding coordinates apart to avoid divisions by zero
			if(x1 == x2) x2+=1;
			if(y1 == y2) y2+=1;
			
			if(x1 == y1) y1+=1;
			if(x2 == y2) y2+=1;
			if(x1 == y2) y2+=1;
			if(x2 == y1) y1+=1;
			
			double current_x;
			double current_y;
			
			// offset the point sideways by distance_mcqueen_left
			if(targetAngle<0) {
			
					// The offset vector (1, a) / sqrt(1 + a²) has length one and is perpendicular
					// to the segment, because (x2 - x1) + (y2 - y1) * a is zero. For example, with
					// x1=2, y1=10, x2=12, y2=4 and distance 18, a is about 1.667, so the point
					// moves by about (9.26, 15.43), which is 18 units long.
					double a = (x2 - x1)/(y1 - y2);
			        current_x = (double) x1;		        
			        current_x += ((double)distance_mcqueen_left / Math.sqrt(1.0 + Math.pow(a, 2.0)));
			        
			        current_y = (double) y1;
					current_y += (((double)distance_mcqueen_left*(double)a) / Math.sqrt(1.0 + Math.pow(a, 2.0)));		
					
			        Log.d(mcqueen_game_commons.cTag, "Data x :" +  a);
			} else {
			
					double a = (x2 - x1)/(y1 - y2);
			        current_x = (double) x1;
			        current_x -= ((double)distance_mcqueen_left / Math.sqrt(1.0 + Math.pow(a, 2.0)));
			        
			        current_y = (double) y1;
					current_y -= (((double)distance_mcqueen_left*(double)a) / Math.sqrt(1.0 + Math.pow(a, 2.0)));				
					
			        Log.d(mcqueen_game_commons.cTag, "Data x :" +  a);
				}
				
			// The first point only seeds the chain. Each later point closes a segment from the
			// previous point, so n track lines give n - 1 segments here.
			if(track_raceTrack_MapLine.indexOf(curr_Line) == 0) {

					startX = (float) current_x;
					startY = (float) current_y;
					
					initialDownX = (float) current_x;
					initialDownY = (float) current_y;
			
			} else {

					lastX = (float) current_x;
					lastY = (float) current_y;

					Line Police_LinePath = new Line(startX, startY, lastX, lastY);
					Police_LinePath.setLineWidth(1f);
					Police_LinePath.setColor(0,255,0);
					Police_LinePath.setZIndex(15);
					
					police_raceTrack_MapLine.add(Police_LinePath);
					
					startX = lastX;
					startY = lastY;
			}
		}
		
					// This closing segment joins the last point back to the first one. With 4
					// track lines, the police list ends up with 3 + 1 = 4 lines.
					Line Police_LinePath = new Line(lastX, lastY, initialDownX, initialDownY);
					Police_LinePath.setLineWidth(1f);
					Police_LinePath.setColor(0,255,0);
					Police_LinePath.setZIndex(15);
					
					police_raceTrack_MapLine.add(Police_LinePath);
		
		final Line firstLine = police_raceTrack_MapLine.get(0);
			
			//-----------ANIMATIONS-----------------------------------------------------------------------------------------------------
			//Emitter
			
			//PARTICLES
			police_emitter = new PointParticleEmitter(0, 0);
			// rand.nextInt(8) picks one of eight engine textures, numbered 0 to 7.
			police_particle = new ParticleSystem(police_emitter, 30f, 40f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset (Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/fast_engine/eng" + rand.nextInt(8) + ".png", 300, 0));
			police_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			//Fire
			police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
			police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
			police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
			police_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
			police_particle.addParticleModifier(new ExpireModifier(1.5f));
			police_particle.addParticleModifier(new AlphaModifier(1, 0.0f, 0.5f, 1.5f));
			police_particle.addParticleModifier(new AlphaModifier(0.0f, 1, 1.5f, 1.5f));
			police_particle.setZIndex(14);
			
			//PARTICLES
			police_engine_fire_emitter = new PointParticleEmitter(0, 0);
			police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50f, 80f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset (Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/special_engines/eng" + rand.nextInt(8) + ".png", 325, 0));
			police_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			//Fire
			police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
			police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
			police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
			police_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
			police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
			police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0.0f, 0.5f, 1.5f));
			police_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1, 1.5f, 1.5f));
			police_engine_fire_particle.setZIndex(14);
			// The fire particles start off and are enabled only near top speed.
			police_engine_fire_particle.setParticlesSpawnEnabled(false);
			
			// police_standalone is built from startLine rather than from the offset path, and it
			// is shown only after the chase ends.
			police_standalone = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,  startLine.getX1()-30, startLine.getY1()-90, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/police.png", 0, 150, 9, 1, cActivity),  1, cActivity, mcqueen_game_commons.gEngine, 9*60, 60, 9, 1, 200, 1, false, 2, 7);
			police_standalone.setRotation(180);
			police_standalone.detachSelf();
			
			police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,  firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/police.png", 0, 150, 9, 1, cActivity),  1, cActivity, mcqueen_game_commons.gEngine, 9*60, 60, 9, 1, 100, 1, true, 2, 3);
			// The police car faces along the second police segment; 270 is passed to
			// getTargetAngle as an angle offset.
			police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270f, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
			
			// The police car stays hidden and frozen until the chase is enabled elsewhere.
			police.setVisible(false);
			police.setIgnoreUpdate(true);
			police.detachSelf();
			
			smoke_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, cActivity),  1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
			
			smoke_police.detachSelf();
			smoke_police.setIgnoreUpdate(true);
			
			//COLL BOXES
			collBox_police = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7,  firstLine.getX1()-30, firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"collbox.png", 181, 0, 1, 1, cActivity),  1, cActivity, mcqueen_game_commons.gEngine, 1*60, 60, 1, 1, 30, 1, true, 0, 0);
			collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270f, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
			
			collBox_police.detachSelf();
			
			police_emitter.setCenter(police.getX()-11, police.getY()-11);
			police_engine_fire_emitter.setCenter(police.getX()-11, police.getY()-11);
			
			Game_Scene.attachChild(police_particle); police_particle.setVisible(false);
			Game_Scene.attachChild(police_engine_fire_particle); police_engine_fire_particle.setVisible(false);
			
			Game_Scene.attachChild(police_standalone);
			Game_Scene.attachChild(police);
			Game_Scene.attachChild(smoke_police);
			Game_Scene.attachChild(collBox_police);
					
			// Sorting is needed for the z indices set above to take effect after attaching.
			Game_Scene.sortChildren();
			
			//-----------------------------------------------------------
			final mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size() + 1);
			for(Line curr_Line : police_raceTrack_MapLine)
			{
				police_Path.to(curr_Line.getX1(), curr_Line.getY1());
			}
			police_Path.to(firstLine.getX1(), firstLine.getY1());
			
			// The base duration is 2 per segment, so 4 segments give 8. The speed modifier set in
			// onUpdate scales it from there.
			police_cPM = new mcqueen_BezierCustomPathModifier( police_raceTrack_MapLine.size()*2f, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
				public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				}

				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					// A path with size + 1 points has size segments, so pWaypointIndex always lies
					// between 0 and size - 1 and is a valid index here.
					Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);
					
					police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270f, currentLine.getX2(), currentLine.getY2()));
					collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270f, currentLine.getX2(), currentLine.getY2()));
					
					//3 - Brake fast
					//2 - Brake
					//1 - Accelerate fast
					//0 - Accelerate
					
					if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE) {
						
						for (Integer index : dangerous_points_MapLine) {
							
							if(pWaypointIndex == index) {
								mcqueen_designer_AI.AI_action_police = 3;
								Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");

							}
							
							break;
						}
					
					} else if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE/2f && mcqueen_designer_AI.police_speed_inc<MAX_SPEED_POLICE) {
						
						for (Integer index : dangerous_points_MapLine) {
							
							if(pWaypointIndex == index) {
								mcqueen_designer_AI.AI_action_police = 2;
								Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
							}
							
							break;
						}
					} else if(mcqueen_designer_AI.police_speed_inc>=8 && mcqueen_designer_AI.police_speed_inc < MAX_SPEED_POLICE/2f) {
						mcqueen_designer_AI.AI_action_police = 0;
						Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
						
					} else if(mcqueen_designer_AI.police_speed_inc>=0  && mcqueen_designer_AI.police_speed_inc <8) {
						mcqueen_designer_AI.AI_action_police = 1;
						Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
						
					}			
				}

				public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

				}
				
				// LoopEntityModifier restarts the path, so this runs once per lap. After the
				// second lap the chase ends: updates are frozen, the sprites are swapped for the
				// standalone car, and the speed goes back to 1.
				public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					
					lap_number_police++;
					
					if(lap_number_police >= 2) {
						lap_number_police = 0;

						IS_MCQUEEN_POLICE_WARNED = 1;
						isPoliceEnabled = false;
						police.setIgnoreUpdate(true);
						smoke_police.setIgnoreUpdate(true);
						collBox_police.setIgnoreUpdate(true);
						
						police_particle.setParticlesSpawnEnabled(false);
						police_particle.setVisible(false);
						police_engine_fire_particle.setVisible(false);
						police.setVisible(false);
						police_standalone.setVisible(true);
						mcqueen_designer_AI.police_speed_inc = 1f;
						
						police.oThis_object_animate_now = false;						
						
			     		if(police_chase_sound != null && police_chase_sound.isPlaying() == true) {
			         	police_chase_sound.pause();
			         } 	
					}
				}
				
			}, EaseLinear.getInstance());
		
			//S2:
			smoke_police_cPM = new mcqueen_BezierCustomPathModifier( police_raceTrack_MapLine.size()*2f, police_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
				public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				}

				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
				}

				public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
				}
				
				public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				}
			}, EaseLinear.getInstance());
			
			police.registerEntityModifier(new LoopEntityModifier(police_cPM));			
			// The start time is recorded when the loop modifier is registered.
			police.oAction_start_time = System.currentTimeMillis();
			
			smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));
			
			police.registerUpdateHandler(new IUpdateHandler() {
				
				public void reset() {
					
				}
				
				public void onUpdate(float pSecondsElapsed) {

					//Same Position:
					police.setPosition(police.getX()-(police.getWidth()*0.5f), police.getY()-(police.getHeight()*0.5f));
					
					police_emitter.setCenter(smoke_police.getX()-11, smoke_police.getY()-11);
					police_engine_fire_emitter.setCenter(smoke_police.getX()-11, smoke_police.getY()-11);
					
					collBox_police.setPosition(smoke_police.getX()-(police.getWidth()*0.5f), smoke_police.getY()-(police.getHeight()*0.5f));
					
					//emitter
					police_particle.setVisible(true);					
					
					// Sorting every frame keeps the z order correct as other entities are
					// attached.
					Game_Scene.sortChildren();
					
					// The speed logic runs at most once every 100 ms, about ten steps per second.
					// At +1.2 per step, going from 1 to 26 takes about 21 steps, roughly 2.1 s.
					if(mcqueen_designer_AI.police_cTime <= System.currentTimeMillis()) {
						
						if(isPoliceEnabled == true) {
							
							switch (mcqueen_designer_AI.AI_action_police) {
							
							case 3: {
								
								mcqueen_designer_AI.police_speed_inc-=0.9f;
									
								police_particle.setParticlesSpawnEnabled(false);
								break;
							}
							
							case 2: {
								mcqueen_designer_AI.police_speed_inc-=0.6f;
								police_particle.setParticlesSpawnEnabled(false);
								break;
							}
							
							case 1: {
								
								// The limit is checked before adding, so the speed can go past
								// MAX_SPEED_POLICE by up to one step, for example 25.9 + 1.5 =
								// 27.4. It is set back to the maximum on the next tick.
								if(mcqueen_designer_AI.police_speed_inc<=MAX_SPEED_POLICE) 
									mcqueen_designer_AI.police_speed_inc+=1.5f; 
								else 
									mcqueen_designer_AI.police_speed_inc = MAX_SPEED_POLICE;
								
								police_particle.setParticlesSpawnEnabled(true);
								
								break;
							}
							
							case 0: {
								
								if(mcqueen_designer_AI.police_speed_inc<=MAX_SPEED_POLICE) 
									mcqueen_designer_AI.police_speed_inc+=1.2f; 
								else 
									mcqueen_designer_AI.police_speed_inc = MAX_SPEED_POLICE;
								
								police_particle.setParticlesSpawnEnabled(true);
								
								break;
							}
							
							default:
								break;
							}
							
							// Any speed below 1.7 is floored to 1, and the police car's updates
							// are turned off until the speed rises again.
							if(mcqueen_designer_AI.police_speed_inc-0.7f<1) {
								mcqueen_designer_AI.police_speed_inc = 1f;
								
								police.setIgnoreUpdate(true);
								
							}	else {
								police.setIgnoreUpdate(false);
							}
							
							// Both modifiers get the same speed, and both run the same path with
							// the same duration, so smoke_police stays level with police. That is
							// why its position drives the emitters and the collision box.
							police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
							smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
						
						}
						
						
						// Above MAX_SPEED_POLICE - 4, which is 22 by default, the special engine
						// fire is shown and spawns particles.
						if(mcqueen_designer_AI.police_speed_inc>=MAX_SPEED_POLICE - 4) {
							police_engine_fire_particle.setVisible(true);
							police_engine_fire_particle.setParticlesSpawnEnabled(true);
						} else {
							police_engine_fire_particle.setParticlesSpawnEnabled(false);
							police_particle.setVisible(true);
						}
						
						mcqueen_designer_AI.police_cTime=System.currentTimeMillis()+100;
					}

				}

			});	
		}

}
