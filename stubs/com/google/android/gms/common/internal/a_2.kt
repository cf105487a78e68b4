// Stand-in for the Play services base client (BaseGmsClient): the bound service, the requested scopes and
// the connection-failure listener wrapper.
package com.google.android.gms.common.internal

import android.os.IInterface
import androidx.glance.appwidget.protobuf.r_2

abstract class a_2 {
    // Set once the remote service is bound.
    @JvmField
    var service: IInterface? = null

    @JvmField
    var A: Set<*>? = null

    @JvmField
    var p: r_2? = null

    fun i(): Any? = checkNotNull(service) { "Not connected. Call connect() and wait for onConnected() to be called." }

    // Requesting the remote service goes through the Play services broker, which is not present here;
    // subclasses that can bind set service themselves.
    open fun h(accessor: Any?, scopes: Set<*>?) {}
}
