/*
 * Runs an editing screen whose square canvas stacks a background image or solid colour, a freehand
 * PaintView layer and a StickerView holding text and picture stickers, then captures the result
 * for a preview screen. Toolbar buttons open picker screens with startActivityForResult, and
 * onActivityResult reads public static fields such as typedText, selectedOption, stickerIndex and
 * fontIndex, plus AppState, to act on each result by its request code. AppState.selectedSticker
 * names the text sticker that colour and font changes go to; the sticker callbacks and each new
 * text sticker keep it up to date. Camera, gallery and save actions pass through EasyPermissions,
 * and camera or gallery images go through a square UCrop crop before they become the background.
 * The panelOpen flag tracks the brush panel, and the buttons with their own listeners only close
 * that panel when it is open.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a.a.e_2;
import com.brarovio.textonpictures.telugutextonphoto.View.MyTextView_Bold;
import com.brarovio.textonpictures.telugutextonphoto.a.BrushAdapter;
import com.brarovio.textonpictures.telugutextonphoto.util.AppState;
import com.brarovio.textonpictures.telugutextonphoto.drawing.Brush;
import com.brarovio.textonpictures.telugutextonphoto.drawing.BrushProvider;
import com.brarovio.textonpictures.telugutextonphoto.drawing.PaintView;
import com.brarovio.textonpictures.telugutextonphoto.c.BrushClickListener;
import com.brarovio.textonpictures.telugutextonphoto.widget.PopupSeekBar;
import com.brarovio.textonpictures.telugutextonphoto.widget.SeekBarValuePopup;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Registers itself as the click listener for several toolbar views and as the callbacks object
 * that onRequestPermissionsResult hands to EasyPermissions.
 */
