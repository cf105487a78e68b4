// Stand-in for an obfuscated CameraX type (R.K_2): internal camera info.
package R;

public interface K_2 {
}
