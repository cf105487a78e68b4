// Stand-in for the Play services base binder proxy: writes the interface token and sends parcels one-way
// to the remote binder.
package binder

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

open class BaseProxy(private val remote: IBinder, @JvmField val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    fun obtainParcel(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    fun transact(code: Int, data: Parcel) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
