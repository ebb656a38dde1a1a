package com.caltetec.designergame.racemap;
import android.opengl.GLES20;
import android.os.Vibrator;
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

public class mcqueen_progressbar_designer_racemap0_Activity extends LayoutGameActivity implements
		mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener
{
	//MAIN OBJECTS
	public Scene DesignerScene;
	
	public ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();
	/**
	 * This must be empty when create_opponent2 runs, because that method only appends and then
	 * reads entries 0 and 1.
	 */
	ArrayList<Line> opponent2_raceTrack_MapLine=new ArrayList<Line>();
	
	/**
	 * This must be assigned before create_opponent2, which draws the particle and body images from
	 * it.
	 */
	private Random rand;
	
	public volatile mcqueen_BezierCustomPathModifier opponent2_cPM;
	public volatile mcqueen_racemap_animated_part_race0 smoke_opponent2;
	public volatile mcqueen_BezierCustomPathModifier smoke_opponent2_cPM;
	public volatile mcqueen_racemap_animated_part_race0 opponent2;
	public volatile ParticleSystem opponent2_particle;
	public volatile PointParticleEmitter opponent2_emitter;
	public volatile ParticleSystem opponent2_engine_fire_particle;
	public volatile PointParticleEmitter opponent2_engine_fire_emitter;
	public volatile PixelPerfectSprite collBox_opponent2; 
	public volatile PixelPerfectTextureRegion collBox_opponent2_tx; 
	public volatile Vibrator vibration;
	public volatile mcqueen_game_mediaplayerEx lose;
	public volatile mcqueen_racemap_animated_part_race0 you_lose_banner;
	
	public volatile boolean isRaceEnabled=false;
	
	public volatile int lap_number_opponent2;
	
	public BitmapTextureAtlas Designer_Cars_textureatlas;
	public BitmapTextureAtlas Designer_Animations_textureatlas2;
	
	public String Designer_path;
	/**
	 * Builds opponent 2's lane, offset 42 units to one side of each track line, then adds its car,
	 * smoke marker, collision box, particles and looping path. The track needs at least two lines,
	 * because index 1 of the new lane is read for the start rotation.
	 */
	public void create_opponent2(ArrayList<Line> track_raceTrack_MapLine){
		float moveTo_x=0,moveTo_y=0;
		float moveTo_x_start=0,moveTo_y_start=0;
		float moveTo_x_end=0,moveTo_y_end=0;
		for(Line curr_Line:track_raceTrack_MapLine){
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			float angle =mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
			float x1=curr_Line.getX1();
			float y1=curr_Line.getY1();
			float x2=curr_Line.getX2();
			float y2=curr_Line.getY2();
			
			// nudge coordinates apart to avoid division by zero below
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
			
			Log.d(mcqueen_game_commons.cTag, "Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :"+angle);
			
			// offset the start point 42 units perpendicular to the track line
			double oponnent2_x=0;
		    double oponnent2_y=0;
		    
		    if(angle<0){
			    // x is -(x2-x1)/(y2-y1), so (1, x) is perpendicular to the line. Scaling by
			    // 42/sqrt(1+x²) makes it 42 long. Example: (10,20)->(40,60) gives x=-0.75,
			    // 42/1.25=33.6 and 42*-0.75/1.25=-25.2.
			    double x=((x2-x1)/(y1-y2));
			    
			    oponnent2_x=x1+(42/Math.sqrt(1+Math.pow(x,2)));
			    
			    oponnent2_y=y1+((42*x)/Math.sqrt(1+Math.pow(x,2)));
			    
			    Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
		    }
		    else{
			    double x=((x2-x1)/(y1-y2));
			    
			    oponnent2_x=x1-((42/Math.sqrt(1+Math.pow(x,2))));
			    oponnent2_y=y1-((42*x)/Math.sqrt(1+Math.pow(x,2)));
			    
			    Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
		    }
		    // The first line's offset point is the lap start. Each later line closes a segment
		    // from the previous offset point, so n track lines give n-1 segments here plus the
		    // closing one.
		    if(track_raceTrack_MapLine.indexOf(curr_Line)==0){
		    	moveTo_x=(float)oponnent2_x;
		    	moveTo_y=(float)oponnent2_y;
		    	
		    	moveTo_x_start=(float)oponnent2_x;
		    	moveTo_y_start=(float)oponnent2_y;
		    }
		    else{
		    	moveTo_x_end=(float)oponnent2_x;
			    moveTo_y_end=(float)oponnent2_y;
		    	
		    	Line Oponnent2_LinePath=new Line(moveTo_x, moveTo_y, moveTo_x_end, moveTo_y_end);
			    Oponnent2_LinePath.setLineWidth(1);
			    Oponnent2_LinePath.setColor(255,0,0);
			    Oponnent2_LinePath.setZIndex(15);
			    opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
			    
			    moveTo_x=moveTo_x_end;
			    moveTo_y=moveTo_y_end;
		    }
		}
		// closing segment back to the start point
		Line Oponnent2_LinePath=new Line(moveTo_x_end, moveTo_y_end, moveTo_x_start, moveTo_y_start);
		Oponnent2_LinePath.setLineWidth(1);
		Oponnent2_LinePath.setColor(255,255,255);
		Oponnent2_LinePath.setZIndex(15);
		opponent2_raceTrack_MapLine.add(Oponnent2_LinePath);
		
		Line firstLine=opponent2_raceTrack_MapLine.get(0);
		opponent2_emitter = new PointParticleEmitter(0, 0);
		
		// The rate is 30-40 particles, at most 200 alive, using a random image eng0..eng7. The
		// atlas x offsets 100, 121, 125 and 181 must not overlap the other regions.
		opponent2_particle = new ParticleSystem(opponent2_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/"+"fast_engine"+"/"+"eng"+rand.nextInt(8)+".png",100, 0));
		
		opponent2_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		
		opponent2_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
		opponent2_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
		opponent2_particle.addParticleInitializer(new RotationInitializer(0.0f, 360f));
		opponent2_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		opponent2_particle.addParticleModifier(new ExpireModifier(1.5f));
		// Particles expire at 1.5 s and fade from full to zero between 0.5 s and 1.5 s.
		opponent2_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
		opponent2_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
		opponent2_particle.setZIndex(14);
				
		opponent2_engine_fire_emitter = new PointParticleEmitter(0, 0);
		
		opponent2_engine_fire_particle = new ParticleSystem(opponent2_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/"+"special_engines"+"/"+"eng"+rand.nextInt(8)+".png",125, 0));
		
		opponent2_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		
		opponent2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
		opponent2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1f, 1f));
		opponent2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360f));
		opponent2_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent2_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
		opponent2_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 0.5f, 1.5f));
		opponent2_engine_fire_particle.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 1.5f, 1.5f));
		opponent2_engine_fire_particle.setZIndex(14);
		// Fire stays off until the AI speed reaches 6.4.
		opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
		
		opponent2=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, firstLine.getX1()-30,  firstLine.getY1()-30, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path + "cars/"+"body"+getRandomElement(Array_body_numbers)+".png", 121, 0, 1, 2, this), 1, this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30,  1,true,0,0);
		opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((opponent2_raceTrack_MapLine.get(1)).getX1(), (opponent2_raceTrack_MapLine.get(1)).getY1(), 270, (opponent2_raceTrack_MapLine.get(1)).getX2(), (opponent2_raceTrack_MapLine.get(1)).getY2()));
		// Updates stay ignored, so the path modifiers and update handler registered below do
		// nothing until ignore-update is cleared.
		opponent2.detachSelf();
		opponent2.setIgnoreUpdate(true);
		
		smoke_opponent2=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, Designer_path+"trans_marker.png", 0, 0, 1, 1, this), 1, this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30,  1,true,0,0);
		smoke_opponent2.detachSelf();
		smoke_opponent2.setIgnoreUpdate(true);
		
		collBox_opponent2_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
		collBox_opponent2= new PixelPerfectSprite(firstLine.getX1()-30, firstLine.getY1()-30, collBox_opponent2_tx);
		collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle((opponent2_raceTrack_MapLine.get(1)).getX1(), (opponent2_raceTrack_MapLine.get(1)).getY1(), 270, (opponent2_raceTrack_MapLine.get(1)).getX2(), (opponent2_raceTrack_MapLine.get(1)).getY2()));
		collBox_opponent2.setZIndex(0);
		collBox_opponent2.detachSelf();
		
		DesignerScene.attachChild(opponent2);
		DesignerScene.attachChild(smoke_opponent2);
		DesignerScene.attachChild(collBox_opponent2);
		DesignerScene.sortChildren();
		// There is one point per segment start plus a final return to the first point, hence
		// size+1.
		final mcqueen_BezierPathModifier.BezierPath opponent2_Path = new mcqueen_BezierPathModifier.BezierPath(opponent2_raceTrack_MapLine.size()+1);
		for(Line _curr_Line:opponent2_raceTrack_MapLine){
			opponent2_Path.to(_curr_Line.getX1(), _curr_Line.getY1());
    	}
		opponent2_Path.to(firstLine.getX1(),firstLine.getY1());
		// The first argument grows by 2 per segment, so 5 segments give 10.
		opponent2_cPM=new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size()*2,opponent2_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) { }
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				// This flag is held true while the turn data is recomputed, so the update handler
				// skips its speed adjustment in that window.
				mcqueen_designer_AI.AI_action_trigger_op2=true;
				
				// Waypoint i maps to lane segment i. The last waypoint compares against segment 0
				// because the lap wraps around.
				Line currentLine=opponent2_raceTrack_MapLine.get(pWaypointIndex);
				opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				collBox_opponent2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
				// a sharp angle to the next segment marks a dangerous turn
				mcqueen_designer_AI.DANGEROUS_TURN_OP2=false;
				if(pWaypointIndex<opponent2_raceTrack_MapLine.size()-1){
					// The turn counts as dangerous when the angle to the next segment leaves the
					// 160-200 band.
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get((pWaypointIndex+1)))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get((pWaypointIndex+1)))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_OP2=true;
					}
				}
				else if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get((0)))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent2_raceTrack_MapLine.get((0)))<160){
					mcqueen_designer_AI.DANGEROUS_TURN_OP2=true;
				}
				mcqueen_designer_AI.AI_action_trigger_op2=false;
			}
			
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) { }
			
			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
				// The loop modifier fires this once per completed lap. Reaching 10 laps ends the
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
					// lose may be unset, and a sound already playing is not restarted.
					if(lose!=null && !lose.isPlaying()){
						lose.start();
					}
				}
        	}
		}, EaseLinear.getInstance());
		smoke_opponent2_cPM=new mcqueen_BezierCustomPathModifier(opponent2_raceTrack_MapLine.size()*2,opponent2_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) { }
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			}
			
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) { }
			
			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
        	}
		}, EaseLinear.getInstance());
		
		
		opponent2.registerEntityModifier(new LoopEntityModifier(opponent2_cPM));
		opponent2.oAction_start_time=System.currentTimeMillis();
		smoke_opponent2.registerEntityModifier(new LoopEntityModifier(smoke_opponent2_cPM));
		opponent2.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() { }
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// The path modifier runs before update handlers and sets the top-left corner to
				// the path point. Shifting by half the size centres the car on the path each
				// frame.
				opponent2.setPosition(opponent2.getX()-opponent2.getWidth()*0.5f, opponent2.getY()-opponent2.getHeight()*0.5f);
				// Both emitters trail the smoke marker by 11 units on each axis.
				opponent2_emitter.setCenter(smoke_opponent2.getX()-11,smoke_opponent2.getY()-11);
				opponent2_engine_fire_emitter.setCenter(smoke_opponent2.getX()-11,smoke_opponent2.getY()-11);
				// The box is centred on the smoke marker using the car's size, not its own.
				collBox_opponent2.setPosition(smoke_opponent2.getX()-opponent2.getWidth()*0.5f, smoke_opponent2.getY()-opponent2.getHeight()*0.5f);
				opponent2_particle.setVisible(true);
				DesignerScene.sortChildren();
				// AI speed adjustment, at most every 100 ms
				if(mcqueen_designer_AI.opponent2_cTime<=System.currentTimeMillis()){
					if(!mcqueen_designer_AI.AI_action_trigger_op2){
						if(isRaceEnabled){
							if(mcqueen_designer_AI.opponent2_speed_inc>=4f&&mcqueen_designer_AI.DANGEROUS_TURN_OP1){
								mcqueen_designer_AI.opponent2_speed_inc=mcqueen_designer_AI.opponent2_speed_inc-0.9f;
								opponent2.stopAnimation(1);
								opponent2_particle.setParticlesSpawnEnabled(false);
							}
							else if(mcqueen_designer_AI.opponent2_speed_inc>=3f&&mcqueen_designer_AI.opponent2_speed_inc<=8.0f){
								if(mcqueen_designer_AI.opponent2_speed_inc<=8f){
									mcqueen_designer_AI.opponent2_speed_inc=mcqueen_designer_AI.opponent2_speed_inc+0.7f;
								}
								else{
									mcqueen_designer_AI.opponent2_speed_inc=8f;
								}
								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);
							}
							else if(mcqueen_designer_AI.opponent2_speed_inc>=0&&mcqueen_designer_AI.opponent2_speed_inc<3f){
								if(mcqueen_designer_AI.opponent2_speed_inc<=8f){
									mcqueen_designer_AI.opponent2_speed_inc=mcqueen_designer_AI.opponent2_speed_inc+0.5f;
								}
								else{
									mcqueen_designer_AI.opponent2_speed_inc=8f;
								}
								opponent2.stopAnimation(0);
								opponent2_particle.setParticlesSpawnEnabled(true);
								Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
							}
							// Speed is floored at 1 before it reaches both path modifiers, so
							// braking never stops the car.
							if(mcqueen_designer_AI.opponent2_speed_inc<1f){
								mcqueen_designer_AI.opponent2_speed_inc=1f;
							}
							// Both modifiers get the same speed so the smoke marker stays in step
							// with the car.
							opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
							smoke_opponent2_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent2_speed_inc);
						}
						// This check runs even when the race is disabled, so the fire follows
						// whatever speed was last set.
						if(mcqueen_designer_AI.opponent2_speed_inc>=6.4f){
							opponent2_engine_fire_particle.setVisible(true);
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(true);
						}
						else{
							opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
							opponent2_particle.setVisible(true);
						}
					}
					mcqueen_designer_AI.opponent2_cTime=System.currentTimeMillis()+100;
				}
			}
		});
	}
}
