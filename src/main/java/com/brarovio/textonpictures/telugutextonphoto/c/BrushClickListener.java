package com.brarovio.textonpictures.telugutextonphoto.c;

import android.view.View;

import com.brarovio.textonpictures.telugutextonphoto.drawing.Brush;

public interface BrushClickListener {
    /**
     * brush is the adapter's list entry at index position.
     */
    void onBrushClick(View view, Brush brush, int position);
}
