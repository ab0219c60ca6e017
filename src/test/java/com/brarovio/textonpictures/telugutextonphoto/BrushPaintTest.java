/*
 * Drives the editor's brush panel under Robolectric with native graphics, so drawing reads back
 * real pixels. The test opens the panel, checks its icons and picks a brush. It then checks stroke
 * width, opacity, colour and erasing by swiping across the paint view and sampling column 150 at
 * set heights. The steps depend on each other: earlier strokes must survive for later checks, such
 * as the red stroke at 120 that the eraser has to leave intact.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarovio.textonpictures.telugutextonphoto.drawing.Brush;
import com.brarovio.textonpictures.telugutextonphoto.drawing.BrushProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The brush panel of the editor, and strokes on its paint view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushPaintTest {

    /**
     * Every event uses a downTime of 0 and metaState 0. dispatchTouchEvent sends it through the
     * view's normal touch path.
     */
    static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Three points from x 20 to x 280 make a horizontal stroke that passes x 150, where pixel
     * samples.
     */
    static void swipe(View v, float y) {
        touch(v, MotionEvent.ACTION_DOWN, 20, y);
        touch(v, MotionEvent.ACTION_MOVE, 150, y);
        touch(v, MotionEvent.ACTION_UP, 280, y);
    }

    /**
     * Renders only this view into a fresh bitmap, so the layers beneath don't show, and a fully
     * transparent pixel reads as 0.
     */
    static int pixel(View v, int y) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(150, y);
    }

    @Test
    public void brushPanelPaintsAndErases() {
        MyNameArt art = Robolectric.buildActivity(MyNameArt.class).setup().get();
        View brushButton = art.findViewById(R.id.lay_brush), panel = art.findViewById(R.id.ll_brush);
        View paint = art.findViewById(R.id.paint_view), stickers = art.findViewById(R.id.sticker_view);
        ViewGroup layers = (ViewGroup) paint.getParent();
        brushButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // While the panel is open, the paint view must come after the sticker view in their shared
        // parent, which draws it on top.
        assertTrue(layers.indexOfChild(paint) > layers.indexOfChild(stickers));

        List<Brush> list = BrushProvider.getBrushList(art, 0);
        // The icons sit two levels inside hsv_brush_bar. The eraser is left out, so icon i − 1
        // shows brush i.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) art.findViewById(R.id.hsv_brush_bar)).getChildAt(0)).getChildAt(0);
        assertEquals(list.size() - 1, bar.getChildCount());
        for (int i = 1; i < list.size(); i++) {
            ImageView icon = (ImageView) bar.getChildAt(i - 1);
            assertEquals(list.get(i).iconResId, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The second icon is brush 2, whose colour (red) is what later samples expect.
        bar.getChildAt(1).performClick();
        assertEquals(list.get(2).index, art.selectedBrushIndex);

        // Size: dragged to the end, applied only on release (a wider stroke reaches 20 px off its line).
        View size = art.findViewById(R.id.sizePopupSeekbar);
        // Only DOWN is sent, with the thumb at the right end, so the stroke at 40 must not reach
        // 60.
        touch(size, MotionEvent.ACTION_DOWN, size.getWidth(), 5);
        swipe(paint, 40);
        assertEquals(list.get(2).color, pixel(paint, 40));
        assertEquals(0, pixel(paint, 60));
        touch(size, MotionEvent.ACTION_UP, size.getWidth(), 5);
        swipe(paint, 120);
        // After release, the wider stroke drawn at 120 covers y 140.
        assertEquals(list.get(2).color, pixel(paint, 140));

        // Opacity: applies while dragged, with its value in the popup until release.
        View opacity = art.findViewById(R.id.opacityPopupSeekbar);
        touch(opacity, MotionEvent.ACTION_DOWN, opacity.getWidth() / 2f, 5);
        int progress = ((android.widget.SeekBar) opacity).getProgress();
        assertTrue(progress > 20 && progress < 80);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("" + progress, ((TextView) popup.getContentView()).getText().toString());
        swipe(paint, 220);
        int c = pixel(paint, 220);
        // The expected alpha comes from the progress percentage, so 50 gives 127, with a tolerance
        // of 2.
        assertEquals(progress * 255 / 100, Color.alpha(c), 2);
        touch(opacity, MotionEvent.ACTION_UP, opacity.getWidth() / 2f, 5);
        assertFalse(popup.isShowing());

        // The panel's colour button colours the brush; Brush opens the panel again.
        MyNameArt.pickedColor = Color.BLUE;
        art.findViewById(R.id.brush_color).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        brushButton.performClick();
        swipe(paint, 280);
        c = pixel(paint, 280);
        // Red and green must be exactly 0, and blue within 2 of 255.
        assertEquals(0, Color.red(c) + Color.green(c));
        assertEquals(255, Color.blue(c), 2);

        // The erase button picks brush 0, whose stroke clears only where it passes.
        art.findViewById(R.id.erase_paint).performClick();
        assertEquals(list.get(0).index, art.selectedBrushIndex);
        swipe(paint, 40);
        // The eraser swipe clears the stroke at 40 to 0, while the stroke at 120 keeps its colour.
        assertEquals(0, pixel(paint, 40));
        assertEquals(list.get(2).color, pixel(paint, 120));

        brushButton.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Closing the panel puts the sticker view back above the paint view.
        assertTrue(layers.indexOfChild(stickers) > layers.indexOfChild(paint));
    }
}
