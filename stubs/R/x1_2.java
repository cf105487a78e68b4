// Stand-in for an obfuscated CameraX interface (R.x1_2): a use-case config builder.
package R;

public interface x1_2 {
    M0_2 g();

    y1_2 i();
}
