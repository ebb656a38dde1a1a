/*
 * Builds an extra computer-driven car for a race level. It reads a closed polyline from the
 * level's XML asset, pushes each vertex sideways to get a parallel lane, and sends a car sprite
 * and a smoke sprite looping along that lane with Bezier path modifiers. racemap_extra_element
 * must be called first to supply the level number, assets, scene, designer path and activity. The
 * caller must also assign the fields extra and smoke_extra before create_extraElement1 runs,
 * because that method only detaches and reattaches them. On each waypoint the car's listener
 * writes turn flags into static fields of mcqueen_designer_AI, and a per-frame handler keeps a
 * particle trail on the smoke sprite.
 */
package com.caltetec.designergame.racemap.parts;

import android.content.res.AssetManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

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
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Holds the parsed track lines, sprites, particle system and path modifiers of one extra car, all
 * as public fields.
 */
public class mcqueen_racemap_extra_element {
	//DATA SECTION
		//Extra element
		public ArrayList<Line> extra_raceTrack_MapLine = new ArrayList<Line>();
		/**
		 * The car sprite is never created here, so it must be set before create_extraElement1,
		 * which rotates it, attaches it at z-index 12 and drives it along the path.
		 */
		public mcqueen_racemap_animated_part_race3 extra;
		
		/**
		 * Each frame its centre is moved to 11 less in x and y than smoke_extra's position.
		 */
		public PointParticleEmitter extra_emitter;
		public ParticleSystem extra_particle;
		
		/**
		 * This second sprite shares the car's Bezier path, and its position feeds the particle
		 * emitter.
		 */
		public mcqueen_racemap_animated_part_race3 smoke_extra;
		
		public volatile mcqueen_BezierCustomPathModifier EXTRA_cPM;
		public mcqueen_BezierCustomPathModifier extra_cPM;
		public volatile mcqueen_BezierCustomPathModifier smoke_EXTRA_cPM;
		/**
		 * It uses the same path as extra_cPM but an empty listener, so the smoke follows the car's
		 * route without touching AI state.
		 */
		public mcqueen_BezierCustomPathModifier smoke_extra_cPM;
		
		/**
		 * Sideways distance, in scene units, between each XML vertex and the matching vertex of
		 * the lane the car drives.
		 */
		public final int DISTANCE_CENTER_TRACK_MAP_EXTRA=3;
		public final float MAX_SPEED_EXTRA=1.0f;
		public final float MEDIUM_SPEED_EXTRA=0.5f;
		public final float ACCEL_NORM_EXTRA=0.1f;
		public final float ACCEL_FAST_EXTRA=0.2f;
		public final float BRAKE_NORM_EXTRA=0.1f;
		public final float BRAKE_FAST_EXTRA=0.2f;
		public final float RANGE_EXAUST_FIRE_EXTRA=0.2f;
		
	//Main data
		public int cLEVEL_RACE=0;
		public String Designer_path="";
		
		public BaseGameActivity cActivity;		
		public Scene cScene;
		public AssetManager Assets;
		public BitmapTextureAtlas Current_textureatlas1=new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
	//All initial data are set to define the externa elements
	public mcqueen_racemap_extra_element(){
		
	}
	
	/**
	 * Acts as the real initializer, since the constructor sets nothing; Assets is read by
	 * create_track_from_XML, and the level, scene, path and activity by create_extraElement1.
	 */
	public void racemap_extra_element(int tLEVEL_RACE,AssetManager tAssets,Scene tScene, String tDesigner_path,BaseGameActivity ctActivity){
		cLEVEL_RACE=tLEVEL_RACE;
		Assets=tAssets;
		cScene=tScene;
		Designer_path=tDesigner_path;
		cActivity=ctActivity;
	}
	
