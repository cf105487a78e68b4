// Stand-in for CameraX's StopCodecAfterSurfaceRemovalCrashMediaServerQuirk (camera-video AAR),
// looked up by class.
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
