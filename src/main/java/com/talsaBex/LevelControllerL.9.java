package com.talsaBex;

import com.badlogic.gdx.math.Vector2;
import com.lorsavan.game_commons;
import com.talsaBex.mapTools.LongMapAnchor;
import com.talsaBex.mapTools.LongMapCoinFuelAnchor;
import com.talsaBex.mapTools.LongMapTerrainAnchor;
import com.talsaBex.mapTools.TextureAnimatedLongMapAnchor;
import com.talsaBex.mapTools.TextureLongMapAnchor;
import com.talsaBex.mapTools.TextureTerrainAnchor;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * Builds one level of the long map. It picks a theme and opponent setup from levelId, creates
 * pools of hidden sprites wrapped in map anchors, loads their atlases, attaches everything to
 * scene and starts that level's music.
 */
public class LevelControllerL {

	/**
	 * Every sprite built in loadLevel is attached here, so it must be set before loadLevel is
	 * called.
	 */
	public Scene scene;

	public boolean start_point_found = false;
	public boolean end_point_found = false;

	public Vector2 AnchorStart;
	public Vector2 AnchorEnd;

	/**
	 * Selects the theme, opponents, layout loader and music in loadLevel. Only 1 to 50 have
	 * entries.
	 */
	int levelId = 1;
	
	//Objects/Parts textures
	public TextureLongMapAnchor[] MapObjectTextureArrayList;
	/**
	 * Slots 0 to 9 hold coins and slots 10 to 19 hold fuel, all animated and hidden at creation.
	 */
	public TextureAnimatedLongMapAnchor[] MapCoinsFuelTextureArrayList;
	/**
	 * One grass sprite per slot, 30 in all, each given a random texture on every load.
	 */
	public TextureTerrainAnchor[] MapTerrainTextureArrayList;

	//Objects/parts anchors (possitions)
	public ArrayList<LongMapAnchor> MapObjectAnchorArrayList;
	public ArrayList<LongMapCoinFuelAnchor> MapCoinsFuelAnchorArrayList;
	public ArrayList<LongMapTerrainAnchor> MapTerrainAnchorArrayList;

	/**
	 * Replaced with a new empty list on every load.
	 */
	public ArrayList<Line> DynamicLineMap;

	//Static map elements "start" and "end"
	Sprite StartFlag;
	/**
	 * Both flags are created hidden in loadLevel at z-index 300.
	 */
	Sprite EndFlag;

	 /**
	  * Supplies the engine, the asset context, the shared texture fields and the opponent
	  * settings, and loadLevel writes its results into it. It must be non-null before loadLevel
	  * runs.
	  */
	 private LongMapMainGameL gameLogicController;

