// Stand-in for a library network callback used by a network constraint.
package app.network

import android.net.ConnectivityManager

open class ConstraintCallback : ConnectivityManager.NetworkCallback()
