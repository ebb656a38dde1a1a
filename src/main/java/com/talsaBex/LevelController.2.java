package com.talsaBex;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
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
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Builds the player's car for a level: the chassis, two or three wheels, the suspension joints,
 * and the exhaust and aura particle effects. Every choice is read from game_commons at call time.
 */
public class LevelController 
{


	public Sprite connect1;
	public DistanceJoint distanceJoint1;
	public Body  playerBody ;
	CarObject mPlayer;
	public  Sprite  BackTireSpritePlayer4, FrontTireSpritePlayer, BackTireSpritePlayer6;
	public  Body    BackTireBodyPlayer4, FrontTireBodyPlayer, BackTireBodyPlayer6;
	public Sprite connect2;
	public Sprite connect3;
	public DistanceJoint distanceJoint2;
	public DistanceJoint distanceJoint3;

	private PhysicsWorld mPhysicsWorld;
	public RevoluteJoint frontJoint;
	public RevoluteJoint backJoint4;
	public RevoluteJoint backJoint6;


	public PrismaticJoint  spring1;
	public PrismaticJoint  spring2;
	public PrismaticJoint  spring3;


	/**
	 * createFixtureDef takes density, elasticity, friction, sensor flag, category bits, mask bits
	 * and group index. All four definitions use category 2 with mask 1, so car parts collide only
	 * with category-1 fixtures and never with each other. Wheels can therefore overlap the chassis
	 * and connectors without pushing them apart. fd is used for the connector bodies.
	 */
	public	 FixtureDef fd = PhysicsFactory . createFixtureDef (0.8f, 0.0f, 0.3f,
			false, (short) 2, (short) 1, (short) 0);

	/**
	 * Chassis fixture. Zero elasticity keeps it from bouncing on landing, and its friction of 0.1
	 * is low.
	 */
	public	FixtureDef FIXTURE = PhysicsFactory. createFixtureDef(0.8f,  0.f, 0.1f, 
			false, (short)2, (short)1,(short)0);
	public	FixtureDef fw = PhysicsFactory. createFixtureDef(1.5f,  0.f, 0.6f, 
			false, (short)2, (short)1,(short)0);
	/**
	 * Back wheels are denser and grippier than the front one (density 1.8 vs 1.5, friction 0.7 vs
	 * 0.6).
	 */
	public	FixtureDef bw = PhysicsFactory. createFixtureDef(1.8f, 0.f, 0.7f, 
			false, (short)2, (short)1,(short)0);
	// ====================================================
	// CLASS VARIABLES
	// ===================================================
	
    public int yInit = 8;

	private LongMapMainGame gameLogicController;



	/**
	 * gameLogicController and mPhysicsWorld must be non-null, and its wheel, connector, smoke and
	 * aura textures must be set. Every body, joint and sprite is created new, so the public fields
	 * are replaced on each call. With four wheels the *6, connect3, spring3, backJoint6 and
	 * distanceJoint3 fields are not assigned and keep whatever they held before.
	 */
	public void createPlayer(TextureRegion mAstroNutTextureRegion , int x , int y)
	{

		 
		// Per-run state is reset before the car is built: gas not yet pressed, turbo empty, fuel
		// full at 1000, no extra speed.
		gameLogicController.PlayerPresGasFirstTime = false;
 		gameLogicController.HALF_MAP_ACCELERATION_GAS = false;
		gameLogicController . CURRENT_TURBO_ENERGY = 0 ;

		gameLogicController . CURRENT_FUEL_ENERGY = 1000;
		gameLogicController . INCREMENTAL_SPEED = 0 ;

		// Car sprites use 240 and 250. Smoke sits below at 230 and the aura above at 450, so once
		// sortChildren runs, smoke draws behind the car and wheels and the aura draws over them.
		int Zindex_Front = 250;
		int Zindex_Back  = 240;

		// Wheel sprites take the texture's own size, and createCircleBody derives the collision
		// radius from that size. A different wheel texture therefore changes the physics radius as
		// well.
		float tiresW =  ((float) gameLogicController.playerWheelTextureRegion.getWidth());
		float tiresH =  ((float) gameLogicController.playerWheelTextureRegion.getHeight());


		// new PointParticleEmitter
		gameLogicController.mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);
		gameLogicController.mcqueen_engine_fire_emitter_turbo = new PointParticleEmitter(0, 0);
		gameLogicController.BONUS_AURA_emitter = new PointParticleEmitter(0, 0);

