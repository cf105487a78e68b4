// Stand-in for an obfuscated CameraX interface (M.a_2): a camera feature of a feature group.
package M;

public interface a_2 {
    /** The feature's type. */
    O.b_2 a();

    /** Whether the camera supports the feature for the session. */
    boolean b(L.D0_2 sessionConfig, R.K_2 cameraInfo);
}
