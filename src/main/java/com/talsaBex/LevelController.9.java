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
 * Builds one level into the scene. It picks the level group's settings and art directory, then
 * builds fixed pools of hidden sprites for scenery, coins, fuel and grass. After that it loads
 * their atlases, attaches the sprites, runs the per-level loader and starts the level's music.
 */
public class LevelController {

	/**
	 * Must be set before loadLevel, since every pool sprite and both flags are attached to it.
	 */
	public Scene scene;

	/**
	 * loadLevel reads and writes many fields of this controller and passes it as the asset
	 * context, so it must be non-null before the first call.
	 */
	private LongMapMainGame gameLogicController;

	/**
	 * Replaced by a new empty list on each loadLevel.
	 */
	public ArrayList<Line> DynamicLineMap;

	/**
	 * Set to null, with start_point_found false, at the start of every load.
	 */
	public Vector2 AnchorStart;
	public boolean start_point_found = false;
	/**
	 * Set to null, with end_point_found false, at the start of every load.
	 */
	public Vector2 AnchorEnd;
	public boolean end_point_found = false;

	/***************************************************************************
	 * Object lists ************************************************************
	 **************************************************************************/
	public  ArrayList<LongMapAnchor> MapObjectAnchorArrayList;

	/**
	 * Pool slots by index: 0–4 trees, 5–9 buildings, 10–14 big stones, 15–19 small stones, 20–24
	 * small forest, 25–29 big forest, 30–34 simple details. The length of 35 is seven kinds times
	 * five sprites.
	 */
	public  TextureLongMapAnchor[] MapObjectTextureArrayList;

	/***************************************************************************
	 * Carburadores ************************************************************
	 **************************************************************************/

	// Sprite carburadores
	public  ArrayList<LongMapCoinFuelAnchor> MapCoinsFuelAnchorArrayList;

	/**
	 * Slots 0–9 hold coin sprites and slots 10–19 hold fuel sprites; loadLevel fills all 20.
	 */
	public  TextureAnimatedLongMapAnchor[] MapCoinsFuelTextureArrayList;

	/***************************************************************************
	 * Static Map Terrain ******************************************************
	 **************************************************************************/

	public  ArrayList<LongMapTerrainAnchor> MapTerrainAnchorArrayList;

	/**
	 * Filled by the grass loop in loadLevel. Its length must equal tLIMIT and the bound of the
	 * terrain attach loop, all 30.
	 */
	public TextureTerrainAnchor[] MapTerrainTextureArrayList;

	/********************************************************************* 
	 * Game Elements ***************************************************** 
	 *********************************************************************/
	// Beggin Sprite
	Sprite StartFlag;

	// End Sprite
	Sprite EndFlag;

	/********************************************************************* 
	 * For Menu ***************************************************** 
	 *********************************************************************/
	// Start Params
	int levelId = 1;

