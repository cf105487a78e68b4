// Stand-in for an obfuscated Firebase Messaging bind request: the intent (a) and the completion (b)
// that app.ralvezo.worker.TaskDispatcher id 17 uses.
package com.google.firebase.messaging;

import android.content.Intent;

public class I_2 {
    public final Intent a;
    public final Completion b = new Completion();

    public I_2(Intent a) {
        this.a = a;
    }

    /** Completion of the request; d(value) keeps the value it is completed with. */
    public static class Completion {
        private volatile Object value;

        public void d(Object value) {
            this.value = value;
        }
    }
}
