// Stand-in for the media library's container extractor.
package app.container;

import app.extractor.Extractor;

public class ContainerExtractor implements Extractor {
}
