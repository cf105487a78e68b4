// Stand-in for a library wrapper around a Flutter result (renamed pluginresult.ForwardingResult): the result it answers.
package pluginresult;

import io.flutter.plugin.common.MethodChannel;

public class ForwardingResult {
    public final MethodChannel.Result result;

    public ForwardingResult(MethodChannel.Result result) {
        this.result = result;
    }
}
