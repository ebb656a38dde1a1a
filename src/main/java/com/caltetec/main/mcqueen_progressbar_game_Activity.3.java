package com.caltetec.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.Button;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.engine.mcqueen_AsyncTaskLoader;
import com.caltetec.engine.mcqueen_IAsyncCallback;
import com.caltetec.game.mcqueen_game_animated_button;
import com.caltetec.game.mcqueen_game_animated_tab;
import com.caltetec.game.models.mcqueen_game_model;
import com.caltetec.game.models.mcqueen_game_toy;
import com.syvilio.R;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.helperclasses.Slider;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLHelper;
import org.andengine.ui.activity.LayoutGameActivity;

public class mcqueen_progressbar_game_Activity extends LayoutGameActivity implements ScrollDetector.IScrollDetectorListener,
		Scene.IOnSceneTouchListener, Slider.OnSliderValueChangeListener  {

	// ----------------------------------------------------------------------- //
	public Scene GameScene = new Scene(1);
	public Sprite GLbackground;
	
	public mcqueen_game_animated_tab tab_chassis;
	public mcqueen_game_animated_tab tab_wheels;
	public mcqueen_game_animated_tab tab_disc;
	public mcqueen_game_animated_tab tab_struct;
	public mcqueen_game_animated_tab tab_seats;
	public mcqueen_game_animated_tab tab_shocks;
	public mcqueen_game_animated_tab tab_exhaust;
	public mcqueen_game_animated_tab tab_engine;
	public mcqueen_game_animated_tab tab_body_X4_P1;
	public mcqueen_game_animated_tab tab_body_X4_P2;
	public mcqueen_game_animated_tab tab_body_X4_P3;
	public mcqueen_game_animated_tab tab_body_X4_P4;
	public mcqueen_game_animated_tab tab_body_X4_P5;
	public mcqueen_game_animated_tab tab_body_X4_P6;
	public mcqueen_game_animated_tab tab_body_X4_P7;
	public mcqueen_game_animated_tab tab_body_X4_P8;
	public mcqueen_game_animated_tab tab_body_X6_P1;
	public mcqueen_game_animated_tab tab_misc;
	
	public mcqueen_game_animated_button button_clear_screen;
	public mcqueen_game_animated_button button_take_screenshot;
	public mcqueen_game_animated_button button_color_filter;
	public mcqueen_game_animated_button button_save_quit;
	
	private TextureRegion game_background;
	private Music mMusic;
	private mcqueen_game_toy main_toy = new mcqueen_game_toy(mcqueen_game_commons.get_id());
	private mcqueen_game_model main_model = new mcqueen_game_model(mcqueen_game_commons.get_id());
	
	private SurfaceScrollDetector mScrollDetector;
	// ----------------------------------------------------------------------- //
	private void clear_all_button_press_map(){
		// This clears only rows 0..7 and columns 0..3. The shared map must be at least 8 by 4, and
		// any cells beyond that are left as they were.
		for(int i=0;i<=7;i++){
			for(int j=0;j<=3;j++){
				mcqueen_game_commons.button_press_map[i][j] = 0;
			}
		}
	}
	// ----------------------------------------------------------------------- //
	public void load_game_scenes(){
		GameScene.setBackgroundEnabled(false);
		
		GLbackground = new Sprite(0, 0, game_background){
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				// Textures, texture-coordinate arrays and dithering are switched on before the
				// background draws, so it does not depend on GL state left by earlier draws.
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};
		// Z-index 0 keeps the background behind the entities sorted at the end of this method.
		GLbackground.setZIndex(0);
		GLbackground.registerEntityModifier(mcqueen_game_commons.getBackgroundScaleResolution(GLbackground));
		// An entity can have only one parent. Shared entities may still be attached to an earlier
		// scene, so each one is detached before attachChild.
		GLbackground.detachSelf();
		GameScene.attachChild(GLbackground);
		// Touch areas are tested from the topmost down, so an overlapping tab or button takes the
		// touch before what lies under it.
		GameScene.setOnAreaTouchTraversalFrontToBack();
		
		mScrollDetector = new SurfaceScrollDetector(this);
		mScrollDetector.setEnabled(true);
		GameScene.setOnSceneTouchListener(this);
		
		// This publishes this scene through shared state for code outside the activity.
		mcqueen_game_commons.gScene = GameScene;

		// ------------------------------------------------------------------- //

		mcqueen_game_commons.all_game_tabs.add(tab_chassis);
		mcqueen_game_commons.all_game_tabs.add(tab_wheels);
		mcqueen_game_commons.all_game_tabs.add(tab_disc);
		mcqueen_game_commons.all_game_tabs.add(tab_struct);
		mcqueen_game_commons.all_game_tabs.add(tab_seats);
		mcqueen_game_commons.all_game_tabs.add(tab_shocks);
		mcqueen_game_commons.all_game_tabs.add(tab_exhaust);
		mcqueen_game_commons.all_game_tabs.add(tab_engine);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P1);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P2);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P3);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P4);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P5);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P6);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P7);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X4_P8);
		mcqueen_game_commons.all_game_tabs.add(tab_body_X6_P1);
		mcqueen_game_commons.all_game_tabs.add(tab_misc);
		// ------------------------------------------------------------------- //
		
		GameScene.registerTouchArea(tab_chassis);
		GameScene.registerTouchArea(tab_wheels);
		GameScene.registerTouchArea(tab_disc);
		GameScene.registerTouchArea(tab_struct);
		GameScene.registerTouchArea(tab_seats);
		GameScene.registerTouchArea(tab_shocks);
		GameScene.registerTouchArea(tab_exhaust);
		GameScene.registerTouchArea(tab_engine);
		GameScene.registerTouchArea(tab_body_X4_P1);
		GameScene.registerTouchArea(tab_body_X4_P2);
		GameScene.registerTouchArea(tab_body_X4_P3);
		GameScene.registerTouchArea(tab_body_X4_P4);
		GameScene.registerTouchArea(tab_body_X4_P5);
		GameScene.registerTouchArea(tab_body_X4_P6);
		GameScene.registerTouchArea(tab_body_X4_P7);
		GameScene.registerTouchArea(tab_body_X4_P8);
		GameScene.registerTouchArea(tab_body_X6_P1);
		GameScene.registerTouchArea(tab_misc);
		
		GameScene.registerTouchArea(button_clear_screen);
		GameScene.registerTouchArea(button_take_screenshot);
		GameScene.registerTouchArea(button_color_filter);
		GameScene.registerTouchArea(button_save_quit);
		// With binding on, a touch that goes down on an area keeps sending its move and up events
		// to that area, even after the finger leaves it.
		GameScene.setTouchAreaBindingEnabled(true);
		
		try {
			if(mMusic!=null&&mMusic.isPlaying()){
				mMusic.stop();
				mMusic.release();
			} else {
				mMusic.play();
			}
			} catch (IllegalStateException ex){
			}
		
		mcqueen_game_commons.cStatus.detachSelf();
		GameScene.attachChild(mcqueen_game_commons.cStatus);
		
		addToy();
		
		mcqueen_game_commons.tab_scroll_transition.detachSelf();
		GameScene.attachChild(mcqueen_game_commons.tab_scroll_transition);
		// Both scroll strips are attached now but start hidden.
		mcqueen_game_commons.tab_scroll_transition.setVisible(false);
		
		mcqueen_game_commons.tab_scroll_fixed.detachSelf();
		GameScene.attachChild(mcqueen_game_commons.tab_scroll_fixed);
		mcqueen_game_commons.tab_scroll_fixed.setVisible(false);
		
		tab_chassis.detachSelf();
		GameScene.attachChild(tab_chassis);
		tab_wheels.detachSelf();
		GameScene.attachChild(tab_wheels);
		tab_disc.detachSelf();
		GameScene.attachChild(tab_disc);
		tab_shocks.detachSelf();
		GameScene.attachChild(tab_shocks);
		tab_struct.detachSelf();
		GameScene.attachChild(tab_struct);
		tab_seats.detachSelf();
		GameScene.attachChild(tab_seats);
		tab_exhaust.detachSelf();
		GameScene.attachChild(tab_exhaust);
		tab_engine.detachSelf();
		GameScene.attachChild(tab_engine);
		tab_body_X4_P1.detachSelf();
		GameScene.attachChild(tab_body_X4_P1);
		tab_body_X4_P2.detachSelf();
		GameScene.attachChild(tab_body_X4_P2);
		tab_body_X4_P3.detachSelf();
		GameScene.attachChild(tab_body_X4_P3);
		tab_body_X4_P4.detachSelf();
		GameScene.attachChild(tab_body_X4_P4);
		tab_body_X4_P5.detachSelf();
		GameScene.attachChild(tab_body_X4_P5);
		tab_body_X4_P6.detachSelf();
		GameScene.attachChild(tab_body_X4_P6);
		tab_body_X4_P7.detachSelf();
		GameScene.attachChild(tab_body_X4_P7);
		tab_body_X4_P8.detachSelf();
		GameScene.attachChild(tab_body_X4_P8);
		tab_body_X6_P1.detachSelf();
		GameScene.attachChild(tab_body_X6_P1);
		tab_misc.detachSelf();
		GameScene.attachChild(tab_misc);
		
		
		button_clear_screen.detachSelf();
		GameScene.attachChild(button_clear_screen);
		button_take_screenshot.detachSelf();
		GameScene.attachChild(button_take_screenshot);
		button_color_filter.detachSelf();
		GameScene.attachChild(button_color_filter);
		button_save_quit.detachSelf();
		GameScene.attachChild(button_save_quit);
		
		mcqueen_game_commons.icon_type_car_4x4.detachSelf();
		// Car-type and mode icons start hidden. Only the default mode icon is left visible.
		mcqueen_game_commons.icon_type_car_4x4.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_4x4);
		
		mcqueen_game_commons.icon_type_car_speed.detachSelf();
		mcqueen_game_commons.icon_type_car_speed.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_speed);
		
		mcqueen_game_commons.icon_type_car_hispeed.detachSelf();
		mcqueen_game_commons.icon_type_car_hispeed.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_hispeed);
		
		mcqueen_game_commons.icon_type_car_monster.detachSelf();
		mcqueen_game_commons.icon_type_car_monster.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_monster);
		
		mcqueen_game_commons.icon_type_car_buggy.detachSelf();
		mcqueen_game_commons.icon_type_car_buggy.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_type_car_buggy);
		
		mcqueen_game_commons.icon_mode_turbo.detachSelf();
		mcqueen_game_commons.icon_mode_turbo.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_mode_turbo);
		
		mcqueen_game_commons.icon_mode_jet.detachSelf();
		mcqueen_game_commons.icon_mode_jet.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_mode_jet);
		
		mcqueen_game_commons.icon_mode_bungee.detachSelf();
		mcqueen_game_commons.icon_mode_bungee.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_mode_bungee);
		
		mcqueen_game_commons.icon_mode_flabby.detachSelf();
		mcqueen_game_commons.icon_mode_flabby.setVisible(false);
		GameScene.attachChild(mcqueen_game_commons.icon_mode_flabby);
		
		mcqueen_game_commons.icon_mode_default.detachSelf();
		GameScene.attachChild(mcqueen_game_commons.icon_mode_default);

		// This reorders children by z-index. After the sort, z-index decides draw order, not the
		// attach order above.
		GameScene.sortChildren();
		
		mcqueen_game_commons.wheel_base_1X = 205;
		mcqueen_game_commons.wheel_base_1Y = 334;
		mcqueen_game_commons.wheel_base_2X = 667;
		mcqueen_game_commons.wheel_base_2Y = 334;
		mcqueen_game_commons.wheel_base_3X = 578;
		mcqueen_game_commons.wheel_base_3Y = 335;

		GameScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
			}
			@Override
			public void reset() {
			}
		});
	}
	// ----------------------------------------------------------------------- //
	@Override
	public void onScroll(ScrollDetector pScrollDetector, TouchEvent pTouchEvent, float pDistanceX, float pDistanceY) {
		
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Every scene touch goes to the scroll detector. Returning true marks the event as
		// handled.
		this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		return true;
	}
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Menu, Search, Back and soft-right all open the exit dialog. Returning true keeps the
		// default handling, such as Back finishing the activity, from running.
		if (pKeyCode == KeyEvent.KEYCODE_MENU
				|| pKeyCode == KeyEvent.KEYCODE_SEARCH
				|| pKeyCode == KeyEvent.KEYCODE_BACK
				|| pKeyCode == KeyEvent.KEYCODE_SOFT_RIGHT) {
			showExitDialog();
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}
	// ----------------------------------------------------------------------- //
	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(":: Do you wanna go to Main Menu ? ::")
				.setCancelable(false).setTitle(":: Exit key detected! ::")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The menu is started before finish() so this activity leaves the back
						// stack and Back from the menu does not return here.
						startActivity(new Intent(mcqueen_progressbar_game_Activity.this, mcqueen_progressbar_menu_Activity.class));
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.setIcon(R.mipmap.main_exit);
		// The dialog's buttons exist only once it is shown, so getButton is called from onShow
		// rather than right after create().
		alert.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
				Drawable left = getResources().getDrawable(R.mipmap.main_icon_ok);
				// setCompoundDrawables draws with the bounds given here instead of intrinsic ones,
				// so they must be set. They keep the icon's size and shift it right by half its
				// width: a 64x64 icon gets 32..96 horizontally and 0..64 vertically.
				left.setBounds(
					(int)(left.getIntrinsicWidth()*0.5), 0,
					(int)(left.getIntrinsicWidth()*1.5), left.getIntrinsicHeight()
				);
				positiveButton.setCompoundDrawables(left,null, null,null);
				Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
				left = getResources().getDrawable(R.mipmap.main_icon_cancel);
				left.setBounds(
					(int)(left.getIntrinsicWidth()*0.5), 0,
					(int)(left.getIntrinsicWidth()*1.5), left.getIntrinsicHeight()
				);
				negativeButton.setCompoundDrawables(left,null, null,null);
			};
		});
		alert.show();
	}
	// ----------------------------------------------------------------------- //
	public void createToy(){
		// Links the model into the toy as its master with four wheels, then adds the toy to the
		// shared toy list and makes it current. Each call appends the same toy again.
		mcqueen_IAsyncCallback async_create_toy = new mcqueen_IAsyncCallback() {
			@Override public void workToDo() {
				main_toy.toy_models.add(main_model);
				main_toy.master_model = main_model;
				main_model.wheels_num = 4;
				mcqueen_game_commons.all_game_toys.add(main_toy);
				mcqueen_game_commons.current_toy = main_toy;
			}
			@Override public void onComplete() {
			}
		};
		mcqueen_AsyncTaskLoader art = new mcqueen_AsyncTaskLoader();
		art.execute(async_create_toy);
	}
	// ----------------------------------------------------------------------- //
	

}
