/*
 * Animated AndEngine sprite whose per-frame behaviour is fixed at construction by an Action code
 * and, for Action 2, a SubAction code. Each update, onManagedUpdate runs that branch before the
 * base update. A branch either loops a four-tile animation, or plays an animation whose end
 * listener changes race state on the shared activity, or steps another sprite's rotation on a
 * wall-clock timer. The public flags oThis_object_animate_now and oThis_object_moving_now gate
 * every branch; this class only ever clears them. The fade methods register one-second linear
 * alpha modifiers, and fadeOut also detaches the sprite when its fade ends.
 */
package com.caltetec.designergame.racemap.parts;

import javax.microedition.khronos.opengles.GL10;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_designer_animated_object;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap1_Activity;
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

public class mcqueen_racemap_animated_part_race1 extends AnimatedSprite implements mcqueen_IPixelPerfectShape{
	
	public float oRotation_angle=0f;
	
	public int oId,oTilesWith,oTilesHeight,oTilesRow,oTilesColumn;

	public TiledTextureRegion oTiledTextureRegion;
	
	private boolean collissionEnabled=true;
	
	public float oBig_Offset_posX,oBig_Offset_posY,oSmall_Offset_posX,oSmall_Offset_posY,oBig_pos_X,oBig_pos_Y,oSmall_pos_X,oSmall_pos_Y,oScale,circular_x,circular_y;

	/**
	 * Gates for the Action branches: animate_now for Actions 1 and 2, moving_now for Actions 3 and
	 * 4; both start false.
	 */
	public boolean oThis_object_moving_now=false,oThis_object_animate_now=false;
	
	public boolean oStartStopped;
	
	public int oThis_object_has_special_mov=0;
	
	public int duration_ms=10000;
	
	public long oAction_start_time,oDuration_time;
	
	public PhysicsHandler oPhysicsHandler;
	
	public float parameter_1=0,parameter_2=0; 
	
	public mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
	
	public mcqueen_designer_animated_object omaster_obj=null;
	
	private mcqueen_progressbar_designer_racemap1_Activity cActivity;
	
	/**
	 * Duration in milliseconds of every frame in every animate call here; the constructor argument
	 * replaces the 100 default.
	 */
	private long interval=100;
	
	/**
	 * Loop flag for Action 1 and SubActions 3, 4, 5 and 7; SubActions 1 and 6 always play once.
	 */
	private boolean infinite_loop;
	
	/**
	 * Chooses the onManagedUpdate branch; 0, 5 or any unmatched value adds nothing to the base
	 * update. SubAction is read only when Action is 2.
	 */
	private int Action=0;
	private int SubAction=0;
	
	/**
	 * Origin for the Action 3 distance check; with the defaults, distance is measured from (0,0).
	 */
	public float distance_calc_start_positionX=0;
	public float distance_calc_start_positionY=0;
	
	private boolean trigger_action=false;
	
	/**
	 * Tile column comes before tile row in this argument list. Scale is applied equally to both
	 * axes. The physics handler is registered with zero velocity, so the sprite stays still until
	 * something sets a velocity on oPhysicsHandler.
	 */
	public mcqueen_racemap_animated_part_race1(int tid,
			int tzindex,float pX,float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale,
			mcqueen_progressbar_designer_racemap1_Activity tActivity,Engine tEngine,
			int tTilesWith, int tTilesHeight, int tTilesColumn,int tTilesRow,
			long tinterval,int tduration_ms, boolean tinfinite_loop, int tAction,int tSubAction) {
		super(pX, pY, pTiledTextureRegion);

		
		oId 			 = tid;
		
		setZIndex(tzindex);
		
		this.oBig_pos_X       = pX;
		this.oBig_pos_Y       = pY;
		this.oId              = tid;
		this.oTilesWith       = tTilesWith;
		this.oTilesHeight     = tTilesHeight;
		this.oTilesRow        = tTilesRow;
		this.oTilesColumn     = tTilesColumn;
		this.oTiledTextureRegion = pTiledTextureRegion;
		this.ppTextureRegion  = pTiledTextureRegion;
		this.interval         = tinterval;
		this.duration_ms      = tduration_ms;
		this.infinite_loop    = tinfinite_loop;
		this.oRotation_angle  = 360f;
		this.cActivity        = tActivity;
		this.oScale           = tScale;
		this.setScaleX(this.oScale);
		this.setScaleY(this.oScale);
		this.ppTextureRegion = pTiledTextureRegion;
		this.Action=tAction;
		this.SubAction=tSubAction;

		
		oPhysicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(this.oPhysicsHandler);
		this.oPhysicsHandler.setVelocity(0, 0);
		
	}

