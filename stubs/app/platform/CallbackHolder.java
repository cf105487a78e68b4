// Stand-in for a media library extractor.
package app.platform;

import app.extractor.Extractor;

public class CallbackHolder implements Extractor {
}
