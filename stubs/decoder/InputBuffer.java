// Stand-in for the media player's decoder input buffer (renamed decoder.InputBuffer): data, flags and times.
package decoder;

import java.nio.ByteBuffer;

public class InputBuffer {
    public ByteBuffer data;
    public int flags;
    public long timeUs;
    public long subsampleOffsetUs;

    public void clear() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }

    /** Grows data (keeping its contents) so that length more bytes fit. */
    public void ensureCapacity(int length) {
        if (data == null) {
            data = ByteBuffer.allocate(length);
        } else if (data.remaining() < length) {
            ByteBuffer grown = ByteBuffer.allocate(data.position() + length);
            data.flip();
            grown.put(data);
            data = grown;
        }
    }

    public void flip() {
        if (data != null) {
            data.flip();
        }
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
