/*
 * Drives per-frame behavior for one tiled animated sprite in the designer race levels, chosen by
 * the Action and SubAction codes given to the constructor and by the level number in
 * mcqueen_designer_AI.CURRENT_LEVEL. On each engine update onManagedUpdate picks a branch and then
 * hands off to the base class so frames and modifiers advance. Branches start frame animations
 * whose end callbacks start the race or show the losing state, spin the outlane or target sprite
 * on timers, or blink the finger banner. They read and write static scene objects in
 * mcqueen_designer_init_lev1 or mcqueen_designer_init_lev2 and static deadlines in
 * mcqueen_designer_AI, so all instances share that state. The inherited flags
 * oThis_object_animate_now and oThis_object_moving_now must be true for a branch to act, and three
 * fade helpers change alpha over one second, only fadeOut removing the sprite afterwards.
 */
package com.caltetec.designer;

import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import android.util.Log;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev2;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * One tiled sprite whose behavior each frame is picked by Action and SubAction; the texture region
 * given to the constructor is stored in both oTiledTextureRegion and ppTextureRegion.
 */
public class mcqueen_designer_animated_part extends mcqueen_designer_animated_object implements mcqueen_IPixelPerfectShape {
    /**
     * Milliseconds each tile is shown, passed to every animate call; the 100 default is replaced
     * by the constructor's tinterval. For the four-tile intro at 100 ms, one pass lasts 400 ms.
     */
    private long interval = 100;
    /**
     * Activity handed to bSpeedControls and bStartRace when the SubAction 1 animation ends; it is
     * kept in a field because that callback runs later, long after the constructor returns.
     */
    private LayoutGameActivity cActivity;
    /**
     * Loop flag passed to the animate calls; the SubAction 1 call passes false instead.
     */
    private boolean infinite_loop;

    /**
     * Behavior code read every frame in onManagedUpdate: 1 plays tiles 0 to 3, 2 plays a full
     * animation chosen by SubAction, 3 spins the outlane sprite until this object has moved past
     * 150 units, 4 spins the target sprite, 5 blinks the finger banner; any other value does
     * nothing. Being public and read each frame, it can be changed after construction.
     */
    public int Action = 0;
    /**
     * Only read when Action is 2, to pick which end-of-animation callback is attached. Level 1
     * knows 1 and 3 to 7, level 2 also 8 to 10; other values, 2 included, start no animation.
     */
    public int SubAction = 0;

    /**
     * Point the Action 3 branch measures this object's travel from; it has to be set before
     * oThis_object_moving_now turns true, or the distance is measured from (0, 0).
     */
    public float distance_calc_start_positionX= 0;
    public float distance_calc_start_positionY= 0;

    /**
     * Per-instance phase of the finger banner blink: false means the next 200 ms tick calls
     * NDfadeOut, true means it calls fadeIn. Starting false, the first tick fades out.
     */
    private boolean trigger_action = false;