	/********************************************************************* 
	 * Level Loader ***************************************************** 
	 *********************************************************************/
	public void loadLevel() {

		// Set values...
		setCurrentLevel(levelId);
		// Start and end points are cleared on every load, so the previous level's anchors and
		// found flags do not carry over into this one.
		start_point_found = false;
		AnchorStart = null;
		end_point_found = false;
		AnchorEnd = null;

		/***************************************************************************
		 * Object lists ************************************************************
		 **************************************************************************/
		// HARD CODED...!!!!!!
		MapObjectTextureArrayList = new TextureLongMapAnchor[35];
		// Every list and pool array is created anew on each call.
		MapObjectAnchorArrayList = new ArrayList<LongMapAnchor>();

		/***************************************************************************
		 * Carburadores ************************************************************
		 **************************************************************************/
		// HARD CODED...!!!!!!
		MapCoinsFuelTextureArrayList = new TextureAnimatedLongMapAnchor[20];
		MapCoinsFuelAnchorArrayList = new ArrayList<LongMapCoinFuelAnchor>();

		/***************************************************************************
		 * Static Map Terrain ******************************************************
		 **************************************************************************/

		// HARD CODED...!!!!!!
		MapTerrainTextureArrayList = new TextureTerrainAnchor[30];
		MapTerrainAnchorArrayList = new ArrayList<LongMapTerrainAnchor>();

		/***************************************************************************
		 * Static Map Line ******************************************************
		 **************************************************************************/
		DynamicLineMap = new ArrayList<Line>();

		/********************************************************************* 
		 * Level configuration... 
		 *********************************************************************/

		String directory = "level1_5";

		// A levelId outside 1–50 matches no branch. In that case directory keeps "level1_5", and
		// the opponent speed, MAXCARBOOTS and opponent types keep whatever values they held
		// before.
		if ((levelId >= 1) && (levelId <= 5)) {
			directory = "level1_5";

			// Opponent speed rises with the level group: 60, 65, 70, 75, 75, 80, then 85 for every
			// group from level 31 on.
			gameLogicController.DINAMIC_OPPONENT_SPEED = 60;

			// Max 3 carburadores por nivel
			gameLogicController.MAXCARBOOTS = 3;

			// Each of the six opponents gets a type and a wheel count; the only wheel counts used
			// in this method are 4 and 6.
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
		} else if ((levelId >= 6) && (levelId <= 10)) {
			directory = "level6_10";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 65;

			// Max 3 carburadores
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
		else if ((levelId >= 11) && (levelId <= 15)) {

			directory = "level11_15";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 70;

			// Max 3 carburadores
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
		else if ((levelId >= 16) && (levelId <= 20)) {
			directory = "level16_20";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 75;

			// Max 3 carburadores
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
		else if ((levelId >= 21) && (levelId <= 25)) {
			directory = "level21_25";


			gameLogicController.DINAMIC_OPPONENT_SPEED = 75;

			// Max 3 carburadores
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
		else if ((levelId >= 26) && (levelId <= 30)) {
			directory = "level26_30";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 80;

			// Max 3 carburadores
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
		else if ((levelId >= 31) && (levelId <= 35)) {
			directory = "level31_35";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 85;

			// Max 3 carburadores
			gameLogicController.MAXCARBOOTS = 3;


			// Levels 31–35 give all six opponents the same setup: type 0 on 6 wheels.
			gameLogicController.type_opp_1 = 0;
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
		else if ((levelId >= 36) && (levelId <= 40)) {
			directory = "level36_40";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 85;

			// Max 3 carburadores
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
		else if ((levelId >= 41) && (levelId <= 45)) {
			// Levels 41–50 are the only groups where MAXCARBOOTS is 4 instead of 3.
			directory = "level41_45";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 85;

			// Max 4 carburadores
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
		else if ((levelId >= 46) && (levelId <= 50)) {
			directory = "level46_50";

			gameLogicController.DINAMIC_OPPONENT_SPEED = 85;

			// Max 4 carburadores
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

		// square texture		
		gameLogicController.squareTexture.clearTextureAtlasSources();
		// Clearing the atlas first drops the previous level's source, so the new square.png is the
		// only image placed at 0,0.
		gameLogicController.squareTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.squareTexture, gameLogicController, "talsaBex/images/ground/"+directory+"/square.png", 0, 0);

		// triangle texture
		gameLogicController.triangleTexture.clearTextureAtlasSources();
		// Cleared for the same reason as the square atlas, so only this group's triangle.png is
		// placed at 0,0.
		gameLogicController.triangleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.triangleTexture, gameLogicController, "talsaBex/images/ground/"+directory+"/triangle.png", 0, 0);

		// triangle flipped texture
		gameLogicController.triangleFlippedTexture.clearTextureAtlasSources();
		// The flipped triangle reuses triangle.png in its own atlas; only the flip on its region
		// makes it differ.
		gameLogicController.triangleFlippedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.triangleFlippedTexture, gameLogicController, "talsaBex/images/ground/"+directory+"/triangle.png", 0, 0);
		// The flip is set on the region, so every sprite built from triangleFlippedTextureRegion
		// draws mirrored.
		gameLogicController.triangleFlippedTextureRegion.setFlippedHorizontal(true);

		// parallax top texture
		gameLogicController.ParallaxLayer_top = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.Game_Background_textureatlas, gameLogicController, "talsaBex/images/ground/"+directory+"/parallax_top.jpg", 0, 0);

		// A new 128×128 atlas is created on each load; join.png must fit inside it at 0,0.
		gameLogicController.jointterrainAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameLogicController.jointterrainTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.jointterrainAtlas, gameLogicController, "talsaBex/images/ground/"+directory+"/join.png", 0, 0);

		/***************************************************************************
		 * Object lists ************************************************************
		 **************************************************************************/
		// Trees Layer
		int TreesZindex = 50;

		// Buildings Layer
		int BuildingsZindex = 40;

		// DeepStoneBig Layer
		int DeepStoneBigZindex = 400;

		// DeepStoneSmall Layer
		int DeepStoneSmallZindex = 400;

		// ForestSmall Layer
		int ForestSmallZindex = 40;

		// ForestBig Layer
		int ForestBigZindex = 40;

		// SimpleDetail Layer
		int SimpleDetailZindex = 50;

		// Coins Layer
		int CoinFuelZindex = 100;

		// end/begin sprites
		int EndStartZindex = 300;

		// Trees
		gameLogicController.ObjTerrainAtlas_t0 = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each object kind has one atlas holding one image at 0,0, and all five sprites of that
		// kind share the region. Each atlas must be at least as large as its image, here 1024×256.
		// The z-index values above only order drawing once the scene sorts its children, with
		// higher values drawn on top. Buildings and forests (40) sit behind trees and details
		// (50). In front come coins and fuel (100), then start/end flags (300), grass tiles (360),
		// and both stone layers (400).
		gameLogicController.ObjTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/backTrees.png", 0, 0);
		// Object 0
		Sprite Trees0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		// Pool sprites start hidden at the origin; nothing in this method positions or shows them.
		Trees0.setVisible(false);
		Trees0.setZIndex(TreesZindex);
		// The third argument equals the array index; keep the two in step when adding or moving
		// slots.
		MapObjectTextureArrayList[0] = new TextureLongMapAnchor(Trees0, false,0);
		// Object 1
		Sprite Trees1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		Trees1.setVisible(false);
		Trees1.setZIndex(TreesZindex);
		MapObjectTextureArrayList[1] = new TextureLongMapAnchor(Trees1, false,1);
		// Object 2
		Sprite Trees2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		Trees2.setVisible(false);
		Trees2.setZIndex(TreesZindex);
		MapObjectTextureArrayList[2] = new TextureLongMapAnchor(Trees2, false,2);
		// Object 3
		Sprite Trees3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		Trees3.setVisible(false);
		Trees3.setZIndex(TreesZindex);
		MapObjectTextureArrayList[3] = new TextureLongMapAnchor(Trees3, false,3);
		// Object 4
		Sprite Trees4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t0);
		Trees4.setVisible(false);
		Trees4.setZIndex(TreesZindex);
		MapObjectTextureArrayList[4] = new TextureLongMapAnchor(Trees4, false,4);


		// Buildings
		gameLogicController.ObjTerrainAtlas_t1 = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameLogicController.ObjTerrainAtlasTexture_t1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t1, gameLogicController, "talsaBex/images/ground/"+directory+"/backBuilding.png", 0, 0);
		// Object 0
		Sprite Building0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building0.setVisible(false);
		Building0.setZIndex(BuildingsZindex);
		MapObjectTextureArrayList[5] = new TextureLongMapAnchor(Building0, false,5);
		// Object 1
		Sprite Building1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building1.setVisible(false);
		Building1.setZIndex(BuildingsZindex);
		MapObjectTextureArrayList[6] = new TextureLongMapAnchor(Building1, false,6);
		// Object 2
		Sprite Building2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building2.setVisible(false);
		Building2.setZIndex(BuildingsZindex);
		MapObjectTextureArrayList[7] = new TextureLongMapAnchor(Building2, false,7);
		// Object 3
		Sprite Building3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building3.setVisible(false);
		Building3.setZIndex(BuildingsZindex);
		MapObjectTextureArrayList[8] = new TextureLongMapAnchor(Building3, false,8);
		// Object 4
		Sprite Building4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t1);
		Building4.setVisible(false);
		Building4.setZIndex(BuildingsZindex);
		MapObjectTextureArrayList[9] = new TextureLongMapAnchor(Building4, false,9);


		// DeepStoneBig
		gameLogicController.ObjTerrainAtlas_t2 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Both stone layers load from the shared objects folder, so they look the same in every
		// level group. The other object kinds come from the group directory.
		gameLogicController.ObjTerrainAtlasTexture_t2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t2, gameLogicController, "talsaBex/images/ground/objects/backStoneBig.png", 0, 0);
		// Object 0
		Sprite DeepStoneBig0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig0.setVisible(false);
		DeepStoneBig0.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[10] = new TextureLongMapAnchor(DeepStoneBig0, false,10);
		// Object 1
		Sprite DeepStoneBig1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig1.setVisible(false);
		DeepStoneBig1.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[11] = new TextureLongMapAnchor(DeepStoneBig1, false,11);
		// Object 2
		Sprite DeepStoneBig2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig2.setVisible(false);
		DeepStoneBig2.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[12] = new TextureLongMapAnchor(DeepStoneBig2, false,12);
		// Object 3
		Sprite DeepStoneBig3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig3.setVisible(false);
		DeepStoneBig3.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[13] = new TextureLongMapAnchor(DeepStoneBig3, false,13);
		// Object 4
		Sprite DeepStoneBig4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t2);
		DeepStoneBig4.setVisible(false);
		DeepStoneBig4.setZIndex(DeepStoneBigZindex);
		MapObjectTextureArrayList[14] = new TextureLongMapAnchor(DeepStoneBig4, false,14);


