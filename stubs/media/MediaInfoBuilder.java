// Stand-in for the media player's media metadata builder (renamed media.MediaInfoBuilder): keeps values by name.
package media;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaInfoBuilder {
    final Map<String, Object> values = new LinkedHashMap<>();
}
