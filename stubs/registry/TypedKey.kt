// Stand-in for a library key that binds an id to a type, with the shared cache of keys.
package registry

import kotlin.jvm.internal.ClassReference

class TypedKey(val id: String, val type: ClassReference) {
    companion object {
        @JvmField
        val instances: MutableMap<String, TypedKey> = HashMap()
    }
}
