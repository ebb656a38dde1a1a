/*
 * Toolbar button that lets the player drop a physics object into a section 1 level. A press shows
 * a highlight that follows the finger, and a release builds a sprite and a Box2D body at the
 * release point. Each press counts against the cap on manually added bodies in gravity_commons,
 * and once the count is over the cap, the first such sprite in the shared entity list is removed.
 * Each dropped sprite handles its own touches: a drag moves its body, a tap locks rotation until
 * release, and a quick second tap deletes it. Both removal paths hand the body to the activity's
 * Body_to_delete.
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
import com.brineto.sections_levels.progressbar_gravity_section1_levels_Activity;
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

public class gravity_animated_button_Section1 extends gravity_animated_object implements IPixelPerfectShape {

	private boolean flagTouch;
	private int oType_of_action = 0;
	private int oType_of_subaction = 0;
	
	private game_mediaplayerEx button_sound;
	/**
	 * Region cache passed in at construction, keyed by cObjShapeMask. A hit means the atlas for
	 * that mask was already loaded.
	 */
	private HashMap<String, TextureRegion> cgameTextureRegionHashMap;
	private PhysicsEditorShapeLibrary cgamePhysicsEditorShapeLibrary;
	/**
	 * Entity list passed in at construction. Dropped sprites are appended here, and the cap check
	 * on press scans it.
	 */
	private ArrayList<IEntity> clevelEntities;
	private PhysicsWorld clevelWorldPhysics;
	private int cObjMass,cObjI;
	  /**
	   * Names both the png under objects/ and the shape that createBody looks up. cObjShapeData
	   * names the shape data file opened on each drop.
	   */
	  String cObjShapeMask;
	  String cObjShapeData;
	int cSECTION_NUM,cactualLevelIndex; //here i add the most common use data 
	//objects
	private progressbar_gravity_section1_levels_Activity cActivity;
	private Engine oEngine;
	BoundCamera cCamera;
	/**
	 * Marker shown from press to release, drawn above the finger.
	 */
	CustomSprite HighlightShadeButtonToControl;
	int cObjAltasWidth,cObjAltasHeight,cObjWidth,cObjHeight;

	public gravity_animated_button_Section1(final int tid, final int tzindex, final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion,final float tScale,
			final progressbar_gravity_section1_levels_Activity tActivity, final Engine tEngine, 
			int tTilesWith, int tTilesHeight, int tTilesColumn, int tTilesRow, final int ttype_of_action, final int ttype_of_subaction,
			game_mediaplayerEx tbutton_sound,HashMap<String, TextureRegion> tgameTextureRegionHashMap,PhysicsEditorShapeLibrary tgamePhysicsEditorShapeLibrary,
			ArrayList<IEntity> tlevelEntities,PhysicsWorld tlevelWorldPhysics,int tObjMass,int tObjI,String tObjShapeMask,String tObjShapeData,int tSECTION_NUM,int tactualLevelIndex,BoundCamera tcamera,
			CustomSprite tHighlightShadeButtonToControl,int tObjAltasWidth,
			int tObjAltasHeight,int tObjWidth,int tObjHeight) { 
		super(pX, pY, pTiledTextureRegion);
		oId = tid;
		setZIndex(tzindex);
        cActivity = tActivity; 
		oTilesWith = tTilesWith;
		oTilesHeight= tTilesHeight;
		oTilesRow = tTilesRow;
		oTilesColumn = tTilesColumn;
		oTiledTextureRegion = pTiledTextureRegion;
		oScale = tScale;
		oEngine = tEngine;
		
		oPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(oPhysicsHandler);
		setScaleX(oScale);
		setScaleY(oScale);
		ppTextureRegion = pTiledTextureRegion;
		
		
		oType_of_action = ttype_of_action;
		oType_of_subaction = ttype_of_subaction;
		button_sound = tbutton_sound;
		cgameTextureRegionHashMap = tgameTextureRegionHashMap;
		cgamePhysicsEditorShapeLibrary = tgamePhysicsEditorShapeLibrary;
		clevelEntities = tlevelEntities;
		clevelWorldPhysics =  tlevelWorldPhysics;
		cObjMass=tObjMass;
		cObjI=tObjI;
		cObjShapeMask=tObjShapeMask;
		cObjShapeData=tObjShapeData;
		cSECTION_NUM=tSECTION_NUM;
		cactualLevelIndex=tactualLevelIndex;
		cCamera=tcamera;
		
		HighlightShadeButtonToControl=tHighlightShadeButtonToControl;
		cObjAltasWidth=tObjAltasWidth;
		cObjAltasHeight=tObjAltasHeight;
		cObjWidth=tObjWidth;
		cObjHeight=tObjHeight;
		
		
	}
	PixelPerfectTiledTextureRegion ppTextureRegion;

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		Scene scene = oEngine.getScene();
		// Re-sorts the children of the scene's last-attached child by z-index on every touch
		// event, so the highlight and dropped sprites are ordered before drawing.
		scene.getLastChild().sortChildren();
		
        	
		if (pSceneTouchEvent.isActionDown()){
			
			if(this.button_sound != null)
				button_sound.start();
			
			HighlightShadeButtonToControl.setVisible(true);
			// The marker is centred horizontally on the finger and lifted 75 px. For example, a
			// 100×50 marker and a touch at (400, 300) give (350, 200).
			HighlightShadeButtonToControl.setPosition(pSceneTouchEvent.getX()-(HighlightShadeButtonToControl.getWidth()/2), pSceneTouchEvent.getY()-(HighlightShadeButtonToControl.getHeight()/2)-75);
			
			flagTouch = true;
			
		
			//remove one of the added dinamically
			gravity_commons.currentBodyAddedManually++;
			if(gravity_commons.currentBodyAddedManually>gravity_commons.maxBodyAddedManually)
			{
				boolean first_detection = false;
					 
				        // first_detection stops the loop after one removal, so at most one sprite
				        // goes per press. It is the first live manual sprite in list order.
				        for(IEntity cSprite : clevelEntities){
				              
				              if(first_detection==true)
				            	  break;
				              
				              if(!(cSprite instanceof CustomSprite))
		                        continue;
				              
		                   
		                    	CustomSprite tSprite = (CustomSprite) cSprite;
		                    	
		                    	if(tSprite.body_added_manual==false||tSprite.is_deleted)
			                    	continue;
		                    	first_detection = true;
		                    	tSprite.is_deleted = true;
			    				tSprite.body.is_deleted = true;
			    				tSprite.setVisible(false);

			    				
			    				// Unregistering stops the hidden sprite from receiving taps or
			    				// drags. The activity then owns the body's removal from the world.
			    				oEngine.getScene().unregisterTouchArea(tSprite);
			    				 
			    				cActivity.Body_to_delete(tSprite.body);
			    				
			    				gravity_commons.currentBodyAddedManually--;
		                   
				            	 
				        }
			}
		}
		
		// Any move ends the tap state and keeps the marker tracking the finger, using the same
		// offset as on press.
		if(pSceneTouchEvent.isActionMove()){
			if(flagTouch == true)
				flagTouch = false;
		

		HighlightShadeButtonToControl.setPosition(pSceneTouchEvent.getX()-(HighlightShadeButtonToControl.getWidth()/2), pSceneTouchEvent.getY()-(HighlightShadeButtonToControl.getHeight()/2)-75);
		
		}
		
		if(pSceneTouchEvent.isActionUp()){
			//at this point i have the x y to drop an object to this place
			HighlightShadeButtonToControl.setVisible(false);
			// Only action 0 with subaction 0 drops an object. Any other value just hides the
			// marker.
			switch(oType_of_action)
	        {
				case 0:
					

	                    switch(oType_of_subaction)
	                    {
							case 0:
								
								MixedDataContainer shapeObject = new MixedDataContainer();

								BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
								// The factory's base path is global, so the png loads from
								// images/gravity/toolbar/objects/, the same folder as the shape
								// data below, and later loads elsewhere also see this path.
								BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/gravity/toolbar/");
								 BitmapTextureAtlasEx mTextureAtlasEx;

								TextureRegion oTextureRegion = this.cgameTextureRegionHashMap.get(cObjShapeMask);
								if (oTextureRegion == null)
								{
									mTextureAtlasEx = new BitmapTextureAtlasEx(cObjAltasWidth, cObjAltasHeight , TextureOptions.BILINEAR_PREMULTIPLYALPHA);


								oTextureRegion = mTextureAtlasEx.appendTextureAsset(cActivity, "objects/"+cObjShapeMask+".png");
								// An atlas is built on the first drop of this shape only. Its region
								// is kept in the map under the mask name for later drops.
								this.cgameTextureRegionHashMap.put(cObjShapeMask, oTextureRegion);


								oEngine.getTextureManager().loadTexture(mTextureAtlasEx);
								}


								shapeObject.mass = cObjMass;
								shapeObject.I = cObjI;    

								// createBody below looks up the shape by the mask name in this
								// data, so the file must be opened first.
								cgamePhysicsEditorShapeLibrary.open(cActivity, "images/gravity/toolbar/objects/"+cObjShapeData); //main shape data

								// The 100,100 position is overwritten by setPosition once the
								// sprite is built. thisTime and prevTime hold the uptime of the
								// current and previous tap.
								CustomSprite sprite = new CustomSprite(100, 100.0f, oTextureRegion) {
									long thisTime;
									long prevTime;
									// Time in milliseconds between two clicks
									int DOUBLE_CLICK_MAX_DELAY = 500;
									boolean firstTap;

									@Override
									public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
									

										switch(pSceneTouchEvent.getAction())
										{ 
											case TouchEvent.ACTION_DOWN:

												if(is_deleted==false)
												{

									            // Each tap is compared with the tap before it. For
									            // example, taps at 1000 and 1400 ms (400 ≤ 500) delete
									            // the object. Taps at 1000 and 1600 ms lock rotation.
									            // firstTap starts false, so the very first tap is
									            // compared against prevTime 0.
									            if (firstTap)
									            {
									                thisTime = SystemClock.uptimeMillis();
									                firstTap = false;
									            }
									            else
									            {
									                prevTime = thisTime;
									                thisTime = SystemClock.uptimeMillis();
									                if (thisTime > prevTime)
									                {
									                    if (thisTime - prevTime <= DOUBLE_CLICK_MAX_DELAY)
									                    {
									                    	// double tap removes the object
									                    	is_deleted = true;
									        				this.body.is_deleted = true;
									        				setVisible(false);

									        				 
									        				// Uses the outer button's engine and activity, the
									        				// same removal steps as the cap check. The
									        				// is_deleted flag makes every later touch on this
									        				// sprite do nothing.
									        				gravity_animated_button_Section1.this.oEngine.getScene().unregisterTouchArea(this);
									        				 
									        				gravity_animated_button_Section1.this.cActivity.Body_to_delete(this.body);
									        				
									        				gravity_commons.currentBodyAddedManually--;
									                       
									                     
									                    }
									                    else
									                    {
									                    	
									                    	// The angle is reset to 0, then high damping and
									                    	// fixed rotation hold it while the finger stays
									                    	// down. The release case undoes both.
									                    	this.body.setTransform(this.body.getPosition(), 0);
									    	            	this.body.setAngularDamping(200);//Don't rotate!
									    	            	this.body.setFixedRotation(true);//Don't rotate!
									                    	// firstTap stays false, so the next tap is timed
									                    	// against this one.
									                    	firstTap = false;
									                    }
									                }
									                else
									                {
									                    // Two taps in the same millisecond set firstTap, so
									                    // the next tap only records its time and starts a
									                    // new pair.
									                    firstTap = true;
									                }
									            }


												}
									            
								            
												break;
											case TouchEvent.ACTION_UP:

												if(is_deleted==false)
												{
													// The rotation lock lasts only from press to
													// release. Skipped for a deleted sprite, since its
													// body has been handed off.
													this.body.setFixedRotation(false);
													this.body.setAngularDamping(0);
												}
												break;

											case TouchEvent.ACTION_MOVE:


												// The body centre is set to the touch point in
												// metres, keeping its angle. With the default ratio
												// of 32, x = 320 px becomes 10 m. body_ready gates
												// drags until the sprite reports its body usable.
												if(is_deleted==false&&body_ready)
													this.body.setTransform(pSceneTouchEvent.getX() / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, this.body.getAngle());


												break;
										}
										return true;
									}
								};

							    oEngine.getScene().registerTouchArea(sprite);            
								// For example, camera minX 200, touch x 300 and cObjWidth 64 give
								// 200 + 300 − 32 = 468. The width is halved with integer division.
								sprite.setPosition(cCamera.getMinX()+pSceneTouchEvent.getX()-(cObjWidth/2), cCamera.getMinY()+pSceneTouchEvent.getY()-(cObjHeight/2)); //the start of x and y are shifted respect zero, if viewport is not in origin
								sprite.setVisible(true);
								sprite.setZIndex(11);
								

								final Body body = cgamePhysicsEditorShapeLibrary.createBody(cObjShapeMask, sprite, clevelWorldPhysics);
								sprite.setBody(body);
								
								// Marks the sprite for the cap check on later presses.
								sprite.body_added_manual=true; 
								//add user data to this new object
								body.setUserData("objramp");
								
								
								// Replaces the mass derived from the fixtures with the configured
								// mass and inertia. A new MassData has a zero centre, so the
								// centre of mass moves to the body origin.
								MassData md1=new MassData();
								md1.I=shapeObject.I;
								md1.mass=shapeObject.mass;
								body.setMassData(md1);
								
								sprite.setCullingEnabled(true);

								// Appending makes the sprite visible to the cap check, which scans
								// from the front of this list.
								clevelEntities.add(sprite);

								oEngine.getScene().attachChild(sprite);

								// The connector copies the body's position and rotation to the
								// sprite on each physics step, so the sprite follows both drags
								// and collisions.
								clevelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
	                            
	                            break;
	                    }

	              
	                    break;

	                default:


	                  
	                break;
	        }
			
			// Cleared at release along with the marker, ending the press cycle.
			flagTouch = false;
		}

		return true;
	}

	private void check_and_delete_piece(game_object oTemp, int tx, int ty) {
	}

	@Override
	public PixelPerfectBitMask getMask() {
		return null;
	}

}
