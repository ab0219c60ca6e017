// Stand-in for androidx's ContextCompat (obfuscated a = getDrawable).
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}
