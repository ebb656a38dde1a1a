/*
 * Animated race-map sprite whose per-frame update branches on an Action code, and for Action 2 on
 * a SubAction code, to start frame animations or spin other sprites. Animation-end callbacks drive
 * the host activity's race flow: starting the race, showing crash or drown banners with reload and
 * exit indicators, and stopping the race. The constructor stores tile layout, timing and codes,
 * scales the sprite and registers a PhysicsHandler at zero velocity. Callers set
 * oThis_object_animate_now or oThis_object_moving_now to trigger a branch on the next update. The
 * fade helpers run one-second linear alpha modifiers.
 */
package com.caltetec.designergame.racemap.parts;

import android.opengl.GLES20;
import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_designer_animated_object;
import com.caltetec.designergame.racemap.mcqueen_progressbar_designer_racemap2_Activity;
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

public class mcqueen_racemap_animated_part_race2 extends AnimatedSprite implements mcqueen_IPixelPerfectShape
{
	public int oId;
	public float oBig_pos_X;
	public float oBig_pos_Y;
	public float oSmall_pos_X;
	public float oSmall_pos_Y;
	public float oBig_Offset_posX;
	public float oBig_Offset_posY;
	public float oSmall_Offset_posX;
	public float oSmall_Offset_posY;
	public float oRotation_angle = 0;
	private boolean collissionEnabled = true;
	public boolean oThis_object_moving_now = false;
	public boolean oThis_object_animate_now = false;
	public int oThis_object_has_special_mov =0;
	/**
	 * Default 10000 is replaced by the constructor argument; onManagedUpdate does not read it.
	 */
	public int duration_ms = 10000;
	public float parameter_1 = 0;
	public float parameter_2 = 0;
	public mcqueen_designer_animated_object omaster_obj = null;
    public long oAction_start_time;
    public long oDuration_time;
    public boolean oStartStopped;
    public int oTilesWith;
    public int oTilesHeight;
    public int oTilesRow;
    public int oTilesColumn;
    public float oScale;
    public PhysicsHandler oPhysicsHandler;
    /**
     * Milliseconds each tile stays on screen, passed to every animate call; the constructor
     * replaces the default of 100.
     */
    private long interval = 100;
    /**
     * Selects the onManagedUpdate branch: 0 does nothing, 1 plays a four-tile animation, 2 hands
     * off to SubAction, 3 spins mcqueen_outlane within a distance limit, 4 spins mcqueen_target
     * with no limit.
     */
    private int Action = 0;
    private  int SubAction = 0;
    /**
     * Origin for the 150-unit range check in Action 3; it stays at 0,0 unless assigned before
     * movement starts.
     */
    public float distance_calc_start_positionX = 0;
    public float distance_calc_start_positionY = 0;
    private boolean trigger_action = false;
    private boolean infinite_loop;
    public  TiledTextureRegion oTiledTextureRegion;
    public  mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;
    private mcqueen_progressbar_designer_racemap2_Activity cActivity;
    public float circular_x ;
    public float circular_y ;

