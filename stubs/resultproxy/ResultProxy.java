// Stand-in for a library wrapper around a Flutter result (renamed resultproxy.ResultProxy): the result it answers.
package resultproxy;

import io.flutter.plugin.common.MethodChannel;

public class ResultProxy {
    public final MethodChannel.Result result;

    public ResultProxy(MethodChannel.Result result) {
        this.result = result;
    }
}
