// Stand-in for a library request result that carries a failure.
package request

class FailureResult(val throwable: Throwable)
