// Stand-in for the image loader's strong memory cache interface.
package memory

import android.graphics.Bitmap

interface StrongCache {
    fun c(key: CacheKey): CachedValue?
    fun q(key: CacheKey, bitmap: Bitmap, flag: Boolean)
}
