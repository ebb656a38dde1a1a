/*
 * Base activity for a timed splash screen: onLoadEngine asks the subclass for the image source and
 * sizes the camera to it, onLoadResources puts that image into an atlas of the same size, and
 * onLoadScene shows it with a one-shot timer that starts the next activity. The steps rely on the
 * engine's call order, since each reads the field the step before filled: mSplashSource in
 * onLoadResources, mSplashRegion in onLoadScene.
 */
package com.engine;

import android.app.Activity;
import android.content.Intent;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Splash screen: shows the subclass's splash image, as large as the camera, at the given scale
 * for the given seconds, then opens the follow-up activity and finishes.
 */
public abstract class CustomBaseSplashActivity extends BaseGameActivity {

	private IBitmapTextureAtlasSource mSplashSource;
	private TextureRegion mSplashRegion;

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract float getSplashScaleFrom();

	@Override
	public Engine onLoadEngine() {
		// The camera is the splash image's own size, so the image fills the screen.
		this.mSplashSource = this.onGetSplashTextureAtlasSource();
		final Camera camera = new Camera(0, 0, this.mSplashSource.getWidth(), this.mSplashSource.getHeight());
		// FillResolutionPolicy stretches the view over the whole screen, so the splash fills it
		// whatever the aspect ratio.
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new FillResolutionPolicy(), camera));
	}

	@Override
	public void onLoadResources() {
		// The atlas is exactly the image's size and the image goes at (0, 0), so the region covers
		// the whole texture; a 480x800 splash makes a 480x800 atlas.
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(this.mSplashSource.getWidth(), this.mSplashSource.getHeight(),
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSplashRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, this.mSplashSource, 0, 0);
		this.mEngine.getTextureManager().loadTexture(atlas);
	}

	@Override
	public Scene onLoadScene() {
		// One layer is enough, as the scene holds only the splash sprite.
		final Scene splashScene = new Scene(1);
		final Sprite splash = new Sprite(0, 0, this.mSplashRegion);
		splash.setScale(this.getSplashScaleFrom());
		splashScene.attachChild(splash);
		// Without an auto-reset flag the timer fires once; calling finish right after
		// startActivity takes the splash off the back stack, so Back does not return to it.
		splashScene.registerUpdateHandler(new TimerHandler(this.getSplashDuration(), new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				CustomBaseSplashActivity.this.startActivity(new Intent(CustomBaseSplashActivity.this, CustomBaseSplashActivity.this.getFollowUpActivity()));
				CustomBaseSplashActivity.this.finish();
			}
		}));
		return splashScene;
	}

	@Override
	public void onLoadComplete() {
	}
}
