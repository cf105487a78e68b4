// Stand-in for flutter_callkit_incoming's incoming-call screen (an Activity; type only).
package com.hiennv.flutter_callkit_incoming;

public class CallkitIncomingActivity extends android.app.Activity {
}
