package com.caltetec.designergame.racemap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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
import java.net.HttpURLConnection;
import java.net.URL;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity for the fourth race-map designer screen. It listens for racemap button clicks, scroll
 * gestures and scene touches. It also owns the sound players and the banner and interstitial ads
 * for this screen.
 */
public class mcqueen_progressbar_designer_racemap4_Activity extends LayoutGameActivity implements mcqueen_racemap_button.OnClickListener,ScrollDetector.IScrollDetectorListener,Scene.IOnSceneTouchListener{

	public String Designer_path;
	public BitmapTextureAtlas Designer_indicators_textureatlas;
	public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1;
	public Scene DesignerScene;
	
public volatile mcqueen_game_mediaplayerEx police_alert_sound;
public volatile mcqueen_game_mediaplayerEx police_chase_sound;

public volatile Sound mc_queen_engine_sound;
public volatile mcqueen_game_mediaplayerEx engine_sound1;
public volatile mcqueen_game_mediaplayerEx brake_sound0;
public volatile mcqueen_game_mediaplayerEx race_beep;
public volatile mcqueen_game_mediaplayerEx jump;
public volatile mcqueen_game_mediaplayerEx lap;
public volatile mcqueen_game_mediaplayerEx win;
public volatile mcqueen_game_mediaplayerEx lose;
public volatile mcqueen_game_mediaplayerEx skid;
public volatile mcqueen_game_mediaplayerEx skid_end;
public volatile mcqueen_game_mediaplayerEx crash;
public volatile mcqueen_game_mediaplayerEx mcqueen_drowned;
public volatile mcqueen_game_mediaplayerEx booster;

public volatile mcqueen_game_mediaplayerEx crash_alert;
public volatile mcqueen_game_mediaplayerEx high_speed_alert;

/**
 * Builds six banner indicators and stores them in static fields of mcqueen_designer_AI.
 * Designer_path, both texture atlases, DesignerScene and the designer context and engine must be
 * set before this runs. Atlas slots: the 236-wide warnings sit at x 0 and 237 on row y 890. The
 * 161-wide indicators sit at x 0, 161, 323 and 483 on row 0. The damage highlight sits at y 150,
 * below that 146-high row.
 */
private void create_banner_indicators()
{		
mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,(float)5.0,(float)154.0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning1.png",0,890,1,1,this),(float)1.0,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,236,66,1,1,(long)1000,1000,false,4,0,(float)3.0);
mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,(float)5.0,(float)217.0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,Designer_path+"warning2.png",237,890,1,1,this),(float)1.0,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,236,66,1,1,(long)1000,1000,false,5,0,(float)3.0);
// Each indicator starts invisible and fully transparent, so it shows only once something makes it
// visible and raises its alpha.
mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false);
mcqueen_designer_AI.speed_HighCornersWarning.setAlpha((float)0.0);
// attachChild rejects an entity that already has a parent, so each indicator is detached before it
// is attached. A freshly built indicator has no parent, so here the detach does nothing.
mcqueen_designer_AI.speed_HighCornersWarning.detachSelf();

DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);
mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false);
mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha((float)0.0);
mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf();
DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);

mcqueen_designer_AI.damage_highlight = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),140,(float)10.0,(float)86.0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"damagehighlight.png",0,150,1,1,this),(float)1.0,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,222,100,1,1,(long)1000,1000,false,6,0,(float)3.0);
mcqueen_designer_AI.damage_highlight.setVisible(false);
mcqueen_designer_AI.damage_highlight.setAlpha((float)0.0);
mcqueen_designer_AI.damage_highlight.detachSelf();

DesignerScene.attachChild(mcqueen_designer_AI.damage_highlight);

