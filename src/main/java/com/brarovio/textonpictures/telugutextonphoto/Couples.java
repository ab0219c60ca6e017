/*
 * Narrows StickersActivity to indexes 30 to 47, eighteen stickers, both ends included.
 */
package com.brarovio.textonpictures.telugutextonphoto;

/**
 * Stickers 30-47 of MyNameArt.stickerDrawables.
 */
public class Couples extends StickersActivity {
    @Override
    protected int first() {
        return 30;
    }

    @Override
    protected int last() {
        return 47;
    }
}
