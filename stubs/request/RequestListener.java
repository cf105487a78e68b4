// Stand-in for CameraPipe's Request.Listener (renamed request.RequestListener): the lifecycle callbacks callers invoke.
package request;

import app.dispatch.FrameMetadata;
import app.dispatch.RequestFailure;

/**
 * Every callback here must be implemented, unlike CameraPipe's Request.Listener, where the
 * callbacks have empty default bodies.
 */
public interface RequestListener {
    void onRequestCreated(RequestMetadata request);

    void onRequestSubmitted(RequestMetadata request);

    void onRequestAborted(RequestMetadata request);

    void onStarted(RequestMetadata request, long frameNumber, FrameMetadata timestamp);

    void onPartialResult(RequestMetadata request, long frameNumber, FrameMetadata metadata);

    void onComplete(RequestMetadata request, long frameNumber, FrameInfo frameInfo);

    void onFailed(RequestMetadata request, long frameNumber, RequestFailure failure);

    void onBufferLost(RequestMetadata request, long frameNumber);
}
