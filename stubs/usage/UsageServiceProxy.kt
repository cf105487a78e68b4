// Stand-in for a Play services usage-reporting service proxy.
package usage

import android.os.IBinder
import binder.BaseProxy

class UsageServiceProxy(remote: IBinder, descriptor: String) : BaseProxy(remote, descriptor)
