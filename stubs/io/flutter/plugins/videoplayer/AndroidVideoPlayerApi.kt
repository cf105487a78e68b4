// Stand-in for video_player's Pigeon-generated AndroidVideoPlayerApi: its companion's codec factory (R8-renamed g()).
package io.flutter.plugins.videoplayer

interface AndroidVideoPlayerApi {
    /** Stands in for the Pigeon codec the API's messages go through. */
    class Codec

    companion object {
        fun g(): Any = Codec()
    }
}
