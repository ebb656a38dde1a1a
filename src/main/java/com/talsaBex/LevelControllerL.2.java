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
 * Builds the player's car in the physics world: chassis, two or three wheels, axle boxes, spring
 * and distance joints, and the exhaust and aura particles.
 */
public class LevelControllerL {

    // Player and wheels are fields instead of locals so other code can reach them
    public Sprite FrontTireSpritePlayer, BackTireSpritePlayer4, BackTireSpritePlayer6;
    public Body FrontTireBodyPlayer, BackTireBodyPlayer4, BackTireBodyPlayer6;
    /**
     * Created anew on every createPlayer call.
     */
    CarObjectL mPlayer;
    private PhysicsWorld mPhysicsWorld;
    /**
     * The wheel motors: other code drives or brakes the car through these joints.
     */
    public RevoluteJoint frontJoint, backJoint4, backJoint6;
    public Sprite connect1, connect2, connect3;
    /**
     * Suspension springs between the chassis and each axle box. spring3, backJoint6 and
     * distanceJoint3 exist only on six-wheel cars.
     */
    public PrismaticJoint spring1, spring2, spring3;
    public DistanceJoint distanceJoint1, distanceJoint2, distanceJoint3;
    /**
     * The chassis body that the spring, distance and angular damping settings refer to.
     */
    public Body playerBody;

