package com.caltetec.designergame.racemap;
import android.opengl.GLES20;
import android.os.Vibrator;
import android.util.Log;
import com.caltetec.commons.mcqueen_game_commons;
import com.caltetec.designer.AI.mcqueen_designer_AI;
import com.caltetec.designer.mcqueen_BezierCustomPathModifier;
import com.caltetec.designer.mcqueen_BezierPathModifier;
import com.caltetec.designer.mcqueen_TrigonometryBasics;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_animated_part_race2;
import com.caltetec.designergame.racemap.parts.mcqueen_racemap_button;
import com.caltetec.sound.mcqueen_game_mediaplayerEx;
import java.util.ArrayList;
import java.util.Random;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationInitializer;
import org.andengine.entity.particle.initializer.ColorInitializer;
import org.andengine.entity.particle.initializer.RotationInitializer;
import org.andengine.entity.particle.initializer.VelocityInitializer;
import org.andengine.entity.particle.modifier.AlphaModifier;
import org.andengine.entity.particle.modifier.ExpireModifier;
import org.andengine.entity.particle.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.PixelPerfectSprite;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegion;
import org.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.modifier.ease.EaseLinear;

public class	 mcqueen_progressbar_designer_racemap2_Activity	extends LayoutGameActivity implements	Scene.IOnSceneTouchListener,
mcqueen_racemap_button.OnClickListener,ScrollDetector.IScrollDetectorListener{			
	//Track (Race Track) Line 
	public Scene DesignerScene;
	public ArrayList<Line> track_raceTrack_MapLine = new ArrayList<Line>();
	public float INITIAL_ANGLE_RACECARS = 0;
	public BitmapTextureAtlas	Designer_Cars_textureatlas,Designer_Animations_textureatlas2; 
	public volatile mcqueen_racemap_animated_part_race2 opponent1,smoke_opponent1,you_lose_banner;
	public volatile boolean isRaceEnabled = false; 
	public volatile PointParticleEmitter opponent1_emitter,opponent1_engine_fire_emitter;
	public volatile ParticleSystem opponent1_particle,opponent1_engine_fire_particle;
	public String Designer_path;
	ArrayList<Line> opponent1_raceTrack_MapLine = new ArrayList<Line>();
	public volatile PixelPerfectTextureRegion collBox_opponent1_tx;
	public volatile PixelPerfectSprite collBox_opponent1;
	public volatile mcqueen_BezierCustomPathModifier opponent1_cPM,smoke_opponent1_cPM;
    public volatile mcqueen_game_mediaplayerEx lose;
    private Random rand;
    public volatile int lap_number_opponent1;
	public volatile Vibrator vibration;
	/******************************************************************************************/
	/******************************************************************************************/
	/************************************** AI Player *****************************************/
	/******************************************************************************************/
	/******************************************************************************************/
	public void create_opponent1(ArrayList<Line> track_raceTrack_MapLine){
		float cGx=0,cGy=0,Ox1=0,Oy1=0,Ox2=0,Oy2=0;
		float startX=0,startY=0,lastX=0,lastY=0,initialDownX=0,initialDownY=0;
        for (Line curr_Line : track_raceTrack_MapLine)
        {
        	//Step 1:get the angle of curr. line
            Log.d(mcqueen_game_commons.cTag, "-------------------------------------------------");
            float curr_angle= mcqueen_TrigonometryBasics.getTargetAngle(curr_Line.getX1(),curr_Line.getY1(), 0, curr_Line.getX2(), curr_Line.getY2());
            //Step 2:get the point in 30 pixels distance from this vertex.
            Ox1=curr_Line.getX1();Oy1=curr_Line.getY1();Ox2=curr_Line.getX2();Oy2=curr_Line.getY2();            
            // Equal coordinates would make the slope term below divide by zero. In float
            // arithmetic that gives Infinity, so cGy becomes Infinity/Infinity = NaN. These
            // one-pixel nudges keep every term finite.
            if (Ox1==Ox2)
            	Ox2++;
            if (Oy1==Oy2)
            	Oy2++;
            if (Ox1==Oy1)
            	Oy1++;
            if (Ox2==Oy2)
            	Oy2++;
            if (Ox1==Oy2)
            	Oy2++;
            if (Ox2==Oy1)
            	Oy1++;
            
            
		    Log.d(mcqueen_game_commons.cTag, "Data source:" + curr_Line.getX1() + "-" + curr_Line.getY1() + "-" + curr_Line.getX2() + "-" + curr_Line.getY2());
		    Log.d(mcqueen_game_commons.cTag, "Data angle :" + curr_angle);
			if (curr_angle>=0){//go right
				// k = (Ox2-Ox1)/(Oy1-Oy2) is the slope perpendicular to the segment. 30/sqrt(1+k²)
				// is the x step that puts the new point 30 pixels from (Ox1,Oy1) along that
				// perpendicular. For (10,20)-(30,0): k = 1 and the step is about 21.21, giving
				// about (31.21, 41.21).
				cGx=(float)((30) / Math.sqrt(1 + (Math.pow(((Ox2 - Ox1) / (Oy1 - Oy2)), 2.0))) + Ox1);
				cGy=(float)(30 * ((Ox2 - Ox1) / (Oy1 - Oy2)) / Math.sqrt(1 + (Math.pow(((Ox2 - Ox1) / (Oy1 - Oy2)), 2.0))) + Oy1);
				Log.d(mcqueen_game_commons.cTag, "Data x :" + (double)((Ox2 - Ox1) / (Oy1 - Oy2)) );
			}else{//go left
					// This is the mirror of the right-hand branch, on the other side of the
					// segment. For (10,20)-(30,0) it gives about (-11.21, -1.21).
					cGx=(float) (Ox1 - (30) / Math.sqrt(1 + (Math.pow(((Ox2 - Ox1) / (Oy1 - Oy2)), 2.0))));
					cGy=(float) (Oy1 - 30 * ((Ox2 - Ox1) / (Oy1 - Oy2)) / Math.sqrt(1 + (Math.pow(((Ox2 - Ox1) / (Oy1 - Oy2)), 2.0))));
					Log.d(mcqueen_game_commons.cTag, "Data x :" + (double)((Ox2 - Ox1) / (Oy1 - Oy2)) );
			}
        	 //Step 3:join the offset point (cGx,cGy) with the previous one to build the opponent's line
            if 	( track_raceTrack_MapLine.indexOf(curr_Line)==0){
            	startX=cGx;startY=cGy;initialDownX=cGx;initialDownY=cGy;
            	continue;
            }else{
            	lastX=cGx;lastY=cGy;
            }
            Line Oponnent_LinePath=new Line(startX,startY,lastX,lastY);Oponnent_LinePath.setLineWidth(1);Oponnent_LinePath.setColor(255, 0, 0);Oponnent_LinePath.setZIndex(15);
            opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
            startX=lastX;startY=lastY;            
        }
        //Closing line back to the first point, so the track becomes a loop
        Line Oponnent_LinePath=new Line(lastX,lastY,initialDownX,initialDownY);
        // The closing line joins the last offset point back to the first. This gives the opponent
        // as many lines as the track has.
        Oponnent_LinePath.setLineWidth(1);Oponnent_LinePath.setColor(255, 0, 0);Oponnent_LinePath.setZIndex(15);
        opponent1_raceTrack_MapLine.add(Oponnent_LinePath);
        // Its start point is the offset of the first track line, which is where the car, the
        // collision box and the path all begin.
        Line nLine=opponent1_raceTrack_MapLine.get(0);//Store the first line
        /*******************************************SMOKE EFFECT********************************************/
		opponent1_emitter = new PointParticleEmitter(0,0);
		// rand.nextInt(8) picks eng0 to eng7, so all eight assets must exist, and rand must be set
		// before this runs. Particles spawn at 30 to 40 per second, with at most 200 alive.
		opponent1_particle = new ParticleSystem(opponent1_emitter, 30, 40, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/normal_engine/eng"+rand.nextInt(8)+".png", 50, 0));
		// Additive blending makes overlapping smoke brighten rather than cover what is behind it.
		opponent1_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent1_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
		opponent1_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent1_particle.addParticleInitializer(new RotationInitializer(0, 360));
		opponent1_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_particle.addParticleModifier(new ScaleModifier(1.2f, 1.8f, 0, 4));
		opponent1_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent1_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		opponent1_particle.setZIndex(14);
		/*******************************************ENGINE FIRE  EFFECT********************************************/
		opponent1_engine_fire_emitter = new PointParticleEmitter(0,0);
		opponent1_engine_fire_particle = new ParticleSystem(opponent1_engine_fire_emitter, 50, 80, 200, BitmapTextureAtlasTextureRegionFactory.createFromAsset(Designer_Animations_textureatlas2, this, Designer_path + "fx/special_engines/eng"+rand.nextInt(8)+".png", 75, 0));
		opponent1_engine_fire_particle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		opponent1_engine_fire_particle.addParticleInitializer(new VelocityInitializer(0, 0, 0,0));
		opponent1_engine_fire_particle.addParticleInitializer(new AccelerationInitializer(1, 1));
		opponent1_engine_fire_particle.addParticleInitializer(new RotationInitializer(0, 360));
		opponent1_engine_fire_particle.addParticleInitializer(new ColorInitializer(0.6f, 0.6f, 0.6f));
		opponent1_engine_fire_particle.addParticleModifier(new ScaleModifier(1.5f, 2.1f, 0, 4));
		opponent1_engine_fire_particle.addParticleModifier(new ExpireModifier(1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.5f));
		opponent1_engine_fire_particle.addParticleModifier(new AlphaModifier(0, 1, 1.5f, 1.5f));
		opponent1_engine_fire_particle.setZIndex(14);		
		// The fire stays off until the update handler sees a speed of 7.2 or more.
		opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);	
		/*******************************************END FIRE EFFECT********************************************/			
		//**********************************************************************************************//
		opponent1	=	new	mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(),15,nLine.getX1()-30,nLine.getY1()-30,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"cars/body"+getRandomElement(Array_body_numbers)+".png",61,0,1,2,this),1.0f,this,mcqueen_game_commons.gEngine,60,120,1,2,30,1,true,0,0);
		opponent1.setRotation(INITIAL_ANGLE_RACECARS);opponent1.detachSelf();opponent1.setIgnoreUpdate(true);		

		smoke_opponent1	=	new	mcqueen_racemap_animated_part_race2(mcqueen_game_commons.get_id(),10,0,0,mcqueen_game_commons.loadToSpriteMapTiledTextureRegion(Designer_Cars_textureatlas,Designer_path+"trans_marker.png",0,0,1,1,this),1.0f,this,mcqueen_game_commons.gEngine,1,1,1,1,30,1,true,0,0);
		smoke_opponent1.detachSelf();smoke_opponent1.setIgnoreUpdate(true);
		// The regions share one atlas at different x offsets, so an image wider than its gap would
		// overlap the next region.
		collBox_opponent1_tx = PixelPerfectTextureRegionFactory.createFromAsset(Designer_Cars_textureatlas, this, Designer_path + "collbox.png", 181, 0);
		collBox_opponent1	=	new	PixelPerfectSprite(nLine.getX1()-30,nLine.getY1()-30,collBox_opponent1_tx);
		// Needs at least two track lines. With fewer, the opponent list holds only the closing
		// line and get(1) throws IndexOutOfBoundsException.
		collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle( opponent1_raceTrack_MapLine.get(1).getX1(), opponent1_raceTrack_MapLine.get(1).getY1(),270,opponent1_raceTrack_MapLine.get(1).getX2(), opponent1_raceTrack_MapLine.get(1).getY2()));
		collBox_opponent1.detachSelf();collBox_opponent1.setZIndex(0);
		// The car, smoke marker and collision box were detached above so that each is attached
		// here exactly once, and then sorted by z-index.
		DesignerScene.attachChild(opponent1);		
		DesignerScene.attachChild(smoke_opponent1);
		DesignerScene.attachChild(collBox_opponent1);DesignerScene.sortChildren();
	    // One point per opponent line start, plus the first point again, so the path ends where it
	    // began and each looped lap has no jump.
	    final mcqueen_BezierPathModifier.BezierPath opponent_Path = new mcqueen_BezierPathModifier.BezierPath(opponent1_raceTrack_MapLine.size()+1);
        for (Line curr_Line : opponent1_raceTrack_MapLine)
        {
        	opponent_Path.to(curr_Line.getX1(),curr_Line.getY1());
        }
        opponent_Path.to(nLine.getX1(),nLine.getY1());
        // The base duration is 2 seconds per line, so 12 lines give a 24 second lap before the
        // speed modifier applies.
        opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()*2.0f, opponent_Path, null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
        	@Override
        	  public void onPathStarted(mcqueen_BezierPathModifier pPathModifier, IEntity pEntity){
        	}
        	@Override
        	      public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex){
        			// While this flag is true, the update handler skips the speed step, so it
        			// never acts on a half-made turn decision.
        			mcqueen_designer_AI.AI_action_trigger_op1=true;
        			Line currentLine=opponent1_raceTrack_MapLine.get(pWaypointIndex);
        			opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle( currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(), currentLine.getY2()));
        			collBox_opponent1.setRotation(mcqueen_TrigonometryBasics.getTargetAngle( currentLine.getX1(),currentLine.getY1(),270,currentLine.getX2(), currentLine.getY2()));
        			//Decide in here that a turn is dangerous or not
        			mcqueen_designer_AI.DANGEROUS_TURN_OP1=false;
       				if (pWaypointIndex<opponent1_raceTrack_MapLine.size()-1){//Enters if computer is NOT in last line
            			// Angles from 160 to 200 count as safe. Anything outside that range flags
            			// the turn so the car brakes.
            			if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex+1))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(pWaypointIndex+1))<160){
            				mcqueen_designer_AI.DANGEROUS_TURN_OP1=true;
            			}
    				}else{//computer in the last line(Let's compare the with the first one)
            			if (mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0))>200||mcqueen_TrigonometryBasics.angleBetween2Lines(currentLine, opponent1_raceTrack_MapLine.get(0))<160){
            				mcqueen_designer_AI.DANGEROUS_TURN_OP1=true;
            			}
            		}
        			mcqueen_designer_AI.AI_action_trigger_op1=false;
        	      }
        	      @Override
        	      public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex){
        	      }
        	      @Override
        	      public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity){
        	    	  lap_number_opponent1++;
        	    	  // The loop modifier calls this once per completed lap. The tenth lap ends
        	    	  // the race as a loss.
        	    	  if(lap_number_opponent1>=10){
        	    		  /**********************AI Wins****************************/
        	    		  you_lose_banner.setAlpha(0);you_lose_banner.setVisible(true);you_lose_banner.fadeIn();
        	    		  Disable_all_elements();
        	    		  mcqueen_designer_AI.reload_indicator.setVisible(true);
        	    		  mcqueen_designer_AI.reload_indicator.fadeIn();mcqueen_designer_AI.exit_indicator.setVisible(true);
        	    		  mcqueen_designer_AI.exit_indicator.fadeIn();
        	    		  vibration.vibrate(600);
    		            StopDisable_race();
    		            if (lose != null) {
    		                if (!lose.isPlaying())
    		                    lose.start();
    		            }
        	    	  }
        	      }
        	    }, EaseLinear.getInstance());
        // This uses the same duration and path as opponent1_cPM, and the speed step sets both
        // modifiers together. That keeps the smoke marker on the car. The emitters and collision
        // box follow the marker.
        smoke_opponent1_cPM = new mcqueen_BezierCustomPathModifier(opponent1_raceTrack_MapLine.size()*2.0f, opponent_Path, null,new mcqueen_BezierPathModifier.IBezierPathModifierListener(){
        	      @Override
        	      public void onPathStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity){
        	      }
        	      @Override
        	      public void onPathWaypointStarted(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex){
        	      }
        	      @Override
        	      public void onPathWaypointFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex){
        	      }
        	      @Override
        	      public void onPathFinished(final mcqueen_BezierPathModifier pPathModifier, final IEntity pEntity){
        	      }
        	    }, EaseLinear.getInstance());
        opponent1.registerEntityModifier	(new LoopEntityModifier(opponent1_cPM));
        opponent1.oAction_start_time=System.currentTimeMillis();
        smoke_opponent1.registerEntityModifier	(new LoopEntityModifier(smoke_opponent1_cPM));
        opponent1.registerUpdateHandler(new IUpdateHandler() { 
            @Override
            public void reset() { 
            } 
            @Override
            public void onUpdate(float pSecondsElapsed) {                	
	  			// This shifts the car back by half its size so the path point sits at its centre.
	  			// It relies on the path modifier placing the car afresh each frame; otherwise the
	  			// shift would add up.
	  			opponent1.setPosition(opponent1.getX()-opponent1.getWidth()*0.5f, opponent1.getY()-opponent1.getHeight()*0.5f);
	  			opponent1_emitter.setCenter(smoke_opponent1.getX()-11,smoke_opponent1.getY()-11);
	  			opponent1_engine_fire_emitter.setCenter(smoke_opponent1.getX()-11,smoke_opponent1.getY()-11);
  	  			collBox_opponent1.setPosition(smoke_opponent1.getX()-opponent1.getWidth()*0.5f, smoke_opponent1.getY()-opponent1.getHeight()*0.5f);
  	  			opponent1_particle.setVisible(true);

  	  			DesignerScene.sortChildren();
   				// The speed logic runs at most once per 100 ms, not every frame. So 0.4 per step
   				// is at most 4 per second.
   				if (mcqueen_designer_AI.opponent1_cTime<=System.currentTimeMillis()){	    	  			
	  				//Check that if the Track line has been finished and enables or not the AI to continue.
	  				if (mcqueen_designer_AI.AI_action_trigger_op1==false){
		  				 if (isRaceEnabled==true){
		 	    			// Braking only happens at 4.5 or above. On a dangerous turn below 4.5,
		 	    			// the else branches still accelerate. Above 9.0 no branch changes the
		 	    			// value, so it settles at most one step past 9 (for example about 8.4,
		 	    			// then 9.0, then 9.6).
		 	    			if(mcqueen_designer_AI.opponent1_speed_inc>=4.5f && mcqueen_designer_AI.DANGEROUS_TURN_OP1==true){
		 	    				mcqueen_designer_AI.opponent1_speed_inc-=0.9f;		 	    				
		 	    				opponent1.stopAnimation(1);opponent1_particle.setParticlesSpawnEnabled(false);
		 	    			}else
		 	    				if(mcqueen_designer_AI.opponent1_speed_inc>=3.0f&&mcqueen_designer_AI.opponent1_speed_inc<=9.0f){
		 	    					if(mcqueen_designer_AI.opponent1_speed_inc<=9.0f){
		 	    						mcqueen_designer_AI.opponent1_speed_inc+=0.6f;
		 	    					}else{mcqueen_designer_AI.opponent1_speed_inc=9.0f;}
		 	    					opponent1.stopAnimation(0);		
		 	    					opponent1_particle.setParticlesSpawnEnabled(true);
		 	    				}else if(mcqueen_designer_AI.opponent1_speed_inc>=0f&&mcqueen_designer_AI.opponent1_speed_inc<3.0f){
		 	    					if(mcqueen_designer_AI.opponent1_speed_inc<=9.0f){
		 	    						mcqueen_designer_AI.opponent1_speed_inc+=0.4f;
		 	    					}else{mcqueen_designer_AI.opponent1_speed_inc=9.0f;}
			 	    				opponent1.stopAnimation(0);		
			 	    				opponent1_particle.setParticlesSpawnEnabled(true);
		 	    					Log.d(mcqueen_game_commons.cTag, "AI:Accelerate FAST");
		 	    				}
		 	    			//keep a minimum speed
		 	    			if (mcqueen_designer_AI.opponent1_speed_inc<1.0f){
		 	    				mcqueen_designer_AI.opponent1_speed_inc=1.0f;
		 	    			}
		 				    opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
		 				    smoke_opponent1_cPM.setmSpeedModifier(mcqueen_designer_AI.opponent1_speed_inc);
		  				 }
		
		  				// Below 7.2 only spawning stops. Fire particles already out still expire
		  				// within 1.5 seconds.
		  				if(mcqueen_designer_AI.opponent1_speed_inc>=7.2f){
		  					opponent1_engine_fire_particle.setVisible(true);
		  					opponent1_engine_fire_particle.setParticlesSpawnEnabled(true);}
		  				else{
		  					opponent1_engine_fire_particle.setParticlesSpawnEnabled(false);
		  					opponent1_particle.setVisible(true);
		  				}
	  				 }
   					// The next check time is only pushed forward after a check has run.
   					mcqueen_designer_AI.opponent1_cTime=System.currentTimeMillis()+100;	
  	  			}
  			 }      
        });            
	}	
}
