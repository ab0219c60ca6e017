/*
 * Shows a vertical list of sticker images and returns the index of the tapped one. Subclasses
 * override only first() and last(). onCreate turns that inclusive range of
 * MyNameArt.stickerDrawables into android.resource URIs, and the click listener maps an adapter
 * position back to an index by adding first().
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovio.textonpictures.telugutextonphoto.a.ImageAdapter;
import com.brarovio.textonpictures.telugutextonphoto.c.ImageClickListener;

import java.util.ArrayList;

/**
 * Lists one group of MyNameArt.stickerDrawables (0-29 here; Couples, Feathers and Loves name
 * other groups); a tap puts the entry's index into MyNameArt.stickerIndex.
 */
public class StickersActivity extends Activity {
    RecyclerView recyclerView;

    // The group's first and last index in stickerDrawables, both included.
    protected int first() {
        return 0;
    }

    protected int last() {
        return 29;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_grid);
        recyclerView = (RecyclerView) findViewById(R.id.rv_stickers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<String> images = new ArrayList<>();
        // The loop is inclusive: first() = 30 and last() = 47 give 18 entries. last() must stay
        // below stickerDrawables.length.
        for (int i = first(); i <= last(); i++) {
            images.add("android.resource://" + getPackageName() + "/" + MyNameArt.stickerDrawables[i]);
        }
        ImageAdapter imageAdapter = new ImageAdapter(this, images);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnImageClickListener(new ImageClickListener() {
            @Override
            public void onImageClick(View view, String imagePath, int position) {
                // Positions count from the start of the group. In Feathers, position 2 gives 48 +
                // 2 = 50.
                MyNameArt.stickerIndex = first() + position;
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
