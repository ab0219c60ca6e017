// Stand-in for the mobile ads SDK's banner sizes, in dp; g = the standard 320x50 banner.
package com.google.android.gms.ads;

public class e_2 {
    public static final e_2 g = new e_2(320, 50);

    final int width;
    final int height;

    e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