public class MyNameArt extends Activity implements View.OnClickListener, EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks {
    private static final String TAG = "MyNameArt";
    /**
     * Read on a REQUEST_STYLE result; when true, the font at AppState.fontAssets[fontIndex] goes
     * to the selected sticker.
     */
    public static boolean pendingFontApply = false;
    public static int pendingStyleIndex;
    /**
     * Set to the running activity in onCreate, so each new onCreate overwrites it.
     */
    static MyNameArt instance;
    /**
     * Set to 1 or 0 just before the style screen opens, by whether the selected sticker's text has
     * at least one letter A to Z or a to z.
     */
    public static int textHasLatin = 0;
    public static String saveFolderName = "/FancyText/";
    public static File outputFile;
    /**
     * The values 0 and 5 differ from the codes 1 to 4 below and from the crop code 69, so each
     * result matches at most one branch of onActivityResult.
     */
    private static int REQUEST_CAPTURE_IMAGE = 0, REQUEST_GALLERY = 5;
    /**
     * When true on a REQUEST_STYLE result, textColor goes to the selected sticker.
     */
    public static boolean pendingColorApply = false;
    public static int textColor = Color.parseColor("#000000");
    /**
     * Seeds every colour dialog here, including the background one, which does not write its
     * choice back into this field.
     */
    public static int pickedColor = Color.parseColor("#000000");
    /**
     * Cleared before either keyboard screen opens, so an empty value on a REQUEST_TEXT_INPUT
     * result means no text came back and only a toast is shown.
     */
    public static String typedText = "";
    /**
     * Index into AppState.fontAssets, used only when pendingFontApply is set.
     */
    public static int fontIndex = 0;
    /**
     * Read on a REQUEST_BACKGROUND result: 111, 222 and 333 choose camera, gallery and solid
     * colour, and any other value n loads AppState.styleDrawables[n - 1], so those values start at
     * 1.
     */
    public static int selectedOption = 0;
    public static int defaultColorRes = R.color.black;
    /**
     * Index into stickerDrawables, read on each REQUEST_DECORATION result.
     */
    public static int stickerIndex = 0;
    /**
     * One flat index runs across the four blank-line-separated groups: 30 entries at 0 to 29, 18
     * at 30 to 47, 21 at 48 to 68 and 18 at 69 to 86, so stickerIndex must lie in 0 to 86.
     */
    public static int[] stickerDrawables = {
            R.drawable.na_cl1,
            R.drawable.na_cl2,
            R.drawable.na_cl3,
            R.drawable.na_cl4,
            R.drawable.na_cl5,
            R.drawable.na_cl6,
            R.drawable.na_cl7,
            R.drawable.na_cl8,
            R.drawable.na_cl9,
            R.drawable.na_cl10,
            R.drawable.na_cl11,
            R.drawable.na_cl12,
            R.drawable.na_cl13,
            R.drawable.na_cl14,
            R.drawable.na_cl33,
            R.drawable.na_cl16,
            R.drawable.na_cl32,
            R.drawable.na_cl18,
            R.drawable.na_cl19,
            R.drawable.na_cl20,
            R.drawable.na_cl21,
            R.drawable.na_cl22,
            R.drawable.na_cl23,
            R.drawable.na_cl34,
            R.drawable.na_cl25,
            R.drawable.na_cl31,
            R.drawable.na_cl27,
            R.drawable.na_cl33,
            R.drawable.na_cl29,
            R.drawable.na_cl31,

            R.drawable.na_cou1,
            R.drawable.na_cou2,
            R.drawable.na_cou3,
            R.drawable.na_cou4,
            R.drawable.na_cou5,
            R.drawable.na_cou6,
            R.drawable.na_cou7,
            R.drawable.na_cou8,
            R.drawable.na_cou9,
            R.drawable.na_cou10,
            R.drawable.na_cou11,
            R.drawable.na_cou12,
            R.drawable.na_cou13,
            R.drawable.na_cou14,
            R.drawable.na_cou15,
            R.drawable.na_cou16,
            R.drawable.na_cou17,
            R.drawable.na_cou18,

            R.drawable.na_fe1,
            R.drawable.na_fe2,
            R.drawable.na_fe3,
            R.drawable.na_fe4,
            R.drawable.na_fe5,
            R.drawable.na_fe6,
            R.drawable.na_fe7,
            R.drawable.na_fe8,
            R.drawable.na_fe9,
            R.drawable.na_fe10,
            R.drawable.na_fe11,
            R.drawable.na_fe12,
            R.drawable.na_fe13,
            R.drawable.na_fe14,
            R.drawable.na_fe15,
            R.drawable.na_fe16,
            R.drawable.na_fe17,
            R.drawable.na_fe18,
            R.drawable.na_fe19,
            R.drawable.na_fe20,
            R.drawable.na_fe1,

            R.drawable.na_he1,
            R.drawable.na_he19,
            R.drawable.na_he3,
            R.drawable.na_he4,
            R.drawable.na_he5,
            R.drawable.na_he6,
            R.drawable.na_he7,
            R.drawable.na_he8,
            R.drawable.na_he9,
            R.drawable.na_he10,
            R.drawable.na_he11,
            R.drawable.na_he12,
            R.drawable.na_he13,
            R.drawable.na_he14,
            R.drawable.na_he15,
            R.drawable.na_he16,
            R.drawable.na_he17,
            R.drawable.na_he18,


    };
    /**
     * Updated by selectBrush only when the index is in range and the paint view exists.
     */
    public int selectedBrushIndex = 0;
    LinearLayout styleButton;
    LinearLayout bgButton;
    LinearLayout stickerButton;
    RecyclerView stickerRecycler, fontRecycler, bgRecycler;
    StickerView stickerView;
    MyTextView_Bold previewButton;
    LinearLayout lovesButton, couplesButton, feathersButton;
    LinearLayout fontColorButton;
    ImageView eraseButton, backButton;
    File cameraFile;
    String cameraImagePath;
    ImageView backgroundImage, backgroundOverlay;
    LinearLayout brushButton;
    PaintView paintView;
    LinearLayout textButton;
    LinearLayout drawingLayout;
    LinearLayout bgPanel;
    LinearLayout fontListLayout, bgListLayout, stickerListLayout, brushListLayout;
    String textInput = "";
    int fillColor = Color.parseColor("#000000");
    ImageView brushColorButton;
    LinearLayout brushPanel;
    RecyclerView brushBar;
    private PopupSeekBar sizeSeekBar;
    private PopupSeekBar opacitySeekBar;
    private ProgressDialog progressDialog;
    private Typeface typeface;
    private String defaultText = "hello";
    /**
     * True while the brush panel is shown; every click path checks it before doing its own work.
     */
    boolean panelOpen = false;
    /**
     * Result codes for the text, style, background and decoration screens, each tested once in
     * onActivityResult.
     */
    int REQUEST_TEXT_INPUT = 1;
    int REQUEST_STYLE = 2;
    int REQUEST_BACKGROUND = 3;
    int REQUEST_DECORATION = 4;
    /**
     * Asked for together under code 123; the camera opens only when both are granted.
     */
    private static final String[] cameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    /**
     * Asked for under code 124 before the gallery picker opens.
     */
    private static final String[] galleryPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    /**
     * Asked for under code 125 before the canvas is captured for preview.
     */
    private static final String[] savePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    /**
     * Set to 1 for a camera background and 0 for a gallery background just before the matching
     * task starts.
     */
    private int imageSource;
    private Uri cameraUri;
    /**
     * Holds the file the camera writes into; onActivityResult reads it back because the camera
     * result carries no image data.
     */
    File cameraTempFile = null;
    /**
     * Last captured canvas; saveImage also stores it in AppState for the preview screen.
     */
    Bitmap previewBitmap;

