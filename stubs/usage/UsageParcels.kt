// Stand-in for the Play services parcel codec of the usage-reporting API.
package usage

import android.os.Parcel
import binder.ParcelWriter
import requests.ReportRequest

object UsageParcels {
    @JvmField
    val marker: ClassLoader? = UsageParcels::class.java.classLoader

    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: ReportRequest?) {
        ParcelWriter.writeParcelable(parcel, value)
    }
}
