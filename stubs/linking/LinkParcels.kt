// Stand-in for the Play services parcel codec holder of the account-linking API.
package linking

object LinkParcels {
    @JvmField
    val marker: ClassLoader? = LinkParcels::class.java.classLoader
}
