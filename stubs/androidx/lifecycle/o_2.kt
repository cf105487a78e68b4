// Stand-in for an obfuscated androidx.lifecycle copy of Lifecycle.Event (only the entries
// app.ralvezo.worker.TaskDispatcher sends).
package androidx.lifecycle

enum class o_2 { ON_PAUSE, ON_STOP }
