// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.sensor.accelerometer.AccelerometerData;
import org.andengine.sensor.accelerometer.IAccelerometerListener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Runs the game: while started it ticks one frame each 1/60 s on the main looper (the queued
 * update-thread runnables, the update handlers, the scene, the camera and its HUD), and turns
 * the render surface's MotionEvents into TouchEvents for the HUD, then the scene.
 */
public class Engine {
	/**
	 * 1000 / 60 is 16 in integer math, and the next tick is posted only after a frame finishes, so
	 * frames come at most about 62 times a second from a handler delay rather than from
	 * AndEngine's own update thread.
	 */
	private static final long FRAME_MILLIS = 1000 / 60;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastTick;
	private Vibrator mVibrator;
	private SensorEventListener mAccelerometerListener;
	private final AccelerometerData mAccelerometerData = new AccelerometerData();

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastTick) / 1000f;
			Engine.this.mLastTick = now;
			Engine.this.onUpdate(secondsElapsed);
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public MusicManager getMusicManager() {
		if (!this.mEngineOptions.needsMusic()) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		if (!this.mEngineOptions.needsSound()) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs the runnable at the start of the next frame. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		// The "update thread" here is the main looper, so these runnables run on the UI thread,
		// unlike AndEngine's separate update thread; the lock still lets other threads queue them.
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	/** One frame. */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/** A MotionEvent on the render surface, in the view's pixels: to the HUD, then the scene. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		// Touches are handled even while the engine is stopped, whereas AndEngine's Engine returns
		// false for them then.
		final float relX = pView.getWidth() > 0 ? pMotionEvent.getX() / pView.getWidth() : pMotionEvent.getX() / this.mCamera.getWidth();
		final float relY = pView.getHeight() > 0 ? pMotionEvent.getY() / pView.getHeight() : pMotionEvent.getY() / this.mCamera.getHeight();
		final int action = pMotionEvent.getActionMasked();
		final int pointerID = pMotionEvent.getPointerId(pMotionEvent.getActionIndex());
		if (this.mCamera.hasHUD()) {
			final TouchEvent hudTouchEvent = new TouchEvent(relX * this.mCamera.getWidth(), relY * this.mCamera.getHeight(), action, pointerID, pMotionEvent);
			if (this.mCamera.getHUD().onSceneTouchEvent(hudTouchEvent)) {
				return true;
			}
		}
		if (this.mScene != null) {
			final TouchEvent sceneTouchEvent = new TouchEvent(this.mCamera.getMinX() + relX * this.mCamera.getWidth(), this.mCamera.getMinY() + relY * this.mCamera.getHeight(), action, pointerID, pMotionEvent);
			this.mScene.onSceneTouchEvent(sceneTouchEvent);
		}
		return true;
	}

	public boolean enableVibrator(final Context pContext) {
		this.mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
		return this.mVibrator != null;
	}

	/** Registers with the SensorManager; each reading reaches the listener as AccelerometerData. */
	public boolean enableAccelerometerSensor(final Context pContext, final IAccelerometerListener pAccelerometerListener) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			return false;
		}
		this.disableAccelerometerSensor(pContext);
		this.mAccelerometerListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				Engine.this.mAccelerometerData.setValues(pEvent.values);
				pAccelerometerListener.onAccelerometerChanged(Engine.this.mAccelerometerData);
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
			}
		};
		return sensorManager.registerListener(this.mAccelerometerListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerometerSensor(final Context pContext) {
		if (this.mAccelerometerListener == null) {
			return false;
		}
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.unregisterListener(this.mAccelerometerListener);
		this.mAccelerometerListener = null;
		return true;
	}
}
