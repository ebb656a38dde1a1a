/*
 * A button sprite whose press runs a game action picked by two numbers: the global current level
 * and the action code given at construction. On the down event it shows the pressed state and
 * dispatches. Codes 1 and 2 call static helpers of the level-1 or level-2 init class with the
 * stored activity. Higher codes schedule, on the engine's update thread, a switch to another
 * activity followed by finishing the current one. Later events in the same gesture only return the
 * sprite to its normal look, and every touch is reported as handled.
 */
package com.caltetec.designer.core;

import android.content.Intent;

import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev2;
import com.caltetec.designergame.levels.mcqueen_progressbar_designer_reload_lev1_Activity;
import com.caltetec.designergame.levels.mcqueen_progressbar_designer_reload_lev2_Activity;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.main.mcqueen_progressbar_track_Activity;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.LayoutGameActivity;

public class mcqueen_ButtonSprite_Generic extends mcqueen_ButtonSprite {

	/*
	 * Action selected on press, interpreted per current level
	 */
	private int Action = 0;

	/**
	 * Passed to the level helpers for codes 1 and 2; the activity switches use the init classes'
	 * static DActivity and DRActivity fields instead.
	 */
	public LayoutGameActivity tActivity;

	/**
	 * Position, texture and listener go to the parent sprite; the action code and activity are
	 * only stored here, without checks.
	 */
	public mcqueen_ButtonSprite_Generic(final int tAction, final float pX,
			final float pY,
			final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			final OnClickListener pOnClickListener,
			final LayoutGameActivity cActivity) {
		super(pX, pY, pTiledTextureRegion, pOnClickListener);
		Action = tAction;
		tActivity = cActivity;
	}
	
	

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// The enabled check comes first, so a disabled button never dispatches, even on a down
		// event.
		if (!this.isEnabled()) {
			this.changeState(State.DISABLED);

		} else if (pSceneTouchEvent.isActionDown()) {
			// The action fires on press down, not on release, so sliding off or cancelling
			// afterwards does not undo it.
			this.changeState(State.PRESSED);

			switch (mcqueen_designer_AI.CURRENT_LEVEL) {
			case 1:
				switch (Action) {
				case 1:	
					mcqueen_designer_init_lev1.bStartEngine(false,tActivity);
					mcqueen_designer_init_lev1.enable_mcqueen_sound_smoke(tActivity);
					mcqueen_designer_init_lev1.bStartRace(true,tActivity);
					break;

				case 2:
					mcqueen_designer_init_lev1.enable_race(tActivity);
					break;

				case 3:
					// The start-and-finish pair is deferred to the engine's update thread instead
					// of running inside the touch handler; startActivity comes before finish so
					// the next screen is launched before this one closes.
					mcqueen_designer_init_lev1.DActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {	
							mcqueen_designer_init_lev1.DActivity.startActivity(new Intent(mcqueen_designer_init_lev1.DActivity,mcqueen_progressbar_designer_reload_lev1_Activity.class));	
							mcqueen_designer_init_lev1.DActivity.finish();
						}
					});

				break;
				
				case 4:
					mcqueen_designer_init_lev1.DActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							mcqueen_designer_init_lev1.DActivity.startActivity(new Intent(mcqueen_designer_init_lev1.DActivity,mcqueen_progressbar_track_Activity.class));		
							mcqueen_designer_init_lev1.DActivity.finish();
		
						}
					});
				break;
				
				case 5:
					mcqueen_designer_init_lev1.DRActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							// Relaunches DRActivity with the intent that started it, then finishes
							// the running instance, which restarts the same screen.
							mcqueen_designer_init_lev1.DRActivity.startActivity(mcqueen_designer_init_lev1.DRActivity.getIntent());	
							mcqueen_designer_init_lev1.DRActivity.finish();
						}
					});	
					break;
				case 6:
					mcqueen_designer_init_lev1.DRActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {	
							mcqueen_designer_init_lev1.DRActivity.startActivity(new Intent(mcqueen_designer_init_lev1.DRActivity,mcqueen_progressbar_track_Activity.class));		
							mcqueen_designer_init_lev1.DRActivity.finish();
						}
					});
				break;
				// Codes 7 to 10 under level 1 act on the level-2 init class fields, so those
				// static activities must already be set.
				case 7:
					mcqueen_designer_init_lev2.DActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {	
							mcqueen_designer_init_lev2.DActivity.startActivity(new Intent(mcqueen_designer_init_lev2.DActivity,mcqueen_progressbar_designer_reload_lev2_Activity.class));	
							mcqueen_designer_init_lev2.DActivity.finish();
						}
					});

					break;
					
				case 8:
					mcqueen_designer_init_lev2.DActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							mcqueen_designer_init_lev2.DActivity.startActivity(new Intent(mcqueen_designer_init_lev2.DActivity,mcqueen_progressbar_track_Activity.class));		
							mcqueen_designer_init_lev2.DActivity.finish();
		
						}
					});
					break;
					
				case 9:
					mcqueen_designer_init_lev2.DRActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							mcqueen_designer_init_lev2.DRActivity.startActivity(mcqueen_designer_init_lev2.DRActivity.getIntent());	
							mcqueen_designer_init_lev2.DRActivity.finish();
						}
					});	
					break;
					
				case 10:
					mcqueen_designer_init_lev2.DRActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {	
							mcqueen_designer_init_lev2.DRActivity.startActivity(new Intent(mcqueen_designer_init_lev2.DRActivity,mcqueen_progressbar_track_Activity.class));		
							mcqueen_designer_init_lev2.DRActivity.finish();
				}
				});
				break;
			
			default:
					break;
			}
			break;

			case 2:
				switch (Action) {
				case 1:	
					mcqueen_designer_init_lev2.bStartEngine(false,tActivity);
					mcqueen_designer_init_lev2.enable_mcqueen_sound_smoke(tActivity);
					mcqueen_designer_init_lev2.bStartRace(true,tActivity);
					break;

				case 2:
					mcqueen_designer_init_lev2.enable_race(tActivity);
					break;

				// Under level 2 the codes pair up (3/7, 4/8, 5/9, 6/10) and share one branch each.
				// Unlike level 1, the 4/8 and 6/10 branches open the menu activity rather than the
				// track activity.
				case 3: case 7:
					mcqueen_designer_init_lev2.DActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {	
							mcqueen_designer_init_lev2.DActivity.startActivity(new Intent(mcqueen_designer_init_lev2.DActivity,mcqueen_progressbar_designer_reload_lev2_Activity.class));	
							mcqueen_designer_init_lev2.DActivity.finish();
						}
					});

				break;
				
				case 4: case 8: // Quit Main Menu
					mcqueen_designer_init_lev2.DActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							mcqueen_designer_init_lev2.DActivity.startActivity(new Intent(mcqueen_designer_init_lev2.DActivity,mcqueen_progressbar_menu_Activity.class));		
							mcqueen_designer_init_lev2.DActivity.finish();
		
						}
					});
				break;
				
				case 5: case 9:
					mcqueen_designer_init_lev2.DRActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							mcqueen_designer_init_lev2.DRActivity.startActivity(mcqueen_designer_init_lev2.DRActivity.getIntent());	
							mcqueen_designer_init_lev2.DRActivity.finish();
						}
					});	
					break;
				case 6: case 10:
					mcqueen_designer_init_lev2.DRActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {	
							mcqueen_designer_init_lev2.DRActivity.startActivity(new Intent(mcqueen_designer_init_lev2.DRActivity,mcqueen_progressbar_menu_Activity.class));		
							mcqueen_designer_init_lev2.DRActivity.finish();
						}
					});
				break;
				default:
				break;
			}
			break;
			
			default:
				break;
			}
		} else if (pSceneTouchEvent.isActionCancel()
				|| !this.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY())) {
			// A cancel, or a move that leaves the sprite's bounds, resets the look to normal;
			// nothing is reversed because the action already ran on down.
			this.changeState(State.NORMAL);

		} else if (pSceneTouchEvent.isActionUp() && this.mState == State.PRESSED) {

			// Both up branches end in the normal state, whether or not the sprite was still
			// pressed.
			this.changeState(State.NORMAL);
		} else if (pSceneTouchEvent.isActionUp()) {
			this.changeState(State.NORMAL);
	}
		// True is returned for every event, disabled ones included, so the touch is always
		// consumed here.
		return true;
	}
}
