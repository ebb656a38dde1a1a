package com.caltetec.designergame.racemap;

import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import java.util.Iterator;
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
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Activity that drives the race map screen.
 * The code below creates the police car, its particles, collision box,
 * and the path it follows around the track.
 */
public class mcqueen_progressbar_designer_racemap2_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {
	// ===========================================================
	// Fields
	// ===========================================================

	public volatile PixelPerfectSprite collBox_police;
	public volatile PixelPerfectTextureRegion collBox_police_tx;
	private Random rand;
	public Scene DesignerScene;
	public int LEVEL_RACE=2;
	
	public ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();

	public volatile boolean isRaceEnabled=false;
	public volatile boolean isPoliceEnabled=false;
	
	/**
	 * This is set to 1 once the police car has finished two laps.
	 */
	public volatile int IS_MCQUEEN_POLICE_WARNED = 0;

	/** ****************************POLICE ******** */
	public volatile PointParticleEmitter police_emitter;
	public volatile ParticleSystem police_particle;
	public volatile PointParticleEmitter police_engine_fire_emitter;
	public volatile ParticleSystem police_engine_fire_particle;
	public volatile mcqueen_game_mediaplayerEx police_chase_sound;
	public volatile mcqueen_racemap_animated_part_race2 police;
	public volatile mcqueen_racemap_animated_part_race2 police_standalone;
	public volatile mcqueen_BezierCustomPathModifier police_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_police_cPM;
	public volatile mcqueen_racemap_animated_part_race2 smoke_police;
	public volatile int lap_number_police;
	/** ****************************POLICE ******** */

public BitmapTextureAtlas Designer_Cars_textureatlas;
public BitmapTextureAtlas Designer_Animations_textureatlas2;

public String Designer_path;
	
	/**
	 * Builds the police car, its particles and collision box, and a looping path offset 7 units
	 * sideways from the track starting at startLine. It then registers the per-frame AI that
	 * adjusts speed and effects.
	 */
	public void create_police(ArrayList<Line> track_tosplit_raceTrack_MapLine,Line startLine){
		ArrayList<Line> police_raceTrack_MapLine=new ArrayList<Line>();
		// This local list shadows the field of the same name; the field is not filled here.
		ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();
		float initXofPolice=0, initYofPolice=0, Police_currentPoliceX=0, Police_currentPoliceY=0, firstPoliceX=0, firstPoliceY=0;
		boolean cut_trigger=false;
		
		/************************************************ track split: start the list at startLine **********************************************************************/ 
		for(Line curr_Line:track_tosplit_raceTrack_MapLine){
			if(curr_Line==startLine){
				cut_trigger=true;
			}
			if(cut_trigger){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}
	    cut_trigger=false;
		for(Line curr_Line:track_tosplit_raceTrack_MapLine){
			if(curr_Line==startLine){
				break;
			}
			// cut_trigger stays false in this loop, so every line before startLine is appended.
			if(!cut_trigger){
				track_raceTrack_MapLine.add(curr_Line);
			}
		}	    
		
	    /*********** offset each track line's start point sideways by 7 units to get the police path ************************************************************************/
		for(Line curr_Line:track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			float tempAngle = (float) (mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2()));
			float c0x=curr_Line.getX1(), c0y=curr_Line.getY1();
			float c1x=curr_Line.getX2(), c1y=curr_Line.getY2();
			// nudge coordinates to avoid division by zero
			if (c0x==c1x) c1x+=1;
			if (c0y==c1y) c1y+=1;
			if (c0x==c0y) c0y+=1;
			if (c1x==c1y) c1y+=1;
			if (c0x==c1y) c1y+=1;
			if (c1x==c0y) c0y+=1;
			
			double current_race_x1;
			double current_race_y1;
			// The sign of the line's angle picks which side of the track the offset goes to.
			if(tempAngle<0){
				// The divisor c0y-c1y uses the negated reciprocal of the line's slope, so (1,
				// slope) normalised points at right angles to the segment and is scaled to length
				// 7. Example: (10,20)->(40,20) nudged to c1y=21 gives slope -30, offset (0.23,
				// -7.0).
				double slope=(c1x-c0x)/(c0y-c1y);
				current_race_x1 = 7 / Math.sqrt(1 + Math.pow(slope,2)) + c0x;
				current_race_y1 = 7 * slope / Math.sqrt(1 + Math.pow(slope,2)) + c0y;
				Log.d(mcqueen_game_commons.cTag, "Data x :"+slope);
			}else{
				double slope=(c1x-c0x)/(c0y-c1y);
				current_race_x1 = c0x - 7 / Math.sqrt(1 + Math.pow(slope,2));
				current_race_y1 = c0y - 7 * slope / Math.sqrt(1 + Math.pow(slope,2));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+slope);
			}

			// The first track line only seeds the start point. Each later line adds a segment from
			// the previous offset point to its own, so n track lines yield n-1 segments here.
			if (track_raceTrack_MapLine.indexOf(curr_Line) == 0) {
				initXofPolice = (float) (current_race_x1);
				initYofPolice = (float) (current_race_y1);
				firstPoliceX = (float) (current_race_x1);
				firstPoliceY = (float) (current_race_y1);
			} else {
				Police_currentPoliceX = (float) (current_race_x1);
				Police_currentPoliceY = (float) (current_race_y1);

				Line Police_LinePath = new Line(initXofPolice, initYofPolice,Police_currentPoliceX, Police_currentPoliceY);
					Police_LinePath.setLineWidth(1);
					Police_LinePath.setColor(0, 255, 0);
					Police_LinePath.setZIndex(15);
					 police_raceTrack_MapLine.add(Police_LinePath);
					initXofPolice=Police_currentPoliceX;
					initYofPolice=Police_currentPoliceY;
			}
		}
			// close the loop back to the first point
			Line Police_LinePath = new Line(Police_currentPoliceX,Police_currentPoliceY, firstPoliceX, firstPoliceY);
			Police_LinePath.setLineWidth(1);
			Police_LinePath.setColor(0, 255, 0);
			Police_LinePath.setZIndex(15);
			 police_raceTrack_MapLine.add(Police_LinePath);

