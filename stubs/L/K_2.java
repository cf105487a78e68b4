// Stand-in for CameraX's DynamicRange (R8-renamed L.K_2): an encoding and a bit depth, with the
// predefined ranges as static fields.
package L;

public final class K_2 {
    public static final K_2 d = new K_2(1, 8);   // SDR
    public static final K_2 e = new K_2(3, 10);  // HLG 10-bit
    public static final K_2 f = new K_2(4, 10);  // HDR10 10-bit
    public static final K_2 g = new K_2(5, 10);  // HDR10+ 10-bit
    public static final K_2 h = new K_2(6, 8);   // Dolby Vision 8-bit
    public static final K_2 i = new K_2(6, 10);  // Dolby Vision 10-bit

    public final int a;
    public final int b;

    public K_2(int encoding, int bitDepth) {
        this.a = encoding;
        this.b = bitDepth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof K_2 && ((K_2) o).a == a && ((K_2) o).b == b;
    }

    @Override
    public int hashCode() {
        return a * 31 + b;
    }
}
