/*
 * Draws a button from a tiled region, picks its tile from a State, and turns touches on its area
 * into that state. A finger that goes down on the button, stays over it and lifts there produces
 * the single onClick. setEnabled and onAreaTouched both go through changeState, the only place
 * where mState and the shown tile change, and it skips a state that is already set.
 */
package com.caltetec.designer.core;

import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Tiled button of the race levels: tile 0 is normal, 1 is pressed and 2 is disabled (a state whose
 * tile is missing shows tile 0). A release over a pressed button calls its OnClickListener.
 */
public class mcqueen_ButtonSprite extends TiledSprite {

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean mEnabled = true;

	/**
	 * May be null; a completed press then only returns the button to NORMAL.
	 */
	protected OnClickListener mOnClickListener;
	protected State mState;

	/**
	 * Tile count of the region, read once; changeState compares each state's index against it and
	 * falls back to tile 0.
	 */
	private final int mStateCount;

	// ===========================================================
	// Constructors
	// ===========================================================

	public mcqueen_ButtonSprite(final float pX, final float pY, final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion, final OnClickListener pOnClickListener) {
		super(pX, pY, pTiledTextureRegion);
		this.mOnClickListener = pOnClickListener;
		// Must be set before the first changeState, which reads it; mState starts null, so this
		// call always shows the NORMAL tile.
		this.mStateCount = pTiledTextureRegion.getTileCount();
		this.changeState(State.NORMAL);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public boolean isEnabled() {
		return this.mEnabled;
	}

	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
		// Enabling only leaves DISABLED; a button that is already NORMAL or PRESSED keeps its
		// state.
		if(this.mEnabled && this.mState == State.DISABLED) {
			this.changeState(State.NORMAL);
		} else if(!this.mEnabled) {
			this.changeState(State.DISABLED);
		}
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Branch order matters: a down always presses, and a cancel or any event outside the
		// bounds (tested in scene coordinates) resets to NORMAL, so dragging off and lifting
		// elsewhere never clicks. Only an up over a button still PRESSED clicks, and every event
		// is consumed.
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
		return true;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// A hidden button takes no touches.
		return this.isVisible() && super.contains(pX, pY);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected void changeState(final State pState) {
		if(pState != this.mState) {
			this.mState = pState;
			final int tileIndex = this.mState.getTiledTextureRegionIndex();
			// For example, a two-tile region gives mStateCount 2, so DISABLED (index 2) shows tile
			// 0.
			this.setCurrentTileIndex(tileIndex >= this.mStateCount ? 0 : tileIndex);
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

	public interface OnClickListener {
		public void onClick(final mcqueen_ButtonSprite pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}
}
