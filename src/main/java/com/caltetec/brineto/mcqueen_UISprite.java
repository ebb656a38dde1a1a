/*
 * Wraps an AndEngine Sprite. The constructor copies its current place and size, SetProperties
 * turns the fractional fields into a scale, and SetPosition moves both the sprite and the recorded
 * place. Set width, height and the margins before calling SetProperties, since they start at 0 and
 * would scale the sprite to nothing.
 */
package com.caltetec.brineto;

import org.andengine.entity.sprite.Sprite;

/**
 * A sprite laid out as a fraction of its container: width and height are the share of the
 * container it fills, and the margins the share left free below and to the right of it.
 */
public class mcqueen_UISprite extends mcqueen_UIElement
{
    public Sprite sprite;

    public float width;
    public float height;
    public float bottomMargin;
    public float rightMargin;

    public mcqueen_UISprite(int containerWidth, int containerHeight, Sprite sprite)
    {
        super(containerWidth, containerHeight);
        this.sprite = sprite;
        this.actualX = sprite.getX();
        this.actualY = sprite.getY();
        this.actualWidth = sprite.getWidth();
        this.actualHeight = sprite.getHeight();
    }

    /**
     * Scales the sprite to width x height of the container; the margins add to the room the
     * element takes in a panel.
     */
    public void SetProperties()
    {
        float w = containerWidth * width;
        float h = containerHeight * height;
        // Scaling about the top-left corner keeps the sprite's position fixed while it grows.
        sprite.setScaleCenter(0f, 0f);
        // For example, a container 800 wide with width 0.25 gives w = 200, so a sprite 100 pixels
        // wide is scaled by 2.
        sprite.setScale(w / sprite.getWidth(), h / sprite.getHeight());
        // With rightMargin 0.05 in that example, actualWidth becomes 200 + 40 = 240, which is used
        // by the centring methods.
        actualWidth = w + containerWidth * rightMargin;
        actualHeight = h + containerHeight * bottomMargin;
    }

    @Override
    public void SetPosition(float x, float y)
    {
        actualX = x;
        actualY = y;
        sprite.setPosition(x, y);
    }
}
