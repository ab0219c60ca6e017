/*
 * Checks the saved-pictures screen against files written straight into the app folder. The save
 * helper writes small PNGs with chosen modification times; the screen is then built and the main
 * looper idled to run posted work. The test walks the RecyclerView stub's scroll view and strip to
 * reach the items. Clicking an item must start ViewImageActivity with the file's path in the
 * "Image" extra, and that activity must show the picture. With an empty folder, the empty text
 * shows and the list is hidden.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarovio.textonpictures.telugutextonphoto.util.AppState;
import com.google.android.gms.ads.f_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// The saved-pictures screen lists the folder newest first and opens a picture.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedArtTest {
    File folder;

    @Before
    public void reset() {
        folder = new File(Environment.getExternalStorageDirectory() + AppState.appFolder);
        // The folder is created first so listFiles below cannot return null for a missing folder.
        folder.mkdirs();
        for (File f : folder.listFiles()) {
            f.delete();
        }
    }

    private File save(String name, long modified) throws Exception {
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        // An 8x8 blank bitmap is enough: the tests only need a decodable PNG.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // The modification time set here is what the screen must sort by.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void savedPicturesListedNewestFirstAndOpen() throws Exception {
        // b.png is older yet would sort after a.png by name, so only newest-first ordering puts it
        // second, at index 1.
        File older = save("b.png", 1000000000L);
        save("a.png", 2000000000L);
        ViewSavedTextArt screen = Robolectric.buildActivity(ViewSavedTextArt.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup rv = screen.findViewById(R.id.rv_RecyclerView);
        // The list's first child is the stub's scroll view, and that view's child is the strip
        // holding one view per saved file.
        ViewGroup strip = (ViewGroup) ((ViewGroup) rv.getChildAt(0)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_text).getVisibility());
        LinearLayout ads = screen.findViewById(R.id.adContainer);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof f_2);

        strip.getChildAt(1).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), open.getStringExtra("Image"));
        // The drawable being non-null shows that the path in the extra decoded into a picture.
        ViewImageActivity view = Robolectric.buildActivity(ViewImageActivity.class, open).setup().get();
        assertNotNull(((ImageView) view.findViewById(R.id.saved_image)).getDrawable());
    }

    @Test
    public void noSavedPicturesShowsEmptyText() {
        ViewSavedTextArt screen = Robolectric.buildActivity(ViewSavedTextArt.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_text).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_RecyclerView).getVisibility());
    }
}
