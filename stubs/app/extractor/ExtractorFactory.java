// Stand-in for the media library's extractor factory interface.
package app.extractor;

public interface ExtractorFactory {
    Extractor[] createExtractors();
}
