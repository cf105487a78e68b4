// Stand-in for the media player's metadata (renamed media.TimedMetadata): entries at a time in microseconds.
package media;

public class TimedMetadata {
    public final long timeUs;
    public final MetadataEntry[] entries;

    public TimedMetadata(long timeUs, MetadataEntry[] entries) {
        this.timeUs = timeUs;
        this.entries = entries;
    }
}
