package com.brarovio.textonpictures.telugutextonphoto.c;

import android.view.View;

public interface ImageClickListener {
    /**
     * imagePath is the adapter's list entry at index position.
     */
    void onImageClick(View view, String imagePath, int position);
}
