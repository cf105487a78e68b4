// Stand-in for Play services' API options; NO_OPTIONS is the only value used.
package app.api;

public final class ApiConfig {
    private ApiConfig() {}

    public static final ApiConfig NO_OPTIONS = new ApiConfig();
}
