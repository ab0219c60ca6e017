// Stand-in for the sticker-view library's DrawableSticker: a picture sticker at the drawable's
// own intrinsic size.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    void draw(Canvas canvas) {
        // Draws in the sticker's own box without applying its matrix, because StickerView applies
        // it; the library's stickers apply their own matrix when drawn.
        drawable.draw(canvas);
    }

    @Override
    int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
