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
 * This class holds the physics bodies, joints and sprites of one opponent car, built by
 * createOpponentd.
 */
public class LevelController {

	//Car physics definitions
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f, false, (short)2, (short)1, (short)0);
	
	
	
	public Body opponentBodyd;
    CarObject mOpponentd;
    
    public Body playerBody;
    
    /**
     * Every part of the car is placed relative to yInit * 1240; with 8 that is y 9920.
     */
    public int yInit = 8;
    
    public float rjMotorSpeedd;
    
    //Prismatic joint d varibles
    public PrismaticJoint spring3d;    
    public PrismaticJoint spring2d;
    public PrismaticJoint spring1d;   
    
    
    //Revolute (Joint motor) joint d varibles
    public  RevoluteJoint back2Jointd;    
    public RevoluteJoint frontJointd;
    public RevoluteJoint backJointd;
   
    //Distance joint d varibles
    public DistanceJoint distanceJoint1d;
    public DistanceJoint distanceJoint2d;
    public  DistanceJoint distanceJoint3d;
    
    
    
    private PhysicsWorld mPhysicsWorld;
    
    private LongMapMainGame gameLogicController;
       
    //Cars Textures
    public Sprite frontTire;
    
    public  Body FrontTireBodyOpp4;
    public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0.0f, 0.6f, false, (short)2, (short)1, (short)0);
    RevoluteJointDef FrontJointDefOpp4;
    
    public Body BackTireBodyOpp4;
    /**
     * The rear tires use this def; it is denser and grippier than the front's fw (1.8 and 0.7
     * against 1.5 and 0.6).
     */
    public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0.0f, 0.7f, false, (short)2, (short)1, (short)0);
    RevoluteJointDef BackJointDefOpp4;
    
    //Connection Bodies
    public Sprite connect2;
    public Sprite connect1;
    public Sprite connect3;
   
    public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.1f, false, (short)2, (short)1, (short)0);
    
    
    
    public  Sprite BackTireSpriteOpp;
    
    
    /**
     * Builds the opponent car and adds it to the level scene: a chassis, two or three wheels each
     * on its own connector body, a suspension, wheel and distance joint per wheel, and a smoke
     * emitter. gameLogicController, mPhysicsWorld and playerBody must already be set. Each call
     * overwrites the car fields here and the particle system held by gameLogicController.
     */
    public void createOpponentd(
			 TextureRegion mAstroNutTextureRegion, int x, int y, int num_wheels, int type_car) {
    	
    	// Only exactly 6 sets the flag and builds the third wheel set. Any value other than 4
    	// takes the six-wheel tuning further down, even with two wheels.
    	if(num_wheels==6){
			gameLogicController.opponent4_has_6_wheels=true;
        }
    	
    	float fupper_shock=2.3f,rupper_shock=2.3f,fchassis_clearance=.1f,rchassis_clearance=.1f;
    	int carLift=5;
    	// These defaults use the player's body, so playerBody must exist before this call. Every
    	// branch below recomputes them from the opponent's own mass. They survive only when
    	// num_wheels is 4 and type_car lies outside 0 to 4.
    	float fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    	float rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    	float tiresW=0.0f, tiresH=0.0f;
    	// Children with the higher z index are drawn on top once the scene is sorted.
    	int Zindex_Front=120 ,Zindex_Back=110 ;
    	
        gameLogicController.opp4_engine_fire_emitter = new PointParticleEmitter(0, 0);
        
        int RMin=gameLogicController.RMin;int RMax=gameLogicController.RMax;
        int PMaX=gameLogicController.PMaX;
        
        gameLogicController.opp4_engine_fire_particle = new ParticleSystem(gameLogicController.opp4_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp4CarSmokeTextureRegion);
        // Additive blending makes overlapping particles brighten instead of covering each other.
        gameLogicController.opp4_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        

		//Random smoke configuration; the cases differ only in the scale range
		int smokeRNDConfig;
		// The scale ranges per case are 4–9, 5–11, 3–9, 4–9 and 5–8, so cases 1 and 4 produce the
		// same smoke.
		smokeRNDConfig = game_commons.randInt(1, 5);
		switch(smokeRNDConfig){
		case 1:
			// Smoke starts moving left at 2 to 10 along x with no vertical speed; acceleration
			// then spreads it.
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		    
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
		    
			break;
			
		case 2:
			
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		    
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 11.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			
		    
            
			break;
			
		case 3:
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		    
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(3.0f, 9.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			 
			break;
			
		case 4:
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		    
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			 
			break;
			
		case 5:
			gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2f, -10f, 0, 0));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3f, 3f, -3f, -5f));
		    gameLogicController.opp4_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
		   
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 8.0f, 0, 1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
            gameLogicController.opp4_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			 
			break;
		}
		
        // This places the smoke at the layer gameLogicController sets for opponent particles.
        gameLogicController.opp4_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
        // The emitter starts at x 0 on the car's spawn line, 8 * 1240 = 9920.
        gameLogicController.opp4_engine_fire_emitter.setCenter(0, yInit * 1240);
        gameLogicController.opp4_engine_fire_particle.setVisible(true);
        gameLogicController.opp4_engine_fire_particle.setParticlesSpawnEnabled(true);
       
        
        
      //Car creation section
        mOpponentd = new CarObject(100, yInit * 1240, 330*1, 205*1,
                mAstroNutTextureRegion, this,  gameLogicController, false);
       
       
        
        opponentBodyd = PhysicsFactory.createBoxBody(this.mPhysicsWorld, mOpponentd,
                BodyType.DynamicBody, FIXTURE);
        // A damping of 5 makes the chassis's spin decay quickly after bumps.
        opponentBodyd.setAngularDamping(5f);
        
        if(num_wheels==4){
			switch(type_car){
			case 0:
				
				fupper_shock = 2.4f;rupper_shock = 2.4f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 10;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				// The rear shock gets more force than the front. With divisor 0.8 against 1.1 the
				// rear is 1.1 / 0.8 = 1.375 times the front; type 4 uses 0.9, about 1.22 times.
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
				

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
		        // Clearing the body atlas first lets the newly chosen body image load at 0,0 on
		        // every call without overlapping an earlier one.
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type0_r1, 
		        		gameLogicController.range_index_type0_r2)+"LM.png", 0, 0);
		        
		        tiresW=50.0f;tiresH=50.0f;
				break;
				
			case 1:
							
				fupper_shock = 2.4f;rupper_shock = 2.4f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 10;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
				
				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type1_r1, 
		        		gameLogicController.range_index_type1_r2)+"LM.png", 0, 0);
				tiresW=50.0f;tiresH=50.0f;
				break;
				
			case 2:
				fupper_shock = 2.4f;rupper_shock = 2.4f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 12;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
				
				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);//21 to 27
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type2_r1, 
		        		gameLogicController.range_index_type2_r2)+"LM.png", 0, 0);
				tiresW=57.0f;tiresH=57.0f;
				break;
				
			case 3:
				
				fupper_shock = 2.6f;rupper_shock = 2.6f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 15;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
				
				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14, 20)+"LM.png", 0, 0);//14 to 20
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type3_r1, 
		        		gameLogicController.range_index_type3_r2)+"LM.png", 0, 0);
			    tiresW=57.0f;tiresH=57.0f;
				break;
			
			case 4:
				fupper_shock = 2.4f;rupper_shock = 2.4f;
				fchassis_clearance = .4f;rchassis_clearance = .4f;
				carLift = 10;
				fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
				rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.9f));
				
				
				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);//21 to 27
		        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
		        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type4_r1, 
		        		gameLogicController.range_index_type4_r2)+"LM.png", 0, 0);
		        
		        tiresW=53.0f;tiresH=53.0f;
				break;
			
			
			}
        }else{
        	fupper_shock = 2.6f;rupper_shock = 2.6f;
			fchassis_clearance = .4f;rchassis_clearance = .4f;
			carLift = 17;
			fpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/1.1f));
			rpjMotorForce = (opponentBodyd.getMass() * (mPhysicsWorld.getGravity().y/0.8f));
			
			
		
			gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
	        gameLogicController.OppCar4Texture.clearTextureAtlasSources();
	        gameLogicController.OppCar4TextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type6_r1, 
	        		gameLogicController.range_index_type6_r2)+"LM.png", 0, 0);
			tiresW=45.0f;tiresH=45.0f;
        }
        
        
      
        
        frontTire = new Sprite(315, yInit * 1240+15, tiresW * 1, tiresH * 1, gameLogicController.Opp4WheelTextureRegion);
       
        // The circle body takes its radius from the sprite, so tiresW from the branch above sets
        // the wheel size.
        this.FrontTireBodyOpp4 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, frontTire, BodyType.DynamicBody, fw);
       
        // This keeps the body reachable from the sprite.
        frontTire.setUserData(FrontTireBodyOpp4);
        
        //BACK TIRE WHEEL/////////////////////////
        this.BackTireSpriteOpp =new Sprite(155, yInit * 1240+15, tiresW * 1, tiresH * 1, gameLogicController.Opp4WheelTextureRegion);
       
        this.BackTireBodyOpp4 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTireSpriteOpp, BodyType.DynamicBody, bw);
        this.BackTireSpriteOpp.setUserData(BackTireBodyOpp4);
        
        if(num_wheels==4){
        	if(type_car==3){
				mOpponentd.setZIndex(Zindex_Back);
			    frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);
			
			}else if(type_car==4){
				mOpponentd.setZIndex(Zindex_Back);
			    frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);
				
			}else{
				mOpponentd.setZIndex(Zindex_Front);
			    frontTire.setZIndex(Zindex_Back);
				BackTireSpriteOpp.setZIndex(Zindex_Back);			
			}
        }else{
        	mOpponentd.setZIndex(Zindex_Front);
		    frontTire.setZIndex(Zindex_Back);
			BackTireSpriteOpp.setZIndex(Zindex_Back);
        }
        
        
        // These three calls run for every car after the branch above, so the chassis always ends
        // up at 120 and the tires at 110. After sorting, the tires are drawn behind the body
        // whatever type_car was.
        mOpponentd.setZIndex(Zindex_Front);
	    frontTire.setZIndex(Zindex_Back);
		BackTireSpriteOpp.setZIndex(Zindex_Back);
		
		 Sprite BackTire2SpriteOpp = null;
		 Body BackTire2BodyOpp1 = null;
		if(num_wheels==6){
			  BackTire2SpriteOpp =
		                new Sprite(155, yInit * 1240+15, tiresW * 1, tiresH * 1, gameLogicController.Opp4WheelTextureRegion);
			   
			  // The second rear tire shares the back tire's start position and the rear fixture
			  // def bw. Its connector sits 10 pixels further back at x 165.
			  BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTire2SpriteOpp, BodyType.DynamicBody, bw);
			  BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			  BackTire2SpriteOpp.setZIndex(Zindex_Back);
		}
		
		
		//------------------
		connect2 = new Sprite(335, yInit * 1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect2, BodyType.DynamicBody, fd);
      
        // The connectors start carLift pixels above the chassis line. For example, type 3 lifts by
        // 15, so they start at 9920 - 15 = 9905.
        connect1 = new Sprite(175,  yInit * 1240 -carLift, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect1,
                BodyType.DynamicBody, fd);
        
        // This stays null unless num_wheels is 6, and every later use of it sits inside that same
        // check.
        Body connectionBody3=null;
        if(num_wheels==6){
	        connect3 = new Sprite(165, yInit * 1240 -carLift, 30, 66, gameLogicController.connectTextureRegion);
	        connectionBody3 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect3,
	                BodyType.DynamicBody, fd);
        } 
        
        
        PrismaticJointDef springdef2 = null;
        if(num_wheels==6){
        	springdef2 = new PrismaticJointDef();
        	// The world point, lowered by the chassis clearance, sets the connector-side anchor.
        	// The axis (0,1) makes the connector slide vertically relative to the chassis.
        	springdef2.initialize(opponentBodyd, connectionBody2, new Vector2
            (connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y-fchassis_clearance)
            , new Vector2(0,1));
        	// This replaces the chassis-side anchor that initialize computed. The axis, reference
        	// angle and connector-side anchor from initialize are kept. The offset is in
        	// chassis-local meters: the front sits 2.7625 forward with four wheels and 3 with six.
        	springdef2.localAnchorA.set(3f, -2.575f);
	        springdef2.collideConnected = false;
	        springdef2.lowerTranslation = -0f;
	        // Travel runs from 0 up to the shock length. The motor pushes toward the upper limit
	        // at 2.5 but never with more than maxMotorForce, so load beyond that force compresses
	        // the shock and it extends again when unloaded.
	        springdef2.upperTranslation = fupper_shock;  
	        springdef2.enableLimit = true;
	        springdef2.enableMotor=true;
	        springdef2.motorSpeed=2.5f;
	        springdef2.maxMotorForce=fpjMotorForce;
	        
        }else{
        	springdef2 = new PrismaticJointDef();
	        springdef2.initialize(opponentBodyd, connectionBody2, new Vector2
	            (connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y-fchassis_clearance)
	            , new Vector2(0,1));
	        	springdef2.localAnchorA.set(2.7625f, -2.575f);
		        springdef2.collideConnected = false;
		        springdef2.lowerTranslation = -0f;
		        springdef2.upperTranslation = fupper_shock;  
		        springdef2.enableLimit = true;
		        springdef2.enableMotor=true;
		        springdef2.motorSpeed=2.5f;
		        springdef2.maxMotorForce=fpjMotorForce;
	       
        }
        
       
	        
        PrismaticJointDef springdef3 = null;
        PrismaticJointDef springdef1;
        
       if(num_wheels==6){
        	springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyd, connectionBody1, new Vector2
		            (connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y-rchassis_clearance)
		            , new Vector2(0,1));
			springdef1.localAnchorA.set(-0.75625f, -2.575f);
	        springdef1.collideConnected = false;
	        springdef1.lowerTranslation = -0f;
	        springdef1.upperTranslation = rupper_shock;  
	        springdef1.enableLimit = true;
	        springdef1.enableMotor=true;
	        springdef1.motorSpeed=2.5f;
	        springdef1.maxMotorForce=rpjMotorForce;
	        
	        springdef3 = new PrismaticJointDef();
			springdef3.initialize(opponentBodyd, connectionBody3, new Vector2
		            (connectionBody3.getWorldCenter().x,connectionBody3.getWorldCenter().y-rchassis_clearance)
		            , new Vector2(0,1));
			springdef3.localAnchorA.set(-2.25625f, -2.575f);
	        springdef3.collideConnected = false;
	        springdef3.lowerTranslation = -0f;
	        springdef3.upperTranslation = rupper_shock;  
	        springdef3.enableLimit = true;
	        springdef3.enableMotor=true;
	        springdef3.motorSpeed=2.5f;
	        springdef3.maxMotorForce=rpjMotorForce;
			
        }else{
        	springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyd, connectionBody1, new Vector2
		            (connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y-rchassis_clearance)
		            , new Vector2(0,1));
			springdef1.localAnchorA.set(-1.75625f, -2.575f);
	        springdef1.collideConnected = false;
	        springdef1.lowerTranslation = -0f;
	        springdef1.upperTranslation = rupper_shock;  
	        springdef1.enableLimit = true;
	        springdef1.enableMotor=true;
	        springdef1.motorSpeed=2.5f;
	        springdef1.maxMotorForce=rpjMotorForce;
			
        }
       
       
       
     //Revolute joints linking the wheels to the connection bodies
        
        rjMotorSpeedd = (LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED)-5;
        FrontJointDefOpp4 = new RevoluteJointDef();
        FrontJointDefOpp4.initialize(FrontTireBodyOpp4, connectionBody2, FrontTireBodyOpp4.getWorldCenter());
        FrontJointDefOpp4.collideConnected = false;
        // The motor starts off, so the wheel turns freely. The torque and speed only act once the
        // motor is enabled on the created joint.
        FrontJointDefOpp4.enableMotor=false;
        FrontJointDefOpp4.maxMotorTorque = 5000.0f;
        // Both the negation and the -5 feed this value. A DINAMIC_OPPONENT_SPEED of 20 gives
        // rjMotorSpeedd 15 and a motor speed of -15 rad/s.
        FrontJointDefOpp4.motorSpeed = -rjMotorSpeedd;
        
        
        BackJointDefOpp4 = new RevoluteJointDef();
        BackJointDefOpp4.initialize(BackTireBodyOpp4, connectionBody1, BackTireBodyOpp4.getWorldCenter());
        BackJointDefOpp4.collideConnected = false;
        BackJointDefOpp4.enableMotor=false;
        BackJointDefOpp4.maxMotorTorque = 5000.0f;
        BackJointDefOpp4.motorSpeed = -rjMotorSpeedd;
        
        RevoluteJointDef BackJointDef2Opp1 = null;
        if(num_wheels==6){
	        BackJointDef2Opp1 = new RevoluteJointDef();
	        BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
	        BackJointDef2Opp1.collideConnected = false;
	        BackJointDef2Opp1.enableMotor=false;
	        BackJointDef2Opp1.maxMotorTorque = 5000.0f;
	        BackJointDef2Opp1.motorSpeed = -rjMotorSpeedd;
        }
        //-------------------------------------------------------------------------------------------------------
        
        DistanceJointDef disdef2 = new DistanceJointDef();
        disdef2.initialize(opponentBodyd, FrontTireBodyOpp4,
                new Vector2(opponentBodyd.getWorldCenter().x+37.5f, opponentBodyd.getWorldCenter().y+0.5f),
                        FrontTireBodyOpp4.getWorldCenter());
        disdef2.collideConnected = false;
        // A nonzero frequency turns the joint into a spring instead of a rigid link. At 10 Hz with
        // a damping ratio of 1 it is stiff and critically damped, pulling the wheel back to the
        // length measured at creation without oscillating.
        disdef2.frequencyHz = 10;
        disdef2.dampingRatio = 1;
        
        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodyd, BackTireBodyOpp4,
                new Vector2(opponentBodyd.getWorldCenter().x-37.5f, opponentBodyd.getWorldCenter().y+0.5f),
                BackTireBodyOpp4.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10;
        disdef1.dampingRatio = 1;
        
        DistanceJointDef disdef3 = null;
        if(num_wheels==6){
	        disdef3 = new DistanceJointDef();
	        disdef3.initialize(opponentBodyd, BackTire2BodyOpp1,
	                new Vector2(opponentBodyd.getWorldCenter().x-37.5f, opponentBodyd.getWorldCenter().y+0.5f),
	                BackTire2BodyOpp1.getWorldCenter());
	        disdef3.collideConnected = false;
	        disdef3.frequencyHz = 10;
	        disdef3.dampingRatio = 1;
        }

           
        
        // Joints are created only after every body and definition exists. springdef3 and the other
        // six-wheel definitions are null otherwise, so they stay behind the same check.
        this.spring1d = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef1);
        this.spring2d = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef2);
        if(num_wheels==6){
        this.spring3d = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef3);}
       
        
        this.frontJointd=(RevoluteJoint) this.mPhysicsWorld.createJoint(FrontJointDefOpp4);
        this.backJointd=(RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDefOpp4);
        if(num_wheels==6){
        this.back2Jointd=(RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDef2Opp1);}
        
        
        this.distanceJoint1d = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef1);
        this.distanceJoint2d = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef2);
        if(num_wheels==6){
        this.distanceJoint3d = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef3);}

        
        
        // Each connector copies its body's position and rotation onto the sprite on every physics
        // step.
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentd, opponentBodyd, true, true));
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp4, true, true));
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp4, true, true));
       
        if(num_wheels==6){
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));}
        
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if(num_wheels==6){
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));}
        
        
        // Only the chassis, tires and smoke are attached here; the connector sprites are synced
        // but not added to the scene.
        gameLogicController.levelScene.attachChild(mOpponentd);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
        if(num_wheels==6){
        	gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        }
        
        gameLogicController.levelScene.attachChild(frontTire); 
        
        gameLogicController.levelScene.attachChild(gameLogicController.opp4_engine_fire_particle);
        // This applies the z indices set above; without sorting, draw order would follow attach
        // order.
        gameLogicController.levelScene.sortChildren();
        
    }
    
    
    
}