// The four indicators are numbered 0 to 3 in the same order as their atlas slots and on-screen x
// positions.
mcqueen_designer_AI.startEngine_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,(float)261.0,(float)379,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"start_indicator.png",0,0,1,1,this),(float)1.0,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1,(long)1000,1000,false,0,0,(float)6.0);
mcqueen_designer_AI.startRace_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,(float)351.0,(float)379,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"race_indicator.png",0+161,0,1,1,this),(float)1.0,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1,(long)1000,1000,false,1,0,(float)6.0);
mcqueen_designer_AI.reload_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,(float)535.0,(float)379,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"again_indicator.png",323,0,1,1,this),(float)1.0,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1,(long)1000,1000,false,2,0,(float)6.0);
mcqueen_designer_AI.exit_indicator = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(),150,(float)672.0,(float)418,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,Designer_path+"exit_indicator.png",483,0,1,1,this),(float)1.0,mcqueen_designer_AI.designer_Context,mcqueen_designer_AI.designer_Engine,161,146,1,1,(long)1000,1000,false,3,0,(float)6.0);
mcqueen_designer_AI.startEngine_indicator.setVisible(false); mcqueen_designer_AI.startEngine_indicator.setAlpha((float)0.0);
mcqueen_designer_AI.startEngine_indicator.detachSelf();
DesignerScene.attachChild(mcqueen_designer_AI.startEngine_indicator);
mcqueen_designer_AI.startRace_indicator.setVisible(false); mcqueen_designer_AI.startRace_indicator.setAlpha((float)0.0);
mcqueen_designer_AI.startRace_indicator.detachSelf();
DesignerScene.attachChild(mcqueen_designer_AI.startRace_indicator);
mcqueen_designer_AI.reload_indicator.setVisible(false); mcqueen_designer_AI.reload_indicator.setAlpha((float)0.0); 
mcqueen_designer_AI.reload_indicator.detachSelf(); 
DesignerScene.attachChild(mcqueen_designer_AI.reload_indicator);
mcqueen_designer_AI.exit_indicator.setVisible(false); mcqueen_designer_AI.exit_indicator.setAlpha((float)0.0); 
mcqueen_designer_AI.exit_indicator.detachSelf();
DesignerScene.attachChild(mcqueen_designer_AI.exit_indicator);

};

@Override
public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent,
		float pDistanceX, float pDistanceY) {
	
}
/**
 * Returning true marks every scene touch as handled.
 */
@Override
public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
	
return true;	
}
@Override
public void onClick(mcqueen_racemap_button pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) {
	
}

private AdView adView;
private AdRequest adRequest;

public InterstitialAd interstitial;
/**
 * True from the moment an interstitial load is requested until that ad is shown. It keeps a second
 * request from starting while one is pending or while a loaded ad is still unshown.
 */
private boolean fetchingAdAndNotShownYet_flag;

@SuppressWarnings("deprecation")
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState); 
	
	// This lookup must come after super.onCreate, which puts the layout holding R.id.adView in
	// place. Before that, findViewById returns null and the next line throws.
	adView = (AdView) findViewById(R.id.adView);
	adView.setBackgroundColor(Color.TRANSPARENT);
	
	  // The banner is made visible only once an ad has actually loaded.
	  adView.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        adView.setVisibility(View.VISIBLE);
		    }
		});
	
  adRequest = new AdRequest.Builder().build(); 
  adView.loadAd(adRequest);
  
  // The interstitial must exist before fetchAd, which does nothing while interstitial is null.
  interstitial = new InterstitialAd(this);
  interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
  fetchAd();
}
@Override
public void onUserLeaveHint() {
}

// Menu, search, soft-right and back keys return to the track screen
@Override
public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
	
	boolean return_bool;
	switch(pKeyCode)
	{
	case KeyEvent.KEYCODE_MENU:
	case KeyEvent.KEYCODE_SEARCH:
	case KeyEvent.KEYCODE_SOFT_RIGHT:
	case KeyEvent.KEYCODE_BACK:
		{
			// finish() keeps this screen off the back stack, so Back from the track screen does
			// not return here. Any other key gets the default handling.
			startActivity(new Intent(this,mcqueen_progressbar_track_Activity.class));
			finish();
			return_bool = true;
		}
		break;
	default:
		return_bool = super.onKeyDown(pKeyCode, pEvent);
		break;
	}
	
return return_bool;
}

/**
 * Not cancelable, so Back or an outside tap cannot dismiss it; only Yes or No closes it. Yes opens
 * the main menu and finishes this activity.
 */
