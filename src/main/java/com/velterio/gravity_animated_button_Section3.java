/*
 * Drives a toolbar button that drops a draggable physics object where the finger is lifted. A
 * press plays the optional sound, shows a highlight shade tracking the finger, and raises the
 * shared count of manually added bodies in gravity_commons; once that count exceeds the maximum,
 * the first still-live manually added sprite found in the shared entity list is hidden and given
 * to the activity's Body_to_delete. A release with action and subaction both 0 fetches or creates
 * the object's texture region, builds a Box2D body from the shape library with the given mass and
 * inertia, and registers the sprite with the scene, the entity list and the physics world. Spawned
 * sprites react to their own double taps, single taps and drags.
 */
package com.velterio;

import android.os.SystemClock;

import com.torvinor.commons.CustomSprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.MassData;
import com.lorsavan.objects.game_object;
import com.brineto.BitmapTextureAtlasEx;
import com.brineto.MixedDataContainer;
import com.brineto.PhysicsEditorShapeLibrary;
import com.brineto.gravity_commons;
import com.brineto.sections_levels.progressbar_gravity_section3_levels_Activity;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;
import com.raldeza.game_mediaplayerEx;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Takes its tile, scale and physics-handler fields from the base object; the pixel-perfect mask
 * getter returns no mask.
 */
public class gravity_animated_button_Section3 extends gravity_animated_object implements IPixelPerfectShape{
	
	private boolean flagTouch;
	/**
	 * Release spawns an object only for action 0 and subaction 0; other values leave release doing
	 * nothing beyond hiding the shade.
	 */
	private int oType_of_action = 0;
	private int oType_of_subaction = 0;
	private progressbar_gravity_section3_levels_Activity  cActivity;
	private Engine oEngine;
	PixelPerfectTiledTextureRegion ppTextureRegion;
	/**
	 * May be null, in which case the press plays nothing.
	 */
	private game_mediaplayerEx button_sound;
	/**
	 * Texture regions cached by shape mask name and shared with the caller; a cached entry avoids
	 * creating and loading another atlas.
	 */
	private HashMap<String, TextureRegion> cgameTextureRegionHashMap;
    private PhysicsEditorShapeLibrary cgamePhysicsEditorShapeLibrary;
    /**
     * New sprites go to the end, so scanning from the front reaches the oldest spawns first;
     * removed sprites remain here with is_deleted set.
     */
    private ArrayList<IEntity> clevelEntities;
    private PhysicsWorld clevelWorldPhysics;
    private int cObjMass,cObjI;
    String cObjShapeMask,cObjShapeData;
    int cSECTION_NUM,cactualLevelIndex;
    BoundCamera cCamera;
    CustomSprite HighlightShadeButtonToControl;
    /**
     * The atlas dimensions size the texture built when this shape first spawns; the object
     * dimensions are used only to center the spawn on the release point.
     */
    int cObjAltasWidth,cObjAltasHeight,cObjWidth,cObjHeight;
	
