// Stand-in for a library credential request that takes the provider's response.
package app.credentials

interface CredentialRequest<T> {
    fun onResult(response: T)
}
