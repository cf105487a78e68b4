// Stand-in for an obfuscated CameraX class (X.k): target options of a use-case config.
package X;

public final class k {
    private k() {}

    public static final Object L = "camera.targetClass";
    public static final Object K = "camera.targetName";
}
