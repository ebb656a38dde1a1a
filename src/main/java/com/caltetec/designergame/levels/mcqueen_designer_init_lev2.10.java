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

/**
 * Static state and setup for the third opponent car: its lane, particles, path modifiers and
 * per-frame AI. Game_Scene and rand must be set before create_opponent3_left is called.
 */
public class mcqueen_designer_init_lev2 {
	public static Scene Game_Scene;
	//DANGEROUS POINT INIT CONSTANTS
	public static List<Integer> dangerous_points_MapLine = new ArrayList<Integer>();

	//DEFAULT PATH CONSTANTS FOR IMAGES
	public static String Designer_path = "images/mcqueen/designer/";

	//ANIMATED ENTITIES CONSTANTS
	public static volatile boolean isRaceEnabled = false; 
	public static float MAX_SPEED_OPPONENT3 = 0;
	public static volatile int lap_number_opponent3 = 0;
	/**
	 * Sideways distance, in pixels, of the opponent's lane from the track lines.
	 */
	public static volatile int distance_op3_left = 85;

	//ANIMATED CHARACTERS DIFINIATIONS
	public static volatile mcqueen_designer_animated_part opponent3, smoke_opponent3, collBox_opponent3,you_lose;

	//TRACK CAR LINE RACE
	public static volatile mcqueen_BezierCustomPathModifier opponent3_cPM,smoke_opponent3_cPM;
	public static volatile PointParticleEmitter opponent3_emitter,opponent3_engine_fire_emitter;
	public static volatile ParticleSystem opponent3_particle,opponent3_engine_fire_particle;

	//OTHER OBJECT
	public static volatile Vibrator vibration;
	public static volatile mcqueen_game_mediaplayerEx  lose;
	
	public static Random rand;
	
	public static float Lane_R = 60,
	Lane_G = 60,
	Lane_B = 60;

	//ARRAYS
	public static ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();

