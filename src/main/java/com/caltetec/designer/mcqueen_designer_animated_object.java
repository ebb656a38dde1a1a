/*
 * Abstract animated designer object that adds public position, offset, scale, tiling, timing and
 * motion fields to its superclass and drives its own movement through a physics handler. The
 * constructor passes the tiled region up, resets the motion flags, rotation, duration and both
 * parameters, and clears the master reference. It then registers the handler, so each update moves
 * the object by the handler's velocity, which starts at zero.
 */
package com.caltetec.designer;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class mcqueen_designer_animated_object extends mcqueen_designer_object 
{
	   
	 public float              oBig_pos_X;
	 public float              oBig_pos_Y;
	   
	 public float              oBig_Offset_posX;
	 public float              oBig_Offset_posY;
	   
	 public float              oSmall_pos_X;
	 public float              oSmall_pos_Y;
	   
	 public float              oSmall_Offset_posX;
	 public float              oSmall_Offset_posY;
	   
	   
	 public float              oScale;
	 public int                oId;
	 public int                oTilesRow;
	 public int                oTilesColumn;
	 public int                oTilesWith;
	 public int                oTilesHeight;
	   
	 public long               oAction_start_time;
	 public long               oDuration_time;
	   	   
	 public boolean            oStartStopped;
	   	  
	 public TiledTextureRegion oTiledTextureRegion;
	 public boolean            oThis_object_moving_now                = false;
	 public boolean            oThis_object_animate_now               = false;
	 public int                oThis_object_has_special_mov           = 0;//none
	 public int                duration_ms                            = 10000;
	   	  
	 public float              oRotation_angle                        = 0;
	   	  
	 public float              circular_x;
	 public float              circular_y;
	  
	 public float              parameter_1;
	 public float              parameter_2;
	 
	 /**
	  * Another object of this same type, null until a caller links one.
	  */
	 public mcqueen_designer_animated_object  omaster_obj ;
	 
	 /**
	  * Created by field initialization before the constructor body runs, so it exists when the
	  * body registers it.
	  */
	 public PhysicsHandler     oPhysicsHandler                        = new PhysicsHandler(this);
	   	  
	  
	 
	 public mcqueen_designer_animated_object(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) 
	 {
		 super(pX, pY, pTiledTextureRegion);
		
		 parameter_1          = 0;
		 parameter_2          = 0;
		 omaster_obj          = null;
		 oThis_object_moving_now  = false;
		 oThis_object_animate_now = false;
		 oThis_object_has_special_mov = 0;
		 oRotation_angle = 0;
		 duration_ms = 10000;
		 
		 this.registerUpdateHandler(this.oPhysicsHandler);
		 this.oPhysicsHandler.setVelocity(0, 0);
		 
	 }
	public void fadeIn(){}
	public void fadeOut(){}
	 
}
