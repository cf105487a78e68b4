// Stand-in for the Health Connect client's (obfuscated) protobuf-lite abstract message.
package androidx.health.platform.client.proto;

public abstract class a_2 implements E0_2 {
    /** The serialized size in bytes. */
    public abstract int e(H1_2 schema);

    /** The message for an IOException while serializing to the given kind of output. */
    public final String f(String kind) {
        return "Serializing " + getClass().getName() + " to a " + kind
                + " threw an IOException (should never happen).";
    }
}
