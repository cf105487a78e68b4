// Stand-in base for the Play services callback binders: a local binder that keeps the task source it
// completes.
package binder

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import tasks.TaskSource

open class TaskCallback(@JvmField val source: TaskSource) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}
