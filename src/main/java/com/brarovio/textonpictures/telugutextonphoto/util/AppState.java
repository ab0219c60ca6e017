/*
 * Static fields shared across screens, plus a font path table built once in the static initializer
 * and a listing of saved pictures. Values last as long as the process, and none of them are
 * synchronized.
 */
package com.brarovio.textonpictures.telugutextonphoto.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.brarovio.textonpictures.telugutextonphoto.R;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * State shared by the screens through static fields, as the pickers hand their results back.
 */
public class AppState {
    /** Folder under external storage where pictures are saved, such as "/Art/". */
    public static String appFolder;
    public static TextSticker selectedSticker;
    public static Bitmap previewBitmap;
    public static boolean imageCropped;
    public static boolean textReady;
    /** Preset backgrounds; BgsActivity reports position + 1. */
    public static int[] styleDrawables = {
            R.drawable.preset1, R.drawable.preset2, R.drawable.preset3, R.drawable.preset4
    };

    private static final String[] LATIN = {"DejaVuSansMono", "DejaVuSansMono-Oblique", "DejaVuSansMono-Bold",
            "DejaVuSerif-Italic", "DejaVuSerifCondensed", "DejaVuSerifCondensed-Bold", "DejaVuSans-ExtraLight",
            "DejaVuSerif-BoldItalic"};
    private static final String[] TELUGU = {"Pothana2000", "vemana2000", "NATS", "Gidugu", "Suravaram", "NTR",
            "Gurajada", "Lohit-Telugu"};
    /** 48 font asset paths: 0-23 Latin fonts, 24-47 Telugu fonts; entries share the files in turn. */
    public static String[] fontAssets = new String[48];

    static {
        // i % 8 cycles through the names, so entries 0, 8 and 16 use the first Latin font. For
        // example, i = 9 gives DejaVuSansMono-Oblique at 9 and vemana2000 at 33.
        for (int i = 0; i < 24; i++) {
            fontAssets[i] = "fonts/" + LATIN[i % LATIN.length] + ".ttf";
            fontAssets[24 + i] = "fonts/" + TELUGU[i % TELUGU.length] + ".ttf";
        }
    }

    /**
     * This is the same array object as fontAssets, not a copy, so a write through either name
     * shows in both.
     */
    public static String[] fontPaths = fontAssets;

    /** Paths of the pictures saved into appFolder, newest first. */
    public static ArrayList<String> getSavedImages() {
        File[] files = new File(Environment.getExternalStorageDirectory() + appFolder).listFiles();
        ArrayList<String> paths = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, and an empty list is
        // returned in that case.
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a sorts by newest modification time first. Every file in the
                // folder is listed, whatever its type.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }
}
