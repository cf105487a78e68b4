// Stand-in for Tink's shaded (obfuscated) protobuf UninitializedMessageException.
package com.google.crypto.tink.shaded.protobuf;

public class x0_2 extends RuntimeException {
    public x0_2() {
        super("Message was missing required fields.");
    }
}
