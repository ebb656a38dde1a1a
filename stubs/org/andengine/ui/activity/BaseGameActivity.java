// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.ui.activity;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.sensor.accelerometer.IAccelerometerListener;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * onCreate: onLoadEngine, the content view with the render surface, onLoadResources,
 * onLoadScene (it becomes the engine's scene), onLoadComplete. The engine ticks while resumed.
 */
public abstract class BaseGameActivity extends Activity {
	public Engine mEngine;
	public RenderSurfaceView mRenderSurfaceView;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		final EngineOptions options = this.mEngine.getEngineOptions();
		this.setRequestedOrientation(options.getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (options.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		this.onSetContentView();
		this.mRenderSurfaceView.setEngine(this.mEngine);
		// This stub loads resources, builds the scene and calls onLoadComplete right away in
		// onCreate, unlike AndEngine, which runs these steps on the first resume once the window
		// has focus.
		this.onLoadResources();
		this.mEngine.setScene(this.onLoadScene());
		this.onLoadComplete();
	}

	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.setContentView(this.mRenderSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
		this.onPauseGame();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.stop();
	}

	public void onResumeGame() {
	}

	public void onPauseGame() {
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public SoundManager getSoundManager() {
		return this.mEngine.getSoundManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}

	public boolean enableAccelerometerSensor(final IAccelerometerListener pAccelerometerListener) {
		return this.mEngine.enableAccelerometerSensor(this, pAccelerometerListener);
	}

	public boolean disableAccelerometerSensor() {
		return this.mEngine.disableAccelerometerSensor(this);
	}
}
