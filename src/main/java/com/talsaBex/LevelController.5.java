package com.talsaBex;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.lorsavan.game_commons;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationInitializer;
import org.andengine.entity.particle.initializer.RotationInitializer;
import org.andengine.entity.particle.initializer.VelocityInitializer;
import org.andengine.entity.particle.modifier.AlphaModifier;
import org.andengine.entity.particle.modifier.ExpireModifier;
import org.andengine.entity.particle.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Builds one Box2D opponent car at a time and keeps its bodies and joints in public fields, which
 * each call to createOpponentc overwrites.
 */
public class LevelController {
	
	private PhysicsWorld mPhysicsWorld;
	CarObject mOpponentc;
	RevoluteJointDef FrontJointDefOpp3;
	RevoluteJointDef BackJointDefOpp3;
	
	public Body opponentBodyc, FrontTireBodyOpp3, BackTireBodyOpp3, playerBody;
	public PrismaticJoint spring1c, spring2c, spring3c;
    public RevoluteJoint frontJointc;
    public RevoluteJoint backJointc, back2Jointc;
    public DistanceJoint distanceJoint1c, distanceJoint2c, distanceJoint3c;
	public Sprite frontTire, BackTireSpriteOpp;
	public float rjMotorSpeedc;
	public Sprite connect1, connect2, connect3;
	
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category bits 2, mask bits 1 and
	 * group 0. Category 2 with mask 1 lets these fixtures collide only with category-1 fixtures,
	 * so the chassis, connectors and wheels of this car pass through one another and through any
	 * other category-2 part.
	 */
	public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.1f, false, (short)2,(short)1,(short)0);
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f, false, (short)2,(short)1,(short)0);
	public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0.0f, 0.6f, false, (short)2,(short)1,(short)0);
	public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0.0f, 0.7f, false, (short)2,(short)1,(short)0);

	/**
	 * yInit scales the spawn height. Every y position in createOpponentc is yInit * 1240 plus an
	 * offset.
	 */
	public int yInit = 8;
	private LongMapMainGame gameLogicController;
	

	/**
	 * Builds the opponent car: smoke particles, chassis, wheels, suspension
	 * connectors and joints, and attaches the sprites to the level scene.
	 */
	public void createOpponentc(TextureRegion mAstroNutTextureRegion, int x, int y, int num_wheels,int type_car) {
		
		if(num_wheels == 6){
			
			// This is set only for exactly six wheels. This method never sets it back to false, so
			// a later four-wheel call leaves an earlier true in place.
			gameLogicController.opponent3_has_6_wheels = true;
		}
		
			float fupper_shock = (float) 2.3;
			float rupper_shock = (float) 2.3;
			float fchassis_clearance = (float) 0.1;
			float rchassis_clearance = (float) 0.1;
			int carLift = 5;
			// These are defaults. Only num_wheels == 4 with a type_car outside 0..4 keeps them.
			// They use playerBody's mass, so playerBody must be set before this call. The branches
			// below divide opponent mass times gravity by 1.1 for the front and by 0.8 for the
			// rear. That makes the rear limit 1.1 / 0.8 = 1.375 times the front, or about 1.222
			// with type 4's 0.9.
			float fpjMotorForce = (float) (playerBody.getMass() * mPhysicsWorld.getGravity().y / (1.1f));
			float rpjMotorForce = (float) (playerBody.getMass() * mPhysicsWorld.getGravity().y / (1.1f));
			// These stay 0 when num_wheels is 4 and type_car is outside 0..4.
			float tiresW = 0, tiresH = 0;
			
			int Zindex_Front = 100;
			int Zindex_Back = 90;
			
			//*******PARTICULAS!!!****************************************************************
			
			gameLogicController.opp3_engine_fire_emitter = new PointParticleEmitter(0, 0);
			
			
			int RMin =gameLogicController.RMin;
			int RMax = gameLogicController.RMax;
			int PMaX = gameLogicController.PMaX;
			gameLogicController.opp3_engine_fire_particle = new ParticleSystem(gameLogicController.opp3_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp3CarSmokeTextureRegion);
			// GL_SRC_ALPHA with GL_ONE adds each particle's colour to what lies behind it, so
			// overlapping smoke brightens instead of covering.
			gameLogicController.opp3_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			
			int smokeRNDConfig = game_commons.randInt(1, 5);
				
			// The five cases differ only in the ScaleModifier start and end scale, and cases 1 and
			// 4 are identical. A value outside 1..5 leaves the system with no initializers or
			// modifiers.
			switch (smokeRNDConfig) {
			case 1:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				// Particles grow from scale 4 to 9 over their first second, and ExpireModifier
				// removes them at 1 second. AlphaModifier fades them from 2 to 0 over the same
				// span.
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			case 2:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 11, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			case 3:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(3, 9, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			case 4:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			case 5:
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2 , -10, 0, 0));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
				gameLogicController.opp3_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 8, 0, 1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.opp3_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0 , 0 , 1));
				break;
				
			default:
				break;
				
			}

			gameLogicController.opp3_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
			gameLogicController.opp3_engine_fire_emitter.setCenter(0, yInit*1240);
			gameLogicController.opp3_engine_fire_particle.setVisible(true);
			gameLogicController.opp3_engine_fire_particle.setParticlesSpawnEnabled(true);
			
			
			// The chassis spawns at yInit * 1240, which is 9920 with yInit 8. Wheels start at +15
			// (9935), and connectors start at minus carLift (9910 for carLift 10).
			mOpponentc = new CarObject(570, yInit*1240, 330, 205, mAstroNutTextureRegion,this,gameLogicController, false);
			// The box takes its size from mOpponentc, 330 by 205.
			opponentBodyc = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentc, BodyType.DynamicBody, FIXTURE);
			// An angular damping of 5 slows chassis rotation, so the car resists spinning while
			// airborne.
			opponentBodyc.setAngularDamping(5.0f);
			
			
			
			
			if(num_wheels == 4){
			
					switch (type_car) {
					
					// RANDOM CARS *****************************************************************
					case 0: 
						fupper_shock = (float) 2.4;
						rupper_shock = (float) 2.4;
						fchassis_clearance = (float) 0.4;
						rchassis_clearance = (float) 0.4;
						carLift = 10;
						fpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f));
						rpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f));
						
						// Wheel image ranges are w0..w13 for types 0 and 1, w21..w27 for types 2
						// and 4, w14..w20 for type 3, and w0..w13 for the six-wheel build.
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
						// Clearing the body atlas before loading at (0, 0) lets each call's new
						// body image take the same slot.
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2)+"LM.png", 0, 0);
						tiresW = 50;
						tiresH = 50;
						break;
						
					case 1: 
						fupper_shock = (float) 2.4;
						rupper_shock = (float) 2.4;
						fchassis_clearance = (float) 0.4;
						rchassis_clearance = (float) 0.4;
						carLift = 10;
						fpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f));
						rpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f));
						
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2)+"LM.png", 0, 0);
						tiresW = 50;
						tiresH = 50;
						break;
						
					case 2: 
						fupper_shock = (float) 2.4;
						rupper_shock = (float) 2.4;
						fchassis_clearance = (float) 0.4;
						rchassis_clearance = (float) 0.4;
						carLift = 12;
						fpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f));
						rpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f));
						
						
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2)+"LM.png", 0, 0);
						tiresW = 57;
						tiresH = 57;
						break;
						
					case 3: 
						fupper_shock = (float) 2.6;
						rupper_shock = (float) 2.6;
						fchassis_clearance = (float) 0.4;
						rchassis_clearance = (float) 0.4;
						carLift = 15;
						fpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f));
						rpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f));
						
						
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14, 20)+"LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2)+"LM.png", 0, 0);
						tiresW = 57;
						tiresH = 57;
						break;
						
					case 4: 
						fupper_shock = (float) 2.4;
						rupper_shock = (float) 2.4;
						fchassis_clearance = (float) 0.4;
						rchassis_clearance = (float) 0.4;
						carLift = 10;
						fpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f));
						rpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.9f));
						
						gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
								gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2)+"LM.png", 0, 0);
						tiresW = 53;
						tiresH = 53;
						break;
						
					default:
							break;
					}
			
			}else{
				
					// Any num_wheels other than 4 lands here and gets the six-wheel tuning. Only
					// exactly 6 adds the third wheel, connector and joints, so other counts get
					// two wheels.
					fupper_shock = (float) 2.6;
					rupper_shock = (float) 2.6;
					fchassis_clearance = (float) 0.4;
					rchassis_clearance = (float) 0.4;
					carLift = 17;
					fpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (1.1f));
					rpjMotorForce = (float) (opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / (0.8f));
					
					gameLogicController.Opp3WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp3WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
					gameLogicController.OppCar3Texture.clearTextureAtlasSources();
					gameLogicController.OppCar3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, 
							gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2)+"LM.png", 0, 0);
					tiresW = 45;
					tiresH = 45;
					
			}
		
		
		frontTire = new Sprite(745, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp3WheelTextureRegion);
        FrontTireBodyOpp3 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp3);
        
        BackTireSpriteOpp = new Sprite( 585, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp3WheelTextureRegion);
        BackTireBodyOpp3 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp3);
        

		if(num_wheels == 4){
        
		        if(type_car == 3){
		        	mOpponentc.setZIndex(Zindex_Back);
		        	frontTire.setZIndex(Zindex_Front);
		        	BackTireSpriteOpp.setZIndex(Zindex_Front);
		        }
				else if(type_car == 4){
					mOpponentc.setZIndex(Zindex_Back);
					frontTire.setZIndex(Zindex_Front);
					BackTireSpriteOpp.setZIndex(Zindex_Front);
				
				}else{
					mOpponentc.setZIndex(Zindex_Front);
				     frontTire.setZIndex(Zindex_Back);
				     BackTireSpriteOpp.setZIndex(Zindex_Back);
		                }
		        
		}else{
			
			mOpponentc.setZIndex(Zindex_Front);
		     frontTire.setZIndex(Zindex_Back);
		     BackTireSpriteOpp.setZIndex(Zindex_Back);
			
		}
        
        
        mOpponentc.setZIndex(Zindex_Front);
	     frontTire.setZIndex(Zindex_Back);
	     BackTireSpriteOpp.setZIndex(Zindex_Back);
	     
	     
        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1 = null;
        if(num_wheels == 6){
	        // The second rear wheel starts at the same x, 585, as the first. Because of the
	        // collision mask the two never push each other apart.
	        BackTire2SpriteOpp = new Sprite( 585, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp3WheelTextureRegion);
	        BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyType.DynamicBody, bw);
	        
	        BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
	        BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }


	     connect2 = new Sprite(765, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyType.DynamicBody, fd);
        
        connect1 = new Sprite(605, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyType.DynamicBody, fd);
        
        
        Body connectionBody3 = null;
        
        if(num_wheels == 6){
	        connect3 = new Sprite(595, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
	     
	     
			connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyType.DynamicBody, fd);
        
        }
		
        PrismaticJointDef springdef1, springdef2;
        PrismaticJointDef springdef3 = null;
        
        
    
        	
        	if(num_wheels == 6){
        		
        		 springdef2 = new PrismaticJointDef();
                 springdef2.initialize(opponentBodyc, connectionBody2, new Vector2 ( connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y-fchassis_clearance), new Vector2(0f,1f));
                 // Setting localAnchorA after initialize replaces the chassis-side anchor that
                 // initialize derived from the world point, in chassis-local units. Keep it after
                 // initialize or the override is lost. The six-wheel front mount sits at x 3
                 // instead of the four-wheel 2.7625.
                 springdef2.localAnchorA.set(3, -2.575f);
                 springdef2.collideConnected = false;
                 // With lower limit 0, upper limit upper_shock and a motor at 2.5 along axis (0,
                 // 1), the motor drives the connector toward upper_shock with at most
                 // maxMotorForce. Any larger load pushes it back toward 0, and that gives the
                 // suspension its spring.
                 springdef2.lowerTranslation = -(0f);
                 springdef2.upperTranslation = fupper_shock;
                 springdef2.enableLimit = true;
                 
                 springdef2.enableMotor = true;

                 springdef2.motorSpeed = 2.5f;
                 springdef2.maxMotorForce = (float) (fpjMotorForce);
        		
        		
        		
        	}else{
        		
        		
        		
        		    springdef2 = new PrismaticJointDef();
			        springdef2.initialize(opponentBodyc, connectionBody2, new Vector2 ( connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y-fchassis_clearance), new Vector2(0f,1f));
			        springdef2.localAnchorA.set(2.7625f, -2.575f);
			        springdef2.collideConnected = false;
			        springdef2.lowerTranslation = -(0f);
			        springdef2.upperTranslation = fupper_shock;
			        springdef2.enableLimit = true;
			        
			        springdef2.enableMotor = true;
			        springdef2.motorSpeed = 2.5f;
			        springdef2.maxMotorForce = (float) (fpjMotorForce);
        		
        		
        		
        	}
        
        
        
           if(num_wheels == 6){
        	    springdef1 = new PrismaticJointDef();
		        springdef1.initialize(opponentBodyc, connectionBody1, new Vector2 ( connectionBody1.getWorldCenter().x , connectionBody1.getWorldCenter().y-rchassis_clearance), new Vector2(0f,1f));
		        springdef1.localAnchorA.set(-0.75625f, -2.575f);
		        springdef1.collideConnected = false;
		        springdef1.lowerTranslation = -(0f);
		        springdef1.upperTranslation = rupper_shock;
		        springdef1.enableLimit = true;
		      
		        springdef1.enableMotor = true;

		        springdef1.motorSpeed = 2.5f;
		        springdef1.maxMotorForce = (float) (rpjMotorForce);
           
	            springdef3 = new PrismaticJointDef();
	            // The third connector is the rear-most mount at x -2.25625, with the middle one at
	            // -0.75625. Both rear springs use rupper_shock and rpjMotorForce.
	            springdef3.initialize(opponentBodyc, connectionBody3,new Vector2 (connectionBody3.getWorldCenter().x , connectionBody3.getWorldCenter().y-rchassis_clearance), new Vector2(0f,1f));
	            springdef3.localAnchorA.set(-2.25625f, -2.575f);
	            springdef3.collideConnected = false;
	            springdef3.lowerTranslation = -(0f);
	            springdef3.upperTranslation = rupper_shock;
	            springdef3.enableLimit = true;
				          
	            springdef3.enableMotor = true;
	
	            springdef3.motorSpeed = 2.5f;
	            springdef3.maxMotorForce = (float) (rpjMotorForce);
		        
        	}else{
        		
        		
        			springdef1 = new PrismaticJointDef();
			        springdef1.initialize(opponentBodyc, connectionBody1, new Vector2 ( connectionBody1.getWorldCenter().x , connectionBody1.getWorldCenter().y-rchassis_clearance), new Vector2(0f,1f));
			        springdef1.localAnchorA.set(-1.75625f, -2.575f);
			        springdef1.collideConnected = false;
			        springdef1.lowerTranslation = -(0f);
			        springdef1.upperTranslation = rupper_shock;
			        springdef1.enableLimit = true;
			        
			        springdef1.enableMotor = true;

			        springdef1.motorSpeed = 2.5f;
			        springdef1.maxMotorForce = (float) (rpjMotorForce);
			        
			        
        	}
        
        // Wheel speed is the shared opponent speed plus 3. For example, a speed of 10 gives 13,
        // which is stored negated on each wheel joint.
        rjMotorSpeedc = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED+3;
        FrontJointDefOpp3 = new RevoluteJointDef();
        FrontJointDefOpp3.initialize(FrontTireBodyOpp3, connectionBody2, FrontTireBodyOpp3.getWorldCenter());
        FrontJointDefOpp3.collideConnected = false;
        
        // The wheel motors start disabled, so maxMotorTorque and motorSpeed have no effect until
        // the motor is enabled on the created joint. A negative speed turns the wheel clockwise in
        // Box2D's sign convention.
        FrontJointDefOpp3.enableMotor = false;
        FrontJointDefOpp3.maxMotorTorque = 5000;
        FrontJointDefOpp3.motorSpeed =  -rjMotorSpeedc;
        
        
        BackJointDefOpp3 = new RevoluteJointDef();
        BackJointDefOpp3.initialize(BackTireBodyOpp3,connectionBody1, BackTireBodyOpp3.getWorldCenter());
        BackJointDefOpp3.collideConnected = false;
        
        BackJointDefOpp3.enableMotor = false;
        BackJointDefOpp3.maxMotorTorque = 5000;
        BackJointDefOpp3.motorSpeed = -rjMotorSpeedc;
        
        RevoluteJointDef BackJointDef2Opp1 = null;
        if(num_wheels == 6){
	        BackJointDef2Opp1 = new RevoluteJointDef();
	        BackJointDef2Opp1.initialize(BackTire2BodyOpp1,connectionBody3, BackTire2BodyOpp1.getWorldCenter());
	        BackJointDef2Opp1.collideConnected = false;
	        BackJointDef2Opp1.enableMotor = false;
	        BackJointDef2Opp1.maxMotorTorque = 5000;
	        BackJointDef2Opp1.motorSpeed = -rjMotorSpeedc;
        }
        
        
        
        
        
        DistanceJointDef disdef2 = new DistanceJointDef();
        // The anchor sits 37.5 units right of the chassis centre and 0.5 above it. disdef1 and
        // disdef3 mirror it at -37.5, so both rear wheels share one chassis anchor.
        disdef2.initialize(opponentBodyc, FrontTireBodyOpp3, new Vector2 (opponentBodyc.getWorldCenter().x+37.5f, opponentBodyc.getWorldCenter().y+ 0.5f) , FrontTireBodyOpp3.getWorldCenter());
        disdef2.collideConnected = false;
        // 10 Hz with damping ratio 1.0 makes the link soft but critically damped, so a wheel
        // pulled from its rest distance returns without overshoot.
        disdef2.frequencyHz  = 10.0f;
        disdef2.dampingRatio = 1.0f;
        
        
        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodyc, BackTireBodyOpp3, new Vector2 (opponentBodyc.getWorldCenter().x-37.5f, opponentBodyc.getWorldCenter().y+ 0.5f) , BackTireBodyOpp3.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz  = 10.0f;
        disdef1.dampingRatio = 1.0f;
        
        
        DistanceJointDef disdef3 = null;
        if(num_wheels == 6){
	        disdef3 = new DistanceJointDef();
	        disdef3.initialize(opponentBodyc, BackTire2BodyOpp1, new Vector2 (opponentBodyc.getWorldCenter().x-37.5f, opponentBodyc.getWorldCenter().y+ 0.5f) , BackTire2BodyOpp1.getWorldCenter());
	        disdef3.collideConnected = false;
	        disdef3.frequencyHz  = 10.0f;
	        disdef3.dampingRatio = 1.0f;
	        
	        
        }
		  // Joints are created only after every body and definition exists. The six-wheel
		  // definitions stay null for any other wheel count, so each createJoint for spring3c,
		  // back2Jointc and distanceJoint3c must keep the same num_wheels == 6 guard as the code
		  // that builds its definition.
		  spring1c = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1); 
	      spring2c = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2); 
	      
	      if(num_wheels == 6){
	    	  spring3c = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
	      }
	      
	        frontJointc = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp3);
	        backJointc = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp3);
	        
	        if(num_wheels == 6){
		        back2Jointc = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);
		        
	        }
	        
	        distanceJoint1c = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
	        distanceJoint2c = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
	        if(num_wheels == 6){
	        	distanceJoint3c = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);
	        	
	        }
	        
        // Each connector copies its body's position and rotation onto the sprite on every physics
        // step.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentc, opponentBodyc, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp3, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp3, true, true));
        if(num_wheels == 6){
        	mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
        	
        }
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if(num_wheels == 6){
        	mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
        }
        
        
        gameLogicController.levelScene.attachChild(mOpponentc);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
        if(num_wheels == 6){
        	gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        }
        gameLogicController.levelScene.attachChild(frontTire);
        gameLogicController.levelScene.attachChild(gameLogicController.opp3_engine_fire_particle);
        // AndEngine applies z-index only when children are sorted, so this sort must come after
        // every attachChild and setZIndex above.
        gameLogicController.levelScene.sortChildren();
        
        
        
}      
        
        
	
	
}
