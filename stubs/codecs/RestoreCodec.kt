// Stand-in for the Play services parcel codec holder of the block-store restore API.
package codecs

object RestoreCodec {
    @JvmField
    val marker: ClassLoader? = RestoreCodec::class.java.classLoader
}