    /**
     * Category bits 2 with mask 1 means car parts collide only with category-1 fixtures and never
     * with each other, so overlapping wheels, axles and chassis stay apart without joint flags.
     */
    public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0, 0.3f, false, (short) 2, (short) 1, (short) 0);// Car
    public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0, 0.1f, false, (short) 2,
    		(short) 1, (short) 0); // Car
    /**
     * fw is for the front wheel and bw for the back wheels. bw is heavier, 1.8 vs 1.5, and grips
     * more, 0.7 vs 0.6.
     */
    public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0, 0.6f, false, (short) 2,
            (short) 1, (short) 0);// density, elasticity, friction
    public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0f, 0.7f, false, (short) 2, (short) 1, (short) 0);// density, elasticity, friction

    /**
     * Every spawn y in this class is yInit * 1240, e.g. 8 * 1240 = 9920, so changing it moves the
     * chassis, wheels, axles and emitters together.
     */
    public   int   yInit = 8;
    private LongMapMainGameL gameLogicController;

    // Builds the player car: particle effects, body, wheels, suspension joints and scene attachment
    public void createPlayer(TextureRegion mAstroNutTextureRegion, int x, int y) {

        // gameLogicController and mPhysicsWorld must be set before this runs. Each call resets the
        // controller's gas, turbo, fuel and speed state for a fresh run.
        gameLogicController.PlayerPresGasFirstTime = false;//init again
        gameLogicController.HALF_MAP_ACCELERATION_GAS = false;
		// Turbo
		gameLogicController.CURRENT_TURBO_ENERGY = 0;
		// Fuel starts full at 1000 and turbo empty on every spawn.
		gameLogicController.CURRENT_FUEL_ENERGY = 1000;
		gameLogicController.INCREMENTAL_SPEED = 0f;
		// Wheels and body swap between these two depths, and both stay above the exhaust fire at
		// 230 and below the bonus aura at 450.
		final int Zindex_Front = 250;
		final int Zindex_Back = 240;

        final float tiresW = gameLogicController.playerWheelTextureRegion.getWidth();
        final float tiresH = gameLogicController.playerWheelTextureRegion.getHeight();

        // Engine fire
		gameLogicController.mcqueen_engine_fire_emitter  = new PointParticleEmitter(0, 0);
		gameLogicController.mcqueen_engine_fire_emitter_turbo  = new PointParticleEmitter(0, 0);
		// Bonus aura
		gameLogicController.BONUS_AURA_emitter  = new PointParticleEmitter(0, 0);

		// At most 10 particles per second with a 1 s life keeps about 10 alive, which matches the
		// cap of 10.
		final int RMin=5,RMax=10,PMaX=10;//R_min,R_max,Max_Particle
		final int RMinT=5,RMaxT=10,PMaXT=10;//R_min,R_max,Max_Particle

		gameLogicController.mcqueen_engine_fire_particle = new ParticleSystem(gameLogicController.mcqueen_engine_fire_emitter,RMin, RMax , PMaX,gameLogicController.mDefaultCarSmokeTextureRegion);
		// GL_ONE as the destination factor blends additively, so overlapping fire particles
		// brighten toward white and never darken what is behind them.
		gameLogicController.mcqueen_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		gameLogicController.mcqueen_engine_fire_particle_turbo = new ParticleSystem(gameLogicController.mcqueen_engine_fire_emitter_turbo,RMinT, RMaxT , PMaXT,gameLogicController.mTurboCarSmokeTextureRegion);
		gameLogicController.mcqueen_engine_fire_particle_turbo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		gameLogicController.BONUS_AURA_particle  = new ParticleSystem(gameLogicController.BONUS_AURA_emitter, 5f, 10f, 10, gameLogicController.mAuraBonusTexture);
		gameLogicController.BONUS_AURA_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

		{
			// The car_mode branches differ only in the ScaleModifier start and end scale. Any
			// other value uses the 5-to-8 default.
			if (game_commons.car_mode == 1)
			{
				// Negative x velocity sends the exhaust toward lower x, the side where the back
				// wheel sits.
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(4f, 9f, 0, 1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			} else if (game_commons.car_mode == 2)
			{
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(5f, 11f, 0, 1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			} else if (game_commons.car_mode == 3)
			{
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(3f, 9f, 0, 1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));

			} 
			else if (game_commons.car_mode == 4)
			{
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(3f, 9f, 0, 1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			} 
			else// default
			{
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new VelocityInitializer(// Direction
						-2, -10, 0, 0));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(
						-3, 3, -3, -5));
				gameLogicController.mcqueen_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 180));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ScaleModifier(5f, 8f, 0, 1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new ExpireModifier(1));
				gameLogicController.mcqueen_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
			}

			// Turbo fire particle
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new VelocityInitializer(// Direction
					-1, -8, 0, 0));
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new AccelerationInitializer(
					-3, 3, -3, -5));
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleInitializer(new RotationInitializer(0, 180));
			// The turbo flame is larger, 7 to 15, and lives 0.5 s, so at up to 10 per second about
			// 5 are alive at once.
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new ScaleModifier(7f, 15f, 0, 0.5f));
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new ExpireModifier(0.5f));
			gameLogicController.mcqueen_engine_fire_particle_turbo.addParticleModifier(new AlphaModifier(2, 0, 0, 0.5f));

			//BONUS_AURA
			gameLogicController.BONUS_AURA_particle.addParticleInitializer(new VelocityInitializer(// Direction
					-50, -50, 0, 0));
			gameLogicController.BONUS_AURA_particle.addParticleInitializer(new AccelerationInitializer(
					-1, 1, -1, -2));
			gameLogicController.BONUS_AURA_particle.addParticleInitializer(new RotationInitializer(0, 180));
			// The scale runs from 6 toward 1 over 3 s, but particles expire at 1 s, so they only
			// shrink to about 6 - 5/3 ≈ 4.33.
			gameLogicController.BONUS_AURA_particle.addParticleModifier(new ScaleModifier(6f, 1, 0, 3));
			gameLogicController.BONUS_AURA_particle.addParticleModifier(new ExpireModifier(1));
			gameLogicController.BONUS_AURA_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1.5f));


			gameLogicController.mcqueen_engine_fire_particle.setZIndex(230);
            // Every emitter starts at the car's spawn point, yInit * 1240 = 9920 for yInit 8, and
            // is moved from there.
            gameLogicController.mcqueen_engine_fire_emitter.setCenter(0, yInit * 1240);//Fire
			gameLogicController.mcqueen_engine_fire_particle.setVisible(true);
            gameLogicController.mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);

			gameLogicController.mcqueen_engine_fire_particle_turbo.setZIndex(230);
            gameLogicController.mcqueen_engine_fire_emitter_turbo.setCenter(0, yInit * 1240);//Fire
			// The turbo flame and the aura start hidden with spawning off. Only the normal exhaust
			// runs from spawn.
			gameLogicController.mcqueen_engine_fire_particle_turbo.setVisible(false);
            gameLogicController.mcqueen_engine_fire_particle_turbo.setParticlesSpawnEnabled(false);

            gameLogicController.BONUS_AURA_particle.setZIndex(450);// above the wheels
            gameLogicController.BONUS_AURA_emitter.setCenter(0, yInit * 1240);
			gameLogicController.BONUS_AURA_particle.setVisible(false);
            gameLogicController.BONUS_AURA_particle.setParticlesSpawnEnabled(false);

		}

        // The chassis is 330 x 205 px with its left edge at x 0, and its box body takes its size
        // from this sprite.
        mPlayer = new CarObjectL(0,
			yInit * 1240, 330, 205, mAstroNutTextureRegion,this,gameLogicController,true); // automobile
        // The chassis uses FIXTURE, friction 0.1, while the axle boxes use fd, friction 0.3. Both
        // share the same collision bits.
        playerBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mPlayer, BodyDef.BodyType.DynamicBody, FIXTURE);

        // Angular damping depends on the vehicle configuration
        if (game_commons.vehicle_config[0] == 4) {
            // The four- and six-wheel branches use the same ranges, 28..34 → 23 and 35..41 → 18,
            // else 15. Any other vehicle_config[0] leaves the body's damping untouched.
            if (game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
                playerBody.setAngularDamping(23);//rad
            else if (game_commons.vehicle_config[2] >= 35 && game_commons.vehicle_config[2] <= 41)
                playerBody.setAngularDamping(18);//rad
            else
                playerBody.setAngularDamping(15);//rad
        } else if (game_commons.vehicle_config[0] == 6) {
            if (game_commons.vehicle_config[2] >= 28 && game_commons.vehicle_config[2] <= 34)
                playerBody.setAngularDamping(23);//rad
            else if (game_commons.vehicle_config[2] >= 35 && game_commons.vehicle_config[2] <= 41)
                playerBody.setAngularDamping(18);//rad
            else
                playerBody.setAngularDamping(15);//rad
        }

        // Tag used to identify the body
        playerBody.setUserData("playerBody");

        //Step 1 : Physics & Sprites Set
        FrontTireSpritePlayer = new Sprite(175, (yInit * 1240) + 35, tiresW, tiresH, gameLogicController.playerWheelTextureRegion);
        // The front wheel starts at x 175, the back wheel at x 15, both 35 px below the chassis
        // top.
        FrontTireBodyPlayer = PhysicsFactory.createCircleBody(mPhysicsWorld, FrontTireSpritePlayer, BodyDef.BodyType.DynamicBody, fw);
        FrontTireSpritePlayer.setUserData(FrontTireBodyPlayer);// to share info between diff objects
        BackTireSpritePlayer4 = new Sprite(15, (yInit * 1240) + 35, tiresW, tiresH, gameLogicController.playerWheelTextureRegion);
        BackTireBodyPlayer4 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpritePlayer4, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpritePlayer4.setUserData(BackTireBodyPlayer4);
        // The third wheel is created at the same spot as the back wheel. The collision mask keeps
        // the two from pushing each other apart.
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            // The third-wheel fields are only assigned for six wheels. On a four-wheel spawn they
            // keep whatever an earlier call left in them.
            BackTireSpritePlayer6 = new Sprite(15, (yInit * 1240) + 35, tiresW, tiresH, gameLogicController.playerWheelTextureRegion);
            BackTireBodyPlayer6 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpritePlayer6, BodyDef.BodyType.DynamicBody, bw);
            BackTireSpritePlayer6.setUserData(BackTireBodyPlayer6);
        }

        //Step 3: wheel size and draw order per car type
        float DEFAULT_ZOOM_FACTOR_W1=1,DEFAULT_ZOOM_FACTOR_W2=1,DEFAULT_ZOOM_FACTOR_W3=1,DEFAULT_ZOOM_FACTOR_MONSTER_W1=1,DEFAULT_ZOOM_FACTOR_MONSTER_W2=1,DEFAULT_ZOOM_FACTOR_MONSTER_W3=1;
        // A car_type outside 0..4 skips scaling and leaves the chassis and wheels at their
        // existing z-index.
        switch (game_commons.car_type) {
        	case 0:
        		DEFAULT_ZOOM_FACTOR_MONSTER_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_MONSTER_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_MONSTER_W3=1f;//back

            	DEFAULT_ZOOM_FACTOR_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_W3=1f;//back

            	// The same vehicle_config[2] range 28..34 that raises angular damping to 23 also
            	// selects the monster scale and draws the wheels above the body.
            	if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
            		// The radius is read before scaling so the fixture grows with the sprite, e.g.
            		// scale 1.1 turns radius r into 1.1r. Only fixture 0 is resized.
            		float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
                	FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
                	((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);

                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
                    	BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireSpritePlayer6.setZIndex(Zindex_Front);
					}
            	} else {
            		float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
					FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
                	((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
                	float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					// A hot rod draws its wheels over the body; every other car outside the
					// monster range draws the body over its wheels.
					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						// The body in front hides the upper part of the wheels behind it.
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
			break;
			case 1:
				DEFAULT_ZOOM_FACTOR_MONSTER_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_MONSTER_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_MONSTER_W3=1f;//back

            	DEFAULT_ZOOM_FACTOR_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_W3=1f;//back

            	if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
            		float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
					((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);

                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
					BackTireSpritePlayer6.setZIndex(Zindex_Front);
                	}
            	} else {
            		float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
                	((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
                	float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
        	break;
        	case 2:
        		// Type 2 enlarges every wheel by 10%, monster or not.
        		DEFAULT_ZOOM_FACTOR_MONSTER_W1=1.1f;//front
        		DEFAULT_ZOOM_FACTOR_MONSTER_W2=1.1f;//back
        		DEFAULT_ZOOM_FACTOR_MONSTER_W3=1.1f;//back

        		DEFAULT_ZOOM_FACTOR_W1=1.1f;//front
        		DEFAULT_ZOOM_FACTOR_W2=1.1f;//back
        		DEFAULT_ZOOM_FACTOR_W3=1.1f;//back

        		if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
        			float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
        			((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);


                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
                    	BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireSpritePlayer6.setZIndex(Zindex_Front);
                	}
            	} else {
    				float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
    				FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
                	((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
                	float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
    			break;
    		case 3:
    			DEFAULT_ZOOM_FACTOR_MONSTER_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_MONSTER_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_MONSTER_W3=1f;//back

            	DEFAULT_ZOOM_FACTOR_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_W2=1f;//back
            	DEFAULT_ZOOM_FACTOR_W3=1f;//back

            	if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
            		float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
					((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);

                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
                    	BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireSpritePlayer6.setZIndex(Zindex_Front);
                	}
            	} else {
            		float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
            		FrontTireSpritePlayer.getScaleY();
            		FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
            		((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
					float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
					BackTireSpritePlayer4.getScaleX();
					BackTireSpritePlayer4.getScaleY();
					BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
    			break;
    		case 4:
    			DEFAULT_ZOOM_FACTOR_MONSTER_W1=1f;//front
            	// Type 4 enlarges only the first back wheel by 10%. The front wheel and the
            	// six-wheel rear wheel keep scale 1.
            	DEFAULT_ZOOM_FACTOR_MONSTER_W2=1.1f;//back
            	DEFAULT_ZOOM_FACTOR_MONSTER_W3=1f;//back

            	DEFAULT_ZOOM_FACTOR_W1=1f;//front
            	DEFAULT_ZOOM_FACTOR_W2=1.1f;//back
            	DEFAULT_ZOOM_FACTOR_W3=1f;//back

            	if((game_commons.vehicle_config[2]  >= 28 && game_commons.vehicle_config[2] <= 34) ) {
            		float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_MONSTER_W1);
                	float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W2);
        			((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_MONSTER_W2);

                	mPlayer.setZIndex(Zindex_Back);
                	FrontTireSpritePlayer.setZIndex(Zindex_Front);
                	BackTireSpritePlayer4.setZIndex(Zindex_Front);
                	if (game_commons.current_toy.master_model.wheels_num == 6) {
                		float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
                		BackTireSpritePlayer6.getScaleX();
                    	BackTireSpritePlayer6.getScaleY();
                    	BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_MONSTER_W3);
                    	BackTireSpritePlayer6.setZIndex(Zindex_Front);
                	}
            	} else {
            		float DEFAULT_Last_Radius_W1 = ((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().getRadius();
            		FrontTireSpritePlayer.getScaleX();
                	FrontTireSpritePlayer.getScaleY();
                	FrontTireSpritePlayer.setScale(DEFAULT_ZOOM_FACTOR_W1);
                	((Fixture) FrontTireBodyPlayer.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W1 * DEFAULT_ZOOM_FACTOR_W1);
                	float DEFAULT_Last_Radius_W2 = ((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().getRadius();
                	BackTireSpritePlayer4.getScaleX();
                	BackTireSpritePlayer4.getScaleY();
                	BackTireSpritePlayer4.setScale(DEFAULT_ZOOM_FACTOR_W2);
					((Fixture) BackTireBodyPlayer4.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W2 * DEFAULT_ZOOM_FACTOR_W2);


					if (game_commons.is_hod_rod) {// Reverse for hot rod
						mPlayer.setZIndex(Zindex_Back);
						FrontTireSpritePlayer.setZIndex(Zindex_Front);
						BackTireSpritePlayer4.setZIndex(Zindex_Front);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Front);
						}
					} else {
						mPlayer.setZIndex(Zindex_Front);
						FrontTireSpritePlayer.setZIndex(Zindex_Back);
						BackTireSpritePlayer4.setZIndex(Zindex_Back);
						if (game_commons.current_toy.master_model.wheels_num == 6) {
							float DEFAULT_Last_Radius_W3 = ((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().getRadius();
							BackTireSpritePlayer6.getScaleX();
                        	BackTireSpritePlayer6.getScaleY();
        					BackTireSpritePlayer6.setScale(DEFAULT_ZOOM_FACTOR_W3);
        					((Fixture) BackTireBodyPlayer6.getFixtureList().get(0)).getShape().setRadius(DEFAULT_Last_Radius_W3 * DEFAULT_ZOOM_FACTOR_W3);
        					BackTireSpritePlayer6.setZIndex(Zindex_Back);
						}
					}
            	}
    			break;
            default:
                break;
        }

        //Step 4: connect the body to the wheels through prismatic-joint suspension
        float fupper_shock=2.3f,fpower_spring=3.5f, rupper_shock=2.3f,rpower_spring=3.5f,fchassis_clearance=0.1f,rchassis_clearance=0.1f;
        // carLift is in pixels and raises the axle boxes above the spawn line. These first values
        // only apply when car_type matches no case.
        int carLift =5;

        // The spring motor's force cap scales with chassis weight, and a smaller divisor makes a
        // stiffer spring: /0.8 gives 1.1/0.8 = 1.375 times the /1.1 force, and /0.9 about 1.22
        // times. The sign follows gravity.y.
        float fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
        float rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
        float rAnchorX=-1.75625F,rAnchorY=-2.575F ;
        switch (game_commons.car_type) {
        	case 0:
        		fupper_shock=2.3f;
    			fpower_spring=3.5f;
    			rupper_shock=2.3f;
    			rpower_spring=3.5f;
    			fchassis_clearance=0.2f;
    			rchassis_clearance=0.2f;
    			// Each car_type sets its own lift, e.g. 3 puts the axles at 9920 - 3 = 9917.
    			carLift =3;
    			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    			rAnchorX=-1.75625F;
    			rAnchorY=-2.575F ;
        		break;
        	case 1:
        		fupper_shock=2.3f;
    			fpower_spring=3.5f;
    			rupper_shock=2.3f;
    			rpower_spring=3.5f;
    			fchassis_clearance=0.2f;
    			rchassis_clearance=0.2f;
    			carLift =1;
    			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
    			rAnchorX=-1.75625F;
    			rAnchorY=-2.575F ;
				break;
       		case 2:
       			fupper_shock=2.3f;
       			fpower_spring=3.5f;
       			rupper_shock=2.3f;
       			rpower_spring=1.5f;
       			fchassis_clearance=0.2f;
       			rchassis_clearance=0.2f;
       			// Type 2 lifts the axles 20 px and gives the rear a weaker spring, motor speed
       			// 1.5, with a stronger cap, /0.8.
       			carLift =20;
       			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
       			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
       			rAnchorX=-1.75625F;
       			rAnchorY=-2.575F ;
       			break;
       		case 3:
       			fupper_shock=2.3f;
       			fpower_spring=3.5f;
       			rupper_shock=2.3f;
       			rpower_spring=2f;
       			fchassis_clearance=0.2f;
       			rchassis_clearance=0.2f;
       			carLift =26;
       			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
       			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 0.8f;
       			// Type 3 moves the rear anchor one meter further back, -2.75625, so six-wheel rear
       			// anchors become -1.75625 and -3.25625.
       			rAnchorX=-2.75625F;
       			rAnchorY=-2.575F ;
       			break;
       		case 4:
       			fupper_shock=2.3f;
       			fpower_spring=3.5f;
       			rupper_shock=2.3f;
       			rpower_spring=3.5f;
       			fchassis_clearance=0.2f;
       			rchassis_clearance=0.2f;
       			carLift =7;
       			fpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;
       			rpjMotorForce=playerBody.getMass() * mPhysicsWorld.getGravity().y / 0.9f;
       			rAnchorX=-1.75625F;
       			rAnchorY=-2.575F ;
       			break;
       		default:
       			break;
        }

        // Axle boxes are 30 x 66 px. The front one at x 195 lines up with the front wheel, and the
        // back ones at 35 and 30 line up with the back wheels.
        connect2 = new Sprite(195, (yInit * 1240) - carLift, 30, 66, gameLogicController.connectTextureRegion);//Front axle
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);

            connect1 = new Sprite(35, (yInit * 1240) - carLift, 30, 66, gameLogicController.connectTextureRegion);//Back axle
            Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);
            // Stays null on four-wheel cars, so it must only be used under the wheels_num == 6
            // check.
            Body connectionBody3 = null;
            if (game_commons.current_toy.master_model.wheels_num == 6) {
                connect3 = new Sprite(30, (yInit * 1240) - carLift, 30, 66, gameLogicController.connectTextureRegion);
                connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
            }

            PrismaticJointDef springdef2 ;// define prismatic joints stuff
            if (game_commons.current_toy.master_model.wheels_num == 6)
            {
                springdef2 = new PrismaticJointDef();
    	        // The axis (0,1) lets the axle slide only along the chassis's local y, so the
    	        // suspension moves up and down and never sideways.
    	        springdef2.initialize(playerBody, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y -fchassis_clearance) , new Vector2(0,1));// axis
    	        // initialize() derives both local anchors from the world point; overwriting
    	        // localAnchorA afterwards moves where the axle rides on the chassis (chassis-local
    	        // meters) while the axle side keeps clearance below its own centre.
    	        springdef2.localAnchorA.set(3,-2.175F );
            }
            else
            {
                springdef2 = new PrismaticJointDef();
                springdef2.initialize(playerBody, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x ,
                		connectionBody2.getWorldCenter().y -fchassis_clearance)  , new Vector2(0,1));// axis
                // Four-wheel front anchor sits at 2.7625, -2.575 on the chassis. The six-wheel
                // front sits further forward and higher, at 3, -2.175.
                springdef2.localAnchorA.set(2.7625F,-2.575F );
            }

            springdef2.collideConnected = false;
            // Translation runs from 0 to upperTranslation, so the axle can travel 2.3 m one way
            // from its start and never past it the other way.
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;             // up - down suspension movement
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            // A positive motor speed drives the axle toward upperTranslation, and maxMotorForce
            // limits how hard, so the chassis weight can push it back. The capped motor acts as
            // the spring.
            springdef2.motorSpeed = fpower_spring;
            springdef2.maxMotorForce = fpjMotorForce;

            PrismaticJointDef springdef1, springdef3 = null;// define prismatic joints stuff
            if (game_commons.current_toy.master_model.wheels_num == 6) {
            	springdef1 = new PrismaticJointDef();
            	springdef1.initialize(playerBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x,
            		connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            	// Six-wheel rear springs sit 0.4 higher and straddle the rear anchor, e.g. default
            	// rAnchorX -1.75625 gives x -0.75625 here and -2.25625 for the third wheel, both
            	// at y -2.175.
            	springdef1.localAnchorA.set(1 + rAnchorX, 0.4f + rAnchorY);

            	springdef1.collideConnected = false;// so wheels don't collide against with the chasis
            	springdef1.lowerTranslation = -0.0f;
            	springdef1.upperTranslation = rupper_shock;// up - down suspension movement
            	springdef1.enableLimit = true;// enables the translation limits
            	springdef1.enableMotor = true;
            	springdef1.motorSpeed = rpower_spring;
            	springdef1.maxMotorForce = rpjMotorForce;

            	springdef3 = new PrismaticJointDef();
            	springdef3.initialize(playerBody, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x,
            		connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            	// The third back wheel is anchored 0.5 behind rAnchorX, so the two rear axles sit
            	// 1.5 apart.
            	springdef3.localAnchorA.set(rAnchorX - 0.5f, 0.4f + rAnchorY);

            	springdef3.collideConnected = false;// so wheels don't collide against with the chasis
            	springdef3.lowerTranslation = -0.0f;
            	springdef3.upperTranslation = rupper_shock;// up - down suspension movement
            	springdef3.enableLimit = true;// enables the translation limits
            	springdef3.enableMotor = true;
            	springdef3.motorSpeed = rpower_spring;
            	springdef3.maxMotorForce = rpjMotorForce;
            } else {
            	springdef1 = new PrismaticJointDef();
            	springdef1.initialize(playerBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x,
            		connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            	springdef1.localAnchorA.set(rAnchorX, rAnchorY);

            	springdef1.collideConnected = false;// so wheels don't collide against with the chasis
            	springdef1.lowerTranslation = -0.0f;
            	springdef1.upperTranslation = rupper_shock;// up - down suspension movement
            	springdef1.enableLimit = true;// enables the translation limits
            	springdef1.enableMotor = true;
            	springdef1.motorSpeed = rpower_spring;
            	springdef1.maxMotorForce = rpjMotorForce;
            }
        
        // The wheel turns about its own centre on the axle box, so the suspension carries the
        // wheel up and down while it spins freely.
        RevoluteJointDef frontJointDef = new RevoluteJointDef();
        frontJointDef.initialize(FrontTireBodyPlayer, connectionBody2, FrontTireBodyPlayer.getWorldCenter());
        frontJointDef.collideConnected = false;// no collision between the joined bodies
        // With the motor on at speed 0, the wheel resists turning up to 5000 torque and acts as a
        // brake until motorSpeed is changed through the public joint field.
        frontJointDef.enableMotor = true;
        frontJointDef.maxMotorTorque = 5000.0f;
        frontJointDef.motorSpeed = -0.0f;
        
        RevoluteJointDef backJointDef4 = new RevoluteJointDef();
        backJointDef4.initialize(BackTireBodyPlayer4, connectionBody1, BackTireBodyPlayer4.getWorldCenter());
        backJointDef4.collideConnected = false;// no collision between the joined bodies
        backJointDef4.enableMotor = true;
        backJointDef4.maxMotorTorque = 5000.0f;
        backJointDef4.motorSpeed = -0.0f;

        // Null on four-wheel cars. createJoint below is guarded by the same wheels_num check.
        RevoluteJointDef backJointDef6 = null;
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            backJointDef6 = new RevoluteJointDef();
            backJointDef6.initialize(BackTireBodyPlayer6, connectionBody3, BackTireBodyPlayer6.getWorldCenter());
            backJointDef6.collideConnected = false;// no collision between the joined bodies
            backJointDef6.enableMotor = true;
            backJointDef6.maxMotorTorque = 5000.0f;
            backJointDef6.motorSpeed = -0.0f;
        }
        DistanceJointDef disdef2 = new DistanceJointDef();
        // The chassis anchor is 37.5 to the side of its centre and 0.4 up, and the joint length is
        // fixed at the distance from there to the wheel centre at creation time.
        disdef2.initialize(playerBody, FrontTireBodyPlayer, new Vector2(playerBody.getWorldCenter().x + 37.5f,
        	playerBody.getWorldCenter().y + 0.4f), FrontTireBodyPlayer.getWorldCenter());
        disdef2.collideConnected = false;
        // Frequency 10 Hz with damping ratio 1 makes a stiff, critically damped link that settles
        // without oscillating.
        disdef2.frequencyHz = 10;
        disdef2.dampingRatio = 1;

        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(playerBody, BackTireBodyPlayer4, new Vector2(playerBody.getWorldCenter().x - 37.5f,
        	playerBody.getWorldCenter().y + 0.4f), BackTireBodyPlayer4.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10;
        disdef1.dampingRatio = 1;
        
        // Null on four-wheel cars, like the other third-wheel defs.
        DistanceJointDef disdef3 = null;
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            disdef3 = new DistanceJointDef();
            disdef3.initialize(playerBody, BackTireBodyPlayer6, new Vector2(playerBody.getWorldCenter().x - 37.5f,
            	playerBody.getWorldCenter().y + 0.4f), BackTireBodyPlayer6.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10;
            disdef3.dampingRatio = 1;
        }
        // Joints are only created once every def is filled in, because later changes to a def have
        // no effect on an existing joint.
        spring1 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        spring2 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
        // springdef3, backJointDef6 and disdef3 are null on four-wheel cars, so each createJoint
        // for the third wheel must stay behind the same wheels_num == 6 check that built its def.
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            spring3 = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
        }
        frontJoint = (RevoluteJoint) mPhysicsWorld.createJoint(frontJointDef);
        backJoint4 = (RevoluteJoint) mPhysicsWorld.createJoint(backJointDef4);
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            backJoint6 = (RevoluteJoint) mPhysicsWorld.createJoint(backJointDef6);
        }
        distanceJoint1 = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2 = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            distanceJoint3 = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);
        }

        //Register physics connectors so that the sprite moves with its body
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mPlayer, playerBody, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(FrontTireSpritePlayer, FrontTireBodyPlayer, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpritePlayer4, BackTireBodyPlayer4, true, true));
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpritePlayer6, BackTireBodyPlayer6, true, true));
        }
        // Each axle box needs its own connector, or its sprite stays at the spawn point while its
        // body moves.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
        }
        //Attach sprites to the scene
        gameLogicController.levelScene.attachChild(mPlayer);
        // Attach order here is overridden by sortChildren below. Z-indexes decide the final
        // drawing order.
        gameLogicController.levelScene.attachChild(BackTireSpritePlayer4);
        if (game_commons.current_toy.master_model.wheels_num == 6) {
            gameLogicController.levelScene.attachChild(BackTireSpritePlayer6);
        }
        gameLogicController.levelScene.attachChild(FrontTireSpritePlayer);
        gameLogicController.levelScene.attachChild(gameLogicController.mcqueen_engine_fire_particle);
        gameLogicController.levelScene.attachChild(gameLogicController.mcqueen_engine_fire_particle_turbo);
        gameLogicController.levelScene.attachChild(gameLogicController.BONUS_AURA_particle);
        // Children were attached in code order; without this sort the z-indexes set above would
        // not change the draw order.
        gameLogicController.levelScene.sortChildren();

        // The car object gets its body only at the end, after every joint and connector is in
        // place.
        mPlayer.player_car_body = playerBody;
    }
}
