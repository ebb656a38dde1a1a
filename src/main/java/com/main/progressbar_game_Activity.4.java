package com.main;
import com.lorsavan.game_commons;
import org.andengine.entity.scene.Scene;
import org.andengine.helperclasses.Slider;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity built on AndEngine's LayoutGameActivity that also receives scroll, scene-touch and
 * slider-value events. The method below fills the shared part regions kept as static fields of
 * game_commons.
 */
public class progressbar_game_Activity extends LayoutGameActivity implements
		ScrollDetector.IScrollDetectorListener, Scene.IOnSceneTouchListener,
		Slider.OnSliderValueChangeListener {
	
	/**
	 * This prefix is used only for the banner image. The trailing slash lets file names be
	 * appended directly.
	 */
	private String game_path    = "images/game_high/";
	/**
	 * Every part image is named relative to this prefix and includes its own subfolder, such as
	 * "body/" or "wheels/".
	 */
	private String pieces_load_path    = "images/bus_pieces/";

	/**
	 * Cuts every shared part image from its atlas at a fixed pixel position and stores it in
	 * static arrays on game_commons. Each call assigns fresh arrays, replacing any from an earlier
	 * call. Groups share atlases and pick up where the previous group ended, so a moved or resized
	 * image can collide with its neighbours.
	 */
	public void load_shared_images() {

		// The banner is the only region from processingAltas and the only one under game_path.
		// Unlike the part regions, its buffer call is not made.
		game_commons.processing_banner_texture = game_commons.loadToSpriteMapTextureRegion(game_commons.processingAltas, game_path + "processing.png", 0, 0, this);

		
		// Only slots 3 and 7 are loaded. Slots 0–2 and 4–6 stay null, so code reading this array
		// must use those two indices or check for null.
		game_commons.image_shared_Appareil = new TextureRegion[8]; 
		game_commons.image_shared_Appareil[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Appareil_Main_textureatlas1, pieces_load_path + "appareil/appareil_3.png", 521,   0, this);
		// Only the appareil regions and the two loops guard this call. A failure here is swallowed
		// and loading moves on to the body regions.
		try{game_commons.image_shared_Appareil[3].setTextureRegionBufferManaged(false);}catch(Exception e){}
		game_commons.image_shared_Appareil[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Appareil_Main_textureatlas1, pieces_load_path + "appareil/appareil_0.png", 274, 129, this);
		try{game_commons.image_shared_Appareil[7].setTextureRegionBufferManaged(false);}catch(Exception e){}

		// Body regions sit in a grid of two columns and five rows per atlas: x is 0 or 501, y is
		// 0, 200, 400, 600 or 800. That gives ten cells per atlas. Groups run on without gaps: P1
		// takes the first eight cells of atlas1, and P2 starts in its last row. File names are
		// "body", then the group digit, then the slot digit, so body23 is P2 slot 3.
		game_commons.image_shared_Body_X4_P1 = new TextureRegion[8]; 
		// From here the buffer call is unguarded. If the loader returns null, the
		// NullPointerException ends the method. The array being built keeps null slots, and every
		// later field keeps whatever it held before.
		game_commons.image_shared_Body_X4_P1[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body10.png",   0,   0, this); game_commons.image_shared_Body_X4_P1[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body11.png", 501,   0, this); game_commons.image_shared_Body_X4_P1[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body12.png",   0, 200, this); game_commons.image_shared_Body_X4_P1[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body13.png", 501, 200, this); game_commons.image_shared_Body_X4_P1[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body14.png",   0, 400, this); game_commons.image_shared_Body_X4_P1[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body15.png", 501, 400, this); game_commons.image_shared_Body_X4_P1[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body16.png",   0, 600, this); game_commons.image_shared_Body_X4_P1[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P1[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body17.png", 501, 600, this); game_commons.image_shared_Body_X4_P1[7].setTextureRegionBufferManaged(false);
		
		// P2 spans two atlases. Slots 0–1 fill the last row of atlas1, and slots 2–7 start at the
		// top of atlas2.
		game_commons.image_shared_Body_X4_P2 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P2[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body20.png",   0, 800, this); game_commons.image_shared_Body_X4_P2[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas1, pieces_load_path + "body/body21.png", 501, 800, this); game_commons.image_shared_Body_X4_P2[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body22.png",   0,   0, this); game_commons.image_shared_Body_X4_P2[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body23.png", 501,   0, this); game_commons.image_shared_Body_X4_P2[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body24.png",   0, 200, this); game_commons.image_shared_Body_X4_P2[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body25.png", 501, 200, this); game_commons.image_shared_Body_X4_P2[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body26.png",   0, 400, this); game_commons.image_shared_Body_X4_P2[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P2[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body27.png", 501, 400, this); game_commons.image_shared_Body_X4_P2[7].setTextureRegionBufferManaged(false);
		
		// P3 fills rows 3 and 4 of atlas2, then the top two rows of atlas3.
		game_commons.image_shared_Body_X4_P3 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P3[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body30.png",   0, 600, this); game_commons.image_shared_Body_X4_P3[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body31.png", 501, 600, this); game_commons.image_shared_Body_X4_P3[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body32.png",   0, 800, this); game_commons.image_shared_Body_X4_P3[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas2, pieces_load_path + "body/body33.png", 501, 800, this); game_commons.image_shared_Body_X4_P3[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body34.png",   0,   0, this); game_commons.image_shared_Body_X4_P3[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body35.png", 501,   0, this); game_commons.image_shared_Body_X4_P3[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body36.png",   0, 200, this); game_commons.image_shared_Body_X4_P3[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P3[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body37.png", 501, 200, this); game_commons.image_shared_Body_X4_P3[7].setTextureRegionBufferManaged(false);
		
		// P4 fills the rest of atlas3 from y 400. Its last two slots open atlas4 at y 0.
		game_commons.image_shared_Body_X4_P4 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P4[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body40.png",   0, 400, this); game_commons.image_shared_Body_X4_P4[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body41.png", 501, 400, this); game_commons.image_shared_Body_X4_P4[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body42.png",   0, 600, this); game_commons.image_shared_Body_X4_P4[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body43.png", 501, 600, this); game_commons.image_shared_Body_X4_P4[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body44.png",   0, 800, this); game_commons.image_shared_Body_X4_P4[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas3, pieces_load_path + "body/body45.png", 501, 800, this); game_commons.image_shared_Body_X4_P4[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body46.png",   0,   0, this); game_commons.image_shared_Body_X4_P4[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P4[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body47.png", 501,   0, this); game_commons.image_shared_Body_X4_P4[7].setTextureRegionBufferManaged(false);
		
		// P5 fills atlas4 from y 200 down. Together with the two P4 cells, that is exactly ten.
		game_commons.image_shared_Body_X4_P5 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P5[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body50.png",   0, 200, this); game_commons.image_shared_Body_X4_P5[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body51.png", 501, 200, this); game_commons.image_shared_Body_X4_P5[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body52.png",   0, 400, this); game_commons.image_shared_Body_X4_P5[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body53.png", 501, 400, this); game_commons.image_shared_Body_X4_P5[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body54.png",   0, 600, this); game_commons.image_shared_Body_X4_P5[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body55.png", 501, 600, this); game_commons.image_shared_Body_X4_P5[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body56.png",   0, 800, this); game_commons.image_shared_Body_X4_P5[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P5[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas4, pieces_load_path + "body/body57.png", 501, 800, this); game_commons.image_shared_Body_X4_P5[7].setTextureRegionBufferManaged(false);
		
		// P6 starts a fresh atlas5 at (0, 0). P7 then uses its last row.
		game_commons.image_shared_Body_X4_P6 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P6[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body60.png",   0,   0, this); game_commons.image_shared_Body_X4_P6[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body61.png", 501,   0, this); game_commons.image_shared_Body_X4_P6[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body62.png",   0, 200, this); game_commons.image_shared_Body_X4_P6[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body63.png", 501, 200, this); game_commons.image_shared_Body_X4_P6[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body64.png",   0, 400, this); game_commons.image_shared_Body_X4_P6[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body65.png", 501, 400, this); game_commons.image_shared_Body_X4_P6[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body66.png",   0, 600, this); game_commons.image_shared_Body_X4_P6[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P6[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body67.png", 501, 600, this); game_commons.image_shared_Body_X4_P6[7].setTextureRegionBufferManaged(false);
		
		// P7 spans atlas5 and atlas6. Slots 2–7 start at the top of atlas6.
		game_commons.image_shared_Body_X4_P7 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P7[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body70.png",   0, 800, this); game_commons.image_shared_Body_X4_P7[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas5, pieces_load_path + "body/body71.png", 501, 800, this); game_commons.image_shared_Body_X4_P7[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body72.png",   0,   0, this); game_commons.image_shared_Body_X4_P7[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body73.png", 501,   0, this); game_commons.image_shared_Body_X4_P7[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body74.png",   0, 200, this); game_commons.image_shared_Body_X4_P7[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body75.png", 501, 200, this); game_commons.image_shared_Body_X4_P7[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body76.png",   0, 400, this); game_commons.image_shared_Body_X4_P7[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P7[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body77.png", 501, 400, this); game_commons.image_shared_Body_X4_P7[7].setTextureRegionBufferManaged(false);
		
		// P8 ends atlas6 and opens atlas7. Slots 4–7 sit at y 0 and 200 there.
		game_commons.image_shared_Body_X4_P8 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X4_P8[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body80.png",   0, 600, this); game_commons.image_shared_Body_X4_P8[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body81.png", 501, 600, this); game_commons.image_shared_Body_X4_P8[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body82.png",   0, 800, this); game_commons.image_shared_Body_X4_P8[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas6, pieces_load_path + "body/body83.png", 501, 800, this); game_commons.image_shared_Body_X4_P8[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body84.png",   0,   0, this); game_commons.image_shared_Body_X4_P8[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body85.png", 501,   0, this); game_commons.image_shared_Body_X4_P8[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body86.png",   0, 200, this); game_commons.image_shared_Body_X4_P8[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X4_P8[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body87.png", 501, 200, this); game_commons.image_shared_Body_X4_P8[7].setTextureRegionBufferManaged(false);

		// X6_P1 uses files body90–97. Slots 0–5 fill atlas7 from y 400. Slots 6–7 open atlas8 at y
		// 0, the row above the seats.
		game_commons.image_shared_Body_X6_P1 = new TextureRegion[8]; 
		game_commons.image_shared_Body_X6_P1[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body90.png",   0, 400, this); game_commons.image_shared_Body_X6_P1[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body91.png", 501, 400, this); game_commons.image_shared_Body_X6_P1[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body92.png",   0, 600, this); game_commons.image_shared_Body_X6_P1[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body93.png", 501, 600, this); game_commons.image_shared_Body_X6_P1[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body94.png",   0, 800, this); game_commons.image_shared_Body_X6_P1[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas7, pieces_load_path + "body/body95.png", 501, 800, this); game_commons.image_shared_Body_X6_P1[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "body/body96.png",   0, 0, this); game_commons.image_shared_Body_X6_P1[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Body_X6_P1[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "body/body97.png", 501, 0, this); game_commons.image_shared_Body_X6_P1[7].setTextureRegionBufferManaged(false);
		
		// Seats share Body atlas8 with the last X6_P1 regions and with Wheels5 further down, at y
		// 713 and 867. They lie in one row at y 200, at x 0, 101, 201 and on to 701.
		game_commons.image_shared_Seats    = new TextureRegion[8];
		game_commons.image_shared_Seats[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat0.png",   0, 200, this); game_commons.image_shared_Seats[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat1.png", 101, 200, this); game_commons.image_shared_Seats[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat2.png", 201, 200, this); game_commons.image_shared_Seats[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat3.png", 301, 200, this); game_commons.image_shared_Seats[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat4.png", 401, 200, this); game_commons.image_shared_Seats[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat5.png", 501, 200, this); game_commons.image_shared_Seats[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat6.png", 601, 200, this); game_commons.image_shared_Seats[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Seats[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "seats/seat7.png", 701, 200, this); game_commons.image_shared_Seats[7].setTextureRegionBufferManaged(false);
		
		// Nine slots, but only 0–7 are loaded, so slot 8 stays null. Disks sit in one row at y 401
		// of the wheels atlas, 100 px apart after the first.
		game_commons.image_shared_Disk     = new TextureRegion[9];
		game_commons.image_shared_Disk[0]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk0.png",   0, 401, this); game_commons.image_shared_Disk[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[1]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk1.png", 101, 401, this); game_commons.image_shared_Disk[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[2]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk2.png", 201, 401, this); game_commons.image_shared_Disk[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[3]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk3.png", 301, 401, this); game_commons.image_shared_Disk[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[4]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk4.png", 401, 401, this); game_commons.image_shared_Disk[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[5]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk5.png", 501, 401, this); game_commons.image_shared_Disk[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[6]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk6.png", 601, 401, this); game_commons.image_shared_Disk[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Disk[7]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "disc/disk7.png", 701, 401, this); game_commons.image_shared_Disk[7].setTextureRegionBufferManaged(false);

		// Slot 2 takes the transmission image from the engines folder, not a chassis file. It sits
		// at (0, 709) on the wheels atlas, left of intake_0 at (231, 709).
		game_commons.image_shared_Chassis = new TextureRegion[3]; 
		game_commons.image_shared_Chassis[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "chassis/chassis0.png", 308, 555, this); game_commons.image_shared_Chassis[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Chassis[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "chassis/chassis1.png", 308, 616, this); game_commons.image_shared_Chassis[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Chassis[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "engines/transmision.png", 0, 709, this); game_commons.image_shared_Chassis[2].setTextureRegionBufferManaged(false);
	
		// Engines sit three per row, at x 0, 301, 602 and y 0, 151, 301. Engine7 ends at (301,
		// 301), and the exhaust set fills the cell after it on the same atlas.
		game_commons.image_shared_Engines = new TextureRegion[8]; 
		game_commons.image_shared_Engines[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine0.png",   0,   0, this); game_commons.image_shared_Engines[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine1.png", 301,   0, this); game_commons.image_shared_Engines[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine2.png", 602,   0, this); game_commons.image_shared_Engines[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine3.png",   0, 151, this); game_commons.image_shared_Engines[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine4.png", 301, 151, this); game_commons.image_shared_Engines[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine5.png", 602, 151, this); game_commons.image_shared_Engines[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine6.png",   0, 301, this); game_commons.image_shared_Engines[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Engines[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "engines/engine7.png", 301, 301, this); game_commons.image_shared_Engines[7].setTextureRegionBufferManaged(false);
	
		// Number regions lie in a grid on the atlas, six per row
		game_commons.image_shared_Numbers = new TextureRegion[7]; 
		int sprit_index_X = 0;
		int sprit_index_Y = 0;
		// The loop end must stay below the array length of 7. The assignment inside the loop is
		// outside the try, so index 7 would throw ArrayIndexOutOfBoundsException and end the
		// method.
		for(int f = 0; f <= 6; f++)
		{
			// The bound of 78 is the grid's capacity: six columns times thirteen rows. Past index
			// 77 the row reset below would reuse cell (0, 0). With the loop ending at 6, every
			// slot from 0 to 6 is loaded.
			if(f <  78)
				game_commons.image_shared_Numbers[f] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "numbers/numbers_" + f + ".png", 148 * sprit_index_X, 76 * sprit_index_Y, this); 
			// A slot that the bound above left null makes this call throw, and the catch lets the
			// loop go on. Any other exception from the call is swallowed as well.
			try{game_commons.image_shared_Numbers[f].setTextureRegionBufferManaged(false);}catch(Exception e){}
			sprit_index_X++;
			if(sprit_index_X > 5){sprit_index_X = 0; sprit_index_Y++;}
			// The Y reset after row 12 only fires once 78 cells are used. The seven numbers here
			// fill row 0 and start row 1. Index 5 sits at (740, 0), and index 6 wraps to (0, 76).
			if(sprit_index_Y > 12)sprit_index_Y = 0;
		}
		
		// Flame regions lie in a grid on the atlas, four per row
		game_commons.image_shared_Flames = new TextureRegion[7]; 
		// The counters must be reset here. After the numbers loop they still hold X 1, Y 1, which
		// would shift every flame by one cell.
		sprit_index_X = 0;
		sprit_index_Y = 0;
		for(int f = 0; f <= 6; f++)
		{
			// Thirty-two is four columns times eight rows, the point where the row reset below
			// wraps to the first cell. The seven flames fill row 0 and part of row 1, so flames_6
			// lands at (512, 114).
			if(f <  32)
				game_commons.image_shared_Flames[f] = game_commons.loadToSpriteMapTextureRegion(game_commons.Flames_Main_textureatlas1, pieces_load_path + "flames/flames_" + f + ".png", 256 * sprit_index_X, 114 * sprit_index_Y, this); 
			// A null slot or a failing call here is swallowed the same way, and the loop
			// continues.
			try{game_commons.image_shared_Flames[f].setTextureRegionBufferManaged(false);}catch(Exception e){}
			sprit_index_X++;
			if(sprit_index_X > 3){sprit_index_X = 0; sprit_index_Y++;}
			// As with the numbers, the Y reset is unreachable for seven flames. It only matters if
			// the loop grows past index 31.
			if(sprit_index_Y > 7)sprit_index_Y = 0;
		}
		
		// Air images lie in one row at y 0, roughly 142 px apart. Stickers and the background
		// share this atlas below them, so resizing one group means checking the other two.
		game_commons.image_shared_Air     = new TextureRegion[7];
		game_commons.image_shared_Air[0]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_0.png",  0, 0, this); game_commons.image_shared_Air[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[1]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_1.png",142, 0, this); game_commons.image_shared_Air[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[2]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_2.png",285, 0, this); game_commons.image_shared_Air[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[3]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_3.png",427, 0, this); game_commons.image_shared_Air[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[4]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_4.png",569, 0, this); game_commons.image_shared_Air[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[5]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_5.png",711, 0, this); game_commons.image_shared_Air[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Air[6]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "air/air_6.png",852, 0, this); game_commons.image_shared_Air[6].setTextureRegionBufferManaged(false);
	
		// Stickers lie in one row at y 53, 101 px apart.
		game_commons.image_shared_Stikers     = new TextureRegion[7];
		game_commons.image_shared_Stikers[0]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_0.png",  0, 53, this); game_commons.image_shared_Stikers[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[1]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_1.png",101, 53, this); game_commons.image_shared_Stikers[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[2]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_2.png",202, 53, this); game_commons.image_shared_Stikers[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[3]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_3.png",303, 53, this); game_commons.image_shared_Stikers[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[4]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_4.png",404, 53, this); game_commons.image_shared_Stikers[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[5]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_5.png",505, 53, this); game_commons.image_shared_Stikers[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Stikers[6]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "stickers/sticker_6.png",606, 53, this); game_commons.image_shared_Stikers[6].setTextureRegionBufferManaged(false);
		
		// This is a single region, not an array. It sits at y 160, below the stickers on the
		// air/stickers atlas, and comes from the photo folder.
		game_commons.image_white_Background     = game_commons.loadToSpriteMapTextureRegion(game_commons.Air_Stikers__Main_textureatlas1, pieces_load_path + "photo/zbackground.png",  0, 160, this);    game_commons.image_white_Background.setTextureRegionBufferManaged(false);
		
		// Intakes lie in two rows: four at y 709 from x 231, and three at y 771 from x 0, about
		// 166 px apart. They share the row at y 709 with the transmission region.
		game_commons.image_shared_Intake = new TextureRegion[7];
		game_commons.image_shared_Intake[0]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_0.png",231, 709, this); game_commons.image_shared_Intake[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[1]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_1.png",397, 709, this); game_commons.image_shared_Intake[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[2]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_2.png",563, 709, this); game_commons.image_shared_Intake[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[3]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_3.png",729, 709, this); game_commons.image_shared_Intake[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[4]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_4.png",  0, 771, this); game_commons.image_shared_Intake[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[5]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_5.png",167, 771, this); game_commons.image_shared_Intake[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Intake[6]  = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "intake/intake_6.png",333, 771, this); game_commons.image_shared_Intake[6].setTextureRegionBufferManaged(false);
		
		// Ailerons sit five per row, 200 px apart, at y 211 and 411, so aileron5 wraps to (0,
		// 411). The file names are spelled "aleron".
		game_commons.image_shared_Aileron = new TextureRegion[7];
		game_commons.image_shared_Aileron[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron0.png",   0, 211, this); game_commons.image_shared_Aileron[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron1.png", 201, 211, this); game_commons.image_shared_Aileron[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron2.png", 401, 211, this); game_commons.image_shared_Aileron[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron3.png", 601, 211, this); game_commons.image_shared_Aileron[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron4.png", 801, 211, this); game_commons.image_shared_Aileron[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron5.png",   0, 411, this); game_commons.image_shared_Aileron[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Aileron[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "aileron/aleron6.png", 201, 411, this); game_commons.image_shared_Aileron[6].setTextureRegionBufferManaged(false);
		
		// Left shocks continue the y 411 row right after aileron6 at (201, 411). They run 50 px
		// apart from x 401 to 751.
		game_commons.image_shared_ShocksL = new TextureRegion[8];
		game_commons.image_shared_ShocksL[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L0.png", 401, 411, this); game_commons.image_shared_ShocksL[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L1.png", 451, 411, this); game_commons.image_shared_ShocksL[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L2.png", 501, 411, this); game_commons.image_shared_ShocksL[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L3.png", 551, 411, this); game_commons.image_shared_ShocksL[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L4.png", 601, 411, this); game_commons.image_shared_ShocksL[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L5.png", 651, 411, this); game_commons.image_shared_ShocksL[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L6.png", 701, 411, this); game_commons.image_shared_ShocksL[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksL[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_L7.png", 751, 411, this); game_commons.image_shared_ShocksL[7].setTextureRegionBufferManaged(false);
		
		// Right shocks continue that row from x 801 to 951. Slots 4–7 wrap to y 541 from x 0.
		game_commons.image_shared_ShocksR = new TextureRegion[8];
		game_commons.image_shared_ShocksR[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R0.png", 801, 411, this); game_commons.image_shared_ShocksR[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R1.png", 851, 411, this); game_commons.image_shared_ShocksR[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R2.png", 901, 411, this); game_commons.image_shared_ShocksR[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R3.png", 951, 411, this); game_commons.image_shared_ShocksR[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R4.png",   0, 541, this); game_commons.image_shared_ShocksR[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R5.png",  51, 541, this); game_commons.image_shared_ShocksR[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R6.png", 101, 541, this); game_commons.image_shared_ShocksR[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_ShocksR[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "shocks/shock_R7.png", 151, 541, this); game_commons.image_shared_ShocksR[7].setTextureRegionBufferManaged(false);
		
		// Slots are filled in atlas order, not index order, and all eight get set. Struct4 starts
		// at (201, 541), just past shock_R7 at (151, 541). The rest sit in pairs at y 645, 740 and
		// 815.
		game_commons.image_shared_Structs = new TextureRegion[8];
		game_commons.image_shared_Structs[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody4.png", 201, 541, this); game_commons.image_shared_Structs[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody5.png", 589, 541, this); game_commons.image_shared_Structs[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody2.png", 0,   645, this); game_commons.image_shared_Structs[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody7.png", 378, 645, this); game_commons.image_shared_Structs[7].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody0.png", 0,   740, this); game_commons.image_shared_Structs[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody6.png", 379, 740, this); game_commons.image_shared_Structs[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody1.png", 0,   815, this); game_commons.image_shared_Structs[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Structs[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Numbers_Ailerons_Main_textureatlas1, pieces_load_path + "struct/chbody3.png", 378, 815, this); game_commons.image_shared_Structs[3].setTextureRegionBufferManaged(false);
		
		// Exhaust continues the engine grid. ex0 takes the free cell at (602, 301) after engine7.
		// The rest run three per row at y 451, 601 and 751.
		game_commons.image_shared_Exhaust = new TextureRegion[8];
		game_commons.image_shared_Exhaust[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex0.png", 602,   301, this); game_commons.image_shared_Exhaust[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex1.png",   0,   451, this); game_commons.image_shared_Exhaust[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex2.png", 301,   451, this); game_commons.image_shared_Exhaust[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex3.png", 601,   451, this); game_commons.image_shared_Exhaust[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex4.png",   0,   601, this); game_commons.image_shared_Exhaust[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex5.png", 301,   601, this); game_commons.image_shared_Exhaust[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex6.png", 601,   601, this); game_commons.image_shared_Exhaust[6].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Exhaust[7] = game_commons.loadToSpriteMapTextureRegion(game_commons.Engines_Exhaust_Main_textureatlas1, pieces_load_path + "exhaust/ex7.png",   0,   751, this); game_commons.image_shared_Exhaust[7].setTextureRegionBufferManaged(false);
	
		// Wheels1 to Wheels4 hold w0–w27 in order, seven per array. Array k (counting from 1),
		// slot i, is file w(7·(k−1)+i). On this atlas, wN lies at column N mod 10 and row N div
		// 10. Columns are at 0, 101, …, 901 and rows at 0, 101, 201, so w14 is at (401, 101) and
		// w20 at (0, 201).
		game_commons.image_shared_Wheels1 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels1[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w0.png",   0,   0, this); game_commons.image_shared_Wheels1[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w1.png", 101,   0, this); game_commons.image_shared_Wheels1[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w2.png", 201,   0, this); game_commons.image_shared_Wheels1[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w3.png", 301,   0, this); game_commons.image_shared_Wheels1[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w4.png", 401,   0, this); game_commons.image_shared_Wheels1[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w5.png", 501,   0, this); game_commons.image_shared_Wheels1[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels1[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w6.png", 601,   0, this); game_commons.image_shared_Wheels1[6].setTextureRegionBufferManaged(false);
	
		// Wheels2 crosses a row. w7–w9 end row 0, and w10 starts row 1 at (0, 101).
		game_commons.image_shared_Wheels2 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels2[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w7.png",  701,   0, this); game_commons.image_shared_Wheels2[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w8.png",  801,   0, this); game_commons.image_shared_Wheels2[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w9.png",  901,   0, this); game_commons.image_shared_Wheels2[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w10.png",   0, 101, this); game_commons.image_shared_Wheels2[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w11.png", 101, 101, this); game_commons.image_shared_Wheels2[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w12.png", 201, 101, this); game_commons.image_shared_Wheels2[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels2[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w13.png", 301, 101, this); game_commons.image_shared_Wheels2[6].setTextureRegionBufferManaged(false);
		
		// Wheels3 ends with w20, the first cell of row 2.
		game_commons.image_shared_Wheels3 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels3[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w14.png", 401, 101, this); game_commons.image_shared_Wheels3[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w15.png", 501, 101, this); game_commons.image_shared_Wheels3[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w16.png", 601, 101, this); game_commons.image_shared_Wheels3[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w17.png", 701, 101, this); game_commons.image_shared_Wheels3[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w18.png", 801, 101, this); game_commons.image_shared_Wheels3[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w19.png", 901, 101, this); game_commons.image_shared_Wheels3[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels3[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w20.png",   0, 201, this); game_commons.image_shared_Wheels3[6].setTextureRegionBufferManaged(false);
	
		game_commons.image_shared_Wheels4 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels4[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w21.png", 101, 201, this); game_commons.image_shared_Wheels4[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w22.png", 201, 201, this); game_commons.image_shared_Wheels4[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w23.png", 301, 201, this); game_commons.image_shared_Wheels4[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w24.png", 401, 201, this); game_commons.image_shared_Wheels4[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w25.png", 501, 201, this); game_commons.image_shared_Wheels4[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w26.png", 601, 201, this); game_commons.image_shared_Wheels4[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels4[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w27.png", 701, 201, this); game_commons.image_shared_Wheels4[6].setTextureRegionBufferManaged(false);
		
		// Wheels5 (w28–w34) is not on the wheels atlas. It lives on Body atlas8 at y 713 and 867,
		// below the seats.
		game_commons.image_shared_Wheels5 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels5[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w28.png", 114, 713, this); game_commons.image_shared_Wheels5[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w29.png", 269, 713, this); game_commons.image_shared_Wheels5[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w30.png", 423, 713, this); game_commons.image_shared_Wheels5[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w31.png", 577, 713, this); game_commons.image_shared_Wheels5[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w32.png", 730, 713, this); game_commons.image_shared_Wheels5[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w33.png",   0, 867, this); game_commons.image_shared_Wheels5[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels5[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Body_Main_textureatlas8, pieces_load_path + "wheels/w34.png", 155, 867, this); game_commons.image_shared_Wheels5[6].setTextureRegionBufferManaged(false);
		
		// Wheels6 (w35–w41) returns to the wheels atlas on the y 301 row from x 301. It does not
		// follow the N mod 10 layout: w35 is at (301, 301), not (501, 301). Row 401 below it holds
		// the disks.
		game_commons.image_shared_Wheels6 = new TextureRegion[7]; 
		game_commons.image_shared_Wheels6[0] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w35.png", 301, 301, this); game_commons.image_shared_Wheels6[0].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[1] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w36.png", 401, 301, this); game_commons.image_shared_Wheels6[1].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[2] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w37.png", 501, 301, this); game_commons.image_shared_Wheels6[2].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[3] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w38.png", 601, 301, this); game_commons.image_shared_Wheels6[3].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[4] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w39.png", 701, 301, this); game_commons.image_shared_Wheels6[4].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[5] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w40.png", 801, 301, this); game_commons.image_shared_Wheels6[5].setTextureRegionBufferManaged(false);
		game_commons.image_shared_Wheels6[6] = game_commons.loadToSpriteMapTextureRegion(game_commons.Wheels_Intake_Main_textureatlas1, pieces_load_path + "wheels/w41.png", 901, 301, this); game_commons.image_shared_Wheels6[6].setTextureRegionBufferManaged(false);
		
	}
}
