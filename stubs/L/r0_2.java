// Stand-in for an obfuscated CameraX class (L.r0_2): the image-capture use case.
package L;

public class r0_2 extends m1_2 {
}
