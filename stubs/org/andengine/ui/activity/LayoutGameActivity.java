// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

/** A game activity whose layout holds the render surface view. */
public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
	}
}
