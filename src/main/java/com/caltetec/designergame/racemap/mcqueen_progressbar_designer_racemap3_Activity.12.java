package com.caltetec.designergame.racemap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.core.mcqueen_banner_indicator;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import com.syvilio.R;

import java.io.IOException;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Racemap 3 designer screen. It uses AndEngine's layout activity, so the layout holding the ad
 * banner and the game surface share one content view. It also receives the racemap button, scroll
 * and scene-touch callbacks.
 */
public class mcqueen_progressbar_designer_racemap3_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener, ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener{
//Global vars	
//Drawing
public  Scene                  DesignerScene;

//Textures of textureAtlas
public BitmapTextureAtlas Designer_indicators_textureatlas;
/**
 * Both atlases and Designer_path must be set before create_banner_indicators runs, because every
 * indicator texture is read from them.
 */
public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1;

//Path
public String     Designer_path;

//Ads
private com.google.android.gms.ads.AdView adView;
private com.google.android.gms.ads.AdRequest adRequest;
public com.google.android.gms.ads.InterstitialAd interstitial;

//Sounds
public volatile mcqueen_game_mediaplayerEx police_alert_sound;
public volatile mcqueen_game_mediaplayerEx police_chase_sound;

public volatile mcqueen_game_mediaplayerEx engine_sound1;
public volatile mcqueen_game_mediaplayerEx lap;

public volatile mcqueen_game_mediaplayerEx brake_sound0;
public volatile mcqueen_game_mediaplayerEx race_beep;
public volatile mcqueen_game_mediaplayerEx win;
public volatile mcqueen_game_mediaplayerEx lose;
public volatile mcqueen_game_mediaplayerEx skid;
public volatile mcqueen_game_mediaplayerEx high_speed_alert;
public volatile mcqueen_game_mediaplayerEx crash_alert;
public volatile mcqueen_game_mediaplayerEx crash;

public volatile mcqueen_game_mediaplayerEx mcqueen_drowned;
public volatile mcqueen_game_mediaplayerEx booster;
public volatile mcqueen_game_mediaplayerEx skid_end;
public volatile mcqueen_game_mediaplayerEx jump;


/**
 * This is an AndEngine Sound played through the engine's sound manager, unlike the media players
 * above. It is created in load_sounds and is not released by the per-player failure handling
 * there.
 */
public  volatile Sound  mc_queen_engine_sound;




	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) 
	{
		
		
	}
		
	/**
	 * Returning true marks every scene touch as handled, so no other scene listener sees it.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) 
	{
	
		

		return true;
	}


	
    //method to load sounds
	public void load_sounds()
    {
    	// Only the engine rev Sound can throw to this outer catch; each player has its own catch.
    	// If the rev asset fails, none of the players after it are created and they keep their
    	// previous values.
    	try 
    	{
		
			// Every player follows the same rule: if its asset fails with IOException it is
			// released and the field is set to null. Code that plays these sounds must check each
			// field for null on its own.
			police_alert_sound=new    mcqueen_game_mediaplayerEx();
			 try 
			 {
				 police_alert_sound.setDataSourceFromAsset(getAssets(),"sounds/designer/police_alert.ogg");
	      		 // prepareAsync returns before the player is ready, so nothing here plays the
	      		 // sound. Playback has to wait until preparation finishes.
	      		 police_alert_sound.prepareAsync(); 
	      		 police_alert_sound.setLooping(false);
	      		
	       	} catch (IOException e) {
	       		
	       		police_alert_sound.release();
	       		police_alert_sound =null;
	       		 e.printStackTrace();
	       		
	       	}
			
			
			police_chase_sound=new    mcqueen_game_mediaplayerEx();
			 try 
			 {
				 police_chase_sound.setDataSourceFromAsset(getAssets(),"sounds/designer/police_chase.ogg");
				 police_chase_sound.prepareAsync(); 
				 // This is the only player set to loop, so it keeps playing until it is stopped
				 // explicitly.
				 police_chase_sound.setLooping(true);
				
			 } catch (IOException e) {
		       		
				 police_chase_sound.release();
				 police_chase_sound =null;
		       		 e.printStackTrace();
		       		
		       	}
			 
			 
			 // The rev file name is built from vehicle_config[1]. For example, a value of 2 gives
			 // "sounds/designer/eng2rev.ogg", and the player below then loads
			 // "sounds/designer/eng2.ogg". Both read the same index so the two engine sounds
			 // always belong to the same vehicle. A value with no matching asset makes this call
			 // throw.
			 mc_queen_engine_sound=SoundFactory.createSoundFromAsset(this.getSoundManager(),this.getApplicationContext(),"sounds/designer/eng"+ mcqueen_game_commons.vehicle_config[1] +"rev.ogg");
    	     engine_sound1= new   mcqueen_game_mediaplayerEx();
				 
				 try 
				 {
					 engine_sound1.setDataSourceFromAsset(this.getAssets(),"sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + ".ogg");
	        		 engine_sound1.prepareAsync();       		
	        		 engine_sound1.setLooping(false);
	        		
				 }
				 catch (IOException e)
				 {
		       		
					 engine_sound1.release();
					 engine_sound1 =null;
		       		 e.printStackTrace();
		       		
		       	}
	     
			//Other Sounds
				race_beep=new  mcqueen_game_mediaplayerEx();
				
			     
			 try 
			 {
				 race_beep.setDataSourceFromAsset(getAssets(),"sounds/designer/startbeep.ogg");
	      		 race_beep.prepareAsync();
	      		 race_beep.setLooping(false);
	      		
		        	 
	       	} catch (IOException e) {
	       		
	       		race_beep.release();
	       		race_beep =null;
	       		 e.printStackTrace();
	       		
	       	}
			
			win=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 win.setDataSourceFromAsset(getAssets(),"sounds/designer/win.ogg");
	      		 win.prepareAsync();
	      		 win.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		win.release();
	       		win =null;
	       		 e.printStackTrace();
	       		
	       	}
			
			lose=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 lose.setDataSourceFromAsset(getAssets(),"sounds/designer/lose.ogg");
	      		 lose.prepareAsync();
	      		 lose.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		lose.release();
	       		lose =null;
	       		 e.printStackTrace();
	       		
	       	}
			
			skid=  new mcqueen_game_mediaplayerEx();
	        try 
	        {
				 skid.setDataSourceFromAsset(getAssets(),"sounds/designer/mcqueen_drift.ogg");
		      	 skid.prepareAsync(); 
		      	 skid.setLooping(false);
		      		
		         	
		    } catch (IOException e) {
		       		
				 skid.release();
				 skid =null;
		       	 e.printStackTrace();
		       		
		    }
	        
	        
	        high_speed_alert=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 high_speed_alert.setDataSourceFromAsset(getAssets(),"sounds/designer/alert0.ogg");
	      		 high_speed_alert.prepareAsync();
	      		 high_speed_alert.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		high_speed_alert.release();
	       		high_speed_alert =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        crash_alert=new  mcqueen_game_mediaplayerEx();
			 try 
			 {
				 crash_alert.setDataSourceFromAsset(getAssets(),"sounds/designer/alert1.ogg");
	      		 crash_alert.prepareAsync();
	      		 crash_alert.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		crash_alert.release();
	       		crash_alert =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        crash=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 crash.setDataSourceFromAsset(getAssets(),"sounds/designer/mcqueen_crash.ogg");
	      		 crash.prepareAsync();
	      		 crash.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		crash.release();
	       		crash =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        mcqueen_drowned=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 mcqueen_drowned.setDataSourceFromAsset(getAssets(),"sounds/designer/mcqueen_drowned.ogg");
	      		 mcqueen_drowned.prepareAsync();
	      		 mcqueen_drowned.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		mcqueen_drowned.release();
	       		mcqueen_drowned =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        booster=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 booster.setDataSourceFromAsset(getAssets(),"sounds/designer/booster.ogg");
	      		 booster.prepareAsync();
	      		 booster.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		booster.release();
	       		booster =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        skid_end=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 skid_end.setDataSourceFromAsset(getAssets(),"sounds/designer/mcqueen_skid_end.ogg");
	      		 skid_end.prepareAsync();
	      		 skid_end.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		skid_end.release();
	       		skid_end =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        lap=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 lap.setDataSourceFromAsset(getAssets(),"sounds/designer/lap.ogg");
	      		 lap.prepareAsync();
	      		 lap.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		lap.release();
	       		lap =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        jump=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 jump.setDataSourceFromAsset(getAssets(),"sounds/designer/jump.ogg");
	      		 jump.prepareAsync();
	      		 jump.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		jump.release();
	       		jump =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
	        
	        lap=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 lap.setDataSourceFromAsset(getAssets(),"sounds/designer/lap.ogg");
	      		 lap.prepareAsync();
	      		 lap.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		lap.release();
	       		lap =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        brake_sound0=new mcqueen_game_mediaplayerEx();
			 try 
			 {
				 brake_sound0.setDataSourceFromAsset(getAssets(),"sounds/designer/brakes0.ogg");
	      		 brake_sound0.prepareAsync();
	      		 brake_sound0.setLooping(false);
	      		
		       	
	       	} catch (IOException e) {
	       		
	       		brake_sound0.release();
	       		brake_sound0 =null;
	       		 e.printStackTrace();
	       		
	       	}
	        
	        
			
		} catch (IOException e) 
		{
			 e.printStackTrace();
		}
		
		
    
    }
    
    
    //----------------------------------------------------------------
	private void create_banner_indicators()
	{
		// Needs DesignerScene, the two atlases, Designer_path and mcqueen_designer_AI's context
		// and engine to be set beforehand. The indicators are stored as static fields on
		// mcqueen_designer_AI, so calling this again replaces the previous instances.
		mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,5,154,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning1.png",0,890,1,1,this),1,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,236,66,1,1, 1000L, 1000, false,4,0,3.0f);
		mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,5,217,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning2.png",237,890,1,1,this),1,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,236,66,1,1, 1000L, 1000, false,5,0,3.0f);                                                                  
	
		// Each indicator starts hidden and fully transparent, so it shows only when something
		// later sets both visibility and alpha.
		mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false);
		mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0.0f);
		// AndEngine refuses to attach an entity that already has a parent, so it is detached
		// first. Detaching a fresh entity with no parent does nothing.
		mcqueen_designer_AI.speed_HighCornersWarning.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);
		
		mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false);
		mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0.0f);
		mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);
		
		// With div at 10, the damage highlight sits at x=10 and y=86.
		float div=10;
        mcqueen_designer_AI.damage_highlight = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),140,div,(div+76),mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"damagehighlight.png",0,150,1,1,this),1,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,222,100,1,1, 1000L, 1000, false,6,0,3.0f);                                                                  
		
		mcqueen_designer_AI.damage_highlight.setVisible(false);
		mcqueen_designer_AI.damage_highlight.setAlpha(0.0f);
		mcqueen_designer_AI.damage_highlight.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.damage_highlight);                            		
		
		mcqueen_designer_AI.startEngine_indicator=  new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,261.0f,379.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"start_indicator.png",0,0,1,1,this),1f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1, 1000L, 1000, false,0,0,6.0f);
		mcqueen_designer_AI.startRace_indicator=  new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,351.0f,379.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"race_indicator.png",161,0,1,1,this),1f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1, 1000L, 1000, false,1,0,6.0f);
		mcqueen_designer_AI.reload_indicator=  new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,535.0f,379.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"again_indicator.png",323,0,1,1,this),1f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1, 1000L, 1000, false,2,0,6.0f);
		mcqueen_designer_AI.exit_indicator=  new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,672.0f,418.0f,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"exit_indicator.png",483,0,1,1,this),1f,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1, 1000L, 1000, false,3,0,6.0f);

		
		
		// The four race-control indicators follow the same rule as the warnings: hidden,
		// transparent, detached, then attached to DesignerScene.
		mcqueen_designer_AI.startEngine_indicator.setVisible(false);
		mcqueen_designer_AI.startEngine_indicator.setAlpha(0.0f);
		mcqueen_designer_AI.startEngine_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.startEngine_indicator);
				
		mcqueen_designer_AI.startRace_indicator.setVisible(false);
		mcqueen_designer_AI.startRace_indicator.setAlpha(0.0f);
		mcqueen_designer_AI.startRace_indicator.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.startRace_indicator);
		
		mcqueen_designer_AI.reload_indicator.setVisible(false);
		mcqueen_designer_AI.reload_indicator.setAlpha(0.0f);
		mcqueen_designer_AI.reload_indicator.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.reload_indicator);
        
		mcqueen_designer_AI.exit_indicator.setVisible(false);
		mcqueen_designer_AI.exit_indicator.setAlpha(0.0f);
		mcqueen_designer_AI.exit_indicator.detachSelf();		
		DesignerScene.attachChild(mcqueen_designer_AI.exit_indicator);
		
        
	}
	
	@Override
	public void onCreate(Bundle b)
	{
		// The layout containing R.id.adView is set during super.onCreate. Looking up the view
		// before this call would return null.
		super.onCreate(b);
		
		
		//Ads
		 adView = (com.google.android.gms.ads.AdView)findViewById(R.id.adView);
	        // The banner stays transparent and is made visible only once an ad has loaded, so an
	        // empty ad slot shows nothing.
	        adView.setBackgroundColor(Color.TRANSPARENT);
	        adView.setAdListener(new AdListener(){
	            @Override
	            public void onAdLoaded(){
	                adView.setVisibility(View.VISIBLE);
	            }
	        });

	        // One request object is kept in a field rather than built as a local.
	        adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);


	        // Create an ad.
	        interstitial = new InterstitialAd(mcqueen_progressbar_designer_racemap3_Activity.this);
	        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


	        // Start loading the ad
	        fetchAd();
		
	
	}
    //-------------------------------------------------------------------
	
	@Override
    public void onUserLeaveHint()
	{
		
	}
	
	

	@Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) 
	{
		
		
		  // Menu, Search, soft-right and Back all leave for the track screen and finish this one.
		  // Returning true stops the default Back handling from running as well. Every other key
		  // goes to the superclass.
		  if(pKeyCode == KeyEvent.KEYCODE_MENU ||pKeyCode == KeyEvent.KEYCODE_SEARCH || pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT || pKeyCode == KeyEvent.KEYCODE_BACK  )
		  {
			 
	
				Intent intent = new Intent(mcqueen_progressbar_designer_racemap3_Activity.this,mcqueen_progressbar_track_Activity.class);
		    	startActivity(intent);
		        finish(); 
				
		        return true;
	                 
		  }
		
		 
		        return super.onKeyDown(pKeyCode, pEvent);
		       	 
		    }
	 
	 /**
	  * The dialog cannot be cancelled by Back or by touching outside it, so only Yes or No closes
	  * it. Yes goes to the main menu and finishes this activity; No just closes the dialog.
	  */
	 public void showExitDialog() 
     {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
		.setCancelable(false)
		.setTitle(":: Exit key detected! ::")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
			public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) 
			{
				
					Intent intent = new Intent(mcqueen_progressbar_designer_racemap3_Activity.this,mcqueen_progressbar_menu_Activity.class);
			    	startActivity(intent);
			        finish();
				
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) 
			{
				dialog.cancel();
		
			}
		});
		
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);
		
		// The dialog buttons only exist once the dialog is shown, so their icons are set in onShow
		// rather than straight after create.
		alert.setOnShowListener(new DialogInterface.OnShowListener() 
		{
		    @Override
		    public void onShow(final DialogInterface dialogInterface) 
		    {
		        //Put icons on the dialog buttons
		        final Button buttonPositive= alert.getButton(AlertDialog.BUTTON_POSITIVE);		
		       final  Drawable d = getResources().getDrawable( R.mipmap.main_icon_ok);
		        // The bounds shift the icon right by half its width without scaling it. For
		        // example, an intrinsic width of 40 gives left 20 and right 60, and the full
		        // intrinsic height is kept.
		        d.setBounds((int)(0.5*d.getIntrinsicWidth()),0,(int)( 1.5*d.getIntrinsicWidth()), d.getIntrinsicHeight());
		        buttonPositive.setCompoundDrawables(d, null, null, null);
		        
		     // Change Negative button
		      final  Button buttonNegative= alert.getButton(AlertDialog.BUTTON_NEGATIVE);
		        
		      final Drawable l = getResources().getDrawable( R.mipmap.main_icon_cancel);
		        // Same offset as the positive button, so both icons line up.
		        l.setBounds((int)(0.5*l.getIntrinsicWidth()),0,(int)( 1.5*l.getIntrinsicWidth()), l.getIntrinsicHeight());
		        buttonNegative.setCompoundDrawables(l, null, null, null);
		    }
		});
		
		
		 alert.show();
		 
   }

}
