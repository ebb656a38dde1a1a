package com.caltetec.main;

import android.content.Intent;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.commons.objects.mcqueen_game_animated_object;
import com.caltetec.game.models.mcqueen_game_model;
import com.caltetec.game.models.mcqueen_game_toy;
import com.caltetec.brineto.mcqueen_BitmapTextureAtlasEx;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;

import java.io.IOException;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.helperclasses.Slider;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Game screen: puts every toy part on the scene, holds the sound arrays, runs the interstitial ad,
 * and shows an RGB slider panel that tints the selected wheel.
 */
public class mcqueen_progressbar_game_Activity extends LayoutGameActivity implements ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener, Slider.OnSliderValueChangeListener  {

	// ===========================================================
	// Fields
	// ===========================================================

	private AdRequest adRequest;
	public InterstitialAd interstitial;

	public Scene GameScene = new Scene(1);


	// Game sounds

	// no action
	private Sound[] game_noaction_sounds = new Sound[3];

	// RESET
	private Sound[] game_reset_sounds = new Sound[1];

	// TAB
	private Sound[] game_tab_sounds = new Sound[1];

	// Scroll Bar Toys
	private Sound[] game_scrollbar_sounds = new Sound[1];

	// Chassis Parts Sounds
	private Sound[] game_chassis_sounds = new Sound[2];

	// Exhaust Parts Sounds
	private Sound[] game_exhaust_sounds = new Sound[8];

	// Engine Parts Sounds
	private Sound[] game_engine_sounds = new Sound[8];

	// Wheels Parts Sounds
	private Sound[] game_wheel_sounds = new Sound[8];

	// Disk Parts Sounds
	private Sound[] game_disk_sounds = new Sound[8];

	// Body Parts Sounds
	private Sound[] game_body_sounds = new Sound[8];

	// Front Parts Sounds
	private Sound[] game_front_sounds = new Sound[8];

	// Appareil 1 Sounds
	private Sound[] game_appareil1_sounds = new Sound[8];

	// Appareil 2 Sounds
	private Sound[] game_appareil2_sounds = new Sound[7];


	private boolean fetchingAdAndNotShownYet_flag = false;

	public void addToy() {

		// move every part of every toy model onto the game scene
		for (mcqueen_game_toy curr_toy : mcqueen_game_commons.all_game_toys) {

			for (mcqueen_game_model curr_model : curr_toy.toy_models) {

				for (mcqueen_game_animated_object curr_obj : curr_model.all_parts) {

					// An AndEngine entity can have only one parent, so each part must be detached
					// before it is attached again.
					curr_obj.detachSelf();

					// Parts go to the scene of mcqueen_game_commons.gBActivity, which is not
					// necessarily this instance.
					mcqueen_game_commons.gBActivity.GameScene.attachChild(curr_obj);

				}

			}

		}

	}

