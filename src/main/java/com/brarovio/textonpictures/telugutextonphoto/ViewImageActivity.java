/*
 * Fills the saved_image view once in onCreate from the file path in the "Image" extra.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.a.a.e_2;

/**
 * Shows one saved picture, the path ViewSavedTextArt passes in the "Image" extra.
 */
public class ViewImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image);
        // The extra's path goes into the chain started by e_2.a(this), which is finally given the
        // ImageView. A missing extra passes null.
        e_2.a(this).a(getIntent().getStringExtra("Image")).c().a((ImageView) findViewById(R.id.saved_image));
    }
}
