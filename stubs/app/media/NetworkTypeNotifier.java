// Stand-in for the media library's network-type observer entry: a weak listener reference and
// the observer that knows the current network type (DispatchRunnable kind 9).
package app.media;

import java.lang.ref.WeakReference;

public class NetworkTypeNotifier {
    public WeakReference<?> listenerRef;
    public Observer observer;

    public interface Observer {
        int currentNetworkType();
    }
}
