// Stand-in for the camera library's precondition helper.
package checks

object Checks {
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
