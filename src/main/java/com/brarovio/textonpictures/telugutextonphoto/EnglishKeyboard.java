/*
 * Reuses all of ImageClass's screen and Done handling, changing only the field's hint.
 */
package com.brarovio.textonpictures.telugutextonphoto;

/**
 * English text entry: ImageClass with an English hint.
 */
public class EnglishKeyboard extends ImageClass {
    @Override
    protected String hint() {
        return "Type in English";
    }
}
