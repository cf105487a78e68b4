// Stand-in for CameraX's MediaCodecDefaultDataSpaceQuirk (camera-video AAR), looked up by class.
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {
}
