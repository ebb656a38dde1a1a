/*
 * Groups one coin's physics body, animated sprite, shape and physics connector so they can be
 * handled as a unit. It also carries a deleted flag that starts false.
 */
package com.caltetec.brineto;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;

public class mcqueen_gravity_coin 
{
	
	public  PhysicsConnector  pc ;
	public Body body ;
	public Shape shape;
	public AnimatedSprite sprite ;
	public boolean isdeleted ;
	
	public mcqueen_gravity_coin(Body tbody,AnimatedSprite tsprite,Shape tshape,PhysicsConnector tpc)
		{
			body = tbody ;
			sprite = tsprite;
			shape = tshape ;
			isdeleted =false ;
			pc = tpc ;
			
		}

}
