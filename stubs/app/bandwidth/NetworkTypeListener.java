// Stand-in for the media library's bandwidth meter listener: the estimator whose state a
// network-type change resets (DispatchRunnable kind 9).
package app.bandwidth;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetworkTypeListener {
    public Estimator estimator;

    public static class Estimator {
        public int networkType;
        public boolean resetOnNetworkTypeChange;
        public String countryCode;
        public Context context;
        public long bitrateEstimate;
        public int streamCount;
        public long sampleStartTimeMs;
        public long sampleBytesTransferred;
        public long totalBytesTransferred;
        public long totalElapsedTimeMs;
        public final Samples samples = new Samples();
        public final Map<Integer, Long> initialBitrateEstimates = new HashMap<>();
        public long defaultInitialBitrateEstimate = 1_000_000L;
        public int lastSampleElapsedMs;
        public long lastSampleBytes;
        public long lastSampleBitrate;

        public long initialBitrateEstimate(int networkType) {
            Long estimate = initialBitrateEstimates.get(networkType);
            return estimate != null ? estimate : defaultInitialBitrateEstimate;
        }

        /**
         * This stub only records the latest sample, whereas the media library's bandwidth meter
         * passes each sample on to its registered bandwidth listeners.
         */
        public void notifyBandwidthSample(int elapsedMs, long bytes, long bitrate) {
            lastSampleElapsedMs = elapsedMs;
            lastSampleBytes = bytes;
            lastSampleBitrate = bitrate;
        }
    }

    public static class Samples {
        public final ArrayList<Object> entries = new ArrayList<>();
        public int sortOrder;
        public int nextSampleIndex;
        public int totalWeight;
    }
}
