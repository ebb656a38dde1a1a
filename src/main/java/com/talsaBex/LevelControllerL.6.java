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

public class LevelControllerL {

	private PhysicsWorld mPhysicsWorld;

	private LongMapMainGameL gameLogicController;

	public int yInit = 8;

	/**
	 * Filter args are category 2, mask 1, group 0, so every car part (chassis, wheels, connectors)
	 * collides only with category-1 bodies and never with another category-2 part. This lets the
	 * parts start overlapping and stay jointed without pushing each other apart.
	 */
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f,  0, 0.3f, false, (short) 2, (short) 1, (short) 0);
	public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f,  0, 0.1f, false, (short) 2, (short) 1, (short) 0);
	public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f,  0, 0.6f, false, (short) 2, (short) 1, (short) 0);
	public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f,  0, 0.7f, false, (short) 2, (short) 1, (short) 0);

	public Body opponentBodyd;
	public Body FrontTireBodyOpp4;
	public Body BackTireBodyOpp4;

	public Body playerBody;

	CarObjectL mOpponentd;

	public DistanceJoint distanceJoint1d;
	public DistanceJoint distanceJoint2d;
	public DistanceJoint distanceJoint3d;

	public Sprite connect1;
	public Sprite connect2;
	public Sprite connect3;

	public RevoluteJoint frontJointd;
	public RevoluteJoint backJointd;
	public RevoluteJoint back2Jointd;
	public PrismaticJoint spring1d;
	public PrismaticJoint spring2d;
	public PrismaticJoint spring3d;

	RevoluteJointDef FrontJointDefOpp4;
	RevoluteJointDef BackJointDefOpp4;
	public Sprite frontTire;
	public Sprite BackTireSpriteOpp;

	public float rjMotorSpeedd;


	/**
	 * Builds the opponent car: its chassis, wheels, connector bodies, springs,
	 * joints and sprites, and attaches them to the level scene.
	 */
	public void createOpponentd(TextureRegion mAstroNutTextureRegion, int x, int y, int num_wheels, int type_car){

		// playerBody, mPhysicsWorld and gameLogicController must be set before this call; a null
		// one throws at its first use below.
		if(num_wheels == 6){
			gameLogicController.opponent4_has_6_wheels = true;
		}

		float fupper_shock = 2.3f;
		float rupper_shock = 2.3f;

		float fchassis_clearance = 0.1f;
		float rchassis_clearance = 0.1f;

		int carLift = 5;

		// This default uses the player's mass, not the opponent's, because the opponent body does
		// not exist yet. Every branch below overwrites it with the opponent's mass, except a
		// 4-wheel call with a type_car outside 0 to 4.
		float fpjMotorForce = (playerBody.getMass()*mPhysicsWorld.getGravity().y)/1.1f; 
		float rpjMotorForce = (playerBody.getMass()*mPhysicsWorld.getGravity().y)/1.1f;

		float tiresW = 0;
		float tiresH = 0;

		int Zindex_Front = 120;
		int Zindex_Back = 110;

		mOpponentd  = new CarObjectL(100, yInit*1240, 330, 205, mAstroNutTextureRegion, this,gameLogicController, false);
		opponentBodyd = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentd, BodyDef.BodyType.DynamicBody, FIXTURE);

		opponentBodyd.setAngularDamping(5);


		if(num_wheels == 4){
			// An unmatched type_car keeps the defaults above: 2.3 shock, 0.1 clearance, carLift 5,
			// zero-size tires. No texture is reloaded, so the wheel and body regions from the
			// previous call are reused.
			switch(type_car){
			case 0:

				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 10;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				// The rear spring force is capped higher than the front. With mass 2 and gravity.y
				// 9.8: front 19.6 / 1.1 ≈ 17.8, rear 19.6 / 0.8 = 24.5.
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0,13) +"LM.png", 0, 0);
				// The body atlas is cleared so the newly chosen body image is the only source
				// placed at 0,0.
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1,gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);

				tiresW = 50;
				tiresH = 50;


				break;

			case 1:

				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 10;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0,13) +"LM.png", 0, 0);
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1,gameLogicController.range_index_type1_r2) + "LM.png", 0, 0);

				tiresW = 50;
				tiresH = 50;


				break;

			case 2:

				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 12;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(21,27) +"LM.png", 0, 0);
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1,gameLogicController.range_index_type2_r2) + "LM.png", 0, 0);

				tiresW = 57;
				tiresH = 57;


				break;

			case 3:

				fupper_shock = 2.6f;
				rupper_shock = 2.6f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 15;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(14,20) +"LM.png", 0, 0);
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1,gameLogicController.range_index_type3_r2) + "LM.png", 0, 0);

				tiresW = 57;
				tiresH = 57;

				break;

			case 4:

				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;

				carLift = 10;

				fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
				rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.9f;

				gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(21,27) +"LM.png", 0, 0);
				gameLogicController.OppCar4Texture.clearTextureAtlasSources();
				gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1,gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);

				tiresW = 53;
				tiresH = 53;

				break;

			}

		} else{


			fupper_shock = 2.6f;
			rupper_shock = 2.6f;

			fchassis_clearance = 0.4f;
			rchassis_clearance = 0.4f;

			carLift = 17;

			fpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/1.1f;
			rpjMotorForce = (opponentBodyd.getMass()*mPhysicsWorld.getGravity().y)/0.8f;

			gameLogicController.Opp4WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp4WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0,13) +"LM.png", 0, 0);
			gameLogicController.OppCar4Texture.clearTextureAtlasSources();
			gameLogicController.OppCar4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar4Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1,gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);


			tiresW = 45;
			tiresH = 45;

		}


		// The front wheel sits at x 315 and the back at x 155, both 15 px below the chassis top at
		// yInit * 1240 (9920 with yInit 8).
		frontTire = new Sprite(315, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp4WheelTextureRegion); /*wheels */
		FrontTireBodyOpp4 =  PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
		// The body is stored on the sprite so code holding only the sprite can reach its physics
		// body.
		frontTire.setUserData(FrontTireBodyOpp4);

		// back wheel
		BackTireSpriteOpp = new Sprite(155, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp4WheelTextureRegion); /*wheels */
		BackTireBodyOpp4 =  PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
		BackTireSpriteOpp.setUserData(BackTireBodyOpp4);


		if(num_wheels == 4){

			if(type_car==3){
				mOpponentd.setZIndex(Zindex_Back); //the car 
				frontTire.setZIndex(Zindex_Front); //f
				BackTireSpriteOpp.setZIndex(Zindex_Front); // b
			} else if(type_car==4){
				mOpponentd.setZIndex(Zindex_Back); //the car 
				frontTire.setZIndex(Zindex_Front); //f
				BackTireSpriteOpp.setZIndex(Zindex_Front); // b
			}else{
				mOpponentd.setZIndex(Zindex_Front); //the car 
				frontTire.setZIndex(Zindex_Back); //f
				BackTireSpriteOpp.setZIndex(Zindex_Back); // b
			}

		} else{

			mOpponentd.setZIndex(Zindex_Front); //the car 
			frontTire.setZIndex(Zindex_Back); //f
			BackTireSpriteOpp.setZIndex(Zindex_Back); // b
		}



		mOpponentd.setZIndex(Zindex_Front); //the car 
		frontTire.setZIndex(Zindex_Back); //f
		BackTireSpriteOpp.setZIndex(Zindex_Back); // b

		//***************************************  6 wheels *********************************************
		Sprite BackTire2SpriteOpp = null;
		Body BackTire2BodyOpp1 = null;
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			// This starts at the same x as the first back wheel. The spring and joints anchored at
			// connect3 and anchor point -2.25625 pull it back once the world steps.
			BackTire2SpriteOpp = new Sprite(155, yInit*1240+15, tiresW, tiresH, gameLogicController.Opp4WheelTextureRegion); /*wheels */
			BackTire2BodyOpp1 =  PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
			BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);

			BackTire2SpriteOpp.setZIndex(Zindex_Back); // b
		}
		//******************************************************************************************	

		//**************************************** connections ******************************************
		connect2 = new Sprite(335, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
		Body  connectionBody2 =  PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);

		// back wheel
		connect1 = new Sprite(175, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
		Body connectionBody1 =  PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);


		Body connectionBody3 = null;
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			connect3 = new Sprite(165, yInit*1240-carLift, 30, 66, gameLogicController.connectTextureRegion);
			connectionBody3 =  PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
		}
		//******************************************************************************************	



		//**************************************** springs ******************************************
		PrismaticJointDef springdef1;
		PrismaticJointDef springdef2;
		PrismaticJointDef springdef3 = null;

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){

			springdef2 = new PrismaticJointDef();  //el 2 es delante
			// The spring axis (0,1) is vertical, and its anchor is the connector centre lowered by
			// the clearance. localAnchorA is then replaced with a fixed point in chassis-local
			// meters.
			springdef2.initialize(opponentBodyd, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y-fchassis_clearance), new Vector2(0, 1));
			springdef2.localAnchorA.set(3f, -2.575f); //punto de anclaje
			springdef2.collideConnected = false;
			springdef2.lowerTranslation = -0.0f;
			// Travel is limited to 0 to upper shock. The motor drives the connector up at 2.5, and
			// its force is capped by maxMotorForce, so car weight can push it back down like a
			// spring.
			springdef2.upperTranslation = (fupper_shock); //upper shock
			springdef2.enableLimit = true;
			springdef2.enableMotor = true; //required for suspension
			springdef2.motorSpeed = 2.5f;

			springdef2.maxMotorForce = fpjMotorForce;

		} else{

			springdef2 = new PrismaticJointDef();  //el 2 es delante
			springdef2.initialize(opponentBodyd, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y-fchassis_clearance), new Vector2(0, 1));
			// Four-wheel layout: front mount at x 2.7625 and rear at -1.75625. With six wheels the
			// mounts move to 3, -0.75625 and -2.25625, 1.5 apart.
			springdef2.localAnchorA.set(2.7625f, -2.575f); //punto de anclaje
			springdef2.collideConnected = false;
			springdef2.lowerTranslation = -0.0f;
			springdef2.upperTranslation = (fupper_shock); //upper shock
			springdef2.enableLimit = true;
			springdef2.enableMotor = true; //required for suspension
			springdef2.motorSpeed = 2.5f;

			springdef2.maxMotorForce = fpjMotorForce;
		}
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyd, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y-rchassis_clearance), new Vector2(0, 1));
			springdef1.localAnchorA.set(-0.75625f, -2.575f); //punto de anclaje
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.0f;
			springdef1.upperTranslation = (rupper_shock); //upper shock
			springdef1.enableLimit = true;
			springdef1.enableMotor = true; //required for suspension
			springdef1.motorSpeed = 2.5f;

			springdef1.maxMotorForce = rpjMotorForce;

			springdef3 = new PrismaticJointDef();  // segunda rueda trasera
			springdef3.initialize(opponentBodyd, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y-rchassis_clearance), new Vector2(0, 1));
			springdef3.localAnchorA.set(-2.256250f, -2.575f); //punto de anclaje
			springdef3.collideConnected = false;
			springdef3.lowerTranslation = -0.0f;
			springdef3.upperTranslation = (rupper_shock); //upper shock
			springdef3.enableLimit = true;
			springdef3.enableMotor = true; //required for suspension
			springdef3.motorSpeed = 2.5f;

			springdef3.maxMotorForce = rpjMotorForce;
		} else{

			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyd, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y-rchassis_clearance), new Vector2(0, 1));
			springdef1.localAnchorA.set(-1.75625f, -2.575f); //punto de anclaje
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.0f;
			springdef1.upperTranslation = (rupper_shock); //upper shock
			springdef1.enableLimit = true;
			springdef1.enableMotor = true; //required for suspension
			springdef1.motorSpeed = 2.5f;

			springdef1.maxMotorForce = rpjMotorForce;
		}
		//******************************************************************************************	

		rjMotorSpeedd = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED - 5;


		//**************************************** Wheels  joints  ******************************************
		RevoluteJointDef BackJointDef2Opp1 = null; //back wheel 2
		FrontJointDefOpp4 = new RevoluteJointDef(); //front wheel
		FrontJointDefOpp4.initialize(FrontTireBodyOpp4, connectionBody2, FrontTireBodyOpp4.getWorldCenter()); 
		FrontJointDefOpp4.collideConnected = false;
		// The motor is off, but speed and torque are preset, so enabling it later spins the wheel
		// at -rjMotorSpeedd with up to 5000 torque.
		FrontJointDefOpp4.enableMotor = false;
		FrontJointDefOpp4.maxMotorTorque = 5000;
		FrontJointDefOpp4.motorSpeed = -rjMotorSpeedd;

		BackJointDefOpp4 = new RevoluteJointDef(); //back wheel
		BackJointDefOpp4.initialize(BackTireBodyOpp4, connectionBody1, BackTireBodyOpp4.getWorldCenter()); 
		BackJointDefOpp4.collideConnected = false;
		BackJointDefOpp4.enableMotor = false;
		BackJointDefOpp4.maxMotorTorque = 5000;
		BackJointDefOpp4.motorSpeed = -rjMotorSpeedd;

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			BackJointDef2Opp1 = new RevoluteJointDef(); 
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter()); 
			BackJointDef2Opp1.collideConnected = false;
			BackJointDef2Opp1.enableMotor = false;
			BackJointDef2Opp1.maxMotorTorque = 5000;
			BackJointDef2Opp1.motorSpeed = -rjMotorSpeedd;
		}
		//******************************************************************************************	

		//**************************************** Distance  joints  ******************************************
		DistanceJointDef disdef2 = new DistanceJointDef();
		// Soft link from a chassis point 37.5 to the right of its centre to the wheel centre. The
		// rest length is the starting distance between the two points. 10 Hz with damping ratio 1
		// damps without bounce.
		disdef2.initialize(opponentBodyd, FrontTireBodyOpp4, new Vector2(opponentBodyd.getWorldCenter().x+37.5f, opponentBodyd.getWorldCenter().y+0.5f), FrontTireBodyOpp4.getWorldCenter());
		disdef2.collideConnected = false;
		disdef2.frequencyHz = 10f;    
		disdef2.dampingRatio = 1f;


		DistanceJointDef disdef1 = new DistanceJointDef(); 
		disdef1.initialize(opponentBodyd, BackTireBodyOpp4, new Vector2(opponentBodyd.getWorldCenter().x-37.5f, opponentBodyd.getWorldCenter().y+0.5f), BackTireBodyOpp4.getWorldCenter());
		disdef1.collideConnected = false;
		disdef1.frequencyHz = 10f;    
		disdef1.dampingRatio = 1f;

		DistanceJointDef disdef3  = null;
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			disdef3 = new DistanceJointDef(); 
			// The second back wheel shares the first back wheel's chassis anchor point.
			disdef3.initialize(opponentBodyd, BackTire2BodyOpp1, new Vector2(opponentBodyd.getWorldCenter().x-37.5f, opponentBodyd.getWorldCenter().y+0.5f), BackTire2BodyOpp1.getWorldCenter());
			disdef3.collideConnected = false;
			disdef3.frequencyHz = 10f;    
			disdef3.dampingRatio = 1f;
		}
		//******************************************************************************************	

		//*********************************************create Joints *****************************************						

		spring1d =  (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);	
		spring2d =  (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			spring3d =  (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
		}
		//******************************************************************************************	

		frontJointd = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp4);    
		backJointd = (RevoluteJoint)mPhysicsWorld.createJoint(BackJointDefOpp4);

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			back2Jointd = (RevoluteJoint)mPhysicsWorld.createJoint(BackJointDef2Opp1);
		}
		//******************************************************************************************	

		distanceJoint1d =  (DistanceJoint) mPhysicsWorld.createJoint(disdef1);    
		distanceJoint2d =  (DistanceJoint) mPhysicsWorld.createJoint(disdef2);

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			distanceJoint3d =  (DistanceJoint) mPhysicsWorld.createJoint(disdef3);  
		}
		//******************************************************************************************

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentd, opponentBodyd, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp4, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp4, true, true));

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
		}
		//******************************************************************************************

		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
		}
		//******************************************************************************************

		gameLogicController.levelScene.attachChild(mOpponentd); //the car 
		gameLogicController.levelScene.attachChild(BackTireSpriteOpp);

		//***************************************  6 wheels *********************************************
		if(num_wheels == 6){
			gameLogicController.levelScene.attachChild(BackTire2SpriteOpp); //back tire 2
		}
		//******************************************************************************************

		gameLogicController.levelScene.attachChild(frontTire); //f

		// Sorting applies the z-indexes set above. Without it, draw order would follow attach
		// order, with the front tire drawn last.
		gameLogicController.levelScene.sortChildren();

	}



}
