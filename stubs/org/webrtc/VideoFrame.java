// Stand-in for WebRTC's VideoFrame, with its I420Buffer interface (types only).
package org.webrtc;

public class VideoFrame {
    public interface I420Buffer {
    }
}
