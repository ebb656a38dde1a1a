package com.caltetec.designergame.racemap;

import android.content.Context;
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
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import java.util.Iterator;
import javax.microedition.khronos.opengles.GL10;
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
 * Race map screen. create_mcqueen builds the car's race path, the car sprites,
 * their particle effects, and the path-following modifiers and update handlers
 * that drive them.
 */
public class mcqueen_progressbar_designer_racemap1_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener {

	public String Designer_path;

	// Core Objects
	public Scene DesignerScene;
	public BitmapTextureAtlas Designer_Animations_textureatlas2;
	public BitmapTextureAtlas Designer_Cars_textureatlas;
	public volatile PointParticleEmitter mcqueen_emitter;
	public volatile ParticleSystem mcqueen_particle;
	public volatile PointParticleEmitter mcqueen_engine_fire_emitter;
	public volatile ParticleSystem mcqueen_engine_fire_particle;
	public volatile mcqueen_racemap_animated_part_race1 smoke_mcqueen;
	public volatile mcqueen_racemap_animated_part_race1 mcqueen;
	public volatile mcqueen_racemap_animated_part_race1 mcqueen_outlane;
	public volatile PhysicsHandler mcqueen_outlane_physicsHandler;
	public volatile mcqueen_racemap_animated_part_race1 mcqueen_target;
	public volatile mcqueen_BezierCustomPathModifier mcqueen_cPM;
	public volatile mcqueen_BezierCustomPathModifier smoke_mcqueen_cPM;
	public volatile mcqueen_racemap_animated_part_race1 you_win_banner;
	public volatile PixelPerfectSprite collBox_mcqueen;
	public volatile PixelPerfectTextureRegion collBox_mcqueen_tx;
	public volatile mcqueen_racemap_animated_part_race1 lap_number_indicator;
	public volatile Vibrator vibration;
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
	public volatile boolean isCollisionEnabled = false;
	public volatile boolean IS_MCQUEEN_BOOSTER = false;
	/**
	 * The count of throttled drift warnings; 40 sends the car off the track.
	 */
	public volatile int IS_MCQUEEN_DRIFT_WARNED = 0;
	public volatile float mcqueen_speed_inc;
	/**
	 * Completed laps; 10 ends the race as a win.
	 */
	public volatile int lap_number_mcqueen;
	public volatile boolean button_action_disabled;
	// Sounds
	public volatile mcqueen_game_mediaplayerEx booster;
	public volatile mcqueen_game_mediaplayerEx skid;
	public volatile mcqueen_game_mediaplayerEx skid_end;
	public volatile mcqueen_game_mediaplayerEx lap_beep;
	public volatile mcqueen_game_mediaplayerEx win;

