package com.caltetec.designergame.levels;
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

public class mcqueen_designer_init_lev2 {
	public static float 				Lane_R=60f,Lane_G=60f,Lane_B=60f;		// Racing line color
	public static ArrayList<Line> 		track_raceTrack_MapLine=new ArrayList<Line>();		// Race lines
	public static List<Integer>			dangerous_points_MapLine=new ArrayList<Integer>();	//Dangerous points
	public static Random 				rand; 												// Random Generator
	public static String				Designer_path="images/mcqueen/designer/";			// Relative path to the designer assets
	public static Scene 				Game_Scene;											// Scene
	public static volatile PointParticleEmitter
						opponent5_emitter,opponent5_engine_fire_emitter;			    			// Emitters
	public static volatile ParticleSystem 	
						opponent5_particle,opponent5_engine_fire_particle;			    		// Main spawn particle
	public static volatile mcqueen_designer_animated_part 
										opponent5,
										smoke_opponent5,
										collBox_opponent5;			// Main racing part
	public static volatile Vibrator 	        vibration;							// Vibration
	public static volatile mcqueen_game_mediaplayerEx lose;		// Sounds
	public static volatile	mcqueen_BezierCustomPathModifier
							opponent5_cPM,smoke_opponent5_cPM;			// Opponent path, main object and smoke path
	public static volatile 	mcqueen_designer_animated_part you_lose;		// You lost
	public static BitmapTextureAtlas  	Designer_Cars_textureatlas=new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA),
										Designer_Animations_textureatlas2=new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);			// Textureatlases
	public static volatile boolean isRaceEnabled=false; 										// Is the race running
	public static float MAX_SPEED_OPPONENT5=0;				// Max speed opponent 5

	public static volatile int
								lap_number_opponent5=0; 										// Each race track has 10 laps
	/**
	 * Offset in pixels of opponent 5's line from the track line.
	 */
	public static volatile int distance_op5_right=15;
	/**
	 * Builds opponent 5's racing line offset from the track, its sprites and particles, and its
	 * looping path with AI speed control. Game_Scene and rand must be set before calling.
	 */
	public static void create_opponent5_right(ArrayList<Line> track_raceTrack_MapLine, LayoutGameActivity cActivity){
        ArrayList<Line> opponent5_raceTrack_MapLine = new ArrayList<Line>();
        float oponnent2_x,oponnent2_y,
        startX=0,startY=0,endX=0,endY=0,
        startX_temp=0,startY_temp=0,
        angle=0,
        x1,y1,x2,y2;
        double x=0;
        for(Line curr_Line:track_raceTrack_MapLine){
            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(),
                    0,curr_Line.getX2(), curr_Line.getY2());
            x1=curr_Line.getX1();
            y1=curr_Line.getY1();
            x2=curr_Line.getX2();
            y2=curr_Line.getY2();
            // Each equality among these coordinates is broken by moving one value 1 pixel. The
            // y1==y2 case keeps the denominator y1-y2 from being zero in the slope computed below.
            if(x1==x2){
                x2=x2+1;
            }
            if(y1==y2){
                y2=y2+1;
            }
            if(x1==y1){
                y1=y1+1;
            }
            if(x2==y2){
                y2=y2+1;
            }
            if(x1==y2){
                y2=y2+1;
            }
            if(x2==y1){
                y1=y1+1;
            }
            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+angle);
            // Offset the point perpendicular to the segment, side chosen by the segment angle
            if(angle<0){
                // The helper x is the slope of the perpendicular to the segment. Moving d/√(1+x²)
                // in X and d·x/√(1+x²) in Y moves exactly distance_op5_right along that
                // perpendicular. Example: for segment (0,0)-(10,10), x is -1 and each step is
                // 15/1.414 ≈ 10.61, which is 15 pixels in total.
                x = (x2-x1)/(y1-y2);
                oponnent2_x=(float) (x1+distance_op5_right/Math.sqrt(1+Math.pow(x, 2)));
                oponnent2_y=(float) (y1+(distance_op5_right*x)/Math.sqrt(1+Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            }else {
                x = (x2-x1)/(y1-y2);
                oponnent2_x=(float) (x1-distance_op5_right/Math.sqrt(1+Math.pow(x, 2)));
                oponnent2_y=(float) (y1-(distance_op5_right*x)/Math.sqrt(1+Math.pow(x, 2)));
                Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            }
            // The first line only seeds the start point. Each later line adds a segment from the
            // previous offset point to this one, so the path has one segment fewer than the track
            // until the loop is closed below.
            if(track_raceTrack_MapLine.indexOf(curr_Line)==0) {
                startX_temp=oponnent2_x;
                startY_temp=oponnent2_y;
                startX=oponnent2_x;
                startY=oponnent2_y;
            }else {
                endX=oponnent2_x;
                endY=oponnent2_y;				
				Line Oponnent2_LinePath=new Line(startX,startY,endX,endY);
				Oponnent2_LinePath.setLineWidth(1);
				Oponnent2_LinePath.setColor(Lane_R,Lane_G,Lane_B);
                Oponnent2_LinePath.setZIndex(12);
				Game_Scene.attachChild(Oponnent2_LinePath);
				opponent5_raceTrack_MapLine.add(Oponnent2_LinePath);
				startX=endX;
				startY=endY;
            }
        }
		// Closing segment from the last offset point back to the first, so the path is a loop with
		// as many segments as the track has lines. With a single track line, endX and endY are
		// still 0 and this segment starts at (0,0).
		Line Oponnent2_LinePath=new Line(endX,endY,startX_temp,startY_temp);
		Oponnent2_LinePath.setLineWidth(1);
		Oponnent2_LinePath.setColor(Lane_R,Lane_G,Lane_B);
        Oponnent2_LinePath.setZIndex(12);
		opponent5_raceTrack_MapLine.add(Oponnent2_LinePath);
		Game_Scene.attachChild(Oponnent2_LinePath);
        // The first offset segment gives the spawn point and the last point the path returns to.
        Line destinationLine=opponent5_raceTrack_MapLine.get(0);
        /*Particle*/
        opponent5_emitter=new PointParticleEmitter(0,0);
        opponent5_particle=new ParticleSystem(opponent5_emitter, 30, 40, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2,
                        cActivity, Designer_path+"fx/fast_engine/eng"+rand.nextInt(7+1)+".png", 250, 0));
        opponent5_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent5_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent5_particle.addParticleInitializer(new AccelerationInitializer(1.0f, 1f));
        opponent5_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent5_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent5_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0f, 4f));
        // Particles live 1.5 s and fade from full to zero alpha between 0.5 s and 1.5 s.
        opponent5_particle.addParticleModifier(new ExpireModifier(1.5f));	
        opponent5_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent5_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent5_particle.setZIndex(14);
         /*Engine Fire Particle*/
        opponent5_engine_fire_emitter=new PointParticleEmitter(0,0);
        opponent5_engine_fire_particle=new ParticleSystem(opponent5_engine_fire_emitter, 50, 80, 200,
                BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2,
                        cActivity, Designer_path+"fx/special_engines/eng"+rand.nextInt(7+1)+".png", 275, 0));
        opponent5_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        opponent5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        opponent5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1.0f, 1f));
        opponent5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        opponent5_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        opponent5_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0f, 4f));
        opponent5_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        opponent5_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        opponent5_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
        opponent5_engine_fire_particle.setZIndex(14);
        // Engine fire starts off and is switched on by the update handler only near max speed.
        opponent5_engine_fire_particle.setParticlesSpawnEnabled(false);
        opponent5=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 15,
                destinationLine.getX1()-30, destinationLine.getY1()-30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,Designer_path+"cars/body"
                                +getRandomElement(
                                Array_body_numbers)+".png",306, 0,
                        1,2,cActivity)
                ,1, cActivity, mcqueen_game_commons.gEngine, 60, 120, 1, 2,
                30, 1, true,0,0);
        // Reads the second path segment, so the track needs at least two lines or this throws.
        opponent5.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent5_raceTrack_MapLine.get(1).getX1(), opponent5_raceTrack_MapLine.get(1).getY1(),
                270,opponent5_raceTrack_MapLine.get(1).getX2(), opponent5_raceTrack_MapLine.get(1).getY2()));
        // All three parts are detached here and attached together below, then sorted once by
        // z-index.
        opponent5.detachSelf();
        opponent5.setIgnoreUpdate(true);
        smoke_opponent5=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 10,
                0, 0,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,Designer_path+"trans_marker.png",
                        0, 0,
                        1,1,cActivity)
                ,1, cActivity, mcqueen_game_commons.gEngine, 1, 1, 1, 1,
                30, 1, true,0,0);
        smoke_opponent5.detachSelf();
        smoke_opponent5.setIgnoreUpdate(true);
        collBox_opponent5=new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(), 7,
                destinationLine.getX1()-30, destinationLine.getY1()-30,
                mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(
                        Designer_Cars_textureatlas,Designer_path+"collbox.png",
                        181, 0,
                        1,1,cActivity)
                ,1, cActivity, mcqueen_game_commons.gEngine, 60, 60, 1, 1,
                30, 1, true,0,0);
        collBox_opponent5.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(opponent5_raceTrack_MapLine.get(1).getX1(), opponent5_raceTrack_MapLine.get(1).getY1(), 
        		270,opponent5_raceTrack_MapLine.get(1).getX2(), opponent5_raceTrack_MapLine.get(1).getY2()));
        collBox_opponent5.detachSelf();
        Game_Scene.attachChild(opponent5);
        Game_Scene.attachChild(smoke_opponent5);
        Game_Scene.attachChild(collBox_opponent5);
        Game_Scene.sortChildren();
        // Capacity is one start point per segment plus the first point repeated, so the Bezier
        // path returns to where it began.
        mcqueen_BezierPathModifier.BezierPath opponent5_Path=new mcqueen_BezierPathModifier.BezierPath(opponent5_raceTrack_MapLine.size()+1);
        for(Line curr_Line:opponent5_raceTrack_MapLine){
            opponent5_Path.to(curr_Line.getX1(), curr_Line.getY1());
        }
        opponent5_Path.to(destinationLine.getX1(), destinationLine.getY1());
        // Duration is twice the segment count, for example 20 for 10 segments. The smoke modifier
        // below uses the same path and duration, so the smoke marker stays on the car and drives
        // the emitters and collision box.
        opponent5_cPM=new mcqueen_BezierCustomPathModifier((opponent5_raceTrack_MapLine.size())*2, opponent5_Path,
                null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
        		
        		}

        		public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
        			/*SET LINE ROTATION*/
        			Line currentLine=opponent5_raceTrack_MapLine.get(pWaypointIndex);
        			opponent5.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 
        					270,currentLine.getX2(), currentLine.getY2()));
        			collBox_opponent5.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 
        					270,currentLine.getX2(), currentLine.getY2()));
        			/*SET POINT ACTION*/
        			/*AI*/
        			// Brake at dangerous points
        			
        			if(mcqueen_designer_AI.opponent5_speed_inc>= MAX_SPEED_OPPONENT5) {
        				for (Integer index : dangerous_points_MapLine) {
    						if(pWaypointIndex==index) {
        						mcqueen_designer_AI.AI_action_opponent5=3;
        						Log.d(mcqueen_game_commons.cTag,"AI:BRAKE FAST");
        						break;
        					}
        				}
        			}
        			else if(mcqueen_designer_AI.opponent5_speed_inc>=MAX_SPEED_OPPONENT5/2 && mcqueen_designer_AI.opponent5_speed_inc<MAX_SPEED_OPPONENT5) {
        				for (Integer index : dangerous_points_MapLine) {
        					if(pWaypointIndex==index) {
        						mcqueen_designer_AI.AI_action_opponent5=2;
        						Log.d(mcqueen_game_commons.cTag,"AI:BRAKE");
        						break;
        					}
        				}
        			}
        			else 
        			   if(mcqueen_designer_AI.opponent5_speed_inc>=8 && mcqueen_designer_AI.opponent5_speed_inc<MAX_SPEED_OPPONENT5/2) {
        				mcqueen_designer_AI.AI_action_opponent5=0;
        				Log.d(mcqueen_game_commons.cTag,"AI:Accelerate");
        			}
        			else 
        			  if(mcqueen_designer_AI.opponent5_speed_inc>=0 && mcqueen_designer_AI.opponent5_speed_inc<8) {
        				mcqueen_designer_AI.AI_action_opponent5=1;
        				Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");
        			}
        		}

        		public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
        			
        		}
        		// Each completed loop counts as one lap. On the tenth the race ends with the lose
        		// screen and a 600 ms vibration. you_lose and vibration must already be set, while
        		// lose may be null.
        		public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
        			lap_number_opponent5++;
        			if(lap_number_opponent5>=10) {
	        				
        					you_lose.setAlpha(0.0f);
        					you_lose.setVisible(true);
        					you_lose.fadeIn();
        				vibration.vibrate(600);
        				StopDisable_race();
        				if(lose!=null && lose.isPlaying()==false) {
        					lose.start();
        				}
        			}
        		}},
                EaseLinear.getInstance());
        smoke_opponent5_cPM=new mcqueen_BezierCustomPathModifier((opponent5_raceTrack_MapLine.size())*2, opponent5_Path,
                null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
        		
        		}

        		public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
        			
        		}

        		public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
        			
        		}
        		public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {

        		}},
                EaseLinear.getInstance());
        opponent5.registerEntityModifier(new LoopEntityModifier(opponent5_cPM));
        opponent5.oAction_start_time=System.currentTimeMillis();
        smoke_opponent5.registerEntityModifier(new LoopEntityModifier(smoke_opponent5_cPM));
        opponent5.registerUpdateHandler(new IUpdateHandler(){
			public void onUpdate(float pSecondsElapsed) {
				// Shifts the car up and left by half its size each frame, so it sits centred on
				// the path point rather than by its corner.
				opponent5.setPosition(opponent5.getX()-opponent5.getWidth()*0.5f,opponent5.getY()-opponent5.getHeight()*0.5f);
				// Both emitters sit 11 pixels up and left of the smoke marker, which follows the
				// same path as the car.
				opponent5_emitter.setCenter(smoke_opponent5.getX()-11, smoke_opponent5.getY()-11);
				opponent5_engine_fire_emitter.setCenter(smoke_opponent5.getX()-11, smoke_opponent5.getY()-11);
				collBox_opponent5.setPosition(smoke_opponent5.getX()-opponent5.getWidth()*0.5f,smoke_opponent5.getY()-opponent5.getHeight()*0.5f);
				opponent5_particle.setVisible(true);
				/*Z-Index*/
				Game_Scene.sortChildren();
				// The AI acts at most once per 100 ms, since the next allowed time is set at the
				// end of this block.
				if(mcqueen_designer_AI.opponent5_cTime <= System.currentTimeMillis()) {	
					if(isRaceEnabled==true) {
						switch (mcqueen_designer_AI.AI_action_opponent5) {
							case 0:
								// Accelerate
								if(mcqueen_designer_AI.opponent5_speed_inc<=MAX_SPEED_OPPONENT5){
									mcqueen_designer_AI.opponent5_speed_inc+=1.2f;
							    }else
							       mcqueen_designer_AI.opponent5_speed_inc=MAX_SPEED_OPPONENT5;
								opponent5.stopAnimation(0);
								opponent5_particle.setParticlesSpawnEnabled(true);
								break;
							case 1:
								//Accel.Fast
								if(mcqueen_designer_AI.opponent5_speed_inc<=MAX_SPEED_OPPONENT5){
									mcqueen_designer_AI.opponent5_speed_inc+=1.5f;
							    }else
							       mcqueen_designer_AI.opponent5_speed_inc=MAX_SPEED_OPPONENT5;
								opponent5.stopAnimation(0);
								opponent5_particle.setParticlesSpawnEnabled(true);
								break;
							case 2:
								// Brake
								mcqueen_designer_AI.opponent5_speed_inc-=0.6f;
								opponent5.stopAnimation(1);
								opponent5_particle.setParticlesSpawnEnabled(false);
								break;
							case 3:
								// Brake Fast
								mcqueen_designer_AI.opponent5_speed_inc-=0.9f;
								opponent5.stopAnimation(1);
								opponent5_particle.setParticlesSpawnEnabled(false);
								break;
							}
						/*Speed*/
						if(mcqueen_designer_AI.opponent5_speed_inc-0.7f<1) {
							mcqueen_designer_AI.opponent5_speed_inc=1;
							opponent5.setIgnoreUpdate(true);
						}else
						   opponent5.setIgnoreUpdate(false);
		        		// Car and smoke get the same speed so they stay together on the shared
		        		// path.
		        		opponent5_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent5_speed_inc);
		        		smoke_opponent5_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent5_speed_inc);
			        }
					
					// Engine fire shows only within 4 of max speed, for example from 36 when max
					// is 40. This runs on every tick, even when the race is not enabled.
					if(mcqueen_designer_AI.opponent5_speed_inc>=MAX_SPEED_OPPONENT5-4) {
						opponent5_engine_fire_particle.setVisible(true);
						opponent5_engine_fire_particle.setParticlesSpawnEnabled(true);	
					}else {
						opponent5_engine_fire_particle.setParticlesSpawnEnabled(false);
						opponent5_particle.setVisible(true);
					}
	        		// Schedules the next AI tick 100 ms later.
	        		mcqueen_designer_AI.opponent5_cTime=System.currentTimeMillis()+100;
				}

			}

			public void reset() {
			}
        });
	   
	}
}
