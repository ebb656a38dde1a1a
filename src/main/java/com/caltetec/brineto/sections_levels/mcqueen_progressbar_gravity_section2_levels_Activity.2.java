package com.caltetec.brineto.sections_levels;

import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.brineto.mcqueen_BitmapTextureAtlasEx;
import com.caltetec.brineto.mcqueen_PhysicsEditorShapeLibrary;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLHelper;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;

//Main menu class for Gravity Challenge - PROGRESS BAR RACE CHALLENGE
public class mcqueen_progressbar_gravity_section2_levels_Activity extends LayoutGameActivity implements Scene.IOnSceneTouchListener, IAccelerometerListener, mcqueen_ButtonSprite.OnClickListener, mcqueen_gravity_HUD_Button.OnClickListener  {	
	

	private Scene mScene;
	private Sprite mainBackground;
	private ArrayList<ArrayList<Sprite>> chooseLevelScreen;	
	private int currentScreenID;
	private mcqueen_game_mediaplayerEx menu_action_selection;
	private mcqueen_game_mediaplayerEx bonus_hits[] = new mcqueen_game_mediaplayerEx[3];	

	private Music mMusic_level;
	private Music mMusic_menu;
	private PhysicsWorld levelWorldPhysics;
	private mcqueen_PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary;	
	private int SECTION_NUM = 2;
	private HashMap<String, TextureRegion> gameTextureRegionHashMap = new HashMap<String, TextureRegion>();
	private mcqueen_game_mediaplayerEx level_selection[] = new mcqueen_game_mediaplayerEx[1];
	private mcqueen_game_mediaplayerEx impact_hits[] = new mcqueen_game_mediaplayerEx[6];
	private mcqueen_game_mediaplayerEx explosion_hits[] = new mcqueen_game_mediaplayerEx[4];
	private mcqueen_game_mediaplayerEx drift[] = new mcqueen_game_mediaplayerEx[1];
	private mcqueen_game_mediaplayerEx lose[] = new mcqueen_game_mediaplayerEx[5];
	private mcqueen_game_mediaplayerEx win[] = new mcqueen_game_mediaplayerEx[6];
	private mcqueen_game_mediaplayerEx coin_hit[] = new mcqueen_game_mediaplayerEx[5];
	private Sound engine_sound = null;
	private mcqueen_game_mediaplayerEx brake_sound = null;
	private myUpdateHandler upHand = new myUpdateHandler(this);
	public static volatile AdView adView;
	public static volatile AdRequest adRequest;
	public static volatile InterstitialAd interstitial;
	
