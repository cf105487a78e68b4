// Stand-in for Play services' (renamed) activity-recognition client implementation. The
// recognition service is not on this machine: the client keeps the requested PendingIntent and
// interval (as the service would), removal forgets them; results are the broadcasts that
// PendingIntent describes (see ActivityRecognitionResult).
package app.recognition;

import android.app.PendingIntent;
import android.content.Context;
import app.api.ApiConfig;
import app.api.ClientKey;

public class ActivityRecognitionClient implements com.google.android.gms.location.ActivityRecognitionClient {
    public static final String API = "ActivityRecognition.API";

    public static PendingIntent requestedIntent;
    public static long requestedIntervalMs = -1L;

    private final Context context;

    public ActivityRecognitionClient(Context context, String api, ApiConfig options, ClientKey key) {
        this.context = context;
    }

    public void requestUpdates(long intervalMs, PendingIntent callbackIntent) {
        synchronized (ActivityRecognitionClient.class) {
            requestedIntent = callbackIntent;
            requestedIntervalMs = intervalMs;
        }
    }

    @Override
    public void removeActivityUpdates(PendingIntent callbackIntent) {
        synchronized (ActivityRecognitionClient.class) {
            if (callbackIntent.equals(requestedIntent)) {
                requestedIntent = null;
                requestedIntervalMs = -1L;
            }
        }
    }
}