	/**
	 * pX and pY are also kept as oBig_pos_X/Y; tActivity supplies every sprite, banner and control
	 * the callbacks reach.
	 */
	public mcqueen_racemap_animated_part_race2(final int tid,final int tzindex,float pX, float pY, final mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,float tScale, mcqueen_progressbar_designer_racemap2_Activity tActivity,Engine tEngine,int tTilesWith,int tTilesHeight,int tTilesColumn,int tTilesRow,long tinterval,int tduration_ms,boolean tinfinite_loop,int tAction,int tSubAction)
	{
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
        // The same factor goes to both axes, so the tiles keep their aspect ratio.
        this.setScaleX(oScale);
		this.setScaleY(oScale);
		this.ppTextureRegion=pTiledTextureRegion;
		this.Action=tAction;
		this.SubAction=tSubAction;
        // Registering the handler moves the sprite by any velocity set later on each update; zero
        // velocity leaves it in place until then.
        this.oPhysicsHandler = new PhysicsHandler(this);
        this.registerUpdateHandler(this.oPhysicsHandler);
        this.oPhysicsHandler.setVelocity(0, 0);
    }

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		switch(Action)
		{
			case 0:
				break;

			case 1:
				// The isAnimationRunning guard stops animate from restarting every frame. The flag
				// is never cleared here, so a non-looping run replays as soon as it finishes.
				if(this.oThis_object_animate_now && !this.isAnimationRunning())
				{
					// Four equal durations cover tiles 0 to 3; with interval 100, one cycle lasts
					// 400 ms.
					this.animate(new long[] {interval, interval, interval,interval}, 0, 3, infinite_loop);
				}
				break;

            case 2:
                if(this.oThis_object_animate_now && !this.isAnimationRunning())
                {
                    switch (SubAction)
					{
                        case 0:
                            break;

						case 1: //Race start animation
							// Plays each tile once at interval ms, then runs the race-start
							// sequence in the end callback.
							this.animate(interval, false, new AnimatedSprite.IAnimationListener()
								{
									@Override
								public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
								{
									Log.d(mcqueen_game_commons.cTag, "INICIA EL RACE!!!");

									// Enables racing, sets up speed controls and the start state,
									// then unfreezes both the player and the opponents. It does
									// this by clearing setIgnoreUpdate on each car, its smoke and
									// its collision box.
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

									/* PROGRESO - RACEMAPS Activity */
									cActivity.mcqueen.setIgnoreUpdate(false);

									// Leaves the sprite showing tile 3 once the start animation is
									// over.
									pAnimatedSprite.stopAnimation(3);

									// The exit button must be registered as a touch area as well
									// as attached and made visible, or it would draw but not
									// respond.
									cActivity.DesignerScene.registerTouchArea(cActivity.exit_designer_button);
									cActivity.exit_designer_button.setZIndex(120);
									cActivity.exit_designer_button.setVisible(true);
									cActivity.DesignerScene.attachChild(cActivity.exit_designer_button);

									mcqueen_designer_AI.exit_indicator.setVisible(true);
									mcqueen_designer_AI.exit_indicator.fadeIn();

									cActivity.button_highlight1.setVisible(true);
									cActivity.button_highlight1.setPosition(612,504);

									// Clearing the flag keeps the guard at the top from replaying
									// the start animation on the next frame.
									oThis_object_animate_now=false;
								}
							});
							break;

						case 2: //Start - Finish Trigger

							break;

						case 3: //Minas Opponent Mov
							this.animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener()
							{
								@Override
								public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
								{

								}
							});
							break;

						case 4: //McQueen crash
							// The crash handling lives in the end callback, so it runs only when
							// this sprite's animation finishes rather than looping.
							this.animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener()
							{
								@Override
								public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
								{
									//Desabilitamos la explosion
									cActivity.mcqueen_explosion.oThis_object_animate_now=false;
									cActivity.mcqueen_explosion.setVisible(false);

									//Mostramos el banner de has crashed
									cActivity.you_crash_banner.setAlpha(0);
									cActivity.you_crash_banner.setVisible(true);
									cActivity.you_crash_banner.fadeIn();

									//Mostramos los iconos para reiniciar y salir del nivel
									mcqueen_designer_AI.reload_indicator.setVisible(true);
									mcqueen_designer_AI.reload_indicator.fadeIn();
									mcqueen_designer_AI.exit_indicator.setVisible(true);
									mcqueen_designer_AI.exit_indicator.fadeIn();

									// Halts the race after the player crashes; the banner and
									// indicators stay up for reload or exit.
									cActivity.StopDisable_race();
								}
							});
							break;

						case 5: //Opponent 1 crash
							// Only the opponent's explosion is hidden; the race itself is not
							// stopped here.
							this.animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener()
							{
								@Override
								public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
									//Desabilitamos la explosion
									cActivity.opponent1_explosion.oThis_object_animate_now = false;
									cActivity.opponent1_explosion.setVisible(false);
								}
							});
							break;

						case 6: //Oil transparent
							// Plays the oil tiles once, then hides this sprite and clears its flag
							// so it does not replay.
							this.animate(interval, false, new AnimatedSprite.IAnimationListener()
							{
								@Override
								public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {

									oThis_object_animate_now=false;
									setVisible(false);

								}
							});

							break;

					case 7: //poilce standalone
						this.animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener()
						{
							@Override
							public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
							{
								//Detenemos la animacion de la policia
								cActivity.police_standalone.oThis_object_animate_now=false;

								// Resets the police sprite to its first tile and clears its
								// animate flag, stopping replays.
								pAnimatedSprite.stopAnimation(0);
							}
						});
						break;

						case 8: //Deep Lane
							// The drown sequence plays once: banner, all elements disabled,
							// indicators, a 600 ms vibration, then the race stops.
							this.animate(interval, false, new AnimatedSprite.IAnimationListener()
							{
								@Override
								public void onAnimationEnd(AnimatedSprite pAnimatedSprite)
								{
									//Mostramos el banner de ahogado
									cActivity.you_drown_banner.setAlpha(0);
									cActivity.you_drown_banner.setVisible(true);
									cActivity.you_drown_banner.fadeIn();

									cActivity.Disable_all_elements();

									//Mostramos los iconos para reiniciar y salir del nivel
									mcqueen_designer_AI.reload_indicator.setVisible(true);
									mcqueen_designer_AI.reload_indicator.fadeIn();
									mcqueen_designer_AI.exit_indicator.setVisible(true);
									mcqueen_designer_AI.exit_indicator.fadeIn();

									cActivity.vibration.vibrate(600);

									cActivity.StopDisable_race();

									// The callback runs on the engine thread, so the ad check and
									// show are posted to the activity's UI thread. The ad shows
									// only if already loaded.
									cActivity.runOnUiThread(new Runnable()
									{
										@Override
										public void run()
										{
											if (cActivity.interstitial.isLoaded())
											{
												cActivity.interstitial.show();
											}
										}
									});

									// Cleared last so the drown sequence cannot restart on the
									// next frame.
									oThis_object_animate_now=false;
								}
							});
							break;
					}

                }
                break;

			case 3:
				if(this.oThis_object_moving_now)
				{
					//Take in count the distance so the object does not fly away the screen
					if(MathUtils.distance(distance_calc_start_positionX,distance_calc_start_positionY,getX(),getY())<= 150 )
					{
						if (mcqueen_designer_AI.mcqueen_outlane_cTime <= System.currentTimeMillis())
						{
							// Steps 30 degrees and wraps at 360. For example, 300 becomes 330,
							// while 330 gives 360 and resets to 0.
							if (cActivity.mcqueen_outlane.getRotation() + 30 >= 360) {
								cActivity.mcqueen_outlane.setRotation(0);
							} else {
								cActivity.mcqueen_outlane.setRotation(cActivity.mcqueen_outlane.getRotation() + 30);
							}

							// Throttles the spin to one step per 100 ms of wall-clock time,
							// whatever the frame rate. The timestamp is static in
							// mcqueen_designer_AI.
							mcqueen_designer_AI.mcqueen_outlane_cTime = System.currentTimeMillis() + 100;
						}
					}
					else
					{
						// Stops the outlane sprite's own physics handler. Clearing
						// oThis_object_moving_now ensures this crash branch runs only once.
						cActivity.mcqueen_outlane_physicsHandler.setVelocity(0, 0);
						this.oThis_object_moving_now = false;

						//Mostramos el banner de has crashed
						cActivity.you_crash_corners_banner.setAlpha(0);
						cActivity.you_crash_corners_banner.setVisible(true);
						cActivity.you_crash_corners_banner.fadeIn();

						//Mostramos los iconos para reiniciar y salir del nivel
						mcqueen_designer_AI.reload_indicator.setVisible(true);
						mcqueen_designer_AI.reload_indicator.fadeIn();
						mcqueen_designer_AI.exit_indicator.setVisible(true);
						mcqueen_designer_AI.exit_indicator.fadeIn();

						cActivity.StopDisable_race();

						// The sound starts only if it exists and is not already playing.
						if ( cActivity.lose != null && !cActivity.lose.isPlaying() ) { cActivity.lose.start(); }
					}
				}
				break;

			case 4:
				if(this.oThis_object_moving_now)
				{
						// No distance limit applies here, so mcqueen_target keeps spinning for as
						// long as the moving flag stays set.
						if (mcqueen_designer_AI.mcqueen_target_cTime <= System.currentTimeMillis())
						{
							// Steps 10 degrees every 80 ms. For example, 350 gives 360 and resets
							// to 0.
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
		// Called after the switch, so animations started above begin advancing in this same
		// update, together with the physics handler and modifiers.
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Fades alpha to 0 over one second without detaching; the listener is empty, so the sprite
	 * stays attached but invisible.
	 */
	public void NDfadeOut()
	{
		final IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
			{

			}
		};

		// Source-alpha blending makes the modifier's alpha changes render as transparency.
		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		final FadeOutModifier prFadeOutModifier = new FadeOutModifier(1, ActionsListener, EaseLinear.getInstance());
		this.registerEntityModifier(prFadeOutModifier);
	}

	/**
	 * Fades this sprite out over one second, then detaches it.
	 */
	public void fadeOut()
	{
		IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
			{
				// The detach is queued on the engine's update thread instead of running inside the
				// modifier callback. This keeps the entity tree from changing while modifiers are
				// being processed.
				mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						mcqueen_racemap_animated_part_race2.this.detachSelf();
						System.gc();
					}
				});
			}
		};

		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        final FadeOutModifier prFadeOutModifier = new FadeOutModifier(1, ActionsListener, EaseLinear.getInstance());
        this.registerEntityModifier(prFadeOutModifier);
	}

	/**
	 * Raises alpha to 1 over one second; the current alpha is where it starts.
	 */
	public void fadeIn()
	{
		final IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) { }
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
			{

			}
		};

		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		final FadeInModifier prFadeInModifier = new FadeInModifier(1, ActionsListener, EaseLinear.getInstance());
		this.registerEntityModifier(prFadeInModifier);
	}

	/**
	 * Returns null, so this sprite supplies no pixel bit mask.
	 */
	@Override
	public mcqueen_PixelPerfectBitMask getMask() {
		return null;
	}



}
