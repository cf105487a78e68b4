// Stand-in for a library throwable that carries a list of collected errors.
package failures

class CompositeFailure(val errors: List<*>) : Throwable("${errors.size} error(s)")
