// Stand-in for the Health Connect client's (obfuscated) protobuf-lite schema: writes a message to a writer.
package androidx.health.platform.client.proto;

import java.io.IOException;

public interface H1_2 {
    void h(Object message, Object writer) throws IOException;
}
