/*
 * Each factory builds an N_2 holding a single string, long or double value. The factories run the
 * same call sequence and differ only in which N_2 static writer receives the value.
 */
package app.health.convert

import androidx.health.platform.client.proto.N_2

object ValueProtoFactory {
    @JvmStatic
    fun stringValueProto(value: String): N_2 {
        val builder = N_2.G()
        builder.f()
        N_2.v(builder.q as N_2, value)
        return builder.d() as N_2
    }

    /**
     * This also takes a String, but it writes through N_2.u rather than N_2.v as stringValueProto
     * does.
     */
    @JvmStatic
    fun textValueProto(value: String): N_2 {
        val builder = N_2.G()
        builder.f()
        N_2.u(builder.q as N_2, value)
        return builder.d() as N_2
    }

    @JvmStatic
    fun longValueProto(value: Long): N_2 {
        val builder = N_2.G()
        builder.f()
        N_2.y(builder.q as N_2, value)
        return builder.d() as N_2
    }

    @JvmStatic
    fun doubleValueProto(value: Double): N_2 {
        val builder = N_2.G()
        builder.f()
        N_2.z(builder.q as N_2, value)
        return builder.d() as N_2
    }

    /**
     * Returns null when the key is absent. Otherwise, for example, key 2 with map {2 to "x"} gives
     * stringValueProto("x").
     */
    @JvmStatic
    fun mapIntToStringProto(
        key: Int,
        intToStringMap: Map<Int, String>,
    ): N_2? = intToStringMap[key]?.let(::stringValueProto)
}
