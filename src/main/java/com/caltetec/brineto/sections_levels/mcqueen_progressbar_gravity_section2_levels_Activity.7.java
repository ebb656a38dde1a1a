package com.caltetec.brineto.sections_levels;
import android.content.res.AssetManager;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.commons.mcqueen_game_enclosing_problem_gravity;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.brineto.mcqueen_BitmapTextureAtlasEx;
import com.caltetec.brineto.mcqueen_LevelWorld;
import com.caltetec.brineto.mcqueen_MixedDataContainer;
import com.caltetec.brineto.mcqueen_PhysicsEditorShapeLibrary;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationInitializer;
import org.andengine.entity.particle.initializer.RotationInitializer;
import org.andengine.entity.particle.initializer.VelocityInitializer;
import org.andengine.entity.particle.modifier.AlphaModifier;
import org.andengine.entity.particle.modifier.ExpireModifier;
import org.andengine.entity.particle.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Activity for the section 2 levels. It reads each level's object list from assets and turns it
 * into sprites, Box2D bodies, joints and particle effects, all collected in levelEntities.
 */
public class mcqueen_progressbar_gravity_section2_levels_Activity extends LayoutGameActivity
        implements Scene.IOnSceneTouchListener,
        IAccelerometerListener,
        mcqueen_ButtonSprite.OnClickListener,
        mcqueen_gravity_HUD_Button.OnClickListener {

    /**
     * Shared fixture: density 0, elasticity 0.5, friction 0.8, not a sensor, category bit 1, mask
     * 7 (collides with categories 1, 2 and 4), group 0. Because density is 0, bodies built with it
     * get their mass only from the explicit setMassData calls below.
     */
    public static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f,
            0.5f, 0.8f,
            false, (short) 1, (short) 7,
            (short) 0);

    // Variables
    int actualLevelIndex = 0;
    /**
     * Texture regions by name. Keys are either "ObjBody" plus the object id or the image or mask
     * name. If two objects share a key, only the last region stays in the map; sprites already
     * built keep the region they were given.
     */
    private HashMap<String, TextureRegion> gameTextureRegionHashMap = new HashMap<String, TextureRegion>();
    private HashMap<String, TiledTextureRegion> gameTiledTextureRegionHashMap = new HashMap<String, TiledTextureRegion>();
    /**
     * Its coordinates give the starting centers of all three particle emitters at the end of
     * generateLevelObjects.
     */
    mcqueen_MixedDataContainer oCar = new mcqueen_MixedDataContainer();

    // OBJECTS
    private Shape NoWinBannerShape;
    private Shape OoopsBannerShape;
    private Shape WinBannerShape;
    private Shape WinSectionBannerShape;
    private ArrayList<IEntity> levelEntities;
    private Scene mScene;
    private PhysicsWorld levelWorldPhysics;
    /**
     * Filled by object type 40.
     */
    private ArrayList<Shape> BoxBonus_Array = new ArrayList<Shape>();
    /**
     * Filled by object type 16.
     */
    private ArrayList<Shape> SpecialCoins_Array = new ArrayList<Shape>();
    /**
     * Filled by object type 15.
     */
    private ArrayList<Shape> NormalCoins_Array = new ArrayList<Shape>();
    private mcqueen_PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary;
    private mcqueen_LevelWorld actualWorld;
    private PointParticleEmitter mcqueen_engine_fire_emitter, BONUS_emitter, BONUS_AURA_emitter;
    private ParticleSystem mcqueen_engine_fire_particle, BONUS_particle, BONUS_AURA_particle;
    private TextureRegion mDefaultCarSmoke, mTurboBonusTexture, mAuraBonusTexture0;
    /**
     * The aura image loaded is images/mcqueen/car/particle/ + this name + ".png".
     */
    private String BONUS_particle_name = "bonusaura0";
    /**
     * Section number used in every level asset path. With level index 3 the object list is read
     * from images/mcqueen/gravity/section2/levels/level3/objects.xml.
     */
    private int SECTION_NUM = 2;

    // FUNCTIONS
    private void generateLevelObjects(mcqueen_LevelWorld w) {

        // Get XML entities
        AssetManager assetManager = getAssets();
        // Builds the current level: objects from the level's objects.xml, then the banners, the
        // particle textures and the three particle systems. If the XML cannot be opened, no
        // objects are created, but everything from the banners on is still built. levelEntities,
        // levelWorldPhysics, mScene and gamePhysicsEditorShapeLibrary must already be set, since
        // none of them is created here.
        InputStream stream = null;
        actualWorld = w;

        // OBJECT BLOCK
        try {
            // An open failure is only logged; stream then stays null and the whole object block is
            // skipped.
            stream = assetManager.open("images/mcqueen/gravity/section" +
                    SECTION_NUM + "/levels/level" + actualLevelIndex + "/objects.xml");
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        if(stream != null){
            // Initializing XML document
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setValidating(false);
            dbf.setIgnoringComments(false);
            dbf.setIgnoringElementContentWhitespace(true);
            dbf.setNamespaceAware(true);

            DocumentBuilder db = null;
            try {
                db = dbf.newDocumentBuilder();
            } catch (ParserConfigurationException e1) {
                e1.printStackTrace();
            }
            Document document = null;
            try {
                try {
                    document = db.parse(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (SAXException e) {
                e.printStackTrace();
            }

            // Getting the root element
            Element root = document.getDocumentElement();

            // Getting the gravity objects list
            NodeList deadNodeList = root.getElementsByTagName("gravityObjects");
            // Exactly one gravityObjects element is required. With none or several, no object is
            // built.
            if (deadNodeList.getLength() == 1) {
                // Objects container, holding the maximum object count
                Element carElement = (Element) deadNodeList.item(0);
                // "max" only switches loading on. Any value above 0 enables it, and the loop below
                // runs over every gravityObject element whatever the number. A missing attribute
                // gives "", and parseInt then throws.
                if (Integer.parseInt(carElement.getAttribute("max")) > 0) {
                    // Getting the entity item from the root element
                    NodeList entitiesItemsNodList = carElement.getElementsByTagName("gravityObject");
                    int numEntities = entitiesItemsNodList.getLength();
                    for (int i = 0; i < numEntities; i++) {

                        // Getting the entity item
                        Element entityElement = (Element) entitiesItemsNodList.item(i);

                        // General shape
                        int ObjId = Integer.parseInt(entityElement.getAttribute("id"));
                        // Every numeric attribute is parsed for every object, whatever its type.
                        // Each gravityObject therefore needs all of them present as valid numbers.
                        // DOM getAttribute returns "" for a missing attribute, and parsing ""
                        // throws NumberFormatException.
                        float ObjX = Float.parseFloat(entityElement.getAttribute("x"));
                        float ObjY = Float.parseFloat(entityElement.getAttribute("y"));
                        float ObjWidth = Float.parseFloat(entityElement.getAttribute("width"));
                        float ObjHeight = Float.parseFloat(entityElement.getAttribute("height"));

                        // Frame shape data
                        int ObjTileColumns = Integer.parseInt(entityElement.getAttribute("tileCols"));
                        // Tile columns times rows must cover the frames animated below: at least 5
                        // for coins (types 15 and 16) and at least 8 for bonuses (type 40).
                        int ObjTileRows = Integer.parseInt(entityElement.getAttribute("tileRows"));

                        // Texture
                        String ObjTexture = entityElement.getAttribute("image");

                        // Physics
                        int ObjMass = Integer.parseInt(entityElement.getAttribute("mass"));
                        int ObjI = Integer.parseInt(entityElement.getAttribute("I"));

                        // Body type
                        int ObjT = Integer.parseInt(entityElement.getAttribute("Type"));
                        // BodySpecs is copied onto bonus boxes (types 17 and 18) and bonus sprites
                        // (type 40).
                        int ObjBodySpecs = Integer.parseInt(entityElement.getAttribute("BodySpecs"));

                        // Complex objects
                        String ObjShapeData = entityElement.getAttribute("shapeData");
                        String ObjShapeMask = entityElement.getAttribute("shapeMask");
                        String ObjAxleMask = entityElement.getAttribute("shapeAxleMask");

                        float ObjAxle_X = Float.parseFloat(entityElement.getAttribute("Axle_x"));
                        float ObjAxle_Y = Float.parseFloat(entityElement.getAttribute("Axle_y"));

                        String ObjPath_Points = entityElement.getAttribute("Path_Points");
                        // Max_2D_Points counts x,y pairs, so Path_Points must hold twice that many
                        // integers. Only type 20 reads these path values.
                        int ObjMax_2D_Points = Integer.parseInt(entityElement.getAttribute("Max_2D_Points"));
                        int ObjTime_Path = Integer.parseInt(entityElement.getAttribute("Time_Path"));
                        String ObjSpeed_Factor_Per_Point = entityElement.getAttribute("Speed_Factor_Per_Point");

                        // Configure for texture loading
                        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                        // The asset base path is global factory state. It is reset here and again
                        // in each branch, because an earlier object may have left it pointing at
                        // another folder (coins, bonus).
                        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                SECTION_NUM + "/levels/level" + actualLevelIndex + "/");

                        // Reused by several types; each case assigns them before using them.
                        Shape boxtShape = null;
                        Body boxt = null;

                        // Switch on what type of object we have
                        switch (ObjT) {
                            // Types 0 and 1 make a textured box, dynamic for 0 and static for 1.
                            // The image comes from <level folder>/images/objects/<image> and sits
                            // in a 128x128 atlas, so it must fit in that size. Type values that
                            // match no case are skipped without a message.
                            case 0:
                            case 1:
                                // Load texture
                                // Create box with box2d
                                mcqueen_MixedDataContainer boxObject = new mcqueen_MixedDataContainer();
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(128, 128,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion = mTextureAtlasEx
                                        .appendTextureAsset(this, "images/objects/" + ObjTexture);
                                gameTextureRegionHashMap.put("ObjBody" + ObjId, mTextureRegion);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx);

                                // Convert obj
                                boxObject.mass = ObjMass;
                                boxObject.I = ObjI;

                                // Creating the sprite
                                boxtShape = new Sprite(0, 0,
                                        gameTextureRegionHashMap.get("ObjBody" + ObjId));
                                // The sprite is created at (0, 0) and moved here. createBoxBody
                                // takes the body's position and size from the sprite, so the move
                                // has to happen before the body is built.
                                boxtShape.setPosition(ObjX, ObjY);
                                // Z 11 draws level objects above coins and bonuses (9) and the
                                // engine particles (6), and below the banners (30).
                                boxtShape.setZIndex(11);

                                // Dynamic or static box
                                switch (ObjT) {
                                    case 0:
                                        boxt = PhysicsFactory.createBoxBody(levelWorldPhysics, boxtShape,
                                                BodyDef.BodyType.DynamicBody, WALL_FIXTURE_DEF);
                                        break;
                                    case 1:
                                        boxt = PhysicsFactory.createBoxBody(levelWorldPhysics, boxtShape,
                                                BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
                                        break;
                                }
                                boxt.setUserData("objwood");

                                // Entity inertia and mass setup
                                final MassData md0 = new MassData();
                                // Box2D ignores setMassData on non-dynamic bodies, so for type 1
                                // (static) these values have no effect.
                                md0.I = boxObject.I;
                                md0.mass = boxObject.mass;
                                boxt.setMassData(md0);

                                boxtShape.setCullingEnabled(true);

                                // Add box to the scene
                                levelEntities.add(boxtShape);
                                // Both flags true: the body drives the sprite's position and
                                // rotation after every physics step.
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(boxtShape, boxt, true, true));
                                break;
                            // Types 2 and 3 share one path and ObjT gives no body type here;
                            // createBody receives no type argument. The mask image sits in a
                            // 256x256 atlas, and the shape file is opened by its full path under
                            // <level folder>/images/objects/, not through the factory base path.
                            case 2:
                            case 3:

                                // Load texture
                                mcqueen_MixedDataContainer shapeObject = new mcqueen_MixedDataContainer();
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_objbw = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_objbw = mTextureAtlasEx_objbw
                                        .appendTextureAsset(this, "images/objects/" + ObjShapeMask + ".png");
                                gameTextureRegionHashMap.put(ObjShapeMask, mTextureRegion_objbw);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_objbw);

                                // Convert obj
                                shapeObject.mass = ObjMass;
                                shapeObject.I = ObjI;

                                // Here we open the file containing all the data
                                // of the complex shape (points, physics ...)
                                gamePhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/" + ObjShapeData);

                                // Creating the shape
                                Sprite sprite = new Sprite(ObjX, ObjY, mTextureRegion_objbw);
                                // createBody receives ObjShapeMask as the shape name, so that name
                                // has to be present in the shape file opened above.
                                sprite.setPosition(ObjX, ObjY);
                                sprite.setVisible(true);
                                sprite.setZIndex(11);

                                // we create the body...
                                Body body = gamePhysicsEditorShapeLibrary.createBody(ObjShapeMask, sprite, levelWorldPhysics);

                                body.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md1 = new MassData();
                                md1.I = shapeObject.I;
                                md1.mass = shapeObject.mass;
                                body.setMassData(md1);

                                levelEntities.add(sprite);
                                sprite.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation
                                // is updated with the related physics world easily
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));
                                break;
                            // Type 4 is a shaped body turned by a motor around a static circular
                            // axle placed at (Axle_x, Axle_y). The axle reuses the object's mass
                            // and inertia values.
                            case 4:

                                // Load texture
                                mcqueen_MixedDataContainer shapeObject2 = new mcqueen_MixedDataContainer();
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_objbw2 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_objbw2 = mTextureAtlasEx_objbw2
                                        .appendTextureAsset(this, "images/objects/" + ObjShapeMask + ".png");
                                gameTextureRegionHashMap.put(ObjShapeMask, mTextureRegion_objbw2);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_objbw2);

                                // Convert obj
                                shapeObject2.mass = ObjMass;
                                shapeObject2.I = ObjI;

                                // Here we open the file containing all the data of the complex shape (points, physics ...)
                                gamePhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/" + ObjShapeData);

                                // Creating the shape
                                Sprite sprite4 = new Sprite(ObjX, ObjY, mTextureRegion_objbw2);
                                sprite4.setPosition(ObjX, ObjY);
                                sprite4.setVisible(true);
                                sprite4.setZIndex(11);

                                // we create the body...
                                Body body4 = gamePhysicsEditorShapeLibrary.createBody(ObjShapeMask, sprite4, levelWorldPhysics);

                                body4.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md2 = new MassData();
                                md2.I = shapeObject2.I;
                                md2.mass = shapeObject2.mass;
                                body4.setMassData(md2);

                                levelEntities.add(sprite4);
                                sprite4.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world easily
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite4, body4, true, true));

                                // Load texture
                                // Create axle with box2d
                                mcqueen_MixedDataContainer AxleObject4 = new mcqueen_MixedDataContainer();
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_Axle4 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_Axle4 = mTextureAtlasEx_Axle4
                                        .appendTextureAsset(this, "images/objects/" + ObjAxleMask + ".png");
                                gameTextureRegionHashMap.put(ObjAxleMask, mTextureRegion_Axle4);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_Axle4);

                                // Convert obj
                                AxleObject4.mass = ObjMass;
                                AxleObject4.I = ObjI;

                                // Creating the sprite
                                boxtShape = new Sprite(ObjAxle_X, ObjAxle_Y,
                                        gameTextureRegionHashMap.get(ObjAxleMask));
                                boxtShape.setPosition(ObjAxle_X, ObjAxle_Y);
                                boxtShape.setZIndex(11);

                                // createCircleBody derives the circle from the sprite's width, so
                                // the axle image size sets the axle radius.
                                boxt = PhysicsFactory.createCircleBody(levelWorldPhysics, boxtShape,
                                        BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
                                boxt.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md4 = new MassData();
                                // The axle is static, so Box2D ignores this mass data.
                                md4.I = AxleObject4.I;
                                md4.mass = AxleObject4.mass;
                                boxt.setMassData(md4);

                                levelEntities.add(boxtShape);
                                boxtShape.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(boxtShape, boxt, true, true));

                                // we add a joint to the axle
                                // This is just a simple rotative axle!!!
                                RevoluteJointDef revoluteJointDef4 = new RevoluteJointDef();
                                // The anchor is the axle's center, so the shape spins about that
                                // point. The axle is static, so only the shape moves.
                                revoluteJointDef4.initialize(boxt, body4, boxt.getWorldCenter());
                                revoluteJointDef4.enableMotor = true;
                                // Box2D motor speed is in radians per second. -1 is about 57
                                // degrees per second in the negative direction, with at most 100
                                // torque to hold it.
                                revoluteJointDef4.motorSpeed = -1.0f;
                                revoluteJointDef4.maxMotorTorque = 100f;
                                levelWorldPhysics.createJoint(revoluteJointDef4);

                                break;
                            // Type 5 works like type 4 but with a faster, stronger motor.
                            case 5:

                                // Load texture
                                mcqueen_MixedDataContainer shapeObject5 = new mcqueen_MixedDataContainer();
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_objbw5 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_objbw5 = mTextureAtlasEx_objbw5
                                        .appendTextureAsset(this, "images/objects/" + ObjShapeMask + ".png");
                                gameTextureRegionHashMap.put(ObjShapeMask, mTextureRegion_objbw5);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_objbw5);

                                // Convert obj
                                shapeObject5.mass = ObjMass;
                                shapeObject5.I = ObjI;

                                gamePhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/" + ObjShapeData);

                                // Creating the shape
                                Sprite sprite5 = new Sprite(ObjX, ObjY, mTextureRegion_objbw5);
                                sprite5.setPosition(ObjX, ObjY);
                                sprite5.setVisible(true);
                                sprite5.setZIndex(11);

                                // we create the body...
                                Body body5 = gamePhysicsEditorShapeLibrary.createBody(ObjShapeMask, sprite5, levelWorldPhysics);

                                body5.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md5 = new MassData();
                                md5.I = shapeObject5.I;
                                md5.mass = shapeObject5.mass;
                                body5.setMassData(md5);

                                levelEntities.add(sprite5);
                                sprite5.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world easily
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(sprite5, body5, true, true));

                                // Load texture
                                // Create axle with box2d
                                mcqueen_MixedDataContainer AxleObject6 = new mcqueen_MixedDataContainer();
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_Axle6 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_Axle6 = mTextureAtlasEx_Axle6
                                        .appendTextureAsset(this, "images/objects/" + ObjAxleMask + ".png");
                                gameTextureRegionHashMap.put(ObjAxleMask, mTextureRegion_Axle6);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_Axle6);

                                // Convert obj
                                AxleObject6.mass = ObjMass;
                                AxleObject6.I = ObjI;

                                // Creating the sprite
                                boxtShape = new Sprite(ObjAxle_X, ObjAxle_Y,
                                        gameTextureRegionHashMap.get(ObjAxleMask));
                                boxtShape.setPosition(ObjAxle_X, ObjAxle_Y);
                                boxtShape.setZIndex(11);

                                boxt = PhysicsFactory.createCircleBody(levelWorldPhysics, boxtShape,
                                        BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
                                boxt.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md6 = new MassData();
                                md6.I = AxleObject6.I;
                                md6.mass = AxleObject6.mass;
                                boxt.setMassData(md6);

                                levelEntities.add(boxtShape);
                                boxtShape.setCullingEnabled(true);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world
                                levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(boxtShape, boxt, true, true));

                                // we add a joint to the axle
                                // This is just a simple rotative axle!!!
                                RevoluteJointDef revoluteJointDef6 = new RevoluteJointDef();
                                revoluteJointDef6.initialize(boxt, body5, boxt.getWorldCenter());
                                revoluteJointDef6.enableMotor = true;
                                // 10 rad/s is about 1.6 turns per second. Torque 800, against type
                                // 4's 100, lets it hold that speed against heavier loads.
                                revoluteJointDef6.motorSpeed = 10f;
                                revoluteJointDef6.maxMotorTorque = 800f;
                                levelWorldPhysics.createJoint(revoluteJointDef6);

                                break;
                            // Type 15 is a normal coin: an animated tiled sprite with no physics
                            // body. Its sheet comes from <level
                            // folder>/images/objects/coins/<image>.png and sits in a 256x64 atlas.
                            case 15:

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/coins/");

                                // Create tiled texture
                                mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj4 = new mcqueen_BitmapTextureAtlasEx(256, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TiledTextureRegion mTiledTextureRegionObj4 = mGameTextureAtlasObj4
                                        .appendTiledAsset(this, ObjTexture + ".png", ObjTileColumns, ObjTileRows);
                                gameTiledTextureRegionHashMap.put(ObjTexture, mTiledTextureRegionObj4);
                                mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj4);

                                // Creating the tiled Sprite
                                final AnimatedSprite Coin = new AnimatedSprite(ObjX, ObjY, ObjWidth, ObjHeight,
                                        gameTiledTextureRegionHashMap.get(ObjTexture));

                                Coin.setPosition(ObjX, ObjY);
                                Coin.setZIndex(9);
                                // Scale 1.5 draws a coin declared 32x32 at 48x48.
                                Coin.setScale(1.5f);

                                // We set an animated texture
                                if (!Coin.isAnimationRunning()) {
                                    // Frames 0 to 4 at 75 ms each, looping, give a 375 ms cycle.
                                    // The durations array needs one entry per frame, here 5.
                                    Coin.animate(new long[]{75, 75, 75, 75, 75}, 0, 4, true);
                                }

                                levelEntities.add(Coin);

                                Coin.setCullingEnabled(true);

                                NormalCoins_Array.add(Coin);

                                break;
                            // Type 16 is the same as type 15 but is kept in SpecialCoins_Array.
                            case 16:

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/coins/");

                                // Create tiled texture
                                mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj5 = new mcqueen_BitmapTextureAtlasEx(256, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TiledTextureRegion mTiledTextureRegionObj5 = mGameTextureAtlasObj5
                                        .appendTiledAsset(this, ObjTexture + ".png", ObjTileColumns, ObjTileRows);
                                gameTiledTextureRegionHashMap.put(ObjTexture, mTiledTextureRegionObj5);
                                mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj5);

                                // Creating the tiled Sprite
                                final AnimatedSprite Coin2 = new AnimatedSprite(ObjX, ObjY, ObjWidth, ObjHeight,
                                        gameTiledTextureRegionHashMap.get(ObjTexture));

                                Coin2.setPosition(ObjX, ObjY);
                                Coin2.setZIndex(9);
                                Coin2.setScale(1.5f);

                                // We set an animated texture
                                if (!Coin2.isAnimationRunning()) {
                                    Coin2.animate(new long[]{75, 75, 75, 75, 75}, 0, 4, true);
                                }

                                levelEntities.add(Coin2);

                                Coin2.setCullingEnabled(true);

                                SpecialCoins_Array.add(Coin2);

                                break;
                            // Type 17 is an animated bonus box with a dynamic body, held on frame
                            // 0. The body keeps BodySpecs, the sprite and its connector.
                            case 17:

                                // Load texture
                                // Create box with box2d
                                mcqueen_MixedDataContainer boxObject2 = new mcqueen_MixedDataContainer();

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/coins/");

                                // Create tiled texture
                                mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj6 = new mcqueen_BitmapTextureAtlasEx(256, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TiledTextureRegion mTiledTextureRegionObj6 = mGameTextureAtlasObj6
                                        .appendTiledAsset(this, ObjTexture + ".png", ObjTileColumns, ObjTileRows);
                                gameTiledTextureRegionHashMap.put(ObjTexture, mTiledTextureRegionObj6);
                                mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj6);

                                // Creating the tiled Sprite
                                final AnimatedSprite BoxBonus2 = new AnimatedSprite(ObjX, ObjY, ObjWidth, ObjHeight,
                                        gameTiledTextureRegionHashMap.get(ObjTexture));

                                BoxBonus2.setPosition(ObjX, ObjY);
                                BoxBonus2.setVisible(true);
                                BoxBonus2.setZIndex(9);
                                BoxBonus2.setScale(1.5f);

                                // Show the first frame only
                                BoxBonus2.stopAnimation(0);

                                // Create a dynamic body for the bonus box
                                boxtShape = BoxBonus2;
                                // The body is built from the bonus sprite itself, so the sprite's
                                // position must already be set.
                                boxt = PhysicsFactory.createBoxBody(levelWorldPhysics, boxtShape,
                                        BodyDef.BodyType.DynamicBody, WALL_FIXTURE_DEF);
                                boxt.setUserData("boxa");
                                boxt.type_of_body = ObjBodySpecs;
                                boxt.setAttachedAnimatedSprite(BoxBonus2);
                                boxt.is_AnimatedSprite = true;

                                // Entity inertia and mass setup
                                final MassData md7 = new MassData();
                                md7.I = boxObject2.I;
                                md7.mass = boxObject2.mass;
                                boxt.setMassData(md7);

                                levelEntities.add(boxtShape);
                                boxtShape.setCullingEnabled(true);

                                // The connector is stored on the body as well as registered with
                                // the world.
                                final PhysicsConnector pc = new PhysicsConnector(boxtShape, boxt, true, true);
                                boxt.setPhysicsConnector(pc);

                                // we register the physic connector so the shape's position and rotation is updated with the physics world easily
                                levelWorldPhysics.registerPhysicsConnector(pc);

                                break;
                            // Type 18 is a plain, non-animated box with a dynamic body. It uses a
                            // 64x64 atlas from the coins folder, and the "ObjBody" + id key it
                            // shares with types 0 and 1.
                            case 18:
                                // Load texture
                                // Create box with box2d
                                mcqueen_MixedDataContainer bonusboxNoObject = new mcqueen_MixedDataContainer();

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/coins/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx2 = new mcqueen_BitmapTextureAtlasEx(64, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion2 = mTextureAtlasEx2
                                        .appendTextureAsset(this, ObjTexture + ".png");
                                gameTextureRegionHashMap.put("ObjBody" + ObjId, mTextureRegion2);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx2);

                                // Convert obj
                                bonusboxNoObject.mass = ObjMass;
                                bonusboxNoObject.I = ObjI;

                                // Creating the box Sprite
                                final Sprite bonusboxNoSprite = new Sprite(0, 0,
                                        gameTextureRegionHashMap.get("ObjBody" + ObjId));

                                // Moved from (0, 0) before createBoxBody reads its position.
                                bonusboxNoSprite.setPosition(ObjX, ObjY);
                                bonusboxNoSprite.setVisible(true);
                                bonusboxNoSprite.setZIndex(9);
                                bonusboxNoSprite.setScale(1.5f);

                                // Create a new body for that Sprite
                                Shape bonusboxNoShape = bonusboxNoSprite;
                                Body bonusboxNoBody = PhysicsFactory.createBoxBody(levelWorldPhysics, bonusboxNoShape,
                                        BodyDef.BodyType.DynamicBody, WALL_FIXTURE_DEF);
                                bonusboxNoBody.setUserData("box");
                                bonusboxNoBody.type_of_body = ObjBodySpecs;
                                bonusboxNoBody.setAttachedSprite(bonusboxNoSprite);
                                bonusboxNoBody.is_AnimatedSprite = false;

                                // Entity inertia and mass setup
                                final MassData bonusboxNo = new MassData();
                                bonusboxNo.I = bonusboxNoObject.I;
                                bonusboxNo.mass = bonusboxNoObject.mass;
                                bonusboxNoBody.setMassData(bonusboxNo);

                                // Add box to the scene
                                bonusboxNoShape.setCullingEnabled(true);
                                levelEntities.add(bonusboxNoShape);

                                final PhysicsConnector bonusboxNopc = new PhysicsConnector(bonusboxNoShape,
                                        bonusboxNoBody, true, true);

                                levelWorldPhysics.registerPhysicsConnector(bonusboxNopc);
                                break;
                            // Type 20 is a kinematic shape moved along a looping path, with a
                            // speed factor for each segment.
                            case 20:

                                // Some complex objects, need to have Path2D data
                                int[] Path_Points = null;
                                // The factors live in a holder object because the anonymous
                                // classes below can capture only final locals, and they need to
                                // write value2.
                                final mcqueen_game_enclosing_problem_gravity enclosing_problem_vault5 = new mcqueen_game_enclosing_problem_gravity(1f);

                                // With Max_2D_Points at 0, neither string is parsed.
                                if (ObjMax_2D_Points > 0) {

                                    // Points
                                    String[] strings1 = ObjPath_Points.split(",");
                                    Path_Points = new int[strings1.length];
                                    for (int cut_i = 0; cut_i < Path_Points.length; cut_i++) {
                                        Path_Points[cut_i] = Integer.parseInt(strings1[cut_i]);
                                    }

                                    // Factor
                                    String[] strings2 = ObjSpeed_Factor_Per_Point.split(",");
                                    enclosing_problem_vault5.value1 = new float[strings2.length];
                                    for (int cut_j = 0; cut_j < enclosing_problem_vault5.value1.length; cut_j++) {
                                        // Factors go through parseInt, so they must be whole
                                        // numbers. "1,2" gives {1.0, 2.0}, while "1.5" throws.
                                        enclosing_problem_vault5.value1[cut_j] = Integer.parseInt(strings2[cut_j]);
                                    }
                                }

                                // Load texture
                                mcqueen_MixedDataContainer shapeObjectmv = new mcqueen_MixedDataContainer();
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/");
                                mcqueen_BitmapTextureAtlasEx mTextureAtlasEx_objmvbw = new mcqueen_BitmapTextureAtlasEx(256, 128,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TextureRegion mTextureRegion_objmvbw = mTextureAtlasEx_objmvbw
                                        .appendTextureAsset(this, "images/objects/" + ObjShapeMask + ".png");
                                gameTextureRegionHashMap.put(ObjShapeMask, mTextureRegion_objmvbw);
                                mEngine.getTextureManager().loadTexture(mTextureAtlasEx_objmvbw);

                                // Convert obj
                                shapeObjectmv.mass = ObjMass;
                                shapeObjectmv.I = ObjI;

                                // Here we open the file containing all the data
                                // of the complex shape (points, physics ...)
                                gamePhysicsEditorShapeLibrary.open(this, "images/mcqueen/gravity/section" +
                                        SECTION_NUM + "/levels/level" + actualLevelIndex + "/images/objects/" + ObjShapeData);

                                // Creating the shape
                                Sprite sprite_mv = new Sprite(ObjX, ObjY, mTextureRegion_objmvbw);
                                sprite_mv.setPosition(ObjX, ObjY);
                                sprite_mv.setVisible(true);
                                sprite_mv.setZIndex(11);

                                // we create the body...
                                final Body bodyf = gamePhysicsEditorShapeLibrary.createKinematicBody(ObjShapeMask,
                                        sprite_mv, levelWorldPhysics);

                                bodyf.setUserData("objramp");

                                // Entity inertia and mass setup
                                final MassData md8 = new MassData();
                                // Kinematic bodies are not dynamic, so Box2D ignores this mass
                                // data as well.
                                md8.I = shapeObjectmv.I;
                                md8.mass = shapeObjectmv.mass;
                                bodyf.setMassData(md8);

                                sprite_mv.setCullingEnabled(true);

                                levelEntities.add(sprite_mv);

                                PathModifier.Path body_path = null;

                                // Reads pairs at p and p+1 for p = 0, 2, 4 and so on.
                                // Max_2D_Points 2 reads indices 0 to 3.
                                if (ObjMax_2D_Points > 0) {
                                    body_path = new PathModifier.Path(ObjMax_2D_Points);
                                    for (int p = 0; p < ObjMax_2D_Points * 2; p += 2) {
                                        body_path.to(Path_Points[p], Path_Points[p + 1]);
                                    }
                                }

                                // --- REGISTER SHAPE MODIFIER --- //
                                sprite_mv.registerEntityModifier(new LoopEntityModifier(new PathModifier(ObjTime_Path/*Duration*/, body_path,
                                        null, new PathModifier.IPathModifierListener() {
                                    @Override
                                    public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
                                    }

                                    @Override
                                    public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                                        // Each segment's factor is picked when its waypoint
                                        // starts. Speed_Factor_Per_Point therefore needs an entry
                                        // for every waypoint index reached; a shorter list throws
                                        // ArrayIndexOutOfBoundsException.
                                        enclosing_problem_vault5.value2 = enclosing_problem_vault5.value1[pWaypointIndex];
                                    }

                                    @Override
                                    public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
                                    }

                                    @Override
                                    public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
                                    }
                                }, EaseLinear.getInstance()) {
                                    @Override
                                    public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
                                        // --- ADD FACTOR --- //
                                        pSecondsElapsed = enclosing_problem_vault5.value2 * pSecondsElapsed;
                                        return super.onUpdate(pSecondsElapsed, pEntity);
                                    }
                                }));

                                // --- Keep the kinematic body on the sprite's center --- //
                                mScene.registerUpdateHandler(new IUpdateHandler() {
                                    @Override
                                    public void onUpdate(float pSecondsElapsed) {
                                        // Here the sprite drives the body, and there is no physics
                                        // connector. Every frame the kinematic body is put at the
                                        // sprite's center in physics units of 32 pixels, with
                                        // angle 0. A sprite at x=100 with width 64 gives (100 +
                                        // 32) / 32 = 4.125. The body never rotates.
                                        bodyf.setTransform(Vector2Pool.obtain((sprite_mv.
                                                getX() + (sprite_mv.getWidth()/2f)) / 32, (sprite_mv.getY() +
                                                        (sprite_mv.getHeight()/2f)) / 32), 0);
                                    }

                                    @Override
                                    public void reset() {
                                    }
                                });
                                break;
                            // Type 40 is an animated bonus pickup with no body. Its sheet comes
                            // from the shared images/mcqueen/gravity/bonus/ folder, not the level
                            // folder, and sits in a 512x64 atlas.
                            case 40:

                                // Configure for texture loading
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
                                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/bonus/");

                                // Create tiled texture
                                mcqueen_BitmapTextureAtlasEx mGameTextureAtlasObj7 = new mcqueen_BitmapTextureAtlasEx(512, 64,
                                        TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                                TiledTextureRegion mTiledTextureRegionObj7 = mGameTextureAtlasObj7
                                        .appendTiledAsset(this, ObjTexture + ".png", ObjTileColumns, ObjTileRows);
                                gameTiledTextureRegionHashMap.put(ObjTexture, mTiledTextureRegionObj7);
                                mEngine.getTextureManager().loadTexture(mGameTextureAtlasObj7);

                                // Creating the tiled Sprite
                                final AnimatedSprite Bonus = new AnimatedSprite(ObjX, ObjY, ObjWidth, ObjHeight,
                                        gameTiledTextureRegionHashMap.get(ObjTexture));

                                Bonus.setPosition(ObjX, ObjY);
                                Bonus.setZIndex(9);
                                Bonus.setScale(1.5f);

                                // We use this value in order to get the right attributes
                                Bonus.type_of_shape = ObjBodySpecs;

                                // We set an animated texture
                                if (!Bonus.isAnimationRunning()) {
                                    // 8 frames at 75 ms each make a 600 ms loop. The sheet needs
                                    // at least 8 tiles.
                                    Bonus.animate(new long[]{75, 75, 75, 75, 75, 75, 75, 75}, 0, 7, true);
                                }

                                levelEntities.add(Bonus);

                                Bonus.setCullingEnabled(true);

                                BoxBonus_Array.add(Bonus);

                                break;
                        }
                    } // Element Loop
                }
            }
            // Reached only with an opened stream, so it is closed exactly once.
            try {
                stream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        /*********************************************************************************************************************************
         *****************************************        HUD      **********************************************************************
         *                                                                                                                               *
         *                                                                                                                               *
         *                                                                                                                               *
         **********************************************************************************************************************************/

        // Configure for texture loading
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
        // HUD banners: all start hidden and sit at z 30, so when shown they draw over the level
        // objects.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/gravity/banners/");
        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx = new mcqueen_BitmapTextureAtlasEx(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        TextureRegion mTextureRegion1 = mGameTextureAtlasEx
                .appendTextureAsset(this, "oopsbanner.png");
        gameTextureRegionHashMap.put("oopsbanner", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx);

        // Creating the sprite
        final Sprite OoopsBanner = new Sprite(0, 0,
                gameTextureRegionHashMap.get("oopsbanner"));
        OoopsBanner.setPosition(0, 0);
        OoopsBannerShape = OoopsBanner;
        OoopsBannerShape.setZIndex(30);

        // The oops banner is scaled 1.5; the other banners are scaled 2.
        OoopsBannerShape.setScale(1.5f);

        OoopsBannerShape.setVisible(false);
        levelEntities.add(OoopsBannerShape);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx1 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTextureRegion1 = mGameTextureAtlasEx1
                .appendTextureAsset(this, "winbanner.png");
        gameTextureRegionHashMap.put("winbanner", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx1);

        // Creating the sprite
        final Sprite WinBanner = new Sprite(0, 0,
                gameTextureRegionHashMap.get("winbanner"));
        WinBanner.setPosition(0, 0);
        WinBannerShape = WinBanner;
        WinBannerShape.setScale(2f);
        WinBannerShape.setZIndex(30);

        WinBannerShape.setVisible(false);
        levelEntities.add(WinBannerShape);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx2 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTextureRegion1 = mGameTextureAtlasEx2
                .appendTextureAsset(this, "winsection.png");
        gameTextureRegionHashMap.put("winsection", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx2);

        // Creating the sprite
        final Sprite WinSectBanner = new Sprite(0, 0,
                gameTextureRegionHashMap.get("winsection"));
        WinSectBanner.setPosition(0, 0);
        WinSectionBannerShape = WinSectBanner;
        WinSectionBannerShape.setScale(2f);
        WinSectionBannerShape.setZIndex(30);

        WinSectionBannerShape.setVisible(false);
        levelEntities.add(WinSectionBannerShape);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx3 = new mcqueen_BitmapTextureAtlasEx(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTextureRegion1 = mGameTextureAtlasEx3
                .appendTextureAsset(this, "winnocoinsbanner.png");
        // The map key "nowinbanner" differs from the file name winnocoinsbanner.png. Lookups must
        // use the key.
        gameTextureRegionHashMap.put("nowinbanner", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx3);

        // Creating the sprite
        final Sprite NoWinBanner = new Sprite(0, 0,
                gameTextureRegionHashMap.get("nowinbanner"));
        NoWinBanner.setPosition(0, 0);
        NoWinBannerShape = NoWinBanner;
        NoWinBannerShape.setScale(2f);
        NoWinBannerShape.setZIndex(30);

        NoWinBannerShape.setVisible(false);
        levelEntities.add(NoWinBannerShape);

        /*******************************************************************************************************************************
         ***************************************   TEXTURES / TEXTURE REGION    *********************************************************
         *                                                                                                                              *
         *                                                                                                                              *
         *                                                                                                                              *
         *******************************************************************************************************************************/

        // Configure for texture loading
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
        // Particle textures each get their own 32x32 atlas, so each image must be at most 32x32.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/mcqueen/");

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx4 = new mcqueen_BitmapTextureAtlasEx(32, 32,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTextureRegion1 = mGameTextureAtlasEx4
                .appendTextureAsset(this, "car/particle/smoke.png");
        gameTextureRegionHashMap.put("car_smoke", mTextureRegion1);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx4);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx5 = new mcqueen_BitmapTextureAtlasEx(32, 32,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The fire smoke file depends on vehicle_config[1]. A value of 2 loads
        // car/particle/firesmoke2.png.
        mDefaultCarSmoke = mGameTextureAtlasEx5
                .appendTextureAsset(this, "car/particle/firesmoke" +
                        mcqueen_game_commons.vehicle_config[1] + ".png");
        gameTextureRegionHashMap.put("car_firesmoke", mDefaultCarSmoke);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx5);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx6 = new mcqueen_BitmapTextureAtlasEx(32, 32,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTurboBonusTexture = mGameTextureAtlasEx6
                .appendTextureAsset(this, "car/particle/turbosmoke0.png");
        gameTextureRegionHashMap.put("bonus_texture", mTurboBonusTexture);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx6);

        mcqueen_BitmapTextureAtlasEx mGameTextureAtlasEx7 = new mcqueen_BitmapTextureAtlasEx(32, 32,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mAuraBonusTexture0 = mGameTextureAtlasEx7
                .appendTextureAsset(this, "car/particle/" +
                        BONUS_particle_name + ".png");
        gameTextureRegionHashMap.put("bonus_aura_texture", mAuraBonusTexture0);
        mEngine.getTextureManager().loadTexture(mGameTextureAtlasEx7);

        /*******************************************************************************************************************************
         ***************************************  EFFECTS PARTICLE    *******************************************************************
         *                                                                                                                              *
         *                                                                                                                              *
         *                                                                                                                              *
         *******************************************************************************************************************************/

        // Create an emitter that spawns particles at the location x=0,y=0
        mcqueen_engine_fire_emitter = new PointParticleEmitter(0, 0);

        // Spawn rate range (min, max per second) and maximum particle count
        final int RMin = 15;
        final int RMax = 30;
        // Up to 30 particles per second living 1.5 s would mean 45 at once. The cap of 30 limits
        // that.
        final int PMaX = 30;

        mcqueen_engine_fire_particle =
                new ParticleSystem(mcqueen_engine_fire_emitter, RMin, RMax, PMaX, mDefaultCarSmoke);
        // Additive blending: overlapping particles brighten each other instead of covering each
        // other.
        mcqueen_engine_fire_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

        // car_mode picks how the engine fire looks. Modes 3 and 4 share the same settings, and any
        // other value takes the last branch.
        if (mcqueen_game_commons.car_mode == 1) {
            // VelocityInitializer takes (minX, maxX, minY, maxY). Mode 1 shoots particles left at
            // 100 to 200 px/s with no vertical speed.
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-100, -200, 0, 0));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            // Scale grows from 4 to 7 over the first 1.5 s while alpha falls from 2 to 0 over the
            // same time. The particle expires at 1.5 s.
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(4, 7, 0, 1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        } else if (mcqueen_game_commons.car_mode == 2) {
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-300, -600, 0, 0));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(5, 11, 0, 2f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        } else if (mcqueen_game_commons.car_mode == 3) {
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-80, 130, -20, -40));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(2, 3, 0, 1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        } else if (mcqueen_game_commons.car_mode == 4) {
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-80, 130, -20, -40));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(2, 3, 0, 1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        } else {
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new VelocityInitializer(-3, 3, -20, -40));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new AccelerationInitializer(-3, 3, -3, -5));
            mcqueen_engine_fire_particle.addParticleInitializer(
                    new RotationInitializer(0, 180));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ScaleModifier(2, 3, 0, 1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new ExpireModifier(1.5f));
            mcqueen_engine_fire_particle.addParticleModifier(
                    new AlphaModifier(2, 0, 0, 1.5f));
        }

        // Add this effect to the main scene
        mcqueen_engine_fire_particle.setZIndex(6);
        // The emitter starts at oCar's coordinates as they are when this runs.
        mcqueen_engine_fire_emitter.setCenter(oCar.x, oCar.y);
        levelEntities.add(mcqueen_engine_fire_particle);
        // Hidden, but spawning is left on.
        mcqueen_engine_fire_particle.setVisible(false);
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(true);


        BONUS_emitter = new PointParticleEmitter(0, 0);
        // Uses the same settings as engine fire mode 2, with the turbo texture.
        BONUS_particle =
                new ParticleSystem(BONUS_emitter, RMin, RMax, PMaX, mTurboBonusTexture);

        BONUS_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
        BONUS_particle.addParticleInitializer(
                new VelocityInitializer(-300, -600, 0, 0));
        BONUS_particle.addParticleInitializer(
                new AccelerationInitializer(-3, 3, -3, -5));
        BONUS_particle.addParticleInitializer(
                new RotationInitializer(0, 180));
        BONUS_particle.addParticleModifier(
                new ScaleModifier(5, 11, 0, 2f));
        BONUS_particle.addParticleModifier(
                new ExpireModifier(1.5f));
        BONUS_particle.addParticleModifier(
                new AlphaModifier(2, 0, 0, 1.5f));

        // Add this effect to the main scene
        BONUS_particle.setZIndex(6);
        BONUS_emitter.setCenter(oCar.x, oCar.y);
        levelEntities.add(BONUS_particle);
        BONUS_particle.setVisible(false);
        BONUS_particle.setParticlesSpawnEnabled(true);

        // Create an emitter that spawns particles at location x=0,y=0
        BONUS_AURA_emitter = new PointParticleEmitter(0, 0);

        // Spawn rate range (min, max per second) and maximum particle count
        BONUS_AURA_particle =
                new ParticleSystem(BONUS_AURA_emitter, 5, 10, 10, mAuraBonusTexture0);

        // Additive blending of overlapping particles
        BONUS_AURA_particle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

        // Add initializers to the particle effect
        BONUS_AURA_particle.addParticleInitializer(
                new VelocityInitializer(-50, -50, 0, 0));
        // Velocity is fixed at 50 px/s to the left above. This adds a small random drift.
        BONUS_AURA_particle.addParticleInitializer(
                new AccelerationInitializer(-1, 1, -1, -2));
        BONUS_AURA_particle.addParticleInitializer(
                new RotationInitializer(0, 180));

        // Modifiers change the behaviour of particles during their lifetime
        BONUS_AURA_particle.addParticleModifier(
                new ScaleModifier(3, 1, 0, 1));
        // Particles shrink from scale 3 to 1 over the first second and expire at 1 s. At most 10
        // per second living 1 s stays within the cap of 10.
        BONUS_AURA_particle.addParticleModifier(
                new ExpireModifier(1f));
        BONUS_AURA_particle.addParticleModifier(
                new AlphaModifier(2, 0, 0, 1.5f));

        // Add this effect to the main scene
        BONUS_AURA_particle.setZIndex(50);
        // Z 50 draws the aura above everything else built here, including the banners at 30.
        BONUS_AURA_emitter.setCenter(oCar.x, oCar.y);
        levelEntities.add(BONUS_AURA_particle);
        BONUS_AURA_particle.setVisible(false);
        BONUS_AURA_particle.setParticlesSpawnEnabled(true);
    }
}
