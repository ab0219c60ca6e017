/*
 * A TextView built from layout attributes that redraws its current typeface in bold. In the layout
 * editor preview it keeps the plain styling.
 */
package com.brarovio.textonpictures.telugutextonphoto.View;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView_Bold extends TextView {
    public MyTextView_Bold(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        if (isInEditMode()) {
            return;
        }
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
