// Stand-in for the media player's metadata decoder factory (renamed app.metadata.DecoderFactory). No
// metadata decoders are bundled here, so DEFAULT supports no format.
package app.metadata;

import decoder.MetadataDecoder;
import media.TrackFormat;

public interface DecoderFactory {
    DecoderFactory DEFAULT = new DecoderFactory() {
        @Override
        public boolean supportsFormat(TrackFormat format) {
            return false;
        }

        @Override
        public MetadataDecoder createDecoder(TrackFormat format) {
            throw new IllegalArgumentException("Attempted to create decoder for unsupported format");
        }
    };

    boolean supportsFormat(TrackFormat format);

    MetadataDecoder createDecoder(TrackFormat format);
}
