package com.talsaBex;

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
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class LevelControllerL {
	private PhysicsWorld mPhysicsWorld;
	public Body opponentBodyc;
	//DEFINICION OPPONENT
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f, false, (short)2, (short)1, (short)0);
	/**
	 * All opponent fixture defs use category 2 and mask 1, so these parts collide only with
	 * category-1 fixtures and never with each other. That is why the body, tires and connectors
	 * can be spawned overlapping.
	 */
	public FixtureDef FIXTURE =PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.1f, false, (short)2, (short)1, (short)0);
	public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0.0f, 0.6f, false, (short)2, (short)1, (short)0);
	public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0.0f, 0.7f, false, (short)2, (short)1, (short)0);
	public float rjMotorSpeedc;
	CarObjectL mOpponentc;
	public Sprite frontTire;
	public Sprite BackTireSpriteOpp;
	public Body FrontTireBodyOpp3;
	RevoluteJointDef FrontJointDefOpp3;
	public Body BackTireBodyOpp3;
	RevoluteJointDef BackJointDefOpp3;
	public Body playerBody;
	public Sprite connect1;
	public Sprite connect2, connect3;
	public PrismaticJoint spring1c;
	public PrismaticJoint spring2c;
	public PrismaticJoint spring3c;
	public RevoluteJoint frontJointc;
	public RevoluteJoint backJointc, back2Jointc;
	public DistanceJoint distanceJoint1c;
	public DistanceJoint distanceJoint2c;
	public DistanceJoint distanceJoint3c;

	public int yInit = 8;
	private LongMapMainGameL gameLogicController;

	@SuppressWarnings("deprecation")
	public void createOpponentc(TextureRegion mAstroNutTextureRegion, int x, int y, int num_wheels, int type_car)
	{
		// This only ever sets the flag to true. With any other wheel count it keeps whatever value
		// it already had.
		if (num_wheels==6) gameLogicController.opponent3_has_6_wheels = true;
		float fupper_shock = 2.3f;
		float rupper_shock = 2.3f;
		float fchassis_clearance = 0.1f;	// shock height
		float rchassis_clearance = 0.1f;	// shock height
		int carLift = 5;					//car height
		// These defaults use playerBody's mass because opponentBodyc does not exist yet. Every
		// tuned branch below recomputes them from opponentBodyc's mass. With 4 wheels and a
		// type_car outside 0..4, these defaults are kept, the tire size stays 0 by 0, and no
		// texture region is reloaded.
		float fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
		float rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
		float tiresW=0, tiresH=0;
		int Zindex_Front=100;
		int Zindex_Back=90;
		// The spawn y is yInit*1240, which is 9920 for the default yInit of 8. Tires sit 15 below
		// that and connectors carLift above it, so with carLift 10 they are at 9910.
		mOpponentc = new CarObjectL(570, yInit*1240, 330, 205, mAstroNutTextureRegion, this, gameLogicController, false);
		// The body must exist before the branch below, because every tuned case reads
		// opponentBodyc.getMass().
		opponentBodyc = PhysicsFactory.createBoxBody(this.mPhysicsWorld, mOpponentc, BodyType.DynamicBody, FIXTURE);
		// A high angular damping keeps the body from spinning freely when the wheels leave the
		// ground.
		opponentBodyc.setAngularDamping(5f);

		if (num_wheels==4){
			block:
			{
				switch (type_car){
					case 0:
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 10;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						// The rear force is divided by 0.8 and the front by 1.1, so the rear
						// pushes harder. For example, with mass 10 and gravity y 9.8, the front is
						// about 89.1 and the rear 122.5.
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
						// The new region is placed at 0,0 of the atlas, so earlier sources are
						// cleared before the new body image is added.
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1,
												gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);
						tiresW = 50;
						tiresH = 50;
						break block;
					case 1:
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 10;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1,
												gameLogicController.range_index_type1_r2) + "LM.png", 0, 0);
						tiresW = 50;
						tiresH = 50;
						break block;
					case 2:
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 12;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1,
												gameLogicController.range_index_type2_r2) + "LM.png", 0, 0);
						tiresW = 57;
						tiresH = 57;
						break block;
					case 3:
						fupper_shock = 2.6f;
						rupper_shock = 2.6f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 15;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(14, 20) + "LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1,
												gameLogicController.range_index_type3_r2) + "LM.png", 0, 0);
						tiresW = 57;
						tiresH = 57;
						break block;
					case 4:
						fupper_shock = 2.4f;
						rupper_shock = 2.4f;
						fchassis_clearance = 0.4f;
						rchassis_clearance = 0.4f;
						carLift = 10;
						fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
						rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.9f;
						gameLogicController.Opp3WheelTextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(
										gameLogicController.Opp3WheelTexture, gameLogicController,
										"talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
						gameLogicController.OppCar3Texture.clearTextureAtlasSources();
						gameLogicController.OppCar3TextureRegion =
								BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
										"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1,
												gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);
						tiresW = 53;
						tiresH = 53;
						break block;
					default:
						break block;
				}

			}
		} else {
			fupper_shock = 2.6f;
			rupper_shock = 2.6f;
			fchassis_clearance = 0.4f;
			rchassis_clearance = 0.4f;
			carLift = 17;
			fpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
			rpjMotorForce = opponentBodyc.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
			gameLogicController.Opp3WheelTextureRegion =
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(
							gameLogicController.Opp3WheelTexture, gameLogicController,
							"talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0);
			gameLogicController.OppCar3Texture.clearTextureAtlasSources();
			gameLogicController.OppCar3TextureRegion =
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar3Texture, gameLogicController,
							"talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1,
									gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);
			tiresW = 45;
			tiresH = 45;
		}

		frontTire = new Sprite(745, yInit*1240+15, tiresW, tiresH,
				gameLogicController.Opp3WheelTextureRegion);
		FrontTireBodyOpp3 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyType.DynamicBody, fw);
		frontTire.setUserData(FrontTireBodyOpp3);
		BackTireSpriteOpp = new Sprite(585,  yInit*1240+15, tiresW, tiresH,
				gameLogicController.Opp3WheelTextureRegion);
		BackTireBodyOpp3 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyType.DynamicBody, bw);
		BackTireSpriteOpp.setUserData(BackTireBodyOpp3);
		if (num_wheels==4){
			if (type_car == 3) {
				mOpponentc.setZIndex(Zindex_Back);
				frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);
			} else {
				if (type_car == 4) {
					mOpponentc.setZIndex(Zindex_Back);
					frontTire.setZIndex(Zindex_Front);
					BackTireSpriteOpp.setZIndex(Zindex_Front);
				} else {
					mOpponentc.setZIndex(Zindex_Front);
					frontTire.setZIndex(Zindex_Back);
					BackTireSpriteOpp.setZIndex(Zindex_Back);
				}
			}
		} else {
			mOpponentc.setZIndex(Zindex_Front);
			frontTire.setZIndex(Zindex_Back);
			BackTireSpriteOpp.setZIndex(Zindex_Back);
		}

		// This runs after the branch above, so the final order is always body 100 and both tires
		// 90, whatever num_wheels or type_car is.
		mOpponentc.setZIndex(Zindex_Front);
		frontTire.setZIndex(Zindex_Back);
		BackTireSpriteOpp.setZIndex(Zindex_Back);

		//TERCERA RUEDA
		Sprite BackTire2SpriteOpp=null;
		Body BackTire2BodyOpp1=null;
		if(num_wheels==6){
			// The third tire spawns at the same spot as the back tire and uses the same fixture
			// def, bw.
			BackTire2SpriteOpp = new Sprite(585,  yInit*1240+15, tiresW, tiresH,
					gameLogicController.Opp3WheelTextureRegion);
			BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyType.DynamicBody, bw);
			BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			BackTire2SpriteOpp.setZIndex(Zindex_Back);
		}


		connect2 = new Sprite(765, yInit*1240-carLift, 30,66,gameLogicController.connectTextureRegion);
		Body connectionBody2 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect2, BodyType.DynamicBody, fd);

		connect1 = new Sprite(605, yInit*1240-carLift, 30,66,gameLogicController.connectTextureRegion);
		Body connectionBody1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect1, BodyType.DynamicBody, fd);

		//TERCERA RUEDA
		Body connectionBody3 =null;
		if(num_wheels==6){
			connect3 = new Sprite(595, yInit*1240-carLift, 30,66,gameLogicController.connectTextureRegion);
			connectionBody3 = PhysicsFactory.createBoxBody(this.mPhysicsWorld, connect3, BodyType.DynamicBody, fd);
		}

		PrismaticJointDef springdef2; // Resorte
		if (num_wheels==6){
			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodyc,connectionBody2,
					new Vector2(connectionBody2.getWorldCenter().x,
							connectionBody2.getWorldCenter().y-fchassis_clearance),new Vector2(0,1));
			// This overrides the body-side anchor that initialize computed. The connector-side
			// anchor, at the connector centre minus the clearance, stays as initialize set it.
			springdef2.localAnchorA.set(3f, -2.575f);
			springdef2.collideConnected=false;
			// The connector slides only along the (0,1) axis, from 0 up to the shock length. The
			// motor at speed 2.5, capped by maxMotorForce, keeps pushing it toward the upper limit
			// and acts as the spring.
			springdef2.lowerTranslation = - 0.0f;
			springdef2.upperTranslation = fupper_shock;
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = 2.5f;
			springdef2.maxMotorForce = fpjMotorForce;
		} else {
			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodyc,connectionBody2,
					new Vector2(connectionBody2.getWorldCenter().x,
							connectionBody2.getWorldCenter().y-fchassis_clearance),new Vector2(0,1));
			// With 4 wheels the front anchor sits at x 2.7625 on the body, against 3 for 6 wheels.
			springdef2.localAnchorA.set(2.7625f, -2.575f);
			springdef2.collideConnected=false;
			springdef2.lowerTranslation = - 0.0f;
			springdef2.upperTranslation = fupper_shock;
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = 2.5f;
			springdef2.maxMotorForce =fpjMotorForce;
		}

		//TERCERA RUEDA
		PrismaticJointDef springdef3=null;
		PrismaticJointDef springdef1;
		if (num_wheels==6){
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyc,connectionBody1,
					new Vector2(connectionBody1.getWorldCenter().x,
							connectionBody1.getWorldCenter().y-rchassis_clearance),new Vector2(0,1));
			// With 6 wheels the two rear connectors sit at -0.75625 and -2.25625, replacing the
			// single -1.75625 anchor used with 4 wheels.
			springdef1.localAnchorA.set(-0.75625f, -2.575f);
			springdef1.collideConnected=false;
			springdef1.lowerTranslation = - 0.0f;
			springdef1.upperTranslation = rupper_shock;
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = 2.5f;
			springdef1.maxMotorForce = rpjMotorForce;

			springdef3 = new PrismaticJointDef();
			springdef3.initialize(opponentBodyc,connectionBody3,
					new Vector2(connectionBody3.getWorldCenter().x,
							connectionBody3.getWorldCenter().y-rchassis_clearance),new Vector2(0,1));
			springdef3.localAnchorA.set(-2.25625f, -2.575f);
			springdef3.collideConnected=false;
			springdef3.lowerTranslation = - 0.0f;
			springdef3.upperTranslation = rupper_shock;
			springdef3.enableLimit = true;
			springdef3.enableMotor = true;
			springdef3.motorSpeed = 2.5f;
			springdef3.maxMotorForce = rpjMotorForce;
		} else {
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyc,connectionBody1,
					new Vector2(connectionBody1.getWorldCenter().x,
							connectionBody1.getWorldCenter().y-rchassis_clearance),new Vector2(0,1));
			springdef1.localAnchorA.set(-1.75625f, -2.575f);
			springdef1.collideConnected=false;
			springdef1.lowerTranslation = - 0.0f;
			springdef1.upperTranslation = rupper_shock;
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = 2.5f;
			springdef1.maxMotorForce = rpjMotorForce;
		}


