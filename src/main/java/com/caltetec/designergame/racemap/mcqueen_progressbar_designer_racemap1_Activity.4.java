package com.caltetec.designergame.racemap;

import android.opengl.GLES20;
import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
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
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

public class mcqueen_progressbar_designer_racemap1_Activity extends LayoutGameActivity
	implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener,Scene.IOnSceneTouchListener 

{
	
			public volatile int lap_number_opponent1;
			public volatile mcqueen_BezierCustomPathModifier smoke_opponent1_cPM;
			public volatile PointParticleEmitter opponent1_emitter;
			public volatile ParticleSystem opponent1_particle;
			public volatile PointParticleEmitter opponent1_engine_fire_emitter;
			public volatile ParticleSystem opponent1_engine_fire_particle;
			public volatile boolean isRaceEnabled=false;	//Controls the race start/stop
			private Random rand;
			public volatile mcqueen_BezierCustomPathModifier opponent1_cPM; 
			public volatile mcqueen_racemap_animated_part_race1 opponent1;
			public volatile mcqueen_racemap_animated_part_race1 smoke_opponent1;
			public volatile mcqueen_racemap_animated_part_race1 you_lose_banner;
			 public volatile PixelPerfectSprite collBox_opponent1;
			  public volatile PixelPerfectTextureRegion collBox_opponent1_tx;
			  public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
			  public Scene DesignerScene;
			  public volatile mcqueen_game_mediaplayerEx lose;
			  public volatile Vibrator vibration;
			  public BitmapTextureAtlas Designer_Cars_textureatlas,Designer_Animations_textureatlas2;
			  public String Designer_path;
		      ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	
		      /*
		       * 	Create opponent 1
		       */
		      public void create_opponent1(ArrayList<Line>track_raceTrack_MapLine)
		      {
		    	  
		    	//Start, last and first offset points of the opponent path
					float last_event_x = 0f;
					float last_event_y = 0f;
					float start_event_x = 0f;
					float start_event_y = 0f;
					float initial_event_x = 0f;
					float initial_event_y = 0f;
		    	  double oponnent_x=0f,oponnent_y=0f;
					for(Line curr_Line : track_raceTrack_MapLine)
					{
						Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
						float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),
								0,curr_Line.getX2(),curr_Line.getY2());
						
					
						//Nudge equal coordinates apart
						float x1,y1,x2,y2;
						x1 = curr_Line.getX1();
						y1 = curr_Line.getY1();
						x2 = curr_Line.getX2();
						y2 = curr_Line.getY2();
						
