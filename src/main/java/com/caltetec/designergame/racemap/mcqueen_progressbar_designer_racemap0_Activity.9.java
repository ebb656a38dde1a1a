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
 * Racemap screen of the designer game; it creates the banner indicators, loads the sound players
 * and handles ads, keys and the exit dialog. Scene touches, scrolls and racemap button clicks get
 * no handling here.
 */
public class mcqueen_progressbar_designer_racemap0_Activity extends LayoutGameActivity implements
		mcqueen_racemap_button.OnClickListener, 		
		ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener
{
	
	
	public volatile mcqueen_game_mediaplayerEx police_chase_sound,police_alert_sound,engine_sound1,brake_sound0,race_beep,lap_beep,win,lose,skid,lap,skid_end,crash,booster,high_speed_alert,crash_alert;
	public volatile Sound mc_queen_engine_sound;
	
	public Scene DesignerScene;

	public BitmapTextureAtlas Designer_indicators_textureatlas,Designer_BannersIndicators_textureatlas1;
	
	public String Designer_path;


	/**
	 * Creates the two speed warnings and the four action indicators and attaches them to
	 * DesignerScene hidden and fully transparent. Showing one later takes both setVisible(true)
	 * and a raised alpha. DesignerScene and both atlases must already exist.
	 */
	private void create_banner_indicators() 
	{
		mcqueen_designer_AI.speed_HighCornersWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 5, 154,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path + "warning1.png", 0,890, 1, 1, this), 1,
				mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000, 1000, false,4,0,3);
		
		mcqueen_designer_AI.speed_HighSpeedWarning = new mcqueen_banner_indicator(mcqueen_game_commons.get_id(), 150, 5, 217,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas, Designer_path + "warning2.png", 237,890, 1, 1, this), 1,
				mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine, 236, 66, 1, 1, 1000, 1000, false,5,0,3);
		
		mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false);
		mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0);
		// AndEngine's attachChild throws if the entity already has a parent. Detaching first makes
		// the attach valid in every case.
		mcqueen_designer_AI.speed_HighCornersWarning.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.speed_HighCornersWarning);
		
		mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false);
		mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0);
		mcqueen_designer_AI.speed_HighSpeedWarning.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.speed_HighSpeedWarning);
		
		mcqueen_designer_AI.startEngine_indicator = new mcqueen_banner_indicator(
			mcqueen_game_commons.get_id(), 150, 261, 379,
			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path + "start_indicator.png", 0, 0, 1, 1, this), 1,
			mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine,161, 146, 1, 1, 1000, 1000, false,0,0,6);
			
		mcqueen_designer_AI.startRace_indicator = new mcqueen_banner_indicator(
				mcqueen_game_commons.get_id(), 150, 351, 379,
				mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path + "race_indicator.png", 161, 0, 1, 1,this), 1,
				mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine,161, 146, 1, 1, 1000, 1000, false,1,0,6);

		mcqueen_designer_AI.reload_indicator = new mcqueen_banner_indicator(
			mcqueen_game_commons.get_id(), 150, 535, 379,
			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path + "again_indicator.png",323, 0, 1, 1, this), 1,
			mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine,161, 146, 1, 1, 1000, 1000, false,2,0,6);
				
		mcqueen_designer_AI.exit_indicator = new mcqueen_banner_indicator(
			mcqueen_game_commons.get_id(), 150, 672, 418,
			mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1, Designer_path + "exit_indicator.png",483, 0, 1, 1,this), 1,
			mcqueen_designer_AI.designer_Context, mcqueen_designer_AI.designer_Engine,161, 146, 1, 1, 1000, 1000, false,3,0,6);
		
		mcqueen_designer_AI.startEngine_indicator.setVisible(false);
		mcqueen_designer_AI.startEngine_indicator.setAlpha(0);
		mcqueen_designer_AI.startEngine_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.startEngine_indicator);
		
		mcqueen_designer_AI.startRace_indicator.setVisible(false);
		mcqueen_designer_AI.startRace_indicator.setAlpha(0);
		mcqueen_designer_AI.startRace_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.startRace_indicator);
		
		mcqueen_designer_AI.reload_indicator.setVisible(false);
		mcqueen_designer_AI.reload_indicator.setAlpha(0);
		mcqueen_designer_AI.reload_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.reload_indicator);
		
		mcqueen_designer_AI.exit_indicator.setVisible(false);
		mcqueen_designer_AI.exit_indicator.setAlpha(0);
		mcqueen_designer_AI.exit_indicator.detachSelf();
		DesignerScene.attachChild(mcqueen_designer_AI.exit_indicator);
	}
	
	@Override
	public void onScroll(ScrollDetector pScollDetector, TouchEvent pTouchEvent,float pDistanceX, float pDistanceY) 
	{
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) 
	{
	
		// Returning true consumes every scene touch, so nothing after this listener receives it.
		return true;
	}
	
	private AdView adView;
	private AdRequest adRequest;
	public InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// This must run before findViewById, because LayoutGameActivity sets the layout during
		// super.onCreate; before that the ad view cannot be found.
		super.onCreate(savedInstanceState);
		//AdMob Integration
		adView = (AdView) this.findViewById(R.id.adView);
		adView.setBackgroundColor(Color.TRANSPARENT);
		// The banner view is made visible only once an ad has loaded.
		adView.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        adView.setVisibility(View.VISIBLE);
		    }
		});
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		//Google interstitial Ads Integration

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        //  fetch request
		fetchAd();

	}
	
	@Override
	public void onUserLeaveHint() 
	{	   
	   // This overrides the hint with an empty body, so leaving the app through the home key
	   // triggers nothing here.
	   return;
	}



	// Menu, search, soft-right and back keys return to the track screen
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		// Each of these keys goes back to the track screen and is consumed. Any other key goes to
		// the default handling.
		boolean returnFlag=false;
	    switch(pKeyCode)
	    {
	        case KeyEvent.KEYCODE_MENU:
	        case KeyEvent.KEYCODE_SEARCH:
	        case KeyEvent.KEYCODE_SOFT_RIGHT:
	        case KeyEvent.KEYCODE_BACK:
				startActivity(new Intent(mcqueen_progressbar_designer_racemap0_Activity.this,mcqueen_progressbar_track_Activity.class));
				// Finishing keeps this activity out of the back stack, so back on the track screen
				// does not return here.
				finish();
				returnFlag=true;
	            break;
	        default:
	        	returnFlag= super.onKeyDown(pKeyCode, pEvent);
	            break;
	    }
		return returnFlag;
	}
	public void showExitDialog() 
	{
		final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		// The dialog cannot be cancelled, so only Yes or No closes it.
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
			.setCancelable(false)
			.setTitle(":: Exit key detected! ::")
		    .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		    {
		       public void onClick(final DialogInterface dialog, final int id)
		       {		
		    	   startActivity(new Intent(mcqueen_progressbar_designer_racemap0_Activity.this,mcqueen_progressbar_menu_Activity.class));                
	               finish();
		       }
		    })
		    .setNegativeButton("No", new DialogInterface.OnClickListener() 
		    {
		        public void onClick(final DialogInterface dialog, final int id)
		        {		        	
		        	dialog.cancel();		    
		        }
		    });
		    			
			final android.app.AlertDialog alert = builder.create();
			
			alert.setIcon(R.mipmap.main_exit);				
			// The buttons only exist once the dialog is shown, so getButton would return null if
			// called before onShow.
			alert.setOnShowListener(new DialogInterface.OnShowListener() 
			{
				
				@Override
				public void onShow(DialogInterface dialogInterface) 
				{
					final Button positive=alert.getButton(DialogInterface.BUTTON_POSITIVE);
					final Drawable postivedrawable=getResources().getDrawable(
							R.mipmap.main_icon_ok);
					// The bounds keep the icon's own size but shift it right by half its width. A
					// 48 px icon gets left 24 and right 72.
					postivedrawable.setBounds((int)(postivedrawable.getIntrinsicWidth()*.5), 0,
							(int)(postivedrawable.getIntrinsicWidth()*1.5), postivedrawable.getIntrinsicHeight());
					positive.setCompoundDrawables(postivedrawable, null, null, null);
					final Button negative=alert.getButton(DialogInterface.BUTTON_NEGATIVE);
					final Drawable negativedrawable=getResources().getDrawable(
							R.mipmap.main_icon_cancel);
					negativedrawable.setBounds((int)(negativedrawable.getIntrinsicWidth()*.5), 0,
							(int)(negativedrawable.getIntrinsicWidth()*1.5), negativedrawable.getIntrinsicHeight());
					negative.setCompoundDrawables(negativedrawable, null, null, null);
				}
			});

			alert.show();
	}
	
	/**
	 * Each player that fails to load its asset is released and set to null, so any field here may
	 * be null afterwards. Callers must check for null before playing.
	 */
	public void load_sounds()
	{
		try 
		{
			police_alert_sound = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	police_alert_sound.setDataSourceFromAsset(this.getAssets(), "sounds/designer/police_alert.ogg");
		    	police_alert_sound.prepareAsync();		 		    	
		    	police_alert_sound.setLooping(false);
			} catch (IOException e) {
				police_alert_sound.release();
				police_alert_sound=null;
				e.printStackTrace();
			}
		    police_chase_sound = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	police_chase_sound.setDataSourceFromAsset(this.getAssets(), "sounds/designer/police_chase.ogg");
		    	police_chase_sound.prepareAsync();		 		    	
		    	// Only the chase sound loops. Every other player plays once.
		    	police_chase_sound.setLooping(true);
			} catch (IOException e) {
				police_chase_sound.release();
				police_chase_sound=null;
				e.printStackTrace();
			}

		    // The vehicle_config[1] value is part of the file name. With 2, this loads
		    // sounds/designer/eng2rev.ogg and the player below loads eng2.ogg. If this load
		    // throws, the outer catch skips every player after it, and those fields keep their
		    // previous value.
		    mc_queen_engine_sound=SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + "rev.ogg");
		    engine_sound1 = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	engine_sound1.setDataSourceFromAsset(this.getAssets(), "sounds/designer/eng" + mcqueen_game_commons.vehicle_config[1] + ".ogg");
		    	engine_sound1.prepareAsync();
		    	engine_sound1.setLooping(false);
			} catch (IOException e) {
				engine_sound1.release();
				engine_sound1=null;
				e.printStackTrace();
			}
		    race_beep = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	race_beep.setDataSourceFromAsset(this.getAssets(), "sounds/designer/startbeep.ogg");
		    	race_beep.prepareAsync();
		    	race_beep.setLooping(false);
			} catch (IOException e) {
				race_beep.release();
				race_beep=null;
				e.printStackTrace();
			}
		    win = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	win.setDataSourceFromAsset(this.getAssets(), "sounds/designer/win.ogg");
		    	win.prepareAsync();
		    	win.setLooping(false);
			} catch (IOException e) {
				win.release();
				win=null;
				e.printStackTrace();
			}
		  lose = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	lose.setDataSourceFromAsset(this.getAssets(), "sounds/designer/lose.ogg");
		    	lose.prepareAsync();
		    	lose.setLooping(false);
			} catch (IOException e) {
				lose.release();
				lose=null;
				e.printStackTrace();
			}
		    skid = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	skid.setDataSourceFromAsset(this.getAssets(), "sounds/designer/mcqueen_drift.ogg");
		    	skid.prepareAsync();
		    	skid.setLooping(false);
			} catch (IOException e) {
				skid.release();
				skid=null;
				e.printStackTrace();
			}	 
		    lap = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	lap.setDataSourceFromAsset(this.getAssets(), "sounds/designer/lap.ogg");
		    	lap.prepareAsync();
		    	lap.setLooping(false);
			} catch (IOException e) {
				lap.release();
				lap=null;
				e.printStackTrace();
			}
		    high_speed_alert=new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	high_speed_alert.setDataSourceFromAsset(this.getAssets(), "sounds/designer/alert0.ogg");
				high_speed_alert.prepareAsync();
				high_speed_alert.setLooping(false);
			} catch (IOException e) {
				high_speed_alert.release();
				high_speed_alert=null;
				e.printStackTrace();
			}
		    crash_alert=new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	crash_alert.setDataSourceFromAsset(this.getAssets(), "sounds/designer/alert1.ogg");
				crash_alert.prepareAsync();
				crash_alert.setLooping(false);
			} catch (IOException e) {
				crash_alert.release();
				crash_alert=null;
				e.printStackTrace();
			}
		    crash = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	crash.setDataSourceFromAsset(this.getAssets(), "sounds/designer/mcqueen_crash.ogg");
		    	crash.prepareAsync();
		    	crash.setLooping(false);
			} catch (IOException e) {
				crash.release();
				crash=null;
				e.printStackTrace();
			}
		    booster = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	booster.setDataSourceFromAsset(this.getAssets(), "sounds/designer/booster.ogg");
		    	booster.prepareAsync();
		    	booster.setLooping(false);
			} catch (IOException e) {
				booster.release();
				booster=null;
				e.printStackTrace();
			}
		    skid_end = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	skid_end.setDataSourceFromAsset(this.getAssets(), "sounds/designer/mcqueen_skid_end.ogg");
		    	skid_end.prepareAsync();
		    	skid_end.setLooping(false);
			} catch (IOException e) {
				skid_end.release();
				skid_end=null;
				e.printStackTrace();
			}
		    // This player loads the same file as lap but is separate from it, so stopping or
		    // restarting one does not affect the other.
		    lap_beep = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	lap_beep.setDataSourceFromAsset(this.getAssets(), "sounds/designer/lap.ogg");
		    	lap_beep.prepareAsync();
		    	lap_beep.setLooping(false);
			} catch (IOException e) {
				lap_beep.release();
				lap_beep=null;
				e.printStackTrace();
			}
		
		    brake_sound0 = new mcqueen_game_mediaplayerEx();  
		    try 
			{
		    	brake_sound0.setDataSourceFromAsset(this.getAssets(), "sounds/designer/brakes0.ogg");
		    	brake_sound0.prepareAsync();		 		    	
				brake_sound0.setLooping(false);
			} catch (IOException e) {
				brake_sound0.release();
				brake_sound0=null;
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * This checks network type 0 (mobile) and type 1 (Wi-Fi), and CONNECTING counts as connected.
	 * It returns true as soon as either network is connected or connecting, not only Wi-Fi.
	 */
	public boolean isConnectedtoWIFIOn() 
	{

	        boolean connected = false;
	        ConnectivityManager connec =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	         if ( connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
	                         connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING ||
	                         connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING ||
	                         connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED ) {
	                 //we are connected to a network
	                 connected = true;
	         }
	         else if(connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED ||
	                         connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED)
	                         connected = false;

	         return connected;


	}

	/**
	 * This makes a blocking HTTP request on the calling thread, so call it off the main thread;
	 * Android rejects network use on the main thread. Any IOException, including the 5000 ms
	 * connect timeout, gives false.
	 */
	public boolean ActiveInternetExists()
	{
		try 
		{
			final URL url = new URL("http://www.google.com");			
		    final HttpURLConnection urlc = (HttpURLConnection) url.openConnection();

		    urlc.setRequestProperty("User-Agent", "Android Application");
		    urlc.setRequestProperty("Connection", "close");
		    urlc.setConnectTimeout(5000);
		    urlc.connect();
		    // Only an exact 200 counts as online. A redirect or any other status returns false.
		    return (urlc.getResponseCode() == 200);
		} catch (final IOException e) 
		{
		    return false;
		}
	}
	
	@Override
	public void onClick(mcqueen_racemap_button pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
	}
	
	/**
	 * This expects every player field to be set, and it stops each player before releasing it.
	 * After this, none of the players may be used again.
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
        lap_beep.stop();
        lap_beep.release();
        win.stop();
        win.release();
        lose.stop();
        lose.release();
        skid.stop();
        skid.release();
        lap.stop();
        lap.release();
        skid_end.stop();
        skid_end.release();
        crash.stop();
        crash.release();
        booster.stop();
        booster.release();
        high_speed_alert.stop();
        high_speed_alert.release();
        crash_alert.stop();
        crash_alert.release();
	}


	/**
	 * This is true from the moment a load is requested until showAd actually displays the ad.
	 * While it is true, fetchAd starts no second load.
	 */
	private boolean fetchingAdAndNotShownYet_flag;

	/**
	 * Returns false, and does nothing, when a load is already pending or there is no interstitial.
	 * Otherwise it requests a new ad and returns true.
	 */
	public boolean fetchAd() {
		if (fetchingAdAndNotShownYet_flag || interstitial == null) return false;

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		fetchingAdAndNotShownYet_flag = true;
		return true;
	}

	/**
	 * Returns true only when a loaded ad was shown. If none is loaded, it can start a fetch when
	 * asked and no fetch is pending, then returns false.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
		if (interstitial == null) return false;
		if (!interstitial.isLoaded()) {
			//this version of the Ad API requires us to explicitly initiate the fetching
			if (initiateFetchAdIfNeeded_flag && !fetchingAdAndNotShownYet_flag)
				fetchAd();

			return false;
		}
		else interstitial.show();
        // The flag is cleared only after a show, so the next fetchAd can request a new ad.
        fetchingAdAndNotShownYet_flag = false;
		return true;
	}
}
