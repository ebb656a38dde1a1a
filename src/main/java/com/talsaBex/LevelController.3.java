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

public class LevelController {

    /**
     * The arguments are density, elasticity, friction, sensor flag, category 2, mask 1 and group
     * 0. Category 2 with mask 1 means these fixtures never collide with each other, so the
     * chassis, connectors and wheels pass through one another and only meet fixtures of category
     * 1.
     */
    public FixtureDef fd = PhysicsFactory.createFixtureDef(0.8f, 0f, 0.3f, false, (short) 2, (short) 1, (short) 0);//corps de ma voiture
    public FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0.8f, 0f, 0.1f, false, (short) 2, (short) 1, (short) 0);//corps de mon ennemi
    /**
     * The wheels are denser and grip harder than the body. The rear wheel is the heaviest and has
     * the most friction.
     */
    public FixtureDef fw = PhysicsFactory.createFixtureDef(1.5f, 0f, 0.6f, false, (short) 2, (short) 1, (short) 0);//roue avant
    public FixtureDef bw = PhysicsFactory.createFixtureDef(1.8f, 0f, 0.7f, false, (short) 2, (short) 1, (short) 0);//roue arriere

    public Body opponentBody, playerBody;
    public Sprite frontTire, connect1, connect2, BackTireSpriteOpp, connect3;//corps de mes voitures
    RevoluteJointDef FrontJointDefOpp1, BackJointDefOpp1;
    public RevoluteJoint frontJointa, backJointa, back2Jointa;
    public Body FrontTireBodyOpp1, BackTireBodyOpp1;
    public DistanceJoint distanceJoint1a, distanceJoint2a, distanceJoint3a;
    public PrismaticJoint spring1a, spring2a, spring3a;
    CarObject mOpponent;
    public float rjMotorSpeeda;

    public int yInit = 8;

    private LongMapMainGame gameLogicController;

    private  PhysicsWorld mPhysicsWorld;

    // Builds the opponent car: its chassis body, its wheels, the connecting pieces,
    // the springs and joints that hold them, and the exhaust particle effect.
    public void createOpponent(TextureRegion mAstroNutTextureRegion, int x, int y, int num_wheels, int type_car )
    {


        if( num_wheels==6 ){
            // The flag is only set here, never cleared.
            gameLogicController.opponent1_has_6_wheels = true;
        }

        float fupper_shock = 2.3f;
        float rupper_shock = 2.3f;
        float fchassis_clearance = 0.1f;
        float rchassis_clearance = 0.1f;
        int carLift = 5;//ecart entre les roues et le corps

        // This reads the player's body, so playerBody must exist before the opponent is built.
        // Example: mass 10 and gravity y 9.8 give 10 * 9.8 / 1.1, about 89.
        float fpjMotorForce = (playerBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
        float rpjMotorForce = (playerBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
        float tiresW = 0f;
        float tiresH = 0f;

        int Zindex_Front = 200;
        int Zindex_Back = 190;

        // Création de la source de particules émettrices modélisant le moteur de la voiture de l'ordinateur
        gameLogicController.opp1_engine_fire_emitter = new PointParticleEmitter(0,0);

        int RMin=gameLogicController.RMin;
        int RMax=gameLogicController.RMax;
        int PMaX=gameLogicController.PMaX;
        gameLogicController.opp1_engine_fire_particle = new ParticleSystem(gameLogicController.opp1_engine_fire_emitter, RMin, RMax, PMaX, gameLogicController.mOpp1CarSmokeTextureRegion);

        // With additive blending each particle adds its colour to what lies behind, brightening
        // it.
        gameLogicController.opp1_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

        // The cases differ only in their ScaleModifier range. A value outside 1 to 5 would add no
        // initializers or modifiers at all.
        int smokeRNDConfig = game_commons.randInt(1,5);
        switch (smokeRNDConfig)
        {
            case (1):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                // Particles grow from 4 to 9 over their first second and expire after one second.
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                // Alpha goes from 2 down to 0 over the first second, so particles fade out as they
                // expire.
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
            case (2):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 11.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
            case (3):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(3.0f, 9.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
            case (4):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(4.0f, 9.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
            case (5):
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(-2.0f, -10.0f,0,0));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(-3.0f, 3.0f,-3.0f, -5.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0.0f,180.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ScaleModifier(5.0f, 8.0f, 0.0f, 1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.0f));
                gameLogicController.opp1_engine_fire_particle.addParticleModifier(new AlphaModifier(2.0f, 0.0f, 0.0f, 1.0f));
                break;
        }
        gameLogicController.opp1_engine_fire_particle.setZIndex(gameLogicController.Zindex_Back_Opp_Particles);
        // With yInit 8 the emitter sits at y 8 * 1240 = 9920, the same height the car body is
        // spawned at.
        gameLogicController.opp1_engine_fire_emitter.setCenter(0,(yInit*1240));

        gameLogicController.opp1_engine_fire_particle.setVisible(true);
        gameLogicController.opp1_engine_fire_particle.setParticlesSpawnEnabled(true);





        // The body sprite is 330 by 205, placed at x 150 and y 9920.
        mOpponent = new CarObject(150, yInit*1240, 330, 205, mAstroNutTextureRegion, this, gameLogicController, false);
        opponentBody = PhysicsFactory.createBoxBody(mPhysicsWorld, mOpponent, BodyDef.BodyType.DynamicBody, FIXTURE);
        // A damping of 5 slows the chassis's rotation so it does not keep spinning after a bump.
        opponentBody.setAngularDamping(5.0f);

        // num_wheels is expected to be 4 or 6. Any other value takes the six-wheel settings here,
        // yet only the num_wheels==6 checks below add the third wheel, connector and joints. With
        // 4 wheels and a type_car outside 0 to 4, the defaults above stay: tires of 0 by 0, forces
        // from the player's mass and no new textures.
        if (num_wheels==4)
        {
            switch (type_car)
            {
                case 0:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 10;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    // Dividing by 0.8 instead of 1.1 makes the rear spring stronger. With mass 10
                    // and gravity y 9.8 the front gets about 89 and the rear 122.5.
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

                    // The wheel image is picked at random from w0LM.png to w13LM.png. The region
                    // must be loaded before the wheel sprites below are built with it.
                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0,13)+"LM.png", 0, 0);

                    // The atlas is cleared before the new body image is added at 0,0, so only the
                    // newly picked image occupies that slot.
                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type0_r1,gameLogicController.range_index_type0_r2 )+"LM.png", 0, 0);

                    tiresW = 50f;
                    tiresH = 50f;
                    break;
                case 1:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 10;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0,13)+"LM.png", 0, 0);

                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type1_r1,gameLogicController.range_index_type1_r2 )+"LM.png", 0, 0);

                    tiresW = 50f;
                    tiresH = 50f;
                    break;
                case 2:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 12;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21,27)+"LM.png", 0, 0);

                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type2_r1,gameLogicController.range_index_type2_r2 )+"LM.png", 0, 0);

                    tiresW = 57f;
                    tiresH = 57f;
                    break;
                case 3:
                    fupper_shock = 2.6f;
                    rupper_shock = 2.6f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 15;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(14,20)+"LM.png", 0, 0);

                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type3_r1,gameLogicController.range_index_type3_r2 )+"LM.png", 0, 0);

                    tiresW = 57f;
                    tiresH = 57f;
                    break;
                case 4:
                    fupper_shock = 2.4f;
                    rupper_shock = 2.4f;
                    fchassis_clearance = 0.4f;
                    rchassis_clearance = 0.4f;
                    carLift= 10;
                    fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
                    // This type divides by 0.9, so its rear force sits between the others, about
                    // 109 for mass 10 and gravity y 9.8.
                    rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.9f);

                    gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(21,27)+"LM.png", 0, 0);

                    gameLogicController.OppCar1Texture.clearTextureAtlasSources();
                    gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type4_r1,gameLogicController.range_index_type4_r2 )+"LM.png", 0, 0);

                    tiresW = 53f;
                    tiresH = 53f;
                    break;
            }

        }else {//6 roues
            fupper_shock = 2.6f;
            rupper_shock = 2.6f;
            fchassis_clearance = 0.4f;
            rchassis_clearance = 0.4f;
            carLift= 17;
            fpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/1.1f);
            rpjMotorForce = (opponentBody.getMass()* mPhysicsWorld.getGravity().y/0.8f);

            gameLogicController.Opp1WheelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Opp1WheelTexture, gameLogicController, "talsaBex/images/cars/w"+game_commons.randInt(0,13)+"LM.png", 0, 0);

            gameLogicController.OppCar1Texture.clearTextureAtlasSources();
            gameLogicController.OppCar1TextureRegion =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.OppCar1Texture, gameLogicController, "talsaBex/images/cars/body"+game_commons.randInt(gameLogicController.range_index_type6_r1,gameLogicController.range_index_type6_r2 )+"LM.png", 0, 0);

            tiresW = 45f;
            tiresH = 45f;
        }

        // The front wheel is at x 365 and the rear at x 205, both at the body's y plus 15, which
        // is 9935 when yInit is 8.
        frontTire = new Sprite(365, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp1WheelTextureRegion);
        FrontTireBodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, frontTire, BodyDef.BodyType.DynamicBody, fw);
        frontTire.setUserData(FrontTireBodyOpp1);


        BackTireSpriteOpp = new Sprite(205, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp1WheelTextureRegion);//roue arriere
        BackTireBodyOpp1 = PhysicsFactory.createCircleBody(mPhysicsWorld, BackTireSpriteOpp, BodyDef.BodyType.DynamicBody, bw);
        BackTireSpriteOpp.setUserData(BackTireBodyOpp1);


        if (num_wheels==4)
        {

            if(type_car==3)
            {
                // Types 3 and 4 put the wheels at z 200, above the body at 190.
                mOpponent.setZIndex(Zindex_Back);
                frontTire.setZIndex(Zindex_Front);
                BackTireSpriteOpp.setZIndex(Zindex_Front);
            }
            else if(type_car==4)
            {
                mOpponent.setZIndex(Zindex_Back);
                frontTire.setZIndex(Zindex_Front);
                BackTireSpriteOpp.setZIndex(Zindex_Front);
            }else {
                mOpponent.setZIndex(Zindex_Front);
                frontTire.setZIndex(Zindex_Back);
                BackTireSpriteOpp.setZIndex(Zindex_Back);
            }

        }else {
            mOpponent.setZIndex(Zindex_Front);
            frontTire.setZIndex(Zindex_Back);
            BackTireSpriteOpp.setZIndex(Zindex_Back);
        }

        // This runs after the branch above and sets the same values for every car, so the body
        // always ends at z 200 and the wheels at 190, whatever type_car chose.
        mOpponent.setZIndex(Zindex_Front);
        frontTire.setZIndex(Zindex_Back);
        BackTireSpriteOpp.setZIndex(Zindex_Back);


        // These stay null for a four-wheel car, and every use is behind a num_wheels==6 check.
        Sprite BackTire2SpriteOpp = null;
        Body BackTire2BodyOpp1 = null;
        if( num_wheels==6 ){
            // The second rear wheel starts at the same spot as the first rear wheel.
            BackTire2SpriteOpp = new Sprite(205, (yInit*1240)+15, tiresW, tiresH, gameLogicController.Opp1WheelTextureRegion);//roue arriere
            BackTire2BodyOpp1= PhysicsFactory.createCircleBody(mPhysicsWorld, BackTire2SpriteOpp, BodyDef.BodyType.DynamicBody, bw);
            BackTire2SpriteOpp.setUserData(BackTire2BodyOpp1);

            BackTire2SpriteOpp.setZIndex(Zindex_Back);
        }

        // carLift offsets the connectors from the body's y. For type 0 this gives 9920 - 10 =
        // 9910.
        connect2 = new Sprite(385, (yInit*1240)-carLift, 30, 66, gameLogicController.connectTextureRegion);//connexion avant
        Body connectionBody2 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect2, BodyDef.BodyType.DynamicBody, fd);

        connect1 = new Sprite(225, (yInit*1240)-carLift, 30, 66, gameLogicController.connectTextureRegion);//connexion arriere
        Body connectionBody1 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect1, BodyDef.BodyType.DynamicBody, fd);

        Body connectionBody3 = null;
        if( num_wheels==6 ){
            connect3 = new Sprite(215, (yInit*1240)-carLift, 30, 66, gameLogicController.connectTextureRegion);//connexion 3
            connectionBody3 = PhysicsFactory.createBoxBody(mPhysicsWorld, connect3, BodyDef.BodyType.DynamicBody, fd);
        }

        PrismaticJointDef springdef2;
        if( num_wheels==6 ){
            springdef2 = new PrismaticJointDef();
            // The axis (0, 1) lets the connector slide only vertically relative to the chassis.
            // The anchor lies fchassis_clearance below the connector centre.
            springdef2.initialize( opponentBody, connectionBody2,new Vector2(connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
            // Setting localAnchorA after initialize replaces the chassis-side anchor that
            // initialize computed, fixing the mount at this point in the chassis's own frame. The
            // connector-side anchor stays as computed.
            springdef2.localAnchorA.set(3.0f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            // Travel is held between 0 and fupper_shock. The motor pushes at speed 2.5 with at
            // most maxMotorForce, so it acts as the spring that holds the chassis up.
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce =fpjMotorForce;
        }
        else {
            springdef2 = new PrismaticJointDef();
            springdef2.initialize( opponentBody, connectionBody2,new Vector2(connectionBody2.getWorldCenter().x , connectionBody2.getWorldCenter().y - fchassis_clearance), new Vector2(0, 1));
            springdef2.localAnchorA.set(2.7625f, -2.575f);
            springdef2.collideConnected = false;
            springdef2.lowerTranslation = -0.0f;
            springdef2.upperTranslation = fupper_shock;
            springdef2.enableLimit = true;
            springdef2.enableMotor = true;
            springdef2.motorSpeed = 2.5f;
            springdef2.maxMotorForce =fpjMotorForce;
        }




        PrismaticJointDef springdef3 = null;
        PrismaticJointDef springdef1;


        if( num_wheels==6 ) {
            springdef1 = new PrismaticJointDef();
            springdef1.initialize(opponentBody, connectionBody1, new Vector2(connectionBody1.getWorldCenter().x, connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            // The two rear mounts sit 1.5 apart, at -0.75625 and -2.25625, where a four-wheel car
            // has a single mount at -1.75625.
            springdef1.localAnchorA.set(-0.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce = rpjMotorForce;

            springdef3 = new PrismaticJointDef();
            springdef3.initialize(opponentBody, connectionBody3, new Vector2(connectionBody3.getWorldCenter().x, connectionBody3.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef3.localAnchorA.set(-2.25625f, -2.575f);
            springdef3.collideConnected = false;
            springdef3.lowerTranslation = -0.0f;
            springdef3.upperTranslation = rupper_shock;
            springdef3.enableLimit = true;
            springdef3.enableMotor = true;
            springdef3.motorSpeed = 2.5f;
            springdef3.maxMotorForce =rpjMotorForce;
        }else{
            springdef1 = new PrismaticJointDef();
            springdef1.initialize( opponentBody, connectionBody1,new Vector2(connectionBody1.getWorldCenter().x , connectionBody1.getWorldCenter().y - rchassis_clearance), new Vector2(0, 1));
            springdef1.localAnchorA.set(-1.75625f, -2.575f);
            springdef1.collideConnected = false;
            springdef1.lowerTranslation = -0.0f;
            springdef1.upperTranslation = rupper_shock;
            springdef1.enableLimit = true;
            springdef1.enableMotor = true;
            springdef1.motorSpeed = 2.5f;
            springdef1.maxMotorForce =rpjMotorForce;
        }



        // Example: an opponent speed of 20 gives 31, and the wheel motors below turn at -31.
        rjMotorSpeeda = LongMapMainGame.gameLogicController.DINAMIC_OPPONENT_SPEED +11;

        FrontJointDefOpp1 = new RevoluteJointDef();
        // This pins the wheel to its connector at the wheel's centre, so the wheel can only turn
        // about that point.
        FrontJointDefOpp1.initialize(FrontTireBodyOpp1, connectionBody2, FrontTireBodyOpp1.getWorldCenter());
        FrontJointDefOpp1.collideConnected = false;
        // Motors are created off, so the wheels roll freely until the motor is enabled through the
        // joint.
        FrontJointDefOpp1.enableMotor = false;
        FrontJointDefOpp1.maxMotorTorque = 5000;
        FrontJointDefOpp1.motorSpeed = -rjMotorSpeeda;

        BackJointDefOpp1 = new RevoluteJointDef();
        BackJointDefOpp1.initialize(BackTireBodyOpp1, connectionBody1, BackTireBodyOpp1.getWorldCenter());
        BackJointDefOpp1.collideConnected = false;
        BackJointDefOpp1.enableMotor = false;
        BackJointDefOpp1.maxMotorTorque = 5000;
        BackJointDefOpp1.motorSpeed = -rjMotorSpeeda;

        RevoluteJointDef BackJointDef2Opp1 = null;
        if( num_wheels==6 ){
            BackJointDef2Opp1 = new RevoluteJointDef();
            BackJointDef2Opp1.initialize(BackTire2BodyOpp1, connectionBody3, BackTire2BodyOpp1.getWorldCenter());
            BackJointDef2Opp1.collideConnected = false;
            BackJointDef2Opp1.enableMotor = false;
            BackJointDef2Opp1.maxMotorTorque = 5000;
            BackJointDef2Opp1.motorSpeed = -rjMotorSpeeda;
        }

        // add distance constraint to keep up the wheel
        DistanceJointDef disdef2 =  new DistanceJointDef();
        disdef2.initialize(opponentBody, FrontTireBodyOpp1, new Vector2(opponentBody.getWorldCenter().x + 37.5f, opponentBody.getWorldCenter().y + 0.5f), FrontTireBodyOpp1.getWorldCenter() );
        disdef2.collideConnected = false;
        // 10 Hz with a damping ratio of 1 gives a stiff link that settles without bouncing. Its
        // rest length is the distance between the two anchors at creation.
        disdef2.frequencyHz = 10.0f;
        disdef2.dampingRatio = 1f;


        DistanceJointDef disdef1 = new DistanceJointDef();
        disdef1.initialize(opponentBody, BackTireBodyOpp1, new Vector2(opponentBody.getWorldCenter().x - 37.5f, opponentBody.getWorldCenter().y + 0.5f), BackTireBodyOpp1.getWorldCenter());
        disdef1.collideConnected = false;
        disdef1.frequencyHz = 10.0f;
        disdef1.dampingRatio = 1f;

        DistanceJointDef disdef3 = null;
        if( num_wheels==6 ) {
            disdef3 = new DistanceJointDef();
            disdef3.initialize(opponentBody, BackTire2BodyOpp1, new Vector2(opponentBody.getWorldCenter().x - 37.5f, opponentBody.getWorldCenter().y + 0.5f), BackTire2BodyOpp1.getWorldCenter());
            disdef3.collideConnected = false;
            disdef3.frequencyHz = 10.0f;
            disdef3.dampingRatio = 1f;
        }



        //attach created configuration to car object

        spring1a = (PrismaticJoint) mPhysicsWorld.createJoint(springdef1);
        // Joints are made only after all their bodies and defs exist. The six-wheel ones are
        // guarded because their defs are null otherwise.
        spring2a = (PrismaticJoint) mPhysicsWorld.createJoint(springdef2);

        if( num_wheels==6 ){
            spring3a = (PrismaticJoint) mPhysicsWorld.createJoint(springdef3);
        }

        frontJointa = (RevoluteJoint) mPhysicsWorld.createJoint(FrontJointDefOpp1);
        backJointa = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDefOpp1);

        if( num_wheels==6 ){
            back2Jointa = (RevoluteJoint) mPhysicsWorld.createJoint(BackJointDef2Opp1);
        }

        distanceJoint1a = (DistanceJoint) mPhysicsWorld.createJoint(disdef1);
        distanceJoint2a = (DistanceJoint) mPhysicsWorld.createJoint(disdef2);

        if( num_wheels==6 ) {
            distanceJoint3a = (DistanceJoint) mPhysicsWorld.createJoint(disdef3);
        }

        // Each connector copies its body's position and rotation to the sprite on every physics
        // step.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mOpponent, opponentBody, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(frontTire, FrontTireBodyOpp1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTireSpriteOpp, BackTireBodyOpp1, true, true));

        if( num_wheels==6 ){
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BackTire2SpriteOpp, BackTire2BodyOpp1, true, true));
        }

        // connect1, connect2 and connect3 are updated here but never attached to the scene, so
        // they move with their bodies without being drawn.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect1, connectionBody1, true, true));
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect2, connectionBody2, true, true));

        if( num_wheels==6 ) {
            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(connect3, connectionBody3, true, true));
        }

        gameLogicController.levelScene.attachChild(mOpponent);
        gameLogicController.levelScene.attachChild(BackTireSpriteOpp);

        if( num_wheels==6 ){
            gameLogicController.levelScene.attachChild(BackTire2SpriteOpp);
        }

        gameLogicController.levelScene.attachChild(frontTire);

        //attach particles
        gameLogicController.levelScene.attachChild(gameLogicController.opp1_engine_fire_particle);

        // Z indexes only change draw order once the scene re-sorts its children. Without this call
        // the body, wheels and particles keep their attach order.
        gameLogicController.levelScene.sortChildren();
    }

}
