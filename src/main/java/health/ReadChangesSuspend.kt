/*
 * Passes the request straight to proceed on the chain, returning its result.
 */
package health

import pipeline.RequestChain
import request.Request

object ReadChangesSuspend {
    suspend fun RequestChain.readChanges(request: Request): Any? =
        proceed(request)
}
