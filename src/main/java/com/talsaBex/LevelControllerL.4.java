package com.talsaBex;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.lorsavan.game_commons;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class LevelControllerL 
{
	
	private LongMapMainGameL gameLogicController;
	
	//Opponent2 Features
	public float rjMotorSpeedb;
	public Sprite BackTireSpriteOpp, frontTire, connect1, connect2, connect3;
	public Body BackTireBodyOpp2, FrontTireBodyOpp2, opponentBodyb, playerBody;
	public RevoluteJoint frontJointb, backJointb, back2Jointb; 
	public DistanceJoint distanceJoint3b, distanceJoint1b, distanceJoint2b; 
	public PrismaticJoint spring1b, spring2b, spring3b;
	CarObjectL mOpponentb;
	RevoluteJointDef FrontJointDefOpp2, BackJointDefOpp2;
	
	//Car body fixture
	public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.1f, false,(short)0x0002,(short)0x0001,(short)0x0000);

	//Wheel and Connect Fixtures Opponent
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f, false,(short)0x0002,(short)0x0001,(short)0x0000); //Connect Fixtures
	public FixtureDef fw  =  PhysicsFactory.createFixtureDef(1.5f, 0.0f, 0.6f, false,(short)0x0002,(short)0x0001,(short)0x0000); //Front wheel
	/**
	 * The back wheel is denser and grippier than the front (1.8/0.7 against 1.5/0.6).
	 */
	public FixtureDef bw  =  PhysicsFactory.createFixtureDef(1.8f, 0.0f, 0.7f, false,(short)0x0002,(short)0x0001,(short)0x0000); //Back wheel

	//Set Y world
	public int yInit = 8;
	
    private PhysicsWorld mPhysicsWorld;	
	
/**
 * Builds the second opponent car as a chassis, two or three wheels, a connector per wheel, a
 * prismatic spring from chassis to each connector, a revolute joint from connector to wheel and a
 * distance joint from chassis to wheel. gameLogicController, mPhysicsWorld and playerBody must be
 * set before calling.
 */
