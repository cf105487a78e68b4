// Stand-in for the Health Connect client's (obfuscated) protobuf-lite internal checks.
package androidx.health.platform.client.proto;

public final class n0_2 {
    private n0_2() {
    }

    /** Throws NullPointerException naming the argument when value is null. */
    public static void a(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
