// Stand-in for a library wrapper around a Flutter result (renamed methodresult.ReplyResult): the result it answers.
package methodresult;

import io.flutter.plugin.common.MethodChannel;

public class ReplyResult {
    public final MethodChannel.Result result;

    public ReplyResult(MethodChannel.Result result) {
        this.result = result;
    }
}
