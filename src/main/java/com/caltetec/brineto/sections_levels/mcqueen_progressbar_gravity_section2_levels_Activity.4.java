package com.caltetec.brineto.sections_levels;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.gson.Gson;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.brineto.mcqueen_BitmapTextureAtlasEx;
import com.caltetec.brineto.mcqueen_LevelWorld;
import com.caltetec.brineto.mcqueen_MixedDataContainer;
import com.caltetec.brineto.mcqueen_gravity_commons_ads;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Activity that runs the levels of gravity game section 2.
 * Loading a level reads its world description from XML, builds the level objects,
 * registers the update and contact handlers, and starts the level music and banner.
 */
public class mcqueen_progressbar_gravity_section2_levels_Activity extends LayoutGameActivity implements Scene.IOnSceneTouchListener,IAccelerometerListener,mcqueen_ButtonSprite.OnClickListener,mcqueen_gravity_HUD_Button.OnClickListener {

	/**
	 * Used in every asset path and as SECTION_NUM-1 to index the saved progress arrays.
	 */
	private int SECTION_NUM = 2;
	// MUSIC
	private Music mMusic_level;
	private Music mMusic_menu;
	// COINS
	private int MaxNormalCoins =8;
	private int MaxSpecialCoins =2;
	// DELETE BODIES
	private ArrayList<Body> PENDING_DELETION_BODY = new ArrayList<Body>();
	// HUD BUTTONS
	private Sprite HUD_menu_info;
	private Sprite HUD_dificulty_info;
	private Sprite HUD_tilt_info;
	private Sprite HUD_normal_coin_info;
	private Sprite HUD_special_coin_info;
	private AnimatedSprite HUD_number1_d1;
	private AnimatedSprite HUD_number2_d1;
	private Sprite HUD_type;
	private Sprite HUD_mode;
	private Sprite HUD_type_label;
	private Sprite HUD_mode_label;
	// HUD BANNER
	private Shape LevelBannerShape;
	// DATA OF LEVEL
	int actualLevelIndex  = 0;
	private ArrayList<ITexture> textures;
	private ArrayList<IEntity> levelEntities;
	private int CurrNormalCoins;
	private int CurrSpecialCoins;
	private TimerHandler timerHandler = null;
	/** GAME STOP */
	private boolean GameStop =false;
	// FINISH GAME
	private Shape WinSectionBannerShape;
	private Shape WinBannerShape;
	private Shape NoWinBannerShape;
	private Shape OoopsBannerShape;
	/**
	 * Set when a finish banner's timer expires.
	 */
	private boolean isFinish =false;
	// REST GAME
	private boolean rest=false;
	private BoundCamera cameraBound;
	// NUMBER OF LEVELS
	private int NUMBRE_OF_LEVELS =10;
	// INTIALIZE
	private Scene mScene;
	private HashMap<String, TextureRegion> gameTextureRegionHashMap = new HashMap<String, TextureRegion>();
	private HashMap<String, TiledTextureRegion> gameTiledTextureRegionHashMap = new HashMap<String, TiledTextureRegion>();
	// DATA OF CURRE LEVEL
	private mcqueen_LevelWorld actualWorld;
	List<mcqueen_MixedDataContainer> oEntities = new LinkedList<mcqueen_MixedDataContainer>();
	LinkedList<Shape> areas = new LinkedList<Shape>();
	/**
	 * Reused across levels. Its coordinates are overwritten only when the level file has a car
	 * element.
	 */
	mcqueen_MixedDataContainer oCar = new mcqueen_MixedDataContainer();
	// FINISH AREA
	Shape finish;
	// PhysicsWorld
	private PhysicsWorld levelWorldPhysics;
	// MEDIA SOUNDS
	private mcqueen_game_mediaplayerEx[] impact_hits = new mcqueen_game_mediaplayerEx[6];
	private mcqueen_game_mediaplayerEx[] explosion_hits = new mcqueen_game_mediaplayerEx[4];
	private mcqueen_game_mediaplayerEx[] lose = new mcqueen_game_mediaplayerEx[5];
	private mcqueen_game_mediaplayerEx[] win = new mcqueen_game_mediaplayerEx[6];
	private Sound engine_sound=null;
	// RANDOM
	Random rand = new Random();
	

