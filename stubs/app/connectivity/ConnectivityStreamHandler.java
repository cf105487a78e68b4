// Stand-in for the connectivity plugin's stream handler: its event sink and the connectivity
// helper holding the ConnectivityManager (DispatchRunnable kind 4).
package app.connectivity;

import android.net.ConnectivityManager;
import io.flutter.plugin.common.EventChannel;

public class ConnectivityStreamHandler {
    public EventChannel.EventSink eventSink;
    public Connectivity connectivity;

    public static class Connectivity {
        public ConnectivityManager manager;
    }
}
