/*
 * Specialises the section 1 gravity screen for section 2 by overriding its factory methods. Each
 * HUD factory returns the section 2 button class for the given place and texture, passing this
 * activity twice. The toolbar factory builds a section 2 animated button from the caller's image,
 * mass, shape and size data. It adds the activity's engine, texture map, shape library, level
 * entities, physics world, level index and camera bound.
 */
package com.brineto.sections_levels;

import com.lorsavan.game_commons;
import com.torvinor.commons.CustomSprite;
import com.velterio.gravity_HUD_Button;
import com.velterio.gravity_HUD_Button_Left_Section2;
import com.velterio.gravity_HUD_Button_Right_Section2;
import com.velterio.gravity_HUD_Button_Tilt_Section2;
import com.velterio.gravity_animated_button_Section2;
import com.velterio.gravity_animated_object;
import com.welnerel.PixelPerfectTiledTextureRegion;

/**
 * The section 2 gravity levels: section 1's screen, with this section's levels and HUD and toolbar buttons.
 */
public class progressbar_gravity_section2_levels_Activity extends progressbar_gravity_section1_levels_Activity {

	public progressbar_gravity_section2_levels_Activity() {
		// The superclass constructor runs first, so this assignment replaces whatever value that
		// constructor left in SECTION_NUM.
		SECTION_NUM = 2;
	}

	@Override
	protected gravity_HUD_Button createHUDButtonLeft(float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		return new gravity_HUD_Button_Left_Section2(pX, pY, pTiledTextureRegion, this, this);
	}

	@Override
	protected gravity_HUD_Button createHUDButtonRight(float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		return new gravity_HUD_Button_Right_Section2(pX, pY, pTiledTextureRegion, this, this);
	}

	@Override
	protected gravity_HUD_Button createHUDButtonTilt(float pX, float pY, PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		return new gravity_HUD_Button_Tilt_Section2(pX, pY, pTiledTextureRegion, this, this);
	}

	@Override
	protected gravity_animated_object createToolbarButton(PixelPerfectTiledTextureRegion pTiledTextureRegion, int pMass, int pI, String pMask, String pShapeData,
			CustomSprite pHighlight, int pWidth, int pHeight) {
		// Only the button class differs between the sections. SECTION_NUM and actualLevelIndex are
		// read when the button is made, and pWidth and pHeight are each passed twice.
		return new gravity_animated_button_Section2(game_commons.get_id(), 12, 452, 10, pTiledTextureRegion, 1f, this, mEngine, 120, 60, 1, 1, 0, 0, null,
				gameTextureRegionHashMap, gamePhysicsEditorShapeLibrary, levelEntities, levelWorldPhysics, pMass, pI, pMask, pShapeData, SECTION_NUM,
				actualLevelIndex, cameraBound, pHighlight, pWidth, pHeight, pWidth, pHeight);
	}
}