public void showExitDialog()
{
AlertDialog.Builder builder = new AlertDialog.Builder(this);
builder.setMessage(":: Do you wanna go to Main Menu ? ::")
       .setCancelable(false)
       .setTitle(":: Exit key detected! ::")
  .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
   {
              public void onClick(DialogInterface dialog, int id) 
              {
                        //Stop the activity
            	    	 startActivity(new Intent(mcqueen_progressbar_designer_racemap4_Activity.this,mcqueen_progressbar_menu_Activity.class));
                        finish();
              }
  	})
  	 .setNegativeButton("No", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
              }
    });
	              final AlertDialog alert = builder.create();
	              alert.setIcon(R.mipmap.main_exit);
	             
	              
	 		        // getButton returns null until the dialog is shown, so the button icons are
	 		        // set in the show listener.
	 		        alert.setOnShowListener(new DialogInterface.OnShowListener() 
	 		        {
					@Override
					public void onShow(DialogInterface dialogInterface) 
					{
	 		            Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
	 		           
	 		           Drawable okimage = getResources().getDrawable( R.mipmap.main_icon_ok );
	 		          // The bounds move the icon right by half its own width and keep its size.
	 		          // For a 40-px-wide icon, left is 20 and right is 60. setCompoundDrawables
	 		          // uses these bounds as given.
	 		          okimage.setBounds( (int)(okimage.getIntrinsicWidth()*0.5), 0, (int)(okimage.getIntrinsicWidth()*1.5), okimage.getIntrinsicHeight() );
	 		           buttonPositive.setCompoundDrawables( okimage, null, null, null); 
	 		          
	 		          Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
	 		         Drawable cancelimage = getResources().getDrawable( R.mipmap.main_icon_cancel );
	 		        cancelimage.setBounds( (int)(cancelimage.getIntrinsicWidth()*0.5), 0, (int)(cancelimage.getIntrinsicWidth()*1.5), cancelimage.getIntrinsicHeight() );
	 		        buttonNegative.setCompoundDrawables(cancelimage, null, null, null);
	 		            
					}
	 		           
	 		        });           
	              	alert.show();	
}
 /**
  * Loads every sound for this screen. If a player's asset cannot be opened, that player is
  * released and its field set to null, so callers must check each player for null before use. Only
  * the police chase sound loops.
  */
 public void load_sounds()
  {
	 try 
     {   	 
	
     // Create the sound and load it in memory ready for use
       
	  police_alert_sound = new mcqueen_game_mediaplayerEx();
	  try {
	        police_alert_sound.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/police_alert.ogg");
	        police_alert_sound.prepareAsync();
	        police_alert_sound.setLooping(false);
	      } catch (IOException e) {
	    	  police_alert_sound.release();
	    	 police_alert_sound = null;
	        e.printStackTrace();
	      }
	  
	  police_chase_sound = new mcqueen_game_mediaplayerEx();
	  try {
	        police_chase_sound.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/police_chase.ogg");
	        police_chase_sound.prepareAsync();
	        police_chase_sound.setLooping(true);
	      } catch (IOException e) {
	    	  police_chase_sound.release();
	    	  police_chase_sound = null;
	        e.printStackTrace();
	      }
	  
	  
	 // The engine asset name comes from vehicle_config[1]. For example, a value of 2 gives
	 // "sounds/designer/eng2rev.ogg" here and "eng2.ogg" for engine_sound1. This SoundFactory call
	 // is what the outer catch is for: an IOException here skips every player after it.
	 mc_queen_engine_sound = SoundFactory.createSoundFromAsset(this.getSoundManager(), getApplicationContext(), "sounds/designer/eng"+mcqueen_game_commons.vehicle_config[1]+"rev.ogg");

	 engine_sound1 = new mcqueen_game_mediaplayerEx();
		  try {
		        engine_sound1.setDataSourceFromAsset(
		            getAssets(), "sounds/designer/eng"+mcqueen_game_commons.vehicle_config[1]+".ogg");
		        engine_sound1.prepareAsync();
		        engine_sound1.setLooping(false);
		      } catch (IOException e) {
		    	  engine_sound1.release();
		    	  engine_sound1 = null;
		        e.printStackTrace();
		      }
     
	 race_beep = new mcqueen_game_mediaplayerEx();
	  try {
	        race_beep.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/startbeep.ogg");
	        race_beep.prepareAsync();
	        race_beep.setLooping(false);
	      } catch (IOException e) {
	    	  race_beep.release();
	    	  race_beep = null;
	        e.printStackTrace();
	      }
  	 

	 win = new mcqueen_game_mediaplayerEx();
	  try {
	        win.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/win.ogg");
	        win.prepareAsync();
	        win.setLooping(false);
	      } catch (IOException e) {
	    	  win.release();
	    	  win = null;
	        e.printStackTrace();
	      }
     
	 lose = new mcqueen_game_mediaplayerEx();
	  try {
	        lose.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/lose.ogg");
	        lose.prepareAsync();
	        lose.setLooping(false);
	      } catch (IOException e) {
	    	  lose.release();
	    	  lose = null;
	        e.printStackTrace();
	      }
	  
	  skid = new mcqueen_game_mediaplayerEx();
	  try {
	        skid.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/mcqueen_drift.ogg");
	        skid.prepareAsync();
	        skid.setLooping(false);
	      } catch (IOException e) {
	    	  skid.release();
	    	  skid = null;
	        e.printStackTrace();
	      }
	  
	  high_speed_alert = new mcqueen_game_mediaplayerEx();
	  try {
	        high_speed_alert.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/alert0.ogg");
	        high_speed_alert.prepareAsync();
	        high_speed_alert.setLooping(false);
	      } catch (IOException e) {
	    	  high_speed_alert.release();
	    	  high_speed_alert = null;
	        e.printStackTrace();
	      }
	  crash_alert = new mcqueen_game_mediaplayerEx();
	  try {
	        crash_alert.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/alert1.ogg");
	        crash_alert.prepareAsync();
	        crash_alert.setLooping(false);
	      } catch (IOException e) {
	    	  crash_alert.release();
	    	  crash_alert = null;
	        e.printStackTrace();
	      }
	  
	  crash = new mcqueen_game_mediaplayerEx();
	  try {
	        crash.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/mcqueen_crash.ogg");
	        crash.prepareAsync();
	        crash.setLooping(false);
	      } catch (IOException e) {
	    	  crash.release();
	    	  crash = null;
	        e.printStackTrace();
	      }
 

	  mcqueen_drowned = new mcqueen_game_mediaplayerEx();
	  try {
	        mcqueen_drowned.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/mcqueen_drowned.ogg");
	        mcqueen_drowned.prepareAsync();
	        mcqueen_drowned.setLooping(false);
	      } catch (IOException e) {
	    	  mcqueen_drowned.release();
	    	  mcqueen_drowned = null;
	        e.printStackTrace();
	      }
	  
	  booster = new mcqueen_game_mediaplayerEx();
	  try {
	        booster.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/booster.ogg");
	        booster.prepareAsync();
	        booster.setLooping(false);
	      } catch (IOException e) {
	    	  booster.release();
	    	  booster = null;
	        e.printStackTrace();
	      }
	  
	  
	  skid_end = new mcqueen_game_mediaplayerEx();
	  try {
	        skid_end.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/mcqueen_skid_end.ogg");
	        skid_end.prepareAsync();
	        skid_end.setLooping(false);
	      } catch (IOException e) {
	    	  skid_end.release();
	    	  skid_end = null;
	        e.printStackTrace();
	      }
	  
	  lap = new mcqueen_game_mediaplayerEx();
	  try {
	        lap.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/lap.ogg");
	        lap.prepareAsync();
	        lap.setLooping(false);
	      } catch (IOException e) {
	    	  lap.release();
	    	  lap = null;
	        e.printStackTrace();
	      }
	  
	  jump = new mcqueen_game_mediaplayerEx();
	  try {
	        jump.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/jump.ogg");
	        jump.prepareAsync();
	        jump.setLooping(false);
	      } catch (IOException e) {
	    	  jump.release();
	    	  jump = null;
	        e.printStackTrace();
	      }
	  
	  lap = new mcqueen_game_mediaplayerEx();
	  try {
	        lap.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/lap.ogg");
	        lap.prepareAsync();
	        lap.setLooping(false);
	      } catch (IOException e) {
	    	  lap.release();
	    	  lap = null;
	        e.printStackTrace();
	      }
	  
	  brake_sound0 = new mcqueen_game_mediaplayerEx();
	  try {
	        brake_sound0.setDataSourceFromAsset(
	            getAssets(), "sounds/designer/brakes0.ogg");
	        brake_sound0.prepareAsync();
	        brake_sound0.setLooping(false);
	      } catch (IOException e) {
	    	  brake_sound0.release();
	    	  brake_sound0 = null;
	        e.printStackTrace();
	      }

     }catch (final IOException e) 
     {
             e.printStackTrace();
     }
	  
  }
 /**
  * Network type 0 is mobile and type 1 is Wi-Fi. The method returns true when either is connected
  * or connecting, not only Wi-Fi.
  */
 public boolean isConnectedtoWIFIOn()
 {

     boolean wifiCon = false;
     ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
     if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) 
     {
    	 wifiCon = true;
     } else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED || connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) 
     {
     	 wifiCon = false;
     }
     
     return wifiCon;
 }
 
 /**
  * Makes a blocking HTTP request, so it must not run on the main thread, where Android throws
  * NetworkOnMainThreadException. Only a 200 reply counts as online; any IOException, including the
  * 5-second connect timeout, gives false.
  */
 public boolean ActiveInternetExists()
	{
    try 
    {
    	boolean return_bool = false;
    	
        URL url = new URL("http://www.google.com");
        HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
        urlc.setRequestProperty("User-Agent", "Android Application");
        // Asks for the socket not to be kept alive, so the probe does not hold a pooled
        // connection.
        urlc.setRequestProperty("Connection", "close");
        urlc.setConnectTimeout(5000);
        urlc.connect();
        return_bool = (urlc.getResponseCode() == 200);
        
        return return_bool;
    } catch (IOException e) 
    {
        
        return false;
    }
	}
 
