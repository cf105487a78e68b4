// Stand-in for Tink's shaded (obfuscated) protobuf list interface (type only).
package com.google.crypto.tink.shaded.protobuf;

public interface l0_2 {
}
