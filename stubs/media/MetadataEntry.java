// Stand-in for the media player's metadata entry (renamed media.MetadataEntry); an entry may wrap further
// metadata (format and bytes) and may add to the media info.
package media;

public interface MetadataEntry {
    default TrackFormat getEmbeddedFormat() {
        return null;
    }

    default byte[] getEmbeddedBytes() {
        return null;
    }

    default void applyTo(MediaInfoBuilder builder) {
    }
}
