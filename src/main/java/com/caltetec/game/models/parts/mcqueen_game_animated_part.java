/*
 * A scaled, animated sprite part of a model that plays a six-frame animation while its animate
 * flag is set, and can be dragged by touch. The constructor copies the position, offsets, tile
 * size and grid, frame interval, duration and loop flag into inherited fields, and applies the
 * scale to both axes. Each managed update starts the animation if it is not running, then stops it
 * on frame 0 once the wall-clock end time passes. The inherited update always runs afterwards.
 */
package com.caltetec.game.models.parts;

import android.util.Log;

import com.caltetec.commons.objects.mcqueen_game_animated_object;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class mcqueen_game_animated_part extends mcqueen_game_animated_object implements mcqueen_IPixelPerfectShape{
	public mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
	 private long interval = 100l ;
	 private boolean infinite_loop ;	
	public mcqueen_game_animated_part(int tid,int tzindex,float pX, float pY, float BigoffsetX,
            float BigoffsetY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,float tScale,
            BaseGameActivity act_temp, Engine tEngine,int tTilesWith,int tTilesHeight,int tTilesColumn,int tTilesRow
            ,long tinterval,int tduration_ms,boolean tinfinite_loop,int tthis_toy_has_special_mov)
	{
		super(pX, pY, pTiledTextureRegion);
		oId = tid ;
		this.setZIndex(tzindex);
		oBig_pos_X =pX;
		oBig_pos_Y =pY;
		oBig_Offset_posX = BigoffsetX;
		oBig_Offset_posY = BigoffsetY;
		oId =tid ;
		oTilesWith = tTilesWith;
		oTilesHeight = tTilesHeight ;
		oTilesRow = tTilesRow ;
		oTilesColumn = tTilesColumn;
		this.oTiledTextureRegion = pTiledTextureRegion ;
		this.interval = tinterval;
		this.duration_ms =tduration_ms;
		infinite_loop =tinfinite_loop ;
		
		this.oRotation_angle=360;
		oThis_object_has_special_mov =tthis_toy_has_special_mov  ;
		this.oScale =tScale ;
		this.setScaleX(oScale);
		this.setScaleY(oScale);
		this.ppTextureRegion = pTiledTextureRegion;
	}
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(oThis_object_moving_now)
		{

		}
		
		if(oThis_object_animate_now)
		{
			if(!isAnimationRunning())
			{
				// Frames 0 to 5 each last one interval; with the default 100 ms, a full pass takes
				// 600 ms, and the loop flag decides whether it repeats.
				animate(new long []{interval,interval,interval,interval,interval,interval}, 0, 5,infinite_loop );
			}
            // stop animating once the duration has elapsed
            if(oDuration_time<=System.currentTimeMillis())
            {
            	oThis_object_animate_now =false ;
            	stopAnimation(0);
            }
           
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public mcqueen_PixelPerfectBitMask getMask() {
		return null;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.isActionMove())
		{
			// Shifts the position back from the touch point by one whole tile width and height;
			// any other touch action only logs.
			this.setPosition(pSceneTouchEvent.getX()-oTilesWith,pSceneTouchEvent.getY()-oTilesHeight);
		}

		Log.d("XYPOS", "X1 :" + this.getX() + " Y1 :" + this.getY());
		// Returning true marks the touch as handled by this part.
		return true;
		
	}

}
