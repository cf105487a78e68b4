// Stand-in for Firebase Messaging's EnhancedIntentService (R8-renamed g_2): the service's intent
// handler, which each concrete service supplies.
package com.google.firebase.messaging;

import android.content.Intent;

public abstract class g_2 {
    public abstract void handleIntent(Intent intent);
}
