// Stand-in for the crypto library's engine lookup (creates an engine by algorithm name).
package crypto

interface CipherLookup {
    fun i(key: String): Any?
}
