// Stand-in for an obfuscated WebRTC-plugin interface (f6.l_2): an audio track that takes sinks.
package f6;

import org.webrtc.AudioTrackSink;

public interface l_2 {
    void l(AudioTrackSink sink);

    void c(AudioTrackSink sink);

    String id();
}
