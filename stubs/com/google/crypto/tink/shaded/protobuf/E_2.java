// Stand-in for Tink's shaded (obfuscated) protobuf-lite generated message: fields by number, a mutable
// flag (p), a fresh mutable copy (s), its builder (r) and freezing (q).
package com.google.crypto.tink.shaded.protobuf;

import java.util.TreeMap;

public abstract class E_2 extends a_2 {
    final TreeMap<Integer, Object> fields = new TreeMap<>();
    private boolean mutable;

    public final boolean p() {
        return mutable;
    }

    /** A new, empty, mutable message of the same type. */
    public final E_2 s() {
        try {
            java.lang.reflect.Constructor<? extends E_2> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E_2 message = constructor.newInstance();
            message.mutable = true;
            return message;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract C_2 r();

    public final void q() {
        mutable = false;
    }

    /** Lite messages here have no required fields, so every message is initialized. */
    public static boolean o(E_2 message, boolean memoize) {
        return true;
    }
}
