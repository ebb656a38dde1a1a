/*
 * Defines a tiled sprite part whose frame animation is started and stopped from its per-frame
 * update. The constructor copies position, offsets, tile layout, frame interval, duration and loop
 * flag into inherited fields and applies a uniform scale. While the animate flag is set, each
 * update starts a six-frame animation if none is running, and stops it once the wall clock passes
 * the stored end time. Dragging moves the part.
 */
package com.game.models.parts;

import com.lorsavan.objects.game_animated_object;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class game_animated_part extends game_animated_object implements IPixelPerfectShape{

	//---------------------
	// VARIABLES
	//---------------------
	private boolean infinite_loop;
    /**
     * Milliseconds per frame; the only constructor overwrites this default.
     */
    private long interval = 100;
	
	public PixelPerfectTiledTextureRegion ppTextureRegion;
	
	//---------------------
	// CONSTRUCTORS
	//---------------------
	public game_animated_part(int tid, int tzindex, final float pX, final float pY, float BigoffsetX, float BigoffsetY, PixelPerfectTiledTextureRegion pTiledTextureRegion,float tScale, BaseGameActivity act_temp, Engine tEngine,  
			int tTilesWith, int tTilesHeight, int tTilesColumn, int tTilesRow, long tinterval, int tduration_ms, boolean tinfinite_loop, int tthis_toy_has_special_mov) {
		super(pX, pY, pTiledTextureRegion);
		
		this.oId = tid;		
		this.setZIndex(tzindex);
		
		this.oBig_pos_X = pX;
		this.oBig_pos_Y = pY;
		this.oBig_Offset_posX = BigoffsetX;
		this.oBig_Offset_posY = BigoffsetY;
		
		this.oId = tid;		
		this.oTilesWith = tTilesWith;
		this.oTilesHeight = tTilesHeight;
		this.oTilesRow = tTilesRow;
		this.oTilesColumn = tTilesColumn;
		this.oTiledTextureRegion = pTiledTextureRegion;
		this.interval = tinterval;
		this.duration_ms = tduration_ms;
		this.infinite_loop = tinfinite_loop;		
		this.oRotation_angle = 360;
		this.oThis_object_has_special_mov = tthis_toy_has_special_mov;
		
		oScale = tScale;
		setScaleX(oScale);
		setScaleY(oScale);
		
		ppTextureRegion = pTiledTextureRegion;
	}
	
	@Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
		if (oThis_object_moving_now)
		{
			
		}
		
		
		if (oThis_object_animate_now)
		{
			// Restarting only when stopped keeps each tick from resetting the cycle; frames 0 to 5
			// at 100 ms each make a 600 ms cycle.
			if (!this.isAnimationRunning())
			this.animate(new long[] { interval, interval, interval, interval, interval, interval }, 0, 5, infinite_loop);		
		
			// Checked on every tick, so the stop lands on the first update after the end time and
			// leaves frame 0 showing.
			if (oDuration_time <= System.currentTimeMillis())
			{
				oThis_object_animate_now = false;
				this.stopAnimation(0);
			}
		}
		
        super.onManagedUpdate(pSecondsElapsed);
    }

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	
		if (pSceneTouchEvent.isActionMove()) {				
			// Puts the top-left corner one tile width left of and one tile height above the touch
			// point; returning true claims every touch, not only moves.
			this.setPosition(pSceneTouchEvent.getX()- oTilesWith,pSceneTouchEvent.getY() - oTilesHeight);
		}
		
		return true;
	}

	@Override
	public PixelPerfectBitMask getMask() {
		return null;
	}	
}