	//TEXTUREATLAS DEFINITION
	public static BitmapTextureAtlas  Designer_Cars_textureatlas = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	public static BitmapTextureAtlas Designer_Animations_textureatlas2 = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);

	/**
	 * Builds the opponent's lane next to the given track, then its sprites, particles and looping
	 * path. The track needs at least two lines, because the second lane line is read for the start
	 * rotation.
	 */
	public static void create_opponent3_left(ArrayList<Line> track_raceTrack_MapLine,LayoutGameActivity cActivity){
		float startX=0,startY=0,lastX=0,lastY=0,x1_first=0,y1_first=0;
		ArrayList<Line> opponent3_raceTrack_MapLine = new ArrayList<Line>();
		for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			float angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			double x3,y3;
			float x1 = curr_Line.getX1();
			float y1 = curr_Line.getY1();
			float x2 = curr_Line.getX2();
			float y2 = curr_Line.getY2();
			// The y1==y2 nudge keeps the divisor of the slope below from being zero on horizontal
			// lines. Later nudges can move y1 or y2 again.
			if(x1==x2){x2+=1;}
			if(y1==y2){y2+=1;} 
			if(x1==y1){y1+=1;}
			if(x2==y2){y2+=1;}
			if(x1==y2){y2+=1;} 
			if(x2==y1){y1+=1;}
			Log.d(mcqueen_game_commons.cTag, "Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :"+angle);
			if(angle<0){
				// This is the slope of the normal to the segment, so the offset direction is (1,
				// x) and its length is distance_op3_left. For example, (0,0)->(100,100) gives x =
				// -1, so the offset is about (+60.1, -60.1).
				double x = (x2-x1)/(y1-y2);
				//parallel offset
				x3 = x1+(distance_op3_left/Math.sqrt(1+Math.pow(x,2)));
				y3 = y1+((distance_op3_left*x)/Math.sqrt(1+Math.pow(x,2)));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
			}else{
				double x = (x2-x1)/(y1-y2);
				//parallel offset
				x3 = x1-(distance_op3_left/Math.sqrt(1+Math.pow(x,2)));
				y3 = y1-((distance_op3_left*x)/Math.sqrt(1+Math.pow(x,2)));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
			}

			// Only segment start points are offset. Each lane line joins the previous offset start
			// to this one, so N track lines give N-1 lines here plus the closing line below.
			if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
				startX = (float)x3;
				startY = (float)y3;
				x1_first = (float)x3;
				y1_first = (float)y3;
			}else{
				lastX = (float)x3;
				lastY = (float)y3;
				Line Oponnent2_LinePath = new Line(startX, startY, lastX, lastY);
				Oponnent2_LinePath.setLineWidth(1);
				Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
				Oponnent2_LinePath.setZIndex(12);
				Game_Scene.attachChild(Oponnent2_LinePath);
				opponent3_raceTrack_MapLine.add(Oponnent2_LinePath);
				startX = lastX;
				startY = lastY;
			}
		}

		// This closes the loop back to the first offset point. With an empty track it is a
		// zero-length line at (0,0).
		Line Oponnent2_LinePath = new Line(lastX, lastY, x1_first, y1_first);
		Oponnent2_LinePath.setLineWidth(1);
		Oponnent2_LinePath.setColor(Lane_R, Lane_G, Lane_B);
		Oponnent2_LinePath.setZIndex(12);
		opponent3_raceTrack_MapLine.add(Oponnent2_LinePath);

		Game_Scene.attachChild(Oponnent2_LinePath);

		final Line dusk_start = opponent3_raceTrack_MapLine.get(0);
		opponent3_emitter = new PointParticleEmitter(0, 0);
		opponent3_particle = new ParticleSystem(
				opponent3_emitter, 30f, 40f, 200, 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/fast_engine/eng"+(rand.nextInt(8))+".png", 150, 0));
		// Additive blending, so overlapping smoke brightens.
		opponent3_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
		opponent3_particle.addParticleInitializer(new VelocityInitializer(0,0, 0, 0));
		opponent3_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent3_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent3_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent3_particle.addParticleModifier(new ScaleModifier(0.8f, 1.7f, 0, 4));
		opponent3_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent3_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent3_particle.addParticleModifier(new AlphaModifier(0, 1,1.5f, 1.5f));
		opponent3_particle.setZIndex(14);

		opponent3_engine_fire_emitter = new PointParticleEmitter(0, 0);
		opponent3_engine_fire_particle = new ParticleSystem(
				opponent3_engine_fire_emitter, 50f, 80f, 200, 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, cActivity, Designer_path+"fx/special_engines/eng"+(rand.nextInt(8))+".png", 175, 0));
		opponent3_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
		opponent3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,0, 0, 0));
		opponent3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		opponent3_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent3_engine_fire_particle.addParticleModifier(new ScaleModifier(1f, 1.7f, 0, 4));
		opponent3_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent3_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent3_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1,1.5f, 1.5f));
		opponent3_engine_fire_particle.setZIndex(14);
		// Fire starts off and is only enabled near top speed in the update handler.
		opponent3_engine_fire_particle.setParticlesSpawnEnabled(false);

		opponent3 = new mcqueen_designer_animated_part
				(mcqueen_game_commons.get_id(),15,
						dusk_start.getX1()-30,dusk_start.getY1()-30,
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion
						(Designer_Animations_textureatlas2, Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png", 350, 0,1,2,cActivity),
						1.0f, cActivity,mcqueen_game_commons.gEngine,60,120, 
						1,2,30l,1,true,0,0);
		opponent3.setRotation((float)mcqueen_TrigonometryBasics.getTargetAngle(opponent3_raceTrack_MapLine.get(1).getX1(), opponent3_raceTrack_MapLine.get(1).getY1(),270, opponent3_raceTrack_MapLine.get(1).getX2(), opponent3_raceTrack_MapLine.get(1).getY2()));
		// Detaching first lets the attachChild calls below succeed even if the entity already has
		// a parent.
		opponent3.detachSelf();
		// While updates are ignored, the path modifier and the handler registered below do not
		// run.
		opponent3.setIgnoreUpdate(true);

		smoke_opponent3 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),10,0,0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion( 
						Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0,1,1,cActivity), 1.0f, cActivity, mcqueen_game_commons.gEngine,1, 1, 1, 1,30l,1,true,0,0);
		smoke_opponent3.detachSelf();
		smoke_opponent3.setIgnoreUpdate(true);

		collBox_opponent3 = new mcqueen_designer_animated_part(mcqueen_game_commons.get_id(),7,
				dusk_start.getX1()-30,dusk_start.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"collbox.png", 181,0,1,1,cActivity), 
				1.0f, cActivity,mcqueen_game_commons.gEngine,60, 60, 1,1,30l,1,true,0,0);
		collBox_opponent3.setRotation((float)mcqueen_TrigonometryBasics.getTargetAngle(opponent3_raceTrack_MapLine.get(1).getX1(), opponent3_raceTrack_MapLine.get(1).getY1(),270, opponent3_raceTrack_MapLine.get(1).getX2(), opponent3_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent3.detachSelf();
		Game_Scene.attachChild(opponent3);
		Game_Scene.attachChild(smoke_opponent3);
		Game_Scene.attachChild(collBox_opponent3);
		Game_Scene.sortChildren();

		mcqueen_BezierPathModifier.BezierPath opponent3_Path;
		// There is one point per lane line start, plus a return to the first point so each lap
		// closes.
		opponent3_Path = new mcqueen_BezierPathModifier.BezierPath(opponent3_raceTrack_MapLine.size()+1);
		for (Line curr_Line : opponent3_raceTrack_MapLine) {
			opponent3_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		opponent3_Path.to(dusk_start.getX1(), dusk_start.getY1());

		// The first argument is 2 per lane line, so 20 lines give 40. Speed is then scaled by
		// setmSpeedModifier.
		opponent3_cPM = new mcqueen_BezierCustomPathModifier(opponent3_raceTrack_MapLine.size()*2f, opponent3_Path,
				null, new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {}
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
				// Waypoint i runs from point i to point i+1, which is lane line i.
				Line currentLine = opponent3_raceTrack_MapLine.get(pWaypointIndex);
				opponent3.setRotation((float)mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),270, currentLine.getX2(), currentLine.getY2()));
				collBox_opponent3.setRotation((float)mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(),270, currentLine.getX2(), currentLine.getY2()));
				// only the first dangerous point is checked
				if(mcqueen_designer_AI.opponent3_speed_inc>=MAX_SPEED_OPPONENT3){
					Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
					if (iterator.hasNext()) {
						Integer index = iterator.next();
						if(pWaypointIndex==index){
							mcqueen_designer_AI.AI_action_opponent3 = 3; 
							Log.d(mcqueen_game_commons.cTag, "AI:BRAKE FAST");
						}
					}
				}else if(mcqueen_designer_AI.opponent3_speed_inc>=MAX_SPEED_OPPONENT3/2&&mcqueen_designer_AI.opponent3_speed_inc<MAX_SPEED_OPPONENT3){
					Iterator<Integer> iterator = dangerous_points_MapLine.iterator();
					if (iterator.hasNext()) {
						Integer index = iterator.next();
						if(pWaypointIndex==index){
							mcqueen_designer_AI.AI_action_opponent3 = 2; 
							Log.d(mcqueen_game_commons.cTag, "AI:BRAKE");
						}
					}
				}else if(mcqueen_designer_AI.opponent3_speed_inc>=8&&mcqueen_designer_AI.opponent3_speed_inc<MAX_SPEED_OPPONENT3/2){
					mcqueen_designer_AI.AI_action_opponent3 = 0; 
					Log.d(mcqueen_game_commons.cTag, "AI:Accelerate");
				}else if(mcqueen_designer_AI.opponent3_speed_inc>=0&&mcqueen_designer_AI.opponent3_speed_inc<8){
					mcqueen_designer_AI.AI_action_opponent3 = 1; 
					Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
				}
			}
			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {}
			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
				// The loop modifier restarts the path, so each completion counts one lap. Because
				// of >=, the lose sequence repeats on any lap after the tenth.
				lap_number_opponent3++;
				if(lap_number_opponent3>=10){
					you_lose.setAlpha(0);
					you_lose.setVisible(true);
					you_lose.fadeIn();
					vibration.vibrate(600);
					StopDisable_race();
					// The sound only starts if it is not already playing, so it never restarts
					// mid-play.
					if(lose!=null){if(!lose.isPlaying()){
						lose.start();
					}}	
				}
			}
		},EaseLinear.getInstance());
		// Same path, same duration and same speed as the car. The 1x1 marker therefore tracks the
		// unshifted path point that the emitters and collision box follow.
		smoke_opponent3_cPM = new mcqueen_BezierCustomPathModifier(opponent3_raceTrack_MapLine.size()*2f, opponent3_Path, 
				null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
			@Override
			public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {}
			@Override
			public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {}
			@Override
			public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {}
			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {}
		},EaseLinear.getInstance());

		opponent3.registerEntityModifier(new LoopEntityModifier(opponent3_cPM)); 
		opponent3.oAction_start_time = System.currentTimeMillis();
		smoke_opponent3.registerEntityModifier(new LoopEntityModifier(smoke_opponent3_cPM)); 
		opponent3.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() { 
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Shifts the sprite by half its size so it is centred on the path point. This
				// relies on the path modifier having set the point earlier in this frame.
				// Otherwise the shift would add up every frame.
				opponent3.setPosition(opponent3.getX() - opponent3.getWidth() * 0.5f,opponent3.getY() - opponent3.getHeight() * 0.5f);
				opponent3_emitter.setCenter(smoke_opponent3.getX() - 11f,smoke_opponent3.getY() - 11f);
				opponent3_engine_fire_emitter.setCenter(smoke_opponent3.getX() - 11f,smoke_opponent3.getY() - 11f);
				collBox_opponent3.setPosition(smoke_opponent3.getX() - opponent3.getWidth() * 0.5f,smoke_opponent3.getY() - opponent3.getHeight() * 0.5f);
				opponent3_particle.setVisible(true);
				Game_Scene.sortChildren();
				// Throttles the AI to one step per 100 ms. Per second this is about +12, +15, -6
				// or -9 speed for actions 0 to 3.
				if(mcqueen_designer_AI.opponent3_cTime<=System.currentTimeMillis()){
					if(isRaceEnabled){
						switch (mcqueen_designer_AI.AI_action_opponent3) {
						case 0:
							// The cap is checked before adding, so speed can sit up to 1.5 above
							// max for one tick. For example, with max 20, 19.5 becomes 21.0 and is
							// clamped back to 20 on the next tick.
							if(mcqueen_designer_AI.opponent3_speed_inc<=MAX_SPEED_OPPONENT3){
								mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc+1.2f;
							}else{
								mcqueen_designer_AI.opponent3_speed_inc=MAX_SPEED_OPPONENT3;
							}
							opponent3.stopAnimation(0);
							opponent3_particle.setParticlesSpawnEnabled(true);
							break;
						case 1:
							if(mcqueen_designer_AI.opponent3_speed_inc<=MAX_SPEED_OPPONENT3){
								mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc+1.5f;
							}else{
								mcqueen_designer_AI.opponent3_speed_inc=MAX_SPEED_OPPONENT3;
							}
							opponent3.stopAnimation(0); 
							opponent3_particle.setParticlesSpawnEnabled(true);
							break;
						case 2:
							mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc-0.6f;
							opponent3.stopAnimation(1);
							opponent3_particle.setParticlesSpawnEnabled(false);
							break;
						case 3:
							mcqueen_designer_AI.opponent3_speed_inc = mcqueen_designer_AI.opponent3_speed_inc-0.9f;
							opponent3.stopAnimation(1);
							opponent3_particle.setParticlesSpawnEnabled(false);
							break;
						default:
							break;
						}
						// The floor is 1. With 1.7 or less left after braking, for example 1.6,
						// speed is set to 1 and the car is frozen.
						if((mcqueen_designer_AI.opponent3_speed_inc-0.7f)<1){
							mcqueen_designer_AI.opponent3_speed_inc=1;
							opponent3.setIgnoreUpdate(true);
						}else{
							opponent3.setIgnoreUpdate(false);
						}
						// Both modifiers get the same value so the marker stays in step with the
						// car.
						opponent3_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent3_speed_inc);
						smoke_opponent3_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent3_speed_inc);
					}
					// This runs even when the race is off. Fire shows within 4 of max, for example
					// from 16 with max 20.
					if(mcqueen_designer_AI.opponent3_speed_inc>=MAX_SPEED_OPPONENT3-4){
						opponent3_engine_fire_particle.setVisible(true);
						opponent3_engine_fire_particle.setParticlesSpawnEnabled(true);
					}else{
						// Spawning stops, but the fire stays visible, so live particles fade out
						// on their own.
						opponent3_engine_fire_particle.setParticlesSpawnEnabled(false);
						opponent3_particle.setVisible(true);
					}
					mcqueen_designer_AI.opponent3_cTime = System.currentTimeMillis() + 100l;
				}
			}
		});

	} 
}
