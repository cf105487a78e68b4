/*
 * Runnable that runs one int-parameterised action on a stored target, picked by kind. The actions
 * are: notifying a session callback, running a Runnable at a thread priority, reporting an audio
 * focus change, refreshing a renderer, pushing an audio session value, reporting capture progress,
 * resizing an audio buffer, or queueing an encoder input buffer index. value is the int argument
 * for whichever action runs, and requestState holds the object it acts on. Kinds above 7 fall to
 * the encoder branch.
 */
package app.camera;

import analytics.AnalyticsCollector;
import analytics.SimpleEvent;
import audiofocus.FocusRequest;
import codec.CodecCallback;
import codec.Encoder;
import core.SessionCallback;
import holder.Wrapper;
import logging.Logger;
import media.AudioSession;
import media.HandlerQueue;
import player.IntMessage;
import player.PlayerHost;
import player.PlayerListener;
import player.RendererController;
import processing.CaptureRequest2;
import processing.ExtensionCallbacks;
import reference.ValueHolder;
import stream.BufferedAudioStream;
import support.Checks;
import video.VideoBridge;

import android.os.Looper;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final int value;
    public final Object requestState;

    public DispatchTask(Object target, int value, int kind) {
        this.kind = kind;
        this.requestState = target;
        this.value = value;
    }

    /**
     * Fixes kind at 3; value is the renderer index that run refreshes.
     */
    public DispatchTask(PlayerHost playerHost, int value, boolean flag) {
        this.kind = 3;
        this.requestState = playerHost;
        this.value = value;
    }

    /**
     * Fixes kind at 1; value is an android.os.Process priority applied to the running thread
     * before the Runnable runs.
     */
    public DispatchTask(int priority, Runnable runnable) {
        this.kind = 1;
        this.value = priority;
        this.requestState = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SessionCallback) this.requestState).onCompleted(this.value);
                break;
            case 1: {
                Runnable runnable = (Runnable) this.requestState;
                // The priority stays on whatever thread executes this task after the runnable
                // returns, since nothing here restores it.
                android.os.Process.setThreadPriority(this.value);
                runnable.run();
                break;
            }
            case 2:
                ((FocusRequest) this.requestState).listener.onAudioFocusChange(this.value);
                break;
            case 3: {
                PlayerHost playerHost = (PlayerHost) this.requestState;
                AnalyticsCollector collector = playerHost.analyticsCollector;
                ((RendererController) playerHost.renderers[this.value].controller).refresh();
                collector.sendEvent(collector.currentEventTime(), 1033, new SimpleEvent(12));
                break;
            }
            case 4: {
                PlayerListener listener = ((VideoBridge) this.requestState).listener;
                AudioSession audioSession = listener.playerState.audioSession;
                IntMessage message = new IntMessage(this.value, 2);
                // This branch must run on the looper of the audio session's handler.
                // pendingUpdates is raised before the EventTask is posted and before apply runs.
                Checks.checkState(Looper.myLooper() == ((HandlerQueue) audioSession.handlerQueue).handler.getLooper());
                audioSession.pendingUpdates++;
                audioSession.post(new EventTask(8, audioSession, message));
                Integer current = (Integer) audioSession.currentValue;
                audioSession.apply(this.value);
                break;
            }
            case 5: {
                Wrapper controller = (Wrapper) this.requestState;
                CaptureRequest2 captureRequest2 = (CaptureRequest2) ((ValueHolder) controller.inner).value;
                // Progress is dropped when the holder has no request.
                if (captureRequest2 != null) {
                    captureRequest2.onProgress(this.value);
                }
                break;
            }
            case 6: {
                ExtensionCallbacks callbacks = (ExtensionCallbacks) this.requestState;
                // The extension callback, when present, is the one that receives the progress
                // value.
                if (callbacks.extensionCallback() != null) {
                    callbacks.extensionCallback().onCaptureProcessProgressed(this.value);
                } else if (callbacks.fallbackCallback() != null) {
                    callbacks.fallbackCallback().getClass();
                }
                break;
            }
            case 7: {
                BufferedAudioStream audioStream = (BufferedAudioStream) this.requestState;
                int oldSize = audioStream.bufferSize;
                // The stored size is compared with the raw requested size, so nothing changes or
                // logs when they match.
                if (oldSize != this.value) {
                    // With 4 bytes per frame, a requested 1023 gives 1023 / 4 * 4 = 1020, because
                    // integer division drops the remainder.
                    int frameSize = audioStream.bytesPerFrame;
                    // Round the new size down to a whole number of frames
                    audioStream.bufferSize = this.value / frameSize * frameSize;
                    Logger.debug("BufferedAudioStream",
                            io.flutter.plugins.webviewflutter.d_2.m(oldSize, "Update buffer size from ", " to ")
                            .append(audioStream.bufferSize).toString());
                }
                break;
            }
            default: {
                CodecCallback codecCallback = (CodecCallback) this.requestState;
                Encoder encoder = codecCallback.encoder;
                // Once the codec has been reset, incoming buffer indices are only logged and never
                // queued.
                if (codecCallback.isReset) {
                    Logger.warn(encoder.tag, "Receives input frame after codec is reset.");
                } else {
                    // Ordinals 0, 7 and 8 drop the index silently. Ordinals 1 to 6 queue it and
                    // let processInput consume it, and any other ordinal throws.
                    switch (encoder.state.ordinal()) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            encoder.inputIndices.offer(this.value);
                            encoder.processInput();
                            break;
                        default:
                            throw new IllegalStateException("Unknown state: " + encoder.state);
                    }
                }
                break;
            }
        }
    }
}
