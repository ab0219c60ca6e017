/*
 * Narrows StickersActivity to indexes 69 to 86, eighteen stickers, both ends included.
 */
package com.brarovio.textonpictures.telugutextonphoto;

/**
 * Stickers 69-86 of MyNameArt.stickerDrawables.
 */
public class Loves extends StickersActivity {
    @Override
    protected int first() {
        return 69;
    }

    @Override
    protected int last() {
        return 86;
    }
}
