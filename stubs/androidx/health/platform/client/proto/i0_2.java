// Stand-in for the Health Connect client's (obfuscated) protobuf-lite generated message: keeps the fields
// set on it by field number and writes them in protobuf wire format.
package androidx.health.platform.client.proto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public abstract class i0_2 extends a_2 {
    private final TreeMap<Integer, Object> fields = new TreeMap<>();

    final void set(int fieldNumber, Object value) {
        n0_2.a(value, "value");
        fields.put(fieldNumber, value);
    }

    final Object get(int fieldNumber) {
        return fields.get(fieldNumber);
    }

    /** A copy of this message with the same fields (used by builders before changing a built message). */
    final i0_2 copy() {
        try {
            i0_2 copy = getClass().getDeclaredConstructor().newInstance();
            copy.fields.putAll(fields);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The schema argument is ignored here and the size comes only from the stored fields, whereas
     * protobuf-lite works out a message's serialized size through the schema it is given.
     */
    @Override
    public int e(H1_2 schema) {
        int size = 0;
        for (Map.Entry<Integer, Object> field : fields.entrySet()) {
            size += varintSize(field.getKey() << 3);
            Object value = field.getValue();
            byte[] bytes = bytesOf(value);
            if (value instanceof Double) {
                size += 8;
            } else if (bytes != null) {
                size += varintSize(bytes.length) + bytes.length;
            } else {
                size += varintSize(varintOf(value));
            }
        }
        return size;
    }

    /** Writes every set field, in field-number order. */
    public void t(n_2 output) throws IOException {
        for (Map.Entry<Integer, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            byte[] bytes = bytesOf(value);
            if (value instanceof Double) {
                output.s(field.getKey(), 1);
                output.writeFixed64(Double.doubleToRawLongBits((Double) value));
            } else if (bytes != null) {
                output.s(field.getKey(), 2);
                output.writeLengthPrefixed(bytes);
            } else {
                output.s(field.getKey(), 0);
                output.writeVarint(varintOf(value));
            }
        }
    }

    private static byte[] bytesOf(Object value) {
        if (value instanceof String) {
            return ((String) value).getBytes(StandardCharsets.UTF_8);
        }
        if (value instanceof j_2) {
            return ((j_2) value).bytes;
        }
        if (value instanceof i0_2) {
            i0_2 message = (i0_2) value;
            byte[] out = new byte[message.e(null)];
            try {
                message.t(new n_2(out.length, out));
            } catch (IOException e) {
                throw new RuntimeException(message.f("byte array"), e);
            }
            return out;
        }
        return null;
    }

    private static long varintOf(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        return ((Number) value).longValue();
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
