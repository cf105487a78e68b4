// Stand-in for an obfuscated protobuf-lite library class (E6.g0_2): the I/O error its message writers throw.
package E6;

public class g0_2 extends java.io.IOException {
    public g0_2(Throwable cause) {
        super(cause);
    }
}
