// Stand-in for a plugin object that holds one pending Flutter result (renamed results.ResultHolder).
package results;

import io.flutter.plugin.common.MethodChannel;

public class ResultHolder {
    public MethodChannel.Result pendingResult;
}
