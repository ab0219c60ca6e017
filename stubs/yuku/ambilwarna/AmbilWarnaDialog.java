// Stand-in for the colour-picker library's dialog: hue, saturation and value bars under a swatch
// of the colour; OK hands the colour to the listener, Cancel reports the cancel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    private final float[] hsv = new float[3];
    // Kept as given (made opaque) until a bar moves, so an untouched OK returns it unchanged.
    private int color;

    public AmbilWarnaDialog(Context context, int initialColor, final OnAmbilWarnaListener listener) {
        color = initialColor | 0xFF000000;
        Color.colorToHSV(color, hsv);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 40, 40, 0);
        final View swatch = new View(context);
        swatch.setBackgroundColor(color);
        box.addView(swatch, ViewGroup.LayoutParams.MATCH_PARENT, 120);
        for (int i = 0; i < 3; i++) {
            final int part = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(i == 0 ? 360 : 100);
            bar.setProgress(Math.round(i == 0 ? hsv[0] : hsv[i] * 100));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hsv[part] = part == 0 ? progress : progress / 100f;
                    color = Color.HSVToColor(hsv);
                    swatch.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            box.addView(bar);
        }
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onOk(AmbilWarnaDialog.this, color);
                } else {
                    listener.onCancel(AmbilWarnaDialog.this);
                }
            }
        };
        // Dismissing with back or an outside tap calls neither onOk nor onCancel, because no
        // cancel listener is set; the library's dialog reports that as onCancel.
        dialog = new AlertDialog.Builder(context).setView(box).setPositiveButton(android.R.string.ok, answer)
                .setNegativeButton(android.R.string.cancel, answer).create();
    }

    /** Shows the dialog. */
    public void d() {
        dialog.show();
    }
}
