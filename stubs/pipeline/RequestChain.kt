// Stand-in for a library request pipeline link that passes a request on.
package pipeline

import request.Request

interface RequestChain {
    suspend fun proceed(request: Request): Any?
}
