package com.caltetec.designergame.racemap;

import android.opengl.GLES20;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race0;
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

/**
 * Race map activity. Holds the police chase fields and the routine that builds
 * the police car, its particle effects, its collision box and the path it
 * follows around the race track.
 */
public class mcqueen_progressbar_designer_racemap0_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

public BitmapTextureAtlas Designer_Cars_textureatlas,Designer_Animations_textureatlas2;

public int LEVEL_RACE=0;
public Scene DesignerScene;
public String Designer_path;
public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();

public volatile boolean isRaceEnabled=false,isPoliceEnabled=false;

public volatile int IS_MCQUEEN_POLICE_WARNED=0;



public volatile int lap_number_police;
public volatile PixelPerfectSprite collBox_police;
public volatile PixelPerfectTextureRegion collBox_police_tx ;

public volatile mcqueen_racemap_animated_part_race0 police,smoke_police,police_standalone;

public volatile mcqueen_BezierCustomPathModifier police_cPM,smoke_police_cPM;

public volatile mcqueen_game_mediaplayerEx police_chase_sound;


public volatile ParticleSystem police_particle ;
public volatile PointParticleEmitter police_emitter;


public volatile ParticleSystem police_engine_fire_particle ;
public volatile PointParticleEmitter police_engine_fire_emitter;


private Random rand;


