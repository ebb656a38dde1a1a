/*
 * Animated sprite for the race map scene whose per-frame behaviour is chosen by the Action and
 * SubAction codes given to the constructor. On each engine update, onManagedUpdate either starts a
 * tile animation or rotates another sprite held by the activity. An animation starts when the
 * public oThis_object_animate_now flag is set and no animation is running. Rotations for Actions 3
 * and 4 are paced by timestamps kept in static fields of mcqueen_designer_AI. Animation-end
 * listeners reach back into the activity to start the race, show crash or drown banners and stop
 * the race, while fadeIn, fadeOut and NDfadeOut run one-second alpha fades.
 */
package com.caltetec.designergame.racemap.parts;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_designer_animated_object;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap3_Activity;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import javax.microedition.khronos.opengles.GL10;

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

public class mcqueen_racemap_animated_part_race3 extends AnimatedSprite implements mcqueen_IPixelPerfectShape {

	public int oId;
	public float oBig_pos_X;
	public float oBig_pos_Y;
	public float oSmall_pos_X;
	public float oSmall_pos_Y;
	public float oSmall_Offset_posX;
	public float oSmall_Offset_posY;
	public float oBig_Offset_posX;
	public float oBig_Offset_posY;
	public float oScale;
	public float oRotation_angle = 0;
	private boolean collissionEnabled = true;
	public boolean oThis_object_moving_now = false;
	public boolean oThis_object_animate_now = false;
	/**
	 * oThis_object_moving_now is read by Actions 3 and 4, which do nothing while it is false;
	 * Action 3 clears it once the crash is shown.
	 */
	public int oThis_object_has_special_mov = 0;
	public int duration_ms = 10000;
	public float parameter_1 = 0;
	public float parameter_2 = 0;
	public mcqueen_designer_animated_object omaster_obj = null;
	/**
	 * Duration in milliseconds of each animation frame, used by every animate call in
	 * onManagedUpdate.
	 */
	private long interval = 100;
	/**
	 * Action picks the branch of onManagedUpdate; values other than 1 to 4 leave the sprite to the
	 * base update only.
	 */
	private int Action = 0;
	/**
	 * SubAction is read only when Action is 2 and picks which animation and end listener are used;
	 * values not handled there start nothing.
	 */
	private int SubAction = 0;
	/**
	 * Reference point for Action 3: the spin continues only while the sprite's position stays
	 * within 150 units of this point.
	 */
	public float distance_calc_start_positionX = 0;
	public float distance_calc_start_positionY = 0;
	public float circular_x;
	public float circular_y;
	public boolean oStartStopped;
	public long oAction_start_time;
	public long oDuration_time;
	private boolean trigger_action = false;
	// global vars
	public PhysicsHandler oPhysicsHandler;
	/**
	 * When true, animations loop, so end listeners that rely on the sequence finishing are not
	 * reached.
	 */
	private boolean infinite_loop;
	public TiledTextureRegion oTiledTextureRegion;
	public mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
	public int oTilesWith;
	public int oTilesHeight;
	public int oTilesRow;
	public int oTilesColumn;
	private mcqueen_progressbar_designer_racemap3_Activity cActivity;

