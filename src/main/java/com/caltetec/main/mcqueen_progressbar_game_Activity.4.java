package com.caltetec.main;
import com.caltetec.commons.mcqueen_game_commons;
import org.andengine.entity.scene.Scene;
import org.andengine.helperclasses.Slider;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity that also listens for scroll, scene-touch and slider events. The method shown loads
 * every shared piece image into static fields of mcqueen_game_commons.
 */
public class mcqueen_progressbar_game_Activity extends LayoutGameActivity implements
		ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener, Slider.OnSliderValueChangeListener {

	/* Load images for sprites. */
	private String game_path = "images/mcqueen/game_high/";
	/**
	 * Root for all piece images. The subfolder and file name are appended directly, so the
	 * trailing slash is required.
	 */
	private String pieces_load_path = "images/mcqueen/bus_pieces/";

	/**
	 * Fills the shared static texture-region fields of mcqueen_game_commons, using this activity
	 * as the context for every load. The atlas fields are only read here, never created, so they
	 * must be set up before this runs. Each call builds new arrays and replaces the earlier ones,
	 * so any sprite that still holds an old region keeps pointing into the old array's objects.
	 * Any exception not caught below stops the method, and every field assigned after that point
	 * keeps its previous value.
	 */
	public void load_shared_images() {
		// The static banner texture is placed at the origin of its own atlas.
		mcqueen_game_commons.processing_banner_texture = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(mcqueen_game_commons.processingAltas,
						game_path + "processing.png", 0, 0, this);
		// The animated banner is loaded with a tile grid of 8 by 1 from processani.png.
		mcqueen_game_commons.processing_banner_ani_texture = mcqueen_game_commons
				.loadToSpriteMapTiledTextureRegion(
						mcqueen_game_commons.processingAltas_ani, game_path + "processani.png", 0,
						0, 8, 1, this);
		// ///////////////////////////Alpha Pieces.
		mcqueen_game_commons.image_shared_Appareil = new TextureRegion[8];
		// Only slots 3 and 7 of this eight-slot array are filled here; slots 0-2 and 4-6 stay null
		// after this method. Code that reads the array must stay on those two indices or check for
		// null.
		mcqueen_game_commons.image_shared_Appareil[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Appareil_Main_textureatlas1, pieces_load_path
								+ "appareil/appareil_3.png", 510 + 11, 0, this);
		// Any exception from the flag call is swallowed, including the one thrown when the loader
		// returned null. A failed load therefore leaves the slot as the loader returned it and
		// loading goes on. The plain calls further down have no such guard, so a null region there
		// ends the whole method.
		try {
			mcqueen_game_commons.image_shared_Appareil[3].setTextureRegionBufferManaged(false);
		} catch (Exception e) {
		}
		// Slot 7 is filled from appareil_0.png, so the digit in the file name does not give the
		// array index. The region starts at x 274, which is left of slot 3's x of 521. The other
		// region must therefore stay within 274 pixels wide, or the y of 129 must keep the two
		// regions on separate rows.
		mcqueen_game_commons.image_shared_Appareil[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Appareil_Main_textureatlas1, pieces_load_path
								+ "appareil/appareil_0.png", 274, 128 + 1, this);
		try {
			mcqueen_game_commons.image_shared_Appareil[7].setTextureRegionBufferManaged(false);
		} catch (Exception e) {
		}

		// ///////////////////////////Body Pieces.
		mcqueen_game_commons.image_shared_Body_X4_P1 = new TextureRegion[8];
		// ////////////Pattern 1.
		mcqueen_game_commons.image_shared_Body_X4_P1[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body10.png", 0, 0, this);
		// Every region loaded in this method gets the same false flag. A region added here should
		// be set the same way so that all pieces are handled alike by the engine.
		mcqueen_game_commons.image_shared_Body_X4_P1[0].setTextureRegionBufferManaged(false);
		// The right column starts at 500 + 1, so left-column body images must be no wider than 501
		// px. The same column rule holds on every body atlas below.
		mcqueen_game_commons.image_shared_Body_X4_P1[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body11.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body12.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body13.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body14.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body15.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body16.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P1[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body17.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P1[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 2.
		mcqueen_game_commons.image_shared_Body_X4_P2 = new TextureRegion[8];
		// Pattern 1 used the first eight cells of atlas 1, so pattern 2 starts in the last row, y
		// 800. Its remaining six pieces continue at the top of atlas 2. Moving any body piece
		// means reflowing every later cell, because the patterns share atlases back to back.
		mcqueen_game_commons.image_shared_Body_X4_P2[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body20.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas1, pieces_load_path
								+ "body/body21.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[1].setTextureRegionBufferManaged(false);
		// This is the first cell of Body_Main_textureatlas2: row 0, left column. Patterns 2 and 3
		// share this atlas: six cells for pattern 2 and four for pattern 3, ten cells in all.
		mcqueen_game_commons.image_shared_Body_X4_P2[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body22.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body23.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body24.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body25.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body26.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P2[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body27.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P2[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 3.
		mcqueen_game_commons.image_shared_Body_X4_P3 = new TextureRegion[8];
		mcqueen_game_commons.image_shared_Body_X4_P3[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body30.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body31.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body32.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas2, pieces_load_path
								+ "body/body33.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[3].setTextureRegionBufferManaged(false);
		// Pattern 3 overflows here into atlas 3 at y 0. Atlas 3 then holds four cells of pattern 3
		// and six of pattern 4 (y 400 to 800).
		mcqueen_game_commons.image_shared_Body_X4_P3[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body34.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body35.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body36.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P3[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body37.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P3[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 4.
		mcqueen_game_commons.image_shared_Body_X4_P4 = new TextureRegion[8];
		mcqueen_game_commons.image_shared_Body_X4_P4[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body40.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body41.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body42.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body43.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body44.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas3, pieces_load_path
								+ "body/body45.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[5].setTextureRegionBufferManaged(false);
		// The last two pieces of pattern 4 open atlas 4 at y 0. Pattern 5 then fills y 200 to 800
		// completely, which leaves no free cell on atlas 4.
		mcqueen_game_commons.image_shared_Body_X4_P4[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body46.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P4[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body47.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P4[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 5.
		mcqueen_game_commons.image_shared_Body_X4_P5 = new TextureRegion[8];
		mcqueen_game_commons.image_shared_Body_X4_P5[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body50.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body51.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body52.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body53.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body54.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body55.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body56.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P5[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas4, pieces_load_path
								+ "body/body57.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P5[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 6.
		mcqueen_game_commons.image_shared_Body_X4_P6 = new TextureRegion[8];
		// Pattern 6 starts a fresh atlas 5 at y 0 because atlas 4 is full. Its eight pieces use
		// rows 0 to 600, and pattern 7 takes the last row.
		mcqueen_game_commons.image_shared_Body_X4_P6[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body60.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body61.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body62.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body63.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body64.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body65.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body66.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P6[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body67.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P6[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 7.
		mcqueen_game_commons.image_shared_Body_X4_P7 = new TextureRegion[8];
		mcqueen_game_commons.image_shared_Body_X4_P7[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body70.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas5, pieces_load_path
								+ "body/body71.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[1].setTextureRegionBufferManaged(false);
		// Pattern 7 continues on atlas 6 from y 0. Six of its pieces are on atlas 6 and two are on
		// atlas 5.
		mcqueen_game_commons.image_shared_Body_X4_P7[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body72.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body73.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body74.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body75.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body76.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P7[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body77.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X4_P7[7].setTextureRegionBufferManaged(false);
		// ////////////Pattern 8.
		mcqueen_game_commons.image_shared_Body_X4_P8 = new TextureRegion[8];
		mcqueen_game_commons.image_shared_Body_X4_P8[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body80.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body81.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body82.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas6, pieces_load_path
								+ "body/body83.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[3].setTextureRegionBufferManaged(false);
		// Pattern 8 splits four and four: y 600 and 800 on atlas 6, then y 0 and 200 on atlas 7.
		mcqueen_game_commons.image_shared_Body_X4_P8[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body84.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body85.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body86.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X4_P8[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body87.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Body_X4_P8[7].setTextureRegionBufferManaged(false);
		// ////////////Body X6 Pattern 1.
		mcqueen_game_commons.image_shared_Body_X6_P1 = new TextureRegion[8];
		// The X6 pattern 1 body uses the body9N.png files and continues the same grid at atlas 7,
		// y 400. Its last two pieces spill into atlas 8.
		mcqueen_game_commons.image_shared_Body_X6_P1[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body90.png", 0, 400, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body91.png", 500 + 1, 400, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body92.png", 0, 600, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body93.png", 500 + 1, 600, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body94.png", 0, 800, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas7, pieces_load_path
								+ "body/body95.png", 500 + 1, 800, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[5].setTextureRegionBufferManaged(false);
		// These two pieces occupy atlas 8 row 0. The seats start at y 200 and Wheels5 starts at y
		// 713, so these images must stay at most 200 px tall.
		mcqueen_game_commons.image_shared_Body_X6_P1[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "body/body96.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Body_X6_P1[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "body/body97.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Body_X6_P1[7].setTextureRegionBufferManaged(false);
		// ///////////Seats.
		mcqueen_game_commons.image_shared_Seats = new TextureRegion[8];
		// Seats go in a single row at y 200 on atlas 8, placed every 101 px: x = 100*i + 1 for i
		// >= 1 and x 0 for seat 0. For example, seat3 lands at x 301. Each seat must fit within
		// about 100 px of width.
		mcqueen_game_commons.image_shared_Seats[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat0.png", 0, 200, this);
		mcqueen_game_commons.image_shared_Seats[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat1.png", 100 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat2.png", 200 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat3.png", 300 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat4.png", 400 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat5.png", 500 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat6.png", 600 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Seats[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
								+ "seats/seat7.png", 700 + 1, 200, this);
		mcqueen_game_commons.image_shared_Seats[7].setTextureRegionBufferManaged(false);
		// //////////disks.
		mcqueen_game_commons.image_shared_Disk = new TextureRegion[9];
		// Nine slots are allocated, but indices 0 to 7 are filled here, so index 8 is null after
		// this method. The disks form one row at y 401 on the wheel atlas, every 101 px, directly
		// below the Wheels6 row.
		mcqueen_game_commons.image_shared_Disk[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk0.png", 0, 401, this);
		mcqueen_game_commons.image_shared_Disk[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk1.png", 100 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk2.png", 200 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk3.png", 300 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk4.png", 400 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk5.png", 500 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk6.png", 600 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Disk[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "disc/disk7.png", 700 + 1, 401, this);
		mcqueen_game_commons.image_shared_Disk[7].setTextureRegionBufferManaged(false);

		// The chassis array mixes two chassis images with the transmission, which is loaded from
		// the engines folder into slot 2.
		mcqueen_game_commons.image_shared_Chassis = new TextureRegion[3];
		// Chassis 0 is at (308, 555) and chassis 1 at (308, 616). Chassis 0 must therefore be no
		// taller than 61 px.
		mcqueen_game_commons.image_shared_Chassis[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "chassis/chassis0.png", 300 + 8, 515 + 40, this);
		mcqueen_game_commons.image_shared_Chassis[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Chassis[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "chassis/chassis1.png", 300 + 8, 555 + 61, this);
		mcqueen_game_commons.image_shared_Chassis[1].setTextureRegionBufferManaged(false);
		// The transmission opens the row at y 709 that the intakes share. The first intake starts
		// at x 231, so this image must be at most 231 px wide.
		mcqueen_game_commons.image_shared_Chassis[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "engines/transmision.png", 0, 668 + 41, this);
		mcqueen_game_commons.image_shared_Chassis[2].setTextureRegionBufferManaged(false);

		// ////////////Engines.
		mcqueen_game_commons.image_shared_Engines = new TextureRegion[8];
		// Engines use a three-by-three grid on Engines_Exhaust_Main_textureatlas1 with columns at
		// x 0, 301 and 602 and rows at y 0, 151 and 301. Eight engines fill all but the last cell.
		mcqueen_game_commons.image_shared_Engines[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine0.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Engines[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine1.png", 300 + 1, 0, this);
		mcqueen_game_commons.image_shared_Engines[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine2.png", 600 + 2, 0, this);
		mcqueen_game_commons.image_shared_Engines[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine3.png", 0, 150 + 1, this);
		mcqueen_game_commons.image_shared_Engines[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine4.png", 300 + 1, 150 + 1, this);
		mcqueen_game_commons.image_shared_Engines[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine5.png", 600 + 2, 150 + 1, this);
		mcqueen_game_commons.image_shared_Engines[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine6.png", 0, 300 + 1, this);
		mcqueen_game_commons.image_shared_Engines[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Engines[7] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "engines/engine7.png", 300 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Engines[7].setTextureRegionBufferManaged(false);
		// //////////Numbers.
		mcqueen_game_commons.image_shared_Numbers = new TextureRegion[7];
		// xnn and ynn are the column and row of the next number image in the atlas grid. They are
		// reused later for the flames grid.
		int xnn = 0;
		int ynn = 0;
		// Seven number images go into a grid of six 148 px columns and 76 px rows. Indices 0 to 5
		// fill row 0, and index 6 wraps to (0, 76).
		for (int i = 0; i <= 6; i++) {
			if(i<78){
			mcqueen_game_commons.image_shared_Numbers[i] = mcqueen_game_commons
					.loadToSpriteMapTextureRegion(
							mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1,
							pieces_load_path + "numbers/numbers_" + i + ".png", xnn * 148, ynn * 76, this);
			}
			// The flag call is guarded as in the slots above, so a missing number file leaves its
			// slot as returned and the loop keeps going.
			try {
				mcqueen_game_commons.image_shared_Numbers[i].setTextureRegionBufferManaged(false);
			} catch (Exception e) {
			}
			// After the sixth column, xnn wraps to 0 and the row advances. For example, after i =
			// 5, xnn becomes 0 and ynn becomes 1.
			xnn++;
			if (xnn > 5) {
				xnn = 0;
				ynn++;
			}
			if(ynn>12){ynn=0;}
		}
		// //////////Flames.
		mcqueen_game_commons.image_shared_Flames = new TextureRegion[7];
		// The column and row counters must be reset here, or the flames would start where the
		// numbers grid stopped.
		xnn = 0;
		ynn = 0;
		// Flames use a four-column grid of 256 by 114 px cells. Indices 0 to 3 fill row 0 and 4 to
		// 6 go to row 1; flames_5.png, for example, lands at (256, 114).
		for (int i = 0; i <= 6; i++) {
			if(i<32){
			mcqueen_game_commons.image_shared_Flames[i] = mcqueen_game_commons
					.loadToSpriteMapTextureRegion(
							mcqueen_game_commons.Flames_Main_textureatlas1, pieces_load_path
									+ "flames/flames_" + i + ".png", xnn * 256, ynn * 114, this);
			}
			try {
				mcqueen_game_commons.image_shared_Flames[i].setTextureRegionBufferManaged(false);
			} catch (Exception e) {
			}
			xnn++;
			// The wrap comes after column 3, matching the four 256 px columns.
			if (xnn > 3) {
				xnn = 0;
				ynn++;
			}
			if(ynn>7){ynn=0;}
		}
		// ///////////Air.
		mcqueen_game_commons.image_shared_Air = new TextureRegion[7];
		// Air images form one row at y 0 on the air/sticker atlas at about 142 px steps. The
		// stickers start at y 53, so each air image must be at most 53 px tall.
		mcqueen_game_commons.image_shared_Air[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_0.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Air[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_1.png", 141 + 1, 0, this);
		mcqueen_game_commons.image_shared_Air[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_2.png", 283 + 2, 0, this);
		mcqueen_game_commons.image_shared_Air[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_3.png", 425 + 2, 0, this);
		mcqueen_game_commons.image_shared_Air[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_4.png", 567 + 2, 0, this);
		mcqueen_game_commons.image_shared_Air[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_5.png", 709 + 2, 0, this);
		mcqueen_game_commons.image_shared_Air[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Air[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
						+ "air/air_6.png", 851 + 1, 0, this);
		mcqueen_game_commons.image_shared_Air[6].setTextureRegionBufferManaged(false);
		// /////////Stickers.
		mcqueen_game_commons.image_shared_Stikers = new TextureRegion[7];
		// Stickers form one row at y 53. Each x is 100*i + i (0, 101, 202, ..., 606), which leaves
		// each sticker a 101 px slot.
		mcqueen_game_commons.image_shared_Stikers[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_0.png", 0, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_1.png", 100 + 1, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_2.png", 200 + 2, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_3.png", 300 + 3, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_4.png", 400 + 4, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_5.png", 500 + 5, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Stikers[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "stickers/sticker_6.png", 600 + 6, 52 + 1, this);
		mcqueen_game_commons.image_shared_Stikers[6].setTextureRegionBufferManaged(false);
		// /////////white back.
		mcqueen_game_commons.image_white_Background = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path
								+ "photo/zbackground.png", 0, 100 + 60, this);
		// The white background is placed at y 160, below the sticker row. Stickers must therefore
		// be no taller than 107 px.
		mcqueen_game_commons.image_white_Background.setTextureRegionBufferManaged(false);
		// /////////Intakes
		mcqueen_game_commons.image_shared_Intake = new TextureRegion[7];
		// Intakes step by 166 px along y 709: 231, 397, 563 and 729. From index 4 they wrap to a
		// second row at y 771.
		mcqueen_game_commons.image_shared_Intake[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_0.png", 230 + 1, 668 + 41, this);
		mcqueen_game_commons.image_shared_Intake[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_1.png", 396 + 1, 668 + 41, this);
		mcqueen_game_commons.image_shared_Intake[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_2.png", 562 + 1, 668 + 41, this);
		mcqueen_game_commons.image_shared_Intake[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_3.png", 728 + 1, 668 + 41, this);
		mcqueen_game_commons.image_shared_Intake[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_4.png", 0, 730 + 41, this);
		// The second intake row is 62 px below the first (709 to 771), which limits the first-row
		// intakes to 62 px in height.
		mcqueen_game_commons.image_shared_Intake[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_5.png", 166 + 1, 730 + 41, this);
		mcqueen_game_commons.image_shared_Intake[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Intake[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
								+ "intake/intake_6.png", 332 + 1, 730 + 41, this);
		mcqueen_game_commons.image_shared_Intake[6].setTextureRegionBufferManaged(false);
		// //////////Ailerons.
		mcqueen_game_commons.image_shared_Aileron = new TextureRegion[7];
		// Ailerons share Numbers_Ailerons_Main_textureatlas1 with the number grid. They start at y
		// 211, clear of the two number rows that end at y 152. Five go at 200 px steps, then two
		// more wrap to y 411.
		mcqueen_game_commons.image_shared_Aileron[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron0.png", 0, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron1.png", 200 + 1, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron2.png", 400 + 1, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron3.png", 600 + 1, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron4.png", 800 + 1, 210 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron5.png", 0, 410 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Aileron[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "aileron/aleron6.png", 200 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_Aileron[6].setTextureRegionBufferManaged(false);
		// //////////Shockers Left
		mcqueen_game_commons.image_shared_ShocksL = new TextureRegion[8];
		// Left shocks fill the rest of row y 411 in pairs 50 px apart: 401, 451, 501, 551 and so
		// on. Each shock must be no wider than 50 px.
		mcqueen_game_commons.image_shared_ShocksL[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L0.png", 400 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L1.png", 400 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L2.png", 500 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L3.png", 500 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L4.png", 600 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L5.png", 600 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L6.png", 700 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksL[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_L7.png", 700 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksL[7].setTextureRegionBufferManaged(false);
		// //////////Shockers Right
		mcqueen_game_commons.image_shared_ShocksR = new TextureRegion[8];
		// Right shocks continue the same 50 px pairs from x 801 to 951 on row y 411.
		mcqueen_game_commons.image_shared_ShocksR[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R0.png", 800 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R1.png", 800 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R2.png", 900 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R3.png", 900 + 50 + 1, 410 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[3].setTextureRegionBufferManaged(false);
		// The row is full at x 951, so the last four right shocks wrap to y 541 at 0, 51, 101 and
		// 151.
		mcqueen_game_commons.image_shared_ShocksR[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R4.png", 0, 540 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R5.png", 50 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R6.png", 100 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_ShocksR[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "shocks/shock_R7.png", 150 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_ShocksR[7].setTextureRegionBufferManaged(false);

		// ///////////Struct
		mcqueen_game_commons.image_shared_Structs = new TextureRegion[8];
		// Struct slots are filled in atlas order, top to bottom (4, 5, 2, 7, 0, 6, 1, 3), not
		// index order. Readers see only the index, so the load order can change without effect as
		// long as each index keeps its own file.
		mcqueen_game_commons.image_shared_Structs[4] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody4.png", 200 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_Structs[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[5] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody5.png", 588 + 1, 540 + 1, this);
		mcqueen_game_commons.image_shared_Structs[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[2] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody2.png", 0, 50 + 595, this);
		mcqueen_game_commons.image_shared_Structs[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[7] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody7.png", 378, 50 + 595, this);
		mcqueen_game_commons.image_shared_Structs[7].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[0] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody0.png", 0, 100 + 640, this);
		mcqueen_game_commons.image_shared_Structs[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[6] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody6.png", 378 + 1, 100 + 640, this);
		mcqueen_game_commons.image_shared_Structs[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[1] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody1.png", 0, 175 + 640, this);
		mcqueen_game_commons.image_shared_Structs[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Structs[3] = mcqueen_game_commons
				.loadToSpriteMapTextureRegion(
						mcqueen_game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path
								+ "struct/chbody3.png", 378, 175 + 640, this);
		mcqueen_game_commons.image_shared_Structs[3].setTextureRegionBufferManaged(false);
		// ////////////Exhausts.
		mcqueen_game_commons.image_shared_Exhaust = new TextureRegion[8];
		// Exhaust 0 takes the ninth engine-grid cell at (602, 301). The other exhausts continue in
		// rows at y 451, 601 and 751 at x 0, 301 and 601.
		mcqueen_game_commons.image_shared_Exhaust[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex0.png", 600 + 2, 300 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex1.png", 0, 450 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex2.png", 300 + 1, 450 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex3.png", 600 + 1, 450 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex4.png", 0, 600 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex5.png", 300 + 1, 600 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex6.png", 600 + 1, 600 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[6].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Exhaust[7] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path
						+ "exhaust/ex7.png", 0, 750 + 1, this);
		mcqueen_game_commons.image_shared_Exhaust[7].setTextureRegionBufferManaged(false);

		// ////////////Wheels1.
		mcqueen_game_commons.image_shared_Wheels1 = new TextureRegion[7];
		// Wheels on Wheels_Intake_Main_textureatlas1 follow a ten-column grid of 101 px cells.
		// File wN.png sits at column N mod 10 and row N / 10, each offset by 100 steps plus 1
		// except at 0. For example, w14.png lands at (401, 101) and w20.png at (0, 201).
		mcqueen_game_commons.image_shared_Wheels1[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w0.png", 0, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w1.png", 100 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w2.png", 200 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w3.png", 300 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w4.png", 400 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w5.png", 500 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels1[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w6.png", 600 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels1[6].setTextureRegionBufferManaged(false);
		// ////////// Wheels2.
		mcqueen_game_commons.image_shared_Wheels2 = new TextureRegion[7];
		// Wheels2 continues the same grid from w7. Its index 0 is therefore cell (701, 0), and the
		// row wraps after w9 to (0, 101) for w10.
		mcqueen_game_commons.image_shared_Wheels2[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w7.png", 700 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels2[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w8.png", 800 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels2[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w9.png", 900 + 1, 0, this);
		mcqueen_game_commons.image_shared_Wheels2[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w10.png", 0, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels2[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w11.png", 100 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels2[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w12.png", 200 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels2[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels2[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w13.png", 300 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels2[6].setTextureRegionBufferManaged(false);
		// ////////////Wheels3.
		mcqueen_game_commons.image_shared_Wheels3 = new TextureRegion[7];
		// Wheels3 picks up at w14 (401, 101) and wraps to the third row for w20 at (0, 201).
		mcqueen_game_commons.image_shared_Wheels3[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w14.png", 400 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w15.png", 500 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w16.png", 600 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w17.png", 700 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w18.png", 800 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w19.png", 900 + 1, 100 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels3[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w20.png", 0, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels3[6].setTextureRegionBufferManaged(false);
		// ///////////////Wheels4.
		mcqueen_game_commons.image_shared_Wheels4 = new TextureRegion[7];
		// Wheels4 takes w21 to w27, continuing row y 201 from x 101 to x 701.
		mcqueen_game_commons.image_shared_Wheels4[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w21.png", 100 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w22.png", 200 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w23.png", 300 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w24.png", 400 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w25.png", 500 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w26.png", 600 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels4[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w27.png", 700 + 1, 200 + 1, this);
		mcqueen_game_commons.image_shared_Wheels4[6].setTextureRegionBufferManaged(false);
		// ////////Wheels5.
		mcqueen_game_commons.image_shared_Wheels5 = new TextureRegion[7];
		// Wheels5 is the one wheel set placed on Body_Main_textureatlas8 instead of the wheel
		// atlas. Its cells step by about 154 px: 114, 269, 423, 577 and 730 at y 713. That keeps
		// it clear of the seat row at y 200.
		mcqueen_game_commons.image_shared_Wheels5[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w28.png", 0 + 114, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w29.png", 155 + 114, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w30.png", 423, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w31.png", 577, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w32.png", 730, 713, this);
		mcqueen_game_commons.image_shared_Wheels5[4].setTextureRegionBufferManaged(false);
		// The last two Wheels5 pieces wrap to a second row at y 867 with x 0 and 155. The first
		// row's images must stay under 154 px tall.
		mcqueen_game_commons.image_shared_Wheels5[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w33.png", 0, 867, this);
		mcqueen_game_commons.image_shared_Wheels5[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels5[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Body_Main_textureatlas8, pieces_load_path
						+ "wheels/w34.png", 155, 867, this);
		mcqueen_game_commons.image_shared_Wheels5[6].setTextureRegionBufferManaged(false);
		// /////////Wheels6.
		mcqueen_game_commons.image_shared_Wheels6 = new TextureRegion[7];
		// Wheels6 resumes the wheel-atlas grid on row y 301 at x 301 and runs to x 901. The disks
		// sit at y 401, so these wheels must be at most 100 px tall.
		mcqueen_game_commons.image_shared_Wheels6[0] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w35.png", 300 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[0].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[1] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w36.png", 400 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[1].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[2] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w37.png", 500 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[2].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[3] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w38.png", 600 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[3].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[4] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w39.png", 700 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[4].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[5] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w40.png", 800 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[5].setTextureRegionBufferManaged(false);
		mcqueen_game_commons.image_shared_Wheels6[6] = mcqueen_game_commons.loadToSpriteMapTextureRegion(
				mcqueen_game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path
						+ "wheels/w41.png", 900 + 1, 300 + 1, this);
		mcqueen_game_commons.image_shared_Wheels6[6].setTextureRegionBufferManaged(false);

	}

}
