/*
 * A PopupWindow whose content is a single black-on-white TextView. show places it with
 * showAsDropDown the first time and only moves it afterwards.
 */
package com.brarovio.textonpictures.telugutextonphoto.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

// A small window showing a seek bar's value above its thumb.
public class SeekBarValuePopup extends PopupWindow {
    private final TextView text;

    public SeekBarValuePopup(Context context) {
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        text = (TextView) getContentView();
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        text.setPadding(16, 8, 16, 8);
    }

    // Shows the value over the thumb, or moves the shown window there.
    public void show(SeekBar bar, int value) {
        text.setText(String.valueOf(value));
        // Measured without constraints, so the label's size is known before the window is placed.
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Centres the label over the thumb. With a 500 px track, 20 px left padding, value 50 of
        // 100 and a 40 px label: 20 + 250 − 20 = 250.
        int x = bar.getPaddingLeft() + track * value / bar.getMax() - text.getMeasuredWidth() / 2;
        // Drop-down offsets start below the bar, so subtracting the bar's height and the label's
        // height puts the label just above it.
        int y = -bar.getHeight() - text.getMeasuredHeight();
        if (isShowing()) {
            update(bar, x, y, -1, -1);
        } else {
            showAsDropDown(bar, x, y);
        }
    }
}
