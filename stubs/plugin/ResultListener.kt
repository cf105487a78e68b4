// Stand-in for a Flutter plugin's result callback (success value or error).
package plugin

interface ResultListener {
    fun onResult(result: Any?)
    fun f(error: Any?)
}
