// Stand-in for an obfuscated CameraX subclass of R.a1_2 (R.b1_2).
package R;

public class b1_2 extends a1_2 {
}
