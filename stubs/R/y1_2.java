// Stand-in for an obfuscated CameraX interface (R.y1_2): a use-case config; D is the capture-type option.
package R;

public interface y1_2 {
    Object D = "camera.captureType";
}