	/**
	 * Resets per-level state, reads the level's world.xml from assets, builds the level and
	 * registers its update and contact handlers. It then switches the music and shows the level
	 * banner. The index is zero-based: index 0 reads level0 and plays S2L1.ogg.
	 */
	private void loadLevel(int index)
    {	   
		enableAccelerometerSensor(this);		
		   textures = new ArrayList<ITexture>();
		   isFinish=false;
		   areas = new LinkedList<Shape>();
		   oEntities = new LinkedList<mcqueen_MixedDataContainer>();
		   actualWorld = new mcqueen_LevelWorld();
		   actualLevelIndex=index;
		   levelEntities = new ArrayList<IEntity>();

		   final AssetManager assetManager = getAssets();
	        /**
	        *
	        * READING XML FILE FORM ASSETS - FILE OF LEVEL
	        */
	       try {	  
	           InputStream stream = assetManager.open("images/mcqueen/gravity/section"+SECTION_NUM+"/levels/level"+index+"/world.xml");          
	           if (stream != null) {
	               DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	               dbf.setValidating(false);
	               dbf.setIgnoringComments(false);
	               dbf.setIgnoringElementContentWhitespace(true);
	               dbf.setNamespaceAware(true);
	               DocumentBuilder db = null;
	               db = dbf.newDocumentBuilder();

	               Document document = db.parse(stream);
	               Element root = document.getDocumentElement();
	               actualWorld.frontBackground=root.getAttribute("background-front");

	               // Look for Backgrounds
	               actualWorld.backBackground = new ArrayList<String>();
	               NodeList backsNodeList = root.getElementsByTagName("backgrounds");
	               // getElementsByTagName searches all descendants, and the section is used only
	               // if exactly one match exists. The length attribute acts as a gate: 0 skips the
	               // children even if they exist.
	               if (backsNodeList.getLength() == 1) {
	                   Element carElement = (Element) backsNodeList.item(0);
	                   
	                   if (Integer.parseInt(carElement.getAttribute("length")) > 0) {
	                       NodeList entitiesItemsNodList = carElement.getElementsByTagName("background_back");
	                       int numEntities = entitiesItemsNodList.getLength();
	                       for (int i = 0; i < numEntities; i++) {
	                           Element entityElement = (Element) entitiesItemsNodList.item(i);
	                           actualWorld.backBackground.add(entityElement.getAttribute("name"));
	                       }
	                   }
	               }

	    		   // width and height must be integers. Otherwise parseInt throws, the rest of the
	    		   // file is skipped, and generation below still runs with the fields read so far.
	    		   actualWorld.width=Integer.parseInt(root.getAttribute("width"));
	    		   actualWorld.height=Integer.parseInt(root.getAttribute("height"));
	    		   actualWorld.index=index;


	               // Look for the car
	               NodeList carNodeList = root.getElementsByTagName("car");
	               // The car is read only when exactly one car element exists. oCar is never
	               // recreated here, so otherwise it keeps the previous level's position.
	               if (carNodeList.getLength() == 1) {
	                   Element carElement = (Element) carNodeList.item(0);
	                   oCar.x = Integer.parseInt(carElement.getAttribute("x"));
	                   oCar.y = Integer.parseInt(carElement.getAttribute("y"));
	               }
	               // Look for the finish area
	               NodeList finNode = root.getElementsByTagName("finish");
	               // Without exactly one finish element, finish keeps the previous level's
	               // rectangle.
	               if (finNode.getLength() == 1) {
	        				Element carElement = (Element) finNode.item(0);

	        				float x = Float.parseFloat(carElement.getAttribute("x"));	
	        				float y = Float.parseFloat(carElement.getAttribute("y"));
	        				float width = Float.parseFloat(carElement.getAttribute("width"));	
	        				float height = Float.parseFloat(carElement.getAttribute("height"));	
	        				finish = new Rectangle(x, y, width, height);
	               }	               
	               
	               
	               // Look for the dead areas
	               NodeList deadNodeList = root.getElementsByTagName("deadareas");
	               if (deadNodeList.getLength() == 1) {
	                   Element carElement = (Element) deadNodeList.item(0);
	                   
	                   if (Integer.parseInt(carElement.getAttribute("length")) > 0) {
	                       NodeList entitiesItemsNodList = carElement.getElementsByTagName("deadarea");
	                       int numEntities = entitiesItemsNodList.getLength();
	                       for (int i = 0; i < numEntities; i++) {
	                           Element entityElement = (Element) entitiesItemsNodList.item(i);
	                           float x = Float.parseFloat(entityElement.getAttribute("x"));						
	           				   float y = Float.parseFloat(entityElement.getAttribute("y"));
	           			 float width = Float.parseFloat(entityElement.getAttribute("width"));	
	        				float height = Float.parseFloat(entityElement.getAttribute("height"));	
	        				 Shape dead = new Rectangle(x, y, width, height);
	        				 areas.add(dead);
	                       }
	                   }
	               }	               
	               
	               
	               // Look for all entities
	               NodeList entitiesNodeList = root.getElementsByTagName("entities");
	               if (entitiesNodeList.getLength() == 1) {
	                   Element entitiesElement = (Element) entitiesNodeList.item(0);
	                   NodeList entitiesItemsNodList = entitiesElement.getElementsByTagName("entity");
	                   int numEntities = entitiesItemsNodList.getLength();
	                   for (int i = 0; i < numEntities; i++) {
	                       Element entityElement = (Element) entitiesItemsNodList.item(i);
	                       mcqueen_MixedDataContainer entity = new mcqueen_MixedDataContainer();
	                       entity.x = Integer.parseInt(entityElement.getAttribute("x"));
	                       entity.y = Integer.parseInt(entityElement.getAttribute("y"));
		                   entity.sprite = entityElement.getAttribute("sprite");
		                   entity.shape = entityElement.getAttribute("shape");
	                       // Only "true" in any letter case gives a visible entity. Any other
	                       // value gives false.
	                       entity.visible = Boolean.parseBoolean(entityElement.getAttribute("visible"));
	                           oEntities.add(entity);
	                   }
	               }
	      
	               stream.close();
	               }
	       }catch (Exception e1) {
	       }
	        	       

	   

	       // Run
	       
	      generateLevelPhysics();
	       generateLevelWord(actualWorld);		      
	       generateSensors();
	      generateLevelCar();
	      initializeCoinsInfo();
	      generateLevelObjects(actualWorld);
	      generateHUD();
	       

	       
	       // Bodies queued in PENDING_DELETION_BODY are destroyed here, in the scene update, and
	       // never inside beginContact, because Box2D does not allow destroying bodies while the
	       // world is stepping. Each body is deactivated, its sprite detached and its connector
	       // unregistered before destroyBody, so no connector is left pointing at a destroyed
	       // body.
	       mScene.registerUpdateHandler(new IUpdateHandler() {
				
				@Override
				public void reset() {									


				}
				
				@Override
				public void onUpdate(float pSecondsElapsed) {
					
					if(PENDING_DELETION_BODY.size()!=0){
					    final Iterator<Body> failSafeIterator_deletion_body = PENDING_DELETION_BODY.iterator();

					    while(failSafeIterator_deletion_body.hasNext()) {
					    final Body deletable = failSafeIterator_deletion_body.next();
						
						deletable.setActive(false); 
						mEngine.getScene().detachChild(deletable.getAttachedSprite()); 
						
						final PhysicsConnector physicsConnector = deletable.getPhysicsConnector(); 
						levelWorldPhysics.unregisterPhysicsConnector(physicsConnector); 
						levelWorldPhysics.destroyBody(deletable); 
						// Removing through the iterator empties the queue without a
						// ConcurrentModificationException.
						failSafeIterator_deletion_body.remove();

					}
					
					}
					
				}
				
			});		 	
	       
       enableAccelerometerSensor(this);	
       try {

			// The previous level's music is released before the next one is created, so only one
			// level track is held at a time.
			if(mMusic_level!=null){
		    	mMusic_level.release();
		    	mMusic_level=null;
		    }
			// Level files are numbered from 1: index 0 plays S2L1.ogg.
			mMusic_level= MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "music/levelmusic/S"+SECTION_NUM+"L"+(index+1)+".ogg");
			mMusic_level.setLooping(true);	   
			mMusic_level.setVolume(1.0f);   
			if(mMusic_menu!=null){
				Log.d("MUSIC ENTRA", "MUSIC ENTRA");
		    	mMusic_menu.release();
		    }
	    	  if(!mMusic_level.isPlaying()){	    	
	    		  mMusic_level.play();
	    	  }	    	  
			} catch (final IOException e) {
				e.printStackTrace();
			}
	       
