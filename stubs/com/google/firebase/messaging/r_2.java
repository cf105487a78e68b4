// Stand-in for Firebase messaging's (obfuscated) holder of its event encoder.
package com.google.firebase.messaging;

import app.encoding.ProtoEncoder;

public final class r_2 {
    private r_2() {}

    public static final ProtoEncoder a = new ProtoEncoder();
}
