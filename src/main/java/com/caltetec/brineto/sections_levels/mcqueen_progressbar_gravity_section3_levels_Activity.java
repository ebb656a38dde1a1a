/*
 * Keeps the section 2 screen and its left button and overrides only the right and tilt factories
 * to return section 3 types, passing this activity twice. The constructor runs after those of its
 * parents, so SECTION_NUM ends up as 3 whatever they set.
 */
package com.caltetec.brineto.sections_levels;

import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

/**
 * The section 3 gravity levels: section 2's screen, with this section's levels and HUD buttons.
 */
public class mcqueen_progressbar_gravity_section3_levels_Activity extends mcqueen_progressbar_gravity_section2_levels_Activity {

	public mcqueen_progressbar_gravity_section3_levels_Activity() {
		SECTION_NUM = 3;
	}

	@Override
	protected mcqueen_gravity_HUD_Button createHUDButtonRight(float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		return new mcqueen_gravity_HUD_Button_Right_Section3(pX, pY, pTiledTextureRegion, this, this);
	}

	@Override
	protected mcqueen_gravity_HUD_Button createHUDButtonTilt(float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		return new mcqueen_gravity_HUD_Button_Tilt_Section3(pX, pY, pTiledTextureRegion, this, this);
	}
}
