/*
 * A sprite on the race map that runs, on each frame, the behaviour picked by the Action code given
 * at construction. Action 1 loops tiles 0 to 3, and Action 2 starts an animation chosen by
 * SubAction whose end callback changes race state held on the activity: starting the race, showing
 * crash or drown screens, or hiding explosions. Action 3 spins the out-of-lane marker until this
 * sprite is more than 150 units from a start point, then ends the race; Action 4 spins the target
 * marker on a timer. The public flags oThis_object_animate_now and oThis_object_moving_now gate
 * all of this, and the fade helpers register 1-second alpha modifiers.
 */
package com.caltetec.designergame.racemap.parts;

import android.opengl.GLES20;
import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_designer_animated_object;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap4_Activity;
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

public class mcqueen_racemap_animated_part_race4 extends AnimatedSprite implements mcqueen_IPixelPerfectShape
{
	public mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
	
	public float oScale;
	
	public float oBig_Offset_posX;
	public float oBig_Offset_posY;	
	
    public float oSmall_Offset_posX;
    public float oSmall_Offset_posY ;
    
    public float oSmall_pos_X;
    public float oSmall_pos_Y;            
	
	public float oRotation_angle = 0.0f;
    public int oId;
    public float oBig_pos_X;
	public float oBig_pos_Y;
		
	
	public boolean oStartStopped;
	public TiledTextureRegion oTiledTextureRegion;
	public int oTilesWith;
	public int oTilesHeight;
	public int oTilesRow;
	public int oTilesColumn;
	public long oAction_start_time;
	public long oDuration_time;	
	
	public float circular_x,circular_y;
	public PhysicsHandler oPhysicsHandler;
	
	private boolean collissionEnabled = true;
	
	/**
	 * Gates the Action 3 and 4 branches. Action 3 clears it on exit, so the exit sequence runs
	 * once.
	 */
	public boolean oThis_object_moving_now = false;
	/**
	 * Gates the Action 1 and 2 branches. An animation starts only when none is running, so while
	 * this stays true a finished one-shot animation restarts on the next frame unless its end
	 * callback clears the flag.
	 */
	public boolean oThis_object_animate_now = false;
	
	public int oThis_object_has_special_mov = 0;
	
	private mcqueen_progressbar_designer_racemap4_Activity cActivity;
	public int duration_ms = 10000;
	public float parameter_1 = 0.0f;
	public float parameter_2 = 0.0f;
	
	public mcqueen_designer_animated_object omaster_obj = null;
	
	/**
	 * Milliseconds per animation frame; the constructor replaces the default.
	 */
	private long interval = 100;
	
	/**
	 * Picks the per-frame branch in onManagedUpdate; values other than 1 to 4 add nothing to the
	 * base update.
	 */
	private int Action =0;
	private int SubAction =0;
	
	private boolean infinite_loop;
	
	/**
	 * Origin for the Action 3 distance check; it must be set before oThis_object_moving_now turns
	 * true, or the check measures from (0,0).
	 */
	public float distance_calc_start_positionX=0;
	public float distance_calc_start_positionY=0;
	
	private boolean trigger_action = false;
	
