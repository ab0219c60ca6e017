// Stand-in for the sticker-view library's StickerView: a plain view that draws its stickers,
// picks the topmost one under a tap and moves it under a drag.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain View holds no child views, unlike the library's StickerView, which is a FrameLayout.
 */
public class StickerView extends View {
    public interface OnStickerOperationListener {
        void a(@NonNull Sticker sticker); // clicked

        void b(@NonNull Sticker sticker); // deleted

        void c(@NonNull Sticker sticker); // drag finished

        void d(@NonNull Sticker sticker); // zoom finished

        void e(@NonNull Sticker sticker); // flipped

        void f(@NonNull Sticker sticker); // double tapped
    }

    // Topmost last. Stickers added before the view has a size are placed once it has one.
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private final int touchSlop;
    private boolean locked, constrained, moved;
    private OnStickerOperationListener listener;
    private Sticker touched, lastTapped;
    private float downX, downY, lastX, lastY;
    private long lastTapTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void b(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        invalidate();
    }

    public void a(Sticker sticker) {
        invalidate();
    }

    // Centres the sticker, scaled down to fit if it is larger than the view.
    private void place(Sticker sticker) {
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(),
                (float) getHeight() / sticker.getHeight()));
        Matrix matrix = sticker.matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplaced) {
                place(sticker);
            }
            unplaced.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the stickers are drawn; the library also draws a border and the delete, zoom and
        // flip icons around the selected sticker.
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix());
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    // Returns false when locked or when no sticker is hit, so the views below get the touch.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touched = null;
            for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                if (stickers.get(i).contains(x, y)) {
                    touched = stickers.get(i);
                }
            }
            downX = lastX = x;
            downY = lastY = y;
            moved = false;
            return touched != null;
        }
        if (touched == null) {
            return false;
        }
        // Only single-finger drags are handled; second-pointer events fall through and return
        // true, whereas the library zooms and rotates the sticker with two fingers.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (moved || Math.hypot(x - downX, y - downY) > touchSlop) {
                moved = true;
                move(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (moved) {
                // No listener set means a NullPointerException on lift, unlike the library, which
                // checks the listener for null before each callback.
                listener.c(touched);
            } else if (touched == lastTapped
                    && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                listener.f(touched);
            } else {
                listener.a(touched);
            }
            lastTapped = moved ? null : touched;
            lastTapTime = event.getEventTime();
            touched = null;
        }
        return true;
    }

    private void move(float dx, float dy) {
        Matrix matrix = touched.matrix();
        if (constrained) {
            float[] c = {touched.getWidth() / 2f, touched.getHeight() / 2f};
            matrix.mapPoints(c);
            dx = Math.max(0, Math.min(getWidth(), c[0] + dx)) - c[0];
            dy = Math.max(0, Math.min(getHeight(), c[1] + dy)) - c[1];
        }
        matrix.postTranslate(dx, dy);
        invalidate();
    }
}
