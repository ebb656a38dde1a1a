/*
 * Turns raw touches into a three-state button and a click. onAreaTouched picks the next state, and
 * changeState swaps the tile only when the state really changes. The listener fires only on an up
 * that arrives while the state is still PRESSED. Because a move outside the bounds resets the
 * state to NORMAL first, dragging off and letting go gives no click.
 */
package com.velterio;

import com.welnerel.PixelPerfectTiledTextureRegion;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Base of the gravity levels' HUD buttons: tile 0 is normal, 1 is pressed and 2 is disabled; a
 * state whose tile is missing shows tile 0. The section buttons override onAreaTouched to drive
 * their activity's direction flags.
 */
public class gravity_HUD_Button extends TiledSprite {

	/**
	 * Read by onAreaTouched; it starts true and this class never changes it.
	 */
	private boolean mEnabled = true;

	protected OnClickListener mOnClickListener;
	protected State mState;

	private final int mStateCount;

	public gravity_HUD_Button(final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion, final OnClickListener pOnClickListener) {
		super(pX, pY, pTiledTextureRegion);

		this.mOnClickListener = pOnClickListener;
		// With a two-tile region this is 2, so DISABLED (index 2) falls back to tile 0.
		this.mStateCount = pTiledTextureRegion.getTileCount();
		// mState starts null, so this first call always sets tile 0.
		this.changeState(State.NORMAL);
	}

	public boolean isEnabled() {
		return this.mEnabled;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// A disabled button swallows every touch and only shows its disabled tile.
		if(!this.isEnabled()) {
			this.changeState(State.DISABLED);
		} else if(pSceneTouchEvent.isActionDown()) {
			this.changeState(State.PRESSED);
		} else if(pSceneTouchEvent.isActionCancel() || !this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			this.changeState(State.NORMAL);
		} else if(pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED) {
			this.changeState(State.NORMAL);
			if(this.mOnClickListener != null) {
				this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		} else if(pSceneTouchEvent.isActionUp()) {
			this.changeState(State.NORMAL);
		}
		// Always true, so every touch is consumed, even on a disabled button.
		return true;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// A hidden button takes no touches.
		return this.isVisible() && super.contains(pX, pY);
	}

	protected void changeState(final State pState) {
		if(pState != this.mState) {
			this.mState = pState;

			final int stateTiledTextureRegionIndex = this.mState.getTiledTextureRegionIndex();
			if(stateTiledTextureRegionIndex >= this.mStateCount) {
				this.setCurrentTileIndex(0);
			} else {
				this.setCurrentTileIndex(stateTiledTextureRegionIndex);
			}
		}
	}

	public static enum State {
		NORMAL(0),
		PRESSED(1),
		DISABLED(2);

		private final int mTiledTextureRegionIndex;

		private State(final int pTiledTextureRegionIndex) {
			this.mTiledTextureRegionIndex = pTiledTextureRegionIndex;
		}

		public int getTiledTextureRegionIndex() {
			return this.mTiledTextureRegionIndex;
		}
	}

	public interface OnClickListener {
		public void onClick(final gravity_HUD_Button pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}
}
