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

/**
 * Level controller for the long-map game. Builds the opponent car: its body,
 * wheels, connectors, springs and joints, and attaches the sprites to the
 * level scene.
 */
public class LevelControllerL {

    /**
     * createOpponente dereferences this without a null check, so it must be set before the call.
     */
    private LongMapMainGameL gameLogicController;
    /**
     * Must be set before createOpponente, which uses it for every body and joint it creates.
     */
    private PhysicsWorld mPhysicsWorld;

    /** Box2D fixture definition of the opponent car body. */
    public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0.0f,
            0.1f, false, (short) 2, (short) 1, (short) 0);

    // The different parts of the level scene, opponent car.
    CarObjectL mOpponente;
    public Body opponentBodye;
    /**
     * createOpponente reads this body's mass on every call, so it must be set before the call.
     */
    public Body playerBody;
    /**
     * The arguments are density, elasticity, friction, sensor, category, mask and group. Category
     * 2 with mask 1 means these fixtures collide only with category-1 fixtures, so the car's own
     * parts, all category 2, never hit each other.
     */
    public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0f, .6f,
            false, (short) 2, (short) 1, (short) 0);
    /**
     * Rear tires are denser than the front, 1.8 against 1.5, and have more friction, 0.7 against
     * 0.6.
     */
    public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0f, .7f,
            false, (short) 2, (short) 1, (short) 0);
    // tires
    public Sprite frontTire;
    public Body FrontTireBodyOpp5;
    public Sprite BackTireSpriteOpp;
    public Body BackTireBodyOpp5;
    public Sprite connect1;
    public Sprite connect2;
    public Sprite connect3;
    /**
     * Connectors use density 0.8 and friction 0.3, with the same collision filter as the tires.
     */
    public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f,
            false, (short) 2, (short) 1, (short) 0);
    public PrismaticJoint spring1e;
    public PrismaticJoint spring2e;
    public PrismaticJoint spring3e;
    public DistanceJoint distanceJoint1e;
    public DistanceJoint distanceJoint2e;
    public DistanceJoint distanceJoint3e;
    public float rjMotorSpeede;
    public RevoluteJoint frontJointe;
    public RevoluteJoint backJointe;
    public RevoluteJoint back2Jointe;
    RevoluteJointDef FrontJointDefOpp5, BackJointDefOpp5;

    // Initial y position multiplier
    public int yInit = 8;

    /**
     * Creates the opponent car and all its parts: the car body, the wheels,
     * the wheel connectors, the shock absorbers, the springs and joints.
     *
     * @param mAstroNutTextureRegion texture of the car body
     * @param x unused
     * @param y unused
     * @param num_wheels 4 or 6 wheels
     * @param type_car car type, used when the car has 4 wheels
     */
    public void createOpponente(TextureRegion mAstroNutTextureRegion, int x,
                                int y, int num_wheels, int type_car) {
        // Opponent car 5 has 6 wheels
        if (num_wheels == 6)
            gameLogicController.opponent5_has_6_wheels = true;

        // suspension parameters
        float fupper_shock = 2.3f;
        float rupper_shock = 2.3f;
        float fchassis_clearance = 0.1f;
        float rchassis_clearance = 0.1f;
        // how much the car is raised
        int carLift = 5;
        // prismatic motor
        float fpjMotorForce = playerBody.getMass()
                * mPhysicsWorld.getGravity().y / 1.1f;
        float rpjMotorForce = playerBody.getMass()
                * mPhysicsWorld.getGravity().y / 1.1f;
        // Tires width and height
        float tiresW = 0f, tiresH = 0f;

        // Zindex of the different parts of a car,
        // needed to hide the tire behind (wheel arches)
        int Zindex_Front = 140;
        int Zindex_Back = 130;

        // The car object
        mOpponente = new CarObjectL(330.0f, yInit * 1240, 330.0f, 205.0f,
                mAstroNutTextureRegion, this, gameLogicController, false);
        // The body is created before the switch so that every branch can read its mass for the
        // spring forces.
        opponentBodye = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponente,
                BodyDef.BodyType.DynamicBody, FIXTURE);
        // rotation damping
        opponentBodye.setAngularDamping(5);

        // Car body and tires parameter for different car types
        switch (num_wheels) {
            case 4: {
                // A type_car outside 0 to 4 matches no case. In that case the initial defaults and
                // the playerBody-based forces remain, tiresW and tiresH stay 0, and no new tire or
                // body texture is loaded.
                switch (type_car) {
                    case 0:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        // Dividing by 0.8 gives the rear springs more force than the front. With
                        // mass 10 and gravity.y 9.8 that is 122.5 at the rear against 89.1 at the
                        // front.
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.8f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(0, 13)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type0_r1,
                                                        gameLogicController.range_index_type0_r2)
                                                + "LM.png", 0, 0);

                        // Tire size in pixels by type: 50 for types 0 and 1, 57 for types 2 and 3,
                        // 53 for type 4 and 45 for six wheels.
                        tiresW = 50f;
                        tiresH = 50f;
                    break;
                    case 1:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.8f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(0, 13)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type1_r1,
                                                        gameLogicController.range_index_type1_r2)
                                                + "LM.png", 0, 0);

                        tiresW = 50f;
                        tiresH = 50f;
                    break;
                    case 2:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 12;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.8f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(21, 27)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type2_r1,
                                                        gameLogicController.range_index_type2_r2)
                                                + "LM.png", 0, 0);

                        tiresW = 57f;
                        tiresH = 57f;
                    break;
                    case 3:
                        fupper_shock = 2.6f;
                        rupper_shock = 2.6f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 15;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.8f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(14, 20)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type3_r1,
                                                        gameLogicController.range_index_type3_r2)
                                                + "LM.png", 0, 0);

                        tiresW = 57f;
                        tiresH = 57f;
                    break;
                    case 4:
                        fupper_shock = 2.4f;
                        rupper_shock = 2.4f;
                        fchassis_clearance = 0.4f;
                        rchassis_clearance = 0.4f;
                        carLift = 10;
                        fpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 1.1f;
                        // Type 4 divides the rear force by 0.9, giving 108.9 for mass 10 and
                        // gravity.y 9.8, below the 0.8 divisor of the other types.
                        rpjMotorForce = opponentBodye.getMass()
                                * mPhysicsWorld.getGravity().y / 0.9f;
                        // loading the texture of the tires
                        gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.Opp5WheelTexture,
                                        gameLogicController,
                                        "talsaBex/images/cars/w"
                                                + game_commons.randInt(21, 27)
                                                + "LM.png", 0, 0);

                        // reload the body texture
                        gameLogicController.OppCar5Texture
                                .clearTextureAtlasSources();
                        gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                                .createFromAsset(
                                        gameLogicController.OppCar5Texture,
                                        gameLogicController,
                                        "talsaBex/images/cars/body"
                                                + game_commons
                                                .randInt(
                                                        gameLogicController.range_index_type4_r1,
                                                        gameLogicController.range_index_type4_r2)
                                                + "LM.png", 0, 0);

                        tiresW = 53f;
                        tiresH = 53f;
                    break;
                }
                // Ends the outer case so that the four-wheel branch does not fall through into
                // default.
                break;
            }
            default:
                fupper_shock = 2.6f;
                rupper_shock = 2.6f;
                fchassis_clearance = 0.4f;
                rchassis_clearance = 0.4f;
                // Six-wheel cars get the highest lift, 17, together with an upper_shock of 2.6.
                carLift = 17;
                fpjMotorForce = opponentBodye.getMass()
                        * mPhysicsWorld.getGravity().y / 1.1f;
                rpjMotorForce = opponentBodye.getMass()
                        * mPhysicsWorld.getGravity().y / 0.8f;
                // loading the texture of the tires
                gameLogicController.Opp5WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromAsset(
                                gameLogicController.Opp5WheelTexture,
                                gameLogicController,
                                "talsaBex/images/cars/w"
                                        + game_commons.randInt(0, 13)
                                        + "LM.png", 0, 0);

                // reload the body texture
                gameLogicController.OppCar5Texture
                        .clearTextureAtlasSources();
                gameLogicController.OppCar5TextureRegion = BitmapTextureAtlasTextureRegionFactory
                        .createFromAsset(
                                gameLogicController.OppCar5Texture,
                                gameLogicController,
                                "talsaBex/images/cars/body"
                                        + game_commons
                                        .randInt(
                                                gameLogicController.range_index_type6_r1,
                                                gameLogicController.range_index_type6_r2)
                                        + "LM.png", 0, 0);

                tiresW = 45f;
                tiresH = 45f;
            break;
        }

        // The front tire starts at x 505 and the back tire at 345, 160 apart.
        frontTire = new Sprite(505.0f, yInit * 1240 + 15, tiresW, tiresH,
                gameLogicController.Opp5WheelTextureRegion);
        FrontTireBodyOpp5 = PhysicsFactory.createCircleBody(mPhysicsWorld,
                frontTire, BodyDef.BodyType.DynamicBody, fw);
        // Stores the body on the sprite so that code holding only the sprite can reach its body.
        frontTire.setUserData(FrontTireBodyOpp5);

        BackTireSpriteOpp = new Sprite(345.0f, yInit * 1240 + 15, tiresW,
                tiresH, gameLogicController.Opp5WheelTextureRegion);
        BackTireBodyOpp5 = PhysicsFactory.createCircleBody(mPhysicsWorld,
                BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp5);

        // Zindex to hide tires in wheel arches
        if (num_wheels == 4) {
            switch (type_car) {
                // types whose tires are drawn in front of the body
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
                    // for any other type
                    mOpponente.setZIndex(Zindex_Front);
                    frontTire.setZIndex(Zindex_Back);
                    BackTireSpriteOpp.setZIndex(Zindex_Back);
                break;
            }
        } else {
            mOpponente.setZIndex(Zindex_Front);
            frontTire.setZIndex(Zindex_Back);
            BackTireSpriteOpp.setZIndex(Zindex_Back);
        }

        // final tires Zindex
        mOpponente.setZIndex(Zindex_Front);
        frontTire.setZIndex(Zindex_Back);
        BackTireSpriteOpp.setZIndex(Zindex_Back);

        // second back tire
        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1 = null;

        // if it has 6 tires, add the second back tire
        if (num_wheels == 6) {
            // The second rear tire starts exactly on top of the first, at x 345; its joints then
            // hold it to connector 3.
            BackTire2SpriteOpp = new Sprite(345.0f, yInit * 1240 + 15,
                    tiresW, tiresH, gameLogicController.Opp5WheelTextureRegion);
            BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld,
                    BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
            BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }

        // the front tire connector
        connect2 = new Sprite(525.0f, yInit * 1240 - carLift, 30, 66,
                gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld,
                connect2, BodyDef.BodyType.DynamicBody, fd);

        // the back tire connector
        connect1 = new Sprite(365.0f, yInit * 1240 - carLift, 30, 66,
                gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld,
                connect1, BodyDef.BodyType.DynamicBody, fd);

        // Create a third body if six tires
        Body connectionBody3 = null;
        // connect3 starts at x 355, 10 to the left of connect1 at 365.
        if (num_wheels == 6) {
            connect3 = new Sprite(355.0f, yInit * 1240 - carLift, 30,
                    66, gameLogicController.connectTextureRegion);
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld,
                    connect3, BodyDef.BodyType.DynamicBody, fd);
        }

        // springs definitions
        // spring between the body of the car and the tires connectors

        // spring between the body of the car and the front connector
        PrismaticJointDef springdef2;
        if (num_wheels == 6) {
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodye, connectionBody2, new Vector2(
                            (connectionBody2.getWorldCenter().x),
                            (connectionBody2.getWorldCenter().y - fchassis_clearance)),
                    new Vector2(0, 1));
            // initialize() set both local anchors from the world point just below the connector.
            // Overwriting localAnchorA afterwards fixes the body-side anchor at a set offset from
            // the car body origin: 3.0 along x and -2.575 along y for six wheels. The two anchors
            // therefore need not coincide at creation, and the solver pulls the connector into
            // line over the first steps.
            springdef2.localAnchorA.set(3.0f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0f;
            // The connector may slide from 0 to upper_shock along the axis, for example 0 to 2.4
            // for four-wheel types 0, 1, 2 and 4.
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            // The motor drives the connector along the +y axis at 2.5 until it reaches
            // upperTranslation, pushing with at most maxMotorForce. This capped push is what holds
            // the car up, so a load above that force compresses the spring toward the 0 lower
            // limit.
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;
        } else {
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodye, connectionBody2, new Vector2(
                            (connectionBody2.getWorldCenter().x),
                            (connectionBody2.getWorldCenter().y - fchassis_clearance)),
                    new Vector2(0, 1));
            // Only this anchor x differs from the six-wheel branch, 2.7625 here against 3.0 there;
            // every other spring setting is the same.
            springdef2.localAnchorA.set(2.7625f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;
        }

        // spring between the body of the car and the first back connector
        // spring between the body of the car and the second back connector
        PrismaticJointDef springdef3 = null;
        PrismaticJointDef springdef1;

        if (num_wheels == 6) {
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodye, connectionBody1, new Vector2(
                            (connectionBody1.getWorldCenter().x),
                            (connectionBody1.getWorldCenter().y - rchassis_clearance)),
                    new Vector2(0, 1));
            // The two rear anchors of the six-wheel car sit at x -0.75625 and -2.25625, 1.5 apart.
            // The four-wheel car has its single rear anchor at -1.75625.
            springdef1.localAnchorA.set(-0.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;

            // preparing the second back spring definition
            springdef3 = new PrismaticJointDef();
            // connectionBody3 is non-null only when num_wheels is 6. That is the same test that
            // guards this branch, and springdef3 reaches createJoint only under that test too.
            springdef3.initialize(opponentBodye, connectionBody3, new Vector2(
                            (connectionBody3.getWorldCenter().x),
                            (connectionBody3.getWorldCenter().y - rchassis_clearance)),
                    new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0f;
            springdef3.upperTranslation = rupper_shock;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce = rpjMotorForce;
        } else {
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodye, connectionBody1, new Vector2(
                            (connectionBody1.getWorldCenter().x),
                            (connectionBody1.getWorldCenter().y - rchassis_clearance)),
                    new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;
        }

        // joint definitions
        // Wheels motor speed
        rjMotorSpeede = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED - 2;

        // a revolute joint definition between the front tire and his connector
        FrontJointDefOpp5 = new RevoluteJointDef();
        FrontJointDefOpp5.initialize(FrontTireBodyOpp5, connectionBody2,
                FrontTireBodyOpp5.getWorldCenter());
        FrontJointDefOpp5.collideConnected = false;
        // The motor is off, so motorSpeed and the 5000 torque cap have no effect until something
        // enables it. Until then the tire turns freely about its centre on the connector.
        FrontJointDefOpp5.enableMotor = false;
        FrontJointDefOpp5.maxMotorTorque = 5000;
        FrontJointDefOpp5.motorSpeed = -rjMotorSpeede;

        // a revolute joint definition between the back tire and his connector
        BackJointDefOpp5 = new RevoluteJointDef();
        BackJointDefOpp5.initialize(BackTireBodyOpp5, connectionBody1,
                BackTireBodyOpp5.getWorldCenter());
        BackJointDefOpp5.collideConnected = false;
        BackJointDefOpp5.enableMotor = false;
        BackJointDefOpp5.maxMotorTorque = 5000;
        BackJointDefOpp5.motorSpeed = -rjMotorSpeede;

        // a revolute joint definition between the second back tire and his
        // connector if the opponent car has 6 wheels
        RevoluteJointDef BackJointDef2Opp1 = null;
        if (num_wheels == 6) {
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3,
                    BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeede;
        }

        // a distance joint definition between the front tire and the car body
        final DistanceJointDef disdef2 = new DistanceJointDef();
        // The rest length is the distance at creation between the tire centre and the point 37.5
        // along x and 0.5 along y from the body's centre of mass. frequencyHz 10 with dampingRatio
        // 1 makes the joint a stiff, critically damped spring rather than a rigid link.
        disdef2.initialize(opponentBodye, FrontTireBodyOpp5, new Vector2(
                        (opponentBodye.getWorldCenter().x + 37.5f),
                        (opponentBodye.getWorldCenter().y + 0.5f)),
                FrontTireBodyOpp5.getWorldCenter());
        disdef2.collideConnected = false;
        disdef2.frequencyHz = 10;
        disdef2.dampingRatio = 1.0f;

        // a distance joint definition between the back tire and the car body
        final DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodye, BackTireBodyOpp5, new Vector2(
                        (opponentBodye.getWorldCenter().x - 37.5f),
                        (opponentBodye.getWorldCenter().y + 0.5f)),
                BackTireBodyOpp5.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10;
        disdef1.dampingRatio = 1.0f;

        // a distance joint definition between the second back tire and the car
        // body if 6 wheels
        DistanceJointDef disdef3 = null;
        if (num_wheels == 6) {
            disdef3 = new DistanceJointDef();
            // Uses the same body-side point as the first rear tire, x - 37.5, so both rear tires
            // are held to one point on the body.
            disdef3.initialize(
                    opponentBodye,
                    BackTire2BodyOpp1,
                    new Vector2(
                            (opponentBodye.getWorldCenter().x - 37.5f),
                            (opponentBodye.getWorldCenter().y + 0.5f)),
                    BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10;
            disdef3.dampingRatio = 1.0f;
        }

        // attaching the spring to the physics world
        spring1e = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        spring2e = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
        if (num_wheels == 6)
            spring3e = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);

        // attaching the joints to the physics world
        frontJointe = (RevoluteJoint) mPhysicsWorld
                .createJoint(FrontJointDefOpp5);
        backJointe = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp5);
        if (num_wheels == 6)
            back2Jointe = (RevoluteJoint) mPhysicsWorld
                    .createJoint(BackJointDef2Opp1);

        // attaching the distance joints to the physics world
        distanceJoint1e = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2e = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
        if (num_wheels == 6)
            distanceJoint3e = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);

        // attaching physics connectors for each object
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponente,
                opponentBodye, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire,
                FrontTireBodyOpp5, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                BackTireSpriteOpp, BackTireBodyOpp5, true, true));
        if (num_wheels == 6)
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));

        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1,
                connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2,
                connectionBody2, true, true));
        if (num_wheels == 6)
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
                    connect3, connectionBody3, true, true));

        // attaching car and tires sprites to the scene
        gameLogicController.levelScene.attachChild(mOpponente);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
        if (num_wheels == 6)
            gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        gameLogicController.levelScene.attachChild(frontTire);

        // sorting children with new added parts
        gameLogicController.levelScene.sortChildren();
    }
}
