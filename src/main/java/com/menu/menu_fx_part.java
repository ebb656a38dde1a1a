/*
 * Animated menu sprite for visual effects, built on a pixel-perfect tiled texture with a physics
 * handler that starts at zero velocity, so it stays put until some caller sets a velocity. The
 * fade helpers register alpha modifiers. fadeIn and fadeOut use the configured fade duration,
 * NDfadeOut always uses one second, and only fadeOut removes the sprite from the scene when it
 * finishes. Each frame, instances with action 1 that are flagged as moving flip a private flag on
 * a deadline shared through game_commons, so one instance's flip pushes that deadline 700 ms ahead
 * for all of them.
 */
package com.menu;

import android.opengl.GLES20;

import com.lorsavan.game_commons;
import com.main.progressbar_menu_Activity;
import com.welnerel.IPixelPerfectShape;
import com.welnerel.PixelPerfectBitMask;
import com.welnerel.PixelPerfectTiledTextureRegion;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class menu_fx_part extends AnimatedSprite implements IPixelPerfectShape {
	public int oId;
	public float oScale;
	public float oBig_pos_X;
	public float oBig_pos_Y;
	public float oSmall_pos_X;
	public float oSmall_pos_Y;
	public float circular_x;
	public float circular_y;	
	public float oBig_Offset_posX; // offer offsets for movements(Big or small)..
	public float oBig_Offset_posY;
	public float oSmall_Offset_posX; // offer offsets for movements(Big or small)..
	public float oSmall_Offset_posY;
	public int oTilesWith;
	public int oTilesHeight;
	public int oTilesRow;
	public int oTilesColumn;
	public TiledTextureRegion oTiledTextureRegion;
	/**
	 * The constructor overwrites this 0 with 360.
	 */
	public float oRotation_angle = 0;
	private boolean collissionEnabled = true;
	public PhysicsHandler oPhysicsHandler;
	public boolean oStartStopped;
	public boolean oThis_object_moving_now = false; 
	public boolean oThis_object_animate_now = false;
	public int oThis_object_has_special_mov = 0; 
	public long oAction_start_time;	
	public long oDuration_time;
	/**
	 * The constructor replaces this default with its tduration_ms argument.
	 */
	public int duration_ms = 10000;
	public float parameter_1 = 0.0f; // As many parameters as want to set..
	public float parameter_2 = 0.0f; 
	private progressbar_menu_Activity cActivity;
	private long interval = 100;
	/**
	 * Selects the per-frame behaviour in onManagedUpdate; only the value 1 has a branch there, and
	 * other values skip straight to the base update.
	 */
	private int Action = 0;
	private int SubAction = 0;
	public float distance_calc_start_positionX = 0.0f;
	public float distance_calc_start_positionY = 0.0f;
	/**
	 * Flipped by onManagedUpdate under action 1 at most once per pass of the shared 700 ms
	 * deadline.
	 */
	private boolean trigger_action = false;
	/**
	 * Fade length in seconds, used by fadeIn and fadeOut but not by NDfadeOut.
	 */
	private float FADE_DURATION = 1.0f;
	public PixelPerfectTiledTextureRegion ppTextureRegion;
	private boolean infinite_loop;		
	
	/**
	 * Stores the caller's layout and tile data, applies z-index and uniform scale, and wires a
	 * physics handler; pX and pY are also kept as the big-position origin.
	 */
	public menu_fx_part(int tid, int tzindex, final float pX, final float pY, 
						final PixelPerfectTiledTextureRegion pTiledTextureRegion, final float tScale, 
						final progressbar_menu_Activity tActivity, final Engine tEngine, final int tTilesWith,
						final int tTilesHeight, final int tTilesColumn, final int tTilesRow, long tinterval, int tduration_ms,
						boolean tinfinite_loop, int tAction, float tFADE_DURATION) {
		
		super(pX, pY, pTiledTextureRegion);
		oId = tid;
		setZIndex(tzindex);
        oBig_pos_X = pX;
        oBig_pos_Y = pY;
        oId = tid;
        oTilesWith = tTilesWith;
        oTilesHeight = tTilesHeight;
        oTilesRow = tTilesRow;
        oTilesColumn = tTilesColumn;        
        this.oTiledTextureRegion = pTiledTextureRegion;
        interval = tinterval;
        duration_ms = tduration_ms;
        infinite_loop = tinfinite_loop;
        oRotation_angle = 360;
        cActivity = tActivity;
        oScale = tScale;
    	this.setScaleX(oScale);
    	this.setScaleY(oScale);
    	this.ppTextureRegion = pTiledTextureRegion;
    	Action = tAction;
    	FADE_DURATION = tFADE_DURATION;
    	// Registering the handler as an update handler makes it move the sprite by its velocity
    	// every frame; starting at zero velocity keeps the sprite at pX, pY.
    	oPhysicsHandler = new PhysicsHandler(this);	
    	this.registerUpdateHandler(oPhysicsHandler);
    	oPhysicsHandler.setVelocity(0.0f, 0.0f);    		    	
    }

	@Override
    protected void onManagedUpdate(float pSecondsElapsed) {
		switch (Action) 
		{
			case 1:
					// While moving, toggle trigger_action every 700 ms
					if (oThis_object_moving_now && (game_commons.menu_title_highlight_cTime <= System.currentTimeMillis())) 
					{
						if (trigger_action)
							trigger_action = false;
						else
							trigger_action = true;
						game_commons.menu_title_highlight_cTime = System.currentTimeMillis() + 700;
					}
			break;							
		}//End of switch
    
        // Skipping this call would freeze the tile animation, the fade modifiers and the physics
        // movement.
        super.onManagedUpdate(pSecondsElapsed);    		    
    }    
    
	public void NDfadeOut()
	{
		final IEntityModifierListener ActionsListener = new IEntityModifierListener()  {
		    @Override
		    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {				
		    }
		    @Override
		    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {				
		    }
		};	
		// Standard alpha blending is needed for the alpha change from the fade modifier to show on
		// screen.
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// Unlike fadeOut, this fade always lasts 1 second and leaves the sprite attached when it
		// ends.
		FadeOutModifier prFadeOutModifier = new FadeOutModifier(1.0f, ActionsListener, EaseLinear.getInstance());   
		this.registerEntityModifier(prFadeOutModifier);
	}//end of NDfadeOut()

	public void fadeOut()
	{
		final IEntityModifierListener ActionsListener = new IEntityModifierListener() 
		{
		    @Override
		    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
		    {				
		    }
		    
		    @Override
		    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
		    {
		    	// The detach is queued on the engine's update thread instead of running inside the
		    	// modifier callback, which fires while the entity is still updating its own
		    	// modifiers.
		    	game_commons.gEngine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                    	/*Clearing sprites and data from the scene.*/
                    	menu_fx_part.this.detachSelf();
                    	
                    	System.gc();				    	            	
                    }
                });		    		    	
		    }
		};	
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// The detach in the listener runs only after the full FADE_DURATION seconds have passed.
		FadeOutModifier prFadeOutModifier = new FadeOutModifier(FADE_DURATION, ActionsListener, EaseLinear.getInstance());   
		this.registerEntityModifier(prFadeOutModifier);
	}//end of fadeOut()

	public void fadeIn()
	{
		final IEntityModifierListener ActionsListener = new IEntityModifierListener()  {
		    @Override
		    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {				
		    }
		    @Override
		    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {				
		    }
		};	
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// The fade starts from the sprite's current alpha handling as set by the modifier, over
		// FADE_DURATION seconds with linear easing.
		FadeInModifier prFadeInModifier = new FadeInModifier(FADE_DURATION, ActionsListener, EaseLinear.getInstance());   
		this.registerEntityModifier(prFadeInModifier);
	}//end of fadeIn()
	
	@Override
	public PixelPerfectBitMask getMask() {	
		return null; 		
	}
	
}//end of class menu_fx_part
