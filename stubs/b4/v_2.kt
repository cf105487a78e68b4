// Stand-in for an obfuscated library lambda class (b4.v_2) chosen by kind; applied to a rule builder it
// keeps the builder it was handed.
package b4

class v_2(val kind: Int) : (Any?) -> Unit {
    @Volatile var applied: Any? = null

    override fun invoke(target: Any?) {
        applied = target
    }
}
