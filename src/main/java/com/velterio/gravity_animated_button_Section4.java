/*
 * Puts a physics object into the level when a toolbar button is pressed and then released, and
 * lets the player drag that object, straighten it, or delete it with a double tap. A press shows a
 * highlight sprite above the finger and counts one more manually added body in the shared
 * gravity_commons counter. If that count goes over the limit, the first live manual sprite in the
 * level entity list is retired. On release with action 0 and subaction 0, the button loads or
 * reuses the texture, builds a sprite and a Box2D body from the shape files, sets the mass, and
 * wires both into the scene and the physics world. Each spawned sprite then handles its own
 * touches.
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
import com.brineto.sections_levels.progressbar_gravity_section4_levels_Activity;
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

public class gravity_animated_button_Section4 extends gravity_animated_object implements IPixelPerfectShape
{
	
	private Engine oEngine;
	/**
	 * Set on press. Cleared on the first move and again on release.
	 */
	private boolean flagTouch;
	/**
	 * Together with oType_of_subaction, this selects what a release does. Only the pair 0/0 spawns
	 * an object.
	 */
	private int oType_of_action=0;
	private int oType_of_subaction=0;
	PixelPerfectTiledTextureRegion ppTextureRegion;
	private progressbar_gravity_section4_levels_Activity cActivity;
	private game_mediaplayerEx button_sound;
	private HashMap<String, TextureRegion> cgameTextureRegionHashMap;
	private PhysicsEditorShapeLibrary cgamePhysicsEditorShapeLibrary;
	private ArrayList<IEntity> clevelEntities;
	private PhysicsWorld clevelWorldPhysics;
	/**
	 * cObjMass and cObjI are copied into the MassData of every body this button spawns, replacing
	 * whatever mass the body was created with.
	 */
	private int 	cObjMass;
	private int 	cObjI;
	/**
	 * Used three ways: as the key in the texture map, as the PNG name under objects/, and as the
	 * shape name passed to createBody.
	 */
	String cObjShapeMask;
	String cObjShapeData;
	int     cSECTION_NUM;
	int     cactualLevelIndex;
	BoundCamera  cCamera;
	/**
	 * Shown during a press, centred 75 px above the finger so the finger does not cover it.
	 */
	CustomSprite HighlightShadeButtonToControl;
	/**
	 * Width and height of the atlas created only when the texture map has no region for the mask
	 * yet.
	 */
	int     cObjAltasWidth;
	int     cObjAltasHeight;
	/**
	 * Half of each is subtracted from the touch point so the spawned sprite is centred on the
	 * finger.
	 */
	int     cObjWidth;
	int     cObjHeight;	
	
	/**
	 * Keeps every argument for later touches. It also creates a PhysicsHandler and registers it so
	 * it runs on each update, and applies the same scale on both axes.
	 */
	public gravity_animated_button_Section4(
			//General Variables
			int tid, 
			int tzindex,		
			final float pX, final float pY, 
			PixelPerfectTiledTextureRegion pTiledTextureRegion,
			final float tScale,
			progressbar_gravity_section4_levels_Activity tActivity,
			final Engine tEngine,
			//Animation Variables
			final int   tTilesWith,
        	final int   tTilesHeight,
        	final int   tTilesColumn,
        	final int   tTilesRow,
            int ttype_of_action,
            int ttype_of_subaction,
            game_mediaplayerEx tbutton_sound,
            HashMap<String, TextureRegion> tgameTextureRegionHashMap,          
            PhysicsEditorShapeLibrary tgamePhysicsEditorShapeLibrary,
    		ArrayList<IEntity> tlevelEntities,
    		PhysicsWorld tlevelWorldPhysics,
    		int tObjMass,
    		int tObjI,
    		String tObjShapeMask,
    		String tObjShapeData,
    		int    tSECTION_NUM,
    		int    tactualLevelIndex,
    		BoundCamera  tcamera,
    		CustomSprite tHighlightShadeButtonToControl,
    		int     tObjAltasWidth,
        	int     tObjAltasHeight,
        	int     tObjWidth,
        	int     tObjHeight)
    {
		super(pX, pY, pTiledTextureRegion);
		
		//General Variables
		oId = tid;
		this.setZIndex(tzindex);
		this.cActivity 	 = tActivity;
		this.oTilesWith  = tTilesWith;
		this.oTilesHeight= tTilesHeight;
		this.oTilesRow = tTilesRow;
		this.oTilesColumn = tTilesColumn;
		this.oTiledTextureRegion = pTiledTextureRegion;
		this.oScale      = tScale;
		this.oEngine     = tEngine;
		
		this.oPhysicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(this.oPhysicsHandler);
		this.setScaleX(this.oScale);
		this.setScaleY(this.oScale);
			
		//Animation Variables
		this.ppTextureRegion     = pTiledTextureRegion;
		oType_of_action			 = ttype_of_action;
		oType_of_subaction       = ttype_of_subaction;
		button_sound 			 = tbutton_sound;
		cgameTextureRegionHashMap 		= tgameTextureRegionHashMap;
	    cgamePhysicsEditorShapeLibrary 	= tgamePhysicsEditorShapeLibrary;
	    clevelEntities = tlevelEntities;
		clevelWorldPhysics = tlevelWorldPhysics;
	    cObjMass = tObjMass;
	    cObjI    = tObjI;
	    cObjShapeMask = tObjShapeMask;
	    cObjShapeData = tObjShapeData;
	    cSECTION_NUM = tSECTION_NUM;
	    cactualLevelIndex = tactualLevelIndex;
	    cCamera = tcamera;
	    HighlightShadeButtonToControl = tHighlightShadeButtonToControl;
	    cObjAltasWidth    = tObjAltasWidth;
		cObjAltasHeight   = tObjAltasHeight;
	    cObjWidth     =     tObjWidth;
	    cObjHeight    =     tObjHeight;
    }
	
	/*************************************/
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{				
				Scene scene = this.oEngine.getScene();
				// Runs on every touch event, before any branch, so z-index changes are applied
				// before the sprites are redrawn.
				scene.getLastChild().sortChildren(); //Indica sortChildren() | sortea el layer.
				
		        /* Tap Down. **/
		        if (pSceneTouchEvent.isActionDown())
		        {
		        	// The sound is optional; a null player just means the press is silent.
		        	if(button_sound != null) button_sound.start();
		        	
		        	HighlightShadeButtonToControl.setVisible(true);
			        HighlightShadeButtonToControl.setPosition(pSceneTouchEvent.getX()-(HighlightShadeButtonToControl.getWidth()/2),
		        			       pSceneTouchEvent.getY() - (HighlightShadeButtonToControl.getHeight()/2) - 75);
		        			
			        this.flagTouch = true;
		        	
			        // The counter is shared by all buttons. It goes up on the press, before
			        // anything is spawned on release.
			        gravity_commons.currentBodyAddedManually++;
		        	
			        //Over the limit: delete the first body added manually
		        	if(gravity_commons.currentBodyAddedManually > gravity_commons.maxBodyAddedManually)
		        	{
		        		// Stops the scan after the first match, so each press retires at most one
		        		// sprite.
		        		boolean first_detection = false;
		        		for(IEntity cSprite : clevelEntities)
		        			if((first_detection == false) && ((cSprite instanceof CustomSprite)))
		        			{
		        				CustomSprite tSprite = (CustomSprite) cSprite;
		        				
		        				// Retired sprites stay in clevelEntities, so the is_deleted check
		        				// keeps a later scan from retiring the same one twice.
		        				if(tSprite.body_added_manual  && (!tSprite.is_deleted))
		        				{
		        					first_detection = true;
		        		 			tSprite.is_deleted = true;
		        		 			tSprite.body.is_deleted = true;
		        		 			tSprite.setVisible(false);
		        		 			// Unregistering the touch area stops the hidden sprite from
		        		 			// reacting to touches while its body waits to be removed.
		        		 			this.oEngine.getScene().unregisterTouchArea(tSprite);
		        		 			// The body is handed to the activity to delete rather than
		        		 			// destroyed here during touch handling.
		        		 			this.cActivity.Body_to_delete(tSprite.body);
		        		 			gravity_commons.currentBodyAddedManually--;
		        				}        				
		        			}
		        	}		        	
		        }
		        
		        /* Tap move. **/
		        if (pSceneTouchEvent.isActionMove())
		        {
		        	if (this.flagTouch)
		        	{
		        		this.flagTouch = false;
		        	}
		        	HighlightShadeButtonToControl.setPosition(pSceneTouchEvent.getX()-(HighlightShadeButtonToControl.getWidth()/2),
		 	        			       pSceneTouchEvent.getY() - (HighlightShadeButtonToControl.getHeight()/2) - 75);			
		        }
		        
		        /* Tap up. **/
		        if (pSceneTouchEvent.isActionUp())
		        {	
		        	HighlightShadeButtonToControl.setVisible(false);
		        	
		        	switch (this.oType_of_action)
          			{	 
          				case 0:
          					switch (this.oType_of_subaction)
          					{
          					case 0:
          						MixedDataContainer shapeObject = new MixedDataContainer();
          						
          						// The base path is cleared and then set again, so the toolbar
          						// folder is in place before the atlas below loads its asset.
          						BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
          						BitmapTextureAtlasTextureRegionFactory.setAssetBasePath( "images/gravity/toolbar/" );
                                TextureRegion oTextureRegion = this.cgameTextureRegionHashMap.get(cObjShapeMask);
                                if (oTextureRegion == null)
                                {
          					    BitmapTextureAtlasEx mTextureAtlasEx  = new BitmapTextureAtlasEx(cObjAltasWidth, cObjAltasHeight, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                oTextureRegion = mTextureAtlasEx.appendTextureAsset(this.cActivity, "objects/"+cObjShapeMask+".png");
                                // Keyed by shape mask name, so a later spawn of the same shape
                                // reuses the stored region and its atlas.
                                this.cgameTextureRegionHashMap.put(cObjShapeMask, oTextureRegion);
                                // Runs only when the cache has no region yet, so each atlas is
                                // loaded into the texture manager once.
                                this.oEngine.getTextureManager().loadTexture(mTextureAtlasEx);
                                }
                                 
                                shapeObject.mass = cObjMass;
                                shapeObject.I    = cObjI;
                                
                                // The shape data file is opened here, before createBody is called
                                // below with the mask name.
                                this.cgamePhysicsEditorShapeLibrary.open(cActivity, "images/gravity/toolbar/objects/" + cObjShapeData);
          				    	
                                // The sprite starts at (100, 100) and is moved under the finger
                                // once it is built.
                                CustomSprite sprite = new CustomSprite(100, 100, oTextureRegion){
                                	
                           		 // firstTap starts false, so the very first press takes the
                           		 // comparison branch against a stored time of 0.
                           		 boolean firstTap; 
                                 long thisTime;
                                 long prevTime;
                                 // Example: presses at 10000 ms and 10300 ms are 300 ms apart,
                                 // which is within 500, so the object is deleted. At 10000 ms and
                                 // 10800 ms the gap is 800 ms, so the object is straightened
                                 // instead.
                                 int DOUBLE_CLICK_MAX_DELAY = 500;
                                 
                                 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float X, final float Y) 
                           		  {
                                	 switch(pSceneTouchEvent.getAction())
                          		      {
                          		           case TouchEvent.ACTION_DOWN:
                          		               if(is_deleted == false)
                          		               {
	                                				  // A re-armed press only records its time; each other
	                                				  // press is compared with the press before it.
	                                				  if(firstTap){
	                                		               firstTap = false;
	                                		               thisTime = SystemClock.uptimeMillis();
	                                				  }else{
	                                		               prevTime = thisTime;
	                                		               thisTime = SystemClock.uptimeMillis();
	
	                                		               // If the clock has not advanced since the last
	                                		               // press, no gap can be measured, so the next press
	                                		               // is re-armed to just record its time.
	                                		               if(thisTime > prevTime)
	                                		               {
	                                		            	   //Double tap deletes the object
	                                		            	   if((thisTime - prevTime) <= DOUBLE_CLICK_MAX_DELAY)
		                                				       {       
		                                				    	    // Deletes the same way as the over-limit path: mark
		                                				    	    // the sprite and body, hide it, drop its touch area,
		                                				    	    // queue the body, and decrement the shared counter.
		                                				    	    is_deleted = true;
		                                				    	    this.body.is_deleted = true;
		                                				        	this.setVisible(false);
		                                				        	
		                                				        	oEngine.getScene().unregisterTouchArea(this);

		                                				        	cActivity.Body_to_delete(this.body);
		                                				        	gravity_commons.currentBodyAddedManually--;
		                                				        	 
		                                				       }else
	                                		               {
	                                		            	   
	                                		            	   // A slow second press resets the angle to 0 and
	                                		            	   // holds the body upright, using heavy angular
	                                		            	   // damping and fixed rotation, while the finger is
	                                		            	   // down.
	                                		            	   this.body.setTransform(this.body.getPosition(), 0);
		                                				       this.body.setAngularDamping(200);
		                                				       this.body.setFixedRotation(true);
		                                				       firstTap  = false;
	                                		               }
	                                		               }else{
	                                		            	   
		                                				       firstTap  = true;
	                                		                }
	                                				  }
                          		               }
                          		               break;
	                          		           case TouchEvent.ACTION_MOVE:
	                          		        	   if(is_deleted == false)
	                          		        	   {
	                          		        		   if(body_ready) 
	                          		        		   {
	                          		        			   // Moves the body straight to the finger, converting
	                          		        			   // pixels to meters with the default ratio and
	                          		        			   // keeping the current angle. This happens only once
	                          		        			   // body_ready is set.
	                          		        			   this.body.setTransform(pSceneTouchEvent.getX() / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, this.body.getAngle());
	                          		        		   }
	                          		        	   }
	                          		        	break;
	                          		           case TouchEvent.ACTION_UP:
	                          		        	   if(is_deleted== false) 
	                          		        	   {
	                          		        		  // Undoes the hold applied on the press, so the body
	                          		        		  // can rotate freely again.
	                          		        		  this.body.setFixedRotation(false);
	                          		        	      this.body.setAngularDamping(0);
	                          		        	   }
	                          		               break;
	                          		      }
                                		 return true;    
                          		   }                           
                          	};
                                                     
                                // The spawned sprite gets its own touch area, so its handler runs
                                // separately from this button.
                                oEngine.getScene().registerTouchArea(sprite);
                                
                                // Example: camera min X 200, touch X 400 and object width 64 give
                                // X = 200 + 400 − 32 = 568.
                                sprite.setPosition(cCamera.getMinX()+pSceneTouchEvent.getX()-(cObjWidth /2) , cCamera.getMinY()+pSceneTouchEvent.getY()-(cObjHeight /2));
                                sprite.setVisible(true);
                                // Z-index 11 sets its draw order among the scene's children.
                                sprite.setZIndex(11);
    							
                                //Estableciendo valores al nuevo objeto
                                final Body body = this.cgamePhysicsEditorShapeLibrary.createBody(cObjShapeMask, sprite, this.clevelWorldPhysics);
                                sprite.setBody(body); 
                                sprite.body_added_manual = true;  //Diferenciamos que es un objeto añadido manualmente
                                // Marks the body with the user data "objramp" for code that
                                // inspects body user data.
                                body.setUserData("objramp");
                                
                                final MassData md1 = new MassData();
        	              	 	md1.I    = shapeObject.I;
        	              	 	md1.mass = shapeObject.mass;
                               							
                                // Replaces the mass and inertia that createBody gave the body with
                                // this button's configured values.
                                body.setMassData(md1);
                                sprite.setCullingEnabled(true); //Esto nos asegura que desde la camara el culling se active y no se dibujen
																//los objetos "invisibles" (Para la camara)
						    	///Attach object
						    	clevelEntities.add(sprite);
						    	this.oEngine.getScene().attachChild(sprite);
							
						    	// The connector updates both the sprite's position and its
						    	// rotation from the body on each physics step.
						    	clevelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite, body, true,true));	 
          							
      				
          				default:
          					break;
          				}
          				break;
          			default:
          				break;
          			}
		        	
          			this.flagTouch = false;
        }//is ActionUp
		return true;
	}

	@Override
	public PixelPerfectBitMask getMask() {
		// Returns no bit mask, so this button offers no pixel mask for hit testing.
		return null;
	}
	
	private void check_and_delete_piece(final game_object oTemp, int  x, int y)
	{
	}		
}
