/*
 * Collects touch strokes. ACTION_DOWN starts a Path, MOVE extends it with straight segments, and
 * UP commits it to the backing bitmap. All four setters change the one shared Paint, so a change
 * also alters how the stroke in progress is shown before it is committed.
 */
package com.brarovio.textonpictures.telugutextonphoto.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// Finger painting: finished strokes live in a bitmap, the one in progress is drawn over it in a
// layer, so the eraser (brush index 0) clears only this view's paint.
public class PaintView extends View {
    private static final float MAX_STROKE_WIDTH = 60f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * Kept separately because setColor also overwrites the paint's alpha, and setDrawingColor
     * reapplies it afterwards.
     */
    private int alpha = 255;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setDrawingScaledSize(0.35f);
    }

    public void setBrush(Brush brush) {
        // CLEAR makes covered pixels fully transparent. The colour is left as it was, so picking
        // any other brush goes back to normal drawing in the previous colour.
        paint.setXfermode(brush.index == 0 ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void setDrawingColor(int color) {
        paint.setColor(color);
        paint.setAlpha(alpha);
    }

    // 0..1 maps to a stroke width of 1..MAX_STROKE_WIDTH px.
    public void setDrawingScaledSize(float size) {
        // The default of 0.35 gives 1 + 0.35 × 59 = 21.65 px.
        paint.setStrokeWidth(1 + size * (MAX_STROKE_WIDTH - 1));
    }

    public void setDrawingAlpha(float opacity) {
        // Maps 0..1 onto 0..255, truncating, so 0.5 gives 127.
        alpha = (int) (opacity * 255);
        paint.setAlpha(alpha);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize creates a new blank bitmap, so any earlier strokes are lost.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // restoreToCount composites the layer once, after the stroke in progress has been drawn
        // over the bitmap inside it.
        int saved = canvas.saveLayer(null, null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each stroke starts from an empty path, so the previous stroke's segments never
                // carry over.
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // The stroke is committed with the paint as it is at release, so a size or alpha
                // change made mid-stroke applies to the whole stroke.
                bitmapCanvas.drawPath(path, paint);
                path.reset();
                break;
        }
        invalidate();
        return true;
    }
}