	@Override
	public void onLoadResources() {		
		mcqueen_designer_init_lev1.vibration = (Vibrator)getSystemService("vibrator");
		mEngine.enableVibrator(this);
		// A single atlas holds the car body, collision image and wheel, so their combined size
		// must fit in 512x512.
		mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// fall back to the default vehicle when any part is unset
		if ((mcqueen_game_commons.vehicle_config[0] == 99)||(mcqueen_game_commons.vehicle_config[1] == 99)||
			(mcqueen_game_commons.vehicle_config[2] == 99)||(mcqueen_game_commons.vehicle_config[3] == 99)){
			mcqueen_game_commons.vehicle_config[0] = 0;
			mcqueen_game_commons.vehicle_config[1] = 0;
			mcqueen_game_commons.vehicle_config[2] = 5;
			mcqueen_game_commons.vehicle_config[3] = 10;
		}
		
		// Stays null when type_customized_car is outside 0 to 2, when vehicle_config[0] is neither
		// 6 nor 4 in case 1, or when no saved image file is found in case 2. That null is still
		// stored under "car_body" below.
		TextureRegion mTextureRegionCarBody = null;	
		
		// Only vehicle_config[0] is logged, and only after the default reset above.
		Log.d("VALUE VEGHICLE PART 4 IN GRAVITY:", "VALUE VEGHICLE  PART 4 IN  GRAVITY:" + mcqueen_game_commons.vehicle_config[0]);
		
		switch(mcqueen_game_commons.type_customized_car){
			case 0:
				mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/RCBMQCustomGame.png");			
				break;
			case 1:
				if(mcqueen_game_commons.vehicle_config[0] == 6){
					// In case 1 every branch loads images/mcqueen/car/body<vehicle_config[3]>.png,
					// so only vehicle_config[3] picks the file. For example, 72 gives body72.png.
					mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
				}else{
					if(mcqueen_game_commons.vehicle_config[0] == 4){
						if ((mcqueen_game_commons.is_hod_rod)&&(mcqueen_game_commons.is_big_foot)){
							if((mcqueen_game_commons.vehicle_config[3] >= 70)&&(mcqueen_game_commons.vehicle_config[3] <= 77)&&
							   (mcqueen_game_commons.vehicle_config[2] >= 28)&&(mcqueen_game_commons.vehicle_config[2] <= 34)){
								mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
							}else{
								if((mcqueen_game_commons.vehicle_config[3] >= 70)&&(mcqueen_game_commons.vehicle_config[3] <= 77)){
									mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
								}else{
									if((mcqueen_game_commons.vehicle_config[2] >= 28)&&(mcqueen_game_commons.vehicle_config[2] <= 34)){
										mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
									}else{
										mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
									}
								}
							}
						}else{
							if(mcqueen_game_commons.is_hod_rod){
								mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
							}else{
								if(mcqueen_game_commons.is_4x4){
									mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
								}else{
									mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body" + mcqueen_game_commons.vehicle_config[3] + ".png");
								}
							}
						}
					}
				}							
				break;
			case 2: //load saved image from sdcard
				String path = "";
				// External storage reads from the public DCIM folder. Otherwise the relative DCIM
				// name is joined to the data directory path.
				if(mcqueen_game_commons.isExternalSDCard()){
					path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/RCBMQuilder/RCBMQCustomGame.png";
					File uploadedCar = new File(path);
					// If the saved image is missing, no texture is added and the car body region
					// stays null.
					if ((uploadedCar.isFile())&&(uploadedCar.exists())) {						
						FileBitmapTextureAtlasSource mFileBitMapTextureAtlasSource = new FileBitmapTextureAtlasSource(uploadedCar);
						mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAssetFromFile(this, mFileBitMapTextureAtlasSource);
					}
				}else{
					path = Environment.DIRECTORY_DCIM + "/RCBMQuilder/RCBMQCustomGame.png";
					File uploadedCar = new File(Environment.getDataDirectory() + path);
					if ((uploadedCar.isFile())&&(uploadedCar.exists())) {					
						FileBitmapTextureAtlasSource mFileBitMapTextureAtlasSource = new FileBitmapTextureAtlasSource(uploadedCar);
						mTextureRegionCarBody = mGameTextureAtlasEx.appendTextureAssetFromFile(this, mFileBitMapTextureAtlasSource);
					}
				}
				break;
			default:
				break;
		}
		
		this.gameTextureRegionHashMap.put("car_body", mTextureRegionCarBody);
		TextureRegion mTextureRegion2 = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/body_col.png");
		this.gameTextureRegionHashMap.put("car_collision", mTextureRegion2);
		
		// The wheel image is named by vehicle_config[2]. After the default reset above it is 5,
		// giving images/mcqueen/car/w5.png.
		TextureRegion mTextureRegion3 = mGameTextureAtlasEx.appendTextureAsset(this, "images/mcqueen/car/w" + mcqueen_game_commons.vehicle_config[2] + ".png");
		this.gameTextureRegionHashMap.put("car_wheel", mTextureRegion3);
		// The body, collision and wheel regions all share the one 512x512 atlas. It is loaded
		// once, after all three have been appended.
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);		
		
