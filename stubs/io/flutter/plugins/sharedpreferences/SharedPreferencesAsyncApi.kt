// Stand-in for shared_preferences's Pigeon-generated SharedPreferencesAsyncApi: its companion's codec factory (R8-renamed k()).
package io.flutter.plugins.sharedpreferences

interface SharedPreferencesAsyncApi {
    /** Stands in for the Pigeon codec the API's messages go through. */
    class Codec

    companion object {
        fun k(): Any = Codec()
    }
}