/**
 * Stops and releases each media player; after this none of them can be played again. The
 * SoundFactory engine sound is not touched here.
 */
private void release_all_sounds()
{
	 police_chase_sound.stop();
	 police_chase_sound.release();
	 
	 police_alert_sound.stop();
	 police_alert_sound.release();
	 
	 engine_sound1.stop();
	 engine_sound1.release();
	 
	 brake_sound0.stop();
	 brake_sound0.release();
	 
	 race_beep.stop();
	 race_beep.release();
	 
	 jump.stop();
	 jump.release();
	 
	 lap.stop();
	 lap.release();
	 
	 win.stop();
	 win.release();
	 
	 lose.stop();
	 lose.release();
	 
	 skid.stop();
	 skid.release();

	 skid_end.stop();
	 skid_end.release();
	 
	 crash.stop();
	 crash.release();
	 
	 mcqueen_drowned.stop();
	 mcqueen_drowned.release();
	 
	 booster.stop();
	 booster.release();
	 
	 high_speed_alert.stop();
	 high_speed_alert.release();
	 
	 crash_alert.stop();
	 crash_alert.release();

}

/**
 * Starts an interstitial load only when none is pending or waiting to be shown. It returns true
 * only when a new request was actually sent.
 */
public boolean fetchAd()
{
	boolean return_bool = false;
	
	if(fetchingAdAndNotShownYet_flag == false && interstitial != null)
	{
		AdRequest adRequest = new AdRequest.Builder()
		.build();
        interstitial.loadAd(adRequest);
        fetchingAdAndNotShownYet_flag = true;
        return_bool = true;
     }
	return return_bool;
		
}


/**
 * Returns true only when an ad was shown. Showing clears the pending flag but does not start the
 * next load; the caller fetches again. When no ad is ready, the flag argument lets this call start
 * a load, but only if none is already pending.
 */
public boolean showAd(boolean initiateFetchAdIfNeeded_flag)
{
	boolean return_bool = false;
	if(interstitial != null)
	{
	if(interstitial.isLoaded())
    {
        interstitial.show();
		fetchingAdAndNotShownYet_flag = false;
	return_bool = true;
	}
	else if(initiateFetchAdIfNeeded_flag == true && fetchingAdAndNotShownYet_flag == false)
	{
		fetchAd();
	}
	}
	return return_bool;
}

}// class ******************************************************************
