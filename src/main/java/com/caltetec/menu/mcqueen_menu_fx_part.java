/*
 * A menu animated sprite that can flip a highlight flag on a shared timer and fade itself in or
 * out. The constructor stores tile layout, timing and scale settings, picks a behaviour code and
 * registers a physics handler at zero velocity. Each frame, onManagedUpdate runs the behaviour for
 * that code before handing over to the engine's own update. That update advances the animation,
 * the physics and any fade modifiers queued by fadeIn, fadeOut or NDfadeOut. Only fadeOut removes
 * the sprite from the scene when it ends.
 */
package com.caltetec.menu;

import android.opengl.GLES20;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.mcqueen_designer_animated_object;
import com.caltetec.main.mcqueen_progressbar_menu_Activity;
import com.caltetec.welnerel.mcqueen_IPixelPerfectShape;
import com.caltetec.welnerel.mcqueen_PixelPerfectBitMask;
import com.caltetec.welnerel.mcqueen_PixelPerfectTiledTextureRegion;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

public class mcqueen_menu_fx_part extends AnimatedSprite  implements mcqueen_IPixelPerfectShape  {

    private boolean collissionEnabled = true;

    public float circular_x;
    public float circular_y;

    public long oAction_start_time;
    public long oDuration_time;
    public boolean oStartStopped;

    public float oBig_Offset_posX;
    public float oBig_Offset_posY;

    public float oSmall_Offset_posX;
    public float oSmall_Offset_posY;

    public float oRotation_angle = 0.0f;

    public boolean oThis_object_moving_now = false;    // If this obyect in execute phase of movement ?
    public boolean oThis_object_animate_now = false;    // If this obyect in execute phase of animation ?

    public int oThis_object_has_special_mov = 0;

    public int duration_ms = 10000;

    public float parameter_1 = 0.0f;
    public float parameter_2 = 0.0f;

    public mcqueen_designer_animated_object omaster_obj = null;

    public float distance_calc_start_positionX = 0.0f;
    public float distance_calc_start_positionY = 0.0f;

    public int oId;


    public int oTilesWith;
    public int oTilesHeight;
    public int oTilesRow;
    public int oTilesColumn;


    public float oBig_pos_X;
    public float oBig_pos_Y;

    public float oSmall_pos_X;
    public float oSmall_pos_Y;

    public TiledTextureRegion oTiledTextureRegion;
    public mcqueen_PixelPerfectTiledTextureRegion ppTextureRegion;


    public float oScale;

    public PhysicsHandler oPhysicsHandler;

    private long interval = 100L;




    /**
     * Behaviour code read each frame by onManagedUpdate: 1 toggles trigger_action on the shared
     * highlight timer, and any other value does nothing.
     */
    private int Action = 0;

    private int SubAction = 0;







    /**
     * Flipped between true and false at most once per 700 ms window, and only while the part is
     * moving with behaviour 1.
     */
    private boolean trigger_action = false;



    private boolean infinite_loop;


    private mcqueen_progressbar_menu_Activity cActivity;