	/**
	 * Sets up the map anchors, textures and sprites for the current level, attaches
	 * them to the scene, loads the matching level layout and starts the level music.
	 */
	public void loadLevel()
	{
		//Select current level
		setCurrentLevel(levelId);
		
		// The start and end markers are reset on every load so a previous level's values do not
		// carry over. Nothing else in this method sets them again.
		start_point_found = false;
		AnchorStart = null;
		end_point_found = false;
		AnchorEnd = null;
		
		//Creation of and keep Ground and objects textures arrays
		MapObjectTextureArrayList = new TextureLongMapAnchor[35];
		// The anchor lists are replaced with empty ones on every load, so anchors from the
		// previous level are dropped.
		MapObjectAnchorArrayList = new ArrayList<LongMapAnchor>();
		MapCoinsFuelTextureArrayList = new TextureAnimatedLongMapAnchor[20];
		MapCoinsFuelAnchorArrayList = new ArrayList<LongMapCoinFuelAnchor>();
		MapTerrainTextureArrayList = new TextureTerrainAnchor[30];
		MapTerrainAnchorArrayList = new ArrayList<LongMapTerrainAnchor>();

		DynamicLineMap = new ArrayList<Line>();

		// A higher z-index draws in front once the scene's children are sorted. From front to
		// back: deep stones 400, grass tiles 360, start and end flags 300, coins and fuel 100,
		// trees and simple details 50, buildings and both forests 40.
		int TreesZindex = 50;
        int BuildingsZindex = 40;
        int DeepStoneBigZindex = 400;
        int DeepStoneSmallZindex = 400;
        int ForestSmallZindex = 40;
        int ForestBigZindex = 40;
        int SimpleDetailZindex = 50;

        //Game Theme
        String LevelTheme = "level1_5";

        int zIndexCoinFuel = 100;
        int zIndexStop = 300;

        
        //Theme and opponents setup per group of levels
        if(levelId >= 1 && levelId <= 5)
        {
        	//Game Theme
            LevelTheme = "level1_5";
            
            // Levels come in groups of five. Each group sets the theme folder, the opponent speed,
            // MAXCARBOOTS, and the type and wheel count of six opponents. Speed runs 60, 65, 70,
            // 75, 75, 80 and then 85 from level 31 on. A levelId outside 1 to 50 matches no
            // branch: it keeps the "level1_5" theme and leaves these fields as they were before
            // this call.
            gameLogicController.DINAMIC_OPPONENT_SPEED = 60;
            gameLogicController.MAXCARBOOTS = 3;
            gameLogicController.type_opp_1 = 0;
            gameLogicController.wheels_opp_1 = 4;
            gameLogicController.type_opp_2 = 0;
            gameLogicController.wheels_opp_2 = 4;
            gameLogicController.type_opp_3 = 0;
            gameLogicController.wheels_opp_3 = 4;
            gameLogicController.type_opp_4 = 0;
            gameLogicController.wheels_opp_4 = 4;
            gameLogicController.type_opp_5 = 0;
            gameLogicController.wheels_opp_5 = 4;
            gameLogicController.type_opp_6 = 0;
            gameLogicController.wheels_opp_6 = 4;
        }
        else if(levelId >= 6 && levelId <= 10)
        {
        	//Game Theme
            LevelTheme = "level6_10";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 65;
            gameLogicController.MAXCARBOOTS = 3;
            gameLogicController.type_opp_1 = 1;
            gameLogicController.wheels_opp_1 = 4;
            gameLogicController.type_opp_2 = 4;
            gameLogicController.wheels_opp_2 = 4;
            gameLogicController.type_opp_3 = 0;
            gameLogicController.wheels_opp_3 = 4;
            gameLogicController.type_opp_4 = 3;
            gameLogicController.wheels_opp_4 = 4;
            gameLogicController.type_opp_5 = 4;
            gameLogicController.wheels_opp_5 = 4;
            gameLogicController.type_opp_6 = 1;
            gameLogicController.wheels_opp_6 = 4;
        }
        else if(levelId >= 11 && levelId <= 15)
        {
        	//Game Theme
            LevelTheme = "level11_15";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 70;
            gameLogicController.MAXCARBOOTS = 3;
            gameLogicController.type_opp_1 = 3;
            gameLogicController.wheels_opp_1 = 4;
            gameLogicController.type_opp_2 = 0;
            gameLogicController.wheels_opp_2 = 6;
            gameLogicController.type_opp_3 = 2;
            gameLogicController.wheels_opp_3 = 4;
            gameLogicController.type_opp_4 = 3;
            gameLogicController.wheels_opp_4 = 4;
            gameLogicController.type_opp_5 = 0;
            gameLogicController.wheels_opp_5 = 6;
            gameLogicController.type_opp_6 = 4;
            gameLogicController.wheels_opp_6 = 4;
        }
        else if(levelId >= 16 && levelId <= 20)
        {
        	//Game Theme
            LevelTheme = "level16_20";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 75;
            gameLogicController.MAXCARBOOTS = 3;
            gameLogicController.type_opp_1 = 2;
            gameLogicController.wheels_opp_1 = 4;
            gameLogicController.type_opp_2 = 2;
            gameLogicController.wheels_opp_2 = 4;
            gameLogicController.type_opp_3 = 4;
            gameLogicController.wheels_opp_3 = 4;
            gameLogicController.type_opp_4 = 3;
            gameLogicController.wheels_opp_4 = 4;
            gameLogicController.type_opp_5 = 2;
            gameLogicController.wheels_opp_5 = 4;
            gameLogicController.type_opp_6 = 3;
            gameLogicController.wheels_opp_6 = 4;
        }
        else if(levelId >= 21 && levelId <= 25)
        {
        	//Game Theme
            LevelTheme = "level21_25";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 75;
            gameLogicController.MAXCARBOOTS = 3;
            gameLogicController.type_opp_1 = 4;
            gameLogicController.wheels_opp_1 = 4;
            gameLogicController.type_opp_2 = 0;
            gameLogicController.wheels_opp_2 = 6;
            gameLogicController.type_opp_3 = 0;
            gameLogicController.wheels_opp_3 = 6;
            gameLogicController.type_opp_4 = 2;
            gameLogicController.wheels_opp_4 = 4;
            gameLogicController.type_opp_5 = 2;
            gameLogicController.wheels_opp_5 = 4;
            gameLogicController.type_opp_6 = 2;
            gameLogicController.wheels_opp_6 = 4;
        }
        else if(levelId >= 26 && levelId <= 30)
        {
        	//Game Theme
            LevelTheme = "level26_30";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 80;
            gameLogicController.MAXCARBOOTS = 3;
            gameLogicController.type_opp_1 = 3;
            gameLogicController.wheels_opp_1 = 4;
            gameLogicController.type_opp_2 = 4;
            gameLogicController.wheels_opp_2 = 4;
            gameLogicController.type_opp_3 = 3;
            gameLogicController.wheels_opp_3 = 4;
            gameLogicController.type_opp_4 = 2;
            gameLogicController.wheels_opp_4 = 4;
            gameLogicController.type_opp_5 = 2;
            gameLogicController.wheels_opp_5 = 4;
            gameLogicController.type_opp_6 = 2;
            gameLogicController.wheels_opp_6 = 4;
        }
        else if(levelId >= 31 && levelId <= 35)
        {
        	//Game Theme
            LevelTheme = "level31_35";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 85;
            gameLogicController.MAXCARBOOTS = 3;
            gameLogicController.type_opp_1 = 0;
            // Levels 31 to 35 are the only group in which all six opponents share the same type
            // and all run six wheels.
            gameLogicController.wheels_opp_1 = 6;
            gameLogicController.type_opp_2 = 0;
            gameLogicController.wheels_opp_2 = 6;
            gameLogicController.type_opp_3 = 0;
            gameLogicController.wheels_opp_3 = 6;
            gameLogicController.type_opp_4 = 0;
            gameLogicController.wheels_opp_4 = 6;
            gameLogicController.type_opp_5 = 0;
            gameLogicController.wheels_opp_5 = 6;
            gameLogicController.type_opp_6 = 0;
            gameLogicController.wheels_opp_6 = 6;
        }
        else if(levelId >= 36 && levelId <= 40)
        {
        	//Game Theme
            LevelTheme = "level36_40";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 85;
            gameLogicController.MAXCARBOOTS = 3;
            gameLogicController.type_opp_1 = 3;
            gameLogicController.wheels_opp_1 = 4;
            gameLogicController.type_opp_2 = 4;
            gameLogicController.wheels_opp_2 = 4;
            gameLogicController.type_opp_3 = 3;
            gameLogicController.wheels_opp_3 = 4;
            gameLogicController.type_opp_4 = 2;
            gameLogicController.wheels_opp_4 = 4;
            gameLogicController.type_opp_5 = 2;
            gameLogicController.wheels_opp_5 = 4;
            gameLogicController.type_opp_6 = 2;
            gameLogicController.wheels_opp_6 = 4;
        }
        else if(levelId >= 41 && levelId <= 45)
        {
        	//Game Theme
            LevelTheme = "level41_45";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 85;
            // MAXCARBOOTS rises from 3 to 4 only for levels 41 to 50.
            gameLogicController.MAXCARBOOTS = 4;
            gameLogicController.type_opp_1 = 4;
            gameLogicController.wheels_opp_1 = 4;
            gameLogicController.type_opp_2 = 4;
            gameLogicController.wheels_opp_2 = 4;
            gameLogicController.type_opp_3 = 0;
            gameLogicController.wheels_opp_3 = 6;
            gameLogicController.type_opp_4 = 0;
            gameLogicController.wheels_opp_4 = 6;
            gameLogicController.type_opp_5 = 0;
            gameLogicController.wheels_opp_5 = 6;
            gameLogicController.type_opp_6 = 0;
            gameLogicController.wheels_opp_6 = 6;
        }
        else if(levelId >= 46 && levelId <= 50)
        {
        	//Game Theme
            LevelTheme = "level46_50";
            
            gameLogicController.DINAMIC_OPPONENT_SPEED = 85;
            gameLogicController.MAXCARBOOTS = 4;
            gameLogicController.type_opp_1 = 3;
            gameLogicController.wheels_opp_1 = 4;
            gameLogicController.type_opp_2 = 4;
            gameLogicController.wheels_opp_2 = 4;
            gameLogicController.type_opp_3 = 3;
            gameLogicController.wheels_opp_3 = 4;
            gameLogicController.type_opp_4 = 1;
            gameLogicController.wheels_opp_4 = 4;
            gameLogicController.type_opp_5 = 1;
            gameLogicController.wheels_opp_5 = 4;
            gameLogicController.type_opp_6 = 3;
            gameLogicController.wheels_opp_6 = 4;
        }

        
        //Assets textures init for level

        //Square sprite
        gameLogicController.squareTexture.clearTextureAtlasSources();
        // The atlas is cleared before the new theme image is placed at 0,0. Without clearing, the
        // previous level's source would stay registered in the same atlas alongside the new one.
        gameLogicController.squareTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.squareTexture, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/square.png", 0, 0);

        //Triangle sprite
        gameLogicController.triangleTexture.clearTextureAtlasSources();
        gameLogicController.triangleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.triangleTexture, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/triangle.png", 0, 0);
        // This uses the same triangle.png as the plain triangle but a separate atlas and region,
        // so flipping this region leaves triangleTextureRegion unflipped.
        gameLogicController.triangleFlippedTexture.clearTextureAtlasSources();
        gameLogicController.triangleFlippedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.triangleFlippedTexture, gameLogicController,
        		"talsaBex/images/ground/"+LevelTheme+"/triangle.png", 0, 0);
        // The flip is set on the region, not on a sprite, so every sprite built from
        // triangleFlippedTextureRegion draws mirrored.
        gameLogicController.triangleFlippedTextureRegion.setFlippedHorizontal(true);

