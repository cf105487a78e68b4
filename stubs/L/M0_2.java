// Stand-in for an obfuscated CameraX class (L.M0_2): the preview use case.
package L;

public class M0_2 extends m1_2 {
}
