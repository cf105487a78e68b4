package app.health.convert

import kotlin.jvm.internal.ClassReference
import registry.TypedKey

object InstanceRegistry {
    // Reuses the cached entry for this id; a cached entry must have the same type.
    @JvmStatic
    fun getOrCreate(
        messengerId: String,
        type: ClassReference,
    ): TypedKey {
        // Locking the shared map makes lookup and insert atomic across threads.
        val cache = TypedKey.instances
        synchronized(cache) {
            val instance = cache.getOrPut(messengerId) {
                TypedKey(messengerId, type)
            }
            // Throws IllegalStateException if the id is already cached with another type.
            check(instance.type == type)
            return instance
        }
    }
}
