// Stand-in for the ML Kit-bundled protobuf rope ByteString: a left and right piece, their total size (r)
// and the Fibonacci table of minimum sizes by tree depth (w, read through B).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

class k1_2(@JvmField val s: q0_2, @JvmField val t: q0_2) : q0_2() {
    @JvmField
    val r: Int = s.i() + t.i()

    private val depth: Int = 1 + maxOf(depthOf(s), depthOf(t))

    override fun i(): Int = r

    override fun m(): Boolean = r >= B(depth)

    companion object {
        // 1, 1, 2, 3, 5, ... while it fits in an Int, then Int.MAX_VALUE.
        @JvmField
        val w: IntArray = run {
            val sizes = ArrayList<Int>()
            var a = 1L
            var b = 1L
            while (a <= Int.MAX_VALUE) {
                sizes.add(a.toInt())
                val next = a + b
                a = b
                b = next
            }
            sizes.add(Int.MAX_VALUE)
            sizes.toIntArray()
        }

        @JvmStatic
        fun B(depth: Int): Int = if (depth >= w.size) Int.MAX_VALUE else w[depth]

        private fun depthOf(piece: q0_2): Int = if (piece is k1_2) piece.depth else 0
    }
}
