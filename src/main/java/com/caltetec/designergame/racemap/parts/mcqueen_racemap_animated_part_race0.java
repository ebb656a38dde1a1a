/*
 * Drives one race-map sprite through a numeric Action code that onManagedUpdate reads every frame.
 * Action 0 does nothing, and 1 loops a four-frame animation. Action 2 plays an animation picked by
 * SubAction, whose end callback changes race state on the activity: starting the race, showing
 * crash banners or hiding explosions. Action 3 spins the outlane marker while the sprite stays
 * within 150 units of a start point, and ends the race once it goes past. Action 4 spins the
 * target marker. The public animate and moving flags switch Actions 1 to 4 on and off, and
 * separate methods fade the sprite in or out over one second.
 */
package com.caltetec.designergame.racemap.parts;

import javax.microedition.khronos.opengles.GL10;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_designer_animated_object;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap0_Activity;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Extends AnimatedSprite with race-map state, mostly public fields that other objects read and
 * write. It implements the pixel-perfect shape interface but returns no bit mask.
 */
public class mcqueen_racemap_animated_part_race0 extends AnimatedSprite implements mcqueen_IPixelPerfectShape {
	
	public int oId;
    /**
     * Set to the position given to the constructor.
     */
    public float oBig_pos_X;
    public float oBig_pos_Y;
    public float circular_x = 0;
	public float circular_y = 0;
    public float oBig_Offset_posX;
    public float oBig_Offset_posY;
    public float oSmall_Offset_posX;
    public float oSmall_Offset_posY;
    public float oSmall_pos_X;
    public float oSmall_pos_Y;
    private boolean collissionEnabled = true;
    public boolean oStartStopped;
    /**
     * When true, Actions 3 and 4 do their per-frame marker handling. Action 3 clears it once the
     * sprite passes 150 units.
     */
    public boolean oThis_object_moving_now = false; 
    /**
     * When true, Actions 1 and 2 start their animation again whenever none is running. Some end
     * callbacks clear it so that the animation plays only once.
     */
    public boolean oThis_object_animate_now = false;
    public int oThis_object_has_special_mov = 0;
    public float oRotation_angle = 0;
    public long oDuration_time;
    public int duration_ms = 10000;     //milliseconds
    public long oAction_start_time;
    public float parameter_1 = 0;
    public float parameter_2 = 0;
    public TiledTextureRegion oTiledTextureRegion;
    public mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
	public mcqueen_designer_animated_object omaster_obj = null; //in case it is attached to some animated object
	public int oTilesWith;
	public int oTilesHeight;
	public int oTilesRow;
	public int oTilesColumn;
	/**
	 * Milliseconds each frame is shown, passed to animate for Actions 1 and 2.
	 */
	private long interval = 100;
	public float oScale;
	/**
	 * Chooses the branch in onManagedUpdate. Values other than 1 to 4 leave the sprite without
	 * extra behaviour.
	 */
	private int Action = 0; //defaults to 0 = INACTIVE
	/**
	 * Chooses the animation and end callback for Action 2: 1, 3, 4, 5, 6 or 7. Any other value
	 * starts no animation.
	 */
	private int SubAction = 0;
	
	/**
	 * Reference point for Action 3, whose distance check compares against it each frame. It must
	 * be set before oThis_object_moving_now is turned on.
	 */
	public float distance_calc_start_positionX = 0;
    public float distance_calc_start_positionY = 0;
    /**
     * Activity whose race objects, banners, sounds and flags the end callbacks and Action 3
     * change.
     */
    private mcqueen_progressbar_designer_racemap0_Activity cActivity;
	
	/**
	 * Moves this sprite by its velocity on each update. It is public so that other code can set
	 * the speed.
	 */
	public PhysicsHandler oPhysicsHandler;
	private boolean trigger_action = false;
	/**
	 * Passed to animate as the loop flag for Action 1 and SubActions 3 to 7. SubAction 1 always
	 * plays once.
	 */
	private boolean infinite_loop = false;
	
