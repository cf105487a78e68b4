// Stand-in for a library holder of the network constraint log tag.
package app.network

object NetworkLogTags {
    @JvmField
    val tag: String = "NetworkConstraint"
}