		// DeepStoneSmall
		gameLogicController.ObjTerrainAtlas_t3 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameLogicController.ObjTerrainAtlasTexture_t3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t3, gameLogicController, "talsaBex/images/ground/objects/backStoneSmall.png", 0, 0);
		// Object 0
		Sprite DeepStoneSmall0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall0.setVisible(false);
		DeepStoneSmall0.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[15] = new TextureLongMapAnchor(DeepStoneSmall0, false,15);
		// Object 1
		Sprite DeepStoneSmall1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall1.setVisible(false);
		DeepStoneSmall1.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[16] = new TextureLongMapAnchor(DeepStoneSmall1, false,16);
		// Object 2
		Sprite DeepStoneSmall2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall2.setVisible(false);
		DeepStoneSmall2.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[17] = new TextureLongMapAnchor(DeepStoneSmall2, false,17);
		// Object 3
		Sprite DeepStoneSmall3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall3.setVisible(false);
		DeepStoneSmall3.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[18] = new TextureLongMapAnchor(DeepStoneSmall3, false,18);
		// Object 4
		Sprite DeepStoneSmall4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t3);
		DeepStoneSmall4.setVisible(false);
		DeepStoneSmall4.setZIndex(DeepStoneSmallZindex);
		MapObjectTextureArrayList[19] = new TextureLongMapAnchor(DeepStoneSmall4, false,19);


		// ForestSmall
		gameLogicController.ObjTerrainAtlas_t4 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameLogicController.ObjTerrainAtlasTexture_t4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t4, gameLogicController, "talsaBex/images/ground/"+directory+"/forestSmall.png", 0, 0);
		// Object 0
		Sprite ForestSmall0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall0.setVisible(false);
		ForestSmall0.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[20] = new TextureLongMapAnchor(ForestSmall0, false,20);
		// Object 1
		Sprite ForestSmall1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall1.setVisible(false);
		ForestSmall1.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[21] = new TextureLongMapAnchor(ForestSmall1, false,21);
		// Object 2
		Sprite ForestSmall2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall2.setVisible(false);
		ForestSmall2.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[22] = new TextureLongMapAnchor(ForestSmall2, false,22);
		// Object 3
		Sprite ForestSmall3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall3.setVisible(false);
		ForestSmall3.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[23] = new TextureLongMapAnchor(ForestSmall3, false,23);
		// Object 4
		Sprite ForestSmall4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t4);
		ForestSmall4.setVisible(false);
		ForestSmall4.setZIndex(ForestSmallZindex);
		MapObjectTextureArrayList[24] = new TextureLongMapAnchor(ForestSmall4, false,24);


		// ForestBig
		gameLogicController.ObjTerrainAtlas_t5 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameLogicController.ObjTerrainAtlasTexture_t5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t5, gameLogicController, "talsaBex/images/ground/"+directory+"/forestBig.png", 0, 0);
		// Object 0
		Sprite ForestBig0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig0.setVisible(false);
		ForestBig0.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[25] = new TextureLongMapAnchor(ForestBig0, false,25);
		// Object 1
		Sprite ForestBig1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig1.setVisible(false);
		ForestBig1.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[26] = new TextureLongMapAnchor(ForestBig1, false,26);
		// Object 2
		Sprite ForestBig2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig2.setVisible(false);
		ForestBig2.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[27] = new TextureLongMapAnchor(ForestBig2, false,27);
		// Object 3
		Sprite ForestBig3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig3.setVisible(false);
		ForestBig3.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[28] = new TextureLongMapAnchor(ForestBig3, false,28);
		// Object 4
		Sprite ForestBig4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t5);
		ForestBig4.setVisible(false);
		ForestBig4.setZIndex(ForestBigZindex);
		MapObjectTextureArrayList[29] = new TextureLongMapAnchor(ForestBig4, false,29);


		// SimpleDetail
		gameLogicController.ObjTerrainAtlas_t6 = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameLogicController.ObjTerrainAtlasTexture_t6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.ObjTerrainAtlas_t6, gameLogicController, "talsaBex/images/ground/"+directory+"/simpleDetail.png", 0, 0);
		// Object 0
		Sprite SimpleDetail0 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail0.setVisible(false);
		SimpleDetail0.setZIndex(SimpleDetailZindex);
		MapObjectTextureArrayList[30] = new TextureLongMapAnchor(SimpleDetail0, false,30);
		// Object 1
		Sprite SimpleDetail1 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail1.setVisible(false);
		SimpleDetail1.setZIndex(SimpleDetailZindex);
		MapObjectTextureArrayList[31] = new TextureLongMapAnchor(SimpleDetail1, false,31);
		// Object 2
		Sprite SimpleDetail2 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail2.setVisible(false);
		SimpleDetail2.setZIndex(SimpleDetailZindex);
		MapObjectTextureArrayList[32] = new TextureLongMapAnchor(SimpleDetail2, false,32);
		// Object 3
		Sprite SimpleDetail3 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail3.setVisible(false);
		SimpleDetail3.setZIndex(SimpleDetailZindex);
		MapObjectTextureArrayList[33] = new TextureLongMapAnchor(SimpleDetail3, false,33);
		// Object 4
		Sprite SimpleDetail4 = new Sprite( 0f, 0f, gameLogicController.ObjTerrainAtlasTexture_t6);
		SimpleDetail4.setVisible(false);
		SimpleDetail4.setZIndex(SimpleDetailZindex);
		MapObjectTextureArrayList[34] = new TextureLongMapAnchor(SimpleDetail4, false,34);




		/***************************************************************************
		 * Carburadores ************************************************************
		 **************************************************************************/
		// Coins
		gameLogicController.CoinsTerrainAtlas_t0 = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// coins.png is cut into 6 columns by 1 row in a 256×64 atlas. Animation frames 0–5 below
		// line up with those six tiles.
		gameLogicController.CoinsTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameLogicController.CoinsTerrainAtlas_t0, gameLogicController, "talsaBex/images/ground/objects/coins.png", 0, 0, 6, 1);

		// Coins and fuel are built 40×40 before being scaled.
		float tileW = 40f;
		float tileH = 40f;

		// Anchor 0
		AnimatedSprite Coin0 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		// Start animated
		if(!Coin0.isAnimationRunning()){
			// The duration array needs one entry per frame in the range 0–5, six entries in all.
			// At 75 ms each, one full loop takes 450 ms.
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			// The last argument turns looping on, so the animation repeats instead of stopping on
			// frame 5.
			Coin0.animate(frameDurationA,0,5,true );
		}
		// Scaling 2.5 turns the 40×40 sprite into a 100×100 one on screen.
		Coin0.setScale(2.5f); 
		Coin0.setVisible(false);
		Coin0.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[0] = new TextureAnimatedLongMapAnchor(Coin0, false,0);
		// Anchor 1
		AnimatedSprite Coin1 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		// A newly built sprite is not animating yet, so this branch runs for every coin.
		if(!Coin1.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin1.animate(frameDurationA,0,5,true );
		}
		Coin1.setScale(2.5f); 
		Coin1.setVisible(false);
		Coin1.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[1] = new TextureAnimatedLongMapAnchor(Coin1, false,1);
		// Anchor 2
		AnimatedSprite Coin2 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin2.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin2.animate(frameDurationA,0,5,true );
		}
		Coin2.setScale(2.5f); 
		Coin2.setVisible(false);
		Coin2.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[2] = new TextureAnimatedLongMapAnchor(Coin2, false,2);
		// Anchor 3
		AnimatedSprite Coin3 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin3.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin3.animate(frameDurationA,0,5,true );
		}
		Coin3.setScale(2.5f); 
		Coin3.setVisible(false);
		Coin3.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[3] = new TextureAnimatedLongMapAnchor(Coin3, false,3);
		// Anchor 4
		AnimatedSprite Coin4 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin4.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin4.animate(frameDurationA,0,5,true );
		}
		Coin4.setScale(2.5f); 
		Coin4.setVisible(false);
		Coin4.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[4] = new TextureAnimatedLongMapAnchor(Coin4, false,4);
		// Anchor 5
		AnimatedSprite Coin5 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin5.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin5.animate(frameDurationA,0,5,true );
		}
		Coin5.setScale(2.5f); 
		Coin5.setVisible(false);
		Coin5.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[5] = new TextureAnimatedLongMapAnchor(Coin5, false,5);
		// Anchor 6
		AnimatedSprite Coin6 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin6.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin6.animate(frameDurationA,0,5,true );
		}
		Coin6.setScale(2.5f); 
		Coin6.setVisible(false);
		Coin6.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[6] = new TextureAnimatedLongMapAnchor(Coin6, false,6);
		// Anchor 7
		AnimatedSprite Coin7 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin7.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin7.animate(frameDurationA,0,5,true );
		}
		Coin7.setScale(2.5f); 
		Coin7.setVisible(false);
		Coin7.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[7] = new TextureAnimatedLongMapAnchor(Coin7, false,7);
		// Anchor 8
		AnimatedSprite Coin8 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin8.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin8.animate(frameDurationA,0,5,true );
		}
		Coin8.setScale(2.5f); 
		Coin8.setVisible(false);
		Coin8.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[8] = new TextureAnimatedLongMapAnchor(Coin8, false,8);
		// Anchor 9
		AnimatedSprite Coin9 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.CoinsTerrainAtlasTexture_t0);
		if(!Coin9.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Coin9.animate(frameDurationA,0,5,true );
		}
		Coin9.setScale(2.5f);
		Coin9.setVisible(false);
		Coin9.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[9] = new TextureAnimatedLongMapAnchor(Coin9, false,9);

		// Fuel
		gameLogicController.FuelTerrainAtlas_t0 = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Fuel uses the same 6×1 tiling and 256×64 atlas size as coins, so the same six frame
		// timings apply.
		gameLogicController.FuelTerrainAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameLogicController.FuelTerrainAtlas_t0, gameLogicController, "talsaBex/images/ground/objects/fuel.png", 0, 0, 6, 1);

		// Anchor 0
		AnimatedSprite Fuel0 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel0.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel0.animate(frameDurationA,0,5,true );
		}
		Fuel0.setScale(2.5f);
		Fuel0.setVisible(false);
		Fuel0.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[10] = new TextureAnimatedLongMapAnchor(Fuel0, false,10);

		// Anchor 1
		AnimatedSprite Fuel1 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel1.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel1.animate(frameDurationA,0,5,true );
		}
		Fuel1.setScale(2.5f); 
		Fuel1.setVisible(false);
		Fuel1.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[11] = new TextureAnimatedLongMapAnchor(Fuel1, false,11);

		// Anchor 2
		AnimatedSprite Fuel2 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel2.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel2.animate(frameDurationA,0,5,true );
		}
		Fuel2.setScale(2.5f); 
		Fuel2.setVisible(false);
		Fuel2.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[12] = new TextureAnimatedLongMapAnchor(Fuel2, false,12);

		// Anchor 3
		AnimatedSprite Fuel3 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel3.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel3.animate(frameDurationA,0,5,true );
		}
		Fuel3.setScale(2.5f); 
		Fuel3.setVisible(false);
		Fuel3.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[13] = new TextureAnimatedLongMapAnchor(Fuel3, false,13);

		// Anchor 4
		AnimatedSprite Fuel4 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel4.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel4.animate(frameDurationA,0,5,true );
		}
		Fuel4.setScale(2.5f); 
		Fuel4.setVisible(false);
		Fuel4.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[14] = new TextureAnimatedLongMapAnchor(Fuel4, false,14);

		// Anchor 5
		AnimatedSprite Fuel5 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel5.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel5.animate(frameDurationA,0,5,true );
		}
		Fuel5.setScale(2.5f); 
		Fuel5.setVisible(false);
		Fuel5.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[15] = new TextureAnimatedLongMapAnchor(Fuel5, false,15);

		// Anchor 6
		AnimatedSprite Fuel6 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel6.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel6.animate(frameDurationA,0,5,true );
		}
		Fuel6.setScale(2.5f); 
		Fuel6.setVisible(false);
		Fuel6.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[16] = new TextureAnimatedLongMapAnchor(Fuel6, false,16);

		// Anchor 7
		AnimatedSprite Fuel7 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel7.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel7.animate(frameDurationA,0,5,true );
		}
		Fuel7.setScale(2.5f); 
		Fuel7.setVisible(false);
		Fuel7.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[17] = new TextureAnimatedLongMapAnchor(Fuel7, false,17);

		// Anchor 8
		AnimatedSprite Fuel8 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel8.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel8.animate(frameDurationA,0,5,true );
		}
		Fuel8.setScale(2.5f); 
		Fuel8.setVisible(false);
		Fuel8.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[18] = new TextureAnimatedLongMapAnchor(Fuel8, false,18);

		// Anchor 9
		AnimatedSprite Fuel9 = new AnimatedSprite( 0f, 0f, tileW, tileH, gameLogicController.FuelTerrainAtlasTexture_t0);
		// Start animated
		if(!Fuel9.isAnimationRunning()){
			long[] frameDurationA = new long[]{ 75, 75, 75, 75, 75, 75 };
			Fuel9.animate(frameDurationA,0,5,true );
		}
		Fuel9.setScale(2.5f); 
		Fuel9.setVisible(false);
		Fuel9.setZIndex(CoinFuelZindex);
		MapCoinsFuelTextureArrayList[19] = new TextureAnimatedLongMapAnchor(Fuel9, false,19);


		/***************************************************************************
		 * Static Map Terrain ******************************************************
		 **************************************************************************/
		// Grass TERRAIN
		gameLogicController.TerrainTilesAtlas_t0 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameLogicController.TerrainTilesAtlasTexture_t0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass0.png", 0, 0);
		// The eight grass images share one 1024×512 atlas, so their offsets must keep the regions
		// apart. Columns start at x 0, 251, 502 and 755, and rows at y 0 and 121. That leaves 251,
		// 251, 253 and 269 pixels of width per column, and 121 pixels of height for the first row.
		// A wider or taller image would overlap its neighbour.
		gameLogicController.TerrainTilesAtlasTexture_t1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass1.png", 251, 0);
		gameLogicController.TerrainTilesAtlasTexture_t2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass2.png", 502, 0);
		gameLogicController.TerrainTilesAtlasTexture_t3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass3.png", 755, 0);
		gameLogicController.TerrainTilesAtlasTexture_t4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass4.png", 0, 121);
		gameLogicController.TerrainTilesAtlasTexture_t5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass5.png", 251, 121);
		gameLogicController.TerrainTilesAtlasTexture_t6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass6.png", 502, 121);
		gameLogicController.TerrainTilesAtlasTexture_t7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameLogicController.TerrainTilesAtlas_t0, gameLogicController, "talsaBex/images/ground/"+directory+"/grass7.png", 755, 121);

		// Each terrain tile gets a randomly chosen grass texture
		int tLIMIT = 30;
		// tLIMIT must not exceed the length of MapTerrainTextureArrayList (30), or the store below
		// throws.
		for ( int i = 0 ; i < tLIMIT ; i++ ) {
			Sprite tGrass;
			// Each tile picks its grass texture again on every load, so the same level looks
			// different between loads. A value outside 0–7 falls to the default case and uses
			// grass0.
			int n = game_commons.randInt(0,7);
			switch(n) {
			case 0:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t0);
				break;
			case 1:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t1);
				break;
			case 2:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t2);
				break;
			case 3:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t3);
				break;
			case 4:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t4);
				break;
			case 5:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t5);
				break;
			case 6:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t6);
				break;
			case 7:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t7);
				break;
			default:
				tGrass = new Sprite( 0f, 0f, gameLogicController.TerrainTilesAtlasTexture_t0);
			}
			tGrass.setVisible(false);
			// All grass tiles share z-index 360, in front of the flags (300) and behind the stones
			// (400).
			tGrass.setZIndex(360);
			// The third argument is the slot index and matches the array position.
			MapTerrainTextureArrayList[i] = new TextureTerrainAnchor(tGrass, false, i);
		}		

		/********************************************************************* 
		 * Start / End flags ************************************************* 
		 *********************************************************************/
		StartFlag = new Sprite( 0f, 0f, gameLogicController.StartTexture);
		// Both flags start hidden at the origin and share z-index 300.
		StartFlag.setVisible(false);
		StartFlag.setZIndex(EndStartZindex);

		EndFlag = new Sprite( 0f, 0f, gameLogicController.EndTexture);
		EndFlag.setVisible(false);
		EndFlag.setZIndex(EndStartZindex);

		/********************************************************************* 
		 * Texture Loader *****************************************************
		 *********************************************************************/
		// Load textures
		gameLogicController.mEngine.getTextureManager().loadTextures(
				gameLogicController.jointterrainAtlas,
				gameLogicController.ObjTerrainAtlas_t6,
				gameLogicController.ObjTerrainAtlas_t5,
				gameLogicController.ObjTerrainAtlas_t4,
				gameLogicController.ObjTerrainAtlas_t3,
				gameLogicController.ObjTerrainAtlas_t2,
				gameLogicController.ObjTerrainAtlas_t1,
				gameLogicController.ObjTerrainAtlas_t0,
				gameLogicController.CoinsTerrainAtlas_t0,
				gameLogicController.FuelTerrainAtlas_t0,
				gameLogicController.TerrainTilesAtlas_t0
				);

		/********************************************************************* 
		 * Attach Entities
		 * Instantiate all the static elements.. 
		 *********************************************************************/

		// Trees...
		scene.attachChild(Trees0);
		scene.attachChild(Trees1);
		scene.attachChild(Trees2);
		scene.attachChild(Trees3);
		scene.attachChild(Trees4);

		// Buildings
		scene.attachChild(Building0);
		scene.attachChild(Building1);
		scene.attachChild(Building2);
		scene.attachChild(Building3);
		scene.attachChild(Building4);

		// DeepStoneBig
		scene.attachChild(DeepStoneBig0);
		scene.attachChild(DeepStoneBig1) ;
		scene.attachChild(DeepStoneBig2);
		scene.attachChild(DeepStoneBig3);
		scene.attachChild(DeepStoneBig4);

		// DeepStoneSmall
		scene.attachChild(DeepStoneSmall0);
		scene.attachChild(DeepStoneSmall1)        ;
		scene.attachChild(DeepStoneSmall2)       ;
		scene.attachChild(DeepStoneSmall3)      ;
		scene.attachChild(DeepStoneSmall4)     ;

		// ForestBig
		scene.attachChild(ForestBig0);
		scene.attachChild(ForestBig1) ;
		scene.attachChild(ForestBig2);
		scene.attachChild(ForestBig3);
		scene.attachChild(ForestBig4);

		// ForestSmall
		scene.attachChild(ForestSmall0);
		scene.attachChild(ForestSmall1)        ;
		scene.attachChild(ForestSmall2)       ;
		scene.attachChild(ForestSmall3)      ;
		scene.attachChild(ForestSmall4)     ;

		// SimpleDetail
		scene.attachChild(SimpleDetail0);
		scene.attachChild(SimpleDetail1)     ;
		scene.attachChild(SimpleDetail2)    ;
		scene.attachChild(SimpleDetail3)   ;
		scene.attachChild(SimpleDetail4)  ;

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

		// Coins...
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

		// Terrain...
		for ( int i = 0 ; i < 30 ; i++ ) {
			// The bound 30 must equal tLIMIT and the length of MapTerrainTextureArrayList. Each
			// sprite is read back from the anchor the grass loop stored.
			scene.attachChild(MapTerrainTextureArrayList[i].element_sprite);
		}		

		scene.attachChild(StartFlag);
		scene.attachChild(EndFlag);

		// This default theme stays in effect when no branch below matches.
		String MusicTheme="S1L6";

		// The per-level loader runs only after the pools exist and are attached, and after the
		// start and end fields are reset. A levelId outside 1–50 runs no loader and plays S1L6.
		// Themes repeat across levels; for example, S2L3 plays for levels 12, 18 and 33.
		if(levelId == 1) {
			loadLevel1();
			MusicTheme="S1L6";
		}else if(levelId == 2) {
			loadLevel2();
			MusicTheme="S2L4";
		}else if(levelId == 3){ 
			loadLevel3();
			MusicTheme="S2L5";
		} else if(levelId == 4) {
			loadLevel4();
			MusicTheme="S2L6";
		} else if(levelId == 5) {
			loadLevel5();
			MusicTheme="S1L10";
		} else if(levelId == 6) {
			loadLevel6();
			MusicTheme="S1L2";
		} else if(levelId == 7) {
			loadLevel7();
			MusicTheme="S2L7";
		} else if(levelId == 8) {
			loadLevel8();
			MusicTheme="S2L8";
		} else if(levelId == 9) {
			loadLevel9();
			MusicTheme="S2L1";
		} else if(levelId == 10) {
			loadLevel10();
			MusicTheme="S1L5";
		} else if(levelId == 11) {
			loadLevel11();
			MusicTheme="S1L1";
		} else if(levelId == 12) {
			loadLevel12();
			MusicTheme="S2L3";
		} else if(levelId == 13) {
			loadLevel13();
			MusicTheme="S1L7";
		} else if(levelId == 14) {
			loadLevel14();
			MusicTheme="S1L9";
		} else if(levelId == 15) {
			loadLevel15();
			MusicTheme="S1L8";
		} else if(levelId == 16) {
			loadLevel16();
			MusicTheme="S2L10";
		} else if(levelId == 17) {
			loadLevel17();
			MusicTheme="S2L2";
		} else if(levelId == 18) {
			loadLevel18();
			MusicTheme="S2L3";
		} else if(levelId == 19) {
			loadLevel19();
			MusicTheme="S2L9";
		} else if(levelId == 20) {
			loadLevel20();
			MusicTheme="S2L10";
		} else if(levelId == 21) {
			loadLevel21();
			MusicTheme="S1L1";
		} else if(levelId == 22) {
			loadLevel22();
			MusicTheme="S1L2";
		} else if(levelId == 23) {
			loadLevel23();
			MusicTheme="S1L3";
		} else if(levelId == 24) {
			loadLevel24();
			MusicTheme="S1L4";
		} else if(levelId == 25) {
			loadLevel25();
			MusicTheme="S1L5";
		} else if(levelId == 26) {
			loadLevel26();
			MusicTheme="S1L6";
		} else if(levelId == 27) {
			loadLevel27();
			MusicTheme="S1L7";
		} else if(levelId == 28) {
			loadLevel28();
			MusicTheme="S1L8";
		} else if(levelId == 29) {
			loadLevel29();
			MusicTheme="S1L9";
		} else if(levelId == 30) {
			loadLevel30();
			MusicTheme="S1L10";
		} else if(levelId == 31) {
			loadLevel31();
			MusicTheme="S2L1";
		} else if(levelId == 32) {
			loadLevel32();
			MusicTheme="S2L2";
		} else if(levelId == 33) {
			loadLevel33();
			MusicTheme="S2L3";
		} else if(levelId == 34) {
			loadLevel34();
			MusicTheme="S2L4";
		} else if(levelId == 35) {
			loadLevel35();
			MusicTheme="S2L5";
		} else if(levelId == 36) {
			loadLevel36();
			MusicTheme="S1L6";
		} else if(levelId == 37) {
			loadLevel37();
			MusicTheme="S2L7";
		} else if(levelId == 38) {
			loadLevel38();
			MusicTheme="S2L8";
		} else if(levelId == 39) {
			loadLevel39();
			MusicTheme="S2L9";
		} else if(levelId == 40) {
			loadLevel40();
			MusicTheme="S2L10";
		} else if(levelId == 41) {
			loadLevel41();
			MusicTheme="S1L1";
		} else if(levelId == 42) {
			loadLevel42();
			MusicTheme="S1L2";
		} else if(levelId == 43) {
			loadLevel43();
			MusicTheme="S1L3";
		} else if(levelId == 44) {
			loadLevel44();
			MusicTheme="S1L4";
		} else if(levelId == 45) {
			loadLevel45();
			MusicTheme="S1L5";
		} else if(levelId == 46) {
			loadLevel46();
			MusicTheme="S1L6";
		} else if(levelId == 47) {
			loadLevel47();
			MusicTheme="S1L7";
		} else if(levelId == 48) {
			loadLevel48();
			MusicTheme="S1L8";
		} else if(levelId == 49) {
			loadLevel49();
			MusicTheme="S1L9";
		} else if(levelId == 50) {
			loadLevel50();
			MusicTheme="S1L10";
		}

		try {
			// The previous level's music is released before being replaced. Setting the field to
			// null before creating the new one means that, if loading throws, the field is left
			// null and not pointing at a released player.
			if(gameLogicController.mGameMusic!=null) {
				gameLogicController.mGameMusic.release();
				gameLogicController.mGameMusic = null;
			}

			// The theme name maps straight to a file name. For example, S1L6 becomes
			// music/levelmusic/S1L6.ogg, so each theme string must match an asset exactly.
			gameLogicController.mGameMusic = MusicFactory.createMusicFromAsset(gameLogicController.mEngine.getMusicManager(), gameLogicController,"music/levelmusic/"+MusicTheme+".ogg");
			gameLogicController.mGameMusic.setLooping(true);
			gameLogicController.mGameMusic.setVolume(1.0f);
			// A newly created music object is not playing yet, so play() starts it.
			if(!gameLogicController.mGameMusic.isPlaying()) {
				gameLogicController.mGameMusic.play();
			}
		} catch (final IOException e) {
			// On IOException the level still loads without music, and mGameMusic stays null.
			e.printStackTrace();
		}
	}

}