    /**
     * Copies placement, tile grid and timing arguments into the inherited fields, applies tScale
     * to both axes and stores the behavior codes that onManagedUpdate switches on.
     */
    public mcqueen_designer_animated_part(int tid, int tzindex, float pX, float pY, mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion, float tScale, LayoutGameActivity tActivity, Engine tEngine, int tTilesWith, int tTilesHeight, int tTilesColumn, int tTilesRow, long tinterval, int tduration_ms, boolean tinfinite_loop, int tAction, int tSubAction){
        // The base constructor has to receive position and texture region first, since Java
        // requires it before any field assignment.
        super(pX,pY,pTiledTextureRegion);

        this.oId=tid;
        // A z-index only changes draw order once the parent re-sorts its children.
        this.setZIndex(tzindex);
        // oBig_pos_X and oBig_pos_Y keep the spawn position given here, independent of later
        // movement.
        this.oBig_pos_X=pX;
        this.oBig_pos_Y=pY;
        this.oId=tid;

        this.oTilesWith=tTilesWith;
        this.oTilesHeight=tTilesHeight;
        this.oTilesRow=tTilesRow;
        this.oTilesColumn=tTilesColumn;
        this.oTiledTextureRegion=pTiledTextureRegion;
        this.ppTextureRegion=pTiledTextureRegion;
        this.interval =tinterval;

        this.duration_ms=tduration_ms;
        this.infinite_loop=tinfinite_loop;
        // oRotation_angle starts at 360 for every part, whatever the arguments.
        this.oRotation_angle=360;
        this.cActivity=tActivity;

        this.oScale=tScale;
        // Same factor on X and Y, so tScale 0.5 halves width and height and keeps the aspect
        // ratio.
        this.setScaleX(this.oScale);
        this.setScaleY(this.oScale);
        this.ppTextureRegion=pTiledTextureRegion;

        Action = tAction;
        SubAction = tSubAction;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // Level number selects the static scene holder: 1 uses mcqueen_designer_init_lev1, 2 uses
        // mcqueen_designer_init_lev2, anything else skips straight to the base update.
        switch (mcqueen_designer_AI.CURRENT_LEVEL){
            case 1:
                switch (this.Action) {
                    case 1: //intro finger
                        // Guarded by isAnimationRunning so the four-tile run is started once
                        // rather than restarted every frame. When it stops, the next frame with
                        // oThis_object_animate_now still true starts it again, so the intro keeps
                        // cycling until that flag is cleared.
                        if (oThis_object_animate_now && !isAnimationRunning()) {
                            // Four durations for tiles 0 through 3, each interval ms long.
                            animate(new long[]{interval, interval, interval, interval}, 0, 3, infinite_loop);
                        }
                    break;

                    case 2: //Animated Objects
                        // Same guard: one animation start per run, with the matching callback
                        // attached at start time.
                        if (oThis_object_animate_now && !isAnimationRunning()) {
                            switch (this.SubAction) {
                                case 1: //McQueen taken off parking lights animation

                                    // Plays every tile once without looping; the listener is where
                                    // the race actually starts.
                                    animate(interval, false, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            Log.d(mcqueen_game_commons.cTag, "INICIA EL RACE!!!");

                                            // isRaceEnabled is raised before bSpeedControls and
                                            // bStartRace are called with the stored activity.
                                            mcqueen_designer_init_lev1.isRaceEnabled=true;
                                            mcqueen_designer_init_lev1.bSpeedControls(cActivity);
                                            mcqueen_designer_init_lev1.bStartRace(false, cActivity);

                                            // Clearing setIgnoreUpdate on each car, its smoke and
                                            // its collision box lets their own updates run again,
                                            // so they start moving and colliding with the race.
                                            mcqueen_designer_init_lev1.mcqueen.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev1.smoke_mcqueen.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev1.collBox_mcqueen.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev1.mcqueen_particle.setParticlesSpawnEnabled(true);

                                            mcqueen_designer_init_lev1.opponent1.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev1.smoke_opponent1.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev1.collBox_opponent1.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev1.opponent2.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev1.smoke_opponent2.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev1.collBox_opponent2.setIgnoreUpdate(false);

                                            // Particle systems of the three cars are made visible
                                            // here, after spawning was enabled for
                                            // mcqueen_particle above.
                                            mcqueen_designer_init_lev1.mcqueen_particle.setVisible(true);
                                            mcqueen_designer_init_lev1.opponent1_particle.setVisible(true);
                                            mcqueen_designer_init_lev1.opponent2_particle.setVisible(true);
                                            mcqueen_designer_init_lev1.mcqueen.setIgnoreUpdate(false);

                                            // Stops on tile 3 so the sprite keeps showing that
                                            // frame instead of returning to the first tile.
                                            pAnimatedSprite.stopAnimation(3);

                                            // The exit button becomes touchable, then is detached
                                            // and re-attached so it sits at the end of
                                            // Game_Scene's child list and draws after the children
                                            // added before it.
                                            mcqueen_designer_init_lev1.Game_Scene.registerTouchArea(mcqueen_designer_init_lev1.exit_designer_button);
                                            mcqueen_designer_init_lev1.exit_designer_button.detachSelf();
                                            mcqueen_designer_init_lev1.Game_Scene.attachChild(mcqueen_designer_init_lev1.exit_designer_button);
                                            // The highlight appears at fixed scene coordinates
                                            // (612, 504).
                                            mcqueen_designer_init_lev1.button_highlight1.setVisible(true);
                                            mcqueen_designer_init_lev1.button_highlight1.setPosition(612, 504);
                                            // Clearing this part's flag stops the guard above from
                                            // starting the animation again next frame, so the race
                                            // start runs once.
                                            oThis_object_animate_now = false;
                                        }
                                    });
                                    break;

                                case 3: //Animated Objects oil pools

                                    // Oil pools just play; the empty callback changes nothing at
                                    // the end, and the guard restarts them next frame while the
                                    // flag stays true.
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended

                                        }
                                    });
                                    break;

