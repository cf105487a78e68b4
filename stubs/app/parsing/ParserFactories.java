// Stand-in for the media library's default subtitle-parser factory.
package app.parsing;

public final class ParserFactories {
    private ParserFactories() {}

    public static final ParserFactories DEFAULT = new ParserFactories();
}
