// Stand-in for androidx's recreator task that records the token being relaunched.
package app.events;

import app.recreate.RecreateCallbacks;

public class EventRunnable implements Runnable {
    private final RecreateCallbacks callbacks;
    private final Object token;

    public EventRunnable(int kind, RecreateCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
