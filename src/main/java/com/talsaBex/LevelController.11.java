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
 * Holds the current level's scene, physics world, parallax background and end-of-level HUD items.
 * Each loadLevelN method adds a fresh background and then parses the matching map asset, so N
 * selects N.svg.
 */
public class LevelController  {
	/*Access to everything*/
	private LongMapMainGame gameLogicController;
	
	/*Scene*/
	public Scene scene;
	
	/*PhysicsWorld*/
	private PhysicsWorld mPhysicsWorld;
	
	/*Background*/
	public AutoParallaxBackground BB;
	
	/*Ending*/
	public Sprite nextLevel;
	/**
	 * This is an end-screen text. TryAgain's RunAgain detaches it from the HUD along with global.
	 */
	public ChangeableText bestTime;
	public ChangeableText global;
	/**
	 * RunAgain unregisters and detaches this sprite when the level is restarted.
	 */
	public Sprite tryAgain;
	
	//getters/setter
	public Scene getScene()
	{
		return scene;
	}
	
	public void setScene(Scene scene)
	{
		this.scene = scene;
	}
	
	public PhysicsWorld getmPhysicsWorld()
	{
		return mPhysicsWorld;
	}
	
	public void setmPhysicsWorld(PhysicsWorld mPhysicsWorld)
	{
		this.mPhysicsWorld = mPhysicsWorld;
	}
	