	/**
	 * The Action branch runs first, and super.onManagedUpdate runs last so registered handlers and
	 * animation advance after the branch's changes.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		
		switch (this.Action){
		
		case 1:

			// The isAnimationRunning guard stops the animation being restarted every frame; a
			// non-looping run starts again only once it has ended.
			if(this.oThis_object_animate_now && !this.isAnimationRunning()){
				
				// Plays tiles 0 to 3, each shown for interval ms; the four durations must match
				// those four tiles. With interval 100 one cycle lasts 400 ms.
				this.animate(new long[]{this.interval,this.interval,this.interval,this.interval},0,3,this.infinite_loop);
				
			}
			
			break;
		
		case 2:
			
			if(this.oThis_object_animate_now && !this.isAnimationRunning()){
				
				switch(this.SubAction){
				
				case 1:
					
					// Plays every tile once. When it ends, the listener starts the race, unfreezes
					// the player and both opponents with their smoke and collision boxes, and
					// shows the exit controls.
					this.animate(this.interval, false, new IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
							
							Log.d(mcqueen_game_commons.cTag, "INICIA EL RACE!!!");
							
							cActivity.isRaceEnabled=true;
							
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
							// Holds the sprite on tile 3 after the sequence.
							pAnimatedSprite.stopAnimation(3);
							
							// The exit button is made touchable and attached to the scene here,
							// and the listener runs once per completed run.
							cActivity.DesignerScene.registerTouchArea(cActivity.exit_designer_button);
							cActivity.exit_designer_button.setZIndex(120);
							cActivity.exit_designer_button.setVisible(true);
							cActivity.DesignerScene.attachChild(cActivity.exit_designer_button);
							
							mcqueen_designer_AI.exit_indicator.setVisible(true);
							mcqueen_designer_AI.exit_indicator.fadeIn();
							cActivity.button_highlight1.setVisible(true);
							cActivity.button_highlight1.setPosition(612,504);
							
							// Clearing the flag keeps the guard above from replaying this sequence
							// on the next frame.
							oThis_object_animate_now=false;

						}
					});
					
					break;
				
				case 3:
					
					this.animate(this.interval, this.infinite_loop, new IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {

						}
					});
						
					break;	
					
				case 4:
					
					// On end, this hides the activity's player explosion and clears its flag,
					// fades in the crash banner and the reload and exit indicators, then stops the
					// race.
					this.animate(this.interval, this.infinite_loop, new IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
							
							cActivity.mcqueen_explosion.oThis_object_animate_now=false;
							cActivity.mcqueen_explosion.setVisible(false);
							
							// Alpha is set to 0 first so the banner's fade-in starts from fully
							// transparent.
							cActivity.you_crash_banner.setAlpha(0);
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
					
				case 5:

					this.animate(this.interval, this.infinite_loop, new IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
							
							// This clears the flag and visibility of the activity's opponent1
							// explosion, not necessarily this instance.
							cActivity.opponent1_explosion.oThis_object_animate_now=false;
							cActivity.opponent1_explosion.setVisible(false);
							
						}
					});
					
					break;	
					
				case 6:

					// Plays once, then clears this sprite's own flag and hides it.
					this.animate(this.interval, false, new IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
							
							oThis_object_animate_now=false;
							
							setVisible(false);
						}
					});		
					
					break;	
				
				case 7:

					this.animate(this.interval, this.infinite_loop, new IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
							
							cActivity.police_standalone.oThis_object_animate_now=false;
							// Returns the police sprite to tile 0 after its run.
							pAnimatedSprite.stopAnimation(0);
							
						}
					});	
					
					break;	
					
					
				
				}
				
			}
			
			break;		
			
		case 3:
			
			// While moving, this either ends the run once the sprite is more than 150 px from the
			// start position, or spins the out-of-lane sprite.
			if(this.oThis_object_moving_now){

				if(MathUtils.distance(this.distance_calc_start_positionX, this.distance_calc_start_positionY, this.getX(), this.getY())>150){
					
					// Stops the activity's out-of-lane physics handler, not this sprite's
					// oPhysicsHandler. moving_now is cleared so this block runs once.
					cActivity.mcqueen_outlane_physicsHandler.setVelocity(0, 0);
					oThis_object_moving_now=false;
					
					cActivity.you_crash_corners_banner.setAlpha(0);
					cActivity.you_crash_corners_banner.setVisible(true);
					cActivity.you_crash_corners_banner.fadeIn();
					
					mcqueen_designer_AI.reload_indicator.setVisible(true);
					mcqueen_designer_AI.reload_indicator.fadeIn();
					
					mcqueen_designer_AI.exit_indicator.setVisible(true);
					mcqueen_designer_AI.exit_indicator.fadeIn();

					cActivity.StopDisable_race();

					// The lose sound starts only if it exists and is not already playing, so it is
					// not restarted.
					if((cActivity.lose != null)&&(!cActivity.lose.isPlaying())){
						cActivity.lose.start();
					}
					
				}else{
					
					// The timestamp is a static on mcqueen_designer_AI, so every instance running
					// Action 3 shares one throttle.
					if(mcqueen_designer_AI.mcqueen_outlane_cTime<=System.currentTimeMillis()){
						
						// Steps 30 degrees and wraps to 0 at 360. For example, 300 becomes 330,
						// and 330 would reach 360 so it becomes 0.
						if (cActivity.mcqueen_outlane.getRotation()+30>=360) {cActivity.mcqueen_outlane.setRotation(0);
						}else{
							cActivity.mcqueen_outlane.setRotation(cActivity.mcqueen_outlane.getRotation()+30);
						}
	
						// Limits steps to one per 100 ms of wall-clock time, at most about 300
						// degrees per second, whatever pSecondsElapsed is.
						mcqueen_designer_AI.mcqueen_outlane_cTime=System.currentTimeMillis()+100;
					}

				}
			}
				
			break;	
			
			case 4:
				
				if(this.oThis_object_moving_now){
			        	
					// Same throttle pattern as Action 3, using its own shared timestamp: 10
					// degrees per step at most every 80 ms, so 350 plus 10 wraps to 0.
					if(mcqueen_designer_AI.mcqueen_target_cTime<=System.currentTimeMillis()){
						
						if (cActivity.mcqueen_target.getRotation()+10>=360) {
							
							cActivity.mcqueen_target.setRotation(0);
							
						}else{
							
							cActivity.mcqueen_target.setRotation(cActivity.mcqueen_target.getRotation()+10);
							
						}

						mcqueen_designer_AI.mcqueen_target_cTime=System.currentTimeMillis()+80;
					}
		        	
				}
				
				break;	
			
			case 5:
				
				break;	
			
		}
		
		super.onManagedUpdate(pSecondsElapsed);
		
	}
	
	/**
	 * Fades alpha to 0 over one second, linearly. The listener is empty, so the sprite stays
	 * attached and visible at zero alpha.
	 */
	public void NDfadeOut(){
		
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener(){
			
		    @Override
		    public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
		    
		    }
		    
		    @Override
		    public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		    	
		    }
		    	
		  };
		  

		  // Source-alpha blending makes the changing alpha show as transparency.
		  this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		  
		  FadeOutModifier prFadeOutModifier = new FadeOutModifier(1f,ActionsListener,EaseLinear.getInstance());

          this.registerEntityModifier(prFadeOutModifier);		  
		
	}
	
	/**
	 * Like NDfadeOut, but the sprite is removed from its parent when the fade finishes.
	 */
	public void fadeOut(){
		
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener(){
			
		    @Override
		    public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
		    
		    }
		    
		    @Override
		    public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		    	
		    	// The detach is queued on the engine's update thread rather than run inside the
		    	// modifier callback.
		    	mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable(){
		            @Override
		            public void run() {
		            	
		            	mcqueen_racemap_animated_part_race1.this.detachSelf();
		            	
		            	System.gc();
		            	  
		            }
		    	});
		    	
		    }
		    	
		  };
		  

		  this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		  
		  FadeOutModifier prFadeOutModifier = new FadeOutModifier(1f,ActionsListener,EaseLinear.getInstance());

          this.registerEntityModifier(prFadeOutModifier);		  
		
	}
	
	/**
	 * Raises alpha to 1 over one second, linearly. Visibility is not changed, so a hidden sprite
	 * stays hidden.
	 */
	public void fadeIn(){
		
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener(){
			
		    @Override
		    public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
		    
		    }
		    
		    @Override
		    public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		    	
		    }
		    	
		  };
		  

		  this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		  
		  FadeInModifier prFadeInModifier = new FadeInModifier(1f,ActionsListener,EaseLinear.getInstance());

          this.registerEntityModifier(prFadeInModifier);		  
		
	}
	
	/**
	 * Supplies no bit mask for this sprite.
	 */
	@Override
	public mcqueen_PixelPerfectBitMask getMask() {
		
		return null;
	}

	
}
