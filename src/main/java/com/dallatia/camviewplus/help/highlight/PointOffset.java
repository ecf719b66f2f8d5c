package com.dallatia.camviewplus.help.highlight;

/**
 * A shift in pixels of a highlight's point or text from where it would sit; positive x is to the
 * right, positive y downward.
 */
public class PointOffset {
    public int x;
    public int y;

    public PointOffset() {
    }

    public PointOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
