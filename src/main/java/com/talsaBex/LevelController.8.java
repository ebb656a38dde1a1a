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

/**
 * Builds the physics car for opponent 6. It has a box body, two or three circle tires and a box
 * connector per tire. A prismatic spring joins the body to each connector, a revolute joint joins
 * each connector to its tire, and a distance joint joins the body to each tire. A smoke particle
 * system is added too. All fixture defs use category 0x0002 and mask 0x0001, so car parts collide
 * only with category 0x0001 fixtures and never with each other.
 */
public class LevelController  {
	/**
	 * Neither field is assigned in this class, so both must be non-null before createOpponentf
	 * runs.
	 */
	private LongMapMainGame gameLogicController;
	private PhysicsWorld mPhysicsWorld;

	/**
	 * The car, tires, connectors and smoke emitter all start at y = yInit*1240, which is 9920 with
	 * the default of 8.
	 */
	public int yInit = 8;
	/** Track the car Sprites to control its position. */
	CarObject mOpponentf;//opponent 6
	/** Car physics / Fixture data **/
	//Suspension connectors
	public FixtureDef fd=PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f, false, (short)0x0002, (short)0x0001, (short)0);
	//Car body
	public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.1f, false, (short)0x0002, (short)0x0001, (short)0);
	// Front Wheel
	public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0.0f, 0.6f, false, (short)0x0002, (short)0x0001, (short)0);
	// Back Wheel
	public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0.0f, 0.7f, false, (short)0x0002, (short)0x0001, (short)0);
	/**
	 * This is DINAMIC_OPPONENT_SPEED + 8, and each wheel joint gets its negative.
	 */
	public float rjMotorSpeedf;
	/**
	 * playerBody must be set before createOpponentf, because its mass feeds the default spring
	 * forces even when they are replaced later.
	 */
	public Body FrontTireBodyOpp6, BackTireBodyOpp6, opponentBodyf  , playerBody;
	//Tire and suspension connector sprites
	public Sprite frontTire, BackTireSpriteOpp,connect1,connect2,connect3 ;
	/**
	 * spring3f, distanceJoint3f and back2Jointf are assigned only for six wheels. With four wheels
	 * they keep whatever they held before.
	 */
	public PrismaticJoint spring1f,spring2f,spring3f;
	public DistanceJoint distanceJoint1f,distanceJoint2f,distanceJoint3f;
	RevoluteJointDef FrontJointDefOpp6, BackJointDefOpp6;
	public RevoluteJoint frontJointf, backJointf, back2Jointf;

	/**
	 * wQ selects the layout. A value of 4 uses the carTypeIndex table, and any other value takes
	 * the six-wheel settings. The third wheel, its connector and its joints are built only when wQ
	 * is exactly 6. If wQ is 4 and carTypeIndex is outside 0..4, no case matches: the defaults
	 * below stay, the tires are 0x0, and the wheel region is whatever was loaded before.
	 */
	public void createOpponentf(final TextureRegion pTextureRegion, final int x, final int y, final int wQ, final int carTypeIndex){

		// The flag is only ever set to true here, so a later four-wheel call leaves it as it was.
		if (wQ==6)
			gameLogicController.opponent6_has_6_wheels = true;

		// These fallback suspension values survive only when wQ is 4 and carTypeIndex matches no
		// case.
		float fupper_shock = 2.3f;
		float rupper_shock = 2.3f;

		float fchassis_clearance = 0.1f;
		float rchassis_clearance = 0.1f;
		int carLift = 5;

		// Prismatic spring motor forces
		float fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
		float rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
		float tiresW = 0f;
		float tiresH = 0f;
		//Z indices used to draw the car body and the tires in front of or behind each other
		int Zindex_Front = 170;

		int Zindex_Back = 160;

		//RANDOM SMOKE CONFIG
		gameLogicController.opp6_engine_fire_emitter = new PointParticleEmitter(0,0);

		int RMin=gameLogicController. RMin;
		int RMax=gameLogicController.RMax;
		int PMaX=gameLogicController.PMaX;

		gameLogicController.opp6_engine_fire_particle = new ParticleSystem(gameLogicController.opp6_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp6CarSmokeTextureRegion);

		// additive blending (GL_SRC_ALPHA, GL_ONE)
		gameLogicController.opp6_engine_fire_particle.setBlendFunction(770, 1);
		// The five cases differ only in the ScaleModifier range. For example, case 2 grows
		// particles from 5 to 11 and case 5 from 5 to 8. A value outside 1..5 would add no
		// initializers or modifiers.
		int smokeRNDConfig = game_commons.randInt(1, 5);
		switch (smokeRNDConfig)
		{
		case 1:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;
		case 2:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 11.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;

		case 3:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(3.0f, 9.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;

		case 4:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;
		case 5:
			{
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 8.0f, 0, 1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.opp6_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0,0, 1));
			}
		break;
		}
		//Initial Setting of Zindex under CarOpp6
		gameLogicController.opp6_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
		gameLogicController.opp6_engine_fire_emitter.setCenter(0, yInit*1240);//initial emitter init
		gameLogicController.opp6_engine_fire_particle.setVisible(true);
		gameLogicController.opp6_engine_fire_particle.setParticlesSpawnEnabled(true);

		/* Create the sprites and physics bodies. */
		mOpponentf = new CarObject(520, yInit*1240, 330, 205, pTextureRegion, this, gameLogicController,false);

		//Opponent Car Body
		opponentBodyf = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentf, BodyDef.BodyType.DynamicBody, FIXTURE);
		// Strong angular damping slows the body's rotation, so it resists spinning when the tires
		// leave the ground.
		opponentBodyf.setAngularDamping(5.0f);

		// 4 wheels
		if (wQ==4)
		{
			switch (carTypeIndex) {

			case 0:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 10;

				// Rear springs get more force than front ones. Dividing by 0.8 gives 1.25 x mass x
				// g, while dividing by 1.1 gives about 0.91 x mass x g. With mass 10 and g 9.8
				// that is 122.5 at the rear against about 89.1 at the front.
				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;

				gameLogicController.Opp6WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png" , 0, 0);

				// Clearing the atlas first leaves only the new body image in it, since every body
				// image is loaded at 0,0.
				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2)+"LM.png" , 0, 0);
				//case 1st type - 4 wheels
				tiresW = 50f;
				tiresH = 50f;
				break;

			case 1:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 10;

				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;
				gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png" , 0, 0);

				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2)+"LM.png" , 0, 0);
				//case 2nd type - 4 wheels
				tiresW = 50f;
				tiresH = 50f;
				break;

			case 2:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 12;

				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;
				gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png" , 0, 0);

				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2)+"LM.png" , 0, 0);
				//case 3rd type - 4 wheels
				tiresW = 57f;
				tiresH = 57f;
				break;

			case 3:
				fupper_shock = 2.6f;
				rupper_shock = 2.6f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 15;

				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;
				gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14, 20)+"LM.png" , 0, 0);

				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2)+"LM.png" , 0, 0);
				//case 4th type - 4 wheels
				tiresW = 57f;
				tiresH = 57f;
				break;

			case 4:
				fupper_shock = 2.4f;
				rupper_shock = 2.4f;

				fchassis_clearance = 0.4f;
				rchassis_clearance = 0.4f;
				carLift = 10;

				fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
				rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.9f;
				gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png" , 0, 0);

				gameLogicController.OppCar6Texture.clearTextureAtlasSources();
				gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2)+"LM.png" , 0, 0);
				//case 5th type - 4 wheels
				tiresW = 53f;
				tiresH = 53f;
				break;
			}
		}
		else {
			// 6 wheels
			fupper_shock = 2.6f;
			rupper_shock = 2.6f;

			fchassis_clearance = 0.4f;
			rchassis_clearance = 0.4f;

			carLift = 17;

			fpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			rpjMotorForce = opponentBodyf.getMass() * mPhysicsWorld.getGravity().y/0.8f;

			gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png" , 0, 0);

			gameLogicController.OppCar6Texture.clearTextureAtlasSources();
			gameLogicController.OppCar6TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2)+"LM.png" , 0, 0);
			//CASE 6 wheels
			tiresW = 45f;
			tiresH = 45f;
		}

		// The front tire starts 160 px ahead of the back tire (695 against 535) and 15 px below
		// the body's y.
		frontTire = new Sprite(695, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
		FrontTireBodyOpp6 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
		frontTire.setUserData(FrontTireBodyOpp6);

		BackTireSpriteOpp = new Sprite(535, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
		BackTireBodyOpp6 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
		BackTireSpriteOpp.setUserData(BackTireBodyOpp6);

		//initial setting Z index car and wheels - CASE 4WHEELS
		if (wQ==4) {
			if (carTypeIndex==3)
			{
				mOpponentf.setZIndex(Zindex_Back);
				frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);
			}
			else if (carTypeIndex==4)
			{
				mOpponentf.setZIndex(Zindex_Back);
				frontTire.setZIndex(Zindex_Front);
				BackTireSpriteOpp.setZIndex(Zindex_Front);}

			else
			{
				mOpponentf.setZIndex(Zindex_Front);
				frontTire.setZIndex(Zindex_Back);
				BackTireSpriteOpp.setZIndex(Zindex_Back);
			}

		}else {
			mOpponentf.setZIndex(Zindex_Front);
			frontTire.setZIndex(Zindex_Back);
			BackTireSpriteOpp.setZIndex(Zindex_Back);
		}
		//Overrides the settings above for every car
		mOpponentf.setZIndex(Zindex_Front);
		frontTire.setZIndex(Zindex_Back);
		BackTireSpriteOpp.setZIndex(Zindex_Back);

		Sprite BackTire2SpriteOpp = null; Body BackTire2BodyOpp1 = null;
		if (wQ==6) {
			/* If car has 6 wheels, add a third wheel setting up a third joint */
			BackTire2SpriteOpp = new Sprite(535, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
			BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
			BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
			BackTire2SpriteOpp.setZIndex(Zindex_Back);
		}

		// Connectors start carLift px above the spawn height, so types with more lift start with
		// the body raised further.
		connect2 = new Sprite(715,(yInit*1240)-carLift,30,66, gameLogicController.connectTextureRegion);
		Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);//front wheel connector

		connect1 = new Sprite(555,(yInit*1240)-carLift,30,66, gameLogicController.connectTextureRegion);
		Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);//back wheel connector

		Body connectionBody3 = null;
		if (wQ==6) {
			connect3 = new Sprite(545,(yInit*1240)-carLift,30,66, gameLogicController.connectTextureRegion);//second back wheel connector
			connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
		}

		PrismaticJointDef springdef2;
		if (wQ==6) {
			/* PrismDef when 6 wheel version of any car */
			springdef2 = new PrismaticJointDef();
			// initialize sets both local anchors and the vertical axis. The localAnchorA set
			// afterwards replaces the body-side anchor (in meters, in the body frame), so it must
			// stay after initialize. The connector may travel from 0 up to the upper shock limit.
			// Its motor pushes toward that limit at 2.5 with at most maxMotorForce, so it behaves
			// as the suspension spring.
			springdef2.initialize(opponentBodyf, connectionBody2,new Vector2( connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0,1));
			springdef2.localAnchorA.set(3.0f,-2.575f);
			springdef2.collideConnected=false;
			springdef2.lowerTranslation=-0.0f;
			springdef2.upperTranslation=fupper_shock;
			springdef2.enableLimit=true;
			springdef2.enableMotor=true;
			springdef2.motorSpeed=2.5f;
			springdef2.maxMotorForce=fpjMotorForce;
		}
		else
		{
			// PrismDef when 4 wheel version of any car
			springdef2 = new PrismaticJointDef();
			springdef2.initialize(opponentBodyf, connectionBody2,new Vector2( connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0,1));
			springdef2.localAnchorA.set(2.7625f,-2.575f);
			springdef2.collideConnected=false;
			springdef2.lowerTranslation=-0.0f;
			springdef2.upperTranslation=fupper_shock;
			springdef2.enableLimit=true;
			springdef2.enableMotor=true;
			springdef2.motorSpeed=2.5f;
			springdef2.maxMotorForce=fpjMotorForce;
		}
		PrismaticJointDef springdef3 = null;
		PrismaticJointDef springdef1;
		if (wQ==6)
		{
			/* 6 wheel version of any car */
			springdef1 = new PrismaticJointDef();
			// The six-wheel rear anchors are 1.5 m apart (-0.75625 and -2.25625), and the front
			// anchor moves to 3.0 from 2.7625. This spreads the wheelbase over three axles.
			springdef1.initialize(opponentBodyf, connectionBody1,new Vector2( connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0,1));
			springdef1.localAnchorA.set(-0.75625f,-2.575f);
			springdef1.collideConnected=false;
			springdef1.lowerTranslation=-0.0f;
			springdef1.upperTranslation=rupper_shock;
			springdef1.enableLimit=true;
			springdef1.enableMotor=true;
			springdef1.motorSpeed=2.5f;
			springdef1.maxMotorForce =rpjMotorForce;
			springdef3 = new PrismaticJointDef();
			springdef3.initialize(opponentBodyf, connectionBody3,new Vector2( connectionBody3.getWorldCenter().x,connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0,1));
			springdef3.localAnchorA.set(-2.25625f,-2.575f);
			springdef3.collideConnected=false;
			springdef3.lowerTranslation=-0.0f;
			springdef3.upperTranslation=rupper_shock;
			springdef3.enableLimit=true;
			springdef3.enableMotor=true;
			springdef3.motorSpeed=2.5f;
			springdef3.maxMotorForce =rpjMotorForce;
		}
		else
		{
			/* 4 wheel version of any car */
			springdef1 = new PrismaticJointDef();
			springdef1.initialize(opponentBodyf, connectionBody1,new Vector2( connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0,1));
			springdef1.localAnchorA.set(-1.75625f,-2.575f);
			springdef1.collideConnected=false;
			springdef1.lowerTranslation=-0.0f;
			springdef1.upperTranslation =rupper_shock;
			springdef1.enableLimit=true;
			springdef1.enableMotor=true;
			springdef1.motorSpeed=2.5f;
			springdef1.maxMotorForce =rpjMotorForce;
		}
		// initial Dynamic speed Wheels

		rjMotorSpeedf = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED +8;

		/* OPPONENT Front Wheel RJ */
		FrontJointDefOpp6 = new RevoluteJointDef();
		// The motors start disabled. The speed and the 5000 torque are stored but have no effect
		// until the motor is enabled.
		FrontJointDefOpp6.initialize(FrontTireBodyOpp6, connectionBody2,  FrontTireBodyOpp6.getWorldCenter());
		FrontJointDefOpp6.collideConnected=false;
		FrontJointDefOpp6.enableMotor=false;
		FrontJointDefOpp6.maxMotorTorque=5000.0f;
		FrontJointDefOpp6.motorSpeed= -rjMotorSpeedf;

		/* OPPONENT Back Wheel RJ */
		BackJointDefOpp6 = new RevoluteJointDef();
		BackJointDefOpp6.initialize(BackTireBodyOpp6, connectionBody1, BackTireBodyOpp6.getWorldCenter());
		BackJointDefOpp6.collideConnected=false;
		BackJointDefOpp6.enableMotor=false;
		BackJointDefOpp6.maxMotorTorque=5000.0f;
		BackJointDefOpp6.motorSpeed= -rjMotorSpeedf;

		RevoluteJointDef BackJointDef2Opp1 = null;
		if (wQ==6) {
			/* If 6 wheels, create 3rd wheel joint */
			BackJointDef2Opp1 = new RevoluteJointDef();
			BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
			BackJointDef2Opp1.collideConnected=false;
			BackJointDef2Opp1.enableMotor=false;
			BackJointDef2Opp1.maxMotorTorque=5000.0f;
			BackJointDef2Opp1.motorSpeed= -rjMotorSpeedf;
		}
		/* Distance of the body wheel */
		DistanceJointDef disdef2 = new DistanceJointDef();
		// initialize fixes each distance joint's length to the current gap between its anchors.
		// These defs must therefore be built after the tires are placed and before any step moves
		// them. At 10 Hz with damping ratio 1.0 the joint is a stiff, critically damped spring
		// rather than a rigid rod.
		disdef2.initialize(opponentBodyf, FrontTireBodyOpp6,new Vector2(opponentBodyf.getWorldCenter().x + 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), FrontTireBodyOpp6.getWorldCenter());
		disdef2.collideConnected=false;
		disdef2.frequencyHz=10.0f;
		disdef2.dampingRatio =1.0f;

		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(opponentBodyf, BackTireBodyOpp6,new Vector2(opponentBodyf.getWorldCenter().x - 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), BackTireBodyOpp6.getWorldCenter());
		disdef1.collideConnected=false;
		disdef1.frequencyHz=10.0f;
		disdef1.dampingRatio =1.0f;

		DistanceJointDef disdef3 = null;
		if (wQ==6) {
			/* If 6 wheeler, create the third one */
			disdef3 = new DistanceJointDef();
			disdef3.initialize(opponentBodyf, BackTire2BodyOpp1,new Vector2(opponentBodyf.getWorldCenter().x - 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());
			disdef3.collideConnected=false;
			disdef3.frequencyHz=10.0f;
			disdef3.dampingRatio =1.0f;
		}
		/* Create the joints in the physics world */
		spring1f=(PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
		spring2f=(PrismaticJoint) mPhysicsWorld.createJoint(springdef2);

		if (wQ==6)
			spring3f=(PrismaticJoint) mPhysicsWorld.createJoint(springdef3);

		/* All wheels jointed with their respective axis */
		frontJointf=(RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp6);
		backJointf=(RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp6);

		if (wQ==6) {
			back2Jointf=(RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);
		}
		/* jointed on distances for weight */
		distanceJoint1f=(DistanceJoint) mPhysicsWorld.createJoint(disdef1);
		distanceJoint2f=(DistanceJoint) mPhysicsWorld.createJoint(disdef2);

		// add the third distance joint connection
		if (wQ==6) {
			distanceJoint3f=(DistanceJoint) mPhysicsWorld.createJoint(disdef3);
		}
		/* opponent 6 connectors */
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentf, opponentBodyf, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp6, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp6, true, true));
		if (wQ==6) {

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
		}

		// The connector sprites are registered but never attached to the scene here. They move
		// with their bodies without being drawn.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
		if (wQ==6) {
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
		}

		gameLogicController.levelScene.attachChild(mOpponentf);
		gameLogicController. levelScene .attachChild(BackTireSpriteOpp);

		if (wQ==6) {
			gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
		}
		gameLogicController.levelScene.attachChild(frontTire);
		gameLogicController.levelScene.attachChild(gameLogicController. opp6_engine_fire_particle);
		// The z-indices set above take effect only on this sort. Without it, draw order would
		// follow attach order.
		gameLogicController.levelScene.sortChildren(); //Sort entities by its z-index

	}//createOpponentf

}
