/*
 * Subclasses own the real object and move it in SetPosition. The centring methods compute one
 * coordinate from the container size and actualWidth or actualHeight and keep the other
 * coordinate.
 */
package com.caltetec.brineto;

/**
 * A laid-out element of a menu screen: its size and position in pixels inside a container of the
 * given size (the camera).
 */
public abstract class mcqueen_UIElement
{
    public int containerWidth;
    public int containerHeight;

    public float actualX;
    public float actualY;
    public float actualWidth;
    public float actualHeight;

    public mcqueen_UIElement(int containerWidth, int containerHeight)
    {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    public void SetHorizontalAligmentCenter()
    {
        // For example, a container 800 wide with actualWidth 200 gives x = (800 - 200) / 2 = 300.
        SetPosition((containerWidth - actualWidth) / 2f, actualY);
    }

    public void SetVerticalAligmentCenter()
    {
        SetPosition(actualX, (containerHeight - actualHeight) / 2f);
    }

    public abstract void SetPosition(float x, float y);
}
