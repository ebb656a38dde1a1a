/*
 * Shows a landscape splash screen with one logo image for three seconds, then opens
 * progressbar_main_menu_Activity. Each override returns a fixed value or asset for
 * CustomBaseSplashActivity to use.
 */
package com.main;

import android.app.Activity;

import com.engine.CustomBaseSplashActivity;

import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class logo_Activity extends CustomBaseSplashActivity {

    // ===========================================================
    // Constants
    // ===========================================================
    private static final int SPLASH_DURATION = 3;
    private static final float SPLASH_SCALE_FROM = 1.0f;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    protected EngineOptions.ScreenOrientation getScreenOrientation() {
        return EngineOptions.ScreenOrientation.LANDSCAPE;
    }

    @Override
    protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
        // AssetBitmapTextureAtlasSource resolves this path inside the app's assets folder, so the
        // file must sit at assets/images/logo/logointro.jpg.
        return new AssetBitmapTextureAtlasSource(this, "images/logo/logointro.jpg");
    }

    @Override
    protected float getSplashDuration() {
        return SPLASH_DURATION;
    }

    @Override
    protected Class<? extends Activity> getFollowUpActivity() {
        // Returns the class itself, not an instance.
        return progressbar_main_menu_Activity.class;
    }

    @Override
    protected float getSplashScaleFrom() {
        return SPLASH_SCALE_FROM;
    }
}
