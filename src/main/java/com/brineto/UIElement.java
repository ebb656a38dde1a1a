/*
 * A laid-out element keeps its container's size and its own computed box as public fields; each
 * subclass decides in SetPosition how a position is applied.
 */
package com.brineto;

/**
 * A laid-out element of a screen: its size and position in pixels inside a container of the given
 * size (the camera).
 */
public abstract class UIElement
{
    public int containerWidth;
    public int containerHeight;

    /**
     * Layout code reads actualWidth and actualHeight to size the element, and SetPosition stores
     * the position it is given.
     */
    public float actualX;
    public float actualY;
    public float actualWidth;
    public float actualHeight;

    public UIElement(int containerWidth, int containerHeight)
    {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
    }

    public abstract void SetPosition(float x, float y);
}