    public mcqueen_menu_fx_part(int tid,int tzindex, float pX, float pY,
                               mcqueen_PixelPerfectTiledTextureRegion pTiledTextureRegion,float tScale,
                               mcqueen_progressbar_menu_Activity tActivity,Engine tEngine,

                               int tTilesWith,int tTilesHeight,int tTilesColumn,int tTilesRow,

                               long tinterval,int tduration_ms,boolean tinfinite_loop,int tAction,float tFADE_DURATION) {


        // The pixel-perfect region is a TiledTextureRegion, so it serves as the sprite's texture
        // and is also kept in both oTiledTextureRegion and ppTextureRegion.
        super(pX, pY, pTiledTextureRegion);

        this.oId = tid;
        setZIndex(tzindex);


        this.oBig_pos_X = pX;
        this.oBig_pos_Y = pY;

        this.oId = tid;

        this.oTilesWith = tTilesWith;
        this.oTilesHeight = tTilesHeight;

        this.oTilesRow = tTilesRow;
        this.oTilesColumn = tTilesColumn;


        oTiledTextureRegion = pTiledTextureRegion;

        ppTextureRegion =  pTiledTextureRegion;

        this.interval = tinterval;

        this.duration_ms = tduration_ms;

        this.infinite_loop = tinfinite_loop;

        this.oRotation_angle = 360f;

        cActivity = tActivity;

        this.oScale = tScale;
        // The same scale is applied on both axes, keeping the tile's aspect ratio.
        setScaleX(oScale);
        setScaleY(oScale);

        this.ppTextureRegion =  pTiledTextureRegion;

        Action = tAction;

        // Field initialisers run before the constructor body, so this value replaces the 1.0f
        // default declared with FADE_DURATION.
        FADE_DURATION = tFADE_DURATION;


        // The handler is registered for per-frame updates but starts with zero velocity, so the
        // sprite stays put until some caller sets a velocity on oPhysicsHandler.
        oPhysicsHandler = new PhysicsHandler(this);
        this.registerUpdateHandler(oPhysicsHandler);
        oPhysicsHandler.setVelocity(0f, 0f);


    }


    // ===========================================================
    // Super Methods
    // ===========================================================


    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        switch (Action) {

            case 1:

                // menu_title_highlight_cTime is shared through mcqueen_game_commons, so all parts
                // with behaviour 1 use one clock. If it holds 1000 and now is 1050, the first part
                // updated toggles and pushes it to 1750, and the others skip until then.
                if ((oThis_object_moving_now == true) && (mcqueen_game_commons.menu_title_highlight_cTime <= System.currentTimeMillis())) {

                    if (trigger_action == true) {
                        trigger_action = false;
                    } else {
                        trigger_action = true;

                    }

                    mcqueen_game_commons.menu_title_highlight_cTime = System.currentTimeMillis() + 700;
                }


                break;

            default:

                // nothing to do

                break;

        }


        // The engine's update must still run after the behaviour switch, because it advances the
        // animation frames, the physics handler and any fade modifiers.
        super.onManagedUpdate(pSecondsElapsed);




    }




    /**
     * Fades alpha to zero over a fixed one second rather than FADE_DURATION, and leaves the sprite
     * attached when done.
     */
    public void NDfadeOut() {


        IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            }
        };

        // Standard alpha blending, so the changing alpha shows as transparency against whatever is
        // drawn behind.
        setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        FadeOutModifier prFadeOutModifier = new FadeOutModifier(1f, ActionsListener, EaseLinear.getInstance());


        registerEntityModifier(prFadeOutModifier);


    }

    private float FADE_DURATION = 1.0f;



    /**
     * Fades over FADE_DURATION, then detaches this sprite.
     */
    public void fadeOut() {


        IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {


                // The detach is queued on the engine's update thread instead of being done inside
                // the modifier callback, where the entity is still being updated.
                mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        mcqueen_menu_fx_part.this.detachSelf();
                        System.gc();
                    }
                });

            }
        };

        setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        FadeOutModifier prFadeOutModifier = new FadeOutModifier(FADE_DURATION, ActionsListener, EaseLinear.getInstance());


        registerEntityModifier(prFadeOutModifier);


    }





    public void fadeIn() {


        IEntityModifier.IEntityModifierListener ActionsListener = new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            }
        };

        setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Raises alpha from zero to full over FADE_DURATION seconds. Nothing happens on finish, so
        // the sprite stays attached.
        FadeInModifier prFadeInModifier = new FadeInModifier(FADE_DURATION, ActionsListener, EaseLinear.getInstance());


        registerEntityModifier(prFadeInModifier);


    }


    /**
     * No bit mask is built, so callers of the pixel-perfect shape interface get null for this
     * sprite.
     */
    @Override
    public mcqueen_PixelPerfectBitMask getMask() {
        return null;
    }


}
