// Stand-in for the Firebase encoder: writes the event's text form as UTF-8.
package app.encoding;

import app.messaging.MessagingEvent;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class ProtoEncoder {
    public void encode(OutputStream out, MessagingEvent value) throws IOException {
        out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }
}
