/*
 * Request hooks that do nothing; both return Unit for any request.
 */
package health

import request.Request

object NoopRequestHandler {
    fun beforeRequest(request: Request) = Unit

    fun afterRequest(request: Request) = Unit
}
