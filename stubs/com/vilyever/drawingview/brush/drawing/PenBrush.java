// Stand-in for the vilyever DrawingView library's pen brush (not served in any registry).
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

/** Colour, stroke size in px and eraser mode of the strokes a DrawingView draws; read at each stroke's start. */
public class PenBrush {
    private float size = 10;
    private int color = Color.BLACK;
    private boolean eraser;

    /** A black pen, size 10 px. */
    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isEraser() {
        return eraser;
    }

    public void setIsEraser(boolean eraser) {
        this.eraser = eraser;
    }
}
