// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.opengl.texture;

import java.util.ArrayList;

/** Keeps which textures are loaded (no GL upload). */
public class TextureManager {
	private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public boolean loadTexture(final ITexture pTexture) {
		if (this.mTexturesLoaded.contains(pTexture)) {
			return false;
		}
		this.mTexturesLoaded.add(pTexture);
		return true;
	}

	public void loadTextures(final ITexture... pTextures) {
		for (final ITexture texture : pTextures) {
			this.loadTexture(texture);
		}
	}

	public boolean unloadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}

	/** Nothing is lost without GL: kept for the callers. */
	public void reloadTextures() {
	}
}
