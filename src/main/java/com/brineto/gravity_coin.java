/*
 * Groups the physics body, sprite, shape and physics connector of one coin so they can be handled
 * together. A new coin starts with isdeleted false.
 */
package com.brineto;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;

public class gravity_coin {

	public Body body;
	public AnimatedSprite sprite;
	public Shape shape;
	/**
	 * Starts false in the constructor; nothing in this class sets it back.
	 */
	public boolean isdeleted;
    public PhysicsConnector pc;

	public gravity_coin(Body tbody, AnimatedSprite tsprite, Shape tshape, PhysicsConnector tpc) {
		this.body = tbody;
		this.sprite = tsprite;
		this.shape = tshape;
		this.isdeleted = false;
        this.pc = tpc;
	}
}
