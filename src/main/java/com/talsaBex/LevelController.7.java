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

public class LevelController {
	private LongMapMainGame gameLogicController;
	private PhysicsWorld mPhysicsWorld;
	public Sprite connect1;
	public Sprite connect2;
	public Sprite connect3;
	public Sprite frontTire;
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group. Category
	 * 2 with mask 1 means these fixtures collide only with category-1 fixtures, so the chassis,
	 * connectors and wheels never collide with one another.
	 */
	public FixtureDef fd = PhysicsFactory.createFixtureDef(0.800f, 0.0f, 0.3f, false, (short) 2, (short) 1, (short) 0);
	public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.800f, 0.0f, 0.1f, false, (short) 2, (short) 1, (short) 0);
	/**
	 * The front wheel has density 1.5 and friction 0.6; the back wheel has 1.8 and 0.7, giving the
	 * rear more weight and grip.
	 */
	public FixtureDef fw = PhysicsFactory.createFixtureDef(1.500f, 0.000f, 0.600f, false, (short) 2, (short) 1, (short) 0);
	public FixtureDef bw = PhysicsFactory.createFixtureDef(1.800f, 0.000f, 0.700f, false, (short) 2, (short) 1, (short) 0);
	/**
	 * Spawn height factor: every part is placed relative to yInit * 1240, which is 8 * 1240 = 9920
	 * with the default.
	 */
	public int yInit = 8;
	public Body playerBody;
	//opponent
	CarObject mOpponente;
	public Sprite BackTireSpriteOpp;
	public Body BackTireBodyOpp5;
	public Body FrontTireBodyOpp5;
	public RevoluteJoint frontJointe;
	public RevoluteJoint backJointe;
	public RevoluteJoint back2Jointe;
	public float rjMotorSpeede;
	RevoluteJointDef FrontJointDefOpp5;
	RevoluteJointDef BackJointDefOpp5;
	public DistanceJoint distanceJoint1e;
	public DistanceJoint distanceJoint2e;
	public DistanceJoint distanceJoint3e;
	public PrismaticJoint spring1e;
	public PrismaticJoint spring2e;
	public PrismaticJoint spring3e;
	public Body opponentBodye;

	/**
	 * Builds the opponent car: its body, wheels, connectors, springs, joints and exhaust particles.
	 */
	public void createOpponente(TextureRegion mAstroNutTextureRegion, int x, int y, int num_wheels, int type_car) {
		int BWT_index_type6;
		// Only exactly 6 builds the third wheel, connector and joints below. Any value other than
		// 4 takes the else-branch tuning further down.
		if (num_wheels==6) {gameLogicController.opponent5_has_6_wheels=true;};
		//upper shock stiffness
		float fupper_shock = (float) (2.3);
		float rupper_shock = (float) (2.3);
		//chassis clearance
		float fchassis_clearance = (float) (0.1);
		float rchassis_clearance = (float) (0.1);
		int carLift = 5;
		//
		float fpjMotorForce = (this.playerBody.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
		float rpjMotorForce = (this.playerBody.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
		//
        float tiresW=0;
		float tiresH=0;
		//
		// z index
		int Zindex_Front = 140;
		int Zindex_Back = 130;
		gameLogicController.opp5_engine_fire_emitter = new PointParticleEmitter(0, 0);
		int RMin = gameLogicController.RMin;
		int RMax = gameLogicController.RMax;
		int PMaX = gameLogicController.PMaX;
		gameLogicController.opp5_engine_fire_particle = new ParticleSystem(gameLogicController.opp5_engine_fire_emitter,RMin, RMax, PMaX,gameLogicController.mOpp5CarSmokeTextureRegion);
       // 770 and 1 are the OpenGL constants GL_SRC_ALPHA and GL_ONE, so the smoke is blended
       // additively.
       gameLogicController.opp5_engine_fire_particle.setBlendFunction(770, 1);

		// The five cases differ only in their ScaleModifier arguments; cases 1 and 4 are
		// identical. A value outside 1 to 5 would leave the system with no initializers or
		// modifiers.
		int smokeRNDConfig = game_commons.randInt(1, 5);
		switch (smokeRNDConfig) {
		case 1:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, (float) 1));
			// Each particle expires after one second.
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, (float) 1));
			break;
		case 2:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 11, 0, (float) 1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, (float) 1));
		break;	
		case 3:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(3, 9, 0, (float) 1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, (float) 1));
		break;	
		case 4:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, (float) 1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, (float) 1));
		break;	
		case 5:
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2,-10, 0,0));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3,-3, -5));
			gameLogicController.opp5_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 8, 0, (float) 1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp5_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, (float) 1));
		break;	
		}
		gameLogicController.opp5_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
		// The emitter starts at the car's spawn height, for example (0, 9920) when yInit is 8.
		gameLogicController.opp5_engine_fire_emitter
				.setCenter(0, yInit * 1240);
		gameLogicController.opp5_engine_fire_particle.setVisible(true);
		gameLogicController.opp5_engine_fire_particle.setParticlesSpawnEnabled(true);

		//
		//opponent car creation
		mOpponente = new CarObject(330, yInit * 1240, 330, 205,
				mAstroNutTextureRegion, this, gameLogicController, false);
		// The chassis body must exist before the branch below, because each branch reads
		// opponentBodye.getMass() to size the spring forces.
		this.opponentBodye = PhysicsFactory.createBoxBody(this.mPhysicsWorld,mOpponente,BodyDef.BodyType.DynamicBody, FIXTURE);
		// Damps the chassis's spin so landings and bumps tip it less.
		this.opponentBodye.setAngularDamping(5);
		if (num_wheels == 4) {
			switch (type_car) {
			case 0:
				fupper_shock = (float) (2.4);
				rupper_shock = (float) (2.4);
				fchassis_clearance = (float) (0.4);
				rchassis_clearance = (float) (0.4);
				carLift = 10;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				// The rear is stronger than the front: mass*g/1.1 is about 0.91 of the weight,
				// while /0.8 gives 1.25 of it (and /0.9 in type 4 gives about 1.11).
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;
				// Wheel image ranges: 0 to 13 for types 0 and 1 and for the non-four-wheel car, 21
				// to 27 for types 2 and 4, and 14 to 20 for type 3. Each index must match an
				// existing w<index>LM.png asset.
				BWT_index_type6 = game_commons.randInt(0, 13);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6 + "LM.png", 0, 0);
				// Clearing the car atlas first means the newly chosen body image is its only
				// source at (0, 0). The body index range comes from the controller's per-type
				// fields.
				gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type0_r1,gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);
				tiresW=50;tiresH=50;
				break;
			case 1:
				fupper_shock = (float) (2.4);
				rupper_shock = (float) (2.4);
				fchassis_clearance = (float) (0.4);
				rchassis_clearance = (float) (0.4);
				carLift = 10;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;

				BWT_index_type6 = game_commons.randInt(0, 13);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6+ "LM.png", 0, 0);

			    gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type1_r1,gameLogicController.range_index_type1_r2) + "LM.png", 0, 0); 
					tiresW=50;tiresH=50;
				break;
			case 2:
				fupper_shock = (float) (2.4);
				rupper_shock = (float) (2.4);
				fchassis_clearance = (float) (0.4);
				rchassis_clearance = (float) (0.4);
				carLift = 12;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;

				BWT_index_type6 = game_commons.randInt(21, 27);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6 + "LM.png", 0, 0);    
				gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2 ) + "LM.png", 0, 0); 

				tiresW=57;tiresH=57;
				break;
			case 3:
				fupper_shock = (float) (2.6);
				rupper_shock = (float) (2.6);
				fchassis_clearance = (float) (0.4);
				rchassis_clearance = (float) (0.4);
				carLift = 15;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;
				BWT_index_type6 = game_commons.randInt(14, 20);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6 + "LM.png", 0, 0);    
				gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2) + "LM.png", 0, 0); 
					tiresW=57;tiresH=57;
				break;
			case 4:
				fupper_shock = (float) (2.4);
				rupper_shock = (float) (2.4);
				fchassis_clearance = (float) (0.4);
				rchassis_clearance = (float) (0.4);
				carLift = 10;
				fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
				rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.9f;
				BWT_index_type6 = game_commons.randInt(21, 27);
				gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6+ "LM.png", 0, 0);
			    gameLogicController.OppCar5Texture.clearTextureAtlasSources();
				//
				gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2) + "LM.png", 0, 0); 
					tiresW=53;tiresH=53;
				break;
			}
			
		} else {
			fupper_shock = (float) (2.6);
			rupper_shock = (float) (2.6);
			fchassis_clearance = (float) (0.4);
			rchassis_clearance = (float) (0.4);
			carLift = 17;
			fpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 1.1f;
			rpjMotorForce = (this.opponentBodye.getMass() * this.mPhysicsWorld.getGravity().y) / 0.8f;
			BWT_index_type6 = game_commons.randInt(0, 13);
			gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp5WheelTexture, gameLogicController, "talsaBex/images/cars/w" + BWT_index_type6+ "LM.png", 0, 0); 
			//
			gameLogicController.OppCar5Texture.clearTextureAtlasSources();
			gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar5Texture,gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);
			tiresW=45;tiresH=45;
		};
	   //ready sprites wheels
		this.frontTire = new Sprite(505, yInit * 1240 + 15, tiresW,
				tiresH, gameLogicController.Opp5WheelTextureRegion);
		this.FrontTireBodyOpp5 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
		// The sprite carries its own body as user data, so the body can be reached from the
		// sprite.
		this.frontTire.setUserData(this.FrontTireBodyOpp5);
		this.BackTireSpriteOpp = new Sprite(345, yInit * 1240 + 15,
				tiresW, tiresH, gameLogicController.Opp5WheelTextureRegion);
		this.BackTireBodyOpp5 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
		this.BackTireSpriteOpp.setUserData(this.BackTireBodyOpp5);
			if (num_wheels == 4) {
				switch (type_car) {
				case 3:
					mOpponente.setZIndex(Zindex_Back);
					frontTire.setZIndex(Zindex_Front);
					BackTireSpriteOpp.setZIndex(Zindex_Front);
					break;
				case 4:
					mOpponente.setZIndex(Zindex_Back);
					frontTire.setZIndex(Zindex_Front);
					BackTireSpriteOpp.setZIndex(Zindex_Front);
					break;
				default:
					mOpponente.setZIndex(Zindex_Front);
					frontTire.setZIndex(Zindex_Back);
					BackTireSpriteOpp.setZIndex(Zindex_Back);
				}
			} else {
				mOpponente.setZIndex(Zindex_Front);
				frontTire.setZIndex(Zindex_Back);
				BackTireSpriteOpp.setZIndex(Zindex_Back);

			}
		// These calls run for every car and come last, so the final order always draws the chassis
		// (140) above its wheels (130).
		mOpponente.setZIndex(Zindex_Front);
		frontTire.setZIndex(Zindex_Back);
		BackTireSpriteOpp.setZIndex(Zindex_Back);

		Sprite BackTire2SpriteOpp = null;
		Body BackTire2BodyOpp1 = null;
		if (num_wheels == 6) {
			// The third wheel spawns at exactly the same spot as the back wheel. The joints below
			// pull it toward its own connector.
			BackTire2SpriteOpp = new Sprite(345, yInit * 1240 + 15,tiresW, tiresH,
					gameLogicController.Opp5WheelTextureRegion);
			BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(this.mPhysicsWorld,BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
			BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			BackTire2SpriteOpp.setZIndex(Zindex_Back);
		}
		// The connectors sit carLift px above the spawn height. For example, type 3 puts them at
		// 9920 - 15 = 9905.
		connect2 = new Sprite(525, yInit * 1240 - carLift, 30, 66,
				gameLogicController.connectTextureRegion);
		Body connectionBody2 = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				connect2, BodyDef.BodyType.DynamicBody, fd);

		connect1 = new Sprite(365, yInit * 1240 - carLift, 30, 66,
				gameLogicController.connectTextureRegion);
		Body connectionBody1 = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				connect1, BodyDef.BodyType.DynamicBody, fd);
		Body connectionBody3 = null;
		if (num_wheels == 6) {
			connect3 = new Sprite(355, yInit * 1240 - carLift, 30,	66, gameLogicController.connectTextureRegion);
			connectionBody3 = PhysicsFactory.createBoxBody(this.mPhysicsWorld,connect3, BodyDef.BodyType.DynamicBody, fd);
		}
		PrismaticJointDef springdef2;
		if (num_wheels == 6) {


			springdef2 = new PrismaticJointDef();
			// initialize sets the vertical axis (0, 1) and the anchors; the next line then
			// replaces anchor A with a fixed offset in the chassis's local frame. The six-wheel
			// front anchor is at x 3.0, versus 2.7625 for four wheels.
			springdef2.initialize(opponentBodye, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
			springdef2.localAnchorA.set(3.000f, -2.575f);
			springdef2.collideConnected = false;
			// Travel runs from 0 up to the upper-shock value. Because the motor pushes at speed
			// 2.5 but is capped at maxMotorForce, the connector behaves like a preloaded spring.
			springdef2.lowerTranslation = -0.00f;
			springdef2.upperTranslation = fupper_shock;
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = 2.5f;
			springdef2.maxMotorForce = fpjMotorForce;
		} else {

			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodye, connectionBody2,
					new Vector2(connectionBody2.getWorldCenter().x,
							connectionBody2.getWorldCenter().y
									- fchassis_clearance), new Vector2(0, 1));
			springdef2.localAnchorA.set(2.7625f, -2.575f);
			springdef2.collideConnected = false;
			springdef2.lowerTranslation = -0.00f;
			springdef2.upperTranslation = fupper_shock;
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = 2.5f;
			springdef2.maxMotorForce = fpjMotorForce;

		}
		PrismaticJointDef springdef3 = null, springdef1;
		if (num_wheels == 6) {

			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodye, connectionBody1,
					new Vector2(connectionBody1.getWorldCenter().x,
							connectionBody1.getWorldCenter().y
									- rchassis_clearance), new Vector2(0, 1));
			// The six-wheel rear anchors sit at x -0.75625 and -2.25625, 1.5 apart. The four-wheel
			// car's single rear anchor is at -1.75625.
			springdef1.localAnchorA.set(-0.75625f, -2.575f);
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.00f;
			springdef1.upperTranslation = rupper_shock;
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = 2.5f;
			springdef1.maxMotorForce = rpjMotorForce;

			springdef3 = new PrismaticJointDef();
			springdef3.initialize(opponentBodye, connectionBody3,
					new Vector2(connectionBody3.getWorldCenter().x,
							connectionBody3.getWorldCenter().y
									- rchassis_clearance), new Vector2(0, 1));
			springdef3.localAnchorA.set(-2.25625f, -2.575f);
			springdef3.collideConnected = false;
			springdef3.lowerTranslation = -0.00f;
			springdef3.upperTranslation = rupper_shock;
			springdef3.enableLimit = true;
			springdef3.enableMotor = true;
			springdef3.motorSpeed = 2.5f;
			springdef3.maxMotorForce = rpjMotorForce;

		} else {
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodye, connectionBody1,
					new Vector2(connectionBody1.getWorldCenter().x,
							connectionBody1.getWorldCenter().y
									- rchassis_clearance), new Vector2(0, 1));
			springdef1.localAnchorA.set(-1.75625f, -2.575f);
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.00f;
			springdef1.upperTranslation = rupper_shock;
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = 2.5f;
			springdef1.maxMotorForce = rpjMotorForce;


		}
		// This reads the static LongMapMainGame.gameLogicController, not the instance field. The
		// wheel speed is the dynamic opponent speed minus 2, and the sign is flipped on each
		// joint.
		rjMotorSpeede = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED - 2;
		FrontJointDefOpp5 = new RevoluteJointDef();
		FrontJointDefOpp5.initialize(FrontTireBodyOpp5, connectionBody2, FrontTireBodyOpp5.getWorldCenter());
		FrontJointDefOpp5.collideConnected = false;
		// With the motor disabled the wheel turns freely. The speed and the 5000 torque cap take
		// effect only once the motor is enabled.
		FrontJointDefOpp5.enableMotor = false;
		FrontJointDefOpp5.maxMotorTorque = 5000;
		FrontJointDefOpp5.motorSpeed = -rjMotorSpeede;
		BackJointDefOpp5 = new RevoluteJointDef();
		BackJointDefOpp5.initialize(BackTireBodyOpp5, connectionBody1,
				BackTireBodyOpp5.getWorldCenter());
		BackJointDefOpp5.collideConnected = false;
		BackJointDefOpp5.enableMotor = false;
		BackJointDefOpp5.maxMotorTorque = 5000;
		BackJointDefOpp5.motorSpeed = -rjMotorSpeede;
		RevoluteJointDef BackJointDef2Opp1= null;
		if (num_wheels == 6) {
			BackJointDef2Opp1 = new RevoluteJointDef();
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1,connectionBody3, BackTire2BodyOpp1.getWorldCenter());
			BackJointDef2Opp1.collideConnected = false;
			BackJointDef2Opp1.enableMotor = false;
			BackJointDef2Opp1.maxMotorTorque = 5000;
			BackJointDef2Opp1.motorSpeed = -rjMotorSpeede;

		}
		// The anchors sit 37.5 units either side of the chassis centre, 0.5 above it. initialize
		// fixes the rest length as the distance from that anchor to the wheel centre at creation.
		DistanceJointDef disdef2 = new DistanceJointDef();
		disdef2.initialize(opponentBodye,
				FrontTireBodyOpp5, new Vector2(opponentBodye
						.getWorldCenter().x + 37.5f, opponentBodye
						.getWorldCenter().y + 0.5f),
				FrontTireBodyOpp5.getWorldCenter());
		disdef2.collideConnected = false;
		// At 10 Hz with a damping ratio of 1, this is a stiff, critically damped link that holds
		// the wheel without bouncing.
		disdef2.frequencyHz = 10;
		disdef2.dampingRatio = 1;

		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(opponentBodye,
				BackTireBodyOpp5, new Vector2(opponentBodye
						.getWorldCenter().x - 37.5f, opponentBodye
						.getWorldCenter().y + 0.5f),
				BackTireBodyOpp5.getWorldCenter());
		disdef1.collideConnected = false;
		disdef1.frequencyHz = 10;
		disdef1.dampingRatio = 1;

		DistanceJointDef disdef3 = null;
		if (num_wheels == 6) {

			// This uses the same chassis anchor as the back wheel's link, so both rear wheels hang
			// from one point.
			disdef3 = new DistanceJointDef();
			disdef3.initialize(opponentBodye,
					BackTire2BodyOpp1,
					new Vector2(opponentBodye.getWorldCenter().x - 37.5f,
							opponentBodye.getWorldCenter().y + 0.5f),
					BackTire2BodyOpp1.getWorldCenter());
			disdef3.collideConnected = false;
			disdef3.frequencyHz = 10;
			disdef3.dampingRatio = 1;

		}

		// Joints are created only after every definition is filled in. springdef3,
		// BackJointDef2Opp1 and disdef3 are null unless there are six wheels, so each creation is
		// guarded by the same check.
		this.spring1e = (PrismaticJoint) this.mPhysicsWorld
				.createJoint(springdef1);
		this.spring2e = (PrismaticJoint) this.mPhysicsWorld
				.createJoint(springdef2);
		if (num_wheels == 6) {

			this.spring3e = (PrismaticJoint) this.mPhysicsWorld.createJoint(springdef3);
		}
		frontJointe = (RevoluteJoint) this.mPhysicsWorld
				.createJoint(FrontJointDefOpp5);
		backJointe = (RevoluteJoint) this.mPhysicsWorld
				.createJoint(BackJointDefOpp5);

		if (num_wheels == 6) {
			back2Jointe = (RevoluteJoint) this.mPhysicsWorld
					.createJoint(BackJointDef2Opp1);}
		distanceJoint1e = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef1);
		distanceJoint2e = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef2);
		if (num_wheels == 6) {
			distanceJoint3e = (DistanceJoint) this.mPhysicsWorld.createJoint(disdef3);
		}
		// Each connector copies its body's position and rotation to its sprite on every physics
		// step.
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				mOpponente, opponentBodye, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				frontTire, FrontTireBodyOpp5, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				BackTireSpriteOpp, BackTireBodyOpp5, true, true));
		if (num_wheels == 6) {
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));

		}

		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				connect1, connectionBody1, true, true));
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				connect2, connectionBody2, true, true));
		if (num_wheels == 6) {
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					connect3, connectionBody3, true, true));
		}
		gameLogicController.levelScene.attachChild(mOpponente);
		gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
		if (num_wheels == 6) {
			gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
		}
		gameLogicController.levelScene.attachChild(frontTire);
		gameLogicController.levelScene.attachChild(gameLogicController.opp5_engine_fire_particle);
		// Z-indices only take effect on a sort, so this must follow all the attachChild calls.
		gameLogicController.levelScene.sortChildren();
	}


}
