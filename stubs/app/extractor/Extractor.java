// Stand-in for the media library's extractor type (element type of ExtractorFactory's array).
package app.extractor;

public interface Extractor {
}
