package B

import android.content.Context

/**
 * Turns dp into whole pixels for the config screen's hand-built views. [kind] is the tag the caller
 * passes along; the conversion does not depend on it.
 */
class DensityScaler(context: Context, @Suppress("unused") private val kind: Int) {
    private val density = context.resources.displayMetrics.density

    fun scale(dp: Int): Int = (dp * density + 0.5f).toInt()
}
