// Stand-in for the Health Connect client's (obfuscated) protobuf-lite byte string.
package androidx.health.platform.client.proto;

public final class j_2 {
    final byte[] bytes;

    public j_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
