/*
 * Wraps SeekBar's own touch handling so that a popup, if one has been set, follows each touch.
 */
package com.brarovio.textonpictures.telugutextonphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

// Shows its value in a SeekBarValuePopup while a finger is on it; driven by touches, so the
// caller's OnSeekBarChangeListener stays free.
public class PopupSeekBar extends SeekBar {
    private SeekBarValuePopup popup;

    public PopupSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValuePopupWindow(SeekBarValuePopup valuePopup) {
        popup = valuePopup;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so getProgress already reflects this touch when the popup shows it.
        boolean handled = super.onTouchEvent(event);
        if (popup != null) {
            int action = event.getActionMasked();
            // Any other action, DOWN and MOVE included, shows or moves the popup. Without a popup
            // set, touches behave as on a plain SeekBar.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                popup.dismiss();
            } else {
                popup.show(this, getProgress());
            }
        }
        return handled;
    }
}
