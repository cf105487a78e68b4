// Stand-in for androidx.core.graphics.drawable.IconCompat: wraps an android.graphics.drawable.Icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final Icon icon;

    private IconCompat(Icon icon) {
        this.icon = icon;
    }

    public static IconCompat createWithAdaptiveBitmap(Bitmap bitmap) {
        return new IconCompat(Icon.createWithAdaptiveBitmap(bitmap));
    }

    /** The platform icon; the context may be null. */
    public Icon toIcon(Context context) {
        return icon;
    }
}
