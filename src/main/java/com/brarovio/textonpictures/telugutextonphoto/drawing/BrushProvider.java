/*
 * Serves the fixed brush table, either whole or filtered by one row of TYPES. The Context
 * parameters are never read. getBrushes(Context) hands out the one static array, while each
 * filtered call builds a new list that refers to the same shared Brush objects.
 */
package com.brarovio.textonpictures.telugutextonphoto.drawing;

import android.content.Context;
import android.graphics.Color;

import com.brarovio.textonpictures.telugutextonphoto.R;

import java.util.ArrayList;
import java.util.List;

// The app's brushes. Index 0 is the eraser: PaintView clears paint with it.
public class BrushProvider {
    /**
     * Each Brush's index field equals its position in this array, which getBrushList relies on
     * when it looks brushes up by index.
     */
    private static final Brush[] BRUSHES = {
            new Brush(100, "Eraser", R.drawable.brush_eraser, 0, Color.WHITE),
            new Brush(101, "Black", R.drawable.brush_black, 1, Color.BLACK),
            new Brush(102, "Red", R.drawable.brush_red, 2, Color.RED),
            new Brush(103, "Blue", R.drawable.brush_blue, 3, Color.BLUE),
            new Brush(104, "Green", R.drawable.brush_green, 4, Color.GREEN),
    };
    // Brush indices of each type; type 0 lists the eraser first, then the pens.
    private static final int[][] TYPES = {{0, 1, 2, 3, 4}};

    public static Brush[] getBrushes(Context context) {
        return BRUSHES;
    }

    public static List<Brush> getBrushList(Context context, int type) {
        List<Brush> list = new ArrayList<>();
        // An unknown type throws ArrayIndexOutOfBoundsException, since only type 0 exists.
        for (int index : TYPES[type]) {
            list.add(BRUSHES[index]);
        }
        return list;
    }

    public static List<Brush> getBrushes(Context context, int type) {
        return getBrushList(context, type);
    }
}