	/**
	 * Stores pX/pY as oBig_pos_X/Y, applies tScale to both axes and keeps the animation settings.
	 * It registers a PhysicsHandler with zero velocity, so the sprite only moves once a velocity
	 * is set on that handler.
	 */
	public mcqueen_racemap_animated_part_race4(int tid, int tzindex, float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,float tScale, mcqueen_progressbar_designer_racemap4_Activity tActivity, Engine tEngine, int tTilesWith,int tTilesHeight,int tTilesColumn,int tTilesRow,long tinterval,int tduration_ms, boolean tinfinite_loop,int tAction,int tSubAction)
	{
		super(pX,pY, pTiledTextureRegion);
		
		this.oId = tid;
		this.setZIndex(tzindex);

		oBig_pos_X = pX;
		oBig_pos_Y = pY;
		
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
    	
    	oRotation_angle = 360.0f;
    	
		this.cActivity = tActivity;
			
		
		this.oScale = tScale;		
		
		this.setScaleX(this.oScale);
		this.setScaleY(this.oScale);
		
		this.ppTextureRegion= pTiledTextureRegion;
		
		this.Action = tAction;
		this.SubAction = tSubAction;
		
		oPhysicsHandler = new PhysicsHandler(this);
		
		this.registerUpdateHandler(oPhysicsHandler);
		oPhysicsHandler.setVelocity(0,0);
	}

	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		switch(Action)
		{
		case 1:
			if(oThis_object_animate_now !=false)
			{
				if(this.isAnimationRunning() ==false)
				{
					// Four frames of interval ms over tiles 0 to 3; with interval 100 one cycle
					// lasts 400 ms. When infinite_loop is false the cycle still repeats, because
					// the next frame finds no running animation while the flag is still set.
					this.animate(new long[]{interval, interval, interval,interval}, 0, 3, infinite_loop);
				}
				
			}
	
			break;
	
		case 2: // animation or actions
			if(oThis_object_animate_now ==true)
			{
					if(this.isAnimationRunning() ==false)
					{
						
						switch(SubAction)
						{
							case 1: // countdown GO!							
								// Plays every tile once, then enables the race, its controls and
								// all three cars with their smoke, collision boxes and particles.
								// It also shows the exit button.
								this.animate(interval, false, new IAnimationListener() {

									@Override
		 							public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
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
																		
									// Freezes the countdown on tile 3 instead of leaving it on
									// whatever frame the animation ended on.
									pAnimatedSprite.stopAnimation(3);
									// register exit designer button
									cActivity.DesignerScene.registerTouchArea(cActivity.exit_designer_button);
									cActivity.exit_designer_button.setZIndex(120);
									cActivity.exit_designer_button.setVisible(true);
									cActivity.DesignerScene.attachChild(cActivity.exit_designer_button);
									mcqueen_designer_AI.exit_indicator.setVisible(true);
									mcqueen_designer_AI.exit_indicator.fadeIn();
									
									// button highlight
									
									cActivity.button_highlight1.setVisible(true);
									cActivity.button_highlight1.setPosition(612,504);
									
									
									// Without this the countdown would replay on the next frame
									// and rerun the race start.
									oThis_object_animate_now = false;
								}
							});
								
								break;
							case 3: 
								// Plain animation with an empty end callback.
								this.animate(interval, infinite_loop, new IAnimationListener() {

									@Override
		 							public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
		 						
									}
								});								
								break;
							case 4: // mcqueen explosion
								// On end, hides the activity's mcqueen_explosion sprite, fades in
								// the crash banner and the reload and exit indicators, then stops
								// the race.
								this.animate(interval, infinite_loop, new IAnimationListener() {

									@Override
		 							public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
																		
										cActivity.mcqueen_explosion.oThis_object_animate_now = false;
										cActivity.mcqueen_explosion.setVisible(false);
										
										cActivity.you_crash_banner.setAlpha(0f);
										cActivity.you_crash_banner.setVisible(true);
										cActivity.you_crash_banner.fadeIn();
										
										mcqueen_designer_AI.reload_indicator.setVisible(true);
										mcqueen_designer_AI.reload_indicator.fadeIn();
										
										mcqueen_designer_AI.exit_indicator.setVisible(true);
										mcqueen_designer_AI.exit_indicator.fadeIn();
										
										cActivity.StopDisable_race();
																			
									}
								});								
								
								break;
							case 5: // opponent1 explosion
								// On end, only hides the activity's opponent1_explosion sprite and
								// clears its animate flag.
								this.animate(interval, infinite_loop, new IAnimationListener() {

									@Override
		 							public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
										
										cActivity.opponent1_explosion.oThis_object_animate_now = false;
										cActivity.opponent1_explosion.setVisible(false);
										
																			
									}
								});
								
								
								break;
							case 6: // play once, then hide
								// The flag is cleared along with hiding, or the hidden sprite
								// would replay next frame.
								this.animate(interval, false, new IAnimationListener() {

									@Override
		 							public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
										
										oThis_object_animate_now = false;										
										setVisible(false);
									}
								});
								
								break;
							case 7: // police animation
								// On end, clears the police sprite's flag and rests this sprite on
								// tile 0.
								this.animate(interval, infinite_loop, new IAnimationListener() {

									@Override
		 							public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
		 						
										cActivity.police_standalone.oThis_object_animate_now = false;
										pAnimatedSprite.stopAnimation(0);
										
									}
								});								
																				
								break;		
								
							case 8: // you drown! animation
								// On end, fades in the drown banner, disables the race elements,
								// shows the reload and exit indicators, vibrates for 600 ms, stops
								// the race and may show an interstitial.
								this.animate(interval, false, new IAnimationListener() {

									@Override
		 							public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
		 						
										cActivity.you_drown_banner.setAlpha(0f);
										cActivity.you_drown_banner.setVisible(true);
										cActivity.you_drown_banner.fadeIn();
										
										cActivity.Disable_all_elements();
										
										mcqueen_designer_AI.reload_indicator.setVisible(true);
										mcqueen_designer_AI.reload_indicator.fadeIn();
										
										mcqueen_designer_AI.exit_indicator.setVisible(true);
										mcqueen_designer_AI.exit_indicator.fadeIn();										
										
										cActivity.vibration.vibrate(600);	
										cActivity.StopDisable_race();
										
										// display the interstitial
										cActivity.runOnUiThread(new Runnable() {
											
											@Override
											public void run() {
												// If no ad has loaded, nothing is shown and the
												// callback still finishes.
												if (cActivity.interstitial.isLoaded()) {
													cActivity.interstitial.show();
												}
												
											}
										});									
										
																		
										oThis_object_animate_now = false;
									}
								});								
																		
								break;		
						}
						
					}				
			}
			break;
		case 3:  // loop for checking exit from boundaries
			
			{
				if(oThis_object_moving_now ==true)
				{
					// Inclusive limit: start (100,100) with the sprite at (190,220) gives
					// sqrt(8100+14400) = 150, so it is still inside. Any farther point takes the
					// exit branch.
					if(MathUtils.distance(distance_calc_start_positionX, distance_calc_start_positionY, this.getX(), this.getY()) <=150f)
					{	
						// Rotates the outlane marker, not this sprite, by 30 degrees at most once
						// per 100 ms. A step reaching 360 wraps to 0 (330 + 30 gives 0), so a turn
						// is 12 steps, about 1.2 s.
						if(mcqueen_designer_AI.mcqueen_outlane_cTime<=System.currentTimeMillis())
						{
							if(cActivity.mcqueen_outlane.getRotation()+30.0f>=360.0f)
								cActivity.mcqueen_outlane.setRotation(0);
							else
								cActivity.mcqueen_outlane.setRotation(cActivity.mcqueen_outlane.getRotation()+30.0f);
								
							mcqueen_designer_AI.mcqueen_outlane_cTime = System.currentTimeMillis()+100;
						}

					}
					else // EXIT!
					{
							// Stops the outlane marker's own physics handler, then clears the flag
							// so this exit runs only once.
							cActivity.mcqueen_outlane_physicsHandler.setVelocity(0,0);
							oThis_object_moving_now =false;
							
							
							cActivity.you_crash_corners_banner.setAlpha(0f);
							cActivity.you_crash_corners_banner.setVisible(true);
							cActivity.you_crash_corners_banner.fadeIn();

							mcqueen_designer_AI.reload_indicator.setVisible(true);
							mcqueen_designer_AI.reload_indicator.fadeIn();
							
							mcqueen_designer_AI.exit_indicator.setVisible(true);
							mcqueen_designer_AI.exit_indicator.fadeIn();
							
							cActivity.StopDisable_race();
							
							// The lose sound is optional; it is only started if it is not already
							// playing.
							if(cActivity.lose!=null)
							{
								if(cActivity.lose.isPlaying()!=true)
									cActivity.lose.start();
							}							
					}	
					
				}
			}
			break;
		
		case 4: // loop to rotate the target
			
			{
				if(oThis_object_moving_now ==true)
				{										
					// Steps the target marker 10 degrees at most once per 80 ms, wrapping 350 + 10
					// to 0. That is 36 steps, about 2.9 s per turn.
					if(mcqueen_designer_AI.mcqueen_target_cTime<=System.currentTimeMillis())
					{
						if(cActivity.mcqueen_target.getRotation()+10.0f>=360.0f)
							cActivity.mcqueen_target.setRotation(0);
						else
							cActivity.mcqueen_target.setRotation(cActivity.mcqueen_target.getRotation()+10.0f);
							
						mcqueen_designer_AI.mcqueen_target_cTime = System.currentTimeMillis()+80;
					}
				
				}	
			}
			break;	
		}		
		
		
		// Runs after the branch so the base class advances this frame's animation, modifiers and
		// physics handler.
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	/**
	 * Same 1 s linear fade as fadeOut, but its listener is empty, so the sprite stays attached at
	 * zero alpha.
	 */
	public void NDfadeOut()
	{		
    	FadeOutModifier prFadeOutModifier;
    	    	
    	IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener(){
    		@Override
    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
    			
    		}

    		@Override
    		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    			
    		}};
    			
		// Standard alpha blending; the fade changes alpha, and this makes that alpha show in the
		// rendered sprite.
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		prFadeOutModifier =new FadeOutModifier(1f, ActionsListener,EaseLinear.getInstance());
		
		
		this.registerEntityModifier(prFadeOutModifier);	
	}    	
	
	/**
	 * Fades out over 1 s and then detaches this sprite.
	 */
	public void fadeOut()
	{		
    	FadeOutModifier prFadeOutModifier;
    	IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener(){
    		@Override
    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
    			
				// The detach is queued on the engine's update thread instead of running inside the
				// modifier callback.
				mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run() 
					{
						mcqueen_racemap_animated_part_race4.this.detachSelf();
						System.gc();
					}		
				});
								
    			
    		}

    		@Override
    		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    			
    		}};
    			
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		prFadeOutModifier =new FadeOutModifier(1f, ActionsListener,EaseLinear.getInstance());
		
		
		this.registerEntityModifier(prFadeOutModifier);	
	}    	
    
    /**
     * Registers a 1 s linear FadeInModifier with the same alpha blending and an empty listener.
     */
    public void fadeIn()
    {
    	FadeInModifier prFadeInModifier;
    	
    	IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener(){
    		@Override
    		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
    			
    		}

    		@Override
    		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    			
    		}};
    			
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		prFadeInModifier =new FadeInModifier(1f, ActionsListener,EaseLinear.getInstance());
		
		
		this.registerEntityModifier(prFadeInModifier);	
    	
    }	
    
	/**
	 * Provides no pixel-perfect bit mask even though ppTextureRegion is held.
	 */
	@Override
	public mcqueen_PixelPerfectBitMask getMask() 
	{
		return null;
	}
	
}
