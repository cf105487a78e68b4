// Stand-in for a Play services reporting service proxy: its one call is sent one-way with a fixed code.
package report

import android.os.IBinder
import android.os.Parcel
import binder.BaseProxy

class ReportServiceProxy(remote: IBinder, descriptor: String, private val code: Int) : BaseProxy(remote, descriptor) {
    fun sendOneWay(data: Parcel) {
        transact(code, data)
    }
}
