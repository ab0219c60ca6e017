/*
 * Shows one style fragment at a time in style_container, starting with the font list, and records
 * picks through the two callbacks this activity implements. Neither callback finishes the screen,
 * so several picks can be made before going back. The result becomes RESULT_OK once anything is
 * picked.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

/**
 * Hosts the font list (English or Telugu, by MyNameArt.textHasLatin) and the colour swatches. A pick
 * sets a pending flag that MyNameArt applies to the selected sticker when this screen returns.
 */
public class AddStyleActivity extends Activity implements TextStyleListener, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_style);
        // Only what is picked on this visit is applied.
        MyNameArt.pendingFontApply = false;
        MyNameArt.pendingColorApply = false;

        View fontsButton = findViewById(R.id.fonts);
        fontsButton.setOnClickListener(this);
        findViewById(R.id.colors).setOnClickListener(this);
        // Passing the fonts button to onClick shows the font list on entry, the same as if it were
        // tapped.
        onClick(fontsButton);
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        if (view.getId() == R.id.colors) {
            fragment = new ColorPickerFragment();
        } else if (MyNameArt.textHasLatin == 1) {
            fragment = new FontChooserFragment();
        } else {
            fragment = new FontPickerFragment();
        }
        // replace, not add, keeps only the latest fragment in the container, so switching between
        // fonts and colours drops the other one.
        getFragmentManager().beginTransaction().replace(R.id.style_container, fragment).commit();
    }

    @Override
    public void onFontSelected(int fontIndex) {
        MyNameArt.pendingFontApply = true;
        setResult(RESULT_OK);
    }

    @Override
    public void onColorSelected(int color) {
        MyNameArt.pendingColorApply = true;
        setResult(RESULT_OK);
    }
}
