// Stand-in for WebRTC's org.webrtc.AudioTrackSink (type only).
package org.webrtc;

public interface AudioTrackSink {
}