public void createOpponentb(final TextureRegion mAstroNutTextureRegion, int x, int y, int num_wheels, int type_car) 
{
	
	// Only ever set to true here, never cleared.
	if (num_wheels == 6){gameLogicController.opponent2_has_6_wheels = true;}
	
	float fupper_shock = 2.3f; float rupper_shock = 2.3f; float fchassis_clearance = 0.1f; float rchassis_clearance = 0.1f;
	
	// Defaults use the player's mass because the opponent body does not exist yet. Every case
	// below replaces them with the opponent's mass. With num_wheels 4 and type_car outside 0 to 4
	// no case matches: these values remain, tire size stays 0, and the texture regions keep
	// whatever they held before.
	int carLift = 5; float fpjMotorForce = (playerBody.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f); float rpjMotorForce = (playerBody.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f);
	
	float tiresW = 0; float tiresH = 0;
	
	int Zindex_Front = 150;
	int Zindex_Back = 140;
	
	// Spawns at y = 8 * 1240 = 9920.
	mOpponentb = new CarObjectL(380, yInit * 1240, 330, 205, mAstroNutTextureRegion, this, gameLogicController, false);	
	opponentBodyb = PhysicsFactory.createBoxBody(this.mPhysicsWorld, mOpponentb, BodyDef.BodyType.DynamicBody, FIXTURE);
	// Damps chassis rotation so landings do not set it spinning.
	opponentBodyb.setAngularDamping(5f);
	    	    	   
	//Selection of Car Texture Region & Features (num_wheels, type_car - category)
	    if (num_wheels == 4)  
	    {
	    	  switch(type_car) 
	    	  {
	    	    case 0: fupper_shock = 2.4f; rupper_shock = 2.4f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 10;
	    		// The rear force divides by 0.8 instead of 1.1, so the rear is stiffer; with mass
	    		// 2 and gravity.y 10 that is 18.2 front and 25 rear.
	    		fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
	        	// The body atlas is emptied first so the new image can be placed at 0,0.
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);
	        	tiresW = 50; tiresH = 50;    
	    	    break;
	    	    
	    	    case 1: fupper_shock = 2.4f; rupper_shock = 2.4f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 10;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2) + "LM.png", 0, 0);
	        	tiresW = 50; tiresH = 50; 
	    	    break;
	    	    
	    	    
	    	    case 2: fupper_shock = 2.4f; rupper_shock = 2.4f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 12;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2) + "LM.png", 0, 0);
	        	tiresW = 57; tiresH = 57; 
	    	    break;
	    	    
	    	    
	    	    case 3: fupper_shock = 2.6f; rupper_shock = 2.6f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 15;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(14, 20) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2) + "LM.png", 0, 0);
	        	tiresW = 57; tiresH = 57; 
	    	    break;
	    	    
	    	    case 4: fupper_shock = 2.4f; rupper_shock = 2.4f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 10;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.9f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);
	        	tiresW = 53; tiresH = 53; 
	    	    break;
	    	    
	    	  }	    	  	    	  	    	  
	    }
	   
	    else
	    {
	    					fupper_shock = 2.6f; rupper_shock = 2.6f; fchassis_clearance = 0.4f; rchassis_clearance = 0.4f; carLift = 17;
	    	    fpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 1.1f; rpjMotorForce = opponentBodyb.getMass() * this.mPhysicsWorld.getGravity().y / 0.8f;
	    	  	gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
	        	gameLogicController.OppCar2Texture.clearTextureAtlasSources(); gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);
	        	tiresW = 45; tiresH = 45; 
	    } 
	    
	    
	    //Wheels Creation
	    frontTire = new Sprite (555, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
		   FrontTireBodyOpp2 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
		   // The body is stored on the sprite so code holding the sprite can reach its body.
		   frontTire.setUserData(FrontTireBodyOpp2);
	    
	    BackTireSpriteOpp = new Sprite (395, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
		   BackTireBodyOpp2 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
		   BackTireSpriteOpp.setUserData(BackTireBodyOpp2);
		   
		   if (num_wheels == 4)
		   {
			   if(type_car == 3) 
			   {mOpponentb.setZIndex(Zindex_Back); frontTire.setZIndex(Zindex_Front); BackTireSpriteOpp.setZIndex(Zindex_Front);} 
			   else if (type_car == 4)
			   {mOpponentb.setZIndex(Zindex_Back); frontTire.setZIndex(Zindex_Front); BackTireSpriteOpp.setZIndex(Zindex_Front);} 
			   else
			   {mOpponentb.setZIndex(Zindex_Front); frontTire.setZIndex(Zindex_Back); BackTireSpriteOpp.setZIndex(Zindex_Back);} 
		   }
		   
		   else 
		   {
				   mOpponentb.setZIndex(Zindex_Front);
				   frontTire.setZIndex(Zindex_Back);
				   BackTireSpriteOpp.setZIndex(Zindex_Back);
		   }
		   
		   // These calls run for every car after the branch above, so the final order is always
		   // chassis at 150 above all wheels at 140.
		   mOpponentb.setZIndex(Zindex_Front);
		   frontTire.setZIndex(Zindex_Back);
		   BackTireSpriteOpp.setZIndex(Zindex_Back);
		   
		   // These stay null for four wheels and are used only under the six-wheel checks.
		   Sprite BackTire2SpriteOpp = null; Body BackTire2BodyOpp1 = null;
		   
		   if (num_wheels == 6) 
		   {
			   // Spawns on top of the back wheel; its joints pull it into place.
			   BackTire2SpriteOpp = new Sprite (395, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
			   BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
			   BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			   BackTire2SpriteOpp.setZIndex(Zindex_Back);
		   }
		   
	    
	    //Wheel connectors
		   connect2 = new Sprite (575, yInit * 1240 - carLift, 30, 66, gameLogicController.connectTextureRegion);
		Body connectionBody2 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);

		
		connect1 = new Sprite (415, yInit * 1240 - carLift, 30, 66, gameLogicController.connectTextureRegion);	    
		Body connectionBody1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);
		Body connectionBody3 = null;
		
		if (num_wheels == 6)
		{
			 connect3 = new Sprite (405, yInit * 1240 - carLift, 30, 66, gameLogicController.connectTextureRegion);	    
			 connectionBody3 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
		} 
	    
		PrismaticJointDef springdef2, springdef3, springdef1;
		
		if (num_wheels == 6)
		{springdef2 = new PrismaticJointDef(); springdef2.initialize(opponentBodyb, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
		// initialize derives the anchors and reference angle from where the bodies spawned, but
		// localAnchorA is then overwritten with a fixed point in chassis space, so the connector
		// is pulled to that point whatever its sprite position was. The six-wheel car puts the
		// front anchor 0.2375 further forward.
		springdef2.localAnchorA.set(3.00f, -2.575f);} else {springdef2 = new PrismaticJointDef(); springdef2.initialize(opponentBodyb, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
		springdef2.localAnchorA.set(2.76250f, -2.575f);}
		
		// Lower limit 0 keeps the connector from moving below its starting point along the
		// vertical axis.
		springdef2.collideConnected = false; springdef2.lowerTranslation = -0.0f;
		springdef2.upperTranslation = fupper_shock; springdef2.enableLimit = true;
		// The motor pushes toward upperTranslation but never with more than maxMotorForce, so
		// enough weight compresses the joint toward zero; that capped force is what makes it act
		// as the suspension spring.
		springdef2.enableMotor = true; springdef2.motorSpeed = 2.5f; springdef2.maxMotorForce = fpjMotorForce;

		springdef3 = null;
		
		if (num_wheels == 6)
		{springdef1 = new PrismaticJointDef(); springdef1.initialize(opponentBodyb, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
		// With six wheels the rear connectors sit at -0.75625 and -2.25625, 1.5 apart, instead of
		// a single one at -1.75625.
		springdef1.localAnchorA.set(-0.75625f, -2.575f);} else {springdef1 = new PrismaticJointDef(); springdef1.initialize(opponentBodyb, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
		springdef1.localAnchorA.set(-1.75625f, -2.575f);}

		springdef1.collideConnected = false; springdef1.lowerTranslation = -0.0f;
		springdef1.upperTranslation = rupper_shock; springdef1.enableLimit = true;
		springdef1.enableMotor = true; springdef1.motorSpeed = 2.5f; springdef1.maxMotorForce = rpjMotorForce;
		
		if (num_wheels == 6)
		{springdef3 = new PrismaticJointDef(); springdef3.initialize(opponentBodyb, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
		springdef3.localAnchorA.set(-2.25625f, -2.575f); springdef3.collideConnected = false; springdef3.lowerTranslation = -0.0f;
		springdef3.upperTranslation = rupper_shock; springdef3.enableLimit = true;
		springdef3.enableMotor = true; springdef3.motorSpeed = 2.5f; springdef3.maxMotorForce = rpjMotorForce;}
		
		
		RevoluteJointDef BackJointDef2Opp1 = null;
		
		// Read through the static LongMapMainGame.gameLogicController, not this instance's
		// gameLogicController field.
		rjMotorSpeedb = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED + 7;

		FrontJointDefOpp2 = new RevoluteJointDef();
		FrontJointDefOpp2.initialize(FrontTireBodyOpp2, connectionBody2, FrontTireBodyOpp2.getWorldCenter());	    
		FrontJointDefOpp2.collideConnected = false;
		// Wheel motors start disabled; the negative speed and torque cap are preset so enabling
		// the motor later drives the wheel.
		FrontJointDefOpp2.enableMotor = false;  
		FrontJointDefOpp2.maxMotorTorque = 5000.0f;
		FrontJointDefOpp2.motorSpeed = -rjMotorSpeedb;   
		    
		BackJointDefOpp2 = new RevoluteJointDef();
		BackJointDefOpp2.initialize(BackTireBodyOpp2, connectionBody1, BackTireBodyOpp2.getWorldCenter());	    
		BackJointDefOpp2.collideConnected = false;
		BackJointDefOpp2.enableMotor = false;  
		BackJointDefOpp2.maxMotorTorque = 5000.0f;
		BackJointDefOpp2.motorSpeed = -rjMotorSpeedb;
		
		if (num_wheels == 6)
		{
			// Unlike the front and back defs, this one is local and is not kept in a field.
			BackJointDef2Opp1 = new RevoluteJointDef();
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());	    
			BackJointDef2Opp1.collideConnected = false;
			BackJointDef2Opp1.enableMotor = false;  
			BackJointDef2Opp1.maxMotorTorque = 5000.0f;
			BackJointDef2Opp1.motorSpeed = -rjMotorSpeedb;
		}
		
		DistanceJointDef disdef2 = new DistanceJointDef();
		// The anchor is taken from the chassis centre at creation time, so the rest length is the
		// current distance to the wheel centre; 10 Hz with damping ratio 1 makes it a stiff link
		// without oscillation.
		disdef2.initialize(opponentBodyb, FrontTireBodyOpp2, new Vector2(opponentBodyb.getWorldCenter().x + 37.5f, opponentBodyb.getWorldCenter().y + 0.5f), FrontTireBodyOpp2.getWorldCenter());    
		disdef2.collideConnected = false; 
		disdef2.frequencyHz = 10.0f; 
		disdef2.dampingRatio = 1.0f; 
		
		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(opponentBodyb, BackTireBodyOpp2, new Vector2(opponentBodyb.getWorldCenter().x - 37.5f, opponentBodyb.getWorldCenter().y + 0.5f), BackTireBodyOpp2.getWorldCenter());    
		disdef1.collideConnected = false; 
		disdef1.frequencyHz = 10.0f; 
		disdef1.dampingRatio = 1.0f; 
		
		DistanceJointDef disdef3 = null;
		
		if (num_wheels == 6)
		{
			disdef3 = new DistanceJointDef();
			// The second back wheel shares the back wheel's chassis anchor.
			disdef3.initialize(opponentBodyb, BackTire2BodyOpp1, new Vector2(opponentBodyb.getWorldCenter().x - 37.5f, opponentBodyb.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());    
			disdef3.collideConnected = false; 
			disdef3.frequencyHz = 10.0f; 
			disdef3.dampingRatio = 1.0f; 
		}
		
		spring1b = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef1);
		spring2b = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef2);
		
		if (num_wheels == 6)	{spring3b = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef3);}
		
		frontJointb = (RevoluteJoint) this.mPhysicsWorld.createJoint(FrontJointDefOpp2);
	    
		backJointb = (RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDefOpp2);
		
		if (num_wheels == 6)
		{back2Jointb = (RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDef2Opp1);}
	    
	    distanceJoint1b = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef1);
	    distanceJoint2b = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef2);
	    if (num_wheels == 6)
	    {distanceJoint3b = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef3);}
	   
	    
   
    // Each sprite follows its body in both position and rotation.
    this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentb, opponentBodyb, true, true ));	      
	this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp2, true, true ));
	this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp2, true, true ));
	
	if (num_wheels == 6)	{this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true ));}
	
	this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true )); 
	this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true ));
	
	if (num_wheels == 6)	{this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true ));}
	
    gameLogicController.levelScene.attachChild(mOpponentb);
    gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
	
	if (num_wheels == 6)
	{gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);}
	
    gameLogicController.levelScene.attachChild(frontTire);
    // The z-indices take effect only after the children are sorted.
    gameLogicController.levelScene.sortChildren();
}
	
}
