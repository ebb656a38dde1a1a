package com.main;

import android.content.Intent;

import com.torvinor.commons.CustomSprite;
import com.lorsavan.game_commons;
import com.lorsavan.objects.game_animated_object;
import com.game.models.game_model;
import com.game.models.game_toy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brineto.BitmapTextureAtlasEx;
import com.raldeza.game_mediaplayerEx;

import java.io.IOException;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.andengine.helperclasses.Slider;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

// Game activity: sound resources, ads, the colour filter slider setup and its value changes.
public class progressbar_game_Activity extends LayoutGameActivity implements ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener, Slider.OnSliderValueChangeListener {
    // ===========================================================
    public Scene GameScene = new Scene(1);

	// sound effects array (used to play sound effects)
	private Sound[] game_noaction_sounds = new Sound[3];
	private Sound[] game_reset_sounds = new Sound[1];
	private Sound[] game_tab_sounds = new Sound[1];
	private Sound[] game_scrollbar_sounds = new Sound[1];
	private Sound[] game_chassis_sounds = new Sound[2];

	// longer sound effects arrays
	private Sound[] game_exhaust_sounds = new Sound[8];
	private Sound[] game_engine_sounds = new Sound[8];
	private Sound[] game_wheel_sounds = new Sound[8]; 
	private Sound[] game_disk_sounds = new Sound[8]; 
	private Sound[] game_body_sounds = new Sound[8]; 
	private Sound[] game_front_sounds = new Sound[8]; 
	private Sound[] game_appareil1_sounds = new Sound[8]; 
	private Sound[] game_appareil2_sounds = new Sound[7]; 

	// ===========================================================
	public void addToy()
	{
		// add all toys to screen
		for(game_toy curr_toy : game_commons.all_game_toys)
		{
			for(game_model curr_model : curr_toy.toy_models)
				for(final game_animated_object curr_obj : curr_model.all_parts)
				{
					// attachChild refuses an entity that already has a parent, so each part is
					// detached first. This lets addToy run again and move parts onto
					// game_commons.gBActivity.GameScene from any scene they were on.
					curr_obj.detachSelf();
					game_commons.gBActivity.GameScene.attachChild(curr_obj);
				}
		}
	}

