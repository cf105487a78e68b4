// Stand-in for a Pigeon-generated Flutter error: code, message and details.
package channel

class ChannelError(@JvmField val code: String, message: String?, @JvmField val details: Any?) : Throwable(message)