	public gravity_animated_button_Section3(int tid, int tzindex,float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale, 
			progressbar_gravity_section3_levels_Activity  tActivity, 
			Engine tEngine, int tTilesWith, int tTilesHeight, int tTilesColumn, int tTilesRow, 
			int ttype_of_action, int ttype_of_subaction, game_mediaplayerEx tbutton_sound, 
			HashMap<String, TextureRegion> tgameTextureRegionHashMap,
			PhysicsEditorShapeLibrary tgamePhysicsEditorShapeLibrary, 
			ArrayList<IEntity> tlevelEntities, PhysicsWorld tlevelWorldPhysics,
			int tObjMass, int tObjI, String tObjShapeMask, String tObjShapeData,
			int tSECTION_NUM,int tactualLevelIndex,BoundCamera tcamera,CustomSprite tHighlightShadeButtonToControl,
			int tObjAltasWidth,int tObjAltasHeight,int tObjWidth,int tObjHeight
			) {
		super( pX, pY, pTiledTextureRegion);
		oId  = tid;
		setZIndex(tzindex);
		cActivity = tActivity;
		
		oTilesWith = tTilesWith;
 		oTilesHeight = tTilesHeight;
 		oTilesRow = tTilesRow;
 		oTilesColumn = tTilesColumn;
 		oTiledTextureRegion = pTiledTextureRegion;
		 
 		oScale = tScale;
 		
	    oEngine = tEngine;
	     
	    // Registered as an update handler, so the engine runs it every frame for this button.
	    oPhysicsHandler = new PhysicsHandler(this);
	    registerUpdateHandler(oPhysicsHandler);
	    // Equal X and Y scale keeps the button's proportions.
	    setScaleX(oScale);
	    setScaleY(oScale);
	    
	    ppTextureRegion = pTiledTextureRegion;
	    
	    oType_of_action = ttype_of_action;
	    oType_of_subaction = ttype_of_subaction;
	    button_sound = tbutton_sound;
	    cgameTextureRegionHashMap = tgameTextureRegionHashMap;
	    cgamePhysicsEditorShapeLibrary = tgamePhysicsEditorShapeLibrary;
	    clevelEntities = tlevelEntities;
	    clevelWorldPhysics = tlevelWorldPhysics;
	    
	    // Object to add when the button is released
	    cObjMass = tObjMass;
	    cObjI  = tObjI;
	    cObjShapeMask = tObjShapeMask;
	    cObjShapeData = tObjShapeData;
	    cSECTION_NUM = tSECTION_NUM;
	    cactualLevelIndex = tactualLevelIndex;
	    
	    cCamera = tcamera;
	    HighlightShadeButtonToControl = tHighlightShadeButtonToControl;
	    
	    cObjAltasWidth = tObjAltasWidth;
	    cObjAltasHeight = tObjAltasHeight;
	    
	    cObjWidth = tObjWidth;
	    cObjHeight = tObjHeight;
	
	}
	@Override
	public PixelPerfectBitMask getMask() {
		
		return null;
		
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		
		Scene scene = oEngine.getScene();	  
		
		// Before handling, every touch event re-sorts the children of the scene's last child by
		// z-index.
		scene.getLastChild().sortChildren();

		
		if(pSceneTouchEvent.isActionDown()){
			
			if (this.button_sound!=null){
				button_sound.start();
			}
			
			HighlightShadeButtonToControl.setVisible(true);	
		    // The shade sits centered on the finger horizontally and 75 px higher: a 100x50 shade
		    // at touch (400, 300) is placed at (350, 200).
		    HighlightShadeButtonToControl.setPosition(pSceneTouchEvent.getX()-HighlightShadeButtonToControl.getWidth()/2,pSceneTouchEvent.getY()-HighlightShadeButtonToControl.getHeight()/2 - 75);
		    
		    flagTouch = true;
			
			// Incremented on each press, whether or not the release later spawns anything.
			gravity_commons.currentBodyAddedManually++;
			// Too many manually added bodies: remove the oldest one still alive
			if (gravity_commons.currentBodyAddedManually>gravity_commons.maxBodyAddedManually){
				CustomSprite tSprite;
				boolean first_detection = false;
				
				// Once first_detection is true no further sprite matches, so a single press
				// removes no more than one; iteration still continues to the end.
				for (IEntity cSprite : clevelEntities) {
					if ((first_detection==false)&&(cSprite instanceof CustomSprite)){
				        tSprite = (CustomSprite) cSprite;  		
						if ((tSprite.body_added_manual==true)&&(tSprite.is_deleted==false)){
							first_detection = true;
							// Setting both flags makes the sprite's own handler and later scans
							// ignore it.
							tSprite.is_deleted = true;
							tSprite.body.is_deleted = true;
							
							tSprite.setVisible(false);									
							
							oEngine.getScene().unregisterTouchArea(tSprite);
							// Body removal is left to the activity; the sprite remains attached
							// and listed, just invisible and without a touch area.
							cActivity.Body_to_delete(tSprite.body);
							
							// For a maximum of 5: the press raises the count to 6 and this step
							// brings it back to 5.
							gravity_commons.currentBodyAddedManually--;
						}
					}			
				}
			}
		}
		
		if(pSceneTouchEvent.isActionMove()){
			
			// The first move clears flagTouch, so it remains true only while the press has not
			// moved.
			if (flagTouch){
				flagTouch = false;
			}
			
			
			HighlightShadeButtonToControl.setPosition(pSceneTouchEvent.getX()-HighlightShadeButtonToControl.getWidth()/2,pSceneTouchEvent.getY()-HighlightShadeButtonToControl.getHeight()/2 - 75);
		    
		}
		
		
		if(pSceneTouchEvent.isActionUp()){
			
			// Every release hides the shade, regardless of the configured action.
			HighlightShadeButtonToControl.setVisible(false);
			
			switch (oType_of_action) {
			    case 0:
			    	
			    	switch (oType_of_subaction) {
    	    	        case 0:
    	    	        	// Add the object at the release position
    	    	        	MixedDataContainer shapeObject;
    	    	        	shapeObject = new MixedDataContainer();
    	    	        	
    	    	        	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath( "");		    	    	 
    	    		    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/gravity/toolbar/");
    	    		    	
    	    		    	BitmapTextureAtlasEx mTextureAtlasEx; 
    		 	    		 
    							// The atlas is built on the first spawn of this shape only, and its
    							// size must hold the object image.
    							TextureRegion oTextureRegion = cgameTextureRegionHashMap.get(cObjShapeMask);
    							if (oTextureRegion == null) {
    							mTextureAtlasEx = new BitmapTextureAtlasEx(
    					   				   			   				 cObjAltasWidth, 
    					   				   			   				 cObjAltasHeight,
    					   				   			   				 TextureOptions.BILINEAR_PREMULTIPLYALPHA
    					   				   			   			);
    		 	    						 
    		 	    						
    		 	    						// Nothing in this atlas can be drawn until the texture
    		 	    						// manager loads it below.
    		 	    						oTextureRegion = mTextureAtlasEx.appendTextureAsset (cActivity, "objects/"+cObjShapeMask+".png");
    		 	    						// Cached under the mask name, where later spawns find it.
    		 	    						cgameTextureRegionHashMap.put(cObjShapeMask,oTextureRegion);
    		 	    						
    		 	    						oEngine.getTextureManager().loadTexture(mTextureAtlasEx);
    							}
    		 						
				    	    		// FILL OBJECT MASS DATA
				    	    	    shapeObject.mass = cObjMass;
				    	    			
				    	    	    // Held here until they overwrite the body's fixture-derived
				    	    	    // mass data below.
				    	    	    shapeObject.I = cObjI;
				    	    	    // The shape-data file is opened on each spawn, before
				    	    	    // createBody fetches the shape by mask name.
				    	    	    cgamePhysicsEditorShapeLibrary.open(cActivity,"images/gravity/toolbar/objects/"+cObjShapeData);
            	    	        	
				    	    	    // Position (100, 100) is temporary; setPosition below places
				    	    	    // the sprite at the release point.
				    	    	    final CustomSprite sprite = new CustomSprite(100, 100, oTextureRegion)
				    	    	    {  
				    	    	    	// firstTap starts false, so the very first tap falls into
				    	    	    	// the second-tap branch. There prevTime is 0, the gap
				    	    	    	// exceeds 500 ms and rotation gets locked. After that,
				    	    	    	// each tap is compared against the tap before it.
				    	    	    	boolean firstTap;
				    	    	    	long prevTime, thisTime;
				    	    	    	// In milliseconds, matched against differences of
				    	    	    	// SystemClock.uptimeMillis values.
				    	    	    	int DOUBLE_CLICK_MAX_DELAY = 500;
				    	    	    	@Override 
				    	    	        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float X, final float Y) 
				    	    	    	{  
				    	    	            switch(pSceneTouchEvent.getAction())
				    	    	        	{  
				    	    	               case TouchEvent.ACTION_DOWN:  
				    	    	            	  if (is_deleted==false){
				    	    	                	  if (firstTap == true) {
				    	    	                		  // Only stores the time, making this tap the
				    	    	                		  // reference for the next one.
				    	    	                		  thisTime=SystemClock.uptimeMillis();
				    	    	                          firstTap = false;
				    	    	                      } else {// One tap has already occurred
				                                      	  prevTime=thisTime;
				                                          thisTime = SystemClock.uptimeMillis();
				                                          // Equal timestamps do not count as a pair; firstTap
				                                          // is set so the next tap just records its time.
				                                          if (thisTime>prevTime) {
				                                              // Taps 200 ms apart (e.g. 5000 and 5200) fall within
				                                              // 500 and remove the sprite; taps 800 ms apart (5000
				                                              // and 5800) lock rotation instead.
				                                              if (thisTime - prevTime <= DOUBLE_CLICK_MAX_DELAY) {
				                                            	  // Double tap detected, remove the body
				                                            	  is_deleted = true;
				                                            	  this.body.is_deleted = true;
				                                            	  
				                                            	  this.setVisible(false);									
				                                            	  oEngine.getScene().unregisterTouchArea(this);
				                                            	  
				                                            	  cActivity.Body_to_delete(this.body);
				                                            	  
				                                            	  gravity_commons.currentBodyAddedManually--;
				                                              } else {// Too slow for double tap, stop the body's rotation
				                                            	  // Zeroes the angle at the current position; the
				                                            	  // strong damping and fixed rotation keep it still
				                                            	  // while the finger stays down.
				                                            	  this.body.setTransform((this.body.getPosition()), 0);
				                                            	  this.body.setAngularDamping(200);
				                                            	  this.body.setFixedRotation(true);
				                                            	  firstTap = false;
				                                              }
				                                          } else {
				                                        	  firstTap = true;
				                                          }
				    	    	                	  }
				    	    	            	  }
				                                  break;
				                           
				                               case TouchEvent.ACTION_UP:
				                            	   if (is_deleted==false){
				                                	  // On lift the lock is released and the body may
				                                	  // rotate again.
				                                	  this.body.setFixedRotation(false);
				                            	      this.body.setAngularDamping(0);
				                            	  }
				                            	  break;
				                            	   
				                               case TouchEvent.ACTION_MOVE:
				                            	   	// Drags do nothing before body_ready is set or after
				                            	   	// deletion.
				                            	   	if ((is_deleted==false)&&(body_ready == true)){ 
				                            	   		// Turns pixels into Box2D meters; a touch at (320,
				                            	   		// 640) moves the body to (10, 20). Unlike the spawn
				                            	   		// position, no camera offset is added.
				                            	   		this.body.setTransform((pSceneTouchEvent.getX()/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT), (pSceneTouchEvent.getY()/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT), this.body.getAngle());
				                            	   	}
				                            	  break; 
				    	    	            }
				    	    	        // All actions are consumed, whatever branch ran.
				    	    	        return true;
				    	    	        }  
				    	    	    };  
				    	    	    oEngine.getScene().registerTouchArea(sprite);
				    	    	    // Spawn point is camera top-left plus touch point minus half
				    	    	    // the object size: camera minY 100, touch y 250 and height 40
				    	    	    // give y 330. The halving is integer, so a height of 41 gives
				    	    	    // 20.
				    	    	    sprite.setPosition(cCamera.getMinX()+pSceneTouchEvent.getX()-cObjWidth/2,cCamera.getMinY()+pSceneTouchEvent.getY()-cObjHeight/2);
				    	    	    sprite.setVisible(true);
				    	    	    // Draw order for the sprite, applied when the scene's children
				    	    	    // are sorted.
				    	    	    sprite.setZIndex(11);
				    	    	    
				    	    	    // The shape lookup uses the mask name, the same key as the
				    	    	    // texture cache.
				    	    	    Body body = cgamePhysicsEditorShapeLibrary.createBody(cObjShapeMask, sprite, clevelWorldPhysics);
                                    sprite.setBody(body);
                                    // Makes this sprite a candidate for eviction on later presses.
                                    sprite.body_added_manual = true;
                                    body.setUserData("objramp"); 
                                    
                                    // Update Body Mass Data
                                    MassData md1 = new MassData();
            	    				md1.I = shapeObject.I;
            	    				md1.mass = shapeObject.mass;
                                    // Overrides the fixture-derived mass and inertia; the fresh
                                    // MassData's center keeps its default at the body origin.
                                    body.setMassData(md1);
                                    
            	    				// With culling on, the sprite is not drawn while off camera.
            	    				sprite.setCullingEnabled(true);
            	    				
            	    				// Added last, so it is the final candidate for eviction among
            	    				// live spawns.
            	    				clevelEntities.add(sprite);
            	    				
            	    				oEngine.getScene().attachChild(sprite);
            	    				// With both flags true the sprite copies the body's position
            	    				// and rotation every physics step.
            	    				clevelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
                   
    	    	                break;    	    	                
  			    	    
			    	    }
			    	    break;
			   
			}
		    
			flagTouch = false;
			
		}
		
		// Every touch event reaching the button is consumed.
		return true;
	}
	private void check_and_delete_piece(game_object oTemp,
			int tx, int ty) {
		
	}
	
}
