// Stand-in for the Play services RemoteCall interface (runs a call against a client and a task source).
package remote

interface RemoteCall {
    fun accept(client: Any?, source: Any?)
}
