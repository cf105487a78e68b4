// Stand-in for the media player's media metadata (renamed media.MediaInfo): an immutable copy of a
// builder's values, equal when the values are.
package media;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaInfo {
    private final Map<String, Object> values;

    public MediaInfo(MediaInfoBuilder builder) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(builder.values));
    }

    public MediaInfoBuilder buildUpon() {
        MediaInfoBuilder builder = new MediaInfoBuilder();
        builder.values.putAll(values);
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaInfo && values.equals(((MediaInfo) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
