// Stand-in for the futures library callback (success or failure of a future).
package futures

interface FutureListener {
    fun onSuccess(result: Any?)
    fun onFailure(error: Throwable)
}