		// ParticleSystem takes a minimum and maximum spawn rate per second and a particle cap: 5
		// to 10 per second, at most 10 alive. With the 1 s lifetime below, the top rate just fills
		// the cap.
		int  RMin  = 5 , RMax  = 10 , PMaX  = 10 ,
				RMinT = 5 , RMaxT = 10 , PMaXT = 10;



		gameLogicController.mcqueen_engine_fire_particle = new ParticleSystem(gameLogicController.mcqueen_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mDefaultCarSmokeTextureRegion);

		// GL_SRC_ALPHA, GL_ONE is additive blending: particle colour is added to what lies behind,
		// so overlapping smoke brightens instead of covering.
		gameLogicController.mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		gameLogicController.mcqueen_engine_fire_particle_turbo = new ParticleSystem(gameLogicController.mcqueen_engine_fire_emitter_turbo, RMinT, RMaxT, PMaXT, gameLogicController.mTurboCarSmokeTextureRegion);

		gameLogicController.mcqueen_engine_fire_particle_turbo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		// BONUS AURAA 

		gameLogicController.BONUS_AURA_particle = new ParticleSystem(gameLogicController.BONUS_AURA_emitter, 5, 10, 10, gameLogicController.mAuraBonusTexture);
		gameLogicController.BONUS_AURA_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);




		// The car_mode branches differ only in the ScaleModifier start and end scale. Mode 1 uses
		// 4→9, mode 2 5→11, modes 3 and 4 3→9, and any other value 5→8. Velocity, acceleration,
		// lifetime and fade are the same in every branch.
		if(game_commons.car_mode == 1)
		{
			// x speed is between -10 and -2 with no y speed, so smoke leaves toward negative x.
			// That is the back of the car: the back tire sits at x 15 and the front tire at 175.
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			// Scale grows over the first second, matching the 1 s ExpireModifier. Alpha runs from
			// 2 down to 0 over the same second, e.g. it is 1 at 0.5 s.
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(4, 9, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}
		else if(game_commons.car_mode == 2)
		{
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(5, 11, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}
		else if(game_commons.car_mode == 3)
		{
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(3, 9, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}
		else if(game_commons.car_mode == 4)
		{
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(3, 9, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}
		// default smoke
		else {
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  VelocityInitializer(-2.0f, -10.0f, 0.0f, 0.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
			gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ScaleModifier(5, 8, 0, 1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  ExpireModifier(1));
			gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1));
		}




		// Turbo smoke starts slower (-8 to -1) and lives half as long. It grows 7→15 and fades
		// within its 0.5 s lifetime.
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new  VelocityInitializer(-1.0f, -8.0f, 0.0f, 0.0f));
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new  AccelerationInitializer(-3.0f, 3.0f, -3.0f, -5.0f));
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new  ScaleModifier(7, 15, 0, 0.5f));
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new  ExpireModifier(0.5f));
		gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new  AlphaModifier(2, 0, 0, 0.5f));


		// Every aura particle gets the same fixed x speed of -50 and no y speed.
		gameLogicController.BONUS_AURA_particle.addParticleInitializer(new  VelocityInitializer(-50.0f, -50.0f, 0.0f, 0.0f));
		gameLogicController.BONUS_AURA_particle.addParticleInitializer(new  AccelerationInitializer(-1.0f, 1.0f, -1.0f, -2.0f));
		gameLogicController.BONUS_AURA_particle.addParticleInitializer(new  RotationInitializer(0.0f, 180.0f));

		// The shrink from 6 to 1 is spread over 3 s and the fade from 2 to 0 over 1.5 s.
		// ExpireModifier removes each particle at 1 s, so scale only reaches about 4.3 (6 − 5/3)
		// and alpha about 0.67.
		gameLogicController.BONUS_AURA_particle.addParticleModifier(new  ScaleModifier(6, 1, 0, 3));
		gameLogicController.BONUS_AURA_particle.addParticleModifier(new  ExpireModifier(1));
		gameLogicController.BONUS_AURA_particle.addParticleModifier(new  AlphaModifier(2, 0, 0, 1.5f));

		
		gameLogicController.mcqueen_engine_fire_particle.setZIndex(230);
		// yInit*1240 = 8*1240 = 9920 is the spawn height shared by the chassis, wheels, connectors
		// and all three emitters. Changing yInit moves all of them together.
		gameLogicController.mcqueen_engine_fire_emitter.setCenter(0, yInit*1240);
		gameLogicController.mcqueen_engine_fire_particle.setVisible(true);
		gameLogicController.mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);

		gameLogicController.mcqueen_engine_fire_particle_turbo.setZIndex(230);
		gameLogicController.mcqueen_engine_fire_emitter_turbo.setCenter(0, yInit*1240);
		// Turbo and aura systems are attached with the rest but start hidden with spawning off.
		// Only the normal smoke runs from the start.
		gameLogicController.mcqueen_engine_fire_particle_turbo.setVisible(false);
		gameLogicController.mcqueen_engine_fire_particle_turbo.setParticlesSpawnEnabled(false);
		
		gameLogicController.BONUS_AURA_particle.setZIndex(450);
		gameLogicController.BONUS_AURA_emitter.setCenter(0, yInit*1240);
		gameLogicController.BONUS_AURA_particle.setVisible(false);
		gameLogicController.BONUS_AURA_particle.setParticlesSpawnEnabled(false);


		// Default lift, kept only by car types outside 0–4; each known type overrides it below. It
		// is subtracted from the connectors' y.
		int carLift = 5;
		// The chassis is 330×205 px. createBoxBody sizes the box from the sprite, which at the
		// default 32 px per meter is 10.31 × 6.41 m.
		mPlayer = new CarObject(0, yInit*1240, 330, 205,  mAstroNutTextureRegion, this,  gameLogicController, true);
		playerBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mPlayer,
				BodyDef.BodyType.DynamicBody, FIXTURE);
		// Angular damping is set only when vehicle_config[0] is 4 or 6; any other value leaves the
		// body's default. Both branches use the same table on vehicle_config[2]: 28–34 gives 23,
		// 35–41 gives 18, anything else 15.
		if(game_commons.vehicle_config[0] == 4)
		{
			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
				playerBody.setAngularDamping(23);
			}
			else if(game_commons.vehicle_config[2] >= 35 && game_commons.vehicle_config[2] <= 41)
			{
				playerBody.setAngularDamping(18);
			}
			else
				playerBody.setAngularDamping(15);
		}
		else if (game_commons.vehicle_config[0] == 6)
		{
			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
				playerBody.setAngularDamping(23);
			}
			else if(game_commons.vehicle_config[2] >= 35 && game_commons.vehicle_config[2] <= 41)
			{
				playerBody.setAngularDamping(18);
			}
			else
				playerBody.setAngularDamping(15);
		}

		// The chassis body carries a String tag. Each wheel sprite below carries its Body instead,
		// so code holding a wheel sprite can reach its body.
		playerBody.setUserData("playerBody");

		//FRONT TIRE
		FrontTireSpritePlayer = new Sprite(175, (yInit*1240)+35, tiresW, tiresH,gameLogicController.playerWheelTextureRegion);;
		FrontTireBodyPlayer = PhysicsFactory.createCircleBody(mPhysicsWorld, FrontTireSpritePlayer, BodyDef.BodyType.DynamicBody, fw);
		FrontTireSpritePlayer.setUserData(FrontTireBodyPlayer);

		//BACK TIRE
		BackTireSpritePlayer4 = new Sprite(15, (yInit*1240)+35, tiresW, tiresH,gameLogicController.playerWheelTextureRegion);;
		BackTireBodyPlayer4 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpritePlayer4, BodyDef.BodyType.DynamicBody, bw);

		BackTireSpritePlayer4.setUserData(BackTireBodyPlayer4);


		// Every six-wheel part is built and used under this same wheels_num == 6 test. That covers
		// the second back tire, connect3, connectionBody3, springdef3, backJointDef6, disdef3, and
		// their joints and connectors. Their null defaults are dereferenced only inside the test,
		// so all these checks must change together.
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			//BACK TIRE 2 
			BackTireSpritePlayer6 = new Sprite(15, (yInit*1240)+35, tiresW, tiresH,gameLogicController.playerWheelTextureRegion);;
			// The second back tire starts at the same x as the first. The two overlap without
			// colliding because they share the filter bits.
			BackTireBodyPlayer6 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpritePlayer6, BodyDef.BodyType.DynamicBody, bw);

			BackTireSpritePlayer6.setUserData(BackTireBodyPlayer6);

		}


		// Scale the wheels and order the car and wheel layers per car type
		if(game_commons.car_type == 0)
		{
		    // Each car_type block multiplies the sprite scale and the fixture radius by the same
		    // factor, so the drawn tire and its collision circle stay matched. Only type 2 (all
		    // wheels 1.1) and type 4 (first back wheel 1.1) change anything. Types outside 0–4 get
		    // no scaling and no z-index, so their sprites keep z-index 0 and draw under the smoke
		    // at 230.
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = (float) (1);
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = (float) (1);
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = (float) (1);
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = (float) (1);
			final float DEFAULT_ZOOM_FACTOR_W2 = (float) (1);
			final float DEFAULT_ZOOM_FACTOR_W3 = (float) (1);
		
			// A vehicle_config[2] of 28–34 always puts the wheels in front of the chassis.
			// Otherwise is_hod_rod decides: false draws the chassis over the wheels, true draws
			// the wheels over the chassis.
			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
				// Each wheel body holds only the circle fixture createCircleBody made, so index 0
				// is that fixture. The radius is read from a body created just above, so the
				// factor is applied exactly once.
				float   DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				
				float    DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0) ).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				( (Fixture)BackTireBodyPlayer4.getFixtureList().get(0) ).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 *  DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float    DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float    DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float   DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0)).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				((Fixture)BackTireBodyPlayer4.getFixtureList().get(0)
				).getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float    DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float    DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
			
		 			
		}
		else if(game_commons.car_type == 1)
		{

		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = (float) (1);
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = (float) (1);
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = (float) (1);
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = (float) (1);
			final float DEFAULT_ZOOM_FACTOR_W2 = (float) (1);
			final float DEFAULT_ZOOM_FACTOR_W3 = (float) (1);

			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
 				float    DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				float   DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0)).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				( (Fixture)BackTireBodyPlayer4.getFixtureList().get(0) ).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float   DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float     DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0)).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				((Fixture)BackTireBodyPlayer4.getFixtureList().get(0)
				).getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float     DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float     DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
			
		 	
			
		}
		else if(game_commons.car_type == 2)
		{

		    // Example: a 64 px wide wheel texture gives a radius of 1.0 m (32 px / 32). At 1.1 the
		    // sprite draws 70.4 px wide and the radius becomes 1.1 m.
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = (float) (1.1f);
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = (float) (1.1f);
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = (float) (1.1f);
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = (float) (1.1f);
			final float DEFAULT_ZOOM_FACTOR_W2 = (float) (1.1f);
			final float DEFAULT_ZOOM_FACTOR_W3 = (float) (1.1f);

			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
 				float   DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				float   DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0)).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				( (Fixture)BackTireBodyPlayer4.getFixtureList().get(0) ).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float  DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float     DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0)).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				((Fixture)BackTireBodyPlayer4.getFixtureList().get(0)
				).getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float     DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float     DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
			
		 	
			
		}
		else if(game_commons.car_type == 3)
		{

		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = (float) (1);
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = (float) (1);
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = (float) (1);
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = (float) (1);
			final float DEFAULT_ZOOM_FACTOR_W2 = (float) (1);
			final float DEFAULT_ZOOM_FACTOR_W3 = (float) (1);

			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
 				float   DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				float   DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0)).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				( (Fixture)BackTireBodyPlayer4.getFixtureList().get(0) ).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float   DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float     DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0)).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				((Fixture)BackTireBodyPlayer4.getFixtureList().get(0)
				).getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float     DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float     DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
			
		 	
			
		}
		else if(game_commons.car_type == 4)
		{

		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W1 = (float) (1);
		    // Only the first back wheel is enlarged for this type; the front and second back
		    // wheels stay at 1.
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W2 = (float) (1.1f);
		    final float DEFAULT_ZOOM_FACTOR_MONSTER_W3 = (float) (1);
		    
			final float DEFAULT_ZOOM_FACTOR_W1 = (float) (1);
			final float DEFAULT_ZOOM_FACTOR_W2 = (float) (1.1f);
			final float DEFAULT_ZOOM_FACTOR_W3 = (float) (1);

			if(game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
			{
 				
				float   DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_MONSTER_W1);
				
				float   DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0)).getShape().getRadius();
				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				( (Fixture)BackTireBodyPlayer4.getFixtureList().get(0) ).getShape()
				.setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);
				
				mPlayer.setZIndex(Zindex_Back);
				FrontTireSpritePlayer.setZIndex(Zindex_Front);
				BackTireSpritePlayer4.setZIndex(Zindex_Front);
   				
				if(game_commons.current_toy.master_model.wheels_num == 6)
				{
					float DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 					float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
					float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
					.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
 				}

			}
			else
			{
			
				float   DEFAULT_Last_Radius_W1 = ( (Fixture)FrontTireBodyPlayer.getFixtureList ().get(0)).getShape().getRadius();
 				float FrontTireSpritePlayer_W = FrontTireSpritePlayer.getScaleX();
				float FrontTireSpritePlayer_H = FrontTireSpritePlayer.getScaleY();
				FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
			    ( (Fixture) FrontTireBodyPlayer.getFixtureList().get(0) ).
				getShape().setRadius(DEFAULT_Last_Radius_W1* DEFAULT_ZOOM_FACTOR_W1);

				float     DEFAULT_Last_Radius_W2 = ( (Fixture)BackTireBodyPlayer4.getFixtureList ().get(0)).getShape().getRadius();
 				float BackTireSpritePlayer_W = BackTireSpritePlayer4.getScaleX();
				float BackTireSpritePlayer_H  = BackTireSpritePlayer4.getScaleY();
				BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
				((Fixture)BackTireBodyPlayer4.getFixtureList().get(0)
				).getShape().setRadius(DEFAULT_Last_Radius_W2*DEFAULT_ZOOM_FACTOR_W2);
 				
				if(!game_commons.is_hod_rod)
				{
					mPlayer.setZIndex(Zindex_Front);
					FrontTireSpritePlayer.setZIndex(Zindex_Back);
					BackTireSpritePlayer4.setZIndex(Zindex_Back);
					
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						float     DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						
						BackTireSpritePlayer6.setZIndex(Zindex_Back);
 						
 					}
					
				}
				else
				{
					mPlayer.setZIndex(Zindex_Back);
					FrontTireSpritePlayer.setZIndex(Zindex_Front);
					BackTireSpritePlayer4.setZIndex(Zindex_Front);
	 				
					if(game_commons.current_toy.master_model.wheels_num == 6)
					{
						
						float     DEFAULT_Last_Radius_W3 = ( (Fixture)BackTireBodyPlayer6.getFixtureList ().get(0)).getShape().getRadius();
 						float BackTire6SpritePlayer_W = BackTireSpritePlayer6.getScaleX();
						float BackTire6SpritePlayer_H  = BackTireSpritePlayer6.getScaleY();
						BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
						((Fixture) BackTireBodyPlayer6.getFixtureList().get(0))
						.getShape().setRadius(DEFAULT_Last_Radius_W3*DEFAULT_ZOOM_FACTOR_W3);
						BackTireSpritePlayer6.setZIndex(Zindex_Front);
 					}
					
				
				}
			}
			
		}



		//------------------------------------------------------------------------------------------------------------------		
		//------ Define the Physical Components of Shock Absorbers 
		//------------------------------------------------------------------------------------------------------------------		

		float fupper_shock=2.3f;
		float  fpower_spring=3.5f;
		float rupper_shock = 2.3f; float rpower_spring = 3.5f;

		// F = m * a
		float fchassis_clearance = 0.1f;
		float rchassis_clearance = 0.1f; 

		// Max motor force as a multiple of chassis weight m·g. Dividing by 1.1 gives about 0.91 ×
		// m·g, by 0.9 about 1.11 × m·g, and by 0.8 1.25 × m·g. The mass is read after the box body
		// exists, so it already reflects FIXTURE's density.
		float fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
		float rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
		// Rear chassis anchor in chassis-local meters. Every type keeps it except type 3, which
		// moves it one meter further back to -2.75625.
		float rAnchorY = -2.575f
				, rAnchorX = -1.75625f;


		// Types 0–4 each set every suspension value. Other types keep the defaults above:
		// clearance 0.1 and lift 5. Types 2–4 give the rear springs more force than the front.
		if(game_commons.car_type == 1)
		{
			 fupper_shock=2.3f;
			 fpower_spring=3.5f;
			 rupper_shock = 2.3f ; rpower_spring = 3.5f;

			 fchassis_clearance = 0.2f;
			 rchassis_clearance = 0.2f; 

			 carLift = 1;
			 fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rAnchorY = -2.575f;
					rAnchorX = -1.75625f;

		}
		else 	if(game_commons.car_type == 0)
		{
			 fupper_shock=2.3f;
			 fpower_spring=3.5f;
			 rupper_shock = 2.3f ; rpower_spring = 3.5f;

			 fchassis_clearance = 0.2f;
			 rchassis_clearance = 0.2f; 

			 carLift = 3;
			 fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rAnchorY = -2.575f;
					rAnchorX = -1.75625f;

		}
		else if(game_commons.car_type == 2)
		{
			 fupper_shock=2.3f;
			 fpower_spring=3.5f;
			 rupper_shock = 2.3f ; rpower_spring = 1.5f;

			 fchassis_clearance = 0.2f;
			 rchassis_clearance = 0.2f; 

			 carLift = 20;
			 fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 // Type 2 rear: lower motor speed of 1.5, but force of 1.25 × weight.
			 rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
			 rAnchorY = -2.575f;
					rAnchorX = -1.75625f;

		}
		else if(game_commons.car_type == 3)
		{
			 fupper_shock=2.3f;
			 fpower_spring=3.5f;
			 rupper_shock = 2.3f ; rpower_spring = 2.0f;

			 fchassis_clearance = 0.2f;
			 rchassis_clearance = 0.2f; 

			 carLift = 26;
			 fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			 rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
			 rAnchorY = -2.575f;
					rAnchorX = -2.75625f;

		}
		else if(game_commons.car_type == 4)
		{
			fupper_shock=2.3f;
			fpower_spring=3.5f;
			rupper_shock = 2.3f ; rpower_spring = 3.5f;
			fchassis_clearance = 0.2f;
			rchassis_clearance = 0.2f; 
			carLift = 7;
			fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f;
			rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y/0.9f;
			rAnchorY = -2.575f;
					rAnchorX = -1.75625f;


		}



		//Secondary Body Bodies Connecting the Bottom of the Wheel and the Bodies of the Car					

		connect2 = new Sprite(195, yInit*1240-carLift,  30, 66, gameLogicController.connectTextureRegion);
		Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2,
				BodyDef.BodyType.DynamicBody, fd);


		// Connectors are 30×66 px boxes placed 20 px right of their tires: 195 vs 175 and 35 vs
		// 15, with the third at 30 vs 15.
		connect1 = new Sprite(35, yInit*1240-carLift,  30, 66, gameLogicController.connectTextureRegion);
		Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, 
				BodyDef.BodyType.DynamicBody,fd);


		// connectionBody3 stays null for four wheels.
		Body connectionBody3 = null; 
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			connect3 = new Sprite(30, yInit*1240-carLift,  30, 66, gameLogicController.connectTextureRegion);
			connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, 
					BodyDef.BodyType.DynamicBody,fd);
		}

		//Shock Absorbers  , SPRING SYSTEM DEFINITIONS 

		PrismaticJointDef springdef2  ;

		// Front chassis anchor: (3, -2.175) for six wheels, (2.7625, -2.575) for four.
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{

			springdef2 = new PrismaticJointDef();
			// initialize sets both local anchors from the world point (connector center lowered by
			// the clearance) and the vertical axis. localAnchorA is overwritten right after, so
			// only the connector side keeps the computed point. Setting localAnchorA before
			// initialize would be undone by it.
			springdef2.initialize(playerBody,connectionBody2, 
					new Vector2(connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y - fchassis_clearance)
					,new Vector2(0,1));
			springdef2.localAnchorA.set(3 , -2.175f);
			// Springs Set up 	
			springdef2.collideConnected = false;
			// The limit lets the joint slide between 0 and the upper shock value of 2.3 m along
			// the axis. The motor pushes at motorSpeed and gives way only when the load along the
			// axis exceeds maxMotorForce, which is what makes it act as a shock.
			springdef2.lowerTranslation = -0.0f;	
			springdef2.upperTranslation = fupper_shock; 
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = fpower_spring;
			springdef2.maxMotorForce = fpjMotorForce;
		}
		else
		{
			springdef2 = new PrismaticJointDef();
			springdef2.initialize(playerBody,connectionBody2, 
					new Vector2(connectionBody2.getWorldCenter().x,connectionBody2.getWorldCenter().y - fchassis_clearance)
					,new Vector2(0,1));
			springdef2.localAnchorA.set(2.7625f , -2.575f);
			// Springs Set up 	
			springdef2.collideConnected = false;
			springdef2.lowerTranslation = -0.0f;	
			springdef2.upperTranslation = fupper_shock; 
			springdef2.enableLimit = true;
			springdef2.enableMotor = true;
			springdef2.motorSpeed = fpower_spring;
			springdef2.maxMotorForce = fpjMotorForce;
		}

		PrismaticJointDef springdef1, springdef3  =null;

		if(game_commons.current_toy.master_model.wheels_num == 6)
		{

			springdef1 = new PrismaticJointDef();
			springdef1.initialize(playerBody,connectionBody1, 
					new Vector2(connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y - rchassis_clearance)
					,new Vector2(0,1));
			// For six wheels the rear anchors spread from rAnchorX: +1 for the middle wheel and
			// −0.5 for the rearmost, both 0.4 m higher. By default that gives x -0.75625 and
			// -2.25625 at y -2.175; for type 3 it gives -1.75625 and -3.25625.
			springdef1.localAnchorA.set(rAnchorX + 1, rAnchorY + 0.4f);
			//Springs Set up 
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.0f;	
			springdef1.upperTranslation = rupper_shock; 
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = rpower_spring;
			springdef1.maxMotorForce = rpjMotorForce;

			springdef3 = new PrismaticJointDef();
			springdef3.initialize(playerBody,connectionBody3, 
					new Vector2(connectionBody3.getWorldCenter().x,connectionBody3.getWorldCenter().y - rchassis_clearance)
					,new Vector2(0,1));
			springdef3.localAnchorA.set(rAnchorX - 0.5f, rAnchorY + 0.4f);
			//Springs Set up 
			springdef3.collideConnected = false;
			springdef3.lowerTranslation = -0.0f;	
			springdef3.upperTranslation = rupper_shock; 
			springdef3.enableLimit = true;
			springdef3.enableMotor = true;
			springdef3.motorSpeed = rpower_spring;
			springdef3.maxMotorForce = rpjMotorForce;
		}
		else
		{

			springdef1 = new PrismaticJointDef();
			springdef1.initialize(playerBody,connectionBody1, 
					new Vector2(connectionBody1.getWorldCenter().x,connectionBody1.getWorldCenter().y - rchassis_clearance)
					,new Vector2(0,1));
			springdef1.localAnchorA.set(rAnchorX,rAnchorY);

			//Springs Set up 	
			springdef1.collideConnected = false;
			springdef1.lowerTranslation = -0.0f;	
			springdef1.upperTranslation = rupper_shock; 
			springdef1.enableLimit = true;
			springdef1.enableMotor = true;
			springdef1.motorSpeed = rpower_spring;
			springdef1.maxMotorForce = rpjMotorForce;
		}

		//Revolute Joint Wheel Definitions Connects the Wheel Body and Secondary Body		
		RevoluteJointDef frontJointDef = new RevoluteJointDef();
		// Each wheel turns on its connector about the wheel's own center. The chassis holds the
		// wheel only through the connector's prismatic joint and the distance joint below.
		frontJointDef.initialize(FrontTireBodyPlayer, connectionBody2, FrontTireBodyPlayer.getWorldCenter());
		frontJointDef.collideConnected = false;		
		frontJointDef.enableMotor = true;
		// The motor is on with speed 0 and up to 5000 N·m of torque, so the wheel resists turning
		// like a brake until motorSpeed is changed.
		frontJointDef.maxMotorTorque = 5000;
		frontJointDef.motorSpeed = -0.0f;

		RevoluteJointDef backJointDef4 = new RevoluteJointDef();
		backJointDef4.initialize(BackTireBodyPlayer4, connectionBody1, BackTireBodyPlayer4.getWorldCenter());
		backJointDef4.collideConnected = false;
		backJointDef4.enableMotor = true;
		backJointDef4.maxMotorTorque = 5000;
		backJointDef4.motorSpeed = -0.0f;


		RevoluteJointDef backJointDef6 = null;
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			backJointDef6 = new RevoluteJointDef();
			backJointDef6.initialize(BackTireBodyPlayer6, connectionBody3, BackTireBodyPlayer6.getWorldCenter());
			backJointDef6.collideConnected = false;
			backJointDef6.enableMotor = true;
			backJointDef6.maxMotorTorque = 5000;
			backJointDef6.motorSpeed = -0.0f;

		}

		//Distancing Joint: Holding Wheels Scattered while they are Still Fixed to the joints

		DistanceJointDef disdef2 = new DistanceJointDef();
		// initialize fixes the rest length as the distance between the two anchors at this moment.
		// It therefore depends on where the bodies were spawned above.
		disdef2.initialize(playerBody,FrontTireBodyPlayer, 
				new Vector2(playerBody.getWorldCenter().x + 37.5f, playerBody.getWorldCenter().y + 0.4f),
				FrontTireBodyPlayer.getWorldCenter());
		disdef2.collideConnected = false;
		// 10 Hz with a damping ratio of 1 makes the link a stiff, critically damped spring rather
		// than a rigid rod.
		disdef2.frequencyHz = 10;
		disdef2.dampingRatio = 1;

		DistanceJointDef disdef1 = new DistanceJointDef();
		disdef1.initialize(playerBody,BackTireBodyPlayer4, 
				new Vector2(playerBody.getWorldCenter().x - 37.5f, playerBody.getWorldCenter().y + 0.4f),
				BackTireBodyPlayer4.getWorldCenter());
		disdef1.collideConnected = false;
		disdef1.frequencyHz = 10;
		disdef1.dampingRatio = 1;

		DistanceJointDef disdef3 = null; 
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			disdef3 = new DistanceJointDef();
			// disdef3 uses the same chassis anchor as disdef1, so both back wheels hang from one
			// point.
			disdef3.initialize(playerBody, BackTireBodyPlayer6, 
					new Vector2(playerBody.getWorldCenter().x - 37.5f, playerBody.getWorldCenter().y + 0.4f),
					BackTireBodyPlayer6.getWorldCenter());
			disdef3.collideConnected = false;
			disdef3.frequencyHz = 10;
			disdef3.dampingRatio = 1;
		}
		//Initialize the Joints
		spring1 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
		spring2 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
		// These guards must match the ones that built springdef3, backJointDef6 and disdef3; with
		// four wheels those defs are null.
		if(game_commons.current_toy.master_model.wheels_num == 6)
			spring3 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);

		frontJoint = (RevoluteJoint) mPhysicsWorld.createJoint(frontJointDef);
		backJoint4 = (RevoluteJoint) mPhysicsWorld.createJoint(backJointDef4);
		if(game_commons.current_toy.master_model.wheels_num == 6)
		{
			backJoint6 = (RevoluteJoint) mPhysicsWorld.createJoint(backJointDef6);

		}
		distanceJoint1 = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
		distanceJoint2 = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
		if(game_commons.current_toy.master_model.wheels_num == 6)
			distanceJoint3 = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);

		// Both flags true: each sprite copies its body's position and rotation every step.
		// Connector sprites are registered here, but only the car, tires and particle systems are
		// attached below.
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.mPlayer, playerBody, true, true));
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(FrontTireSpritePlayer, FrontTireBodyPlayer, true, true));	
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpritePlayer4, BackTireBodyPlayer4, true, true));	
		if(game_commons.current_toy.master_model.wheels_num == 6)
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpritePlayer6, BackTireBodyPlayer6, true, true));	
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));	
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));	
		if(game_commons.current_toy.master_model.wheels_num == 6)
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));


		// Attach order does not decide drawing order here; sortChildren at the end reorders by the
		// z-indices set above.
		gameLogicController.levelScene.attachChild(mPlayer);		    	
		gameLogicController.levelScene.attachChild(BackTireSpritePlayer4);
		if(game_commons.current_toy.master_model.wheels_num == 6)
			gameLogicController.levelScene.attachChild(BackTireSpritePlayer6);
		gameLogicController.levelScene.attachChild(FrontTireSpritePlayer);


		gameLogicController.levelScene.attachChild(gameLogicController.mcqueen_engine_fire_particle);
		gameLogicController.levelScene.attachChild(gameLogicController.mcqueen_engine_fire_particle_turbo);
		gameLogicController.levelScene.attachChild(gameLogicController.BONUS_AURA_particle);
		
		
		
		// Without this the z-indices set above have no effect, since AndEngine applies them only
		// when the children are sorted.
		gameLogicController.levelScene.sortChildren();
				

		// The chassis body is handed to the car sprite last, after all joints exist.
		mPlayer.player_car_body = playerBody;

	}


}