                                case 4: // McQueen Explosion

                                    // The callback acts on the static mcqueen_explosion, not on
                                    // pAnimatedSprite, so it ends the restart loop only when this
                                    // part is that object.
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended

                                            mcqueen_designer_init_lev1.mcqueen_explosion.oThis_object_animate_now=false;
                                            mcqueen_designer_init_lev1.mcqueen_explosion.setVisible(false);

                                            //You lose state
                                            mcqueen_designer_init_lev1.you_lose.setAlpha(0);
                                            mcqueen_designer_init_lev1.you_lose.setVisible(true);
                                            mcqueen_designer_init_lev1.you_lose.fadeIn();

                                                // StopDisable_race runs only after the losing prompt
                                                // is set up.
                                                mcqueen_designer_init_lev1.StopDisable_race();

                                        }
                                    });
                                    break;

                                case 5: // Opponent 1 Explosion
                                    // Same pattern for opponent1_explosion: its flag is cleared
                                    // and it is hidden, ending the restart loop for that sprite.
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            mcqueen_designer_init_lev1.opponent1_explosion.oThis_object_animate_now=false;
                                            mcqueen_designer_init_lev1.opponent1_explosion.setVisible(false);
                                        }
                                    });
                                    break;

                                case 6: // Opponent 2 Explosion
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            mcqueen_designer_init_lev1.opponent2_explosion.oThis_object_animate_now=false;
                                            mcqueen_designer_init_lev1.opponent2_explosion.setVisible(false);
                                        }
                                    });
                                    break;

                                case 7: // Lightings Police Car standalone
                                    // On end the flag of police_standalone is cleared and
                                    // pAnimatedSprite is stopped on tile 0, resting on the first
                                    // frame.
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            mcqueen_designer_init_lev1.police_standalone.oThis_object_animate_now=false;
                                            pAnimatedSprite.stopAnimation(0);

                                        }
                                    });
                                    break;

                                // SubAction values without a case start nothing, so the guard is
                                // checked each frame without effect.
                                default:
                                    break;
                            }
                        }
                        break;

                    case 3: //Action Outlane
                        // Runs only while oThis_object_moving_now is true; the flag is cleared
                        // below, so the losing path fires once.
                        if (oThis_object_moving_now) {

                            //process distance and change angle according to it

                            float distance = MathUtils.distance(distance_calc_start_positionX, distance_calc_start_positionY, this.getX(), this.getY());
                            // Up to 150 units the outlane sprite keeps spinning; one unit more
                            // ends the run in a loss.
                            if (distance<=150) {
                                // mcqueen_outlane_cTime is a static deadline in
                                // mcqueen_designer_AI, so the spin advances at most once per 100
                                // ms whatever the frame rate, and all instances share that timer.
                                if (mcqueen_designer_AI.mcqueen_outlane_cTime <= System.currentTimeMillis()) {
                                    // Adds 30 degrees per step and wraps to 0 on reaching 360: 300
                                    // becomes 330, 330 becomes 0, so a full turn takes 12 steps,
                                    // at least 1.2 s.
                                    if (mcqueen_designer_init_lev1.mcqueen_outlane.getRotation() + 30 >= 360) {
                                        mcqueen_designer_init_lev1.mcqueen_outlane.setRotation(0);
                                    } else {
                                        mcqueen_designer_init_lev1.mcqueen_outlane.setRotation(mcqueen_designer_init_lev1.mcqueen_outlane.getRotation() + 30);
                                    }

                                    // Deadline is measured from now, not from the old deadline, so
                                    // a slow frame delays later steps instead of causing catch-up
                                    // steps.
                                    mcqueen_designer_AI.mcqueen_outlane_cTime = System.currentTimeMillis() + 100;
                                }
                            } else {
                                // Stops the outlane sprite's physics handler and clears the moving
                                // flag so this branch does not repeat next frame.
                                mcqueen_designer_init_lev1.mcqueen_outlane_physicsHandler.setVelocity(0,0);
                                oThis_object_moving_now=false;

                                //your lose prompt disable mcqueen
                                mcqueen_designer_init_lev1.you_lose.setAlpha(0);
                                mcqueen_designer_init_lev1.you_lose.setVisible(true);
                                mcqueen_designer_init_lev1.you_lose.fadeIn();


                                mcqueen_designer_init_lev1.StopDisable_race();

                                // The lose sound starts only if it exists and is not already
                                // playing, so a missing player is skipped and a running one is not
                                // restarted.
                                if (mcqueen_designer_init_lev1.lose != null && !mcqueen_designer_init_lev1.lose.isPlaying()) {
                                    mcqueen_designer_init_lev1.lose.start();
                                }
                            }
                        }
                        break;

                    case 4: //Action Target
                        // The target spin has no end condition here; it lasts while
                        // oThis_object_moving_now is true.
                        if (oThis_object_moving_now) {

                            // Shared static deadline mcqueen_target_cTime limits steps to one per
                            // 80 ms.
                            if (mcqueen_designer_AI.mcqueen_target_cTime <= System.currentTimeMillis()) {
                                // 10 degrees per step with wrap at 360: 350 becomes 0; 36 steps
                                // make a turn, at least about 2.9 s.
                                if (mcqueen_designer_init_lev1.mcqueen_target.getRotation()+10>=360){
                                    mcqueen_designer_init_lev1.mcqueen_target.setRotation(0);
                                }else{
                                    mcqueen_designer_init_lev1.mcqueen_target.setRotation(mcqueen_designer_init_lev1.mcqueen_target.getRotation()+10);
                                }

                                mcqueen_designer_AI.mcqueen_target_cTime=System.currentTimeMillis()+80;
                            }

                        }
                        break;

                    case 5: //Action finger_banner
                        // The blink runs while this part's moving flag is true and acts on the
                        // static finger_banner.
                        if (oThis_object_moving_now) {

                            // Every 200 ms, at the earliest, the banner switches fade direction.
                            if (mcqueen_designer_AI.finger_banner_target_cTime <= System.currentTimeMillis()) {
                                // trigger_action picks the direction and then flips, so calls
                                // alternate between fadeIn and NDfadeOut.
                                if (trigger_action){
                                    mcqueen_designer_init_lev1.finger_banner.fadeIn();
                                    trigger_action=false;
                                }else{
                                    mcqueen_designer_init_lev1.finger_banner.NDfadeOut();
                                    trigger_action=true;
                                }

                                mcqueen_designer_AI.finger_banner_target_cTime=System.currentTimeMillis()+200;
                            }

                        }
                        break;



                    default:
                        break;
                }
                break; //Close level 1
                ////////////////////////////////////////////////////////////////////////////////////


            case 2:
                // Level 2 repeats the level 1 Action codes against mcqueen_designer_init_lev2,
                // which adds opponents 3 to 5.
                switch (this.Action) {
                    case 1: //intro finger
                        if (oThis_object_animate_now && !isAnimationRunning()) {
                            animate(new long[]{interval, interval, interval, interval}, 0, 3, infinite_loop);
                        }
                        break;

                    case 2: //Animated Objects
                        if (oThis_object_animate_now && !isAnimationRunning()) {
                            switch (this.SubAction) {
                                case 1: //McQueen taken off parking lights animation

                                    // Same race start as level 1, also unfreezing opponents 3, 4
                                    // and 5 and showing all six particle systems.
                                    animate(interval, false, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            Log.d(mcqueen_game_commons.cTag, "INICIA EL RACE!!!");

                                            mcqueen_designer_init_lev2.isRaceEnabled=true;
                                            mcqueen_designer_init_lev2.bSpeedControls(cActivity);
                                            mcqueen_designer_init_lev2.bStartRace(false, cActivity);

                                            mcqueen_designer_init_lev2.mcqueen.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.smoke_mcqueen.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.collBox_mcqueen.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.mcqueen_particle.setParticlesSpawnEnabled(true);

                                            mcqueen_designer_init_lev2.opponent1.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.smoke_opponent1.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.collBox_opponent1.setIgnoreUpdate(false);

                                            mcqueen_designer_init_lev2.opponent2.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.smoke_opponent2.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.collBox_opponent2.setIgnoreUpdate(false);

                                            // Opponents 3 to 5 exist only in level 2; each gets
                                            // the same three setIgnoreUpdate calls as the other
                                            // cars.
                                            mcqueen_designer_init_lev2.opponent3.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.smoke_opponent3.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.collBox_opponent3.setIgnoreUpdate(false);

                                            mcqueen_designer_init_lev2.opponent4.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.smoke_opponent4.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.collBox_opponent4.setIgnoreUpdate(false);

                                            mcqueen_designer_init_lev2.opponent5.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.smoke_opponent5.setIgnoreUpdate(false);
                                            mcqueen_designer_init_lev2.collBox_opponent5.setIgnoreUpdate(false);

                                            mcqueen_designer_init_lev2.mcqueen_particle.setVisible(true);
                                            mcqueen_designer_init_lev2.opponent1_particle.setVisible(true);
                                            mcqueen_designer_init_lev2.opponent2_particle.setVisible(true);
                                            mcqueen_designer_init_lev2.opponent3_particle.setVisible(true);
                                            mcqueen_designer_init_lev2.opponent4_particle.setVisible(true);
                                            mcqueen_designer_init_lev2.opponent5_particle.setVisible(true);

                                            mcqueen_designer_init_lev2.mcqueen.setIgnoreUpdate(false);

                                            // Rests on tile 3, as in level 1.
                                            pAnimatedSprite.stopAnimation(3);

                                            mcqueen_designer_init_lev2.Game_Scene.registerTouchArea(mcqueen_designer_init_lev2.exit_designer_button);
                                            mcqueen_designer_init_lev2.exit_designer_button.detachSelf();
                                            mcqueen_designer_init_lev2.Game_Scene.attachChild(mcqueen_designer_init_lev2.exit_designer_button);
                                            mcqueen_designer_init_lev2.button_highlight1.setVisible(true);
                                            mcqueen_designer_init_lev2.button_highlight1.setPosition(612, 504);
                                            // Cleared so the level 2 race start also runs once.
                                            oThis_object_animate_now = false;
                                        }
                                    });
                                    break;

                                case 3: //Animated Objects oil pools

                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended

                                        }
                                    });
                                    break;

                                case 4: // McQueen Explosion

                                    // This callback targets the static mcqueen_explosion of level
                                    // 2.
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended

                                            mcqueen_designer_init_lev2.mcqueen_explosion.oThis_object_animate_now=false;
                                            mcqueen_designer_init_lev2.mcqueen_explosion.setVisible(false);

                                            //You lose state
                                            mcqueen_designer_init_lev2.you_lose.setAlpha(0);
                                            mcqueen_designer_init_lev2.you_lose.setVisible(true);

                                            // fadeIn comes after setAlpha(0) and setVisible(true),
                                            // so the prompt fades up from transparent.
                                            mcqueen_designer_init_lev2.you_lose.fadeIn();
                                            mcqueen_designer_init_lev2.StopDisable_race();

                                        }
                                    });
                                    break;

                                case 5: // Opponent 1 Explosion
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            mcqueen_designer_init_lev2.opponent1_explosion.oThis_object_animate_now=false;
                                            mcqueen_designer_init_lev2.opponent1_explosion.setVisible(false);
                                        }
                                    });
                                    break;

                                case 6: // Opponent 2 Explosion
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            mcqueen_designer_init_lev2.opponent2_explosion.oThis_object_animate_now=false;
                                            mcqueen_designer_init_lev2.opponent2_explosion.setVisible(false);
                                        }
                                    });
                                    break;

                                case 7: // Lightings Police Car standalone
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            mcqueen_designer_init_lev2.police_standalone.oThis_object_animate_now=false;
                                            // The police lights rest on tile 0 after their run.
                                            pAnimatedSprite.stopAnimation(0);
                                        }
                                    });
                                    break;

                                case 8: // Opponent 3 Explosion
                                    // Explosions of opponents 3 to 5 use SubAction 8, 9 and 10,
                                    // each hiding its own static sprite and clearing its flag.
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            mcqueen_designer_init_lev2.opponent3_explosion.oThis_object_animate_now=false;
                                            mcqueen_designer_init_lev2.opponent3_explosion.setVisible(false);
                                        }
                                    });
                                    break;

                                case 9: // Opponent 4 Explosion
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            mcqueen_designer_init_lev2.opponent4_explosion.oThis_object_animate_now=false;
                                            mcqueen_designer_init_lev2.opponent4_explosion.setVisible(false);
                                        }
                                    });
                                    break;

                                case 10: // Opponent 5 Explosion
                                    animate(interval, infinite_loop, new AnimatedSprite.IAnimationListener() {
                                        @Override
                                        public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
                                            //animation ended
                                            mcqueen_designer_init_lev2.opponent5_explosion.oThis_object_animate_now=false;
                                            mcqueen_designer_init_lev2.opponent5_explosion.setVisible(false);
                                        }
                                    });
                                    break;

                                default:
                                    break;
                            }
                        }
                        break;

                    case 3: //Action Outlane
                        if (oThis_object_moving_now) {

                            //process distance and change angle according to it

                            float distance = MathUtils.distance(distance_calc_start_positionX, distance_calc_start_positionY, this.getX(), this.getY());
                            // Same 150-unit limit as level 1, on the level 2 outlane sprite.
                            if (distance<=150) {
                                if (mcqueen_designer_AI.mcqueen_outlane_cTime <= System.currentTimeMillis()) {
                                    if (mcqueen_designer_init_lev2.mcqueen_outlane.getRotation() + 30 >= 360) {
                                        mcqueen_designer_init_lev2.mcqueen_outlane.setRotation(0);
                                    } else {
                                        mcqueen_designer_init_lev2.mcqueen_outlane.setRotation(mcqueen_designer_init_lev2.mcqueen_outlane.getRotation() + 30);
                                    }

                                    mcqueen_designer_AI.mcqueen_outlane_cTime = System.currentTimeMillis() + 100;
                                }
                            } else {
                                // Stopping velocity before clearing the flag leaves the outlane
                                // sprite where it crossed the limit.
                                mcqueen_designer_init_lev2.mcqueen_outlane_physicsHandler.setVelocity(0,0);
                                oThis_object_moving_now=false;

                                //your lose prompt disable mcqueen
                                mcqueen_designer_init_lev2.you_lose.setAlpha(0);
                                mcqueen_designer_init_lev2.you_lose.setVisible(true);
                                mcqueen_designer_init_lev2.you_lose.fadeIn();


                                mcqueen_designer_init_lev2.StopDisable_race();

                                // Same guarded start of the lose sound for level 2.
                                if (mcqueen_designer_init_lev2.lose != null && !mcqueen_designer_init_lev2.lose.isPlaying()) {
                                    mcqueen_designer_init_lev2.lose.start();
                                }
                            }
                        }
                        break;

                    case 4: //Action Target
                        if (oThis_object_moving_now) {

                            // The target spin shares mcqueen_target_cTime with level 1, since the
                            // deadline lives in mcqueen_designer_AI.
                            if (mcqueen_designer_AI.mcqueen_target_cTime <= System.currentTimeMillis()) {
                                if (mcqueen_designer_init_lev2.mcqueen_target.getRotation()+10>=360){
                                    mcqueen_designer_init_lev2.mcqueen_target.setRotation(0);
                                }else{
                                    mcqueen_designer_init_lev2.mcqueen_target.setRotation(mcqueen_designer_init_lev2.mcqueen_target.getRotation()+10);
                                }


                                mcqueen_designer_AI.mcqueen_target_cTime=System.currentTimeMillis()+80;
                            }

                        }
                        break;

                    case 5: //Action finger_banner
                        if (oThis_object_moving_now) {

                            // Blink timing shares finger_banner_target_cTime with level 1.
                            if (mcqueen_designer_AI.finger_banner_target_cTime <= System.currentTimeMillis()) {
                                if (trigger_action){
                                    mcqueen_designer_init_lev2.finger_banner.fadeIn();
                                    trigger_action=false;
                                }else{
                                    mcqueen_designer_init_lev2.finger_banner.NDfadeOut();
                                    trigger_action=true;
                                }

                                mcqueen_designer_AI.finger_banner_target_cTime=System.currentTimeMillis()+200;
                            }

                        }
                        break;



                    default:
                        break;
                }
                break;//Close level 2
            ////////////////////////////////////////////////////////////////////////////////////

            default:
                // Unknown level numbers fall through to the base update only.
                break;
        }
        // The base update advances frames and runs registered modifiers, the fades below included;
        // without it animations and fades would not progress.
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Fades alpha from 1 to 0 over one second with linear easing and leaves the entity attached,
     * so a later fadeIn can bring it back; both listener callbacks are empty.
     */
    public void NDfadeOut () {
        final IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            }
        };

        // Standard alpha blending, needed for the alpha the modifier sets to show as transparency.
        this.setBlendFunction(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        // The duration is in seconds: 1 means one second.
        final FadeOutModifier prFadeOutModifier = new FadeOutModifier(1, ActionsListener, EaseLinear.getInstance());

        this.registerEntityModifier(prFadeOutModifier);
    }

    @Override
    public void fadeOut () {
        final IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                // The detach is queued on the engine's update thread instead of being run inside
                // the modifier callback, so the scene graph changes between updates rather than
                // while entities are being iterated.
                mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Outer-class reference, since plain this would be the Runnable.
                        mcqueen_designer_animated_part.this.detachSelf();
                        System.gc();
                    }
                });
            }
        };

        this.setBlendFunction(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        final FadeOutModifier prFadeOutModifier = new FadeOutModifier(1, ActionsListener, EaseLinear.getInstance());

        this.registerEntityModifier(prFadeOutModifier);
    }

    @Override
    public void fadeIn () {
        final IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            }
        };

        // Blending is set here as well, since this may be the first fade run on the entity.
        this.setBlendFunction(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        final FadeInModifier prFadeInModifier = new FadeInModifier(1, ActionsListener, EaseLinear.getInstance());

        // The fade only progresses through the base onManagedUpdate, so the part has to stay
        // attached and updating for it to finish.
        this.registerEntityModifier(prFadeInModifier);
    }

}
