/*
 * Starts every activity that answers the MAIN/LAUNCHER intent for this package, on a 360×640 dp
 * screen. Each window is drawn into a bitmap and written to target/<SimpleName>.png, and the
 * editor then gets layout checks. Exactly two entries are expected.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brarovio.textonpictures.telugutextonphoto.drawing.BrushProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The app's start: each launcher entry opens as the launcher opens it, and a PNG of its window lands in target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LauncherTest {

    @Test
    public void launcherEntriesOpenAndEditorStartsOnSquareCanvas() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<String> started = new ArrayList<>();
        // The manifest's launcher filters decide this list, so adding or removing an entry changes
        // the count checked below.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            Intent intent = new Intent(main).setClassName(context, info.activityInfo.name);
            // asSubclass fails at once if the manifest name isn't an Activity. setup() takes the
            // activity through create, start and resume, so it is laid out before drawing.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            View window = activity.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            String name = activity.getClass().getSimpleName();
            // The target folder must already exist, because FileOutputStream does not create
            // folders.
            try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            started.add(name);
            if (activity instanceof MyNameArt) {
                checkEditor((MyNameArt) activity);
            }
        }
        assertEquals(2, started.size());
        assertTrue(started.contains("MyNameArt") && started.contains("ViewSavedTextArt"));
    }

    private void checkEditor(MyNameArt editor) {
        View background = editor.findViewById(R.id.img_bg);
        assertTrue(background.getWidth() > 0);
        // All four layers share one LayoutParams object and one parent, and their height equals
        // the background's laid-out width, which keeps the canvas square.
        for (int id : new int[]{R.id.img_bg, R.id.img_bg1, R.id.paint_view, R.id.sticker_view}) {
            View layer = editor.findViewById(id);
            assertEquals(background.getWidth(), layer.getLayoutParams().height);
            assertSame(background.getLayoutParams(), layer.getLayoutParams());
            assertSame(background.getParent(), layer.getParent());
        }
        View drawing = editor.findViewById(R.id.lnr_draw);
        // lnr_draw itself must also be square after layout.
        assertEquals(drawing.getWidth(), drawing.getHeight());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_brush).getVisibility());
        // The editor starts on the first brush of type 0, which is the eraser at index 0.
        assertEquals(BrushProvider.getBrushList(editor, 0).get(0).index, editor.selectedBrushIndex);
    }
}
