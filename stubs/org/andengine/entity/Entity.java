// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * A node of the scene graph: position, rotation and scale (each about its centre), colour,
 * alpha, visibility, z-index, parent and children; its modifiers and update handlers run on
 * each update, then its children.
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate;
	protected int mZIndex;
	protected IEntity mParent;
	protected ArrayList<IEntity> mChildren;
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	protected Object mUserData;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	@Override
	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	@Override
	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	@Override
	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public int getZIndex() {
		return this.mZIndex;
	}

	@Override
	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pParent) {
		this.mParent = pParent;
	}

	@Override
	public int getChildCount() {
		return this.mChildren == null ? 0 : this.mChildren.size();
	}

	@Override
	public IEntity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	@Override
	public IEntity getLastChild() {
		return this.getChildCount() == 0 ? null : this.mChildren.get(this.mChildren.size() - 1);
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		// An entity that already has a parent is moved here: the old parent detaches it first.
		// AndEngine throws an IllegalStateException instead and expects the caller to detach the
		// entity beforehand.
		if (pEntity.getParent() != null) {
			pEntity.getParent().detachChild(pEntity);
		}
		if (this.mChildren == null) {
			this.mChildren = new ArrayList<IEntity>();
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (this.mChildren != null && this.mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	@Override
	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	@Override
	public void detachChildren() {
		if (this.mChildren != null) {
			for (final IEntity child : this.mChildren) {
				child.setParent(null);
			}
			this.mChildren.clear();
		}
	}

	@Override
	public void sortChildren() {
		if (this.mChildren != null) {
			Collections.sort(this.mChildren, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
		}
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public Object getUserData() {
		return this.mUserData;
	}

	@Override
	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Runs the modifiers (finished ones are dropped), the update handlers, then the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (this.mChildren != null) {
			for (final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
				if (child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	@Override
	public void reset() {
		// This stub clears the entity modifiers and update handlers and never touches the
		// children. AndEngine resets each entity modifier and resets each child instead of
		// dropping them.
		this.mVisible = true;
		this.mIgnoreUpdate = false;
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.mRed = this.mGreen = this.mBlue = this.mAlpha = 1;
		this.mEntityModifiers.clear();
		this.mUpdateHandlers.clear();
	}

	/** Local point to scene point: scale about the scale centre, rotate about the rotation centre, translate, then the parent's. */
	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = this.mScaleCenterX + (pX - this.mScaleCenterX) * this.mScaleX;
		float y = this.mScaleCenterY + (pY - this.mScaleCenterY) * this.mScaleY;
		if (this.mRotation != 0) {
			final double rad = Math.toRadians(this.mRotation);
			final float cos = (float) Math.cos(rad);
			final float sin = (float) Math.sin(rad);
			final float dx = x - this.mRotationCenterX;
			final float dy = y - this.mRotationCenterY;
			x = this.mRotationCenterX + dx * cos - dy * sin;
			y = this.mRotationCenterY + dx * sin + dy * cos;
		}
		x += this.mX;
		y += this.mY;
		return this.mParent == null ? new float[] { x, y } : this.mParent.convertLocalToSceneCoordinates(x, y);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		float x = p[0] - this.mX;
		float y = p[1] - this.mY;
		if (this.mRotation != 0) {
			final double rad = Math.toRadians(-this.mRotation);
			final float cos = (float) Math.cos(rad);
			final float sin = (float) Math.sin(rad);
			final float dx = x - this.mRotationCenterX;
			final float dy = y - this.mRotationCenterY;
			x = this.mRotationCenterX + dx * cos - dy * sin;
			y = this.mRotationCenterY + dx * sin + dy * cos;
		}
		if (this.mScaleX != 0) {
			x = this.mScaleCenterX + (x - this.mScaleCenterX) / this.mScaleX;
		}
		if (this.mScaleY != 0) {
			y = this.mScaleCenterY + (y - this.mScaleCenterY) / this.mScaleY;
		}
		return new float[] { x, y };
	}
}