	public mcqueen_racemap_animated_part_race3(int tid, int tzindex, float pX,
			float pY,
			mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,
			float tScale,
			mcqueen_progressbar_designer_racemap3_Activity tActivity,
			Engine tEngine, int tTilesWith, int tTilesHeight, int tTilesColumn,
			int tTilesRow, long tinterval, int tduration_ms,
			boolean tinfinite_loop, int tAction, int tSubAction) {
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
		ppTextureRegion = pTiledTextureRegion;
		this.interval = tinterval;
		this.duration_ms = tduration_ms;
		this.infinite_loop = tinfinite_loop;
		// oRotation_angle is set to 360 here but is not read in this class.
		this.oRotation_angle = 360;
		this.cActivity = tActivity;
		this.oScale = tScale;
		this.setScaleX(oScale);
		this.setScaleY(oScale);
		this.ppTextureRegion = pTiledTextureRegion;
		Action = tAction;
		SubAction = tSubAction;
		//
		// Physics wont work without this lines of code for velocity and
		// collisions
		//
		oPhysicsHandler = new PhysicsHandler(this);
		this.registerUpdateHandler(oPhysicsHandler);
		oPhysicsHandler.setVelocity(0, 0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// All action handeled from here
		switch (Action) {
		// Plays tiles 0 to 3 with interval ms each. Because the check only needs the flag set and
		// no animation running, a non-looping run is started again on the next update after it
		// ends, for as long as the flag stays true.
		case 1: {
			// Check if this object need to animate
			if (this.oThis_object_animate_now && !this.isAnimationRunning()) {
				if (this.oThis_object_animate_now) {
					this.animate(new long[] { interval, interval, interval,
							interval },
							0, 3, infinite_loop);
				}
			}
		}
			break;
		case 2: {
			if (this.oThis_object_animate_now && !this.isAnimationRunning()) {
				switch (SubAction) {
				case 1: {
					// Plays every tile once without looping; when it ends, the race is enabled,
					// the cars and their smoke and collision boxes resume updating, and the
					// particles are shown.
					this.animate(
							interval,
							false,
							new AnimatedSprite.IAnimationListener() {
								@Override
								public void onAnimationEnd(
										final AnimatedSprite pAnimatedSprite) {
									Log.d(mcqueen_game_commons.cTag,
											"INICIA EL RACE!!!");
									cActivity.isRaceEnabled = true;
									cActivity.bSpeedControls();
									cActivity.bStartRace(false);
									cActivity.mcqueen
											.setIgnoreUpdate(false);
									cActivity.smoke_mcqueen
											.setIgnoreUpdate(false);
									cActivity.collBox_mcqueen
											.setIgnoreUpdate(false);
									cActivity.mcqueen_particle
											.setParticlesSpawnEnabled(true);
									cActivity.opponent1
											.setIgnoreUpdate(false);
									cActivity.smoke_opponent1
											.setIgnoreUpdate(false);
									cActivity.collBox_opponent1
											.setIgnoreUpdate(false);
									cActivity.opponent2
											.setIgnoreUpdate(false);
									cActivity.smoke_opponent2
											.setIgnoreUpdate(false);
									cActivity.collBox_opponent2
											.setIgnoreUpdate(false);
									cActivity.mcqueen_particle
											.setVisible(true);
									cActivity.opponent1_particle
											.setVisible(true);
									cActivity.opponent2_particle
											.setVisible(true);
									cActivity.mcqueen.setIgnoreUpdate(false);
									// Leaves the sprite showing tile 3 after the sequence.
									pAnimatedSprite
											.stopAnimation(3);
									// The exit button is registered for touch, raised to z-index
									// 120 and attached to the scene so it can be pressed once the
									// race runs.
									cActivity.DesignerScene
											.registerTouchArea(cActivity.exit_designer_button);
									cActivity.exit_designer_button
											.setZIndex(120);
									cActivity.exit_designer_button
											.setVisible(true);
									cActivity.DesignerScene
											.attachChild(cActivity.exit_designer_button);
									mcqueen_designer_AI.exit_indicator
											.setVisible(true);
									mcqueen_designer_AI.exit_indicator
											.fadeIn();
									cActivity.button_highlight1.setVisible(true);
									cActivity.button_highlight1.setPosition(612,504);
									// Clearing the flag stops the next update from starting the
									// sequence again, which would replay the end actions.
									oThis_object_animate_now = false;
								}
							});
				}
					break;
				case 3: {
					this.animate(interval, infinite_loop,
							new AnimatedSprite.IAnimationListener() {
								@Override
								public void onAnimationEnd(
										final AnimatedSprite pAnimatedSprite) {
								}
							});
				}
					break;
				// End listener for the mcqueen explosion: hides it, then fades in the crash
				// banner, the reload and exit indicators, and stops the race.
				case 4: {
					this.animate(
							interval,
							infinite_loop,
							new AnimatedSprite.IAnimationListener() {
								@Override
								public void onAnimationEnd(
										final AnimatedSprite pAnimatedSprite) {
									cActivity.mcqueen_explosion.oThis_object_animate_now = false;
									cActivity.mcqueen_explosion
											.setVisible(false);
									// Show You crash banner
									cActivity.you_crash_banner
											.setAlpha(0.0f);
									cActivity.you_crash_banner
											.setVisible(true);
									cActivity.you_crash_banner.fadeIn();
									mcqueen_designer_AI.reload_indicator
											.setVisible(true);
									mcqueen_designer_AI.reload_indicator
											.fadeIn();
									mcqueen_designer_AI.exit_indicator
											.setVisible(true);
									mcqueen_designer_AI.exit_indicator
											.fadeIn();
									cActivity.StopDisable_race();
								}
							});
				}
					break;
				// Only the opponent1 explosion is cleared and hidden here; the race keeps going.
				case 5: {
					this.animate(
							interval,
							infinite_loop,
							new AnimatedSprite.IAnimationListener() {
								@Override
								public void onAnimationEnd(
										final AnimatedSprite pAnimatedSprite) {
									cActivity.opponent1_explosion.oThis_object_animate_now = false;
									cActivity.opponent1_explosion
											.setVisible(false);
								}
							});
				}
					break;
				// Plays once and then hides this sprite itself; clearing the flag keeps it from
				// restarting while hidden.
				case 6: {
					this.animate(
							interval,
							false,
							new AnimatedSprite.IAnimationListener() {
								@Override
								public void onAnimationEnd(
										final AnimatedSprite pAnimatedSprite) {
									oThis_object_animate_now = false;
									setVisible(false);
								}
							});
				}
					break;
				// Clears the police_standalone flag and leaves the sprite on tile 0.
				case 7: {
					this.animate(interval, infinite_loop,
							new AnimatedSprite.IAnimationListener() {
								@Override
								public void onAnimationEnd(
										final AnimatedSprite pAnimatedSprite) {
									cActivity.police_standalone.oThis_object_animate_now = false;
									pAnimatedSprite
											.stopAnimation(0);
								}
							});
				}
					break;
				// Drown ending: plays once, shows the drown banner and indicators, disables all
				// elements, vibrates for 600 ms and stops the race.
				case 8: {
					this.animate(
							interval,
							false,
							new AnimatedSprite.IAnimationListener() {
								@Override
								public void onAnimationEnd(
										final AnimatedSprite pAnimatedSprite) {
									cActivity.you_drown_banner
											.setAlpha(0.0f);
									cActivity.you_drown_banner
											.setVisible(true);
									cActivity.you_drown_banner.fadeIn();
									cActivity.Disable_all_elements();
									mcqueen_designer_AI.reload_indicator
											.setVisible(true);
									mcqueen_designer_AI.reload_indicator
											.fadeIn();
									mcqueen_designer_AI.exit_indicator
											.setVisible(true);
									mcqueen_designer_AI.exit_indicator
											.fadeIn();
									cActivity.vibration.vibrate(600);
									cActivity.StopDisable_race();
									// Show Ad after crash
									cActivity.runOnUiThread(new Runnable() {
										public void run() {
											if (cActivity.interstitial
													.isLoaded()) {
												cActivity.interstitial
														.show();
											}
										}
									});
									oThis_object_animate_now = false;
								}
							});
				}
					break;
				default:
					break;
				}
			}
		}
			break;
		// Out-of-lane spin: while within 150 units of the start point, mcqueen_outlane turns 30
		// degrees at most once per 100 ms. Past that distance, its physics handler is stopped and
		// the crash result is shown.
		case 3: {
			if (this.oThis_object_moving_now) {
				if (MathUtils.distance(distance_calc_start_positionX,
						distance_calc_start_positionY, this.getX(), this.getY()) <= 150) {
					if (mcqueen_designer_AI.mcqueen_outlane_cTime <= System
							.currentTimeMillis()) {
						// Rotation
						if ((cActivity.mcqueen_outlane.getRotation() + 30) >= 360) {
							cActivity.mcqueen_outlane.setRotation(0);
						} else {
							cActivity.mcqueen_outlane
									.setRotation(cActivity.mcqueen_outlane
											.getRotation() + 30);
						}
						// The next turn is allowed 100 ms from now, so the spin rate does not
						// depend on the frame rate.
						mcqueen_designer_AI.mcqueen_outlane_cTime = System
								.currentTimeMillis() + 100;
					}
				} else {
					cActivity.mcqueen_outlane_physicsHandler.setVelocity(0, 0);
					this.oThis_object_moving_now = false;
					// Show You crash banner
					cActivity.you_crash_corners_banner.setAlpha(0.0f);
					cActivity.you_crash_corners_banner.setVisible(true);
					cActivity.you_crash_corners_banner.fadeIn();
					mcqueen_designer_AI.reload_indicator.setVisible(true);
					mcqueen_designer_AI.reload_indicator.fadeIn();
					mcqueen_designer_AI.exit_indicator.setVisible(true);
					mcqueen_designer_AI.exit_indicator.fadeIn();
					cActivity.StopDisable_race();
					// The lose sound is started only if it exists and is not already playing,
					// which avoids restarting it on repeated updates.
					if (cActivity.lose != null) {
						if (!cActivity.lose.isPlaying()) {
							cActivity.lose.start();
						}
					}
				}
			}
		}
			break;
		// Spins mcqueen_target by 10 degrees at most once per 80 ms while the flag is set. A step
		// that would reach or pass 360 resets to 0: from 350 it goes to 0, and from 355 also to 0
		// rather than 5.
		case 4: {
			if (this.oThis_object_moving_now) {
				if (mcqueen_designer_AI.mcqueen_target_cTime <= System
						.currentTimeMillis()) {
					// Rotation
					if ((cActivity.mcqueen_target.getRotation() + 10) >= 360) {
						cActivity.mcqueen_target.setRotation(0);
					} else {
						cActivity.mcqueen_target.setRotation(cActivity.mcqueen_target
								.getRotation() + 10);
					}
					mcqueen_designer_AI.mcqueen_target_cTime = System
							.currentTimeMillis() + 80;
				}
			}
		}
			break;
		}
		// Called after the action logic so the registered physics handler, the running animation
		// and the modifiers are still updated each frame.
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * One-second linear fade to alpha 0 that leaves the sprite attached; its listener does
	 * nothing.
	 */
	public void NDfadeOut() {
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
			}

			public void onModifierFinished(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
			}
		};
		// Alpha blending is set so the changing alpha of the modifier is visible when drawn.
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		FadeOutModifier prFadeOutModifier = new FadeOutModifier(1,
				ActionsListener, EaseLinear.getInstance());
		this.registerEntityModifier(prFadeOutModifier);
	}

	/**
	 * Same one-second fade as NDfadeOut, but the sprite is detached from its parent when the fade
	 * finishes.
	 */
	public void fadeOut() {
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
			}

			public void onModifierFinished(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
				// Detaching is deferred to the update thread so the scene graph is not changed
				// while the engine is iterating it.
				mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
					public void run() {
						mcqueen_racemap_animated_part_race3.this.detachSelf();
						System.gc();
					}
				});
			}
		};
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		FadeOutModifier prFadeOutModifier = new FadeOutModifier(1,
				ActionsListener, EaseLinear.getInstance());
		this.registerEntityModifier(prFadeOutModifier);
	}

	/**
	 * One-second linear fade from alpha 0 to 1; callers set visibility themselves before calling
	 * it.
	 */
	public void fadeIn() {
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
			}

			public void onModifierFinished(final IModifier<IEntity> pModifier,
					final IEntity pItem) {
			}
		};
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		FadeInModifier prFadeInModifier = new FadeInModifier(1, ActionsListener,
				EaseLinear.getInstance());
		this.registerEntityModifier(prFadeInModifier);
	}

	@Override
	public mcqueen_PixelPerfectBitMask getMask() {
		return null;
	}
}
