// Stand-in for the photo-crop library's entry point: packs source, destination and options into
// an intent for UCropActivity, started for request code 69; a(Intent) reads the cropped uri back.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra("source", source).putExtra("output", destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), 69);
    }

    // The cropped picture's uri in the crop screen's result.
    public static Uri a(Intent result) {
        return result.getParcelableExtra("output");
    }

    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putSerializable("format", format);
        }

        // Quality, 0..100.
        public void a(int quality) {
            bundle.putInt("quality", quality);
        }

        // Crop screen colours: b text, c background, d status bar, e navigation bar.
        public void b(int color) {
            bundle.putInt("b", color);
        }

        public void c(int color) {
            bundle.putInt("c", color);
        }

        public void d(int color) {
            bundle.putInt("d", color);
        }

        public void e(int color) {
            bundle.putInt("e", color);
        }

        // Free-style resizing of the crop frame: this crop screen has no frame to resize.
        public void a(boolean freeStyle) {
        }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat("ratioX", x);
            bundle.putFloat("ratioY", y);
        }
    }
}
