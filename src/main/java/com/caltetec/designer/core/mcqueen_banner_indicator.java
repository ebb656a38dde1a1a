/*
 * Shows an indicator as a timed sequence. fadeIn runs a one-second linear fade-in. When it ends,
 * FadeInOutIndicator is scheduled on the update thread and registers a scene timer of delay_to_end
 * seconds. When that timer fires, fadeOut runs a one-second fade-out. After the fade-out, the
 * shared mcqueen_designer_AI indicator chosen by the inherited Action code is hidden and set to
 * alpha 0. The in_use flag blocks a second fadeIn while the fade-in and hold are running.
 */
package com.caltetec.designer.core;

import javax.microedition.khronos.opengles.GL10;

import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_designer_animated_part;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Adds an in-use flag, a hold delay and the hold timer to the inherited animated part.
 */
public class mcqueen_banner_indicator extends mcqueen_designer_animated_part {

	/**
	 * Set by fadeIn and cleared by fadeOut. While it is true, fadeIn does nothing.
	 */
	public boolean  in_use = false;
	
	/**
	 * Seconds the indicator stays fully shown between the end of the fade-in and the start of the
	 * fade-out. It is used directly as the TimerHandler duration, so 2.5 holds it for two and a
	 * half seconds.
	 */
	private float delay_to_end = 0;
	
	/**
	 * Keeps the timer last created by FadeInOutIndicator so that its callback can unregister it
	 * from the scene.
	 */
	private TimerHandler timerHandler = null;
	
	public mcqueen_banner_indicator(int tid,
			int tzindex,
			float pX, float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			float tScale,
			LayoutGameActivity tActivity,
			Engine tEngine,
			int tTilesWith,
			int tTilesHeight,
			int tTilesColumn,
			int tTilesRow,
			long tinterval,
			int  tduration_ms,
			boolean  tinfinite_loop,
			int     tAction,
			int     tSubAction,
			float   tdelay_to_end) {
		
		super(tid, tzindex, pX, pY, pTiledTextureRegion, tScale, tActivity, tEngine, tTilesWith, tTilesHeight, tTilesColumn, tTilesRow, tinterval, tduration_ms, tinfinite_loop, tAction, tSubAction);
		
        // The other arguments go unchanged to the parent constructor; only the hold delay is kept
        // here.
        this.delay_to_end = tdelay_to_end;
		
	}
	
    @Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
          super.onManagedUpdate(pSecondsElapsed);
	}
    
    /**
     * Detaching first means that calling this again, or with another scene, leaves the indicator
     * under one parent only.
     */
    public void addToScene(Scene tscene) {
        detachSelf();
        tscene.attachChild(this);
    }
    
    @Override
    public void fadeIn() {
        if (!in_use) {
        	in_use = true;
            // Only the completion callback acts: it starts the hold timer.
            IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {

                @Override
                public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
                }

                @Override
                public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                    // The hold timer is registered through runOnUpdateThread, so it is added on
                    // the engine's update thread after the fade-in modifier has finished.
                    mcqueen_designer_AI.designer_Engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                        	mcqueen_banner_indicator.this.FadeInOutIndicator();
                        }
                    });
                    
                }
            };
            // Source-alpha blending makes the modifier's alpha change visible as translucency.
            // FadeInModifier moves alpha from 0 to 1 over 1 second with a linear ease, so alpha is
            // about 0.5 after half a second.
            setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            FadeInModifier prFadeInModifier = new FadeInModifier(1f, ActionsListener, EaseLinear.getInstance());
            this.registerEntityModifier(prFadeInModifier);
        } 
      }

      @Override
      public void fadeOut() {
        IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
            }

            @Override
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
            	// On completion, again on the update thread, the shared indicator that matches
            	// this part's Action is hidden.
            	mcqueen_designer_AI.designer_Engine.runOnUpdateThread(new Runnable() {
                  @Override
				public void run() {
            		// Action values 0 to 6 each pick one indicator in mcqueen_designer_AI. Any
            		// other value hides nothing, although the fade itself still ran.
            		switch (mcqueen_banner_indicator.this.Action) {
            		case 0:
            			mcqueen_designer_AI.startEngine_indicator.setVisible(false);
            			mcqueen_designer_AI.startEngine_indicator.setAlpha(0);
            			break;
            		case 1:
            			mcqueen_designer_AI.startRace_indicator.setVisible(false);
            			mcqueen_designer_AI.startRace_indicator.setAlpha(0);
            			break;
            		case 2:
            			mcqueen_designer_AI.reload_indicator.setVisible(false);
            			mcqueen_designer_AI.reload_indicator.setAlpha(0);
            			break;
            		case 3:
            			mcqueen_designer_AI.exit_indicator.setVisible(false);
            			mcqueen_designer_AI.exit_indicator.setAlpha(0);
            			break;
            		case 4:
            			mcqueen_designer_AI.speed_HighCornersWarning.setVisible(false);
            			mcqueen_designer_AI.speed_HighCornersWarning.setAlpha(0);
            			break;
            		case 5:
            			mcqueen_designer_AI.speed_HighSpeedWarning.setVisible(false);
            			mcqueen_designer_AI.speed_HighSpeedWarning.setAlpha(0);
            			break;
            		case 6:
            			mcqueen_designer_AI.damage_highlight.setVisible(false);
            			mcqueen_designer_AI.damage_highlight.setAlpha(0);
            			break;
            		}
            	  }
            	});
            }
        };
        
        setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        FadeOutModifier prFadeOutModifier = new FadeOutModifier(1f, ActionsListener, EaseLinear.getInstance());
        this.registerEntityModifier(prFadeOutModifier);
        // The flag is cleared as soon as the fade-out is registered, not when it finishes, so a
        // fadeIn call made during the one-second fade-out is accepted.
        in_use = false;
      }
      
      // ===========================================================
      // INDICATOR FADE IN and FADE OUT
      // ===========================================================
      public void FadeInOutIndicator() {
  	  // Runs after the fade-in finishes. The timer fires after delay_to_end seconds and triggers
  	  // fadeOut.
  	  this.timerHandler = new TimerHandler(this.delay_to_end, new ITimerCallback() 
  	  { 
  	 	  @Override
          public void onTimePassed(final TimerHandler pTimerHandler) 
  	 	  { 
  	 		    mcqueen_banner_indicator.this.fadeOut();
				// Removes the timer stored in the field from the scene's update handlers after it
				// has fired.
				mcqueen_designer_AI.designer_Engine.getScene().unregisterUpdateHandler(timerHandler);  
  	      }
  	  });
  	  // The timer is registered with whatever scene getScene returns at this moment, so it counts
  	  // down only while that scene is updated.
  	  mcqueen_designer_AI.designer_Engine.getScene().registerUpdateHandler(this.timerHandler); 
      }
      
      
      
}
