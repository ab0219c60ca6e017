/*
 * Narrows StickersActivity to indexes 48 to 68, twenty-one stickers, both ends included.
 */
package com.brarovio.textonpictures.telugutextonphoto;

/**
 * Stickers 48-68 of MyNameArt.stickerDrawables.
 */
public class Feathers extends StickersActivity {
    @Override
    protected int first() {
        return 48;
    }

    @Override
    protected int last() {
        return 68;
    }
}
