// Stand-in for a library table of type names by id; ids not in it read as "UNKNOWN" at the caller.
package lookup

object TypeNames {
    @JvmStatic
    val byId: MutableMap<Int, String> = HashMap()
}
