/*
 * Stacks its elements one below another, centred in the container. It sizes itself to the widest
 * element and to the summed heights plus gaps, then centres itself. Each element is then placed at
 * the panel's left edge, at a running offset down the stack.
 */
package com.caltetec.brineto;

public class mcqueen_StackPanel extends mcqueen_Panel
{
    /**
     * The gap is a fraction of the container height: 0.03 of 600 gives 18.
     */
    public float elementsMargin = 0.03f;

    public mcqueen_StackPanel(int containerWidth, int containerHeight)
    {
        super(containerWidth, containerHeight);
    }

    @Override
    public void ArrangeElements()
    {
        float sumHeight = 0f;
        float maxWidth = 0f;

        for (mcqueen_UIElement el : this.elements)
        {
            sumHeight += el.actualHeight + this.containerHeight * this.elementsMargin;

            if (el.actualWidth > maxWidth)
            {
                maxWidth = el.actualWidth;
            }
        }

        // Removes the gap counted after the last element, so n elements get n-1 gaps; an empty
        // list leaves the height at minus one gap.
        sumHeight -= this.containerHeight * this.elementsMargin;

        this.actualWidth = maxWidth;
        this.actualHeight = sumHeight;

        this.SetHorizontalAligmentCenter();
        this.SetVerticalAligmentCenter();

        float height = this.actualY;

        for (mcqueen_UIElement el : this.elements)
        {
            el.SetPosition(this.actualX, height);
            height += el.actualHeight + this.containerHeight * this.elementsMargin;
        }
    }
    


    @Override
    public void SetPosition(float x, float y)
    {
        actualX = x;
        actualY = y;
        
    }

}
