// Stand-in for Play services' ActivityRecognitionClient interface (removal of updates).
package com.google.android.gms.location;

import android.app.PendingIntent;

public interface ActivityRecognitionClient {
    void removeActivityUpdates(PendingIntent callbackIntent);
}
