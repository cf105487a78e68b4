// Stand-in for the media library's transport-stream extractor.
package app.platform;

import app.extractor.Extractor;
import app.parsing.ParserFactories;
import app.timing.TimestampOffset;

public class StreamExtractor implements Extractor {
    public StreamExtractor(int mode, int flags, ParserFactories parsers, TimestampOffset offset, PayloadReaderFactory readers) {
    }
}
