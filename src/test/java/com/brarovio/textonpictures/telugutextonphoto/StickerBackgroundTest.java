/*
 * Covers what reaches the editor's canvas from its child screens: a sticker from Loves, a preset
 * and a colour from BgsActivity, and gallery and camera pictures that pass through the crop
 * screen. Each child screen is played out through TextStickerTest.answer, which builds the started
 * screen, acts on it and returns its result to the editor. The @Before resets the statics the
 * editor reads, with red as the colour the colour dialog applies. Pictures are written at 60x40,
 * so a 40x40 result proves the crop made them square.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import static com.brarovio.textonpictures.telugutextonphoto.TextStickerTest.answer;
import static com.brarovio.textonpictures.telugutextonphoto.TextStickerTest.stickers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarovio.textonpictures.telugutextonphoto.util.AppState;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

/** A picked sticker and each kind of background end on the editor's canvas. */
@RunWith(RobolectricTestRunner.class)
public class StickerBackgroundTest {
    MyNameArt editor;

    @Before
    public void start() {
        AppState.imageCropped = false;
        MyNameArt.typedText = "";
        MyNameArt.pickedColor = Color.RED;
        editor = Robolectric.buildActivity(MyNameArt.class).setup().get();
    }

    /**
     * Reaches item i the way the RecyclerView stub builds a list: the list view, then its scroll
     * view, then the strip of item views.
     */
    static View item(Activity screen, int list, int i) {
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(list)).getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    /**
     * Opens Backgrounds and clicks one of its controls; answer asserts BgsActivity is finishing,
     * so the control must end that screen.
     */
    private void background(int control) {
        editor.findViewById(R.id.lay_bg).performClick();
        answer(editor, BgsActivity.class, (BgsActivity bgs) -> bgs.findViewById(control).performClick());
    }

    private ImageView view(int id) {
        return (ImageView) editor.findViewById(id);
    }

    // The crop screen's square picture lands in img_bg.
    private void assertCroppedSquare() throws Exception {
        // The action does nothing, and answer asserts the crop screen is finishing, so the crop
        // screen must finish on its own during setup.
        answer(editor, UCropActivity.class, (UCropActivity crop) -> { });
        Bitmap cropped = BitmapFactory.decodeStream(new FileInputStream(new File(editor.getCacheDir(), "croppedImage.png")));
        // The source picture is 60x40, so 40x40 means it was cut square to its shorter side.
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        assertTrue(AppState.imageCropped);
        assertNotNull(view(R.id.img_bg).getDrawable());
        assertEquals(View.VISIBLE, view(R.id.img_bg).getVisibility());
    }

    private static void writePicture(OutputStream out) throws Exception {
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        // The stream is closed here for every caller, including the content resolver's stream in
        // the camera test.
        out.close();
    }

    @Test
    public void lovesThirdStickerLandsOnCanvas() throws Exception {
        editor.findViewById(R.id.lay_love).performClick();
        answer(editor, Loves.class, (Loves loves) -> item(loves, R.id.rv_stickers, 2).performClick());
        // Item 2 of Loves maps to 71, an index into the editor's shared stickerDrawables table,
        // not a position in Loves' own list.
        assertEquals(71, MyNameArt.stickerIndex);
        // DrawableSticker keeps its drawable in a private field, read here by reflection, so
        // renaming that field breaks this test.
        Field drawable = DrawableSticker.class.getDeclaredField("drawable");
        drawable.setAccessible(true);
        Object shown = drawable.get(stickers(editor).get(0));
        // getCreatedFromResId ties the bitmap drawable back to the resource id it was loaded from.
        assertEquals(MyNameArt.stickerDrawables[71], shadowOf((BitmapDrawable) shown).getCreatedFromResId());
    }

    @Test
    public void presetThenColourFillTheBackground() {
        editor.findViewById(R.id.lay_bg).performClick();
        answer(editor, BgsActivity.class, (BgsActivity bgs) -> item(bgs, R.id.rv_presets, 1).performClick());
        // Preset item 1 must show styleDrawables[1] in img_bg and hide img_bg1, the view that
        // later carries plain colours.
        assertEquals(AppState.styleDrawables[1], shadowOf(view(R.id.img_bg).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, view(R.id.img_bg1).getVisibility());

        background(R.id.bg_color);
        // Confirming with OK applies pickedColor, which start set to red, without touching the
        // picker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // PorterDuffColorFilter equality compares colour and mode, so this checks for a red
        // SRC_ATOP tint.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), view(R.id.img_bg1).getColorFilter());
        assertEquals(View.VISIBLE, view(R.id.img_bg1).getVisibility());
        // Colour and picture backgrounds exclude each other: showing img_bg1 hides img_bg.
        assertEquals(View.GONE, view(R.id.img_bg).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPictureAfterGrantLandsCroppedWithoutText() throws Exception {
        // The picture sits in the app's cache and is handed back as a file uri in the picker's
        // result.
        File photo = new File(editor.getCacheDir(), "photo.png");
        writePicture(new FileOutputStream(photo));
        background(R.id.bg_gallery);
        ShadowActivity.PermissionsRequest ask = shadowOf(editor).getLastRequestedPermission();
        // Permissions are granted both in the shadow application and through the result callback,
        // so any later permission check by the editor also passes.
        shadowOf(editor.getApplication()).grantPermissions(ask.requestedPermissions);
        editor.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertCroppedSquare();
        // No toast at all, so an error toast from a failed load would fail this.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Picking a picture background adds no sticker to the canvas.
        assertTrue(stickers(editor).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraRefusedForGoodOpensSettingsThenShotLandsCropped() throws Exception {
        // A camera activity is registered for ACTION_IMAGE_CAPTURE with the DEFAULT category, so
        // the editor's implicit capture intent resolves to it.
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        PackageManager pm = editor.getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(camera, capture);

        background(R.id.bg_camera);
        ShadowActivity.PermissionsRequest ask = shadowOf(editor).getLastRequestedPermission();
        // Denying both must leave an alert dialog showing; this test never clicks it.
        editor.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // With permissions granted in the shadow, the second Camera tap goes straight to the
        // capture intent without another request.
        shadowOf(editor.getApplication()).grantPermissions(ask.requestedPermissions);
        background(R.id.bg_camera);
        ShadowActivity.IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        // The shot is written to the EXTRA_OUTPUT uri through the content resolver, as a camera
        // app would. The result comes back with no data intent, so the editor must read the
        // picture from that uri.
        writePicture(editor.getContentResolver().openOutputStream((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertCroppedSquare();
    }
}
