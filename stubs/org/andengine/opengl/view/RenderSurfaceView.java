// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.view;

import org.andengine.engine.Engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The view the engine's frames would show in; it hands its touches to the engine. */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setEngine(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		return this.mEngine != null && this.mEngine.onTouch(this, pEvent);
	}
}
