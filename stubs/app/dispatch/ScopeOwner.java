// Stand-in for a library class that owns a coroutine scope (DispatchRunnable kind 0 cancels it).
package app.dispatch;

import kotlinx.coroutines.CoroutineScope;

public class ScopeOwner {
    public CoroutineScope scope;
}
