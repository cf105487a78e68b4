// Stand-in for the camera library's encoder input buffer: queues the codec buffer on submit.
package encoder

import android.media.MediaCodec
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

class EncoderInput(private val codec: MediaCodec, private val index: Int) {
    @JvmField
    val terminated = AtomicBoolean(false)

    @JvmField
    val terminationFuture = CompletableFuture<Void?>()

    @JvmField
    var endOfStream = false

    private var timestampUs = 0L

    fun setTimestamp(us: Long) {
        timestampUs = us
    }

    fun submit() {
        if (!terminated.getAndSet(true)) {
            // Queues zero bytes, since this stub has no data buffer, unlike the library, which
            // queues written data.
            codec.queueInputBuffer(index, 0, 0, timestampUs, if (endOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
            terminationFuture.complete(null)
        }
    }
}
