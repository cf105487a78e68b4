// Stand-in for a library HTTP client built from a builder (keeps the builder's cache).
package http

class HttpClient(builder: Builder) {
    val cache: HttpCache? = builder.cache

    class Builder {
        var cache: HttpCache? = null
    }
}
