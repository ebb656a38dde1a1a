package com.talsaBex;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.ChangeableText;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xml.sax.SAXException;

/**
 * Holds the scene and physics world for the current level, loads a numbered level from its SVG map
 * asset, and defines the HUD buttons shown at the end of a round.
 */
public class LevelControllerL {

	private LongMapMainGameL gameLogicController;
	
	private PhysicsWorld mPhysicsWorld;

	public Scene scene;
	
	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public PhysicsWorld getmPhysicsWorld() {
		return mPhysicsWorld;
	}

	public void setmPhysicsWorld(PhysicsWorld mPhysicsWorld) {
		this.mPhysicsWorld = mPhysicsWorld;
	}
	
	/**
	 * Builds a new background on every call and replaces the scene's current one, so each level
	 * load starts from a fresh BB. scene must be set before this is called.
	 */
	public void addBackground(){
		// All colour components are 0 (black) and the auto change is 0.
		BB = new AutoParallaxBackground(0,0,0, 0);
		BB.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-4.0f, new Sprite(0,0, gameLogicController.ParallaxLayer_top)));
		// With change per second 0 the layer does not scroll by itself; the -4 factor above only
		// scales whatever parallax value is set on BB.
		BB.setParallaxChangePerSecond(0f);
		scene.setBackground(BB);
	}
	
	/**
	 * The background is set before the map is parsed. Only SAXException is caught; it is printed
	 * and the method returns normally, so the caller is not told that the map failed. loadLevel1
	 * to loadLevel50 differ only in the map number: loadLevelN reads talsaBex/maps/N.svg,
	 * e.g. loadLevel12 reads 12.svg.
	 */
	public void loadLevel1(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/1.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel2(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/2.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel3(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/3.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel4(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/4.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel5(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/5.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel6(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/6.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel7(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/7.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel8(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/8.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel9(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/9.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel10(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/10.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel11(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/11.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel12(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/12.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel13(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/13.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel14(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/14.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel15(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/15.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	
	public void loadLevel16(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/16.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel17(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/17.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel18(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/18.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel19(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/19.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel20(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/20.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel21(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/21.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel22(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/22.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel23(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/23.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel24(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/24.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel25(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/25.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel26(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/26.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel27(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/27.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel28(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/28.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel29(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/29.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel30(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/30.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel31(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/31.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel32(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/32.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel33(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/33.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel34(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/34.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel35(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/35.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel36(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/36.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel37(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/37.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel38(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/38.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel39(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/39.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel40(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/40.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}

	public void loadLevel41(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/41.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel42(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/42.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel43(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/43.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel44(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/44.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel45(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/45.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel46(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/46.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel47(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/47.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel48(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/48.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel49(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/49.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	public void loadLevel50(){
	addBackground();
	try {
		new LevelLoader().loadLevelFromAsset(gameLogicController, "talsaBex/maps/50.svg");
	} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Replaced on every addBackground call, so it holds the background of the most recently loaded
     * level.
     */
    public AutoParallaxBackground BB;
	
    /**
     * Both texts are detached from the HUD when the player retries.
     */
    public ChangeableText bestTime;
    public ChangeableText global;

	/**
	 * WinNextLevel and WinNextLevelUpTo5 unregister and detach this field, not themselves, so
	 * whichever banner is on screen must be the one stored here or it stays tappable and visible.
	 */
	public Sprite nextLevel;
    
    class WinNextLevel extends Sprite{
    	
    	/**
    	 * All end-of-round banners get the same scale, HUDBannerScalesEnd, when constructed.
    	 */
    	WinNextLevel(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
    	
    	@Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    		
                 // Taps are acted on only when checkTouchTime() returns true. True is returned
                 // either way, so a rejected tap still counts as handled.
                 if(LongMapMainGame.getInstance().checkTouchTime()){
                         // Unregistering before the runnable is queued stops further taps on the
                         // banner from scheduling a second level load in the frames before it
                         // runs.
                         gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
                         gameLogicController.runOnUpdateThread(new LoadWinNextLevel());
                 	}
                 return true;
         }
          
          class LoadWinNextLevel implements Runnable{
                 @Override
                 public void run() {
                	 // The banner is detached before newGameLevelScene so it is not left on the
                	 // HUD over the next level.
                	 gameLogicController.GameHUD.detachChild(nextLevel);
                	 gameLogicController.newGameLevelScene();
                 }
         }
 }
    
    /**
     * Behaves like WinNextLevel: same scale, same touch gate, and it also unregisters and detaches
     * nextLevel before starting a new level scene.
     */
    class WinNextLevelUpTo5 extends Sprite{
    	
    	WinNextLevelUpTo5(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
    	
    	@Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    		
                 if(LongMapMainGame.getInstance().checkTouchTime()){
                         gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
                         gameLogicController.runOnUpdateThread(new WinNextLevelUpTo5Load());
                 	}
                 return true;
         }
                             
          class WinNextLevelUpTo5Load implements Runnable{
                 @Override
                 public void run() {
                	 gameLogicController.GameHUD.detachChild(nextLevel);
                	 gameLogicController.newGameLevelScene();
                 }
         }
 }
    
    public Sprite tryAgain;
    
    class TryAgain extends Sprite{
    	
    	TryAgain(float pX, float pY, TextureRegion pTextureRegion) {
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
    	
    	@Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    		
                 if(LongMapMainGame.getInstance().checkTouchTime()){
                         // Unlike the win banners, this touch area stays registered until RunAgain
                         // runs and clears the HUD touch areas.
                         gameLogicController.runOnUpdateThread(new RunAgain());
                 	}
                 
                 return true;
         }
          
         class RunAgain implements Runnable{
                 @Override
                 public void run() {

                         // All HUD touch areas are cleared first, so no element from the finished
                         // round can be tapped while the new attempt is built.
                         gameLogicController.GameHUD.clearTouchAreas();
                         gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
                         gameLogicController.GameHUD.unregisterTouchArea(tryAgain);
                         
                         // Every end-of-round HUD element (next-level banner, lose banner, both
                         // texts, retry button) is detached before newGameLevelScene, so none
                         // carries over onto the next attempt.
                         gameLogicController.GameHUD.detachChild(nextLevel);
                         gameLogicController.GameHUD.detachChild(gameLogicController.HUDBannerLose);
                         gameLogicController.GameHUD.detachChild(bestTime);
                         gameLogicController.GameHUD.detachChild(global);
                         gameLogicController.GameHUD.detachChild(tryAgain);
                         
                         gameLogicController.newGameLevelScene();
                 }
         }
 }
    
}