        //parallax background top mountains layer
	    gameLogicController.ParallaxLayer_top = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Game_Background_textureatlas, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/parallax_top.jpg", 0, 0);
	    

	    ///jointterrainTexture
	    gameLogicController.jointterrainAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    // A new 128x128 atlas is made on every load, so join.png must be at most 128x128.
	    gameLogicController.jointterrainTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.jointterrainAtlas, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/join.png", 0, 0);
	    
	    
	    //////////////////////////////////////////////////////// OBJECT TREES //////////
	    gameLogicController.ObjTerrainAtlas_t0 = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    // Every object group below follows the same pattern: one atlas and region per image, and
	    // five hidden sprites at 0,0 that share that region. The slots are trees 0-4, buildings
	    // 5-9, big stones 10-14, small stones 15-19, small forest 20-24, big forest 25-29 and
	    // simple details 30-34. The index passed to each anchor equals its slot.
	    gameLogicController.ObjTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t0, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/backTrees.png", 0, 0);
	    
	    final Sprite Trees0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees0.setVisible(false);
	    Trees0.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[0] = new TextureLongMapAnchor(Trees0, false,0);
	    
	    final Sprite Trees1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees1.setVisible(false);
	    Trees1.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[1] = new TextureLongMapAnchor(Trees1, false,1);
	    
	    final Sprite Trees2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees2.setVisible(false);
	    Trees2.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[2] = new TextureLongMapAnchor(Trees2, false,2);
	    
	    final Sprite Trees3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees3.setVisible(false);
	    Trees3.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[3] = new TextureLongMapAnchor(Trees3, false,3);
	    
