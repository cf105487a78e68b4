// Stand-in for WebRTC's VideoFileRenderer: the R8-renamed static file-thread step that takes one
// converted frame. No Y4M file is written here; the renderer counts the frames it was handed.
package org.webrtc;

public class VideoFileRenderer {
    private int frameCount;

    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        synchronized (renderer) {
            renderer.frameCount++;
        }
    }
}
