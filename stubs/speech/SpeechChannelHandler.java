// Stand-in for a speech-to-text plugin's channel handler: only the channel it reports on.
package speech;

import io.flutter.plugin.common.MethodChannel;

public class SpeechChannelHandler {
    public MethodChannel channel;
}