		// The track needs at least two lines, since get(1) is used below for the starting heading.
		Line temp_firstLine=police_raceTrack_MapLine.get(0);

		police_emitter = new PointParticleEmitter(0, 0);
		// rand.nextInt(8) picks one of eng0..eng7.
		police_particle= new ParticleSystem(police_emitter, 30, 40, 200,BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/fast_engine/eng"+rand.nextInt(8)+".png", 100, 0));
		// GL_SRC_ALPHA with GL_ONE blends the particles additively.
		police_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		police_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		police_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		police_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		police_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		police_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		police_particle.addParticleModifier(new ExpireModifier(1.5f));
        // Particles fade from full to zero alpha between 0.5 s and 1.5 s, the moment
        // ExpireModifier removes them.
        police_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        police_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,1.5f));
        police_particle.setZIndex(14);
		
        police_engine_fire_emitter = new PointParticleEmitter(0, 0);
        police_engine_fire_particle = new ParticleSystem(police_engine_fire_emitter, 50, 80, 200,BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 125, 0));
        police_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        police_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
        police_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
        police_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        police_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
        police_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
        police_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
        police_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,1.5f));
        police_engine_fire_particle.setZIndex(14);
        police_engine_fire_particle.setParticlesSpawnEnabled(false);
        

		// One of police0..police3 is picked once and used for both police sprites.
		String police_file="police"+rand.nextInt(4)+".png";
			police_standalone = new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15,788,382,
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0, 150, 9, 1, this),
					1, this, mcqueen_game_commons.gEngine,540,60,9,1,200,1,false,2,7);
			police_standalone.setRotation(180);
			
			// Entities are detached first so they have no parent when attached to DesignerScene
			// below.
			police_standalone.detachSelf();			

			police= new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 15,(float) (temp_firstLine.getX1()-30), (float) (temp_firstLine.getY1()-30),
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/"+police_file, 0, 150, 9, 1, this),
					1, this, mcqueen_game_commons.gEngine,540,60,9,1,100,1,true,2,3);
		
			// The initial heading comes from the second police segment.
			police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(),police_raceTrack_MapLine.get(1).getY2()));
			police.setVisible(false);		
			// The car starts hidden and frozen until the race enables it.
			police.setIgnoreUpdate(true);
			police.detachSelf();

			
		//***********************************************car position analyzer*************
			smoke_police= new mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(), 10,0,0,
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, this),
					1, this, mcqueen_game_commons.gEngine,1,1,1,1,30,1,true,0,0);
		
			smoke_police.detachSelf();
			smoke_police.setIgnoreUpdate(true);
			
		collBox_police_tx=PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path+"collbox.png", 181, 0);
		collBox_police = new PixelPerfectSprite((float) (temp_firstLine.getX1()-30), (float) (temp_firstLine.getY1()-30),
				this.collBox_police_tx);
		collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(police_raceTrack_MapLine.get(1).getX1(), police_raceTrack_MapLine.get(1).getY1(), 270, police_raceTrack_MapLine.get(1).getX2(),police_raceTrack_MapLine.get(1).getY2()));
		collBox_police.setZIndex(0);
		collBox_police.detachSelf();			

		// Emitters start 11 units up-left of the car and are moved every frame in onUpdate.
		police_emitter.setCenter(police.getX() - 11, police.getY() - 11);
		police_engine_fire_emitter.setCenter(police.getX() - 11, police.getY() - 11);

		DesignerScene.attachChild(police_particle);
		police_particle.setVisible(false);
		DesignerScene.attachChild(police_engine_fire_particle);
		police_engine_fire_particle.setVisible(false);
		this.DesignerScene.attachChild(police_standalone);
		this.DesignerScene.attachChild(police);
		this.DesignerScene.attachChild(smoke_police);
		this.DesignerScene.attachChild(collBox_police);

		// A sort is needed after attaching so the z-indexes set above take effect.
		this.DesignerScene.sortChildren();

		// The path holds one point per segment start plus the first point again, so the loop ends
		// where it began.
		mcqueen_BezierPathModifier.BezierPath police_Path = new mcqueen_BezierPathModifier.BezierPath(police_raceTrack_MapLine.size()+1);

			for (Line curr_Line : police_raceTrack_MapLine) {
			police_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		police_Path.to(temp_firstLine.getX1(), temp_firstLine.getY1());

				// The base duration is 2 per segment, e.g. 12 segments give 24. Both modifiers
				// share this path and duration so smoke_police stays in step with police.
				police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2.0F,police_Path, null,
					new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					@Override
					public void onPathStarted( final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
					}
					@Override
					public void onPathWaypointStarted( mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {
							// While this flag is set, the AI block in onUpdate skips its speed
							// changes.
							mcqueen_designer_AI.AI_action_trigger_police=true;
							
							Line currentLine = police_raceTrack_MapLine.get(pWaypointIndex);
							police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),270,currentLine.getX2(), currentLine.getY2()));
							collBox_police.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),270,currentLine.getX2(), currentLine.getY2()));
							mcqueen_designer_AI.DANGEROUS_TURN_POLICE=false;
							if(pWaypointIndex < police_raceTrack_MapLine.size()-1){
							// A bend outside 160..200 between this segment and the next counts as
							// a dangerous turn. The last segment is compared with the first
							// because the path loops.
							if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex+1))>200
									|| mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(pWaypointIndex+1))<160){
								mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;//dangerous turn
							}
							}else if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0))>200
									 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, police_raceTrack_MapLine.get(0))<160){
								mcqueen_designer_AI.DANGEROUS_TURN_POLICE=true;//dangerous turn
							}
							mcqueen_designer_AI.AI_action_trigger_police=false;
					}
					@Override
					public void onPathWaypointFinished(
							mcqueen_BezierPathModifier pPathModifier,

							final IEntity pEntity, int pWaypointIndex) {
					}
					@Override
					public void onPathFinished(
							mcqueen_BezierPathModifier pPathModifier,

							final IEntity pEntity) {
						
						// Each completed loop counts as a lap. After two laps the police car is
						// hidden and stopped, its speed is reset to 1, and the standalone car is
						// shown instead.
						lap_number_police++;
						
						if (lap_number_police >= 2) {
								lap_number_police = 0;
								IS_MCQUEEN_POLICE_WARNED = 1;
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

								mcqueen_designer_AI.police_speed_inc = 1;
								police.oThis_object_animate_now=false;
								if (police_chase_sound != null
										&& police_chase_sound.isPlaying())
									police_chase_sound.pause();
							}	
				}
				},EaseLinear.getInstance());
			
			smoke_police_cPM = new mcqueen_BezierCustomPathModifier(police_raceTrack_MapLine.size() * 2.0F,police_Path, null,
						new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
					
					@Override
					public void onPathStarted( final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
									}

					@Override
					public void onPathWaypointStarted(
							mcqueen_BezierPathModifier pPathModifier,

							IEntity pEntity, int pWaypointIndex) {

					}
					@Override
					public void onPathWaypointFinished(
							mcqueen_BezierPathModifier pPathModifier,

							final IEntity pEntity, int pWaypointIndex) {

					}
					@Override
					public void onPathFinished(
							mcqueen_BezierPathModifier pPathModifier,

							final IEntity pEntity) {

				}
				},EaseLinear.getInstance());
			
			police.registerEntityModifier(new LoopEntityModifier(police_cPM));
			police.oAction_start_time=System.currentTimeMillis();
			smoke_police.registerEntityModifier(new LoopEntityModifier(smoke_police_cPM));
			
			police.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void onUpdate(float pSecondsElapsed) {
					
					// This centres the sprite on the path point. It relies on the path modifier
					// setting the position again each frame, otherwise the half-size shift would
					// build up.
					police.setPosition(police.getX() - police.getWidth()* 0.5f, police.getY() - police.getHeight()* 0.5f);
					// Emitters and the collision box follow smoke_police, which moves along the
					// same path without the centring shift.
					police_emitter.setCenter(smoke_police.getX() - 11,smoke_police.getY() - 11);
					police_engine_fire_emitter.setCenter(smoke_police.getX() - 11,smoke_police.getY() - 11);
					collBox_police.setPosition(smoke_police.getX() - police.getWidth() * 0.5f, smoke_police.getY()- police.getHeight() * 0.5f);
					police_particle.setVisible(true);
					// This re-sorts every frame so the z-indexes (car 15, particles 14, collision
					// box 0) keep the draw order.
					DesignerScene.sortChildren();

					// The AI runs at most once per 100 ms, i.e. about 10 times a second.
					if(mcqueen_designer_AI.police_cTime<=System.currentTimeMillis()){
						if(!mcqueen_designer_AI.AI_action_trigger_police){//skip while a waypoint callback is updating the AI state
							if(isRaceEnabled){
								// Braking applies only at speed 4.5 or above: minus 0.9 per tick
								// on a dangerous turn.
								if(mcqueen_designer_AI.police_speed_inc >= 4.5f && mcqueen_designer_AI.DANGEROUS_TURN_POLICE){
									mcqueen_designer_AI.police_speed_inc -=0.9f;
									police_particle.setParticlesSpawnEnabled(false);

								}else if(mcqueen_designer_AI.police_speed_inc>= 3 && mcqueen_designer_AI.police_speed_inc<= 9){
									if(mcqueen_designer_AI.police_speed_inc <= 9){
										mcqueen_designer_AI.police_speed_inc +=0.7f;
									}else{
										mcqueen_designer_AI.police_speed_inc = 9;
									}
									police_particle.setParticlesSpawnEnabled(true);
								}else if(mcqueen_designer_AI.police_speed_inc>= 0 && mcqueen_designer_AI.police_speed_inc< 3){
									if(mcqueen_designer_AI.police_speed_inc <= 9){
										mcqueen_designer_AI.police_speed_inc +=0.5f;
									}else{
										mcqueen_designer_AI.police_speed_inc = 9;
									}
									police_particle.setParticlesSpawnEnabled(true);
									Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
								}
								// The floor of 1 keeps braking from stopping or reversing the
								// path.
								if(mcqueen_designer_AI.police_speed_inc < 1){
									mcqueen_designer_AI.police_speed_inc=1;
								}
								police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
								smoke_police_cPM.setmSpeedModifier(mcqueen_designer_AI.police_speed_inc);
							}
							// Engine fire only shows at speed 7.2 or above.
							if(mcqueen_designer_AI.police_speed_inc >= 7.2f){
								police_engine_fire_particle.setVisible(true);
								police_engine_fire_particle.setParticlesSpawnEnabled(true);
									
							}else{
								police_engine_fire_particle.setParticlesSpawnEnabled(false);
								police_particle.setVisible(true);
							}
						}
					mcqueen_designer_AI.police_cTime = System.currentTimeMillis()+100;
					}
				}
				@Override
				public void reset() {
					
				}
			});
	}
}
