/*
 * Shows a list of Brush entries in a RecyclerView, with one icon per row from the brush_item
 * layout, and reports taps to an optional BrushClickListener. RecyclerView calls
 * onCreateViewHolder, which inflates a BrushViewHolder. It then calls onBindViewHolder, which
 * loads the brush's iconResId into that holder's image through e_2. The brush list is held by
 * reference, not copied, and is read both when binding and when a click is reported.
 */
package com.brarovio.textonpictures.telugutextonphoto.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.a.a.e_2;
import com.brarovio.textonpictures.telugutextonphoto.R;
import com.brarovio.textonpictures.telugutextonphoto.c.BrushClickListener;
import com.brarovio.textonpictures.telugutextonphoto.drawing.Brush;

import java.util.List;

public class BrushAdapter extends RecyclerView.Adapter {
    Activity activity;
    public List<Brush> brushes;
    public BrushClickListener clickListener;

    public BrushAdapter(Activity activity, List<Brush> brushes) {
        this.brushes = brushes;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.brushes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBrushViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        // The cast holds because every holder this adapter hands out comes from
        // createBrushViewHolder.
        bindBrush((BrushViewHolder) vh, i);
    }

    public void bindBrush(BrushViewHolder itemHolder, int i) {
        Brush item = brushes.get(i);
        e_2.a(activity).a(Integer.valueOf(item.iconResId)).c().a(itemHolder.imageView);
    }

    public void setOnBrushClickListener(BrushClickListener onBrushClickListener) {
        clickListener = onBrushClickListener;
    }

    public BrushViewHolder createBrushViewHolder(ViewGroup parent, int viewType) {
        return new BrushViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.brush_item, parent, false));
    }

    public class BrushViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public BrushViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            itemView.setOnClickListener( this);
        }

        @Override
        public void onClick(View view) {
            // Taps made before a listener is set are ignored. Otherwise the listener gets the
            // entry at index e() together with e() itself.
            if (clickListener != null) {
                clickListener.onBrushClick(view, brushes.get(e()), e());
            }
        }
    }
}
