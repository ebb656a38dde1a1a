package com.caltetec.brineto.sections_levels;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.brineto.mcqueen_MixedDataContainer;
import java.util.ArrayList;
import java.util.HashMap;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Level activity for gravity section 2. It builds a sprung car from Box2D bodies and joints, and
 * it receives scene touches, accelerometer changes and button clicks.
 */
public class mcqueen_progressbar_gravity_section2_levels_Activity extends
		LayoutGameActivity implements Scene.IOnSceneTouchListener, IAccelerometerListener,
		mcqueen_ButtonSprite.OnClickListener,
		mcqueen_gravity_HUD_Button.OnClickListener {

	/**
	 * Arguments are density, elasticity, friction, sensor flag, category bits, mask bits and group
	 * index. Category and mask are both 0, so these fixtures collide with nothing; the axles use
	 * this definition because they only act as joint anchors.
	 */
	public static final FixtureDef NO_FIXTURE_DEF=PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f,false, (short)0, (short)0, (short)0);
	/**
	 * Category 4, mask 1, group -1. These fixtures collide only with fixtures whose category
	 * includes bit 1. Fixtures that share negative group -1 never collide with each other, so the
	 * cart and its wheels do not push each other apart.
	 */
	public static final  FixtureDef ONLY_WALL_FIXTURE_DEF=PhysicsFactory.createFixtureDef(1, 0.2f, 1f,false, (short)4, (short)1, (short)-1);
	/**
	 * The wheel definitions differ only in elasticity and friction, and all use the same collision
	 * filter as ONLY_WALL_FIXTURE_DEF. For example, 4x4 uses elasticity 0.7 with friction 1, and
	 * buggy uses 0.6 with 0.4.
	 */
	public static final  FixtureDef WHEEL_4x4_FIXTURE_DEF=PhysicsFactory.createFixtureDef(1, 0.7f, 1f,false, (short)4, (short)1, (short)-1);
	public static final  FixtureDef WHEEL_MONSTER_FIXTURE_DEF=PhysicsFactory.createFixtureDef(1, 0.8f, 1f,false, (short)4, (short)1, (short)-1);
	public static final  FixtureDef WHEEL_BUGGY_FIXTURE_DEF=PhysicsFactory.createFixtureDef(1, 0.6f, 0.4f,false, (short)4, (short)1, (short)-1);
	public static final  FixtureDef WHEEL_FLUBBY_FIXTURE_DEF=PhysicsFactory.createFixtureDef(1, 1.0f, 1f,false, (short)4, (short)1, (short)-1);
	
	
	/**
	 * These drive values are static and non-final. generateLevelCar overwrites them for car_type 0
	 * to 4; any other car_type keeps whatever an earlier call or these initial values left.
	 */
	private static  float CAR_FORWARDS_TORQUE = 1000f;
	private static  float CAR_FORWARDS_SPEED = 20f;
	private static  float CAR_BRAKE_TORQUE = 2000f;
	private static  float CAR_REVERSE_TORQUE = 1000f;
	private static  float CAR_REVERSE_SPEED = -10f;
	

	
	/**
	 * Each axle is an invisible body that collides with nothing. The cart slides it along a
	 * prismatic spring joint, and it carries its wheel through a revolute motor joint.
	 */
	private Body axle1Body;
    private Sprite axle1Face;
    private Body axle2Body;
    private Sprite axle2Face;
    private Body axle3Body;
    private Sprite axle3Face;

    Body cart;
    Shape cartShape;
    Shape cartCollision;
    
    Body wheel1Body;
    private Sprite wheel1Face;
    Body wheel2Body;
    private Sprite wheel2Face;
    Body wheel3Body;
    private Sprite wheel3Face;
    
    PrismaticJoint mSpring1;
    PrismaticJoint mSpring2;
    PrismaticJoint mSpring3;
    
	PrismaticJointDef spring1;
	PrismaticJointDef spring2;
	PrismaticJointDef spring3;
	RevoluteJointDef motor1;
	private RevoluteJoint mMotor1;
	private RevoluteJoint mMotor2;
	private RevoluteJoint mMotor3;
	
	  /* CAR PARAMETERS -------------------------------------------*/
    private int CAR_MASS = 5;
    /**
     * Cart mass and rotational inertia, copied into pCar and then applied with setMassData. They
     * replace the mass Box2D would derive from the fixture density.
     */
    private int CAR_I = 20;
    private int CAR_WHEEL_1_MASS = 140;
    private int CAR_WHEEL_1_I = 30;
    private int CAR_WHEEL_2_MASS = 140;
    private int CAR_WHEEL_2_I = 30;
    private int CAR_WHEEL_3_MASS = 140;
    private int CAR_WHEEL_3_I = 30;
	
	/**
	 * Must be created before generateLevelCar runs, because every body and joint in that method is
	 * created in this world.
	 */
	private PhysicsWorld levelWorldPhysics;
	private ArrayList<IEntity> levelEntities;
	
	/**
	 * Must hold "car_body", "car_collision" and "car_wheel" before the car is built, because all
	 * car sprites are created from these regions.
	 */
	private HashMap<String, TextureRegion> gameTextureRegionHashMap = new HashMap<>();
	/**
	 * pCar stores the cart's mass and inertia. The pWheel containers store pixel offsets from the
	 * cart. The pSpring containers store pixel translation limits, which are divided by 32 to get
	 * metres when the joints are built.
	 */
	mcqueen_MixedDataContainer oCar = new mcqueen_MixedDataContainer();
	mcqueen_MixedDataContainer pCar = new mcqueen_MixedDataContainer();
	mcqueen_MixedDataContainer pWheel1 = new mcqueen_MixedDataContainer();
	mcqueen_MixedDataContainer pWheel2 = new mcqueen_MixedDataContainer();
	mcqueen_MixedDataContainer pWheel3 = new mcqueen_MixedDataContainer();
	
	mcqueen_MixedDataContainer pSpring1 = new mcqueen_MixedDataContainer();
	mcqueen_MixedDataContainer pSpring2 = new mcqueen_MixedDataContainer();
	mcqueen_MixedDataContainer pSpring3 = new mcqueen_MixedDataContainer();

	// Builds the level car: body, collision shape, wheels, axles, springs and motors.
	private void generateLevelCar() {
		// The order below matters. Wheel and axle positions read the cart body's world centre, so
		// the cart body must exist before them, and the joints need all the bodies they connect.
		Log.d("VALUE VEGHICLE PART 4 IN GRAVITY:", "VALUE VEGHICLE " +
				" PART 4 IN " +
				" GRAVITY:" + mcqueen_game_commons.vehicle_config[0]);
		// car_mode 1 and 2 raise forward torque or speed above the default branch. The default
		// branch also covers car_mode 3 and 4.
		switch (mcqueen_game_commons.car_type) {
		case 0:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 35f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2200;
				CAR_FORWARDS_SPEED = 35f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 30f;
			}
			CAR_BRAKE_TORQUE = 2000f;
			CAR_REVERSE_TORQUE = 1000f;
			CAR_REVERSE_SPEED = -20f;
			break;
		case 1:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 45f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2300;
				CAR_FORWARDS_SPEED = 45f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 40f;
			}
			CAR_BRAKE_TORQUE = 2000f;
			CAR_REVERSE_TORQUE = 1000f;
			CAR_REVERSE_SPEED = -20f;
			break;
		case 2:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2200;
				CAR_FORWARDS_SPEED = 30f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2500;
				CAR_FORWARDS_SPEED = 30f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 30f;
			}
			CAR_BRAKE_TORQUE = 2000f;
			CAR_REVERSE_TORQUE = 1500f;
			CAR_REVERSE_SPEED = -10f;
			break;
		case 3:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2200;
				CAR_FORWARDS_SPEED = 35f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2500;
				CAR_FORWARDS_SPEED = 35f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2000;
				CAR_FORWARDS_SPEED = 30f;
			}
			CAR_BRAKE_TORQUE = 800f;
			CAR_REVERSE_TORQUE = 1500f;
			CAR_REVERSE_SPEED = -10f;
			break;
		case 4:
			if (mcqueen_game_commons.car_mode == 1) {
				CAR_FORWARDS_TORQUE = 2200;
				CAR_FORWARDS_SPEED = 40f;
			} else if (mcqueen_game_commons.car_mode == 2) {
				CAR_FORWARDS_TORQUE = 2500;
				CAR_FORWARDS_SPEED = 40f;
			}else
			{
				CAR_FORWARDS_TORQUE = 2300;
				CAR_FORWARDS_SPEED = 35f;
			}
			CAR_BRAKE_TORQUE = 2000f;
			CAR_REVERSE_TORQUE = 1000f;
			CAR_REVERSE_SPEED = -20f;
			break;
		default:
			break;
		}

		
		
		// Every car_mode branch assigns the same cart mass and inertia.
		if (mcqueen_game_commons.car_mode == 1) {
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
		} else if (mcqueen_game_commons.car_mode == 2) {
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
		} else if (mcqueen_game_commons.car_mode == 3) {
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
		
		} else if (mcqueen_game_commons.car_mode == 4) {
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
			
		}else
		{
			pCar.mass = CAR_MASS;
			pCar.I = CAR_I;
			
		}

		// Only the six-wheel layout sets pWheel3 and pSpring3. The four-wheel layout leaves them
		// untouched, so a third wheel built later depends on this branch having run.
		if(mcqueen_game_commons.vehicle_config[0] == 6)
		{
			// Offsets are in pixels from the cart's centre X. For example, a world centre of 10 m
			// gives 320 px, so wheel 1 sits at 270 px and wheel 2 at 361 px.
			pWheel1.relativeX = -50;
			pWheel2.relativeX = 41;
			pWheel3.relativeX = -85;
			
			pWheel1.relativeY = 35;
			pWheel2.relativeY = 35;
			pWheel3.relativeY = 35;
			
			
			pWheel1.mass = CAR_WHEEL_1_MASS;
			pWheel1.I = CAR_WHEEL_1_I;
			pWheel2.mass = CAR_WHEEL_2_MASS;
			pWheel2.I = CAR_WHEEL_2_I;
			pWheel3.mass = CAR_WHEEL_3_MASS;
			pWheel3.I = CAR_WHEEL_3_I;
			
			
			pSpring1.relativeX = 0;
			pSpring2.relativeX = 0;
			pSpring3.relativeX = 0;
			
			// These limits are in pixels and become about -0.797 m and 0.9375 m after division by
			// 32.
			pSpring1.lowerTranslation = -25.5f;
			pSpring2.lowerTranslation = -25.5f;
			pSpring3.lowerTranslation = -25.5f;
			
			pSpring1.upperTranslation = 30.0f;
			pSpring2.upperTranslation = 30.0f;
			pSpring3.upperTranslation = 30.0f;
			
		}else if(mcqueen_game_commons.vehicle_config[0] == 4)
		{
			// The four-wheel offsets depend on four things in this order: the hot-rod and big-foot
			// flags, the ranges of vehicle_config[3] (70 to 77) and vehicle_config[2] (28 to 34),
			// type_customized_car, and car_mode.
			if(mcqueen_game_commons.is_hod_rod && mcqueen_game_commons.is_big_foot)
			{
				if((mcqueen_game_commons.vehicle_config[3] >= 70 && 
						mcqueen_game_commons.vehicle_config[3] <= 77)
						&& (mcqueen_game_commons.vehicle_config[2] >= 28 && 
								mcqueen_game_commons.vehicle_config[2] <= 34) )
				{
					// type_customized_car 2 and 0 share the same offsets. Every other value uses
					// offsets that are a few pixels narrower.
					if(mcqueen_game_commons.type_customized_car==2)
					{
						// car_mode 3 and 4 push both wheels 10 px further out than the other
						// modes, for example -95 and 47 instead of -85 and 37.
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 37;
							
						}

					}else if(mcqueen_game_commons.type_customized_car==0)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 37;
							
						}

					}else{

						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -92;
							pWheel2.relativeX = 41;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -92;
							pWheel2.relativeX = 41;
							
						}else
						{
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 31;
							
						}

					}

					
					pWheel1.relativeY = 35;
					pWheel2.relativeY = 35;
					
					pWheel1.mass = CAR_WHEEL_1_MASS;
					pWheel1.I = CAR_WHEEL_1_I;
					pWheel2.mass = CAR_WHEEL_2_MASS;
					// In every four-wheel branch, wheel 2 gets inertia 5 instead of CAR_WHEEL_2_I.
					pWheel2.I = 5;
					
					
					pSpring1.relativeX = 0;
					pSpring2.relativeX = 0;
					
					pSpring1.lowerTranslation = -25.5f;
					pSpring2.lowerTranslation = -25.5f;
					
					pSpring1.upperTranslation = 30.0f;
					pSpring2.upperTranslation = 30.0f;

				}else if((mcqueen_game_commons.vehicle_config[3] >= 70 && 
						mcqueen_game_commons.vehicle_config[3] <= 77))
				{
					if(mcqueen_game_commons.type_customized_car==2)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -75;
							pWheel2.relativeX = 37;
							
						}

					}else if(mcqueen_game_commons.type_customized_car==0)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -75;
							pWheel2.relativeX = 37;
							
						}

					}else{

						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 41;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 41;
							
						}else
						{
							pWheel1.relativeX = -72;
							pWheel2.relativeX = 31;
							
						}

					}

					
					pWheel1.relativeY = 35;
					pWheel2.relativeY = 35;
					
					pWheel1.mass = CAR_WHEEL_1_MASS;
					pWheel1.I = CAR_WHEEL_1_I;
					pWheel2.mass = CAR_WHEEL_2_MASS;
					pWheel2.I = 5;
					
					
					pSpring1.relativeX = 0;
					pSpring2.relativeX = 0;
					
					pSpring1.lowerTranslation = -25.5f;
					pSpring2.lowerTranslation = -25.5f;
					
					pSpring1.upperTranslation = 30.0f;
					pSpring2.upperTranslation = 30.0f;
				}else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
						mcqueen_game_commons.vehicle_config[2] <= 34) )
				{
					if(mcqueen_game_commons.type_customized_car==2)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 37;
							
						}

					}else if(mcqueen_game_commons.type_customized_car==0)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -95;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 37;
							
						}

					}else{

						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -92;
							pWheel2.relativeX = 41;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -92;
							pWheel2.relativeX = 41;
							
						}else
						{
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 31;
							
						}

					}

					
					pWheel1.relativeY = 35;
					pWheel2.relativeY = 35;
					
					pWheel1.mass = CAR_WHEEL_1_MASS;
					pWheel1.I = CAR_WHEEL_1_I;
					pWheel2.mass = CAR_WHEEL_2_MASS;
					pWheel2.I = 5;
					
					
					pSpring1.relativeX = 0;
					pSpring2.relativeX = 0;
					
					pSpring1.lowerTranslation = -25.5f;
					pSpring2.lowerTranslation = -25.5f;
					
					pSpring1.upperTranslation = 30.0f;
					pSpring2.upperTranslation = 30.0f;
				}else
				{
					if(mcqueen_game_commons.type_customized_car==2)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -75;
							pWheel2.relativeX = 37;
							
						}

					}else if(mcqueen_game_commons.type_customized_car==0)
					{
						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -85;
							pWheel2.relativeX = 47;
						
						}else
						{
							pWheel1.relativeX = -75;
							pWheel2.relativeX = 37;
							
						}

					}else{

						if (mcqueen_game_commons.car_mode == 3) {
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 41;
							
						} else if (mcqueen_game_commons.car_mode == 4) {
							pWheel1.relativeX = -82;
							pWheel2.relativeX = 41;
							
						}else
						{
							pWheel1.relativeX = -72;
							pWheel2.relativeX = 31;
							
						}

					}

					
					pWheel1.relativeY = 35;
					pWheel2.relativeY = 35;
					
					pWheel1.mass = CAR_WHEEL_1_MASS;
					pWheel1.I = CAR_WHEEL_1_I;
					pWheel2.mass = CAR_WHEEL_2_MASS;
					pWheel2.I = 5;
					
					
					pSpring1.relativeX = 0;
					pSpring2.relativeX = 0;
					
					pSpring1.lowerTranslation = -25.5f;
					pSpring2.lowerTranslation = -25.5f;
					
					pSpring1.upperTranslation = 30.0f;
					pSpring2.upperTranslation = 30.0f;
				}
				
			}else if(mcqueen_game_commons.is_hod_rod)
			{
				// Hot rod without big foot uses offsets 20 px narrower at the front than the case
				// where both flags are set and both ranges match, for example -65 instead of -85.
				if(mcqueen_game_commons.type_customized_car==2)
				{
					if (mcqueen_game_commons.car_mode == 3) {
						pWheel1.relativeX = -75;
						pWheel2.relativeX = 47;
						
					} else if (mcqueen_game_commons.car_mode == 4) {
						pWheel1.relativeX = -75;
						pWheel2.relativeX = 47;
					
					}else
					{
						pWheel1.relativeX = -65;
						pWheel2.relativeX = 37;
						
					}

				}else if(mcqueen_game_commons.type_customized_car==0)
				{
					if (mcqueen_game_commons.car_mode == 3) {
						pWheel1.relativeX = -75;
						pWheel2.relativeX = 47;
						
					} else if (mcqueen_game_commons.car_mode == 4) {
						pWheel1.relativeX = -75;
						pWheel2.relativeX = 47;
					
					}else
					{
						pWheel1.relativeX = -65;
						pWheel2.relativeX = 37;
						
					}

				}else{

					if (mcqueen_game_commons.car_mode == 3) {
						pWheel1.relativeX = -72;
						pWheel2.relativeX = 41;
						
					} else if (mcqueen_game_commons.car_mode == 4) {
						pWheel1.relativeX = -72;
						pWheel2.relativeX = 41;
						
					}else
					{
						pWheel1.relativeX = -62;
						pWheel2.relativeX = 31;
						
					}

				}

				
				pWheel1.relativeY = 35;
				pWheel2.relativeY = 35;
				
				pWheel1.mass = CAR_WHEEL_1_MASS;
				pWheel1.I = CAR_WHEEL_1_I;
				pWheel2.mass = CAR_WHEEL_2_MASS;
				pWheel2.I = 5;
				
				
				pSpring1.relativeX = 0;
				pSpring2.relativeX = 0;
				
				pSpring1.lowerTranslation = -25.5f;
				pSpring2.lowerTranslation = -25.5f;
				
				pSpring1.upperTranslation = 30.0f;
				pSpring2.upperTranslation = 30.0f;
			}else if(mcqueen_game_commons.is_4x4)
			{
				// The 4x4 branch and the final fallback ignore car_mode for wheel offsets.
				if(mcqueen_game_commons.type_customized_car==2)
				{
				
					
					pWheel1.relativeX = -65;
					pWheel2.relativeX = 37;
					

				}else if(mcqueen_game_commons.type_customized_car==0)
				{
					
					
					pWheel1.relativeX = -65;
					pWheel2.relativeX = 37;
					

				}else{

				
						
						pWheel1.relativeX = -62;
						pWheel2.relativeX = 31;
					
					

				}

				
				pWheel1.relativeY = 35;
				pWheel2.relativeY = 35;
				
				pWheel1.mass = CAR_WHEEL_1_MASS;
				pWheel1.I = CAR_WHEEL_1_I;
				pWheel2.mass = CAR_WHEEL_2_MASS;
				pWheel2.I = 5;
				
				
				pSpring1.relativeX = 0;
				pSpring2.relativeX = 0;
				
				pSpring1.lowerTranslation = -25.5f;
				pSpring2.lowerTranslation = -25.5f;
				
				pSpring1.upperTranslation = 30.0f;
				pSpring2.upperTranslation = 30.0f;
				
				
			}
			
			else
			{
				if(mcqueen_game_commons.type_customized_car==2)
				{
				
					
					pWheel1.relativeX = -65;
					pWheel2.relativeX = 37;
					

				}else if(mcqueen_game_commons.type_customized_car==0)
				{
					
					
					pWheel1.relativeX = -65;
					pWheel2.relativeX = 37;
					

				}else{
					pWheel1.relativeX = -62;
					pWheel2.relativeX = 31;
					
					

				}

				
				pWheel1.relativeY = 35;
				pWheel2.relativeY = 35;
				
				pWheel1.mass = CAR_WHEEL_1_MASS;
				pWheel1.I = CAR_WHEEL_1_I;
				pWheel2.mass = CAR_WHEEL_2_MASS;
				pWheel2.I = 5;
				
				
				pSpring1.relativeX = 0;
				pSpring2.relativeX = 0;
				
				pSpring1.lowerTranslation = -25.5f;
				pSpring2.lowerTranslation = -25.5f;
				
				pSpring1.upperTranslation = 30.0f;
				pSpring2.upperTranslation = 30.0f;
			}
		}
		
		

		// ---------------CAR BODY-----------------
		TextureRegion carBodyRegion = gameTextureRegionHashMap
				.get("car_body");
		Sprite sprite = new Sprite(0, 0, carBodyRegion);
		sprite.setPosition(oCar.x, oCar.y);
        this.cartShape = sprite;
        // Visual body adjustments use the same layout tests as the wheel offsets. A
        // vehicle_config[2] range check that matches runs after the per-type setPosition and
        // replaces it. Values outside 13 to 20, 28 to 34 and 35 to 41 keep the earlier position.
        if(mcqueen_game_commons.vehicle_config[0] == 6)
		{
        	if(mcqueen_game_commons.type_customized_car ==2)
        	{
        		 this.cartShape.setScale( 0.95f,1.05f );
        		 this.cartShape.setZIndex(11);
        		 
        		 if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }
        		 
        	}else if(mcqueen_game_commons.type_customized_car ==0)
        	{
        		 this.cartShape.setScale( 0.95f,1.05f );
        		 this.cartShape.setZIndex(11);
        		 
        		 if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }
        	}else{
        		 this.cartShape.setScale( 1f);
        		 this.cartShape.setZIndex(11);
        		 
        		 if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }
        	}
        	
        	
		}else if(mcqueen_game_commons.vehicle_config[0] == 4)
		{
			if(mcqueen_game_commons.is_hod_rod && mcqueen_game_commons.is_big_foot)
			{
				if((mcqueen_game_commons.vehicle_config[3] >= 70 && 
						mcqueen_game_commons.vehicle_config[3] <= 77)
						&& (mcqueen_game_commons.vehicle_config[2] >= 28 && 
								mcqueen_game_commons.vehicle_config[2] <= 34) )
				{
					if(mcqueen_game_commons.type_customized_car ==2)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        			         		 
		        	}else if(mcqueen_game_commons.type_customized_car ==0)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        			         		 
		        	}else{
		        		 this.cartShape.setScale( 1f);
		        		 this.cartShape.setZIndex(11);
		        		 this.cartShape.setPosition(oCar.x,oCar.y+4);	 
		        		 
		        	}

					// When vehicle_config[2] is between 13 and 20, this overrides the +4 set just
					// above for other customized types, so the result is +3.
					if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }


				}else if((mcqueen_game_commons.vehicle_config[3] >= 70 && 
						mcqueen_game_commons.vehicle_config[3] <= 77))
				{
					if(mcqueen_game_commons.type_customized_car ==2)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		 
		        		 
		        	}else if(mcqueen_game_commons.type_customized_car ==0)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		 
		        		
		        	}else{
		        		 this.cartShape.setScale( 1f);
		        		 this.cartShape.setZIndex(11);
		        		
		        		 this.cartShape.setPosition(oCar.x,oCar.y+3);
		        		 
		        	}

					if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }

				}else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
						mcqueen_game_commons.vehicle_config[2] <= 34) )
				{
					if(mcqueen_game_commons.type_customized_car ==2)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		 
		        		
		        		 
		        	}else if(mcqueen_game_commons.type_customized_car ==0)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		
		        		 
		        	}else{
		        		 this.cartShape.setScale( 1f);
		        		 this.cartShape.setZIndex(11);
		        		 this.cartShape.setPosition(oCar.x,oCar.y+3);
		        		 
		        	}

					if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }

				}else
				{
					if(mcqueen_game_commons.type_customized_car ==2)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		
		        		 
		        	}else if(mcqueen_game_commons.type_customized_car ==0)
		        	{
		        		 this.cartShape.setScale( 0.95f);
		        		 this.cartShape.setZIndex(11);
		        		 
		        	}else{
		        		 this.cartShape.setScale( 1f);
		        		 this.cartShape.setZIndex(11);
		        		 this.cartShape.setPosition(oCar.x,oCar.y+3);
		        		 
		        	}

					if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
	        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
	        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
	        		 {
	        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
	        		 }

				}
				
			}else if(mcqueen_game_commons.is_hod_rod)
			{
				if(mcqueen_game_commons.type_customized_car ==2)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        		 
	        		 
	        	}else if(mcqueen_game_commons.type_customized_car ==0)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        		 
	        		 
	        	}else{
	        		 this.cartShape.setScale( 1f);
	        		 this.cartShape.setZIndex(11);
	        		 // This -3 lasts only when vehicle_config[2] matches none of the ranges below.
	        		 // For example, 15 replaces it with +4.
	        		 this.cartShape.setPosition(oCar.x,oCar.y-3);
	        		 
	        	}


				if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }

			}else if(mcqueen_game_commons.is_4x4)
			{
				if(mcqueen_game_commons.type_customized_car ==2)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        			         		 
	        	}else if(mcqueen_game_commons.type_customized_car ==0)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        			         		 
	        	}else{
	        		 this.cartShape.setScale( 1f);
	        		 this.cartShape.setZIndex(11);
	        		 this.cartShape.setPosition(oCar.x,oCar.y-3);
	        		 
	        	}


				if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }

			}
			
			else
			{
				if(mcqueen_game_commons.type_customized_car ==2)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        		 this.cartShape.setPosition(oCar.x,oCar.y+2);
	        				         		 
	        	}else if(mcqueen_game_commons.type_customized_car ==0)
	        	{
	        		 this.cartShape.setScale( 0.95f);
	        		 this.cartShape.setZIndex(11);
	        		 this.cartShape.setPosition(oCar.x,oCar.y+2);
	        			         		 
	        	}else{
	        		 this.cartShape.setScale( 1f);
	        		 this.cartShape.setZIndex(11);
	        		 this.cartShape.setPosition(oCar.x,oCar.y-3);
	        		 
	        	}

				if((mcqueen_game_commons.vehicle_config[2] >= 13 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 20 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 28 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 34 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+4);
        		 }else if((mcqueen_game_commons.vehicle_config[2] >= 35 && 
        				 mcqueen_game_commons.vehicle_config[2] <= 41 ))
        		 {
        			 this.cartShape.setPosition(oCar.x,oCar.y+3);
        		 }

			}
		}
        
		// The physics box is built from this collision sprite, which is offset 13 px from the
		// visual body. The visual cartShape is the sprite the connector moves.
		TextureRegion carCollisionRegion = gameTextureRegionHashMap
				.get("car_collision");
		sprite = new Sprite(0, 0, carCollisionRegion);
		sprite.setPosition(oCar.x + 13, oCar.y + 13);
		this.cartCollision = sprite;
        // Building the box from the collision sprite gives the cart a hitbox of that sprite's
        // size, not the size of the drawn body.
        this.cart = PhysicsFactory.createBoxBody(levelWorldPhysics,
        		cartCollision,
				BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF);
        // The user data strings "car", "wheel1", "axel1" and so on tag each body so other code can
        // recognise it.
        this.cart.setUserData("car");
        // Strong angular damping keeps the light cart from spinning freely.
        this.cart.setAngularDamping(5);
        // Explicit mass data replaces the density-based mass, so the fixture density of 1 has no
        // effect on the cart's weight.
        MassData cartMassData = new MassData();
        cartMassData.I = pCar.I;
        cartMassData.mass = pCar.mass;
        this.cart.setMassData(cartMassData);
        // Only the visual sprite is added to levelEntities; the collision sprite is not.
        levelEntities.add(this.cartShape);
        
        // Both flags make the connector copy position and rotation from the cart body to the
        // visual sprite.
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		cartShape, cart, true, true));
        
        
     // create the tires

        FixtureDef tireFixtureDef = new FixtureDef();
        tireFixtureDef.density = 0;
        tireFixtureDef.friction = 0.3f;
        tireFixtureDef.restitution = 0.1f;
        tireFixtureDef.isSensor = false; // tiers are not sensors, they collide!
        
        
        // Wheel 1
        float wheel1WorldCenterX = this.cart.getWorldCenter().x * 32;
        // X comes from the body's world centre in metres times 32, but Y comes from the sprite's
        // pixel position. Both axes are therefore in pixels, though measured from different
        // reference points.
        float wheel1X = pWheel1.relativeX + wheel1WorldCenterX;
        float wheel1CartY = this.cartShape.getY();
        float wheel1Y =  pWheel1.relativeY + wheel1CartY;
        TextureRegion wheelReg1 = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(wheel1X, wheel1Y, wheelReg1);
		
        this.wheel1Face = sprite;
		// Hot-rod wheels get z-index 12, above the body's 11; other cars' wheels get 10, below the
		// body.
		if(mcqueen_game_commons.is_hod_rod)
		{
			this.wheel1Face.setZIndex(12);
		}else
		{
			this.wheel1Face.setZIndex(10);
		}
		
        // car_mode 3 and 4 always use the flubby wheel fixture, whatever the car_type. Other modes
        // choose by car_type. car_type must be 0 to 4, because no wheel body is created here for
        // any other value and the calls below use it.
        switch (mcqueen_game_commons.car_type) {
		case 0:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 1:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );
			}
			break;
		case 2:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_4x4_FIXTURE_DEF );	
			}
			break;
		case 3:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_MONSTER_FIXTURE_DEF );
			}
			break;
		case 4:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			}else
			{
				this.wheel1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel1Face, BodyType.DynamicBody,  WHEEL_BUGGY_FIXTURE_DEF );
			}
			break;}
		
		
        
        // Wheel mass and inertia are fixed here and replace the density-based values. car_mode 1
        // to 4 use mass 6 and any other mode uses 5. Linear damping is 1 by default, 0.3 in mode 3
        // and 0.1 in mode 4, so the last two roll more freely.
        MassData wheelMassData = new MassData();
        wheelMassData.I = 1f;
        if (mcqueen_game_commons.car_mode == 1) {
        	wheelMassData.mass = 6;
			this.wheel1Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 2) {
			wheelMassData.mass = 6;
			this.wheel1Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 3) {
			wheelMassData.mass = 6;
			this.wheel1Body.setLinearDamping(0.3f);
		} else if (mcqueen_game_commons.car_mode == 4) {
			wheelMassData.mass = 6;
			this.wheel1Body.setLinearDamping(0.1f);
		}else
		{
			wheelMassData.mass = 5;
			this.wheel1Body.setLinearDamping(1f);
		}
        this.wheel1Body.setMassData(wheelMassData);
        this.wheel1Body.setUserData("wheel1");
        levelEntities.add(this.wheel1Face);
        
        // Wheel 2
        float wheel2WorldCenterX = this.cart.getWorldCenter().x * 32;
        float wheel2X = pWheel2.relativeX + wheel2WorldCenterX;
        float wheel2CartY = this.cartShape.getY();
        float wheel2Y =  pWheel2.relativeY + wheel2CartY;
        TextureRegion wheelReg2 = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(wheel2X, wheel2Y, wheelReg2);
        this.wheel2Face = sprite;
        if(mcqueen_game_commons.is_hod_rod)
		{
        	this.wheel2Face.setZIndex(12);
		}else
		{
			this.wheel2Face.setZIndex(10);
		}
		
        
      
        switch (mcqueen_game_commons.car_type) {
		case 0:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 1:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 2:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_4x4_FIXTURE_DEF );	
			}
			break;
		case 3:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_MONSTER_FIXTURE_DEF );
			}
			break;
		case 4:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			}else
			{
				this.wheel2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel2Face, BodyType.DynamicBody,  WHEEL_BUGGY_FIXTURE_DEF );	
			}
			break;
        }		
       
        wheelMassData = new MassData();
        wheelMassData.I = 1f;
        if (mcqueen_game_commons.car_mode == 1) {
        	wheelMassData.mass = 6;
			this.wheel2Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 2) {
			wheelMassData.mass = 6;
			this.wheel2Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 3) {
			wheelMassData.mass = 6;
			this.wheel2Body.setLinearDamping(0.3f);
		} else if (mcqueen_game_commons.car_mode == 4) {
			wheelMassData.mass = 6;
			this.wheel2Body.setLinearDamping(0.1f);
		}else
		{
			wheelMassData.mass = 5;
			this.wheel2Body.setLinearDamping(1f);
		}
        this.wheel2Body.setMassData(wheelMassData);
        this.wheel2Body.setUserData("wheel2");
        levelEntities.add(this.wheel2Face);
        
        // The third wheel, its axle, its connector, its spring and its motor are built only when
        // the model has six wheels.
        if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
        // Wheel 3
        float wheel3WorldCenterX = this.cart.getWorldCenter().x * 32;
        float wheel3X = pWheel3.relativeX + wheel3WorldCenterX;
        float wheel3CartY = this.cartShape.getY();
        float wheel3Y =  pWheel3.relativeY + wheel3CartY;
        TextureRegion wheelReg3 = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(wheel3X, wheel3Y, wheelReg3);
        this.wheel3Face = sprite;
        // The third wheel is always drawn at z-index 10, even on hot rods.
        this.wheel3Face.setZIndex(10);
       
        switch (mcqueen_game_commons.car_type) {
		case 0:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 1:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  ONLY_WALL_FIXTURE_DEF );	
			}
			break;
		case 2:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_4x4_FIXTURE_DEF );	
			}
			break;
		case 3:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_MONSTER_FIXTURE_DEF );
			}
			break;
		case 4:
			if (mcqueen_game_commons.car_mode == 3) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			} else if (mcqueen_game_commons.car_mode == 4) {
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_FLUBBY_FIXTURE_DEF );	
			}else
			{
				this.wheel3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
				        this.wheel3Face, BodyType.DynamicBody,  WHEEL_BUGGY_FIXTURE_DEF );	
			}
			break;
        }
       
        wheelMassData = new MassData();
        wheelMassData.I = 1f;
        if (mcqueen_game_commons.car_mode == 1) {
        	wheelMassData.mass = 6;
			this.wheel3Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 2) {
			wheelMassData.mass = 6;
			this.wheel3Body.setLinearDamping(1f);
		} else if (mcqueen_game_commons.car_mode == 3) {
			wheelMassData.mass = 6;
			this.wheel3Body.setLinearDamping(0.3f);
		} else if (mcqueen_game_commons.car_mode == 4) {
			wheelMassData.mass = 6;
			this.wheel3Body.setLinearDamping(0.1f);
		}else
		{
			wheelMassData.mass = 5;
			this.wheel3Body.setLinearDamping(1f);
		}
        this.wheel3Body.setMassData(wheelMassData);
        this.wheel3Body.setUserData("wheel3");
        levelEntities.add(this.wheel3Face);
        }
        
        /**********************************AXLES FOR SPRING*************************************************/
        
     // axle 1
        float axle1WorldCenterX = this.cart.getWorldCenter().x * 32;
        // Each axle is placed at its wheel's position, so the revolute joint anchor at the wheel
        // centre coincides with the axle.
        float axle1X = pWheel1.relativeX + axle1WorldCenterX;
        float axle1CartY = this.cartShape.getY();
        float axle1Y =  pWheel1.relativeY + axle1CartY;
        TextureRegion axle1Reg = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(axle1X, axle1Y, axle1Reg);
		// The axle sprites are half-size and hidden because they exist only to give the physics
		// body a shape. NO_FIXTURE_DEF keeps them out of every collision while their density still
		// gives them mass.
		sprite.setScale(0.5f );
        this.axle1Face = sprite;
        this.axle1Face.setVisible(false);

        this.axle1Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
            this.axle1Face, BodyType.DynamicBody,  NO_FIXTURE_DEF );
        this.axle1Body.setUserData("axel1");
        levelEntities.add(this.axle1Face);
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		axle1Face, axle1Body, true, true));
        
     // axle 2
        float axle2WorldCenterX = this.cart.getWorldCenter().x * 32;
        float axle2X = pWheel2.relativeX + axle2WorldCenterX;
        float axle2CartY = this.cartShape.getY();
        float axle2Y =  pWheel2.relativeY + axle2CartY;
        TextureRegion axle2Reg = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(axle2X, axle2Y, axle2Reg);
        this.axle2Face = sprite;
        this.axle2Face.setVisible(false);
        this.axle2Face.setScale(0.5f );

        this.axle2Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
            this.axle2Face, BodyType.DynamicBody,  NO_FIXTURE_DEF );
        this.axle2Body.setUserData("axel2");
        levelEntities.add(this.axle2Face);
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		axle2Face, axle2Body, true, true));
        if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
        // axle 3
        float axle3WorldCenterX = this.cart.getWorldCenter().x * 32;
        float axle3X = pWheel3.relativeX + axle3WorldCenterX;
        float axle3CartY = this.cartShape.getY();
        float axle3Y =  pWheel3.relativeY + axle3CartY;
        TextureRegion axle3Reg = gameTextureRegionHashMap
				.get("car_wheel");
		sprite = new Sprite(axle3X, axle3Y, axle3Reg);
        this.axle3Face = sprite;
        this.axle3Face.setVisible(false);
        this.axle3Face.setScale(0.5f );

        this.axle3Body = PhysicsFactory.createCircleBody(levelWorldPhysics,
            this.axle3Face, BodyType.DynamicBody,  NO_FIXTURE_DEF );
        this.axle3Body.setUserData("axel3");
        levelEntities.add(this.axle3Face);
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		axle3Face, axle3Body, true, true));
        }
        
        /**********************************AXLES FOR SPRING ENDS****************************************/
        
      //attach connectors
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		wheel1Face, wheel1Body, true, true));
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		wheel2Face, wheel2Body, true, true));
        if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
        levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
        		wheel3Face, wheel3Body, true, true));
        }
        
        /**********************************SPRING************************************************/
       
     // attach spring1
    	spring1 = new PrismaticJointDef();
		// Spring 1's axis is (-0.5, 0.866), tilted back 30° from vertical. Springs 2 and 3 use
		// (0.5, 0.866), tilted the other way, so front and rear suspension lean in opposite
		// directions.
		Float axis1 = (float) -Math.cos(Math.toRadians(60));
		Float axis2 = (float) Math.sin(Math.toRadians(60));
		
    	// The anchor is the cart's centre shifted by pSpring1.relativeX pixels converted to
    	// metres. With relativeX 0, all springs anchor at the cart's centre.
    	spring1.initialize(
    			this.cart,
    			this.axle1Body,
    			new Vector2(
    					this.cart.getWorldCenter().x+(pSpring1.relativeX/32f),
    					this.cart.getWorldCenter().y
    			),
    			new Vector2(
    					axis1,
    					axis2
    		)
    	);
    	
    	// Limits are measured along the axis from the position at creation. Dividing by 32 turns
    	// pixels into metres, for example 30 px becomes 0.9375 m.
    	spring1.lowerTranslation=pSpring1.lowerTranslation/32f;
    	spring1.upperTranslation=pSpring1.upperTranslation/32f;
    	spring1.enableLimit=true;
    	// With a speed of 10 and a force capped at 20, the motor keeps pushing the axle toward the
    	// upper limit. A load can still push it back, so the joint behaves like a soft spring.
    	spring1.enableMotor=true;
    	spring1.motorSpeed=10f;
    	spring1.maxMotorForce=20.0f;
		mSpring1 = (PrismaticJoint) levelWorldPhysics.createJoint(spring1);
		
		// attach spring2
		spring2 = new PrismaticJointDef();
		axis1 = (float) Math.cos(Math.toRadians(60));
		axis2 = (float) Math.sin(Math.toRadians(60));
		
    	spring2.initialize(
    			this.cart,
    			this.axle2Body,
    			new Vector2(
    					this.cart.getWorldCenter().x+(pSpring2.relativeX/32f),
    					this.cart.getWorldCenter().y
    			),
    			new Vector2(
    					axis1,
    					axis2
    		)
    	);

    	spring2.lowerTranslation=pSpring2.lowerTranslation/32f;
    	spring2.upperTranslation=pSpring2.upperTranslation/32f;
    	spring2.enableLimit=true;
    	spring2.enableMotor=true;
    	spring2.motorSpeed=10f;
    	spring2.maxMotorForce=20.0f;
		mSpring2 = (PrismaticJoint) levelWorldPhysics.createJoint(spring2);
		
      //attach spring3
		if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {

		spring3 = new PrismaticJointDef();
		axis1 = (float) Math.cos(Math.toRadians(60));
		axis2 = (float) Math.sin(Math.toRadians(60));
		
    	spring3.initialize(
    			this.cart,
    			this.axle3Body,
    			new Vector2(
    					this.cart.getWorldCenter().x+(pSpring3.relativeX/32f),
    					this.cart.getWorldCenter().y
    			),
    			new Vector2(
    					axis1,
    					axis2
    		)
    	);
    	
    	spring3.lowerTranslation=pSpring3.lowerTranslation/32f;
    	spring3.upperTranslation=pSpring3.upperTranslation/32f;
    	spring3.enableLimit=true;
    	spring3.enableMotor=true;
    	spring3.motorSpeed=10f;
    	spring3.maxMotorForce=20.0f;
		mSpring3 = (PrismaticJoint) levelWorldPhysics.createJoint(spring3);
		
		
		}
		/**********************************SPRINGS ENDS***************************************/
		
		/*********************************MOTORS*****************************/
		
		// motor 1
		this.motor1 = new RevoluteJointDef();
		
		// The revolute joint is anchored at the wheel centre, so the wheel spins about its axle.
		// Only motor 1 is enabled at creation, with speed 1 and at most 200 torque.
		motor1.initialize(this.axle1Body, this.wheel1Body, this.wheel1Body.getWorldCenter());
		motor1.enableMotor = true;
		motor1.motorSpeed = 1;
		motor1.maxMotorTorque = 200;
		mMotor1 = (RevoluteJoint)levelWorldPhysics.createJoint(motor1);
		
		// motor 2
		RevoluteJointDef motor2 = new RevoluteJointDef();
		
		motor2.initialize(this.axle2Body, this.wheel2Body, this.wheel2Body.getWorldCenter());
		// Motor 2 is created disabled, so wheel 2 rolls freely until something enables it.
		motor2.enableMotor = false;
		motor2.motorSpeed = 1;
		motor2.maxMotorTorque = 200;
		mMotor2 = (RevoluteJoint)levelWorldPhysics.createJoint(motor2);
		
		if (mcqueen_game_commons.current_toy.master_model.wheels_num == 6) {
		// motor 3
		RevoluteJointDef motor3 = new RevoluteJointDef();
		
		motor3.initialize(this.axle3Body, this.wheel3Body, this.wheel3Body.getWorldCenter());
		motor3.enableMotor = false;
		motor3.motorSpeed = 1;
		motor3.maxMotorTorque = 200;
		mMotor3 = (RevoluteJoint)levelWorldPhysics.createJoint(motor3);
		}
		
		/*********************************MOTORS ENDS*****************************/
		
	}
}
