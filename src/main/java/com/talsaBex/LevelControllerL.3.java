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
 * Builds the opponent car for the long map from Box2D bodies and joints, with sprites bound to
 * them.
 */
public class LevelControllerL {


    CarObjectL mOpponent;
    public Sprite connect1,connect2,connect3;
    public Sprite BackTireSpriteOpp,frontTire;
    public RevoluteJoint frontJointa,backJointa,back2Jointa;
    public DistanceJoint distanceJoint2a,distanceJoint1a,distanceJoint3a;
    public PrismaticJoint spring2a,spring1a,spring3a;
    public Body opponentBody,playerBody;
    public Body FrontTireBodyOpp1,BackTireBodyOpp1;
    RevoluteJointDef BackJointDefOpp1,FrontJointDefOpp1;

    public float rjMotorSpeeda;
    /**
     * Arguments are density, elasticity, friction, sensor flag, category bits, mask bits and group
     * index. Every car fixture is category 2 with mask 1, so car parts hit category-1 fixtures but
     * never each other, since 1 & 2 is 0.
     */
    public FixtureDef fd   = PhysicsFactory.createFixtureDef(.8f, 0.0f, 0.3f,false,(short) 2, (short) 1, (short) 0);
    public FixtureDef FIXTURE       = PhysicsFactory.createFixtureDef(.8f, 0.0f, 0.1f,false,(short) 2, (short) 1, (short) 0);
    public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0.0f,0.6f,false,(short) 2, (short) 1, (short) 0);
    /**
     * The rear wheel is heavier and grippier than the front one, at density 1.8 and friction 0.7
     * against 1.5 and 0.6.
     */
    public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0.0f,0.7f,false,(short) 2, (short) 1, (short) 0);
    /**
     * All car parts start near y = yInit * 1240, so this value sets the spawn height.
     */
    public int yInit = 8;
    private PhysicsWorld mPhysicsWorld;

    private LongMapMainGameL gameLogicController;

    /**
     * Builds the opponent chassis, two or three wheels, connectors, springs and joints, then adds
     * the sprites to the level scene. mPhysicsWorld, gameLogicController and playerBody must be
     * set before the call, since playerBody's mass is read unconditionally.
     */
    public void createOpponent(TextureRegion mAstroNutTextureRegion,int x,int y,int num_wheels, int type_car){

        // This method only sets the flag, never clears it.
        if(num_wheels==6) gameLogicController.opponent1_has_6_wheels=true;


        float
                fw_qf= 2.3f,
                bw_qf=2.3f,
                check_1=0.1f,
                check_2=0.1f,
                log_line=0.5f,
                fJ=playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f,
                BJ=playerBody.getMass() * mPhysicsWorld.getGravity().y/1.1f,
                fw_wh =0, fw_wbl=0;

        int
        distar_up=5,
        Zindex_F=200,
        Zindex_B=190;

        // The chassis spawns at x 150, y 8 * 1240 = 9920, sized 330 by 205. Wheels sit 15 lower at
        // 9935, and connectors sit distar_up higher, e.g. 9910 when distar_up is 10.
        mOpponent = new CarObjectL(150,yInit * 1240,330,205,mAstroNutTextureRegion,this, gameLogicController,false);

        opponentBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponent, BodyDef.BodyType.DynamicBody, FIXTURE);
        // An angular damping of 5 bleeds off chassis rotation every step.
        opponentBody.setAngularDamping(5.0f);


        if(num_wheels==4){

            switch (type_car) {
                case 0:
                    fw_qf=2.4f;
                    bw_qf=2.4f;
                    check_1=0.4f;
                    check_2=0.4f;
                    distar_up=10;
                    fJ=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    // The rear force divides by 0.8 instead of 1.1, which is about 1.25 times the
                    // chassis weight against about 0.91 at the front, so the rear suspension is
                    // stiffer.
                    BJ=opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
                    // Clearing the atlas first lets the new body image take position 0,0 alone,
                    // instead of sitting alongside the previous opponent's source.
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type0_r1, gameLogicController.range_index_type0_r2)+"LM.png", 0, 0);
                    fw_wh=50;fw_wbl=50;
                    break;
                case 1:
                    fw_qf=2.4f;
                    bw_qf=2.4f;
                    check_1=0.4f;
                    check_2=0.4f;
                    distar_up=10;
                    fJ=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    BJ =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type1_r1, gameLogicController.range_index_type1_r2)+"LM.png", 0, 0);
                    fw_wh=50;fw_wbl=50;

                    break;
                case 2:
                    fw_qf=2.4f;
                    bw_qf=2.4f;
                    check_1=0.4f;
                    check_2=0.4f;
                    distar_up=12;
                    fJ=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    BJ =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type2_r1, gameLogicController.range_index_type2_r2)+"LM.png", 0, 0);
                    fw_wh=57;fw_wbl=57;
                    break;
                case 3:
                    fw_qf=2.6f;
                    bw_qf=2.6f;
                    check_1=0.4f;
                    check_2=0.4f;
                    distar_up=15;
                    fJ=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    BJ =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14, 20)+"LM.png", 0, 0);
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type3_r1, gameLogicController.range_index_type3_r2)+"LM.png", 0, 0);
                    fw_wh=57;fw_wbl=57;
                    break;
                case 4:
                    fw_qf=2.4f;
                    bw_qf=2.4f;
                    check_1=0.4f;
                    check_2=0.4f;
                    distar_up=10;
                    fw_wh=53;fw_wbl=53;
                    fJ=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
                    BJ =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.9f;
                    gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21, 27)+"LM.png", 0, 0);
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type4_r1, gameLogicController.range_index_type4_r2)+"LM.png", 0, 0);
                    break;

            }

        }else {
            // Any wheel count other than 4 takes the six-wheel tuning. The third wheel, connector
            // and joints are built only when num_wheels is exactly 6.
            fw_qf=2.6f;
            bw_qf=2.6f;
            check_1=0.4f;
            check_2=0.4f;
            distar_up=17;
            fJ=opponentBody.getMass() * mPhysicsWorld.getGravity().y / 1.1F;
            BJ =opponentBody.getMass() * mPhysicsWorld.getGravity().y/0.8f;
            gameLogicController.Opp1WheelTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0, 13)+"LM.png", 0, 0);
            gameLogicController.OppCar1Texture.clearTextureAtlasSources();
            gameLogicController.OppCar1TextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body" + game_commons.randInt(gameLogicController.range_index_type6_r1, gameLogicController.range_index_type6_r2)+"LM.png", 0, 0);
            fw_wh=45;fw_wbl=45;
        }


        frontTire = new Sprite(365, yInit * 1240+15,fw_wh, fw_wbl, gameLogicController.Opp1WheelTextureRegion);
        FrontTireBodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp1);

        BackTireSpriteOpp = new Sprite(205, yInit * 1240+15,fw_wh, fw_wbl, gameLogicController.Opp1WheelTextureRegion);
        BackTireBodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp1);


        if(num_wheels==4){
            if(type_car==3){ mOpponent.setZIndex(Zindex_B);   frontTire.setZIndex(Zindex_F);   BackTireSpriteOpp.setZIndex(Zindex_F);

            }
            else if(type_car==4){mOpponent.setZIndex(Zindex_B);   frontTire.setZIndex(Zindex_F);   BackTireSpriteOpp.setZIndex(Zindex_F); }
            else { mOpponent.setZIndex(Zindex_F);   frontTire.setZIndex(Zindex_B);   BackTireSpriteOpp.setZIndex(Zindex_B); }
        }else {
            mOpponent.setZIndex(Zindex_F);   frontTire.setZIndex(Zindex_B);   BackTireSpriteOpp.setZIndex(Zindex_B);
        }

        mOpponent.setZIndex(Zindex_F);   frontTire.setZIndex(Zindex_B);   BackTireSpriteOpp.setZIndex(Zindex_B);

        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1=null;

        if(num_wheels==6){
            BackTire2SpriteOpp = new Sprite(205, yInit * 1240+15, fw_wh, fw_wbl, gameLogicController.Opp1WheelTextureRegion);
            BackTire2BodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld,BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);
            BackTire2SpriteOpp.setZIndex(Zindex_B);
        }


        connect2 = new Sprite(385, yInit * 1240 - distar_up, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);


        connect1 = new Sprite(225, yInit * 1240 - distar_up, 30, 66, gameLogicController.connectTextureRegion);
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);

        Body connectionBody3=null;
        if(num_wheels==6){
            connect3 = new Sprite(215, yInit * 1240-distar_up, 30, 66, gameLogicController.connectTextureRegion);
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
        }



        // Front suspension spring
        PrismaticJointDef springdef2;

        // Six-wheel cars put the front anchor at x 3 and split the rear into anchors at -0.75625
        // and -2.25625. Four-wheel cars use 2.7625 and -1.75625 instead; y stays -2.575 in both.
        if(num_wheels==6){
            springdef2 = new PrismaticJointDef();
            // Axis (0, 1) lets the connector slide only vertically relative to the chassis. The
            // world anchor starts check_1 below the connector centre.
            springdef2.initialize(opponentBody, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - (check_1)), new Vector2(0, 1));
            // This must come after initialize, which derives localAnchorA from the world anchor.
            // This fixed offset in chassis-local coordinates replaces that value, while
            // localAnchorB keeps the initialized one.
            springdef2.localAnchorA.set(3f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0f;
            springdef2.upperTranslation = fw_qf;
            springdef2.enableLimit = true;
            // The motor and the limit together act as the spring. The motor pushes the connector
            // toward upperTranslation at 2.5 with at most fJ force, so only loads above fJ push it
            // back toward 0.
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fJ;}
        else{
            springdef2 = new PrismaticJointDef();
            springdef2.initialize(opponentBody, connectionBody2, new Vector2(connectionBody2.getWorldCenter().x, connectionBody2.getWorldCenter().y - (check_1)), new Vector2(0, 1));
            springdef2.localAnchorA.set(2.76250f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0f;
            springdef2.upperTranslation = fw_qf;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce = fJ;
        }


        // Rear suspension springs
        PrismaticJointDef springdef1,springdef3=null;

        if(num_wheels==6){
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - (check_2)), new Vector2(0, 1));
            springdef1.localAnchorA.set(-.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0f;
            springdef1.upperTranslation = bw_qf;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = BJ;

            springdef3 = new PrismaticJointDef();
            springdef3.initialize(opponentBody, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y - (check_2)), new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0f;
            springdef3.upperTranslation = bw_qf;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce = BJ;

        }
        else{
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - (check_2)), new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0f;
            springdef1.upperTranslation = bw_qf;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = BJ;
        }



        // For example, a DINAMIC_OPPONENT_SPEED of 9 gives 20. The value is stored negated on
        // every wheel joint, so all wheels turn the same way.
        rjMotorSpeeda= LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED+11;

        FrontJointDefOpp1 = new RevoluteJointDef();
        // Each wheel pivots on its connector, not on the chassis. The chain is chassis, prismatic
        // spring, connector, revolute joint, wheel.
        FrontJointDefOpp1.initialize(FrontTireBodyOpp1, connectionBody2, FrontTireBodyOpp1.getWorldCenter());
        FrontJointDefOpp1.collideConnected = false;
        // Motors start disabled, so the wheels roll freely until something enables them on
        // frontJointa, backJointa or back2Jointa. The speed and the 5000 torque cap apply only
        // from then.
        FrontJointDefOpp1.enableMotor = false;
        FrontJointDefOpp1.maxMotorTorque = 5000;
        FrontJointDefOpp1.motorSpeed = -rjMotorSpeeda;

        BackJointDefOpp1 = new RevoluteJointDef();
        BackJointDefOpp1.initialize(BackTireBodyOpp1, connectionBody1, BackTireBodyOpp1.getWorldCenter());
        BackJointDefOpp1.collideConnected = false;
        BackJointDefOpp1.enableMotor = false;
        BackJointDefOpp1.maxMotorTorque = 5000;
        BackJointDefOpp1.motorSpeed = -rjMotorSpeeda;

        RevoluteJointDef BackJointDef2Opp1=null;

        if(num_wheels==6){
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeeda;
        }




        // Distance joints between chassis and wheels
        DistanceJointDef disdef2 = new DistanceJointDef();
        // The anchors sit 37.5 either side of the chassis centre along x and log_line above it,
        // with the front to the right and the rear to the left.
        disdef2.initialize(opponentBody, FrontTireBodyOpp1, new Vector2(opponentBody.getWorldCenter().x + 37.5f, opponentBody.getWorldCenter().y + (log_line)), FrontTireBodyOpp1.getWorldCenter());
        disdef2.collideConnected = false;
        // A nonzero frequency makes this joint a soft spring. A damping ratio of 1 is critical, so
        // the spring settles without oscillating.
        disdef2.frequencyHz = 10f;
        disdef2.dampingRatio = 1;

        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBody, BackTireBodyOpp1, new Vector2(opponentBody.getWorldCenter().x - 37.5f, opponentBody.getWorldCenter().y + (log_line)), BackTireBodyOpp1.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10f;
        disdef1.dampingRatio = 1;


        DistanceJointDef disdef3=null;

        if(num_wheels==6){
            disdef3 = new DistanceJointDef();
            disdef3.initialize(opponentBody, BackTire2BodyOpp1, new Vector2(opponentBody.getWorldCenter().x - 37.5f, opponentBody.getWorldCenter().y + (log_line)), BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10f;
            disdef3.dampingRatio = 1;
        }


        // Joints are created only after every body exists. The six-wheel defs stay null otherwise,
        // hence the same num_wheels==6 guard.
        spring1a =(PrismaticJoint)mPhysicsWorld.createJoint(springdef1);
        spring2a =(PrismaticJoint)mPhysicsWorld.createJoint(springdef2);

        if(num_wheels==6) spring3a =(PrismaticJoint)mPhysicsWorld.createJoint(springdef3);

        frontJointa = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp1);
        backJointa = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp1);

        if(num_wheels==6) back2Jointa = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);

        distanceJoint1a = (DistanceJoint)mPhysicsWorld.createJoint(disdef1);
        distanceJoint2a = (DistanceJoint)mPhysicsWorld.createJoint(disdef2);

        if(num_wheels==6) distanceJoint3a = (DistanceJoint)mPhysicsWorld.createJoint(disdef3);

        // Both flags are on, so each sprite follows its body's position and rotation every physics
        // step.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponent, opponentBody,true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp1,true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp1,true, true));

        if(num_wheels==6) mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1,true, true));

        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1,true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2,true, true));

        if(num_wheels==6) mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3,true, true));

        // The connector sprites get physics connectors but are not attached here, so this method
        // draws only the chassis and wheels.
        gameLogicController.levelScene.attachChild(mOpponent);


        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);

        if(num_wheels==6) gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);

        gameLogicController.levelScene.attachChild(frontTire);

        // The z-indices set above take effect only after sorting; without it the sprites draw in
        // attach order.
        gameLogicController.levelScene.sortChildren();



    }


}
