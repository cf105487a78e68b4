// Stand-in for a library provider of a value (like javax.inject.Provider).
package credentials.internal

interface ConfigProvider<T> {
    fun get(): T
}