	       // Sorting applies the z-indices set while the level was built. Children attached later
	       // are not re-sorted by this call.
	       mScene.sortChildren();  	
	       
	       levelWorldPhysics.setContactListener(new ContactListener() {
	 			
				@Override
				public void preSolve(Contact contact, Manifold oldManifold) {
					
				}
				
				@Override
				public void postSolve(Contact contact, ContactImpulse impulse) {
					
				}
				
				@Override
				public void endContact(Contact contact) {
					
				}
				
				// User data is compared by reference (==), so these tags only match the same
				// String instances, such as shared string literals. Except for the box and finish
				// checks, each branch fires only when the object is fixture A and the car part is
				// fixture B.
				@Override
				public void beginContact(Contact contact) {
		              final Body BodyA = contact.getFixtureA().getBody();
		              final Body BodyB = contact.getFixtureB().getBody();
		              
		              if (BodyA.getUserData() == "objramp" && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1" ||BodyB.getUserData() == "wheel2" ) && !GameStop) {  
		            	  // nextInt(3) picks impact_hits 0 to 2. Contacts with the world use 3 to
		            	  // 5 below, so the array must hold 6 entries.
		            	  int randSound = rand.nextInt(3);
		  				mcqueen_designer_init_lev1.vibration.vibrate(50);
		  				if(!impact_hits[randSound].isPlaying()){
		  					impact_hits[randSound].start();
		  				}
		              }
		              if (BodyA.getUserData() == "objwood" && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1"||BodyB.getUserData() == "wheel2") && !GameStop) {  
		            	  int randSound = rand.nextInt(3);
		            	  mcqueen_designer_init_lev1.vibration.vibrate(50);
		  				if(!impact_hits[randSound].isPlaying()){
		  					impact_hits[randSound].start();
		  				}
		              }
		              
		              if (BodyA.getUserData() == "world" && BodyB.getUserData() == "car" && !GameStop) {  
		            	  int randSound = rand.nextInt(3)+3;
		  				if(!impact_hits[randSound].isPlaying()){
		  					impact_hits[randSound].start();
		  				}
		              }
		              
		              if (BodyA.getUserData() == "dead" && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1" ||BodyB.getUserData() == "wheel2" ) && !GameStop) {  
		            	  // nextInt(5) picks 0 to 4, so all five lose sounds must be present.
		            	  int randSound = rand.nextInt(5);
		            	  lose[randSound].start();
		            	  mcqueen_designer_init_lev1.vibration.vibrate(150);
		  					// Once the counter reaches the limit, the big ad is requested on the
		  					// UI thread. The counter resets only if showAd returns true, so a
		  					// failed attempt is retried on the next death.
		  					if(mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER>=mcqueen_gravity_commons_ads.MaxClicksUntilBIGBANNER){		
								runOnUiThread(new Runnable() {
	                            	@Override
	                            	public void run() {	
	                            		if(showAd(true)){
	  									mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER=0;
	                            		}
	                            	}
	                            	});
		  					}else{
		  						mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER=mcqueen_gravity_commons_ads.NumClicksUntilBIGBANNER+1;
		  					}
		   	    			// Setting GameStop makes every later contact branch ignore further
		   	    			// hits. Two seconds later the timer clears the banner and sets rest.
		   	    			GameStop =true;
		   	    			// All banners use the same offset of 378, 222 from the camera's
		   	    			// minimum corner, so they follow the current camera position.
		   	    			OoopsBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
		  					OoopsBannerShape.setVisible(true);
		  					timerHandler = new TimerHandler(2f, new ITimerCallback() {
		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
		  					    	OoopsBannerShape.setVisible(false);
		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
		  						rest=true;

		  					    }
		  					});
		  				mEngine.getScene().registerUpdateHandler(timerHandler);
		              }
		              
		              
		              
	            	  // is_deleted guards against handling the same box twice, since the body
	            	  // stays in the world until the next update destroys it.
	            	  if (BodyA.getUserData() == "box" && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1" ||BodyB.getUserData() == "wheel2" ) && !GameStop && !BodyA.is_deleted) {  
	            		  
			            	 final  Sprite S = BodyA.getAttachedSprite();					

								mcqueen_designer_init_lev1.vibration.vibrate(50);
		  						// The asset base path is global to the factory. It stays set to
		  						// this coins folder until something resets it, as happens before
		  						// the level banner is loaded.
		  						BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		  			    		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section"+SECTION_NUM+"/levels/level"+actualLevelIndex+"/images/objects/coins/");
		  		    		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj = new mcqueen_BitmapTextureAtlasEx( 256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		  		        	final TiledTextureRegion mTiledTextureRegionObj;
		        			  
		  					 // Types 0 and 1 use bonusex1 and type 2 uses bonusex2, each a strip
		  					 // of 7 by 1 tiles. Any other type leaves the region null.
		  					 switch (BodyA.type_of_body) {

		  					 case 0:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex1.png", 7, 1);
		  						 break;
		  					 case 1:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex1.png", 7, 1);
		  						 break;
		  					 case 2:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex2.png", 7, 1);
		  						 break;
		  					 default:
		  						mTiledTextureRegionObj=null;
		  						break;
		  					 } 
		  					// The "bonusex" entry is overwritten on every box hit and only ever
		  					// holds the latest region.
		  					gameTiledTextureRegionHashMap.put("bonusex", mTiledTextureRegionObj);
		  					mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj);	
		  				// The 40 by 40 explosion is scaled by type below: 3.5 gives 140 by 140 and
		  				// 6 gives 240 by 240.
		  				AnimatedSprite Explosion = new AnimatedSprite(S.getX(), S.getY(), 40f, 40f, gameTiledTextureRegionHashMap.get("bonusex"));
		  				Explosion.setPosition(S.getX(), S.getY()); 
		  				Explosion.setZIndex(9);
		  						
				  					 switch (BodyA.type_of_body) {
									 case 0:
										 Explosion.setScale(3.5f);
										 break;
									 case 1:
										 Explosion.setScale(3.5f);
										 break;  
									 case 2:
										 Explosion.setScale(6f);
										 break;  
									default:
										break;
				  					 } 	
		  					// At 50 ms per frame, the 7 tiles play once in about 350 ms.
		  					// Afterwards the sprite is only hidden, and it stays attached and in
		  					// levelEntities.
		  					Explosion.animate(50, false, new AnimatedSprite.IAnimationListener() {
			  						@Override
			  						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
			  							pAnimatedSprite.setVisible(false);

			  						}
			  					});
		  				    levelEntities.add(Explosion);
		  				    Explosion.setCullingEnabled(true);
		  				    mEngine.getScene().attachChild(Explosion);
		  		            	BodyA.is_deleted=true;
		  					 
		  					 // Type 0 gets no extra sound or push. Type 2 gets twice the force of
		  					 // type 1 and more spin.
		  					 switch (BodyA.type_of_body) {
		  					 case 0:
		  						break;
		  					 case 1:
			  		  				if(!explosion_hits[1].isPlaying()){
			  		  					explosion_hits[1].start();
			  		  		    		}
		  						final Vector2 vec= new Vector2(0, -500);
		  		        			BodyA.applyForce(vec, BodyA.getWorldCenter());
		  		        			BodyA.applyAngularImpulse(300);
		  		        			break;
		  		        			
		  					 case 2:
			  		  				if(!explosion_hits[2].isPlaying()){
			  		  					explosion_hits[2].start();
			  		  		    		}					
		  						final Vector2 vec2= new Vector2(0, -1000);
		  		        			BodyA.applyForce(vec2, BodyA.getWorldCenter());
		  		        			BodyA.applyAngularImpulse(700);
		  						break; 
		  					 default:
		  						break;
		  					 } 						
		  					
		  				    	// The sprite is hidden at once, while the body itself is removed
		  				    	// later by the update handler.
		  				    	S.setVisible(false);
									Body_to_delete(BodyA);
				

	            	  }
	            	  if (BodyB.getUserData() == "box" && (BodyA.getUserData() == "car" || BodyA.getUserData() == "wheel1"||BodyA.getUserData() == "wheel2" ) && !GameStop && !BodyB.is_deleted) {  
	            		  
			            	 final  Sprite S = BodyB.getAttachedSprite();					

								mcqueen_designer_init_lev1.vibration.vibrate(50);
		            	  // Index 0 or 1 of explosion_hits. On this side the same random sound is
		            	  // used for every box type.
		            	  int randSound = rand.nextInt(2);
		  						BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		  			    		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section"+SECTION_NUM+"/levels/level"+actualLevelIndex+"/images/objects/coins/");
		  		    		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj = new mcqueen_BitmapTextureAtlasEx( 256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		  		        	final TiledTextureRegion mTiledTextureRegionObj;
		        			  
		  					 switch (BodyB.type_of_body) {

		  					 case 0:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex1.png", 7, 1);
		  						 break;
		  					 case 1:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex1.png", 7, 1);
		  						 break;
		  					 case 2:
		  						mTiledTextureRegionObj = mGameTextureAtlasObj.appendTiledAsset(mcqueen_progressbar_gravity_section2_levels_Activity.this, "bonusex2.png", 7, 1);
		  						 break;
		  					 default:
		  						mTiledTextureRegionObj=null;
		  						break;
		  					 } 
		  					gameTiledTextureRegionHashMap.put("bonusex", mTiledTextureRegionObj);
		  					mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj);	
		  				AnimatedSprite Explosion = new AnimatedSprite(S.getX(), S.getY(), 40f, 40f, gameTiledTextureRegionHashMap.get("bonusex"));
		  				Explosion.setPosition(S.getX(), S.getY()); 
		  				Explosion.setZIndex(9);
		  						
				  					 switch (BodyB.type_of_body) {
									 case 0:
										 Explosion.setScale(3.5f);
										 break;
									 case 1:
										 Explosion.setScale(3.5f);
										 break;  
									 case 2:
										 Explosion.setScale(6f);
										 break;  
									default:
										break;
				  					 } 	
		  					Explosion.animate(50, false, new AnimatedSprite.IAnimationListener() {
			  						@Override
			  						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
			  							pAnimatedSprite.setVisible(false);

			  						}
			  					});
		  				 levelEntities.add(Explosion);
		  				 Explosion.setCullingEnabled(true);
		  				 mEngine.getScene().attachChild(Explosion);
		  				if(!explosion_hits[randSound].isPlaying()){
		  					explosion_hits[randSound].start();
		  		    		}
		  		            	BodyB.is_deleted=true;
		  					 
		  					 switch (BodyB.type_of_body) {
		  					 case 0:
		  						break;
		  					 case 1:
		  						final Vector2 vec= new Vector2(0, -500);
		  		        			BodyB.applyForce(vec, BodyB.getWorldCenter());
		  		        			BodyB.applyAngularImpulse(300);
		  		        			break;
		  		        			
		  					 case 2:
		  						final Vector2 vec2= new Vector2(0, -1000);
		  		        			BodyB.applyForce(vec2, BodyB.getWorldCenter());
		  		        			BodyB.applyAngularImpulse(700);							
		  						break; 
		  					 default:
		  						break;
		  					 } 						
		  					
		  				    	S.setVisible(false);
									Body_to_delete(BodyB);
				

	            	  }
	            	  
