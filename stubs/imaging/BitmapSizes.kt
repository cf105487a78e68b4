// Stand-in for the image loader's bitmap size helper.
package imaging

import android.graphics.Bitmap

object BitmapSizes {
    @JvmStatic
    fun sizeOf(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
