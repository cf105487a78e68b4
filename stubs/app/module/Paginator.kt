// Stand-in for a library paginator: its size, a page's offset, and shifting by a delta.
package app.module

interface Paginator {
    val size: Int

    fun offsetOf(page: Page): Int

    fun shift(delta: Int)
}
