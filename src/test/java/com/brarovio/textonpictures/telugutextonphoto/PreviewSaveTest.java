/*
 * Drives the editor from typed text to a saved PNG under Robolectric with native graphics. One
 * test grants storage permissions, puts a text sticker on the canvas through onActivityResult,
 * clicks Preview and checks the snapshot left in AppState.previewBitmap. It then builds
 * PreviewActivity from the started intent and saves. The other test leaves permissions ungranted
 * and checks that Preview only asks for them. The @Before empties the app folder and nulls the
 * static previewBitmap and outputFile, so no earlier test's leftovers can satisfy these checks.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.brarovio.textonpictures.telugutextonphoto.util.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

// The editor's Preview snapshots the canvas into PreviewActivity, whose Save writes a PNG.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen: Robolectric's default 320x470dp one cuts the canvas short.
@Config(qualifiers = "w360dp-h640dp")
public class PreviewSaveTest {

    @Before
    public void reset() {
        // listFiles gives null when the folder does not exist yet, which the loop condition allows
        // for.
        File[] files = new File(Environment.getExternalStorageDirectory() + AppState.appFolder).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        AppState.previewBitmap = null;
        MyNameArt.outputFile = null;
    }

    @Test
    public void previewWithPermissionShowsSnapshotAndSaveWritesPng() throws Exception {
        MyNameArt editor = Robolectric.buildActivity(MyNameArt.class).setup().get();
        shadowOf(editor.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Runs AsyncTask background work on the calling thread, so only the posted result still
        // waits for the looper idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MyNameArt.typedText = "Hello";
        // Request code 1 with RESULT_OK and no intent makes the editor take its text from the
        // static typedText, as a keyboard screen's result would.
        editor.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        editor.findViewById(R.id.preview).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        Bitmap snap = AppState.previewBitmap;
        // The whole square canvas, the sticker in the middle.
        int side = editor.getResources().getDisplayMetrics().widthPixels;
        // At the configured 360dp width and Robolectric's default mdpi density, side is 360, so
        // the snapshot must be 360x360.
        assertEquals(side, snap.getWidth());
        assertEquals(side, snap.getHeight());
        // The centre pixel differing from white is the evidence that the sticker was drawn into
        // the snapshot.
        assertNotEquals(Color.WHITE, snap.getPixel(side / 2, side / 2));

        // Built from the very intent the editor started, so it sees whatever the editor put there.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();
        assertNotNull(((ImageView) preview.findViewById(R.id.preview_image)).getDrawable());
        preview.findViewById(R.id.save).performClick();
        // The save sets outputFile and reset nulls it, so a save that never ran fails here with a
        // NullPointerException.
        String path = MyNameArt.outputFile.getAbsolutePath();
        // Exactly this one path may be listed, which relies on reset having emptied the folder.
        assertEquals(Arrays.asList(path), AppState.getSavedImages());
        assertEquals("Saved to " + path, ShadowToast.getTextOfLatestToast());
        // Lossless: the file holds the snapshot's very pixels.
        assertTrue(snap.sameAs(BitmapFactory.decodeStream(new FileInputStream(path))));
    }

    @Test
    public void previewWithoutPermissionAsksAndOpensNothing() {
        MyNameArt editor = Robolectric.buildActivity(MyNameArt.class).setup().get();
        editor.findViewById(R.id.preview).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        assertEquals(125, asked.requestCode);
        // Robolectric records the request as a started intent; nothing follows it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(editor).getNextStartedActivity().getAction());
        // The queue is now empty: Preview started no PreviewActivity.
        assertNull(shadowOf(editor).getNextStartedActivity());
        // No snapshot was taken either, since reset left this null.
        assertNull(AppState.previewBitmap);
    }
}
