// Stand-in for the photo-crop library's crop screen: crops the source picture about its centre to
// the aspect ratio at once, writes it to the destination and returns that uri (RESULT_OK).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        setTitleColor(in.getIntExtra("b", Color.WHITE));
        getWindow().getDecorView().setBackgroundColor(in.getIntExtra("c", Color.BLACK));
        getWindow().setStatusBarColor(in.getIntExtra("d", Color.BLACK));
        getWindow().setNavigationBarColor(in.getIntExtra("e", Color.BLACK));

        Uri output = in.getParcelableExtra("output");
        try {
            InputStream source = getContentResolver().openInputStream((Uri) in.getParcelableExtra("source"));
            Bitmap picture = BitmapFactory.decodeStream(source);
            source.close();
            if (picture == null) {
                throw new IOException("not a picture");
            }
            int w = picture.getWidth(), h = picture.getHeight();
            float ratio = in.getFloatExtra("ratioX", w) / in.getFloatExtra("ratioY", h);
            int cw = Math.min(w, Math.round(h * ratio)), ch = Math.min(h, Math.round(w / ratio));
            Bitmap crop = Bitmap.createBitmap(picture, (w - cw) / 2, (h - ch) / 2, cw, ch);
            OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output);
            // With no compression format set, the extra is null and compress throws outside the
            // IOException catch; the library defaults to JPEG.
            crop.compress((Bitmap.CompressFormat) in.getSerializableExtra("format"),
                    in.getIntExtra("quality", 90), out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra("output", output));
        } catch (IOException e) {
            // An unreadable or unwritable picture ends as RESULT_CANCELED with no error extra; the
            // library returns UCrop.RESULT_ERROR carrying the exception.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
