package com.velnoren.sensi.graph.cartesian;

/**
 *  Touch event, contains x and y coordinates of the event
 *
 */
public class TouchEvent
{
    /**
     * Both coordinates are public and mutable, so any holder can change them.
     */
    public float x;
    public float y;

    public TouchEvent(float x, float y)
    {
        this.x = x; this.y = y;
    }
}