		public void delete_and_add()
		{


			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {

				}
			});


		}



		public void delete_all_toys()
		{


			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {

				}
			});


		}


		/**
		 * Null checks skip slots whose sound was never loaded.
		 */
		private void release_all_sounds() {

			for (int i = 0; i < 3; i++) {
				if (game_noaction_sounds[i] != null)
					game_noaction_sounds[i].release();
			}

			for (int i = 0; i < 1; i++) {
				if (game_reset_sounds[i] != null)
					game_reset_sounds[i].release();
			}

			for (int i = 0; i < 1; i++) {
				if (game_tab_sounds[i] != null)
					game_tab_sounds[i].release();
			}

			for (int i = 0; i < 1; i++) {
				if (game_scrollbar_sounds[i] != null)
					game_scrollbar_sounds[i].release();
			}

			for (int i = 0; i < 2; i++) {
				if (game_chassis_sounds[i] != null)
					game_chassis_sounds[i].release();
			}

			for (int i = 0; i < 7; i++) {
				if (game_exhaust_sounds[i] != null)
					game_exhaust_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_engine_sounds[i] != null)
					game_engine_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_wheel_sounds[i] != null)
					game_wheel_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_disk_sounds[i] != null)
					game_disk_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_body_sounds[i] != null)
					game_body_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_front_sounds[i] != null)
					game_front_sounds[i].release();
			}

			for (int i = 0; i < 8; i++) {
				if (game_appareil1_sounds[i] != null)
					game_appareil1_sounds[i].release();
			}

			for (int i = 0; i < 7; i++) {
				if (game_appareil2_sounds[i] != null)
					game_appareil2_sounds[i].release();
			}

		}



	/**
	 * On IOException the player is released and null is returned, so callers must check the result
	 * before use.
	 */
	public mcqueen_game_mediaplayerEx load_sound(mcqueen_game_mediaplayerEx tsound, String tpath)
	{

		try {

			tsound.setDataSourceFromAsset(getAssets(), tpath);
			// Preparation finishes asynchronously, so the returned player may not be ready to play
			// yet.
			tsound.prepareAsync();

			tsound.setLooping(false);

		} catch (IOException e) {

			tsound.release();
			tsound = null;

			e.printStackTrace();

		}

		return tsound;

	}


	public void call_Activity()
	{


		// Starts the menu and finishes this activity from the update thread.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				Intent new_Activity = null;
				new_Activity = new Intent(mcqueen_progressbar_game_Activity.this, mcqueen_progressbar_menu_Activity.class);

				startActivity(new_Activity);

				finish();

			}
		});

	}





	/*************************************************************************************************

	    NEW AD/GAME STARTING MANAGEMENT

	*************************************************************************************************/

	public boolean checkAdvTime()
	{
		// ads are allowed once at least 5 seconds have passed since advStartTime

		if((System.currentTimeMillis() - mcqueen_game_commons.advStartTime) >= 5000L)
			return true;
		else
			return false;
	}


	public boolean fetchAd()
	{
		// fetch ad if there isn't already one

		if((fetchingAdAndNotShownYet_flag == false) && (interstitial != null))
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

			// The flag stays true from the load request until showAd shows the ad, even while the
			// ad is still loading.
			fetchingAdAndNotShownYet_flag = true;
			return true;
		}
		else
			return false;
	}


	/**
	 * Returns true only if an ad was loaded and shown. Otherwise it may start a fetch and returns
	 * false.
	 */
	public boolean showAd(boolean initiateFetchAdIfNeeded_flag)
	{

		//  display ad if ready

		boolean returnvalue = false;

		if(interstitial != null)
		{

			if(interstitial.isLoaded())
			{

				interstitial.show();
				returnvalue = true;
				// Clearing the flag after showing is what lets the next fetchAd call load another
				// ad.
				fetchingAdAndNotShownYet_flag = false;

			}
			else
			{

				// Starts a new fetch only when no earlier fetch is still waiting to be shown, so
				// at most one loadAd is in flight.
				if((initiateFetchAdIfNeeded_flag == true) && (fetchingAdAndNotShownYet_flag == false))
					fetchAd();

			}

		}

		return returnvalue;

	}


	/*************************************************************************************************

	    LOAD COLOR FILTER SLIDER

	*************************************************************************************************/

	public Sprite CFBackground;

	public Slider slideR;
	public Slider slideG;
	public Slider slideB;

	public void loadColorFilterSlider()
	{

		// The background sits at z 400, below the sliders at 500, so the sliders are drawn over
		// it.
		int CF_ZIndex_back = 400;
		int CF_ZIndex_slide = 500;

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		// Asset names below resolve under this folder, including the three textures loaded here.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/game_high/");

		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final TextureRegion CFTexture = mGameTextureAtlasEx.appendTextureAsset(this, "colorfilter.png");

		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);

		// ColorFilterSlider's Background
		CFBackground = new Sprite(0,0,CFTexture);
		CFBackground.setPosition(111, 147);
		CFBackground.setZIndex(CF_ZIndex_back);
		CFBackground.setVisible(false);
		GameScene.attachChild(CFBackground);

		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx1 = new mcqueen_BitmapTextureAtlasEx(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final TextureRegion STexture = mGameTextureAtlasEx1.appendTextureAsset(this, "slider.png");
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx1);

		final mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx2 = new mcqueen_BitmapTextureAtlasEx(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final TextureRegion STTexture = mGameTextureAtlasEx2.appendTextureAsset(this, "sliderThumb.png");
		mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx2);

		// Red
		slideR = new Slider(STexture, STTexture);
		slideR.setPosition(134, 197);
		slideR.setZIndex(CF_ZIndex_slide);
		slideR.setOnSliderValueChangeListener(this);
		slideR.setVisible(false);
		GameScene.attachChild(slideR);

		// Green
		slideG = new Slider(STexture, STTexture);
		slideG.setPosition(134, 251);
		slideG.setZIndex(CF_ZIndex_slide);
		slideG.setOnSliderValueChangeListener(this);
		slideG.setVisible(false);
		GameScene.attachChild(slideG);

		// Blue
		slideB = new Slider(STexture, STTexture);
		slideB.setPosition(134, 301);
		slideB.setZIndex(CF_ZIndex_slide);
		slideB.setOnSliderValueChangeListener(this);
		slideB.setVisible(false);
		GameScene.attachChild(slideB);

		// Binding keeps move events going to a thumb after the finger leaves its bounds, so a drag
		// does not stop mid-way.
		GameScene.setTouchAreaBindingEnabled(true);

	}


	public void EnableColorFilterSlider()
	{

		// loadColorFilterSlider must run first, or these fields are still null.
		CFBackground.setVisible(true);

		slideR.setVisible(true);
		slideG.setVisible(true);
		slideB.setVisible(true);

		// The thumbs receive touches only while registered here. Hiding the panel alone would
		// leave them touchable.
		GameScene.registerTouchArea(slideR.getmThumb());
		GameScene.registerTouchArea(slideG.getmThumb());
		GameScene.registerTouchArea(slideB.getmThumb());

	}

	public void DisableColorFilterSlider()
	{

		CFBackground.setVisible(false);

		slideR.setVisible(false);
		slideG.setVisible(false);
		slideB.setVisible(false);

		// Unregistering matches the registration in EnableColorFilterSlider, so hidden sliders
		// ignore touches.
		GameScene.unregisterTouchArea(slideR.getmThumb());
		GameScene.unregisterTouchArea(slideG.getmThumb());
		GameScene.unregisterTouchArea(slideB.getmThumb());

	}

	@Override
	public void onSliderValueChanged(float value) {

		Log.d("SLIDER LISTENER","SLIDER LISTENER VALUE: " + value);

		// Only 4 and 6 wheel models are tinted. Any other wheel count makes slider changes do
		// nothing.
		if(mcqueen_game_commons.current_toy.master_model.wheels_num == 4)
		{

			/* gboffset values for wheels */
			final int wheel1offset = 5;
			final int wheel1offsetB = 0; // button list at offset = 0

			// Tints row 5 only while the colour filter is active and the first button in row 5 is
			// pressed.
			if ((mcqueen_game_commons.ColorFilterActive) && (mcqueen_game_commons.button_press_map[wheel1offset][wheel1offsetB+0] != 0)) {

				if (mcqueen_game_commons.current_toy.master_model.map_parts[wheel1offset][0] != null)
				{


					// A slider value of 50 becomes a colour channel of 0.5f, so 100 gives the full
					// channel.
					mcqueen_game_commons.current_toy.master_model.map_parts[wheel1offset][0].setColor(((float) (slideR.getCurrentValue() / 100.0f)),
							((float) (slideG.getCurrentValue() / 100.0f)),
							((float) (slideB.getCurrentValue() / 100.0f)));

				}

			}

		}

		else if(mcqueen_game_commons.current_toy.master_model.wheels_num == 6)

		{

			/* gboffset values for wheel 3 */
			final int wheel3offset = 6;

			if (mcqueen_game_commons.ColorFilterActive == true) {

				// For 6 wheels the tint goes to row 6, with the same active and pressed checks.
				if ((mcqueen_game_commons.button_press_map[wheel3offset][0] != 0)
						&&( mcqueen_game_commons.current_toy.master_model.map_parts[wheel3offset][0] != null)) {

					mcqueen_game_commons.current_toy.master_model.map_parts[wheel3offset][0].setColor(((float) (slideR.getCurrentValue() / 100.0f)),
							((float) (slideG.getCurrentValue() / 100.0f)),
							((float) (slideB.getCurrentValue() / 100.0f)));

				}

			}

		}

	}


}
