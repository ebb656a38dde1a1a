package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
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
 * Race map 3 screen; this part builds the second opponent car, its offset racing line, its
 * particle effects and its lap logic.
 */
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,ScrollDetector.IScrollDetectorListener , Scene.IOnSceneTouchListener{
	

	public Scene DesignerScene;
	

	public volatile ParticleSystem opponent2_particle;

	public volatile mcqueen_racemap_animated_part_race3 smoke_opponent2;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;

	
	public volatile mcqueen_racemap_animated_part_race3 you_lose_banner;
	

	public volatile mcqueen_racemap_animated_part_race3 opponent2;
	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
	public volatile PixelPerfectSprite collBox_opponent2;

	public volatile PixelPerfectTextureRegion collBox_opponent2_tx;


	
	public volatile PointParticleEmitter opponent2_emitter;

	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;


	
	public   ArrayList<Line> track_raceTrack_MapLine = new  ArrayList<Line>();

	public volatile Vibrator vibration;

	public float INITIAL_ANGLE_RACECARS= 270.0f;
	

	private Random rand;
	
 

	ArrayList<Line> opponent2_raceTrack_MapLine = new  ArrayList<Line>();



	public volatile boolean isRaceEnabled = false;

	public volatile int lap_number_opponent2;

	public BitmapTextureAtlas Designer_Cars_textureatlas;
	public BitmapTextureAtlas Designer_Animations_textureatlas2;
	public String Designer_path;
	
	public volatile mcqueen_game_mediaplayerEx lose;



	
	
	/*This Method creates the opponent2 */
	public void create_opponent2(ArrayList<Line> src_MapLine){
		
		float x1;
		float x2;
		float y1;
		float y2;
		float initial_point_x1 = 0.0f;
		float initial_point_x2 = 0.0f;
		float initial_point_y1 = 0.0f;
		float initial_point_y2 = 0.0f;
		float initial_down_x = 0.0f;
		float initial_down_y = 0.0f;
		float rotated_point_x = 0.0f;
		float rotated_point_y = 0.0f;
		
		for (Line curr_Line : src_MapLine) {
			
 

			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			
			// The angle is taken from the untouched line coordinates, before the correction below
			// changes them.
			float angleDEG = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(),0.0f, curr_Line.getX2(), curr_Line.getY2());
			
			x1 = curr_Line.getX1();
			y1 = curr_Line.getY1();
			x2 = curr_Line.getX2();
			y2 = curr_Line.getY2();

			/* data correction */
			if (x1 == x2) {
				x2 = x2 + 1;
			}
			// Nudges y2 by one unit so that y1 - y2 in the slope below is not zero at this point.
			if (y1 == y2) {
				y2 = y2 + 1;
			}
			if (x1 == y1) {
				y1 = y1 + 1;
			}
			if (x2 == y2) {
				y2 = y2 + 1;
			}
			if (x1 == y2) {
				y2 = y2 + 1;
			}	
			if (x2 == y1) {
				y1 = y1 + 1;
			}

			Log.d(mcqueen_game_commons.cTag,"Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-"+ curr_Line.getX2() + "-" + curr_Line.getY2());

			Log.d(mcqueen_game_commons.cTag, "Data angle :" + angleDEG);


			/* Mathematical operations */
			double m = (x2 - x1) / (y1 - y2);

			/* Offsets the start point of the line by one unit, on the side given by the angle */
			double smallVector = 1;
			// (1, m) / sqrt(1 + m^2) is a unit vector at right angles to the segment, so the start
			// point moves one unit sideways. The sign of the angle picks the side. Example: (0,0)
			// to (3,-4) gives m = 0.75 and an offset of (0.8, 0.6).
			if (angleDEG < 0) {
				rotated_point_x = (float) (x1 + (smallVector / Math.sqrt(1 + Math.pow(m, 2))));
				rotated_point_y = (float) (y1 + (smallVector * m / Math
						.sqrt(1 + Math.pow(m, 2))));

				
				Log.d(mcqueen_game_commons.cTag, "Data x :" + m);

			} else {
				rotated_point_x = (float) (x1 - (smallVector / Math.sqrt(1 + Math
						.pow(m, 2))));
				rotated_point_y = (float) (y1 - (smallVector * m / Math
						.sqrt(1 + Math.pow(m, 2))));

				
				Log.d(mcqueen_game_commons.cTag, "Data x :" + m);
			}

			// The first segment only sets the start point. Each later one adds a line from the
			// previous offset point to its own, so N source lines give N-1 lines here plus the
			// closing line.
			if (src_MapLine.indexOf(curr_Line) == 0) {
				initial_point_x1 = rotated_point_x;
				initial_point_y1 = rotated_point_y;
				initial_down_x = rotated_point_x;
				initial_down_y = rotated_point_y;
			} else {

				// Kept after the loop as the start of the closing line. With fewer than two source
				// lines it stays at (0,0).
				initial_point_x2 = rotated_point_x;
				initial_point_y2 = rotated_point_y;

				
				/** Creates a line between the previous and the current point. */
				final Line Oponnent2_LinePath = new Line(initial_point_x1,
						initial_point_y1, initial_point_x2, initial_point_y2);

				 
				/** The width of the line in pixels. */
				Oponnent2_LinePath.setLineWidth(1f);
				/**
				 * The color of the line as RGB.
				 */
				Oponnent2_LinePath.setColor(255f, 0f, 0f);
				/**
				 * The z-index of the line within the layer. Can be used for sorting.
				 */
				Oponnent2_LinePath.setZIndex(15);

				// Appends to the field list. get(0) and get(1) below read its first entries.
				opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

				initial_point_x1 = rotated_point_x;
				initial_point_y1 = rotated_point_y;

			}


		}

		/* Closing line from the last point back to the first one */
		final Line Oponnent2_LinePath = new Line(initial_point_x2,
				initial_point_y2, initial_down_x, initial_down_y);

		

		/** The width of the line in pixels. */
		Oponnent2_LinePath.setLineWidth(1f);
		/**
		 * The color of the line as RGB.
		 */
		Oponnent2_LinePath.setColor(255f, 255f, 255f);
		/**
		 * The z-index of the line within the layer. Can be used for sorting.
		 */
		Oponnent2_LinePath.setZIndex(15);

		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);

		// The car and its collision box start 30 px up and left of this point.
		Line firstLine = opponent2_raceTrack_MapLine.get(0);



		opponent2_emitter = new PointParticleEmitter(0 ,0); 
		opponent2_particle = new ParticleSystem(
				opponent2_emitter,
				30, 40, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/fast_engine/eng"+rand.nextInt(8)+".png", 100, 0));

		// Additive blending, so overlapping particles brighten.
		opponent2_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent2_particle.addParticleInitializer(new AccelerationInitializer(1,1));
		opponent2_particle.addParticleInitializer(new RotationInitializer(0,360));
		opponent2_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

		// Particles expire at 1.5 s, so the scale only reaches about 1.2 + 0.6 * 1.5 / 4 = 1.425
		// of its 0–4 s range.
		opponent2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(1,0,0.5f,1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0,1,1.5f,1.5f));
		opponent2_particle.setZIndex(14);


		opponent2_engine_fire_emitter = new PointParticleEmitter(0 ,0);
		opponent2_engine_fire_particle = new ParticleSystem(
				opponent2_engine_fire_emitter,
				50, 80, 200,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/special_engines/eng"+rand.nextInt(8)+".png", 125, 0));

		opponent2_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1,1));
		opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0,360));
		opponent2_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));

		opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
		opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1,0,0.5f,1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0,1,1.5f,1.5f));
		opponent2_engine_fire_particle.setZIndex(14);

		// Fire stays off until the update handler sees a speed of 6.4 or more.
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);


		opponent2 = new mcqueen_racemap_animated_part_race3( mcqueen_game_commons.get_id(),
				15,
				(firstLine.getX1()-30),
				(firstLine.getY1()-30),
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png", 121,0,1,2,this),
				1f, this,	mcqueen_game_commons.gEngine, 60,120, 1,2,30L,1,true,0,0);

		opponent2.setRotation(INITIAL_ANGLE_RACECARS);
		// Detached first so the entity has no parent when it is attached to DesignerScene below.
		opponent2.detachSelf();
		// While updates are ignored, the path modifier and update handler registered below do not
		// move the car.
		opponent2.setIgnoreUpdate(true);

		smoke_opponent2 = new mcqueen_racemap_animated_part_race3( mcqueen_game_commons.get_id(),
				10,
				0,
				0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"trans_marker.png", 0,0,1,1,this),
				1f, this,	mcqueen_game_commons.gEngine, 1,1, 1,1,30L,1,true,0,0);

		smoke_opponent2.detachSelf();
		smoke_opponent2.setIgnoreUpdate(true);
		
		collBox_opponent2_tx = PixelPerfectTextureRegionFactory.createFromAsset(
				Designer_Cars_textureatlas, this,Designer_path+"collbox.png", 181,0);
		
		collBox_opponent2 = new PixelPerfectSprite((firstLine.getX1()-30), (firstLine.getY1()-30), collBox_opponent2_tx);
		// Needs at least two path lines, so src_MapLine must hold two or more lines.
		collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((opponent2_raceTrack_MapLine.get(1).getX1()), (opponent2_raceTrack_MapLine.get(1).getY1()), 270,opponent2_raceTrack_MapLine.get(1).getX2(), opponent2_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent2.setZIndex(0);
		collBox_opponent2.detachSelf();
		
		DesignerScene.attachChild(opponent2);
		DesignerScene.attachChild(smoke_opponent2);
		DesignerScene.attachChild(collBox_opponent2);

		DesignerScene.sortChildren();

		// ####################### OPONENT 2 ########################
		mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(opponent2_raceTrack_MapLine.size()+1);

		for (Line curr_Line : opponent2_raceTrack_MapLine) {
			
			// One point per path line, plus the closing point below; this matches the size+1
			// capacity.
			opponent2_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}

		/* Initial point to close the track again */
		opponent2_Path.to(firstLine.getX1(), firstLine.getY1());

		
		/* Speed of the oppoent2 depending on the track */
		opponent2_cPM = new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size()*2,opponent2_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity) {
				
				
			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {
				 
				// Set for the duration of the waypoint work, so the update handler skips AI speed
				// changes meanwhile.
				mcqueen_designer_AI.AI_action_trigger_op2=true;
				

				 Line currentLine =  opponent2_raceTrack_MapLine.get(pWaypointIndex);

				 opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((currentLine.getX1()), (currentLine.getY1()), 270,currentLine.getX2(), currentLine.getY2()));

				 collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((currentLine.getX1()), (currentLine.getY1()), 270,currentLine.getX2(), currentLine.getY2()));
				 
				 mcqueen_designer_AI.DANGEROUS_TURN_OP2=false;
				 
				 // The last segment is compared with the first, so the lap wraps around.
				 if(pWaypointIndex < opponent2_raceTrack_MapLine.size()-1 ){
					 
					// A turn is dangerous when the angle between consecutive lines falls outside
					// 160..200.
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(pWaypointIndex+1))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(pWaypointIndex+1))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_OP2=true;
					} 
				}else{

					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get(0))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine,opponent2_raceTrack_MapLine.get(0))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_OP2=true;
					} 


				}
				 
				 mcqueen_designer_AI.AI_action_trigger_op2=false;

				 
			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {

			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity) {

				// The loop restarts the path, so this runs once per lap; the tenth lap ends the
				// race as a loss.
				lap_number_opponent2++;


				if(lap_number_opponent2>=10){
 					
 					you_lose_banner.setAlpha(0);
 					you_lose_banner.setVisible(true);
 					you_lose_banner.fadeIn();
 						
 					Disable_all_elements();

					mcqueen_designer_AI.reload_indicator.setVisible(true);
					mcqueen_designer_AI.reload_indicator.fadeIn();

					mcqueen_designer_AI.exit_indicator.setVisible(true);
					mcqueen_designer_AI.exit_indicator.fadeIn();

 					vibration.vibrate(600);

 					StopDisable_race();
 					
 					 // Avoids restarting the sound while it is still playing.
 					 if(lose!=null&&!lose.isPlaying()){
						    lose.start();
						    
						   }
					
				}	
			}
		},

		EaseLinear.getInstance());


		// Same path and duration as the car, so the marker tracks it; the emitters and collision
		// box follow this marker.
		smoke_opponent2_cPM = new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size()*2,opponent2_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity) {

			}

			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {

			}

			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity, int pWaypointIndex) {

			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier,IEntity pEntity) {

			}
		},

		EaseLinear.getInstance());
		opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));

		opponent2.oAction_start_time = System.currentTimeMillis();
 
	
		smoke_opponent2.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));



		opponent2.registerUpdateHandler(new   IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {

				// Shifts the car by half its size so the path point sets its centre. This relies
				// on the path modifier setting the position every frame; otherwise the shift would
				// add up.
				opponent2.setPosition((opponent2.getX()-opponent2.getWidth()*0.5f), (opponent2.getY()-opponent2.getHeight()*0.5f));
				
				opponent2_emitter.setCenter((smoke_opponent2.getX()-11), (smoke_opponent2.getY()-11));

				opponent2_engine_fire_emitter.setCenter((smoke_opponent2.getX()-11), (smoke_opponent2.getY()-11));
			
				// Uses the car's size with the marker's position, so the box is centred like the
				// car.
				collBox_opponent2.setPosition((smoke_opponent2.getX()-opponent2.getWidth()*0.5f), (smoke_opponent2.getY()-opponent2.getHeight()*0.5f));
				
				opponent2_particle.setVisible(true);

				DesignerScene.sortChildren();

				// Throttles AI decisions to one every 100 ms (see the timestamp at the end). A
				// tick skipped by the waypoint flag still waits another 100 ms.
				if(mcqueen_designer_AI.opponent2_cTime<=System.currentTimeMillis()){
					/* Skipped while a waypoint is being processed */
					if(!mcqueen_designer_AI.AI_action_trigger_op2){

						/* To enable the race movements*/
						if(isRaceEnabled){

							// Brakes only above 4 on a dangerous turn. Otherwise it gains 0.7 from
							// 3 to 8 and 0.5 below 3. Values above 8 only change by braking; e.g.
							// 7.9 rises to 8.6 and stays there.
							if( mcqueen_designer_AI.opponent2_speed_inc>=4&&mcqueen_designer_AI.DANGEROUS_TURN_OP2){

								mcqueen_designer_AI.opponent2_speed_inc-=0.9f;

								opponent2.stopAnimation(1);
								opponent2_particle.setParticlesSpawnEnabled(false);

							}else if( mcqueen_designer_AI.opponent2_speed_inc>=3&&mcqueen_designer_AI.opponent2_speed_inc<=8){


								if(mcqueen_designer_AI.opponent2_speed_inc<=8){
									mcqueen_designer_AI.opponent2_speed_inc+=0.7f;}else{
										mcqueen_designer_AI.opponent2_speed_inc=8;
									}

								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);	

							}else if( mcqueen_designer_AI.opponent2_speed_inc>=0&&mcqueen_designer_AI.opponent2_speed_inc<3){

								if(mcqueen_designer_AI.opponent2_speed_inc<=8){
									mcqueen_designer_AI.opponent2_speed_inc+=0.5f;}else{
										mcqueen_designer_AI.opponent2_speed_inc=8;
									}

								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);

								Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
							}



							// Floor of 1; this also catches negative values, which no branch above
							// handles.
							if(mcqueen_designer_AI.opponent2_speed_inc<1){

								mcqueen_designer_AI.opponent2_speed_inc=1;
							}


							// Both modifiers get the same speed so the marker stays with the car.
							opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);


							smoke_opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);

						}

						
						
						
					
						// Runs even while the race is disabled, so fire follows the last speed.
						if(mcqueen_designer_AI.opponent2_speed_inc>=6.4f){

							opponent2_engine_fire_particle.setVisible(true);
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);

						}else{

							opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
							opponent2_particle.setVisible(true);

						}

					}


					mcqueen_designer_AI.opponent2_cTime=System.currentTimeMillis() + 100;

				}
			}

			@Override
			public void reset() {

			}});

	}

	



}
