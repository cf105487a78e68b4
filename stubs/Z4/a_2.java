// Stand-in for an obfuscated image-loading class (Z4.a_2): a bitmap pool; this one allocates fresh bitmaps.
package Z4;

import android.graphics.Bitmap;

public class a_2 {
    public Bitmap d(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