	/**
	 * Returns null only when the asset cannot be opened. If the root does not hold exactly one
	 * tag_keyname element, or its max attribute is not positive, the result is an empty list.
	 * Otherwise each tag_keyname_line child gives one vertex from its x1 and y1 attributes, and
	 * consecutive vertices become Lines, plus a closing Line back to the first: vertices A, B, C,
	 * D give A-B, B-C, C-D and D-A.
	 */
	public ArrayList<Line> create_track_from_XML(String asset_path,String tag_keyname,String tag_keyname_line){
		//create an array temp to return
		ArrayList<Line> temp_track_raceTrack_MapLine=new ArrayList<Line>();
		
		//Loading the XML to found the line points
		
		InputStream is=null;
		
		try {
			is=Assets.open(asset_path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if(is!=null){
	     	DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	     	// The parse is non-validating and namespace-aware and drops ignorable whitespace;
	     	// comments stay as nodes, but only elements are read below.
	     	dbf.setValidating(false);
	     	dbf.setIgnoringComments(false);
	     	dbf.setIgnoringElementContentWhitespace(true);
	     	dbf.setNamespaceAware(true);
	        
	     	DocumentBuilder db=null;
	    
	     	try {
	        		db = dbf.newDocumentBuilder();
	        } catch (ParserConfigurationException e1) {

        			e1.printStackTrace();
	        }
	        Document document = null;
        
	        try {
	        		try {
	           			document = db.parse(is);
					} catch (IOException e) {
						e.printStackTrace();
					}
	         } catch (SAXException e) {
	        	e.printStackTrace();
	         }
	         
		    Element root = document.getDocumentElement();
		    float LineX = 0,LineY = 0;
		       
		       int idx;
		       
		       int LineType=1;
		       
		       Vector2 FirstPoint=null;
		       Vector2 SecondPoint=null;
		       Vector2 CurrentPoint = null;
		       Vector2 LastPoint = null;
		       
		       NodeList deadNodeList = root.getElementsByTagName(tag_keyname);
		       if (deadNodeList.getLength()==1) {
		            Element carElement = (Element) deadNodeList.item(0);
		            // max only switches the map on or off; the number of vertices comes from the
		            // count of line elements.
		            if (Integer.parseInt(carElement.getAttribute("max"))>0) {
		            	 // get all objects in that layer
			        		NodeList entitiesItemsNodList = carElement.getElementsByTagName(tag_keyname_line);

			            int numEntities = entitiesItemsNodList.getLength();
			       
			            //iterate through entities
		        
			            for (idx = 0; idx < numEntities; idx++) {
			            		Element entityElement = (Element) entitiesItemsNodList.item(idx);
			            		
			            		int LineID = Integer.parseInt(entityElement.getAttribute("id"));       
			               
			               //get the name and type of the object
			               
			            		LineX = Float.parseFloat(entityElement.getAttribute("x1"));
			            		LineY = Float.parseFloat(entityElement.getAttribute("y1"));
			            		// Only tline 0 is handled; a vertex of any other type adds no
			            		// segment and leaves FirstPoint and LastPoint unchanged.
			            		LineType = Integer.parseInt(entityElement.getAttribute("tline"));
			               
			            		switch(LineType){
			            			case 0:
			            				// The position in the list decides each vertex's role:
			            				// entry 0 seeds FirstPoint, entry 1 makes the first
			            				// segment, and later entries extend the chain, so the
			            				// first two entries need tline 0 for the chain to start.
			            				if(idx==0){
			            					FirstPoint = new Vector2(LineX, LineY);
			            				}else if(idx==1){
			            					SecondPoint = new Vector2(LineX, LineY);
			            					Line lineMap = new Line(FirstPoint.x,FirstPoint.y,SecondPoint.x, SecondPoint.y);       					
			        						temp_track_raceTrack_MapLine.add(lineMap);
			        								
			        						Log.d("RACETRACK LINE", "RACETRACK LINE ID:"+idx+" LINE X1:"+FirstPoint.x+" Y1:"+FirstPoint.y+" X2:"+SecondPoint.x+" LINE Y2:"+SecondPoint.y);
			        								
			        						//put the last as the second point
			                    				LastPoint=SecondPoint;
			                    				
			            				}else{
			            					CurrentPoint = new Vector2(LineX, LineY);
			            					
			            					Line lineMap = new Line(LastPoint.x,LastPoint.y,CurrentPoint.x, CurrentPoint.y);       					
			        						Log.d("RACETRACK LINE", "RACETRACK LINE ID:"+idx+" LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+CurrentPoint.x+" LINE Y2:"+CurrentPoint.y);
			        						temp_track_raceTrack_MapLine.add(lineMap);
			        								
			        						//put the last as the second point
			                    				LastPoint=CurrentPoint;                    				
			                    				
			            				}
			            				break;    			
			            		}         
			            }
			         //Close from last to first point
			         Line lineMap = new Line(LastPoint.x,LastPoint.y,FirstPoint.x, FirstPoint.y);
			         Log.d("RACETRACK LINE", "RACETRACK LAST LINE X1:"+LastPoint.x+" Y1:"+LastPoint.y+" X2:"+FirstPoint.x+" LINE Y2:"+FirstPoint.y);
			        temp_track_raceTrack_MapLine.add(lineMap);	
		           }
	    }		
	}else{
		// null tells the caller the asset was unreadable, unlike the empty list returned for a
		// missing or disabled map element.
		temp_track_raceTrack_MapLine=null;
	}
      //return the new track
		return temp_track_raceTrack_MapLine;
	}
	
	/**
	 * Builds the lane offset from the XML centre line, then the car, particles, smoke and their
	 * looping path modifiers. It returns early with an empty track when the level's extra_info.xml
	 * cannot be opened.
	 */
	public void create_extraElement1(){
			//Localdata
	        ArrayList<Line> internal_extra_raceTrack_MapLine=new ArrayList<Line>();
	        
			// startX/startY trail one offset vertex behind, and initialDownX/initialDownY keep the
			// first offset vertex for closing the lane.
			float startX=0,startY=0,lastX=0,lastY=0,initialDownX=0,initialDownY=0;			
			
	        //Loading the XML to found the line points
			extra_raceTrack_MapLine=create_track_from_XML("images/mcqueen/designer/levels/level"+cLEVEL_RACE+"/extra_info.xml","ExtraTrackLineMap","ExtraTrackLine");
			if(extra_raceTrack_MapLine==null){
				extra_raceTrack_MapLine=new ArrayList<Line>();
				return;
			}
			//Temporal to create new path
			for(Line curr_Line:extra_raceTrack_MapLine){
				//Creating the new internal_extra_raceTrack_MapLine
				Log.d(mcqueen_game_commons.cTag,"-------------------------------------------------");
				// The sign of this angle chooses which side of the line the offset vertex falls
				// on.
				float angle=mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(), curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
				double x;
				double extra_x,extra_y;
				float x1,y1,x2,y2;
				x1=curr_Line.getX1();
				y1=curr_Line.getY1();
				x2=curr_Line.getX2();
				y2=curr_Line.getY2();
				
				// Equal coordinates are nudged by one unit; the y1==y2 case keeps the divisor
				// y1-y2 below from being zero, and the other comparisons nudge the same way.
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
				// x is the slope of the perpendicular to the segment, so (1, x)/sqrt(1+x²) is a
				// unit normal, and the start point moves by DISTANCE_CENTER_TRACK_MAP_EXTRA along
				// it. For (10,20)->(14,17): x = 4/3 and sqrt(1+16/9) = 5/3, so the point moves by
				// (1.8, 2.4), which is 3 units long and perpendicular to the direction (4,-3).
				if(angle<0){
					x=(x2-x1)/(y1-y2);
					extra_x=x1+(DISTANCE_CENTER_TRACK_MAP_EXTRA/Math.sqrt(1+Math.pow(x, 2)));
					extra_y=y1+(DISTANCE_CENTER_TRACK_MAP_EXTRA*x/Math.sqrt(1+Math.pow(x, 2)));
					Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				}else{
					// Same normal with the opposite sign, which puts the vertex on the other side
					// of the line.
					x=(x2-x1)/(y1-y2);
					extra_x=x1-(DISTANCE_CENTER_TRACK_MAP_EXTRA/Math.sqrt(1+Math.pow(x, 2)));
					extra_y=y1-(DISTANCE_CENTER_TRACK_MAP_EXTRA*x/Math.sqrt(1+Math.pow(x, 2)));
					Log.d(mcqueen_game_commons.cTag,"Data x :"+x);
				}
				//Create the extra track line
					//Is the first element?
					if(extra_raceTrack_MapLine.indexOf(curr_Line)==0){
						//yes the first element so put the start and last points...
						startX=(float)extra_x;
						startY=(float)extra_y;
						initialDownX=(float)extra_x;
						initialDownY=(float)extra_y;
					}else{
						//no just keep going
						lastX=(float)extra_x;
						lastY=(float)extra_y;
						Line extra_LinePath = new Line(startX,startY,lastX,lastY);
						extra_LinePath.setLineWidth(1);
						extra_LinePath.setColor(255, 0, 0);
						extra_LinePath.setZIndex(15);
						internal_extra_raceTrack_MapLine.add(extra_LinePath);
						
						startX=lastX;
						startY=lastY;
					}
			}
			//Close the track
			Line extra_LinePath = new Line(lastX,lastY,initialDownX,initialDownY);
			extra_LinePath.setLineWidth(1);
			extra_LinePath.setColor(255, 255, 255);
			extra_LinePath.setZIndex(15);
			internal_extra_raceTrack_MapLine.add(extra_LinePath);
	        
			//Extra Path
	        Line firstLine=internal_extra_raceTrack_MapLine.get(0);
			// The initial heading comes from the lane's second line, with 270 passed as the angle
			// offset, so the lane needs at least two lines.
			extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(internal_extra_raceTrack_MapLine.get(1).getX1(), internal_extra_raceTrack_MapLine.get(1).getY1(), 270, internal_extra_raceTrack_MapLine.get(1).getX2(), internal_extra_raceTrack_MapLine.get(1).getY2()));
			/*Add the car to the scene graph*/
			extra.detachSelf();
			extra.setZIndex(12);
			cScene.attachChild(extra);
			
			/*Particles fx for the fast engine*/
	        extra_emitter = new PointParticleEmitter(0, 0);
			// Up to 200 particles are emitted at 30 to 40 per second, using the boateng0.png
			// region placed at x 200, y 0 in the atlas.
			extra_particle = new ParticleSystem(extra_emitter,30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Current_textureatlas1, cActivity, Designer_path+"fx/fast_engine/boateng0.png", 200, 0));
			// GL_SRC_ALPHA with GL_ONE blends additively, brightening whatever lies beneath.
			extra_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			extra_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0, 0));
			extra_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
			extra_particle.addParticleInitializer(new RotationInitializer(0, 360));
			extra_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
			// Particles grow from 1.2 to 1.8 over their first 4 seconds, fade from full to zero
			// alpha between 0.5 and 1.5 seconds, and expire at 1.5 seconds.
			extra_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
			extra_particle.addParticleModifier(new ExpireModifier(1.5f));
			extra_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
			extra_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f,1.5f));
			extra_particle.setZIndex(11);
			cScene.attachChild(extra_particle);
			 
			/*Add the fast smoke to the scene graph*/
			smoke_extra.detachSelf();
			cScene.attachChild(smoke_extra);
			
			/*Create the path for the car extra car object*/
	        mcqueen_BezierPathModifier.BezierPath extra_Path = new mcqueen_BezierPathModifier.BezierPath(internal_extra_raceTrack_MapLine.size()+1);
			    
			/*Add the point*/
			for(Line curr_Line:internal_extra_raceTrack_MapLine){
				extra_Path.to(curr_Line.getX1(),curr_Line.getY1());
			}
			
			/*Close the path*/
			extra_Path.to(firstLine.getX1(),firstLine.getY1());
			
			// The first argument is twice the lane line count; the same path object is shared with
			// smoke_extra_cPM, so both sprites trace one route.
			extra_cPM=new mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size() * 2, extra_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
								
				@Override
				public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {					
				}
				
				@Override
				public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					
				}
				
				@Override
				public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
				}
				
				@Override
				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {					
					// The trigger flag is raised at the start of this callback and lowered at its
					// end, around the updates to the heading and DANGEROUS_TURN_EXTRA.
					mcqueen_designer_AI.AI_action_trigger_extra=true;
					
					// Waypoint i starts lane line i, so the sprite is turned to face along that
					// line.
					Line currentLine=internal_extra_raceTrack_MapLine.get((pWaypointIndex));
					extra.setRotation(mcqueen_TrigonometryBasics.getTargetAngle(currentLine.getX1(), currentLine.getY1(), 270, currentLine.getX2(), currentLine.getY2()));
					
					//Detect a dangerous turn 2 curves
					mcqueen_designer_AI.DANGEROUS_TURN_EXTRA=false;
					if(pWaypointIndex<(internal_extra_raceTrack_MapLine.size()-1)){
						if((mcqueen_TrigonometryBasics.angleBetween2Lines((currentLine),internal_extra_raceTrack_MapLine.get((pWaypointIndex+1)))>200)||(mcqueen_TrigonometryBasics.angleBetween2Lines((currentLine),internal_extra_raceTrack_MapLine.get((pWaypointIndex+1)))<160)){
							mcqueen_designer_AI.DANGEROUS_TURN_EXTRA=true;
						}
					}else{
						if((mcqueen_TrigonometryBasics.angleBetween2Lines((currentLine),internal_extra_raceTrack_MapLine.get((0)))>200)||(mcqueen_TrigonometryBasics.angleBetween2Lines((currentLine),internal_extra_raceTrack_MapLine.get(0))<160)){
							mcqueen_designer_AI.DANGEROUS_TURN_EXTRA=true;
						}
					}
					mcqueen_designer_AI.AI_action_trigger_extra=false;
				}
			},EaseLinear.getInstance());
			
			smoke_extra_cPM=new mcqueen_BezierCustomPathModifier(internal_extra_raceTrack_MapLine.size() * 2, extra_Path, null, new mcqueen_BezierPathModifier.IBezierPathModifierListener() {
								
				@Override
				public void onPathFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {					
				}
				
				@Override
				public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity) {
					
				}
				
				@Override
				public void onPathWaypointFinished(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
				}
				
				@Override
				public void onPathWaypointStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
					
					
				}
			},EaseLinear.getInstance());
			
			/*Start the movement of the object*/
			extra.registerEntityModifier(new LoopEntityModifier(extra_cPM));
			
			extra.oAction_start_time = System.currentTimeMillis();
			smoke_extra.registerEntityModifier(new LoopEntityModifier(smoke_extra_cPM));

			// Runs every frame on the car: it shifts the car by half its size, moves the particle
			// emitter to the smoke sprite, and re-sorts the scene so the z-indexes set above
			// (particles 11, car 12) take effect.
			extra.registerUpdateHandler(new IUpdateHandler() {
				
				@Override
				public void reset() {
				}
			 
				@Override
				public void onUpdate(final float pSecondsElapsed) {
					// Subtracts half the width and height from the current position; a 64x32
					// sprite at (100,50) moves to (68,34).
					extra.setPosition(extra.getX() - (extra.getWidth() * 0.5f), extra.getY() - (extra.getHeight() * 0.5f));
					//Update the position of the particle emitter with the smoke element
					extra_emitter.setCenter(smoke_extra.getX()-11, smoke_extra.getY()-11);
					extra_particle.setVisible(true);
					
					// Sorting by z-index every frame keeps the draw order right even though
					// children were attached out of z order.
					cScene.sortChildren();

				}
			 
			});
				
	}
}
