/*
 * Static helpers that each wrap one Android platform call and keep no state. They cover setters on
 * a TrackChangeEvent builder, construction of camera extension, input and multi-resolution stream
 * configurations, a PlaybackMetrics builder, and marking a job as expedited.
 */
package app.camera;

import android.app.job.JobInfo;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import executor.CallbackExecutor;

import java.util.ArrayList;

public abstract class MediaFactory {
    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String name) {
        builder.setCodecName(name);
    }

    /**
     * The executor goes into the session configuration, so extension session state callbacks are
     * delivered through it.
     */
    public static ExtensionSessionConfiguration createExtensionSessionConfiguration(int type, ArrayList list, CallbackExecutor executor, CameraExtensionSession.StateCallback callback) {
        return new ExtensionSessionConfiguration(type, list, executor, callback);
    }

    /**
     * The arguments are reordered for the platform constructor, which takes the stream list before
     * the format.
     */
    public static InputConfiguration createInputConfiguration(int format, ArrayList list) {
        return new InputConfiguration(list, format);
    }

    /**
     * cameraId names the physical camera that produces a stream of this width and height.
     */
    public static MultiResolutionStreamInfo createMultiResolutionStreamInfo(int width, int height, String cameraId) {
        return new MultiResolutionStreamInfo(width, height, cameraId);
    }

    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void doNothing() {
    }

    public static void expediteJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void applyTrackState(TrackChangeEvent.Builder builder) {
        // Always marks the track as on; this helper offers no way to report it off.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }
}
