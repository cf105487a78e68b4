/*
 * Executes the request, rethrowing a FailureResult's throwable; any other result is discarded.
 */
package health

import request.FailureResult
import request.Request

suspend fun HealthRepository.readRecords(request: Request) {
    when (val result = executeRequest(request)) {
        is FailureResult -> throw result.throwable
        else -> return
    }
}
