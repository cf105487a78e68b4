// Stand-in for a library context description (name, number, optional extra, flag).
package specs

class ContextSpec(val name: String, val number: Int, val extra: String?, val flag: Boolean)
