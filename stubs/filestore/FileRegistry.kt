// Stand-in for a library registry of open files keyed by absolute path, guarded by lock.
package filestore

object FileRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val entries: MutableMap<String, Any?> = HashMap()
}
