// Stand-in for the connectivity plugin's network monitor: describes capabilities as the list of
// connection types and sends it to its sink on a change.
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import io.flutter.plugin.common.EventChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the active network's connection-type names to the sink, or just "none" when capabilities
 * are null or match no transport.
 */
public class NetworkMonitor {
    public ConnectivityManager manager;
    public EventChannel.EventSink eventSink;

    public static Object describe(NetworkCapabilities caps) {
        List<String> types = new ArrayList<>();
        if (caps != null) {
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) types.add("wifi");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) types.add("ethernet");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) types.add("vpn");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) types.add("mobile");
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) types.add("bluetooth");
        }
        if (types.isEmpty()) types.add("none");
        return types;
    }

    public void notifyChange() {
        if (eventSink != null && manager != null) {
            eventSink.success(describe(manager.getNetworkCapabilities(manager.getActiveNetwork())));
        }
    }
}
