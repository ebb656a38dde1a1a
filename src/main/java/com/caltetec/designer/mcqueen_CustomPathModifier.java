package com.caltetec.designer;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Path modifier whose playback speed can be changed while it runs.
 */
public class mcqueen_CustomPathModifier extends PathModifier {
	  
	private float mSpeedModifier = 1.0f;
	
	public mcqueen_CustomPathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModiferListener, final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) throws IllegalArgumentException {
		super(pDuration, pPath, pEntityModiferListener, pPathModifierListener, pEaseFunction);
	}

	public float getmSpeedModifier() {
		return mSpeedModifier;
	}

	/**
	 * @param pSpeedModifier is used as a factor for the seconds elapsed parameter of {@link #onUpdate(float, IEntity)}.<br>
	 * A value of 1.0f is 'no' modification at all, while 0.5f means the Modifier will be executed at half the speed and 3.0f triple time.
	 * If you need to stop the Modifier at a certain point use the {@link IEntityModifierListener} or subclass this class and toggle a flag.
	 */
	public void setmSpeedModifier(final float pSpeedModifier) {
		this.mSpeedModifier = pSpeedModifier;
	}

	
	
	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		// Every frame's elapsed time is multiplied by the factor, so a change applies from the
		// next update. A factor of 0 freezes the motion.
		return super.onUpdate(this.mSpeedModifier * pSecondsElapsed, pEntity);
	}
}