	    final Sprite Trees4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t0);
	    Trees4.setVisible(false);
	    Trees4.setZIndex(TreesZindex);
	    MapObjectTextureArrayList[4] = new TextureLongMapAnchor(Trees4, false,4);
	    

	    //////////////////////////////////////////////////////// OBJECT BUILDINGS //////////
	    gameLogicController.ObjTerrainAtlas_t1 = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t1, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/backBuilding.png", 0, 0);
	    
	    final Sprite Building0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building0.setVisible(false);
	    Building0.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[5] = new TextureLongMapAnchor(Building0, false,5);
	    
	    final Sprite Building1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building1.setVisible(false);
	    Building1.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[6] = new TextureLongMapAnchor(Building1, false,6);
	    
	    final Sprite Building2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building2.setVisible(false);
	    Building2.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[7] = new TextureLongMapAnchor(Building2, false,7);
	    
	    final Sprite Building3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building3.setVisible(false);
	    Building3.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[8] = new TextureLongMapAnchor(Building3, false,8);
	    
	    final Sprite Building4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t1);
	    Building4.setVisible(false);
	    Building4.setZIndex(BuildingsZindex);
	    MapObjectTextureArrayList[9] = new TextureLongMapAnchor(Building4, false,9);
	    

	    //////////////////////////////////////////////////////// OBJECT DEEP BIG STONES //////////
	    gameLogicController.ObjTerrainAtlas_t2 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    // Both stone images come from the shared objects folder, so they look the same in every
	    // theme. The other groups read from the theme folder.
	    gameLogicController.ObjTerrainAtlasTexture_t2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t2, gameLogicController,
	    		"talsaBex/images/ground/objects/backStoneBig.png", 0, 0);
	    
	    final Sprite DeepStoneBig0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig0.setVisible(false);
	    DeepStoneBig0.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[10] = new TextureLongMapAnchor(DeepStoneBig0, false,10);
	    
	    final Sprite DeepStoneBig1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig1.setVisible(false);
	    DeepStoneBig1.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[11] = new TextureLongMapAnchor(DeepStoneBig1, false,11);
	    
	    final Sprite DeepStoneBig2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig2.setVisible(false);
	    DeepStoneBig2.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[12] = new TextureLongMapAnchor(DeepStoneBig2, false,12);
	    
	    final Sprite DeepStoneBig3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig3.setVisible(false);
	    DeepStoneBig3.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[13] = new TextureLongMapAnchor(DeepStoneBig3, false,13);
	    
	    final Sprite DeepStoneBig4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t2);
	    DeepStoneBig4.setVisible(false);
	    DeepStoneBig4.setZIndex(DeepStoneBigZindex);
	    MapObjectTextureArrayList[14] = new TextureLongMapAnchor(DeepStoneBig4, false,14);
	    
	    
	    
	    //////////////////////////////////////////////////////// OBJECT DEEP SMALL STONES //////////
	    gameLogicController.ObjTerrainAtlas_t3 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t3, gameLogicController,
	    		"talsaBex/images/ground/objects/backStoneSmall.png", 0, 0);
	    
	    final Sprite DeepStoneSmall0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall0.setVisible(false);
	    DeepStoneSmall0.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[15] = new TextureLongMapAnchor(DeepStoneSmall0, false,15);
	    
	    final Sprite DeepStoneSmall1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall1.setVisible(false);
	    DeepStoneSmall1.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[16] = new TextureLongMapAnchor(DeepStoneSmall1, false,16);
	    
	    final Sprite DeepStoneSmall2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall2.setVisible(false);
	    DeepStoneSmall2.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[17] = new TextureLongMapAnchor(DeepStoneSmall2, false,17);
	    
	    final Sprite DeepStoneSmall3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall3.setVisible(false);
	    DeepStoneSmall3.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[18] = new TextureLongMapAnchor(DeepStoneSmall3, false,18);
	    
	    final Sprite DeepStoneSmall4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t3);
	    DeepStoneSmall4.setVisible(false);
	    DeepStoneSmall4.setZIndex(DeepStoneSmallZindex);
	    MapObjectTextureArrayList[19] = new TextureLongMapAnchor(DeepStoneSmall4, false,19);
	    
	    
	    //////////////////////////////////////////////////////// OBJECT SMALL FOREST //////////
	    gameLogicController.ObjTerrainAtlas_t4 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t4, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/forestSmall.png", 0, 0);
	    
	    final Sprite ForestSmall0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall0.setVisible(false);
	    ForestSmall0.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[20] = new TextureLongMapAnchor(ForestSmall0, false, 20);
	    
	    final Sprite ForestSmall1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall1.setVisible(false);
	    ForestSmall1.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[21] = new TextureLongMapAnchor(ForestSmall1, false,21);
	    
	    final Sprite ForestSmall2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall2.setVisible(false);
	    ForestSmall2.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[22] = new TextureLongMapAnchor(ForestSmall2, false, 22);
	    
	    final Sprite ForestSmall3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall3.setVisible(false);
	    ForestSmall3.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[23] = new TextureLongMapAnchor(ForestSmall3, false, 23);
	    
	    final Sprite ForestSmall4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t4);
	    ForestSmall4.setVisible(false);
	    ForestSmall4.setZIndex(ForestSmallZindex);
	    MapObjectTextureArrayList[24] = new TextureLongMapAnchor(ForestSmall4, false,24);
	    
	    
	    //////////////////////////////////////////////////////// OBJECT BIG FOREST //////////
	    gameLogicController.ObjTerrainAtlas_t5 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t5, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/forestBig.png", 0, 0);
	    
	    final Sprite ForestBig0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig0.setVisible(false);
	    ForestBig0.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[25] = new TextureLongMapAnchor(ForestBig0, false, 25);
	    
	    final Sprite ForestBig1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig1.setVisible(false);
	    ForestBig1.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[26] = new TextureLongMapAnchor(ForestBig1, false, 26);
	    
	    final Sprite ForestBig2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig2.setVisible(false);
	    ForestBig2.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[27] = new TextureLongMapAnchor(ForestBig2, false, 27);
	    
	    final Sprite ForestBig3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig3.setVisible(false);
	    ForestBig3.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[28] = new TextureLongMapAnchor(ForestBig3, false, 28);
	    
	    final Sprite ForestBig4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t5);
	    ForestBig4.setVisible(false);
	    ForestBig4.setZIndex(ForestBigZindex);
	    MapObjectTextureArrayList[29] = new TextureLongMapAnchor(ForestBig4, false, 29);
	    
	    
	    //////////////////////////////////////////////////////// OBJECT SIMPLE DETAILS //////////
	    gameLogicController.ObjTerrainAtlas_t6 = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    gameLogicController.ObjTerrainAtlasTexture_t6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t6, gameLogicController,
	        "talsaBex/images/ground/"+LevelTheme+"/simpleDetail.png", 0, 0);
	    
	    final Sprite SimpleDetail0 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
	    SimpleDetail0.setVisible(false);
	    SimpleDetail0.setZIndex(SimpleDetailZindex);
	    MapObjectTextureArrayList[30] = new TextureLongMapAnchor(SimpleDetail0, false, 30);
	    
	    final Sprite SimpleDetail1 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
	    SimpleDetail1.setVisible(false);
	    SimpleDetail1.setZIndex(SimpleDetailZindex);
	    MapObjectTextureArrayList[31] = new TextureLongMapAnchor(SimpleDetail1, false, 31);
	    
	    final Sprite SimpleDetail2 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
	    SimpleDetail2.setVisible(false);
	    SimpleDetail2.setZIndex(SimpleDetailZindex);
	    MapObjectTextureArrayList[32] = new TextureLongMapAnchor(SimpleDetail2, false, 32);
	    
	    final Sprite SimpleDetail3 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
        SimpleDetail3.setVisible(false);
	    SimpleDetail3.setZIndex(SimpleDetailZindex);
        MapObjectTextureArrayList[33] = new TextureLongMapAnchor(SimpleDetail3, false, 33);
	    
	    final Sprite SimpleDetail4 = new Sprite(0, 0, gameLogicController.ObjTerrainAtlasTexture_t6);
        SimpleDetail4.setVisible(false);
	    SimpleDetail4.setZIndex(SimpleDetailZindex);
        MapObjectTextureArrayList[34] = new TextureLongMapAnchor(SimpleDetail4, false, 34);
	    
	    
	    ////////////////////////////////////////////////////////TERRAIN TILES ROAD TILES //////////
	    gameLogicController.TerrainTilesAtlas_t0 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    // The eight grass images share one 1024x512 atlas in two rows of four, at x = 0, 251, 502
	    // and 755 and y = 0 and 121. Each image has to fit before the next offset: at most 251 px
	    // wide in the first two columns, 253 px in the third and 269 px (1024 - 755) in the last,
	    // and at most 121 px tall in the top row and 391 px (512 - 121) in the bottom row.
	    // Otherwise neighbouring tiles overlap in the atlas.
	    gameLogicController.TerrainTilesAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass0.png",0, 0);
	    gameLogicController.TerrainTilesAtlasTexture_t1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass1.png",251, 0);
	    gameLogicController.TerrainTilesAtlasTexture_t2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass2.png", 502, 0);
	    gameLogicController.TerrainTilesAtlasTexture_t3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass3.png",755, 0);
	    gameLogicController.TerrainTilesAtlasTexture_t4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass4.png",0, 121);
	    gameLogicController.TerrainTilesAtlasTexture_t5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass5.png",251, 121);
	    gameLogicController.TerrainTilesAtlasTexture_t6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass6.png",502, 121);
	    gameLogicController.TerrainTilesAtlasTexture_t7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController,
                "talsaBex/images/ground/"+LevelTheme+"/grass7.png",755, 121);
	    
	    //Each terrain tile gets a random grass texture
	    for (int k = 0; k < 30; k++)
		{
			Sprite tGrass = null;
			
			// The switch covers only the values 0 to 7. Any other value from randInt falls to the
			// default branch and reuses grass0, so tGrass is never left null.
			switch (game_commons.randInt(0, 7))
			{
				case 0:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t0);
					break;
				case 1:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t1);
					break;
				case 2:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t2);
					break;
				case 3:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t3);
					break;
				case 4:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t4);
					break;
				case 5:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t5);
					break;
				case 6:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t6);
					break;
				case 7:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t7);
					break;
				default:
					tGrass = new Sprite(0,0,gameLogicController.TerrainTilesAtlasTexture_t0);
					break;
			}
			
			tGrass.setVisible(false);
			// At 360, grass draws in front of coins, fuel and the flags and behind the deep stones
			// at 400.
			tGrass.setZIndex(360);
	
			// Slot k and the index passed to the anchor are the same number, 0 to 29. The loop
			// bound must match the array length of 30, and the attach loop further down uses the
			// same bound.
			MapTerrainTextureArrayList[k] = new TextureTerrainAnchor(tGrass, false, k);
		}
	    

		//////////////////////////////////////////////////////// COINS OBJECTS //////////
	    //CoinsTerrainAtlas_t0 spritesheet
		
	    gameLogicController.CoinsTerrainAtlas_t0 = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    // The coin image has to fit the 256x64 atlas and is cut into 6 equal columns in one row,
	    // so each frame is at most about 42 px (256 / 6) wide and 64 px tall. A sheet with a
	    // different frame count needs this column count and the duration arrays below changed
	    // together.
	    gameLogicController.CoinsTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameLogicController.CoinsTerrainAtlas_t0, gameLogicController,
	    		"talsaBex/images/ground/objects/coins.png", 0, 0,6,1); // 6 columns, 1 row
	    

		// coin 1
	    final float wideCoin = 40;
	    final float longCoin = 40;
		// Frame time in milliseconds. Six frames at 75 ms make one 450 ms animation cycle, and the
		// same value drives both coins and fuel.
		final long tSpeedCoin = 75;
	    
		final AnimatedSprite Coin0 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin0.isAnimationRunning())
		{
	    	// The durations array needs one entry per frame in the range 0 to 5, so six in all. If
	    	// the frame range changes, the array has to change with it.
	    	Coin0.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    // The sprite is created at 40x40, so a scale of 2.5 draws it at 100x100.
	    Coin0.setScale(2.5f);
	    Coin0.setVisible(false);
	    Coin0.setZIndex(zIndexCoinFuel);
	    // Coins fill slots 0 to 9 and fuel fills slots 10 to 19 of the same array. The index
	    // passed to each anchor matches its slot.
	    MapCoinsFuelTextureArrayList[0] = new TextureAnimatedLongMapAnchor(Coin0, false, 0);
		
	    
	    // coin 2
	    final AnimatedSprite Coin1 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin1.isAnimationRunning())
		{
	    	Coin1.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin1.setScale(2.5f);
	    Coin1.setVisible(false);
	    Coin1.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[1] = new TextureAnimatedLongMapAnchor(Coin1, false,1);

	    // coin 3
	    final AnimatedSprite Coin2 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin2.isAnimationRunning())
		{
	    	Coin2.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin2.setScale(2.5f);
	    Coin2.setVisible(false);
	    Coin2.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[2] = new TextureAnimatedLongMapAnchor(Coin2, false,2);
	    
	    // coin 4
	    final AnimatedSprite Coin3 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin3.isAnimationRunning())
		{
	    	Coin3.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin3.setScale(2.5f);
	    Coin3.setVisible(false);
	    Coin3.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[3] = new TextureAnimatedLongMapAnchor(Coin3, false,3);
	    
	    // coin 5
	    final AnimatedSprite Coin4 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin4.isAnimationRunning())
		{
	    	Coin4.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin4.setScale(2.5f);
	    Coin4.setVisible(false);
	    Coin4.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[4] = new TextureAnimatedLongMapAnchor(Coin4, false,4);

		// coin 6
	    final AnimatedSprite Coin5 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin5.isAnimationRunning())
		{
	    	Coin5.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin5.setScale(2.5f);
	    Coin5.setVisible(false);
	    Coin5.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[5] = new TextureAnimatedLongMapAnchor(Coin5, false,5);
	    
	    // coin 7
	    final AnimatedSprite Coin6 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin6.isAnimationRunning())
		{
	    	Coin6.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin6.setScale(2.5f);
	    Coin6.setVisible(false);
	    Coin6.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[6] = new TextureAnimatedLongMapAnchor(Coin6, false,6);
	    
	    // coin 8
	    final AnimatedSprite Coin7 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin7.isAnimationRunning())
		{
	    	Coin7.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin7.setScale(2.5f);
	    Coin7.setVisible(false);
	    Coin7.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[7] = new TextureAnimatedLongMapAnchor(Coin7, false,7);
	    
	    // coin 9
	    final AnimatedSprite Coin8 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin8.isAnimationRunning())
		{
	    	Coin8.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin8.setScale(2.5f);
	    Coin8.setVisible(false);
	    Coin8.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[8] = new TextureAnimatedLongMapAnchor(Coin8, false,8);
	    
	    // coin 10
	    final AnimatedSprite Coin9 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.CoinsTerrainAtlasTexture_t0);
	    if (!Coin9.isAnimationRunning())
		{
	    	Coin9.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Coin9.setScale(2.5f);
	    Coin9.setVisible(false);
	    Coin9.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[9] = new TextureAnimatedLongMapAnchor(Coin9, false,9);
	    
	    
	    //////////////////////////////////////////////////////// FUEL OBJECTS //////////
	    //FuelTerrainAtlas_t0 spritesheet
	    
	    gameLogicController.FuelTerrainAtlas_t0 = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    // The fuel sheet uses the same 256x64 atlas size and 6x1 layout as the coins, and it
	    // reuses the coin size, frame time and scale, so fuel.png also has to hold exactly six
	    // frames.
	    gameLogicController.FuelTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameLogicController.FuelTerrainAtlas_t0, gameLogicController, 
	    		"talsaBex/images/ground/objects/fuel.png", 0, 0,6,1); // 6 columns, 1 row
	    

		// fuel 1
	    final AnimatedSprite Fuel0 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel0.isAnimationRunning())
		{
	    	Fuel0.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel0.setScale(2.5f);
	    Fuel0.setVisible(false);
	    Fuel0.setZIndex(zIndexCoinFuel);
	    // Fuel starts at slot 10, right after the ten coins.
	    MapCoinsFuelTextureArrayList[10] = new TextureAnimatedLongMapAnchor(Fuel0, false,10);
		
	    // fuel 2
	    final AnimatedSprite Fuel1 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel1.isAnimationRunning())
		{
	    	Fuel1.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel1.setScale(2.5f);
	    Fuel1.setVisible(false);
	    Fuel1.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[11] = new TextureAnimatedLongMapAnchor(Fuel1, false,11);
	    
	    // fuel 3
	    final AnimatedSprite Fuel2 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel2.isAnimationRunning())
		{
	    	Fuel2.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel2.setScale(2.5f);
	    Fuel2.setVisible(false);
	    Fuel2.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[12] = new TextureAnimatedLongMapAnchor(Fuel2, false,12);
	    
	    // fuel 4
	    final AnimatedSprite Fuel3 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel3.isAnimationRunning())
		{
	    	Fuel3.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel3.setScale(2.5f);
	    Fuel3.setVisible(false);
	    Fuel3.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[13] = new TextureAnimatedLongMapAnchor(Fuel3, false,13);
	    
	    // fuel 5
	    final AnimatedSprite Fuel4 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel4.isAnimationRunning())
		{
	    	Fuel4.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel4.setScale(2.5f);
	    Fuel4.setVisible(false);
	    Fuel4.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[14] = new TextureAnimatedLongMapAnchor(Fuel4, false,14);

		// fuel 6
	    final AnimatedSprite Fuel5 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel5.isAnimationRunning())
		{
	    	Fuel5.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel5.setScale(2.5f);
	    Fuel5.setVisible(false);
	    Fuel5.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[15] = new TextureAnimatedLongMapAnchor(Fuel5, false,15);
	    
	    // fuel 7
	    final AnimatedSprite Fuel6 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel6.isAnimationRunning())
		{
	    	Fuel6.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel6.setScale(2.5f);
	    Fuel6.setVisible(false);
	    Fuel6.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[16] = new TextureAnimatedLongMapAnchor(Fuel6, false,16);
	    
	    // fuel 8
	    final AnimatedSprite Fuel7 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel7.isAnimationRunning())
		{
	    	Fuel7.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel7.setScale(2.5f);
	    Fuel7.setVisible(false);
	    Fuel7.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[17] = new TextureAnimatedLongMapAnchor(Fuel7, false,17);
	    
	    // fuel 9
	    final AnimatedSprite Fuel8 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel8.isAnimationRunning())
		{
	    	Fuel8.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel8.setScale(2.5f);
	    Fuel8.setVisible(false);
	    Fuel8.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[18] = new TextureAnimatedLongMapAnchor(Fuel8, false,18);
	    
	    // fuel 10
	    final AnimatedSprite Fuel9 = new AnimatedSprite(0, 0, wideCoin, longCoin, gameLogicController.FuelTerrainAtlasTexture_t0);
	    if (!Fuel9.isAnimationRunning())
		{
	    	Fuel9.animate(new long[]{tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin, tSpeedCoin}, 0, 5, true);
		}
	    Fuel9.setScale(2.5f);
	    Fuel9.setVisible(false);
	    Fuel9.setZIndex(zIndexCoinFuel);
	    MapCoinsFuelTextureArrayList[19] = new TextureAnimatedLongMapAnchor(Fuel9, false,19);


	    //START
        StartFlag = new Sprite(0, 0, gameLogicController.StartTexture);
	    StartFlag.setVisible(false);
	    StartFlag.setZIndex(zIndexStop);

	    //END
        EndFlag = new Sprite(0, 0, gameLogicController.EndTexture);
	    EndFlag.setVisible(false);
	    EndFlag.setZIndex(zIndexStop);
	    
        
        // This call loads only the atlases listed here: the join atlas, the seven object atlases,
        // the coin and fuel sheets and the grass atlas. An atlas added with new BitmapTextureAtlas
        // above has to be added here too. The square, triangle and background atlases refilled
        // above are not in this list, and neither are the start and end textures.
        gameLogicController.mEngine.getTextureManager().loadTextures(
        			
	        		gameLogicController.jointterrainAtlas,
	        		gameLogicController.ObjTerrainAtlas_t6, gameLogicController.ObjTerrainAtlas_t5, gameLogicController.ObjTerrainAtlas_t4, gameLogicController.ObjTerrainAtlas_t3, gameLogicController.ObjTerrainAtlas_t2, gameLogicController.ObjTerrainAtlas_t1, gameLogicController.ObjTerrainAtlas_t0,
	        		gameLogicController.CoinsTerrainAtlas_t0,gameLogicController.FuelTerrainAtlas_t0,
	        		gameLogicController.TerrainTilesAtlas_t0
        			
        		);
        
        
        //Attach more elements
		scene.attachChild(Trees0);
		scene.attachChild(Trees1);
		scene.attachChild(Trees2);
		scene.attachChild(Trees3);
		scene.attachChild(Trees4);

		scene.attachChild(Building0);
		scene.attachChild(Building1);
		scene.attachChild(Building2);
		scene.attachChild(Building3);
		scene.attachChild(Building4);

		scene.attachChild(DeepStoneBig0);
		scene.attachChild(DeepStoneBig1);
		scene.attachChild(DeepStoneBig2);
		scene.attachChild(DeepStoneBig3);
		scene.attachChild(DeepStoneBig4);

		scene.attachChild(DeepStoneSmall0);
		scene.attachChild(DeepStoneSmall1);
		scene.attachChild(DeepStoneSmall2);
		scene.attachChild(DeepStoneSmall3);
		scene.attachChild(DeepStoneSmall4);

		scene.attachChild(ForestBig0);
		scene.attachChild(ForestBig1);
		scene.attachChild(ForestBig2);
		scene.attachChild(ForestBig3);
		scene.attachChild(ForestBig4);

		scene.attachChild(ForestSmall0);
		scene.attachChild(ForestSmall1);
		scene.attachChild(ForestSmall2);
		scene.attachChild(ForestSmall3);
		scene.attachChild(ForestSmall4);

		scene.attachChild(SimpleDetail0);
		scene.attachChild(SimpleDetail1);
		scene.attachChild(SimpleDetail2);
		scene.attachChild(SimpleDetail3);
		scene.attachChild(SimpleDetail4);
        
		scene.attachChild(Fuel0);
		scene.attachChild(Fuel1);
		scene.attachChild(Fuel2);
		scene.attachChild(Fuel3);
		scene.attachChild(Fuel4);
		scene.attachChild(Fuel5);
		scene.attachChild(Fuel6);
		scene.attachChild(Fuel7);
		scene.attachChild(Fuel8);
		scene.attachChild(Fuel9);
        
		scene.attachChild(Coin0);
		scene.attachChild(Coin1);
		scene.attachChild(Coin2);
		scene.attachChild(Coin3);
		scene.attachChild(Coin4);
		scene.attachChild(Coin5);
		scene.attachChild(Coin6);
		scene.attachChild(Coin7);
		scene.attachChild(Coin8);
		scene.attachChild(Coin9);
		
	    //Custom attach
		for (int k = 0; k < 30; k++)
		{
			// The grass sprites are attached through the array because the loop above did not keep
			// them in named locals. All of them are still hidden when attached.
			scene.attachChild(MapTerrainTextureArrayList[k].element_sprite);
		}

	    // The flags are attached last. Their textures, StartTexture and EndTexture, are neither
	    // created nor loaded in this method.
	    scene.attachChild(StartFlag);
	    scene.attachChild(EndFlag);
	    
	    String MusicTheme = "S1L6";

	    // levelId selects both the music name and the layout loader. Each loader runs only after
	    // the sprite pools above are created, loaded and attached. A levelId outside 1 to 50 runs
	    // no loadLevel method and keeps the default "S1L6" music.
	    if(levelId == 1)
        {
	    	MusicTheme = "S1L6";
	    	
            loadLevel1();
        }
	    else if(levelId == 2)
        {
	    	
	    	MusicTheme = "S2L4";
            loadLevel2();
        }
	    
	    else if(levelId == 3)
        {
	    	
	    	MusicTheme = "S2L5";
            loadLevel3();
        }
	    
	    else if(levelId == 4)
        {
	    	
	    	MusicTheme = "S2L6";
            loadLevel4();
        }
	    
	    else if(levelId == 5)
        {
	    	
	    	MusicTheme = "S1L10";
            loadLevel5();
        }
	    
	    else if(levelId == 6)
        {
	    	
	    	MusicTheme = "S1L2";
            loadLevel6();
        }
	    
	    else if(levelId == 7)
        {
	    	
	    	MusicTheme = "S2L7";
            loadLevel7();
        }
	    
	    else if(levelId == 8)
        {
	    	
	    	MusicTheme = "S2L8";
            loadLevel8();
        }
	    
	    else if(levelId == 9)
        {
	    	
	    	MusicTheme = "S2L1";
            loadLevel9();
        }
	    
	    else if(levelId == 10)
        {
	    	
	    	MusicTheme = "S1L5";
            loadLevel10();
        }
	    
	    else if(levelId == 11)
        {
	    	
	    	MusicTheme = "S1L1";
            loadLevel11();
        }
	    
	    else if(levelId == 12)
        {
	    	
	    	MusicTheme = "S2L3";
            loadLevel12();
        }
	    
	    else if(levelId == 13)
        {
	    	
	    	MusicTheme = "S1L7";
            loadLevel13();
        }
	    
	    else if(levelId == 14)
        {
	    	
	    	MusicTheme = "S1L9";
            loadLevel14();
        }
	    
	    else if(levelId == 15)
        {
	    	
	    	MusicTheme = "S1L8";
            loadLevel15();
        }
	    
	    else if(levelId == 16)
        {
	    	
	    	MusicTheme = "S2L10";
            loadLevel16();
        }
	    
	    else if(levelId == 17)
        {
	    	
	    	MusicTheme = "S2L2";
            loadLevel17();
        }
	    
	    else if(levelId == 18)
        {
	    	
	    	MusicTheme = "S2L3";
            loadLevel18();
        }
	    
	    else if(levelId == 19)
        {
	    	
	    	MusicTheme = "S2L9";
            loadLevel19();
        }
	    
	    else if(levelId == 20)
        {
	    	
	    	MusicTheme = "S2L10";
            loadLevel20();
        }
	    
	    else if(levelId == 21)
        {
	    	
	    	MusicTheme = "S1L1";
            loadLevel21();
        }
	    
	    else if(levelId == 22)
        {
	    	
	    	MusicTheme = "S1L2";
            loadLevel22();
        }
	    
	    else if(levelId == 23)
        {
	    	
	    	MusicTheme = "S1L3";
            loadLevel23();
        }
	    
	    else if(levelId == 24)
        {
	    	
	    	MusicTheme = "S1L4";
            loadLevel24();
        }
	    
	    else if(levelId == 25)
        {
	    	
	    	MusicTheme = "S1L5";
            loadLevel25();
        }
	    
	    else if(levelId == 26)
        {
	    	
	    	MusicTheme = "S1L6";
            loadLevel26();
        }
	    
	    else if(levelId == 27)
        {
	    	
	    	MusicTheme = "S1L7";
            loadLevel27();
        }
	    
	    else if(levelId == 28)
        {
	    	
	    	MusicTheme = "S1L8";
            loadLevel28();
        }
	    
	    else if(levelId == 29)
        {
	    	
	    	MusicTheme = "S1L9";
            loadLevel29();
        }
	    
	    else if(levelId == 30)
        {
	    	
	    	MusicTheme = "S1L10";
            loadLevel30();
        }
	    
	    else if(levelId == 31)
        {
	    	
	    	MusicTheme = "S2L1";
            loadLevel31();
        }
	    
	    else if(levelId == 32)
        {
	    	
	    	MusicTheme = "S2L2";
            loadLevel32();
        }
	    
	    else if(levelId == 33)
        {
	    	
	    	MusicTheme = "S2L3";
            loadLevel33();
        }
	    
	    else if(levelId == 34)
        {
	    	
	    	MusicTheme = "S2L4";
            loadLevel34();
        }
	    
	    else if(levelId == 35)
        {
	    	
	    	MusicTheme = "S2L5";
            loadLevel35();
        }
	    
	    else if(levelId == 36)
        {
	    	
	    	MusicTheme = "S1L6";
            loadLevel36();
        }
	    
	    else if(levelId == 37)
        {
	    	
	    	MusicTheme = "S2L7";
            loadLevel37();
        }
	    
	    else if(levelId == 38)
        {
	    	
	    	MusicTheme = "S2L8";
            loadLevel38();
        }
	    
	    else if(levelId == 39)
        {
	    	
	    	MusicTheme = "S2L9";
            loadLevel39();
        }
	    
	    else if(levelId == 40)
        {
	    	
	    	MusicTheme = "S2L10";
            loadLevel40();
        }
	    
	    else if(levelId == 41)
        {
	    	
	    	MusicTheme = "S1L1";
            loadLevel41();
        }
	    
	    else if(levelId == 42)
        {
	    	
	    	MusicTheme = "S1L2";
            loadLevel42();
        }
	    
	    else if(levelId == 43)
        {
	    	
	    	MusicTheme = "S1L3";
            loadLevel43();
        }
	    
	    else if(levelId == 44)
        {
	    	
	    	MusicTheme = "S1L4";
            loadLevel44();
        }
	    
	    else if(levelId == 45)
        {
	    	
	    	MusicTheme = "S1L5";
            loadLevel45();
        }
	    
	    else if(levelId == 46)
        {
	    	
	    	MusicTheme = "S1L6";
            loadLevel46();
        }
	    
	    else if(levelId == 47)
        {
	    	
	    	MusicTheme = "S1L7";
            loadLevel47();
        }
	    
	    else if(levelId == 48)
        {
	    	
	    	MusicTheme = "S1L8";
            loadLevel48();
        }
	    
	    else if(levelId == 49)
        {
	    	
	    	MusicTheme = "S1L9";
            loadLevel49();
        }
	    
	    else if(levelId == 50)
        {
	    	
	    	MusicTheme = "S1L10";
            loadLevel50();
        }
        
        //Prepare music theme
        try
        {
            //Background Music level dependent
            if (gameLogicController.mGameMusic != null)
            {
                // The previous track is released before the new one is created, so its player is
                // freed. The field is set to null first, so if the new file fails to load,
                // mGameMusic stays null and any code reading it has to handle null.
                gameLogicController.mGameMusic.release();
                gameLogicController.mGameMusic = null;
            }

            // The file name is the MusicTheme chosen above, for example
            // "music/levelmusic/S2L4.ogg" for level 2. A missing file raises IOException, which is
            // only printed, and the level then runs without music.
            gameLogicController.mGameMusic = MusicFactory.createMusicFromAsset(gameLogicController.mEngine.getMusicManager(), gameLogicController, "music/levelmusic/"+MusicTheme+".ogg");
            // Looping keeps the track playing for the whole level, and volume 1 is full volume.
            gameLogicController.mGameMusic.setLooping(true);
            gameLogicController.mGameMusic.setVolume(1);
            if (!gameLogicController.mGameMusic.isPlaying())
            {
            	gameLogicController.mGameMusic.play();
            }
            
        } catch (final IOException e)
        {
        	e.printStackTrace();
        }
		
	}

}
