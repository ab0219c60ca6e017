/*
 * Callbacks through which the picker fragments report a chosen font index or color.
 */
package com.brarovio.textonpictures.telugutextonphoto;

interface TextStyleListener {

    void onFontSelected(int fontIndex);

    void onColorSelected(int color);

}
