/*
 * A plain mutable holder for one brush's two numbers, its icon drawable and its colour. id and
 * index are separate values, so any lookup must use the right one.
 */
package com.brarovio.textonpictures.telugutextonphoto.drawing;

// A brush: index is its place in BrushProvider.getBrushes(Context).
public class Brush {
    public int id;
    public String name;
    public int iconResId;
    public int index;
    public int color;

    public Brush(int id, String name, int iconResId, int index, int color) {
        this.id = id;
        this.name = name;
        this.iconResId = iconResId;
        this.index = index;
        this.color = color;
    }
}
