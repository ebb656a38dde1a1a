/*
 * A scaled sprite part that can spin while its moving flag is set, be dragged by touch, and fade
 * in or out over one second. The constructor copies the position, offsets, tile data and movement
 * kind into inherited fields and applies the scale. While moving, movement kind 0 adds 30 degrees
 * to the rotation at most once per 50 ms. When the wall-clock end time passes, the part stops and
 * clears the shared current toy's moving flag. A finished fade-out detaches the part on the update
 * thread.
 */
package com.caltetec.game.models.parts;

import android.opengl.GLES20;
import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.commons.objects.mcqueen_game_object;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class mcqueen_game_part extends mcqueen_game_object{
	
	public TextureRegion ppTextureRegion;

	public mcqueen_game_part(int tid,int tzindex,float pX, float pY, float BigoffsetX,
            float BigoffsetY, TextureRegion pTiledTextureRegion,float tScale,
            BaseGameActivity act_temp, Engine tEngine,int tTilesWith,int tTilesHeight,int tTilesColumn,int tTilesRow
            ,int tthis_toy_has_special_mov)
	{
		super(pX, pY, pTiledTextureRegion);
		oId = tid ;
		this.setZIndex(tzindex);
		oBig_pos_X =pX;
		oBig_pos_Y =pY;
		oBig_Offset_posX = BigoffsetX;
		oBig_Offset_posY = BigoffsetY;
		oTilesWith = tTilesWith; oTilesHeight = tTilesHeight ;
		oTilesRow = tTilesRow ; oTilesColumn = tTilesColumn;
		this.oRotation_angle=360;
		oThis_object_has_special_mov =tthis_toy_has_special_mov  ;
		this.oScale =tScale ;
		this.setScaleX(oScale);
		this.setScaleY(oScale);
		this.ppTextureRegion = pTiledTextureRegion;
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) 
	{
		if(oThis_object_moving_now)
		{

			switch(oThis_object_has_special_mov)
			{
				case 0 :
				{
					// rotate by 30 degrees every 50 ms
					if((System.currentTimeMillis() -oAction_start_time) >=50)
					{
						// Wrapping before adding keeps the angle between 30 and 360; the
						// constructor's starting 360 makes the first step land on 30.
						if(oRotation_angle>=360)
						{
							oRotation_angle =0;
						}
						oRotation_angle=oRotation_angle+30;
						this.setRotation( oRotation_angle);
						// The clock restarts from now, so a late frame pushes later steps back
						// instead of catching up.
						oAction_start_time=System.currentTimeMillis();

					}
				}
				
				default : 
				{
					
				}
				break;
			}


			
            // This check runs for every movement kind, so parts with a non-zero kind still end the
            // moving state on time.
            if(oDuration_time<=System.currentTimeMillis())
            {
            	oThis_object_moving_now =false ;
            	// Requires mcqueen_game_commons.current_toy to be set while a part is moving; this
            	// clears the whole toy's flag, not just this part's.
            	mcqueen_game_commons.current_toy.is_moving=false;
            }

		}
		
		super.onManagedUpdate(pSecondsElapsed);
		
	}

	public mcqueen_PixelPerfectBitMask getMask() {
		return null;
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.isActionMove())
		{
			// Shifts by about two thirds of the tile size, rather than the whole tile the animated
			// part uses.
			this.setPosition(pSceneTouchEvent.getX()-oTilesWith/3*2,pSceneTouchEvent.getY()-oTilesHeight/3*2);
		}

		Log.d("XYPOS", "X1 :" + this.getX() + " Y1 :" + this.getY());
		return true;
		
	}
	@Override
	public void fadeOut()
	{
		// This detaches this part once the fade ends.
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
				// Posted to the engine's update thread rather than run here, since the listener
				// fires inside the part's own update pass.
				mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() 
			    {
					@Override
					public void run() 
					{
						
						mcqueen_game_part.this.detachSelf();
						System.gc();
					}  	 			    
			    });
				
			}
		};
		// Standard alpha blending lets the changing alpha mix with whatever is behind the part.
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// A one-second linear fade whose end triggers the detach in the listener above.
		FadeOutModifier prFadeOutModifier = new FadeOutModifier(1f, ActionsListener,EaseLinear.getInstance());
		this.registerEntityModifier(prFadeOutModifier);
	}
	@Override
	public void fadeIn()
	{
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
		};
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Fades from transparent to opaque over one second; the listener does nothing, so the part
		// stays attached afterwards.
		FadeInModifier prFadeInModifier = new FadeInModifier(1f, ActionsListener,EaseLinear.getInstance());
		this.registerEntityModifier(prFadeInModifier);
		
	}

}
