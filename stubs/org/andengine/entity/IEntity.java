// Stand-in for the 2D engine (no GL drawing): only the members the project calls.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public float getRotation();

	public void setRotation(float pRotation);

	public float getScaleX();

	public float getScaleY();

	public void setScale(float pScale);

	public void setScale(float pScaleX, float pScaleY);

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	public float getAlpha();

	public void setAlpha(float pAlpha);

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	public int getZIndex();

	public void setZIndex(int pZIndex);

	public IEntity getParent();

	public void setParent(IEntity pParent);

	public int getChildCount();

	public IEntity getChild(int pIndex);

	public IEntity getLastChild();

	public void attachChild(IEntity pEntity);

	public boolean detachChild(IEntity pEntity);

	public boolean detachSelf();

	public void detachChildren();

	public void sortChildren();

	public void registerEntityModifier(IEntityModifier pEntityModifier);

	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	public Object getUserData();

	public void setUserData(Object pUserData);

	public float[] convertLocalToSceneCoordinates(float pX, float pY);

	public float[] convertSceneToLocalCoordinates(float pX, float pY);
}
