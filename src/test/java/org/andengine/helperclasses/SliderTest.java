/*
 * Drags a Slider's thumb through a Scene's touch handling and checks the value, the thumb's
 * position and what the listener hears. The 200-wide track sits at x 100, so a scene x maps to a
 * value of (x - 100) / 200 * 100, clamped to 0 to 100. At x 150 that gives 25.
 */
package org.andengine.helperclasses;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class SliderTest {
	@Test
	public void draggingTheThumbSetsTheValueAlongTheTrack() {
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Slider slider = new Slider(new TextureRegion(atlas, 0, 0, 200, 20), new TextureRegion(atlas, 0, 32, 20, 20));
		final ArrayList<Float> heard = new ArrayList<Float>();
		slider.setOnSliderValueChangeListener(heard::add);
		slider.setPosition(100, 50);
		final Scene scene = new Scene();
		scene.attachChild(slider);
		// Only the thumb is a touch area, so the down at (300, 60) must land on it, at the track's
		// right end.
		scene.registerTouchArea(slider.getmThumb());
		// Binding keeps sending the moves to the thumb, whose area the finger has already left.
		scene.setTouchAreaBindingEnabled(true);
		assertEquals(100, slider.getCurrentValue(), 0.01f);

		// the thumb starts at the track's right end (x 300)
		scene.onSceneTouchEvent(new TouchEvent(300, 60, TouchEvent.ACTION_DOWN, 0, null));
		scene.onSceneTouchEvent(new TouchEvent(150, 60, TouchEvent.ACTION_MOVE, 0, null));
		assertEquals(25, slider.getCurrentValue(), 0.01f);
		// Thumb x = 50 - 20 / 2 = 40: its left edge puts its centre on the track's 50.
		assertEquals(40, slider.getmThumb().getX(), 0.01f); // its centre on the track's quarter (slider coordinates)
		scene.onSceneTouchEvent(new TouchEvent(20, 60, TouchEvent.ACTION_MOVE, 0, null));
		// x 20 lies left of the track's start at 100, so the value clamps to 0.
		assertEquals(0, slider.getCurrentValue(), 0.01f);
		scene.onSceneTouchEvent(new TouchEvent(20, 60, TouchEvent.ACTION_UP, 0, null));
		assertEquals(0, slider.getCurrentValue(), 0.01f);
		assertEquals(Arrays.asList(100f, 25f, 0f), heard);
	}
}
