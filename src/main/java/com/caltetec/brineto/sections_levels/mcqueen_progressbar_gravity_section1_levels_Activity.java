/*
 * Reuses the section 2 screen and its left and right buttons and swaps in only section 1's tilt
 * button. Because this constructor runs after the parent's, SECTION_NUM ends up as 1.
 */
package com.caltetec.brineto.sections_levels;

import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

/**
 * The section 1 gravity levels: section 2's screen, with this section's levels and HUD buttons.
 */
public class mcqueen_progressbar_gravity_section1_levels_Activity extends mcqueen_progressbar_gravity_section2_levels_Activity {

	public mcqueen_progressbar_gravity_section1_levels_Activity() {
		SECTION_NUM = 1;
	}

	@Override
	protected mcqueen_gravity_HUD_Button createHUDButtonTilt(float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion) {
		return new mcqueen_gravity_HUD_Button_Tilt_Section1(pX, pY, pTiledTextureRegion, this, this);
	}
}
