/*
 * A tiled-sprite button that shows one tile per state: normal, pressed and disabled map to tiles
 * 0, 1 and 2. Touches move it between states, and the click listener fires only on a release
 * inside the button after a press began there. If a state's tile index is past the region's tile
 * count, the button falls back to tile 0. A hidden button contains no point.
 */
package com.caltetec.designergame.racemap.parts;

import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

public class mcqueen_racemap_button extends TiledSprite {

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean mEnabled = true;

	protected OnClickListener mOnClickListener;
	protected State mState;

	/**
	 * Tile count of the region, used by changeState to clamp state indices.
	 */
	private final int mStateCount;

	// ===========================================================
	// Constructors
	// ===========================================================
	
	public mcqueen_racemap_button(final float pX, final float pY, final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion, final OnClickListener pOnClickListener) {
		
		
		super(pX, pY, pTiledTextureRegion);
		
		this.mOnClickListener = pOnClickListener;
		this.mStateCount = pTiledTextureRegion.getTileCount();
		// With only a default case every tile count reaches NORMAL. mState starts null, so
		// changeState applies it.
		switch(this.mStateCount) {
			default:
				this.changeState(State.NORMAL);
				break;
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public boolean isEnabled() {
		return this.mEnabled;
	}

	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
		
		// Enabling only leaves DISABLED and keeps a PRESSED state; disabling always forces
		// DISABLED.
		if(this.mEnabled && this.mState == State.DISABLED) {
			this.changeState(State.NORMAL);
		} else if(!this.mEnabled) {
			this.changeState(State.DISABLED);
		}
	}

	public boolean isPressed() {
		return this.mState == State.PRESSED;
	}

	public State getState() {
		return this.mState;
	}

	public void setOnClickListener(final OnClickListener pOnClickListener) {
		this.mOnClickListener = pOnClickListener;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(!this.isEnabled()) {
			this.changeState(State.DISABLED);
		} else {
			if(pSceneTouchEvent.isActionDown()) {
				this.changeState(State.PRESSED);
			} else if (pSceneTouchEvent.isActionCancel() || !this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				this.changeState(State.NORMAL);
			} else if(pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED) {
				this.changeState(State.NORMAL);
				if(this.mOnClickListener != null) {
					this.mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}  else if(pSceneTouchEvent.isActionUp()) {
				this.changeState(State.NORMAL);
			}
		}
		// Returns true on every path, so the touch is consumed even when disabled.
		return true;
	}

	@Override
	public boolean contains(float pX, float pY) {
		// An invisible button reports no containment, so any move or release over it counts as
		// outside.
		return !this.isVisible() ? false : super.contains(pX, pY);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected void changeState(final State pState) {
		// Setting the current state again does nothing.
		if(pState != this.mState) {
			this.mState = pState;
			
			final int stateTiledTextureRegionIndex = this.mState.getTiledTextureRegionIndex();
			// With a two-tile region DISABLED's index 2 is not below 2, so tile 0 is shown.
			if(stateTiledTextureRegionIndex >= this.mStateCount) {
				this.setCurrentTileIndex(0);
			} else {
				this.setCurrentTileIndex(stateTiledTextureRegionIndex);
			}
		}
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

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

	/**
	 * Receives the button and the touch position in its local coordinates.
	 */
	public interface OnClickListener {
		public void onClick(final mcqueen_racemap_button pButton, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}
}
