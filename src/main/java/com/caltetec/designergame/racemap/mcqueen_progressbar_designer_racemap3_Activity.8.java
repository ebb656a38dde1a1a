package com.caltetec.designergame.racemap;

import android.opengl.GLES20;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race3;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import java.util.ArrayList;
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
 * Activity for race map 3. It drives one extra truck with a smoke marker, an engine-trail particle
 * system and a collision box around a closed lap derived from the track lines.
 */
public class mcqueen_progressbar_designer_racemap3_Activity extends
		LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener,Scene.IOnSceneTouchListener{


	// Extra particle
	public volatile ParticleSystem extra2_particle;
	public volatile PointParticleEmitter extra2_emitter;

	// Main scene items

	public Scene DesignerScene;

	// BACKGROUND + EXTRA CARS
	
	public int LEVEL_RACE = 3;

	// *** CARS ITEMS ***
	ArrayList<Line> extra2_raceTrack_MapLine = new ArrayList<Line>();

	// extra2
	// BACKGROUND+EXTRA CARS ANIMATIONS

	public volatile mcqueen_BezierCustomPathModifier extra2_cPM;
	public volatile mcqueen_racemap_animated_part_race3 extra2;
	public volatile mcqueen_racemap_animated_part_race3 smoke_extra2;
	public volatile mcqueen_BezierCustomPathModifier smoke_extra2_cPM;
    public volatile PixelPerfectSprite collBox_extra2;
    public volatile PixelPerfectTextureRegion collBox_extra2_tx;
	public BitmapTextureAtlas Designer_Cars_textureatlas,Designer_Animations_textureatlas2;
	public String Designer_path;

	/**
	 * Builds a lap offset 3 units sideways from the given lines and starts the truck and its smoke
	 * marker looping on it. It needs at least two input lines, because the rotation below reads
	 * internal entry 1. The field extra2_raceTrack_MapLine also needs at least two entries for the
	 * collision box rotation. DesignerScene and both atlases must be set before the call.
	 */
	public void create_extraElement2(ArrayList<Line> temp_extra2_raceTrack_MapLine) {
		ArrayList<Line> internal_extra2_raceTrack_MapLine = new ArrayList<Line>();	// Line Path and Rotation
		float StartX = 0;
		float StartY = 0;
		float AnchorX = 0;
		float AnchorY = 0;
		float AnchorXfirst = 0;
		float AnchorYfirst = 0;
        for(Line curr_Line:temp_extra2_raceTrack_MapLine){
            Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
            double extra2_x;
            double extra2_y;
            // The angle is taken from the original coordinates, before the nudges below change
            // them.
            float data_angle = mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(),0,curr_Line.getX2(),curr_Line.getY2());
            float x_data = curr_Line.getX1();
            float y_data = curr_Line.getY1();
            float ex_x_data = curr_Line.getX2();
            float ex_y_data = curr_Line.getY2();
            // Nudge equal coordinates apart so the slope below stays finite
            if (x_data==ex_x_data) ex_x_data++;
            if (y_data==ex_y_data) ex_y_data++;
            if (x_data==y_data) y_data++;
            if (ex_x_data==ex_y_data) ex_y_data++;
            if (x_data==ex_y_data) ex_y_data++;
            if (ex_x_data==y_data) y_data++;
            Log.d(mcqueen_game_commons.cTag,"Data source:"+curr_Line.getX1()+"-"+curr_Line.getY1()+"-"+curr_Line.getX2()+"-"+curr_Line.getY2());
            Log.d(mcqueen_game_commons.cTag,"Data angle :"+data_angle);


            // Shift the start point sideways along the perpendicular of the segment
            double length_between = 3;
            // The unit vector (1, x)/sqrt(1+x²) is perpendicular to the segment, and the sign of
            // data_angle picks the side. For example, (10,20)->(40,60) gives x = 30/-40 = -0.75
            // and a divisor of 1.25, so the offset is (2.4, -1.8). With a negative angle the start
            // becomes (12.4, 18.2), otherwise (7.6, 21.8).
            if(data_angle < 0) {
                double x = (ex_x_data-x_data)/(y_data-ex_y_data);
                extra2_x = length_between/Math.sqrt(1+Math.pow(x,2))+x_data;
                extra2_y = (length_between*x)/Math.sqrt(1+Math.pow(x,2))+y_data;
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            }
            else{
                double x = (ex_x_data-x_data)/(y_data-ex_y_data);
                extra2_x = x_data-length_between/Math.sqrt(1+Math.pow(x,2));
                extra2_y = y_data-(length_between*x)/Math.sqrt(1+Math.pow(x,2));
				Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
            }

            // The first line only supplies the starting point. Every later line closes a segment
            // from the previous offset point. Because indexOf returns the first match, a repeat of
            // the first Line object also resets the start without adding a segment.
            if (temp_extra2_raceTrack_MapLine.indexOf(curr_Line)==0){
                StartX = (float)extra2_x;
                StartY = (float)extra2_y;
                AnchorXfirst = (float)extra2_x;
                AnchorYfirst =  (float)extra2_y;
            } else {
                AnchorX = (float)extra2_x;
                AnchorY = (float)extra2_y;
                // Path
                final Line extra2_LinePath = new Line(StartX, StartY, AnchorX, AnchorY);
                extra2_LinePath.setLineWidth(1);
                extra2_LinePath.setColor(255,0,0);
                extra2_LinePath.setZIndex(15);
                internal_extra2_raceTrack_MapLine.add(extra2_LinePath);
                StartX = AnchorX;
                StartY = AnchorY;
            }
        }
		// Closing line back to the first point
		final Line extra2_LinePath = new Line(AnchorX, AnchorY,AnchorXfirst, AnchorYfirst);
		extra2_LinePath.setLineWidth(1);
		extra2_LinePath.setColor(255,255,255);
		extra2_LinePath.setZIndex(15);
		internal_extra2_raceTrack_MapLine.add(extra2_LinePath);

		// Create ANIMATIONS BACKGROUND

		final Line line_extra2 = internal_extra2_raceTrack_MapLine.get(0);
		extra2 = new mcqueen_racemap_animated_part_race3(
				mcqueen_game_commons.get_id(),
				12,
				line_extra2.getX1()-30,
				line_extra2.getY1()-30,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas, "images/mcqueen/designer/levels/level"+LEVEL_RACE+"/truck0.png", 100, 600, 1, 1, this),
				1.0f,this,mcqueen_game_commons.gEngine,60,60,1,1,30,1,true,0,0
		);
		// The truck is aimed along the second segment at creation. After that, the waypoint
		// callback takes over its rotation.
		extra2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(internal_extra2_raceTrack_MapLine.get(1).getX1(),internal_extra2_raceTrack_MapLine.get(1).getY1(),270,internal_extra2_raceTrack_MapLine.get(1).getX2(),internal_extra2_raceTrack_MapLine.get(1).getY2()));
		// An entity that already has a parent cannot be attached again, so it is detached first.
		extra2.detachSelf();
		extra2.setZIndex(14);


		extra2_emitter = new PointParticleEmitter(0, 0);
		extra2_particle = new ParticleSystem(extra2_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path+"fx/fast_engine/tr_eng0.png",230,0));
		// GL_ONE as the destination factor makes the blending additive, so overlapping smoke
		// brightens.
		extra2_particle.setBlendFunction(GLES20.GL_SRC_ALPHA,GLES20.GL_ONE);
		extra2_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
		extra2_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		extra2_particle.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		extra2_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		extra2_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		extra2_particle.addParticleModifier(new ExpireModifier(1.5f));
		extra2_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f,1.5f));
		extra2_particle.addParticleModifier(new AlphaModifier(0, 1.0f, 1.5f,1.5f));

		extra2_particle.setZIndex(11);

		DesignerScene.attachChild(extra2);
		DesignerScene.attachChild(extra2_particle);


		 smoke_extra2 = new mcqueen_racemap_animated_part_race3(
				mcqueen_game_commons.get_id(),
				9,
				0,
				0,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"trans_marker.png", 0, 0, 1, 1, this),
				1.0f,this,mcqueen_game_commons.gEngine,1,1,1,1,30,1,true,0,0
		);

		smoke_extra2.detachSelf();

		DesignerScene.attachChild(smoke_extra2);

        collBox_extra2_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, mcqueen_progressbar_designer_racemap3_Activity.this, Designer_path+"collbox.png", 181, 0);
        collBox_extra2 = new PixelPerfectSprite(line_extra2.getX1()-30,
                line_extra2.getY1()-30, collBox_extra2_tx);
        collBox_extra2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(extra2_raceTrack_MapLine.get(1).getX1(),extra2_raceTrack_MapLine.get(1).getY1(),270,extra2_raceTrack_MapLine.get(1).getX2(),extra2_raceTrack_MapLine.get(1).getY2()));
        collBox_extra2.setZIndex(0);
        collBox_extra2.setVisible(true);
        collBox_extra2.detachSelf();
        DesignerScene.attachChild(collBox_extra2);

		// The capacity is one point per segment start, plus the return to the first point.
		mcqueen_BezierPathModifier.BezierPath extra2_Path = new mcqueen_BezierPathModifier.BezierPath(internal_extra2_raceTrack_MapLine.size() + 1);
		for(final Line curr_Line : internal_extra2_raceTrack_MapLine){
			extra2_Path.to(curr_Line.getX1(), curr_Line.getY1());
		}
		extra2_Path.to(line_extra2.getX1(), line_extra2.getY1());

		// Create Modifier - (Duration, PathdBeziers,modifier_phases,listener,easingFunction);
		extra2_cPM = new mcqueen_BezierCustomPathModifier(internal_extra2_raceTrack_MapLine.size() * 2f,extra2_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
			}

			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {


				// The trigger is raised and cleared within this one callback. It is only true
				// while the turn flag is being recomputed.
				mcqueen_designer_AI.AI_action_trigger_extra2 = true;
				// Waypoint indexes match entries of internal_extra2_raceTrack_MapLine, from 0 to
				// size-1.
				final Line currentLine = internal_extra2_raceTrack_MapLine.get(pWaypointIndex);
				extra2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2()));
                collBox_extra2.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(),currentLine.getY2()));


				// DANGEROUS TURN
				mcqueen_designer_AI.DANGEROUS_TURN_EXTRA2 = false;
				// A turn counts as dangerous when the angle to the next segment falls outside 160
				// to 200 degrees. The last segment is compared with the first.
				if (pWaypointIndex < internal_extra2_raceTrack_MapLine.size() - 1) {
					// NOT LAST
					if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra2_raceTrack_MapLine.get(pWaypointIndex + 1)) > 200
							|| mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra2_raceTrack_MapLine.get(pWaypointIndex + 1))<160){
						mcqueen_designer_AI.DANGEROUS_TURN_EXTRA2 = true;
					}
				}
				else{
					// LAST WAYPOINT
                    if(mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra2_raceTrack_MapLine.get(0)) > 200
                            || mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, internal_extra2_raceTrack_MapLine.get(0))<160){
                        mcqueen_designer_AI.DANGEROUS_TURN_EXTRA2 = true;
                    }
				}


				mcqueen_designer_AI.AI_action_trigger_extra2 = false;

			}

			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {


			}

			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {
			}
		}, EaseLinear.getInstance());

		// Create Marker Smoke Modifier - (Duration, PathdBeziers,modifier_phases,listener,easingFunction);
		smoke_extra2_cPM = new mcqueen_BezierCustomPathModifier(internal_extra2_raceTrack_MapLine.size() * 2f,extra2_Path,null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {

			@Override
			public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {

			}

			@Override
			public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

			}

			@Override
			public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {

			}

			@Override
			public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity) {

			}
		}, EaseLinear.getInstance());

		// Register Modifier for Entity

		extra2.registerEntityModifier(new LoopEntityModifier(extra2_cPM));

		// This records the lap start time right after the looping modifier is registered.
		extra2.oAction_start_time = System.currentTimeMillis();

		extra2_cPM.setmSpeedModifier(1.5f);
		smoke_extra2_cPM.setmSpeedModifier(1.5f);

		smoke_extra2.registerEntityModifier(new LoopEntityModifier(smoke_extra2_cPM));
		// This places the collision box once before the first frame update runs.
		collBox_extra2.setPosition(smoke_extra2.getX() - extra2.getWidth() * 0.5f,
				smoke_extra2.getY() - extra2.getHeight() * 0.5f);


		extra2.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The half-size shift is applied to the current position. Each call therefore
				// moves the truck another half width and height unless its position is set again
				// in between.
				extra2.setPosition(extra2.getX() - extra2.getWidth() * 0.5f,
						extra2.getY() - extra2.getHeight() * 0.5f);

				// The emitter follows the smoke marker, not the truck, so the trail lines up with
				// the marker.
				extra2_emitter.setCenter(smoke_extra2.getX()-11,smoke_extra2.getY()-11);

				collBox_extra2.setPosition(smoke_extra2.getX() - extra2.getWidth() * 0.5f,
						smoke_extra2.getY() - extra2.getHeight() * 0.5f);

				// Particles
				extra2_particle.setVisible(true);
                // Z-index changes only take effect once the children are re-sorted, so this runs
                // every frame.
                DesignerScene.sortChildren();
			}


			@Override
			public void reset() {

			}
		});

	}


}
