// Stand-in for WebRTC's EglRenderer: its frame and render listeners, and the R8-renamed static
// render-thread steps of removing one (release the waiting caller, then drop the listener).
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener {
    }

    public interface RenderListener {
    }

    private final List<FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private final List<RenderListener> renderListeners = new CopyOnWriteArrayList<>();

    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
        renderer.frameListeners.remove(listener);
    }

    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        latch.countDown();
        renderer.renderListeners.remove(listener);
    }
}
