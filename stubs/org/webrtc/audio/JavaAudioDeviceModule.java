// Stand-in for the WebRTC SDK's JavaAudioDeviceModule: prewarming the recorder. The native audio stack
// can't be had here; the options of the prewarmed recording are kept.
package org.webrtc.audio;

public class JavaAudioDeviceModule {
    private volatile AudioProcessingOptions prewarmed;

    public void prewarmRecording(AudioProcessingOptions options) {
        prewarmed = options;
    }
}
