/*
 * Two Robolectric tests that share static state through MyNameArt and AppState, which reset()
 * clears before each one. The first adds a text sticker through the editor's result path and
 * checks that a tap selects it. The second hosts BrushSelectFragment in a bare Activity and checks
 * that a grid tap finishes the host with the tapped brush's id.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brarovio.textonpictures.telugutextonphoto.b.BrushSelectFragment;
import com.brarovio.textonpictures.telugutextonphoto.drawing.Brush;
import com.brarovio.textonpictures.telugutextonphoto.drawing.BrushProvider;
import com.brarovio.textonpictures.telugutextonphoto.util.AppState;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/** Picking a sticker by touch in the editor and the brush picker in a host activity. */
@RunWith(RobolectricTestRunner.class)
public class PickTest {

    @Before
    public void reset() {
        AppState.selectedSticker = null;
        MyNameArt.typedText = "";
        MyNameArt.stickerIndex = 0;
    }

    static void tap(View v) {
        // A DOWN and an UP at the view's centre, with no move in between.
        BrushPaintTest.touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
        BrushPaintTest.touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    @Test
    public void tapSelectsTextStickerAndPictureClearsIt() {
        MyNameArt art = Robolectric.buildActivity(MyNameArt.class).setup().get();
        View stickers = art.findViewById(R.id.sticker_view);
        MyNameArt.typedText = "Hi";
        // Runs paused AsyncTask work at once on the calling thread, and idle then drains the main
        // looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Delivers RESULT_OK for request code 1 directly, with typedText already set to "Hi".
        art.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        TextSticker text = AppState.selectedSticker;
        assertNotNull(text);
        // Cleared so that only the tap can set it again, and it must be the same sticker.
        AppState.selectedSticker = null;
        tap(stickers);
        assertSame(text, AppState.selectedSticker);

        // A picture sticker, added centred over the text, takes the next tap.
        art.findViewById(R.id.lay_sticker).performClick();
        // Answers the screen that the sticker button started with RESULT_OK and no data, while
        // stickerIndex is still 0 from reset().
        shadowOf(art).receiveResult(shadowOf(art).getNextStartedActivity(), Activity.RESULT_OK, null);
        tap(stickers);
        // Once the picture sticker takes the tap, no text sticker is left selected.
        assertNull(AppState.selectedSticker);
    }

    @Test
    public void brushPickerReturnsTappedBrushId() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // As on a phone, the grid starts in touch mode; leaving it (a key press) shows the preselection.
        android.view.ViewRootImpl root = host.getWindow().getDecorView().getViewRootImpl();
        // touchModeChanged is called directly on ViewRootImpl, and true puts the window into touch
        // mode before the fragment is added.
        root.touchModeChanged(true);
        List<Brush> brushes = BrushProvider.getBrushes(host, 0);
        host.getFragmentManager().beginTransaction()
                .add(android.R.id.content, BrushSelectFragment.newInstance(brushes.get(2).id, 0)).commitNow();
        shadowOf(getMainLooper()).idle();
        root.touchModeChanged(false);
        shadowOf(getMainLooper()).idle();
        GridView grid = host.findViewById(R.id.brushGridView);
        // There is one grid cell per brush, labelled with its name, in provider order.
        assertEquals(brushes.size(), grid.getCount());
        for (int i = 0; i < brushes.size(); i++) {
            assertEquals(brushes.get(i).name, ((TextView) grid.getChildAt(i)).getText().toString());
        }
        // After touch mode is left, position 2 shows as selected, the brush whose id was passed
        // in.
        assertEquals(2, grid.getSelectedItemPosition());

        // Clicking position 3 must finish the host with RESULT_OK and a brushId extra holding that
        // brush's id, 103.
        grid.performItemClick(grid.getChildAt(3), 3, grid.getItemIdAtPosition(3));
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals(brushes.get(3).id, shadowOf(host).getResultIntent().getIntExtra("brushId", -1));
    }
}
