/*
 * Defines a static sprite part that can spin, fade in and fade out. The constructor copies
 * position, offsets, tile layout and movement type into inherited fields and applies a uniform
 * scale. While the moving flag is set, each update applies the movement chosen by
 * oThis_object_has_special_mov. Once the wall clock reaches the stored end time, the update clears
 * both this part's flag and the current toy's is_moving flag. Dragging moves the part, and fadeOut
 * detaches it when its fade ends.
 */
package com.game.models.parts;

import com.lorsavan.game_commons;
import com.lorsavan.objects.game_object;
import com.welnerel.PixelPerfectBitMask;

import javax.microedition.khronos.opengles.GL10;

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

public class game_part extends game_object{
	
	//---------------------
	// VARIABLES
	//---------------------
	public TextureRegion ppTextureRegion;
	
	//---------------------
	// CONSTRUCTORS
	//---------------------
	public game_part(int tid, int tzindex, float pX, float pY, float BigoffsetX, float BigoffsetY, TextureRegion pTiledTextureRegion, float tScale, BaseGameActivity act_temp, Engine tEngine,  
			int tTilesWith, int tTilesHeight, int tTilesColumn, int tTilesRow, int tthis_toy_has_special_mov) {
		super(pX, pY, pTiledTextureRegion);
		
		this.oId = tid;		
		this.setZIndex(tzindex);
		
		oBig_pos_X = pX;
		oBig_pos_Y = pY;
		oBig_Offset_posX = BigoffsetX;
		oBig_Offset_posY = BigoffsetY;
		
		oTilesWith = tTilesWith;
		oTilesHeight = tTilesHeight;
		oTilesRow = tTilesRow;
		oTilesColumn = tTilesColumn;
		// Starting at 360 makes the first spin step wrap to 0 and show 30 degrees.
		oRotation_angle = 360;
		
		oThis_object_has_special_mov = tthis_toy_has_special_mov;
		
		oScale = tScale;
		setScaleX(oScale);
		setScaleY(oScale);		
		
		ppTextureRegion = pTiledTextureRegion;
	}
	
	@Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
		
		// check if this object is moving	
		if (oThis_object_moving_now)
		{
			switch (oThis_object_has_special_mov){
				case 0:{// spin on its axis
					// Steps at most once per 50 ms, and the timer restarts from the step time, so
					// with a frame every 30 ms the part steps every 60 ms.
					if ((System.currentTimeMillis() - oAction_start_time) >= 50)
					{
						// Wraps before adding: 330 becomes 360 and is shown, then the next step
						// resets to 0 and shows 30, so a full turn takes 12 steps.
						if (oRotation_angle >= 360)
							oRotation_angle = 0;
								
						oRotation_angle = oRotation_angle + 30;
						this.setRotation(oRotation_angle);
							
						oAction_start_time = System.currentTimeMillis();
					}
				}break;
				
				// Other movement types do nothing here but still end at the duration check below.
				default:{
	
				}break;
			}
			
			if (oDuration_time <= System.currentTimeMillis())
			{
				oThis_object_moving_now = false;
				// Shared state: game_commons.current_toy must be non-null whenever a moving part
				// reaches its end time.
				game_commons.current_toy.is_moving = false;
			}
		}
		
		
        super.onManagedUpdate(pSecondsElapsed);
    }

	public PixelPerfectBitMask getMask() {
		return null;
	}	
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	
		if (pSceneTouchEvent.isActionMove()) {				
			// Offsets the touch point by two thirds of the tile width and height; returning true
			// claims every touch.
			this.setPosition(pSceneTouchEvent.getX()- oTilesWith/3*2 ,pSceneTouchEvent.getY() - oTilesHeight/3*2);
		}
		
		return true;
	}

	@Override
	public void fadeOut() {
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
     
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                	// Scene changes go through the update thread.
                	game_commons.gEngine.runOnUpdateThread(new Runnable() {
    		            @Override
    		            public void run() {		            					            	
    		            	game_part.this.detachSelf();										
    		            	System.gc();
    		            }
    		        });
            }
		};
		
		// Alpha blending makes the modifier's alpha changes show as transparency.
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The fade runs for one second at a linear rate down to fully transparent, and the
		// listener above detaches the part when it ends.
		FadeOutModifier prFadeOutModifier = new FadeOutModifier(1f, ActionsListener, EaseLinear.getInstance());				
        registerEntityModifier(prFadeOutModifier);
	}

	@Override
	public void fadeIn() {
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
     
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
           
            }
		};
		
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Fades to fully opaque over one second; the part stays attached because the finish
		// callback is empty.
		FadeInModifier prFadeInModifier = new FadeInModifier(1f, ActionsListener, EaseLinear.getInstance());				
        registerEntityModifier(prFadeInModifier);
	}
}
