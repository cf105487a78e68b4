// Stand-in for the Play services connection-result callback of a base client.
package common

import status.ConnectionStatus

interface BindingCallback {
    fun e(result: ConnectionStatus)
}
