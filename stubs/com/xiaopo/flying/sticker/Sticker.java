// Stand-in for the sticker-view library's Sticker: something drawn on a StickerView, placed by
// a matrix that maps its own 0..width, 0..height box to view coordinates.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {
    private final Matrix matrix = new Matrix();

    abstract void draw(Canvas canvas);

    abstract int getWidth();

    abstract int getHeight();

    Matrix matrix() {
        return matrix;
    }

    // Hit test in the sticker's own box: the point goes back through the inverted matrix.
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
