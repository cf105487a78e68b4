// Stand-in for a library repository that runs health requests.
package health

import request.Request

interface HealthRepository {
    suspend fun executeRequest(request: Request): Any?
}
