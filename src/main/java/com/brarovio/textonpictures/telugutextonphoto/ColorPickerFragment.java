/*
 * Shows ten fixed color swatches and a custom-color button, and stores the color the user picks in
 * the shared static MyNameArt.textColor. onAttach takes the hosting activity as a
 * TextStyleListener. onCreateView inflates the layout, looks up the views and registers click
 * handlers. A swatch tap goes through onClick, which parses that swatch's hex code, saves it,
 * notifies the listener and then redraws the swatches so the tapped one shows the selected image.
 * The custom button instead builds an AmbilWarnaDialog whose onOk saves and reports the picked
 * color, without touching the swatch images.
 */
package com.brarovio.textonpictures.telugutextonphoto;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickerFragment extends Fragment implements View.OnClickListener {

    /**
     * The ten swatches are bound to ids color1 to color10 in onCreateView. They must be looked up
     * before any click arrives, because applySwatchColors writes to all ten of them.
     */
    ImageView colorSwatch1;
    ImageView colorSwatch2;
    ImageView colorSwatch3;
    ImageView colorSwatch4;
    ImageView colorSwatch5;
    ImageView colorSwatch6;
    ImageView colorSwatch7;
    ImageView colorSwatch8;
    ImageView colorSwatch9;
    ImageView colorSwatch10;
    /**
     * This button opens the free color dialog rather than applying a fixed color.
     */
    ImageView customColorButton;

    /**
     * This is the hosting activity, cast in onAttach. Every selection path reports its color
     * through it.
     */
    TextStyleListener listener;
    /**
     * The inflated layout is kept so the findViewById lookups run on this fragment's own view
     * tree.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params and the view is
        // returned unattached.
        rootView = inflater.inflate(R.layout.font_colors_fragment, container, false);

        customColorButton = (ImageView) rootView.findViewById(R.id.custom_color);
        customColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is built with the current shared color as its starting value, so it
                // opens on whatever was chosen last, whether that came from a swatch or an earlier
                // custom pick.
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(getActivity(), MyNameArt.textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {

                        // The picked int is written to the shared field before the listener is
                        // called, the same order the swatch path uses in onClick.
                        MyNameArt.textColor = color;
                        listener.onColorSelected(MyNameArt.textColor);

                    }
                });
                dialog.d();
            }
        });

        // These ids come from font_colors_fragment. If one is missing, findViewById returns null
        // and the matching setOnClickListener below throws a NullPointerException.
        colorSwatch1 = (ImageView) rootView.findViewById(R.id.color1);
        colorSwatch2 = (ImageView) rootView.findViewById(R.id.color2);
        colorSwatch3 = (ImageView) rootView.findViewById(R.id.color3);
        colorSwatch4 = (ImageView) rootView.findViewById(R.id.color4);
        colorSwatch5 = (ImageView) rootView.findViewById(R.id.color5);
        colorSwatch6 = (ImageView) rootView.findViewById(R.id.color6);
        colorSwatch7 = (ImageView) rootView.findViewById(R.id.color7);
        colorSwatch8 = (ImageView) rootView.findViewById(R.id.color8);
        colorSwatch9 = (ImageView) rootView.findViewById(R.id.color9);
        colorSwatch10 = (ImageView) rootView.findViewById(R.id.color10);

        // All ten swatches share this fragment as their handler, and onClick tells them apart by
        // view id.
        colorSwatch1.setOnClickListener(this);
        colorSwatch2.setOnClickListener(this);
        colorSwatch3.setOnClickListener(this);
        colorSwatch4.setOnClickListener(this);
        colorSwatch5.setOnClickListener(this);
        colorSwatch6.setOnClickListener(this);
        colorSwatch7.setOnClickListener(this);
        colorSwatch8.setOnClickListener(this);
        colorSwatch9.setOnClickListener(this);
        colorSwatch10.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the object returned by getActivity() implements
        // TextStyleListener. listener is only assigned here, and every click handler dereferences
        // it.
        listener = (TextStyleListener) getActivity();
    }

    // Resets every swatch to its color, then marks the clicked one as selected.
    void applySwatchColors(View view) {

        // Each hex string here must match the one set for the same id in onClick. Otherwise a
        // swatch would display one color but apply another.
        colorSwatch1.setImageDrawable(new ColorDrawable(Color.parseColor("#F44346")));
        colorSwatch2.setImageDrawable(new ColorDrawable(Color.parseColor("#FFEB3B")));
        colorSwatch3.setImageDrawable(new ColorDrawable(Color.parseColor("#FF9500")));
        colorSwatch4.setImageDrawable(new ColorDrawable(Color.parseColor("#2196F3")));
        colorSwatch5.setImageDrawable(new ColorDrawable(Color.parseColor("#4CAF50")));
        colorSwatch6.setImageDrawable(new ColorDrawable(Color.parseColor("#FF5722")));
        colorSwatch7.setImageDrawable(new ColorDrawable(Color.parseColor("#009688")));
        colorSwatch8.setImageDrawable(new ColorDrawable(Color.parseColor("#F91E63")));
        colorSwatch9.setImageDrawable(new ColorDrawable(Color.parseColor("#000000")));
        colorSwatch10.setImageDrawable(new ColorDrawable(Color.parseColor("#795548")));

        ((ImageView) view).setImageResource(R.drawable.color_selected);
    }

    @Override
    public void onClick(View v) {
        String color;

        switch (v.getId()) {
            case R.id.color1:
                color = "#F44346";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            case R.id.color2:
                color = "#FFEB3B";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            case R.id.color3:
                color = "#FF9500";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            case R.id.color4:

                color = "#2196F3";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            case R.id.color5:
                color = "#4CAF50";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            case R.id.color6:
                color = "#FF5722";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            case R.id.color7:
                color = "#009688";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            case R.id.color8:
                color = "#F91E63";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            case R.id.color9:
                color = "#000000";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            case R.id.color10:
                color = "#795548";

                MyNameArt.textColor = Color.parseColor(color);
                break;
            // An unmatched id leaves MyNameArt.textColor at its previous value, but the listener
            // call and the swatch redraw below still run. The redraw casts the view to ImageView.
            default:
                break;
        }

        // The listener is notified before the swatches are redrawn, so the new color is applied
        // even if the redraw throws on an unexpected view.
        listener.onColorSelected(MyNameArt.textColor);
        applySwatchColors(v);

    }

}