    /**
     * Takes a fraction: 0.35 sets the seek bar to 35 and the paint view's scaled size to 0.35. The
     * int cast truncates, so 0.359 shows as 35.
     */
    private void setBrushSize(float size) {
        this.sizeSeekBar.setProgress((int) (size * 100));
        this.paintView.setDrawingScaledSize(size);
    }

    /**
     * Same fraction-to-percent scheme as the size; 0.8 gives progress 80 and alpha 0.8 on the
     * paint view.
     */
    private void setBrushOpacity(float opacity) {
        this.opacitySeekBar.setProgress((int) (opacity * 100));
        this.paintView.setDrawingAlpha(opacity);
    }

    private void setBrushColor(int color) {
        this.paintView.setDrawingColor(color);
    }

    /**
     * Brush.index values used here refer to the array from BrushProvider.getBrushes; an index
     * outside it is ignored. Picking a brush also resets the drawing colour to that brush's own
     * colour, replacing any colour chosen for the brush before.
     */
    private void selectBrush(int brushIndex) {
        Brush[] brushes = BrushProvider.getBrushes(this.getApplicationContext());
        if (brushIndex < 0 || brushIndex >= brushes.length) {
            return;
        }
        if (this.paintView != null) {
            this.paintView.setBrush(brushes[brushIndex]);
            this.setBrushColor(brushes[brushIndex].color);
            this.selectedBrushIndex = brushIndex;
        }
    }

    /**
     * Each of these three checks tests every permission in its array, so a single missing one
     * returns false.
     */
    private boolean hasGalleryPermission() {
        return EasyPermissions.hasPermissions(this, galleryPermissions);
    }