	/*Background*/
	public void addBackground()
	{
			// The three colour arguments are 0 and the auto-scroll rate is 0. Each call replaces
			// BB and the scene's background, so a reloaded level never keeps the previous
			// background object.
			BB = new AutoParallaxBackground(0.0f, 0.0f, 0.0f, 0.0f);
		    // The single layer uses the ParallaxLayer_top region with a parallax factor of -4.
		    // With a change per second of 0, it does not scroll by itself.
		    BB.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-4.0f, new Sprite(0, 0, gameLogicController.ParallaxLayer_top)));
		    BB.setParallaxChangePerSecond(0.0f);	
		    // Precondition: scene and gameLogicController must be non-null before any loadLevelN
		    // call. Otherwise this line or the sprite creation above throws a
		    // NullPointerException.
		    scene.setBackground(BB);
	}
	
	//Level1
	public void loadLevel1()
	{
		// The background is set before the map is parsed. It is therefore present even if parsing
		// fails.
		addBackground();
		
		// Only the checked SAXException is caught and printed. The level then carries on with just
		// the background, and unchecked exceptions still propagate to the caller.
		try {
			// The path is relative to the app's assets. A new LevelLoader is created for every
			// load, so no parser state carries over between levels.
			new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/1.svg");
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	
	//Level2
		public void loadLevel2()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/2.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level3
		public void loadLevel3()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/3.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level4
		public void loadLevel4()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/4.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level5
		public void loadLevel5()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/5.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level6
		public void loadLevel6()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/6.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level7
		public void loadLevel7()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/7.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level8
		public void loadLevel8()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/8.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level9
		public void loadLevel9()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/9.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level10
		public void loadLevel10()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/10.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level11
		public void loadLevel11()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/11.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level12
		public void loadLevel12()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/12.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level13
		public void loadLevel13()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/13.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level14
		public void loadLevel14()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/14.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level15
		public void loadLevel15()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/15.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level16
		public void loadLevel16()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/16.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level17
		public void loadLevel17()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/17.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level18
		public void loadLevel18()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/18.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level19
		public void loadLevel19()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/19.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level20
		public void loadLevel20()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/20.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level21
		public void loadLevel21()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/21.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level22
		public void loadLevel22()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/22.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level23
		public void loadLevel23()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/23.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level24
		public void loadLevel24()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/24.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level25
		public void loadLevel25()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/25.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level26
		public void loadLevel26()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/26.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level27
		public void loadLevel27()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/27.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level28
		public void loadLevel28()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/28.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level29
		public void loadLevel29()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/29.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level30
		public void loadLevel30()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/30.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level31
		public void loadLevel31()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/31.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level32
		public void loadLevel32()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/32.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level33
		public void loadLevel33()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/33.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level34
		public void loadLevel34()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/34.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level35
		public void loadLevel35()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/35.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		
	//Level36
		public void loadLevel36()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/36.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
	
	//Level37
		public void loadLevel37()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/37.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
			
	//Level38
		public void loadLevel38()
		{
			addBackground();
			
			try {
				new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/38.svg");
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
			
	//Level39
		public void loadLevel39()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/39.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level40
		public void loadLevel40()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/40.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level41
		public void loadLevel41()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/41.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level42
		public void loadLevel42()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/42.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level43
		public void loadLevel43()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/43.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level44
		public void loadLevel44()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/44.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level45
		public void loadLevel45()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/45.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level46
		public void loadLevel46()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/46.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level47
		public void loadLevel47()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/47.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level48
		public void loadLevel48()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/48.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
			
	//Level49
		public void loadLevel49()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/49.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
						
	//Level50
		public void loadLevel50()
		{
				addBackground();
				
				try {
					new LevelLoader().loadLevelFromAsset(this.gameLogicController, "talsaBex/maps/50.svg");
				} catch (SAXException e) {
					e.printStackTrace();
				}
		}
	
	
	
	/*Small classes*/
	//Next level
	
	class WinNextLevelUpTo5 extends Sprite
	{
		WinNextLevelUpTo5(float pX, float pY, TextureRegion pTextureRegion)
		{
			super(pX, pY, pTextureRegion);
			// All three end-screen buttons use the same scale, HUDBannerScalesEnd, so they stay
			// consistent with each other.
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			// The tap only acts when checkTouchTime() returns true. Otherwise it is swallowed
			// without effect.
			if(LongMapMainGame.getInstance().checkTouchTime() == true)
			{
				// The sprite is unregistered on the touch thread before the load is queued.
				// Further taps are then no longer delivered to it, so a second scene reload is not
				// queued while the first is still pending.
				gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
				// Detaching HUD children and rebuilding the scene are deferred to the engine's
				// update thread. That way they do not change the entity tree while the update
				// thread is iterating it.
				gameLogicController.runOnUpdateThread(new WinNextLevelUpTo5Load());
			}
			
			// The touch is consumed even when checkTouchTime() rejects it. Rejected taps are
			// therefore not passed on to other touch areas beneath the banner.
			return true;
		}
		
		/**
		 * This runs on the update thread. It removes the next-level button and then builds the
		 * next scene.
		 */
		class WinNextLevelUpTo5Load implements Runnable {
		 	@Override
		 	public void run() {
		 		// This removes the sprite stored in the nextLevel field, not this instance. The
		 		// two must be the same object, or a different sprite is detached and this one
		 		// stays on the HUD.
		 		gameLogicController.GameHUD.detachChild(nextLevel);
				gameLogicController.newGameLevelScene();
		 	}
		};
	}
	
	//Try again
	class TryAgain extends Sprite
	{
		TryAgain(float pX, float pY, TextureRegion pTextureRegion)
		{
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
		
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			if(LongMapMainGame.getInstance().checkTouchTime() == true)
			{
				// Unlike the next-level buttons, this button stays registered until RunAgain runs
				// on the update thread.
				gameLogicController.runOnUpdateThread(new RunAgain());
			}
			
			return true;
		}
		
		class RunAgain implements Runnable {
		 	@Override
		 	public void run() {
		 		
		 		// All HUD touch areas are removed before anything is detached. This stops any
		 		// end-screen banner from receiving a tap while the HUD is being torn down.
		 		gameLogicController.GameHUD.clearTouchAreas();
		 		
		 		gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
				gameLogicController.GameHUD.unregisterTouchArea(tryAgain);
				
				// Every end-screen element is detached here: the next-level button, the lose
				// banner, both texts and the try-again button. Anything added to that screen later
				// must also be detached here, or it will remain over the new level.
				gameLogicController.GameHUD.detachChild(nextLevel);
				gameLogicController.GameHUD.detachChild(gameLogicController.HUDBannerLose);
				gameLogicController.GameHUD.detachChild(bestTime);
				gameLogicController.GameHUD.detachChild(global);
				gameLogicController.GameHUD.detachChild(tryAgain);
			
				// The new level scene is built only after the HUD has been emptied of the
				// end-screen items.
				gameLogicController.newGameLevelScene();
		 	}
		};
	}
	
	//Next level
	
	class WinNextLevel extends Sprite
	{
		/**
		 * This behaves the same as WinNextLevelUpTo5, including the same touch gate and the same
		 * deferred load.
		 */
		WinNextLevel(float pX, float pY, TextureRegion pTextureRegion)
		{
			super(pX, pY, pTextureRegion);
			this.setScale(gameLogicController.HUDBannerScalesEnd);
		}
		
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
			if(LongMapMainGame.getInstance().checkTouchTime() == true)
			{
				// The button is unregistered first so a second tap cannot queue another
				// LoadWinNextLevel.
				gameLogicController.GameHUD.unregisterTouchArea(nextLevel);
				gameLogicController.runOnUpdateThread(new LoadWinNextLevel());
			}
			
			return true;
		}
		
		class LoadWinNextLevel implements Runnable {
		 	@Override
		 	public void run() {

				// As in WinNextLevelUpTo5, this detaches whatever sprite the nextLevel field
				// holds.
				gameLogicController.GameHUD.detachChild(nextLevel);
				gameLogicController.newGameLevelScene();
			
			}
		};
	}
	
}
