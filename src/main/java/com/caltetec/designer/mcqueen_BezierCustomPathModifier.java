/*
 * Bezier path modifier with an adjustable playback rate: each update multiplies the elapsed
 * seconds by a speed factor before handing them to the parent, so a factor of 0.5 covers half the
 * usual ground per frame and 2 covers double.
 */
package com.caltetec.designer;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class mcqueen_BezierCustomPathModifier extends mcqueen_BezierPathModifier {

	/**
	 * Volatile so a change made from another thread is seen by the next update; 1.0 leaves timing
	 * unchanged.
	 */
	private volatile float mSpeedModifier = 1.0f;

	public mcqueen_BezierCustomPathModifier(final float pDuration,final BezierPath pPath,final IEntityModifierListener pEntityModiferListener,final IBezierPathModifierListener pPathModifierListener,final IEaseFunction pEaseFunction) throws IllegalArgumentException {
		super(pDuration, pPath, pEntityModiferListener, pPathModifierListener, pEaseFunction);
	}

	public float getmSpeedModifier() {
		return this.mSpeedModifier;
	}

	public synchronized void setmSpeedModifier(final float pSpeedModifier) {
		this.mSpeedModifier = pSpeedModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		return super.onUpdate((this.mSpeedModifier * pSecondsElapsed), pEntity);
	}

}
