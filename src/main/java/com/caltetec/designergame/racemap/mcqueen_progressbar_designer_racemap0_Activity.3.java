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
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race0;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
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

/*
 * Race map activity. Builds the player car, its outlane copy, target, smoke marker and
 * collision box, and wires up the path movement and update logic.
 */
public class mcqueen_progressbar_designer_racemap0_Activity extends LayoutGameActivity implements
mcqueen_racemap_button.OnClickListener,
ScrollDetector.IScrollDetectorListener,
Scene.IOnSceneTouchListener {

	/* Load resources - START */
	public BitmapTextureAtlas Designer_Cars_textureatlas,Designer_Animations_textureatlas2;
	/* Load resources - END */

	/* Class models - START */
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;	
	public volatile ParticleSystem mcqueen_engine_fire_particle;	
	public volatile PointParticleEmitter mcqueen_emitter;	
	public volatile ParticleSystem mcqueen_particle;	
	public Scene DesignerScene;
	/*-------------------*/
	public volatile mcqueen_racemap_animated_part_race0 lap_number_indicator;
	public volatile mcqueen_racemap_animated_part_race0 you_win_banner;
	/*-------------------*/
	public String Designer_path;
	public ArrayList<Line> track_raceTrack_MapLine=new ArrayList<Line>();
	public ArrayList<Line> mcqueen_raceTrack_MapLine=new ArrayList<Line>();
	/*------------------*/
	public volatile PixelPerfectSprite collBox_mcqueen;
	public volatile boolean isCollisionEnabled=false;
	public volatile boolean IS_MCQUEEN_BOOSTER=false;
	public volatile int IS_MCQUEEN_DRIFT_WARNED=0;
	public volatile float mcqueen_speed_inc;
	public volatile int lap_number_mcqueen;
	public volatile boolean button_action_disabled;
	public volatile mcqueen_racemap_animated_part_race0 mcqueen;
	public volatile mcqueen_racemap_animated_part_race0 mcqueen_outlane;
	public volatile mcqueen_racemap_animated_part_race0 mcqueen_target;
	public volatile PixelPerfectTextureRegion collBox_mcqueen_tx;
	public volatile mcqueen_racemap_animated_part_race0 smoke_mcqueen;
	public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM,smoke_mcqueen_cPM;
	/*------------------*/
	public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
	public volatile Vibrator vibration;
	/*------------------*/
	public volatile mcqueen_game_mediaplayerEx booster;
	public volatile mcqueen_game_mediaplayerEx lap;
	public volatile mcqueen_game_mediaplayerEx skid;
	public volatile mcqueen_game_mediaplayerEx skid_end;
	public volatile mcqueen_game_mediaplayerEx win;

	public void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
		// This local list shadows the field of the same name. The path and both listeners below
		// use only this local list.
		ArrayList<Line> mcqueen_raceTrack_MapLine=new ArrayList<Line>();
		float previousX=0; float previousY=0;
		float mcqueenX = 0; float mcqueenY = 0; 
		float mcqueen_firstX = 0; float mcqueen_firstY = 0; 
		float mcqueen_angle;
		for (Line curr_Line : track_raceTrack_MapLine) {
			Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");

			/* draw mcqueen path */
			mcqueen_angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0,curr_Line.getX2(), curr_Line.getY2());
			
			float Line_X1=curr_Line.getX1();
			float Line_Y1=curr_Line.getY1();
			float Line_X2=curr_Line.getX2();
			float Line_Y2=curr_Line.getY2();
			if (Line_X1==Line_X2) { Line_X2=Line_X2+1; }
			if (Line_Y1==Line_Y2) { Line_Y2=Line_Y2+1; }
			if (Line_X1==Line_Y1) { Line_Y1=Line_Y1+1; }
			if (Line_X2==Line_Y2) { Line_Y2=Line_Y2+1; }
			if (Line_X1==Line_Y2) { Line_Y2=Line_Y2+1; }
			if (Line_X2==Line_Y1) { Line_Y1=Line_Y1+1; }
			Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag,"Data angle :"+mcqueen_angle);
			
			double  mcqueen_mX=0;
			double	mcqueen_mY=0;
			/* offset the point by 7 units perpendicular to the track line, side chosen by the angle */
			if (mcqueen_angle<0) {	
				double x = 0;
				x= (Line_X2-Line_X1)/(Line_Y1-Line_Y2);			
				mcqueen_mX=7/Math.sqrt(1+Math.pow(x, 2))+Line_X1;
				mcqueen_mY=(7*x/Math.sqrt(1+Math.pow(x, 2))+Line_Y1);
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
			} else {
				double x = 0;
				x= (Line_X2-Line_X1)/(Line_Y1-Line_Y2);			
				mcqueen_mX=Line_X1-7/Math.sqrt(1+Math.pow(x, 2));
				mcqueen_mY=Line_Y1-(7*x/Math.sqrt(1+Math.pow(x, 2)));
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
			}
			Log.d(mcqueen_game_commons.cTag,"Data mcqueen_x :"+mcqueen_mX);
			Log.d(mcqueen_game_commons.cTag,"Data mcqueen_y :"+mcqueen_mY);
			// The first line only records the start point. Each later line adds a segment from the
			// previous offset point, so N track lines give N-1 segments here.
			if (track_raceTrack_MapLine.indexOf(curr_Line)==0) {
				mcqueen_firstX=(float) mcqueen_mX;
				mcqueen_firstY=(float) mcqueen_mY;
				previousX=(float) mcqueen_mX;
				previousY=(float) mcqueen_mY;							
			} else {
				mcqueenX=(float) mcqueen_mX;
				mcqueenY=(float) mcqueen_mY;
				Line Mcqueen_LinePath= new Line(previousX, previousY, mcqueenX, mcqueenY);			
				Mcqueen_LinePath.setLineWidth(1);			
				Mcqueen_LinePath.setColor(0, 255, 0);
				Mcqueen_LinePath.setZIndex(15);
				mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);
				previousX=mcqueenX;
				previousY=mcqueenY;
			}
		}
		
		// The closing segment joins the last offset point back to the first, giving N segments for
		// N track lines.
		Line Mcqueen_LinePath= new Line(mcqueenX, mcqueenY, mcqueen_firstX, mcqueen_firstY);			
		Mcqueen_LinePath.setLineWidth(1);			
		Mcqueen_LinePath.setColor(0, 255, 0);
		Mcqueen_LinePath.setZIndex(15);
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath);	
		Line path_line;
		// The first offset point is the spawn spot for the sprites and the final waypoint of the
		// path.
		path_line=mcqueen_raceTrack_MapLine.get(0);
		
		/* effetti particelle mcqueen - START */
		mcqueen_emitter = new PointParticleEmitter(0,0);
		// These two values are passed as the particle system's minimum and maximum spawn rates.
		// The 200 caps how many particles are alive at once.
		float mcqueen_particle_life=50,mcqueen_particle_freq=80;
		mcqueen_particle = new ParticleSystem(mcqueen_emitter, mcqueen_particle_life, mcqueen_particle_freq, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, mcqueen_progressbar_designer_racemap0_Activity.this, Designer_path+"fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
		// 770 and 1 are GL_SRC_ALPHA and GL_ONE, which gives additive blending, so overlapping
		// particles brighten.
		mcqueen_particle.setBlendFunction(770,1);
		mcqueen_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		mcqueen_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0f, 4 ));
		mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(1,0,0.5f, 1.5f));
		mcqueen_particle.addParticleModifier(new AlphaModifier(0,1,1.5f,1.5f));
		mcqueen_particle.setZIndex(14);		
		// Starts with spawning off, and nothing in this method turns it on. This system is only
		// made visible when the booster ends.
		mcqueen_particle.setParticlesSpawnEnabled(false);
		
		mcqueen_engine_fire_emitter = new PointParticleEmitter(0,0);
		mcqueen_particle_life=70;
		mcqueen_particle_freq=100;
		// The fast-engine texture is loaded at a different offset in the same atlas as the
		// normal-engine texture.
		mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, mcqueen_particle_life, mcqueen_particle_freq, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, mcqueen_progressbar_designer_racemap0_Activity.this, Designer_path+"fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25, 0));
		mcqueen_engine_fire_particle.setBlendFunction(770,1);
		mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0f, 4 ));
		mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1,0,0.5f, 1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0,1,1.5f,1.5f));
		mcqueen_engine_fire_particle.setZIndex(14);		
		// Spawning stays off until the update handler sees speed 9 or more.
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		/* effetti particelle mcqueen - END */

		/* mcqueen source - START */
		if ((mcqueen_game_commons.vehicle_config[0]==6)||(mcqueen_game_commons.vehicle_config[0]==4)) {
			// vehicle_config[4] equal to 6 or 7 selects the "s" body image. The outlane copy
			// always uses the same image as the car.
			if ((mcqueen_game_commons.vehicle_config[4]!=6)&&(mcqueen_game_commons.vehicle_config[4]!=7)) {
				// The car, target and collision box all start 30 units up and left of the first
				// offset point.
				mcqueen=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0, 0, 1, 2,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			} else {
				mcqueen=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,0,0);
				mcqueen_outlane=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 15, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0, 0, 1, 2,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 120, 1, 2, 30, 1, true,3,0);
			}			
		}
		/* mcqueen source - END */	

		/* mcqueen_target start */
		mcqueen_target=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 14, (path_line.getX1()-30), (path_line.getY1()-30), mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/target.png", 0, 500, 1, 1,mcqueen_progressbar_designer_racemap0_Activity.this), 1.3f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 60, 60, 1, 1, 30, 1, true,4,0);				
		mcqueen_target.oThis_object_moving_now=true;
		/* mcqueen_target end */
		
		/* outlane configuration START */
		mcqueen_outlane.setVisible(false);		
		mcqueen_outlane_physicsHandler=new PhysicsHandler(mcqueen_outlane);	
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);		
		mcqueen_outlane_physicsHandler.setVelocity(0, 0);		
		/* outlane configuration END */

		/* mcqueen configuration START */
		mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(), mcqueen_raceTrack_MapLine.get(1).getY1(), 270,mcqueen_raceTrack_MapLine.get(1).getX2(), mcqueen_raceTrack_MapLine.get(1).getY2());
		mcqueen.setRotationCenter(mcqueen.getWidth()/2,mcqueen.getHeight()/2);
		mcqueen.setRotation(mcqueen.oRotation_angle);
		// AndEngine rejects attaching an entity that already has a parent, so the entity is
		// detached before it is added to DesignerScene below.
		mcqueen.detachSelf();
		mcqueen.oScale=1.0f;
		mcqueen.setScale(mcqueen.oScale);		
		/* mcqueen configuration for scaling - END */
		
		/* smoke_mcqueen source - START */
		smoke_mcqueen=new mcqueen_racemap_animated_part_race0(mcqueen_game_commons.get_id(), 10, 0, 0, mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"trans_marker.png", 0, 0, 1, 1,mcqueen_progressbar_designer_racemap0_Activity.this), 1.0f, mcqueen_progressbar_designer_racemap0_Activity.this, mcqueen_game_commons.gEngine, 1, 1, 1, 1, 30, 1, true,0,0);	
		smoke_mcqueen.detachSelf();
		/* smoke_mcqueen source - END */

		/* collbox_mcqueen start */
		collBox_mcqueen_tx  = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, mcqueen_progressbar_designer_racemap0_Activity.this, Designer_path+"collbox.png",181,0);
		collBox_mcqueen = new PixelPerfectSprite(path_line.getX1()-30, path_line.getY1()-30, (PixelPerfectTextureRegion)collBox_mcqueen_tx);				
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		collBox_mcqueen.detachSelf();
		collBox_mcqueen.setZIndex(0);
		/* collbox_mcqueen end */

		DesignerScene.attachChild(mcqueen_target);
		DesignerScene.attachChild(mcqueen);
		DesignerScene.attachChild(mcqueen_outlane);
		DesignerScene.attachChild(smoke_mcqueen);
		DesignerScene.attachChild(collBox_mcqueen);
		// Sorting applies the z indexes set above. The collision box, at 0, draws beneath the
		// others.
		DesignerScene.sortChildren();

		/* mcqueen path create START */
		mcqueen_BezierPathModifier.BezierPath char_mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath(mcqueen_raceTrack_MapLine.size()+1);							
		for (Line curr_Line : mcqueen_raceTrack_MapLine) {
			char_mcqueen_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		char_mcqueen_Path.to(path_line.getX1(), path_line.getY1());					
		// The first argument is two per segment, so 12 segments give 24. The smoke marker's
		// modifier uses the same value and the same path object, so both run in step.
		mcqueen_cPM = new mcqueen_BezierCustomPathModifier( (mcqueen_raceTrack_MapLine.size()*2), char_mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted( final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) { }
			
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, int pWaypointIndex) {
			// While this flag is true, the AI block in the update handler is skipped. It is
			// cleared at the end of this callback.
			mcqueen_designer_AI.AI_action_trigger_mcqueen=true;
			Line curr_mcqueen_Line;		
			// The waypoint index is used directly as a segment index. Waypoints 0 to size-1 each
			// start one segment.
			curr_mcqueen_Line=mcqueen_raceTrack_MapLine.get(pWaypointIndex);						
			mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_mcqueen_Line.getX1(), curr_mcqueen_Line.getY1(), 270,curr_mcqueen_Line.getX2(), curr_mcqueen_Line.getY2()));
			collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(curr_mcqueen_Line.getX1(), curr_mcqueen_Line.getY1(), 270,curr_mcqueen_Line.getX2(), curr_mcqueen_Line.getY2()));
			mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_mcqueen_Line.getX1(), curr_mcqueen_Line.getY1(), 270,curr_mcqueen_Line.getX2(), curr_mcqueen_Line.getY2());
			mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=false;
				// A turn counts as dangerous when the angle to the next segment is below 160 or
				// above 200. The last segment is compared with segment 0 because the path loops.
				if (pWaypointIndex<mcqueen_raceTrack_MapLine.size()-1) {
					if ((mcqueen_TrigonometryBasics.angleBetween2Lines(curr_mcqueen_Line,mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))>200)||(mcqueen_TrigonometryBasics.angleBetween2Lines(curr_mcqueen_Line,mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))<160))  {
					mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;						                        
					}
				} else {
					if ((mcqueen_TrigonometryBasics.angleBetween2Lines(curr_mcqueen_Line,mcqueen_raceTrack_MapLine.get(0))>200)||(mcqueen_TrigonometryBasics.angleBetween2Lines(curr_mcqueen_Line,mcqueen_raceTrack_MapLine.get(0))<160))  {
					mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
					}					
				}
				
			/* DAI STATS START*/
			if (mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN) {						
				// A warning fires at most once every 3000 ms. IS_MCQUEEN_DRIFT_WARNED counts
				// warnings and is never lowered in this method.
				if (mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime<=System.currentTimeMillis()) {
				IS_MCQUEEN_DRIFT_WARNED++;
				mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime=System.currentTimeMillis()+3000;
				if (mcqueen_designer_AI.speed_HighCornersWarning.in_use==false) {
				mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true);
				mcqueen_designer_AI.speed_HighCornersWarning.fadeIn();
				}
				Log.d("MOSTRA : speed_HighCornersWarning", "MOSTRA : speed_HighCornersWarning");
				vibration.vibrate(300);
					// From the 40th warning the car leaves the track: the hidden outlane copy
					// takes its place and slides off in a straight line.
					if (IS_MCQUEEN_DRIFT_WARNED>=40) {
					mcqueen_outlane.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_mcqueen_Line.getX1(), curr_mcqueen_Line.getY1(), 270,curr_mcqueen_Line.getX2(), curr_mcqueen_Line.getY2());
					mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);   					
					// The position is shifted by half the sprite size, matching the centring done
					// in the update handler.
					mcqueen_outlane.setPosition(mcqueen.getX()-(mcqueen_outlane.getWidth()*0.5f) ,mcqueen.getY()-(mcqueen_outlane.getHeight()*0.5f) );					
					mcqueen.setVisible(false);
					mcqueen_outlane.setVisible(true);																										
					// Velocity is 200 along the heading turned by -90°. A heading of 90 gives
					// (200, 0), and a heading of 0 gives (0, -200).
					mcqueen_outlane_physicsHandler.setVelocityX(200*((float) Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)) ));
					mcqueen_outlane_physicsHandler.setVelocityY(200*((float) Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)) ));
					mcqueen_outlane.distance_calc_start_positionX=mcqueen.getX()-(mcqueen_outlane.getWidth()*0.5f);
					mcqueen_outlane.distance_calc_start_positionY=mcqueen.getY()-(mcqueen_outlane.getHeight()*0.5f);
					mcqueen_outlane.oThis_object_moving_now=true;	
												
					if ((skid_end!=null)&&(skid_end.isPlaying()==false)) {
					skid_end.start();
					}
					mcqueen_particle.setVisible(false);
					mcqueen_engine_fire_particle.setVisible(false);
					// The fire particles drop to z 0 and the scene is re-sorted so they draw
					// behind.
					mcqueen_engine_fire_particle.setZIndex(0); 								
					DesignerScene.sortChildren();
					
					button_action_disabled=true;
					// An entity that ignores updates runs no modifiers, so the path stops and no
					// further waypoints fire.
					mcqueen.setIgnoreUpdate(true);						
					vibration.vibrate(600);
					} else {
					if ((skid!=null)&&(skid.isPlaying()==false)) {
					skid.start();
					}	
					}
				}
			}
			/* DAI STATS END*/
			mcqueen_designer_AI.AI_action_trigger_mcqueen=false;
			}
	
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) { 
			}

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {															
			// onPathFinished runs once per loop of the LoopEntityModifier. The tenth completed lap
			// wins.
			lap_number_mcqueen++;
				if (lap_number_mcqueen>=10) {
				
				/* YOU WIN - START */	
				you_win_banner.setAlpha(0.0f);
				you_win_banner.setVisible(true);
				you_win_banner.fadeIn();
				Disable_all_elements();
				mcqueen_designer_AI.reload_indicator.setVisible(true);				
				mcqueen_designer_AI.reload_indicator.fadeIn();
				mcqueen_designer_AI.exit_indicator.setVisible(true);
				mcqueen_designer_AI.exit_indicator.fadeIn();
				/* Setting Races Winning achievement - START */
				Gson gson = new Gson();
				String json = gson.toJson(mcqueen_game_commons.AppSavedData); 
				// Mode 0 is MODE_PRIVATE. The stored copy replaces the in-memory AppSavedData
				// before the win is added, so the count builds on the last committed save.
				SharedPreferences settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0);
				SharedPreferences.Editor editor = settings.edit();
				String load_data = settings.getString("Full_Saved_Data", "");
				mcqueen_game_commons.AppSavedData = gson.fromJson(load_data, mcqueen_allAppSavedData.class);
				mcqueen_game_commons.RACES_WIN=mcqueen_game_commons.AppSavedData.RaceWayWins;
				mcqueen_game_commons.RACES_WIN=mcqueen_game_commons.RACES_WIN+1;
				mcqueen_game_commons.AppSavedData.RaceWayWins=mcqueen_game_commons.RACES_WIN;
				editor = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0).edit();
				json = gson.toJson(mcqueen_game_commons.AppSavedData); 
				editor.putString("Full_Saved_Data", json);
				// commit() writes synchronously on this thread.
				editor.commit();
				/* Setting Races Winning achievement - END */
			
				vibration.vibrate(600);
				StopDisable_race();								
				if ((win!=null)&&(win.isPlaying()==false)) {
				win.start();
				}
				} else {											
				if ((lap!=null)&&(lap.isPlaying()==false)) {
				lap.start();
				}									 
				lap_number_indicator.stopAnimation(lap_number_mcqueen);
				}
				// Collisions turn on once the first lap has finished and stay on.
				isCollisionEnabled=true;
			}
		}, EaseLinear.getInstance());
		/* mcqueen path create END */
		
		/* campo collisione element START */
		smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier( (mcqueen_raceTrack_MapLine.size()*2), char_mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted( final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity) { }
	
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, int pWaypointIndex) { }
	
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pBezierPathModifier, final IEntity pEntity, final int pWaypointIndex) { }

			@Override
			public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) { }
		}, EaseLinear.getInstance());
		
		/* mcqueen start modified */
		mcqueen.registerEntityModifier(new LoopEntityModifier(mcqueen_cPM));
		mcqueen.oAction_start_time=System.currentTimeMillis();
		// The car and the smoke marker start frozen: ignoring updates also stops their modifiers
		// and the update handler below, so nothing moves until it is cleared.
		mcqueen.setIgnoreUpdate(true);

		/* smoke_mcqueen start complete here */
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		/* smoke_mcqueen start modified - END*/

		mcqueen.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
			// AndEngine runs entity modifiers before update handlers, so this shift applies to the
			// position the path just set. It centres the sprite on the path point.
			mcqueen.setPosition(mcqueen.getX()-(mcqueen.getWidth()*0.5f) ,mcqueen.getY()-(mcqueen.getHeight()*0.5f) );
			// Both emitters follow the smoke marker, offset 11 up and left.
			mcqueen_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
			mcqueen_engine_fire_emitter.setCenter(smoke_mcqueen.getX()-11, smoke_mcqueen.getY()-11);
			mcqueen_target.setPosition(mcqueen.getX(), mcqueen.getY());
			collBox_mcqueen.setPosition(smoke_mcqueen.getX()-(mcqueen.getWidth()*0.5f) ,smoke_mcqueen.getY()-(mcqueen.getHeight()*0.5f));
			DesignerScene.sortChildren();
			/* IA LOGICA START */
			if ( (mcqueen_designer_AI.mcqueen_cTime<=System.currentTimeMillis()) && (mcqueen_designer_AI.AI_action_trigger_mcqueen==false) ) {
				/* mcqueen speed selection machine */
				if (( mcqueen_speed_inc>=9 )) {
					if ((mcqueen_designer_AI.speed_HighSpeedWarning.in_use==false)) {
					mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true);
					mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn();
					}
					/* particelle mcqueen engine START*/
					if (IS_MCQUEEN_BOOSTER==false) {
					mcqueen_engine_fire_particle.setVisible(true);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
					if ((booster!=null)&&(booster.isPlaying()==false)) {
					booster.start();
					}										
					IS_MCQUEEN_BOOSTER=true;
					/* particelle mcqueen engine END*/	
					    }
				} else { 
				/* particelle mcqueen engine START*/
				mcqueen.setRotation(mcqueen.oRotation_angle);
				if (IS_MCQUEEN_BOOSTER) {					
				mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
				mcqueen_particle.setVisible(true);
				IS_MCQUEEN_BOOSTER=false;
										}
				/* particelle mcqueen engine END*/
			}
			// The next AI check is scheduled only after this block has run.
			mcqueen_designer_AI.mcqueen_cTime=System.currentTimeMillis()+100;  
			}
			/* IA LOGICA END */
			}
			@Override
			public void reset() { }
		});			
	}	
}
