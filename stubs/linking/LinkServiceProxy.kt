// Stand-in for a Play services account-linking service proxy.
package linking

import android.os.IBinder
import binder.BaseProxy

class LinkServiceProxy(remote: IBinder, descriptor: String) : BaseProxy(remote, descriptor)
