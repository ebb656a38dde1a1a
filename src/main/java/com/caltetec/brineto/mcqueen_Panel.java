/*
 * Abstract base for UI containers. Each AddElement call appends the element and then reruns the
 * subclass's ArrangeElements, so the layout is recomputed after every addition.
 */
package com.caltetec.brineto;

import java.util.ArrayList;

public abstract class mcqueen_Panel extends mcqueen_UIElement
{

    public ArrayList<mcqueen_UIElement> elements;

    public int cameraWidth;
    public int cameraHeight;

    public mcqueen_Panel(int containerWidth, int containerHeight)
    {
        super(containerWidth, containerHeight);
        this.elements = new ArrayList<mcqueen_UIElement>();
    }

    public void AddElement(mcqueen_UIElement obj)
    {
        elements.add(obj);
        ArrangeElements();
    }

    public abstract void ArrangeElements();
}