		              // Unlike the checks above, the finish tag is compared by value, and fixture
		              // A must be the sensor.
		              if (contact.getFixtureA().isSensor() && contact.getFixtureA().getBody().getUserData().toString().equals("finish") && (BodyB.getUserData() == "car" || BodyB.getUserData() == "wheel1"||BodyB.getUserData() == "wheel2") && !GameStop) {  
		  				mcqueen_designer_init_lev1.vibration.vibrate(200);
		  				// This picks win entries 1 to 4. Entries 0 and 5 are never played here.
		  				win[rand.nextInt(4)+1].start();
		  				
		  			    
		  				Log.d("CURRENT LEVEL -->", "CURRENT LEVEL"+actualLevelIndex);
		  				Log.d("COINS -->", "COINS - Normal coins:"+MaxNormalCoins+"/"+CurrNormalCoins+" - Special coins:"+MaxSpecialCoins+"/"+CurrSpecialCoins);
	       						

	       						// The level is marked completed on reaching the finish whether or
	       						// not all coins were taken. For section 2 the row index is
	       						// SECTION_NUM-1 = 1.
	       						mcqueen_game_commons.AppSavedData.BrineTo_completedMaps[SECTION_NUM-1][actualLevelIndex] = true;
	       								// The coin flag is 1 only when both counts reach their
	       								// maximum, for example 8 of 8 normal and 2 of 2 special; 8
	       								// and 1 gives 0.
	       								if(CurrNormalCoins>=MaxNormalCoins && CurrSpecialCoins>=MaxSpecialCoins){
	       									mcqueen_game_commons.AppSavedData.BrineTo_completedMapsCoins[SECTION_NUM-1][actualLevelIndex] = 1;
	       								}else{
	       									mcqueen_game_commons.AppSavedData.BrineTo_completedMapsCoins[SECTION_NUM-1][actualLevelIndex] = 0;
	       								}
	       								
	       						// The whole AppSavedData object is serialized to JSON and
	       						// committed synchronously, so earlier sections' progress is
	       						// rewritten together with this level's.
	       						Gson gson = new Gson();
	       						SharedPreferences settings = getSharedPreferences("MQ_RCBMQ_GameAppSavedData", 0);
	       						SharedPreferences.Editor editor = settings.edit();
	       						String Full_data = gson.toJson(mcqueen_game_commons.AppSavedData);	       		 
	       						editor.putString("Full_Saved_Data", Full_data);
	       						editor.commit();
		  			       
	       							if(CurrNormalCoins>=MaxNormalCoins && CurrSpecialCoins>=MaxSpecialCoins){
	       								GameStop =true;
	       		  			    	// Index NUMBRE_OF_LEVELS-1 (9) is the last level. There the
	       		  			    	// section banner is shown instead of the level banner, with or
	       		  			    	// without all coins.
	       		  			    	if(actualLevelIndex<(NUMBRE_OF_LEVELS-1)){
	       		  			       		WinBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
	       		  			       		WinBannerShape.setVisible(true);
	       		  			    timerHandler = new TimerHandler(3f, new ITimerCallback() {
	           		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
	           		  					    	WinBannerShape.setVisible(false);
	           		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
	           		  						isFinish=true;

	           		  					    }
	           		  					});
	       		  			    	}else{
	       		  			    		WinSectionBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);	
	       		  			    		WinSectionBannerShape.setVisible(true);
	       		  			    timerHandler = new TimerHandler(3f, new ITimerCallback() {
	           		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
	           		  					    	WinSectionBannerShape.setVisible(false);
	           		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
	           		  						isFinish=true;

	           		  					    }
	           		  					});
	       		  			    	}
	       							}else{
	       					    		GameStop =true;
	       		  			    	if(actualLevelIndex<(NUMBRE_OF_LEVELS-1)){
	       		  			       		NoWinBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
	       		  				    	NoWinBannerShape.setVisible(true);   		  				    	
	       		  			    timerHandler = new TimerHandler(3f, new ITimerCallback() {
	           		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
	           		  					    	NoWinBannerShape.setVisible(false);
	           		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
	           		  						isFinish=true;
	           		  					    	
	           		  					    }
	           		  					});
	       		  			    	}else{
	       		  			    		WinSectionBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
	       		  			    		WinSectionBannerShape.setVisible(true);
	       		  			    timerHandler = new TimerHandler(3f, new ITimerCallback() {
	           		  					    public void onTimePassed(final TimerHandler pTimerHandler) {
	           		  					    	WinSectionBannerShape.setVisible(false);
	           		  						mEngine.getScene().unregisterUpdateHandler(timerHandler);
	           		  						isFinish=true;
	           		  					    	
	           		  					    }
	           		  					});
	       		  			    	}
	       							}
	       							
	       						// This registers the single timer created by whichever branch
	       						// above ran.
	       						mEngine.getScene().registerUpdateHandler(timerHandler);
	       						

	       						
	       						
		              }
				}
			});
       
       
    		 // The coins path set by box hits is cleared, so the banner path below resolves from
    		 // the asset root.
    		 BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
     		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx( 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

 			TextureRegion mTextureRegion;

 			mTextureRegion = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/gravity/banners/level"+index+"banner.png");
 			gameTextureRegionHashMap.put("levelbanner", mTextureRegion);

 			mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);

 	    	Sprite levelBanner=new Sprite(0, 0, gameTextureRegionHashMap.get("levelbanner"));
 	    	levelBanner.setPosition(0, 0); 
 	    	LevelBannerShape=levelBanner;
 	    	LevelBannerShape.setScale(1.5f);
 	    	LevelBannerShape.setZIndex(30);
 	         levelEntities.add(LevelBannerShape);

 	    	
 	    	if(engine_sound !=null){
 	    		engine_sound.setLooping(true);
 	    		engine_sound.play();
 	    	}

 	    	generateUpdateHandler();
            HUD_menu_info.setVisible(true);
            HUD_dificulty_info.setVisible(true);
            // The tilt hint is shown for level indexes 0 to 2 and 5 to 7, and hidden for 3, 4, 8
            // and 9.
            if(actualLevelIndex < 3 || (actualLevelIndex >4 && actualLevelIndex < 8)){ 
                  HUD_tilt_info.setVisible(true);
            }
            HUD_normal_coin_info.setVisible(true);
            HUD_special_coin_info.setVisible(true); 
            HUD_number1_d1.setVisible(true);
            HUD_number2_d1.setVisible(true);
            HUD_type.setVisible(true);
            HUD_mode.setVisible(true);
            HUD_type_label.setVisible(true);
            HUD_mode_label.setVisible(true);
            LevelBannerShape.setPosition(cameraBound.getMinX()+378, cameraBound.getMinY()+222);
            LevelBannerShape.setVisible(true);
            // The level banner hides itself after 6 seconds. This timer reuses the timerHandler
            // field.
            timerHandler = new TimerHandler(6f, new ITimerCallback() {
                public void onTimePassed(final TimerHandler pTimerHandler) {
                      LevelBannerShape.setVisible(false);
                }
            });
            mEngine.getScene().registerUpdateHandler(timerHandler); 
        
     

       
    }

}
