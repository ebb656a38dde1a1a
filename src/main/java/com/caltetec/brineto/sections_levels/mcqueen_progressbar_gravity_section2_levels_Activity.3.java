package com.caltetec.brineto.sections_levels;

import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.core.mcqueen_ButtonSprite;
import com.caltetec.designergame.levels.mcqueen_designer_init_lev1;
import com.caltetec.brineto.mcqueen_StackPanel;
import com.caltetec.brineto.mcqueen_UIElement;
import com.caltetec.brineto.mcqueen_UISprite;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.sensor.accelerometer.IAccelerometerListener;
import org.andengine.ui.activity.LayoutGameActivity;

/**
 * Level-selection activity for gravity section 2. It owns the main menu, pause menu and loading
 * screen sprite lists, and switches between them through currentScreenID.
 */
public class mcqueen_progressbar_gravity_section2_levels_Activity extends LayoutGameActivity implements Scene.IOnSceneTouchListener, IAccelerometerListener, mcqueen_ButtonSprite.OnClickListener, mcqueen_gravity_HUD_Button.OnClickListener {
    
    
    private mcqueen_StackPanel sp;
    public boolean isPaused;
    
    Shape finish;
    
    private ArrayList<Sprite> mainScreen,pauseScreen, loadingScreen;
    
    private ArrayList<ArrayList<Sprite>> chooseLevelScreen;
    
    
    private int currentScreenID; // 0=game running, 5=level selection
    
    private HUD controls_CAR;
    
    private mcqueen_game_mediaplayerEx menu_action_selection;
    
    
    
    private Music mMusic_menu;
    private int SECTION_NUM=2;
 
    
    
   
    float preUpdates;
    
