// Stand-in for the sticker-view library's TextSticker: text drawn centred on a background
// drawable, the sticker being the background's intrinsic size.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private static final float MIN_TEXT_SIZE = 6f;
    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable background;
    private String text;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSize;

    /**
     * No background is set here, so getWidth, b() and draw throw until a(Drawable) is called; the
     * library's constructor supplies a transparent default background.
     */
    public TextSticker(Context context) {
        this.context = context;
    }

    public TextSticker a(Drawable drawable) {
        background = drawable;
        return this;
    }

    public TextSticker a(String text) {
        this.text = text;
        return this;
    }

    public String a() {
        return text;
    }

    public TextSticker a(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    public TextSticker a(int color) {
        paint.setColor(color);
        return this;
    }

    public TextSticker a(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    // The largest text size, in sp.
    public TextSticker a(float size) {
        maxTextSize = size * context.getResources().getDisplayMetrics().scaledDensity;
        return this;
    }

    // Shrinks the text from the largest size until its wrapped lines fit the padded background.
    public TextSticker b() {
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > MIN_TEXT_SIZE && layout().getHeight() > getHeight() - 2 * padding()) {
            size--;
            paint.setTextSize(size);
        }
        return this;
    }

    private int padding() {
        return getWidth() / 16;
    }

    // Made anew for each use, so colour and font changes show on the next draw.
    private StaticLayout layout() {
        return new StaticLayout(text, paint, getWidth() - 2 * padding(), alignment, 1f, 0f, false);
    }

    @Override
    void draw(Canvas canvas) {
        // Like DrawableSticker, it draws without its matrix, leaving that to StickerView.
        background.setBounds(0, 0, getWidth(), getHeight());
        background.draw(canvas);
        StaticLayout layout = layout();
        canvas.save();
        canvas.translate(padding(), (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    int getWidth() {
        return background.getIntrinsicWidth();
    }

    @Override
    int getHeight() {
        return background.getIntrinsicHeight();
    }
}
