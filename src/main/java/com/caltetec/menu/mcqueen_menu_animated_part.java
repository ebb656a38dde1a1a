/*
 * Menu sprite that a button arms by setting its deadline and animate flag. On each frame while
 * armed, it makes itself visible until the deadline passes, then hides and disarms. If it was
 * built with end action 1, the whole process exits at that point.
 */
package com.caltetec.menu;

import com.caltetec.commons.objects.mcqueen_game_animated_object;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_menu_animated_part extends mcqueen_game_animated_object  implements mcqueen_IPixelPerfectShape {
    private int oAction_when_ends_animation=0;//1 = exit the app when the animation ends
    public mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
    
    /**
     * The z-index sets its drawing order among the scene's sprites; duration_ms is how long it
     * stays visible once armed.
     */
    public mcqueen_menu_animated_part(int tid,int tzindex, float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale, int tduration_ms, int tAction_when_ends_animation){
	super(pX, pY, pTiledTextureRegion);	
	setZIndex(tzindex);
	//needed for resetting~
	oBig_pos_X=pX;
	oBig_pos_Y=pY;
	oId=tid;
	oTiledTextureRegion=pTiledTextureRegion;
	duration_ms=tduration_ms;
	oRotation_angle=360;
	oScale=tScale;
	oAction_when_ends_animation=tAction_when_ends_animation;
	setScaleX(oScale);
	setScaleY(oScale);
	ppTextureRegion=pTiledTextureRegion;
   }
	/**
	 * Checks the deadline against the wall clock each frame, so the visible time does not depend
	 * on frame rate.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (oThis_object_animate_now){
			if (!(this.isVisible())) this.setVisible(true);
			if (oDuration_time<=System.currentTimeMillis()){ //duration is up: hide
				oThis_object_animate_now=false;
				this.setVisible(false);
				switch (oAction_when_ends_animation) {
				case 1:{//app MUST CLOSE ONCE ~
					// Ends the process at once, with no activity finish or cleanup.
					System.exit(0);
				}
				break;
				}
				}
		}
	super.onManagedUpdate(pSecondsElapsed);	
	}//=========================================================================
	/**
	 * Consumes touches without acting on them.
	 */
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){	
		return true;		
	}
	
	@Override
	public mcqueen_PixelPerfectBitMask getMask() {
		return null;
	}
	//----------------------------------------------------------------
}
