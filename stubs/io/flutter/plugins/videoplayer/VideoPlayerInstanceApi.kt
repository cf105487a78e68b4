// Stand-in for video_player's Pigeon-generated VideoPlayerInstanceApi: its companion's codec factory (R8-renamed h()).
package io.flutter.plugins.videoplayer

interface VideoPlayerInstanceApi {
    /** Stands in for the Pigeon codec the API's messages go through. */
    class Codec

    companion object {
        fun h(): Any = Codec()
    }
}
