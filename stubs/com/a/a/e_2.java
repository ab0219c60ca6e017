// Stand-in for the image-loading library: e_2.a(activity).a(model)[.a() .c() .d()].a(imageView).
// A model is an Integer drawable id or a String: a file path, or a uri (file://, content://, android.resource://).
package com.a.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;

public class e_2 {

    public static Manager a(Activity activity) {
        return new Manager(activity);
    }

    public static class Manager {
        final Activity activity;

        Manager(Activity activity) {
            this.activity = activity;
        }

        public Request a(Object model) {
            return new Request(this, model);
        }
    }

    public static class Request {
        final Manager manager;
        final Object model;
        ImageView.ScaleType scaleType;

        Request(Manager manager, Object model) {
            this.manager = manager;
            this.model = model;
        }

        // Centre-crop: fill the view, cutting off what overflows.
        public Request a() {
            scaleType = ImageView.ScaleType.CENTER_CROP;
            return this;
        }

        // Fit-centre: the whole image, centred inside the view.
        public Request c() {
            scaleType = ImageView.ScaleType.FIT_CENTER;
            return this;
        }

        // Skip the memory cache: this loader keeps none, it decodes afresh on every load.
        public Request d() {
            return this;
        }

        public void a(ImageView view) {
            if (scaleType != null) {
                view.setScaleType(scaleType);
            }
            if (model instanceof Integer) {
                view.setImageResource((Integer) model);
                return;
            }
            Bitmap bitmap = null;
            String s = String.valueOf(model);
            try {
                InputStream in = Uri.parse(s).getScheme() != null
                        ? manager.activity.getContentResolver().openInputStream(Uri.parse(s))
                        : new FileInputStream(s);
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                // Unreadable: the view is left empty.
            }
            if (bitmap == null) {
                view.setImageDrawable(null);
            } else {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
