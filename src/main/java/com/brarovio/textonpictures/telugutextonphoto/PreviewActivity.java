/*
 * Displays the bitmap that another screen left in AppState.previewBitmap and writes it out on
 * Save. Each tap creates a new file named from the current time, so repeated saves give separate
 * files. Each save also becomes the latest MyNameArt.outputFile.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarovio.textonpictures.telugutextonphoto.util.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the editor's snapshot (AppState.previewBitmap); Save writes it as a PNG into the app's
 * folder on external storage, the folder ViewSavedTextArt lists.
 */
public class PreviewActivity extends Activity implements View.OnClickListener {

    ImageView previewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_activity);
        previewImage = findViewById(R.id.preview_image);
        previewImage.setImageBitmap(AppState.previewBitmap);
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // mkdirs also creates any missing parent folders, and its result is not checked. If the
        // folder still can't be used, opening the stream below throws an IOException and the
        // failure toast shows.
        File folder = new File(Environment.getExternalStorageDirectory() + AppState.appFolder);
        folder.mkdirs();
        MyNameArt.outputFile = new File(folder, "Art_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(MyNameArt.outputFile);
            // The quality argument of 100 has no effect for PNG, which is lossless.
            AppState.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(this, "Saved to " + MyNameArt.outputFile.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
        }
    }
}
