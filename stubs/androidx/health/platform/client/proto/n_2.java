// Stand-in for the Health Connect client's (obfuscated) protobuf-lite output that encodes into a byte array.
package androidx.health.platform.client.proto;

import java.io.IOException;

public class n_2 {
    /** The writer wrapped around this output (set by the writer itself). */
    public Object a;
    public final byte[] b;
    /** Limit and current position in b. */
    public final int c;
    public int d;

    public n_2(int size, byte[] bytes) {
        if (size < 0 || size > bytes.length) {
            throw new IllegalArgumentException("size " + size + " for " + bytes.length + " bytes");
        }
        this.b = bytes;
        this.c = size;
    }

    /** Writes a field tag. */
    public final void s(int fieldNumber, int wireType) throws IOException {
        u((fieldNumber << 3) | wireType);
    }

    /** Writes a tagged varint field. */
    public final void t(int fieldNumber, int value) throws IOException {
        s(fieldNumber, 0);
        u(value);
    }

    /** Writes an unsigned 32-bit varint. */
    public final void u(int value) throws IOException {
        writeVarint(value & 0xFFFFFFFFL);
    }

    /** Writes length-prefixed bytes. */
    public final void k(j_2 value) throws IOException {
        writeLengthPrefixed(value.bytes);
    }

    final void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((int) value);
    }

    final void writeFixed64(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            writeByte((int) (value >>> (8 * i)));
        }
    }

    final void writeLengthPrefixed(byte[] value) throws IOException {
        u(value.length);
        for (byte v : value) {
            writeByte(v);
        }
    }

    private void writeByte(int value) throws IOException {
        if (d >= c) {
            throw new IOException("Out of space: position " + d + ", limit " + c);
        }
        b[d++] = (byte) value;
    }
}
