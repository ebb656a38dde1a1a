package com.caltetec.designergame.racemap;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;
import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_allAppSavedData;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import javax.microedition.khronos.opengles.GL11;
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
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Race map activity: builds the player's car, its particle effects, its path modifiers
 * and the lap and win logic that runs along the track.
 */
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,
ScrollDetector.IScrollDetectorListener,Scene.IOnSceneTouchListener{

		public Scene DesignerScene;	
	
//cars////////////////////////////////////////////////////////
		public BitmapTextureAtlas Designer_Cars_textureatlas;
		public BitmapTextureAtlas Designer_Animations_textureatlas2;
		public String Designer_path;

		/**
		 * This builds an offset driving line from the track segments, creates the car sprites,
		 * effects and looping path, and wires up the lap, drift-warning and booster logic.
		 * DesignerScene, the atlases and Designer_path must be set first. vibration,
		 * lap_number_indicator and you_win_banner are used unchecked from the callbacks, while the
		 * sound players may be null.
		 */
		public void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
			
			float mcqueen_line_x1 = 0, mcqueen_line_y1 = 0, mcqueen_line_x2= 0, mcqueen_line_y2 = 0, mcqueen_first_y2 = 0, mcqueen_first_x2 = 0;

			// This local shadows the field of the same name. The listeners below capture this
			// list, and this method never fills the field.
			ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
				
			for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			

				// The angle comes from the line as given, before the nudges below change the local
				// copies; the Line itself is never modified.
				final float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
				float x1 = curr_Line.getX1();
				float y1 = curr_Line.getY1();
				float x2 = curr_Line.getX2();
				float y2 = curr_Line.getY2();
				double mcqueen_x, mcqueen_y, x;
				// Nudge coinciding coordinates by one unit
				if (x1 == x2) x2 += 1;
				// Without this nudge a horizontal line would make the divisor y1 - y2 below zero.
				if (y1 == y2) y2 += 1;
				if (x1 == y1) y1 += 1;
				if (x2 == y2) y2 += 1;
				if (x1 == y2) y2 += 1;
				if (x2 == y1) y1 += 1;

				Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
				Log.d(mcqueen_game_commons.cTag, "Data angle :" + angle);

				if(angle < 0){			

					// x is the negative reciprocal of the line's slope, so (1, x) / sqrt(1 + x^2)
					// is a unit vector perpendicular to the line. For example, (10,20)->(13,16)
					// gives x = 3/4 = 0.75 and a divisor of 1.25, so the offset is (0.8, 0.6).
					// This branch adds it, giving (10.8, 20.6); the other branch subtracts it,
					// giving (9.2, 19.4).
					x = (x2 - x1) / (y1 - y2);
						
					mcqueen_x = ( +1 / Math.sqrt(1 + Math.pow(x, 2))) + x1;
					mcqueen_y = (x * 1 / Math.sqrt(1 + Math.pow(x, 2))) + y1;
					
					Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
					
				}else{

					// This is the same perpendicular as the branch above, applied on the opposite
					// side of the start point; the sign of angle picks the side.
					x = (x2 - x1) / (y1 - y2);
					
					mcqueen_x = x1 - ( 1 / Math.sqrt(1 + Math.pow(x, 2)));
					mcqueen_y = y1 - ( x * 1 / Math.sqrt(1 + Math.pow(x, 2)));
					
					Log.d(mcqueen_game_commons.cTag, "Data x :" + x);
					
				}

				Log.d(mcqueen_game_commons.cTag, "Data mcqueen_x :" + mcqueen_x);
				Log.d(mcqueen_game_commons.cTag, "Data mcqueen_y :" + mcqueen_y);
				
				// The first line only seeds the start point. Each later line adds a segment from
				// the previous offset point to its own, so n input lines give n - 1 segments here
				// plus the closing one.
				if(track_raceTrack_MapLine.indexOf(curr_Line) == 0){
					mcqueen_line_x1 = (float) mcqueen_x;
					mcqueen_line_y1 = (float) mcqueen_y;
					mcqueen_first_x2 = (float) mcqueen_x;
					mcqueen_first_y2 = (float) mcqueen_y;
				}else{
					mcqueen_line_x2 = (float) mcqueen_x;
					mcqueen_line_y2 = (float) mcqueen_y;
					Line Mcqueen_LinePath = new Line(mcqueen_line_x1, mcqueen_line_y1, mcqueen_line_x2, mcqueen_line_y2);
					
					Mcqueen_LinePath.setLineWidth(1.0f);
					Mcqueen_LinePath.setColor(0f, 255f, 0f);
					Mcqueen_LinePath.setZIndex(15);
					mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);

					mcqueen_line_x1 = mcqueen_line_x2;
					mcqueen_line_y1 = mcqueen_line_y2;
				}
			}

			// Closing segment back to the first point
			Line Mcqueen_LinePath = new Line(mcqueen_line_x2, mcqueen_line_y2, mcqueen_first_x2, mcqueen_first_y2);
			
			Mcqueen_LinePath.setLineWidth(1.0f);
			Mcqueen_LinePath.setColor(0f, 255f, 0f);
			Mcqueen_LinePath.setZIndex(15);
			
			mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
			
			
			Line first_Line = mcqueen_raceTrack_MapLine.get(0);
			
			
			
			///Engine Fire//////////////
			mcqueen_emitter = new PointParticleEmitter(0, 0);
			// The system spawns 50 to 80 particles per second with at most 200 alive. Spawning
			// stays off until enabled elsewhere.
			mcqueen_particle = new ParticleSystem(mcqueen_emitter, 50, 80, 200, 
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2,this,Designer_path + "fx/normal_engine/eng"+ mcqueen_game_commons.vehicle_config[1] +".png", 0, 0));
			mcqueen_particle.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
			mcqueen_particle.addParticleInitializer( new VelocityInitializer(0, 0, 0, 0) );
			mcqueen_particle.addParticleInitializer( new AccelerationInitializer(1, 1) );
			mcqueen_particle.addParticleInitializer( new RotationInitializer(0, 360) );
			mcqueen_particle.addParticleInitializer( new ColorInitializer(0.6f, 0.6f, 0.6f) );
			mcqueen_particle.addParticleModifier( new ScaleModifier(1.2f, 1.8f, 0, 4) );
			mcqueen_particle.addParticleModifier( new ExpireModifier(1.5f) );
			mcqueen_particle.addParticleModifier( new AlphaModifier(1, 0, 0.5f, 1.5f) );
			mcqueen_particle.addParticleModifier( new AlphaModifier(0, 1, 1.5f, 1.5f) );
			mcqueen_particle.setZIndex(14);
			mcqueen_particle.setParticlesSpawnEnabled(false);
			
			///Engine Turbo Fire//////////////
			mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
			mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 70, 100, 200, 
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2,this,Designer_path + "fx/fast_engine/eng"+ mcqueen_game_commons.vehicle_config[1] +".png", 25, 0));
			mcqueen_engine_fire_particle.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
			mcqueen_engine_fire_particle.addParticleInitializer( new VelocityInitializer(0, 0, 0, 0) );
			mcqueen_engine_fire_particle.addParticleInitializer( new AccelerationInitializer(1, 1) );
			mcqueen_engine_fire_particle.addParticleInitializer( new RotationInitializer(0, 360) );
			mcqueen_engine_fire_particle.addParticleInitializer( new ColorInitializer(0.6f, 0.6f, 0.6f) );
			mcqueen_engine_fire_particle.addParticleModifier( new ScaleModifier(1.5f, 2.1f, 0, 4) );
			mcqueen_engine_fire_particle.addParticleModifier( new ExpireModifier(1.5f) );
			mcqueen_engine_fire_particle.addParticleModifier( new AlphaModifier(1, 0, 0.5f, 1.5f) );
			mcqueen_engine_fire_particle.addParticleModifier( new AlphaModifier(0, 1, 1.5f, 1.5f) );
			mcqueen_engine_fire_particle.setZIndex(14);
			mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
			
			// Only vehicle_config[0] values 6 and 4 create mcqueen and mcqueen_outlane. Any other
			// value leaves them as they were, null on a first call, and mcqueen_outlane is
			// dereferenced right after.
			if(mcqueen_game_commons.vehicle_config[0] == 6) {
				
				// Both outer branches build the same sprites; vehicle_config[4] of 6 or 7 selects
				// the "s" body image.
				if (mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
				mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +"s.png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +"s.png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3,0);
				}else{
					mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +".png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +".png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3,0);
				}
				
			}else if(mcqueen_game_commons.vehicle_config[0] == 4) {			

				
				if (mcqueen_game_commons.vehicle_config[4] == 6 || mcqueen_game_commons.vehicle_config[4] == 7) {
					mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +"s.png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +"s.png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3,0);
				}else{
					mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +".png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 15, first_Line.getX1()-30, first_Line.getY1()-30, 
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/body"+ mcqueen_game_commons.vehicle_config[3] +".png", 0, 0, 1, 2, this) , 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true, 3, 0);
				}
				
				
			}

			mcqueen_target = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 14, first_Line.getX1()-30, first_Line.getY1()-30, 
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "cars/target.png", 0, 200, 1, 1, this) , 1.3f, this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true, 4, 0);
			mcqueen_target.oThis_object_moving_now = true;
			

			mcqueen_outlane.setVisible(false);			
			mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
			
			mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);		
			mcqueen_outlane_physicsHandler.setVelocity(0, 0);
			

			// get(1) needs at least two segments, so at least two input lines; fewer throw
			// IndexOutOfBoundsException. The stored angle is segment 1's, while the visible
			// rotation stays at INITIAL_ANGLE_RACECARS until the update handler snaps it to
			// oRotation_angle.
			mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(
					mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270,
					mcqueen_raceTrack_MapLine.get(1).getX2() , mcqueen_raceTrack_MapLine.get(1).getY2());
			mcqueen.setRotationCenter((mcqueen.getWidth()/2), (mcqueen.getHeight()/2));
			mcqueen.setRotation(INITIAL_ANGLE_RACECARS);
			mcqueen.detachSelf();
			mcqueen.oScale = 1;
			mcqueen.setScale(mcqueen.oScale);

			smoke_mcqueen = new mcqueen_racemap_animated_part_race3(mcqueen_game_commons.get_id(), 10, 0, 0, 
					mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path + "trans_marker.png", 0, 0, 1, 1, this) , 1, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true, 0, 0);
	
			smoke_mcqueen.detachSelf();
					
			collBox_mcqueen_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas,this, Designer_path + "collbox.png", 181, 0);
			collBox_mcqueen = new PixelPerfectSprite(first_Line.getX1()-30, first_Line.getY1()-30, 
					collBox_mcqueen_tx);
			collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
			collBox_mcqueen.detachSelf();
			collBox_mcqueen.setZIndex(0);
			
			DesignerScene.attachChild(mcqueen_target);
			DesignerScene.attachChild(mcqueen);
			DesignerScene.attachChild(mcqueen_outlane);
			DesignerScene.attachChild(smoke_mcqueen);

			DesignerScene.attachChild(collBox_mcqueen);

			DesignerScene.sortChildren();
			
						
			// There is one point per segment start plus the first point again, so the path closes
			// the loop: n segments give n + 1 points.
			mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);
			
			for (Line curr_Line : mcqueen_raceTrack_MapLine) {
				
				mcqueen_Path.to(curr_Line.getX1(),curr_Line.getY1());
				
			}
			mcqueen_Path.to(first_Line.getX1(),first_Line.getY1());

			// The first argument is twice the segment count, so 12 segments give 24.
			// smoke_mcqueen_cPM uses the same path and value, so the marker that anchors the
			// emitters and collision box follows the car.
			mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size() * 2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                @Override
                public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                }

				@Override
				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
					// This flag is set for the whole callback, and the update handler's speed
					// check is skipped while it is true.
					mcqueen_designer_AI.AI_action_trigger_mcqueen = true;
					// Waypoint i is the start of segment i, so with n + 1 points the index stays
					// within the n segments.
					Line currentLine = mcqueen_raceTrack_MapLine.get(pWaypointIndex);						
					mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
							currentLine.getX1(), currentLine.getY1(), 270,
							currentLine.getX2(), currentLine.getY2()));
					collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(
							currentLine.getX1(), currentLine.getY1(), 270,
							currentLine.getX2(), currentLine.getY2()));
					mcqueen.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(
							currentLine.getX1(), currentLine.getY1(), 270,
							currentLine.getX2(), currentLine.getY2());
					
					mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN = false;
					// The last segment is compared with segment 0 because the path wraps back to
					// the start.
					if (pWaypointIndex < mcqueen_raceTrack_MapLine.size() - 1) {
						// A turn is dangerous when the angle falls outside 160..200. For example,
						// 150 or 210 is dangerous and 185 is not.
						if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200  
								|| mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex + 1)) < 160 ) {
							mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN = true;
							
						}
					}else{
						if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0)) > 200
								|| mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0)) < 160) {
							mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN = true;
						}
						
					}
					// Warnings fire at most once per 3000 ms, and each one counts towards the 40
					// that throw the car off the track. This method never resets the counter, so
					// warnings accumulate across laps.
					if (  mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN  
							&& mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime <= System.currentTimeMillis()  ){
						IS_MCQUEEN_DRIFT_WARNED++;
						mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime = System.currentTimeMillis() +  3000;
						if (!mcqueen_designer_AI.speed_HighCornersWarning.in_use) {
							mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true);
							mcqueen_designer_AI.speed_HighCornersWarning.fadeIn();
						}

						Log.d("MOSTRA : speed_HighCornersWarning", "MOSTRA : speed_HighCornersWarning");
						vibration.vibrate(300);		
						if (IS_MCQUEEN_DRIFT_WARNED >= 40){

					        mcqueen_outlane.oRotation_angle = mcqueen_TrigonometryBasics.getTargetAngle(
					        		currentLine.getX1(), currentLine.getY1(), 270,
					        		currentLine.getX2(), currentLine.getY2());
					        		mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle); 
							// This centres the off-track sprite on the car with the same half-size
							// shift the update handler applies to mcqueen.
							mcqueen_outlane.setPosition(mcqueen.getX() - mcqueen_outlane.getWidth() * 0.5f, mcqueen.getY()- mcqueen_outlane.getHeight() * 0.5f);
						
							mcqueen.setVisible(false);
							mcqueen_outlane.setVisible(true);
							// The car leaves at speed 200 along its heading minus 90 degrees; an
							// angle of 90 gives (200, 0) and 180 gives (0, 200).
							mcqueen_outlane_physicsHandler.setVelocityX(200 * (float) Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
							mcqueen_outlane_physicsHandler.setVelocityY(200 * (float) Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle) + Math.toRadians(-90)));
							
							mcqueen_outlane.distance_calc_start_positionX = (mcqueen.getX() - mcqueen_outlane.getWidth() * 0.5f);
							mcqueen_outlane.distance_calc_start_positionY = (mcqueen.getY()- mcqueen_outlane.getHeight() * 0.5f);	
							mcqueen_outlane.oThis_object_moving_now = true;
							
							if (skid_end != null && !skid_end.isPlaying()){
								skid_end.start();
							}
							
							mcqueen_particle.setVisible(false);
							mcqueen_engine_fire_particle.setVisible(false);
							mcqueen_engine_fire_particle.setZIndex(0);
							DesignerScene.sortChildren();
							
							// From here the car is frozen: ignoring updates stops its path
							// modifier and update handler, and only mcqueen_outlane moves, driven
							// by its PhysicsHandler.
							button_action_disabled = true;
							mcqueen.setIgnoreUpdate(true);
							vibration.vibrate(600);	
						}else{

							if (skid != null && !skid.isPlaying()){
								skid.start();
							}
						}

					}
					mcqueen_designer_AI.AI_action_trigger_mcqueen= false;

				}
	
                @Override
                public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                }
	
                @Override
                public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
	                    lap_number_mcqueen++;
	                    
	                    // Ten laps win. LoopEntityModifier restarts the path after each lap, so
	                    // this runs once per completed lap.
	                    if (lap_number_mcqueen >= 10){
	                    	you_win_banner.setAlpha(0);
	                    	you_win_banner.setVisible(true);
	                    	you_win_banner.fadeIn();
	                    	
	                    	Disable_all_elements();	                   	                    
							mcqueen_designer_AI.reload_indicator.setVisible(true);
							mcqueen_designer_AI.reload_indicator.fadeIn();							
							mcqueen_designer_AI.exit_indicator.setVisible(true);
							mcqueen_designer_AI.exit_indicator.fadeIn();	
							

							Gson gson = new Gson();
							gson.toJson(mcqueen_game_commons.AppSavedData);

							// The stored copy replaces the in-memory AppSavedData before the win
							// is counted, so the increment applies to what was last committed
							// under "Full_Saved_Data".
							SharedPreferences settings =  getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0);
							settings.edit();		
							String load_data = settings.getString("Full_Saved_Data", "");
							mcqueen_game_commons.AppSavedData = gson.fromJson(load_data, mcqueen_allAppSavedData.class);
							
							mcqueen_game_commons.RACES_WIN = mcqueen_game_commons.AppSavedData.RaceWayWins;			
							mcqueen_game_commons.RACES_WIN++;
							mcqueen_game_commons.AppSavedData.RaceWayWins = mcqueen_game_commons.RACES_WIN;
							
							SharedPreferences.Editor editor1;
							editor1 = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0).edit();	
							
							String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
							editor1.putString("Full_Saved_Data", saved_data);
							editor1.commit(); 		
							
							vibration.vibrate(600);
							
							StopDisable_race();
							
							if (win != null && !win.isPlaying()){
								win.start();
							}
	                    }else {
						
							if (lap != null && !lap.isPlaying()){
								lap.start();
							}
	                    	
							lap_number_indicator.stopAnimation(lap_number_mcqueen);
					
	                    }
						// This is set after every lap, including the winning one.
						isCollisionEnabled = true;		
						
                 }
			}, EaseLinear.getInstance());
			
			smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size() * 2, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
                @Override
                public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                }

				@Override
				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
          
				}	
                @Override
                public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                 }
	
                @Override
                public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
                }
			}, EaseLinear.getInstance());
			
			/////////////LOOP/////////////////////////////////////
			mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
			
			mcqueen.oAction_start_time = System.currentTimeMillis();
			// The car and marker start frozen; with ignoreUpdate set, neither their looping path
			// modifiers nor the handler below run until it is cleared.
			mcqueen.setIgnoreUpdate(true);
			
			smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
			smoke_mcqueen.setIgnoreUpdate(true);
		
	
			mcqueen.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {
				}
				
				@Override
				public void onUpdate(final float pSecondsElapsed) {

				// This shifts the car back by half its size so it is centred on the point set by
				// the path modifier. It holds only while the modifier sets the position afresh
				// each frame; AndEngine runs entity modifiers before update handlers, otherwise
				// the shift would build up.
				mcqueen.setPosition(mcqueen.getX() - mcqueen.getWidth() * 0.5f, mcqueen.getY()- mcqueen.getHeight() * 0.5f);
		    					
				// The emitters and collision box follow smoke_mcqueen, which runs the same path
				// without the half-size shift.
				mcqueen_emitter.setCenter(smoke_mcqueen.getX() - 11, smoke_mcqueen.getY() - 11);
				mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX() - 11, smoke_mcqueen.getY() - 11);
				mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
				
				collBox_mcqueen.setPosition(smoke_mcqueen.getX() - mcqueen.getWidth() * 0.5f, smoke_mcqueen.getY()- mcqueen.getHeight() * 0.5f);

				DesignerScene.sortChildren();
								
				// This check runs at most once per 100 ms.
				if (mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis() 
						   && !mcqueen_designer_AI.AI_action_trigger_mcqueen) {
						   
							   
					// At speed 9 or more, the IS_MCQUEEN_BOOSTER latch turns the turbo particles
					// and sound on once. Below 9 it turns spawning off once, and the rotation
					// snaps back to oRotation_angle on every check.
					if (mcqueen_speed_inc >= 9)   {
						
						if (!mcqueen_designer_AI.speed_HighSpeedWarning.in_use) {
							mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true);
							mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn();
						}
						if (!IS_MCQUEEN_BOOSTER){
							mcqueen_engine_fire_particle.setVisible(true);
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
																				
							if (booster != null && !booster.isPlaying()){
								booster.start();
							}
							IS_MCQUEEN_BOOSTER = true;
						}

					} else{		
						
						mcqueen.setRotation(mcqueen.oRotation_angle);
						
						if (IS_MCQUEEN_BOOSTER){
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
							mcqueen_particle.setVisible(true);
							IS_MCQUEEN_BOOSTER = false;
						}
					}						   
					mcqueen_designer_AI.mcqueen_cTime = System.currentTimeMillis() +  100; 
				}
					
				}
				
			});
				
		}
		
		public volatile mcqueen_racemap_animated_part_race3 mcqueen, mcqueen_outlane, mcqueen_target, smoke_mcqueen, lap_number_indicator, you_win_banner;
		public volatile PixelPerfectSprite collBox_mcqueen;
		public volatile PixelPerfectTextureRegion collBox_mcqueen_tx;
		public volatile PointParticleEmitter mcqueen_emitter, mcqueen_engine_fire_emitter;
		public volatile ParticleSystem mcqueen_particle, mcqueen_engine_fire_particle;		
		public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM, smoke_mcqueen_cPM;
		public volatile float mcqueen_speed_inc;	
		public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
		public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
		public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();


	    public volatile mcqueen_game_mediaplayerEx booster, win, skid, skid_end, lap;
	    
		public volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
		public volatile int lap_number_mcqueen;
		
		public volatile boolean IS_MCQUEEN_BOOSTER = false;		
		public volatile boolean button_action_disabled;			
		
	    public volatile Vibrator vibration;
		
		public float INITIAL_ANGLE_RACECARS  = 270;
		public volatile boolean isCollisionEnabled = false;	
		

}
