package com.caltetec.designergame.racemap;

import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_brake_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_generic_race1;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button_speed_race1;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity for race map 1. It builds and tears down the race scene's interface, sounds, particles
 * and weather. Most fields are volatile; mcqueen_speed_inc, for example, is read from the speed
 * spike's update handler.
 */
public class mcqueen_progressbar_designer_racemap1_Activity extends LayoutGameActivity implements
mcqueen_racemap_button.OnClickListener,
ScrollDetector.IScrollDetectorListener,
Scene.IOnSceneTouchListener {
    public String Designer_path;

    public BitmapTextureAtlas Designer_Numbers_textureatlas3;

    public volatile boolean button_action_disabled;
    public volatile float mcqueen_speed_inc;
    /**
     * Picks the levelN folder for the weather textures.
     */
    public int LEVEL_RACE = 1;

    public BitmapTextureAtlas Designer_Weather_textureatlas1;
    public BitmapTextureAtlas Designer_Weather_textureatlas2;
    public BitmapTextureAtlas Designer_indicators_textureatlas;
    public BitmapTextureAtlas Designer_BannersIndicators_textureatlas1;

    public Scene DesignerScene;
    public volatile Sound mc_queen_engine_sound;

    public volatile mcqueen_racemap_button_generic_race1 race_designer_button;
    public volatile boolean isRaceEnabled = false;
    public volatile Vibrator  vibration;

    public volatile mcqueen_racemap_animated_part_race1 car_damage_L0;
    public volatile mcqueen_racemap_animated_part_race1 car_damage_L1;
    public volatile mcqueen_racemap_animated_part_race1 car_damage_L2;

    public volatile mcqueen_racemap_button_generic_race1 reload_designer_button;
    public volatile mcqueen_racemap_button_generic_race1 exit_designer_button;


    public volatile PixelPerfectSprite       collBox_mcqueen,collBox_opponent1,collBox_opponent2;
    public volatile PixelPerfectSprite       collBox_policeStation;
    public volatile PixelPerfectSprite       collBox_Jump1;

    public volatile mcqueen_game_mediaplayerEx engine_sound1;
    public volatile mcqueen_game_mediaplayerEx race_beep;

    public volatile mcqueen_racemap_animated_part_race1 opponent1;
    public volatile mcqueen_racemap_animated_part_race1 smoke_opponent1;

    public volatile ParticleSystem  opponent1_particle;
    public volatile PointParticleEmitter opponent1_emitter;

    public volatile ParticleSystem opponent1_engine_fire_particle;
    public volatile PointParticleEmitter opponent1_engine_fire_emitter;

    public volatile mcqueen_racemap_animated_part_race1 opponent2;
    public volatile mcqueen_racemap_animated_part_race1 smoke_opponent2;

    public volatile ParticleSystem opponent2_particle;
    public volatile PointParticleEmitter opponent2_emitter;

    public volatile ParticleSystem opponent2_engine_fire_particle;
    public volatile PointParticleEmitter opponent2_engine_fire_emitter;


    public volatile mcqueen_racemap_animated_part_race1 you_lose_banner;
    public volatile mcqueen_racemap_animated_part_race1 you_win_banner;

    public volatile mcqueen_racemap_animated_part_race1 you_arrest_banner;
    public volatile mcqueen_racemap_animated_part_race1 you_crash_banner;
    public volatile mcqueen_racemap_animated_part_race1 you_crash_corners_banner;

    public volatile mcqueen_racemap_animated_part_race1 tStartLight;
    public volatile mcqueen_racemap_button_speed_race1 speed_button;
    public volatile mcqueen_racemap_button_brake_race1 brake_button;
    
    public volatile mcqueen_racemap_animated_part_race1 smoke_mcqueen;

    public volatile mcqueen_racemap_animated_part_race1 mcqueen;

    public volatile mcqueen_racemap_animated_part_race1 speedMeter;
    public volatile mcqueen_racemap_animated_part_race1 speedSpike;

    public volatile mcqueen_racemap_animated_part_race1 car_damage_shape;
    
    public volatile mcqueen_racemap_animated_part_race1 lap_number_indicator;
    
    //ADDITIONAL HIGHLIGHTS
    public volatile mcqueen_racemap_animated_part_race1 button_highlight_big_L;
    public volatile mcqueen_racemap_animated_part_race1 button_highlight_big_R;
    
    //MARKS ONLY!!! NOT ACCELERATE OR BRAKE BUTTONS!
    public volatile mcqueen_racemap_animated_part_race1 button_highlight1;
    //MARKS ONLY FOR RELOAD/EXIT BUTTONS!
    public volatile mcqueen_racemap_animated_part_race1 button_highlight2;


    public volatile ParticleSystem mcqueen_particle;
    public volatile ParticleSystem mcqueen_engine_fire_particle; 

    public volatile PointParticleEmitter mcqueen_emitter;
    public volatile PointParticleEmitter mcqueen_engine_fire_emitter;

    
    public void bStartRace(boolean tenable)
    {
        if(tenable)
        {
            //ENABLE DESIGNER RACE BUTTONS!
            this.DesignerScene.registerTouchArea(this.race_designer_button);
            // AndEngine refuses to attach an entity that still has a parent, so the button is
            // detached first. Re-attaching also moves it to the end of the child list.
            this.race_designer_button.detachSelf();
            this.DesignerScene.attachChild(race_designer_button);     
            
            // Moves the marker highlight to sit with the race button now being shown.
            this.button_highlight1.setPosition(426, 504); 
        }
        else
        {
        // Teardown is posted to the update thread so the scene's children and touch areas do not
        // change while the engine iterates them.
        mcqueen_game_commons.gEngine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() 
            {        
                //DISABLE DESIGNER RACE BUTTONS!.
                DesignerScene.unregisterTouchArea(race_designer_button);
                DesignerScene.detachChild(race_designer_button); 
                race_designer_button.detachSelf();
            }
        });              
        }
    }

    public void enable_mcqueen_sound_smoke()
    {                          
        // Starts only when not already playing, so repeated calls do not restart the clip. The
        // same check guards race_beep in enable_race.
        if(engine_sound1!=null && engine_sound1.isPlaying()==false)
            engine_sound1.start();

        if(mc_queen_engine_sound!=null)
        {
            mc_queen_engine_sound.setLooping(true);
            mc_queen_engine_sound.play();    
        }
        // vibration has no null check here or in the other methods, so it must be set before any
        // of them run.
        vibration.vibrate(400);          
        
        // Emitters sit 11 pixels up and left of each car's position. A car at (200, 300) gets its
        // emitter at (189, 289).
        mcqueen_emitter.setCenter(mcqueen.getX()-11, mcqueen.getY()-11);
        mcqueen_engine_fire_emitter.setCenter(mcqueen.getX()-11, mcqueen.getY()-11);
        
         
        opponent1_emitter.setCenter(opponent1.getX()-11, opponent1.getY()-11);
        opponent1_engine_fire_emitter.setCenter(opponent1.getX()-11, opponent1.getY()-11);
        
        opponent2_emitter.setCenter(opponent2.getX()-11, opponent2.getY()-11);
        opponent2_engine_fire_emitter.setCenter(opponent2.getX()-11, opponent2.getY()-11);
        
        // The particle systems are attached with no detach first, so a second call of this method
        // throws because they already have a parent. They start hidden.
        DesignerScene.attachChild(mcqueen_particle);
        mcqueen_particle.setVisible(false);

        DesignerScene.attachChild(mcqueen_engine_fire_particle);
        mcqueen_engine_fire_particle.setVisible(false);
        
        DesignerScene.attachChild(opponent1_particle);
        opponent1_particle.setVisible(false);

        DesignerScene.attachChild(opponent1_engine_fire_particle);
        opponent1_engine_fire_particle.setVisible(false);
        
        DesignerScene.attachChild(opponent2_particle);
        opponent2_particle.setVisible(false);

        DesignerScene.attachChild(opponent2_engine_fire_particle);
        opponent2_engine_fire_particle.setVisible(false);          
    }

    //ENABLE THE RACE...IN(SIDE THIS GAME) ----->DESIGNER!
    public void enable_race()
    {
        vibration.vibrate(300);
        // Setting this flag is what starts the start-light animation. Nothing else in this method
        // drives it.
        tStartLight.oThis_object_animate_now = true; //TRIPS THE ANIMATION.
        Log.d("ENABLED RACETRACK CHECK!!!", "ENABLED RACETRACK CHECK!!!");
       
       //BEEP TO INDICATE RACE STARTED!
       if(race_beep!=null && race_beep.isPlaying()==false)
           race_beep.start();  

    }

    public void StopDisable_race()
    {
        // Raised before the teardown. Together with isRaceEnabled below it is volatile, so other
        // threads see that the race has ended.
        button_action_disabled = true;

        
        vibration.vibrate(800);
       
        this.button_highlight_big_L.setVisible(false);
        this.button_highlight_big_R.setVisible(false);
        
        isRaceEnabled = false; //LETS FINISH THE GAME!

        // Each button is registered for touch and re-attached with detachSelf first, so it can be
        // shown again without having two parents.
        DesignerScene.registerTouchArea(reload_designer_button);
        reload_designer_button.detachSelf();
        DesignerScene.attachChild(reload_designer_button);
        
        DesignerScene.registerTouchArea(exit_designer_button);
        exit_designer_button.detachSelf();
        this.exit_designer_button.setVisible(true);
        DesignerScene.attachChild(exit_designer_button);
          
        //HIGHLIGHT THE RELOAD/EXIT BUTTONS!
        button_highlight2.detachSelf();
        this.DesignerScene.attachChild(button_highlight2);
        
        // The flag starts the highlight's animation, and the position places it with the reload
        // and exit buttons.
        button_highlight2.oThis_object_animate_now = true;
        button_highlight2.setVisible(true);
        button_highlight2.setPosition(526, 504); 
        
        this.speed_button.setVisible(false);
        this.brake_button.setVisible(false);
                
        //STOP!
        this.mcqueen.setVisible(false);
        this.smoke_mcqueen.setVisible(false);
               
        this.collBox_mcqueen.setVisible(false);
        this.collBox_policeStation.setVisible(false);
        this.collBox_Jump1.setVisible(false);
         
        mcqueen_particle.setVisible(false); 
        mcqueen_engine_fire_particle.setVisible(false);


        
        // Hiding only stops drawing. Disabling spawn stops new particles from being emitted.
        mcqueen_particle.setParticlesSpawnEnabled(false); 
        mcqueen_engine_fire_particle.setParticlesSpawnEnabled(false);
        
        // Ignoring updates freezes the cars' update handlers and animations where they are.
        this.mcqueen.setIgnoreUpdate(true);
        this.smoke_mcqueen.setIgnoreUpdate(true);
        
        this.opponent1.setVisible(false);
        this.smoke_opponent1.setVisible(false);        
        this.collBox_opponent1.setVisible(false);
        opponent1_particle.setVisible(false); 
        opponent1_particle.setParticlesSpawnEnabled(false);
        opponent1_engine_fire_particle.setVisible(false);
        opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
        this.opponent1.setIgnoreUpdate(true);     
        this.smoke_opponent1.setIgnoreUpdate(true);
        
        this.opponent2.setVisible(false);
        this.smoke_opponent2.setVisible(false);        
        this.collBox_opponent2.setVisible(false);
        opponent2_particle.setVisible(false); 
        opponent2_particle.setParticlesSpawnEnabled(false);
        opponent2_engine_fire_particle.setVisible(false);
        opponent2_engine_fire_particle.setParticlesSpawnEnabled(false);
        this.opponent2.setIgnoreUpdate(true);     
        this.smoke_opponent2.setIgnoreUpdate(true);
        
        if(mc_queen_engine_sound!=null)
        {
            mc_queen_engine_sound.setLooping(false);
            mc_queen_engine_sound.release();
            mc_queen_engine_sound.stop();
        }
    }

    public void create_meters_banners()
    {          
        // Banner regions sit in a grid on the indicators atlas with a one-pixel gap. Each banner
        // is 500x295, so the second column starts at x=501 and the second row at y=296. Resizing
        // one image means shifting every region placed after it.
        you_lose_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"lose.png",
                0, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_lose_banner.setVisible(false);
        you_lose_banner.setZIndex(105);//USER_INTERFACE.
        
        you_win_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"win.png",
                501, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_win_banner.setVisible(false);
        you_win_banner.setZIndex(105);//USER_INTERFACE.

        you_arrest_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"arrest.png",
                0, 296,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_arrest_banner.setVisible(false);
        you_arrest_banner.setZIndex(105);//USER_INTERFACE.

        you_crash_corners_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"corners.png",
                501, 296,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_crash_corners_banner.setVisible(false);
        you_crash_corners_banner.setZIndex(105);//USER_INTERFACE.

        you_crash_banner = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,262,150,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"crash.png",
                0, 593,1,1, this), 1,this, mcqueen_game_commons.gEngine , 500 ,295 ,1,1, 30 ,1 ,true,0,0);
        you_crash_banner.setVisible(false);
        you_crash_banner.setZIndex(105);//USER_INTERFACE.
        
        // The meter background starts at x=501, y=593, next to the crash banner. At 159 wide it
        // ends at 660, clear of the spike region at x=700.
        speedMeter = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"meter_background.png",
                501, 593,1,1, this), 1,this, mcqueen_game_commons.gEngine ,159 , 157,1,1, 30 ,1 ,true,0,0);             
        speedMeter.setZIndex(105);
        
        speedSpike = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),21,5,5,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_indicators_textureatlas,
                Designer_path+"meter_spike.png",
                700, 593,1,1, this), 1,this, mcqueen_game_commons.gEngine ,150 ,150 ,1,1, 30 ,1 ,true,0,0);
        speedSpike.setRotation(0); 
        speedSpike.setZIndex(105);//USER_INTERFACE.
        
 
        DesignerScene.attachChild(speedMeter);
        DesignerScene.attachChild(speedSpike);
        
 
        // The damage regions sit back to back on this atlas. The frame starts at x=645 and is 170
        // wide, so it ends at 815, where L0 starts. L0 is 33 wide, which puts L1 at 848, and L1's
        // 33 puts L2 at 881.
        car_damage_shape = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,35,111,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,
                Designer_path+"damage_frame.png",
                645, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine ,170 , 50 ,1,1, 30 ,1 ,true,0,0);   
        
        car_damage_shape.setZIndex(105);//USER_INTERFACE.
        
        
        
        DesignerScene.attachChild(car_damage_shape);
        
        car_damage_L0 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,42,125,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,
                Designer_path+"damage_L0.png",
                815, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine ,33 , 26 ,1,1, 30 ,1 ,true,0,0);   
        car_damage_L0.setZIndex(105);//USER_INTERFACE.
    
        DesignerScene.attachChild(car_damage_L0);
        
        car_damage_L1 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,75,119,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,
                Designer_path+"damage_L1.png",
                848, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine ,33 , 32 ,1,1, 30 ,1 ,true,0,0);   
        car_damage_L1.setZIndex(105);//USER_INTERFACE.
        DesignerScene.attachChild(car_damage_L1);

        car_damage_L2 = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),20,108,119,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_BannersIndicators_textureatlas1,
                Designer_path+"damage_L2.png",
                881, 0,1,1, this), 1,this, mcqueen_game_commons.gEngine ,29 , 33 ,1,1, 30 ,1 ,true,0,0);   
        car_damage_L2.setZIndex(105);//USER_INTERFACE.
        DesignerScene.attachChild(car_damage_L2);

        DesignerScene.attachChild(you_win_banner);
        DesignerScene.attachChild(you_lose_banner);
        DesignerScene.attachChild(you_arrest_banner);
        DesignerScene.attachChild(you_crash_corners_banner);
        DesignerScene.attachChild(you_crash_banner);
       
        //MAKE SURE Z_INDEX IS SORTED!!!!!        
        DesignerScene.sortChildren();
        
        speedSpike.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                
                // Throttled by wall-clock time to one refresh every 80 ms, whatever the frame
                // rate. The deadline is a shared static on the AI class, so anything else that
                // writes speedmeter_cTime changes this timing.
                if(mcqueen_designer_AI.speedmeter_cTime <=System.currentTimeMillis())
                {
                    // Rotation is in degrees, 25 per unit of speed. A mcqueen_speed_inc of 4.0
                    // turns the spike to 100 degrees.
                    speedSpike.setRotation(25*mcqueen_speed_inc);
                    mcqueen_designer_AI.speedmeter_cTime =System.currentTimeMillis()+80;   
                }               
            }
            @Override
            public void reset() { }
        }); 
    }
    
    
    public void load_lap_numbers()
    {
        lap_number_indicator = new mcqueen_racemap_animated_part_race1(mcqueen_game_commons.get_id(),30,902,-4,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Numbers_textureatlas3,
                Designer_path+"numbers/numbers.png",
                0, 0,1,10, this), 1,this, mcqueen_game_commons.gEngine ,50 ,600 ,1, 10, 30 ,1 ,true,0,0);
        // The strip is 1 column by 10 rows in a 50x600 region, so each frame is 50x60. Stopping on
        // frame 0 shows the first frame until another is selected.
        lap_number_indicator.stopAnimation(0);
        DesignerScene.attachChild(lap_number_indicator);
    }
    
    //LETS ADD WEATHER EFFECTS OF OUR OWN!!!
    private void create_weather(){
        // The asset path depends on LEVEL_RACE. With the default of 1 it reads level1/sky1.png.
        TextureRegion clouds1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas1, this,"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky1.png" , 0, 0);
        Sprite cloud_sky1 = new Sprite(0, -400, clouds1);
    
        //FIRST LAYER OF CLOUD!
        cloud_sky1.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                
                if(mcqueen_designer_AI.weather_clouds_layer1_cTime <=System.currentTimeMillis())
                {
                    // Layer 1 moves 3 pixels every 100 ms, which is 30 px/s. Past y=600 it wraps
                    // to -500, so one 1100-pixel pass takes about 37 seconds.
                    if(cloud_sky1.getY()>=600)
                    cloud_sky1.setPosition(0,-500);
                    else
                    cloud_sky1.setPosition(cloud_sky1.getX(),cloud_sky1.getY()+3);
                    mcqueen_designer_AI.weather_clouds_layer1_cTime =System.currentTimeMillis()+100;
                }
            }
            @Override
            public void reset() { }
        }); 

        // Index 100 keeps the clouds under the 105-level interface, but only once the scene is
        // sorted after they are attached.
        cloud_sky1.setZIndex(100);
        DesignerScene.attachChild(cloud_sky1);
        
        TextureRegion clouds2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Weather_textureatlas2, this,"images/mcqueen/designer/levels/level"+LEVEL_RACE+"/sky2.png" , 0, 0);
        Sprite cloud_sky2 = new Sprite(0, -400, clouds2);
        //SECOND LAYER OF CLOUD!
        cloud_sky2.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                
                if(mcqueen_designer_AI.weather_clouds_layer2_cTime <=System.currentTimeMillis())
                {
                    // Layer 2 moves 6 pixels every 100 ms, twice layer 1's speed, so its
                    // 1100-pixel pass takes about 18 seconds.
                    if(cloud_sky2.getY()>=600)
                    cloud_sky2.setPosition(0,-500);
                    else
                    cloud_sky2.setPosition(cloud_sky2.getX(),cloud_sky2.getY()+6);
                    mcqueen_designer_AI.weather_clouds_layer2_cTime =System.currentTimeMillis()+100;
                }
            }
            @Override
            public void reset() { }
        });            

        
        cloud_sky2.setZIndex(100);
        DesignerScene.attachChild(cloud_sky2);
    }
}