    private boolean hasSavePermission() {
        return EasyPermissions.hasPermissions(this, savePermissions);
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, cameraPermissions);
    }

    /**
     * File.createTempFile puts a unique part between the temp prefix and the .png suffix in the
     * app's external Pictures directory, so repeated captures don't share one file; the path is
     * also kept in cameraImagePath.
     */
    private File createImageFile() throws IOException {
        File image = File.createTempFile("temp", ".png", this.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        cameraImagePath = image.getAbsolutePath();
        return image;
    }

    private void launchCamera() {
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // With no app able to handle the capture intent, the method returns with no message.
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // On IOException a toast is shown; the launch below goes ahead only if
                // cameraTempFile is not null.
                cameraTempFile = createImageFile();
            } catch (IOException e) {
                Toast.makeText(this, "Could not create a file for the photo", Toast.LENGTH_SHORT).show();
            }
            if (cameraTempFile != null) {
                // The authority comes from the provider_name string and must match the
                // FileProvider the app declares, or getUriForFile throws.
                Uri photoUri = FileProvider.getUriForFile(this, getResources().getString(R.string.provider_name), cameraTempFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The camera writes into the file given as EXTRA_OUTPUT, so the
                // REQUEST_CAPTURE_IMAGE branch reads cameraTempFile rather than the returned data.
                startActivityForResult(captureIntent, REQUEST_CAPTURE_IMAGE);
            }
        }
    }

    /**
     * Left empty, so this callback has no effect.
     */
    @Override
    public void a(int requestCode, List<String> perms) {
    }

    @Override
    public void b(int requestCode, List<String> perms) {
        // Sends the user to the app settings when a permission was permanently denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Left empty, as is d below.
     */
    @Override
    public void c(int requestCode) {

    }

    /**
     * EasyPermissions calls this again once every permission asked for under code 123 is granted,
     * so a first tap that only shows the prompt still ends in launchCamera.
     */
    @AfterPermissionGranted(123)
    public void cameraTask() {
        if (hasCameraPermission()) {
            launchCamera();
        } else {
            EasyPermissions.requestPermissions(this, "Camera And Storage Permissions are needed to take photos.", 123, cameraPermissions);
        }
    }

    @Override
    public void d(int requestCode) {

    }

    /**
     * Works like cameraTask but under code 124; the picked image comes back as a REQUEST_GALLERY
     * result.
     */
    @AfterPermissionGranted(124)
    public void galleryTask() {
        if (hasGalleryPermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The chooser result carries the picked image's URI in data, which the gallery branch
            // reads with getData.
            startActivityForResult(Intent.createChooser(intent, "Choose a Photo"), REQUEST_GALLERY);
        } else {
            EasyPermissions.requestPermissions(this, "Storage Permission is need to Select image from Gallery", 124, galleryPermissions);
        }
    }

    /**
     * forBrush selects the target: true comes from the brush colour button and false from the font
     * colour button. Cancelling changes nothing, not even pickedColor.
     */
    protected void showColorPicker(final boolean forBrush) {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, pickedColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                //Get the color here
                pickedColor = color;
                // pickedColor is kept even when no text is selected. It becomes the start colour
                // of the next picker and the colour of text stickers created later. A pick from
                // the brush panel colours the brush, not the text.
                if (forBrush) {
                    setBrushColor(pickedColor);
                } else if (AppState.selectedSticker != null) {
                    AppState.selectedSticker.a(pickedColor);
                    stickerView.a(AppState.selectedSticker);
                }
            }
        });
        colorPickerDialog.d();
    }

    /**
     * Crops are written as PNG and held to a 1:1 ratio, matching the square canvas that onCreate
     * sizes; the other settings take colours from resources.
     */
    public UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.a(90);
        options.e(getResources().getColor(R.color.colorPrimaryDark));
        options.c(getResources().getColor(R.color.colorPrimary));
        options.d(getResources().getColor(R.color.colorPrimaryDark));
        options.b(getResources().getColor(R.color.colorAccent));
        options.a(true);
        options.withAspectRatio(1.0F, 1.0F);
        return options;
    }

    /**
     * Captures the whole drawing layout into one bitmap and opens the preview with it; it is
     * reached through saveTask, so storage permission is checked first.
     */
    public void saveImage() {
        // The sticker view stays locked until the paint view's touch listener unlocks it on the
        // next touch.
        stickerView.setLocked(true);

        drawingLayout.setDrawingCacheEnabled(true);
        drawingLayout.buildDrawingCache();
        previewBitmap = null;
        // Taken while the drawing cache still exists, before destroyDrawingCache on the next line.
        previewBitmap = Bitmap.createBitmap(drawingLayout.getDrawingCache(true));
        drawingLayout.destroyDrawingCache();
        drawingLayout.setWillNotCacheDrawing(false);
        // PreviewActivity gets the bitmap through AppState, not through intent extras.
        AppState.previewBitmap = previewBitmap;

        Intent preview = new Intent(getApplicationContext(), PreviewActivity.class);
        ((PaintBrushApp) getApplication()).launchActivity(MyNameArt.this, preview, true);

    }

    /**
     * The request codes are all distinct, so at most one of the branches below does anything for a
     * given result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result stops here, including a cancelled crop, so the current
        // background stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_DECORATION) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 8 decodes at one eighth of each side, so an 800x800 drawable gives
            // 100x100.
            options.inSampleSize = 8;
            Bitmap selectedImg = BitmapFactory.decodeResource(this.getResources(), stickerDrawables[stickerIndex], options);
            Drawable drawable = new BitmapDrawable(this.getResources(), selectedImg);

            // The sticker is built from the stickerDrawables entry at stickerIndex, and the same
            // index is read whichever decoration screen sent the result.
            DrawableSticker sticker = new DrawableSticker(ContextCompat.a(this, stickerDrawables[stickerIndex]));

            stickerView.b(sticker);
        }
        if (requestCode == REQUEST_BACKGROUND) {
            // Camera and gallery only start the permission-guarded pickers here; the chosen image
            // comes back later as its own result and then goes through the crop.
            if (selectedOption == 111) {
                //image capture from camera
                imageSource = 1;
                cameraTask();
            } else if (selectedOption == 222) {
                //image picked from gallery
                imageSource = 0;
                galleryTask();
            } else if (selectedOption == 333) {
                //solid color background
                AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, pickedColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        //Get the color here
                        backgroundImage.setVisibility(View.GONE);
                        backgroundOverlay.setVisibility(View.VISIBLE);
                        backgroundOverlay.setColorFilter(color);
                    }
                });
                colorPickerDialog.d();
            } else {
                //to select another background
                e_2.a(this).a(Integer.valueOf(AppState.styleDrawables[selectedOption - 1])).a().d().a(backgroundImage);
                backgroundImage.setVisibility(View.VISIBLE);
                backgroundOverlay.setVisibility(View.GONE);
            }
        }
        if (requestCode == REQUEST_STYLE) {
            // Colour and font are applied independently; either flag, both or neither may be set
            // on one result.
            if (pendingColorApply) {
                if (AppState.selectedSticker != null) {
                    AppState.selectedSticker.a(textColor);
                    stickerView.a(AppState.selectedSticker);
                }
            }
            if (pendingFontApply) {
                // Without a selected sticker the font step stops with a toast, while the colour
                // step above simply skips.
                if (AppState.selectedSticker == null) {
                    Toast.makeText(getApplication(), "Please select text first", Toast.LENGTH_LONG).show();
                    return;
                }
                // fontIndex must be within AppState.fontAssets, and createFromAsset fails if that
                // asset path does not exist.
                AppState.selectedSticker.a(Typeface.createFromAsset(getAssets(), AppState.fontAssets[fontIndex]));
                stickerView.a(AppState.selectedSticker);
            }
        }

        if (requestCode == REQUEST_TEXT_INPUT) {
            if (typedText.equals("")) {
                Toast.makeText(this, "Add Text", Toast.LENGTH_SHORT).show();
            } else {
                // TextStickerTask reads defaultText, so it is set before the task starts.
                defaultText = typedText;
                new TextStickerTask().execute("");

            }
        }

        // Both picker results lead to the same crop, which then comes back under code 69.
        if (requestCode == REQUEST_GALLERY || requestCode == REQUEST_CAPTURE_IMAGE) {
            Uri sourceUri;
            if (requestCode == REQUEST_GALLERY) {
                // Get the url from data
                sourceUri = data.getData();
            } else {
                // The file given as EXTRA_OUTPUT must exist and be readable, otherwise the result
                // is dropped without a message.
                if (cameraTempFile != null && cameraTempFile.canRead()) {
                    Log.e("ImgUri", "==" + cameraUri);
                    sourceUri = Uri.fromFile(cameraTempFile);
                } else {
                    return;
                }
            }
            // Each crop writes the same cache file, so a new crop replaces the previous one.
            File croppedImage = new File(getCacheDir(), "croppedImage.png");
            Uri destinationUri = Uri.fromFile(croppedImage);
            UCrop uCrop = UCrop.of(sourceUri, destinationUri);
            uCrop = uCrop.withOptions(createCropOptions());
            // UCrop reports back through onActivityResult, where the next branch handles its
            // result.
            uCrop.start(MyNameArt.this);
        } else if (requestCode == 69) {
            // result of the uCrop screen
            final Uri resultUri = UCrop.a(data);

            // Only file-scheme results are decoded, which is what the file destination above
            // produces.
            if (resultUri != null && resultUri.getScheme().equals("file")) {
                try {
                    // Any failure while loading is only logged, and the previous background stays.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                    backgroundImage.setVisibility(View.VISIBLE);
                    backgroundOverlay.setVisibility(View.GONE);
                    backgroundImage.setImageBitmap(bitmap);

                    // Marks in AppState that a cropped image is now the background.
                    AppState.imageCropped = true;
                } catch (Exception e) {
                    Log.e("ERROS - uCrop", resultUri.toString(), e);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The erase button is left out of this check, so erasing keeps the brush panel open.
        if (view.getId() != R.id.erase_paint) {
            if (view.getId() == R.id.lay_brush) {
                // a second tap on the brush button closes the brush panel
                if (panelOpen) {
                    brushPanel.setVisibility(View.GONE);
                    stickerView.bringToFront();
                    panelOpen = false;
                    return;
                }
            } else if (panelOpen) {
                stickerView.bringToFront();
                brushPanel.setVisibility(View.GONE);
                panelOpen = false;
            }
        }
        switch (view.getId()) {

            case R.id.lay_text://text button

                final Dialog keyboardDialog = new Dialog(this);
                keyboardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                // requestWindowFeature must come before setContentView, which it does.
                keyboardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // On API 16 and up this drawable replaces the transparent background set just
                    // above.
                    keyboardDialog.getWindow()
                            .setBackgroundDrawable(ContextCompat.a(getApplicationContext(), R.drawable.dialog_bg));
                }


                keyboardDialog.setContentView(R.layout.select_keyboard_dialog);
                final ImageView teluguCheck = (ImageView) keyboardDialog.findViewById(R.id.telugu_check);
                teluguCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        keyboardDialog.dismiss();
                        // Cleared first so a value left from an earlier entry can't be taken as
                        // new text when the keyboard screen returns.
                        typedText = "";
                        startActivityForResult(new Intent(getApplicationContext(), ImageClass.class), REQUEST_TEXT_INPUT);
                        brushPanel.setVisibility(View.GONE);
                        stickerView.bringToFront();
                    }
                });

                final ImageView englishCheck = (ImageView) keyboardDialog.findViewById(R.id.english_check);
                englishCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        keyboardDialog.dismiss();
                        typedText = "";
                        startActivityForResult(new Intent(getApplicationContext(), EnglishKeyboard.class), REQUEST_TEXT_INPUT);
                        brushPanel.setVisibility(View.GONE);
                        stickerView.bringToFront();
                    }
                });

                keyboardDialog.show();

                break;
            case R.id.lay_sticker:
                brushPanel.setVisibility(View.GONE);
                stickerView.bringToFront();

                break;
            case R.id.lay_bg://background lay
                stickerView.bringToFront();
                brushPanel.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.VISIBLE);
                bgRecycler.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                bgPanel.setVisibility(View.GONE);
                break;
            case R.id.lay_brush:
                // The paint view is raised above the sticker view so touches reach it for drawing;
                // the other actions raise the sticker view again.
                paintView.bringToFront();

                brushPanel.setVisibility(View.VISIBLE);
                panelOpen = true;
                break;
            case R.id.brush_color:
                showColorPicker(true);
                break;
            case R.id.erase_paint:

                // Item 0 of this list is the brush this button selects; the brush bar built in
                // onCreate leaves it out.
                List<Brush> eraseBrush = BrushProvider.getBrushList(this, 0);
                selectBrush(eraseBrush.get(0).index);
                break;
            case R.id.back: //back button
                finish();
                break;
            case R.id.preview:
                // Goes through the storage permission check; the capture itself happens in
                // saveImage.
                saveTask();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_new_art);
        // A builder with nothing enabled yields a VM policy with no checks, and it replaces
        // whatever policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        instance = MyNameArt.this;

        // For an app name X the folder string becomes /X/.
        AppState.appFolder = "/" + getString(R.string.app_name) + "/";

        cameraFile = new File(Environment.getExternalStorageDirectory(),
                "camera.jpg");
        progressDialog = new ProgressDialog(MyNameArt.this);
        previewButton = (MyTextView_Bold) findViewById(R.id.preview);
        backButton = (ImageView) findViewById(R.id.back);
        textButton = (LinearLayout) findViewById(R.id.lay_text);
        bgButton = (LinearLayout) findViewById(R.id.lay_bg);
        paintView = (PaintView) findViewById(R.id.paint_view);
        drawingLayout = (LinearLayout) findViewById(R.id.lnr_draw);
        stickerButton = (LinearLayout) findViewById(R.id.lay_sticker);
        fontListLayout = (LinearLayout) findViewById(R.id.lay_in_font);
        bgListLayout = (LinearLayout) findViewById(R.id.lay_in_bg);
        stickerListLayout = (LinearLayout) findViewById(R.id.lay_in_sticker);
        brushButton = (LinearLayout) findViewById(R.id.lay_brush);
        brushPanel = (LinearLayout) findViewById(R.id.ll_brush);
        fontColorButton = (LinearLayout) findViewById(R.id.lay_font_color);
        styleButton = (LinearLayout) findViewById(R.id.lay_font_style);
        couplesButton = (LinearLayout) findViewById(R.id.lay_couples);
        feathersButton = (LinearLayout) findViewById(R.id.lay_feather);
        lovesButton = (LinearLayout) findViewById(R.id.lay_love);
        // The couples, feathers and loves buttons, like the sticker button below, all use
        // REQUEST_DECORATION, and the result is read the same way for each, from stickerIndex into
        // stickerDrawables.
        couplesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the brush panel is open a tap only closes it; a second tap then opens the
                // screen. The other buttons with their own listeners follow the same rule.
                if (panelOpen) {
                    stickerView.bringToFront();
                    brushPanel.setVisibility(View.GONE);
                    panelOpen = false;
                } else {
                    startActivityForResult(new Intent(getApplicationContext(), Couples.class), REQUEST_DECORATION);

                    brushPanel.setVisibility(View.GONE);
                    stickerView.bringToFront();
                }
            }
        });
        feathersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (panelOpen) {
                    stickerView.bringToFront();
                    brushPanel.setVisibility(View.GONE);
                    panelOpen = false;
                } else {
                    startActivityForResult(new Intent(getApplicationContext(), Feathers.class), REQUEST_DECORATION);

                    brushPanel.setVisibility(View.GONE);
                    stickerView.bringToFront();
                }
            }
        });
        lovesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (panelOpen) {
                    stickerView.bringToFront();
                    brushPanel.setVisibility(View.GONE);
                    panelOpen = false;
                } else {
                    startActivityForResult(new Intent(getApplicationContext(), Loves.class), REQUEST_DECORATION);

                    brushPanel.setVisibility(View.GONE);
                    stickerView.bringToFront();
                }
            }
        });

        eraseButton = (ImageView) findViewById(R.id.erase_paint);
        brushBar = (RecyclerView) findViewById(R.id.hsv_brush_bar);
        sizeSeekBar = (PopupSeekBar) findViewById(R.id.sizePopupSeekbar);
        opacitySeekBar = (PopupSeekBar) findViewById(R.id.opacityPopupSeekbar);


        brushBar.setLayoutManager(new LinearLayoutManager(MyNameArt.this, LinearLayoutManager.HORIZONTAL, false));
        brushListLayout = (LinearLayout) findViewById(R.id.lay_in_brush);
        brushColorButton = (ImageView) findViewById(R.id.brush_color);
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // The text, brush colour and erase views go to onClick here, along with back, brush and
        // preview further down; the sticker and background views are given their own listeners
        // below.
        textButton.setOnClickListener(MyNameArt.this);
        stickerButton.setOnClickListener(MyNameArt.this);
        bgButton.setOnClickListener(MyNameArt.this);
        brushColorButton.setOnClickListener(MyNameArt.this);
        eraseButton.setOnClickListener(MyNameArt.this);

        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (panelOpen) {
                    stickerView.bringToFront();
                    brushPanel.setVisibility(View.GONE);
                    panelOpen = false;
                } else {
                    startActivityForResult(new Intent(getApplicationContext(), StickersActivity.class), REQUEST_DECORATION);

                    brushPanel.setVisibility(View.GONE);
                    stickerView.bringToFront();
                }
            }
        });
        styleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (panelOpen) {
                    stickerView.bringToFront();
                    brushPanel.setVisibility(View.GONE);
                    panelOpen = false;
                } else {
                    // The style screen needs a text sticker to act on, so it does not open without
                    // one.
                    if (AppState.selectedSticker == null) {
                        Toast.makeText(getApplication(), "Please select text first", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String stickerText = AppState.selectedSticker.a();
                    // For example "Hi" or "a1" sets 1, while "123" or text with no Latin letters
                    // sets 0.
                    if (stickerText.matches(".*[a-zA-Z].*")) {
                        textHasLatin = 1;
                    } else {
                        textHasLatin = 0;
                    }
                    startActivityForResult(new Intent(getApplicationContext(), AddStyleActivity.class), REQUEST_STYLE);

                    brushPanel.setVisibility(View.GONE);
                    stickerView.bringToFront();
                }
            }
        });

        fontColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (panelOpen) {
                    stickerView.bringToFront();
                    brushPanel.setVisibility(View.GONE);
                    panelOpen = false;
                } else {
                    // The toast shows when no text is selected, and the panel is closed and the
                    // sticker view raised either way.
                    if (AppState.selectedSticker != null) {
                        showColorPicker(false);
                    } else {
                        Toast.makeText(getApplication(), "Please select text first", Toast.LENGTH_SHORT).show();
                    }
                    brushPanel.setVisibility(View.GONE);
                    stickerView.bringToFront();
                }
            }
        });

        bgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (panelOpen) {
                    stickerView.bringToFront();
                    brushPanel.setVisibility(View.GONE);
                    panelOpen = false;
                } else {
                    // The chosen kind of background comes back through selectedOption on the
                    // REQUEST_BACKGROUND result.
                    startActivityForResult(new Intent(getApplicationContext(), BgsActivity.class), REQUEST_BACKGROUND);

                    brushPanel.setVisibility(View.GONE);
                    stickerView.bringToFront();
                }
            }
        });

        backButton.setOnClickListener(MyNameArt.this);

        // Only the opacity bar gets a value popup.
        opacitySeekBar.setValuePopupWindow(new SeekBarValuePopup(MyNameArt.this));

        //set view layout
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int height = metrics.heightPixels;

        // The width fills the screen and the height is its width, both less the margins, so the
        // canvas is square. On a 1080 px wide screen each layer is 1060x1060 with a 10 px margin on
        // every side. Sharing one params object keeps the four stacked views aligned.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                metrics.widthPixels - 20);
        params.setMargins(10, 10, 10, 10);


        stickerView.setLayoutParams(params);
        paintView.setLayoutParams(params);
        backgroundImage = (ImageView) findViewById(R.id.img_bg);
        backgroundImage.setLayoutParams(params);

        backgroundOverlay = (ImageView) findViewById(R.id.img_bg1);
        backgroundOverlay.setLayoutParams(params);

        // The sticker view starts on top so stickers can be handled before any brush is chosen.
        stickerView.bringToFront();
        brushButton.setOnClickListener(MyNameArt.this);

        List<Brush> brushes = new ArrayList<>();

        // Starts at 1, so item 0 stays out of the bar: a list of 6 brushes gives a bar of 5.
        for (int i = 1; i < BrushProvider.getBrushList(this, 0).size(); i++) {
            brushes.add(BrushProvider.getBrushList(this, 0).get(i));
        }

        // Item 0 is also the brush active at start, the same one the erase button selects.
        int firstBrushIndex = BrushProvider.getBrushList(this, 0).get(0).index;
        selectBrush(firstBrushIndex);

        BrushAdapter brushBarAdapter = new BrushAdapter(this, brushes);
        brushBar.setAdapter(brushBarAdapter);
        brushBarAdapter.setOnBrushClickListener(new BrushClickListener() {
            @Override
            public void onBrushClick(View v, Brush brush, int position) {
                // Passes brush.index, not the adapter position, because the bar list is shifted by
                // one against the provider's list.
                MyNameArt.this.selectBrush(brush.index);
            }
        });


        // Each callback below derives AppState.selectedSticker from the sticker it receives: a
        // text sticker becomes the target of later colour and font changes, and any other sticker
        // clears the target.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void a(@NonNull Sticker sticker) {
                AppState.selectedSticker = null;
                if (sticker instanceof TextSticker) {
                    AppState.selectedSticker = (TextSticker) sticker;
                }

                Log.d(TAG, "onStickerClicked");
            }

            @Override
            public void b(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                if (sticker instanceof TextSticker) {
                    AppState.selectedSticker = null;
                }
            }

            @Override
            public void c(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
                AppState.selectedSticker = null;
                if (sticker instanceof TextSticker) {
                    AppState.selectedSticker = (TextSticker) sticker;
                }
            }

            @Override
            public void d(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
                AppState.selectedSticker = null;
                if (sticker instanceof TextSticker) {
                    AppState.selectedSticker = (TextSticker) sticker;
                }
            }

            @Override
            public void e(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
                AppState.selectedSticker = null;
                if (sticker instanceof TextSticker) {
                    AppState.selectedSticker = (TextSticker) sticker;
                }
            }

            @Override
            public void f(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                AppState.selectedSticker = null;
                if (sticker instanceof TextSticker) {
                    AppState.selectedSticker = (TextSticker) sticker;
                }
            }
        });
        previewButton.setOnClickListener(MyNameArt.this);

        // Returning false leaves the event to the paint view's own handling, so drawing still
        // works after the unlock.
        paintView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                stickerView.setLocked(false);
                return false;
            }
        });


        // Size is applied only when the user lets go, so dragging does not resize the brush on
        // every step.
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress 50 gives 0.5f.
                MyNameArt.this.setBrushSize(seekBar.getProgress() / 100f);
            }
        });

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // b is the from-user flag, so a progress change made by setBrushOpacity's own
                // setProgress does not call setBrushOpacity again.
                if (b) {
                    MyNameArt.this.setBrushOpacity(i / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * EasyPermissions receives the result first; it runs the matching annotated method for codes
     * 123, 124 and 125 once all are granted and calls this activity's permission callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, MyNameArt.this);

        final ProgressDialog loading;
        // The switch then handles request codes 0, 1 and 2 apart from EasyPermissions.
        switch (requestCode) {
            case 0:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    loading = new ProgressDialog(MyNameArt.this);
                    loading.setMessage("Loading...");
                    loading.show();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            loading.dismiss();
                            // After the 1500 ms delay a text sticker is built from the current
                            // defaultText.
                            new TextStickerTask().execute();
                        }
                    }, 1500);
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    loading = new ProgressDialog(MyNameArt.this);
                    loading.setMessage("Loading...");
                    loading.show();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            loading.dismiss();
                        }
                    }, 1500);
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // Here the result is answered by checking for an active, connected network, not by
                // reading grantResults.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(MyNameArt.CONNECTIVITY_SERVICE);
                if (connectivityManager.getActiveNetworkInfo() != null
                        && connectivityManager.getActiveNetworkInfo().isAvailable()
                        && connectivityManager.getActiveNetworkInfo().isConnected()) {
                    loading = new ProgressDialog(MyNameArt.this);
                    loading.setMessage("Loading...");
                    loading.show();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            loading.dismiss();
                        }
                    }, 1500);
                } else {
                    Toast.makeText(getApplicationContext(), "Data-Connection unavailable..!", Toast.LENGTH_SHORT).show();
                }
                break;
        }

        if (requestCode == 123) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            }
        }

    }

    /**
     * Builds a text sticker off the UI thread and adds it to the sticker view afterwards, with
     * progressDialog shown in between; it reads defaultText, typeface and pickedColor at the
     * moment it runs.
     */
    public class TextStickerTask extends AsyncTask<String, Void, TextSticker> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
        }

        @Override
        protected TextSticker doInBackground(String... strings) {
            // Marks in AppState that a text sticker has been built.
            AppState.textReady = true;
            // The sticker gets the bg_text drawable, defaultText, the typeface field, pickedColor,
            // centre alignment and 20.0F through its a overloads, then b().
            TextSticker textSticker = new TextSticker(MyNameArt.this);
            textSticker.a(getResources().getDrawable(R.drawable.bg_text));
            textSticker.a(defaultText);
            textSticker.a(typeface);
            textSticker.a(pickedColor);
            textSticker.a(Layout.Alignment.ALIGN_CENTER);
            textSticker.a(20.0F);
            textSticker.b();
            // Made the target at once, so colour and font changes reach the new text without
            // tapping it first.
            AppState.selectedSticker = textSticker;
            return textSticker;
        }

        @Override
        protected void onPostExecute(TextSticker result) {
            super.onPostExecute(result);
            // AsyncTask runs onPostExecute on the UI thread, which is where the sticker is handed
            // to stickerView.b.
            stickerView.b(result);
            // selectedSticker was set in doInBackground, so this branch runs only if a sticker
            // callback cleared it in between.
            if (AppState.selectedSticker == null) {
                Toast.makeText(getApplication(), "Please select text first", Toast.LENGTH_LONG).show();
                return;
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Adds nothing; the static fields above are not part of the saved state.
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * This two-argument overload is called only for activities with a persistable mode, and it
     * adds nothing here.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Works like cameraTask under code 125, so a save tap that shows the prompt still reaches
     * saveImage once storage access is granted.
     */
    @AfterPermissionGranted(125)
    public void saveTask() {
        if (hasSavePermission()) {
            saveImage();
        } else {
            EasyPermissions.requestPermissions(this, "Storage Permission is need to Save Image.", 125, savePermissions);
        }
    }

}
