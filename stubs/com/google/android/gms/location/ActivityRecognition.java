// Stand-in for Play services' ActivityRecognition entry point: hands out the recognition client.
package com.google.android.gms.location;

import android.content.Context;
import app.api.ApiConfig;
import app.api.ClientKey;

public final class ActivityRecognition {
    private ActivityRecognition() {}

    public static ActivityRecognitionClient getClient(Context context) {
        return new app.recognition.ActivityRecognitionClient(
                context, app.recognition.ActivityRecognitionClient.API, ApiConfig.NO_OPTIONS, ClientKey.DEFAULT);
    }
}
