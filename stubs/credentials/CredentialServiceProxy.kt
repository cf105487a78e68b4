// Stand-in for the Play services identity-credentials service proxy.
package credentials

import android.os.IBinder
import binder.BaseProxy

class CredentialServiceProxy(remote: IBinder, descriptor: String) : BaseProxy(remote, descriptor), CredentialService