	public void create_mcqueen(ArrayList<Line> track_raceTrack_MapLine) {
		double mcqueen_x = 0;
		double mcqueen_y = 0;
		float pStartX = 0;
		float pStartY = 0;
		float pEndX = 0;
		float pEndY = 0;
		float prevpEndX = 0;
		float prevpEndY = 0;
		ArrayList<Line> mcqueen_raceTrack_MapLine = new ArrayList<Line>();
		Line curr_Line=null;
		float angle=0;
		for (Iterator<Line> iter = track_raceTrack_MapLine.iterator();iter.hasNext();) 
		{
			curr_Line = iter.next();
			Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
			angle = mcqueen_TrigonometryBasics.getTargetAngle(	curr_Line.getX1(),
																curr_Line.getY1(),
																0,
																curr_Line.getX2(),
																curr_Line.getY2());
			float x1=curr_Line.getX1();
			float y1=curr_Line.getY1();
			float x2=curr_Line.getX2();
			float y2=curr_Line.getY2();
			// Nudge equal coordinates apart
			if(x1==x2){x2=x2+1;};
			if(y1==y2){y2=y2+1;};
			if(x1==y1){y1=y1+1;};
			if(x2==y2){y2=y2+1;};
			if(x1==y2){y2=y2+1;};
			if(x2==y1){y1=y1+1;};
			Log.d(mcqueen_game_commons.cTag, "Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
			Log.d(mcqueen_game_commons.cTag, "Data angle :"+angle);
			// Offset the line's start point 7 units perpendicular to the track line
			if(angle<0)
			{
				// x is the slope of the perpendicular to the line, so (1, x) scaled to length 7 is
				// a 7-unit sideways step. For (10,50)->(40,20), x = 30/30 = 1, and each coordinate
				// moves by 7/1.414 ≈ 4.95. The angle < 0 branch adds the step and the other branch
				// subtracts it, which puts the car lane on opposite sides.
				double x =((x2-x1))/((y1-y2));
				mcqueen_x=x1+(7/Math.sqrt((1+Math.pow(x, 2))));
				mcqueen_y=y1+((7*x)/Math.sqrt((1+Math.pow(x, 2))));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
			}else {
				double x =	((x2-x1))/((y1-y2));
				mcqueen_x=x1-(7/Math.sqrt((1+Math.pow(x, 2))));
				mcqueen_y=y1-((7*x)/Math.sqrt((1+Math.pow(x, 2))));
				Log.d(mcqueen_game_commons.cTag, "Data x :"+x);
			}
			
			Log.d(mcqueen_game_commons.cTag, "Data mcqueen_x :"+mcqueen_x);
			Log.d(mcqueen_game_commons.cTag, "Data mcqueen_y :"+mcqueen_y);
			
			// The first track line only records the start point. Each later line adds a segment
			// from the previous offset point, so N track lines give N-1 segments, plus the closing
			// line. If the same Line instance appears again, indexOf still returns 0 and the start
			// point is reset.
			if(track_raceTrack_MapLine.indexOf(curr_Line)==0)
			{
				prevpEndX =(float) mcqueen_x;
				prevpEndY =(float) mcqueen_y;
				pStartX = (float) mcqueen_x;
				pStartY = (float) mcqueen_y;
			}else
			{
				pEndX =(float) mcqueen_x;
				pEndY =(float) mcqueen_y;
				Line Mcqueen_LinePath2 = new Line(prevpEndX,prevpEndY,pEndX,pEndY);
				Mcqueen_LinePath2.setLineWidth(1f);
				Mcqueen_LinePath2.setColor(0f, 255f, 0f);
				Mcqueen_LinePath2.setZIndex(15);
				mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath2);
				prevpEndX =pEndX;
				prevpEndY =pEndY;
			}
		}
		// Closing line back to the first point
		Line Mcqueen_LinePath2 = new Line(pEndX,pEndY,pStartX,pStartY);
		Mcqueen_LinePath2.setLineWidth(1f);
		Mcqueen_LinePath2.setColor(0f, 255f, 0f);
		Mcqueen_LinePath2.setZIndex(15);
		mcqueen_raceTrack_MapLine.add(Mcqueen_LinePath2);
		Line firstLine=mcqueen_raceTrack_MapLine.get(0);
		mcqueen_emitter = new PointParticleEmitter(0, 0);
		// vehicle_config[1] picks the file; 2 loads fx/normal_engine/eng2.png.
		mcqueen_particle = new ParticleSystem(mcqueen_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Animations_textureatlas2,this, Designer_path + "fx/normal_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 0, 0));
		// Additive blending, so overlapping particles brighten.
		mcqueen_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			mcqueen_particle.addParticleInitializer(new VelocityInitializer(0,0, 0,0));
			mcqueen_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
			mcqueen_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			mcqueen_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
			// Particles expire at 1.5 s, so this 0–4 s scale only reaches 1.2 + 0.6 × 1.5/4 ≈
			// 1.43.
			mcqueen_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0,4));
			mcqueen_particle.addParticleModifier(new ExpireModifier(1.5f));
			mcqueen_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
			mcqueen_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
			mcqueen_particle.setZIndex(14);				
			// Spawning stays off until the speed check turns it on.
			mcqueen_particle.setParticlesSpawnEnabled(false);
		mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
		// Loaded at x 25 of the same atlas as the normal engine image at x 0, so that image must
		// stay within 25 pixels wide.
		mcqueen_engine_fire_particle = new ParticleSystem(mcqueen_engine_fire_emitter, 70, 100, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Designer_Animations_textureatlas2,this, Designer_path + "fx/fast_engine/eng"+mcqueen_game_commons.vehicle_config[1]+".png", 25,0));
		mcqueen_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);	
		mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0,0, 0,0));
		mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		mcqueen_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		// Expiry at 1.5 s caps this scale at 1.5 + 0.6 × 0.375 ≈ 1.73.
		mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0,4));
		mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		mcqueen_engine_fire_particle.setZIndex(14);
		mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
		if(mcqueen_game_commons.vehicle_config[0]==6)
		{
			if(mcqueen_game_commons.vehicle_config[4]==6 || mcqueen_game_commons.vehicle_config[4]==7)
			{
				mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0,0, 1, 2, this),
						1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
						0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0,0, 1, 2, this),
						1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
						3,0);
			}else
			{
				mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0,0, 1, 2, this),
						1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
						0,0);
				mcqueen_outlane = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
						mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0,0, 1, 2, this),
						1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
						3,0);
			}
		}else
		{
			if(mcqueen_game_commons.vehicle_config[0]==4)
			{
				if(mcqueen_game_commons.vehicle_config[4]==6 || mcqueen_game_commons.vehicle_config[4]==7)
				{
					mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0,0, 1, 2, this),
							1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
							0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+"s.png", 0,0, 1, 2, this),
							1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
							3,0);
				}else
				{
					mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0,0, 1, 2, this),
							1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
							0,0);
					mcqueen_outlane = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),15,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
							mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/body"+mcqueen_game_commons.vehicle_config[3]+".png", 0,0, 1, 2, this),
							1f, this,mcqueen_game_commons.gEngine,60,120,1,2,30L, 1,true,
							3,0);
				}
			}
		}
		mcqueen_target = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),14,(firstLine.getX1()-(30f)), (firstLine.getY1()-(30f)),
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "cars/target.png", 0, 500, 1, 1, this),
				1.3f, this,mcqueen_game_commons.gEngine,60,60,1,1,30L, 1,true,4,0);
		mcqueen_target.oThis_object_moving_now=true;
		mcqueen_outlane.setVisible(false);
		// The outlane car stays still and hidden until it leaves the track.
		mcqueen_outlane_physicsHandler = new PhysicsHandler(mcqueen_outlane);
		mcqueen_outlane.registerUpdateHandler(mcqueen_outlane_physicsHandler);
		mcqueen_outlane_physicsHandler.setVelocity(0, 0);
		mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(mcqueen_raceTrack_MapLine.get(1).getX1(),mcqueen_raceTrack_MapLine.get(1).getY1(),270,mcqueen_raceTrack_MapLine.get(1).getX2(),mcqueen_raceTrack_MapLine.get(1).getY2());
		mcqueen.setRotationCenter((mcqueen.getWidth()/2) , (mcqueen.getHeight()/2));
		mcqueen.setRotation(mcqueen.oRotation_angle);
		// Each entity is detached first so the attachChild calls below never meet one that already
		// has a parent.
		mcqueen.detachSelf();
		mcqueen.oScale=1;
		mcqueen.setScale(mcqueen.oScale);
		smoke_mcqueen = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),10,0, 0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(this.Designer_Cars_textureatlas, Designer_path + "trans_marker.png", 0,0, 1, 1, this),
				1f, this,mcqueen_game_commons.gEngine,1,1,1,1,30L, 1,true,
				0,0);
		smoke_mcqueen.detachSelf();
		collBox_mcqueen_tx = PixelPerfectTextureRegionFactory.createFromAsset(this.Designer_Cars_textureatlas, this, this.Designer_path + "collbox.png", 181, 0);
		collBox_mcqueen=new PixelPerfectSprite(firstLine.getX1()-(30f), (firstLine.getY1()-(30f)),collBox_mcqueen_tx);
		collBox_mcqueen.setRotation(mcqueen.oRotation_angle);
		collBox_mcqueen.detachSelf();
		collBox_mcqueen.setZIndex(0);
		this.DesignerScene.attachChild(mcqueen_target);
		this.DesignerScene.attachChild(mcqueen);
		this.DesignerScene.attachChild(mcqueen_outlane);
		this.DesignerScene.attachChild(smoke_mcqueen);
		this.DesignerScene.attachChild(collBox_mcqueen);
		// Re-sorts after attaching so the Z indices take effect: collision box 0, car particles
		// 14, car 15.
		this.DesignerScene.sortChildren();
		final mcqueen_BezierPathModifier.BezierPath mcqueen_Path = new mcqueen_BezierPathModifier.BezierPath( mcqueen_raceTrack_MapLine.size() +1 );
		for (Iterator<Line> iter = mcqueen_raceTrack_MapLine.iterator();iter.hasNext();) 
		{
			curr_Line = iter.next();
			mcqueen_Path.to(curr_Line.getX1(),curr_Line.getY1());
		}
		mcqueen_Path.to(firstLine.getX1(),firstLine.getY1());
		// The first argument grows by 2 per lane line; 8 lines give 16.
		this.mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2f, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
			}
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
				// While this flag is true, the 100 ms speed check in the update handler is
				// skipped.
				mcqueen_designer_AI.AI_action_trigger_mcqueen=true;
				Line currentLine=mcqueen_raceTrack_MapLine.get(pWaypointIndex);
				mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2()));
				collBox_mcqueen.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2()));
				mcqueen.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2());
				// A turn is dangerous when the angle to the next line is far from straight
				mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=false;
				if(pWaypointIndex<(mcqueen_raceTrack_MapLine.size()-1))
				{
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))>200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(pWaypointIndex+1))<160)
					{
						mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
					}
				}else
				{
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0))>200 || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, mcqueen_raceTrack_MapLine.get(0))<160)
					{
						mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN=true;
					}
				}
				// Warnings are at least 3000 ms apart. The counter is not reset in this code, so
				// 40 warnings come at least 117 s after the first one.
				if(mcqueen_designer_AI.DANGEROUS_TURN_MCQUEEN && mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime<=System.currentTimeMillis())
				{
					IS_MCQUEEN_DRIFT_WARNED++;
					mcqueen_designer_AI.IS_MCQUEEN_DRIFT_WARNED_cTime=System.currentTimeMillis()+3000;
					if(!mcqueen_designer_AI.speed_HighCornersWarning.in_use)
					{
						mcqueen_designer_AI.speed_HighCornersWarning.setVisible(true);
						mcqueen_designer_AI.speed_HighCornersWarning.fadeIn();
					}
					Log.d("MOSTRA : speed_HighCornersWarning", "MOSTRA : speed_HighCornersWarning");
					vibration.vibrate(300);
					// Too many warnings: the car leaves the track
					if(IS_MCQUEEN_DRIFT_WARNED>=40){
						mcqueen_outlane.oRotation_angle=mcqueen_TrigonometryBasics.getTargetAngle(
								currentLine.getX1(),
								currentLine.getY1(),
								270,
								currentLine.getX2(),
								currentLine.getY2());
						mcqueen_outlane.setRotation(mcqueen_outlane.oRotation_angle);
						// Starts the off-track car where the visible car is, shifted by half the
						// outlane sprite's size.
						mcqueen_outlane.setPosition((mcqueen.getX()-((mcqueen_outlane.getWidth())*0.5f)) , (mcqueen.getY()-((mcqueen_outlane.getHeight())*0.5f)));
						mcqueen.setVisible(false);
						mcqueen_outlane.setVisible(true);
						// The outlane car moves at 200 along its heading minus 90 degrees. A
						// heading of 90 gives (200, 0); a heading of 180 gives (0, 200).
						mcqueen_outlane_physicsHandler.setVelocityX(200*(float)Math.cos(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
						mcqueen_outlane_physicsHandler.setVelocityY(200*(float)Math.sin(Math.toRadians(mcqueen_outlane.oRotation_angle)+Math.toRadians(-90)));
						mcqueen_outlane.distance_calc_start_positionX=(mcqueen.getX()-((mcqueen_outlane.getWidth())*0.5f));
						mcqueen_outlane.distance_calc_start_positionY=(mcqueen.getY()-((mcqueen_outlane.getHeight())*0.5f));
						mcqueen_outlane.oThis_object_moving_now=true;
						if(skid_end!=null)
						{					
							if(!skid_end.isPlaying()){
								skid_end.start();
							}
						}
						mcqueen_particle.setVisible(false);
						mcqueen_engine_fire_particle.setVisible(false);
						mcqueen_engine_fire_particle.setZIndex(0);
						DesignerScene.sortChildren();
						// From here the car is frozen: buttons are disabled and its modifier and
						// handler stop updating.
						button_action_disabled=true;
						mcqueen.setIgnoreUpdate(true);
						vibration.vibrate(600);
					}else{
						if(skid!=null){
							if(!skid.isPlaying()){
							skid.start();
							}
						}
					}
				}
				mcqueen_designer_AI.AI_action_trigger_mcqueen=false;
			}
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			}
			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
				// Called each time the looped path completes, that is once per lap. Reaching 10
				// laps ends the race.
				lap_number_mcqueen++;
				if(lap_number_mcqueen>=10)
				{
					you_win_banner.setAlpha(0f);
					you_win_banner.setVisible(true);
					you_win_banner.fadeIn();

					Disable_all_elements();

					mcqueen_designer_AI.reload_indicator.setVisible(true);
					mcqueen_designer_AI.reload_indicator.fadeIn();
					mcqueen_designer_AI.exit_indicator.setVisible(true);
					mcqueen_designer_AI.exit_indicator.fadeIn();
					// Load the saved data, count the win and save it back
					Gson gson = new Gson();
					gson.toJson(mcqueen_game_commons.AppSavedData);
					SharedPreferences settings = null;
					settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
			    	// The win count is read from the stored "Full_Saved_Data" entry, so that entry
			    	// must already exist.
			    	String load_data = settings.getString("Full_Saved_Data", "");
			    	mcqueen_game_commons.AppSavedData=gson.fromJson(load_data, mcqueen_allAppSavedData.class);
			    	mcqueen_game_commons.RACES_WIN=mcqueen_game_commons.AppSavedData.RaceWayWins;
					++mcqueen_game_commons.RACES_WIN;
					mcqueen_game_commons.AppSavedData.RaceWayWins=mcqueen_game_commons.RACES_WIN;
					editor = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", Context.MODE_PRIVATE).edit();
					String saved_data = gson.toJson(mcqueen_game_commons.AppSavedData);
					editor.putString("Full_Saved_Data", saved_data);
					// commit writes synchronously on the calling thread.
					editor.commit();
					vibration.vibrate(600);
					StopDisable_race();
					if(win!=null){
						if(!win.isPlaying()){
							win.start();
						}
					}
				}else
				{
					if(lap_beep!=null){
						if(!lap_beep.isPlaying()){
							lap_beep.start();
						}
					}

					// Shows the frame whose index equals the current lap count.
					lap_number_indicator.stopAnimation(lap_number_mcqueen);
				}
				// Collisions turn on only after the first lap is finished.
				isCollisionEnabled=true;
			}
		}, EaseLinear.getInstance());
		// Follows the same path with the same length as the car, but nothing shifts it. Its
		// position is the plain path point, which the emitters and the collision box use.
		this.smoke_mcqueen_cPM = new mcqueen_BezierCustomPathModifier(mcqueen_raceTrack_MapLine.size()*2f, mcqueen_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {}
			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {}
			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {}
			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {}
		}, EaseLinear.getInstance());
		mcqueen.registerEntityModifier(new LoopEntityModifier(this.mcqueen_cPM));
		mcqueen.oAction_start_time=System.currentTimeMillis();
		// The car and smoke stay frozen here until updates are re-enabled, so the race does not
		// start on creation.
		mcqueen.setIgnoreUpdate(true);
		smoke_mcqueen.registerEntityModifier(new LoopEntityModifier(this.smoke_mcqueen_cPM));
		smoke_mcqueen.setIgnoreUpdate(true);
		this.mcqueen.registerUpdateHandler(new IUpdateHandler(){
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Shifts the car back by half its size every frame. This relies on the path
				// modifier setting the position again each frame; without that, the car would
				// drift further each update.
				mcqueen.setPosition((mcqueen.getX()-(mcqueen.getWidth()*0.5f)) , (mcqueen.getY()-(mcqueen.getHeight()*0.5f)));
				mcqueen_emitter.setCenter( smoke_mcqueen.getX()-11f , smoke_mcqueen.getY()-11f);
				mcqueen_engine_fire_emitter.setCenter( smoke_mcqueen.getX()-11f , smoke_mcqueen.getY()-11f);
				mcqueen_target.setPosition(mcqueen.getX(),mcqueen.getY());
				// The collision box is centred on the plain path point, using the car's size
				// rather than its own.
				collBox_mcqueen.setPosition( (smoke_mcqueen.getX()-((mcqueen.getWidth())*0.5f)) , (smoke_mcqueen.getY()-((mcqueen.getHeight())*0.5f)) );
				DesignerScene.sortChildren();
				
				// Check the speed at most every 100 ms
				if(mcqueen_designer_AI.mcqueen_cTime <= System.currentTimeMillis() && !mcqueen_designer_AI.AI_action_trigger_mcqueen)
				{
					// Entering the boost state at speed 9 or more starts the fire effect and the
					// sound once. The IS_MCQUEEN_BOOSTER flag stops them restarting on every
					// check.
					if(mcqueen_speed_inc>=9){
						
						if(!mcqueen_designer_AI.speed_HighSpeedWarning.in_use){
							mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(true);
							mcqueen_designer_AI.speed_HighSpeedWarning.fadeIn();
						}

						if(IS_MCQUEEN_BOOSTER==false){
							mcqueen_engine_fire_particle.setVisible(true);
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
							if(booster!=null)
							{					
								if(!booster.isPlaying()){
									booster.start();
								}
							}
							IS_MCQUEEN_BOOSTER=true;
						}
					}else
					{
						// Outside boost, the car snaps back to the heading of its current line.
						mcqueen.setRotation(mcqueen.oRotation_angle);
						if(IS_MCQUEEN_BOOSTER==true){
							// Stops new fire particles; ones already alive fade out by their own
							// expiry.
							mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
							mcqueen_particle.setVisible(true);
							IS_MCQUEEN_BOOSTER=false;
						}
					}
					mcqueen_designer_AI.mcqueen_cTime = (System.currentTimeMillis()+100);
				}
				
			}
			@Override
			public void reset() {
			}
		});
	}

}
