// Stand-in for the Play services restore-credential service proxy.
package restore

import android.os.IBinder
import binder.BaseProxy

class RestoreServiceProxy(remote: IBinder, descriptor: String) : BaseProxy(remote, descriptor), RestoreService
