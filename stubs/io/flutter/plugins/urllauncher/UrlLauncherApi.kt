// Stand-in for url_launcher's Pigeon-generated UrlLauncherApi: its companion's codec factory (R8-renamed c()).
package io.flutter.plugins.urllauncher

interface UrlLauncherApi {
    /** Stands in for the Pigeon codec the API's messages go through. */
    class Codec

    companion object {
        fun c(): Any = Codec()
    }
}
