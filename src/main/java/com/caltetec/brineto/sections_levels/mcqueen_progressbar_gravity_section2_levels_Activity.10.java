package com.caltetec.brineto.sections_levels;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.brineto.mcqueen_BonusUpdateTimer;
import com.caltetec.brineto.mcqueen_StackPanel;
import com.caltetec.brineto.mcqueen_TimerAction;
import com.caltetec.brineto.mcqueen_gravity_commons;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.IModifier;

/**
 * Activity that runs the section 2 gravity levels. It handles touch, accelerometer and button
 * input, and drives the car and bonuses from a per-frame update handler. The motor parameters are
 * static, so a bonus changes them for every instance.
 */
public class mcqueen_progressbar_gravity_section2_levels_Activity extends LayoutGameActivity implements Scene.IOnSceneTouchListener, IAccelerometerListener, mcqueen_ButtonSprite.OnClickListener,
mcqueen_gravity_HUD_Button.OnClickListener {

	/* Car motor parameters */
	private static float CAR_FORWARDS_TORQUE = 1000.0f;
	private static float CAR_FORWARDS_SPEED = 20.0f;
	private static float CAR_BRAKE_TORQUE = 2000.0f;
	private static float CAR_REVERSE_TORQUE = 1000.0f;
	private static float CAR_REVERSE_SPEED = -10.0f;

	/* Motor parameters saved while a bonus is active */
	private static float BONUS_LAST_CAR_FORWARDS_TORQUE = 1000.0f;
	/**
	 * These hold the base drive values copied when a speed bonus starts, and restored when it
	 * ends.
	 */
	private static float BONUS_LAST_CAR_FORWARDS_SPEED = 20.0f;
	private static float BONUS_LAST_CAR_BRAKE_TORQUE = 2000.0f;
	private static float BONUS_LAST_CAR_REVERSE_TORQUE = 1000.0f;
	private static float BONUS_LAST_CAR_REVERSE_SPEED = -10.0f;

	/**
	 * This becomes true when the loading countdown expires and the accelerometer is enabled.
	 */
	public boolean levelStarted;

	/* Camera Bound */
	private BoundCamera cameraBound;

	/* Screens */
	private ArrayList<Sprite> loadingScreen;
	
	/* Current Screen */
	private int currentScreenID;
	private ArrayList<Sprite> bbackground;
	
	/* Scene */
	private Scene mScene;
	
	/* Progress Bar */
	private mcqueen_StackPanel sp;
	
	/**
	 * Input flags read every frame. Tilt takes priority over right, and right over left.
	 */
	boolean pressedLeft = false;
	boolean pressedRight = false;
	boolean pressedTilt = false;

	/* Cart */
	Body cart;
	Shape cartShape;

	/* Springs */
	PrismaticJoint mSpring1;
	PrismaticJoint mSpring2;
	PrismaticJoint mSpring3;

	/* Motors */
	private RevoluteJoint mMotor1;
	private RevoluteJoint mMotor2;
	private RevoluteJoint mMotor3;

	/* MCQUEEN CAR */
	private Sprite wheel1Face;
	private Sprite wheel2Face;
	private Sprite wheel3Face;

	public boolean isPaused;

	private ArrayList<ArrayList<Sprite>> chooseLevelScreen;

	private Music mMusic_menu;

	private ArrayList<Sprite> pauseScreen;

	/**
	 * 0-based index of the current level, from 0 to NUMBRE_OF_LEVELS − 1.
	 */
	int actualLevelIndex = 0;

	Body wheel1Body;
	Body wheel2Body;
	Body wheel3Body;

	private boolean GameStop = false;
	/**
	 * rest and isFinish are requests consumed and cleared by the next update frame.
	 */
	private boolean rest = false;
	private boolean isFinish = false;
	private int NUMBRE_OF_LEVELS = 10;
	private int SECTION_NUM = 2;

	private mcqueen_game_mediaplayerEx[] drift = new mcqueen_game_mediaplayerEx[1];
	
	private Sound engine_sound = null;
	private mcqueen_game_mediaplayerEx brake_sound = null;
		
	/**
	 * Engine sound pitch, kept between 1.0 and 2.0.
	 */
	private float engine_sound_rate = 1.0f;

	private Sprite levelBackground;
	
	private PointParticleEmitter mcqueen_engine_fire_emitter;
	private ParticleSystem mcqueen_engine_fire_particle;

	/* Coins */
	private ArrayList<Shape> SpecialCoins_Array = new ArrayList<Shape>();
	private ArrayList<Shape> NormalCoins_Array = new ArrayList<Shape>();
	private int CurrNormalCoins;
	private int CurrSpecialCoins;
	/**
	 * Normal coins play index 0 and special coins play index 2.
	 */
	private mcqueen_game_mediaplayerEx[] coin_hit = new mcqueen_game_mediaplayerEx[5];
	private int normal_sound_coin_hit = 0;
	private int special_sound_coin_hit = 2;

	/* HUD coin counters */
	private AnimatedSprite HUD_number1_d1;
	private AnimatedSprite HUD_number1_d2;
	private AnimatedSprite HUD_number2_d1;
	private AnimatedSprite HUD_number2_d2;

	/* Bonuses */
	private ArrayList<Shape> BoxBonus_Array = new ArrayList<Shape>();
	private mcqueen_game_mediaplayerEx[] bonus_hits = new mcqueen_game_mediaplayerEx[3];

	private Sprite EdgesBonusBar;
	private Sprite TimeBonusBar;
	
	private boolean BONUS_Particle_Started = false;
	private PointParticleEmitter BONUS_AURA_emitter;
	private ParticleSystem BONUS_AURA_particle;
	private PointParticleEmitter BONUS_emitter;
	private ParticleSystem BONUS_particle;
	private DelayModifier BONUS_DelayModifier;

	Random rand = new Random();

	/* Seconds elapsed on the loading screen; -1 once the level has started */
	float preUpdates = 0.0f;

	/**
	 * Per-frame game logic, in this order: loading countdown, input to motors, emitter placement,
	 * coin and bonus pickups, springs, restart or finish, and parallax.
	 */
	class myUpdateHandler implements IUpdateHandler {

		IAccelerometerListener accelerometerListener;

		@Override
		public void onUpdate(float pSecondsElapsed) {
			
			// LOGICA DE AVISO
			if(preUpdates > 3.0f){
				preUpdates=-1;
				enableAccelerometerSensor(accelerometerListener);
				levelStarted = true;

				unloadScreen(loadingScreen);
				
				currentScreenID = 0;
				LoadLevelSprites();
			}
			else{
				// A negative value means the level is already running, so no time is accumulated.
				if(preUpdates >= 0)
					preUpdates=preUpdates+pSecondsElapsed;
			}
						
			int CAMERA_WIDTH = (int) mcqueen_game_commons.cCamera_width;
			int CAMERA_HEIGHT = (int) mcqueen_game_commons.cCamera_height;
			
			/* Logica de juego */
			if (pressedTilt) {
				// Tilt is checked first, so it overrides both pedals. It applies a fixed force and
				// angular impulse each frame it is held.
				Vector2 vec = new Vector2(-50f, -50f);
				cart.applyForce(vec, cart.getWorldCenter());
				cart.applyAngularImpulse(30);
			} else if (pressedRight) {
				
				// The engine pitch rises 0.04 per frame up to 2.0 while driving forward.
				engine_sound_rate = engine_sound_rate + 0.04f;
				if(engine_sound_rate > 2.0f)
					engine_sound_rate = 2.0f;
				engine_sound.setRate(engine_sound_rate);
				
				// The drift sound plays only while the pitch is below 1.5. From 1.0 that covers
				// the first 12 forward frames, since 1.0 + 0.04 × 13 = 1.52.
				if(engine_sound_rate < 1.5f){
					if(!drift[0].isPlaying()){
						drift[0].start();
					}
				}
				// Four wheels: motors 1 and 2 drive. Car type 3 runs motor 1 at half speed and a
				// third of the torque, which with base values is 10 and about 333.
				if (mcqueen_game_commons.current_toy.master_model.wheels_num == 4) {
					if(mcqueen_game_commons.car_type == 3){
						mMotor1.enableMotor(true);
						mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED/2.0f);
						mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/3.0f);
					}
					else{
						mMotor1.enableMotor(true);
						mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
					}
					
					mMotor2.enableMotor(true);
					mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
					mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
				} else if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
					// Six wheels: motors 1 and 3 get a quarter of the forward torque, 250 with
					// base values, and motor 2 gets the full torque.
					if(mcqueen_game_commons.car_type != 1 && mcqueen_game_commons.car_type != 2 && mcqueen_game_commons.car_type != 3){
						mMotor1.enableMotor(true);
						mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);
						mMotor3.enableMotor(true);
						mMotor3.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor3.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);
					}
					else{
						mMotor1.enableMotor(true);
						mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);
						mMotor3.enableMotor(true);
						mMotor3.setMotorSpeed(CAR_FORWARDS_SPEED);
						mMotor3.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);
					}

					mMotor2.enableMotor(true);
					mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
					mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
				}
				
				// While the speed bonus runs, the bonus particles replace the engine fire.
				if(!BONUS_Particle_Started){
					mcqueen_engine_fire_particle.setVisible(true);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
					BONUS_particle.setVisible(false);
					BONUS_particle.setParticlesSpawnEnabled(false);
				}
				else{				
					BONUS_particle.setVisible(true);
					BONUS_particle.setParticlesSpawnEnabled(true);
					mcqueen_engine_fire_particle.setVisible(false);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
				}
				
			} else if (pressedLeft) {
				
				// Sonido freno
				if(mMotor1.getMotorSpeed() == 0.0f || mMotor2.getMotorSpeed() == 0.0f){
					// The brake sound starts only when a motor speed is exactly 0, which happens
					// on the first reverse frame after an idle frame.
					brake_sound.start();
				}
				
				// Reverse drives every motor at full reverse torque, including motor 3 on
				// six-wheel cars.
				mMotor1.enableMotor(true);
				mMotor1.setMotorSpeed(CAR_REVERSE_SPEED);
				mMotor1.setMaxMotorTorque(CAR_REVERSE_TORQUE);

				mMotor2.enableMotor(true);
				mMotor2.setMotorSpeed(CAR_REVERSE_SPEED);
				mMotor2.setMaxMotorTorque(CAR_REVERSE_TORQUE);
				if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

					mMotor3.enableMotor(true);
					mMotor3.setMotorSpeed(CAR_REVERSE_SPEED);
					mMotor3.setMaxMotorTorque(CAR_REVERSE_TORQUE);
				}
				
				// Reverse raises the pitch more slowly, by 0.02 per frame, and caps it at 1.5.
				engine_sound_rate = engine_sound_rate + 0.02f;
				if(engine_sound_rate > 1.5f)
					engine_sound_rate = 1.5f;
				engine_sound.setRate(engine_sound_rate);
				
				if(!BONUS_Particle_Started){
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
					BONUS_particle.setParticlesSpawnEnabled(false);
				}
				else{
					BONUS_particle.setParticlesSpawnEnabled(true);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
				}
			} else {
				// With zero max torque the enabled motors apply no torque, so the wheels roll
				// freely.
				mMotor1.setMotorSpeed(0);
				mMotor1.setMaxMotorTorque(0);
				mMotor2.setMotorSpeed(0);
				mMotor2.setMaxMotorTorque(0);
				if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

					mMotor3.setMotorSpeed(0);
					mMotor3.setMaxMotorTorque(0);
				}
				
				// With no input the pitch falls 0.02 per frame back to its floor of 1.0.
				engine_sound_rate = engine_sound_rate - 0.02f;
				if(engine_sound_rate < 1.0f)
					engine_sound_rate = 1.0f;
				engine_sound.setRate(engine_sound_rate);
				
				if(!BONUS_Particle_Started){
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
					BONUS_particle.setParticlesSpawnEnabled(false);
				}
				else{
					BONUS_particle.setParticlesSpawnEnabled(true);
					mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
				}
			}

			/* Emisores de particulas en la rueda. */
			
			Vector2 car_center = cart.getWorldCenter();
			
			Vector2 car_wheel1_center = wheel1Body.getWorldCenter();
			Vector2 car_wheel2_center = wheel2Body.getWorldCenter();
			
			// The exhaust and bonus emitters follow wheel 3 on six-wheel cars and wheel 1
			// otherwise. The body position is scaled by 32 into scene pixels. Example: a centre of
			// (2.5, 1.0) puts the emitter at (80, 32).
			if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
				Vector2 car_wheel3_center = wheel3Body.getWorldCenter();
				mcqueen_engine_fire_emitter.setCenter(car_wheel3_center.x*32.0f,
						car_wheel3_center.y*32.0f);
				
				BONUS_emitter.setCenter(car_wheel3_center.x*32.0f,
						car_wheel3_center.y*32.0f);
			}
			else{
				mcqueen_engine_fire_emitter.setCenter(car_wheel1_center.x*32.0f,
						car_wheel1_center.y*32.0f);
				
				BONUS_emitter.setCenter(car_wheel1_center.x*32.0f,
						car_wheel1_center.y*32.0f);
			}
			
			/* MONEDAS NORMALES */
			for (final Shape nCoin : NormalCoins_Array) {				
				// is_deleted keeps a coin from being counted again while the cart still overlaps
				// it during the 0.3 s before it is hidden. GameStop blocks pickups entirely.
				if (nCoin.collidesWith(cartShape)) {
					if (!GameStop && !nCoin.is_deleted) {
						mcqueen_designer_init_lev1.vibration.vibrate(100);
						
						coin_hit[normal_sound_coin_hit].start();
						
						nCoin.is_deleted = true;
						nCoin.setScale(3f);
						CurrNormalCoins++;
						// The count is shown with two digit sprites. For 7, d1 shows 7 and d2 is
						// hidden. For 12, d1 shows 1 and d2 shows 2. From 100 on, only the first
						// two digits are shown.
						char[] coin_array = String.valueOf(CurrNormalCoins).toCharArray();
						if(coin_array.length <= 1){
							HUD_number2_d1.setCurrentTileIndex(Character.getNumericValue(coin_array[0]));
							
							HUD_number2_d1.setVisible(true);
							HUD_number2_d2.setVisible(false);
						}
						else{
							HUD_number2_d1.setCurrentTileIndex(Character.getNumericValue(coin_array[0]));
							
							HUD_number2_d1.setVisible(true);
							HUD_number2_d2.setCurrentTileIndex(Character.getNumericValue(coin_array[1]));
							
							HUD_number2_d2.setVisible(true);
						}
						// This hides the coin after 0.3 s. The timer repeats, and hiding again has
						// no further effect.
						mEngine.getScene().registerUpdateHandler(
								new TimerHandler(0.3f, true, new ITimerCallback() {

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										nCoin.setVisible(false);
									}
								}));

					}
				}
			}
			
			/* MONEDAS ESPECIALES	*/
			for (final Shape sCoin : SpecialCoins_Array) {
				
				if (sCoin.collidesWith(cartShape)) {
					if (!GameStop && !sCoin.is_deleted) {
						mcqueen_designer_init_lev1.vibration.vibrate(150);
						
						coin_hit[special_sound_coin_hit].start();
						
						sCoin.is_deleted = true;
						sCoin.setScale(3f);
						CurrSpecialCoins++;
						char[] coin_array = String.valueOf(CurrSpecialCoins).toCharArray();
						if(coin_array.length <= 1){
							HUD_number1_d1.setCurrentTileIndex(Character.getNumericValue(coin_array[0]));
							
							HUD_number1_d1.setVisible(true);
							HUD_number1_d2.setVisible(false);
						}
						else{
							HUD_number1_d1.setCurrentTileIndex(Character.getNumericValue(coin_array[0]));
							
							HUD_number1_d1.setVisible(true);
							HUD_number1_d2.setCurrentTileIndex(Character.getNumericValue(coin_array[1]));
							
							HUD_number1_d2.setVisible(true);
						}
						mEngine.getScene().registerUpdateHandler(
								new TimerHandler(0.3f, true, new ITimerCallback() {

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										sCoin.setVisible(false);
									}
								}));

					}
				}
			}
			for (final Shape sBonus : BoxBonus_Array) {
				if (sBonus.collidesWith(cartShape)) {
					if (!GameStop && !sBonus.is_deleted) {
						mcqueen_designer_init_lev1.vibration.vibrate(150);
						
						int rnd = rand.nextInt(2);
						
						sBonus.is_deleted = true;
						sBonus.setScale(3f);

						// Shape type 0 is the speed bonus, 1 grows the wheels and 2 shrinks them.
						// Any other type only plays no effect, but the box is still marked and
						// hidden.
						switch (sBonus.type_of_shape) {
						case 0:
							
							if(!bonus_hits[0].isPlaying()){
								bonus_hits[0].start();
							}
							// Each bonus lasts 10 seconds. The listener applies the effect when
							// the modifier starts and reverts it when it finishes.
							BONUS_DelayModifier = new DelayModifier(10, new IEntityModifier.IEntityModifierListener()  {
								
								float BONUS_AURA_cx;
								float BONUS_AURA_cy;
								IUpdateHandler BONUS_AURA_timer;

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									BONUS_AURA_particle.setVisible(true);
									BONUS_AURA_particle.setParticlesSpawnEnabled(true);
									mcqueen_gravity_commons.BONUS_AURA_angle = 0;
									
									BONUS_AURA_timer = new IUpdateHandler() {
										
										@Override
										public void reset() {
										}
										
										@Override
										public void onUpdate(float pSecondsElapsed) {
											// The aura emitter jumps 60° around the cart at most
											// once every 100 ms. That gives six fixed spots on a
											// 60 px circle, one full turn about every 600 ms.
											// Example: angle 60 puts it 30 px right and about 52
											// px above or below the cart centre.
											if (System.currentTimeMillis()
													- mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime >= 100) {

												// Wrapping at 360 keeps the angle within 0..300 in
												// steps of 60. The angle and its timestamp are
												// shared static state, so all aura timers step the
												// same values.
												if (mcqueen_gravity_commons.BONUS_AURA_angle >= 360)
													mcqueen_gravity_commons.BONUS_AURA_angle = 0;

												BONUS_AURA_cx = (float) (Math.cos(Math
														.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
														* 60.0f + cart.getWorldCenter().x
														* 32.0f);
												BONUS_AURA_cy = (float) (Math.sin(Math
														.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
														* 60.0f + cart.getWorldCenter().y
														* 32.0f);
												BONUS_AURA_emitter.setCenter(
														Math.round(BONUS_AURA_cx),
														Math.round(BONUS_AURA_cy));
												mcqueen_gravity_commons.BONUS_AURA_angle = mcqueen_gravity_commons.BONUS_AURA_angle + 60;
												mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime = System
														.currentTimeMillis();
											}
										}
									};
									mEngine.getScene().registerUpdateHandler(BONUS_AURA_timer);
									
									TimeBonusBar.setVisible(true);
									EdgesBonusBar.setVisible(true);
									
									// The timer bar loses 45 px per whole elapsed second. Its
									// width is (10 − round(t)) × 45: 450 at t = 0, 315 at t = 3.4,
									// and 0 at t = 10.
									mEngine.getScene().registerUpdateHandler(
											new mcqueen_BonusUpdateTimer(mEngine.getScene(),
													1, 10, new mcqueen_TimerAction() {

														@Override
														public void execute(
																float tSecondsElapsed) {
															int PART_BAR = Math.round(45.0f);
															TimeBonusBar
																	.setSize(
																			(10 - Math
																					.round(tSecondsElapsed))
																					* PART_BAR,
																			TimeBonusBar
																					.getHeight());
														}
													}));
									
										// The current drive values are saved before they are
										// boosted, so onModifierFinished can put them back.
										BONUS_LAST_CAR_FORWARDS_TORQUE = CAR_FORWARDS_TORQUE;
										BONUS_LAST_CAR_FORWARDS_SPEED = CAR_FORWARDS_SPEED;

										BONUS_LAST_CAR_BRAKE_TORQUE = CAR_BRAKE_TORQUE;

										BONUS_LAST_CAR_REVERSE_TORQUE = CAR_REVERSE_TORQUE;
										BONUS_LAST_CAR_REVERSE_SPEED = CAR_REVERSE_SPEED;
									
											// The speed bonus doubles forward torque to 2000,
											// raises forward speed to 50, and doubles reverse
											// speed to -20. Brake and reverse torque keep their
											// base values.
											CAR_FORWARDS_TORQUE = 1000.0f*2.0f;
											CAR_FORWARDS_SPEED = 20.0f*2.5f;

											CAR_BRAKE_TORQUE = 2000.0f;

											CAR_REVERSE_TORQUE = 1000.0f;
											CAR_REVERSE_SPEED = -10.0f*2.0f;

										// These motor settings apply at once, but the next update
										// frame overwrites them from the pressed input, using the
										// boosted values.
										if (mcqueen_game_commons.current_toy.master_model.wheels_num == 4) {
									
											mMotor1.enableMotor(true);
											mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE);

											mMotor2.enableMotor(true);
											mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
										} else if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

											mMotor1.enableMotor(true);
											mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);

											mMotor3.enableMotor(true);
											mMotor3.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor3.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);

											mMotor2.enableMotor(true);
											mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
											mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
										}
										
											// This flag makes the update handler show the bonus
											// particles instead of the engine fire while the bonus
											// lasts.
											BONUS_Particle_Started = true;
											
											mcqueen_engine_fire_particle.setVisible(false);
											mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
											BONUS_particle.setVisible(true);
											BONUS_particle.setParticlesSpawnEnabled(true);
										Log.d("BONUS ENTRA", "BONUS ENTRA");
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									CAR_FORWARDS_TORQUE = BONUS_LAST_CAR_FORWARDS_TORQUE;
									CAR_FORWARDS_SPEED = BONUS_LAST_CAR_FORWARDS_SPEED;

									CAR_BRAKE_TORQUE = BONUS_LAST_CAR_BRAKE_TORQUE;

									CAR_REVERSE_TORQUE = BONUS_LAST_CAR_REVERSE_TORQUE;
									CAR_REVERSE_SPEED = BONUS_LAST_CAR_REVERSE_SPEED;
									Log.d("BONUS SURT", "BONUS SURT");

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 4) {

										mMotor1.enableMotor(true);
										mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE);

										mMotor2.enableMotor(true);
										mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
									} else if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										mMotor1.enableMotor(true);
										mMotor1.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor1.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);

										mMotor3.enableMotor(true);
										mMotor3.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor3.setMaxMotorTorque(CAR_FORWARDS_TORQUE/4.0f);

										mMotor2.enableMotor(true);
										mMotor2.setMotorSpeed(CAR_FORWARDS_SPEED);
										mMotor2.setMaxMotorTorque(CAR_FORWARDS_TORQUE);
									}
									BONUS_Particle_Started = false;
									mcqueen_engine_fire_particle.setVisible(true);
									mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);
									BONUS_particle.setVisible(false);
									BONUS_particle.setParticlesSpawnEnabled(false);
									BONUS_AURA_particle.setVisible(false);
									BONUS_AURA_particle.setParticlesSpawnEnabled(false);
									mEngine.getScene().unregisterUpdateHandler(BONUS_AURA_timer);
									TimeBonusBar.setVisible(false);
									EdgesBonusBar.setVisible(false);
								}
							});
							mEngine.getScene().registerEntityModifier(BONUS_DelayModifier);
							
							break;						
						case 1:
							if(!bonus_hits[1].isPlaying()){
								bonus_hits[1].start();
							}		
							
							BONUS_DelayModifier = new DelayModifier(10, new IEntityModifier.IEntityModifierListener()  {
							
							float BONUS_AURA_cx;
							float BONUS_AURA_cy;
							IUpdateHandler BONUS_AURA_timer;

							float lastScaleW1_X;
							float lastScaleW1_Y;
							float lastScaleW2_X;
							float lastScaleW2_Y;
							float lastScaleW3_X;
							float lastScaleW3_Y;

							float lastRadiusW1;
							float lastRadiusW2;
							float lastRadiusW3;

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								BONUS_AURA_particle.setVisible(true);
								BONUS_AURA_particle.setParticlesSpawnEnabled(true);
								mcqueen_gravity_commons.BONUS_AURA_angle = 0;
								
								BONUS_AURA_timer = new IUpdateHandler() {
									
									@Override
									public void reset() {
									}
									
									@Override
									public void onUpdate(float pSecondsElapsed) {
										if (System.currentTimeMillis()
												- mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime >= 100) {

											if (mcqueen_gravity_commons.BONUS_AURA_angle >= 360)
												mcqueen_gravity_commons.BONUS_AURA_angle = 0;

											BONUS_AURA_cx = (float) (Math.cos(Math
													.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
													* 60.0f + cart.getWorldCenter().x
													* 32.0f);
											BONUS_AURA_cy = (float) (Math.sin(Math
													.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
													* 60.0f + cart.getWorldCenter().y
													* 32.0f);
											BONUS_AURA_emitter.setCenter(
													Math.round(BONUS_AURA_cx),
													Math.round(BONUS_AURA_cy));
											mcqueen_gravity_commons.BONUS_AURA_angle = mcqueen_gravity_commons.BONUS_AURA_angle + 60;
											mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime = System
													.currentTimeMillis();
										}
									}
								};
								mEngine.getScene().registerUpdateHandler(BONUS_AURA_timer);
								
								TimeBonusBar.setVisible(true);
								EdgesBonusBar.setVisible(true);
								
								mEngine.getScene().registerUpdateHandler(
										new mcqueen_BonusUpdateTimer(mEngine.getScene(),
												1, 10, new mcqueen_TimerAction() {

													@Override
													public void execute(
															float tSecondsElapsed) {
														int PART_BAR = Math.round(45.0f);
														TimeBonusBar
																.setSize(
																		(10 - Math
																				.round(tSecondsElapsed))
																				* PART_BAR,
																		TimeBonusBar
																				.getHeight());
													}
												}));

								// Big-wheel bonus: the radius grows by 1.1 when vehicle_config[2]
								// is between 28 and 34, and by 1.2 otherwise. Example: radius 0.5
								// becomes 0.55 or 0.6. Face sprites get an absolute scale, and the
								// previous scale is kept for restoring.
								float bonusFactor = 0.2f;
								if (mcqueen_game_commons.vehicle_config[2] >= 28
										&& mcqueen_game_commons.vehicle_config[2] <= 34) {

									// The first fixture of each wheel body is taken as its circle,
									// and its radius is changed in place.
									lastRadiusW1 = wheel1Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW1_X = wheel1Face.getScaleX();
									lastScaleW1_Y = wheel1Face.getScaleY();
									wheel1Face.setScale(1 + bonusFactor - 0.1f);

									wheel1Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW1 * (1 + bonusFactor - 0.1f));

									lastRadiusW2 = wheel2Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW2_X = wheel2Face.getScaleX();
									lastScaleW2_Y = wheel2Face.getScaleY();
									wheel2Face.setScale(1 + bonusFactor - 0.1f);

									wheel2Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW2 * (1 + bonusFactor - 0.1f));

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										lastRadiusW3 = wheel3Body.getFixtureList().get(0)
												.getShape().getRadius();
										lastScaleW3_X = wheel3Face.getScaleX();
										lastScaleW3_Y = wheel3Face.getScaleY();
										wheel3Face.setScale(1 + bonusFactor);

										wheel3Body.getFixtureList().get(0).getShape()
												.setRadius(lastRadiusW3 * (1 + bonusFactor - 0.1f));
									}

								} else {

									lastRadiusW1 = wheel1Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW1_X = wheel1Face.getScaleX();
									lastScaleW1_Y = wheel1Face.getScaleY();
									wheel1Face.setScale(1 + bonusFactor);

									wheel1Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW1 * (1 + bonusFactor));

									lastRadiusW2 = wheel2Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW2_X = wheel2Face.getScaleX();
									lastScaleW2_Y = wheel2Face.getScaleY();
									wheel2Face.setScale(1 + bonusFactor);

									wheel2Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW2 * (1 + bonusFactor));

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										lastRadiusW3 = wheel3Body.getFixtureList().get(0)
												.getShape().getRadius();
										lastScaleW3_X = wheel3Face.getScaleX();
										lastScaleW3_Y = wheel3Face.getScaleY();
										wheel3Face.setScale(1 + bonusFactor);

										wheel3Body.getFixtureList().get(0).getShape()
												.setRadius(lastRadiusW3 * (1 + bonusFactor));
									}

								}

							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// This puts back the scale and radius captured when the bonus
								// started.
								wheel1Face.setScale(lastScaleW1_X, lastScaleW1_Y);

								wheel1Body.getFixtureList().get(0).getShape()
										.setRadius(lastRadiusW1);

								wheel2Face.setScale(lastScaleW2_X, lastScaleW2_Y);

								wheel2Body.getFixtureList().get(0).getShape()
										.setRadius(lastRadiusW2);

								if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
									wheel3Face.setScale(lastScaleW3_X, lastScaleW3_Y);

									wheel3Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW3);
								}
								
								TimeBonusBar.setVisible(false);
								EdgesBonusBar.setVisible(false);
								BONUS_AURA_particle.setVisible(false);
								BONUS_AURA_particle.setParticlesSpawnEnabled(false);
								mEngine.getScene().unregisterUpdateHandler(BONUS_AURA_timer);
							}
							});
							mEngine.getScene().registerEntityModifier(BONUS_DelayModifier);
							
							break;
						case 2:
														
							if(!bonus_hits[2].isPlaying()){
								bonus_hits[2].start();
							}		
							
							BONUS_DelayModifier = new DelayModifier(10, new IEntityModifier.IEntityModifierListener()  {
							
							float BONUS_AURA_cx;
							float BONUS_AURA_cy;
							IUpdateHandler BONUS_AURA_timer;

							float lastScaleW1_X;
							float lastScaleW1_Y;
							float lastScaleW2_X;
							float lastScaleW2_Y;
							float lastScaleW3_X;
							float lastScaleW3_Y;
							float lastScaleCAR_X;
							float lastScaleCAR_Y;
							float lastScaleCARCOL_X;
							float lastScaleCARCOL_Y;

							float lastRadiusCAR;
							float lastRadiusW1;
							float lastRadiusW2;
							float lastRadiusW3;

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								BONUS_AURA_particle.setVisible(true);
								BONUS_AURA_particle.setParticlesSpawnEnabled(true);
								mcqueen_gravity_commons.BONUS_AURA_angle = 0;
								
								BONUS_AURA_timer = new IUpdateHandler() {
									
									@Override
									public void reset() {
									}
									
									@Override
									public void onUpdate(float pSecondsElapsed) {
										if (System.currentTimeMillis()
												- mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime >= 100) {

											if (mcqueen_gravity_commons.BONUS_AURA_angle >= 360)
												mcqueen_gravity_commons.BONUS_AURA_angle = 0;

											BONUS_AURA_cx = (float) (Math.cos(Math
													.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
													* 60.0f + cart.getWorldCenter().x
													* 32.0f);
											BONUS_AURA_cy = (float) (Math.sin(Math
													.toRadians(mcqueen_gravity_commons.BONUS_AURA_angle))
													* 60.0f + cart.getWorldCenter().y
													* 32.0f);
											BONUS_AURA_emitter.setCenter(
													Math.round(BONUS_AURA_cx),
													Math.round(BONUS_AURA_cy));
											mcqueen_gravity_commons.BONUS_AURA_angle = mcqueen_gravity_commons.BONUS_AURA_angle + 60;
											mcqueen_gravity_commons.Rotating_BONUS_AURA_cTime = System
													.currentTimeMillis();
										}
									}
								};
								mEngine.getScene().registerUpdateHandler(BONUS_AURA_timer);
								
								TimeBonusBar.setVisible(true);
								EdgesBonusBar.setVisible(true);

								// The bar starts at 452 px until the timer's first tick resizes
								// it.
								TimeBonusBar.setSize(452.0f, TimeBonusBar.getHeight());

								mEngine.getScene().registerUpdateHandler(
										new mcqueen_BonusUpdateTimer(mEngine.getScene(),
												1, 10, new mcqueen_TimerAction() {

													@Override
													public void execute(
															float tSecondsElapsed) {
														int PART_BAR = Math.round(45.0f);
														TimeBonusBar
																.setSize(
																		(10 - Math
																				.round(tSecondsElapsed))
																				* PART_BAR,
																		TimeBonusBar
																				.getHeight());
													}
												}));

								lastRadiusCAR = cart.getFixtureList().get(0).getShape()
										.getRadius();
								lastScaleCAR_X = cartShape.getScaleX();
								lastScaleCAR_Y = cartShape.getScaleY();

								// Small-wheel bonus: wheels shrink to 0.6 of their radius when
								// vehicle_config[2] is between 28 and 34, and to 0.7 otherwise.
								// Example: radius 0.5 becomes 0.3 or 0.35.
								if (mcqueen_game_commons.vehicle_config[2] >= 28
										&& mcqueen_game_commons.vehicle_config[2] <= 34) {

									lastRadiusW1 = wheel1Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW1_X = wheel1Face.getScaleX();
									lastScaleW1_Y = wheel1Face.getScaleY();
									wheel1Face.setScale(0.6f);

									wheel1Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW1 * 0.6f);

									lastRadiusW2 = wheel2Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW2_X = wheel2Face.getScaleX();
									lastScaleW2_Y = wheel2Face.getScaleY();
									wheel2Face.setScale(0.6f);

									wheel2Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW2 * 0.6f);

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										lastRadiusW3 = wheel3Body.getFixtureList().get(0)
												.getShape().getRadius();
										lastScaleW3_X = wheel3Face.getScaleX();
										lastScaleW3_Y = wheel3Face.getScaleY();
										wheel3Face.setScale(0.6f);

										wheel3Body.getFixtureList().get(0).getShape()
												.setRadius(lastRadiusW3 * 0.6f);
									}

								} else {

									lastRadiusW1 = wheel1Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW1_X = wheel1Face.getScaleX();
									lastScaleW1_Y = wheel1Face.getScaleY();
									wheel1Face.setScale(0.7f);

									wheel1Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW1 * 0.7f);

									lastRadiusW2 = wheel2Body.getFixtureList().get(0)
											.getShape().getRadius();
									lastScaleW2_X = wheel2Face.getScaleX();
									lastScaleW2_Y = wheel2Face.getScaleY();
									wheel2Face.setScale(0.7f);

									wheel2Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW2 * 0.7f);

									if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

										lastRadiusW3 = wheel3Body.getFixtureList().get(0)
												.getShape().getRadius();
										lastScaleW3_X = wheel3Face.getScaleX();
										lastScaleW3_Y = wheel3Face.getScaleY();
										wheel3Face.setScale(0.7f);

										wheel3Body.getFixtureList().get(0).getShape()
												.setRadius(lastRadiusW3 * 0.7f);
									}

								}

							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								wheel1Face.setScale(lastScaleW1_X, lastScaleW1_Y);

								wheel1Body.getFixtureList().get(0).getShape()
										.setRadius(lastRadiusW1);

								wheel2Face.setScale(lastScaleW2_X, lastScaleW2_Y);

								wheel2Body.getFixtureList().get(0).getShape()
										.setRadius(lastRadiusW2);

								if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
									wheel3Face.setScale(lastScaleW3_X, lastScaleW3_Y);

									wheel3Body.getFixtureList().get(0).getShape()
											.setRadius(lastRadiusW3);
								}
								
								BONUS_AURA_particle.setVisible(false);
								BONUS_AURA_particle.setParticlesSpawnEnabled(false);
								mEngine.getScene().unregisterUpdateHandler(BONUS_AURA_timer);
								TimeBonusBar.setVisible(false);
								EdgesBonusBar.setVisible(false);
							}
							});
							mEngine.getScene().registerEntityModifier(BONUS_DelayModifier);
							
							break;
						default:
							break;
						}	
						
						mEngine.getScene().registerUpdateHandler(
								new TimerHandler(0.3f, true, new ITimerCallback() {

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										sBonus.setVisible(false);
									}
								}));

					}
				}
			}

			/* Modificar springs */
			mSpring1.setMaxMotorForce((float) (40 + Math.abs(400 * Math.pow(
					mSpring1.getJointTranslation(), 2))));
			// Each prismatic joint acts as a spring. Its max force, 40 + 400·t², grows with the
			// joint translation t, and the motor speed is pulled toward -10·t and damped by 0.4
			// every frame. For example, at t = 0.1 the force is 44 and a speed of 0 becomes -0.4,
			// which pushes the joint back toward 0.
			mSpring1.setMotorSpeed((float) ((mSpring1.getMotorSpeed() - 10 * mSpring1
					.getJointTranslation()) * 0.4));

			mSpring2.setMaxMotorForce((float) (40 + Math.abs(400 * Math.pow(
					mSpring2.getJointTranslation(), 2))));
			mSpring2.setMotorSpeed((float) ((mSpring2.getMotorSpeed() - 10 * mSpring2
					.getJointTranslation()) * 0.4));

			if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
				mSpring3.setMaxMotorForce((float) (40 + Math.abs(400 * Math.pow(
						mSpring3.getJointTranslation(), 2))));
				mSpring3.setMotorSpeed((float) ((mSpring3.getMotorSpeed() - 10 * mSpring3
						.getJointTranslation()) * 0.4));
			}

			// A restart is requested by the flag and carried out here, on the update thread. The
			// flag is cleared every frame.
			if (rest) {
				Restart();
			}
			rest = false;
			if (isFinish) {
				// Level indices are 0-based, so with 10 levels index 9 is the last one. Finishing
				// it returns to the level chooser instead of loading another level.
				if (actualLevelIndex < NUMBRE_OF_LEVELS - 1) {
					actualLevelIndex++;
					CloseLevel();
					// Resetting the countdown brings back the 3-second loading screen.
					// LoadLevelSprites runs again when it expires.
					preUpdates = 0;
					loadScreen(loadingScreen);
					
					currentScreenID = 7;
					// The level data is loaded off the update thread while the loading screen
					// shows.
					new Thread(new LoadLevelThread()).start();
					mScene.sortChildren(); // Reordena la escena para que los
											// elementos de mas al frente o mas
											// al fondo, o al mismo nivel no se
											// translapen de forma random.

				} else {
					preUpdates = 0;
					CloseLevel();
					unloadScreen(pauseScreen);
					HUD_invisible();
					
					try {
						if (mMusic_menu != null) { // Borra cualquier musica previa
							mMusic_menu.release();
							mMusic_menu = null;
						}
						
						// With SECTION_NUM 2 this loads "music/gravity_main_section2.ogg". If
						// loading fails, the stack trace is printed and the level chooser still
						// opens.
						mMusic_menu = MusicFactory
								.createMusicFromAsset(mEngine.getMusicManager(),
										mcqueen_progressbar_gravity_section2_levels_Activity.this,
										"music/gravity_main_section"+SECTION_NUM+".ogg");

						mMusic_menu.setLooping(true);
						
						mMusic_menu.setVolume(1.0f);
						mMusic_menu.play();
					} catch (final IOException e) {
						e.printStackTrace();
					}
					
					// The chooser pages are rebuilt from scratch, and the first page is shown.
					chooseLevelScreen.clear();
					loadLevelsInfo();
					loadScreen(chooseLevelScreen.get(0));
					currentScreenID = 5;
					engine_sound.pause();
					isPaused = false;
				}
			}
			isFinish = false;
			
			/* Parallax of the background layers */
			for(Sprite sp: bbackground){
				// Parallax ratio is (background width − layer width) / (background width − camera
				// width), times the camera's left edge. A layer as wide as the background stays
				// put, and a layer as wide as the camera follows the camera. Example: background
				// 2000, layer 1200, camera 800 gives a ratio of 2/3, so a camera at minX 600
				// places the layer at 400. The background must be wider than the camera, or this
				// divides by zero.
				float val = (((levelBackground .getWidthScaled()-sp
						.getWidthScaled())/
						(levelBackground .getWidthScaled()-CAMERA_WIDTH))
						* cameraBound.getMinX());
				sp.setPosition(val,0.0f);
			}
		}

		@Override
		public void reset() {
		}
	}

	/**
	 * Loads the current level on its own thread.
	 */
	class LoadLevelThread extends Thread {

		@Override
		public void run() {

			loadLevel(actualLevelIndex);

		}
	}

}
