// Stand-in for the Play services parcel helper: binders, and parcelables behind a presence flag.
package parcels

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import binder.ParcelWriter

object ParcelHelper {
    @JvmStatic
    fun writeBinder(parcel: Parcel, binder: IBinder?) {
        parcel.writeStrongBinder(binder)
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        ParcelWriter.writeParcelable(parcel, value)
    }
}