public void create_police(ArrayList<Line> track_tosplit_raceTrack_MapLine, Line startLine){

	//Variables
	ArrayList<Line> police_raceTrack_MapLine=new ArrayList<Line>();
	
	float line_x1=0,line_x2=0,line_y1=0,line_y2=0;
	float startx1=0,starty1=0;
	float lastx1=0,lasty1=0;
	float firstx1=0,firsty1=0;
	
	//Cut and order tracks in order of the startline position.
	ArrayList<Line>track_raceTrack_MapLine = new ArrayList<Line>();
	
	boolean cut_trigger=false;
	// The first pass takes startLine and everything after it, and the second pass appends
	// everything before it. Example: A,B,C,D with start C gives C,D,A,B. If startLine is not in
	// the list, the original order is kept.
	for(final Line curr_Line: track_tosplit_raceTrack_MapLine){

		if(curr_Line==startLine)
			cut_trigger=true;
		

		if(cut_trigger)
			track_raceTrack_MapLine.add(curr_Line);			
	}
	
	
	cut_trigger=false;
	for(final Line curr_Line: track_tosplit_raceTrack_MapLine)
		if(curr_Line==startLine){
			cut_trigger=true;
			break;
		}
		else{
			if(cut_trigger==false){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}


	
		Line Police_LinePath;			
		for(final Line curr_Line: track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");

		
			float angle = (float) mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());

			line_x1=curr_Line.getX1();

			 line_y1=curr_Line.getY1();

			 line_x2=curr_Line.getX2();

			line_y2=curr_Line.getY2();

			// Nudge coordinates apart so the gradient below never divides by zero
			if(line_x1==line_x2){
				line_x2=line_x2+1;
			}
			if(line_y1==line_y2)
				line_y2=line_y2+1;

			if(line_x1==line_y1)
				line_y1=line_y1+1;
				
			if(line_x2==line_y2)
				line_y2=line_y2+1;
			
			if(line_x1==line_y2)
				line_y2=line_y2+1;

			if(line_x2==line_y1)
				line_y1=line_y1+1;

			// (x2-x1)/(y1-y2) is the slope perpendicular to the segment, so the offset below runs
			// at right angles to it. Example: (2,5)->(8,13) gives -0.75, root 1.25, offset
			// (5.6,-4.2), which has length 7.
			double gradient = (line_x2 - line_x1)/(line_y1-line_y2);

			// Offset the track point by 7 units perpendicular to the segment
			double police_x;
			double police_y;
			// The sign of the segment angle picks which side of the segment the offset goes to.
			// Only each segment's start point is offset.
			if(angle<0){

				police_x = line_x1 + (7/Math.sqrt(1+(Math.pow(gradient, 2))));
				police_y = line_y1 + ((7 * gradient)/Math.sqrt(1+(Math.pow(gradient, 2))));
				Log.d(mcqueen_game_commons.cTag,"Data x :"+gradient);
			}
			else{


				police_x = line_x1 - (7/Math.sqrt(1+(Math.pow(gradient, 2))));
				police_y = line_y1 - ((7 * gradient)/Math.sqrt(1+(Math.pow(gradient, 2))));

				Log.d(mcqueen_game_commons.cTag,"Data x :"+gradient);

			}

			// The first point only seeds the start. Each later point closes a segment from the
			// previous one, so n track lines give n-1 segments here plus the closing one.
			if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
				startx1=(float) police_x;
				starty1=(float) police_y;
				firstx1=(float) police_x;
				firsty1=(float) police_y;
				

			}
			else{
				lastx1=(float) police_x;
				lasty1=(float) police_y;

				
				Police_LinePath = new Line(startx1, starty1, lastx1, lasty1); 
				Police_LinePath.setLineWidth(1);
				Police_LinePath.setColor(0,255,0);
				Police_LinePath.setZIndex(15);
				police_raceTrack_MapLine.add(Police_LinePath);

				startx1=lastx1;
				starty1=lasty1;

			}


		}
		
		// Close the loop back to the first point
		Police_LinePath = new Line(lastx1, lasty1, firstx1, firsty1); 
		Police_LinePath.setLineWidth(1);
		Police_LinePath.setColor(0,255,0);
		Police_LinePath.setZIndex(15);
		police_raceTrack_MapLine.add(Police_LinePath);	
	
		
		
		// At least two track lines are needed, because segment 1 is read for the starting
		// rotations. With fewer, get(1) throws.
		Line firstLine=police_raceTrack_MapLine.get(0);
				
		police_emitter =new PointParticleEmitter(0, 0);			
		        
		// nextInt(8) picks one of eng0..eng7. The atlas x offsets 100, 125 and 181 keep the three
		// regions apart.
		police_particle = new ParticleSystem(police_emitter, 30.0f, 40.0f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/fast_engine/eng"+(rand.nextInt(7+1))+".png", 100, 0));
		police_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);		

		police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_particle.addParticleInitializer(new RotationInitializer(0, 360));
		police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

		// Particles expire at 1.5, so this scale reaches only 1.2+0.6*1.5/4 = 1.425.
		police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));			
		police_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));

		police_particle.setZIndex(14);

		
		police_engine_fire_emitter =new PointParticleEmitter(0, 0);			
        
		police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50.0f, 80.0f, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+(rand.nextInt(7+1))+".png", 125, 0));
		police_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);		

		police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
		police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

		// As above, the scale reaches 1.5+0.6*1.5/4 = 1.725 before expiry.
		police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));			
		police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		police_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));

		police_engine_fire_particle.setZIndex(14);

		// Fire stays off until the speed reaches 7.2 in the update handler.
		police_engine_fire_particle.setParticlesSpawnEnabled(false);

		
		
		// nextInt(4) picks police0..police3. The same file is used for both police sprites.
		String police_file="police"+(rand.nextInt((3 + 1) -0 ) + 0)+".png";

		police_standalone=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),15, 781, 289,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0, 150, 9, 1, this),1, this,mcqueen_game_commons.gEngine,540,60,9,1,200L,1,false,2,7);
		police_standalone.setRotation(180);
		// Detaching first lets the attachChild calls below work even if the part already has a
		// parent, since AndEngine rejects attaching an entity that has one.
		police_standalone.detachSelf();

		// Starts 30 units up and left of the first offset point, hidden and not updated until the
		// chase is enabled.
		police=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),15, firstLine.getX1()-30, firstLine.getY1()-30,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0, 150, 9, 1, this),1, this,mcqueen_game_commons.gEngine,540,60,9,1,100L,1,true,2,3);
		police.setRotation((float) mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));		
		police.setVisible(false);
		police.setIgnoreUpdate(true);
		police.detachSelf();

		
		smoke_police=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(),10, 0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, this),1, this,mcqueen_game_commons.gEngine,1,1,1,1,30L,1,true,0,0);
		smoke_police.detachSelf();
		smoke_police.setIgnoreUpdate(true);

		collBox_police_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path+"collbox.png", 181, 0);


		collBox_police=new PixelPerfectSprite(firstLine.getX1()-30, firstLine.getY1()-30, collBox_police_tx);			
		collBox_police.setRotation((float) mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(), police_raceTrack_MapLine.get(1).getY2()));
		collBox_police.setZIndex(00);
		collBox_police.detachSelf();

		// Emitters sit 11 units up and left of the car.
		police_emitter.setCenter(police.getX()-10-1, police.getY()-10-1);
		police_engine_fire_emitter.setCenter(police.getX()-10-1, police.getY()-10-1);
	
		DesignerScene.attachChild(police_particle);
		police_particle.setVisible(false);

		DesignerScene.attachChild(police_engine_fire_particle);
		police_engine_fire_particle.setVisible(false);

		DesignerScene.attachChild(police_standalone);		

		DesignerScene.attachChild(police);		
	
		DesignerScene.attachChild(smoke_police);		

		DesignerScene.attachChild(collBox_police);


		// The parts use z-indices 0, 10, 14 and 15, so sorting puts the collision box at the
		// bottom and the cars on top.
		DesignerScene.sortChildren();


		// Capacity is one point per segment start plus the repeated first point that closes the
		// loop, e.g. 4 segments give 5 points.
		mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size()+1);
		for(Line curr_Line: police_raceTrack_MapLine)					
		police_Path.to(curr_Line.getX1(),curr_Line.getY1());
		police_Path.to(firstLine.getX1(),firstLine.getY1());



				
		// The first argument grows by two per segment, so a longer track takes longer per lap at
		// the same speed modifier.
		police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2, police_Path,null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier plane_cPM,IEntity pEntity) {
				
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity, int pWaypointIndex) {
				
				// This flag is held true while DANGEROUS_TURN_POLICE is rewritten, so the update
				// handler skips speed changes until it is cleared.
				mcqueen_designer_AI.AI_action_trigger_police=true;
			
				// The path has one point per segment plus the closing point, so waypoint indices
				// run 0..size-1 and match segment indices.
				Line currentLine=police_raceTrack_MapLine.get(pWaypointIndex);				
				
				police.setRotation((float) mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				collBox_police.setRotation((float) mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));


				mcqueen_designer_AI.DANGEROUS_TURN_POLICE=false;
				
				
				// A turn is dangerous when the angle to the next segment falls outside 160..200.
				// The last segment is compared with the first because the path loops.
				if (pWaypointIndex < police_raceTrack_MapLine.size()-1) {
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(pWaypointIndex+1))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(pWaypointIndex+1))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;
					}
				}
				else{					
					
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(0))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,police_raceTrack_MapLine.get(0))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;
					}
				}
									
				

				mcqueen_designer_AI.AI_action_trigger_police=false;
				
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity, int pWaypointIndex) 
			{
			}


			@Override
			public void onPathFinished(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity) {
				
				
				// Called once per lap, because LoopEntityModifier restarts the path. After the
				// second lap the chase stops, and the counter and speed are reset for the next
				// enablement.
				lap_number_police++;		
								
		
				if(lap_number_police>=2){

					lap_number_police=0;
					
					IS_MCQUEEN_POLICE_WARNED=1;
					
					isPoliceEnabled=false;
																
					police.setIgnoreUpdate(true);
					smoke_police.setIgnoreUpdate(true);
					collBox_police.setIgnoreUpdate(true);					
					police_particle.setParticlesSpawnEnabled(false);
					police_engine_fire_particle.setParticlesSpawnEnabled(false);

					
					police_particle.setVisible(false);
					police_engine_fire_particle.setVisible(false);

					police.setVisible(false);
					
					police_standalone.setVisible(true);

					mcqueen_designer_AI.police_speed_inc=1;
					police.oThis_object_animate_now=false;
					
					if(police_chase_sound!=null&&police_chase_sound.isPlaying()==true)
						police_chase_sound.pause();

					
	
				}
	
			}
		 
			}, EaseLinear.getInstance());	
		
		smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size()*2, police_Path,null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier plane_cPM,IEntity pEntity) {
			
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity, int pWaypointIndex) {
				
			
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity, int pWaypointIndex) 
			{
			}


			@Override
			public void onPathFinished(mcqueen_BezierPathModifier plane_cPM, IEntity pEntity) {
								
			}
		 
			}, EaseLinear.getInstance());	

		
		police.registerEntityModifier(new LoopEntityModifier(police_cPM));
		police.oAction_start_time=System.currentTimeMillis();
		smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));
		
		

		
		police.registerUpdateHandler(new IUpdateHandler(){
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Shifts by half the sprite size so the car sits centred on the path point. The
				// collision box and emitters use smoke_police, which runs the same path without
				// this shift.
				police.setPosition(police.getX()-(police.getWidth()*0.5f), police.getY()-(police.getHeight()*0.5f));
				police_emitter.setCenter(smoke_police.getX()-10-1, smoke_police.getY()-10-1);	
				police_engine_fire_emitter.setCenter(smoke_police.getX()-10-1, smoke_police.getY()-10-1);	
				collBox_police.setPosition(smoke_police.getX()-(police.getWidth()*0.5f), smoke_police.getY()-(police.getHeight()*0.5f));
				police_particle.setVisible(true);
				
				DesignerScene.sortChildren();
				
				// Throttles the AI block to once per 100 ms, using the deadline set at the end of
				// the block.
				if(mcqueen_designer_AI.police_cTime<=System.currentTimeMillis()){

					
					// Speed is left alone while a waypoint callback is recomputing the turn flags.
					if(mcqueen_designer_AI.AI_action_trigger_police==false){
						
						
						if(isRaceEnabled==true){
						
							// Speed rules, run every 100 ms: on a dangerous turn at 4.5 or more,
							// drop by 0.9. From 3 to 9, add 0.7. Below 3, add 0.5. Example from 1:
							// 1.5, 2, 2.5, 3, 3.7. Above 9 no branch applies and the value holds,
							// e.g. 8.8 becomes 9.5 and stays there.
							if(mcqueen_designer_AI.police_speed_inc>=4.5f&&mcqueen_designer_AI.DANGEROUS_TURN_POLICE==true){
								mcqueen_designer_AI.police_speed_inc=mcqueen_designer_AI.police_speed_inc-(0.9f);							
								police_particle.setParticlesSpawnEnabled(false);
							}
							else if(mcqueen_designer_AI.police_speed_inc>=3&&mcqueen_designer_AI.police_speed_inc<=9){
								
								

								if(mcqueen_designer_AI.police_speed_inc<=9)
								mcqueen_designer_AI.police_speed_inc=mcqueen_designer_AI.police_speed_inc+(0.7f);
								else
									mcqueen_designer_AI.police_speed_inc=9f;
								
								police_particle.setParticlesSpawnEnabled(true);

							}
							else if(mcqueen_designer_AI.police_speed_inc>=0&&mcqueen_designer_AI.police_speed_inc<3){

								if(mcqueen_designer_AI.police_speed_inc<=9)
								mcqueen_designer_AI.police_speed_inc=mcqueen_designer_AI.police_speed_inc+(0.5f);
									else
								mcqueen_designer_AI.police_speed_inc=9f;
																
								police_particle.setParticlesSpawnEnabled(true);

								Log.d(mcqueen_game_commons.cTag,"AI:Accelerate FAST");
							}
		
							// Negative values match no branch above, so this floor is what brings
							// them back to 1.
							if(mcqueen_designer_AI.police_speed_inc<1)
								mcqueen_designer_AI.police_speed_inc=1f;
											
							// Both modifiers get the same speed, so smoke_police stays in step
							// with police. The emitters and collision box follow smoke_police.
							police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
							smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
						}
						
						
						
						if(mcqueen_designer_AI.police_speed_inc>=7.2f){

							police_engine_fire_particle.setVisible(true);
							police_engine_fire_particle.setParticlesSpawnEnabled(true);
						}
						else
						{
							police_engine_fire_particle.setParticlesSpawnEnabled(false);
							police_particle.setVisible(true);
						}
						
						
					}
			
					
					mcqueen_designer_AI.police_cTime=System.currentTimeMillis()+100;



				}
				
			}
			
		});

	}	
}
