// Stand-in for WebRTC's org.webrtc.AudioTrack: keeps its id and the sinks added to it.
package org.webrtc;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AudioTrack {
    private final String id;
    private final Set<AudioTrackSink> sinks = new CopyOnWriteArraySet<>();

    public AudioTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public void addSink(AudioTrackSink sink) {
        sinks.add(java.util.Objects.requireNonNull(sink, "sink"));
    }

    public void removeSink(AudioTrackSink sink) {
        sinks.remove(sink);
    }
}
