// Stand-in for a Pigeon-generated Flutter reply callback (success or error).
package channel

interface ResultSink {
    fun success()
    fun error(e: ChannelError)
}
