// Stand-in for Tink's shaded (obfuscated) protobuf-lite abstract message and its abstract builder a_3.
package com.google.crypto.tink.shaded.protobuf;

public abstract class a_2 {
    public abstract static class a_3 {
        /** The message built so far. */
        public abstract a_2 v();
    }
}
