/*
 * A UI element that holds child elements and lays them out through an arrangement step that each
 * subclass supplies.
 */
package com.brineto;

import java.util.ArrayList;

public abstract class Panel extends UIElement {

    // ===========================================================
    // Fields
    // ===========================================================
    public int cameraWidth;
    public int cameraHeight;
    /**
     * The children in the order they were added, which is the order ArrangeElements sees them.
     */
    public ArrayList<UIElement> elements = new ArrayList<UIElement>();

    public Panel(int mWidth, int mHeight) {
        super(mWidth, mHeight);
    }

    // ===========================================================
    // Methods
    // ===========================================================
    public void AddElement(UIElement e) {
        elements.add(e);
        // Every addition triggers a full rearrangement, so adding n elements lays them out n
        // times.
        ArrangeElements();
    }

    public abstract void ArrangeElements();
}