	// ===========================================================
	public void delete_and_add()
	{
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	// ===========================================================
	public void delete_all_toys()
	{
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	// releases all loaded sound effects
	private void release_all_sounds() {
		// Every entry is null-checked, so arrays that were only partly loaded can be released.
		// Each loop bound is written out rather than taken from the array length.
		int i;

		// release sound effects
		for(i=0; i< 3; i++)
			if(game_noaction_sounds[i] != null)
				game_noaction_sounds[i].release();
		for(i=0; i< 1; i++)
			if(game_reset_sounds[i] != null)
				game_reset_sounds[i].release();
		for(i=0; i< 1; i++)
			if(game_tab_sounds[i] != null)
				game_tab_sounds[i].release();
		for(i=0; i< 1; i++)
			if(game_scrollbar_sounds[i] != null)
				game_scrollbar_sounds[i].release();
		for(i=0; i< 2; i++)
			if(game_chassis_sounds[i] != null)
				game_chassis_sounds[i].release(); 
				
				
		// release longer sound effects
		for(i=0; i< 7; i++)
			if(game_exhaust_sounds[i] != null)
				game_exhaust_sounds[i].release();
		for(i=0; i< 8; i++)
			if(game_engine_sounds[i] != null)
				game_engine_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_wheel_sounds[i] != null)
				game_wheel_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_disk_sounds[i] != null)
				game_disk_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_body_sounds[i] != null)
				game_body_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_front_sounds[i] != null)
				game_front_sounds[i].release(); 
		for(i=0; i< 8; i++)
			if(game_appareil1_sounds[i] != null)
				game_appareil1_sounds[i].release();
		for(i=0; i< 7; i++)
			if(game_appareil2_sounds[i] != null)
				game_appareil2_sounds[i].release(); 
	}

	// ---------------------------------------------
	public game_mediaplayerEx load_sound(game_mediaplayerEx tsound, String tpath) {
		try {
			tsound.setDataSourceFromAsset(this.getAssets(), tpath);
			// prepareAsync returns at once, and the player cannot be played until preparation
			// finishes.
			tsound.prepareAsync();
			tsound.setLooping(false);
		} catch (final IOException e) {
			// On a failed asset read the player is released and null is returned, so callers must
			// check the result before using it.
			tsound.release();
			tsound = null;
			e.printStackTrace();
		}
		return tsound; 
	}

    // ===========================================================
	// function that returns to the menu activity
	public void call_Activity() {
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the update thread. It opens the menu and finishes this activity, so Back
				// does not lead into the game again.
				startActivity(new Intent(progressbar_game_Activity.this, progressbar_menu_Activity.class));
		    	progressbar_game_Activity.this.finish();
			}
		});
    }

	// ===========================================================
	// Ad functions
	public InterstitialAd interstitial;
	private AdRequest adRequest;
	private boolean fetchingAdAndNotShownYet_flag = false;

	// Check whether at least five seconds have elapsed since game_commons.advStartTime (flag the condition to display advertisement)
	public boolean checkAdvTime(){
		// Check time
		return (System.currentTimeMillis() - game_commons.advStartTime >= 5000) ? (true) : (false);
	}

	/**
	 * Returns true only when a new load was started. The flag is cleared only by showAd after an
	 * ad is shown, so no second load starts while one is pending or loaded but unseen. A null
	 * interstitial always gives false.
	 */
	public boolean fetchAd() {
		boolean success_flag = false;
		
		// Don't do anything if: adv has already been fetched and not shown yet or adv object was not correctly initialized
		if(fetchingAdAndNotShownYet_flag == false && interstitial != null) {
			// A) Create Ad request.
			AdRequest adRequest = new AdRequest.Builder().build();
			
			// B) Start loading the ad now so that it will be ready for display later.
			interstitial.loadAd(adRequest);	
			
			// C) flag that adv has been fetched and not been shown yet!
			fetchingAdAndNotShownYet_flag = true;
			
			// D) Success!
			success_flag = true;
		}
		
		return success_flag;
	}

	/**
	 * Returns true only when an ad was actually shown. If none is loaded and a fetch is requested,
	 * the fetch starts but this call still returns false, so the caller has to try again later.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag) {
		boolean success_flag = false;
		
		// Don't do anything if ad object was not correctly initialized
		if(interstitial != null) {

			// A) Checks if adv has been loaded
			if(!interstitial.isLoaded()) {
				// If adv had not been loaded (by this.fetchAd function), but flag initiateFetchAdIfNeeded_flag is true, then you fetch it now
				if(initiateFetchAdIfNeeded_flag == true && fetchingAdAndNotShownYet_flag == false) { // don't want to fetch twice fetchingAdAndNotShownYet_flag must be false
					fetchAd();
				}
			} else {
				// B) Show ad if one is available            
				interstitial.show();
					
				// C) flag that adv has been shown, so that the next adv can be fetched
				fetchingAdAndNotShownYet_flag = false;
					
				// D) Success!
				success_flag = true;
			}
		}		
		
		return success_flag;
	}
	
	// slideR is used to modify RED, slideG is used to modify GREEN and slideB is used to modify BLUE
	public Slider slideR, slideG, slideB;
	public CustomSprite CFBackground; // background of the colourfilter

	public void loadColorFilterSlider(){
		BitmapTextureAtlasEx mGameTextureAtlasEx;

		TextureRegion CFTexture;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/game_high/");
		mGameTextureAtlasEx = new BitmapTextureAtlasEx(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		CFTexture = mGameTextureAtlasEx.appendTextureAsset(this, "colorfilter.png");
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);

		// create CF background...
		int CF_ZIndex_back = 400;
		// The sliders use a higher z-index than the background (500 over 400) so they draw on top
		// of it.
		int CF_ZIndex_slide = 500;
		CFBackground = new CustomSprite(0, 0, CFTexture);
		CFBackground.setPosition(111, 147);
		CFBackground.setZIndex(CF_ZIndex_back); 
		CFBackground.setVisible(false);
		GameScene.attachChild(CFBackground); 

		TextureRegion STexture, STTexture;
		mGameTextureAtlasEx = new BitmapTextureAtlasEx(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		STexture = mGameTextureAtlasEx.appendTextureAsset(this, "slider.png");
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);
		mGameTextureAtlasEx = new BitmapTextureAtlasEx(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		STTexture = mGameTextureAtlasEx.appendTextureAsset(this, "sliderThumb.png"); 
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);

		// create the slides
		slideR = new Slider(STexture, STTexture);
		slideR.setPosition(134, 197);
		slideR.setZIndex(CF_ZIndex_slide); 
		slideR.setOnSliderValueChangeListener(this);
		slideR.setVisible(false);
		GameScene.attachChild(slideR); 
		slideG = new Slider(STexture, STTexture);
		slideG.setPosition(134, 251);
		slideG.setZIndex(CF_ZIndex_slide); 
		slideG.setOnSliderValueChangeListener(this);
		slideG.setVisible(false);
		GameScene.attachChild(slideG); 
		slideB = new Slider(STexture, STTexture);
		slideB.setPosition(134, 301);
		slideB.setZIndex(CF_ZIndex_slide); 
		slideB.setOnSliderValueChangeListener(this);
		slideB.setVisible(false);
		GameScene.attachChild(slideB); 

		// make it receive input!
		GameScene.setTouchAreaBindingEnabled(true);
	}

	/**
	 * Needs loadColorFilterSlider to have run first, otherwise the sprite and slider fields are
	 * null. Each call registers the thumbs as touch areas again, so calls should alternate with
	 * DisableColorFilterSlider.
	 */
	public void EnableColorFilterSlider(){
		CFBackground.setVisible(true);
		slideR.setVisible(true);
		slideG.setVisible(true);
		slideB.setVisible(true);

		// make slides receive input!
		GameScene.registerTouchArea(slideR.getmThumb());
		GameScene.registerTouchArea(slideG.getmThumb());
		GameScene.registerTouchArea(slideB.getmThumb());
	}

	/**
	 * Needs loadColorFilterSlider to have run first. Hides the filter and removes the thumbs'
	 * touch areas, which undoes one EnableColorFilterSlider call.
	 */
	public void DisableColorFilterSlider(){
		CFBackground.setVisible(false);
		slideR.setVisible(false);
		slideG.setVisible(false);
		slideB.setVisible(false);

		// stop slides receiving input
		GameScene.unregisterTouchArea(slideR.getmThumb());
		GameScene.unregisterTouchArea(slideG.getmThumb());
		GameScene.unregisterTouchArea(slideB.getmThumb());
	}

	// ========================
	// custom slides
	@Override
	public void onSliderValueChanged(float pValue) { 
		// note: set the colourfilter on the body part (index 0) IF: the colour filter is active + the part is selected + the part exists
		// the body part category depends on the number of wheels (4 -> 5, 6 -> 6)

		if(game_commons.current_toy.master_model.wheels_num == 4){
			// Row 5 holds the body for four-wheel models and row 6 for six-wheel ones. Any other
			// wheel count leaves the colour unchanged.
			if (game_commons.ColorFilterActive && game_commons.button_press_map[5][0] != 0 && game_commons.current_toy.master_model.map_parts[5][0] != null) // Body
				game_commons.current_toy.master_model.map_parts[5][0].setColor(slideR.getCurrentValue()/100.0F, slideG.getCurrentValue()/100.0F, slideB.getCurrentValue()/100.0F);
		} else if (game_commons.current_toy.master_model.wheels_num == 6) {
			if (game_commons.ColorFilterActive && game_commons.button_press_map[6][0] != 0 && game_commons.current_toy.master_model.map_parts[6][0] != null) // Body
				game_commons.current_toy.master_model.map_parts[6][0].setColor(slideR.getCurrentValue()/100.0F, slideG.getCurrentValue()/100.0F, slideB.getCurrentValue()/100.0F);
		}
	}
}
