// Stand-in for Play services' ActivityRecognitionResult. Recognition needs sensors this machine
// lacks, so a result arrives as the broadcast its PendingIntent describes, carrying the most
// probable activity (type, confidence) and the time (epoch ms) as the plain extras below.
package com.google.android.gms.location;

import android.content.Intent;

public class ActivityRecognitionResult {
    public static final String EXTRA_TYPE = "com.google.android.gms.location.EXTRA_ACTIVITY_TYPE";
    public static final String EXTRA_CONFIDENCE = "com.google.android.gms.location.EXTRA_ACTIVITY_CONFIDENCE";
    public static final String EXTRA_TIME = "com.google.android.gms.location.EXTRA_ACTIVITY_TIME";

    private final DetectedActivity mostProbableActivity;
    private final long time;

    public ActivityRecognitionResult(DetectedActivity mostProbableActivity, long time) {
        this.mostProbableActivity = mostProbableActivity;
        this.time = time;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_TYPE);
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        if (!hasResult(intent)) return null;
        return new ActivityRecognitionResult(
                new DetectedActivity(intent.getIntExtra(EXTRA_TYPE, 4), intent.getIntExtra(EXTRA_CONFIDENCE, 0)),
                intent.getLongExtra(EXTRA_TIME, 0L));
    }

    public DetectedActivity getMostProbableActivity() {
        return mostProbableActivity;
    }

    public long getTime() {
        return time;
    }
}
