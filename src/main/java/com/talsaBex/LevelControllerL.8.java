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
 * Builds one opponent car from a chassis, two or three tires and one slider per tire. Each tire
 * spins on its slider, and each slider moves vertically against the chassis.
 */
public class LevelControllerL {
    private LongMapMainGameL gameLogicController;
    public Body playerBody, FrontTireBodyOpp6, BackTireBodyOpp6, opponentBodyf;
    public Sprite connect1, connect2, connect3 , frontTire, BackTireSpriteOpp ;

    RevoluteJointDef FrontJointDefOpp6, BackJointDefOpp6;

    public PrismaticJoint spring1f, spring2f, spring3f;


    public float rjMotorSpeedf;

    /**
     * Arguments are density, elasticity, friction, sensor flag, category 2, mask 1 and group 0.
     * Every part here is category 2 and collides only with category 1, so the car's own parts
     * never touch each other.
     */
    public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.3f,false,(short)2,(short)1,(short)0);
    public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0.0f, 0.1f,false,(short)2,(short)1,(short)0);
    /**
     * The rear wheel fixture (bw) is denser and grippier than the front (fw): 1.8/0.7 against
     * 1.5/0.6.
     */
    public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0.0f, 0.6f,false,(short)2,(short)1,(short)0);
    public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0.0f, 0.7f,false,(short)2,(short)1,(short)0);

    public int yInit = 8;

    private PhysicsWorld mPhysicsWorld;

    public RevoluteJoint backJointf, frontJointf, back2Jointf;
    public DistanceJoint distanceJoint1f, distanceJoint2f, distanceJoint3f;

    CarObjectL mOpponentf;

    /**
     * playerBody, mPhysicsWorld and gameLogicController must already be set. The car spawns at
     * yInit * 1240 = 9920 px, whatever x and y are passed.
     */
    public void createOpponentf(TextureRegion mAstroNutTextureRegion, int x, int y, int num_wheels, int type_car) {

        if(num_wheels == 6) {

            // The flag is only ever set to true here; a later four-wheel call does not clear it.
            gameLogicController.opponent6_has_6_wheels = true;
        }

        float fupper_shock = 2.3f, rupper_shock = 2.3f, fchassis_clearance = 0.1f, rchassis_clearance=0.1f;
        int carLift = 5;
        // These defaults are scaled by playerBody's mass. Every branch below replaces them with
        // values from the opponent's own mass, except four wheels with a type_car outside 0..4.
        float fpjMotorForce = (((playerBody.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
        float rpjMotorForce = (((playerBody.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
        float tiresW = 0, tiresH=0;
        int Zindex_Front = 170, Zindex_Back = 160;

        mOpponentf = new CarObjectL(520f, yInit * 1240, 330, 205, mAstroNutTextureRegion, this, gameLogicController, false);
        // The chassis body must exist before the switch, because every case reads
        // opponentBodyf.getMass().
        opponentBodyf = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponentf, BodyDef.BodyType.DynamicBody, FIXTURE);

        opponentBodyf.setAngularDamping(5f);

        // With four wheels and a type_car outside 0..4, no case runs. The forces keep their
        // defaults, tiresW and tiresH stay 0, and both texture regions keep what the previous call
        // loaded.
        if(num_wheels==4){

            switch(type_car){



                case 0:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance=0.4f;
                    carLift=10;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
                    // The rear slider motor is allowed more force than the front: mg/0.8 = 1.25 mg
                    // against mg/1.1 ≈ 0.91 mg.
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0, 13)+"LM.png", 0, 0);
                    // Clearing the body atlas before adding a new source at (0,0) leaves only the
                    // freshly picked body image on that atlas.
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2) +"LM.png", 0, 0);
                    tiresW = 50f; tiresH = 50f;

                    break;

                case 1:

                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance=0.4f;
                    carLift=10;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0, 13)+"LM.png", 0, 0);
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2) +"LM.png", 0, 0);
                    tiresW = 50f;
                    tiresH = 50f;
                    break;

                case 2:

                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance=0.4f;
                    carLift=12;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(21, 27)+"LM.png", 0, 0);
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2) +"LM.png", 0, 0);
                    tiresW = 57f;
                    tiresH = 57f;
                    break;

                case 3:

                    fupper_shock = 2.6f;
                    rupper_shock = 2.6f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance=0.4f;
                    carLift=15;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(14, 20)+"LM.png", 0, 0);
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2) +"LM.png", 0, 0);
                    tiresW = 57f;
                    tiresH = 57f;
                    break;

                case 4:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift = 10;
                    fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y) / 1.1f);
                    rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y) / 0.9f);
                    gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w" + game_commons.randInt(21, 27) + "LM.png", 0, 0);
                    gameLogicController.OppCar6Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2) + "LM.png", 0, 0);
                    tiresW = 53f;
                    tiresH = 53f;
                    break;
            }

        }else{ // any wheel count other than 4


            fupper_shock = 2.6f;
            rupper_shock = 2.6f;
            fchassis_clearance = 0.4f;
            rchassis_clearance=0.4f;
            carLift=17;
            fpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/1.1f);
            rpjMotorForce = (((opponentBodyf.getMass()) * mPhysicsWorld.getGravity().y)/0.8f);
            gameLogicController.Opp6WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp6WheelTexture, gameLogicController, "talsaBex/images/cars/w"+ game_commons.randInt(0, 13)+"LM.png", 0, 0);
            gameLogicController.OppCar6Texture.clearTextureAtlasSources();
            gameLogicController.OppCar6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar6Texture, gameLogicController, "talsaBex/images/cars/body"+ game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2) +"LM.png", 0, 0);
            tiresW = 45f; tiresH = 45f;

        }



        // The tires start 15 px below the chassis spawn height, with the front tire 160 px ahead
        // of the back one.
        frontTire = new Sprite(695f, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
        FrontTireBodyOpp6 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp6);

        BackTireSpriteOpp = new Sprite(535f, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
        BackTireBodyOpp6 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp6);

        if(num_wheels == 4){
            if(type_car == 3) {
                mOpponentf.setZIndex(Zindex_Back);
                frontTire.setZIndex(Zindex_Front);
                BackTireSpriteOpp.setZIndex(Zindex_Front);
            }else {
                if(type_car == 4){

                    mOpponentf.setZIndex(Zindex_Back);
                    frontTire.setZIndex(Zindex_Front);
                    BackTireSpriteOpp.setZIndex(Zindex_Front);

                }else {
                    mOpponentf.setZIndex(Zindex_Front);
                    frontTire.setZIndex(Zindex_Back);
                    BackTireSpriteOpp.setZIndex(Zindex_Back);
                }
            }
        }else {

            mOpponentf.setZIndex(Zindex_Front);
            frontTire.setZIndex(Zindex_Back);
            BackTireSpriteOpp.setZIndex(Zindex_Back);
        }

        // These calls run after the branch above, so the final order is always chassis at 170 over
        // tires at 160. sortChildren at the end applies it.
        mOpponentf.setZIndex(Zindex_Front);
        frontTire.setZIndex(Zindex_Back);
        BackTireSpriteOpp.setZIndex(Zindex_Back);

        Sprite BackTire2SpriteOpp=null;
        Body BackTire2BodyOpp1 = null;
        if(num_wheels == 6) {
            // The third tire shares the back tire's x position and fixture.
            BackTire2SpriteOpp = new Sprite(535f, yInit * 1240 + 15, tiresW, tiresH, gameLogicController.Opp6WheelTextureRegion);
            BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
            BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }

        // The sliders start carLift px above the chassis line, so a larger carLift raises the body
        // further over the wheels.
        connect2 = new Sprite(715f, yInit * 1240 - carLift, 30f, 66f, gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2,BodyDef.BodyType.DynamicBody , fd);

        connect1 = new Sprite(555f, yInit * 1240 - carLift, 30f, 66f, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);


        Body connectionBody3=null;
        if(num_wheels == 6){
            connect3 = new Sprite(545f, yInit * 1240 - carLift, 30f, 66f, gameLogicController.connectTextureRegion);
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
        }
        PrismaticJointDef springdef2;

        if(num_wheels == 6) {
            springdef2 = new PrismaticJointDef();
            // The slider axis is world up (0,1). The anchor then sits fchassis_clearance below the
            // slider's centre.
            springdef2.initialize(opponentBodyf, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, (connectionBody2.getWorldCenter().y - fchassis_clearance)), new Vector2(0, 1));
            // This overrides the anchor on the chassis side with fixed chassis-local coordinates.
            // The six-wheel layout puts the front slider further forward, at 3 instead of 2.7625.
            springdef2.localAnchorA.set(3f, -2.575f);
            springdef2.collideConnected = false;
            // Travel runs from 0 up to fupper_shock. The motor pushes toward the upper limit at
            // 2.5 and is capped by maxMotorForce, so the slider acts as a spring.
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;
        }else{
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBodyf, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, (connectionBody2.getWorldCenter().y - fchassis_clearance)), new Vector2(0, 1));
            springdef2.localAnchorA.set(2.7625f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fpjMotorForce;
        }

        PrismaticJointDef springdef1,springdef3 = null;
        if(num_wheels == 6) {
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodyf, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, (connectionBody1.getWorldCenter().y - rchassis_clearance)), new Vector2(0, 1));
            // In the six-wheel layout the two rear sliders sit at x -0.75625 and -2.25625, 1.5
            // apart. The four-wheel layout uses a single rear slider at -1.75625.
            springdef1.localAnchorA.set(-0.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;


            springdef3 = new PrismaticJointDef();
            // connectionBody3 is non-null only in the six-wheel case, which is the only path that
            // reaches this line.
            springdef3.initialize(opponentBodyf, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, (connectionBody3.getWorldCenter().y - rchassis_clearance)), new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0.0f;
            springdef3.upperTranslation = rupper_shock;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce = rpjMotorForce;
        }else{

            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBodyf, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, (connectionBody1.getWorldCenter().y - rchassis_clearance)), new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;

        }


        // This is read through LongMapMainGame's static gameLogicController, not this instance's
        // field. All tire joints share the negated value.
        rjMotorSpeedf = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED + 8;

        FrontJointDefOpp6 = new RevoluteJointDef();
        // Each tire is pinned to its slider at the tire's centre, so the tire spins freely while
        // the slider carries its vertical travel.
        FrontJointDefOpp6.initialize(FrontTireBodyOpp6, connectionBody2, FrontTireBodyOpp6.getWorldCenter());
        FrontJointDefOpp6.collideConnected = false;
        // The motor stays off, so the speed and the 5000 torque below have no effect until
        // enableMotor is switched on.
        FrontJointDefOpp6.enableMotor = false;
        FrontJointDefOpp6.maxMotorTorque = 5000f;
        FrontJointDefOpp6.motorSpeed = -rjMotorSpeedf;

        BackJointDefOpp6 = new RevoluteJointDef();
        BackJointDefOpp6.initialize(BackTireBodyOpp6, connectionBody1, BackTireBodyOpp6.getWorldCenter());
        BackJointDefOpp6.collideConnected = false;
        BackJointDefOpp6.enableMotor = false;
        BackJointDefOpp6.maxMotorTorque = 5000f;
        BackJointDefOpp6.motorSpeed = -rjMotorSpeedf;


        RevoluteJointDef BackJointDef2Opp1 = null;

        if(num_wheels == 6) {
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000f;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeedf;
        }



        DistanceJointDef disdef2 = new DistanceJointDef();
        // The rest length is fixed at the current distance from this chassis point to the tire
        // centre. At 10 Hz with damping ratio 1.0 the link returns to that length without
        // overshoot.
        disdef2.initialize(opponentBodyf, FrontTireBodyOpp6, new Vector2(opponentBodyf.getWorldCenter().x + 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), FrontTireBodyOpp6.getWorldCenter());
        disdef2.collideConnected = false;
        disdef2.frequencyHz = 10f;
        disdef2.dampingRatio = 1.0f;

        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBodyf, BackTireBodyOpp6, new Vector2(opponentBodyf.getWorldCenter().x - 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), BackTireBodyOpp6.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10f;
        disdef1.dampingRatio = 1.0f;

        DistanceJointDef disdef3=null;
        if(num_wheels == 6){
            disdef3 = new DistanceJointDef();
            // This uses the same chassis anchor as disdef1, so both rear tires are tied back to
            // one point.
            disdef3.initialize(opponentBodyf, BackTire2BodyOpp1, new Vector2(opponentBodyf.getWorldCenter().x - 37.5f, opponentBodyf.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10f;
            disdef3.dampingRatio = 1.0f;
        }


        // Joints are created only after every body and definition exists. The six-wheel
        // definitions are null otherwise, so their createJoint calls must stay behind the same
        // num_wheels == 6 check.
        spring1f = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        spring2f = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);
        if(num_wheels == 6){
            spring3f = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
        }

        frontJointf = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp6);
        backJointf = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp6);
        if(num_wheels == 6){
            back2Jointf = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);
        }
        distanceJoint1f = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2f = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);
        if(num_wheels == 6) {
            distanceJoint3f = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);
        }
        // Each connector copies its body's position and rotation onto the sprite every physics
        // step.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponentf, opponentBodyf, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp6, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp6, true, true));
        if(num_wheels == 6) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
        }

        // The slider sprites get connectors but are never attached to the scene, so they are not
        // drawn.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));
        if(num_wheels == 6) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
        }

        gameLogicController.levelScene.attachChild(mOpponentf);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);
        if(num_wheels == 6) {
            gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        }
        gameLogicController.levelScene.attachChild(frontTire);
        // Sorting is needed for the z-indexes set above to take effect on drawing order.
        gameLogicController.levelScene.sortChildren();
    }}
