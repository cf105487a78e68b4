// Stand-in for image_picker's Pigeon-generated ImagePickerApi: its companion's codec factory (R8-renamed g()).
package io.flutter.plugins.imagepicker

interface ImagePickerApi {
    /** Stands in for the Pigeon codec the API's messages go through. */
    class Codec

    companion object {
        fun g(): Any = Codec()
    }
}
