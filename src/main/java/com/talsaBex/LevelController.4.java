package com.talsaBex;

import android.opengl.GLES20;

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
 * Level controller. Builds the second opponent car: its body, wheels,
 * connectors, springs, joints and particle effects.
 */
public class LevelController {
    CarObject mOpponentb;
    public Body opponentBodyb;
    public Sprite frontTire;
    public Body FrontTireBodyOpp2;
    private LongMapMainGame gameLogicController;
    public Sprite BackTireSpriteOpp;
    public Body BackTireBodyOpp2;
    public DistanceJoint distanceJoint1b, distanceJoint2b, distanceJoint3b;
    public Sprite connect1, connect2, connect3;
    public Body playerBody;
    public RevoluteJoint frontJointb, backJointb, back2Jointb;
    RevoluteJointDef FrontJointDefOpp2, BackJointDefOpp2;
    private PhysicsWorld mPhysicsWorld;
    public float rjMotorSpeedb;
    public PrismaticJoint spring1b, spring2b, spring3b;
    /**
     * All four fixture defs use category bits 2 and mask bits 1, so they only touch fixtures whose
     * category has bit 1 set. Two parts of this car are both category 2, so they never collide
     * with each other. The arguments are density, elasticity, friction, sensor flag, category,
     * mask and group.
     */
    public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f, false, (short) 2, (short) 1, (short) 0);
    /**
     * The back wheel fixture (bw) is denser and grips harder than this front one: 1.8 and 0.7
     * against 1.5 and 0.6.
     */
    public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0.0f, 0.6f, false, (short) 2, (short) 1, (short) 0);
    public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0.0f, 0.7f, false, (short) 2, (short) 1, (short) 0);
    public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.1f, false, (short) 2, (short) 1, (short) 0);
    /**
     * Every part of the car is placed relative to yInit * 1240, which is 9920 for the default of
     * 8.
     */
    public int yInit = 8;

    /**
     * Builds the second opponent car at the spawn height and attaches it to levelScene. A
     * num_wheels of 6 adds a third wheel with its own connector, spring, axle and distance joint;
     * any other value builds two wheels. type_car only matters when num_wheels is 4.
     * gameLogicController, mPhysicsWorld and playerBody are all dereferenced here and must be set
     * first.
     */
    public void createOpponentb(TextureRegion mAstroNutTextureRegion, int x, int y, int num_wheels, int type_car) {

        // This method only ever sets the flag to true, so it stays true after a six-wheel call.
        if (num_wheels == 6)
            gameLogicController.opponent2_has_6_wheels = true;

        /**---Variables de configuración del estilo de resorte y motor ---**/
        float fupper_shock = 2.3f, rupper_shock = 2.3f, fchassis_clearance = 0.1f, rchassis_clearance = 0.1f;
        float fpjMotorForce, rpjMotorForce;
        int carLift = 5; /*Ajusta elevación del frame*/
        // These starting values come from the player's mass, so playerBody must be non-null. They
        // survive only when num_wheels is 4 and type_car is outside 0 to 4; every other path
        // recomputes them from the opponent's own body. For example, a mass of 2 and a gravity y
        // of 11 gives 2 * 11 / 1.1 = 20.
        fpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
        rpjMotorForce = playerBody.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force trasero

        /**---Variables de Configuración de las Llantas ---**/
        float tiresW = 0, tiresH = 0; //Dimensiones Llantas
        // A higher z-index draws on top once sortChildren runs at the end.
        int Zindex_Front = 150;
        int Zindex_Back = 140;

        gameLogicController.opp2_engine_fire_emitter = new PointParticleEmitter(0, 0);
        final int RMin = gameLogicController.RMin;
        final int RMax = gameLogicController.RMax;
        final int PMaX = gameLogicController.PMaX;
        gameLogicController.opp2_engine_fire_particle = new ParticleSystem(gameLogicController.opp2_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp2CarSmokeTextureRegion);
        // Additive blending adds the particle color to what lies beneath, so overlapping smoke
        // brightens the scene instead of covering it.
        gameLogicController.opp2_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);


        // This picks one of five smoke looks. All five share the same velocity, acceleration,
        // rotation, one-second lifetime and fade. They differ only in the ScaleModifier start and
        // end scale, and cases 1 and 4 are identical.
        int smokeRNDConfig = game_commons.randInt(1, 5);

        switch (smokeRNDConfig) {

            case 1:
                // Horizontal speed runs from -2 to -10 with no vertical speed, so fresh particles
                // always move toward negative x.
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                // Scale grows from 4 to 9 during the first second, the same second in which alpha
                // falls from 2 to 0 and the particle expires.
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));

                break;
            case 2:

                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 11, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
                break;

            case 3:

                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(3, 9, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
                break;
            case 4:
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(4, 9, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
                break;
            case 5:

                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2, -10, 0, 0));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3, 3, -3, -5));
                gameLogicController.opp2_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f, 180.0f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ScaleModifier(5, 8, 0, 1));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new ExpireModifier(1f));
                gameLogicController.opp2_engine_fire_particle.addParticleModifier(new AlphaModifier(2, 0, 0, 1));
                break;
        }
        gameLogicController.opp2_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
        // The emitter starts at x 0 on the car's spawn height, which is 9920 with yInit at 8.
        gameLogicController.opp2_engine_fire_emitter.setCenter(0, (yInit * 1240));
        gameLogicController.opp2_engine_fire_particle.setVisible(true);
        gameLogicController.opp2_engine_fire_particle.setParticlesSpawnEnabled(true);


        // The box body is sized from this 330 by 205 sprite. Changing the size changes the chassis
        // mass, and with it every motor force computed below from getMass.
        mOpponentb = new CarObject(380, (yInit * 1240), 330, 205, mAstroNutTextureRegion, this, gameLogicController, false);
        opponentBodyb = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentb, BodyDef.BodyType.DynamicBody, FIXTURE);
        // Strong angular damping makes chassis spins die out quickly.
        opponentBodyb.setAngularDamping(5);
        // Only num_wheels 4 has per-type tuning. Every other count, including 6, takes the default
        // branch, with the largest lift of 17 and 45-pixel tires.
        switch (num_wheels) {
            case 4:
                switch (type_car) {
                    case 0:

                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10; /*Ajusta elevación del frame*/
                        // A rear divisor of 0.8 against 1.1 in front gives the rear suspension
                        // 1.375 times the front force.
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero

                        // The wheel art is picked at random by index. A file must exist under
                        // talsaBex/images/cars for every index the range can return.
                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0); //0 a 13 Autos normales

                        // Clearing first leaves only the newly chosen body image in the atlas at
                        // 0,0, so repeated calls do not pile sources onto the same spot.
                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2) + "LM.png", 0, 0);

                        tiresW = 50;
                        tiresH = 50;
                        break;

                    case 1:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10; /*Ajusta elevación del frame*/
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero

                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0); //0 a 13 Autos normales

                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2) + "LM.png", 0, 0);
                        tiresW = 50;
                        tiresH = 50;


                        break;
                    case 2:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 12; /*Ajusta elevación del frame*/
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero


                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);


                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2) + "LM.png", 0, 0);
                        tiresW = 57;
                        tiresH = 57;//Dimensiones Llantas

                        break;

                    case 3:
                        fupper_shock = 2.6f;
                        rupper_shock = 2.6f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 15; /*Ajusta elevación del frame*/
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero


                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(14, 20) + "LM.png", 0, 0);

                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2) + "LM.png", 0, 0);
                        tiresW = 57;
                        tiresH = 57;//Dimensiones Llantas

                        break;

                    case 4:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10;
                        fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                        // A divisor of 0.9 makes this type's rear force about 1.22 times the
                        // front, instead of the 1.375 used by the other types.
                        rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .9f;//journal force trasero


                        gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);


                        gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                        gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);
                        tiresW = 53;
                        tiresH = 53;//Dimensiones Llantas

                        break;
                }
                break;
            default:
                fupper_shock = 2.6f;
                rupper_shock = 2.6f;
                fchassis_clearance = 0.4f;
                rchassis_clearance = 0.4f;
                carLift = 17;
                fpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / 1.1f;//journal force delantero
                rpjMotorForce = opponentBodyb.getMass() * mPhysicsWorld.getGravity().y / .8f;//journal force trasero

                gameLogicController.Opp2WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp2WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(0, 13) + "LM.png", 0, 0); //0 a 13 Autos normales

                gameLogicController.OppCar2Texture.clearTextureAtlasSources();
                gameLogicController.OppCar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar2Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2) + "LM.png", 0, 0);

                tiresW = 45;
                tiresH = 45;//Dimensiones Llantas
                break;
        }

        // The wheels are built after the switch because their size and texture region are set
        // there. The front wheel sits at x 555, the back at x 395, both 15 pixels off the spawn
        // height.
        frontTire = new Sprite(555, (yInit * 1240) + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
        FrontTireBodyOpp2 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
        // The sprite carries its body as user data, so code holding the sprite can reach the body.
        frontTire.setUserData(FrontTireBodyOpp2);

        BackTireSpriteOpp = new Sprite(395, (yInit * 1240) + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
        BackTireBodyOpp2 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp2);

        if (num_wheels == 4) {

            switch (type_car) {
                case 3:
                    mOpponentb.setZIndex(Zindex_Back);
                    frontTire.setZIndex(Zindex_Front);
                    BackTireSpriteOpp.setZIndex(Zindex_Front);
                    break;
                case 4:
                    mOpponentb.setZIndex(Zindex_Back);
                    frontTire.setZIndex(Zindex_Front);
                    BackTireSpriteOpp.setZIndex(Zindex_Front);
                    break;
                default:
                    mOpponentb.setZIndex(Zindex_Front);
                    frontTire.setZIndex(Zindex_Back);
                    BackTireSpriteOpp.setZIndex(Zindex_Back);
                    break;
            }
        } else {
            mOpponentb.setZIndex(Zindex_Front);
            frontTire.setZIndex(Zindex_Back);
            BackTireSpriteOpp.setZIndex(Zindex_Back);
        }
        mOpponentb.setZIndex(Zindex_Front);
        frontTire.setZIndex(Zindex_Back);
        BackTireSpriteOpp.setZIndex(Zindex_Back);


        // These stay null for a four-wheel car, and every later use of them sits behind num_wheels
        // == 6.
        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1 = null;
        if (num_wheels == 6) {
            BackTire2SpriteOpp = new Sprite(395, (yInit * 1240) + 15, tiresW, tiresH, gameLogicController.Opp2WheelTextureRegion);
            BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
            BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }


        // Connectors sit carLift pixels off the spawn height, so a lift of 10 gives 9920 - 10 =
        // 9910. The front connector is at x 575, the rear at x 415.
        connect2 = new Sprite(575, ((yInit * 1240) - carLift), 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);
        connect1 = new Sprite(415, ((yInit * 1240) - carLift), 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);
        Body connectionBody3 = null;
        if (num_wheels == 6) {
            connect3 = new Sprite(405, ((yInit * 1240) - carLift), 30, 66, gameLogicController.connectTextureRegion);
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
        }


        PrismaticJointDef springdef1;
        PrismaticJointDef springdef2;
        PrismaticJointDef springdef3 = null;
        // The six-wheel layout moves the front anchor forward to 3.0 and the first rear anchor in
        // to -0.75625, leaving room for a third anchor at -2.25625.
        if (num_wheels == 6) {
            springdef2 = new PrismaticJointDef();
            // The world anchor is offset from the connector's center by fchassis_clearance in -y,
            // and the connector slides along the axis (0,1).
            springdef2.initialize(opponentBodyb, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
            // This must come after initialize, which derives localAnchorA from the world anchor.
            // This line replaces that with a fixed point on the chassis, given in meters in the
            // chassis frame.
            springdef2.localAnchorA.set(3.0f, -2.575f);
            springdef2.collideConnected = false;
            // Translation is held between 0 and the upper shock value, for example 0 to 2.4 for
            // four-wheel types 0 to 2 and 4.
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            // With the motor on, the joint drives toward the upper limit at up to 2.5 per second,
            // capped by maxMotorForce, so the motor acts as the suspension spring.
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;

            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodyb, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef1.localAnchorA.set(-.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;


            springdef3 = new PrismaticJointDef();
            springdef3.initialize(opponentBodyb, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0.0f;
            springdef3.upperTranslation = rupper_shock;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce = rpjMotorForce;
        } else {

            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodyb, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
            springdef2.localAnchorA.set(2.7625f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;

            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodyb, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;
        }

        // The wheel motor speed is the opponent speed plus 7, so 10 gives 17; the joints below
        // take its negative.
        rjMotorSpeedb = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED + 7;

        FrontJointDefOpp2 = new RevoluteJointDef();
        FrontJointDefOpp2.initialize(FrontTireBodyOpp2, connectionBody2, FrontTireBodyOpp2.getWorldCenter());
        FrontJointDefOpp2.collideConnected = false;
        // The wheel motors start disabled. motorSpeed and maxMotorTorque only take effect once the
        // motor is enabled on the created joint. In Box2D a negative speed turns the wheel
        // clockwise.
        FrontJointDefOpp2.enableMotor = false;
        FrontJointDefOpp2.maxMotorTorque = 5000.0f;
        FrontJointDefOpp2.motorSpeed = -rjMotorSpeedb;

        BackJointDefOpp2 = new RevoluteJointDef();
        BackJointDefOpp2.initialize(BackTireBodyOpp2, connectionBody1, BackTireBodyOpp2.getWorldCenter());
        BackJointDefOpp2.collideConnected = false;
        BackJointDefOpp2.enableMotor = false;
        BackJointDefOpp2.maxMotorTorque = 5000.0f;
        BackJointDefOpp2.motorSpeed = -rjMotorSpeedb;

        RevoluteJointDef BackJointDef2Opp1 = null;
        if (num_wheels == 6) {
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000.0f;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeedb;
        }

        // Initialize fixes the rest length at the current distance between the two anchors. That
        // length therefore depends on where the bodies sit right now, before the world steps.
        DistanceJointDef disdef2 = new DistanceJointDef();
        disdef2.initialize(opponentBodyb, FrontTireBodyOpp2, new Vector2(opponentBodyb.getWorldCenter().x + 37.5f, opponentBodyb.getWorldCenter().y + .5f), FrontTireBodyOpp2.getWorldCenter());
        disdef2.collideConnected = false;
        // A frequency of 10 Hz with a damping ratio of 1 makes a stiff, critically damped link
        // that settles without oscillating.
        disdef2.frequencyHz = 10;
        disdef2.dampingRatio = 1.0f;

        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodyb, BackTireBodyOpp2, new Vector2(opponentBodyb.getWorldCenter().x - 37.5f, opponentBodyb.getWorldCenter().y + .5f), BackTireBodyOpp2.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10;
        disdef1.dampingRatio = 1.0f;

        DistanceJointDef disdef3 = null;
        if (num_wheels == 6) {
            disdef3 = new DistanceJointDef();
            disdef3.initialize(opponentBodyb, BackTire2BodyOpp1, new Vector2(opponentBodyb.getWorldCenter().x - 37.5f, opponentBodyb.getWorldCenter().y + .5f), BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10;
            disdef3.dampingRatio = 1.0f;
        }


        // Joints are created only after every def is filled. springdef3, BackJointDef2Opp1 and
        // disdef3 are null for four wheels, hence the guards.
        spring1b = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        spring2b = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
        if (num_wheels == 6)
            spring3b = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);

        frontJointb = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp2);
        backJointb = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp2);

        if (num_wheels == 6)
            back2Jointb = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);


        distanceJoint1b = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2b = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
        if (num_wheels == 6)
            distanceJoint3b = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);


        // Each connector copies its body's position and rotation onto the sprite on every physics
        // update.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentb, opponentBodyb, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp2, true, true));

        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp2, true, true));

        if (num_wheels == 6)
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));


        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if (num_wheels == 6)
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));


        gameLogicController.levelScene.attachChild(mOpponentb);

        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);

        if (num_wheels == 6)
            gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);

        gameLogicController.levelScene.attachChild(frontTire);

        gameLogicController.levelScene.attachChild(gameLogicController.opp2_engine_fire_particle);

        // This reorders children by z-index. Without it, the z-indexes set above have no effect on
        // draw order.
        gameLogicController.levelScene.sortChildren();


    }

}
