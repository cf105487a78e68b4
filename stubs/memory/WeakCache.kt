// Stand-in for the image loader's weak memory cache: keeps bitmaps weakly with their flag and size.
package memory

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class WeakCache {
    private class Entry(val bitmap: WeakReference<Bitmap>, val flag: Boolean, val size: Int)

    private val entries = HashMap<CacheKey, Entry>()

    @Synchronized
    fun put(key: CacheKey, bitmap: Bitmap, flag: Boolean, size: Int) {
        entries[key] = Entry(WeakReference(bitmap), flag, size)
    }
}
