/*
 * Static state shared across the game: a bonus aura angle and timestamp set at class load, a limit
 * and counter for manually added bodies, and the three bonus effect kinds.
 */
package com.brineto;

public class gravity_commons {

    public static int BONUS_AURA_angle = 0;
    /**
     * Captured once, when the class is first loaded.
     */
    public static long Rotating_BONUS_AURA_cTime = System.currentTimeMillis();

    //preset:
    public static int maxBodyAddedManually = 5;

    //saved game:
    public static int currentBodyAddedManually = 0;

    // ===========================================================
    // Enum
    // ===========================================================
    //BONUS_FX:
    public enum gravity_bonus_model{
        BIG_FX, TURBO_FX, TURBINE_FX
    }


}
