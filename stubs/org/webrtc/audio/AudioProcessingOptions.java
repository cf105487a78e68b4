// Stand-in for the WebRTC SDK's audio processing options (org.webrtc.audio.AudioProcessingOptions).
package org.webrtc.audio;

public class AudioProcessingOptions {
}
