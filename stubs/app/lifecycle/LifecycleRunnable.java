// Stand-in for androidx's recreator task that unregisters its lifecycle callbacks.
package app.lifecycle;

import android.app.Application;
import app.recreate.RecreateCallbacks;

/**
 * When run, it unregisters the callbacks; the kind argument goes unused.
 */
public class LifecycleRunnable implements Runnable {
    private final Application application;
    private final RecreateCallbacks callbacks;

    public LifecycleRunnable(int kind, Application application, RecreateCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