	public mcqueen_racemap_animated_part_race0(final int tid,
			final int tzindex,
			final float pX, final float pY,
			final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			float  tScale,
			mcqueen_progressbar_designer_racemap0_Activity tActivity,
			Engine tEngine,
			int tTilesWith,
			int tTilesHeight,
			int tTilesColumn,
			int tTilesRow,
			long tinterval,
			int tduration_ms,
			boolean tinfinite_loop,
			int     tAction,
			int     tSubAction) {

		super(pX, pY, pTiledTextureRegion);
		this.oId = tid;
		this.setZIndex(tzindex);
		this.oBig_pos_X = pX; 
		this.oBig_pos_Y = pY;
		this.oId = tid;
		this.oTilesWith = tTilesWith;
		this.oTilesHeight = tTilesHeight;
		this.oTilesRow = tTilesRow;
		this.oTilesColumn = tTilesColumn;
		this.oTiledTextureRegion = pTiledTextureRegion;
		this.ppTextureRegion = pTiledTextureRegion;
		this.interval = tinterval;
		this.duration_ms = tduration_ms;
        this.infinite_loop = tinfinite_loop;
		this.oRotation_angle = 360;
		this.cActivity = tActivity;
        this.oScale = tScale;
        // Applies the same scale on both axes.
        this.setScaleX(this.oScale);
        this.setScaleY(this.oScale);
        this.ppTextureRegion = pTiledTextureRegion;
        this.Action = tAction;
        this.SubAction = tSubAction;
        // The physics handler is registered as an update handler with zero velocity, so the sprite
        // stays still until a velocity is set.
        this.oPhysicsHandler = new PhysicsHandler(this);
        this.registerUpdateHandler(this.oPhysicsHandler);
        this.oPhysicsHandler.setVelocity(0, 0);
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
          /* If object is active, then do the required ANIMATION or MOVEMENT */
          switch(Action) {
     	  case 0:
     		                                          break;
     	  case 1: 
     		                                          // Restarts frames 0 to 3, each shown for interval
     		                                          // ms, whenever no animation is running. With an
     		                                          // interval of 100 one pass takes 400 ms. Nothing
     		                                          // here clears the flag, so even a non-looping run
     		                                          // replays while the flag stays on.
     		                                          if (oThis_object_animate_now) {
                                                      if(isAnimationRunning() == false) {
                                                          animate(new long[] {interval, interval, interval, interval}, 0, 3, this.infinite_loop);// 4 times = tilewith colors
                                                      }
                                                      }       
     		                                          break;
     	  case 2: 
                                              if (oThis_object_animate_now) {
                                                      if(isAnimationRunning() == false) {
                                                      switch (SubAction) {
                                                      case 1:
                                                          // Plays the sequence once. At its end the race is
                                                          // unlocked: the race flag is set, the speed controls
                                                          // and start state are set up, and the player and
                                                          // both opponents update again with their smoke and
                                                          // collision boxes. The player's particle spawning is
                                                          // turned on and all three particle systems are
                                                          // shown.
                                                          this.animate(this.interval, false, new IAnimationListener() {
                                                        	  @Override
                                                        	  public void onAnimationEnd(final AnimatedSprite animatedSprite) {
                                                        		  Log.d(mcqueen_game_commons.cTag, "INICIA EL RACE!!!");
                                                        		  cActivity.isRaceEnabled = true;
                                                        		  cActivity.bSpeedControls();
                                                        		  cActivity.bStartRace(false);
                                                        		  cActivity.mcqueen.setIgnoreUpdate(false);
                                                        		  cActivity.smoke_mcqueen.setIgnoreUpdate(false);
                                                        		  cActivity.collBox_mcqueen.setIgnoreUpdate(false);
                                                        		  cActivity.mcqueen_particle.setParticlesSpawnEnabled(true);
                                                        		  cActivity.opponent1.setIgnoreUpdate(false);
                                                        		  cActivity.smoke_opponent1.setIgnoreUpdate(false);
                                                        		  cActivity.collBox_opponent1.setIgnoreUpdate(false);
                                                        		  cActivity.opponent2.setIgnoreUpdate(false);
                                                        		  cActivity.smoke_opponent2.setIgnoreUpdate(false);
                                                        		  cActivity.collBox_opponent2.setIgnoreUpdate(false);
                                                        		  cActivity.mcqueen_particle.setVisible(true);
                                                        		  cActivity.opponent1_particle.setVisible(true);
                                                        		  cActivity.opponent2_particle.setVisible(true);
                                                        		  cActivity.mcqueen.setIgnoreUpdate(false);
                                                        		  // Holds the sprite on frame 3 once the sequence has
                                                        		  // ended.
                                                        		  animatedSprite.stopAnimation(3);
                                                        		  /* Enable the POSIBILITY of EXITING the RACE */
                                                        		  cActivity.DesignerScene.registerTouchArea(cActivity.exit_designer_button);
                                                                  cActivity.exit_designer_button.setZIndex(120);
                                                                  cActivity.exit_designer_button.setVisible(true);
                                                                  cActivity.DesignerScene.attachChild(cActivity.exit_designer_button);
                                                                  /* Show the "exit" indicator */
                                                        		  mcqueen_designer_AI.exit_indicator.setVisible(true);
                                                        		  mcqueen_designer_AI.exit_indicator.fadeIn();
                                                        		  cActivity.button_highlight1.setVisible(true);
                                                                  cActivity.button_highlight1.setPosition(612, 504);
                                                        		  oThis_object_animate_now = false; //disable the sprite repeated animation
                                                        	  }
                                                          });
                                                        break;
                                                      case 3://infinite explosion animation
                                                          // Loops or plays once according to infinite_loop.
                                                          // Its end callback is empty and the flag stays on,
                                                          // so a finished run starts again on the next frame.
                                                          this.animate(this.interval, this.infinite_loop, new IAnimationListener() {
                                                        	  @Override
                                                        	  public void onAnimationEnd(final AnimatedSprite animatedSprite) {
                                                        	  }
                                                          });
                                                        break;
                                                      case 4://small explosion animation
                                                          // At the end the activity's player explosion is
                                                          // hidden and its flag cleared. The crash banner then
                                                          // fades in from alpha 0, the reload and exit
                                                          // indicators fade in, and the race is stopped.
                                                          this.animate(this.interval, this.infinite_loop, new IAnimationListener() {
                                                        	  @Override
                                                        	  public void onAnimationEnd(final AnimatedSprite animatedSprite) {
                                                        		  cActivity.mcqueen_explosion.oThis_object_animate_now = false;
                                                        		  cActivity.mcqueen_explosion.setVisible(false);
                                                        		  cActivity.you_crash_banner.setAlpha(0);
                                                        		  cActivity.you_crash_banner.setVisible(true);
                                                        		  cActivity.you_crash_banner.fadeIn();
                                                        		  
                                                        		  /* Show the "reload" and "exit" indicators */
                                                        		  mcqueen_designer_AI.reload_indicator.setVisible(true);
                                                        		  mcqueen_designer_AI.reload_indicator.fadeIn();
                                                        		  mcqueen_designer_AI.exit_indicator.setVisible(true);
                                                        		  mcqueen_designer_AI.exit_indicator.fadeIn();
                                                        		  
                                                        		  cActivity.StopDisable_race();
                                                        	  }
                                                          });
                                                        break;
                                                      case 5://infinite explosion animation
                                                          // At the end the activity's first opponent explosion
                                                          // is hidden and its flag cleared, so it is not
                                                          // restarted.
                                                          this.animate(this.interval, this.infinite_loop, new IAnimationListener() {
                                                        	  @Override
                                                        	  public void onAnimationEnd(final AnimatedSprite animatedSprite) {
                                                        		  //Make explosion go invisible, and the game will continue..
                                                        		  cActivity.opponent1_explosion.oThis_object_animate_now = false;
                                                        		  cActivity.opponent1_explosion.setVisible(false);
                                                        	  }
                                                          });
                                                        break;
                                                      case 6://infinite explosion animation
                                                          // Same as SubAction 5, but for the second opponent's
                                                          // explosion.
                                                          this.animate(this.interval, this.infinite_loop, new IAnimationListener() {
                                                        	  @Override
                                                        	  public void onAnimationEnd(final AnimatedSprite animatedSprite) {
                                                        		  //Make explosion go invisible, and the game will continue..
                                                        		  cActivity.opponent2_explosion.oThis_object_animate_now = false;
                                                        		  cActivity.opponent2_explosion.setVisible(false);
                                                        	  }
                                                          });
                                                        break;
                                                      case 7:
                                                          // At the end the activity's police_standalone flag
                                                          // is cleared and this sprite is held on frame 0.
                                                          this.animate(this.interval, this.infinite_loop, new IAnimationListener() {
                                                        	  @Override
                                                        	  public void onAnimationEnd(final AnimatedSprite animatedSprite) {
                                                        		  cActivity.police_standalone.oThis_object_animate_now = false;
                                                        		  animatedSprite.stopAnimation(0);
                                                        	  }
                                                          });
                                                        break;
                                                      }
                                                      }
                                              }
     		                           break;
     	  case 3:
                                                       if (oThis_object_moving_now) {
                                                        // Within 150 units of the start point, the outlane
                                                        // marker turns in 30-degree steps, at most once
                                                        // every 100 ms. The shared mcqueen_outlane_cTime
                                                        // holds the next allowed time.
                                                        if (MathUtils.distance(this.distance_calc_start_positionX, this.distance_calc_start_positionY, this.getX(), this.getY()) <= 150) {
                                                        	   //allow animating outlane, showing how it DOES rotate..
                                                        	   if (mcqueen_designer_AI.mcqueen_outlane_cTime <= System.currentTimeMillis()) {
                                                        	   // Wraps at 360. From 300 the marker goes to 330;
                                                        	   // from 330 the sum is 360, which is not below 360,
                                                        	   // so it resets to 0 and never shows 360.
                                                        	   if (cActivity.mcqueen_outlane.getRotation() + 30 >= 360) {
                                                        		   cActivity.mcqueen_outlane.setRotation(0);
                                                        	   } else {
                                                        		   cActivity.mcqueen_outlane.setRotation(cActivity.mcqueen_outlane.getRotation() + 30);
                                                        	   }
                                                        	   mcqueen_designer_AI.mcqueen_outlane_cTime = System.currentTimeMillis() + 100;
                                                           }
                                                        } else {
                                                        	   // Past 150 units the marker stops and the flag is
                                                        	   // cleared, so this branch runs once. The
                                                        	   // corner-crash banner and the reload and exit
                                                        	   // indicators then fade in, and the race is stopped.
                                                        	   cActivity.mcqueen_outlane_physicsHandler.setVelocity(0, 0);
                                                               this.oThis_object_moving_now = false;
                                                               cActivity.you_crash_corners_banner.setAlpha(0);
                                                               cActivity.you_crash_corners_banner.setVisible(true);
                                                               cActivity.you_crash_corners_banner.fadeIn();
                                                        		  
                                                        	   /* Show the "reload" and "exit" indicators */
                                                        	   mcqueen_designer_AI.reload_indicator.setVisible(true);
                                                        	   mcqueen_designer_AI.reload_indicator.fadeIn();
                                                        	   mcqueen_designer_AI.exit_indicator.setVisible(true);
                                                        	   mcqueen_designer_AI.exit_indicator.fadeIn();
                                                        		  
                                                        	   /* Stops and disables the race */
                                                        	   cActivity.StopDisable_race();
                                                        		  
                                                        	   // Plays the lose sound only if it exists and is not
                                                        	   // already playing, so a sound already playing is not
                                                        	   // started again.
                                                        	   if (cActivity.lose!=null) {
                                                        		    if (!cActivity.lose.isPlaying()) {
                                                        		    	cActivity.lose.start();
                                                        		    }                     		        	   
                                                        	   }
                                                        }
                                                       }
                                                       break;
     	  case 4:
                                                       if (oThis_object_moving_now) {
                                                    	   //show TARGET reaching rotation...
                                                    	   if (mcqueen_designer_AI.mcqueen_target_cTime <= System.currentTimeMillis()) {
                                                    		   if (cActivity.mcqueen_target.getRotation() + 10 >= 360) {
                                                    			   cActivity.mcqueen_target.setRotation(0);
                                                    		   } else {
                                                    			   cActivity.mcqueen_target.setRotation(cActivity.mcqueen_target.getRotation() + 10);
                                                    		   }
                                                    		   mcqueen_designer_AI.mcqueen_target_cTime = System.currentTimeMillis() + 80;
                                                    	   }
                                                       }
                                                       break;
          }
          // Called after the switch, so the base sprite then advances its animation and runs its
          // registered handlers, the physics handler among them.
          super.onManagedUpdate(pSecondsElapsed);
	}
	
