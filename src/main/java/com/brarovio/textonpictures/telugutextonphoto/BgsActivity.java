/*
 * Lets the user choose the editor's background and returns as soon as a choice is made. The three
 * buttons reach choose through onClick with fixed codes. The preset list is built from
 * AppState.styleDrawables as android.resource URIs shown by ImageAdapter, and a tap on a preset
 * also ends in choose.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovio.textonpictures.telugutextonphoto.a.ImageAdapter;
import com.brarovio.textonpictures.telugutextonphoto.c.ImageClickListener;
import com.brarovio.textonpictures.telugutextonphoto.util.AppState;

import java.util.ArrayList;

/**
 * Background choice for the editor, put into MyNameArt.selectedOption: 111 camera, 222 gallery,
 * 333 colour, or a preset's 1-based position in AppState.styleDrawables.
 */
public class BgsActivity extends Activity implements View.OnClickListener {
    RecyclerView recyclerView;

    /**
     * The shared field is written before setResult and finish, so the code is already in place
     * when the caller handles the result.
     */
    private void choose(int option) {
        MyNameArt.selectedOption = option;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg_camera:
                choose(111);
                break;
            case R.id.bg_gallery:
                choose(222);
                break;
            case R.id.bg_color:
                choose(333);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bgs_activity);
        findViewById(R.id.bg_camera).setOnClickListener(this);
        findViewById(R.id.bg_gallery).setOnClickListener(this);
        findViewById(R.id.bg_color).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_presets);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<String> presets = new ArrayList<>();
        for (int id : AppState.styleDrawables) {
            presets.add("android.resource://" + getPackageName() + "/" + id);
        }
        ImageAdapter imageAdapter = new ImageAdapter(this, presets);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnImageClickListener(new ImageClickListener() {
            @Override
            public void onImageClick(View view, String imagePath, int position) {
                // Adapter positions start at 0, so the second preset (position 1) is reported as
                // 2, and codes 1 to 4 stay well below 111, 222 and 333.
                choose(position + 1);
            }
        });
    }
}
