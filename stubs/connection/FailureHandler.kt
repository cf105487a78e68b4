// Stand-in for the Play services connection-failure listener.
package connection

import status.ConnectionStatus

interface FailureHandler {
    fun handleFailure(result: ConnectionStatus)
}
