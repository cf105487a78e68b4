// Stand-in for the crypto library's engine factory (creates an engine by algorithm and provider).
package crypto

import java.security.Provider

interface CipherSource {
    fun create(key: String, provider: Provider?): Any?
}
