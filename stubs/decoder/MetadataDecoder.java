// Stand-in for the media player's metadata decoder (renamed decoder.MetadataDecoder).
package decoder;

import media.TimedMetadata;

public interface MetadataDecoder {
    TimedMetadata decode(InputBuffer buffer);
}
