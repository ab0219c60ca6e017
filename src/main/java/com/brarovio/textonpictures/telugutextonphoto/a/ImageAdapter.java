/*
 * Shows image file paths in a RecyclerView using the image_display layout, one picture per item,
 * and forwards taps to an optional ImageClickListener. onCreateViewHolder inflates an
 * ImageViewHolder. onBindViewHolder passes the path at that index to e_2, which fills the holder's
 * art_photo view. The path list is kept by reference, not copied, so the item count and click
 * lookups follow whatever the caller's list holds.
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
import com.brarovio.textonpictures.telugutextonphoto.c.ImageClickListener;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {
    Activity activity;
    public ImageClickListener clickListener;
    /**
     * Must not be null, because getItemCount calls size() on it directly.
     */
    private ArrayList<String> imagePaths;


    public ImageAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return this.imagePaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        bindImage((ImageViewHolder) vh, i);
    }

    public void bindImage(ImageViewHolder imageViewHolder, int i) {
        e_2.a(activity).a(imagePaths.get(i)).c().a(imageViewHolder.imageView);
    }

    public void setOnImageClickListener(ImageClickListener onImageClickListener) {
        clickListener = onImageClickListener;
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_display, parent, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.art_photo);
            itemView.setOnClickListener( this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, the tap does nothing. Otherwise the path at index e() is sent,
            // with e() as the position.
            if (clickListener != null) {
                clickListener.onImageClick(view, imagePaths.get(e()), e());
            }
        }
    }
}