//MOTOR REVOLUCION RUEDAS
		rjMotorSpeedc = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED + 3;
		FrontJointDefOpp3 = new RevoluteJointDef();
		FrontJointDefOpp3.initialize(FrontTireBodyOpp3, connectionBody2, FrontTireBodyOpp3.getWorldCenter());
		FrontJointDefOpp3.collideConnected = false;
		// The wheel motors are created disabled. Speed and torque are preset so that only
		// enableMotor needs changing later. The speed is negated, so an enabled motor turns at
		// minus rjMotorSpeedc.
		FrontJointDefOpp3.enableMotor=false;
		FrontJointDefOpp3.maxMotorTorque = 5000.0f;
		FrontJointDefOpp3.motorSpeed = -rjMotorSpeedc;
		BackJointDefOpp3 = new RevoluteJointDef();
		BackJointDefOpp3.initialize(BackTireBodyOpp3, connectionBody1, BackTireBodyOpp3.getWorldCenter());
		BackJointDefOpp3.collideConnected = false;
		BackJointDefOpp3.enableMotor=false;
		BackJointDefOpp3.maxMotorTorque = 5000.0f;
		BackJointDefOpp3.motorSpeed = -rjMotorSpeedc;

		RevoluteJointDef BackJointDef2Opp1 =null;
		if (num_wheels==6) {
			BackJointDef2Opp1 = new RevoluteJointDef();
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
			BackJointDef2Opp1.collideConnected = false;
			BackJointDef2Opp1.enableMotor = false;
			BackJointDef2Opp1.maxMotorTorque = 5000.0f;
			BackJointDef2Opp1.motorSpeed = -rjMotorSpeedc;
		}

		DistanceJointDef disdef2 = new DistanceJointDef();
		// The anchor is 37.5 world units ahead of the body centre and 0.5 up. The rope length is
		// fixed by the distance at creation.
		disdef2.initialize(opponentBodyc, FrontTireBodyOpp3, new Vector2(opponentBodyc.getWorldCenter().x + 37.5f, opponentBodyc.getWorldCenter().y + 0.5f), FrontTireBodyOpp3.getWorldCenter());
		disdef2.collideConnected = false;
		// A frequency of 10 Hz with a damping ratio of 1.0 gives a stiff, critically damped link.
		disdef2.frequencyHz = 10.0f;	// flexibilidad
		disdef2.dampingRatio = 1.0f;

		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(opponentBodyc, BackTireBodyOpp3, new Vector2(opponentBodyc.getWorldCenter().x - 37.5f, opponentBodyc.getWorldCenter().y + 0.5f), BackTireBodyOpp3.getWorldCenter());
		disdef1.collideConnected = false;
		disdef1.frequencyHz = 10.0f;	// flexibilidad
		disdef1.dampingRatio = 1.0f;

		//TERCERA RUEDA
		DistanceJointDef disdef3=null;
		if(num_wheels==6){
			disdef3 = new DistanceJointDef();
			// This uses the same body-side anchor as disdef1, so both rear tires hang from one
			// point.
			disdef3.initialize(opponentBodyc, BackTire2BodyOpp1, new Vector2(opponentBodyc.getWorldCenter().x - 37.5f, opponentBodyc.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());
			disdef3.collideConnected = false;
			disdef3.frequencyHz = 10.0f;	// flexibilidad
			disdef3.dampingRatio = 1.0f;
		}

		// Joints are created only after every def is built. Each num_wheels==6 guard here must
		// match the one that built its def, because the third-wheel defs and bodies are null
		// otherwise.
		spring1c=(PrismaticJoint) this.mPhysicsWorld.createJoint(springdef1);
		spring2c=(PrismaticJoint) this.mPhysicsWorld.createJoint(springdef2);
		if (num_wheels==6) spring3c=(PrismaticJoint) this.mPhysicsWorld.createJoint(springdef3);

		this.frontJointc=(RevoluteJoint) this.mPhysicsWorld.createJoint(FrontJointDefOpp3);
		this.backJointc=(RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDefOpp3);
		if (num_wheels==6) back2Jointc=(RevoluteJoint) this.mPhysicsWorld.createJoint(BackJointDef2Opp1);

		distanceJoint1c = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef1);
		distanceJoint2c = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef2);
		if (num_wheels==6) distanceJoint3c = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef3);

		// The connectors copy body position and rotation to each sprite every physics step.
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentc, opponentBodyc, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp3, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp3, true, true));
		if (num_wheels==6) this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
		// The connector sprites get physics connectors but are not attached to levelScene here.
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
		if (num_wheels==6) this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));

		gameLogicController.levelScene.attachChild(mOpponentc);
		gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
		if (num_wheels==6) gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
		gameLogicController.levelScene.attachChild(frontTire);
		// Sorting applies the z-indices set above, so the body draws over the tires.
		gameLogicController.levelScene.sortChildren();
	}
}
