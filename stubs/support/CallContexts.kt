// Stand-in for the Play services identity call-context factory: the default context carries no values.
package support

import android.os.Bundle
import android.os.Parcelable

object CallContexts {
    @JvmStatic
    fun defaultContext(): Parcelable = Bundle()
}