    int actualLevelIndex=0;
    

    
    private mcqueen_gravity_HUD_Button_Left_Section2 HUD_left;
    private mcqueen_gravity_HUD_Button_Right_Section2 HUD_right;
    private mcqueen_gravity_HUD_Button_Tilt_Section2 HUD_button_tilt_right;
    private Sprite EdgesBonusBar, TimeBonusBar, HUD_dificulty_info, HUD_menu_info, HUD_control_background, HUD_tilt_info;
    
    
    private Sprite HUD_normal_coin_info, HUD_special_coin_info;
    private Sprite HUD_type, HUD_mode,HUD_type_label, HUD_mode_label;
    private AnimatedSprite HUD_number1_d1, HUD_number1_d2, HUD_number2_d1, HUD_number2_d2;
    
    
    
   
    
    
    private Sound engine_sound=null;
    
    
    
    
    /**
     * Builds the Play and Quit sprites for the main menu. It must run before chooseLevelScreen is
     * read by Play, and chooseLevelScreen must already be non-null by then.
     */
    private void initializeMainScreen()
    {
        
        TextureRegion tempTextureRegion;
        Sprite tempSprite;
        BitmapTextureAtlas tempTexture;
        
        getWindowManager().getDefaultDisplay();
        
        
        int CAMERA_WIDTH=(int)mcqueen_game_commons.cCamera_width;
        int CAMERA_HEIGHT=(int)mcqueen_game_commons.cCamera_height;
        
        mainScreen=new ArrayList <Sprite>();
               
        
        // Local panel used only to lay out the main menu buttons
        mcqueen_StackPanel stackPanel=new mcqueen_StackPanel(CAMERA_WIDTH,CAMERA_HEIGHT);
        
               
        
        // creating game menu buttons
        
                // Buttons at the main menu of the game. "Play"
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                // Each button gets its own 512x256 atlas and is placed at 0,0, so the image must
                // fit inside that size.
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/newgamebutton.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                // The vertical centre is computed for a block of four button heights plus 20, and
                // Play is placed at the top of that block.
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*4+20),tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        // Only the down event is handled; move and up events return false so they
                        // are passed on.
                        if (t.isActionDown())
                        {
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            
                            
                            // Delete All menuScreenSprites
                            unloadScreen(mainScreen);
                            
                            // Load Levels Screen
                            if (chooseLevelScreen.size()>0)
                            {
                                loadScreen(chooseLevelScreen.get(0));
                                currentScreenID=5;
                            }
                            eventConsumed=true;
                            
                        }
                        
                        
                        return eventConsumed;
                    }
                    
                };

                // Add properties to buttons in a desired way and add them to a stackPanel
                mcqueen_UISprite us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                // Every menu button uses the same size and margin values so that the entries line
                // up in the panel.
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                stackPanel.AddElement(us);
        
        
                // Buttons at the main menu of the game. "Quit"
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/quitbutton.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                // Quit is three button heights plus 30 below Play; for a region 100 high that is
                // 330 below.
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*4+20)+tempTextureRegion.getHeight()*3+30,tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        if (t.isActionDown())
                        {
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            
                            finish();
                            eventConsumed=true;
                                    
                        }
                        
                        
                        return eventConsumed;
                    }
                    
                };
        
                us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                stackPanel.AddElement(us);
        
            
            
            // Copy from stack pane to the array list defining the game menu screen
            for (mcqueen_UIElement elem:stackPanel.elements)
            {
                mainScreen.add(((mcqueen_UISprite)elem).sprite);
            }
        
        
    }
    
    /**
     * Builds the Resume, Restart and Quit sprites shown while a level is paused.
     */
    private void initializePauseScreen()
    {
        TextureRegion tempTextureRegion;
        Sprite tempSprite;
        BitmapTextureAtlas tempTexture;
        
        getWindowManager().getDefaultDisplay();
        
        int CAMERA_WIDTH=(int)mcqueen_game_commons.cCamera_width;
        int CAMERA_HEIGHT=(int)mcqueen_game_commons.cCamera_height;
        
        pauseScreen=new ArrayList<Sprite>();
        
        
        
        
        // Buttons at the pause menu of the game. "Resume"
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/resume.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                // Resume, Quit and Restart share one base Y. Quit is one button height plus 10
                // below it and Restart two heights plus 20 below it, so the on-screen order
                // differs from the order they are added to sp.
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*3+20),tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        if (t.isActionDown())
                        {          
                            mcqueen_designer_init_lev1.vibration.vibrate(100);
                        
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            
                            if (engine_sound!=null)
                            {
                                // The engine sound is restarted as a loop because it is paused
                                // when the level is left.
                                engine_sound.setLooping(true);
                                engine_sound.play();
                            }

                            // Delete All pauseScreenSprites
                            unloadScreen(pauseScreen);
                            
                            // The screen ID is set to 0 before the update handler is regenerated,
                            // so the new handler sees the game as running.
                            currentScreenID=0;
                            
                            generateUpdateHandler();
                            
                            isPaused=false;
                            eventConsumed=true;
                            
                        }
                        
                        
                        return eventConsumed;
                    }
                    
                };

                // Add properties to buttons in a desired way and add them to a stackPanel
                sp=new mcqueen_StackPanel(CAMERA_WIDTH,CAMERA_HEIGHT);
                
                mcqueen_UISprite us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                sp.AddElement(us);
                
                
                // Buttons at the pause menu of the game. "Restart"            
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/restart.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                // For a region 100 high, Restart sits 220 below Resume.
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*3+20)+tempTextureRegion.getHeight()*2+20,tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        if (t.isActionDown())
                        {          
                            mcqueen_designer_init_lev1.vibration.vibrate(100);
                            
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            
                            // Restart the current level
                            unloadScreen(pauseScreen);
                            Restart();
                            
                            isPaused=false;
                            eventConsumed=true;
                            
                        }
                        
                        
                        return eventConsumed;
                    }
                    
                };
        
                us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                sp.AddElement(us);
      
                
                // Buttons at the pause menu of the game. "Quit"
                tempTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/quitbutton.png", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                // For a region 100 high, Quit sits 110 below Resume.
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()*3+20)+tempTextureRegion.getHeight()+10,tempTextureRegion){

                    @Override
                    public boolean onAreaTouched(TouchEvent t, float f, float f1) {
                        
                        boolean eventConsumed=false;
                        
                        if (t.isActionDown())
                        {

                            mcqueen_designer_init_lev1.vibration.vibrate(100);
                            
                            if (menu_action_selection!=null)
                                    menu_action_selection.start();
                            preUpdates=0;
                            // The level is closed before the pause buttons and HUD are removed,
                            // and the update counter is reset first so the next level starts from
                            // zero.
                            CloseLevel();
                            
                            // Delete All pauseScreenSprites
                            unloadScreen(pauseScreen); 
                            
                            HUD_invisible();
                            
                            try
                            {
                                // Release any previous menu track before creating a new one so
                                // that only one music instance is held at a time.
                                if(mMusic_menu!=null)
                                {
                                    mMusic_menu.release();
                                    mMusic_menu=null;
                                }

                                // The track name is built from SECTION_NUM, so with SECTION_NUM=2
                                // this loads "music/gravity_main_section2.ogg". If loading throws,
                                // the old track has already been released and mMusic_menu stays
                                // null, so no menu music plays.
                                mMusic_menu= MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mcqueen_progressbar_gravity_section2_levels_Activity.this, "music/gravity_main_section"+SECTION_NUM+".ogg");
                                mMusic_menu.setLooping(true);
                                mMusic_menu.setVolume(1f);
                                mMusic_menu.play();
                            }
                            catch (IOException ex)
                            {
                                ex.printStackTrace();
                            }
                            
                            // Load Levels Screen
                            chooseLevelScreen.clear();
                            
                                                        
                            // Load the items in for the designed screens
                            loadLevelsInfo();
                            
                            // loadLevelsInfo must add at least one page, because the first page is
                            // read here without a size check.
                            loadScreen(chooseLevelScreen.get(0));
                            currentScreenID=5;
                            
                            // engine_sound must be non-null by the time Quit is pressed, since it
                            // is paused here without a null check.
                            engine_sound.pause();
                            
                            isPaused=false;
                            
                            eventConsumed=true;
                            
                            
                            
                        }
                        
                        
                    return eventConsumed;
                    }
                    
                };
        
                us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                us.width = 0.41f;
                us.height = 0.125f;
                us.bottomMargin = 0f;
                us.rightMargin = 0f;
                us.SetProperties();
                sp.AddElement(us);
      
        
        
            
            
             // Copy from stack pane to the array list defining the pause screen
            for (mcqueen_UIElement elem:sp.elements)
            {
                pauseScreen.add(((mcqueen_UISprite)elem).sprite);
            }
 
    }
    
    /**
     * Hides every in-level HUD element and detaches the steering controls from the HUD touch
     * handling. Called when leaving a level from the pause menu.
     */
    protected void HUD_invisible()
    {
                    HUD_left.setVisible(false);
                    HUD_right.setVisible(false);
                    
                    TimeBonusBar.setVisible(false);
                    EdgesBonusBar.setVisible(false);
                    
                    HUD_button_tilt_right.setVisible(false);

                    HUD_menu_info.setVisible(false);
                    HUD_dificulty_info.setVisible(false);

                    HUD_control_background.setVisible(false);
                    
                    HUD_left.setVisible(false);
                    // Each control is unregistered as well as hidden, so the HUD no longer reacts
                    // to touches on invisible buttons.
                    controls_CAR.unregisterTouchArea(HUD_left);
                    HUD_right.setVisible(false);
                    controls_CAR.unregisterTouchArea(HUD_right);
                    HUD_button_tilt_right.setVisible(false);
                    controls_CAR.unregisterTouchArea(HUD_button_tilt_right);

                    
                    // The tilt hint is hidden only for level indices 0–2 and 5–7; on other levels
                    // it keeps whatever visibility it already had.
                    if (actualLevelIndex<3 || (actualLevelIndex>4 && actualLevelIndex<8))
                        HUD_tilt_info.setVisible(false);

                    HUD_normal_coin_info.setVisible(false);
                    HUD_special_coin_info.setVisible(false);
                    
                    HUD_number1_d1.setVisible(false);
                    HUD_number1_d2.setVisible(false);
                    HUD_number2_d1.setVisible(false);
                    HUD_number2_d2.setVisible(false);
                    
                    HUD_type.setVisible(false);
                    HUD_mode.setVisible(false);
                    HUD_type_label.setVisible(false);
                    HUD_mode_label.setVisible(false);
    }
    
    /**
     * Builds the single full-screen loading background.
     */
    private void intializeLoadingScreen()
    {
        TextureRegion tempTextureRegion;
        Sprite tempSprite;
        BitmapTextureAtlas tempTexture;
        
        getWindowManager().getDefaultDisplay();
        
        int CAMERA_WIDTH=(int)mcqueen_game_commons.cCamera_width;
        int CAMERA_HEIGHT=(int)mcqueen_game_commons.cCamera_height;
        
        loadingScreen=new ArrayList<Sprite>();
               
        
                // Background
                tempTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                
                tempTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTexture, this, "images/mcqueen/gravity/banners/loading.jpg", 0, 0);
                mEngine.getTextureManager().loadTexture(tempTexture);
                
                tempSprite=new Sprite(getCenter(CAMERA_WIDTH, tempTextureRegion.getWidth()),getCenter(CAMERA_HEIGHT, tempTextureRegion.getHeight()),tempTextureRegion);

                mcqueen_UISprite us=new mcqueen_UISprite(CAMERA_WIDTH,CAMERA_HEIGHT,tempSprite);
                // Width and height of 1 with centre alignment stretch the background over the
                // whole camera area, unlike the button sizes.
                us.width = 1f;
                us.height = 1f;
                us.SetProperties();
                us.SetHorizontalAligmentCenter();
                us.SetVerticalAligmentCenter();
                loadingScreen.add(us.sprite);
                                
        
    }
}