						// If y1 equals y2, the slope term at 108 would divide by zero, so y2 is
						// nudged by one pixel first. The other checks shift a point by one pixel,
						// which moves the offset point by less than that.
						if(x1==x2)	x2+=1;
						if(y1==y2)	y2+=1;
						if(x1==y1)	y1+=1;
						if(x2==y2)	y2+=1;
						if(x1==y2)	y2+=1;
						if(x2==y1)	y1+=1;
						
						Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+
								curr_Line.getX2()+"-"+curr_Line.getY2());
						Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
						//Offset the point by 30 to the side of the track line
						if(angle >=0)
						{
							// x is the slope of the perpendicular, -(dx)/(dy). Stepping 30 along
							// (1, x) divided by sqrt(1+x²) puts the point 30 units off the line.
							// For a line from (10,20) to (40,60), x = 30/-40 = -0.75 and the root
							// is 1.25, so the point is (10+24, 20-18) = (34, 2).
							double x = ((x2- x1) / (y1 - y2));	//Intermediary equation for x
							oponnent_x = x1 + 30d / Math.sqrt(1 + Math.pow(x,2));
							oponnent_y = y1 + 30d* x / Math.sqrt(1 + Math.pow(x,2));
							Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
							
						}
						else
						{
							double x = ((x2 - x1) / (y1 - y2));	//Intermediary equation for x
							oponnent_x = x1 - 30d / Math.sqrt(1 + Math.pow(x,2));
							oponnent_y = y1 - 30d* x / Math.sqrt(1 + Math.pow(x,2));
							Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
							
						}
						
						//The first line only stores the first offset point
						if(track_raceTrack_MapLine.indexOf(curr_Line)==0)
						{
							start_event_x = (float) oponnent_x;
							start_event_y = (float) oponnent_y;
							initial_event_x = (float) oponnent_x;
							initial_event_y = (float) oponnent_y;
						}
						else
						{
							
							last_event_x = (float) oponnent_x;
							last_event_y = (float) oponnent_y;
							
							Line Oponnent_LinePath = new Line(start_event_x,start_event_y,
									last_event_x,last_event_y);
							  Oponnent_LinePath.setLineWidth(1);
							  Oponnent_LinePath.setColor(255, 0, 0);
							  Oponnent_LinePath.setZIndex(15);
							  opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
							
							//Continue from the new point
							start_event_x = last_event_x;
							start_event_y = last_event_y;
							
							
						}
						
					}  //end loop
					
					//Close the path back to the first offset point
					  Line Oponnent_LinePath = new Line(last_event_x,last_event_y,
							  initial_event_x,initial_event_y);
					  Oponnent_LinePath.setLineWidth(1);
					  Oponnent_LinePath.setColor(255, 0, 0);
					  Oponnent_LinePath.setZIndex(15);
					  opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
					  
					  /*
					   * 	Create the particles that follow opponent1
					   */
					  
					  Line Line = opponent1_raceTrack_MapLine.get(0);
					  opponent1_emitter = new PointParticleEmitter(0, 0);
							// This emits 30 to 40 particles per second, capped at 200 alive. rand
							// must be set before this method runs, and nextInt(8) picks eng0 to
							// eng7.
							opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200, 
									BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this,
											Designer_path+"fx/normal_engine/eng"+rand.nextInt(8)+".png", 50, 0));
						  // GL_SRC_ALPHA with GL_ONE is additive blending, so overlapping exhaust
						  // particles brighten.
						  opponent1_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
							opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
							opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
							opponent1_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
							opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
							opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
							opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
							opponent1_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
							opponent1_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
							opponent1_particle.setZIndex(14);
							
							//Fire
							opponent1_engine_fire_emitter = new PointParticleEmitter(0,0);
							opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50, 80, 200,
									BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 75, 0)); 
							
							opponent1_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
							opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
							opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
							opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
							opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
							opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
							opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
							opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
							opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
							opponent1_engine_fire_particle.setZIndex(14);
							// Fire starts with spawning off and is only switched on once speed
							// reaches 7.2.
							opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
					
					//Preinit the chassis
				  opponent1 = new mcqueen_racemap_animated_part_race1 (
						(mcqueen_game_commons.get_id()), 15, 
						(Line.getX1()-30), (Line.getY1()-30),
						(mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png", 61,0,1,2,this)), 1.0f, this, mcqueen_game_commons.gEngine,
						60, 120, 1, 2, 30, 1, true,0,0);
				//Set the initial rotation
				 opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(),opponent1_raceTrack_MapLine.get(1).getY1(),
					270, opponent1_raceTrack_MapLine.get(1).getX2(),opponent1_raceTrack_MapLine.get(1).getY2()));
				// Each entity is detached before the attachChild calls below.
				// setIgnoreUpdate(true) makes the engine skip the entity's modifiers and update
				// handlers while it is set.
				opponent1.detachSelf();
				opponent1.setIgnoreUpdate(true);
					
				//Smoke as anchor chassis
				  smoke_opponent1 = new mcqueen_racemap_animated_part_race1 (
							(mcqueen_game_commons.get_id()), 10,
							0, 0,
							(mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0,0,1,1,this)), 1.0f, this, mcqueen_game_commons.gEngine,
							1, 1, 1, 1, 30, 1, true,0,0);
				  smoke_opponent1.detachSelf();
				  smoke_opponent1.setIgnoreUpdate(true);
					
					//Collision box
				      collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path+"collbox.png", 181, 0);
					collBox_opponent1 = new PixelPerfectSprite(
								(Line.getX1()-30),
								(Line.getY1()-30), collBox_opponent1_tx	);
				      		collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent1_raceTrack_MapLine.get(1).getX1(),
				      				opponent1_raceTrack_MapLine.get(1).getY1(),
				      	270, opponent1_raceTrack_MapLine.get(1).getX2(),
				      		opponent1_raceTrack_MapLine.get(1).getY2()));
				      		collBox_opponent1.detachSelf();
				      		collBox_opponent1.setZIndex(0);
				      		
					DesignerScene.attachChild(opponent1);
				    DesignerScene.attachChild(smoke_opponent1);
				    DesignerScene.attachChild(collBox_opponent1);
					DesignerScene.sortChildren();
					// The capacity is one point per segment plus the repeated start point added at
					// 240.
					mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent1_raceTrack_MapLine.size() + 1);
					for(Line curr_Line : opponent1_raceTrack_MapLine)
					{
						opponent_Path.to(curr_Line.getX1(), curr_Line.getY1());
					}
					opponent_Path.to(Line.getX1(), Line.getY1());
					// At speed modifier 1 the base loop lasts 2 seconds per segment. With 12
					// segments, a lap takes 24 seconds.
					opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size() * 2f, opponent_Path, null,
							new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
						@Override
						public void onPathStarted(
								mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					
						}
						
						@Override
						public void onPathWaypointStarted(
								mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
								int pWaypointIndex) {
							
							//Set some ai variables
							mcqueen_designer_AI.AI_action_trigger_op1 = true;
							Line currentLine = opponent1_raceTrack_MapLine.get(pWaypointIndex);
							opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),
									currentLine.getY1(), 270, currentLine.getX2(),
										currentLine.getY2()));
							collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),
									currentLine.getY1(), 270, currentLine.getX2(),
										currentLine.getY2()));
							mcqueen_designer_AI.DANGEROUS_TURN_OP1 = false;
							
							//A turn is dangerous if the angle to the next line is outside 160..200 degrees
							if(pWaypointIndex<opponent1_raceTrack_MapLine.size()-1)
							{
								if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine ,opponent1_raceTrack_MapLine.get(pWaypointIndex+1))>200||
								mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex+1)) < 160)
								{
									mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
								}
							}
							else //last line - compare with the first
							{
								if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine ,opponent1_raceTrack_MapLine.get(0))>200||
										mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0)) < 160)
										{
											mcqueen_designer_AI.DANGEROUS_TURN_OP1 = true;
										}
							}
							
							mcqueen_designer_AI.AI_action_trigger_op1 = false;
						}
						
						@Override
						public void onPathWaypointFinished(
								mcqueen_BezierPathModifier pPathModifier, IEntity pEntity,
								int pWaypointIndex) {
						
						}
						
						@Override
						public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
								IEntity pEntity) {
							
							//Increase the lap
							lap_number_opponent1++;
							/*	Lose banner		*/
							if(lap_number_opponent1 >= 10)	//The opponent wins after 10 laps
							{
								  you_lose_banner.setAlpha(0);
							  	  you_lose_banner.setVisible(true);
							  	  you_lose_banner.fadeIn();
							  	  Disable_all_elements();
							  	  mcqueen_designer_AI.reload_indicator.setVisible(true);
							  	  mcqueen_designer_AI.reload_indicator.fadeIn();
							  	  mcqueen_designer_AI.exit_indicator.setVisible(true);
							  	  mcqueen_designer_AI.exit_indicator.fadeIn();
							  	//Vibrate for 600ms
							  	vibration.vibrate(600);
							  	StopDisable_race();
								//Play lose sound
									if(lose!=null&&!lose.isPlaying())
									{
									  	lose.start();
									}
							}
						}
					},
					EaseLinear.getInstance()
							);
					
					//Smoke 
					smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size() * 2f, opponent_Path, null,
							new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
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
						public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,
								IEntity pEntity) { }
					},
					EaseLinear.getInstance()
							);
							
							opponent1.registerEntityModifier(new LoopEntityModifier(opponent1_cPM));
							opponent1.oAction_start_time = System.currentTimeMillis();
							smoke_opponent1.registerEntityModifier(new LoopEntityModifier(smoke_opponent1_cPM));
							opponent1.registerUpdateHandler(new IUpdateHandler() {
								
								@Override
								public void reset() {
									
								}
								
								@Override
								public void onUpdate(float pSecondsElapsed) {
									//Realign to the center
									opponent1.setPosition(opponent1.getX()-opponent1.getWidth()*0.5f,
											opponent1.getY()-opponent1.getHeight()*0.5f);
									
									//Animated particle
									opponent1_emitter.setCenter(smoke_opponent1.getX()-11,smoke_opponent1.getY()-11);
									opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX()-11,smoke_opponent1.getY()-11);
									//Collision box follows the smoke marker
									collBox_opponent1.setPosition(
											smoke_opponent1.getX()-opponent1.getWidth()*0.5f,
											smoke_opponent1.getY()-opponent1.getHeight()*0.5f);
								
								  opponent1_particle.setVisible(true);
								  
								  DesignerScene.sortChildren();
								//Run the AI every 100 ms
								  if(mcqueen_designer_AI.opponent1_cTime<=System.currentTimeMillis())
								  {
									if(mcqueen_designer_AI.AI_action_trigger_op1==false)
									{
										
										//Change the speed
										if(isRaceEnabled)
										{
											//If there is a turn near - slow down
											if(mcqueen_designer_AI.opponent1_speed_inc >=4.5f&&mcqueen_designer_AI.DANGEROUS_TURN_OP1==true)
											{
												mcqueen_designer_AI.opponent1_speed_inc-=0.9f;
												opponent1.stopAnimation(1);
												opponent1_particle.setParticlesSpawnEnabled(false);
											}
											else if(mcqueen_designer_AI.opponent1_speed_inc >=3f&&mcqueen_designer_AI.opponent1_speed_inc <=9f)
											{
												if(mcqueen_designer_AI.opponent1_speed_inc <= 9f)
													mcqueen_designer_AI.opponent1_speed_inc+=0.6f;
												else mcqueen_designer_AI.opponent1_speed_inc = 9f;
												opponent1.stopAnimation(0);
												opponent1_particle.setParticlesSpawnEnabled(true);
											}
											else if(mcqueen_designer_AI.opponent1_speed_inc >=0f&&mcqueen_designer_AI.opponent1_speed_inc <3f)
											{
												if(mcqueen_designer_AI.opponent1_speed_inc <= 9f)
													mcqueen_designer_AI.opponent1_speed_inc+=0.4f;
												else mcqueen_designer_AI.opponent1_speed_inc = 9f;
												opponent1.stopAnimation(0);
												opponent1_particle.setParticlesSpawnEnabled(true);
												
												Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");
												
											}
												
											// There is a floor of 1 so the path modifier never
											// gets a zero or negative speed.
											if(mcqueen_designer_AI.opponent1_speed_inc < 1f)
												mcqueen_designer_AI.opponent1_speed_inc = 1f;
											opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
											smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
											
										}
										/*
										 * 	If the opponent is going fast enough - the fire appears
										 */
										if(mcqueen_designer_AI.opponent1_speed_inc>=7.2f)
										{
										  opponent1_engine_fire_particle.setVisible(true);
										  opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);
										}
										else
										{
											opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
											opponent1_particle.setVisible(true);
										}
										
										}
										
										// The next AI tick is scheduled even when the step was
										// skipped because the waypoint flag was set.
										mcqueen_designer_AI.opponent1_cTime = System.currentTimeMillis()+100;
										
									}
									
									
								}
							});		
			           
			           }
}