    /**
     * Fades out over one second with a linear ease. Unlike fadeOut, it leaves the sprite attached
     * at alpha 0 and does nothing on completion.
     */
    public void NDfadeOut() {    	
        IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
            }

            @Override
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
            	/* Do nothing...*/
            }
        };
        // Source-alpha blending lets the changing alpha show as translucency.
        this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        FadeOutModifier prFadeOutModifier = new FadeOutModifier(1f, ActionsListener, EaseLinear.getInstance());
        this.registerEntityModifier(prFadeOutModifier);
      }
    
    /**
     * After a one-second fade it detaches this sprite and asks for garbage collection.
     */
    public void fadeOut() {    	
        IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
            }

            @Override
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
            	// Deferred to the update thread so the sprite is not detached inside the modifier
            	// callback.
            	mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                    	mcqueen_racemap_animated_part_race0.this.detachSelf();
                        System.gc();
                    }
                });
            }
        };
        this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        FadeOutModifier prFadeOutModifier = new FadeOutModifier(1f, ActionsListener, EaseLinear.getInstance());
        this.registerEntityModifier(prFadeOutModifier);
      }
    
    /**
     * Fades alpha from 0 to 1 over one second with a linear ease. It has no completion action and
     * does not change visibility.
     */
    public void fadeIn() {
        IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
            }

            @Override
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
            }
        };
        this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        FadeInModifier prFadeInModifier = new FadeInModifier(1, ActionsListener, EaseLinear.getInstance());
        this.registerEntityModifier(prFadeInModifier);
      }
    
	
	/**
	 * No pixel mask is provided; getMask returns null.
	 */
	@Override
	public mcqueen_PixelPerfectBitMask getMask()
	{
		return null;
	}
}