		gamePhysicsEditorShapeLibrary = new mcqueen_PhysicsEditorShapeLibrary();
		adView = (AdView) this.findViewById(R.id.adView);
		adView.setBackgroundColor(0x00000000);
		adView.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {		        
		    	// The banner only becomes visible once an ad has loaded.
		    	adView.setVisibility(View.VISIBLE);		    	
		    }
		});		
		// adView, adRequest and interstitial are static, so every instance of this activity shares
		// them.
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest); 
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		fetchAd();
	}

	@Override
	public Scene onLoadScene() {
		mScene = new Scene();
		mScene.setBackgroundEnabled(false);
		//---------- MENU SCREEN -----------//		
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		TextureRegion texture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, "images/mcqueen/gravity/section" + SECTION_NUM + "/menubackground.jpg",0,0);
		mEngine.getTextureManager().loadTexture(atlas);
		mainBackground = new Sprite(0, 0, texture){
			@Override
		    protected void onInitDraw(GL10 pGL) {
		        super.onInitDraw(pGL);
		        // Texturing, the texture coordinate array and dithering are enabled each time this
		        // sprite starts drawing.
		        GLHelper.enableTextures(pGL); //enable texture
		        GLHelper.enableTexCoordArray(pGL);
		        GLHelper.enableDither(pGL);
		    }
		};
		// The modifier from mcqueen_game_commons scales the background to the screen resolution.
		IEntityModifier mm = mcqueen_game_commons.getBackgroundScaleResolution(mainBackground);		
		mainBackground.registerEntityModifier(mm);
		// This makes sure the sprite has no parent before it is attached to mScene.
		mainBackground.detachSelf();	
		mainBackground.setCullingEnabled(true);
		mScene.attachChild(mainBackground);
		mScene.setOnSceneTouchListener(this);	
		
		try {
			// On IOException mMusic_menu stays null. The play call below checks for that, but
			// onResumeGame and onPauseGame rely on their NullPointerException catch instead.
			mMusic_menu = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "music/gravity_main_section" + SECTION_NUM + ".ogg");
			mMusic_menu.setLooping(true);
			mMusic_menu.setVolume(1);
		} catch (IOException e) {			
			e.printStackTrace();
		}														

		this.level_selection[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/levelsel.ogg");
		
		this.impact_hits[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object1hit.ogg");
		this.impact_hits[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object2hit.ogg");
		this.impact_hits[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object3hit.ogg");
		this.impact_hits[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object4hit.ogg");
		this.impact_hits[4] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object5hit.ogg");
		this.impact_hits[5] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/object6hit.ogg");		
		this.explosion_hits[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/explosion0.ogg");
		this.explosion_hits[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/explosion1.ogg");
		this.explosion_hits[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/explosion2.ogg");
		this.explosion_hits[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/explosion3.ogg");		
		
		this.bonus_hits[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/bonus1.ogg");
		this.bonus_hits[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/bonus2.ogg");
		this.bonus_hits[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/hits/bonus2.ogg");
		this.drift[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/wheels/spin1.ogg");
		this.lose[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose1.ogg");
		this.lose[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose2.ogg");
		this.lose[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose3.ogg");
		this.lose[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose4.ogg");
		this.lose[4] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/lose5.ogg");
		this.win[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win1.ogg");
		this.win[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win2.ogg");
		this.win[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win3.ogg");
		this.win[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win4.ogg");
		this.win[4] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win5.ogg");
		this.win[5] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/events/win6.ogg");
		this.coin_hit[0] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit1.ogg");
		this.coin_hit[1] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit2.ogg");
		this.coin_hit[2] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit3.ogg");
		this.coin_hit[3] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit4.ogg");
		this.coin_hit[4] = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/coins/hit5.ogg");
		this.menu_action_selection = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/menu_quit.ogg");		
		try {			
			// The engine sound file is chosen by vehicle_config[1]. After the default reset it is
			// 0, giving sounds/eng0rev.ogg. On IOException engine_sound stays null, which is why
			// pause and resume check it first.
			engine_sound = SoundFactory.createSoundFromAsset(getSoundManager(), getApplicationContext(), "sounds/eng" + mcqueen_game_commons.vehicle_config[1] + "rev.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.brake_sound = this.load_sound(new mcqueen_game_mediaplayerEx(), "sounds/brakes0.ogg");		
		//-----------------END CREATE OF SOUNDS ----------------------------
		if ((mMusic_menu != null) && (!mMusic_menu.isPlaying())){
			mMusic_menu.play();
		}	
		
		// The menu, loading and pause screens are built before the level list is loaded.
		initializeMainScreen();	
		intializeLoadingScreen();
		initializePauseScreen();		
		//-------- LEVELS SCREEN ---------------//
		loadLevelsInfo();
		// With binding on, a touch area that took the down event keeps getting the move and up
		// events even after the finger leaves it.
		mScene.setTouchAreaBindingEnabled(true); //call touch area with scene
		// chooseLevelScreen must already be filled by loadLevelsInfo. An empty list makes get(0)
		// throw IndexOutOfBoundsException.
		loadScreen(chooseLevelScreen.get(0));
		// This is set after the first screen is shown, so pause and resume handle the menu music
		// from now on.
		currentScreenID = 5; // menu screen
		mEngine.registerUpdateHandler(new FPSLogger());
		return mScene;
	}

	@Override
	public void onLoadComplete() {
	}	
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {		
		// Every scene touch is consumed here. Sprite touch areas are still dispatched through
		// registerTouchArea.
		return true;
	}	

	// screen ids: 5 = menu, 0 = game, 6 = game over
	@Override
    public void onResumeGame() {
        super.onResumeGame();
        
        // Screen ids other than 5, 0 and 6 resume nothing. A null music or sound object is
        // swallowed by the catch, so resume never fails on a missing track.
        try{
        	if (currentScreenID == 5) {            
	            if (!mMusic_menu.isPlaying()){
	            	mMusic_menu.resume();
	            }
	        }else{
	        	if (currentScreenID == 0) {            
		            if (!mMusic_level.isPlaying()){
		            	mMusic_level.resume();
		            }
		            if (engine_sound != null){
			        	engine_sound.resume();
			        }
		        }else{
		        	if (currentScreenID == 6) {
			        	if (!mMusic_level.isPlaying()){
			        		mMusic_level.resume();
		                }
		        	}
		        }
	        }        
        }catch(NullPointerException npe){
        	
        }
        Log.d("+++ON RESUME", "+++ON RESUME");        
    }
	
	@Override
    public void onPauseGame() {
        super.onPauseGame();
        
        // This mirrors onResumeGame: the same screen ids pause the same tracks, and nulls are
        // swallowed by the catch.
        try{
        	if (currentScreenID == 5) {            
	            if (mMusic_menu.isPlaying()){	
	            	mMusic_menu.pause();	            	
	            }
	        }else{
	        	if (currentScreenID == 0) {            
		            if (mMusic_level.isPlaying()){
		            	mMusic_level.pause();		            	
		            }
		            if (engine_sound != null){
			        	engine_sound.pause();
			        }
		        }else{
		        	if (currentScreenID == 6) {
			        	if (mMusic_level.isPlaying()){
		                	mMusic_level.pause();
		                }
		        	}
		        }
	        }
        }catch(NullPointerException npe){
        	
        }         
        Log.d("+++ON PAUSE", "+++ON PAUSE");        
    }	

	private void generateUpdateHandler(){		
		try{
			// A new handler replaces upHand on each call. levelWorldPhysics must be set before
			// this, because it is registered on the scene and only steps while the scene updates.
			upHand = new myUpdateHandler(this);
			mEngine.registerUpdateHandler(upHand);						
			mScene.registerUpdateHandler(this.levelWorldPhysics);			
       }catch(IndexOutOfBoundsException ioob){
    	   ioob.printStackTrace();
       }
	}
	
	
	/**
	 * This is the reverse of loadScreen. Each sprite is detached, stops taking touches, and has
	 * its texture unloaded. A texture shared by several sprites is unloaded once per sprite.
	 */
	private void unloadScreen(ArrayList<Sprite> screen) {
		for (Sprite s : screen) {
			mScene.detachChild(s);
			mScene.unregisterTouchArea(s);
			mEngine.getTextureManager().unloadTexture(s.getTextureRegion().getTexture());
		}
	}	
	
	/**
	 * Textures are loaded per sprite, so a shared texture is requested more than once. Culling is
	 * turned on so sprites off the camera are not drawn.
	 */
	private void loadScreen(ArrayList<Sprite> screen) {
		for (Sprite s : screen) {
			mScene.attachChild(s);
			s.setCullingEnabled(true);
			mScene.registerTouchArea(s);
			mEngine.getTextureManager().loadTexture(s.getTextureRegion().getTexture());
		}
	}
	
	// offset that centers a subject of the given size inside the desired size
	public float getCenter(float desiredWidth, float subjectWidth) {
		// For example, a desired width of 800 and a subject width of 200 give 300. The result is
		// negative when the subject is wider than the space.
		return ((desiredWidth - subjectWidth) / 2);
	}

}
