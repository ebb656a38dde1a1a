/*
 * Brake control for the fourth race map, which slows the car a little on every frame it is held.
 * Touch handling only sets or clears isTouchedFlagBrake and turns the activity's speed button off
 * or on. onManagedUpdate reads that flag on each frame and changes state held by the activity: the
 * speed value, the engine sound rate and the particle speed modifiers. The speed button's own flag
 * is cleared through the update thread. A static Random seeded once per process backs the random
 * helper.
 */
package com.caltetec.designergame.racemap.parts;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap4_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import java.util.Random;

import org.andengine.input.touch.TouchEvent;

public class mcqueen_racemap_button_brake_race4 extends mcqueen_racemap_button
{		
	/**
	 * Set by touch handling and read by the per-frame update; volatile so a write from one thread
	 * is seen by the other.
	 */
	public volatile boolean isTouchedFlagBrake = false;
	/**
	 * Static, so every instance of this class draws from the same generator.
	 */
	public static Random RANDOM = new Random(System.nanoTime());
	
	  private mcqueen_progressbar_designer_racemap4_Activity cActivity;
	  
    public mcqueen_racemap_button_brake_race4(final float pX, final float pY, final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
    		final OnClickListener pOnClickListener, mcqueen_progressbar_designer_racemap4_Activity tActivity) {
            super(pX, pY, pTiledTextureRegion, pOnClickListener);
            cActivity=tActivity;
    }    
            
   @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
            if(!this.isEnabled()) {
                    this.changeState(State.DISABLED);
            } else if(pSceneTouchEvent.isActionDown()) {
            	{
                // Disabling the speed button while the brake is held stops both controls from
                // acting at once.
                this.isTouchedFlagBrake=true;
                cActivity.speed_button.setEnabled(false);
                this.changeState(State.PRESSED);
            	}
            } else if(pSceneTouchEvent.isActionCancel() || !this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                    this.changeState(State.NORMAL);    
                    this.isTouchedFlagBrake=false;
                    cActivity.speed_button.setEnabled(true);
            } else if(pSceneTouchEvent.isActionUp()) {
                    // Both branches reset the same state; only a release of a pressed button
                    // writes the log line.
                    if(this.mState == State.PRESSED) {
                            this.changeState(State.NORMAL);
                            this.isTouchedFlagBrake=false;
                            cActivity.speed_button.setEnabled(true);
                            Log.d(mcqueen_game_commons.cTag,"SPPED PARA");
                            
                    } else {
                            this.changeState(State.NORMAL);
                            this.isTouchedFlagBrake=false;
                            cActivity.speed_button.setEnabled(true);
                    }
            }
            // Always returns true, so every touch on this area is consumed, even while the button
            // is disabled.
            return true;
   }
   
   @Override
   protected void onManagedUpdate(float pSecondsElapsed)
   {      
	   // This runs on every frame while the button is held, so the speed drops by 2 per frame
	   // rather than once per press.
	   if (this.isTouchedFlagBrake==true)
	   {	
		   // While the activity has button actions switched off, holding the brake changes
		   // nothing.
		   if (cActivity.button_action_disabled==false)
		   {
		    Log.d(mcqueen_game_commons.cTag,"mcqueen_speed_inc VLUE:"+cActivity.mcqueen_speed_inc);
		   // braking below the minimum speed stops the car
		   if (cActivity.mcqueen_speed_inc-2 < 1)
		   {
		   	cActivity.mcqueen_speed_inc=1;
		   	cActivity.mcqueen.setIgnoreUpdate(true);		   
		   	cActivity.smoke_mcqueen.setIgnoreUpdate(true);		   		   
		   }
		   else if (cActivity.mcqueen_speed_inc-2 < 4)
		   {
		   	cActivity.mcqueen_speed_inc=cActivity.mcqueen_speed_inc-2;
		   	cActivity.brake_sound0.start();

		   // Each braking frame lowers the engine sound rate by 0.06, for example 1.30 to 1.24,
		   // and never below 1.
		   cActivity.mc_queen_engine_sound_rate= cActivity.mc_queen_engine_sound_rate-0.06f;
		   if (cActivity.mc_queen_engine_sound_rate<1)
		   cActivity.mc_queen_engine_sound_rate=1;		   		   		   
		   
		   cActivity.mc_queen_engine_sound.setRate(cActivity.mc_queen_engine_sound_rate );			   
		   }
		   else
		   {
		   	cActivity.mcqueen_speed_inc=cActivity.mcqueen_speed_inc-2;

		   cActivity.mc_queen_engine_sound_rate= cActivity.mc_queen_engine_sound_rate-0.06f;
		   if (cActivity.mc_queen_engine_sound_rate<1)
		   cActivity.mc_queen_engine_sound_rate=1;		   		   		   
		   
		   cActivity.mc_queen_engine_sound.setRate(cActivity.mc_queen_engine_sound_rate );			   
		   }	   
            
		   // Both particle modifiers take the new speed value on every braking frame, so the car
		   // and smoke effects stay in step.
		   cActivity.mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc); //multiply speed
		   cActivity.smoke_mcqueen_cPM.setmSpeedModifier(cActivity.mcqueen_speed_inc);
		   
			// The speed flag is cleared through the update queue, not right away.
			mcqueen_game_commons.gActivity.runOnUpdateThread(new Runnable() 
			{
				@Override
				public void run() 
				{					
				    cActivity.speed_button.isTouchedFlagSpeed = false;		   
				}   
			}); 
			
		   cActivity.mcqueen.stopAnimation(1);
		 }
	   }
   }
          
   /**
    * Returns a uniform float from pMin up to, but not including, pMax, using the shared generator.
    */
   public static final float random(final float pMin, final float pMax) {
	return pMin + RANDOM.nextFloat() * (pMax - pMin);
 }
   
}
