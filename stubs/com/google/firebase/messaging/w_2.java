// Stand-in for an obfuscated Firebase Messaging class: the untyped field t that
// app.ralvezo.worker.TaskDispatcher id 10 reads.
package com.google.firebase.messaging;

public class w_2 {
    public Object t;

    /** Hands one entry on for the source (app.runner.DispatchRunnable kind 1); Firebase Messaging can't be
     *  had, so the stand-in has nothing to do with it. */
    public void y(app.runner.q_2 source, java.util.Map.Entry<?, ?> entry) {
    }
}
