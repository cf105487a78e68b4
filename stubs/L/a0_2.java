// Stand-in for an obfuscated CameraX class (L.a0_2): the image-analysis use case.
package L;

public class a0_2 extends m1_2 {
}
