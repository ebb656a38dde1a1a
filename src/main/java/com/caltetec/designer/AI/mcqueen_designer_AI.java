/*
 * Holds game-wide state as static fields, so that level code, buttons and other classes read and
 * write one shared copy without passing references around. The constructor is empty because every
 * member is static. CURRENT_LEVEL chooses which level's objects other classes act on; the brake
 * button switches on it and handles only levels 1 and 2. The primitive fields are volatile, so a
 * write made on one thread (for example the touch thread or the update thread) is seen by the next
 * read on another thread. Volatile does not make read-then-write steps such as an increment
 * atomic.
 */
package com.caltetec.designer.AI;

import com.caltetec.designer.core.mcqueen_banner_indicator;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.LayoutGameActivity;

public class mcqueen_designer_AI {

	/**
	 * These references start as null and are assigned from outside this class, so reading them
	 * before that assignment gives null.
	 */
	public static LayoutGameActivity designer_Context;
	public static Engine designer_Engine;

	public mcqueen_designer_AI() {

	}

	/**
	 * Per-car action codes, all starting at 1.
	 */
	public static volatile int AI_action_opponent1 = 1;
	public static volatile int AI_action_opponent2 = 1;
	public static volatile int AI_action_opponent3 = 1;
	public static volatile int AI_action_opponent4 = 1;
	public static volatile int AI_action_opponent5 = 1;
	public static volatile int AI_action_police = 1;
	/**
	 * Per-car speed multipliers, all starting at 1.0f.
	 */
	public static volatile float opponent1_speed_inc = 1.0f;
	public static volatile float opponent2_speed_inc = 1.0f;
	public static volatile float opponent3_speed_inc = 1.0f;
	public static volatile float opponent4_speed_inc = 1.0f;
	public static volatile float opponent5_speed_inc = 1.0f;
	public static volatile float police_speed_inc = 1.0f;

	public static volatile float extra_speed_inc = 1.0f;
	public static volatile float extra2_speed_inc = 1.0f;

	/**
	 * Starts at 1. The brake button's switches handle only 1 and 2. For any other value its
	 * touches just return true and its updates do nothing.
	 */
	public static volatile int CURRENT_LEVEL = 1;
	/**
	 * Long values that all start at 0 and are shared by every class that reads this state.
	 */
	public static volatile long opponent1_cTime = 0;
	public static volatile long opponent2_cTime = 0;
	public static volatile long opponent3_cTime = 0;
	public static volatile long opponent4_cTime = 0;
	public static volatile long opponent5_cTime = 0;
	public static volatile long police_cTime = 0;
	public static volatile long extra_cTime = 0;
	public static volatile long extra2_cTime = 0;
	public static volatile long mcqueen_collides_delay_cTime = 0;
	public static volatile long opponent1_collides_delay_cTime = 0;
	public static volatile long opponent2_collides_delay_cTime = 0;
	public static volatile long weather_clouds_layer1_cTime = 0;
	public static volatile long weather_clouds_layer2_cTime = 0;
	public static volatile long IS_MCQUEEN_DRIFT_WARNED_cTime = 0;
	public static volatile long police_RUNdelay_cTime = 0;
	public static volatile long speedmeter_cTime = 0;
	public static volatile long mcqueen_cTime = 0;
	public static volatile long mcqueen_outlane_cTime = 0;
	public static volatile long mcqueen_target_cTime = 0;
	public static volatile long finger_banner_target_cTime = 0;

	/**
	 * Paired trigger and dangerous-turn flags for each car, all false at start.
	 */
	public static volatile boolean AI_action_trigger_mcqueen = false;
	public static volatile boolean DANGEROUS_TURN_MCQUEEN = false;
	public static volatile boolean AI_action_trigger_op1 = false;
	public static volatile boolean DANGEROUS_TURN_OP1 = false;
	public static volatile boolean AI_action_trigger_op2 = false;
	public static volatile boolean DANGEROUS_TURN_OP2 = false;
	public static volatile boolean AI_action_trigger_police = false;
	public static volatile boolean DANGEROUS_TURN_POLICE = false;
	public static volatile boolean AI_action_trigger_extra = false;
	public static volatile boolean DANGEROUS_TURN_EXTRA = false;
	public static volatile boolean AI_action_trigger_extra2 = false;
	public static volatile boolean DANGEROUS_TURN_EXTRA2 = false;

	/**
	 * These banner indicators stay null until something assigns them.
	 */
	public static mcqueen_banner_indicator startEngine_indicator;
	public static mcqueen_banner_indicator reload_indicator;
	public static mcqueen_banner_indicator damage_highlight;
	public static mcqueen_banner_indicator speed_HighSpeedWarning;
	public static mcqueen_banner_indicator speed_HighCornersWarning;
	public static mcqueen_banner_indicator exit_indicator;
	public static mcqueen_banner_indicator startRace_indicator;
}
