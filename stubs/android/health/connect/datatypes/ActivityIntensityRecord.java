// Stand-in for android.health.connect.datatypes.ActivityIntensityRecord (API 36; android-all 35 lacks it):
// an interval record of activity intensity, built with its Builder.
package android.health.connect.datatypes;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * Unlike the platform class, this one extends no Record or IntervalRecord type and has no
 * getMetadata or getActivityIntensityType, so metadata and the intensity type are stored but
 * cannot be read back.
 */
public final class ActivityIntensityRecord {
    private final Metadata metadata;
    private final Instant startTime;
    private final ZoneOffset startZoneOffset;
    private final Instant endTime;
    private final ZoneOffset endZoneOffset;
    private final int activityIntensityType;

    private ActivityIntensityRecord(Builder builder) {
        this.metadata = builder.metadata;
        this.startTime = builder.startTime;
        this.startZoneOffset = builder.startZoneOffset;
        this.endTime = builder.endTime;
        this.endZoneOffset = builder.endZoneOffset;
        this.activityIntensityType = builder.activityIntensityType;
    }

    public Instant getStartTime() {
        return startTime;
    }

    public ZoneOffset getStartZoneOffset() {
        return startZoneOffset;
    }

    public Instant getEndTime() {
        return endTime;
    }

    public ZoneOffset getEndZoneOffset() {
        return endZoneOffset;
    }

    public static final class Builder {
        private final Metadata metadata;
        private final Instant startTime;
        private final Instant endTime;
        private final int activityIntensityType;
        private ZoneOffset startZoneOffset;
        private ZoneOffset endZoneOffset;

        /** Offsets default to the system zone's offset at each time, as on the platform. */
        public Builder(Metadata metadata, Instant startTime, Instant endTime, int activityIntensityType) {
            this.metadata = java.util.Objects.requireNonNull(metadata);
            this.startTime = java.util.Objects.requireNonNull(startTime);
            this.endTime = java.util.Objects.requireNonNull(endTime);
            this.activityIntensityType = activityIntensityType;
            this.startZoneOffset = java.time.ZoneId.systemDefault().getRules().getOffset(startTime);
            this.endZoneOffset = java.time.ZoneId.systemDefault().getRules().getOffset(endTime);
        }

        public Builder setStartZoneOffset(ZoneOffset startZoneOffset) {
            this.startZoneOffset = java.util.Objects.requireNonNull(startZoneOffset);
            return this;
        }

        public Builder setEndZoneOffset(ZoneOffset endZoneOffset) {
            this.endZoneOffset = java.util.Objects.requireNonNull(endZoneOffset);
            return this;
        }

        /** Throws IllegalArgumentException when the end is not after the start. */
        public ActivityIntensityRecord build() {
            if (!endTime.isAfter(startTime)) {
                throw new IllegalArgumentException("end time must be after start time");
            }
            return new ActivityIntensityRecord(this);
        }
    }
}
