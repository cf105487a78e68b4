// Stand-in for a library exception that carries a numeric error code.
package errors

class CodedException(@JvmField val code: Int, message: String?) : Exception(message)
